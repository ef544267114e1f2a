package com.sellazo.ide.debugger.driver.ijet.impl;

import com.sellazo.ide.debugger.driver.ijet.DebugProbe;
import com.sellazo.ide.debugger.driver.ijet.IjetDriverServicePackage;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Debug Probe</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.sellazo.ide.debugger.driver.ijet.impl.DebugProbeImpl#getInfo
 * <em>Info</em>}</li>
 * <li>{@link com.sellazo.ide.debugger.driver.ijet.impl.DebugProbeImpl#getName
 * <em>Name</em>}</li>
 * </ul>
 */
public class DebugProbeImpl extends RuntimeServiceObjectImpl implements DebugProbe
{
	/**
	 * The default value of the '{@link #getInfo() <em>Info</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getInfo()
	 */
	protected static final String INFO_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInfo() <em>Info</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getInfo()
	 */
	protected String info = INFO_EDEFAULT;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * Protected so instances come from the EMF factory; both strings start as null.
	 */
	protected DebugProbeImpl()
	{
		super();
	}

	/**
	 * Feature IDs used in eGet, eSet, eUnset and eIsSet are resolved against this EClass, so
	 * DEBUG_PROBE__INFO and DEBUG_PROBE__NAME must be features of DEBUG_PROBE.
	 */
	@Override
	protected EClass eStaticClass()
	{
		return IjetDriverServicePackage.Literals.DEBUG_PROBE;
	}

	public String getInfo()
	{
		return info;
	}

	public void setInfo(String newInfo)
	{
		// The old value is kept before assignment so the notification carries both old and new.
		// There is no equality check, so setting the same value again still notifies.
		String oldInfo = info;
		info = newInfo;
		// eNotificationRequired is false when no adapters are attached or delivery is off, so the
		// notification object is only built when someone will receive it.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					IjetDriverServicePackage.DEBUG_PROBE__INFO, oldInfo, info));
	}

	public String getName()
	{
		return name;
	}

	public void setName(String newName)
	{
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					IjetDriverServicePackage.DEBUG_PROBE__NAME, oldName, name));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		// Only the two string features are handled here. Every other ID, including features
		// inherited from RuntimeServiceObjectImpl, goes to the superclass.
		switch (featureID)
		{
			case IjetDriverServicePackage.DEBUG_PROBE__INFO:
				return getInfo();
			case IjetDriverServicePackage.DEBUG_PROBE__NAME:
				return getName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case IjetDriverServicePackage.DEBUG_PROBE__INFO:
				// A value that is not a String throws ClassCastException. Null passes the cast and
				// clears the field.
				setInfo((String) newValue);
				return;
			case IjetDriverServicePackage.DEBUG_PROBE__NAME:
				setName((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case IjetDriverServicePackage.DEBUG_PROBE__INFO:
				// Unset goes through the setter, so listeners receive a SET notification to null
				// rather than an UNSET one, and eIsSet then reports false.
				setInfo(INFO_EDEFAULT);
				return;
			case IjetDriverServicePackage.DEBUG_PROBE__NAME:
				setName(NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A null string counts as unset; any other string, even an empty one, counts as set.
	 */
	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case IjetDriverServicePackage.DEBUG_PROBE__INFO:
				// With a null default this reduces to info != null. The equals branch only matters
				// if the default becomes non-null.
				return INFO_EDEFAULT == null ? info != null : !INFO_EDEFAULT.equals(info);
			case IjetDriverServicePackage.DEBUG_PROBE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		// A proxy stands for an object not yet loaded, so its own fields are not printed.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (info: "); //$NON-NLS-1$
		// Null fields append as the text null. For example, a probe named J1 with no info prints
		// "... (info: null, name: J1)".
		result.append(info);
		result.append(", name: "); //$NON-NLS-1$
		result.append(name);
		result.append(')');
		return result.toString();
	}

} // DebugProbeImpl
