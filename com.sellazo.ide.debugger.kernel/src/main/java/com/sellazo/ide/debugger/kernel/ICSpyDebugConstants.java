package com.sellazo.ide.debugger.kernel;

/**
 
 This interface define ID values and prefixes for debugger related resources, such as menu
 items and such.
 
 */
public interface ICSpyDebugConstants {
    
    /** Debugger plug-in ID, should be the same as com.sellazo.ide.debugger in manifest file */
    static final String ID = "com.sellazo.ide.debugger"; //$NON-NLS-1$
    
    /** Debugger perspective ID */
    static final String CSPY_DEBUG_PERSPECTIVE_ID = ID + ".kernel.ui.cspydebugperspective"; //$NON-NLS-1$
    /** Debugger test perspective ID. */
    static final String CSPY_DEBUG_TEST_PERSPECTIVE_ID = ID + ".kernel.ui.cspydebugtestperspective"; //$NON-NLS-1$
    
    /** List Windows plug-in ID, should be the same as com.sellazo.ide.debugger.listwindow.ui in manifest file */
    static final String LW_ID = ID + ".listwindow.ui"; //$NON-NLS-1$
    
    /** Debugger view ID, include all listwindows */
    static final String ID_AUTO_VIEW =       LW_ID + ".autolistview"; //$NON-NLS-1$
    /**
     * Each view ID is LW_ID plus a suffix, for example
     * "com.sellazo.ide.debugger.listwindow.ui.watchview"; these must match the view IDs declared to
     * the platform.
     */
    static final String ID_LIVEWATCH_VIEW =  LW_ID + ".livewatchview"; //$NON-NLS-1$
    static final String ID_LOCALS_VIEW =     LW_ID + ".localslistview"; //$NON-NLS-1$
    static final String ID_STACK_VIEW =      LW_ID + ".STACK_1.view"; //$NON-NLS-1$
    static final String ID_STATICS_VIEW =    LW_ID + ".staticsview"; //$NON-NLS-1$
    static final String ID_WATCH_VIEW =      LW_ID + ".watchview"; //$NON-NLS-1$
    static final String ID_DISASM_VIEW =     LW_ID + ".disasmview"; //$NON-NLS-1$
    static final String ID_SYMMEM_VIEW =     LW_ID + ".symmemview"; //$NON-NLS-1$
    static final String ID_QUICKWATCH_VIEW = LW_ID + ".quickwatchview"; //$NON-NLS-1$
    
    
    /** Debugger service ID.  These are the old "List Windows" 
     *  Used to identify:
     *         - Live Watch
     *         - Auto
     *         - Call Stack
     *         - Locals
     *         - Watch
     *         - Static Window
     *         - Disassembly
     *         - Symbolic Memory
     *  Note:  the id should be unique.
     */
    static final String LWS_ID =  "com.sellazo.cspy.listwindow"; //$NON-NLS-1$
    /**
     * Service IDs use the separate LWS_ID prefix, and the suffixes are native window names, not
     * the view names, for example Live Watch uses ".StaticWatch.service".
     */
    static final String ID_AUTO_SERVICE =       LWS_ID + ".Auto.service"; //$NON-NLS-1$
    static final String ID_LIVEWATCH_SERVICE =  LWS_ID + ".StaticWatch.service"; //$NON-NLS-1$
    static final String ID_LOCALS_SERVICE =     LWS_ID + ".Locals.service"; //$NON-NLS-1$
    static final String ID_STACK_SERVICE =      LWS_ID + ".STACK_1.service"; //$NON-NLS-1$
    static final String ID_STATICS_SERVICE =    LWS_ID + ".Statics.service"; //$NON-NLS-1$
    /**
     * The Watch service suffix is WATCH_1 while its view uses "watchview"; the pairs are matched
     * by constant, not by string pattern.
     */
    static final String ID_WATCH_SERVICE =      LWS_ID + ".WATCH_1.service"; //$NON-NLS-1$
    static final String ID_DISASM_SERVICE =     LWS_ID + ".Disassembly.service"; //$NON-NLS-1$
    static final String ID_SYMMEM_SERVICE =     LWS_ID + ".SymbolicMemory.service"; //$NON-NLS-1$
    static final String ID_QUICKWATCH_SERVICE = LWS_ID + ".QuickWatch.service"; //$NON-NLS-1$

    /** @name DebugView
     Used to identify:
     - Irq Log
     - Interrupt Summary
     - Data Log
     - Data Summary
     - Power Log
     - Power Setup
     - Interrupt Forced
     - Interrupt Status
     - Driver Trace
     - Extra Trace
     - Find In Trace
     - Find In Trace (extra trace)
     - Function Trace
     */
    /** @{ */
    static final String ID_BREAKPOINTUSAGE_SERVICE = LWS_ID + ".PHYSBPWIN.service"; //$NON-NLS-1$
    /**
     * Each service constant is paired with a view constant; services keep native names such as
     * PHYSBPWIN while views use readable suffixes.
     */
    static final String ID_BREAKPOINTUSAGE_VIEW = LW_ID + ".breakpointusageview"; //$NON-NLS-1$

    static final String ID_INTERRUPTLOG_SERVICE =  LWS_ID + ".DRIVER_INTERRUPT_LOG.service"; //$NON-NLS-1$
    static final String ID_INTERRUPTLOG_VIEW =    LW_ID + ".interruptlogview"; //$NON-NLS-1$

    static final String ID_INTERRUPTSUM_SERVICE =  LWS_ID + ".DRIVER_INTERRUPT_STAT.service"; //$NON-NLS-1$
    static final String ID_INTERRUPTSUM_VIEW =    LW_ID + ".interruptsumview"; //$NON-NLS-1$

    static final String ID_DATALOG_SERVICE =       LWS_ID + ".DRIVER_DATA_LOG.service"; //$NON-NLS-1$
    static final String ID_DATALOG_VIEW =         LW_ID + ".datalogview"; //$NON-NLS-1$

    static final String ID_DATASUM_SERVICE =       LWS_ID + ".DRIVER_DATA_STAT.service"; //$NON-NLS-1$
    static final String ID_DATASUM_VIEW =         LW_ID + ".datasumview"; //$NON-NLS-1$

    /**
     * Power logging has two services, log and setup, each with its own view.
     */
    static final String ID_POWERLOG_SERVICE =       LWS_ID + ".DRIVER_POWER_LOG.service"; //$NON-NLS-1$
    static final String ID_POWERSETUP_SERVICE =     LWS_ID + ".DRIVER_POWER_LOG_SETUP.service"; //$NON-NLS-1$
    static final String ID_POWERLOG_VIEW =         LW_ID + ".powerlogview"; //$NON-NLS-1$
    static final String ID_POWERSETUP_VIEW =       LW_ID + ".powersetupview"; //$NON-NLS-1$

    static final String ID_INTERRUPTFORCED_SERVICE =   LWS_ID + ".DRIVER_INTERRUPT_FORCED.service"; //$NON-NLS-1$
    static final String ID_INTERRUPTFORCED_VIEW =     LW_ID + ".interruptforcedview"; //$NON-NLS-1$

    static final String ID_INTERRUPTSTATUS_SERVICE =   LWS_ID + ".DRIVER_INTERRUPT_STATUS.service"; //$NON-NLS-1$
    static final String ID_INTERRUPTSTATUS_VIEW =     LW_ID + ".interruptstatusview"; //$NON-NLS-1$

    /**
     * Trace IDs use hyphenated suffixes in both service and view, unlike the other pairs.
     */
    static final String ID_DRIVERTRACE_SERVICE =       LWS_ID + ".Driver-Trace.service"; //$NON-NLS-1$
    static final String ID_DRIVERTRACE_VIEW =         LW_ID + ".Driver-Trace.view"; //$NON-NLS-1$

    static final String ID_DRIVERTRACE_EXTRA_SERVICE =  LWS_ID + ".Extra-Trace.service"; //$NON-NLS-1$
    static final String ID_DRIVERTRACE_EXTRA_VIEW =    LW_ID + ".Extra-Trace.view"; //$NON-NLS-1$

    static final String ID_FINDINTRACE_SERVICE =       LWS_ID + ".Find-In-Trace.service"; //$NON-NLS-1$
    static final String ID_FINDINTRACE_VIEW =         LW_ID + ".Find-In-Trace.view"; //$NON-NLS-1$

    static final String ID_FINDINTRACE_EXTRA_SERVICE =  LWS_ID + ".Find-In-Trace-Extra.service"; //$NON-NLS-1$
    static final String ID_FINDINTRACE_EXTRA_VIEW =    LW_ID + ".Find-In-Trace-Extra.view"; //$NON-NLS-1$

    static final String ID_FUNCTIONTRACE_SERVICE =      LWS_ID + ".Function-Trace.service"; //$NON-NLS-1$
    static final String ID_FUNCTIONTRACE_VIEW =        LW_ID + ".Function-Trace.view"; //$NON-NLS-1$
    
     /**
      * From here on, the views reuse the service's native name with ".view" in place of
      * ".service".
      */
     static final String ID_IMAGES_SERVICE =      LWS_ID + ".IMAGES_WINDOW.service"; //$NON-NLS-1$
    static final String ID_IMAGES_VIEW =        LW_ID + ".IMAGES_WINDOW.view"; //$NON-NLS-1$
    
    static final String ID_DRIVER_EVENT_LOG_SERVICE =      LWS_ID + ".DRIVER_EVENT_LOG.service"; //$NON-NLS-1$
    static final String ID_DRIVER_EVENT_LOG_VIEW =        LW_ID + ".DRIVER_EVENT_LOG.view"; //$NON-NLS-1$
    
    static final String ID_DRIVER_EVENT_STAT_SERVICE =      LWS_ID + ".DRIVER_EVENT_STAT.service"; //$NON-NLS-1$
    static final String ID_DRIVER_EVENT_STAT_VIEW =        LW_ID + ".DRIVER_EVENT_STAT.view"; //$NON-NLS-1$
    
    static final String ID_DRIVER_CUSTOM_SFR_SERVICE =      LWS_ID + ".DRIVER_CUSTOM_SFR.service"; //$NON-NLS-1$
    static final String ID_DRIVER_CUSTOM_SFR_VIEW =        LW_ID + ".DRIVER_CUSTOM_SFR.view"; //$NON-NLS-1$
    
    static final String ID_DRIVER_STATE_SERVICE =      LWS_ID + ".DRIVER_STATE.service"; //$NON-NLS-1$
    static final String ID_DRIVER_STATE_VIEW =        LW_ID + ".DRIVER_STATE.view"; //$NON-NLS-1$
    
    /** @} */

}
