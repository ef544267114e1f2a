/*
 * Parses INI-style text line by line into an EMF model of sections and entries, keeping each
 * line's untrimmed text so that write can reproduce the file. read classifies each trimmed line as
 * a comment, a section header, a name=value property or other text; anything that is not a
 * property becomes an entry with its property flag false and only its original line set. Lines
 * before the first header go into a nameless section (isSection false) that sectionOrUnnamed
 * creates on demand. The getters and setters search this model; setProperty rewrites an entry's
 * stored line so a later write emits the new value.
 */
package com.sellazo.ide.utils;

import com.sellazo.ide.common.OSUtils;
import com.sellazo.ide.utils.emf.inifile.INIFile;
import com.sellazo.ide.utils.emf.inifile.InifileFactory;
import com.sellazo.ide.utils.emf.inifile.Property;
import com.sellazo.ide.utils.emf.inifile.Section;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class INIFileContents {
	/**
	 * Null, the default, makes writeEol fall back to writer.newLine().
	 */
	public void setEol(String eol) {
		this.eol = eol;
	}
	
	private final INIFile contents;
	/**
	 * Matched against the whole trimmed line, so "[a]" gives "a", while "[]" or "[a] ;x" fail and
	 * become dummy entries.
	 */
	private static Pattern categoryPattern = Pattern.compile("\\[(.+)\\]");
	/**
	 * No spaces are allowed before '=', so "key = v" is kept only as a dummy entry; the value is
	 * everything after '=' and may be empty.
	 */
	private static Pattern propertyPattern = Pattern.compile("(\\w+)=(.*)");
	
	private String eol = null;

	public INIFileContents() {
		contents = InifileFactory.eINSTANCE.createINIFile();
	}
	public INIFileContents(BufferedReader reader) throws IOException {
		contents = InifileFactory.eINSTANCE.createINIFile();
		read(reader);
	}
	
	public INIFileContents(Reader reader) throws IOException {
		contents = InifileFactory.eINSTANCE.createINIFile();
		read(new BufferedReader(reader));
	}
	
	/**
	 * The finally block closes the file even when read throws.
	 */
	public INIFileContents(File file) throws IOException {
		contents = InifileFactory.eINSTANCE.createINIFile();
		BufferedReader reader = new BufferedReader(new FileReader(file));
		try {
			read(reader);
		}
		finally {
			reader.close();
		}
	}
	
	public static INIFileContents readIniFile(File iniFile) throws IOException {
		BufferedReader f = new BufferedReader(new FileReader(iniFile));
		try {
			return new INIFileContents(f);
		}
		finally {
			f.close();
		}
	}

	/**
	 * Appends to whatever the model already holds; a second call adds its sections after the
	 * existing ones, and its lines before any header go into a new unnamed section.
	 */
	public void read(BufferedReader reader) throws IOException {
		Section currentSection = null;
		String line = null;
		while ((line = reader.readLine()) != null) {
			// The untrimmed text is stored for round-tripping, and the trimmed copy is used only
			// to classify the line.
			final String origLine = line;
			line = line.trim();
			// Comment lines are kept verbatim as dummy entries
			if (line.startsWith("//") || line.startsWith(";")) {
				currentSection = addDummyEntry(currentSection, origLine);
				continue;
			}
			if (line.startsWith("[")) {
				// Match section header
				Matcher m = categoryPattern.matcher(line);
				if (m.matches()) {
					String categoryName = m.group(1);
					Section section = InifileFactory.eINSTANCE.createSection();
					section.setName(categoryName);
					section.setSection(true);
					section.setOriginalLine(origLine);
					contents.getSections().add(section);
					currentSection = section;
				} else {
					currentSection = addDummyEntry(currentSection, origLine);
				}
			} else {
				// Match property
				Matcher p = propertyPattern.matcher(line);
				if (p.matches()) {
					String propName = p.group(1);
					String propValue = p.group(2);
					
					// Adjust ddf-file references for OS file system.
					if (propName.equals("name") && propValue.endsWith(".ddf")) {
						// Only the stored value changes; the original line is untouched, so write
						// still emits the file's own text.
						propValue = OSUtils.adjustCase(new File(propValue.replace('\\', '/'))).toString();
					}
					
					Property prop = InifileFactory.eINSTANCE.createProperty();
					prop.setProperty(true); 
					prop.setValue(propValue);
					prop.setName(propName);
					prop.setOriginalLine(origLine);
					currentSection = sectionOrUnnamed(currentSection);
					currentSection.getProperties().add(prop);
				} else {
					// This is not a section, nor comment nor property.
					// This could be an empty line or an unintentional mistake.
					currentSection = addDummyEntry(currentSection, origLine);
				}
			}
		}
	}

	/**
	 * Returns the section it used, so the caller keeps a newly created unnamed section for the
	 * lines that follow.
	 */
	private Section addDummyEntry(Section currentSection, final String origLine) {
		currentSection = sectionOrUnnamed(currentSection);
		Property prop = InifileFactory.eINSTANCE.createProperty();
		prop.setProperty(false);
		prop.setOriginalLine(origLine);
		currentSection.getProperties().add(prop);
		return currentSection;
	}

	private Section sectionOrUnnamed(Section currentSection) {
		if (currentSection == null) {
			currentSection = InifileFactory.eINSTANCE.createSection();
			currentSection.setSection(false);
			contents.getSections().add(currentSection);
		}
		return currentSection;
	}
	
	private void writeEol(BufferedWriter writer) throws IOException {
		if (eol != null) {
			writer.write(eol);
		} else {
			writer.newLine();
		}
	}
	
	/**
	 * Unnamed sections emit no header line. The writer is closed at the end, so nothing more can
	 * be written to it.
	 */
	public void write(BufferedWriter writer) throws IOException {
		for (Section section : contents.getSections()) {
			if (section.isSection()) {
				writer.write(section.getOriginalLine());
				writeEol(writer);
			}
			for (Property p : section.getProperties()) {
				writer.write(p.getOriginalLine());
				writeEol(writer);
			}
		}
		writer.close();
	}
	
	/**
	 * A missing property and an empty value both yield "", so callers cannot tell them apart.
	 */
	public String getProperty(String sectionName, String name) {
		Property property = findProperty(sectionName, name);
		if (property != null) {
			return property.getValue(); 
		}
		return "";
	}
	
	/**
	 * A null sectionName searches every named section and returns the first match in file order.
	 * Matching is case-sensitive, and entries in the unnamed section are never found.
	 */
	private Property findProperty(String sectionName, String name) {
		for (Section section : contents.getSections()) {
			if (section.isSection() && (sectionName == null || section.getName().equals(sectionName))) {
				for (Property p : section.getProperties()) {
					if (p.isProperty() && p.getName().equals(name)) {
						return p;
					}
				}
			}
		}
		return null;
	}
	
	private Section findSection(String sectionName) {
		for (Section section : contents.getSections()) {
			if (section.isSection() && section.getName().equals(sectionName)) {
				return section;
			}
		}
		return null;
	}
	
	/**
	 * An existing entry has its whole line replaced by "prop=value". Otherwise the entry is
	 * appended at the end of the section, after any trailing comments or blank lines, and a
	 * missing section is appended at the end of the file.
	 */
	public void setProperty(String sectionName, String prop, String value) {
		Property property = findProperty(sectionName, prop);
		if (property != null) {
			property.setOriginalLine(String.format("%s=%s", prop, value));
			property.setValue(value);
		} else {
			Section section = findSection(sectionName);
			if (section == null) {
				section = InifileFactory.eINSTANCE.createSection();
				section.setName(sectionName);
				section.setOriginalLine("[" + sectionName + "]");
				section.setSection(true);
				contents.getSections().add(section);
			} 
			property = InifileFactory.eINSTANCE.createProperty();
			property.setProperty(true);
			property.setOriginalLine(String.format("%s=%s", prop, value));
			property.setName(prop);
			property.setValue(value);
			section.getProperties().add(property);
		}
	}
	
	/**
	 * Any nonzero integer reads as true; text such as "true" parses to 0 and reads as false.
	 */
	public boolean getBooleanProperty(String section, String prop) {
		return getIntegerProperty(section, prop) != 0;
	}
	
	/**
	 * A missing value ("") or one with a leading space, such as "a= 5", fails to parse and returns
	 * 0.
	 */
	public int getIntegerProperty(String section, String prop) {
		String property = getProperty(section, prop);
		try {
			return Integer.valueOf(property);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
	
	public void setBooleanProperty(String section, String prop, boolean value) {
		setProperty(section, prop, value? "1" : "0");
	}
	
	public void setIntegerProperty(String section, String prop, int value) {
		setProperty(section, prop, String.valueOf(value));
	}
	
	/**
	 * Returns a copy of the list that leaves out nameless sections; the Section objects themselves
	 * are still the live model.
	 */
	public List<Section> getSections() {
		List<Section> result = new ArrayList<Section>(contents.getSections());
		ListIterator<Section> it = result.listIterator();
		while (it.hasNext()) {
			Section next = it.next();
			if (next.getName() == null) {
				it.remove();
			}
		}
		return result;
	}
	
	/**
	 * Unlike findProperty, this compares names case-insensitively and returns null when no section
	 * matches. Dummy entries are dropped because their names are null.
	 */
	public List<Property> getProperties(String sectionName) {
		for (Section section : contents.getSections()) {
			if (sectionName.equalsIgnoreCase(section.getName())) {
				List<Property> result = new ArrayList<Property>(section.getProperties());
				ListIterator<Property> it = result.listIterator();
				while (it.hasNext()) {
					Property next = it.next();
					if (next.getName() == null) {
						it.remove();
					}
				}
				return result;
			}
		}
		return null;
	}
}
