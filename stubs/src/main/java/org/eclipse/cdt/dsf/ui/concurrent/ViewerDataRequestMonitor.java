/*
 * Stand-in for CDT's ViewerDataRequestMonitor (org.eclipse.cdt.dsf.ui.concurrent): a data request
 * monitor serving a viewer update. It counts as cancelled when the update is; a failure or
 * cancellation is passed to the update, which is then completed. On success the subclass answers
 * the update (and completes it).
 */
package org.eclipse.cdt.dsf.ui.concurrent;

import java.util.concurrent.Executor;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IViewerUpdate;

@SuppressWarnings("restriction")
public class ViewerDataRequestMonitor<V> extends DataRequestMonitor<V> {

	private final IViewerUpdate update;

	public ViewerDataRequestMonitor(Executor executor, IViewerUpdate update) {
		super(executor, null);
		this.update = update;
	}

	@Override
	public boolean isCanceled() {
		return super.isCanceled() || update.isCanceled();
	}

	@Override
	protected void handleCancel() {
		update.done();
	}

	@Override
	protected void handleErrorOrWarning() {
		update.setStatus(getStatus());
		update.done();
	}
}
