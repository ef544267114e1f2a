/*
 * Stand-in for CDT's @ThreadSafe (org.eclipse.cdt.dsf.concurrent): documents that the element may
 * be used from any thread.
 */
package org.eclipse.cdt.dsf.concurrent;

import java.lang.annotation.Documented;

@Documented
public @interface ThreadSafe {
}
