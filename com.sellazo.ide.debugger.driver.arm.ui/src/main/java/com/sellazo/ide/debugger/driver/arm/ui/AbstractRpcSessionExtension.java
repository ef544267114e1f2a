/*
 * Creates the RPC runtime service for one named debugger driver and keeps a UI context active
 * while that service is connected. The constructor builds the service through the EPackage factory
 * and derives the context id from the driver name. At session start, for matching sessions only,
 * it attaches a dialog adapter and an availability listener, then connects with the session. The
 * listener calls the onRpcConnect/onRpcDisconnect hooks and schedules UI jobs that switch the
 * context. At session close it calls connect(null).
 */
package com.sellazo.ide.debugger.driver.arm.ui;

import com.sellazo.ide.debugger.kernel.CSpySessionExtension;
import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.rpc.runtime.RuntimeServiceAvailabilityAdapter;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.ui.progress.UIJob;

public class AbstractRpcSessionExtension<T  extends RuntimeService> extends CSpySessionExtension {

    /**
     * Set once in the constructor and exposed through getService; package-visible, so classes in
     * this package can also reach it.
     */
    T service;
    
    private final String driverName;
    private final ContextActivator driverContextActivator;
	
    @SuppressWarnings("unchecked")
	public AbstractRpcSessionExtension(String driverName, EPackage rpcPackage, Class<T> rpcServiceClass) {
        // Create rpc service
        EClass serviceEClass = (EClass)rpcPackage.getEClassifier(rpcServiceClass.getSimpleName());
        // The unchecked cast relies on the package having a classifier whose name equals
        // rpcServiceClass's simple name, for example ArmDriverService.
        service = (T)rpcPackage.getEFactoryInstance().create(serviceEClass);
        
        this.driverName = driverName;
        // Context id is built from the driver name, so "armjlink" gives
        // "com.sellazo.ide.debugger.driver.armjlink.context".
        this.driverContextActivator = new ContextActivator("com.sellazo.ide.debugger.driver." + driverName + ".context");
    }
    
    private boolean isSessionApplicable(){
    	// The comparison ignores case, so a configured driver name "ARMJLink" matches driverName
    	// "armjlink"; both lifecycle hooks do nothing when this is false.
    	return getSession().getDebuggerConfiguration().getDriverName().equalsIgnoreCase(driverName);
    }

    /**
     * Hooks for subclasses, called on the notifying thread before the context UI job is scheduled.
     */
    protected void onRpcConnect(){}
    protected void onRpcDisconnect(){}
    
    protected void onSessionStart() {
    	if( !isSessionApplicable() ){
    		return;
    	}
        try {
            service.eAdapters().add(new RpcDialogAdapter());

            // Install listener for the service availability
            service.eAdapters().add(new RuntimeServiceAvailabilityAdapter() {
                @Override
                public void serviceConnected() {
                	onRpcConnect();
                	// ContextActivator uses the workbench context service, so the switch runs in a
                	// UIJob rather than on the notifying thread.
                	new UIJob("Activating driver context"){
						@Override
						public IStatus runInUIThread(IProgressMonitor monitor) {
		                	driverContextActivator.activate();
							return Status.OK_STATUS;
						}                    	
                	}.schedule();
                }

                @Override
                public void serviceDisconnected() {
                	onRpcDisconnect();
                	new UIJob("Activating driver context"){
						@Override
						public IStatus runInUIThread(IProgressMonitor monitor) {
		                	driverContextActivator.deactivate();
							return Status.OK_STATUS;
						}                    	
                	}.schedule();
                }
            });
            
            // Fire the connection process
            service.connect(getSession());
        } catch (CSpyException e) {
            // A failed connect is only printed, and the two adapters added above stay attached to
            // the service.
            e.printStackTrace();
        }
    }
   
    protected void onSessionClose() {
    	if( !isSessionApplicable() ){
    		return;
    	}
        try {
            // The availability listener installed at start is not removed here; it still sees the
            // disconnection that this call may cause.
            service.connect(null);
        } catch (CSpyException e) {
            e.printStackTrace();
        }
    }
    
    public T getService(){
    	return service;
    }

}
