/*
 * Shows a fixed-size dialog with eight checkboxes, one per SWO trace option, laid out three to a
 * row under two headings. Each checkbox is bound in both directions to one feature of the EMF
 * dialog data object. The dialog data must be set before the dialog opens, because the bindings
 * are built from createButtonsForButtonBar and read dlgData. JFace builds the dialog area before
 * the button bar, so the checkbox fields already exist when they are bound. Clicks write to the
 * model at once, and nothing here restores the earlier values when Cancel is pressed.
 */
package com.sellazo.ide.debugger.driver.arm.ui.dialogs;

import com.sellazo.ide.debugger.driver.arm.ArmDriverServicePackage;
import com.sellazo.ide.debugger.driver.arm.DlgDataSwoTraceWinSettings;
import com.sellazo.ide.debugger.driver.arm.ui.jlink.IArmDialog;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.jface.databinding.swt.SWTObservables;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;

/**
 * ARM driver dialog SWO Trace Window settings
 *
 */
public class SwoTraceWindowSettingsDialog extends Dialog implements IArmDialog<DlgDataSwoTraceWinSettings> {
  /**
   * The EMF object the checkboxes edit; setDlgData and setDialogData both assign this one field,
   * and both getters return it.
   */
  private DlgDataSwoTraceWinSettings dlgData;
  private Button btnCpi;
  private Button btnExc;
  private Button btnSleep;
  private Button btnLsu;
  private Button btnFold;
  private Button btnTimeStamps;
  private Button btnPcSamples;
  private Button btnInterruptLogs;
  
  /**
   * Create the dialog.
   * 
   * @param parentShell
   */
  public SwoTraceWindowSettingsDialog(Shell parentShell) {
    super(parentShell);
    // Replaces the inherited style bits with a plain title bar, so the shell has no close box and
    // no resize border; OK and Cancel are the ways out, and the fixed initial size is the size the
    // user gets.
    setShellStyle(SWT.TITLE);
  }
  
  /**
   * Create contents of the dialog.
   * 
   * @param parent
   */
  @Override
  protected Control createDialogArea(Composite parent) {
    // getShell() is valid here because JFace creates the shell before it asks for the dialog area.
    getShell().setText(Messages.SwoTraceWindowSettingsDialog_DialogTitle);
    getShell().setImage(ResourceManager.getPluginImage("com.sellazo.ide.debugger.driver.arm.ui", "icons/e16/swo_trace_window_settings.png"));
    Composite container = (Composite) super.createDialogArea(parent);
    // Three columns filled in creation order, row by row, so the order of the constructor calls
    // below is the layout. The first row is the two headings. Each later row is an event checkbox,
    // its description label, then a right-hand checkbox or an empty filler.
    GridLayout gl_container = new GridLayout(3, false);
    gl_container.horizontalSpacing = 20;
    gl_container.marginTop = 10;
    gl_container.marginRight = 10;
    gl_container.marginLeft = 10;
    gl_container.marginBottom = 10;
    container.setLayout(gl_container);
    
    Label lblGenerate = new Label(container, SWT.NONE);
    // Spanning two columns pushes the "Force" heading into the third column, above the right-hand
    // checkboxes.
    lblGenerate.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
    lblGenerate.setText(Messages.SwoTraceWindowSettingsDialog_Generate);
    
    Label lblForce = new Label(container, SWT.NONE);
    lblForce.setText(Messages.SwoTraceWindowSettingsDialog_Force);
    
    btnCpi = new Button(container, SWT.CHECK);
    btnCpi.setText(Messages.SwoTraceWindowSettingsDialog_CPI);
    
    Label lblcyclesPerInstruction = new Label(container, SWT.NONE);
    lblcyclesPerInstruction.setText(Messages.SwoTraceWindowSettingsDialog_CyclesPerInstruction);
    
    // Third cell of the CPI row, the first checkbox under the "Force" heading.
    btnTimeStamps = new Button(container, SWT.CHECK);
    btnTimeStamps.setText(Messages.SwoTraceWindowSettingsDialog_TimeStamps);
    
    btnExc = new Button(container, SWT.CHECK);
    btnExc.setText(Messages.SwoTraceWindowSettingsDialog_EXC);
    
    Label lblexceptionOverhead = new Label(container, SWT.NONE);
    lblexceptionOverhead.setText(Messages.SwoTraceWindowSettingsDialog_ExceptionOverhead);
    
    // Third cell of the EXC row.
    btnPcSamples = new Button(container, SWT.CHECK);
    btnPcSamples.setText(Messages.SwoTraceWindowSettingsDialog_PCSamples);
    
    btnSleep = new Button(container, SWT.CHECK);
    btnSleep.setText(Messages.SwoTraceWindowSettingsDialog_SLEEP);
    
    Label lblsleepCycles = new Label(container, SWT.NONE);
    lblsleepCycles.setText(Messages.SwoTraceWindowSettingsDialog_SleepCycles);
    
    // Third cell of the SLEEP row, the last right-hand checkbox.
    btnInterruptLogs = new Button(container, SWT.CHECK);
    btnInterruptLogs.setText(Messages.SwoTraceWindowSettingsDialog_InterruptLogs);
    
    btnLsu = new Button(container, SWT.CHECK);
    btnLsu.setText(Messages.SwoTraceWindowSettingsDialog_LSU);
    
    Label lblloadStoreUnit = new Label(container, SWT.NONE);
    lblloadStoreUnit.setText(Messages.SwoTraceWindowSettingsDialog_LoadStoreUnitCycles);
    // Empty filler for the third cell of the LSU row; without it the FOLD checkbox would slide
    // into this cell and every later widget would shift by one column.
    new Label(container, SWT.NONE);
    
    btnFold = new Button(container, SWT.CHECK);
    btnFold.setText(Messages.SwoTraceWindowSettingsDialog_FOLD);
    
    Label lblfoldedInstructions = new Label(container, SWT.NONE);
    lblfoldedInstructions.setText(Messages.SwoTraceWindowSettingsDialog_FoldedInstructions);
    // Filler for the last third cell so the final row is complete.
    new Label(container, SWT.NONE);
    return container;
  }
  
  /**
   * Create contents of the button bar.
   * 
   * @param parent
   */
  @Override
  protected void createButtonsForButtonBar(Composite parent) {
    // OK is the default button, so Enter closes the dialog with OK.
    createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
    createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
    // Must come after the dialog area exists, because every binding observes one of the checkbox
    // fields created there; the returned context is not kept.
    initDataBindings();
  }
  
  /**
   * Return the initial size of the dialog.
   */
  @Override
  protected Point getInitialSize() {
    // Sized for the six rows above; the shell cannot be resized, so added rows need this size
    // raised.
    return new Point(345, 238);
  }
  
  /**
   * Same field as getDialogData; the two getters are interchangeable.
   */
  public DlgDataSwoTraceWinSettings getDlgData() {
    return dlgData;
  }
  
  /**
   * Same effect as setDialogData; must be called before the dialog is opened.
   */
  public void setDlgData(DlgDataSwoTraceWinSettings dlgData) {
    this.dlgData = dlgData;
  }
  
  /**
   * Eight bindings, each pairing a checkbox's selection with one feature of dlgData. The null
   * strategies select the default update policy in both directions. On creation the binding copies
   * the model value into the checkbox, and each click then writes the new state straight back. The
   * pairing is by feature, not by name likeness. For example, btnPcSamples drives PC_SAMPLING and
   * btnInterruptLogs drives INTERRUPT_LOG.
   */
  protected DataBindingContext initDataBindings() {
    DataBindingContext bindingContext = new DataBindingContext();
    IObservableValue btnCpiObserveSelectionObserveWidget = SWTObservables.observeSelection(btnCpi);
    IObservableValue dlgDataEventCPIObserveValue = EMFObservables.observeValue(dlgData, ArmDriverServicePackage.Literals.DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_CPI);
    bindingContext.bindValue(btnCpiObserveSelectionObserveWidget, dlgDataEventCPIObserveValue, null, null);
    
    IObservableValue btnExcObserveSelectionObserveWidget = SWTObservables.observeSelection(btnExc);
    IObservableValue dlgDataEventEXCObserveValue = EMFObservables.observeValue(dlgData, ArmDriverServicePackage.Literals.DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_EXC);
    bindingContext.bindValue(btnExcObserveSelectionObserveWidget, dlgDataEventEXCObserveValue, null, null);
    
    IObservableValue btnSleepObserveSelectionObserveWidget = SWTObservables.observeSelection(btnSleep);
    IObservableValue dlgDataEventSLEEPObserveValue = EMFObservables.observeValue(dlgData, ArmDriverServicePackage.Literals.DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_SLEEP);
    bindingContext.bindValue(btnSleepObserveSelectionObserveWidget, dlgDataEventSLEEPObserveValue, null, null);
    
    IObservableValue btnLsuObserveSelectionObserveWidget = SWTObservables.observeSelection(btnLsu);
    IObservableValue dlgDataEventLSUObserveValue = EMFObservables.observeValue(dlgData, ArmDriverServicePackage.Literals.DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_LSU);
    bindingContext.bindValue(btnLsuObserveSelectionObserveWidget, dlgDataEventLSUObserveValue, null, null);
    
    IObservableValue btnFoldObserveSelectionObserveWidget = SWTObservables.observeSelection(btnFold);
    IObservableValue dlgDataEventFOLDObserveValue = EMFObservables.observeValue(dlgData, ArmDriverServicePackage.Literals.DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_FOLD);
    bindingContext.bindValue(btnFoldObserveSelectionObserveWidget, dlgDataEventFOLDObserveValue, null, null);
    
    // The three right-hand checkboxes map to features without the EVENT_ prefix, unlike the five
    // event checkboxes above.
    IObservableValue btnTimeStampsObserveSelectionObserveWidget = SWTObservables.observeSelection(btnTimeStamps);
    IObservableValue dlgDataTimeStampsObserveValue = EMFObservables.observeValue(dlgData, ArmDriverServicePackage.Literals.DLG_DATA_SWO_TRACE_WIN_SETTINGS__TIME_STAMPS);
    bindingContext.bindValue(btnTimeStampsObserveSelectionObserveWidget, dlgDataTimeStampsObserveValue, null, null);
    
    IObservableValue btnPcSamplesObserveSelectionObserveWidget = SWTObservables.observeSelection(btnPcSamples);
    IObservableValue dlgDataPcSamplingObserveValue = EMFObservables.observeValue(dlgData, ArmDriverServicePackage.Literals.DLG_DATA_SWO_TRACE_WIN_SETTINGS__PC_SAMPLING);
    bindingContext.bindValue(btnPcSamplesObserveSelectionObserveWidget, dlgDataPcSamplingObserveValue, null, null);
    
    IObservableValue btnInterruptLogsObserveSelectionObserveWidget = SWTObservables.observeSelection(btnInterruptLogs);
    IObservableValue dlgDataInterruptLogObserveValue = EMFObservables.observeValue(dlgData, ArmDriverServicePackage.Literals.DLG_DATA_SWO_TRACE_WIN_SETTINGS__INTERRUPT_LOG);
    bindingContext.bindValue(btnInterruptLogsObserveSelectionObserveWidget, dlgDataInterruptLogObserveValue, null, null);
    
    return bindingContext;
  }
  
  /**
   * Interface form of setDlgData, writing the same field; it has to run before open() for the
   * bindings to see the object.
   */
  @Override
  public void setDialogData(DlgDataSwoTraceWinSettings data) {
    this.dlgData = data;
  }
  
  @Override
  public DlgDataSwoTraceWinSettings getDialogData() {
    return dlgData;
  }
}
