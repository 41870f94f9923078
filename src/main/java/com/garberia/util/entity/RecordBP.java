/*
 * One reading mapped by ORMLite to the MX_Record_BP table. setRecordDate writes all three date
 * columns at once, and the soft-delete flag starts as not deleted.
 */
package com.garberia.util.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One blood-pressure reading. recordDate and createdDate are "yyyy-MM-dd HH:mm:ss" text, which the
 * queries compare and pass to strftime; IsDeleted is '0' or '1'.
 */
@DatabaseTable(tableName = "MX_Record_BP")
public class RecordBP {
	/**
	 * Local row key generated on insert; BPID is set separately.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField
	private String BPID;
	@DatabaseField
	private int familyId;
	/**
	 * The three values are plain ints. No unit conversion happens in this class.
	 */
	@DatabaseField
	private int sbp;
	@DatabaseField
	private int dbp;
	@DatabaseField
	private int hr;
	@DatabaseField
	private String createdDate;
	@DatabaseField
	private String recordDate;
	@DatabaseField
	private String updatedDate;
	/**
	 * Raw SQL must use the column name IsDeleted, not the field name.
	 */
	@DatabaseField(columnName = "IsDeleted")
	private String isDeleted = "0";
	/**
	 * Write-only here, with no getter.
	 */
	@DatabaseField
	private long timestamp;

	public void setBPID(String BPID) {
		this.BPID = BPID;
	}

	public void setFamilyId(int familyId) {
		this.familyId = familyId;
	}

	public int getSbp() {
		return sbp;
	}

	public void setSbp(int sbp) {
		this.sbp = sbp;
	}

	public int getDbp() {
		return dbp;
	}

	public void setDbp(int dbp) {
		this.dbp = dbp;
	}

	public int getHr() {
		return hr;
	}

	public void setHr(int hr) {
		this.hr = hr;
	}

	public String getRecordDate() {
		return recordDate;
	}

	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
		// With no separate setters, every call to setRecordDate also overwrites createdDate and
		// updatedDate with the same text.
		this.createdDate = recordDate;
		this.updatedDate = recordDate;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
}
