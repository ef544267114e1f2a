/*
 * Provides the shared handling for categories whose descriptors locate a breakpoint by a ULE
 * string. updateDescriptor applies the enablement and ULE from a delta, while getSize and addSize
 * read and attach the size kept in a ULE. createPlatformBreakpoint parses a descriptor, resolves
 * the file and line named in its ULE to a workspace resource, and builds a line breakpoint through
 * BreakpointUtils. It takes a condition and skip count only from LocEtcDescriptor instances.
 * Subclasses supply parsing, descriptor creation and their id, and may override the default
 * updateBreakpoint, which does nothing.
 */
package com.sellazo.ide.debugger.dsf.breakpoints.categories;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.dsf.breakpoints.IUserBreakpointCategory;
import com.sellazo.ide.debugger.dsf.breakpoints.cdt.BreakpointUtils;
import com.sellazo.ide.debugger.dsf.breakpoints.cdt.CSpyCBreakpointExtension;
import com.sellazo.ide.debugger.kernel.descriptors.DescriptorFormatException;
import com.sellazo.ide.debugger.kernel.descriptors.DescriptorReader;
import com.sellazo.ide.debugger.kernel.descriptors.LocEtcDescriptor;
import com.sellazo.ide.debugger.kernel.descriptors.LocOnlyDescriptor;
import com.sellazo.ide.utils.UleUtils;

import java.util.Arrays;
import java.util.Map;

import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.core.filesystem.URIUtil;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.model.IBreakpoint;

/**
 * A class for breakpoints that are based on a C platform breakpoint. 
 * 
 * This implementation needs only to override a subset of the methods to realize  
 * a concrete class. 
 * 
 *
 * @param <D> the descriptor type of the category  
 */
public abstract class AbstractUleBreakpointCategory<D extends LocOnlyDescriptor> extends AbstractUserBreakpointCategory<D> implements
		IUserBreakpointCategory
{

    @Override
    abstract public D createDescriptor(ICBreakpoint breakpoint,
            CSpyCBreakpointExtension ext) throws CoreException;

    @Override
    public void updateDescriptor(D descr, Map<String, Object> delta) 
    {

        // A key that is absent from the delta leaves that field unchanged; only values that are
        // present overwrite the descriptor.
        Boolean newEnablement =  (Boolean)delta.get(IBreakpoint.ENABLED);
        if (newEnablement != null) 
        {
            descr.setEnabled(newEnablement);
        }
        
        // This is the key under which the platform side reports a rebuilt ULE for the breakpoint.
        String ule =  (String)delta.get("iar.breakpoint.attributes.ATTR_ULE_CHANGED"); //$NON-NLS-1$
        if (ule != null) 
        {
            descr.setUle(ule);
        }

    }

    @Override
    abstract public D parseDescriptor(String descriptorString) throws DescriptorFormatException ;
        
    /**
     * Does nothing by default, so applying a descriptor changes no platform attribute unless a
     * subclass overrides this.
     */
    @Override 
    public void updateBreakpoint(ICBreakpoint cdtBreak,
                                   CSpyCBreakpointExtension cSpyExtension,
                                   D descriptor) throws CoreException 
    {
        
    }
    
    
    @Override
    protected int getSize(String descriptor) throws DescriptorFormatException {
        // Parses the string as a plain LocOnlyDescriptor whatever D is, because only the ULE is
        // needed to read the size.
        LocOnlyDescriptor desc = new LocOnlyDescriptor(new DescriptorReader(descriptor));
        return UleUtils.getSizeFromUle(desc.getUle());
    }
    
    @Override
    protected String addSize(String ule, int size) 
    {
        // The size is attached through UleUtils, the same helper that getSize reads it back with.
        return UleUtils.addSize(ule, size);
    }


    @Override
    public ICBreakpoint createPlatformBreakpoint(String descriptorString, int breakpointId, String dsfSessionId) throws CoreException 
    {
        try {
            D descr = parseDescriptor(descriptorString);
            boolean enabled = descr.isEnabled();
            String ule = descr.getUle();
            // Get resource that contains location for the current breakpoint
            String fileName = UleUtils.getLocationFromUle(ule); 
            int lineNumber = UleUtils.getLineNumberFromUle(ule); 
            IResource location;
            if (fileName != null) 
            {
                // The file path from the ULE is matched against workspace files by location URI,
                // so one file can match several linked resources.
                IFile[] files = ResourcesPlugin.getWorkspace().getRoot().findFilesForLocationURI(URIUtil.toURI(new Path(fileName))); 
                if (files.length == 0) 
                {
                    // A ULE naming a file that is not in the workspace fails the whole creation.
                    throw new CoreException(new Status(IStatus.ERROR, "com.sellazo.ide.debugger.dsf", "Cannot find resource "+fileName));
                } 
                if (files.length > 1) 
                { 
                    // When several resources match, the error is only logged and the first one is
                    // used.
                    LogUtils.logError("com.sellazo.ide.debugger.dsf", "Multiple resources found for local file "+fileName+": "+Arrays.toString(files));
                }
                location = files[0];
            } else 
            {
                // A ULE with no file falls back to the workspace root as the marker resource.
                location = ResourcesPlugin.getWorkspace().getRoot();
            }
            int ignoreCount = 0;
            String condition = ""; 
            // Non-LocEtcDescriptor descriptors keep the defaults of an empty condition and zero
            // skips.
            if ( descr instanceof LocEtcDescriptor ) 
            {
                LocEtcDescriptor led = (LocEtcDescriptor)descr;
                condition = led.getCondition(); 
                ignoreCount = led.getSkipCount();
            } 
            return BreakpointUtils.createBreakpointFromExistingId(location, lineNumber, breakpointId, dsfSessionId, enabled, ignoreCount , condition , true);
        } 
        catch (DescriptorFormatException e) 
        {
                // Parse errors are wrapped so that callers only see a CoreException.
                throw new CoreException(new Status(IStatus.ERROR, "com.sellazo.ide.debugger.dsf", "Cannot parse descriptor",e));
        }        
    }

  
    
}
