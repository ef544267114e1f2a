/*
 * Holds the translatable strings for the dialogs in this package. The static block hands
 * BUNDLE_NAME and this class to NLS, which loads the properties bundle and assigns each public
 * static String field the value stored under the key equal to that field's name.
 */
package com.sellazo.ide.debugger.driver.arm.ui.dialogs;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle, given without the .properties suffix.
	 */
	private static final String BUNDLE_NAME = "com.sellazo.ide.debugger.driver.arm.ui.dialogs.messages"; //$NON-NLS-1$
	/**
	 * Each field name must match a key in the bundle; NLS fills a field with no matching key with
	 * a missing-message text rather than leaving it null.
	 */
	public static String SwoTraceWindowSettingsDialog_CPI;
	public static String SwoTraceWindowSettingsDialog_CyclesPerInstruction;
	public static String SwoTraceWindowSettingsDialog_DialogTitle;
	public static String SwoTraceWindowSettingsDialog_EXC;
	public static String SwoTraceWindowSettingsDialog_ExceptionOverhead;
	public static String SwoTraceWindowSettingsDialog_FOLD;
	public static String SwoTraceWindowSettingsDialog_FoldedInstructions;
	public static String SwoTraceWindowSettingsDialog_Force;
	public static String SwoTraceWindowSettingsDialog_Generate;
	public static String SwoTraceWindowSettingsDialog_InterruptLogs;
	public static String SwoTraceWindowSettingsDialog_LoadStoreUnitCycles;
	public static String SwoTraceWindowSettingsDialog_LSU;
	public static String SwoTraceWindowSettingsDialog_PCSamples;
	public static String SwoTraceWindowSettingsDialog_SLEEP;
	public static String SwoTraceWindowSettingsDialog_SleepCycles;
	public static String SwoTraceWindowSettingsDialog_TimeStamps;
	public static String VectorCatchDialog_BUSERR;
	public static String VectorCatchDialog_CHKERR;
	public static String VectorCatchDialog_CORERESET;
	public static String VectorCatchDialog_DataAbort;
	public static String VectorCatchDialog_FIQ;
	public static String VectorCatchDialog_GroupLabel;
	public static String VectorCatchDialog_HARDERR;
	public static String VectorCatchDialog_IRQ;
	public static String VectorCatchDialog_MMERR;
	public static String VectorCatchDialog_NOCPERR;
	public static String VectorCatchDialog_PrefetchAbort;
	public static String VectorCatchDialog_Reset;
	public static String VectorCatchDialog_STATERR;
	public static String VectorCatchDialog_SWI;
	public static String VectorCatchDialog_Undef;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, so no instances are made; callers read the static fields directly.
	 */
	private Messages() {
	}
}
