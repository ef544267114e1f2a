package com.sellazo.ide.debugger.driver.arm.impl;

import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC;
import com.sellazo.ide.debugger.driver.arm.ArmDriverServiceMethod;
import com.sellazo.ide.debugger.driver.arm.ArmDriverServicePackage;
import com.sellazo.ide.debugger.driver.arm.ArmDriverServiceTypeConv;
import com.sellazo.ide.debugger.driver.arm.TdUserCommand;
import com.sellazo.ide.debugger.rpc.runtime.GenericRPCService;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RemoteObjectImpl;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EClass;

/**
 * Remote proxy for a user defined debugger command.
 */

public class TdUserCommandImpl extends RemoteObjectImpl implements TdUserCommand {


	protected TdUserCommandImpl() {
		super();
	}

    /**
     * Ties this proxy to its EMF model class literal, which identifies its type within the driver
     * service package.
     */
    protected EClass eStaticClass() {
        return ArmDriverServicePackage.Literals.TD_USER_COMMAND;
    } 

    /**
     * Executes the command.
     */

	public void execute() throws RPCException {
	    // An id of zero means the proxy is not bound to a remote object, for example after
	    // `delete` has cleared it, so the call is refused before anything is sent.
	    if (getId() == 0) {
	        throw new java.lang.IllegalStateException("TdUserCommand remote object id is " + 0 + " in invokation of Execute");
	    }
	    // A null service means there is no connection to send the request over.
	    GenericRPCService rpcService = getService().getRpcService();
	    if (rpcService == null) {
	        throw new java.lang.IllegalStateException("not connected to service in call to Execute");
	    }
	    
	    // The name is looked up at run time, so it must match an entry in `ArmDriverServiceMethod`
	    // exactly.
	    CSpyRPC.Value method = ArmDriverServiceTypeConv.makeValue(ArmDriverServiceMethod.getByName("kTdUserCommand_Execute_1"));
 		// Packing this proxy tells the remote side which object the call targets.
 		CSpyRPC.Value self = ArmDriverServiceTypeConv.packValue_TdUserCommand(this);
	    
	    // The remote method takes no arguments, so the parameter list stays empty.
	    List<CSpyRPC.Value> _parameters = new ArrayList<CSpyRPC.Value>();
		
		// The call is asynchronous: this method returns without seeing a result or learning
		// whether the remote command completed.
		rpcService.invokeAsync(self, method, _parameters);
	}
	/**
	 * Returns the context help tag for the command.
	 */

    public String getContextHelpTag() throws RPCException
    {
	    if (getId() == 0) {
	        throw new java.lang.IllegalStateException("TdUserCommand remote object id is " + 0 + " in invokation of GetContextHelpTag");
	    }
	    GenericRPCService rpcService = getService().getRpcService();
	    if (rpcService == null) {
	        throw new java.lang.IllegalStateException("not connected to service in call to GetContextHelpTag");
	    }
	    
	    CSpyRPC.Value method = ArmDriverServiceTypeConv.makeValue(ArmDriverServiceMethod.getByName("kTdUserCommand_GetContextHelpTag_3"));
 		CSpyRPC.Value self = ArmDriverServiceTypeConv.packValue_TdUserCommand(this);
	    
	    List<CSpyRPC.Value> _parameters = new ArrayList<CSpyRPC.Value>();
		
		// Blocks until the remote side replies, then unpacks the reply's return value as a
		// DcString, supplying that type's default value to the conversion.
		CSpyRPC.RPCInvokeMethod _returnRPCInvokeMethod = rpcService.invoke(self, method, _parameters);
		return ArmDriverServiceTypeConv.unpackValue_DcString(getService(), _returnRPCInvokeMethod.getReturnValue(), ArmDriverServicePackage.eINSTANCE, ArmDriverServiceTypeConv.getDefault_DcString(getService()));

    }
	/**
	 * Returns whether the command is enabled.
	 */

    public boolean isEnabled() throws RPCException
    {
	    if (getId() == 0) {
	        throw new java.lang.IllegalStateException("TdUserCommand remote object id is " + 0 + " in invokation of IsEnabled");
	    }
	    GenericRPCService rpcService = getService().getRpcService();
	    if (rpcService == null) {
	        throw new java.lang.IllegalStateException("not connected to service in call to IsEnabled");
	    }
	    
	    CSpyRPC.Value method = ArmDriverServiceTypeConv.makeValue(ArmDriverServiceMethod.getByName("kTdUserCommand_IsEnabled_5"));
 		CSpyRPC.Value self = ArmDriverServiceTypeConv.packValue_TdUserCommand(this);
	    
	    List<CSpyRPC.Value> _parameters = new ArrayList<CSpyRPC.Value>();
		
		// The boolean result is unpacked the same way as the help tag, with the bool default
		// supplied to the conversion.
		CSpyRPC.RPCInvokeMethod _returnRPCInvokeMethod = rpcService.invoke(self, method, _parameters);
		return ArmDriverServiceTypeConv.unpackValue_bool(getService(), _returnRPCInvokeMethod.getReturnValue(), ArmDriverServicePackage.eINSTANCE, ArmDriverServiceTypeConv.getDefault_bool(getService()));

    }
    
    /**
     * Releases the remote object if it is allocated and resets this proxy.
     */
    public void delete() throws RPCException {
        // An unallocated proxy skips the remote call entirely but is still reset below.
        if (isAllocated()) {
            if (getId() == 0) {
                throw new java.lang.IllegalStateException("TdUserCommand remote object id is " + 0 + " in invokation of delete");
            }
            GenericRPCService rpcService = getService().getRpcService();
            if (rpcService == null) {
                throw new java.lang.IllegalStateException("not connected to service in call to delete");
            }
            CSpyRPC.Value method = ArmDriverServiceTypeConv.makeValue(ArmDriverServiceMethod.getByName("kTdUserCommand_delete_0"));
            CSpyRPC.Value self = ArmDriverServiceTypeConv.packValue_TdUserCommand(this);
            List<CSpyRPC.Value> _parameters = new ArrayList<CSpyRPC.Value>();
            // Sent without waiting, so a failure on the remote side is not reported here.
            rpcService.invokeAsync(self, method, _parameters);
        }
        // The id and flag are reset in every case where no exception was thrown, so any later call
        // on this proxy fails the zero-id check.
        setId(0);
        setAllocated(false);
    }
    
}
