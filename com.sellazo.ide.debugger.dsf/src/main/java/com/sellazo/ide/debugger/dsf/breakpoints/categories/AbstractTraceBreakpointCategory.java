/*
 * Builds a concrete category whose id is fixed by its constructor and whose descriptors carry only
 * a location and an enabled state. The class is not abstract, so it can be instantiated directly
 * with any id. When a descriptor is applied back to a platform breakpoint, the breakpoint's
 * condition and ignore count are reset rather than taken from the descriptor.
 */
package com.sellazo.ide.debugger.dsf.breakpoints.categories;

import com.sellazo.ide.debugger.dsf.breakpoints.IUserBreakpointCategory;
import com.sellazo.ide.debugger.dsf.breakpoints.cdt.BreakpointUtils;
import com.sellazo.ide.debugger.dsf.breakpoints.cdt.CSpyCBreakpointExtension;
import com.sellazo.ide.debugger.kernel.descriptors.DescriptorFormatException;
import com.sellazo.ide.debugger.kernel.descriptors.DescriptorReader;
import com.sellazo.ide.debugger.kernel.descriptors.LocOnlyDescriptor;

import java.util.Map;

import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.core.runtime.CoreException;

public class AbstractTraceBreakpointCategory extends AbstractUleBreakpointCategory<LocOnlyDescriptor> implements IUserBreakpointCategory
{

    /**
     * Returned by getId, so it becomes the id written into every descriptor this category creates.
     */
    private final String categoryId; 
    
    public AbstractTraceBreakpointCategory(String categoryId) {
        super();
        this.categoryId = categoryId;
    }

    @Override
    public String getId()
    {
        return categoryId; 
    }

    @Override
    public LocOnlyDescriptor createDescriptor(ICBreakpoint breakpoint,
            CSpyCBreakpointExtension ext) throws CoreException 
    {
        String ule = BreakpointUtils.createUleFromPlatformBp(breakpoint);
        // Only the ULE and the enabled state are carried over; the platform breakpoint's condition
        // and ignore count are dropped.
        LocOnlyDescriptor defaultDescr = new LocOnlyDescriptor(getId(), ule);
        defaultDescr.setEnabled(breakpoint.isEnabled());
        return defaultDescr; 
    }


    @Override
    public LocOnlyDescriptor parseDescriptor(String descriptorString)
            throws DescriptorFormatException
    {
        return new LocOnlyDescriptor(new DescriptorReader(descriptorString));
    }
    

    @Override 
    public void updateDescriptor(LocOnlyDescriptor descr , Map<String, Object> delta)
    {
        // Only the inherited enablement and ULE updates apply, because LocOnlyDescriptor has no
        // condition or skip count.
        super.updateDescriptor(descr, delta);
        
    }


    @Override
    public void updateBreakpoint(ICBreakpoint cdtBreak,
            CSpyCBreakpointExtension cSpyExtension, LocOnlyDescriptor descriptor)
            throws CoreException
    {
        // The descriptor holds no condition or ignore count, so the breakpoint is reset to an
        // empty condition and zero skips.
        cdtBreak.setCondition(""); //$NON-NLS-1$
        cdtBreak.setIgnoreCount(0);
    }

}
