/*
 * Stand-in for CDT's binary parser interface (org.eclipse.cdt.core.IBinaryParser): only the nested
 * type this project names.
 */
package org.eclipse.cdt.core;

public interface IBinaryParser {

	/** A parsed executable or object file. */
	interface IBinaryObject {
	}
}
