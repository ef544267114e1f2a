package com.sellazo.ide.debugger.dsf;

/**
 * An interface that holds Strings that identifies 
 * markers that are used in the C-SPY plug-ins
 */
public interface ICSpyMarker {

  /**
   * The base breakpoint marker identifier string.
   * The "Normal" (unconditional) breakpoint marker has this
   * identifer.
   */
  public static final String BREAKPOINT_MARKER_ID = "iar.breakpoint.marker"; //$NON-NLS-1$

  /**
   * A line breakpoint marker identifier string.
   */
  public static final String LINE_BREAKPOINT_MARKER_ID = "iar.lineBreakpoint.marker"; //$NON-NLS-1$
  /**
   * A trace start breakpoint marker identifier string.
   */
  public static final String TRACE_START_BREAKPOINT_MARKER_ID = "iar.traceStartBreakpoint.marker"; //$NON-NLS-1$
  /**
   * A trace stop breakpoint marker identifier string.
   */
  public static final String TRACE_STOP_BREAKPOINT_MARKER_ID = "iar.traceStopBreakpoint.marker"; //$NON-NLS-1$
}
