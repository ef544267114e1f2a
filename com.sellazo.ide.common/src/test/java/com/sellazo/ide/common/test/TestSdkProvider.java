/*
 * A minimal ISdkProvider for test bundles. Most methods return null or false, the id and name are
 * the simple class name, versions starting with "3." count as compatible, and initialize only sets
 * a public flag that tests read.
 */
package com.sellazo.ide.common.test;

import com.sellazo.ide.common.providers.ISdkProvider;

import java.io.File;
import java.util.List;

/** An SDK provider that test bundles contribute; compatible with versions 3.x by its own rule. */
public class TestSdkProvider implements ISdkProvider {

	/**
	 * Set by initialize. SdkRegistryTest asserts it to see that the registry initialized the
	 * provider it returns.
	 */
	public boolean initialized;

	/**
	 * The simple name of the runtime class, so the TestDebuggerProvider subclass reports its own
	 * id.
	 */
	public String getId() { return getClass().getSimpleName(); }
	public String getTargetId() { return null; }
	public String getSupportedVersion() { return null; }
	public File getSdkLocation() { return null; }
	/**
	 * Only a prefix check: "3.1" and "3.10.2" match, "30" and "2.9" do not.
	 */
	public boolean isCompatible(String version) { return version.startsWith("3."); }
	public File getIncludeLocation() { return null; }
	public File getLibraryLocation() { return null; }
	public String getCompilerName() { return null; }
	public String getAssemblerName() { return null; }
	public String getLinkerName() { return null; }
	public List<String> getExtendedKeywords() { return null; }
	public String getName() { return getId(); }
	public String getVersion() { return null; }
	public void initialize() { initialized = true; }
	public boolean isStagePathValid(String proposedLocation, StringBuilder sb) { return false; }
	public File getInstalledEWLocation() { return null; }
	public String getExecutableProjectId() { return null; }
	public String getLibraryProjectId() { return null; }
	public boolean supportsNoCodeGenerationMode() { return false; }
}
