/*
 * Maps the STD_IMM2 category id onto DataImmDescriptor objects for CDT watchpoints.
 * createDescriptor builds a new descriptor from a location expression, an access type and the
 * watchpoint's enabled flag, and parseDescriptor rebuilds one from its string form. Both update
 * methods simply delegate to AbstractDataBreakpointCategory.
 */
package com.sellazo.ide.debugger.dsf.breakpoints.categories;

import com.sellazo.ide.debugger.dsf.breakpoints.IUserBreakpointCategory;
import com.sellazo.ide.debugger.dsf.breakpoints.cdt.CSpyCBreakpointExtension;
import com.sellazo.ide.debugger.kernel.ICSpyBreakpoint;
import com.sellazo.ide.debugger.kernel.descriptors.DataImmDescriptor;
import com.sellazo.ide.debugger.kernel.descriptors.DescriptorFormatException;
import com.sellazo.ide.debugger.kernel.descriptors.DescriptorReader;

import java.util.Map;

import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.cdt.debug.core.model.ICWatchpoint;
import org.eclipse.core.runtime.CoreException;

/**
 * A C-SPY immediate access breakpoint defines code execution to halt when a specific memory address is read from or written to.
<p>
Descriptor:  STD_IMM2
<p>
Uses descriptor:  DataImmDescriptor

 */
public class CSpyImmBreakpointCategory extends AbstractDataBreakpointCategory<DataImmDescriptor> implements IUserBreakpointCategory {

	/**
	 * Category id that createDescriptor passes into each descriptor it builds.
	 */
	public static final String ID = "STD_IMM2";

	@Override
	public String getId() {
		return ID;
	}

	@Override
	public DataImmDescriptor createDescriptor(String ule, ICWatchpoint watchpoint, ICSpyBreakpoint.AccessType access) throws CoreException {
		DataImmDescriptor defaultDescr;
		// The ule and access type come from the caller rather than from the watchpoint; the
		// enabled state is the only value taken from the watchpoint.
		defaultDescr = new DataImmDescriptor(ID, ule, access);
		defaultDescr.setEnabled(watchpoint.isEnabled());
		return defaultDescr;
	}

	@Override
	public DataImmDescriptor parseDescriptor(String descriptorString) throws DescriptorFormatException {
		// A malformed string is reported through the DescriptorFormatException this method
		// declares.
		return new DataImmDescriptor(new DescriptorReader(descriptorString));
	}

	@Override
	public void updateBreakpoint(ICBreakpoint cdtBreak, CSpyCBreakpointExtension cSpyExtension, DataImmDescriptor descriptor) throws CoreException {
		// Adds nothing to the inherited data-breakpoint sync; these overrides only narrow the
		// descriptor type to DataImmDescriptor.
		super.updateBreakpoint(cdtBreak, cSpyExtension, descriptor);
	}

	@Override
	public void updateDescriptor(DataImmDescriptor descr, Map<String, Object> delta) {
		super.updateDescriptor(descr, delta);
	}

}
