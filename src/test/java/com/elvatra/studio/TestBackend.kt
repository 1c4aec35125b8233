package com.elvatra.studio

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import androidx.core.content.FileProvider
import com.studio.background.service.ApiConstant
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendServer
import java.time.Duration

/** The host's part: the stand-in backend, the manifest's content providers, the main looper. */
object TestBackend {
    /** Starts the backend once and, as Android does before the first activity, the manifest's providers. */
    fun start() {
        server
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
            .filter { it.name != FileProvider::class.java.name }
            .forEach { Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority) }
    }

    val server: BackendServer by lazy {
        // Retrofit hands its callbacks to the main thread only when it sees the Android VM.
        System.setProperty("java.vm.name", "Dalvik")
        BackendServer.start(0).also {
            val base = "http://127.0.0.1:${it.port()}/"
            ApiConstant.BASE_URL = base + "Api/"
            ApiConstant.BASE_FESTIVAL_URL = base + "Api2/"
            ApiConstant.BASE_URL_REEL = base + "reel/Api/"
            ApiConstant.BASE_URL_SOCIALLY = base + "Api_5/"
        }
    }

    /** Runs the main looper (clock included) until [done] holds, for at most [seconds] of wall time. */
    fun waitFor(seconds: Long = 20, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        val looper = shadowOf(Looper.getMainLooper())
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
