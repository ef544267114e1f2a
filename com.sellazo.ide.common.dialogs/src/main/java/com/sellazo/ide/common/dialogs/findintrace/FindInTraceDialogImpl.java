/*
 * Shows the Find in Trace options as a modal JFace dialog whose widgets stay in step with a
 * FindInTraceData EMF model through Eclipse data binding. The caller's model is therefore both the
 * input and the result. JFace builds the dialog area before the button bar, and the bindings are
 * created at the end of the button bar step because the Find button is one of the bound widgets.
 * The model's checkbox flags decide which controls are enabled. getTestableDialog lets tests press
 * a button or close the dialog without user input.
 */
package com.sellazo.ide.common.dialogs.findintrace;

import com.sellazo.ide.common.dialogs.emf.dialogdata.DialogDataPackage;
import com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData;
import com.sellazo.ide.common.dialogs.validators.LongToStringConverter;
import com.sellazo.ide.common.dialogs.validators.StringToLongConverter;
import com.sellazo.ide.common.dialogservice.ITestableDialog;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.UpdateValueStrategy;
import org.eclipse.core.databinding.observable.Realm;
import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.jface.databinding.swt.SWTObservables;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * The front-end of a Find in Trace dialog
 */
public class FindInTraceDialogImpl extends Dialog {
  private DataBindingContext m_bindingContext;
  private Text txtAddressFrom;
  private Text txtAddressTo;
  private Button btnTextSearch;
  private Combo comboSearchString;
  private Button btnMatchCase;
  private Button btnMatchWholeWord;
  private Button btnOnlySearchInOneColumn;
  private Button btnAddressRange;
  private Combo comboSelectColumn;
  /**
   * Model shared with FindInTraceDialog. It is filled before open and read back after the dialog
   * closes, and every widget edit reaches it directly through the bindings.
   */
  private final FindInTraceData data;
  private Label lblFrom;
  private Label lblTo;
  /**
   * Kept in a field so its enabled state can be bound to the model's findButtonEnabled flag.
   */
  private Button findButton;

  /**
   * Create the dialog.
   * 
   * @param parentShell
   * @wbp.parser.constructor
   */
  public FindInTraceDialogImpl(Shell parentShell, FindInTraceData data) {
    super(parentShell);
    // Blocks input to the application's other windows until it closes, and can be resized.
    setShellStyle(SWT.TITLE | SWT.RESIZE | SWT.APPLICATION_MODAL);
    this.data = data;
  }

  @Override
  protected Control createDialogArea(Composite parent) {
    getShell().setText("Find in trace");
    Composite container = (Composite) super.createDialogArea(parent);
    // With no layout, each control below is placed by absolute pixel bounds and does not move or
    // stretch when the dialog is resized. Any new control needs its own setBounds call.
    container.setLayout(null);

    btnTextSearch = new Button(container, SWT.CHECK);
    btnTextSearch.setBounds(10, 10, 93, 16);
    btnTextSearch.setText("Text search");

    comboSearchString = new Combo(container, SWT.NONE);
    comboSearchString.setBounds(32, 32, 426, 23);
    comboSearchString.setFocus();

    btnMatchCase = new Button(container, SWT.CHECK);
    btnMatchCase.setBounds(32, 61, 276, 16);
    btnMatchCase.setText("Match case");

    btnMatchWholeWord = new Button(container, SWT.CHECK);
    btnMatchWholeWord.setBounds(32, 83, 276, 16);
    btnMatchWholeWord.setText("Match whole word");

    btnOnlySearchInOneColumn = new Button(container, SWT.CHECK);
    btnOnlySearchInOneColumn.setBounds(32, 105, 276, 16);
    btnOnlySearchInOneColumn.setText("Only search in one column");

    // Read-only, so only a listed column can be picked. Its selection index is bound to
    // searchColumn.
    comboSelectColumn = new Combo(container, SWT.READ_ONLY);
    comboSelectColumn.setBounds(55, 126, 403, 23);

    final Label separator = new Label(container, SWT.SEPARATOR | SWT.HORIZONTAL);
    separator.setBounds(10, 155, 490, 2);

    btnAddressRange = new Button(container, SWT.CHECK);
    btnAddressRange.setBounds(10, 163, 194, 16);
    btnAddressRange.setText("Address range");

    txtAddressFrom = new Text(container, SWT.BORDER);
    txtAddressFrom.setBounds(70, 182, 104, 21);

    lblFrom = new Label(container, SWT.NONE);
    lblFrom.setBounds(32, 185, 55, 15);
    lblFrom.setText("From:");

    lblTo = new Label(container, SWT.NONE);
    lblTo.setBounds(180, 185, 36, 15);
    lblTo.setText("To:");

    txtAddressTo = new Text(container, SWT.BORDER);
    txtAddressTo.setBounds(222, 182, 104, 21);

    return container;
  }

  @Override
  protected void createButtonsForButtonBar(Composite parent) {
    // OK_ID makes JFace close the dialog with Window.OK, which FindInTraceDialog.open maps to
    // Result.Ok. Passing true makes Find the default button, so Enter triggers it.
    findButton = createButton(parent, IDialogConstants.OK_ID, "Find", true);
    createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
    // Made here rather than in createDialogArea because JFace builds the button bar after the
    // dialog area, so this is the first point at which findButton exists.
    m_bindingContext = initDataBindings();
  }

  @Override
  protected Point getInitialSize() {
    // Fixed size that fits the absolute bounds above; the widest control, the separator, ends at x
    // = 500.
    return new Point(529, 304);
  }

  protected DataBindingContext initDataBindings() {
    // Each bindValue below takes the widget observable first and the model observable second. Null
    // strategies use the defaults: the model value is copied into the widget when the binding is
    // made, and later changes flow in both directions.
    DataBindingContext bindingContext = new DataBindingContext();
    IObservableValue btnTextSearchObserveSelectionObserveWidget =
        SWTObservables.observeSelection(btnTextSearch);
    IObservableValue dataTextSearchObserveValue =
        EMFObservables.observeValue(data, DialogDataPackage.Literals.FIND_IN_TRACE_DATA__TEXT_SEARCH);
    // The Text search checkbox mirrors textSearch. The same model observable is reused below to
    // enable the search combo, both match options, the one-column checkbox and the column combo.
    bindingContext.bindValue(btnTextSearchObserveSelectionObserveWidget,
        dataTextSearchObserveValue, null, null);
    IObservableValue comboSearchStringObserveEnabledObserveWidget =
        SWTObservables.observeEnabled(comboSearchString);
    bindingContext.bindValue(comboSearchStringObserveEnabledObserveWidget,
        dataTextSearchObserveValue, null, null);
    IObservableValue btnMatchCaseObserveEnabledObserveWidget =
        SWTObservables.observeEnabled(btnMatchCase);
    bindingContext.bindValue(btnMatchCaseObserveEnabledObserveWidget, dataTextSearchObserveValue,
        null, null);
    IObservableValue btnMatchWholeWordObserveEnabledObserveWidget =
        SWTObservables.observeEnabled(btnMatchWholeWord);
    bindingContext.bindValue(btnMatchWholeWordObserveEnabledObserveWidget,
        dataTextSearchObserveValue, null, null);
    IObservableValue btnOnlySearchInOneColumnObserveEnabledObserveWidget =
        SWTObservables.observeEnabled(btnOnlySearchInOneColumn);
    bindingContext.bindValue(btnOnlySearchInOneColumnObserveEnabledObserveWidget,
        dataTextSearchObserveValue, null, null);
    IObservableValue comboSelectColumnObserveEnabledObserveWidget =
        SWTObservables.observeEnabled(comboSelectColumn);
    bindingContext.bindValue(comboSelectColumnObserveEnabledObserveWidget,
        dataTextSearchObserveValue, null, null);
    IObservableValue btnAddressRangeObserveSelectionObserveWidget =
        SWTObservables.observeSelection(btnAddressRange);
    IObservableValue dataRangeSearchObserveValue =
        EMFObservables.observeValue(data, DialogDataPackage.Literals.FIND_IN_TRACE_DATA__RANGE_SEARCH);
    // Same pattern for the address range: rangeSearch drives the checkbox and the enabled state of
    // both address fields and their labels.
    bindingContext.bindValue(btnAddressRangeObserveSelectionObserveWidget,
        dataRangeSearchObserveValue, null, null);
    IObservableValue txtAddressFromObserveEnabledObserveWidget =
        SWTObservables.observeEnabled(txtAddressFrom);
    bindingContext.bindValue(txtAddressFromObserveEnabledObserveWidget, dataRangeSearchObserveValue,
        null, null);
    IObservableValue txtAddressToObserveEnabledObserveWidget =
        SWTObservables.observeEnabled(txtAddressTo);
    bindingContext.bindValue(txtAddressToObserveEnabledObserveWidget, dataRangeSearchObserveValue,
        null, null);
    IObservableValue lblFromObserveEnabledObserveWidget =
        SWTObservables.observeEnabled(lblFrom);
    bindingContext.bindValue(lblFromObserveEnabledObserveWidget, dataRangeSearchObserveValue,
        null, null);
    IObservableValue lblToObserveEnabledObserveWidget = SWTObservables.observeEnabled(lblTo);
    bindingContext.bindValue(lblToObserveEnabledObserveWidget, dataRangeSearchObserveValue, null,
        null);
    IObservableValue findButtonObserveEnabledObserveWidget =
        SWTObservables.observeEnabled(findButton);
    IObservableValue dataFindButtonEnabledObserveValue =
        EMFObservables.observeValue(data, DialogDataPackage.Literals.FIND_IN_TRACE_DATA__FIND_BUTTON_ENABLED);
    // FindInTraceDialog.setupRules sets findButtonEnabled to textSearch OR rangeSearch whenever
    // either flag changes. Clearing both checkboxes therefore disables Find.
    bindingContext.bindValue(findButtonObserveEnabledObserveWidget,
        dataFindButtonEnabledObserveValue, null, null);
    IObservableList comboSearchStringObserveItemsObserveListWidget =
        SWTObservables.observeItems(comboSearchString);
    IObservableList dataSearchStringsObserveList =
        EMFObservables.observeList(Realm.getDefault(), data,
            DialogDataPackage.Literals.FIND_IN_TRACE_DATA__SEARCH_STRINGS);
    // The drop-down items mirror the search history that FindInTraceDialog loads from
    // searchHistory.
    bindingContext.bindList(comboSearchStringObserveItemsObserveListWidget,
        dataSearchStringsObserveList, null, null);
    IObservableValue comboSearchStringObserveSelectionObserveWidget =
        SWTObservables.observeSelection(comboSearchString);
    IObservableValue dataSearchStringObserveValue =
        EMFObservables.observeValue(data, DialogDataPackage.Literals.FIND_IN_TRACE_DATA__SEARCH_STRING);
    bindingContext.bindValue(comboSearchStringObserveSelectionObserveWidget,
        dataSearchStringObserveValue, null, null);
    IObservableValue btnMatchCaseObserveSelectionObserveWidget =
        SWTObservables.observeSelection(btnMatchCase);
    IObservableValue dataMatchCaseObserveValue =
        EMFObservables.observeValue(data, DialogDataPackage.Literals.FIND_IN_TRACE_DATA__MATCH_CASE);
    bindingContext.bindValue(btnMatchCaseObserveSelectionObserveWidget,
        dataMatchCaseObserveValue, null, null);
    IObservableValue btnMatchWholeWordObserveSelectionObserveWidget =
        SWTObservables.observeSelection(btnMatchWholeWord);
    IObservableValue dataMatchWholeWordObserveValue =
        EMFObservables.observeValue(data,
            DialogDataPackage.Literals.FIND_IN_TRACE_DATA__MATCH_WHOLE_WORD);
    bindingContext.bindValue(btnMatchWholeWordObserveSelectionObserveWidget,
        dataMatchWholeWordObserveValue, null, null);
    IObservableValue btnOnlySearchInOneColumnObserveSelectionObserveWidget =
        SWTObservables.observeSelection(btnOnlySearchInOneColumn);
    IObservableValue dataOnlySearchInOneColumnObserveValue =
        EMFObservables.observeValue(data,
            DialogDataPackage.Literals.FIND_IN_TRACE_DATA__ONLY_SEARCH_IN_ONE_COLUMN);
    bindingContext.bindValue(btnOnlySearchInOneColumnObserveSelectionObserveWidget,
        dataOnlySearchInOneColumnObserveValue, null, null);
    IObservableList comboSelectColumnObserveItemsObserveListWidget =
        SWTObservables.observeItems(comboSelectColumn);
    IObservableList dataColumnsObserveList =
        EMFObservables.observeList(Realm.getDefault(), data,
            DialogDataPackage.Literals.FIND_IN_TRACE_DATA__COLUMNS);
    bindingContext.bindList(comboSelectColumnObserveItemsObserveListWidget,
        dataColumnsObserveList, null, null);
    IObservableValue comboSelectColumnObserveSingleSelectionIndexObserveWidget =
        SWTObservables.observeSingleSelectionIndex(comboSelectColumn);
    IObservableValue dataSearchColumnObserveValue =
        EMFObservables.observeValue(data, DialogDataPackage.Literals.FIND_IN_TRACE_DATA__SEARCH_COLUMN);
    // The selection index and searchColumn move together. With columns [A, B, C] and searchColumn
    // 2, C is selected, and -1 means no selection. Unchecking the one-column box makes setupRules
    // set searchColumn to -1, which clears the selection. Checking it selects index 0 if nothing
    // was selected.
    bindingContext.bindValue(comboSelectColumnObserveSingleSelectionIndexObserveWidget,
        dataSearchColumnObserveValue, null, null);
    IObservableValue txtAddressFromObserveTextObserveWidget =
        SWTObservables.observeText(txtAddressFrom, SWT.Modify);
    IObservableValue dataRangeStartObserveValue =
        EMFObservables.observeValue(data, DialogDataPackage.Literals.FIND_IN_TRACE_DATA__RANGE_START);
    UpdateValueStrategy rangeStartToModelStrategy = new UpdateValueStrategy();
    rangeStartToModelStrategy.setConverter(new StringToLongConverter());
    UpdateValueStrategy rangeStartToWidgetStrategy = new UpdateValueStrategy();
    rangeStartToWidgetStrategy.setConverter(new LongToStringConverter());
    // StringToLongConverter turns the typed text into the model's long, and LongToStringConverter
    // formats the model value for display. The end field below is bound the same way.
    bindingContext.bindValue(txtAddressFromObserveTextObserveWidget, dataRangeStartObserveValue,
        rangeStartToModelStrategy, rangeStartToWidgetStrategy);
    IObservableValue txtAddressToObserveTextObserveWidget =
        SWTObservables.observeText(txtAddressTo, SWT.Modify);
    IObservableValue dataRangeEndObserveValue =
        EMFObservables.observeValue(data, DialogDataPackage.Literals.FIND_IN_TRACE_DATA__RANGE_END);
    UpdateValueStrategy rangeEndToModelStrategy = new UpdateValueStrategy();
    rangeEndToModelStrategy.setConverter(new StringToLongConverter());
    UpdateValueStrategy rangeEndToWidgetStrategy = new UpdateValueStrategy();
    rangeEndToWidgetStrategy.setConverter(new LongToStringConverter());
    bindingContext.bindValue(txtAddressToObserveTextObserveWidget, dataRangeEndObserveValue,
        rangeEndToModelStrategy, rangeEndToWidgetStrategy);
    IObservableValue comboSelectColumnObserveEnabledForOneColumn =
        SWTObservables.observeEnabled(comboSelectColumn);
    // A second binding on the column combo's enabled state, following onlySearchInOneColumn; the
    // earlier one follows textSearch. Each binding writes its own flag's value when that flag
    // changes, so the combo's state matches whichever flag changed last.
    bindingContext.bindValue(comboSelectColumnObserveEnabledForOneColumn,
        dataOnlySearchInOneColumnObserveValue, null, null);
    return bindingContext;
  }

  /**
   * Returns a new wrapper on each call. FindInTraceDialog reaches it only after this dialog has
   * been created.
   */
  public ITestableDialog getTestableDialog() {
    return new ITestableDialog() {

      @Override
      public void dismiss(int dialogButton) {
        // For OK_ID or CANCEL_ID, JFace's buttonPressed runs okPressed or cancelPressed. These set
        // the return code and close the dialog, as a real click would.
        buttonPressed(dialogButton);
      }

      @Override
      public void close() {
        // Qualified with the outer class so the call closes the dialog instead of recursing into
        // this wrapper's own close.
        FindInTraceDialogImpl.this.close();
      }

    };
  }
}
