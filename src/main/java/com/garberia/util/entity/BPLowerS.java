/*
 * One FAQ row as ORMLite maps it to the BPLowerS table.
 */
package com.garberia.util.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** One entry of the FAQ: its title and text. */
@DatabaseTable(tableName = "BPLowerS")
public class BPLowerS {
	/**
	 * Generated on insert, and HelpContentRepository orders by it.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField
	private String title;
	@DatabaseField
	private String content;

	/**
	 * ORMLite needs this no-argument constructor to build the rows it reads.
	 */
	public BPLowerS() {
	}

	public BPLowerS(String title, String content) {
		this.title = title;
		this.content = content;
	}

	public String getTitle() {
		return title;
	}
}
