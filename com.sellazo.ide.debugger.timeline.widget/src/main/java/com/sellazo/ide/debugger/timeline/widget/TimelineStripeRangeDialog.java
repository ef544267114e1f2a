/*
 * Edits a stripe's value-range settings in a modal JFace dialog: range mode (Auto, Factory or
 * Custom), custom lowest and highest values, and linear or logarithmic scale. The constructor
 * keeps a copy of the caller's data. createDialogArea builds the widgets and fills them from that
 * copy, then createButtonsForButtonBar adds OK and Cancel and binds the custom-value widgets to
 * the Custom radio. OK runs apply, which writes the widgets back into the copy returned by
 * getData; if a value won't parse, the dialog stays open.
 */
package com.sellazo.ide.debugger.timeline.widget;

import java.text.MessageFormat;
import java.util.Locale;

import org.apache.log4j.Logger;
import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.UpdateValueStrategy;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.jface.databinding.swt.WidgetProperties;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

import com.sellazo.ide.debugger.timeline.widget.TimelineStripe2.TimelineStripeRangeType;

public class TimelineStripeRangeDialog extends Dialog {

    private final Logger logger = Logger.getLogger(TimelineStripeRangeDialog.class);

    private DataBindingContext m_bindingContext;

    private Label lblLowest;

    private Button btnCustom;

    private Label lblHighest;

    private Text textLowest;

    private Text textHighest;

    /**
     * The dialog's own copy of the caller's data; apply writes into it, so the object given to the
     * constructor is not changed here.
     */
    private final TimelineStripeRangeDialogData data;

    private Button btnLinear;

    private Button btnLogarithmic;

    private Group grpRange;

    private Button btnFactory;

    private Button btnAuto;

    /**
     * On every edit of its field, enables OK only when the trimmed text is an optional sign,
     * digits, then an optional dot with optional fraction digits. For example "-12.5" and "7."
     * pass, while ".5", "1e3" and "" fail.
     */
    private final class CustomRangeVerifier implements ModifyListener {
        Text target;

        public CustomRangeVerifier(Text text) {
            target = text;
        }

        @Override
        public void modifyText(ModifyEvent e) {
            String toVerify = this.target.getText();
            boolean verified = toVerify.trim().matches("[\\-\\+]?[0-9]+(\\.)?([0-9]+)?");

            // The dialog area, where initialize already sets the field texts, is built before the
            // button bar, so OK can still be null here.
            Button okButton = getButton(IDialogConstants.OK_ID);
            if (okButton != null) {
                okButton.setEnabled(verified);
            }
        }
    }

    /**
     * Carries settings in and out of the dialog; valuePrecision is the number of decimals used to
     * show values, and supportsLogScale decides whether Logarithmic can be chosen.
     */
    public static class TimelineStripeRangeDialogData {
        String stripeName;
        Range factoryRange;
        Range userRange;
        public TimelineStripeRangeType rangeType;
        public int valuePrecision;
        public boolean supportsLogScale;
        public boolean useLogScale;

        /**
         * Builds a new object with the same field values, taking both ranges through Range.copy,
         * so neither range may be null.
         */
        public TimelineStripeRangeDialogData copy() {
            TimelineStripeRangeDialogData result = new TimelineStripeRangeDialogData();

            result.factoryRange = this.factoryRange.copy();
            result.rangeType = this.rangeType;
            result.stripeName = this.stripeName;
            result.supportsLogScale = this.supportsLogScale;
            result.useLogScale = this.useLogScale;
            result.userRange = this.userRange.copy();
            result.valuePrecision = this.valuePrecision;

            return result;
        }
    }

    public TimelineStripeRangeDialog(Shell parentShell, TimelineStripeRangeDialogData initialData) {
        super(parentShell);

        if (initialData == null) {
            throw new IllegalArgumentException("initialData cannot be null");
        }

        this.data = initialData.copy();
    }

    public TimelineStripeRangeDialogData getData() {
        return this.data;
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        Composite container = (Composite) super.createDialogArea(parent);
        container.setLayout(new GridLayout(1, false));

        grpRange = new Group(container, SWT.NONE);
        GridData gd_grpRange = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gd_grpRange.minimumWidth = 200;
        gd_grpRange.widthHint = 455;
        grpRange.setLayoutData(gd_grpRange);
        // MessageFormat pattern filled in by initialize; the doubled quotes print as one, so a
        // stripe named "Power" gives "Range for 'Power':".
        grpRange.setText("Range for ''{0}'':");
        // Two columns: each radio is followed by an empty label so it fills a row, then the two
        // captions sit above the two value fields.
        grpRange.setLayout(new GridLayout(2, true));

        this.btnAuto = new Button(grpRange, SWT.RADIO);
        btnAuto.setText("Auto");

        new Label(grpRange, SWT.NONE);
        // space
        btnFactory = new Button(grpRange, SWT.RADIO);
        // With valuePrecision 2 and a factory range of 0 to 3.3, initialize turns this into
        // "Factory (0.00 - 3.30)".
        btnFactory.setText("Factory ({0} - {1})");

        new Label(grpRange, SWT.NONE);
        // Space

        btnCustom = new Button(grpRange, SWT.RADIO);
        btnCustom.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
        btnCustom.setText("Custom");

        new Label(grpRange, SWT.NONE);
        // Space

        this.lblLowest = new Label(grpRange, SWT.NONE);
        lblLowest.setText("Lowest value:");

        this.lblHighest = new Label(grpRange, SWT.NONE);
        lblHighest.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
        lblHighest.setText("Highest value:");

        this.textLowest = new Text(grpRange, SWT.BORDER);
        this.textLowest.addModifyListener(new CustomRangeVerifier(this.textLowest));

        GridData lowestTextLayoutData = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        lowestTextLayoutData.widthHint = 100;
        textLowest.setLayoutData(lowestTextLayoutData);

        this.textHighest = new Text(grpRange, SWT.BORDER);
        this.textHighest.addModifyListener(new CustomRangeVerifier(this.textHighest));

        GridData highestTextLayoutData = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        highestTextLayoutData.widthHint = 100;
        textHighest.setLayoutData(highestTextLayoutData);

        new Label(grpRange, SWT.NONE);
        new Label(grpRange, SWT.NONE);

        // Logarithmic/Linear group
        Group grpScale = new Group(container, SWT.NONE);
        // This group has no layout, so its radios are placed with fixed bounds.
        GridData gd_grpScale = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        gd_grpScale.minimumWidth = 200;
        grpScale.setLayoutData(gd_grpScale);
        grpScale.setText("Scale:");

        this.btnLinear = new Button(grpScale, SWT.RADIO);
        btnLinear.setText("Linear");
        btnLinear.setBounds(10, 21, 90, 16);

        this.btnLogarithmic = new Button(grpScale, SWT.RADIO);
        btnLogarithmic.setText("Logarithmic");
        btnLogarithmic.setBounds(10, 43, 90, 16);

        // Must run once, after all widgets exist, because it reads the label texts set above as
        // patterns and replaces them.
        initialize();

        return container;
    }

    /**
     * Loads the working data into the widgets: formats both labels, selects the radio matching
     * rangeType, and writes the user range with valuePrecision decimals. Logarithmic is disabled
     * and unselected when supportsLogScale is false.
     */
    private void initialize() {
        String rangeLabel = grpRange.getText();
        this.grpRange.setText(MessageFormat.format(rangeLabel, data.stripeName));

        String factoryLabelPattern = this.btnFactory.getText();
        this.btnFactory.setText(MessageFormat.format(factoryLabelPattern, printDouble(data.valuePrecision, data.factoryRange.lower), printDouble(data.valuePrecision,
                data.factoryRange.upper)));

        this.btnAuto.setSelection(data.rangeType == TimelineStripeRangeType.Auto);
        this.btnFactory.setSelection(data.rangeType == TimelineStripeRangeType.Factory);
        this.btnCustom.setSelection(data.rangeType == TimelineStripeRangeType.Custom);

        writeValue(this.textHighest, data.userRange.upper, data.valuePrecision);
        writeValue(this.textLowest, data.userRange.lower, data.valuePrecision);

        btnLogarithmic.setEnabled(data.supportsLogScale);
        btnLogarithmic.setSelection(data.supportsLogScale && data.useLogScale);
        btnLinear.setSelection(!data.useLogScale);
    }

    private void writeValue(Text field, double value, int precision) {
        field.setText(printDouble(precision, value));
    }

    private String printDouble(int precision, double d) {
        // Locale.ROOT keeps '.' as the decimal separator in any locale, matching the verifier's
        // pattern and Double.parseDouble; precision 3 turns 2.5 into "2.500".
        return String.format(Locale.ROOT, "%." + precision + "f", d);
    }

    private double readValue(Text field) {
        return Double.parseDouble(field.getText().trim());
    }

    /**
     * rangeType follows the selected radio and keeps its old value if none is selected. Both
     * fields are parsed whatever the mode, so both must hold numbers even for Auto or Factory.
     */
    private void apply() {
        if (this.btnAuto.getSelection()) {
            data.rangeType = TimelineStripeRangeType.Auto;
        }
        if (btnFactory.getSelection()) {
            data.rangeType = TimelineStripeRangeType.Factory;
        }
        if (btnCustom.getSelection()) {
            data.rangeType = TimelineStripeRangeType.Custom;
        }

        double userMin = readValue(textLowest);
        double userMax = readValue(textHighest);

        data.userRange = new Range(userMin, userMax);

        data.useLogScale = btnLogarithmic.getSelection();
    }

    @Override
    protected void okPressed() {
        // On a parse error this logs it and sets CANCEL as the return code, but returns before
        // super.okPressed, so the dialog does not close.
        try {
            apply();
        } catch (NumberFormatException e) {
            logger.error("Invalid double entered", e);
            setReturnCode(Window.CANCEL);
            return;
        }

        super.okPressed();
    }

    /**
     * Create contents of the button bar.
     */
    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);

        // Bindings are made here because JFace builds the dialog area before the button bar, so
        // every bound widget already exists.
        this.m_bindingContext = initDataBindings();
    }

    /**
     * Return the initial size of the dialog.
     */
    @Override
    protected Point getInitialSize() {
        return new Point(450, 347);
    }

    /**
     * Each binding ties one label's or field's enabled state to btnCustom's selection.
     * POLICY_NEVER blocks updates from enabled back to the radio, while the default strategy the
     * other way enables the four widgets exactly while Custom is selected.
     */
    protected DataBindingContext initDataBindings() {
        DataBindingContext bindingContext = new DataBindingContext();
        IObservableValue observeEnabledLblLowestObserveWidget = WidgetProperties.enabled().observe(lblLowest);
        IObservableValue observeSelectionBtnCustomObserveWidget = WidgetProperties.selection().observe(btnCustom);
        bindingContext.bindValue(observeEnabledLblLowestObserveWidget, observeSelectionBtnCustomObserveWidget,
                new UpdateValueStrategy(UpdateValueStrategy.POLICY_NEVER), null);
        IObservableValue observeEnabledLblHighestObserveWidget = WidgetProperties.enabled().observe(lblHighest);
        IObservableValue customSelectedForHighestLabel = WidgetProperties.selection().observe(btnCustom);
        bindingContext.bindValue(observeEnabledLblHighestObserveWidget, customSelectedForHighestLabel,
                new UpdateValueStrategy(UpdateValueStrategy.POLICY_NEVER), null);
        IObservableValue observeEnabledTextLowestObserveWidget = WidgetProperties.enabled().observe(textLowest);
        IObservableValue customSelectedForLowestText = WidgetProperties.selection().observe(btnCustom);
        bindingContext.bindValue(observeEnabledTextLowestObserveWidget, customSelectedForLowestText,
                new UpdateValueStrategy(UpdateValueStrategy.POLICY_NEVER), null);
        IObservableValue observeEnabledTextHighestObserveWidget = WidgetProperties.enabled().observe(textHighest);
        IObservableValue customSelectedForHighestText = WidgetProperties.selection().observe(btnCustom);
        bindingContext.bindValue(observeEnabledTextHighestObserveWidget, customSelectedForHighestText,
                new UpdateValueStrategy(UpdateValueStrategy.POLICY_NEVER), null);
        return bindingContext;
    }
}
