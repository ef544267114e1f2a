/*
 * Preference keys that Log4jInitializer.reconfigure reads: the log level, the log file, and
 * whether to use a custom log4j properties file, plus that file's path.
 */
package com.sellazo.ide.common.log4j;

/**
 * Preference constants for the preference store. 
 */
public class LoggingPreferenceConstants {
	
	public static final String PREF_LOGLEVEL = "com.sellazo.ide.common.ui.loglevel";
	public static final String PREF_LOGFILE = "com.sellazo.ide.common.ui.logfile";
	public static final String PREF_USE_CUSTOM_LOG4J_PROPERTIES = "com.sellazo.ide.common.ui.log4j.usecustomprops";
    public static final String PREF_LOG4J_PROPERTIES = "com.sellazo.ide.common.ui.log4j.properties";
	
}
