/*
 * Opens an editor positioned at the source for a program counter value. The session maps pc to a
 * location, and the start of that location's source range supplies file, line and column. These
 * values are wrapped in an element object and passed to the editor utility.
 */
package com.sellazo.ide.debugger.kernel.ui;

import com.sellazo.ide.common.ui.CSpyEditorUtils;
import com.sellazo.ide.common.ui.model.IElementWithSourceLocation;
import com.sellazo.ide.debugger.kernel.ICSpyLocation;
import com.sellazo.ide.debugger.kernel.ICSpySourceLocation;
import com.sellazo.ide.debugger.kernel.ICSpySourceRange;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;

import org.apache.log4j.Logger;

public class CSpySessionUtils {
  private static final Logger logger = Logger.getLogger(CSpySessionUtils.class);

  public static void showSourceForPc(ICSpySession session, long pc) {

    final ICSpyLocation pcLoc = session.createLocation(pc);

    // No location can be created for this address, so this is logged as an error and nothing
    // opens.
    if (pcLoc == null) {
      logger.error("Display source failed: Cannot create ICSpyLocation at " + pc);
      return;
    }

    ICSpySourceRange sourceRange = pcLoc.getSourceRange();

    // No source range means no editor opens, and unlike the missing-location case nothing is
    // logged.
    if (sourceRange == null) {
      return;
    }
    ICSpySourceLocation startLocation = sourceRange.getStartLocation();

    // Copied into final locals so the anonymous element below returns fixed values captured at
    // this point.
    final String file = startLocation.getFile();
    final int line = startLocation.getLine();
    final int column = startLocation.getColumn();

    CSpyEditorUtils.openAndPositionEditor(new IElementWithSourceLocation() {

      @Override
      public int getStartLine() {
        return line;
      }

      @Override
      public int getStartColumn() {
        return column;
      }

      @Override
      public String getFilename() {
        return file;
      }
    });
  }

}
