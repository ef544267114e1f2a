/*
 * Holds the EMF metadata constants for the driver service model: its name, namespace URI and
 * prefix, the shared package instance, and integer ids for the service class, its ten features and
 * the method enum. The Literals interface exposes the EClass and EEnum taken from that shared
 * instance, so reading them triggers the package's initialization.
 */
package com.sellazo.ide.debugger.driver;

import com.sellazo.ide.debugger.driver.impl.DbgDriverServicePackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;

public interface DbgDriverServicePackage extends EPackage {

    String eNAME = "com.sellazo.ide.debugger.driver";

    /**
     * The factory implementation looks itself up in the EMF registry under this same URI, which it
     * writes as a separate literal, so the two strings must stay identical.
     */
    String eNS_URI = "platform:/resource/com.sellazo.ide.debugger.driver/model/dbgdriverservice.ecore";

    String eNS_PREFIX = "dbgdriverservice";

    DbgDriverServicePackage eINSTANCE = DbgDriverServicePackageImpl
            .init();
    /**
     * Class index: DbgDriverService
     * 
     * @see com.sellazo.ide.debugger.driver.impl.DbgDriverServiceImpl
     * 
     */
    int DBG_DRIVER_SERVICE = 0;

    /**
     * Feature ids 0 to 9 number the ten features counted by DBG_DRIVER_SERVICE_FEATURE_COUNT.
     */
    int DBG_DRIVER_SERVICE__SESSION = 0;

    int DBG_DRIVER_SERVICE__SERVICE_TYPE_ID = 1;

    int DBG_DRIVER_SERVICE__PROVIDER_ID = 2;

    int DBG_DRIVER_SERVICE__RPC_SERVICE = 3;

    int DBG_DRIVER_SERVICE__TYPE_NAME = 4;

    int DBG_DRIVER_SERVICE__CSPY_DEBUG_EVENT = 5;

    int DBG_DRIVER_SERVICE__LOAD_PLUGIN = 6;

    int DBG_DRIVER_SERVICE__CALLBACK_HANDLER = 7;

    int DBG_DRIVER_SERVICE__NOTIFICATION = 8;

    int DBG_DRIVER_SERVICE__REMOTE_OBJECT_REFERENCE_TRACKER = 9;

    /**
     * Keep this count equal to the number of feature ids above whenever a feature is added or
     * removed.
     */
    int DBG_DRIVER_SERVICE_FEATURE_COUNT = 10;

    /**
     * Type index: DbgDriverServiceMethod
     * 
     * @see java.lang.Enum
     * 
     */
    int DBG_DRIVER_SERVICE_METHOD = 1;

    EClass getDbgDriverService();

    EEnum getDbgDriverServiceMethod();

    DbgDriverServiceFactory getDbgDriverServiceFactory();

    interface Literals {
        /**
         * Class: DbgDriverService
         * 
         * @see com.sellazo.ide.debugger.driver.impl.DbgDriverServiceImpl
         * 
         */
        EClass DBG_DRIVER_SERVICE = eINSTANCE.getDbgDriverService();

        /**
         * Type: DbgDriverServiceMethod
         * 
         * @see java.lang.Enum
         * 
         */
        EEnum DBG_DRIVER_SERVICE_METHOD = eINSTANCE
                .getDbgDriverServiceMethod();

    }		// Literals

}	// DbgDriverServicePackage
