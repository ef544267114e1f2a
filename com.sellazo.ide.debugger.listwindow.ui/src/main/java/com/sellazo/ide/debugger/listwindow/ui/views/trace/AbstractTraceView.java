/*
 * Puts a row of five trace commands into the view's toolbar and keeps their enabled and checked
 * state in step with the context menu that getCommands() reports. The toolbar is built when the
 * toolbar manager asks its ControlContribution for a control. Each tool item is stored in the
 * commands map under its command id. Clicking an item sends that id to handleContextMenuCommand
 * and then refreshes the toolbar. updateToolbar runs again on connect, on disconnect and on
 * update, freeze and thaw notifications, so the buttons follow both the service and the view
 * state.
 */
package com.sellazo.ide.debugger.listwindow.ui.views.trace;

import com.sellazo.ide.debugger.listwindow.proto.ListWindow;
import com.sellazo.ide.debugger.listwindow.service.ListWindowService;
import com.sellazo.ide.debugger.listwindow.ui.FlatListWindowView;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.action.ControlContribution;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.wb.swt.ResourceManager;

/**
 * Common code for the trace list window views that show a trace toolbar.
 */
public abstract class AbstractTraceView extends FlatListWindowView {

	/**
	 * Ties a command id to its tool item so that updateToolbar can find the button for a menu
	 * entry.
	 */
	protected static class ToolbarCommand {
		public int id;
		public ToolItem toolItem;
	}
	
	/**
	 * Keyed by command id; if the same id is registered twice, only the later item stays here and
	 * is updated.
	 */
	Map<Integer, ToolbarCommand> commands = new HashMap<Integer, ToolbarCommand>();
	private ToolItem tltmEditSettings;

	public AbstractTraceView(String serviceId) {
		super(serviceId);
	}

	
	/**
	 * Final, so subclasses can add buttons only through addToolbarItems and cannot replace the
	 * contribution.
	 */
	@Override
	protected final void configureToolBar(IToolBarManager tbm) {
		tbm.add(new ControlContribution("toolbar") {
			@Override
			protected Control createControl(Composite parent) {
				return createToolbarControl(parent);
			}
		});
	}

	
	/**
	 * SWT.CHECK gives a toggle button and SWT.PUSH a plain one; the item is put into the map
	 * before any click can reach its listener.
	 */
	private void createToolbarCommand(ToolBar toolBar, int style, Image image, String tooltip, int id) {
		final ToolbarCommand tc = new ToolbarCommand();
		tc.id = id;
		tc.toolItem = new ToolItem(toolBar, style);
		tc.toolItem.setToolTipText(tooltip);
		tc.toolItem.setImage(image);
		
		commands.put(id, tc);
		
		tc.toolItem.addSelectionListener(new  SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Clicks made while the view is not active are dropped without sending a command.
				if (!isActive())
					return;
				getCommands().handleContextMenuCommand(tc.id);
				// The command may change which items are enabled or checked, so the state is read
				// again straight away.
				updateToolbar();
			}});
	}
	

    /**
     * Creates the toolbar with the trace commands.
     */
    protected Control createToolbarControl(Composite parent) {

        // Zero margins keep the toolbar flush with the view's toolbar area.
        Composite container = new Composite(parent, SWT.NONE);
        GridLayout gl_container = new GridLayout(1, false);
        gl_container.marginWidth = 0;
        gl_container.marginHeight = 0;
		container.setLayout(gl_container);

        ToolBar toolBar = new ToolBar(container, SWT.FLAT | SWT.RIGHT);
        
        // These ids must equal the command values of the context menu items, or updateToolbar will
        // never enable the buttons.
        createToolbarCommand(toolBar, SWT.CHECK, ResourceManager.getPluginImage("com.sellazo.ide.debugger.listwindow.ui", "icons/e16/power.png"), 
        		"Enables/disables collecting and viewing trace data", 200);

        createToolbarCommand(toolBar, SWT.PUSH, ResourceManager.getPluginImage("org.eclipse.ui", "/icons/full/elcl16/remove.gif"), 
        		"Clears the trace buffer", 201);

        createToolbarCommand(toolBar, SWT.CHECK, ResourceManager.getPluginImage("com.sellazo.ide.debugger.listwindow.ui", "icons/e16/trace_toggle_source.png"), 
        		"Toggle the trace column between showing only disassembly\n" +
        		"or disassembly together with the corresponding source code.", 202);

        createToolbarCommand(toolBar, SWT.PUSH, ResourceManager.getPluginImage("com.sellazo.ide.debugger.listwindow.ui", "icons/e16/trace_find.png"), 
        		"Open the trace find dialog", 204);

        createToolbarCommand(toolBar, SWT.PUSH, ResourceManager.getPluginImage("org.eclipse.ui", "/icons/full/etool16/save_edit.gif"), 
        		"Save collected trace data to a file", 205);

        // Add more controls for contexts that would like them
        addToolbarItems(toolBar);

        // Set initial state
        updateToolbar();
        
        return container;
	}
    
	/** Hook for subclasses to add toolbar items */
	protected void addToolbarItems(ToolBar toolBar) {
		
	}

	protected void updateToolbar() {
		// Nothing is read from the menu here; every button is disabled while the view is inactive
		// or frozen.
		if (!isActive() || isFrozen()) {
			for (ToolbarCommand tc : commands.values())
				tc.toolItem.setEnabled(false);
			return;
		}
		
		//Update state
		for (ListWindow.MenuItem item : getCommands().getContextMenu()) {
			// Menu entries with no button are skipped; for example, a menu command 203 matches
			// none of the five ids above.
			ToolbarCommand tc = this.commands.get(item.getCommand());
			if (tc == null)
				continue;
			tc.toolItem.setEnabled(item.getEnabled());
			// On push items setSelection does nothing, so only the check items show the checked
			// flag.
			tc.toolItem.setSelection(item.getChecked());
		}
		
	}

	@Override
	protected void handleListWindowEvent(ListWindow.Notification note) {
		// The base class handles the notification first, so the toolbar shows its updated state.
		super.handleListWindowEvent(note);
		
		// Other notification types leave the toolbar as it is.
		switch (note.getType()) {
			case ListWindowService.kNormalUpdate:
			case ListWindowService.kFullUpdate:
			case ListWindowService.kFreeze:
			case ListWindowService.kThaw:
				updateToolbar();
		}
	}

	@Override
	protected void disconnect(ListWindowService oldService) {
		super.disconnect(oldService);
		updateToolbar();
	}

	@Override
	protected void connect(ListWindowService newService) {
		super.connect(newService);
		updateToolbar();
	}
	
	@Override
	protected void fillContextMenu(Menu menu) {
		super.fillContextMenu(menu);
		
		//Remove the browse entries
		for (MenuItem item : menu.getItems()) {
			if (item.getText().contains("Browse"))
				item.dispose();
		}
		
	}
	
	

}
