package com.sellazo.ide.debugger.kernel;

/** 
 
 All notifications from C-SPY(R) Debugging Kernel. 

 *Synchronization:* unsynchronized - conforms to Java 
 */
public enum CSpyNotification {
    /** Notification indicating that the target program stopped executing instructions. */
    TargetStopped,
    /** Notification indicating that the target program started executing instructions. */
    TargetStarted,
    /** All device I/O has been recorded and stopped to reset value. */
    Reset,
    /** A change has occured in a continuous range of memory.*/
    MemoryChanged,
    /** Inspection context changed.*/
    InspectionContextChanged,
    /** Base context changed.*/
    BaseContextChanged,
    /** Module being pre-loaded.*/
    PreLoadModule,
    /** Module has been loaded.*/
    PostLoadModule,
    /** Prefix module being post-loaded.*/
    PostLoadPrefixModule,
    /** User breakpoint list updated.*/
    UserBreakUpdate,
    /** C-SPY(R) debugger system started up, but the kernel has not yet been run.*/
    PostConfig,
    /** C-SPY(R) debugger system is about to shut down.*/
    PreShutdown,
    /** C-SPY(R) debugger system has shut down.*/
    PostShutdown,
    /** Last request. C-SPY(R) debugger system is ready to shut down.*/
    DoShutdown,
    /** C-SPY(R) debugger system has hit fatal error.*/
    FatalError,
    /** Target system has reset.*/
    DriverReset,
    /** Force windows update.*/
    ForceUpdate,
    /** C-SPY(R) debugging is shutting down (before shutdown events distributed).*/
    PreModify,
    /** C-SPY(R) debugger system has performed forced stop.*/
    ForcedStop,
    /** Stop requested from driver (do not know if execution is last step or not).*/
    StopRequested,
    /** C-SPY(R) system has hit fatal error, debugger exiting quietly.*/
    SilentFatalError,
    /** C-SPY(R) system is about to shut down, however, the debugger connection is still alive.*/
    PrePreShutdown,
    /** Extra module loaded.*/
    PostLoadExtraModule,
    /** New internal kernel thread has started.*/
    KernelThreadStarted,
    /** Internal kernel thread about to exit.*/
    KernelThreadExiting,
    /** Meta data changed.*/
    MetaDataChanged,
    /** Pre plugin load.*/
    PreLoadPlugin,
    /** Post plugin load.*/
    PostLoadPlugin,
    /** Pre plugin unload.*/
    PreUnloadPlugin,
    /** Post plugin unload.*/
    PostUnloadPlugin,
    /** The kernel services of a part of C-SPY(R) has changed.*/
    ServicesChanged,
    /** Static global C++ constructors and C++ dynamic initializations have been run.*/
    FinishedStaticInit,
		/** The simulator core has been started.*/
		CoreStarted,
		/** The simulator core has been stopped.*/
		CoreStopped;
	
	/**
	 * The numbering does not follow declaration order: PostShutdown has no code, so DoShutdown is
	 * 12 and every later constant sits one below its ordinal, for example 13 gives FatalError,
	 * whose ordinal is 14. Never replace this switch with values()[n].
	 */
	public static CSpyNotification fromInt(int n) {
		switch (n) {
		case 0:
			return TargetStopped;
		case 1:
			return TargetStarted;
		case 2:
			return Reset;
		case 3:
			return MemoryChanged;
		case 4:
			return InspectionContextChanged;
		case 5:
			return BaseContextChanged;
		case 6:
			return PreLoadModule;
		case 7:
			return PostLoadModule;
		case 8:
			return PostLoadPrefixModule;
		case 9:
			return UserBreakUpdate;
		case 10:
			return PostConfig;
		case 11:
			return PreShutdown;
		case 12:
			return DoShutdown;
		case 13:
			return FatalError;
		case 14:
			return DriverReset;
		case 15:
			return ForceUpdate;
		case 16:
			return PreModify;
		case 17:
			return ForcedStop;
		case 18:
			return StopRequested;
		case 19:
			return SilentFatalError;
		case 20:
			return PrePreShutdown;
		case 21:
			return PostLoadExtraModule;
		case 22:
			return KernelThreadStarted;
		case 23:
			return KernelThreadExiting;
		case 24:
			return MetaDataChanged;
		case 25:
			return PreLoadPlugin;
		case 26:
			return PostLoadPlugin;
		case 27:
			return PreUnloadPlugin;
		case 28:
			return PostUnloadPlugin;
		case 29:
			return ServicesChanged;
		case 30:
			return FinishedStaticInit;
		case 31:
			return CoreStarted;
		case 32:
			return CoreStopped;
		// An unmapped number is an error here, not a fallback, so a new native notification must
		// be added to this switch before it is sent.
		default:
			throw new AssertionError("undefined notification: " + n);
		}
	}
}
