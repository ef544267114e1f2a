package com.sellazo.ide.debugger.kernel.plugins;

import com.sellazo.ide.common.MissingComponentException;
import com.sellazo.ide.common.OSUtils;
import com.sellazo.ide.debugger.kernel.sdk.IDebuggerSdkProvider;

import java.io.File;

import org.apache.log4j.Logger;

/** An object representing plugin description. 
 */
public class CSpyPluginDescription {
	private static final Logger logger = Logger.getLogger(CSpyPluginDescription.class);

	private final String name;
	private final String libname;
	private final String libpath;
	private final String description;
	private final boolean defaultLoad;
	private final String originator;

	public CSpyPluginDescription( String name, String libname, String libpath, String description,
			boolean defaultLoad, String originator) {
		super();

		this.name = name;
		this.libname = libname;
		this.libpath = libpath;
		this.description = description;
		this.defaultLoad = defaultLoad;
		this.originator = originator;
	}

	/** Every C-SPY plugin can be loaded in
	 * only one way; so every plugin instance is uniquely identified by pair of
	 * libpath/libname.
	 * 
	 * @return Memento string (could be used to search for plugin descriptions / enumerate plugin's implementors).
	 */
	public String getMemento() {
	    // A null libname is written as "<default>", so with libpath "x" and no libname the memento
	    // is "x@<default>"; a null libpath prints as "null".
	    return String.format("%s@%s", libpath, libname != null ? libname : "<default>");    
	}

    /**
     * Returns Name of this description.
     */
	public String getName() {
		return name;
	}

	/** Find plugin file within debugger directory; return null if plugin can not be found.
	 * @param sdkProvider 
	 * @return  A file of this plugin description; null if not found or a component is missing.
	 */
	public File findPluginFile(IDebuggerSdkProvider sdkProvider) {
		try {
			String realpath = this.libpath;
			// The platform-specific library file name is derived from libname even when libpath is
			// given.
			String realname = OSUtils.getLibFile(libname);

			// With no libpath the plugin is looked up under the shared plugins folder named after
			// libname, which still holds the $EW_DIR$ placeholder for the next step.
			if(realpath == null) {
				realpath = String.format("$EW_DIR$/common/plugins/%s", this.libname); 
			} 
			// $EW_DIR$ is resolved to the parent directory of the kernel location, so the kernel
			// location must have a parent.
			if(realpath.contains("$EW_DIR$")) {
				realpath = realpath.replace("$EW_DIR$", sdkProvider.getKernelLocation().getParentFile().getAbsolutePath() );
			}
			// Both placeholders are replaced independently, so a path may contain either, both or
			// neither.
			if(realpath.contains("$TOOLKIT_DIR$")) {
				realpath = realpath.replace("$TOOLKIT_DIR$", sdkProvider.getDebuggerTargetLocation().getAbsolutePath() );
			}
			File file = new File(realpath, realname );
			// A missing file is reported as null, the same as a missing component, so callers
			// cannot tell the two apart.
			if (!file.exists()) {
				return null;
			}

			return file;
		} catch (MissingComponentException e) {
			logger.error(e);
			return null;
		}
	}

	/**
	 * Might be null
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * should be loaded by default
	 */
	public boolean isDefaultLoad() {
		return defaultLoad;
	}

	/**
	 * identifier of the bundle 
	 */	
	public String getOriginator() {
		return originator;
	}

	/**
	 * Might be null
	 */	
	public String getLibName() {
		return libname;
	}

	/**
	 * Might be null
	 */
	public String getLibPath() {
		return libpath;
	}

	@Override
	public String toString() {
		return String.format("CSpyPluginDescription [name=%s, libname=%s, libpath=%s, description=%s, defaultLoad=%s, originator=%s]", 
						   name, libname, libpath,
						   description, defaultLoad, originator);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Hashing uses only the memento, matching equals, so descriptions differing only in name,
		// description or originator collide and compare equal.
		result = prime * result + ((getMemento() == null) ? 0 : getMemento().hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CSpyPluginDescription other = (CSpyPluginDescription) obj;
		// getMemento never returns null, so this branch cannot be taken.
		if (getMemento() == null) {
			if (other.getMemento() != null)
				return false;
		} else if (!getMemento().equals(other.getMemento())) // getMemento() should be enough to fully describe the plugin.
			return false;
		return true;
	}	
}
