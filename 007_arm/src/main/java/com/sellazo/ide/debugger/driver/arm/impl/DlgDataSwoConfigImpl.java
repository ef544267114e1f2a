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
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldItmLogFile, itmLogFile));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldPcSamplingRateIndex, pcSamplingRateIndex));
	}

	/**
	 * Created lazily on first access, so an object that never uses the list does not allocate one.
	 * The 4 passed here is the feature ID, which must match case 4 in eInverseRemove, eGet, eSet,
	 * eUnset and eIsSet. The list holds its elements by containment, so adding an element gives it
	 * this object as container.
	 */
	@Override
	public EList<FeatureClientStatus> getFeatureClientStatusDataLog() {
		if (featureClientStatusDataLog == null) {
			featureClientStatusDataLog = new EObjectContainmentEList<FeatureClientStatus>(FeatureClientStatus.class, this, 4);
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
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldSwoClockWantedDefault, swoClockWantedDefault));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldTimestampsPrescalerIndex, timestampsPrescalerIndex));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldTimestampsPrescaler, timestampsPrescaler));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldSwoClockMinDiv, swoClockMinDiv));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldItmPortsTermIO, itmPortsTermIO));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldCpuClock, cpuClock));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldSwoClockAutoSelectDefault, swoClockAutoSelectDefault));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldItmPortsEnabled, itmPortsEnabled));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldCpuClockDefault, cpuClockDefault));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldDataLogMode, dataLogMode));
	}

	/**
	 * Lazily created containment list for feature ID 15. Same rules as the data log list.
	 */
	@Override
	public EList<FeatureClientStatus> getFeatureClientStatusInterruptLog() {
		if (featureClientStatusInterruptLog == null) {
			featureClientStatusInterruptLog = new EObjectContainmentEList<FeatureClientStatus>(FeatureClientStatus.class, this, 15);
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
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldItmPortsLogFile, itmPortsLogFile));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldContextHelpTag, contextHelpTag));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldIsValid, isValid));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldPcSamplingPOSTCNT, pcSamplingPOSTCNT));
	}

	/**
	 * Lazily created containment list for feature ID 20. Same rules as the data log list.
	 */
	@Override
	public EList<FeatureClientStatus> getFeatureClientStatusPcSampling() {
		if (featureClientStatusPcSampling == null) {
			featureClientStatusPcSampling = new EObjectContainmentEList<FeatureClientStatus>(FeatureClientStatus.class, this, 20);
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
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldSwoClockBaseFreq, swoClockBaseFreq));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldSwoClockWanted, swoClockWanted));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldOverrideDefaultClockSettings, overrideDefaultClockSettings));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldSwoClockAutoSelect, swoClockAutoSelect));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldSwoClockMaxDiv, swoClockMaxDiv));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldPcSamplingCYCTAP, pcSamplingCYCTAP));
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
			case 4:
				return ((InternalEList<?>)getFeatureClientStatusDataLog()).basicRemove(otherEnd, msgs);
			case 15:
				return ((InternalEList<?>)getFeatureClientStatusInterruptLog()).basicRemove(otherEnd, msgs);
			case 20:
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
			case 2:
				return getItmLogFile();
			case 3:
				return getPcSamplingRateIndex();
			case 4:
				return getFeatureClientStatusDataLog();
			case 5:
				return getSwoClockWantedDefault();
			case 6:
				return getTimestampsPrescalerIndex();
			case 7:
				return getTimestampsPrescaler();
			case 8:
				return getSwoClockMinDiv();
			case 9:
				return getItmPortsTermIO();
			case 10:
				return getCpuClock();
			case 11:
				return isSwoClockAutoSelectDefault();
			case 12:
				return getItmPortsEnabled();
			case 13:
				return getCpuClockDefault();
			case 14:
				return getDataLogMode();
			case 15:
				return getFeatureClientStatusInterruptLog();
			case 16:
				return getItmPortsLogFile();
			case 17:
				return getContextHelpTag();
			case 18:
				return isIsValid();
			case 19:
				return getPcSamplingPOSTCNT();
			case 20:
				return getFeatureClientStatusPcSampling();
			case 21:
				return getSwoClockBaseFreq();
			case 22:
				return getSwoClockWanted();
			case 23:
				return isOverrideDefaultClockSettings();
			case 24:
				return isSwoClockAutoSelect();
			case 25:
				return getSwoClockMaxDiv();
			case 26:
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
			case 2:
				setItmLogFile((String)newValue);
				return;
			case 3:
				setPcSamplingRateIndex((Integer)newValue);
				return;
			// A list feature is replaced, not swapped. The existing list is cleared, then refilled
			// from the given collection, so the list object seen by earlier callers stays the
			// same. The value must be a collection of FeatureClientStatus.
			case 4:
				getFeatureClientStatusDataLog().clear();
				getFeatureClientStatusDataLog().addAll((Collection<? extends FeatureClientStatus>)newValue);
				return;
			case 5:
				setSwoClockWantedDefault((Integer)newValue);
				return;
			case 6:
				setTimestampsPrescalerIndex((Integer)newValue);
				return;
			case 7:
				setTimestampsPrescaler((Integer)newValue);
				return;
			case 8:
				setSwoClockMinDiv((Integer)newValue);
				return;
			case 9:
				setItmPortsTermIO((Integer)newValue);
				return;
			case 10:
				setCpuClock((Integer)newValue);
				return;
			case 11:
				setSwoClockAutoSelectDefault((Boolean)newValue);
				return;
			case 12:
				setItmPortsEnabled((Integer)newValue);
				return;
			case 13:
				setCpuClockDefault((Integer)newValue);
				return;
			case 14:
				setDataLogMode((Integer)newValue);
				return;
			case 15:
				getFeatureClientStatusInterruptLog().clear();
				getFeatureClientStatusInterruptLog().addAll((Collection<? extends FeatureClientStatus>)newValue);
				return;
			case 16:
				setItmPortsLogFile((Integer)newValue);
				return;
			case 17:
				setContextHelpTag((String)newValue);
				return;
			case 18:
				setIsValid((Boolean)newValue);
				return;
			case 19:
				setPcSamplingPOSTCNT((Integer)newValue);
				return;
			case 20:
				getFeatureClientStatusPcSampling().clear();
				getFeatureClientStatusPcSampling().addAll((Collection<? extends FeatureClientStatus>)newValue);
				return;
			case 21:
				setSwoClockBaseFreq((Integer)newValue);
				return;
			case 22:
				setSwoClockWanted((Integer)newValue);
				return;
			case 23:
				setOverrideDefaultClockSettings((Boolean)newValue);
				return;
			case 24:
				setSwoClockAutoSelect((Boolean)newValue);
				return;
			case 25:
				setSwoClockMaxDiv((Integer)newValue);
				return;
			case 26:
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
			case 2:
				setItmLogFile(ITM_LOG_FILE_EDEFAULT);
				return;
			case 3:
				setPcSamplingRateIndex(PC_SAMPLING_RATE_INDEX_EDEFAULT);
				return;
			case 4:
				getFeatureClientStatusDataLog().clear();
				return;
			case 5:
				setSwoClockWantedDefault(SWO_CLOCK_WANTED_DEFAULT_EDEFAULT);
				return;
			case 6:
				setTimestampsPrescalerIndex(TIMESTAMPS_PRESCALER_INDEX_EDEFAULT);
				return;
			case 7:
				setTimestampsPrescaler(TIMESTAMPS_PRESCALER_EDEFAULT);
				return;
			case 8:
				setSwoClockMinDiv(SWO_CLOCK_MIN_DIV_EDEFAULT);
				return;
			case 9:
				setItmPortsTermIO(ITM_PORTS_TERM_IO_EDEFAULT);
				return;
			case 10:
				setCpuClock(CPU_CLOCK_EDEFAULT);
				return;
			case 11:
				setSwoClockAutoSelectDefault(SWO_CLOCK_AUTO_SELECT_DEFAULT_EDEFAULT);
				return;
			case 12:
				setItmPortsEnabled(ITM_PORTS_ENABLED_EDEFAULT);
				return;
			case 13:
				setCpuClockDefault(CPU_CLOCK_DEFAULT_EDEFAULT);
				return;
			case 14:
				setDataLogMode(DATA_LOG_MODE_EDEFAULT);
				return;
			case 15:
				getFeatureClientStatusInterruptLog().clear();
				return;
			case 16:
				setItmPortsLogFile(ITM_PORTS_LOG_FILE_EDEFAULT);
				return;
			case 17:
				setContextHelpTag(CONTEXT_HELP_TAG_EDEFAULT);
				return;
			case 18:
				setIsValid(IS_VALID_EDEFAULT);
				return;
			case 19:
				setPcSamplingPOSTCNT(PC_SAMPLING_POSTCNT_EDEFAULT);
				return;
			case 20:
				getFeatureClientStatusPcSampling().clear();
				return;
			case 21:
				setSwoClockBaseFreq(SWO_CLOCK_BASE_FREQ_EDEFAULT);
				return;
			case 22:
				setSwoClockWanted(SWO_CLOCK_WANTED_EDEFAULT);
				return;
			case 23:
				setOverrideDefaultClockSettings(OVERRIDE_DEFAULT_CLOCK_SETTINGS_EDEFAULT);
				return;
			case 24:
				setSwoClockAutoSelect(SWO_CLOCK_AUTO_SELECT_EDEFAULT);
				return;
			case 25:
				setSwoClockMaxDiv(SWO_CLOCK_MAX_DIV_EDEFAULT);
				return;
			case 26:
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
			case 2:
				// With a null default, any non-null string counts as set, including an empty one.
				// The equals branch only runs if the default is ever changed to a non-null value.
				return ITM_LOG_FILE_EDEFAULT == null ? itmLogFile != null : !ITM_LOG_FILE_EDEFAULT.equals(itmLogFile);
			case 3:
				return pcSamplingRateIndex != PC_SAMPLING_RATE_INDEX_EDEFAULT;
			case 4:
				// A list counts as set only when it exists and has at least one element. An empty
				// list and a list never created both give false, which matches the clear done by
				// eUnset.
				return featureClientStatusDataLog != null && !featureClientStatusDataLog.isEmpty();
			case 5:
				return swoClockWantedDefault != SWO_CLOCK_WANTED_DEFAULT_EDEFAULT;
			case 6:
				return timestampsPrescalerIndex != TIMESTAMPS_PRESCALER_INDEX_EDEFAULT;
			case 7:
				return timestampsPrescaler != TIMESTAMPS_PRESCALER_EDEFAULT;
			case 8:
				return swoClockMinDiv != SWO_CLOCK_MIN_DIV_EDEFAULT;
			case 9:
				return itmPortsTermIO != ITM_PORTS_TERM_IO_EDEFAULT;
			case 10:
				return cpuClock != CPU_CLOCK_EDEFAULT;
			case 11:
				return swoClockAutoSelectDefault != SWO_CLOCK_AUTO_SELECT_DEFAULT_EDEFAULT;
			case 12:
				return itmPortsEnabled != ITM_PORTS_ENABLED_EDEFAULT;
			case 13:
				return cpuClockDefault != CPU_CLOCK_DEFAULT_EDEFAULT;
			case 14:
				return dataLogMode != DATA_LOG_MODE_EDEFAULT;
			case 15:
				return featureClientStatusInterruptLog != null && !featureClientStatusInterruptLog.isEmpty();
			case 16:
				return itmPortsLogFile != ITM_PORTS_LOG_FILE_EDEFAULT;
			case 17:
				return CONTEXT_HELP_TAG_EDEFAULT == null ? contextHelpTag != null : !CONTEXT_HELP_TAG_EDEFAULT.equals(contextHelpTag);
			case 18:
				return isValid != IS_VALID_EDEFAULT;
			case 19:
				return pcSamplingPOSTCNT != PC_SAMPLING_POSTCNT_EDEFAULT;
			case 20:
				return featureClientStatusPcSampling != null && !featureClientStatusPcSampling.isEmpty();
			case 21:
				return swoClockBaseFreq != SWO_CLOCK_BASE_FREQ_EDEFAULT;
			case 22:
				return swoClockWanted != SWO_CLOCK_WANTED_EDEFAULT;
			case 23:
				return overrideDefaultClockSettings != OVERRIDE_DEFAULT_CLOCK_SETTINGS_EDEFAULT;
			case 24:
				return swoClockAutoSelect != SWO_CLOCK_AUTO_SELECT_EDEFAULT;
			case 25:
				return swoClockMaxDiv != SWO_CLOCK_MAX_DIV_EDEFAULT;
			case 26:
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
