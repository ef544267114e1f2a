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

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.sellazo.ide.debugger.driver.arm.ArmDriverServicePackage
 */
public class ArmDriverServiceSwitch<T> {
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected static ArmDriverServicePackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public ArmDriverServiceSwitch() {
		// The static cache is shared by all switch instances, the adapter factory's switch
		// included; only the first constructor call assigns it.
		if (modelPackage == null) {
			modelPackage = ArmDriverServicePackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	public T doSwitch(EObject theEObject) {
		// Throws NullPointerException for a null object, since eClass() is called at once.
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	protected T doSwitch(EClass theEClass, EObject theEObject) {
		// Identity test on the containing package: only classes declared directly in this package
		// are dispatched by classifier ID, because IDs from another package would select the wrong
		// case.
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else {
			// Foreign classes, such as user subclasses defined in other packages, climb to their
			// first supertype until they reach one of this package's classes.
			List<EClass> eSuperTypes = theEClass.getESuperTypes();
			// Only the first supertype is followed, so a class that extends this package's class
			// through a second supertype gets defaultCase. A class with no supertypes also ends in
			// defaultCase.
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch(eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		// The case numbers must match the classifier IDs assigned in the package; reordering the
		// model classes without updating this switch would cast objects to the wrong type and
		// throw ClassCastException.
		switch (classifierID) {
			case ArmDriverServicePackage.ARM_DRIVER_SERVICE: {
				ArmDriverService armDriverService = (ArmDriverService)theEObject;
				T result = caseArmDriverService(armDriverService);
				// The fallback order runs from most specific to most general, and the first
				// non-null result wins, so an override of a general case never replaces a more
				// specific one.
				if (result == null) result = caseRuntimeService(armDriverService);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ArmDriverServicePackage.TD_USER_CMD_SWO_CONFIG: {
				TdUserCmdSwoConfig tdUserCmdSwoConfig = (TdUserCmdSwoConfig)theEObject;
				T result = caseTdUserCmdSwoConfig(tdUserCmdSwoConfig);
				// Command types try TdUserCommand before RemoteObject and RuntimeServiceObject, so
				// the closer supertype takes priority over the RPC base types.
				if (result == null) result = caseTdUserCommand(tdUserCmdSwoConfig);
				if (result == null) result = caseRemoteObject(tdUserCmdSwoConfig);
				if (result == null) result = caseRuntimeServiceObject(tdUserCmdSwoConfig);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ArmDriverServicePackage.TD_USER_COMMAND: {
				TdUserCommand tdUserCommand = (TdUserCommand)theEObject;
				T result = caseTdUserCommand(tdUserCommand);
				if (result == null) result = caseRemoteObject(tdUserCommand);
				if (result == null) result = caseRuntimeServiceObject(tdUserCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG: {
				DlgDataSwoConfig dlgDataSwoConfig = (DlgDataSwoConfig)theEObject;
				T result = caseDlgDataSwoConfig(dlgDataSwoConfig);
				// Dialog-data types skip RemoteObject and fall straight to RuntimeServiceObject;
				// their chain is shorter than the command types'.
				if (result == null) result = caseRuntimeServiceObject(dlgDataSwoConfig);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ArmDriverServicePackage.FEATURE_CLIENT_STATUS: {
				FeatureClientStatus featureClientStatus = (FeatureClientStatus)theEObject;
				T result = caseFeatureClientStatus(featureClientStatus);
				if (result == null) result = caseRuntimeServiceObject(featureClientStatus);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ArmDriverServicePackage.JLINK_GENERIC_TRACE_TOOL_BAR: {
				JLinkGenericTraceToolBar jLinkGenericTraceToolBar = (JLinkGenericTraceToolBar)theEObject;
				T result = caseJLinkGenericTraceToolBar(jLinkGenericTraceToolBar);
				// This type has no TdUserCommand step, only RemoteObject and then
				// RuntimeServiceObject.
				if (result == null) result = caseRemoteObject(jLinkGenericTraceToolBar);
				if (result == null) result = caseRuntimeServiceObject(jLinkGenericTraceToolBar);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ArmDriverServicePackage.TD_USER_CMD_SWO_TRACE_WIN_SETTINGS: {
				TdUserCmdSwoTraceWinSettings tdUserCmdSwoTraceWinSettings = (TdUserCmdSwoTraceWinSettings)theEObject;
				T result = caseTdUserCmdSwoTraceWinSettings(tdUserCmdSwoTraceWinSettings);
				if (result == null) result = caseTdUserCommand(tdUserCmdSwoTraceWinSettings);
				if (result == null) result = caseRemoteObject(tdUserCmdSwoTraceWinSettings);
				if (result == null) result = caseRuntimeServiceObject(tdUserCmdSwoTraceWinSettings);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS: {
				DlgDataSwoTraceWinSettings dlgDataSwoTraceWinSettings = (DlgDataSwoTraceWinSettings)theEObject;
				T result = caseDlgDataSwoTraceWinSettings(dlgDataSwoTraceWinSettings);
				if (result == null) result = caseRuntimeServiceObject(dlgDataSwoTraceWinSettings);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS: {
				DlgDataEtmTraceSettings dlgDataEtmTraceSettings = (DlgDataEtmTraceSettings)theEObject;
				T result = caseDlgDataEtmTraceSettings(dlgDataEtmTraceSettings);
				if (result == null) result = caseRuntimeServiceObject(dlgDataEtmTraceSettings);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ArmDriverServicePackage.DLG_DATA_VECTOR_CATCH: {
				DlgDataVectorCatch dlgDataVectorCatch = (DlgDataVectorCatch)theEObject;
				T result = caseDlgDataVectorCatch(dlgDataVectorCatch);
				if (result == null) result = caseRuntimeServiceObject(dlgDataVectorCatch);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ArmDriverServicePackage.DLG_DATA_TRACE_SAVE: {
				DlgDataTraceSave dlgDataTraceSave = (DlgDataTraceSave)theEObject;
				T result = caseDlgDataTraceSave(dlgDataTraceSave);
				if (result == null) result = caseRuntimeServiceObject(dlgDataTraceSave);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS: {
				DlgDataWatchpoints dlgDataWatchpoints = (DlgDataWatchpoints)theEObject;
				T result = caseDlgDataWatchpoints(dlgDataWatchpoints);
				if (result == null) result = caseRuntimeServiceObject(dlgDataWatchpoints);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ArmDriverServicePackage.TD_USER_CMD_ETM_TRACE_SAVE: {
				TdUserCmdEtmTraceSave tdUserCmdEtmTraceSave = (TdUserCmdEtmTraceSave)theEObject;
				T result = caseTdUserCmdEtmTraceSave(tdUserCmdEtmTraceSave);
				if (result == null) result = caseTdUserCommand(tdUserCmdEtmTraceSave);
				if (result == null) result = caseRemoteObject(tdUserCmdEtmTraceSave);
				if (result == null) result = caseRuntimeServiceObject(tdUserCmdEtmTraceSave);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ArmDriverServicePackage.TD_USER_CMD_OPEN_DLG_ETM_TRACE_SETTINGS: {
				TdUserCmdOpenDlgEtmTraceSettings tdUserCmdOpenDlgEtmTraceSettings = (TdUserCmdOpenDlgEtmTraceSettings)theEObject;
				T result = caseTdUserCmdOpenDlgEtmTraceSettings(tdUserCmdOpenDlgEtmTraceSettings);
				if (result == null) result = caseTdUserCommand(tdUserCmdOpenDlgEtmTraceSettings);
				if (result == null) result = caseRemoteObject(tdUserCmdOpenDlgEtmTraceSettings);
				if (result == null) result = caseRuntimeServiceObject(tdUserCmdOpenDlgEtmTraceSettings);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ArmDriverServicePackage.TD_USER_CMD_OPEN_DLG_VECTOR_CATCH: {
				TdUserCmdOpenDlgVectorCatch tdUserCmdOpenDlgVectorCatch = (TdUserCmdOpenDlgVectorCatch)theEObject;
				T result = caseTdUserCmdOpenDlgVectorCatch(tdUserCmdOpenDlgVectorCatch);
				if (result == null) result = caseTdUserCommand(tdUserCmdOpenDlgVectorCatch);
				if (result == null) result = caseRemoteObject(tdUserCmdOpenDlgVectorCatch);
				if (result == null) result = caseRuntimeServiceObject(tdUserCmdOpenDlgVectorCatch);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case ArmDriverServicePackage.TD_USER_CMD_SWO_TRACE_SAVE: {
				TdUserCmdSwoTraceSave tdUserCmdSwoTraceSave = (TdUserCmdSwoTraceSave)theEObject;
				T result = caseTdUserCmdSwoTraceSave(tdUserCmdSwoTraceSave);
				if (result == null) result = caseTdUserCommand(tdUserCmdSwoTraceSave);
				if (result == null) result = caseRemoteObject(tdUserCmdSwoTraceSave);
				if (result == null) result = caseRuntimeServiceObject(tdUserCmdSwoTraceSave);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// IDs with no case here, for example classes added to the model later, go straight to
			// defaultCase and skip every typed case.
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Arm Driver Service</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Arm Driver Service</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseArmDriverService(ArmDriverService object) {
		// Null is the signal to keep going: doSwitch moves to the next case in the chain, so an
		// override should return null for objects it does not handle.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Td User Cmd Swo Config</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Td User Cmd Swo Config</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseTdUserCmdSwoConfig(TdUserCmdSwoConfig object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Td User Command</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Td User Command</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseTdUserCommand(TdUserCommand object) {
		// Shared fallback for all five TdUserCmd subtypes and for plain TdUserCommand objects.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Dlg Data Swo Config</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Dlg Data Swo Config</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDlgDataSwoConfig(DlgDataSwoConfig object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Feature Client Status</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Feature Client Status</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseFeatureClientStatus(FeatureClientStatus object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>JLink Generic Trace Tool Bar</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>JLink Generic Trace Tool Bar</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseJLinkGenericTraceToolBar(JLinkGenericTraceToolBar object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Td User Cmd Swo Trace Win Settings</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Td User Cmd Swo Trace Win Settings</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseTdUserCmdSwoTraceWinSettings(TdUserCmdSwoTraceWinSettings object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Dlg Data Swo Trace Win Settings</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Dlg Data Swo Trace Win Settings</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDlgDataSwoTraceWinSettings(DlgDataSwoTraceWinSettings object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Dlg Data Etm Trace Settings</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Dlg Data Etm Trace Settings</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDlgDataEtmTraceSettings(DlgDataEtmTraceSettings object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Dlg Data Vector Catch</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Dlg Data Vector Catch</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDlgDataVectorCatch(DlgDataVectorCatch object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Dlg Data Trace Save</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Dlg Data Trace Save</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDlgDataTraceSave(DlgDataTraceSave object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Dlg Data Watchpoints</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Dlg Data Watchpoints</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseDlgDataWatchpoints(DlgDataWatchpoints object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Td User Cmd Etm Trace Save</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Td User Cmd Etm Trace Save</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseTdUserCmdEtmTraceSave(TdUserCmdEtmTraceSave object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Td User Cmd Open Dlg Etm Trace Settings</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Td User Cmd Open Dlg Etm Trace Settings</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseTdUserCmdOpenDlgEtmTraceSettings(TdUserCmdOpenDlgEtmTraceSettings object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Td User Cmd Open Dlg Vector Catch</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Td User Cmd Open Dlg Vector Catch</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseTdUserCmdOpenDlgVectorCatch(TdUserCmdOpenDlgVectorCatch object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Td User Cmd Swo Trace Save</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Td User Cmd Swo Trace Save</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseTdUserCmdSwoTraceSave(TdUserCmdSwoTraceSave object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Runtime Service</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Runtime Service</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseRuntimeService(RuntimeService object) {
		// Reached only from the ArmDriverService chain, just before defaultCase.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Runtime Service Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Runtime Service Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseRuntimeServiceObject(RuntimeServiceObject object) {
		// Common fallback for every class except ArmDriverService, so an override here covers
		// nearly the whole package.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Remote Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Remote Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 */
	public T caseRemoteObject(RemoteObject object) {
		// Always tried before RuntimeServiceObject in the chains that include it.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T defaultCase(EObject object) {
		// The result is returned as it is, even when null; the doSwitch methods return null when
		// every case, this one included, gave null.
		return null;
	}

}
