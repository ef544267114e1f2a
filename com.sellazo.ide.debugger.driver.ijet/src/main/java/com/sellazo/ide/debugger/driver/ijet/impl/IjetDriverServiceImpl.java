/*
 * Gives the IDE a client for the ijet driver service's remote methods on top of the generic RPC
 * runtime. connect sets the service identity and a callback handler before the base class
 * connects. The create methods build data objects from the EMF factory and bind each one to this
 * service. Every remaining method first checks that an RPC service exists, then looks up a method
 * id by name, packs any arguments in order and invokes it. Void methods send an asynchronous call
 * and read no reply, while methods that return a value call synchronously and unpack the reply's
 * return value, passing a type-specific default.
 */
package com.sellazo.ide.debugger.driver.ijet.impl;

import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC;
import com.sellazo.ide.debugger.driver.ijet.DebugProbe;
import com.sellazo.ide.debugger.driver.ijet.IjetDriverService;
import com.sellazo.ide.debugger.driver.ijet.IjetDriverServiceCallbackHandler;
import com.sellazo.ide.debugger.driver.ijet.IjetDriverServiceFactory;
import com.sellazo.ide.debugger.driver.ijet.IjetDriverServiceMethod;
import com.sellazo.ide.debugger.driver.ijet.IjetDriverServicePackage;
import com.sellazo.ide.debugger.driver.ijet.IjetDriverServiceTypeConv;
import com.sellazo.ide.debugger.driver.ijet.TdJetETMPortMode;
import com.sellazo.ide.debugger.driver.ijet.TdJetETMTraceSetupDlgData;
import com.sellazo.ide.debugger.driver.ijet.TdJetETMTraceSetupDlgData_Mode;
import com.sellazo.ide.debugger.driver.ijet.TdJetETMTraceSetupDlgData_Width;
import com.sellazo.ide.debugger.driver.ijet.TdJetSWOConfigDlgData;
import com.sellazo.ide.debugger.driver.ijet.TdJetSWOConfigDlgData_FeatureClientStatus;
import com.sellazo.ide.debugger.driver.ijet.TdJetSWOTraceWinSetupDlgData;
import com.sellazo.ide.debugger.driver.ijet.TdProbeSelectDlgData;
import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;
import com.sellazo.ide.debugger.rpc.runtime.GenericRPCService;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceImpl;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EClass;

/**
* Implementation of IjetDriverService
*
*/
public class IjetDriverServiceImpl extends RuntimeServiceImpl implements IjetDriverService {
    /**
     * Protected, so only code in this package or a subclass can construct the service directly.
     */
    protected IjetDriverServiceImpl() {}

    /**
     * EMF's reflective API identifies this object's model class through this literal, so it must
     * name the driver service class from this package.
     */
    protected EClass eStaticClass() {
        return IjetDriverServicePackage.Literals.IJET_DRIVER_SERVICE;
    }


    /**
    * Connect and setup call back handler, service type id, provider id and
    * type name.
    * @param session cspy session object
    */
    @Override
    public void connect(ICSpySession session) throws CSpyException {
        // The service type id and the provider id are the same string here; both must be set
        // before super.connect so the base class sees them when it connects.
        setServiceTypeId("com.sellazo.ide.debugger.driver.ijet");
        setProviderId("com.sellazo.ide.debugger.driver.ijet");
        setTypeName("IjetDriverService");
        // A fresh callback handler is installed on every connect call, replacing any handler set
        // before.
        setCallbackHandler(new IjetDriverServiceCallbackHandler());
        // Runs last so that all three identifiers and the handler are already in place.
        super.connect(session);
    }

    /**
    * Create remote class instance of TdJetSWOConfigDlgData
    */
    @Override
    public TdJetSWOConfigDlgData createTdJetSWOConfigDlgData() {
        // Built through the shared factory singleton rather than a constructor, so the object
        // carries its EMF model metadata.
        TdJetSWOConfigDlgData obj = IjetDriverServiceFactory.eINSTANCE.createTdJetSWOConfigDlgData();
        // Binds the new object to this service instance before it is handed out; an object made
        // straight from the factory has no service set.
        obj.setService(this);
        return obj;
    }
    /**
    * Create remote class instance of TdJetSWOConfigDlgData.FeatureClientStatus
    */
    @Override
    public TdJetSWOConfigDlgData_FeatureClientStatus createTdJetSWOConfigDlgData_FeatureClientStatus() {
        // Same create-and-bind pattern for a nested type; the underscore in the type name marks
        // the nesting shown in the doc comment.
        TdJetSWOConfigDlgData_FeatureClientStatus obj = IjetDriverServiceFactory.eINSTANCE.createTdJetSWOConfigDlgData_FeatureClientStatus();
        obj.setService(this);
        return obj;
    }
    /**
    * Create remote class instance of TdJetSWOTraceWinSetupDlgData
    */
    @Override
    public TdJetSWOTraceWinSetupDlgData createTdJetSWOTraceWinSetupDlgData() {
        TdJetSWOTraceWinSetupDlgData obj = IjetDriverServiceFactory.eINSTANCE.createTdJetSWOTraceWinSetupDlgData();
        obj.setService(this);
        return obj;
    }
    /**
    * Create remote class instance of TdJetETMTraceSetupDlgData
    */
    @Override
    public TdJetETMTraceSetupDlgData createTdJetETMTraceSetupDlgData() {
        TdJetETMTraceSetupDlgData obj = IjetDriverServiceFactory.eINSTANCE.createTdJetETMTraceSetupDlgData();
        obj.setService(this);
        return obj;
    }
    /**
    * Create remote class instance of TdJetETMTraceSetupDlgData.Mode
    */
    @Override
    public TdJetETMTraceSetupDlgData_Mode createTdJetETMTraceSetupDlgData_Mode() {
        TdJetETMTraceSetupDlgData_Mode obj = IjetDriverServiceFactory.eINSTANCE.createTdJetETMTraceSetupDlgData_Mode();
        obj.setService(this);
        return obj;
    }
    /**
    * Create remote class instance of TdJetETMTraceSetupDlgData.Width
    */
    @Override
    public TdJetETMTraceSetupDlgData_Width createTdJetETMTraceSetupDlgData_Width() {
        TdJetETMTraceSetupDlgData_Width obj = IjetDriverServiceFactory.eINSTANCE.createTdJetETMTraceSetupDlgData_Width();
        obj.setService(this);
        return obj;
    }
    /**
    * Create remote class instance of TdProbeSelectDlgData
    */
    @Override
    public TdProbeSelectDlgData createTdProbeSelectDlgData() {
        TdProbeSelectDlgData obj = IjetDriverServiceFactory.eINSTANCE.createTdProbeSelectDlgData();
        obj.setService(this);
        return obj;
    }
    /**
    * Create remote class instance of DebugProbe
    */
    @Override
    public DebugProbe createDebugProbe() {
        // The probe object is bound to this service like the dialog data objects above.
        DebugProbe obj = IjetDriverServiceFactory.eINSTANCE.createDebugProbe();
        obj.setService(this);
        return obj;
    }
    /**
    * IDE implementation method of method tdJetInvokeSWOConfigDlg.
    */
    @Override
    public void tdJetInvokeSWOConfigDlg() throws RPCException {
        // A null RPC service is treated as not connected; the call then fails with RPCException
        // before any method id is built or anything is sent.
        GenericRPCService rpcService = getRpcService();
        if (rpcService == null) {
            // The text after "call to" is the remote method name without its leading k and
            // trailing _0, so the message can be matched to the lookup string below.
            throw new RPCException("not connected to service in call to " +
                                   "TdJetInvokeSWOConfigDlg");
        }

        // The remote method is found by its literal name, including the _0 suffix; the compiler
        // cannot check this string, so it must match the IjetDriverServiceMethod entry exactly.
        CSpyRPC.Value methodId =
            IjetDriverServiceTypeConv.makeValue(IjetDriverServiceMethod.getByName("kTdJetInvokeSWOConfigDlg_0"));
        // The remote method takes no arguments, so an empty list is sent.
        List<CSpyRPC.Value> parameters = new ArrayList<>(); 
        // Sent with invokeStaticAsync and no reply is read, so this method returns nothing and has
        // no result to check.
        rpcService.invokeStaticAsync(methodId, parameters);
    }
    /**
    * IDE implementation method of method tdJetInvokeSWOTraceWinSetupDlg.
    */
    @Override
    public void tdJetInvokeSWOTraceWinSetupDlg() throws RPCException {
        // Same not-connected guard as above; each method repeats it because the RPC service can be
        // null at any call.
        GenericRPCService rpcService = getRpcService();
        if (rpcService == null) {
            throw new RPCException("not connected to service in call to " +
                                   "TdJetInvokeSWOTraceWinSetupDlg");
        }

        CSpyRPC.Value methodId =
            IjetDriverServiceTypeConv.makeValue(IjetDriverServiceMethod.getByName("kTdJetInvokeSWOTraceWinSetupDlg_0"));
        List<CSpyRPC.Value> parameters = new ArrayList<>(); 
        // Asynchronous like the SWO config call; nothing comes back to the caller.
        rpcService.invokeStaticAsync(methodId, parameters);
    }
    /**
    * IDE implementation method of method tdJetSupportsETM.
    */
    @Override
    public boolean tdJetSupportsETM() throws RPCException {
        // Unlike the void methods, this query waits for an answer, so it needs a live RPC service
        // for its whole call.
        GenericRPCService rpcService = getRpcService();
        if (rpcService == null) {
            throw new RPCException("not connected to service in call to " +
                                   "TdJetSupportsETM");
        }

        CSpyRPC.Value methodId =
            IjetDriverServiceTypeConv.makeValue(IjetDriverServiceMethod.getByName("kTdJetSupportsETM_0"));
        List<CSpyRPC.Value> parameters = new ArrayList<>(); 
        // invokeStatic is the synchronous form and returns the reply message whose return value
        // carries the answer.
        CSpyRPC.RPCInvokeMethod reply =
            rpcService.invokeStatic(methodId, parameters);

        // The reply's return value is unpacked as a bool, with this service and the package
        // instance passed for context and getDefault_bool passed along as the default.
        return IjetDriverServiceTypeConv.unpackValue_bool(this,
                                                          reply.getReturnValue(),
                                                          IjetDriverServicePackage.eINSTANCE,
                                                          IjetDriverServiceTypeConv.getDefault_bool(this));

    }
    /**
    * IDE implementation method of method tdJetSupportsSWO.
    */
    @Override
    public boolean tdJetSupportsSWO() throws RPCException {
        // Same synchronous query pattern as tdJetSupportsETM, using the SWO method id.
        GenericRPCService rpcService = getRpcService();
        if (rpcService == null) {
            throw new RPCException("not connected to service in call to " +
                                   "TdJetSupportsSWO");
        }

        CSpyRPC.Value methodId =
            IjetDriverServiceTypeConv.makeValue(IjetDriverServiceMethod.getByName("kTdJetSupportsSWO_0"));
        List<CSpyRPC.Value> parameters = new ArrayList<>(); 
        CSpyRPC.RPCInvokeMethod reply =
            rpcService.invokeStatic(methodId, parameters);

        return IjetDriverServiceTypeConv.unpackValue_bool(this,
                                                          reply.getReturnValue(),
                                                          IjetDriverServicePackage.eINSTANCE,
                                                          IjetDriverServiceTypeConv.getDefault_bool(this));

    }
    /**
    * IDE implementation method of method tdJetInvokeETMTraceSetupDlg.
    */
    @Override
    public void tdJetInvokeETMTraceSetupDlg() throws RPCException {
        // Guard message and method name follow the same naming rule as the other dialog calls.
        GenericRPCService rpcService = getRpcService();
        if (rpcService == null) {
            throw new RPCException("not connected to service in call to " +
                                   "TdJetInvokeETMTraceSetupDlg");
        }

        CSpyRPC.Value methodId =
            IjetDriverServiceTypeConv.makeValue(IjetDriverServiceMethod.getByName("kTdJetInvokeETMTraceSetupDlg_0"));
        List<CSpyRPC.Value> parameters = new ArrayList<>(); 
        // Asynchronous; the ETM trace setup call returns nothing here.
        rpcService.invokeStaticAsync(methodId, parameters);
    }
    /**
    * IDE implementation method of method tdJetBypassMemoryCacheChecked.
    */
    @Override
    public boolean tdJetBypassMemoryCacheChecked() throws RPCException {
        GenericRPCService rpcService = getRpcService();
        if (rpcService == null) {
            // The remote name uses an underscore before Checked, unlike the Java method name, and
            // the message and lookup string below follow the remote form.
            throw new RPCException("not connected to service in call to " +
                                   "TdJetBypassMemoryCache_Checked");
        }

        CSpyRPC.Value methodId =
            IjetDriverServiceTypeConv.makeValue(IjetDriverServiceMethod.getByName("kTdJetBypassMemoryCache_Checked_0"));
        List<CSpyRPC.Value> parameters = new ArrayList<>(); 
        // Synchronous; the checked state comes from the reply, not from anything stored on this
        // side.
        CSpyRPC.RPCInvokeMethod reply =
            rpcService.invokeStatic(methodId, parameters);

        return IjetDriverServiceTypeConv.unpackValue_bool(this,
                                                          reply.getReturnValue(),
                                                          IjetDriverServicePackage.eINSTANCE,
                                                          IjetDriverServiceTypeConv.getDefault_bool(this));

    }
    /**
    * IDE implementation method of method tdJetBypassMemoryCacheEnabled.
    */
    @Override
    public boolean tdJetBypassMemoryCacheEnabled() throws RPCException {
        // Queries the enabled state separately from the checked state; each needs its own round
        // trip.
        GenericRPCService rpcService = getRpcService();
        if (rpcService == null) {
            throw new RPCException("not connected to service in call to " +
                                   "TdJetBypassMemoryCache_Enabled");
        }

        CSpyRPC.Value methodId =
            IjetDriverServiceTypeConv.makeValue(IjetDriverServiceMethod.getByName("kTdJetBypassMemoryCache_Enabled_0"));
        List<CSpyRPC.Value> parameters = new ArrayList<>(); 
        CSpyRPC.RPCInvokeMethod reply =
            rpcService.invokeStatic(methodId, parameters);

        // Unpacked the same way as the checked query, with the bool default passed along.
        return IjetDriverServiceTypeConv.unpackValue_bool(this,
                                                          reply.getReturnValue(),
                                                          IjetDriverServicePackage.eINSTANCE,
                                                          IjetDriverServiceTypeConv.getDefault_bool(this));

    }
    /**
    * IDE implementation method of method tdJetBypassMemoryCacheSetChecked.
    */
    @Override
    public boolean tdJetBypassMemoryCacheSetChecked(boolean checked) throws RPCException {
        GenericRPCService rpcService = getRpcService();
        if (rpcService == null) {
            // Setter variant of the bypass-memory-cache pair; it needs a connected service like
            // the queries.
            throw new RPCException("not connected to service in call to " +
                                   "TdJetBypassMemoryCache_SetChecked");
        }

        CSpyRPC.Value methodId =
            IjetDriverServiceTypeConv.makeValue(IjetDriverServiceMethod.getByName("kTdJetBypassMemoryCache_SetChecked_0"));
        List<CSpyRPC.Value> parameters = new ArrayList<>(); 
        // The single argument is packed as a bool value; its position in the list is its position
        // in the remote call.
        parameters.add(IjetDriverServiceTypeConv.packValue_bool(checked));
        // Called synchronously even though it sets state, because the remote side sends back a
        // bool result.
        CSpyRPC.RPCInvokeMethod reply =
            rpcService.invokeStatic(methodId, parameters);

        // The value returned is the one unpacked from the reply, not an echo of the checked
        // argument.
        return IjetDriverServiceTypeConv.unpackValue_bool(this,
                                                          reply.getReturnValue(),
                                                          IjetDriverServicePackage.eINSTANCE,
                                                          IjetDriverServiceTypeConv.getDefault_bool(this));

    }
    /**
    * IDE implementation method of method tdJetDisableInterruptsWhenSteppingChecked.
    */
    @Override
    public boolean tdJetDisableInterruptsWhenSteppingChecked() throws RPCException {
        GenericRPCService rpcService = getRpcService();
        if (rpcService == null) {
            // Remote name again uses the underscore form, here for the
            // disable-interrupts-when-stepping pair.
            throw new RPCException("not connected to service in call to " +
                                   "TdJetDisableInterruptsWhenStepping_Checked");
        }

        CSpyRPC.Value methodId =
            IjetDriverServiceTypeConv.makeValue(IjetDriverServiceMethod.getByName("kTdJetDisableInterruptsWhenStepping_Checked_0"));
        List<CSpyRPC.Value> parameters = new ArrayList<>(); 
        CSpyRPC.RPCInvokeMethod reply =
            rpcService.invokeStatic(methodId, parameters);

        // Bool result unpacked from the reply with the bool default passed along.
        return IjetDriverServiceTypeConv.unpackValue_bool(this,
                                                          reply.getReturnValue(),
                                                          IjetDriverServicePackage.eINSTANCE,
                                                          IjetDriverServiceTypeConv.getDefault_bool(this));

    }
    /**
    * IDE implementation method of method tdJetDisableInterruptsWhenSteppingEnabled.
    */
    @Override
    public boolean tdJetDisableInterruptsWhenSteppingEnabled() throws RPCException {
        // Enabled query for the same setting, sent as its own synchronous call.
        GenericRPCService rpcService = getRpcService();
        if (rpcService == null) {
            throw new RPCException("not connected to service in call to " +
                                   "TdJetDisableInterruptsWhenStepping_Enabled");
        }

        CSpyRPC.Value methodId =
            IjetDriverServiceTypeConv.makeValue(IjetDriverServiceMethod.getByName("kTdJetDisableInterruptsWhenStepping_Enabled_0"));
        List<CSpyRPC.Value> parameters = new ArrayList<>(); 
        CSpyRPC.RPCInvokeMethod reply =
            rpcService.invokeStatic(methodId, parameters);

        return IjetDriverServiceTypeConv.unpackValue_bool(this,
                                                          reply.getReturnValue(),
                                                          IjetDriverServicePackage.eINSTANCE,
                                                          IjetDriverServiceTypeConv.getDefault_bool(this));

    }
    /**
    * IDE implementation method of method tdJetDisableInterruptsWhenSteppingSetChecked.
    */
    @Override
    public boolean tdJetDisableInterruptsWhenSteppingSetChecked(boolean checked) throws RPCException {
        GenericRPCService rpcService = getRpcService();
        if (rpcService == null) {
            // Setter for the disable-interrupts-when-stepping setting, guarded the same way.
            throw new RPCException("not connected to service in call to " +
                                   "TdJetDisableInterruptsWhenStepping_SetChecked");
        }

        CSpyRPC.Value methodId =
            IjetDriverServiceTypeConv.makeValue(IjetDriverServiceMethod.getByName("kTdJetDisableInterruptsWhenStepping_SetChecked_0"));
        List<CSpyRPC.Value> parameters = new ArrayList<>(); 
        // Checked is sent as the only argument.
        parameters.add(IjetDriverServiceTypeConv.packValue_bool(checked));
        CSpyRPC.RPCInvokeMethod reply =
            rpcService.invokeStatic(methodId, parameters);

        // Returns the remote answer, which a caller should use instead of assuming the set took
        // effect.
        return IjetDriverServiceTypeConv.unpackValue_bool(this,
                                                          reply.getReturnValue(),
                                                          IjetDriverServicePackage.eINSTANCE,
                                                          IjetDriverServiceTypeConv.getDefault_bool(this));

    }
    /**
    * IDE implementation method of method tdJetGetETMStatus.
    */
    @Override
    public String tdJetGetETMStatus() throws RPCException {
        // Returns text, so the reply is unpacked with the string converter instead of the bool
        // one.
        GenericRPCService rpcService = getRpcService();
        if (rpcService == null) {
            throw new RPCException("not connected to service in call to " +
                                   "TdJetGetETMStatus");
        }

        CSpyRPC.Value methodId =
            IjetDriverServiceTypeConv.makeValue(IjetDriverServiceMethod.getByName("kTdJetGetETMStatus_0"));
        List<CSpyRPC.Value> parameters = new ArrayList<>(); 
        // Synchronous call; the status string is read from the reply.
        CSpyRPC.RPCInvokeMethod reply =
            rpcService.invokeStatic(methodId, parameters);

        // Unpacked as a string with the string default from getDefault_std_string passed along.
        return IjetDriverServiceTypeConv.unpackValue_std_string(this,
                                                                reply.getReturnValue(),
                                                                IjetDriverServicePackage.eINSTANCE,
                                                                IjetDriverServiceTypeConv.getDefault_std_string(this));

    }
    /**
    * IDE implementation method of method tdJetApplyETMSettings.
    */
    @Override
    public void tdJetApplyETMSettings(int portWidth, TdJetETMPortMode mode) throws RPCException {
        // Takes two arguments, so the guard still runs before either of them is packed.
        GenericRPCService rpcService = getRpcService();
        if (rpcService == null) {
            throw new RPCException("not connected to service in call to " +
                                   "TdJetApplyETMSettings");
        }

        CSpyRPC.Value methodId =
            IjetDriverServiceTypeConv.makeValue(IjetDriverServiceMethod.getByName("kTdJetApplyETMSettings_0"));
        List<CSpyRPC.Value> parameters = new ArrayList<>(); 
        // Arguments are packed in signature order: the port width as an int first.
        parameters.add(IjetDriverServiceTypeConv.packValue_int(portWidth));
        // The port mode goes second; swapping these two adds would send the values in the wrong
        // positions.
        parameters.add(IjetDriverServiceTypeConv.packValue_TdJetETMPortMode(mode));
        // Sent asynchronously; the method is void, so no reply is read and no confirmation reaches
        // the caller.
        rpcService.invokeStaticAsync(methodId, parameters);
    }
    /**
    * IDE implementation method of method tdJetInvokeETMTraceSave.
    */
    @Override
    public void tdJetInvokeETMTraceSave() throws RPCException {
        // Same guard and lookup pattern for the ETM trace save call.
        GenericRPCService rpcService = getRpcService();
        if (rpcService == null) {
            throw new RPCException("not connected to service in call to " +
                                   "TdJetInvokeETMTraceSave");
        }

        CSpyRPC.Value methodId =
            IjetDriverServiceTypeConv.makeValue(IjetDriverServiceMethod.getByName("kTdJetInvokeETMTraceSave_0"));
        List<CSpyRPC.Value> parameters = new ArrayList<>(); 
        // Asynchronous, with no arguments and no reply read.
        rpcService.invokeStaticAsync(methodId, parameters);
    }
    /**
    * IDE implementation method of method tdJetInvokeSWOTraceSave.
    */
    @Override
    public void tdJetInvokeSWOTraceSave() throws RPCException {
        // SWO counterpart of the ETM trace save call.
        GenericRPCService rpcService = getRpcService();
        if (rpcService == null) {
            throw new RPCException("not connected to service in call to " +
                                   "TdJetInvokeSWOTraceSave");
        }

        CSpyRPC.Value methodId =
            IjetDriverServiceTypeConv.makeValue(IjetDriverServiceMethod.getByName("kTdJetInvokeSWOTraceSave_0"));
        List<CSpyRPC.Value> parameters = new ArrayList<>(); 
        // Asynchronous, with an empty parameter list.
        rpcService.invokeStaticAsync(methodId, parameters);
    }
    /**
    * IDE implementation method of method tdJetInvokeVectorCatch.
    */
    @Override
    public void tdJetInvokeVectorCatch() throws RPCException {
        // Guard for the vector catch call, the last of the void calls.
        GenericRPCService rpcService = getRpcService();
        if (rpcService == null) {
            throw new RPCException("not connected to service in call to " +
                                   "TdJetInvokeVectorCatch");
        }

        CSpyRPC.Value methodId =
            IjetDriverServiceTypeConv.makeValue(IjetDriverServiceMethod.getByName("kTdJetInvokeVectorCatch_0"));
        List<CSpyRPC.Value> parameters = new ArrayList<>(); 
        // Sent asynchronously with no arguments; the method returns as soon as the call has been
        // issued.
        rpcService.invokeStaticAsync(methodId, parameters);
    }

}
