/*
 * Adds close and save buttons to the launch group of a terminal I/O console page's toolbar, and
 * publishes through a source provider whether such a page is active: activated sets the flag and
 * deactivated clears it. The save button writes the console contents through CSpyTermIOSaveAction.
 */
package com.sellazo.ide.debugger.kernel.ui.termio;

import com.sellazo.ide.debugger.kernel.ui.internal.KernelUiSourceProvider;

import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleConstants;
import org.eclipse.ui.console.IConsolePageParticipant;
import org.eclipse.ui.console.actions.CloseConsoleAction;
import org.eclipse.ui.part.IPageBookViewPage;
import org.eclipse.ui.services.ISourceProviderService;

/**
 * This class represents a participant that adds close and save actions
 * to the toolbar of a C-SPY terminal I/O console page.
 * 
 */
public class CSpyTermIOPageParticipant implements IConsolePageParticipant {
	private CloseConsoleAction closeAction;
	private CSpyTermIOConsole console;

	@Override
	public Object getAdapter(Class adapter) {
		return null;
	}

	@SuppressWarnings("restriction")
	@Override
	public void init(IPageBookViewPage page, IConsole con) {
		console = (CSpyTermIOConsole) con;
		IActionBars actionBars = page.getSite().getActionBars();
		IToolBarManager mgr = actionBars.getToolBarManager();
		// Both actions act on the console passed to init, not on whichever console is current.
		closeAction = new CloseConsoleAction(console);
		mgr.appendToGroup(IConsoleConstants.LAUNCH_GROUP, closeAction);
		
		mgr.appendToGroup(IConsoleConstants.LAUNCH_GROUP, new CSpyTermIOSaveAction(console));
	}

	@Override
	public void dispose() {
	}

	@Override
	public void activated() {
		setActive(true);
	}
	
	@Override
	public void deactivated() {
		setActive(false);
	}
	
	/**
	 * Stores the flag in the provider registered under the isActive id in the active workbench
	 * window; this id is separate from the currentConsole one that CSpyTermIOConsole.activate
	 * sets.
	 */
	public void setActive(boolean isActive) {
		IWorkbenchWindow activeWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    	ISourceProviderService srcProviderService = activeWindow.getService(ISourceProviderService.class);
		KernelUiSourceProvider provider = (KernelUiSourceProvider) srcProviderService.getSourceProvider("com.sellazo.ide.debugger.kernel.ui.console.cspytermio.isActive");
    	provider.setCspyTermIOConsoleActive(isActive);
	}
}
