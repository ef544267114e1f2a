package com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCNotification;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeRPCPackage;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Runtime Service Object</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceObjectImpl#getService <em>Service</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceObjectImpl#getNotification <em>Notification</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class RuntimeServiceObjectImpl extends EObjectImpl implements RuntimeServiceObject
{
	/**
	 * The cached value of the '{@link #getService() <em>Service</em>}' reference.
	 * @see #getService()
	 * @generated
	 * @ordered
	 */
	protected RuntimeService service;

	/**
	 * The cached value of the '{@link #getNotification() <em>Notification</em>}' reference.
	 * @see #getNotification()
	 * @generated
	 * @ordered
	 */
	protected RPCNotification notification;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected RuntimeServiceObjectImpl()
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
		return RuntimeRPCPackage.Literals.RUNTIME_SERVICE_OBJECT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public RuntimeService getService()
	{
		if (service != null && service.eIsProxy())
		{
			InternalEObject oldService = (InternalEObject)service;
			service = (RuntimeService)eResolveProxy(oldService);
			if (service != oldService)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RuntimeRPCPackage.RUNTIME_SERVICE_OBJECT__SERVICE, oldService, service));
			}
		}
		return service;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RuntimeService basicGetService()
	{
		return service;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setService(RuntimeService newService)
	{
		RuntimeService oldService = service;
		service = newService;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimeRPCPackage.RUNTIME_SERVICE_OBJECT__SERVICE, oldService, service));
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
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RuntimeRPCPackage.RUNTIME_SERVICE_OBJECT__NOTIFICATION, oldNotification, notification));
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
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimeRPCPackage.RUNTIME_SERVICE_OBJECT__NOTIFICATION, oldNotification, notification));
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
			case RuntimeRPCPackage.RUNTIME_SERVICE_OBJECT__SERVICE:
				if (resolve) return getService();
				return basicGetService();
			case RuntimeRPCPackage.RUNTIME_SERVICE_OBJECT__NOTIFICATION:
				if (resolve) return getNotification();
				return basicGetNotification();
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
			case RuntimeRPCPackage.RUNTIME_SERVICE_OBJECT__SERVICE:
				setService((RuntimeService)newValue);
				return;
			case RuntimeRPCPackage.RUNTIME_SERVICE_OBJECT__NOTIFICATION:
				setNotification((RPCNotification)newValue);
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
			case RuntimeRPCPackage.RUNTIME_SERVICE_OBJECT__SERVICE:
				setService((RuntimeService)null);
				return;
			case RuntimeRPCPackage.RUNTIME_SERVICE_OBJECT__NOTIFICATION:
				setNotification((RPCNotification)null);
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
			case RuntimeRPCPackage.RUNTIME_SERVICE_OBJECT__SERVICE:
				return service != null;
			case RuntimeRPCPackage.RUNTIME_SERVICE_OBJECT__NOTIFICATION:
				return notification != null;
		}
		return super.eIsSet(featureID);
	}

} //RuntimeServiceObjectImpl
