package com.sellazo.ide.common;

import com.sellazo.ide.common.status.ICSpyStatusCode;
import com.sellazo.ide.common.status.ICSpyStatusDialogData;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IStatusHandler;

/**
 * Utilities for logging stuff.
 */
public class LogUtils {
	
	/**
	 * Gets the log of this plugin.
	 */
	public static ILog getLog() {
		return com.sellazo.ide.common.Activator.getDefault().getLog();
	}
	
	/**
	 * Logs a debug message.
	 */
	public static void logDebug(String pluginId, String message) {
		Logger.getLogger(pluginId).debug(message);
		com.sellazo.ide.common.Activator.getDefault().getLog().log(new Status(IStatus.INFO, pluginId, message));
	}
	
	/**
	 * Logs an info message.
	 */
	public static void logInfo(String pluginId, String message) {
		Logger.getLogger(pluginId).info(message);
		com.sellazo.ide.common.Activator.getDefault().getLog().log(new Status(IStatus.INFO, pluginId, message));
	}
	
	/**
	 * Logs a warning message.
	 */
	public static void logWarning(String pluginId, String message) {
		Logger.getLogger(pluginId).warn(message);
		com.sellazo.ide.common.Activator.getDefault().getLog().log(new Status(IStatus.WARNING, pluginId, message));
	}
	
	/**
	 * Logs an error message.
	 */
	public static void logError(String pluginId, String message) {
		logError(pluginId, message, null);
	}
	
	/**
	 * Logs an error message and or exception.
	 */
	public static void logError(String pluginId, String message, Throwable e) {
		// When there is no exception the message ends in "()".
		String logMessage = message + " (" + (e == null ? "" : e.getLocalizedMessage()) + ")";
		Logger.getLogger(pluginId).error(logMessage);
		
		if (e == null) {
			com.sellazo.ide.common.Activator.getDefault().getLog().log(new Status(IStatus.ERROR, pluginId, message));
		} else {
			com.sellazo.ide.common.Activator.getDefault().getLog().log(new Status(IStatus.ERROR, pluginId, message, e));
		}
	}
	
	/**
	 * Handles the passed in status by passing it to registered status
	 * handlers, otherwise log it.
	 * @param status the <code>IStatus</code> to handle.
	 * @param caller the caller.
	 * @return the return value from the status handler or <code>null</code>
	 * if none exist or an exception was thrown.
	 */
	public static Object handleStatus(IStatus status, Object caller) {
		// The handler is looked up by the status's plugin id and code.
		IStatusHandler handler = DebugPlugin.getDefault().getStatusHandler(status);
		if (null != handler) {
			try {
				return handler.handleStatus(status, caller);
			} catch (CoreException e1) {
				// When the handler fails, the original status and the handler's error are both
				// logged, and null is returned.
				Activator.getDefault().getLog().log(status);
				Activator.getDefault().getLog().log(e1.getStatus());
			}
		} else {
			Activator.getDefault().getLog().log(status);
		}
		return null;
	}

	/**
	 * Show action dialog based on <code>dialogData</code> and
	 * <code>e</code>
	 */
	public static void showDialog(ICSpyStatusDialogData dialogData, Exception e) {
		IStatus dialogStatus = new Status(
				IStatus.WARNING,
				"com.sellazo.ide.common",
				ICSpyStatusCode.ERR_DIALOG,
				"Debug server process timeout dialog request",
				e);
		// show the "what to do" dialog
		LogUtils.handleStatus(dialogStatus, dialogData);
	}
	
}
