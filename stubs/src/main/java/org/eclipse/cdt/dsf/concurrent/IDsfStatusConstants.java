/*
 * Stand-in for CDT's IDsfStatusConstants (org.eclipse.cdt.dsf.concurrent): status codes for failed
 * requests.
 */
package org.eclipse.cdt.dsf.concurrent;

public interface IDsfStatusConstants {

	/** A request could not be carried out. */
	int REQUEST_FAILED = 10100;

	/** Something that should not happen did, e.g. a needed service was missing. */
	int INTERNAL_ERROR = 10101;
}
