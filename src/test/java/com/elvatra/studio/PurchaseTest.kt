/*
 * Covers buying a package through PurchaseActivity and how the purchase shows up in the image
 * picker, the dashboard and login. Checkout never runs. The tests check the checkout intent and
 * then call onPaymentSuccess directly. After that they inspect the backend's user record, the
 * "sharedPreference" file and SharedPreferenceUtils.businessDetail. setUp resets the business
 * detail so credit from one test does not reach the next.
 */
package com.elvatra.studio

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.elvatra.studio.model.detail.BusinessDetail
import com.elvatra.studio.util.SharedPreferenceUtils
import com.elvatra.studio.view.BaseActivity
import com.elvatra.studio.view.DashboardActivity
import com.elvatra.studio.view.LoginActivity
import com.elvatra.studio.view.PickImageActivity
import com.elvatra.studio.view.PurchaseActivity
import com.razorpay.CheckoutActivity
import com.studio.background.service.ApiConstant
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The app's preference file, read for the is_purchase flag and written to change user_id.
     */
    private val prefs = app.getSharedPreferences("sharedPreference", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        SharedPreferenceUtils.businessDetail = BusinessDetail()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    }

    private fun next(): Intent {
        var next: Intent? = null
        TestBackend.waitFor { shadowOf(app).nextStartedActivity.also { next = it } != null }
        return next!!
    }

    /**
     * The screen is ready once the Pro price shows "₹499/-", that is, once the packages have
     * loaded.
     */
    private fun purchaseScreen() = Robolectric.buildActivity(PurchaseActivity::class.java).setup().get()
        .also { p -> TestBackend.waitFor { p.findViewById<TextView>(R.id.txtProPrice).text == "₹499/-" } }

    @Test
    fun aPaidPackageLetsTheCreditCheckThrough() {
        val mobile = "9000000151"
        TestBackend.login(mobile)
        val pick = Robolectric.buildActivity(PickImageActivity::class.java).setup().get()
        pick.findViewById<View>(R.id.txtSelectImage).tap()
        // For an unpaid user, choosing an image shows a dialog whose message leads to
        // PurchaseActivity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.imgMessage).tap()
        assertEquals(PurchaseActivity::class.java.name, next().component!!.className)

        val purchase = purchaseScreen()
        purchase.findViewById<View>(R.id.llPro).tap()
        val checkout = next()
        assertEquals(CheckoutActivity::class.java.name, checkout.component!!.className)
        // Razorpay amounts are in the smallest currency unit, so 499 rupees is 49900 paise.
        assertEquals("49900", JSONObject(checkout.getStringExtra("OPTIONS")!!).getString("amount"))

        purchase.onPaymentSuccess("pay_test")
        TestBackend.waitFor { purchase.isFinishing }
        assertEquals("Purchase Successfully", ShadowToast.getTextOfLatestToast())
        // The Pro package gives 100 credits, stored locally and on the backend alike.
        assertEquals(listOf("100", "PRO"), SharedPreferenceUtils.businessDetail.run { listOf(credit, creditType) })
        assertTrue(prefs.getBoolean("is_purchase", false))
        assertEquals(100, TestBackend.server.user(mobile)!!.get("credit").asInt)
        // Now that the user has paid, the same tap goes straight to the system picker.
        pick.findViewById<View>(R.id.txtSelectImage).tap()
        assertEquals(Intent.ACTION_PICK, next().action)
    }

    @Test
    fun aRefusedPurchaseLeavesTheUserUnpaid() {
        TestBackend.login("9000000152")
        val purchase = purchaseScreen()
        purchase.findViewById<View>(R.id.llBasic).tap()
        // Replacing user_id before the callback makes the backend reply that the user is not
        // found.
        prefs.edit().putString("user_id", "999999").commit()
        purchase.onPaymentSuccess("pay_test")
        TestBackend.waitFor { purchase.isFinishing }
        assertEquals("User not found", ShadowToast.getTextOfLatestToast())
        assertFalse(prefs.getBoolean("is_purchase", false))
        assertNull(SharedPreferenceUtils.businessDetail.credit)
    }

    @Test
    fun aPackageWithAnUnknownIdFillsNoCard() {
        // The backend is started without a login, because the package list comes from the server
        // set up below.
        TestBackend.start()
        var served = false
        // Port 0 lets the system pick a free port.
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Serves one package with id "9", which matches none of the three cards.
        http.createContext("/") { ex ->
            val body = """{"success":"1","response":[{"id":"9","name":"Gold","price":"999","banner":""}]}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
            served = true
        }
        http.start()
        val base = ApiConstant.BASE_URL
        // BASE_URL points at this server until the finally block restores it, so later tests reach
        // TestBackend again.
        ApiConstant.BASE_URL = "http://127.0.0.1:${http.address.port}/Api/"
        try {
            val purchase = Robolectric.buildActivity(PurchaseActivity::class.java).setup().get()
            TestBackend.waitFor { served }
            // The sleep lets the response be posted to the main thread, and idling the main looper
            // then runs what was posted.
            Thread.sleep(500)
            shadowOf(Looper.getMainLooper()).idle()
            // The cards keep their placeholder texts, and tapping Pro starts nothing.
            assertEquals(listOf("Basic Price", "Plus Price", "Pro Price"), listOf(R.id.txtBasicPrice, R.id.txtPlusPrice, R.id.txtProPrice)
                .map { purchase.findViewById<TextView>(it).text.toString() })
            purchase.findViewById<View>(R.id.llPro).tap()
            assertNull(shadowOf(app).nextStartedActivity)
        } finally {
            ApiConstant.BASE_URL = base
            http.stop(0)
        }
    }

    @Test
    fun restoreSetsTheFlagLoginReads() {
        TestBackend.login("9000000153")
        // Restore starts LoginActivity, which then shows the OTP button text.
        Robolectric.buildActivity(PurchaseActivity::class.java).setup().get().findViewById<View>(R.id.txtRestore).tap()
        val login = Robolectric.buildActivity(LoginActivity::class.java, next()).setup().get()
        assertEquals("Send Otp", login.findViewById<TextView>(R.id.txtSubmit).text)
    }

    @Test
    fun aPackageBoughtOnTheBackendIsRestoredAtTheNextLogIn() {
        // The package is bought on the backend for the first user only; the second user never
        // buys.
        TestBackend.buy(TestBackend.login("9000000154"))
        for ((mobile, paid) in listOf("9000000154" to true, "9000000155" to false)) {
            // Preferences and BaseActivity.isRestore are reset so each pass logs in from scratch.
            prefs.edit().clear().commit()
            BaseActivity.isRestore = false
            val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
            login.findViewById<EditText>(R.id.edtPhoneNumber).setText(mobile)
            login.findViewById<View>(R.id.txtSubmit).tap()
            assertEquals(DashboardActivity::class.java.name, next().component!!.className)
            val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
            val credit = TestBackend.server.user(mobile)!!.get("credit").asInt
            // A paid user sees the backend credit, for example credit 100 reads "100 Credits"; an
            // unpaid user sees go_pro.
            assertEquals(if (paid) "$credit Credits" else app.getString(R.string.go_pro), dashboard.binding.txtGoPro.text.toString())
            Robolectric.buildActivity(PickImageActivity::class.java).setup().get().findViewById<View>(R.id.txtSelectImage).tap()
            if (paid) assertEquals(Intent.ACTION_PICK, next().action)
            else ShadowDialog.getLatestDialog().findViewById<View>(R.id.imgMessage).tap()
        }
    }
}
