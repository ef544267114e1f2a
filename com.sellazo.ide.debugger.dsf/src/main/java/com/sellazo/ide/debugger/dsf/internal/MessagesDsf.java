/*
 * Holds the localized message texts of the debugger's DSF layer as static string fields, which
 * Eclipse's NLS fills from a properties bundle when the class is first initialized. Each field
 * name is the key looked up in the bundle. Callers read a field directly; StepCommand, for one,
 * passes its field to MessageFormat.format together with the step type. The private constructor
 * means the class only ever serves as a holder of these static values.
 */
package com.sellazo.ide.debugger.dsf.internal;

import org.eclipse.osgi.util.NLS;

/**
 * initializeMessages assigns the public static String fields of this class by reflection, so they
 * must stay public, static and not final, since NLS skips a final field. The assignment happens in
 * the static initializer, which the JVM runs once and completes before any thread can read a field
 * through this class.
 */
public class MessagesDsf extends NLS {
    /**
     * Resolved as a resource path, so the texts live in messages.properties in this package's
     * directory; NLS searches locale variants such as messages_de.properties first and falls back
     * to the plain file, so the string must match that location exactly.
     */
    private static final String BUNDLE_NAME = "com.sellazo.ide.debugger.dsf.internal.messages"; //$NON-NLS-1$

    /**
     * Each field name must equal a bundle key exactly; a field whose key is absent is set by NLS
     * to a placeholder reporting the missing message rather than left null, so a renamed field
     * shows that placeholder at runtime instead of failing. The fields are not final, so any code
     * that assigns one changes the text for every reader.
     */
    public static String AbstractUserBreakpointCategory_UpdateBreakpointFailedErrorText;
    public static String BreakpointCategoryRegistry_CreateCategoryHandlerErrorText;
    public static String BreakpointUtils_IncompatibleCategoryErrorText;
    public static String BreakpointUtils_UnsupportedBreakpointTypeErrorText;
    public static String CSpyBreakpointActionAdapter_GenericEvaluationErrorText;
    public static String CSpyBreakpointActionAdapter_NoExpressionServiceAvailableErrorText;
    public static String CSpyBreakpointActionAdapter_TimeoutEvaluationErrorText;
    public static String CSpyBreakpointAttributeTranslator2_BreakpointContextNotFoundErrorText;
    public static String CSpyBreakpointAttributeTranslator2_BreakpointInstallFailedErrorText;
    public static String CSpyBreakpointAttributeTranslator2_BreakpointUpdateFailedErrorText;
    public static String CSpyBreakpointAttributeTranslator2_NoBreakpointsServiceErrorText;
    public static String CSpyBreakpointAttributeTranslator2_NoCommandControlServiceErrorText;
    public static String CSpyBreakpointAttributeTranslator2_UpdatingBreakpointTaskName;
    public static String CSpyBreakpointListenerService_BreakpointActionTaskName;
    public static String CSpyBreakpointListenerService_CommandControlUnavailableErrorText;
    public static String CSpyBreakpointsService_BreakpointEnableFailedErrorText;
    public static String CSpyBreakpointsService_BreakpointInstallFailedErrorText;
    public static String CSpyBreakpointsService_BreakpointRemoveErrorText;
    public static String CSpyBreakpointsService_BreakpointUpdateErrorText;
    public static String CSpyBreakpointsService_CannotRetrieveBreakpointIdErrorText;
    public static String CSpyBreakpointsService_ContextSessionMismatchErrorText;
    public static String CSpyBreakpointsService_EnableOrDisableFailed_ErrorText;
    public static String CSpyBreakpointsService_FailedToDeleteInvalidBreakpointErrorText;
    public static String CSpyBreakpointsService_GenericExceptionErrorText;
    public static String CSpyBreakpointsService_MissingCommandControlError;
    public static String CSpyBreakpointsService_MissingFileNameErrorText;
    public static String CSpyBreakpointsService_MissingMediatorService_ErrorText;
    public static String CSpyBreakpointsService_MissingPlatformBreakpoint_ErrorText;
    public static String CSpyBreakpointsService_NoDescriptorFoundErrorText;
    public static String CSpyBreakpointsService_NoTargetBreakpoints_ErrorText;
    public static String CSpyBreakpointsService_NullBreakpointContextErrorText;
    public static String CSpyBreakpointsService_RemovingTemporaryBreakpointsTaskName;
    public static String CSpyBreakpointsService_ResetFailedMissingServiceErrorText;
    public static String CSpyBreakpointsService_UnknownBreakpointContextErrorText;
    public static String CSpyBreakpointsService_UpdateBreakpointFailedErrorText;
    public static String CSpyBreakpointsService_UpdateFailedCategoryNotFoundErrorText;
    public static String CSpyBreakpointsService_UpdatePlatformBreakpointsTaskName;
    public static String CSpyCommandControlService_CommandControlTerminatedErrorText;
    public static String CSpyCommandControlService_ExecutableFileDoesNotExistErrorText;
    public static String CSpyCommandControlService_UnableToShutdownErrorText;
    public static String CSpyDisassemblyService_CommandControlUnavailableErrorText;
    public static String CSpyDisassemblyService_GenericExceptionErrorText;
    public static String CSpyDisassemblyService_InvalidDisassemblyLabelErrorText;
    public static String CSpyDisassemblyService_InvalidDsfSessionErrorText;
    public static String CSpyDisassemblyService_SourceMappingErrorText;
    public static String CSpyDisassemblyService_UnknownProgramContextErrorText;
    public static String CSpyDsfUleBreakpoint_BreakpointTypeName;
    public static String CSpyDsfUleBreakpoint_CannotRetrieveEnablementErrorText;
    public static String CSpyDsfUleBreakpoint_DisableFailedErrorText;
    public static String CSpyDsfUleBreakpoint_EnableFailedErrorText;
    public static String CSpyDsfUleBreakpoint_UnknownSourceFileName;
    public static String CSpyExpressionsService_0;
    public static String CSpyExpressionsService_EvaluationFailedErrorText;
    public static String CSpyExpressionsService_InvalidExpressionName;
    public static String CSpyExpressionsService_NullContextErrorText;
    public static String CSpyExpressionsService_UnableToDetermineLocationExpressionName;
    public static String CSpyExpressionsService_UnknownContextErrorText;
    public static String CSpyExpressionsService_UnsupportedFormatErrorText;
    public static String CSpyMemoryService_FailedWriteErrorText;
    public static String CSpyMemoryService_MissingCommandControlErrorText;
    public static String CSpyMemoryService_UnknownProgramContextErrorText;
    public static String CSpyModulesService_AddressInfoNotSupportedErrorText;
    public static String CSpyModulesService_LineInfoNotSupportedErrorText;
    public static String CSpyModulesService_MissingCommandControlErrorText;
    public static String CSpyModulesService_UnknownContextTypeErrorText;
    public static String CSpyModulesService_UnknownModuleName;
    public static String CSpyRegistersService_CannotGetGroupsErrorText;
    public static String CSpyRegistersService_CannotGetRegisterErrorText;
    public static String CSpyRegistersService_CommandControlUnavailableErrorText;
    public static String CSpyRegistersService_InvalidBitfieldContextErrorText;
    public static String CSpyRegistersService_InvalidRegisterContextErrorText;
    public static String CSpyRegistersService_MissingRegisterGroupProgramContextErrorText;
    public static String CSpyRegistersService_MissingRegisterProgramContextErrorText;
    public static String CSpyRegistersService_UnableToReadRegisterErrorText;
    public static String CSpyRegistersService_UnknownBitfieldErrorText;
    public static String CSpyRegistersService_UnknownProgramContextErrorText;
    public static String CSpyRegistersService_UnknownRegisterErrorText;
    public static String CSpyRegistersService_UnknownRegisterGroupContextErrorText;
    public static String CSpyRegistersService_UnknownRegisterGroupErrorText;
    public static String CSpyRegistersService_UnknownRegisterNameErrorText;
    public static String CSpyRegistersService_UnsupportedFormatErrorText;
    public static String CSpyRunControlService_AutostepStepFailedErrorText;
    public static String CSpyRunControlService_AutostepTerminateFailedErrorText;
    public static String CSpyRunControlService_AutostepUnsupportedStepTypeErrorText;
    public static String CSpyRunControlService_CannotDetermineExecutionStatusErrorText;
    public static String CSpyRunControlService_CannotDetermineResumeStatusErrorText;
    public static String CSpyRunControlService_CannotReadProgramStatusErrorText;
    public static String CSpyRunControlService_CannotResumeThreadErrorText;
    public static String CSpyRunControlService_CannotRetrieveExecutionDataErrorText;
    public static String CSpyRunControlService_CannotStepErrorText;
    public static String CSpyRunControlService_ContextCannotResumeErrorText;
    public static String CSpyRunControlService_ContextCannotSuspendErrorText;
    public static String CSpyRunControlService_ExecutionContextNotSupportedErrorText;
    public static String CSpyRunControlService_LaunchViewDefaultThreadName;
    public static String CSpyRunControlService_MissingCommandControlErrorText;
    public static String CSpyRunControlService_MoveToLocationFailedErrorText;
    public static String CSpyRunControlService_ResetSessionFailedErrorText;
    public static String CSpyRunControlService_RunToLocationFailedErrorText;
    public static String CSpyRunControlService_ThreadListUpdateFailedErrorText;
    public static String CSpyServiceTracker_7;
    public static String CSpyServiceTracker_FailedToLoadCSpyPluginErrorText;
    public static String CSpyServiceTracker_MissingCommandControlErrorText;
    public static String CSpyStackService_CannotFindExecutionContextErrorText;
    public static String CSpyStackService_CannotGetFrameArgsErrorText;
    public static String CSpyStackService_CannotGetFrameDataErrorText;
    public static String CSpyStackService_CannotGetLocalSymbolsErrorText;
    public static String CSpyStackService_CannotGetStackDepthErrorText;
    public static String CSpyStackService_CannotGetStackFramesErrorText;
    public static String CSpyStackService_CannotGetTopFrameErrorText;
    public static String CSpyStackService_CannotRefreshStackCacheErrorText;
    public static String CSpyStackService_InvalidContextErrorText;
    public static String CSpyStackService_InvalidExecutionContextErrorText;
    public static String CSpyStackService_InvalidStackFrameRangeErrorText;
    public static String CSpyStackService_MissingCommandControlErrorText;
    public static String DSFLaunch_CommandControlNotFoundErrorText;
    public static String DSFLaunch_DebuggingNotSupportedErrorText;
    public static String DSFLaunch_MissingExecutableErrorText;
    public static String DSFLaunch_PreparingLaunchTaskLabel;
    public static String DSFLaunch_ProjectNotSpecifiedErrorText;
    public static String DSFLaunch_ShutdownExceptionErrorMsg;
    public static String DSFLaunch_ShutdownTimeoutErrorMsg;
    public static String DSFLaunchDelegate_LaunchingTaskName;
    public static String DSFLaunchDelegate_RunModeLaunchErrorText;
    public static String ServiceInitSequence_BreakpointInstallFailedWarningText;
    public static String ServiceInitSequence_CancelTaskName;
    public static String ServiceInitSequence_DisposingServiceTrackerTaskName;
    public static String ServiceInitSequence_ExceptionErrorMessageText;
    public static String ServiceInitSequence_ExceptionWithCauseErrorMessageText;
    public static String ServiceInitSequence_InitSequenceCompletedTaskName;
    public static String ServiceInitSequence_InstallBreakpointsTaskName;
    public static String ServiceInitSequence_StartCSpyTaskName;
    public static String ServiceInitSequence_StartExecutableExceptionWhileLaunchingErrorText;
    public static String ServiceInitSequence_StartExecutableFailedToRunToLocationErrorText;
    public static String ServiceInitSequence_StartExecutableMissingRunControlErrorText;
    public static String ServiceInitSequence_StartExecutableTaskName;
    public static String ServiceInitSequence_StartingServiceTaskName;
    public static String ServiceInitSequence_StartSourceLookupTaskName;
    public static String ServiceInitSequence_TaskName;
    public static String ServiceShutdownSequence_BreakpointUninstallTaskName;
    public static String ServiceShutdownSequence_ClosingCSpySessionTaskName;
    public static String ServiceShutdownSequence_DsfTrackerDisposeTaskname;
    public static String ServiceShutdownSequence_DsfTrackerTaskName;
    public static String ServiceShutdownSequence_ListWindowPersistenceTaskName;
    public static String ServiceShutdownSequence_MissingCommandControlErrorText;
    public static String ServiceShutdownSequence_MissingDsfServiceTrackerErrorText;
    public static String ServiceShutdownSequence_MissingDSFSessionErrorText;
    public static String ServiceShutdownSequence_NotifyTaskName;
    public static String ServiceShutdownSequence_ServiceShutdownTaskName;
    /**
     * StepCommand formats this text with MessageFormat.format and the unsupported step type as its
     * only argument, so a {0} in the bundle value shows that type; a single quote in the value
     * must be doubled, because MessageFormat treats it as a quoting character.
     */
    public static String StepCommand_UnsupportedStepTypeError;
    

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, MessagesDsf.class);
    }

    /**
     * Private and empty, so no instance can be created outside the class; the values are reached
     * only through the static fields.
     */
    private MessagesDsf() {
    }
}
