/*
 * Performs one step, of the kind fixed at construction, on the CSpy session and reports the
 * outcome as a CSpyCommandResult. execute maps each step type to one session call, and a call that
 * throws gives Error with its exception.
 */
package com.sellazo.ide.debugger.dsf.commands;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.dsf.internal.MessagesDsf;
import com.sellazo.ide.debugger.dsf.service.CSpyRunControlService;
import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.kernel.session.CSpyResult;

import java.text.MessageFormat;

import org.eclipse.cdt.dsf.debug.service.IRunControl;

public class StepCommand extends AbstractCSpyCommand<CSpyCommandResult> {
	private final CSpyRunControlService.CSpyStepType stepType;

	public StepCommand(IRunControl.IExecutionDMContext context, CSpyRunControlService.CSpyStepType stepType) {
		super(context);
		this.stepType = stepType;
	}

	@Override
	public CSpyCommandResult execute() {
		try {
			switch (stepType) {
			case STEP_INTO_SOURCE:
				getCSpySession().step();
				break;
			case STEP_OVER_SOURCE:
				getCSpySession().stepOver();
				break;
			case NEXT_STATEMENT:
				getCSpySession().nextStatement();
				break;
			case STEP_INTO_INSTRUCTION:
				getCSpySession().stepInstruction();
				break;
			case STEP_OVER_INSTRUCTION:
				getCSpySession().stepOverInstruction();
				break;
			case STEP_RETURN_SOURCE:
				getCSpySession().stepOut();
				break;
			case STEP_RETURN_INSTRUCTION:
				// Instruction-level step return is done as a regular step out.
				getCSpySession().stepOut();
				break;
			// A step type with no case here is only logged as an error: no session call is made
			// and the command still returns Ok.
			default:
				LogUtils.logError("com.sellazo.ide.debugger.dsf", //$NON-NLS-1$
						MessageFormat.format(MessagesDsf.StepCommand_UnsupportedStepTypeError, stepType));
				break;
			}
		} catch (CSpyException e) {
			e.printStackTrace();
			return new CSpyCommandResult(CSpyResult.Error, e);
		}
		return new CSpyCommandResult(CSpyResult.Ok);
	}

	@Override
	public String toString() {
		// Unlike the base toString, this includes the step type and calls getCSpySession, which
		// reads the session from the program context.
		return String.format(
				"StepCommand [stepType=%s, getContext()=%s, getCSpySession()=%s]", stepType, getContext(), //$NON-NLS-1$
				getCSpySession());
	}
}
