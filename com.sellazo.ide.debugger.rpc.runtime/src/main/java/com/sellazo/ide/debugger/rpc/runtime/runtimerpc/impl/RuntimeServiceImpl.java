package com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl;

import com.sellazo.ide.debugger.kernel.events.CSpyDebugEvent;
import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;
import com.sellazo.ide.debugger.rpc.runtime.CSpyServiceAdapter;
import com.sellazo.ide.debugger.rpc.runtime.GenericRPCService;
import com.sellazo.ide.debugger.rpc.runtime.IGenericRPCServiceCallbackHandler;
import com.sellazo.ide.debugger.rpc.runtime.RemoteObjectReferenceTracker;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCNotification;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeRPCPackage;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService;

import java.util.Iterator;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Runtime Service</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceImpl#getSession <em>Session</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceImpl#getServiceTypeId <em>Service Type Id</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceImpl#getProviderId <em>Provider Id</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceImpl#getRpcService <em>Rpc Service</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceImpl#getTypeName <em>Type Name</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceImpl#getCspyDebugEvent <em>Cspy Debug Event</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceImpl#isLoadPlugin <em>Load Plugin</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceImpl#getCallbackHandler <em>Callback Handler</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceImpl#getNotification <em>Notification</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceImpl#getRemoteObjectReferenceTracker <em>Remote Object Reference Tracker</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public abstract class RuntimeServiceImpl extends EObjectImpl implements RuntimeService
{
	/**
	 * The default value of the '{@link #getSession() <em>Session</em>}' attribute.
	 * @see #getSession()
	 * @generated
	 * @ordered
	 */
	protected static final ICSpySession SESSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSession() <em>Session</em>}' attribute.
	 * @see #getSession()
	 * @generated
	 * @ordered
	 */
	protected ICSpySession session = SESSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getServiceTypeId() <em>Service Type Id</em>}' attribute.
	 * @see #getServiceTypeId()
	 * @generated
	 * @ordered
	 */
	protected static final String SERVICE_TYPE_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getServiceTypeId() <em>Service Type Id</em>}' attribute.
	 * @see #getServiceTypeId()
	 * @generated
	 * @ordered
	 */
	protected String serviceTypeId = SERVICE_TYPE_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getProviderId() <em>Provider Id</em>}' attribute.
	 * @see #getProviderId()
	 * @generated
	 * @ordered
	 */
	protected static final String PROVIDER_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getProviderId() <em>Provider Id</em>}' attribute.
	 * @see #getProviderId()
	 * @generated
	 * @ordered
	 */
	protected String providerId = PROVIDER_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getRpcService() <em>Rpc Service</em>}' attribute.
	 * @see #getRpcService()
	 * @generated
	 * @ordered
	 */
	protected static final GenericRPCService RPC_SERVICE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRpcService() <em>Rpc Service</em>}' attribute.
	 * @see #getRpcService()
	 * @generated
	 * @ordered
	 */
	protected GenericRPCService rpcService = RPC_SERVICE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTypeName() <em>Type Name</em>}' attribute.
	 * @see #getTypeName()
	 * @generated
	 * @ordered
	 */
	protected static final String TYPE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTypeName() <em>Type Name</em>}' attribute.
	 * @see #getTypeName()
	 * @generated
	 * @ordered
	 */
	protected String typeName = TYPE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getCspyDebugEvent() <em>Cspy Debug Event</em>}' attribute.
	 * @see #getCspyDebugEvent()
	 * @generated
	 * @ordered
	 */
	protected static final CSpyDebugEvent CSPY_DEBUG_EVENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCspyDebugEvent() <em>Cspy Debug Event</em>}' attribute.
	 * @see #getCspyDebugEvent()
	 * @generated
	 * @ordered
	 */
	protected CSpyDebugEvent cspyDebugEvent = CSPY_DEBUG_EVENT_EDEFAULT;

	/**
	 * The default value of the '{@link #isLoadPlugin() <em>Load Plugin</em>}' attribute.
	 * @see #isLoadPlugin()
	 * @generated
	 * @ordered
	 */
	protected static final boolean LOAD_PLUGIN_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isLoadPlugin() <em>Load Plugin</em>}' attribute.
	 * @see #isLoadPlugin()
	 * @generated
	 * @ordered
	 */
	protected boolean loadPlugin = LOAD_PLUGIN_EDEFAULT;

	/**
	 * The default value of the '{@link #getCallbackHandler() <em>Callback Handler</em>}' attribute.
	 * @see #getCallbackHandler()
	 * @generated
	 * @ordered
	 */
	protected static final IGenericRPCServiceCallbackHandler CALLBACK_HANDLER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCallbackHandler() <em>Callback Handler</em>}' attribute.
	 * @see #getCallbackHandler()
	 * @generated
	 * @ordered
	 */
	protected IGenericRPCServiceCallbackHandler callbackHandler = CALLBACK_HANDLER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getNotification() <em>Notification</em>}' reference.
	 * @see #getNotification()
	 * @generated
	 * @ordered
	 */
	protected RPCNotification notification;

	/**
	 * The default value of the '{@link #getRemoteObjectReferenceTracker() <em>Remote Object Reference Tracker</em>}' attribute.
	 * @see #getRemoteObjectReferenceTracker()
	 * @generated
	 * @ordered
	 */
	protected static final RemoteObjectReferenceTracker REMOTE_OBJECT_REFERENCE_TRACKER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRemoteObjectReferenceTracker() <em>Remote Object Reference Tracker</em>}' attribute.
	 * @see #getRemoteObjectReferenceTracker()
	 * @generated
	 * @ordered
	 */
	protected RemoteObjectReferenceTracker remoteObjectReferenceTracker = REMOTE_OBJECT_REFERENCE_TRACKER_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected RuntimeServiceImpl()
	{
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return RuntimeRPCPackage.Literals.RUNTIME_SERVICE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ICSpySession getSession()
	{
		return session;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSession(ICSpySession newSession)
	{
		ICSpySession oldSession = session;
		session = newSession;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimeRPCPackage.RUNTIME_SERVICE__SESSION, oldSession, session));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getServiceTypeId()
	{
		return serviceTypeId;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setServiceTypeId(String newServiceTypeId)
	{
		String oldServiceTypeId = serviceTypeId;
		serviceTypeId = newServiceTypeId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimeRPCPackage.RUNTIME_SERVICE__SERVICE_TYPE_ID, oldServiceTypeId, serviceTypeId));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getProviderId()
	{
		return providerId;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setProviderId(String newProviderId)
	{
		String oldProviderId = providerId;
		providerId = newProviderId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimeRPCPackage.RUNTIME_SERVICE__PROVIDER_ID, oldProviderId, providerId));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public GenericRPCService getRpcService()
	{
		return rpcService;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setRpcService(GenericRPCService newRpcService)
	{
		GenericRPCService oldRpcService = rpcService;
		rpcService = newRpcService;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimeRPCPackage.RUNTIME_SERVICE__RPC_SERVICE, oldRpcService, rpcService));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getTypeName()
	{
		return typeName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setTypeName(String newTypeName)
	{
		String oldTypeName = typeName;
		typeName = newTypeName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimeRPCPackage.RUNTIME_SERVICE__TYPE_NAME, oldTypeName, typeName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public CSpyDebugEvent getCspyDebugEvent()
	{
		return cspyDebugEvent;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setCspyDebugEvent(CSpyDebugEvent newCspyDebugEvent)
	{
		CSpyDebugEvent oldCspyDebugEvent = cspyDebugEvent;
		cspyDebugEvent = newCspyDebugEvent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimeRPCPackage.RUNTIME_SERVICE__CSPY_DEBUG_EVENT, oldCspyDebugEvent, cspyDebugEvent));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isLoadPlugin()
	{
		return loadPlugin;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setLoadPlugin(boolean newLoadPlugin)
	{
		boolean oldLoadPlugin = loadPlugin;
		loadPlugin = newLoadPlugin;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimeRPCPackage.RUNTIME_SERVICE__LOAD_PLUGIN, oldLoadPlugin, loadPlugin));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IGenericRPCServiceCallbackHandler getCallbackHandler()
	{
		return callbackHandler;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setCallbackHandler(IGenericRPCServiceCallbackHandler newCallbackHandler)
	{
		IGenericRPCServiceCallbackHandler oldCallbackHandler = callbackHandler;
		callbackHandler = newCallbackHandler;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimeRPCPackage.RUNTIME_SERVICE__CALLBACK_HANDLER, oldCallbackHandler, callbackHandler));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public RPCNotification getNotification()
	{
		if (notification != null && notification.eIsProxy())
		{
			InternalEObject oldNotification = (InternalEObject)notification;
			notification = (RPCNotification)eResolveProxy(oldNotification);
			if (notification != oldNotification)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RuntimeRPCPackage.RUNTIME_SERVICE__NOTIFICATION, oldNotification, notification));
			}
		}
		return notification;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RPCNotification basicGetNotification()
	{
		return notification;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setNotification(RPCNotification newNotification)
	{
		RPCNotification oldNotification = notification;
		notification = newNotification;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimeRPCPackage.RUNTIME_SERVICE__NOTIFICATION, oldNotification, notification));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public RemoteObjectReferenceTracker getRemoteObjectReferenceTracker()
	{
		return remoteObjectReferenceTracker;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setRemoteObjectReferenceTracker(RemoteObjectReferenceTracker newRemoteObjectReferenceTracker)
	{
		RemoteObjectReferenceTracker oldRemoteObjectReferenceTracker = remoteObjectReferenceTracker;
		remoteObjectReferenceTracker = newRemoteObjectReferenceTracker;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimeRPCPackage.RUNTIME_SERVICE__REMOTE_OBJECT_REFERENCE_TRACKER, oldRemoteObjectReferenceTracker, remoteObjectReferenceTracker));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void connect( final ICSpySession session ) throws CSpyException
	{
		// create a new object reference tracker
		this.setRemoteObjectReferenceTracker( new RemoteObjectReferenceTracker() );
		// attach a CSpyServiceAdapter at the front unless one is already present
		boolean foundServiceAdapter = false;
		for( final Iterator< Adapter > adaptersIterator = this.eAdapters().iterator(); adaptersIterator.hasNext() && !foundServiceAdapter; )
		{
			final Object next = adaptersIterator.next();
			foundServiceAdapter = next instanceof CSpyServiceAdapter;
		}

		if( !foundServiceAdapter ) eAdapters().add( 0, new CSpyServiceAdapter() );

		/* set the session */
		setSession( session );
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case RuntimeRPCPackage.RUNTIME_SERVICE__SESSION:
				return getSession();
			case RuntimeRPCPackage.RUNTIME_SERVICE__SERVICE_TYPE_ID:
				return getServiceTypeId();
			case RuntimeRPCPackage.RUNTIME_SERVICE__PROVIDER_ID:
				return getProviderId();
			case RuntimeRPCPackage.RUNTIME_SERVICE__RPC_SERVICE:
				return getRpcService();
			case RuntimeRPCPackage.RUNTIME_SERVICE__TYPE_NAME:
				return getTypeName();
			case RuntimeRPCPackage.RUNTIME_SERVICE__CSPY_DEBUG_EVENT:
				return getCspyDebugEvent();
			case RuntimeRPCPackage.RUNTIME_SERVICE__LOAD_PLUGIN:
				return isLoadPlugin();
			case RuntimeRPCPackage.RUNTIME_SERVICE__CALLBACK_HANDLER:
				return getCallbackHandler();
			case RuntimeRPCPackage.RUNTIME_SERVICE__NOTIFICATION:
				if (resolve) return getNotification();
				return basicGetNotification();
			case RuntimeRPCPackage.RUNTIME_SERVICE__REMOTE_OBJECT_REFERENCE_TRACKER:
				return getRemoteObjectReferenceTracker();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case RuntimeRPCPackage.RUNTIME_SERVICE__SESSION:
				setSession((ICSpySession)newValue);
				return;
			case RuntimeRPCPackage.RUNTIME_SERVICE__SERVICE_TYPE_ID:
				setServiceTypeId((String)newValue);
				return;
			case RuntimeRPCPackage.RUNTIME_SERVICE__PROVIDER_ID:
				setProviderId((String)newValue);
				return;
			case RuntimeRPCPackage.RUNTIME_SERVICE__RPC_SERVICE:
				setRpcService((GenericRPCService)newValue);
				return;
			case RuntimeRPCPackage.RUNTIME_SERVICE__TYPE_NAME:
				setTypeName((String)newValue);
				return;
			case RuntimeRPCPackage.RUNTIME_SERVICE__CSPY_DEBUG_EVENT:
				setCspyDebugEvent((CSpyDebugEvent)newValue);
				return;
			case RuntimeRPCPackage.RUNTIME_SERVICE__LOAD_PLUGIN:
				setLoadPlugin((Boolean)newValue);
				return;
			case RuntimeRPCPackage.RUNTIME_SERVICE__CALLBACK_HANDLER:
				setCallbackHandler((IGenericRPCServiceCallbackHandler)newValue);
				return;
			case RuntimeRPCPackage.RUNTIME_SERVICE__NOTIFICATION:
				setNotification((RPCNotification)newValue);
				return;
			case RuntimeRPCPackage.RUNTIME_SERVICE__REMOTE_OBJECT_REFERENCE_TRACKER:
				setRemoteObjectReferenceTracker((RemoteObjectReferenceTracker)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case RuntimeRPCPackage.RUNTIME_SERVICE__SESSION:
				setSession(SESSION_EDEFAULT);
				return;
			case RuntimeRPCPackage.RUNTIME_SERVICE__SERVICE_TYPE_ID:
				setServiceTypeId(SERVICE_TYPE_ID_EDEFAULT);
				return;
			case RuntimeRPCPackage.RUNTIME_SERVICE__PROVIDER_ID:
				setProviderId(PROVIDER_ID_EDEFAULT);
				return;
			case RuntimeRPCPackage.RUNTIME_SERVICE__RPC_SERVICE:
				setRpcService(RPC_SERVICE_EDEFAULT);
				return;
			case RuntimeRPCPackage.RUNTIME_SERVICE__TYPE_NAME:
				setTypeName(TYPE_NAME_EDEFAULT);
				return;
			case RuntimeRPCPackage.RUNTIME_SERVICE__CSPY_DEBUG_EVENT:
				setCspyDebugEvent(CSPY_DEBUG_EVENT_EDEFAULT);
				return;
			case RuntimeRPCPackage.RUNTIME_SERVICE__LOAD_PLUGIN:
				setLoadPlugin(LOAD_PLUGIN_EDEFAULT);
				return;
			case RuntimeRPCPackage.RUNTIME_SERVICE__CALLBACK_HANDLER:
				setCallbackHandler(CALLBACK_HANDLER_EDEFAULT);
				return;
			case RuntimeRPCPackage.RUNTIME_SERVICE__NOTIFICATION:
				setNotification((RPCNotification)null);
				return;
			case RuntimeRPCPackage.RUNTIME_SERVICE__REMOTE_OBJECT_REFERENCE_TRACKER:
				setRemoteObjectReferenceTracker(REMOTE_OBJECT_REFERENCE_TRACKER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case RuntimeRPCPackage.RUNTIME_SERVICE__SESSION:
				return SESSION_EDEFAULT == null ? session != null : !SESSION_EDEFAULT.equals(session);
			case RuntimeRPCPackage.RUNTIME_SERVICE__SERVICE_TYPE_ID:
				return SERVICE_TYPE_ID_EDEFAULT == null ? serviceTypeId != null : !SERVICE_TYPE_ID_EDEFAULT.equals(serviceTypeId);
			case RuntimeRPCPackage.RUNTIME_SERVICE__PROVIDER_ID:
				return PROVIDER_ID_EDEFAULT == null ? providerId != null : !PROVIDER_ID_EDEFAULT.equals(providerId);
			case RuntimeRPCPackage.RUNTIME_SERVICE__RPC_SERVICE:
				return RPC_SERVICE_EDEFAULT == null ? rpcService != null : !RPC_SERVICE_EDEFAULT.equals(rpcService);
			case RuntimeRPCPackage.RUNTIME_SERVICE__TYPE_NAME:
				return TYPE_NAME_EDEFAULT == null ? typeName != null : !TYPE_NAME_EDEFAULT.equals(typeName);
			case RuntimeRPCPackage.RUNTIME_SERVICE__CSPY_DEBUG_EVENT:
				return CSPY_DEBUG_EVENT_EDEFAULT == null ? cspyDebugEvent != null : !CSPY_DEBUG_EVENT_EDEFAULT.equals(cspyDebugEvent);
			case RuntimeRPCPackage.RUNTIME_SERVICE__LOAD_PLUGIN:
				return loadPlugin != LOAD_PLUGIN_EDEFAULT;
			case RuntimeRPCPackage.RUNTIME_SERVICE__CALLBACK_HANDLER:
				return CALLBACK_HANDLER_EDEFAULT == null ? callbackHandler != null : !CALLBACK_HANDLER_EDEFAULT.equals(callbackHandler);
			case RuntimeRPCPackage.RUNTIME_SERVICE__NOTIFICATION:
				return notification != null;
			case RuntimeRPCPackage.RUNTIME_SERVICE__REMOTE_OBJECT_REFERENCE_TRACKER:
				return REMOTE_OBJECT_REFERENCE_TRACKER_EDEFAULT == null ? remoteObjectReferenceTracker != null : !REMOTE_OBJECT_REFERENCE_TRACKER_EDEFAULT.equals(remoteObjectReferenceTracker);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString()
	{
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (session: ");
		result.append(session);
		result.append(", serviceTypeId: ");
		result.append(serviceTypeId);
		result.append(", providerId: ");
		result.append(providerId);
		result.append(", rpcService: ");
		result.append(rpcService);
		result.append(", typeName: ");
		result.append(typeName);
		result.append(", cspyDebugEvent: ");
		result.append(cspyDebugEvent);
		result.append(", loadPlugin: ");
		result.append(loadPlugin);
		result.append(", callbackHandler: ");
		result.append(callbackHandler);
		result.append(", remoteObjectReferenceTracker: ");
		result.append(remoteObjectReferenceTracker);
		result.append(')');
		return result.toString();
	}

} //RuntimeServiceImpl
