/*
 * Robolectric tests of where the splash screen sends the user. With no stored user it opens login,
 * with a user id the backend issued it opens the dashboard, and with an unknown id it opens login.
 * Offline, it shows a no-internet panel whose refresh starts nothing until the network returns.
 * Each launch starts the shared test backend first, and TestBackend.nextScreen waits for the next
 * recorded activity start.
 */
package com.elvatra.studio

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import com.elvatra.studio.view.DashboardActivity
import com.elvatra.studio.view.LoginActivity
import com.elvatra.studio.view.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun launch(): SplashScreenActivity {
        TestBackend.start()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        return Robolectric.buildActivity(SplashScreenActivity::class.java, intent).setup().get()
    }

    @Test
    fun withNoStoredUserTheAppEndsOnLogin() {
        launch()
        assertEquals(LoginActivity::class.java.name, TestBackend.nextScreen())
    }

    @Test
    fun aStoredUserOpensTheDashboardAndAnUnknownOneLogin() {
        TestBackend.login()
        launch()
        assertEquals(DashboardActivity::class.java.name, TestBackend.nextScreen())

        // commit() writes at once, so the launch below reads this id, which no log-in in these
        // tests issued.
        context.getSharedPreferences("sharedPreference", Context.MODE_PRIVATE).edit().putString("user_id", "999999").commit()
        // nextStartedActivity removes the intent it returns, so this check sees only the start
        // caused by the second launch.
        launch()
        assertEquals(LoginActivity::class.java.name, TestBackend.nextScreen())
    }

    @Test
    fun offlineShowsTheNoInternetPanelAndRefreshRetries() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // Keeps the current network info so it can be restored further down; setting null makes
        // the app see no active connection.
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val splash = launch()
        val panel = splash.findViewById<View>(R.id.rlNoInternet)
        TestBackend.waitFor { panel.visibility == View.VISIBLE }
        splash.findViewById<View>(R.id.cardRefresh).tap()
        // Moves the looper's clock on 5 s so that any delayed work has run; with the network still
        // absent, no activity may have been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

        shadowOf(connectivity).setActiveNetworkInfo(network)
        splash.findViewById<View>(R.id.cardRefresh).tap()
        assertEquals(LoginActivity::class.java.name, TestBackend.nextScreen())
    }
}
