/*
 * Supplies EMF adapters for objects of the kernel model package. isFactoryForType accepts the
 * package object itself, or any EObject whose EClass belongs to that package. createAdapter passes
 * the target through a KernelSwitch, which calls the create method matching its model class and
 * falls back to createEObjectAdapter. All three create methods here return null, so no adapter is
 * made unless a subclass overrides them.
 */
package com.sellazo.ide.debugger.kernel.ui.emf.kernel.util;

import com.sellazo.ide.debugger.kernel.ui.emf.kernel.KernelPackage;
import com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties;
import com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class KernelAdapterFactory extends AdapterFactoryImpl {
	/**
	 * Static, so every instance shares it; it is filled from KernelPackage.eINSTANCE only on the
	 * first construction.
	 */
	protected static KernelPackage modelPackage;

	public KernelAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = KernelPackage.eINSTANCE;
		}
	}

	@Override
	public boolean isFactoryForType(Object object) {
		// The package object itself counts as a supported type, as well as instances of its
		// classes.
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject)object).eClass().getEPackage() == modelPackage) {
				return true;
			} else {
				return false;
			}
		}
		return false;
	}

	protected KernelSwitch<Adapter> modelSwitch =
		new KernelSwitch<Adapter>() {
			@Override
			public Adapter caseLibSupportProperties(LibSupportProperties object) {
				return createLibSupportPropertiesAdapter();
			}
			@Override
			public Adapter caseStackOptionsData(StackOptionsData object) {
				return createStackOptionsDataAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	@Override
	public Adapter createAdapter(Notifier target) {
		// The cast means the target must be an EObject; any other Notifier throws
		// ClassCastException here.
		return modelSwitch.doSwitch((EObject)target);
	}

	public Adapter createLibSupportPropertiesAdapter() {
		return null;
	}

	public Adapter createStackOptionsDataAdapter() {
		return null;
	}

	public Adapter createEObjectAdapter() {
		return null;
	}

}
