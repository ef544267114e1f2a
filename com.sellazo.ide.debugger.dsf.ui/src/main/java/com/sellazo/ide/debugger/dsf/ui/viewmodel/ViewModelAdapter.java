/*
 * Creates the view model provider for each debug view presentation context of a DSF session and
 * acts as that session's column presentation factory. The constructor registers this adapter with
 * the session under IColumnPresentationFactory, and dispose removes that registration before base
 * cleanup. The provider for each view is picked by comparing the presentation context id against
 * known view ids.
 */
package com.sellazo.ide.debugger.dsf.ui.viewmodel;

import org.eclipse.cdt.dsf.debug.ui.viewmodel.AbstractDebugVMAdapter;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.SteppingController;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.breakpoints.BreakpointVMProvider;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.expression.ExpressionVMProvider;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.modules.ModulesVMProvider;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.register.RegisterVMProvider;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.variable.VariableVMProvider;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.IVMProvider;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IColumnPresentationFactory;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;
import org.eclipse.debug.ui.IDebugUIConstants;

/**
 * The view model adapter manages the view model providers
 * 
 */
@SuppressWarnings("restriction")
public class ViewModelAdapter extends AbstractDebugVMAdapter {
	public ViewModelAdapter(DsfSession session,
			SteppingController steppingController) {
		// The base constructor stores the session, so the registration that follows has to come
		// after it.
		super(session, steppingController);

		/*
		 * Register as the column presentation factory.
		 */
		getSession().registerModelAdapter(IColumnPresentationFactory.class, this);
	}

	@Override
	public void dispose() {
		// Undoes the constructor's registration before the base class disposes its providers.
		getSession().unregisterModelAdapter(IColumnPresentationFactory.class);
		super.dispose();
	}

	@Override
	protected IVMProvider createViewModelProvider(
			IPresentationContext presentationContext) {
		// The debug view gets the CSpy launch tree, while the other standard views use stock DSF
		// providers bound to the same session.
		if (presentationContext.getId().equals(IDebugUIConstants.ID_DEBUG_VIEW)) {
			return new LaunchVMProvider(this, presentationContext, getSession());
		}
		else if (IDebugUIConstants.ID_MODULE_VIEW.equals(presentationContext.getId())) {
			return new ModulesVMProvider(this, presentationContext, getSession());
		}
		else if (IDebugUIConstants.ID_EXPRESSION_VIEW.equals(presentationContext.getId())) {
			return new ExpressionVMProvider(this, presentationContext, getSession());
		}
		else if (IDebugUIConstants.ID_VARIABLE_VIEW.equals(presentationContext.getId())) {
			return new VariableVMProvider(this, presentationContext, getSession());
		}
		else if (IDebugUIConstants.ID_MEMORY_VIEW.equals(presentationContext.getId())) {
			// The memory view gets no provider from this adapter.
			return null;
		}
		else if (IDebugUIConstants.ID_REGISTER_VIEW.equals(presentationContext.getId())) {
			return new RegisterVMProvider(this, presentationContext, getSession());
		}
		else if (IDebugUIConstants.ID_BREAKPOINT_VIEW.equals(presentationContext.getId())) {
			// The breakpoint provider is built without the session argument.
			return new BreakpointVMProvider(this, presentationContext);
		}
		else if ("com.sellazo.ide.debugger.dsf.ui.views.CSpyServicesView".equals(presentationContext.getId())) {
			// The CSpy services view is matched by its literal view id.
			return new CSpyServicesViewVMProvider(this, presentationContext, getSession());
		}
		else {
			// Any other id yields null, so that view gets no provider from this adapter.
			return null;
		}
	}
}
