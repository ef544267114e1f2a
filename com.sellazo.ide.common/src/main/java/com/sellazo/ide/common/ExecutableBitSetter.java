package com.sellazo.ide.common;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

import com.sellazo.ide.common.ProcessReaper.ProcessException;

/**
 * Class used to set the exec bits of all files.
 */
public class ExecutableBitSetter {

	/**
	 * Logger for this class.
	 */
	private static final Logger logger = Logger.getLogger(ExecutableBitSetter.class);
	
	/**
	 * Sets the exec bit for all ELF files in folder <code>dir</code> 
	 * and all subfolders.
	 * @param dir the dir where we should set exec bits.
	 */
	public static void setExecBit(File dir) {
		// The shell pipeline needs find, file and chmod, so Windows hosts are skipped.
		if(OSUtils.getHostOS() == OS.Windows) {
			return;
		}
		// The directory is passed as a positional parameter ($1) so it is never parsed by the shell.
		String [] args = new String [] {"/bin/sh", "-c", "find \"$1\" -type f | while read f; do (file \"$f\" | grep -q ELF) && (chmod --verbose +x \"$f\" ); done ; true", "sh", String.valueOf(dir)};
		logger.debug(Arrays.toString(args));
		try {
			// Failures are only printed, so the caller is never told whether any bits were set.
			List<String> output = CommandUtils.runCommand(args);
			for (String o : output) {
				logger.debug(o);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ProcessException e) {
			e.printStackTrace();
		}
	}
}
