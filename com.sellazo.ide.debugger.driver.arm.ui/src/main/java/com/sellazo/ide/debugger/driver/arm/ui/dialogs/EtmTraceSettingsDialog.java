/*
 * Builds a JFace dialog that edits a DlgDataEtmTraceSettings model passed in through
 * setDialogData. That call must come before the dialog opens, because createDialogArea reads the
 * model to decide which port widths, port modes and checkbox states to offer. Port width and port
 * mode reach the model through selection listeners. The checkboxes and text fields are linked to
 * EMF features by data bindings made in initDataBindings, which createButtonsForButtonBar runs
 * after createDialogArea has built every bound widget. The caller keeps the same model object and
 * reads the edits back through getDialogData.
 */
package com.sellazo.ide.debugger.driver.arm.ui.dialogs;

import com.sellazo.ide.debugger.driver.arm.ArmDriverServicePackage;
import com.sellazo.ide.debugger.driver.arm.DlgDataEtmTraceSettings;
import com.sellazo.ide.debugger.driver.arm.ui.converters.BooleanInversionConverter;
import com.sellazo.ide.debugger.driver.arm.ui.converters.EtmTraceBufferSizeValidator;
import com.sellazo.ide.debugger.driver.arm.ui.converters.IntegerToStringConverter;
import com.sellazo.ide.debugger.driver.arm.ui.converters.StringToIntegerConverter;
import com.sellazo.ide.debugger.driver.arm.ui.jlink.EtmTraceMode;
import com.sellazo.ide.debugger.driver.arm.ui.jlink.IArmDialog;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.databinding.Binding;
import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.UpdateValueStrategy;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.jface.databinding.fieldassist.ControlDecorationSupport;
import org.eclipse.jface.databinding.swt.SWTObservables;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

/**
 * Class to represent ETM Trace Configuration dialog.
 *
 */
public class EtmTraceSettingsDialog extends Dialog implements IArmDialog<DlgDataEtmTraceSettings>{

	/**
	 * Buffer size entry; its text is bound to the TRACE_BUFFER_SIZE feature through an integer
	 * converter and a validator, and it gets no initial text here.
	 */
	private Text textTraceBufferSize;
	/**
	 * Port speed entry, bound to TRACE_PORT_SPEED as an integer; a binding on its enabled state
	 * makes it editable only while the show-timestamp box is checked.
	 */
	private Text textTracePortSpeed;
	
	/**
	 * Its enabled state follows the ETM_HAS_FIFOFUL_LLOGIC feature through a binding, and its
	 * selection follows STALL_PROCESSOR_ON_FIFO_FULL.
	 */
	private Button btnStallProcessorOn;
	private Button btnBroadcastAllBranch;
	private Button btnCycleAccurateTracing;
	private Button btnShowTimestamp;
	private Label lblTracePortWidth;
	/**
	 * Stays null when exactly one width is supported, because a disabled text field is shown in
	 * its place.
	 */
	private Combo comboTracePortWidth;
	/**
	 * Stays null when exactly one mode is available, for the same reason as the width combo.
	 */
	private Combo comboTracePortMode;
	/**
	 * Kept so createButtonsForButtonBar can attach validation decorations to the buffer size field
	 * once the bindings exist.
	 */
	private Binding traceBufferBinding;

	/**
	 * Edited in place rather than copied: widgets, listeners and bindings all write to this one
	 * object.
	 */
	private DlgDataEtmTraceSettings dlgData;
	

	/**Create the dialog.
	 * @wbp.parser.constructor
	 * @param parentShell Shell
	 */
	public EtmTraceSettingsDialog(Shell parentShell) {
		super(parentShell);
	}


	/** Port widths the ETM supports, in bits, ascending: the entries of the port width combo.
	 * @return widths in bits
	 */
	private List<Integer> supportedPortWidths()
	{
		// Rebuilt from the model on every call, so the combo entries and both index conversions
		// share one order; for example, support for 1 and 8 bits gives [1, 8].
		List<Integer> widths = new ArrayList<Integer>();
		if (dlgData.isEtmSupports1bitPort())
			widths.add(1);
		if (dlgData.isEtmSupports2bitsPort())
			widths.add(2);
		if (dlgData.isEtmSupports4bitsPort())
			widths.add(4);
		if (dlgData.isEtmSupports8bitsPort())
			widths.add(8);
		if (dlgData.isEtmSupports16bitsPort())
			widths.add(16);
		return widths;
	}

	/** Index to port width for a combo index.
	 * @param index Combo value
	 * @return Width in bits
	 */
	int indexToPortWidth(int index)
	{
		// With 4, 8 and 16 bits supported, index 0 gives 4 bits.
		return supportedPortWidths().get(index);
	}
	/** Port width to Combo index
	 * @param width Port width
	 * @return Combo index value
	 */
	int portWidthToIndex(int width)
	{
		// A width the ETM does not list gives -1, which selects no entry.
		return supportedPortWidths().indexOf(width);
	}
	
	/** Get port width label for value in bits
	 * @param width port width in bits
	 * @return combo box label
	 */
	private String portWidthToLabel(int width)
	{
		// Any width not listed here, 4 included, gets the "4 Bits" label.
		switch (width)
		{
			case 1:
				return "1 Bit"; //$NON-NLS-1$
			case 2:
				return "2 Bits"; //$NON-NLS-1$
				case 8:
				return "8 Bits"; //$NON-NLS-1$
			case 16: 
				return "16 Bits"; //$NON-NLS-1$
			default:
				return "4 Bits"; //$NON-NLS-1$
		}
	}

	/**Create dialog area.
	 * @param Parent composite
	 * @return control
	 */
	@SuppressWarnings("boxing")
	@Override
	protected Control createDialogArea(Composite parent) {
		// Title and icon are set on the shell here, before the dialog area is built.
		getShell().setText("ETM Trace Settings"); //$NON-NLS-1$
		getShell().setImage(ResourceManager.getPluginImage("com.sellazo.ide.debugger.driver.arm.ui", "icons/e16/etm_trace_settings.png")); //$NON-NLS-1$ //$NON-NLS-2$
		
		// The two-column grid puts each caption in the left column and its control in the right
		// one.
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new GridLayout(2, false));
		
		{
			lblTracePortWidth = new Label(container, SWT.NONE);
			lblTracePortWidth.setText("Trace port width"); //$NON-NLS-1$
		}
		{
			
			List<String> widths = new ArrayList<String>();

			// Only the widths the ETM reports as supported are offered, in ascending order.
			for (int width : supportedPortWidths())
				widths.add(portWidthToLabel(width));
						
			// With a single width there is nothing to choose, so a disabled text field shows the
			// label of the model's current width, and the model is not written.
			if (widths.size() == 1)
			{
				Text txtPortWidth = new Text(container, SWT.BORDER);
				txtPortWidth.setEnabled(false);
				txtPortWidth.setText(portWidthToLabel(dlgData.getTracePortWidth()));
				txtPortWidth.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));				
				
			}
			else
			{	
			
				comboTracePortWidth = new Combo(container, SWT.READ_ONLY);
				comboTracePortWidth.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				comboTracePortWidth.setItems(widths.toArray(new String[widths.size()])); 
				// Selects the entry that matches the model's width; with [4, 8, 16] and a stored
				// width of 8 this is index 1.
				comboTracePortWidth.select(portWidthToIndex(dlgData.getTracePortWidth()));
				comboTracePortWidth.addSelectionListener(new SelectionListener() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						// Writes the chosen width straight into the model: picking index 2 of [4,
						// 8, 16] stores 16.
						dlgData.setTracePortWidth(indexToPortWidth(comboTracePortWidth.getSelectionIndex()));	
					}
					@Override
					public void widgetDefaultSelected(SelectionEvent e) {
		
					}
				});
			}
			
		}
		{	
			// Modes are collected in a fixed order: full clocking, half clocking, multiplexed,
			// then demultiplexed at full and at half clocking, each of the last two needing its
			// matching clocking support. For example, full and half clocking plus multiplexed
			// format give NormalFull, NormalHalf, Multiplex.
			List<EtmTraceMode> modes = new ArrayList<EtmTraceMode>(); 
			
			if (dlgData.isEtmSupportsFullClocking())
				modes.add(EtmTraceMode.NormalFull);
			
			if (dlgData.isEtmSupportsHalfClocking())
				modes.add(EtmTraceMode.NormalHalf);
			
			if (dlgData.isEtmSupportsMultiplexedTraceFormat())
				modes.add(EtmTraceMode.Multiplex);
			
			if (dlgData.isEtmSupportsDemultiplexedTraceFormat())
			{
				if (dlgData.isEtmSupportsFullClocking())
					modes.add(EtmTraceMode.Demultiplex);
				
				if (dlgData.isEtmSupportsHalfClocking())
					modes.add(EtmTraceMode.DemultiplexHalf);
			}		
		
			Label lblTracePortMode = new Label(container, SWT.NONE);
			lblTracePortMode.setText("Trace port mode"); //$NON-NLS-1$
			// With one mode the dialog shows its text in a disabled field and leaves the model's
			// mode as it is.
			if (modes.size() == 1)
			{
				Text txtPortMode = new Text(container, SWT.BORDER );
				txtPortMode.setEnabled(false);
				txtPortMode.setText(modes.get(0).getText());
				txtPortMode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			}
			else
			{
				ComboViewer viewer = new ComboViewer(container, SWT.READ_ONLY);
				comboTracePortMode = viewer.getCombo();
				comboTracePortMode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
				viewer.setContentProvider(new IStructuredContentProvider()
				{
					@Override
					public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
					}
				
					@Override
					public void dispose() {
					}
				
					@Override
					public Object[] getElements(Object inputElement) {
						// Returns the list built above whatever input the viewer holds, so the
						// combo entries keep the order in which the modes were collected.
						return modes.toArray();
					}
				});
				viewer.setLabelProvider(new LabelProvider()
				{
					@Override
					public String getText(Object element) {
						EtmTraceMode mode = (EtmTraceMode) element;
						return mode.getText();
					}
				});
				viewer.setInput(modes);
				// The model stores the mode as an EtmTraceMode ordinal, so it indexes values()
				// directly; the listener below writes mode.ordinal() back, keeping both directions
				// in step.
				EtmTraceMode selection = EtmTraceMode.values()[dlgData.getTracePortMode()];
				viewer.setSelection(new StructuredSelection(selection));
				viewer.addSelectionChangedListener(new ISelectionChangedListener()
				{
					public void selectionChanged(SelectionChangedEvent event) {
						// The first element of the combo's selection is taken as the chosen mode.
						EtmTraceMode mode = (EtmTraceMode) ((IStructuredSelection)event.getSelection()).getFirstElement();
						dlgData.setTracePortMode(mode.ordinal()); 
					}
				});
			}
				
		}
		{
			Label lblTraceBufferSize = new Label(container, SWT.NONE);
			lblTraceBufferSize.setText("Trace buffer size"); //$NON-NLS-1$
		}
		{
			textTraceBufferSize = new Text(container, SWT.BORDER);
			textTraceBufferSize.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		}
		// These empty labels fill the left grid column, so each checkbox lands in the right column
		// under the other controls.
		new Label(container, SWT.NONE);
		{
			btnStallProcessorOn = new Button(container, SWT.CHECK);
			btnStallProcessorOn.setText("Stall processor on FIFO full"); //$NON-NLS-1$
		}
		new Label(container, SWT.NONE);
		{
			btnBroadcastAllBranch = new Button(container, SWT.CHECK);
			btnBroadcastAllBranch.setText("Broadcast all branch addresses"); //$NON-NLS-1$
		}
		new Label(container, SWT.NONE);
		// On Cortex-M, branch broadcast is forced on: the box is checked and disabled, and the
		// model feature is set to true through eSet. Because this happens before the bindings are
		// made, the binding later copies true into the box rather than an older false.
		if (dlgData.isIsCortexM())
		{
			btnBroadcastAllBranch.setEnabled(false);
			btnBroadcastAllBranch.setSelection(true);
			dlgData.eSet(ArmDriverServicePackage.Literals.DLG_DATA_ETM_TRACE_SETTINGS__BRANCH_BROADCAST, Boolean.TRUE);
		}
		{
			btnCycleAccurateTracing = new Button(container, SWT.CHECK);
			btnCycleAccurateTracing.setText("Cycle accurate tracing"); //$NON-NLS-1$
		}
		new Label(container, SWT.NONE);
		
		{
			btnShowTimestamp = new Button(container, SWT.CHECK);
			btnShowTimestamp.setText("Show timestamp"); //$NON-NLS-1$
			btnShowTimestamp.addSelectionListener(new SelectionListener() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// Turning timestamps on forces cycle-accurate tracing: the box is disabled and
					// the model is set to true, which the selection binding then shows as checked.
					// Turning them off only re-enables the box, and the cycle-accurate value stays
					// as it was.
					if (btnShowTimestamp.getSelection() == true)
					{
						btnCycleAccurateTracing.setEnabled(false);
						dlgData.setCycleAccurateTrace(true);
					}
					else
					{
						btnCycleAccurateTracing.setEnabled(true);
					}
				}

				@Override
				public void widgetDefaultSelected(SelectionEvent e) {
	
				}
			});
		}
		{
			Label lblTracePortSpeed = new Label(container, SWT.NONE);
			lblTracePortSpeed.setText("Trace port (CPU core) speed"); //$NON-NLS-1$
		}
		{
			textTracePortSpeed = new Text(container, SWT.BORDER);
			textTracePortSpeed.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		}
		return container;
	}

	/**Create buttons.
	 * @param parent component
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// OK is the default button, so pressing Enter in the dialog triggers it.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
		
		// The bindings are made here because JFace calls this method after createDialogArea has
		// built the widgets. They must come before ControlDecorationSupport.create, which needs
		// traceBufferBinding to be set.
		initDataBindings();
		// Shows the buffer size validator's status as a decoration at the top-left corner of that
		// text field.
		ControlDecorationSupport.create(traceBufferBinding, SWT.TOP | SWT.LEFT );
	}

	/**Update dialog data.
	 * @param data dialog data
	 */
	@Override
	public void setDialogData(DlgDataEtmTraceSettings data)
	{
		// Stored as given; createDialogArea dereferences it, so it must be set before the dialog
		// opens.
		dlgData = data;
	}

	/** Get dialog data.
	 * @return dialog data
	 */
	@Override
	public DlgDataEtmTraceSettings getDialogData()
	{
		return dlgData;
	}
	
	/**
	 * Dialog size.
	 * @return size
	 */
	@Override
	protected Point getInitialSize() {
		// Fixed starting size of the shell, in pixels.
		return new Point(351, 276);
	}
	/**
	 * Links widget properties to EMF features of dlgData. Bindings with null strategies use the
	 * default two-way update, and each binding first copies the model value into the widget when
	 * it is created.
	 */
	protected DataBindingContext initDataBindings() {
		DataBindingContext bindingContext = new DataBindingContext();
		IObservableValue btnStallProcessorOnObserveSelectionObserveWidget = SWTObservables.observeSelection(btnStallProcessorOn);
		IObservableValue dlgDataStallProcessorOnFifoFullObserveValue = EMFObservables.observeValue(dlgData, ArmDriverServicePackage.Literals.DLG_DATA_ETM_TRACE_SETTINGS__STALL_PROCESSOR_ON_FIFO_FULL);
		bindingContext.bindValue(btnStallProcessorOnObserveSelectionObserveWidget, dlgDataStallProcessorOnFifoFullObserveValue, null, null);
		IObservableValue btnBroadcastAllBranchObserveSelectionObserveWidget = SWTObservables.observeSelection(btnBroadcastAllBranch);
		IObservableValue dlgDataBranchBroadcastObserveValue = EMFObservables.observeValue(dlgData, ArmDriverServicePackage.Literals.DLG_DATA_ETM_TRACE_SETTINGS__BRANCH_BROADCAST);
		bindingContext.bindValue(btnBroadcastAllBranchObserveSelectionObserveWidget, dlgDataBranchBroadcastObserveValue, null, null);
		IObservableValue btnCycleAccurateTracingObserveSelectionObserveWidget = SWTObservables.observeSelection(btnCycleAccurateTracing);
		IObservableValue dlgDataCycleAccurateTraceObserveValue = EMFObservables.observeValue(dlgData, ArmDriverServicePackage.Literals.DLG_DATA_ETM_TRACE_SETTINGS__CYCLE_ACCURATE_TRACE);
		bindingContext.bindValue(btnCycleAccurateTracingObserveSelectionObserveWidget, dlgDataCycleAccurateTraceObserveValue, null, null);
		IObservableValue btnShowTimestampObserveSelectionObserveWidget = SWTObservables.observeSelection(btnShowTimestamp);
		IObservableValue dlgDataShowTimestampObserveValue = EMFObservables.observeValue(dlgData, ArmDriverServicePackage.Literals.DLG_DATA_ETM_TRACE_SETTINGS__SHOW_TIMESTAMP);
		bindingContext.bindValue(btnShowTimestampObserveSelectionObserveWidget, dlgDataShowTimestampObserveValue, null, null);
		// The text is observed with a 250 ms delay, so the model changes once typing pauses rather
		// than on every keystroke.
		IObservableValue textTraceBufferSizeObserveTextObserveWidget = SWTObservables.observeDelayedValue(250, SWTObservables.observeText(textTraceBufferSize, SWT.Modify));
		IObservableValue dlgDataTraceBufferSizeObserveValue = EMFObservables.observeValue(dlgData, ArmDriverServicePackage.Literals.DLG_DATA_ETM_TRACE_SETTINGS__TRACE_BUFFER_SIZE);
		UpdateValueStrategy traceBufferSizeModelStrategy = new UpdateValueStrategy();
		traceBufferSizeModelStrategy.setConverter(new StringToIntegerConverter());
		// After the string becomes an integer, EtmTraceBufferSizeValidator checks it before it is
		// set; a rejected value leaves the model unchanged, and its status feeds the decoration.
		traceBufferSizeModelStrategy.setBeforeSetValidator(new EtmTraceBufferSizeValidator(dlgData));
		UpdateValueStrategy traceBufferSizeTextStrategy = new UpdateValueStrategy();
		// From model to widget, the stored integer is turned back into text.
		traceBufferSizeTextStrategy.setConverter(new IntegerToStringConverter());
		traceBufferBinding = bindingContext.bindValue(textTraceBufferSizeObserveTextObserveWidget, dlgDataTraceBufferSizeObserveValue, traceBufferSizeModelStrategy, traceBufferSizeTextStrategy);
		IObservableValue textTracePortSpeedObserveTextObserveWidget = SWTObservables.observeDelayedValue(250, SWTObservables.observeText(textTracePortSpeed, SWT.Modify));
		IObservableValue dlgDataTracePortSpeedObserveValue = EMFObservables.observeValue(dlgData, ArmDriverServicePackage.Literals.DLG_DATA_ETM_TRACE_SETTINGS__TRACE_PORT_SPEED);
		UpdateValueStrategy tracePortSpeedModelStrategy = new UpdateValueStrategy();
		// Port speed uses the same delayed text observation and converters as the buffer size, but
		// has no validator.
		tracePortSpeedModelStrategy.setConverter(new StringToIntegerConverter());
		UpdateValueStrategy tracePortSpeedTextStrategy = new UpdateValueStrategy();
		tracePortSpeedTextStrategy.setConverter(new IntegerToStringConverter());
		bindingContext.bindValue(textTracePortSpeedObserveTextObserveWidget, dlgDataTracePortSpeedObserveValue, tracePortSpeedModelStrategy, tracePortSpeedTextStrategy);
		IObservableValue btnStallProcessorOnObserveEnabledObserveWidget = SWTObservables.observeEnabled(btnStallProcessorOn);
		IObservableValue dlgDataEtmHasFIFOFULLlogicObserveValue = EMFObservables.observeValue(dlgData, ArmDriverServicePackage.Literals.DLG_DATA_ETM_TRACE_SETTINGS__ETM_HAS_FIFOFUL_LLOGIC);
		// The stall checkbox is enabled only when the ETM reports FIFO-full logic.
		bindingContext.bindValue(btnStallProcessorOnObserveEnabledObserveWidget, dlgDataEtmHasFIFOFULLlogicObserveValue, null, null);
		IObservableValue btnCycleAccurateTracingObserveEnabledObserveWidget = SWTObservables.observeEnabled(btnCycleAccurateTracing);
		IObservableValue dlgDataIsCortexMObserveValue = EMFObservables.observeValue(dlgData, ArmDriverServicePackage.Literals.DLG_DATA_ETM_TRACE_SETTINGS__IS_CORTEX_M);
		UpdateValueStrategy cycleAccurateEnabledModelStrategy = new UpdateValueStrategy();
		// The converters in both directions invert the value, so the box's enabled flag stays the
		// opposite of IS_CORTEX_M; for example, a Cortex-M core disables cycle-accurate tracing.
		cycleAccurateEnabledModelStrategy.setConverter(new BooleanInversionConverter());
		UpdateValueStrategy cycleAccurateEnabledTargetStrategy = new UpdateValueStrategy();
		cycleAccurateEnabledTargetStrategy.setConverter(new BooleanInversionConverter());
		bindingContext.bindValue(btnCycleAccurateTracingObserveEnabledObserveWidget, dlgDataIsCortexMObserveValue, cycleAccurateEnabledModelStrategy, cycleAccurateEnabledTargetStrategy);
		IObservableValue btnBroadcastAllBranchObserveEnabledObserveWidget = SWTObservables.observeEnabled(btnBroadcastAllBranch);
		UpdateValueStrategy broadcastEnabledModelStrategy = new UpdateValueStrategy();
		broadcastEnabledModelStrategy.setConverter(new BooleanInversionConverter());
		UpdateValueStrategy broadcastEnabledTargetStrategy = new UpdateValueStrategy();
		broadcastEnabledTargetStrategy.setConverter(new BooleanInversionConverter());
		// Broadcast follows the same inverted IS_CORTEX_M pattern and shares the same observable;
		// on Cortex-M this keeps the box disabled, matching the setEnabled(false) in
		// createDialogArea.
		bindingContext.bindValue(btnBroadcastAllBranchObserveEnabledObserveWidget, dlgDataIsCortexMObserveValue, broadcastEnabledModelStrategy, broadcastEnabledTargetStrategy);
		IObservableValue btnShowTimestampObserveEnabledObserveWidget = SWTObservables.observeEnabled(btnShowTimestamp);
		UpdateValueStrategy showTimestampEnabledModelStrategy = new UpdateValueStrategy();
		showTimestampEnabledModelStrategy.setConverter(new BooleanInversionConverter());
		UpdateValueStrategy showTimestampEnabledTargetStrategy = new UpdateValueStrategy();
		showTimestampEnabledTargetStrategy.setConverter(new BooleanInversionConverter());
		// Show timestamp is likewise enabled only on cores that are not Cortex-M.
		bindingContext.bindValue(btnShowTimestampObserveEnabledObserveWidget, dlgDataIsCortexMObserveValue, showTimestampEnabledModelStrategy, showTimestampEnabledTargetStrategy);
		IObservableValue textTracePortSpeedObserveEnabledObserveWidget = SWTObservables.observeEnabled(textTracePortSpeed);
		// Reuses the SHOW_TIMESTAMP observable from the checkbox binding, so the port speed field
		// is enabled exactly while timestamps are selected in the model.
		bindingContext.bindValue(textTracePortSpeedObserveEnabledObserveWidget, dlgDataShowTimestampObserveValue, null, null);
		// createButtonsForButtonBar does not keep the returned context.
		return bindingContext;
	}
}
