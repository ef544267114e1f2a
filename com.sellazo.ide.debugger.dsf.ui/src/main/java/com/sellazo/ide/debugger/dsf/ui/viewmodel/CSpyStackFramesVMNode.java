/*
 * Extends the standard DSF stack frames node in two ways: it refreshes the top frame when memory
 * changes, and it shows frame arguments in labels. A CSpyMemoryChangedEvent is reported as a
 * content change. buildDelta then asks run control for the program's execution contexts and, if
 * the first thread is suspended, fetches child 0 again under a delta rooted at that thread. The
 * result is added to the delta with STATE and SELECT. Frame data from CSpyStackService gains an
 * arguments property, and two inserted label templates use it.
 */
package com.sellazo.ide.debugger.dsf.ui.viewmodel;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.dsf.DSFUtils;
import com.sellazo.ide.debugger.dsf.service.CSpyDsfProgramDMContext;
import com.sellazo.ide.debugger.dsf.service.CSpyMemoryService;
import com.sellazo.ide.debugger.dsf.service.CSpyRunControlService;
import com.sellazo.ide.debugger.dsf.service.CSpyStackService;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfRunnable;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.debug.service.IStack;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.launch.StackFramesVMNode;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.IVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.VMChildrenUpdate;
import org.eclipse.cdt.dsf.ui.viewmodel.VMDelta;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMProvider;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.IPropertiesUpdate;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.LabelColumnInfo;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.LabelText;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.PropertiesBasedLabelProvider;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IElementLabelProvider;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IModelDelta;

/**
 * Stack frames view model node for IAR C-SPY.
 *
 */
public class CSpyStackFramesVMNode extends StackFramesVMNode {

	// VMDelta keeps its parent in a private field, so a subclass
	// is needed to supply a different parent delta.
	private class CSpyVMDelta extends VMDelta {

		/**
		 * This is the delta returned as the parent in place of the one fixed inside VMDelta.
		 */
		private final VMDelta parent;

		public CSpyVMDelta(Object element, VMDelta parent, int flags) {
			super(element, flags);
			// Only the element and flags go to the base delta; the parent is returned from this
			// field instead.
			this.parent = parent;
		}

		@Override
		public VMDelta getParentDelta() {
			return parent;
		}

	}

	private static final Logger logger = Logger.getLogger("com.sellazo.ide.debugger.dsf.ui");

	public CSpyStackFramesVMNode(AbstractDMVMProvider provider, DsfSession session) {
		super(provider, session);
	}

	@Override
	public int getDeltaFlags(Object event) {
		// Must agree with buildDelta, which handles this event itself and passes all others to the
		// base node.
		if (event instanceof CSpyMemoryService.CSpyMemoryChangedEvent) {
			return IModelDelta.CONTENT;
		}
		return super.getDeltaFlags(event);
	}

	@Override
	public void buildDelta(Object e, final VMDelta parent, final int nodeOffset, final RequestMonitor buildDeltaRM) {

		if (e instanceof CSpyMemoryService.CSpyMemoryChangedEvent) {

			IMemory.IMemoryDMContext memoryContext = ((CSpyMemoryService.CSpyMemoryChangedEvent) e).getDMContext();

			// Only program contexts can be refreshed; any other memory context type logs an
			// AssertionError and fails the request with code 10005.
			if (memoryContext instanceof CSpyDsfProgramDMContext) {
				final CSpyDsfProgramDMContext programCtx = (CSpyDsfProgramDMContext) memoryContext;
				final CSpyRunControlService runControlService = getServicesTracker().getService(CSpyRunControlService.class);
				if (runControlService != null) {
					logger.trace("Forcing top stack frame refresh after memory change event");
					final IVMNode vmNode = this;
					// buildDeltaRM is the parent monitor, so a failed request for execution
					// contexts is passed up to it.
					final DataRequestMonitor<IRunControl.IExecutionDMContext[]> stackFramesRM = new DataRequestMonitor<IRunControl.IExecutionDMContext[]>(getExecutor(), buildDeltaRM) {

						@Override
						protected void handleSuccess() {
							IRunControl.IExecutionDMContext[] threads = getData();
							// No threads means there is no frame to refresh; the delta is finished
							// with no nodes added.
							if (threads.length == 0) {
								logger.debug("No threads available, memory change context update skipped");
								buildDeltaRM.done();
								return;
							}
							// Only the first thread is examined. The child fetch needs a path that
							// ends at that thread, so a delta keeping the parent's own parent and
							// flags is built around the thread's VM context. Then child 0, the top
							// frame, is requested.
							CSpyRunControlService.CSpyThreadDMContext firstThread = (CSpyRunControlService.CSpyThreadDMContext) threads[0];
							if (!firstThread.isSuspended()) {
								logger.debug("Target is running, memory change context update skipped");
								buildDeltaRM.done();
								return;
							}

							// patch the parent node first so the ID changes to the current top frame
							VMDelta patchedParentDelta = new CSpyVMDelta(createVMContext(firstThread),
									parent.getParentDelta(), parent.getFlags());
							
							// get the new top frame information
							getVMProvider().updateNode(
									vmNode,
									new VMChildrenUpdate(patchedParentDelta, getVMProvider().getPresentationContext(), 0, 1, new DataRequestMonitor<List<Object>>(CSpyStackFramesVMNode.this.getExecutor(),
											buildDeltaRM) {
										// Overriding handleCompleted means buildDeltaRM is
										// finished whatever the status. On failure the data is
										// null, so nothing is added.
										@Override
										public void handleCompleted() {
											List<Object> data = getData();
											if (data != null && data.size() != 0) {
												// The top frame goes in at index 0 with STATE and
												// SELECT, so the viewer refreshes it and selects it.
												parent.addNode(data.get(0), 0, IModelDelta.STATE | IModelDelta.SELECT);
											}
											logger.trace("Forced stack refresh complete: " + data);
											buildDeltaRM.done();
										}
									}));
						}

					};

					// The run control query is submitted to the session executor; one of the
					// handlers above completes buildDeltaRM.
					getSession().getExecutor().submit(new DsfRunnable() {
						public void run() {
							runControlService.getExecutionContexts(programCtx, stackFramesRM);
						}
					});
				} else {
					// Without run control the frames cannot be refetched, so the request fails
					// with code 10005.
					DSFUtils.failRequest(buildDeltaRM, 10005, "Cannot force stack refresh, run control service not available", true);
				}
			} else {
				String msg = "Unsupported memory context type: " + memoryContext;
				LogUtils.logError("com.sellazo.ide.debugger.dsf.ui", msg, new AssertionError());
				DSFUtils.failRequest(buildDeltaRM, 10005, msg, true);
			}
		} else {
			// All other events keep the standard stack frame delta behaviour.
			super.buildDelta(e, parent, nodeOffset, buildDeltaRM);
		}
	}

	/**
	 * Property key under which frame arguments are stored; both label templates below refer to it.
	 */
	public static final String PROP_FRAME_ARGUMENTS = "cspy_frame_arguments";

	/**
	 * Want to be notified once base class obtained frame default properties. 
	 * Called in the session thread.
	 */
	@Override
	protected void fillFrameDataProperties(IPropertiesUpdate barebonesDataUpdate, IStack.IFrameDMData genericData) {
		// The base properties are filled first. Only CSpyStackService frame data adds arguments;
		// other frames lack the property, which disables the file/line template.
		super.fillFrameDataProperties(barebonesDataUpdate, genericData);
		// check if this is CSpy frame data
		if (genericData instanceof CSpyStackService.FrameDMData) {
			CSpyStackService.FrameDMData cspyData = (CSpyStackService.FrameDMData) genericData;
			barebonesDataUpdate.setProperty(PROP_FRAME_ARGUMENTS, cspyData.getArguments());
		}
	}

	@Override
	protected IElementLabelProvider createLabelProvider() {
		// The cast relies on the base node building a PropertiesBasedLabelProvider; the templates
		// are added to the column info used when the view shows no columns.
		PropertiesBasedLabelProvider provider = (PropertiesBasedLabelProvider) super.createLabelProvider();
		LabelColumnInfo columnInfo = provider.getColumnInfo("ID_COLUMN_NO_COLUMNS");
		// insert a text template including module information
		// with highest priority
		columnInfo.insertAttribute(new LabelText("{1}({3}) [{2}] at {0}", new String[]{ "frame_address",
				"frame_function", "frame_module", PROP_FRAME_ARGUMENTS }) {
			// Indices follow the array: 0 address, 1 function, 2 module, 3 arguments. Function
			// main, arguments argc, module app and address A give "main(argc) [app] at A".
			@Override
			public boolean isEnabled(IStatus status, Map<String, Object> properties) { 
				String function = (String) properties.get("frame_function");
				String module = (String) properties.get("frame_module");
				// Used only when both function and module are non-empty; otherwise the next
				// template in the list is tried.
				if (function != null && function.length() > 0 && module != null && module.length() > 0) {
					return true;
				}
				return false;
			}
		});
		// insert a text template including the frame arguments and the file/line position
		columnInfo.insertAttribute(new LabelText("{1}({6}) at {2}:{3}{4,choice,0#|1#,{4}} ({0})", new String[]{ "frame_address",
				"frame_function", "frame_file", "frame_line", "frame_column", "frame_module", PROP_FRAME_ARGUMENTS }) {
			@Override
			public boolean isEnabled(IStatus status, Map<String, Object> properties) {
				Integer line = (Integer) properties.get("frame_line");
				String file = (String) properties.get("frame_file");
				// Requires a line of 0 or more, a non-empty file and an arguments property that is
				// present; an empty arguments string still passes.
				if (line != null && line >= 0 && file != null && file.length() > 0 && properties.get(PROP_FRAME_ARGUMENTS) != null) {
					return true;
				}
				return false;
			}
		});
		return provider;
	}

}
