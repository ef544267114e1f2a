/*
 * Holds the localized texts of the SWO configuration dialog, filled in by Eclipse NLS. The static
 * initializer calls NLS.initializeMessages, which assigns to each public static String field the
 * value of the same-named key in the bundle. Code reads the fields directly, for example
 * Messages.SwoConfigDialog_kHz. The class has only static members and cannot be instantiated.
 */
package com.sellazo.ide.debugger.driver.arm.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Resolves to messages.properties and its locale variants, such as messages_de.properties, in
	 * this package.
	 */
	private static final String BUNDLE_NAME = "com.sellazo.ide.debugger.driver.arm.ui.messages"; //$NON-NLS-1$
	
	/**
	 * Each field name is its property key, so renaming a field needs the same rename in every
	 * properties file, or that field loses its text.
	 */
	public static String SwoConfigDialog_Actual;
	public static String SwoConfigDialog_Autodetect;
	public static String SwoConfigDialog_ClockSetup;
	public static String SwoConfigDialog_CpuClock;
	public static String SwoConfigDialog_kHz;
	public static String SwoConfigDialog_Wanted;
	public static String SwoConfigDialog_OverrideProjectDefault;
	public static String SwoConfigDialog_ResolutionCycles;
	public static String SwoConfigDialog_SwoClock;
	public static String SwoConfigDialog_SwoConfigurationDialogTitle;
	public static String SwoConfigDialog_ToLogFile;
	public static String SwoConfigDialog_LogFileBrowse;
	public static String SwoConfigDialog_ToTermIOWindow;
	public static String SwoConfigDialog_On;
	public static String SwoConfigDialog_Off;
	public static String SwoConfigDialog_MHz;
	public static String SwoConfigDialog_CpuClockRangeWarning;
	public static String SwoConfigDialog_WantedFreqMustBeNumber;
	public static String SwoConfigDialog_ITMStimulusPorts;
	public static String SwoConfigDialog_EnabledPorts;
	public static String SwoConfigDialog_PCSampleRate;
	public static String SwoConfigDialog_Timestamps;
	public static String SwoConfigDialog_DataLogEvents;
	public static String SwoConfigDialog_InterruptLog;
	public static String SwoConfigDialog_PCSampleGroupLabel;
	public static String SwoConfigDialog_PCSamplingInUseBy;
	public static String SwoConfigDialog_InterruptLogInUseBy;
	public static String SwoConfigDialog_DataLogEventsInUseBy;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so no instances are made; all access is through the static fields.
	 */
	private Messages() {
	}
}
