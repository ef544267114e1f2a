/*
 * Declares the metadata of the driver service model in three forms: int ids for twelve classifiers
 * and for their features, accessors that return the matching EClass, EAttribute, EReference and
 * EEnum objects, and Literals constants that cache those objects. The int ids are compile-time
 * constants, so switch statements in the model classes can use them, while the accessors and
 * Literals serve reflective code. Reading eINSTANCE, directly or through Literals, runs package
 * initialisation first, so every accessor is called on a built package. For each class, the
 * FEATURE_COUNT constant is its highest feature id plus one.
 */
package com.sellazo.ide.debugger.driver.ijet;

import com.sellazo.ide.debugger.driver.ijet.impl.IjetDriverServicePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Package metadata for the driver service model. The int constants give each classifier's position
 * within the package and each feature's position within its class; they must match the ids that
 * IjetDriverServicePackageImpl passes to createEClass, createEAttribute and createEReference.
 */
public interface IjetDriverServicePackage extends EPackage {
	/**
	 * The names EMF uses to identify and register the package. eNS_URI must stay equal to the URI
	 * that IjetDriverServicePackageImpl registers the package under.
	 */
	String eNAME = "com.sellazo.ide.debugger.driver.ijet";
	/**
	 * EMF's package registry finds the package under this namespace URI, and serialised instances
	 * record it as the namespace of their types.
	 */
	String eNS_URI = "platform:/resource/com.sellazo.ide.debugger.driver.ijet/model/ijetdriverservice.ecore";
	/**
	 * EMF uses this prefix for the namespace when it writes instances as XML.
	 */
	String eNS_PREFIX = "ijetdriverservice";

	/**
	 * Set when the interface is initialised, so the first access runs
	 * IjetDriverServicePackageImpl.init().
	 */
	IjetDriverServicePackage eINSTANCE = IjetDriverServicePackageImpl.init();

	/**
	 * The service has classifier id 0 and the ten features of RuntimeService, ids 0 to 9.
	 */
	int IJET_DRIVER_SERVICE = 0;
	int IJET_DRIVER_SERVICE__SESSION = 0;
	int IJET_DRIVER_SERVICE__SERVICE_TYPE_ID = 1;
	int IJET_DRIVER_SERVICE__PROVIDER_ID = 2;
	int IJET_DRIVER_SERVICE__RPC_SERVICE = 3;
	int IJET_DRIVER_SERVICE__TYPE_NAME = 4;
	int IJET_DRIVER_SERVICE__CSPY_DEBUG_EVENT = 5;
	int IJET_DRIVER_SERVICE__LOAD_PLUGIN = 6;
	int IJET_DRIVER_SERVICE__CALLBACK_HANDLER = 7;
	/**
	 * NOTIFICATION is feature 8 in this class but feature 1 in every other class, so a feature id
	 * means something only together with its class.
	 */
	int IJET_DRIVER_SERVICE__NOTIFICATION = 8;
	int IJET_DRIVER_SERVICE__REMOTE_OBJECT_REFERENCE_TRACKER = 9;
	/**
	 * The service declares no features of its own, so its count of 10 covers only the inherited
	 * ones.
	 */
	int IJET_DRIVER_SERVICE_FEATURE_COUNT = 10;
	/**
	 * In every class from id 1 onward, SERVICE is feature 0 and NOTIFICATION is feature 1; each
	 * class's own features begin at 2.
	 */
	int TD_JET_SWO_CONFIG_DLG_DATA = 1;
	int TD_JET_SWO_CONFIG_DLG_DATA__SERVICE = 0;
	int TD_JET_SWO_CONFIG_DLG_DATA__NOTIFICATION = 1;
	/**
	 * Own features run from 2 to 18; the two defaults at 2 and 5 are features separate from
	 * SWO_CLOCK_PRESCALER at 14 and CPU_CLOCK at 17.
	 */
	int TD_JET_SWO_CONFIG_DLG_DATA__SWO_CLOCK_PRESCALER_DEFAULT = 2;
	int TD_JET_SWO_CONFIG_DLG_DATA__ITM_LOG_FILE = 3;
	int TD_JET_SWO_CONFIG_DLG_DATA__ITM_PORTS_ENABLED = 4;
	int TD_JET_SWO_CONFIG_DLG_DATA__CPU_CLOCK_DEFAULT = 5;
	int TD_JET_SWO_CONFIG_DLG_DATA__DATA_LOG_MODE = 6;
	/**
	 * This id and the ids 8 and 13 belong to lists of FeatureClientStatus, so their getters return
	 * EReference.
	 */
	int TD_JET_SWO_CONFIG_DLG_DATA__FEATURE_CLIENT_STATUS_INTERRUPT_LOG = 7;
	int TD_JET_SWO_CONFIG_DLG_DATA__FEATURE_CLIENT_STATUS_DATA_LOG = 8;
	int TD_JET_SWO_CONFIG_DLG_DATA__ITM_PORTS_LOG_FILE = 9;
	int TD_JET_SWO_CONFIG_DLG_DATA__PC_SAMPLING_DIVIDER = 10;
	int TD_JET_SWO_CONFIG_DLG_DATA__CONTEXT_HELP_TAG = 11;
	int TD_JET_SWO_CONFIG_DLG_DATA__SWO_CLOCK_BASE_FREQ = 12;
	int TD_JET_SWO_CONFIG_DLG_DATA__FEATURE_CLIENT_STATUS_PC_SAMPLING = 13;
	int TD_JET_SWO_CONFIG_DLG_DATA__SWO_CLOCK_PRESCALER = 14;
	int TD_JET_SWO_CONFIG_DLG_DATA__OVERRIDE_DEFAULT_CLOCK_SETTINGS = 15;
	int TD_JET_SWO_CONFIG_DLG_DATA__ITM_PORTS_TERM_IO = 16;
	int TD_JET_SWO_CONFIG_DLG_DATA__CPU_CLOCK = 17;
	int TD_JET_SWO_CONFIG_DLG_DATA__SWO_BASE_FREQ_IS_CPU_CLOCK = 18;
	/**
	 * The count is 19 because the highest id is 18; a new feature would take id 19 and raise the
	 * count to 20.
	 */
	int TD_JET_SWO_CONFIG_DLG_DATA_FEATURE_COUNT = 19;
	/**
	 * Classifier id 2, not a feature of the SWO config class; the name shares only its prefix with
	 * TD_JET_SWO_CONFIG_DLG_DATA_FEATURE_COUNT, which is 19.
	 */
	int TD_JET_SWO_CONFIG_DLG_DATA_FEATURE_CLIENT_STATUS = 2;
	int TD_JET_SWO_CONFIG_DLG_DATA_FEATURE_CLIENT_STATUS__SERVICE = 0;
	int TD_JET_SWO_CONFIG_DLG_DATA_FEATURE_CLIENT_STATUS__NOTIFICATION = 1;
	/**
	 * IS_ENABLED, DESCRIPTION and ID, ids 2 to 4, are the only features this class declares after
	 * the two shared ones.
	 */
	int TD_JET_SWO_CONFIG_DLG_DATA_FEATURE_CLIENT_STATUS__IS_ENABLED = 2;
	int TD_JET_SWO_CONFIG_DLG_DATA_FEATURE_CLIENT_STATUS__DESCRIPTION = 3;
	int TD_JET_SWO_CONFIG_DLG_DATA_FEATURE_CLIENT_STATUS__ID = 4;
	/**
	 * The count is 5 because the highest id is 4.
	 */
	int TD_JET_SWO_CONFIG_DLG_DATA_FEATURE_CLIENT_STATUS_FEATURE_COUNT = 5;
	/**
	 * Classifier id 3; its eight own features occupy ids 2 to 9.
	 */
	int TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA = 3;
	int TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__SERVICE = 0;
	int TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__NOTIFICATION = 1;
	int TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_EXC = 2;
	int TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__ITM_LOG = 3;
	int TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__PC_SAMPLING = 4;
	int TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__INTERRUPT_LOG = 5;
	int TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_FOLD = 6;
	int TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_SLEEP = 7;
	int TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_CPI = 8;
	int TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_LSU = 9;
	/**
	 * The count is 10 because the highest id is 9.
	 */
	int TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA_FEATURE_COUNT = 10;
	/**
	 * TdJetETMTraceSetupDlgDataImpl uses these ids in case labels, so they must stay compile-time
	 * constants. Ids 12 and 16 are the Mode and Width lists.
	 */
	int TD_JET_ETM_TRACE_SETUP_DLG_DATA = 4;
	/**
	 * Own features run from 2 to 16, fifteen in all.
	 */
	int TD_JET_ETM_TRACE_SETUP_DLG_DATA__SERVICE = 0;
	int TD_JET_ETM_TRACE_SETUP_DLG_DATA__NOTIFICATION = 1;
	int TD_JET_ETM_TRACE_SETUP_DLG_DATA__STOP_ON_FULL = 2;
	int TD_JET_ETM_TRACE_SETUP_DLG_DATA__ETM_STATUS_PORT = 3;
	int TD_JET_ETM_TRACE_SETUP_DLG_DATA__PORT_WIDTH = 4;
	int TD_JET_ETM_TRACE_SETUP_DLG_DATA__STALL_CPU = 5;
	int TD_JET_ETM_TRACE_SETUP_DLG_DATA__PREFER_ETB = 6;
	/**
	 * PORT_MODE (7) is a single attribute and separate from the SUPPORTED_MODES list (12);
	 * PORT_WIDTH (4) and SUPPORTED_WIDTHS (16) are paired the same way.
	 */
	int TD_JET_ETM_TRACE_SETUP_DLG_DATA__PORT_MODE = 7;
	int TD_JET_ETM_TRACE_SETUP_DLG_DATA__CAPTURE_DATA_ADDRESSES = 8;
	int TD_JET_ETM_TRACE_SETUP_DLG_DATA__CAPTURE_DATA_VALUES = 9;
	int TD_JET_ETM_TRACE_SETUP_DLG_DATA__NO_PC_CAPTURE = 10;
	/**
	 * DATA_FIRST (11) and DATA_LAST (14) are not adjacent, so one id cannot be derived from the
	 * other by a fixed offset.
	 */
	int TD_JET_ETM_TRACE_SETUP_DLG_DATA__DATA_FIRST = 11;
	int TD_JET_ETM_TRACE_SETUP_DLG_DATA__SUPPORTED_MODES = 12;
	int TD_JET_ETM_TRACE_SETUP_DLG_DATA__CAPTURE_DATA_RANGE = 13;
	int TD_JET_ETM_TRACE_SETUP_DLG_DATA__DATA_LAST = 14;
	int TD_JET_ETM_TRACE_SETUP_DLG_DATA__SUPPORTS_DATA_TRACE = 15;
	int TD_JET_ETM_TRACE_SETUP_DLG_DATA__SUPPORTED_WIDTHS = 16;
	/**
	 * The count is 17 because the highest id is 16.
	 */
	int TD_JET_ETM_TRACE_SETUP_DLG_DATA_FEATURE_COUNT = 17;
	/**
	 * The callback is a RemoteObject: ID and ALLOCATED follow the two shared features.
	 */
	int TD_JET_ETM_SETUP_CALLBACK = 5;
	int TD_JET_ETM_SETUP_CALLBACK__SERVICE = 0;
	int TD_JET_ETM_SETUP_CALLBACK__NOTIFICATION = 1;
	/**
	 * ID and ALLOCATED are the only features after the shared ones, and the accessors below give
	 * no getter for either of them.
	 */
	int TD_JET_ETM_SETUP_CALLBACK__ID = 2;
	int TD_JET_ETM_SETUP_CALLBACK__ALLOCATED = 3;
	int TD_JET_ETM_SETUP_CALLBACK_FEATURE_COUNT = 4;
	/**
	 * Mode (6) and Width (7) each keep NAME at 2 and their value at 3, MODE for Mode and BITS for
	 * Width, so both counts are 4.
	 */
	int TD_JET_ETM_TRACE_SETUP_DLG_DATA_MODE = 6;
	int TD_JET_ETM_TRACE_SETUP_DLG_DATA_MODE__SERVICE = 0;
	int TD_JET_ETM_TRACE_SETUP_DLG_DATA_MODE__NOTIFICATION = 1;
	int TD_JET_ETM_TRACE_SETUP_DLG_DATA_MODE__NAME = 2;
	int TD_JET_ETM_TRACE_SETUP_DLG_DATA_MODE__MODE = 3;
	int TD_JET_ETM_TRACE_SETUP_DLG_DATA_MODE_FEATURE_COUNT = 4;
	int TD_JET_ETM_TRACE_SETUP_DLG_DATA_WIDTH = 7;
	int TD_JET_ETM_TRACE_SETUP_DLG_DATA_WIDTH__SERVICE = 0;
	int TD_JET_ETM_TRACE_SETUP_DLG_DATA_WIDTH__NOTIFICATION = 1;
	int TD_JET_ETM_TRACE_SETUP_DLG_DATA_WIDTH__NAME = 2;
	int TD_JET_ETM_TRACE_SETUP_DLG_DATA_WIDTH__BITS = 3;
	int TD_JET_ETM_TRACE_SETUP_DLG_DATA_WIDTH_FEATURE_COUNT = 4;
	/**
	 * Classifier id 8 holds the probe choice: a single current probe at 2 and the list of found
	 * probes at 3.
	 */
	int TD_PROBE_SELECT_DLG_DATA = 8;
	int TD_PROBE_SELECT_DLG_DATA__SERVICE = 0;
	int TD_PROBE_SELECT_DLG_DATA__NOTIFICATION = 1;
	/**
	 * Holds a probe name as text; the probe selection test reads it back as "001", the name of the
	 * first probe added.
	 */
	int TD_PROBE_SELECT_DLG_DATA__CURR_PROBE_SELECTED = 2;
	/**
	 * The only list feature in this class, so its accessor returns EReference.
	 */
	int TD_PROBE_SELECT_DLG_DATA__ALL_PROBES_FOUND = 3;
	int TD_PROBE_SELECT_DLG_DATA_FEATURE_COUNT = 4;
	/**
	 * Classifier id 9 is the last class, and its instances are what the found-probes list holds.
	 */
	int DEBUG_PROBE = 9;
	int DEBUG_PROBE__SERVICE = 0;
	int DEBUG_PROBE__NOTIFICATION = 1;
	int DEBUG_PROBE__INFO = 2;
	/**
	 * The count is 4: the two shared features plus INFO and NAME.
	 */
	int DEBUG_PROBE__NAME = 3;
	int DEBUG_PROBE_FEATURE_COUNT = 4;
	/**
	 * The two enums come after the classes; they have no feature ids.
	 */
	int IJET_DRIVER_SERVICE_METHOD = 10;
	/**
	 * The enum ids follow the last class id, 9; because ids are positions in the package,
	 * inserting a class before them would shift both.
	 */
	int TD_JET_ETM_PORT_MODE = 11;

	/**
	 * These accessors return the metadata objects for each classifier and feature. The constants
	 * in Literals hold these same objects.
	 */
	EClass getIjetDriverService();

	/**
	 * Returns the EClass for classifier id 1; the TD_JET_SWO_CONFIG_DLG_DATA__ constants give the
	 * ids of its features.
	 */
	EClass getTdJetSWOConfigDlgData();

	EAttribute getTdJetSWOConfigDlgData_SwoClockPrescalerDefault();

	EAttribute getTdJetSWOConfigDlgData_ItmLogFile();

	EAttribute getTdJetSWOConfigDlgData_ItmPortsEnabled();

	EAttribute getTdJetSWOConfigDlgData_CpuClockDefault();

	EAttribute getTdJetSWOConfigDlgData_DataLogMode();

	/**
	 * Returns EReference, not EAttribute, because the feature is a list, as are the two getters
	 * for ids 8 and 13.
	 */
	EReference getTdJetSWOConfigDlgData_FeatureClientStatusInterruptLog();

	EReference getTdJetSWOConfigDlgData_FeatureClientStatusDataLog();

	EAttribute getTdJetSWOConfigDlgData_ItmPortsLogFile();

	EAttribute getTdJetSWOConfigDlgData_PcSamplingDivider();

	EAttribute getTdJetSWOConfigDlgData_ContextHelpTag();

	EAttribute getTdJetSWOConfigDlgData_SwoClockBaseFreq();

	/**
	 * The third EReference of this class, for feature id 13.
	 */
	EReference getTdJetSWOConfigDlgData_FeatureClientStatusPcSampling();

	EAttribute getTdJetSWOConfigDlgData_SwoClockPrescaler();

	EAttribute getTdJetSWOConfigDlgData_OverrideDefaultClockSettings();

	EAttribute getTdJetSWOConfigDlgData_ItmPortsTermIO();

	EAttribute getTdJetSWOConfigDlgData_CpuClock();

	EAttribute getTdJetSWOConfigDlgData_SwoBaseFreqIsCpuClock();

	/**
	 * Returns the EClass for classifier id 2, the status entry class.
	 */
	EClass getTdJetSWOConfigDlgData_FeatureClientStatus();

	EAttribute getTdJetSWOConfigDlgData_FeatureClientStatus_IsEnabled();

	EAttribute getTdJetSWOConfigDlgData_FeatureClientStatus_Description();

	EAttribute getTdJetSWOConfigDlgData_FeatureClientStatus_Id();

	/**
	 * Returns the EClass for classifier id 3; the eight getters that follow cover its ids 2 to 9.
	 */
	EClass getTdJetSWOTraceWinSetupDlgData();

	EAttribute getTdJetSWOTraceWinSetupDlgData_EventEXC();

	EAttribute getTdJetSWOTraceWinSetupDlgData_ItmLog();

	EAttribute getTdJetSWOTraceWinSetupDlgData_PcSampling();

	EAttribute getTdJetSWOTraceWinSetupDlgData_InterruptLog();

	EAttribute getTdJetSWOTraceWinSetupDlgData_EventFOLD();

	EAttribute getTdJetSWOTraceWinSetupDlgData_EventSLEEP();

	EAttribute getTdJetSWOTraceWinSetupDlgData_EventCPI();

	EAttribute getTdJetSWOTraceWinSetupDlgData_EventLSU();

	/**
	 * Returns the EClass for classifier id 4; its seventeen features include the two shared ones.
	 */
	EClass getTdJetETMTraceSetupDlgData();

	EAttribute getTdJetETMTraceSetupDlgData_StopOnFull();

	EAttribute getTdJetETMTraceSetupDlgData_EtmStatusPort();

	EAttribute getTdJetETMTraceSetupDlgData_PortWidth();

	EAttribute getTdJetETMTraceSetupDlgData_StallCPU();

	EAttribute getTdJetETMTraceSetupDlgData_PreferETB();

	EAttribute getTdJetETMTraceSetupDlgData_PortMode();

	EAttribute getTdJetETMTraceSetupDlgData_CaptureDataAddresses();

	EAttribute getTdJetETMTraceSetupDlgData_CaptureDataValues();

	EAttribute getTdJetETMTraceSetupDlgData_NoPCCapture();

	EAttribute getTdJetETMTraceSetupDlgData_DataFirst();

	/**
	 * EReference for the Mode list at id 12.
	 */
	EReference getTdJetETMTraceSetupDlgData_SupportedModes();

	EAttribute getTdJetETMTraceSetupDlgData_CaptureDataRange();

	EAttribute getTdJetETMTraceSetupDlgData_DataLast();

	EAttribute getTdJetETMTraceSetupDlgData_SupportsDataTrace();

	/**
	 * EReference for the Width list at id 16.
	 */
	EReference getTdJetETMTraceSetupDlgData_SupportedWidths();

	/**
	 * Only the class is exposed for the callback; none of its features has a getter here.
	 */
	EClass getTdJetETMSetupCallback();

	/**
	 * The EClass for classifier id 6, with getters for NAME and MODE after it.
	 */
	EClass getTdJetETMTraceSetupDlgData_Mode();

	EAttribute getTdJetETMTraceSetupDlgData_Mode_Name();

	EAttribute getTdJetETMTraceSetupDlgData_Mode_Mode();

	/**
	 * The EClass for classifier id 7, with getters for NAME and BITS after it.
	 */
	EClass getTdJetETMTraceSetupDlgData_Width();

	EAttribute getTdJetETMTraceSetupDlgData_Width_Name();

	EAttribute getTdJetETMTraceSetupDlgData_Width_Bits();

	/**
	 * The EClass for classifier id 8.
	 */
	EClass getTdProbeSelectDlgData();

	EAttribute getTdProbeSelectDlgData_CurrProbeSelected();

	/**
	 * EReference for the list that the probe selection test fills through getAllProbesFound().
	 */
	EReference getTdProbeSelectDlgData_AllProbesFound();

	/**
	 * The EClass for classifier id 9, with getters for INFO and NAME after it.
	 */
	EClass getDebugProbe();

	EAttribute getDebugProbe_Info();

	EAttribute getDebugProbe_Name();

	/**
	 * The EEnum for classifier id 10.
	 */
	EEnum getIjetDriverServiceMethod();

	/**
	 * The EEnum for classifier id 11.
	 */
	EEnum getTdJetETMPortMode();

	/**
	 * Returns the factory whose create methods build instances of this package's classes, as the
	 * probe selection test does with createDebugProbe.
	 */
	IjetDriverServiceFactory getIjetDriverServiceFactory();

	/**
	 * The same metadata as the getters above, held in constants. Every initialiser dereferences
	 * eINSTANCE, so the first use of Literals triggers package initialisation.
	 */
	public interface Literals {
		/**
		 * Each constant holds the object its getter returned when Literals was first used; the
		 * values are not compile-time constants, so switch statements use the int ids instead.
		 */
		EClass IJET_DRIVER_SERVICE = eINSTANCE.getIjetDriverService();
		EClass TD_JET_SWO_CONFIG_DLG_DATA = eINSTANCE.getTdJetSWOConfigDlgData();
		EAttribute TD_JET_SWO_CONFIG_DLG_DATA__SWO_CLOCK_PRESCALER_DEFAULT = eINSTANCE
				.getTdJetSWOConfigDlgData_SwoClockPrescalerDefault();
		/**
		 * Refers to the same object as getTdJetSWOConfigDlgData_ItmLogFile(), so the two can be
		 * compared by identity.
		 */
		EAttribute TD_JET_SWO_CONFIG_DLG_DATA__ITM_LOG_FILE = eINSTANCE.getTdJetSWOConfigDlgData_ItmLogFile();
		EAttribute TD_JET_SWO_CONFIG_DLG_DATA__ITM_PORTS_ENABLED = eINSTANCE
				.getTdJetSWOConfigDlgData_ItmPortsEnabled();
		EAttribute TD_JET_SWO_CONFIG_DLG_DATA__CPU_CLOCK_DEFAULT = eINSTANCE
				.getTdJetSWOConfigDlgData_CpuClockDefault();
		EAttribute TD_JET_SWO_CONFIG_DLG_DATA__DATA_LOG_MODE = eINSTANCE.getTdJetSWOConfigDlgData_DataLogMode();
		/**
		 * This and the other two FEATURE_CLIENT_STATUS constants of the SWO config class are typed
		 * EReference, matching their getters.
		 */
		EReference TD_JET_SWO_CONFIG_DLG_DATA__FEATURE_CLIENT_STATUS_INTERRUPT_LOG = eINSTANCE
				.getTdJetSWOConfigDlgData_FeatureClientStatusInterruptLog();
		EReference TD_JET_SWO_CONFIG_DLG_DATA__FEATURE_CLIENT_STATUS_DATA_LOG = eINSTANCE
				.getTdJetSWOConfigDlgData_FeatureClientStatusDataLog();
		EAttribute TD_JET_SWO_CONFIG_DLG_DATA__ITM_PORTS_LOG_FILE = eINSTANCE
				.getTdJetSWOConfigDlgData_ItmPortsLogFile();
		EAttribute TD_JET_SWO_CONFIG_DLG_DATA__PC_SAMPLING_DIVIDER = eINSTANCE
				.getTdJetSWOConfigDlgData_PcSamplingDivider();
		EAttribute TD_JET_SWO_CONFIG_DLG_DATA__CONTEXT_HELP_TAG = eINSTANCE
				.getTdJetSWOConfigDlgData_ContextHelpTag();
		EAttribute TD_JET_SWO_CONFIG_DLG_DATA__SWO_CLOCK_BASE_FREQ = eINSTANCE
				.getTdJetSWOConfigDlgData_SwoClockBaseFreq();
		EReference TD_JET_SWO_CONFIG_DLG_DATA__FEATURE_CLIENT_STATUS_PC_SAMPLING = eINSTANCE
				.getTdJetSWOConfigDlgData_FeatureClientStatusPcSampling();
		EAttribute TD_JET_SWO_CONFIG_DLG_DATA__SWO_CLOCK_PRESCALER = eINSTANCE
				.getTdJetSWOConfigDlgData_SwoClockPrescaler();
		EAttribute TD_JET_SWO_CONFIG_DLG_DATA__OVERRIDE_DEFAULT_CLOCK_SETTINGS = eINSTANCE
				.getTdJetSWOConfigDlgData_OverrideDefaultClockSettings();
		EAttribute TD_JET_SWO_CONFIG_DLG_DATA__ITM_PORTS_TERM_IO = eINSTANCE
				.getTdJetSWOConfigDlgData_ItmPortsTermIO();
		EAttribute TD_JET_SWO_CONFIG_DLG_DATA__CPU_CLOCK = eINSTANCE.getTdJetSWOConfigDlgData_CpuClock();
		EAttribute TD_JET_SWO_CONFIG_DLG_DATA__SWO_BASE_FREQ_IS_CPU_CLOCK = eINSTANCE
				.getTdJetSWOConfigDlgData_SwoBaseFreqIsCpuClock();
		/**
		 * A classifier, not a feature of the SWO config class, though its name begins with that
		 * class's prefix.
		 */
		EClass TD_JET_SWO_CONFIG_DLG_DATA_FEATURE_CLIENT_STATUS = eINSTANCE
				.getTdJetSWOConfigDlgData_FeatureClientStatus();
		EAttribute TD_JET_SWO_CONFIG_DLG_DATA_FEATURE_CLIENT_STATUS__IS_ENABLED = eINSTANCE
				.getTdJetSWOConfigDlgData_FeatureClientStatus_IsEnabled();
		EAttribute TD_JET_SWO_CONFIG_DLG_DATA_FEATURE_CLIENT_STATUS__DESCRIPTION = eINSTANCE
				.getTdJetSWOConfigDlgData_FeatureClientStatus_Description();
		EAttribute TD_JET_SWO_CONFIG_DLG_DATA_FEATURE_CLIENT_STATUS__ID = eINSTANCE
				.getTdJetSWOConfigDlgData_FeatureClientStatus_Id();
		/**
		 * The SWO trace window classifier, id 3, followed by its eight attributes.
		 */
		EClass TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA = eINSTANCE.getTdJetSWOTraceWinSetupDlgData();
		EAttribute TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_EXC = eINSTANCE
				.getTdJetSWOTraceWinSetupDlgData_EventEXC();
		EAttribute TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__ITM_LOG = eINSTANCE
				.getTdJetSWOTraceWinSetupDlgData_ItmLog();
		EAttribute TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__PC_SAMPLING = eINSTANCE
				.getTdJetSWOTraceWinSetupDlgData_PcSampling();
		EAttribute TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__INTERRUPT_LOG = eINSTANCE
				.getTdJetSWOTraceWinSetupDlgData_InterruptLog();
		EAttribute TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_FOLD = eINSTANCE
				.getTdJetSWOTraceWinSetupDlgData_EventFOLD();
		EAttribute TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_SLEEP = eINSTANCE
				.getTdJetSWOTraceWinSetupDlgData_EventSLEEP();
		EAttribute TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_CPI = eINSTANCE
				.getTdJetSWOTraceWinSetupDlgData_EventCPI();
		EAttribute TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_LSU = eINSTANCE
				.getTdJetSWOTraceWinSetupDlgData_EventLSU();
		/**
		 * The ETM trace setup classifier, id 4; its two list references appear below among its
		 * attributes.
		 */
		EClass TD_JET_ETM_TRACE_SETUP_DLG_DATA = eINSTANCE.getTdJetETMTraceSetupDlgData();
		EAttribute TD_JET_ETM_TRACE_SETUP_DLG_DATA__STOP_ON_FULL = eINSTANCE
				.getTdJetETMTraceSetupDlgData_StopOnFull();
		EAttribute TD_JET_ETM_TRACE_SETUP_DLG_DATA__ETM_STATUS_PORT = eINSTANCE
				.getTdJetETMTraceSetupDlgData_EtmStatusPort();
		EAttribute TD_JET_ETM_TRACE_SETUP_DLG_DATA__PORT_WIDTH = eINSTANCE
				.getTdJetETMTraceSetupDlgData_PortWidth();
		EAttribute TD_JET_ETM_TRACE_SETUP_DLG_DATA__STALL_CPU = eINSTANCE.getTdJetETMTraceSetupDlgData_StallCPU();
		EAttribute TD_JET_ETM_TRACE_SETUP_DLG_DATA__PREFER_ETB = eINSTANCE
				.getTdJetETMTraceSetupDlgData_PreferETB();
		EAttribute TD_JET_ETM_TRACE_SETUP_DLG_DATA__PORT_MODE = eINSTANCE.getTdJetETMTraceSetupDlgData_PortMode();
		EAttribute TD_JET_ETM_TRACE_SETUP_DLG_DATA__CAPTURE_DATA_ADDRESSES = eINSTANCE
				.getTdJetETMTraceSetupDlgData_CaptureDataAddresses();
		EAttribute TD_JET_ETM_TRACE_SETUP_DLG_DATA__CAPTURE_DATA_VALUES = eINSTANCE
				.getTdJetETMTraceSetupDlgData_CaptureDataValues();
		EAttribute TD_JET_ETM_TRACE_SETUP_DLG_DATA__NO_PC_CAPTURE = eINSTANCE
				.getTdJetETMTraceSetupDlgData_NoPCCapture();
		EAttribute TD_JET_ETM_TRACE_SETUP_DLG_DATA__DATA_FIRST = eINSTANCE
				.getTdJetETMTraceSetupDlgData_DataFirst();
		/**
		 * EReference for the Mode list, paired with TD_JET_ETM_TRACE_SETUP_DLG_DATA_MODE below.
		 */
		EReference TD_JET_ETM_TRACE_SETUP_DLG_DATA__SUPPORTED_MODES = eINSTANCE
				.getTdJetETMTraceSetupDlgData_SupportedModes();
		EAttribute TD_JET_ETM_TRACE_SETUP_DLG_DATA__CAPTURE_DATA_RANGE = eINSTANCE
				.getTdJetETMTraceSetupDlgData_CaptureDataRange();
		EAttribute TD_JET_ETM_TRACE_SETUP_DLG_DATA__DATA_LAST = eINSTANCE.getTdJetETMTraceSetupDlgData_DataLast();
		EAttribute TD_JET_ETM_TRACE_SETUP_DLG_DATA__SUPPORTS_DATA_TRACE = eINSTANCE
				.getTdJetETMTraceSetupDlgData_SupportsDataTrace();
		/**
		 * EReference for the Width list, paired with TD_JET_ETM_TRACE_SETUP_DLG_DATA_WIDTH below.
		 */
		EReference TD_JET_ETM_TRACE_SETUP_DLG_DATA__SUPPORTED_WIDTHS = eINSTANCE
				.getTdJetETMTraceSetupDlgData_SupportedWidths();
		/**
		 * The callback's class alone; like its getters, Literals holds no constants for the
		 * callback's features.
		 */
		EClass TD_JET_ETM_SETUP_CALLBACK = eINSTANCE.getTdJetETMSetupCallback();
		EClass TD_JET_ETM_TRACE_SETUP_DLG_DATA_MODE = eINSTANCE.getTdJetETMTraceSetupDlgData_Mode();
		EAttribute TD_JET_ETM_TRACE_SETUP_DLG_DATA_MODE__NAME = eINSTANCE
				.getTdJetETMTraceSetupDlgData_Mode_Name();
		EAttribute TD_JET_ETM_TRACE_SETUP_DLG_DATA_MODE__MODE = eINSTANCE
				.getTdJetETMTraceSetupDlgData_Mode_Mode();
		EClass TD_JET_ETM_TRACE_SETUP_DLG_DATA_WIDTH = eINSTANCE.getTdJetETMTraceSetupDlgData_Width();
		EAttribute TD_JET_ETM_TRACE_SETUP_DLG_DATA_WIDTH__NAME = eINSTANCE
				.getTdJetETMTraceSetupDlgData_Width_Name();
		EAttribute TD_JET_ETM_TRACE_SETUP_DLG_DATA_WIDTH__BITS = eINSTANCE
				.getTdJetETMTraceSetupDlgData_Width_Bits();
		/**
		 * The probe selection classifier, id 8, with its name attribute and its list of probes.
		 */
		EClass TD_PROBE_SELECT_DLG_DATA = eINSTANCE.getTdProbeSelectDlgData();
		EAttribute TD_PROBE_SELECT_DLG_DATA__CURR_PROBE_SELECTED = eINSTANCE
				.getTdProbeSelectDlgData_CurrProbeSelected();
		EReference TD_PROBE_SELECT_DLG_DATA__ALL_PROBES_FOUND = eINSTANCE
				.getTdProbeSelectDlgData_AllProbesFound();
		/**
		 * The probe classifier, id 9, and its two attributes.
		 */
		EClass DEBUG_PROBE = eINSTANCE.getDebugProbe();
		EAttribute DEBUG_PROBE__INFO = eINSTANCE.getDebugProbe_Info();
		EAttribute DEBUG_PROBE__NAME = eINSTANCE.getDebugProbe_Name();
		/**
		 * The two enums, ids 10 and 11, come last here as they do among the int ids.
		 */
		EEnum IJET_DRIVER_SERVICE_METHOD = eINSTANCE.getIjetDriverServiceMethod();
		EEnum TD_JET_ETM_PORT_MODE = eINSTANCE.getTdJetETMPortMode();
	}
}
