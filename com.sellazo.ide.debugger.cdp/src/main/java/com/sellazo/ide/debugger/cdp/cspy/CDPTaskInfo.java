/*
 * Exposes one task's id, name and active flag from a protocol message, and obtains the task's
 * context by asking the session for that id.
 */
package com.sellazo.ide.debugger.cdp.cspy;

import com.sellazo.ide.debugger.cdp.proto.CDP;
import com.sellazo.ide.debugger.kernel.AbstractCSpyTaskInfo;
import com.sellazo.ide.debugger.kernel.ICSpyContext;
import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;

public class CDPTaskInfo extends AbstractCSpyTaskInfo {

	private ICSpySession session;
	private final CDP.TaskInfo info;

	public CDPTaskInfo(ICSpySession session, CDP.TaskInfo info) {
		this.session = session;
		this.info = info;
	}

	public int getTaskId() {
		return info.getId();
	}

	public String getTaskName() {
		return info.getName();
	}

	@Override
	public String toString() {
		return String.format("CDPThreadInfo [info=%s]", info);
	}

	/**
	 * The context is requested from the session on every call and is not cached, so session errors
	 * surface here as CSpyException.
	 */
	public ICSpyContext getTaskContext() throws CSpyException {
		return session.getTaskContext(getTaskId());
	}

	public boolean isActiveTask() {
		return info.getActive();
	}

}
