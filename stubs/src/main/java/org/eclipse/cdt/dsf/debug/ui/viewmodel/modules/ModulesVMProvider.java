/*
 * Stand-in for CDT's ModulesVMProvider (org.eclipse.cdt.dsf.debug.ui.viewmodel.modules): the
 * Modules view model: while the session has a modules service, the symbol context of the selected
 * element (where the program is loaded) is listed as one module, named after the program of the
 * session's launch. A started or exited context refreshes the view.
 */
package org.eclipse.cdt.dsf.debug.ui.viewmodel.modules;

import org.eclipse.cdt.debug.core.CDebugUtils;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.debug.service.IModules;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMAdapter;
import org.eclipse.cdt.dsf.ui.viewmodel.IRootVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.IVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.VMDelta;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMProvider;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.IDMVMContext;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.RootDMVMNode;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IChildrenUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IElementLabelProvider;
import org.eclipse.debug.internal.ui.viewers.model.provisional.ILabelUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IModelDelta;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;

@SuppressWarnings("restriction")
public class ModulesVMProvider extends AbstractDMVMProvider {

	private static final class ModulesVMNode extends AbstractDMVMNode implements IElementLabelProvider {

		ModulesVMNode(AbstractDMVMProvider provider, DsfSession session) {
			super(provider, session, IModules.ISymbolDMContext.class);
		}

		@Override
		protected void updateElementsInSessionThread(IChildrenUpdate update) {
			IModules.ISymbolDMContext symbols = findDmcInPath(update.getViewerInput(), update.getElementPath(),
					IModules.ISymbolDMContext.class);
			if (getServicesTracker().getService(IModules.class) == null || symbols == null) {
				handleFailedUpdate(update);
				return;
			}
			// This stub lists the symbol context itself as the only element. CDT's modules node
			// instead asks the IModules service for the modules loaded in that context and lists
			// each one. It labels each module with the module's own name, not with the launch's
			// program name as update() does here.
			fillUpdateWithVMCs(update, new IModules.ISymbolDMContext[] { symbols });
			update.done();
		}

		@Override
		public void update(ILabelUpdate[] updates) {
			for (ILabelUpdate update : updates) {
				String name = null;
				ILaunch launch = (ILaunch) getSession().getModelAdapter(ILaunch.class);
				if (launch != null && launch.getLaunchConfiguration() != null) {
					try {
						name = CDebugUtils.getProgramName(launch.getLaunchConfiguration());
					} catch (CoreException e) {
						// The context's own text is shown instead.
					}
				}
				if ((name == null || name.isEmpty()) && update.getElement() instanceof IDMVMContext) {
					name = ((IDMVMContext) update.getElement()).getDMContext().toString();
				}
				update.setLabel(name == null ? "" : name, 0);
				update.done();
			}
		}

		@Override
		public int getDeltaFlags(Object event) {
			return event instanceof IRunControl.IStartedDMEvent || event instanceof IRunControl.IExitedDMEvent
					? IModelDelta.CONTENT
					: IModelDelta.NO_CHANGE;
		}

		@Override
		public void buildDelta(Object event, VMDelta parent, int nodeOffset, RequestMonitor requestMonitor) {
			parent.setFlags(parent.getFlags() | IModelDelta.CONTENT);
			requestMonitor.done();
		}
	}

	public ModulesVMProvider(AbstractVMAdapter adapter, IPresentationContext context, DsfSession session) {
		super(adapter, context, session);
		IRootVMNode root = new RootDMVMNode(this);
		setRootNode(root);
		addChildNodes(root, new IVMNode[] { new ModulesVMNode(this, session) });
	}
}
