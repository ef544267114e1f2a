/*
 * Preference key strings for developer settings: interactive mode and debug server launch mode.
 */
package com.sellazo.ide.debugger.kernel;

public class DeveloperPreferenceConstants {
	public static final String P_INTERACTIVE_MODE = "interactiveMode";
	public static final String P_DEBUG_SERVER_LAUNCH_MODE = "debugServerLaunchMode";
}
