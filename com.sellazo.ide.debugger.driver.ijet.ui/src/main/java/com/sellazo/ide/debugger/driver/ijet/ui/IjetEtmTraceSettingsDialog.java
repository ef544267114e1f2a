/*
 * Presents a JFace dialog that edits a TdJetETMTraceSetupDlgData model through Eclipse data
 * binding and also reports a trace clock frequency queried over a local socket. The caller hands
 * in the model with setDialogData before the dialog opens, since createDialogArea reads it to fill
 * the two combos. JFace then builds the widgets in createDialogArea and the button bar afterwards,
 * and createButtonsForButtonBar binds the widgets to the model and starts the first status query.
 * The model is shared: widget edits write straight into it, and model changes flow back to
 * checkboxes, text fields and enabled states. The background job reads the same model's port width
 * and mode, and passes its result to the UI thread through updateFrequency.
 */
package com.sellazo.ide.debugger.driver.ijet.ui;

import com.sellazo.ide.debugger.driver.arm.ui.converters.IntegerToHexStringConverter;
import com.sellazo.ide.debugger.driver.arm.ui.converters.StringToIntegerConverter;
import com.sellazo.ide.debugger.driver.arm.ui.jlink.IArmDialog;
import com.sellazo.ide.debugger.driver.ijet.IjetDriverServicePackage;
import com.sellazo.ide.debugger.driver.ijet.TdJetETMPortMode;
import com.sellazo.ide.debugger.driver.ijet.TdJetETMTraceSetupDlgData;
import com.sellazo.ide.debugger.driver.ijet.TdJetETMTraceSetupDlgData_Mode;
import com.sellazo.ide.debugger.driver.ijet.TdJetETMTraceSetupDlgData_Width;

import java.net.Socket;

import org.apache.log4j.Logger;
import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.UpdateValueStrategy;
import org.eclipse.core.databinding.observable.value.ComputedValue;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.databinding.observable.value.WritableValue;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.databinding.swt.SWTObservables;
import org.eclipse.jface.databinding.swt.WidgetProperties;
import org.eclipse.jface.databinding.viewers.ObservableListContentProvider;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

public class IjetEtmTraceSettingsDialog extends Dialog
    implements
      IArmDialog<TdJetETMTraceSetupDlgData> {

  /**
   * Receives debug output from the status query timing and from the model-change adapter added in
   * setDialogData.
   */
  private static final Logger logger = Logger.getLogger(IjetEtmTraceSettingsDialog.class);

  private Text txtFirst;
  private Text txtLast;
  /**
   * The edited model, owned by the caller and changed in place by every binding, so getDialogData
   * returns the same object with the user's edits.
   */
  private TdJetETMTraceSetupDlgData dlgData;
  private Button btnStopOnBufferFull;
  /**
   * Set in createButtonsForButtonBar before initCustomDataBindings adds the combo and enablement
   * bindings to it.
   */
  private DataBindingContext context;
  private Button btnCaptureDataValues;
  private Button btnCaptureDataAddresses;
  private Button btnLimitDataTracing;
  private Label lblFirst;
  private Label lblLast;
  private Combo comboPortWidth;
  private ComboViewer comboViewerPortWidth;

  private Combo comboPortMode;
  private ComboViewer comboViewerPortMode;
  private Button btnPreferEtbOver;
  private Button btnStallCpuOnFifoFull;
  private Group grpStatus;
  /**
   * Read-only display of the status query result, written only through updateFrequency.
   */
  private Text textFrequency;

  // Queries the trace clock frequency from the ETM status port outside the UI thread.
  private Job etmQueryJob = new Job(Messages.IjetEtmTraceSettingsDialog_queryETMStatus) {
    @Override
    protected IStatus run(IProgressMonitor monitor) {
      // Disables the frequency field first so the old value reads as stale while the query runs.
      try {
        long t0 = System.nanoTime();
        updateFrequency(null);
        // The request is one line, port width then numeric mode value separated by a space; for
        // example a width of 4 and a mode value of 1 send "4 1\n".
        String message = String.format("%d %d\n", dlgData.getPortWidth(), dlgData.getPortMode().getValue());
        Socket socket = new Socket("localhost", dlgData.getEtmStatusPort()); //$NON-NLS-1$
        socket.getOutputStream().write(message.getBytes());
        // Closing the output half tells the peer the request is complete while the input half
        // stays open for the reply.
        socket.shutdownOutput();

        byte[] buf = new byte[1024];
        // A single read of at most 1024 bytes is taken as the whole reply, so a longer or split
        // reply would be cut short.
        int n = socket.getInputStream().read(buf);
        String response = new String(buf, 0, n);
        socket.close();
        long elapsedNanos = System.nanoTime() - t0;
        logger.debug(String.format("Queried ETM status in %g msecs: %s", elapsedNanos / 1e6, response)); //$NON-NLS-1$

        updateFrequency(response);
        return Status.OK_STATUS;
      } catch (Exception e) {
        updateFrequency(Messages.IjetEtmTraceSettingsDialog_unavailable);
        return Status.OK_STATUS;
      }
    }
  };
  private Button btnSuppressPcCapture;

  public IjetEtmTraceSettingsDialog(Shell parentShell) {
    super(parentShell);
  }

  /**
   * Callable from the job thread: the widget update is posted to the UI thread with asyncExec. A
   * null text only disables the field and keeps its previous text, and any other text is shown and
   * re-enables it. Both the shell and the field are checked for disposal, because the query can
   * finish after the dialog has closed.
   */
  private void updateFrequency(final String text) {
    Shell shell = getShell();
    if (shell == null || shell.isDisposed()) {
      return;
    }
    shell.getDisplay().asyncExec(new Runnable() {
      public void run() {
        if (textFrequency == null || textFrequency.isDisposed()) {
          return;
        }
        if (text == null) {
          textFrequency.setEnabled(false);
        } else {
          textFrequency.setText(text);
          textFrequency.setEnabled(true);
        }
      }
    });
  }

  @Override
  protected Control createDialogArea(Composite parent) {
    // Reads dlgData below, so setDialogData must have been called before the dialog is opened.
    getShell().setText(Messages.IjetEtmTraceSettingsDialog_etmTraceSettings);
    getShell().setImage(
        ResourceManager.getPluginImage("com.sellazo.ide.debugger.driver.arm.ui", "icons/e16/etm_trace_settings.png")); //$NON-NLS-1$//$NON-NLS-2$

    Composite container = (Composite) super.createDialogArea(parent);
    // Two equal columns hold four groups in reading order: properties and capture in the first
    // row, data trace and status in the second.
    container.setLayout(new GridLayout(2, true));

    Group grpProperties = new Group(container, SWT.NONE);
    grpProperties.setLayout(new GridLayout(1, false));
    grpProperties.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
    grpProperties.setText(Messages.IjetEtmTraceSettingsDialog_properties);

    btnPreferEtbOver = new Button(grpProperties, SWT.CHECK);
    btnPreferEtbOver.setText(Messages.IjetEtmTraceSettingsDialog_preferEtbOverEtm);

    Label lblPortWidth = new Label(grpProperties, SWT.NONE);
    lblPortWidth.setText(Messages.IjetEtmTraceSettingsDialog_portWidth);

    comboViewerPortWidth = new ComboViewer(grpProperties, SWT.READ_ONLY);
    comboViewerPortWidth.setContentProvider(new ObservableListContentProvider());

    // The combo lists the model's supported widths, observed as a live list so that later changes
    // to that list show up in the combo.
    comboViewerPortWidth.setInput(EMFObservables.observeList(dlgData,
        IjetDriverServicePackage.Literals.TD_JET_ETM_TRACE_SETUP_DLG_DATA__SUPPORTED_WIDTHS));
    comboViewerPortWidth.setLabelProvider(new LabelProvider() {
      @Override
      public String getText(Object element) {
        TdJetETMTraceSetupDlgData_Width w = (TdJetETMTraceSetupDlgData_Width) element;
        return w.getName();
      }
    });

    comboPortWidth = comboViewerPortWidth.getCombo();
    comboPortWidth.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
    // With only one supported width there is nothing to choose, so the combo is shown but locked.
    if (dlgData.getSupportedWidths().size() == 1) {
      comboPortWidth.setEnabled(false);
    }

    Label lblPortMode = new Label(grpProperties, SWT.NONE);
    lblPortMode.setText(Messages.IjetEtmTraceSettingsDialog_portMode);

    comboViewerPortMode = new ComboViewer(grpProperties, SWT.READ_ONLY);
    comboViewerPortMode.setContentProvider(new ObservableListContentProvider());

    comboViewerPortMode.setInput(EMFObservables.observeList(dlgData,
        IjetDriverServicePackage.Literals.TD_JET_ETM_TRACE_SETUP_DLG_DATA__SUPPORTED_MODES));
    comboViewerPortMode.setLabelProvider(new LabelProvider() {
      @Override
      public String getText(Object element) {
        TdJetETMTraceSetupDlgData_Mode m = (TdJetETMTraceSetupDlgData_Mode) element;
        return m.getName();
      }
    });

    comboPortMode = comboViewerPortMode.getCombo();
    comboPortMode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
    // Same rule as the width combo: a single supported mode leaves the combo disabled.
    if (dlgData.getSupportedModes().size() == 1) {
      comboPortMode.setEnabled(false);
    }

    Group grpCapture = new Group(container, SWT.NONE);
    grpCapture.setLayout(new GridLayout(1, false));
    grpCapture.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
    grpCapture.setText(Messages.IjetEtmTraceSettingsDialog_capture);

    btnStopOnBufferFull = new Button(grpCapture, SWT.CHECK);
    btnStopOnBufferFull.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, true, false, 1, 1));
    btnStopOnBufferFull.setText(Messages.IjetEtmTraceSettingsDialog_stopOnBufferFull);

    btnStallCpuOnFifoFull = new Button(grpCapture, SWT.CHECK);
    btnStallCpuOnFifoFull.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, true, false, 1, 1));
    btnStallCpuOnFifoFull.setText(Messages.IjetEtmTraceSettingsDialog_stallCpuOnFifoFull);

    btnSuppressPcCapture = new Button(grpCapture, SWT.CHECK);
    btnSuppressPcCapture.setText(Messages.IjetEtmTraceSettingsDialog_suppressPCcapture);

    Group grpDataTrace = new Group(container, SWT.NONE);
    grpDataTrace.setLayout(new GridLayout(1, false));
    grpDataTrace.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, true, 1, 1));
    grpDataTrace.setText(Messages.IjetEtmTraceSettingsDialog_dataTrace);

    btnCaptureDataValues = new Button(grpDataTrace, SWT.CHECK);
    btnCaptureDataValues.setText(Messages.IjetEtmTraceSettingsDialog_captureDataValues);

    btnCaptureDataAddresses = new Button(grpDataTrace, SWT.CHECK);
    btnCaptureDataAddresses.setText(Messages.IjetEtmTraceSettingsDialog_captureDataAddresses);

    btnLimitDataTracing = new Button(grpDataTrace, SWT.CHECK);
    btnLimitDataTracing.setText(Messages.IjetEtmTraceSettingsDialog_limitDataTracingToAddressRange);

    Composite composite = new Composite(grpDataTrace, SWT.NONE);
    // Two columns put the First and Last labels in the first row and their text fields under them
    // in the second row.
    composite.setLayout(new GridLayout(2, false));
    composite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

    lblFirst = new Label(composite, SWT.NONE);
    lblFirst.setBounds(0, 0, 55, 15);
    lblFirst.setText(Messages.IjetEtmTraceSettingsDialog_First);

    lblLast = new Label(composite, SWT.NONE);
    lblLast.setText(Messages.IjetEtmTraceSettingsDialog_Last);

    txtFirst = new Text(composite, SWT.BORDER);
    // This default text is replaced when initDataBindings copies the model's first address into
    // the field through the hex converter.
    txtFirst.setText("0x00000100"); //$NON-NLS-1$
    txtFirst.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

    txtLast = new Text(composite, SWT.BORDER);
    txtLast.setText("0x00000200"); //$NON-NLS-1$
    txtLast.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

    // Two columns: the frequency label and field share the first row, and the apply button plus an
    // empty label fill the second.
    grpStatus = new Group(container, SWT.NONE);
    grpStatus.setLayout(new GridLayout(2, false));
    grpStatus.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
    grpStatus.setText(Messages.IjetEtmTraceSettingsDialog_status);

    Label lblTraceClockFrequency = new Label(grpStatus, SWT.NONE);
    lblTraceClockFrequency.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false, 1, 1));
    lblTraceClockFrequency.setText(Messages.IjetEtmTraceSettingsDialog_traceClockFrequency);

    textFrequency = new Text(grpStatus, SWT.BORDER);
    textFrequency.setEditable(false);
    textFrequency.setText("<frequency>"); //$NON-NLS-1$
    textFrequency.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

    Button btnApplySettings = new Button(grpStatus, SWT.NONE);
    btnApplySettings.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent e) {
        // Sends the model's current width and mode to the status port, so the frequency shown
        // reflects what the user has just picked.
        etmQueryJob.schedule();
      }
    });
    btnApplySettings.setText(Messages.IjetEtmTraceSettingsDialog_applySettings);
    // Empty filler that takes the second cell of the status group's last row.
    new Label(grpStatus, SWT.NONE);

    return container;
  }

  @Override
  protected void createButtonsForButtonBar(Composite parent) {
    // OK is the default button, so pressing Enter accepts the dialog.
    createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
    createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
    context = initDataBindings();
    initCustomDataBindings();
    etmQueryJob.schedule();
  }

  /**
   * Adds the bindings that generated code cannot express: combo selection indexes mapped to model
   * values, and the enablement rules for address-range tracing.
   */
  private void initCustomDataBindings() {
    IObservableValue target = SWTObservables.observeSingleSelectionIndex(comboPortMode);
    IObservableValue model = new WritableValue() {
      @Override
      public void doSetValue(Object value) {
        // The index points into the supported-modes list; the model stores the mode of that
        // entry, not the index.
        dlgData.setPortMode(dlgData.getSupportedModes().get((Integer) value).getMode());
      }

      @Override
      public Object doGetValue() {
        // Binding starts by copying the model to the combo, so this sets the initial selection; it
        // does not write back to the model.
        return portModeToIndex(dlgData.getPortMode());
      }

      @Override
      public Object getValueType() {
        return Integer.class;
      }

      // Maps a stored mode back to its position in the supported list; a mode not in the list
      // falls back to the first entry, index 0.
      private int portModeToIndex(TdJetETMPortMode mode) {
        int idx = 0;
        for (TdJetETMTraceSetupDlgData_Mode item : dlgData.getSupportedModes()) {
          if (item.getMode() == mode)
            return idx;
          idx++;
        }
        return 0;
      }
    };
    context.bindValue(target, model);

    target = SWTObservables.observeSingleSelectionIndex(comboPortWidth);
    // Same index mapping for the width combo, but the model stores a bit count instead of a mode.
    model = new WritableValue() {
      @Override
      public void doSetValue(Object value) {
        // Example: supported widths of 1, 2 and 4 bits with index 2 selected store 4 in the model.
        dlgData.setPortWidth(dlgData.getSupportedWidths().get((Integer) value).getBits());
      }

      @Override
      public Object doGetValue() {
        return numberOfBitsToIndex(dlgData.getPortWidth());
      }

      @Override
      public Object getValueType() {
        return Integer.class;
      }

      // A bit count not among the supported widths selects index 0, but the model keeps its value
      // until the user picks an entry; for example, stored 8 with supported 1, 2 and 4 shows the
      // 1-bit entry.
      private int numberOfBitsToIndex(int bits) {
        int idx = 0;
        for (TdJetETMTraceSetupDlgData_Width item : dlgData.getSupportedWidths()) {
          if (item.getBits() == bits)
            return idx;
          idx++;
        }
        return 0;
      }
    };
    context.bindValue(target, model);

    // Reading the two observables inside calculate registers them as dependencies, so the result
    // is recomputed whenever either capture flag changes in the model.
    ComputedValue enableLimitDataTracing = new ComputedValue() {
      @Override
      protected Object calculate() {
        boolean captureAddresses = (Boolean) EMFObservables.observeValue(dlgData,
            IjetDriverServicePackage.Literals.TD_JET_ETM_TRACE_SETUP_DLG_DATA__CAPTURE_DATA_ADDRESSES).getValue();
        boolean captureValues = (Boolean) EMFObservables.observeValue(dlgData,
            IjetDriverServicePackage.Literals.TD_JET_ETM_TRACE_SETUP_DLG_DATA__CAPTURE_DATA_VALUES).getValue();
        if (captureAddresses || captureValues)
          return true;
        else
          return false;
      }
    };
    // The limit-range checkbox is usable only while data values or data addresses are captured.
    context.bindValue(SWTObservables.observeEnabled(btnLimitDataTracing), enableLimitDataTracing);

    // When both capture flags become false, the range flag is cleared as well. Through the
    // bindings this unchecks the limit box and disables the First and Last fields and labels. The
    // nested setCaptureDataRange notification carries a different feature, so this adapter does
    // not trigger itself again.
    dlgData.eAdapters().add(new AdapterImpl() {
      @Override
      public void notifyChanged(Notification msg) {
        if (msg.getFeature() == IjetDriverServicePackage.Literals.TD_JET_ETM_TRACE_SETUP_DLG_DATA__CAPTURE_DATA_ADDRESSES //
            || msg.getFeature() == IjetDriverServicePackage.Literals.TD_JET_ETM_TRACE_SETUP_DLG_DATA__CAPTURE_DATA_VALUES) {
          if (!dlgData.isCaptureDataAddresses() && !dlgData.isCaptureDataValues()) {
            dlgData.setCaptureDataRange(false);
          }
        }
      }
    });
  }

  @Override
  protected Point getInitialSize() {
    // A fixed starting size in pixels; isResizable lets the user change it afterwards.
    return new Point(537, 398);
  }

  @Override
  protected boolean isResizable() {
    return true;
  }

  @Override
  public boolean close() {
    return super.close();
  }

  /**
   * Must be called before the dialog opens. The adapter it adds logs each model change as feature
   * name and new value for as long as the model lives, which can be longer than the dialog.
   */
  public void setDialogData(TdJetETMTraceSetupDlgData object) {
    this.dlgData = object;
    this.dlgData.eAdapters().add(new AdapterImpl() {
      @Override
      public void notifyChanged(Notification msg) {
        EStructuralFeature feat = (EStructuralFeature) msg.getFeature();
        logger.debug(String.format("SWO config dialog model change %s = %s", feat.getName(), msg.getNewValue())); //$NON-NLS-1$
      }
    });
  }

  public TdJetETMTraceSetupDlgData getDialogData() {
    return dlgData;
  }

  /**
   * Each checkbox selection is bound both ways to one boolean feature of the model, and null
   * strategies mean the default update policy in both directions.
   */
  protected DataBindingContext initDataBindings() {
    DataBindingContext bindingContext = new DataBindingContext();
    IObservableValue observeSelectionButtonBtnCaptureDataValuesObserveWidget = WidgetProperties.selection().observe(
        btnCaptureDataValues);
    IObservableValue dlgDataCaptureDataValuesObserveValue = EMFObservables.observeValue(dlgData,
        IjetDriverServicePackage.Literals.TD_JET_ETM_TRACE_SETUP_DLG_DATA__CAPTURE_DATA_VALUES);
    bindingContext.bindValue(observeSelectionButtonBtnCaptureDataValuesObserveWidget,
        dlgDataCaptureDataValuesObserveValue, null, null);
    IObservableValue observeSelectionButtonBtnCaptureDataAddressesObserveWidget = WidgetProperties.selection().observe(
        btnCaptureDataAddresses);
    IObservableValue dlgDataCaptureDataAddressesObserveValue = EMFObservables.observeValue(dlgData,
        IjetDriverServicePackage.Literals.TD_JET_ETM_TRACE_SETUP_DLG_DATA__CAPTURE_DATA_ADDRESSES);
    bindingContext.bindValue(observeSelectionButtonBtnCaptureDataAddressesObserveWidget,
        dlgDataCaptureDataAddressesObserveValue, null, null);
    IObservableValue observeSelectionButtonBtnLimitDataTracingObserveWidget = WidgetProperties.selection().observe(
        btnLimitDataTracing);
    IObservableValue dlgDataCaptureDataRangeObserveValue = EMFObservables.observeValue(dlgData,
        IjetDriverServicePackage.Literals.TD_JET_ETM_TRACE_SETUP_DLG_DATA__CAPTURE_DATA_RANGE);
    bindingContext.bindValue(observeSelectionButtonBtnLimitDataTracingObserveWidget,
        dlgDataCaptureDataRangeObserveValue, null, null);
    // SWT.Modify pushes every keystroke to the model rather than waiting for focus loss.
    IObservableValue observeTextTxtFirstObserveWidget = WidgetProperties.text(SWT.Modify).observe(txtFirst);
    IObservableValue dlgDataDataFirstObserveValue = EMFObservables.observeValue(dlgData,
        IjetDriverServicePackage.Literals.TD_JET_ETM_TRACE_SETUP_DLG_DATA__DATA_FIRST);
    // Text going to the model is parsed by StringToIntegerConverter, and model values coming back
    // are shown through IntegerToHexStringConverter.
    UpdateValueStrategy firstToModel = new UpdateValueStrategy();
    firstToModel.setConverter(new StringToIntegerConverter());
    UpdateValueStrategy firstToTarget = new UpdateValueStrategy();
    firstToTarget.setConverter(new IntegerToHexStringConverter());
    bindingContext.bindValue(observeTextTxtFirstObserveWidget, dlgDataDataFirstObserveValue, firstToModel, firstToTarget);
    IObservableValue observeTextTxtLastObserveWidget = WidgetProperties.text(SWT.Modify).observe(txtLast);
    IObservableValue dlgDataDataLastObserveValue = EMFObservables.observeValue(dlgData,
        IjetDriverServicePackage.Literals.TD_JET_ETM_TRACE_SETUP_DLG_DATA__DATA_LAST);
    UpdateValueStrategy lastToModel = new UpdateValueStrategy();
    lastToModel.setConverter(new StringToIntegerConverter());
    UpdateValueStrategy lastToTarget = new UpdateValueStrategy();
    lastToTarget.setConverter(new IntegerToHexStringConverter());
    bindingContext.bindValue(observeTextTxtLastObserveWidget, dlgDataDataLastObserveValue, lastToModel, lastToTarget);
    IObservableValue observeEnabledTxtFirstObserveWidget = WidgetProperties.enabled().observe(txtFirst);
    // The range flag observable is shared: it drives the limit checkbox and the enabled state of
    // both text fields and both labels, so checking the box enables all four.
    bindingContext.bindValue(observeEnabledTxtFirstObserveWidget, dlgDataCaptureDataRangeObserveValue, null, null);
    IObservableValue observeEnabledTxtLastObserveWidget = WidgetProperties.enabled().observe(txtLast);
    bindingContext.bindValue(observeEnabledTxtLastObserveWidget, dlgDataCaptureDataRangeObserveValue, null, null);
    IObservableValue observeEnabledLblFirstObserveWidget = WidgetProperties.enabled().observe(lblFirst);
    bindingContext.bindValue(observeEnabledLblFirstObserveWidget, dlgDataCaptureDataRangeObserveValue, null, null);
    IObservableValue observeEnabledLblLastObserveWidget = WidgetProperties.enabled().observe(lblLast);
    bindingContext.bindValue(observeEnabledLblLastObserveWidget, dlgDataCaptureDataRangeObserveValue, null, null);
    IObservableValue observeSelectionButtonBtnPreferEtbOverObserveWidget = WidgetProperties.selection().observe(
        btnPreferEtbOver);
    IObservableValue dlgDataPreferETBObserveValue = EMFObservables.observeValue(dlgData,
        IjetDriverServicePackage.Literals.TD_JET_ETM_TRACE_SETUP_DLG_DATA__PREFER_ETB);
    bindingContext.bindValue(observeSelectionButtonBtnPreferEtbOverObserveWidget, dlgDataPreferETBObserveValue, null,
        null);
    IObservableValue observeSelectionButtonBtnStallCpuOnObserveWidget = WidgetProperties.selection().observe(
        btnStallCpuOnFifoFull);
    IObservableValue dlgDataStallCPUObserveValue = EMFObservables.observeValue(dlgData,
        IjetDriverServicePackage.Literals.TD_JET_ETM_TRACE_SETUP_DLG_DATA__STALL_CPU);
    bindingContext.bindValue(observeSelectionButtonBtnStallCpuOnObserveWidget, dlgDataStallCPUObserveValue, null, null);
    IObservableValue observeSelectionButtonBtnStopOnBufferFullObserveWidget = WidgetProperties.selection().observe(
        btnStopOnBufferFull);
    IObservableValue dlgDataStopOnFullObserveValue = EMFObservables.observeValue(dlgData,
        IjetDriverServicePackage.Literals.TD_JET_ETM_TRACE_SETUP_DLG_DATA__STOP_ON_FULL);
    bindingContext.bindValue(observeSelectionButtonBtnStopOnBufferFullObserveWidget, dlgDataStopOnFullObserveValue,
        null, null);
    IObservableValue observeSelectionButtonBtnSuppressPcCaptureObserveWidget = WidgetProperties.selection().observe(
        btnSuppressPcCapture);
    IObservableValue dlgDataNoPCCaptureObserveValue = EMFObservables.observeValue(dlgData,
        IjetDriverServicePackage.Literals.TD_JET_ETM_TRACE_SETUP_DLG_DATA__NO_PC_CAPTURE);
    bindingContext.bindValue(observeSelectionButtonBtnSuppressPcCaptureObserveWidget,
        dlgDataNoPCCaptureObserveValue, null, null);
    return bindingContext;
  }
}
