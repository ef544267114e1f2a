/*
 * Accepts a trace buffer size only if it is an Integer within the minimum and maximum capacity
 * that the ETM trace settings data holds. The bounds are read again on every call, so changes to
 * the data apply at once.
 */
package com.sellazo.ide.debugger.driver.arm.ui.converters;

import com.sellazo.ide.debugger.driver.arm.DlgDataEtmTraceSettings;

import org.eclipse.core.databinding.validation.IValidator;
import org.eclipse.core.databinding.validation.ValidationStatus;
import org.eclipse.core.runtime.IStatus;

public class EtmTraceBufferSizeValidator implements IValidator {

	private DlgDataEtmTraceSettings dlgData;

	public EtmTraceBufferSizeValidator(DlgDataEtmTraceSettings dlgData){
		this.dlgData = dlgData;
	}

	@Override
	public IStatus validate(Object value) {
		int min, max;
		
		min = dlgData.getTraceBufferMinCapacity();
		max = dlgData.getTraceBufferMaxCapacity();
		
		// Anything that is not an Integer, such as a String or null, gets the range error; the
		// bounds are inclusive, so with 1024 and 8192 both ends pass and 8193 fails.
		if(value instanceof Integer ){	
			int x = (Integer) value;
			if( x >= min && x <= max){
				return ValidationStatus.ok();
			}
		}
	
		// The message reads the bounds from dlgData again instead of using min and max.
		return ValidationStatus.error(String.format("Trace buffer must be an integer in the range [%d,%d]",
				dlgData.getTraceBufferMinCapacity(), 
				dlgData.getTraceBufferMaxCapacity()));
	}

}
