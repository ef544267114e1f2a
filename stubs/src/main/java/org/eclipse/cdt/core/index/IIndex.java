/*
 * Stand-in for CDT's symbol index (org.eclipse.cdt.core.index.IIndex): the code only obtains the
 * index of a C project and makes no query on it, so it has no members.
 */
package org.eclipse.cdt.core.index;

/**
 * CDT's IIndex also declares members such as acquireReadLock; this one has none.
 */
public interface IIndex {
}
