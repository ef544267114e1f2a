package com.sellazo.ide.debugger.driver.armdriverlib;

import com.sellazo.ide.debugger.driver.armdriverlib.impl.ArmDriverLibServiceFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.sellazo.ide.debugger.driver.armdriverlib.ArmDriverLibServicePackage
 * @generated
 */
public interface ArmDriverLibServiceFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	ArmDriverLibServiceFactory eINSTANCE = ArmDriverLibServiceFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Arm Driver Lib Service</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Arm Driver Lib Service</em>'.
	 * @generated
	 */
	ArmDriverLibService createArmDriverLibService();

	/**
	 * Returns a new object of class '<em>Tdl Vector Catch Dlg Data</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Tdl Vector Catch Dlg Data</em>'.
	 * @generated
	 */
	TdlVectorCatchDlgData createTdlVectorCatchDlgData();

	/**
	 * Returns a new object of class '<em>Tdl Vector Item</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Tdl Vector Item</em>'.
	 * @generated
	 */
	TdlVectorItem createTdlVectorItem();

	/**
	 * Returns a new object of class '<em>Tdl Vector Catch Ctx MDlg Data</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Tdl Vector Catch Ctx MDlg Data</em>'.
	 * @generated
	 */
	TdlVectorCatchCtxMDlgData createTdlVectorCatchCtxMDlgData();

	/**
	 * Returns a new object of class '<em>Tdl Vector Ctx MItem</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Tdl Vector Ctx MItem</em>'.
	 * @generated
	 */
	TdlVectorCtxMItem createTdlVectorCtxMItem();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	ArmDriverLibServicePackage getArmDriverLibServicePackage();

} //ArmDriverLibServiceFactory
