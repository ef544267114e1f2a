/*
 * Treats the current thread as the UI thread only when its name is "main".
 */
package com.sellazo.ide.common;

public class ThreadUtils {

	public static boolean isInUIThread() {
		return Thread.currentThread().getName().equals("main");
	}
}
