/*
 * Checks, inside a running platform, that the extension registry leads the kernel and the protocol
 * to this plug-in's classes. The kernel log and terminal I/O extension points each yield an object
 * of this plug-in's factory class. The class named as receiver in the first server output
 * contribution implements IStdStreamHandler.
 */
package com.sellazo.ide.debugger.kernel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.sellazo.ide.common.ExtensionUtils;
import com.sellazo.ide.common.test.PlatformTestRunner;
import com.sellazo.ide.debugger.cdp.process.IStdStreamHandler;
import com.sellazo.ide.debugger.kernel.console.debuglog.ICSpyDebugLogConsoleFactory;
import com.sellazo.ide.debugger.kernel.console.termio.ICSpyTermIOConsoleFactory;
import com.sellazo.ide.debugger.kernel.ui.debuglog.CSpyDebugLogConsoleFactory;
import com.sellazo.ide.debugger.kernel.ui.termio.CSpyTermIOConsoleFactory;

/**
 * The kernel and the protocol find this plug-in's consoles through their extension points, as a
 * debug session looks them up. The consoles themselves need the workbench.
 */
@RunWith(PlatformTestRunner.class)
public class ConsoleExtensionsTest {

	@Test
	public void sessionsFindTheConsolesOfThisPlugin() throws Exception {
		// The lookup yields an object, and comparing its exact runtime class means a subclass of
		// the factory, or another plug-in's factory, fails the test.
		assertEquals(CSpyDebugLogConsoleFactory.class, ExtensionUtils.getExtensionClass(
				"com.sellazo.ide.debugger.kernellog", "kernellog", "factory", ICSpyDebugLogConsoleFactory.class).getClass());
		assertEquals(CSpyTermIOConsoleFactory.class, ExtensionUtils.getExtensionClass(
				"com.sellazo.ide.debugger.termio", "termio", "factory", ICSpyTermIOConsoleFactory.class).getClass());
		// Only the first contribution is checked; with none, the empty array makes this index
		// throw instead of failing an assertion.
		IConfigurationElement capture = Platform.getExtensionRegistry().getConfigurationElementsFor("com.sellazo.cdp.serveroutput")[0];
		// The receiver is loaded through the bundle named as contributor, so the class name
		// resolves on that bundle's class path; isAssignableFrom checks the type without creating
		// an instance.
		assertTrue(IStdStreamHandler.class.isAssignableFrom(Platform.getBundle(capture.getContributor().getName())
				.loadClass(capture.getAttribute("receiver"))));
	}
}
