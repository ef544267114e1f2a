/*
 * Shows the services known to the CSpyServiceTracker as rows of the services view and labels each
 * row by column. Child updates take the tracker's current list of service contexts. A
 * CSpyServicesChangedEvent is reported as a content change, and buildDelta adds one delta node for
 * each service in the event's list context. Label requests are handed to the session executor, and
 * each label is then filled from the context's service description and wrapper.
 */
package com.sellazo.ide.debugger.dsf.ui.viewmodel;

import com.sellazo.ide.debugger.dsf.service.CSpyDsfProgramDMContext;
import com.sellazo.ide.debugger.dsf.service.CSpyServiceTracker;
import com.sellazo.ide.debugger.dsf.ui.viewmodel.CSpyServicesViewVMProvider.CSpyServicesColumnPresentation;

import java.util.concurrent.RejectedExecutionException;

import org.apache.log4j.Logger;
import org.eclipse.cdt.dsf.concurrent.DsfRunnable;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.VMDelta;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMProvider;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IChildrenUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IElementLabelProvider;
import org.eclipse.debug.internal.ui.viewers.model.provisional.ILabelUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IModelDelta;

public class CSpyServicesVMNode extends AbstractDMVMNode implements IElementLabelProvider {

	private static final Logger logger = Logger.getLogger(CSpyServicesVMNode.class);

	public CSpyServicesVMNode(AbstractDMVMProvider provider, DsfSession session) {
		super(provider, session, CSpyDsfProgramDMContext.class);
	}

	@Override
	protected void updateElementsInSessionThread(IChildrenUpdate update) {

		logger.trace("updateElementsInSessionThread: " + update);
		CSpyServiceTracker cspyTracker = getServicesTracker().getService(CSpyServiceTracker.class);
		// A missing tracker leaves nothing to list, so the update is failed rather than completed
		// with no children.
		if (cspyTracker == null) {
			handleFailedUpdate(update);
			return;
		}

		CSpyServiceTracker.CSpyServiceDMContext[] ctxes = cspyTracker.getServicesDMContexts();
		// Each service context is wrapped in a VM context and set as a child of the update before
		// it is completed.
		fillUpdateWithVMCs(update, ctxes);
		update.done();
		logger.trace("update performed: " + update);
	}

	@Override
	public void buildDelta(Object e, final VMDelta parent, final int nodeOffset, final RequestMonitor requestMonitor) {

		logger.trace("buildDelta: " + e);
	    // Other events add no nodes, but the request monitor is still completed below, so the
	    // delta build never stalls.
	    if (e instanceof CSpyServiceTracker.CSpyServicesChangedEvent) {
	    	CSpyServiceTracker.CSpyServicesListDMContext listDmc = 
					((CSpyServiceTracker.CSpyServicesChangedEvent) e).getDMContext();
	    	CSpyServiceTracker.CSpyServiceDMContext[] servicesDMContexts = listDmc.getServicesDMContexts();
	    	for (CSpyServiceTracker.CSpyServiceDMContext ctx : servicesDMContexts) {
	    		parent.addNode(createVMContext(ctx), IModelDelta.CONTENT);
	    		logger.trace("Created a VMContext for " + ctx);
	    	}
	    	// The parent is also flagged CONTENT so the viewer refetches the whole list, not only
	    	// the nodes just added.
	    	parent.setFlags(parent.getFlags() | IModelDelta.CONTENT);
	    }
		requestMonitor.done();
	}

	/**
	 * Must agree with buildDelta: only CSpyServicesChangedEvent yields CONTENT, and every other
	 * event reports NO_CHANGE.
	 */
	public int getDeltaFlags(Object e) {

		int result = IModelDelta.NO_CHANGE;

		logger.trace("getDeltaFlags: " + e);
		if (e instanceof CSpyServiceTracker.CSpyServicesChangedEvent) {
			result = IModelDelta.CONTENT;
		}

		return result;
	}

	/**
	 * Label requests arrive outside the session thread, and DSF services may only be used on the
	 * session executor, so the work is posted there.
	 */
	public void update(final ILabelUpdate[] updates) {
		try {
			getSession().getExecutor().execute(new DsfRunnable() {
				public void run() {
					updateLabelInSessionThread(updates);
				}
			});
		} catch (RejectedExecutionException e) {
			// Session is shut down.
			for (ILabelUpdate update : updates) {
				// If the executor rejects the runnable, each update is failed so the viewer is not
				// left waiting for labels.
				handleFailedUpdate(update);
			}
		}
	}
	
	protected void updateLabelInSessionThread(final ILabelUpdate[] updates) { 

		for (ILabelUpdate update : updates) {
			CSpyServiceTracker.CSpyServiceDMContext dmc = findDmcInPath(update.getViewerInput(), update.getElementPath(),
					CSpyServiceTracker.CSpyServiceDMContext.class);
        	logger.trace("Update label: " + update);
        	// A null column list means the view shows no columns, so a single name column is
        	// assumed and the label becomes the service type id.
        	String[] localColumns = update.getColumnIds();
        	if (localColumns == null) {
        		localColumns = new String[1];
        		localColumns[0] = CSpyServicesColumnPresentation.NAME_COLUMN_ID;
        	}
        	for (int idx=0; idx<localColumns.length; idx++) {
        		if (CSpyServicesColumnPresentation.NAME_COLUMN_ID.equals(localColumns[idx])) {
        			update.setLabel(dmc.getServiceDescription().getServiceTypeId(), idx);
        		} else if (CSpyServicesColumnPresentation.PROVIDER_COLUMN_ID.equals(localColumns[idx])){
        			String wrappedMessage;
        			// For provider id "p", a null wrapper gives "p (no wrapper available)";
        			// otherwise it gives "p (wrapped by X)", where X is the wrapper's toString.
        			if (dmc.getService()==null) {
        				wrappedMessage = " (no wrapper available)";
        			} else {
        				wrappedMessage = new StringBuilder().append(" (wrapped by ").append(dmc.getService()).append(")").toString();
        			}
        			update.setLabel(new StringBuilder().append(dmc.getServiceDescription().getProviderId()).append(wrappedMessage).toString(), idx);
        		}
        	}
			// Done is called once per update after all its columns are set; column ids that match
			// neither constant are left without a label.
			update.done();
		}
	}

}
