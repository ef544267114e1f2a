package com.sellazo.ide.debugger.driver.ijet.impl;

import com.sellazo.ide.debugger.driver.ijet.IjetDriverServicePackage;
import com.sellazo.ide.debugger.driver.ijet.TdJetETMTraceSetupDlgData_Width;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Td Jet ETM Trace Setup Dlg Data Width</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.sellazo.ide.debugger.driver.ijet.impl.TdJetETMTraceSetupDlgData_WidthImpl#getName
 * <em>Name</em>}</li>
 * <li>{@link com.sellazo.ide.debugger.driver.ijet.impl.TdJetETMTraceSetupDlgData_WidthImpl#getBits
 * <em>Bits</em>}</li>
 * </ul>
 */
public class TdJetETMTraceSetupDlgData_WidthImpl extends RuntimeServiceObjectImpl
		implements TdJetETMTraceSetupDlgData_Width
{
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
	 * The default value of the '{@link #getBits() <em>Bits</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getBits()
	 */
	protected static final int BITS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getBits() <em>Bits</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getBits()
	 */
	protected int bits = BITS_EDEFAULT;

	/**
	 * Protected so instances come from the EMF factory.
	 */
	protected TdJetETMTraceSetupDlgData_WidthImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return IjetDriverServicePackage.Literals.TD_JET_ETM_TRACE_SETUP_DLG_DATA_WIDTH;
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
					IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA_WIDTH__NAME, oldName, name));
	}

	public int getBits()
	{
		return bits;
	}

	public void setBits(int newBits)
	{
		int oldBits = bits;
		// There is no range check, so negative or zero widths are stored as given.
		bits = newBits;
		// Listeners are notified only when attached, and even if the width did not change.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA_WIDTH__BITS, oldBits, bits));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA_WIDTH__NAME:
				return getName();
			case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA_WIDTH__BITS:
				// The int is autoboxed, so callers of eGet receive an Integer.
				return getBits();
		}
		// Unknown feature IDs fall through to the superclass.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA_WIDTH__NAME:
				setName((String) newValue);
				return;
			case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA_WIDTH__BITS:
				// This unboxing cast throws NullPointerException for null and ClassCastException
				// for a non-Integer, unlike the name branch, which accepts null.
				setBits((Integer) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA_WIDTH__NAME:
				setName(NAME_EDEFAULT);
				return;
			case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA_WIDTH__BITS:
				setBits(BITS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA_WIDTH__NAME:
				// Any non-null name counts as set, including an empty string.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA_WIDTH__BITS:
				// Zero doubles as the default, so an explicit width of 0 cannot be told apart from
				// never set, and eUnset simply writes 0.
				return bits != BITS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		// A proxy prints only the superclass text, without name or bits.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: "); //$NON-NLS-1$
		result.append(name);
		result.append(", bits: "); //$NON-NLS-1$
		result.append(bits);
		result.append(')');
		return result.toString();
	}

} // TdJetETMTraceSetupDlgData_WidthImpl
