/*
 * Adds to a flat list window a toolbar for moving through symbolic memory: a history combo whose
 * entries are sent as NAVIGATE expressions, a zone selector, and previous and next symbol buttons.
 * Text dropped on the canvas navigates the same way. connect collects the kernel's visible zones
 * for the selector and enables the controls, and disconnect disables them. Update notifications
 * read GET_ZONE and select the matching visible zone, while a user's choice of another zone sends
 * SET_ZONE. User actions are ignored while the view is inactive.
 */
package com.sellazo.ide.debugger.listwindow.ui.views.kernel;

import static com.sellazo.ide.debugger.cdp.propertytree.PropertyTreeUtils.getValue;
import static com.sellazo.ide.debugger.cdp.propertytree.PropertyTreeUtils.node;
import static com.sellazo.ide.debugger.cdp.propertytree.PropertyTreeUtils.root;

import com.sellazo.ide.debugger.cdp.proto.CDP.PropertyTree;
import com.sellazo.ide.debugger.kernel.ICSpyZone;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow;
import com.sellazo.ide.debugger.listwindow.service.ListWindowService;
import com.sellazo.ide.debugger.listwindow.ui.FlatListWindowView;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.ControlContribution;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class SymbolicMemoryView extends FlatListWindowView
{
	/**
	 * History of navigated expressions, newest first; navigateToExpression keeps each text only
	 * once.
	 */
	private Combo searchCombo;
	private ComboViewer zoneSelector;
	/**
	 * Label and combos that are enabled and disabled together; the tool items are not Controls and
	 * are handled separately.
	 */
	private final List<Control> controls = new ArrayList<Control>();
	private ToolItem prevSymbol;
	private ToolItem nextSymbol;
	/**
	 * Kernel zones marked visible, rebuilt on each connect; null until the first connect.
	 */
	private ArrayList<ICSpyZone> visibleZones;

	public SymbolicMemoryView()
	{
		super("com.sellazo.cspy.listwindow.SymbolicMemory.service");
	}

	@Override
	protected Viewer createViewer(Composite parent)
	{
		Viewer viewer = super.createViewer(parent);
		
		// Text dropped on the canvas, such as a symbol name, is navigated to as an expression;
		// only copy drops are offered.
		DropTarget target = new DropTarget(getCanvas(), DND.DROP_COPY);
		
		final TextTransfer textTransfer = TextTransfer.getInstance();
		target.setTransfer(new Transfer[] { textTransfer });
		
		target.addDropListener(new DropTargetAdapter()
		{

			public void drop(DropTargetEvent event)
			{
				if(!isActive()) {
					return;
				}
				
				navigateToExpression((String) event.data);
				
			}

			public void dragOperationChanged(DropTargetEvent event)
			{
				if(isActive()) {
					// Accepts the drag as a copy while active and refuses it otherwise.
					event.detail = DND.DROP_COPY;
				} else {
					event.detail = DND.DROP_NONE;
				}
			}

			public void dragEnter(DropTargetEvent event)
			{
				if(isActive()) {
					event.detail = DND.DROP_COPY;
				} else {
					event.detail = DND.DROP_NONE;
				}
			}
		});
		return viewer;
	}
	
	@Override
	protected void configureToolBar(IToolBarManager tbm)
	{
		tbm.add(new ControlContribution("toolbar")
		{
			@Override
			protected Control createControl(Composite parent)
			{
				return createToolbarControl(parent);
			}
		});
	}

	private void setZone(String name)
	{
		// The zone name is sent under the ZONE key, the same key GET_ZONE replies with.
		getCommands().sendCustomCommand("SET_ZONE", node("ZONE", name).build());
	}

	private String getZone()
	{
		PropertyTree tree = getCommands().sendCustomCommandWithReply("GET_ZONE", root().build());
		return getValue(tree, "ZONE");
	}
	
	protected Control createToolbarControl(Composite parent)
	{
		Composite container = new Composite(parent, SWT.NONE);
		// Four columns: label, search combo, zone selector and the symbol toolbar.
		GridLayout gl_container = new GridLayout(4, false);
		gl_container.marginWidth = 0;
		gl_container.marginHeight = 0;
		container.setLayout(gl_container);
			
		Label lblGoTo = new Label(container, SWT.NONE);
		lblGoTo.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false, 1, 1));
		lblGoTo.setText("Go to");
		controls.add(lblGoTo);
		
		searchCombo = new Combo(container, SWT.NONE);
		searchCombo.setFont(SWTResourceManager.getFont("Segoe UI", 7, SWT.NORMAL));
		GridData searchComboLayoutData = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		searchComboLayoutData.widthHint = 60;
		searchCombo.setLayoutData(searchComboLayoutData);
		// Picking a history entry and pressing Enter both navigate to the combo's text.
		searchCombo.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				if(!isActive()) {
					return;
				}
				navigateToExpression(searchCombo.getText());
			}


			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{
				if(!isActive()) {
					return;
				}
				navigateToExpression(searchCombo.getText());
			}
		});
		controls.add(searchCombo);
		
		zoneSelector = new ComboViewer(container, SWT.READ_ONLY);
		zoneSelector.setContentProvider(new ArrayContentProvider());
		// The list may still be null if the toolbar is built before connect; connect sets the
		// input once the zones are known.
		zoneSelector.setInput(visibleZones);
		zoneSelector.setLabelProvider(new LabelProvider()
		{
			@Override
			public String getText(Object element)
			{
				ICSpyZone zone = (ICSpyZone) element;
				return zone.getName();
			}
		});
		zoneSelector.getCombo().setFont(SWTResourceManager.getFont("Segoe UI", 7, SWT.NORMAL));
		GridData zoneSelectorLayoutData = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		zoneSelectorLayoutData.widthHint = 60;
		zoneSelector.getCombo().setLayoutData(zoneSelectorLayoutData);
		zoneSelector.addSelectionChangedListener(new ISelectionChangedListener()
		{

			@Override
			public void selectionChanged(SelectionChangedEvent event)
			{
				// Sends SET_ZONE only when a zone is chosen, the kernel reports its zone, and the
				// names differ, so the selection set by handleListWindowEvent is not sent back.
				if(!isActive()) {
					return;
				}
				String currentZone = getZone();
				ICSpyZone zone = (ICSpyZone) ((IStructuredSelection) event.getSelection()).getFirstElement();
				if(zone == null || currentZone == null) {
					return;
				}
				if(currentZone.equals(zone.getName())) {
					return;
				}
					
				setZone(zone.getName());
			}
		});
		controls.add(zoneSelector.getControl());
		
		ToolBar toolBar = new ToolBar(container, SWT.FLAT | SWT.RIGHT);
		prevSymbol = new ToolItem(toolBar, SWT.NONE);
		prevSymbol.setImage(ResourceManager.getPluginImage("com.sellazo.ide.debugger.listwindow.ui", "icons/e16/prev.gif"));
		prevSymbol.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				if(!isActive()) {
					return;
				}
				// Moves to the previous symbol; no reply is read.
				getCommands().sendCustomCommand("PREV_SYM");
			}
		});
		
		nextSymbol = new ToolItem(toolBar, SWT.NONE);
		nextSymbol.setImage(ResourceManager.getPluginImage("com.sellazo.ide.debugger.listwindow.ui", "icons/e16/next.gif"));
		nextSymbol.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				if(!isActive()) {
					return;
				}
				// Moves to the next symbol; no reply is read.
				getCommands().sendCustomCommand("NEXT_SYM");
			}
		});
		
		// Applies the current connection state in case connect ran before the toolbar existed.
		enableControls();
		return container;
	}

	protected void navigateToExpression(String text)
	{
		// Empty text is ignored; otherwise the text moves to the top of the history without a
		// duplicate, so history [b, a] and text a give [a, b].
		if(text.length() == 0) {
			return;
		}
		if(searchCombo.indexOf(text) != -1) {
			searchCombo.remove(text);
		}
		searchCombo.add(text, 0);
		searchCombo.setText(text);
		getCommands().sendCustomCommand("NAVIGATE", node("EXPR", text).build());
	}

	protected void enableControls()
	{
		boolean active = isActive();
		// The toolbar controls may not exist yet when the service connects.
		if(zoneSelector == null) {
			return;
		}
		if(!active) {
			// Clears the shown zone while inactive.
			zoneSelector.setSelection(null); 
		}
		for(Control c : controls) {
			if(c.isDisposed()) {
				continue;
			}
			c.setEnabled(active);
		}
		// Tool items are enabled separately, each skipped once disposed.
		if(!nextSymbol.isDisposed()) {
			nextSymbol.setEnabled(active);
		}
		if(!prevSymbol.isDisposed()) {
			prevSymbol.setEnabled(active);
		}
	}

	@Override
	protected void connect(ListWindowService service)
	{
		super.connect(service);
		if(service == null) {
			return;
		}
		// Keeps only zones marked visible, in the order the kernel lists them.
		visibleZones = new ArrayList<>();
		for(ICSpyZone zone : service.getKernel().getZones()) {
			if(zone.getIsVisible()) {
				visibleZones.add(zone);
			}
		}
		// Without a toolbar yet, createToolbarControl picks up this list later.
		if(zoneSelector != null) {
			zoneSelector.setInput(visibleZones);
		}
		enableControls();
	}
	
	@Override
	protected void disconnect(ListWindowService oldService)
	{
		super.disconnect(oldService);
		// Updates the controls for the lost connection.
		enableControls();
	}
	
	@Override
	protected void handleListWindowEvent(ListWindow.Notification note)
	{
		super.handleListWindowEvent(note);
		// On notification types kNormalUpdate and kFullUpdate, the combo is synced to the kernel's
		// zone; if the zone is not among the visible ones, the selection is left as it is.
		switch (note.getType()) {
		case ListWindowService.kNormalUpdate:
		case ListWindowService.kFullUpdate:
			// There is nothing to sync before the toolbar is built.
			if(zoneSelector == null) {
				break;
			}
			String currentZone = getZone();
			for(ICSpyZone zone : visibleZones) {
				if(zone.getName().equals(currentZone)) {
					zoneSelector.setSelection(new StructuredSelection(zone));
					// Stops at the first zone whose name matches.
					return;
				}
				
			}
			break;
		}
	}
}
