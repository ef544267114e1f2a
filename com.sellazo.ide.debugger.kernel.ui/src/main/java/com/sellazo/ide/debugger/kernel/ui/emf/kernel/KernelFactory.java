package com.sellazo.ide.debugger.kernel.ui.emf.kernel;

import com.sellazo.ide.debugger.kernel.ui.emf.kernel.impl.KernelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.KernelPackage
 * @generated
 */
public interface KernelFactory extends EFactory
{
	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	KernelFactory eINSTANCE = KernelFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Lib Support Properties</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Lib Support Properties</em>'.
	 * @generated
	 */
	LibSupportProperties createLibSupportProperties();

	/**
	 * Returns a new object of class '<em>Stack Options Data</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return a new object of class '<em>Stack Options Data</em>'.
	 * @generated
	 */
	StackOptionsData createStackOptionsData();

	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	KernelPackage getKernelPackage();

} //KernelFactory
