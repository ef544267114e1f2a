/*
 * Marker for methods and fields; with default retention it is absent at runtime.
 */
package com.sellazo.ide.debugger.listwindow.service;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.FIELD})
public @interface ThreadPolicy {}
