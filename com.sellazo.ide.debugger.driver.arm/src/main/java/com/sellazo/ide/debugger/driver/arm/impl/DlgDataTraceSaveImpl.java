/*
 * Holds the options of a trace-save settings object as EMF model features: three booleans, a file
 * name, and four int indexes. Each option can be read and written through a typed accessor, or
 * reflectively through eGet, eSet, eUnset and eIsSet using feature ids from
 * ArmDriverServicePackage. eGet, eSet and eUnset route through the typed accessors, so every
 * change runs the same setter and raises a SET notification when listeners need one. Ids not
 * handled here go to RuntimeServiceObjectImpl. toString prints all eight values unless the object
 * is a proxy.
 */
package com.sellazo.ide.debugger.driver.arm.impl;

import com.sellazo.ide.debugger.driver.arm.ArmDriverServicePackage;
import com.sellazo.ide.debugger.driver.arm.DlgDataTraceSave;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Fields are plain storage with static defaults; the indexes and booleans default to 0 and false,
 * and fileName defaults to null.
 */
public class DlgDataTraceSaveImpl extends RuntimeServiceObjectImpl implements DlgDataTraceSave {

	protected static final boolean APPEND_TO_FILE_EDEFAULT = false;
	protected boolean appendToFile = APPEND_TO_FILE_EDEFAULT;
	/**
	 * The int defaults are 0, so eIsSet treats any non-zero index, negative ones included, as set,
	 * and unset puts the index back to 0.
	 */
	protected static final int MAX_INDEX_EDEFAULT = 0;
	protected int maxIndex = MAX_INDEX_EDEFAULT;
	/**
	 * A null default means a new instance has no file name, and eIsSet for this feature reduces to
	 * a null check.
	 */
	protected static final String FILE_NAME_EDEFAULT = null;
	protected String fileName = FILE_NAME_EDEFAULT;
	protected static final boolean HAS_UNSAVED_TRACE_DATA_EDEFAULT = false;
	protected boolean hasUnsavedTraceData = HAS_UNSAVED_TRACE_DATA_EDEFAULT;
	protected static final int MIN_INDEX_EDEFAULT = 0;
	protected int minIndex = MIN_INDEX_EDEFAULT;
	protected static final boolean USE_TAB_SEPARATED_FORMAT_EDEFAULT = false;
	protected boolean useTabSeparatedFormat = USE_TAB_SEPARATED_FORMAT_EDEFAULT;
	protected static final int END_INDEX_EDEFAULT = 0;
	protected int endIndex = END_INDEX_EDEFAULT;
	protected static final int START_INDEX_EDEFAULT = 0;
	protected int startIndex = START_INDEX_EDEFAULT;

	protected DlgDataTraceSaveImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ArmDriverServicePackage.Literals.DLG_DATA_TRACE_SAVE;
	}

	public boolean isAppendToFile() {
		return appendToFile;
	}

	/**
	 * Like every setter here, the old value is kept for the notification and no equality check is
	 * made, so assigning the current value still notifies.
	 */
	public void setAppendToFile(boolean newAppendToFile) {
		boolean oldAppendToFile = appendToFile;
		appendToFile = newAppendToFile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__APPEND_TO_FILE, oldAppendToFile, appendToFile));
	}

	public int getMaxIndex() {
		return maxIndex;
	}

	/**
	 * Any int is stored as given; no setter checks minIndex against maxIndex or startIndex against
	 * endIndex, so callers must keep any ordering they rely on.
	 */
	public void setMaxIndex(int newMaxIndex) {
		int oldMaxIndex = maxIndex;
		maxIndex = newMaxIndex;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__MAX_INDEX, oldMaxIndex, maxIndex));
	}

	public String getFileName() {
		return fileName;
	}

	/**
	 * The String reference is stored as passed, and null is accepted; the notification can then
	 * carry null as its old or new value.
	 */
	public void setFileName(String newFileName) {
		String oldFileName = fileName;
		fileName = newFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__FILE_NAME, oldFileName, fileName));
	}

	public boolean isHasUnsavedTraceData() {
		return hasUnsavedTraceData;
	}

	public void setHasUnsavedTraceData(boolean newHasUnsavedTraceData) {
		boolean oldHasUnsavedTraceData = hasUnsavedTraceData;
		hasUnsavedTraceData = newHasUnsavedTraceData;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__HAS_UNSAVED_TRACE_DATA, oldHasUnsavedTraceData, hasUnsavedTraceData));
	}

	public int getMinIndex() {
		return minIndex;
	}

	public void setMinIndex(int newMinIndex) {
		int oldMinIndex = minIndex;
		minIndex = newMinIndex;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__MIN_INDEX, oldMinIndex, minIndex));
	}

	public boolean isUseTabSeparatedFormat() {
		return useTabSeparatedFormat;
	}

	public void setUseTabSeparatedFormat(boolean newUseTabSeparatedFormat) {
		boolean oldUseTabSeparatedFormat = useTabSeparatedFormat;
		useTabSeparatedFormat = newUseTabSeparatedFormat;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__USE_TAB_SEPARATED_FORMAT, oldUseTabSeparatedFormat, useTabSeparatedFormat));
	}

	public int getEndIndex() {
		return endIndex;
	}

	public void setEndIndex(int newEndIndex) {
		int oldEndIndex = endIndex;
		endIndex = newEndIndex;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__END_INDEX, oldEndIndex, endIndex));
	}

	public int getStartIndex() {
		return startIndex;
	}

	public void setStartIndex(int newStartIndex) {
		int oldStartIndex = startIndex;
		startIndex = newStartIndex;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__START_INDEX, oldStartIndex, startIndex));
	}

	/**
	 * Booleans come back as Boolean and indexes as Integer through autoboxing, and fileName is
	 * returned as is, possibly null.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__APPEND_TO_FILE:
			return isAppendToFile();
		case ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__MAX_INDEX:
			return getMaxIndex();
		case ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__FILE_NAME:
			return getFileName();
		case ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__HAS_UNSAVED_TRACE_DATA:
			return isHasUnsavedTraceData();
		case ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__MIN_INDEX:
			return getMinIndex();
		case ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__USE_TAB_SEPARATED_FORMAT:
			return isUseTabSeparatedFormat();
		case ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__END_INDEX:
			return getEndIndex();
		case ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__START_INDEX:
			return getStartIndex();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Integer features need a non-null Integer, because null or a Long would throw. The FILE_NAME
	 * case (4) is the only one where null is accepted, via the String cast.
	 */
	public void eSet(int featureID, Object newValue) {
		// Each case delegates to the typed setter after casting, so the field changes and
		// listeners are notified only when the cast and unboxing succeed.
		switch (featureID) {
		case ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__APPEND_TO_FILE:
			setAppendToFile(((Boolean) newValue).booleanValue());
			return;
		case ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__MAX_INDEX:
			setMaxIndex(((Integer) newValue).intValue());
			return;
		case ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__FILE_NAME:
			setFileName((String) newValue);
			return;
		case ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__HAS_UNSAVED_TRACE_DATA:
			setHasUnsavedTraceData(((Boolean) newValue).booleanValue());
			return;
		case ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__MIN_INDEX:
			setMinIndex(((Integer) newValue).intValue());
			return;
		case ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__USE_TAB_SEPARATED_FORMAT:
			setUseTabSeparatedFormat(((Boolean) newValue).booleanValue());
			return;
		case ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__END_INDEX:
			setEndIndex(((Integer) newValue).intValue());
			return;
		case ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__START_INDEX:
			setStartIndex(((Integer) newValue).intValue());
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Each case restores its default through the setter, so unsetting fileName sets it to null and
	 * unsetting an index sets it to 0, and both notify.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
		case ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__APPEND_TO_FILE:
			setAppendToFile(APPEND_TO_FILE_EDEFAULT);
			return;
		case ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__MAX_INDEX:
			setMaxIndex(MAX_INDEX_EDEFAULT);
			return;
		case ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__FILE_NAME:
			setFileName(FILE_NAME_EDEFAULT);
			return;
		case ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__HAS_UNSAVED_TRACE_DATA:
			setHasUnsavedTraceData(HAS_UNSAVED_TRACE_DATA_EDEFAULT);
			return;
		case ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__MIN_INDEX:
			setMinIndex(MIN_INDEX_EDEFAULT);
			return;
		case ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__USE_TAB_SEPARATED_FORMAT:
			setUseTabSeparatedFormat(USE_TAB_SEPARATED_FORMAT_EDEFAULT);
			return;
		case ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__END_INDEX:
			setEndIndex(END_INDEX_EDEFAULT);
			return;
		case ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__START_INDEX:
			setStartIndex(START_INDEX_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A feature is set only when it differs from its default. An index holding 0 reports unset
	 * even if assigned explicitly, and appendToFile false likewise.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__APPEND_TO_FILE:
			return appendToFile != APPEND_TO_FILE_EDEFAULT;
		case ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__MAX_INDEX:
			return maxIndex != MAX_INDEX_EDEFAULT;
		case ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__FILE_NAME:
			// With a null default this is just fileName != null, so an empty string counts as set:
			// for "", the first branch is taken and "" != null gives true.
			return FILE_NAME_EDEFAULT == null ? fileName != null : !FILE_NAME_EDEFAULT.equals(fileName);
		case ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__HAS_UNSAVED_TRACE_DATA:
			return hasUnsavedTraceData != HAS_UNSAVED_TRACE_DATA_EDEFAULT;
		case ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__MIN_INDEX:
			return minIndex != MIN_INDEX_EDEFAULT;
		case ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__USE_TAB_SEPARATED_FORMAT:
			return useTabSeparatedFormat != USE_TAB_SEPARATED_FORMAT_EDEFAULT;
		case ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__END_INDEX:
			return endIndex != END_INDEX_EDEFAULT;
		case ArmDriverServicePackage.DLG_DATA_TRACE_SAVE__START_INDEX:
			return startIndex != START_INDEX_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Values are appended in declaration order after the superclass text, for example "...
	 * (appendToFile: false, maxIndex: 0, fileName: null, ...)".
	 */
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (appendToFile: ");
		result.append(appendToFile);
		result.append(", maxIndex: ");
		result.append(maxIndex);
		result.append(", fileName: ");
		// StringBuffer.append prints a null fileName as the text "null", so a missing name is not
		// shown as an empty value.
		result.append(fileName);
		result.append(", hasUnsavedTraceData: ");
		result.append(hasUnsavedTraceData);
		result.append(", minIndex: ");
		result.append(minIndex);
		result.append(", useTabSeparatedFormat: ");
		result.append(useTabSeparatedFormat);
		result.append(", endIndex: ");
		result.append(endIndex);
		result.append(", startIndex: ");
		result.append(startIndex);
		result.append(')');
		return result.toString();
	}
}
