package com.sellazo.ide.debugger.driver.arm.ui.dialogs;

import static org.junit.Assert.*;

import org.junit.Test;

import com.sellazo.ide.debugger.driver.arm.ArmDriverServiceFactory;
import com.sellazo.ide.debugger.driver.arm.DlgDataEtmTraceSettings;
import com.sellazo.ide.debugger.driver.arm.ui.converters.EtmTraceBufferSizeValidator;

/**
 * The port width combo lists only the widths the ETM supports; its index maps through that list. The
 * trace buffer size takes only what the probe can hold.
 */
public class EtmTraceSettingsDialogTest {

	@Test
	public void portWidthFollowsTheListedWidths() {
		DlgDataEtmTraceSettings d = ArmDriverServiceFactory.eINSTANCE.createDlgDataEtmTraceSettings();
		d.setEtmSupports4bitsPort(true);
		d.setEtmSupports8bitsPort(true);
		d.setEtmSupports16bitsPort(true);
		// A null shell is enough here because the index mapping reads only the dialog data and
		// needs no widgets.
		EtmTraceSettingsDialog dialog = new EtmTraceSettingsDialog(null);
		dialog.setDialogData(d);

		// With 4, 8 and 16 bits supported and the 1-bit and 2-bit flags left false, the listed
		// widths are [4, 8, 16].
		assertEquals(4, dialog.indexToPortWidth(0)); // "4 Bits", the first entry
		assertEquals(16, dialog.indexToPortWidth(2));
		assertEquals(1, dialog.portWidthToIndex(8));
		assertEquals(-1, dialog.portWidthToIndex(2)); // not listed: no entry preselected
	}

	@Test
	public void bufferSizeStaysWithinTheProbesCapacity() {
		DlgDataEtmTraceSettings d = ArmDriverServiceFactory.eINSTANCE.createDlgDataEtmTraceSettings();
		d.setTraceBufferMinCapacity(16);
		d.setTraceBufferMaxCapacity(65536);
		EtmTraceBufferSizeValidator size = new EtmTraceBufferSizeValidator(d);
		// Both limits are inclusive: 16 and 65536 pass, while 10 and 65537 fail.
		assertFalse(size.validate(10).isOK());
		assertTrue(size.validate(16).isOK());
		assertTrue(size.validate(65536).isOK());
		assertFalse(size.validate(65537).isOK());
	}
}
