/*
 * Stores and looks up one EW installation path per SDK provider in the "com.sellazo.ide.common.ui"
 * preferences, under a key built from the provider id. Lookup reads the preference first. If it is
 * empty, lookup asks the provider for a registry location and writes that back. Otherwise, when
 * dialogs are allowed, it raises an error status through LogUtils and reads the preference again.
 * Writes go to the instance-scope node, while reads go through the platform preferences service.
 */
package com.sellazo.ide.common.ewpath;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.common.providers.ISdkProvider;
import com.sellazo.ide.common.status.ICSpyStatusCode;

import java.io.File;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.IPreferencesService;
import org.eclipse.core.runtime.preferences.InstanceScope;

/**
 * EW path helper.
 */
public class EwPathManager {

	private final static Logger logger = Logger.getLogger(EwPathManager.class);

	private static final String EW_PATH = "EwPath";

	private final static String PREFERENCE_STORE_ID = "com.sellazo.ide.common.ui";

	public static String getEwPath(ISdkProvider provider) {
		// Defaults to showing dialogs, so a missing path raises the error status instead of
		// quietly returning an empty string.
		return getEwPath(provider, true);
	}
	
	public static String getEwPath(ISdkProvider provider, boolean shouldDisplayDialogs) {
		if (provider == null) {
			throw new IllegalArgumentException(
					"Sdk provider cannot be null");
		}
		return checkForUndefinedPath(provider, getEwPathPreferenceKey(provider.getId()), shouldDisplayDialogs);
	}

	public static void setEwPath(ISdkProvider provider, String path) {
		if (provider == null) {
			throw new IllegalArgumentException(
					"Sdk provider cannot be null");
		}
		setValue(getEwPathPreferenceKey(provider.getId()), path);
	}

	private static String getEwPathPreferenceKey(String providerId) {
		// For example, provider id "arm" gives the key "EwPath.arm".
		return EW_PATH + '.' + providerId;
	}

	private static String getValue(String label) {
		IPreferencesService service = Platform.getPreferencesService();
		// The empty default makes an unset key read as "", which the callers treat the same as
		// null.
		return service.getString(PREFERENCE_STORE_ID, label, "", null);
	}

	private static void setValue(String label, String value) {
		IEclipsePreferences ewNode = InstanceScope.INSTANCE
				.getNode(PREFERENCE_STORE_ID);
		// Writes only the instance-scope node; getValue reads it back through the preferences
		// service.
		ewNode.put(label, value);
	}

	private static String checkForUndefinedPath(ISdkProvider provider,
			String preferenceKey, boolean shouldDisplayDialog) {
		String path = getValue(preferenceKey);

		if (path != null && path.length() > 0) {
			logger.debug("Using EW location stored in workspace preferences: "
					+ path);
		} else {
			// no path found in prefs, try the registry
			File fromRegistry = provider.getInstalledEWLocation();

			if (fromRegistry != null) {
				logger.info("Found local EW installation through registry: "
						+ fromRegistry);
				logger.debug("Inserting it into prefs store.");
				// The registry path is stored, and the method then falls through to the re-read,
				// so the returned value comes from preferences rather than from the File.
				setValue(getEwPathPreferenceKey(provider.getId()),
						fromRegistry.getAbsolutePath());
			}
			else {
				if (!shouldDisplayDialog) {
					// With dialogs off, returns "" right away, without logging and without reading
					// the preference again.
					return "";
				}
				logger.info(
						"Path to EW stage not found for provider "
								+ provider.getId() + ". Requesting a settings dialog to be displayed...");
				IStatus ewPathNotFoundStatus =  new Status(IStatus.ERROR, "com.sellazo.ide.common", ICSpyStatusCode.ERR_EW_PATH_UNDEFINED, String.format(
								"The path for SDK provider '%s'" +
										"has not been set", provider.getId()), null);
				// The status handler may let the user enter a path; the re-read below picks up any
				// value it stored.
				LogUtils.handleStatus(ewPathNotFoundStatus, provider);
			}
			// finally, make one last attempt at getting the path again now
			// that it may have been set
			path = getValue(preferenceKey);
			if (path != null && path.length() > 0) {
				logger.info("The path to EW has now been set to: "
						+ path + " for provider " + provider.getId());
			} else {
				// If the path is still empty, this only logs; the empty value is still returned to
				// the caller.
				logger.error("Path to EW has not been specified for provider "
						+ provider.getId() + ". The C-SPY plugins will not function properly.");
			}

			
		}

		return path;
	}
}
