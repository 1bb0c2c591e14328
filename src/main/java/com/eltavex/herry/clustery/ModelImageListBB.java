/*
 * Holds a Bitmap and two strings. The constructor takes the image first, then the name and then
 * the detail, which differs from the field order. So getName returns the second argument and
 * getDetail the third, and the setters replace values without checks.
 */
package com.eltavex.herry.clustery;

import android.graphics.Bitmap;

public class ModelImageListBB {
	  
    private String nama;
 
    private String det;
          
    private Bitmap image;
 
    public ModelImageListBB(Bitmap image, String name,String detail) {
        this.nama = name;
        this.image = image;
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

	public Bitmap getImage() {
        return image;
    }
 
    public void setImage(Bitmap image) {
        this.image = image;
    }
}
