/*
 * Holds two strings and a Bitmap. The constructor's arguments map in order to getName, getName2
 * and getImage. The Bitmap is kept by reference, not copied, and the setters replace any value
 * without validation.
 */
package com.eltavex.herry.clustery;

import android.graphics.Bitmap;

public class Model2forKomenWithImage {
	  

    private String nama;
	private String nama2;
	private Bitmap image;

    public Model2forKomenWithImage(String nama,String nama2,Bitmap image) {
		this.nama = nama;
		this.nama2 = nama2;
		this.image=image;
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

	public Bitmap getImage() {
		return image;
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}

}
