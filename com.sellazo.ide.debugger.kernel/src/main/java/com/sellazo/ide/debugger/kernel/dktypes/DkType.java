/*
 * Empty root of all type objects; it is the value type of the type factory's registry.
 */
package com.sellazo.ide.debugger.kernel.dktypes;

public abstract class DkType
{
}
