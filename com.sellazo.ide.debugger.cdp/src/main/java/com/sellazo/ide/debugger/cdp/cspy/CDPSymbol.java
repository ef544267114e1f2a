/*
 * Adapts a protocol symbol: name and type name come straight from the message, while the type
 * itself is resolved through the kernel's type factory on each call.
 */
package com.sellazo.ide.debugger.cdp.cspy;

import com.sellazo.ide.debugger.cdp.proto.CDP;
import com.sellazo.ide.debugger.kernel.ICSpySymbol;
import com.sellazo.ide.debugger.kernel.dktypes.DkType;

public class CDPSymbol implements ICSpySymbol {

	private final CDP.Symbol symbol;
	private final CDPKernel kernel;

	public CDPSymbol(CDP.Symbol symbol, CDPKernel kernel) {
		this.symbol = symbol;
		this.kernel = kernel;
	}

	public String getName() {
		return symbol.getName();
	}

	public DkType getType() {
		// Throws IllegalStateException if this type name has not been registered with the factory
		// yet.
		return kernel.getTypeFactory().getRegisteredType(symbol.getTypeName());
	}

	public String getTypeName() {
		return symbol.getTypeName();
	}

	@Override
	public String toString() {
		return getName();
	}
}
