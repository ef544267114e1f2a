/*
 * Declares the EMF factory that creates the driver service and each of its data types, including
 * the ETM setup callback, and gives access to the package metadata.
 */
package com.sellazo.ide.debugger.driver.ijet;

import com.sellazo.ide.debugger.driver.ijet.impl.IjetDriverServiceFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface IjetDriverServiceFactory extends EFactory {

	/**
	 * Shared singleton, obtained from IjetDriverServiceFactoryImpl.init() when the interface is
	 * initialised.
	 */
	IjetDriverServiceFactory eINSTANCE = IjetDriverServiceFactoryImpl.init();

	IjetDriverService createIjetDriverService();

	TdJetSWOConfigDlgData createTdJetSWOConfigDlgData();

	TdJetSWOConfigDlgData_FeatureClientStatus createTdJetSWOConfigDlgData_FeatureClientStatus();

	TdJetSWOTraceWinSetupDlgData createTdJetSWOTraceWinSetupDlgData();

	TdJetETMTraceSetupDlgData createTdJetETMTraceSetupDlgData();

	TdJetETMSetupCallback createTdJetETMSetupCallback();

	TdJetETMTraceSetupDlgData_Mode createTdJetETMTraceSetupDlgData_Mode();

	TdJetETMTraceSetupDlgData_Width createTdJetETMTraceSetupDlgData_Width();

	TdProbeSelectDlgData createTdProbeSelectDlgData();

	DebugProbe createDebugProbe();

	IjetDriverServicePackage getIjetDriverServicePackage();

}
