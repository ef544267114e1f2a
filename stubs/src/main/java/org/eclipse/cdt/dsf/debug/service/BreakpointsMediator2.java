/*
 * Stand-in for CDT's BreakpointsMediator2 (org.eclipse.cdt.dsf.debug.service): keeps the target
 * breakpoints of the tracked target contexts in line with the platform's breakpoints. For each
 * platform breakpoint that the translator supports it reads the attributes, lets the translator
 * resolve them and inserts the resulting target breakpoints through the session's IBreakpoints
 * service. Platform breakpoints added, removed or changed later (and the breakpoint manager being
 * enabled or disabled) are applied as well: a change is sent to IBreakpoints as the delta of the
 * translated attributes when the translator allows it (a change of the enabled state is sent on
 * its own, after the other changes), else the target breakpoints are removed
 * and inserted again. The translator is told about inserted (ADDED) and removed (REMOVED) target
 * breakpoints. A breakpoint that fails to install makes the request end with a WARNING, not an
 * error. The mediator registers itself in the service registry under this class's name.
 */
package org.eclipse.cdt.dsf.debug.service;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;

import org.eclipse.cdt.dsf.concurrent.CountingRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfRunnable;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.debug.service.IBreakpoints.IBreakpointDMContext;
import org.eclipse.cdt.dsf.debug.service.IBreakpoints.IBreakpointsTargetDMContext;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.resources.IMarkerDelta;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IBreakpointManager;
import org.eclipse.debug.core.IBreakpointManagerListener;
import org.eclipse.debug.core.IBreakpointsListener;
import org.eclipse.debug.core.model.IBreakpoint;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;

public class BreakpointsMediator2 extends AbstractDsfService {

	private static final String ID = "org.eclipse.cdt.standin";

	public enum BreakpointEventType {
		ADDED, REMOVED, MODIFIED
	}

	/** A target breakpoint inserted for a platform breakpoint (null when inserting it failed). */
	public interface ITargetBreakpointInfo {
		IBreakpointDMContext getTargetBreakpoint();
	}

	private static final class TargetBreakpoint implements ITargetBreakpointInfo {
		final IBreakpointDMContext target;

		TargetBreakpoint(IBreakpointDMContext target) {
			this.target = target;
		}

		@Override
		public IBreakpointDMContext getTargetBreakpoint() {
			return target;
		}

		@Override
		public String toString() {
			return "TargetBreakpoint [" + target + "]";
		}
	}

	/** What is known about one platform breakpoint in one target context. */
	private static final class Tracked {
		Map<String, Object> attributes;
		ITargetBreakpointInfo[] infos = new ITargetBreakpointInfo[0];

		Tracked(Map<String, Object> attributes) {
			this.attributes = attributes;
		}

		List<IBreakpointDMContext> installed() {
			List<IBreakpointDMContext> result = new ArrayList<>();
			for (ITargetBreakpointInfo info : infos) {
				if (info.getTargetBreakpoint() != null) {
					result.add(info.getTargetBreakpoint());
				}
			}
			return result;
		}
	}

	private final IBreakpointAttributeTranslator2 translator;
	private final Map<IBreakpointsTargetDMContext, Map<IBreakpoint, Tracked>> targets = new LinkedHashMap<>();
	private IBreakpoints breakpointsService;
	private IBreakpointManager breakpointManager;

	private final IBreakpointsListener breakpointsListener = new IBreakpointsListener() {
		@Override
		public void breakpointsAdded(IBreakpoint[] breakpoints) {
			onExecutor(() -> platformBreakpointsAdded(breakpoints));
		}

		@Override
		public void breakpointsRemoved(IBreakpoint[] breakpoints, IMarkerDelta[] deltas) {
			onExecutor(() -> platformBreakpointsRemoved(breakpoints));
		}

		@Override
		public void breakpointsChanged(IBreakpoint[] breakpoints, IMarkerDelta[] deltas) {
			onExecutor(() -> platformBreakpointsChanged(breakpoints));
		}
	};

	private final IBreakpointManagerListener managerListener = enabled -> onExecutor(() -> {
		List<IBreakpoint> all = new ArrayList<>();
		for (Map<IBreakpoint, Tracked> tracked : targets.values()) {
			all.addAll(tracked.keySet());
		}
		platformBreakpointsChanged(all.toArray(new IBreakpoint[0]));
	});

	public BreakpointsMediator2(DsfSession session, IBreakpointAttributeTranslator2 attributeTranslator) {
		super(session);
		this.translator = attributeTranslator;
	}

	/**
	 * @return the context of the bundle that holds this class
	 */
	@Override
	protected BundleContext getBundleContext() {
		Bundle bundle = FrameworkUtil.getBundle(BreakpointsMediator2.class);
		return bundle == null ? null : bundle.getBundleContext();
	}

	@Override
	public void initialize(final RequestMonitor rm) {
		super.initialize(new RequestMonitor(getExecutor(), rm) {
			@Override
			protected void handleSuccess() {
				doInitialize(rm);
			}
		});
	}

	private void doInitialize(RequestMonitor rm) {
		breakpointsService = getServicesTracker().getService(IBreakpoints.class);
		if (breakpointsService == null) {
			rm.setStatus(new Status(IStatus.ERROR, ID, "No breakpoints service in session " + getSession().getId()));
			rm.done();
			return;
		}
		translator.initialize(this);
		breakpointManager = DebugPlugin.getDefault().getBreakpointManager();
		breakpointManager.addBreakpointListener(breakpointsListener);
		breakpointManager.addBreakpointManagerListener(managerListener);
		register(new String[] { BreakpointsMediator2.class.getName() }, new Hashtable<String, String>());
		rm.done();
	}

	/**
	 * Removes the target breakpoints the mediator inserted, then stops.
	 */
	@Override
	public void shutdown(final RequestMonitor rm) {
		if (breakpointManager != null) {
			breakpointManager.removeBreakpointListener(breakpointsListener);
			breakpointManager.removeBreakpointManagerListener(managerListener);
		}
		List<IBreakpointDMContext> installed = new ArrayList<>();
		for (Map<IBreakpoint, Tracked> tracked : targets.values()) {
			for (Tracked t : tracked.values()) {
				installed.addAll(t.installed());
			}
		}
		targets.clear();
		CountingRequestMonitor removed = new CountingRequestMonitor(getExecutor(), null) {
			@Override
			protected void handleCompleted() {
				translator.dispose();
				unregister();
				BreakpointsMediator2.super.shutdown(rm);
			}
		};
		removed.setDoneCount(installed.size());
		for (IBreakpointDMContext target : installed) {
			breakpointsService.removeBreakpoint(target, removed);
		}
	}

	/**
	 * Inserts the supported platform breakpoints into the target context and follows their
	 * changes from then on.
	 */
	public void startTrackingBreakpoints(IBreakpointsTargetDMContext targetContext, RequestMonitor rm) {
		if (targets.containsKey(targetContext)) {
			rm.setStatus(new Status(IStatus.ERROR, ID, "Breakpoints are already tracked for " + targetContext));
			rm.done();
			return;
		}
		targets.put(targetContext, new LinkedHashMap<>());
		List<IBreakpoint> supported = new ArrayList<>();
		for (IBreakpoint bp : breakpointManager.getBreakpoints()) {
			if (translator.supportsBreakpoint(bp)) {
				supported.add(bp);
			}
		}
		install(targetContext, supported, rm);
	}

	/**
	 * @return the platform breakpoint for which the target breakpoint was inserted, or null
	 */
	public IBreakpoint getPlatformBreakpoint(IBreakpointsTargetDMContext targetContext,
			IBreakpointDMContext targetBreakpoint) {
		Map<IBreakpoint, Tracked> tracked = targets.get(targetContext);
		if (tracked != null) {
			for (Map.Entry<IBreakpoint, Tracked> e : tracked.entrySet()) {
				if (e.getValue().installed().contains(targetBreakpoint)) {
					return e.getKey();
				}
			}
		}
		return null;
	}

	private void onExecutor(Runnable work) {
		try {
			getExecutor().execute(new DsfRunnable() {
				@Override
				public void run() {
					work.run();
				}
			});
		} catch (RejectedExecutionException e) {
			// The session is gone; nothing left to keep in line.
		}
	}

	private Map<String, Object> readAttributes(IBreakpoint bp) throws CoreException {
		return translator.convertAttributes(translator.getAllBreakpointAttributes(bp, breakpointManager.isEnabled()));
	}

	/**
	 * Installs the breakpoints; rm ends with a WARNING listing those that failed.
	 */
	private void install(final IBreakpointsTargetDMContext ctx, List<IBreakpoint> bps, final RequestMonitor rm) {
		final Map<IBreakpoint, Map<IBreakpointsTargetDMContext, ITargetBreakpointInfo[]>> report = new HashMap<>();
		final MultiStatus problems = new MultiStatus(ID, 0, "Some breakpoints could not be installed", null);
		CountingRequestMonitor all = new CountingRequestMonitor(getExecutor(), null) {
			@Override
			protected void handleCompleted() {
				tellTranslator(report, BreakpointEventType.ADDED);
				if (problems.getChildren().length > 0) {
					rm.setStatus(problems);
				}
				rm.done();
			}
		};
		all.setDoneCount(bps.size());
		for (final IBreakpoint bp : bps) {
			installOne(ctx, bp, report, new RequestMonitor(getExecutor(), null) {
				@Override
				protected void handleCompleted() {
					if (!isSuccess()) {
						IStatus s = getStatus();
						problems.add(new Status(IStatus.WARNING, ID, 0,
								"Breakpoint " + bp + " not installed: " + s.getMessage(), s.getException()));
					}
					all.done();
				}
			});
		}
	}

	private void installOne(final IBreakpointsTargetDMContext ctx, final IBreakpoint bp,
			final Map<IBreakpoint, Map<IBreakpointsTargetDMContext, ITargetBreakpointInfo[]>> report,
			final RequestMonitor rm) {
		Map<IBreakpoint, Tracked> tracked = targets.get(ctx);
		if (tracked == null) {
			rm.done();
			return;
		}
		final Tracked record;
		try {
			record = new Tracked(readAttributes(bp));
		} catch (CoreException e) {
			rm.setStatus(e.getStatus());
			rm.done();
			return;
		}
		tracked.put(bp, record);
		translator.resolveBreakpoint(ctx, bp, record.attributes,
				new DataRequestMonitor<List<Map<String, Object>>>(getExecutor(), rm) {
					@Override
					protected void handleSuccess() {
						final List<Map<String, Object>> resolved = getData() == null ? List.of() : getData();
						final ITargetBreakpointInfo[] infos = new ITargetBreakpointInfo[resolved.size()];
						CountingRequestMonitor inserted = new CountingRequestMonitor(getExecutor(), rm) {
							@Override
							protected void handleCompleted() {
								record.infos = infos;
								Map<IBreakpointsTargetDMContext, ITargetBreakpointInfo[]> perTarget = new HashMap<>();
								perTarget.put(ctx, infos);
								report.put(bp, perTarget);
								super.handleCompleted();
							}
						};
						inserted.setDoneCount(resolved.size());
						for (int i = 0; i < resolved.size(); i++) {
							final int index = i;
							breakpointsService.insertBreakpoint(ctx, resolved.get(i),
									new DataRequestMonitor<IBreakpointDMContext>(getExecutor(), inserted) {
										@Override
										protected void handleCompleted() {
											infos[index] = new TargetBreakpoint(isSuccess() ? getData() : null);
											super.handleCompleted();
										}
									});
						}
					}
				});
	}

	private void platformBreakpointsAdded(IBreakpoint[] bps) {
		for (IBreakpointsTargetDMContext ctx : new ArrayList<>(targets.keySet())) {
			List<IBreakpoint> toInstall = new ArrayList<>();
			for (IBreakpoint bp : bps) {
				if (!targets.get(ctx).containsKey(bp) && translator.supportsBreakpoint(bp)) {
					toInstall.add(bp);
				}
			}
			install(ctx, toInstall, logProblems());
		}
	}

	private void platformBreakpointsRemoved(IBreakpoint[] bps) {
		for (IBreakpointsTargetDMContext ctx : new ArrayList<>(targets.keySet())) {
			Map<IBreakpoint, Tracked> tracked = targets.get(ctx);
			for (IBreakpoint bp : bps) {
				Tracked record = tracked.remove(bp);
				if (record != null) {
					uninstall(ctx, bp, record, logProblems());
				}
			}
		}
	}

	private void uninstall(final IBreakpointsTargetDMContext ctx, final IBreakpoint bp, final Tracked record,
			final RequestMonitor rm) {
		List<IBreakpointDMContext> installed = record.installed();
		CountingRequestMonitor removed = new CountingRequestMonitor(getExecutor(), rm) {
			@Override
			protected void handleCompleted() {
				Map<IBreakpointsTargetDMContext, ITargetBreakpointInfo[]> perTarget = new HashMap<>();
				perTarget.put(ctx, record.infos);
				Map<IBreakpoint, Map<IBreakpointsTargetDMContext, ITargetBreakpointInfo[]>> report = new HashMap<>();
				report.put(bp, perTarget);
				tellTranslator(report, BreakpointEventType.REMOVED);
				super.handleCompleted();
			}
		};
		removed.setDoneCount(installed.size());
		for (IBreakpointDMContext target : installed) {
			breakpointsService.removeBreakpoint(target, removed);
		}
	}

	private void platformBreakpointsChanged(IBreakpoint[] bps) {
		for (final IBreakpointsTargetDMContext ctx : new ArrayList<>(targets.keySet())) {
			final Map<IBreakpoint, Tracked> tracked = targets.get(ctx);
			for (final IBreakpoint bp : bps) {
				final Tracked record = tracked.get(bp);
				if (record == null) {
					continue;
				}
				Map<String, Object> attributes;
				try {
					attributes = readAttributes(bp);
				} catch (CoreException e) {
					// The breakpoint is being deleted; its removal follows.
					continue;
				}
				Map<String, Object> delta = delta(record.attributes, attributes);
				if (delta.isEmpty()) {
					continue;
				}
				record.attributes = attributes;
				List<IBreakpointDMContext> installed = record.installed();
				if (installed.isEmpty()) {
					// Never got onto the target: try again with the new attributes.
					tracked.remove(bp);
					install(ctx, List.of(bp), logProblems());
				} else if (translator.canUpdateAttributes(bp, ctx, delta)) {
					// An enable change is sent on its own, after the other changes: one workspace
					// notification can merge it with another change, such as the translator's
					// write-back of the target's state.
					List<Map<String, Object>> updates = new ArrayList<>();
					if (delta.size() > 1 && delta.containsKey(IBreakpoint.ENABLED)) {
						updates.add(Collections.singletonMap(IBreakpoint.ENABLED, delta.remove(IBreakpoint.ENABLED)));
					}
					updates.add(0, delta);
					CountingRequestMonitor updated = new CountingRequestMonitor(getExecutor(), logProblems());
					updated.setDoneCount(installed.size());
					for (IBreakpointDMContext target : installed) {
						update(target, updates, 0, updated);
					}
				} else {
					tracked.remove(bp);
					uninstall(ctx, bp, record, new RequestMonitor(getExecutor(), null) {
						@Override
						protected void handleCompleted() {
							install(ctx, List.of(bp), logProblems());
						}
					});
				}
			}
		}
	}

	/** Sends the deltas to the target breakpoint one after the other. */
	private void update(final IBreakpointDMContext target, final List<Map<String, Object>> deltas, final int next,
			final RequestMonitor rm) {
		if (next == deltas.size()) {
			rm.done();
			return;
		}
		breakpointsService.updateBreakpoint(target, deltas.get(next), new RequestMonitor(getExecutor(), rm) {
			@Override
			protected void handleSuccess() {
				update(target, deltas, next + 1, rm);
			}
		});
	}

	/**
	 * @return the entries that differ (a removed key maps to null)
	 */
	private static Map<String, Object> delta(Map<String, Object> before, Map<String, Object> after) {
		Map<String, Object> delta = new HashMap<>();
		Set<String> keys = new HashSet<>(before.keySet());
		keys.addAll(after.keySet());
		for (String key : keys) {
			Object old = before.get(key);
			Object now = after.get(key);
			boolean same = old instanceof Object[] && now instanceof Object[]
					? Arrays.deepEquals((Object[]) old, (Object[]) now)
					: Objects.equals(old, now);
			if (!same) {
				delta.put(key, now);
			}
		}
		return delta;
	}

	private void tellTranslator(Map<IBreakpoint, Map<IBreakpointsTargetDMContext, ITargetBreakpointInfo[]>> report,
			BreakpointEventType type) {
		if (report.isEmpty()) {
			return;
		}
		try {
			translator.updateBreakpointsStatus(report, type);
		} catch (RuntimeException e) {
			log(new Status(IStatus.ERROR, ID, "Breakpoint status update failed", e));
		}
	}

	/**
	 * @return a monitor that logs what went wrong with breakpoints the user added or changed
	 */
	private RequestMonitor logProblems() {
		return new RequestMonitor(getExecutor(), null) {
			@Override
			protected void handleCompleted() {
				if (!isSuccess()) {
					log(getStatus());
				}
			}
		};
	}

	private static void log(IStatus status) {
		try {
			ILog.of(BreakpointsMediator2.class).log(status);
		} catch (Throwable noPlatform) {
			System.err.println(status);
		}
	}
}
