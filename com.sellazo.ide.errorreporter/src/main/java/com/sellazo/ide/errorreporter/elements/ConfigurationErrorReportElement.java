/*
 * Writes the Eclipse system summary, as returned by ConfigurationInfo, into a single
 * "configuration.txt" entry.
 */
package com.sellazo.ide.errorreporter.elements;

import java.io.IOException;
import java.io.Writer;

import org.apache.log4j.Logger;
import org.eclipse.ui.internal.ConfigurationInfo;

public class ConfigurationErrorReportElement extends AbstractSingleErrorReportElement {

	private static final Logger logger = Logger.getLogger(ConfigurationErrorReportElement.class);
	
	public ConfigurationErrorReportElement() {
	}

	@Override
	public String getZipFileEntryName() {
		return "configuration.txt";
	}

	@Override
	public void writeElement(Writer writer) {
		
		// Write failures are logged, not thrown. The report then goes on with the next element,
		// and this entry may be empty or partial.
		try {
			writer.write(ConfigurationInfo.getSystemSummary());
			writer.flush();
		} catch (IOException e) {
			logger.error(e);
		}
	}
	
	@Override
	public boolean equals(Object obj) {
		// Any two instances are equal, and the hash is the same name-based one the base class
		// uses, so a report keeps a single configuration entry.
		return obj instanceof ConfigurationErrorReportElement;
	}
	
	@Override
	public int hashCode() {
		return getZipFileEntryName().hashCode();
	}

	@Override
	public int getWorkSteps() {
		return 1;
	}

	@Override
	public String getLabel() {
		return "Eclipse configuration and system summary";
	}
}
