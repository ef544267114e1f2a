/*
 * Drives the error report without a workspace. Helpers write two log files into a temporary
 * folder, anonymous subclasses point the log elements at that folder, a dynamic proxy stands in
 * for a project, and readZip reads the written zip back. The tests check duplicate handling, entry
 * order, work steps given to the monitor, removal of project elements, and that a missing file
 * stops the zip part way.
 */
package com.sellazo.ide.errorreporter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResourceProxyVisitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sellazo.ide.errorreporter.elements.EclipseLogErrorReportElement;
import com.sellazo.ide.errorreporter.elements.FileErrorReportElement;
import com.sellazo.ide.errorreporter.elements.IARPluginsLogErrorReportElement;
import com.sellazo.ide.errorreporter.elements.ProjectErrorReportElement;

/**
 * The error-report job without a running workspace: the log elements read their files from a
 * temporary folder standing in for the workspace location.
 */
public class ErrorReportTest {

	/**
	 * Expected texts are built with the same separator as write uses, so the assertions hold on
	 * any platform.
	 */
	private static final String NL = System.lineSeparator();

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File write(File file, String... lines) throws IOException {
		// Parent folders are created first so nested targets such as .metadata/.log can be
		// written.
		file.getParentFile().mkdirs();
		StringBuilder text = new StringBuilder();
		for (String line : lines) {
			text.append(line).append(NL);
		}
		Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
		return file;
	}

	private File workspace() throws IOException {
		File ws = tmp.newFolder("ws");
		// Both files sit under .metadata of the fake workspace, and their contents are later
		// compared verbatim with the zip entries.
		write(new File(ws, ".metadata/.log"), "!ENTRY org.eclipse.ui 4 0", "!MESSAGE boom");
		write(new File(ws, ".metadata/IAR-plugins.log"), "ERROR something failed");
		return ws;
	}

	private static EclipseLogErrorReportElement eclipseLog(final File ws) {
		return new EclipseLogErrorReportElement() {
			@Override
			protected File getWorkspace() {
				return ws;
			}
		};
	}

	private static IARPluginsLogErrorReportElement pluginsLog(final File ws) {
		return new IARPluginsLogErrorReportElement() {
			@Override
			protected File getWorkspace() {
				return ws;
			}
		};
	}

	/** A project with a name whose resource tree has <code>resources</code> members. */
	private static IProject project(final String name, final int resources) {
		// The proxy answers only the methods the report is expected to call, and any other call
		// throws UnsupportedOperationException so the test fails loudly.
		return (IProject) Proxy.newProxyInstance(ErrorReportTest.class.getClassLoader(),
				new Class<?>[] { IProject.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "getName":
						return name;
					case "accept":
						// The visitor is called once per resource with a null proxy, and the tests
						// expect a project's work steps to equal this count.
						for (int i = 0; i < resources; i++) {
							((IResourceProxyVisitor) args[0]).visit(null);
						}
						return null;
					case "equals":
						// Equality is by identity, so two proxies with the same name are never
						// equal as IProject objects.
						return proxy == args[0];
					case "hashCode":
						return System.identityHashCode(proxy);
					case "toString":
						return "project " + name;
					default:
						throw new UnsupportedOperationException(method.getName());
					}
				});
	}

	/** Entry name → text, in zip order. */
	private static Map<String, String> readZip(File zip) throws IOException {
		Map<String, String> entries = new LinkedHashMap<>();
		try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zip))) {
			ZipEntry entry;
			while ((entry = zis.getNextEntry()) != null) {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				// transferTo stops at the end of the current entry, so each map value holds just
				// that entry's text.
				zis.transferTo(bytes);
				entries.put(entry.getName(), bytes.toString(StandardCharsets.UTF_8));
			}
		}
		return entries;
	}

	private static class CountingMonitor extends NullProgressMonitor {
		/**
		 * Sum of every worked call made during zip creation.
		 */
		int worked;

		@Override
		public void worked(int work) {
			worked += work;
		}
	}

	@Test
	public void writesOneEntryPerElementInInsertionOrder() throws Exception {
		File ws = workspace();
		File notes = write(tmp.newFile("notes.txt"), "first line", "second line");
		File sameName = write(new File(tmp.newFolder("other"), "notes.txt"), "other folder");

		ErrorReport report = new ErrorReport();
		report.addElement(pluginsLog(ws));
		report.addElement(new FileErrorReportElement(notes));
		report.addElement(eclipseLog(ws));
		// equal to elements already in the report (same entry name): kept once, the first wins
		report.addElement(new FileErrorReportElement(notes));
		report.addElement(new FileErrorReportElement(sameName));
		report.addElement(pluginsLog(ws));

		// Six adds leave three elements, and each of them counts as one work step.
		assertEquals(3, report.getNumElements());
		assertEquals(3, report.getTotalWorkSteps());

		// an existing file at the target is replaced
		File zip = write(tmp.newFile("report.zip"), "not a zip");
		CountingMonitor monitor = new CountingMonitor();
		report.createErrorReportZip(zip, monitor);

		Map<String, String> entries = readZip(zip);
		// Entries follow first-add order; sameName is dropped because its entry name, notes.txt,
		// is already taken.
		assertEquals(Arrays.asList("IAR-Plugins.log", "notes.txt", "Eclipse.log"), List.copyOf(entries.keySet()));
		assertEquals("ERROR something failed" + NL, entries.get("IAR-Plugins.log"));
		assertEquals("first line" + NL + "second line" + NL, entries.get("notes.txt"));
		assertEquals("!ENTRY org.eclipse.ui 4 0" + NL + "!MESSAGE boom" + NL, entries.get("Eclipse.log"));
		// Every work step is reported to the monitor, and no step is reported twice.
		assertEquals(report.getTotalWorkSteps(), monitor.worked);
	}

	@Test
	public void clearProjectsDropsOnlyProjectElements() throws Exception {
		File ws = workspace();
		IProject alpha = project("alpha", 4);
		IProject beta = project("beta", 2);

		ErrorReport report = new ErrorReport();
		report.addElement(new ProjectErrorReportElement(alpha));
		report.addElement(eclipseLog(ws));
		report.addElement(new ProjectErrorReportElement(beta));
		// another project object with the same name is the same project element
		report.addElement(new ProjectErrorReportElement(project("alpha", 4)));
		report.addElement(pluginsLog(ws));

		assertEquals(Arrays.asList(alpha, beta), List.copyOf(report.getProjects()));
		// alpha's 4 resources + Eclipse log 1 + beta's 2 + plugins log 1 = 8; the second alpha
		// adds nothing.
		assertEquals(4 + 1 + 2 + 1, report.getTotalWorkSteps());

		report.clearProjects();

		assertTrue(report.getProjects().isEmpty());
		// Only the two log elements remain, one step each.
		assertEquals(2, report.getTotalWorkSteps());
		File zip = new File(tmp.getRoot(), "report.zip");
		// A null monitor is accepted.
		report.createErrorReportZip(zip, null);
		assertEquals(Arrays.asList("Eclipse.log", "IAR-Plugins.log"), List.copyOf(readZip(zip).keySet()));
	}

	@Test
	public void missingFileFailsTheReport() throws Exception {
		File ws = workspace();
		// This file is never created.
		File missing = new File(tmp.getRoot(), "missing.txt");

		ErrorReport report = new ErrorReport();
		report.addElement(eclipseLog(ws));
		report.addElement(new FileErrorReportElement(missing));
		report.addElement(pluginsLog(ws));

		File zip = new File(tmp.getRoot(), "report.zip");
		try {
			report.createErrorReportZip(zip, null);
			fail("a missing file must fail the report");
		} catch (FileNotFoundException e) {
			// The exception message is expected to be the missing file's path.
			assertEquals(missing.toString(), e.getMessage());
		}

		// the zip is closed with what was written before the failure; later elements are not added
		Map<String, String> entries = readZip(zip);
		assertEquals("!ENTRY org.eclipse.ui 4 0" + NL + "!MESSAGE boom" + NL, entries.get("Eclipse.log"));
		// The plugins log comes after the missing file in the report, so it never reaches the zip.
		assertTrue(!entries.containsKey("IAR-Plugins.log"));
	}
}
