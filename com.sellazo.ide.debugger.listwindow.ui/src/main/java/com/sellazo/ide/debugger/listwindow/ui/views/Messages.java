/*
 * Holds localized strings that NLS fills from the messages bundle in this package, once, when the
 * class loads.
 */
package com.sellazo.ide.debugger.listwindow.ui.views;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.sellazo.ide.debugger.listwindow.ui.views.messages"; //$NON-NLS-1$
	public static String QuickWatchView_FailedToEvaluate;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {}
}
