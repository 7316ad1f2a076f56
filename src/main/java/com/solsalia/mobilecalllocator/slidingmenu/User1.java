/*
 * Plain holder for one call record: number, call type, date and time, and duration text, set by
 * the constructor and changed through setters. states is not set by the constructor or by any
 * setter here, so getState returns null unless code in the same package assigns the field.
 */
package com.solsalia.mobilecalllocator.slidingmenu;

import java.util.Date;

public class User1 {
	String number;
	String calltype;
	String dur;
	String states;
	Date callDayTime;

	public User1(String number, String calltype, Date callDayTime, String dur) {
		this.number = number;
		this.calltype = calltype;
		this.callDayTime = callDayTime;
		this.dur = dur;
	}

	public String getNumber() {

		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getCalltype() {
		return calltype;
	}

	public String getState() {

		return states;
	}

	public void setCalltype(String calltype) {
		this.calltype = calltype;
	}

	public Date getCallDayTime() {
		return callDayTime;
	}

	public void setCallDayTime(Date callDayTime) {
		this.callDayTime = callDayTime;
	}

	public String getDur() {
		return dur;
	}

	public void setDur(String dur) {
		this.dur = dur;
	}

}
