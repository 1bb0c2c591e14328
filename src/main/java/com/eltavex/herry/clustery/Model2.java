/*
 * Holds two strings and a Bitmap set together in the constructor, each replaceable by its own
 * setter. The Bitmap is stored by reference, so changes made to it elsewhere show here too.
 */
package com.eltavex.herry.clustery;

import android.graphics.Bitmap;

public class Model2 {
	  
    private String nama;
	private String nama2;
	private Bitmap image;

    public Model2(String name,String nama2,Bitmap image) {
        this.nama = name;
		this.nama2 = nama2;
		this.image=image;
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

	public Bitmap getImage() {
		return image;
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}
}
