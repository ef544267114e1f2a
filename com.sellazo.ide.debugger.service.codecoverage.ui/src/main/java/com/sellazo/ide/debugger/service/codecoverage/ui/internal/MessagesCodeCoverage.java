/*
 * Supplies the coverage view's localized tooltip and message strings. When the class loads, NLS
 * fills each public static String field from the properties bundle named by BUNDLE_NAME, matching
 * keys to field names, and the private constructor keeps the class a static holder.
 */
package com.sellazo.ide.debugger.service.codecoverage.ui.internal;

import org.eclipse.osgi.util.NLS;

public class MessagesCodeCoverage extends NLS {
  private static final String BUNDLE_NAME = "com.sellazo.ide.debugger.service.codecoverage.ui.internal.messages"; //$NON-NLS-1$
  public static String CSpyCodeCoverageView_DisableAutoRefresh_ToolTip;
  public static String CSpyCodeCoverageView_DisableButton_ToolTip;
  public static String CSpyCodeCoverageView_EnableAutoRefresh_ToolTip;
  public static String CSpyCodeCoverageView_EnableButton_ToolTip;
  public static String CSpyCodeCoverageView_Generic_ErrorText;
  public static String CSpyCodeCoverageView_NoCodeCoverageService_MessageText;
  public static String CSpyCodeCoverageView_RefreshAction_ToolTip;
  public static String CSpyCodeCoverageView_RefreshFailed_ErrorText;
  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, MessagesCodeCoverage.class);
  }

  private MessagesCodeCoverage() {
  }
}
