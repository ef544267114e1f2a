package com.sellazo.ide.debugger.rpc.runtime.runtimerpc;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Runtime Service Object</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject#getService <em>Service</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject#getNotification <em>Notification</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeRPCPackage#getRuntimeServiceObject()
 * @model
 * @generated
 */
public interface RuntimeServiceObject extends EObject {
	/**
	 * Returns the value of the '<em><b>Service</b></em>' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc --> <!-- begin-model-doc -->
	 * @return the value of the '<em>Service</em>' reference.
	 *         <!-- end-model-doc -->
	 * @see #setService(RuntimeService)
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeRPCPackage#getRuntimeServiceObject_Service()
	 * @model required="true"
	 * @generated
	 */
	RuntimeService getService();

	/**
	 * Sets the value of the '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject#getService
	 * <em>Service</em>}' reference. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * @param value
	 *            the new value of the '<em>Service</em>' reference.
	 * @see #getService()
	 * @generated
	 */
	void setService(RuntimeService value);

	/**
	 * Returns the value of the '<em><b>Notification</b></em>' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc --> <!-- begin-model-doc -->
	 * @return the value of the '<em>Notification</em>' reference.
	 *         <!-- end-model-doc -->
	 * @see #setNotification(RPCNotification)
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeRPCPackage#getRuntimeServiceObject_Notification()
	 * @model
	 * @generated
	 */
	RPCNotification getNotification();

	/**
	 * Sets the value of the '
	 * {@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject#getNotification
	 * <em>Notification</em>}' reference. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @param value
	 *            the new value of the '<em>Notification</em>' reference.
	 * @see #getNotification()
	 * @generated
	 */
	void setNotification(RPCNotification value);

} // RuntimeServiceObject
