package com.sellazo.ide.debugger.dsf.ui.launch;

import com.sellazo.cdt.project.utils.SdkProviderUtilities;
import com.sellazo.cdt.project.utils.ToolchainUtilities;
import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.common.devices.DeviceConfigFileException;
import com.sellazo.ide.common.devices.DeviceInfo;
import com.sellazo.ide.common.providers.ISdkProvider;
import com.sellazo.ide.common.providers.SdkRegistry;
import com.sellazo.ide.debugger.dsf.ui.Activator;
import com.sellazo.ide.debugger.dsf.ui.internal.MessagesDsfUi;
import com.sellazo.ide.debugger.kernel.IDebuggerLaunchProperties;
import com.sellazo.ide.debugger.kernel.config.CSpyConfiguration;
import com.sellazo.ide.debugger.kernel.config.LaunchUtils;
import com.sellazo.ide.debugger.kernel.sdk.IDebuggerSdkProvider;
import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.kernel.ui.config.CSpyConfigurationUI;
import com.sellazo.ide.debugger.kernel.ui.config.ICSpyDebuggerConfigurationUIHost;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Text;

/**
 * Launch configuration tab allowing the user to specify the Debugger and its
 * settings, to use to debug the system.
 * <p>
 * Customizable parts:
 * <ol>
 * <li>Debugger selection</li>
 * <li>Debugger configuration panel</li>
 * </ol>
 */
@SuppressWarnings("restriction")
public abstract class DebuggerSettingsLaunchConfigurationTab extends AbstractCSpyLaunchTab
	implements ICSpyDebuggerConfigurationUIHost
{

	/**
	 * Height for the Driver Configuration panel, expressed in pixels.
	 */
	public static final int DRIVER_CONFIG_PANEL_HEIGHT = 320;
	/**
	 * Width for the Driver Configuration panel, expressed in pixels.
	 */
	public static final int DRIVER_CONFIG_PANEL_WIDTH = 400;

	/**
	 * Flag which decides whether to add a Kernel combo on this tab or not.
	 */
	private static final boolean DISPLAY_KERNEL_COMBO = false;

	static private final String ERROR_MSG_OBSOLETE_CONFIG = MessagesDsfUi.DebuggerSettingsLaunchConfigurationTab_ObsoleteConfigErrorText;

	/**
	 * Internal attribute to mark the configuration as obsolete.
	 */
	static private final String IAR_CSPY_INTERNAL_OBSOLETE_ATTR = "iar.cspy.internal.obsolete"; //$NON-NLS-1$

	private static final String ERROR_MSG_NO_PROJECT = MessagesDsfUi.DebuggerSettingsLaunchConfigurationTab_ProjectNotSpecifiedErrorText;

	private static Logger logger = Logger.getLogger(DebuggerSettingsLaunchConfigurationTab.class);

	private Composite parentControl;

	private Combo kernelType;
	private Button stopAtMainCheckbox;
	private Combo debuggerCombo;

	private Combo sdkProviderCombo;

	/*
	 * The SDK providers offered by sdkProviderCombo, in its order.
	 */
	private List<IConfigurationElement> sdkProviders;
	private Text deviceText;
	
	// stores the device retrieved from the toolchain of the launch
	private DeviceInfo currentDevice; 

	/*
	 * Map for caching native popup menus so only one exists for every ISdkProvider. Menus are disposed with the tab
	 */
	Map<ISdkProvider, Menu> popupMenuCache = new HashMap<ISdkProvider, Menu>();

	private IDebuggerSdkProvider currentSdkProvider = null;

	/*
	 * Map between the type of a configuration and the corresponding set of controls.<br/> This map is initialized
	 * lazily, the first time the available debugger configurations are initialized.
	 */
	private Map<String, Composite> configurationPanels;

	/*
	 * Parent of the configuration panels. A StackLayout is applied to this container, where every page of the
	 * StackLayout is a different panel. By setting the top page, only one controls set is visible at any time.
	 */
	private Composite panelsParent;

	/*
	 * Layout of the container of controls coming from different implementations.
	 */
	private StackLayout stackLayout;

	private static final int PREFERRED_WIDTH = 200;

	/**
	 * Gets the unique contributed id for identification.
	 * @return the unique id
	 */
	@Override
	public abstract String getId();

	@Override
	public void dispose() {
		super.dispose();
		// Iterates over a copy of the values so that disposing a menu cannot affect the map while
		// it is walked; menus disposed elsewhere are skipped.
		for (Menu m : popupMenuCache.values().toArray(new Menu[0])) {
			if (!m.isDisposed()) {
				logger.trace("Disposing menu " + m); //$NON-NLS-1$
				m.dispose();
			}
		}
		popupMenuCache.clear();
	}

	private Combo createKernelTypeCombo(Composite parent) {
		List<String> items = LaunchUtils.getAvailableKernels();
		return createCombo(parent, SWT.READ_ONLY, items.toArray(new String[items.size()]));
	}
	
	private void enableMacroFileControls(boolean selection) {
		txtMacroFile1.setEnabled(selection);
		browseButton1.setEnabled(selection);
		txtMacroFile2.setEnabled(selection);
		browseButton2.setEnabled(selection);
	}


	/**
	 * Creates the tab controls.
	 * @param parent the container of the tab
	 */
	public void createControl(Composite parent) {
		parentControl = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		parentControl.setLayout( layout );
		layout.numColumns = 3;
		layout.verticalSpacing = 12;
		
		createLabel(parentControl, MessagesDsfUi.DebuggerSettingsLaunchConfigurationTab_SdkProviderTextLabel);
		sdkProviderCombo = createCombo(parentControl, SWT.READ_ONLY, sdkProviderNames());
		GridData sdkProviderComboData = new GridData();
		sdkProviderComboData.horizontalAlignment = SWT.FILL;
		sdkProviderComboData.horizontalSpan = 2;
		sdkProviderComboData.grabExcessHorizontalSpace = true;
		sdkProviderComboData.widthHint = PREFERRED_WIDTH;
		sdkProviderCombo.setLayoutData(sdkProviderComboData);		

		createLabel(parentControl, MessagesDsfUi.DebuggerSettingsLaunchConfigurationTab_DeviceTextLabel);
		deviceText = createText(parentControl);
		deviceText.setText("None"); //$NON-NLS-1$
		deviceText.setEditable(false);
		GridData textData = new GridData();
		textData.horizontalAlignment = SWT.FILL;
		textData.horizontalSpan = 2;
		textData.grabExcessHorizontalSpace = true;
		textData.widthHint = PREFERRED_WIDTH;
		deviceText.setLayoutData(textData);

		// create checkbox for stop at main row
		createLabel(parentControl, MessagesDsfUi.DebuggerSettingsLaunchConfigurationTab_StopAtMainCheckboxLabel);
		Composite checkboxText = new Composite(parentControl, SWT.NONE);
		GridData checkboxTextGData = new GridData(SWT.DEFAULT, 34);
		checkboxTextGData.horizontalAlignment = SWT.FILL;
		checkboxTextGData.verticalAlignment = SWT.CENTER;
		checkboxTextGData.horizontalSpan = 2;
		checkboxTextGData.grabExcessHorizontalSpace = true;
		checkboxText.setLayoutData(checkboxTextGData);
		GridLayout layout_checkboxText = new GridLayout();
		checkboxText.setLayout( layout_checkboxText );
		layout_checkboxText.numColumns = 2;
		layout_checkboxText.marginWidth = 0;

		stopAtMainCheckbox = createCheckbox(checkboxText);
		
		stopAtSymbolText = new Text( checkboxText, SWT.BORDER | SWT.SINGLE | SWT.LEFT);
		GridData gd_text = new GridData();
		gd_text.horizontalAlignment = SWT.FILL;
		gd_text.horizontalSpan = 1;
		gd_text.grabExcessHorizontalSpace = true;
		gd_text.widthHint = PREFERRED_WIDTH;
		stopAtSymbolText.setLayoutData(gd_text);
		stopAtSymbolText.setText("main");
		// Edits to the symbol notify the tab the same way the combos do, so the dialog can enable
		// Apply.
		stopAtSymbolText.addModifyListener(modifyListener);
		
		stopAtMainCheckbox.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				stopAtSymbolText.setEnabled(stopAtMainCheckbox.getSelection());
			}

			public void widgetDefaultSelected(SelectionEvent e) {}
		});
		checkboxText.layout();

		// Setup macros group
		Group setupMacrosGroup = new Group(parentControl, SWT.NONE); 
		setupMacrosGroup.setLayout(new GridLayout(2, false));
		setupMacrosGroup.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
		setupMacrosGroup.setText(MessagesDsfUi.DebuggerSettingsLaunchConfigurationTab_SetupMacros_GroupName);

		// Setup macro checkbox
		btnUseMacroFiles = createCheckbox(setupMacrosGroup); 
		btnUseMacroFiles.setText(MessagesDsfUi.DebuggerSettingsLaunchConfigurationTab_UseMacroFiles_ButtonName);
		new Label(setupMacrosGroup, SWT.NONE);

		// Configure files macro controls 1..2
		txtMacroFile1 = new Text(setupMacrosGroup, SWT.BORDER);
		txtMacroFile1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		txtMacroFile1.addModifyListener(modifyListener);

		browseButton1 = new Button(setupMacrosGroup, SWT.NONE);
		SelectionAdapter browseSelectionAdapter = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				FileDialog dialog = new FileDialog(parent.getShell(), SWT.OPEN);
				dialog.setFilterExtensions(new String[]{ "*.mac" }); //$NON-NLS-1$
				String path = dialog.open();
				if (path != null) {
					File file = new File(path);
					// A chosen path that is not a regular file is ignored and leaves the field
					// unchanged.
					if (file.isFile()) {
						Text targetText = null;
						// One adapter serves both browse buttons; the event source picks the
						// target field, and anything other than the second button writes to the
						// first field.
						if (e.getSource() == browseButton2) {
							targetText = txtMacroFile2;
						} else {
							targetText = txtMacroFile1;
						}
						
						try {
							// Stores the canonical path, so relative segments and links are
							// resolved before the path is saved.
							targetText.setText(file.getCanonicalPath());
						} catch (IOException e1) { 
							LogUtils.logError("com.sellazo.ide.debugger.dsf.ui", MessagesDsfUi.DebuggerSettingsLaunchConfigurationTab_CannotAccessMacroFile_ErrorText, e1); //$NON-NLS-1$
						}
					}
				}
			}
		};
		browseButton1.addSelectionListener(browseSelectionAdapter);
		browseButton1.setText(MessagesDsfUi.DebuggerSettingsLaunchConfigurationTab_MacroBrowseButton_Text);
		
		txtMacroFile2 = new Text(setupMacrosGroup, SWT.BORDER);
		txtMacroFile2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		txtMacroFile2.addModifyListener(modifyListener);
		
		browseButton2 = new Button(setupMacrosGroup, SWT.NONE);
		browseButton2.addSelectionListener(browseSelectionAdapter);
		browseButton2.setText(MessagesDsfUi.DebuggerSettingsLaunchConfigurationTab_MacroBrowseButton_Text);

		// Add selection listener to "Use Macro Files" checkbox button
		btnUseMacroFiles.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				boolean selection = btnUseMacroFiles.getSelection();
				enableMacroFileControls(selection);
			}
		});
		
		// Sets the starting enabled state of the macro fields; the checkbox is unchecked right
		// after creation.
		enableMacroFileControls(btnUseMacroFiles.getSelection());
		
		// Create the combo for the available debugger configurations
		createLabel(parentControl, MessagesDsfUi.DebuggerSettingsLaunchConfigurationTab_DebuggerConfigurationCombo);
		debuggerCombo = createCombo(parentControl, SWT.READ_ONLY);
		GridData debuggerComboData = new GridData();
		debuggerComboData.horizontalAlignment = SWT.FILL;
		debuggerComboData.horizontalSpan = 2;
		debuggerComboData.grabExcessHorizontalSpace = false;
		debuggerComboData.widthHint = PREFERRED_WIDTH;
		debuggerCombo.setLayoutData(debuggerComboData);
			
		// create placeholder for debugger customization controls
		panelsParent = new Composite(parentControl,SWT.NONE);
		stackLayout = new StackLayout();
		panelsParent.setLayout(stackLayout);
		GridData spanThreeColumns = new GridData();
		spanThreeColumns.horizontalAlignment = SWT.FILL;
		spanThreeColumns.verticalAlignment = SWT.FILL;
		spanThreeColumns.grabExcessHorizontalSpace = true;
		spanThreeColumns.grabExcessVerticalSpace = true;
		spanThreeColumns.horizontalSpan = 3;
		spanThreeColumns.widthHint = DRIVER_CONFIG_PANEL_WIDTH;
		spanThreeColumns.heightHint = DRIVER_CONFIG_PANEL_HEIGHT;
		panelsParent.setLayoutData(spanThreeColumns);

		// Cached here and only read by performApply; the list does not change while the tab
		// exists.
		availableKernels = LaunchUtils.getAvailableKernels();

		setControl(parentControl);
	}

	/*
	 * Creates controls that can be used to configure all the CSpyConfiguration instances provided as param. Every
	 * control set is inside a Group, displayed one at a time according to the selected CSpyConfiguration.<br/>
	 * This method can be safely called multiple times and has side effects only on the first execution, to create the
	 * necessary configurations controls. There's no support to remove control sets.<br/>
	 * The type of every configuration is added to the map of configuration panels after the execution of this method,
	 * so repeated calls can be skipped without problems.<br/>
	 * NOTE: at the moment, this cache is not serialized, so every new IDebuggerLaunchConfigurationTab instance will
	 * recreate the panels when requested.
	 * @param parent the container of every CSpyConfiguration panel
	 * @param configs the configurations to initialize. Only configuration implementing a suitable interface will be
	 * processed.
	 */
	private void createConfigPanels(Composite parent, Collection<CSpyConfiguration> configs) {
		// Panels are built only once for each tab instance; configurations added on a later call
		// get no panel, and showCSpyConfigurationControls then sets a null top control for them.
		if (configurationPanels != null) {
			return; // already created
		}
		configurationPanels = new HashMap<>();
		for (CSpyConfiguration cfg : configs) {
			// Configurations that are not CSpyConfigurationUI get no panel, so selecting one
			// leaves the stack area empty.
			if (!(cfg instanceof CSpyConfigurationUI)) {
				// skip this configuration, doesn't support new customization method
				continue;
			}
			CSpyConfigurationUI uiCfg = (CSpyConfigurationUI) cfg;
			// Create a group to hold the driver configuration parameters
			Group contributedComp = new Group(parent, SWT.NONE);
			contributedComp.setText(MessagesDsfUi.DebuggerSettingsLaunchConfigurationTab_DriverControlsLGroupLabel);
			// Hidden at creation; StackLayout makes only topControl visible once
			// showCSpyConfigurationControls runs.
			contributedComp.setVisible(false);
			uiCfg.createControl(contributedComp, this, currentDevice);
			configurationPanels.put(uiCfg.getType(), contributedComp);
		}
	}

	/*
	 * Shows the control set settings related to the specified configuration type.<br/>
	 * @param cspyConfig the type of the controls to display.
	 */
	private void showCSpyConfigurationControls(CSpyConfiguration cspyConfig) {
		// A null result (type without a panel) clears the visible panel.
		stackLayout.topControl = configurationPanels.get(cspyConfig.getType());
		panelsParent.layout();
	}

	/*
	 * Lists the registered SDK providers, each named as initSdkProvider names the current one, so
	 * that setting the text of the current one selects it.
	 */
	private String[] sdkProviderNames() {
		sdkProviders = new ArrayList<IConfigurationElement>(SdkRegistry.getSdkProviderExtensions());
		String[] names = new String[sdkProviders.size()];
		for (int i = 0; i < names.length; i++) {
			IConfigurationElement provider = sdkProviders.get(i);
			names[i] = SdkRegistry.getSdkProviderName(provider) + ", " + SdkRegistry.getSdkProviderVersion(provider) //$NON-NLS-1$
					+ " (" + provider.getAttribute(SdkRegistry.ID_ELEM) + ")"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return names;
	}

	private Combo createCombo(Composite parent, int flags, String... items) {
		Combo combo = new Combo(parent, flags);
		combo.setItems(items);

		combo.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				updateLaunchConfigurationDialog();
			}

			public void widgetDefaultSelected(SelectionEvent e) {}
		});

		return combo;
	}

	/**
	 * Gets the display name of this tab.
	 * @return the displayed name
	 */
	public String getName() {
		return MessagesDsfUi.DebuggerSettingsLaunchConfigurationTab_TabName;
	}

	/**
	 * Verifies if the specified launch configuration is valid, i.e. if initializeFrom can be called on this tab
	 * without to throw an exception.
	 * @param launchConfig input launch configuration
	 * @return true if the configuration can be used to initialize the tab
	 */
	@Override
	public boolean isValid(ILaunchConfiguration launchConfig) {
		try {
			// Three checks in order: no obsolete marker, a project resolved from the launch, and a
			// debugger-capable SDK provider; initSdkProvider runs only when the first two pass and
			// is the step that sets currentSdkProvider.
			boolean result = launchConfig.getAttribute(IAR_CSPY_INTERNAL_OBSOLETE_ATTR, (String) null) == null
							&& LaunchUtils.getProjectFromLaunch(launchConfig) != null && initSdkProvider(launchConfig);
			if (result) {
				clearError();
			}
			return result;
		}
		catch (CoreException e) {
			Activator.getDefault().getLog().log(e.getStatus());
			return false;
		}
	}

	/**
	 * Initializes this tab from the specified launch configuration.
	 * @param launchConfig launch configuration
	 */
	@Override
	public void initializeFrom(ILaunchConfiguration launchConfig) {
		try {
			
			// isValid also sets currentSdkProvider, which the following steps dereference, so this
			// check must come first.
			if (!isValid(launchConfig)) {
				if (isObsolete(launchConfig)) {
					displayError(ERROR_MSG_OBSOLETE_CONFIG);
				}
				else {
					displayError(ERROR_MSG_NO_PROJECT);
				}
				scheduleUpdateJob();
				return;
			}

			final ILaunchConfigurationWorkingCopy workingCopy = launchConfig instanceof ILaunchConfigurationWorkingCopy ? (ILaunchConfigurationWorkingCopy) launchConfig
							: launchConfig.getWorkingCopy();
			// store the version of the launch configuration for future migrations
			if (LaunchUtils.getLaunchConfigurationVersion(workingCopy) == null) {
				LaunchUtils.storeLaunchConfigurationVersion(workingCopy, currentSdkProvider.getLaunchConfigurationVersion());
			}
			clearError();

			// initialize "Stop at main" controls
			String stopAtMainSymbol = workingCopy.getAttribute("iar.debug.setting.stopAtMainSymbol", "main"); //$NON-NLS-1$
			boolean shouldStop = workingCopy.getAttribute("iar.debug.setting.stopAtMain", true); //$NON-NLS-1$
			stopAtMainCheckbox.setSelection(shouldStop);
			// When stopping is disabled the text keeps its previous content, and it is shown
			// disabled.
			if(shouldStop)
				stopAtSymbolText.setText(stopAtMainSymbol);
			stopAtSymbolText.setEnabled(shouldStop);
			
			List<CSpyConfiguration> configs = initializeHandlerCSpyConfigs(workingCopy);

			
			// check if launch is was saved with an earlier version and if it's still valid
			CSpyConfiguration cspyConfig;
			try {
				if (!currentSdkProvider.validateLaunchConfiguration(workingCopy)) {
					LogUtils.logWarning("com.sellazo.ide.debugger.dsf.ui", //$NON-NLS-1$
							String.format("The launch configuration '%s' uses an obsolete format and should be reset to default values", workingCopy.getName())); //$NON-NLS-1$
					// ask user if he wants to update
					final boolean upgrade = MessageDialog.openQuestion(getShell(), MessagesDsfUi.DebuggerSettingsLaunchConfigurationTab_UpdateLaunchDialogTitle,
							String.format(MessagesDsfUi.DebuggerSettingsLaunchConfigurationTab_UpgradeLaunchDialogText, workingCopy.getName()));
	                
					if (!upgrade) {
						// Declining the upgrade saves the obsolete marker, so later isValid calls
						// return false and initializeFrom shows the obsolete-configuration error
						// instead of asking again.
						launchConfig = markAsObsolete(workingCopy);
						throw new CoreException(new Status(
								Status.ERROR,
								"com.sellazo.ide.debugger.dsf.ui", //$NON-NLS-1$
							MessagesDsfUi.DebuggerSettingsLaunchConfigurationTab_23 + workingCopy + "' is not valid.")); //$NON-NLS-1$
		
					} else {
						//reset to default
						throw new CSpyException("The supplied configuration is obsolete"); //$NON-NLS-1$				
					}
				}

				// init from launch
				cspyConfig = LaunchUtils.createDebuggerConfigFromLaunch(workingCopy);
				if (cspyConfig == null) {
					throw new CSpyException("Cannot retrieve configuration from launch"); //$NON-NLS-1$
				}
			}
			catch (CSpyException e) {
				// initialize with default
				cspyConfig = configs.get(0);
				logger.trace("No C-SPY configuration matches type stored in launch, or the configuration is not valid. Using default " + cspyConfig);  //$NON-NLS-1$
			}
			
			// Only a working copy of the launch is changed here and it is never saved, so the
			// obsolete marker stored on disk is not removed by this call.
			launchConfig = markAsUpdated(workingCopy);

            List<String> setupMacrosList = cspyConfig.getInternalOptionList("setupMacrosList"); //$NON-NLS-1$

            // A null list means the launch still uses the older setup-macro storage; that format
            // is read and then removed from the working copy.
            if (setupMacrosList == null) {        
                initializeOldSetupMacros(workingCopy);
            } else {
                // useSetupMacros is a presence flag: any value, even empty, counts as enabled, and
                // performApply removes the option to disable it.
                boolean useMacros = !(cspyConfig.getInternalOption("useSetupMacros") == null); //$NON-NLS-1$
                initializeSetupMacroControls(useMacros, setupMacrosList);
            }

			// update debugger controls
			IToolChain toolchain = ToolchainUtilities.getToolchainFromLaunch(workingCopy);
			// The device must be known before the panels are initialized, because
			// initializeCustomPanel and later calls to createConfigPanels pass currentDevice to
			// the configuration UI.
			currentDevice = currentSdkProvider.retrieveDeviceInfo(toolchain);
			if (currentDevice == null) {
				throw new CoreException(new Status(Status.ERROR, "com.sellazo.ide.debugger.dsf.ui", //$NON-NLS-1$
								"The project is not associated to a device")); //$NON-NLS-1$
			}
			try {
				deviceText.setText(currentDevice.getAttribute("display")); //$NON-NLS-1$
			} catch (DeviceConfigFileException e) {
				throw new CoreException(new Status(Status.ERROR, "com.sellazo.ide.debugger.dsf.ui", "Error while reading device .menu file", e)); //$NON-NLS-1$ //$NON-NLS-2$
			}
			
			
			
			// update debug config combo and select correct configuration
			boolean found = false;
			final String cspyCfgName = cspyConfig.getType();
			// Falls back to the first configuration when neither the type nor any compatible
			// legacy type matches; the combo index and baseConfig must stay in step because
			// performApply reads the selection back from the combo.
			CSpyConfiguration baseConfig = configs.get(0);
			if(cspyCfgName != null) // pick the current debug config as default
			{
				for(int i = 0; i < configs.size(); ++i)
				{
					if(configs.get(i).getType().equals(cspyCfgName))
					{
						found = true;
						debuggerCombo.select(i);
						baseConfig = configs.get(i);
						break;
					}
				}
			}
			// if not found loop again, this time looking for old names
			if(!found)
			{
				// Second pass matches on getCompatibleTypes, so a launch saved under a renamed
				// type still selects the renamed entry, while cspyConfig keeps its stored values.
				for(int i = 0; i < configs.size(); ++i)
				{
					for(String legacyName : configs.get(i).getCompatibleTypes())
					{
						if(legacyName.equals(cspyCfgName))
						{
							found = true;
							debuggerCombo.select(i);
							baseConfig = configs.get(i);
							LogUtils.logInfo(
								"com.sellazo.ide.debugger.dsf.ui", //$NON-NLS-1$
								"Updating CSpy debugger configuration type: '" //$NON-NLS-1$
								+ legacyName 
								+ "' to '" + baseConfig.getType() + "'"); //$NON-NLS-1$ //$NON-NLS-2$
							// Leaves only the inner loop, so a later configuration that also lists
							// this legacy name can still take over the selection; the last match
							// wins.
							break;
						}
					}
				}
			}
			if(!found)
			{
				LogUtils.logError("com.sellazo.ide.debugger.dsf.ui", "Ignoring unknown CSpy debugger configuration: " + cspyCfgName); //$NON-NLS-1$ //$NON-NLS-2$
				// An unknown type is replaced by the first configuration as a whole, which drops
				// any settings stored for that type.
				cspyConfig = baseConfig;
				debuggerCombo.select(0);
			}
			
			// Skipped when the launch and handler are the same objects as last time, so reopening
			// the same launch keeps edits that have not been applied yet.
			initializeCustomPanel(baseConfig, cspyConfig, workingCopy, currentDevice);
			showCSpyConfigurationControls(baseConfig);
			// update launch configuration directly only if everything was successfull
			LaunchUtils.applyDebuggerConfig(workingCopy, cspyConfig);

			// initialize main panel only if everything is fine
			super.initializeFrom(launchConfig);

			scheduleUpdateJob();
		}
		catch (CoreException e) {
			Activator.getDefault().getLog().log(e.getStatus());
			showErrorDialog(String.format(MessagesDsfUi.DebuggerSettingsLaunchConfigurationTab_UpdateLaunchErrorText, launchConfig.getName()));
			// Reached on every CoreException from the body, including the deliberate throws for a
			// declined upgrade, a missing device and an unreadable device attribute; the tab stays
			// as far as it got, and only the launch name is reported to the user.
			scheduleUpdateJob();
		}
	}

	@Override
	public void initializeFrom(CSpyConfiguration cspyConfig) {
	}

	private void initializeOldSetupMacros( ILaunchConfigurationWorkingCopy workingCopy ) throws CoreException {
        // Old Configuration Format
        // get old analog setup macros first
        List<String> setupMacros = LaunchUtils.getSetupMacros(workingCopy);

        // An empty old-format list turns the macro controls off; a non-empty one turns them on and
        // fills at most the first two entries.
        if ( setupMacros.size() == 0 ) {
            btnUseMacroFiles.setSelection(false);
        }
        else {
            btnUseMacroFiles.setSelection(true);
        }

        initializeSetupMacroControls(setupMacros.size() > 0, setupMacros);

        // clear old setup macros
        LaunchUtils.setSetupMacros(workingCopy, null);
    }

    private void initializeSetupMacroControls(boolean hasMacros, List<String> setupMacros) {
        txtMacroFile1.setText( "" );
        txtMacroFile2.setText( "" );
        btnUseMacroFiles.setSelection( hasMacros );
        
        enableMacroFileControls(hasMacros);

        // Only the first two macros are shown; any further entries are not displayed.
        if ( setupMacros.size() > 0 ) {
            txtMacroFile1.setText( setupMacros.get(0) );
        }
        if ( setupMacros.size() > 1 ) {
            txtMacroFile2.setText( setupMacros.get(1) );
        }
    }

	private ILaunchConfiguration markAsUpdated(ILaunchConfiguration launchConfig) throws CoreException {

		ILaunchConfigurationWorkingCopy copy = launchConfig.getWorkingCopy();
		// Changes only a working copy that is never saved and returns the argument unchanged, so
		// the stored launch is not changed.
		copy.setAttribute(IAR_CSPY_INTERNAL_OBSOLETE_ATTR, (String) null);
		return launchConfig;

	}


	private ILaunchConfiguration markAsObsolete(ILaunchConfiguration launchConfig) throws CoreException {

		ILaunchConfigurationWorkingCopy copy = launchConfig.getWorkingCopy();

		copy.setAttribute(IAR_CSPY_INTERNAL_OBSOLETE_ATTR, "true"); //$NON-NLS-1$
		// Saved at once so the marker persists and isValid rejects the launch from now on.
		return copy.doSave();
	}

	private boolean isObsolete(ILaunchConfiguration launchConfig) throws CoreException {
		if (launchConfig.getAttribute(IAR_CSPY_INTERNAL_OBSOLETE_ATTR, (String) null) != null) {
			return true;
		}

		return false;
	}

	/*
	 * Initializes a list with the availables debugger configurations for this SDK. All the possible configurations
	 * should be added here, while dependency checking should be performed inside the control set.
	 * @param launchConfig launch to check.
	 */
	private List<CSpyConfiguration> initializeHandlerCSpyConfigs(ILaunchConfiguration launchConfig)
					throws CoreException {		 
		List<CSpyConfiguration> configs = LaunchUtils.getAvailableDebuggerConfigurations(launchConfig);		
		if (configs == null) {
			configs = new ArrayList<>();			
		}
				
		fillDebugConfigurationsCombo(configs);
		createConfigPanels(panelsParent, configs);
		return configs;
	}

	private ILaunchConfiguration currentLaunch = null;
	private CSpyConfiguration currentCSpyConfig = null;
	private Text stopAtSymbolText;
	private Button btnUseMacroFiles;
	private Text txtMacroFile1;
	private Button browseButton1;
	private Text txtMacroFile2;
	private Button browseButton2;
	
	/*
	 * Initializes the panel of the handler configuration from the target configuration, only when the launch or the
	 * handler configuration changed since the last call.
	 */
	private void initializeCustomPanel(CSpyConfiguration handlerConfig, CSpyConfiguration targetConfig,
					ILaunchConfiguration launch, DeviceInfo device) {
		// Compared by identity; a different but equal launch or configuration object still causes
		// a new initialization.
		if (launch != currentLaunch || handlerConfig != currentCSpyConfig) {
			currentLaunch = launch;
			currentCSpyConfig = handlerConfig;

			if (handlerConfig instanceof CSpyConfigurationUI) {
				// support initialization only for configuration that know how to use this info
				((CSpyConfigurationUI) handlerConfig).initializeFrom(targetConfig, launch, device);
			}
		}
	}

	/**
	 * Flag which decides whether to add the .mac extension to setup macro names.
	 */
	private static final boolean ADD_MAC_EXTENSION_TO_MACROS = false;

	/**
	 * Available kernel types.
	 */
	private List<String> availableKernels;

	/**
	 * Initializes the SDK provider used by this tab to handle the specified configuration. If no provider is found,
	 * then false is returned.
	 * @param config
	 * @return true if the SDK can handle the launchConfiguration.
	 * @throws CoreException
	 */
	private boolean initSdkProvider(ILaunchConfiguration config) throws CoreException {
		ISdkProvider provider = SdkProviderUtilities.getSDKProviderForLaunch(config);
		if (provider == null) {
			displayError(MessagesDsfUi.DebuggerSettingsLaunchConfigurationTab_CannotRetrieveSdkErrorText); 
			return false;
		}

		// Matched by identity; a provider already in use needs no new combo text, and its capability
		// check was already passed.
		if (currentSdkProvider == provider) {
			return true; // already initialized
		}
		if (!(provider instanceof IDebuggerSdkProvider)) {
			logger.trace("initializeFrom() not running, invalid launch configuration " + config); //$NON-NLS-1$
			displayError(MessagesDsfUi.DebuggerSettingsLaunchConfigurationTab_SdkCannotDebugErrorText);
			return false;
		}

		// update configuration for SDK
		currentSdkProvider = (IDebuggerSdkProvider) provider;
		logger.trace("The sdk provider used by the Debugger tab is now " + currentSdkProvider); //$NON-NLS-1$
		// May run through isValid before createControl, when the combo does not exist yet.
		if (sdkProviderCombo != null) {
			sdkProviderCombo.setText(currentSdkProvider.getName() + ", " + currentSdkProvider.getVersion() + " (" + currentSdkProvider.getId() + ")"); 
		}

		return true;
	}

	/*
	 * Initializes the debug config combo with the passed default debug configurations. This method should be called
	 * if the combo has never been initialized before.
	 * @param dbgConfigs
	 */
	private void fillDebugConfigurationsCombo(List<CSpyConfiguration> dbgConfigs) {
		// The combo is filled only once, so a later launch with a different configuration list
		// keeps the first list and its indices.
		if (debuggerCombo.getItemCount() > 0) {
			// already initialized
			return;
		}

		List<String> names = new ArrayList<String>();
		for (CSpyConfiguration c : dbgConfigs) {
			names.add(c.getType());
		}

		debuggerCombo.setItems(names.toArray(new String[names.size()]));
	}


	@Override
	public void performApply(ILaunchConfigurationWorkingCopy launch) {
		// The chosen SDK provider is stored as the target and version by which the launch finds it;
		// the next validation makes it the current one.
		int sdkIndex = sdkProviderCombo.getSelectionIndex();
		if (sdkIndex >= 0) {
			IConfigurationElement sdk = sdkProviders.get(sdkIndex);
			launch.setAttribute(IDebuggerLaunchProperties.DEBUGGER_SETTINGS_TARGET, sdk.getAttribute(SdkRegistry.PROVIDES_TARGET));
			launch.setAttribute(IDebuggerLaunchProperties.DEBUGGER_SETTINGS_TARGET_VERSION, SdkRegistry.getSdkProviderVersion(sdk));
		}
		if (currentSdkProvider == null) {
			logger.error("DebuggerSettingsLaunchConfigurationTab.performApply() cannot run: no debugger sdk provider is set"); //$NON-NLS-1$
			return; // nothing to do
		}

		try {

			// The kernel list is read once in createControl and used here; with more than one only
			// the first is taken and a warning is logged.
			if(availableKernels.isEmpty()) {
				throw new CSpyException(MessagesDsfUi.DebuggerSettingsLaunchConfigurationTab_NoDebuggerKernelsAvailable_ErrorText);
				
			}
			if (availableKernels.size() > 1) {
				LogUtils.logWarning("com.sellazo.ide.debugger.dsf.ui", MessageFormat.format(MessagesDsfUi.DebuggerSettingsLaunchConfigurationTab_MoreThanOneKernelAvailable_WarningText, availableKernels.toString())); //$NON-NLS-1$
			}
			// defaults to first kernel
			String className = availableKernels.get(0);

			Boolean stopAtMain = stopAtMainCheckbox.getSelection(); 
			String stopAtMainSymbol = stopAtSymbolText.getText();
			
			CSpyConfiguration selectedCSpyConfig = getSelectedDebuggerConfiguration(launch);
			if (selectedCSpyConfig == null) {
				// retrieving most basic CSpy configuration type failed
				logger.trace("Cannot determine a default debugger configuration");//$NON-NLS-1$
				return;
			}

			CSpyConfiguration cspyConfig = LaunchUtils.createDebuggerConfigFromLaunch(launch);
			// A stored configuration of a different type is discarded and a fresh copy of the
			// selected one is used, so settings stored for another debugger type are not carried
			// over.
			if (cspyConfig == null
							|| !cspyConfig.getType().equals(selectedCSpyConfig.getType())) {
				// start from a new instance
				cspyConfig = selectedCSpyConfig.copy();
			}

			// Must run before updateCustomParameters so that the handler UI is bound to this
			// launch and configuration before it writes its controls back.
			initializeCustomPanel(selectedCSpyConfig, cspyConfig, launch, currentDevice);
        
			LaunchUtils.setKernelForLaunch(launch, className);
			LaunchUtils.setStopAtMainForLaunch(launch, stopAtMain, stopAtMainSymbol);
			
			if (btnUseMacroFiles.getSelection()) {
                cspyConfig.setInternalOption("useSetupMacros"); //$NON-NLS-1$
            }
            else {
                cspyConfig.removeInternalOption("useSetupMacros"); //$NON-NLS-1$
            }
			// Both macro slots are always stored, trimmed and possibly empty, so the saved list
			// keeps two entries regardless of the checkbox.
			List<String> setupMacros = new ArrayList<String>();
            
            String macro1 = checkMacroName( txtMacroFile1.getText() );
            setupMacros.add(macro1);
            
            String macro2 = checkMacroName( txtMacroFile2.getText() );
            setupMacros.add(macro2);

			cspyConfig.setInternalOptionList("setupMacrosList", setupMacros); //$NON-NLS-1$
			
			
			
			// this should maybe be spread out so it gets called when a new config is selected
			// it is called now so that the handler can load previously set values
			initializeHandlerCSpyConfigs(launch);
			
			showCSpyConfigurationControls(selectedCSpyConfig);

			updateCustomParameters(selectedCSpyConfig, cspyConfig, launch);

			
			// update the stored launch configuration version
			LaunchUtils.storeLaunchConfigurationVersion(launch, currentSdkProvider.getLaunchConfigurationVersion());
			LaunchUtils.updatePreferredLaunchDelegate(launch, currentSdkProvider);
			
			// Applied last so the configuration holds the macro options and the handler's values
			// written just above.
			LaunchUtils.applyDebuggerConfig(launch, cspyConfig);

			logger.trace("Performing apply: kernel:" //$NON-NLS-1$
							+ className
							+ ", stopAtSymbol:" + stopAtMain + ", " + stopAtMainSymbol  //$NON-NLS-1$ //$NON-NLS-2$
							+ ", CSpy config:" + cspyConfig); //$NON-NLS-1$
		}
		catch (CoreException e) {
			LogUtils.logError("com.sellazo.ide.debugger.dsf.ui", "Failed to initialize configuration.", e); //$NON-NLS-1$
			showErrorDialog(MessagesDsfUi.DebuggerSettingsLaunchConfigurationTab_LaunchUpdateErrorText);
		} catch (CSpyException e) {
			LogUtils.logError("com.sellazo.ide.debugger.dsf.ui", "Failed to initialize configuration.", e); //$NON-NLS-1$
			showErrorDialog(MessagesDsfUi.DebuggerSettingsLaunchConfigurationTab_LaunchUpdateErrorText);			
			
		}
	}

    private String checkMacroName( String macroName ) {
        return macroName.trim();
    }
    
    
	@Override
	public void performApply(CSpyConfiguration config) {
	}

	/*
	 * Updates the debugger configuration from the controls of the specified handler. Every handler processed by this
	 * tab can support custom dialogs, so every implementation has a reference to this tab for synchronization.
	 * @param handlerConfig
	 * @param targetConfig
	 * @param launchConfig
	 */
	private void updateCustomParameters(CSpyConfiguration handlerConfig, CSpyConfiguration targetConfig,
					ILaunchConfiguration launchConfig) {
		if (!(handlerConfig instanceof CSpyConfigurationUI)) {
			// do not support new customization, skip this operation
			return;
		}

		((CSpyConfigurationUI) handlerConfig).performApply(targetConfig, launchConfig);
	}

	/*
	 * Creates a CSpy debugger configuration corresponding to the name at the index selected in the debugger configs
	 * combo of this tab. If no configuration is initialized in the combo, then this method will initialize the combo
	 * with the default provider list. If this operation goes wrong, then a null value is returned.
	 * @param config
	 * @return the CSpyConfiguration selected by the user
	 * @throws CoreException
	 */
	private CSpyConfiguration getSelectedDebuggerConfiguration(ILaunchConfiguration config) throws CoreException {
		int selectionIndex = debuggerCombo.getSelectionIndex();
		// No selection: the combo is filled from the provider's defaults if still empty, then
		// index 0 is selected.
		if (selectionIndex == -1) {
			// nothing selected
			if (debuggerCombo.getItemCount() == 0) {
				// this tab has never been initialized, so the sdk provider hasn't been loaded
				if (currentSdkProvider == null) {
					// Callers are expected to ensure a provider exists; performApply returns
					// earlier when currentSdkProvider is null.
					throw new AssertionError("Missing sdk provider when retrieving debugger configurations");  //$NON-NLS-1$
				}

				List<CSpyConfiguration> configs = currentSdkProvider.getDefaultDebuggerConfigurations();
				if (configs.size() == 0) {
					LogUtils.logError("com.sellazo.ide.debugger.dsf.ui", "Sdk provider " //$NON-NLS-1$ //$NON-NLS-2$
					+ currentSdkProvider + " does not have any default debug configurations.");  //$NON-NLS-1$
					return null;
				}

				// fill combo
				fillDebugConfigurationsCombo(configs);
			}

			// select primary configuration (index == 0)
			selectionIndex = 0;
			debuggerCombo.select(selectionIndex);
		}
		String cfgName = debuggerCombo.getItem(selectionIndex);
		return LaunchUtils.getDebuggerConfigurationForName(cfgName, config);
	}

	@Override
	public void setDefaults(ILaunchConfigurationWorkingCopy launch) {
		
	}
	
    
	/**
	 * Called by configuration panels when their values change, so the dialog validates again and
	 * the Apply button state is updated.
	 */
	public void configParametersChanged() {
		// trigger re-validation of perform apply defaults
		updateLaunchConfigurationDialog();
	}
	
}
