/*
 * Shows a dialog with seven check boxes, one per exception vector, and ties each box to an item
 * inside a TdlVectorCatchDlgData model through JFace and EMF data binding. The caller hands in the
 * model with setDialogData before the dialog opens. createDialogArea then builds the boxes, and
 * createButtonsForButtonBar binds each box's enabled state and check state to the matching item's
 * ENABLED and SELECTED attributes. Toggling a box writes into that same model object, which
 * getDialogData hands back.
 */
package com.sellazo.ide.debugger.driver.armdriverlib.ui.dialogs;

import com.sellazo.ide.debugger.driver.arm.ui.jlink.IArmDialog;
import com.sellazo.ide.debugger.driver.armdriverlib.ArmDriverLibServicePackage;
import com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchDlgData;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.emf.databinding.EMFProperties;
import org.eclipse.emf.databinding.FeaturePath;
import org.eclipse.jface.databinding.swt.WidgetProperties;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;

/**
 * Implements IArmDialog so that callers can pass the model in and read it back through one generic
 * setter and getter pair.
 */
public class VectorCatchDialog extends Dialog implements IArmDialog<TdlVectorCatchDlgData> {
  /**
   * Holds the context returned by initDataBindings, which contains all fourteen widget-to-model
   * bindings.
   */
  private DataBindingContext m_bindingContext;
  
  /**
   * Model object given by setDialogData; it must be set before the dialog contents are created,
   * because initDataBindings observes whatever this field holds at that moment.
   */
  private TdlVectorCatchDlgData dlgData;
  /**
   * Each check box stays null until createDialogArea runs, and initDataBindings relies on all
   * seven already existing.
   */
  private Button btnReset;
  private Button btnUndef;
  private Button btnSwi;
  private Button btnPrefetchAbort;
  private Button btnDataAbort;
  private Button btnIrq;
  private Button btnFiq;

  /**
   * Create the dialog.
   * @param parentShell
   */
  public VectorCatchDialog(Shell parentShell) {
    super(parentShell);
  }

  /**
   * Create contents of the dialog.
   * @param parent
   */
  @Override
  protected Control createDialogArea(Composite parent) {
    // Sets the shell title here because the shell exists by the time the dialog area is built.
    getShell().setText("Vector Catch");
    
    // The superclass returns the standard margined container; the cast holds because Dialog builds
    // that area as a Composite.
    Composite container = (Composite) super.createDialogArea(parent);
    
    Group grpStopAtBeginning = new Group(container, SWT.NONE);
    // A single-column layout stacks the check boxes vertically in the order they are created
    // below.
    grpStopAtBeginning.setLayout(new GridLayout(1, false));
    // The group fills and grabs both directions, so it takes all space the container gives it.
    grpStopAtBeginning.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
    grpStopAtBeginning.setText("Stop at beginning of exception");
    
    // Every box uses SWT.CHECK, so its selection is a boolean that can be bound directly to a
    // boolean model attribute.
    btnReset = new Button(grpStopAtBeginning, SWT.CHECK);
    btnReset.setText("Reset");
    
    btnUndef = new Button(grpStopAtBeginning, SWT.CHECK);
    btnUndef.setText("Undef");
    
    btnSwi = new Button(grpStopAtBeginning, SWT.CHECK);
    btnSwi.setText("SWI");
    
    btnPrefetchAbort = new Button(grpStopAtBeginning, SWT.CHECK);
    btnPrefetchAbort.setText("Prefetch Abort");
    
    btnDataAbort = new Button(grpStopAtBeginning, SWT.CHECK);
    btnDataAbort.setText("Data Abort");
    
    btnIrq = new Button(grpStopAtBeginning, SWT.CHECK);
    btnIrq.setText("IRQ");
    
    btnFiq = new Button(grpStopAtBeginning, SWT.CHECK);
    btnFiq.setText("FIQ");

    // Returns the outer container, not the group, as the dialog area control.
    return container;
  }

  /**
   * Create contents of the button bar.
   * @param parent
   */
  @Override
  protected void createButtonsForButtonBar(Composite parent) {
    // OK is the default button, so pressing Enter in the dialog acts as OK.
    createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
    createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
    // Bindings are made here because JFace builds the dialog area before the button bar, so all
    // seven check boxes already exist; binding any earlier would observe null widgets.
    m_bindingContext = initDataBindings();
  }

  /**
   * Return the initial size of the dialog.
   */
  @Override
  protected Point getInitialSize() {
    // Fixed size in pixels, width 237 and height 274, used instead of the size the layout would
    // compute.
    return new Point(237, 274);
  }
  @Override
  public void setDialogData(TdlVectorCatchDlgData object) {
    // Stores the reference as given, so later bindings read and write this same object.
    dlgData = object;
  }
  @Override
  public TdlVectorCatchDlgData getDialogData() {
    // Returns the same object passed to setDialogData, including any changes the bindings have
    // written into it.
    return dlgData;
  }
  /**
   * Creates two bindings for each of the seven boxes, one for enabled and one for selection,
   * fourteen in all. Passing null for both update strategies uses the default strategies, which
   * copy the model value into the widget when the binding is made and then keep updating in both
   * directions.
   */
  protected DataBindingContext initDataBindings() {
    DataBindingContext bindingContext = new DataBindingContext();
    IObservableValue observeEnabledBtnResetObserveWidget = WidgetProperties.enabled().observe(btnReset);
    // The two-step path first takes the RESET item from dlgData and then that item's ENABLED
    // attribute. For example, if that attribute is false, btnReset is shown greyed out.
    IObservableValue dlgDataResetEnabledObserveValue = EMFProperties.value(FeaturePath.fromList(ArmDriverLibServicePackage.Literals.TDL_VECTOR_CATCH_DLG_DATA__RESET, ArmDriverLibServicePackage.Literals.TDL_VECTOR_ITEM__ENABLED)).observe(dlgData);
    // Users cannot change a widget's enabled state, so in practice this binding only carries
    // values from the model to the box.
    bindingContext.bindValue(observeEnabledBtnResetObserveWidget, dlgDataResetEnabledObserveValue, null, null);
    IObservableValue observeSelectionBtnResetObserveWidget = WidgetProperties.selection().observe(btnReset);
    IObservableValue dlgDataResetSelectedObserveValue = EMFProperties.value(FeaturePath.fromList(ArmDriverLibServicePackage.Literals.TDL_VECTOR_CATCH_DLG_DATA__RESET, ArmDriverLibServicePackage.Literals.TDL_VECTOR_ITEM__SELECTED)).observe(dlgData);
    // Checking or unchecking btnReset writes the new boolean into the RESET item's SELECTED
    // attribute, and a model change to that attribute updates the box.
    bindingContext.bindValue(observeSelectionBtnResetObserveWidget, dlgDataResetSelectedObserveValue, null, null);
    IObservableValue observeEnabledBtnUndefObserveWidget = WidgetProperties.enabled().observe(btnUndef);
    IObservableValue dlgDataUndefEnabledObserveValue = EMFProperties.value(FeaturePath.fromList(ArmDriverLibServicePackage.Literals.TDL_VECTOR_CATCH_DLG_DATA__UNDEF, ArmDriverLibServicePackage.Literals.TDL_VECTOR_ITEM__ENABLED)).observe(dlgData);
    bindingContext.bindValue(observeEnabledBtnUndefObserveWidget, dlgDataUndefEnabledObserveValue, null, null);
    IObservableValue observeSelectionBtnUndefObserveWidget = WidgetProperties.selection().observe(btnUndef);
    IObservableValue dlgDataUndefSelectedObserveValue = EMFProperties.value(FeaturePath.fromList(ArmDriverLibServicePackage.Literals.TDL_VECTOR_CATCH_DLG_DATA__UNDEF, ArmDriverLibServicePackage.Literals.TDL_VECTOR_ITEM__SELECTED)).observe(dlgData);
    bindingContext.bindValue(observeSelectionBtnUndefObserveWidget, dlgDataUndefSelectedObserveValue, null, null);
    IObservableValue observeEnabledBtnSwiObserveWidget = WidgetProperties.enabled().observe(btnSwi);
    IObservableValue dlgDataSwiEnabledObserveValue = EMFProperties.value(FeaturePath.fromList(ArmDriverLibServicePackage.Literals.TDL_VECTOR_CATCH_DLG_DATA__SWI, ArmDriverLibServicePackage.Literals.TDL_VECTOR_ITEM__ENABLED)).observe(dlgData);
    bindingContext.bindValue(observeEnabledBtnSwiObserveWidget, dlgDataSwiEnabledObserveValue, null, null);
    IObservableValue observeSelectionBtnSwiObserveWidget = WidgetProperties.selection().observe(btnSwi);
    IObservableValue dlgDataSwiSelectedObserveValue = EMFProperties.value(FeaturePath.fromList(ArmDriverLibServicePackage.Literals.TDL_VECTOR_CATCH_DLG_DATA__SWI, ArmDriverLibServicePackage.Literals.TDL_VECTOR_ITEM__SELECTED)).observe(dlgData);
    bindingContext.bindValue(observeSelectionBtnSwiObserveWidget, dlgDataSwiSelectedObserveValue, null, null);
    IObservableValue observeEnabledBtnPrefetchAbortObserveWidget = WidgetProperties.enabled().observe(btnPrefetchAbort);
    // The Prefetch Abort box is bound through the PREFETCH feature, whose name differs from the
    // button's.
    IObservableValue dlgDataPrefetchEnabledObserveValue = EMFProperties.value(FeaturePath.fromList(ArmDriverLibServicePackage.Literals.TDL_VECTOR_CATCH_DLG_DATA__PREFETCH, ArmDriverLibServicePackage.Literals.TDL_VECTOR_ITEM__ENABLED)).observe(dlgData);
    bindingContext.bindValue(observeEnabledBtnPrefetchAbortObserveWidget, dlgDataPrefetchEnabledObserveValue, null, null);
    IObservableValue observeSelectionBtnPrefetchAbortObserveWidget = WidgetProperties.selection().observe(btnPrefetchAbort);
    IObservableValue dlgDataPrefetchSelectedObserveValue = EMFProperties.value(FeaturePath.fromList(ArmDriverLibServicePackage.Literals.TDL_VECTOR_CATCH_DLG_DATA__PREFETCH, ArmDriverLibServicePackage.Literals.TDL_VECTOR_ITEM__SELECTED)).observe(dlgData);
    bindingContext.bindValue(observeSelectionBtnPrefetchAbortObserveWidget, dlgDataPrefetchSelectedObserveValue, null, null);
    IObservableValue observeEnabledBtnDataAbortObserveWidget = WidgetProperties.enabled().observe(btnDataAbort);
    // The Data Abort box is bound through the DATA feature.
    IObservableValue dlgDataDataEnabledObserveValue = EMFProperties.value(FeaturePath.fromList(ArmDriverLibServicePackage.Literals.TDL_VECTOR_CATCH_DLG_DATA__DATA, ArmDriverLibServicePackage.Literals.TDL_VECTOR_ITEM__ENABLED)).observe(dlgData);
    bindingContext.bindValue(observeEnabledBtnDataAbortObserveWidget, dlgDataDataEnabledObserveValue, null, null);
    IObservableValue observeSelectionBtnDataAbortObserveWidget = WidgetProperties.selection().observe(btnDataAbort);
    IObservableValue dlgDataDataSelectedObserveValue = EMFProperties.value(FeaturePath.fromList(ArmDriverLibServicePackage.Literals.TDL_VECTOR_CATCH_DLG_DATA__DATA, ArmDriverLibServicePackage.Literals.TDL_VECTOR_ITEM__SELECTED)).observe(dlgData);
    bindingContext.bindValue(observeSelectionBtnDataAbortObserveWidget, dlgDataDataSelectedObserveValue, null, null);
    IObservableValue observeEnabledBtnIrqObserveWidget = WidgetProperties.enabled().observe(btnIrq);
    IObservableValue dlgDataIrqEnabledObserveValue = EMFProperties.value(FeaturePath.fromList(ArmDriverLibServicePackage.Literals.TDL_VECTOR_CATCH_DLG_DATA__IRQ, ArmDriverLibServicePackage.Literals.TDL_VECTOR_ITEM__ENABLED)).observe(dlgData);
    bindingContext.bindValue(observeEnabledBtnIrqObserveWidget, dlgDataIrqEnabledObserveValue, null, null);
    IObservableValue observeSelectionBtnIrqObserveWidget = WidgetProperties.selection().observe(btnIrq);
    IObservableValue dlgDataIrqSelectedObserveValue = EMFProperties.value(FeaturePath.fromList(ArmDriverLibServicePackage.Literals.TDL_VECTOR_CATCH_DLG_DATA__IRQ, ArmDriverLibServicePackage.Literals.TDL_VECTOR_ITEM__SELECTED)).observe(dlgData);
    bindingContext.bindValue(observeSelectionBtnIrqObserveWidget, dlgDataIrqSelectedObserveValue, null, null);
    // FIQ is the last vector, and its pair of bindings has the same shape as the ones above.
    IObservableValue observeEnabledBtnFiqObserveWidget = WidgetProperties.enabled().observe(btnFiq);
    IObservableValue dlgDataFiqEnabledObserveValue = EMFProperties.value(FeaturePath.fromList(ArmDriverLibServicePackage.Literals.TDL_VECTOR_CATCH_DLG_DATA__FIQ, ArmDriverLibServicePackage.Literals.TDL_VECTOR_ITEM__ENABLED)).observe(dlgData);
    bindingContext.bindValue(observeEnabledBtnFiqObserveWidget, dlgDataFiqEnabledObserveValue, null, null);
    IObservableValue observeSelectionBtnFiqObserveWidget = WidgetProperties.selection().observe(btnFiq);
    IObservableValue dlgDataFiqSelectedObserveValue = EMFProperties.value(FeaturePath.fromList(ArmDriverLibServicePackage.Literals.TDL_VECTOR_CATCH_DLG_DATA__FIQ, ArmDriverLibServicePackage.Literals.TDL_VECTOR_ITEM__SELECTED)).observe(dlgData);
    bindingContext.bindValue(observeSelectionBtnFiqObserveWidget, dlgDataFiqSelectedObserveValue, null, null);
    // Returns the context so that createButtonsForButtonBar can store it in m_bindingContext.
    return bindingContext;
  }
}
