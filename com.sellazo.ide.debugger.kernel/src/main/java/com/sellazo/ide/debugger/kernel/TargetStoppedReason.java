/*
 * Four reasons a target halts, read and set through ICSpyKernel's stopped-reason accessors.
 */
package com.sellazo.ide.debugger.kernel;

public enum TargetStoppedReason {
	SuspendedStep, SuspendedBreakpoint, ForcedStop, Terminated
}
