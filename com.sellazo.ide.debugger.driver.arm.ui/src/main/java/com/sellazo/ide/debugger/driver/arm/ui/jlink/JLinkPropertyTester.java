/*
 * Answers an expression property test with true exactly when some launch has an armjlink session;
 * receiver, property, arguments and expected value are ignored.
 */
package com.sellazo.ide.debugger.driver.arm.ui.jlink;

import com.sellazo.ide.debugger.kernel.session.ICSpySession;

import org.eclipse.core.expressions.PropertyTester;

public class JLinkPropertyTester extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		ICSpySession session = SessionFinder.getDebugSession("armjlink");
		if(session != null){
			return true;
		}else{
			return false;
		}
	}

}
