package com.sellazo.ide.utils.emf.inifile.impl;

import com.sellazo.ide.utils.emf.inifile.INIFile;
import com.sellazo.ide.utils.emf.inifile.InifileFactory;
import com.sellazo.ide.utils.emf.inifile.InifilePackage;
import com.sellazo.ide.utils.emf.inifile.Property;
import com.sellazo.ide.utils.emf.inifile.Section;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class InifileFactoryImpl extends EFactoryImpl implements InifileFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static InifileFactory init() {
		try {
			InifileFactory theInifileFactory = (InifileFactory)EPackage.Registry.INSTANCE.getEFactory("http://sellazo.com/ini"); 
			if (theInifileFactory != null) {
				return theInifileFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new InifileFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public InifileFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case InifilePackage.SECTION: return createSection();
			case InifilePackage.PROPERTY: return createProperty();
			case InifilePackage.INI_FILE: return createINIFile();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Section createSection() {
		SectionImpl section = new SectionImpl();
		return section;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Property createProperty() {
		PropertyImpl property = new PropertyImpl();
		return property;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public INIFile createINIFile() {
		INIFileImpl iniFile = new INIFileImpl();
		return iniFile;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public InifilePackage getInifilePackage() {
		return (InifilePackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static InifilePackage getPackage() {
		return InifilePackage.eINSTANCE;
	}

} //InifileFactoryImpl
