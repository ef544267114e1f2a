/*
 * Stand-in for CDT's instruction stepping mode toggle (a Run menu entry here): a toggle command
 * whose handler sets the stepping mode of the session of the selected debug element (its
 * DsfSteppingModeTarget model adapter) to the new state of the toggle, so that Step Into and Step
 * Over move by one instruction instead of one source line.
 */
package org.eclipse.cdt.dsf.debug.ui.actions;

import org.eclipse.cdt.debug.core.model.ISteppingModeTarget;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Adapters;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.ui.handlers.HandlerUtil;

public class InstructionSteppingModeHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		boolean enabled = !HandlerUtil.toggleCommandState(event.getCommand());
		IAdaptable context = DebugUITools.getDebugContext();
		ISteppingModeTarget target = context == null ? null : Adapters.adapt(context, ISteppingModeTarget.class);
		if (target instanceof DsfSteppingModeTarget) {
			((DsfSteppingModeTarget) target).enableInstructionStepping(enabled);
		}
		return null;
	}
}
