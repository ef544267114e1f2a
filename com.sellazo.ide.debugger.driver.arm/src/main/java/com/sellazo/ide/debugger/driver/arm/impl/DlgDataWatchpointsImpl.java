/*
 * Holds two parallel groups of debugger settings, prefixed wp0 and wp1, as attributes of an EMF
 * model object: address value and mask, data value and mask, data size, data access, mode and
 * extern, plus a wp0-only usage value and a single isARM7TDMI flag. Each setter stores the new
 * value and then, if any adapter is listening, sends a SET notification carrying the old and new
 * values. The reflective methods eGet, eSet, eUnset and eIsSet map the feature IDs from
 * ArmDriverServicePackage onto these typed accessors and pass any other ID to
 * RuntimeServiceObjectImpl. The EDEFAULT constants tie these paths together, because eUnset writes
 * them back and eIsSet compares against them.
 */
package com.sellazo.ide.debugger.driver.arm.impl;

import com.sellazo.ide.debugger.driver.arm.ArmDriverServicePackage;
import com.sellazo.ide.debugger.driver.arm.DlgDataWatchpoints;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Inherits from RuntimeServiceObjectImpl whatever features that class defines; every reflective
 * method here handles only its own IDs and passes the rest upward, so inherited attributes remain
 * reachable through eGet, eSet, eUnset and eIsSet.
 */
public class DlgDataWatchpointsImpl extends RuntimeServiceObjectImpl implements DlgDataWatchpoints {
	/**
	 * Protected, so only subclasses and code in this package can create instances directly; a new
	 * object starts with every field at its EDEFAULT value: zero for ints, false for the flag and
	 * null for strings.
	 */
	protected DlgDataWatchpointsImpl() {
		super();
	}

	/**
	 * The feature IDs used in the switch statements below are defined relative to the EClass
	 * returned here, so the two must stay in step.
	 */
	@Override
	protected EClass eStaticClass() {
		return ArmDriverServicePackage.Literals.DLG_DATA_WATCHPOINTS;
	}

	/**
	 * Each EDEFAULT constant plays three roles: the field's starting value, the value eUnset
	 * restores, and the baseline eIsSet compares against. Changing one changes all three
	 * behaviours together.
	 */
	protected static final int WP1_DATA_SIZE_EDEFAULT = 0;

	/**
	 * Stored as a plain int with no range check, so any value a caller passes, including a
	 * negative one, is kept and later reported unchanged.
	 */
	protected int wp1DataSize = WP1_DATA_SIZE_EDEFAULT;

	public int getWp1DataSize() {
		return wp1DataSize;
	}

	/**
	 * The old value is captured before the assignment so the notification can carry both values.
	 * The eNotificationRequired check avoids building the notification object when nobody listens.
	 * No equality test is made, so setWp1DataSize(0) on a fresh object still sends SET with old 0
	 * and new 0.
	 */
	public void setWp1DataSize(int newWp1DataSize) {
		int oldWp1DataSize = wp1DataSize;
		wp1DataSize = newWp1DataSize;
		// The field is already updated when listeners are called, so a listener that reads the
		// getter sees the new value.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_DATA_SIZE, oldWp1DataSize, wp1DataSize));
	}

	protected static final int WP1_DATA_ACCESS_EDEFAULT = 0;

	protected int wp1DataAccess = WP1_DATA_ACCESS_EDEFAULT;

	public int getWp1DataAccess() {
		return wp1DataAccess;
	}

	public void setWp1DataAccess(int newWp1DataAccess) {
		int oldWp1DataAccess = wp1DataAccess;
		wp1DataAccess = newWp1DataAccess;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_DATA_ACCESS, oldWp1DataAccess, wp1DataAccess));
	}

	/**
	 * String attributes default to null rather than to any text, so eIsSet treats any non-null
	 * mask as set, and eUnset puts the field back to null.
	 */
	protected static final String WP1_DATA_MASK_EDEFAULT = null;

	protected String wp1DataMask = WP1_DATA_MASK_EDEFAULT;

	public String getWp1DataMask() {
		return wp1DataMask;
	}

	/**
	 * Accepts null; through eSet or eUnset, null is the normal way to clear the mask back to its
	 * default.
	 */
	public void setWp1DataMask(String newWp1DataMask) {
		String oldWp1DataMask = wp1DataMask;
		wp1DataMask = newWp1DataMask;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_DATA_MASK, oldWp1DataMask, wp1DataMask));
	}

	protected static final String WP0_DATA_MASK_EDEFAULT = null;

	protected String wp0DataMask = WP0_DATA_MASK_EDEFAULT;

	public String getWp0DataMask() {
		return wp0DataMask;
	}

	public void setWp0DataMask(String newWp0DataMask) {
		String oldWp0DataMask = wp0DataMask;
		wp0DataMask = newWp0DataMask;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_DATA_MASK, oldWp0DataMask, wp0DataMask));
	}

	/**
	 * The only boolean attribute; it is shared by both groups instead of being duplicated per
	 * prefix.
	 */
	protected static final boolean IS_ARM7TDMI_EDEFAULT = false;

	protected boolean isARM7TDMI = IS_ARM7TDMI_EDEFAULT;

	/**
	 * The getter keeps its doubled "isIs" name. eGet calls it and autoboxes the result to Boolean.
	 */
	public boolean isIsARM7TDMI() {
		return isARM7TDMI;
	}

	/**
	 * Follows the same store-then-notify order as the int and String setters, passing primitive
	 * booleans to the ENotificationImpl constructor.
	 */
	public void setIsARM7TDMI(boolean newIsARM7TDMI) {
		boolean oldIsARM7TDMI = isARM7TDMI;
		isARM7TDMI = newIsARM7TDMI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__IS_ARM7TDMI, oldIsARM7TDMI, isARM7TDMI));
	}

	protected static final String WP1_DATA_VALUE_EDEFAULT = null;

	protected String wp1DataValue = WP1_DATA_VALUE_EDEFAULT;

	public String getWp1DataValue() {
		return wp1DataValue;
	}

	public void setWp1DataValue(String newWp1DataValue) {
		String oldWp1DataValue = wp1DataValue;
		wp1DataValue = newWp1DataValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_DATA_VALUE, oldWp1DataValue, wp1DataValue));
	}

	/**
	 * Like the other int defaults this is zero, so a mode of zero cannot be told apart from an
	 * untouched field through eIsSet.
	 */
	protected static final int WP0_MODE_EDEFAULT = 0;

	protected int wp0Mode = WP0_MODE_EDEFAULT;

	public int getWp0Mode() {
		return wp0Mode;
	}

	public void setWp0Mode(int newWp0Mode) {
		int oldWp0Mode = wp0Mode;
		wp0Mode = newWp0Mode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_MODE, oldWp0Mode, wp0Mode));
	}

	protected static final String WP1_ADDR_VALUE_EDEFAULT = null;

	protected String wp1AddrValue = WP1_ADDR_VALUE_EDEFAULT;

	public String getWp1AddrValue() {
		return wp1AddrValue;
	}

	/**
	 * Address and data values are kept as strings, not numbers, so no parsing or format check
	 * happens here; whatever text is passed is stored and later printed by toString.
	 */
	public void setWp1AddrValue(String newWp1AddrValue) {
		String oldWp1AddrValue = wp1AddrValue;
		wp1AddrValue = newWp1AddrValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_ADDR_VALUE, oldWp1AddrValue, wp1AddrValue));
	}

	protected static final int WP0_DATA_ACCESS_EDEFAULT = 0;

	protected int wp0DataAccess = WP0_DATA_ACCESS_EDEFAULT;

	public int getWp0DataAccess() {
		return wp0DataAccess;
	}

	public void setWp0DataAccess(int newWp0DataAccess) {
		int oldWp0DataAccess = wp0DataAccess;
		wp0DataAccess = newWp0DataAccess;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_DATA_ACCESS, oldWp0DataAccess, wp0DataAccess));
	}

	protected static final String WP0_ADDR_VALUE_EDEFAULT = null;

	protected String wp0AddrValue = WP0_ADDR_VALUE_EDEFAULT;

	public String getWp0AddrValue() {
		return wp0AddrValue;
	}

	public void setWp0AddrValue(String newWp0AddrValue) {
		String oldWp0AddrValue = wp0AddrValue;
		wp0AddrValue = newWp0AddrValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_ADDR_VALUE, oldWp0AddrValue, wp0AddrValue));
	}

	protected static final int WP1_MODE_EDEFAULT = 0;

	protected int wp1Mode = WP1_MODE_EDEFAULT;

	public int getWp1Mode() {
		return wp1Mode;
	}

	public void setWp1Mode(int newWp1Mode) {
		int oldWp1Mode = wp1Mode;
		wp1Mode = newWp1Mode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_MODE, oldWp1Mode, wp1Mode));
	}

	/**
	 * Usage exists only for the wp0 group; there is no wp1 counterpart, so the two groups are not
	 * fully symmetric.
	 */
	protected static final int WP0_USAGE_EDEFAULT = 0;

	protected int wp0Usage = WP0_USAGE_EDEFAULT;

	public int getWp0Usage() {
		return wp0Usage;
	}

	public void setWp0Usage(int newWp0Usage) {
		int oldWp0Usage = wp0Usage;
		wp0Usage = newWp0Usage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_USAGE, oldWp0Usage, wp0Usage));
	}

	protected static final String WP1_ADDR_MASK_EDEFAULT = null;

	protected String wp1AddrMask = WP1_ADDR_MASK_EDEFAULT;

	public String getWp1AddrMask() {
		return wp1AddrMask;
	}

	public void setWp1AddrMask(String newWp1AddrMask) {
		String oldWp1AddrMask = wp1AddrMask;
		wp1AddrMask = newWp1AddrMask;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_ADDR_MASK, oldWp1AddrMask, wp1AddrMask));
	}

	/**
	 * The extern setting is an int field per group (wp0Extern and wp1Extern), defaulting to zero.
	 */
	protected static final int WP0_EXTERN_EDEFAULT = 0;

	protected int wp0Extern = WP0_EXTERN_EDEFAULT;

	public int getWp0Extern() {
		return wp0Extern;
	}

	public void setWp0Extern(int newWp0Extern) {
		int oldWp0Extern = wp0Extern;
		wp0Extern = newWp0Extern;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_EXTERN, oldWp0Extern, wp0Extern));
	}

	protected static final String WP0_DATA_VALUE_EDEFAULT = null;

	protected String wp0DataValue = WP0_DATA_VALUE_EDEFAULT;

	public String getWp0DataValue() {
		return wp0DataValue;
	}

	public void setWp0DataValue(String newWp0DataValue) {
		String oldWp0DataValue = wp0DataValue;
		wp0DataValue = newWp0DataValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_DATA_VALUE, oldWp0DataValue, wp0DataValue));
	}

	protected static final String WP0_ADDR_MASK_EDEFAULT = null;

	protected String wp0AddrMask = WP0_ADDR_MASK_EDEFAULT;

	public String getWp0AddrMask() {
		return wp0AddrMask;
	}

	public void setWp0AddrMask(String newWp0AddrMask) {
		String oldWp0AddrMask = wp0AddrMask;
		wp0AddrMask = newWp0AddrMask;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_ADDR_MASK, oldWp0AddrMask, wp0AddrMask));
	}

	/**
	 * Declared late in the file, but toString and the switch statements place it by their own
	 * ordering, not by declaration order.
	 */
	protected static final int WP0_DATA_SIZE_EDEFAULT = 0;

	protected int wp0DataSize = WP0_DATA_SIZE_EDEFAULT;

	public int getWp0DataSize() {
		return wp0DataSize;
	}

	public void setWp0DataSize(int newWp0DataSize) {
		int oldWp0DataSize = wp0DataSize;
		wp0DataSize = newWp0DataSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_DATA_SIZE, oldWp0DataSize, wp0DataSize));
	}

	protected static final int WP1_EXTERN_EDEFAULT = 0;

	protected int wp1Extern = WP1_EXTERN_EDEFAULT;

	public int getWp1Extern() {
		return wp1Extern;
	}

	public void setWp1Extern(int newWp1Extern) {
		int oldWp1Extern = wp1Extern;
		wp1Extern = newWp1Extern;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_EXTERN, oldWp1Extern, wp1Extern));
	}

	/**
	 * Returns the current value for one of these features. int and boolean getters are autoboxed
	 * to Integer and Boolean. The resolve and coreType flags are not used for these attribute
	 * features. An unknown ID falls through to the superclass.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Case order has no effect on dispatch; each ID appears once, so reordering cases changes
		// nothing.
		switch (featureID) {
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_DATA_SIZE:
			return getWp1DataSize();
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_DATA_ACCESS:
			return getWp1DataAccess();
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_DATA_MASK:
			return getWp1DataMask();
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_DATA_MASK:
			return getWp0DataMask();
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__IS_ARM7TDMI:
			return isIsARM7TDMI();
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_DATA_VALUE:
			return getWp1DataValue();
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_MODE:
			return getWp0Mode();
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_ADDR_VALUE:
			return getWp1AddrValue();
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_DATA_ACCESS:
			return getWp0DataAccess();
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_ADDR_VALUE:
			return getWp0AddrValue();
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_MODE:
			return getWp1Mode();
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_USAGE:
			return getWp0Usage();
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_ADDR_MASK:
			return getWp1AddrMask();
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_EXTERN:
			return getWp0Extern();
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_DATA_VALUE:
			return getWp0DataValue();
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_ADDR_MASK:
			return getWp0AddrMask();
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_DATA_SIZE:
			return getWp0DataSize();
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_EXTERN:
			return getWp1Extern();
		}
		// Reached for any ID not listed above, including features defined by the superclass.
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Writes a value by feature ID through the typed setters, so reflective writes send the same
	 * notifications as direct calls. The casts need the matching wrapper type. For example,
	 * passing a Long for WP0_MODE throws ClassCastException, and passing null for an Integer or
	 * Boolean feature throws NullPointerException on unboxing. String features accept null.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_DATA_SIZE:
			setWp1DataSize((Integer)newValue);
			// Returning right after the setter keeps the call from also reaching super.eSet below.
			return;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_DATA_ACCESS:
			setWp1DataAccess((Integer)newValue);
			return;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_DATA_MASK:
			setWp1DataMask((String)newValue);
			return;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_DATA_MASK:
			setWp0DataMask((String)newValue);
			return;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__IS_ARM7TDMI:
			// The Boolean cast is unboxed to the primitive parameter, so null here fails before
			// setIsARM7TDMI runs.
			setIsARM7TDMI((Boolean)newValue);
			return;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_DATA_VALUE:
			setWp1DataValue((String)newValue);
			return;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_MODE:
			setWp0Mode((Integer)newValue);
			return;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_ADDR_VALUE:
			setWp1AddrValue((String)newValue);
			return;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_DATA_ACCESS:
			setWp0DataAccess((Integer)newValue);
			return;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_ADDR_VALUE:
			setWp0AddrValue((String)newValue);
			return;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_MODE:
			setWp1Mode((Integer)newValue);
			return;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_USAGE:
			setWp0Usage((Integer)newValue);
			return;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_ADDR_MASK:
			setWp1AddrMask((String)newValue);
			return;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_EXTERN:
			setWp0Extern((Integer)newValue);
			return;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_DATA_VALUE:
			setWp0DataValue((String)newValue);
			return;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_ADDR_MASK:
			setWp0AddrMask((String)newValue);
			return;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_DATA_SIZE:
			setWp0DataSize((Integer)newValue);
			return;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_EXTERN:
			setWp1Extern((Integer)newValue);
			return;
		}
		// Only IDs this class does not handle get here.
		super.eSet(featureID, newValue);
	}

	/**
	 * Restores a feature to its EDEFAULT through its setter rather than writing the field
	 * directly, so listeners get a SET notification whose new value is the default. For example,
	 * unsetting WP0_ADDR_MASK while it holds text notifies with that text as old and null as new.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_DATA_SIZE:
			setWp1DataSize(WP1_DATA_SIZE_EDEFAULT);
			return;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_DATA_ACCESS:
			setWp1DataAccess(WP1_DATA_ACCESS_EDEFAULT);
			return;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_DATA_MASK:
			setWp1DataMask(WP1_DATA_MASK_EDEFAULT);
			return;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_DATA_MASK:
			setWp0DataMask(WP0_DATA_MASK_EDEFAULT);
			return;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__IS_ARM7TDMI:
			setIsARM7TDMI(IS_ARM7TDMI_EDEFAULT);
			return;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_DATA_VALUE:
			setWp1DataValue(WP1_DATA_VALUE_EDEFAULT);
			return;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_MODE:
			setWp0Mode(WP0_MODE_EDEFAULT);
			return;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_ADDR_VALUE:
			setWp1AddrValue(WP1_ADDR_VALUE_EDEFAULT);
			return;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_DATA_ACCESS:
			setWp0DataAccess(WP0_DATA_ACCESS_EDEFAULT);
			return;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_ADDR_VALUE:
			setWp0AddrValue(WP0_ADDR_VALUE_EDEFAULT);
			return;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_MODE:
			setWp1Mode(WP1_MODE_EDEFAULT);
			return;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_USAGE:
			setWp0Usage(WP0_USAGE_EDEFAULT);
			return;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_ADDR_MASK:
			setWp1AddrMask(WP1_ADDR_MASK_EDEFAULT);
			return;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_EXTERN:
			setWp0Extern(WP0_EXTERN_EDEFAULT);
			return;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_DATA_VALUE:
			setWp0DataValue(WP0_DATA_VALUE_EDEFAULT);
			return;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_ADDR_MASK:
			setWp0AddrMask(WP0_ADDR_MASK_EDEFAULT);
			return;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_DATA_SIZE:
			setWp0DataSize(WP0_DATA_SIZE_EDEFAULT);
			return;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_EXTERN:
			setWp1Extern(WP1_EXTERN_EDEFAULT);
			return;
		}
		// Unknown IDs are passed up so inherited features can be reset too.
		super.eUnset(featureID);
	}

	/**
	 * Reports whether a feature differs from its default. No separate "was set" flag is kept, so
	 * an explicit setWp0Mode(0) followed by eIsSet(WP0_MODE) returns false, and serializers that
	 * skip unset features will omit it.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_DATA_SIZE:
			// Primitive features compare directly with !=. For example, wp1DataSize holding 4
			// gives 4 != 0, which is true.
			return wp1DataSize != WP1_DATA_SIZE_EDEFAULT;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_DATA_ACCESS:
			return wp1DataAccess != WP1_DATA_ACCESS_EDEFAULT;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_DATA_MASK:
			// String features use a null-aware test. With a null default, only the first branch
			// runs, giving true for any non-null string. The equals branch would apply only if the
			// default were changed to a non-null literal.
			return WP1_DATA_MASK_EDEFAULT == null ? wp1DataMask != null : !WP1_DATA_MASK_EDEFAULT.equals(wp1DataMask);
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_DATA_MASK:
			return WP0_DATA_MASK_EDEFAULT == null ? wp0DataMask != null : !WP0_DATA_MASK_EDEFAULT.equals(wp0DataMask);
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__IS_ARM7TDMI:
			// For the boolean, "set" simply means true, since the default is false.
			return isARM7TDMI != IS_ARM7TDMI_EDEFAULT;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_DATA_VALUE:
			return WP1_DATA_VALUE_EDEFAULT == null ? wp1DataValue != null : !WP1_DATA_VALUE_EDEFAULT.equals(wp1DataValue);
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_MODE:
			return wp0Mode != WP0_MODE_EDEFAULT;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_ADDR_VALUE:
			return WP1_ADDR_VALUE_EDEFAULT == null ? wp1AddrValue != null : !WP1_ADDR_VALUE_EDEFAULT.equals(wp1AddrValue);
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_DATA_ACCESS:
			return wp0DataAccess != WP0_DATA_ACCESS_EDEFAULT;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_ADDR_VALUE:
			return WP0_ADDR_VALUE_EDEFAULT == null ? wp0AddrValue != null : !WP0_ADDR_VALUE_EDEFAULT.equals(wp0AddrValue);
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_MODE:
			return wp1Mode != WP1_MODE_EDEFAULT;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_USAGE:
			return wp0Usage != WP0_USAGE_EDEFAULT;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_ADDR_MASK:
			return WP1_ADDR_MASK_EDEFAULT == null ? wp1AddrMask != null : !WP1_ADDR_MASK_EDEFAULT.equals(wp1AddrMask);
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_EXTERN:
			return wp0Extern != WP0_EXTERN_EDEFAULT;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_DATA_VALUE:
			return WP0_DATA_VALUE_EDEFAULT == null ? wp0DataValue != null : !WP0_DATA_VALUE_EDEFAULT.equals(wp0DataValue);
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_ADDR_MASK:
			return WP0_ADDR_MASK_EDEFAULT == null ? wp0AddrMask != null : !WP0_ADDR_MASK_EDEFAULT.equals(wp0AddrMask);
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP0_DATA_SIZE:
			return wp0DataSize != WP0_DATA_SIZE_EDEFAULT;
		case ArmDriverServicePackage.DLG_DATA_WATCHPOINTS__WP1_EXTERN:
			return wp1Extern != WP1_EXTERN_EDEFAULT;
		}
		// Delegates the rest so that inherited features still answer correctly.
		return super.eIsSet(featureID);
	}

	/**
	 * For a proxy, returns only the superclass text. Otherwise it appends every attribute in a
	 * fixed order, for example "... (wp1DataSize: 0, wp1DataAccess: 0, wp1DataMask: null, ...)".
	 * Null strings print as the word null through StringBuffer.append.
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		// Starts from the superclass string so the identity and any inherited details come before
		// the parenthesised attribute list.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (wp1DataSize: ");
		result.append(wp1DataSize);
		result.append(", wp1DataAccess: ");
		result.append(wp1DataAccess);
		result.append(", wp1DataMask: ");
		result.append(wp1DataMask);
		result.append(", wp0DataMask: ");
		result.append(wp0DataMask);
		result.append(", isARM7TDMI: ");
		result.append(isARM7TDMI);
		result.append(", wp1DataValue: ");
		result.append(wp1DataValue);
		result.append(", wp0Mode: ");
		result.append(wp0Mode);
		result.append(", wp1AddrValue: ");
		result.append(wp1AddrValue);
		result.append(", wp0DataAccess: ");
		result.append(wp0DataAccess);
		result.append(", wp0AddrValue: ");
		result.append(wp0AddrValue);
		result.append(", wp1Mode: ");
		result.append(wp1Mode);
		result.append(", wp0Usage: ");
		result.append(wp0Usage);
		result.append(", wp1AddrMask: ");
		result.append(wp1AddrMask);
		result.append(", wp0Extern: ");
		result.append(wp0Extern);
		result.append(", wp0DataValue: ");
		result.append(wp0DataValue);
		result.append(", wp0AddrMask: ");
		result.append(wp0AddrMask);
		result.append(", wp0DataSize: ");
		result.append(wp0DataSize);
		result.append(", wp1Extern: ");
		result.append(wp1Extern);
		// Closes the list opened by " (wp1DataSize: ". Any attribute added to the class needs its
		// own append pair before this line to appear in the output.
		result.append(')');
		return result.toString();
	}

} //DlgDataWatchpointsImpl
