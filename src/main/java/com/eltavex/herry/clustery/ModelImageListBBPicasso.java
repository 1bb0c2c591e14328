/*
 * Holds three strings whose constructor order does not match the getters. The first argument is
 * returned by getName2, the second by getName and the third by getDetail. The setters overwrite
 * each value without checks.
 */
package com.eltavex.herry.clustery;

public class ModelImageListBBPicasso {
	  
    private String nama;
 
    private String det;
          
    private String nama2;
 
    public ModelImageListBBPicasso(String nama2, String name,String detail) {
        this.nama = name;
        this.nama2 = nama2;
		this.det = detail;
    }
  
    public String getName() {
        return nama;
    }
 
    public void setName(String name) {
        this.nama = name;
    }

	public String getDetail() {
		return det;
	}

	public void setDetail(String detail) {
		this.det = detail;
	}

	public String getName2() {
        return nama2;
    }
 
    public void setName2(String name) {
        this.nama2 = name;
    }
}
