/*
 * Stand-in for CDT's @ThreadSafeAndProhibitedFromDsfExecutor (org.eclipse.cdt.dsf.concurrent):
 * documents that the element may be used from any thread except that of the executor its value
 * names (it blocks on work done there).
 */
package org.eclipse.cdt.dsf.concurrent;

import java.lang.annotation.Documented;

@Documented
public @interface ThreadSafeAndProhibitedFromDsfExecutor {
	String value();
}
