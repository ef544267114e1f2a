package com.sellazo.ide.debugger.kernel;

import com.sellazo.ide.debugger.kernel.session.CSpyException;

/**
 * A task (thread) of the target's RTOS, as the kernel reports it. Each task list holds new
 * objects, so two objects for the same task are equal: equality and hash code follow the task id.
 */
public abstract class AbstractCSpyTaskInfo {

	public abstract int getTaskId();

	public abstract String getTaskName();

	/**
	 * The context of the task's current frame.
	 */
	public abstract ICSpyContext getTaskContext() throws CSpyException;

	public abstract boolean isActiveTask();

	@Override
	public boolean equals(Object obj) {
		// Equality ignores the subclass: two task infos with the same id are equal even if their
		// classes differ.
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof AbstractCSpyTaskInfo)) {
			return false;
		}
		return getTaskId() == ((AbstractCSpyTaskInfo) obj).getTaskId();
	}

	@Override
	public int hashCode() {
		// The id itself is the hash, for example task 7 hashes to 7.
		return getTaskId();
	}
}
