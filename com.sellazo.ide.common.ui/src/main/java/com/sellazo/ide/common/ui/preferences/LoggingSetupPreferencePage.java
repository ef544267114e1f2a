package com.sellazo.ide.common.ui.preferences;

import com.sellazo.ide.common.log4j.Log4jInitializer;
import com.sellazo.ide.common.ui.Activator;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.ComboFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.FileFieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * This class represents a preference page
 * that is contributed to the Preferences dialog. By
 * subclassing <samp>FieldEditorPreferencePage</samp>, we
 * can use the field support built into JFace that allows
 * us to create a page that is small and knows how to
 * save, restore and apply itself.
 * <p>
 * This page is used to modify preferences only. They
 * are stored in the preference store that belongs to
 * the main plug-in class. That way, preferences can
 * be accessed directly via the preference store.
 */
public class LoggingSetupPreferencePage
    extends FieldEditorPreferencePage
    implements IWorkbenchPreferencePage {

    public LoggingSetupPreferencePage() {
        super(GRID);
        setPreferenceStore(Activator.getDefault().getPreferenceStore());
        setDescription("Controls the behavior of the log4j logger used by the IAR plugins");

        // Hands the store to the log4j setup so that values saved on this page reach the logger.
        Log4jInitializer.getInstance().setLoggingPreferenceStore(getPreferenceStore());
    }

    /**
     * Creates the field editors. Field editors are abstractions of
     * the common GUI blocks needed to manipulate various types
     * of preferences. Each field editor knows how to save and
     * restore itself.
     */
    @Override
    public void createFieldEditors() {
        // Each pair is a shown label and a stored value; the stored values are log4j level names,
        // with Warning stored as WARN.
        ComboFieldEditor feLogLevel = new ComboFieldEditor(
                "com.sellazo.ide.common.ui.loglevel",
                "Log level:",
                new String[][] { { "Trace", "TRACE" }, { "Debug", "DEBUG" },
                                { "Info", "INFO" }, { "Warning", "WARN" },
                                { "Error", "ERROR" }, { "Fatal", "FATAL" },
                               },
                getFieldEditorParent());
        addField(feLogLevel);

        // The false argument lets the file path be relative or absolute, not just absolute.
        FileFieldEditor feOutputFile = new FileFieldEditor(
                "com.sellazo.ide.common.ui.logfile",
                "Log output file:",
                false,
                SWT.NULL,
                getFieldEditorParent());
        addField(feOutputFile);

        // Turns on use of the properties file below instead of the level and output file settings.
        BooleanFieldEditor feUseCustomLog4jProps = new BooleanFieldEditor(
                "com.sellazo.ide.common.ui.log4j.usecustomprops",
                "Use custom Log4j property file",
                getFieldEditorParent());
        addField(feUseCustomLog4jProps);

        // Its default is filled from the user's home directory by PreferenceInitializer when a
        // custom file exists there.
        FileFieldEditor feLog4jPropFile = new FileFieldEditor(
                "com.sellazo.ide.common.ui.log4j.properties",
                "Log4j properties file:",
                false,
                SWT.NULL,
                getFieldEditorParent());
        addField(feLog4jPropFile);

    }

    @Override
    public void init(IWorkbench workbench) {
    }

}
