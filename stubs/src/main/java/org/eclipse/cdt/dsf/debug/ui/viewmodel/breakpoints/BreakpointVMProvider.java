/*
 * Stand-in for CDT's BreakpointVMProvider (org.eclipse.cdt.dsf.debug.ui.viewmodel.breakpoints):
 * the Breakpoints view model for a session's elements: the breakpoints of the platform's
 * breakpoint manager (the platform labels them and keeps their check state). Checking or
 * unchecking a breakpoint enables or disables it. Added, removed or changed breakpoints refresh
 * the view. While the view is linked with the Debug view, an event of the session about a target
 * breakpoint, such as its hit, selects the platform breakpoint that the session's breakpoints
 * mediator inserted it for.
 */
package org.eclipse.cdt.dsf.debug.ui.viewmodel.breakpoints;

import java.util.Arrays;

import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.datamodel.IDMEvent;
import org.eclipse.cdt.dsf.debug.service.BreakpointsMediator2;
import org.eclipse.cdt.dsf.debug.service.IBreakpoints.IBreakpointDMContext;
import org.eclipse.cdt.dsf.debug.service.IBreakpoints.IBreakpointsTargetDMContext;
import org.eclipse.cdt.dsf.service.DsfServiceEventHandler;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMAdapter;
import org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMProvider;
import org.eclipse.cdt.dsf.ui.viewmodel.IRootVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.IVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.RootVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.VMDelta;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMAdapter;
import org.eclipse.core.resources.IMarkerDelta;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IBreakpointsListener;
import org.eclipse.debug.core.model.IBreakpoint;
import org.eclipse.debug.internal.ui.breakpoints.provisional.IBreakpointUIConstants;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IChildrenCountUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IChildrenUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IHasChildrenUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IModelDelta;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;
import org.osgi.framework.FrameworkUtil;

@SuppressWarnings("restriction")
public class BreakpointVMProvider extends AbstractVMProvider implements IBreakpointsListener {

	/** Breakpoints were added, removed or changed. */
	private static final class BreakpointsChangedEvent {
	}

	/** A target breakpoint was hit: the platform breakpoint it was inserted for. */
	private static final class BreakpointHitEvent {
		final IBreakpoint breakpoint;

		BreakpointHitEvent(IBreakpoint breakpoint) {
			this.breakpoint = breakpoint;
		}
	}

	private static final class BreakpointsVMNode extends AbstractVMNode {

		BreakpointsVMNode(AbstractVMProvider provider) {
			super(provider);
		}

		private static IBreakpoint[] breakpoints() {
			return DebugPlugin.getDefault().getBreakpointManager().getBreakpoints();
		}

		@Override
		public void update(IChildrenUpdate[] updates) {
			IBreakpoint[] all = breakpoints();
			for (IChildrenUpdate update : updates) {
				int end = update.getLength() < 0 ? all.length
						: (int) Math.min(all.length, (long) update.getOffset() + update.getLength());
				for (int i = Math.max(0, update.getOffset()); i < end; i++) {
					update.setChild(all[i], i);
				}
				update.done();
			}
		}

		@Override
		public void update(IChildrenCountUpdate[] updates) {
			for (IChildrenCountUpdate update : updates) {
				update.setChildCount(breakpoints().length);
				update.done();
			}
		}

		@Override
		public void update(IHasChildrenUpdate[] updates) {
			for (IHasChildrenUpdate update : updates) {
				update.setHasChilren(breakpoints().length > 0);
				update.done();
			}
		}

		@Override
		public int getDeltaFlags(Object event) {
			return event instanceof BreakpointsChangedEvent ? IModelDelta.CONTENT
					: event instanceof BreakpointHitEvent ? IModelDelta.SELECT | IModelDelta.REVEAL : IModelDelta.NO_CHANGE;
		}

		@Override
		public void buildDelta(Object event, VMDelta parent, int nodeOffset, RequestMonitor requestMonitor) {
			if (event instanceof BreakpointHitEvent) {
				IBreakpoint hit = ((BreakpointHitEvent) event).breakpoint;
				parent.addNode(hit, nodeOffset + Arrays.asList(breakpoints()).indexOf(hit), getDeltaFlags(event));
			} else {
				parent.setFlags(parent.getFlags() | IModelDelta.CONTENT);
			}
			requestMonitor.done();
		}
	}

	private final DsfSession session;

	public BreakpointVMProvider(AbstractVMAdapter adapter, IPresentationContext context) {
		super(adapter, context);
		session = adapter instanceof AbstractDMVMAdapter ? ((AbstractDMVMAdapter) adapter).getSession() : null;
		if (session != null) {
			session.addServiceEventListener(this, null);
		}
		IRootVMNode root = new RootVMNode(this);
		setRootNode(root);
		// CDT's provider groups breakpoints by the view's organizers and can filter them to the
		// selected target; this stub always shows one flat list of all breakpoints.
		addChildNodes(root, new IVMNode[] { new BreakpointsVMNode(this) });
		DebugPlugin.getDefault().getBreakpointManager().addBreakpointListener(this);
	}

	@Override
	protected boolean setChecked(Object element, boolean checked) {
		if (!(element instanceof IBreakpoint)) {
			return false;
		}
		try {
			((IBreakpoint) element).setEnabled(checked);
			return true;
		} catch (CoreException e) {
			return false;
		}
	}

	@DsfServiceEventHandler
	public void eventDispatched(IDMEvent<?> event) {
		if (!(event.getDMContext() instanceof IBreakpointDMContext) || !Boolean.TRUE
				.equals(getPresentationContext().getProperty(IBreakpointUIConstants.PROP_BREAKPOINTS_TRACK_SELECTION))) {
			return;
		}
		IBreakpointDMContext target = (IBreakpointDMContext) event.getDMContext();
		DsfServicesTracker tracker = new DsfServicesTracker(
				FrameworkUtil.getBundle(BreakpointVMProvider.class).getBundleContext(), session.getId());
		BreakpointsMediator2 mediator = tracker.getService(BreakpointsMediator2.class);
		tracker.dispose();
		IBreakpoint hit = mediator == null ? null
				: mediator.getPlatformBreakpoint(DMContexts.getAncestorOfType(target, IBreakpointsTargetDMContext.class), target);
		if (hit != null) {
			handleEvent(new BreakpointHitEvent(hit));
		}
	}

	@Override
	public void breakpointsAdded(IBreakpoint[] breakpoints) {
		handleEvent(new BreakpointsChangedEvent());
	}

	@Override
	public void breakpointsRemoved(IBreakpoint[] breakpoints, IMarkerDelta[] deltas) {
		handleEvent(new BreakpointsChangedEvent());
	}

	@Override
	public void breakpointsChanged(IBreakpoint[] breakpoints, IMarkerDelta[] deltas) {
		handleEvent(new BreakpointsChangedEvent());
	}

	@Override
	public void dispose() {
		if (session != null) {
			session.removeServiceEventListener(this);
		}
		DebugPlugin.getDefault().getBreakpointManager().removeBreakpointListener(this);
		super.dispose();
	}
}
