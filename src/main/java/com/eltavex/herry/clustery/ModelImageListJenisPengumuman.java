/*
 * Pairs a boxed Integer, taken first in the constructor, with a name string. The Integer is read
 * by getDr but written by setDrawable. Being boxed, it can hold null, so unboxing a null from
 * getDr throws.
 */
package com.eltavex.herry.clustery;

public class ModelImageListJenisPengumuman {
	  
    private String nama;
 
    // drawable resource id
    private Integer dr;

 
    public ModelImageListJenisPengumuman(Integer dr, String name) {
        this.nama = name;
        this.dr = dr;
    }
  
    public String getName() {
        return nama;
    }
 
    public void setName(String name) {
        this.nama = name;
    }

	public Integer getDr() {
		return dr;
	}

	public void setDrawable(Integer dr) {
		this.dr = dr;
	}

}
