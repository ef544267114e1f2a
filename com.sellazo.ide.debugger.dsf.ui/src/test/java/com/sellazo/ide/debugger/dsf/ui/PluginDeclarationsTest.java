package com.sellazo.ide.debugger.dsf.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.Platform;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osgi.framework.Bundle;

import com.sellazo.ide.common.test.PlatformTestRunner;
import com.sellazo.ide.debugger.dsf.DSFLaunch;

/**
 * The rule under every job of this plug-in (the jobs need the workbench, whose debug UI does not
 * start without it): the plug-in resolves, its contributions name classes and icons it holds, and
 * a debug launch finds its view-model and suspend-trigger adapters, types of the debug UI, through
 * the adapter factory.
 */
@RunWith(PlatformTestRunner.class)
public class PluginDeclarationsTest {

	@Test
	public void contributionsNameExistingClassesIconsAndAdapterTypes() {
		// Platform.getBundle returns null when the plug-in is not installed, and the test then
		// fails on the next line instead of passing with nothing checked.
		Bundle bundle = Platform.getBundle("com.sellazo.ide.debugger.dsf.ui");
		List<String> adapterTypes = new ArrayList<String>();
		// Extensions are looked up under the bundle's symbolic name, so only this plug-in's own
		// contributions are checked.
		for (IExtension extension : Platform.getExtensionRegistry().getExtensions(bundle.getSymbolicName())) {
			for (IConfigurationElement element : extension.getConfigurationElements()) {
				check(bundle, element, adapterTypes);
			}
		}
		// Without this check, a plug-in with no adapter elements would pass the containsAll check
		// with nothing compared.
		assertFalse(adapterTypes.isEmpty());
		assertTrue(Arrays.asList(Platform.getAdapterManager().computeAdapterTypes(DSFLaunch.class)).containsAll(adapterTypes));
	}

	private static void check(Bundle bundle, IConfigurationElement element, List<String> adapterTypes) {
		String type = element.getAttribute("class");
		// A class name maps to a bundle entry by turning dots into slashes, e.g. "a.b.C" becomes
		// "a/b/C.class".
		assertTrue(type, type == null || bundle.getEntry(type.replace('.', '/') + ".class") != null);
		String icon = element.getAttribute("icon");
		assertTrue(icon, icon == null || bundle.getEntry(icon) != null);
		if ("adapter".equals(element.getName())) {
			type = element.getAttribute("type");
			// Adapter types must be classes held by the debug UI bundle, checked the same way as
			// contributed classes.
			assertNotNull(type, Platform.getBundle("org.eclipse.debug.ui").getEntry(type.replace('.', '/') + ".class"));
			adapterTypes.add(type);
		}
		// Nested elements are checked at every depth, so adapters declared inside a factory
		// element are collected too.
		for (IConfigurationElement child : element.getChildren()) {
			check(bundle, child, adapterTypes);
		}
	}
}
