/*
 * A plain holder for one region: it has no ORMLite annotations and is filled only through its
 * setters.
 */
package com.garberia.util.entity;

/** One region of the region list: id, name, the phone number pattern and the dialling code. */
public class Region {
	private int id;
	private String name;
	/**
	 * The phone pattern is kept as text and not compiled here.
	 */
	private String regex;
	private String code;

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRegex(String regex) {
		this.regex = regex;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
