/*
 * Shows check boxes that switch SWO trace events on and off, keeping each box in step with one
 * boolean feature of a TdJetSWOTraceWinSetupDlgData object. The caller passes the data object in
 * through setDialogData before the dialog is created. createDialogArea then lays out the boxes,
 * and createButtonsForButtonBar binds each box to its feature; JFace runs it after the dialog area
 * exists. The bindings copy changes both ways as they happen, so the data object already holds the
 * user's choices when the dialog closes, whichever button closed it.
 */
package com.sellazo.ide.debugger.driver.ijet.ui;

import com.sellazo.ide.debugger.driver.arm.ui.jlink.IArmDialog;
import com.sellazo.ide.debugger.driver.ijet.IjetDriverServicePackage;
import com.sellazo.ide.debugger.driver.ijet.TdJetSWOTraceWinSetupDlgData;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.jface.databinding.swt.WidgetProperties;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;

public class IjetSwoTraceWindowSettingsDialog extends Dialog implements
	IArmDialog<TdJetSWOTraceWinSetupDlgData> {
	
	/**
	 * Model behind the check boxes. It is set only through setDialogData and read by
	 * initDataBindings, so it must be set before the dialog is opened.
	 */
	TdJetSWOTraceWinSetupDlgData dlgData;

	/**
	 * Check boxes in the left column under the Generate heading; each is bound to one event flag
	 * of dlgData.
	 */
	private Button btnCpi;
	private Button btnExc;
	private Button btnSleep;
	private Button btnLsu;
	private Button btnFold;
	/**
	 * Check boxes in the third column under the Force heading; they are bound to the PC sampling,
	 * interrupt log and ITM log features.
	 */
	private Button btnPcSamples;
	private Button btnInterruptLog;
	private Button btnItmLog;
	
	/**
	 * Create the dialog.
	 * @param parentShell
	 */
	public IjetSwoTraceWindowSettingsDialog(Shell parentShell) {
		super(parentShell);
	}

	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		getShell().setText(Messages.IjetSwoTraceWindowSettingsDialog_swoTraceWindowSettings);
		getShell().setImage(ResourceManager.getPluginImage("com.sellazo.ide.debugger.driver.arm.ui", "icons/e16/swo_trace_window_settings.png"));
		Composite container = (Composite) super.createDialogArea(parent);
		// Three columns: an event check box, its description label, then an optional check box
		// under Force. The grid fills rows left to right, so every row must supply exactly three
		// controls for the columns to stay aligned.
		GridLayout gl_container = new GridLayout(3, false);
		gl_container.marginWidth = 10;
		gl_container.marginHeight = 10;
		gl_container.horizontalSpacing = 10;
		container.setLayout(gl_container);
		
		Label lblGenerate = new Label(container, SWT.NONE);
		lblGenerate.setText(Messages.IjetSwoTraceWindowSettingsDialog_Generate);
		// Empty middle heading cell, so that Force lands over the third column.
		new Label(container, SWT.NONE);
		Label lblForce = new Label(container, SWT.NONE);
		lblForce.setText(Messages.IjetSwoTraceWindowSettingsDialog_Force);
		
		btnCpi = new Button(container, SWT.CHECK);
		btnCpi.setText(Messages.IjetSwoTraceWindowSettingsDialog_CPI);
		Label lblcyclesPerInstruction = new Label(container, SWT.NONE);
		lblcyclesPerInstruction.setText(Messages.IjetSwoTraceWindowSettingsDialog_CyclesPerInstruction);
		
		// Third cell of the CPI row, under Force.
		btnPcSamples = new Button(container, SWT.CHECK);
		btnPcSamples.setText(Messages.IjetSwoTraceWindowSettingsDialog_pcSamples);
		
		btnExc = new Button(container, SWT.CHECK);
		btnExc.setText(Messages.IjetSwoTraceWindowSettingsDialog_EXC);
		Label lblexceptionOverhead = new Label(container, SWT.NONE);
		lblexceptionOverhead.setText(Messages.IjetSwoTraceWindowSettingsDialog_ExceptionOverhead);
		
		btnInterruptLog = new Button(container, SWT.CHECK);
		btnInterruptLog.setText(Messages.IjetSwoTraceWindowSettingsDialog_InterruptLog);
		
		btnSleep = new Button(container, SWT.CHECK);
		btnSleep.setText(Messages.IjetSwoTraceWindowSettingsDialog_SLEEP);
		Label lblsleepCycles = new Label(container, SWT.NONE);
		lblsleepCycles.setText(Messages.IjetSwoTraceWindowSettingsDialog_SleepCycles);
		
		btnItmLog = new Button(container, SWT.CHECK);
		btnItmLog.setText(Messages.IjetSwoTraceWindowSettingsDialog_ITMLog);
		
		btnLsu = new Button(container, SWT.CHECK);
		btnLsu.setText(Messages.IjetSwoTraceWindowSettingsDialog_LSU);
		Label lblloadStoreUnit = new Label(container, SWT.NONE);
		lblloadStoreUnit.setText(Messages.IjetSwoTraceWindowSettingsDialog_LoadStoreUnitCycles);
		// Filler for the third cell, since the LSU row has no Force option; without it the FOLD
		// check box would shift into the wrong column.
		new Label(container, SWT.NONE);
		
		btnFold = new Button(container, SWT.CHECK);
		btnFold.setText(Messages.IjetSwoTraceWindowSettingsDialog_FOLD);
		Label lblfoldedInstructions = new Label(container, SWT.NONE);
		lblfoldedInstructions.setText(Messages.IjetSwoTraceWindowSettingsDialog_FoldedInstructions);
		// Filler that closes the last row the same way.
		new Label(container, SWT.NONE);
		return container;
	}
	
	/**
	 * Create contents of the button bar.
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		// JFace builds the dialog area before the button bar, so every check box field already
		// exists when the bindings are made here.
		initDataBindings();
	}

	@Override
	protected Point getInitialSize() {
		// Fixed starting size of 367 by 231 pixels, used instead of a size computed from the
		// layout.
		return new Point(367, 231);
	}
	
	@Override
	public void setDialogData(TdJetSWOTraceWinSetupDlgData object) {
		dlgData = object;
	}
	
	@Override
	public TdJetSWOTraceWinSetupDlgData getDialogData() {
		return dlgData;
	}
	
	/**
	 * Binds each check box's selection to its feature of dlgData with the default update
	 * strategies. Each box therefore starts out showing the model's value, and every click is
	 * written into dlgData at once. Pressing Cancel does not undo those writes.
	 */
	protected DataBindingContext initDataBindings() {
		DataBindingContext bindingContext = new DataBindingContext();
				
		IObservableValue observeSelectionBtnCpiObserveWidget = WidgetProperties.selection().observe(btnCpi);
		IObservableValue dlgDataEventCPIObserveValue = EMFObservables.observeValue(dlgData, IjetDriverServicePackage.Literals.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_CPI);
		bindingContext.bindValue(observeSelectionBtnCpiObserveWidget, dlgDataEventCPIObserveValue, null, null);
		
		IObservableValue observeSelectionBtnExcObserveWidget = WidgetProperties.selection().observe(btnExc);
		IObservableValue dlgDataEventEXCObserveValue = EMFObservables.observeValue(dlgData, IjetDriverServicePackage.Literals.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_EXC);
		bindingContext.bindValue(observeSelectionBtnExcObserveWidget, dlgDataEventEXCObserveValue, null, null);
		
		IObservableValue observeSelectionBtnSleepObserveWidget = WidgetProperties.selection().observe(btnSleep);
		IObservableValue dlgDataEventSLEEPObserveValue = EMFObservables.observeValue(dlgData, IjetDriverServicePackage.Literals.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_SLEEP);
		bindingContext.bindValue(observeSelectionBtnSleepObserveWidget, dlgDataEventSLEEPObserveValue, null, null);
		
		IObservableValue observeSelectionBtnLsuObserveWidget = WidgetProperties.selection().observe(btnLsu);
		IObservableValue dlgDataEventLSUObserveValue = EMFObservables.observeValue(dlgData, IjetDriverServicePackage.Literals.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_LSU);
		bindingContext.bindValue(observeSelectionBtnLsuObserveWidget, dlgDataEventLSUObserveValue, null, null);
		
		IObservableValue observeSelectionBtnFoldObserveWidget = WidgetProperties.selection().observe(btnFold);
		IObservableValue dlgDataEventFOLDObserveValue = EMFObservables.observeValue(dlgData, IjetDriverServicePackage.Literals.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_FOLD);
		bindingContext.bindValue(observeSelectionBtnFoldObserveWidget, dlgDataEventFOLDObserveValue, null, null);
		
		IObservableValue observeSelectionBtnPcSamplesObserveWidget = WidgetProperties.selection().observe(btnPcSamples);
		IObservableValue dlgDataPcSamplingObserveValue = EMFObservables.observeValue(dlgData, IjetDriverServicePackage.Literals.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__PC_SAMPLING);
		bindingContext.bindValue(observeSelectionBtnPcSamplesObserveWidget, dlgDataPcSamplingObserveValue, null, null);
		
		IObservableValue observeSelectionBtnInterruptLogObserveWidget = WidgetProperties.selection().observe(btnInterruptLog);
		IObservableValue dlgDataInterruptLogObserveValue = EMFObservables.observeValue(dlgData, IjetDriverServicePackage.Literals.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__INTERRUPT_LOG);
		bindingContext.bindValue(observeSelectionBtnInterruptLogObserveWidget, dlgDataInterruptLogObserveValue, null, null);
		
		IObservableValue observeSelectionBtnItmLogObserveWidget = WidgetProperties.selection().observe(btnItmLog);
		IObservableValue dlgDataItmLogObserveValue = EMFObservables.observeValue(dlgData, IjetDriverServicePackage.Literals.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__ITM_LOG);
		bindingContext.bindValue(observeSelectionBtnItmLogObserveWidget, dlgDataItmLogObserveValue, null, null);
		
		return bindingContext;
	}
}
