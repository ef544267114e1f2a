/*
 * Holds the localized texts of the IJET debugger dialogs as public static strings, which the
 * static initializer fills from the resource bundle named by BUNDLE_NAME. Eclipse NLS matches each
 * field to the bundle key with the same name, so renaming a field means renaming its key in every
 * properties file of the bundle. The fields are grouped by the dialog that uses them: SWO
 * configuration, SWO trace window settings, ETM trace settings and probe selection.
 */
package com.sellazo.ide.debugger.driver.ijet.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties files; NLS looks up locale variants under this same base name.
	 */
	private static final String BUNDLE_NAME = "com.sellazo.ide.debugger.driver.ijet.ui.messages"; //$NON-NLS-1$
	/**
	 * Field names are the bundle keys, and NLS can assign these fields only because they are
	 * public, static, non-final Strings.
	 */
	public static String IjetSwoConfigDialog_Browse;
	public static String IjetSwoConfigDialog_clockSetup;
	public static String IjetSwoConfigDialog_cpuClock;
	public static String IjetSwoConfigDialog_dataLogEvent;
	public static String IjetSwoConfigDialog_divider;
	public static String IjetSwoConfigDialog_enabledPorts;
	public static String IjetSwoConfigDialog_interruptLog;
	public static String IjetSwoConfigDialog_inUseBy;
	public static String IjetSwoConfigDialog_ITMStimulusPorts;
	public static String IjetSwoConfigDialog_kHz;
	public static String IjetSwoConfigDialog_logFile;
	public static String IjetSwoConfigDialog_MHz;
	public static String IjetSwoConfigDialog_off;
	public static String IjetSwoConfigDialog_on;
	public static String IjetSwoConfigDialog_overrideProjectSettings;
	public static String IjetSwoConfigDialog_pcSampling;
	public static String IjetSwoConfigDialog_samplesPerSecond;
	public static String IjetSwoConfigDialog_SWOConfiguration;
	public static String IjetSwoConfigDialog_swoPrescaler;
	public static String IjetSwoConfigDialog_toTerminalIOWindows;
	/**
	 * Texts for IjetSwoTraceWindowSettingsDialog. The short upper-case ones label the check boxes,
	 * and the longer ones the labels beside them.
	 */
	public static String IjetSwoTraceWindowSettingsDialog_CPI;
	public static String IjetSwoTraceWindowSettingsDialog_CyclesPerInstruction;
	public static String IjetSwoTraceWindowSettingsDialog_EXC;
	public static String IjetSwoTraceWindowSettingsDialog_ExceptionOverhead;
	public static String IjetSwoTraceWindowSettingsDialog_FOLD;
	public static String IjetSwoTraceWindowSettingsDialog_FoldedInstructions;
	public static String IjetSwoTraceWindowSettingsDialog_Force;
	public static String IjetSwoTraceWindowSettingsDialog_Generate;
	public static String IjetSwoTraceWindowSettingsDialog_InterruptLog;
	public static String IjetSwoTraceWindowSettingsDialog_ITMLog;
	public static String IjetSwoTraceWindowSettingsDialog_LoadStoreUnitCycles;
	public static String IjetSwoTraceWindowSettingsDialog_LSU;
	public static String IjetSwoTraceWindowSettingsDialog_pcSamples;
	public static String IjetSwoTraceWindowSettingsDialog_SLEEP;
	public static String IjetSwoTraceWindowSettingsDialog_SleepCycles;
	public static String IjetSwoTraceWindowSettingsDialog_swoTraceWindowSettings;
	public static String IjetEtmTraceSettingsDialog_applySettings;
	public static String IjetEtmTraceSettingsDialog_capture;
	public static String IjetEtmTraceSettingsDialog_captureDataAddresses;
	public static String IjetEtmTraceSettingsDialog_captureDataValues;
	public static String IjetEtmTraceSettingsDialog_dataTrace;
	public static String IjetEtmTraceSettingsDialog_etmTraceSettings;
	public static String IjetEtmTraceSettingsDialog_First;
	public static String IjetEtmTraceSettingsDialog_Last;
	public static String IjetEtmTraceSettingsDialog_limitDataTracingToAddressRange;
	public static String IjetEtmTraceSettingsDialog_portMode;
	public static String IjetEtmTraceSettingsDialog_portWidth;
	public static String IjetEtmTraceSettingsDialog_preferEtbOverEtm;
	public static String IjetEtmTraceSettingsDialog_properties;
	public static String IjetEtmTraceSettingsDialog_queryETMStatus;
	public static String IjetEtmTraceSettingsDialog_stallCpuOnFifoFull;
	public static String IjetEtmTraceSettingsDialog_status;
	public static String IjetEtmTraceSettingsDialog_stopOnBufferFull;
	public static String IjetEtmTraceSettingsDialog_suppressPCcapture;
	public static String IjetEtmTraceSettingsDialog_traceClockFrequency;
	public static String IjetEtmTraceSettingsDialog_unavailable;
	/**
	 * Texts for ProbeSelectDialog: its title, prompt and column headings.
	 */
	public static String ProbeSelectDialog_Description;
	public static String ProbeSelectDialog_PleaseSelectOneOfTheFollowing;
	public static String ProbeSelectDialog_SerialNumber;
	public static String ProbeSelectDialog_DebugProbeSelection;
	static {
		// Runs once when the class is first loaded, so the first use of any field loads the whole
		// bundle.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Only the static fields are used, and the private constructor keeps the class from being
	 * instantiated.
	 */
	private Messages() {
	}
}
