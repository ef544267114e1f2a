package com.sellazo.ide.debugger.dsf.service;

import com.sellazo.ide.debugger.dsf.Activator;

import org.eclipse.cdt.dsf.debug.service.BreakpointsMediator2;
import org.eclipse.cdt.dsf.debug.service.IBreakpointAttributeTranslator2;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.osgi.framework.BundleContext;

/**
 * The breakpoints mediator of a session. It registers itself under the name of
 * {@link BreakpointsMediator2}, where the shutdown sequence and the breakpoint services look it up,
 * and is published and tracked through this plug-in's bundle like the other services.
 */
public class BreakpointsMediator2_Patched extends BreakpointsMediator2 {

	public BreakpointsMediator2_Patched(DsfSession session, IBreakpointAttributeTranslator2 attributeTranslator) {
		super(session, attributeTranslator);
	}

	/**
	 * Services are registered and tracked through the returned context, so it must be the same
	 * bundle context the session's other services use.
	 */
	@Override
	protected BundleContext getBundleContext() {
		return Activator.getBundleContext();
	}
}
