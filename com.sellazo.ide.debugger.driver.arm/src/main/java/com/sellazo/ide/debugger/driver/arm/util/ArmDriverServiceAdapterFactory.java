package com.sellazo.ide.debugger.driver.arm.util;

import com.sellazo.ide.debugger.driver.arm.ArmDriverService;
import com.sellazo.ide.debugger.driver.arm.ArmDriverServicePackage;
import com.sellazo.ide.debugger.driver.arm.DlgDataEtmTraceSettings;
import com.sellazo.ide.debugger.driver.arm.DlgDataSwoConfig;
import com.sellazo.ide.debugger.driver.arm.DlgDataSwoTraceWinSettings;
import com.sellazo.ide.debugger.driver.arm.DlgDataTraceSave;
import com.sellazo.ide.debugger.driver.arm.DlgDataVectorCatch;
import com.sellazo.ide.debugger.driver.arm.DlgDataWatchpoints;
import com.sellazo.ide.debugger.driver.arm.FeatureClientStatus;
import com.sellazo.ide.debugger.driver.arm.JLinkGenericTraceToolBar;
import com.sellazo.ide.debugger.driver.arm.TdUserCmdEtmTraceSave;
import com.sellazo.ide.debugger.driver.arm.TdUserCmdOpenDlgEtmTraceSettings;
import com.sellazo.ide.debugger.driver.arm.TdUserCmdOpenDlgVectorCatch;
import com.sellazo.ide.debugger.driver.arm.TdUserCmdSwoConfig;
import com.sellazo.ide.debugger.driver.arm.TdUserCmdSwoTraceSave;
import com.sellazo.ide.debugger.driver.arm.TdUserCmdSwoTraceWinSettings;
import com.sellazo.ide.debugger.driver.arm.TdUserCommand;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RemoteObject;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.sellazo.ide.debugger.driver.arm.ArmDriverServicePackage
 */
public class ArmDriverServiceAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected static ArmDriverServicePackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public ArmDriverServiceAdapterFactory() {
		// The package is cached in a static field shared by every instance; the null check means
		// only the first construction assigns it, and later instances reuse the same reference for
		// the identity comparisons below.
		if (modelPackage == null) {
			modelPackage = ArmDriverServicePackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		// Identity comparison, not equals: only the exact package singleton counts, so a different
		// package object with the same contents is not accepted.
		if (object == modelPackage) {
			return true;
		}
		// Any other EObject qualifies only when its EClass belongs directly to this package, so
		// objects of the imported runtime RPC classes created on their own are rejected even
		// though the switch has cases for them.
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		// Plain Java objects and null fall through here, because instanceof is false for null.
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected ArmDriverServiceSwitch<Adapter> modelSwitch =
		new ArmDriverServiceSwitch<Adapter>() {
			// Each case hands off to an overridable create method, so a subclass supplies adapters
			// by overriding those methods rather than this anonymous switch.
			@Override
			public Adapter caseArmDriverService(ArmDriverService object) {
				// A null return here lets the switch go on to the inherited RuntimeService case
				// for the same object.
				return createArmDriverServiceAdapter();
			}
			@Override
			public Adapter caseTdUserCmdSwoConfig(TdUserCmdSwoConfig object) {
				return createTdUserCmdSwoConfigAdapter();
			}
			@Override
			public Adapter caseTdUserCommand(TdUserCommand object) {
				// Reached both for plain TdUserCommand objects and as the fallback for every
				// TdUserCmd subtype whose own create method returned null.
				return createTdUserCommandAdapter();
			}
			@Override
			public Adapter caseDlgDataSwoConfig(DlgDataSwoConfig object) {
				return createDlgDataSwoConfigAdapter();
			}
			@Override
			public Adapter caseFeatureClientStatus(FeatureClientStatus object) {
				return createFeatureClientStatusAdapter();
			}
			@Override
			public Adapter caseJLinkGenericTraceToolBar(JLinkGenericTraceToolBar object) {
				return createJLinkGenericTraceToolBarAdapter();
			}
			@Override
			public Adapter caseTdUserCmdSwoTraceWinSettings(TdUserCmdSwoTraceWinSettings object) {
				return createTdUserCmdSwoTraceWinSettingsAdapter();
			}
			@Override
			public Adapter caseDlgDataSwoTraceWinSettings(DlgDataSwoTraceWinSettings object) {
				return createDlgDataSwoTraceWinSettingsAdapter();
			}
			@Override
			public Adapter caseDlgDataEtmTraceSettings(DlgDataEtmTraceSettings object) {
				return createDlgDataEtmTraceSettingsAdapter();
			}
			@Override
			public Adapter caseDlgDataVectorCatch(DlgDataVectorCatch object) {
				return createDlgDataVectorCatchAdapter();
			}
			@Override
			public Adapter caseDlgDataTraceSave(DlgDataTraceSave object) {
				return createDlgDataTraceSaveAdapter();
			}
			@Override
			public Adapter caseDlgDataWatchpoints(DlgDataWatchpoints object) {
				return createDlgDataWatchpointsAdapter();
			}
			@Override
			public Adapter caseTdUserCmdEtmTraceSave(TdUserCmdEtmTraceSave object) {
				return createTdUserCmdEtmTraceSaveAdapter();
			}
			@Override
			public Adapter caseTdUserCmdOpenDlgEtmTraceSettings(TdUserCmdOpenDlgEtmTraceSettings object) {
				return createTdUserCmdOpenDlgEtmTraceSettingsAdapter();
			}
			@Override
			public Adapter caseTdUserCmdOpenDlgVectorCatch(TdUserCmdOpenDlgVectorCatch object) {
				return createTdUserCmdOpenDlgVectorCatchAdapter();
			}
			@Override
			public Adapter caseTdUserCmdSwoTraceSave(TdUserCmdSwoTraceSave object) {
				return createTdUserCmdSwoTraceSaveAdapter();
			}
			// RuntimeService, RuntimeServiceObject and RemoteObject come from the runtime RPC
			// package; they are reached here only as supertypes of this package's classes, through
			// the fallback chain.
			@Override
			public Adapter caseRuntimeService(RuntimeService object) {
				return createRuntimeServiceAdapter();
			}
			@Override
			public Adapter caseRuntimeServiceObject(RuntimeServiceObject object) {
				return createRuntimeServiceObjectAdapter();
			}
			@Override
			public Adapter caseRemoteObject(RemoteObject object) {
				return createRemoteObjectAdapter();
			}
			// Called when no typed case gave an adapter, and also for any EObject whose class
			// chain never reaches this package.
			@Override
			public Adapter defaultCase(EObject object) {
				// Because createEObjectAdapter returns null by default, the whole switch returns
				// null unless a subclass overrides at least one create method.
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		// The cast assumes every target is an EObject; a Notifier that is not one throws
		// ClassCastException here. With the default create methods the result is always null,
		// which the base factory takes to mean no adapter for this target.
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.sellazo.ide.debugger.driver.arm.ArmDriverService <em>Arm Driver Service</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.sellazo.ide.debugger.driver.arm.ArmDriverService
	 */
	public Adapter createArmDriverServiceAdapter() {
		// Returning null, not a no-op adapter, is what lets the switch try the next, more general
		// case, here the RuntimeService one.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.sellazo.ide.debugger.driver.arm.TdUserCmdSwoConfig <em>Td User Cmd Swo Config</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.sellazo.ide.debugger.driver.arm.TdUserCmdSwoConfig
	 */
	public Adapter createTdUserCmdSwoConfigAdapter() {
		// Null passes the object on to the TdUserCommand, RemoteObject and RuntimeServiceObject
		// cases in that order.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.sellazo.ide.debugger.driver.arm.TdUserCommand <em>Td User Command</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.sellazo.ide.debugger.driver.arm.TdUserCommand
	 */
	public Adapter createTdUserCommandAdapter() {
		// Overriding only this method is enough to adapt every TdUserCmd subtype, because each of
		// them falls back to this case.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.sellazo.ide.debugger.driver.arm.DlgDataSwoConfig <em>Dlg Data Swo Config</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.sellazo.ide.debugger.driver.arm.DlgDataSwoConfig
	 */
	public Adapter createDlgDataSwoConfigAdapter() {
		// Null passes the object on to the RuntimeServiceObject case.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.sellazo.ide.debugger.driver.arm.FeatureClientStatus <em>Feature Client Status</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.sellazo.ide.debugger.driver.arm.FeatureClientStatus
	 */
	public Adapter createFeatureClientStatusAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.sellazo.ide.debugger.driver.arm.JLinkGenericTraceToolBar <em>JLink Generic Trace Tool Bar</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.sellazo.ide.debugger.driver.arm.JLinkGenericTraceToolBar
	 */
	public Adapter createJLinkGenericTraceToolBarAdapter() {
		// Null passes the object on to RemoteObject and then RuntimeServiceObject; this class does
		// not fall back to the TdUserCommand case.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.sellazo.ide.debugger.driver.arm.TdUserCmdSwoTraceWinSettings <em>Td User Cmd Swo Trace Win Settings</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.sellazo.ide.debugger.driver.arm.TdUserCmdSwoTraceWinSettings
	 */
	public Adapter createTdUserCmdSwoTraceWinSettingsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.sellazo.ide.debugger.driver.arm.DlgDataSwoTraceWinSettings <em>Dlg Data Swo Trace Win Settings</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.sellazo.ide.debugger.driver.arm.DlgDataSwoTraceWinSettings
	 */
	public Adapter createDlgDataSwoTraceWinSettingsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.sellazo.ide.debugger.driver.arm.DlgDataEtmTraceSettings <em>Dlg Data Etm Trace Settings</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.sellazo.ide.debugger.driver.arm.DlgDataEtmTraceSettings
	 */
	public Adapter createDlgDataEtmTraceSettingsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.sellazo.ide.debugger.driver.arm.DlgDataVectorCatch <em>Dlg Data Vector Catch</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.sellazo.ide.debugger.driver.arm.DlgDataVectorCatch
	 */
	public Adapter createDlgDataVectorCatchAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.sellazo.ide.debugger.driver.arm.DlgDataTraceSave <em>Dlg Data Trace Save</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.sellazo.ide.debugger.driver.arm.DlgDataTraceSave
	 */
	public Adapter createDlgDataTraceSaveAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.sellazo.ide.debugger.driver.arm.DlgDataWatchpoints <em>Dlg Data Watchpoints</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.sellazo.ide.debugger.driver.arm.DlgDataWatchpoints
	 */
	public Adapter createDlgDataWatchpointsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.sellazo.ide.debugger.driver.arm.TdUserCmdEtmTraceSave <em>Td User Cmd Etm Trace Save</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.sellazo.ide.debugger.driver.arm.TdUserCmdEtmTraceSave
	 */
	public Adapter createTdUserCmdEtmTraceSaveAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.sellazo.ide.debugger.driver.arm.TdUserCmdOpenDlgEtmTraceSettings <em>Td User Cmd Open Dlg Etm Trace Settings</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.sellazo.ide.debugger.driver.arm.TdUserCmdOpenDlgEtmTraceSettings
	 */
	public Adapter createTdUserCmdOpenDlgEtmTraceSettingsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.sellazo.ide.debugger.driver.arm.TdUserCmdOpenDlgVectorCatch <em>Td User Cmd Open Dlg Vector Catch</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.sellazo.ide.debugger.driver.arm.TdUserCmdOpenDlgVectorCatch
	 */
	public Adapter createTdUserCmdOpenDlgVectorCatchAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.sellazo.ide.debugger.driver.arm.TdUserCmdSwoTraceSave <em>Td User Cmd Swo Trace Save</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.sellazo.ide.debugger.driver.arm.TdUserCmdSwoTraceSave
	 */
	public Adapter createTdUserCmdSwoTraceSaveAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService <em>Runtime Service</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService
	 */
	public Adapter createRuntimeServiceAdapter() {
		// Reached only for ArmDriverService objects, the one class in this package whose fallback
		// chain goes through RuntimeService.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject <em>Runtime Service Object</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject
	 */
	public Adapter createRuntimeServiceObjectAdapter() {
		// Every class in the package ends its chain here before the default case, so one override
		// adapts all of them.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RemoteObject <em>Remote Object</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RemoteObject
	 */
	public Adapter createRemoteObjectAdapter() {
		// Reached for the TdUserCmd types and JLinkGenericTraceToolBar, always before the
		// RuntimeServiceObject case.
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 */
	public Adapter createEObjectAdapter() {
		// The last fallback; a non-null adapter here is returned for any EObject that earlier
		// cases left unhandled, including classes from other packages.
		return null;
	}

}
