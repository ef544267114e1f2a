/*
 * Shows a JFace dialog with eight check boxes that choose which Cortex-M exceptions stop
 * execution. Each box sits beside a descriptive label, and each box is tied to one item inside a
 * TdlVectorCatchCtxMDlgData object. The box's checked state follows the item's selected attribute,
 * and its enabled state follows the item's enabled attribute. The caller must hand the data object
 * in through setDialogData before the dialog opens, because the bindings are built from it while
 * the button bar is created. Because the bindings use default two-way strategies, each click
 * writes straight into that object, and getDialogData returns the same instance.
 */
package com.sellazo.ide.debugger.driver.armdriverlib.ui.dialogs;

import com.sellazo.ide.debugger.driver.arm.ui.jlink.IArmDialog;
import com.sellazo.ide.debugger.driver.armdriverlib.ArmDriverLibServicePackage;
import com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchCtxMDlgData;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.emf.databinding.EMFProperties;
import org.eclipse.emf.databinding.FeaturePath;
import org.eclipse.emf.ecore.EStructuralFeature;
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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class VectorCatchCtxMDialog extends Dialog implements IArmDialog<TdlVectorCatchCtxMDlgData>
{

  /**
   * One check box per exception, each bound in initDataBindings to the item feature with the
   * matching name (btnMmerr to MM_ERR, btnHarderr to HARD_ERR, and so on).
   */
  private Button                    btnCorereset;
  private Button                    btnMmerr;
  private Button                    btnNocperr;
  private Button                    btnChkerr;
  private Button                    btnStaterr;
  private Button                    btnBuserr;
  private Button                    btnInterr;
  private Button                    btnHarderr;

  /**
   * Holds the context returned by initDataBindings, which owns all sixteen widget-to-model
   * bindings.
   */
  private DataBindingContext        m_bindingContext;
  /**
   * Set only through setDialogData and read by initDataBindings, so it must be non-null before the
   * button bar is built.
   */
  private TdlVectorCatchCtxMDlgData dlgData;

  /**
   * Create the dialog.
   */
  public VectorCatchCtxMDialog(Shell parentShell)
  {
    super(parentShell);
  }

  /**
   * Create contents of the dialog.
   */
  @Override
  protected Control createDialogArea(Composite parent)
  {
    // The title is set here because the shell exists by the time JFace asks for the dialog area.
    getShell().setText("Vector Catch (Cortex-M)");
    // JFace's default dialog area is a one-column GridLayout composite, so the group below takes
    // its full width.
    Composite container = (Composite) super.createDialogArea(parent);
    Group grpStopAtBeginning = new Group(container, SWT.NONE);
    // Two columns put each check box and its label on one row, so widgets must be added strictly
    // in box-then-label pairs or every later row shifts.
    grpStopAtBeginning.setLayout(new GridLayout(2, false));
    GridData gd_grpStopAtBeginning = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
    // The hint asks for 363 pixels, but the shell itself is fixed at 315 by 300 in getInitialSize.
    gd_grpStopAtBeginning.widthHint = 363;
    grpStopAtBeginning.setLayoutData(gd_grpStopAtBeginning);
    grpStopAtBeginning.setText("Stop at beginning of exception:");

    // The box shows the short exception code, and the label created next gives its readable name
    // in the second column.
    btnCorereset = new Button(grpStopAtBeginning, SWT.CHECK);
    btnCorereset.setText("CORERESET");

    Label lblResetVector = new Label(grpStopAtBeginning, SWT.NONE);
    lblResetVector.setText("Reset Vector");

    btnMmerr = new Button(grpStopAtBeginning, SWT.CHECK);
    btnMmerr.setText("MMERR");

    Label lblMemoryManagementFault = new Label(grpStopAtBeginning, SWT.NONE);
    lblMemoryManagementFault.setText("Memory Management Fault");

    btnNocperr = new Button(grpStopAtBeginning, SWT.CHECK);
    btnNocperr.setText("NOCPERR");

    Label lblCoprocessorAccessError = new Label(grpStopAtBeginning, SWT.NONE);
    lblCoprocessorAccessError.setText("Coprocessor Access Error");

    btnChkerr = new Button(grpStopAtBeginning, SWT.CHECK);
    btnChkerr.setText("CHKERR");

    Label lblCheckingError = new Label(grpStopAtBeginning, SWT.NONE);
    lblCheckingError.setText("Checking Error");

    btnStaterr = new Button(grpStopAtBeginning, SWT.CHECK);
    btnStaterr.setText("STATERR");

    Label lblStateError = new Label(grpStopAtBeginning, SWT.NONE);
    lblStateError.setText("State Error");

    btnBuserr = new Button(grpStopAtBeginning, SWT.CHECK);
    btnBuserr.setText("BUSERR");

    Label lblBusError = new Label(grpStopAtBeginning, SWT.NONE);
    lblBusError.setText("Bus Error");

    btnInterr = new Button(grpStopAtBeginning, SWT.CHECK);
    btnInterr.setText("INTERR");

    Label lblInterruptServiceError = new Label(grpStopAtBeginning, SWT.NONE);
    lblInterruptServiceError.setText("Interrupt Service Error");

    // Last pair in the grid; any new exception needs its own pair here plus matching bindings in
    // initDataBindings.
    btnHarderr = new Button(grpStopAtBeginning, SWT.CHECK);
    btnHarderr.setText("HARDERR");

    Label lblHardFault = new Label(grpStopAtBeginning, SWT.NONE);
    lblHardFault.setText("Hard Fault");

    // The check box fields must all be assigned by now, because initDataBindings observes them
    // when the button bar is built afterwards.
    return container;
  }

  /**
   * Create contents of the button bar.
   */
  @Override
  protected void createButtonsForButtonBar(Composite parent)
  {
    // OK is passed true to be the default button, so Enter in the dialog triggers it.
    createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
    createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
    // JFace builds the dialog area before the button bar, so the check boxes already exist here;
    // calling this any earlier would observe unassigned fields.
    m_bindingContext = initDataBindings();
  }

  /**
   * Return the initial size of the dialog.
   */
  @Override
  protected Point getInitialSize()
  {
    // Returns a fixed 315 by 300 size instead of the computed preferred size, so every row must
    // fit inside it.
    return new Point(315, 300);
  }

  /**
   * The object must be set before the dialog opens, since bindings capture whatever dlgData holds
   * when createButtonsForButtonBar runs; replacing it later leaves them on the old object.
   */
  @Override
  public void setDialogData(TdlVectorCatchCtxMDlgData object)
  {
    this.dlgData = object;

  }

  /**
   * Returns the same instance that was set, so the result already holds every toggle the user
   * made, with nothing copied on OK.
   */
  @Override
  public TdlVectorCatchCtxMDlgData getDialogData()
  {
    return dlgData;
  }

  /**
   * Makes two bindings for each of the eight boxes: widget selection to the item's selected
   * attribute, and widget enabled to the item's enabled attribute. With null update strategies,
   * DataBindingContext copies each model value to the widget at bind time and sends widget changes
   * back to the model. For the enabled state only the model-to-widget direction matters in
   * practice, because the user cannot change it.
   */
  protected DataBindingContext initDataBindings()
  {
    DataBindingContext bindingContext = new DataBindingContext();
    IObservableValue observeSelectionBtnCoreresetObserveWidget = WidgetProperties.selection().observe(btnCorereset);
    // The two-step path first follows the CORE_RESET reference on the dialog data, then reads
    // SELECTED on that item, so dlgData.coreReset.selected drives the box.
    IObservableValue dlgDataCoreResetSelectedObserveValue = EMFProperties.value(FeaturePath.fromList(ArmDriverLibServicePackage.Literals.TDL_VECTOR_CATCH_CTX_MDLG_DATA__CORE_RESET, ArmDriverLibServicePackage.Literals.TDL_VECTOR_CTX_MITEM__SELECTED)).observe(dlgData);
    bindingContext.bindValue(observeSelectionBtnCoreresetObserveWidget, dlgDataCoreResetSelectedObserveValue, null, null);
    // Enabled state comes from the same item's ENABLED attribute, so the model can grey out a box
    // it does not support while still keeping its selected value.
    IObservableValue observeEnabledBtnCoreresetObserveWidget = WidgetProperties.enabled().observe(btnCorereset);
    IObservableValue dlgDataCoreResetEnabledObserveValue = EMFProperties.value(FeaturePath.fromList(ArmDriverLibServicePackage.Literals.TDL_VECTOR_CATCH_CTX_MDLG_DATA__CORE_RESET, ArmDriverLibServicePackage.Literals.TDL_VECTOR_CTX_MITEM__ENABLED)).observe(dlgData);
    bindingContext.bindValue(observeEnabledBtnCoreresetObserveWidget, dlgDataCoreResetEnabledObserveValue, null, null);
    // From MMERR on, the enabled binding comes before the selection binding; each pair reads
    // separate attributes of its own item.
    IObservableValue observeEnabledBtnMmerrObserveWidget = WidgetProperties.enabled().observe(btnMmerr);
    IObservableValue dlgDataMmErrEnabledObserveValue = EMFProperties.value(FeaturePath.fromList(ArmDriverLibServicePackage.Literals.TDL_VECTOR_CATCH_CTX_MDLG_DATA__MM_ERR, ArmDriverLibServicePackage.Literals.TDL_VECTOR_CTX_MITEM__ENABLED)).observe(dlgData);
    bindingContext.bindValue(observeEnabledBtnMmerrObserveWidget, dlgDataMmErrEnabledObserveValue, null, null);
    IObservableValue observeSelectionBtnMmerrObserveWidget = WidgetProperties.selection().observe(btnMmerr);
    IObservableValue dlgDataMmErrSelectedObserveValue = EMFProperties.value(FeaturePath.fromList(ArmDriverLibServicePackage.Literals.TDL_VECTOR_CATCH_CTX_MDLG_DATA__MM_ERR, ArmDriverLibServicePackage.Literals.TDL_VECTOR_CTX_MITEM__SELECTED)).observe(dlgData);
    bindingContext.bindValue(observeSelectionBtnMmerrObserveWidget, dlgDataMmErrSelectedObserveValue, null, null);
    IObservableValue observeEnabledBtnNocperrObserveWidget = WidgetProperties.enabled().observe(btnNocperr);
    IObservableValue dlgDataNocpErrEnabledObserveValue = EMFProperties.value(FeaturePath.fromList(ArmDriverLibServicePackage.Literals.TDL_VECTOR_CATCH_CTX_MDLG_DATA__NOCP_ERR, ArmDriverLibServicePackage.Literals.TDL_VECTOR_CTX_MITEM__ENABLED)).observe(dlgData);
    bindingContext.bindValue(observeEnabledBtnNocperrObserveWidget, dlgDataNocpErrEnabledObserveValue, null, null);
    IObservableValue observeSelectionBtnNocperrObserveWidget = WidgetProperties.selection().observe(btnNocperr);
    IObservableValue dlgDataNocpErrSelectedObserveValue = EMFProperties.value(FeaturePath.fromList(ArmDriverLibServicePackage.Literals.TDL_VECTOR_CATCH_CTX_MDLG_DATA__NOCP_ERR, ArmDriverLibServicePackage.Literals.TDL_VECTOR_CTX_MITEM__SELECTED)).observe(dlgData);
    bindingContext.bindValue(observeSelectionBtnNocperrObserveWidget, dlgDataNocpErrSelectedObserveValue, null, null);
    // CHKERR follows the same two-binding pattern through the CHK_ERR item.
    IObservableValue observeEnabledBtnChkerrObserveWidget = WidgetProperties.enabled().observe(btnChkerr);
    IObservableValue dlgDataChkErrEnabledObserveValue = EMFProperties.value(FeaturePath.fromList(ArmDriverLibServicePackage.Literals.TDL_VECTOR_CATCH_CTX_MDLG_DATA__CHK_ERR, ArmDriverLibServicePackage.Literals.TDL_VECTOR_CTX_MITEM__ENABLED)).observe(dlgData);
    bindingContext.bindValue(observeEnabledBtnChkerrObserveWidget, dlgDataChkErrEnabledObserveValue, null, null);
    IObservableValue observeSelectionBtnChkerrObserveWidget = WidgetProperties.selection().observe(btnChkerr);
    IObservableValue dlgDataChkErrSelectedObserveValue = EMFProperties.value(FeaturePath.fromList(ArmDriverLibServicePackage.Literals.TDL_VECTOR_CATCH_CTX_MDLG_DATA__CHK_ERR, ArmDriverLibServicePackage.Literals.TDL_VECTOR_CTX_MITEM__SELECTED)).observe(dlgData);
    bindingContext.bindValue(observeSelectionBtnChkerrObserveWidget, dlgDataChkErrSelectedObserveValue, null, null);
    IObservableValue observeEnabledBtnStaterrObserveWidget = WidgetProperties.enabled().observe(btnStaterr);
    IObservableValue dlgDataStatErrEnabledObserveValue = EMFProperties.value(FeaturePath.fromList(ArmDriverLibServicePackage.Literals.TDL_VECTOR_CATCH_CTX_MDLG_DATA__STAT_ERR, ArmDriverLibServicePackage.Literals.TDL_VECTOR_CTX_MITEM__ENABLED)).observe(dlgData);
    bindingContext.bindValue(observeEnabledBtnStaterrObserveWidget, dlgDataStatErrEnabledObserveValue, null, null);
    IObservableValue observeSelectionBtnStaterrObserveWidget = WidgetProperties.selection().observe(btnStaterr);
    IObservableValue dlgDataStatErrSelectedObserveValue = EMFProperties.value(FeaturePath.fromList(ArmDriverLibServicePackage.Literals.TDL_VECTOR_CATCH_CTX_MDLG_DATA__STAT_ERR, ArmDriverLibServicePackage.Literals.TDL_VECTOR_CTX_MITEM__SELECTED)).observe(dlgData);
    bindingContext.bindValue(observeSelectionBtnStaterrObserveWidget, dlgDataStatErrSelectedObserveValue, null, null);
    IObservableValue observeEnabledBtnBuserrObserveWidget = WidgetProperties.enabled().observe(btnBuserr);
    IObservableValue dlgDataBusErrEnabledObserveValue = EMFProperties.value(FeaturePath.fromList(ArmDriverLibServicePackage.Literals.TDL_VECTOR_CATCH_CTX_MDLG_DATA__BUS_ERR, ArmDriverLibServicePackage.Literals.TDL_VECTOR_CTX_MITEM__ENABLED)).observe(dlgData);
    bindingContext.bindValue(observeEnabledBtnBuserrObserveWidget, dlgDataBusErrEnabledObserveValue, null, null);
    IObservableValue observeSelectionBtnBuserrObserveWidget = WidgetProperties.selection().observe(btnBuserr);
    IObservableValue dlgDataBusErrSelectedObserveValue = EMFProperties.value(FeaturePath.fromList(ArmDriverLibServicePackage.Literals.TDL_VECTOR_CATCH_CTX_MDLG_DATA__BUS_ERR, ArmDriverLibServicePackage.Literals.TDL_VECTOR_CTX_MITEM__SELECTED)).observe(dlgData);
    bindingContext.bindValue(observeSelectionBtnBuserrObserveWidget, dlgDataBusErrSelectedObserveValue, null, null);
    // INTERR binds through the INT_ERR item, matching the Interrupt Service Error row.
    IObservableValue observeEnabledBtnInterrObserveWidget = WidgetProperties.enabled().observe(btnInterr);
    IObservableValue dlgDataIntErrEnabledObserveValue = EMFProperties.value(FeaturePath.fromList(ArmDriverLibServicePackage.Literals.TDL_VECTOR_CATCH_CTX_MDLG_DATA__INT_ERR, ArmDriverLibServicePackage.Literals.TDL_VECTOR_CTX_MITEM__ENABLED)).observe(dlgData);
    bindingContext.bindValue(observeEnabledBtnInterrObserveWidget, dlgDataIntErrEnabledObserveValue, null, null);
    IObservableValue observeSelectionBtnInterrObserveWidget = WidgetProperties.selection().observe(btnInterr);
    IObservableValue dlgDataIntErrSelectedObserveValue = EMFProperties.value(FeaturePath.fromList(ArmDriverLibServicePackage.Literals.TDL_VECTOR_CATCH_CTX_MDLG_DATA__INT_ERR, ArmDriverLibServicePackage.Literals.TDL_VECTOR_CTX_MITEM__SELECTED)).observe(dlgData);
    bindingContext.bindValue(observeSelectionBtnInterrObserveWidget, dlgDataIntErrSelectedObserveValue, null, null);
    // HARDERR binds through HARD_ERR, the last item, matching the Hard Fault row.
    IObservableValue observeEnabledBtnHarderrObserveWidget = WidgetProperties.enabled().observe(btnHarderr);
    IObservableValue dlgDataHardErrEnabledObserveValue = EMFProperties.value(FeaturePath.fromList(ArmDriverLibServicePackage.Literals.TDL_VECTOR_CATCH_CTX_MDLG_DATA__HARD_ERR, ArmDriverLibServicePackage.Literals.TDL_VECTOR_CTX_MITEM__ENABLED)).observe(dlgData);
    bindingContext.bindValue(observeEnabledBtnHarderrObserveWidget, dlgDataHardErrEnabledObserveValue, null, null);
    IObservableValue observeSelectionBtnHarderrObserveWidget = WidgetProperties.selection().observe(btnHarderr);
    IObservableValue dlgDataHardErrSelectedObserveValue = EMFProperties.value(FeaturePath.fromList(ArmDriverLibServicePackage.Literals.TDL_VECTOR_CATCH_CTX_MDLG_DATA__HARD_ERR, ArmDriverLibServicePackage.Literals.TDL_VECTOR_CTX_MITEM__SELECTED)).observe(dlgData);
    bindingContext.bindValue(observeSelectionBtnHarderrObserveWidget, dlgDataHardErrSelectedObserveValue, null, null);
    // The caller keeps this context in m_bindingContext, so the bindings stay reachable for the
    // dialog's lifetime.
    return bindingContext;
  }
}
