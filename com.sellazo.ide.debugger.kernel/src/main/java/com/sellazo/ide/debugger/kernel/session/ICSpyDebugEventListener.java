/*
 * Listener for CSpyDebugEvent objects, adding nothing beyond the generic IListener contract.
 */
package com.sellazo.ide.debugger.kernel.session;

import com.sellazo.ide.common.observable.IListener;
import com.sellazo.ide.debugger.kernel.events.CSpyDebugEvent;

public interface ICSpyDebugEventListener extends IListener<CSpyDebugEvent> {
}
