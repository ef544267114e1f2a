/*
 * Holds the UI's localized strings: when the class is first initialized, the static block has NLS
 * fill each public static String field from the messages bundle named by BUNDLE_NAME, matching
 * fields to keys by name.
 */
package com.sellazo.ide.common.ui.internal;

import org.eclipse.osgi.util.NLS;

public class MessagesCommonUi extends NLS {

    private static final String BUNDLE_NAME = "com.sellazo.ide.common.ui.internal.messages"; //$NON-NLS-1$

    /**
     * Private so the class is only used through its static fields.
     */
    private MessagesCommonUi() {
    }

    static {
        // Runs once at class load, so every field is filled before any caller can read it.
        NLS.initializeMessages(BUNDLE_NAME, MessagesCommonUi.class);
    }

    /**
     * Each field name must match a key in the bundle's properties file.
     */
    public static String CSpyEditorUtils_CannotOpenEditor_ErrorText;
    public static String EwPaths_NoProvidersRegistered_ErrorText;
    public static String EwSetupPreferencePage_BrowseButton_Text;
    public static String EwSetupPreferencePage_InstalledIARToolchains_LabelText;
    public static String EwSetupPreferencePage_PathErrorDialog_Text;
    public static String EwSetupPreferencePage_PathErrorDialog_Title;
    public static String EwSetupPreferencePage_PathToIARWorkbench_LabelText;
    public static String EwSetupPreferencePage_RestartDialog_Text;
    public static String EwSetupPreferencePage_RestartDialog_Title;
    public static String EwSetupPreferencePage_RestartJob_Name;
    public static String EwSetupPreferencePage_RestartRecommendedDialog_Text;
    public static String EwSetupPreferencePage_RestartRecommendedDialog_Title;
    public static String EwSetupPreferencePage_UnableToCreateSdkProvider_ErrorText;
}
