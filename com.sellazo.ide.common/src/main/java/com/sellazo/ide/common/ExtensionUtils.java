package com.sellazo.ide.common;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Utilities for dealing with eclipse extensions. Works also
 * if the platform (i.e. Eclipse) is not running.
 */
public class ExtensionUtils {
	
	/** Logger for this class */
	private static Logger logger = Logger.getLogger("com.sellazo.ide.common");
	
	/** Private constructor prevents instantiation. */
	private ExtensionUtils() {
	}
	
	/**
	 * Checks if the platform is running.
	 * @return <code>true</code> if platform is running.
	 * @deprecated the Platform.isRunning() method should be used instead.
	 */
	@Deprecated
	public static boolean isInsideEclipse() {
		// Extension lookups below depend on this; outside a running platform they return nothing
		// instead of failing.
		return Platform.isRunning();
	}
	
	/**
	 * Creates an object of the specified class using its default constructor.
	 * @param cls the type to use for instantiation.
	 * @return the created object.
	 * @throws IllegalAccessException if there was a problem with invoking the default constructor.
	 * @throws InstantiationException if there was a problem with invoking the default constructor.
	 */
	public static <T> T createObject(Class<? extends T> cls) throws InstantiationException, IllegalAccessException {
		return cls.newInstance();
	}

	/**
	 * Creates an object of the specified fully-qualified class name using its
	 * default constructor.
	 * @param name the type name to use for instantiation.
	 * @return the created object.
	 * @throws ClassNotFoundException if the class does not exist. 
	 * @throws IllegalAccessException if there was a problem with invoking the default constructor.
	 * @throws InstantiationException if there was a problem with invoking the default constructor.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T createObject(String name) throws InstantiationException, IllegalAccessException, ClassNotFoundException {
		// The cast is unchecked, so a wrong T only fails at the caller's own assignment.
		return (T) Class.forName(name).newInstance();
	}
	
	/**
	 * Convenience method - calls <code>getExtensionClass(extension, element, attr, cls, null)</code>
	 */
	public static <T> T getExtensionClass(String extension, String element, String attr, Class<T> cls) {
		return getExtensionClass(extension, element, attr, cls, null);
	}
	
	/**
	 * Gets the extension contribution if any.
	 * Only the first match of <code>element</code> will be used.
	 * @param extension the key in the extension list.
	 * @param element name of the element be searched for, e.g. "selectHandler".
	 * @param attr the name of the class attribute, e.g. "class".
	 * @param cls the class type to cast to.
	 * @param preferredContributor the contributor of the extension.
	 * @return null if not found/invalid or the object if a match is found (cast to
	 * <code>cls</code>).
	 */
	public static <T> T getExtensionClass(String extension, String element, String attr, Class<T> cls, String preferredContributor) {
		// Don't even try if not inside Eclipse.
		if (!isInsideEclipse()) {
			return null;
		}
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		// The registry order decides which element counts as the "first" match.
		IConfigurationElement [] extensions = reg.getConfigurationElementsFor(extension);
		for (IConfigurationElement elem : extensions) {
			logger.trace("Configuration element from: " + elem.getContributor());
			if (elem.getName().equals(element)) {
				// A null preferredContributor accepts the first element with a matching name from
				// any contributor.
				if (null == preferredContributor || elem.getContributor().getName().equals(preferredContributor)) {
					try {
						logger.trace("Using contributor " + elem.getContributor().getName());
						// If the created object is not a cls, cast throws ClassCastException, and
						// that is not caught here.
						return cls.cast(elem.createExecutableExtension(attr));
					} catch (CoreException e) {
						logger.error("Failed to create extension", e);
						// The first matching element that fails to load ends the search; later
						// contributors are not tried.
						return null;
					}
				} else {
					logger.trace("The element contributor does not match the preferred one (" + preferredContributor + ")");
				}
			}
		}
		logger.error("No extension found.");
		return null;
	} // getExtensionClass
	
	/**
	 * Gets the extension contribution if any.
	 * Checks all contributions of the specified extension element. An element
	 * initialization failure will not stop the process and the result is added
	 * to a List which is returned.
	 * @param extension the key in the extension list.
	 * @param element name of the element be searched for, e.g. "selectHandler".
	 * @param attr the name of the class attribute, e.g. "class".
	 * @param cls the class type to cast to.
	 * @param results the list to append classes to.
	 * @return the results list given as parameter, appended with classes if any.
	 */
	public static <T> Collection<T> getExtensionClasses(String extension, String element, String attr, Class<T> cls, Collection<T> results) throws CoreException {
		// results may already hold entries; they are returned unchanged and the new ones are
		// appended.
		if (!Platform.isRunning()) {
			return results;
		}
		// The elements come back in a HashSet, so the order of the results is unspecified.
		Collection<IConfigurationElement> extensions = getConfigurationElements(extension, element);
		for (IConfigurationElement elem : extensions) {
			try {
				results.add(cls.cast(elem.createExecutableExtension(attr)));
			} catch (CoreException e) {
				LogUtils.logError("com.sellazo.ide.common", "Failed to create extension", e);
			}
		}		
		// This also counts entries the caller passed in, so no warning is given if the list was
		// non-empty beforehand.
		if (0 == results.size()) {
			logger.warn("No extension found for " + extension);
		}
		return results;
	} // getExtensionClasses

	/**
	 * Gets configuration elements for all extensions of the specified type.
	 * 
	 * @param extensionPointId the extension point.
	 * @param elemName the element of the point to look for.
	 * @return a zero-size (but non-null) collection if no extensions were found.
	 */
	public static Collection<IConfigurationElement> getConfigurationElements(String extensionPointId, String elemName) {
		// A HashSet is used so that an element listed twice is added only once.
		Collection<IConfigurationElement> coll = new HashSet<IConfigurationElement>();
		
		if (!Platform.isRunning()) {
			// Can not access extension URs if the platform is not running.
			return Collections.emptyList();
		}
		
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		// get all sdk extensions with the specified id
		// find the expected element such as <sdk>
		IConfigurationElement [] sdkExtensions = reg.getConfigurationElementsFor(extensionPointId);
		if(0 == sdkExtensions.length) {
			return coll;
		}
		// we got an array of matches, keep those whose elem.getName()
		// matches the string we are looking for, e.g. <sdk>.
		for (IConfigurationElement elem : sdkExtensions) {
			if(!elem.getName().equals(elemName)) {
				logger.warn(new StringBuilder("Ignoring unknown element: ").append(elem).toString());
				continue;
			}
			coll.add(elem);
		}
		return coll;
	} // getConfigurationElements
	
}
