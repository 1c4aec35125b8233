// Stand-in for esafirm's ImagePicker (not served by the registry), written for this app.
// Asks the system picker for images; the picked ones are copied into the cache dir and handed back by path.
// A pick of fewer than the minimum is not handled; at most the limit is handed back.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImagePicker {
    private static final int RC_IMAGE_PICKER = 553;

    private static Context appContext;
    private static int pickLimit = Integer.MAX_VALUE;
    private static int pickMinimum;

    private final Activity activity;
    private boolean multiple;
    private int limit = Integer.MAX_VALUE;
    private int minimum;

    private ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static ImagePicker create(Activity activity) {
        return new ImagePicker(activity);
    }

    /**
     * folderMode and showCamera ignore their arguments in this stub. In esafirm's ImagePicker they
     * group the gallery by folder and show a camera tile; here the system picker decides both.
     */
    public ImagePicker folderMode(boolean folderMode) {
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        return this;
    }

    public ImagePicker multi() {
        multiple = true;
        return this;
    }

    public ImagePicker limit(int limit) {
        this.limit = limit;
        return this;
    }

    public ImagePicker minimum(int minimum) {
        this.minimum = minimum;
        return this;
    }

    public void start() {
        appContext = activity.getApplicationContext();
        pickLimit = multiple ? limit : 1;
        pickMinimum = minimum;
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple), RC_IMAGE_PICKER);
    }

    public static boolean shouldHandle(int requestCode, int resultCode, Intent data) {
        return requestCode == RC_IMAGE_PICKER && resultCode == Activity.RESULT_OK && data != null
                && pickedUris(data).size() >= Math.max(pickMinimum, 1);
    }

    public static List<Image> getImages(Intent data) {
        List<Image> images = new ArrayList<>();
        if (data == null) return images;
        List<Uri> uris = pickedUris(data);
        for (int i = 0; i < uris.size() && i < pickLimit; i++) {
            File file = new File(appContext.getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + i);
            try (InputStream in = appContext.getContentResolver().openInputStream(uris.get(i));
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot copy " + uris.get(i), e);
            }
            images.add(new Image(file.getAbsolutePath()));
        }
        return images;
    }

    private static List<Uri> pickedUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }
}
