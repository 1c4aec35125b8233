// Stand-in for coolerfall's Android-Http-Download-Manager (not served by the registry), written for this app.
package com.coolerfall.download;

import java.io.IOException;

import okhttp3.Response;

public interface Downloader {
    Response get(String url) throws IOException;
}
