package com.sellazo.ide.utils.emf.inifile.impl;

import com.sellazo.ide.utils.emf.inifile.InifilePackage;
import com.sellazo.ide.utils.emf.inifile.Property;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Property</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.sellazo.ide.utils.emf.inifile.impl.PropertyImpl#getValue <em>Value</em>}</li>
 *   <li>{@link com.sellazo.ide.utils.emf.inifile.impl.PropertyImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.sellazo.ide.utils.emf.inifile.impl.PropertyImpl#getOriginalLine <em>Original Line</em>}</li>
 *   <li>{@link com.sellazo.ide.utils.emf.inifile.impl.PropertyImpl#isProperty <em>Property</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PropertyImpl extends EObjectImpl implements Property {
	/**
	 * The default value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValue()
	 * @generated
	 * @ordered
	 */
	protected static final String VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValue()
	 * @generated
	 * @ordered
	 */
	protected String value = VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getOriginalLine() <em>Original Line</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOriginalLine()
	 * @generated
	 * @ordered
	 */
	protected static final String ORIGINAL_LINE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOriginalLine() <em>Original Line</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOriginalLine()
	 * @generated
	 * @ordered
	 */
	protected String originalLine = ORIGINAL_LINE_EDEFAULT;

	/**
	 * The default value of the '{@link #isProperty() <em>Property</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isProperty()
	 * @generated
	 * @ordered
	 */
	protected static final boolean PROPERTY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isProperty() <em>Property</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isProperty()
	 * @generated
	 * @ordered
	 */
	protected boolean property = PROPERTY_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PropertyImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return InifilePackage.Literals.PROPERTY;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getValue() {
		return value;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, InifilePackage.PROPERTY__VALUE, oldValue, value));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, InifilePackage.PROPERTY__NAME, oldName, name));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getOriginalLine() {
		return originalLine;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setOriginalLine(String newOriginalLine) {
		String oldOriginalLine = originalLine;
		originalLine = newOriginalLine;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, InifilePackage.PROPERTY__ORIGINAL_LINE, oldOriginalLine, originalLine));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isProperty() {
		return property;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setProperty(boolean newProperty) {
		boolean oldProperty = property;
		property = newProperty;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, InifilePackage.PROPERTY__PROPERTY, oldProperty, property));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case InifilePackage.PROPERTY__VALUE:
				return getValue();
			case InifilePackage.PROPERTY__NAME:
				return getName();
			case InifilePackage.PROPERTY__ORIGINAL_LINE:
				return getOriginalLine();
			case InifilePackage.PROPERTY__PROPERTY:
				return isProperty();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case InifilePackage.PROPERTY__VALUE:
				setValue((String)newValue);
				return;
			case InifilePackage.PROPERTY__NAME:
				setName((String)newValue);
				return;
			case InifilePackage.PROPERTY__ORIGINAL_LINE:
				setOriginalLine((String)newValue);
				return;
			case InifilePackage.PROPERTY__PROPERTY:
				setProperty((Boolean)newValue);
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
	public void eUnset(int featureID) {
		switch (featureID) {
			case InifilePackage.PROPERTY__VALUE:
				setValue(VALUE_EDEFAULT);
				return;
			case InifilePackage.PROPERTY__NAME:
				setName(NAME_EDEFAULT);
				return;
			case InifilePackage.PROPERTY__ORIGINAL_LINE:
				setOriginalLine(ORIGINAL_LINE_EDEFAULT);
				return;
			case InifilePackage.PROPERTY__PROPERTY:
				setProperty(PROPERTY_EDEFAULT);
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
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case InifilePackage.PROPERTY__VALUE:
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
			case InifilePackage.PROPERTY__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case InifilePackage.PROPERTY__ORIGINAL_LINE:
				return ORIGINAL_LINE_EDEFAULT == null ? originalLine != null : !ORIGINAL_LINE_EDEFAULT.equals(originalLine);
			case InifilePackage.PROPERTY__PROPERTY:
				return property != PROPERTY_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (value: ");
		result.append(value);
		result.append(", name: ");
		result.append(name);
		result.append(", originalLine: ");
		result.append(originalLine);
		result.append(", property: ");
		result.append(property);
		result.append(')');
		return result.toString();
	}

} //PropertyImpl
