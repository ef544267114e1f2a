package com.sellazo.ide.debugger.kernel;

/**
 * Interface for handling kernel notifications
 *
 */
public interface IKernelEventHandler {
	/**
	 *  Invoked when a kernel notification demands a notification to clients
	 *  which have registered a kernel notifier
	 */
	void notify(CSpyNotification notification);
	
	/**
	 *  Invoked when kernel logs something.
	 *  This callback can be invoked in another thread,
	 *  and care shall be taken if the impl. of this function
	 *  alters in any way the data that is visible in the UI thread.
	 */
	void log(int severity, String message);
}
