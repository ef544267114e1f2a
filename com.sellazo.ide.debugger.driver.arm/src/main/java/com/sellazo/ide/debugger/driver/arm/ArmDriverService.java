package com.sellazo.ide.debugger.driver.arm;

import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService;

/**
 * Runtime service for the ARM driver: factory methods for dialog data and user command objects,
 * plus the RPC calls that move that data to and from the driver.
 */
public interface ArmDriverService extends RuntimeService {

	/**
	 * Binds this service to a debugger session; a failure is reported as CSpyException.
	 */
	void connect(ICSpySession sessionInterface) throws CSpyException;

	/**
	 * Create a default object So that all properties can be set individually!
	 * 
	 */
	DlgDataSwoConfig createDlgDataSwoConfig();

	/**
	 * Create a default object So that all properties can be set individually!
	 * 
	 */
	FeatureClientStatus createFeatureClientStatus();

	/**
	 * Create a default object So that all properties can be set individually!
	 * 
	 */
	DlgDataSwoTraceWinSettings createDlgDataSwoTraceWinSettings();

	/**
	 * Create a default object So that all properties can be set individually!
	 * 
	 */
	DlgDataEtmTraceSettings createDlgDataEtmTraceSettings();

	/**
	 * Create a default object So that all properties can be set individually!
	 * 
	 */
	DlgDataVectorCatch createDlgDataVectorCatch();

	/**
	 * Create a default object So that all properties can be set individually!
	 * 
	 */
	DlgDataTraceSave createDlgDataTraceSave();

	/**
	 * Create a default object So that all properties can be set individually!
	 * 
	 */
	DlgDataWatchpoints createDlgDataWatchpoints();

	// methods for com.sellazo.ide.debugger.driver.arm.TdUserCmdSwoConfig
	public void tdUserCmdSwoConfigGetSwoConfigDialogDataBeforeInvocation(
			DlgDataSwoConfig dlgDataSwoConfig) throws RPCException;

	// methods for com.sellazo.ide.debugger.driver.arm.TdUserCmdSwoConfig
	public void tdUserCmdSwoConfigWriteSwoConfigDialogDataToDriver(
			DlgDataSwoConfig dlgData) throws RPCException;

	/**
	 * Create a default object So that all properties can be set individually!
	 * 
	 */
	TdUserCmdSwoConfig createTdUserCmdSwoConfig() throws RPCException;

	// methods for com.sellazo.ide.debugger.driver.arm.TdUserCommand
	public void tdUserCommandAddCommandToSession(TdUserCommand cmd,
			String sessionGUID) throws RPCException;

	// methods for com.sellazo.ide.debugger.driver.arm.TdUserCommand
	public TdUserCommand tdUserCommandLookupCommand(String commandId)
			throws RPCException;

	// methods for com.sellazo.ide.debugger.driver.arm.TdUserCommand
	public void tdUserCommandCleanUp() throws RPCException;

	/**
	 * Create a default object So that all properties can be set individually!
	 * 
	 */
	JLinkGenericTraceToolBar createJLinkGenericTraceToolBar()
			throws RPCException;

	/**
	 * Create a default object So that all properties can be set individually!
	 * 
	 */
	TdUserCmdSwoTraceWinSettings createTdUserCmdSwoTraceWinSettings()
			throws RPCException;

	/**
	 * Create a default object So that all properties can be set individually!
	 * 
	 */
	TdUserCmdEtmTraceSave createTdUserCmdEtmTraceSave() throws RPCException;

	/**
	 * Create a default object So that all properties can be set individually!
	 * 
	 */
	TdUserCmdOpenDlgEtmTraceSettings createTdUserCmdOpenDlgEtmTraceSettings()
			throws RPCException;

	/**
	 * Create a default object So that all properties can be set individually!
	 * 
	 */
	TdUserCmdOpenDlgVectorCatch createTdUserCmdOpenDlgVectorCatch()
			throws RPCException;

	/**
	 * Create a default object So that all properties can be set individually!
	 * 
	 */
	TdUserCmdSwoTraceSave createTdUserCmdSwoTraceSave() throws RPCException;

}
