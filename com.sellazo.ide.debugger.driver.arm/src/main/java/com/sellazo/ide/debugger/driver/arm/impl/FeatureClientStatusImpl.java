package com.sellazo.ide.debugger.driver.arm.impl;

import com.sellazo.ide.debugger.driver.arm.ArmDriverServicePackage;
import com.sellazo.ide.debugger.driver.arm.FeatureClientStatus;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>FeatureClientStatus</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.sellazo.ide.debugger.driver.arm.impl.FeatureClientStatusImpl#isIsEnabled <em>IsEnabled</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.arm.impl.FeatureClientStatusImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.arm.impl.FeatureClientStatusImpl#getId <em>Id</em>}</li>
 * </ul>
 *
 * @generated
 */
public class FeatureClientStatusImpl extends RuntimeServiceObjectImpl implements FeatureClientStatus {
	/**
	 * The default value of the '{@link #isIsEnabled() <em>IsEnabled</em>}' attribute.
	 * @see #isIsEnabled()
	 * @generated
	 * @ordered
	 */
	protected static final boolean IS_ENABLED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isIsEnabled() <em>IsEnabled</em>}' attribute.
	 * @see #isIsEnabled()
	 * @generated
	 * @ordered
	 */
	protected boolean isEnabled = IS_ENABLED_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 * @generated
	 * @ordered
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * @generated
	 */
	protected FeatureClientStatusImpl() {
		super();
	}

	/**
	 * @generated
	 */
	protected EClass eStaticClass() {
		return ArmDriverServicePackage.Literals.FEATURE_CLIENT_STATUS;
	}

	/**
	 * @generated
	 */
	public boolean isIsEnabled() {
		return isEnabled;
	}

	/**
	 * @generated
	 */
	public void setIsEnabled(boolean newIsEnabled) {
		boolean oldIsEnabled = isEnabled;
		isEnabled = newIsEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.FEATURE_CLIENT_STATUS__IS_ENABLED, oldIsEnabled, isEnabled));
	}

	/**
	 * @generated
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @generated
	 */
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.FEATURE_CLIENT_STATUS__DESCRIPTION, oldDescription, description));
	}

	/**
	 * @generated
	 */
	public String getId() {
		return id;
	}

	/**
	 * @generated
	 */
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.FEATURE_CLIENT_STATUS__ID, oldId, id));
	}

	/**
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ArmDriverServicePackage.FEATURE_CLIENT_STATUS__IS_ENABLED:
			return isIsEnabled();
		case ArmDriverServicePackage.FEATURE_CLIENT_STATUS__DESCRIPTION:
			return getDescription();
		case ArmDriverServicePackage.FEATURE_CLIENT_STATUS__ID:
			return getId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ArmDriverServicePackage.FEATURE_CLIENT_STATUS__IS_ENABLED:
			setIsEnabled(((Boolean) newValue).booleanValue());
			return;
		case ArmDriverServicePackage.FEATURE_CLIENT_STATUS__DESCRIPTION:
			setDescription((String) newValue);
			return;
		case ArmDriverServicePackage.FEATURE_CLIENT_STATUS__ID:
			setId((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
		case ArmDriverServicePackage.FEATURE_CLIENT_STATUS__IS_ENABLED:
			setIsEnabled(IS_ENABLED_EDEFAULT);
			return;
		case ArmDriverServicePackage.FEATURE_CLIENT_STATUS__DESCRIPTION:
			setDescription(DESCRIPTION_EDEFAULT);
			return;
		case ArmDriverServicePackage.FEATURE_CLIENT_STATUS__ID:
			setId(ID_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ArmDriverServicePackage.FEATURE_CLIENT_STATUS__IS_ENABLED:
			return isEnabled != IS_ENABLED_EDEFAULT;
		case ArmDriverServicePackage.FEATURE_CLIENT_STATUS__DESCRIPTION:
			return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
		case ArmDriverServicePackage.FEATURE_CLIENT_STATUS__ID:
			return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (isEnabled: ");
		result.append(isEnabled);
		result.append(", description: ");
		result.append(description);
		result.append(", id: ");
		result.append(id);
		result.append(')');
		return result.toString();
	}

} //FeatureClientStatusImpl
