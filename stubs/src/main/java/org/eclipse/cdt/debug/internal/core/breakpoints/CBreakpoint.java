/*
 * Stand-in for CDT's C breakpoint base class: a platform breakpoint on a marker whose type is a
 * subtype of org.eclipse.cdt.debug.core.cBreakpointMarker. Condition, ignore count, source handle
 * and install count live in marker attributes; extensions come from the extension point
 * org.eclipse.cdt.debug.core.BreakpointExtension.
 */
package org.eclipse.cdt.debug.internal.core.breakpoints;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.cdt.debug.core.CDIDebugModel;
import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.cdt.debug.core.model.ICBreakpointExtension;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.model.Breakpoint;

public abstract class CBreakpoint extends Breakpoint implements ICBreakpoint {

	public static final String SOURCE_HANDLE = "org.eclipse.cdt.debug.core.sourceHandle"; //$NON-NLS-1$
	public static final String TYPE = "org.eclipse.cdt.debug.core.breakpointType"; //$NON-NLS-1$
	public static final String INSTALL_COUNT = "org.eclipse.cdt.debug.core.installCount"; //$NON-NLS-1$
	public static final String EXTENSION_POINT_ID = "org.eclipse.cdt.debug.core.BreakpointExtension"; //$NON-NLS-1$

	/** Extensions created so far, by debug model id. */
	private final Map<String, List<ICBreakpointExtension>> extensions = new HashMap<>();
	private int installCount;

	/** Used by the breakpoint manager to restore a breakpoint from its persisted marker. */
	public CBreakpoint() {
	}

	/**
	 * Creates the marker on the resource with the given attributes and, if asked, registers the
	 * breakpoint with the breakpoint manager.
	 */
	protected CBreakpoint(IResource resource, String markerType, Map<String, Object> attributes, boolean register)
			throws CoreException {
		attributes.put(ID, getModelIdentifier());
		attributes.put(IMarker.MESSAGE, describe(attributes));
		run(getMarkerRule(resource), monitor -> {
			IMarker marker = resource.createMarker(markerType);
			marker.setAttributes(attributes);
			setMarker(marker);
		});
		if (register) {
			DebugPlugin.getDefault().getBreakpointManager().addBreakpoint(this);
		}
	}

	/** @return the label of a breakpoint with these marker attributes, without condition */
	protected abstract String getLabel(Map<String, Object> attributes);

	private String describe(Map<String, Object> attributes) {
		StringBuilder label = new StringBuilder(getLabel(attributes));
		Object ignoreCount = attributes.get(IGNORE_COUNT);
		if (ignoreCount instanceof Integer && (Integer) ignoreCount > 0) {
			label.append(" [ignore count: ").append(ignoreCount).append(']'); //$NON-NLS-1$
		}
		Object condition = attributes.get(CONDITION);
		if (condition instanceof String && !((String) condition).isBlank()) {
			label.append(" if ").append(condition); //$NON-NLS-1$
		}
		return label.toString();
	}

	@Override
	public String getModelIdentifier() {
		return CDIDebugModel.getPluginIdentifier();
	}

	@Override
	public String getCondition() throws CoreException {
		return ensureMarker().getAttribute(CONDITION, ""); //$NON-NLS-1$
	}

	@Override
	public void setCondition(String condition) throws CoreException {
		updateAttribute(CONDITION, condition == null ? "" : condition); //$NON-NLS-1$
	}

	@Override
	public int getIgnoreCount() throws CoreException {
		return ensureMarker().getAttribute(IGNORE_COUNT, 0);
	}

	@Override
	public void setIgnoreCount(int ignoreCount) throws CoreException {
		updateAttribute(IGNORE_COUNT, Math.max(0, ignoreCount));
	}

	/** Sets an attribute shown in the label and the label with it, in one marker change. */
	private void updateAttribute(String name, Object value) throws CoreException {
		Map<String, Object> attributes = new HashMap<>(ensureMarker().getAttributes());
		attributes.put(name, value);
		setAttributes(new String[] { name, IMarker.MESSAGE }, new Object[] { value, describe(attributes) });
	}

	@Override
	public String getSourceHandle() throws CoreException {
		return ensureMarker().getAttribute(SOURCE_HANDLE, ""); //$NON-NLS-1$
	}

	/*
	 * The count is kept in memory, since installations end with the session; the marker attribute
	 * mirrors it so that viewers of the breakpoint see the change.
	 */
	@Override
	public synchronized int incrementInstallCount() throws CoreException {
		setAttribute(INSTALL_COUNT, ++installCount);
		return installCount;
	}

	/** @return whether a debug session has installed the breakpoint on its target */
	public synchronized boolean isInstalled() {
		return installCount > 0;
	}

	@Override
	public synchronized int decrementInstallCount() throws CoreException {
		if (installCount > 0) {
			setAttribute(INSTALL_COUNT, --installCount);
		}
		return installCount;
	}

	@Override
	public ICBreakpointExtension getExtension(String debugModelId, Class<?> extensionType) throws CoreException {
		List<ICBreakpointExtension> forModel;
		synchronized (extensions) {
			forModel = extensions.get(debugModelId);
			if (forModel == null) {
				forModel = createExtensions(debugModelId);
				extensions.put(debugModelId, forModel);
			}
		}
		for (ICBreakpointExtension extension : forModel) {
			if (extensionType.isInstance(extension)) {
				return extension;
			}
		}
		throw new CoreException(new Status(IStatus.ERROR, CDIDebugModel.getPluginIdentifier(),
				"No breakpoint extension of type " + extensionType.getName() + " for debug model " + debugModelId //$NON-NLS-1$ //$NON-NLS-2$
						+ " and marker type " + ensureMarker().getType())); //$NON-NLS-1$
	}

	/** Creates and initialises every extension contributed for the model id and this marker type. */
	private List<ICBreakpointExtension> createExtensions(String debugModelId) throws CoreException {
		IMarker marker = ensureMarker();
		List<ICBreakpointExtension> created = new ArrayList<>();
		for (IConfigurationElement element : Platform.getExtensionRegistry()
				.getConfigurationElementsFor(EXTENSION_POINT_ID)) {
			String markerType = element.getAttribute("markerType"); //$NON-NLS-1$
			if (debugModelId.equals(element.getAttribute("debugModelId")) //$NON-NLS-1$
					&& markerType != null && marker.isSubtypeOf(markerType)) {
				ICBreakpointExtension extension = (ICBreakpointExtension) element.createExecutableExtension("class"); //$NON-NLS-1$
				extension.initialize(this);
				created.add(extension);
			}
		}
		return created;
	}
}
