package com.sellazo.ide.common.devices;

/**
 * Common interface for device descriptors and device folders,
 * ordered by their sort key.
 */
public interface IDeviceInfo extends Comparable<IDeviceInfo> {
	/**
	 * Ordering key shared by folders and devices so they can be sorted together.
	 */
	public String getSortKey();
}
