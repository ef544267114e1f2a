package com.sellazo.ide.debugger.driver.arm.impl;

import com.sellazo.ide.debugger.driver.arm.ArmDriverServicePackage;
import com.sellazo.ide.debugger.driver.arm.DlgDataVectorCatch;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>DlgDataVectorCatch</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.sellazo.ide.debugger.driver.arm.impl.DlgDataVectorCatchImpl#getFlags <em>Flags</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DlgDataVectorCatchImpl extends RuntimeServiceObjectImpl implements DlgDataVectorCatch {
	/**
	 * The default value of the '{@link #getFlags() <em>Flags</em>}' attribute.
	 * @see #getFlags()
	 * @generated
	 * @ordered
	 */
	protected static final int FLAGS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getFlags() <em>Flags</em>}' attribute.
	 * @see #getFlags()
	 * @generated
	 * @ordered
	 */
	protected int flags = FLAGS_EDEFAULT;

	/**
	 * @generated
	 */
	protected DlgDataVectorCatchImpl() {
		super();
	}

	/**
	 * @generated
	 */
	protected EClass eStaticClass() {
		return ArmDriverServicePackage.Literals.DLG_DATA_VECTOR_CATCH;
	}

	/**
	 * @generated
	 */
	public int getFlags() {
		return flags;
	}

	/**
	 * @generated
	 */
	public void setFlags(int newFlags) {
		int oldFlags = flags;
		flags = newFlags;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_VECTOR_CATCH__FLAGS, oldFlags, flags));
	}

	/**
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ArmDriverServicePackage.DLG_DATA_VECTOR_CATCH__FLAGS:
			return getFlags();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ArmDriverServicePackage.DLG_DATA_VECTOR_CATCH__FLAGS:
			setFlags(((Integer) newValue).intValue());
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
		case ArmDriverServicePackage.DLG_DATA_VECTOR_CATCH__FLAGS:
			setFlags(FLAGS_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ArmDriverServicePackage.DLG_DATA_VECTOR_CATCH__FLAGS:
			return flags != FLAGS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (flags: ");
		result.append(flags);
		result.append(')');
		return result.toString();
	}

} //DlgDataVectorCatchImpl
