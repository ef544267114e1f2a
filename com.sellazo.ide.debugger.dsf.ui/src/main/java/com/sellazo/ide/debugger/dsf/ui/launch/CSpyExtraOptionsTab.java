package com.sellazo.ide.debugger.dsf.ui.launch;

import com.sellazo.ide.debugger.kernel.config.CSpyConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * This tab enables editing of extra options
 */
public abstract class CSpyExtraOptionsTab extends AbstractCSpyLaunchTab {


	/**
	 * Package-visible and distinct from the base class's private logger.
	 */
	static Logger logger = Logger.getLogger(CSpyExtraOptionsTab.class);

	@Override
	public abstract String getId();

	/**
	 * The check-box for enabling the user to specify command line options
	 */
	private Button useExtraOptionsButton;

	/**
	 * A text-string that display debugger options
	 */
	private Text  commandLinePreviewText;

	/**
	 * The text enabling specification of command line options
	 */
	private Text optionsText;

	/**
	 * The label of the optionsText
	 */
	private Label optionsTextLabel;

	@Override
	public void createControl(Composite parent) {
		// Single-column layout; the controls below stack vertically in creation order.
		Composite parentControl = new Composite(parent, SWT.NONE);
		parentControl.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
		parentControl.setLayout(new GridLayout(1, false));

		useExtraOptionsButton = new Button(parentControl, SWT.CHECK);
		// A -1 alignment is not one of the SWT alignment constants; kept as it stands.
		GridData buttonData = new GridData(-1, -1, true, false);
		buttonData.heightHint = 20;
		useExtraOptionsButton.setLayoutData(buttonData);
		useExtraOptionsButton.setText("Use command line options");
		useExtraOptionsButton.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				updateOptionsTextEnablement();
				updateLaunchConfigurationDialog();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {/* empty */}
		});

		optionsTextLabel = new Label(parentControl, SWT.NONE);
		optionsTextLabel.setText("Command line options: (one per line)");
		GridData optionsTextLabelData = new GridData();
		optionsTextLabelData.horizontalIndent = 10;
		optionsTextLabel.setLayoutData(optionsTextLabelData);

		optionsText = new Text(parentControl, SWT.MULTI | SWT.WRAP | SWT.BORDER);
		GridData textData = new GridData(GridData.FILL, GridData.FILL, true, true);
		textData.horizontalIndent = 10;
		textData.heightHint = 300;
		optionsText.setLayoutData(textData);
		optionsText.addModifyListener(modifyListener);

		// Must run after optionsText and its label exist, since it touches both; the checkbox
		// starts unselected so they start disabled.
		updateOptionsTextEnablement();

		Label commandLinePreviewLabel = new Label(parentControl, SWT.NONE);
		commandLinePreviewLabel.setText("Current debugger options:");

		// Read-only preview of the full option line, refreshed on every initialise and apply.
		commandLinePreviewText = new Text(parentControl, SWT.WRAP | SWT.READ_ONLY);
		GridData previewData = new GridData(-1, -1, true, true);
		previewData.heightHint = 100;

		commandLinePreviewText.setLayoutData(previewData);

		setControl(parentControl);
	}

	/**
	 * Enables the options text and its label when the checkbox is selected
	 */
	private void updateOptionsTextEnablement() {
		// Label and text are enabled together so both follow the checkbox state.
		boolean enabled = useExtraOptionsButton.getSelection();
		optionsTextLabel.setEnabled(enabled);
		optionsText.setEnabled(enabled);
	}

	@Override
	public String getName() {
		return "Extra Options";
	}

	@Override
	public void initializeFrom(CSpyConfiguration cspyConfig) {
		// Copied into a new list so later changes do not touch the configuration's own list.
		List<String> extraOptions = new ArrayList<String>();
		extraOptions.addAll(cspyConfig.getExtraOptions());
		updateOptionsText(extraOptions);
		// Selection is set after the text is filled, and enablement is refreshed last to match it.
		useExtraOptionsButton.setSelection(cspyConfig.isUsingExtraOptions());
		updateCommandLinePreview(cspyConfig);
		updateOptionsTextEnablement();
	}

	/**
	 * A separator follows every option including the last; for options a and b with " " the result
	 * is "a b ".
	 */
	private StringBuilder createOptionString(List<String> options, String separator) {
		StringBuilder optText = new StringBuilder();
		for(String o : options) {
			optText.append(o);
			optText.append(separator);
		}
		return optText;
	}

	/**
	 * Will convert a collection of options into a single text, separated by new line.
	 *
	 * The original list will not be modified.
	 */
	private void updateOptionsText(List<String> options) {
		StringBuilder optText = createOptionString(options, "\n");
		optionsText.setText(optText.toString());
	}

	/**
	 * Shows getAllOptions, not only the extra options, separated by single spaces.
	 */
	private void updateCommandLinePreview(CSpyConfiguration cspyConfig) {
		StringBuilder optText = createOptionString(cspyConfig.getAllOptions(),
												   " ");
		commandLinePreviewText.setText(optText.toString());

	}

	@Override
	public void performApply(CSpyConfiguration cspyConfig) {
		boolean useExtraOptions = useExtraOptionsButton.getSelection();
		cspyConfig.setUsingExtraOptions(useExtraOptions);
		// With the box unchecked the stored extra options stay as they were, so rechecking
		// restores them.
		if (useExtraOptions) { // retrieve text => only needed if we want to use those
			List<String> options = retrieveExtraOptions();
			cspyConfig.setExtraOptions(options);
		}
		// Refreshed after the apply so the preview includes the options just set.
		updateCommandLinePreview(cspyConfig);
	}

	/**
	 * Will convert the content of the text field to a token-list, split
	 * at the platform line separator. Empty lines are skipped.
	 *
	 * @return a list of the options, one per line
	 *
	 */
	private List<String> retrieveExtraOptions(){
		String optString = optionsText.getText();
		// The separator is used as a regular expression; on Windows "\r\n" also does not split
		// text holding only "\n", giving one option with embedded newlines.
		String[] split = optString.split(System.getProperty("line.separator"));
		List<String> result = new ArrayList<String>();
		for(String s: split) {
			// Blank lines are dropped; lines with only spaces are kept as options.
			if (!s.isEmpty())
				result.add(s);
		}
		return result;
	}

}
