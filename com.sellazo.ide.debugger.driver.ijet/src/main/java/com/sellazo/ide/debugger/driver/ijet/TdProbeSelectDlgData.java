/*
 * Declares probe-selection dialog data: the current selection as a String, plus a getter-only
 * EList of DebugProbe entries from getAllProbesFound.
 */
package com.sellazo.ide.debugger.driver.ijet;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject;

import org.eclipse.emf.common.util.EList;

public interface TdProbeSelectDlgData extends RuntimeServiceObject {
  String getCurrProbeSelected();

  void setCurrProbeSelected(String currProbeSelected);

  EList<DebugProbe> getAllProbesFound();
}
