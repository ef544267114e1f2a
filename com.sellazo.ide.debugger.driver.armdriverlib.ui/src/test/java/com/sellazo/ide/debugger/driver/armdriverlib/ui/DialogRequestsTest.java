package com.sellazo.ide.debugger.driver.armdriverlib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.Platform;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osgi.framework.Bundle;

import com.sellazo.ide.common.test.PlatformTestRunner;
import com.sellazo.ide.debugger.driver.arm.ui.AbstractRpcSessionExtension;
import com.sellazo.ide.debugger.driver.arm.ui.handlers.open.AbstractOpenDialogHandler;

/**
 * Where a dialog request of the driver library lands, read as the platform reads this plug-in: a
 * session extension connects the service, and each dialog command has a handler that opens the
 * dialog and answers the driver. The dialogs themselves need a display.
 */
@RunWith(PlatformTestRunner.class)
public class DialogRequestsTest {

	@Test
	public void eachDialogCommandHasAnOpenHandler() throws Exception {
		Bundle bundle = Platform.getBundle("com.sellazo.ide.debugger.driver.armdriverlib.ui");
		List<String> commands = new ArrayList<>(), handled = new ArrayList<>();
		for (IExtension x : Platform.getExtensionRegistry().getExtensions(bundle.getSymbolicName())) {
			for (IConfigurationElement e : x.getConfigurationElements()) {
				switch (e.getName()) {
				// Any element other than sessionExtension and command is taken to be a handler
				// binding, so it must carry commandId and a class extending
				// AbstractOpenDialogHandler.
				case "sessionExtension" -> assertTrue(AbstractRpcSessionExtension.class.isAssignableFrom(bundle.loadClass(e.getAttribute("extensionClass"))));
				case "command" -> commands.add(e.getAttribute("id"));
				default -> {
					handled.add(e.getAttribute("commandId"));
					assertTrue(AbstractOpenDialogHandler.class.isAssignableFrom(bundle.loadClass(e.getAttribute("class"))));
				}
				}
			}
		}
		// Two handled commands are expected, so a new dialog command needs this count raised.
		assertEquals(2, handled.size());
		// List equality is order-sensitive, so handlers must be declared in the same order as the
		// commands they handle.
		assertEquals(commands, handled);
	}
}
