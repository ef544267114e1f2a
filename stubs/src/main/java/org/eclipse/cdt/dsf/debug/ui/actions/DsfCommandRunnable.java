/*
 * Stand-in for CDT's DsfCommandRunnable (org.eclipse.cdt.dsf.debug.ui.actions): the part of a
 * debug command that runs on the session's executor. It resolves the execution context of the
 * selected element (the element's DM context or its nearest execution-context ancestor); run()
 * fails the request when there is no such context or no run-control service, else calls
 * doExecute(), and in every case completes the request with done() afterwards.
 */
package org.eclipse.cdt.dsf.debug.ui.actions;

import org.eclipse.cdt.dsf.concurrent.DsfRunnable;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.debug.service.IRunControl.IExecutionDMContext;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.SteppingController;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.commands.IDebugCommandRequest;

public abstract class DsfCommandRunnable extends DsfRunnable {

	static final String PLUGIN_ID = "org.eclipse.cdt.standin";

	private final DsfServicesTracker tracker;
	private final IExecutionDMContext context;
	private final IDebugCommandRequest request;

	public DsfCommandRunnable(DsfServicesTracker servicesTracker, Object element, IDebugCommandRequest request) {
		this.tracker = servicesTracker;
		this.context = executionContextOf(element);
		this.request = request;
	}

	/**
	 * @return the execution context of a selected element (a DM context, or an element that
	 *         adapts to one, e.g. a view-model context), or null
	 */
	static IExecutionDMContext executionContextOf(Object element) {
		IDMContext dmc = null;
		if (element instanceof IDMContext) {
			dmc = (IDMContext) element;
		} else if (element instanceof IAdaptable) {
			dmc = ((IAdaptable) element).getAdapter(IDMContext.class);
		}
		return DMContexts.getAncestorOfType(dmc, IExecutionDMContext.class);
	}

	/**
	 * @return the execution context the command acts on, or null
	 */
	public IExecutionDMContext getContext() {
		return context;
	}

	/**
	 * @return the session's run-control service, or null
	 */
	public IRunControl getRunControl() {
		return tracker == null ? null : tracker.getService(IRunControl.class);
	}

	/**
	 * @return the stepping controller registered as model adapter of the context's session, or
	 *         null
	 */
	public SteppingController getSteppingController() {
		return steppingControllerOf(context);
	}

	static SteppingController steppingControllerOf(IDMContext context) {
		DsfSession session = context == null ? null : DsfSession.getSession(context.getSessionId());
		Object controller = session == null ? null : session.getModelAdapter(SteppingController.class);
		return controller instanceof SteppingController ? (SteppingController) controller : null;
	}

	@Override
	public final void run() {
		if (request.isCanceled()) {
			request.done();
			return;
		}
		// Unlike CDT, whose run() also fails the request when the session has no stepping
		// controller, this stub calls doExecute() without one.
		if (context == null) {
			request.setStatus(new Status(IStatus.ERROR, PLUGIN_ID, "No execution context for the command"));
		} else if (getRunControl() == null) {
			request.setStatus(new Status(IStatus.ERROR, PLUGIN_ID, "Run control not available"));
		} else {
			try {
				doExecute();
			} catch (RuntimeException e) {
				request.setStatus(new Status(IStatus.ERROR, PLUGIN_ID, "Command failed", e));
			}
		}
		request.done();
	}

	/**
	 * Carries out the command on the session's executor; run() completes the request afterwards.
	 */
	protected abstract void doExecute();
}
