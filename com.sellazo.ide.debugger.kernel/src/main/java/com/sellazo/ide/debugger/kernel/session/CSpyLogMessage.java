package com.sellazo.ide.debugger.kernel.session;

import com.sellazo.ide.debugger.kernel.CSpyLoggingCategory;

/**
 * One line of the kernel log: its category and its text, which toString returns.
 */
public class CSpyLogMessage {

	private final CSpyLoggingCategory category;
	private final String text;

	/**
	 * Neither argument is checked; a null text makes toString return null.
	 */
	public CSpyLogMessage(CSpyLoggingCategory category, String text) {
		this.category = category;
		this.text = text;
	}

	public CSpyLoggingCategory getCategory() {
		return category;
	}

	@Override
	public String toString() {
		return text;
	}
}
