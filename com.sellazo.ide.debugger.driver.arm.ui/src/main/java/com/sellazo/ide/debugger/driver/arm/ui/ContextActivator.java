package com.sellazo.ide.debugger.driver.arm.ui;

import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.contexts.IContextActivation;
import org.eclipse.ui.contexts.IContextService;

/**
 * This class takes care of keeping track of activation and de-activation of a 
 * single context that can be enabled from different conditions.
 */
public class ContextActivator {
    private IContextActivation activation;    
    private final String id;
    private IContextService contextService;
	
	public ContextActivator(String id){
		this.id = id;
        this.contextService = PlatformUI.getWorkbench().getService(IContextService.class);
	}
	
	/**
	 * Lets a boolean query drive the context directly: true activates, false deactivates.
	 */
	public void activate(boolean doActivate){
		if( doActivate )
			activate();
		else
			deactivate();
	}
	
	/**
	 * A call while already active keeps the stored activation, so a single deactivate releases
	 * the context.
	 */
	public void activate(){
		if( activation == null ){
    		this.activation = contextService.activateContext(id);
    		JLinkSessionExtension.logger.debug("Activating context: " + id);
		}
	}
	
	public void deactivate(){
		// The null check makes repeated deactivate calls harmless.
		if( activation != null ){
	        contextService.deactivateContext(activation);
	        JLinkSessionExtension.logger.debug("Deactivating context: " + id);
	        activation = null;
		}        
	}
}
