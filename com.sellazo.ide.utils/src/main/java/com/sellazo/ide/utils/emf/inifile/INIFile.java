package com.sellazo.ide.utils.emf.inifile;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>INI File</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.sellazo.ide.utils.emf.inifile.INIFile#getSections <em>Sections</em>}</li>
 * </ul>
 *
 * @see com.sellazo.ide.utils.emf.inifile.InifilePackage#getINIFile()
 * @model
 * @generated
 */
public interface INIFile extends EObject {
	/**
	 * Returns the value of the '<em><b>Sections</b></em>' containment reference list.
	 * The list contents are of type {@link com.sellazo.ide.utils.emf.inifile.Section}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Sections</em>' containment reference list.
	 * @see com.sellazo.ide.utils.emf.inifile.InifilePackage#getINIFile_Sections()
	 * @model containment="true" required="true"
	 * @generated
	 */
	EList<Section> getSections();

} // INIFile
