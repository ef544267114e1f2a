/*
 * Tracks the modules the debug session has loaded and serves them to DSF clients. Load events
 * arrive through the command-control listener on the reporting thread and are handed to the
 * executor, which keeps the ordered list of names. getModules turns that list into new contexts
 * under the program context, and getModuleData asks the debug session for a module's data by name
 * at call time. Both requests go through the command-control service that doInitialize looks up,
 * so they need a successful initialize first.
 */
package com.sellazo.ide.debugger.dsf.service;

import com.sellazo.ide.debugger.dsf.Activator;
import com.sellazo.ide.debugger.dsf.DSFUtils;
import com.sellazo.ide.debugger.dsf.internal.MessagesDsf;
import com.sellazo.ide.debugger.kernel.ModuleData;
import com.sellazo.ide.debugger.kernel.events.ModuleLoadedEvent;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfRunnable;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.AbstractDMContext;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IModules;
import org.eclipse.cdt.dsf.debug.service.command.IEventListener;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.osgi.framework.BundleContext;

/**
 * The modules of the session's program: every module the debug session has loaded, with the data
 * the session keeps about it.
 */
public class CSpyModulesService extends AbstractDsfService implements IModules, IEventListener {

	/**
	 * A loaded module, below the program (symbol) context.
	 */
	public static class ModuleDMContext extends AbstractDMContext {
		private final String name;

		/**
		 * The symbol context passed in is the only parent, so each module context sits directly
		 * below the program context that getModules was asked about.
		 */
		public ModuleDMContext(String sessionId, ISymbolDMContext parent, String name) {
			super(sessionId, new IDMContext[] { parent });
			this.name = name;
		}

		public String getName() {
			return name;
		}

		@Override
		public boolean equals(Object obj) {
			// Equal only when the base comparison of session and parents holds and the names
			// match; hashCode adds the name's hash to the base hash, so equal contexts hash alike.
			return baseEquals(obj) && ((ModuleDMContext) obj).name.equals(name);
		}

		@Override
		public int hashCode() {
			return baseHashCode() + name.hashCode();
		}

		@Override
		public String toString() {
			return "Module(" + name + ")"; //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * What the debug session knows about a module.
	 */
	public static class ModuleDMData {
		/**
		 * Keeps the session's record without copying it, so each getter returns the record's field
		 * as it is when the getter is called.
		 */
		private final ModuleData data;

		public ModuleDMData(ModuleData data) {
			this.data = data;
		}

		public String getName() {
			// A module with no name gets the localized unknown-name text instead of null.
			return data.name == null ? MessagesDsf.CSpyModulesService_UnknownModuleName : data.name;
		}

		public String getFile() {
			return data.file;
		}

		public long getTimeStamp() {
			return data.timeStamp;
		}

		public String getBaseAddress() {
			return data.baseAddress;
		}

		public String getToAddress() {
			return data.toAddress;
		}

		public boolean isSymbolsLoaded() {
			return data.isSymbolsLoaded;
		}

		public long getSize() {
			return data.size;
		}
	}

	protected CSpyCommandControlService commandControl;

	/** Names of the loaded modules, in load order; only touched on the executor. */
	private final List<String> moduleNames = new ArrayList<String>();

	public CSpyModulesService(DsfSession session) {
		super(session);
	}

	@Override
	protected BundleContext getBundleContext() {
		return Activator.getBundleContext();
	}

	@Override
	public void initialize(final RequestMonitor rm) {
		// The base initialization runs first, and doInitialize is called only when it succeeds; a
		// failure reaches rm through the parent monitor without any lookup of command control.
		super.initialize(new RequestMonitor(getExecutor(), rm) {
			@Override
			protected void handleSuccess() {
				doInitialize(rm);
			}
		});
	}

	protected void doInitialize(RequestMonitor rm) {
		commandControl = getServicesTracker().getService(CSpyCommandControlService.class);
		// Without the command-control service the request fails with code 10001, and the service
		// neither listens for events nor registers.
		if (commandControl == null) {
			DSFUtils.failRequest(rm, 10001, MessagesDsf.CSpyModulesService_MissingCommandControlErrorText, true);
			return;
		}
		commandControl.addEventListener(this);
		// Registered under both the interface name and the class name, so a tracker can find it by
		// either; the tests look it up by class.
		register(new String[] { IModules.class.getName(), CSpyModulesService.class.getName() },
				new Hashtable<String, String>());
		rm.done();
	}

	@Override
	public void shutdown(RequestMonitor rm) {
		unregister();
		// commandControl is null when doInitialize failed, and then no listener was added.
		if (commandControl != null) {
			commandControl.removeEventListener(this);
		}
		super.shutdown(rm);
	}

	/**
	 * Called with every event of the debug session (on the thread that reports it).
	 */
	@Override
	public void eventReceived(Object output) {
		// Every other event is ignored.
		if (output instanceof ModuleLoadedEvent) {
			final String name = ((ModuleLoadedEvent) output).getModuleName();
			// The list is only changed on the executor, where getModules also runs. A name that is
			// already present is not added again, so a module loaded twice keeps its first place.
			getExecutor().execute(new DsfRunnable() {
				@Override
				public void run() {
					if (!moduleNames.contains(name)) {
						moduleNames.add(name);
					}
				}
			});
		}
	}

	public void getModules(ISymbolDMContext symCtx, DataRequestMonitor<ModuleDMContext[]> rm) {
		// Any context but the program's fails with code 10002.
		if (!commandControl.getProgramDMContext().equals(symCtx)) {
			DSFUtils.failRequest(rm, 10002,
					MessageFormat.format(MessagesDsf.CSpyModulesService_UnknownContextTypeErrorText, symCtx), true);
			return;
		}
		// New contexts are built on each call, and equal names give equal contexts, so callers can
		// match them across calls. With no loaded module the result is an empty array.
		ModuleDMContext[] modules = new ModuleDMContext[moduleNames.size()];
		for (int i = 0; i < modules.length; i++) {
			modules[i] = new ModuleDMContext(getSession().getId(), symCtx, moduleNames.get(i));
		}
		rm.setData(modules);
		rm.done();
	}

	public void getModuleData(ModuleDMContext module, DataRequestMonitor<ModuleDMData> rm) {
		// The data is fetched from the debug session by name on every call and is not kept here; a
		// name the session does not know fails with code 10002.
		ModuleData data = commandControl.getCSpySession().getModuleData(module.getName());
		if (data == null) {
			DSFUtils.failRequest(rm, 10002,
					MessageFormat.format(MessagesDsf.CSpyModulesService_UnknownContextTypeErrorText, module), true);
			return;
		}
		rm.setData(new ModuleDMData(data));
		rm.done();
	}
}
