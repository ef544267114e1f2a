/*
 * Holds one RPC notification as an EMF model object: a reference to the service data object, a
 * blocking flag, a message text and a numeric id. Each setter stores the new value and, when
 * listeners are attached, sends an EMF SET notification carrying the old and new values. getData
 * also resolves the data reference if it is a proxy. reply turns the data object into a
 * CSpyRPC.Value by calling a converter class found by reflection, then hands it to the data's
 * service to answer this notification. The eGet, eSet, eUnset and eIsSet overrides route EMF's
 * feature-ID access to these same accessors.
 */
package com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl;

import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCNotification;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeRPCPackage;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject;

import java.lang.reflect.Method;

import org.apache.commons.lang.StringUtils;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>RPC Notification</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RPCNotificationImpl#getData <em>Data</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RPCNotificationImpl#isBlocking <em>Blocking</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RPCNotificationImpl#getMessage <em>Message</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RPCNotificationImpl#getId <em>Id</em>}</li>
 * </ul>
 */
public class RPCNotificationImpl extends EObjectImpl implements RPCNotification {
	/**
	 * The cached value of the '{@link #getData() <em>Data</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getData()
	 */
	protected RuntimeServiceObject data;

	/**
	 * The default value of the '{@link #isBlocking() <em>Blocking</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isBlocking()
	 */
	protected static final boolean BLOCKING_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isBlocking() <em>Blocking</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isBlocking()
	 */
	protected boolean blocking = BLOCKING_EDEFAULT;

	/**
	 * The default value of the '{@link #getMessage() <em>Message</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMessage()
	 */
	protected static final String MESSAGE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMessage() <em>Message</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMessage()
	 */
	protected String message = MESSAGE_EDEFAULT;

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 */
	protected static final long ID_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 */
	protected long id = ID_EDEFAULT;

	/**
	 * Protected, so instances are expected to come from the factory's createRPCNotification; every
	 * field starts at its EDEFAULT value.
	 */
	protected RPCNotificationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The RPC_NOTIFICATION metaclass is what gives meaning to the RPC_NOTIFICATION__* feature
		// IDs used in the reflective switches below.
		return RuntimeRPCPackage.Literals.RPC_NOTIFICATION;
	}

	public RuntimeServiceObject getData() {
		// A proxy is resolved once and the field is overwritten with the result, so later calls
		// return the resolved object without resolving again.
		if (data != null && data.eIsProxy()) {
			InternalEObject oldData = (InternalEObject)data;
			data = (RuntimeServiceObject)eResolveProxy(oldData);
			// A RESOLVE notification is sent only when resolving gave a different object; an
			// unresolvable proxy stays in the field unchanged.
			if (data != oldData) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, RuntimeRPCPackage.RPC_NOTIFICATION__DATA, oldData, data));
			}
		}
		return data;
	}

	/**
	 * Returns the field as stored, proxy or not; eGet uses it when asked not to resolve.
	 */
	public RuntimeServiceObject basicGetData() {
		return data;
	}

	public void setData(RuntimeServiceObject newData) {
		RuntimeServiceObject oldData = data;
		// The notification is built after the assignment, so its new value is the field itself; it
		// is sent even when old and new are the same object.
		data = newData;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimeRPCPackage.RPC_NOTIFICATION__DATA, oldData, data));
	}

	public boolean isBlocking() {
		return blocking;
	}

	public void setBlocking(boolean newBlocking) {
		boolean oldBlocking = blocking;
		// As with the other setters, no equality check is made, so setting false over false still
		// notifies listeners.
		blocking = newBlocking;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimeRPCPackage.RPC_NOTIFICATION__BLOCKING, oldBlocking, blocking));
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String newMessage) {
		String oldMessage = message;
		message = newMessage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimeRPCPackage.RPC_NOTIFICATION__MESSAGE, oldMessage, message));
	}

	public long getId() {
		return id;
	}

	public void setId(long newId) {
		long oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, RuntimeRPCPackage.RPC_NOTIFICATION__ID, oldId, id));
	}

	/**
	 * Packs the data object through the service's generated type converter
	 * (looked up reflectively) and sends it back as the reply.
	 */
	public void reply(boolean state)
	{
		// The data object must be set before reply is called: these lookups sit outside the try,
		// so a null data throws straight to the caller.
		ClassLoader loader = getData().getClass().getClassLoader();		
		String dataName = getData().eClass().getName();
		String path = getData().getClass().getPackage().getName();
		// Only a trailing ".impl" is removed. For example, a data class in package a.b.impl gives
		// path a.b, while a package a.b is left as it is.
		path = StringUtils.removeEnd(path,".impl");	
		try
		{
			// The converter name is built from the path plus the service's type name plus
			// "TypeConv"; a type name X gives a.b.XTypeConv.
			Class<?> typeConv = loader.loadClass(path + "." + getData().getService().getTypeName() + "TypeConv");
			Class<?> dataClass = loader.loadClass(path + "." + dataName);		
			// The method name depends on the data's model class name. A class Y needs a public
			// method packValue_Y whose only parameter has type a.b.Y.
			Method m = typeConv.getMethod("packValue_" + dataName, new Class[] {dataClass});
			// The receiver is null, so packValue_<name> must be static.
			CSpyRPC.Value v = (CSpyRPC.Value) m.invoke(null, new Object[] {getData()});
			// The boolean state reaches the service as the text "true" or "false", together with
			// this notification and the packed value.
			getData().getService().getRpcService().reply(this,v,String.valueOf(state));
		}
		catch(Exception e)
		{
			// Any exception from class loading, method lookup, the call or the send is printed and
			// swallowed, so reply returns normally without sending anything.
			e.printStackTrace();
		}
	}


	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case RuntimeRPCPackage.RPC_NOTIFICATION__DATA:
				// resolve=true takes the proxy-resolving getter; otherwise the raw field is
				// returned.
				if (resolve) return getData();
				return basicGetData();
			case RuntimeRPCPackage.RPC_NOTIFICATION__BLOCKING:
				return isBlocking();
			case RuntimeRPCPackage.RPC_NOTIFICATION__MESSAGE:
				return getMessage();
			case RuntimeRPCPackage.RPC_NOTIFICATION__ID:
				return getId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case RuntimeRPCPackage.RPC_NOTIFICATION__DATA:
				setData((RuntimeServiceObject)newValue);
				return;
			case RuntimeRPCPackage.RPC_NOTIFICATION__BLOCKING:
				// newValue must be a non-null Boolean; unboxing a null throws.
				setBlocking((Boolean)newValue);
				return;
			case RuntimeRPCPackage.RPC_NOTIFICATION__MESSAGE:
				setMessage((String)newValue);
				return;
			case RuntimeRPCPackage.RPC_NOTIFICATION__ID:
				// Needs a non-null Long: an Integer value fails the cast.
				setId((Long)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case RuntimeRPCPackage.RPC_NOTIFICATION__DATA:
				// Unsetting data stores null, which fires a SET notification like any other
				// assignment.
				setData((RuntimeServiceObject)null);
				return;
			case RuntimeRPCPackage.RPC_NOTIFICATION__BLOCKING:
				setBlocking(BLOCKING_EDEFAULT);
				return;
			case RuntimeRPCPackage.RPC_NOTIFICATION__MESSAGE:
				setMessage(MESSAGE_EDEFAULT);
				return;
			case RuntimeRPCPackage.RPC_NOTIFICATION__ID:
				setId(ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case RuntimeRPCPackage.RPC_NOTIFICATION__DATA:
				return data != null;
			case RuntimeRPCPackage.RPC_NOTIFICATION__BLOCKING:
				// "Set" means "differs from the default", so an id explicitly set to 0 or blocking
				// set to false is reported as unset.
				return blocking != BLOCKING_EDEFAULT;
			case RuntimeRPCPackage.RPC_NOTIFICATION__MESSAGE:
				// Because MESSAGE_EDEFAULT is null, this reduces to message != null; an empty
				// string counts as set.
				return MESSAGE_EDEFAULT == null ? message != null : !MESSAGE_EDEFAULT.equals(message);
			case RuntimeRPCPackage.RPC_NOTIFICATION__ID:
				return id != ID_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base form, without attribute values.
		if (eIsProxy()) return super.toString();

		// The data reference is left out of the printed attributes; only blocking, message and id
		// follow the base text.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (blocking: ");
		result.append(blocking);
		result.append(", message: ");
		result.append(message);
		result.append(", id: ");
		result.append(id);
		result.append(')');
		return result.toString();
	}

} //RPCNotificationImpl
