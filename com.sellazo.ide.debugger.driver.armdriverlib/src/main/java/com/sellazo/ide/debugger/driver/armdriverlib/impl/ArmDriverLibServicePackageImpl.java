/*
 * Builds and registers the Ecore metamodel for the ARM driver library RPC service. The model has
 * one service class, two dialog-data classes that each own single-valued item objects carrying
 * boolean selected/enabled flags, and an enum naming three RPC entry points. Callers go through
 * init(), which first makes sure RuntimeRPCPackage is loaded and then creates this package's
 * contents. It then fills in supertypes, operations and feature types, freezes the package and
 * registers it under its platform URI. Every feature accessor fetches a feature by its position in
 * the owning class, so those positions depend on the order of creation in createPackageContents.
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
public class ArmDriverLibServicePackageImpl extends EPackageImpl implements ArmDriverLibServicePackage {
	/**
	 * Holds the service EClass; like the other metadata fields it stays null until
	 * createPackageContents runs, so the getters return null if called before init().
	 */
	private EClass armDriverLibServiceEClass = null;

	/**
	 * EClass for the first dialog-data type, whose seven references are created at positions 0 to
	 * 6.
	 */
	private EClass tdlVectorCatchDlgDataEClass = null;

	private EClass tdlVectorItemEClass = null;

	/**
	 * EClass for the second dialog-data type, whose eight references are created at positions 0 to
	 * 7.
	 */
	private EClass tdlVectorCatchCtxMDlgDataEClass = null;

	private EClass tdlVectorCtxMItemEClass = null;

	/**
	 * Enum of RPC method identifiers; it is created empty and receives its literals in
	 * initializePackageContents.
	 */
	private EEnum armDriverLibServiceMethodEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b> for the package URI.
	 * <p>Note: the package should be obtained via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see #init()
	 */
	private ArmDriverLibServicePackageImpl() {
		// The URI given here is the namespace URI and must stay identical to the key used for the
		// registry in init() and to the value set again by setNsURI; otherwise the early-return
		// lookup would not find this package.
		super("platform:/resource/com.sellazo.ide.debugger.driver.armdriverlib/model/armdriverlibservice.ecore", ArmDriverLibServiceFactory.eINSTANCE);
	}

	/**
	 * Returns the registered package, creating, initializing and registering it on the first call.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	private static boolean isInited = false;
	/**
	 * Static entry point; the static isInited flag makes every call after the first return the
	 * registry entry instead of rebuilding the metadata.
	 */
	public static ArmDriverLibServicePackage init() {
		// Later calls look up the package by the same URI string used in the final put, so they
		// get the frozen instance built by the first call.
		if (isInited) return (ArmDriverLibServicePackage)EPackage.Registry.INSTANCE.getEPackage("platform:/resource/com.sellazo.ide.debugger.driver.armdriverlib/model/armdriverlibservice.ecore");

		// Obtain the registered package or create a new one
		ArmDriverLibServicePackageImpl theArmDriverLibServicePackage = (ArmDriverLibServicePackageImpl)(EPackage.Registry.INSTANCE.get("platform:/resource/com.sellazo.ide.debugger.driver.armdriverlib/model/armdriverlibservice.ecore") instanceof ArmDriverLibServicePackageImpl ? EPackage.Registry.INSTANCE.get("platform:/resource/com.sellazo.ide.debugger.driver.armdriverlib/model/armdriverlibservice.ecore") : new ArmDriverLibServicePackageImpl());

		// The flag is set before the package is populated, so a nested call to init() during the
		// steps below takes the early-return branch instead of starting a second build. The next
		// step touches RuntimeRPCPackage so it is registered before initializePackageContents
		// reads it from the registry to get supertypes and parameter types.
		isInited = true;

		// Obtain or create and register interdependencies
		RuntimeRPCPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theArmDriverLibServicePackage.createPackageContents();

		// Initialize created meta-data
		theArmDriverLibServicePackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theArmDriverLibServicePackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("platform:/resource/com.sellazo.ide.debugger.driver.armdriverlib/model/armdriverlibservice.ecore", theArmDriverLibServicePackage);
		// The returned package is already frozen and present in the global registry.
		return theArmDriverLibServicePackage;
	}

	@Override
	public EClass getArmDriverLibService() {
		return armDriverLibServiceEClass;
	}

	@Override
	public EClass getTdlVectorCatchDlgData() {
		return tdlVectorCatchDlgDataEClass;
	}

	@Override
	public EReference getTdlVectorCatchDlgData_Prefetch() {
		// Feature accessors index into getEStructuralFeatures(), and index 0 is prefetch only
		// because it is the first createEReference call for this class. For example, get(4) yields
		// data because data is the fifth reference created. Reordering those calls without
		// changing the indices would return the wrong reference.
		return (EReference)tdlVectorCatchDlgDataEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getTdlVectorCatchDlgData_Undef() {
		return (EReference)tdlVectorCatchDlgDataEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getTdlVectorCatchDlgData_Reset() {
		return (EReference)tdlVectorCatchDlgDataEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getTdlVectorCatchDlgData_Irq() {
		return (EReference)tdlVectorCatchDlgDataEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getTdlVectorCatchDlgData_Data() {
		// Index 4 matches the fifth createEReference call for this class.
		return (EReference)tdlVectorCatchDlgDataEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getTdlVectorCatchDlgData_Fiq() {
		return (EReference)tdlVectorCatchDlgDataEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getTdlVectorCatchDlgData_Swi() {
		// Index 6 is the last of the seven references created for this class.
		return (EReference)tdlVectorCatchDlgDataEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EClass getTdlVectorItem() {
		return tdlVectorItemEClass;
	}

	@Override
	public EAttribute getTdlVectorItem_Selected() {
		// Position 0 is selected and position 1 is enabled, following the two createEAttribute
		// calls for this class. The cast to EAttribute holds only because both features were
		// created as attributes.
		return (EAttribute)tdlVectorItemEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getTdlVectorItem_Enabled() {
		return (EAttribute)tdlVectorItemEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getTdlVectorCatchCtxMDlgData() {
		return tdlVectorCatchCtxMDlgDataEClass;
	}

	@Override
	public EReference getTdlVectorCatchCtxMDlgData_StatErr() {
		// The same positional rule applies here: statErr is position 0 and busErr is position 7,
		// matching the order of the eight createEReference calls.
		return (EReference)tdlVectorCatchCtxMDlgDataEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getTdlVectorCatchCtxMDlgData_NocpErr() {
		return (EReference)tdlVectorCatchCtxMDlgDataEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getTdlVectorCatchCtxMDlgData_IntErr() {
		return (EReference)tdlVectorCatchCtxMDlgDataEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getTdlVectorCatchCtxMDlgData_MmErr() {
		return (EReference)tdlVectorCatchCtxMDlgDataEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getTdlVectorCatchCtxMDlgData_CoreReset() {
		return (EReference)tdlVectorCatchCtxMDlgDataEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getTdlVectorCatchCtxMDlgData_HardErr() {
		return (EReference)tdlVectorCatchCtxMDlgDataEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getTdlVectorCatchCtxMDlgData_ChkErr() {
		return (EReference)tdlVectorCatchCtxMDlgDataEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EReference getTdlVectorCatchCtxMDlgData_BusErr() {
		// Index 7 holds only while busErr remains the eighth reference created for this class.
		return (EReference)tdlVectorCatchCtxMDlgDataEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EClass getTdlVectorCtxMItem() {
		return tdlVectorCtxMItemEClass;
	}

	@Override
	public EAttribute getTdlVectorCtxMItem_Selected() {
		// Positions mirror the other item class: selected at 0 and enabled at 1.
		return (EAttribute)tdlVectorCtxMItemEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getTdlVectorCtxMItem_Enabled() {
		return (EAttribute)tdlVectorCtxMItemEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EEnum getArmDriverLibServiceMethod() {
		return armDriverLibServiceMethodEEnum;
	}

	@Override
	public ArmDriverLibServiceFactory getArmDriverLibServiceFactory() {
		// Casts the factory passed to the superclass constructor, which is
		// ArmDriverLibServiceFactory.eINSTANCE.
		return (ArmDriverLibServiceFactory)getEFactoryInstance();
	}

	/**
	 * <p>Note: the invocation of this method more than once has no effect.</p>
	 */
	private boolean isCreated = false;
	/**
	 * Creates only empty shells: classes, their features and the enum. Names, types,
	 * multiplicities and supertypes are assigned later by initializePackageContents, which must
	 * run after this method.
	 */
	public void createPackageContents() {
		// The instance flag makes repeated calls do nothing, so features are never appended twice;
		// a second append would shift the positions the accessors rely on.
		if (isCreated) return;
		isCreated = true;

		// The class ID constant passed here determines where the class sits in the package. The
		// service class gets no features here because its behaviour is modelled as operations in
		// initializePackageContents.
		armDriverLibServiceEClass = createEClass(ARM_DRIVER_LIB_SERVICE);

		tdlVectorCatchDlgDataEClass = createEClass(TDL_VECTOR_CATCH_DLG_DATA);
		// The order of these seven calls fixes feature positions 0 to 6, which the
		// getTdlVectorCatchDlgData_* accessors read back by index.
		createEReference(tdlVectorCatchDlgDataEClass, TDL_VECTOR_CATCH_DLG_DATA__PREFETCH);
		createEReference(tdlVectorCatchDlgDataEClass, TDL_VECTOR_CATCH_DLG_DATA__UNDEF);
		createEReference(tdlVectorCatchDlgDataEClass, TDL_VECTOR_CATCH_DLG_DATA__RESET);
		createEReference(tdlVectorCatchDlgDataEClass, TDL_VECTOR_CATCH_DLG_DATA__IRQ);
		createEReference(tdlVectorCatchDlgDataEClass, TDL_VECTOR_CATCH_DLG_DATA__DATA);
		createEReference(tdlVectorCatchDlgDataEClass, TDL_VECTOR_CATCH_DLG_DATA__FIQ);
		createEReference(tdlVectorCatchDlgDataEClass, TDL_VECTOR_CATCH_DLG_DATA__SWI);

		tdlVectorItemEClass = createEClass(TDL_VECTOR_ITEM);
		// Attribute creation order gives selected position 0 and enabled position 1.
		createEAttribute(tdlVectorItemEClass, TDL_VECTOR_ITEM__SELECTED);
		createEAttribute(tdlVectorItemEClass, TDL_VECTOR_ITEM__ENABLED);

		tdlVectorCatchCtxMDlgDataEClass = createEClass(TDL_VECTOR_CATCH_CTX_MDLG_DATA);
		// The order of these eight calls fixes feature positions 0 to 7 for the
		// getTdlVectorCatchCtxMDlgData_* accessors.
		createEReference(tdlVectorCatchCtxMDlgDataEClass, TDL_VECTOR_CATCH_CTX_MDLG_DATA__STAT_ERR);
		createEReference(tdlVectorCatchCtxMDlgDataEClass, TDL_VECTOR_CATCH_CTX_MDLG_DATA__NOCP_ERR);
		createEReference(tdlVectorCatchCtxMDlgDataEClass, TDL_VECTOR_CATCH_CTX_MDLG_DATA__INT_ERR);
		createEReference(tdlVectorCatchCtxMDlgDataEClass, TDL_VECTOR_CATCH_CTX_MDLG_DATA__MM_ERR);
		createEReference(tdlVectorCatchCtxMDlgDataEClass, TDL_VECTOR_CATCH_CTX_MDLG_DATA__CORE_RESET);
		createEReference(tdlVectorCatchCtxMDlgDataEClass, TDL_VECTOR_CATCH_CTX_MDLG_DATA__HARD_ERR);
		createEReference(tdlVectorCatchCtxMDlgDataEClass, TDL_VECTOR_CATCH_CTX_MDLG_DATA__CHK_ERR);
		createEReference(tdlVectorCatchCtxMDlgDataEClass, TDL_VECTOR_CATCH_CTX_MDLG_DATA__BUS_ERR);

		// Same two-attribute layout as the first item class: selected, then enabled.
		tdlVectorCtxMItemEClass = createEClass(TDL_VECTOR_CTX_MITEM);
		createEAttribute(tdlVectorCtxMItemEClass, TDL_VECTOR_CTX_MITEM__SELECTED);
		createEAttribute(tdlVectorCtxMItemEClass, TDL_VECTOR_CTX_MITEM__ENABLED);

		// The enum is created without literals; they are added in initializePackageContents.
		armDriverLibServiceMethodEEnum = createEEnum(ARM_DRIVER_LIB_SERVICE_METHOD);
	}

	/**
	 * <p>Note: the invocation of this method more than once has no effect.</p>
	 */
	private boolean isInitialized = false;
	/**
	 * Gives the shells from createPackageContents their names, types and supertypes, and adds the
	 * service's operations and the enum literals; its own flag makes repeated calls do nothing.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Give the package a name
		setName("com.sellazo.ide.debugger.driver.armdriverlib");
		// The namespace URI set next repeats the constructor and registry URI, while the runtime
		// package is fetched under a different URI.
		setNsPrefix("armdriverlibservice");
		setNsURI("platform:/resource/com.sellazo.ide.debugger.driver.armdriverlib/model/armdriverlibservice.ecore");

		// Obtain other dependent packages
		RuntimeRPCPackage theRuntimeRPCPackage = (RuntimeRPCPackage)EPackage.Registry.INSTANCE.getEPackage("http://sellazo.com/runtimerpc");

		// Add supertypes to classes
		armDriverLibServiceEClass.getESuperTypes().add(theRuntimeRPCPackage.getRuntimeService());
		// Every data and item class extends the runtime package's RuntimeServiceObject, while the
		// service class alone extends RuntimeService. These calls need the runtime package to be
		// registered already, which init() ensures.
		tdlVectorCatchDlgDataEClass.getESuperTypes().add(theRuntimeRPCPackage.getRuntimeServiceObject());
		tdlVectorItemEClass.getESuperTypes().add(theRuntimeRPCPackage.getRuntimeServiceObject());
		tdlVectorCatchCtxMDlgDataEClass.getESuperTypes().add(theRuntimeRPCPackage.getRuntimeServiceObject());
		tdlVectorCtxMItemEClass.getESuperTypes().add(theRuntimeRPCPackage.getRuntimeServiceObject());

		// Initialize classes, features, and operations; add parameters
		initEClass(armDriverLibServiceEClass, ArmDriverLibService.class, "ArmDriverLibService", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// A null return type makes connect a void operation; it takes one optional session
		// parameter and declares CSpyException.
		EOperation op = addEOperation(armDriverLibServiceEClass, null, "connect", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theRuntimeRPCPackage.getICSpySession(), "session", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getCSpyException());

		// These four operations return a new instance of each data or item class; each has
		// multiplicity 0..1 and no parameters.
		addEOperation(armDriverLibServiceEClass, this.getTdlVectorCatchDlgData(), "createTdlVectorCatchDlgData", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(armDriverLibServiceEClass, this.getTdlVectorItem(), "createTdlVectorItem", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(armDriverLibServiceEClass, this.getTdlVectorCatchCtxMDlgData(), "createTdlVectorCatchCtxMDlgData", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(armDriverLibServiceEClass, this.getTdlVectorCtxMItem(), "createTdlVectorCtxMItem", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Each of the three rpcEntryPoint operations declares RPCException. Two return one of the
		// dialog-data classes and one returns a string; the three match the three enum literals
		// added at the end.
		op = addEOperation(armDriverLibServiceEClass, this.getTdlVectorCatchDlgData(), "rpcEntryPointVectorCatch", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		op = addEOperation(armDriverLibServiceEClass, this.getTdlVectorCatchCtxMDlgData(), "rpcEntryPointVectorCatchCtxM", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		// ecorePackage.getEString() maps to java.lang.String, so this entry point returns text
		// rather than a model object.
		op = addEOperation(armDriverLibServiceEClass, ecorePackage.getEString(), "rpcEntryPointString", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		// Each reference is a 0..1 containment (IS_COMPOSITE) without proxy resolution. Under EMF
		// containment, an item stored in one slot is owned by that container, and assigning it to
		// another slot moves it.
		initEClass(tdlVectorCatchDlgDataEClass, TdlVectorCatchDlgData.class, "TdlVectorCatchDlgData", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTdlVectorCatchDlgData_Prefetch(), this.getTdlVectorItem(), null, "prefetch", null, 0, 1, TdlVectorCatchDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTdlVectorCatchDlgData_Undef(), this.getTdlVectorItem(), null, "undef", null, 0, 1, TdlVectorCatchDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTdlVectorCatchDlgData_Reset(), this.getTdlVectorItem(), null, "reset", null, 0, 1, TdlVectorCatchDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTdlVectorCatchDlgData_Irq(), this.getTdlVectorItem(), null, "irq", null, 0, 1, TdlVectorCatchDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTdlVectorCatchDlgData_Data(), this.getTdlVectorItem(), null, "data", null, 0, 1, TdlVectorCatchDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTdlVectorCatchDlgData_Fiq(), this.getTdlVectorItem(), null, "fiq", null, 0, 1, TdlVectorCatchDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTdlVectorCatchDlgData_Swi(), this.getTdlVectorItem(), null, "swi", null, 0, 1, TdlVectorCatchDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tdlVectorItemEClass, TdlVectorItem.class, "TdlVectorItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Both flags are EBoolean attributes with no explicit default and are not unsettable, so
		// an unset flag reads as the EBoolean default rather than a distinct unset state.
		initEAttribute(getTdlVectorItem_Selected(), ecorePackage.getEBoolean(), "selected", null, 0, 1, TdlVectorItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTdlVectorItem_Enabled(), ecorePackage.getEBoolean(), "enabled", null, 0, 1, TdlVectorItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tdlVectorCatchCtxMDlgDataEClass, TdlVectorCatchCtxMDlgData.class, "TdlVectorCatchCtxMDlgData", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The references are typed to the second item class rather than the first, but keep the
		// same optional containment settings as the first dialog-data class.
		initEReference(getTdlVectorCatchCtxMDlgData_StatErr(), this.getTdlVectorCtxMItem(), null, "statErr", null, 0, 1, TdlVectorCatchCtxMDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTdlVectorCatchCtxMDlgData_NocpErr(), this.getTdlVectorCtxMItem(), null, "nocpErr", null, 0, 1, TdlVectorCatchCtxMDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTdlVectorCatchCtxMDlgData_IntErr(), this.getTdlVectorCtxMItem(), null, "intErr", null, 0, 1, TdlVectorCatchCtxMDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTdlVectorCatchCtxMDlgData_MmErr(), this.getTdlVectorCtxMItem(), null, "mmErr", null, 0, 1, TdlVectorCatchCtxMDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTdlVectorCatchCtxMDlgData_CoreReset(), this.getTdlVectorCtxMItem(), null, "coreReset", null, 0, 1, TdlVectorCatchCtxMDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTdlVectorCatchCtxMDlgData_HardErr(), this.getTdlVectorCtxMItem(), null, "hardErr", null, 0, 1, TdlVectorCatchCtxMDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTdlVectorCatchCtxMDlgData_ChkErr(), this.getTdlVectorCtxMItem(), null, "chkErr", null, 0, 1, TdlVectorCatchCtxMDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTdlVectorCatchCtxMDlgData_BusErr(), this.getTdlVectorCtxMItem(), null, "busErr", null, 0, 1, TdlVectorCatchCtxMDlgData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tdlVectorCtxMItemEClass, TdlVectorCtxMItem.class, "TdlVectorCtxMItem", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// These attributes repeat the first item class's boolean selected/enabled definitions,
		// bound to this class's instance type.
		initEAttribute(getTdlVectorCtxMItem_Selected(), ecorePackage.getEBoolean(), "selected", null, 0, 1, TdlVectorCtxMItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTdlVectorCtxMItem_Enabled(), ecorePackage.getEBoolean(), "enabled", null, 0, 1, TdlVectorCtxMItem.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(armDriverLibServiceMethodEEnum, ArmDriverLibServiceMethod.class, "ArmDriverLibServiceMethod");
		// Literals are added in this order, one for each rpcEntryPoint operation declared on the
		// service class above.
		addEEnumLiteral(armDriverLibServiceMethodEEnum, ArmDriverLibServiceMethod.KRPC_ENTRY_POINT_VECTOR_CATCH_0);
		addEEnumLiteral(armDriverLibServiceMethodEEnum, ArmDriverLibServiceMethod.KRPC_ENTRY_POINT_VECTOR_CATCH_CTX_M0);
		// After the last literal, the package is placed in a resource under its namespace URI,
		// completing setup before init() freezes it.
		addEEnumLiteral(armDriverLibServiceMethodEEnum, ArmDriverLibServiceMethod.KRPC_ENTRY_POINT_STRING_0);

		// Create resource
		createResource("platform:/resource/com.sellazo.ide.debugger.driver.armdriverlib/model/armdriverlibservice.ecore");
	}

} //ArmDriverLibServicePackageImpl
