/*
 * Stand-in for CDT's StackFramesVMNode (org.eclipse.cdt.dsf.debug.ui.viewmodel.launch): the Debug
 * view node of the stack frames of the execution context in the element path (none while it
 * runs). Properties frame_address (hex text), frame_function, frame_file, frame_line,
 * frame_column (Integers) and frame_module come from the stack's frame data; the label is
 * "<function>() at <file>:<line>", else "<function>() at <address>", else the address. On a
 * suspend, and when the Debug view installs its proxy, the top frame of the thread in the parent
 * delta is selected.
 */
package org.eclipse.cdt.dsf.debug.ui.viewmodel.launch;

import java.util.Map;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.debug.service.IRunControl.IExecutionDMContext;
import org.eclipse.cdt.dsf.debug.service.IStack;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.ModelProxyInstalledEvent;
import org.eclipse.cdt.dsf.ui.viewmodel.VMDelta;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMProvider;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.IDMVMContext;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.IElementPropertiesProvider;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.IPropertiesUpdate;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.LabelAttribute;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.LabelColumnInfo;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.LabelImage;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.LabelText;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.PropertiesBasedLabelProvider;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IChildrenUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IElementLabelProvider;
import org.eclipse.debug.internal.ui.viewers.model.provisional.ILabelUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IModelDelta;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.debug.ui.IDebugUIConstants;

@SuppressWarnings("restriction")
public class StackFramesVMNode extends AbstractDMVMNode implements IElementLabelProvider, IElementPropertiesProvider {

	private IElementLabelProvider labelProvider;

	public StackFramesVMNode(AbstractDMVMProvider provider, DsfSession session) {
		super(provider, session, IStack.IFrameDMContext.class);
	}

	protected IElementLabelProvider createLabelProvider() {
		PropertiesBasedLabelProvider provider = new PropertiesBasedLabelProvider();
		provider.setColumnInfo(PropertiesBasedLabelProvider.ID_COLUMN_NO_COLUMNS, new LabelColumnInfo(new LabelAttribute[] {
				new LabelText("{1}() at {2}:{3}", new String[] { "frame_address", "frame_function", "frame_file", "frame_line" }) {
					@Override
					public boolean isEnabled(IStatus status, Map<String, Object> properties) {
						Object line = properties.get("frame_line");
						return nonEmpty(properties.get("frame_file")) && line instanceof Integer && (Integer) line >= 0;
					}
				},
				new LabelText("{1}() at {0}", new String[] { "frame_address", "frame_function" }) {
					@Override
					public boolean isEnabled(IStatus status, Map<String, Object> properties) {
						return nonEmpty(properties.get("frame_function"));
					}
				},
				new LabelText("{0}", new String[] { "frame_address" }),
				new LabelImage(DebugUITools.getImageDescriptor(IDebugUIConstants.IMG_OBJS_STACKFRAME)) }));
		return provider;
	}

	private static boolean nonEmpty(Object value) {
		return value != null && !value.toString().isEmpty();
	}

	@Override
	public void update(ILabelUpdate[] updates) {
		IElementLabelProvider provider;
		synchronized (this) {
			if (labelProvider == null) {
				labelProvider = createLabelProvider();
			}
			provider = labelProvider;
		}
		provider.update(updates);
	}

	@Override
	protected void updateElementsInSessionThread(final IChildrenUpdate update) {
		IRunControl runControl = getServicesTracker().getService(IRunControl.class);
		IStack stack = getServicesTracker().getService(IStack.class);
		IExecutionDMContext context = findDmcInPath(update.getViewerInput(), update.getElementPath(),
				IExecutionDMContext.class);
		if (runControl == null || stack == null || context == null) {
			handleFailedUpdate(update);
			return;
		}
		if (!runControl.isSuspended(context)) {
			update.done();
			return;
		}
		stack.getFrames(context, new DataRequestMonitor<IStack.IFrameDMContext[]>(getSession().getExecutor(), null) {
			@Override
			protected void handleCompleted() {
				if (isSuccess() && getData() != null) {
					fillUpdateWithVMCs(update, getData());
				}
				update.done();
			}
		});
	}

	@Override
	protected void updatePropertiesInSessionThread(IPropertiesUpdate[] updates) {
		IStack stack = getServicesTracker().getService(IStack.class);
		for (final IPropertiesUpdate update : updates) {
			IStack.IFrameDMContext frame = findDmcInPath(update.getViewerInput(), update.getElementPath(),
					IStack.IFrameDMContext.class);
			if (stack == null || frame == null) {
				update.done();
				continue;
			}
			stack.getFrameData(frame, new DataRequestMonitor<IStack.IFrameDMData>(getSession().getExecutor(), null) {
				@Override
				protected void handleCompleted() {
					if (isSuccess() && getData() != null) {
						fillFrameDataProperties(update, getData());
					} else {
						update.setStatus(getStatus());
					}
					update.done();
				}
			});
		}
	}

	/**
	 * Sets the frame properties taken from the stack's frame data.
	 */
	protected void fillFrameDataProperties(IPropertiesUpdate update, IStack.IFrameDMData data) {
		update.setProperty("frame_address", data.getAddress() == null ? null : data.getAddress().toHexAddressString());
		update.setProperty("frame_function", data.getFunction());
		update.setProperty("frame_file", data.getFile());
		update.setProperty("frame_line", data.getLine());
		update.setProperty("frame_column", data.getColumn());
		update.setProperty("frame_module", data.getModule());
	}

	@Override
	public int getDeltaFlags(Object event) {
		if (event instanceof IRunControl.ISuspendedDMEvent) {
			return IModelDelta.STATE | IModelDelta.SELECT;
		}
		if (event instanceof ModelProxyInstalledEvent) {
			return IModelDelta.SELECT;
		}
		return IModelDelta.NO_CHANGE;
	}

	@Override
	public void buildDelta(final Object event, final VMDelta parent, final int nodeOffset, final RequestMonitor rm) {
		final IExecutionDMContext context = parent.getElement() instanceof IDMVMContext
				? DMContexts.getAncestorOfType(((IDMVMContext) parent.getElement()).getDMContext(), IExecutionDMContext.class)
				: null;
		if (context == null || getDeltaFlags(event) == IModelDelta.NO_CHANGE || !runInSessionThread(() -> {
			IRunControl runControl = getServicesTracker().getService(IRunControl.class);
			IStack stack = getServicesTracker().getService(IStack.class);
			if (runControl == null || stack == null || !runControl.isSuspended(context)) {
				rm.done();
				return;
			}
			stack.getTopFrame(context, new DataRequestMonitor<IStack.IFrameDMContext>(getSession().getExecutor(), null) {
				@Override
				protected void handleCompleted() {
					if (isSuccess() && getData() != null) {
						parent.addNode(createVMContext(getData()), nodeOffset, getDeltaFlags(event));
					}
					rm.done();
				}
			});
		})) {
			rm.done();
		}
	}
}
