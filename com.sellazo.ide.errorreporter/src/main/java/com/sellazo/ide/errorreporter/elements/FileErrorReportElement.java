/*
 * Adds any given text file under its bare name. Two files with the same name in different folders
 * are equal, so ErrorReport keeps only the first one added.
 */
package com.sellazo.ide.errorreporter.elements;

import java.io.File;

public class FileErrorReportElement extends AbstractFileErrorReportElement {

	private final File file;
	
	public FileErrorReportElement(File file) {
	    this.file = file;
    }
	
	@Override
	protected File getFile() {
		return this.file;
	}

	@Override
	public String getZipFileEntryName() {
		return file.getName();
	}

	@Override
	public int getWorkSteps() {
		return 1;
	}

	@Override
	public String getLabel() {
		return file.toString();
	}
}
