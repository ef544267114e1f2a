package com.sellazo.ide.debugger.driver.arm.ui.dialogs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.sellazo.ide.debugger.driver.arm.ArmDriverServiceFactory;
import com.sellazo.ide.debugger.driver.arm.DlgDataEtmTraceSettings;

/** The port width combo lists only the widths the ETM supports; its index maps through that list. */
public class EtmTraceSettingsDialogTest {

	@Test
	public void portWidthFollowsTheListedWidths() {
		DlgDataEtmTraceSettings d = ArmDriverServiceFactory.eINSTANCE.createDlgDataEtmTraceSettings();
		d.setEtmSupports4bitsPort(true);
		d.setEtmSupports8bitsPort(true);
		d.setEtmSupports16bitsPort(true);
		EtmTraceSettingsDialog dialog = new EtmTraceSettingsDialog(null);
		dialog.setDialogData(d);

		assertEquals(4, dialog.indexToPortWidth(0)); // "4 Bits", the first entry
		assertEquals(16, dialog.indexToPortWidth(2));
		assertEquals(1, dialog.portWidthToIndex(8));
		assertEquals(-1, dialog.portWidthToIndex(2)); // not listed: no entry preselected
	}
}
