/*
 * Asks every registered target whether it can toggle at the given part and selection, and offers
 * the category ids of those that can. Ids given back by the platform are mapped to a target, a
 * name and a description through the registry's lookup by category.
 */
package com.sellazo.ide.debugger.dsf.ui.breakpoints;

import com.sellazo.ide.debugger.dsf.breakpoints.categories.CSpyCodeBreakpointCategory;
import com.sellazo.ide.debugger.dsf.breakpoints.categories.CSpyDataBreakpointCategory;

import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.debug.ui.actions.IToggleBreakpointsTarget;
import org.eclipse.debug.ui.actions.IToggleBreakpointsTargetFactory;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Offers the targets of {@link BreakpointTargetRegistry} to the platform's toggle breakpoint
 * actions (editor rulers, Run menu, Breakpoints view); a target's id is its category id. Code
 * breakpoints are the default, then data breakpoints.
 */
public class CSpyToggleBreakpointsTargetFactory implements IToggleBreakpointsTargetFactory {

	@Override
	public Set<String> getToggleTargets(IWorkbenchPart part, ISelection selection) {
		// A LinkedHashSet keeps the registry's order for the platform's menu and drops a repeated
		// category id.
		Set<String> ids = new LinkedHashSet<String>();
		for (IUserBreakpointTarget<IUserBreakpointEditor> target : BreakpointTargetRegistry.getDefault()
				.getAvailableTargets()) {
			// Targets that cannot act on this part and selection are left out, so an editor ruler
			// and the Breakpoints view can get different sets.
			if (target.canToggleBreakpoints(part, selection)) {
				ids.add(target.getCategoryId());
			}
		}
		return ids;
	}

	@Override
	public String getDefaultToggleTarget(IWorkbenchPart part, ISelection selection) {
		Set<String> ids = getToggleTargets(part, selection);
		// Code wins over data: with ids {log, data, code} the result is code, and with {log, data}
		// it is data.
		for (String id : new String[] { CSpyCodeBreakpointCategory.ID, CSpyDataBreakpointCategory.ID }) {
			if (ids.contains(id)) {
				return id;
			}
		}
		// Neither code nor data applies here (e.g. only log targets), so no default is named.
		return null;
	}

	@Override
	public IToggleBreakpointsTarget createToggleTarget(String targetID) {
		// The id is a category id, so the registry's target for that category is returned as is.
		return BreakpointTargetRegistry.getDefault().getTargetForCategory(targetID);
	}

	@Override
	public String getToggleTargetName(String targetID) {
		IUserBreakpointTarget<?> target = BreakpointTargetRegistry.getDefault().getTargetForCategory(targetID);
		// An id with no registered target gives a null name rather than an exception; the
		// description below does the same.
		return target == null ? null : target.getName();
	}

	@Override
	public String getToggleTargetDescription(String targetID) {
		IUserBreakpointTarget<?> target = BreakpointTargetRegistry.getDefault().getTargetForCategory(targetID);
		return target == null ? null : target.getDescription();
	}
}
