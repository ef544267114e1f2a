/*
 * Defines the string keys under which debugger launch settings are stored as launch configuration
 * attributes, together with one default value. The keys cover the debugger configuration and its
 * provider, processor, driver and driver configuration, plugin list, target and target version,
 * kernel type, stop-at-main behaviour, device info, board file, setup macros and extra options.
 * Callers share these names so that writing and reading a setting agree on the same attribute.
 */
package com.sellazo.ide.debugger.kernel;

/**
 * The actual properties used in launch attributes.
 *
 */
public interface IDebuggerLaunchProperties {

	/**
	 * Tag for detecting launch configurations of older version of this code.
	 */
	String LAUNCH_VERSION_TAG = "iar.debug.launch.version.tag";

	String DEBUGGER_SETTINGS_CONFIG_NAME = "iar.debug.setting.configName";
	String DEBUGGER_SETTINGS_CONFIG_PROVIDER_ID = "iar.debug.setting.configProvider";
	String DEBUGGER_SETTINGS_PROCESSOR = "iar.debug.setting.processor";
	String DEBUGGER_SETTINGS_DRIVER = "iar.debug.setting.driver";
	String DEBUGGER_SETTINGS_DRIVER_CONFIG = "iar.debug.setting.driverconfig";
	String DEBUGGER_SETTINGS_PLUGINS_LIST = "iar.debug.setting.pluginslist";
	String DEBUGGER_SETTINGS_TARGET = "iar.debug.setting.target";
	String DEBUGGER_SETTINGS_TARGET_VERSION = "iar.debug.setting.targetVersion";
	String DEBUGGER_KERNEL_TYPE = "iar.debug.setting.kernelType";
	String DEBUGGER_STOP_AT_MAIN = "iar.debug.setting.stopAtMain";
	String DEBUGGER_STOP_AT_MAIN_SYMBOL = "iar.debug.setting.stopAtMainSymbol";
	/**
	 * Unlike its neighbours this constant is a symbol name, not an attribute key, and it pairs by
	 * name with DEBUGGER_STOP_AT_MAIN_SYMBOL.
	 */
	String DEBUGGER_STOP_AT_MAIN_SYMBOL_DEFAULT = "main";
	String DEBUGGER_SETTINGS_DEVICE_INFO = "iar.debug.setting.deviceInfo";
	String DEBUGGER_SETTINGS_BOARD_FILE = "iar.debug.setting.boardfile";
	String DEBUGGER_SETUP_MACROS_LIST = "iar.debug.setting.setupMacros";
	/**
	 * Flag key that pairs with the extra-options text key below it.
	 */
	String DEBUGGER_SETTINGS_USE_EXTRA_OPTIONS = "iar.debug.setting.useExtraOptions";
	String DEBUGGER_SETTINGS_EXTRA_OPTIONS = "iar.debug.setting.extraOptions";

}
