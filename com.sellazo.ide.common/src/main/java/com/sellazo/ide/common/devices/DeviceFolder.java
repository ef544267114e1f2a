package com.sellazo.ide.common.devices;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class DeviceFolder implements IDeviceInfo {

	private final String name;
	private List<IDeviceInfo> contents;
	
	/**
	 * Creates a folder from the given directory, recursively reading
	 * its subdirectories and menu files.
	 */
	DeviceFolder(File dir) throws DeviceConfigFileException {
		if(!dir.isDirectory()){
			throw new IllegalArgumentException(String.format("DeviceFolder(File) can only be called on directories (%s)", dir.toString()));
		}
		contents = new ArrayList<IDeviceInfo>();
		name = dir.getName();
		// Directories whose names start with "." are skipped. Any file whose name contains ".menu"
		// anywhere is treated as a menu file.
		for (File f : dir.listFiles()){
			if (f.isDirectory() && !f.getName().startsWith(".")) {
				IDeviceInfo folder = new DeviceFolder(f);
				contents.add(folder);
			} else if (f.getName().contains(".menu")) {
				try {
					IDeviceInfo menuFile = DeviceInfo.parseMenuFile(f);
					contents.add(menuFile);
				} catch (IOException e) {
					// The first bad menu file aborts the whole tree scan.
					throw new DeviceConfigFileException(f, e);
				} catch (SAXException e) {
					throw new DeviceConfigFileException(f, e);
				} catch (ParserConfigurationException e) {
					throw new DeviceConfigFileException(f, e);
				}
			}
		}
		// Folders and devices are sorted together by sort key: folder name or absolute menu-file
		// path.
		Collections.sort(contents);
		contents = Collections.unmodifiableList(contents);
	}
	/**
	 * Get the name of this folder.
	 * @return
	 * Name of this folder (i.e. the directory in the file system).
	 */
	public String getName(){
		return name;
	}
	
	/**
	 * Gets the direct contents of this folder.
	 * @return
	 * A sorted, unmodifiable list of the subfolders and devices in this folder.
	 */
	public List<IDeviceInfo> getContents(){
		return contents;
	}
	
	/**
	 * Depth-first list in sorted order, so a device in an earlier subfolder comes before later
	 * entries.
	 */
	public List<DeviceInfo> getAllDevices(){
		List<DeviceInfo> result = new ArrayList<DeviceInfo>();
		for(IDeviceInfo d : getContents()){
			if(d instanceof DeviceInfo){
				result.add((DeviceInfo)d);
			} else if(d instanceof DeviceFolder){
				result.addAll(((DeviceFolder)d).getAllDevices());
			}
		}
		return result;
	}

	@Override
	public int compareTo(IDeviceInfo o) {
		return this.getSortKey().compareTo(o.getSortKey());
	}

	@Override
	public String getSortKey() {
		return getName();
	}
	
}
