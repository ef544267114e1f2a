/*
 * Preference page for choosing which installed SDK provider to configure and the toolchain
 * installation directory to use with it. The combo lists every "sdkprovider" extension. Choosing
 * an entry creates that provider and loads its current path into the text field through
 * initializeValues, which also sets currentProvider and currentProviderId. browseEwPath and
 * performOk both depend on those two fields. When the page is opened through showForProvider, the
 * provider arrives through applyData and the combo is locked to it. performOk validates the typed
 * path with the provider and saves it through EwPathManager. It raises a session-wide restart flag
 * when an earlier saved path changes, then offers to restart the workbench.
 */
package com.sellazo.ide.common.ui;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.common.OS;
import com.sellazo.ide.common.OSUtils;
import com.sellazo.ide.common.ewpath.EwPathManager;
import com.sellazo.ide.common.providers.ISdkProvider;
import com.sellazo.ide.common.providers.SdkRegistry;
import com.sellazo.ide.common.ui.internal.MessagesCommonUi;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PreferencesUtil;
import org.eclipse.ui.progress.UIJob;

/**
 * Preference page displaying preference fields for C-SPY, such as which Embedded Workbench to use for debugging
 *  
 */
public class EwSetupPreferencePage extends PreferencePage implements
		IWorkbenchPreferencePage {

	
	/**
	 * Key used to store the path to the Embedded Workbench in the preference store
	 */
	private static final String EW_PATH = "EwPath";

	/**
	 * The id of this preference page
	 */
	protected static final String ID = "com.sellazo.ew.prefpages.ewSetup";

	/**
	 * Holds the installation directory being edited; performOk reads it, initializeValues fills
	 * it.
	 */
	private Text ewPathTextField;

	/**
	 * Gives the start folder for the browse dialog. On Windows it uses the x86 program files
	 * variable when that is defined, and otherwise the plain one. It returns the subfolder with
	 * that exact name when it exists, otherwise the program files folder itself, or null when the
	 * variable is empty. On any other host it returns /usr/bin.
	 */
	private File getDefaultEwPath() {
		if (OSUtils.getHostOS() == OS.Windows) {
			String programFiles ;	
			if(System.getenv().keySet().contains("ProgramFiles(x86)")){ // 64 bit PC
				programFiles = System.getenv("ProgramFiles(x86)");
			} else { // 32 bit PC
				programFiles = System.getenv("ProgramFiles");
			}
			if (programFiles.isEmpty()) {
				return null;
			}
			
			File programsFolder = new File(programFiles); 
			// Assume Embedded Workbench will be installed in a subdir "IAR Systems" 
			// within the generic programs path folder
			for (File file : programsFolder.listFiles()) {
				if (file.getName().equals("IAR Systems")) {
					return file;
				}
			}
			return programsFolder;

		} else {		// Non-Windows host
			return new File("/usr/bin");
		}
	}
	
	/**
	 * Returns the Embedded Workbench path for the given provider.
	 */
	public static String getEwPath(ISdkProvider provider) {
		// Paths are stored and resolved by EwPathManager, not by this page's preference store.
		return EwPathManager.getEwPath(provider);  
	}
	
	/**
	 * @deprecated This method is only kept for compatibility reasons and will always return an empty String
	 */
	@Deprecated
	public static String getDbgPath(ISdkProvider provider) {
		return "";
	}
	
	/**
	 * The preferenceKey argument is ignored; the result is the same as getEwPath(provider).
	 */
	protected static String checkForUndefinedPath(ISdkProvider provider, String preferenceKey) {			
		return EwPathManager.getEwPath(provider); 
	}
	
	/**
	 * Returns a String which is to be used to store the ewPath in the preference store for a specific SDK provider. 
	 * E.g. if providerId is "armSdkProvider", then the returned string will be "EwPath.armSdkProvider" 
	 */
	private static String getEwPathPreferenceKey(String providerId) {
		return EW_PATH + "." + providerId;
	}
	 
	public static void showForProvider(final ISdkProvider provider) {
		// Dialogs must be created on the display thread. A caller already on it opens the page
		// directly, and any other thread hands the work over with syncExec, which waits until the
		// runnable has run.
		if((PlatformUI.getWorkbench().getDisplay().getThread().getId() == Thread.currentThread().getId()) )
		{
			showEwPreferencesPage(provider);
		} else 
		{
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					showEwPreferencesPage(provider);
				}
			});		
		}
	}
	
	private static void showEwPreferencesPage(final ISdkProvider provider) {
		// data is of type ISdkProvider, indicating the preference page 
		// should only display the SDK this provider is representing
		PreferenceDialog dialog = PreferencesUtil.createPreferenceDialogOn(null, EwSetupPreferencePage.ID, null, provider);
		dialog.open();
	}
	
	/**
	 * Builds a two-column grid: both labels and the combo span the full width, the path field
	 * fills the first column and the browse button sits in the second.
	 */
	@Override
	protected Control createContents(Composite parent){
		GridLayout layout = new GridLayout ();
		layout.numColumns = 2;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		
		Composite container = new Composite (parent, SWT.NONE);
		container.setLayout (layout);
		container.setFont (parent.getFont ());
		
		Label installedIARToolchainsLabel = new Label (container, SWT.NONE);
		installedIARToolchainsLabel.setText(MessagesCommonUi.EwSetupPreferencePage_InstalledIARToolchains_LabelText);
		GridData toolchainsLabelData = new GridData ();
		toolchainsLabelData.grabExcessHorizontalSpace = true;
		toolchainsLabelData.horizontalSpan = 2;
		installedIARToolchainsLabel.setLayoutData(toolchainsLabelData);
		
		combo = new Combo(container, SWT.READ_ONLY);

		GridData comboData = new GridData();
		comboData.horizontalAlignment = SWT.FILL;
		comboData.grabExcessHorizontalSpace = true;
		comboData.horizontalSpan = 2;
		combo.setLayoutData(comboData);
				
		Label pathToIARWorkbenchLabel = new Label (container, SWT.NONE);
		pathToIARWorkbenchLabel.setText(MessagesCommonUi.EwSetupPreferencePage_PathToIARWorkbench_LabelText);
		GridData pathLabelData = new GridData ();
		pathLabelData.grabExcessHorizontalSpace = true;
		pathLabelData.horizontalSpan = 2;
		pathToIARWorkbenchLabel.setLayoutData(pathLabelData);
		
		ewPathTextField = new Text (container, SWT.BORDER);
		GridData pathTextData = new GridData ();
		pathTextData.grabExcessHorizontalSpace = true;
		pathTextData.horizontalSpan = 1;
		pathTextData.horizontalAlignment = SWT.FILL;
		ewPathTextField.setLayoutData(pathTextData);
	
		Button ewBrowseButton = new Button (container, SWT.PUSH);
		ewBrowseButton.setText(MessagesCommonUi.EwSetupPreferencePage_BrowseButton_Text);
		ewBrowseButton.addSelectionListener(new SelectionListener () {
			public void widgetSelected (SelectionEvent e) {
				browseEwPath(ewPathTextField);
			}
			public void widgetDefaultSelected (SelectionEvent e) {
			}
		});
		GridData browseButtonData = new GridData ();
		browseButtonData.grabExcessHorizontalSpace = false;
		browseButtonData.horizontalSpan = 1;
		browseButtonData.horizontalAlignment = SWT.FILL;
		ewBrowseButton.setLayoutData(browseButtonData);
		
		// Null selects the first combo entry; a provider supplied later through applyData can
		// reselect and lock it.
		initializeSDKCombo(null);
		
		return container;
	}
	
	/**
	 * Each menu entry maps back to its configuration element, so a selection can be turned into a
	 * new provider instance. Two extensions with the same display name and id produce one entry,
	 * and the later one wins.
	 */
	private void initializeSDKCombo(final ISdkProvider providerToSet) {
		// First fill the SDK drop down
		final Map<String, IConfigurationElement> providers = new HashMap<String, IConfigurationElement>();
		for (IConfigurationElement e : SdkRegistry.getSdkProviderExtensions()) {
			if (!e.getName().equals("sdkprovider"))
				continue;

			String sdkId = e.getAttribute("id");
			String sdkName = e.getAttribute("displayName");
			providers.put(getSdkProviderMenuEntry(sdkName, sdkId), e);
		}
		// Entries follow the HashMap's iteration order, so "the first" entry is whichever key the
		// map yields first, not an alphabetical choice.
		Set<String> items = providers.keySet();
		combo.setItems(items.toArray(new String[0]));

		if (providerToSet == null) { // no specific provider was requested
			if (items.size() > 0) {  
				// Select the first
				combo.select(0);
				combo.setEnabled(true);
				IConfigurationElement configElement = providers.get(combo.getItems()[0]);
				try {
					// A provider creation failure is logged and leaves the path field and current
					// provider unset.
					ISdkProvider newProvider = SdkRegistry.createProvider(configElement);
					initializeValues(newProvider);
				} catch (CoreException e1) {
					LogUtils.logError("com.sellazo.ide.common.ui", MessagesCommonUi.EwSetupPreferencePage_UnableToCreateSdkProvider_ErrorText, e1);
				}
			}
		} else {
			List<String> comboItems = Arrays.asList(combo.getItems());
			// If the requested provider has no matching entry, the index is -1; nothing is
			// selected and no values are loaded.
			int index = comboItems.indexOf(getSdkProviderMenuEntry(providerToSet.getName(), providerToSet.getId())); 
			if (index != -1) {
				combo.select(index); 
				combo.setEnabled(false); // Lock the selection to the given provider
				initializeValues(providerToSet);
			}
		}

		combo.addSelectionListener(new SelectionListener() {
			public void widgetSelected(final SelectionEvent e) {
				int index = combo.getSelectionIndex();
				// The selected item text is the map key, so it finds the configuration element
				// chosen by the user and reloads the field for that provider.
				IConfigurationElement configElem = providers.get(combo.getItems()[index]);
				try {
					ISdkProvider newProvider = SdkRegistry.createProvider(configElem);
					initializeValues(newProvider);
				} catch (CoreException e1) {
					LogUtils.logError("com.sellazo.ide.common.ui", MessagesCommonUi.EwSetupPreferencePage_UnableToCreateSdkProvider_ErrorText, e1);
				}
			}

			public void widgetDefaultSelected(final SelectionEvent e) {

			}
		});
		
	}
	
	private String getSdkProviderMenuEntry(String displayName, String id) {
		return displayName + " (" + id + ")";
	}
	
	/**
	 * @param data An instance of {@link ISdkProvider}
	 */
	public void applyData(final Object data) {
		// Data of any other type is ignored and the combo keeps its earlier state.
		if (!(data instanceof ISdkProvider))
			return;
		initializeSDKCombo((ISdkProvider)data);
	}

	/**
	 * Opens a file browser dialog for the user to select a valid path
	 * 
	 * @param targetText
	 */
	private void browseEwPath(final Text targetText) {
			
		final DirectoryDialog dlg = new DirectoryDialog (getShell());
		// With an empty field the dialog starts at the default location. A null default lets the
		// dialog choose its own start folder, and a failure to resolve the canonical path gives an
		// empty filter path.
		if (targetText.getText().equals("")) {
			try {
				File defaultEwPath = getDefaultEwPath();
				dlg.setFilterPath (defaultEwPath == null ? null : defaultEwPath.getCanonicalPath());
			} catch (IOException e) {	
				dlg.setFilterPath (""); // path not found
			}
		} else {
			dlg.setFilterPath (targetText.getText());
		}
		// open() returns null when the dialog is cancelled, and verifyToolchainPath rejects null,
		// so the field stays unchanged.
		String newPath = dlg.open();
		if (targetText == ewPathTextField) {
			if (verifyToolchainPath(newPath)) {
				targetText.setText(newPath);
			}
		} else {
			// Only the toolchain path field is supported; any other Text argument is a programming
			// error.
			throw new AssertionError("Unsupported text field");
		}
	}

	/**
	 * Returns false for null without a dialog. Any other path is checked by the current provider,
	 * so initializeValues must have run first. A rejected path shows a warning that names the
	 * provider and adds the provider's own explanation when it supplied one.
	 */
	private boolean verifyToolchainPath(String newPath) {
		if (newPath == null)
			return false;
		
		StringBuilder message = new StringBuilder();
		if (!currentProvider.isStagePathValid(newPath, message)) {
			String dialogText = MessageFormat.format(
					MessagesCommonUi.EwSetupPreferencePage_PathErrorDialog_Text, 
					currentProvider.getName());
			if (message.length() > 0)
				dialogText += "\n" + message.toString();
			MessageDialog.openWarning(getShell(), 
					MessagesCommonUi.EwSetupPreferencePage_PathErrorDialog_Title,
					dialogText);
			return false;
		}
		return true;
	}

	@Override
	protected void performApply() {
		// Apply and OK share the same validate-and-save logic.
		performOk();
	}
		
	/**
	 * Static, so it is shared by every page instance; synchronized accessors guard it, and nothing
	 * here resets it to false.
	 */
	private static boolean restartRequired = false;
	public static synchronized void setRestartRequired(boolean required) {
		restartRequired = required;
	}
	/** In-memory flag -- not saved in preferences since it is valid only for duration of this Eclipse session. */
	public static synchronized boolean isRestartRequired() {
		return restartRequired;
	}
	
	/**
	 * Stores the preferences
	 */
	public boolean performOk() {
		String newEWText = ewPathTextField.getText().trim();
		// The previously stored path, read under the "EwPath." key for the current provider, is
		// the fallback when the new text is rejected.
		String oldEWText = doGetPreferenceStore().getString(getEwPathPreferenceKey(currentProviderId));

		// An empty or invalid path puts back the stored value and saves nothing. It still returns
		// true so the dialog can close, after the warning from verifyToolchainPath. After
		// performDefaults clears the field, OK therefore restores the stored path.
		if (newEWText.equals("") || !verifyToolchainPath(newEWText)) {
			// Make sure User settings are not updated
			ewPathTextField.setText(oldEWText);
			return true;
		}
		
		// A restart is only flagged when an earlier path existed and differs. For example, "C:\A"
		// changed to "C:\B" sets the flag, while a first-time path over an empty stored value does
		// not.
		if (oldEWText.length() > 0) {
			if (!oldEWText.equals(newEWText)) {
				setRestartRequired(true);
			}
		}
		
		EwPathManager.setEwPath(currentProvider, newEWText);
		
		// Because the flag persists for the session, every later OK asks about restarting again,
		// even when the path is unchanged.
		if (isRestartRequired()) 
		{
			boolean confirmed = MessageDialog.openQuestion(getShell(), 
					MessagesCommonUi.EwSetupPreferencePage_RestartDialog_Title, 
					MessagesCommonUi.EwSetupPreferencePage_RestartDialog_Text);
			if (confirmed) 
			{
				// The restart runs as a UI job scheduled for later, not inside this call, and it
				// reports whether the workbench accepted the restart.
				new UIJob(MessagesCommonUi.EwSetupPreferencePage_RestartJob_Name) {
					@Override
					public IStatus runInUIThread(IProgressMonitor monitor) {
						if (PlatformUI.getWorkbench().restart()) {
							return new Status(IStatus.OK, "com.sellazo.ide.common.ui", "Restart successful");
						} else {
							return new Status(IStatus.ERROR, "com.sellazo.ide.common.ui", "Restart did not succeed");
						}
					}
				}.schedule();
			} else {
				MessageDialog.openInformation(getShell(), 
					MessagesCommonUi.EwSetupPreferencePage_RestartRecommendedDialog_Title,
					MessagesCommonUi.EwSetupPreferencePage_RestartRecommendedDialog_Text);
			}
		}
		return true;
	}
	
	/**
	 * Restores the default values of this page.
	 */
	@Override
	protected void performDefaults() {
		// EW Path
		ewPathTextField.setText("");
		
		// Only the text field is cleared here; nothing is written to storage until performOk,
		// which rejects an empty path.
		super.performDefaults();
	}
	
	protected IPreferenceStore doGetPreferenceStore() {
		// Reads and writes go to the plugin's preference store from the Activator, whatever store
		// the page may have been given.
		return getToolchainPreferenceStore();
	}
	
	private static IPreferenceStore getToolchainPreferenceStore() {
		return Activator.getDefault().getPreferenceStore();
	}
	
	/**
	 * The combo and the current provider state are set by createContents and initializeValues, and
	 * later read by performOk and verifyToolchainPath.
	 */
	private Combo combo;
	private String currentProviderId;
	private ISdkProvider currentProvider;
	
	private void initializeValues(ISdkProvider provider) {
		// Every later validation and save in this page works with whichever provider was loaded
		// last.
		currentProvider = provider;
		currentProviderId = provider.getId();
		
		String ewPath = EwPathManager.getEwPath(currentProvider, false);

		// Set the field
		ewPathTextField.setText(ewPath);
	}
	
	
	/**
	 * Nothing is needed here; the widgets and values are set up in createContents and applyData.
	 */
	public void init(IWorkbench workbench) {
	}

}
