/*
 * Client-side proxy for an ARM debugger driver reached over RPC. The create methods named after
 * data types only build local objects through the EMF factory and bind them to this service. Every
 * other public method except connect follows one pattern: get the RPC service and throw
 * IllegalStateException if it is null, look up a method id by name, pack the arguments in order,
 * then call invokeStatic and unpack the reply. The exception is CleanUp, which sends its call
 * asynchronously. connect sets the service identity and callback handler and then hands the
 * session to the base class.
 */
package com.sellazo.ide.debugger.driver.arm.impl;

import com.sellazo.ide.debugger.driver.arm.ArmDriverServiceCallbackHandler;
import com.sellazo.ide.debugger.driver.arm.ArmDriverServiceMethod;
import com.sellazo.ide.debugger.driver.arm.ArmDriverServiceTypeConv;
import com.sellazo.ide.debugger.driver.arm.DlgDataEtmTraceSettings;
import com.sellazo.ide.debugger.driver.arm.DlgDataSwoConfig;
import com.sellazo.ide.debugger.driver.arm.DlgDataSwoTraceWinSettings;
import com.sellazo.ide.debugger.driver.arm.DlgDataTraceSave;
import com.sellazo.ide.debugger.driver.arm.DlgDataVectorCatch;
import com.sellazo.ide.debugger.driver.arm.DlgDataWatchpoints;
import com.sellazo.ide.debugger.driver.arm.FeatureClientStatus;
import com.sellazo.ide.debugger.driver.arm.JLinkGenericTraceToolBar;
import com.sellazo.ide.debugger.driver.arm.TdUserCmdEtmTraceSave;
import com.sellazo.ide.debugger.driver.arm.TdUserCmdOpenDlgEtmTraceSettings;
import com.sellazo.ide.debugger.driver.arm.TdUserCmdOpenDlgVectorCatch;
import com.sellazo.ide.debugger.driver.arm.TdUserCmdSwoConfig;
import com.sellazo.ide.debugger.driver.arm.TdUserCmdSwoTraceSave;
import com.sellazo.ide.debugger.driver.arm.TdUserCmdSwoTraceWinSettings;
import com.sellazo.ide.debugger.driver.arm.TdUserCommand;
import com.sellazo.ide.debugger.rpc.runtime.GenericRPCService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EClass;

/**
 * EMF-modelled service object that turns the driver's remote global functions and remote
 * constructors into Java calls. Connection state and the RPC channel come from RuntimeServiceImpl
 * through getRpcService.
 */
public class ArmDriverServiceImpl extends com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceImpl
	implements com.sellazo.ide.debugger.driver.arm.ArmDriverService
{

	/**
	 * Protected, so only this package and subclasses can create instances directly.
	 */
	protected ArmDriverServiceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// EMF calls this for reflective access, so it must name the ARM_DRIVER_SERVICE metaclass
		// literal of this package.
		return com.sellazo.ide.debugger.driver.arm.ArmDriverServicePackage.Literals.ARM_DRIVER_SERVICE;
	}

	/* sub-object creation methods */

	public DlgDataSwoConfig  createDlgDataSwoConfig()
	{
		// No RPC takes place here: the data object is built by the package's EMF factory, so these
		// methods work even when the service is not connected.
		com.sellazo.ide.debugger.driver.arm.DlgDataSwoConfig
			obj = com.sellazo.ide.debugger.driver.arm.ArmDriverServiceFactory.eINSTANCE.createDlgDataSwoConfig();
		// Binding the new object to this service ties it to the same instance that later packs and
		// unpacks it. All seven data-object creators repeat this step.
		obj.setService(this);
		return obj;
	}
	public FeatureClientStatus  createFeatureClientStatus()
	{
		com.sellazo.ide.debugger.driver.arm.FeatureClientStatus
			obj = com.sellazo.ide.debugger.driver.arm.ArmDriverServiceFactory.eINSTANCE.createFeatureClientStatus();
		obj.setService(this);
		return obj;
	}
	public DlgDataSwoTraceWinSettings  createDlgDataSwoTraceWinSettings()
	{
		com.sellazo.ide.debugger.driver.arm.DlgDataSwoTraceWinSettings
			obj = com.sellazo.ide.debugger.driver.arm.ArmDriverServiceFactory.eINSTANCE.createDlgDataSwoTraceWinSettings();
		obj.setService(this);
		return obj;
	}
	public DlgDataEtmTraceSettings  createDlgDataEtmTraceSettings()
	{
		com.sellazo.ide.debugger.driver.arm.DlgDataEtmTraceSettings
			obj = com.sellazo.ide.debugger.driver.arm.ArmDriverServiceFactory.eINSTANCE.createDlgDataEtmTraceSettings();
		obj.setService(this);
		return obj;
	}
	public DlgDataVectorCatch  createDlgDataVectorCatch()
	{
		com.sellazo.ide.debugger.driver.arm.DlgDataVectorCatch
			obj = com.sellazo.ide.debugger.driver.arm.ArmDriverServiceFactory.eINSTANCE.createDlgDataVectorCatch();
		obj.setService(this);
		return obj;
	}
	public DlgDataTraceSave  createDlgDataTraceSave()
	{
		com.sellazo.ide.debugger.driver.arm.DlgDataTraceSave
			obj = com.sellazo.ide.debugger.driver.arm.ArmDriverServiceFactory.eINSTANCE.createDlgDataTraceSave();
		obj.setService(this);
		return obj;
	}
	public DlgDataWatchpoints  createDlgDataWatchpoints()
	{
		com.sellazo.ide.debugger.driver.arm.DlgDataWatchpoints
			obj = com.sellazo.ide.debugger.driver.arm.ArmDriverServiceFactory.eINSTANCE.createDlgDataWatchpoints();
		obj.setService(this);
		return obj;
	}


	/* Global function */
	public  void tdUserCmdSwoConfigGetSwoConfigDialogDataBeforeInvocation(DlgDataSwoConfig data) throws com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException {
		// The service is read once into a local, so the null check and the invoke below use the
		// same reference.
		GenericRPCService rpcService = getRpcService();
		// The null check fails fast, before any method id is built or any value is packed.
		if (rpcService == null)
			 throw new IllegalStateException(
				"not connected to service in call to GetSwoConfigDialogDataBeforeInvocation");

		// The string must match a literal of ArmDriverServiceMethod exactly, suffix included (here
		// _0). The wire method id is then built from that literal by makeValue.
		com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value methodId =
			ArmDriverServiceTypeConv.makeValue(
				ArmDriverServiceMethod.getByName("kTdUserCmdSwoConfig_GetSwoConfigDialogDataBeforeInvocation_0"));

		List<com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value> parameters =
			new ArrayList<com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value>();
		// The dialog data goes out as a pointer value and is the only argument, so it lands at
		// index 0 of the call's arguments.
		parameters.add(
			ArmDriverServiceTypeConv.packValue_DlgDataSwoConfig_ptr(data));
		// The call returns the reply message, so this method does not go on until the driver has
		// answered.
		com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.RPCInvokeMethod reply =
			rpcService.invokeStatic(methodId, parameters);

		// Argument 0 of the reply is unpacked back into the caller's own data object. The dialog
		// data is therefore an in/out parameter: fields the driver fills show up in the object the
		// caller passed in, and nothing is returned.
		ArmDriverServiceTypeConv.unpackValue_DlgDataSwoConfig_ptr(
			this, reply.getArgs(0), com.sellazo.ide.debugger.driver.arm.ArmDriverServicePackage.eINSTANCE, data);
	}
	/* Global function */
	public  void tdUserCmdSwoConfigWriteSwoConfigDialogDataToDriver(DlgDataSwoConfig data) throws com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException {
		// Same sequence as the read call above, with a different method id.
		GenericRPCService rpcService = getRpcService();
		if (rpcService == null)
			 throw new IllegalStateException(
				"not connected to service in call to WriteSwoConfigDialogDataToDriver");

		com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value methodId =
			ArmDriverServiceTypeConv.makeValue(
				ArmDriverServiceMethod.getByName("kTdUserCmdSwoConfig_WriteSwoConfigDialogDataToDriver_3"));

		List<com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value> parameters =
			new ArrayList<com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value>();
		parameters.add(
			ArmDriverServiceTypeConv.packValue_DlgDataSwoConfig_ptr(data));
		com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.RPCInvokeMethod reply =
			rpcService.invokeStatic(methodId, parameters);

		// Even this write-direction call copies argument 0 back into data, so any change the
		// driver makes while applying the settings is reflected in the caller's object.
		ArmDriverServiceTypeConv.unpackValue_DlgDataSwoConfig_ptr(
			this, reply.getArgs(0), com.sellazo.ide.debugger.driver.arm.ArmDriverServicePackage.eINSTANCE, data);
	}


	/* constructor */
	public TdUserCmdSwoConfig createTdUserCmdSwoConfig() throws com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException
	{
		// Remote constructor: it asks the driver to create the object and returns a proxy for it.
		// It needs a live connection, unlike the local create methods above.
		GenericRPCService rpcService = getRpcService();
		if (rpcService == null)
			 throw new IllegalStateException(
				"not connected to service in call to new");

		com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value methodId =
			ArmDriverServiceTypeConv.makeValue(
				ArmDriverServiceMethod.getByName("kTdUserCmdSwoConfig_new_0"));

		// The remote new takes no arguments, so the list is sent empty.
		List<com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value> parameters =
			new ArrayList<com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value>();
        com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.RPCInvokeMethod reply = rpcService.invokeStatic(methodId, parameters);
        // The result comes from the reply's return value, not from its arguments. The type's
        // default pointer is passed to the unpacker along with the reply.
        return ArmDriverServiceTypeConv.unpackValue_TdUserCmdSwoConfig_ptr(
                this, reply.getReturnValue(),
                com.sellazo.ide.debugger.driver.arm.ArmDriverServicePackage.eINSTANCE,
                ArmDriverServiceTypeConv.getDefault_TdUserCmdSwoConfig_ptr(this));
	}
	/* Global function */
	public  void tdUserCommandAddCommandToSession(TdUserCommand cmd, java.lang.String contextHelpTag) throws com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException {
		// Registers a user command with the session on the driver side.
		GenericRPCService rpcService = getRpcService();
		if (rpcService == null)
			 throw new IllegalStateException(
				"not connected to service in call to AddCommandToSession");

		com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value methodId =
			ArmDriverServiceTypeConv.makeValue(
				ArmDriverServiceMethod.getByName("kTdUserCommand_AddCommandToSession_0"));

		List<com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value> parameters =
			new ArrayList<com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value>();
		// Arguments are positional: the command pointer must be added before the help-tag string,
		// or the remote call would get them swapped.
		parameters.add(
			ArmDriverServiceTypeConv.packValue_TdUserCommand_ptr(cmd));
		// The Java string is converted to the driver's DcString form for transport.
		parameters.add(
			ArmDriverServiceTypeConv.packValue_DcString(contextHelpTag));
		com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.RPCInvokeMethod reply =
			rpcService.invokeStatic(methodId, parameters);

		// Only argument 0, the command, is unpacked back into cmd. The help tag is sent one way
		// and its reply slot is not read.
		ArmDriverServiceTypeConv.unpackValue_TdUserCommand_ptr(
			this, reply.getArgs(0), com.sellazo.ide.debugger.driver.arm.ArmDriverServicePackage.eINSTANCE, cmd);
	}

	/* Global function */
	public  TdUserCommand tdUserCommandLookupCommand(java.lang.String id) throws com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException {
		// Looks up a command by its string id and returns the unpacked return value.
		GenericRPCService rpcService = getRpcService();
		if (rpcService == null)
			 throw new IllegalStateException(
				"not connected to service in call to LookupCommand");

		com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value methodId =
			ArmDriverServiceTypeConv.makeValue(
				ArmDriverServiceMethod.getByName("kTdUserCommand_LookupCommand_2"));

		List<com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value> parameters =
			new ArrayList<com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value>();
		parameters.add(
			ArmDriverServiceTypeConv.packValue_DcString(id));
        com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.RPCInvokeMethod reply = rpcService.invokeStatic(methodId, parameters);
        // The getDefault value for TdUserCommand is passed with the reply's return value, as the
        // remote constructors do.
        return ArmDriverServiceTypeConv.unpackValue_TdUserCommand_ptr(
                this, reply.getReturnValue(),
                com.sellazo.ide.debugger.driver.arm.ArmDriverServicePackage.eINSTANCE,
                ArmDriverServiceTypeConv.getDefault_TdUserCommand_ptr(this));
	}

	/* Global function */
	public  void tdUserCommandCleanUp() throws com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException {
		// Unlike every other call here, CleanUp returns nothing and needs no result.
		GenericRPCService rpcService = getRpcService();
		if (rpcService == null)
			 throw new IllegalStateException(
				"not connected to service in call to CleanUp");

		com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value methodId =
			ArmDriverServiceTypeConv.makeValue(
				ArmDriverServiceMethod.getByName("kTdUserCommand_CleanUp_6"));

		List<com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value> parameters =
			new ArrayList<com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value>();
		// The call is asynchronous: the method returns without waiting for a reply or reading one,
		// so the caller cannot tell from here whether the driver finished cleaning up.
		rpcService.invokeStaticAsync(methodId, parameters);
	}


	/* constructor */
	public JLinkGenericTraceToolBar createJLinkGenericTraceToolBar() throws com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException
	{
		// Remote constructor for the trace toolbar, following the same no-argument new pattern as
		// createTdUserCmdSwoConfig.
		GenericRPCService rpcService = getRpcService();
		if (rpcService == null)
			 throw new IllegalStateException(
				"not connected to service in call to new");

		com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value methodId =
			ArmDriverServiceTypeConv.makeValue(
				ArmDriverServiceMethod.getByName("kJLinkGenericTraceToolBar_new_0"));

		List<com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value> parameters =
			new ArrayList<com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value>();
        com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.RPCInvokeMethod reply = rpcService.invokeStatic(methodId, parameters);
        // The returned proxy comes from the reply's return value, unpacked with this toolbar
        // type's default pointer.
        return ArmDriverServiceTypeConv.unpackValue_JLinkGenericTraceToolBar_ptr(
                this, reply.getReturnValue(),
                com.sellazo.ide.debugger.driver.arm.ArmDriverServicePackage.eINSTANCE,
                ArmDriverServiceTypeConv.getDefault_JLinkGenericTraceToolBar_ptr(this));
	}


	/* constructor */
	public TdUserCmdSwoTraceWinSettings createTdUserCmdSwoTraceWinSettings() throws com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException
	{
		// Remote constructor for the SWO trace-window settings command. It needs a connection and
		// takes no arguments.
		GenericRPCService rpcService = getRpcService();
		if (rpcService == null)
			 throw new IllegalStateException(
				"not connected to service in call to new");

		com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value methodId =
			ArmDriverServiceTypeConv.makeValue(
				ArmDriverServiceMethod.getByName("kTdUserCmdSwoTraceWinSettings_new_0"));

		List<com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value> parameters =
			new ArrayList<com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value>();
        com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.RPCInvokeMethod reply = rpcService.invokeStatic(methodId, parameters);
        return ArmDriverServiceTypeConv.unpackValue_TdUserCmdSwoTraceWinSettings_ptr(
                this, reply.getReturnValue(),
                com.sellazo.ide.debugger.driver.arm.ArmDriverServicePackage.eINSTANCE,
                ArmDriverServiceTypeConv.getDefault_TdUserCmdSwoTraceWinSettings_ptr(this));
	}


	/* constructor */
	public TdUserCmdEtmTraceSave createTdUserCmdEtmTraceSave() throws com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException
	{
		// Remote constructor for the ETM trace-save command, with the same connection check and
		// empty argument list.
		GenericRPCService rpcService = getRpcService();
		if (rpcService == null)
			 throw new IllegalStateException(
				"not connected to service in call to new");

		com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value methodId =
			ArmDriverServiceTypeConv.makeValue(
				ArmDriverServiceMethod.getByName("kTdUserCmdEtmTraceSave_new_0"));

		List<com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value> parameters =
			new ArrayList<com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value>();
        com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.RPCInvokeMethod reply = rpcService.invokeStatic(methodId, parameters);
        return ArmDriverServiceTypeConv.unpackValue_TdUserCmdEtmTraceSave_ptr(
                this, reply.getReturnValue(),
                com.sellazo.ide.debugger.driver.arm.ArmDriverServicePackage.eINSTANCE,
                ArmDriverServiceTypeConv.getDefault_TdUserCmdEtmTraceSave_ptr(this));
	}


	/* constructor */
	public TdUserCmdOpenDlgEtmTraceSettings
		createTdUserCmdOpenDlgEtmTraceSettings()
			throws com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException
	{
		// Remote constructor for the command that opens the ETM trace settings dialog.
		GenericRPCService rpcService = getRpcService();
		if (rpcService == null)
			 throw new IllegalStateException(
				"not connected to service in call to new");

		com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value methodId =
			ArmDriverServiceTypeConv.makeValue(
				ArmDriverServiceMethod.getByName("kTdUserCmdOpenDlgEtmTraceSettings_new_0"));

		List<com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value> parameters =
			new ArrayList<com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value>();
        com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.RPCInvokeMethod reply = rpcService.invokeStatic(methodId, parameters);
        // Each remote constructor pairs the unpacker with the getDefault of the same type. Mixing
        // types between the two would hand the unpacker a mismatched fallback.
        return ArmDriverServiceTypeConv.unpackValue_TdUserCmdOpenDlgEtmTraceSettings_ptr(
                this, reply.getReturnValue(),
                com.sellazo.ide.debugger.driver.arm.ArmDriverServicePackage.eINSTANCE,
                ArmDriverServiceTypeConv.getDefault_TdUserCmdOpenDlgEtmTraceSettings_ptr(this));
	}


	/* constructor */
	public TdUserCmdOpenDlgVectorCatch createTdUserCmdOpenDlgVectorCatch() throws com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException
	{
		// Remote constructor for the command that opens the vector-catch dialog.
		GenericRPCService rpcService = getRpcService();
		if (rpcService == null)
			 throw new IllegalStateException(
				"not connected to service in call to new");

		com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value methodId =
			ArmDriverServiceTypeConv.makeValue(
				ArmDriverServiceMethod.getByName("kTdUserCmdOpenDlgVectorCatch_new_0"));

		List<com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value> parameters =
			new ArrayList<com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value>();
        com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.RPCInvokeMethod reply = rpcService.invokeStatic(methodId, parameters);
        return ArmDriverServiceTypeConv.unpackValue_TdUserCmdOpenDlgVectorCatch_ptr(
                this, reply.getReturnValue(),
                com.sellazo.ide.debugger.driver.arm.ArmDriverServicePackage.eINSTANCE,
                ArmDriverServiceTypeConv.getDefault_TdUserCmdOpenDlgVectorCatch_ptr(this));
	}


	/* constructor */
	public TdUserCmdSwoTraceSave createTdUserCmdSwoTraceSave() throws com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException
	{
		// Remote constructor for the SWO trace-save command, the last of the no-argument new
		// calls.
		GenericRPCService rpcService = getRpcService();
		if (rpcService == null)
			 throw new IllegalStateException(
				"not connected to service in call to new");

		com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value methodId =
			ArmDriverServiceTypeConv.makeValue(
				ArmDriverServiceMethod.getByName("kTdUserCmdSwoTraceSave_new_0"));

		List<com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value> parameters =
			new ArrayList<com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value>();
        com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.RPCInvokeMethod reply = rpcService.invokeStatic(methodId, parameters);
        return ArmDriverServiceTypeConv.unpackValue_TdUserCmdSwoTraceSave_ptr(
                this, reply.getReturnValue(),
                com.sellazo.ide.debugger.driver.arm.ArmDriverServicePackage.eINSTANCE,
                ArmDriverServiceTypeConv.getDefault_TdUserCmdSwoTraceSave_ptr(this));
	}


	/* Connect the service to a session */
	public void connect(com.sellazo.ide.debugger.kernel.session.ICSpySession session) throws com.sellazo.ide.debugger.kernel.session.CSpyException
	{
		// The identity values and the callback handler are set before super.connect, so they are
		// already in place while the base class connects the session. One string serves as both
		// the service type id and the provider id.
		setServiceTypeId("com.sellazo.ide.debugger.driver.arm");
		setProviderId("com.sellazo.ide.debugger.driver.arm");
		setTypeName("ArmDriverService");
		// Each connect installs a fresh ArmDriverServiceCallbackHandler, replacing any handler set
		// by an earlier connect on this instance.
		setCallbackHandler(new ArmDriverServiceCallbackHandler());

		// The session hookup itself is done by the base class. Any CSpyException it raises passes
		// to the caller unchanged.
		super.connect(session);
	}
}
