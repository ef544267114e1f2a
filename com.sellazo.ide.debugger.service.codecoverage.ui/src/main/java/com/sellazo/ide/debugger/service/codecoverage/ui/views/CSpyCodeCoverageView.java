/*
 * Shows code coverage figures from a debugger coverage service as a tree of elements, each
 * labelled with its coverage percentage and a coloured icon. The content provider keeps the data
 * for the current viewer input. That input is either a running launch, whose XML is fetched from
 * the service and merged into earlier data, a terminated launch, which keeps its last data, or an
 * XML file. Each time the input changes, the old input and its data go into a history menu, backed
 * by a list and a map. Enabling and refreshing run on the DSF session executor, and their UI
 * updates are posted back to the display thread. Program-suspended events put a marker in front of
 * the view title and can trigger an automatic refresh.
 */
package com.sellazo.ide.debugger.service.codecoverage.ui.views;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.common.ui.CSpyEditorUtils;
import com.sellazo.ide.common.ui.model.IElementWithSourceLocation;
import com.sellazo.ide.debugger.dsf.DSFLaunch;
import com.sellazo.ide.debugger.dsf.DSFUtils;
import com.sellazo.ide.debugger.dsf.service.CSpyRunControlService;
import com.sellazo.ide.debugger.dsf.ui.DSFUtilsUI;
import com.sellazo.ide.debugger.dsf.ui.views.AbstractCSpyServiceView;
import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.service.codecoverage.ICodeCoverageService;
import com.sellazo.ide.debugger.service.codecoverage.ui.Activator;
import com.sellazo.ide.debugger.service.codecoverage.ui.internal.MessagesCodeCoverage;
import com.sellazo.ide.debugger.service.codecoverage.ui.model.CSpyCodeCoverageData;
import com.sellazo.ide.debugger.service.codecoverage.ui.model.CpMetaDataInfo;
import com.sellazo.ide.debugger.service.codecoverage.ui.model.CpMetaDataInfo.CpCoverageDataElement;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.cdt.dsf.concurrent.ConfinedToDsfExecutor;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.concurrent.ThreadSafe;
import org.eclipse.cdt.dsf.service.DsfServiceEventHandler;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * The viewer and provider are created in createViewer and the actions in createActions, so both
 * must have run before an action, a service change or an event handler uses these fields.
 */
@SuppressWarnings("restriction")
public class CSpyCodeCoverageView extends AbstractCSpyServiceView<ICodeCoverageService> {

	/**
	 * markAsDirty(true) puts this in front of the saved part name to show that the target has run
	 * since the data was last refreshed or loaded.
	 */
	final private static String TITLE_DIRTY_CHAR = "*";

	/**
	 * Id of the clear-history menu item, which sits below every history entry; it is also the
	 * anchor that addDataToHistory inserts before when the history is empty.
	 */
	final private static String CLEAR_HISTORY_ACTION_ID = "com.sellazo.codecoverage.action.clearHistory";
	/**
	 * Adding a seventh distinct input evicts the oldest entry from the menu, from historyElems and
	 * from inputsToData.
	 */
	final private static int HISTORY_SIZE_LIMIT = 6;

	private final static String COVERAGE_FILE_EXTENSION = "xml";

	/**
	 * Yields "*.xml", used as the only filter in both the open and save file dialogs.
	 */
	private final static String COVERAGE_FILE_WILDCARD = "*." + COVERAGE_FILE_EXTENSION;

    static Logger logger = Logger.getLogger(CSpyCodeCoverageView.class); 
	
    private EnableCodeCoverageAction toggleEnabledAction;
    private RefreshDataAction refreshAction;
    private OpenSourceMarkerAction openSourceMarkerAction;
    private ToggleAutorefreshAction toggleAutorefreshAction;
    private RestoreDataAction restoreDataAction;
	private SaveDataAction saveDataAction;
	
	/**
	 * Captured at the end of createActions, before any dirty marker exists, so markAsDirty can
	 * always rebuild the title from it.
	 */
	private String viewTitle;
	


    public CSpyCodeCoverageView() {
        super("com.sellazo.cspy.services.codeCoverage");
    }

	/**
	 * The flag changes only through setOnIcons and setOffIcons, so it tracks the state the service
	 * last reported, not the last click.
	 */
	public final class EnableCodeCoverageAction extends Action {

        private boolean isCodeCoverageEnabled = false;

        public boolean isCodeCoverageEnabled() {
            return isCodeCoverageEnabled;
        }

        @Override
		public void run() {
            final ICodeCoverageService svc = getCSpyService();
            if (svc == null) {
                logger.trace("No CSpy Code Coverage service available.");
                return;
            }
            // Asks for the opposite state; the call blocks until the executor returns what the
            // service now reports, and yields false if the query gives no value.
            final boolean shouldEnable = !isCodeCoverageEnabled;
			final boolean enabled = setEnabledInDsfThread(svc, shouldEnable);
            logger.debug("Code Coverage service is now " + (enabled ? "enabled" : "disabled"));
            // The icons follow the service's answer, so an enable request the service refuses
            // leaves the button showing off.
            if (enabled) {
                setOnIcons();
            } else {
                setOffIcons();
            }
        }

        public void setOnIcons() {
            isCodeCoverageEnabled = true;
            setImageDescriptor(Activator.getDefault().getImageRegistry().getDescriptor("IMG_ENABLED"));
            setToolTipText(MessagesCodeCoverage.CSpyCodeCoverageView_DisableButton_ToolTip);
        }

        public void setOffIcons() {
            isCodeCoverageEnabled = false;
            setImageDescriptor(Activator.getDefault().getImageRegistry().getDescriptor("IMG_DISABLED"));
            setToolTipText(MessagesCodeCoverage.CSpyCodeCoverageView_EnableButton_ToolTip);
        }
    }

    public final class RefreshDataAction extends Action {

		@Override
		public void run() {
        	final ICodeCoverageService service = getCSpyService();
        	if (service == null) {
        		return;
        	}
        	// The refresh is only queued here; the dirty marker is cleared at once, before the DSF
        	// runnable has run.
        	scheduleMetadataRefreshInDSF(service);
	        markAsDirty(false);
		}
    }

	/**
	 * Returns immediately and does the work on the session executor; a CSpyException there is
	 * logged rather than passed back to the caller.
	 */
	@ThreadSafe
	private void scheduleMetadataRefreshInDSF(final ICodeCoverageService service) {
    	getDsfSession().getExecutor().execute(new Runnable() {
			
			public void run() {
	        	try {
					// The enabled state is checked again on the executor because it may have
					// changed between queuing and running.
					if (!service.isEnabled()) {
						// service has been disabled since request was issued
						return;
					}
					// Metadata is refreshed before the viewer refresh is requested, so the viewer
					// reads the updated data.
					service.refreshMetaData();
					refreshViewerInUIThread();
				} catch (CSpyException e) {
					LogUtils.logError("com.sellazo.ide.debugger.service.codecoverage.ui", MessagesCodeCoverage.CSpyCodeCoverageView_RefreshFailed_ErrorText, e);
				}
			}
		});
	}

	/**
	 * Only flips a local flag and its icons without calling the service; eventDispatched reads the
	 * flag when the target suspends.
	 */
	public final class ToggleAutorefreshAction extends Action {
        private boolean autoRefreshEnabled = false;
        public boolean isAutoRefreshEnabled() {
            return autoRefreshEnabled;
        }
        @Override
		public void run() {
            autoRefreshEnabled = !autoRefreshEnabled;
            if (autoRefreshEnabled) {
                setOnIcons();
            } else {
                setOffIcons();
            }
        }

        public void setOnIcons() {
            setImageDescriptor(Activator.getDefault().getImageRegistry().getDescriptor("IMG_AUTOREFRESH_ON"));
            setToolTipText(MessagesCodeCoverage.CSpyCodeCoverageView_DisableAutoRefresh_ToolTip);
        }

        public void setOffIcons() {
            setImageDescriptor(Activator.getDefault().getImageRegistry().getDescriptor("IMG_AUTOREFRESH_OFF"));
            setToolTipText(MessagesCodeCoverage.CSpyCodeCoverageView_EnableAutoRefresh_ToolTip);
        }
    }

    /**
     * Registered as the double-click action in createActions.
     */
    public final class OpenSourceMarkerAction extends Action {
        @Override
		public void run() {
            final IStructuredSelection selection = (IStructuredSelection) getViewer().getSelection();
            // Error placeholder rows have no source location, so a double-click on them does
            // nothing.
            if (selection == null || selection.getFirstElement() instanceof ErrorElement) {
                return;
            }
            CpCoverageDataElement input = (CpCoverageDataElement) selection.getFirstElement();
            logger.trace("Showing source for object " + input);
            // Only elements that carry a source location open and position an editor.
            if (!(input instanceof IElementWithSourceLocation)) {
                return;
            }
            final IElementWithSourceLocation elem = (IElementWithSourceLocation) input;
            CSpyEditorUtils.openAndPositionEditor(getViewSite(), elem);
        }
    }

    /**
     * Copies the viewer's expanded state into the data, so it can be saved to a file or restored
     * later through getExpandedNodes. For example, with only A expanded and flat data A, B, C, A
     * is flagged expanded and B and C are cleared. Every expanded tree element is cast to a data
     * element.
     */
    private void updateExpansionState(CSpyCodeCoverageData data) {
		if (data == null) {
			return;
		}
		final List<CpMetaDataInfo.CpCoverageDataElement> elements = new ArrayList<CpMetaDataInfo.CpCoverageDataElement>();
		for (Object o : getTreeViewer().getExpandedElements()) {
			elements.add((CpMetaDataInfo.CpCoverageDataElement) o);
		}
		for (CpCoverageDataElement e : data.getFlatData()) {
			e.setExpanded(elements.contains(e));
		}
	}

    /**
     * Setting a File as input goes through inputChanged, which loads the XML unless data for that
     * file is still cached in the history map.
     */
    public final class RestoreDataAction extends Action {

		@Override
		public void run() {
			FileDialog dialog = new FileDialog(getControl().getShell(), SWT.OPEN);
			dialog.setText("Open code coverage data");
			dialog.setFilterExtensions(new String [] {COVERAGE_FILE_WILDCARD});
			final String selectedFile = dialog.open();
			// FileDialog returns null when the user cancels.
			if (selectedFile == null) {
				return;
			}
			final File source = new File(selectedFile);
			getViewer().setInput(source);
	        markAsDirty(false);
		}
	}

	public final class SaveDataAction extends Action {
		@Override
		public void run() {
			// Reads the provider's private field directly, which an inner class of the same outer
			// class may do; expansion state is stored into the data first so it is written to the
			// file.
			final CSpyCodeCoverageData data = provider.currentData;
			updateExpansionState(data);
			// The instanceof test also rejects null, the case where no data is loaded.
			if (!(data instanceof CSpyCodeCoverageData)) {
				logger.debug("Cannot save coverage data, no data loaded");
				return;
			}
			final FileDialog dialog = new FileDialog(getControl().getShell(), SWT.SAVE);
			// With overwrite on, SWT asks the user to confirm before an existing file is replaced.
			dialog.setOverwrite(true);
			dialog.setText("Save code coverage data");
			dialog.setFilterExtensions(new String [] {COVERAGE_FILE_WILDCARD});
			// Colons and slashes (the date in the title) are replaced because they are not valid in
			// file names.
			dialog.setFileName(data.getTitle().replace(':', '.').replace('/', '-'));
			final String selectedFile = dialog.open();
			if (selectedFile == null) {
				return;
			}
			final File dest = new File(selectedFile);
			logger.debug("Saving code coverage data to file " + dest.getAbsolutePath());
			data.saveToXMLFile(dest);
		}
	}

	/**
	 * One history menu entry per viewer input. Equality depends only on the input and the owning
	 * view, so adding the same input again finds and replaces the existing entry.
	 */
	public final class OpenHistoryDataAction extends Action {

		Object inputElement;
		CSpyCodeCoverageData data;

		public OpenHistoryDataAction(Object inputElement) {
			if (inputElement == null) {
				throw new IllegalArgumentException("inputElement cannot be null");
			}
			this.inputElement = inputElement;
			// The data must already be in inputsToData when the action is built; addDataToHistory
			// stores it before constructing the action.
			this.data = getDataForViewerInput(inputElement);
			// The menu id is the input's hash code in hex, for example 255 gives "ff"; menu
			// removal and insertion look entries up by this id.
			setId(getId());
			if (data != null) {
				setText(data.getTitle());
			} else {
				logger.warn("Created history action with null data set for input element: " + this.inputElement);
			}
		}

		public Object getInputElement() {
			return inputElement;
		}

		@Override
		public String getId() {
			return Integer.toHexString(inputElement.hashCode());
		}

		@Override
		public void run() {
			// A running launch is reached by switching the view's DSF session, while a terminated
			// one is shown directly as the input.
			if (inputElement instanceof DSFLaunch) {
				final DSFLaunch launch = (DSFLaunch) inputElement;
				if (!launch.isTerminated()) {
					setDsfSession(launch.getSession());
				} else {
					getViewer().setInput(launch);
				}
			} else {
				// Input is only reset when it differs, so choosing the current entry does not
				// reload it; the viewer starts with a placeholder input, so getInput is not null
				// here.
				if (!getViewer().getInput().equals(this.inputElement)) {
					getViewer().setInput(this.inputElement);
				}
				markAsDirty(false);
			}
		}

		/**
		 * Hashes the same two values that equals compares, keeping both consistent for the indexOf
		 * lookup in addDataToHistory.
		 */
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + getOuterType().hashCode();
			result = prime * result + ((inputElement == null) ? 0 : inputElement.hashCode());
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (obj == null) {
				return false;
			}
			if (getClass() != obj.getClass()) {
				return false;
			}
			OpenHistoryDataAction other = (OpenHistoryDataAction) obj;
			if (!getOuterType().equals(other.getOuterType())) {
				return false;
			}
			if (inputElement == null) {
				if (other.inputElement != null) {
					return false;
				}
			} else if (!inputElement.equals(other.inputElement)) {
				return false;
			}
			return true;
		}

		private CSpyCodeCoverageView getOuterType() {
			return CSpyCodeCoverageView.this;
		}
	}

	/**
	 * Ordered oldest first and newest last, holding the same entries as the history part of the
	 * view menu.
	 */
	private final List<OpenHistoryDataAction> historyElems = new ArrayList<OpenHistoryDataAction>();

	/**
	 * Cached data per input, consulted by inputChanged so that returning to an input reuses its
	 * data instead of fetching or reloading it.
	 */
	private final Map<Object, CSpyCodeCoverageData> inputsToData = new HashMap<Object, CSpyCodeCoverageData>();
	
	/**
	 * New entries are inserted before the newest one, so the menu lists newest first with
	 * clear-history last. For example, adding A gives A, Clear, and then adding B gives B, A,
	 * Clear.
	 */
	private String latestAddedActionId = CLEAR_HISTORY_ACTION_ID;

	public void addDataToHistory(Object inputElem, CSpyCodeCoverageData data) {
		if (inputElem == null || data == null) {
			logger.warn(String.format("Cannot add null element to history: %s, %s", inputElem, data));
			return;
		}
		inputsToData.put(inputElem, data);
		final IMenuManager menu = getViewSite().getActionBars().getMenuManager();
		final OpenHistoryDataAction action = new OpenHistoryDataAction(inputElem);
		// Lookup uses input equality, so an existing entry for this input is removed and re-added
		// on top.
		int indexOf = historyElems.indexOf(action);
		if (indexOf != -1) {
			final OpenHistoryDataAction oldAction = historyElems.get(indexOf);
			historyElems.remove(indexOf);
			final ActionContributionItem remove = (ActionContributionItem) menu.remove(oldAction.getId());
			// Guards that the menu and historyElems stay in step; a mismatch stops here rather
			// than leaving the two out of line.
			if (remove == null || remove.getAction() != oldAction) {
				throw new AssertionError("Incorrect action removed from history " + remove);
			}
			// update action bars after removing an item
			getViewSite().getActionBars().updateActionBars();

			// update the latest added action id if it has just been removed
			if (latestAddedActionId.equals(oldAction.getId())) {
				// The last list entry is the newest remaining one, so it becomes the insertion
				// anchor; with none left, the clear-history item is the anchor again.
				if (historyElems.size() == 0) {
					latestAddedActionId = CLEAR_HISTORY_ACTION_ID;
				} else {
					final OpenHistoryDataAction topmostAction = historyElems.get(historyElems.size() - 1);
					latestAddedActionId = topmostAction.getId();
				}
			}
		}
		menu.insertBefore(latestAddedActionId, action);
		latestAddedActionId = action.getId();
		historyElems.add(action);
		// Index 0 is the oldest entry. For example, a seventh distinct input makes the size 7,
		// which is over 6, so the first entry and its cached data are dropped.
		if (historyElems.size() > HISTORY_SIZE_LIMIT) {
			final OpenHistoryDataAction first = historyElems.get(0);
			menu.remove(first.getId());
			historyElems.remove(first);
			inputsToData.remove(first.getInputElement());
		}
		getViewSite().getActionBars().updateActionBars();
	}

	/**
	 * Returns null for inputs that were never recorded or have been evicted.
	 */
	public CSpyCodeCoverageData getDataForViewerInput(Object newInput) {
		return inputsToData.get(newInput);
	}

    /**
     * Removes every history entry from the menu and the list and resets the anchor; cached data in
     * inputsToData is left in place.
     */
    public final class ClearHistoryAction extends Action {
    	public ClearHistoryAction() {
    		super("Clear history");
    		setId(CLEAR_HISTORY_ACTION_ID);
    	}
    	@Override
    	public void run() {
    		final IMenuManager menu = getViewSite().getActionBars().getMenuManager();
			for (OpenHistoryDataAction a : historyElems) {
				menu.remove(a.getId());
			}
			historyElems.clear();
			latestAddedActionId = CLEAR_HISTORY_ACTION_ID;
    	}
    };

    /**
     * Placeholder tree row that carries only a message; the label provider shows it with an error
     * icon, and the double-click action ignores it.
     */
    private static class ErrorElement {
    	private final String errorMessage;
    	ErrorElement(String error) {
    		errorMessage = error;
    	}
    	String getError() {
    		return errorMessage;
    	}
    }

    /**
     * Shown as the single root whenever there is no viewer or no current data.
     */
    private final ErrorElement ERROR_ELEM_NOSERVICE = new ErrorElement(MessagesCodeCoverage.CSpyCodeCoverageView_NoCodeCoverageService_MessageText);

    private TreeViewer viewer;

	private CCServiceContentProvider provider;


    private TreeViewer getTreeViewer() {
		return viewer;
	}

    class CCServiceContentProvider implements ITreeContentProvider {

        /**
         * Data for the current input; replaced in inputChanged and merged with live data in
         * getElements.
         */
        private CSpyCodeCoverageData currentData = null;

		public Object[] getElements(Object inputElement) {
			if (getViewer() == null) {
				return new Object[] {ERROR_ELEM_NOSERVICE};
			}
			if (inputElement instanceof DSFLaunch) {
				final DSFLaunch launch = (DSFLaunch) inputElement;
				if (!launch.isTerminated()) {
					logger.trace("Displaying live data");
					CSpyCodeCoverageData liveData = fetchDataFromService();
					if (liveData != null) {
						// Fresh service data is merged into what is already shown, and the merged
						// result replaces currentData.
						if (currentData != null) {
							currentData = currentData.merge(liveData);
						} else {
							currentData = liveData;
						}
					}
				} else {
					logger.trace("Displaying latest data for terminated launch: " + launch);
				}
			} else if (inputElement instanceof File) {
				logger.trace("Displaying stored data");
				// File data is expected to have been loaded in inputChanged, which the viewer
				// calls before asking for elements.
				if (currentData == null) {
					logger.error("Stored coverage data not initialized");
				}
			} else {
				logger.trace(String.format("Unknown input type (%s), displaying current data.", inputElement));
			}
			
			// Called on every refresh, so as well as returning the roots it enables saving and
			// moves this input to the top of the history.
			if (currentData != null) {
				if (saveDataAction != null) {
					saveDataAction.setEnabled(true);
				}
				addDataToHistory(inputElement, currentData);
				return currentData.getData().toArray();
			} else {
				if (saveDataAction != null) {
					saveDataAction.setEnabled(false);
				}
				return new Object[] { ERROR_ELEM_NOSERVICE };
			}
		}

        public void dispose() {
            currentData = null;
        }

        /**
         * An equal or null new input changes nothing.
         */
        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			if (newInput == null) {
				return;
			}
			if (newInput.equals(oldInput)) {
				return;
			}
			// Before switching, the outgoing data's expansion state is recorded and the data is
			// filed under the old input, so the history can bring both back.
			if (currentData != null) {
				updateExpansionState(currentData);
				addDataToHistory(oldInput, currentData);
			}
			// Cached data is tried first; a launch falls back to the service and a file falls back
			// to reading its XML.
			currentData = getDataForViewerInput(newInput);
			if (newInput instanceof DSFLaunch) {
				if (currentData == null) {
					currentData = fetchDataFromService();
				}
				if (currentData == null) {
					logger.warn("Cannot initialize coverage data!");
				}
			} else if (newInput instanceof File) {
				if (currentData == null) {
					final File source = (File) newInput;
					logger.debug("Loading code coverage data from file " + source.getAbsolutePath());
					currentData = CSpyCodeCoverageData.loadFromXMLFile(source);
				}
				// Expansion is restored later on the display thread, after the viewer has built
				// items for the new input.
				PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
					
					@Override
					public void run() {
						updateExpandedNodesInViewer(currentData);
					}
				});
			} else {
				logger.warn("Changing to unrecognized input: " + newInput);
			}
        }

        /**
         * hasChildren is false for anything but data elements, so the viewer is expected to call
         * this only for them.
         */
        public Object[] getChildren(Object parentElement) {
            if (parentElement == null || !(parentElement instanceof CpCoverageDataElement)) {
            	throw new AssertionError("Code Coverage View: getChildren() has been called on a root element");
            }
            CpCoverageDataElement element = (CpCoverageDataElement) parentElement;
            return element.getChildren();
        }

        /**
         * Top-level elements have no parent element, so the viewer input is reported as their
         * parent.
         */
        public Object getParent(Object element) {
    		if (!(element instanceof CpCoverageDataElement)) {
    			return null;
    		}
    		final CpCoverageDataElement dataElement = (CpCoverageDataElement) element;
    		final CpCoverageDataElement parent = dataElement.getParent();
    		if (null == parent) {
    			return getTreeViewer().getInput();
    		}
    		return parent;
    	}

        public boolean hasChildren(Object element) {
            if (!(element instanceof CpCoverageDataElement)) {
            	return false;
            }
            final CpCoverageDataElement ce = (CpCoverageDataElement) element;
    		return ce.hasChildren();
        }

		/**
		 * Switches to the launch of the current session once it is initialized. The identity
		 * comparison avoids resetting an input that is already shown.
		 */
		public void goOnline() {
			final DSFLaunch launch = DSFUtilsUI.getLaunchFromDsfSession(getDsfSession());
			if (launch == null || !launch.isInitialized()) {
				return;
			}
			if (getViewer().getInput() != launch) {
				getViewer().setInput(launch);
				updateExpandedNodesInViewer(currentData);
			}
		}
    }

    /**
     * Picks icons by coverage bands: 0, below 50, below 75, below 100 and full. For example, 60
     * falls in the IMG_RED_50 band.
     */
    static class ViewLabelProvider extends LabelProvider {
        @Override
        public Image getImage(Object element) {
        	if (element instanceof ErrorElement) {
				return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_ERROR_TSK);
			}
			if (!(element instanceof CpCoverageDataElement)) {
				return super.getImage(element);
			}
			final CpCoverageDataElement e = (CpCoverageDataElement) element;
			// An uncovered step point gets its own icon instead of the zero-coverage red one.
			if (e instanceof CpMetaDataInfo.CpStepPointInfo && 0 == e.getCoverage()) {
				return Activator.getDefault().getImageRegistry().get("IMG_YELLOW");
			}
			if (0 == e.getCoverage()) {
				return Activator.getDefault().getImageRegistry().get("IMG_RED_0");
			} else if (e.getCoverage() < 50) {
				return Activator.getDefault().getImageRegistry().get("IMG_RED_25");
			} else if (e.getCoverage() < 75) {
				return Activator.getDefault().getImageRegistry().get("IMG_RED_50");
			} else if (e.getCoverage() < 100) {
				return Activator.getDefault().getImageRegistry().get("IMG_RED_75");
			} else {
				return Activator.getDefault().getImageRegistry().get("IMG_GREEN");
			}
        }

        @Override
		public String getText(Object element) {
			if (element instanceof ErrorElement) {
				return ((ErrorElement) element).getError();
			}
			if (!(element instanceof CpCoverageDataElement)) {
				return super.getText(element);
			}
			final CpCoverageDataElement ce = (CpCoverageDataElement) element;
            final StringBuilder result = new StringBuilder();
            result.append(ce.getName());
            result.append(" (");
            // Formats with two decimals in the default locale; for example, a name of main with
            // coverage 62.5 gives "main (62.50%)".
            result.append(String.format("%.2f", Float.valueOf(ce.getCoverage())));
            result.append("%)");
            return result.toString();
		}
    }

    /**
     * With no service, the service-dependent actions are disabled. Otherwise metadata is
     * initialized when supported, and nothing more happens unless that succeeds. The user's last
     * enable choice is then re-applied to the service.
     */
    @Override
    protected void serviceChanged(ICodeCoverageService service) {

    	if (service == null) {
    		toggleEnabledAction.setEnabled(false);
    		refreshAction.setEnabled(false);
    		toggleAutorefreshAction.setEnabled(false);
        	return;
    	}
    	
    	try {
			if (!service.isInitialized()) {
				try {
					if (service.hasMetaDataSupport()) {
						service.initializeMetaData();
					}
				} catch (CSpyException e) {
					LogUtils.logError("com.sellazo.ide.debugger.service.codecoverage.ui",MessagesCodeCoverage.CSpyCodeCoverageView_Generic_ErrorText, e);			
				}
			}
			
	    	if (!service.isInitialized()) {
				return;
				}
			
	    	toggleEnabledAction.setEnabled(true);
			
	        final boolean shouldEnable = toggleEnabledAction.isCodeCoverageEnabled();
	        final boolean hasBeenEnabled;
	        // The blocking query is only used from other threads; on the executor thread itself it
	        // would wait on a task queued behind the current one.
	        if (getDsfSession().getExecutor().isInExecutorThread()) {
	        	hasBeenEnabled = doSetEnabled(service, shouldEnable);
	        } else {
	        	hasBeenEnabled = setEnabledInDsfThread(service, shouldEnable);
	        }
	        if (hasBeenEnabled) {
	            toggleEnabledAction.setOnIcons();
	        } else {
	            toggleEnabledAction.setOffIcons();
	        }
	        refreshAction.setEnabled(true);
	        toggleAutorefreshAction.setEnabled(true);
	        if (toggleAutorefreshAction.isAutoRefreshEnabled()) {
	            toggleAutorefreshAction.setOnIcons();
	        } else {
	            toggleAutorefreshAction.setOffIcons();
	        }
		} catch (CSpyException e) {
			LogUtils.logError("com.sellazo.ide.debugger.service.codecoverage.ui",MessagesCodeCoverage.CSpyCodeCoverageView_Generic_ErrorText, e);
		}
    }

	/**
	 * Returns null when there is no service. If the XML request fails, parseXML is given null. An
	 * uninitialized service throws AssertionError, so callers must come after serviceChanged has
	 * initialized it.
	 */
	private CSpyCodeCoverageData fetchDataFromService() {
		logger.trace("Fetching coverage data from service");
		final ICodeCoverageService ccService = getCSpyService();
		String xmlData;
		try {
			if (ccService == null) {
				logger.trace("No code coverage service available");
				return null;
			}
			if (ccService.isInitialized()) {
				xmlData = ccService.getXMLData();
			} else {
				throw new AssertionError("Code coverage service is not has not been initialized");
			}
		} catch (CSpyException e) {
			xmlData = null;
			LogUtils.logError("com.sellazo.ide.debugger.service.codecoverage.ui", e.getLocalizedMessage());
		}
		return CSpyCodeCoverageData.parseXML(xmlData);
	}

	/**
	 * Left empty; switching to live data goes through dsfSessionSelected and the provider's
	 * goOnline instead.
	 */
	@Override
	protected void goOnline(Object source) {
		// do nothing
	}

	@Override
	protected void goOffline(Object source) {
		// do nothing
	}

	/**
	 * Moves the event-listener registration to the new session, so eventDispatched only receives
	 * suspend events from the session being shown.
	 */
	@Override
	protected void dsfSessionChanged(DsfSession oldSession, DsfSession newSession) {
		super.dsfSessionChanged(oldSession, newSession);
		if (oldSession != null) {
			oldSession.removeServiceEventListener(this);
		}
		if (newSession != null) {
			newSession.addServiceEventListener(this, null);
		}
	}

	/**
	 * The provider's goOnline touches the viewer, so it is posted to the display thread.
	 */
	protected void dsfSessionSelected() {
		final DsfSession dsfSession = getDsfSession();
		if (dsfSession != null && dsfSession.isActive()) {
			PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
				public void run() {
					provider.goOnline();
				}
			});
		}
	}

	/**
	 * Applies the expanded nodes recorded in the data; does nothing before the viewer exists or
	 * when there is no data.
	 */
	private void updateExpandedNodesInViewer(CSpyCodeCoverageData data) {
		final TreeViewer treeViewer = getTreeViewer();
		if (treeViewer == null || data == null) {
			return;
		}
		treeViewer.setExpandedElements(data.getExpandedNodes().toArray());
	}

	/**
	 * The title is always marked dirty. With auto-refresh on, the refresh then posts a clean-title
	 * update behind it, and because asyncExec runs tasks in order the title ends up clean.
	 */
	@DsfServiceEventHandler
	public void eventDispatched(CSpyRunControlService.ProgramSuspendedEvent e) {
		markAsDirty(true);
		if (!toggleAutorefreshAction.isAutoRefreshEnabled()) {
			return;
		}
		logger.trace("Target suspended, autorefreshing coverage data");
		refreshAction.run();
	}

	/**
	 * setPartName must run on the display thread, while this is also called from DSF event
	 * handling, so the change is posted there. Nothing is done before the viewer exists.
	 */
	private void markAsDirty(final boolean dirty) {
		if (getViewer() == null) {
			return;
		}
		PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
			
			@Override
			public void run() {
				if (dirty) {
					setPartName(TITLE_DIRTY_CHAR + viewTitle);
				} else {
					setPartName(viewTitle);
				}
				
			}
		});
	}

    /**
     * The placeholder input falls into the unknown-input branch of getElements and shows the
     * no-service row until real data arrives.
     */
    @Override
    protected Viewer createViewer(Composite parent) {
    	viewer = new TreeViewer(parent);
        provider = new CCServiceContentProvider();
        viewer.setContentProvider(provider);
        viewer.setLabelProvider(new ViewLabelProvider());
        // sets the initial input
        viewer.setInput(new Object());
        logger.trace("Viewer created for view " + this);
        return viewer;
    }

    @Override
    protected void configureToolBar(IToolBarManager tbm) {
        tbm.add(toggleEnabledAction);
        tbm.add(refreshAction);
        tbm.add(toggleAutorefreshAction);
        tbm.add(restoreDataAction);
        tbm.add(saveDataAction);
    }

    @Override
    protected void fillContextMenu(IMenuManager menu) {
        // No context menu.
    }

    /**
     * Service-dependent actions start disabled until serviceChanged enables them. Restore is
     * always available, and save is turned on by getElements once data exists. The clear-history
     * item is added to the menu here so that it can serve as the history anchor.
     */
    @Override
    protected void createActions() {
        toggleEnabledAction = new EnableCodeCoverageAction();
        toggleEnabledAction.setOffIcons();
        toggleEnabledAction.setEnabled(false);

        refreshAction = new RefreshDataAction();
        refreshAction.setImageDescriptor(Activator.getDefault().getImageRegistry()
                .getDescriptor("IMG_REFRESH"));
        refreshAction.setToolTipText(MessagesCodeCoverage.CSpyCodeCoverageView_RefreshAction_ToolTip);
        refreshAction.setEnabled(false);

        toggleAutorefreshAction = new ToggleAutorefreshAction();
        toggleAutorefreshAction.setOffIcons();
        toggleAutorefreshAction.setEnabled(false);

        restoreDataAction = new RestoreDataAction();
        restoreDataAction.setToolTipText("Read coverage data from a file");
        restoreDataAction.setEnabled(true);
        restoreDataAction.setImageDescriptor(Activator.getDefault().getImageRegistry()
                .getDescriptor("IMG_RESTORE"));

		saveDataAction = new SaveDataAction();
		saveDataAction.setToolTipText("Save coverage data to a file");
		saveDataAction.setEnabled(false);
		saveDataAction.setImageDescriptor(Activator.getDefault().getImageRegistry()
				.getDescriptor("IMG_SAVE"));

		openSourceMarkerAction = new OpenSourceMarkerAction();
        setAction("Double_Click_ActionId",
                openSourceMarkerAction);

        final IMenuManager menu = getViewSite().getActionBars().getMenuManager();
        final ClearHistoryAction action = new ClearHistoryAction();
		menu.add(action);

		viewTitle = getPartName();
    }

    /**
     * Runs doSetEnabled on the session executor through a DSF Query and waits for it. A
     * CSpyException fails the request, and a missing result is reported as false.
     */
    private boolean setEnabledInDsfThread(final ICodeCoverageService svc, final boolean shouldEnable) {
		final Query<Boolean> query = new Query<Boolean>() {
			@Override
			protected void execute(DataRequestMonitor<Boolean> rm) {
				try {
					rm.setData(doSetEnabled(svc, shouldEnable));
				} catch (CSpyException e) {
					e.printStackTrace();
					DSFUtils.failRequest(rm, 10004, "Failed to invoke service " + svc, true);
				}
				rm.done();
			}
		};
		Boolean result = executeQuery(query);
		if (result == null) {
			return false;
		}
		return result.booleanValue();
	}

    /**
     * When the service is already in the requested state it is not called again; otherwise the
     * state the service reports after the change is returned.
     */
    @ConfinedToDsfExecutor("session.getExecutor()")
	private boolean doSetEnabled(ICodeCoverageService svc, boolean shouldEnable) throws CSpyException {
    	if (svc.isEnabled() == shouldEnable) {
    		return shouldEnable;
    	}
		svc.enable(shouldEnable);
		return svc.isEnabled();
	}

	@Override
    protected String getHelpContextId() {
        return null;
    }

	@Override
	public void init(IViewSite site, IMemento memento) throws PartInitException {
		super.init(site, memento);
		logger.trace(this + " initialized.");
	}


}
