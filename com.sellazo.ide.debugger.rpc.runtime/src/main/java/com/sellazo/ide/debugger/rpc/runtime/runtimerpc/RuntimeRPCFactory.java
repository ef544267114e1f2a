package com.sellazo.ide.debugger.rpc.runtime.runtimerpc;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeRPCFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a
 * create method for each non-abstract class of the model. <!-- end-user-doc -->
 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeRPCPackage
 * @generated
 */
public interface RuntimeRPCFactory extends EFactory {
	/**
	 * The singleton instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	RuntimeRPCFactory eINSTANCE = RuntimeRPCFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Remote Object</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Remote Object</em>'.
	 * @generated
	 */
	RemoteObject createRemoteObject();

	/**
	 * Returns a new object of class '<em>Runtime Service Object</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Runtime Service Object</em>'.
	 * @generated
	 */
	RuntimeServiceObject createRuntimeServiceObject();

	/**
	 * Returns a new object of class '<em>RPC Notification</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>RPC Notification</em>'.
	 * @generated
	 */
	RPCNotification createRPCNotification();

	/**
	 * Returns the package supported by this factory. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	RuntimeRPCPackage getRuntimeRPCPackage();

} // RuntimeRPCFactory
