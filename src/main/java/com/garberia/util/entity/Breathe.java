/*
 * One stored breathing-training session, mapped by ORMLite to the Breathe table. Callers fill it
 * through setters and store it with the Dao from DatabaseHelper.getBreatheDao. Only familyId and
 * duration can be read back from the object here.
 */
package com.garberia.util.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** One finished breathing-training session of a family member. */
@DatabaseTable(tableName = "Breathe")
public class Breathe {
	/**
	 * Local row key generated on insert, separate from BTID.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField
	private String BTID;
	/**
	 * The member the session belongs to, read back through getFamilyId.
	 */
	@DatabaseField
	private int familyId;
	@DatabaseField
	private int duration;
	/**
	 * The start, end, record and created/updated times are free text. The class enforces no format
	 * on them.
	 */
	@DatabaseField
	private String startTime;
	@DatabaseField
	private String endTime;
	@DatabaseField
	private String recordDate;
	@DatabaseField
	private String createdDate;
	@DatabaseField
	private String updatedDate;

	public void setBTID(String BTID) {
		this.BTID = BTID;
	}

	public int getFamilyId() {
		return familyId;
	}

	public void setFamilyId(int familyId) {
		this.familyId = familyId;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public void setUpdatedDate(String updatedDate) {
		this.updatedDate = updatedDate;
	}
}
