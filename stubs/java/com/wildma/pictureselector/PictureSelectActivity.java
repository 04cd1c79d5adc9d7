// Stand-in for the PictureSelector library's picking page (com.wildma.pictureselector.PictureSelectActivity):
// asks the system for an image; when cropping is asked for, crops it centred to the aspect, scales it
// and saves it as a JPEG in the cache dir; then returns a PictureBean under "picture_result".
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PictureSelectActivity extends Activity {
    static final String EXTRA_CUT = "cut";
    static final String EXTRA_WIDTH = "width";
    static final String EXTRA_HEIGHT = "height";
    static final String EXTRA_ASPECT_X = "aspectX";
    static final String EXTRA_ASPECT_Y = "aspectY";
    private static final String PICTURE_RESULT = "picture_result";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        // The real library first shows a dialog for choosing between taking a photo and picking
        // from the album; this stub goes straight to the gallery picker and has no camera path.
        Intent pick = new Intent(Intent.ACTION_PICK)
                .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if (pick.resolveActivity(getPackageManager()) == null) {
            pick = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE);
        }
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        Uri uri = data == null ? null : data.getData();
        PictureBean bean = null;
        if (resultCode == RESULT_OK && uri != null) {
            Intent args = getIntent();
            bean = args.getBooleanExtra(EXTRA_CUT, false)
                    ? cut(uri, args.getIntExtra(EXTRA_WIDTH, 0), args.getIntExtra(EXTRA_HEIGHT, 0),
                    args.getIntExtra(EXTRA_ASPECT_X, 1), args.getIntExtra(EXTRA_ASPECT_Y, 1))
                    : new PictureBean(null, uri, false);
        }
        if (bean != null) {
            setResult(RESULT_OK, new Intent().putExtra(PICTURE_RESULT, bean));
        }
        finish();
    }

    /** Returns null when the image cannot be read or the cropped file cannot be written. */
    private PictureBean cut(Uri uri, int width, int height, int aspectX, int aspectY) {
        Bitmap src;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            src = BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
        if (src == null) {
            return null;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        int cropW = w;
        int cropH = h;
        if ((long) w * aspectY > (long) h * aspectX) {
            cropW = h * aspectX / aspectY;
        } else {
            cropH = w * aspectY / aspectX;
        }
        // The crop is made here with Bitmap calls and always centred; the real library hands the
        // image to the system crop screen, where the user chooses the area.
        Bitmap cropped = Bitmap.createBitmap(src, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
        Bitmap scaled = Bitmap.createScaledBitmap(cropped, width, height, true);
        File file = new File(getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        return new PictureBean(file.getAbsolutePath(), Uri.fromFile(file), true);
    }
}
