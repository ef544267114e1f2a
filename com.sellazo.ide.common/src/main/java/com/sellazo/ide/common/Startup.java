/*
 * An Eclipse early-startup hook whose constructor and earlyStartup() do nothing.
 */
package com.sellazo.ide.common;

import org.eclipse.ui.IStartup;

public class Startup implements IStartup {

	public Startup () {}

	public void earlyStartup() {
	}
}
