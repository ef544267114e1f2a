/*
 * Builds the view model for the services view: a root node with one CSpyServicesVMNode child. It
 * also serves as the factory for the view's two-column table. The provider listens for property
 * changes on its presentation context and feeds them to handleEvent, so nodes can react to them
 * like model events. The listener is added in the constructor and removed again in dispose.
 */
package com.sellazo.ide.debugger.dsf.ui.viewmodel;

import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMAdapter;
import org.eclipse.cdt.dsf.ui.viewmodel.IRootVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.IVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMProvider;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.RootDMVMNode;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IColumnPresentation;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IColumnPresentationFactory;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;

/**
 * View model provider for the C-SPY services view.
 * This provider contains nodes for displaying the services.
 *
 */
public class CSpyServicesViewVMProvider extends AbstractDMVMProvider implements IPropertyChangeListener, IColumnPresentationFactory {

	/** Constructor */
	public CSpyServicesViewVMProvider(AbstractVMAdapter adapter, IPresentationContext presentationContext, DsfSession session) {
		super(adapter, presentationContext, session);
		
		// The context now holds a reference to this provider; dispose must remove it again.
		presentationContext.addPropertyChangeListener(this);
		
        // Create the root node of the hierarchy.
        IRootVMNode rootNode = new RootDMVMNode(this);
        // The root is set before child nodes are attached, because addChildNodes links the
        // services node under this root.
        setRootNode(rootNode);

		// Create the services node:
		IVMNode rootServicesNode = new CSpyServicesVMNode(this, session);

		// Set root nodes children
		addChildNodes(rootNode, new IVMNode[] { rootServicesNode });
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Property changes go through the same event path as model events, so nodes get the chance
		// to build deltas for them.
		handleEvent(event);
	}

	@Override
	public void dispose() {
		// The listener is removed before the base dispose, so no property change can reach a
		// provider that is being torn down.
		getPresentationContext().removePropertyChangeListener(this);
		super.dispose();
	}	
	
	/** Provides the column presentation for the table view */
	@Override
	public String getColumnPresentationId(IPresentationContext context, Object element) {
		// The same id is returned for every context and element, so the whole view shares one
		// column layout.
		return CSpyServicesColumnPresentation.ID;
	}
	
	@Override
	public IColumnPresentation createColumnPresentation(IPresentationContext context, Object element) {
		// A new instance is created per request; it keeps no state, which is why init and dispose
		// are empty.
		return new CSpyServicesColumnPresentation();
	}
	
	/**
	 * Defines the two columns the services node labels by id: the service type id and the provider
	 * id, which also shows wrapper details.
	 */
	public static class CSpyServicesColumnPresentation implements IColumnPresentation {

		public static final String ID = "com.sellazo.ide.debugger.dsf.ui.CSPYSERVICES_COLUMN_PRESENTATION_ID"; //$NON-NLS-1$
		public static final String NAME_COLUMN_ID = "com.sellazo.ide.debugger.dsf.ui.CSPYSERVICES_NAME_COLUMN_ID"; //$NON-NLS-1$
		public static final String PROVIDER_COLUMN_ID = "com.sellazo.ide.debugger.dsf.ui.CSPYSERVICES_PROVIDER_COLUMN_ID"; //$NON-NLS-1$
		
		public void init(IPresentationContext context) { }

		public void dispose() { }

		public String getId() { return ID; }
	
		public String[] getAvailableColumns() { return new String [] { NAME_COLUMN_ID, PROVIDER_COLUMN_ID }; }

		/**
		 * The initial order puts the provider column first, unlike the available order; the node
		 * finds columns by id, so the order only affects display.
		 */
		public String[] getInitialColumns() { return new String [] { PROVIDER_COLUMN_ID, NAME_COLUMN_ID }; }

		/**
		 * Marks the columns as optional, which lets the viewer allow the user to switch the
		 * columns on and off.
		 */
		public boolean isOptional() { return true; }

		public String getHeader(String columnId) {
			if (NAME_COLUMN_ID.equals(columnId)) {
				return "Service Type Id";
			} else if (PROVIDER_COLUMN_ID.equals(columnId)) {
				return "Provider Id";
			}
			// Any other column id gets no header.
			return null;
		}

		public ImageDescriptor getImageDescriptor(String columnId) { return null; }
	}

}
