/*
 * Stand-in for CDT's AbstractDMVMNode (org.eclipse.cdt.dsf.ui.viewmodel.datamodel): a view-model
 * node whose elements stand for data-model contexts of one session. Element requests run on the
 * session's executor (updateElementsInSessionThread fills an update's range; counts and "has
 * children" are taken from the full list); an ended session fails them. Its elements are
 * DMVMContexts: they adapt to their data-model context (or its type), to the view-model adapter
 * and node, and otherwise as the data-model context does (the session's model adapters).
 */
package org.eclipse.cdt.dsf.ui.viewmodel.datamodel;

import java.util.List;
import java.util.concurrent.RejectedExecutionException;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMContext;
import org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.IVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.VMChildrenUpdate;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.IPropertiesUpdate;
import org.eclipse.core.runtime.Platform;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IChildrenCountUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IChildrenUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IHasChildrenUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IViewerUpdate;
import org.eclipse.jface.viewers.TreePath;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

@SuppressWarnings("restriction")
public abstract class AbstractDMVMNode extends AbstractVMNode {

	/**
	 * The view-model element of a data-model context.
	 */
	public static class DMVMContext extends AbstractVMContext implements IDMVMContext {

		private final IDMContext dmc;

		public DMVMContext(IVMNode node, IDMContext dmc) {
			super(node);
			this.dmc = dmc;
		}

		@Override
		public IDMContext getDMContext() {
			return dmc;
		}

		@Override
		public <T> T getAdapter(Class<T> adapterType) {
			if (adapterType.isInstance(dmc)) {
				return adapterType.cast(dmc);
			}
			T adapter = getViewModelAdapter(adapterType);
			if (adapter == null) {
				adapter = dmc.getAdapter(adapterType);
			}
			return adapter != null ? adapter : Platform.getAdapterManager().getAdapter(this, adapterType);
		}

		@Override
		public boolean equals(Object obj) {
			return obj instanceof DMVMContext && ((DMVMContext) obj).getVMNode().equals(getVMNode())
					&& ((DMVMContext) obj).dmc.equals(dmc);
		}

		@Override
		public int hashCode() {
			return getVMNode().hashCode() * 31 + dmc.hashCode();
		}

		@Override
		public String toString() {
			return dmc.toString();
		}
	}

	private final DsfSession session;
	private final Class<? extends IDMContext> dmcClassType;
	private DsfServicesTracker tracker;

	public AbstractDMVMNode(AbstractDMVMProvider provider, DsfSession session, Class<? extends IDMContext> dmcClassType) {
		super(provider);
		this.session = session;
		this.dmcClassType = dmcClassType;
	}

	public DsfSession getSession() {
		return session;
	}

	/**
	 * @return the type of data-model context this node's elements stand for
	 */
	protected Class<? extends IDMContext> getDMContextClassType() {
		return dmcClassType;
	}

	/**
	 * @return a tracker of the session's services (disposed with the node)
	 */
	protected synchronized DsfServicesTracker getServicesTracker() {
		if (tracker == null) {
			Bundle bundle = FrameworkUtil.getBundle(AbstractDMVMNode.class);
			tracker = new DsfServicesTracker(bundle == null ? null : bundle.getBundleContext(), session.getId());
		}
		return tracker;
	}

	protected IDMVMContext createVMContext(IDMContext dmc) {
		return new DMVMContext(this, dmc);
	}

	/**
	 * Sets the elements of the given contexts that fall into the update's range.
	 */
	protected void fillUpdateWithVMCs(IChildrenUpdate update, IDMContext[] dmcs) {
		int start = Math.max(0, update.getOffset());
		int end = update.getLength() < 0 ? dmcs.length : (int) Math.min(dmcs.length, (long) start + update.getLength());
		for (int i = start; i < end; i++) {
			update.setChild(createVMContext(dmcs[i]), i);
		}
	}

	/**
	 * @return the nearest context of the type found in the element path (last segment first) or
	 *         else in the viewer's input, looking at each element's data-model context and its
	 *         ancestors; null if none
	 */
	protected <T> T findDmcInPath(Object inputObject, TreePath path, Class<T> dmcType) {
		if (path != null) {
			for (int i = path.getSegmentCount() - 1; i >= 0; i--) {
				T found = dmcOf(path.getSegment(i), dmcType);
				if (found != null) {
					return found;
				}
			}
		}
		return dmcOf(inputObject, dmcType);
	}

	private static <T> T dmcOf(Object element, Class<T> dmcType) {
		return element instanceof IDMVMContext
				? DMContexts.getAncestorOfType(((IDMVMContext) element).getDMContext(), dmcType)
				: null;
	}

	/**
	 * Runs the work on the session's executor; false when the session no longer takes work.
	 */
	protected boolean runInSessionThread(Runnable work) {
		if (!session.isActive()) {
			return false;
		}
		try {
			session.getExecutor().execute(work);
			return true;
		} catch (RejectedExecutionException e) {
			return false;
		}
	}

	@Override
	public void update(final IChildrenUpdate[] updates) {
		for (final IChildrenUpdate update : updates) {
			if (!runInSessionThread(() -> {
				if (update.isCanceled()) {
					update.done();
				} else {
					updateElementsInSessionThread(update);
				}
			})) {
				handleFailedUpdate(update);
			}
		}
	}

	@Override
	public void update(IChildrenCountUpdate[] updates) {
		for (final IChildrenCountUpdate update : updates) {
			update(new IChildrenUpdate[] { allElementsOf(update, new DataRequestMonitor<List<Object>>(getExecutor(), null) {
				@Override
				protected void handleCompleted() {
					update.setChildCount(getData() == null ? 0 : getData().size());
					update.done();
				}
			}) });
		}
	}

	@Override
	public void update(IHasChildrenUpdate[] updates) {
		for (final IHasChildrenUpdate update : updates) {
			update(new IChildrenUpdate[] { allElementsOf(update, new DataRequestMonitor<List<Object>>(getExecutor(), null) {
				@Override
				protected void handleCompleted() {
					update.setHasChilren(getData() != null && !getData().isEmpty());
					update.done();
				}
			}) });
		}
	}

	private static IChildrenUpdate allElementsOf(IViewerUpdate update, DataRequestMonitor<List<Object>> rm) {
		return new VMChildrenUpdate(update, 0, -1, rm);
	}

	/**
	 * Fills the update with this node's elements below the update's element and completes it;
	 * runs on the session's executor.
	 */
	protected abstract void updateElementsInSessionThread(IChildrenUpdate update);

	/**
	 * Answers property requests (for property-based labels) on the session's executor.
	 */
	public void update(final IPropertiesUpdate[] updates) {
		if (!runInSessionThread(() -> updatePropertiesInSessionThread(updates))) {
			for (IPropertiesUpdate update : updates) {
				handleFailedUpdate(update);
			}
		}
	}

	/**
	 * Sets the properties of the updates' elements and completes the updates; runs on the
	 * session's executor. This default sets none.
	 */
	protected void updatePropertiesInSessionThread(IPropertiesUpdate[] updates) {
		for (IPropertiesUpdate update : updates) {
			update.done();
		}
	}

	@Override
	public void dispose() {
		synchronized (this) {
			if (tracker != null) {
				tracker.dispose();
			}
		}
		super.dispose();
	}
}
