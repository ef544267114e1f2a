/*
 * Listener for CSpyLogMessage objects with an explicit log callback.
 */
package com.sellazo.ide.debugger.kernel.session;

import com.sellazo.ide.common.observable.IListener;

public interface ICSpyLogListener extends IListener<CSpyLogMessage> {

	public void log(CSpyLogMessage log);
}
