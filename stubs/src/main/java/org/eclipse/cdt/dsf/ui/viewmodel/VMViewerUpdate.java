/*
 * Stand-in for CDT's VMViewerUpdate (org.eclipse.cdt.dsf.ui.viewmodel): a viewer update that the
 * view model makes itself, either on behalf of a viewer's update (same element, path, input and
 * view; cancelled with it) or for an element of a delta (path and input taken from the delta's
 * parents). done() completes a request monitor with the update's status.
 */
package org.eclipse.cdt.dsf.ui.viewmodel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IModelDelta;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IViewerUpdate;
import org.eclipse.jface.viewers.TreePath;

@SuppressWarnings("restriction")
public class VMViewerUpdate implements IViewerUpdate {

	private final IViewerUpdate clientUpdate;
	private final Object element;
	private final TreePath elementPath;
	private final Object viewerInput;
	private final IPresentationContext presentationContext;
	private final RequestMonitor requestMonitor;
	private IStatus status = Status.OK_STATUS;
	private volatile boolean canceled;
	private boolean done;

	public VMViewerUpdate(IViewerUpdate clientUpdate, RequestMonitor requestMonitor) {
		this.clientUpdate = clientUpdate;
		this.element = clientUpdate.getElement();
		this.elementPath = clientUpdate.getElementPath();
		this.viewerInput = clientUpdate.getViewerInput();
		this.presentationContext = clientUpdate.getPresentationContext();
		this.requestMonitor = requestMonitor;
	}

	/**
	 * An update for the element of a delta: its path holds the elements of the delta's parents
	 * below the top delta, whose element is the viewer's input.
	 */
	public VMViewerUpdate(IModelDelta delta, IPresentationContext presentationContext, RequestMonitor requestMonitor) {
		this.clientUpdate = null;
		this.element = delta.getElement();
		this.elementPath = pathOf(delta);
		IModelDelta top = delta;
		while (top.getParentDelta() != null) {
			top = top.getParentDelta();
		}
		this.viewerInput = top.getElement();
		this.presentationContext = presentationContext;
		this.requestMonitor = requestMonitor;
	}

	/**
	 * @return the viewer's tree path of a delta's element (the top delta's element, the viewer's
	 *         input, is not part of it)
	 */
	public static TreePath pathOf(IModelDelta delta) {
		List<Object> segments = new ArrayList<>();
		for (IModelDelta d = delta; d.getParentDelta() != null; d = d.getParentDelta()) {
			segments.add(0, d.getElement());
		}
		return new TreePath(segments.toArray());
	}

	@Override
	public IPresentationContext getPresentationContext() {
		return presentationContext;
	}

	@Override
	public Object getElement() {
		return element;
	}

	@Override
	public TreePath getElementPath() {
		return elementPath;
	}

	@Override
	public Object getViewerInput() {
		return viewerInput;
	}

	@Override
	public synchronized IStatus getStatus() {
		return status;
	}

	@Override
	public synchronized void setStatus(IStatus status) {
		this.status = status == null ? Status.OK_STATUS : status;
	}

	@Override
	public void cancel() {
		canceled = true;
	}

	@Override
	public boolean isCanceled() {
		return canceled || (clientUpdate != null && clientUpdate.isCanceled()) || requestMonitor.isCanceled();
	}

	protected RequestMonitor getRequestMonitor() {
		return requestMonitor;
	}

	/**
	 * Hands the update's result to the request monitor before it completes.
	 */
	protected void setResult() {
	}

	@Override
	public void done() {
		synchronized (this) {
			if (done) {
				return;
			}
			done = true;
		}
		setResult();
		IStatus s = getStatus();
		if (!s.isOK()) {
			requestMonitor.setStatus(s);
		}
		if (canceled) {
			requestMonitor.cancel();
		}
		requestMonitor.done();
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + " " + elementPath + " of " + element;
	}
}
