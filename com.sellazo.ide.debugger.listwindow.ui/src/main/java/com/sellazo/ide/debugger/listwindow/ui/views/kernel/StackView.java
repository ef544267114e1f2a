/*
 * Adds to a flat list window a toolbar with a read-only combo of stack names and a small canvas
 * bar showing stack usage, both fed by custom commands sent through getCommands(). connect loads
 * the project's stack options and enables the controls, and disconnect disables them and drops
 * those options. Normal and full update notifications refill the combo from GET_STACKS and
 * GET_STACK and repaint the bar, which fetches GET_BAR_INFO on each paint. Picking a stack in the
 * combo sends SET_STACK only when it differs from the kernel's current stack.
 */
package com.sellazo.ide.debugger.listwindow.ui.views.kernel;

import static com.sellazo.ide.debugger.cdp.propertytree.PropertyTreeUtils.getValue;
import static com.sellazo.ide.debugger.cdp.propertytree.PropertyTreeUtils.node;
import static com.sellazo.ide.debugger.cdp.propertytree.PropertyTreeUtils.root;

import com.sellazo.ide.debugger.cdp.propertytree.PropertyTreeHolder;
import com.sellazo.ide.debugger.cdp.proto.CDP.PropertyTree;
import com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData;
import com.sellazo.ide.debugger.kernel.ui.project.properties.stack.CSpyStackProperties;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow;
import com.sellazo.ide.debugger.listwindow.service.ListWindowService;
import com.sellazo.ide.debugger.listwindow.ui.FlatListWindowView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.action.ControlContribution;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.wb.swt.SWTResourceManager;

public class StackView extends FlatListWindowView {

	/**
	 * Project named by the kernel session; set in loadStackProps on connect and set back to null
	 * on disconnect.
	 */
	private IProject project;
	/**
	 * Stack options for that project, read by paintStackBar for the warning threshold; null while
	 * disconnected.
	 */
	private CSpyStackProperties stackProps;
	/**
	 * Values from GET_BAR_INFO: curr and max are used as fractions of the bar width (0.0 to 1.0),
	 * and tooltip is shown on hover; a fresh instance has both at 0.0 and a null tooltip.
	 */
	private static class StackState {
		double curr;
		double max;
		String tooltip;
	}
	/**
	 * Created by createToolbarControl, so it is null until the toolbar is built.
	 */
	private Canvas canvas;
	private ComboViewer combo;

	public StackView() {
		super("com.sellazo.cspy.listwindow.STACK_1.service");
	}

	@Override
	protected void configureToolBar(IToolBarManager tbm) {
		// Puts the combo and the canvas into the view toolbar as one control; because this can run
		// apart from connect, enableControls checks both widgets for null.
		tbm.add(new ControlContribution("toolbar") {
			@Override
			protected Control createControl(Composite parent) {
				return createToolbarControl(parent);
			}
		});
	}

	/**
	 * Returns an empty list when inactive, when GET_STACKS gets no reply, or when the reply has no
	 * "stacks" subtree; otherwise returns each child's value in order, so children a and b give
	 * [a, b].
	 */
	private List<String> getStacks() {
		if(!isActive()) {
			return Collections.emptyList();
		}
		PropertyTree tree = getCommands().sendCustomCommandWithReply("GET_STACKS", root().build());
		
		if(tree == null) {
			return Collections.emptyList();
		}
		
		PropertyTreeHolder holder = new PropertyTreeHolder(tree);
		List<String> list = new ArrayList<String>();
		PropertyTree subTree = holder.getSubTree("stacks");
		if(subTree == null) {
			return Collections.emptyList();
		}
		for(PropertyTree stack : subTree.getChildrenList()) {
			list.add(stack.getValue());
		}
		
		return list;
	}

	/**
	 * Returns the "stack" value of the GET_STACK reply, or null while inactive.
	 */
	private String getCurrentStack() {
		if(!isActive()) {
			return null;
		}
		
		PropertyTree tree = getCommands().sendCustomCommandWithReply("GET_STACK", root().build());
		return getValue(tree, "stack");
	}
	
	/**
	 * The combo listener calls this only with a stack other than the kernel's current one.
	 */
	private void setCurrentStack(String stack) {
		getCommands().sendCustomCommand("SET_STACK", node("stack", stack).build());
	}
	
	/**
	 * With no reply the state is all zero, so the bar draws with no used part and the marker at
	 * the left edge.
	 */
	private StackState getStackState() {
		PropertyTree reply = getCommands().sendCustomCommandWithReply("GET_BAR_INFO", root().build());
		if(reply == null) {
			return new StackState();
		}
		PropertyTreeHolder holder = new PropertyTreeHolder(reply);
		StackState state = new StackState();
		state.curr = holder.getDoubleProperty("curr");
		state.max = holder.getDoubleProperty("max");
		state.tooltip = holder.getStringProperty("tooltip");
		
		return state;
	}

	/**
	 * Called from connect before enableControls, so the redraw that enableControls schedules can
	 * already read stackProps.
	 */
	private void loadStackProps(ListWindowService service) {
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		project = root.getProject(service.getKernel().getSession().getProjectName());
		stackProps = new CSpyStackProperties() ;
		stackProps.load(project);
	}
	
	protected Control createToolbarControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		// Two columns, combo then bar, with zero margins so the pair fits the toolbar height.
		GridLayout gl_container = new GridLayout(2, false);
		gl_container.marginWidth = 0;
		gl_container.marginHeight = 0;
		container.setLayout(gl_container);
		
		combo = new ComboViewer(container, SWT.READ_ONLY);
		combo.getCombo().setFont(SWTResourceManager.getFont("Segoe UI", 8, SWT.NORMAL));
		combo.setContentProvider(new ArrayContentProvider());
		GridData gd_combo = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combo.widthHint = 60;
		gd_combo.heightHint = 14;
		combo.getCombo().setLayoutData(gd_combo);
		combo.addSelectionChangedListener(new ISelectionChangedListener() {
			
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// Ignores empty selections and the kernel's current stack, so the selection that
				// updateCombo sets does not send SET_STACK back.
				if(!isActive()) {
					return;
				}
				IStructuredSelection selection = (IStructuredSelection) combo.getSelection();
				if(selection.isEmpty() == true || selection.getFirstElement().equals(getCurrentStack())) {
					return;
				}
				setCurrentStack(selection.getFirstElement().toString());
			}
		});
		
		canvas = new Canvas(container, SWT.BORDER);
		GridData gd_canvas = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gd_canvas.widthHint = 150;
		gd_canvas.heightHint = 14;
		canvas.setLayoutData(gd_canvas);
		canvas.addPaintListener(new PaintListener() {
			
			@Override
			public void paintControl(PaintEvent e) {
				// While inactive nothing is painted inside the border.
				if(!isActive()) {
					return;
				}
				paintStackBar(e.gc);
			}
		});
		
		// Applies the current connection state in case connect ran before the toolbar existed.
		enableControls();
		return container;
	}
	
	/**
	 * Refills the combo from GET_STACKS and selects the kernel's current stack when it reports
	 * one.
	 */
	protected void updateCombo() {
		if(combo.getCombo().isDisposed()) {
			return;
		}
		combo.setInput(getStacks());
		if(getCurrentStack()!= null) {
			combo.setSelection(new StructuredSelection(getCurrentStack()));
		}
	}
	
	/**
	 * Matches both controls to isActive: inactive empties the combo, active refills it, and the
	 * canvas is redrawn either way.
	 */
	private void enableControls() {
		boolean active = isActive();
		if(canvas != null && !canvas.isDisposed()) {
			canvas.setEnabled(active);
			canvas.redraw();
		}
		if(combo != null && !combo.getCombo().isDisposed()) {
			combo.getCombo().setEnabled(active);
			if(!active) {
				combo.setInput(Collections.emptyList());
			} else {
				updateCombo();
			}
		}
	}

	protected void paintStackBar(GC gc) {
		// Frozen: the whole client area is filled gray and nothing else is drawn.
		if(isFrozen()) {
			gc.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_GRAY));
			gc.fillRectangle(canvas.getClientArea());
			return;
		}
		
		ColorRegistry reg = PlatformUI.getWorkbench().getThemeManager().getCurrentTheme().getColorRegistry();
		Color empty = reg.get("com.sellazo.ide.debugger.listwindow.ui.stackUnused");
		Color fill = reg.get("com.sellazo.ide.debugger.listwindow.ui.stackUsed");
		Color bar = reg.get("com.sellazo.ide.debugger.listwindow.ui.stackCurrent");
		Color warning = reg.get("com.sellazo.ide.debugger.listwindow.ui.stackWarning");
		Color disabled = Display.getCurrent().getSystemColor(SWT.COLOR_GRAY);
		

		Rectangle bounding = canvas.getClientArea();
		// One pixel less in each direction, because drawRectangle covers width plus one by height
		// plus one pixels and would leave the client area.
		Rectangle borders = new Rectangle(bounding.x, bounding.y, bounding.width-1, bounding.height-1);
		StackState state = getStackState();
		// A disabled canvas gets only a gray outline.
		if(state == null || !canvas.isEnabled()) {
			gc.setForeground(disabled);
			gc.drawRectangle(borders);
			return;
		}
		
		canvas.setToolTipText(state.tooltip);
		
		// Used width is max times the border width, truncated: max 0.5 of a width of 149 gives 74
		// pixels.
		Rectangle fillArea = new Rectangle(borders.x, borders.y, (int)(borders.width * state.max), borders.height);
		
		StackOptionsData data = stackProps.getData();
		
		// The warning colour replaces the used colour when that option is true and max as a
		// percentage reaches the threshold: max 0.85 gives 85, which meets a threshold of 80.
		if(data.isWarnThresholdExceeded() && state.max * 100 >= data.getUsageThreshold()) {
			fill = warning;
		}
		
		// The unused background is drawn first so the used part and the marker paint over it.
		gc.setBackground(empty);
		// paint empty space first
		gc.fillRoundRectangle(borders.x, borders.y, borders.width, borders.height, 3, 3);

		gc.setBackground(fill);
		// paint filled area
		gc.fillRoundRectangle(fillArea.x, fillArea.y, fillArea.width, fillArea.height, 3, 3);
		drawBar(gc, bar, state.curr, borders);
	}
	

	/**
	 * Vertical marker at curr of the width, one pixel in from the left, with one-pixel ticks on
	 * both sides at top and bottom: r.x 0, width 149 and curr 0.4 give x = 1 + 59 = 60.
	 */
	private void drawBar(GC gc, Color c, double curr, Rectangle r) {
		int x = r.x + 1 + (int) (curr * r.width);
		int y_top = r.y + 1;
		int y_bottom = r.y + r.height - 1;
		gc.setForeground(c);
		gc.drawLine(x, y_top, x, y_bottom);
		gc.drawPoint(x-1, y_top);
		gc.drawPoint(x+1, y_top);
		gc.drawPoint(x-1, y_bottom);
		gc.drawPoint(x+1, y_bottom);
		
	}


	@Override
	protected void disconnect(ListWindowService oldService) {
		super.disconnect(oldService);
		// Updates the controls for the lost connection, then drops the project and its options.
		enableControls();
		stackProps = null;
		project = null;
	}

	@Override
	protected void connect(ListWindowService newService) {
		super.connect(newService);
		// Options are loaded before enableControls so the redraw it triggers can read the
		// threshold.
		loadStackProps(newService);
		enableControls();
	}

	@Override
	protected void handleListWindowEvent(ListWindow.Notification note) {
		super.handleListWindowEvent(note);
		// Notes that arrive before the toolbar is built, or after it is disposed, only reach the
		// base class.
		if(canvas == null || canvas.isDisposed()) {
			return;
		}
		
		// Only notification types kNormalUpdate and kFullUpdate refresh the stack list and the bar.
		switch (note.getType()) {
		case ListWindowService.kNormalUpdate:
		case ListWindowService.kFullUpdate:
			updateCombo();
			canvas.redraw();
			break;
		}
	}
	
	@Override
	protected void refreshOnFreeze() {
		super.refreshOnFreeze();
		if(canvas.isDisposed() || combo.getCombo().isDisposed()) {
			return;
		}
		
		canvas.redraw();
		combo.getCombo().setEnabled(!isFrozen());
	}
}
