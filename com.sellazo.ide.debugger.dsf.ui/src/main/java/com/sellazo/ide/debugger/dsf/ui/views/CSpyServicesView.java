/*
 * Eclipse view that shows the CSpy services of the current DSF session in a tree viewer. Its load
 * action asks for a plugin name in a modal dialog and hands the name to a background Job. That Job
 * submits a DSF Query to the session executor, which asks the CSpy service tracker to add the
 * plugin, and then waits up to 30 seconds for the answer. A double-click on a service node shows
 * that service's description. The load action starts disabled and is enabled only while
 * dsfSessionChanged reports an active session.
 */
package com.sellazo.ide.debugger.dsf.ui.views;

import com.sellazo.ide.debugger.dsf.service.CSpyServiceTracker;
import com.sellazo.ide.debugger.dsf.ui.Activator;
import com.sellazo.ide.debugger.kernel.ICSpyService;
import com.sellazo.ide.debugger.kernel.ICSpyServiceDescription;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.log4j.Logger;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.IDMVMContext;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.internal.ui.viewers.model.provisional.TreeModelViewer;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.fieldassist.ContentProposalAdapter;
import org.eclipse.jface.fieldassist.SimpleContentProposalProvider;
import org.eclipse.jface.fieldassist.TextContentAdapter;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * View listing the CSpy services of the current DSF session. It allows loading additional CSpy plugins into a running kernel
 * and showing details of a service on double click.
 */
@SuppressWarnings("restriction")
public class CSpyServicesView extends AbstractCSpyDsfTreeModelView {

	/**
	 * Serves both as the view id and as the help context id returned by getHelpContextId.
	 */
	public static final String	ID_CSPY_SERVICES_VIEW	= "com.sellazo.ide.debugger.dsf.ui.views.CSpyServicesView";

	/**
	 * The first entry becomes the default text of the name dialog, and the whole array feeds its
	 * content proposals; a typed name outside this list is still accepted.
	 */
	static final String[] supportedPlugins = new String[]{
			"ServiceHelloWorldPlugin",
			"ServiceCodeCoveragePlugin",
		};

	@Override
	public String getViewId() {
		return ID_CSPY_SERVICES_VIEW;
	}

	/** The 'load cspy plugin' action */
	private Action loadCSpyPluginAction;

	/** Double click action */
	private Action doubleClickAction;

	/** Logger */
	private final Logger		logger	= Logger.getLogger("com.sellazo.ide.debugger.dsf.ui");


	/**
	 * Adds the one load action to both the pull-down menu and the toolbar, so makeActions (via
	 * createActions) must already have run or a null action would be added.
	 */
	private void contributeToActionBars() {
		IActionBars bars = getViewSite().getActionBars();
		fillLocalPullDown(bars.getMenuManager());
		fillLocalToolBar(bars.getToolBarManager());
	}


	protected void fillLocalPullDown(IMenuManager manager) {
		manager.add(loadCSpyPluginAction);
	}

	/**
	 * Offers the same load action again, so enabling it for a session enables it here too.
	 */
	public void fillContextMenu(IMenuManager manager) {
		manager.add(loadCSpyPluginAction);
	}


	protected void fillLocalToolBar(IToolBarManager manager) {
		manager.add(loadCSpyPluginAction);
	}

	private void makeActions() {
		loadCSpyPluginAction = new LoadCSpyPluginAction();
		loadCSpyPluginAction.setText("Load plugin...");
		loadCSpyPluginAction.setToolTipText("Loads a CSpy plugin in a running kernel");
		loadCSpyPluginAction.setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().
			getImageDescriptor(ISharedImages.IMG_OBJ_FOLDER));
		// Disabled until dsfSessionChanged sees an active session, so the action cannot be run
		// before a session exists.
		loadCSpyPluginAction.setEnabled(false);

		doubleClickAction = new ServicesDetailsAction();
		setAction("Double_Click_ActionId", doubleClickAction);
	}

	@Override
	protected TreeModelViewer createViewer(Composite parent) {
		return super.createViewer(parent);
	}

	/**
	 * Opens a modal dialog and returns the text on OK, or null on cancel; if the dialog is closed
	 * without a button press, the single-element array is never written and null is returned too.
	 * An empty text is returned as an empty string, not null.
	 */
	public String showPluginNameInputDialog() {
		final String[] result = new String[1];
		Dialog dialog = new Dialog(getSite()) {
			Text textField;
			ContentProposalAdapter cpAdapter;
			@Override
			protected Control createDialogArea(Composite parent) {
				Composite composite = (Composite)super.createDialogArea(parent);

				Label label = new Label(composite, SWT.NONE);
				label.setText("Name of CSpy plugin to load");
				GridData labelData = new GridData();
				labelData.grabExcessHorizontalSpace = true;
				labelData.horizontalSpan = 2;
				label.setLayoutData(labelData);

				textField = new Text(composite, SWT.BORDER);
				textField.setText(CSpyServicesView.supportedPlugins[0]);
				GridData textData = new GridData();
				textData.grabExcessHorizontalSpace = true;
				textData.horizontalAlignment = SWT.FILL;
				textField.setLayoutData(textData);
				// Selects the whole default name so that typing replaces it instead of appending
				// to it.
				textField.setSelection(0, textField.getText().length());

				// With both the key stroke and the auto-activation characters null, JFace opens
				// the proposal popup on any alphanumeric character typed.
				cpAdapter = new ContentProposalAdapter(
					textField,
					new TextContentAdapter(),
					new SimpleContentProposalProvider(supportedPlugins),
					null,
					null);
				// An accepted proposal replaces the whole field rather than being inserted at the
				// caret, so typing "Serv" and picking a proposal yields exactly that plugin name.
				cpAdapter.setProposalAcceptanceStyle(ContentProposalAdapter.PROPOSAL_REPLACE);

				return composite;
			}

			@Override
		    protected void buttonPressed(int buttonId) {
				// The text is read before super.buttonPressed, because pressing OK closes the
				// dialog and disposes the text field.
				if (buttonId == OK) {
					result[0] = textField.getText();
				} else {
					result[0] = null;
				}
		        super.buttonPressed(buttonId);
		    }

		};
		dialog.open();
		return result[0];
	}

	protected void configureToolBar(IToolBarManager tbm) {
		contributeToActionBars();
	}

	protected void createActions() {
		makeActions();
	}

	protected String getHelpContextId() {
		return ID_CSPY_SERVICES_VIEW;
	}

	/** Action detailing the services provided by a service tracker. */
	private final class ServicesDetailsAction extends Action {

		@Override
		public void run() {
			// Only the first selected element is used; an empty selection gives null, which fails
			// the instanceof test, so nothing is shown.
			ISelection selection = getViewer().getSelection();
			Object obj = ((IStructuredSelection) selection).getFirstElement();
			if (obj instanceof IDMVMContext) {
				IDMContext dmCtx = ((IDMVMContext)obj).getDMContext();
				// Nodes whose DM context is not a CSpy service context are ignored without
				// feedback.
				if (dmCtx instanceof CSpyServiceTracker.CSpyServiceDMContext) {
					CSpyServiceTracker.CSpyServiceDMContext ctx = (CSpyServiceTracker.CSpyServiceDMContext)dmCtx;
					ICSpyServiceDescription descr = ctx.getServiceDescription();
					ICSpyService service = ctx.getService();
	    			showDialog(
	    				"CSpy Service information",
						"CSpy Service\n" +
	    				"   serviceTypeId:" + descr.getServiceTypeId() + "\n" +
	    				"   providerId: " + descr.getProviderId() + "\n" +
	    				"   wrapped by: " + service + "\n" +
	    				"   in DsfSession with id: " + ctx.getSessionId());
				}
	    	}
	    }
	}

	private final class LoadCSpyPluginAction extends Action {
		@Override
		public void run() {
			// The session is checked before the dialog opens, but the Job calls getDsfSession
			// again later, so it may see a different session.
			DsfSession session = getDsfSession();
			if (session == null || !session.isActive()) {
				logger.error("Current Dsf session (" + session + ") has terminated or is null, ignoring action " + this);
				return;
			}
			String pluginName = showPluginNameInputDialog();
			if (pluginName == null)
				return;
			// The wait of up to 30 seconds happens in this Job rather than on the UI thread.
			Job pluginLoadJob = new PluginLoadJob("CSpy plugin load", pluginName);
			pluginLoadJob.schedule();
		}

		/** Job which loads a CSpy plugin through the CSpy service tracker. */
		private final class PluginLoadJob extends Job {
			private final String pluginName;

			/**
			 * Constructor
			 * 
			 * @param name
			 *            the name of the job
			 * @param pluginName
			 *            the name of the CSpy plugin to load
			 */
			private PluginLoadJob(String name, String pluginName) {
				super(name);
				this.pluginName = pluginName;
			}

			@Override
			protected IStatus run(IProgressMonitor monitor) {
				boolean result;

				// execute runs on the DSF executor thread. It completes drm exactly once: with a
				// failure when no CSpy tracker is registered, or through the request monitor
				// passed to addPlugin.
				Query<Boolean> query = new Query<Boolean>() {
					@Override
					public void execute(final DataRequestMonitor<Boolean> drm) {
						// A fresh services tracker is created for each load and disposed on both
						// branches, so it never outlives the query.
						final DsfServicesTracker dsfTracker = new DsfServicesTracker(Activator.getDefault().getBundleContext(), getDsfSession().getId());
						final CSpyServiceTracker cspyTracker = dsfTracker.getService(CSpyServiceTracker.class);
						if (cspyTracker == null) {
							// There is no debugger running.
							dsfTracker.dispose();
							String message = "No CSpy debugger available";
							failDRMWithMessage(drm, message);
							return;
						}
						dsfTracker.dispose();
						cspyTracker.addPlugin(
							pluginName,
							new RequestMonitor(getDsfSession().getExecutor(), null) {
								@Override
								public void handleSuccess() {
									logger.trace("Plugin " + pluginName + " loaded succesfully");
									drm.setData(true);
									drm.done();
								}
								@Override
								public void handleFailure() {
									String message = "Could not load plugin " + pluginName;
									failDRMWithMessage(drm, message);
								}
						});
					}
				};
				// The Query must run on the executor because it uses DSF services; get then blocks
				// this Job thread until drm completes or the timeout expires.
				getDsfSession().getExecutor().execute(query); // Schedule it on the dispatch thread.
				try {
					// Interruption, an error-completed query and a 30-second timeout are all
					// logged and mapped to false.
					result = query.get(30, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					logger.error(e);
					result = false;
				} catch (ExecutionException e) {
					logger.error(e);
					result = false;
				} catch (TimeoutException e) {
					logger.error(e);
					result = false;
				}

				// A true result becomes an OK status, and anything else becomes an ERROR status
				// that the Jobs framework reports.
				if(result) {
					return new Status(IStatus.OK, "com.sellazo.ide.debugger.dsf.ui", "Add CSpy plugin " + pluginName + " completed");
				}
				else
					return new Status(IStatus.ERROR, "com.sellazo.ide.debugger.dsf.ui", "Add CSpy plugin " + pluginName + " failed");
			}
		}
	}

	@Override
	public void init(IViewSite site, IMemento memento) throws PartInitException {
		super.init(site, memento);
		logger.trace(this + " initialized.");
	}

	@Override
	protected void dsfSessionChanged(DsfSession oldSession, DsfSession newSession) {
		// A null or terminated new session disables the load action; only a non-null session that
		// reports isActive enables it.
		boolean isSessionActive = newSession != null && newSession.isActive();
		logger.trace("loadCSpyPlugin action is now " + (isSessionActive ? "enabled" : "disabled"));
		loadCSpyPluginAction.setEnabled(isSessionActive);
	}
}
