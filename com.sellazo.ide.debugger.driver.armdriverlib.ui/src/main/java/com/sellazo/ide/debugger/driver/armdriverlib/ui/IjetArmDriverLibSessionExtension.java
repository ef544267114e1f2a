/*
 * Registers the session extension by passing the key "armjet", the ArmDriverLibServicePackage
 * singleton and the ArmDriverLibService interface class to the generic RPC session superclass.
 */
package com.sellazo.ide.debugger.driver.armdriverlib.ui;

import com.sellazo.ide.debugger.driver.arm.ui.AbstractRpcSessionExtension;
import com.sellazo.ide.debugger.driver.armdriverlib.ArmDriverLibService;
import com.sellazo.ide.debugger.driver.armdriverlib.ArmDriverLibServicePackage;

public class IjetArmDriverLibSessionExtension extends AbstractRpcSessionExtension<ArmDriverLibService>
{
  public IjetArmDriverLibSessionExtension()
  {
    super("armjet", ArmDriverLibServicePackage.eINSTANCE, ArmDriverLibService.class);
  }
}
