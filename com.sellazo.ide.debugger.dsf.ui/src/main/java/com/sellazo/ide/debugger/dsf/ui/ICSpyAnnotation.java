package com.sellazo.ide.debugger.dsf.ui;

/**
 * Interface containing string constants used as annotation names and annotation types.
 */
public interface ICSpyAnnotation {
  /**
   * Annotation type identifiers as plain strings.
   */
  public final static String CSPY_ANNOTATION_BREAKPOINT = "com.sellazo.ide.debugger.dsf.ui.annotation.breakpoint";
  public final static String CSPY_ANNOTATION_TRACE_START = "com.sellazo.ide.debugger.dsf.ui.annotation.traceStart";
  public final static String CSPY_ANNOTATION_TRACE_STOP = "com.sellazo.ide.debugger.dsf.ui.annotation.traceStop";
}
