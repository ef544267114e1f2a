/*
 * Gives the ARM driver library service its runtime side: how it connects to a debugger session,
 * how it makes the service's model objects, and how it calls remote entry points. connect() sets
 * the service identifiers and a callback handler, then hands the session to RuntimeServiceImpl.
 * Each factory-style method asks the shared ArmDriverLibServiceFactory for a model object and ties
 * it to this service. Each RPC method needs a live RPC service from getRpcService(). It sends a
 * method ID with an empty parameter list through invokeStatic and converts the reply with
 * ArmDriverLibServiceTypeConv.
 */
package com.sellazo.ide.debugger.driver.armdriverlib.impl;

import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC;
import com.sellazo.ide.debugger.driver.armdriverlib.ArmDriverLibService;
import com.sellazo.ide.debugger.driver.armdriverlib.ArmDriverLibServiceCallbackHandler;
import com.sellazo.ide.debugger.driver.armdriverlib.ArmDriverLibServiceFactory;
import com.sellazo.ide.debugger.driver.armdriverlib.ArmDriverLibServiceMethod;
import com.sellazo.ide.debugger.driver.armdriverlib.ArmDriverLibServicePackage;
import com.sellazo.ide.debugger.driver.armdriverlib.ArmDriverLibServiceTypeConv;
import com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchCtxMDlgData;
import com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchDlgData;
import com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCtxMItem;
import com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorItem;
import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;
import com.sellazo.ide.debugger.rpc.runtime.GenericRPCService;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceImpl;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EClass;

public class ArmDriverLibServiceImpl extends RuntimeServiceImpl implements ArmDriverLibService {

  protected ArmDriverLibServiceImpl() {
  }

  /**
   * Ties this instance to the ARM_DRIVER_LIB_SERVICE class in the package metadata.
   */
  protected EClass eStaticClass() {
    return ArmDriverLibServicePackage.Literals.ARM_DRIVER_LIB_SERVICE;
  }

  /**
   * The service type ID, provider ID, type name and callback handler are all set before
   * super.connect(session) runs, so the base connect sees them already in place. Any exception
   * thrown from the base connect reaches the caller as CSpyException.
   */
  @Override
  public void connect(ICSpySession session) throws CSpyException {
    setServiceTypeId("com.sellazo.ide.debugger.driver.armdriverlib"); //$NON-NLS-1$
    setProviderId("com.sellazo.ide.debugger.driver.armdriverlib"); //$NON-NLS-1$
    setTypeName("ArmDriverLibService"); //$NON-NLS-1$
    setCallbackHandler(new ArmDriverLibServiceCallbackHandler());
    super.connect(session);
  }

  /**
   * Unlike calling the factory directly, these methods call setService(this) on the new object,
   * which binds it to this service instance before returning it.
   */
  public TdlVectorCatchDlgData createTdlVectorCatchDlgData() {
    TdlVectorCatchDlgData obj = ArmDriverLibServiceFactory.eINSTANCE.createTdlVectorCatchDlgData();
    obj.setService(this);
    return obj;
  }

  public TdlVectorItem createTdlVectorItem() {
    TdlVectorItem obj = ArmDriverLibServiceFactory.eINSTANCE.createTdlVectorItem();
    obj.setService(this);
    return obj;
  }

  public TdlVectorCatchCtxMDlgData createTdlVectorCatchCtxMDlgData() {
    TdlVectorCatchCtxMDlgData obj = ArmDriverLibServiceFactory.eINSTANCE.createTdlVectorCatchCtxMDlgData();
    obj.setService(this);
    return obj;
  }

  public TdlVectorCtxMItem createTdlVectorCtxMItem() {
    TdlVectorCtxMItem obj = ArmDriverLibServiceFactory.eINSTANCE.createTdlVectorCtxMItem();
    obj.setService(this);
    return obj;
  }

  /**
   * Fails fast with RPCException when there is no RPC service. The method ID comes from looking up
   * the enumerator by its name and wrapping it as a CSpyRPC.Value. The call takes no arguments, so
   * the parameter list stays empty. The unpack step gets the reply's return value, the package
   * singleton, and a default object built for this service by getDefault_TdlVectorCatchDlgData.
   */
  public TdlVectorCatchDlgData rpcEntryPointVectorCatch() throws RPCException {
    GenericRPCService rpcService = getRpcService();
    if (rpcService == null) {
      throw new RPCException("not connected to service in call to RpcEntryPointVectorCatch"); //$NON-NLS-1$
    }
    CSpyRPC.Value methodId = ArmDriverLibServiceTypeConv.makeValue(ArmDriverLibServiceMethod.getByName("kRpcEntryPointVectorCatch_0")); //$NON-NLS-1$
    List<CSpyRPC.Value> parameters = new ArrayList<CSpyRPC.Value>();
    CSpyRPC.RPCInvokeMethod reply = rpcService.invokeStatic(methodId, parameters);
    return ArmDriverLibServiceTypeConv.unpackValue_TdlVectorCatchDlgData(this,
        reply.getReturnValue(), ArmDriverLibServicePackage.eINSTANCE,
        ArmDriverLibServiceTypeConv.getDefault_TdlVectorCatchDlgData(this)); 
  }

  /**
   * Same sequence as rpcEntryPointVectorCatch, but with the CtxM method name and the CtxM
   * dialog-data unpack and default.
   */
  public TdlVectorCatchCtxMDlgData rpcEntryPointVectorCatchCtxM() throws RPCException {
    GenericRPCService rpcService = getRpcService();
    if (rpcService == null) {
      throw new RPCException("not connected to service in call to RpcEntryPointVectorCatchCtxM"); //$NON-NLS-1$
    }
    CSpyRPC.Value methodId = ArmDriverLibServiceTypeConv.makeValue(ArmDriverLibServiceMethod.getByName("kRpcEntryPointVectorCatchCtxM_0")); //$NON-NLS-1$
    List<CSpyRPC.Value> parameters = new ArrayList<CSpyRPC.Value>();
    CSpyRPC.RPCInvokeMethod reply = rpcService.invokeStatic(methodId, parameters);
    return ArmDriverLibServiceTypeConv.unpackValue_TdlVectorCatchCtxMDlgData(this,
        reply.getReturnValue(), ArmDriverLibServicePackage.eINSTANCE,
        ArmDriverLibServiceTypeConv.getDefault_TdlVectorCatchCtxMDlgData(this)); 
  }

  /**
   * Same sequence again, but the reply is unpacked as a std_string value with its own default,
   * which yields a Java String.
   */
  public String rpcEntryPointString() throws RPCException {
    GenericRPCService rpcService = getRpcService();
    if (rpcService == null) {
      throw new RPCException("not connected to service in call to RpcEntryPointString"); //$NON-NLS-1$
    }
    CSpyRPC.Value methodId = ArmDriverLibServiceTypeConv.makeValue(ArmDriverLibServiceMethod.getByName("kRpcEntryPointString_0")); //$NON-NLS-1$
    List<CSpyRPC.Value> parameters = new ArrayList<CSpyRPC.Value>();
    CSpyRPC.RPCInvokeMethod reply = rpcService.invokeStatic(methodId, parameters);
    return ArmDriverLibServiceTypeConv.unpackValue_std_string(this,
        reply.getReturnValue(), ArmDriverLibServicePackage.eINSTANCE,
        ArmDriverLibServiceTypeConv.getDefault_std_string(this)); 
  }

}
