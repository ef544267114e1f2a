package com.sellazo.ide.debugger.kernel.dktypes;

/**
 * Base of the C types; holds the type description that the kernel gives the type, which is also
 * the key of the type caches.
 */
public abstract class DkCType extends DkType
{
	/**
	 * Final because the factory cache is keyed by it, so a type's description must never change.
	 */
	private final String description;

	protected DkCType(String description)
	{
		this.description = description;
	}

	public String getDescription()
	{
		return description;
	}

	@Override
	public String toString()
	{
		return description;
	}
}
