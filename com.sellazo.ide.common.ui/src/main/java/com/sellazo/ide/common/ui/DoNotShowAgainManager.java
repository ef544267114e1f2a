package com.sellazo.ide.common.ui;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.preference.IPreferenceStore;

/** 
 * Manages collection of "Do not show again" dialogs.
 */
public class DoNotShowAgainManager {
	public static final String CSPY_PROTOCOL_TOO_OLD_WARNING_PREF_KEY = "cspyProtocolTooOldWarning";
	
	public static final String IMPORT_OPTION_REMINDER_PREF_KEY = "importOptionReminder";

	
	/**
	 * Every key that showAllDialogs should reset must be registered here.
	 */
	private DoNotShowAgainManager () {
		registerKey(CSPY_PROTOCOL_TOO_OLD_WARNING_PREF_KEY);
		registerKey(IMPORT_OPTION_REMINDER_PREF_KEY);
	}
	
	private final Set<String> registeredKeys = new HashSet<String>();
	
	private static DoNotShowAgainManager instance = null;
	
	/**
	 * Lazy singleton without synchronization, so it assumes that callers run on a single thread
	 * such as the UI thread.
	 */
	public static DoNotShowAgainManager getDefault() {
		if (instance == null)
			instance = new DoNotShowAgainManager();
		return instance;
	}
	
	public IPreferenceStore getPreferenceStore() {
		return Activator.getDefault().getPreferenceStore();
	}
	
	private void registerKey(String name) {
		registeredKeys.add(name);
	}
	
	/**
	 * Resets all "don't show again" preferences.
	 */
	public void showAllDialogs() {
		for (String key : registeredKeys) {
			// Storing PROMPT makes shouldDisplay true again for every registered key.
			getPreferenceStore().setValue(key, MessageDialogWithToggle.PROMPT);
		}
	}
	
	/**
	 * @param key
	 * @return True if the dialog with the given key is unset or set to prompt, i.e. should be displayed
	 */
	public boolean shouldDisplay(String key) {
		String value = getPreferenceStore().getString(key);
		// An empty value means the key was never stored, so the dialog is shown by default.
		return value.isEmpty() || MessageDialogWithToggle.PROMPT.equals(value);		
	}
	
	/**
	 * @param key
	 * @return True if the dialog setting by the given key is currently set as always 
	 */
	public boolean shouldAlwaysAccept(String key) {
		String value = getPreferenceStore().getString(key);
		// True only when the stored value equals ALWAYS; an unset key counts as not accepted.
		return !(value.isEmpty() || (!MessageDialogWithToggle.ALWAYS.equals(value)));
	}
	
	/**
	 * @param key
	 * @return True if the dialog setting by the given key is currently set as never
	 */
	public boolean shouldAlwaysCancel(String key) {
		String value = getPreferenceStore().getString(key);
		// True only when the stored value equals NEVER; an unset key counts as not cancelled.
		return !(value.isEmpty() || (!MessageDialogWithToggle.NEVER.equals(value)));
	}
	
	public Collection<String> getPreferenceKeys() {
		// Returns a sorted copy, so callers get a stable order and cannot change the registered
		// set.
		return new TreeSet<String>(registeredKeys);
	}
}
