/*
 * Enum with two values: NoFlags and MustExist, for file dialogs.
 */
package com.sellazo.ide.common.dialogs.file;

public enum Flags {
  NoFlags,
  MustExist
}
