/*
 * Data-binding converter that inverts a Boolean, so true becomes false; a null input throws
 * NullPointerException on unboxing.
 */
package com.sellazo.ide.debugger.kernel.ui.project.properties;

import org.eclipse.core.databinding.conversion.Converter;

public class BooleanNotConverter extends Converter {
	
	public BooleanNotConverter() {
		super(Boolean.class, Boolean.class);
	}

	@Override
	public Object convert(Object fromObject) {
		return !(Boolean)fromObject;
	}

}
