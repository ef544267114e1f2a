/*
 * Opens the new-breakpoint dialog from a view action. From the registry's available targets, only
 * those that can create a breakpoint from scratch are offered. They are collected in a TreeSet
 * ordered by target name. With none to offer, a warning dialog is shown instead. init must have
 * stored the view before run is called, because the dialog's shell comes from that view.
 */
package com.sellazo.ide.debugger.dsf.ui.breakpoints;

import com.sellazo.ide.debugger.dsf.ui.dialogs.CSpyNewBreakpointDialog;
import com.sellazo.ide.debugger.dsf.ui.internal.MessagesDsfUi;

import java.util.Set;
import java.util.TreeSet;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionDelegate;

public class AddCSpyBreakpointActionDelegate extends ActionDelegate implements IViewActionDelegate {
		private IViewPart view;
		
		public void init(IViewPart view) {
			this.view = view;
		}

		public IViewPart getView() {
			return view;
		}

		public void run(IAction action) {
			// The TreeSet sorts by compareTo, which compares names. Targets that share a name
			// collapse into a single entry.
			Set<IUserBreakpointTarget<IUserBreakpointEditor>> availableTargets = new TreeSet<IUserBreakpointTarget<IUserBreakpointEditor>>();
			for(IUserBreakpointTarget<IUserBreakpointEditor> t : BreakpointTargetRegistry.getDefault().getAvailableTargets()) {
				if(t.canCreateBreakpointFromScratch())
					availableTargets.add(t);
			}
			
			if(availableTargets.isEmpty()) {
				MessageDialog.openWarning(
						PlatformUI.getWorkbench().getDisplay().getActiveShell(), 
						MessagesDsfUi.AddCSpyBreakpointActionDelegate_NoBpCategoriesDialogTitle, 
						MessagesDsfUi.AddCSpyBreakpointActionDelegate_NoBpCategoriesDialogContent);														
				return;
			}
			// The dialog receives the filtered and sorted targets, with the view site's shell as
			// its parent.
			CSpyNewBreakpointDialog dialog = new CSpyNewBreakpointDialog(getView().getSite().getShell(), availableTargets);
			dialog.open();			
		}
}
