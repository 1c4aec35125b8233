// Stand-in for coolerfall's Android-Http-Download-Manager (not served by the registry), written for this app.
// DownloadManager calls these on the main thread.
package com.coolerfall.download;

public interface DownloadCallback {
    void onStart(int downloadId, long totalBytes);

    void onRetry(int downloadId);

    void onProgress(int downloadId, long bytesWritten, long totalBytes);

    void onSuccess(int downloadId, String filepath);

    void onFailure(int downloadId, int statusCode, String errMsg);
}
