package com.sellazo.ide.debugger.driver.ijet.impl;

import com.sellazo.ide.debugger.driver.ijet.IjetDriverServicePackage;
import com.sellazo.ide.debugger.driver.ijet.TdJetETMPortMode;
import com.sellazo.ide.debugger.driver.ijet.TdJetETMTraceSetupDlgData_Mode;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Td Jet ETM Trace Setup Dlg Data Mode</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.sellazo.ide.debugger.driver.ijet.impl.TdJetETMTraceSetupDlgData_ModeImpl#getName
 * <em>Name</em>}</li>
 * <li>{@link com.sellazo.ide.debugger.driver.ijet.impl.TdJetETMTraceSetupDlgData_ModeImpl#getMode
 * <em>Mode</em>}</li>
 * </ul>
 */
public class TdJetETMTraceSetupDlgData_ModeImpl extends RuntimeServiceObjectImpl
		implements TdJetETMTraceSetupDlgData_Mode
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
	 * The default value of the '{@link #getMode() <em>Mode</em>}' attribute: the
	 * first literal of the enum. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getMode()
	 */
	protected static final TdJetETMPortMode MODE_EDEFAULT = TdJetETMPortMode.KTD_TRACE_PORT_NORM_FULL;

	/**
	 * The cached value of the '{@link #getMode() <em>Mode</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getMode()
	 */
	protected TdJetETMPortMode mode = MODE_EDEFAULT;

	/**
	 * Protected so instances come from the EMF factory.
	 */
	protected TdJetETMTraceSetupDlgData_ModeImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return IjetDriverServicePackage.Literals.TD_JET_ETM_TRACE_SETUP_DLG_DATA_MODE;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String newName)
	{
		String oldName = name;
		name = newName;
		// Notification is built only when listeners are attached, and is sent even if the old and
		// new values are equal.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA_MODE__NAME, oldName, name));
	}

	public TdJetETMPortMode getMode()
	{
		return mode;
	}

	/**
	 * A null mode falls back to the default literal, so the attribute is never null.
	 */
	public void setMode(TdJetETMPortMode newMode)
	{
		// The old value is captured before assignment so listeners receive both the old and the
		// new mode.
		TdJetETMPortMode oldMode = mode;
		// Because of this fallback, eSet with null and eUnset end in the same state, and eIsSet
		// then reports false.
		mode = newMode == null ? MODE_EDEFAULT : newMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA_MODE__MODE, oldMode, mode));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA_MODE__NAME:
				return getName();
			case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA_MODE__MODE:
				return getMode();
		}
		// Feature IDs not handled here belong to the superclass.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA_MODE__NAME:
				setName((String) newValue);
				return;
			case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA_MODE__MODE:
				// A value of another type throws ClassCastException; null is accepted and mapped
				// to the default by setMode.
				setMode((TdJetETMPortMode) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA_MODE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA_MODE__MODE:
				setMode(MODE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA_MODE__NAME:
				// With a null default, any non-null name counts as set, including an empty string;
				// setName(null) makes it unset again.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA_MODE__MODE:
				// Identity comparison is enough for enum literals. Since mode is never null, only
				// a non-default literal counts as set, so explicitly choosing
				// KTD_TRACE_PORT_NORM_FULL reads as unset.
				return mode != MODE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		// A proxy prints only the superclass text, without attribute values.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: "); //$NON-NLS-1$
		result.append(name);
		result.append(", mode: "); //$NON-NLS-1$
		result.append(mode);
		result.append(')');
		return result.toString();
	}

} // TdJetETMTraceSetupDlgData_ModeImpl
