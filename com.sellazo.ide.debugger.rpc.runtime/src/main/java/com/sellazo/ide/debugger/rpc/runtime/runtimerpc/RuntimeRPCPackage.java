package com.sellazo.ide.debugger.rpc.runtime.runtimerpc;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains
 * accessors for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeRPCFactory
 * @model kind="package"
 * @generated
 */
public interface RuntimeRPCPackage extends EPackage {
	/**
	 * The package name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "runtimerpc";

	/**
	 * The package namespace URI. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://sellazo.com/runtimerpc";

	/**
	 * The package namespace name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "runtimerpc";

	/**
	 * The singleton instance of the package. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	RuntimeRPCPackage eINSTANCE = RuntimeRPCPackageImpl.init();

	/**
	 * The meta object id for the '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceImpl
	 * <em>Runtime Service</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceImpl
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getRuntimeService()
	 * @generated
	 */
	int RUNTIME_SERVICE = 0;

	/**
	 * The feature id for the '<em><b>Session</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RUNTIME_SERVICE__SESSION = 0;

	/**
	 * The feature id for the '<em><b>Service Type Id</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RUNTIME_SERVICE__SERVICE_TYPE_ID = 1;

	/**
	 * The feature id for the '<em><b>Provider Id</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RUNTIME_SERVICE__PROVIDER_ID = 2;

	/**
	 * The feature id for the '<em><b>Rpc Service</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RUNTIME_SERVICE__RPC_SERVICE = 3;

	/**
	 * The feature id for the '<em><b>Type Name</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RUNTIME_SERVICE__TYPE_NAME = 4;

	/**
	 * The feature id for the '<em><b>Cspy Debug Event</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RUNTIME_SERVICE__CSPY_DEBUG_EVENT = 5;

	/**
	 * The feature id for the '<em><b>Load Plugin</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RUNTIME_SERVICE__LOAD_PLUGIN = 6;

	/**
	 * The feature id for the '<em><b>Callback Handler</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RUNTIME_SERVICE__CALLBACK_HANDLER = 7;

	/**
	 * The feature id for the '<em><b>Notification</b></em>' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RUNTIME_SERVICE__NOTIFICATION = 8;

	/**
	 * The feature id for the '<em><b>Remote Object Reference Tracker</b></em>'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RUNTIME_SERVICE__REMOTE_OBJECT_REFERENCE_TRACKER = 9;

	/**
	 * The number of structural features of the '<em>Runtime Service</em>' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RUNTIME_SERVICE_FEATURE_COUNT = 10;

	/**
	 * The meta object id for the '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceObjectImpl
	 * <em>Runtime Service Object</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceObjectImpl
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getRuntimeServiceObject()
	 * @generated
	 */
	int RUNTIME_SERVICE_OBJECT = 2;

	/**
	 * The feature id for the '<em><b>Service</b></em>' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RUNTIME_SERVICE_OBJECT__SERVICE = 0;

	/**
	 * The feature id for the '<em><b>Notification</b></em>' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RUNTIME_SERVICE_OBJECT__NOTIFICATION = 1;

	/**
	 * The number of structural features of the '<em>Runtime Service Object</em>'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RUNTIME_SERVICE_OBJECT_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RemoteObjectImpl
	 * <em>Remote Object</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RemoteObjectImpl
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getRemoteObject()
	 * @generated
	 */
	int REMOTE_OBJECT = 1;

	/**
	 * The feature id for the '<em><b>Service</b></em>' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REMOTE_OBJECT__SERVICE = RUNTIME_SERVICE_OBJECT__SERVICE;

	/**
	 * The feature id for the '<em><b>Notification</b></em>' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REMOTE_OBJECT__NOTIFICATION = RUNTIME_SERVICE_OBJECT__NOTIFICATION;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REMOTE_OBJECT__ID = RUNTIME_SERVICE_OBJECT_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Allocated</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REMOTE_OBJECT__ALLOCATED = RUNTIME_SERVICE_OBJECT_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>Remote Object</em>' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int REMOTE_OBJECT_FEATURE_COUNT = RUNTIME_SERVICE_OBJECT_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RPCNotificationImpl
	 * <em>RPC Notification</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RPCNotificationImpl
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getRPCNotification()
	 * @generated
	 */
	int RPC_NOTIFICATION = 3;

	/**
	 * The feature id for the '<em><b>Data</b></em>' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RPC_NOTIFICATION__DATA = 0;

	/**
	 * The feature id for the '<em><b>Blocking</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RPC_NOTIFICATION__BLOCKING = 1;

	/**
	 * The feature id for the '<em><b>Message</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RPC_NOTIFICATION__MESSAGE = 2;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RPC_NOTIFICATION__ID = 3;

	/**
	 * The number of structural features of the '<em>RPC Notification</em>'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int RPC_NOTIFICATION_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '<em>CSpy RPC Value</em>' data type. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see com.sellazo.ide.debugger.rpc.api.CSpyRPC.CSpyRPCValue
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getCSpyRPCValue()
	 * @generated
	 */
	int CSPY_RPC_VALUE = 4;

	/**
	 * The meta object id for the '<em>CSpy Exception</em>' data type. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see com.sellazo.ide.debugger.kernel.session.CSpyException
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getCSpyException()
	 * @generated
	 */
	int CSPY_EXCEPTION = 5;

	/**
	 * The meta object id for the '<em>Generic RPC Service</em>' data type. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see com.sellazo.ide.debugger.rpc.runtime.GenericRPCService
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getGenericRPCService()
	 * @generated
	 */
	int GENERIC_RPC_SERVICE = 6;

	/**
	 * The meta object id for the '<em>ICDPC Spy Service</em>' data type. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see com.sellazo.ide.debugger.rpc.api.ICDPCSpyService
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getICDPCSpyService()
	 * @generated
	 */
	int ICDPC_SPY_SERVICE = 7;

	/**
	 * The meta object id for the '<em>IC Spy Session</em>' data type. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see com.sellazo.ide.debugger.kernel.session.ICSpySession
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getICSpySession()
	 * @generated
	 */
	int IC_SPY_SESSION = 8;

	/**
	 * The meta object id for the '<em>Mutable Int</em>' data type. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see com.sellazo.ide.debugger.rpc.runtime.normal.MutableInt
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getMutableInt()
	 * @generated NOT
	 */
	int MUTABLE_INT = 9;

	/**
	 * The meta object id for the '<em>Mutable Long</em>' data type. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see com.sellazo.ide.debugger.rpc.runtime.normal.MutableLong
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getMutableLong()
	 * @generated NOT
	 */
	int MUTABLE_LONG = 10;

	/**
	 * The meta object id for the '<em>Mutable Short</em>' data type. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see com.sellazo.ide.debugger.rpc.runtime.normal.MutableShort
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getMutableShort()
	 * @generated NOT
	 */
	int MUTABLE_SHORT = 11;

	/**
	 * The meta object id for the '<em>Mutable Double</em>' data type. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see com.sellazo.ide.debugger.rpc.runtime.normal.MutableDouble
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getMutableDouble()
	 * @generated NOT
	 */
	int MUTABLE_DOUBLE = 12;

	/**
	 * The meta object id for the '<em>Mutable Float</em>' data type. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see com.sellazo.ide.debugger.rpc.runtime.normal.MutableFloat
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getMutableFloat()
	 * @generated NOT
	 */
	int MUTABLE_FLOAT = 13;

	/**
	 * The meta object id for the '<em>Mutable Boolean</em>' data type. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see com.sellazo.ide.debugger.rpc.runtime.normal.MutableBoolean
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getMutableBoolean()
	 * @generated NOT
	 */
	int MUTABLE_BOOLEAN = 14;

	/**
	 * The meta object id for the '<em>Mutable Byte</em>' data type. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see com.sellazo.ide.debugger.rpc.runtime.normal.MutableByte
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getMutableByte()
	 * @generated NOT
	 */
	int MUTABLE_BYTE = 15;

	/**
	 * The meta object id for the '<em>Mutable Object</em>' data type. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see com.sellazo.ide.debugger.rpc.runtime.normal.MutableObject
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getMutableObject()
	 * @generated NOT
	 */
	int MUTABLE_OBJECT = 16;

	/**
	 * The meta object id for the '<em>String Builder</em>' data type. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see com.sellazo.ide.debugger.rpc.runtime.normal.StringBuilder
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getStringBuilder()
	 * @generated NOT
	 */
	int STRING_BUILDER = 17;

	/**
	 * The meta object id for the '<em>String</em>' data type. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see com.sellazo.ide.debugger.rpc.runtime.normal.String
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getString()
	 * @generated NOT
	 */
	int STRING = 18;

	/**
	 * The meta object id for the '<em>RPC Exception</em>' data type. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getRPCException()
	 * @generated
	 */
	int RPC_EXCEPTION = 19;

	/**
	 * The meta object id for the '<em>CSpy Debug Event</em>' data type. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see com.sellazo.ide.debugger.kernel.events.CSpyDebugEvent
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getCSpyDebugEvent()
	 * @generated
	 */
	int CSPY_DEBUG_EVENT = 20;

	/**
	 * The meta object id for the '<em>IGeneric RPC Service Callback Handler</em>'
	 * data type. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see com.sellazo.ide.debugger.rpc.runtime.IGenericRPCServiceCallbackHandler
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getIGenericRPCServiceCallbackHandler()
	 * @generated
	 */
	int IGENERIC_RPC_SERVICE_CALLBACK_HANDLER = 21;

	/**
	 * The meta object id for the '<em>Remote Object Reference Tracker</em>'
	 * data type. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see com.sellazo.ide.debugger.rpc.runtime.RemoteObjectReferenceTracker
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getRemoteObjectReferenceTracker()
	 * @generated
	 */
	int REMOTE_OBJECT_REFERENCE_TRACKER = 22;

	/**
	 * Returns the meta object for class '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService
	 * <em>Runtime Service</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Runtime Service</em>'.
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService
	 * @generated
	 */
	EClass getRuntimeService();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService#getSession
	 * <em>Session</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Session</em>'.
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService#getSession()
	 * @see #getRuntimeService()
	 * @generated
	 */
	EAttribute getRuntimeService_Session();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService#getServiceTypeId
	 * <em>Service Type Id</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Service Type Id</em>'.
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService#getServiceTypeId()
	 * @see #getRuntimeService()
	 * @generated
	 */
	EAttribute getRuntimeService_ServiceTypeId();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService#getProviderId
	 * <em>Provider Id</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Provider Id</em>'.
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService#getProviderId()
	 * @see #getRuntimeService()
	 * @generated
	 */
	EAttribute getRuntimeService_ProviderId();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService#getRpcService
	 * <em>Rpc Service</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Rpc Service</em>'.
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService#getRpcService()
	 * @see #getRuntimeService()
	 * @generated
	 */
	EAttribute getRuntimeService_RpcService();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService#getTypeName
	 * <em>Type Name</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Type Name</em>'.
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService#getTypeName()
	 * @see #getRuntimeService()
	 * @generated
	 */
	EAttribute getRuntimeService_TypeName();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService#getCspyDebugEvent
	 * <em>Cspy Debug Event</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the attribute '<em>Cspy Debug Event</em>'.
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService#getCspyDebugEvent()
	 * @see #getRuntimeService()
	 * @generated
	 */
	EAttribute getRuntimeService_CspyDebugEvent();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService#isLoadPlugin
	 * <em>Load Plugin</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Load Plugin</em>'.
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService#isLoadPlugin()
	 * @see #getRuntimeService()
	 * @generated
	 */
	EAttribute getRuntimeService_LoadPlugin();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService#getCallbackHandler
	 * <em>Callback Handler</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the attribute '<em>Callback Handler</em>'.
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService#getCallbackHandler()
	 * @see #getRuntimeService()
	 * @generated
	 */
	EAttribute getRuntimeService_CallbackHandler();

	/**
	 * Returns the meta object for the reference '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService#getNotification
	 * <em>Notification</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Notification</em>'.
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService#getNotification()
	 * @see #getRuntimeService()
	 * @generated
	 */
	EReference getRuntimeService_Notification();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService#getRemoteObjectReferenceTracker
	 * <em>Remote Object Reference Tracker</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for the attribute '<em>Remote Object Reference
	 *         Tracker</em>'.
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService#getRemoteObjectReferenceTracker()
	 * @see #getRuntimeService()
	 * @generated
	 */
	EAttribute getRuntimeService_RemoteObjectReferenceTracker();

	/**
	 * Returns the meta object for class '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RemoteObject
	 * <em>Remote Object</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>Remote Object</em>'.
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RemoteObject
	 * @generated
	 */
	EClass getRemoteObject();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RemoteObject#getId
	 * <em>Id</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RemoteObject#getId()
	 * @see #getRemoteObject()
	 * @generated
	 */
	EAttribute getRemoteObject_Id();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RemoteObject#isAllocated
	 * <em>Allocated</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Allocated</em>'.
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RemoteObject#isAllocated()
	 * @see #getRemoteObject()
	 * @generated
	 */
	EAttribute getRemoteObject_Allocated();

	/**
	 * Returns the meta object for class '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject
	 * <em>Runtime Service Object</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for class '<em>Runtime Service Object</em>'.
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject
	 * @generated
	 */
	EClass getRuntimeServiceObject();

	/**
	 * Returns the meta object for the reference '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject#getService
	 * <em>Service</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Service</em>'.
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject#getService()
	 * @see #getRuntimeServiceObject()
	 * @generated
	 */
	EReference getRuntimeServiceObject_Service();

	/**
	 * Returns the meta object for the reference '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject#getNotification
	 * <em>Notification</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Notification</em>'.
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject#getNotification()
	 * @see #getRuntimeServiceObject()
	 * @generated
	 */
	EReference getRuntimeServiceObject_Notification();

	/**
	 * Returns the meta object for class '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCNotification
	 * <em>RPC Notification</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for class '<em>RPC Notification</em>'.
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCNotification
	 * @generated
	 */
	EClass getRPCNotification();

	/**
	 * Returns the meta object for the reference '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCNotification#getData
	 * <em>Data</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Data</em>'.
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCNotification#getData()
	 * @see #getRPCNotification()
	 * @generated
	 */
	EReference getRPCNotification_Data();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCNotification#isBlocking
	 * <em>Blocking</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Blocking</em>'.
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCNotification#isBlocking()
	 * @see #getRPCNotification()
	 * @generated
	 */
	EAttribute getRPCNotification_Blocking();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCNotification#getMessage
	 * <em>Message</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Message</em>'.
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCNotification#getMessage()
	 * @see #getRPCNotification()
	 * @generated
	 */
	EAttribute getRPCNotification_Message();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCNotification#getId
	 * <em>Id</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCNotification#getId()
	 * @see #getRPCNotification()
	 * @generated
	 */
	EAttribute getRPCNotification_Id();

	/**
	 * Returns the meta object for data type '
	 * {@link com.sellazo.ide.debugger.rpc.api.CSpyRPC.CSpyRPCValue
	 * <em>CSpy RPC Value</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>CSpy RPC Value</em>'.
	 * @see com.sellazo.ide.debugger.rpc.api.CSpyRPC.CSpyRPCValue
	 * @model instanceClass="com.sellazo.ide.debugger.rpc.api.CSpyRPC.CSpyRPCValue"
	 * @generated
	 */
	EDataType getCSpyRPCValue();

	/**
	 * Returns the meta object for data type '
	 * {@link com.sellazo.ide.debugger.kernel.session.CSpyException
	 * <em>CSpy Exception</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>CSpy Exception</em>'.
	 * @see com.sellazo.ide.debugger.kernel.session.CSpyException
	 * @model instanceClass="com.sellazo.ide.debugger.kernel.session.CSpyException"
	 * @generated
	 */
	EDataType getCSpyException();

	/**
	 * Returns the meta object for data type '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.GenericRPCService
	 * <em>Generic RPC Service</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for data type '<em>Generic RPC Service</em>'.
	 * @see com.sellazo.ide.debugger.rpc.runtime.GenericRPCService
	 * @model instanceClass="com.sellazo.ide.debugger.rpc.runtime.GenericRPCService"
	 * @generated
	 */
	EDataType getGenericRPCService();

	/**
	 * Returns the meta object for data type '
	 * {@link com.sellazo.ide.debugger.rpc.api.ICDPCSpyService
	 * <em>ICDPC Spy Service</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for data type '<em>ICDPC Spy Service</em>'.
	 * @see com.sellazo.ide.debugger.rpc.api.ICDPCSpyService
	 * @model instanceClass="com.sellazo.ide.debugger.rpc.api.ICDPCSpyService"
	 * @generated
	 */
	EDataType getICDPCSpyService();

	/**
	 * Returns the meta object for data type '
	 * {@link com.sellazo.ide.debugger.kernel.session.ICSpySession
	 * <em>IC Spy Session</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>IC Spy Session</em>'.
	 * @see com.sellazo.ide.debugger.kernel.session.ICSpySession
	 * @model instanceClass="com.sellazo.ide.debugger.kernel.session.ICSpySession"
	 * @generated
	 */
	EDataType getICSpySession();

	/**
	 * Returns the meta object for data type '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.normal.MutableInt
	 * <em>Mutable Int</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Mutable Int</em>'.
	 * @see com.sellazo.ide.debugger.rpc.runtime.normal.MutableInt
	 * @model instanceClass="com.sellazo.ide.debugger.rpc.runtime.normal.MutableInt"
	 * @generated NOT
	 */
	EDataType getMutableInt();

	/**
	 * Returns the meta object for data type '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.normal.MutableLong
	 * <em>Mutable Long</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Mutable Long</em>'.
	 * @see com.sellazo.ide.debugger.rpc.runtime.normal.MutableLong
	 * @model instanceClass="com.sellazo.ide.debugger.rpc.runtime.normal.MutableLong"
	 * @generated NOT
	 */
	EDataType getMutableLong();

	/**
	 * Returns the meta object for data type '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.normal.MutableShort
	 * <em>Mutable Short</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Mutable Short</em>'.
	 * @see com.sellazo.ide.debugger.rpc.runtime.normal.MutableShort
	 * @model instanceClass="com.sellazo.ide.debugger.rpc.runtime.normal.MutableShort"
	 * @generated NOT
	 */
	EDataType getMutableShort();

	/**
	 * Returns the meta object for data type '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.normal.MutableDouble
	 * <em>Mutable Double</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Mutable Double</em>'.
	 * @see com.sellazo.ide.debugger.rpc.runtime.normal.MutableDouble
	 * @model instanceClass="com.sellazo.ide.debugger.rpc.runtime.normal.MutableDouble"
	 * @generated NOT
	 */
	EDataType getMutableDouble();

	/**
	 * Returns the meta object for data type '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.normal.MutableFloat
	 * <em>Mutable Float</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Mutable Float</em>'.
	 * @see com.sellazo.ide.debugger.rpc.runtime.normal.MutableFloat
	 * @model instanceClass="com.sellazo.ide.debugger.rpc.runtime.normal.MutableFloat"
	 * @generated NOT
	 */
	EDataType getMutableFloat();

	/**
	 * Returns the meta object for data type '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.normal.MutableBoolean
	 * <em>Mutable Boolean</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Mutable Boolean</em>'.
	 * @see com.sellazo.ide.debugger.rpc.runtime.normal.MutableBoolean
	 * @model instanceClass="com.sellazo.ide.debugger.rpc.runtime.normal.MutableBoolean"
	 * @generated NOT
	 */
	EDataType getMutableBoolean();

	/**
	 * Returns the meta object for data type '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.normal.MutableByte
	 * <em>Mutable Byte</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Mutable Byte</em>'.
	 * @see com.sellazo.ide.debugger.rpc.runtime.normal.MutableByte
	 * @model instanceClass="com.sellazo.ide.debugger.rpc.runtime.normal.MutableByte"
	 * @generated NOT
	 */
	EDataType getMutableByte();

	/**
	 * Returns the meta object for data type '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.normal.MutableObject
	 * <em>Mutable Object</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Mutable Object</em>'.
	 * @see com.sellazo.ide.debugger.rpc.runtime.normal.MutableObject
	 * @model instanceClass="com.sellazo.ide.debugger.rpc.runtime.normal.MutableObject"
	 * @generated NOT
	 */
	EDataType getMutableObject();

	/**
	 * Returns the meta object for data type '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.normal.StringBuilder
	 * <em>String Builder</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>String Builder</em>'.
	 * @see com.sellazo.ide.debugger.rpc.runtime.normal.StringBuilder
	 * @model instanceClass="com.sellazo.ide.debugger.rpc.runtime.normal.StringBuilder"
	 * @generated NOT
	 */
	EDataType getStringBuilder();

	/**
	 * Returns the meta object for data type '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.normal.String <em>String</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>String</em>'.
	 * @see com.sellazo.ide.debugger.rpc.runtime.normal.String
	 * @model instanceClass="com.sellazo.ide.debugger.rpc.runtime.normal.String"
	 * @generated NOT
	 */
	EDataType getString();

	/**
	 * Returns the meta object for data type '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException
	 * <em>RPC Exception</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>RPC Exception</em>'.
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException
	 * @model instanceClass="com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException"
	 * @generated
	 */
	EDataType getRPCException();

	/**
	 * Returns the meta object for data type '
	 * {@link com.sellazo.ide.debugger.kernel.events.CSpyDebugEvent
	 * <em>CSpy Debug Event</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>CSpy Debug Event</em>'.
	 * @see com.sellazo.ide.debugger.kernel.events.CSpyDebugEvent
	 * @model instanceClass="com.sellazo.ide.debugger.kernel.events.CSpyDebugEvent"
	 * @generated
	 */
	EDataType getCSpyDebugEvent();

	/**
	 * Returns the meta object for data type '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.IGenericRPCServiceCallbackHandler
	 * <em>IGeneric RPC Service Callback Handler</em>}'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for data type '<em>IGeneric RPC Service Callback
	 *         Handler</em>'.
	 * @see com.sellazo.ide.debugger.rpc.runtime.IGenericRPCServiceCallbackHandler
	 * @model instanceClass="com.sellazo.ide.debugger.rpc.runtime.IGenericRPCServiceCallbackHandler"
	 * @generated
	 */
	EDataType getIGenericRPCServiceCallbackHandler();

	/**
	 * Returns the meta object for data type '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.RemoteObjectReferenceTracker
	 * <em>Remote Object Reference Tracker</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @return the meta object for data type '<em>Remote Object Reference
	 *         Tracker</em>'.
	 * @see com.sellazo.ide.debugger.rpc.runtime.RemoteObjectReferenceTracker
	 * @model instanceClass="com.sellazo.ide.debugger.rpc.runtime.RemoteObjectReferenceTracker"
	 * @generated
	 */
	EDataType getRemoteObjectReferenceTracker();

	/**
	 * Returns the factory that creates the instances of the model. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	RuntimeRPCFactory getRuntimeRPCFactory();

	/**
	 * <!-- begin-user-doc --> Defines literals for the meta objects that
	 * represent
	 * <ul>
	 * <li>each class,</li>
	 * <li>each feature of each class,</li>
	 * <li>each enum,</li>
	 * <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '
		 * {@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceImpl
		 * <em>Runtime Service</em>}' class. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceImpl
		 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getRuntimeService()
		 * @generated
		 */
		EClass RUNTIME_SERVICE = eINSTANCE.getRuntimeService();

		/**
		 * The meta object literal for the '<em><b>Session</b></em>' attribute
		 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute RUNTIME_SERVICE__SESSION = eINSTANCE
				.getRuntimeService_Session();

		/**
		 * The meta object literal for the '<em><b>Service Type Id</b></em>'
		 * attribute feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute RUNTIME_SERVICE__SERVICE_TYPE_ID = eINSTANCE
				.getRuntimeService_ServiceTypeId();

		/**
		 * The meta object literal for the '<em><b>Provider Id</b></em>'
		 * attribute feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute RUNTIME_SERVICE__PROVIDER_ID = eINSTANCE
				.getRuntimeService_ProviderId();

		/**
		 * The meta object literal for the '<em><b>Rpc Service</b></em>'
		 * attribute feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute RUNTIME_SERVICE__RPC_SERVICE = eINSTANCE
				.getRuntimeService_RpcService();

		/**
		 * The meta object literal for the '<em><b>Type Name</b></em>' attribute
		 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute RUNTIME_SERVICE__TYPE_NAME = eINSTANCE
				.getRuntimeService_TypeName();

		/**
		 * The meta object literal for the '<em><b>Cspy Debug Event</b></em>'
		 * attribute feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute RUNTIME_SERVICE__CSPY_DEBUG_EVENT = eINSTANCE
				.getRuntimeService_CspyDebugEvent();

		/**
		 * The meta object literal for the '<em><b>Load Plugin</b></em>'
		 * attribute feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute RUNTIME_SERVICE__LOAD_PLUGIN = eINSTANCE
				.getRuntimeService_LoadPlugin();

		/**
		 * The meta object literal for the '<em><b>Callback Handler</b></em>'
		 * attribute feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute RUNTIME_SERVICE__CALLBACK_HANDLER = eINSTANCE
				.getRuntimeService_CallbackHandler();

		/**
		 * The meta object literal for the '<em><b>Notification</b></em>'
		 * reference feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EReference RUNTIME_SERVICE__NOTIFICATION = eINSTANCE
				.getRuntimeService_Notification();

		/**
		 * The meta object literal for the '
		 * <em><b>Remote Object Reference Tracker</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute RUNTIME_SERVICE__REMOTE_OBJECT_REFERENCE_TRACKER = eINSTANCE
				.getRuntimeService_RemoteObjectReferenceTracker();

		/**
		 * The meta object literal for the '
		 * {@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RemoteObjectImpl
		 * <em>Remote Object</em>}' class. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RemoteObjectImpl
		 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getRemoteObject()
		 * @generated
		 */
		EClass REMOTE_OBJECT = eINSTANCE.getRemoteObject();

		/**
		 * The meta object literal for the '<em><b>Id</b></em>' attribute
		 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute REMOTE_OBJECT__ID = eINSTANCE.getRemoteObject_Id();

		/**
		 * The meta object literal for the '<em><b>Allocated</b></em>' attribute
		 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute REMOTE_OBJECT__ALLOCATED = eINSTANCE
				.getRemoteObject_Allocated();

		/**
		 * The meta object literal for the '
		 * {@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceObjectImpl
		 * <em>Runtime Service Object</em>}' class. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceObjectImpl
		 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getRuntimeServiceObject()
		 * @generated
		 */
		EClass RUNTIME_SERVICE_OBJECT = eINSTANCE.getRuntimeServiceObject();

		/**
		 * The meta object literal for the '<em><b>Service</b></em>' reference
		 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EReference RUNTIME_SERVICE_OBJECT__SERVICE = eINSTANCE
				.getRuntimeServiceObject_Service();

		/**
		 * The meta object literal for the '<em><b>Notification</b></em>'
		 * reference feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EReference RUNTIME_SERVICE_OBJECT__NOTIFICATION = eINSTANCE
				.getRuntimeServiceObject_Notification();

		/**
		 * The meta object literal for the '
		 * {@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RPCNotificationImpl
		 * <em>RPC Notification</em>}' class. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RPCNotificationImpl
		 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getRPCNotification()
		 * @generated
		 */
		EClass RPC_NOTIFICATION = eINSTANCE.getRPCNotification();

		/**
		 * The meta object literal for the '<em><b>Data</b></em>' reference
		 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EReference RPC_NOTIFICATION__DATA = eINSTANCE.getRPCNotification_Data();

		/**
		 * The meta object literal for the '<em><b>Blocking</b></em>' attribute
		 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute RPC_NOTIFICATION__BLOCKING = eINSTANCE
				.getRPCNotification_Blocking();

		/**
		 * The meta object literal for the '<em><b>Message</b></em>' attribute
		 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute RPC_NOTIFICATION__MESSAGE = eINSTANCE
				.getRPCNotification_Message();

		/**
		 * The meta object literal for the '<em><b>Id</b></em>' attribute
		 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute RPC_NOTIFICATION__ID = eINSTANCE.getRPCNotification_Id();

		/**
		 * The meta object literal for the '<em>CSpy RPC Value</em>' data type.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.sellazo.ide.debugger.rpc.api.CSpyRPC.CSpyRPCValue
		 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getCSpyRPCValue()
		 * @generated
		 */
		EDataType CSPY_RPC_VALUE = eINSTANCE.getCSpyRPCValue();

		/**
		 * The meta object literal for the '<em>CSpy Exception</em>' data type.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.sellazo.ide.debugger.kernel.session.CSpyException
		 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getCSpyException()
		 * @generated
		 */
		EDataType CSPY_EXCEPTION = eINSTANCE.getCSpyException();

		/**
		 * The meta object literal for the '<em>Generic RPC Service</em>' data
		 * type. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.sellazo.ide.debugger.rpc.runtime.GenericRPCService
		 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getGenericRPCService()
		 * @generated
		 */
		EDataType GENERIC_RPC_SERVICE = eINSTANCE.getGenericRPCService();

		/**
		 * The meta object literal for the '<em>ICDPC Spy Service</em>' data
		 * type. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.sellazo.ide.debugger.rpc.api.ICDPCSpyService
		 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getICDPCSpyService()
		 * @generated
		 */
		EDataType ICDPC_SPY_SERVICE = eINSTANCE.getICDPCSpyService();

		/**
		 * The meta object literal for the '<em>IC Spy Session</em>' data type.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.sellazo.ide.debugger.kernel.session.ICSpySession
		 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getICSpySession()
		 * @generated
		 */
		EDataType IC_SPY_SESSION = eINSTANCE.getICSpySession();

		/**
		 * The meta object literal for the '<em>Mutable Int</em>' data type.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.sellazo.ide.debugger.rpc.runtime.normal.MutableInt
		 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getMutableInt()
		 * @generated NOT
		 */
		EDataType MUTABLE_INT = eINSTANCE.getMutableInt();

		/**
		 * The meta object literal for the '<em>Mutable Long</em>' data type.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.sellazo.ide.debugger.rpc.runtime.normal.MutableLong
		 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getMutableLong()
		 * @generated NOT
		 */
		EDataType MUTABLE_LONG = eINSTANCE.getMutableLong();

		/**
		 * The meta object literal for the '<em>Mutable Short</em>' data type.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.sellazo.ide.debugger.rpc.runtime.normal.MutableShort
		 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getMutableShort()
		 * @generated NOT
		 */
		EDataType MUTABLE_SHORT = eINSTANCE.getMutableShort();

		/**
		 * The meta object literal for the '<em>Mutable Double</em>' data type.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.sellazo.ide.debugger.rpc.runtime.normal.MutableDouble
		 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getMutableDouble()
		 * @generated NOT
		 */
		EDataType MUTABLE_DOUBLE = eINSTANCE.getMutableDouble();

		/**
		 * The meta object literal for the '<em>Mutable Float</em>' data type.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.sellazo.ide.debugger.rpc.runtime.normal.MutableFloat
		 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getMutableFloat()
		 * @generated NOT
		 */
		EDataType MUTABLE_FLOAT = eINSTANCE.getMutableFloat();

		/**
		 * The meta object literal for the '<em>Mutable Boolean</em>' data type.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.sellazo.ide.debugger.rpc.runtime.normal.MutableBoolean
		 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getMutableBoolean()
		 * @generated NOT
		 */
		EDataType MUTABLE_BOOLEAN = eINSTANCE.getMutableBoolean();

		/**
		 * The meta object literal for the '<em>Mutable Byte</em>' data type.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.sellazo.ide.debugger.rpc.runtime.normal.MutableByte
		 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getMutableByte()
		 * @generated NOT
		 */
		EDataType MUTABLE_BYTE = eINSTANCE.getMutableByte();

		/**
		 * The meta object literal for the '<em>Mutable Object</em>' data type.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.sellazo.ide.debugger.rpc.runtime.normal.MutableObject
		 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getMutableObject()
		 * @generated NOT
		 */
		EDataType MUTABLE_OBJECT = eINSTANCE.getMutableObject();

		/**
		 * The meta object literal for the '<em>String Builder</em>' data type.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.sellazo.ide.debugger.rpc.runtime.normal.StringBuilder
		 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getStringBuilder()
		 * @generated NOT
		 */
		EDataType STRING_BUILDER = eINSTANCE.getStringBuilder();

		/**
		 * The meta object literal for the '<em>String</em>' data type. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * @see com.sellazo.ide.debugger.rpc.runtime.normal.String
		 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getString()
		 * @generated NOT
		 */
		EDataType STRING = eINSTANCE.getString();

		/**
		 * The meta object literal for the '<em>RPC Exception</em>' data type.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException
		 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getRPCException()
		 * @generated
		 */
		EDataType RPC_EXCEPTION = eINSTANCE.getRPCException();

		/**
		 * The meta object literal for the '<em>CSpy Debug Event</em>' data type.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.sellazo.ide.debugger.kernel.events.CSpyDebugEvent
		 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getCSpyDebugEvent()
		 * @generated
		 */
		EDataType CSPY_DEBUG_EVENT = eINSTANCE.getCSpyDebugEvent();

		/**
		 * The meta object literal for the '<em>IGeneric RPC Service Callback
		 * Handler</em>' data type. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.sellazo.ide.debugger.rpc.runtime.IGenericRPCServiceCallbackHandler
		 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getIGenericRPCServiceCallbackHandler()
		 * @generated
		 */
		EDataType IGENERIC_RPC_SERVICE_CALLBACK_HANDLER = eINSTANCE
				.getIGenericRPCServiceCallbackHandler();

		/**
		 * The meta object literal for the '<em>Remote Object Reference
		 * Tracker</em>' data type. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * @see com.sellazo.ide.debugger.rpc.runtime.RemoteObjectReferenceTracker
		 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCPackageImpl#getRemoteObjectReferenceTracker()
		 * @generated
		 */
		EDataType REMOTE_OBJECT_REFERENCE_TRACKER = eINSTANCE
				.getRemoteObjectReferenceTracker();

	}

} // RuntimeRPCPackage
