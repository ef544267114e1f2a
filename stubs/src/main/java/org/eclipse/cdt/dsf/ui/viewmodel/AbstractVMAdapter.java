/*
 * Stand-in for CDT's AbstractVMAdapter (org.eclipse.cdt.dsf.ui.viewmodel): the adapter that debug
 * views use for content, model proxies and columns of a debug session's elements. It keeps one
 * view model (provider) per view (presentation context), made by createViewModelProvider() on
 * first use and disposed with the view or with the adapter; views without a provider get nothing.
 */
package org.eclipse.cdt.dsf.ui.viewmodel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.debug.internal.ui.viewers.model.provisional.IChildrenCountUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IChildrenUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IColumnPresentation;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IColumnPresentationFactory;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IElementContentProvider;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IHasChildrenUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IModelProxy;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IModelProxyFactory;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;
import org.eclipse.jface.util.IPropertyChangeListener;

@SuppressWarnings("restriction")
public abstract class AbstractVMAdapter implements IElementContentProvider, IModelProxyFactory, IColumnPresentationFactory {

	private final Map<IPresentationContext, IVMProvider> providers = new HashMap<>();
	private volatile boolean disposed;

	public AbstractVMAdapter() {
	}

	/**
	 * @return the view model for a view, or null when this adapter has none for it
	 */
	protected abstract IVMProvider createViewModelProvider(IPresentationContext presentationContext);

	/**
	 * @return the view's provider, made on first use; null for a view without one or once disposed
	 */
	public IVMProvider getVMProvider(final IPresentationContext context) {
		synchronized (providers) {
			if (disposed) {
				return null;
			}
			IVMProvider provider = providers.get(context);
			if (provider == null) {
				provider = createViewModelProvider(context);
				if (provider != null) {
					providers.put(context, provider);
					context.addPropertyChangeListener(new IPropertyChangeListener() {
						@Override
						public void propertyChange(org.eclipse.jface.util.PropertyChangeEvent event) {
							if (IPresentationContext.PROPERTY_DISPOSED.equals(event.getProperty())) {
								context.removePropertyChangeListener(this);
								IVMProvider gone;
								synchronized (providers) {
									gone = providers.remove(context);
								}
								if (gone != null) {
									gone.dispose();
								}
							}
						}
					});
				}
			}
			return provider;
		}
	}

	public boolean isDisposed() {
		return disposed;
	}

	public void dispose() {
		List<IVMProvider> all;
		synchronized (providers) {
			disposed = true;
			all = new ArrayList<>(providers.values());
			providers.clear();
		}
		for (IVMProvider provider : all) {
			provider.dispose();
		}
	}

	@Override
	public void update(IHasChildrenUpdate[] updates) {
		for (IHasChildrenUpdate update : updates) {
			IVMProvider provider = getVMProvider(update.getPresentationContext());
			// Here, and in the two methods below, such an update is only completed. CDT's adapter
			// also sets an error status on updates for which no provider is found.
			if (provider == null) {
				update.setHasChilren(false);
				update.done();
			} else {
				provider.update(new IHasChildrenUpdate[] { update });
			}
		}
	}

	@Override
	public void update(IChildrenCountUpdate[] updates) {
		for (IChildrenCountUpdate update : updates) {
			IVMProvider provider = getVMProvider(update.getPresentationContext());
			if (provider == null) {
				update.setChildCount(0);
				update.done();
			} else {
				provider.update(new IChildrenCountUpdate[] { update });
			}
		}
	}

	@Override
	public void update(IChildrenUpdate[] updates) {
		for (IChildrenUpdate update : updates) {
			IVMProvider provider = getVMProvider(update.getPresentationContext());
			if (provider == null) {
				update.done();
			} else {
				provider.update(new IChildrenUpdate[] { update });
			}
		}
	}

	@Override
	public IModelProxy createModelProxy(Object element, IPresentationContext context) {
		IVMProvider provider = getVMProvider(context);
		return provider == null ? null : provider.createModelProxy(element, context);
	}

	@Override
	public String getColumnPresentationId(IPresentationContext context, Object element) {
		IVMProvider provider = getVMProvider(context);
		return provider == null ? null : provider.getColumnPresentationId(context, element);
	}

	@Override
	public IColumnPresentation createColumnPresentation(IPresentationContext context, Object element) {
		IVMProvider provider = getVMProvider(context);
		return provider == null ? null : provider.createColumnPresentation(context, element);
	}
}
