package com.sellazo.ide.common.dialogs.messagebox;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Esc or the close box (-1) answer with the box's last, cancel-like button. */
public class CSpyGenericMessageDialogTest {

	@Test
	public void closingWithoutAButtonGivesTheLastButton() {
		// Covers one-, two- and three-button boxes.
		assertEquals(0, CSpyGenericMessageDialog.toButtonIndex(-1, 1)); // Ok
		assertEquals(1, CSpyGenericMessageDialog.toButtonIndex(-1, 2)); // Cancel, No
		assertEquals(2, CSpyGenericMessageDialog.toButtonIndex(-1, 3)); // Cancel
		// A real button index passes through unchanged.
		assertEquals(1, CSpyGenericMessageDialog.toButtonIndex(1, 3));
	}
}
