/*
 * Sets the default logging preferences. It first makes sure an IAR-plugins.log file exists beside
 * the platform log. If IAR-plugins.properties is in the user's home directory, the defaults turn
 * on that custom log4j file. Otherwise they set an empty properties path, level INFO and the log
 * file path, using the same keys the logging preference page edits.
 */
package com.sellazo.ide.common.ui.preferences;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.common.ui.Activator;

import java.io.File;
import java.io.IOException;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Class used to initialize default preference values.
 */
public class PreferenceInitializer extends AbstractPreferenceInitializer {

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer#initializeDefaultPreferences()
     */
    @Override
    public void initializeDefaultPreferences() {
        // Defaults are set in the plug-in's own store, the one the logging preference page reads
        // and writes.
        IPreferenceStore store = Activator.getDefault().getPreferenceStore();

        // removeLastSegments(1) drops the platform log's file name; for a log at ws/.metadata/.log
        // this gives ws/.metadata/IAR-plugins.log.
        File logfile = Platform.getLogFileLocation().removeLastSegments(1)
                        .append("IAR-plugins.log").toFile();
        if (!logfile.exists()) {
            try {
                logfile.createNewFile();
            }
            catch (IOException e) {
                // A failure is only logged; the same path is still used as the default log file
                // below.
                LogUtils.logError(
                                "com.sellazo.ide.common.ui",
                                "Failed to create logfile: " + logfile);
            }
        }

        // Possibly use a custom log4j property file from the user's home directory.
        // Otherwise - initialize default values.
        File f = new File(System.getProperty("user.home"), "IAR-plugins.properties");
        // In this branch only the custom-properties flag and path get defaults; the log level and
        // log file keys get none here.
        if (f.exists()) {
            System.err.println("Using custom log4j property file: " + f);

            store.setDefault("com.sellazo.ide.common.ui.log4j.usecustomprops", true);
            store.setDefault("com.sellazo.ide.common.ui.log4j.properties", f.getAbsolutePath());
        } else {
            // The custom-properties flag is left without a default here, so the store reports
            // false for it.
            store.setDefault("com.sellazo.ide.common.ui.log4j.properties", "");
            store.setDefault("com.sellazo.ide.common.ui.loglevel", "INFO");
            store.setDefault("com.sellazo.ide.common.ui.logfile", logfile.toString());
        }
    }

}
