/*
 * Handles ordinary data breakpoints backed by CDT watchpoints, whose descriptors carry a ULE, an
 * access type, an enabled state, a condition and a skip count. The shared base derives the access
 * type and builds watchpoints from descriptors. This class copies the condition and skip count in
 * both directions, from watchpoint to descriptor and from descriptor to watchpoint.
 */
package com.sellazo.ide.debugger.dsf.breakpoints.categories;

import com.sellazo.ide.debugger.dsf.breakpoints.IUserBreakpointCategory;
import com.sellazo.ide.debugger.dsf.breakpoints.cdt.CSpyCBreakpointExtension;
import com.sellazo.ide.debugger.kernel.ICSpyBreakpoint;
import com.sellazo.ide.debugger.kernel.descriptors.DataLocEtcDescriptor;
import com.sellazo.ide.debugger.kernel.descriptors.DescriptorFormatException;
import com.sellazo.ide.debugger.kernel.descriptors.DescriptorReader;

import java.util.Map;

import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.cdt.debug.core.model.ICWatchpoint;
import org.eclipse.core.runtime.CoreException;

/**
 * The "normal" data breakpoint category 
 * 
 */
public class CSpyDataBreakpointCategory extends AbstractDataBreakpointCategory<DataLocEtcDescriptor> implements IUserBreakpointCategory
{
    /**
     * Used as the category id of every descriptor that this class creates.
     */
    public static final String ID = "STD_DATA2"; //$NON-NLS-1$
    
    @Override
    public String getId()
    {
        return ID;
    }

    @Override
    public DataLocEtcDescriptor createDescriptor(String ule,
            ICWatchpoint watchpoint, ICSpyBreakpoint.AccessType access) throws CoreException
    {
        // The access type has already been derived from the watchpoint's read and write flags by
        // the final createDescriptor in the base class.
        DataLocEtcDescriptor defaultDescr = new DataLocEtcDescriptor(ID, ule, access);
        defaultDescr.setEnabled(watchpoint.isEnabled());
        defaultDescr.setCondition(watchpoint.getCondition());
        defaultDescr.setSkipCount(watchpoint.getIgnoreCount());
        return defaultDescr;
    }




    @Override
    public DataLocEtcDescriptor parseDescriptor(String descriptorString)
            throws DescriptorFormatException
    {
        return new DataLocEtcDescriptor(new DescriptorReader(descriptorString));
    }


    @Override 
    public void updateBreakpoint(ICBreakpoint cdtBreak, 
                                   CSpyCBreakpointExtension cSpyExtension, DataLocEtcDescriptor descriptor) throws CoreException
    {
        // The superclass sets the range and clears the condition and ignore count, so the two
        // lines below must run after it to restore the descriptor's values.
        super.updateBreakpoint(cdtBreak, cSpyExtension, descriptor);
        
        cdtBreak.setCondition(descriptor.getCondition());
        cdtBreak.setIgnoreCount(descriptor.getSkipCount());
    }

    @Override 
    public  void updateDescriptor(DataLocEtcDescriptor descr, Map<String, Object> delta) 
    {
        // Enablement and ULE come from the superclass; condition and skip count follow here and
        // are applied only when present in the delta.
        super.updateDescriptor(descr, delta);
        
        
        String newCondition = (String)delta.get(ICBreakpoint.CONDITION);
        if (newCondition != null) 
        {
            descr.setCondition(newCondition);
        }
        
        Integer newSkipCount = (Integer)delta.get(ICBreakpoint.IGNORE_COUNT);
        if (newSkipCount != null) 
        {
            descr.setSkipCount(newSkipCount);
        }
    }
}
