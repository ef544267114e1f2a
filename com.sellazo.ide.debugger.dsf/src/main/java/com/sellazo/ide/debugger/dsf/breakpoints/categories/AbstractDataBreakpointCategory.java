/*
 * Translates between C/C++ watchpoints and C-SPY data breakpoint descriptors in both directions,
 * leaving subclasses to supply only the descriptor-specific pieces. In one direction,
 * createDescriptor turns the watchpoint's read and write flags into an access type and passes it,
 * with the ULE built from the watchpoint, to the abstract overload. In the other,
 * createPlatformBreakpoint parses a descriptor string and builds a watchpoint through
 * BreakpointUtils. updateBreakpoint copies the ULE size into the marker's range attribute and
 * resets the condition and ignore count, which subclasses may then overwrite.
 */
package com.sellazo.ide.debugger.dsf.breakpoints.categories;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.dsf.breakpoints.cdt.BreakpointUtils;
import com.sellazo.ide.debugger.dsf.breakpoints.cdt.CSpyCBreakpointExtension;
import com.sellazo.ide.debugger.kernel.ICSpyBreakpoint;
import com.sellazo.ide.debugger.kernel.descriptors.DataLocEtcDescriptor;
import com.sellazo.ide.debugger.kernel.descriptors.DescriptorFormatException;
import com.sellazo.ide.debugger.kernel.descriptors.LocOnlyDescriptor;
import com.sellazo.ide.utils.UleUtils;

import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.cdt.debug.core.model.ICWatchpoint;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * A user breakpoint category that is based on a C/C++ watchpoint platform breakpoint. 
 * 
 * Subclasses only need to override the methods that involve D descriptors. 
 * 
 *
 * @param <D> the descriptor type of the category 
 */
public abstract class AbstractDataBreakpointCategory<D extends LocOnlyDescriptor> extends AbstractUleBreakpointCategory<D>
{

    /**
     * Final, so every data category decides the access type the same way before its own hook runs.
     */
    @Override
    public final D createDescriptor(ICBreakpoint breakpoint, CSpyCBreakpointExtension ext) throws CoreException 
    {
        String ule = BreakpointUtils.createUleFromPlatformBp(breakpoint);
        ICWatchpoint watchpoint = (ICWatchpoint)breakpoint;
        ICSpyBreakpoint.AccessType access; 
        // Both flags are tested first; checking read alone first would turn a read-write
        // watchpoint into a Read one.
        if ( watchpoint.isReadType() && watchpoint.isWriteType() ) 
        {
            access = ICSpyBreakpoint.AccessType.ReadWrite;
        } 
        else if ( watchpoint.isReadType() ) 
        {
            access = ICSpyBreakpoint.AccessType.Read;
        } 
        else if ( watchpoint.isWriteType() ) 
        {
            access = ICSpyBreakpoint.AccessType.Write;
        } 
        else 
        {
            // A watchpoint with neither flag set raises an unchecked IllegalArgumentException, not
            // a CoreException.
            throw new IllegalArgumentException("Breakpoint "+breakpoint+" is neither read nor write access"); 
        }
        return createDescriptor(ule, watchpoint, access); 
    }
    
    /**
     * Subclass hook that builds the typed descriptor once the ULE and access type are known.
     */
    public abstract D createDescriptor(String ule, ICWatchpoint watchpoint, ICSpyBreakpoint.AccessType access) throws CoreException ;
    

    @Override
    public void updateBreakpoint(ICBreakpoint cdtBreak,
                                 CSpyCBreakpointExtension cSpyExtension, 
                                 D descriptor) throws CoreException
    {

        // The range is stored as a decimal string of the size taken from the ULE; for example, a
        // size of 4 becomes "4".
        cdtBreak.getMarker().setAttribute("org.eclipse.cdt.debug.core.range", Integer.toString(UleUtils.getSizeFromUle(descriptor.getUle())));
        // The condition and ignore count are cleared here, so a subclass that keeps them must set
        // them after calling this method.
        cdtBreak.setCondition("");
        cdtBreak.setIgnoreCount(0);
    } 

    @Override
    public  ICBreakpoint createPlatformBreakpoint(String descriptorString, int breakpointId, String dsfSessionId) throws CoreException 
    {
        try {
            D descr = parseDescriptor(descriptorString);
            boolean enabled = descr.isEnabled();
            String ule = descr.getUle();
            // These defaults, a write-only watchpoint with no condition and no skips, apply when
            // the descriptor carries no access data.
            int ignoreCount = 0;
            String condition = ""; 
            boolean readAccess = false; 
            boolean writeAccess = true; 
            if ( descr instanceof DataLocEtcDescriptor ) 
            {
                DataLocEtcDescriptor dled = (DataLocEtcDescriptor)descr;
                condition = dled.getCondition(); 
                ignoreCount = dled.getSkipCount();
                // FetchInstruction is treated as read access, because only Read, ReadWrite and
                // FetchInstruction set readAccess.
                readAccess = dled.getAccess() == ICSpyBreakpoint.AccessType.FetchInstruction || dled.getAccess() == ICSpyBreakpoint.AccessType.Read || dled.getAccess() == ICSpyBreakpoint.AccessType.ReadWrite;
                writeAccess = dled.getAccess() == ICSpyBreakpoint.AccessType.Write || dled.getAccess() == ICSpyBreakpoint.AccessType.ReadWrite;
            } 
            else 
            {
                // A descriptor that is not a DataLocEtcDescriptor still yields a watchpoint with
                // the defaults; only a warning is logged.
                LogUtils.logWarning("com.sellazo.ide.debugger.dsf", "Cannot determine standard watchpoint attributes for descriptor "+descr);
            }
            
            // writeAccess is passed before readAccess in this call.
            return BreakpointUtils.createWatchpointFromExistingId(ule, breakpointId, dsfSessionId, writeAccess, readAccess, enabled, ignoreCount , condition , true);
        } catch (DescriptorFormatException e) 
        {
            // Parse failures are rethrown as a CoreException that wraps the
            // DescriptorFormatException as its cause.
            throw new CoreException(new Status(IStatus.ERROR, "com.sellazo.ide.debugger.dsf", "Cannot parse descriptor",e)); }     
        
        
    }
   

}
