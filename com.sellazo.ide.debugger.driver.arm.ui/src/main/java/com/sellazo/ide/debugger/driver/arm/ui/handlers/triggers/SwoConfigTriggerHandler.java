/*
 * Supplies the command from createTdUserCmdSwoConfig to the shared trigger handler, which executes
 * it on the found armjlink session's ArmDriverService.
 */
package com.sellazo.ide.debugger.driver.arm.ui.handlers.triggers;

import com.sellazo.ide.debugger.driver.arm.ArmDriverService;
import com.sellazo.ide.debugger.driver.arm.TdUserCommand;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException;

public class SwoConfigTriggerHandler extends AbstractTriggerDialogHandler {


	@Override
	protected TdUserCommand createCommand(ArmDriverService service) throws RPCException {
		return service.createTdUserCmdSwoConfig();
	}

	
	
}
