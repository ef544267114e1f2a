package com.sellazo.ide.debugger.dsf.ui.launch;

import com.sellazo.cdt.project.utils.SdkProviderUtilities;
import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.common.providers.ISdkProvider;
import com.sellazo.ide.common.ui.widgets.TextBrowse;
import com.sellazo.ide.debugger.dsf.ui.Activator;
import com.sellazo.ide.debugger.dsf.ui.internal.MessagesDsfUi;
import com.sellazo.ide.debugger.kernel.config.CSpyConfiguration;
import com.sellazo.ide.debugger.kernel.config.LaunchUtils;

import org.apache.log4j.Logger;
import org.eclipse.cdt.launch.ui.CLaunchConfigurationTab;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * This is a launch tab that needs the SDK provider to function.
 *
 * Keeps track of launch configuration and SDK configuration
 * when switching between different tabs in the launch config dialog.
 */
public abstract class AbstractCSpyLaunchTab extends CLaunchConfigurationTab {

	/**
	 * Shared by every tab subclass, since the field is static.
	 */
	private static Logger logger = Logger.getLogger(AbstractCSpyLaunchTab.class);

	/**
	 * Both messages are resolved when the class loads, so MessagesDsfUi must already be
	 * initialised at that point.
	 */
	protected static final String DEFAULT_ERROR_MSG = MessagesDsfUi.AbstractCSpyLaunchTab_InvalidLaunchConfigurationErrorText;
	protected static final String CONFIG_ERROR_MSG = MessagesDsfUi.AbstractCSpyLaunchTab_NoDefaultConfigurationErrorText;

	/**
	 * This will use {@link #updateLaunchConfigurationDialog} when text is modified.
	 */
	protected ModifyListener modifyListener = new ModifyListener() {
		// Every text edit asks the dialog to re-validate and refresh, which also triggers isValid
		// and the tabs' apply logic.
		public void modifyText(ModifyEvent e) {
			updateLaunchConfigurationDialog();
		}
	};

	/**
	 * Cached by isValid and replaced on every call; it is null until then or after a failed
	 * lookup.
	 */
	private ISdkProvider sdkProvider;
	private ILaunchConfiguration launchConfiguration;
	private CSpyConfiguration cspyConfiguration;


	/**
	 *
	 * @return icon to display for the tab
	 */
	@Override
	public Image getImage() {
		// Returns null if the image was never registered under this key in the plugin's image
		// registry.
		return Activator.getDefault().getImageRegistry().get("IMG_OBJ_EWICO");
	}

	/**
	 * @return the current CSpyConfiguration backing this tab
	 */
	public CSpyConfiguration getCSpyConfiguration() {
		return cspyConfiguration;
	}


	/**
	 * @return the current launch configuration backing this tab
	 */
	public ILaunchConfiguration getLaunchConfiguration() {
		return launchConfiguration;
	}

	/**
	 * Shows the given error message in the launch dialog.
	 *
	 * @param msg
	 */
	protected void displayError(String msg) {
		setErrorMessage(msg);
	}

	/**
	 * Clears the error message of the launch dialog.
	 */
	protected void clearError() {
		setErrorMessage(null);
	}

	/**
	 * Retrieves the SDK provider for the given launch configuration and
	 * stores it as the current SDK provider.
	 *
	 * @param launchConfig
	 * @return true if an SDK provider was found for this launch configuration, else false.
	 *
	 * @see SdkProviderUtilities#getSDKProviderForLaunch(ILaunchConfiguration)
	 */
	public boolean isValid(ILaunchConfiguration launchConfig) {
		// Called for each validation, so the cached SDK provider always follows the last
		// configuration checked.
		try {
			sdkProvider = SdkProviderUtilities.getSDKProviderForLaunch(launchConfig);
			boolean result = sdkProvider != null;
			if (!result) {
				logger.trace("Invalid launch, no sdk provider found" + launchConfig);
				displayError(DEFAULT_ERROR_MSG);
			} else {
				clearError();
			}
			return result;
		} catch (CoreException e) {
			LogUtils.logError("com.sellazo.ide.debugger.dsf.ui", "Error retrieving SDK provider from launch " + launchConfig);
			return false;
		}
	}

	/**
	 * May be null before isValid has run or after it found no provider.
	 */
	public ISdkProvider getCurrentSdkProvider() {
		return sdkProvider;
	}

	/**
	 * {@inheritDoc}
	 *
	 * Default implementation does nothing.
	 */
	@Override
	public void setDefaults(ILaunchConfigurationWorkingCopy launch) {
		//empty
	}

	/**
	 * Shows a modal error dialog
	 *
	 * @param message - content of the modal message.
	 */
	protected void showErrorDialog(final String message) {
		MessageDialog.openError(getShell(),
								MessagesDsfUi.AbstractCSpyLaunchTab_GenericErrorDialogTitle,
								message);
	}

	/**
	 * Adds a default {@link SelectionListener} to the <code>Button</code>.
	 *
	 * @param parent - parent window
	 * @return the checkbox with a default listener
	 *
	 * @see #createCheckbox(Composite, SelectionListener)
	 * @see Button
	 */
	protected Button createCheckbox(Composite parent) {
		// This listener only refreshes the dialog; callers needing further reactions use the
		// two-argument overload.
		return createCheckbox(parent, new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateLaunchConfigurationDialog();
			}
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {/*EMPTY*/}
		});
	}

	/**
	 * Creates a <code>Button</code> with the given listener. To perform a call to
	 * {@link #updateLaunchConfigurationDialog()} the listener should also do it within
	 * its methods.
	 *
	 * @param parent - parent window
	 * @param listener - the <code>SelectionListener</code> to add
	 * @return a checkbox <code>Button</code>
	 * @see #createCheckbox(Composite)
	 * @see Button
	 */
	protected Button createCheckbox(Composite parent, SelectionListener listener) {
		Button button = new Button(parent, SWT.CHECK);
		// A null listener yields a checkbox with no listener, whose changes the dialog does not
		// notice.
		if (listener != null) button.addSelectionListener(listener);
		return button;
	}

	/**
	 * Creates a horizontally grabbing text field
	 *
	 * @param parent - parent layout
	 * @return a default text field
	 */
	protected Text createText(Composite parent) {
		Text control = new Text(parent, SWT.LEFT | SWT.BORDER);
		final GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		control.setLayoutData(gd);
		control.addModifyListener(modifyListener);
		return control;
	}

	/**
	 * Creates the {@link TextBrowse} composite with listeners.
	 *
	 * @param parent - window
	 * @return the new <code>TextBrowse</code>
	 */
	protected TextBrowse createTextBrowse(Composite parent) {
		TextBrowse text = new TextBrowse(parent);
		text.addModifyListener(modifyListener);
		// Both callbacks are empty, so browsing only reaches the dialog through the modify
		// listener above.
		text.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {}
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {}
		});
		return text;
	}

	/**
	 * Creates a new <code>Label</code> with given text.
	 *
	 * @param parent - embedding window
	 * @param text
	 * @return a new <code>Label</code>
	 */
	protected Label createLabel(Composite parent, String text) {
		Label label = new Label(parent, SWT.NONE);
		label.setText(text);
		return label;
	}

	/**
	 * @return the id of the tab
	 */
	public abstract String getId();

	/**
	 * @param launchConfig
	 * @return the C-Spy configuration of the launch, or null if it is invalid
	 */
	protected CSpyConfiguration checkAndRetrieveCSpyConfig(ILaunchConfiguration launchConfig) {
		// isValid may have shown DEFAULT_ERROR_MSG; it is replaced here by CONFIG_ERROR_MSG.
		if (!isValid(launchConfig)) {
			logger.trace("initializeFrom() not running"+launchConfig);
			displayError(CONFIG_ERROR_MSG);
			return null;
		}
		// Cleared before reading, so a read that throws leaves no error visible even though null
		// is returned.
		clearError();

		CSpyConfiguration cspyConfig;
		try {
			cspyConfig = LaunchUtils.createDebuggerConfigFromLaunch(launchConfig);
		} catch (CoreException e) {
			LogUtils.logError("com.sellazo.ide.debugger.dsf.ui", e.getLocalizedMessage(), e);
			return null;
		}

		if (cspyConfig == null) {
			setErrorMessage(CONFIG_ERROR_MSG);
			return null;
		}
		return cspyConfig;
	}

	/**
	 * @param launch
	 * @return the C-Spy configuration of the launch, or null if it is invalid
	 */
	protected CSpyConfiguration retrieveCSpyConfig(ILaunchConfigurationWorkingCopy launch) {
		// Unlike checkAndRetrieveCSpyConfig, no error is displayed on this path because it runs
		// during apply.
		if (!isValid(launch)) {
			logger.trace("performApply() will not save, launch config is invalid: " + launch);
			return null;
		}
		CSpyConfiguration cspyConfig;
		try {
			cspyConfig = LaunchUtils.createDebuggerConfigFromLaunch(launch);
		} catch (CoreException e) {
			LogUtils.logError("com.sellazo.ide.debugger.dsf.ui", e.getLocalizedMessage(), e);
			return null;
		}
		return cspyConfig;
	}

	/**
	 * @param launch
	 * @param cspyConfig
	 */
	protected void saveCSpyConfiguration(ILaunchConfigurationWorkingCopy launch,
			CSpyConfiguration cspyConfig) {
		try {
			LaunchUtils.applyDebuggerConfig(launch, cspyConfig);
		} catch (CoreException e) {
			LogUtils.logError("com.sellazo.ide.debugger.dsf.ui", "Failed to save launch configuration", e);
		}
	}

	/**
	 * Subclasses must implement {@link #initializeFrom(CSpyConfiguration)}
	 */
	@Override
	public void initializeFrom(ILaunchConfiguration configuration) {
		// Stored even when invalid, so getLaunchConfiguration reflects the last configuration
		// shown.
		launchConfiguration = configuration;
		// A null result also resets the cached configuration, so getCSpyConfiguration returns null
		// after an invalid launch.
		cspyConfiguration = checkAndRetrieveCSpyConfig(configuration);
		if (cspyConfiguration == null) {
			// the launch configuration is invalid or could not be read
			return;
		}
		// Subclasses are never asked to initialise from a null configuration.
		initializeFrom(cspyConfiguration);
	}

	/**
	 * Subclasses must implement {@link #performApply(CSpyConfiguration)}
	 */
	@Override
	public void performApply(ILaunchConfigurationWorkingCopy launch) {
		// Reads a fresh configuration from the working copy rather than the one cached in
		// initializeFrom.
		CSpyConfiguration cspyConfig = retrieveCSpyConfig(launch);
		if (cspyConfig == null) {
			// the launch configuration is invalid or could not be read
			return;
		}
		//pass on the embedded C-Spy configuration
		performApply(cspyConfig);
		// The subclass changes must be made before this save, or they are not written back to the
		// working copy.
		saveCSpyConfiguration(launch, cspyConfig);
	}

	/**
	 * Tabs must override this method to initialize
	 * using the CSpy specific extensions.
	 *
	 * @see CLaunchConfigurationTab
	 */
	public abstract void initializeFrom(CSpyConfiguration cspyConfig);

	/**
	 * Extensions to C-Spy must override this method to save their state
	 * into <code>cspyConfig</code>.
	 *
	 * @see CLaunchConfigurationTab
	 */
	public abstract void performApply(CSpyConfiguration cspyConfig);
}
