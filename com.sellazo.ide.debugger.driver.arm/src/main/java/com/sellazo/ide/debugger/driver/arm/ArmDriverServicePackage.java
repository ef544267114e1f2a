/*
 * Declares the metadata of an EMF model package for an ARM debugger driver service: identifying
 * strings, one shared package instance, integer IDs for sixteen classes and one enum and their
 * features, typed accessors for the matching EClass, EAttribute, EReference and EEnum objects, and
 * a nested Literals interface that caches those objects. The integer IDs are compile-time
 * constants, so they can be used in switch statements without loading the package. The accessors
 * and Literals need the instance that ArmDriverServicePackageImpl.init() builds. Reading any
 * Literals field first initializes this interface, so eINSTANCE exists before any literal is read.
 * The numbering, the feature counts, the accessor set and the Literals entries must all stay in
 * step with each other.
 */
package com.sellazo.ide.debugger.driver.arm;

import com.sellazo.ide.debugger.driver.arm.impl.ArmDriverServicePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * As an EPackage, this interface is the model's metadata; callers reach it through eINSTANCE
 * rather than creating an instance of their own.
 */
public interface ArmDriverServicePackage extends EPackage {
	/**
	 * Interface fields are implicitly public static final, so these three strings are inlined into
	 * the code that reads them, and changing one means recompiling that code. In EMF, serialized
	 * models name their package by its namespace URI, so a changed eNS_URI no longer matches
	 * documents saved under the old value.
	 */
	String eNAME = "com.sellazo.ide.debugger.driver.arm";
	String eNS_URI = "platform:/resource/com.sellazo.ide.debugger.driver.arm/model/armdriverservice.ecore";
	String eNS_PREFIX = "armdriverservice";

	/**
	 * This is not a constant expression, so it runs once, when the interface is initialized by the
	 * first read of eINSTANCE or of a Literals field. An exception thrown in init() surfaces as
	 * ExceptionInInitializerError, and every later use of the interface in that class loader then
	 * fails.
	 */
	ArmDriverServicePackage eINSTANCE = ArmDriverServicePackageImpl.init();

	/**
	 * Classifier IDs form one sequence in declaration order: 0 for ArmDriverService, 1 through 15
	 * for the other classes and 16 for the enum. Reading these int constants does not trigger
	 * init(), because the compiler inlines them.
	 */
	int ARM_DRIVER_SERVICE = 0;
	/**
	 * Feature IDs restart at 0 in each class, so the same number names different features in
	 * different classes: 0 is SESSION here but SERVICE in every other class. ArmDriverService has
	 * no feature accessors below, so its ten features are reachable only through these numbers.
	 */
	int ARM_DRIVER_SERVICE__SESSION = 0;
	int ARM_DRIVER_SERVICE__SERVICE_TYPE_ID = 1;
	int ARM_DRIVER_SERVICE__PROVIDER_ID = 2;
	int ARM_DRIVER_SERVICE__RPC_SERVICE = 3;
	int ARM_DRIVER_SERVICE__TYPE_NAME = 4;
	int ARM_DRIVER_SERVICE__CSPY_DEBUG_EVENT = 5;
	int ARM_DRIVER_SERVICE__LOAD_PLUGIN = 6;
	int ARM_DRIVER_SERVICE__CALLBACK_HANDLER = 7;
	int ARM_DRIVER_SERVICE__NOTIFICATION = 8;
	int ARM_DRIVER_SERVICE__REMOTE_OBJECT_REFERENCE_TRACKER = 9;
	/**
	 * Each FEATURE_COUNT is one past the class's highest feature ID, here 9 + 1 = 10. Adding a
	 * feature means appending the next ID and raising the count to match.
	 */
	int ARM_DRIVER_SERVICE_FEATURE_COUNT = 10;
	/**
	 * Every TD_USER_CMD_* class, TD_USER_COMMAND and JLINK_GENERIC_TRACE_TOOL_BAR share one
	 * four-feature layout: SERVICE 0, NOTIFICATION 1, ID 2, ALLOCATED 3, count 4. None of these
	 * classes has an accessor or a Literals entry for these features.
	 */
	int TD_USER_CMD_SWO_CONFIG = 1;
	int TD_USER_CMD_SWO_CONFIG__SERVICE = 0;
	int TD_USER_CMD_SWO_CONFIG__NOTIFICATION = 1;
	int TD_USER_CMD_SWO_CONFIG__ID = 2;
	int TD_USER_CMD_SWO_CONFIG__ALLOCATED = 3;
	int TD_USER_CMD_SWO_CONFIG_FEATURE_COUNT = 4;
	/**
	 * Class IDs and feature IDs are separate number spaces. TD_USER_COMMAND is class 2 and
	 * TD_USER_COMMAND__ID is feature 2, but the shared value links nothing.
	 */
	int TD_USER_COMMAND = 2;
	int TD_USER_COMMAND__SERVICE = 0;
	int TD_USER_COMMAND__NOTIFICATION = 1;
	int TD_USER_COMMAND__ID = 2;
	int TD_USER_COMMAND__ALLOCATED = 3;
	int TD_USER_COMMAND_FEATURE_COUNT = 4;
	/**
	 * DlgDataSwoConfig has the most features in the package: SERVICE and NOTIFICATION at 0 and 1,
	 * then 25 features of its own at 2 through 26, for a count of 27. Inserting an ID in the
	 * middle shifts every later number, and any stored old number would then select a different
	 * feature.
	 */
	int DLG_DATA_SWO_CONFIG = 3;
	int DLG_DATA_SWO_CONFIG__SERVICE = 0;
	int DLG_DATA_SWO_CONFIG__NOTIFICATION = 1;
	int DLG_DATA_SWO_CONFIG__ITM_LOG_FILE = 2;
	int DLG_DATA_SWO_CONFIG__PC_SAMPLING_RATE_INDEX = 3;
	/**
	 * This feature, INTERRUPT_LOG at 15 and PC_SAMPLING at 20 are the only three in this class
	 * that the accessors below type as EReference rather than EAttribute.
	 */
	int DLG_DATA_SWO_CONFIG__FEATURE_CLIENT_STATUS_DATA_LOG = 4;
	int DLG_DATA_SWO_CONFIG__SWO_CLOCK_WANTED_DEFAULT = 5;
	int DLG_DATA_SWO_CONFIG__TIMESTAMPS_PRESCALER_INDEX = 6;
	int DLG_DATA_SWO_CONFIG__TIMESTAMPS_PRESCALER = 7;
	int DLG_DATA_SWO_CONFIG__SWO_CLOCK_MIN_DIV = 8;
	int DLG_DATA_SWO_CONFIG__ITM_PORTS_TERM_IO = 9;
	int DLG_DATA_SWO_CONFIG__CPU_CLOCK = 10;
	int DLG_DATA_SWO_CONFIG__SWO_CLOCK_AUTO_SELECT_DEFAULT = 11;
	int DLG_DATA_SWO_CONFIG__ITM_PORTS_ENABLED = 12;
	int DLG_DATA_SWO_CONFIG__CPU_CLOCK_DEFAULT = 13;
	int DLG_DATA_SWO_CONFIG__DATA_LOG_MODE = 14;
	int DLG_DATA_SWO_CONFIG__FEATURE_CLIENT_STATUS_INTERRUPT_LOG = 15;
	int DLG_DATA_SWO_CONFIG__ITM_PORTS_LOG_FILE = 16;
	int DLG_DATA_SWO_CONFIG__CONTEXT_HELP_TAG = 17;
	int DLG_DATA_SWO_CONFIG__IS_VALID = 18;
	int DLG_DATA_SWO_CONFIG__PC_SAMPLING_POSTCNT = 19;
	int DLG_DATA_SWO_CONFIG__FEATURE_CLIENT_STATUS_PC_SAMPLING = 20;
	int DLG_DATA_SWO_CONFIG__SWO_CLOCK_BASE_FREQ = 21;
	int DLG_DATA_SWO_CONFIG__SWO_CLOCK_WANTED = 22;
	int DLG_DATA_SWO_CONFIG__OVERRIDE_DEFAULT_CLOCK_SETTINGS = 23;
	int DLG_DATA_SWO_CONFIG__SWO_CLOCK_AUTO_SELECT = 24;
	int DLG_DATA_SWO_CONFIG__SWO_CLOCK_MAX_DIV = 25;
	int DLG_DATA_SWO_CONFIG__PC_SAMPLING_CYCTAP = 26;
	/**
	 * 27 is 26 + 1, matching the highest ID above.
	 */
	int DLG_DATA_SWO_CONFIG_FEATURE_COUNT = 27;
	/**
	 * FeatureClientStatus adds IS_ENABLED, DESCRIPTION and ID at 2 to 4. Unlike the TdUserCommand
	 * layout, its ID feature sits at 4 and has its own accessor.
	 */
	int FEATURE_CLIENT_STATUS = 4;
	int FEATURE_CLIENT_STATUS__SERVICE = 0;
	int FEATURE_CLIENT_STATUS__NOTIFICATION = 1;
	int FEATURE_CLIENT_STATUS__IS_ENABLED = 2;
	int FEATURE_CLIENT_STATUS__DESCRIPTION = 3;
	int FEATURE_CLIENT_STATUS__ID = 4;
	int FEATURE_CLIENT_STATUS_FEATURE_COUNT = 5;
	/**
	 * The feature layout here matches TdUserCommand's exactly, even though the name lacks the
	 * TD_USER_CMD prefix.
	 */
	int JLINK_GENERIC_TRACE_TOOL_BAR = 5;
	int JLINK_GENERIC_TRACE_TOOL_BAR__SERVICE = 0;
	int JLINK_GENERIC_TRACE_TOOL_BAR__NOTIFICATION = 1;
	int JLINK_GENERIC_TRACE_TOOL_BAR__ID = 2;
	int JLINK_GENERIC_TRACE_TOOL_BAR__ALLOCATED = 3;
	int JLINK_GENERIC_TRACE_TOOL_BAR_FEATURE_COUNT = 4;
	int TD_USER_CMD_SWO_TRACE_WIN_SETTINGS = 6;
	int TD_USER_CMD_SWO_TRACE_WIN_SETTINGS__SERVICE = 0;
	int TD_USER_CMD_SWO_TRACE_WIN_SETTINGS__NOTIFICATION = 1;
	int TD_USER_CMD_SWO_TRACE_WIN_SETTINGS__ID = 2;
	int TD_USER_CMD_SWO_TRACE_WIN_SETTINGS__ALLOCATED = 3;
	int TD_USER_CMD_SWO_TRACE_WIN_SETTINGS_FEATURE_COUNT = 4;
	/**
	 * Eight features of its own at 2 to 9, for a count of 10. That count equals
	 * ArmDriverService's, but the two feature sets are unrelated.
	 */
	int DLG_DATA_SWO_TRACE_WIN_SETTINGS = 7;
	int DLG_DATA_SWO_TRACE_WIN_SETTINGS__SERVICE = 0;
	int DLG_DATA_SWO_TRACE_WIN_SETTINGS__NOTIFICATION = 1;
	int DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_EXC = 2;
	int DLG_DATA_SWO_TRACE_WIN_SETTINGS__PC_SAMPLING = 3;
	int DLG_DATA_SWO_TRACE_WIN_SETTINGS__TIME_STAMPS = 4;
	int DLG_DATA_SWO_TRACE_WIN_SETTINGS__INTERRUPT_LOG = 5;
	int DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_FOLD = 6;
	int DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_SLEEP = 7;
	int DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_CPI = 8;
	int DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_LSU = 9;
	int DLG_DATA_SWO_TRACE_WIN_SETTINGS_FEATURE_COUNT = 10;
	/**
	 * 21 features of its own at 2 to 22, for a count of 23, in no grouped order. For example, the
	 * port-width support flags sit at 3, 4, 10, 17 and 18.
	 */
	int DLG_DATA_ETM_TRACE_SETTINGS = 8;
	int DLG_DATA_ETM_TRACE_SETTINGS__SERVICE = 0;
	int DLG_DATA_ETM_TRACE_SETTINGS__NOTIFICATION = 1;
	int DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS_FULL_CLOCKING = 2;
	int DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS4BITS_PORT = 3;
	int DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS8BITS_PORT = 4;
	int DLG_DATA_ETM_TRACE_SETTINGS__SHOW_TIMESTAMP = 5;
	int DLG_DATA_ETM_TRACE_SETTINGS__TRACE_PORT_MODE = 6;
	int DLG_DATA_ETM_TRACE_SETTINGS__TRACE_PORT_WIDTH = 7;
	int DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS_DEMULTIPLEXED_TRACE_FORMAT = 8;
	int DLG_DATA_ETM_TRACE_SETTINGS__TRACE_BUFFER_MIN_CAPACITY = 9;
	int DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS1BIT_PORT = 10;
	int DLG_DATA_ETM_TRACE_SETTINGS__TRACE_BUFFER_MAX_CAPACITY = 11;
	int DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS_MULTIPLEXED_TRACE_FORMAT = 12;
	int DLG_DATA_ETM_TRACE_SETTINGS__CYCLE_ACCURATE_TRACE = 13;
	int DLG_DATA_ETM_TRACE_SETTINGS__TRACE_PORT_SPEED = 14;
	/**
	 * This constant splits the words as FIFOFUL_LLOGIC, while its accessor is
	 * getDlgDataEtmTraceSettings_EtmHasFIFOFULLlogic, so a search for one spelling will not find
	 * the other.
	 */
	int DLG_DATA_ETM_TRACE_SETTINGS__ETM_HAS_FIFOFUL_LLOGIC = 15;
	int DLG_DATA_ETM_TRACE_SETTINGS__IS_CORTEX_M = 16;
	int DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS2BITS_PORT = 17;
	int DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS16BITS_PORT = 18;
	int DLG_DATA_ETM_TRACE_SETTINGS__BRANCH_BROADCAST = 19;
	int DLG_DATA_ETM_TRACE_SETTINGS__TRACE_BUFFER_SIZE = 20;
	int DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS_HALF_CLOCKING = 21;
	int DLG_DATA_ETM_TRACE_SETTINGS__STALL_PROCESSOR_ON_FIFO_FULL = 22;
	int DLG_DATA_ETM_TRACE_SETTINGS_FEATURE_COUNT = 23;
	/**
	 * This is the smallest of the dialog-data classes: one feature of its own, FLAGS at 2, for a
	 * count of 3.
	 */
	int DLG_DATA_VECTOR_CATCH = 9;
	int DLG_DATA_VECTOR_CATCH__SERVICE = 0;
	int DLG_DATA_VECTOR_CATCH__NOTIFICATION = 1;
	int DLG_DATA_VECTOR_CATCH__FLAGS = 2;
	int DLG_DATA_VECTOR_CATCH_FEATURE_COUNT = 3;
	/**
	 * Eight features of its own at 2 to 9. The index features are scattered: MAX_INDEX 3,
	 * MIN_INDEX 6, END_INDEX 8, START_INDEX 9.
	 */
	int DLG_DATA_TRACE_SAVE = 10;
	int DLG_DATA_TRACE_SAVE__SERVICE = 0;
	int DLG_DATA_TRACE_SAVE__NOTIFICATION = 1;
	int DLG_DATA_TRACE_SAVE__APPEND_TO_FILE = 2;
	int DLG_DATA_TRACE_SAVE__MAX_INDEX = 3;
	int DLG_DATA_TRACE_SAVE__FILE_NAME = 4;
	int DLG_DATA_TRACE_SAVE__HAS_UNSAVED_TRACE_DATA = 5;
	int DLG_DATA_TRACE_SAVE__MIN_INDEX = 6;
	int DLG_DATA_TRACE_SAVE__USE_TAB_SEPARATED_FORMAT = 7;
	int DLG_DATA_TRACE_SAVE__END_INDEX = 8;
	int DLG_DATA_TRACE_SAVE__START_INDEX = 9;
	int DLG_DATA_TRACE_SAVE_FEATURE_COUNT = 10;
	/**
	 * The features of watchpoint slots 0 and 1 are interleaved. For example, WP1_DATA_SIZE is 2
	 * but WP0_DATA_SIZE is 18, so one slot's IDs cannot be derived from the other's by a fixed
	 * offset. Slot 0 has nine features, including WP0_USAGE, which has no WP1 counterpart. Slot 1
	 * has eight, and IS_ARM7TDMI at 6 belongs to neither slot: 9 + 8 + 1 + 2 = 20.
	 */
	int DLG_DATA_WATCHPOINTS = 11;
	int DLG_DATA_WATCHPOINTS__SERVICE = 0;
	int DLG_DATA_WATCHPOINTS__NOTIFICATION = 1;
	int DLG_DATA_WATCHPOINTS__WP1_DATA_SIZE = 2;
	int DLG_DATA_WATCHPOINTS__WP1_DATA_ACCESS = 3;
	int DLG_DATA_WATCHPOINTS__WP1_DATA_MASK = 4;
	int DLG_DATA_WATCHPOINTS__WP0_DATA_MASK = 5;
	int DLG_DATA_WATCHPOINTS__IS_ARM7TDMI = 6;
	int DLG_DATA_WATCHPOINTS__WP1_DATA_VALUE = 7;
	int DLG_DATA_WATCHPOINTS__WP0_MODE = 8;
	int DLG_DATA_WATCHPOINTS__WP1_ADDR_VALUE = 9;
	int DLG_DATA_WATCHPOINTS__WP0_DATA_ACCESS = 10;
	int DLG_DATA_WATCHPOINTS__WP0_ADDR_VALUE = 11;
	int DLG_DATA_WATCHPOINTS__WP1_MODE = 12;
	int DLG_DATA_WATCHPOINTS__WP0_USAGE = 13;
	int DLG_DATA_WATCHPOINTS__WP1_ADDR_MASK = 14;
	int DLG_DATA_WATCHPOINTS__WP0_EXTERN = 15;
	int DLG_DATA_WATCHPOINTS__WP0_DATA_VALUE = 16;
	int DLG_DATA_WATCHPOINTS__WP0_ADDR_MASK = 17;
	int DLG_DATA_WATCHPOINTS__WP0_DATA_SIZE = 18;
	int DLG_DATA_WATCHPOINTS__WP1_EXTERN = 19;
	int DLG_DATA_WATCHPOINTS_FEATURE_COUNT = 20;
	/**
	 * Class IDs 12 through 15 are four more TD_USER_CMD classes, each repeating the shared
	 * four-feature layout.
	 */
	int TD_USER_CMD_ETM_TRACE_SAVE = 12;
	int TD_USER_CMD_ETM_TRACE_SAVE__SERVICE = 0;
	int TD_USER_CMD_ETM_TRACE_SAVE__NOTIFICATION = 1;
	int TD_USER_CMD_ETM_TRACE_SAVE__ID = 2;
	int TD_USER_CMD_ETM_TRACE_SAVE__ALLOCATED = 3;
	int TD_USER_CMD_ETM_TRACE_SAVE_FEATURE_COUNT = 4;
	int TD_USER_CMD_OPEN_DLG_ETM_TRACE_SETTINGS = 13;
	int TD_USER_CMD_OPEN_DLG_ETM_TRACE_SETTINGS__SERVICE = 0;
	int TD_USER_CMD_OPEN_DLG_ETM_TRACE_SETTINGS__NOTIFICATION = 1;
	int TD_USER_CMD_OPEN_DLG_ETM_TRACE_SETTINGS__ID = 2;
	int TD_USER_CMD_OPEN_DLG_ETM_TRACE_SETTINGS__ALLOCATED = 3;
	int TD_USER_CMD_OPEN_DLG_ETM_TRACE_SETTINGS_FEATURE_COUNT = 4;
	int TD_USER_CMD_OPEN_DLG_VECTOR_CATCH = 14;
	int TD_USER_CMD_OPEN_DLG_VECTOR_CATCH__SERVICE = 0;
	int TD_USER_CMD_OPEN_DLG_VECTOR_CATCH__NOTIFICATION = 1;
	int TD_USER_CMD_OPEN_DLG_VECTOR_CATCH__ID = 2;
	int TD_USER_CMD_OPEN_DLG_VECTOR_CATCH__ALLOCATED = 3;
	int TD_USER_CMD_OPEN_DLG_VECTOR_CATCH_FEATURE_COUNT = 4;
	int TD_USER_CMD_SWO_TRACE_SAVE = 15;
	int TD_USER_CMD_SWO_TRACE_SAVE__SERVICE = 0;
	int TD_USER_CMD_SWO_TRACE_SAVE__NOTIFICATION = 1;
	int TD_USER_CMD_SWO_TRACE_SAVE__ID = 2;
	int TD_USER_CMD_SWO_TRACE_SAVE__ALLOCATED = 3;
	int TD_USER_CMD_SWO_TRACE_SAVE_FEATURE_COUNT = 4;
	/**
	 * The enum continues the classifier sequence at 16. No feature constants follow it because an
	 * EEnum has literals, not structural features.
	 */
	int ARM_DRIVER_SERVICE_METHOD = 16;

	/**
	 * Unlike the int constants, these accessors are called on eINSTANCE, so using them forces the
	 * package to be initialized. The EClass accessors appear in the same order as classifier IDs 0
	 * to 15.
	 */
	EClass getArmDriverService();

	EClass getTdUserCmdSwoConfig();

	/**
	 * getTdUserCommand, the other TdUserCmd class accessors, getJLinkGenericTraceToolBar and
	 * getArmDriverService have no feature accessors, so only their EClass is exposed here.
	 */
	EClass getTdUserCommand();

	EClass getDlgDataSwoConfig();

	/**
	 * Feature accessors follow the int ID order starting at 2: ItmLogFile matches ID 2 and
	 * PcSamplingCYCTAP matches ID 26. There is none for IDs 0 and 1, so this class has 27 − 2 = 25
	 * accessors.
	 */
	EAttribute getDlgDataSwoConfig_ItmLogFile();

	EAttribute getDlgDataSwoConfig_PcSamplingRateIndex();

	/**
	 * Typed EReference, so code that walks this class's features generically must handle it apart
	 * from the attributes around it.
	 */
	EReference getDlgDataSwoConfig_FeatureClientStatusDataLog();

	EAttribute getDlgDataSwoConfig_SwoClockWantedDefault();

	EAttribute getDlgDataSwoConfig_TimestampsPrescalerIndex();

	EAttribute getDlgDataSwoConfig_TimestampsPrescaler();

	EAttribute getDlgDataSwoConfig_SwoClockMinDiv();

	EAttribute getDlgDataSwoConfig_ItmPortsTermIO();

	EAttribute getDlgDataSwoConfig_CpuClock();

	EAttribute getDlgDataSwoConfig_SwoClockAutoSelectDefault();

	EAttribute getDlgDataSwoConfig_ItmPortsEnabled();

	EAttribute getDlgDataSwoConfig_CpuClockDefault();

	EAttribute getDlgDataSwoConfig_DataLogMode();

	EReference getDlgDataSwoConfig_FeatureClientStatusInterruptLog();

	EAttribute getDlgDataSwoConfig_ItmPortsLogFile();

	EAttribute getDlgDataSwoConfig_ContextHelpTag();

	EAttribute getDlgDataSwoConfig_IsValid();

	/**
	 * The accessor keeps POSTCNT in capitals while the constant reads PC_SAMPLING_POSTCNT; CYCTAP
	 * below follows the same pattern.
	 */
	EAttribute getDlgDataSwoConfig_PcSamplingPOSTCNT();

	EReference getDlgDataSwoConfig_FeatureClientStatusPcSampling();

	EAttribute getDlgDataSwoConfig_SwoClockBaseFreq();

	EAttribute getDlgDataSwoConfig_SwoClockWanted();

	EAttribute getDlgDataSwoConfig_OverrideDefaultClockSettings();

	EAttribute getDlgDataSwoConfig_SwoClockAutoSelect();

	EAttribute getDlgDataSwoConfig_SwoClockMaxDiv();

	EAttribute getDlgDataSwoConfig_PcSamplingCYCTAP();

	/**
	 * Three accessors, IsEnabled, Description and Id, in ID order 2 to 4.
	 */
	EClass getFeatureClientStatus();

	EAttribute getFeatureClientStatus_IsEnabled();

	EAttribute getFeatureClientStatus_Description();

	EAttribute getFeatureClientStatus_Id();

	EClass getJLinkGenericTraceToolBar();

	EClass getTdUserCmdSwoTraceWinSettings();

	/**
	 * Eight accessors, matching IDs 2 to 9 in order.
	 */
	EClass getDlgDataSwoTraceWinSettings();

	EAttribute getDlgDataSwoTraceWinSettings_EventEXC();

	EAttribute getDlgDataSwoTraceWinSettings_PcSampling();

	EAttribute getDlgDataSwoTraceWinSettings_TimeStamps();

	EAttribute getDlgDataSwoTraceWinSettings_InterruptLog();

	EAttribute getDlgDataSwoTraceWinSettings_EventFOLD();

	EAttribute getDlgDataSwoTraceWinSettings_EventSLEEP();

	EAttribute getDlgDataSwoTraceWinSettings_EventCPI();

	EAttribute getDlgDataSwoTraceWinSettings_EventLSU();

	/**
	 * 21 accessors, matching IDs 2 to 22 in the same scattered order as the constants.
	 */
	EClass getDlgDataEtmTraceSettings();

	EAttribute getDlgDataEtmTraceSettings_EtmSupportsFullClocking();

	EAttribute getDlgDataEtmTraceSettings_EtmSupports4bitsPort();

	EAttribute getDlgDataEtmTraceSettings_EtmSupports8bitsPort();

	EAttribute getDlgDataEtmTraceSettings_ShowTimestamp();

	EAttribute getDlgDataEtmTraceSettings_TracePortMode();

	EAttribute getDlgDataEtmTraceSettings_TracePortWidth();

	EAttribute getDlgDataEtmTraceSettings_EtmSupportsDemultiplexedTraceFormat();

	EAttribute getDlgDataEtmTraceSettings_TraceBufferMinCapacity();

	EAttribute getDlgDataEtmTraceSettings_EtmSupports1bitPort();

	EAttribute getDlgDataEtmTraceSettings_TraceBufferMaxCapacity();

	EAttribute getDlgDataEtmTraceSettings_EtmSupportsMultiplexedTraceFormat();

	EAttribute getDlgDataEtmTraceSettings_CycleAccurateTrace();

	EAttribute getDlgDataEtmTraceSettings_TracePortSpeed();

	EAttribute getDlgDataEtmTraceSettings_EtmHasFIFOFULLlogic();

	EAttribute getDlgDataEtmTraceSettings_IsCortexM();

	EAttribute getDlgDataEtmTraceSettings_EtmSupports2bitsPort();

	EAttribute getDlgDataEtmTraceSettings_EtmSupports16bitsPort();

	EAttribute getDlgDataEtmTraceSettings_BranchBroadcast();

	EAttribute getDlgDataEtmTraceSettings_TraceBufferSize();

	EAttribute getDlgDataEtmTraceSettings_EtmSupportsHalfClocking();

	EAttribute getDlgDataEtmTraceSettings_StallProcessorOnFifoFull();

	/**
	 * This is the class's only feature accessor, for FLAGS at ID 2.
	 */
	EClass getDlgDataVectorCatch();

	EAttribute getDlgDataVectorCatch_Flags();

	/**
	 * Eight accessors for IDs 2 to 9, with the index features in the same scattered order as their
	 * IDs.
	 */
	EClass getDlgDataTraceSave();

	EAttribute getDlgDataTraceSave_AppendToFile();

	EAttribute getDlgDataTraceSave_MaxIndex();

	EAttribute getDlgDataTraceSave_FileName();

	EAttribute getDlgDataTraceSave_HasUnsavedTraceData();

	EAttribute getDlgDataTraceSave_MinIndex();

	EAttribute getDlgDataTraceSave_UseTabSeparatedFormat();

	EAttribute getDlgDataTraceSave_EndIndex();

	EAttribute getDlgDataTraceSave_StartIndex();

	/**
	 * 18 accessors for IDs 2 to 19, keeping the interleaved WP0 and WP1 order of the constants.
	 */
	EClass getDlgDataWatchpoints();

	EAttribute getDlgDataWatchpoints_Wp1DataSize();

	EAttribute getDlgDataWatchpoints_Wp1DataAccess();

	EAttribute getDlgDataWatchpoints_Wp1DataMask();

	EAttribute getDlgDataWatchpoints_Wp0DataMask();

	EAttribute getDlgDataWatchpoints_IsARM7TDMI();

	EAttribute getDlgDataWatchpoints_Wp1DataValue();

	EAttribute getDlgDataWatchpoints_Wp0Mode();

	EAttribute getDlgDataWatchpoints_Wp1AddrValue();

	EAttribute getDlgDataWatchpoints_Wp0DataAccess();

	EAttribute getDlgDataWatchpoints_Wp0AddrValue();

	EAttribute getDlgDataWatchpoints_Wp1Mode();

	EAttribute getDlgDataWatchpoints_Wp0Usage();

	EAttribute getDlgDataWatchpoints_Wp1AddrMask();

	EAttribute getDlgDataWatchpoints_Wp0Extern();

	EAttribute getDlgDataWatchpoints_Wp0DataValue();

	EAttribute getDlgDataWatchpoints_Wp0AddrMask();

	EAttribute getDlgDataWatchpoints_Wp0DataSize();

	EAttribute getDlgDataWatchpoints_Wp1Extern();

	/**
	 * The last four EClass accessors match class IDs 12 to 15, and none of these classes has
	 * feature accessors.
	 */
	EClass getTdUserCmdEtmTraceSave();

	EClass getTdUserCmdOpenDlgEtmTraceSettings();

	EClass getTdUserCmdOpenDlgVectorCatch();

	EClass getTdUserCmdSwoTraceSave();

	/**
	 * Returns the package's only EEnum, classifier ID 16. Its enum values are held as literals of
	 * this object, not as features.
	 */
	EEnum getArmDriverServiceMethod();

	/**
	 * Returns the factory paired with this package, read from the same instance as the metadata
	 * accessors.
	 */
	ArmDriverServiceFactory getArmDriverServiceFactory();

	/**
	 * Literals holds the same objects the accessors return, read once into static final fields the
	 * first time Literals is used. Each initializer goes through eINSTANCE, so the outer interface
	 * and init() run first, and each value stays fixed at what the accessor returned then. The
	 * names mirror the int constants but the types differ: Literals.DLG_DATA_SWO_CONFIG is an
	 * EClass, while ArmDriverServicePackage.DLG_DATA_SWO_CONFIG is the int 3, so references must
	 * be qualified.
	 */
	public interface Literals {
		/**
		 * Entries follow the accessor order, one per accessor, so a new accessor needs a matching
		 * entry here to be reachable through Literals.
		 */
		EClass ARM_DRIVER_SERVICE = ArmDriverServicePackage.eINSTANCE.getArmDriverService();
		EClass TD_USER_CMD_SWO_CONFIG = ArmDriverServicePackage.eINSTANCE.getTdUserCmdSwoConfig();
		EClass TD_USER_COMMAND = ArmDriverServicePackage.eINSTANCE.getTdUserCommand();
		EClass DLG_DATA_SWO_CONFIG = ArmDriverServicePackage.eINSTANCE.getDlgDataSwoConfig();
		/**
		 * Only features with accessors have literals. SERVICE, NOTIFICATION, ID and ALLOCATED of
		 * the TdUserCommand layout have none and must be addressed by their int IDs.
		 */
		EAttribute DLG_DATA_SWO_CONFIG__ITM_LOG_FILE = ArmDriverServicePackage.eINSTANCE.getDlgDataSwoConfig_ItmLogFile();
		EAttribute DLG_DATA_SWO_CONFIG__PC_SAMPLING_RATE_INDEX = ArmDriverServicePackage.eINSTANCE
				.getDlgDataSwoConfig_PcSamplingRateIndex();
		/**
		 * The field's declared type must match the accessor's return type, EReference here, or the
		 * initializer fails to compile, so the two must change together.
		 */
		EReference DLG_DATA_SWO_CONFIG__FEATURE_CLIENT_STATUS_DATA_LOG = ArmDriverServicePackage.eINSTANCE
				.getDlgDataSwoConfig_FeatureClientStatusDataLog();
		EAttribute DLG_DATA_SWO_CONFIG__SWO_CLOCK_WANTED_DEFAULT = ArmDriverServicePackage.eINSTANCE
				.getDlgDataSwoConfig_SwoClockWantedDefault();
		EAttribute DLG_DATA_SWO_CONFIG__TIMESTAMPS_PRESCALER_INDEX = ArmDriverServicePackage.eINSTANCE
				.getDlgDataSwoConfig_TimestampsPrescalerIndex();
		EAttribute DLG_DATA_SWO_CONFIG__TIMESTAMPS_PRESCALER = ArmDriverServicePackage.eINSTANCE
				.getDlgDataSwoConfig_TimestampsPrescaler();
		EAttribute DLG_DATA_SWO_CONFIG__SWO_CLOCK_MIN_DIV = ArmDriverServicePackage.eINSTANCE
				.getDlgDataSwoConfig_SwoClockMinDiv();
		EAttribute DLG_DATA_SWO_CONFIG__ITM_PORTS_TERM_IO = ArmDriverServicePackage.eINSTANCE
				.getDlgDataSwoConfig_ItmPortsTermIO();
		EAttribute DLG_DATA_SWO_CONFIG__CPU_CLOCK = ArmDriverServicePackage.eINSTANCE
				.getDlgDataSwoConfig_CpuClock();
		EAttribute DLG_DATA_SWO_CONFIG__SWO_CLOCK_AUTO_SELECT_DEFAULT = ArmDriverServicePackage.eINSTANCE
				.getDlgDataSwoConfig_SwoClockAutoSelectDefault();
		EAttribute DLG_DATA_SWO_CONFIG__ITM_PORTS_ENABLED = ArmDriverServicePackage.eINSTANCE
				.getDlgDataSwoConfig_ItmPortsEnabled();
		EAttribute DLG_DATA_SWO_CONFIG__CPU_CLOCK_DEFAULT = ArmDriverServicePackage.eINSTANCE
				.getDlgDataSwoConfig_CpuClockDefault();
		EAttribute DLG_DATA_SWO_CONFIG__DATA_LOG_MODE = ArmDriverServicePackage.eINSTANCE
				.getDlgDataSwoConfig_DataLogMode();
		EReference DLG_DATA_SWO_CONFIG__FEATURE_CLIENT_STATUS_INTERRUPT_LOG = ArmDriverServicePackage.eINSTANCE
				.getDlgDataSwoConfig_FeatureClientStatusInterruptLog();
		EAttribute DLG_DATA_SWO_CONFIG__ITM_PORTS_LOG_FILE = ArmDriverServicePackage.eINSTANCE
				.getDlgDataSwoConfig_ItmPortsLogFile();
		EAttribute DLG_DATA_SWO_CONFIG__CONTEXT_HELP_TAG = ArmDriverServicePackage.eINSTANCE
				.getDlgDataSwoConfig_ContextHelpTag();
		/**
		 * Short entries fit on one line, but they are ordinary fields like their neighbours.
		 */
		EAttribute DLG_DATA_SWO_CONFIG__IS_VALID = ArmDriverServicePackage.eINSTANCE.getDlgDataSwoConfig_IsValid();
		EAttribute DLG_DATA_SWO_CONFIG__PC_SAMPLING_POSTCNT = ArmDriverServicePackage.eINSTANCE
				.getDlgDataSwoConfig_PcSamplingPOSTCNT();
		EReference DLG_DATA_SWO_CONFIG__FEATURE_CLIENT_STATUS_PC_SAMPLING = ArmDriverServicePackage.eINSTANCE
				.getDlgDataSwoConfig_FeatureClientStatusPcSampling();
		EAttribute DLG_DATA_SWO_CONFIG__SWO_CLOCK_BASE_FREQ = ArmDriverServicePackage.eINSTANCE
				.getDlgDataSwoConfig_SwoClockBaseFreq();
		EAttribute DLG_DATA_SWO_CONFIG__SWO_CLOCK_WANTED = ArmDriverServicePackage.eINSTANCE
				.getDlgDataSwoConfig_SwoClockWanted();
		EAttribute DLG_DATA_SWO_CONFIG__OVERRIDE_DEFAULT_CLOCK_SETTINGS = ArmDriverServicePackage.eINSTANCE
				.getDlgDataSwoConfig_OverrideDefaultClockSettings();
		EAttribute DLG_DATA_SWO_CONFIG__SWO_CLOCK_AUTO_SELECT = ArmDriverServicePackage.eINSTANCE
				.getDlgDataSwoConfig_SwoClockAutoSelect();
		EAttribute DLG_DATA_SWO_CONFIG__SWO_CLOCK_MAX_DIV = ArmDriverServicePackage.eINSTANCE
				.getDlgDataSwoConfig_SwoClockMaxDiv();
		EAttribute DLG_DATA_SWO_CONFIG__PC_SAMPLING_CYCTAP = ArmDriverServicePackage.eINSTANCE
				.getDlgDataSwoConfig_PcSamplingCYCTAP();
		/**
		 * The class entry for FeatureClientStatus comes before its three feature entries, as it
		 * does for every class with features.
		 */
		EClass FEATURE_CLIENT_STATUS = ArmDriverServicePackage.eINSTANCE.getFeatureClientStatus();
		EAttribute FEATURE_CLIENT_STATUS__IS_ENABLED = ArmDriverServicePackage.eINSTANCE
				.getFeatureClientStatus_IsEnabled();
		EAttribute FEATURE_CLIENT_STATUS__DESCRIPTION = ArmDriverServicePackage.eINSTANCE
				.getFeatureClientStatus_Description();
		EAttribute FEATURE_CLIENT_STATUS__ID = ArmDriverServicePackage.eINSTANCE.getFeatureClientStatus_Id();
		/**
		 * These two class entries have no feature entries after them, matching the classes that
		 * lack feature accessors.
		 */
		EClass JLINK_GENERIC_TRACE_TOOL_BAR = ArmDriverServicePackage.eINSTANCE.getJLinkGenericTraceToolBar();
		EClass TD_USER_CMD_SWO_TRACE_WIN_SETTINGS = ArmDriverServicePackage.eINSTANCE
				.getTdUserCmdSwoTraceWinSettings();
		EClass DLG_DATA_SWO_TRACE_WIN_SETTINGS = ArmDriverServicePackage.eINSTANCE.getDlgDataSwoTraceWinSettings();
		EAttribute DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_EXC = ArmDriverServicePackage.eINSTANCE
				.getDlgDataSwoTraceWinSettings_EventEXC();
		EAttribute DLG_DATA_SWO_TRACE_WIN_SETTINGS__PC_SAMPLING = ArmDriverServicePackage.eINSTANCE
				.getDlgDataSwoTraceWinSettings_PcSampling();
		EAttribute DLG_DATA_SWO_TRACE_WIN_SETTINGS__TIME_STAMPS = ArmDriverServicePackage.eINSTANCE
				.getDlgDataSwoTraceWinSettings_TimeStamps();
		EAttribute DLG_DATA_SWO_TRACE_WIN_SETTINGS__INTERRUPT_LOG = ArmDriverServicePackage.eINSTANCE
				.getDlgDataSwoTraceWinSettings_InterruptLog();
		EAttribute DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_FOLD = ArmDriverServicePackage.eINSTANCE
				.getDlgDataSwoTraceWinSettings_EventFOLD();
		EAttribute DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_SLEEP = ArmDriverServicePackage.eINSTANCE
				.getDlgDataSwoTraceWinSettings_EventSLEEP();
		EAttribute DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_CPI = ArmDriverServicePackage.eINSTANCE
				.getDlgDataSwoTraceWinSettings_EventCPI();
		EAttribute DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_LSU = ArmDriverServicePackage.eINSTANCE
				.getDlgDataSwoTraceWinSettings_EventLSU();
		/**
		 * Twenty-one feature entries follow this class entry, one for each ETM accessor.
		 */
		EClass DLG_DATA_ETM_TRACE_SETTINGS = ArmDriverServicePackage.eINSTANCE.getDlgDataEtmTraceSettings();
		EAttribute DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS_FULL_CLOCKING = ArmDriverServicePackage.eINSTANCE
				.getDlgDataEtmTraceSettings_EtmSupportsFullClocking();
		EAttribute DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS4BITS_PORT = ArmDriverServicePackage.eINSTANCE
				.getDlgDataEtmTraceSettings_EtmSupports4bitsPort();
		EAttribute DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS8BITS_PORT = ArmDriverServicePackage.eINSTANCE
				.getDlgDataEtmTraceSettings_EtmSupports8bitsPort();
		EAttribute DLG_DATA_ETM_TRACE_SETTINGS__SHOW_TIMESTAMP = ArmDriverServicePackage.eINSTANCE
				.getDlgDataEtmTraceSettings_ShowTimestamp();
		EAttribute DLG_DATA_ETM_TRACE_SETTINGS__TRACE_PORT_MODE = ArmDriverServicePackage.eINSTANCE
				.getDlgDataEtmTraceSettings_TracePortMode();
		EAttribute DLG_DATA_ETM_TRACE_SETTINGS__TRACE_PORT_WIDTH = ArmDriverServicePackage.eINSTANCE
				.getDlgDataEtmTraceSettings_TracePortWidth();
		EAttribute DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS_DEMULTIPLEXED_TRACE_FORMAT = ArmDriverServicePackage.eINSTANCE
				.getDlgDataEtmTraceSettings_EtmSupportsDemultiplexedTraceFormat();
		EAttribute DLG_DATA_ETM_TRACE_SETTINGS__TRACE_BUFFER_MIN_CAPACITY = ArmDriverServicePackage.eINSTANCE
				.getDlgDataEtmTraceSettings_TraceBufferMinCapacity();
		EAttribute DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS1BIT_PORT = ArmDriverServicePackage.eINSTANCE
				.getDlgDataEtmTraceSettings_EtmSupports1bitPort();
		EAttribute DLG_DATA_ETM_TRACE_SETTINGS__TRACE_BUFFER_MAX_CAPACITY = ArmDriverServicePackage.eINSTANCE
				.getDlgDataEtmTraceSettings_TraceBufferMaxCapacity();
		EAttribute DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS_MULTIPLEXED_TRACE_FORMAT = ArmDriverServicePackage.eINSTANCE
				.getDlgDataEtmTraceSettings_EtmSupportsMultiplexedTraceFormat();
		EAttribute DLG_DATA_ETM_TRACE_SETTINGS__CYCLE_ACCURATE_TRACE = ArmDriverServicePackage.eINSTANCE
				.getDlgDataEtmTraceSettings_CycleAccurateTrace();
		EAttribute DLG_DATA_ETM_TRACE_SETTINGS__TRACE_PORT_SPEED = ArmDriverServicePackage.eINSTANCE
				.getDlgDataEtmTraceSettings_TracePortSpeed();
		/**
		 * The field keeps the constant's spelling, FIFOFUL_LLOGIC, while its initializer calls the
		 * accessor spelled FIFOFULLlogic.
		 */
		EAttribute DLG_DATA_ETM_TRACE_SETTINGS__ETM_HAS_FIFOFUL_LLOGIC = ArmDriverServicePackage.eINSTANCE
				.getDlgDataEtmTraceSettings_EtmHasFIFOFULLlogic();
		EAttribute DLG_DATA_ETM_TRACE_SETTINGS__IS_CORTEX_M = ArmDriverServicePackage.eINSTANCE
				.getDlgDataEtmTraceSettings_IsCortexM();
		EAttribute DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS2BITS_PORT = ArmDriverServicePackage.eINSTANCE
				.getDlgDataEtmTraceSettings_EtmSupports2bitsPort();
		EAttribute DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS16BITS_PORT = ArmDriverServicePackage.eINSTANCE
				.getDlgDataEtmTraceSettings_EtmSupports16bitsPort();
		EAttribute DLG_DATA_ETM_TRACE_SETTINGS__BRANCH_BROADCAST = ArmDriverServicePackage.eINSTANCE
				.getDlgDataEtmTraceSettings_BranchBroadcast();
		EAttribute DLG_DATA_ETM_TRACE_SETTINGS__TRACE_BUFFER_SIZE = ArmDriverServicePackage.eINSTANCE
				.getDlgDataEtmTraceSettings_TraceBufferSize();
		EAttribute DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS_HALF_CLOCKING = ArmDriverServicePackage.eINSTANCE
				.getDlgDataEtmTraceSettings_EtmSupportsHalfClocking();
		EAttribute DLG_DATA_ETM_TRACE_SETTINGS__STALL_PROCESSOR_ON_FIFO_FULL = ArmDriverServicePackage.eINSTANCE
				.getDlgDataEtmTraceSettings_StallProcessorOnFifoFull();
		/**
		 * Vector catch has one feature entry, FLAGS, to match its single accessor.
		 */
		EClass DLG_DATA_VECTOR_CATCH = ArmDriverServicePackage.eINSTANCE.getDlgDataVectorCatch();
		EAttribute DLG_DATA_VECTOR_CATCH__FLAGS = ArmDriverServicePackage.eINSTANCE.getDlgDataVectorCatch_Flags();
		/**
		 * The trace-save entries keep the accessors' scattered index order.
		 */
		EClass DLG_DATA_TRACE_SAVE = ArmDriverServicePackage.eINSTANCE.getDlgDataTraceSave();
		EAttribute DLG_DATA_TRACE_SAVE__APPEND_TO_FILE = ArmDriverServicePackage.eINSTANCE
				.getDlgDataTraceSave_AppendToFile();
		EAttribute DLG_DATA_TRACE_SAVE__MAX_INDEX = ArmDriverServicePackage.eINSTANCE.getDlgDataTraceSave_MaxIndex();
		EAttribute DLG_DATA_TRACE_SAVE__FILE_NAME = ArmDriverServicePackage.eINSTANCE.getDlgDataTraceSave_FileName();
		EAttribute DLG_DATA_TRACE_SAVE__HAS_UNSAVED_TRACE_DATA = ArmDriverServicePackage.eINSTANCE
				.getDlgDataTraceSave_HasUnsavedTraceData();
		EAttribute DLG_DATA_TRACE_SAVE__MIN_INDEX = ArmDriverServicePackage.eINSTANCE.getDlgDataTraceSave_MinIndex();
		EAttribute DLG_DATA_TRACE_SAVE__USE_TAB_SEPARATED_FORMAT = ArmDriverServicePackage.eINSTANCE
				.getDlgDataTraceSave_UseTabSeparatedFormat();
		EAttribute DLG_DATA_TRACE_SAVE__END_INDEX = ArmDriverServicePackage.eINSTANCE.getDlgDataTraceSave_EndIndex();
		EAttribute DLG_DATA_TRACE_SAVE__START_INDEX = ArmDriverServicePackage.eINSTANCE
				.getDlgDataTraceSave_StartIndex();
		/**
		 * The watchpoint entries keep the interleaved WP0 and WP1 order of the IDs and accessors.
		 */
		EClass DLG_DATA_WATCHPOINTS = ArmDriverServicePackage.eINSTANCE.getDlgDataWatchpoints();
		EAttribute DLG_DATA_WATCHPOINTS__WP1_DATA_SIZE = ArmDriverServicePackage.eINSTANCE
				.getDlgDataWatchpoints_Wp1DataSize();
		EAttribute DLG_DATA_WATCHPOINTS__WP1_DATA_ACCESS = ArmDriverServicePackage.eINSTANCE
				.getDlgDataWatchpoints_Wp1DataAccess();
		EAttribute DLG_DATA_WATCHPOINTS__WP1_DATA_MASK = ArmDriverServicePackage.eINSTANCE
				.getDlgDataWatchpoints_Wp1DataMask();
		EAttribute DLG_DATA_WATCHPOINTS__WP0_DATA_MASK = ArmDriverServicePackage.eINSTANCE
				.getDlgDataWatchpoints_Wp0DataMask();
		EAttribute DLG_DATA_WATCHPOINTS__IS_ARM7TDMI = ArmDriverServicePackage.eINSTANCE
				.getDlgDataWatchpoints_IsARM7TDMI();
		EAttribute DLG_DATA_WATCHPOINTS__WP1_DATA_VALUE = ArmDriverServicePackage.eINSTANCE
				.getDlgDataWatchpoints_Wp1DataValue();
		EAttribute DLG_DATA_WATCHPOINTS__WP0_MODE = ArmDriverServicePackage.eINSTANCE
				.getDlgDataWatchpoints_Wp0Mode();
		EAttribute DLG_DATA_WATCHPOINTS__WP1_ADDR_VALUE = ArmDriverServicePackage.eINSTANCE
				.getDlgDataWatchpoints_Wp1AddrValue();
		EAttribute DLG_DATA_WATCHPOINTS__WP0_DATA_ACCESS = ArmDriverServicePackage.eINSTANCE
				.getDlgDataWatchpoints_Wp0DataAccess();
		EAttribute DLG_DATA_WATCHPOINTS__WP0_ADDR_VALUE = ArmDriverServicePackage.eINSTANCE
				.getDlgDataWatchpoints_Wp0AddrValue();
		EAttribute DLG_DATA_WATCHPOINTS__WP1_MODE = ArmDriverServicePackage.eINSTANCE
				.getDlgDataWatchpoints_Wp1Mode();
		EAttribute DLG_DATA_WATCHPOINTS__WP0_USAGE = ArmDriverServicePackage.eINSTANCE
				.getDlgDataWatchpoints_Wp0Usage();
		EAttribute DLG_DATA_WATCHPOINTS__WP1_ADDR_MASK = ArmDriverServicePackage.eINSTANCE
				.getDlgDataWatchpoints_Wp1AddrMask();
		EAttribute DLG_DATA_WATCHPOINTS__WP0_EXTERN = ArmDriverServicePackage.eINSTANCE
				.getDlgDataWatchpoints_Wp0Extern();
		EAttribute DLG_DATA_WATCHPOINTS__WP0_DATA_VALUE = ArmDriverServicePackage.eINSTANCE
				.getDlgDataWatchpoints_Wp0DataValue();
		EAttribute DLG_DATA_WATCHPOINTS__WP0_ADDR_MASK = ArmDriverServicePackage.eINSTANCE
				.getDlgDataWatchpoints_Wp0AddrMask();
		EAttribute DLG_DATA_WATCHPOINTS__WP0_DATA_SIZE = ArmDriverServicePackage.eINSTANCE
				.getDlgDataWatchpoints_Wp0DataSize();
		EAttribute DLG_DATA_WATCHPOINTS__WP1_EXTERN = ArmDriverServicePackage.eINSTANCE
				.getDlgDataWatchpoints_Wp1Extern();
		/**
		 * These are class entries only, for the last four TdUserCmd classes, which have no feature
		 * entries.
		 */
		EClass TD_USER_CMD_ETM_TRACE_SAVE = ArmDriverServicePackage.eINSTANCE.getTdUserCmdEtmTraceSave();
		EClass TD_USER_CMD_OPEN_DLG_ETM_TRACE_SETTINGS = ArmDriverServicePackage.eINSTANCE
				.getTdUserCmdOpenDlgEtmTraceSettings();
		EClass TD_USER_CMD_OPEN_DLG_VECTOR_CATCH = ArmDriverServicePackage.eINSTANCE
				.getTdUserCmdOpenDlgVectorCatch();
		EClass TD_USER_CMD_SWO_TRACE_SAVE = ArmDriverServicePackage.eINSTANCE.getTdUserCmdSwoTraceSave();
		/**
		 * This final entry, typed EEnum, completes the pattern of one Literals field per
		 * classifier and one per feature that has an accessor.
		 */
		EEnum ARM_DRIVER_SERVICE_METHOD = ArmDriverServicePackage.eINSTANCE.getArmDriverServiceMethod();
	}
}
