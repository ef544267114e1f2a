/*
 * Stand-in for CDT's @Immutable (org.eclipse.cdt.dsf.concurrent): documents that the element's
 * state never changes after construction.
 */
package org.eclipse.cdt.dsf.concurrent;

import java.lang.annotation.Documented;

@Documented
public @interface Immutable {
}
