/*
 * Lays out 32 check boxes for bits 31 down to 0 of a stimulus port mask in a 32-column grid, under
 * a row of bit-number labels. It hands out one selection observable per bit, so callers can bind
 * each box to a model value.
 */
package com.sellazo.ide.debugger.driver.arm.ui.dialogs;

import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.jface.databinding.swt.SWTObservables;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class ITMStimulusPortMask extends Composite {
	private final Button[] buttons = new Button[32];
	
	public ITMStimulusPortMask(Composite parent, int style) {
		super(parent, style);
		GridLayout gridLayout = new GridLayout(32, false);
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		gridLayout.makeColumnsEqualWidth = true;
		this.setLayout(gridLayout);
		
		// Each byte's header takes 8 columns: a high-bit label, a 6-column spacer and a low-bit
		// label; for example, i = 2 gives labels 23 and 16.
		for (int i = 3; i >= 0; --i) {
			int lowBit = 8 * i;
			int highBit = (8 * (i + 1)) - 1;
			
			Label labelHigh = new Label(this, SWT.NONE);
			labelHigh.setText(String.valueOf(highBit));
			labelHigh.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
			
			Label spacing = new Label(this, SWT.NONE);
			spacing.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 6, 1));
			
			Label labelLow = new Label(this, SWT.NONE);
			labelLow.setText(String.valueOf(lowBit));
			labelLow.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		}
		
		for (int i = 3; i >= 0; --i) {
			int lowBit = 8 * i;
			int highBit = (8 * (i + 1)) - 1;
			for (int j = highBit; j >= lowBit; --j) {
				// Buttons are created highest bit first, so bit 31 is the leftmost box; each one
				// stores its bit number as data.
				this.buttons[j] = new Button(this, SWT.CHECK);
				this.buttons[j].setData(j);
				GridData gd = new GridData(SWT.CENTER, SWT.CENTER, true, true, 1, 1); 
				this.buttons[j].setLayoutData(gd);
			}
		}
	}

	@Override
	protected void checkSubclass() {
		// Allow subclassing of this SWT composite
	}

	public IObservableValue[] getObservableValues() {
		IObservableValue[] values = new IObservableValue[this.buttons.length];
		for (Button b : this.buttons) {
			// The array is indexed by each button's stored bit, so values[0] observes bit 0, the
			// rightmost box.
			values[(Integer)b.getData()] = SWTObservables.observeSelection(b);
		}
		return values;
	}
}
