package com.sellazo.ide.debugger.driver.impl;

import com.sellazo.ide.debugger.driver.DbgDriverService;
import com.sellazo.ide.debugger.driver.DbgDriverServiceFactory;
import com.sellazo.ide.debugger.driver.DbgDriverServiceMethod;
import com.sellazo.ide.debugger.driver.DbgDriverServicePackage;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeRPCPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class DbgDriverServicePackageImpl extends EPackageImpl implements DbgDriverServicePackage {

	private EClass dbgDriverServiceEClass = null;

	private EEnum dbgDriverServiceMethodEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b> with the package
	 * namespace URI.
	 * <p>
	 * Note: the correct way to create the package is via the static factory
	 * method {@link #init init()}, which also performs initialization of the
	 * package, or returns the registered package, if one already exists.
	 * 
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see com.sellazo.ide.debugger.driver.DbgDriverServicePackage#eNS_URI
	 * @see #init()
	 */
	private DbgDriverServicePackageImpl() {
		// The factory instance passed here may trigger factory init, which looks the package up in
		// the registry.
		super(eNS_URI, DbgDriverServiceFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Initializes
	 * {@link com.sellazo.ide.debugger.driver.DbgDriverServicePackage#eINSTANCE eINSTANCE}
	 * when that field is accessed, or returns the registered package if it has
	 * already been initialized.
	 * 
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static DbgDriverServicePackage init() {
		// On later calls the registered package is returned, which may differ from a freshly built
		// one.
		if (isInited) {
			return (DbgDriverServicePackage) EPackage.Registry.INSTANCE
					.getEPackage(DbgDriverServicePackage.eNS_URI);
		}

		// Obtain or create and register package
		DbgDriverServicePackageImpl theDbgDriverServicePackage = (DbgDriverServicePackageImpl) (EPackage.Registry.INSTANCE.get(eNS_URI) instanceof DbgDriverServicePackageImpl ? EPackage.Registry.INSTANCE
				.get(eNS_URI) : new DbgDriverServicePackageImpl());

		// Set before dependent packages initialize so a re-entrant init call returns instead of
		// recursing.
		isInited = true;

		// Make sure the dependent package is initialized
		RuntimeRPCPackage.eINSTANCE.eClass();

		// Create package contents
		theDbgDriverServicePackage.createPackageContents();

		// Initialize created meta-data
		theDbgDriverServicePackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDbgDriverServicePackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(DbgDriverServicePackage.eNS_URI,
				theDbgDriverServicePackage);
		return theDbgDriverServicePackage;
	}

	@Override
	public EClass getDbgDriverService() {
		return dbgDriverServiceEClass;
	}

	@Override
	public EEnum getDbgDriverServiceMethod() {
		return dbgDriverServiceMethodEEnum;
	}

	@Override
	public DbgDriverServiceFactory getDbgDriverServiceFactory() {
		return (DbgDriverServiceFactory) getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. Calls after the first
	 * have no effect.
	 */
	public void createPackageContents() {
		if (isCreated) {
			return;
		}
		// The flag guards against building the classifiers twice when init is re-entered.
		isCreated = true;

		// Create classes and their features
		dbgDriverServiceEClass = createEClass(DBG_DRIVER_SERVICE);

		// Create enums
		dbgDriverServiceMethodEEnum = createEEnum(DBG_DRIVER_SERVICE_METHOD);
	}

	private boolean isInitialized = false;

	/**
	 * Completes the initialization of the created model elements. Calls after
	 * the first have no effect.
	 */
	public void initializePackageContents() {
		if (isInitialized) {
			return;
		}
		// Initialization runs once; repeated calls would add duplicate supertypes and operations.
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		// The dependent runtime package must already be registered under its URI, which init
		// guarantees by touching its eINSTANCE first.
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		RuntimeRPCPackage theRuntimeRPCPackage = (RuntimeRPCPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://sellazo.com/runtimerpc");

		// Add supertypes to classes
		dbgDriverServiceEClass.getESuperTypes().add(
				theRuntimeRPCPackage.getRuntimeService());

		// Initialize classes and features; add operations and parameters
		initEClass(dbgDriverServiceEClass, DbgDriverService.class,
				"DbgDriverService", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		EOperation op;
		// Operations declared here mirror the DbgDriverService interface; each has one optional
		// parameter and declares its exception type.
		op = addEOperation(dbgDriverServiceEClass, null, "connect", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theRuntimeRPCPackage.getICSpySession(), "session", 0,
				1, IS_UNIQUE, IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getCSpyException());

		op = addEOperation(dbgDriverServiceEClass, ecorePackage.getEDouble(),
				"dbuCyclesToMicroSec", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getELong(), "cycles", 0, 1, IS_UNIQUE,
				IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		op = addEOperation(dbgDriverServiceEClass, ecorePackage.getEDouble(),
				"dbuCyclesToMilliSec", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getELong(), "cycles", 0, 1, IS_UNIQUE,
				IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		op = addEOperation(dbgDriverServiceEClass, ecorePackage.getELong(),
				"dbuCyclesToNanoSec", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getELong(), "cycles", 0, 1, IS_UNIQUE,
				IS_ORDERED);
		addEException(op, theRuntimeRPCPackage.getRPCException());

		// Initialize enums and add enum literals
		initEEnum(dbgDriverServiceMethodEEnum, DbgDriverServiceMethod.class,
				"DbgDriverServiceMethod");
		// Literal order here fixes their order in the EEnum and should follow the enum's declared
		// values.
		addEEnumLiteral(
				dbgDriverServiceMethodEEnum,
				DbgDriverServiceMethod.KDBU_CYCLES_AND_TIME_DBU_CYCLES_TO_MICRO_SEC_0);
		addEEnumLiteral(
				dbgDriverServiceMethodEEnum,
				DbgDriverServiceMethod.KDBU_CYCLES_AND_TIME_DBU_CYCLES_TO_MILLI_SEC_0);
		addEEnumLiteral(
				dbgDriverServiceMethodEEnum,
				DbgDriverServiceMethod.KDBU_CYCLES_AND_TIME_DBU_CYCLES_TO_NANO_SEC_0);

		// Create resource
		createResource(eNS_URI);
	}

} // DbgDriverServicePackageImpl
