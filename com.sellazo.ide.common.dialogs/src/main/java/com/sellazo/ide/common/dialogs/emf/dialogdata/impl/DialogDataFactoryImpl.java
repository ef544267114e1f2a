package com.sellazo.ide.common.dialogs.emf.dialogdata.impl;

import com.sellazo.ide.common.dialogs.emf.dialogdata.DialogDataFactory;
import com.sellazo.ide.common.dialogs.emf.dialogdata.DialogDataPackage;
import com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData;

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
public class DialogDataFactoryImpl extends EFactoryImpl implements DialogDataFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static DialogDataFactory init() {
		try {
			DialogDataFactory theDialogDataFactory = (DialogDataFactory)EPackage.Registry.INSTANCE.getEFactory("http://sellazo.com/dd"); 
			if (theDialogDataFactory != null) {
				return theDialogDataFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new DialogDataFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DialogDataFactoryImpl() {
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
			case DialogDataPackage.FIND_IN_TRACE_DATA: return createFindInTraceData();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public FindInTraceData createFindInTraceData() {
		FindInTraceDataImpl findInTraceData = new FindInTraceDataImpl();
		return findInTraceData;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DialogDataPackage getDialogDataPackage() {
		return (DialogDataPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static DialogDataPackage getPackage() {
		return DialogDataPackage.eINSTANCE;
	}

} //DialogDataFactoryImpl
