package com.sellazo.ide.debugger.kernel.ui.debuglog;

import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsolePageParticipant;
import org.eclipse.ui.console.actions.CloseConsoleAction;
import org.eclipse.ui.part.IPageBookViewPage;

public class CSpyDebugLogPageParticipant implements IConsolePageParticipant
{
	private CloseConsoleAction closeAction;
	/**
	 * No adapters are provided.
	 * 
	 * @param adapter
	 */
	public Object getAdapter(Class adapter)
	{
		return null;
	}

	/**
	 * Adds a close action to the console toolbar.
	 * 
	 * @param page
	 *            - the pagebook view page
	 * @param console
	 *            - the console
	 * @see org.eclipse.ui.console.IConsolePageParticipant#init(org.eclipse.ui.part.IPageBookViewPage, org.eclipse.ui.console.IConsole)
	 */
	public void init(IPageBookViewPage page, IConsole console)
	{
		IActionBars bars = page.getSite().getActionBars();
		IToolBarManager manager = bars.getToolBarManager();
		closeAction = new CloseConsoleAction(console);
		// The close button goes into the toolbar's launch group, next to the other launch
		// controls.
		manager.appendToGroup("launchGroup", closeAction); //$NON-NLS-1$
	}

	public void dispose()
	{
		// Only the reference is dropped; the toolbar item itself is not removed here.
		closeAction = null;
	}

	public void activated()
	{
	}

	public void deactivated()
	{
	}
}
