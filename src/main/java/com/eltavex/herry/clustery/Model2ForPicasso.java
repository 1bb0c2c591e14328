/*
 * Holds three strings. The constructor's first argument is returned by getName, the second by
 * getName2 and the third by getName3. The setters replace each value without checks.
 */
package com.eltavex.herry.clustery;

public class Model2ForPicasso {
	  
    private String nama;
	private String nama2;
	private String nama3;

    public Model2ForPicasso(String name,String nama2,String nama3) {
        this.nama = name;
		this.nama2 = nama2;
		this.nama3 = nama3;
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

	public String getName3() {
		return nama3;
	}

	public void setName3(String nama3) {
		this.nama3 = nama3;
	}
}
