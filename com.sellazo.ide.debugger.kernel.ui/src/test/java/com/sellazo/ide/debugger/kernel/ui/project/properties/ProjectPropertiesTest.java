/*
 * Creates real workspace projects and drives the stack and library support property classes
 * through load and save, checking what comes back. The stack test writes a settings file by hand,
 * loads it, changes two fields, saves, then checks both the file on disk and a second load. It
 * then repeats the load and save on a project with no settings folder. The library support test
 * saves redirection settings as persistent project properties, reloads them into a new instance,
 * and finally loads a project that was never saved.
 */
package com.sellazo.ide.debugger.kernel.ui.project.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.QualifiedName;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.sellazo.ide.common.test.PlatformTestRunner;
import com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties;
import com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData;
import com.sellazo.ide.debugger.kernel.ui.project.properties.libsupport.CSpyLibSupportProperties;
import com.sellazo.ide.debugger.kernel.ui.project.properties.stack.CSpyStackProperties;
import com.sellazo.ide.utils.INIFileContents;

/**
 * What the project property pages load and save: the stack options in the project's settings file
 * and the terminal I/O redirection in the project's persistent properties.
 */
@RunWith(PlatformTestRunner.class)
public class ProjectPropertiesTest {

	/**
	 * Each call creates and opens a new project; creating one whose name already exists in the
	 * workspace throws, so every test passes its own names.
	 */
	private static IProject project(String name) throws Exception {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		project.create(null);
		project.open(null);
		return project;
	}

	@Test
	public void stackOptionsRoundTripThroughTheSettingsFile() throws Exception {
		IProject project = project("stack");
		project.getFolder("settings").create(true, true, null);
		IFile dni = project.getFile("settings/stack.dni");
		// The Other section shows that saving keeps sections it does not own. In the Stack
		// section, OverflowWarningsEnabled=0 is the only zero, and it is read back as
		// isWarnThresholdExceeded false; TriggerName=start becomes the symbol "start".
		dni.create(new ByteArrayInputStream(String.join("\n", "[Other]", "Keep=1", "[Stack]", "FillEnabled=1",
				"WarningThreshold=75", "OverflowWarningsEnabled=0", "SpWarningsEnabled=1", "UseTrigger=1",
				"TriggerName=start", "").getBytes()), true, null);
		CSpyStackProperties props = new CSpyStackProperties();
		props.load(project);
		StackOptionsData data = props.getData();
		assertTrue(data.isEnableGraph());
		assertEquals(75, data.getUsageThreshold());
		assertFalse(data.isWarnThresholdExceeded());
		assertTrue(data.isWarnOutOfBounds());
		assertEquals("start", data.getSPNotValidUntilSymbol());

		data.setLimitStackDisplay(true);
		// The byte limit is written under the ByteLimit key of the Stack section, as the read from
		// disk below shows.
		data.setLimitStackDisplayBytes(128);
		props.save(project);
		// the file is rewritten in place, other sections kept, and the workspace is in step with it
		assertTrue(dni.isSynchronized(0));
		// Reading the file straight from disk checks what was written, not the model held in
		// memory.
		INIFileContents written = new INIFileContents(dni.getLocation().toFile());
		assertEquals("1", written.getProperty("Other", "Keep"));
		assertEquals(128, written.getIntegerProperty("Stack", "ByteLimit"));
		CSpyStackProperties reread = new CSpyStackProperties();
		reread.load(project);
		assertTrue(reread.getData().isLimitStackDisplay());
		// The threshold from the hand-written file survives the save and a fresh load alongside
		// the new limit.
		assertEquals(75, reread.getData().getUsageThreshold());

		// a project without a settings folder gets one, and its file, on the first save
		IProject fresh = project("stackfresh");
		CSpyStackProperties first = new CSpyStackProperties();
		// Loading must succeed with neither folder nor file; the save after it must create both.
		first.load(fresh);
		first.getData().setUsageThreshold(80);
		first.save(fresh);
		CSpyStackProperties again = new CSpyStackProperties();
		again.load(fresh);
		assertEquals(80, again.getData().getUsageThreshold());
	}

	@Test
	public void terminalIoRedirectionIsKeptPerProject() throws Exception {
		IProject project = project("libsupport");
		CSpyLibSupportProperties props = new CSpyLibSupportProperties();
		LibSupportProperties data = props.getProperties();
		data.setRedirectStdout(true);
		data.setStdoutFile("log/out.txt");
		data.setShowTargetTerminatedMessage(false);
		// stderr goes either to its own file or to stdout, never both
		data.setRedirectStderr(true);
		// Turning on stderr-to-stdout clears the stderr-to-file flag set just before.
		data.setRedirectStderrToStdout(true);
		assertFalse(data.isRedirectStderr());
		props.save(project);
		// The stdout file is stored under the qualifier "libsupport" with the local name
		// "stdoutFile".
		assertEquals("log/out.txt", project.getPersistentProperty(new QualifiedName("libsupport", "stdoutFile")));

		CSpyLibSupportProperties reread = new CSpyLibSupportProperties();
		reread.load(project);
		LibSupportProperties loaded = reread.getProperties();
		assertTrue(loaded.isRedirectStdout());
		assertEquals("log/out.txt", loaded.getStdoutFile());
		assertTrue(loaded.isRedirectStderrToStdout());
		assertFalse(loaded.isRedirectStderr());
		assertFalse(loaded.isShowTargetTerminatedMessage());

		// a project never saved gets the model defaults
		reread.load(project("fresh"));
		assertFalse(loaded.isRedirectStdout());
		assertEquals("stdout.txt", loaded.getStdoutFile());
		assertTrue(loaded.isShowTargetTerminatedMessage());
	}
}
