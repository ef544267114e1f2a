/*
 * Adds the workspace file .metadata/IAR-plugins.log, copied as text, under the entry
 * "IAR-Plugins.log".
 */
package com.sellazo.ide.errorreporter.elements;

import java.io.File;

public class IARPluginsLogErrorReportElement extends AbstractFileErrorReportElement {

	@Override
	public String getZipFileEntryName() {
		return "IAR-Plugins.log";
	}

	@Override
	protected File getFile() {
		return new File(getWorkspace(), ".metadata/IAR-plugins.log");
	}

	@Override
	public int getWorkSteps() {
		return 1;
	}

	@Override
	public String getLabel() {
		return "IAR-plugins.log";
	}

}
