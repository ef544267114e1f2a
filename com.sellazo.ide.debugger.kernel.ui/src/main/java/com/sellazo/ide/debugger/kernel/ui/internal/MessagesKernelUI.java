/*
 * Binds the public static String fields by name to keys in the messages bundle when the class
 * loads.
 */
package com.sellazo.ide.debugger.kernel.ui.internal;

import org.eclipse.osgi.util.NLS;

public class MessagesKernelUI extends NLS {
	private static final String BUNDLE_NAME = "com.sellazo.ide.debugger.kernel.ui.internal.messages"; //$NON-NLS-1$

	/**
	 * Each field name must match a key in the bundle for the text to be assigned.
	 */
	public static String CSpyKernelLogConsole_Name;
	public static String CSpyTermIOConsole_Name;
	public static String CSpyTermIOConsole_WroteProgramOutput_MessageText;
	public static String CSpyTermIOConsole_Terminated_MessageText;
	public static String CSpyTermIOSaveAction_FileDialogTitle;
	public static String CSpyTermIOSaveAction_Tooltip;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, MessagesKernelUI.class);
	}

	/**
	 * Private, so the class is never instantiated.
	 */
	private MessagesKernelUI() {
	}
}
