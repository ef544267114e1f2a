package com.sellazo.ide.debugger.driver.arm.ui;

import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.commands.IHandler;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.Platform;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osgi.framework.Bundle;

import com.sellazo.ide.common.test.PlatformTestRunner;
import com.sellazo.ide.debugger.kernel.CSpySessionExtension;

/**
 * What a debug session and the workbench find in this plug-in, read as the platform reads it: the
 * session extension, and a declared command or context for each one a handler or menu names.
 */
@RunWith(PlatformTestRunner.class)
public class ContributionsTest {

	/**
	 * Looked up by symbolic name, so the bundle must be installed in the test platform or the
	 * first use of this field fails.
	 */
	private final Bundle bundle = Platform.getBundle("com.sellazo.ide.debugger.driver.arm.ui");
	/**
	 * declared collects the ids of commands and contexts, and named collects every id that a
	 * handler, menu entry or equals test refers to. The test requires named to be a subset of
	 * declared.
	 */
	private final Set<String> declared = new HashSet<>(), named = new HashSet<>();

	/**
	 * Visits one configuration element and then all its descendants depth first. Checks run as
	 * elements are met, so the first failing assertion ends the walk.
	 */
	private void read(IConfigurationElement e) throws Exception {
		switch (e.getName()) {
		// loadClass goes through this bundle's class loader, so the class must be visible from
		// this bundle, and a missing class throws ClassNotFoundException and fails the test.
		case "sessionExtension" -> assertTrue(CSpySessionExtension.class.isAssignableFrom(bundle.loadClass(e.getAttribute("extensionClass"))));
		case "command", "context" -> { // menu entries name a command
			// A command element declares a command through id, and inside a menu it refers to one
			// through commandId, so both attributes are recorded.
			declared.add(e.getAttribute("id"));
			named.add(e.getAttribute("commandId"));
		}
		case "handler" -> {
			// A handler names the command it serves, and its class must implement IHandler.
			named.add(e.getAttribute("commandId"));
			assertTrue(IHandler.class.isAssignableFrom(bundle.loadClass(e.getAttribute("class"))));
		}
		// The value compared by an equals test counts as a named id, so it must match a declared
		// command or context.
		case "equals" -> named.add(e.getAttribute("value"));
		}
		for (IConfigurationElement c : e.getChildren()) {
			read(c);
		}
	}

	@Test
	public void sessionsAndCommandsFindWhatTheyName() throws Exception {
		// getExtensions with the bundle's name returns the extensions this bundle contributes, not
		// the extension points it uses.
		for (IExtension x : Platform.getExtensionRegistry().getExtensions(bundle.getSymbolicName())) {
			for (IConfigurationElement e : x.getConfigurationElements()) {
				read(e);
			}
		}
		// Besides the subset check, named must include the ETM context id, so the test fails if
		// nothing refers to that context. On failure the message prints the set.
		assertTrue(named.toString(), declared.containsAll(named) && named.contains("com.sellazo.ide.debugger.driver.armjlink.etm.context"));
	}
}
