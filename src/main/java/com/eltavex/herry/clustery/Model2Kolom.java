/*
 * Holds a pair of strings: getName returns the constructor's first argument and getName2 the
 * second. Either can be replaced through its setter without checks.
 */
package com.eltavex.herry.clustery;

public class Model2Kolom {
	  
    private String nama;
	private String nama2;

    public Model2Kolom(String name,String nama2) {
        this.nama = name;
		this.nama2 = nama2;
    }
  
    public String getName() {
        return nama;
    }
 
    public void setName(String name) {
        this.nama = name;
    }

	public String getName2() {
		return nama2;
	}

	public void setName2(String nama2) {
		this.nama2 = nama2;
	}



}
