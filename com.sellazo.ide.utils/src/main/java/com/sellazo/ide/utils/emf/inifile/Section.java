package com.sellazo.ide.utils.emf.inifile;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Section</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.sellazo.ide.utils.emf.inifile.Section#getName <em>Name</em>}</li>
 *   <li>{@link com.sellazo.ide.utils.emf.inifile.Section#getProperties <em>Properties</em>}</li>
 *   <li>{@link com.sellazo.ide.utils.emf.inifile.Section#getOriginalLine <em>Original Line</em>}</li>
 *   <li>{@link com.sellazo.ide.utils.emf.inifile.Section#isSection <em>Section</em>}</li>
 * </ul>
 *
 * @see com.sellazo.ide.utils.emf.inifile.InifilePackage#getSection()
 * @model
 * @generated
 */
public interface Section extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.sellazo.ide.utils.emf.inifile.InifilePackage#getSection_Name()
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.sellazo.ide.utils.emf.inifile.Section#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Properties</b></em>' containment reference list.
	 * The list contents are of type {@link com.sellazo.ide.utils.emf.inifile.Property}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Properties</em>' containment reference list.
	 * @see com.sellazo.ide.utils.emf.inifile.InifilePackage#getSection_Properties()
	 * @model containment="true"
	 * @generated
	 */
	EList<Property> getProperties();

	/**
	 * Returns the value of the '<em><b>Original Line</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Original Line</em>' attribute.
	 * @see #setOriginalLine(String)
	 * @see com.sellazo.ide.utils.emf.inifile.InifilePackage#getSection_OriginalLine()
	 * @model required="true"
	 * @generated
	 */
	String getOriginalLine();

	/**
	 * Sets the value of the '{@link com.sellazo.ide.utils.emf.inifile.Section#getOriginalLine <em>Original Line</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Original Line</em>' attribute.
	 * @see #getOriginalLine()
	 * @generated
	 */
	void setOriginalLine(String value);

	/**
	 * Returns the value of the '<em><b>Section</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Section</em>' attribute.
	 * @see #setSection(boolean)
	 * @see com.sellazo.ide.utils.emf.inifile.InifilePackage#getSection_Section()
	 * @model required="true"
	 * @generated
	 */
	boolean isSection();

	/**
	 * Sets the value of the '{@link com.sellazo.ide.utils.emf.inifile.Section#isSection <em>Section</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Section</em>' attribute.
	 * @see #isSection()
	 * @generated
	 */
	void setSection(boolean value);

} // Section
