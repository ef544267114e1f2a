/*
 * Supplies the program element of the debug view tree: its label and icon, its children and how it
 * is shown after termination and after a view restore. Labels for live programs are built on the
 * session executor from the run control service. Child and child-count answers come straight from
 * the DSFLaunch found in the element path. Once the launch is terminated, children updates return
 * a placeholder context instead of asking services for contexts that no longer exist, and its
 * label is built from the launch alone. Model deltas react to started, resumed and suspended
 * events, and mementos identify the program by a name derived from its program string.
 */
package com.sellazo.ide.debugger.dsf.ui.viewmodel;

import com.sellazo.ide.debugger.dsf.DSFLaunch;
import com.sellazo.ide.debugger.dsf.service.CSpyCommandControlService;
import com.sellazo.ide.debugger.dsf.service.CSpyDsfProgramDMContext;
import com.sellazo.ide.debugger.dsf.service.CSpyDsfStartedEvent;

import java.util.concurrent.RejectedExecutionException;

import org.apache.log4j.Logger;
import org.eclipse.cdt.dsf.concurrent.DsfRunnable;
import org.eclipse.cdt.dsf.concurrent.ImmediateExecutor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.datamodel.IDMEvent;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.concurrent.ViewerDataRequestMonitor;
import org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMContext;
import org.eclipse.cdt.dsf.ui.viewmodel.IVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.ModelProxyInstalledEvent;
import org.eclipse.cdt.dsf.ui.viewmodel.VMDelta;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMProvider;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.IDMVMContext;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IChildrenCountUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IChildrenUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IElementCompareRequest;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IElementLabelProvider;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IElementMementoProvider;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IElementMementoRequest;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IHasChildrenUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.ILabelUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IModelDelta;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.ui.IMemento;

/**
 * View model node for a CSpy program, based on the DsfSession.
 * 
 * @deprecated Use CSpyProgramVMNode instead.
 */
@SuppressWarnings("restriction")
@Deprecated
public class ProgramVMNode extends AbstractDMVMNode implements IElementLabelProvider, IElementMementoProvider {

	private static final Logger logger = Logger.getLogger(ProgramVMNode.class);

	/**
	 * Context representing a terminated program
	 */
	private static class TerminatedProgramVMContext extends AbstractVMContext {
		TerminatedProgramVMContext(IVMNode node) {
			super(node);
		}

		@Override
		public boolean equals(Object obj) {
			// Equality and hash depend only on the owning node, so the placeholder created anew on
			// every children update equals the previous one and the viewer keeps treating it as
			// the same element.
			if (obj instanceof TerminatedProgramVMContext) {
				TerminatedProgramVMContext termProgram = (TerminatedProgramVMContext) obj;
				return getVMNode().equals(termProgram.getVMNode());
			}
			return false;
		}

		@Override
		public int hashCode() {
			return getVMNode().hashCode();
		}
	}

	public ProgramVMNode(AbstractDMVMProvider provider, DsfSession session) {
		super(provider, session, IRunControl.IExecutionDMContext.class);
	}

	/*
	 * IElementLabelProvider
	 */
	public void update(ILabelUpdate[] updates) {
		// Terminated placeholders are labelled right here on the caller thread because that needs
		// only the launch; live elements need services and go to the session executor.
		for (final ILabelUpdate update : updates) {
			final Object element = update.getElement();

			if (element instanceof TerminatedProgramVMContext) {
				updateTerminatedProgramLabel(update);
			} else {
				try {
					getSession().getExecutor().execute(new DsfRunnable() {
						public void run() {
							updateProgramLabelInSessionThread(update);
						}
					});
				} catch (RejectedExecutionException e) {
					// Thrown once the session executor is shut down; the update is then completed
					// as failed rather than left pending.
					handleFailedUpdate(update);
				}
			}
		}
	}

	public void update(IChildrenCountUpdate[] updates) {
		for (IChildrenCountUpdate update : updates) {
			// The count is 1 while the launch is initialized and 0 otherwise, including when no
			// launch is in the path; each update is completed before the next one.
			DSFLaunch launch = findLaunchInPath(update.getElementPath());

			if (launch != null && launch.isInitialized()) {
				update.setChildCount(1);
			} else {
				update.setChildCount(0);
			}

			update.done();
		}
	}

	public void update(IChildrenUpdate[] updates) {
		// Intercept since we cannot create contexts for contexts that 
		// no longer exist.
		for (IChildrenUpdate update : updates) {
			DSFLaunch launch = findLaunchInPath(update.getElementPath());
			// A terminated launch gets the placeholder at index 0; every other case, including a
			// missing launch, goes to the standard data-model path one update at a time.
			if (launch != null && launch.isInitialized() && launch.isTerminated()) {
				logger.trace("setChild(TerminatedProgramVMContext)");
				update.setChild(new TerminatedProgramVMContext(this), 0);
				update.done();
			} else {
				super.update(new IChildrenUpdate[] { update });
			}
		}
	}

	public void update(IHasChildrenUpdate[] updates) {
		for (IHasChildrenUpdate update : updates) {
			DSFLaunch launch = findLaunchInPath(update.getElementPath());
			// Uses the same test as the child count, so the two answers agree for any given path.
			update.setHasChilren(launch != null && launch.isInitialized());
			update.done();
		}
	}

	protected void updateProgramLabelInSessionThread(final ILabelUpdate update) {
		// Must run on the session executor because it reads the service tracker and run control
		// directly.
		assert getSession().getExecutor().isInExecutorThread(); 

		IRunControl runCtr = getServicesTracker().getService( IRunControl.class);
		if (runCtr == null) {
			handleFailedUpdate(update);
			return;
		}

		// The program context is taken from the element path; the assert states that label updates
		// for live elements only come from under a program context.
		final CSpyDsfProgramDMContext pmCtx = findDmcInPath(
				update.getViewerInput(), update.getElementPath(),
				CSpyDsfProgramDMContext.class);
		assert pmCtx != null;
		
		// The suspended state is read once and drives both the icon chosen below and the word in
		// the label built later, so both reflect the same moment.
		final boolean isSuspended = runCtr.isSuspended(pmCtx);

		String imageKey = null;
		
		if (isSuspended) {
			imageKey = "IMG_OBJS_THREAD_SUSPENDED";
		}
		else {
			imageKey = "IMG_OBJS_THREAD_RUNNING";
		}
		
		update.setImageDescriptor(
				DebugUITools.getImageDescriptor(imageKey), 0);

		// ImmediateExecutor runs handleCompleted on whichever thread completes the request, so the
		// label is set without another executor hop.
		ViewerDataRequestMonitor<IRunControl.IExecutionDMData> rm = new ViewerDataRequestMonitor<IRunControl.IExecutionDMData>(
				ImmediateExecutor.getInstance(), update) {
			@Override
			protected void handleCompleted() {
				if (!isSuccess()) {
					handleFailedUpdate(update);
					return;
				}

				IRunControl.IExecutionDMData data = getData();
				IRunControl.StateChangeReason reason = data.getStateChangeReason();

				// For program "app.out", suspended with reason BREAKPOINT, this gives "CSpy
				// [app.out] (Suspended: BREAKPOINT)"; with a null reason the colon part is left
				// out, as in "CSpy [app.out] (Running)".
				update.setLabel(String.format("CSpy [%s] (%s%s)",
						pmCtx.getProgram(), isSuspended ? "Suspended"
								: "Running", reason != null ? ": " + reason : ""),
						0);

				update.done();
			}
		};

		runCtr.getExecutionData(pmCtx, rm);
	}

	/**
	 * Sets the program context of the command control service as the single
	 * child of the update.
	 */
	protected void updateElementsInSessionThread(final IChildrenUpdate update) {
		// Without the command control service there is no program context to offer, so the update
		// is completed as failed.
		CSpyCommandControlService commandControl = getServicesTracker().getService(
				CSpyCommandControlService.class);
		
		if (commandControl == null) {
			handleFailedUpdate(update);
			return;
		}

		update.setChild(createVMContext(commandControl.getProgramDMContext()), 0 /*start-index*/);
		update.done();
	}

	private void updateTerminatedProgramLabel(ILabelUpdate update) {
		// For a launch whose program is "app.out" the label reads "<terminated> CSpy [app.out]"
		// and is shown with the terminated-target icon.
		String label = "<terminated> CSpy ["
				+ getProgramName(update) + "]";

		update.setLabel(label, 0);

		ImageDescriptor descr = DebugUITools
				.getImageDescriptor("IMG_OBJS_DEBUG_TARGET_TERMINATED");
		update.setImageDescriptor(descr, 0);
		
		update.done();
	}

	private String getProgramName(ILabelUpdate update) {
		// Expects a launch in the path, which holds for placeholders because
		// update(IChildrenUpdate) only creates one after finding a launch.
		DSFLaunch launch = findLaunchInPath(update.getElementPath());
		return launch.getProgramName();
	}

	/**
	 * Scans the segments from the root outward and returns the first DSFLaunch, or null if the
	 * path holds none.
	 */
	private DSFLaunch findLaunchInPath(TreePath elementPath) {
		// Go through the segments and find the launch object.
		for (int i = 0; i < elementPath.getSegmentCount(); i++) {
			if (elementPath.getSegment(i) instanceof DSFLaunch) {
				return (DSFLaunch) elementPath.getSegment(i);
			}
		}
		return null;
	}

	public void buildDelta(Object e, final VMDelta parentDelta,
			final int nodeOffset, final RequestMonitor rm) {
		logger.trace("buildDelta: " + e);

		// The two checks are independent, and each may add the event's context as a child delta
		// that keeps the parent's flags plus its own; rm is completed in every case, even when no
		// node is added.
		if (e instanceof CSpyDsfStartedEvent) {
			
			CSpyDsfStartedEvent startedEvent = (CSpyDsfStartedEvent) e;
			
			parentDelta.addNode(createVMContext(startedEvent.getDMContext()), 
				parentDelta.getFlags() |
				IModelDelta.EXPAND | IModelDelta.COLLAPSE);
		}
		
		// STATE tells the viewer the element's label and image changed, so resume and suspend
		// refresh the running or suspended icon and text.
		if (e instanceof IRunControl.IResumedDMEvent || e instanceof IRunControl.ISuspendedDMEvent) {
			IDMEvent<?> dmEvent = (IDMEvent<?>) e;
			parentDelta.addNode(createVMContext(dmEvent.getDMContext()), 
					parentDelta.getFlags() |
					IModelDelta.STATE);
		}
		rm.done();
	}

	/**
	 * Started, resumed and suspended events get the same flags buildDelta applies, and
	 * ModelProxyInstalledEvent also reports EXPAND and COLLAPSE; anything else is NO_CHANGE, which
	 * leaves this node out of the delta.
	 */
	public int getDeltaFlags(Object e) {
		logger.trace("getDeltaFlags: " + e);
		
		if (e instanceof CSpyDsfStartedEvent) {
			return IModelDelta.EXPAND | IModelDelta.COLLAPSE;
		} else if (e instanceof IRunControl.IResumedDMEvent || e instanceof IRunControl.ISuspendedDMEvent) {
			return IModelDelta.STATE;
		} else if (e instanceof ModelProxyInstalledEvent) {
			return IModelDelta.EXPAND | IModelDelta.COLLAPSE;
		} else
			return IModelDelta.NO_CHANGE;
	}
	
	private String produceProgramElementName(String viewName, final CSpyDsfProgramDMContext execCtx) {
		// The key depends only on the program string, so it is the same in every view; program
		// "app.out" yields "DSFdebugger.app.out".
		return "DSFdebugger." + execCtx.getProgram();
	}
	
	/**
	 * The memento attribute shared by encodeElements, which writes the name, and compareElements,
	 * which reads it back.
	 */
	private final String MEMENTO_NAME = "CSPYPROGRAM_MEMENTO_NAME";
	
	public void compareElements(IElementCompareRequest[] requests) {
		
		for (IElementCompareRequest request : requests) {
			final Object element = request.getElement();
			IMemento memento = request.getMemento();
			String mementoValue = memento.getString(MEMENTO_NAME);
			
			// Requests whose memento lacks the attribute, or whose element is not a program
			// context, are completed without setting equality.
			if (mementoValue != null && element instanceof IDMVMContext) {
				IDMContext dmc = ((IDMVMContext) element).getDMContext();
				if (dmc instanceof CSpyDsfProgramDMContext) {

					// We create a name for the program VM context, in
					// order to compare it to the memento.
					String elementName = produceProgramElementName(request.getPresentationContext().getId(), (CSpyDsfProgramDMContext) dmc);

					// If the names are the same then this is the element
					// the memento represents.
					request.setEqual(elementName.equals(mementoValue));
				}
			}
			// Every request is completed whichever branch was taken, so the viewer is not left
			// waiting.
			request.done();
		}
	}

	/**
	 * Encodes a specific element for persisting to disk.
	 * 
	 * @param requests array of element/memento request wrappers
	 */
	public void encodeElements(IElementMementoRequest[] requests) {
		for (IElementMementoRequest request : requests) {
			final Object element = request.getElement();
			IMemento memento = request.getMemento();
			
			// Only program contexts get a name; other elements are completed with their memento
			// untouched.
			if (element instanceof IDMVMContext) {
				IDMContext dmc = ((IDMVMContext) element).getDMContext();
				if (dmc instanceof CSpyDsfProgramDMContext) {

					// We create a name for the program element from the program in the context
					String elementName = produceProgramElementName(request.getPresentationContext().getId(), (CSpyDsfProgramDMContext) dmc);
					
					memento.putString(MEMENTO_NAME, elementName);
				}
			}
			request.done();
		}		
	}
}
