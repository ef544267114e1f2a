package com.sellazo.ide.debugger.dsf.service;

import com.sellazo.ide.debugger.dsf.Activator;
import com.sellazo.ide.debugger.dsf.DSFUtils;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import org.eclipse.cdt.debug.internal.core.sourcelookup.CSourceLookupDirector;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.ISourceLookup;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.osgi.framework.BundleContext;

/**
 * Source lookup of a session: keeps the source lookup director set for each source-lookup context
 * (the program context) and resolves the source file names the debug session reports through it.
 */
@SuppressWarnings("restriction")
public class CSourceLookup extends AbstractDsfService implements ISourceLookup {

	/**
	 * Keyed by the source-lookup context itself. Lookups from child contexts first walk up to that
	 * ancestor.
	 */
	private final Map<ISourceLookupDMContext, CSourceLookupDirector> directors = new HashMap<ISourceLookupDMContext, CSourceLookupDirector>();

	public CSourceLookup(DsfSession session) {
		super(session);
	}

	@Override
	protected BundleContext getBundleContext() {
		return Activator.getBundleContext();
	}

	@Override
	public void initialize(final RequestMonitor rm) {
		super.initialize(new RequestMonitor(getExecutor(), rm) {
			@Override
			protected void handleSuccess() {
				// Registered under both names so clients can find it through either the interface
				// or the concrete class. Registration happens only after base initialization
				// succeeds.
				register(new String[] { ISourceLookup.class.getName(), CSourceLookup.class.getName() },
						new Hashtable<String, String>());
				rm.done();
			}
		});
	}

	@Override
	public void shutdown(RequestMonitor rm) {
		// Unregistered first so no client finds the service while its directors are being cleared.
		unregister();
		directors.clear();
		super.shutdown(rm);
	}

	/**
	 * A later call for the same context replaces the earlier director.
	 */
	public void setSourceLookupDirector(ISourceLookupDMContext ctx, CSourceLookupDirector director) {
		directors.put(ctx, director);
	}

	/**
	 * @return the director set for the source-lookup context of the given context, or null
	 */
	public CSourceLookupDirector getSourceLookupDirector(IDMContext ctx) {
		// A context with no source-lookup ancestor gives a null key, which normally finds no
		// director.
		return directors.get(DMContexts.getAncestorOfType(ctx, ISourceLookupDMContext.class));
	}

	/**
	 * Looks up the source element (a workspace file or a file on disk) of a file name as the debug
	 * session reports it; the data is null when the director finds none.
	 */
	public void getSource(IDMContext ctx, String debuggerPath, DataRequestMonitor<Object> rm) {
		CSourceLookupDirector director = getSourceLookupDirector(ctx);
		if (director == null) {
			// Failing the request, rather than returning null data, lets callers tell a missing
			// director apart from a file that was not found.
			DSFUtils.failRequest(rm, 10002, "No source lookup director is set for " + ctx, true); //$NON-NLS-1$
			return;
		}
		rm.setData(director.getSourceElement(debuggerPath));
		rm.done();
	}
}
