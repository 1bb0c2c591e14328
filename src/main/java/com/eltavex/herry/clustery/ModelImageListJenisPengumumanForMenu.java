/*
 * Pairs a boxed Integer, passed first to the constructor, with a name. getDr reads the Integer and
 * setDrawable writes it. A null Integer is accepted and only fails if a caller unboxes it.
 */
package com.eltavex.herry.clustery;

public class ModelImageListJenisPengumumanForMenu {
	  
    private String nama;
 
    // drawable resource id
    private Integer dr;

 
    public ModelImageListJenisPengumumanForMenu(Integer dr, String name) {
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
