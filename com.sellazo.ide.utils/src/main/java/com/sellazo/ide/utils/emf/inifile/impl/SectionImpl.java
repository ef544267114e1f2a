package com.sellazo.ide.utils.emf.inifile.impl;

import com.sellazo.ide.utils.emf.inifile.InifilePackage;
import com.sellazo.ide.utils.emf.inifile.Property;
import com.sellazo.ide.utils.emf.inifile.Section;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Section</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.sellazo.ide.utils.emf.inifile.impl.SectionImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.sellazo.ide.utils.emf.inifile.impl.SectionImpl#getProperties <em>Properties</em>}</li>
 *   <li>{@link com.sellazo.ide.utils.emf.inifile.impl.SectionImpl#getOriginalLine <em>Original Line</em>}</li>
 *   <li>{@link com.sellazo.ide.utils.emf.inifile.impl.SectionImpl#isSection <em>Section</em>}</li>
 * </ul>
 *
 * @generated
 */
public class SectionImpl extends EObjectImpl implements Section {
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
	 * The cached value of the '{@link #getProperties() <em>Properties</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProperties()
	 * @generated
	 * @ordered
	 */
	protected EList<Property> properties;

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
	 * The default value of the '{@link #isSection() <em>Section</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSection()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SECTION_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSection() <em>Section</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSection()
	 * @generated
	 * @ordered
	 */
	protected boolean section = SECTION_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected SectionImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return InifilePackage.Literals.SECTION;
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
			eNotify(new ENotificationImpl(this, Notification.SET, InifilePackage.SECTION__NAME, oldName, name));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<Property> getProperties() {
		if (properties == null) {
			properties = new EObjectContainmentEList<Property>(Property.class, this, InifilePackage.SECTION__PROPERTIES);
		}
		return properties;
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
			eNotify(new ENotificationImpl(this, Notification.SET, InifilePackage.SECTION__ORIGINAL_LINE, oldOriginalLine, originalLine));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isSection() {
		return section;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSection(boolean newSection) {
		boolean oldSection = section;
		section = newSection;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, InifilePackage.SECTION__SECTION, oldSection, section));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case InifilePackage.SECTION__PROPERTIES:
				return ((InternalEList<?>)getProperties()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case InifilePackage.SECTION__NAME:
				return getName();
			case InifilePackage.SECTION__PROPERTIES:
				return getProperties();
			case InifilePackage.SECTION__ORIGINAL_LINE:
				return getOriginalLine();
			case InifilePackage.SECTION__SECTION:
				return isSection();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case InifilePackage.SECTION__NAME:
				setName((String)newValue);
				return;
			case InifilePackage.SECTION__PROPERTIES:
				getProperties().clear();
				getProperties().addAll((Collection<? extends Property>)newValue);
				return;
			case InifilePackage.SECTION__ORIGINAL_LINE:
				setOriginalLine((String)newValue);
				return;
			case InifilePackage.SECTION__SECTION:
				setSection((Boolean)newValue);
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
			case InifilePackage.SECTION__NAME:
				setName(NAME_EDEFAULT);
				return;
			case InifilePackage.SECTION__PROPERTIES:
				getProperties().clear();
				return;
			case InifilePackage.SECTION__ORIGINAL_LINE:
				setOriginalLine(ORIGINAL_LINE_EDEFAULT);
				return;
			case InifilePackage.SECTION__SECTION:
				setSection(SECTION_EDEFAULT);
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
			case InifilePackage.SECTION__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case InifilePackage.SECTION__PROPERTIES:
				return properties != null && !properties.isEmpty();
			case InifilePackage.SECTION__ORIGINAL_LINE:
				return ORIGINAL_LINE_EDEFAULT == null ? originalLine != null : !ORIGINAL_LINE_EDEFAULT.equals(originalLine);
			case InifilePackage.SECTION__SECTION:
				return section != SECTION_EDEFAULT;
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
		result.append(" (name: ");
		result.append(name);
		result.append(", originalLine: ");
		result.append(originalLine);
		result.append(", section: ");
		result.append(section);
		result.append(')');
		return result.toString();
	}

} //SectionImpl
