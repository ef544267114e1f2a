package com.sellazo.ide.debugger.dsf.breakpoints.categories;

import com.sellazo.ide.debugger.dsf.breakpoints.IUserBreakpointCategory2;
import com.sellazo.ide.debugger.dsf.breakpoints.cdt.BreakpointUtils;
import com.sellazo.ide.debugger.dsf.breakpoints.cdt.CSpyCBreakpointExtension;
import com.sellazo.ide.debugger.dsf.internal.MessagesDsf;
import com.sellazo.ide.debugger.kernel.descriptors.BpDescriptor;
import com.sellazo.ide.debugger.kernel.descriptors.DescriptorFormatException;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.model.IBreakpoint;

/**
 * 
 * This class implements most of the functionality of the 
 * {@link IUserBreakpointCategory2} but defers the IAR breakpoint descriptor 
 * specific part to subclasses through abstract methods. 
 * 
 * Maps between C breakpoints and type-safe descriptor objects (of type D). 
 * Elements of the category that involve both CDT breakpoints 
 * and descriptors are implemented and only methods that involve type-specific descriptor types are
 * left to be implemented in subclasses.
 * 
 * Methods, that a concrete category inheriting from this must implement: 
 * <ul>
 *  <li>addSize().  
 *      Adds size to a descriptor (after it has been retrieved from a managed C breakpoint)</li>
 *  <li>getSize().  
 *      Returns the existing size in a descriptor from a managed C breakpoint</li>
 *  <li>createDescriptor() 
 *      Return a descriptor that corresponds to a non-managed C breakpoint.</li>
 *  <li>updateDescriptor(). 
 *      How a descriptor is updated when the managed C breakpoint used as source for the 
 *      descriptor is changed.</li>
 *  <li>parseDescriptor(). 
 *      Parses a descriptor string into a descriptor container.</li>
 *  <li>updateBreakpoint(). 
 *      How an existing managed C breakpoint is updated when its descriptor is changed.</li>
 *  <li>getId(). 
 *      The id that determines the ID part of the descriptor.</li>
 * </ul>       
 * 
 * 
 *
 * @param <D> the descriptor type of the category 
 */
public abstract class AbstractUserBreakpointCategory< D extends BpDescriptor> implements IUserBreakpointCategory2 {
    /**
     * 
     * Return a descriptor that corresponds to a non-managed C breakpoint. 
     * 
     * Meaning it creates descriptors from plain C breakpoints.
     * 
     * @param breakpoint the platform breakpoint 
     * @param ext the C-SPY extension associated with the breakpoint.
     * @return the created descriptor
     * @throws CoreException 
     * 
     */
    abstract public D createDescriptor(ICBreakpoint breakpoint,
                                          CSpyCBreakpointExtension ext) throws CoreException; 
    
    /**
     * Updates a descriptor container with the settings in a delta.
     * 
     * @param descr the descriptor container to update
     * @param delta the delta with new settings.
     */
    abstract public void updateDescriptor(D descr, Map<String, Object> delta);
    
    public abstract D parseDescriptor(String descriptorString) throws DescriptorFormatException ;
    
    /**
     * Update an existing C breakpoint based on its managed descriptor.
     * 
     * @param cdtBreak the platform breakpoint
     * @param cSpyExtension the C-SPY extension
     * @param descriptor the descriptor
     */
    public abstract void updateBreakpoint(ICBreakpoint cdtBreak,
                                                         CSpyCBreakpointExtension cSpyExtension, D descriptor)
 throws CoreException; 
    
    /**
     * The ID that determines the ID part of the descriptor.
     * A category must always define this.
     * 
     */
    @Override
    public abstract String getId(); 
    
    /**
     * Returns the descriptor string for a platform breakpoint. If the C-SPY extension already has
     * one, it is refreshed from the current platform state: a new ULE with the old size kept,
     * enablement, condition and ignore count. An empty stored descriptor means the breakpoint is
     * not yet managed, so a new descriptor is built from the breakpoint.
     */
    @Override 
    public final String getDescriptor(ICBreakpoint breakpoint) throws CoreException
    {
        CSpyCBreakpointExtension ext = BreakpointUtils.getCSpyExtension(breakpoint);
        String descriptor = ext.getDescriptor();
        if (descriptor.length()>0) 
        {
            String latestUle = BreakpointUtils.createUleFromPlatformBp(breakpoint);
            Boolean enabled = breakpoint.isEnabled();
            try
            {
                // The size is taken from the old descriptor because the ULE built from the
                // platform breakpoint does not carry it.
                int size = getSize(descriptor);
                latestUle = addSize(latestUle, size);
                Map<String, Object> attributes = new HashMap<String, Object>();
                attributes.put("iar.breakpoint.attributes.ATTR_ULE_CHANGED", latestUle); //$NON-NLS-1$
                attributes.put(IBreakpoint.ENABLED, enabled);
                // Condition and ignore count are always put in the delta; categories whose
                // descriptors lack these fields ignore them.
                attributes.put(ICBreakpoint.CONDITION, breakpoint.getCondition());
                attributes.put(ICBreakpoint.IGNORE_COUNT, breakpoint.getIgnoreCount());
                return updateDescriptor(descriptor, attributes);
            }
            catch (DescriptorFormatException e)
            {
                throw new CoreException(new Status(IStatus.ERROR, "com.sellazo.ide.debugger.dsf", String.format(MessagesDsf.AbstractUserBreakpointCategory_UpdateBreakpointFailedErrorText, breakpoint), e));
            }
        } 
        D newDescriptor = createDescriptor(breakpoint, ext);
        return newDescriptor.getDescriptorString();
    }
    
    /**
     * Returns the ULE with the given size added; used to keep the size when the ULE is rebuilt.
     */
    abstract protected String addSize(String ule, int size); 
    abstract protected int getSize(String descriptor) throws DescriptorFormatException; 


    /**
     * A full replacement descriptor in the delta wins over all other keys, and the string is then
     * returned unparsed. Otherwise the stored string is parsed, updated field by field and written
     * out again.
     */
    @Override
    public final String updateDescriptor(String descriptor, Map<String, Object> delta)
            throws DescriptorFormatException
    {
        String newDescriptor = (String)delta.get("iar.breakpoint.attributes.ATTR_DESCRIPTOR"); //$NON-NLS-1$ 
        if ( newDescriptor != null ) 
        {
            return newDescriptor; 
        }
        D descr = parseDescriptor(descriptor); 
        updateDescriptor(descr, delta);
        return descr.getDescriptorString();
        
    }


    /**
     * The order matters: the descriptor is parsed before anything changes, so a malformed string
     * leaves the breakpoint untouched. The platform breakpoint is updated before the extension
     * records the category id and the normalized descriptor string.
     */
    @Override 
    public final void storeDescriptor(String descriptorString, ICBreakpoint cdtBreak)
            throws CoreException
    {
        D descriptor; 
        try 
        {
            descriptor = parseDescriptor(descriptorString);
        }
        catch (DescriptorFormatException e)
        {
            throw new CoreException(new Status(IStatus.ERROR, "com.sellazo.ide.debugger.dsf", String.format(MessagesDsf.AbstractUserBreakpointCategory_UpdateBreakpointFailedErrorText, cdtBreak), e));
        }
        CSpyCBreakpointExtension cSpyExtension = BreakpointUtils.getCSpyExtension(cdtBreak);
        updateBreakpoint(cdtBreak, cSpyExtension, descriptor);
        cSpyExtension.setCategoryId(getId());
        cSpyExtension.setDescriptor(descriptor.getDescriptorString());
    }

    
}
