/*
 * Holds the debugger UI's user-visible texts as public static strings that callers read directly.
 * When the class is first initialized, its static block passes the bundle base name and this class
 * to NLS.initializeMessages. That call assigns each public static String field the value of the
 * properties key with the same name. The fields are not final, so reading any of them triggers
 * class initialization first. A caller such as AbstractCSpyLaunchTab, which copies two texts into
 * its own constants, therefore always sees loaded values. The static block runs only once, so the
 * texts are loaded a single time.
 */
package com.sellazo.ide.debugger.dsf.ui.internal;

import org.eclipse.osgi.util.NLS;

/**
 * Suppresses Javadoc warnings for the whole class, which covers the many public fields that have
 * no Javadoc.
 */
@SuppressWarnings("javadoc")
public class MessagesDsfUi extends NLS {
	/**
	 * Base name of the properties file, written with dots. NLS resolves it to a messages
	 * properties file in this package and tries locale-suffixed variants of that name before
	 * falling back to the plain one.
	 */
	private static final String BUNDLE_NAME = "com.sellazo.ide.debugger.dsf.ui.internal.messages"; //$NON-NLS-1$

	/**
	 * Each field name doubles as its key in the properties file. Renaming a field without renaming
	 * its key leaves that field holding NLS's missing-message text instead of a real label.
	 */
	public static String AutostepUI_StepDelaySpinnerLabel;
	public static String AutostepUI_StepTypeLabel_StepOver;
	public static String AutostepUI_StepTypeLabel_StepInto;
	public static String AutostepUI_StepTypeLabel_NextStatement;
	public static String AutostepUI_StepTypeLabel_StepIntoInstruction;
	public static String AutostepUI_StepTypeLabel_StepOverInstruction;
	public static String AutostepUI_StepComboLabel;
	public static String AutostepDialog_StartButtonLabel;
	/**
	 * The key is literally BreakpointTargetRegistry_7, so the properties entry must use exactly
	 * that name.
	 */
	public static String BreakpointTargetRegistry_7;
	public static String BreakpointUtilsUI_0;
	public static String AbstractCSpyDsfView_ServiceNotAvailableMessage;
	public static String AbstractCSpyDsfView_NoSessionSelectedMessage;
	/**
	 * Title that AbstractCSpyLaunchTab.showErrorDialog passes to MessageDialog.openError for every
	 * modal error it shows.
	 */
	public static String AbstractCSpyLaunchTab_GenericErrorDialogTitle;
	/**
	 * Copied into AbstractCSpyLaunchTab.DEFAULT_ERROR_MSG, which isValid shows in the launch
	 * dialog when no SDK provider is found for the launch.
	 */
	public static String AbstractCSpyLaunchTab_InvalidLaunchConfigurationErrorText;
	/**
	 * Copied into AbstractCSpyLaunchTab.CONFIG_ERROR_MSG. checkAndRetrieveCSpyConfig shows it when
	 * the launch is invalid or when no C-Spy configuration can be built from it.
	 */
	public static String AbstractCSpyLaunchTab_NoDefaultConfigurationErrorText;
	public static String AbstractUserBreakpointTarget_FailedWatchpointDialogTitle;
	public static String AbstractUserBreakpointTarget_FailedWatchpointDialogContent;
	public static String CSpyCDTBreakpointPropertyPage_ErrorDialogTitle;
	public static String CSpyCDTBreakpointPropertyPage_ErrorDialogText;
	public static String CSpyMacrosView_OfflineLoadingEnabledButtonTooltip;
	public static String CSpyMacrosView_LoadMacroFileButtonTooltip;
	public static String CSpyMacrosView_UnregisterMacroFileButtonTooltip;
	public static String CSpyMacrosView_UnregisterAllMacroFilesButtonTooltip;
	public static String CSpyMacrosView_OpenMacroFileDialogTitle;
	public static String CSpyProgramVMNode_LaunchViewProgramNodeName;
	public static String CSpyBreakpointAdapterFactory_MissingImageError;
	public static String MacroViewUI_MacroArgumentsColumnTitle;
	public static String MacroViewUI_MacroFileColumnTitle;
	public static String MacroViewUI_MacroNameColumnTitle;
	public static String MacroViewUI_SystemMacroFileText;
	public static String CSpyNewBreakpointDialog_Title;
	public static String CSpyNewBreakpointDialog_BreakpointCategoryLabel;
	public static String CSpyNewBreakpointDialog_FailedBreakpointErrorTitle;
	public static String CSpyNewBreakpointDialog_FailedBreakpointErrorText;
	public static String AddCSpyBreakpointActionDelegate_NoBpCategoriesDialogTitle;
	public static String AddCSpyBreakpointActionDelegate_NoBpCategoriesDialogContent;
	public static String CSpyCodeBreakpointsTarget_Name;
	public static String CSpyDataBreakpointsTarget_Name;
	public static String CSpyLogBreakpointsTarget_Name;
	public static String CSpyTraceStartBreakpointsTarget_Name;
	public static String CSpyTraceStopBreakpointsTarget_Name;	
	public static String CSpyDataLogBreakpointsTarget_Name;
	public static String CSpyImmBreakpointsTarget_Name;
	
	/**
	 * Like every field here, this one is filled only if the bundle has a key with this exact name.
	 */
	public static String CSpyCDTBreakpointPropertyPage_MissingTargetClassErrorText;
	public static String CSpyPluginsTab_TabName;
	public static String CSpyPluginsTab_NameColumnTitle;
	public static String CSpyPluginsTab_DescriptionColumnTitle;
	public static String CSpyPluginsTab_OriginatorColumnTitle;
	public static String CSpyPluginsTab_PathColumnTitle;
	public static String CSpyPluginsTab_LibraryColumnTable;
	public static String CSpyPluginsTab_SavePluginListInLaunchErrorText;
	public static String DummyCDebuggerPage_LaunchErrorDialogTitle;
	public static String DummyCDebuggerPage_NoDebugConfigFoundErrorText;
	public static String DebuggerSettingsLaunchConfigurationTab_DeviceTextLabel;
	public static String DebuggerSettingsLaunchConfigurationTab_SdkCannotDebugErrorText;
	public static String DebuggerSettingsLaunchConfigurationTab_SdkProviderTextLabel;
	public static String DebuggerSettingsLaunchConfigurationTab_StopAtMainCheckboxLabel;
	/**
	 * The key is literally DebuggerSettingsLaunchConfigurationTab_23 and must match the properties
	 * file character for character.
	 */
	public static String DebuggerSettingsLaunchConfigurationTab_23;
	public static String DebuggerSettingsLaunchConfigurationTab_KernelTypeComboLabel;
	public static String DebuggerSettingsLaunchConfigurationTab_MacroBrowseButton_Text;
	public static String DebuggerSettingsLaunchConfigurationTab_CannotAccessMacroFile_ErrorText;
	public static String DebuggerSettingsLaunchConfigurationTab_MoreThanOneKernelAvailable_WarningText;
	public static String DebuggerSettingsLaunchConfigurationTab_NoDebuggerKernelsAvailable_ErrorText;
	public static String DebuggerSettingsLaunchConfigurationTab_CannotRetrieveSdkErrorText;
	public static String DebuggerSettingsLaunchConfigurationTab_TabName;
	public static String DebuggerSettingsLaunchConfigurationTab_ProjectNotSpecifiedErrorText;
	public static String DebuggerSettingsLaunchConfigurationTab_UpdateLaunchErrorText;
	public static String DebuggerSettingsLaunchConfigurationTab_ObsoleteConfigErrorText;
	public static String DebuggerSettingsLaunchConfigurationTab_DriverControlsLGroupLabel;
	public static String DebuggerSettingsLaunchConfigurationTab_LaunchUpdateErrorText;
	public static String DebuggerSettingsLaunchConfigurationTab_DebuggerConfigurationCombo;
	public static String DebuggerSettingsLaunchConfigurationTab_SetupMacros_GroupName;
	public static String DebuggerSettingsLaunchConfigurationTab_UseMacroFiles_ButtonName;
	public static String DebuggerSettingsLaunchConfigurationTab_UpdateLaunchDialogTitle;
	public static String DebuggerSettingsLaunchConfigurationTab_UpgradeLaunchDialogText;
	public static String UleAndConditionEditor_ConditionGroupLabel;
	public static String UleAndConditionEditor_ConditionTrueRadioButtonLabel;
	public static String UleAndConditionEditor_ConditionChangesRadioButtonLabel;
	public static String LocEtcDescriptorEditor_ActionExpressionTextFieldLabel;
	public static String LocEtcDescriptorEditor_ActionGroupLabel;
	public static String LogDescriptorEditor_MessageGroupLabel;
	public static String LogDescriptorEditor_MessageTextFieldLabel;
	public static String LogDescriptorEditor_MessageSyntaxButtonLabel;
	public static String DataLocEtcDescriptorEditor_AccessGroupLabel;
	public static String DataLocEtcDescriptorEditor_AccessReadWriteRadioButtonLabel;
	public static String DataLocEtcDescriptorEditor_AccessReadRadioButtonLabel;
	public static String DataLocEtcDescriptorEditor_AccessWriteRadioButtonLabel;
	public static String DataImmDescriptorEditor_ConditionNotSupportedDialogTitle;
	public static String DataImmDescriptorEditor_ConditionNotSupportedDialogText;
	public static String LocOnlyDescriptorEditor_LocationTextFieldLabel;
	public static String LocOnlyDescriptorEditor_SizeManualRadioButtonLabel;
	public static String LocOnlyDescriptorEditor_SizeAutoRadioButtonLabel;
	/**
	 * Last key field. Any field added to this list needs a matching entry in the bundle, or NLS
	 * fills it with missing-message text.
	 */
	public static String LocOnlyDescriptorEditor_SizeControlsLabel;	
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, MessagesDsfUi.class);
	}

	/**
	 * Private so that no instance is ever made; NLS writes only the static fields and never needs
	 * an object.
	 */
	private MessagesDsfUi() {
	}
}
