/*
 * Enum with two values, ExistingFile and ExistingDir, for open operations.
 */
package com.sellazo.ide.common.dialogs.file;

public enum OpenOperation {
  ExistingFile, ExistingDir
}
