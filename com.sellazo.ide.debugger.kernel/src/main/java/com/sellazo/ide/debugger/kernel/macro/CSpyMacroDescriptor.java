package com.sellazo.ide.debugger.kernel.macro;

public class CSpyMacroDescriptor {

	public static enum Kind {
		kUser,
		kSystem, 
		kVar;
		
		/**
		 * Maps the integer form of a kind to the enum, 0, 1 and 2 in declaration order; any other
		 * value throws AssertionError rather than returning null.
		 */
		public static Kind fromInt(int val) {
			switch(val) {
			case 0:
				return kUser;
			case 1:
				return kSystem;
			case 2:
				return kVar;
			default:
				throw new AssertionError("Unrecognized Kind type");
			}
		}
	};
	
	public final Kind kind;
	public final String name;
	public final String paramDescription;
	public final String filename; 
	
	/**
	 * Create a macro descriptor.
	 * 
	 * @param kind
	 *            kind of the macro
	 * @param name
	 *            name of the macro
	 * @param paramDescription
	 *            parameter description for the macro
	 * @param filename
	 *            filename containing the macro (could be empty)
	 */
	public CSpyMacroDescriptor(Kind kind, String name, String paramDescription, String filename) {
		super();
		this.kind = kind;
		this.name = name;
		this.paramDescription = paramDescription;
		this.filename = filename;
	}
	
	/**
	 * Private constructor taking the kind as an integer, converted by Kind.fromInt, so an
	 * out-of-range kind fails here with AssertionError.
	 */
	private CSpyMacroDescriptor( int kind, String name, String paramDescription, String filename ) 
	{
		this( Kind.fromInt( kind ), name,paramDescription, filename );
	}
}
