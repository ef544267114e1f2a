/*
 * Builds the objects of the ARM driver service model and converts the ArmDriverServiceMethod enum
 * to and from strings. The static init() first asks the global EMF package registry for a factory
 * registered under the model's platform URI, and otherwise makes a new one. create() dispatches on
 * an EClass's classifier ID to one typed create method per model class, and each of those returns
 * a fresh Impl object. createFromString and convertToString handle exactly one data type,
 * ArmDriverServiceMethod, and reject any other ID with an IllegalArgumentException.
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

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class ArmDriverServiceFactoryImpl extends EFactoryImpl implements ArmDriverServiceFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static ArmDriverServiceFactory init() {
		try {
			// The lookup is keyed by the ecore file's platform resource URI. If the registered
			// factory does not implement ArmDriverServiceFactory, the cast throws
			// ClassCastException, which the catch below absorbs.
			ArmDriverServiceFactory theArmDriverServiceFactory = (ArmDriverServiceFactory)EPackage.Registry.INSTANCE.getEFactory("platform:/resource/com.sellazo.ide.debugger.driver.arm/model/armdriverservice.ecore"); 
			// A null result means no factory is registered under that URI, so control falls
			// through to the fallback.
			if (theArmDriverServiceFactory != null) {
				return theArmDriverServiceFactory;
			}
		}
		catch (Exception exception) {
			// Any failure is logged and not rethrown, so init() still ends by returning a usable
			// factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		// This fallback instance is not added to the registry here, so two calls that both reach
		// this line get two distinct factories.
		return new ArmDriverServiceFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public ArmDriverServiceFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Classifier IDs of the package's model classes
		switch (eClass.getClassifierID()) {
			// Only the numeric classifier ID is compared, not the EClass's package. Any EClass
			// whose ID equals DLG_DATA_VECTOR_CATCH, for example, yields a new
			// DlgDataVectorCatchImpl. Each returned object is new and unattached to any container
			// or resource.
			case ArmDriverServicePackage.ARM_DRIVER_SERVICE: return createArmDriverService();
			case ArmDriverServicePackage.TD_USER_CMD_SWO_CONFIG: return createTdUserCmdSwoConfig();
			case ArmDriverServicePackage.TD_USER_COMMAND: return createTdUserCommand();
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG: return createDlgDataSwoConfig();
			case ArmDriverServicePackage.FEATURE_CLIENT_STATUS: return createFeatureClientStatus();
			case ArmDriverServicePackage.JLINK_GENERIC_TRACE_TOOL_BAR: return createJLinkGenericTraceToolBar();
			case ArmDriverServicePackage.TD_USER_CMD_SWO_TRACE_WIN_SETTINGS: return createTdUserCmdSwoTraceWinSettings();
			case ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS: return createDlgDataSwoTraceWinSettings();
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS: return createDlgDataEtmTraceSettings();
			case ArmDriverServicePackage.DLG_DATA_VECTOR_CATCH: return createDlgDataVectorCatch();
			case ArmDriverServicePackage.DLG_DATA_TRACE_SAVE: return createDlgDataTraceSave();
			case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS: return createDlgDataWatchpoints();
			case ArmDriverServicePackage.TD_USER_CMD_ETM_TRACE_SAVE: return createTdUserCmdEtmTraceSave();
			case ArmDriverServicePackage.TD_USER_CMD_OPEN_DLG_ETM_TRACE_SETTINGS: return createTdUserCmdOpenDlgEtmTraceSettings();
			case ArmDriverServicePackage.TD_USER_CMD_OPEN_DLG_VECTOR_CATCH: return createTdUserCmdOpenDlgVectorCatch();
			case ArmDriverServicePackage.TD_USER_CMD_SWO_TRACE_SAVE: return createTdUserCmdSwoTraceSave();
			default:
				// An ID matching none of the sixteen cases, such as one from an abstract or
				// foreign class, ends here. The message names the class, not its ID.
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Like create(), this dispatch uses only the classifier ID of the data type.
		switch (eDataType.getClassifierID()) {
			// ArmDriverServiceMethod enum
			case ArmDriverServicePackage.ARM_DRIVER_SERVICE_METHOD:
				// An unknown string does not yield null here, because the helper throws instead.
				return createArmDriverServiceMethodFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			// ArmDriverServiceMethod enum
			case ArmDriverServicePackage.ARM_DRIVER_SERVICE_METHOD:
				// The reverse direction does not validate its value, since the helper simply calls
				// toString on whatever is passed in.
				return convertArmDriverServiceMethodToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public ArmDriverService createArmDriverService() {
		// Each typed create method builds a new object on every call, with no caching or sharing
		// between calls, so callers own the result.
		ArmDriverServiceImpl armDriverService = new ArmDriverServiceImpl();
		return armDriverService;
	}

	@Override
	public TdUserCmdSwoConfig createTdUserCmdSwoConfig() {
		TdUserCmdSwoConfigImpl tdUserCmdSwoConfig = new TdUserCmdSwoConfigImpl();
		return tdUserCmdSwoConfig;
	}

	@Override
	public TdUserCommand createTdUserCommand() {
		TdUserCommandImpl tdUserCommand = new TdUserCommandImpl();
		return tdUserCommand;
	}

	@Override
	public DlgDataSwoConfig createDlgDataSwoConfig() {
		DlgDataSwoConfigImpl dlgDataSwoConfig = new DlgDataSwoConfigImpl();
		return dlgDataSwoConfig;
	}

	@Override
	public FeatureClientStatus createFeatureClientStatus() {
		FeatureClientStatusImpl featureClientStatus = new FeatureClientStatusImpl();
		return featureClientStatus;
	}

	@Override
	public JLinkGenericTraceToolBar createJLinkGenericTraceToolBar() {
		// Typed callers can use these methods directly and skip the classifier switch in create().
		JLinkGenericTraceToolBarImpl jLinkGenericTraceToolBar = new JLinkGenericTraceToolBarImpl();
		return jLinkGenericTraceToolBar;
	}

	@Override
	public TdUserCmdSwoTraceWinSettings createTdUserCmdSwoTraceWinSettings() {
		TdUserCmdSwoTraceWinSettingsImpl tdUserCmdSwoTraceWinSettings = new TdUserCmdSwoTraceWinSettingsImpl();
		return tdUserCmdSwoTraceWinSettings;
	}

	@Override
	public DlgDataSwoTraceWinSettings createDlgDataSwoTraceWinSettings() {
		DlgDataSwoTraceWinSettingsImpl dlgDataSwoTraceWinSettings = new DlgDataSwoTraceWinSettingsImpl();
		return dlgDataSwoTraceWinSettings;
	}

	@Override
	public DlgDataEtmTraceSettings createDlgDataEtmTraceSettings() {
		DlgDataEtmTraceSettingsImpl dlgDataEtmTraceSettings = new DlgDataEtmTraceSettingsImpl();
		return dlgDataEtmTraceSettings;
	}

	@Override
	public DlgDataVectorCatch createDlgDataVectorCatch() {
		DlgDataVectorCatchImpl dlgDataVectorCatch = new DlgDataVectorCatchImpl();
		return dlgDataVectorCatch;
	}

	@Override
	public DlgDataTraceSave createDlgDataTraceSave() {
		DlgDataTraceSaveImpl dlgDataTraceSave = new DlgDataTraceSaveImpl();
		return dlgDataTraceSave;
	}

	@Override
	public DlgDataWatchpoints createDlgDataWatchpoints() {
		DlgDataWatchpointsImpl dlgDataWatchpoints = new DlgDataWatchpointsImpl();
		return dlgDataWatchpoints;
	}

	@Override
	public TdUserCmdEtmTraceSave createTdUserCmdEtmTraceSave() {
		TdUserCmdEtmTraceSaveImpl tdUserCmdEtmTraceSave = new TdUserCmdEtmTraceSaveImpl();
		return tdUserCmdEtmTraceSave;
	}

	@Override
	public TdUserCmdOpenDlgEtmTraceSettings createTdUserCmdOpenDlgEtmTraceSettings() {
		TdUserCmdOpenDlgEtmTraceSettingsImpl tdUserCmdOpenDlgEtmTraceSettings = new TdUserCmdOpenDlgEtmTraceSettingsImpl();
		return tdUserCmdOpenDlgEtmTraceSettings;
	}

	@Override
	public TdUserCmdOpenDlgVectorCatch createTdUserCmdOpenDlgVectorCatch() {
		TdUserCmdOpenDlgVectorCatchImpl tdUserCmdOpenDlgVectorCatch = new TdUserCmdOpenDlgVectorCatchImpl();
		return tdUserCmdOpenDlgVectorCatch;
	}

	@Override
	public TdUserCmdSwoTraceSave createTdUserCmdSwoTraceSave() {
		TdUserCmdSwoTraceSaveImpl tdUserCmdSwoTraceSave = new TdUserCmdSwoTraceSaveImpl();
		// This is the last of the sixteen typed creators, one for each case in create().
		return tdUserCmdSwoTraceSave;
	}

	public ArmDriverServiceMethod createArmDriverServiceMethodFromString(EDataType eDataType, String initialValue) {
		// ArmDriverServiceMethod.get decides which strings are accepted. This method adds only the
		// null check below.
		ArmDriverServiceMethod result = ArmDriverServiceMethod.get(initialValue);
		// A null lookup becomes an IllegalArgumentException quoting both the rejected string and
		// the data type's name, so bad model input fails loudly rather than storing null.
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertArmDriverServiceMethodToString(EDataType eDataType, Object instanceValue) {
		// A null value maps to null rather than to the text "null". Any other object is converted
		// with its own toString, with no check that it is an ArmDriverServiceMethod.
		return instanceValue == null ? null : instanceValue.toString();
	}

	@Override
	public ArmDriverServicePackage getArmDriverServicePackage() {
		// The package comes from the EFactoryImpl superclass field and is cast to the typed
		// interface. The cast throws ClassCastException if a different package was set on this
		// factory.
		return (ArmDriverServicePackage)getEPackage();
	}

	@Deprecated
	public static ArmDriverServicePackage getPackage() {
		// This returns the static package singleton directly, whichever factory instance exists,
		// so it can differ from getArmDriverServicePackage() on a factory bound to another
		// package.
		return ArmDriverServicePackage.eINSTANCE;
	}

} //ArmDriverServiceFactoryImpl
