/*
 * A family member, mapped by ORMLite to the Family table and filled through setters. The local row
 * key stays separate from the server's familyId, and defaults give a new member an empty birthday.
 */
package com.garberia.util.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A family member of the signed-in account. familyId is the server's id, gender 1 is male, an
 * empty birthday or a height below 0 means unset.
 */
@DatabaseTable(tableName = "Family")
public class Family {
	/**
	 * Local key generated on insert. It has no accessor, so code matches members by familyId.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField
	private int familyId;
	/**
	 * Can only be written here; it has no getter.
	 */
	@DatabaseField
	private int memberId;
	@DatabaseField
	private String name;
	@DatabaseField
	private String avatar;
	@DatabaseField
	private int gender;
	/**
	 * Starting at the empty string means a new member reads as unset rather than null.
	 */
	@DatabaseField
	private String birthday = "";
	/**
	 * A new object starts at 0. Marking the height unset needs an explicit negative value.
	 */
	@DatabaseField
	private int height;
	@DatabaseField
	private float weight;
	/**
	 * Both dates are write-only text with no format checked here.
	 */
	@DatabaseField
	private String createdDate;
	@DatabaseField
	private String updatedDate;

	public int getFamilyId() {
		return familyId;
	}

	public void setFamilyId(int familyId) {
		this.familyId = familyId;
	}

	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public float getWeight() {
		return weight;
	}

	public void setWeight(float weight) {
		this.weight = weight;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public void setUpdatedDate(String updatedDate) {
		this.updatedDate = updatedDate;
	}
}
