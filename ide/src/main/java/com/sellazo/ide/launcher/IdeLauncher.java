/*
 * Builds an Equinox configuration from every jar in the "plugins" folder next to the launcher's
 * own code location, then starts the framework through EclipseStarter. Next it either runs the
 * workbench application or resolves all bundles and reports on the project's own ones. main reads
 * the arguments and sets the framework properties, bundles and symbolicName assemble the
 * osgi.bundles list, and checkResolved produces the report. The framework is shut down before
 * System.exit, so the exit code comes from the application or from the check.
 */
package com.sellazo.ide.launcher;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.wiring.FrameworkWiring;

/**
 * Starts Eclipse from the plugins folder beside this jar, with every bundle in it.
 * <p>
 * Usage: IdeLauncher [-data &lt;workspace&gt;] [-check]. Without -check it runs the IDE
 * (org.eclipse.ui.ide.workbench) until the user exits it. With -check it starts the platform
 * headless, resolves every bundle, prints the bundles of this build that do not resolve, and
 * exits 1 if there is one.
 */
public class IdeLauncher {

	/** Symbolic names of the bundles of this build. */
	private static final String OWN_BUNDLES = "com\\.sellazo\\..*|org\\.eclipse\\.cdt\\.standin";

	public static void main(String[] args) throws Exception {
		List<String> arguments = new ArrayList<>(Arrays.asList(args));
		// List.remove drops the flag and returns whether it was present, so "-check" can appear
		// anywhere.
		boolean check = arguments.remove("-check");
		int data = arguments.indexOf("-data");
		// "-data" needs a following value; if the flag is missing or comes last, a new temporary
		// directory is used, giving an empty workspace.
		File workspace = data >= 0 && data + 1 < arguments.size() ? new File(arguments.get(data + 1))
				: Files.createTempDirectory("workspace").toFile();
		File plugins = new File(jarFolder(), "plugins");

		Map<String, String> properties = new HashMap<>();
		properties.put("osgi.bundles", bundles(plugins));
		properties.put("osgi.bundles.defaultStartLevel", "4");
		// A fresh configuration area plus osgi.clean=true means no cached framework state carries
		// over between runs.
		properties.put("osgi.configuration.area", Files.createTempDirectory("configuration").toString());
		properties.put("osgi.instance.area", workspace.getAbsolutePath());
		properties.put("osgi.noShutdown", "false");
		properties.put("osgi.clean", "true");
		properties.put("eclipse.consoleLog", "true");
		// In check mode no application is set, so startup only brings up the framework and its
		// bundles.
		if (!check) {
			properties.put("eclipse.application", "org.eclipse.ui.ide.workbench");
		}
		EclipseStarter.setInitialProperties(properties);
		BundleContext context = EclipseStarter.startup(new String[0], null);
		int exit = 0;
		if (check) {
			exit = checkResolved(context);
		} else {
			Object result = EclipseStarter.run(null);
			// An Integer result from the application becomes the exit code; any other result maps
			// to 0.
			exit = result instanceof Integer ? (Integer) result : 0;
		}
		EclipseStarter.shutdown();
		System.exit(exit);
	}

	/** @return the osgi.bundles value: every bundle of the folder, with the start levels Eclipse needs */
	private static String bundles(File plugins) throws IOException {
		List<String> bundles = new ArrayList<>();
		File[] files = plugins.listFiles();
		// listFiles returns null when the path is not a readable directory.
		if (files == null) {
			throw new IOException("No plugins folder: " + plugins);
		}
		// Sorting fixes the order of osgi.bundles, since listFiles gives no defined order.
		Arrays.sort(files);
		for (File file : files) {
			String name = symbolicName(file);
			// Non-jars and jars without a symbolic name are skipped, as is org.eclipse.osgi, which
			// is the framework that is already running.
			if (name == null || name.equals("org.eclipse.osgi")) {
				continue;
			}
			String start = "";
			// These bundles start at level 2, before the default level 4. core.runtime is started
			// at the default level. For example, an entry becomes
			// "reference:file:/p/plugins/a.jar@2:start".
			if (name.equals("org.eclipse.equinox.common") || name.equals("org.apache.felix.scr")
					|| name.equals("org.eclipse.equinox.event")) {
				start = "@2:start";
			} else if (name.equals("org.eclipse.core.runtime")) {
				start = "@start";
			}
			bundles.add("reference:file:" + file.getAbsolutePath() + start);
		}
		return String.join(",", bundles);
	}

	private static String symbolicName(File file) throws IOException {
		if (!file.getName().endsWith(".jar")) {
			return null;
		}
		try (JarFile jar = new JarFile(file)) {
			Manifest manifest = jar.getManifest();
			String name = manifest == null ? null : manifest.getMainAttributes().getValue("Bundle-SymbolicName");
			// The header may carry directives after ';', so "com.x.y; singleton:=true" yields
			// "com.x.y".
			return name == null ? null : name.split(";")[0].trim();
		}
	}

	private static int checkResolved(BundleContext context) {
		// After resolving everything it can, any bundle still in INSTALLED state failed to
		// resolve.
		context.getBundle(Constants.SYSTEM_BUNDLE_ID).adapt(FrameworkWiring.class).resolveBundles(null);
		int unresolved = 0;
		for (Bundle bundle : context.getBundles()) {
			// Only bundles matching OWN_BUNDLES are reported or counted; other unresolved bundles
			// do not affect the result.
			boolean own = bundle.getSymbolicName() != null && bundle.getSymbolicName().matches(OWN_BUNDLES);
			if (own && bundle.getState() == Bundle.INSTALLED) {
				System.out.println("not resolved: " + bundle.getSymbolicName());
				unresolved++;
			} else if (own) {
				System.out.println("resolved: " + bundle.getSymbolicName());
			}
		}
		return unresolved == 0 ? 0 : 1;
	}

	private static File jarFolder() throws URISyntaxException {
		// The code source location is the launcher jar, so its parent is the folder that must hold
		// "plugins".
		return new File(IdeLauncher.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getParentFile();
	}
}
