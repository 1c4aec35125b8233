package com.elvatra.studio

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import com.elvatra.studio.view.LoginActivity
import com.elvatra.studio.view.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun launch(): SplashScreenActivity {
        TestBackend.start()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        return Robolectric.buildActivity(SplashScreenActivity::class.java, intent).setup().get()
    }

    private fun nextScreen(): String? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    @Test
    fun withNoStoredUserTheAppEndsOnLogin() {
        launch()
        var next: String? = null
        TestBackend.waitFor { nextScreen().also { next = it } != null }
        assertEquals(LoginActivity::class.java.name, next)
    }

    @Test
    fun offlineShowsTheNoInternetPanelAndRefreshRetries() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val splash = launch()
        val panel = splash.findViewById<View>(R.id.rlNoInternet)
        TestBackend.waitFor { panel.visibility == View.VISIBLE }
        splash.findViewById<View>(R.id.cardRefresh).performClick()
        TestBackend.waitFor(5) { true }
        assertEquals(null, nextScreen())

        shadowOf(connectivity).setActiveNetworkInfo(network)
        splash.findViewById<View>(R.id.cardRefresh).performClick()
        var next: String? = null
        TestBackend.waitFor { nextScreen().also { next = it } != null }
        assertEquals(LoginActivity::class.java.name, next)
    }
}
