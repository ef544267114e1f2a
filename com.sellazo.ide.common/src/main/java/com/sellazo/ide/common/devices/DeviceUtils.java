/*
 * Builds a device folder tree from a directory and searches it, in depth-first folder order, for
 * the first device whose attribute matches a value.
 */
package com.sellazo.ide.common.devices;

import java.io.File;
import java.util.List;

public class DeviceUtils {
	public static DeviceFolder getMenuFiles(File rootFolder) throws DeviceConfigFileException {
		// Build the folder tree rooted at the given directory.
		return new DeviceFolder(rootFolder);
	}
	
	public static DeviceInfo findDeviceForAttribute(String attribute, String value, DeviceFolder folder, boolean ignoreCase) throws DeviceConfigFileException{
		List<DeviceInfo> allDevices = folder.getAllDevices();
		for(DeviceInfo d : allDevices){
			String v = d.getAttribute(attribute);
			// A device lacking the attribute yields null and never matches, since value is the
			// receiver of the comparison.
			if(ignoreCase?value.equalsIgnoreCase(v):value.equals(v)){
				return d;
			}
		}
		return null;
	}
}
