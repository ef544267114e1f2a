/*
 * Shows the workbench view whose id arrives in the command parameter VIEWID_PARAM, on the active
 * window's active page.
 */
package com.sellazo.ide.debugger.driver.arm.ui.handlers.views;

import com.sellazo.ide.common.LogUtils;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.handlers.HandlerUtil;

public class ShowViewHandler extends AbstractHandler {
	public static final String VIEWID_PARAM = "com.sellazo.showview.param.viewid";

	public Object execute(ExecutionEvent event) throws ExecutionException {
		String viewId = event.getParameter(VIEWID_PARAM);
		try {
			HandlerUtil.getActiveWorkbenchWindow(event).getActivePage().showView(viewId);
		} catch (Exception e) {
			LogUtils.logError("com.sellazo.ide.debugger.driver.arm.ui", "Failed to activate view " + viewId, e);
		}
		return null;
	}

}
