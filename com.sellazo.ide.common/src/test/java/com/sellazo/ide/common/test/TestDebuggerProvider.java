package com.sellazo.ide.common.test;

/** The provider of the test bundle's debugger provider, which replaces its SDK provider's. */
public class TestDebuggerProvider extends TestSdkProvider {
}
