package com.sellazo.ide.common.test;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.junit.runners.BlockJUnit4ClassRunner;
import org.junit.runners.model.InitializationError;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.wiring.FrameworkWiring;

/**
 * Runs a JUnit test class inside Eclipse (Equinox), started once per JVM with every bundle on the
 * test class path: the platform, the module under test with the plug-ins it needs, and the test
 * bundle (the test classes folder, with the manifest and plugin.xml of src/test/resources). The
 * plug-ins are joined as Eclipse joins them (extension registry, preferences, workspace, lazy
 * activation), and the test class is loaded through the test bundle.
 */
public class PlatformTestRunner extends BlockJUnit4ClassRunner {

	/**
	 * Shared by every test class in the JVM; start() sets it once under its class lock.
	 */
	private static BundleContext context;

	public PlatformTestRunner(Class<?> testClass) throws InitializationError {
		super(loadInPlatform(testClass));
	}

	private static Class<?> loadInPlatform(Class<?> testClass) throws InitializationError {
		try {
			BundleContext bundles = start();
			// The folder or jar the test class was loaded from is taken as the test bundle, and
			// its manifest gives the bundle's name.
			File classes = new File(testClass.getProtectionDomain().getCodeSource().getLocation().toURI());
			// split(";") drops directives such as singleton from the header, leaving the bare
			// symbolic name.
			String name = manifest(classes).getMainAttributes().getValue("Bundle-SymbolicName").split(";")[0];
			Bundle testBundle = null;
			// The last bundle with the name wins. If none has it, testBundle stays null and
			// List.of below throws NullPointerException, reported as an InitializationError.
			for (Bundle bundle : bundles.getBundles()) {
				testBundle = name.equals(bundle.getSymbolicName()) ? bundle : testBundle;
			}
			// Bundle 0 is the system bundle, whose FrameworkWiring resolves bundles on demand.
			if (!bundles.getBundle(0).adapt(FrameworkWiring.class).resolveBundles(List.of(testBundle))) {
				testBundle.start(); // throws the reason why it does not resolve
			}
			// The class is loaded through the bundle so it sees the platform and the bundle's
			// imports, not the copy on the application class path.
			return testBundle.loadClass(testClass.getName());
		} catch (Exception e) {
			throw new InitializationError(e);
		}
	}

	private static synchronized BundleContext start() throws Exception {
		if (context != null) {
			return context;
		}
		Path area = Files.createTempDirectory("platform");
		StringBuilder bundles = new StringBuilder();
		// Surefire's property holds the real test class path; java.class.path is the fallback
		// outside Surefire.
		String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
		for (String entry : classPath.split(File.pathSeparator)) {
			Manifest manifest = manifest(new File(entry));
			String name = manifest == null ? null : manifest.getMainAttributes().getValue("Bundle-SymbolicName");
			// Entries without a Bundle-SymbolicName are plain jars. org.eclipse.osgi is the
			// framework EclipseStarter itself runs. The \b also skips names like
			// org.eclipse.osgi.services, and .* allows directives after the name.
			if (name == null || name.matches("org\\.eclipse\\.osgi\\b.*")) {
				continue;
			}
			// reference:file: installs each bundle in place without copying it into the
			// configuration area.
			bundles.append(bundles.length() == 0 ? "" : ",").append("reference:file:").append(entry);
			if (name.matches("(org\\.eclipse\\.equinox\\.common|org\\.apache\\.felix\\.scr)\\b.*")) {
				// These two start at level 2, before the default level 4 set below, so they are
				// running before the other bundles activate.
				bundles.append("@2:start");
			} else if (name.matches("org\\.eclipse\\.core\\.runtime\\b.*")) {
				// Starts at the default level 4, after the level-2 bundles.
				bundles.append("@start");
			}
		}
		Map<String, String> properties = new HashMap<>();
		properties.put("osgi.bundles", bundles.toString());
		properties.put("osgi.bundles.defaultStartLevel", "4");
		properties.put("osgi.configuration.area", area.resolve("configuration").toString());
		properties.put("osgi.instance.area", area.resolve("workspace").toString());
		// A new temp area and a clean start mean no cached bundle state carries over from an
		// earlier run.
		properties.put("osgi.clean", "true");
		// Boot delegation goes to the application class loader, where JUnit lives. This makes the
		// test bundle and the runner share the same JUnit classes, such as the @Test annotation.
		properties.put("osgi.parentClassloader", "app");
		properties.put("org.osgi.framework.bootdelegation", "org.junit.*,org.hamcrest.*,junit.*");
		properties.put("eclipse.consoleLog", "true");
		EclipseStarter.setInitialProperties(properties);
		// Returns the system bundle's context, cached in the static field for later test classes.
		context = EclipseStarter.startup(new String[0], null);
		return context;
	}

	/**
	 * Returns null for entries that are neither a folder with a manifest nor a readable file. A
	 * jar without a manifest also gives null.
	 */
	private static Manifest manifest(File entry) throws IOException {
		if (entry.isDirectory()) {
			File file = new File(entry, "META-INF/MANIFEST.MF");
			if (!file.isFile()) {
				return null;
			}
			try (InputStream in = Files.newInputStream(file.toPath())) {
				return new Manifest(in);
			}
		}
		if (!entry.isFile()) {
			return null;
		}
		try (JarFile jar = new JarFile(entry)) {
			return jar.getManifest();
		}
	}
}
