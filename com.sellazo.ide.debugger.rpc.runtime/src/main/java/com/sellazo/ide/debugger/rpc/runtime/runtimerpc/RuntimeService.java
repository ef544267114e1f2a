/*
 * EMF model interface for a runtime RPC service, exposing get/set pairs for its session,
 * identifiers, RPC service, debug event, plugin flag, callback handler, notification and reference
 * tracker, plus a connect operation.
 */
package com.sellazo.ide.debugger.rpc.runtime.runtimerpc;

import com.sellazo.ide.debugger.kernel.events.CSpyDebugEvent;
import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;
import com.sellazo.ide.debugger.rpc.runtime.GenericRPCService;
import com.sellazo.ide.debugger.rpc.runtime.IGenericRPCServiceCallbackHandler;
import com.sellazo.ide.debugger.rpc.runtime.RemoteObjectReferenceTracker;

import org.eclipse.emf.ecore.EObject;

/**
 * The ten properties keep the order of feature ids 0 to 9 in RuntimeRPCPackage, where
 * RUNTIME_SERVICE_FEATURE_COUNT is 10, so adding one means updating both.
 */
public interface RuntimeService extends EObject {
    ICSpySession getSession();

    void setSession(ICSpySession session);

    String getServiceTypeId();

    void setServiceTypeId(String value);

    String getProviderId();

    void setProviderId(String value);

    GenericRPCService getRpcService();

    void setRpcService(GenericRPCService value);

    String getTypeName();

    void setTypeName(String value);

    CSpyDebugEvent getCspyDebugEvent();

    void setCspyDebugEvent(CSpyDebugEvent value);

    boolean isLoadPlugin();

    void setLoadPlugin(boolean value);

    IGenericRPCServiceCallbackHandler getCallbackHandler();

    void setCallbackHandler(IGenericRPCServiceCallbackHandler value);

    /**
     * Notification is the only model reference here; the other features are attributes.
     */
    RPCNotification getNotification();

    void setNotification(RPCNotification value);

    RemoteObjectReferenceTracker getRemoteObjectReferenceTracker();

    void setRemoteObjectReferenceTracker(RemoteObjectReferenceTracker value);

    /**
     * Reports failure as CSpyException, unlike RemoteObject.delete, which throws RPCException.
     */
    void connect(ICSpySession session) throws CSpyException;

} // RuntimeService
