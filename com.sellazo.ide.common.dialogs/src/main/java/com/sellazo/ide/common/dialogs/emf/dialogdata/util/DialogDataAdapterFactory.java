package com.sellazo.ide.common.dialogs.emf.dialogdata.util;

import com.sellazo.ide.common.dialogs.emf.dialogdata.DialogDataPackage;
import com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * @see com.sellazo.ide.common.dialogs.emf.dialogdata.DialogDataPackage
 */
public class DialogDataAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 */
	protected static DialogDataPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 */
	public DialogDataAdapterFactory() {
		// The package is looked up once and kept in a static field shared by every factory
		// instance.
		if (modelPackage == null) {
			modelPackage = DialogDataPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * @return whether this factory is applicable for the type of the object.
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		// Identity comparison is used, so only the single registered package instance matches.
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			// Any object of a class from this package qualifies; any other object, including null,
			// returns false.
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 */
	protected DialogDataSwitch<Adapter> modelSwitch =
		new DialogDataSwitch<Adapter>() {
			@Override
			public Adapter caseFindInTraceData(FindInTraceData object) {
				return createFindInTraceDataAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		// The target must be an EObject, or the cast throws ClassCastException.
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData <em>Find In Trace Data</em>}'.
	 * This default implementation returns null.
	 * @return the new adapter.
	 * @see com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData
	 */
	public Adapter createFindInTraceDataAdapter() {
		// Returning null means no adapter is created; subclasses override this to supply one.
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * This default implementation returns null.
	 * @return the new adapter.
	 */
	public Adapter createEObjectAdapter() {
		// This is the fallback for objects that are not FindInTraceData; it also returns null
		// unless a subclass overrides it.
		return null;
	}

} //DialogDataAdapterFactory
