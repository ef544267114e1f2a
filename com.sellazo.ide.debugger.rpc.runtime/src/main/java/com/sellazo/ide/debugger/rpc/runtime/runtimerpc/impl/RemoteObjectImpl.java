package com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RemoteObject;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeRPCPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Remote Object</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RemoteObjectImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RemoteObjectImpl#isAllocated <em>Allocated</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class RemoteObjectImpl extends RuntimeServiceObjectImpl implements RemoteObject
{
	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected static final long ID_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected long id = ID_EDEFAULT;

	/**
	 * The default value of the '{@link #isAllocated() <em>Allocated</em>}' attribute.
	 * @see #isAllocated()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ALLOCATED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isAllocated() <em>Allocated</em>}' attribute.
	 * @see #isAllocated()
	 * @generated
	 * @ordered
	 */
	protected boolean allocated = ALLOCATED_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected RemoteObjectImpl()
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
		return RuntimeRPCPackage.Literals.REMOTE_OBJECT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public long getId()
	{
		return id;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setId(long newId)
	{
		long oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimeRPCPackage.REMOTE_OBJECT__ID, oldId, id));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isAllocated()
	{
		return allocated;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setAllocated(boolean newAllocated)
	{
		boolean oldAllocated = allocated;
		allocated = newAllocated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimeRPCPackage.REMOTE_OBJECT__ALLOCATED, oldAllocated, allocated));
	}

	/**
	 * <!-- begin-user-doc -->
	 * Releases this proxy's hold on the remote object: the id and the allocated flag go back to
	 * their defaults. The remote method that deletes the object belongs to each service's own
	 * method table, so a subclass whose service has one sends it first and then does the same.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void delete() throws RPCException
	{
		setId(ID_EDEFAULT);
		setAllocated(ALLOCATED_EDEFAULT);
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
			case RuntimeRPCPackage.REMOTE_OBJECT__ID:
				return getId();
			case RuntimeRPCPackage.REMOTE_OBJECT__ALLOCATED:
				return isAllocated();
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
			case RuntimeRPCPackage.REMOTE_OBJECT__ID:
				setId((Long)newValue);
				return;
			case RuntimeRPCPackage.REMOTE_OBJECT__ALLOCATED:
				setAllocated((Boolean)newValue);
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
			case RuntimeRPCPackage.REMOTE_OBJECT__ID:
				setId(ID_EDEFAULT);
				return;
			case RuntimeRPCPackage.REMOTE_OBJECT__ALLOCATED:
				setAllocated(ALLOCATED_EDEFAULT);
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
			case RuntimeRPCPackage.REMOTE_OBJECT__ID:
				return id != ID_EDEFAULT;
			case RuntimeRPCPackage.REMOTE_OBJECT__ALLOCATED:
				return allocated != ALLOCATED_EDEFAULT;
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
		result.append(" (id: ");
		result.append(id);
		result.append(", allocated: ");
		result.append(allocated);
		result.append(')');
		return result.toString();
	}

} //RemoteObjectImpl
