/*
 * Opens a dialog for a command: fetches the current data from RpcDialogAdapter, has the subclass
 * build the dialog on the active window's shell, passes it that data, and reports whether the user
 * pressed OK.
 */
package com.sellazo.ide.debugger.driver.arm.ui.handlers.open;

import com.sellazo.ide.debugger.driver.arm.ui.RpcDialogAdapter;
import com.sellazo.ide.debugger.driver.arm.ui.jlink.IArmDialog;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public abstract class AbstractOpenDialogHandler<T extends RuntimeServiceObject> extends AbstractHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {
		@SuppressWarnings("unchecked") T dlgData = (T) RpcDialogAdapter.getDlgData();
		IArmDialog<T> dialog = createDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
		dialog.setDialogData(dlgData);
		// Any return code other than Window.OK, such as cancel, yields false.
		if (dialog.open() == Window.OK) {
			return true;
		}
		return false;
	}

	protected abstract IArmDialog<T> createDialog(Shell shell);

}
