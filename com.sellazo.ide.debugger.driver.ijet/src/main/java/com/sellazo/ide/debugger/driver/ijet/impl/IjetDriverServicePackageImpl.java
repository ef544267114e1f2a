/*
 * Builds and registers the Ecore metadata for the probe driver service model. It holds one service
 * class, nine further classes the service can create or hand out, and two enumerations. init()
 * drives a fixed sequence: createPackageContents makes the bare classes, enums and their features
 * in a fixed order, initializePackageContents then fills in names, types, multiplicities,
 * supertypes from the runtime RPC package and the service's operations, and freeze closes the
 * package. The feature getters find each feature by its position in its owner's feature list, so
 * they depend on the creation order in createPackageContents. The finished package is registered
 * globally under its platform resource URI.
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
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeRPCPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Single package object reached through init(); it implements the IjetDriverServicePackage
 * interface by handing out the EClass, EEnum and feature objects it built, and inherits the create
 * and init helpers it uses from EPackageImpl.
 */
public class IjetDriverServicePackageImpl extends EPackageImpl implements IjetDriverServicePackage {
	/**
	 * Each class field is assigned exactly once, in createPackageContents, and stays null until
	 * then; a getter called before that returns null, and a feature getter on that class throws
	 * NullPointerException.
	 */
	private EClass ijetDriverServiceEClass = null;
	private EClass tdJetSWOConfigDlgDataEClass = null;
	private EClass tdJetSWOConfigDlgData_FeatureClientStatusEClass = null;
	private EClass tdJetSWOTraceWinSetupDlgDataEClass = null;
	private EClass tdJetETMTraceSetupDlgDataEClass = null;
	private EClass tdJetETMSetupCallbackEClass = null;
	private EClass tdJetETMTraceSetupDlgData_ModeEClass = null;
	private EClass tdJetETMTraceSetupDlgData_WidthEClass = null;
	private EClass tdProbeSelectDlgDataEClass = null;
	private EClass debugProbeEClass = null;
	
	/**
	 * Both enum fields follow the same rule as the class fields: createPackageContents assigns
	 * them last, and initializePackageContents fills in their literals.
	 */
	private EEnum ijetDriverServiceMethodEEnum = null;
	private EEnum tdJetETMPortModeEEnum = null;
	
	/**
	 * Private so that instances come only from init(), which reuses an already registered instance
	 * when there is one; it hands the model URI and the factory singleton to EPackageImpl, and
	 * getIjetDriverServiceFactory later casts that factory back.
	 */
	private IjetDriverServicePackageImpl() {
		super("platform:/resource/com.sellazo.ide.debugger.driver.ijet/model/ijetdriverservice.ecore", IjetDriverServiceFactory.eINSTANCE);
	}
	
	/**
	 * Static flag shared by every call to init() in this class loader; once true, init() only
	 * looks the package up and never builds it again.
	 */
	private static boolean isInited = false;
	
	/**
	 * Returns the one package instance, building it on the first call: obtain or construct the
	 * object, load the runtime RPC package it depends on, create the contents, initialize them,
	 * freeze, and register. Later calls skip all of this.
	 */
	public static IjetDriverServicePackage init() {
		// Uses getEPackage rather than get, so a descriptor entry in the registry is resolved to
		// the package itself instead of being returned as is.
		if (isInited) return (IjetDriverServicePackage)EPackage.Registry.INSTANCE.getEPackage("platform:/resource/com.sellazo.ide.debugger.driver.ijet/model/ijetdriverservice.ecore");
		
		// The raw registry entry may be a descriptor or another kind of package; only an object
		// that is already an IjetDriverServicePackageImpl is reused, and in every other case a
		// fresh instance is constructed.
		IjetDriverServicePackageImpl theIjetDriverServicePackage = (IjetDriverServicePackageImpl)(EPackage.Registry.INSTANCE.get("platform:/resource/com.sellazo.ide.debugger.driver.ijet/model/ijetdriverservice.ecore") instanceof IjetDriverServicePackageImpl ? EPackage.Registry.INSTANCE.get("platform:/resource/com.sellazo.ide.debugger.driver.ijet/model/ijetdriverservice.ecore") : new IjetDriverServicePackageImpl());
		
		// Set before the dependency and content steps run, so a nested call to init() made while
		// they are running takes the early return above instead of starting a second build.
		isInited = true;
		
		// Reading eINSTANCE and calling eClass() makes the runtime RPC package load and register
		// itself. initializePackageContents later looks it up in the registry by namespace URI and
		// adds its classes as supertypes; if it were not registered, that lookup could yield null
		// and the first supertype call would throw NullPointerException.
		RuntimeRPCPackage.eINSTANCE.eClass();
		
		// Must run before initializePackageContents, which reads the class fields and the indexed
		// feature lists that this step fills.
		theIjetDriverServicePackage.createPackageContents();
		
		// Sets types, multiplicities, supertypes, operations and enum literals on the objects made
		// in the previous step.
		theIjetDriverServicePackage.initializePackageContents();
		
		// Called only after both phases have run, so the package is complete when it is frozen.
		theIjetDriverServicePackage.freeze();
		
		// The key is the same URI passed to the constructor and set as nsURI, so the lookup at the
		// top of init() finds this object on any later call.
		EPackage.Registry.INSTANCE.put("platform:/resource/com.sellazo.ide.debugger.driver.ijet/model/ijetdriverservice.ecore", theIjetDriverServicePackage);
		return theIjetDriverServicePackage;
	}
	
	/**
	 * Class getters return the fields as they stand; each result is non-null only after
	 * createPackageContents has run.
	 */
	public EClass getIjetDriverService() {
		return ijetDriverServiceEClass;
	}
	
	public EClass getTdJetSWOConfigDlgData() {
		return tdJetSWOConfigDlgDataEClass;
	}
	
	/**
	 * Each feature getter reads its owner's feature list by position, and the position equals the
	 * order of the create calls in createPackageContents: swoClockPrescalerDefault is created
	 * first for this class, so it sits at index 0, and swoBaseFreqIsCpuClock, the seventeenth
	 * call, sits at index 16.
	 */
	public EAttribute getTdJetSWOConfigDlgData_SwoClockPrescalerDefault() {
		return (EAttribute)tdJetSWOConfigDlgDataEClass.getEStructuralFeatures().get(0);
	}
	
	public EAttribute getTdJetSWOConfigDlgData_ItmLogFile() {
		return (EAttribute)tdJetSWOConfigDlgDataEClass.getEStructuralFeatures().get(1);
	}
	
	public EAttribute getTdJetSWOConfigDlgData_ItmPortsEnabled() {
		return (EAttribute)tdJetSWOConfigDlgDataEClass.getEStructuralFeatures().get(2);
	}
	
	public EAttribute getTdJetSWOConfigDlgData_CpuClockDefault() {
		return (EAttribute)tdJetSWOConfigDlgDataEClass.getEStructuralFeatures().get(3);
	}
	
	public EAttribute getTdJetSWOConfigDlgData_DataLogMode() {
		return (EAttribute)tdJetSWOConfigDlgDataEClass.getEStructuralFeatures().get(4);
	}
	
	/**
	 * Index 5 holds a reference because the sixth create call for this class is createEReference;
	 * if a reordering placed an attribute at this position, this cast would throw
	 * ClassCastException, and the getters that cast to EAttribute fail the same way.
	 */
	public EReference getTdJetSWOConfigDlgData_FeatureClientStatusInterruptLog() {
		return (EReference)tdJetSWOConfigDlgDataEClass.getEStructuralFeatures().get(5);
	}
	
	public EReference getTdJetSWOConfigDlgData_FeatureClientStatusDataLog() {
		return (EReference)tdJetSWOConfigDlgDataEClass.getEStructuralFeatures().get(6);
	}
	
	public EAttribute getTdJetSWOConfigDlgData_ItmPortsLogFile() {
		return (EAttribute)tdJetSWOConfigDlgDataEClass.getEStructuralFeatures().get(7);
	}
	
	public EAttribute getTdJetSWOConfigDlgData_PcSamplingDivider() {
		return (EAttribute)tdJetSWOConfigDlgDataEClass.getEStructuralFeatures().get(8);
	}
	
	public EAttribute getTdJetSWOConfigDlgData_ContextHelpTag() {
		return (EAttribute)tdJetSWOConfigDlgDataEClass.getEStructuralFeatures().get(9);
	}
	
	public EAttribute getTdJetSWOConfigDlgData_SwoClockBaseFreq() {
		return (EAttribute)tdJetSWOConfigDlgDataEClass.getEStructuralFeatures().get(10);
	}
	
	/**
	 * Third of the three FeatureClientStatus lists on this class, at index 11; the other two sit
	 * at indices 5 and 6.
	 */
	public EReference getTdJetSWOConfigDlgData_FeatureClientStatusPcSampling() {
		return (EReference)tdJetSWOConfigDlgDataEClass.getEStructuralFeatures().get(11);
	}
	
	public EAttribute getTdJetSWOConfigDlgData_SwoClockPrescaler() {
		return (EAttribute)tdJetSWOConfigDlgDataEClass.getEStructuralFeatures().get(12);
	}
	
	public EAttribute getTdJetSWOConfigDlgData_OverrideDefaultClockSettings() {
		return (EAttribute)tdJetSWOConfigDlgDataEClass.getEStructuralFeatures().get(13);
	}
	
	public EAttribute getTdJetSWOConfigDlgData_ItmPortsTermIO() {
		return (EAttribute)tdJetSWOConfigDlgDataEClass.getEStructuralFeatures().get(14);
	}
	
	public EAttribute getTdJetSWOConfigDlgData_CpuClock() {
		return (EAttribute)tdJetSWOConfigDlgDataEClass.getEStructuralFeatures().get(15);
	}
	
	public EAttribute getTdJetSWOConfigDlgData_SwoBaseFreqIsCpuClock() {
		return (EAttribute)tdJetSWOConfigDlgDataEClass.getEStructuralFeatures().get(16);
	}
	
	/**
	 * Owner of three attributes, isEnabled, description and id, at indices 0 to 2; the SWO config
	 * class holds lists of these objects.
	 */
	public EClass getTdJetSWOConfigDlgData_FeatureClientStatus() {
		return tdJetSWOConfigDlgData_FeatureClientStatusEClass;
	}
	
	public EAttribute getTdJetSWOConfigDlgData_FeatureClientStatus_IsEnabled() {
		return (EAttribute)tdJetSWOConfigDlgData_FeatureClientStatusEClass.getEStructuralFeatures().get(0);
	}
	
	public EAttribute getTdJetSWOConfigDlgData_FeatureClientStatus_Description() {
		return (EAttribute)tdJetSWOConfigDlgData_FeatureClientStatusEClass.getEStructuralFeatures().get(1);
	}
	
	public EAttribute getTdJetSWOConfigDlgData_FeatureClientStatus_Id() {
		return (EAttribute)tdJetSWOConfigDlgData_FeatureClientStatusEClass.getEStructuralFeatures().get(2);
	}
	
	/**
	 * Eight boolean attributes, at indices 0 to 7 in the order they are created below.
	 */
	public EClass getTdJetSWOTraceWinSetupDlgData() {
		return tdJetSWOTraceWinSetupDlgDataEClass;
	}
	
	public EAttribute getTdJetSWOTraceWinSetupDlgData_EventEXC() {
		return (EAttribute)tdJetSWOTraceWinSetupDlgDataEClass.getEStructuralFeatures().get(0);
	}
	
	public EAttribute getTdJetSWOTraceWinSetupDlgData_ItmLog() {
		return (EAttribute)tdJetSWOTraceWinSetupDlgDataEClass.getEStructuralFeatures().get(1);
	}
	
	public EAttribute getTdJetSWOTraceWinSetupDlgData_PcSampling() {
		return (EAttribute)tdJetSWOTraceWinSetupDlgDataEClass.getEStructuralFeatures().get(2);
	}
	
	public EAttribute getTdJetSWOTraceWinSetupDlgData_InterruptLog() {
		return (EAttribute)tdJetSWOTraceWinSetupDlgDataEClass.getEStructuralFeatures().get(3);
	}
	
	public EAttribute getTdJetSWOTraceWinSetupDlgData_EventFOLD() {
		return (EAttribute)tdJetSWOTraceWinSetupDlgDataEClass.getEStructuralFeatures().get(4);
	}
	
	public EAttribute getTdJetSWOTraceWinSetupDlgData_EventSLEEP() {
		return (EAttribute)tdJetSWOTraceWinSetupDlgDataEClass.getEStructuralFeatures().get(5);
	}
	
	public EAttribute getTdJetSWOTraceWinSetupDlgData_EventCPI() {
		return (EAttribute)tdJetSWOTraceWinSetupDlgDataEClass.getEStructuralFeatures().get(6);
	}
	
	public EAttribute getTdJetSWOTraceWinSetupDlgData_EventLSU() {
		return (EAttribute)tdJetSWOTraceWinSetupDlgDataEClass.getEStructuralFeatures().get(7);
	}
	
	/**
	 * Fifteen features, at indices 0 to 14; only positions 10 and 14 are references, to the Mode
	 * and Width classes, and every other position is an attribute.
	 */
	public EClass getTdJetETMTraceSetupDlgData() {
		return tdJetETMTraceSetupDlgDataEClass;
	}
	
	public EAttribute getTdJetETMTraceSetupDlgData_StopOnFull() {
		return (EAttribute)tdJetETMTraceSetupDlgDataEClass.getEStructuralFeatures().get(0);
	}
	
	public EAttribute getTdJetETMTraceSetupDlgData_EtmStatusPort() {
		return (EAttribute)tdJetETMTraceSetupDlgDataEClass.getEStructuralFeatures().get(1);
	}
	
	public EAttribute getTdJetETMTraceSetupDlgData_PortWidth() {
		return (EAttribute)tdJetETMTraceSetupDlgDataEClass.getEStructuralFeatures().get(2);
	}
	
	public EAttribute getTdJetETMTraceSetupDlgData_StallCPU() {
		return (EAttribute)tdJetETMTraceSetupDlgDataEClass.getEStructuralFeatures().get(3);
	}
	
	public EAttribute getTdJetETMTraceSetupDlgData_PreferETB() {
		return (EAttribute)tdJetETMTraceSetupDlgDataEClass.getEStructuralFeatures().get(4);
	}
	
	public EAttribute getTdJetETMTraceSetupDlgData_PortMode() {
		return (EAttribute)tdJetETMTraceSetupDlgDataEClass.getEStructuralFeatures().get(5);
	}
	
	public EAttribute getTdJetETMTraceSetupDlgData_CaptureDataAddresses() {
		return (EAttribute)tdJetETMTraceSetupDlgDataEClass.getEStructuralFeatures().get(6);
	}
	
	public EAttribute getTdJetETMTraceSetupDlgData_CaptureDataValues() {
		return (EAttribute)tdJetETMTraceSetupDlgDataEClass.getEStructuralFeatures().get(7);
	}
	
	public EAttribute getTdJetETMTraceSetupDlgData_NoPCCapture() {
		return (EAttribute)tdJetETMTraceSetupDlgDataEClass.getEStructuralFeatures().get(8);
	}
	
	public EAttribute getTdJetETMTraceSetupDlgData_DataFirst() {
		return (EAttribute)tdJetETMTraceSetupDlgDataEClass.getEStructuralFeatures().get(9);
	}
	
	/**
	 * Position 10 falls between dataFirst and captureDataRange because that is where
	 * createEReference for supportedModes appears in the creation sequence.
	 */
	public EReference getTdJetETMTraceSetupDlgData_SupportedModes() {
		return (EReference)tdJetETMTraceSetupDlgDataEClass.getEStructuralFeatures().get(10);
	}
	
	public EAttribute getTdJetETMTraceSetupDlgData_CaptureDataRange() {
		return (EAttribute)tdJetETMTraceSetupDlgDataEClass.getEStructuralFeatures().get(11);
	}
	
	public EAttribute getTdJetETMTraceSetupDlgData_DataLast() {
		return (EAttribute)tdJetETMTraceSetupDlgDataEClass.getEStructuralFeatures().get(12);
	}
	
	public EAttribute getTdJetETMTraceSetupDlgData_SupportsDataTrace() {
		return (EAttribute)tdJetETMTraceSetupDlgDataEClass.getEStructuralFeatures().get(13);
	}
	
	public EReference getTdJetETMTraceSetupDlgData_SupportedWidths() {
		return (EReference)tdJetETMTraceSetupDlgDataEClass.getEStructuralFeatures().get(14);
	}
	
	/**
	 * This class gets no features in createPackageContents, so it has no feature getters; only its
	 * supertype and class information are set later.
	 */
	public EClass getTdJetETMSetupCallback() {
		return tdJetETMSetupCallbackEClass;
	}
	
	/**
	 * Each mode object pairs a string name, at index 0, with a port mode enum value, at index 1.
	 */
	public EClass getTdJetETMTraceSetupDlgData_Mode() {
		return tdJetETMTraceSetupDlgData_ModeEClass;
	}
	
	public EAttribute getTdJetETMTraceSetupDlgData_Mode_Name() {
		return (EAttribute)tdJetETMTraceSetupDlgData_ModeEClass.getEStructuralFeatures().get(0);
	}
	
	public EAttribute getTdJetETMTraceSetupDlgData_Mode_Mode() {
		return (EAttribute)tdJetETMTraceSetupDlgData_ModeEClass.getEStructuralFeatures().get(1);
	}
	
	/**
	 * Each width object pairs a string name, at index 0, with an int bit count, at index 1.
	 */
	public EClass getTdJetETMTraceSetupDlgData_Width() {
		return tdJetETMTraceSetupDlgData_WidthEClass;
	}
	
	public EAttribute getTdJetETMTraceSetupDlgData_Width_Name() {
		return (EAttribute)tdJetETMTraceSetupDlgData_WidthEClass.getEStructuralFeatures().get(0);
	}
	
	public EAttribute getTdJetETMTraceSetupDlgData_Width_Bits() {
		return (EAttribute)tdJetETMTraceSetupDlgData_WidthEClass.getEStructuralFeatures().get(1);
	}
	
	/**
	 * Holds the selected probe as a string, at index 0, and the list of DebugProbe objects found,
	 * at index 1.
	 */
	public EClass getTdProbeSelectDlgData() {
		return tdProbeSelectDlgDataEClass;
	}
	
	public EAttribute getTdProbeSelectDlgData_CurrProbeSelected() {
		return (EAttribute)tdProbeSelectDlgDataEClass.getEStructuralFeatures().get(0);
	}
	
	public EReference getTdProbeSelectDlgData_AllProbesFound() {
		return (EReference)tdProbeSelectDlgDataEClass.getEStructuralFeatures().get(1);
	}
	
	/**
	 * Two string attributes: info at index 0 and name at index 1.
	 */
	public EClass getDebugProbe() {
		return debugProbeEClass;
	}
	
	public EAttribute getDebugProbe_Info() {
		return (EAttribute)debugProbeEClass.getEStructuralFeatures().get(0);
	}
	
	public EAttribute getDebugProbe_Name() {
		return (EAttribute)debugProbeEClass.getEStructuralFeatures().get(1);
	}
	
	/**
	 * The enum's literal list is filled in initializePackageContents; before that the enum has no
	 * literals.
	 */
	public EEnum getIjetDriverServiceMethod() {
		return ijetDriverServiceMethodEEnum;
	}
	
	public EEnum getTdJetETMPortMode() {
		return tdJetETMPortModeEEnum;
	}
	
	/**
	 * Returns the factory held by EPackageImpl. The cast holds because the constructor passed
	 * IjetDriverServiceFactory.eINSTANCE, as long as the factory instance is not replaced later.
	 */
	public IjetDriverServiceFactory getIjetDriverServiceFactory() {
		return (IjetDriverServiceFactory)getEFactoryInstance();
	}
	
	/**
	 * Per-instance guard that makes createPackageContents run its body at most once, even when
	 * init() or a caller invokes it again.
	 */
	private boolean isCreated = false;
	
	/**
	 * Makes every class, feature and enum as bare objects with only their ids set; names and types
	 * come later. The order of the calls inside each class fixes the indices the feature getters
	 * use, so adding or moving a feature means updating the matching getter index.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;
		
		// The service class has no structural features; its content is the operations added in
		// initializePackageContents.
		ijetDriverServiceEClass = createEClass(IJET_DRIVER_SERVICE);
		// Seventeen features follow for this class, three of them references. The call order here
		// is the index order read by getTdJetSWOConfigDlgData_* (0 through 16).
		tdJetSWOConfigDlgDataEClass = createEClass(TD_JET_SWO_CONFIG_DLG_DATA);
		createEAttribute(tdJetSWOConfigDlgDataEClass, TD_JET_SWO_CONFIG_DLG_DATA__SWO_CLOCK_PRESCALER_DEFAULT);
		createEAttribute(tdJetSWOConfigDlgDataEClass, TD_JET_SWO_CONFIG_DLG_DATA__ITM_LOG_FILE);
		createEAttribute(tdJetSWOConfigDlgDataEClass, TD_JET_SWO_CONFIG_DLG_DATA__ITM_PORTS_ENABLED);
		createEAttribute(tdJetSWOConfigDlgDataEClass, TD_JET_SWO_CONFIG_DLG_DATA__CPU_CLOCK_DEFAULT);
		createEAttribute(tdJetSWOConfigDlgDataEClass, TD_JET_SWO_CONFIG_DLG_DATA__DATA_LOG_MODE);
		createEReference(tdJetSWOConfigDlgDataEClass, TD_JET_SWO_CONFIG_DLG_DATA__FEATURE_CLIENT_STATUS_INTERRUPT_LOG);
		createEReference(tdJetSWOConfigDlgDataEClass, TD_JET_SWO_CONFIG_DLG_DATA__FEATURE_CLIENT_STATUS_DATA_LOG);
		createEAttribute(tdJetSWOConfigDlgDataEClass, TD_JET_SWO_CONFIG_DLG_DATA__ITM_PORTS_LOG_FILE);
		createEAttribute(tdJetSWOConfigDlgDataEClass, TD_JET_SWO_CONFIG_DLG_DATA__PC_SAMPLING_DIVIDER);
		createEAttribute(tdJetSWOConfigDlgDataEClass, TD_JET_SWO_CONFIG_DLG_DATA__CONTEXT_HELP_TAG);
		createEAttribute(tdJetSWOConfigDlgDataEClass, TD_JET_SWO_CONFIG_DLG_DATA__SWO_CLOCK_BASE_FREQ);
		createEReference(tdJetSWOConfigDlgDataEClass, TD_JET_SWO_CONFIG_DLG_DATA__FEATURE_CLIENT_STATUS_PC_SAMPLING);
		createEAttribute(tdJetSWOConfigDlgDataEClass, TD_JET_SWO_CONFIG_DLG_DATA__SWO_CLOCK_PRESCALER);
		createEAttribute(tdJetSWOConfigDlgDataEClass, TD_JET_SWO_CONFIG_DLG_DATA__OVERRIDE_DEFAULT_CLOCK_SETTINGS);
		createEAttribute(tdJetSWOConfigDlgDataEClass, TD_JET_SWO_CONFIG_DLG_DATA__ITM_PORTS_TERM_IO);
		createEAttribute(tdJetSWOConfigDlgDataEClass, TD_JET_SWO_CONFIG_DLG_DATA__CPU_CLOCK);
		createEAttribute(tdJetSWOConfigDlgDataEClass, TD_JET_SWO_CONFIG_DLG_DATA__SWO_BASE_FREQ_IS_CPU_CLOCK);
		// Made after the SWO config class, whose references point to it; only the EClass object
		// has to exist before initializePackageContents sets the reference types, so this order is
		// not forced.
		tdJetSWOConfigDlgData_FeatureClientStatusEClass = createEClass(TD_JET_SWO_CONFIG_DLG_DATA_FEATURE_CLIENT_STATUS);
		createEAttribute(tdJetSWOConfigDlgData_FeatureClientStatusEClass, TD_JET_SWO_CONFIG_DLG_DATA_FEATURE_CLIENT_STATUS__IS_ENABLED);
		createEAttribute(tdJetSWOConfigDlgData_FeatureClientStatusEClass, TD_JET_SWO_CONFIG_DLG_DATA_FEATURE_CLIENT_STATUS__DESCRIPTION);
		createEAttribute(tdJetSWOConfigDlgData_FeatureClientStatusEClass, TD_JET_SWO_CONFIG_DLG_DATA_FEATURE_CLIENT_STATUS__ID);
		// Eight attributes follow, matching indices 0 to 7 of the trace window setup getters.
		tdJetSWOTraceWinSetupDlgDataEClass = createEClass(TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA);
		createEAttribute(tdJetSWOTraceWinSetupDlgDataEClass, TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_EXC);
		createEAttribute(tdJetSWOTraceWinSetupDlgDataEClass, TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__ITM_LOG);
		createEAttribute(tdJetSWOTraceWinSetupDlgDataEClass, TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__PC_SAMPLING);
		createEAttribute(tdJetSWOTraceWinSetupDlgDataEClass, TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__INTERRUPT_LOG);
		createEAttribute(tdJetSWOTraceWinSetupDlgDataEClass, TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_FOLD);
		createEAttribute(tdJetSWOTraceWinSetupDlgDataEClass, TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_SLEEP);
		createEAttribute(tdJetSWOTraceWinSetupDlgDataEClass, TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_CPI);
		createEAttribute(tdJetSWOTraceWinSetupDlgDataEClass, TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_LSU);
		// Fifteen features follow. The references supportedModes and supportedWidths are the
		// eleventh and fifteenth calls, giving them indices 10 and 14.
		tdJetETMTraceSetupDlgDataEClass = createEClass(TD_JET_ETM_TRACE_SETUP_DLG_DATA);
		createEAttribute(tdJetETMTraceSetupDlgDataEClass, TD_JET_ETM_TRACE_SETUP_DLG_DATA__STOP_ON_FULL);
		createEAttribute(tdJetETMTraceSetupDlgDataEClass, TD_JET_ETM_TRACE_SETUP_DLG_DATA__ETM_STATUS_PORT);
		createEAttribute(tdJetETMTraceSetupDlgDataEClass, TD_JET_ETM_TRACE_SETUP_DLG_DATA__PORT_WIDTH);
		createEAttribute(tdJetETMTraceSetupDlgDataEClass, TD_JET_ETM_TRACE_SETUP_DLG_DATA__STALL_CPU);
		createEAttribute(tdJetETMTraceSetupDlgDataEClass, TD_JET_ETM_TRACE_SETUP_DLG_DATA__PREFER_ETB);
		createEAttribute(tdJetETMTraceSetupDlgDataEClass, TD_JET_ETM_TRACE_SETUP_DLG_DATA__PORT_MODE);
		createEAttribute(tdJetETMTraceSetupDlgDataEClass, TD_JET_ETM_TRACE_SETUP_DLG_DATA__CAPTURE_DATA_ADDRESSES);
		createEAttribute(tdJetETMTraceSetupDlgDataEClass, TD_JET_ETM_TRACE_SETUP_DLG_DATA__CAPTURE_DATA_VALUES);
		createEAttribute(tdJetETMTraceSetupDlgDataEClass, TD_JET_ETM_TRACE_SETUP_DLG_DATA__NO_PC_CAPTURE);
		createEAttribute(tdJetETMTraceSetupDlgDataEClass, TD_JET_ETM_TRACE_SETUP_DLG_DATA__DATA_FIRST);
		createEReference(tdJetETMTraceSetupDlgDataEClass, TD_JET_ETM_TRACE_SETUP_DLG_DATA__SUPPORTED_MODES);
		createEAttribute(tdJetETMTraceSetupDlgDataEClass, TD_JET_ETM_TRACE_SETUP_DLG_DATA__CAPTURE_DATA_RANGE);
		createEAttribute(tdJetETMTraceSetupDlgDataEClass, TD_JET_ETM_TRACE_SETUP_DLG_DATA__DATA_LAST);
		createEAttribute(tdJetETMTraceSetupDlgDataEClass, TD_JET_ETM_TRACE_SETUP_DLG_DATA__SUPPORTS_DATA_TRACE);
		createEReference(tdJetETMTraceSetupDlgDataEClass, TD_JET_ETM_TRACE_SETUP_DLG_DATA__SUPPORTED_WIDTHS);
		// Created with no features, which is why no feature getter exists for it.
		tdJetETMSetupCallbackEClass = createEClass(TD_JET_ETM_SETUP_CALLBACK);
		// Name first, then mode, giving indices 0 and 1.
		tdJetETMTraceSetupDlgData_ModeEClass = createEClass(TD_JET_ETM_TRACE_SETUP_DLG_DATA_MODE);
		createEAttribute(tdJetETMTraceSetupDlgData_ModeEClass, TD_JET_ETM_TRACE_SETUP_DLG_DATA_MODE__NAME);
		createEAttribute(tdJetETMTraceSetupDlgData_ModeEClass, TD_JET_ETM_TRACE_SETUP_DLG_DATA_MODE__MODE);
		// Name first, then bits, giving indices 0 and 1.
		tdJetETMTraceSetupDlgData_WidthEClass = createEClass(TD_JET_ETM_TRACE_SETUP_DLG_DATA_WIDTH);
		createEAttribute(tdJetETMTraceSetupDlgData_WidthEClass, TD_JET_ETM_TRACE_SETUP_DLG_DATA_WIDTH__NAME);
		createEAttribute(tdJetETMTraceSetupDlgData_WidthEClass, TD_JET_ETM_TRACE_SETUP_DLG_DATA_WIDTH__BITS);
		// The attribute is created before the reference, so currProbeSelected is at index 0 and
		// allProbesFound at index 1.
		tdProbeSelectDlgDataEClass = createEClass(TD_PROBE_SELECT_DLG_DATA);
		createEAttribute(tdProbeSelectDlgDataEClass, TD_PROBE_SELECT_DLG_DATA__CURR_PROBE_SELECTED);
		createEReference(tdProbeSelectDlgDataEClass, TD_PROBE_SELECT_DLG_DATA__ALL_PROBES_FOUND);
		// info is created before name, so it sits at index 0.
		debugProbeEClass = createEClass(DEBUG_PROBE);
		createEAttribute(debugProbeEClass, DEBUG_PROBE__INFO);
		createEAttribute(debugProbeEClass, DEBUG_PROBE__NAME);
		// Enums are created empty here; their literals are added at the end of
		// initializePackageContents.
		ijetDriverServiceMethodEEnum = createEEnum(IJET_DRIVER_SERVICE_METHOD);
		tdJetETMPortModeEEnum = createEEnum(TD_JET_ETM_PORT_MODE);
	}
	
	/**
	 * Per-instance guard for the second phase, used the same way as isCreated.
	 */
	private boolean isInitialized = false;
	
	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * 
	 */
	public void initializePackageContents() {
		// The flag is set before any work, so a nested call made while this method is still
		// running returns at once.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("com.sellazo.ide.debugger.driver.ijet");
		// The prefix and namespace URI set here identify the package; the nsURI is the same string
		// used as the registry key in init().
		setNsPrefix("ijetdriverservice");
		// Matching the registry key lets lookups by namespace URI and lookups in init() reach the
		// same object.
		setNsURI("platform:/resource/com.sellazo.ide.debugger.driver.ijet/model/ijetdriverservice.ecore");

		// Obtain other dependent packages
		RuntimeRPCPackage theRuntimeRPCPackage = (RuntimeRPCPackage)EPackage.Registry.INSTANCE
				.getEPackage("http://sellazo.com/runtimerpc");

		// Add supertypes to classes
		ijetDriverServiceEClass.getESuperTypes().add(theRuntimeRPCPackage.getRuntimeService());
		// Every class except the service and the callback gets the runtime RPC package's
		// RuntimeServiceObject as its supertype; the service gets RuntimeService.
		tdJetSWOConfigDlgDataEClass.getESuperTypes()
				.add(theRuntimeRPCPackage.getRuntimeServiceObject());
		tdJetSWOConfigDlgData_FeatureClientStatusEClass.getESuperTypes()
				.add(theRuntimeRPCPackage.getRuntimeServiceObject());
		tdJetSWOTraceWinSetupDlgDataEClass.getESuperTypes()
				.add(theRuntimeRPCPackage.getRuntimeServiceObject());
		tdJetETMTraceSetupDlgDataEClass.getESuperTypes()
				.add(theRuntimeRPCPackage.getRuntimeServiceObject());
		// The callback class is the only one typed as the runtime RPC package's RemoteObject
		// rather than a RuntimeServiceObject.
		tdJetETMSetupCallbackEClass.getESuperTypes().add(theRuntimeRPCPackage.getRemoteObject());
		tdJetETMTraceSetupDlgData_ModeEClass.getESuperTypes()
				.add(theRuntimeRPCPackage.getRuntimeServiceObject());
		tdJetETMTraceSetupDlgData_WidthEClass.getESuperTypes()
				.add(theRuntimeRPCPackage.getRuntimeServiceObject());
		tdProbeSelectDlgDataEClass.getESuperTypes()
				.add(theRuntimeRPCPackage.getRuntimeServiceObject());
		debugProbeEClass.getESuperTypes().add(theRuntimeRPCPackage.getRuntimeServiceObject());
		
		// Initialize classes and features; add operations and parameters
		initEClass(ijetDriverServiceEClass, IjetDriverService.class, "IjetDriverService", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A null return type makes connect a void operation; it takes a single optional session
		// parameter typed by the runtime RPC package and declares an exception type from that
		// package which no other operation here uses.
		EOperation op = addEOperation(ijetDriverServiceEClass, null, "connect", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theRuntimeRPCPackage.getICSpySession(), "session", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getCSpyException());
		
		// Eight factory operations follow, one for each class of this package apart from the
		// service and the callback. Each takes no parameters, declares no exception and returns at
		// most one object of its class; op is reassigned here but not read again until the next
		// operation that adds a parameter or exception.
		op = addEOperation(ijetDriverServiceEClass, this.getTdJetSWOConfigDlgData(), "createTdJetSWOConfigDlgData", 0, 1, IS_UNIQUE, IS_ORDERED);
		
		op = addEOperation(ijetDriverServiceEClass, this.getTdJetSWOConfigDlgData_FeatureClientStatus(), "createTdJetSWOConfigDlgData_FeatureClientStatus", 0, 1, IS_UNIQUE, IS_ORDERED);
		
		op = addEOperation(ijetDriverServiceEClass, this.getTdJetSWOTraceWinSetupDlgData(), "createTdJetSWOTraceWinSetupDlgData", 0, 1, IS_UNIQUE, IS_ORDERED);
		
		op = addEOperation(ijetDriverServiceEClass, this.getTdJetETMTraceSetupDlgData(), "createTdJetETMTraceSetupDlgData", 0, 1, IS_UNIQUE, IS_ORDERED);
		
		op = addEOperation(ijetDriverServiceEClass, this.getTdJetETMTraceSetupDlgData_Mode(), "createTdJetETMTraceSetupDlgData_Mode", 0, 1, IS_UNIQUE, IS_ORDERED);
		
		op = addEOperation(ijetDriverServiceEClass, this.getTdJetETMTraceSetupDlgData_Width(), "createTdJetETMTraceSetupDlgData_Width", 0, 1, IS_UNIQUE, IS_ORDERED);
		
		op = addEOperation(ijetDriverServiceEClass, this.getTdProbeSelectDlgData(), "createTdProbeSelectDlgData", 0, 1, IS_UNIQUE, IS_ORDERED);
		
		op = addEOperation(ijetDriverServiceEClass, this.getDebugProbe(), "createDebugProbe", 0, 1, IS_UNIQUE, IS_ORDERED);
		
		// From here on, every operation whose name starts with tdJet declares the runtime RPC
		// package's RPCException; the ones created with a null return type are void.
		op = addEOperation(ijetDriverServiceEClass, null, "tdJetInvokeSWOConfigDlg", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());
		
		op = addEOperation(ijetDriverServiceEClass, null, "tdJetInvokeSWOTraceWinSetupDlg", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());
		
		// Query operations such as this one return a single optional EBoolean taken from the
		// inherited ecorePackage field.
		op = addEOperation(ijetDriverServiceEClass, ecorePackage.getEBoolean(), "tdJetSupportsETM", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());
		
		op = addEOperation(ijetDriverServiceEClass, ecorePackage.getEBoolean(), "tdJetSupportsSWO", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());
		
		op = addEOperation(ijetDriverServiceEClass, null, "tdJetInvokeETMTraceSetupDlg", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());
		
		op = addEOperation(ijetDriverServiceEClass, ecorePackage.getEBoolean(), "tdJetBypassMemoryCacheChecked", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());
		
		op = addEOperation(ijetDriverServiceEClass, ecorePackage.getEBoolean(), "tdJetBypassMemoryCacheEnabled", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());
		
		// The two SetChecked operations are the only tdJet operations with a parameter besides
		// tdJetApplyETMSettings; each takes a boolean named checked and also returns a boolean.
		op = addEOperation(ijetDriverServiceEClass, ecorePackage.getEBoolean(), "tdJetBypassMemoryCacheSetChecked", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "checked", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());
		
		op = addEOperation(ijetDriverServiceEClass, ecorePackage.getEBoolean(), "tdJetDisableInterruptsWhenSteppingChecked", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());
		
		op = addEOperation(ijetDriverServiceEClass, ecorePackage.getEBoolean(), "tdJetDisableInterruptsWhenSteppingEnabled", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());
		
		op = addEOperation(ijetDriverServiceEClass, ecorePackage.getEBoolean(), "tdJetDisableInterruptsWhenSteppingSetChecked", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEBoolean(), "checked", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());
		
		// The only operation here that returns a string.
		op = addEOperation(ijetDriverServiceEClass, ecorePackage.getEString(), "tdJetGetETMStatus", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());
		
		op = addEOperation(ijetDriverServiceEClass, null, "tdJetInvokeVectorCatch", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());
		
		// Takes an int port width and a value of this package's port mode enum. That enum object
		// exists because createPackageContents ran first, but its literals are added only further
		// down.
		op = addEOperation(ijetDriverServiceEClass, null, "tdJetApplyETMSettings", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "portWidth", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getTdJetETMPortMode(), "mode", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());
		
		op = addEOperation(ijetDriverServiceEClass, null, "tdJetInvokeETMTraceSave", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());
		
		op = addEOperation(ijetDriverServiceEClass, null, "tdJetInvokeSWOTraceSave", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());
		
		// Every attribute here is single valued (0..1), changeable, not transient, not unsettable,
		// not an id, and has no default literal; only the type and name differ from line to line.
		initEClass(tdJetSWOConfigDlgDataEClass, TdJetSWOConfigDlgData.class, "TdJetSWOConfigDlgData", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTdJetSWOConfigDlgData_SwoClockPrescalerDefault(), ecorePackage.getEInt(), "swoClockPrescalerDefault", null, 0, 1, TdJetSWOConfigDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTdJetSWOConfigDlgData_ItmLogFile(), ecorePackage.getEString(), "itmLogFile", null, 0, 1, TdJetSWOConfigDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTdJetSWOConfigDlgData_ItmPortsEnabled(), ecorePackage.getEInt(), "itmPortsEnabled", null, 0, 1, TdJetSWOConfigDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTdJetSWOConfigDlgData_CpuClockDefault(), ecorePackage.getEInt(), "cpuClockDefault", null, 0, 1, TdJetSWOConfigDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTdJetSWOConfigDlgData_DataLogMode(), ecorePackage.getEInt(), "dataLogMode", null, 0, 1, TdJetSWOConfigDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// An upper bound of -1 makes this an unbounded list. The reference is composite, so the
		// FeatureClientStatus objects in it are contained by the config object, and it has no
		// opposite and does not resolve proxies; the two other lists of this class are declared
		// the same way.
		initEReference(getTdJetSWOConfigDlgData_FeatureClientStatusInterruptLog(), getTdJetSWOConfigDlgData_FeatureClientStatus(), null, "featureClientStatusInterruptLog", null, 0, -1, TdJetSWOConfigDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTdJetSWOConfigDlgData_FeatureClientStatusDataLog(), getTdJetSWOConfigDlgData_FeatureClientStatus(), null, "featureClientStatusDataLog", null, 0, -1, TdJetSWOConfigDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTdJetSWOConfigDlgData_ItmPortsLogFile(), ecorePackage.getEInt(), "itmPortsLogFile", null, 0, 1, TdJetSWOConfigDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTdJetSWOConfigDlgData_PcSamplingDivider(), ecorePackage.getEInt(), "pcSamplingDivider", null, 0, 1, TdJetSWOConfigDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTdJetSWOConfigDlgData_ContextHelpTag(), ecorePackage.getEString(), "contextHelpTag", null, 0, 1, TdJetSWOConfigDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTdJetSWOConfigDlgData_SwoClockBaseFreq(), ecorePackage.getEInt(), "swoClockBaseFreq", null, 0, 1, TdJetSWOConfigDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTdJetSWOConfigDlgData_FeatureClientStatusPcSampling(), getTdJetSWOConfigDlgData_FeatureClientStatus(), null, "featureClientStatusPcSampling", null, 0, -1, TdJetSWOConfigDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTdJetSWOConfigDlgData_SwoClockPrescaler(), ecorePackage.getEInt(), "swoClockPrescaler", null, 0, 1, TdJetSWOConfigDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTdJetSWOConfigDlgData_OverrideDefaultClockSettings(), ecorePackage.getEBoolean(), "overrideDefaultClockSettings", null, 0, 1, TdJetSWOConfigDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTdJetSWOConfigDlgData_ItmPortsTermIO(), ecorePackage.getEInt(), "itmPortsTermIO", null, 0, 1, TdJetSWOConfigDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTdJetSWOConfigDlgData_CpuClock(), ecorePackage.getEInt(), "cpuClock", null, 0, 1, TdJetSWOConfigDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTdJetSWOConfigDlgData_SwoBaseFreqIsCpuClock(), ecorePackage.getEBoolean(), "swoBaseFreqIsCpuClock", null, 0, 1, TdJetSWOConfigDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		// isEnabled is a boolean; description and id are strings. The id attribute is passed
		// !IS_ID, so it is not an Ecore id.
		initEClass(tdJetSWOConfigDlgData_FeatureClientStatusEClass, TdJetSWOConfigDlgData_FeatureClientStatus.class, "TdJetSWOConfigDlgData_FeatureClientStatus", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTdJetSWOConfigDlgData_FeatureClientStatus_IsEnabled(), ecorePackage.getEBoolean(), "isEnabled", null, 0, 1, TdJetSWOConfigDlgData_FeatureClientStatus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTdJetSWOConfigDlgData_FeatureClientStatus_Description(), ecorePackage.getEString(), "description", null, 0, 1, TdJetSWOConfigDlgData_FeatureClientStatus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTdJetSWOConfigDlgData_FeatureClientStatus_Id(), ecorePackage.getEString(), "id", null, 0, 1, TdJetSWOConfigDlgData_FeatureClientStatus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		// All eight attributes of this class are EBoolean and share the same flags.
		initEClass(tdJetSWOTraceWinSetupDlgDataEClass, TdJetSWOTraceWinSetupDlgData.class, "TdJetSWOTraceWinSetupDlgData", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTdJetSWOTraceWinSetupDlgData_EventEXC(), ecorePackage.getEBoolean(), "eventEXC", null, 0, 1, TdJetSWOTraceWinSetupDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTdJetSWOTraceWinSetupDlgData_ItmLog(), ecorePackage.getEBoolean(), "itmLog", null, 0, 1, TdJetSWOTraceWinSetupDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTdJetSWOTraceWinSetupDlgData_PcSampling(), ecorePackage.getEBoolean(), "pcSampling", null, 0, 1, TdJetSWOTraceWinSetupDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTdJetSWOTraceWinSetupDlgData_InterruptLog(), ecorePackage.getEBoolean(), "interruptLog", null, 0, 1, TdJetSWOTraceWinSetupDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTdJetSWOTraceWinSetupDlgData_EventFOLD(), ecorePackage.getEBoolean(), "eventFOLD", null, 0, 1, TdJetSWOTraceWinSetupDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTdJetSWOTraceWinSetupDlgData_EventSLEEP(), ecorePackage.getEBoolean(), "eventSLEEP", null, 0, 1, TdJetSWOTraceWinSetupDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTdJetSWOTraceWinSetupDlgData_EventCPI(), ecorePackage.getEBoolean(), "eventCPI", null, 0, 1, TdJetSWOTraceWinSetupDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTdJetSWOTraceWinSetupDlgData_EventLSU(), ecorePackage.getEBoolean(), "eventLSU", null, 0, 1, TdJetSWOTraceWinSetupDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		// Mixes booleans, ints and one enum attribute, plus two containment lists of Mode and
		// Width objects.
		initEClass(tdJetETMTraceSetupDlgDataEClass, TdJetETMTraceSetupDlgData.class, "TdJetETMTraceSetupDlgData", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTdJetETMTraceSetupDlgData_StopOnFull(), ecorePackage.getEBoolean(), "stopOnFull", null, 0, 1, TdJetETMTraceSetupDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTdJetETMTraceSetupDlgData_EtmStatusPort(), ecorePackage.getEInt(), "etmStatusPort", null, 0, 1, TdJetETMTraceSetupDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTdJetETMTraceSetupDlgData_PortWidth(), ecorePackage.getEInt(), "portWidth", null, 0, 1, TdJetETMTraceSetupDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTdJetETMTraceSetupDlgData_StallCPU(), ecorePackage.getEBoolean(), "stallCPU", null, 0, 1, TdJetETMTraceSetupDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTdJetETMTraceSetupDlgData_PreferETB(), ecorePackage.getEBoolean(), "preferETB", null, 0, 1, TdJetETMTraceSetupDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// portMode is typed by this package's own port mode enum, as are Mode.mode and the mode
		// parameter of tdJetApplyETMSettings.
		initEAttribute(getTdJetETMTraceSetupDlgData_PortMode(), this.getTdJetETMPortMode(), "portMode", null, 0, 1, TdJetETMTraceSetupDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTdJetETMTraceSetupDlgData_CaptureDataAddresses(), ecorePackage.getEBoolean(), "captureDataAddresses", null, 0, 1, TdJetETMTraceSetupDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTdJetETMTraceSetupDlgData_CaptureDataValues(), ecorePackage.getEBoolean(), "captureDataValues", null, 0, 1, TdJetETMTraceSetupDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTdJetETMTraceSetupDlgData_NoPCCapture(), ecorePackage.getEBoolean(), "noPCCapture", null, 0, 1, TdJetETMTraceSetupDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTdJetETMTraceSetupDlgData_DataFirst(), ecorePackage.getEInt(), "dataFirst", null, 0, 1, TdJetETMTraceSetupDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Containment list of Mode objects, unbounded, with the same flags as the SWO config
		// lists.
		initEReference(getTdJetETMTraceSetupDlgData_SupportedModes(), getTdJetETMTraceSetupDlgData_Mode(), null, "supportedModes", null, 0, -1, TdJetETMTraceSetupDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTdJetETMTraceSetupDlgData_CaptureDataRange(), ecorePackage.getEBoolean(), "captureDataRange", null, 0, 1, TdJetETMTraceSetupDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTdJetETMTraceSetupDlgData_DataLast(), ecorePackage.getEInt(), "dataLast", null, 0, 1, TdJetETMTraceSetupDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTdJetETMTraceSetupDlgData_SupportsDataTrace(), ecorePackage.getEBoolean(), "supportsDataTrace", null, 0, 1, TdJetETMTraceSetupDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Containment list of Width objects, declared like supportedModes.
		initEReference(getTdJetETMTraceSetupDlgData_SupportedWidths(), getTdJetETMTraceSetupDlgData_Width(), null, "supportedWidths", null, 0, -1, TdJetETMTraceSetupDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		// Only the class information is set; this class has no attributes or references.
		initEClass(tdJetETMSetupCallbackEClass, TdJetETMSetupCallback.class, "TdJetETMSetupCallback", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		
		initEClass(tdJetETMTraceSetupDlgData_ModeEClass, TdJetETMTraceSetupDlgData_Mode.class, "TdJetETMTraceSetupDlgData_Mode", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTdJetETMTraceSetupDlgData_Mode_Name(), ecorePackage.getEString(), "name", null, 0, 1, TdJetETMTraceSetupDlgData_Mode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Same enum type as the portMode attribute on the ETM setup class.
		initEAttribute(getTdJetETMTraceSetupDlgData_Mode_Mode(), this.getTdJetETMPortMode(), "mode", null, 0, 1, TdJetETMTraceSetupDlgData_Mode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		initEClass(tdJetETMTraceSetupDlgData_WidthEClass, TdJetETMTraceSetupDlgData_Width.class, "TdJetETMTraceSetupDlgData_Width", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTdJetETMTraceSetupDlgData_Width_Name(), ecorePackage.getEString(), "name", null, 0, 1, TdJetETMTraceSetupDlgData_Width.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The bit count is an int; the name is a string.
		initEAttribute(getTdJetETMTraceSetupDlgData_Width_Bits(), ecorePackage.getEInt(), "bits", null, 0, 1, TdJetETMTraceSetupDlgData_Width.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		initEClass(tdProbeSelectDlgDataEClass, TdProbeSelectDlgData.class, "TdProbeSelectDlgData", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTdProbeSelectDlgData_CurrProbeSelected(), ecorePackage.getEString(), "currProbeSelected", null, 0, 1, TdProbeSelectDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Unbounded containment list of DebugProbe objects, so the probes found are owned by the
		// selection object.
		initEReference(getTdProbeSelectDlgData_AllProbesFound(), getDebugProbe(), null, "allProbesFound", null, 0, -1, TdProbeSelectDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		initEClass(debugProbeEClass, DebugProbe.class, "DebugProbe", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDebugProbe_Info(), ecorePackage.getEString(), "info", null, 0, 1, DebugProbe.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Both probe attributes are plain single-valued strings.
		initEAttribute(getDebugProbe_Name(), ecorePackage.getEString(), "name", null, 0, 1, DebugProbe.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		
		// Sixteen literals follow, one for each operation whose name starts with tdJet and in the
		// same order as those operations were added above; connect and the factory operations have
		// no literal. Literal values come from the Java enum, and addEEnumLiteral appends, so this
		// call order is the literal order in the EEnum.
		initEEnum(ijetDriverServiceMethodEEnum, IjetDriverServiceMethod.class, "IjetDriverServiceMethod");
		addEEnumLiteral(ijetDriverServiceMethodEEnum, IjetDriverServiceMethod.KTD_JET_INVOKE_SWO_CONFIG_DLG_0);
		addEEnumLiteral(ijetDriverServiceMethodEEnum, IjetDriverServiceMethod.KTD_JET_INVOKE_SWO_TRACE_WIN_SETUP_DLG_0);
		addEEnumLiteral(ijetDriverServiceMethodEEnum, IjetDriverServiceMethod.KTD_JET_SUPPORTS_ETM_0);
		addEEnumLiteral(ijetDriverServiceMethodEEnum, IjetDriverServiceMethod.KTD_JET_SUPPORTS_SWO_0);
		addEEnumLiteral(ijetDriverServiceMethodEEnum, IjetDriverServiceMethod.KTD_JET_INVOKE_ETM_TRACE_SETUP_DLG_0);
		addEEnumLiteral(ijetDriverServiceMethodEEnum, IjetDriverServiceMethod.KTD_JET_BYPASS_MEMORY_CACHE_CHECKED_0);
		addEEnumLiteral(ijetDriverServiceMethodEEnum, IjetDriverServiceMethod.KTD_JET_BYPASS_MEMORY_CACHE_ENABLED_0);
		addEEnumLiteral(ijetDriverServiceMethodEEnum, IjetDriverServiceMethod.KTD_JET_BYPASS_MEMORY_CACHE_SET_CHECKED_0);
		addEEnumLiteral(ijetDriverServiceMethodEEnum, IjetDriverServiceMethod.KTD_JET_DISABLE_INTERRUPTS_WHEN_STEPPING_CHECKED_0);
		addEEnumLiteral(ijetDriverServiceMethodEEnum, IjetDriverServiceMethod.KTD_JET_DISABLE_INTERRUPTS_WHEN_STEPPING_ENABLED_0);
		addEEnumLiteral(ijetDriverServiceMethodEEnum, IjetDriverServiceMethod.KTD_JET_DISABLE_INTERRUPTS_WHEN_STEPPING_SET_CHECKED_0);
		addEEnumLiteral(ijetDriverServiceMethodEEnum, IjetDriverServiceMethod.KTD_JET_GET_ETM_STATUS_0);
		addEEnumLiteral(ijetDriverServiceMethodEEnum, IjetDriverServiceMethod.KTD_JET_INVOKE_VECTOR_CATCH_0);
		addEEnumLiteral(ijetDriverServiceMethodEEnum, IjetDriverServiceMethod.KTD_JET_APPLY_ETM_SETTINGS_0);
		addEEnumLiteral(ijetDriverServiceMethodEEnum, IjetDriverServiceMethod.KTD_JET_INVOKE_ETM_TRACE_SAVE_0);
		addEEnumLiteral(ijetDriverServiceMethodEEnum, IjetDriverServiceMethod.KTD_JET_INVOKE_SWO_TRACE_SAVE_0);
		
		// Five port mode literals are appended in the order of these calls. After them the method
		// ends by putting the package into a resource at its own URI.
		initEEnum(tdJetETMPortModeEEnum, TdJetETMPortMode.class, "TdJetETMPortMode");
		addEEnumLiteral(tdJetETMPortModeEEnum, TdJetETMPortMode.KTD_TRACE_PORT_NORM_FULL);
		addEEnumLiteral(tdJetETMPortModeEEnum, TdJetETMPortMode.KTD_TRACE_PORT_DEMULTIPLEX);
		addEEnumLiteral(tdJetETMPortModeEEnum, TdJetETMPortMode.KTD_TRACE_PORT_NORM_HALF);
		addEEnumLiteral(tdJetETMPortModeEEnum, TdJetETMPortMode.KTD_TRACE_PORT_MULTIPLEX);
		addEEnumLiteral(tdJetETMPortModeEEnum, TdJetETMPortMode.KTD_TRACE_PORT_DEMULTIPLEX_HALF);
		
		// Create resource
		createResource("platform:/resource/com.sellazo.ide.debugger.driver.ijet/model/ijetdriverservice.ecore");
	}

}
