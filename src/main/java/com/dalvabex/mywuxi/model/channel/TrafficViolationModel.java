/*
 * A serializable entry for one violation: its time, points, area, fine, code, penalty number,
 * agent fee and info as Strings, plus two flags, isSelected and isCanPayByOther. The string
 * accessors store and return values unchanged. The flags start as false and true respectively and
 * change only through their setters.
 */
package com.dalvabex.mywuxi.model.channel;

import java.io.Serializable;

public class TrafficViolationModel implements Serializable{

	/**
	 * This serial version is fixed, and changing it makes instances serialized earlier fail to
	 * load.
	 */
	private static final long serialVersionUID = -8737060461831977136L;
	private String illegalTime;
	private String illegalPoints;
	private String illegalArea;
	/**
	 * Fine, points and agent fee are text, so totals across entries need parsing by the caller;
	 * fines "100" and "50" sum to 150 only after conversion.
	 */
	private String illegalFine;
	private String illegalCode;
	private String penaltyNumber;
	private String illegalAgentFee;
	private String illegalInfo;	//违章信息
	private boolean isSelected = false;
	/**
	 * This flag stays true unless setCanPayByOther(false) is called. Bean-style tools expose the
	 * two flags as selected and canPayByOther.
	 */
	private boolean isCanPayByOther = true;	//是否能由他人代缴

	
	public String getIllegalTime() {
		return illegalTime;
	}
	public void setIllegalTime(String illegalTime) {
		this.illegalTime = illegalTime;
	}
	public String getIllegalPoints() {
		return illegalPoints;
	}
	public void setIllegalPoints(String illegalPoints) {
		this.illegalPoints = illegalPoints;
	}
	public String getIllegalArea() {
		return illegalArea;
	}
	public void setIllegalArea(String illegalArea) {
		this.illegalArea = illegalArea;
	}
	public String getIllegalFine() {
		return illegalFine;
	}
	public void setIllegalFine(String illegalFine) {
		this.illegalFine = illegalFine;
	}
	public String getIllegalCode() {
		return illegalCode;
	}
	public void setIllegalCode(String illegalCode) {
		this.illegalCode = illegalCode;
	}
	public String getPenaltyNumber() {
		return penaltyNumber;
	}
	public void setPenaltyNumber(String penaltyNumber) {
		this.penaltyNumber = penaltyNumber;
	}
	
	public String getIllegalAgentFee() {
		return illegalAgentFee;
	}
	public void setIllegalAgentFee(String illegalAgentFee) {
		this.illegalAgentFee = illegalAgentFee;
	}
	public String getIllegalInfo() {
		return illegalInfo;
	}
	public void setIllegalInfo(String illegalInfo) {
		this.illegalInfo = illegalInfo;
	}
	public boolean isSelected() {
		return isSelected;
	}
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	public boolean isCanPayByOther() {
		return isCanPayByOther;
	}
	public void setCanPayByOther(boolean isCanPayByOther) {
		this.isCanPayByOther = isCanPayByOther;
	}
		
}
