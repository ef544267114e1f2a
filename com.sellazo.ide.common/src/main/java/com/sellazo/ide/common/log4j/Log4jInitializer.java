package com.sellazo.ide.common.log4j;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.PropertyConfigurator;
import org.apache.log4j.WriterAppender;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;

/**
 * 
 * Configures log4j from the system property or the logging preferences.
 *
 */
public class Log4jInitializer {
	
	/**
	 * Created during class initialization, so loading this class configures log4j. It may sit
	 * above the string constants because those are compile-time constants and are inlined.
	 */
	private static final Log4jInitializer instance = new Log4jInitializer();
	private static final String LOGGING_PREFS_PLUGIN_ID = "com.sellazo.ide.common.ui";
	
	private IPreferenceStore preferenceStore = null;
	
	private static final String DEFAULT_PATTERN = "%d{ABSOLUTE} [%t] %p %c %x - %m%n";

	private Log4jInitializer() {
		reconfigure();
	}
	
	/**
	 * Initialize log4j logging.
	 * Setup order: 
	 * 1: Check system property log4j.configuration. May be an URL. If it is set, use it as config.
	 * 2: If no platform support, DEFAULT_PATTERN to console and set log level to TRACE.
	 * 3: Check property for usage of properties file. Set it up and configure. 
	 * 4: Setup with logfile and log level from properties
	 * 
	 */
	public void reconfigure() {
		String configuration = System.getProperty("log4j.configuration");
		// A non-empty value without an unexpanded "${" placeholder is left to log4j's own startup.
		// A malformed URL is only printed; the method still returns without applying the basic
		// setup.
		if (configuration !=null && configuration.length() >0 && !configuration.contains("${")) {
			try {
				new URL(configuration);
				System.out.println("Using logger configuration from: " + configuration);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
			return;
		}
		
		if (configuration != null && configuration.contains("${")) {
			// Clears the unexpanded placeholder, so later calls fail the length check above and go
			// on to the preference-based setup.
			System.setProperty("log4j.configuration", "");
		}
		// Drops existing appenders first; otherwise every reconfigure would add another console
		// appender and duplicate each line.
		BasicConfigurator.resetConfiguration();
		
		IPreferencesService service = Platform.getPreferencesService();
        
        // Check if the platform (Eclipse) is up and running, if not revert to some sane default
		if (!Platform.isRunning()) {
			BasicConfigurator.configure(new ConsoleAppender(
					new PatternLayout(DEFAULT_PATTERN)));
			Logger.getRootLogger().setLevel(Level.TRACE);
			System.out.println("No platform running; using default logger configuration (TRACE)");
			return;
		}

		// Setup with values from property store;
		boolean useCustomProps = service.getBoolean(LOGGING_PREFS_PLUGIN_ID, LoggingPreferenceConstants.PREF_USE_CUSTOM_LOG4J_PROPERTIES, false, null);
		String log4jprops = service.getString(LOGGING_PREFS_PLUGIN_ID, LoggingPreferenceConstants.PREF_LOG4J_PROPERTIES, "", null);
		String level = service.getString(LOGGING_PREFS_PLUGIN_ID, LoggingPreferenceConstants.PREF_LOGLEVEL, "INFO", null);
		String logfile = service.getString(LOGGING_PREFS_PLUGIN_ID, LoggingPreferenceConstants.PREF_LOGFILE, "", null);

		// The custom properties path is used only when the flag is set and the path is non-empty;
		// otherwise level and logfile apply.
		if (useCustomProps && log4jprops != null && log4jprops.length() > 0) {// Check if we should use a provided log4j properties
			System.out.println("Reading log4j properties from " + log4jprops);
			PropertyConfigurator.configure(log4jprops);
		} else {
			BasicConfigurator.configure(new ConsoleAppender(
					new PatternLayout(DEFAULT_PATTERN)));
            // An unknown level name makes log4j fall back to DEBUG.
            Logger.getRootLogger().setLevel(Level.toLevel(level));
            System.out.println("Using basic logger configuration, log level = " + level);
            if (logfile != null && logfile.length() > 0) {
                try {
                    // FileWriter without append truncates the logfile on every reconfigure. If
                    // opening fails, logging continues to the console only.
                    WriterAppender appender = new WriterAppender(new PatternLayout(DEFAULT_PATTERN), new FileWriter(new File(logfile)));
                    System.out.println("Adding appender for logfile " + logfile);
                    Logger.getRootLogger().addAppender(appender);
                } catch (IOException e) {
                    System.err.println("Failed to setup appender for logfile " + logfile + ": " + e);
                }
            }

        }
	}
	
	/**
	 * Get the instance of Log4jInitializer. 
	 * For the Log4J configuration to be correctly initialized the class needs to be loaded. 
	 * As a fallback it also can be initialized with System Property log4j.configuration.
	 * 
	 * @return the singleton instance
	 */
	public static Log4jInitializer getInstance() {
		return instance;
	}
	
	/**
	 * Sets the preference store to listen to; logging is reconfigured on every change.
	 * Only the first store given is used.
	 * @param preferenceStore
	 */
	public void setLoggingPreferenceStore(IPreferenceStore preferenceStore) {
		// Only the first store is kept; later calls are ignored, even with a different store.
		if (this.preferenceStore == null) {
			this.preferenceStore = preferenceStore;
			preferenceStore.addPropertyChangeListener(new IPropertyChangeListener() {
				
				@Override
				public void propertyChange(PropertyChangeEvent event) {
					// Runs on any property change in the store, not only the logging keys.
					reconfigure();
				}
			});
		}
	}
}
