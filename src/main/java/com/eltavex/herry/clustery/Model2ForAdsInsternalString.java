/*
 * Carries one string, set only through setArea. It stays null until that setter is called.
 */
package com.eltavex.herry.clustery;

public class Model2ForAdsInsternalString {
	  
	private String area;

	public String getArea() {
		return area;
	}

	public void setArea(String nama) {
		this.area = nama;
	}
}
