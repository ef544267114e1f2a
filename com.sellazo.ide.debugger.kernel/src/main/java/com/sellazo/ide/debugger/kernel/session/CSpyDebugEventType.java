/*
 * Three event kinds: plain notifications, CSpy notifications and log entries.
 */
package com.sellazo.ide.debugger.kernel.session;

public enum CSpyDebugEventType {
	Notification, CSpyNotification, Log
}
