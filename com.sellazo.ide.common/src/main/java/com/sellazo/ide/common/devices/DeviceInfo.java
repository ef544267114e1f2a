package com.sellazo.ide.common.devices;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.common.OS;
import com.sellazo.ide.common.OSUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Encapsulates a device/processor descriptor (i.e. menu file).
 */
public class DeviceInfo implements IDeviceInfo {
	public String getMenuFile() {
		return menuFile.getAbsolutePath();
	}

	private Map<String, String> attributes;			// file contents
	private File menuFile;		// file from which to read the attributes

	
	/**
	 * Creates a device from an already-read attribute map.
	 * @param attributes
	 */
	private DeviceInfo(Map<String, String> attributes){
		if(attributes == null){
			throw new IllegalArgumentException();
		}
		this.attributes = attributes;
	}
	

	
	/**
	 * Only checks that the file exists; parsing is deferred until an attribute is first read.
	 */
	private DeviceInfo(File f) throws SAXException, IOException, ParserConfigurationException {
		if (!f.exists()) {
			throw new IOException("File does not exist: " + f.getAbsolutePath());
		}
		this.menuFile = f;
		this.attributes = null;
	}

	/**
	 * Reads the XML file as attributes into a map
	 *
	 * @throws IOException If an error occurs reading from the file.
	 */
	private Map<String, String> readAttributes(File f) throws FileNotFoundException, SAXException,
	IOException, ParserConfigurationException {
		Map<String, String> attributesMap = new HashMap<String, String>();

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setValidating(false);
		// Do not resolve external entities or load external DTDs.
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		factory.setExpandEntityReferences(false);
		FileInputStream is = null;
		try {
			is = new FileInputStream(f);
			DocumentBuilder db = factory.newDocumentBuilder();
			Document doc = db.parse(is);
			Element docElem = doc.getDocumentElement();
			// The root element is not stored itself; its children and their descendants are
			// flattened into one map.
			traverse(attributesMap, docElem.getFirstChild());
		} finally {
			if (is != null) {
				is.close();
			}
		}
		return attributesMap;
	}

	public static DeviceInfo parseMenuFile(File f) throws IOException, SAXException, ParserConfigurationException {
		try {
			return new DeviceInfo(f);
		} catch (FileNotFoundException e) {
			LogUtils.logError("com.sellazo.ide.common", e.getLocalizedMessage());
			throw e;
		} catch (IOException e) {
			LogUtils.logError("com.sellazo.ide.common", e.getLocalizedMessage());
			throw e;
		} catch (SAXException e) {
			LogUtils.logError("com.sellazo.ide.common", e.getLocalizedMessage());
			throw e;
		} catch (ParserConfigurationException e) {
			LogUtils.logError("com.sellazo.ide.common", e.getLocalizedMessage());
			throw e;
		}
	}

	private Node traverse(Map<String, String> attributesMap, Node currNode) {
		while (currNode != null) {
			// Skips text, comment and other "#"-named nodes.
			if (!currNode.getNodeName().startsWith("#")) {
				processNode(attributesMap, currNode);
			}
			currNode = currNode.getNextSibling();
		}
		return currNode;
	}

	private void processNode(Map<String, String> attributesMap, Node currNode) {
		String nodeName = currNode.getNodeName();
		String nodeContents = currNode.getTextContent();
		// Replaces $CUR_DIR$ with the directory that holds the menu file.
		nodeContents = nodeContents.replace("$CUR_DIR$", menuFile.getParent());
		if (attributesMap.containsKey(nodeName)) {
			LogUtils.logError("com.sellazo.ide.common", "Duplicate configuration file attribute will be overwritten: " + nodeName);
		}
		if (nodeName.equals("data") && OSUtils.getHostOS() != OS.Windows) {
			// On non-Windows hosts, convert backslashes and adjust the case of the data path.
			nodeContents = OSUtils.adjustCase(new File(nodeContents.replace('\\', '/'))).toString();
		}
		// Elements are keyed by name only, so nested elements share one namespace and a later
		// duplicate replaces an earlier one.
		attributesMap.put(nodeName, nodeContents);
		Node firstChild = currNode.getFirstChild();
		if (firstChild != null) {
			traverse(attributesMap, firstChild);
		}
	}

	/**
	 * Returns the value of the given attribute, reading the menu file
	 * if necessary. Attempting to access a nonexistent attribute returns null.
	 * @param attribute
	 * @throws DeviceConfigFileException 
	 */
	public String getAttribute(String attribute) throws DeviceConfigFileException{
		checkAttributesCache();
		return attributes.get(attribute);
	}
		
	
	/**
	 * Checks whether the attributes cache has been populated,
	 * and populates it from the menu file if not.
	 * @throws DeviceConfigFileException if reading the menu file fails.
	 */
	private void checkAttributesCache() throws DeviceConfigFileException {
		// Not synchronized; concurrent first reads may each parse the file.
		if (this.attributes == null) {
			try {
				this.attributes = readAttributes(this.menuFile);
			} catch (FileNotFoundException e) {
				throw new DeviceConfigFileException(menuFile,e);
			} catch (SAXException e) {
				throw new DeviceConfigFileException(menuFile,e);
			} catch (IOException e) {
				throw new DeviceConfigFileException(menuFile,e);
			} catch (ParserConfigurationException e) {
				throw new DeviceConfigFileException(menuFile,e);
			}
			
		}
	}
	
	/**
	 * Gets the names of all the attributes of this processor
	 * file.
	 * 
	 * @return
	 *		A Collection of all the attribute names.
	 * @throws DeviceConfigFileException 
	 */
	public Collection<String> getAllAttributes() throws DeviceConfigFileException{
		checkAttributesCache();
		return attributes.keySet();
	}
	
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		
		try {
			for(String s : getAllAttributes()){
				// Values are shown with each run of whitespace collapsed to one space.
				result.append(String.format("{%s=%s} ", s,attributes.get(s).replaceAll("\\s+", " ")));
			}
		} catch (DeviceConfigFileException e) {
			result.append("Exception while reading attributes: " + e.getLocalizedMessage());
			e.printStackTrace();
		}
		
		return result.toString();
	}

	/**
	 * Depends on the lazily loaded attributes, so the hash changes after the first attribute read.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((attributes == null) ? 0 : attributes.hashCode());
		result = prime * result
				+ ((menuFile == null) ? 0 : menuFile.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DeviceInfo other = (DeviceInfo) obj;
		if (attributes == null) {
			if (other.attributes != null)
				return false;
		} else if (!attributes.equals(other.attributes))
			return false;
		if (menuFile == null) {
			if (other.menuFile != null)
				return false;
		} else if (!menuFile.equals(other.menuFile))
			return false;
		return true;
	}

	@Override
	public String getSortKey() {
		// The absolute path used for sorting; a device made from the attribute map has no file and
		// would fail here.
		return getMenuFile();
	}

	@Override
	public int compareTo(IDeviceInfo o) {
		return this.getSortKey().compareTo(o.getSortKey());
	}

}
