/*
 * Writes .menu XML files into a temporary folder and checks DeviceUtils. getMenuFiles scans the
 * tree into a DeviceFolder whose entries are sorted by name; it skips dot folders and files not
 * ending in .menu. A DeviceInfo parses its file only on the first attribute read and then caches a
 * flat map from element name to text. findDeviceForAttribute looks through devices in
 * getAllDevices order, ignoring case when its flag is true. A broken file throws only when it is
 * read.
 */
package com.sellazo.ide.common.devices;

import static org.junit.Assert.*;
import static org.junit.Assume.assumeTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.xml.sax.SAXException;

import com.sellazo.ide.common.OS;
import com.sellazo.ide.common.OSUtils;

/** The ".menu" catalog on a folder tree written into a temp folder. */
public class DeviceUtilsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Wraps body in an optionMenuItem root and creates parent folders. Writing the same path again
	 * replaces the file.
	 */
	private File menu(String path, String body) throws Exception {
		File f = new File(tmp.getRoot(), path);
		f.getParentFile().mkdirs();
		Files.writeString(f.toPath(), "<?xml version=\"1.0\"?><optionMenuItem>" + body + "</optionMenuItem>");
		return f;
	}

	/**
	 * Reads the id element through the concrete DeviceInfo. That read is what parses the file.
	 */
	private static String id(IDeviceInfo d) throws Exception {
		return ((DeviceInfo) d).getAttribute("id");
	}

	@Test
	public void buildsSortedTreeAndFindsFirstDeviceByAttribute() throws Exception {
		menu("sub/c.menu", "<id>c</id><tag>CHIP</tag>");
		menu("b.menu", "<id>b</id><tag>chip</tag>");
		menu("a.menu", "<id>a</id>");
		menu(".hidden/h.menu", "<id>h</id><tag>chip</tag>");
		Files.writeString(new File(tmp.getRoot(), "notes.txt").toPath(), "not xml");

		DeviceFolder root = DeviceUtils.getMenuFiles(tmp.getRoot());
		List<IDeviceInfo> contents = root.getContents();
		assertEquals(3, contents.size());
		assertEquals("a", id(contents.get(0)));
		assertEquals("b", id(contents.get(1)));
		assertEquals("sub", ((DeviceFolder) contents.get(2)).getName());
		assertEquals(new File(tmp.getRoot(), "a.menu").getAbsolutePath(), ((DeviceInfo) contents.get(0)).getMenuFile());
		// getAllDevices flattens subfolders in the same order: a, b, then c from sub.
		assertEquals("c", id(root.getAllDevices().get(2)));
		assertEquals(3, root.getAllDevices().size());

		// With case compared, only c's "CHIP" matches. Ignoring case, b's "chip" is found first
		// because b comes before sub.
		assertEquals("c", id(DeviceUtils.findDeviceForAttribute("tag", "CHIP", root, false)));
		assertEquals("b", id(DeviceUtils.findDeviceForAttribute("tag", "CHIP", root, true)));
		assertNull(DeviceUtils.findDeviceForAttribute("tag", "other", root, true));
		// a.menu has no tag element, so the attribute reads as null instead of failing.
		assertNull(root.getAllDevices().get(0).getAttribute("tag"));
	}

	@Test
	public void parsesOnFirstReadIntoFlatMapWithCurDirExpanded() throws Exception {
		File file = menu("d.menu", "<id>old</id>");
		DeviceInfo device = DeviceUtils.getMenuFiles(tmp.getRoot()).getAllDevices().get(0);
		// The file is rewritten before any attribute was read, so these new contents are the ones
		// parsed. The scan itself does not parse.
		menu("d.menu", "<!-- c --><file>$CUR_DIR$/x.ddf</file><core><name>M3</name></core>");

		// $CUR_DIR$ becomes the folder of the menu file itself.
		assertEquals(file.getParent() + "/x.ddf", device.getAttribute("file"));
		assertEquals("M3", device.getAttribute("name"));
		// Nested elements flatten: core gets the text inside it, M3, and name becomes a key of its
		// own. The XML comment adds no attribute.
		assertEquals("M3", device.getAttribute("core"));
		assertEquals(Set.of("file", "core", "name"), Set.copyOf(device.getAllAttributes()));
		// read once, then cached
		menu("d.menu", "<name>M4</name>");
		assertEquals("M3", device.getAttribute("name"));
	}

	@Test
	public void fixesSlashesAndCaseOfDataPathOnLinux() throws Exception {
		// Runs only on a Linux host.
		assumeTrue(OSUtils.getHostOS() == OS.Linux);
		File ddf = tmp.newFile("chip.ddf");
		menu("d.menu", "<data>$CUR_DIR$\\CHIP.DDF</data>");
		DeviceInfo device = DeviceUtils.getMenuFiles(tmp.getRoot()).getAllDevices().get(0);
		// The backslash becomes a slash, and the upper-case name resolves to the existing
		// lower-case file, giving that file's exact absolute path.
		assertEquals(ddf.getAbsolutePath(), device.getAttribute("data"));
	}

	@Test
	public void brokenFileFailsOnFirstReadNotOnScan() throws Exception {
		menu("a.menu", "<tag>x</tag>");
		File broken = new File(tmp.getRoot(), "b.menu");
		// Unclosed XML. The scan still succeeds, because files are parsed only when read.
		Files.writeString(broken.toPath(), "<optionMenuItem><tag>y");
		menu("sub/c.menu", "<tag>y</tag>");

		DeviceFolder root = DeviceUtils.getMenuFiles(tmp.getRoot());
		// a.menu matches first, so the search stops before reading b.menu.
		assertEquals("x", DeviceUtils.findDeviceForAttribute("tag", "x", root, false).getAttribute("tag"));
		try {
			// Searching for y has to read b.menu. Its parse error arrives as
			// DeviceConfigFileException, with the file path in the status message and the
			// SAXException as the status exception.
			DeviceUtils.findDeviceForAttribute("tag", "y", root, false);
			fail();
		} catch (DeviceConfigFileException e) {
			assertTrue(e.getStatus().getMessage().contains(broken.getPath()));
			assertTrue(e.getStatus().getException() instanceof SAXException);
		}
	}
}
