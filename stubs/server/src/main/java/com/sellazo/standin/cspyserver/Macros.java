package com.sellazo.standin.cspyserver;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sellazo.ide.debugger.cdp.proto.CDP.GetMacros;
import com.sellazo.ide.debugger.cdp.proto.CDP.MacroDescription;

/**
 * The macro files loaded into the session: each file's macro functions, "name(parameters) {" at
 * the start of a line, and its variables, "__var name;".
 */
class Macros {

	private static final Pattern FUNCTION = Pattern.compile("(?m)^\\s*([A-Za-z_]\\w*)\\s*\\(([^)]*)\\)\\s*\\{?\\s*$");
	private static final Pattern VARIABLE = Pattern.compile("__var\\s+([A-Za-z_]\\w*)");
	/** Macro kinds of the protocol. */
	private static final int USER = 0, VAR = 2;

	/** File name to its macros. */
	final Map<String, List<MacroDescription>> files = new LinkedHashMap<>();
	/** Where loading is reported. */
	KernelLog log;

	boolean load(String filename) {
		String text;
		try {
			text = Files.readString(new File(filename).toPath());
		} catch (IOException e) {
			log.line(KernelLog.WARNING, "Cannot open macro file " + filename);
			return false;
		}
		List<MacroDescription> found = new ArrayList<>();
		for (Matcher m = FUNCTION.matcher(text); m.find();) {
			found.add(MacroDescription.newBuilder().setKind(USER).setName(m.group(1)).setParamDescription(m.group(2).trim())
					.setFilename(filename).build());
		}
		for (Matcher m = VARIABLE.matcher(text); m.find();) {
			found.add(MacroDescription.newBuilder().setKind(VAR).setName(m.group(1)).setParamDescription("")
					.setFilename(filename).build());
		}
		files.put(filename, found);
		log.line(KernelLog.INFO, "Loaded macro file " + filename + ": " + found.size() + " macros");
		return true;
	}

	boolean unload(String filename) {
		return files.remove(filename) != null;
	}

	GetMacros descriptions() {
		GetMacros.Builder macros = GetMacros.newBuilder();
		files.values().forEach(macros::addAllMacros);
		return macros.build();
	}
}
