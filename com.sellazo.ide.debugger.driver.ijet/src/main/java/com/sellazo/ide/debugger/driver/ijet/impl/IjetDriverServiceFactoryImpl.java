/*
 * Builds instances of the driver-service model. init() supplies the factory, and create maps an
 * EClass to one of ten concrete Impl classes by its classifier ID. createFromString and
 * convertToString turn the enum data types IjetDriverServiceMethod and TdJetETMPortMode to and
 * from text. Every switch keys on the classifier-ID constants of IjetDriverServicePackage, and an
 * ID with no case ends in IllegalArgumentException instead of a null result.
 */
package com.sellazo.ide.debugger.driver.ijet.impl;

import com.sellazo.ide.debugger.driver.ijet.DebugProbe;
import com.sellazo.ide.debugger.driver.ijet.IjetDriverService;
import com.sellazo.ide.debugger.driver.ijet.IjetDriverServiceFactory;
import com.sellazo.ide.debugger.driver.ijet.IjetDriverServiceMethod;
import com.sellazo.ide.debugger.driver.ijet.IjetDriverServicePackage;
import com.sellazo.ide.debugger.driver.ijet.TdJetETMPortMode;
import com.sellazo.ide.debugger.driver.ijet.TdJetETMSetupCallback;
import com.sellazo.ide.debugger.driver.ijet.TdJetETMTraceSetupDlgData;
import com.sellazo.ide.debugger.driver.ijet.TdJetETMTraceSetupDlgData_Mode;
import com.sellazo.ide.debugger.driver.ijet.TdJetETMTraceSetupDlgData_Width;
import com.sellazo.ide.debugger.driver.ijet.TdJetSWOConfigDlgData;
import com.sellazo.ide.debugger.driver.ijet.TdJetSWOConfigDlgData_FeatureClientStatus;
import com.sellazo.ide.debugger.driver.ijet.TdJetSWOTraceWinSetupDlgData;
import com.sellazo.ide.debugger.driver.ijet.TdProbeSelectDlgData;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class IjetDriverServiceFactoryImpl extends EFactoryImpl implements IjetDriverServiceFactory {
  /**
   * Prefers a factory already registered in EMF's global EPackage registry under the model's ecore
   * URI. A lookup failure is logged rather than thrown, and both a failure and a null result fall
   * through to a new IjetDriverServiceFactoryImpl, so init never returns null.
   */
  public static IjetDriverServiceFactory init() {
    try {
      // If the registered factory is not an IjetDriverServiceFactory, this cast throws
      // ClassCastException, which the catch below logs like any other failure.
      IjetDriverServiceFactory theIjetDriverServiceFactory = (IjetDriverServiceFactory)EPackage.Registry.INSTANCE.getEFactory("platform:/resource/com.sellazo.ide.debugger.driver.ijet/model/ijetdriverservice.ecore");
      if (theIjetDriverServiceFactory != null) {
        return theIjetDriverServiceFactory;
      }
    } catch (Exception exception) {
      EcorePlugin.INSTANCE.log(exception);
    }

    return new IjetDriverServiceFactoryImpl();
  }

  /**
   * Picks the Impl by classifier ID. For example, an EClass whose ID equals
   * TD_PROBE_SELECT_DLG_DATA goes through createTdProbeSelectDlgData and yields a new
   * TdProbeSelectDlgDataImpl. A new model class needs both a case here and a typed creator.
   */
  public EObject create(EClass eClass) {
    switch (eClass.getClassifierID()) {
      case IjetDriverServicePackage.IJET_DRIVER_SERVICE:
        return this.createIjetDriverService();
      case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA:
        return this.createTdJetSWOConfigDlgData();
      case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA_FEATURE_CLIENT_STATUS:
        return this.createTdJetSWOConfigDlgData_FeatureClientStatus();
      case IjetDriverServicePackage.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA:
        return this.createTdJetSWOTraceWinSetupDlgData();
      case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA:
        return this.createTdJetETMTraceSetupDlgData();
      case IjetDriverServicePackage.TD_JET_ETM_SETUP_CALLBACK:
        return this.createTdJetETMSetupCallback();
      case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA_MODE:
        return this.createTdJetETMTraceSetupDlgData_Mode();
      case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA_WIDTH:
        return this.createTdJetETMTraceSetupDlgData_Width();
      case IjetDriverServicePackage.TD_PROBE_SELECT_DLG_DATA:
        return this.createTdProbeSelectDlgData();
      case IjetDriverServicePackage.DEBUG_PROBE:
        return this.createDebugProbe();
      // Any classifier ID without a case is rejected, with the class name in the message.
      default:
        throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }
  }

  /**
   * Only the two enum data types can be parsed. convertToString below has the same two cases, so a
   * data type added to one switch needs adding to the other.
   */
  public Object createFromString(EDataType eDataType, String initialValue) {
    switch (eDataType.getClassifierID()) {
      case IjetDriverServicePackage.IJET_DRIVER_SERVICE_METHOD:
        return this.createIjetDriverServiceMethodFromString(eDataType, initialValue);
      case IjetDriverServicePackage.TD_JET_ETM_PORT_MODE:
        return this.createTdJetETMPortModeFromString(eDataType, initialValue);
      default:
        throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
    }
  }

  public String convertToString(EDataType eDataType, Object instanceValue) {
    switch (eDataType.getClassifierID()) {
      case IjetDriverServicePackage.IJET_DRIVER_SERVICE_METHOD:
        return this.convertIjetDriverServiceMethodToString(eDataType, instanceValue);
      case IjetDriverServicePackage.TD_JET_ETM_PORT_MODE:
        return this.convertTdJetETMPortModeToString(eDataType, instanceValue);
      default:
        throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
    }
  }

  /**
   * Each typed creator builds a fresh object on every call, so nothing is cached or shared between
   * calls.
   */
  public IjetDriverService createIjetDriverService() {
    IjetDriverServiceImpl ijetDriverService = new IjetDriverServiceImpl();
    return ijetDriverService;
  }

  public TdJetSWOConfigDlgData createTdJetSWOConfigDlgData() {
    TdJetSWOConfigDlgDataImpl tdJetSWOConfigDlgData = new TdJetSWOConfigDlgDataImpl();
    return tdJetSWOConfigDlgData;
  }

  public TdJetSWOConfigDlgData_FeatureClientStatus createTdJetSWOConfigDlgData_FeatureClientStatus() {
    TdJetSWOConfigDlgData_FeatureClientStatusImpl tdJetSWOConfigDlgData_FeatureClientStatus = new TdJetSWOConfigDlgData_FeatureClientStatusImpl();
    return tdJetSWOConfigDlgData_FeatureClientStatus;
  }

  public TdJetSWOTraceWinSetupDlgData createTdJetSWOTraceWinSetupDlgData() {
    TdJetSWOTraceWinSetupDlgDataImpl tdJetSWOTraceWinSetupDlgData = new TdJetSWOTraceWinSetupDlgDataImpl();
    return tdJetSWOTraceWinSetupDlgData;
  }

  public TdJetETMTraceSetupDlgData createTdJetETMTraceSetupDlgData() {
    TdJetETMTraceSetupDlgDataImpl tdJetETMTraceSetupDlgData = new TdJetETMTraceSetupDlgDataImpl();
    return tdJetETMTraceSetupDlgData;
  }

  public TdJetETMSetupCallback createTdJetETMSetupCallback() {
    TdJetETMSetupCallbackImpl tdJetETMSetupCallback = new TdJetETMSetupCallbackImpl();
    return tdJetETMSetupCallback;
  }

  public TdJetETMTraceSetupDlgData_Mode createTdJetETMTraceSetupDlgData_Mode() {
    TdJetETMTraceSetupDlgData_ModeImpl tdJetETMTraceSetupDlgData_Mode = new TdJetETMTraceSetupDlgData_ModeImpl();
    return tdJetETMTraceSetupDlgData_Mode;
  }

  public TdJetETMTraceSetupDlgData_Width createTdJetETMTraceSetupDlgData_Width() {
    TdJetETMTraceSetupDlgData_WidthImpl tdJetETMTraceSetupDlgData_Width = new TdJetETMTraceSetupDlgData_WidthImpl();
    return tdJetETMTraceSetupDlgData_Width;
  }

  public TdProbeSelectDlgData createTdProbeSelectDlgData() {
    TdProbeSelectDlgDataImpl tdProbeSelectDlgData = new TdProbeSelectDlgDataImpl();
    return tdProbeSelectDlgData;
  }

  public DebugProbe createDebugProbe() {
    DebugProbeImpl debugProbe = new DebugProbeImpl();
    return debugProbe;
  }

  /**
   * Looks up the enumerator with IjetDriverServiceMethod.get(initialValue). When get returns null,
   * as for text that matches no enumerator, the method throws IllegalArgumentException naming both
   * the value and the data type instead of passing the null on.
   */
  public IjetDriverServiceMethod createIjetDriverServiceMethodFromString(EDataType eDataType, String initialValue) {
    IjetDriverServiceMethod result = IjetDriverServiceMethod.get(initialValue);
    if (result == null) {
      throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    } else {
      return result;
    }
  }

  /**
   * A null value maps to null, and any other value is rendered by its own toString(); eDataType is
   * not consulted.
   */
  public String convertIjetDriverServiceMethodToString(EDataType eDataType, Object instanceValue) {
    return instanceValue == null ? null : instanceValue.toString();
  }

  /**
   * Follows the same lookup-or-throw rule as createIjetDriverServiceMethodFromString, applied to
   * TdJetETMPortMode.get.
   */
  public TdJetETMPortMode createTdJetETMPortModeFromString(EDataType eDataType, String initialValue) {
    TdJetETMPortMode result = TdJetETMPortMode.get(initialValue);
    if (result == null) {
      throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    } else {
      return result;
    }
  }

  /**
   * Uses the same null-preserving toString rendering as convertIjetDriverServiceMethodToString.
   */
  public String convertTdJetETMPortModeToString(EDataType eDataType, Object instanceValue) {
    return instanceValue == null ? null : instanceValue.toString();
  }

  /**
   * The cast succeeds only when the EPackage this factory is attached to is an
   * IjetDriverServicePackage; otherwise it throws ClassCastException.
   */
  public IjetDriverServicePackage getIjetDriverServicePackage() {
    return (IjetDriverServicePackage)this.getEPackage();
  }

  /**
   * Returns the static eINSTANCE package without using any factory instance. It is marked
   * deprecated, and getIjetDriverServicePackage is the per-instance alternative.
   */
  @Deprecated
  public static IjetDriverServicePackage getPackage() {
    return IjetDriverServicePackage.eINSTANCE;
  }
}
