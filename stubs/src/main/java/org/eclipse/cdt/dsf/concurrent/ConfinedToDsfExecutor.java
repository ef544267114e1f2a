/*
 * Stand-in for CDT's @ConfinedToDsfExecutor (org.eclipse.cdt.dsf.concurrent): documents that the
 * element may only be used on the thread of the executor its value names.
 */
package org.eclipse.cdt.dsf.concurrent;

import java.lang.annotation.Documented;

@Documented
public @interface ConfinedToDsfExecutor {
	String value();
}
