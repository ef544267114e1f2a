package com.sellazo.ide.debugger.driver.armdriverlib;

import com.sellazo.ide.debugger.driver.armdriverlib.impl.ArmDriverLibServicePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.sellazo.ide.debugger.driver.armdriverlib.ArmDriverLibServiceFactory
 * @model kind="package"
 * @generated
 */
public interface ArmDriverLibServicePackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "com.sellazo.ide.debugger.driver.armdriverlib";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "platform:/resource/com.sellazo.ide.debugger.driver.armdriverlib/model/armdriverlibservice.ecore";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "armdriverlibservice";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	ArmDriverLibServicePackage eINSTANCE = ArmDriverLibServicePackageImpl.init();

	/**
	 * The meta object id for the '{@link com.sellazo.ide.debugger.driver.armdriverlib.impl.ArmDriverLibServiceImpl <em>Arm Driver Lib Service</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.sellazo.ide.debugger.driver.armdriverlib.impl.ArmDriverLibServiceImpl
	 * @see com.sellazo.ide.debugger.driver.armdriverlib.impl.ArmDriverLibServicePackageImpl#getArmDriverLibService()
	 * @generated
	 */
	int ARM_DRIVER_LIB_SERVICE = 0;

	/**
	 * The feature id for the '<em><b>Session</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARM_DRIVER_LIB_SERVICE__SESSION = 0;

	/**
	 * The feature id for the '<em><b>Service Type Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARM_DRIVER_LIB_SERVICE__SERVICE_TYPE_ID = 1;

	/**
	 * The feature id for the '<em><b>Provider Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARM_DRIVER_LIB_SERVICE__PROVIDER_ID = 2;

	/**
	 * The feature id for the '<em><b>RPC Service</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARM_DRIVER_LIB_SERVICE__RPC_SERVICE = 3;

	/**
	 * The feature id for the '<em><b>Type Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARM_DRIVER_LIB_SERVICE__TYPE_NAME = 4;

	/**
	 * The feature id for the '<em><b>CSpy Debug Event</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARM_DRIVER_LIB_SERVICE__CSPY_DEBUG_EVENT = 5;

	/**
	 * The feature id for the '<em><b>Load Plugin</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARM_DRIVER_LIB_SERVICE__LOAD_PLUGIN = 6;

	/**
	 * The feature id for the '<em><b>Callback Handler</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARM_DRIVER_LIB_SERVICE__CALLBACK_HANDLER = 7;

	/**
	 * The feature id for the '<em><b>Notification</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARM_DRIVER_LIB_SERVICE__NOTIFICATION = 8;

	/**
	 * The feature id for the '<em><b>Remote Object Reference Tracker</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARM_DRIVER_LIB_SERVICE__REMOTE_OBJECT_REFERENCE_TRACKER = 9;

	/**
	 * The number of structural features of the '<em>Arm Driver Lib Service</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARM_DRIVER_LIB_SERVICE_FEATURE_COUNT = 10;

	/**
	 * The meta object id for the '{@link com.sellazo.ide.debugger.driver.armdriverlib.impl.TdlVectorCatchDlgDataImpl <em>Tdl Vector Catch Dlg Data</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.sellazo.ide.debugger.driver.armdriverlib.impl.TdlVectorCatchDlgDataImpl
	 * @see com.sellazo.ide.debugger.driver.armdriverlib.impl.ArmDriverLibServicePackageImpl#getTdlVectorCatchDlgData()
	 * @generated
	 */
	int TDL_VECTOR_CATCH_DLG_DATA = 1;

	/**
	 * The feature id for the '<em><b>Service</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TDL_VECTOR_CATCH_DLG_DATA__SERVICE = 0;

	/**
	 * The feature id for the '<em><b>Notification</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TDL_VECTOR_CATCH_DLG_DATA__NOTIFICATION = 1;

	/**
	 * The feature id for the '<em><b>Prefetch</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TDL_VECTOR_CATCH_DLG_DATA__PREFETCH = 2;

	/**
	 * The feature id for the '<em><b>Undef</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TDL_VECTOR_CATCH_DLG_DATA__UNDEF = 3;

	/**
	 * The feature id for the '<em><b>Reset</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TDL_VECTOR_CATCH_DLG_DATA__RESET = 4;

	/**
	 * The feature id for the '<em><b>Irq</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TDL_VECTOR_CATCH_DLG_DATA__IRQ = 5;

	/**
	 * The feature id for the '<em><b>Data</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TDL_VECTOR_CATCH_DLG_DATA__DATA = 6;

	/**
	 * The feature id for the '<em><b>Fiq</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TDL_VECTOR_CATCH_DLG_DATA__FIQ = 7;

	/**
	 * The feature id for the '<em><b>Swi</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TDL_VECTOR_CATCH_DLG_DATA__SWI = 8;

	/**
	 * The number of structural features of the '<em>Tdl Vector Catch Dlg Data</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TDL_VECTOR_CATCH_DLG_DATA_FEATURE_COUNT = 9;

	/**
	 * The meta object id for the '{@link com.sellazo.ide.debugger.driver.armdriverlib.impl.TdlVectorItemImpl <em>Tdl Vector Item</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.sellazo.ide.debugger.driver.armdriverlib.impl.TdlVectorItemImpl
	 * @see com.sellazo.ide.debugger.driver.armdriverlib.impl.ArmDriverLibServicePackageImpl#getTdlVectorItem()
	 * @generated
	 */
	int TDL_VECTOR_ITEM = 2;

	/**
	 * The feature id for the '<em><b>Service</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TDL_VECTOR_ITEM__SERVICE = 0;

	/**
	 * The feature id for the '<em><b>Notification</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TDL_VECTOR_ITEM__NOTIFICATION = 1;

	/**
	 * The feature id for the '<em><b>Selected</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TDL_VECTOR_ITEM__SELECTED = 2;

	/**
	 * The feature id for the '<em><b>Enabled</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TDL_VECTOR_ITEM__ENABLED = 3;

	/**
	 * The number of structural features of the '<em>Tdl Vector Item</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TDL_VECTOR_ITEM_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '{@link com.sellazo.ide.debugger.driver.armdriverlib.impl.TdlVectorCatchCtxMDlgDataImpl <em>Tdl Vector Catch Ctx MDlg Data</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.sellazo.ide.debugger.driver.armdriverlib.impl.TdlVectorCatchCtxMDlgDataImpl
	 * @see com.sellazo.ide.debugger.driver.armdriverlib.impl.ArmDriverLibServicePackageImpl#getTdlVectorCatchCtxMDlgData()
	 * @generated
	 */
	int TDL_VECTOR_CATCH_CTX_MDLG_DATA = 3;

	/**
	 * The feature id for the '<em><b>Service</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TDL_VECTOR_CATCH_CTX_MDLG_DATA__SERVICE = 0;

	/**
	 * The feature id for the '<em><b>Notification</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TDL_VECTOR_CATCH_CTX_MDLG_DATA__NOTIFICATION = 1;

	/**
	 * The feature id for the '<em><b>Stat Err</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TDL_VECTOR_CATCH_CTX_MDLG_DATA__STAT_ERR = 2;

	/**
	 * The feature id for the '<em><b>Nocp Err</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TDL_VECTOR_CATCH_CTX_MDLG_DATA__NOCP_ERR = 3;

	/**
	 * The feature id for the '<em><b>Int Err</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TDL_VECTOR_CATCH_CTX_MDLG_DATA__INT_ERR = 4;

	/**
	 * The feature id for the '<em><b>Mm Err</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TDL_VECTOR_CATCH_CTX_MDLG_DATA__MM_ERR = 5;

	/**
	 * The feature id for the '<em><b>Core Reset</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TDL_VECTOR_CATCH_CTX_MDLG_DATA__CORE_RESET = 6;

	/**
	 * The feature id for the '<em><b>Hard Err</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TDL_VECTOR_CATCH_CTX_MDLG_DATA__HARD_ERR = 7;

	/**
	 * The feature id for the '<em><b>Chk Err</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TDL_VECTOR_CATCH_CTX_MDLG_DATA__CHK_ERR = 8;

	/**
	 * The feature id for the '<em><b>Bus Err</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TDL_VECTOR_CATCH_CTX_MDLG_DATA__BUS_ERR = 9;

	/**
	 * The number of structural features of the '<em>Tdl Vector Catch Ctx MDlg Data</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TDL_VECTOR_CATCH_CTX_MDLG_DATA_FEATURE_COUNT = 10;

	/**
	 * The meta object id for the '{@link com.sellazo.ide.debugger.driver.armdriverlib.impl.TdlVectorCtxMItemImpl <em>Tdl Vector Ctx MItem</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.sellazo.ide.debugger.driver.armdriverlib.impl.TdlVectorCtxMItemImpl
	 * @see com.sellazo.ide.debugger.driver.armdriverlib.impl.ArmDriverLibServicePackageImpl#getTdlVectorCtxMItem()
	 * @generated
	 */
	int TDL_VECTOR_CTX_MITEM = 4;

	/**
	 * The feature id for the '<em><b>Service</b></em>' container reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TDL_VECTOR_CTX_MITEM__SERVICE = 0;

	/**
	 * The feature id for the '<em><b>Notification</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TDL_VECTOR_CTX_MITEM__NOTIFICATION = 1;

	/**
	 * The feature id for the '<em><b>Selected</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TDL_VECTOR_CTX_MITEM__SELECTED = 2;

	/**
	 * The feature id for the '<em><b>Enabled</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TDL_VECTOR_CTX_MITEM__ENABLED = 3;

	/**
	 * The number of structural features of the '<em>Tdl Vector Ctx MItem</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int TDL_VECTOR_CTX_MITEM_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '{@link com.sellazo.ide.debugger.driver.armdriverlib.ArmDriverLibServiceMethod <em>Arm Driver Lib Service Method</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.sellazo.ide.debugger.driver.armdriverlib.ArmDriverLibServiceMethod
	 * @see com.sellazo.ide.debugger.driver.armdriverlib.impl.ArmDriverLibServicePackageImpl#getArmDriverLibServiceMethod()
	 * @generated
	 */
	int ARM_DRIVER_LIB_SERVICE_METHOD = 5;


	/**
	 * Returns the meta object for class '{@link com.sellazo.ide.debugger.driver.armdriverlib.ArmDriverLibService <em>Arm Driver Lib Service</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Arm Driver Lib Service</em>'.
	 * @see com.sellazo.ide.debugger.driver.armdriverlib.ArmDriverLibService
	 * @generated
	 */
	EClass getArmDriverLibService();

	/**
	 * Returns the meta object for class '{@link com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchDlgData <em>Tdl Vector Catch Dlg Data</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Tdl Vector Catch Dlg Data</em>'.
	 * @see com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchDlgData
	 * @generated
	 */
	EClass getTdlVectorCatchDlgData();

	/**
	 * Returns the meta object for the containment reference '{@link com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchDlgData#getPrefetch <em>Prefetch</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Prefetch</em>'.
	 * @see com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchDlgData#getPrefetch()
	 * @see #getTdlVectorCatchDlgData()
	 * @generated
	 */
	EReference getTdlVectorCatchDlgData_Prefetch();

	/**
	 * Returns the meta object for the containment reference '{@link com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchDlgData#getUndef <em>Undef</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Undef</em>'.
	 * @see com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchDlgData#getUndef()
	 * @see #getTdlVectorCatchDlgData()
	 * @generated
	 */
	EReference getTdlVectorCatchDlgData_Undef();

	/**
	 * Returns the meta object for the containment reference '{@link com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchDlgData#getReset <em>Reset</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Reset</em>'.
	 * @see com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchDlgData#getReset()
	 * @see #getTdlVectorCatchDlgData()
	 * @generated
	 */
	EReference getTdlVectorCatchDlgData_Reset();

	/**
	 * Returns the meta object for the containment reference '{@link com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchDlgData#getIrq <em>Irq</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Irq</em>'.
	 * @see com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchDlgData#getIrq()
	 * @see #getTdlVectorCatchDlgData()
	 * @generated
	 */
	EReference getTdlVectorCatchDlgData_Irq();

	/**
	 * Returns the meta object for the containment reference '{@link com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchDlgData#getData <em>Data</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Data</em>'.
	 * @see com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchDlgData#getData()
	 * @see #getTdlVectorCatchDlgData()
	 * @generated
	 */
	EReference getTdlVectorCatchDlgData_Data();

	/**
	 * Returns the meta object for the containment reference '{@link com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchDlgData#getFiq <em>Fiq</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Fiq</em>'.
	 * @see com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchDlgData#getFiq()
	 * @see #getTdlVectorCatchDlgData()
	 * @generated
	 */
	EReference getTdlVectorCatchDlgData_Fiq();

	/**
	 * Returns the meta object for the containment reference '{@link com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchDlgData#getSwi <em>Swi</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Swi</em>'.
	 * @see com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchDlgData#getSwi()
	 * @see #getTdlVectorCatchDlgData()
	 * @generated
	 */
	EReference getTdlVectorCatchDlgData_Swi();

	/**
	 * Returns the meta object for class '{@link com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorItem <em>Tdl Vector Item</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Tdl Vector Item</em>'.
	 * @see com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorItem
	 * @generated
	 */
	EClass getTdlVectorItem();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorItem#isSelected <em>Selected</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Selected</em>'.
	 * @see com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorItem#isSelected()
	 * @see #getTdlVectorItem()
	 * @generated
	 */
	EAttribute getTdlVectorItem_Selected();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorItem#isEnabled <em>Enabled</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Enabled</em>'.
	 * @see com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorItem#isEnabled()
	 * @see #getTdlVectorItem()
	 * @generated
	 */
	EAttribute getTdlVectorItem_Enabled();

	/**
	 * Returns the meta object for class '{@link com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchCtxMDlgData <em>Tdl Vector Catch Ctx MDlg Data</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Tdl Vector Catch Ctx MDlg Data</em>'.
	 * @see com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchCtxMDlgData
	 * @generated
	 */
	EClass getTdlVectorCatchCtxMDlgData();

	/**
	 * Returns the meta object for the containment reference '{@link com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchCtxMDlgData#getStatErr <em>Stat Err</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Stat Err</em>'.
	 * @see com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchCtxMDlgData#getStatErr()
	 * @see #getTdlVectorCatchCtxMDlgData()
	 * @generated
	 */
	EReference getTdlVectorCatchCtxMDlgData_StatErr();

	/**
	 * Returns the meta object for the containment reference '{@link com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchCtxMDlgData#getNocpErr <em>Nocp Err</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Nocp Err</em>'.
	 * @see com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchCtxMDlgData#getNocpErr()
	 * @see #getTdlVectorCatchCtxMDlgData()
	 * @generated
	 */
	EReference getTdlVectorCatchCtxMDlgData_NocpErr();

	/**
	 * Returns the meta object for the containment reference '{@link com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchCtxMDlgData#getIntErr <em>Int Err</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Int Err</em>'.
	 * @see com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchCtxMDlgData#getIntErr()
	 * @see #getTdlVectorCatchCtxMDlgData()
	 * @generated
	 */
	EReference getTdlVectorCatchCtxMDlgData_IntErr();

	/**
	 * Returns the meta object for the containment reference '{@link com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchCtxMDlgData#getMmErr <em>Mm Err</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Mm Err</em>'.
	 * @see com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchCtxMDlgData#getMmErr()
	 * @see #getTdlVectorCatchCtxMDlgData()
	 * @generated
	 */
	EReference getTdlVectorCatchCtxMDlgData_MmErr();

	/**
	 * Returns the meta object for the containment reference '{@link com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchCtxMDlgData#getCoreReset <em>Core Reset</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Core Reset</em>'.
	 * @see com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchCtxMDlgData#getCoreReset()
	 * @see #getTdlVectorCatchCtxMDlgData()
	 * @generated
	 */
	EReference getTdlVectorCatchCtxMDlgData_CoreReset();

	/**
	 * Returns the meta object for the containment reference '{@link com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchCtxMDlgData#getHardErr <em>Hard Err</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Hard Err</em>'.
	 * @see com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchCtxMDlgData#getHardErr()
	 * @see #getTdlVectorCatchCtxMDlgData()
	 * @generated
	 */
	EReference getTdlVectorCatchCtxMDlgData_HardErr();

	/**
	 * Returns the meta object for the containment reference '{@link com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchCtxMDlgData#getChkErr <em>Chk Err</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Chk Err</em>'.
	 * @see com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchCtxMDlgData#getChkErr()
	 * @see #getTdlVectorCatchCtxMDlgData()
	 * @generated
	 */
	EReference getTdlVectorCatchCtxMDlgData_ChkErr();

	/**
	 * Returns the meta object for the containment reference '{@link com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchCtxMDlgData#getBusErr <em>Bus Err</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Bus Err</em>'.
	 * @see com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchCtxMDlgData#getBusErr()
	 * @see #getTdlVectorCatchCtxMDlgData()
	 * @generated
	 */
	EReference getTdlVectorCatchCtxMDlgData_BusErr();

	/**
	 * Returns the meta object for class '{@link com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCtxMItem <em>Tdl Vector Ctx MItem</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Tdl Vector Ctx MItem</em>'.
	 * @see com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCtxMItem
	 * @generated
	 */
	EClass getTdlVectorCtxMItem();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCtxMItem#isSelected <em>Selected</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Selected</em>'.
	 * @see com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCtxMItem#isSelected()
	 * @see #getTdlVectorCtxMItem()
	 * @generated
	 */
	EAttribute getTdlVectorCtxMItem_Selected();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCtxMItem#isEnabled <em>Enabled</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Enabled</em>'.
	 * @see com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCtxMItem#isEnabled()
	 * @see #getTdlVectorCtxMItem()
	 * @generated
	 */
	EAttribute getTdlVectorCtxMItem_Enabled();

	/**
	 * Returns the meta object for enum '{@link com.sellazo.ide.debugger.driver.armdriverlib.ArmDriverLibServiceMethod <em>Arm Driver Lib Service Method</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Arm Driver Lib Service Method</em>'.
	 * @see com.sellazo.ide.debugger.driver.armdriverlib.ArmDriverLibServiceMethod
	 * @generated
	 */
	EEnum getArmDriverLibServiceMethod();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	ArmDriverLibServiceFactory getArmDriverLibServiceFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.sellazo.ide.debugger.driver.armdriverlib.impl.ArmDriverLibServiceImpl <em>Arm Driver Lib Service</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.sellazo.ide.debugger.driver.armdriverlib.impl.ArmDriverLibServiceImpl
		 * @see com.sellazo.ide.debugger.driver.armdriverlib.impl.ArmDriverLibServicePackageImpl#getArmDriverLibService()
		 * @generated
		 */
		EClass ARM_DRIVER_LIB_SERVICE = eINSTANCE.getArmDriverLibService();

		/**
		 * The meta object literal for the '{@link com.sellazo.ide.debugger.driver.armdriverlib.impl.TdlVectorCatchDlgDataImpl <em>Tdl Vector Catch Dlg Data</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.sellazo.ide.debugger.driver.armdriverlib.impl.TdlVectorCatchDlgDataImpl
		 * @see com.sellazo.ide.debugger.driver.armdriverlib.impl.ArmDriverLibServicePackageImpl#getTdlVectorCatchDlgData()
		 * @generated
		 */
		EClass TDL_VECTOR_CATCH_DLG_DATA = eINSTANCE.getTdlVectorCatchDlgData();

		/**
		 * The meta object literal for the '<em><b>Prefetch</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference TDL_VECTOR_CATCH_DLG_DATA__PREFETCH = eINSTANCE.getTdlVectorCatchDlgData_Prefetch();

		/**
		 * The meta object literal for the '<em><b>Undef</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference TDL_VECTOR_CATCH_DLG_DATA__UNDEF = eINSTANCE.getTdlVectorCatchDlgData_Undef();

		/**
		 * The meta object literal for the '<em><b>Reset</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference TDL_VECTOR_CATCH_DLG_DATA__RESET = eINSTANCE.getTdlVectorCatchDlgData_Reset();

		/**
		 * The meta object literal for the '<em><b>Irq</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference TDL_VECTOR_CATCH_DLG_DATA__IRQ = eINSTANCE.getTdlVectorCatchDlgData_Irq();

		/**
		 * The meta object literal for the '<em><b>Data</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference TDL_VECTOR_CATCH_DLG_DATA__DATA = eINSTANCE.getTdlVectorCatchDlgData_Data();

		/**
		 * The meta object literal for the '<em><b>Fiq</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference TDL_VECTOR_CATCH_DLG_DATA__FIQ = eINSTANCE.getTdlVectorCatchDlgData_Fiq();

		/**
		 * The meta object literal for the '<em><b>Swi</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference TDL_VECTOR_CATCH_DLG_DATA__SWI = eINSTANCE.getTdlVectorCatchDlgData_Swi();

		/**
		 * The meta object literal for the '{@link com.sellazo.ide.debugger.driver.armdriverlib.impl.TdlVectorItemImpl <em>Tdl Vector Item</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.sellazo.ide.debugger.driver.armdriverlib.impl.TdlVectorItemImpl
		 * @see com.sellazo.ide.debugger.driver.armdriverlib.impl.ArmDriverLibServicePackageImpl#getTdlVectorItem()
		 * @generated
		 */
		EClass TDL_VECTOR_ITEM = eINSTANCE.getTdlVectorItem();

		/**
		 * The meta object literal for the '<em><b>Selected</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute TDL_VECTOR_ITEM__SELECTED = eINSTANCE.getTdlVectorItem_Selected();

		/**
		 * The meta object literal for the '<em><b>Enabled</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute TDL_VECTOR_ITEM__ENABLED = eINSTANCE.getTdlVectorItem_Enabled();

		/**
		 * The meta object literal for the '{@link com.sellazo.ide.debugger.driver.armdriverlib.impl.TdlVectorCatchCtxMDlgDataImpl <em>Tdl Vector Catch Ctx MDlg Data</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.sellazo.ide.debugger.driver.armdriverlib.impl.TdlVectorCatchCtxMDlgDataImpl
		 * @see com.sellazo.ide.debugger.driver.armdriverlib.impl.ArmDriverLibServicePackageImpl#getTdlVectorCatchCtxMDlgData()
		 * @generated
		 */
		EClass TDL_VECTOR_CATCH_CTX_MDLG_DATA = eINSTANCE.getTdlVectorCatchCtxMDlgData();

		/**
		 * The meta object literal for the '<em><b>Stat Err</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference TDL_VECTOR_CATCH_CTX_MDLG_DATA__STAT_ERR = eINSTANCE.getTdlVectorCatchCtxMDlgData_StatErr();

		/**
		 * The meta object literal for the '<em><b>Nocp Err</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference TDL_VECTOR_CATCH_CTX_MDLG_DATA__NOCP_ERR = eINSTANCE.getTdlVectorCatchCtxMDlgData_NocpErr();

		/**
		 * The meta object literal for the '<em><b>Int Err</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference TDL_VECTOR_CATCH_CTX_MDLG_DATA__INT_ERR = eINSTANCE.getTdlVectorCatchCtxMDlgData_IntErr();

		/**
		 * The meta object literal for the '<em><b>Mm Err</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference TDL_VECTOR_CATCH_CTX_MDLG_DATA__MM_ERR = eINSTANCE.getTdlVectorCatchCtxMDlgData_MmErr();

		/**
		 * The meta object literal for the '<em><b>Core Reset</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference TDL_VECTOR_CATCH_CTX_MDLG_DATA__CORE_RESET = eINSTANCE.getTdlVectorCatchCtxMDlgData_CoreReset();

		/**
		 * The meta object literal for the '<em><b>Hard Err</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference TDL_VECTOR_CATCH_CTX_MDLG_DATA__HARD_ERR = eINSTANCE.getTdlVectorCatchCtxMDlgData_HardErr();

		/**
		 * The meta object literal for the '<em><b>Chk Err</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference TDL_VECTOR_CATCH_CTX_MDLG_DATA__CHK_ERR = eINSTANCE.getTdlVectorCatchCtxMDlgData_ChkErr();

		/**
		 * The meta object literal for the '<em><b>Bus Err</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference TDL_VECTOR_CATCH_CTX_MDLG_DATA__BUS_ERR = eINSTANCE.getTdlVectorCatchCtxMDlgData_BusErr();

		/**
		 * The meta object literal for the '{@link com.sellazo.ide.debugger.driver.armdriverlib.impl.TdlVectorCtxMItemImpl <em>Tdl Vector Ctx MItem</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.sellazo.ide.debugger.driver.armdriverlib.impl.TdlVectorCtxMItemImpl
		 * @see com.sellazo.ide.debugger.driver.armdriverlib.impl.ArmDriverLibServicePackageImpl#getTdlVectorCtxMItem()
		 * @generated
		 */
		EClass TDL_VECTOR_CTX_MITEM = eINSTANCE.getTdlVectorCtxMItem();

		/**
		 * The meta object literal for the '<em><b>Selected</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute TDL_VECTOR_CTX_MITEM__SELECTED = eINSTANCE.getTdlVectorCtxMItem_Selected();

		/**
		 * The meta object literal for the '<em><b>Enabled</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute TDL_VECTOR_CTX_MITEM__ENABLED = eINSTANCE.getTdlVectorCtxMItem_Enabled();

		/**
		 * The meta object literal for the '{@link com.sellazo.ide.debugger.driver.armdriverlib.ArmDriverLibServiceMethod <em>Arm Driver Lib Service Method</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.sellazo.ide.debugger.driver.armdriverlib.ArmDriverLibServiceMethod
		 * @see com.sellazo.ide.debugger.driver.armdriverlib.impl.ArmDriverLibServicePackageImpl#getArmDriverLibServiceMethod()
		 * @generated
		 */
		EEnum ARM_DRIVER_LIB_SERVICE_METHOD = eINSTANCE.getArmDriverLibServiceMethod();

	}

} //ArmDriverLibServicePackage
