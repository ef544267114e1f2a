/*
 * Adds the workspace's .metadata/.log as the "Eclipse.log" entry. Adding it fails with
 * FileNotFoundException when that file is absent.
 */
package com.sellazo.ide.errorreporter.elements;

import java.io.File;

public class EclipseLogErrorReportElement extends AbstractFileErrorReportElement {

	@Override
	public String getZipFileEntryName() {
		return "Eclipse.log";
	}

	@Override
	protected File getFile() {
		return new File(getWorkspace(), ".metadata/.log");
	}

	@Override
	public int getWorkSteps() {
		return 1;
	}

	@Override
	public String getLabel() {
		return "Eclipse .log";
	}

}
