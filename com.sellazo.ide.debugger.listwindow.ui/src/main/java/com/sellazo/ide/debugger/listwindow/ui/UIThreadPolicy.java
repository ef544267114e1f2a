/*
 * Runs each submitted task later on the workbench display's UI thread through asyncExec, so
 * execute returns without waiting for the task.
 */
package com.sellazo.ide.debugger.listwindow.ui;

import com.sellazo.ide.debugger.listwindow.service.IThreadPolicy;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class UIThreadPolicy implements IThreadPolicy {
    Display display = PlatformUI.getWorkbench().getDisplay();

    @Override
    public void execute(Runnable runnable) {
        display.asyncExec(runnable);
    }
}
