/*
 * Accepts an end index for a trace save only if it is an Integer within the data's min and max
 * index and not below the current start index. It checks the range first, then the order. For
 * example, with min 0, max 999 and start 100: 50 gets the start error, 100 passes and 1000 gets
 * the range error.
 */
package com.sellazo.ide.debugger.driver.arm.ui.converters;

import com.sellazo.ide.debugger.driver.arm.DlgDataTraceSave;

import org.eclipse.core.databinding.validation.IValidator;
import org.eclipse.core.databinding.validation.ValidationStatus;
import org.eclipse.core.runtime.IStatus;

public class TraceSaveEndIndexValidator implements IValidator {

	private final DlgDataTraceSave dlgData;

	public TraceSaveEndIndexValidator(DlgDataTraceSave dlgData){
		this.dlgData = dlgData;
	}

	@Override
	public IStatus validate(Object value) {
		int min, max;
		
		// The bounds and start index are read from dlgData on each call, so changes to the data
		// apply at once.
		min = dlgData.getMinIndex();
		max = dlgData.getMaxIndex();
		
		if(value instanceof Integer ){	
			int x = (Integer) value;
			if( x >= min && x <= max){
				// An index equal to the start index passes; only a smaller one is rejected.
				if (x < dlgData.getStartIndex()){
					return ValidationStatus.error(String.format("End index %d must not be less than start index (%d)", x, dlgData.getStartIndex()));
				}
				return ValidationStatus.ok();
			}
			// The message includes the rejected value and both bounds.
			return ValidationStatus.error(String.format("End index %d must be an integer in the range [%d, %d]", x, min, max));
		}
	
		return ValidationStatus.error(String.format("Start index in the range [%d,%d]", dlgData.getMinIndex(), dlgData.getMaxIndex()));
	}
}
