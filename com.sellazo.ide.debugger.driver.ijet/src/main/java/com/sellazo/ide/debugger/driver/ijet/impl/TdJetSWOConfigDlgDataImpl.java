/*
 * Implements an EMF model object that holds one configuration record: integer, string and boolean
 * attributes, plus three containment lists of TdJetSWOConfigDlgData_FeatureClientStatus children.
 * Each attribute lives in a protected field that starts at a matching EDEFAULT constant. Each
 * typed setter writes its field and then, when notification is required, emits a SET notification
 * carrying the old and new value. The reflective methods eGet, eSet, eUnset and eIsSet switch on
 * feature IDs from IjetDriverServicePackage and route to the typed getters and setters, so
 * reflective and typed changes notify alike. The lists are created on first access and own their
 * elements, eInverseRemove keeps them consistent when a child leaves, and unmatched feature IDs go
 * to RuntimeServiceObjectImpl.
 */
package com.sellazo.ide.debugger.driver.ijet.impl;

import com.sellazo.ide.debugger.driver.ijet.IjetDriverServicePackage;
import com.sellazo.ide.debugger.driver.ijet.TdJetSWOConfigDlgData;
import com.sellazo.ide.debugger.driver.ijet.TdJetSWOConfigDlgData_FeatureClientStatus;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Any feature ID not matched in the switch statements below belongs to the
 * RuntimeServiceObjectImpl superclass and is delegated to it. A new feature therefore needs a case
 * in each of eGet, eSet, eUnset and eIsSet, or reflective access to it reaches the superclass
 * instead of this class's field.
 */
public class TdJetSWOConfigDlgDataImpl extends RuntimeServiceObjectImpl implements TdJetSWOConfigDlgData {
	/**
	 * The default value of the '{@link #getSwoClockPrescalerDefault() <em>Swo Clock Prescaler Default</em>}' attribute.
	 *
	 */
	protected static final int SWO_CLOCK_PRESCALER_DEFAULT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getSwoClockPrescalerDefault() <em>Swo Clock Prescaler Default</em>}' attribute.
	 *
	 */
	protected int swoClockPrescalerDefault = SWO_CLOCK_PRESCALER_DEFAULT_EDEFAULT;

	/**
	 * The default value of the '{@link #getItmLogFile() <em>Itm Log File</em>}' attribute.
	 *
	 */
	protected static final String ITM_LOG_FILE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getItmLogFile() <em>Itm Log File</em>}' attribute.
	 *
	 */
	protected String itmLogFile = ITM_LOG_FILE_EDEFAULT;

	/**
	 * The default value of the '{@link #getItmPortsEnabled() <em>Itm Ports Enabled</em>}' attribute.
	 *
	 */
	protected static final int ITM_PORTS_ENABLED_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getItmPortsEnabled() <em>Itm Ports Enabled</em>}' attribute.
	 *
	 */
	protected int itmPortsEnabled = ITM_PORTS_ENABLED_EDEFAULT;

	/**
	 * The default value of the '{@link #getCpuClockDefault() <em>Cpu Clock Default</em>}' attribute.
	 *
	 */
	protected static final int CPU_CLOCK_DEFAULT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getCpuClockDefault() <em>Cpu Clock Default</em>}' attribute.
	 *
	 */
	protected int cpuClockDefault = CPU_CLOCK_DEFAULT_EDEFAULT;

	/**
	 * The default value of the '{@link #getDataLogMode() <em>Data Log Mode</em>}' attribute.
	 *
	 */
	protected static final int DATA_LOG_MODE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDataLogMode() <em>Data Log Mode</em>}' attribute.
	 *
	 */
	protected int dataLogMode = DATA_LOG_MODE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFeatureClientStatusInterruptLog() <em>Feature Client Status Interrupt Log</em>}' containment reference list.
	 *
	 */
	protected EList<TdJetSWOConfigDlgData_FeatureClientStatus> featureClientStatusInterruptLog;

	/**
	 * The cached value of the '{@link #getFeatureClientStatusDataLog() <em>Feature Client Status Data Log</em>}' containment reference list.
	 *
	 */
	protected EList<TdJetSWOConfigDlgData_FeatureClientStatus> featureClientStatusDataLog;

	/**
	 * The default value of the '{@link #getItmPortsLogFile() <em>Itm Ports Log File</em>}' attribute.
	 *
	 */
	protected static final int ITM_PORTS_LOG_FILE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getItmPortsLogFile() <em>Itm Ports Log File</em>}' attribute.
	 *
	 */
	protected int itmPortsLogFile = ITM_PORTS_LOG_FILE_EDEFAULT;

	/**
	 * The default value of the '{@link #getPcSamplingDivider() <em>Pc Sampling Divider</em>}' attribute.
	 *
	 */
	protected static final int PC_SAMPLING_DIVIDER_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getPcSamplingDivider() <em>Pc Sampling Divider</em>}' attribute.
	 *
	 */
	protected int pcSamplingDivider = PC_SAMPLING_DIVIDER_EDEFAULT;

	/**
	 * The default value of the '{@link #getContextHelpTag() <em>Context Help Tag</em>}' attribute.
	 *
	 */
	protected static final String CONTEXT_HELP_TAG_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getContextHelpTag() <em>Context Help Tag</em>}' attribute.
	 *
	 */
	protected String contextHelpTag = CONTEXT_HELP_TAG_EDEFAULT;

	/**
	 * The default value of the '{@link #getSwoClockBaseFreq() <em>Swo Clock Base Freq</em>}' attribute.
	 *
	 */
	protected static final int SWO_CLOCK_BASE_FREQ_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getSwoClockBaseFreq() <em>Swo Clock Base Freq</em>}' attribute.
	 *
	 */
	protected int swoClockBaseFreq = SWO_CLOCK_BASE_FREQ_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFeatureClientStatusPcSampling() <em>Feature Client Status Pc Sampling</em>}' containment reference list.
	 *
	 */
	protected EList<TdJetSWOConfigDlgData_FeatureClientStatus> featureClientStatusPcSampling;

	/**
	 * The default value of the '{@link #getSwoClockPrescaler() <em>Swo Clock Prescaler</em>}' attribute.
	 *
	 */
	protected static final int SWO_CLOCK_PRESCALER_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getSwoClockPrescaler() <em>Swo Clock Prescaler</em>}' attribute.
	 *
	 */
	protected int swoClockPrescaler = SWO_CLOCK_PRESCALER_EDEFAULT;

	/**
	 * The default value of the '{@link #isOverrideDefaultClockSettings() <em>Override Default Clock Settings</em>}' attribute.
	 *
	 */
	protected static final boolean OVERRIDE_DEFAULT_CLOCK_SETTINGS_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isOverrideDefaultClockSettings() <em>Override Default Clock Settings</em>}' attribute.
	 *
	 */
	protected boolean overrideDefaultClockSettings = OVERRIDE_DEFAULT_CLOCK_SETTINGS_EDEFAULT;

	/**
	 * The default value of the '{@link #getItmPortsTermIO() <em>Itm Ports Term IO</em>}' attribute.
	 *
	 */
	protected static final int ITM_PORTS_TERM_IO_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getItmPortsTermIO() <em>Itm Ports Term IO</em>}' attribute.
	 *
	 */
	protected int itmPortsTermIO = ITM_PORTS_TERM_IO_EDEFAULT;

	/**
	 * The default value of the '{@link #getCpuClock() <em>Cpu Clock</em>}' attribute.
	 *
	 */
	protected static final int CPU_CLOCK_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getCpuClock() <em>Cpu Clock</em>}' attribute.
	 *
	 */
	protected int cpuClock = CPU_CLOCK_EDEFAULT;

	/**
	 * The default value of the '{@link #isSwoBaseFreqIsCpuClock() <em>Swo Base Freq Is Cpu Clock</em>}' attribute.
	 *
	 */
	protected static final boolean SWO_BASE_FREQ_IS_CPU_CLOCK_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSwoBaseFreqIsCpuClock() <em>Swo Base Freq Is Cpu Clock</em>}' attribute.
	 *
	 */
	protected boolean swoBaseFreqIsCpuClock = SWO_BASE_FREQ_IS_CPU_CLOCK_EDEFAULT;

	/**
	 * Protected, so only this package and subclasses can create instances with new. After super()
	 * returns, the field initialisers put every attribute at its EDEFAULT value and leave all
	 * three lists null.
	 */
	protected TdJetSWOConfigDlgDataImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returns the metaclass literal from IjetDriverServicePackage. The feature ID constants
		// used in every switch below come from that same package, so the two must stay in step
		// when the model changes.
		return IjetDriverServicePackage.Literals.TD_JET_SWO_CONFIG_DLG_DATA;
	}

	@Override
	public int getSwoClockPrescalerDefault() {
		return swoClockPrescalerDefault;
	}

	@Override
	public void setSwoClockPrescalerDefault(final int newSwoClockPrescalerDefault) {
		// The old value is saved before the overwrite so the notification can report both; for
		// example, moving from 0 to 8 sends old 0 and new 8.
		final int oldSwoClockPrescalerDefault = swoClockPrescalerDefault;
		swoClockPrescalerDefault = newSwoClockPrescalerDefault;
		// No equality test comes first, so setting the current value again still sends a SET
		// notification whose old and new values are equal. The notification object is only built
		// when eNotificationRequired says delivery is needed, which saves the allocation when
		// nothing listens.
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__SWO_CLOCK_PRESCALER_DEFAULT, oldSwoClockPrescalerDefault, swoClockPrescalerDefault));
		}
	}

	@Override
	public String getItmLogFile() {
		return itmLogFile;
	}

	@Override
	public void setItmLogFile(final String newItmLogFile) {
		// A null argument is accepted and stored as is. Because null is also the default, storing
		// null makes eIsSet report this attribute as unset.
		final String oldItmLogFile = itmLogFile;
		itmLogFile = newItmLogFile;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__ITM_LOG_FILE, oldItmLogFile, itmLogFile));
		}
	}

	@Override
	public int getItmPortsEnabled() {
		return itmPortsEnabled;
	}

	@Override
	public void setItmPortsEnabled(final int newItmPortsEnabled) {
		// Any int is stored without a range or sign check, so a negative value reaches listeners
		// and eGet unchanged.
		final int oldItmPortsEnabled = itmPortsEnabled;
		itmPortsEnabled = newItmPortsEnabled;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__ITM_PORTS_ENABLED, oldItmPortsEnabled, itmPortsEnabled));
		}
	}

	@Override
	public int getCpuClockDefault() {
		return cpuClockDefault;
	}

	@Override
	public void setCpuClockDefault(final int newCpuClockDefault) {
		// This default value and cpuClock are separate fields; nothing in this class copies one
		// into the other.
		final int oldCpuClockDefault = cpuClockDefault;
		cpuClockDefault = newCpuClockDefault;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__CPU_CLOCK_DEFAULT, oldCpuClockDefault, cpuClockDefault));
		}
	}

	@Override
	public int getDataLogMode() {
		return dataLogMode;
	}

	@Override
	public void setDataLogMode(final int newDataLogMode) {
		final int oldDataLogMode = dataLogMode;
		dataLogMode = newDataLogMode;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__DATA_LOG_MODE, oldDataLogMode, dataLogMode));
		}
	}

	@Override
	public EList<TdJetSWOConfigDlgData_FeatureClientStatus> getFeatureClientStatusInterruptLog() {
		// The list is created on the first call and reused after that, so the field stays null
		// until something asks for it; eIsSet reads the field directly so that it does not create
		// the list. Passing this object and the feature ID makes the EObjectContainmentEList set
		// this object as the container of each added element, detach that element from any earlier
		// container, and tag list notifications with this feature.
		if (featureClientStatusInterruptLog == null) {
			featureClientStatusInterruptLog = new EObjectContainmentEList<TdJetSWOConfigDlgData_FeatureClientStatus>(TdJetSWOConfigDlgData_FeatureClientStatus.class, this, IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__FEATURE_CLIENT_STATUS_INTERRUPT_LOG);
		}
		return featureClientStatusInterruptLog;
	}

	@Override
	public EList<TdJetSWOConfigDlgData_FeatureClientStatus> getFeatureClientStatusDataLog() {
		// Same lazy pattern as the interrupt-log list but with its own feature ID, so this list
		// keeps its own children.
		if (featureClientStatusDataLog == null) {
			featureClientStatusDataLog = new EObjectContainmentEList<TdJetSWOConfigDlgData_FeatureClientStatus>(TdJetSWOConfigDlgData_FeatureClientStatus.class, this, IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__FEATURE_CLIENT_STATUS_DATA_LOG);
		}
		return featureClientStatusDataLog;
	}

	@Override
	public int getItmPortsLogFile() {
		return itmPortsLogFile;
	}

	@Override
	public void setItmPortsLogFile(final int newItmPortsLogFile) {
		final int oldItmPortsLogFile = itmPortsLogFile;
		// Like the other int setters, this stores the value and notifies without consulting any
		// other field.
		itmPortsLogFile = newItmPortsLogFile;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__ITM_PORTS_LOG_FILE, oldItmPortsLogFile, itmPortsLogFile));
		}
	}

	@Override
	public int getPcSamplingDivider() {
		return pcSamplingDivider;
	}

	@Override
	public void setPcSamplingDivider(final int newPcSamplingDivider) {
		// For example, with notification enabled, calling setPcSamplingDivider(4) on a fresh
		// object emits old 0 and new 4, and eIsSet for this feature then turns true.
		final int oldPcSamplingDivider = pcSamplingDivider;
		pcSamplingDivider = newPcSamplingDivider;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__PC_SAMPLING_DIVIDER, oldPcSamplingDivider, pcSamplingDivider));
		}
	}

	@Override
	public String getContextHelpTag() {
		return contextHelpTag;
	}

	@Override
	public void setContextHelpTag(final String newContextHelpTag) {
		final String oldContextHelpTag = contextHelpTag;
		// Null and non-null strings are both stored as given; the reference is kept, and no
		// trimming or validation is applied.
		contextHelpTag = newContextHelpTag;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__CONTEXT_HELP_TAG, oldContextHelpTag, contextHelpTag));
		}
	}

	@Override
	public int getSwoClockBaseFreq() {
		return swoClockBaseFreq;
	}

	@Override
	public void setSwoClockBaseFreq(final int newSwoClockBaseFreq) {
		final int oldSwoClockBaseFreq = swoClockBaseFreq;
		// Stored on its own; no code here derives this frequency from cpuClock, even when
		// swoBaseFreqIsCpuClock is true.
		swoClockBaseFreq = newSwoClockBaseFreq;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__SWO_CLOCK_BASE_FREQ, oldSwoClockBaseFreq, swoClockBaseFreq));
		}
	}

	@Override
	public EList<TdJetSWOConfigDlgData_FeatureClientStatus> getFeatureClientStatusPcSampling() {
		if (featureClientStatusPcSampling == null) {
			// All three lists are containment lists on the same owner, so adding an element that
			// is already held in one of the other two moves it here rather than sharing it.
			featureClientStatusPcSampling = new EObjectContainmentEList<TdJetSWOConfigDlgData_FeatureClientStatus>(TdJetSWOConfigDlgData_FeatureClientStatus.class, this, IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__FEATURE_CLIENT_STATUS_PC_SAMPLING);
		}
		return featureClientStatusPcSampling;
	}

	@Override
	public int getSwoClockPrescaler() {
		return swoClockPrescaler;
	}

	@Override
	public void setSwoClockPrescaler(final int newSwoClockPrescaler) {
		final int oldSwoClockPrescaler = swoClockPrescaler;
		swoClockPrescaler = newSwoClockPrescaler;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__SWO_CLOCK_PRESCALER, oldSwoClockPrescaler, swoClockPrescaler));
		}
	}

	@Override
	public boolean isOverrideDefaultClockSettings() {
		return overrideDefaultClockSettings;
	}

	@Override
	public void setOverrideDefaultClockSettings(final boolean newOverrideDefaultClockSettings) {
		final boolean oldOverrideDefaultClockSettings = overrideDefaultClockSettings;
		// Booleans follow the same pattern; the default is false, so only true counts as set in
		// eIsSet.
		overrideDefaultClockSettings = newOverrideDefaultClockSettings;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__OVERRIDE_DEFAULT_CLOCK_SETTINGS, oldOverrideDefaultClockSettings, overrideDefaultClockSettings));
		}
	}

	@Override
	public int getItmPortsTermIO() {
		return itmPortsTermIO;
	}

	@Override
	public void setItmPortsTermIO(final int newItmPortsTermIO) {
		final int oldItmPortsTermIO = itmPortsTermIO;
		itmPortsTermIO = newItmPortsTermIO;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__ITM_PORTS_TERM_IO, oldItmPortsTermIO, itmPortsTermIO));
		}
	}

	@Override
	public int getCpuClock() {
		return cpuClock;
	}

	@Override
	public void setCpuClock(final int newCpuClock) {
		final int oldCpuClock = cpuClock;
		// This field is independent of cpuClockDefault. Nothing in this class chooses between the
		// two based on overrideDefaultClockSettings; the flag is only stored and reported.
		cpuClock = newCpuClock;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__CPU_CLOCK, oldCpuClock, cpuClock));
		}
	}

	@Override
	public boolean isSwoBaseFreqIsCpuClock() {
		return swoBaseFreqIsCpuClock;
	}

	@Override
	public void setSwoBaseFreqIsCpuClock(final boolean newSwoBaseFreqIsCpuClock) {
		final boolean oldSwoBaseFreqIsCpuClock = swoBaseFreqIsCpuClock;
		// The flag is only stored and reported; no code here recomputes swoClockBaseFreq when it
		// changes.
		swoBaseFreqIsCpuClock = newSwoBaseFreqIsCpuClock;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__SWO_BASE_FREQ_IS_CPU_CLOCK, oldSwoBaseFreqIsCpuClock, swoBaseFreqIsCpuClock));
		}
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
		// Called by the EMF runtime when a contained child is being removed from this object from
		// the other side, for example when it is added to a different container. Only the three
		// list features need handling here, because the scalar attributes hold no objects that
		// point back.
		switch (featureID) {
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__FEATURE_CLIENT_STATUS_INTERRUPT_LOG:
			// basicRemove takes the child out without calling back into the child, and it appends
			// its notification to msgs so the caller can dispatch the whole chain at once. Calling
			// the getter may create an empty list first; the remove then finds nothing.
			return ((InternalEList<?>)getFeatureClientStatusInterruptLog()).basicRemove(otherEnd, msgs);
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__FEATURE_CLIENT_STATUS_DATA_LOG:
			return ((InternalEList<?>)getFeatureClientStatusDataLog()).basicRemove(otherEnd, msgs);
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__FEATURE_CLIENT_STATUS_PC_SAMPLING:
			return ((InternalEList<?>)getFeatureClientStatusPcSampling()).basicRemove(otherEnd, msgs);
		}
		// Other feature IDs, including any containment features declared by the superclass, are
		// handled there.
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		// The resolve and coreType flags are ignored for every feature in this class, since none
		// of them is a proxy-resolving reference or has a separate core representation.
		switch (featureID) {
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__SWO_CLOCK_PRESCALER_DEFAULT:
			// Primitive values are autoboxed, so reflective callers receive Integer or Boolean
			// objects rather than primitives.
			return getSwoClockPrescalerDefault();
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__ITM_LOG_FILE:
			return getItmLogFile();
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__ITM_PORTS_ENABLED:
			return getItmPortsEnabled();
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__CPU_CLOCK_DEFAULT:
			return getCpuClockDefault();
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__DATA_LOG_MODE:
			return getDataLogMode();
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__FEATURE_CLIENT_STATUS_INTERRUPT_LOG:
			// The live list is returned, not a copy, so changes made through the result alter this
			// object and fire list notifications.
			return getFeatureClientStatusInterruptLog();
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__FEATURE_CLIENT_STATUS_DATA_LOG:
			return getFeatureClientStatusDataLog();
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__ITM_PORTS_LOG_FILE:
			return getItmPortsLogFile();
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__PC_SAMPLING_DIVIDER:
			return getPcSamplingDivider();
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__CONTEXT_HELP_TAG:
			return getContextHelpTag();
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__SWO_CLOCK_BASE_FREQ:
			return getSwoClockBaseFreq();
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__FEATURE_CLIENT_STATUS_PC_SAMPLING:
			return getFeatureClientStatusPcSampling();
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__SWO_CLOCK_PRESCALER:
			return getSwoClockPrescaler();
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__OVERRIDE_DEFAULT_CLOCK_SETTINGS:
			return isOverrideDefaultClockSettings();
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__ITM_PORTS_TERM_IO:
			return getItmPortsTermIO();
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__CPU_CLOCK:
			return getCpuClock();
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__SWO_BASE_FREQ_IS_CPU_CLOCK:
			return isSwoBaseFreqIsCpuClock();
		}
		// An ID unknown here and to the superclass is handled by whatever rule the superclass
		// applies.
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * The unchecked warning comes from casting the untyped newValue to a typed Collection in the
	 * three list cases.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__SWO_CLOCK_PRESCALER_DEFAULT:
			// A value that is not an Integer fails with ClassCastException, and a null value fails
			// with NullPointerException during unboxing; both happen before the setter runs, so
			// the field is left unchanged.
			setSwoClockPrescalerDefault((Integer)newValue);
			return;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__ITM_LOG_FILE:
			// Unlike the int and boolean cases, a null value is legal here and is stored as the
			// new string.
			setItmLogFile((String)newValue);
			return;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__ITM_PORTS_ENABLED:
			setItmPortsEnabled((Integer)newValue);
			return;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__CPU_CLOCK_DEFAULT:
			setCpuClockDefault((Integer)newValue);
			return;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__DATA_LOG_MODE:
			setDataLogMode((Integer)newValue);
			return;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__FEATURE_CLIENT_STATUS_INTERRUPT_LOG:
			// A list feature is replaced by clearing and then re-adding, so setting [a, b] over
			// [c] leaves exactly a and b, in that order. Clearing releases c from this container,
			// and each added element becomes contained here.
			getFeatureClientStatusInterruptLog().clear();
			getFeatureClientStatusInterruptLog().addAll((Collection<? extends TdJetSWOConfigDlgData_FeatureClientStatus>)newValue);
			return;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__FEATURE_CLIENT_STATUS_DATA_LOG:
			getFeatureClientStatusDataLog().clear();
			getFeatureClientStatusDataLog().addAll((Collection<? extends TdJetSWOConfigDlgData_FeatureClientStatus>)newValue);
			return;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__ITM_PORTS_LOG_FILE:
			setItmPortsLogFile((Integer)newValue);
			return;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__PC_SAMPLING_DIVIDER:
			setPcSamplingDivider((Integer)newValue);
			return;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__CONTEXT_HELP_TAG:
			setContextHelpTag((String)newValue);
			return;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__SWO_CLOCK_BASE_FREQ:
			setSwoClockBaseFreq((Integer)newValue);
			return;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__FEATURE_CLIENT_STATUS_PC_SAMPLING:
			getFeatureClientStatusPcSampling().clear();
			getFeatureClientStatusPcSampling().addAll((Collection<? extends TdJetSWOConfigDlgData_FeatureClientStatus>)newValue);
			return;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__SWO_CLOCK_PRESCALER:
			setSwoClockPrescaler((Integer)newValue);
			return;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__OVERRIDE_DEFAULT_CLOCK_SETTINGS:
			// Same unboxing rule as the Integer cases: a null Boolean throws before the field
			// changes.
			setOverrideDefaultClockSettings((Boolean)newValue);
			return;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__ITM_PORTS_TERM_IO:
			setItmPortsTermIO((Integer)newValue);
			return;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__CPU_CLOCK:
			setCpuClock((Integer)newValue);
			return;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__SWO_BASE_FREQ_IS_CPU_CLOCK:
			setSwoBaseFreqIsCpuClock((Boolean)newValue);
			return;
		}
		// Feature IDs not listed above, such as those declared by RuntimeServiceObjectImpl, are
		// set by the superclass.
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		// Each attribute is reset through its typed setter, so unsetting fires the same SET
		// notification as any other change. For example, unsetting a divider of 4 emits old 4 and
		// new 0.
		switch (featureID) {
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__SWO_CLOCK_PRESCALER_DEFAULT:
			setSwoClockPrescalerDefault(SWO_CLOCK_PRESCALER_DEFAULT_EDEFAULT);
			return;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__ITM_LOG_FILE:
			setItmLogFile(ITM_LOG_FILE_EDEFAULT);
			return;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__ITM_PORTS_ENABLED:
			setItmPortsEnabled(ITM_PORTS_ENABLED_EDEFAULT);
			return;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__CPU_CLOCK_DEFAULT:
			setCpuClockDefault(CPU_CLOCK_DEFAULT_EDEFAULT);
			return;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__DATA_LOG_MODE:
			setDataLogMode(DATA_LOG_MODE_EDEFAULT);
			return;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__FEATURE_CLIENT_STATUS_INTERRUPT_LOG:
			// Lists are emptied rather than set back to null; an empty list is enough for eIsSet
			// to report them unset.
			getFeatureClientStatusInterruptLog().clear();
			return;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__FEATURE_CLIENT_STATUS_DATA_LOG:
			getFeatureClientStatusDataLog().clear();
			return;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__ITM_PORTS_LOG_FILE:
			setItmPortsLogFile(ITM_PORTS_LOG_FILE_EDEFAULT);
			return;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__PC_SAMPLING_DIVIDER:
			setPcSamplingDivider(PC_SAMPLING_DIVIDER_EDEFAULT);
			return;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__CONTEXT_HELP_TAG:
			setContextHelpTag(CONTEXT_HELP_TAG_EDEFAULT);
			return;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__SWO_CLOCK_BASE_FREQ:
			setSwoClockBaseFreq(SWO_CLOCK_BASE_FREQ_EDEFAULT);
			return;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__FEATURE_CLIENT_STATUS_PC_SAMPLING:
			getFeatureClientStatusPcSampling().clear();
			return;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__SWO_CLOCK_PRESCALER:
			setSwoClockPrescaler(SWO_CLOCK_PRESCALER_EDEFAULT);
			return;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__OVERRIDE_DEFAULT_CLOCK_SETTINGS:
			setOverrideDefaultClockSettings(OVERRIDE_DEFAULT_CLOCK_SETTINGS_EDEFAULT);
			return;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__ITM_PORTS_TERM_IO:
			setItmPortsTermIO(ITM_PORTS_TERM_IO_EDEFAULT);
			return;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__CPU_CLOCK:
			setCpuClock(CPU_CLOCK_EDEFAULT);
			return;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__SWO_BASE_FREQ_IS_CPU_CLOCK:
			setSwoBaseFreqIsCpuClock(SWO_BASE_FREQ_IS_CPU_CLOCK_EDEFAULT);
			return;
		}
		// IDs not handled here are reset by the superclass.
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		// Returns whether a feature differs from its default state; it never creates a list and
		// never calls a setter.
		switch (featureID) {
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__SWO_CLOCK_PRESCALER_DEFAULT:
			// An attribute counts as set only when it differs from its default, so an explicit
			// setCpuClock(0) still reads as unset. No separate flag records that a setter was
			// called.
			return swoClockPrescalerDefault != SWO_CLOCK_PRESCALER_DEFAULT_EDEFAULT;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__ITM_LOG_FILE:
			// This form works whether the default is null or not; with the null default here it
			// reduces to itmLogFile != null.
			return ITM_LOG_FILE_EDEFAULT == null ? itmLogFile != null : !ITM_LOG_FILE_EDEFAULT.equals(itmLogFile);
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__ITM_PORTS_ENABLED:
			return itmPortsEnabled != ITM_PORTS_ENABLED_EDEFAULT;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__CPU_CLOCK_DEFAULT:
			return cpuClockDefault != CPU_CLOCK_DEFAULT_EDEFAULT;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__DATA_LOG_MODE:
			return dataLogMode != DATA_LOG_MODE_EDEFAULT;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__FEATURE_CLIENT_STATUS_INTERRUPT_LOG:
			// A list counts as set only if it has been created and holds at least one element, so
			// a list that was created and then emptied reads as unset.
			return featureClientStatusInterruptLog != null && !featureClientStatusInterruptLog.isEmpty();
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__FEATURE_CLIENT_STATUS_DATA_LOG:
			return featureClientStatusDataLog != null && !featureClientStatusDataLog.isEmpty();
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__ITM_PORTS_LOG_FILE:
			return itmPortsLogFile != ITM_PORTS_LOG_FILE_EDEFAULT;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__PC_SAMPLING_DIVIDER:
			return pcSamplingDivider != PC_SAMPLING_DIVIDER_EDEFAULT;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__CONTEXT_HELP_TAG:
			return CONTEXT_HELP_TAG_EDEFAULT == null ? contextHelpTag != null : !CONTEXT_HELP_TAG_EDEFAULT.equals(contextHelpTag);
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__SWO_CLOCK_BASE_FREQ:
			return swoClockBaseFreq != SWO_CLOCK_BASE_FREQ_EDEFAULT;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__FEATURE_CLIENT_STATUS_PC_SAMPLING:
			return featureClientStatusPcSampling != null && !featureClientStatusPcSampling.isEmpty();
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__SWO_CLOCK_PRESCALER:
			return swoClockPrescaler != SWO_CLOCK_PRESCALER_EDEFAULT;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__OVERRIDE_DEFAULT_CLOCK_SETTINGS:
			// With a false default, this is true exactly when the flag is true.
			return overrideDefaultClockSettings != OVERRIDE_DEFAULT_CLOCK_SETTINGS_EDEFAULT;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__ITM_PORTS_TERM_IO:
			return itmPortsTermIO != ITM_PORTS_TERM_IO_EDEFAULT;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__CPU_CLOCK:
			return cpuClock != CPU_CLOCK_EDEFAULT;
		case IjetDriverServicePackage.TD_JET_SWO_CONFIG_DLG_DATA__SWO_BASE_FREQ_IS_CPU_CLOCK:
			return swoBaseFreqIsCpuClock != SWO_BASE_FREQ_IS_CPU_CLOCK_EDEFAULT;
		}
		// Superclass features report their own set state.
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// For a proxy only the superclass text is returned, because the attribute fields of an
		// unresolved proxy hold no loaded values.
		if (eIsProxy()) {
			return super.toString();
		}

		// Only scalar attributes are appended, in a fixed order inside parentheses after the
		// superclass text; the three lists are left out. A fresh object appends "
		// (swoClockPrescalerDefault: 0, itmLogFile: null, ...", with null strings printed as the
		// word null.
		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (swoClockPrescalerDefault: ");
		result.append(swoClockPrescalerDefault);
		result.append(", itmLogFile: ");
		result.append(itmLogFile);
		result.append(", itmPortsEnabled: ");
		result.append(itmPortsEnabled);
		result.append(", cpuClockDefault: ");
		result.append(cpuClockDefault);
		result.append(", dataLogMode: ");
		result.append(dataLogMode);
		result.append(", itmPortsLogFile: ");
		result.append(itmPortsLogFile);
		result.append(", pcSamplingDivider: ");
		result.append(pcSamplingDivider);
		result.append(", contextHelpTag: ");
		result.append(contextHelpTag);
		result.append(", swoClockBaseFreq: ");
		result.append(swoClockBaseFreq);
		result.append(", swoClockPrescaler: ");
		result.append(swoClockPrescaler);
		result.append(", overrideDefaultClockSettings: ");
		result.append(overrideDefaultClockSettings);
		result.append(", itmPortsTermIO: ");
		result.append(itmPortsTermIO);
		result.append(", cpuClock: ");
		result.append(cpuClock);
		result.append(", swoBaseFreqIsCpuClock: ");
		result.append(swoBaseFreqIsCpuClock);
		// The closing parenthesis pairs with the one opened before the first attribute, and the
		// result is returned as a new String.
		result.append(')');
		return result.toString();
	}

} //TdJetSWOConfigDlgDataImpl
