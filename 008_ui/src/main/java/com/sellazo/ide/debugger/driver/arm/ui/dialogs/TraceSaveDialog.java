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
  private DataBindingContext m_bindingContext;
  /**
   * This dialog edits the object in place, so index, flag and file changes are already in it even
   * if the user cancels.
   */
  private DlgDataTraceSave dlgData;
  private Text text;
  private Text text_1;
  private Text text_2;
  private Button btnAppendToFile;
  private Button btnUseTabseparatedFormat;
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
    container.setLayout(new GridLayout(2, false));
    
    Group grpIndexRange = new Group(container, SWT.NONE);
    grpIndexRange.setText("Index Range");
    grpIndexRange.setLayout(new GridLayout(2, false));
    
    Label lblStart = new Label(grpIndexRange, SWT.NONE);
    lblStart.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
    lblStart.setText("Start:");
    
    text = new Text(grpIndexRange, SWT.BORDER);
    text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
    
    Label lblEnd = new Label(grpIndexRange, SWT.NONE);
    lblEnd.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
    lblEnd.setText("End:");
    
    text_1 = new Text(grpIndexRange, SWT.BORDER);
    text_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
    
    Composite composite = new Composite(container, SWT.NONE);
    composite.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
    composite.setLayout(new GridLayout(1, false));
    
    btnAppendToFile = new Button(composite, SWT.CHECK);
    // These bounds are ignored because the parent composite uses a GridLayout.
    btnAppendToFile.setBounds(0, 0, 93, 16);
    btnAppendToFile.setText("Append to file");
    
    btnUseTabseparatedFormat = new Button(composite, SWT.CHECK);
    btnUseTabseparatedFormat.setBounds(0, 0, 93, 16);
    btnUseTabseparatedFormat.setText("Use tab-separated format");
    
    Composite composite_1 = new Composite(container, SWT.NONE);
    composite_1.setLayout(new GridLayout(3, false));
    composite_1.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 2, 1));
    
    Label lblFile = new Label(composite_1, SWT.NONE);
    lblFile.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
    lblFile.setText("File:");
    
    text_2 = new Text(composite_1, SWT.BORDER);
    text_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
    
    Button btnBrowse = new Button(composite_1, SWT.NONE);
    btnBrowse.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent e) {
        FileDialog dlg = new FileDialog(getShell());
        dlg.setText("Select file");
        // The dialog is given its own empty file name, so it opens without a preselected file. The
        // current trace file is not preselected either.
        dlg.setFileName(dlg.getFileName());
        String s = dlg.open();
        if (s != null) {
          // This writes through traceFileNameValue, which is bound to the file text field, so the
          // chosen path shows in the field and then reaches dlgData.
          traceFileNameValue.setValue(s);
        }
      }
    });
    btnBrowse.setText("Browse...");
    // dlgData must already be set here. setDialogData has to be called before the dialog opens, or
    // this line throws.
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
    // Bindings are made after the button bar exists, which is after createDialogArea, so all text
    // widgets and traceFileNameValue are available.
    m_bindingContext = initDataBindings();
    // text_2 is bound twice: here to the writable value and inside initDataBindings to the model
    // file name. This binding carries the Browse result into the field.
    m_bindingContext.bindValue(SWTObservables.observeText(text_2), traceFileNameValue);
  }
  
  /**
   * Return the initial size of the dialog.
   */
  @Override
  protected Point getInitialSize() {
    return new Point(310, 224);
  }
  
  @Override
  public void setDialogData(DlgDataTraceSave data) {
    // Normalization happens here, before bindings exist, so the fields show the adjusted range.
    // Example with min 0 and max 99: start 120 and end 50 become start 0 and end 50. Start -5 and
    // end 200 become start 0 and end 99.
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
  
  protected DataBindingContext initDataBindings() {
    DataBindingContext bindingContext = new DataBindingContext();
    // Typing is applied 250 ms after the last modification, so partial numbers are not validated
    // and written on each keystroke.
    IObservableValue textObserveTextObserveWidget = SWTObservables.observeDelayedValue(250, SWTObservables.observeText(text, SWT.Modify));
    IObservableValue dlgDataMinIndexObserveValue = EMFObservables.observeValue(dlgData, ArmDriverServicePackage.Literals.DLG_DATA_TRACE_SAVE__START_INDEX);
    UpdateValueStrategy strategy = new UpdateValueStrategy();
    strategy.setConverter(new StringToIntegerConverter());
    // The validator runs after conversion and before the model is set. A rejected start index
    // stays in the field but does not reach dlgData.
    strategy.setBeforeSetValidator(new TraceSaveStartIndexValidator(dlgData));
    UpdateValueStrategy strategy_1 = new UpdateValueStrategy();
    strategy_1.setConverter(new IntegerToStringConverter());
    bindingContext.bindValue(textObserveTextObserveWidget, dlgDataMinIndexObserveValue, strategy, strategy_1);
    
    IObservableValue text_1ObserveTextObserveWidget = SWTObservables.observeDelayedValue(250, SWTObservables.observeText(text_1, SWT.Modify));
    IObservableValue dlgDataMaxIndexObserveValue = EMFObservables.observeValue(dlgData, ArmDriverServicePackage.Literals.DLG_DATA_TRACE_SAVE__END_INDEX);
    UpdateValueStrategy strategy_2 = new UpdateValueStrategy();
    // The validator is set before the converter here. Order does not matter, because conversion
    // always runs before the before-set check.
    strategy_2.setBeforeSetValidator(new TraceSaveEndIndexValidator(dlgData));
    strategy_2.setConverter(new StringToIntegerConverter());
    UpdateValueStrategy strategy_3 = new UpdateValueStrategy();
    // The model-to-target direction formats the integer back into the field, which gives the
    // initial text from the range normalized in setDialogData.
    strategy_3.setConverter(new IntegerToStringConverter());
    bindingContext.bindValue(text_1ObserveTextObserveWidget, dlgDataMaxIndexObserveValue, strategy_2, strategy_3);
    
    IObservableValue text_2ObserveTextObserveWidget = SWTObservables.observeText(text_2, SWT.Modify);
    IObservableValue dlgDataFileNameObserveValue = EMFObservables.observeValue(dlgData, ArmDriverServicePackage.Literals.DLG_DATA_TRACE_SAVE__FILE_NAME);
    bindingContext.bindValue(text_2ObserveTextObserveWidget, dlgDataFileNameObserveValue, null, null);
    
    IObservableValue btnAppendToFileObserveSelectionObserveWidget = SWTObservables.observeSelection(btnAppendToFile);
    IObservableValue dlgDataAppendToFileObserveValue = EMFObservables.observeValue(dlgData, ArmDriverServicePackage.Literals.DLG_DATA_TRACE_SAVE__APPEND_TO_FILE);
    bindingContext.bindValue(btnAppendToFileObserveSelectionObserveWidget, dlgDataAppendToFileObserveValue, null, null);
    
    IObservableValue btnUseTabseparatedFormatObserveSelectionObserveWidget = SWTObservables.observeSelection(btnUseTabseparatedFormat);
    IObservableValue dlgDataUseTabSeparatedFormatObserveValue = EMFObservables.observeValue(dlgData, ArmDriverServicePackage.Literals.DLG_DATA_TRACE_SAVE__USE_TAB_SEPARATED_FORMAT);
    bindingContext.bindValue(btnUseTabseparatedFormatObserveSelectionObserveWidget, dlgDataUseTabSeparatedFormatObserveValue, null, null);
    
    return bindingContext;
  }
}
