package com.eltavex.herry.clustery;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Turns a bitmap into Base64 text (NO_WRAP) of its PNG bytes, the same bytes as
 * SqlFunction.getBytes.
 */
public class Base64CODEC {

    public String convertToBase64(Bitmap bitmap) {
        // SqlFunction.getBytes is an instance method and SqlFunction's only constructor replaces
        // its shared context, so the PNG bytes are made here the same way.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so compress ignores the quality value 70 and the bytes depend only on
        // the pixels.
        bitmap.compress(Bitmap.CompressFormat.PNG, 70, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }
}
