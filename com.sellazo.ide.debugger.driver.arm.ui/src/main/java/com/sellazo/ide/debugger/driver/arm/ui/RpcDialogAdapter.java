package com.sellazo.ide.debugger.driver.arm.ui;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCNotification;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.IHandlerService;

public class RpcDialogAdapter extends AdapterImpl {
	
	/**
	 *  This field will store the data object for RpcDialogAdapter.notifyChanged(msg)
	 *  calls. It is made available to commands that execute through the EclipseUI 
	 *  mechanisms.
	 */
	private static RuntimeServiceObject currentDlgData;
	
	/**
	 * For any command executing as a result from a dialog command sent
	 * from the Runtime-RPC, the data that was sent originally to the GUI
	 * is available here.
	 */
	public static RuntimeServiceObject getDlgData(){
		return currentDlgData;
	}
	
	private static final Logger logger = Logger.getLogger(RpcDialogAdapter.class);
	
	public void invokeDialog(Notification msg){
		RPCNotification rpcnote = (RPCNotification)msg.getNewValue();
		String message = rpcnote.getMessage();
		IHandlerService hs = PlatformUI.getWorkbench().getService(IHandlerService.class);
		try {
			// Published only for the span of the synchronous executeCommand call, so handlers must
			// read getDlgData while they run; afterwards it is null.
			currentDlgData = rpcnote.getData();
			try{
				// The handler result is cast to Boolean; a non-Boolean result throws and is
				// answered with false.
				rpcnote.reply((Boolean) hs.executeCommand(message, null));
			}
			catch( Exception e){
				logger.error(String.format("Failed to execute command %s: %s", message, e.getMessage()));
				// Any failure still sends a reply, so the RPC side always gets an answer.
				rpcnote.reply(false);
			}
		}
		finally{
			currentDlgData = null;
		}
	}
	
	@Override
	public void notifyChanged(final Notification msg) {
		
		if( !(msg.getNewValue() instanceof RPCNotification)) return;
		
		// Notifications can come from any thread; the command runs on the UI display thread,
		// later.
		PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
			@Override
			public void run() {
				invokeDialog(msg);	
			}
		});
	}
}
