/*
 * Immutable record of one loaded module: its name, file, timestamp, start and end address strings,
 * symbol-load flag and size. Only code in this package can build one, since the constructor is
 * package-private.
 */
package com.sellazo.ide.debugger.kernel;

/**
 * Data about the files associated with a module loading event
 */
public class ModuleData {
	public final String name;
	public final String file;

	public final long timeStamp;
	public final String baseAddress;
	public final String toAddress;
	public final boolean isSymbolsLoaded;
	public final long size;

	ModuleData(String name, String file, long timeStamp, String baseAddress, String toAddress, boolean isSymbolsLoaded, long size) {
		// This check runs only with assertions enabled; otherwise a null file is stored as given.
		assert file != null : "Null filename in ModuleData";
		this.name = name;
		this.file = file;
		this.timeStamp = timeStamp;
		this.baseAddress = baseAddress;
		this.toAddress = toAddress;
		this.isSymbolsLoaded = isSymbolsLoaded;
		this.size = size;
	}
}
