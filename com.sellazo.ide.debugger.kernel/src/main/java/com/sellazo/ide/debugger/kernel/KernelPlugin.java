/*
 * Static accessor returning the Activator's default instance as a Plugin.
 */
package com.sellazo.ide.debugger.kernel;

import org.eclipse.core.runtime.Plugin;

public class KernelPlugin {
	public static Plugin getKernelPlugin() {
		return Activator.getDefault();
	}
}
