/*
 * Builds and serves the Ecore metadata for the ArmDriverService model: one EClass for the driver
 * service, its user command types, the dialog data holders, the feature status records and a tool
 * bar, plus one EEnum of method codes. init() builds one package object in a fixed order. First
 * createPackageContents() allocates every class, attribute, reference and the enum with their ids.
 * Then initializePackageContents() names and types them, adds supertypes taken from the runtime
 * RPC package, declares operations with their parameters and exceptions, and adds the enum
 * literals. Finally init() freezes the package and stores it in the global package registry. The
 * get methods hand out the metaobjects held in the instance fields, and the feature getters pick
 * each feature by its position in the owning class's feature list, so they depend on the creation
 * order.
 */
package com.sellazo.ide.debugger.driver.arm.impl;

import com.sellazo.ide.debugger.driver.arm.ArmDriverService;
import com.sellazo.ide.debugger.driver.arm.ArmDriverServiceFactory;
import com.sellazo.ide.debugger.driver.arm.ArmDriverServiceMethod;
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
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeRPCPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class ArmDriverServicePackageImpl extends EPackageImpl implements ArmDriverServicePackage {
	/**
	 * Holds the metaobjects for the modelled classes, one field per class. Each field stays null
	 * until createPackageContents assigns it, and the class getters return these fields unchanged,
	 * so calling a getter before that step yields null.
	 */
	private EClass armDriverServiceEClass = null;

	private EClass tdUserCmdSwoConfigEClass = null;

	private EClass tdUserCommandEClass = null;

	private EClass dlgDataSwoConfigEClass = null;

	private EClass featureClientStatusEClass = null;

	private EClass jLinkGenericTraceToolBarEClass = null;

	private EClass tdUserCmdSwoTraceWinSettingsEClass = null;

	private EClass dlgDataSwoTraceWinSettingsEClass = null;

	private EClass dlgDataEtmTraceSettingsEClass = null;

	private EClass dlgDataVectorCatchEClass = null;

	private EClass dlgDataTraceSaveEClass = null;

	private EClass dlgDataWatchpointsEClass = null;

	private EClass tdUserCmdEtmTraceSaveEClass = null;

	private EClass tdUserCmdOpenDlgEtmTraceSettingsEClass = null;

	private EClass tdUserCmdOpenDlgVectorCatchEClass = null;

	private EClass tdUserCmdSwoTraceSaveEClass = null;

	/**
	 * Holds the metaobject for the method-code enum. createPackageContents creates it with no
	 * literals, and it is filled only near the end of initializePackageContents, so its literal
	 * list is empty between the two phases.
	 */
	private EEnum armDriverServiceMethodEEnum = null;

	/**
	 * Only init() creates an instance, because the constructor is private. The first argument is
	 * the same string that init() uses as the registry key and that initializePackageContents sets
	 * as the nsURI. The second argument is the factory singleton, which getArmDriverServiceFactory
	 * later returns through getEFactoryInstance().
	 */
	private ArmDriverServicePackageImpl() {
		super("platform:/resource/com.sellazo.ide.debugger.driver.arm/model/armdriverservice.ecore",
				ArmDriverServiceFactory.eINSTANCE);
	}

	/**
	 * Static, so one flag covers every caller of init() in the class loader. init() sets it before
	 * the contents are built, not after. Once it is true, init() only reads the registry and never
	 * builds a second package object.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, initializes and registers the package on the first call; later
	 * calls return the registered package.
	 */
	public static ArmDriverServicePackage init() {
		// The registry lookup uses the same key as the put at the end of the first call. If no
		// entry were stored under that key, getEPackage would return null and the cast would pass
		// the null on to the caller unchanged.
		if (isInited)
			return (ArmDriverServicePackage) EPackage.Registry.INSTANCE
					.getEPackage("platform:/resource/com.sellazo.ide.debugger.driver.arm/model/armdriverservice.ecore");

		// Obtain or create and register package
		ArmDriverServicePackageImpl theArmDriverServicePackage = (ArmDriverServicePackageImpl) (EPackage.Registry.INSTANCE
				.get("platform:/resource/com.sellazo.ide.debugger.driver.arm/model/armdriverservice.ecore") instanceof ArmDriverServicePackageImpl ? EPackage.Registry.INSTANCE
				.get("platform:/resource/com.sellazo.ide.debugger.driver.arm/model/armdriverservice.ecore") : new ArmDriverServicePackageImpl());

		// The preceding raw registry get is checked with instanceof because a registry value may
		// be some other EPackage or a descriptor; only an existing instance of this class is
		// reused, and anything else leads to a new instance. The flag is raised before the
		// contents are built, so a nested call to init() during building takes the early-return
		// branch and does not start a second build.
		isInited = true;

		// Initialize simple dependencies
		RuntimeRPCPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theArmDriverServicePackage.createPackageContents();

		// Initialize created meta-data
		theArmDriverServicePackage.initializePackageContents();

		// Freeze the package
		theArmDriverServicePackage.freeze();

		// The put comes after freeze(), so any lookup of this key by a later init() call finds the
		// completed package. Like a map put, it replaces whatever value the key held before,
		// including a descriptor or an earlier instance.
		EPackage.Registry.INSTANCE.put("platform:/resource/com.sellazo.ide.debugger.driver.arm/model/armdriverservice.ecore",
				theArmDriverServicePackage);
		// The first caller receives the same object that now sits in the registry, so this caller
		// and later registry readers share one package instance.
		return theArmDriverServicePackage;
	}

	/**
	 * The class getters only return the field that createPackageContents assigned. Nothing is
	 * computed or built on demand, so their result is the same object every time after creation.
	 */
	@Override
	public EClass getArmDriverService() {
		return armDriverServiceEClass;
	}

	@Override
	public EClass getTdUserCmdSwoConfig() {
		return tdUserCmdSwoConfigEClass;
	}

	@Override
	public EClass getTdUserCommand() {
		return tdUserCommandEClass;
	}

	@Override
	public EClass getDlgDataSwoConfig() {
		return dlgDataSwoConfigEClass;
	}

	/**
	 * The feature getters index the owner's getEStructuralFeatures() list. Index n is the n-th
	 * createEAttribute or createEReference call for that class in createPackageContents, so index
	 * 0 here is itmLogFile, the first one created. Reordering those calls silently changes which
	 * feature each getter returns.
	 */
	@Override
	public EAttribute getDlgDataSwoConfig_ItmLogFile() {
		return (EAttribute) dlgDataSwoConfigEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EAttribute getDlgDataSwoConfig_PcSamplingRateIndex() {
		return (EAttribute) dlgDataSwoConfigEClass.getEStructuralFeatures()
				.get(1);
	}

	/**
	 * Index 2 is the third creation call for this class, the createEReference for
	 * featureClientStatusDataLog, so the cast here is to EReference. If an attribute occupied that
	 * slot, the cast would throw ClassCastException the first time the getter runs.
	 */
	@Override
	public EReference getDlgDataSwoConfig_FeatureClientStatusDataLog() {
		return (EReference) dlgDataSwoConfigEClass.getEStructuralFeatures()
				.get(2);
	}

	@Override
	public EAttribute getDlgDataSwoConfig_SwoClockWantedDefault() {
		return (EAttribute) dlgDataSwoConfigEClass.getEStructuralFeatures()
				.get(3);
	}

	@Override
	public EAttribute getDlgDataSwoConfig_TimestampsPrescalerIndex() {
		return (EAttribute) dlgDataSwoConfigEClass.getEStructuralFeatures()
				.get(4);
	}

	@Override
	public EAttribute getDlgDataSwoConfig_TimestampsPrescaler() {
		return (EAttribute) dlgDataSwoConfigEClass.getEStructuralFeatures()
				.get(5);
	}

	@Override
	public EAttribute getDlgDataSwoConfig_SwoClockMinDiv() {
		return (EAttribute) dlgDataSwoConfigEClass.getEStructuralFeatures()
				.get(6);
	}

	@Override
	public EAttribute getDlgDataSwoConfig_ItmPortsTermIO() {
		return (EAttribute) dlgDataSwoConfigEClass.getEStructuralFeatures()
				.get(7);
	}

	@Override
	public EAttribute getDlgDataSwoConfig_CpuClock() {
		return (EAttribute) dlgDataSwoConfigEClass.getEStructuralFeatures()
				.get(8);
	}

	@Override
	public EAttribute getDlgDataSwoConfig_SwoClockAutoSelectDefault() {
		return (EAttribute) dlgDataSwoConfigEClass.getEStructuralFeatures()
				.get(9);
	}

	@Override
	public EAttribute getDlgDataSwoConfig_ItmPortsEnabled() {
		return (EAttribute) dlgDataSwoConfigEClass.getEStructuralFeatures()
				.get(10);
	}

	@Override
	public EAttribute getDlgDataSwoConfig_CpuClockDefault() {
		return (EAttribute) dlgDataSwoConfigEClass.getEStructuralFeatures()
				.get(11);
	}

	@Override
	public EAttribute getDlgDataSwoConfig_DataLogMode() {
		return (EAttribute) dlgDataSwoConfigEClass.getEStructuralFeatures()
				.get(12);
	}

	/**
	 * Index 13 is the second of the three references in this class, which sit at positions 2, 13
	 * and 18. Each of them is cast to EReference while its neighbours are cast to EAttribute, so
	 * the kind of each slot has to match the create call used for it.
	 */
	@Override
	public EReference getDlgDataSwoConfig_FeatureClientStatusInterruptLog() {
		return (EReference) dlgDataSwoConfigEClass.getEStructuralFeatures()
				.get(13);
	}

	@Override
	public EAttribute getDlgDataSwoConfig_ItmPortsLogFile() {
		return (EAttribute) dlgDataSwoConfigEClass.getEStructuralFeatures()
				.get(14);
	}

	@Override
	public EAttribute getDlgDataSwoConfig_ContextHelpTag() {
		return (EAttribute) dlgDataSwoConfigEClass.getEStructuralFeatures()
				.get(15);
	}

	@Override
	public EAttribute getDlgDataSwoConfig_IsValid() {
		return (EAttribute) dlgDataSwoConfigEClass.getEStructuralFeatures()
				.get(16);
	}

	@Override
	public EAttribute getDlgDataSwoConfig_PcSamplingPOSTCNT() {
		return (EAttribute) dlgDataSwoConfigEClass.getEStructuralFeatures()
				.get(17);
	}

	/**
	 * Position 18 holds the last reference of DlgDataSwoConfig. Together with positions 2 and 13,
	 * initializePackageContents types it as an unbounded containment list of FeatureClientStatus.
	 */
	@Override
	public EReference getDlgDataSwoConfig_FeatureClientStatusPcSampling() {
		return (EReference) dlgDataSwoConfigEClass.getEStructuralFeatures()
				.get(18);
	}

	@Override
	public EAttribute getDlgDataSwoConfig_SwoClockBaseFreq() {
		return (EAttribute) dlgDataSwoConfigEClass.getEStructuralFeatures()
				.get(19);
	}

	@Override
	public EAttribute getDlgDataSwoConfig_SwoClockWanted() {
		return (EAttribute) dlgDataSwoConfigEClass.getEStructuralFeatures()
				.get(20);
	}

	@Override
	public EAttribute getDlgDataSwoConfig_OverrideDefaultClockSettings() {
		return (EAttribute) dlgDataSwoConfigEClass.getEStructuralFeatures()
				.get(21);
	}

	@Override
	public EAttribute getDlgDataSwoConfig_SwoClockAutoSelect() {
		return (EAttribute) dlgDataSwoConfigEClass.getEStructuralFeatures()
				.get(22);
	}

	@Override
	public EAttribute getDlgDataSwoConfig_SwoClockMaxDiv() {
		return (EAttribute) dlgDataSwoConfigEClass.getEStructuralFeatures()
				.get(23);
	}

	/**
	 * Index 24 is the last of the 25 features created for DlgDataSwoConfig. Asking the list for a
	 * position past it would throw IndexOutOfBoundsException, so any new feature has to be created
	 * in createPackageContents before a getter can read it.
	 */
	@Override
	public EAttribute getDlgDataSwoConfig_PcSamplingCYCTAP() {
		return (EAttribute) dlgDataSwoConfigEClass.getEStructuralFeatures()
				.get(24);
	}

	@Override
	public EClass getFeatureClientStatus() {
		return featureClientStatusEClass;
	}

	/**
	 * FeatureClientStatus has three features, at indices 0 to 2 in the order isEnabled,
	 * description, id. The class has no references, so all three getters cast to EAttribute.
	 */
	@Override
	public EAttribute getFeatureClientStatus_IsEnabled() {
		return (EAttribute) featureClientStatusEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EAttribute getFeatureClientStatus_Description() {
		return (EAttribute) featureClientStatusEClass.getEStructuralFeatures()
				.get(1);
	}

	@Override
	public EAttribute getFeatureClientStatus_Id() {
		return (EAttribute) featureClientStatusEClass.getEStructuralFeatures()
				.get(2);
	}

	/**
	 * This class has no feature getters because it is created without attributes or references.
	 * Its behaviour is described only by the operations declared in initializePackageContents.
	 */
	@Override
	public EClass getJLinkGenericTraceToolBar() {
		return jLinkGenericTraceToolBarEClass;
	}

	/**
	 * Like the other TdUserCmd classes, this class is created without features of its own, so only
	 * the EClass itself is exposed here.
	 */
	@Override
	public EClass getTdUserCmdSwoTraceWinSettings() {
		return tdUserCmdSwoTraceWinSettingsEClass;
	}

	@Override
	public EClass getDlgDataSwoTraceWinSettings() {
		return dlgDataSwoTraceWinSettingsEClass;
	}

	/**
	 * The eight features of this class are all boolean attributes, at indices 0 to 7 in creation
	 * order. Because every slot is an EAttribute, swapping two creation lines would make these
	 * getters return each other's attribute without any cast error to reveal it.
	 */
	@Override
	public EAttribute getDlgDataSwoTraceWinSettings_EventEXC() {
		return (EAttribute) dlgDataSwoTraceWinSettingsEClass
				.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getDlgDataSwoTraceWinSettings_PcSampling() {
		return (EAttribute) dlgDataSwoTraceWinSettingsEClass
				.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getDlgDataSwoTraceWinSettings_TimeStamps() {
		return (EAttribute) dlgDataSwoTraceWinSettingsEClass
				.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getDlgDataSwoTraceWinSettings_InterruptLog() {
		return (EAttribute) dlgDataSwoTraceWinSettingsEClass
				.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getDlgDataSwoTraceWinSettings_EventFOLD() {
		return (EAttribute) dlgDataSwoTraceWinSettingsEClass
				.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getDlgDataSwoTraceWinSettings_EventSLEEP() {
		return (EAttribute) dlgDataSwoTraceWinSettingsEClass
				.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getDlgDataSwoTraceWinSettings_EventCPI() {
		return (EAttribute) dlgDataSwoTraceWinSettingsEClass
				.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getDlgDataSwoTraceWinSettings_EventLSU() {
		return (EAttribute) dlgDataSwoTraceWinSettingsEClass
				.getEStructuralFeatures().get(7);
	}

	@Override
	public EClass getDlgDataEtmTraceSettings() {
		return dlgDataEtmTraceSettingsEClass;
	}

	/**
	 * This class holds 21 attributes at indices 0 to 20. Booleans and ints are interleaved, but no
	 * slot is a reference, so every getter in this group casts to EAttribute.
	 */
	@Override
	public EAttribute getDlgDataEtmTraceSettings_EtmSupportsFullClocking() {
		return (EAttribute) dlgDataEtmTraceSettingsEClass
				.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getDlgDataEtmTraceSettings_EtmSupports4bitsPort() {
		return (EAttribute) dlgDataEtmTraceSettingsEClass
				.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getDlgDataEtmTraceSettings_EtmSupports8bitsPort() {
		return (EAttribute) dlgDataEtmTraceSettingsEClass
				.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getDlgDataEtmTraceSettings_ShowTimestamp() {
		return (EAttribute) dlgDataEtmTraceSettingsEClass
				.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getDlgDataEtmTraceSettings_TracePortMode() {
		return (EAttribute) dlgDataEtmTraceSettingsEClass
				.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getDlgDataEtmTraceSettings_TracePortWidth() {
		return (EAttribute) dlgDataEtmTraceSettingsEClass
				.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getDlgDataEtmTraceSettings_EtmSupportsDemultiplexedTraceFormat() {
		return (EAttribute) dlgDataEtmTraceSettingsEClass
				.getEStructuralFeatures().get(6);
	}

	/**
	 * Related attributes are not kept next to each other. The buffer minimum is at index 7, the
	 * maximum at 9 and the size at 18, exactly as their creation calls are ordered in
	 * createPackageContents.
	 */
	@Override
	public EAttribute getDlgDataEtmTraceSettings_TraceBufferMinCapacity() {
		return (EAttribute) dlgDataEtmTraceSettingsEClass
				.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getDlgDataEtmTraceSettings_EtmSupports1bitPort() {
		return (EAttribute) dlgDataEtmTraceSettingsEClass
				.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getDlgDataEtmTraceSettings_TraceBufferMaxCapacity() {
		return (EAttribute) dlgDataEtmTraceSettingsEClass
				.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getDlgDataEtmTraceSettings_EtmSupportsMultiplexedTraceFormat() {
		return (EAttribute) dlgDataEtmTraceSettingsEClass
				.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getDlgDataEtmTraceSettings_CycleAccurateTrace() {
		return (EAttribute) dlgDataEtmTraceSettingsEClass
				.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getDlgDataEtmTraceSettings_TracePortSpeed() {
		return (EAttribute) dlgDataEtmTraceSettingsEClass
				.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getDlgDataEtmTraceSettings_EtmHasFIFOFULLlogic() {
		return (EAttribute) dlgDataEtmTraceSettingsEClass
				.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getDlgDataEtmTraceSettings_IsCortexM() {
		return (EAttribute) dlgDataEtmTraceSettingsEClass
				.getEStructuralFeatures().get(14);
	}

	@Override
	public EAttribute getDlgDataEtmTraceSettings_EtmSupports2bitsPort() {
		return (EAttribute) dlgDataEtmTraceSettingsEClass
				.getEStructuralFeatures().get(15);
	}

	@Override
	public EAttribute getDlgDataEtmTraceSettings_EtmSupports16bitsPort() {
		return (EAttribute) dlgDataEtmTraceSettingsEClass
				.getEStructuralFeatures().get(16);
	}

	@Override
	public EAttribute getDlgDataEtmTraceSettings_BranchBroadcast() {
		return (EAttribute) dlgDataEtmTraceSettingsEClass
				.getEStructuralFeatures().get(17);
	}

	@Override
	public EAttribute getDlgDataEtmTraceSettings_TraceBufferSize() {
		return (EAttribute) dlgDataEtmTraceSettingsEClass
				.getEStructuralFeatures().get(18);
	}

	@Override
	public EAttribute getDlgDataEtmTraceSettings_EtmSupportsHalfClocking() {
		return (EAttribute) dlgDataEtmTraceSettingsEClass
				.getEStructuralFeatures().get(19);
	}

	/**
	 * Index 20 is the final attribute of DlgDataEtmTraceSettings. A getter for a new attribute
	 * would have to use the position at which that attribute is created.
	 */
	@Override
	public EAttribute getDlgDataEtmTraceSettings_StallProcessorOnFifoFull() {
		return (EAttribute) dlgDataEtmTraceSettingsEClass
				.getEStructuralFeatures().get(20);
	}

	@Override
	public EClass getDlgDataVectorCatch() {
		return dlgDataVectorCatchEClass;
	}

	/**
	 * DlgDataVectorCatch has a single int attribute, so 0 is the only valid index for this class.
	 */
	@Override
	public EAttribute getDlgDataVectorCatch_Flags() {
		return (EAttribute) dlgDataVectorCatchEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EClass getDlgDataTraceSave() {
		return dlgDataTraceSaveEClass;
	}

	/**
	 * DlgDataTraceSave has eight attributes at indices 0 to 7. The index attributes are spread
	 * through the list in creation order: maxIndex at 1, minIndex at 4, endIndex at 6 and
	 * startIndex at 7.
	 */
	@Override
	public EAttribute getDlgDataTraceSave_AppendToFile() {
		return (EAttribute) dlgDataTraceSaveEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EAttribute getDlgDataTraceSave_MaxIndex() {
		return (EAttribute) dlgDataTraceSaveEClass.getEStructuralFeatures()
				.get(1);
	}

	@Override
	public EAttribute getDlgDataTraceSave_FileName() {
		return (EAttribute) dlgDataTraceSaveEClass.getEStructuralFeatures()
				.get(2);
	}

	@Override
	public EAttribute getDlgDataTraceSave_HasUnsavedTraceData() {
		return (EAttribute) dlgDataTraceSaveEClass.getEStructuralFeatures()
				.get(3);
	}

	@Override
	public EAttribute getDlgDataTraceSave_MinIndex() {
		return (EAttribute) dlgDataTraceSaveEClass.getEStructuralFeatures()
				.get(4);
	}

	@Override
	public EAttribute getDlgDataTraceSave_UseTabSeparatedFormat() {
		return (EAttribute) dlgDataTraceSaveEClass.getEStructuralFeatures()
				.get(5);
	}

	@Override
	public EAttribute getDlgDataTraceSave_EndIndex() {
		return (EAttribute) dlgDataTraceSaveEClass.getEStructuralFeatures()
				.get(6);
	}

	@Override
	public EAttribute getDlgDataTraceSave_StartIndex() {
		return (EAttribute) dlgDataTraceSaveEClass.getEStructuralFeatures()
				.get(7);
	}

	@Override
	public EClass getDlgDataWatchpoints() {
		return dlgDataWatchpointsEClass;
	}

	/**
	 * DlgDataWatchpoints has 18 attributes at indices 0 to 17, and the wp0 and wp1 settings are
	 * interleaved in one list. For example, wp1DataSize is at 0 and wp0DataSize at 16, so the
	 * digit in a getter name says nothing about its index.
	 */
	@Override
	public EAttribute getDlgDataWatchpoints_Wp1DataSize() {
		return (EAttribute) dlgDataWatchpointsEClass.getEStructuralFeatures()
				.get(0);
	}

	@Override
	public EAttribute getDlgDataWatchpoints_Wp1DataAccess() {
		return (EAttribute) dlgDataWatchpointsEClass.getEStructuralFeatures()
				.get(1);
	}

	@Override
	public EAttribute getDlgDataWatchpoints_Wp1DataMask() {
		return (EAttribute) dlgDataWatchpointsEClass.getEStructuralFeatures()
				.get(2);
	}

	@Override
	public EAttribute getDlgDataWatchpoints_Wp0DataMask() {
		return (EAttribute) dlgDataWatchpointsEClass.getEStructuralFeatures()
				.get(3);
	}

	@Override
	public EAttribute getDlgDataWatchpoints_IsARM7TDMI() {
		return (EAttribute) dlgDataWatchpointsEClass.getEStructuralFeatures()
				.get(4);
	}

	@Override
	public EAttribute getDlgDataWatchpoints_Wp1DataValue() {
		return (EAttribute) dlgDataWatchpointsEClass.getEStructuralFeatures()
				.get(5);
	}

	@Override
	public EAttribute getDlgDataWatchpoints_Wp0Mode() {
		return (EAttribute) dlgDataWatchpointsEClass.getEStructuralFeatures()
				.get(6);
	}

	@Override
	public EAttribute getDlgDataWatchpoints_Wp1AddrValue() {
		return (EAttribute) dlgDataWatchpointsEClass.getEStructuralFeatures()
				.get(7);
	}

	@Override
	public EAttribute getDlgDataWatchpoints_Wp0DataAccess() {
		return (EAttribute) dlgDataWatchpointsEClass.getEStructuralFeatures()
				.get(8);
	}

	@Override
	public EAttribute getDlgDataWatchpoints_Wp0AddrValue() {
		return (EAttribute) dlgDataWatchpointsEClass.getEStructuralFeatures()
				.get(9);
	}

	@Override
	public EAttribute getDlgDataWatchpoints_Wp1Mode() {
		return (EAttribute) dlgDataWatchpointsEClass.getEStructuralFeatures()
				.get(10);
	}

	@Override
	public EAttribute getDlgDataWatchpoints_Wp0Usage() {
		return (EAttribute) dlgDataWatchpointsEClass.getEStructuralFeatures()
				.get(11);
	}

	@Override
	public EAttribute getDlgDataWatchpoints_Wp1AddrMask() {
		return (EAttribute) dlgDataWatchpointsEClass.getEStructuralFeatures()
				.get(12);
	}

	@Override
	public EAttribute getDlgDataWatchpoints_Wp0Extern() {
		return (EAttribute) dlgDataWatchpointsEClass.getEStructuralFeatures()
				.get(13);
	}

	@Override
	public EAttribute getDlgDataWatchpoints_Wp0DataValue() {
		return (EAttribute) dlgDataWatchpointsEClass.getEStructuralFeatures()
				.get(14);
	}

	@Override
	public EAttribute getDlgDataWatchpoints_Wp0AddrMask() {
		return (EAttribute) dlgDataWatchpointsEClass.getEStructuralFeatures()
				.get(15);
	}

	@Override
	public EAttribute getDlgDataWatchpoints_Wp0DataSize() {
		return (EAttribute) dlgDataWatchpointsEClass.getEStructuralFeatures()
				.get(16);
	}

	/**
	 * Index 17 is the last attribute of DlgDataWatchpoints.
	 */
	@Override
	public EAttribute getDlgDataWatchpoints_Wp1Extern() {
		return (EAttribute) dlgDataWatchpointsEClass.getEStructuralFeatures()
				.get(17);
	}

	/**
	 * The last four command classes carry no features of their own, so only the EClass getters
	 * exist for them.
	 */
	@Override
	public EClass getTdUserCmdEtmTraceSave() {
		return tdUserCmdEtmTraceSaveEClass;
	}

	@Override
	public EClass getTdUserCmdOpenDlgEtmTraceSettings() {
		return tdUserCmdOpenDlgEtmTraceSettingsEClass;
	}

	@Override
	public EClass getTdUserCmdOpenDlgVectorCatch() {
		return tdUserCmdOpenDlgVectorCatchEClass;
	}

	@Override
	public EClass getTdUserCmdSwoTraceSave() {
		return tdUserCmdSwoTraceSaveEClass;
	}

	/**
	 * This enum metaobject is created empty by createPackageContents, and its literals are added
	 * at the end of initializePackageContents. Before that step its literal list is empty.
	 */
	@Override
	public EEnum getArmDriverServiceMethod() {
		return armDriverServiceMethodEEnum;
	}

	/**
	 * Returns the factory given to the private constructor, typed to the model's factory
	 * interface. That factory is the object that creates instances of the classes described by
	 * this package.
	 */
	@Override
	public ArmDriverServiceFactory getArmDriverServiceFactory() {
		return (ArmDriverServiceFactory) getEFactoryInstance();
	}

	/**
	 * Per-instance flag that makes createPackageContents a one-shot step. A second call therefore
	 * cannot replace the metaobjects that the getters, and the supertype links added later,
	 * already refer to.
	 */
	private boolean isCreated = false;

	/**
	 * This method is guarded to have no effect on any invocation but its
	 * first. It is used to create the package structure for each class and
	 * enum.
	 */
	public void createPackageContents() {
		// Without this guard, a second call would allocate fresh EClasses and repoint the fields,
		// while supertype lists and operation types set earlier would keep pointing at the old
		// objects.
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features; feature ids start at 2 after the inherited ones
		armDriverServiceEClass = createEClass(ARM_DRIVER_SERVICE);

		// ArmDriverService, TdUserCommand and the TdUserCmd classes get no structural features
		// here. Whatever features they have come through the supertypes added in
		// initializePackageContents, and their behaviour is declared as operations.
		tdUserCmdSwoConfigEClass = createEClass(TD_USER_CMD_SWO_CONFIG);

		tdUserCommandEClass = createEClass(TD_USER_COMMAND);

		// The 25 creation calls for this class fix the indices 0 to 24 that the getters above
		// read. The three createEReference calls fall at positions 2, 13 and 18, and every other
		// slot is an attribute.
		dlgDataSwoConfigEClass = createEClass(DLG_DATA_SWO_CONFIG);
		createEAttribute(dlgDataSwoConfigEClass, DLG_DATA_SWO_CONFIG__ITM_LOG_FILE);
		createEAttribute(dlgDataSwoConfigEClass, DLG_DATA_SWO_CONFIG__PC_SAMPLING_RATE_INDEX);
		createEReference(dlgDataSwoConfigEClass, DLG_DATA_SWO_CONFIG__FEATURE_CLIENT_STATUS_DATA_LOG);
		createEAttribute(dlgDataSwoConfigEClass, DLG_DATA_SWO_CONFIG__SWO_CLOCK_WANTED_DEFAULT);
		createEAttribute(dlgDataSwoConfigEClass, DLG_DATA_SWO_CONFIG__TIMESTAMPS_PRESCALER_INDEX);
		createEAttribute(dlgDataSwoConfigEClass, DLG_DATA_SWO_CONFIG__TIMESTAMPS_PRESCALER);
		createEAttribute(dlgDataSwoConfigEClass, DLG_DATA_SWO_CONFIG__SWO_CLOCK_MIN_DIV);
		createEAttribute(dlgDataSwoConfigEClass, DLG_DATA_SWO_CONFIG__ITM_PORTS_TERM_IO);
		createEAttribute(dlgDataSwoConfigEClass, DLG_DATA_SWO_CONFIG__CPU_CLOCK);
		createEAttribute(dlgDataSwoConfigEClass, DLG_DATA_SWO_CONFIG__SWO_CLOCK_AUTO_SELECT_DEFAULT);
		createEAttribute(dlgDataSwoConfigEClass, DLG_DATA_SWO_CONFIG__ITM_PORTS_ENABLED);
		createEAttribute(dlgDataSwoConfigEClass, DLG_DATA_SWO_CONFIG__CPU_CLOCK_DEFAULT);
		createEAttribute(dlgDataSwoConfigEClass, DLG_DATA_SWO_CONFIG__DATA_LOG_MODE);
		createEReference(dlgDataSwoConfigEClass, DLG_DATA_SWO_CONFIG__FEATURE_CLIENT_STATUS_INTERRUPT_LOG);
		createEAttribute(dlgDataSwoConfigEClass, DLG_DATA_SWO_CONFIG__ITM_PORTS_LOG_FILE);
		createEAttribute(dlgDataSwoConfigEClass, DLG_DATA_SWO_CONFIG__CONTEXT_HELP_TAG);
		createEAttribute(dlgDataSwoConfigEClass, DLG_DATA_SWO_CONFIG__IS_VALID);
		createEAttribute(dlgDataSwoConfigEClass, DLG_DATA_SWO_CONFIG__PC_SAMPLING_POSTCNT);
		createEReference(dlgDataSwoConfigEClass, DLG_DATA_SWO_CONFIG__FEATURE_CLIENT_STATUS_PC_SAMPLING);
		createEAttribute(dlgDataSwoConfigEClass, DLG_DATA_SWO_CONFIG__SWO_CLOCK_BASE_FREQ);
		createEAttribute(dlgDataSwoConfigEClass, DLG_DATA_SWO_CONFIG__SWO_CLOCK_WANTED);
		createEAttribute(dlgDataSwoConfigEClass, DLG_DATA_SWO_CONFIG__OVERRIDE_DEFAULT_CLOCK_SETTINGS);
		createEAttribute(dlgDataSwoConfigEClass, DLG_DATA_SWO_CONFIG__SWO_CLOCK_AUTO_SELECT);
		createEAttribute(dlgDataSwoConfigEClass, DLG_DATA_SWO_CONFIG__SWO_CLOCK_MAX_DIV);
		createEAttribute(dlgDataSwoConfigEClass, DLG_DATA_SWO_CONFIG__PC_SAMPLING_CYCTAP);

		// FeatureClientStatus is created after the DlgDataSwoConfig references that will target
		// it. That order is harmless because no reference gets a type until
		// initializePackageContents, by which time every class exists.
		featureClientStatusEClass = createEClass(FEATURE_CLIENT_STATUS);
		createEAttribute(featureClientStatusEClass, FEATURE_CLIENT_STATUS__IS_ENABLED);
		createEAttribute(featureClientStatusEClass, FEATURE_CLIENT_STATUS__DESCRIPTION);
		createEAttribute(featureClientStatusEClass, FEATURE_CLIENT_STATUS__ID);

		// Only the class object is made here; the tool bar's per-item queries are added as
		// operations later, not as features.
		jLinkGenericTraceToolBarEClass = createEClass(JLINK_GENERIC_TRACE_TOOL_BAR);

		tdUserCmdSwoTraceWinSettingsEClass = createEClass(TD_USER_CMD_SWO_TRACE_WIN_SETTINGS);

		// Eight boolean attributes, fixing indices 0 to 7 for the DlgDataSwoTraceWinSettings
		// getters.
		dlgDataSwoTraceWinSettingsEClass = createEClass(DLG_DATA_SWO_TRACE_WIN_SETTINGS);
		createEAttribute(dlgDataSwoTraceWinSettingsEClass, DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_EXC);
		createEAttribute(dlgDataSwoTraceWinSettingsEClass, DLG_DATA_SWO_TRACE_WIN_SETTINGS__PC_SAMPLING);
		createEAttribute(dlgDataSwoTraceWinSettingsEClass, DLG_DATA_SWO_TRACE_WIN_SETTINGS__TIME_STAMPS);
		createEAttribute(dlgDataSwoTraceWinSettingsEClass, DLG_DATA_SWO_TRACE_WIN_SETTINGS__INTERRUPT_LOG);
		createEAttribute(dlgDataSwoTraceWinSettingsEClass, DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_FOLD);
		createEAttribute(dlgDataSwoTraceWinSettingsEClass, DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_SLEEP);
		createEAttribute(dlgDataSwoTraceWinSettingsEClass, DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_CPI);
		createEAttribute(dlgDataSwoTraceWinSettingsEClass, DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_LSU);

		// 21 attributes, fixing indices 0 to 20 in exactly the order that the
		// DlgDataEtmTraceSettings getters assume.
		dlgDataEtmTraceSettingsEClass = createEClass(DLG_DATA_ETM_TRACE_SETTINGS);
		createEAttribute(dlgDataEtmTraceSettingsEClass, DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS_FULL_CLOCKING);
		createEAttribute(dlgDataEtmTraceSettingsEClass, DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS4BITS_PORT);
		createEAttribute(dlgDataEtmTraceSettingsEClass, DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS8BITS_PORT);
		createEAttribute(dlgDataEtmTraceSettingsEClass, DLG_DATA_ETM_TRACE_SETTINGS__SHOW_TIMESTAMP);
		createEAttribute(dlgDataEtmTraceSettingsEClass, DLG_DATA_ETM_TRACE_SETTINGS__TRACE_PORT_MODE);
		createEAttribute(dlgDataEtmTraceSettingsEClass, DLG_DATA_ETM_TRACE_SETTINGS__TRACE_PORT_WIDTH);
		createEAttribute(dlgDataEtmTraceSettingsEClass, DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS_DEMULTIPLEXED_TRACE_FORMAT);
		createEAttribute(dlgDataEtmTraceSettingsEClass, DLG_DATA_ETM_TRACE_SETTINGS__TRACE_BUFFER_MIN_CAPACITY);
		createEAttribute(dlgDataEtmTraceSettingsEClass, DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS1BIT_PORT);
		createEAttribute(dlgDataEtmTraceSettingsEClass, DLG_DATA_ETM_TRACE_SETTINGS__TRACE_BUFFER_MAX_CAPACITY);
		createEAttribute(dlgDataEtmTraceSettingsEClass, DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS_MULTIPLEXED_TRACE_FORMAT);
		createEAttribute(dlgDataEtmTraceSettingsEClass, DLG_DATA_ETM_TRACE_SETTINGS__CYCLE_ACCURATE_TRACE);
		createEAttribute(dlgDataEtmTraceSettingsEClass, DLG_DATA_ETM_TRACE_SETTINGS__TRACE_PORT_SPEED);
		createEAttribute(dlgDataEtmTraceSettingsEClass, DLG_DATA_ETM_TRACE_SETTINGS__ETM_HAS_FIFOFUL_LLOGIC);
		createEAttribute(dlgDataEtmTraceSettingsEClass, DLG_DATA_ETM_TRACE_SETTINGS__IS_CORTEX_M);
		createEAttribute(dlgDataEtmTraceSettingsEClass, DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS2BITS_PORT);
		createEAttribute(dlgDataEtmTraceSettingsEClass, DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS16BITS_PORT);
		createEAttribute(dlgDataEtmTraceSettingsEClass, DLG_DATA_ETM_TRACE_SETTINGS__BRANCH_BROADCAST);
		createEAttribute(dlgDataEtmTraceSettingsEClass, DLG_DATA_ETM_TRACE_SETTINGS__TRACE_BUFFER_SIZE);
		createEAttribute(dlgDataEtmTraceSettingsEClass, DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS_HALF_CLOCKING);
		createEAttribute(dlgDataEtmTraceSettingsEClass, DLG_DATA_ETM_TRACE_SETTINGS__STALL_PROCESSOR_ON_FIFO_FULL);

		// A single int attribute, so index 0 is the only slot.
		dlgDataVectorCatchEClass = createEClass(DLG_DATA_VECTOR_CATCH);
		createEAttribute(dlgDataVectorCatchEClass, DLG_DATA_VECTOR_CATCH__FLAGS);

		// Eight attributes at indices 0 to 7, with the start, end, minimum and maximum index
		// values spread through the list.
		dlgDataTraceSaveEClass = createEClass(DLG_DATA_TRACE_SAVE);
		createEAttribute(dlgDataTraceSaveEClass, DLG_DATA_TRACE_SAVE__APPEND_TO_FILE);
		createEAttribute(dlgDataTraceSaveEClass, DLG_DATA_TRACE_SAVE__MAX_INDEX);
		createEAttribute(dlgDataTraceSaveEClass, DLG_DATA_TRACE_SAVE__FILE_NAME);
		createEAttribute(dlgDataTraceSaveEClass, DLG_DATA_TRACE_SAVE__HAS_UNSAVED_TRACE_DATA);
		createEAttribute(dlgDataTraceSaveEClass, DLG_DATA_TRACE_SAVE__MIN_INDEX);
		createEAttribute(dlgDataTraceSaveEClass, DLG_DATA_TRACE_SAVE__USE_TAB_SEPARATED_FORMAT);
		createEAttribute(dlgDataTraceSaveEClass, DLG_DATA_TRACE_SAVE__END_INDEX);
		createEAttribute(dlgDataTraceSaveEClass, DLG_DATA_TRACE_SAVE__START_INDEX);

		// 18 attributes at indices 0 to 17, with the wp0 and wp1 settings interleaved rather than
		// grouped.
		dlgDataWatchpointsEClass = createEClass(DLG_DATA_WATCHPOINTS);
		createEAttribute(dlgDataWatchpointsEClass, DLG_DATA_WATCHPOINTS__WP1_DATA_SIZE);
		createEAttribute(dlgDataWatchpointsEClass, DLG_DATA_WATCHPOINTS__WP1_DATA_ACCESS);
		createEAttribute(dlgDataWatchpointsEClass, DLG_DATA_WATCHPOINTS__WP1_DATA_MASK);
		createEAttribute(dlgDataWatchpointsEClass, DLG_DATA_WATCHPOINTS__WP0_DATA_MASK);
		createEAttribute(dlgDataWatchpointsEClass, DLG_DATA_WATCHPOINTS__IS_ARM7TDMI);
		createEAttribute(dlgDataWatchpointsEClass, DLG_DATA_WATCHPOINTS__WP1_DATA_VALUE);
		createEAttribute(dlgDataWatchpointsEClass, DLG_DATA_WATCHPOINTS__WP0_MODE);
		createEAttribute(dlgDataWatchpointsEClass, DLG_DATA_WATCHPOINTS__WP1_ADDR_VALUE);
		createEAttribute(dlgDataWatchpointsEClass, DLG_DATA_WATCHPOINTS__WP0_DATA_ACCESS);
		createEAttribute(dlgDataWatchpointsEClass, DLG_DATA_WATCHPOINTS__WP0_ADDR_VALUE);
		createEAttribute(dlgDataWatchpointsEClass, DLG_DATA_WATCHPOINTS__WP1_MODE);
		createEAttribute(dlgDataWatchpointsEClass, DLG_DATA_WATCHPOINTS__WP0_USAGE);
		createEAttribute(dlgDataWatchpointsEClass, DLG_DATA_WATCHPOINTS__WP1_ADDR_MASK);
		createEAttribute(dlgDataWatchpointsEClass, DLG_DATA_WATCHPOINTS__WP0_EXTERN);
		createEAttribute(dlgDataWatchpointsEClass, DLG_DATA_WATCHPOINTS__WP0_DATA_VALUE);
		createEAttribute(dlgDataWatchpointsEClass, DLG_DATA_WATCHPOINTS__WP0_ADDR_MASK);
		createEAttribute(dlgDataWatchpointsEClass, DLG_DATA_WATCHPOINTS__WP0_DATA_SIZE);
		createEAttribute(dlgDataWatchpointsEClass, DLG_DATA_WATCHPOINTS__WP1_EXTERN);

		// The last four command classes are created bare, like the other TdUserCmd classes.
		tdUserCmdEtmTraceSaveEClass = createEClass(TD_USER_CMD_ETM_TRACE_SAVE);

		tdUserCmdOpenDlgEtmTraceSettingsEClass = createEClass(TD_USER_CMD_OPEN_DLG_ETM_TRACE_SETTINGS);

		tdUserCmdOpenDlgVectorCatchEClass = createEClass(TD_USER_CMD_OPEN_DLG_VECTOR_CATCH);

		tdUserCmdSwoTraceSaveEClass = createEClass(TD_USER_CMD_SWO_TRACE_SAVE);

		// Create enums
		armDriverServiceMethodEEnum = createEEnum(ARM_DRIVER_SERVICE_METHOD);
	}

	/**
	 * Second one-shot flag, kept separate from isCreated so that each phase is guarded on its own.
	 * init() still has to call the two phases in order, creation first.
	 */
	private boolean isInitialized = false;

	/**
	 * This method is guarded to have no effect on any invocation but its
	 * first. It is used to initialize the package.
	 */
	public void initializePackageContents() {
		// This phase reads every field that createPackageContents sets. If it ran first, the
		// supertype and feature lines below would operate on null fields and throw
		// NullPointerException.
		if (isInitialized)
			return;
		isInitialized = true;

		// Set package name, prefix and namespace URI
		setName("com.sellazo.ide.debugger.driver.arm");
		// The prefix is the short namespace name written when instances of this model are
		// serialized to XML.
		setNsPrefix("armdriverservice");
		// Serialized instances name their package by this nsURI, and loaders look it up in the
		// registry, where init() stores the package under the same string. Changing one of them
		// without the other breaks that lookup.
		setNsURI("platform:/resource/com.sellazo.ide.debugger.driver.arm/model/armdriverservice.ecore");

		// Obtain other dependent packages
		RuntimeRPCPackage theRuntimeRPCPackage = (RuntimeRPCPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://sellazo.com/runtimerpc");

		// Add supertypes to classes
		armDriverServiceEClass.getESuperTypes().add(
				theRuntimeRPCPackage.getRuntimeService());
		// theRuntimeRPCPackage comes from the registry under that package's own namespace URI, and
		// it is found because init() touched that package first. If it were missing, the lookup
		// would yield null and the first supertype line would throw NullPointerException. Each
		// command class lists the remote object type first and TdUserCommand second, and inherited
		// members are gathered in supertype order.
		tdUserCmdSwoConfigEClass.getESuperTypes().add(
				theRuntimeRPCPackage.getRemoteObject());
		// getTdUserCommand() returns a class of this same package, so its field has to be set
		// already. This is one of the reasons createPackageContents must finish before this phase
		// starts.
		tdUserCmdSwoConfigEClass.getESuperTypes().add(getTdUserCommand());
		// TdUserCommand has only the remote object type as its supertype, so the TdUserCmd classes
		// reach that type both directly and through TdUserCommand.
		tdUserCommandEClass.getESuperTypes().add(
				theRuntimeRPCPackage.getRemoteObject());
		// The dialog data classes and FeatureClientStatus extend the runtime service object type,
		// not the remote object type used by the command and tool bar classes.
		dlgDataSwoConfigEClass.getESuperTypes().add(
				theRuntimeRPCPackage.getRuntimeServiceObject());
		featureClientStatusEClass.getESuperTypes().add(
				theRuntimeRPCPackage.getRuntimeServiceObject());
		// The tool bar class has the remote object type as its only supertype. Unlike the
		// TdUserCmd classes, it is not a TdUserCommand.
		jLinkGenericTraceToolBarEClass.getESuperTypes().add(
				theRuntimeRPCPackage.getRemoteObject());
		tdUserCmdSwoTraceWinSettingsEClass.getESuperTypes().add(
				theRuntimeRPCPackage.getRemoteObject());
		tdUserCmdSwoTraceWinSettingsEClass.getESuperTypes().add(
				getTdUserCommand());
		dlgDataSwoTraceWinSettingsEClass.getESuperTypes().add(
				theRuntimeRPCPackage.getRuntimeServiceObject());
		dlgDataEtmTraceSettingsEClass.getESuperTypes().add(
				theRuntimeRPCPackage.getRuntimeServiceObject());
		dlgDataVectorCatchEClass.getESuperTypes().add(
				theRuntimeRPCPackage.getRuntimeServiceObject());
		dlgDataTraceSaveEClass.getESuperTypes().add(
				theRuntimeRPCPackage.getRuntimeServiceObject());
		dlgDataWatchpointsEClass.getESuperTypes().add(
				theRuntimeRPCPackage.getRuntimeServiceObject());
		tdUserCmdEtmTraceSaveEClass.getESuperTypes().add(
				theRuntimeRPCPackage.getRemoteObject());
		tdUserCmdEtmTraceSaveEClass.getESuperTypes().add(getTdUserCommand());
		tdUserCmdOpenDlgEtmTraceSettingsEClass.getESuperTypes().add(
				theRuntimeRPCPackage.getRemoteObject());
		tdUserCmdOpenDlgEtmTraceSettingsEClass.getESuperTypes().add(
				getTdUserCommand());
		tdUserCmdOpenDlgVectorCatchEClass.getESuperTypes().add(
				theRuntimeRPCPackage.getRemoteObject());
		tdUserCmdOpenDlgVectorCatchEClass.getESuperTypes().add(
				getTdUserCommand());
		tdUserCmdSwoTraceSaveEClass.getESuperTypes().add(
				theRuntimeRPCPackage.getRemoteObject());
		tdUserCmdSwoTraceSaveEClass.getESuperTypes().add(getTdUserCommand());

		// Initialize classes and features; add operations and parameters
		initEClass(armDriverServiceEClass, ArmDriverService.class,
				"ArmDriverService", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// connect has a null return type, which makes it void, takes one optional session and
		// declares the getCSpyException type. Every other service operation that declares an
		// exception uses the RPC exception instead.
		EOperation op = addEOperation(armDriverServiceEClass, null, "connect",
				0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theRuntimeRPCPackage.getICSpySession(), "session", 0,
				1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getCSpyException());

		// The seven create operations for dialog data and status objects each return a class of
		// this package and declare no exception. The create operations for commands and the tool
		// bar further down do declare one.
		op = addEOperation(armDriverServiceEClass, getDlgDataSwoConfig(),
				"createDlgDataSwoConfig", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(armDriverServiceEClass, getFeatureClientStatus(),
				"createFeatureClientStatus", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(armDriverServiceEClass, getDlgDataSwoTraceWinSettings(),
				"createDlgDataSwoTraceWinSettings", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(armDriverServiceEClass, getDlgDataEtmTraceSettings(),
				"createDlgDataEtmTraceSettings", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(armDriverServiceEClass, getDlgDataVectorCatch(),
				"createDlgDataVectorCatch", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(armDriverServiceEClass, getDlgDataTraceSave(),
				"createDlgDataTraceSave", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(armDriverServiceEClass, getDlgDataWatchpoints(),
				"createDlgDataWatchpoints", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Both SWO config dialog operations are void, take the same DlgDataSwoConfig parameter
		// named data and declare the RPC exception. The parameter type comes from
		// getDlgDataSwoConfig(), so that class must exist before this line runs.
		op = addEOperation(
				armDriverServiceEClass,
				null,
				"tdUserCmdSwoConfigGetSwoConfigDialogDataBeforeInvocation",
				0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getDlgDataSwoConfig(), "data", 0, 1, IS_UNIQUE,
				IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		op = addEOperation(
				armDriverServiceEClass,
				null,
				"tdUserCmdSwoConfigWriteSwoConfigDialogDataToDriver",
				0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, getDlgDataSwoConfig(), "data", 0, 1, IS_UNIQUE,
				IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		// From here on, every create operation for a command or the tool bar declares the RPC
		// exception.
		op = addEOperation(armDriverServiceEClass, getTdUserCmdSwoConfig(),
				"createTdUserCmdSwoConfig", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		// Takes the command and a context help string. The string type comes from the core Ecore
		// package through ecorePackage, not from this model.
		op = addEOperation(armDriverServiceEClass, null,
				"tdUserCommandAddCommandToSession", 0, 1, IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, getTdUserCommand(), "cmd", 0, 1, IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "contextHelpTag", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		// Returns a TdUserCommand for a string id. Its lower bound of 0 lets the model express a
		// lookup that finds nothing.
		op = addEOperation(armDriverServiceEClass, getTdUserCommand(),
				"tdUserCommandLookupCommand", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "id", 0, 1, IS_UNIQUE,
				IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		// The clean-up operation takes no parameters and returns nothing.
		op = addEOperation(armDriverServiceEClass, null,
				"tdUserCommandCleanUp", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		op = addEOperation(armDriverServiceEClass, getJLinkGenericTraceToolBar(),
				"createJLinkGenericTraceToolBar", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		op = addEOperation(armDriverServiceEClass, getTdUserCmdSwoTraceWinSettings(),
				"createTdUserCmdSwoTraceWinSettings", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		op = addEOperation(armDriverServiceEClass, getTdUserCmdEtmTraceSave(),
				"createTdUserCmdEtmTraceSave", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		op = addEOperation(armDriverServiceEClass, getTdUserCmdOpenDlgEtmTraceSettings(),
				"createTdUserCmdOpenDlgEtmTraceSettings", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		op = addEOperation(armDriverServiceEClass, getTdUserCmdOpenDlgVectorCatch(),
				"createTdUserCmdOpenDlgVectorCatch", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		op = addEOperation(armDriverServiceEClass, getTdUserCmdSwoTraceSave(),
				"createTdUserCmdSwoTraceSave", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		// The TdUserCmd classes declare execute, isEnabled and delete again with the same names
		// and signatures as TdUserCommand. Each subclass therefore holds its own operation objects
		// alongside the inherited ones.
		initEClass(tdUserCmdSwoConfigEClass, TdUserCmdSwoConfig.class,
				"TdUserCmdSwoConfig", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		op = addEOperation(tdUserCmdSwoConfigEClass, null, "execute", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		op = addEOperation(tdUserCmdSwoConfigEClass, ecorePackage.getEBoolean(),
				"isEnabled", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		op = addEOperation(tdUserCmdSwoConfigEClass, null, "delete", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		// TdUserCommand declares four operations. getContextHelpTag exists only here, so the
		// subclasses reach it only by inheritance.
		initEClass(tdUserCommandEClass, TdUserCommand.class, "TdUserCommand",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		op = addEOperation(tdUserCommandEClass, null, "execute", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		op = addEOperation(tdUserCommandEClass, ecorePackage.getEString(),
				"getContextHelpTag", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		op = addEOperation(tdUserCommandEClass, ecorePackage.getEBoolean(),
				"isEnabled", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		op = addEOperation(tdUserCommandEClass, null, "delete", 0, 1, IS_UNIQUE,
				IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		// Every attribute here is single-valued (bounds 0..1), has a null default, and is not
		// transient, is changeable and is not unsettable, so each value is kept on the object and
		// serialized with it. The name string given to each initEAttribute is what reflective
		// access and serialization see, while the getter index only picks the object, so a name
		// swapped with its getter would mislabel a slot without any error.
		initEClass(dlgDataSwoConfigEClass, DlgDataSwoConfig.class,
				"DlgDataSwoConfig", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDlgDataSwoConfig_ItmLogFile(),
				ecorePackage.getEString(), "itmLogFile", null, 0, 1,
				DlgDataSwoConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataSwoConfig_PcSamplingRateIndex(),
				ecorePackage.getEInt(), "pcSamplingRateIndex", null, 0, 1,
				DlgDataSwoConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The three FeatureClientStatus lists use an upper bound of -1, which means unbounded, and
		// are containment references. A status object therefore sits in at most one such list at a
		// time, and adding it to another list moves it. No opposite reference is set, and proxies
		// are not resolved.
		initEReference(getDlgDataSwoConfig_FeatureClientStatusDataLog(),
				this.getFeatureClientStatus(), null,
				"featureClientStatusDataLog", null, 0, -1,
				DlgDataSwoConfig.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getDlgDataSwoConfig_SwoClockWantedDefault(),
				ecorePackage.getEInt(), "swoClockWantedDefault", null, 0, 1,
				DlgDataSwoConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataSwoConfig_TimestampsPrescalerIndex(),
				ecorePackage.getEInt(), "timestampsPrescalerIndex", null, 0, 1,
				DlgDataSwoConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataSwoConfig_TimestampsPrescaler(),
				ecorePackage.getEInt(), "timestampsPrescaler", null, 0, 1,
				DlgDataSwoConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataSwoConfig_SwoClockMinDiv(),
				ecorePackage.getEInt(), "swoClockMinDiv", null, 0, 1,
				DlgDataSwoConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataSwoConfig_ItmPortsTermIO(),
				ecorePackage.getEInt(), "itmPortsTermIO", null, 0, 1,
				DlgDataSwoConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataSwoConfig_CpuClock(),
				ecorePackage.getEInt(), "cpuClock", null, 0, 1,
				DlgDataSwoConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataSwoConfig_SwoClockAutoSelectDefault(),
				ecorePackage.getEBoolean(), "swoClockAutoSelectDefault", null, 0, 1,
				DlgDataSwoConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataSwoConfig_ItmPortsEnabled(),
				ecorePackage.getEInt(), "itmPortsEnabled", null, 0, 1,
				DlgDataSwoConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataSwoConfig_CpuClockDefault(),
				ecorePackage.getEInt(), "cpuClockDefault", null, 0, 1,
				DlgDataSwoConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataSwoConfig_DataLogMode(),
				ecorePackage.getEInt(), "dataLogMode", null, 0, 1,
				DlgDataSwoConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// This second containment list has the same settings as the first. For example, one status
		// object cannot be held by the data log list and the interrupt log list at the same time.
		initEReference(getDlgDataSwoConfig_FeatureClientStatusInterruptLog(),
				this.getFeatureClientStatus(), null,
				"featureClientStatusInterruptLog", null, 0, -1,
				DlgDataSwoConfig.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getDlgDataSwoConfig_ItmPortsLogFile(),
				ecorePackage.getEInt(), "itmPortsLogFile", null, 0, 1,
				DlgDataSwoConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataSwoConfig_ContextHelpTag(),
				ecorePackage.getEString(), "contextHelpTag", null, 0, 1,
				DlgDataSwoConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataSwoConfig_IsValid(),
				ecorePackage.getEBoolean(), "isValid", null, 0, 1,
				DlgDataSwoConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataSwoConfig_PcSamplingPOSTCNT(),
				ecorePackage.getEInt(), "pcSamplingPOSTCNT", null, 0, 1,
				DlgDataSwoConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// This third list has the same containment settings as the other two, so a status object
		// can appear in only one of the three lists.
		initEReference(getDlgDataSwoConfig_FeatureClientStatusPcSampling(),
				this.getFeatureClientStatus(), null,
				"featureClientStatusPcSampling", null, 0, -1,
				DlgDataSwoConfig.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getDlgDataSwoConfig_SwoClockBaseFreq(),
				ecorePackage.getEInt(), "swoClockBaseFreq", null, 0, 1,
				DlgDataSwoConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataSwoConfig_SwoClockWanted(),
				ecorePackage.getEInt(), "swoClockWanted", null, 0, 1,
				DlgDataSwoConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataSwoConfig_OverrideDefaultClockSettings(),
				ecorePackage.getEBoolean(), "overrideDefaultClockSettings", null, 0, 1,
				DlgDataSwoConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataSwoConfig_SwoClockAutoSelect(),
				ecorePackage.getEBoolean(), "swoClockAutoSelect", null, 0, 1,
				DlgDataSwoConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataSwoConfig_SwoClockMaxDiv(),
				ecorePackage.getEInt(), "swoClockMaxDiv", null, 0, 1,
				DlgDataSwoConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataSwoConfig_PcSamplingCYCTAP(),
				ecorePackage.getEInt(), "pcSamplingCYCTAP", null, 0, 1,
				DlgDataSwoConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// FeatureClientStatus holds a boolean and two strings. id is a plain attribute marked
		// !IS_ID, so serialized references do not use it as the object's identifier.
		initEClass(featureClientStatusEClass, FeatureClientStatus.class,
				"FeatureClientStatus", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFeatureClientStatus_IsEnabled(),
				ecorePackage.getEBoolean(), "isEnabled", null, 0, 1,
				FeatureClientStatus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFeatureClientStatus_Description(),
				ecorePackage.getEString(), "description", null, 0, 1,
				FeatureClientStatus.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFeatureClientStatus_Id(), ecorePackage.getEString(),
				"id", null, 0, 1, FeatureClientStatus.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Each per-item tool bar operation takes an int named item, while getNumberOfItems and
		// delete take none. All seven operations declare the RPC exception.
		initEClass(jLinkGenericTraceToolBarEClass, JLinkGenericTraceToolBar.class,
				"JLinkGenericTraceToolBar", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		op = addEOperation(jLinkGenericTraceToolBarEClass, ecorePackage
				.getEBoolean(), "hasToolTip", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "item", 0, 1, IS_UNIQUE,
				IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		op = addEOperation(jLinkGenericTraceToolBarEClass, null, "execute", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "item", 0, 1, IS_UNIQUE,
				IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		op = addEOperation(jLinkGenericTraceToolBarEClass, ecorePackage
				.getEBoolean(), "isEnabled", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "item", 0, 1, IS_UNIQUE,
				IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		op = addEOperation(jLinkGenericTraceToolBarEClass, ecorePackage
				.getEString(), "getToolTip", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "item", 0, 1, IS_UNIQUE,
				IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		op = addEOperation(jLinkGenericTraceToolBarEClass, ecorePackage
				.getEString(), "getLabel", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "item", 0, 1, IS_UNIQUE,
				IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		op = addEOperation(jLinkGenericTraceToolBarEClass, ecorePackage
				.getEInt(), "getNumberOfItems", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		op = addEOperation(jLinkGenericTraceToolBarEClass, null, "delete", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		// Follows the same three-operation pattern of execute, isEnabled and delete as the other
		// TdUserCmd classes.
		initEClass(tdUserCmdSwoTraceWinSettingsEClass, TdUserCmdSwoTraceWinSettings.class,
				"TdUserCmdSwoTraceWinSettings", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		op = addEOperation(tdUserCmdSwoTraceWinSettingsEClass, null, "execute", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		op = addEOperation(tdUserCmdSwoTraceWinSettingsEClass, ecorePackage.getEBoolean(), "isEnabled", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		op = addEOperation(tdUserCmdSwoTraceWinSettingsEClass, null, "delete", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		// Eight boolean attributes are named and typed here in creation order, so each getter
		// index receives the matching name.
		initEClass(dlgDataSwoTraceWinSettingsEClass, DlgDataSwoTraceWinSettings.class,
				"DlgDataSwoTraceWinSettings", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDlgDataSwoTraceWinSettings_EventEXC(), ecorePackage.getEBoolean(), "eventEXC", null, 0, 1,
				DlgDataSwoTraceWinSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataSwoTraceWinSettings_PcSampling(), ecorePackage.getEBoolean(), "pcSampling", null, 0, 1,
				DlgDataSwoTraceWinSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataSwoTraceWinSettings_TimeStamps(), ecorePackage.getEBoolean(), "timeStamps", null, 0, 1,
				DlgDataSwoTraceWinSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataSwoTraceWinSettings_InterruptLog(), ecorePackage.getEBoolean(), "interruptLog", null, 0, 1,
				DlgDataSwoTraceWinSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataSwoTraceWinSettings_EventFOLD(), ecorePackage.getEBoolean(), "eventFOLD", null, 0, 1,
				DlgDataSwoTraceWinSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataSwoTraceWinSettings_EventSLEEP(), ecorePackage.getEBoolean(), "eventSLEEP", null, 0, 1,
				DlgDataSwoTraceWinSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataSwoTraceWinSettings_EventCPI(), ecorePackage.getEBoolean(), "eventCPI", null, 0, 1,
				DlgDataSwoTraceWinSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataSwoTraceWinSettings_EventLSU(), ecorePackage.getEBoolean(), "eventLSU", null, 0, 1,
				DlgDataSwoTraceWinSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Of the 21 attributes, six are ints: port mode, width and speed, and the buffer minimum,
		// maximum and size. The other fifteen are booleans.
		initEClass(dlgDataEtmTraceSettingsEClass, DlgDataEtmTraceSettings.class,
				"DlgDataEtmTraceSettings", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDlgDataEtmTraceSettings_EtmSupportsFullClocking(), ecorePackage.getEBoolean(), "etmSupportsFullClocking", null, 0, 1,
				DlgDataEtmTraceSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataEtmTraceSettings_EtmSupports4bitsPort(), ecorePackage.getEBoolean(), "etmSupports4bitsPort", null, 0, 1,
				DlgDataEtmTraceSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataEtmTraceSettings_EtmSupports8bitsPort(), ecorePackage.getEBoolean(), "etmSupports8bitsPort", null, 0, 1,
				DlgDataEtmTraceSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataEtmTraceSettings_ShowTimestamp(), ecorePackage.getEBoolean(), "showTimestamp", null, 0, 1,
				DlgDataEtmTraceSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataEtmTraceSettings_TracePortMode(), ecorePackage.getEInt(), "tracePortMode", null, 0, 1,
				DlgDataEtmTraceSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataEtmTraceSettings_TracePortWidth(), ecorePackage.getEInt(), "tracePortWidth", null, 0, 1,
				DlgDataEtmTraceSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataEtmTraceSettings_EtmSupportsDemultiplexedTraceFormat(), ecorePackage.getEBoolean(), "etmSupportsDemultiplexedTraceFormat", null, 0, 1,
				DlgDataEtmTraceSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataEtmTraceSettings_TraceBufferMinCapacity(), ecorePackage.getEInt(), "traceBufferMinCapacity", null, 0, 1,
				DlgDataEtmTraceSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataEtmTraceSettings_EtmSupports1bitPort(), ecorePackage.getEBoolean(), "etmSupports1bitPort", null, 0, 1,
				DlgDataEtmTraceSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataEtmTraceSettings_TraceBufferMaxCapacity(), ecorePackage.getEInt(), "traceBufferMaxCapacity", null, 0, 1,
				DlgDataEtmTraceSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataEtmTraceSettings_EtmSupportsMultiplexedTraceFormat(), ecorePackage.getEBoolean(), "etmSupportsMultiplexedTraceFormat", null, 0, 1,
				DlgDataEtmTraceSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataEtmTraceSettings_CycleAccurateTrace(), ecorePackage.getEBoolean(), "cycleAccurateTrace", null, 0, 1,
				DlgDataEtmTraceSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataEtmTraceSettings_TracePortSpeed(), ecorePackage.getEInt(), "tracePortSpeed", null, 0, 1,
				DlgDataEtmTraceSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataEtmTraceSettings_EtmHasFIFOFULLlogic(), ecorePackage.getEBoolean(), "etmHasFIFOFULLlogic", null, 0, 1,
				DlgDataEtmTraceSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataEtmTraceSettings_IsCortexM(), ecorePackage.getEBoolean(), "isCortexM", null, 0, 1,
				DlgDataEtmTraceSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataEtmTraceSettings_EtmSupports2bitsPort(), ecorePackage.getEBoolean(), "etmSupports2bitsPort", null, 0, 1,
				DlgDataEtmTraceSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataEtmTraceSettings_EtmSupports16bitsPort(), ecorePackage.getEBoolean(), "etmSupports16bitsPort", null, 0, 1,
				DlgDataEtmTraceSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataEtmTraceSettings_BranchBroadcast(), ecorePackage.getEBoolean(), "branchBroadcast", null, 0, 1,
				DlgDataEtmTraceSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataEtmTraceSettings_TraceBufferSize(), ecorePackage.getEInt(), "traceBufferSize", null, 0, 1,
				DlgDataEtmTraceSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataEtmTraceSettings_EtmSupportsHalfClocking(), ecorePackage.getEBoolean(), "etmSupportsHalfClocking", null, 0, 1,
				DlgDataEtmTraceSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataEtmTraceSettings_StallProcessorOnFifoFull(), ecorePackage.getEBoolean(), "stallProcessorOnFifoFull", null, 0, 1,
				DlgDataEtmTraceSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// flags is a single int attribute with no further structure in the model.
		initEClass(dlgDataVectorCatchEClass, DlgDataVectorCatch.class,
				"DlgDataVectorCatch", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDlgDataVectorCatch_Flags(), ecorePackage.getEInt(), "flags", null, 0, 1,
				DlgDataVectorCatch.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// fileName is the only string attribute. appendToFile, hasUnsavedTraceData and
		// useTabSeparatedFormat are booleans, and the four index values are ints.
		initEClass(dlgDataTraceSaveEClass, DlgDataTraceSave.class,
				"DlgDataTraceSave", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDlgDataTraceSave_AppendToFile(), ecorePackage.getEBoolean(), "appendToFile", null, 0, 1,
				DlgDataTraceSave.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataTraceSave_MaxIndex(), ecorePackage.getEInt(), "maxIndex", null, 0, 1,
				DlgDataTraceSave.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataTraceSave_FileName(), ecorePackage.getEString(), "fileName", null, 0, 1,
				DlgDataTraceSave.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataTraceSave_HasUnsavedTraceData(), ecorePackage.getEBoolean(), "hasUnsavedTraceData", null, 0, 1,
				DlgDataTraceSave.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataTraceSave_MinIndex(), ecorePackage.getEInt(), "minIndex", null, 0, 1,
				DlgDataTraceSave.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataTraceSave_UseTabSeparatedFormat(), ecorePackage.getEBoolean(), "useTabSeparatedFormat", null, 0, 1,
				DlgDataTraceSave.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataTraceSave_EndIndex(), ecorePackage.getEInt(), "endIndex", null, 0, 1,
				DlgDataTraceSave.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataTraceSave_StartIndex(), ecorePackage.getEInt(), "startIndex", null, 0, 1,
				DlgDataTraceSave.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Address, data value and mask attributes are strings; size, access, mode, usage and
		// extern values are ints; and one boolean flag completes the 18 attributes.
		initEClass(dlgDataWatchpointsEClass, DlgDataWatchpoints.class,
				"DlgDataWatchpoints", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDlgDataWatchpoints_Wp1DataSize(), ecorePackage.getEInt(), "wp1DataSize", null, 0, 1,
				DlgDataWatchpoints.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataWatchpoints_Wp1DataAccess(), ecorePackage.getEInt(), "wp1DataAccess", null, 0, 1,
				DlgDataWatchpoints.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataWatchpoints_Wp1DataMask(), ecorePackage.getEString(), "wp1DataMask", null, 0, 1,
				DlgDataWatchpoints.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataWatchpoints_Wp0DataMask(), ecorePackage.getEString(), "wp0DataMask", null, 0, 1,
				DlgDataWatchpoints.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataWatchpoints_IsARM7TDMI(), ecorePackage.getEBoolean(), "isARM7TDMI", null, 0, 1,
				DlgDataWatchpoints.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataWatchpoints_Wp1DataValue(), ecorePackage.getEString(), "wp1DataValue", null, 0, 1,
				DlgDataWatchpoints.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataWatchpoints_Wp0Mode(), ecorePackage.getEInt(), "wp0Mode", null, 0, 1,
				DlgDataWatchpoints.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataWatchpoints_Wp1AddrValue(), ecorePackage.getEString(), "wp1AddrValue", null, 0, 1,
				DlgDataWatchpoints.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataWatchpoints_Wp0DataAccess(), ecorePackage.getEInt(), "wp0DataAccess", null, 0, 1,
				DlgDataWatchpoints.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataWatchpoints_Wp0AddrValue(), ecorePackage.getEString(), "wp0AddrValue", null, 0, 1,
				DlgDataWatchpoints.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataWatchpoints_Wp1Mode(), ecorePackage.getEInt(), "wp1Mode", null, 0, 1,
				DlgDataWatchpoints.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataWatchpoints_Wp0Usage(), ecorePackage.getEInt(), "wp0Usage", null, 0, 1,
				DlgDataWatchpoints.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataWatchpoints_Wp1AddrMask(), ecorePackage.getEString(), "wp1AddrMask", null, 0, 1,
				DlgDataWatchpoints.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataWatchpoints_Wp0Extern(), ecorePackage.getEInt(), "wp0Extern", null, 0, 1,
				DlgDataWatchpoints.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataWatchpoints_Wp0DataValue(), ecorePackage.getEString(), "wp0DataValue", null, 0, 1,
				DlgDataWatchpoints.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataWatchpoints_Wp0AddrMask(), ecorePackage.getEString(), "wp0AddrMask", null, 0, 1,
				DlgDataWatchpoints.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataWatchpoints_Wp0DataSize(), ecorePackage.getEInt(), "wp0DataSize", null, 0, 1,
				DlgDataWatchpoints.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDlgDataWatchpoints_Wp1Extern(), ecorePackage.getEInt(), "wp1Extern", null, 0, 1,
				DlgDataWatchpoints.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The last three command classes follow the same execute, isEnabled, delete pattern, and
		// each operation declares the RPC exception.
		initEClass(tdUserCmdEtmTraceSaveEClass, TdUserCmdEtmTraceSave.class,
				"TdUserCmdEtmTraceSave", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		op = addEOperation(tdUserCmdEtmTraceSaveEClass, null, "execute", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		op = addEOperation(tdUserCmdEtmTraceSaveEClass, ecorePackage.getEBoolean(),
				"isEnabled", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		op = addEOperation(tdUserCmdEtmTraceSaveEClass, null, "delete", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		// Each command class declares its own operations even though the bodies look alike,
		// because an EOperation belongs to exactly one containing class.
		initEClass(tdUserCmdOpenDlgEtmTraceSettingsEClass, TdUserCmdOpenDlgEtmTraceSettings.class,
				"TdUserCmdOpenDlgEtmTraceSettings", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		op = addEOperation(tdUserCmdOpenDlgEtmTraceSettingsEClass, null, "execute", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		op = addEOperation(tdUserCmdOpenDlgEtmTraceSettingsEClass, ecorePackage.getEBoolean(), "isEnabled", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		op = addEOperation(tdUserCmdOpenDlgEtmTraceSettingsEClass, null, "delete", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		initEClass(tdUserCmdOpenDlgVectorCatchEClass, TdUserCmdOpenDlgVectorCatch.class,
				"TdUserCmdOpenDlgVectorCatch", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		op = addEOperation(tdUserCmdOpenDlgVectorCatchEClass, null, "execute", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		op = addEOperation(tdUserCmdOpenDlgVectorCatchEClass, ecorePackage.getEBoolean(), "isEnabled", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		op = addEOperation(tdUserCmdOpenDlgVectorCatchEClass, null, "delete", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		initEClass(tdUserCmdSwoTraceSaveEClass, TdUserCmdSwoTraceSave.class,
				"TdUserCmdSwoTraceSave", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		op = addEOperation(tdUserCmdSwoTraceSaveEClass, null, "execute", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		op = addEOperation(tdUserCmdSwoTraceSaveEClass, ecorePackage.getEBoolean(),
				"isEnabled", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		op = addEOperation(tdUserCmdSwoTraceSaveEClass, null, "delete", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		// Initialize enums and add enum literals
		initEEnum(armDriverServiceMethodEEnum, ArmDriverServiceMethod.class,
				"ArmDriverServiceMethod");
		// Each addEEnumLiteral takes the name, value and literal from the Java enum constant and
		// appends it, so the EEnum literal list follows the order of these calls. If two constants
		// shared a value, a lookup by value would return whichever was added first.
		addEEnumLiteral(
				armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KTD_USER_CMD_SWO_CONFIG_GET_SWO_CONFIG_DIALOG_DATA_BEFORE_INVOCATION_0);
		addEEnumLiteral(armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KTD_USER_CMD_SWO_CONFIG_EXECUTE_1);
		addEEnumLiteral(armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KTD_USER_CMD_SWO_CONFIG_IS_ENABLED_2);
		addEEnumLiteral(
				armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KTD_USER_CMD_SWO_CONFIG_WRITE_SWO_CONFIG_DIALOG_DATA_TO_DRIVER_3);
		addEEnumLiteral(armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KTD_USER_CMD_SWO_CONFIG_DELETE_0);
		addEEnumLiteral(armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KTD_USER_CMD_SWO_CONFIG_NEW_0);
		// The literals for TdUserCommand come next, after the six SWO config entries.
		addEEnumLiteral(
				armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KTD_USER_COMMAND_ADD_COMMAND_TO_SESSION_0);
		addEEnumLiteral(armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KTD_USER_COMMAND_EXECUTE_1);
		addEEnumLiteral(armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KTD_USER_COMMAND_LOOKUP_COMMAND_2);
		addEEnumLiteral(armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KTD_USER_COMMAND_GET_CONTEXT_HELP_TAG_3);
		addEEnumLiteral(armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KTD_USER_COMMAND_IS_ENABLED_5);
		addEEnumLiteral(armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KTD_USER_COMMAND_CLEAN_UP_6);
		addEEnumLiteral(armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KTD_USER_COMMAND_DELETE_0);
		// The eight tool bar literals follow, covering the per-item queries together with delete
		// and new.
		addEEnumLiteral(
				armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KJ_LINK_GENERIC_TRACE_TOOL_BAR_HAS_TOOL_TIP_0);
		addEEnumLiteral(armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KJ_LINK_GENERIC_TRACE_TOOL_BAR_EXECUTE_1);
		addEEnumLiteral(
				armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KJ_LINK_GENERIC_TRACE_TOOL_BAR_IS_ENABLED_2);
		addEEnumLiteral(armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KJ_LINK_GENERIC_TRACE_TOOL_BAR_GET_TOOL_TIP_3);
		addEEnumLiteral(armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KJ_LINK_GENERIC_TRACE_TOOL_BAR_GET_LABEL_4);
		addEEnumLiteral(
				armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KJ_LINK_GENERIC_TRACE_TOOL_BAR_GET_NUMBER_OF_ITEMS_5);
		addEEnumLiteral(armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KJ_LINK_GENERIC_TRACE_TOOL_BAR_DELETE_0);
		addEEnumLiteral(armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KJ_LINK_GENERIC_TRACE_TOOL_BAR_NEW_0);
		// Each remaining command class contributes four literals, for execute, isEnabled, delete
		// and new.
		addEEnumLiteral(
				armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KTD_USER_CMD_SWO_TRACE_WIN_SETTINGS_EXECUTE_0);
		addEEnumLiteral(
				armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KTD_USER_CMD_SWO_TRACE_WIN_SETTINGS_IS_ENABLED_1);
		addEEnumLiteral(
				armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KTD_USER_CMD_SWO_TRACE_WIN_SETTINGS_DELETE_0);
		addEEnumLiteral(
				armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KTD_USER_CMD_SWO_TRACE_WIN_SETTINGS_NEW_0);
		addEEnumLiteral(
				armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KTD_USER_CMD_ETM_TRACE_SAVE_EXECUTE_0);
		addEEnumLiteral(
				armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KTD_USER_CMD_ETM_TRACE_SAVE_IS_ENABLED_1);
		addEEnumLiteral(
				armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KTD_USER_CMD_ETM_TRACE_SAVE_DELETE_0);
		addEEnumLiteral(armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KTD_USER_CMD_ETM_TRACE_SAVE_NEW_0);
		addEEnumLiteral(
				armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KTD_USER_CMD_OPEN_DLG_ETM_TRACE_SETTINGS_EXECUTE_0);
		addEEnumLiteral(
				armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KTD_USER_CMD_OPEN_DLG_ETM_TRACE_SETTINGS_IS_ENABLED_1);
		addEEnumLiteral(
				armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KTD_USER_CMD_OPEN_DLG_ETM_TRACE_SETTINGS_DELETE_0);
		addEEnumLiteral(
				armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KTD_USER_CMD_OPEN_DLG_ETM_TRACE_SETTINGS_NEW_0);
		addEEnumLiteral(
				armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KTD_USER_CMD_OPEN_DLG_VECTOR_CATCH_EXECUTE_0);
		addEEnumLiteral(
				armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KTD_USER_CMD_OPEN_DLG_VECTOR_CATCH_IS_ENABLED_1);
		addEEnumLiteral(
				armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KTD_USER_CMD_OPEN_DLG_VECTOR_CATCH_DELETE_0);
		addEEnumLiteral(
				armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KTD_USER_CMD_OPEN_DLG_VECTOR_CATCH_NEW_0);
		addEEnumLiteral(
				armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KTD_USER_CMD_SWO_TRACE_SAVE_EXECUTE_0);
		addEEnumLiteral(
				armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KTD_USER_CMD_SWO_TRACE_SAVE_IS_ENABLED_1);
		addEEnumLiteral(
				armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KTD_USER_CMD_SWO_TRACE_SAVE_DELETE_0);
		// This is the last literal. After it, the package is placed in a resource under its
		// namespace URI, which gives each metaobject a URI of its own.
		addEEnumLiteral(armDriverServiceMethodEEnum,
				ArmDriverServiceMethod.KTD_USER_CMD_SWO_TRACE_SAVE_NEW_0);

		// Create resource
		createResource("platform:/resource/com.sellazo.ide.debugger.driver.arm/model/armdriverservice.ecore");
	}

} //ArmDriverServicePackageImpl
