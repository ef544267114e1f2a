/*
 * Checks which row the probe selection dialog preselects as the probe list and the current choice
 * change, without opening a window.
 */
package com.sellazo.ide.debugger.driver.ijet.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.sellazo.ide.debugger.driver.ijet.DebugProbe;
import com.sellazo.ide.debugger.driver.ijet.IjetDriverServiceFactory;
import com.sellazo.ide.debugger.driver.ijet.TdProbeSelectDlgData;

/** The probe the table preselects, from the probe selection the driver sends. */
public class ProbeSelectDialogTest {

	@Test
	public void probeSelectionOpensWithoutCurrentProbeOrProbes() {
		TdProbeSelectDlgData d = IjetDriverServiceFactory.eINSTANCE.createTdProbeSelectDlgData();
		ProbeSelectDialog dialog = new ProbeSelectDialog(null);
		dialog.setDialogData(d);
		assertEquals(-1, dialog.getIndexOfCurrentProbe()); // none found: nothing selected

		for (String name : new String[] { "001", "002" }) {
			DebugProbe p = IjetDriverServiceFactory.eINSTANCE.createDebugProbe();
			p.setName(name);
			d.getAllProbesFound().add(p);
		}
		// Reading the index with no current probe also stores the first probe's name in the data,
		// as the next assertion shows.
		assertEquals(0, dialog.getIndexOfCurrentProbe()); // no current probe: the first
		assertEquals("001", d.getCurrProbeSelected());
		d.setCurrProbeSelected("002");
		// The current probe is matched by name, and "002" is at index 1.
		assertEquals(1, dialog.getIndexOfCurrentProbe());
	}
}
