/*
 * Holds two strings taken in constructor order. getName returns the first and getName2 the second,
 * and the setters overwrite either one, null included.
 */
package com.eltavex.herry.clustery;

public class Model2forKomen {
	  

    private String nama;
	private String nama2;

    public Model2forKomen(String nama,String nama2) {
		this.nama = nama;
		this.nama2 = nama2;
    }
  
    public String getName() {
        return nama;
    }
 
    public void setName(String nama) {
        this.nama = nama;
    }

	public String getName2() {
		return nama2;
	}

	public void setName2(String nama2) {
		this.nama2 = nama2;
	}
}
