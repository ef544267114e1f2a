/*
 * Shows a dialog for saving a slice of trace data: a start and end index, two format options and a
 * target file. setDialogData first puts the model's range in order. createDialogArea then builds
 * the widgets and a writable value seeded with the model's file name, which is why it needs
 * dlgData already set. createButtonsForButtonBar binds every widget to dlgData. It also binds the
 * file text field to that writable value, so a path picked with Browse reaches the text field and,
 * through its own binding, the model. Index text goes through integer converters and validators
 * that get dlgData so they can check against its other fields.
 */
package com.sellazo.ide.debugger.driver.arm.ui.dialogs;

import com.sellazo.ide.debugger.driver.arm.ArmDriverServicePackage;
import com.sellazo.ide.debugger.driver.arm.DlgDataTraceSave;
import com.sellazo.ide.debugger.driver.arm.ui.converters.IntegerToStringConverter;
import com.sellazo.ide.debugger.driver.arm.ui.converters.StringToIntegerConverter;
import com.sellazo.ide.debugger.driver.arm.ui.converters.TraceSaveEndIndexValidator;
import com.sellazo.ide.debugger.driver.arm.ui.converters.TraceSaveStartIndexValidator;
import com.sellazo.ide.debugger.driver.arm.ui.jlink.IArmDialog;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.UpdateValueStrategy;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.databinding.observable.value.WritableValue;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.jface.databinding.swt.SWTObservables;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class TraceSaveDialog extends Dialog implements IArmDialog<DlgDataTraceSave> {
  /**
   * Holds every binding of this dialog, including the extra file-name binding added after
   * initDataBindings.
   */
  private DataBindingContext m_bindingContext;
  private DlgDataTraceSave dlgData;
  private Text txtStartIndex;
  private Text txtEndIndex;
  private Text txtFileName;
  private Button btnAppendToFile;
  private Button btnUseTabseparatedFormat;
  /**
   * Target of the Browse button. It is bound to txtFileName, so setting it changes the field text,
   * and the field's Modify binding then updates dlgData.
   */
  private WritableValue traceFileNameValue;
  
  /**
   * Create the dialog.
   * 
   * @param parentShell
   */
  public TraceSaveDialog(Shell parentShell) {
    super(parentShell);
  }
  
  /**
   * Create contents of the dialog.
   * 
   * @param parent
   */
  @Override
  protected Control createDialogArea(Composite parent) {
    Composite container = (Composite) super.createDialogArea(parent);
    // Left column holds the index group and right column the option checkboxes; the file row below
    // spans both.
    container.setLayout(new GridLayout(2, false));
    
    Group grpIndexRange = new Group(container, SWT.NONE);
    grpIndexRange.setText("Index Range");
    grpIndexRange.setLayout(new GridLayout(2, false));
    
    Label lblStart = new Label(grpIndexRange, SWT.NONE);
    lblStart.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
    lblStart.setText("Start:");
    
    txtStartIndex = new Text(grpIndexRange, SWT.BORDER);
    txtStartIndex.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
    
    Label lblEnd = new Label(grpIndexRange, SWT.NONE);
    lblEnd.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
    lblEnd.setText("End:");
    
    txtEndIndex = new Text(grpIndexRange, SWT.BORDER);
    txtEndIndex.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
    
    Composite optionsComposite = new Composite(container, SWT.NONE);
    optionsComposite.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
    optionsComposite.setLayout(new GridLayout(1, false));
    
    btnAppendToFile = new Button(optionsComposite, SWT.CHECK);
    btnAppendToFile.setBounds(0, 0, 93, 16);
    btnAppendToFile.setText("Append to file");
    
    btnUseTabseparatedFormat = new Button(optionsComposite, SWT.CHECK);
    btnUseTabseparatedFormat.setBounds(0, 0, 93, 16);
    btnUseTabseparatedFormat.setText("Use tab-separated format");
    
    Composite fileComposite = new Composite(container, SWT.NONE);
    fileComposite.setLayout(new GridLayout(3, false));
    // Spans both columns so the file field can use the whole dialog width.
    fileComposite.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 2, 1));
    
    Label lblFile = new Label(fileComposite, SWT.NONE);
    lblFile.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
    lblFile.setText("File:");
    
    txtFileName = new Text(fileComposite, SWT.BORDER);
    txtFileName.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
    
    Button btnBrowse = new Button(fileComposite, SWT.NONE);
    btnBrowse.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent e) {
        // The path picked in the native file dialog goes into the writable value, not into the
        // text widget; the binding at the button bar moves it into txtFileName. A cancelled file
        // dialog returns null and leaves the current name in place.
        FileDialog dlg = new FileDialog(getShell());
        dlg.setText("Select file");
        dlg.setFileName(dlg.getFileName());
        String s = dlg.open();
        if (s != null) {
          traceFileNameValue.setValue(s);
        }
      }
    });
    btnBrowse.setText("Browse...");
    // Created after the listener above, but the listener only runs once the dialog is showing, so
    // the value exists by then. Seeding it from dlgData means setDialogData must have been called
    // before the dialog opens.
    traceFileNameValue = new WritableValue(dlgData.getFileName(), String.class);
    return container;
  }
  
  /**
   * Create contents of the button bar.
   * 
   * @param parent
   */
  @Override
  protected void createButtonsForButtonBar(Composite parent) {
    createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
    createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
    // Runs after createDialogArea, so all text fields, checkboxes and traceFileNameValue exist
    // when they are bound.
    m_bindingContext = initDataBindings();
    // txtFileName is bound twice: here to the writable value and inside initDataBindings to the model
    // file name. This binding carries the Browse result into the field.
    m_bindingContext.bindValue(SWTObservables.observeText(txtFileName), traceFileNameValue);
  }
  
  /**
   * Return the initial size of the dialog.
   */
  @Override
  protected Point getInitialSize() {
    // Fixed opening size in pixels for the group, options and file row.
    return new Point(310, 224);
  }
  
  /**
   * Puts the range in order in place, on the caller's object, before any widget is bound. Example
   * with min 0 and max 100: start 120 and end 50 pass both clamps, then 120 > 50 resets start to
   * 0, giving 0..50. Start −5 and end 200 become 0..100. With unsaved trace data the range is
   * always reset to the full span min..max first.
   */
  @Override
  public void setDialogData(DlgDataTraceSave data) {
    dlgData = data;
    // with unsaved trace data, select the whole available range
    if (dlgData.isHasUnsavedTraceData()) {
      dlgData.setStartIndex(dlgData.getMinIndex());
      dlgData.setEndIndex(dlgData.getMaxIndex());
    }
    // clamp the start index to the minimum
    if (dlgData.getStartIndex() < dlgData.getMinIndex()) {
      dlgData.setStartIndex(dlgData.getMinIndex());
    }
    // clamp the end index to the maximum
    if (dlgData.getEndIndex() > dlgData.getMaxIndex()) {
      dlgData.setEndIndex(dlgData.getMaxIndex());
    }
    // an inverted range falls back to the minimum start index
    if (dlgData.getStartIndex() > dlgData.getEndIndex()) {
      dlgData.setStartIndex(dlgData.getMinIndex());
    }
  }
  
  @Override
  public DlgDataTraceSave getDialogData() {
    return dlgData;
  }
  
  /**
   * Start and end text are observed with a 250 ms delay, so the model is updated once typing
   * pauses, not on every keystroke. Text going to the model is converted to an integer and then
   * passed to the before-set validator, which can stop the write. Model values come back through
   * the integer-to-string converter. The strategy applies conversion before the before-set
   * validator whichever setter is called first, so the reversed setter order for the end index
   * changes nothing.
   */
  protected DataBindingContext initDataBindings() {
    DataBindingContext bindingContext = new DataBindingContext();
    IObservableValue txtStartIndexObserveTextObserveWidget = SWTObservables.observeDelayedValue(250, SWTObservables.observeText(txtStartIndex, SWT.Modify));
    IObservableValue dlgDataStartIndexObserveValue = EMFObservables.observeValue(dlgData, ArmDriverServicePackage.Literals.DLG_DATA_TRACE_SAVE__START_INDEX);
    UpdateValueStrategy startIndexTargetToModel = new UpdateValueStrategy();
    startIndexTargetToModel.setConverter(new StringToIntegerConverter());
    startIndexTargetToModel.setBeforeSetValidator(new TraceSaveStartIndexValidator(dlgData));
    UpdateValueStrategy startIndexModelToTarget = new UpdateValueStrategy();
    startIndexModelToTarget.setConverter(new IntegerToStringConverter());
    bindingContext.bindValue(txtStartIndexObserveTextObserveWidget, dlgDataStartIndexObserveValue, startIndexTargetToModel, startIndexModelToTarget);
    
    IObservableValue txtEndIndexObserveTextObserveWidget = SWTObservables.observeDelayedValue(250, SWTObservables.observeText(txtEndIndex, SWT.Modify));
    IObservableValue dlgDataEndIndexObserveValue = EMFObservables.observeValue(dlgData, ArmDriverServicePackage.Literals.DLG_DATA_TRACE_SAVE__END_INDEX);
    UpdateValueStrategy endIndexTargetToModel = new UpdateValueStrategy();
    endIndexTargetToModel.setBeforeSetValidator(new TraceSaveEndIndexValidator(dlgData));
    endIndexTargetToModel.setConverter(new StringToIntegerConverter());
    UpdateValueStrategy endIndexModelToTarget = new UpdateValueStrategy();
    endIndexModelToTarget.setConverter(new IntegerToStringConverter());
    bindingContext.bindValue(txtEndIndexObserveTextObserveWidget, dlgDataEndIndexObserveValue, endIndexTargetToModel, endIndexModelToTarget);
    
    // No delay here: each keystroke in the file field updates the model's file name, including
    // updates that come from Browse.
    IObservableValue txtFileNameObserveTextObserveWidget = SWTObservables.observeText(txtFileName, SWT.Modify);
    IObservableValue dlgDataFileNameObserveValue = EMFObservables.observeValue(dlgData, ArmDriverServicePackage.Literals.DLG_DATA_TRACE_SAVE__FILE_NAME);
    bindingContext.bindValue(txtFileNameObserveTextObserveWidget, dlgDataFileNameObserveValue, null, null);
    
    // The two checkboxes use the default strategies, so each click writes the boolean straight to
    // dlgData.
    IObservableValue btnAppendToFileObserveSelectionObserveWidget = SWTObservables.observeSelection(btnAppendToFile);
    IObservableValue dlgDataAppendToFileObserveValue = EMFObservables.observeValue(dlgData, ArmDriverServicePackage.Literals.DLG_DATA_TRACE_SAVE__APPEND_TO_FILE);
    bindingContext.bindValue(btnAppendToFileObserveSelectionObserveWidget, dlgDataAppendToFileObserveValue, null, null);
    
    IObservableValue btnUseTabseparatedFormatObserveSelectionObserveWidget = SWTObservables.observeSelection(btnUseTabseparatedFormat);
    IObservableValue dlgDataUseTabSeparatedFormatObserveValue = EMFObservables.observeValue(dlgData, ArmDriverServicePackage.Literals.DLG_DATA_TRACE_SAVE__USE_TAB_SEPARATED_FORMAT);
    bindingContext.bindValue(btnUseTabseparatedFormatObserveSelectionObserveWidget, dlgDataUseTabSeparatedFormatObserveValue, null, null);
    
    return bindingContext;
  }
}
