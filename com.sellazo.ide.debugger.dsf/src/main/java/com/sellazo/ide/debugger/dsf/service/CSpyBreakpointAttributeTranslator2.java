/*
 * Translates breakpoints between the Eclipse platform and the CSpy DSF target.
 * getAllBreakpointAttributes and resolveBreakpoint turn a platform C breakpoint into target
 * attributes: enabled state, condition, ignore count, category, descriptor and connect-to id.
 * updateBreakpointsStatus goes the other way: it reads target breakpoint data from the breakpoints
 * service and writes it back to the platform breakpoint in a workspace job. initialize must run
 * first, because it caches the breakpoints and command control services of the mediator's session
 * that the other methods rely on.
 */
package com.sellazo.ide.debugger.dsf.service;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.dsf.Activator;
import com.sellazo.ide.debugger.dsf.DSFUtils;
import com.sellazo.ide.debugger.dsf.breakpoints.BreakpointCategoryRegistry;
import com.sellazo.ide.debugger.dsf.breakpoints.IUserBreakpointCategory;
import com.sellazo.ide.debugger.dsf.breakpoints.cdt.BreakpointUtils;
import com.sellazo.ide.debugger.dsf.breakpoints.cdt.CSpyCBreakpointExtension;
import com.sellazo.ide.debugger.dsf.internal.MessagesDsf;
import com.sellazo.ide.debugger.kernel.sdk.IDebuggerDriver;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.cdt.debug.core.model.ICFunctionBreakpoint;
import org.eclipse.cdt.debug.core.model.ICLineBreakpoint;
import org.eclipse.cdt.debug.core.model.ICWatchpoint;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.debug.service.BreakpointsMediator2;
import org.eclipse.cdt.dsf.debug.service.IBreakpointAttributeTranslator2;
import org.eclipse.cdt.dsf.debug.service.IBreakpoints;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.model.IBreakpoint;

/**
 * Initialize the breakpoint attributes when a breakpoint is reported from DSF.
 * Performs two tasks:
 * <ul>
 * <br> - Read a Platform CBreakpoint and provide appropriate attributes for
 * the benefit of the IBreakpoints target service
 * <br> - Receive updated breakpoint info from the target and update
 * associated platform breakpoints.
 * </ul>
 * 
 */
@SuppressWarnings("restriction")
public class CSpyBreakpointAttributeTranslator2 implements
		IBreakpointAttributeTranslator2 {

	private static Logger logger = Logger.getLogger(CSpyBreakpointAttributeTranslator2.class);
	/** The breakpoints mediator to which this instance belongs. */
	private BreakpointsMediator2 breakpointsMediator;
	/** 
	 * Cached reference to breakpoints service, looked up in
	 * {@link #initialize(BreakpointsMediator2)}.
	 */
	private CSpyBreakpointsService breakpointsService;
	/** Cached reference to command control service. **/
	private CSpyCommandControlService commandControlService;

	/**
	 * Returns true unconditionally, so every attribute change counts as updatable for any
	 * breakpoint and target context.
	 */
	public boolean canUpdateAttributes(IBreakpoint bpManagerBrk,
			IBreakpoints.IBreakpointsTargetDMContext dmc, 
			Map<String, Object> attributesToUpdate) {
		return true;
	}

	/**
	 * Returns the map it receives untouched; the real conversion to target attributes happens
	 * later, in resolveBreakpoint.
	 */
	public Map<String, Object> convertAttributes(
			Map<String, Object> platformBPAttr) {
		return platformBPAttr;
	}
	
	public void dispose() {
	}

	/**
	 * Collects the attributes the mediator compares between updates. Only ICBreakpoint instances
	 * get more than the enabled flag.
	 */
	public Map<String, Object> getAllBreakpointAttributes(IBreakpoint breakpoint,
			boolean breakpointManagerEnabled) throws CoreException {
		Map<String, Object> result = new HashMap<String, Object>();

		// A breakpoint counts as enabled only when both it and the breakpoint manager are enabled;
		// for example, with the manager disabled and the breakpoint enabled, false is stored.
		boolean enabled = breakpointManagerEnabled && breakpoint.isEnabled();
		
		result.put(IBreakpoint.ENABLED, enabled);
		
		if(breakpoint instanceof ICBreakpoint) {
			ICBreakpoint cbreak = (ICBreakpoint) breakpoint;
			
			result.put(ICBreakpoint.CONDITION, cbreak.getCondition());
			result.put(ICBreakpoint.IGNORE_COUNT, cbreak.getIgnoreCount());

			result.put("iar.breakpoint.attributes.ATTR_ULE_CHANGED",
					   BreakpointUtils.createUleFromPlatformBp(cbreak));
			
			// Category and descriptor are copied exactly as stored on the extension, with no
			// default applied; defaults are resolved only in convertPlatformBpToTargetAttributes.
			CSpyCBreakpointExtension extension = 
				BreakpointUtils.getCSpyExtension(cbreak);
			
			result.put("iar.breakpoint.attributes.ATTR_CATEGORY", extension.getCategoryId());
			result.put("iar.breakpoint.attributes.ATTR_DESCRIPTOR", extension.getDescriptor());
		}
		return result;
	}

	/**
	 * Based on a platform breakpoint it creates the breakpoint's target
	 * attributes.
	 * 
	 * @param breakpoint
	 *            a platform breakpoint
	 * @param bpAttributes
	 *            attributes for the breakpoint
	 * @return A map of attributes for the target breakpoint
	 * @throws CoreException
	 */
	private Map<String, Object> convertPlatformBpToTargetAttributes(
	        IBreakpoint breakpoint, Map<String, Object> bpAttributes) 
	        	throws CoreException {

		Map<String, Object> result = new HashMap<String, Object>();

		// A missing ENABLED entry is read as disabled rather than causing an error.
		Object enabledAttribute = bpAttributes.get(IBreakpoint.ENABLED);
		Boolean enabled = enabledAttribute != null && 
			((Boolean)enabledAttribute).booleanValue();
		result.put(IBreakpoint.ENABLED, enabled);
		
		if(breakpoint instanceof ICBreakpoint) {
			ICBreakpoint cbreak = (ICBreakpoint) breakpoint;
			// The extension is looked up by its id and cast; the category and connect-to values
			// below all come from it.
			CSpyCBreakpointExtension extension = (CSpyCBreakpointExtension) 
				cbreak.getExtension("iar.dsf.debugger", CSpyCBreakpointExtension.class);
			logger.trace("Retrieving CSpy breakpoint extension " + extension);
			
			// Without a stored category, fall back to the default category,
			// preferably the one of the loaded driver.
			String cat;
			if (extension.hasCategoryId()) {
				cat = extension.getCategoryId();
			} else {
				// The default category depends on the breakpoint and, when a driver is loaded, on
				// that driver too.
				final IDebuggerDriver driver = commandControlService.getLaunch().getDebuggerDriver();
				if (driver != null) {
					cat = BreakpointUtils.getDefaultCategoryId(driver, cbreak);
				} else {
					cat = BreakpointUtils.getDefaultCategoryId(cbreak);
				}
			}
			
			result.put("iar.breakpoint.attributes.ATTR_CATEGORY", cat);
			
			IUserBreakpointCategory categoryHandler = 
				BreakpointCategoryRegistry.getDefault().getCategory(cat);
			// An unknown category stops the conversion with a WARNING CoreException, which
			// resolveBreakpoint turns into a failed request.
			if (categoryHandler == null) {
				String message = MessageFormat.format(
						MessagesDsf.CSpyBreakpointAttributeTranslator2_BreakpointInstallFailedErrorText,
						cat);
				Status status = new Status(IStatus.WARNING, 
						"com.sellazo.ide.debugger.dsf", message);
				throw new CoreException(status);
			}
			String descr = categoryHandler.getDescriptor(cbreak);
			result.put("iar.breakpoint.attributes.ATTR_DESCRIPTOR", descr);			
			String connectToIdSession = extension.getConnectToIdSession();
			// The stored session value is used as a regular expression against the current session
			// id: pattern "3" matches session "3", and pattern "1|3" matches both sessions 1 and
			// 3.
			if (connectToIdSession != null &&
			    breakpointsMediator.getSession().getId().matches(connectToIdSession)) {
				result.put("iar.breakpoint.attributes.ATTR_CONNECT_TO_BP", extension.getConnectToId());
			}
			else {
				// The key is always written, as null when there is no match, so the connect-to
				// attribute never keeps a value meant for another session.
				result.put("iar.breakpoint.attributes.ATTR_CONNECT_TO_BP", null);				
			}
		}
		return result;
	}	
	
	
	/**
	 * Must be called before the other methods, since it fills breakpointsService and
	 * commandControlService, which stay null if a lookup fails.
	 */
	public void initialize(BreakpointsMediator2 mediator) {
		breakpointsMediator = mediator;
		
		// Look up the service references of the mediator's session.
		DsfServicesTracker tracker = 
			new DsfServicesTracker(Activator.getBundleContext(), 
					breakpointsMediator.getSession().getId());
		try {
			breakpointsService = 
				tracker.getService(CSpyBreakpointsService.class);
			// Returning here also skips the command control lookup; the finally block still
			// disposes the tracker.
			if (breakpointsService == null) {
				LogUtils.logError("com.sellazo.ide.debugger.dsf" , 
						MessagesDsf.CSpyBreakpointAttributeTranslator2_NoBreakpointsServiceErrorText);
				return;
			}
			
			commandControlService = tracker.getService(CSpyCommandControlService.class); 
			if (commandControlService == null) {
				LogUtils.logError("com.sellazo.ide.debugger.dsf" , 
						MessagesDsf.CSpyBreakpointAttributeTranslator2_NoCommandControlServiceErrorText);
				return;
			}
		} finally {
			// Disposing the tracker leaves the cached service references in place; they are used
			// for the rest of this translator's life.
			tracker.dispose();
		}
	}

	/**
	 * Resolves the platform breakpoint into exactly one target breakpoint, described by the
	 * converted attribute map.
	 */
	public void resolveBreakpoint(IBreakpoints.IBreakpointsTargetDMContext bpTargetContext,
			IBreakpoint bpManagerBrk, Map<String, Object> bpAttributes,
			DataRequestMonitor<List<Map<String, Object>>> drm) {
		
		CSpyDsfProgramDMContext ctx = 
			DMContexts.getAncestorOfType(bpTargetContext, 
					CSpyDsfProgramDMContext.class);

		// Only targets that have a CSpyDsfProgramDMContext ancestor can be resolved; any other
		// context fails the request at once.
		if (ctx == null) {
			String msgErr = MessageFormat.format(
					MessagesDsf.CSpyBreakpointAttributeTranslator2_BreakpointContextNotFoundErrorText,
					bpTargetContext);
			DSFUtils.failRequest(drm, 10004, msgErr, true);
			return;
		}

		Map<String, Object> newAttributes = null;
		try {
			newAttributes = convertPlatformBpToTargetAttributes(bpManagerBrk, bpAttributes);
		} catch (CoreException e) {
			DSFUtils.failRequest(drm, e, true);
			return;
		} catch (Throwable e) {
			CoreException ce = new CoreException(new Status(IStatus.WARNING, 
					"com.sellazo.ide.debugger.dsf",  "An exception occurred while resolving breakpoint " + bpManagerBrk, e)); //$NON-NLS-1$
			DSFUtils.failRequest(drm, ce, true);
			return;
		}

		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		result.add(newAttributes);
		drm.setData(result);
		drm.done();	
	}
	
	/**
	 * Line breakpoints, function breakpoints and watchpoints are supported; every other type is
	 * refused and traced.
	 */
	public boolean supportsBreakpoint(IBreakpoint breakpoint) {
		boolean supported = (breakpoint instanceof ICLineBreakpoint
				|| breakpoint instanceof ICFunctionBreakpoint
				|| breakpoint instanceof ICWatchpoint);
		if (!supported) {
			// Write a trace in the log to aid in debugging.
			logger.trace("Unsupported breakpoint type " //$NON-NLS-1$
								+ breakpoint.getClass());
		}
		return supported;
	}
	
	@SuppressWarnings("boxing")
	public void updateBreakpointsStatus(
				Map<IBreakpoint, Map<IBreakpoints.IBreakpointsTargetDMContext, BreakpointsMediator2.ITargetBreakpointInfo []>> bpsInfo,
				BreakpointsMediator2.BreakpointEventType eventType) {
		if (logger.isTraceEnabled()) {
			logger.trace("Calling updateBreakpointsStatus(): " + eventType);
		}
		// Without the breakpoints service, target data cannot be read, so the whole update is
		// skipped.
		if (breakpointsService == null) {
			LogUtils.logError("com.sellazo.ide.debugger.dsf",
					MessagesDsf.CSpyBreakpointAttributeTranslator2_NoBreakpointsServiceErrorText);
			return;
		}
		for (IBreakpoint platformBp : bpsInfo.keySet()) {
			logger.trace("Checking if platform bp " + platformBp + " needs updating");
			
			Map<IBreakpoints.IBreakpointsTargetDMContext, BreakpointsMediator2.ITargetBreakpointInfo []> targetBpInfo = 
				bpsInfo.get(platformBp);
			for (IBreakpoints.IBreakpointsTargetDMContext targetCtx : targetBpInfo.keySet()) {
				// Contexts of other types belong to other targets and are left alone.
				if (!(targetCtx instanceof CSpyDsfProgramDMContext))
						continue;
			
				BreakpointsMediator2.ITargetBreakpointInfo infos[] = targetBpInfo.get(targetCtx);
				
				for (BreakpointsMediator2.ITargetBreakpointInfo info : infos) {
					final IBreakpoints.IBreakpointDMContext targetBreakpoint = info.getTargetBreakpoint();
					// A platform breakpoint not yet installed on this target has no target
					// breakpoint, so there is nothing to read back.
					if (targetBreakpoint == null) {
						if (logger.isTraceEnabled()) {
							logger.trace("No target breakpoint found for platform bp " + platformBp + ", skipping...");
						}
						continue;
					}
					// The monitor runs on the mediator's executor, so handleSuccess reads the
					// target breakpoint on the DSF thread.
					final DataRequestMonitor<IBreakpoints.IBreakpointDMData> drm = new DataRequestMonitor<IBreakpoints.IBreakpointDMData>(
						breakpointsMediator.getExecutor(), null) {					
						@Override
						protected void handleSuccess() {
							
							// The data is cast to CSpyDsfUleBreakpoint, and its values are copied
							// into finals here so the workspace job does not touch DSF data from
							// its own thread.
							final CSpyDsfUleBreakpoint targetBreakpoint = (CSpyDsfUleBreakpoint) getData();
							if (targetBreakpoint == null) {
								return;
							}

							final String category = targetBreakpoint.getCategory();
							final boolean enabled = targetBreakpoint.isEnabled();
							final String bpDescriptor = targetBreakpoint.getDescriptor();
							// Platform breakpoint changes go through a workspace job rather than
							// being made on the DSF executor.
							WorkspaceJob modifyBreakpointJob = 
								new WorkspaceJob(MessagesDsf.CSpyBreakpointAttributeTranslator2_UpdatingBreakpointTaskName) {							
								public IStatus runInWorkspace(
										IProgressMonitor monitor)
										throws CoreException {
									try {
										logger.trace("Updating platform bp "
												+ platformBp
												+ " in workspace thread");

										boolean breakpointManagerEnabled = DebugPlugin
												.getDefault()
												.getBreakpointManager()
												.isEnabled();
										// Enabled state is written back only while the manager is
										// enabled. getAllBreakpointAttributes sends
										// manager-and-breakpoint to the target, so with the
										// manager off the target reports false, and copying that
										// would clear the breakpoint's own setting.
										if (breakpointManagerEnabled) {
											platformBp.setEnabled(enabled);
										}

										if (platformBp instanceof ICBreakpoint) {
											ICBreakpoint cdtBreak = (ICBreakpoint) platformBp;

											// The install count is raised each time a status
											// report reaches this job, and before the category
											// check, so it happens even when the descriptor cannot
											// be stored.
											cdtBreak.incrementInstallCount();

											IUserBreakpointCategory handler = BreakpointCategoryRegistry
													.getDefault().getCategory(
															category);
											// With no handler for the reported category, the
											// descriptor is not stored. Enabled state and install
											// count have already been updated, and the job ends as
											// cancelled with a logged warning.
											if (handler == null) {
												String message = MessageFormat
														.format(
																MessagesDsf.CSpyBreakpointAttributeTranslator2_BreakpointUpdateFailedErrorText,
																cdtBreak);
												LogUtils.logWarning("com.sellazo.ide.debugger.dsf",
														message);
												return Status.CANCEL_STATUS;
											}

											handler.storeDescriptor(
													bpDescriptor, cdtBreak);
										}

										return Status.OK_STATUS;
									} catch (CoreException e) {
										Activator.getDefault().getLog().log(e.getStatus());
										throw e;
									}
								}									
							};
							
							modifyBreakpointJob.schedule();
						};
					};
					
					// Starts the asynchronous read; the monitor above is completed by the
					// breakpoints service.
					breakpointsService.getBreakpointDMData(targetBreakpoint, drm);			
				}
			}
		}
	}
}
