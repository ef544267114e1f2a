/*
 * Toolbar action that asks the user for a file name and writes the terminal I/O console's output
 * there, logging any IOException instead of showing it.
 */
package com.sellazo.ide.debugger.kernel.ui.termio;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.kernel.console.termio.ICSpyTermIOConsole;
import com.sellazo.ide.debugger.kernel.ui.Activator;
import com.sellazo.ide.debugger.kernel.ui.internal.MessagesKernelUI;

import java.io.File;
import java.io.IOException;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class CSpyTermIOSaveAction extends Action {
	
	private final ICSpyTermIOConsole console;
	
	public CSpyTermIOSaveAction(ICSpyTermIOConsole console) {
		this.console = console;
		setToolTipText(MessagesKernelUI.CSpyTermIOSaveAction_Tooltip);
		setImageDescriptor(Activator.imageDescriptorFromPlugin("com.sellazo.ide.debugger.kernel.ui", "icons/save_log.gif"));
	}
	
	/**
	 * Asks for a file in a save dialog and writes the
	 * terminal I/O contents to it.
	 */
	public void run() {
		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		
		FileDialog dlg = new FileDialog(shell, SWT.SAVE);
		dlg.setText(MessagesKernelUI.CSpyTermIOSaveAction_FileDialogTitle);
		// open returns null when the dialog is cancelled, and then nothing is written.
		String filename = dlg.open();
		if (filename == null) {
			return;
		}
		try {
			File outfile = new File(filename);
			// getCanonicalFile can itself throw IOException, which lands in the same catch as a
			// failed write.
			outfile = outfile.getCanonicalFile();
			console.writeOutputToFile(outfile);
		} catch (IOException e) {
			LogUtils.logError("com.sellazo.ide.debugger.kernel.ui", "Failed to write output to file.", e);
		}
	}
}
