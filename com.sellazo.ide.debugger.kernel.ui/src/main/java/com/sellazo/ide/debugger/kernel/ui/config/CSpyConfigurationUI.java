package com.sellazo.ide.debugger.kernel.ui.config;

import com.sellazo.ide.common.devices.DeviceInfo;
import com.sellazo.ide.debugger.kernel.config.CSpyConfiguration;

import java.util.List;

import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.swt.widgets.Composite;

/**
 * Adds the UI hooks a debugger driver needs to edit its part of a launch configuration; the
 * constructors only forward to CSpyConfiguration.
 */
public abstract class CSpyConfigurationUI extends CSpyConfiguration
{
  
  public CSpyConfigurationUI(String type, String processorName, String driverName, List<String> options, List<String> plugins)
  {
    super(type, processorName, driverName, options, plugins);
  }
  
  public CSpyConfigurationUI(String type, String processorName, String driverName, List<String> options)
  {
    super(type, processorName, driverName, options);
  }
  
  /**
   * Creates the physical UI Control component for the debugger controlled by this UI controller.
   * 
   * @param parent
   *          the Composite for the control.
   * @param host
   * @param device
   */
  public abstract void createControl( Composite parent, ICSpyDebuggerConfigurationUIHost host, DeviceInfo device);

  /**
   * Initializes the UI Control component for the debugger controlled by this UI controller.
   * 
   * @param configuration
   *          the debugger configuration.
   * @param launchConfiguration
   *          The Launch configuration being edited (supplied since some debuggers often needs the project name to
   *          create a relative filename).
   * @param device
   */
  public abstract void initializeFrom(CSpyConfiguration configuration, ILaunchConfiguration launchConfiguration, DeviceInfo device);

  /**
   * Updates the <code>configuration</code> to match the UI.
   * <p>
   * Typically implementors of this interface will call methods on this object to save the state of the UI in
   * ILaunchConfigurationWorkingCopy, but this can also be done without the serialization step by directly manipulating
   * the <code>configuration</code> object.
   * 
   * @param configuration
   *          the debugger configuration.
   * @param launchConfiguration
   *          The Launch configuration being edited (supplied since some debuggers often needs the project name to
   *          create a relative filename).
   */
  public abstract void performApply(CSpyConfiguration configuration, ILaunchConfiguration launchConfiguration);

}
