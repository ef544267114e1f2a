/*
 * Binds the RPC session extension to driver "armjlink" and the ARM driver service, and keeps
 * separate ETM and SWO UI contexts in step with whether the service reports those trace settings
 * as enabled. After a module load, a UI job queries both settings over RPC and activates or
 * deactivates each context. On RPC errors other than a lost connection, the job retries after one
 * second. On disconnect, the job is cancelled and both contexts are deactivated.
 */
package com.sellazo.ide.debugger.driver.arm.ui;

import com.sellazo.ide.debugger.driver.arm.ArmDriverService;
import com.sellazo.ide.debugger.driver.arm.ArmDriverServicePackage;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.progress.UIJob;

public class JLinkSessionExtension extends AbstractRpcSessionExtension<ArmDriverService> {
	
	/**
	 * ContextActivator also logs through this logger.
	 */
	static final Logger logger = Logger.getLogger(JLinkSessionExtension.class);
	private UIJob checkEtmSwoJob;
	
    ContextActivator swoContextActivator = new ContextActivator("com.sellazo.ide.debugger.driver.armjlink.swo.context");
    ContextActivator etmContextActivator = new ContextActivator("com.sellazo.ide.debugger.driver.armjlink.etm.context");	

    public JLinkSessionExtension() {
    	super("armjlink", ArmDriverServicePackage.eINSTANCE, ArmDriverService.class);
    	
    	// One job instance serves both the first check and every retry, so the single cancel in
    	// onRpcDisconnect covers both.
    	this.checkEtmSwoJob = new UIJob("Updating ETM/SWO availability"){
			@Override
			public IStatus runInUIThread(IProgressMonitor monitor) {
				try{
					// ETM is updated first; if its query throws, SWO is not touched in this run,
					// and if the SWO query throws, ETM keeps its new state.
					etmContextActivator.activate(isEtmEnabled());
					swoContextActivator.activate(isSwoEnabled());
				}
				catch( Exception e){
					// Only a message containing this text ends the job quietly; any other
					// exception, including one with a null message, leads to a retry.
					if (e.getMessage() != null && e.getMessage().contains("not connected to service")) {
						/* The service may have been disconnected before this job ran.
						 */
						return Status.OK_STATUS;
					}
					// For all other errors, schedule the job again
					logger.info(String.format("Failed to check ETM/SWO enablement (%s). Rescheduling job.", e.getMessage()));
					// There is no retry limit; the job repeats every 1000 ms until both queries
					// succeed, a disconnection error appears or the job is cancelled.
					checkEtmSwoJob.schedule(1000);
				}
				return Status.OK_STATUS;
			}    		
    	};
	}
    
    private boolean isEtmEnabled() throws RPCException{
    	return getService().createTdUserCmdOpenDlgEtmTraceSettings().isEnabled();
    }
    
    private boolean isSwoEnabled() throws RPCException{
    	return getService().createTdUserCmdSwoTraceWinSettings().isEnabled();
    }

    protected void onPostLoadModule(){
    	// Check following a module load.
    	this.checkEtmSwoJob.schedule(250);
    }
    
    @Override
    protected void onRpcDisconnect(){
    	// Cancelling first keeps a pending check from reactivating a context after the
    	// deactivation job below has run.
    	this.checkEtmSwoJob.cancel();
    	
    	new UIJob("Deactivate contexts"){
			@Override
			public IStatus runInUIThread(IProgressMonitor monitor) {
		    	etmContextActivator.deactivate();
		    	swoContextActivator.deactivate();
				return Status.OK_STATUS;
			}    		
    	}.schedule();
    }
}
