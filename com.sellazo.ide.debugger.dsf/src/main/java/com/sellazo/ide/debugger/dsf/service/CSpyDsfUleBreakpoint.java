package com.sellazo.ide.debugger.dsf.service;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.dsf.internal.MessagesDsf;
import com.sellazo.ide.debugger.kernel.CSpyErrorCode;
import com.sellazo.ide.debugger.kernel.ICSpyBreakpoint;
import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.utils.UleUtils;

import java.text.MessageFormat;
import java.util.Arrays;

import org.eclipse.cdt.dsf.debug.service.IBreakpoints;

/**
 * The data of one DSF breakpoint: the target breakpoints that the session set for one descriptor.
 * Descriptor, category and location are those of the first target breakpoint; enabling or
 * disabling applies to all of them.
 */
public class CSpyDsfUleBreakpoint implements IBreakpoints.IBreakpointDMData {

	/**
	 * Always a private array: constructor, getter and setter all copy, so callers cannot change
	 * which target breakpoints are held. A null array throws in Arrays.copyOf.
	 */
	private ICSpyBreakpoint[] targetBreakpoints;

	public CSpyDsfUleBreakpoint(ICSpyBreakpoint[] targetBreakpoints) {
		this.targetBreakpoints = Arrays.copyOf(targetBreakpoints, targetBreakpoints.length);
	}

	public ICSpyBreakpoint[] getTargetBreakpoints() {
		return Arrays.copyOf(targetBreakpoints, targetBreakpoints.length);
	}

	public void setTargetBreakpoints(ICSpyBreakpoint[] targetBreakpoints) {
		this.targetBreakpoints = Arrays.copyOf(targetBreakpoints, targetBreakpoints.length);
	}

	/**
	 * Deletes the target breakpoints in the session; this breakpoint holds none afterwards.
	 *
	 * @return the target breakpoints it held
	 */
	public ICSpyBreakpoint[] removeTargetBreakpoints() throws CSpyException {
		// The field is emptied before any delete runs, so it stays empty even when a delete throws
		// part way and the remaining ones are not deleted.
		ICSpyBreakpoint[] removed = targetBreakpoints;
		targetBreakpoints = new ICSpyBreakpoint[0];
		for (ICSpyBreakpoint bp : removed) {
			bp.delete();
		}
		return removed;
	}

	/**
	 * @return whether the first target breakpoint is enabled; false when there is none or its
	 *         state cannot be read
	 */
	@Override
	public boolean isEnabled() {
		if (targetBreakpoints.length == 0) {
			return false;
		}
		try {
			return targetBreakpoints[0].isEnabled();
		} catch (CSpyException e) {
			LogUtils.logError("com.sellazo.ide.debugger.dsf", //$NON-NLS-1$
					MessageFormat.format(MessagesDsf.CSpyDsfUleBreakpoint_CannotRetrieveEnablementErrorText, getDescriptor()), e);
			return false;
		}
	}

	public void setEnabled(boolean enabled) throws CSpyException {
		// Stops at the first target breakpoint that does not answer Ok; the ones before it keep
		// the new state, so a failure can leave the set mixed.
		for (ICSpyBreakpoint bp : targetBreakpoints) {
			CSpyErrorCode result = enabled ? bp.enable() : bp.disable();
			if (result != CSpyErrorCode.Ok) {
				String text = enabled ? MessagesDsf.CSpyDsfUleBreakpoint_EnableFailedErrorText
						: MessagesDsf.CSpyDsfUleBreakpoint_DisableFailedErrorText;
				throw new CSpyException(MessageFormat.format(text, bp.getDescriptor()), result);
			}
		}
	}

	public String getDescriptor() {
		return targetBreakpoints.length == 0 ? null : targetBreakpoints[0].getDescriptor();
	}

	public String getCategory() {
		return targetBreakpoints.length == 0 ? null : targetBreakpoints[0].getCategory();
	}

	@Override
	public String getBreakpointType() {
		return MessagesDsf.CSpyDsfUleBreakpoint_BreakpointTypeName;
	}

	/**
	 * @return the source file named by the location of the first target breakpoint
	 */
	@Override
	public String getFileName() {
		// Never returns null: an empty set or a location that yields no file gives the placeholder
		// name.
		String ule = targetBreakpoints.length == 0 ? null : targetBreakpoints[0].getUle();
		String file = ule == null ? null : UleUtils.getLocationFromUle(ule);
		return file == null ? MessagesDsf.CSpyDsfUleBreakpoint_UnknownSourceFileName : file;
	}

	@Override
	public String toString() {
		return "CSpyDsfUleBreakpoint " + Arrays.toString(targetBreakpoints); //$NON-NLS-1$
	}
}
