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
 * @see com.sellazo.ide.debugger.driver.ijet.IjetDriverServicePackage
 * @generated
 */
public class IjetDriverServiceSwitch<T> {
    /**
     * The cached model package
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected static IjetDriverServicePackage modelPackage;

    /**
     * Creates an instance of the switch.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public IjetDriverServiceSwitch() {
        if (modelPackage == null) {
            modelPackage = IjetDriverServicePackage.eINSTANCE;
        }
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    @SuppressWarnings("unchecked")
    public T doSwitch(EObject theEObject) {
        return doSwitch(theEObject.eClass(), theEObject);
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    protected T doSwitch(EClass theEClass, EObject theEObject) {
        if (theEClass.eContainer() == modelPackage) {
            return doSwitch(theEClass.getClassifierID(), theEObject);
        } else {
            List<EClass> eSuperTypes = theEClass.getESuperTypes();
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
     * @generated
     */
    protected T doSwitch(int classifierID, EObject theEObject) {
        switch (classifierID) {
            case IjetDriverServicePackage.IJET_DRIVER_SERVICE: {
                IjetDriverService ijetDriverService = (IjetDriverService)theEObject;
                T result = caseIjetDriverService(ijetDriverService);
                if (result == null) result = caseRuntimeService(ijetDriverService);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA: {
                TdJetSWOConfigDlgData tdJetSWOConfigDlgData = (TdJetSWOConfigDlgData)theEObject;
                T result = caseTdJetSWOConfigDlgData(tdJetSWOConfigDlgData);
                if (result == null) result = caseRuntimeServiceObject(tdJetSWOConfigDlgData);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA_FEATURE_CLIENT_STATUS: {
                TdJetSWOConfigDlgData_FeatureClientStatus tdJetSWOConfigDlgData_FeatureClientStatus = (TdJetSWOConfigDlgData_FeatureClientStatus)theEObject;
                T result = caseTdJetSWOConfigDlgData_FeatureClientStatus(tdJetSWOConfigDlgData_FeatureClientStatus);
                if (result == null) result = caseRuntimeServiceObject(tdJetSWOConfigDlgData_FeatureClientStatus);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case IjetDriverServicePackage.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA: {
                TdJetSWOTraceWinSetupDlgData tdJetSWOTraceWinSetupDlgData = (TdJetSWOTraceWinSetupDlgData)theEObject;
                T result = caseTdJetSWOTraceWinSetupDlgData(tdJetSWOTraceWinSetupDlgData);
                if (result == null) result = caseRuntimeServiceObject(tdJetSWOTraceWinSetupDlgData);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA: {
                TdJetETMTraceSetupDlgData tdJetETMTraceSetupDlgData = (TdJetETMTraceSetupDlgData)theEObject;
                T result = caseTdJetETMTraceSetupDlgData(tdJetETMTraceSetupDlgData);
                if (result == null) result = caseRuntimeServiceObject(tdJetETMTraceSetupDlgData);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case IjetDriverServicePackage.TD_JET_ETM_SETUP_CALLBACK: {
                TdJetETMSetupCallback tdJetETMSetupCallback = (TdJetETMSetupCallback)theEObject;
                T result = caseTdJetETMSetupCallback(tdJetETMSetupCallback);
                if (result == null) result = caseRemoteObject(tdJetETMSetupCallback);
                if (result == null) result = caseRuntimeServiceObject(tdJetETMSetupCallback);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA_MODE: {
                TdJetETMTraceSetupDlgData_Mode tdJetETMTraceSetupDlgData_Mode = (TdJetETMTraceSetupDlgData_Mode)theEObject;
                T result = caseTdJetETMTraceSetupDlgData_Mode(tdJetETMTraceSetupDlgData_Mode);
                if (result == null) result = caseRuntimeServiceObject(tdJetETMTraceSetupDlgData_Mode);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA_WIDTH: {
                TdJetETMTraceSetupDlgData_Width tdJetETMTraceSetupDlgData_Width = (TdJetETMTraceSetupDlgData_Width)theEObject;
                T result = caseTdJetETMTraceSetupDlgData_Width(tdJetETMTraceSetupDlgData_Width);
                if (result == null) result = caseRuntimeServiceObject(tdJetETMTraceSetupDlgData_Width);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case IjetDriverServicePackage.TD_PROBE_SELECT_DLG_DATA: {
                TdProbeSelectDlgData tdProbeSelectDlgData = (TdProbeSelectDlgData)theEObject;
                T result = caseTdProbeSelectDlgData(tdProbeSelectDlgData);
                if (result == null) result = caseRuntimeServiceObject(tdProbeSelectDlgData);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case IjetDriverServicePackage.DEBUG_PROBE: {
                DebugProbe debugProbe = (DebugProbe)theEObject;
                T result = caseDebugProbe(debugProbe);
                if (result == null) result = caseRuntimeServiceObject(debugProbe);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            default: return defaultCase(theEObject);
        }
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Ijet Driver Service</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Ijet Driver Service</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseIjetDriverService(IjetDriverService object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SWO Config Dlg Data</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SWO Config Dlg Data</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseTdJetSWOConfigDlgData(TdJetSWOConfigDlgData object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SWO Config Dlg Data Feature Client Status</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SWO Config Dlg Data Feature Client Status</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseTdJetSWOConfigDlgData_FeatureClientStatus(TdJetSWOConfigDlgData_FeatureClientStatus object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SWO Trace Win Setup Dlg Data</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SWO Trace Win Setup Dlg Data</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseTdJetSWOTraceWinSetupDlgData(TdJetSWOTraceWinSetupDlgData object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>ETM Trace Setup Dlg Data</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>ETM Trace Setup Dlg Data</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseTdJetETMTraceSetupDlgData(TdJetETMTraceSetupDlgData object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>ETM Setup Callback</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>ETM Setup Callback</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseTdJetETMSetupCallback(TdJetETMSetupCallback object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>ETM Trace Setup Dlg Data Mode</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>ETM Trace Setup Dlg Data Mode</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseTdJetETMTraceSetupDlgData_Mode(TdJetETMTraceSetupDlgData_Mode object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>ETM Trace Setup Dlg Data Width</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>ETM Trace Setup Dlg Data Width</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseTdJetETMTraceSetupDlgData_Width(TdJetETMTraceSetupDlgData_Width object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Probe Select Dlg Data</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Probe Select Dlg Data</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseTdProbeSelectDlgData(TdProbeSelectDlgData object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Debug Probe</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Debug Probe</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseDebugProbe(DebugProbe object) {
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
     * @generated
     */
    public T caseRuntimeService(RuntimeService object) {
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
     * @generated
     */
    public T caseRuntimeServiceObject(RuntimeServiceObject object) {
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
     * @generated
     */
    public T caseRemoteObject(RemoteObject object) {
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
     * @generated
     */
    @SuppressWarnings("unused")
    public T defaultCase(EObject object) {
        return null;
    }

} //IjetDriverServiceSwitch
