// Stand-in for com.dlit.tool.util.bossonz.sd.PhotoUtil of the maker's helper library (not available):
// intents for gallery, camera and crop, temp image files, and Uri-to-path resolution.
package com.dlit.tool.util.bossonz.sd;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.dlit.tool.app.DLitApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PhotoUtil {

    private static PhotoUtil instance;

    public static synchronized PhotoUtil getInstance() {
        if (instance == null) {
            instance = new PhotoUtil();
        }
        return instance;
    }

    public Intent selectPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    public Intent takePicture(Uri out) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, out);
        return intent;
    }

    /**
     * The system crop screen, reading in and writing a JPEG to out.
     */
    public Intent cropPhoto(Uri in, Uri out, int aspectX, int aspectY, int outputX, int outputY) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(in, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, out);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        return intent;
    }

    /**
     * A new empty image file in the temp directory.
     */
    public File getTempFile() {
        try {
            return File.createTempFile("IMG_", ".jpg", getTempDir());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A file:// Uri of a new temp file.
     */
    public Uri getTempUri() {
        return Uri.fromFile(getTempFile());
    }

    /**
     * A readable file path for a file:// Uri, a MediaStore Uri or one of this app's FileProvider Uris of a
     * temp file. Other content Uris are copied into a temp file. Null if nothing can be read.
     */
    public String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!"content".equals(uri.getScheme())) {
            return null;
        }
        if ((context.getPackageName() + ".provider").equals(uri.getAuthority())) {
            File own = new File(getTempDir(), uri.getLastPathSegment());
            if (own.exists()) {
                return own.getPath();
            }
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                String path = index < 0 ? null : cursor.getString(index);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // the provider has no such column; copy below
        }
        File copy = getTempFile();
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                copy.delete();
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return copy.getPath();
        } catch (IOException e) {
            copy.delete();
            return null;
        }
    }

    /**
     * Pictures/ under the app's external files dir, or under its internal files dir when there is no
     * external storage.
     */
    private File getTempDir() {
        Context context = DLitApplication.mbContext;
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        return dir;
    }
}
