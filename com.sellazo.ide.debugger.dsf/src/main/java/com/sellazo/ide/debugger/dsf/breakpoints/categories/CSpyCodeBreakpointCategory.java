/*
 * Maps plain C/C++ line breakpoints to code breakpoint descriptors that keep a location, enabled
 * state, condition and skip count. Conditions and skip counts are copied in both directions: from
 * breakpoint to descriptor on creation and delta updates, and from descriptor to breakpoint in
 * updateBreakpoint. File and line resolution when creating a platform breakpoint is inherited.
 */
package com.sellazo.ide.debugger.dsf.breakpoints.categories;

import com.sellazo.ide.debugger.dsf.breakpoints.IUserBreakpointCategory;
import com.sellazo.ide.debugger.dsf.breakpoints.cdt.BreakpointUtils;
import com.sellazo.ide.debugger.dsf.breakpoints.cdt.CSpyCBreakpointExtension;
import com.sellazo.ide.debugger.kernel.descriptors.DescriptorFormatException;
import com.sellazo.ide.debugger.kernel.descriptors.DescriptorReader;
import com.sellazo.ide.debugger.kernel.descriptors.LocEtcDescriptor;

import java.util.Map;

import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.core.runtime.CoreException;

public class CSpyCodeBreakpointCategory extends AbstractUleBreakpointCategory<LocEtcDescriptor> implements IUserBreakpointCategory
{
    /**
     * Written into each descriptor as its category id, and also returned by getId and toString.
     */
    public static final String ID  = "STD_CODE2"; //$NON-NLS-1$

    public String toString() { return ID; }


    public String getId() { return ID; }

    public LocEtcDescriptor createDescriptor(ICBreakpoint breakpoint,
            CSpyCBreakpointExtension ext) throws CoreException 
    {
        String ule = BreakpointUtils.createUleFromPlatformBp(breakpoint);
        // Unlike the trace category, this copies the breakpoint's condition and ignore count as
        // well as its enabled state.
        LocEtcDescriptor defaultDescr = new LocEtcDescriptor(ID, ule);
        defaultDescr.setEnabled(breakpoint.isEnabled());
        defaultDescr.setCondition(breakpoint.getCondition());
        defaultDescr.setSkipCount(breakpoint.getIgnoreCount());
        return defaultDescr; 
    }



    public void updateDescriptor(LocEtcDescriptor descr , Map<String, Object> delta)
    {
        // The superclass applies enablement and ULE first; a null condition or skip count in the
        // delta means that value did not change.
        super.updateDescriptor(descr,delta);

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



    @Override
    public LocEtcDescriptor parseDescriptor(String descriptorString)
            throws DescriptorFormatException
    {
        return new LocEtcDescriptor(new DescriptorReader(descriptorString));
    }


    @Override
    public void updateBreakpoint(ICBreakpoint cdtBreak,
            CSpyCBreakpointExtension cSpyExtension, LocEtcDescriptor descriptor)
            throws CoreException
    {
        // Overwrites whatever condition and ignore count the platform breakpoint had with the
        // descriptor's values.
        cdtBreak.setCondition(descriptor.getCondition());
        cdtBreak.setIgnoreCount(descriptor.getSkipCount());
    }



}
