/*
 * Enumerates ETM trace modes, each paired with the display label getText returns; NormalHalf, for
 * example, yields "Normal, half-rate clocking".
 */
package com.sellazo.ide.debugger.driver.arm.ui.jlink;

public enum EtmTraceMode {

	NormalFull("Normal, full-rate clocking"),
	NormalHalf("Normal, half-rate clocking"),
	Multiplex("Multiplexed"),
	Demultiplex("Demultiplexed"),
	DemultiplexHalf("Demultiplexed, half-rate clocking");
	
	String text;
	EtmTraceMode(String text){
		this.text = text;
	}
	
	public String getText(){
		return text;
	}
}
