/*
 * A serializable holder of two lists, A201 of CityChanal and A202 of MyHomeModel. The accessors
 * keep and return the same List objects without copying.
 */
package com.dalvabex.mywuxi.model.channel;

import java.io.Serializable;
import java.util.List;

public class list implements Serializable {
	private static final long serialVersionUID = 1L;
	private List<CityChanal> A201;
	private List<MyHomeModel> A202;
	
	public List<MyHomeModel> getA202() {
		return A202;
	}
	public void setA202(List<MyHomeModel> a202) {
		A202 = a202;
	}
	public List<CityChanal> getA201() {
		return A201;
	}
	public void setA201(List<CityChanal> a201) {
		A201 = a201;
	}

}
