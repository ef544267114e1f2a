/*
 * Builds and registers the Ecore metamodel for the runtime RPC model: four classes with their
 * attributes, references and operations, plus data types that wrap existing Java classes such as
 * sessions, RPC services, exceptions and the commons-lang mutable holders. The static init method
 * obtains a single instance and fills it in two ordered phases. It then freezes the instance and
 * puts it into the global EPackage registry under its namespace URI. The first phase,
 * createPackageContents, creates the bare classifiers and features and stores them in fields. The
 * second, initializePackageContents, gives them names, types, bounds and flags, and the feature
 * getters read each class's features by position, so they depend on the order of the first phase.
 */
package com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl;

import com.sellazo.ide.debugger.cdp.services.ICDPCSpyService;
import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC;
import com.sellazo.ide.debugger.kernel.events.CSpyDebugEvent;
import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;
import com.sellazo.ide.debugger.rpc.runtime.GenericRPCService;
import com.sellazo.ide.debugger.rpc.runtime.IGenericRPCServiceCallbackHandler;
import com.sellazo.ide.debugger.rpc.runtime.RemoteObjectReferenceTracker;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCNotification;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RemoteObject;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeRPCFactory;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeRPCPackage;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject;

import org.apache.commons.lang.mutable.MutableBoolean;
import org.apache.commons.lang.mutable.MutableByte;
import org.apache.commons.lang.mutable.MutableDouble;
import org.apache.commons.lang.mutable.MutableFloat;
import org.apache.commons.lang.mutable.MutableInt;
import org.apache.commons.lang.mutable.MutableLong;
import org.apache.commons.lang.mutable.MutableObject;
import org.apache.commons.lang.mutable.MutableShort;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Extends EMF's EPackageImpl, which supplies the createEClass, initEAttribute and flag constants
 * used below, and implements RuntimeRPCPackage; constants such as RUNTIME_SERVICE come through
 * these supertypes.
 */
public class RuntimeRPCPackageImpl extends EPackageImpl implements RuntimeRPCPackage {
	/**
	 * Each classifier field stays null until createPackageContents assigns it. The getters return
	 * these fields directly and the feature getters dereference them, so calling them earlier
	 * gives null or a NullPointerException.
	 */
	private EClass runtimeServiceEClass = null;

	private EClass remoteObjectEClass = null;

	private EClass runtimeServiceObjectEClass = null;

	private EClass rpcNotificationEClass = null;

	/**
	 * The data type fields map model types onto existing Java classes; like the class fields, they
	 * are assigned in createPackageContents and bound to their classes in
	 * initializePackageContents.
	 */
	private EDataType cSpyRPCValueEDataType = null;

	private EDataType cSpyExceptionEDataType = null;

	private EDataType genericRPCServiceEDataType = null;

	private EDataType icdpcSpyServiceEDataType = null;

	private EDataType icSpySessionEDataType = null;

	private EDataType mutableIntEDataType = null;

	private EDataType mutableLongEDataType = null;

	private EDataType mutableShortEDataType = null;

	private EDataType mutableDoubleEDataType = null;

	private EDataType mutableFloatEDataType = null;

	private EDataType mutableBooleanEDataType = null;

	private EDataType mutableByteEDataType = null;

	private EDataType mutableObjectEDataType = null;

	private EDataType stringBuilderEDataType = null;

	private EDataType stringEDataType = null;

	private EDataType rpcExceptionEDataType = null;

	private EDataType cSpyDebugEventEDataType = null;

	private EDataType iGenericRPCServiceCallbackHandlerEDataType = null;

	private EDataType remoteObjectReferenceTrackerEDataType = null;

	/**
	 * Private, so instances come only from init; it passes the namespace URI, the same literal
	 * init uses as the registry key, and the factory singleton that getEFactoryInstance later
	 * returns.
	 */
	private RuntimeRPCPackageImpl() {
		super("http://sellazo.com/runtimerpc", RuntimeRPCFactory.eINSTANCE);
	}

	/**
	 * Static, so it is shared by every caller; once true, init skips building and only looks the
	 * package up in the registry.
	 */
	private static boolean isInited = false;

	/**
	 * On the first call, builds the contents in the order create, initialize, freeze, then
	 * registers the instance; later calls return whatever the registry holds for the URI.
	 */
	public static RuntimeRPCPackage init() {
		if (isInited)
			return (RuntimeRPCPackage) EPackage.Registry.INSTANCE.getEPackage("http://sellazo.com/runtimerpc");

		// Reuses an instance already in the registry only if it is this implementation class; any
		// other value there, including no entry, leads to a new instance, which replaces it at the
		// put below.
		RuntimeRPCPackageImpl theRuntimeRPCPackage = (RuntimeRPCPackageImpl) (EPackage.Registry.INSTANCE
				.get("http://sellazo.com/runtimerpc") instanceof RuntimeRPCPackageImpl
						? EPackage.Registry.INSTANCE.get("http://sellazo.com/runtimerpc")
						: new RuntimeRPCPackageImpl());
		// The flag is set before the contents are built, so any call to init made while they are
		// still being built takes the early return instead of starting again.
		isInited = true;

		// Creation must come before initialization, because initializePackageContents reads the
		// fields and positional features that createPackageContents sets up.
		theRuntimeRPCPackage.createPackageContents();

		theRuntimeRPCPackage.initializePackageContents();

		// Freezing happens only after both phases have finished filling in the package.
		theRuntimeRPCPackage.freeze();

		// Registering under the namespace URI is what lets the early-return path above and other
		// EMF lookups by URI find this instance.
		EPackage.Registry.INSTANCE.put("http://sellazo.com/runtimerpc", theRuntimeRPCPackage);
		return theRuntimeRPCPackage;
	}

	@Override
	public EClass getRuntimeService() {
		return runtimeServiceEClass;
	}

	@Override
	public EAttribute getRuntimeService_Session() {
		// Feature positions follow the create calls for runtimeServiceEClass: session was created
		// first, so it sits at index 0, and the next getters use 1 to 7 in the same order.
		return (EAttribute) runtimeServiceEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getRuntimeService_ServiceTypeId() {
		return (EAttribute) runtimeServiceEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getRuntimeService_ProviderId() {
		return (EAttribute) runtimeServiceEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getRuntimeService_RpcService() {
		return (EAttribute) runtimeServiceEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getRuntimeService_TypeName() {
		return (EAttribute) runtimeServiceEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getRuntimeService_CspyDebugEvent() {
		return (EAttribute) runtimeServiceEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getRuntimeService_LoadPlugin() {
		return (EAttribute) runtimeServiceEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getRuntimeService_CallbackHandler() {
		return (EAttribute) runtimeServiceEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EReference getRuntimeService_Notification() {
		// Index 8 is the one reference among RuntimeService's features, matching the ninth create
		// call, createEReference; if that order changed, this cast would throw ClassCastException.
		return (EReference) runtimeServiceEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getRuntimeService_RemoteObjectReferenceTracker() {
		// Index 9 is the last feature created for runtimeServiceEClass, after the notification
		// reference.
		return (EAttribute) runtimeServiceEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EClass getRemoteObject() {
		return remoteObjectEClass;
	}

	@Override
	public EAttribute getRemoteObject_Id() {
		// getEStructuralFeatures lists only features declared on this class, so id is at 0 here
		// even though RemoteObject also inherits the service and notification references from
		// RuntimeServiceObject.
		return (EAttribute) remoteObjectEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getRemoteObject_Allocated() {
		return (EAttribute) remoteObjectEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getRuntimeServiceObject() {
		return runtimeServiceObjectEClass;
	}

	@Override
	public EReference getRuntimeServiceObject_Service() {
		// Both features of RuntimeServiceObject are created as references, so both getters cast to
		// EReference.
		return (EReference) runtimeServiceObjectEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getRuntimeServiceObject_Notification() {
		return (EReference) runtimeServiceObjectEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getRPCNotification() {
		return rpcNotificationEClass;
	}

	@Override
	public EReference getRPCNotification_Data() {
		// Data is created first and as a reference, so it is at index 0; blocking, message and id
		// follow as attributes at indexes 1 to 3.
		return (EReference) rpcNotificationEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getRPCNotification_Blocking() {
		return (EAttribute) rpcNotificationEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getRPCNotification_Message() {
		return (EAttribute) rpcNotificationEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getRPCNotification_Id() {
		return (EAttribute) rpcNotificationEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EDataType getCSpyRPCValue() {
		return cSpyRPCValueEDataType;
	}

	@Override
	public EDataType getCSpyException() {
		return cSpyExceptionEDataType;
	}

	@Override
	public EDataType getGenericRPCService() {
		return genericRPCServiceEDataType;
	}

	@Override
	public EDataType getICDPCSpyService() {
		return icdpcSpyServiceEDataType;
	}

	@Override
	public EDataType getICSpySession() {
		return icSpySessionEDataType;
	}

	@Override
	public EDataType getMutableInt() {
		return mutableIntEDataType;
	}

	@Override
	public EDataType getMutableLong() {
		return mutableLongEDataType;
	}

	@Override
	public EDataType getMutableShort() {
		return mutableShortEDataType;
	}

	@Override
	public EDataType getMutableDouble() {
		return mutableDoubleEDataType;
	}

	@Override
	public EDataType getMutableFloat() {
		return mutableFloatEDataType;
	}

	@Override
	public EDataType getMutableBoolean() {
		return mutableBooleanEDataType;
	}

	@Override
	public EDataType getMutableByte() {
		return mutableByteEDataType;
	}

	@Override
	public EDataType getMutableObject() {
		return mutableObjectEDataType;
	}

	@Override
	public EDataType getStringBuilder() {
		return stringBuilderEDataType;
	}

	@Override
	public EDataType getString() {
		return stringEDataType;
	}

	@Override
	public EDataType getRPCException() {
		return rpcExceptionEDataType;
	}

	@Override
	public EDataType getCSpyDebugEvent() {
		return cSpyDebugEventEDataType;
	}

	@Override
	public EDataType getIGenericRPCServiceCallbackHandler() {
		return iGenericRPCServiceCallbackHandlerEDataType;
	}

	@Override
	public EDataType getRemoteObjectReferenceTracker() {
		return remoteObjectReferenceTrackerEDataType;
	}

	@Override
	public RuntimeRPCFactory getRuntimeRPCFactory() {
		// The factory is the one handed to the constructor, so the cast matches what was stored.
		return (RuntimeRPCFactory) getEFactoryInstance();
	}

	/**
	 * Guards against building the classifiers twice, which would add duplicate classifiers and
	 * features to the package.
	 */
	private boolean isCreated = false;

	/**
	 * First phase: creates each classifier with its id and each feature in the order the
	 * positional getters rely on; names, types and flags are added in the second phase.
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// RuntimeService's ten features are created here in getter order, indexes 0 to 9;
		// inserting one in the middle would shift every later index and break the getters.
		runtimeServiceEClass = createEClass(RUNTIME_SERVICE);
		createEAttribute(runtimeServiceEClass, RUNTIME_SERVICE__SESSION);
		createEAttribute(runtimeServiceEClass, RUNTIME_SERVICE__SERVICE_TYPE_ID);
		createEAttribute(runtimeServiceEClass, RUNTIME_SERVICE__PROVIDER_ID);
		createEAttribute(runtimeServiceEClass, RUNTIME_SERVICE__RPC_SERVICE);
		createEAttribute(runtimeServiceEClass, RUNTIME_SERVICE__TYPE_NAME);
		createEAttribute(runtimeServiceEClass, RUNTIME_SERVICE__CSPY_DEBUG_EVENT);
		createEAttribute(runtimeServiceEClass, RUNTIME_SERVICE__LOAD_PLUGIN);
		createEAttribute(runtimeServiceEClass, RUNTIME_SERVICE__CALLBACK_HANDLER);
		createEReference(runtimeServiceEClass, RUNTIME_SERVICE__NOTIFICATION);
		createEAttribute(runtimeServiceEClass, RUNTIME_SERVICE__REMOTE_OBJECT_REFERENCE_TRACKER);

		// feature ids continue after the two inherited from RuntimeServiceObject
		remoteObjectEClass = createEClass(REMOTE_OBJECT);
		createEAttribute(remoteObjectEClass, REMOTE_OBJECT__ID);
		createEAttribute(remoteObjectEClass, REMOTE_OBJECT__ALLOCATED);

		// RuntimeServiceObject is created after RemoteObject; the supertype link between them is
		// only set in initializePackageContents.
		runtimeServiceObjectEClass = createEClass(RUNTIME_SERVICE_OBJECT);
		createEReference(runtimeServiceObjectEClass, RUNTIME_SERVICE_OBJECT__SERVICE);
		createEReference(runtimeServiceObjectEClass, RUNTIME_SERVICE_OBJECT__NOTIFICATION);

		rpcNotificationEClass = createEClass(RPC_NOTIFICATION);
		createEReference(rpcNotificationEClass, RPC_NOTIFICATION__DATA);
		createEAttribute(rpcNotificationEClass, RPC_NOTIFICATION__BLOCKING);
		createEAttribute(rpcNotificationEClass, RPC_NOTIFICATION__MESSAGE);
		createEAttribute(rpcNotificationEClass, RPC_NOTIFICATION__ID);

		// Data types carry no features; each is only created here and bound to its Java class in
		// the second phase.
		cSpyRPCValueEDataType = createEDataType(CSPY_RPC_VALUE);
		cSpyExceptionEDataType = createEDataType(CSPY_EXCEPTION);
		genericRPCServiceEDataType = createEDataType(GENERIC_RPC_SERVICE);
		icdpcSpyServiceEDataType = createEDataType(ICDPC_SPY_SERVICE);
		icSpySessionEDataType = createEDataType(IC_SPY_SESSION);
		mutableIntEDataType = createEDataType(MUTABLE_INT);
		mutableLongEDataType = createEDataType(MUTABLE_LONG);
		mutableShortEDataType = createEDataType(MUTABLE_SHORT);
		mutableDoubleEDataType = createEDataType(MUTABLE_DOUBLE);
		mutableFloatEDataType = createEDataType(MUTABLE_FLOAT);
		mutableBooleanEDataType = createEDataType(MUTABLE_BOOLEAN);
		mutableByteEDataType = createEDataType(MUTABLE_BYTE);
		mutableObjectEDataType = createEDataType(MUTABLE_OBJECT);
		stringBuilderEDataType = createEDataType(STRING_BUILDER);
		stringEDataType = createEDataType(STRING);
		rpcExceptionEDataType = createEDataType(RPC_EXCEPTION);
		cSpyDebugEventEDataType = createEDataType(CSPY_DEBUG_EVENT);
		iGenericRPCServiceCallbackHandlerEDataType = createEDataType(IGENERIC_RPC_SERVICE_CALLBACK_HANDLER);
		remoteObjectReferenceTrackerEDataType = createEDataType(REMOTE_OBJECT_REFERENCE_TRACKER);
	}

	/**
	 * Mirrors isCreated for the second phase, so repeated calls don't add the supertype,
	 * operations and resource again.
	 */
	private boolean isInitialized = false;

	/**
	 * Second phase: requires createPackageContents to have run, since every call below
	 * dereferences a field or positional getter set there.
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// The name, prefix and URI set here match the literal URI used by the constructor and
		// init.
		setName("runtimerpc");
		setNsPrefix("runtimerpc");
		setNsURI("http://sellazo.com/runtimerpc");

		// Makes RemoteObject a subclass of RuntimeServiceObject, so it inherits the service and
		// notification references; this is added before the classes are initialized.
		remoteObjectEClass.getESuperTypes().add(this.getRuntimeServiceObject());

		// RuntimeService is abstract, so the factory cannot create it directly; each of its
		// features is single-valued with bounds 0..1.
		initEClass(runtimeServiceEClass, RuntimeService.class, "RuntimeService", IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Session, rpcService, cspyDebugEvent, callbackHandler, notification and the reference
		// tracker are marked transient, so they are left out when the model is saved;
		// serviceTypeId, providerId, typeName and loadPlugin are saved.
		initEAttribute(getRuntimeService_Session(), this.getICSpySession(), "session", null, 0, 1, RuntimeService.class,
				IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// String attributes use Ecore's built-in EString type rather than this package's own
		// String data type.
		initEAttribute(getRuntimeService_ServiceTypeId(), ecorePackage.getEString(), "serviceTypeId", null, 0, 1,
				RuntimeService.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getRuntimeService_ProviderId(), ecorePackage.getEString(), "providerId", null, 0, 1,
				RuntimeService.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getRuntimeService_RpcService(), this.getGenericRPCService(), "rpcService", null, 0, 1,
				RuntimeService.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getRuntimeService_TypeName(), ecorePackage.getEString(), "typeName", null, 0, 1,
				RuntimeService.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getRuntimeService_CspyDebugEvent(), this.getCSpyDebugEvent(), "cspyDebugEvent", null, 0, 1,
				RuntimeService.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getRuntimeService_LoadPlugin(), ecorePackage.getEBoolean(), "loadPlugin", null, 0, 1,
				RuntimeService.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getRuntimeService_CallbackHandler(), this.getIGenericRPCServiceCallbackHandler(),
				"callbackHandler", null, 0, 1, RuntimeService.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Notification is a non-containing reference that resolves proxies, so the RPCNotification
		// it points to is not owned by the service.
		initEReference(getRuntimeService_Notification(), this.getRPCNotification(), null, "notification", null, 0, 1,
				RuntimeService.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRuntimeService_RemoteObjectReferenceTracker(), this.getRemoteObjectReferenceTracker(),
				"remoteObjectReferenceTracker", null, 0, 1, RuntimeService.class, IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The null return type makes connect a void operation; it takes the session and declares
		// CSpyException as its failure.
		EOperation op = addEOperation(runtimeServiceEClass, null, "connect", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getICSpySession(), "session", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, this.getCSpyException());

		initEClass(remoteObjectEClass, RemoteObject.class, "RemoteObject", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// The remote id is transient and not saved, while the allocated flag is persisted.
		initEAttribute(getRemoteObject_Id(), ecorePackage.getELong(), "id", null, 0, 1, RemoteObject.class,
				IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getRemoteObject_Allocated(), ecorePackage.getEBoolean(), "allocated", null, 0, 1,
				RemoteObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		// delete takes no parameters, returns nothing and declares RPCException.
		op = addEOperation(remoteObjectEClass, null, "delete", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, this.getRPCException());

		initEClass(runtimeServiceObjectEClass, RuntimeServiceObject.class, "RuntimeServiceObject", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// service has lower bound 1, making it the only required feature in this package; every
		// other feature allows 0 or 1 value.
		initEReference(getRuntimeServiceObject_Service(), this.getRuntimeService(), null, "service", null, 1, 1,
				RuntimeServiceObject.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRuntimeServiceObject_Notification(), this.getRPCNotification(), null, "notification", null,
				0, 1, RuntimeServiceObject.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rpcNotificationEClass, RPCNotification.class, "RPCNotification", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// data points back to a RuntimeServiceObject, so notifications and the notification fields
		// of services and objects refer to each other; none of these references is containment,
		// and unlike the others, data is not transient.
		initEReference(getRPCNotification_Data(), this.getRuntimeServiceObject(), null, "data", null, 0, 1,
				RPCNotification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRPCNotification_Blocking(), ecorePackage.getEBoolean(), "blocking", null, 0, 1,
				RPCNotification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getRPCNotification_Message(), ecorePackage.getEString(), "message", null, 0, 1,
				RPCNotification.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getRPCNotification_Id(), ecorePackage.getELong(), "id", null, 0, 1, RPCNotification.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// reply takes a boolean result and returns nothing.
		op = addEOperation(rpcNotificationEClass, null, "reply", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "result", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Each data type binds a model type name to an existing Java class; IS_SERIALIZABLE marks
		// it as convertible to and from strings, and !IS_GENERATED_INSTANCE_CLASS says the model
		// generator did not produce that class.
		initEDataType(cSpyRPCValueEDataType, CSpyRPC.Value.class, "CSpyRPCValue", IS_SERIALIZABLE,
				!IS_GENERATED_INSTANCE_CLASS);
		initEDataType(cSpyExceptionEDataType, CSpyException.class, "CSpyException", IS_SERIALIZABLE,
				!IS_GENERATED_INSTANCE_CLASS);
		initEDataType(genericRPCServiceEDataType, GenericRPCService.class, "GenericRPCService", IS_SERIALIZABLE,
				!IS_GENERATED_INSTANCE_CLASS);
		initEDataType(icdpcSpyServiceEDataType, ICDPCSpyService.class, "ICDPCSpyService", IS_SERIALIZABLE,
				!IS_GENERATED_INSTANCE_CLASS);
		initEDataType(icSpySessionEDataType, ICSpySession.class, "ICSpySession", IS_SERIALIZABLE,
				!IS_GENERATED_INSTANCE_CLASS);
		initEDataType(mutableIntEDataType, MutableInt.class, "MutableInt", IS_SERIALIZABLE,
				!IS_GENERATED_INSTANCE_CLASS);
		initEDataType(mutableLongEDataType, MutableLong.class, "MutableLong", IS_SERIALIZABLE,
				!IS_GENERATED_INSTANCE_CLASS);
		initEDataType(mutableShortEDataType, MutableShort.class, "MutableShort", IS_SERIALIZABLE,
				!IS_GENERATED_INSTANCE_CLASS);
		initEDataType(mutableDoubleEDataType, MutableDouble.class, "MutableDouble", IS_SERIALIZABLE,
				!IS_GENERATED_INSTANCE_CLASS);
		initEDataType(mutableFloatEDataType, MutableFloat.class, "MutableFloat", IS_SERIALIZABLE,
				!IS_GENERATED_INSTANCE_CLASS);
		initEDataType(mutableBooleanEDataType, MutableBoolean.class, "MutableBoolean", IS_SERIALIZABLE,
				!IS_GENERATED_INSTANCE_CLASS);
		initEDataType(mutableByteEDataType, MutableByte.class, "MutableByte", IS_SERIALIZABLE,
				!IS_GENERATED_INSTANCE_CLASS);
		initEDataType(mutableObjectEDataType, MutableObject.class, "MutableObject", IS_SERIALIZABLE,
				!IS_GENERATED_INSTANCE_CLASS);
		initEDataType(stringBuilderEDataType, StringBuilder.class, "StringBuilder", IS_SERIALIZABLE,
				!IS_GENERATED_INSTANCE_CLASS);
		initEDataType(stringEDataType, String.class, "String", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(rpcExceptionEDataType, RPCException.class, "RPCException", IS_SERIALIZABLE,
				!IS_GENERATED_INSTANCE_CLASS);
		initEDataType(cSpyDebugEventEDataType, CSpyDebugEvent.class, "CSpyDebugEvent", IS_SERIALIZABLE,
				!IS_GENERATED_INSTANCE_CLASS);
		initEDataType(iGenericRPCServiceCallbackHandlerEDataType, IGenericRPCServiceCallbackHandler.class,
				"IGenericRPCServiceCallbackHandler", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(remoteObjectReferenceTrackerEDataType, RemoteObjectReferenceTracker.class,
				"RemoteObjectReferenceTracker", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Puts the package into a resource under its namespace URI so its classifiers can be
		// resolved by URI; this is the last step of the second phase.
		createResource("http://sellazo.com/runtimerpc");
	}
}
