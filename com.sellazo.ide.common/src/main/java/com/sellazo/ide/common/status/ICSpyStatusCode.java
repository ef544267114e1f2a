/*
 * Defines integer status codes 1000 to 1004 as implicit public static final constants.
 */
package com.sellazo.ide.common.status;

public interface ICSpyStatusCode {

  int ERR_SHOW = 1000;
  int ERR_BLOCK = 1001;
  int ERR_LOG = 1002;
  int ERR_DIALOG = 1003;
  int ERR_EW_PATH_UNDEFINED = 1004;

}
