/*
 * Stand-in for CDT's DsfRunnable (org.eclipse.cdt.dsf.concurrent): marks a runnable meant for a
 * session executor.
 */
package org.eclipse.cdt.dsf.concurrent;

public abstract class DsfRunnable implements Runnable {
}
