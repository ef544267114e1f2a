/*
 * Builds data-binding observables over an SWO configuration model object for use by a dialog. One
 * is a computed list of PC sample rates derived from the CPU clock. Another is a computed actual
 * SWO clock, produced by `TdSWOConfigDialogUtils`. A third is a flag that enables the wanted-clock
 * field. The computed list and values recalculate when the EMF attribute observables they read
 * change. The `bindMask` helpers tie boolean targets to individual bits of an integer attribute.
 */
package com.sellazo.ide.debugger.driver.arm.observable;

import com.sellazo.ide.debugger.driver.arm.ArmDriverServicePackage;
import com.sellazo.ide.debugger.driver.arm.DlgDataSwoConfig;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.UpdateValueStrategy;
import org.eclipse.core.databinding.conversion.IConverter;
import org.eclipse.core.databinding.observable.list.ComputedList;
import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.value.ComputedValue;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;

public class SwoConfigObservables {
	/**
	 * Holds one selectable sample rate together with the `cyctap` and `postcnt` values that
	 * produce it.
	 */
	public static class SampleRateData {
		public int samplesPerSec;
		public int cyctap;
		public int postcnt;
	}
	
	/**
	 * Produces 32 entries: tap 1 (divider 1024) first, then tap 0 (divider 64), each with postcnt
	 * from 16 down to 1. For example, with cpuclock 72000000, tap 1 and postcnt 16 give
	 * 72000000/16384 = 4394, and tap 0 and postcnt 1 give 1125000.
	 */
	private static List<SampleRateData> calculatePCSampleRates(int cpuclock) {
		List<SampleRateData> list = new ArrayList<SampleRateData>();
		
		for (int tap = 1; tap >= 0; tap--) {
			int tdiv = tap == 0 ? 64 : 1024;
			
			for (int postcnt = 16; postcnt > 0; postcnt--) {
				int div = tdiv * postcnt; 
				int rate = cpuclock / div;

				SampleRateData data = new SampleRateData();
				data.samplesPerSec = rate;
				data.cyctap = tap;
				// The count is stored zero-based, so a postcnt of 16 is stored as 15.
				data.postcnt = postcnt - 1;
				
				list.add(data);
			}
		}
		
		return list;
	}
	
// Description:
//	  Make a list of possible sample rates
//	  Only use a cyctap=1 (1024 div) or cyctap==0 (64 div)

	public static IObservableList observePCSampleRates(DlgDataSwoConfig dlgData) {
		final IObservableValue cpuClockObservable = EMFObservables.observeValue(dlgData, 
				ArmDriverServicePackage.Literals.DLG_DATA_SWO_CONFIG__CPU_CLOCK);
		return new ComputedList() {
			@SuppressWarnings("unchecked")
			protected List<SampleRateData> calculate() {
				// The CPU clock attribute must hold a non-null Integer here, because it is cast
				// and unboxed.
				return calculatePCSampleRates((Integer)cpuClockObservable.getValue());
			}
		};
	}
	
	public static IObservableValue observeActualSWOClock(final DlgDataSwoConfig dlgData) {
		final IObservableValue swoWantedClockObservable = EMFObservables.observeValue(dlgData, 
				ArmDriverServicePackage.Literals.DLG_DATA_SWO_CONFIG__SWO_CLOCK_WANTED);
		final IObservableValue cpuClockObservable = EMFObservables.observeValue(dlgData, 
				ArmDriverServicePackage.Literals.DLG_DATA_SWO_CONFIG__CPU_CLOCK);
		// Only the wanted clock and CPU clock are read through observables. The base frequency and
		// divider limits are read directly from `dlgData`, so a change to those alone does not
		// trigger a recalculation.
		return new ComputedValue(int.class) {
			
			@Override
			protected Object calculate() {
				return TdSWOConfigDialogUtils.getActualSWOClock((Integer)swoWantedClockObservable.getValue(), (Integer)cpuClockObservable.getValue(), dlgData.getSwoClockBaseFreq(), dlgData.getSwoClockMaxDiv(), dlgData.getSwoClockMinDiv());
			}
		};
	}

	public static IObservableValue observeSwoWantedClockEnablement(DlgDataSwoConfig dlgData) {
		final IObservableValue overrideClockSettingsObservable = EMFObservables.observeValue(dlgData,
			    ArmDriverServicePackage.Literals.DLG_DATA_SWO_CONFIG__OVERRIDE_DEFAULT_CLOCK_SETTINGS);
		
		final IObservableValue swoClockAutoSelectObservable = EMFObservables.observeValue(dlgData,
			    ArmDriverServicePackage.Literals.DLG_DATA_SWO_CONFIG__SWO_CLOCK_AUTO_SELECT);

		return new ComputedValue() {
			@Override
			protected Object calculate() {
				boolean overrideClockSettings = (Boolean) overrideClockSettingsObservable.getValue();
				boolean swoClockAutoSelect = (Boolean) swoClockAutoSelectObservable.getValue();
				
				// For example, override true with auto-select true yields false. Only override
				// true with auto-select false yields true.
				if (overrideClockSettings && !swoClockAutoSelect)
					return true;
				else
					return false;		
			}
		};
	}
	
    
	public static void bindMask(DataBindingContext bindingContext, final IObservableValue model, IObservableValue target, final int mask) {
		UpdateValueStrategy t2m = new UpdateValueStrategy();
		UpdateValueStrategy m2t = new UpdateValueStrategy();
		t2m.setConverter(new IConverter() {
			
			public Object getToType() {
				return int.class;
			}
			
			public Object getFromType() {
				return boolean.class;
			}
			
			public Object convert(Object fromObject) {
				boolean bitValue = (Boolean) fromObject;
				// The current model value is read at conversion time, so bits outside the mask are
				// preserved. For example, model 0b0101 with mask 0b0010 and true gives 0b0111.
				int x = (Integer) model.getValue();;
				
				if (bitValue)
					x |= mask;
				else
					x &= ~mask;
				
				return x;
			}
		});
		
		m2t.setConverter(new IConverter() {
			
			public Object getToType() {
				return boolean.class;
			}
			
			public Object getFromType() {
				return int.class;
			}
			
			public Object convert(Object fromObject) {
				int x = (Integer) fromObject;;
				
				// Returns true if any bit of the mask is set in the model value.
				if ((x & mask) != 0)
					return true;
				else 
					return false;
			}
		});
		
		// The target is passed first, so `t2m` converts the boolean into the integer and `m2t`
		// converts back.
		bindingContext.bindValue(target, model, t2m, m2t);
	}

	/**
	 * Binds `bits[i]` to bit i for all 32 bits, so `bits` must have at least 32 entries. Bit 31
	 * uses `1 << 31`, which is the sign bit. All 32 bindings share one attribute observable.
	 */
	public static void bindMask(DataBindingContext dbc, EObject obj, EAttribute attr, IObservableValue[] bits) {
		IObservableValue maskValue = EMFObservables.observeValue(obj, attr);
		
		for (int i = 0; i < 32; i++) {
			IObservableValue value = bits[i];
			bindMask(dbc, maskValue, value, 1 << i);
		}
	}
	
}
