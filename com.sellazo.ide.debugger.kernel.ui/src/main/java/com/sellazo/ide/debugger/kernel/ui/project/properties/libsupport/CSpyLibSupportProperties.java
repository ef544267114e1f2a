package com.sellazo.ide.debugger.kernel.ui.project.properties.libsupport;

import com.sellazo.ide.debugger.kernel.ui.emf.kernel.KernelFactory;
import com.sellazo.ide.debugger.kernel.ui.emf.kernel.KernelPackage;
import com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EDataType;

/**
 * Wraps a LibSupportProperties model object and stores its plain attributes as project persistent
 * properties.
 */
public class CSpyLibSupportProperties {

	private static final Logger logger = Logger.getLogger(CSpyLibSupportProperties.class);
	private final LibSupportProperties data;

	public CSpyLibSupportProperties() {
		data = KernelFactory.eINSTANCE.createLibSupportProperties();
		setupRules();
	}

	public LibSupportProperties getProperties() {
		return data;
	}

	// stuff that can't really be done in a regular EMF validator
	private void setupRules() {
		logger.debug("Setting up rules");
		// Keeps the two stderr options mutually exclusive: setting either one to true clears the
		// other. Setting to false leaves the other as it is.
		data.eAdapters().add(new AdapterImpl() {
			@Override
			public void notifyChanged(Notification msg) {
				// Assumes every notification has an EAttribute feature; a reference or any other
				// feature would fail this cast.
				EAttribute attr = (EAttribute)msg.getFeature();

				if (attr == KernelPackage.Literals.LIB_SUPPORT_PROPERTIES__REDIRECT_STDERR_TO_STDOUT) {
					if (msg.getNewBooleanValue()) {
						// cannot both redirect stderr and redirect stderr to stdout - if redirect stderr to stdout is true - redirect stderr is false 
						data.setRedirectStderr(false);
					}
				}
				if (attr == KernelPackage.Literals.LIB_SUPPORT_PROPERTIES__REDIRECT_STDERR) {
					if (msg.getNewBooleanValue()) {
						// cannot both redirect stderr and redirect stderr to stdout - if redirect stderr is true - redirect stderr to stdout is false
						data.setRedirectStderrToStdout(false);
					}
				}
			}
		});
		
	}

	public void loadDefaults() {
		EList<EAttribute> allAttributes = data.eClass().getEAllAttributes();
		for (EAttribute attr : allAttributes) {
			// Unsetting brings each attribute back to its model default.
			data.eUnset(attr);
		}
	}

	/**
	 * SaveAble means that the save value should be persisted in the project properties file
	 * Volatile values are calculated from other attributes
	 */
	private boolean isSaveable(EAttribute attr) {
		// Volatile, derived and unsettable attributes are never stored, and neither is one without
		// a name.
		boolean volat = attr.isVolatile();
		boolean derived = attr.isDerived();
		boolean unsettable = attr.isUnsettable();
		boolean notStored = volat || derived || unsettable;
		// is attribute saveable?
		return !notStored && attr.getName() != null;
	}

	public void load(IProject project) {
		logger.debug("Loading model");
		EList<EAttribute> allAttributes = data.eClass().getEAllAttributes();
		for (EAttribute attr : allAttributes) {
			if (!isSaveable(attr)) {
				logger.debug("Skipping attribute: " + attr);
				continue;
			}
			// Key is qualified by the project name, so load and save must build it the same way.
			QualifiedName qn = new QualifiedName(project.getName(), attr.getName());
			try {
				String propVal = project.getPersistentProperty(qn);
				// A property that is missing means never saved, so the attribute goes back to its
				// default.
				if (propVal == null) {
					logger.debug("Attribute not set: " + attr.getName());
					data.eUnset(attr);
					continue;
				}
				logger.debug(String.format("Loading attribute %s = %s", attr.getName(), propVal));
				// type of attribute
				EDataType attributeType = attr.getEAttributeType();
				Class<?> instanceClass = attributeType.getInstanceClass();
				// set the attribute in the model object
				if (instanceClass.equals(boolean.class)) {
					data.eSet(attr, Boolean.valueOf(propVal));
				} else if (instanceClass.equals(String.class)) {
					data.eSet(attr, propVal);
				} else {
					logger.error("Unhandled type: " + instanceClass);
				}
			} catch (CoreException e) {
				logger.error(e);
			}
		}
	}

	public void save(IProject project) {
		EList<EAttribute> allAttributes = data.eClass().getEAllAttributes();
		for (EAttribute attr : allAttributes) {
			if (!isSaveable(attr)) {
				logger.debug("Skipping attribute: " + attr);
				continue;
			}
			QualifiedName qn = new QualifiedName(project.getName(), attr.getName());
			try {
				// Stored as toString, e.g. true becomes "true", which Boolean.valueOf reads back
				// on load. A null value throws NullPointerException.
				String string = data.eGet(attr).toString();
				
				logger.debug(String.format("Saving %s = %s", attr.getName(), string));
				// set project property to string representation of
				// attribute value
				project.setPersistentProperty(qn, string);
			} catch (CoreException e) {
				logger.error(e);
			}
		}
	}
	
}
