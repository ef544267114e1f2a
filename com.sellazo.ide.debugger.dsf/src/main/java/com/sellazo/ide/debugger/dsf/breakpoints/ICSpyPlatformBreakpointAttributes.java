package com.sellazo.ide.debugger.dsf.breakpoints;

public interface ICSpyPlatformBreakpointAttributes {
	/**
	 * Only attributes built from this prefix are specific to this debugger; the others reuse
	 * Eclipse and CDT attribute keys so the platform recognizes them.
	 */
	String ATTRIBUTE_PREFIX = "iar.breakpoint.attributes."; //$NON-NLS-1$
	
	/* ---------------------------------------------------------------------------------------------
	 * Native breakpoint attributes used for cooperation between different parts of IDE
	 * ---------------------------------------------------------------------------------------------
	 */
	/**
	 * Attribute containing the breakpoint descriptor.
	 */
	String ATTR_DESCRIPTOR = ATTRIBUTE_PREFIX + "ATTR_DESCRIPTOR";
	/**
	 * Attribute containing the breakpoint category.
	 */
	String ATTR_CATEGORY = ATTRIBUTE_PREFIX + "ATTR_CATEGORY";
	/**
	 * Attribute containing the 'enabled' flag.
	 */
	String ATTR_ENABLED = "org.eclipse.debug.core.enabled";
	/**
	 * Attribute containing the breakpoint condition.
	 */
	String ATTR_CONDITION = "org.eclipse.cdt.debug.core.condition";
	/**
	 * Attribute containing the breakpoint ignore count.
	 */
	String ATTR_IGNORECOUNT = "org.eclipse.cdt.debug.core.ignoreCount";
	/**
	 * Attribute containing the internal 'unresolved location error' flag.
	 */
	String ATTR_ULE = ATTRIBUTE_PREFIX + "ATTR_ULE_CHANGED";
	/**
	 * Attribute containing the internal 'created by macro' flag (overrides CREATED marker)
	 */
	String ATTR_CREATED_BY_MACRO = ATTRIBUTE_PREFIX + "ATTR_CREATED_BY_MACRO";
	/**
	 * Attribute whose only purpose is to make eclipse connect breakpoints to breakpoints view
	 */
	String ATTR_CONNECT_TO_BP = ATTRIBUTE_PREFIX + "ATTR_CONNECT_TO_BP";

}
