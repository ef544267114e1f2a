package com.sellazo.ide.utils.emf.inifile;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Property</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.sellazo.ide.utils.emf.inifile.Property#getValue <em>Value</em>}</li>
 *   <li>{@link com.sellazo.ide.utils.emf.inifile.Property#getName <em>Name</em>}</li>
 *   <li>{@link com.sellazo.ide.utils.emf.inifile.Property#getOriginalLine <em>Original Line</em>}</li>
 *   <li>{@link com.sellazo.ide.utils.emf.inifile.Property#isProperty <em>Property</em>}</li>
 * </ul>
 *
 * @see com.sellazo.ide.utils.emf.inifile.InifilePackage#getProperty()
 * @model
 * @generated
 */
public interface Property extends EObject {
	/**
	 * Returns the value of the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Value</em>' attribute.
	 * @see #setValue(String)
	 * @see com.sellazo.ide.utils.emf.inifile.InifilePackage#getProperty_Value()
	 * @model
	 * @generated
	 */
	String getValue();

	/**
	 * Sets the value of the '{@link com.sellazo.ide.utils.emf.inifile.Property#getValue <em>Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Value</em>' attribute.
	 * @see #getValue()
	 * @generated
	 */
	void setValue(String value);

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.sellazo.ide.utils.emf.inifile.InifilePackage#getProperty_Name()
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.sellazo.ide.utils.emf.inifile.Property#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Original Line</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Original Line</em>' attribute.
	 * @see #setOriginalLine(String)
	 * @see com.sellazo.ide.utils.emf.inifile.InifilePackage#getProperty_OriginalLine()
	 * @model required="true"
	 * @generated
	 */
	String getOriginalLine();

	/**
	 * Sets the value of the '{@link com.sellazo.ide.utils.emf.inifile.Property#getOriginalLine <em>Original Line</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Original Line</em>' attribute.
	 * @see #getOriginalLine()
	 * @generated
	 */
	void setOriginalLine(String value);

	/**
	 * Returns the value of the '<em><b>Property</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Property</em>' attribute.
	 * @see #setProperty(boolean)
	 * @see com.sellazo.ide.utils.emf.inifile.InifilePackage#getProperty_Property()
	 * @model required="true"
	 * @generated
	 */
	boolean isProperty();

	/**
	 * Sets the value of the '{@link com.sellazo.ide.utils.emf.inifile.Property#isProperty <em>Property</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Property</em>' attribute.
	 * @see #isProperty()
	 * @generated
	 */
	void setProperty(boolean value);

} // Property
