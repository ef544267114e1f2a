package com.sellazo.ide.debugger.dsf.breakpoints;

import com.sellazo.ide.debugger.kernel.descriptors.DescriptorFormatException;

import java.util.Map;

import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.core.runtime.CoreException;

/**
 * Stores breakpoint descriptors in a CSpy breakpoint and
 * allows for fetching these descriptors.
 * 
 */
public interface IUserBreakpointCategory {
	/**
	 * @return an XML descriptor matching the specified breakpoint, e.g.
	 * <pre>
	 * {@code
	 * <memory access="*" originalAccess="*" data="32" value="0x00" mask="0x55"/>
	 * }
	 * </pre>
	 * @throws CoreException 
	 */
	public String getDescriptor(ICBreakpoint breakpoint) throws CoreException;

	/**
	 * Updates a descriptor with any ICBreakpointAttribute manager fields that 
	 * should override current descriptor data, i.e.
	 * if an updated descriptor is required by modifying Platform breakpoint attributes
	 * e.g. {@link  ICBreakpoint#CONDITION}
	 * @return modified descriptor
	 * @throws DescriptorFormatException if the descriptor is not valid for this category
	 */
	public String updateDescriptor(String oldDescriptor, Map<String, Object> attributes) throws DescriptorFormatException;

	/** 
	 * Stores the specified descriptor in the specified breakpoint.
	 * @param descriptor
	 * @param breakpoint
	 * @throws CoreException
	 */
	public void storeDescriptor(String descriptor, ICBreakpoint breakpoint) throws CoreException;
	
	/** 
	 * @return the category Id associated with this handler.
	 */
	public String getId();
}
