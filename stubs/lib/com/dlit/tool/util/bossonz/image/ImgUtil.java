// Stand-in for com.dlit.tool.util.bossonz.image.ImgUtil of the maker's helper library (not available):
// bitmap decoding and encoding for uploads.
package com.dlit.tool.util.bossonz.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class ImgUtil {

    private static ImgUtil instance;

    public static synchronized ImgUtil getInstance() {
        if (instance == null) {
            instance = new ImgUtil();
        }
        return instance;
    }

    /**
     * Decodes the file sampled down by a power of two until it is no larger than about reqWidth x reqHeight.
     * Null if the file cannot be decoded.
     */
    public Bitmap compressBitmapFromRes(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Null if the file cannot be decoded.
     */
    public Bitmap getBitmapFromSd(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * JPEG at full quality.
     */
    public byte[] bitmap2Bytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }
}
