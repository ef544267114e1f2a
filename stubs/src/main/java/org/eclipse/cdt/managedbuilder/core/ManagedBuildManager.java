/*
 * Stand-in for CDT's ManagedBuildManager (org.eclipse.cdt.managedbuilder.core): reads a project's
 * build configurations and their tool chains from the project's .cproject file.
 */
package org.eclipse.cdt.managedbuilder.core;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IPath;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ManagedBuildManager {

	private record ToolChain(String getId, IToolChain getSuperClass) implements IToolChain {
	}

	private record Configuration(String getName, IToolChain getToolChain) implements IConfiguration {
	}

	/**
	 * @return the build information of the resource's project, or null when the project has no
	 *         readable .cproject file or no configuration in it
	 */
	public static IManagedBuildInfo getBuildInfo(IResource resource) {
		IProject project = resource == null ? null : resource.getProject();
		IPath location = project == null ? null : project.getLocation();
		if (location == null) {
			return null;
		}
		File file = location.append(".cproject").toFile();
		if (!file.isFile()) {
			return null;
		}
		List<IConfiguration> configurations = new ArrayList<>();
		try {
			NodeList elements = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
					.getElementsByTagName("configuration");
			for (int i = 0; i < elements.getLength(); i++) {
				Element configuration = (Element) elements.item(i);
				NodeList toolChains = configuration.getElementsByTagName("toolChain");
				IToolChain toolChain = null;
				if (toolChains.getLength() > 0) {
					Element element = (Element) toolChains.item(0);
					String superClass = element.getAttribute("superClass");
					// The superclass is one level deep and has no superclass of its own, unlike
					// CDT's full chain.
					toolChain = new ToolChain(element.getAttribute("id"),
							superClass.isEmpty() ? null : new ToolChain(superClass, null));
				}
				configurations.add(new Configuration(configuration.getAttribute("name"), toolChain));
			}
		} catch (Exception e) {
			return null;
		}
		if (configurations.isEmpty()) {
			return null;
		}
		// The first configuration in the file, not CDT's default configuration.
		return () -> configurations.get(0);
	}
}
