/*
 * Builds, freezes and registers the Ecore description of the kernel model, which has two classes
 * made only of single-valued attributes. init finds or creates the package instance and then runs
 * createPackageContents and initializePackageContents in that order, because the second step reads
 * the EClass fields and attribute getters that the first step fills. The attribute getters look up
 * features by their position in each class's feature list, so their indices must follow the order
 * of the createEAttribute calls. Instance flags keep each build step from running twice, and a
 * static flag stops init from building again.
 */
package com.sellazo.ide.debugger.kernel.ui.emf.kernel.impl;

import com.sellazo.ide.debugger.kernel.ui.emf.kernel.KernelFactory;
import com.sellazo.ide.debugger.kernel.ui.emf.kernel.KernelPackage;
import com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties;
import com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class KernelPackageImpl extends EPackageImpl implements KernelPackage {
	/**
	 * These stay null until createPackageContents runs, so before that the class getters return
	 * null and the attribute getters throw NullPointerException.
	 */
	private EClass libSupportPropertiesEClass = null;
	private EClass stackOptionsDataEClass = null;

	/**
	 * The namespace URI given here is also set again in initializePackageContents, and
	 * KernelFactory.eINSTANCE becomes the factory that getKernelFactory returns.
	 */
	private KernelPackageImpl() {
		super("http://sellazo.com/kernel", KernelFactory.eINSTANCE);
	}

	/**
	 * Once this is true, init only reads the registry, so later calls get back whatever is
	 * registered under the kernel URI.
	 */
	private static boolean isInited = false;

	public static KernelPackage init() {
		if (isInited) return (KernelPackage)EPackage.Registry.INSTANCE.getEPackage("http://sellazo.com/kernel");
		// An instance already registered under the URI is reused if it is a KernelPackageImpl; any
		// other entry, or no entry, leads to a new instance.
		KernelPackageImpl theKernelPackage = (KernelPackageImpl)(EPackage.Registry.INSTANCE.get("http://sellazo.com/kernel") instanceof KernelPackageImpl ? EPackage.Registry.INSTANCE.get("http://sellazo.com/kernel") : new KernelPackageImpl());
		// The flag is set before the contents are built, so a nested call to init during the build
		// only reads the registry instead of starting a second build.
		isInited = true;
		theKernelPackage.createPackageContents();
		theKernelPackage.initializePackageContents();
		// Freezing comes after both build steps, so the frozen package already holds every class
		// and attribute.
		theKernelPackage.freeze();
		// Registering the built package replaces any entry that was there before for this URI.
		EPackage.Registry.INSTANCE.put("http://sellazo.com/kernel", theKernelPackage);
		return theKernelPackage;
	}

	public EClass getLibSupportProperties() {
		return libSupportPropertiesEClass;
	}

	/**
	 * Indices 0 to 9 follow the order of the createEAttribute calls for this class; for example,
	 * getLibSupportProperties_StdinFile reads index 6, which is the seventh attribute created.
	 */
	public EAttribute getLibSupportProperties_RedirectStdout() {
		return (EAttribute)libSupportPropertiesEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLibSupportProperties_RedirectStdin() {
		return (EAttribute)libSupportPropertiesEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getLibSupportProperties_RedirectStderr() {
		return (EAttribute)libSupportPropertiesEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getLibSupportProperties_RedirectStderrToStdout() {
		return (EAttribute)libSupportPropertiesEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getLibSupportProperties_StdoutFile() {
		return (EAttribute)libSupportPropertiesEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getLibSupportProperties_StderrFile() {
		return (EAttribute)libSupportPropertiesEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getLibSupportProperties_StdinFile() {
		return (EAttribute)libSupportPropertiesEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getLibSupportProperties_EchoStdinInLog() {
		return (EAttribute)libSupportPropertiesEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getLibSupportProperties_ShowTargetTerminatedMessage() {
		return (EAttribute)libSupportPropertiesEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getLibSupportProperties_ShowTargetResetMessage() {
		return (EAttribute)libSupportPropertiesEClass.getEStructuralFeatures().get(9);
	}

	public EClass getStackOptionsData() {
		return stackOptionsDataEClass;
	}

	/**
	 * The StackOptionsData getters use indices 0 to 8 in the same way, so LimitStackDisplayBytes
	 * is the ninth and last attribute.
	 */
	public EAttribute getStackOptionsData_EnableGraph() {
		return (EAttribute)stackOptionsDataEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getStackOptionsData_UsageThreshold() {
		return (EAttribute)stackOptionsDataEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getStackOptionsData_WarnThresholdExceeded() {
		return (EAttribute)stackOptionsDataEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getStackOptionsData_WarnOutOfBounds() {
		return (EAttribute)stackOptionsDataEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getStackOptionsData_SPNotValidUntil() {
		return (EAttribute)stackOptionsDataEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getStackOptionsData_SPNotValidUntilSymbol() {
		return (EAttribute)stackOptionsDataEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getStackOptionsData_LogOnly() {
		return (EAttribute)stackOptionsDataEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getStackOptionsData_LimitStackDisplay() {
		return (EAttribute)stackOptionsDataEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getStackOptionsData_LimitStackDisplayBytes() {
		return (EAttribute)stackOptionsDataEClass.getEStructuralFeatures().get(8);
	}

	public KernelFactory getKernelFactory() {
		return (KernelFactory)getEFactoryInstance();
	}

	/**
	 * This flag makes a second call to createPackageContents on the same instance do nothing, even
	 * though the method is public.
	 */
	private boolean isCreated = false;

	/**
	 * Only empty classes and attributes are made here, with no names or types;
	 * initializePackageContents adds those later.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Classifier ID 0 is the value that KernelFactoryImpl.create maps to
		// createLibSupportProperties.
		libSupportPropertiesEClass = createEClass(0);
		// Feature IDs are assigned in call order, so inserting or reordering a call here shifts
		// every attribute getter that follows it.
		createEAttribute(libSupportPropertiesEClass, 0);
		createEAttribute(libSupportPropertiesEClass, 1);
		createEAttribute(libSupportPropertiesEClass, 2);
		createEAttribute(libSupportPropertiesEClass, 3);
		createEAttribute(libSupportPropertiesEClass, 4);
		createEAttribute(libSupportPropertiesEClass, 5);
		createEAttribute(libSupportPropertiesEClass, 6);
		createEAttribute(libSupportPropertiesEClass, 7);
		createEAttribute(libSupportPropertiesEClass, 8);
		createEAttribute(libSupportPropertiesEClass, 9);

		// Classifier ID 1 is the value that KernelFactoryImpl.create maps to
		// createStackOptionsData.
		stackOptionsDataEClass = createEClass(1);
		createEAttribute(stackOptionsDataEClass, 0);
		createEAttribute(stackOptionsDataEClass, 1);
		createEAttribute(stackOptionsDataEClass, 2);
		createEAttribute(stackOptionsDataEClass, 3);
		createEAttribute(stackOptionsDataEClass, 4);
		createEAttribute(stackOptionsDataEClass, 5);
		createEAttribute(stackOptionsDataEClass, 6);
		createEAttribute(stackOptionsDataEClass, 7);
		createEAttribute(stackOptionsDataEClass, 8);
	}

	private boolean isInitialized = false;

	/**
	 * This must run after createPackageContents, because each initEAttribute call gets its
	 * attribute from a getter that reads the EClass fields; if the order were reversed, the first
	 * getter would throw NullPointerException.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		setName("kernel");
		setNsPrefix("dk");
		setNsURI("http://sellazo.com/kernel");

		// Every attribute below is optional and single-valued (bounds 0 to 1), changeable and not
		// transient, so its value is kept when a model is saved.
		initEClass(libSupportPropertiesEClass, LibSupportProperties.class, "LibSupportProperties", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A null default literal leaves the default to the data type, so the Boolean flags here
		// start false.
		initEAttribute(getLibSupportProperties_RedirectStdout(), ecorePackage.getEBoolean(), "redirectStdout", null, 0, 1, LibSupportProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLibSupportProperties_RedirectStdin(), ecorePackage.getEBoolean(), "redirectStdin", null, 0, 1, LibSupportProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLibSupportProperties_RedirectStderr(), ecorePackage.getEBoolean(), "redirectStderr", null, 0, 1, LibSupportProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLibSupportProperties_RedirectStderrToStdout(), ecorePackage.getEBoolean(), "redirectStderrToStdout", null, 0, 1, LibSupportProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The three file-name attributes get non-null string defaults: stdout.txt, stderr.txt and
		// stdin.txt.
		initEAttribute(getLibSupportProperties_StdoutFile(), ecorePackage.getEString(), "stdoutFile", "stdout.txt", 0, 1, LibSupportProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLibSupportProperties_StderrFile(), ecorePackage.getEString(), "stderrFile", "stderr.txt", 0, 1, LibSupportProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLibSupportProperties_StdinFile(), ecorePackage.getEString(), "stdinFile", "stdin.txt", 0, 1, LibSupportProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLibSupportProperties_EchoStdinInLog(), ecorePackage.getEBoolean(), "echoStdinInLog", null, 0, 1, LibSupportProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The literal "true" is turned into a Boolean through EBoolean, so unlike the other flags
		// these two message options start enabled.
		initEAttribute(getLibSupportProperties_ShowTargetTerminatedMessage(), ecorePackage.getEBoolean(), "showTargetTerminatedMessage", "true", 0, 1, LibSupportProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLibSupportProperties_ShowTargetResetMessage(), ecorePackage.getEBoolean(), "showTargetResetMessage", "true", 0, 1, LibSupportProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// These feature names begin with an upper-case letter, unlike those of
		// LibSupportProperties; saved models and reflective lookups use the names exactly as
		// written here.
		initEClass(stackOptionsDataEClass, StackOptionsData.class, "StackOptionsData", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getStackOptionsData_EnableGraph(), ecorePackage.getEBoolean(), "EnableGraph", null, 0, 1, StackOptionsData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The literal "90" is turned into an integer through EInt, while LimitStackDisplayBytes
		// has a null literal and so starts at the int default of 0.
		initEAttribute(getStackOptionsData_UsageThreshold(), ecorePackage.getEInt(), "UsageThreshold", "90", 0, 1, StackOptionsData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStackOptionsData_WarnThresholdExceeded(), ecorePackage.getEBoolean(), "WarnThresholdExceeded", null, 0, 1, StackOptionsData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStackOptionsData_WarnOutOfBounds(), ecorePackage.getEBoolean(), "WarnOutOfBounds", null, 0, 1, StackOptionsData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStackOptionsData_SPNotValidUntil(), ecorePackage.getEBoolean(), "SPNotValidUntil", null, 0, 1, StackOptionsData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStackOptionsData_SPNotValidUntilSymbol(), ecorePackage.getEString(), "SPNotValidUntilSymbol", null, 0, 1, StackOptionsData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStackOptionsData_LogOnly(), ecorePackage.getEBoolean(), "LogOnly", null, 0, 1, StackOptionsData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStackOptionsData_LimitStackDisplay(), ecorePackage.getEBoolean(), "LimitStackDisplay", null, 0, 1, StackOptionsData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStackOptionsData_LimitStackDisplayBytes(), ecorePackage.getEInt(), "LimitStackDisplayBytes", null, 0, 1, StackOptionsData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// This creates a resource for the package under its namespace URI, as the last step after
		// all classes and attributes are set up.
		createResource("http://sellazo.com/kernel"); 
	}
}
