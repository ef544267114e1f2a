/*
 * Adds a pair of radio buttons beneath the base ULE editor that choose whether a breakpoint
 * condition triggers when it is true or when its value changes. The radios are created only when
 * the editor is not standalone and conditions are supported. Subclasses read and write them
 * through the guarded getters. At design time the base controls are replaced by an empty
 * composite.
 */
package com.sellazo.ide.debugger.dsf.ui.breakpoints.editors;

import com.sellazo.ide.debugger.dsf.ui.breakpoints.IUserBreakpointEditor;
import com.sellazo.ide.debugger.dsf.ui.internal.MessagesDsfUi;

import java.beans.Beans;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * Editor for descriptors containing ULE and condition. Handles buttons for
 * breakpoint condition.
 */
public class UleAndConditionEditor extends LocOnlyDescriptorEditor implements
		IUserBreakpointEditor {

	protected Button btnConditionTrue;
	protected Button btnConditionChanged;
	/**
	 * Fixed at construction; when false the condition group is never built and both getters throw.
	 */
	private final boolean conditionSupported;

	public UleAndConditionEditor(String categoryId, boolean supportsSize,
			boolean isStandalone, boolean supportsCondition) {
		super(categoryId, supportsSize, isStandalone);
		conditionSupported = supportsCondition;
	}

	/**
	 * Throws IllegalStateException when conditions are not supported; in standalone mode the
	 * radios are never created, so this returns null.
	 */
	protected Button getBtnConditionTrue() {
		if (isConditionSupported() == false) {
			throw new IllegalStateException("Condition controls are disabled");
		}
		return btnConditionTrue;
	}

	protected Button getBtnConditionChanged() {
		if (isConditionSupported() == false) {
			throw new IllegalStateException("Condition controls are disabled");
		}
		return btnConditionChanged;
	}

	@Override
	public Composite createControl(Composite parent) throws CoreException {
		Composite base;
		if (Beans.isDesignTime()) {
			base = new Composite(parent, SWT.NONE);
			base.setLayout(new GridLayout(1, false));
		} else {
			base = super.createControl(parent);
		}

		Composite parentControl = base;

		// Standalone editors get no condition group even when conditions are supported.
		if (!isStandalone() && isConditionSupported()) {

			Group grpConditions = new Group(parentControl, SWT.NONE);
			GridLayout gl_grpConditions = new GridLayout(1, false);
			gl_grpConditions.marginTop = 5;
			gl_grpConditions.marginRight = 5;
			grpConditions.setLayout(gl_grpConditions);
			GridData gd_grpConditions = new GridData(SWT.FILL, SWT.FILL, true,
					false, 1, 1);
			gd_grpConditions.widthHint = 430;
			gd_grpConditions.heightHint = 74;
			grpConditions.setLayoutData(gd_grpConditions);
			grpConditions
					.setText(MessagesDsfUi.UleAndConditionEditor_ConditionGroupLabel);

			btnConditionTrue = new Button(grpConditions, SWT.RADIO);
			btnConditionTrue.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
				}
			});
			// The True radio starts selected, and because both radios share one SWT group,
			// selecting one clears the other.
			btnConditionTrue.setSelection(true);
			btnConditionTrue
					.setText(MessagesDsfUi.UleAndConditionEditor_ConditionTrueRadioButtonLabel);

			btnConditionChanged = new Button(grpConditions, SWT.RADIO);
			btnConditionChanged
					.setText(MessagesDsfUi.UleAndConditionEditor_ConditionChangesRadioButtonLabel);
		}
		return parentControl;
	}

	public boolean isConditionSupported() {
		return conditionSupported;
	}
}
