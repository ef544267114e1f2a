package com.sellazo.ide.debugger.driver.arm.observable;

/**
 * The choices for the data log events of the SWO configuration dialog. The value is what the
 * dialog writes to, and compares with, the dialog data's dataLogMode; the label is the text of the
 * choice's radio button.
 * <p>
 * The driver's own encoding of dataLogMode is not known here: these constants and their values are
 * a plain choice (0, the model default, first).
 */
public enum DataLogMode {
	/**
	 * Each ordinal equals its value here. Code should still use getValue(), since reordering the
	 * constants would break that match.
	 */
	PC(0, "PC"),
	DATA_VALUE(1, "Data value"),
	PC_AND_DATA_VALUE(2, "PC + data value"),
	ADDRESS_OFFSET_AND_DATA_VALUE(3, "Address offset + data value");

	private final int value;

	private final String label;

	private DataLogMode(int value, String label) {
		this.value = value;
		this.label = label;
	}

	public int getValue() {
		return value;
	}

	public String getLabel() {
		return label;
	}
}
