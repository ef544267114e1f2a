package com.sellazo.ide.debugger.kernel;

/** Errors thrown by kernel functions.
 
 Most of the kernel functions return an error code to tell whether it was successful or not. The error 
 code indicates that something went wrong and needs attention.
 
 *Synchronization:* unsynchronized - conforms to Java 
 */
public enum CSpyErrorCode {
    /** The function was successful. */
    Ok,
    /** A problem occurred. */
    Error,
    /** An unrecoverable problem occurred. */
    FatalError,
    /** A license violation was detected. */
    LicenseViolation,
    /** A silent unrecoverable problem occurred. */
    SilentFatalError,
    /** Loading of a DLL failed. */
    DllLoadLibFailed,
    /** Loading of a DLL function failed. */
    DllFuncNotFound,
    /** Loading of a DLL function failed. */
    DllFuncSlotEmpty,
    /** Version mismatch. */
    DllVersionMismatch,
    /** Requested functionality is unavailable */
    Unavailable,
    /** kernelStep was issued, but execution finished due to the requested instruction step/function step etc. was performed */
    RequestedStop,
    /** kernelRun was issued, but execution was stopped by another cause, even though there were no previously exisiting conditions for a stop. */
    OtherStop, 
    /** A system call is already being handled */
    Busy,
		/** Error code unknown to the Java wrapper */
		UnknownCode;

		/**
		 * Both the loud and the silent fatal codes count, so callers that only test isFatal treat
		 * SilentFatalError like FatalError.
		 */
		public boolean isFatal() {
			return (this == FatalError) || (this == SilentFatalError);
		}
		
		/**
		 * The long is narrowed to int before lookup, so a value outside the int range wraps and
		 * can match an unrelated code or fall to UnknownCode.
		 */
		public static CSpyErrorCode fromLong(long errorCode) {
			return fromInt((int)errorCode);
		}
		
		/**
		 * Negative codes are failures, zero is success and positive codes are stop or busy states;
		 * any unlisted value maps to UnknownCode instead of null, so callers never need a null
		 * check.
		 */
		public static CSpyErrorCode fromInt(int val) {
			switch (val) {
			case -1:
				return Error;
			case  0:
				return Ok;
			case -2:
				return FatalError;
			case -3:
				return LicenseViolation;
			case -4:
				return SilentFatalError;
			case 1:
				return RequestedStop;
			case 2:
				return OtherStop;
			case -10:
				return DllLoadLibFailed;
			case -11:
				return DllFuncNotFound;
			case -12:
				return DllFuncSlotEmpty;
			case -13:
				return DllVersionMismatch;
			case -100:
				return Unavailable;
			case 10:
				return Busy;
			default:
				return UnknownCode;
			}
		}
}
