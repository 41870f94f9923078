/*
 * Describes a monitor in memory only: it carries no ORMLite annotations, so it has no table. All
 * fields start null and are set through the setters.
 */
package com.garberia.util.entity;

/** A blood-pressure monitor found by the Bluetooth service. */
public class Peripheral {
	/**
	 * The accessors repeat these field names as spelled, so renaming a field means renaming its
	 * getter and setter too.
	 */
	private String preipheralMAC;
	private String preipheralSN;
	private String model;
	/**
	 * Free text with no meaning given here.
	 */
	private String remark;
	private String name;

	public String getPreipheralMAC() {
		return preipheralMAC;
	}

	public void setPreipheralMAC(String preipheralMAC) {
		this.preipheralMAC = preipheralMAC;
	}

	public String getPreipheralSN() {
		return preipheralSN;
	}

	public void setPreipheralSN(String preipheralSN) {
		this.preipheralSN = preipheralSN;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
