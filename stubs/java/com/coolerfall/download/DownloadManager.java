// Stand-in for coolerfall's Android-Http-Download-Manager (not served by the registry), written for this app.
// Downloads on a thread pool into the app's external files dir (cache dir if none), named after the URL,
// retries per the request and reports to its callback on the main thread.
package com.coolerfall.download;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadManager {
    private final Context context;
    private final Downloader downloader;
    private final ThreadPoolExecutor pool;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicInteger lastId = new AtomicInteger();

    private DownloadManager(Builder builder) {
        context = builder.context.getApplicationContext();
        downloader = builder.downloader;
        pool = new ThreadPoolExecutor(builder.threadPoolSize, builder.threadPoolSize, 60, TimeUnit.SECONDS,
                new PriorityBlockingQueue<Runnable>());
        pool.allowCoreThreadTimeOut(true);
    }

    public int add(DownloadRequest request) {
        int id = lastId.incrementAndGet();
        pool.execute(new Task(id, request));
        return id;
    }

    public boolean copyToPublicDownloadDir(String filepath) {
        File source = new File(filepath);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(new File(dir, source.getName()))) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private final class Task implements Runnable, Comparable<Task> {
        private final int id;
        private final DownloadRequest request;

        Task(int id, DownloadRequest request) {
            this.id = id;
            this.request = request;
        }

        @Override
        public int compareTo(Task other) {
            int byPriority = Integer.compare(other.request.priority == null ? -1 : other.request.priority.ordinal(),
                    request.priority == null ? -1 : request.priority.ordinal());
            return byPriority != 0 ? byPriority : Integer.compare(id, other.id);
        }

        @Override
        public void run() {
            final DownloadCallback callback = request.callback;
            int statusCode = 0;
            String errMsg = null;
            for (int attempt = 0; attempt <= request.retryTime; attempt++) {
                if (attempt > 0) {
                    if (callback != null) mainHandler.post(() -> callback.onRetry(id));
                    try {
                        Thread.sleep(request.retryIntervalMillis);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
                try (Response response = downloader.get(request.url)) {
                    statusCode = response.code();
                    if (!response.isSuccessful()) {
                        errMsg = response.message();
                        continue;
                    }
                    ResponseBody body = response.body();
                    final long total = body.contentLength();
                    if (callback != null) mainHandler.post(() -> callback.onStart(id, total));
                    final File file = destination();
                    long written = 0;
                    long lastProgress = System.currentTimeMillis();
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            written += n;
                            long now = System.currentTimeMillis();
                            if (callback != null && now - lastProgress >= request.progressIntervalMillis) {
                                lastProgress = now;
                                final long soFar = written;
                                mainHandler.post(() -> callback.onProgress(id, soFar, total));
                            }
                        }
                    }
                    if (callback != null) mainHandler.post(() -> callback.onSuccess(id, file.getAbsolutePath()));
                    return;
                } catch (IOException e) {
                    errMsg = e.getMessage();
                }
            }
            final int code = statusCode;
            final String message = errMsg;
            if (callback != null) mainHandler.post(() -> callback.onFailure(id, code, message));
        }

        private File destination() {
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (dir == null) dir = context.getCacheDir();
            dir.mkdirs();
            String name = Uri.parse(request.url).getLastPathSegment();
            return new File(dir, name == null || name.isEmpty() ? "download_" + id : name);
        }
    }

    public static final class Builder {
        private Context context;
        private Downloader downloader;
        private int threadPoolSize;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder downloader(Downloader downloader) {
            this.downloader = downloader;
            return this;
        }

        public Builder threadPoolSize(int threadPoolSize) {
            this.threadPoolSize = threadPoolSize;
            return this;
        }

        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }
}
