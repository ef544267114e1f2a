/*
 * Builds a JFace dialog that edits an EMF DlgDataSwoConfig object: PC sampling rate, data log
 * mode, clock settings, timestamp prescaler, and the ITM stimulus port masks with their log file.
 * setDialogData must supply the model before the dialog opens, because createDialogArea reads it
 * while building the widgets. createButtonsForButtonBar then wires those widgets to the model
 * through one DataBindingContext. Adapters added to the model keep related fields in step:
 * clearing the override restores clock defaults, enabling auto-detect resets the wanted SWO clock,
 * and a new sample-rate index copies that entry's CYCTAP and POSTCNT into the model. Bindings
 * write to the model while the user edits, and getDialogData returns that same object.
 */
package com.sellazo.ide.debugger.driver.arm.ui.dialogs;

import com.sellazo.ide.debugger.driver.arm.ArmDriverServicePackage;
import com.sellazo.ide.debugger.driver.arm.DlgDataSwoConfig;
import com.sellazo.ide.debugger.driver.arm.FeatureClientStatus;
import com.sellazo.ide.debugger.driver.arm.observable.DataLogMode;
import com.sellazo.ide.debugger.driver.arm.observable.SwoConfigObservables;
import com.sellazo.ide.debugger.driver.arm.ui.Messages;
import com.sellazo.ide.debugger.driver.arm.ui.converters.DoubleToStringConverter;
import com.sellazo.ide.debugger.driver.arm.ui.converters.IntegerToStringConverter;
import com.sellazo.ide.debugger.driver.arm.ui.converters.StringToDoubleConverter;
import com.sellazo.ide.debugger.driver.arm.ui.converters.StringToIntegerConverter;
import com.sellazo.ide.debugger.driver.arm.ui.jlink.IArmDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.UpdateValueStrategy;
import org.eclipse.core.databinding.observable.list.ComputedList;
import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.databinding.swt.SWTObservables;
import org.eclipse.jface.databinding.viewers.ObservableListContentProvider;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

/**
 * Implements IArmDialog so callers can pass the model in with setDialogData and read it back with
 * getDialogData once the dialog is closed.
 */
public class SwoConfigDialog extends Dialog implements IArmDialog<DlgDataSwoConfig> {

	private static final Logger logger = Logger.getLogger(SwoConfigDialog.class);
	
	// model
	private DlgDataSwoConfig dlgData;

	// widgets
	private Text textCpuClock;
	private Text textSwoClockWanted;
	private Text textSwoClockActual;
	private Button btnOverrideDefaultClockSettings;
	/**
	 * The three mask widgets are bound bit by bit to the ITM port fields through
	 * SwoConfigObservables.bindMask in setupDataBindings.
	 */
	private ITMStimulusPortMask itmLogFileMask;
	private ITMStimulusPortMask itmTermIOMask;
	private ITMStimulusPortMask itmEnabledPortsMask;
	/**
	 * Read-only combo listing the PC sample rates; its selection index is bound to the model's
	 * sampling-rate index.
	 */
	private Combo sampleRateCombo;
	private Group grpSwoClock;
	private Button btnAutoDetect;
	private Text textItmLogFile;
	private Button btnItmLogFile;
	private Combo comboTimestampsResolution;

	/**
	 * Kept so the sampling-rate adapter can map a selected index back to its SampleRateData entry.
	 */
	private IObservableList sampleRateObservableList;

	/**
	 * Create the dialog.
	 * @param parentShell
	 */
	public SwoConfigDialog(Shell parentShell) {
		// The model is not passed here; setDialogData must be called before open().
		super(parentShell);
	}

	/**
	 * Stores the model and registers a logging adapter; must run before createDialogArea, which
	 * dereferences dlgData.
	 */
	@Override
	public void setDialogData(DlgDataSwoConfig data) {
		this.dlgData = data;
		
		logger.debug("Initial dialog values:");
		// Logs every structural feature with its current value, so the debug log shows the state
		// before any edit.
		for (EStructuralFeature feat : dlgData.eClass().getEAllStructuralFeatures()) {
			logger.debug(String.format("%s = %s",feat.getName(),dlgData.eGet(feat)));				
		}

		// log changes to the data model
		dlgData.eAdapters().add(new AdapterImpl() {
			
			// Fires for every notification on the model, including touch notifications, and logs
			// the changed feature with its new value.
			public void notifyChanged(Notification msg) {

				// Assumes every notification on this model carries a structural feature; the cast
				// fails for any other notification.
				EStructuralFeature feature = (EStructuralFeature) msg.getFeature();
				logger.debug(String.format("SWO config dialog model change %s = %s",feature.getName(),msg.getNewValue()));

			};
		});

	}
	
	@Override
	public boolean close() {
		boolean result = super.close();
		// A true result from Dialog.close means the shell is closed, so the current model values
		// are logged as the final state.
		if (result) {
			logger.debug("Dialog values when user pressed ok:");
			for (EStructuralFeature feat : dlgData.eClass().getEAllStructuralFeatures()) {
				logger.debug(String.format("%s = %s",feat.getName(),dlgData.eGet(feat)));				
			}
		} else {
			logger.debug("Dialog cancelled.");
		}

		return super.close();
	}
	
	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@SuppressWarnings("rawtypes")
	@Override
	protected Control createDialogArea(Composite parent) {
		// Sets the title and the icon on the shell before any content is created.
		getShell().setText(Messages.SwoConfigDialog_SwoConfigurationDialogTitle);
		getShell().setImage(ResourceManager.getPluginImage("com.sellazo.ide.debugger.driver.arm.ui", "icons/e16/swo_configuration.png")); //$NON-NLS-1$ //$NON-NLS-2$
		
		// Uses the composite that Dialog supplies, so the standard dialog margins still apply.
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new GridLayout(1, true));
		
		// The top row has three equal-width columns: PC sampling, data log events, and interrupt
		// log.
		Composite containerTop = new Composite(container, SWT.NONE);
		containerTop.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		containerTop.setLayout(new GridLayout(3, true));
		
		// The bottom row is two columns wide: the clock setup group on the left and a composite
		// holding timestamps and ITM ports on the right.
		Composite containerBottom = new Composite(container, SWT.NONE);
		containerBottom.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		containerBottom.setLayout(new GridLayout(2, false));
		
		// PC Samples group

		Group grpPcSampling = new Group(containerTop, SWT.NONE);
		grpPcSampling.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		grpPcSampling.setText(Messages.SwoConfigDialog_PCSampleGroupLabel);
		grpPcSampling.setLayout(new GridLayout(1, false));

		Label lblPcSamplingInUseBy = new Label(grpPcSampling, SWT.NONE);
		lblPcSamplingInUseBy.setText(Messages.SwoConfigDialog_PCSamplingInUseBy);
		lblPcSamplingInUseBy.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
		// Adds a read-only table that shows which clients use PC sampling, backed by the model's
		// list for this feature.
		createFeatureClientList(grpPcSampling, ArmDriverServicePackage.Literals.DLG_DATA_SWO_CONFIG__FEATURE_CLIENT_STATUS_PC_SAMPLING);

		Composite sampleRateComposite = new Composite(grpPcSampling, SWT.NONE);
		sampleRateComposite.setLayout(new GridLayout(2, false));
		sampleRateComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		Label lblPcSampleRate = new Label(sampleRateComposite, SWT.NONE);
		lblPcSampleRate.setText(Messages.SwoConfigDialog_PCSampleRate);
		
		sampleRateCombo = new Combo(sampleRateComposite, SWT.READ_ONLY);
		sampleRateCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		ComboViewer viewer = new ComboViewer(sampleRateCombo);
		ObservableListContentProvider contentProvider = new ObservableListContentProvider();
		viewer.setContentProvider(contentProvider);
		// The assignment also stores the list in the field, so later index lookups match exactly
		// the entries shown in the combo.
		viewer.setInput(sampleRateObservableList = SwoConfigObservables.observePCSampleRates(dlgData));
		viewer.setLabelProvider(new LabelProvider() {

			public String getText(Object element) {
				SwoConfigObservables.SampleRateData srd = (SwoConfigObservables.SampleRateData) element;
				// Each entry is shown only by its samples-per-second count, formatted as an
				// integer.
				return String.format("%d",srd.samplesPerSec);
			}
			
		});
		// If the combo's contents are replaced and the selection becomes empty, this listener
		// selects the last known index again.
		viewer.addSelectionChangedListener(new ISelectionChangedListener() {
			
			// Starts at 0, so the first entry is selected if no selection has been seen yet.
			int savedIndex = 0;
			
			@Override
			public void selectionChanged(SelectionChangedEvent event) {

				// An empty selection re-selects savedIndex; a non-empty one records the combo's
				// current index.
				if (event.getSelection().isEmpty()) {
					logger.debug("Restoring saved index: " + savedIndex);					
					sampleRateCombo.select(savedIndex);
				} else {
					savedIndex = sampleRateCombo.getSelectionIndex();
					logger.debug("Saving selection: " + savedIndex);
				}
				
			}
		});
		
		// Data log events group

		Group grpDataLogEvents = new Group(containerTop, SWT.NONE);
		grpDataLogEvents.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1));
		grpDataLogEvents.setText(Messages.SwoConfigDialog_DataLogEvents);
		grpDataLogEvents.setLayout(new GridLayout(1, false));
		
		Label inUseLabel = new Label(grpDataLogEvents, SWT.NONE);
		inUseLabel.setText(Messages.SwoConfigDialog_DataLogEventsInUseBy);
		
		createFeatureClientList(grpDataLogEvents, ArmDriverServicePackage.Literals.DLG_DATA_SWO_CONFIG__FEATURE_CLIENT_STATUS_DATA_LOG);
		
		// Read once to set the initial radio state; later model changes reach the buttons through
		// the adapter below.
		final int dataLogMode = dlgData.getDataLogMode();
		Composite dataLogModeComposite = new Composite(grpDataLogEvents, SWT.NONE);
		dataLogModeComposite.setLayout(new GridLayout(2,false));

		// Maps each mode to its radio button so the adapter can update all of them when the model
		// changes.
		final EnumMap<DataLogMode, Button> dataLogButtons  = new EnumMap<DataLogMode, Button>(DataLogMode.class);
		
		for (final DataLogMode mode : DataLogMode.values()) {
			Button b = new Button(dataLogModeComposite, SWT.RADIO);
			dataLogButtons.put(mode,b);
			// Exactly one radio starts selected, the one whose mode value equals the model's data
			// log mode. If no mode matches, none is selected.
			b.setSelection(dataLogMode == mode.getValue());

			Label label = new Label(dataLogModeComposite, SWT.NONE);
			label.setText(mode.getLabel());
			
			// Selecting a radio writes that mode's int value to the model. No data binding is used
			// for this group.
			dataLogButtons.get(mode).addSelectionListener(new SelectionListener() {
				
				@Override
				public void widgetSelected(SelectionEvent e) {
					dlgData.setDataLogMode(mode.getValue());
				}
				
				@Override
				public void widgetDefaultSelected(SelectionEvent e) {					
				}
			});			
			
		}
		
		// Mirrors model changes to the data log mode back onto the radios. This handles changes
		// that do not come from the buttons themselves.
		dlgData.eAdapters().add(new AdapterImpl() {
			
			public void notifyChanged(Notification msg) {
				
				// Touch notifications, where the value is not changed, are ignored.
				if (!msg.isTouch()) {
					if (msg.getFeature() == ArmDriverServicePackage.Literals.DLG_DATA_SWO_CONFIG__DATA_LOG_MODE) {
						int value = msg.getNewIntValue();
						for (Map.Entry<DataLogMode, Button> entry : dataLogButtons.entrySet()) {
							entry.getValue().setSelection(entry.getKey().getValue() == value);
						}
					}
				}
				
			}
			
		});
		
		Group grpInterruptLog = new Group(containerTop, SWT.NONE);
		grpInterruptLog.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		grpInterruptLog.setText(Messages.SwoConfigDialog_InterruptLog);
		grpInterruptLog.setLayout(new GridLayout(1, false));
		
		Label lblInterruptLogInUseBy = new Label(grpInterruptLog, SWT.NONE);
		lblInterruptLogInUseBy.setText(Messages.SwoConfigDialog_InterruptLogInUseBy);
		
		createFeatureClientList(grpInterruptLog, ArmDriverServicePackage.Literals.DLG_DATA_SWO_CONFIG__FEATURE_CLIENT_STATUS_INTERRUPT_LOG);
		
		// The error overlay image serves as the decoration icon. Its width is also used as an
		// indent, so the decoration has room to the left of each decorated control.
		Image errorOvr = ResourceManager.getPluginImage("org.eclipse.ui", "/icons/full/ovr16/error_ovr.png");		

		// Clock setup group
		
		Group grpClockSetup = new Group(containerBottom, SWT.NONE);
		grpClockSetup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 2));
		grpClockSetup.setText(Messages.SwoConfigDialog_ClockSetup);
		grpClockSetup.setLayout(new GridLayout(3, false));
				
		// Bound to the override flag in setupDataBindings. Clearing it enables and disables the
		// clock fields and restores their defaults.
		btnOverrideDefaultClockSettings = new Button(grpClockSetup, SWT.CHECK);
		btnOverrideDefaultClockSettings.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnOverrideDefaultClockSettings.setText(Messages.SwoConfigDialog_OverrideProjectDefault);
		
		// Empty filler label that completes the three-column row of the clock setup grid.
		new Label(grpClockSetup, SWT.NONE);
		
		Label lblCpuClock = new Label(grpClockSetup, SWT.NONE);
		lblCpuClock.setText(Messages.SwoConfigDialog_CpuClock);
		
		textCpuClock = new Text(grpClockSetup, SWT.BORDER);
		GridData gd_textCpuClock = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		// Indents by the decoration width so the error icon, drawn at the left and top, does not
		// overlap the neighbouring label.
		gd_textCpuClock.horizontalIndent = errorOvr.getBounds().width;
		textCpuClock.setLayoutData(gd_textCpuClock);

		final ControlDecoration cpuClockDecoration = new ControlDecoration(textCpuClock, SWT.LEFT | SWT.TOP);
		cpuClockDecoration.setImage(errorOvr);
		cpuClockDecoration.setDescriptionText(Messages.SwoConfigDialog_CpuClockRangeWarning);
		
		// Validates on every keystroke. The model value is updated separately, through the delayed
		// binding in setupDataBindings.
		textCpuClock.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {

				try {
					double d = Double.parseDouble(textCpuClock.getText());
					// Values from 0.001 to 10000.0 inclusive hide the error: "72" passes, while
					// "0" or "20000" show the decoration. Text that does not parse, including an
					// empty field, also shows it.
					if (d < 0.001 || d > 10000.0) {
						cpuClockDecoration.show();						
					} else {
						cpuClockDecoration.hide();
					}
				} catch (NumberFormatException e1) {
					cpuClockDecoration.show();
				}
				
			}
		});
		
		Label lblCpuClockMHz = new Label(grpClockSetup, SWT.NONE);
		lblCpuClockMHz.setText(Messages.SwoConfigDialog_MHz);
		
		// A nested group spanning all three columns of the clock setup grid, holding the wanted
		// and actual SWO clock rows.
		grpSwoClock = new Group(grpClockSetup, SWT.NONE);
		grpSwoClock.setLayout(new GridLayout(3, false));
		grpSwoClock.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, true, 3, 1));
		grpSwoClock.setText(Messages.SwoConfigDialog_SwoClock);
		
		Label lblSwoClockWanted = new Label(grpSwoClock, SWT.NONE);
		// Spans two rows, so the auto-detect checkbox and the wanted-value text both sit to the
		// right of this label.
		lblSwoClockWanted.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));
		lblSwoClockWanted.setText(Messages.SwoConfigDialog_Wanted);

		btnAutoDetect = new Button(grpSwoClock, SWT.CHECK);
		btnAutoDetect.setText(Messages.SwoConfigDialog_Autodetect);
		GridData gd_btnAutoDetect = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_btnAutoDetect.horizontalIndent = errorOvr.getBounds().width;
		btnAutoDetect.setLayoutData(gd_btnAutoDetect);
		
		textSwoClockWanted = new Text(grpSwoClock, SWT.BORDER);
		final ControlDecoration swoClockWantedDecoration = new ControlDecoration(textSwoClockWanted, SWT.LEFT | SWT.TOP);
		swoClockWantedDecoration.setImage(errorOvr);
		swoClockWantedDecoration.setDescriptionText(Messages.SwoConfigDialog_WantedFreqMustBeNumber);
		GridData gd_textSwoClockWanted = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gd_textSwoClockWanted.horizontalIndent = errorOvr.getBounds().width;
		textSwoClockWanted.setLayoutData(gd_textSwoClockWanted);
		// Only checks that the text parses as a double; no range is enforced here.
		textSwoClockWanted.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				try {
					Double.parseDouble(textSwoClockWanted.getText());					
					swoClockWantedDecoration.hide();
				} catch (NumberFormatException e1) {
					swoClockWantedDecoration.show();
				}

			}
		});
		
		Label lblWantedKHz = new Label(grpSwoClock, SWT.NONE);
		lblWantedKHz.setText(Messages.SwoConfigDialog_kHz);
		
		Label lblSwoClockActual = new Label(grpSwoClock, SWT.NONE);
		lblSwoClockActual.setText(Messages.SwoConfigDialog_Actual);
		
		textSwoClockActual = new Text(grpSwoClock, SWT.BORDER);
		textSwoClockActual.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// Display only: the actual clock is shown from a computed model observable and is not
		// meant to be edited.
		textSwoClockActual.setEnabled(false);
		// Gives the actual-clock field the same decoration-width indent as the wanted field, so
		// the two line up.
		GridData gd_textSwoClockActual = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gd_textSwoClockActual.horizontalIndent = errorOvr.getBounds().width;
		textSwoClockActual.setLayoutData(gd_textSwoClockActual);
		
		Label lblActualKHz = new Label(grpSwoClock, SWT.NONE);
		lblActualKHz.setText(Messages.SwoConfigDialog_kHz);
		
		// Bottom right composite
		
		Composite containerBottomRight = new Composite(containerBottom, SWT.NONE);
		containerBottomRight.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		containerBottomRight.setLayout(new GridLayout(2, true));
		
		// Timestamps group

		Group grpTimestamps = new Group(containerBottomRight, SWT.NONE);
		grpTimestamps.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		grpTimestamps.setText(Messages.SwoConfigDialog_Timestamps);
		grpTimestamps.setLayout(new GridLayout(2, true));
		
		Label lblResolutionCycles = new Label(grpTimestamps, SWT.NONE);
		lblResolutionCycles.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1));
		lblResolutionCycles.setText(Messages.SwoConfigDialog_ResolutionCycles);
		
		// Editable combo, so a user may type a value that is not in the list. Both its text and
		// its selection index are bound to the model.
		comboTimestampsResolution = new Combo(grpTimestamps, SWT.NONE);
		ComboViewer timestampsResolutionViewer = new ComboViewer(comboTimestampsResolution);
		ObservableListContentProvider timestampsResolutionContentProvider = new ObservableListContentProvider();
		timestampsResolutionViewer.setContentProvider(timestampsResolutionContentProvider);
		// A fixed list of prescaler choices: 1, 4, 16, 64. With no label provider set, each
		// Integer is shown by its toString value.
		timestampsResolutionViewer.setInput(new ComputedList() {
			@SuppressWarnings("unchecked")
			@Override
			protected List<?> calculate() {
				ArrayList<Integer> list = new ArrayList<Integer>();
				list.add(1);
				list.add(4);
				list.add(16);
				list.add(64);
				return list;
			}
		});
		
		// ITM stimulus ports group
		
		Group grpItmStimulusPorts = new Group(containerBottomRight, SWT.NONE);
		grpItmStimulusPorts.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, true, 2, 1));
		grpItmStimulusPorts.setText(Messages.SwoConfigDialog_ITMStimulusPorts);
		grpItmStimulusPorts.setLayout(new GridLayout(2, false));
		
		Label lblEnabledPorts = new Label(grpItmStimulusPorts, SWT.NONE);
		lblEnabledPorts.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblEnabledPorts.setText(Messages.SwoConfigDialog_EnabledPorts);
		
		// The three masks share one two-column grid, with a label in the first column and the mask
		// widget in the second.
		itmEnabledPortsMask = new ITMStimulusPortMask(grpItmStimulusPorts, SWT.NONE);
		itmEnabledPortsMask.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		Label lblToTermIO = new Label(grpItmStimulusPorts, SWT.NONE);
		lblToTermIO.setText(Messages.SwoConfigDialog_ToTermIOWindow);
		
		itmTermIOMask = new ITMStimulusPortMask(grpItmStimulusPorts, SWT.NONE);
		itmTermIOMask.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		Label lblToLogFile = new Label(grpItmStimulusPorts, SWT.NONE);
		lblToLogFile.setText(Messages.SwoConfigDialog_ToLogFile);
		
		itmLogFileMask = new ITMStimulusPortMask(grpItmStimulusPorts, SWT.NONE);
		itmLogFileMask.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		// Filler label that keeps the log file row in the second column, under the masks.
		new Label(grpItmStimulusPorts, SWT.NONE);
		
		Composite itmLogFileComposite = new Composite(grpItmStimulusPorts, SWT.NONE);
		itmLogFileComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		itmLogFileComposite.setLayout(new GridLayout(3, false));
		
		textItmLogFile = new Text(itmLogFileComposite, SWT.BORDER);
		textItmLogFile.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		btnItmLogFile = new Button(itmLogFileComposite, SWT.PUSH);
		btnItmLogFile.setText(Messages.SwoConfigDialog_LogFileBrowse);
		btnItmLogFile.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		
		new Label(itmLogFileComposite, SWT.NONE);
		
		// Filler label that fills the second cell of the bottom composite's grid.
		new Label(containerBottom, SWT.NONE);
		
		return container;
	}
	
	// -- template class to create the 'feature client' tables -----------------

	private static FontData[] getModifiedFontData(FontData[] originalData, int additionalStyle) {
	    // Copies each FontData with the extra style OR'ed into its existing style. For example, a
	    // NORMAL entry with SWT.BOLD added becomes BOLD, while name and height stay the same.
	    FontData[] styleData = new FontData[originalData.length];
	    for (int i = 0; i < styleData.length; i++) {
	        FontData base = originalData[i];
	        styleData[i] = new FontData(base.getName(), base.getHeight(), base.getStyle() | additionalStyle);
	    }
	    return styleData;
	}
	
	/**
	 * Renders FeatureClientStatus rows: an On/Off column and a description column. Enabled rows
	 * use a bold font with black text, disabled rows the default font with dark grey text, and
	 * every row has a white background.
	 */
	static class FeatureClientListLabelProvider 
			extends LabelProvider
			implements ITableLabelProvider, ITableFontProvider, ITableColorProvider {

		/**
		 * The two colours are system colours from the current Display. The bold font is created in
		 * the constructor from the viewer's own font.
		 */
		private final Color onColor;
		private final Font boldFont;
		private final Color offColor;
		
		public FeatureClientListLabelProvider(Viewer viewer) {
			FontData boldFontData[] = getModifiedFontData(viewer.getControl().getFont().getFontData(), SWT.BOLD);
			// Display.getCurrent() requires that this constructor run on the UI thread.
			boldFont = new Font(Display.getCurrent(), boldFontData);		    
			onColor = Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);
			offColor = Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GRAY);
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			FeatureClientStatus fcs = (FeatureClientStatus)element;
			return fcs.isIsEnabled() ? onColor : offColor;
		}
		@Override
		public Color getBackground(Object element, int columnIndex) {
			return Display.getCurrent().getSystemColor(SWT.COLOR_WHITE);
		}
		@Override
		public Font getFont(Object element, int columnIndex) {
			FeatureClientStatus fcs = (FeatureClientStatus)element;
			// Null makes the table use its default font for disabled rows.
			return fcs.isIsEnabled() ? boldFont : null;
		}
		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
		@Override
		public String getColumnText(Object element, int columnIndex) {
			FeatureClientStatus fcs = (FeatureClientStatus)element;
			// Column 0 shows the localized On or Off text, and column 1 shows the client
			// description. Any other index yields null.
			switch (columnIndex) {
			case 0 : return fcs.isIsEnabled() ? Messages.SwoConfigDialog_On : Messages.SwoConfigDialog_Off;
			case 1 : return fcs.getDescription();
			}
			return null;
		}
		
	}

	/**
	 * Creates a two-column table that shows the model list named by attr. Because the content
	 * provider observes that list, the rows follow later changes to it.
	 */
	private void createFeatureClientList(Group group, EStructuralFeature attr) {
		TableViewer viewer;
		TableViewerColumn col1;
		TableViewerColumn col2;
		
		viewer = new TableViewer(group, SWT.BORDER | SWT.FULL_SELECTION | SWT.V_SCROLL);
		viewer.getTable().setEnabled(true);
		
		ObservableListContentProvider contentProvider = new ObservableListContentProvider();
		viewer.setContentProvider(contentProvider);
		
		// Requires dlgData to be set, since the observable is created against it.
		IObservableList observeList = EMFObservables.observeList(dlgData, attr);
		viewer.setInput(observeList);
		
		col1 = new TableViewerColumn(viewer, SWT.NONE);
		// Fixed starting widths; the resize listener below recomputes only the second column.
		col1.getColumn().setWidth(50);
		col2 = new TableViewerColumn(viewer, SWT.NONE);
		col2.getColumn().setWidth(200);
		
		viewer.setLabelProvider(new FeatureClientListLabelProvider(viewer));
		
		// Clears any selection as soon as it is made, so the table acts only as a display and
		// never shows a highlighted row.
		viewer.addSelectionChangedListener(new ISelectionChangedListener() {
			
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				if (!event.getSelection().isEmpty()) {
					viewer.setSelection(new StructuredSelection());
				}
			}
		});
		

		final Table table = viewer.getTable();
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		// Stretches the description column to fill the space left by the fixed first column.
		table.addControlListener(new ControlListener() {
			
			@Override
			public void controlResized(ControlEvent e) {
				// For a client area 300 pixels wide and a first column of 50, the second column
				// becomes 250.
				int w = table.getClientArea().width - col1.getColumn().getWidth();
				col2.getColumn().setWidth(w);
			}
			
			@Override
			public void controlMoved(ControlEvent e) {
			}
		});
		
	}
	
	/**
	 * Create contents of the button bar.
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// OK is the default button.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
		// Runs after the buttons are created. By then createDialogArea has built every widget the
		// bindings refer to.
		setupDataBindings();
	}

	/**
	 * Binds each widget to its model feature and adds the adapters that keep dependent values
	 * consistent. It ends with updateTargets, so widgets show values that were already in the
	 * model before binding.
	 */
	private void setupDataBindings() {
		DataBindingContext bindingContext = new DataBindingContext();
		IObservableValue observeSelectionBtnOverrideDefaultClockSettingsObserveWidget = SWTObservables.observeSelection(btnOverrideDefaultClockSettings);
		IObservableValue dlgDataOverrideDefaultClockSettingsObserveValue = EMFObservables.observeValue(dlgData, ArmDriverServicePackage.Literals.DLG_DATA_SWO_CONFIG__OVERRIDE_DEFAULT_CLOCK_SETTINGS);
		// Null strategies give default two-way updates between the checkbox selection and the
		// model flag.
		bindingContext.bindValue(observeSelectionBtnOverrideDefaultClockSettingsObserveWidget, dlgDataOverrideDefaultClockSettingsObserveValue, null, null);
		
		dlgData.eAdapters().add(new AdapterImpl() {
			
			// Reacts to any notification on the override flag, touch notifications included.
			public void notifyChanged(Notification msg) {
				
				if (msg.getFeature() == ArmDriverServicePackage.Literals.DLG_DATA_SWO_CONFIG__OVERRIDE_DEFAULT_CLOCK_SETTINGS) {
					// When the override is turned off, the CPU clock, the auto-select flag and the
					// wanted SWO clock are reset to their default values. Turning it on leaves the
					// values as they are.
					if (msg.getNewBooleanValue() == false) {
						// undo overrides
						dlgData.setCpuClock(dlgData.getCpuClockDefault());
						dlgData.setSwoClockAutoSelect(dlgData.isSwoClockAutoSelectDefault());
						dlgData.setSwoClockWanted(dlgData.getSwoClockWantedDefault());
					}
				}				
			}
		});
				
		// CPU Clock
	
		UpdateValueStrategy cpuClockTargetToModel = new UpdateValueStrategy();
		UpdateValueStrategy cpuClockModelToTarget = new UpdateValueStrategy();
		
	    cpuClockTargetToModel.setConverter(new StringToDoubleConverter(1000000));
	    cpuClockModelToTarget.setConverter(new DoubleToStringConverter(1000000));
	    // The delayed observable sends the text to the model only after 250 ms without changes, or
	    // when focus leaves the field, rather than on every keystroke.
	    bindingContext.bindValue(SWTObservables.observeDelayedValue(250,SWTObservables.observeText(textCpuClock, SWT.Modify)),
	    		EMFObservables.observeValue(dlgData, ArmDriverServicePackage.Literals.DLG_DATA_SWO_CONFIG__CPU_CLOCK),cpuClockTargetToModel,cpuClockModelToTarget);		
		
	    // The combo's selection index is written to the model after the same 250 ms delay.
	    bindingContext.bindValue(SWTObservables.observeDelayedValue(250, 
	   			 					SWTObservables.observeSingleSelectionIndex(sampleRateCombo)), 
	    			EMFObservables.observeValue(dlgData, ArmDriverServicePackage.Literals.DLG_DATA_SWO_CONFIG__PC_SAMPLING_RATE_INDEX), 
	    			null, null);
	    
	    // Keeps the derived CYCTAP and POSTCNT fields in step with whichever sample rate is
	    // selected.
	    dlgData.eAdapters().add(new AdapterImpl() {
			@Override
			public void notifyChanged(Notification msg) {
				if (msg.getFeature() == ArmDriverServicePackage.Literals.DLG_DATA_SWO_CONFIG__PC_SAMPLING_RATE_INDEX) {
					int index = msg.getNewIntValue();
					// The new index is used directly as a position in the list shown by the combo,
					// so index 2 copies the third entry's cyctap and postcnt.
					SwoConfigObservables.SampleRateData srd = (SwoConfigObservables.SampleRateData)sampleRateObservableList.get(index);
					logger.debug("Updating CYCTAP and POSTCNT: " + srd);					
					dlgData.setPcSamplingCYCTAP(srd.cyctap);
					dlgData.setPcSamplingPOSTCNT(srd.postcnt);
				}
			}
		});
	    
	    // Each ITM port field in the model is bound to one of the three mask widgets.
	    SwoConfigObservables.bindMask(bindingContext, dlgData, 
	    			ArmDriverServicePackage.Literals.DLG_DATA_SWO_CONFIG__ITM_PORTS_ENABLED,
	    			itmEnabledPortsMask.getObservableValues());
	    
	    SwoConfigObservables.bindMask(bindingContext, dlgData, 
    			ArmDriverServicePackage.Literals.DLG_DATA_SWO_CONFIG__ITM_PORTS_TERM_IO,
    			itmTermIOMask.getObservableValues());    

	    SwoConfigObservables.bindMask(bindingContext, dlgData, 
    			ArmDriverServicePackage.Literals.DLG_DATA_SWO_CONFIG__ITM_PORTS_LOG_FILE,
    			itmLogFileMask.getObservableValues());    

	    // enable/disable
	    

	    bindingContext.bindValue(SWTObservables.observeEnabled(textCpuClock),
				EMFObservables.observeValue(dlgData, ArmDriverServicePackage.Literals.DLG_DATA_SWO_CONFIG__OVERRIDE_DEFAULT_CLOCK_SETTINGS),
				null, null);
	    
	    // Like the CPU clock text above, the auto-detect checkbox is enabled only while the
	    // override flag is set.
	    bindingContext.bindValue(SWTObservables.observeEnabled(btnAutoDetect),
				EMFObservables.observeValue(dlgData, ArmDriverServicePackage.Literals.DLG_DATA_SWO_CONFIG__OVERRIDE_DEFAULT_CLOCK_SETTINGS),
				null, null);
	    
	    
	    
	    // Auto detect value
		dlgData.eAdapters().add(new AdapterImpl() {
			@Override
			public void notifyChanged(Notification msg) {
				// When auto-detect turns on, the wanted SWO clock is set back to its default;
				// turning it off leaves the value unchanged.
				if (msg.getFeature() == ArmDriverServicePackage.Literals.DLG_DATA_SWO_CONFIG__SWO_CLOCK_AUTO_SELECT) {
					if (msg.getNewBooleanValue()) {
						dlgData.setSwoClockWanted(dlgData.getSwoClockWantedDefault());
					}
				}
			}
		});

	    // Two-way binding between the auto-detect checkbox and the model's auto-select flag, using
	    // default strategies.
	    bindingContext.bindValue(SWTObservables.observeSelection(btnAutoDetect),
	    		EMFObservables.observeValue(dlgData, ArmDriverServicePackage.Literals.DLG_DATA_SWO_CONFIG__SWO_CLOCK_AUTO_SELECT));
	    
	    
	    // SWO clock enablement
	    bindingContext.bindValue(SWTObservables.observeEnabled(textSwoClockWanted),
				SwoConfigObservables.observeSwoWantedClockEnablement(dlgData),
				null, null);
	    
	    // The strategies are created before the bindValue call below; their converters are
	    // attached to them after it.
	    UpdateValueStrategy swoClockWantedModelToTarget = new UpdateValueStrategy();
		UpdateValueStrategy swoClockWantedTargetToModel = new UpdateValueStrategy();
	    bindingContext.bindValue(SWTObservables.observeText(textSwoClockWanted, SWT.Modify), 
	    		EMFObservables.observeValue(dlgData, ArmDriverServicePackage.Literals.DLG_DATA_SWO_CONFIG__SWO_CLOCK_WANTED), 
	    		swoClockWantedTargetToModel, swoClockWantedModelToTarget);
	    
	    swoClockWantedTargetToModel.setConverter(new StringToDoubleConverter(1000));
	    swoClockWantedModelToTarget.setConverter(new DoubleToStringConverter(1000));
	    
	    // SWO Clock actual.
	    UpdateValueStrategy swoClockActualModelToTarget = new UpdateValueStrategy();
		UpdateValueStrategy swoClockActualTargetToModel = new UpdateValueStrategy();
	    // Binds the disabled actual-clock text to an observable of the actual SWO clock that
	    // SwoConfigObservables computes from the model.
	    bindingContext.bindValue(SWTObservables.observeText(textSwoClockActual, SWT.Modify), 
	    		SwoConfigObservables.observeActualSWOClock(dlgData), 
	    		swoClockActualTargetToModel, swoClockActualModelToTarget);	    
	    swoClockActualTargetToModel.setConverter(new StringToDoubleConverter(1000));
	    swoClockActualModelToTarget.setConverter(new DoubleToStringConverter(1000));

	    // ITM Log file
	    
	    final IObservableValue itmLogFileObservable = SWTObservables.observeText(textItmLogFile, SWT.Modify);
	    		// The same text observable is used by the browse button below, so a chosen path
	    		// goes through this binding into the model.
	    		bindingContext.bindValue(itmLogFileObservable, 
	    		EMFObservables.observeValue(dlgData, ArmDriverServicePackage.Literals.DLG_DATA_SWO_CONFIG__ITM_LOG_FILE));
	    
	    
	    btnItmLogFile.addSelectionListener(new SelectionListener() {
			
	    	// Opens a save dialog with the current value as the suggested name, filtered to *.log,
	    	// which asks for confirmation before overwriting an existing file.
	    	public void widgetSelected(SelectionEvent e) {
				FileDialog dialog = new FileDialog(SwoConfigDialog.this.getShell(), SWT.SAVE);
				File file = new File((String)itmLogFileObservable.getValue());
				dialog.setFileName(file.getName());
				dialog.setFilterPath(file.getPath());
				dialog.setFilterExtensions(new String[] {"*.log"});
				dialog.setOverwrite(true);
				String reply = dialog.open();
				// A null reply means the user cancelled, and the current path is then kept.
				if (reply != null) itmLogFileObservable.setValue(reply);
			}
			
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
	    
	    
	    // Timestamps prescaler
	    
	    UpdateValueStrategy timestampsPrescalerModelToTarget = new UpdateValueStrategy();
		UpdateValueStrategy timestampsPrescalerTargetToModel = new UpdateValueStrategy();
		// Converts between the combo text and the model's integer prescaler.
		timestampsPrescalerTargetToModel.setConverter(new StringToIntegerConverter());
		timestampsPrescalerModelToTarget.setConverter(new IntegerToStringConverter());
		
		// Index and text are bound separately, so the model keeps both the list position and the
		// value. A typed value such as "8" has no index in the list.
		bindingContext.bindValue(SWTObservables.observeSingleSelectionIndex(comboTimestampsResolution),
				EMFObservables.observeValue(dlgData, ArmDriverServicePackage.Literals.DLG_DATA_SWO_CONFIG__TIMESTAMPS_PRESCALER_INDEX));
		
	    // The text binding uses the integer converters above to move between the model's prescaler
	    // and the combo text.
	    bindingContext.bindValue(SWTObservables.observeText(comboTimestampsResolution), 
	    		EMFObservables.observeValue(dlgData, ArmDriverServicePackage.Literals.DLG_DATA_SWO_CONFIG__TIMESTAMPS_PRESCALER), 
	    		timestampsPrescalerTargetToModel, timestampsPrescalerModelToTarget);
	    
	    
	    // force all observables to update to catch any already set values.
	    
	    bindingContext.updateTargets();
	    
	}
	
	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		// Fixed initial size in pixels, width by height.
		return new Point(1196, 700);
	}

	@Override
	public DlgDataSwoConfig getDialogData() {
		// Returns the same object given to setDialogData, which holds every edit the bindings have
		// written to it.
		return dlgData;
	}

}
