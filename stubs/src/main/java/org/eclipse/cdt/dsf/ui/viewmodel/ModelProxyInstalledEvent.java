/*
 * Stand-in for CDT's ModelProxyInstalledEvent (org.eclipse.cdt.dsf.ui.viewmodel): the event a
 * view model handles, for that proxy only, when a viewer has installed one of its model proxies;
 * nodes use it to expand and select the current state.
 */
package org.eclipse.cdt.dsf.ui.viewmodel;

import org.eclipse.jface.viewers.Viewer;

public class ModelProxyInstalledEvent {

	private final IVMModelProxy proxy;
	private final Viewer viewer;

	public ModelProxyInstalledEvent(IVMModelProxy proxy, Viewer viewer) {
		this.proxy = proxy;
		this.viewer = viewer;
	}

	public IVMModelProxy getModelProxy() {
		return proxy;
	}

	public Viewer getViewer() {
		return viewer;
	}

	public Object getRootElement() {
		return proxy.getRootElement();
	}
}
