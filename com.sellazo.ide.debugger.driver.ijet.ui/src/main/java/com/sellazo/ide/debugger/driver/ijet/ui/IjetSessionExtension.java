package com.sellazo.ide.debugger.driver.ijet.ui;

import com.sellazo.ide.debugger.driver.arm.ui.AbstractRpcSessionExtension;
import com.sellazo.ide.debugger.driver.arm.ui.ContextActivator;
import com.sellazo.ide.debugger.driver.ijet.IjetDriverService;
import com.sellazo.ide.debugger.driver.ijet.IjetDriverServicePackage;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.Command;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.progress.UIJob;

/**
 * RPC session extension that activates the SWO and ETM contexts according to the driver capabilities.
 *
 */
public class IjetSessionExtension extends AbstractRpcSessionExtension<IjetDriverService> {
	
	// Some Eclipse stuff needed to set the "disable interrupts when stepping" up
	private static final String TOGGLE_STATE = "org.eclipse.ui.commands.toggleState";
	private static final String DISABLE_INTERRUPTS_WHEN_STEPPING = "com.sellazo.ide.debugger.driver.ijet.ui.disableInterruptsWhenStepping";
	private static final String BYPASS_MEMORY_CACHE = "com.sellazo.ide.debugger.driver.ijet.ui.bypassMemoryCache";
	
	private static final Logger logger = Logger.getLogger(IjetSessionExtension.class);
	ContextActivator swoContextActivator = new ContextActivator("com.sellazo.ide.debugger.driver.armjet.swo.context");
	ContextActivator etmContextActivator = new ContextActivator("com.sellazo.ide.debugger.driver.armjet.etm.context");
	
	/**
	 * Runs on the UI thread because it toggles Eclipse contexts and command state; each RPC query
	 * can fail while the driver is still starting, so the job retries itself.
	 */
	private UIJob checkDriverCapabilitiesJob = new UIJob("Checking driver capabilities") {
		@Override
		public IStatus runInUIThread(IProgressMonitor monitor) {
			try {
				swoContextActivator.activate(isSwoEnabled());
				etmContextActivator.activate(isEtmEnabled());
				updateCheckedStateFor_DisableInterruptsWhenSteppingCheckedState();
			} catch (RPCException e) {
				// A lost connection ends the retries; any other RPC failure reschedules the job
				// one second later, with no limit on attempts.
				if (e.getMessage().contains("not connected to service")) {
					// We are about to disconnect, don't reschedule
					return Status.OK_STATUS;
				}
				
				// reschedule
				checkDriverCapabilitiesJob.schedule(1000);
			}
			
			return Status.OK_STATUS;
		}
	};
	
	/**
	 * Copies the driver's current "disable interrupts when stepping" flag into the toggle state of
	 * the matching command so its checked menu state agrees with the driver. Uses the workbench's
	 * command service, so no active workbench window is needed.
	 */
	protected void updateCheckedStateFor_DisableInterruptsWhenSteppingCheckedState() throws RPCException {
		boolean initialValue = getService().tdJetDisableInterruptsWhenSteppingChecked();
		logger.debug("Initial state of 'disable interrupts when stepping' is: " + initialValue);
		ICommandService commandService = PlatformUI.getWorkbench().getService(ICommandService.class);
		Command cmd = commandService.getCommand(IjetSessionExtension.DISABLE_INTERRUPTS_WHEN_STEPPING);
		cmd.getState(IjetSessionExtension.TOGGLE_STATE).setValue(initialValue);
		// the bypass-memory-cache toggle follows the driver the same way
		commandService.getCommand(BYPASS_MEMORY_CACHE).getState(TOGGLE_STATE).setValue(getService().tdJetBypassMemoryCacheChecked());
	}

	public IjetSessionExtension() {
		super("armjet", IjetDriverServicePackage.eINSTANCE, IjetDriverService.class);
	}
	
	protected boolean isSwoEnabled() throws RPCException {
		return getService().tdJetSupportsSWO();
	}
	
	protected boolean isEtmEnabled() throws RPCException {
		return getService().tdJetSupportsETM();
	}
	
	/**
	 * Waits 250 ms after a module loads before asking the driver for its capabilities.
	 */
	@Override
	protected void onPostLoadModule() {
		checkDriverCapabilitiesJob.schedule(250);
	}

	@Override
	protected void onRpcDisconnect() {
		// Cancels any pending or rescheduled capability check first, so it cannot reactivate the
		// contexts after they are turned off below.
		checkDriverCapabilitiesJob.cancel();
		
		// Context deactivation has to run on the UI thread, so it is wrapped in its own job rather
		// than done in this callback.
		UIJob deactivateContextsJob = new UIJob("Deactivate contexts") {
			@Override
			public IStatus runInUIThread(IProgressMonitor monitor) {
				etmContextActivator.deactivate();
				swoContextActivator.deactivate();
				return Status.OK_STATUS;
			}
		};
		deactivateContextsJob.schedule();
	}
}
