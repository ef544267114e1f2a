/*
 * Builds the EMF model objects for the ARM driver library service, and converts the service method
 * enumeration to and from strings. init() looks up a registered factory in the EMF package
 * registry and falls back to a new instance. After that, create(EClass) and the string conversions
 * pick a branch by classifier ID and hand off to the typed create and convert methods. The factory
 * keeps no state of its own beyond what EFactoryImpl holds.
 */
package com.sellazo.ide.debugger.driver.armdriverlib.impl;

import com.sellazo.ide.debugger.driver.armdriverlib.ArmDriverLibService;
import com.sellazo.ide.debugger.driver.armdriverlib.ArmDriverLibServiceFactory;
import com.sellazo.ide.debugger.driver.armdriverlib.ArmDriverLibServiceMethod;
import com.sellazo.ide.debugger.driver.armdriverlib.ArmDriverLibServicePackage;
import com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchCtxMDlgData;
import com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchDlgData;
import com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCtxMItem;
import com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorItem;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class ArmDriverLibServiceFactoryImpl extends EFactoryImpl implements ArmDriverLibServiceFactory {

  /**
   * Returns the factory registered for the model's namespace URI in EPackage.Registry.INSTANCE if
   * there is one. If the lookup returns null or throws, the exception is logged through
   * EcorePlugin and a fresh ArmDriverLibServiceFactoryImpl is returned, so callers get a usable
   * factory either way.
   */
  public static ArmDriverLibServiceFactory init() {
    try {
      ArmDriverLibServiceFactory theArmDriverLibServiceFactory = (ArmDriverLibServiceFactory) EPackage.Registry.INSTANCE
          .getEFactory("platform:/resource/com.sellazo.ide.debugger.driver.armdriverlib/model/armdriverlibservice.ecore"); //$NON-NLS-1$
      if (theArmDriverLibServiceFactory != null) {
        return theArmDriverLibServiceFactory;
      }
    } catch (Exception exception) {
      EcorePlugin.INSTANCE.log(exception); 
    }
    return new ArmDriverLibServiceFactoryImpl();
  }

  public ArmDriverLibServiceFactoryImpl() {
    super();
  }

  /**
   * Picks a branch by the classifier ID from the package constants, and each of the five model
   * classes maps to its own create method. Any other EClass, including one from another package
   * whose ID happens to differ, causes an IllegalArgumentException naming the class.
   */
  public EObject create(EClass eClass) {
    switch (eClass.getClassifierID()) {
    case ArmDriverLibServicePackage.ARM_DRIVER_LIB_SERVICE:
      return createArmDriverLibService();
    case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA:
      return createTdlVectorCatchDlgData();
    case ArmDriverLibServicePackage.TDL_VECTOR_ITEM:
      return createTdlVectorItem();
    case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA:
      return createTdlVectorCatchCtxMDlgData();
    case ArmDriverLibServicePackage.TDL_VECTOR_CTX_MITEM:
      return createTdlVectorCtxMItem();
    default:
      throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /**
   * ArmDriverLibServiceMethod is the only data type this factory can parse; any other data type
   * fails with IllegalArgumentException.
   */
  public Object createFromString(EDataType eDataType, String initialValue) {
    switch (eDataType.getClassifierID()) {
      case ArmDriverLibServicePackage.ARM_DRIVER_LIB_SERVICE_METHOD:
        return createArmDriverLibServiceMethodFromString(eDataType, initialValue);
      default:
        throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /**
   * Same dispatch as createFromString: only ArmDriverLibServiceMethod values can be turned into
   * text here.
   */
  public String convertToString(EDataType eDataType, Object instanceValue) {
    switch (eDataType.getClassifierID()) {
      case ArmDriverLibServicePackage.ARM_DRIVER_LIB_SERVICE_METHOD:
        return convertArmDriverLibServiceMethodToString(eDataType, instanceValue);
      default:
        throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /**
   * Returns a bare implementation object; no service is attached here.
   */
  public ArmDriverLibService createArmDriverLibService() {
    ArmDriverLibServiceImpl armDriverLibService = new ArmDriverLibServiceImpl();
    return armDriverLibService;
  }

  public TdlVectorCatchDlgData createTdlVectorCatchDlgData() {
    TdlVectorCatchDlgDataImpl tdlVectorCatchDlgData = new TdlVectorCatchDlgDataImpl();
    return tdlVectorCatchDlgData;
  }

  public TdlVectorItem createTdlVectorItem() {
    TdlVectorItemImpl tdlVectorItem = new TdlVectorItemImpl();
    return tdlVectorItem;
  }

  public TdlVectorCatchCtxMDlgData createTdlVectorCatchCtxMDlgData() {
    TdlVectorCatchCtxMDlgDataImpl tdlVectorCatchCtxMDlgData = new TdlVectorCatchCtxMDlgDataImpl();
    return tdlVectorCatchCtxMDlgData;
  }

  public TdlVectorCtxMItem createTdlVectorCtxMItem() {
    TdlVectorCtxMItemImpl tdlVectorCtxMItem = new TdlVectorCtxMItemImpl();
    return tdlVectorCtxMItem;
  }

  /**
   * Looks the string up through ArmDriverLibServiceMethod.get. A null result, meaning the text
   * names no enumerator, becomes an IllegalArgumentException that quotes both the value and the
   * data type name.
   */
  public ArmDriverLibServiceMethod createArmDriverLibServiceMethodFromString(EDataType eDataType, String initialValue) {
    ArmDriverLibServiceMethod result = ArmDriverLibServiceMethod.get(initialValue);
    if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    return result;
  }

  /**
   * A null value gives null rather than throwing, and any other value gives its toString() text.
   */
  public String convertArmDriverLibServiceMethodToString(EDataType eDataType, Object instanceValue) {
    return instanceValue == null ? null : instanceValue.toString();
  }

  /**
   * Casts the package this factory belongs to, as returned by EFactoryImpl.getEPackage, to the
   * typed package interface.
   */
  public ArmDriverLibServicePackage getArmDriverLibServicePackage() {
    return (ArmDriverLibServicePackage)getEPackage();
  }

  /**
   * Static shortcut to the package singleton, kept alongside the instance method above.
   */
  @Deprecated
  public static ArmDriverLibServicePackage getPackage() {
    return ArmDriverLibServicePackage.eINSTANCE;
  }
}
