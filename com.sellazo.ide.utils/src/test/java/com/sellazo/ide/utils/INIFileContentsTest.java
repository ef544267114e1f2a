/*
 * Tests INIFileContents by parsing a fixed INI text from a StringReader, changing it through the
 * typed setters, writing it out and parsing the output again. The write test expects several
 * results: untouched lines come back verbatim, changed values stay in place, new keys go after the
 * last line of their section, new sections go at the end, and every line ends with the chosen line
 * ending. The lookup test covers case-insensitive section names, a null section that searches
 * every section, and the defaults for missing or unusable values.
 */
package com.sellazo.ide.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sellazo.ide.utils.emf.inifile.Property;
import com.sellazo.ide.utils.emf.inifile.Section;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class INIFileContentsTest {

	/**
	 * Later assertions rely on the edge cases in this text: a comment before any section, an
	 * indented comment line, a backslash path, a value that itself holds '=', a blank line, and "k
	 * = v" with spaces around '='.
	 */
	private static final String INI = String.join("\n",
			"; top comment",
			"[General]",
			"title=old",
			"count=3",
			"flag=1",
			"  // indented note",
			"name=dir\\dev.ddf",
			"expr=a=b",
			"",
			"[Other]",
			"k = v");

	@Test
	public void writeKeepsUntouchedLinesAndCarriesChanges() throws IOException {
		INIFileContents ini = new INIFileContents(new StringReader(INI));
		// Integers and booleans are stored as text, so 42 becomes "count=42" and false becomes
		// "flag=0".
		ini.setProperty("General", "title", "new");
		ini.setIntegerProperty("General", "count", 42);
		ini.setBooleanProperty("General", "flag", false);
		ini.setProperty("Other", "added", "y");
		ini.setBooleanProperty("New", "on", true);
		// With "\r\n" set, every written line, including the last, ends in "\r\n", even though the
		// source used "\n".
		ini.setEol("\r\n");

		StringWriter out = new StringWriter();
		BufferedWriter writer = new BufferedWriter(out);
		ini.write(writer);
		assertEquals(String.join("\r\n",
				"; top comment",
				"[General]",
				"title=new",
				"count=42",
				"flag=0",
				"  // indented note",
				"name=dir\\dev.ddf",
				"expr=a=b",
				"",
				"[Other]",
				"k = v",
				"added=y",
				"[New]",
				"on=1",
				""), out.toString());
		// write is expected to close the writer, and a closed BufferedWriter throws IOException on
		// any further write.
		try {
			writer.write("x");
			fail("write must close the writer");
		} catch (IOException expected) {
		}

		// Parsing the output again proves the changes survive a round trip, with "flag=0" read
		// back as false and "on=1" as true.
		INIFileContents back = new INIFileContents(new StringReader(out.toString()));
		assertEquals("new", back.getProperty("General", "title"));
		assertEquals(42, back.getIntegerProperty("General", "count"));
		assertFalse(back.getBooleanProperty("General", "flag"));
		assertEquals("y", back.getProperty("Other", "added"));
		assertTrue(back.getBooleanProperty("New", "on"));

		// bracket lines that are no section header are written back as they stand
		out = new StringWriter();
		// No line ending is set here, so each line, including the final "x=2", ends in "\n".
		new INIFileContents(new StringReader("[S]\n[]\n[open\nx=2")).write(new BufferedWriter(out));
		assertEquals("[S]\n[]\n[open\nx=2\n", out.toString());
	}

	@Test
	public void lookups() throws IOException {
		INIFileContents ini = new INIFileContents(new StringReader(INI));
		assertEquals("a=b", ini.getProperty("General", "expr"));
		// The backslash in the stored value comes back in the platform's separator form, which is
		// why the expected value goes through File.
		assertEquals(new File("dir/dev.ddf").toString(), ini.getProperty("General", "name"));
		// a null section searches every section
		assertEquals(3, ini.getIntegerProperty(null, "count"));
		// missing or non-numeric values
		assertEquals("", ini.getProperty("General", "missing"));
		// "a=b" is not a number, so the integer lookup yields 0 instead of throwing.
		assertEquals(0, ini.getIntegerProperty("General", "expr"));
		assertFalse(ini.getBooleanProperty("General", "missing"));
		// "k = v" is not a property
		assertEquals("", ini.getProperty("Other", "k"));

		assertEquals(Arrays.asList("General", "Other"), sectionNames(ini.getSections()));
		assertEquals(Arrays.asList("title", "count", "flag", "name", "expr"),
				propertyNames(ini.getProperties("gEnErAl")));
		assertTrue(ini.getProperties("Other").isEmpty());
		// An unknown section gives null, whereas a known section without keys gives an empty list.
		assertNull(ini.getProperties("missing"));

		// a key before the first section header is kept, outside every section
		ini = new INIFileContents(new StringReader("top=1\n[S]\nx=2"));
		assertEquals("2", ini.getProperty("S", "x"));
		StringWriter out = new StringWriter();
		ini.write(new BufferedWriter(out));
		assertEquals("top=1\n[S]\nx=2\n", out.toString());
	}

	private static List<String> sectionNames(List<Section> sections) {
		List<String> names = new ArrayList<String>();
		for (Section s : sections) {
			names.add(s.getName());
		}
		return names;
	}

	private static List<String> propertyNames(List<Property> properties) {
		List<String> names = new ArrayList<String>();
		for (Property p : properties) {
			names.add(p.getName());
		}
		return names;
	}
}
