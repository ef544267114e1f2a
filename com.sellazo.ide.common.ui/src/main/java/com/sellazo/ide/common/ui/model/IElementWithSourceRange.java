package com.sellazo.ide.common.ui.model;

/**
 * Common interface for items which refer to their origins in the source code,
 * and thereby have an associated filename and a position, plus an end position.
 * <p>
 * For some of the library and compiler-generated symbols there is of course no
 * real location.
 */
public interface IElementWithSourceRange extends IElementWithSourceLocation {
    /**
     * Pairs with getStartLine to give the range end.
     */
    int getEndLine();

    int getEndColumn();
}
