package com.sellazo.ide.common.dialogs.emf.dialogdata;

import com.sellazo.ide.common.dialogs.emf.dialogdata.impl.DialogDataFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.sellazo.ide.common.dialogs.emf.dialogdata.DialogDataPackage
 * @generated
 */
public interface DialogDataFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	DialogDataFactory eINSTANCE = DialogDataFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Find In Trace Data</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Find In Trace Data</em>'.
	 * @generated
	 */
	FindInTraceData createFindInTraceData();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	DialogDataPackage getDialogDataPackage();

} //DialogDataFactory
