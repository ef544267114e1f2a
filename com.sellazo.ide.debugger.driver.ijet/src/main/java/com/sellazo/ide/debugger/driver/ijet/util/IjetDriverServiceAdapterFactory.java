package com.sellazo.ide.debugger.driver.ijet.util;

import com.sellazo.ide.debugger.driver.ijet.DebugProbe;
import com.sellazo.ide.debugger.driver.ijet.IjetDriverService;
import com.sellazo.ide.debugger.driver.ijet.IjetDriverServicePackage;
import com.sellazo.ide.debugger.driver.ijet.TdJetETMSetupCallback;
import com.sellazo.ide.debugger.driver.ijet.TdJetETMTraceSetupDlgData;
import com.sellazo.ide.debugger.driver.ijet.TdJetETMTraceSetupDlgData_Mode;
import com.sellazo.ide.debugger.driver.ijet.TdJetETMTraceSetupDlgData_Width;
import com.sellazo.ide.debugger.driver.ijet.TdJetSWOConfigDlgData;
import com.sellazo.ide.debugger.driver.ijet.TdJetSWOConfigDlgData_FeatureClientStatus;
import com.sellazo.ide.debugger.driver.ijet.TdJetSWOTraceWinSetupDlgData;
import com.sellazo.ide.debugger.driver.ijet.TdProbeSelectDlgData;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RemoteObject;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides
 * an adapter <code>createXXX</code> method for each class of the model. <!--
 * end-user-doc -->
 *
 * @see com.sellazo.ide.debugger.driver.ijet.IjetDriverServicePackage
 */
public class IjetDriverServiceAdapterFactory extends AdapterFactoryImpl
{
	
	/** The model package. */
	protected static IjetDriverServicePackage modelPackage;

	/**
	 * <!-- begin-user-doc --> Creates an instance of the adapter factory. <!--
	 * end-user-doc -->
	 */
	public IjetDriverServiceAdapterFactory()
	{
		// The package is stored in a static field shared by all factories, so only the first
		// construction reads the singleton.
		if (modelPackage == null)
		{
			modelPackage = IjetDriverServicePackage.eINSTANCE;
		}
	}

	/**
	 * <!-- begin-user-doc --> Returns whether this factory is applicable for
	 * the type of the object. <!-- end-user-doc -->
	 * 
	 * @return whether this factory is applicable for the type of the object.
	 */
	public boolean isFactoryForType(Object object)
	{
		// The package object itself is accepted as a type key in addition to objects from the
		// package.
		if (object == modelPackage)
		{
			return true;
		}
		// An object qualifies only when its class belongs to this exact package; objects from a
		// superpackage or any other package are rejected.
		if (object instanceof EObject)
		{
			return ((EObject) object).eClass().getEPackage() == modelPackage;
		}
		// Anything that is neither the package nor a model object, including null, is not handled
		// by this factory.
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	protected IjetDriverServiceSwitch<Adapter> modelSwitch =
		new IjetDriverServiceSwitch<Adapter>()
		{
			// Each case returns the matching create method's result; when that result is null the
			// switch moves on to the next supertype, ending at defaultCase.
			@Override
			public Adapter caseIjetDriverService( IjetDriverService object )
			{
				return createIjetDriverServiceAdapter();
			}

			@Override
			public Adapter caseTdJetSWOConfigDlgData(TdJetSWOConfigDlgData object)
			{
				return createTdJetSWOConfigDlgDataAdapter();
			}

			@Override
			public Adapter caseTdJetSWOConfigDlgData_FeatureClientStatus(
					TdJetSWOConfigDlgData_FeatureClientStatus object)
			{
				return createTdJetSWOConfigDlgData_FeatureClientStatusAdapter();
			}

			@Override
			public Adapter caseTdJetSWOTraceWinSetupDlgData(
					TdJetSWOTraceWinSetupDlgData object)
			{
				return createTdJetSWOTraceWinSetupDlgDataAdapter();
			}

			@Override
			public Adapter caseTdJetETMTraceSetupDlgData(
					TdJetETMTraceSetupDlgData object)
			{
				return createTdJetETMTraceSetupDlgDataAdapter();
			}

			@Override
			public Adapter caseTdJetETMSetupCallback(TdJetETMSetupCallback object)
			{
				return createTdJetETMSetupCallbackAdapter();
			}

			@Override
			public Adapter caseTdJetETMTraceSetupDlgData_Mode(
					TdJetETMTraceSetupDlgData_Mode object)
			{
				return createTdJetETMTraceSetupDlgData_ModeAdapter();
			}

			@Override
			public Adapter caseTdJetETMTraceSetupDlgData_Width(
					TdJetETMTraceSetupDlgData_Width object)
			{
				return createTdJetETMTraceSetupDlgData_WidthAdapter();
			}

			@Override
			public Adapter caseTdProbeSelectDlgData(TdProbeSelectDlgData object)
			{
				return createTdProbeSelectDlgDataAdapter();
			}

			@Override
			public Adapter caseDebugProbe(DebugProbe object)
			{
				return createDebugProbeAdapter();
			}

			// These runtime cases let an adapter registered for a shared supertype serve every
			// model class that extends it.
			@Override
			public Adapter caseRuntimeService(RuntimeService object)
			{
				return createRuntimeServiceAdapter();
			}

			@Override
			public Adapter caseRuntimeServiceObject(RuntimeServiceObject object)
			{
				return createRuntimeServiceObjectAdapter();
			}

			@Override
			public Adapter caseRemoteObject(RemoteObject object)
			{
				return createRemoteObjectAdapter();
			}

			// Reached only when no more specific case produced a non-null adapter.
			@Override
			public Adapter defaultCase(EObject object)
			{
				return createEObjectAdapter();
			}
	};

	/**
	 * Creates an adapter for the target by delegating to the model switch.
	 *
	 * @param target the target
	 * @return the adapter
	 */
	public Adapter createAdapter( Notifier target )
	{
		// The switch tries the object's own class first and then its supertypes, so the most
		// specific non-null adapter wins.
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.sellazo.ide.debugger.driver.ijet.IjetDriverService <em>Service</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. -->
	 * <!-- end-user-doc -->
	 *
	 * @return the new adapter
	 * @see com.sellazo.ide.debugger.driver.ijet.IjetDriverService
	 */
	public Adapter createIjetDriverServiceAdapter()
	{
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.sellazo.ide.debugger.driver.ijet.TdJetSWOConfigDlgData <em>Td Jet SWO Config Dlg Data</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. -->
	 * <!-- end-user-doc -->
	 * @return the new adapter
	 * @see com.sellazo.ide.debugger.driver.ijet.TdJetSWOConfigDlgData
	 */
	public Adapter createTdJetSWOConfigDlgDataAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.sellazo.ide.debugger.driver.ijet.TdJetSWOConfigDlgData_FeatureClientStatus <em>Td Jet SWO Config Dlg Data Feature Client Status</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. -->
	 * <!-- end-user-doc -->
	 * @return the new adapter
	 * @see com.sellazo.ide.debugger.driver.ijet.TdJetSWOConfigDlgData_FeatureClientStatus
	 */
	public Adapter createTdJetSWOConfigDlgData_FeatureClientStatusAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.sellazo.ide.debugger.driver.ijet.TdJetSWOTraceWinSetupDlgData <em>Td Jet SWO Trace Win Setup Dlg Data</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. -->
	 * <!-- end-user-doc -->
	 * @return the new adapter
	 * @see com.sellazo.ide.debugger.driver.ijet.TdJetSWOTraceWinSetupDlgData
	 */
	public Adapter createTdJetSWOTraceWinSetupDlgDataAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.sellazo.ide.debugger.driver.ijet.TdJetETMTraceSetupDlgData <em>Td Jet ETM Trace Setup Dlg Data</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. -->
	 * <!-- end-user-doc -->
	 * @return the new adapter
	 * @see com.sellazo.ide.debugger.driver.ijet.TdJetETMTraceSetupDlgData
	 */
	public Adapter createTdJetETMTraceSetupDlgDataAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.sellazo.ide.debugger.driver.ijet.TdJetETMSetupCallback <em>Td Jet ETM Setup Callback</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. -->
	 * <!-- end-user-doc -->
	 * @return the new adapter
	 * @see com.sellazo.ide.debugger.driver.ijet.TdJetETMSetupCallback
	 */
	public Adapter createTdJetETMSetupCallbackAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.sellazo.ide.debugger.driver.ijet.TdJetETMTraceSetupDlgData_Mode <em>Td Jet ETM Trace Setup Dlg Data Mode</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. -->
	 * <!-- end-user-doc -->
	 * @return the new adapter
	 * @see com.sellazo.ide.debugger.driver.ijet.TdJetETMTraceSetupDlgData_Mode
	 */
	public Adapter createTdJetETMTraceSetupDlgData_ModeAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.sellazo.ide.debugger.driver.ijet.TdJetETMTraceSetupDlgData_Width <em>Td Jet ETM Trace Setup Dlg Data Width</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. -->
	 * <!-- end-user-doc -->
	 * @return the new adapter
	 * @see com.sellazo.ide.debugger.driver.ijet.TdJetETMTraceSetupDlgData_Width
	 */
	public Adapter createTdJetETMTraceSetupDlgData_WidthAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.sellazo.ide.debugger.driver.ijet.TdProbeSelectDlgData <em>Td Probe Select Dlg Data</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. -->
	 * <!-- end-user-doc -->
	 * @return the new adapter
	 * @see com.sellazo.ide.debugger.driver.ijet.TdProbeSelectDlgData
	 */
	public Adapter createTdProbeSelectDlgDataAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.sellazo.ide.debugger.driver.ijet.DebugProbe <em>Debug Probe</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. -->
	 * <!-- end-user-doc -->
	 * @return the new adapter
	 * @see com.sellazo.ide.debugger.driver.ijet.DebugProbe
	 */
	public Adapter createDebugProbeAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService <em>Service</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. -->
	 * <!-- end-user-doc -->
	 * @return the new adapter
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService
	 */
	public Adapter createRuntimeServiceAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject <em>Service Object</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. -->
	 * <!-- end-user-doc -->
	 * @return the new adapter
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject
	 */
	public Adapter createRuntimeServiceObjectAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RemoteObject <em>Object</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway. -->
	 * <!-- end-user-doc -->
	 * @return the new adapter
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RemoteObject
	 */
	public Adapter createRemoteObjectAdapter() {
		return null;
	}


	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter
	 */
	public Adapter createEObjectAdapter()
	{
		return null;
	}

} //IjetDriverServiceAdapterFactory
