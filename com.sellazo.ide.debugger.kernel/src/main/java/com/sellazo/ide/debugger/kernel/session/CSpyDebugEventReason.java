/*
 * Fixed set of four reason constants attached to debug events.
 */
package com.sellazo.ide.debugger.kernel.session;

public enum CSpyDebugEventReason {
	UNKNOWN, USER_REQUEST, STEP, ERROR;
}
