/*
 * Supplies the objects of the kernel model: init returns the factory registered for the kernel
 * namespace URI, or a new one if none can be found, and create turns a model class into a new
 * LibSupportProperties or StackOptionsData object by its classifier ID.
 */
package com.sellazo.ide.debugger.kernel.ui.emf.kernel.impl;

import com.sellazo.ide.debugger.kernel.ui.emf.kernel.KernelFactory;
import com.sellazo.ide.debugger.kernel.ui.emf.kernel.KernelPackage;
import com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties;
import com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class KernelFactoryImpl extends EFactoryImpl implements KernelFactory {
	/**
	 * A failed lookup or a failed cast is logged and not rethrown, and a null lookup also falls
	 * through, so init never returns null; the fallback factory is not put in the registry.
	 */
	public static KernelFactory init() {
		try {
			KernelFactory theKernelFactory = (KernelFactory)EPackage.Registry.INSTANCE.getEFactory("http://sellazo.com/kernel");  
			if (theKernelFactory != null) {
				return theKernelFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new KernelFactoryImpl();
	}

	public KernelFactoryImpl() {
		super();
	}

	/**
	 * The IDs match the createEClass(0) and createEClass(1) calls in KernelPackageImpl, so
	 * renumbering one side breaks the other; any other ID throws IllegalArgumentException.
	 */
	@Override
	public EObject create(EClass eClass) {
		// Classifier IDs: 0 = LibSupportProperties, 1 = StackOptionsData
		switch (eClass.getClassifierID()) {
			case 0: return createLibSupportProperties();
			case 1: return createStackOptionsData();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public LibSupportProperties createLibSupportProperties() {
		LibSupportPropertiesImpl libSupportProperties = new LibSupportPropertiesImpl();
		return libSupportProperties;
	}

	public StackOptionsData createStackOptionsData() {
		StackOptionsDataImpl stackOptionsData = new StackOptionsDataImpl();
		return stackOptionsData;
	}

	public KernelPackage getKernelPackage() {
		return (KernelPackage)getEPackage();
	}

	@Deprecated
	public static KernelPackage getPackage() {
		return KernelPackage.eINSTANCE;
	}

}
