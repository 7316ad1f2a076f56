package com.solsalia.mobilecalllocator.slidingmenu;

/**
 * One contact row built by ContactsFragment: number holds the name and phone number joined by a
 * newline, name the operator and state the location of the number's series.
 */
public class User {
	String number;
	String name;
	String state;

	public User(String number, String name, String state) {
		this.number = number;
		this.name = name;
		this.state = state;
	}

	public String getNumber() {
		return number;
	}

	public String getName() {
		return name;
	}

	public String getState() {
		return state;
	}
}
