package com.sellazo.ide.debugger.driver.ijet.impl;

import com.sellazo.ide.debugger.driver.ijet.IjetDriverServicePackage;
import com.sellazo.ide.debugger.driver.ijet.TdJetSWOConfigDlgData_FeatureClientStatus;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Td Jet SWO Config Dlg Data Feature Client Status</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.sellazo.ide.debugger.driver.ijet.impl.TdJetSWOConfigDlgData_FeatureClientStatusImpl#isIsEnabled
 * <em>Is Enabled</em>}</li>
 * <li>{@link com.sellazo.ide.debugger.driver.ijet.impl.TdJetSWOConfigDlgData_FeatureClientStatusImpl#getDescription
 * <em>Description</em>}</li>
 * <li>{@link com.sellazo.ide.debugger.driver.ijet.impl.TdJetSWOConfigDlgData_FeatureClientStatusImpl#getId
 * <em>Id</em>}</li>
 * </ul>
 */
public class TdJetSWOConfigDlgData_FeatureClientStatusImpl extends RuntimeServiceObjectImpl
		implements TdJetSWOConfigDlgData_FeatureClientStatus
{
	/**
	 * The default value of the '{@link #isIsEnabled() <em>Is Enabled</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isIsEnabled()
	 */
	protected static final boolean IS_ENABLED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isIsEnabled() <em>Is Enabled</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isIsEnabled()
	 */
	protected boolean isEnabled = IS_ENABLED_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDescription()
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDescription()
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getId()
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getId()
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * Protected so instances come from the EMF factory.
	 */
	protected TdJetSWOConfigDlgData_FeatureClientStatusImpl()
	{
		// The three attributes start at their defaults: isEnabled false, description and id null.
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		// eClass() reports this literal, and IjetDriverServiceSwitch dispatches on its classifier
		// ID, so it decides which case method an instance reaches.
		return IjetDriverServicePackage.Literals.TD_JET_SWO_CONFIG_DLG_DATA_FEATURE_CLIENT_STATUS;
	}

	public boolean isIsEnabled()
	{
		return isEnabled;
	}

	/**
	 * The notification is sent even when the new value equals the old one, and it is built only
	 * when a listener is attached.
	 */
	public void setIsEnabled(boolean newIsEnabled)
	{
		boolean oldIsEnabled = isEnabled;
		isEnabled = newIsEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA_FEATURE_CLIENT_STATUS__IS_ENABLED,
					oldIsEnabled, isEnabled));
	}

	public String getDescription()
	{
		return description;
	}

	/**
	 * Null is stored as given, and the notification fires on every call, changed or not.
	 */
	public void setDescription(String newDescription)
	{
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA_FEATURE_CLIENT_STATUS__DESCRIPTION,
					oldDescription, description));
	}

	public String getId()
	{
		return id;
	}

	public void setId(String newId)
	{
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA_FEATURE_CLIENT_STATUS__ID, oldId, id));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		// The boolean comes back autoboxed to Boolean. Any other feature ID is passed to the
		// superclass.
		switch (featureID)
		{
			case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA_FEATURE_CLIENT_STATUS__IS_ENABLED:
				return isIsEnabled();
			case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA_FEATURE_CLIENT_STATUS__DESCRIPTION:
				return getDescription();
			case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA_FEATURE_CLIENT_STATUS__ID:
				return getId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			// The cast and unboxing throw NullPointerException on null and ClassCastException on a
			// non-Boolean value, before the field is touched.
			case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA_FEATURE_CLIENT_STATUS__IS_ENABLED:
				setIsEnabled((Boolean) newValue);
				return;
			// Null is accepted here, while any non-String value throws ClassCastException.
			case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA_FEATURE_CLIENT_STATUS__DESCRIPTION:
				setDescription((String) newValue);
				return;
			case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA_FEATURE_CLIENT_STATUS__ID:
				setId((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		// Unsetting writes the default through the setter, so listeners get a SET notification
		// rather than an UNSET.
		switch (featureID)
		{
			case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA_FEATURE_CLIENT_STATUS__IS_ENABLED:
				setIsEnabled(IS_ENABLED_EDEFAULT);
				return;
			case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA_FEATURE_CLIENT_STATUS__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA_FEATURE_CLIENT_STATUS__ID:
				setId(ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA_FEATURE_CLIENT_STATUS__IS_ENABLED:
				// Only a difference from the default counts, so a flag left at false or set back
				// to false reports unset.
				return isEnabled != IS_ENABLED_EDEFAULT;
			case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA_FEATURE_CLIENT_STATUS__DESCRIPTION:
				// Null counts as unset, and any non-null string counts as set, even an empty one.
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA_FEATURE_CLIENT_STATUS__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		// For a proxy, only the superclass text is shown and the attribute values are left out.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (isEnabled: "); //$NON-NLS-1$
		result.append(isEnabled);
		result.append(", description: "); //$NON-NLS-1$
		// A null description or id is appended as the text "null".
		result.append(description);
		result.append(", id: "); //$NON-NLS-1$
		result.append(id);
		result.append(')');
		return result.toString();
	}

} // TdJetSWOConfigDlgData_FeatureClientStatusImpl
