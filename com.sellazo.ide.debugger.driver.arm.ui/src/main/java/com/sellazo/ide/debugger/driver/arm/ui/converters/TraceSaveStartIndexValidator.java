/*
 * Accepts a start index for a trace save only if it is an Integer within the data's min and max
 * index and not above the end index that dlgData holds when called. For example, with end 200,
 * start 200 passes and 201 fails. It mirrors the end-index validator; each reads the other index
 * from the data, not from the other field's input.
 */
package com.sellazo.ide.debugger.driver.arm.ui.converters;

import com.sellazo.ide.debugger.driver.arm.DlgDataTraceSave;

import org.eclipse.core.databinding.validation.IValidator;
import org.eclipse.core.databinding.validation.ValidationStatus;
import org.eclipse.core.runtime.IStatus;

public class TraceSaveStartIndexValidator implements IValidator {

	private final DlgDataTraceSave dlgData;

	public TraceSaveStartIndexValidator(DlgDataTraceSave dlgData){
		this.dlgData = dlgData;
	}

	@Override
	public IStatus validate(Object value) {
		int min, max;
		
		min = dlgData.getMinIndex();
		max = dlgData.getMaxIndex();
		
		// A null or non-Integer value skips both checks and gets the range message built from
		// fresh reads of both bounds.
		if(value instanceof Integer ){	
			int x = (Integer) value;
			if( x >= min && x <= max){
				if (x > dlgData.getEndIndex()){
					return ValidationStatus.error(String.format("Start index %d must be less than end index (%d)", x, dlgData.getEndIndex()));
				}
				return ValidationStatus.ok();
			}
			return ValidationStatus.error(String.format("Start index %d must be an integer in the range [%d, %d]", x, min, max));
		}
	
		return ValidationStatus.error(String.format("Start index in the range [%d,%d]", dlgData.getMinIndex(), dlgData.getMaxIndex()));
	}

}
