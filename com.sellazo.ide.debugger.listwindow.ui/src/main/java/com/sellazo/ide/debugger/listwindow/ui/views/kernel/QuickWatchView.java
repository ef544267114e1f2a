/*
 * Tree view that evaluates an expression typed or picked in a toolbar combo. configureToolBar adds
 * a contribution whose createToolbarControl builds a refresh item and the combo; a refresh click,
 * a combo selection or Enter in the combo passes the combo text to evaluate, which sends it as the
 * custom EVALUATE_NOW command, but only while isActive() holds. connect and disconnect call
 * enableControls after the superclass, so both widgets track isActive(). While
 * quickWatchSupportedByDebugServer is false, goOnline goes offline instead and
 * getUnavailableMessage reports the required and found server versions.
 */
package com.sellazo.ide.debugger.listwindow.ui.views.kernel;

import com.sellazo.ide.debugger.cdp.propertytree.PropertyTreeUtils;
import com.sellazo.ide.debugger.listwindow.service.ListWindowService;
import com.sellazo.ide.debugger.listwindow.ui.TreeListWindowView;

import java.text.MessageFormat;

import org.eclipse.jface.action.ControlContribution;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class QuickWatchView extends TreeListWindowView {

	/**
	 * Gates goOnline and getUnavailableMessage; while true both simply defer to the superclass.
	 */
	private boolean quickWatchSupportedByDebugServer = true;
	private String debugServerVersion;
	private final String QUICKWATCH_SUPPORT_MINIMUM_VERSION = "6.3.8";
	/**
	 * Created in createToolbarControl and null until then, which is why enableControls checks both
	 * widgets for null.
	 */
	private Combo combo;
	private ToolItem tltmRefresh;

	public QuickWatchView() {
		super("com.sellazo.cspy.listwindow.QuickWatch.service");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.sellazo.ide.debugger.listwindow.ui.TreeListWindowView#createActions()
	 */
	@Override
	protected void createActions() {
		// no actions
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.sellazo.ide.debugger.listwindow.ui.TreeListWindowView#getUnavailableMessage
	 * ()
	 */
	@Override
	public String getUnavailableMessage() {
		if (quickWatchSupportedByDebugServer) {
			return super.getUnavailableMessage();
		}
		// Placeholder {0} takes the minimum version and {1} takes debugServerVersion, in that
		// order.
		return MessageFormat.format(
				"The quick-watch view is not supported by this version of IAR Embedded Workbench.\n" + "Required C-SPY Server version: {0}\n"
						+ "Actual version found: {1}",
				QUICKWATCH_SUPPORT_MINIMUM_VERSION, debugServerVersion);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.sellazo.ide.debugger.listwindow.ui.TreeListWindowView#goOnline(java.lang.
	 * Object)
	 */
	@Override
	protected void goOnline(Object source) {
		// Without server support super.goOnline is skipped and goOffline runs with the same source
		// instead.
		if (quickWatchSupportedByDebugServer) {
			super.goOnline(source);
		} else {
			goOffline(source);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.sellazo.ide.debugger.listwindow.ui.ListWindowView#configureToolBar(org.
	 * eclipse.jface.action.IToolBarManager)
	 */
	@Override
	protected void configureToolBar(IToolBarManager tbm) {
		// JFace calls createControl only when the toolbar is built, so the widget fields stay
		// unset before that.
		tbm.add(new ControlContribution("toolbar") {

			@Override
			protected Control createControl(Composite parent) {
				return createToolbarControl(parent);
			}
		});
	}

	protected Control createToolbarControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		// Two columns: the refresh toolbar first, then the combo; zero margins keep the pair flush
		// inside the toolbar.
		GridLayout gl_container = new GridLayout(2, false);
		gl_container.marginWidth = 0;
		gl_container.marginHeight = 0;
		container.setLayout(gl_container);

		ToolBar toolBar = new ToolBar(container, SWT.FLAT | SWT.RIGHT);

		tltmRefresh = new ToolItem(toolBar, SWT.NONE);
		tltmRefresh.setImage(ResourceManager.getPluginImage("com.sellazo.ide.debugger.listwindow.ui", "icons/e16/refresh.gif"));
		tltmRefresh.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// A click while the view is inactive is dropped, so nothing is sent.
				if (!isActive()) {
					return;
				}
				evaluate(combo.getText());
			}
		});

		combo = new Combo(container, SWT.NONE);
		combo.setFont(SWTResourceManager.getFont("Segoe UI", 8, SWT.NORMAL));
		GridData gd_combo = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		// The combo asks for 100 pixels but grabs any extra horizontal space the toolbar gives it.
		gd_combo.widthHint = 100;
		combo.setLayoutData(gd_combo);
		combo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (!isActive()) {
					return;
				}
				evaluate(combo.getText());
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				if (!isActive()) {
					return;
				}
				evaluate(combo.getText());
			}
		});

		// Sets the starting enabled state, since connect may already have run before the toolbar
		// existed.
		enableControls();

		return container;
	}

	protected void evaluate(String text) {
		// The text goes unchanged into a property node named EXPR; an empty combo sends an empty
		// expression.
		getCommands().sendCustomCommand("EVALUATE_NOW",
				PropertyTreeUtils.node("EXPR", text).build());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.sellazo.ide.debugger.listwindow.ui.TreeListWindowView#connect(com.sellazo.ide
	 * .debugger.listwindow.service.ListWindowService)
	 */
	@Override
	protected void connect(ListWindowService newService) {
		super.connect(newService);
		// Runs after super.connect so the enabled state is read once the superclass has taken the
		// new service.
		enableControls();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.sellazo.ide.debugger.listwindow.ui.TreeListWindowView#disconnect(com.sellazo
	 * .ide.debugger.listwindow.service.ListWindowService)
	 */
	@Override
	protected void disconnect(ListWindowService s) {
		super.disconnect(s);
		// Runs after super.disconnect so the widgets are disabled or enabled from the state left
		// by the superclass.
		enableControls();
	}

	private void enableControls() {
		// Both widgets share one enabled state taken from isActive().
		boolean b = isActive();
		// Each widget is checked for disposal on its own, because connect and disconnect may run
		// after the toolbar has been torn down. Either field may still be unset before
		// createToolbarControl has run.
		if (combo != null && !combo.isDisposed()) {
			combo.setEnabled(b);
		}
		if (tltmRefresh != null && !tltmRefresh.isDisposed()) {
			tltmRefresh.setEnabled(b);
		}
	}

}
