package com.sellazo.ide.debugger.dsf.breakpoints.categories;

import com.sellazo.ide.debugger.dsf.breakpoints.IUserBreakpointCategory;
import com.sellazo.ide.debugger.dsf.breakpoints.cdt.BreakpointUtils;
import com.sellazo.ide.debugger.dsf.breakpoints.cdt.CSpyCBreakpointExtension;
import com.sellazo.ide.debugger.kernel.descriptors.DescriptorFormatException;
import com.sellazo.ide.debugger.kernel.descriptors.DescriptorReader;
import com.sellazo.ide.debugger.kernel.descriptors.LogDescriptor;

import java.util.Map;

import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.core.runtime.CoreException;

/**
 * A C-SPY log breakpoint defines a breakpoint where specific programs locations can be insterted a message logging the program counter each time the program counter reaches a certain code location. The message can either simply print the message amd pc or print some other expression.
<p>
Descriptor:  STD_LOG2
<p>
Uses descriptor:  LogDescriptor

 */
public class CSpyLogBreakpointCategory extends AbstractUleBreakpointCategory<LogDescriptor> implements IUserBreakpointCategory {

	/**
	 * Category id stamped into every descriptor this class creates.
	 */
	public static final String ID = "STD_LOG2";

	@Override
	public String getId() {
		return ID;
	}

	@Override
	public LogDescriptor createDescriptor(ICBreakpoint breakpoint, CSpyCBreakpointExtension ext) throws CoreException {
		final String ule = BreakpointUtils.createUleFromPlatformBp(breakpoint);
		LogDescriptor defaultDescr;
		defaultDescr = new LogDescriptor(ID, ule);
		defaultDescr.setEnabled(breakpoint.isEnabled());
		defaultDescr.setCondition(breakpoint.getCondition());
		return defaultDescr;
	}

	@Override
	public void updateDescriptor(LogDescriptor descr, Map<String, Object> delta) {
		super.updateDescriptor(descr, delta);
		String newCondition = (String) delta.get(ICBreakpoint.CONDITION);
		if(newCondition!=null){
			descr.setCondition(newCondition);
		}
	}

	@Override
	public LogDescriptor parseDescriptor(String descriptorString) throws DescriptorFormatException {
		return new LogDescriptor(new DescriptorReader(descriptorString));
	}

	@Override
	public void updateBreakpoint(ICBreakpoint cdtBreak, CSpyCBreakpointExtension cSpyExtension, LogDescriptor descriptor) throws CoreException {
		cdtBreak.setCondition(descriptor.getCondition());
		cdtBreak.setIgnoreCount(0);
	}

}
