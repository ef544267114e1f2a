/*
 * Implements the EMF factory for the driver service model. init prefers a factory already
 * registered under the model's namespace URI and otherwise builds a new one, logging any failure
 * during the lookup. The create and string-conversion methods dispatch on classifier ids from the
 * package: class id 0 yields a new service, and id 1, the method enum, converts to and from its
 * literal text.
 */
package com.sellazo.ide.debugger.driver.impl;

import com.sellazo.ide.debugger.driver.DbgDriverService;
import com.sellazo.ide.debugger.driver.DbgDriverServiceFactory;
import com.sellazo.ide.debugger.driver.DbgDriverServiceMethod;
import com.sellazo.ide.debugger.driver.DbgDriverServicePackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class DbgDriverServiceFactoryImpl extends EFactoryImpl implements DbgDriverServiceFactory {

    public static DbgDriverServiceFactory init() {
        try {
            // If the lookup returns null or throws an exception, control falls through to a new
            // factory that is not registered.
            DbgDriverServiceFactory theDbgDriverServiceFactory = (DbgDriverServiceFactory) EPackage.Registry.INSTANCE.getEFactory("platform:/resource/com.sellazo.ide.debugger.driver/model/dbgdriverservice.ecore");
            if (theDbgDriverServiceFactory != null) {
                return theDbgDriverServiceFactory;
            }
        }
        catch (Exception exception) {
            EcorePlugin.INSTANCE.log(exception);
        }
        return new DbgDriverServiceFactoryImpl();
    }

    public EObject create(EClass eClass) {
        // Only the service class can be created; any other classifier id raises
        // IllegalArgumentException with the class name.
        switch (eClass.getClassifierID()) {
        case DbgDriverServicePackage.DBG_DRIVER_SERVICE:
            return createDbgDriverService();
        default:
            throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    public Object createFromString(EDataType eDataType, String initialValue) {
        switch (eDataType.getClassifierID()) {
        case DbgDriverServicePackage.DBG_DRIVER_SERVICE_METHOD:
            return createDbgDriverServiceMethodFromString(eDataType, initialValue);
        default:
            throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    public String convertToString(EDataType eDataType, Object instanceValue) {
        switch (eDataType.getClassifierID()) {
        case DbgDriverServicePackage.DBG_DRIVER_SERVICE_METHOD:
            return convertDbgDriverServiceMethodToString(eDataType, instanceValue);
        default:
            throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    public DbgDriverService createDbgDriverService() {
        // Each call returns a new, separate service instance.
        DbgDriverServiceImpl dbgDriverService = new DbgDriverServiceImpl();
        return dbgDriverService;
    }

    public DbgDriverServiceMethod createDbgDriverServiceMethodFromString(EDataType eDataType, String initialValue) {
        // A null result from get becomes an IllegalArgumentException that names both the text and
        // the data type, so callers never receive null.
        DbgDriverServiceMethod result = DbgDriverServiceMethod.get(initialValue);
        if(result == null)
            throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        return result;
    }

    public String convertDbgDriverServiceMethodToString(EDataType eDataType, Object instanceValue) {
        // A null value gives null, not the text "null".
        return instanceValue == null ? null : instanceValue.toString();
    }

    public DbgDriverServicePackage getDbgDriverServicePackage() {
        // The cast depends on this factory being attached to the driver service package, which the
        // package implementation does when it is constructed.
        return (DbgDriverServicePackage) getEPackage();
    }

    /**
     * @deprecated use {@link DbgDriverServicePackage#eINSTANCE} directly
     */
    @Deprecated
    public static DbgDriverServicePackage getPackage() {
        return DbgDriverServicePackage.eINSTANCE;
    }

}
