/*
 * Wraps a protocol source range as start and end locations plus the range's source text. Both ends
 * are converted through the kernel once, in the constructor, so the getters only return the stored
 * objects.
 */
package com.sellazo.ide.debugger.cdp.cspy;

import com.sellazo.ide.debugger.cdp.proto.CDP;
import com.sellazo.ide.debugger.kernel.ICSpySourceLocation;
import com.sellazo.ide.debugger.kernel.ICSpySourceRange;

public class CDPSourceRange implements ICSpySourceRange {

	CDPSourceLocation start;
	CDPSourceLocation end;
	String sourceText;

	public CDPSourceRange(CDPKernel kernel, CDP.SourceRange sourceRange) {
		start = new CDPSourceLocation(kernel, sourceRange.getStart());
		end = new CDPSourceLocation(kernel, sourceRange.getEnd());
		sourceText = sourceRange.getSourceText();
	}

	public ICSpySourceLocation getEndLocation() {
		return end;
	}

	public ICSpySourceLocation getStartLocation() {
		return start;
	}

	public String getText() {
		return sourceText;
	}

	@Override
	public String toString() {
		// Prints as "{start - end}: text", where start and end use their own toString forms.
		return String.format("{%s - %s}: %s",
				start.toString(),
				end.toString(),  getText());
	}
}
