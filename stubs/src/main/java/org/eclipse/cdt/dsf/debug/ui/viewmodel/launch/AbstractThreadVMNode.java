/*
 * Stand-in for CDT's AbstractThreadVMNode (org.eclipse.cdt.dsf.debug.ui.viewmodel.launch): the
 * Debug view node of the execution contexts (threads) of the container in the element path, as
 * the run control lists them. Properties: run state and execution data (the subclass adds the
 * name in fillExecutionDataProperties). Deltas: on a suspend the thread that stopped (the
 * triggering ones, else the first suspended one) is expanded and refreshed; on a resume the
 * threads' state is refreshed (their frames too unless stepping); threads started or exited
 * refresh the container; when the Debug view installs its proxy the first suspended thread is
 * expanded.
 */
package org.eclipse.cdt.dsf.debug.ui.viewmodel.launch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.datamodel.IDMEvent;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.debug.service.IRunControl.IContainerDMContext;
import org.eclipse.cdt.dsf.debug.service.IRunControl.IExecutionDMContext;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.ModelProxyInstalledEvent;
import org.eclipse.cdt.dsf.ui.viewmodel.VMDelta;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMProvider;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.IDMVMContext;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.IElementPropertiesProvider;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.IPropertiesUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IChildrenUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IElementLabelProvider;
import org.eclipse.debug.internal.ui.viewers.model.provisional.ILabelUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IModelDelta;
import org.eclipse.debug.ui.IDebugUIConstants;

@SuppressWarnings("restriction")
public abstract class AbstractThreadVMNode extends AbstractDMVMNode
		implements IElementLabelProvider, IElementPropertiesProvider {

	private IElementLabelProvider labelProvider;

	public AbstractThreadVMNode(AbstractDMVMProvider provider, DsfSession session) {
		super(provider, session, IExecutionDMContext.class);
	}

	protected IElementLabelProvider createLabelProvider() {
		return ExecutionLabels.create(IDebugUIConstants.IMG_OBJS_THREAD_SUSPENDED, IDebugUIConstants.IMG_OBJS_THREAD_RUNNING);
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

	@Override
	protected void updateElementsInSessionThread(final IChildrenUpdate update) {
		IRunControl runControl = getServicesTracker().getService(IRunControl.class);
		IContainerDMContext container = findDmcInPath(update.getViewerInput(), update.getElementPath(),
				IContainerDMContext.class);
		if (runControl == null || container == null) {
			handleFailedUpdate(update);
			return;
		}
		runControl.getExecutionContexts(container,
				new DataRequestMonitor<IExecutionDMContext[]>(getSession().getExecutor(), null) {
					@Override
					protected void handleCompleted() {
						if (isSuccess() && getData() != null) {
							fillUpdateWithVMCs(update, getData());
						}
						update.done();
					}
				});
	}

	@Override
	protected void updatePropertiesInSessionThread(IPropertiesUpdate[] updates) {
		IRunControl runControl = getServicesTracker().getService(IRunControl.class);
		for (final IPropertiesUpdate update : updates) {
			IExecutionDMContext thread = findDmcInPath(update.getViewerInput(), update.getElementPath(),
					IExecutionDMContext.class);
			if (runControl == null || thread == null) {
				update.done();
				continue;
			}
			update.setProperty(ExecutionLabels.PROP_IS_SUSPENDED, runControl.isSuspended(thread));
			runControl.getExecutionData(thread,
					new DataRequestMonitor<IRunControl.IExecutionDMData>(getSession().getExecutor(), null) {
						@Override
						protected void handleCompleted() {
							if (isSuccess() && getData() != null) {
								fillExecutionDataProperties(update, getData());
							}
							update.done();
						}
					});
		}
	}

	/**
	 * Sets the properties taken from a thread's execution data (the reason it last changed state).
	 */
	protected void fillExecutionDataProperties(IPropertiesUpdate update, IRunControl.IExecutionDMData data) {
		update.setProperty(ExecutionLabels.PROP_STATE_CHANGE_REASON, ExecutionLabels.reasonText(data));
	}

	@Override
	public int getDeltaFlags(Object event) {
		if (event instanceof IRunControl.ISuspendedDMEvent) {
			return IModelDelta.CONTENT | IModelDelta.STATE | IModelDelta.EXPAND;
		}
		if (event instanceof IRunControl.IResumedDMEvent) {
			return ((IRunControl.IResumedDMEvent) event).getReason() == IRunControl.StateChangeReason.STEP
					? IModelDelta.STATE
					: IModelDelta.STATE | IModelDelta.CONTENT;
		}
		if ((event instanceof IRunControl.IStartedDMEvent || event instanceof IRunControl.IExitedDMEvent)
				&& !(((IDMEvent<?>) event).getDMContext() instanceof IContainerDMContext)) {
			return IModelDelta.CONTENT;
		}
		if (event instanceof ModelProxyInstalledEvent) {
			return IModelDelta.EXPAND;
		}
		return IModelDelta.NO_CHANGE;
	}

	@Override
	public void buildDelta(final Object event, final VMDelta parent, final int nodeOffset, final RequestMonitor rm) {
		if (event instanceof IRunControl.IStartedDMEvent || event instanceof IRunControl.IExitedDMEvent) {
			parent.setFlags(parent.getFlags() | IModelDelta.CONTENT);
			rm.done();
			return;
		}
		final IContainerDMContext container = parent.getElement() instanceof IDMVMContext
				? DMContexts.getAncestorOfType(((IDMVMContext) parent.getElement()).getDMContext(), IContainerDMContext.class)
				: null;
		if (container == null || !runInSessionThread(() -> buildThreadDeltas(event, parent, nodeOffset, container, rm))) {
			rm.done();
		}
	}

	private void buildThreadDeltas(final Object event, final VMDelta parent, final int nodeOffset,
			IContainerDMContext container, final RequestMonitor rm) {
		final IRunControl runControl = getServicesTracker().getService(IRunControl.class);
		if (runControl == null) {
			rm.done();
			return;
		}
		runControl.getExecutionContexts(container,
				new DataRequestMonitor<IExecutionDMContext[]>(getSession().getExecutor(), null) {
					@Override
					protected void handleCompleted() {
						IExecutionDMContext[] threads = isSuccess() && getData() != null ? getData()
								: new IExecutionDMContext[0];
						List<IExecutionDMContext> all = Arrays.asList(threads);
						List<IExecutionDMContext> targets = new ArrayList<>();
						int flags = getDeltaFlags(event);
						IDMContext eventContext = event instanceof IDMEvent<?> ? ((IDMEvent<?>) event).getDMContext() : null;
						if (event instanceof IRunControl.IResumedDMEvent) {
							if (eventContext instanceof IContainerDMContext) {
								targets.addAll(all);
							} else if (eventContext instanceof IExecutionDMContext) {
								targets.add((IExecutionDMContext) eventContext);
							}
						} else {
							if (event instanceof IRunControl.IContainerSuspendedDMEvent) {
								IExecutionDMContext[] triggering = ((IRunControl.IContainerSuspendedDMEvent) event)
										.getTriggeringContexts();
								if (triggering != null) {
									targets.addAll(Arrays.asList(triggering));
								}
							} else if (eventContext instanceof IExecutionDMContext
									&& !(eventContext instanceof IContainerDMContext)) {
								targets.add((IExecutionDMContext) eventContext);
							}
							targets.retainAll(all);
							if (targets.isEmpty()) {
								for (IExecutionDMContext thread : threads) {
									if (runControl.isSuspended(thread)) {
										targets.add(thread);
										break;
									}
								}
							}
							if (targets.isEmpty() && !(event instanceof ModelProxyInstalledEvent) && threads.length > 0) {
								targets.add(threads[0]);
							}
						}
						for (IExecutionDMContext thread : targets) {
							int index = all.indexOf(thread);
							if (index >= 0) {
								parent.addNode(createVMContext(thread), nodeOffset + index, flags);
							}
						}
						rm.done();
					}
				});
	}
}
