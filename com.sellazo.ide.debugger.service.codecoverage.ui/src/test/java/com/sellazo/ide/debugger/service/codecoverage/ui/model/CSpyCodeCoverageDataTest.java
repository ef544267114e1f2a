/*
 * Parses coverage XML, merges newer data into the parsed tree, saves it and reloads it. The test
 * checks that node identity, the new coverage values, the expansion state and the step-point
 * source positions survive each step.
 */
package com.sellazo.ide.debugger.service.codecoverage.ui.model;

import static org.junit.Assert.*;

import java.io.File;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sellazo.ide.debugger.service.codecoverage.ui.model.CpMetaDataInfo.CpCoverageDataElement;
import com.sellazo.ide.debugger.service.codecoverage.ui.model.CpMetaDataInfo.CpStepPointInfo;

/** The coverage the service returns, as the view parses, merges, saves and reloads it. */
public class CSpyCodeCoverageDataTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static String xml(int line6) { // program, module, function: mean of the step points
		String mean = " coverage='" + line6 / 2 + "'>";
		return "<cpMetaDataInfo><program name='app.out'" + mean + "<module name='main.c'" + mean + "<function name='main'" + mean
				+ "<stepPoint name='5' coverage='100' file='/src/main.c' line='5' column='3'/><stepPoint name='6' coverage='"
				+ line6 + "' file='/src/main.c' line='6' column='3'/></function></module></program></cpMetaDataInfo>";
	}

	@Test
	public void coverageParsedMergedAndWrittenBack() throws Exception {
		CSpyCodeCoverageData shown = CSpyCodeCoverageData.parseXML(xml(0));
		// Program, then its module, then the module's function main.
		CpCoverageDataElement main = shown.getData().get(0).getChildren()[0].getChildren()[0];
		main.setExpanded(true);

		shown.merge(CSpyCodeCoverageData.parseXML(xml(100)));

		assertTrue(shown.getTitle().startsWith("app.out ("));
		// The flat list is program, module, function, then the two step points, so index 2 is
		// main; the merge kept the node object.
		assertSame(main, shown.getFlatData().get(2));
		assertEquals(100, main.getChildren()[1].getCoverage(), 0);
		assertEquals(50, main.getCoverage(), 0);
		File file = folder.newFile("coverage.xml");
		shown.saveToXMLFile(file);
		CSpyCodeCoverageData reloaded = CSpyCodeCoverageData.loadFromXMLFile(file);
		List<CpCoverageDataElement> read = reloaded.getFlatData();
		assertEquals(shown.getFlatData().toString(), read.toString());
		// Expansion survives the file because it is written as expanded="true" and read back.
		assertEquals(List.of(read.get(2)), reloaded.getExpandedNodes());
		// Index 4 is the line-6 step point.
		CpStepPointInfo line6 = (CpStepPointInfo) read.get(4); // for double-click
		assertEquals("/src/main.c:6.3", line6.getFilename() + ":" + line6.getStartLine() + "." + line6.getStartColumn());
	}
}
