/*
 * Stand-in for CDT's @DsfServiceEventHandler (org.eclipse.cdt.dsf.service): marks a public
 * one-parameter method of a session event listener; DsfSession.dispatchEvent() calls it for every
 * event whose class is assignable to the parameter type.
 */
package org.eclipse.cdt.dsf.service;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface DsfServiceEventHandler {
}
