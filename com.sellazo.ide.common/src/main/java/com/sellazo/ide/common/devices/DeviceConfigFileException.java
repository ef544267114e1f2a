/*
 * Reports device configuration failures as a CoreException whose Status always has ERROR severity
 * and the com.sellazo.ide.common plug-in id.
 */
package com.sellazo.ide.common.devices;

import java.io.File;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class DeviceConfigFileException extends CoreException {

	private static final long serialVersionUID = 7518560998434764575L;

	/**
	 * The message names the file, so callers pass only the file and the underlying cause.
	 */
	public DeviceConfigFileException(File file, Throwable e) {
		super(new Status(IStatus.ERROR, "com.sellazo.ide.common","Error while reading device configuration file " + file,e));
	}
	public DeviceConfigFileException(String string, Exception e) {
		super(new Status(IStatus.ERROR, "com.sellazo.ide.common", string, e));
	}
	public DeviceConfigFileException(String string) {
		super(new Status(IStatus.ERROR, "com.sellazo.ide.common", string));
	}

}
