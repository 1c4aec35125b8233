// Stand-in for esafirm's ImagePicker (not served by the registry), written for this app.
package com.esafirm.imagepicker.model;

public class Image {
    private final String path;

    public Image(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
