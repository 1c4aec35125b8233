// Stand-in for Android-Image-Cropper's CropImageActivity (not served by the registry), written for this app.
// No UI: crops the largest centred rectangle of the asked ratio, enlarged to the minimum size if set,
// writes it to the cache dir and returns its file Uri.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Unlike Android-Image-Cropper's activity, which lets the user move and resize the crop window,
 * this stub takes the centred crop itself and returns at once. A minimum result size makes it
 * scale the crop up, whereas the library uses the minimum to limit the crop window.
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        try {
            Bitmap source;
            try (InputStream stream = getContentResolver().openInputStream(
                    (Uri) in.getParcelableExtra(CropImage.EXTRA_SOURCE))) {
                source = BitmapFactory.decodeStream(stream);
            }
            if (source == null) throw new IOException("Cannot decode " + in.getParcelableExtra(CropImage.EXTRA_SOURCE));
            int w = source.getWidth(), h = source.getHeight();
            int ax = in.getIntExtra(CropImage.EXTRA_ASPECT_X, 0), ay = in.getIntExtra(CropImage.EXTRA_ASPECT_Y, 0);
            if (ax > 0 && ay > 0) {
                if ((long) w * ay > (long) h * ax) {
                    w = Math.max(1, Math.round((float) h * ax / ay));
                } else {
                    h = Math.max(1, Math.round((float) w * ay / ax));
                }
            }
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
            float scale = Math.max((float) in.getIntExtra(CropImage.EXTRA_MIN_WIDTH, 0) / w,
                    (float) in.getIntExtra(CropImage.EXTRA_MIN_HEIGHT, 0) / h);
            if (scale > 1f) {
                cropped = Bitmap.createScaledBitmap(cropped, Math.round(w * scale), Math.round(h * scale), true);
            }
            String formatName = in.getStringExtra(CropImage.EXTRA_FORMAT);
            Bitmap.CompressFormat format = formatName == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(formatName);
            File out = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + "."
                    + (format == Bitmap.CompressFormat.JPEG ? "jpg" : format == Bitmap.CompressFormat.PNG ? "png" : "webp"));
            try (OutputStream stream = new FileOutputStream(out)) {
                cropped.compress(format, 90, stream);
            }
            setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT, Uri.fromFile(out)));
        } catch (Exception e) {
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra(CropImage.EXTRA_ERROR, e));
        }
        finish();
    }
}
