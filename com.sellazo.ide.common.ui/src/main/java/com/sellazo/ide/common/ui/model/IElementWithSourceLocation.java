package com.sellazo.ide.common.ui.model;

/**
 * Common interface for items which refer to their origins in the source code,
 * and thereby have an associated filename and a position.
 * <p>
 * For some of the library and compiler-generated symbols there is of course no
 * real location.
 */
public interface IElementWithSourceLocation {
    String getFilename();

    /**
     * May hold no real value for library or compiler-generated symbols.
     */
    int getStartLine();

    int getStartColumn();
}
