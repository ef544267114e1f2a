package com.sellazo.ide.debugger.driver.arm;

import com.sellazo.ide.debugger.driver.arm.impl.ArmDriverServiceFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * EMF factory for the ARM driver model; each create method returns a new, unconfigured instance.
 */
public interface ArmDriverServiceFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 * 
	 */
	ArmDriverServiceFactory eINSTANCE = ArmDriverServiceFactoryImpl
			.init();

	/**
	 * Returns a new object of class '<em>Service</em>'.
	 * 
	 */
	ArmDriverService createArmDriverService();

	/**
	 * Returns a new object of class '<em>TdUserCmdSwoConfig</em>'.
	 * 
	 */
	TdUserCmdSwoConfig createTdUserCmdSwoConfig();

	/**
	 * Returns a new object of class '<em>TdUserCommand</em>'.
	 * 
	 */
	TdUserCommand createTdUserCommand();

	/**
	 * Returns a new object of class '<em>DlgDataSwoConfig</em>'.
	 * 
	 */
	DlgDataSwoConfig createDlgDataSwoConfig();

	/**
	 * Returns a new object of class '<em>FeatureClientStatus</em>'.
	 * 
	 */
	FeatureClientStatus createFeatureClientStatus();

	/**
	 * Returns a new object of class '<em>JLinkGenericTraceToolBar</em>'.
	 * 
	 */
	JLinkGenericTraceToolBar createJLinkGenericTraceToolBar();

	/**
	 * Returns a new object of class '<em>TdUserCmdSwoTraceWinSettings</em>'.
	 * 
	 */
	TdUserCmdSwoTraceWinSettings createTdUserCmdSwoTraceWinSettings();

	/**
	 * Returns a new object of class '<em>DlgDataSwoTraceWinSettings</em>'.
	 * 
	 */
	DlgDataSwoTraceWinSettings createDlgDataSwoTraceWinSettings();

	/**
	 * Returns a new object of class '<em>DlgDataEtmTraceSettings</em>'.
	 * 
	 */
	DlgDataEtmTraceSettings createDlgDataEtmTraceSettings();

	/**
	 * Returns a new object of class '<em>DlgDataVectorCatch</em>'.
	 * 
	 */
	DlgDataVectorCatch createDlgDataVectorCatch();

	/**
	 * Returns a new object of class '<em>DlgDataTraceSave</em>'.
	 * 
	 */
	DlgDataTraceSave createDlgDataTraceSave();

	/**
	 * Returns a new object of class '<em>DlgDataWatchpoints</em>'.
	 * 
	 */
	DlgDataWatchpoints createDlgDataWatchpoints();

	/**
	 * Returns a new object of class '<em>TdUserCmdEtmTraceSave</em>'.
	 * 
	 */
	TdUserCmdEtmTraceSave createTdUserCmdEtmTraceSave();

	/**
	 * Returns a new object of class '<em>TdUserCmdOpenDlgEtmTraceSettings</em>'.
	 * 
	 */
	TdUserCmdOpenDlgEtmTraceSettings createTdUserCmdOpenDlgEtmTraceSettings();

	/**
	 * Returns a new object of class '<em>TdUserCmdOpenDlgVectorCatch</em>'.
	 * 
	 */
	TdUserCmdOpenDlgVectorCatch createTdUserCmdOpenDlgVectorCatch();

	/**
	 * Returns a new object of class '<em>TdUserCmdSwoTraceSave</em>'.
	 * 
	 */
	TdUserCmdSwoTraceSave createTdUserCmdSwoTraceSave();

	/**
	 * Returns the package supported by this factory.
	 * 
	 */
	ArmDriverServicePackage getArmDriverServicePackage();

}
