/*
 * Wraps a CDP-layer Throwable in a CSpyException whose message is prefixed "CDP kernel exception:
 * "; the one-argument form passes on t's cause, the two-argument form passes t and an error code.
 */
package com.sellazo.ide.debugger.cdp.cspy;

import com.sellazo.ide.debugger.kernel.CSpyErrorCode;
import com.sellazo.ide.debugger.kernel.session.CSpyException;

public class CDPCSpyExceptionTranslator {
	public static CSpyException convertToCSpyException(Throwable t) {
		return new CSpyException("CDP kernel exception: " + t.getMessage(),
				t.getCause());
	}

	public static CSpyException convertToCSpyException(Throwable t,
			CSpyErrorCode errorCode) {
		return new CSpyException("CDP kernel exception: " + t.getMessage(), t,
				errorCode);
	}

}
