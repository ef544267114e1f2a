/*
 * Builds and runs a breakpoint editor panel whose descriptor holds only a ULE, with an optional
 * size. createControl must run first, because the getters, initializeFrom and applyChanges all use
 * the widgets it creates. initializeFrom fills the ULE text from the platform breakpoint.
 * applyChanges rebuilds the ULE, from the text box when standalone or from the breakpoint
 * otherwise, and appends a manual size if one is chosen. It then wraps the ULE in a
 * LocOnlyDescriptor and stores its string through the category handler, which
 * BreakpointCategoryRegistry looks up by category id. Subclasses reuse the protected helpers and
 * add their own controls to the composite built here.
 */
package com.sellazo.ide.debugger.dsf.ui.breakpoints.editors;

import com.sellazo.ide.debugger.dsf.breakpoints.BreakpointCategoryRegistry;
import com.sellazo.ide.debugger.dsf.breakpoints.IUserBreakpointCategory;
import com.sellazo.ide.debugger.dsf.breakpoints.cdt.BreakpointUtils;
import com.sellazo.ide.debugger.dsf.ui.breakpoints.IUserBreakpointEditor;
import com.sellazo.ide.debugger.dsf.ui.internal.MessagesDsfUi;
import com.sellazo.ide.debugger.kernel.descriptors.BpDescriptor;
import com.sellazo.ide.debugger.kernel.descriptors.LocOnlyDescriptor;
import com.sellazo.ide.utils.UleUtils;

import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;

/**
 * Editor for descriptors containing only ULE. It also contains a text box for
 * the ULE and optional controls for specifying size.
 */
public class LocOnlyDescriptorEditor implements IUserBreakpointEditor {

	/**
	 * Returns the id fixed at construction; it is both the key for the handler lookup and the
	 * category written into each descriptor.
	 */
	@Override
	public String getCategoryId() {
		return categoryId;
	}

	private Composite parentControl;

	private final String categoryId;

	/**
	 * The initial true is always replaced by the constructor argument; when false, createControl
	 * builds no size group and getUleFromBreakpoint skips the size step.
	 */
	private boolean supportsSize = true;

	/**
	 * These widgets are null until createControl runs, and the three size widgets stay null when
	 * size is not supported.
	 */
	private Button btnAuto;
	private Button btnManual;
	private Spinner sizeSpinner;
	private Group grpUle;
	private Text textUle;

	/**
	 * When true the ULE text box is editable and applyChanges reads the ULE from it; otherwise the
	 * box is read-only and the ULE is recomputed from the breakpoint.
	 */
	private final boolean standalone;

	public LocOnlyDescriptorEditor(String categoryId, boolean supportsSize,
			boolean isStandalone) {
		this.categoryId = categoryId;
		this.supportsSize = supportsSize;
		this.standalone = isStandalone;
	}

	@Override
	public void initializeFrom(ICBreakpoint breakpoint) throws CoreException {
		initializeUle(breakpoint);
	}

	protected void initializeUle(ICBreakpoint breakpoint) throws CoreException {
		// The text box shows the ULE derived from the platform breakpoint, not one read back from
		// a stored descriptor.
		String ule = BreakpointUtils.createUleFromPlatformBp(breakpoint);
		getTextUle().setText(ule);
	}

	@Override
	public boolean applyChanges(ICBreakpoint breakpoint) throws CoreException {
		String ule = getUleFromBreakpoint(breakpoint);
		// An empty ULE leaves the stored descriptor untouched and reports false to the caller.
		if (ule.isEmpty()) {
			return false;
		}
		LocOnlyDescriptor descriptor = new LocOnlyDescriptor(getCategoryId(),
				ule);
		// The enabled flag is copied from the breakpoint so the stored descriptor matches its
		// current state.
		descriptor.setEnabled(breakpoint.isEnabled());
		storeDescriptor(breakpoint, descriptor);
		return true;
	}

	/**
	 * Returns the descriptor string that the category handler holds for this breakpoint, failing
	 * like getCategoryHandler when no handler is registered.
	 */
	protected String getDescriptor(ICBreakpoint breakpoint)
			throws CoreException {
		IUserBreakpointCategory handler = getCategoryHandler();
		return handler.getDescriptor(breakpoint);
	}

	protected IUserBreakpointCategory getCategoryHandler()
			throws CoreException {
		IUserBreakpointCategory handler = BreakpointCategoryRegistry
				.getDefault().getCategory(getCategoryId());
		// A missing handler is reported as a CoreException with ERROR status instead of a null
		// return, so callers can use the result directly.
		if (handler == null) {
			throw new CoreException(new Status(IStatus.ERROR,
					"com.sellazo.ide.debugger.dsf.ui",
					"Unable to retrieve breakpoint descriptor. No handler available for category "
							+ getCategoryId()));
		}
		return handler;
	}

	protected void storeDescriptor(ICBreakpoint breakpoint,
			BpDescriptor descriptor) throws CoreException {
		IUserBreakpointCategory handler = getCategoryHandler();
		// Only the serialized string form of the descriptor is passed to the handler.
		handler.storeDescriptor(descriptor.getDescriptorString(), breakpoint);
	}

	protected String getUleFromBreakpoint(ICBreakpoint breakpoint)
			throws CoreException {
		String ule;
		if (isStandalone()) {
			ule = getTextUle().getText();
		} else {
			ule = BreakpointUtils.createUleFromPlatformBp(breakpoint);
		}
		// A size is appended only when the size controls exist and Manual is selected; for
		// example, a spinner value of 4 gives UleUtils.addSize(ule, 4), while a value of 0 or less
		// leaves the ULE unchanged.
		if (supportsSize && getBtnManual().getSelection()) {
			int size = getSizeSpinner().getSelection();
			if (size > 0) {
				ule = UleUtils.addSize(ule, size);
			}
		}
		return ule;
	}

	@Override
	public Composite createControl(Composite parent) throws CoreException {

		// The root composite fills its parent, stacks every group below in its single column, and
		// is the composite createControl returns.
		parentControl = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout(1, true);
		gridLayout.marginRight = 10;
		parentControl.setLayout(gridLayout);
		GridData gd_parentControl = new GridData(SWT.FILL, SWT.FILL, true,
				true, 1, 1);
		parentControl.setLayoutData(gd_parentControl);

		grpUle = new Group(parentControl, SWT.NONE);
		grpUle.setText(MessagesDsfUi.LocOnlyDescriptorEditor_LocationTextFieldLabel);
		grpUle.setLayout(new GridLayout(1, false));
		GridData gd_grpUle = new GridData(SWT.FILL, SWT.CENTER, true, false, 1,
				1);
		gd_grpUle.widthHint = 430;
		grpUle.setLayoutData(gd_grpUle);

		int textStyle = SWT.BORDER;
		// Outside standalone mode the ULE comes from the breakpoint, so the field is read-only.
		if (!isStandalone()) {
			textStyle |= SWT.READ_ONLY;
		}

		textUle = new Text(grpUle, textStyle);
		GridData gd_textUle = new GridData(SWT.FILL, SWT.CENTER, true, false, 1,
				1);
		gd_textUle.widthHint = 424;
		textUle.setLayoutData(gd_textUle);

		if (supportsSize) {
			Group grpSize = new Group(getParentControl(), SWT.NONE);
			grpSize.setText(MessagesDsfUi.LocOnlyDescriptorEditor_SizeControlsLabel);
			grpSize.setLayout(new GridLayout(2, false));
			GridData gd_grpSize = new GridData(SWT.FILL, SWT.CENTER, true,
					false, 3, 1);
			gd_grpSize.widthHint = 430;
			grpSize.setLayoutData(gd_grpSize);

			// Auto starts selected and the spinner starts disabled; the two radio listeners keep
			// the spinner enabled only while Manual is selected.
			btnAuto = new Button(grpSize, SWT.RADIO);
			btnAuto.setSelection(true);
			btnAuto.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
					false, 2, 1));
			btnAuto.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					getSizeSpinner().setEnabled(false);
				}
			});
			btnAuto.setText(MessagesDsfUi.LocOnlyDescriptorEditor_SizeAutoRadioButtonLabel);

			btnManual = new Button(grpSize, SWT.RADIO);
			btnManual.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					getSizeSpinner().setEnabled(true);
				}
			});
			btnManual.setText(MessagesDsfUi.LocOnlyDescriptorEditor_SizeManualRadioButtonLabel);

			sizeSpinner = new Spinner(grpSize, SWT.BORDER);
			// The spinner ranges from 1 to Integer.MAX_VALUE and starts at 1.
			sizeSpinner.setMaximum(Integer.MAX_VALUE);
			sizeSpinner.setMinimum(1);
			sizeSpinner.setSelection(1);
			sizeSpinner.setEnabled(false);
			GridData gd_sizeSpinner = new GridData(SWT.LEFT, SWT.CENTER, false,
					false, 1, 1);
			gd_sizeSpinner.widthHint = 88;
			sizeSpinner.setLayoutData(gd_sizeSpinner);

		}

		return getParentControl();
	}

	public boolean isSizeSupported() {
		return supportsSize;
	}

	protected Button getBtnAuto() {
		return btnAuto;
	}

	protected Button getBtnManual() {
		return btnManual;
	}

	protected Spinner getSizeSpinner() {
		return sizeSpinner;
	}

	public Composite getParentControl() {
		return parentControl;
	}

	public Text getTextUle() {
		return textUle;
	}

	/**
	 * @return returns whether this editor is used standalone. In this case it
	 *         is possible to edit the ULE.
	 */
	protected boolean isStandalone() {
		return standalone;
	}

}
