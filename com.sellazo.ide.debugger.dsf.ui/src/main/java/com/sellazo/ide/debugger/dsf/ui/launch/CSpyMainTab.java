/*
 * Forces every concrete subclass of CDT's main launch tab to define getId.
 */
package com.sellazo.ide.debugger.dsf.ui.launch;

import org.eclipse.cdt.launch.ui.CMainTab;

public abstract class CSpyMainTab extends CMainTab {
	
	@Override
	public abstract String getId();

}
