package com.sellazo.ide.debugger.dsf.ui.breakpoints;

import com.sellazo.ide.common.ExtensionUtils;
import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.dsf.ui.Activator;
import com.sellazo.ide.debugger.dsf.ui.internal.MessagesDsfUi;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * The breakpoint targets contributed to extension point
 * {@value #BREAKPOINT_TARGET_EXT_POINT_ID}, one per breakpoint category, keyed by the category
 * their contribution names.
 */
public class BreakpointTargetRegistry {

	public static final String BREAKPOINT_TARGET_EXT_POINT_ID = "com.sellazo.ide.debugger.dsf.ui.breakpointTargets"; //$NON-NLS-1$
	public static final String BREAKPOINT_TARGET_ELEM_NAME = "breakpointTarget"; //$NON-NLS-1$
	public static final String BREAKPOINT_TARGET_CATEGORY_ATTRIBUTE = "category"; //$NON-NLS-1$
	public static final String BREAKPOINT_TARGET_CLASS_ATTRIBUTE = "class"; //$NON-NLS-1$

	/**
	 * Created on the first getDefault call and guarded by that method's lock.
	 */
	private static BreakpointTargetRegistry instance;

	/** Targets by category id, in contribution order. */
	private final Map<String, IUserBreakpointTarget<?>> targets = new LinkedHashMap<String, IUserBreakpointTarget<?>>();

	private BreakpointTargetRegistry() {
		for (IConfigurationElement e : ExtensionUtils.getConfigurationElements(BREAKPOINT_TARGET_EXT_POINT_ID,
				BREAKPOINT_TARGET_ELEM_NAME)) {
			// A missing attribute gives a null key. A second contribution of the same category
			// replaces the first one's target but keeps the first one's position.
			String categoryId = e.getAttribute(BREAKPOINT_TARGET_CATEGORY_ATTRIBUTE);
			try {
				targets.put(categoryId,
						(IUserBreakpointTarget<?>) e.createExecutableExtension(BREAKPOINT_TARGET_CLASS_ATTRIBUTE));
			} catch (CoreException | ClassCastException err) {
				LogUtils.logError(Activator.PLUGIN_ID, String.format(MessagesDsfUi.BreakpointTargetRegistry_7, categoryId), err);
			}
		}
	}

	/**
	 * The first call reads the extension registry.
	 */
	public static synchronized BreakpointTargetRegistry getDefault() {
		if (instance == null) {
			instance = new BreakpointTargetRegistry();
		}
		return instance;
	}

	/**
	 * @return every target; each one's editor type is the editor of its own category
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Collection<IUserBreakpointTarget<IUserBreakpointEditor>> getAvailableTargets() {
		// The raw cast is needed because each target's editor type differs. Callers get a
		// read-only live view of the map's values.
		return (Collection) Collections.unmodifiableCollection(targets.values());
	}

	/**
	 * @return the target of a breakpoint category, or null if none is contributed
	 */
	public IUserBreakpointTarget<?> getTargetForCategory(String categoryId) {
		return targets.get(categoryId);
	}
}
