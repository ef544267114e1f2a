/*
 * Holds four independent boolean flags that describe how a module load should behave. Nothing in
 * this class reads them, so their effect depends on the code that receives the object.
 */
package com.sellazo.ide.debugger.kernel.session;

/** Options for loading a module; the setters return this so calls can be chained. */
public class ModuleLoadingOptions {
	/**
	 * The first two flags start true and the last two false, so new
	 * ModuleLoadingOptions().setResetAfterLoad(false) describes a load without reset that still
	 * calls user macros.
	 */
	private boolean resetAfterLoad = true;
	private boolean callUserMacros = true;
	private boolean onlyPrefixNotification = false;
	private boolean suppressDownload = false;
	
	public boolean isResetAfterLoad() {
		return resetAfterLoad;
	}
	public ModuleLoadingOptions setResetAfterLoad(boolean resetAfterLoad) {
		this.resetAfterLoad = resetAfterLoad;
		return this;
	}
	public boolean isCallUserMacros() {
		return callUserMacros;
	}
	public ModuleLoadingOptions setCallUserMacros(boolean callUserMacros) {
		this.callUserMacros = callUserMacros;
		return this;
	}
	public boolean isOnlyPrefixNotification() {
		return onlyPrefixNotification;
	}
	public ModuleLoadingOptions setOnlyPrefixNotification(boolean onlyPrefixNotification) {
		this.onlyPrefixNotification = onlyPrefixNotification;
		return this;
	}
	public boolean isSuppressDownload() {
		return suppressDownload;
	}
	public ModuleLoadingOptions setSuppressDownload(boolean suppressDownload) {
		this.suppressDownload = suppressDownload;
		return this;
	}
	

}
