/*
 * Holds one payment account with its owner, payee company and amount due, all as text; it is
 * Serializable, so a selected account can move between screens as one object.
 */
package com.dalvabex.mywuxi.model;

import java.io.Serializable;

/**
 * 缴费账户及其欠费信息
 */
public class PaymentInfoModel implements Serializable {
	private static final long serialVersionUID = 1L;

	private String feeId;		//账户id
	private String account;		//户号
	private String accountName;	//户名
	private String companyName;	//缴费单位
	/**
	 * The due amount is text, so it must be parsed before any sum or comparison.
	 */
	private String balance;		//应缴金额(元)
	/**
	 * contractNo, userCode, account and accountName share names with parameters of
	 * CityServiceApi.createElectricityRechargeOrder.
	 */
	private String contractNo;	//合同号
	private String userCode;	//用户编号

	public String getFeeId() {
		return feeId;
	}
	public void setFeeId(String feeId) {
		this.feeId = feeId;
	}
	public String getAccount() {
		return account;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public String getAccountName() {
		return accountName;
	}
	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}
	public String getCompanyName() {
		return companyName;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public String getBalance() {
		return balance;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
	public String getContractNo() {
		return contractNo;
	}
	public void setContractNo(String contractNo) {
		this.contractNo = contractNo;
	}
	public String getUserCode() {
		return userCode;
	}
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
}
