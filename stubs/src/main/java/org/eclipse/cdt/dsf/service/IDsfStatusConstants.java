/*
 * Stand-in for CDT's IDsfStatusConstants as this code imports it from org.eclipse.cdt.dsf.service:
 * the same status codes as the concurrency package's interface, which it extends.
 */
package org.eclipse.cdt.dsf.service;

public interface IDsfStatusConstants extends org.eclipse.cdt.dsf.concurrent.IDsfStatusConstants {
}
