package com.sellazo.ide.common.providers;

import com.sellazo.ide.common.ExtensionUtils;
import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.common.MissingComponentException;
import com.sellazo.ide.common.status.ICSpyStatusCode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugPlugin;

/**
 * Sdk factory. Uses Eclipse extension points to provide the sdk which matches
 * the given sdkProvider.
 * 
 * Instances of this class also provider an interface for retrieving the set of
 * installed providers and their version strings. There is a convenience method
 * added for creating sdk providers.
 * 
 * 
 */

public class SdkRegistry {

	private static Logger logger = Logger.getLogger(SdkRegistry.class);

	// Various string literals for interaction with
	// "sdkprovider" and "debuggerprovider" configuration elements.
	public final static String SDKPROVIDER = "sdkprovider";
	public final static String DISPLAY_NAME_ELEM = "displayName";
	public final static String ID_ELEM = "id";
	public final static String PROVIDER_CLASS_ELEM = "providerClass";

	private final static String CUSTOM_COMPATIBILITY_ELEM = "customCompatibility";
	private final static String COMPATIBILITY_ELEM = "compatibility";
	private final static String SDK_PROVIDER_ID_ELEM = "sdkProviderId";
	public final static String DISPLAY_VERSION = "displayVersion";
	public final static String PROVIDES_TARGET = "providesTarget";

	public final static String DEBUGGERPROVIDER = "debuggerprovider";

	private static final String SDK_EXTENSION_POINT_ID = "com.sellazo.sdkprovider";

	private static final String DBG_EXTENSION_POINT_ID = "com.sellazo.debuggerprovider";

	// Caches sdk providers by requested target and version
	private static Map<String, ISdkProvider> cachedProviders = Collections
			.synchronizedMap(new HashMap<String, ISdkProvider>());;

	// Contains providers/requests which broke during instantiation
	private static Map<String, ISdkProvider> brokenProviders = Collections
			.synchronizedMap(new HashMap<String, ISdkProvider>());;

	// This providerOverride provider, when set to a non-null value is used in
	// favour of the defined sdk providers.
	private static ISdkProvider overrideProvider = null;

	/**
	 * Filled by the constructor with the parent sdk ids of debugger providers. An id can appear
	 * more than once, and the list is never cleared.
	 */
	private static List<String> debuggerEnabledProviders = new ArrayList<String>();;

	/**
	 * Set only by initialize(). getInstance throws until then.
	 */
	private static SdkRegistry registry = null;

	// Maps the key identifying a unique sdk provider extension to its
	// configuration element
	private Map<String /* key */, IConfigurationElement /* elem */> providersMap = null;

	/**
	 * Attributes must not contain ";". A missing attribute becomes the text "null". split drops
	 * trailing empty parts, so "a;b;" gives two parts and is rejected.
	 */
	private final static String KEY_SEPARATOR = ";";

	/**
	 * Elements with the same target, compatibility and customCompatibility share a key, and the
	 * later one replaces the earlier in providersMap.
	 */
	private static String createConfigElementKey(IConfigurationElement elem) {

		if (!elem.getName().equals(SDKPROVIDER)) {
			throw new IllegalArgumentException(
					"Unable to generate key for element: " + elem);
		}
		// the key is built from these attributes
		String target = elem.getAttribute(PROVIDES_TARGET);
		String comp = elem.getAttribute(COMPATIBILITY_ELEM);
		String custComp = elem.getAttribute(CUSTOM_COMPATIBILITY_ELEM);
		return target + KEY_SEPARATOR + comp + KEY_SEPARATOR + custComp;
	}

	/**
	 * split takes a regular expression, and ";" has no special meaning in one.
	 */
	private String[] getAttributesFromKey(String key) {
		String[] result = key.split(KEY_SEPARATOR);
		if (result.length != 3) {
			throw new IllegalArgumentException("Error in key structure: " + key);
		}
		return result;
	}

	/**
	 * Sdk providers are registered first. Each debugger provider then replaces its parent's entry,
	 * so getProvider creates the debugger provider's class for that key.
	 */
	private SdkRegistry() {
		providersMap = new HashMap<String, IConfigurationElement>();

		logger.debug("Scanning available SDK providers");
		Collection<IConfigurationElement> sdkProviderExtensions = getSdkProviderExtensions();
		for (IConfigurationElement elem : sdkProviderExtensions) {
			String key = createConfigElementKey(elem);
			if (key == null) {
				throw new AssertionError(
						"Cannot retrieve parent sdk provider for "
								+ elem.getAttribute(DISPLAY_NAME_ELEM));
			}

			IConfigurationElement existing = providersMap.get(key);
			providersMap.put(key, elem);

			logger.debug(displayExt(elem));
			if (existing != null) {
				LogUtils.logWarning("com.sellazo.ide.common",
						displayExt(elem) + " replaces existing sdk provider "
								+ displayExt(existing));
			}
		}

		logger.debug("Scanning available debugger providers");
		for (IConfigurationElement elem : getDebuggerSdkExtensions()) {

			logger.debug(displayExt(elem));

			if (!DEBUGGERPROVIDER.equals(elem.getName())) {
				LogUtils.logWarning("com.sellazo.ide.common",
						"Ignoring extension " + elem.getName());
				continue;
			}

			// Every debugger provider should extend an sdk provider element (
			// which need not be defined by this plugin)
			String parentId = elem.getAttribute(SDK_PROVIDER_ID_ELEM);
			if (parentId == null) {
				String message = "The debugger provider ["
						+ displayExt(elem)
						+ "] does not specify a parent sdk provider and will be ignored.";
				LogUtils.logError("com.sellazo.ide.common", message);
				continue;
			}

			// Look for the sdk provider for which we augment the
			// debugger provider information. Can only do this through
			// iteration.
			String key = null;
			// Searches every sdkprovider element by id, including ones already replaced in
			// providersMap. The first with a matching id wins.
			for (IConfigurationElement parent : sdkProviderExtensions) {
				String id = parent.getAttribute(ID_ELEM);
				if (parentId.equals(id)) {
					key = createConfigElementKey(parent);
					debuggerEnabledProviders.add(id);
					break;
				}
			}

			// Failed to find an sdk provider for which the debugger provider
			// augments information, cannot register debugger, issue error!
			if (key == null) {
				String message = "Cannot find parent sdk for debugger provider ["
						+ displayExt(elem) + "]. Will be ignored.";
				LogUtils.logError("com.sellazo.ide.common", message);
				continue;
			}

			// Add the debugger provider details to the existing sdk provider
			// entry, thus replacing it
			IConfigurationElement existing = providersMap.get(key);
			logger.debug(String.format("Replacing \"%s\" with \"%s\"",
					displayExt(existing), displayExt(elem)));

			// A second debugger provider for the same parent replaces the first. The set's order
			// decides which one stays.
			providersMap.put(key, elem);
		}
	}

	private String displayExt(IConfigurationElement elem) {

		if (DEBUGGERPROVIDER.equals(elem.getName())) {

			return String.format("%s (extends %s)", elem.getAttribute(ID_ELEM),
					elem.getAttribute(SDK_PROVIDER_ID_ELEM));
		} else {

			return String.format("%s (%s, %s, %s): %s",
					elem.getAttribute(DISPLAY_NAME_ELEM),
					elem.getAttribute(ID_ELEM),
					elem.getAttribute(PROVIDES_TARGET),
					elem.getAttribute(DISPLAY_VERSION),
					elem.getAttribute(PROVIDER_CLASS_ELEM));
		}
	}

	/**
	 * Only successful lookups are cleared. A request recorded in brokenProviders keeps returning
	 * null.
	 */
	public static void clearCache() {
		cachedProviders.clear();
	}

	/**
	 * Set a provider which should override all SDK providers that scan for the
	 * sdkprovider extension point. This method should only be used in conjuction
	 * with unit tests.
	 * 
	 * Setting a providerOverride to null will mean automatic scanning of the
	 * sdkprovider extension point.
	 * 
	 * @param overrider
	 */
	public static void setOverrideProvider(ISdkProvider overrider) {
		// Once set, the override is initialized here and returned by every getProvider call,
		// whatever the target and version.
		overrideProvider = overrider;
		try {
			if (overrideProvider != null) {
				overrideProvider.initialize();
			}
		} catch (MissingComponentException e) {
			// This is a unit test case oversight
			throw new AssertionError(e);
		}
	}

	/**
	 * Returns the singleton instance of the sdk registry or throws an error if
	 * called to early.
	 * 
	 * @return the registry instance
	 */
	public static SdkRegistry getInstance() {

		if (registry == null) {
			throw new AssertionError(
					"Sdk Registry has not been initialized yet");
		}
		return registry;
	}

	/**
	 * Get all configuration elements from the sdkprovider extension point.
	 * 
	 * @return the sdkprovider configuration elements
	 */
	public static Collection<IConfigurationElement> getSdkProviderExtensions() {
		return ExtensionUtils.getConfigurationElements(SDK_EXTENSION_POINT_ID,
				SDKPROVIDER);
	}

	/**
	 * Returns a HashSet, so the constructor does not see the elements in extension order.
	 */
	public static Collection<IConfigurationElement> getDebuggerSdkExtensions() {

		Collection<IConfigurationElement> coll = new HashSet<IConfigurationElement>();
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		IConfigurationElement[] dbgExtensions = reg
				.getConfigurationElementsFor(DBG_EXTENSION_POINT_ID);
		if (dbgExtensions.length == 0) { // none defined is ok
			return coll;
		}

		for (IConfigurationElement elem : dbgExtensions) {
			if (elem.getName().equals(DEBUGGERPROVIDER)) {
				coll.add(elem);
			} else {
				logger.warn("Ignoring unknown element: " + elem);
			}
		}

		return coll;
	}

	/**
	 * Returns null for other element kinds. describeSdkProvider then shows "null" for a debugger
	 * element's name and version.
	 */
	public static String getSdkProviderName(IConfigurationElement elem) {
		if (!elem.getName().equals(SDKPROVIDER)) {
			return null;
		}
		return elem.getAttribute(DISPLAY_NAME_ELEM);
	}

	public static String getSdkProviderVersion(IConfigurationElement elem) {
		if (!elem.getName().equals(SDKPROVIDER)) {
			return null;
		}
		return elem.getAttribute(DISPLAY_VERSION);
	}

	/**
	 * Sdk providers are stored as configuration elements. This is an opaque
	 * object type which we cannot examine using the SDKProvider interface.
	 * 
	 * Provided that the configuration are for the sdk provider type, this
	 * utility method can help by converting it to an actual ISdkProvider
	 * instance.
	 * 
	 * @return The instance of the element's provider class.
	 * @throws CoreException
	 */
	public static ISdkProvider createProvider(IConfigurationElement elem)
			throws CoreException {
		return (ISdkProvider) elem
				.createExecutableExtension(PROVIDER_CLASS_ELEM);
	}

	private static void initializeProvider(ISdkProvider provider)
			throws CoreException {

		try {
			provider.initialize();
		} catch (MissingComponentException e) {
			Status errStatus = new Status(
					IStatus.ERROR,
					"com.sellazo.ide.common",
					ICSpyStatusCode.ERR_SHOW,
					"An error occurred while initializing the SDK '"
							+ provider.getName()
							+ "'. The SDK will not work properly until Eclipse is restarted.",
					e);
			DebugPlugin.getDefault().getStatusHandler(errStatus)
					.handleStatus(errStatus, provider);
			throw new CoreException(errStatus);
		}
	}

	private static String describeSdkProvider(IConfigurationElement elem) {
		return String.format(
				"<sdkprovider id=%s, class=%s, displayName=%s, displayVersion=%s>",
				elem.getAttribute(ID_ELEM),
				elem.getAttribute(PROVIDER_CLASS_ELEM),
				getSdkProviderName(elem), getSdkProviderVersion(elem));

	}

	/**
	 * Look for the SDK provider for <code>target</code> which is compatible
	 * with <code>version</code>.
	 * 
	 * 
	 * @param target
	 *            The target the provider must provide
	 * @param version
	 *            Provider version, e.g "6.30"
	 * @return ISdkProvider factory or null if no suitable implementation is
	 *         found
	 * @throws CoreException
	 *             if a matching provider could not be created or initialized
	 */
	public synchronized ISdkProvider getProvider(String target, String version)
			throws CoreException {

		// Bypasses the running-platform check and both caches.
		if (overrideProvider != null)
			return overrideProvider;

		// Only usable within a running Eclipse session
		if (!Platform.isRunning()) {
			throw new IllegalStateException(
					"The SDK Registry can only be used within an Eclipse session");
		}

		// Target and version are joined with no separator, so ("ab", "1") and ("a", "b1") share
		// one cache entry.
		String key = createRequestCacheKey(target, version);
		if (cachedProviders.containsKey(key)) {
			return cachedProviders.get(key);
		}
		// Checked after the cache. A request that failed once returns null without retrying.
		if (brokenProviders.containsKey(key)) {
			logger.error("The provider for (" + target + ", " + version
					+ ") failed to initialize and cannot be used.");
			return null;
		}

		logger.debug("Getting provider (" + target + ", " + version
				+ ") from the sdk registry");

		// HashMap order, so when several entries match, which one is used is not defined.
		for (String k : providersMap.keySet()) {

			ISdkProvider provider = null;
			String[] attrs = getAttributesFromKey(k);
			// Target matching ignores case. The version matching below is case-sensitive.
			String providesTarget = attrs[0];
			String comp = attrs[1];
			String custComp = attrs[2];

			// For this this target, there's no matching provider entry.
			if (!providesTarget.equalsIgnoreCase(target)) {
				continue;
			}

			IConfigurationElement elem = providersMap.get(k);

			// comp is a regular expression that must match the whole version: "6\\..*" matches
			// "6.30". version must not be null.
			try {
				// Only the exact text "true" selects custom compatibility. In that case the
				// provider class is instantiated before its compatibility is checked.
				if (custComp.equals("true")) {
					provider = createProvider(elem);
					if (provider == null || !provider.isCompatible(version)) {
						continue; // not compatible
					}

					logger.debug("Creating provider ("
							+ describeSdkProvider(elem)
							+ ") which uses custom compatibility");
				} else if (version.matches(comp)) {
					logger.trace("Creating provider (" + target + ", "
							+ version + ")");
					provider = createProvider(elem);
				} else {
					logger.debug("Provider does not match: "
							+ describeSdkProvider(elem));
					continue;
				}
	
				/*
				 * Now that we found the correct provider implementation and
				 * constructed it, initialize it and return the result. If
				 * however the implementation throws a CoreException that is
				 * because a initialization error occurred that we want to
				 * propagate.
				 */
				initializeProvider(provider);
				
				// Cached under the request key, so later calls with the same target and version
				// return this instance without initializing it again.
				cachedProviders.put(key, provider);
				logger.debug(String.format("Using SdkProvider for %s-%s: %s",
						target, version, describeSdkProvider(elem)));
				return provider;
				
			} catch (CoreException e) {
				logger.error("Failed to create provider for (" + target + ", "
						+ version + "). The SDK is disabled.");
				// provider is null if createProvider itself threw. Either way this request is
				// recorded as broken.
				brokenProviders.put(createRequestCacheKey(target, version),
						provider);
				throw e;
			}
		}
		return null;
	}

	private String createRequestCacheKey(String target, String version) {
		return target + version;
	}

	/**
	 * Returns false for every id until initialize() has run.
	 */
	public static boolean isDebuggingEnabled(String sdkProviderId) {
		return debuggerEnabledProviders.contains(sdkProviderId);
	}

	/**
	 * This method is meant to make sure that the initialization of the SDK
	 * registry occurs in a well defined place within the plugin's life cycle.
	 */
	public static void initialize() {
		// Each call rescans the extension registry. cachedProviders and brokenProviders keep their
		// entries.
		registry = new SdkRegistry();
	}
}
