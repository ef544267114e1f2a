/*
 * Forwards calls on an SWO configuration command to its remote counterpart on the debugger service
 * through the generic RPC layer. Each method guards against a zero id and a missing service, and
 * builds the method id from a fixed name string. It then sends this object, packed as its type,
 * with an empty parameter list. execute and delete are sent with invokeAsync and no reply is read;
 * isEnabled and getContextHelpTag call invoke and unpack a value. delete clears the id and
 * allocation flag, which makes every later call throw IllegalStateException.
 */
package com.sellazo.ide.debugger.driver.arm.impl;

import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC;
import com.sellazo.ide.debugger.driver.arm.ArmDriverServiceMethod;
import com.sellazo.ide.debugger.driver.arm.ArmDriverServicePackage;
import com.sellazo.ide.debugger.driver.arm.ArmDriverServiceTypeConv;
import com.sellazo.ide.debugger.driver.arm.TdUserCmdSwoConfig;
import com.sellazo.ide.debugger.rpc.runtime.GenericRPCService;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RemoteObjectImpl;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EClass;

public class TdUserCmdSwoConfigImpl extends RemoteObjectImpl implements TdUserCmdSwoConfig
{
	/**
	 * Protected constructor; the remote id and allocation state are inherited from
	 * RemoteObjectImpl and start however that class sets them.
	 */
	protected TdUserCmdSwoConfigImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass() 
	{ 
		// The EMF class literal for the SWO configuration command, which EMF uses as this object's
		// static type.
		return ArmDriverServicePackage.Literals.TD_USER_CMD_SWO_CONFIG; 
	}

	@Override
	public void execute() throws RPCException
    {
    	// A zero id marks a proxy with no remote object behind it, such as one already deleted.
    	if (getId() == 0) 
    	{
    		throw new IllegalStateException("TdUserCmdSwoConfig remote object id is 0 in invokation of Execute");
    	}
    	
    	GenericRPCService rpcService = getService().getRpcService();
    	if (rpcService == null)
    	{
    		throw new IllegalStateException("not connected to service in call to Execute");
    	}

    	// Resolved by name through ArmDriverServiceMethod on each call, so this string must match
    	// the registered name character for character.
    	String rpcMethod = "kTdUserCmdSwoConfig_Execute_1";
        CSpyRPC.Value rpcMethodId = ArmDriverServiceTypeConv.makeValue(
        		ArmDriverServiceMethod.getByName(rpcMethod));

         CSpyRPC.Value rpcObject = ArmDriverServiceTypeConv.packValue_TdUserCmdSwoConfig(this);

         List<CSpyRPC.Value> paramValues = new ArrayList<CSpyRPC.Value>();
         // Sent asynchronously with no arguments; the method returns without any result from the
         // remote side.
         rpcService.invokeAsync(rpcObject, rpcMethodId, paramValues);
     }

	@Override
	public boolean isEnabled() throws RPCException
    {
    	if (getId() == 0) 
    	{
    		throw new IllegalStateException("TdUserCmdSwoConfig remote object id is 0 in invokation of IsEnabled");
    	}
    	
    	GenericRPCService rpcService = getService().getRpcService();
    	if (rpcService == null)
    	{
    		throw new IllegalStateException("not connected to service in call to IsEnabled");
    	}

    	String rpcMethod = "kTdUserCmdSwoConfig_IsEnabled_2";
        CSpyRPC.Value rpcMethodId = ArmDriverServiceTypeConv.makeValue(
        		ArmDriverServiceMethod.getByName(rpcMethod));

         CSpyRPC.Value rpcObject = ArmDriverServiceTypeConv.packValue_TdUserCmdSwoConfig(this);

    	List<CSpyRPC.Value> paramValues = new ArrayList<CSpyRPC.Value>();
    	// A synchronous invoke is needed here because the enabled state comes back in the
    	// response.
    	CSpyRPC.RPCInvokeMethod response = rpcService.invoke(
    			rpcObject, rpcMethodId, paramValues);
    	// The response's return value is unpacked as a bool, and the converter's default bool is
    	// passed along.
    	return ArmDriverServiceTypeConv.unpackValue_bool(
                getService(), response.getReturnValue(),
                ArmDriverServicePackage.eINSTANCE, 
                ArmDriverServiceTypeConv.getDefault_bool(getService()));
     }

	@Override
    public void delete() throws RPCException
    { 	
    	// The remote delete is sent only while allocated, so repeating delete on the same proxy
    	// sends no second request.
    	if (isAllocated())
    	{
	    	if (getId() == 0) 
	    	{
	    		throw new IllegalStateException("TdUserCmdSwoConfig remote object id is 0 in invokation of delete");
	    	}
	    	
	    	GenericRPCService rpcService = getService().getRpcService();
	    	if (rpcService == null)
	    	{
	    		throw new IllegalStateException("not connected to service in call to delete");
	    	}
	
	    	String rpcMethod = "kTdUserCmdSwoConfig_delete_0";
	        CSpyRPC.Value rpcMethodId = ArmDriverServiceTypeConv.makeValue(
	        		ArmDriverServiceMethod.getByName(rpcMethod));
	
	         CSpyRPC.Value rpcObject = ArmDriverServiceTypeConv.packValue_TdUserCmdSwoConfig(this);
	
	         List<CSpyRPC.Value> paramValues = new ArrayList<CSpyRPC.Value>();
	         rpcService.invokeAsync(rpcObject, rpcMethodId, paramValues);
    	}

        // Runs only if no exception was thrown above; afterwards the id is 0, so execute,
        // isEnabled and getContextHelpTag all throw.
        setId(0);
        setAllocated(false);
    }

	@Override
	public String getContextHelpTag() throws RPCException
	{
    	if (getId() == 0) 
    	{
    		// The text names TdUserCommand since this call targets the TdUserCommand method.
    		throw new IllegalStateException("TdUserCommand remote object id is 0 in invokation of GetContextHelpTag");
    	}
    	
    	GenericRPCService rpcService = getService().getRpcService();
    	if (rpcService == null)
    	{
    		throw new IllegalStateException("not connected to service in call to GetContextHelpTag");
    	}

    	String rpcMethod = "kTdUserCommand_GetContextHelpTag_3";
        CSpyRPC.Value rpcMethodId = ArmDriverServiceTypeConv.makeValue(
        		ArmDriverServiceMethod.getByName(rpcMethod));

         // Packs the receiver as the base TdUserCommand type, matching the base-type method name
         // rather than the SWO configuration one.
         CSpyRPC.Value rpcObject = ArmDriverServiceTypeConv.packValue_TdUserCommand(this);

    	List<CSpyRPC.Value> paramValues = new ArrayList<CSpyRPC.Value>();
    	CSpyRPC.RPCInvokeMethod response = rpcService.invoke(
    			rpcObject, rpcMethodId, paramValues);
        // Unpacks the DcString return value into a Java String, with the converter's default
        // DcString passed in as well.
        return ArmDriverServiceTypeConv.unpackValue_DcString(getService(),
                response.getReturnValue(), ArmDriverServicePackage.eINSTANCE, 
                ArmDriverServiceTypeConv.getDefault_DcString(getService()));
     }
}
