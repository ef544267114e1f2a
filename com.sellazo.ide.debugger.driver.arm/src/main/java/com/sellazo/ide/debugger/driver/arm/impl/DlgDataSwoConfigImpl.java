package com.sellazo.ide.debugger.driver.arm.impl;

import com.sellazo.ide.debugger.driver.arm.ArmDriverServicePackage;
import com.sellazo.ide.debugger.driver.arm.DlgDataSwoConfig;
import com.sellazo.ide.debugger.driver.arm.FeatureClientStatus;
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
 * An implementation of the model object '<em><b>Dlg Data Swo Config</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.sellazo.ide.debugger.driver.arm.impl.DlgDataSwoConfigImpl#getItmLogFile <em>Itm Log File</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.arm.impl.DlgDataSwoConfigImpl#getPcSamplingRateIndex <em>Pc Sampling Rate Index</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.arm.impl.DlgDataSwoConfigImpl#getFeatureClientStatusDataLog <em>Feature Client Status Data Log</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.arm.impl.DlgDataSwoConfigImpl#getSwoClockWantedDefault <em>Swo Clock Wanted Default</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.arm.impl.DlgDataSwoConfigImpl#getTimestampsPrescalerIndex <em>Timestamps Prescaler Index</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.arm.impl.DlgDataSwoConfigImpl#getTimestampsPrescaler <em>Timestamps Prescaler</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.arm.impl.DlgDataSwoConfigImpl#getSwoClockMinDiv <em>Swo Clock Min Div</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.arm.impl.DlgDataSwoConfigImpl#getItmPortsTermIO <em>Itm Ports Term IO</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.arm.impl.DlgDataSwoConfigImpl#getCpuClock <em>Cpu Clock</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.arm.impl.DlgDataSwoConfigImpl#isSwoClockAutoSelectDefault <em>Swo Clock Auto Select Default</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.arm.impl.DlgDataSwoConfigImpl#getItmPortsEnabled <em>Itm Ports Enabled</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.arm.impl.DlgDataSwoConfigImpl#getCpuClockDefault <em>Cpu Clock Default</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.arm.impl.DlgDataSwoConfigImpl#getDataLogMode <em>Data Log Mode</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.arm.impl.DlgDataSwoConfigImpl#getFeatureClientStatusInterruptLog <em>Feature Client Status Interrupt Log</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.arm.impl.DlgDataSwoConfigImpl#getItmPortsLogFile <em>Itm Ports Log File</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.arm.impl.DlgDataSwoConfigImpl#getContextHelpTag <em>Context Help Tag</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.arm.impl.DlgDataSwoConfigImpl#isIsValid <em>Is Valid</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.arm.impl.DlgDataSwoConfigImpl#getPcSamplingPOSTCNT <em>Pc Sampling POSTCNT</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.arm.impl.DlgDataSwoConfigImpl#getFeatureClientStatusPcSampling <em>Feature Client Status Pc Sampling</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.arm.impl.DlgDataSwoConfigImpl#getSwoClockBaseFreq <em>Swo Clock Base Freq</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.arm.impl.DlgDataSwoConfigImpl#getSwoClockWanted <em>Swo Clock Wanted</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.arm.impl.DlgDataSwoConfigImpl#isOverrideDefaultClockSettings <em>Override Default Clock Settings</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.arm.impl.DlgDataSwoConfigImpl#isSwoClockAutoSelect <em>Swo Clock Auto Select</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.arm.impl.DlgDataSwoConfigImpl#getSwoClockMaxDiv <em>Swo Clock Max Div</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.arm.impl.DlgDataSwoConfigImpl#getPcSamplingCYCTAP <em>Pc Sampling CYCTAP</em>}</li>
 * </ul>
 * </p>
 */
public class DlgDataSwoConfigImpl extends RuntimeServiceObjectImpl implements DlgDataSwoConfig {
	/**
	 * The default value of the '{@link #getItmLogFile() <em>Itm Log File</em>}' attribute.
	 * @see #getItmLogFile()
	 */
	protected static final String ITM_LOG_FILE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getItmLogFile() <em>Itm Log File</em>}' attribute.
	 * @see #getItmLogFile()
	 */
	protected String itmLogFile = ITM_LOG_FILE_EDEFAULT;

	/**
	 * The default value of the '{@link #getPcSamplingRateIndex() <em>Pc Sampling Rate Index</em>}' attribute.
	 * @see #getPcSamplingRateIndex()
	 */
	protected static final int PC_SAMPLING_RATE_INDEX_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getPcSamplingRateIndex() <em>Pc Sampling Rate Index</em>}' attribute.
	 * @see #getPcSamplingRateIndex()
	 */
	protected int pcSamplingRateIndex = PC_SAMPLING_RATE_INDEX_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFeatureClientStatusDataLog() <em>Feature Client Status Data Log</em>}' containment reference list.
	 * @see #getFeatureClientStatusDataLog()
	 */
	protected EList<FeatureClientStatus> featureClientStatusDataLog;

	/**
	 * The default value of the '{@link #getSwoClockWantedDefault() <em>Swo Clock Wanted Default</em>}' attribute.
	 * @see #getSwoClockWantedDefault()
	 */
	protected static final int SWO_CLOCK_WANTED_DEFAULT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getSwoClockWantedDefault() <em>Swo Clock Wanted Default</em>}' attribute.
	 * @see #getSwoClockWantedDefault()
	 */
	protected int swoClockWantedDefault = SWO_CLOCK_WANTED_DEFAULT_EDEFAULT;

	/**
	 * The default value of the '{@link #getTimestampsPrescalerIndex() <em>Timestamps Prescaler Index</em>}' attribute.
	 * @see #getTimestampsPrescalerIndex()
	 */
	protected static final int TIMESTAMPS_PRESCALER_INDEX_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getTimestampsPrescalerIndex() <em>Timestamps Prescaler Index</em>}' attribute.
	 * @see #getTimestampsPrescalerIndex()
	 */
	protected int timestampsPrescalerIndex = TIMESTAMPS_PRESCALER_INDEX_EDEFAULT;

	/**
	 * The default value of the '{@link #getTimestampsPrescaler() <em>Timestamps Prescaler</em>}' attribute.
	 * @see #getTimestampsPrescaler()
	 */
	protected static final int TIMESTAMPS_PRESCALER_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getTimestampsPrescaler() <em>Timestamps Prescaler</em>}' attribute.
	 * @see #getTimestampsPrescaler()
	 */
	protected int timestampsPrescaler = TIMESTAMPS_PRESCALER_EDEFAULT;

	/**
	 * The default value of the '{@link #getSwoClockMinDiv() <em>Swo Clock Min Div</em>}' attribute.
	 * @see #getSwoClockMinDiv()
	 */
	protected static final int SWO_CLOCK_MIN_DIV_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getSwoClockMinDiv() <em>Swo Clock Min Div</em>}' attribute.
	 * @see #getSwoClockMinDiv()
	 */
	protected int swoClockMinDiv = SWO_CLOCK_MIN_DIV_EDEFAULT;

	/**
	 * The default value of the '{@link #getItmPortsTermIO() <em>Itm Ports Term IO</em>}' attribute.
	 * @see #getItmPortsTermIO()
	 */
	protected static final int ITM_PORTS_TERM_IO_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getItmPortsTermIO() <em>Itm Ports Term IO</em>}' attribute.
	 * @see #getItmPortsTermIO()
	 */
	protected int itmPortsTermIO = ITM_PORTS_TERM_IO_EDEFAULT;

	/**
	 * The default value of the '{@link #getCpuClock() <em>Cpu Clock</em>}' attribute.
	 * @see #getCpuClock()
	 */
	protected static final int CPU_CLOCK_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getCpuClock() <em>Cpu Clock</em>}' attribute.
	 * @see #getCpuClock()
	 */
	protected int cpuClock = CPU_CLOCK_EDEFAULT;

	/**
	 * The default value of the '{@link #isSwoClockAutoSelectDefault() <em>Swo Clock Auto Select Default</em>}' attribute.
	 * @see #isSwoClockAutoSelectDefault()
	 */
	protected static final boolean SWO_CLOCK_AUTO_SELECT_DEFAULT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSwoClockAutoSelectDefault() <em>Swo Clock Auto Select Default</em>}' attribute.
	 * @see #isSwoClockAutoSelectDefault()
	 */
	protected boolean swoClockAutoSelectDefault = SWO_CLOCK_AUTO_SELECT_DEFAULT_EDEFAULT;

	/**
	 * The default value of the '{@link #getItmPortsEnabled() <em>Itm Ports Enabled</em>}' attribute.
	 * @see #getItmPortsEnabled()
	 */
	protected static final int ITM_PORTS_ENABLED_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getItmPortsEnabled() <em>Itm Ports Enabled</em>}' attribute.
	 * @see #getItmPortsEnabled()
	 */
	protected int itmPortsEnabled = ITM_PORTS_ENABLED_EDEFAULT;

	/**
	 * The default value of the '{@link #getCpuClockDefault() <em>Cpu Clock Default</em>}' attribute.
	 * @see #getCpuClockDefault()
	 */
	protected static final int CPU_CLOCK_DEFAULT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getCpuClockDefault() <em>Cpu Clock Default</em>}' attribute.
	 * @see #getCpuClockDefault()
	 */
	protected int cpuClockDefault = CPU_CLOCK_DEFAULT_EDEFAULT;

	/**
	 * The default value of the '{@link #getDataLogMode() <em>Data Log Mode</em>}' attribute.
	 * @see #getDataLogMode()
	 */
	protected static final int DATA_LOG_MODE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDataLogMode() <em>Data Log Mode</em>}' attribute.
	 * @see #getDataLogMode()
	 */
	protected int dataLogMode = DATA_LOG_MODE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFeatureClientStatusInterruptLog() <em>Feature Client Status Interrupt Log</em>}' containment reference list.
	 * @see #getFeatureClientStatusInterruptLog()
	 */
	protected EList<FeatureClientStatus> featureClientStatusInterruptLog;

	/**
	 * The default value of the '{@link #getItmPortsLogFile() <em>Itm Ports Log File</em>}' attribute.
	 * @see #getItmPortsLogFile()
	 */
	protected static final int ITM_PORTS_LOG_FILE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getItmPortsLogFile() <em>Itm Ports Log File</em>}' attribute.
	 * @see #getItmPortsLogFile()
	 */
	protected int itmPortsLogFile = ITM_PORTS_LOG_FILE_EDEFAULT;

	/**
	 * The default value of the '{@link #getContextHelpTag() <em>Context Help Tag</em>}' attribute.
	 * @see #getContextHelpTag()
	 */
	protected static final String CONTEXT_HELP_TAG_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getContextHelpTag() <em>Context Help Tag</em>}' attribute.
	 * @see #getContextHelpTag()
	 */
	protected String contextHelpTag = CONTEXT_HELP_TAG_EDEFAULT;

	/**
	 * The default value of the '{@link #isIsValid() <em>Is Valid</em>}' attribute.
	 * @see #isIsValid()
	 */
	protected static final boolean IS_VALID_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isIsValid() <em>Is Valid</em>}' attribute.
	 * @see #isIsValid()
	 */
	protected boolean isValid = IS_VALID_EDEFAULT;

	/**
	 * The default value of the '{@link #getPcSamplingPOSTCNT() <em>Pc Sampling POSTCNT</em>}' attribute.
	 * @see #getPcSamplingPOSTCNT()
	 */
	protected static final int PC_SAMPLING_POSTCNT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getPcSamplingPOSTCNT() <em>Pc Sampling POSTCNT</em>}' attribute.
	 * @see #getPcSamplingPOSTCNT()
	 */
	protected int pcSamplingPOSTCNT = PC_SAMPLING_POSTCNT_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFeatureClientStatusPcSampling() <em>Feature Client Status Pc Sampling</em>}' containment reference list.
	 * @see #getFeatureClientStatusPcSampling()
	 */
	protected EList<FeatureClientStatus> featureClientStatusPcSampling;

	/**
	 * The default value of the '{@link #getSwoClockBaseFreq() <em>Swo Clock Base Freq</em>}' attribute.
	 * @see #getSwoClockBaseFreq()
	 */
	protected static final int SWO_CLOCK_BASE_FREQ_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getSwoClockBaseFreq() <em>Swo Clock Base Freq</em>}' attribute.
	 * @see #getSwoClockBaseFreq()
	 */
	protected int swoClockBaseFreq = SWO_CLOCK_BASE_FREQ_EDEFAULT;

	/**
	 * The default value of the '{@link #getSwoClockWanted() <em>Swo Clock Wanted</em>}' attribute.
	 * @see #getSwoClockWanted()
	 */
	protected static final int SWO_CLOCK_WANTED_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getSwoClockWanted() <em>Swo Clock Wanted</em>}' attribute.
	 * @see #getSwoClockWanted()
	 */
	protected int swoClockWanted = SWO_CLOCK_WANTED_EDEFAULT;

	/**
	 * The default value of the '{@link #isOverrideDefaultClockSettings() <em>Override Default Clock Settings</em>}' attribute.
	 * @see #isOverrideDefaultClockSettings()
	 */
	protected static final boolean OVERRIDE_DEFAULT_CLOCK_SETTINGS_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isOverrideDefaultClockSettings() <em>Override Default Clock Settings</em>}' attribute.
	 * @see #isOverrideDefaultClockSettings()
	 */
	protected boolean overrideDefaultClockSettings = OVERRIDE_DEFAULT_CLOCK_SETTINGS_EDEFAULT;

	/**
	 * The default value of the '{@link #isSwoClockAutoSelect() <em>Swo Clock Auto Select</em>}' attribute.
	 * @see #isSwoClockAutoSelect()
	 */
	protected static final boolean SWO_CLOCK_AUTO_SELECT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSwoClockAutoSelect() <em>Swo Clock Auto Select</em>}' attribute.
	 * @see #isSwoClockAutoSelect()
	 */
	protected boolean swoClockAutoSelect = SWO_CLOCK_AUTO_SELECT_EDEFAULT;

	/**
	 * The default value of the '{@link #getSwoClockMaxDiv() <em>Swo Clock Max Div</em>}' attribute.
	 * @see #getSwoClockMaxDiv()
	 */
	protected static final int SWO_CLOCK_MAX_DIV_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getSwoClockMaxDiv() <em>Swo Clock Max Div</em>}' attribute.
	 * @see #getSwoClockMaxDiv()
	 */
	protected int swoClockMaxDiv = SWO_CLOCK_MAX_DIV_EDEFAULT;

	/**
	 * The default value of the '{@link #getPcSamplingCYCTAP() <em>Pc Sampling CYCTAP</em>}' attribute.
	 * @see #getPcSamplingCYCTAP()
	 */
	protected static final int PC_SAMPLING_CYCTAP_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getPcSamplingCYCTAP() <em>Pc Sampling CYCTAP</em>}' attribute.
	 * @see #getPcSamplingCYCTAP()
	 */
	protected int pcSamplingCYCTAP = PC_SAMPLING_CYCTAP_EDEFAULT;

	/**
	 * Not public, so instances are not created with new from outside the package or subclasses.
	 */
	protected DlgDataSwoConfigImpl() {
		super();
	}

	/**
	 * Ties this implementation to its metaclass in the package. Feature IDs used throughout this
	 * class are positions within that metaclass.
	 */
	@Override
	protected EClass eStaticClass() {
		return ArmDriverServicePackage.Literals.DLG_DATA_SWO_CONFIG;
	}

	/**
	 * Null by default. eIsSet treats any non-null value as set.
	 */
	@Override
	public String getItmLogFile() {
		return itmLogFile;
	}

	/**
	 * Setters always store the value, then send a SET notification with the old and new values
	 * whenever listeners need one. There is no equality check, so setting the same value again
	 * still notifies. The number passed is the feature ID that eGet, eSet, eUnset and eIsSet use
	 * for this attribute.
	 */
	@Override
	public void setItmLogFile(String newItmLogFile) {
		String oldItmLogFile = itmLogFile;
		itmLogFile = newItmLogFile;
		// Building the notification is skipped when no adapter listens, so setters stay cheap on
		// objects nobody observes.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__ITM_LOG_FILE, oldItmLogFile, itmLogFile));
	}

	@Override
	public int getPcSamplingRateIndex() {
		return pcSamplingRateIndex;
	}

	/**
	 * Sends its notification under feature ID 3, the lowest attribute ID handled here. Lower IDs
	 * belong to the superclass.
	 */
	@Override
	public void setPcSamplingRateIndex(int newPcSamplingRateIndex) {
		int oldPcSamplingRateIndex = pcSamplingRateIndex;
		pcSamplingRateIndex = newPcSamplingRateIndex;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__PC_SAMPLING_RATE_INDEX, oldPcSamplingRateIndex, pcSamplingRateIndex));
	}

	/**
	 * Created lazily on first access, so an object that never uses the list does not allocate one.
	 * The feature ID passed here (4) must match the FEATURE_CLIENT_STATUS_DATA_LOG case in
	 * eInverseRemove, eGet, eSet, eUnset and eIsSet. The list holds its elements by containment,
	 * so adding an element gives it this object as container.
	 */
	@Override
	public EList<FeatureClientStatus> getFeatureClientStatusDataLog() {
		if (featureClientStatusDataLog == null) {
			featureClientStatusDataLog = new EObjectContainmentEList<FeatureClientStatus>(FeatureClientStatus.class, this, ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__FEATURE_CLIENT_STATUS_DATA_LOG);
		}
		return featureClientStatusDataLog;
	}

	@Override
	public int getSwoClockWantedDefault() {
		return swoClockWantedDefault;
	}

	/**
	 * Sends its notification under feature ID 5.
	 */
	@Override
	public void setSwoClockWantedDefault(int newSwoClockWantedDefault) {
		int oldSwoClockWantedDefault = swoClockWantedDefault;
		swoClockWantedDefault = newSwoClockWantedDefault;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__SWO_CLOCK_WANTED_DEFAULT, oldSwoClockWantedDefault, swoClockWantedDefault));
	}

	@Override
	public int getTimestampsPrescalerIndex() {
		return timestampsPrescalerIndex;
	}

	@Override
	public void setTimestampsPrescalerIndex(int newTimestampsPrescalerIndex) {
		int oldTimestampsPrescalerIndex = timestampsPrescalerIndex;
		timestampsPrescalerIndex = newTimestampsPrescalerIndex;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__TIMESTAMPS_PRESCALER_INDEX, oldTimestampsPrescalerIndex, timestampsPrescalerIndex));
	}

	@Override
	public int getTimestampsPrescaler() {
		return timestampsPrescaler;
	}

	@Override
	public void setTimestampsPrescaler(int newTimestampsPrescaler) {
		int oldTimestampsPrescaler = timestampsPrescaler;
		timestampsPrescaler = newTimestampsPrescaler;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__TIMESTAMPS_PRESCALER, oldTimestampsPrescaler, timestampsPrescaler));
	}

	@Override
	public int getSwoClockMinDiv() {
		return swoClockMinDiv;
	}

	/**
	 * Sends its notification under feature ID 8.
	 */
	@Override
	public void setSwoClockMinDiv(int newSwoClockMinDiv) {
		int oldSwoClockMinDiv = swoClockMinDiv;
		swoClockMinDiv = newSwoClockMinDiv;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__SWO_CLOCK_MIN_DIV, oldSwoClockMinDiv, swoClockMinDiv));
	}

	@Override
	public int getItmPortsTermIO() {
		return itmPortsTermIO;
	}

	@Override
	public void setItmPortsTermIO(int newItmPortsTermIO) {
		int oldItmPortsTermIO = itmPortsTermIO;
		itmPortsTermIO = newItmPortsTermIO;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__ITM_PORTS_TERM_IO, oldItmPortsTermIO, itmPortsTermIO));
	}

	@Override
	public int getCpuClock() {
		return cpuClock;
	}

	/**
	 * Sends its notification under feature ID 10.
	 */
	@Override
	public void setCpuClock(int newCpuClock) {
		int oldCpuClock = cpuClock;
		cpuClock = newCpuClock;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__CPU_CLOCK, oldCpuClock, cpuClock));
	}

	@Override
	public boolean isSwoClockAutoSelectDefault() {
		return swoClockAutoSelectDefault;
	}

	@Override
	public void setSwoClockAutoSelectDefault(boolean newSwoClockAutoSelectDefault) {
		boolean oldSwoClockAutoSelectDefault = swoClockAutoSelectDefault;
		swoClockAutoSelectDefault = newSwoClockAutoSelectDefault;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__SWO_CLOCK_AUTO_SELECT_DEFAULT, oldSwoClockAutoSelectDefault, swoClockAutoSelectDefault));
	}

	@Override
	public int getItmPortsEnabled() {
		return itmPortsEnabled;
	}

	@Override
	public void setItmPortsEnabled(int newItmPortsEnabled) {
		int oldItmPortsEnabled = itmPortsEnabled;
		itmPortsEnabled = newItmPortsEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__ITM_PORTS_ENABLED, oldItmPortsEnabled, itmPortsEnabled));
	}

	@Override
	public int getCpuClockDefault() {
		return cpuClockDefault;
	}

	@Override
	public void setCpuClockDefault(int newCpuClockDefault) {
		int oldCpuClockDefault = cpuClockDefault;
		cpuClockDefault = newCpuClockDefault;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__CPU_CLOCK_DEFAULT, oldCpuClockDefault, cpuClockDefault));
	}

	@Override
	public int getDataLogMode() {
		return dataLogMode;
	}

	@Override
	public void setDataLogMode(int newDataLogMode) {
		int oldDataLogMode = dataLogMode;
		dataLogMode = newDataLogMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__DATA_LOG_MODE, oldDataLogMode, dataLogMode));
	}

	/**
	 * Lazily created containment list for feature ID 15. Same rules as the data log list.
	 */
	@Override
	public EList<FeatureClientStatus> getFeatureClientStatusInterruptLog() {
		if (featureClientStatusInterruptLog == null) {
			featureClientStatusInterruptLog = new EObjectContainmentEList<FeatureClientStatus>(FeatureClientStatus.class, this, ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__FEATURE_CLIENT_STATUS_INTERRUPT_LOG);
		}
		return featureClientStatusInterruptLog;
	}

	@Override
	public int getItmPortsLogFile() {
		return itmPortsLogFile;
	}

	@Override
	public void setItmPortsLogFile(int newItmPortsLogFile) {
		int oldItmPortsLogFile = itmPortsLogFile;
		itmPortsLogFile = newItmPortsLogFile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__ITM_PORTS_LOG_FILE, oldItmPortsLogFile, itmPortsLogFile));
	}

	@Override
	public String getContextHelpTag() {
		return contextHelpTag;
	}

	/**
	 * Null by default, like the ITM log file. Sends its notification under feature ID 17.
	 */
	@Override
	public void setContextHelpTag(String newContextHelpTag) {
		String oldContextHelpTag = contextHelpTag;
		contextHelpTag = newContextHelpTag;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__CONTEXT_HELP_TAG, oldContextHelpTag, contextHelpTag));
	}

	/**
	 * The getter name doubles the "is" because the attribute itself is called isValid.
	 */
	@Override
	public boolean isIsValid() {
		return isValid;
	}

	/**
	 * Sends its notification under feature ID 18.
	 */
	@Override
	public void setIsValid(boolean newIsValid) {
		boolean oldIsValid = isValid;
		isValid = newIsValid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__IS_VALID, oldIsValid, isValid));
	}

	@Override
	public int getPcSamplingPOSTCNT() {
		return pcSamplingPOSTCNT;
	}

	@Override
	public void setPcSamplingPOSTCNT(int newPcSamplingPOSTCNT) {
		int oldPcSamplingPOSTCNT = pcSamplingPOSTCNT;
		pcSamplingPOSTCNT = newPcSamplingPOSTCNT;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__PC_SAMPLING_POSTCNT, oldPcSamplingPOSTCNT, pcSamplingPOSTCNT));
	}

	/**
	 * Lazily created containment list for feature ID 20. Same rules as the data log list.
	 */
	@Override
	public EList<FeatureClientStatus> getFeatureClientStatusPcSampling() {
		if (featureClientStatusPcSampling == null) {
			featureClientStatusPcSampling = new EObjectContainmentEList<FeatureClientStatus>(FeatureClientStatus.class, this, ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__FEATURE_CLIENT_STATUS_PC_SAMPLING);
		}
		return featureClientStatusPcSampling;
	}

	@Override
	public int getSwoClockBaseFreq() {
		return swoClockBaseFreq;
	}

	@Override
	public void setSwoClockBaseFreq(int newSwoClockBaseFreq) {
		int oldSwoClockBaseFreq = swoClockBaseFreq;
		swoClockBaseFreq = newSwoClockBaseFreq;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__SWO_CLOCK_BASE_FREQ, oldSwoClockBaseFreq, swoClockBaseFreq));
	}

	@Override
	public int getSwoClockWanted() {
		return swoClockWanted;
	}

	/**
	 * Sends its notification under feature ID 22.
	 */
	@Override
	public void setSwoClockWanted(int newSwoClockWanted) {
		int oldSwoClockWanted = swoClockWanted;
		swoClockWanted = newSwoClockWanted;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__SWO_CLOCK_WANTED, oldSwoClockWanted, swoClockWanted));
	}

	/**
	 * Defaults to false.
	 */
	@Override
	public boolean isOverrideDefaultClockSettings() {
		return overrideDefaultClockSettings;
	}

	@Override
	public void setOverrideDefaultClockSettings(boolean newOverrideDefaultClockSettings) {
		boolean oldOverrideDefaultClockSettings = overrideDefaultClockSettings;
		overrideDefaultClockSettings = newOverrideDefaultClockSettings;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__OVERRIDE_DEFAULT_CLOCK_SETTINGS, oldOverrideDefaultClockSettings, overrideDefaultClockSettings));
	}

	@Override
	public boolean isSwoClockAutoSelect() {
		return swoClockAutoSelect;
	}

	@Override
	public void setSwoClockAutoSelect(boolean newSwoClockAutoSelect) {
		boolean oldSwoClockAutoSelect = swoClockAutoSelect;
		swoClockAutoSelect = newSwoClockAutoSelect;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__SWO_CLOCK_AUTO_SELECT, oldSwoClockAutoSelect, swoClockAutoSelect));
	}

	@Override
	public int getSwoClockMaxDiv() {
		return swoClockMaxDiv;
	}

	/**
	 * Sends its notification under feature ID 25.
	 */
	@Override
	public void setSwoClockMaxDiv(int newSwoClockMaxDiv) {
		int oldSwoClockMaxDiv = swoClockMaxDiv;
		swoClockMaxDiv = newSwoClockMaxDiv;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__SWO_CLOCK_MAX_DIV, oldSwoClockMaxDiv, swoClockMaxDiv));
	}

	@Override
	public int getPcSamplingCYCTAP() {
		return pcSamplingCYCTAP;
	}

	/**
	 * Sends its notification under feature ID 26, the highest ID this class handles.
	 */
	@Override
	public void setPcSamplingCYCTAP(int newPcSamplingCYCTAP) {
		int oldPcSamplingCYCTAP = pcSamplingCYCTAP;
		pcSamplingCYCTAP = newPcSamplingCYCTAP;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__PC_SAMPLING_CYCTAP, oldPcSamplingCYCTAP, pcSamplingCYCTAP));
	}

	/**
	 * Containment bookkeeping for the three FeatureClientStatus lists. The case numbers must be
	 * the same IDs that the lists were created with in their getters (4, 15 and 20). If they
	 * differ, removing a child from one of these lists would go to the superclass instead of this
	 * list. Calling the getter here may create an empty list if none exists yet.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__FEATURE_CLIENT_STATUS_DATA_LOG:
				return ((InternalEList<?>)getFeatureClientStatusDataLog()).basicRemove(otherEnd, msgs);
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__FEATURE_CLIENT_STATUS_INTERRUPT_LOG:
				return ((InternalEList<?>)getFeatureClientStatusInterruptLog()).basicRemove(otherEnd, msgs);
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__FEATURE_CLIENT_STATUS_PC_SAMPLING:
				return ((InternalEList<?>)getFeatureClientStatusPcSampling()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Reflective getter keyed by feature ID. The resolve and coreType flags are not used for the
	 * features in this class. Primitive values come back boxed. List cases return the live list,
	 * creating it on first use. IDs not listed go to the superclass.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__ITM_LOG_FILE:
				return getItmLogFile();
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__PC_SAMPLING_RATE_INDEX:
				return getPcSamplingRateIndex();
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__FEATURE_CLIENT_STATUS_DATA_LOG:
				return getFeatureClientStatusDataLog();
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__SWO_CLOCK_WANTED_DEFAULT:
				return getSwoClockWantedDefault();
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__TIMESTAMPS_PRESCALER_INDEX:
				return getTimestampsPrescalerIndex();
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__TIMESTAMPS_PRESCALER:
				return getTimestampsPrescaler();
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__SWO_CLOCK_MIN_DIV:
				return getSwoClockMinDiv();
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__ITM_PORTS_TERM_IO:
				return getItmPortsTermIO();
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__CPU_CLOCK:
				return getCpuClock();
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__SWO_CLOCK_AUTO_SELECT_DEFAULT:
				return isSwoClockAutoSelectDefault();
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__ITM_PORTS_ENABLED:
				return getItmPortsEnabled();
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__CPU_CLOCK_DEFAULT:
				return getCpuClockDefault();
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__DATA_LOG_MODE:
				return getDataLogMode();
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__FEATURE_CLIENT_STATUS_INTERRUPT_LOG:
				return getFeatureClientStatusInterruptLog();
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__ITM_PORTS_LOG_FILE:
				return getItmPortsLogFile();
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__CONTEXT_HELP_TAG:
				return getContextHelpTag();
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__IS_VALID:
				return isIsValid();
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__PC_SAMPLING_POSTCNT:
				return getPcSamplingPOSTCNT();
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__FEATURE_CLIENT_STATUS_PC_SAMPLING:
				return getFeatureClientStatusPcSampling();
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__SWO_CLOCK_BASE_FREQ:
				return getSwoClockBaseFreq();
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__SWO_CLOCK_WANTED:
				return getSwoClockWanted();
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__OVERRIDE_DEFAULT_CLOCK_SETTINGS:
				return isOverrideDefaultClockSettings();
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__SWO_CLOCK_AUTO_SELECT:
				return isSwoClockAutoSelect();
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__SWO_CLOCK_MAX_DIV:
				return getSwoClockMaxDiv();
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__PC_SAMPLING_CYCTAP:
				return getPcSamplingCYCTAP();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective setter keyed by feature ID. Each ID must match the one the matching setter passes
	 * in its notification, and the one eGet, eUnset and eIsSet use. Scalar cases unbox the value,
	 * so a null or a value of the wrong type for an int or boolean feature throws. IDs not listed
	 * go to the superclass.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__ITM_LOG_FILE:
				setItmLogFile((String)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__PC_SAMPLING_RATE_INDEX:
				setPcSamplingRateIndex((Integer)newValue);
				return;
			// A list feature is replaced, not swapped. The existing list is cleared, then refilled
			// from the given collection, so the list object seen by earlier callers stays the
			// same. The value must be a collection of FeatureClientStatus.
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__FEATURE_CLIENT_STATUS_DATA_LOG:
				getFeatureClientStatusDataLog().clear();
				getFeatureClientStatusDataLog().addAll((Collection<? extends FeatureClientStatus>)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__SWO_CLOCK_WANTED_DEFAULT:
				setSwoClockWantedDefault((Integer)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__TIMESTAMPS_PRESCALER_INDEX:
				setTimestampsPrescalerIndex((Integer)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__TIMESTAMPS_PRESCALER:
				setTimestampsPrescaler((Integer)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__SWO_CLOCK_MIN_DIV:
				setSwoClockMinDiv((Integer)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__ITM_PORTS_TERM_IO:
				setItmPortsTermIO((Integer)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__CPU_CLOCK:
				setCpuClock((Integer)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__SWO_CLOCK_AUTO_SELECT_DEFAULT:
				setSwoClockAutoSelectDefault((Boolean)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__ITM_PORTS_ENABLED:
				setItmPortsEnabled((Integer)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__CPU_CLOCK_DEFAULT:
				setCpuClockDefault((Integer)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__DATA_LOG_MODE:
				setDataLogMode((Integer)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__FEATURE_CLIENT_STATUS_INTERRUPT_LOG:
				getFeatureClientStatusInterruptLog().clear();
				getFeatureClientStatusInterruptLog().addAll((Collection<? extends FeatureClientStatus>)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__ITM_PORTS_LOG_FILE:
				setItmPortsLogFile((Integer)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__CONTEXT_HELP_TAG:
				setContextHelpTag((String)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__IS_VALID:
				setIsValid((Boolean)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__PC_SAMPLING_POSTCNT:
				setPcSamplingPOSTCNT((Integer)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__FEATURE_CLIENT_STATUS_PC_SAMPLING:
				getFeatureClientStatusPcSampling().clear();
				getFeatureClientStatusPcSampling().addAll((Collection<? extends FeatureClientStatus>)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__SWO_CLOCK_BASE_FREQ:
				setSwoClockBaseFreq((Integer)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__SWO_CLOCK_WANTED:
				setSwoClockWanted((Integer)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__OVERRIDE_DEFAULT_CLOCK_SETTINGS:
				setOverrideDefaultClockSettings((Boolean)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__SWO_CLOCK_AUTO_SELECT:
				setSwoClockAutoSelect((Boolean)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__SWO_CLOCK_MAX_DIV:
				setSwoClockMaxDiv((Integer)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__PC_SAMPLING_CYCTAP:
				setPcSamplingCYCTAP((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Puts each feature back to its default through the normal setter, so listeners still get a
	 * SET notification. List features are emptied rather than dropped, so the list object remains,
	 * and eIsSet then reports false.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__ITM_LOG_FILE:
				setItmLogFile(ITM_LOG_FILE_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__PC_SAMPLING_RATE_INDEX:
				setPcSamplingRateIndex(PC_SAMPLING_RATE_INDEX_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__FEATURE_CLIENT_STATUS_DATA_LOG:
				getFeatureClientStatusDataLog().clear();
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__SWO_CLOCK_WANTED_DEFAULT:
				setSwoClockWantedDefault(SWO_CLOCK_WANTED_DEFAULT_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__TIMESTAMPS_PRESCALER_INDEX:
				setTimestampsPrescalerIndex(TIMESTAMPS_PRESCALER_INDEX_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__TIMESTAMPS_PRESCALER:
				setTimestampsPrescaler(TIMESTAMPS_PRESCALER_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__SWO_CLOCK_MIN_DIV:
				setSwoClockMinDiv(SWO_CLOCK_MIN_DIV_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__ITM_PORTS_TERM_IO:
				setItmPortsTermIO(ITM_PORTS_TERM_IO_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__CPU_CLOCK:
				setCpuClock(CPU_CLOCK_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__SWO_CLOCK_AUTO_SELECT_DEFAULT:
				setSwoClockAutoSelectDefault(SWO_CLOCK_AUTO_SELECT_DEFAULT_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__ITM_PORTS_ENABLED:
				setItmPortsEnabled(ITM_PORTS_ENABLED_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__CPU_CLOCK_DEFAULT:
				setCpuClockDefault(CPU_CLOCK_DEFAULT_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__DATA_LOG_MODE:
				setDataLogMode(DATA_LOG_MODE_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__FEATURE_CLIENT_STATUS_INTERRUPT_LOG:
				getFeatureClientStatusInterruptLog().clear();
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__ITM_PORTS_LOG_FILE:
				setItmPortsLogFile(ITM_PORTS_LOG_FILE_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__CONTEXT_HELP_TAG:
				setContextHelpTag(CONTEXT_HELP_TAG_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__IS_VALID:
				setIsValid(IS_VALID_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__PC_SAMPLING_POSTCNT:
				setPcSamplingPOSTCNT(PC_SAMPLING_POSTCNT_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__FEATURE_CLIENT_STATUS_PC_SAMPLING:
				getFeatureClientStatusPcSampling().clear();
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__SWO_CLOCK_BASE_FREQ:
				setSwoClockBaseFreq(SWO_CLOCK_BASE_FREQ_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__SWO_CLOCK_WANTED:
				setSwoClockWanted(SWO_CLOCK_WANTED_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__OVERRIDE_DEFAULT_CLOCK_SETTINGS:
				setOverrideDefaultClockSettings(OVERRIDE_DEFAULT_CLOCK_SETTINGS_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__SWO_CLOCK_AUTO_SELECT:
				setSwoClockAutoSelect(SWO_CLOCK_AUTO_SELECT_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__SWO_CLOCK_MAX_DIV:
				setSwoClockMaxDiv(SWO_CLOCK_MAX_DIV_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__PC_SAMPLING_CYCTAP:
				setPcSamplingCYCTAP(PC_SAMPLING_CYCTAP_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Reports whether a feature differs from its default. It reads the fields directly rather than
	 * calling the getters, so asking about a list that was never used does not create it.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__ITM_LOG_FILE:
				// With a null default, any non-null string counts as set, including an empty one.
				// The equals branch only runs if the default is ever changed to a non-null value.
				return ITM_LOG_FILE_EDEFAULT == null ? itmLogFile != null : !ITM_LOG_FILE_EDEFAULT.equals(itmLogFile);
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__PC_SAMPLING_RATE_INDEX:
				return pcSamplingRateIndex != PC_SAMPLING_RATE_INDEX_EDEFAULT;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__FEATURE_CLIENT_STATUS_DATA_LOG:
				// A list counts as set only when it exists and has at least one element. An empty
				// list and a list never created both give false, which matches the clear done by
				// eUnset.
				return featureClientStatusDataLog != null && !featureClientStatusDataLog.isEmpty();
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__SWO_CLOCK_WANTED_DEFAULT:
				return swoClockWantedDefault != SWO_CLOCK_WANTED_DEFAULT_EDEFAULT;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__TIMESTAMPS_PRESCALER_INDEX:
				return timestampsPrescalerIndex != TIMESTAMPS_PRESCALER_INDEX_EDEFAULT;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__TIMESTAMPS_PRESCALER:
				return timestampsPrescaler != TIMESTAMPS_PRESCALER_EDEFAULT;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__SWO_CLOCK_MIN_DIV:
				return swoClockMinDiv != SWO_CLOCK_MIN_DIV_EDEFAULT;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__ITM_PORTS_TERM_IO:
				return itmPortsTermIO != ITM_PORTS_TERM_IO_EDEFAULT;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__CPU_CLOCK:
				return cpuClock != CPU_CLOCK_EDEFAULT;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__SWO_CLOCK_AUTO_SELECT_DEFAULT:
				return swoClockAutoSelectDefault != SWO_CLOCK_AUTO_SELECT_DEFAULT_EDEFAULT;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__ITM_PORTS_ENABLED:
				return itmPortsEnabled != ITM_PORTS_ENABLED_EDEFAULT;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__CPU_CLOCK_DEFAULT:
				return cpuClockDefault != CPU_CLOCK_DEFAULT_EDEFAULT;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__DATA_LOG_MODE:
				return dataLogMode != DATA_LOG_MODE_EDEFAULT;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__FEATURE_CLIENT_STATUS_INTERRUPT_LOG:
				return featureClientStatusInterruptLog != null && !featureClientStatusInterruptLog.isEmpty();
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__ITM_PORTS_LOG_FILE:
				return itmPortsLogFile != ITM_PORTS_LOG_FILE_EDEFAULT;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__CONTEXT_HELP_TAG:
				return CONTEXT_HELP_TAG_EDEFAULT == null ? contextHelpTag != null : !CONTEXT_HELP_TAG_EDEFAULT.equals(contextHelpTag);
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__IS_VALID:
				return isValid != IS_VALID_EDEFAULT;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__PC_SAMPLING_POSTCNT:
				return pcSamplingPOSTCNT != PC_SAMPLING_POSTCNT_EDEFAULT;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__FEATURE_CLIENT_STATUS_PC_SAMPLING:
				return featureClientStatusPcSampling != null && !featureClientStatusPcSampling.isEmpty();
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__SWO_CLOCK_BASE_FREQ:
				return swoClockBaseFreq != SWO_CLOCK_BASE_FREQ_EDEFAULT;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__SWO_CLOCK_WANTED:
				return swoClockWanted != SWO_CLOCK_WANTED_EDEFAULT;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__OVERRIDE_DEFAULT_CLOCK_SETTINGS:
				return overrideDefaultClockSettings != OVERRIDE_DEFAULT_CLOCK_SETTINGS_EDEFAULT;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__SWO_CLOCK_AUTO_SELECT:
				return swoClockAutoSelect != SWO_CLOCK_AUTO_SELECT_EDEFAULT;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__SWO_CLOCK_MAX_DIV:
				return swoClockMaxDiv != SWO_CLOCK_MAX_DIV_EDEFAULT;
			case ArmDriverServicePackage.DLG_DATA_SWO_CONFIG__PC_SAMPLING_CYCTAP:
				return pcSamplingCYCTAP != PC_SAMPLING_CYCTAP_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Lists the attribute values only. The three containment lists are left out, so their contents
	 * never show up here. A proxy prints only the superclass text, because its fields have not
	 * been filled in yet.
	 */
	@Override
	public String toString() {
		// A proxy stands for an object that has not been resolved. Its local fields still hold
		// their defaults, so printing them would mislead.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (itmLogFile: ");
		result.append(itmLogFile);
		result.append(", pcSamplingRateIndex: ");
		result.append(pcSamplingRateIndex);
		result.append(", swoClockWantedDefault: ");
		result.append(swoClockWantedDefault);
		result.append(", timestampsPrescalerIndex: ");
		result.append(timestampsPrescalerIndex);
		result.append(", timestampsPrescaler: ");
		result.append(timestampsPrescaler);
		result.append(", swoClockMinDiv: ");
		result.append(swoClockMinDiv);
		result.append(", itmPortsTermIO: ");
		result.append(itmPortsTermIO);
		result.append(", cpuClock: ");
		result.append(cpuClock);
		result.append(", swoClockAutoSelectDefault: ");
		result.append(swoClockAutoSelectDefault);
		result.append(", itmPortsEnabled: ");
		result.append(itmPortsEnabled);
		result.append(", cpuClockDefault: ");
		result.append(cpuClockDefault);
		result.append(", dataLogMode: ");
		result.append(dataLogMode);
		result.append(", itmPortsLogFile: ");
		result.append(itmPortsLogFile);
		result.append(", contextHelpTag: ");
		result.append(contextHelpTag);
		result.append(", isValid: ");
		result.append(isValid);
		result.append(", pcSamplingPOSTCNT: ");
		result.append(pcSamplingPOSTCNT);
		result.append(", swoClockBaseFreq: ");
		result.append(swoClockBaseFreq);
		result.append(", swoClockWanted: ");
		result.append(swoClockWanted);
		result.append(", overrideDefaultClockSettings: ");
		result.append(overrideDefaultClockSettings);
		result.append(", swoClockAutoSelect: ");
		result.append(swoClockAutoSelect);
		result.append(", swoClockMaxDiv: ");
		result.append(swoClockMaxDiv);
		result.append(", pcSamplingCYCTAP: ");
		result.append(pcSamplingCYCTAP);
		result.append(')');
		return result.toString();
	}

} //DlgDataSwoConfigImpl
