package com.sellazo.ide.debugger.listwindow.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osgi.framework.Bundle;

import com.sellazo.ide.common.test.PlatformTestRunner;
import com.sellazo.ide.debugger.kernel.ICSpyDebugConstants;

/**
 * The rule under every job of this plug-in (its views need the workbench, which tests lack): the
 * plug-in resolves; each declared view is a list-window view class of the plug-in showing one
 * service that the list-window plug-in contributes, with the factory of the view's kind (flat or
 * tree); every service has its view, under the view id the kernel's constants pair with it; and
 * the theme ids the classes read are defined. Classes are read as class files, not loaded: loading
 * one would start the debug UI plug-ins.
 */
@RunWith(PlatformTestRunner.class)
public class PluginDeclarationsTest {

	/**
	 * Matches one segment between the prefix and ".service", e.g.
	 * "com.sellazo.cspy.listwindow.SymbolicMemory.service".
	 */
	private static final String SERVICE_ID = "com\\.sellazo\\.cspy\\.listwindow\\.[^.]+\\.service";

	private final Bundle bundle = Platform.getBundle("com.sellazo.ide.debugger.listwindow.ui");

	@Test
	public void everyServiceHasOneViewOfItsKindUnderItsConstantId() throws Exception {
		Map<String, String> factories = new HashMap<>();
		for (IConfigurationElement service : Platform.getExtensionRegistry().getConfigurationElementsFor("com.sellazo.ide.debugger.service")) {
			if ("com.sellazo.ide.debugger.listwindow".equals(service.getContributor().getName())) {
				factories.put(service.getAttribute("serviceTypeId"), service.getAttribute("factory"));
			}
		}
		Map<String, String> viewOfService = new HashMap<>();
		for (IConfigurationElement view : Platform.getExtensionRegistry().getConfigurationElementsFor("org.eclipse.ui.views")) {
			if (!bundle.getSymbolicName().equals(view.getContributor().getName()) || !"view".equals(view.getName())) {
				continue;
			}
			String type = view.getAttribute("class");
			List<String> strings = new ArrayList<>();
			String superclass = read(type, strings);
			// A view class with no such string, or with two, fails the next assertion.
			strings.removeIf(s -> !s.matches(SERVICE_ID));
			assertEquals(type, 1, strings.size());
			// Walks up the chain of class files in this bundle; a class that never reaches a Flat
			// or Tree base fails in read when the superclass is not in the bundle.
			while (!superclass.matches(".*\\.ui\\.(Flat|Tree)ListWindowView")) {
				superclass = read(superclass, new ArrayList<>());
			}
			String factory = factories.get(strings.get(0));
			assertNotNull(type, factory);
			// E.g. "...ui.FlatListWindowView" becomes "FlatListWindowServiceFactory", which the
			// factory name must end with.
			assertTrue(type, factory.endsWith("." + superclass.replaceAll(".*\\.(\\w+)View", "$1ServiceFactory")));
			// put returns the earlier view id if another view already shows this service, so two
			// views of one service fail here.
			assertEquals(null, viewOfService.put(strings.get(0), view.getAttribute("id")));
		}
		assertEquals(factories.keySet(), viewOfService.keySet());

		Map<String, String> constants = new HashMap<>();
		for (Field field : ICSpyDebugConstants.class.getFields()) {
			constants.put(field.getName(), String.valueOf(field.get(null)));
		}
		Set<String> viewIds = new HashSet<>();
		for (Map.Entry<String, String> constant : constants.entrySet()) {
			if (constant.getKey().endsWith("_VIEW")) {
				viewIds.add(constant.getValue());
				// E.g. the constant FOO_VIEW is paired with FOO_SERVICE, whose value is the
				// service id.
				String service = constants.get(constant.getKey().replaceAll("VIEW$", "SERVICE"));
				assertEquals(constant.getKey(), constant.getValue(), viewOfService.get(service));
			}
		}
		// Together with the check above, every view has a _VIEW constant and every _VIEW constant
		// names a view.
		assertEquals(new HashSet<>(viewOfService.values()), viewIds);
	}

	@Test
	public void contributionsNameExistingClassesAndIcons() {
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor("org.eclipse.ui.views")) {
			if (bundle.getSymbolicName().equals(element.getContributor().getName())) {
				String type = element.getAttribute("class");
				// Elements without a class or icon attribute pass; a named one must exist in the
				// bundle.
				assertTrue(type, type == null || bundle.getEntry(type.replace('.', '/') + ".class") != null);
				String icon = element.getAttribute("icon");
				assertTrue(icon, icon == null || bundle.getEntry(icon) != null);
			}
		}
	}

	/** Theme ids are a plug-in id and a camel-case name, e.g. those of the list-window fonts. */
	@Test
	public void themeIdsReadByTheClassesAreDefined() throws IOException {
		Set<String> defined = new HashSet<>();
		for (IConfigurationElement element : Platform.getExtensionRegistry().getConfigurationElementsFor("org.eclipse.ui.themes")) {
			defined.add(element.getAttribute("id"));
		}
		List<String> strings = new ArrayList<>();
		for (URL entry : Collections.list((Enumeration<URL>) bundle.findEntries("/", "*.class", true))) {
			read(entry, strings);
		}
		// The last segment must start lowercase and contain an uppercase letter, which leaves out
		// class names.
		strings.removeIf(s -> !s.matches("com\\.sellazo\\.ide\\.debugger\\.[a-z.]+\\.ui\\.[a-z]+[A-Z]\\w*"));
		// Stops the check from passing when the filter matches nothing.
		assertFalse(strings.isEmpty());
		assertTrue(strings.toString(), defined.containsAll(strings));
	}

	private String read(String type, List<String> strings) throws IOException {
		URL entry = bundle.getEntry(type.replace('.', '/') + ".class");
		assertNotNull(type, entry);
		return read(entry, strings);
	}

	/** Adds the string constants of a class file to strings; returns its superclass. */
	private static String read(URL classFile, List<String> strings) throws IOException {
		try (DataInputStream in = new DataInputStream(classFile.openStream())) {
			// Skips the magic number and the minor and major versions.
			in.skipBytes(8);
			// The pool count is one more than the number of entries; slot 0 is unused, so the
			// loops start at 1.
			int count = in.readUnsignedShort();
			String[] utf8 = new String[count];
			int[] ref = new int[count];
			boolean[] string = new boolean[count];
			for (int i = 1; i < count; i++) {
				// Entry sizes after the tag: 8 bytes for long and double (tags 5, 6), 3 for tag
				// 15, 2 for tags 16 and above 18, and 4 for the remaining tags.
				int tag = in.readUnsignedByte();
				if (tag == 1) {
					// readUTF reads a two-byte length followed by modified UTF-8, the same layout
					// as a Utf8 pool entry.
					utf8[i] = in.readUTF();
				} else if (tag == 7 || tag == 8) {
					// Class (7) and String (8) entries both hold the index of a Utf8 entry; only
					// String entries are reported as constants.
					ref[i] = in.readUnsignedShort();
					string[i] = tag == 8;
				} else {
					// long and double take two entries
					in.skipBytes(tag == 5 || tag == 6 ? 8 : tag == 15 ? 3 : tag == 16 || tag > 18 ? 2 : 4);
					i += tag == 5 || tag == 6 ? 1 : 0;
				}
			}
			for (int i = 1; i < count; i++) {
				if (string[i]) {
					strings.add(utf8[ref[i]]);
				}
			}
			// Skips the access flags and this_class; the next index is super_class, a Class entry.
			in.skipBytes(4);
			// Class files use slashes, e.g. "java/lang/Object" becomes "java.lang.Object".
			return utf8[ref[in.readUnsignedShort()]].replace('/', '.');
		}
	}
}
