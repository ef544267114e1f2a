/*
 * Maps breakpoint category ids to handler objects declared through the
 * com.sellazo.breakpointCategories extension point. The first getDefault call builds the single
 * instance, whose constructor reads every breakpointCategory configuration element, instantiates
 * the class named by its handler attribute and stores it under its id attribute. getCategory then
 * looks handlers up by id and returns null for an unknown id or for a category whose handler could
 * not be created.
 */
package com.sellazo.ide.debugger.dsf.breakpoints;

import com.sellazo.ide.common.ExtensionUtils;
import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.dsf.internal.MessagesDsf;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Manages user breakpoint categories.
 * 
 */
public class BreakpointCategoryRegistry {
	private static final Logger logger = Logger.getLogger(BreakpointCategoryRegistry.class);
	public static final String BREAKPOINT_CATEGORY_EXT_POINT_ID = "com.sellazo.breakpointCategories";
	public static final String BREAKPOINT_CATEGORY_ELEM_NAME = "breakpointCategory";
	public static final String BREAKPOINT_CATEGORY_ID_ATTRIBUTE = "id";
	public static final String BREAKPOINT_CATEGORY_HANDLER_ATTRIBUTE = "handler";
	
	private static BreakpointCategoryRegistry instance = null;
	private Map<String, IUserBreakpointCategory> categoryHandlers = new HashMap<String, IUserBreakpointCategory>();
		
	//----------------------------------------------------------------------------
	
	/**
	 * Constructor.
	 */
	private BreakpointCategoryRegistry() {
		// A handler that cannot be created is logged and skipped, so its id stays unmapped; if two
		// elements share an id, the later put replaces the earlier handler.
		Collection<IConfigurationElement> extPoints = enumerateCategoryExtPoints();
		for (IConfigurationElement e : extPoints) {
			String categoryId = e.getAttribute(BREAKPOINT_CATEGORY_ID_ATTRIBUTE);
			try {
				IUserBreakpointCategory handler = (IUserBreakpointCategory) e.createExecutableExtension(BREAKPOINT_CATEGORY_HANDLER_ATTRIBUTE);
				categoryHandlers.put(categoryId, handler);
				
				if (logger.isTraceEnabled()) {
					logger.trace("Created user breakpoint category handler (" + categoryId + ", " + handler.getClass() + ")");
				}
			} catch (CoreException err) {
				LogUtils.logError("com.sellazo.ide.debugger.dsf", String.format(MessagesDsf.BreakpointCategoryRegistry_CreateCategoryHandlerErrorText, categoryId), err);
			}
		}
	}

	private static Collection<IConfigurationElement> enumerateCategoryExtPoints() {
		String extensionPointId = BreakpointCategoryRegistry.BREAKPOINT_CATEGORY_EXT_POINT_ID;
		String elemName = BreakpointCategoryRegistry.BREAKPOINT_CATEGORY_ELEM_NAME;
		return ExtensionUtils.getConfigurationElements(extensionPointId, elemName);
	}
	
	public static BreakpointCategoryRegistry getDefault() {
		// Only the first call builds the registry and reads the extensions; later calls return
		// that same instance, so extensions added afterwards are not picked up.
		if (instance == null) {
			instance = new BreakpointCategoryRegistry();
		}
		return instance;
	}

	//----------------------------------------------------------------------------
	
	public IUserBreakpointCategory getCategory(String categoryId) {
		// Returns null when no handler is registered under categoryId, so callers must check the
		// result.
		return categoryHandlers.get(categoryId);
	}		
}
