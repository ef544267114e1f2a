/*
 * Stand-in for CDT's IDMEvent (org.eclipse.cdt.dsf.datamodel): an event about a data-model context.
 */
package org.eclipse.cdt.dsf.datamodel;

public interface IDMEvent<V extends IDMContext> {

	V getDMContext();
}
