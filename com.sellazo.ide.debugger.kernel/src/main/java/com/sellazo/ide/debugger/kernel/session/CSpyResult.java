/*
 * Two-valued outcome of a CSpy operation, Ok or Error.
 */
package com.sellazo.ide.debugger.kernel.session;

public enum CSpyResult {
	Ok, Error
}
