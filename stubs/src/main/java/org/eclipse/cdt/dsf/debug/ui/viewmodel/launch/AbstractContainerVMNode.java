/*
 * Stand-in for CDT's AbstractContainerVMNode (org.eclipse.cdt.dsf.debug.ui.viewmodel.launch): the
 * Debug view node of a session's container (program): the subclass supplies the element and its
 * name and id; this node adds the run state (suspended or running, and why) to the properties and
 * labels the element from them. A started container refreshes its parent and expands; an exited
 * one refreshes the parent; a suspended or resumed one its own state. When the Debug view installs
 * its proxy the container is expanded.
 */
package org.eclipse.cdt.dsf.debug.ui.viewmodel.launch;

import java.util.List;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.datamodel.IDMEvent;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.debug.service.IRunControl.IContainerDMContext;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.ModelProxyInstalledEvent;
import org.eclipse.cdt.dsf.ui.viewmodel.VMChildrenUpdate;
import org.eclipse.cdt.dsf.ui.viewmodel.VMDelta;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMProvider;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.IElementPropertiesProvider;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.IPropertiesUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IElementLabelProvider;
import org.eclipse.debug.internal.ui.viewers.model.provisional.ILabelUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IModelDelta;
import org.eclipse.debug.ui.IDebugUIConstants;

@SuppressWarnings("restriction")
public abstract class AbstractContainerVMNode extends AbstractDMVMNode
		implements IElementLabelProvider, IElementPropertiesProvider {

	private IElementLabelProvider labelProvider;

	public AbstractContainerVMNode(AbstractDMVMProvider provider, DsfSession session) {
		super(provider, session, IContainerDMContext.class);
	}

	protected IElementLabelProvider createLabelProvider() {
		return ExecutionLabels.create(IDebugUIConstants.IMG_OBJS_DEBUG_TARGET_SUSPENDED, IDebugUIConstants.IMG_OBJS_DEBUG_TARGET);
	}

	@Override
	public void update(ILabelUpdate[] updates) {
		IElementLabelProvider provider;
		synchronized (this) {
			if (labelProvider == null) {
				labelProvider = createLabelProvider();
			}
			provider = labelProvider;
		}
		provider.update(updates);
	}

	/**
	 * Adds the container's run state to the properties and completes the updates.
	 */
	@Override
	protected void updatePropertiesInSessionThread(IPropertiesUpdate[] updates) {
		IRunControl runControl = getServicesTracker().getService(IRunControl.class);
		for (final IPropertiesUpdate update : updates) {
			IContainerDMContext container = findDmcInPath(update.getViewerInput(), update.getElementPath(),
					IContainerDMContext.class);
			if (runControl == null || container == null) {
				update.done();
				continue;
			}
			update.setProperty(ExecutionLabels.PROP_IS_SUSPENDED, runControl.isSuspended(container));
			runControl.getExecutionData(container,
					new DataRequestMonitor<IRunControl.IExecutionDMData>(getSession().getExecutor(), null) {
						@Override
						protected void handleCompleted() {
							if (isSuccess()) {
								update.setProperty(ExecutionLabels.PROP_STATE_CHANGE_REASON, ExecutionLabels.reasonText(getData()));
							}
							update.done();
						}
					});
		}
	}

	@Override
	public int getDeltaFlags(Object event) {
		if (event instanceof IRunControl.IStartedDMEvent && isContainerEvent(event)) {
			return IModelDelta.CONTENT | IModelDelta.EXPAND;
		}
		if (event instanceof IRunControl.IExitedDMEvent && isContainerEvent(event)) {
			return IModelDelta.CONTENT;
		}
		if (event instanceof IRunControl.ISuspendedDMEvent || event instanceof IRunControl.IResumedDMEvent) {
			return IModelDelta.STATE;
		}
		if (event instanceof ModelProxyInstalledEvent) {
			return IModelDelta.EXPAND;
		}
		return IModelDelta.NO_CHANGE;
	}

	private static boolean isContainerEvent(Object event) {
		return ((IDMEvent<?>) event).getDMContext() instanceof IContainerDMContext;
	}

	@Override
	public void buildDelta(Object event, final VMDelta parent, final int nodeOffset, final RequestMonitor rm) {
		if (event instanceof ModelProxyInstalledEvent) {
			getVMProvider().updateNode(this, new VMChildrenUpdate(parent, getVMProvider().getPresentationContext(), 0, -1,
					new DataRequestMonitor<List<Object>>(getExecutor(), null) {
						@Override
						protected void handleCompleted() {
							if (getData() != null) {
								for (int i = 0; i < getData().size(); i++) {
									parent.addNode(getData().get(i), nodeOffset + i, IModelDelta.EXPAND);
								}
							}
							rm.done();
						}
					}));
			return;
		}
		IContainerDMContext container = event instanceof IDMEvent<?>
				? DMContexts.getAncestorOfType(((IDMEvent<?>) event).getDMContext(), IContainerDMContext.class)
				: null;
		if (container != null) {
			if (event instanceof IRunControl.IStartedDMEvent && isContainerEvent(event)) {
				parent.setFlags(parent.getFlags() | IModelDelta.CONTENT);
				parent.addNode(createVMContext(container), nodeOffset, IModelDelta.EXPAND);
			} else if (event instanceof IRunControl.IExitedDMEvent && isContainerEvent(event)) {
				parent.setFlags(parent.getFlags() | IModelDelta.CONTENT);
			} else if (event instanceof IRunControl.ISuspendedDMEvent || event instanceof IRunControl.IResumedDMEvent) {
				parent.addNode(createVMContext(container), nodeOffset, IModelDelta.STATE);
			}
		}
		rm.done();
	}
}
