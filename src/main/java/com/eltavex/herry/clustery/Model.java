/*
 * Holds three strings from the constructor, returned in order by getName, getName2 and getName3.
 * Each setter replaces one value with no checks, so nulls pass through unchanged.
 */
package com.eltavex.herry.clustery;

public class Model {
	  
    private String nama;
	private String nama2;
	private String nama3;

    public Model(String nama,String nama2,String nama3) {
		this.nama = nama;
		this.nama2 = nama2;
		this.nama3 = nama3;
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

	public String getName3() {
		return nama3;
	}

	public void setName3(String nama3) {
		this.nama3 = nama3;
	}


}
