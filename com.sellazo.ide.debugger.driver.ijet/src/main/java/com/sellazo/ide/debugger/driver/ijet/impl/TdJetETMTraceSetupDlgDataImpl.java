package com.sellazo.ide.debugger.driver.ijet.impl;

import com.sellazo.ide.debugger.driver.ijet.IjetDriverServicePackage;
import com.sellazo.ide.debugger.driver.ijet.TdJetETMPortMode;
import com.sellazo.ide.debugger.driver.ijet.TdJetETMTraceSetupDlgData;
import com.sellazo.ide.debugger.driver.ijet.TdJetETMTraceSetupDlgData_Mode;
import com.sellazo.ide.debugger.driver.ijet.TdJetETMTraceSetupDlgData_Width;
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
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Td Jet ETM Trace Setup Dlg Data</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.sellazo.ide.debugger.driver.ijet.impl.TdJetETMTraceSetupDlgDataImpl#isStopOnFull <em>Stop On Full</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.ijet.impl.TdJetETMTraceSetupDlgDataImpl#getEtmStatusPort <em>Etm Status Port</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.ijet.impl.TdJetETMTraceSetupDlgDataImpl#getPortWidth <em>Port Width</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.ijet.impl.TdJetETMTraceSetupDlgDataImpl#isStallCPU <em>Stall CPU</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.ijet.impl.TdJetETMTraceSetupDlgDataImpl#isPreferETB <em>Prefer ETB</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.ijet.impl.TdJetETMTraceSetupDlgDataImpl#getPortMode <em>Port Mode</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.ijet.impl.TdJetETMTraceSetupDlgDataImpl#isCaptureDataAddresses <em>Capture Data Addresses</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.ijet.impl.TdJetETMTraceSetupDlgDataImpl#isCaptureDataValues <em>Capture Data Values</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.ijet.impl.TdJetETMTraceSetupDlgDataImpl#isNoPCCapture <em>No PC Capture</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.ijet.impl.TdJetETMTraceSetupDlgDataImpl#getDataFirst <em>Data First</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.ijet.impl.TdJetETMTraceSetupDlgDataImpl#getSupportedModes <em>Supported Modes</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.ijet.impl.TdJetETMTraceSetupDlgDataImpl#isCaptureDataRange <em>Capture Data Range</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.ijet.impl.TdJetETMTraceSetupDlgDataImpl#getDataLast <em>Data Last</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.ijet.impl.TdJetETMTraceSetupDlgDataImpl#isSupportsDataTrace <em>Supports Data Trace</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.ijet.impl.TdJetETMTraceSetupDlgDataImpl#getSupportedWidths <em>Supported Widths</em>}</li>
 * </ul>
 *
 * @generated
 */
public class TdJetETMTraceSetupDlgDataImpl extends RuntimeServiceObjectImpl implements
        TdJetETMTraceSetupDlgData
{
    /**
     * The default value of the '{@link #isStopOnFull() <em>Stop On Full</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isStopOnFull()
     * @generated
     * @ordered
     */
    protected static final boolean STOP_ON_FULL_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isStopOnFull() <em>Stop On Full</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isStopOnFull()
     * @generated
     * @ordered
     */
    protected boolean stopOnFull = STOP_ON_FULL_EDEFAULT;

    /**
     * The default value of the '{@link #getEtmStatusPort() <em>Etm Status Port</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getEtmStatusPort()
     * @generated
     * @ordered
     */
    protected static final int ETM_STATUS_PORT_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getEtmStatusPort() <em>Etm Status Port</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getEtmStatusPort()
     * @generated
     * @ordered
     */
    protected int etmStatusPort = ETM_STATUS_PORT_EDEFAULT;

    /**
     * The default value of the '{@link #getPortWidth() <em>Port Width</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getPortWidth()
     * @generated
     * @ordered
     */
    protected static final int PORT_WIDTH_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getPortWidth() <em>Port Width</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getPortWidth()
     * @generated
     * @ordered
     */
    protected int portWidth = PORT_WIDTH_EDEFAULT;

    /**
     * The default value of the '{@link #isStallCPU() <em>Stall CPU</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isStallCPU()
     * @generated
     * @ordered
     */
    protected static final boolean STALL_CPU_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isStallCPU() <em>Stall CPU</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isStallCPU()
     * @generated
     * @ordered
     */
    protected boolean stallCPU = STALL_CPU_EDEFAULT;

    /**
     * The default value of the '{@link #isPreferETB() <em>Prefer ETB</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isPreferETB()
     * @generated
     * @ordered
     */
    protected static final boolean PREFER_ETB_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isPreferETB() <em>Prefer ETB</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isPreferETB()
     * @generated
     * @ordered
     */
    protected boolean preferETB = PREFER_ETB_EDEFAULT;

    /**
     * The default value of the '{@link #getPortMode() <em>Port Mode</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getPortMode()
     * @generated
     * @ordered
     */
    protected static final TdJetETMPortMode PORT_MODE_EDEFAULT = TdJetETMPortMode.KTD_TRACE_PORT_NORM_FULL;

    /**
     * The cached value of the '{@link #getPortMode() <em>Port Mode</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getPortMode()
     * @generated
     * @ordered
     */
    protected TdJetETMPortMode portMode = PORT_MODE_EDEFAULT;

    /**
     * The default value of the '{@link #isCaptureDataAddresses() <em>Capture Data Addresses</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isCaptureDataAddresses()
     * @generated
     * @ordered
     */
    protected static final boolean CAPTURE_DATA_ADDRESSES_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isCaptureDataAddresses() <em>Capture Data Addresses</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isCaptureDataAddresses()
     * @generated
     * @ordered
     */
    protected boolean captureDataAddresses = CAPTURE_DATA_ADDRESSES_EDEFAULT;

    /**
     * The default value of the '{@link #isCaptureDataValues() <em>Capture Data Values</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isCaptureDataValues()
     * @generated
     * @ordered
     */
    protected static final boolean CAPTURE_DATA_VALUES_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isCaptureDataValues() <em>Capture Data Values</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isCaptureDataValues()
     * @generated
     * @ordered
     */
    protected boolean captureDataValues = CAPTURE_DATA_VALUES_EDEFAULT;

    /**
     * The default value of the '{@link #isNoPCCapture() <em>No PC Capture</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isNoPCCapture()
     * @generated
     * @ordered
     */
    protected static final boolean NO_PC_CAPTURE_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isNoPCCapture() <em>No PC Capture</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isNoPCCapture()
     * @generated
     * @ordered
     */
    protected boolean noPCCapture = NO_PC_CAPTURE_EDEFAULT;

    /**
     * The default value of the '{@link #getDataFirst() <em>Data First</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDataFirst()
     * @generated
     * @ordered
     */
    protected static final int DATA_FIRST_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getDataFirst() <em>Data First</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDataFirst()
     * @generated
     * @ordered
     */
    protected int dataFirst = DATA_FIRST_EDEFAULT;

    /**
     * The cached value of the '{@link #getSupportedModes() <em>Supported Modes</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getSupportedModes()
     * @generated
     * @ordered
     */
    protected EList<TdJetETMTraceSetupDlgData_Mode> supportedModes;

    /**
     * The default value of the '{@link #isCaptureDataRange() <em>Capture Data Range</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isCaptureDataRange()
     * @generated
     * @ordered
     */
    protected static final boolean CAPTURE_DATA_RANGE_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isCaptureDataRange() <em>Capture Data Range</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isCaptureDataRange()
     * @generated
     * @ordered
     */
    protected boolean captureDataRange = CAPTURE_DATA_RANGE_EDEFAULT;

    /**
     * The default value of the '{@link #getDataLast() <em>Data Last</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDataLast()
     * @generated
     * @ordered
     */
    protected static final int DATA_LAST_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getDataLast() <em>Data Last</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDataLast()
     * @generated
     * @ordered
     */
    protected int dataLast = DATA_LAST_EDEFAULT;

    /**
     * The default value of the '{@link #isSupportsDataTrace() <em>Supports Data Trace</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isSupportsDataTrace()
     * @generated
     * @ordered
     */
    protected static final boolean SUPPORTS_DATA_TRACE_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isSupportsDataTrace() <em>Supports Data Trace</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isSupportsDataTrace()
     * @generated
     * @ordered
     */
    protected boolean supportsDataTrace = SUPPORTS_DATA_TRACE_EDEFAULT;

    /**
     * The cached value of the '{@link #getSupportedWidths() <em>Supported Widths</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getSupportedWidths()
     * @generated
     * @ordered
     */
    protected EList<TdJetETMTraceSetupDlgData_Width> supportedWidths;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected TdJetETMTraceSetupDlgDataImpl()
    {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass()
    {
        return IjetDriverServicePackage.Literals.TD_JET_ETM_TRACE_SETUP_DLG_DATA;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean isStopOnFull()
    {
        return stopOnFull;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setStopOnFull(boolean newStopOnFull)
    {
        boolean oldStopOnFull = stopOnFull;
        stopOnFull = newStopOnFull;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__STOP_ON_FULL,
                    oldStopOnFull, stopOnFull));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public int getEtmStatusPort()
    {
        return etmStatusPort;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setEtmStatusPort(int newEtmStatusPort)
    {
        int oldEtmStatusPort = etmStatusPort;
        etmStatusPort = newEtmStatusPort;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__ETM_STATUS_PORT,
                    oldEtmStatusPort, etmStatusPort));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public int getPortWidth()
    {
        return portWidth;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setPortWidth(int newPortWidth)
    {
        int oldPortWidth = portWidth;
        portWidth = newPortWidth;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__PORT_WIDTH,
                    oldPortWidth, portWidth));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean isStallCPU()
    {
        return stallCPU;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setStallCPU(boolean newStallCPU)
    {
        boolean oldStallCPU = stallCPU;
        stallCPU = newStallCPU;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__STALL_CPU,
                    oldStallCPU, stallCPU));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean isPreferETB()
    {
        return preferETB;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setPreferETB(boolean newPreferETB)
    {
        boolean oldPreferETB = preferETB;
        preferETB = newPreferETB;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__PREFER_ETB, oldPreferETB,
                    preferETB));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public TdJetETMPortMode getPortMode()
    {
        return portMode;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setPortMode(TdJetETMPortMode newPortMode)
    {
        TdJetETMPortMode oldPortMode = portMode;
        portMode = newPortMode == null ? PORT_MODE_EDEFAULT : newPortMode;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__PORT_MODE, oldPortMode,
                    portMode));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean isCaptureDataAddresses()
    {
        return captureDataAddresses;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setCaptureDataAddresses(boolean newCaptureDataAddresses)
    {
        boolean oldCaptureDataAddresses = captureDataAddresses;
        captureDataAddresses = newCaptureDataAddresses;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__CAPTURE_DATA_ADDRESSES,
                    oldCaptureDataAddresses, captureDataAddresses));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean isCaptureDataValues()
    {
        return captureDataValues;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setCaptureDataValues(boolean newCaptureDataValues)
    {
        boolean oldCaptureDataValues = captureDataValues;
        captureDataValues = newCaptureDataValues;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__CAPTURE_DATA_VALUES,
                    oldCaptureDataValues, captureDataValues));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean isNoPCCapture()
    {
        return noPCCapture;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setNoPCCapture(boolean newNoPCCapture)
    {
        boolean oldNoPCCapture = noPCCapture;
        noPCCapture = newNoPCCapture;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__NO_PC_CAPTURE,
                    oldNoPCCapture, noPCCapture));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public int getDataFirst()
    {
        return dataFirst;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setDataFirst(int newDataFirst)
    {
        int oldDataFirst = dataFirst;
        dataFirst = newDataFirst;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__DATA_FIRST, oldDataFirst,
                    dataFirst));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public EList<TdJetETMTraceSetupDlgData_Mode> getSupportedModes()
    {
        if (supportedModes == null)
        {
            supportedModes = new EObjectContainmentEList<TdJetETMTraceSetupDlgData_Mode>(
                    TdJetETMTraceSetupDlgData_Mode.class, this,
                    IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__SUPPORTED_MODES);
        }
        return supportedModes;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean isCaptureDataRange()
    {
        return captureDataRange;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setCaptureDataRange(boolean newCaptureDataRange)
    {
        boolean oldCaptureDataRange = captureDataRange;
        captureDataRange = newCaptureDataRange;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__CAPTURE_DATA_RANGE,
                    oldCaptureDataRange, captureDataRange));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public int getDataLast()
    {
        return dataLast;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setDataLast(int newDataLast)
    {
        int oldDataLast = dataLast;
        dataLast = newDataLast;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__DATA_LAST, oldDataLast,
                    dataLast));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean isSupportsDataTrace()
    {
        return supportsDataTrace;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setSupportsDataTrace(boolean newSupportsDataTrace)
    {
        boolean oldSupportsDataTrace = supportsDataTrace;
        supportsDataTrace = newSupportsDataTrace;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__SUPPORTS_DATA_TRACE,
                    oldSupportsDataTrace, supportsDataTrace));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public EList<TdJetETMTraceSetupDlgData_Width> getSupportedWidths()
    {
        if (supportedWidths == null)
        {
            supportedWidths = new EObjectContainmentEList<TdJetETMTraceSetupDlgData_Width>(
                    TdJetETMTraceSetupDlgData_Width.class, this,
                    IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__SUPPORTED_WIDTHS);
        }
        return supportedWidths;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
            NotificationChain msgs)
    {
        switch (featureID)
        {
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__SUPPORTED_MODES:
            return ((InternalEList<?>) getSupportedModes()).basicRemove(otherEnd, msgs);
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__SUPPORTED_WIDTHS:
            return ((InternalEList<?>) getSupportedWidths()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__STOP_ON_FULL:
            return isStopOnFull();
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__ETM_STATUS_PORT:
            return getEtmStatusPort();
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__PORT_WIDTH:
            return getPortWidth();
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__STALL_CPU:
            return isStallCPU();
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__PREFER_ETB:
            return isPreferETB();
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__PORT_MODE:
            return getPortMode();
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__CAPTURE_DATA_ADDRESSES:
            return isCaptureDataAddresses();
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__CAPTURE_DATA_VALUES:
            return isCaptureDataValues();
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__NO_PC_CAPTURE:
            return isNoPCCapture();
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__DATA_FIRST:
            return getDataFirst();
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__SUPPORTED_MODES:
            return getSupportedModes();
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__CAPTURE_DATA_RANGE:
            return isCaptureDataRange();
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__DATA_LAST:
            return getDataLast();
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__SUPPORTS_DATA_TRACE:
            return isSupportsDataTrace();
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__SUPPORTED_WIDTHS:
            return getSupportedWidths();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__STOP_ON_FULL:
            setStopOnFull((Boolean) newValue);
            return;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__ETM_STATUS_PORT:
            setEtmStatusPort((Integer) newValue);
            return;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__PORT_WIDTH:
            setPortWidth((Integer) newValue);
            return;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__STALL_CPU:
            setStallCPU((Boolean) newValue);
            return;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__PREFER_ETB:
            setPreferETB((Boolean) newValue);
            return;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__PORT_MODE:
            setPortMode((TdJetETMPortMode) newValue);
            return;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__CAPTURE_DATA_ADDRESSES:
            setCaptureDataAddresses((Boolean) newValue);
            return;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__CAPTURE_DATA_VALUES:
            setCaptureDataValues((Boolean) newValue);
            return;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__NO_PC_CAPTURE:
            setNoPCCapture((Boolean) newValue);
            return;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__DATA_FIRST:
            setDataFirst((Integer) newValue);
            return;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__SUPPORTED_MODES:
            getSupportedModes().clear();
            getSupportedModes().addAll((Collection<? extends TdJetETMTraceSetupDlgData_Mode>) newValue);
            return;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__CAPTURE_DATA_RANGE:
            setCaptureDataRange((Boolean) newValue);
            return;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__DATA_LAST:
            setDataLast((Integer) newValue);
            return;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__SUPPORTS_DATA_TRACE:
            setSupportsDataTrace((Boolean) newValue);
            return;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__SUPPORTED_WIDTHS:
            getSupportedWidths().clear();
            getSupportedWidths().addAll((Collection<? extends TdJetETMTraceSetupDlgData_Width>) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__STOP_ON_FULL:
            setStopOnFull(STOP_ON_FULL_EDEFAULT);
            return;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__ETM_STATUS_PORT:
            setEtmStatusPort(ETM_STATUS_PORT_EDEFAULT);
            return;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__PORT_WIDTH:
            setPortWidth(PORT_WIDTH_EDEFAULT);
            return;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__STALL_CPU:
            setStallCPU(STALL_CPU_EDEFAULT);
            return;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__PREFER_ETB:
            setPreferETB(PREFER_ETB_EDEFAULT);
            return;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__PORT_MODE:
            setPortMode(PORT_MODE_EDEFAULT);
            return;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__CAPTURE_DATA_ADDRESSES:
            setCaptureDataAddresses(CAPTURE_DATA_ADDRESSES_EDEFAULT);
            return;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__CAPTURE_DATA_VALUES:
            setCaptureDataValues(CAPTURE_DATA_VALUES_EDEFAULT);
            return;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__NO_PC_CAPTURE:
            setNoPCCapture(NO_PC_CAPTURE_EDEFAULT);
            return;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__DATA_FIRST:
            setDataFirst(DATA_FIRST_EDEFAULT);
            return;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__SUPPORTED_MODES:
            getSupportedModes().clear();
            return;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__CAPTURE_DATA_RANGE:
            setCaptureDataRange(CAPTURE_DATA_RANGE_EDEFAULT);
            return;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__DATA_LAST:
            setDataLast(DATA_LAST_EDEFAULT);
            return;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__SUPPORTS_DATA_TRACE:
            setSupportsDataTrace(SUPPORTS_DATA_TRACE_EDEFAULT);
            return;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__SUPPORTED_WIDTHS:
            getSupportedWidths().clear();
            return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__STOP_ON_FULL:
            return stopOnFull != STOP_ON_FULL_EDEFAULT;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__ETM_STATUS_PORT:
            return etmStatusPort != ETM_STATUS_PORT_EDEFAULT;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__PORT_WIDTH:
            return portWidth != PORT_WIDTH_EDEFAULT;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__STALL_CPU:
            return stallCPU != STALL_CPU_EDEFAULT;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__PREFER_ETB:
            return preferETB != PREFER_ETB_EDEFAULT;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__PORT_MODE:
            return portMode != PORT_MODE_EDEFAULT;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__CAPTURE_DATA_ADDRESSES:
            return captureDataAddresses != CAPTURE_DATA_ADDRESSES_EDEFAULT;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__CAPTURE_DATA_VALUES:
            return captureDataValues != CAPTURE_DATA_VALUES_EDEFAULT;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__NO_PC_CAPTURE:
            return noPCCapture != NO_PC_CAPTURE_EDEFAULT;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__DATA_FIRST:
            return dataFirst != DATA_FIRST_EDEFAULT;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__SUPPORTED_MODES:
            return supportedModes != null && !supportedModes.isEmpty();
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__CAPTURE_DATA_RANGE:
            return captureDataRange != CAPTURE_DATA_RANGE_EDEFAULT;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__DATA_LAST:
            return dataLast != DATA_LAST_EDEFAULT;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__SUPPORTS_DATA_TRACE:
            return supportsDataTrace != SUPPORTS_DATA_TRACE_EDEFAULT;
        case IjetDriverServicePackage.TD_JET_ETM_TRACE_SETUP_DLG_DATA__SUPPORTED_WIDTHS:
            return supportedWidths != null && !supportedWidths.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    public String toString()
    {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (stopOnFull: ");
        result.append(stopOnFull);
        result.append(", etmStatusPort: ");
        result.append(etmStatusPort);
        result.append(", portWidth: ");
        result.append(portWidth);
        result.append(", stallCPU: ");
        result.append(stallCPU);
        result.append(", preferETB: ");
        result.append(preferETB);
        result.append(", portMode: ");
        result.append(portMode);
        result.append(", captureDataAddresses: ");
        result.append(captureDataAddresses);
        result.append(", captureDataValues: ");
        result.append(captureDataValues);
        result.append(", noPCCapture: ");
        result.append(noPCCapture);
        result.append(", dataFirst: ");
        result.append(dataFirst);
        result.append(", captureDataRange: ");
        result.append(captureDataRange);
        result.append(", dataLast: ");
        result.append(dataLast);
        result.append(", supportsDataTrace: ");
        result.append(supportsDataTrace);
        result.append(')');
        return result.toString();
    }

} //TdJetETMTraceSetupDlgDataImpl
