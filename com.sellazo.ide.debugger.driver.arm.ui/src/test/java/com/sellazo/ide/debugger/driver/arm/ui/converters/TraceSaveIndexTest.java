/*
 * Binds a text value to the end index of trace save dialog data through StringToIntegerConverter,
 * TraceSaveEndIndexValidator and IntegerToStringConverter, then checks which typed texts reach the
 * model. A second test carries an address above Integer.MAX_VALUE through the hex converters and
 * back.
 */
package com.sellazo.ide.debugger.driver.arm.ui.converters;

import static org.junit.Assert.assertEquals;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.UpdateValueStrategy;
import org.eclipse.core.databinding.observable.Realm;
import org.eclipse.core.databinding.observable.value.WritableValue;
import org.eclipse.emf.databinding.EMFObservables;
import org.junit.Test;

import com.sellazo.ide.debugger.driver.arm.ArmDriverServiceFactory;
import com.sellazo.ide.debugger.driver.arm.ArmDriverServicePackage.Literals;
import com.sellazo.ide.debugger.driver.arm.DlgDataTraceSave;

/** The trace save dialog's end index field as it is bound: text, converter, validator, dialog data. */
public class TraceSaveIndexTest {

	@Test
	public void endIndexStaysWithinStartAndTraceEnd() {
		// Data binding needs a current realm; this one always reports itself current, so updates
		// run at once on the test thread.
		Realm.runWithDefault(new Realm() { public boolean isCurrent() { return true; } }, () -> {
			DlgDataTraceSave d = ArmDriverServiceFactory.eINSTANCE.createDlgDataTraceSave();
			d.setMaxIndex(1000);
			d.setStartIndex(100);
			d.setEndIndex(200);
			WritableValue text = new WritableValue("", String.class);
			new DataBindingContext().bindValue(text, EMFObservables.observeValue(d, Literals.DLG_DATA_TRACE_SAVE__END_INDEX),
					new UpdateValueStrategy().setConverter(new StringToIntegerConverter()).setBeforeSetValidator(new TraceSaveEndIndexValidator(d)),
					new UpdateValueStrategy().setConverter(new IntegerToStringConverter()));
			// Binding first copies the model value to the text, so 200 shows as "200".
			assertEquals("200", text.getValue());

			// 0x1F4 is 500, which lies between start 100 and max 1000, so it passes the validator
			// and is set.
			text.setValue("0x1F4"); // raised past the current end
			assertEquals(500, d.getEndIndex());
			text.setValue("99"); // below the start
			text.setValue("1001"); // past the trace
			// Both 99 and 1001 fail the validator before the set, so the model keeps 500.
			assertEquals(500, d.getEndIndex());
		});
	}

	@Test
	public void addressesPastInt32RoundTripAsHex() {
		// 0x80000100 exceeds Integer.MAX_VALUE; Long.decode parses it and intValue keeps the low
		// 32 bits, the same negative int the literal below denotes.
		Object address = new StringToIntegerConverter().convert("0x80000100");
		assertEquals(0x80000100, address);
		assertEquals("0x80000100", new IntegerToHexStringConverter().convert(address));
	}
}
