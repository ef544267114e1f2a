package com.sellazo.ide.debugger.driver.arm.impl;

import com.sellazo.ide.debugger.driver.arm.ArmDriverServicePackage;
import com.sellazo.ide.debugger.driver.arm.DlgDataEtmTraceSettings;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * The implementation of the service object DlgDataEtmTraceSettings 
 */
public class DlgDataEtmTraceSettingsImpl extends RuntimeServiceObjectImpl implements DlgDataEtmTraceSettings {
    /**
	 *    {@code true} if the ETM in use supports full clocking mode
	 * 
	 * @generated
	 */
	protected static final boolean ETM_SUPPORTS_FULL_CLOCKING_EDEFAULT = false;
	/**
	 *    {@code true} if the ETM in use supports full clocking mode
	 * 
	 * @generated
	 */
	protected boolean etmSupportsFullClocking = ETM_SUPPORTS_FULL_CLOCKING_EDEFAULT;
	/**
	 *    {@code true} if the ETM in use supports 4-bit trace ports
	 * 
	 * @generated
	 */
	protected static final boolean ETM_SUPPORTS4BITS_PORT_EDEFAULT = false;
	/**
	 *    {@code true} if the ETM in use supports 4-bit trace ports
	 * 
	 * @generated
	 */
	protected boolean etmSupports4bitsPort = ETM_SUPPORTS4BITS_PORT_EDEFAULT;
	/**
	 *    {@code true} if the ETM in use supports 8-bit trace ports
	 * 
	 * @generated
	 */
	protected static final boolean ETM_SUPPORTS8BITS_PORT_EDEFAULT = false;
	/**
	 *    {@code true} if the ETM in use supports 8-bit trace ports
	 * 
	 * @generated
	 */
	protected boolean etmSupports8bitsPort = ETM_SUPPORTS8BITS_PORT_EDEFAULT;
	/**
	 *    {@code false} if trace info should not include timestamps.
	 * 
	 * @generated
	 */
	protected static final boolean SHOW_TIMESTAMP_EDEFAULT = false;
	/**
	 *    {@code false} if trace info should not include timestamps.
	 * 
	 * @generated
	 */
	protected boolean showTimestamp = SHOW_TIMESTAMP_EDEFAULT;
	/**
	 *    How the ETM should send trace info
	 * 
	 * @generated
	 */
	protected static final int TRACE_PORT_MODE_EDEFAULT = 0;
	/**
	 *    How the ETM should send trace info
	 * 
	 * @generated
	 */
	protected int tracePortMode = TRACE_PORT_MODE_EDEFAULT;
	/**
	 *    The current trace port width
	 * 
	 * @generated
	 */
	protected static final int TRACE_PORT_WIDTH_EDEFAULT = 0;
	/**
	 *    The current trace port width
	 * 
	 * @generated
	 */
	protected int tracePortWidth = TRACE_PORT_WIDTH_EDEFAULT;
	/**
	 *    {@code true} if the ETM in use supports demultiplexed trace format
	 * 
	 * @generated
	 */
	protected static final boolean ETM_SUPPORTS_DEMULTIPLEXED_TRACE_FORMAT_EDEFAULT =
			false;
	/**
	 *    {@code true} if the ETM in use supports demultiplexed trace format
	 * 
	 * @generated
	 */
	protected boolean etmSupportsDemultiplexedTraceFormat =
			ETM_SUPPORTS_DEMULTIPLEXED_TRACE_FORMAT_EDEFAULT;
	/**
	 *    The minimum trace buffer size.
	 * 
	 * @generated
	 */
	protected static final int TRACE_BUFFER_MIN_CAPACITY_EDEFAULT = 0;
	/**
	 *    The minimum trace buffer size.
	 * 
	 * @generated
	 */
	protected int traceBufferMinCapacity = TRACE_BUFFER_MIN_CAPACITY_EDEFAULT;
	/**
	 *    {@code true} if the ETM in use supports 1-bit trace ports
	 * 
	 * @generated
	 */
	protected static final boolean ETM_SUPPORTS1BIT_PORT_EDEFAULT = false;
	/**
	 *    {@code true} if the ETM in use supports 1-bit trace ports
	 * 
	 * @generated
	 */
	protected boolean etmSupports1bitPort = ETM_SUPPORTS1BIT_PORT_EDEFAULT;
	/**
	 *    The maximum trace buffer size.
	 * 
	 * @generated
	 */
	protected static final int TRACE_BUFFER_MAX_CAPACITY_EDEFAULT = 0;
	/**
	 *    The maximum trace buffer size.
	 * 
	 * @generated
	 */
	protected int traceBufferMaxCapacity = TRACE_BUFFER_MAX_CAPACITY_EDEFAULT;
	/**
	 *    {@code true} if the ETM in use supports multiplexed trace format
	 * 
	 * @generated
	 */
	protected static final boolean ETM_SUPPORTS_MULTIPLEXED_TRACE_FORMAT_EDEFAULT =
			false;
	/**
	 *    {@code true} if the ETM in use supports multiplexed trace format
	 * 
	 * @generated
	 */
	protected boolean etmSupportsMultiplexedTraceFormat =
			ETM_SUPPORTS_MULTIPLEXED_TRACE_FORMAT_EDEFAULT;
	/**
	 *    {@code true} if the trace should be cycle accurate
	 * 
	 * @generated
	 */
	protected static final boolean CYCLE_ACCURATE_TRACE_EDEFAULT = false;
	/**
	 *    {@code true} if the trace should be cycle accurate
	 * 
	 * @generated
	 */
	protected boolean cycleAccurateTrace = CYCLE_ACCURATE_TRACE_EDEFAULT;
	/**
	 *    The current trace port speed
	 * 
	 * @generated
	 */
	protected static final int TRACE_PORT_SPEED_EDEFAULT = 0;
	/**
	 *    The current trace port speed
	 * 
	 * @generated
	 */
	protected int tracePortSpeed = TRACE_PORT_SPEED_EDEFAULT;
	/**
	 *    {@code true} if the selected ETM supports FIFO_FULL-logic
	 * 
	 * @generated
	 */
	protected static final boolean ETM_HAS_FIFOFUL_LLOGIC_EDEFAULT = false;
	/**
	 *    {@code true} if the selected ETM supports FIFO_FULL-logic
	 * 
	 * @generated
	 */
	protected boolean etmHasFIFOFULLlogic = ETM_HAS_FIFOFUL_LLOGIC_EDEFAULT;
	/**
	 *    {@code true} if the selected core is of Cortex-M family type
	 * 
	 * @generated
	 */
	protected static final boolean IS_CORTEX_M_EDEFAULT = false;
	/**
	 *    {@code true} if the selected core is of Cortex-M family type
	 * 
	 * @generated
	 */
	protected boolean isCortexM = IS_CORTEX_M_EDEFAULT;
	/**
	 *    {@code true} if the ETM in use supports 2-bit trace ports
	 * 
	 * @generated
	 */
	protected static final boolean ETM_SUPPORTS2BITS_PORT_EDEFAULT = false;
	/**
	 *    {@code true} if the ETM in use supports 2-bit trace ports
	 * 
	 * @generated
	 */
	protected boolean etmSupports2bitsPort = ETM_SUPPORTS2BITS_PORT_EDEFAULT;
	/**
	 *    {@code true} if the ETM in use supports 16-bit trace ports
	 * 
	 * @generated
	 */
	protected static final boolean ETM_SUPPORTS16BITS_PORT_EDEFAULT = false;
	/**
	 *    {@code true} if the ETM in use supports 16-bit trace ports
	 * 
	 * @generated
	 */
	protected boolean etmSupports16bitsPort = ETM_SUPPORTS16BITS_PORT_EDEFAULT;
	/**
	 *    {@code true} if the ETM should broadcast branch info
	 * 
	 * @generated
	 */
	protected static final boolean BRANCH_BROADCAST_EDEFAULT = false;
	/**
	 *    {@code true} if the ETM should broadcast branch info
	 * 
	 * @generated
	 */
	protected boolean branchBroadcast = BRANCH_BROADCAST_EDEFAULT;
	/**
	 *    The current trace buffer size
	 * 
	 * @generated
	 */
	protected static final int TRACE_BUFFER_SIZE_EDEFAULT = 0;
	/**
	 *    The current trace buffer size
	 * 
	 * @generated
	 */
	protected int traceBufferSize = TRACE_BUFFER_SIZE_EDEFAULT;
	/**
	 *    {@code true} if the ETM in use supports half clocking mode
	 * 
	 * @generated
	 */
	protected static final boolean ETM_SUPPORTS_HALF_CLOCKING_EDEFAULT = false;
	/**
	 *    {@code true} if the ETM in use supports half clocking mode
	 * 
	 * @generated
	 */
	protected boolean etmSupportsHalfClocking = ETM_SUPPORTS_HALF_CLOCKING_EDEFAULT;
	/**
	 *    {@code true} if the application execution should stop if the trace FIFO is full
	 * 
	 * @generated
	 */
	protected static final boolean STALL_PROCESSOR_ON_FIFO_FULL_EDEFAULT = false;
	/**
	 *    {@code true} if the application execution should stop if the trace FIFO is full
	 * 
	 * @generated
	 */
	protected boolean stallProcessorOnFifoFull = STALL_PROCESSOR_ON_FIFO_FULL_EDEFAULT;


	/**
	 * 
	 * @generated
	 */
	protected DlgDataEtmTraceSettingsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ArmDriverServicePackage.Literals.DLG_DATA_ETM_TRACE_SETTINGS;
	}

	/**
	 *    {@code true} if the ETM in use supports full clocking mode
	 * 
	 * @generated
	 */
	@Override
	public boolean isEtmSupportsFullClocking() {
		return etmSupportsFullClocking;
	}

	/**
	 *    {@code true} if the ETM in use supports full clocking mode
	 * 
	 * @generated
	 */
	@Override
	public void setEtmSupportsFullClocking(boolean newEtmSupportsFullClocking) {
		boolean oldEtmSupportsFullClocking = etmSupportsFullClocking;
		etmSupportsFullClocking = newEtmSupportsFullClocking;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS_FULL_CLOCKING, oldEtmSupportsFullClocking, etmSupportsFullClocking));
	}

	/**
	 *    {@code true} if the ETM in use supports 4-bit trace ports
	 * 
	 * @generated
	 */
	@Override
	public boolean isEtmSupports4bitsPort() {
		return etmSupports4bitsPort;
	}

	/**
	 *    {@code true} if the ETM in use supports 4-bit trace ports
	 * 
	 * @generated
	 */
	@Override
	public void setEtmSupports4bitsPort(boolean newEtmSupports4bitsPort) {
		boolean oldEtmSupports4bitsPort = etmSupports4bitsPort;
		etmSupports4bitsPort = newEtmSupports4bitsPort;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS4BITS_PORT, oldEtmSupports4bitsPort, etmSupports4bitsPort));
	}

	/**
	 *    {@code true} if the ETM in use supports 8-bit trace ports
	 * 
	 * @generated
	 */
	@Override
	public boolean isEtmSupports8bitsPort() {
		return etmSupports8bitsPort;
	}

	/**
	 *    {@code true} if the ETM in use supports 8-bit trace ports
	 * 
	 * @generated
	 */
	@Override
	public void setEtmSupports8bitsPort(boolean newEtmSupports8bitsPort) {
		boolean oldEtmSupports8bitsPort = etmSupports8bitsPort;
		etmSupports8bitsPort = newEtmSupports8bitsPort;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS8BITS_PORT, oldEtmSupports8bitsPort, etmSupports8bitsPort));
	}

	/**
	 *    {@code false} if trace info should not include timestamps.
	 * 
	 * @generated
	 */
	@Override
	public boolean isShowTimestamp() {
		return showTimestamp;
	}

	/**
	 *    {@code false} if trace info should not include timestamps.
	 * 
	 * @generated
	 */
	@Override
	public void setShowTimestamp(boolean newShowTimestamp) {
		boolean oldShowTimestamp = showTimestamp;
		showTimestamp = newShowTimestamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__SHOW_TIMESTAMP, oldShowTimestamp, showTimestamp));
	}

	/**
	 *    How the ETM should send trace info
	 * 
	 * @generated
	 */
	@Override
	public int getTracePortMode() {
		return tracePortMode;
	}

	/**
	 *    How the ETM should send trace info
	 * 
	 * @generated
	 */
	@Override
	public void setTracePortMode(int newTracePortMode) {
		int oldTracePortMode = tracePortMode;
		tracePortMode = newTracePortMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__TRACE_PORT_MODE, oldTracePortMode, tracePortMode));
	}

	/**
	 *    The current trace port width
	 * 
	 * @generated
	 */
	@Override
	public int getTracePortWidth() {
		return tracePortWidth;
	}

	/**
	 *    The current trace port width
	 * 
	 * @generated
	 */
	@Override
	public void setTracePortWidth(int newTracePortWidth) {
		int oldTracePortWidth = tracePortWidth;
		tracePortWidth = newTracePortWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__TRACE_PORT_WIDTH, oldTracePortWidth, tracePortWidth));
	}

	/**
	 *    {@code true} if the ETM in use supports demultiplexed trace format
	 * 
	 * @generated
	 */
	@Override
	public boolean isEtmSupportsDemultiplexedTraceFormat() {
		return etmSupportsDemultiplexedTraceFormat;
	}

	/**
	 *    {@code true} if the ETM in use supports demultiplexed trace format
	 * 
	 * @generated
	 */
	@Override
	public void setEtmSupportsDemultiplexedTraceFormat(
			boolean newEtmSupportsDemultiplexedTraceFormat) {
		boolean oldEtmSupportsDemultiplexedTraceFormat =
				etmSupportsDemultiplexedTraceFormat;
		etmSupportsDemultiplexedTraceFormat = newEtmSupportsDemultiplexedTraceFormat;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS_DEMULTIPLEXED_TRACE_FORMAT, oldEtmSupportsDemultiplexedTraceFormat, etmSupportsDemultiplexedTraceFormat));
	}

	/**
	 *    The minimum trace buffer size.
	 * 
	 * @generated
	 */
	@Override
	public int getTraceBufferMinCapacity() {
		return traceBufferMinCapacity;
	}

	/**
	 *    The minimum trace buffer size.
	 * 
	 * @generated
	 */
	@Override
	public void setTraceBufferMinCapacity(int newTraceBufferMinCapacity) {
		int oldTraceBufferMinCapacity = traceBufferMinCapacity;
		traceBufferMinCapacity = newTraceBufferMinCapacity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__TRACE_BUFFER_MIN_CAPACITY, oldTraceBufferMinCapacity, traceBufferMinCapacity));
	}

	/**
	 *    {@code true} if the ETM in use supports 1-bit trace ports
	 * 
	 * @generated
	 */
	@Override
	public boolean isEtmSupports1bitPort() {
		return etmSupports1bitPort;
	}

	/**
	 *    {@code true} if the ETM in use supports 1-bit trace ports
	 * 
	 * @generated
	 */
	@Override
	public void setEtmSupports1bitPort(boolean newEtmSupports1bitPort) {
		boolean oldEtmSupports1bitPort = etmSupports1bitPort;
		etmSupports1bitPort = newEtmSupports1bitPort;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS1BIT_PORT, oldEtmSupports1bitPort, etmSupports1bitPort));
	}

	/**
	 *    The maximum trace buffer size.
	 * 
	 * @generated
	 */
	@Override
	public int getTraceBufferMaxCapacity() {
		return traceBufferMaxCapacity;
	}

	/**
	 *    The maximum trace buffer size.
	 * 
	 * @generated
	 */
	@Override
	public void setTraceBufferMaxCapacity(int newTraceBufferMaxCapacity) {
		int oldTraceBufferMaxCapacity = traceBufferMaxCapacity;
		traceBufferMaxCapacity = newTraceBufferMaxCapacity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__TRACE_BUFFER_MAX_CAPACITY, oldTraceBufferMaxCapacity, traceBufferMaxCapacity));
	}

	/**
	 *    {@code true} if the ETM in use supports multiplexed trace format
	 * 
	 * @generated
	 */
	@Override
	public boolean isEtmSupportsMultiplexedTraceFormat() {
		return etmSupportsMultiplexedTraceFormat;
	}

	/**
	 *    {@code true} if the ETM in use supports multiplexed trace format
	 * 
	 * @generated
	 */
	@Override
	public void setEtmSupportsMultiplexedTraceFormat(
			boolean newEtmSupportsMultiplexedTraceFormat) {
		boolean oldEtmSupportsMultiplexedTraceFormat =
				etmSupportsMultiplexedTraceFormat;
		etmSupportsMultiplexedTraceFormat = newEtmSupportsMultiplexedTraceFormat;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS_MULTIPLEXED_TRACE_FORMAT, oldEtmSupportsMultiplexedTraceFormat, etmSupportsMultiplexedTraceFormat));
	}

	/**
	 *    {@code true} if the trace should be cycle accurate
	 * 
	 * @generated
	 */
	@Override
	public boolean isCycleAccurateTrace() {
		return cycleAccurateTrace;
	}

	/**
	 *    {@code true} if the trace should be cycle accurate
	 * 
	 * @generated
	 */
	@Override
	public void setCycleAccurateTrace(boolean newCycleAccurateTrace) {
		boolean oldCycleAccurateTrace = cycleAccurateTrace;
		cycleAccurateTrace = newCycleAccurateTrace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__CYCLE_ACCURATE_TRACE, oldCycleAccurateTrace, cycleAccurateTrace));
	}

	/**
	 *    The current trace port speed
	 * 
	 * @generated
	 */
	@Override
	public int getTracePortSpeed() {
		return tracePortSpeed;
	}

	/**
	 *    The current trace port speed
	 * 
	 * @generated
	 */
	@Override
	public void setTracePortSpeed(int newTracePortSpeed) {
		int oldTracePortSpeed = tracePortSpeed;
		tracePortSpeed = newTracePortSpeed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__TRACE_PORT_SPEED, oldTracePortSpeed, tracePortSpeed));
	}

	/**
	 *    {@code true} if the selected ETM supports FIFO_FULL-logic
	 * 
	 * @generated
	 */
	@Override
	public boolean isEtmHasFIFOFULLlogic() {
		return etmHasFIFOFULLlogic;
	}

	/**
	 *    {@code true} if the selected ETM supports FIFO_FULL-logic
	 * 
	 * @generated
	 */
	@Override
	public void setEtmHasFIFOFULLlogic(boolean newEtmHasFIFOFULLlogic) {
		boolean oldEtmHasFIFOFULLlogic = etmHasFIFOFULLlogic;
		etmHasFIFOFULLlogic = newEtmHasFIFOFULLlogic;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_HAS_FIFOFUL_LLOGIC, oldEtmHasFIFOFULLlogic, etmHasFIFOFULLlogic));
	}

	/**
	 *    {@code true} if the selected core is of Cortex-M family type
	 * 
	 * @generated
	 */
	@Override
	public boolean isIsCortexM() {
		return isCortexM;
	}

	/**
	 *    {@code true} if the selected core is of Cortex-M family type
	 * 
	 * @generated
	 */
	@Override
	public void setIsCortexM(boolean newIsCortexM) {
		boolean oldIsCortexM = isCortexM;
		isCortexM = newIsCortexM;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__IS_CORTEX_M, oldIsCortexM, isCortexM));
	}

	/**
	 *    {@code true} if the ETM in use supports 2-bit trace ports
	 * 
	 * @generated
	 */
	@Override
	public boolean isEtmSupports2bitsPort() {
		return etmSupports2bitsPort;
	}

	/**
	 *    {@code true} if the ETM in use supports 2-bit trace ports
	 * 
	 * @generated
	 */
	@Override
	public void setEtmSupports2bitsPort(boolean newEtmSupports2bitsPort) {
		boolean oldEtmSupports2bitsPort = etmSupports2bitsPort;
		etmSupports2bitsPort = newEtmSupports2bitsPort;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS2BITS_PORT, oldEtmSupports2bitsPort, etmSupports2bitsPort));
	}

	/**
	 *    {@code true} if the ETM in use supports 16-bit trace ports
	 * 
	 * @generated
	 */
	@Override
	public boolean isEtmSupports16bitsPort() {
		return etmSupports16bitsPort;
	}

	/**
	 *    {@code true} if the ETM in use supports 16-bit trace ports
	 * 
	 * @generated
	 */
	@Override
	public void setEtmSupports16bitsPort(boolean newEtmSupports16bitsPort) {
		boolean oldEtmSupports16bitsPort = etmSupports16bitsPort;
		etmSupports16bitsPort = newEtmSupports16bitsPort;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS16BITS_PORT, oldEtmSupports16bitsPort, etmSupports16bitsPort));
	}

	/**
	 *    {@code true} if the ETM should broadcast branch info
	 * 
	 * @generated
	 */
	@Override
	public boolean isBranchBroadcast() {
		return branchBroadcast;
	}

	/**
	 *    {@code true} if the ETM should broadcast branch info
	 * 
	 * @generated
	 */
	@Override
	public void setBranchBroadcast(boolean newBranchBroadcast) {
		boolean oldBranchBroadcast = branchBroadcast;
		branchBroadcast = newBranchBroadcast;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__BRANCH_BROADCAST, oldBranchBroadcast, branchBroadcast));
	}

	/**
	 *    The current trace buffer size
	 * 
	 * @generated
	 */
	@Override
	public int getTraceBufferSize() {
		return traceBufferSize;
	}

	/**
	 *    The current trace buffer size
	 * 
	 * @generated
	 */
	@Override
	public void setTraceBufferSize(int newTraceBufferSize) {
		int oldTraceBufferSize = traceBufferSize;
		traceBufferSize = newTraceBufferSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__TRACE_BUFFER_SIZE, oldTraceBufferSize, traceBufferSize));
	}

	/**
	 *    {@code true} if the ETM in use supports half clocking mode
	 * 
	 * @generated
	 */
	@Override
	public boolean isEtmSupportsHalfClocking() {
		return etmSupportsHalfClocking;
	}

	/**
	 *    {@code true} if the ETM in use supports half clocking mode
	 * 
	 * @generated
	 */
	@Override
	public void setEtmSupportsHalfClocking(boolean newEtmSupportsHalfClocking) {
		boolean oldEtmSupportsHalfClocking = etmSupportsHalfClocking;
		etmSupportsHalfClocking = newEtmSupportsHalfClocking;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS_HALF_CLOCKING, oldEtmSupportsHalfClocking, etmSupportsHalfClocking));
	}

	/**
	 *    {@code true} if the application execution should stop if the trace FIFO is full
	 * 
	 * @generated
	 */
	@Override
	public boolean isStallProcessorOnFifoFull() {
		return stallProcessorOnFifoFull;
	}

	/**
	 *    {@code true} if the application execution should stop if the trace FIFO is full
	 * 
	 * @generated
	 */
	@Override
	public void setStallProcessorOnFifoFull(boolean newStallProcessorOnFifoFull) {
		boolean oldStallProcessorOnFifoFull = stallProcessorOnFifoFull;
		stallProcessorOnFifoFull = newStallProcessorOnFifoFull;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__STALL_PROCESSOR_ON_FIFO_FULL, oldStallProcessorOnFifoFull, stallProcessorOnFifoFull));
	}


	/**
	 * 
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Feature IDs 2..22 are the attributes of this class, in declaration order
		switch (featureID) {
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS_FULL_CLOCKING:
				return isEtmSupportsFullClocking();
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS4BITS_PORT:
				return isEtmSupports4bitsPort();
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS8BITS_PORT:
				return isEtmSupports8bitsPort();
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__SHOW_TIMESTAMP:
				return isShowTimestamp();
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__TRACE_PORT_MODE:
				return getTracePortMode();
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__TRACE_PORT_WIDTH:
				return getTracePortWidth();
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS_DEMULTIPLEXED_TRACE_FORMAT:
				return isEtmSupportsDemultiplexedTraceFormat();
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__TRACE_BUFFER_MIN_CAPACITY:
				return getTraceBufferMinCapacity();
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS1BIT_PORT:
				return isEtmSupports1bitPort();
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__TRACE_BUFFER_MAX_CAPACITY:
				return getTraceBufferMaxCapacity();
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS_MULTIPLEXED_TRACE_FORMAT:
				return isEtmSupportsMultiplexedTraceFormat();
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__CYCLE_ACCURATE_TRACE:
				return isCycleAccurateTrace();
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__TRACE_PORT_SPEED:
				return getTracePortSpeed();
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_HAS_FIFOFUL_LLOGIC:
				return isEtmHasFIFOFULLlogic();
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__IS_CORTEX_M:
				return isIsCortexM();
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS2BITS_PORT:
				return isEtmSupports2bitsPort();
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS16BITS_PORT:
				return isEtmSupports16bitsPort();
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__BRANCH_BROADCAST:
				return isBranchBroadcast();
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__TRACE_BUFFER_SIZE:
				return getTraceBufferSize();
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS_HALF_CLOCKING:
				return isEtmSupportsHalfClocking();
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__STALL_PROCESSOR_ON_FIFO_FULL:
				return isStallProcessorOnFifoFull();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * 
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS_FULL_CLOCKING:
				setEtmSupportsFullClocking((Boolean)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS4BITS_PORT:
				setEtmSupports4bitsPort((Boolean)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS8BITS_PORT:
				setEtmSupports8bitsPort((Boolean)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__SHOW_TIMESTAMP:
				setShowTimestamp((Boolean)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__TRACE_PORT_MODE:
				setTracePortMode((Integer)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__TRACE_PORT_WIDTH:
				setTracePortWidth((Integer)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS_DEMULTIPLEXED_TRACE_FORMAT:
				setEtmSupportsDemultiplexedTraceFormat((Boolean)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__TRACE_BUFFER_MIN_CAPACITY:
				setTraceBufferMinCapacity((Integer)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS1BIT_PORT:
				setEtmSupports1bitPort((Boolean)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__TRACE_BUFFER_MAX_CAPACITY:
				setTraceBufferMaxCapacity((Integer)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS_MULTIPLEXED_TRACE_FORMAT:
				setEtmSupportsMultiplexedTraceFormat((Boolean)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__CYCLE_ACCURATE_TRACE:
				setCycleAccurateTrace((Boolean)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__TRACE_PORT_SPEED:
				setTracePortSpeed((Integer)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_HAS_FIFOFUL_LLOGIC:
				setEtmHasFIFOFULLlogic((Boolean)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__IS_CORTEX_M:
				setIsCortexM((Boolean)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS2BITS_PORT:
				setEtmSupports2bitsPort((Boolean)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS16BITS_PORT:
				setEtmSupports16bitsPort((Boolean)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__BRANCH_BROADCAST:
				setBranchBroadcast((Boolean)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__TRACE_BUFFER_SIZE:
				setTraceBufferSize((Integer)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS_HALF_CLOCKING:
				setEtmSupportsHalfClocking((Boolean)newValue);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__STALL_PROCESSOR_ON_FIFO_FULL:
				setStallProcessorOnFifoFull((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * 
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS_FULL_CLOCKING:
				setEtmSupportsFullClocking(ETM_SUPPORTS_FULL_CLOCKING_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS4BITS_PORT:
				setEtmSupports4bitsPort(ETM_SUPPORTS4BITS_PORT_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS8BITS_PORT:
				setEtmSupports8bitsPort(ETM_SUPPORTS8BITS_PORT_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__SHOW_TIMESTAMP:
				setShowTimestamp(SHOW_TIMESTAMP_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__TRACE_PORT_MODE:
				setTracePortMode(TRACE_PORT_MODE_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__TRACE_PORT_WIDTH:
				setTracePortWidth(TRACE_PORT_WIDTH_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS_DEMULTIPLEXED_TRACE_FORMAT:
				setEtmSupportsDemultiplexedTraceFormat(ETM_SUPPORTS_DEMULTIPLEXED_TRACE_FORMAT_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__TRACE_BUFFER_MIN_CAPACITY:
				setTraceBufferMinCapacity(TRACE_BUFFER_MIN_CAPACITY_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS1BIT_PORT:
				setEtmSupports1bitPort(ETM_SUPPORTS1BIT_PORT_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__TRACE_BUFFER_MAX_CAPACITY:
				setTraceBufferMaxCapacity(TRACE_BUFFER_MAX_CAPACITY_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS_MULTIPLEXED_TRACE_FORMAT:
				setEtmSupportsMultiplexedTraceFormat(ETM_SUPPORTS_MULTIPLEXED_TRACE_FORMAT_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__CYCLE_ACCURATE_TRACE:
				setCycleAccurateTrace(CYCLE_ACCURATE_TRACE_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__TRACE_PORT_SPEED:
				setTracePortSpeed(TRACE_PORT_SPEED_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_HAS_FIFOFUL_LLOGIC:
				setEtmHasFIFOFULLlogic(ETM_HAS_FIFOFUL_LLOGIC_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__IS_CORTEX_M:
				setIsCortexM(IS_CORTEX_M_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS2BITS_PORT:
				setEtmSupports2bitsPort(ETM_SUPPORTS2BITS_PORT_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS16BITS_PORT:
				setEtmSupports16bitsPort(ETM_SUPPORTS16BITS_PORT_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__BRANCH_BROADCAST:
				setBranchBroadcast(BRANCH_BROADCAST_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__TRACE_BUFFER_SIZE:
				setTraceBufferSize(TRACE_BUFFER_SIZE_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS_HALF_CLOCKING:
				setEtmSupportsHalfClocking(ETM_SUPPORTS_HALF_CLOCKING_EDEFAULT);
				return;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__STALL_PROCESSOR_ON_FIFO_FULL:
				setStallProcessorOnFifoFull(STALL_PROCESSOR_ON_FIFO_FULL_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * 
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS_FULL_CLOCKING:
				return etmSupportsFullClocking != ETM_SUPPORTS_FULL_CLOCKING_EDEFAULT;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS4BITS_PORT:
				return etmSupports4bitsPort != ETM_SUPPORTS4BITS_PORT_EDEFAULT;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS8BITS_PORT:
				return etmSupports8bitsPort != ETM_SUPPORTS8BITS_PORT_EDEFAULT;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__SHOW_TIMESTAMP:
				return showTimestamp != SHOW_TIMESTAMP_EDEFAULT;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__TRACE_PORT_MODE:
				return tracePortMode != TRACE_PORT_MODE_EDEFAULT;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__TRACE_PORT_WIDTH:
				return tracePortWidth != TRACE_PORT_WIDTH_EDEFAULT;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS_DEMULTIPLEXED_TRACE_FORMAT:
				return etmSupportsDemultiplexedTraceFormat != ETM_SUPPORTS_DEMULTIPLEXED_TRACE_FORMAT_EDEFAULT;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__TRACE_BUFFER_MIN_CAPACITY:
				return traceBufferMinCapacity != TRACE_BUFFER_MIN_CAPACITY_EDEFAULT;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS1BIT_PORT:
				return etmSupports1bitPort != ETM_SUPPORTS1BIT_PORT_EDEFAULT;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__TRACE_BUFFER_MAX_CAPACITY:
				return traceBufferMaxCapacity != TRACE_BUFFER_MAX_CAPACITY_EDEFAULT;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS_MULTIPLEXED_TRACE_FORMAT:
				return etmSupportsMultiplexedTraceFormat != ETM_SUPPORTS_MULTIPLEXED_TRACE_FORMAT_EDEFAULT;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__CYCLE_ACCURATE_TRACE:
				return cycleAccurateTrace != CYCLE_ACCURATE_TRACE_EDEFAULT;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__TRACE_PORT_SPEED:
				return tracePortSpeed != TRACE_PORT_SPEED_EDEFAULT;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_HAS_FIFOFUL_LLOGIC:
				return etmHasFIFOFULLlogic != ETM_HAS_FIFOFUL_LLOGIC_EDEFAULT;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__IS_CORTEX_M:
				return isCortexM != IS_CORTEX_M_EDEFAULT;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS2BITS_PORT:
				return etmSupports2bitsPort != ETM_SUPPORTS2BITS_PORT_EDEFAULT;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS16BITS_PORT:
				return etmSupports16bitsPort != ETM_SUPPORTS16BITS_PORT_EDEFAULT;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__BRANCH_BROADCAST:
				return branchBroadcast != BRANCH_BROADCAST_EDEFAULT;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__TRACE_BUFFER_SIZE:
				return traceBufferSize != TRACE_BUFFER_SIZE_EDEFAULT;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__ETM_SUPPORTS_HALF_CLOCKING:
				return etmSupportsHalfClocking != ETM_SUPPORTS_HALF_CLOCKING_EDEFAULT;
			case ArmDriverServicePackage.DLG_DATA_ETM_TRACE_SETTINGS__STALL_PROCESSOR_ON_FIFO_FULL:
				return stallProcessorOnFifoFull != STALL_PROCESSOR_ON_FIFO_FULL_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 *<!-- begin-user-doc -->
	 * {@inheritDoc}
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (etmSupportsFullClocking: ");
		result.append(etmSupportsFullClocking);
		result.append(", etmSupports4bitsPort: ");
		result.append(etmSupports4bitsPort);
		result.append(", etmSupports8bitsPort: ");
		result.append(etmSupports8bitsPort);
		result.append(", showTimestamp: ");
		result.append(showTimestamp);
		result.append(", tracePortMode: ");
		result.append(tracePortMode);
		result.append(", tracePortWidth: ");
		result.append(tracePortWidth);
		result.append(", etmSupportsDemultiplexedTraceFormat: ");
		result.append(etmSupportsDemultiplexedTraceFormat);
		result.append(", traceBufferMinCapacity: ");
		result.append(traceBufferMinCapacity);
		result.append(", etmSupports1bitPort: ");
		result.append(etmSupports1bitPort);
		result.append(", traceBufferMaxCapacity: ");
		result.append(traceBufferMaxCapacity);
		result.append(", etmSupportsMultiplexedTraceFormat: ");
		result.append(etmSupportsMultiplexedTraceFormat);
		result.append(", cycleAccurateTrace: ");
		result.append(cycleAccurateTrace);
		result.append(", tracePortSpeed: ");
		result.append(tracePortSpeed);
		result.append(", etmHasFIFOFULLlogic: ");
		result.append(etmHasFIFOFULLlogic);
		result.append(", isCortexM: ");
		result.append(isCortexM);
		result.append(", etmSupports2bitsPort: ");
		result.append(etmSupports2bitsPort);
		result.append(", etmSupports16bitsPort: ");
		result.append(etmSupports16bitsPort);
		result.append(", branchBroadcast: ");
		result.append(branchBroadcast);
		result.append(", traceBufferSize: ");
		result.append(traceBufferSize);
		result.append(", etmSupportsHalfClocking: ");
		result.append(etmSupportsHalfClocking);
		result.append(", stallProcessorOnFifoFull: ");
		result.append(stallProcessorOnFifoFull);
		result.append(')');
		return result.toString();
	}

} //DlgDataEtmTraceSettingsImpl
