/*
 * Builds a resizable SWO configuration dialog around one EMF model object that it edits in place.
 * setDialogData must be called before the dialog opens, because createDialogArea and
 * setupDataBindings both read the model. createDialogArea builds three feature-client tables in a
 * top row, and clock-setup and ITM stimulus-port groups in a bottom row. The divider combo, the
 * data log radios, the override checkbox and the prescaler combo write to the model through
 * listeners. createButtonsForButtonBar then calls setupDataBindings, which wires the other widgets
 * and the computed SWO-clock and samples-per-second displays. getDialogData hands back that same,
 * edited model object.
 */
package com.sellazo.ide.debugger.driver.ijet.ui;

import com.sellazo.ide.debugger.driver.arm.observable.DataLogMode;
import com.sellazo.ide.debugger.driver.arm.observable.SwoConfigObservables;
import com.sellazo.ide.debugger.driver.arm.ui.converters.DoubleToStringConverter;
import com.sellazo.ide.debugger.driver.arm.ui.converters.StringToDoubleConverter;
import com.sellazo.ide.debugger.driver.arm.ui.dialogs.ITMStimulusPortMask;
import com.sellazo.ide.debugger.driver.arm.ui.jlink.IArmDialog;
import com.sellazo.ide.debugger.driver.ijet.IjetDriverServicePackage;
import com.sellazo.ide.debugger.driver.ijet.TdJetSWOConfigDlgData;
import com.sellazo.ide.debugger.driver.ijet.TdJetSWOConfigDlgData_FeatureClientStatus;

import java.io.File;
import java.util.EnumMap;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.UpdateValueStrategy;
import org.eclipse.core.databinding.observable.value.ComputedValue;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.databinding.swt.SWTObservables;
import org.eclipse.jface.databinding.viewers.ObservableListContentProvider;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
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
import org.eclipse.swt.events.SelectionAdapter;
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

public class IjetSwoConfigDialog extends Dialog implements IArmDialog<TdJetSWOConfigDlgData> {
	
	/**
	 * Dumps every model attribute when the dialog data is set and when the dialog closes, and logs
	 * each model change notification.
	 */
	private static final Logger logger = Logger.getLogger( IjetSwoConfigDialog.class );

	/**
	 * Shared by every widget, listener and binding below; it stays null until setDialogData runs,
	 * so the dialog must not be opened before that.
	 */
	private TdJetSWOConfigDlgData dlgData;

	/**
	 * Its enabled state and text are both bound in setupDataBindings; the text goes through
	 * converters with a factor of 1000000, next to the MHz label.
	 */
	private Text textCpuClock;

	/**
	 * Bound two-way to the override-default-clock flag; unchecking it also resets the clock and
	 * the prescaler to their model defaults.
	 */
	private Button btnOverrideProjectSettings;
	/**
	 * Each of the three port masks is bound to its own bit-mask attribute through
	 * SwoConfigObservables.bindMask in setupDataBindings.
	 */
	private ITMStimulusPortMask itmLogFileMask;
	private ITMStimulusPortMask itmTermIOMask;

	private ITMStimulusPortMask itmEnabledPortsMask;

	/**
	 * Read-only combo filled from choiceDividers; its selection listener writes the parsed integer
	 * straight into the model.
	 */
	private Combo dividerCombo;

	/**
	 * Bound two-way to the ITM log file attribute; it may hold a path that starts with the
	 * $PROJ_DIR$ token.
	 */
	private Text textItmLogFile;

	/**
	 * Its selection listener is added in setupDataBindings, because that listener reads and writes
	 * through the observable created there.
	 */
	private Button btnItmLogFile;

	/**
	 * Create the dialog.
	 */
	public IjetSwoConfigDialog( Shell parentShell ) {
		super( parentShell );
	}

	@Override
	protected boolean isResizable() {
		// Resizing is handled by the feature-client tables, whose second column follows the table
		// width through a resize listener.
		return true;
	}

	@Override
	public void setDialogData( TdJetSWOConfigDlgData data ) {
		// Only the reference is stored, so every later edit lands in the caller's object.
		dlgData = data;

		logger.debug( "Initial dialog values:" );
		// getEAllStructuralFeatures includes inherited features, so the log shows every attribute
		// and reference of the model.
		for ( EStructuralFeature feat :	dlgData.eClass().getEAllStructuralFeatures() ) {
			logger.debug( String.format( "%s = %s", feat.getName(), dlgData.eGet(feat) ) );
		}

		// Logs every notification, touch notifications included; the cast assumes each
		// notification carries an EStructuralFeature.
		dlgData.eAdapters().add( new AdapterImpl() {

			@Override
			public void notifyChanged( Notification msg ) {
				
				EStructuralFeature feature = (EStructuralFeature)msg.getFeature();
				logger.debug( String.format( "SWO config dialog model change %s = %s", feature.getName(), msg.getNewValue() ) );
			}

		} );
	}

	@Override
	public boolean close() {

		// super.close() reports whether the window actually closed; only in that case is the final
		// state of the model logged.
		boolean result = super.close();

		if ( result ) {
			logger.debug( "Dialog values when user pressed ok:" );
			for ( EStructuralFeature feat :	dlgData.eClass().getEAllStructuralFeatures() ) {
				logger.debug( String.format( "%s = %s", feat.getName(), dlgData.eGet(feat) ) );
			}
		} else {
			logger.debug( "Dialog cancelled." );
		}
		return super.close();
	}

	/**
	 * Maps a prescaler combo item to its model value: "Auto" in any case gives 0, any other text
	 * is parsed, so "20" gives 20. Non-numeric text throws NumberFormatException. The computed
	 * displays treat 0 as a divisor of 1.
	 */
	private int getSelectedSwoPrescaler( String text ) {
		if ( text.equalsIgnoreCase("auto") ) {
			return 0;
		}
		return Integer.valueOf( text );
	}

	/**
	 * Create contents of the dialog.
	 */
	@Override
	protected Control createDialogArea( Composite parent ) {

		getShell().setText( Messages.IjetSwoConfigDialog_SWOConfiguration );
		getShell().setImage( ResourceManager.getPluginImage("com.sellazo.ide.debugger.driver.arm.ui", "icons/e16/swo_configuration.png") );

		// The base Dialog returns a Composite, so the cast holds.
		Composite container = (Composite) super.createDialogArea( parent);

		// Outer grid the size of dialog
		container.setLayout( new GridLayout( 1, true) );

		// Top row with three equal-width columns, one each for PC sampling, data log and interrupt
		// log; it grabs the extra height when the dialog is resized.
		Composite containerTop = new Composite( container, SWT.NONE );
		containerTop.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, true, 1, 1) );
		containerTop.setLayout( new GridLayout(3, true) );

		// Bottom row for clock setup and ITM ports; it is top-aligned and does not grab vertical
		// space, so the extra height goes to the tables above.
		Composite containerBottom = new Composite( container, SWT.NONE );
		containerBottom.setLayoutData( new GridData( SWT.FILL, SWT.TOP, true, false, 1, 1) );
		containerBottom.setLayout( new GridLayout( 2, false) );

		// GridDataFactory for one third of widemode composite,
		// resizing if window gets wider
		GridDataFactory gdf = GridDataFactory.fillDefaults().grab(true, true);

		// ========================= PC Sampling ==============================
		Group grpPcSampling = new Group( containerTop, SWT.NONE );
		// The same factory is used for all three top groups, so each one grows by the same amount.
		gdf.applyTo(grpPcSampling );
		grpPcSampling.setText( Messages.IjetSwoConfigDialog_pcSampling );
		grpPcSampling.setLayout( new GridLayout(1, false) );

		Label lblPCSampling = new Label( grpPcSampling, SWT.NONE );
		lblPCSampling.setText( Messages.IjetSwoConfigDialog_inUseBy );
		lblPCSampling.setLayoutData( new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1) );

		// Shows the live list of clients that use PC sampling; createFeatureClientList observes
		// the list, so entries added to or removed from the model appear without a refresh.
		createFeatureClientList( grpPcSampling, IjetDriverServicePackage.Literals.TD_JET_SWO_CONFIG_DLG_DATA__FEATURE_CLIENT_STATUS_PC_SAMPLING );

		Composite dividerComposite = new Composite( grpPcSampling, SWT.NONE );
		GridLayoutFactory.fillDefaults().numColumns( 2 ).applyTo( dividerComposite );
		GridDataFactory.fillDefaults().grab( true, false ).applyTo( dividerComposite );

		Label lblDivider = new Label( dividerComposite, SWT.NONE );
		lblDivider.setText( Messages.IjetSwoConfigDialog_divider );

		// READ_ONLY limits input to the listed dividers, which are all numeric, so Integer.valueOf
		// in the listener cannot fail on typed text.
		dividerCombo = new Combo( dividerComposite, SWT.NONE | SWT.READ_ONLY );
		GridDataFactory.swtDefaults().align( SWT.FILL, SWT.CENTER ).grab( true, false ).applyTo( dividerCombo );

		dividerCombo.setItems( choiceDividers );

		// Left empty here; its text comes from a ComputedValue in setupDataBindings, and it spans
		// both columns under the divider combo.
		lblSamplesPerSecond = new Label( dividerComposite, SWT.NONE );
		GridDataFactory.swtDefaults().grab(true, false).align( SWT.FILL, SWT.CENTER ).span( 2, 1 ).applyTo( lblSamplesPerSecond );

		dividerCombo.addSelectionListener( new SelectionAdapter() {
			@Override
			public void widgetSelected( SelectionEvent e ) {
				dlgData.setPcSamplingDivider( Integer.valueOf( dividerCombo.getItem(dividerCombo.getSelectionIndex()) ) );
			}
		});

		// Preselects the item equal to the model's divider; a model value not in the list, such as
		// 100, leaves the combo with no selection.
		for ( int i = 0; i < dividerCombo.getItemCount(); i++ ) {
			if ( dividerCombo.getItem(i).equals( String.valueOf( dlgData.getPcSamplingDivider() ) ) ) {
				dividerCombo.select( i );
				break;
			}
		}

		// ========================= Data Log Events ==============================

		Group grpDataLogEvents = new Group( containerTop, SWT.NONE );
		gdf.applyTo(grpDataLogEvents );
		grpDataLogEvents.setText( Messages.IjetSwoConfigDialog_dataLogEvent );
		grpDataLogEvents.setLayout( new GridLayout(1, false) );

		Label inUseLabel = new Label( grpDataLogEvents, SWT.NONE );
		inUseLabel.setText( Messages.IjetSwoConfigDialog_inUseBy );

		createFeatureClientList( grpDataLogEvents, IjetDriverServicePackage.Literals.TD_JET_SWO_CONFIG_DLG_DATA__FEATURE_CLIENT_STATUS_DATA_LOG );

		// Read once, only to set the starting radio state; later changes reach the radios through
		// the adapter below.
		int dataLogMode = dlgData.getDataLogMode();

		Composite dataLogModeComposite = new Composite( grpDataLogEvents, SWT.NONE );
		GridLayoutFactory.fillDefaults().numColumns( 2 ).applyTo( dataLogModeComposite );
		GridDataFactory.fillDefaults().align( SWT.FILL, SWT.FILL ).applyTo( dataLogModeComposite );

		// Kept keyed by mode so the model adapter can find and resync every radio.
		final EnumMap<DataLogMode, Button> dataLogButtons = new EnumMap<DataLogMode, Button>( DataLogMode.class );
		for ( final DataLogMode mode : DataLogMode.values() ) {
			// Each mode adds an untitled radio and a separate label, which fill the two columns of
			// one row.
			Button b = new Button( dataLogModeComposite, SWT.RADIO );
			dataLogButtons.put( mode, b );
			b.setSelection( dataLogMode == mode.getValue() );
			Label label = new Label( dataLogModeComposite, SWT.NONE );
			label.setText( mode.getLabel() );

			dataLogButtons.get( mode ).addSelectionListener( new SelectionListener() {

				@Override
				public void widgetSelected( SelectionEvent e ) {
					// Radios in the same composite deselect each other, so only the chosen mode is
					// written.
					dlgData.setDataLogMode( mode.getValue() );
				}

				@Override
				public void widgetDefaultSelected( SelectionEvent e ) {
				}
			} );
		}

		// Keeps the radios in step when the data log mode changes from anywhere else; touch
		// notifications, which carry an unchanged value, are skipped.
		dlgData.eAdapters().add( new AdapterImpl() {

			@Override
			public void notifyChanged( Notification msg ) {
				if ( !msg.isTouch() &&
					 msg.getFeature() == IjetDriverServicePackage.Literals.TD_JET_SWO_CONFIG_DLG_DATA__DATA_LOG_MODE ) {
						int value = msg.getNewIntValue();
						Set<Map.Entry<DataLogMode, Button>> entries = dataLogButtons.entrySet();
						for ( Map.Entry<DataLogMode, Button> entry : entries ) {
							// A value that matches one mode selects exactly that radio; a value
							// that matches none clears them all.
							entry.getValue().setSelection( entry.getKey().getValue() == value );
						}
				}

			}

		});

		// ========================= Interrupt Log ==============================

		Group grpInterruptLog = new Group( containerTop, SWT.NONE );
		gdf.applyTo(grpInterruptLog );
		grpInterruptLog.setText( Messages.IjetSwoConfigDialog_interruptLog );
		grpInterruptLog.setLayout( new GridLayout(1, false) );

		Label lblInterruptLogInUseBy = new Label( grpInterruptLog, SWT.NONE );
		lblInterruptLogInUseBy.setText( Messages.IjetSwoConfigDialog_inUseBy );

		createFeatureClientList( grpInterruptLog, IjetDriverServicePackage.Literals.TD_JET_SWO_CONFIG_DLG_DATA__FEATURE_CLIENT_STATUS_INTERRUPT_LOG );

		// ============================== Clock Setup ===========================

		Group grpClockSetup = new Group( containerBottom, SWT.NONE );
		GridDataFactory.fillDefaults().applyTo(grpClockSetup );
		grpClockSetup.setText( Messages.IjetSwoConfigDialog_clockSetup );
		grpClockSetup.setLayout( new GridLayout( 3, false) );

		btnOverrideProjectSettings = new Button( grpClockSetup, SWT.CHECK );
		btnOverrideProjectSettings.setLayoutData( new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		btnOverrideProjectSettings.setText( Messages.IjetSwoConfigDialog_overrideProjectSettings );
		btnOverrideProjectSettings.addSelectionListener( new SelectionAdapter(){
			@Override
			public void widgetSelected( SelectionEvent e ) {
				// Unchecking copies the defaults back into the model, and the bound displays then
				// recompute. Checking leaves the current values, so the user can edit them.
				if ( !btnOverrideProjectSettings.getSelection() ) {
					dlgData.setCpuClock( dlgData.getCpuClockDefault() );
					dlgData.setSwoClockPrescaler( dlgData.getSwoClockPrescalerDefault() );
				}
			}
		} );

		Label lblCpuClock = new Label( grpClockSetup, SWT.NONE );
		lblCpuClock.setText( Messages.IjetSwoConfigDialog_cpuClock );

		textCpuClock = new Text( grpClockSetup, SWT.BORDER );
		// The width hint keeps the field narrow; it is disabled while the override flag is off,
		// through the binding.
		GridDataFactory.swtDefaults().align( SWT.FILL, SWT.CENTER ).hint( 50, SWT.DEFAULT ).applyTo( textCpuClock );

		Label lblMHz = new Label( grpClockSetup, SWT.NONE );
		lblMHz.setText( Messages.IjetSwoConfigDialog_MHz );

		Label lblPreScaler = new Label( grpClockSetup, SWT.NONE );
		lblPreScaler.setText( Messages.IjetSwoConfigDialog_swoPrescaler );

		// READ_ONLY keeps every item parseable by getSelectedSwoPrescaler.
		comboSwoPrescaler = new Combo( grpClockSetup, SWT.BORDER | SWT.READ_ONLY );
		GridDataFactory.swtDefaults().align( SWT.FILL, SWT.CENTER ).span( 2, 1 ).hint( 75, SWT.DEFAULT ).applyTo( comboSwoPrescaler );
		comboSwoPrescaler.setItems( availableSwoPrescalers );
		comboSwoPrescaler.addSelectionListener( new SelectionAdapter() {
			@Override
			public void widgetSelected( SelectionEvent e ) {
				// On a read-only combo, getText returns the selected item, such as "Auto" or "8".
				dlgData.setSwoClockPrescaler( getSelectedSwoPrescaler(comboSwoPrescaler.getText()) );
			}
		});

		// Selects the item whose mapped value equals the model's prescaler, with "Auto" matching
		// 0; the mapped values are distinct, so at most one item matches.
		for ( int i = 0; i < comboSwoPrescaler.getItemCount(); i++ ) {
			if ( getSelectedSwoPrescaler( comboSwoPrescaler.getItem(i) ) == dlgData.getSwoClockPrescaler() ) {
				comboSwoPrescaler.select( i );
			}
		}

		// Empty filler in the first column, so the actual SWO clock lines up under the CPU clock
		// and prescaler inputs.
		new Label( grpClockSetup, SWT.NONE );

		// Shows the SWO clock computed in setupDataBindings; it is disabled because the value is
		// only derived, never typed.
		textSwoClockActual = new Text( grpClockSetup, SWT.BORDER );
		textSwoClockActual.setEnabled( false );
		GridDataFactory.swtDefaults().align( SWT.FILL, SWT.CENTER ).hint( 75, SWT.DEFAULT ).applyTo( textSwoClockActual );

		Label lblKhz = new Label( grpClockSetup, SWT.NONE );
		lblKhz.setText( Messages.IjetSwoConfigDialog_kHz );

		// ============================== Itm Stimulus ports ===========================

		Group grpItmStimulusPorts = new Group( containerBottom, SWT.NONE );
		GridDataFactory.fillDefaults().grab( false, true ).applyTo(grpItmStimulusPorts );
		grpItmStimulusPorts.setText( Messages.IjetSwoConfigDialog_ITMStimulusPorts );
		grpItmStimulusPorts.setLayout( new GridLayout( 2, false ) );

		// Shared by the three row labels, so the masks start at the same x position.
		GridDataFactory itmgdf = GridDataFactory.fillDefaults().hint( 150, SWT.DEFAULT ).align( SWT.LEFT, SWT.CENTER );

		Label lblEnabledPorts = new Label(grpItmStimulusPorts, SWT.NONE);
		lblEnabledPorts.setText( Messages.IjetSwoConfigDialog_enabledPorts );
		itmgdf.applyTo(lblEnabledPorts);

		// In the two-column layout each mask sits to the right of the label created just before
		// it.
		itmEnabledPortsMask = new ITMStimulusPortMask(grpItmStimulusPorts, SWT.NONE);

		Label lblToTerminalIO = new Label(grpItmStimulusPorts, SWT.NONE);
		lblToTerminalIO.setText( Messages.IjetSwoConfigDialog_toTerminalIOWindows );
		itmgdf.applyTo(lblToTerminalIO);

		itmTermIOMask = new ITMStimulusPortMask(grpItmStimulusPorts, SWT.NONE);

		Label lblLogFile = new Label(grpItmStimulusPorts, SWT.NONE);
		lblLogFile.setText( Messages.IjetSwoConfigDialog_logFile );
		itmgdf.applyTo(lblLogFile);

		itmLogFileMask = new ITMStimulusPortMask(grpItmStimulusPorts, SWT.NONE);

		// Empty first-column cell, so the log file row sits under the masks.
		new Label( grpItmStimulusPorts, SWT.NONE );

		Composite itmLogFileComposite = new Composite( grpItmStimulusPorts, SWT.NONE );
		// Zero margins keep the path field and Browse button flush with the mask widgets above.
		GridLayoutFactory.fillDefaults().margins( 0,0 ).numColumns( 2 ).applyTo( itmLogFileComposite );
		GridDataFactory.fillDefaults().applyTo( itmLogFileComposite );

		textItmLogFile = new Text( itmLogFileComposite, SWT.BORDER );
		GridDataFactory.fillDefaults().grab( true, false ).applyTo( textItmLogFile );

		btnItmLogFile = new Button( itmLogFileComposite, SWT.PUSH );
		btnItmLogFile.setText( Messages.IjetSwoConfigDialog_Browse );

		return container;
	}

	/**
	 * Filled only by the samples-per-second ComputedValue binding in setupDataBindings.
	 */
	private Label lblSamplesPerSecond;

	/**
	 * Returns an array of the same length, where each entry keeps the name and height and ORs in
	 * the extra style bits; for example NORMAL with BOLD gives BOLD.
	 */
	private static FontData[] getModifiedFontData( FontData[] originalData, int additionalStyle ) {
		FontData[] styleData = new FontData[originalData.length];
		for( int i = 0; i < styleData.length; ++i ) {
			FontData base = originalData[ i ];
			styleData[i] = new FontData( base.getName(), base.getHeight(),
					base.getStyle() | additionalStyle );
		}
		return styleData;
	}

	/**
	 * Renders FeatureClientStatus rows: column 0 holds the on/off text and column 1 the
	 * description. Enabled clients are black and bold, disabled ones dark gray in the table font,
	 * and every row has a white background. Any other element type fails the cast.
	 */
	static class FeatureClientListLabelProvider extends LabelProvider implements ITableLabelProvider, ITableFontProvider, ITableColorProvider {
		private final Color onColor;
		private final Font boldFont;
		private final Color offColor;

		public FeatureClientListLabelProvider( Viewer viewer ) {
			Font tableFont = viewer.getControl().getFont();
			final FontData[] boldFontData = getModifiedFontData( tableFont.getFontData(), SWT.BOLD );
			// Display.getCurrent() is null off the UI thread, so this constructor must run on the
			// SWT UI thread, as it does inside createFeatureClientList.
			boldFont = new Font(Display.getCurrent(), boldFontData);
			onColor = Display.getCurrent().getSystemColor( SWT.COLOR_BLACK );
			offColor = Display.getCurrent().getSystemColor( SWT.COLOR_DARK_GRAY );
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			TdJetSWOConfigDlgData_FeatureClientStatus fcs = (TdJetSWOConfigDlgData_FeatureClientStatus)element;
			return fcs.isIsEnabled() ? onColor : offColor;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			return Display.getCurrent().getSystemColor( SWT.COLOR_WHITE );
		}

		@Override
		public Font getFont(Object element, int columnIndex) {
			TdJetSWOConfigDlgData_FeatureClientStatus fcs = (TdJetSWOConfigDlgData_FeatureClientStatus)element;
			// A null font makes the table use its own font.
			return fcs.isIsEnabled() ? boldFont : null;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@Override
		public String getColumnText(Object element, int columnIndex) {
			TdJetSWOConfigDlgData_FeatureClientStatus fcs = (TdJetSWOConfigDlgData_FeatureClientStatus)element;
			switch ( columnIndex ) {
			case 0: return fcs.isIsEnabled() ? Messages.IjetSwoConfigDialog_on : Messages.IjetSwoConfigDialog_off;
			case 1: return fcs.getDescription();
			}
			// Only columns 0 and 1 are created, so this return is reached only for other indexes.
			return null;
		}
	}

	/**
	 * Builds a two-column, display-only table over the model list attribute attr, using an
	 * observable EMF list so the rows track model changes. Any row the user selects is cleared
	 * right away, and the second column is resized to fill whatever width the first column leaves.
	 */
	private void createFeatureClientList(Group parent, EStructuralFeature attr ) {
		final TableViewer viewer = new TableViewer( parent, SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION );
		viewer.getTable().setEnabled( true );
		viewer.setContentProvider( new ObservableListContentProvider() );
		// The content provider must be set before the input, because the input is handed to it.
		viewer.setInput( EMFObservables.observeList( dlgData, attr ) );
		final TableViewerColumn col1 = new TableViewerColumn( viewer, SWT.NONE );
		col1.getColumn().setWidth( 50 );
		final TableViewerColumn col2 = new TableViewerColumn( viewer, SWT.NONE );
		col2.getColumn().setWidth( 150 );
		viewer.setLabelProvider( new FeatureClientListLabelProvider( viewer ) );
		viewer.addSelectionChangedListener( new ISelectionChangedListener() {
			@Override
			public void selectionChanged( final SelectionChangedEvent event ) {
				// The new empty selection fires this listener again, but the isEmpty check stops
				// it there.
				if ( !event.getSelection().isEmpty() )
					viewer.setSelection( new StructuredSelection() );
			}
		});
		final Table table = viewer.getTable();
		table.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, true, 1, 1) );
		table.addControlListener( new ControlListener() {
			
			@Override
			public void controlResized( ControlEvent e ) {
				// Example: a client area 300 wide with column 1 at 50 gives column 2 a width of
				// 250.
				final int w = table.getClientArea().width - col1.getColumn().getWidth();
				col2.getColumn().setWidth( w );
				
			}
			
			@Override
			public void controlMoved( ControlEvent e ) {
			}
		});
	}

	/**
	 * PC sampling divider choices; every entry must parse as an integer, because the divider
	 * listener calls Integer.valueOf on it.
	 */
	String[] choiceDividers = {
			"64",
			"128",
			"192",
			"256",
			"512",
			"1024",
			"2048",
			"4096",
			"8192",
			"16384",
	};

	/**
	 * Prescaler choices; "Auto" maps to 0 through getSelectedSwoPrescaler, and every other entry
	 * must parse as an integer.
	 */
	String[] availableSwoPrescalers = {
			"Auto",
			"1",
			"2",
			"3",
			"4",
			"5",
			"6",
			"7",
			"8",
			"9",
			"10",
			"20",
			"50",
			"100",
	};

	/**
	 * Create contents of the button bar.
	 */
	@Override
	protected void createButtonsForButtonBar( Composite parent ) {
		// OK is the default button, so Enter closes the dialog with the current model.
		createButton( parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true );
		createButton( parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false );

		// Dialog builds the dialog area before the button bar, so every widget field used by the
		// bindings already exists at this point.
		setupDataBindings();
	}

	private Text textSwoClockActual;
	private Combo comboSwoPrescaler;

	private void setupDataBindings() {
		DataBindingContext context = new DataBindingContext();

		// Two-way binding between the checkbox and the override flag, so the checkbox starts from
		// the model.
		context.bindValue(
				SWTObservables.observeSelection( btnOverrideProjectSettings ),
				EMFObservables.observeValue( dlgData, IjetDriverServicePackage.Literals.TD_JET_SWO_CONFIG_DLG_DATA__OVERRIDE_DEFAULT_CLOCK_SETTINGS ) );

		// The CPU clock field is enabled only while the override flag is true.
		context.bindValue(
				SWTObservables.observeEnabled( textCpuClock ),
				EMFObservables.observeValue( dlgData, IjetDriverServicePackage.Literals.TD_JET_SWO_CONFIG_DLG_DATA__OVERRIDE_DEFAULT_CLOCK_SETTINGS ) );

		context.bindValue(
				SWTObservables.observeEnabled( comboSwoPrescaler ),
				EMFObservables.observeValue( dlgData, IjetDriverServicePackage.Literals.TD_JET_SWO_CONFIG_DLG_DATA__OVERRIDE_DEFAULT_CLOCK_SETTINGS ) );

		// The factor of 1000000 pairs the model's clock value with the MHz field, in both
		// directions.
		UpdateValueStrategy targetToModel = new UpdateValueStrategy();
		UpdateValueStrategy modelToTarget = new UpdateValueStrategy();
		targetToModel.setConverter( new StringToDoubleConverter( 1000000 ));
		modelToTarget.setConverter( new DoubleToStringConverter( 1000000 ) );

		// The 250 ms delay holds back the model update until typing pauses, so the computed
		// displays do not recalculate on every keystroke.
		context.bindValue(
				SWTObservables.observeDelayedValue( 250, SWTObservables.observeText( textCpuClock, SWT.Modify) ),
				EMFObservables.observeValue( dlgData, IjetDriverServicePackage.Literals.TD_JET_SWO_CONFIG_DLG_DATA__CPU_CLOCK ),
				targetToModel, modelToTarget );

		// A fresh pair of strategies with a factor of 1000 is needed for the kHz display, because
		// the previous pair holds the MHz converters.
		targetToModel = new UpdateValueStrategy();
		modelToTarget = new UpdateValueStrategy();
		targetToModel.setConverter( new StringToDoubleConverter( 1000 ));
		modelToTarget.setConverter( new DoubleToStringConverter( 1000 ) );

		context.bindValue(
				SWTObservables.observeText( textSwoClockActual ),
				new ComputedValue() {
					@Override
					protected Object calculate() {
						// ComputedValue records every observable read inside calculate(), so this
						// field is recomputed whenever the CPU clock or the SWO prescaler changes
						// in the model. Example: cpuClock 72000000 with prescaler 0 ("Auto") gives
						// 72000000 / 2 / 1 = 36000000, which modelToTarget (factor 1000) turns into the kHz
						// text.
						int cpuClock = (Integer) EMFObservables.observeValue( dlgData, IjetDriverServicePackage.Literals.TD_JET_SWO_CONFIG_DLG_DATA__CPU_CLOCK ).getValue();
						// 0 is the value "Auto" maps to, and here it divides by 1 so there is no
						// division by zero.
						int swoClockPrescaler = (Integer) EMFObservables.observeValue( dlgData, IjetDriverServicePackage.Literals.TD_JET_SWO_CONFIG_DLG_DATA__SWO_CLOCK_PRESCALER ).getValue();
						if ( swoClockPrescaler == 0) {
							swoClockPrescaler = 1;
						}
						// Integer division truncates, so 72000001 / 2 / 3 gives 12000000.
						return cpuClock / 2 / swoClockPrescaler;
					}
				}, targetToModel, modelToTarget );


		// Example: cpuClock 72000000, prescaler 0 (taken as 1) and divider 64 give 36000000 / 64 =
		// 562500 samples per second; the second format argument is 72000000 / 1000000 = 72.
		context.bindValue(
				SWTObservables.observeText(lblSamplesPerSecond),
				new ComputedValue() {
					@Override
					protected Object calculate() {
						int cpuClock = (Integer) EMFObservables.observeValue( dlgData,	IjetDriverServicePackage.Literals.TD_JET_SWO_CONFIG_DLG_DATA__CPU_CLOCK).getValue();
						int swoClockPrescaler = (Integer) EMFObservables.observeValue( dlgData, IjetDriverServicePackage.Literals.TD_JET_SWO_CONFIG_DLG_DATA__SWO_CLOCK_PRESCALER).getValue();
						int pcSamplingDivider = (Integer) EMFObservables.observeValue( dlgData, IjetDriverServicePackage.Literals.TD_JET_SWO_CONFIG_DLG_DATA__PC_SAMPLING_DIVIDER).getValue();
						if ( swoClockPrescaler == 0) {
							swoClockPrescaler = 1;
						}
						// A zero CPU clock leaves the label empty instead of showing a rate of
						// zero.
						if ( cpuClock != 0 ) {
							int rate = cpuClock / 2;
							rate /= swoClockPrescaler;
							rate /= pcSamplingDivider;
							return String.format( Messages.IjetSwoConfigDialog_samplesPerSecond, rate, cpuClock / 1000000);
						}
						return "";
					}
				} );

		// Binds the three port masks to the enabled, terminal I/O and log file bit-mask
		// attributes.
		SwoConfigObservables.bindMask( context, dlgData, IjetDriverServicePackage.Literals.TD_JET_SWO_CONFIG_DLG_DATA__ITM_PORTS_ENABLED, itmEnabledPortsMask.getObservableValues() );
		SwoConfigObservables.bindMask( context, dlgData, IjetDriverServicePackage.Literals.TD_JET_SWO_CONFIG_DLG_DATA__ITM_PORTS_TERM_IO, itmTermIOMask.getObservableValues() );
		SwoConfigObservables.bindMask( context, dlgData, IjetDriverServicePackage.Literals.TD_JET_SWO_CONFIG_DLG_DATA__ITM_PORTS_LOG_FILE, itmLogFileMask.getObservableValues() );
		// Kept in a final local so the Browse listener can set the path through it, which updates
		// both the text field and the model.
		final IObservableValue itmLogFileObservable = SWTObservables.observeText( textItmLogFile, SWT.Modify );
		context.bindValue( itmLogFileObservable, EMFObservables.observeValue( dlgData, IjetDriverServicePackage.Literals.TD_JET_SWO_CONFIG_DLG_DATA__ITM_LOG_FILE ) );

		btnItmLogFile.addSelectionListener( new SelectionListener() {
			@Override
			public void widgetSelected( SelectionEvent e ) {
				FileDialog dialog = new FileDialog( getShell(), SWT.SAVE);
				String f = (String)itmLogFileObservable.getValue();
				// Expands the leading token so the dialog opens in a real folder; for example,
				// "$PROJ_DIR$/swo/itm.log" with project dir /work/app becomes
				// /work/app/swo/itm.log.
				if ( f.startsWith("$PROJ_DIR$") ) {
					f = new Path( dlgData.getService().getSession().getProjectDir().toString() ).append( new Path(f).removeFirstSegments(1 ) ).toString();
					logger.debug( "Translated ITM log file to " + f );
				}
				// File splits the path into the file name and the parent folder the dialog needs.
				File file = new File( f );
				dialog.setFileName( file.getName() );
				dialog.setFilterPath( file.getParent() );
				dialog.setFilterExtensions( new String[] { "*.log" } );
				// With overwrite set, the dialog asks for confirmation before an existing file is
				// chosen.
				dialog.setOverwrite( true );

				// open returns null when the user cancels, and the stored path is then left
				// unchanged.
				String reply = dialog.open();

				if ( reply != null ) {
					// See if filename starts with a prefix of project dir. In that case we will replace it with $PROJ_DIR$
					IPath s = new Path( reply );
					// The absolute project path is needed for the prefix test against the absolute
					// path the dialog returns.
					IPath projDir = new Path( dlgData.getService().getSession().getProjectDir().getAbsolutePath() );
					if ( projDir.isPrefixOf( s ) ) {
						// Example: /work/app/swo/itm.log under /work/app becomes
						// $PROJ_DIR$/swo/itm.log, the same form the expansion above accepts.
						reply = new Path("$PROJ_DIR$").append( s.makeRelativeTo( projDir ) ).toString();
					}
					// Setting the observable updates the text field, and the binding then copies
					// the path into the model.
					itmLogFileObservable.setValue( reply );
				}
			}

			@Override
			public void widgetDefaultSelected( SelectionEvent e ) {
			}
		});

		// Pushes the current model values into every bound widget and computed display, so the
		// dialog opens showing the model's state.
		context.updateTargets();
	}

	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		// Starting size of 850 by 520 pixels; the user can resize from there.
		return new Point( 850, 520 );
	}

	@Override
	public TdJetSWOConfigDlgData getDialogData() {
		// Returns the same object given to setDialogData, holding every edit made in the dialog.
		return dlgData;
	}
}
