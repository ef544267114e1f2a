/*
 * Commands that navigate() maps to next/previous/first/last event keys or total cycles.
 */
package com.sellazo.ide.debugger.timeline.widget.data;

public enum TimelineNavigationCommands {
    Next,
    Previous,
    First,
    Last,
    End,
}
