package com.elvatra.studio

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import com.studio.background.service.ApiConstant
import com.studio.background.service.ApiInterface
import com.studio.background.service.RetrofitHelper
import com.sun.net.httpserver.HttpServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.BackendServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The host's part: the stand-in backend, the manifest's content providers, the main looper. */
object TestBackend {
    /** Starts the backend once and, as Android does before the first activity, the manifest's providers. */
    fun start() {
        server
        // FileProvider keeps the first test's data dir in a static cache; each test has its own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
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

    private val api get() = RetrofitHelper().retrofitInstance.create(ApiInterface::class.java)

    private fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("sharedPreference", Context.MODE_PRIVATE)

    /** Registers [mobile] with the backend and stores its user id, as a past log-in would have. */
    fun login(mobile: String = "9876543210"): String {
        start()
        val userId = api.DirectVerify(mobile, "", "android").execute().body()!!
            .getAsJsonObject("response").get("user_id").asString
        prefs().edit().putString("user_id", userId).commit()
        return userId
    }

    /** Test code only: buys package [packageId] on the backend, as a payment does. */
    fun buy(userId: String, packageId: String = "6") = api.purchaseAdd(userId, "", "", packageId, "").execute()

    /** Test code only: [buy], and sets the purchase flag as the payment callback does. */
    fun pay(userId: String, packageId: String = "6") {
        buy(userId, packageId)
        prefs().edit().putBoolean("is_purchase", true).commit()
    }

    /** A URL serving [file] as a slow network would: nothing until the returned release is called (or 10 s pass). */
    fun held(file: File): Pair<String, () -> Unit> {
        val gate = CountDownLatch(1)
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { ex ->
            gate.await(10, TimeUnit.SECONDS)
            ex.sendResponseHeaders(200, file.length())
            ex.responseBody.use { it.write(file.readBytes()) }
        }
        http.start()
        return "http://127.0.0.1:${http.address.port}/${file.name}" to { gate.countDown() }
    }

    /** Runs [block] with the app's main API answering every call with [json]. */
    fun answering(json: String, block: () -> Unit) {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { it.sendResponseHeaders(200, 0); it.responseBody.use { o -> o.write(json.toByteArray()) } }
        http.start()
        val base = ApiConstant.BASE_URL
        ApiConstant.BASE_URL = "http://127.0.0.1:${http.address.port}/Api/"
        try {
            block()
        } finally {
            ApiConstant.BASE_URL = base
            http.stop(0)
        }
    }

    /** The class name of the next activity started, once one is. */
    fun nextScreen(): String {
        var next: String? = null
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className.also { next = it } != null }
        return next!!
    }
}

/** The shared check before a test taps a control: it is on screen, with a width and a height, and then clicked. */
fun View.tap(): Boolean {
    if (width == 0 || height == 0) shadowOf(Looper.getMainLooper()).idle()
    check(isShown && width > 0 && height > 0) { "$this is not shown: ${width}x$height" }
    return performClick()
}
