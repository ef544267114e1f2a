/*
 * Handles data log breakpoints built on CDT watchpoints by supplying only its id and the creation
 * and parsing of its descriptor. All watchpoint mapping is inherited from the data category base.
 */
package com.sellazo.ide.debugger.dsf.breakpoints.categories;

import com.sellazo.ide.debugger.kernel.ICSpyBreakpoint;
import com.sellazo.ide.debugger.kernel.descriptors.DataLogBreakpointDescriptor;
import com.sellazo.ide.debugger.kernel.descriptors.DescriptorFormatException;
import com.sellazo.ide.debugger.kernel.descriptors.DescriptorReader;

import org.eclipse.cdt.debug.core.model.ICWatchpoint;
import org.eclipse.core.runtime.CoreException;

/**
 * The category for C-SPY data log breakpoints
 * 
 */
public class CSpyDataLogBreakpointCategory extends AbstractDataBreakpointCategory<DataLogBreakpointDescriptor> 
{
    public static final String ID = "STD_DATA_LOG"; //$NON-NLS-1$

    @Override
    public DataLogBreakpointDescriptor createDescriptor(String ule,
            ICWatchpoint watchpoint, ICSpyBreakpoint.AccessType access) throws CoreException
    {
        // Only the ULE and access type are used; the watchpoint's enabled state, condition and
        // ignore count are not copied into the descriptor.
        return new DataLogBreakpointDescriptor(ID, ule, access);
    }

    @Override
    public DataLogBreakpointDescriptor parseDescriptor(String descriptorString)
            throws DescriptorFormatException
    {
        return new DataLogBreakpointDescriptor(new DescriptorReader(descriptorString));
    }

    @Override
    public String getId()
    {
        return ID;
    }
}
