/*
 * Declares the EMF factory for this model: a shared instance obtained from the implementation's
 * init, plus creation of the driver service.
 */
package com.sellazo.ide.debugger.driver;

import com.sellazo.ide.debugger.driver.impl.DbgDriverServiceFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface DbgDriverServiceFactory extends EFactory {

    DbgDriverServiceFactory eINSTANCE = DbgDriverServiceFactoryImpl
            .init();

    DbgDriverService createDbgDriverService();

    DbgDriverServicePackage getDbgDriverServicePackage();

}
