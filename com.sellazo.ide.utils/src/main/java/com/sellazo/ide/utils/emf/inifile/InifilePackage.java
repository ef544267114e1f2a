package com.sellazo.ide.utils.emf.inifile;

import com.sellazo.ide.utils.emf.inifile.impl.InifilePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.sellazo.ide.utils.emf.inifile.InifileFactory
 * @model kind="package"
 * @generated
 */
public interface InifilePackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "inifile";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://sellazo.com/ini";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "ini";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	InifilePackage eINSTANCE = InifilePackageImpl.init();

	/**
	 * The meta object id for the '{@link com.sellazo.ide.utils.emf.inifile.impl.SectionImpl <em>Section</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.sellazo.ide.utils.emf.inifile.impl.SectionImpl
	 * @see com.sellazo.ide.utils.emf.inifile.impl.InifilePackageImpl#getSection()
	 * @generated
	 */
	int SECTION = 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SECTION__NAME = 0;

	/**
	 * The feature id for the '<em><b>Properties</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SECTION__PROPERTIES = 1;

	/**
	 * The feature id for the '<em><b>Original Line</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SECTION__ORIGINAL_LINE = 2;

	/**
	 * The feature id for the '<em><b>Section</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SECTION__SECTION = 3;

	/**
	 * The number of structural features of the '<em>Section</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SECTION_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '{@link com.sellazo.ide.utils.emf.inifile.impl.PropertyImpl <em>Property</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.sellazo.ide.utils.emf.inifile.impl.PropertyImpl
	 * @see com.sellazo.ide.utils.emf.inifile.impl.InifilePackageImpl#getProperty()
	 * @generated
	 */
	int PROPERTY = 1;

	/**
	 * The feature id for the '<em><b>Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROPERTY__VALUE = 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROPERTY__NAME = 1;

	/**
	 * The feature id for the '<em><b>Original Line</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROPERTY__ORIGINAL_LINE = 2;

	/**
	 * The feature id for the '<em><b>Property</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROPERTY__PROPERTY = 3;

	/**
	 * The number of structural features of the '<em>Property</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROPERTY_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '{@link com.sellazo.ide.utils.emf.inifile.impl.INIFileImpl <em>INI File</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.sellazo.ide.utils.emf.inifile.impl.INIFileImpl
	 * @see com.sellazo.ide.utils.emf.inifile.impl.InifilePackageImpl#getINIFile()
	 * @generated
	 */
	int INI_FILE = 2;

	/**
	 * The feature id for the '<em><b>Sections</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INI_FILE__SECTIONS = 0;

	/**
	 * The number of structural features of the '<em>INI File</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int INI_FILE_FEATURE_COUNT = 1;


	/**
	 * Returns the meta object for class '{@link com.sellazo.ide.utils.emf.inifile.Section <em>Section</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Section</em>'.
	 * @see com.sellazo.ide.utils.emf.inifile.Section
	 * @generated
	 */
	EClass getSection();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.utils.emf.inifile.Section#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.sellazo.ide.utils.emf.inifile.Section#getName()
	 * @see #getSection()
	 * @generated
	 */
	EAttribute getSection_Name();

	/**
	 * Returns the meta object for the containment reference list '{@link com.sellazo.ide.utils.emf.inifile.Section#getProperties <em>Properties</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Properties</em>'.
	 * @see com.sellazo.ide.utils.emf.inifile.Section#getProperties()
	 * @see #getSection()
	 * @generated
	 */
	EReference getSection_Properties();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.utils.emf.inifile.Section#getOriginalLine <em>Original Line</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Original Line</em>'.
	 * @see com.sellazo.ide.utils.emf.inifile.Section#getOriginalLine()
	 * @see #getSection()
	 * @generated
	 */
	EAttribute getSection_OriginalLine();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.utils.emf.inifile.Section#isSection <em>Section</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Section</em>'.
	 * @see com.sellazo.ide.utils.emf.inifile.Section#isSection()
	 * @see #getSection()
	 * @generated
	 */
	EAttribute getSection_Section();

	/**
	 * Returns the meta object for class '{@link com.sellazo.ide.utils.emf.inifile.Property <em>Property</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Property</em>'.
	 * @see com.sellazo.ide.utils.emf.inifile.Property
	 * @generated
	 */
	EClass getProperty();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.utils.emf.inifile.Property#getValue <em>Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see com.sellazo.ide.utils.emf.inifile.Property#getValue()
	 * @see #getProperty()
	 * @generated
	 */
	EAttribute getProperty_Value();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.utils.emf.inifile.Property#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.sellazo.ide.utils.emf.inifile.Property#getName()
	 * @see #getProperty()
	 * @generated
	 */
	EAttribute getProperty_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.utils.emf.inifile.Property#getOriginalLine <em>Original Line</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Original Line</em>'.
	 * @see com.sellazo.ide.utils.emf.inifile.Property#getOriginalLine()
	 * @see #getProperty()
	 * @generated
	 */
	EAttribute getProperty_OriginalLine();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.utils.emf.inifile.Property#isProperty <em>Property</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Property</em>'.
	 * @see com.sellazo.ide.utils.emf.inifile.Property#isProperty()
	 * @see #getProperty()
	 * @generated
	 */
	EAttribute getProperty_Property();

	/**
	 * Returns the meta object for class '{@link com.sellazo.ide.utils.emf.inifile.INIFile <em>INI File</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>INI File</em>'.
	 * @see com.sellazo.ide.utils.emf.inifile.INIFile
	 * @generated
	 */
	EClass getINIFile();

	/**
	 * Returns the meta object for the containment reference list '{@link com.sellazo.ide.utils.emf.inifile.INIFile#getSections <em>Sections</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Sections</em>'.
	 * @see com.sellazo.ide.utils.emf.inifile.INIFile#getSections()
	 * @see #getINIFile()
	 * @generated
	 */
	EReference getINIFile_Sections();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	InifileFactory getInifileFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public interface Literals {
		/**
		 * The meta object literal for the '{@link com.sellazo.ide.utils.emf.inifile.impl.SectionImpl <em>Section</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.sellazo.ide.utils.emf.inifile.impl.SectionImpl
		 * @see com.sellazo.ide.utils.emf.inifile.impl.InifilePackageImpl#getSection()
		 * @generated
		 */
		EClass SECTION = eINSTANCE.getSection();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SECTION__NAME = eINSTANCE.getSection_Name();

		/**
		 * The meta object literal for the '<em><b>Properties</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference SECTION__PROPERTIES = eINSTANCE.getSection_Properties();

		/**
		 * The meta object literal for the '<em><b>Original Line</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SECTION__ORIGINAL_LINE = eINSTANCE.getSection_OriginalLine();

		/**
		 * The meta object literal for the '<em><b>Section</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SECTION__SECTION = eINSTANCE.getSection_Section();

		/**
		 * The meta object literal for the '{@link com.sellazo.ide.utils.emf.inifile.impl.PropertyImpl <em>Property</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.sellazo.ide.utils.emf.inifile.impl.PropertyImpl
		 * @see com.sellazo.ide.utils.emf.inifile.impl.InifilePackageImpl#getProperty()
		 * @generated
		 */
		EClass PROPERTY = eINSTANCE.getProperty();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PROPERTY__VALUE = eINSTANCE.getProperty_Value();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PROPERTY__NAME = eINSTANCE.getProperty_Name();

		/**
		 * The meta object literal for the '<em><b>Original Line</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PROPERTY__ORIGINAL_LINE = eINSTANCE.getProperty_OriginalLine();

		/**
		 * The meta object literal for the '<em><b>Property</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PROPERTY__PROPERTY = eINSTANCE.getProperty_Property();

		/**
		 * The meta object literal for the '{@link com.sellazo.ide.utils.emf.inifile.impl.INIFileImpl <em>INI File</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.sellazo.ide.utils.emf.inifile.impl.INIFileImpl
		 * @see com.sellazo.ide.utils.emf.inifile.impl.InifilePackageImpl#getINIFile()
		 * @generated
		 */
		EClass INI_FILE = eINSTANCE.getINIFile();

		/**
		 * The meta object literal for the '<em><b>Sections</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference INI_FILE__SECTIONS = eINSTANCE.getINIFile_Sections();

	}

} //InifilePackage
