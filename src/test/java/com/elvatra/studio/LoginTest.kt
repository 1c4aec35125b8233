/*
 * Robolectric tests of phone login, OTP restore and the business panel, run with native graphics
 * so bitmaps are really drawn and encoded. login resets the static restore flag, types a number
 * and submits, tapping restore first when asked. otpScreen follows the restore path to the OTP
 * screen, and panel enters the backend's latest code and waits for the panel to show. pick answers
 * a gallery request with a MediaStore row made by photo. runForResult builds the screen an
 * activity started for a result and, once that screen finishes, hands its result back. Checks read
 * the backend user record, counting its "logos" and "photos" arrays.
 */
package com.elvatra.studio

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.elvatra.studio.util.SharedPreferenceUtils
import com.elvatra.studio.view.BaseActivity
import com.elvatra.studio.view.DashboardActivity
import com.elvatra.studio.view.LoginActivity
import com.elvatra.studio.view.RemoveBgActivity
import com.elvatra.studio.view.VeriftyOtpActivity
import com.elvatra.studio.view_model.TrackViewModel
import com.theartofdev.edmodo.cropper.CropImageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginTest {
    /**
     * The Robolectric application whose shadow queues every activity start and holds granted
     * permissions.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads TestBackend.server at that moment.
     */
    private val server get() = TestBackend.server

    private fun login(restore: Boolean, mobile: String): LoginActivity {
        TestBackend.start()
        // isRestore is static and may still be set from an earlier test, so it is cleared before
        // each login.
        BaseActivity.isRestore = false
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Restore is tapped before submit so that the submit takes the restore path.
        if (restore) login.findViewById<View>(R.id.txtRestore).tap()
        login.findViewById<EditText>(R.id.edtPhoneNumber).setText(mobile)
        login.findViewById<View>(R.id.txtSubmit).tap()
        return login
    }

    private fun otpScreen(mobile: String): VeriftyOtpActivity {
        login(true, mobile)
        // The OTP screen is started asynchronously, so the test waits for a queued start, pops it
        // and checks its class.
        TestBackend.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(VeriftyOtpActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(VeriftyOtpActivity::class.java, next).setup().get()
    }

    /**
     * Puts one character into each of edt1 to edt6 in order; a code shorter than six characters
     * throws in substring.
     */
    private fun enter(otp: VeriftyOtpActivity, code: String) =
        listOf(R.id.edt1, R.id.edt2, R.id.edt3, R.id.edt4, R.id.edt5, R.id.edt6)
            .forEachIndexed { i, id -> otp.findViewById<EditText>(id).setText(code.substring(i, i + 1)) }

    private fun panel(mobile: String) = otpScreen(mobile).also {
        // The code entered is the backend's latest OTP for the number, so it always matches.
        enter(it, server.lastOtp(mobile))
        TestBackend.waitFor { it.findViewById<View>(R.id.llDialog).visibility == View.VISIBLE }
    }

    /** Answers the activity's gallery pick with the row [photo]. */
    private fun pick(activity: Activity, photo: Uri) {
        // Pops the next start-for-result, which must be a gallery pick, and answers it with
        // RESULT_OK and the photo as data.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(photo))
    }

    /** Runs the [type] screen that [activity] started for a result until [ready], and hands back its result. */
    private fun <T : Activity> runForResult(activity: Activity, type: Class<T>, ready: (T) -> Boolean = { it.isFinishing }): T {
        val request = shadowOf(activity).nextStartedActivityForResult
        // The started screen must be of the expected class before it is built with the same
        // intent.
        assertEquals(type.name, request.intent.component!!.className)
        val started = Robolectric.buildActivity(type, request.intent).setup().get()
        TestBackend.waitFor { ready(started) }
        // The result is forwarded only when the screen finished; a screen stopped early, like the
        // unpaid background removal, is returned still open.
        if (started.isFinishing) shadowOf(activity).receiveResult(request.intent, shadowOf(started).resultCode, shadowOf(started).resultIntent)
        return started
    }

    private fun submitLogoDialog(option: Int) {
        // Picks a radio option on the latest dialog and then submits that dialog.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(option).tap()
        dialog.findViewById<View>(R.id.txtSubmit).tap()
    }

    /** A subject on a plain background, saved in the gallery. */
    private fun photo(): Uri {
        // 200 by 200, with a red disc of radius 60 at the centre on white.
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply { drawColor(Color.WHITE); drawCircle(100f, 100f, 60f, Paint().apply { color = Color.RED }) }
        // Inserted through MediaStore, so the app reads a content URI via the content resolver
        // rather than a path.
        val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "subject.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        })!!
        app.contentResolver.openOutputStream(uri)!!.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return uri
    }

    /**
     * Size of a named JSON array in the backend's user record; throws if the user is unknown.
     */
    private fun count(mobile: String, list: String) = server.user(mobile)!!.getAsJsonArray(list).size()

    @Test
    fun logInWithANumberOpensTheDashboardAndClearsTheStack() {
        // An empty number sets the "Phone Number" error on the field and starts nothing.
        val refused = login(false, "")
        assertEquals("Phone Number", refused.findViewById<EditText>(R.id.edtPhoneNumber).error.toString())
        assertNull(shadowOf(app).nextStartedActivity)

        TestBackend.login("9800000009")
        // With a backend session in place, "12345" gives the invalid-number toast once the latest
        // dialog stops showing, and the screen stays open.
        val invalid = login(false, "12345")
        TestBackend.waitFor { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals("Enter a valid mobile number", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(invalid.isFinishing)

        // A valid number opens the dashboard, finishes login, and stores the backend's user id
        // under user_id.
        val login = login(false, "9800000001")
        assertEquals(DashboardActivity::class.java.name, TestBackend.nextScreen())
        assertTrue(login.isFinishing)
        assertEquals(server.user("9800000001")!!.get("id").asString, SharedPreferenceUtils.getString(login, SharedPreferenceUtils.user_id))
    }

    @Test
    fun restoreSendsAnOtpAndTheRightOneOpensTheBusinessPanel() {
        val otp = otpScreen("9800000002")
        assertEquals("9800000002", otp.findViewById<TextView>(R.id.txtNumber).text.toString())
        // Every digit of the real OTP is raised by one, modulo 10, so "190" becomes "201" and no
        // digit matches.
        val wrong = server.lastOtp("9800000002").map { '0' + (it - '0' + 1) % 10 }.joinToString("")
        enter(otp, wrong)
        TestBackend.waitFor { ShadowToast.getTextOfLatestToast() == "Invalid OTP" }
        assertEquals(View.GONE, otp.findViewById<View>(R.id.llDialog).visibility)

        val resend = otp.findViewById<TextView>(R.id.txtResendOtp)
        // Resend has no listener at first; the main looper is then advanced 31 seconds before it
        // is tapped.
        assertFalse(resend.hasOnClickListeners())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        val first = server.lastOtp("9800000002")
        resend.tap()
        // Resend counts as done once the backend holds a new OTP for the number.
        TestBackend.waitFor { server.lastOtp("9800000002") != first }

        enter(otp, server.lastOtp("9800000002"))
        TestBackend.waitFor { otp.findViewById<View>(R.id.llDialog).visibility == View.VISIBLE }
        // The panel's number field is filled with the number that was verified.
        assertEquals("9800000002", otp.findViewById<EditText>(R.id.edtNumber).text.toString())
    }

    @Test
    fun theBusinessPanelKeepsDetailsLogoAndPhoto() {
        val mobile = "9800000003"
        var otp = panel(mobile)
        // Media read permissions are granted so the gallery pick can go ahead.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val photo = photo()

        otp.findViewById<View>(R.id.llAddLogo).tap()
        pick(otp, photo)
        // Option rd2 leads to RemoveBgActivity; before any payment it stops on a message dialog
        // and stays open.
        submitLogoDialog(R.id.rd2)
        val unpaid = runForResult(otp, RemoveBgActivity::class.java) { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.imgMessage) != null }
        assertFalse(unpaid.isFinishing)

        otp.findViewById<View>(R.id.llAddLogo).tap()
        pick(otp, photo)
        submitLogoDialog(R.id.rd3)
        // Option rd3 opens the cropper; its result is handed back, the logo is shown, and the
        // backend counts one logo.
        val crop = runForResult(otp, CropImageActivity::class.java)
        TestBackend.waitFor { otp.findViewById<View>(R.id.imgLogo).isShown }
        assertEquals(1, count(mobile, "logos"))

        // After paying, TrackOpen refreshes the business detail; the test waits until the credit
        // is no longer "0".
        TestBackend.pay(server.user(mobile)!!.get("id").asString)
        TrackViewModel().TrackOpen(otp).observe(otp) {}
        TestBackend.waitFor { SharedPreferenceUtils.businessDetail.credit != "0" }
        otp.findViewById<View>(R.id.llYourPhoto).tap()
        pick(otp, photo)
        // The photo goes through RemoveBgActivity, then shows on the panel and counts as one photo
        // on the backend.
        runForResult(otp, RemoveBgActivity::class.java)
        TestBackend.waitFor { otp.findViewById<View>(R.id.imgPhoto).isShown }
        assertEquals(1, count(mobile, "photos"))
        // Only the logo dialog opens the cropper; a crop coming back for a photo is uploaded as a photo.
        shadowOf(otp).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(crop).resultIntent)
        TestBackend.waitFor { count(mobile, "photos") == 2 }

        otp.findViewById<EditText>(R.id.edtCompanyName).setText("Sun Bakery")
        // Starts queued so far are cleared, so that nextScreen after submit sees only what submit
        // started.
        shadowOf(app).clearNextStartedActivities()
        // With a logo and a photo shown, the panel scrolls to Skip and to Submit.
        for (id in listOf(R.id.txtSkip, R.id.txtSubmit)) otp.findViewById<View>(id).apply {
            // Passing true scrolls at once, and the button must then lie fully within the root
            // view's height.
            requestRectangleOnScreen(Rect(0, 0, width, height), true)
            val at = IntArray(2).also(::getLocationInWindow)
            assertTrue(at[1] >= 0 && at[1] + height <= rootView.height)
        }
        otp.findViewById<View>(R.id.txtSubmit).tap()
        // Submit opens the dashboard and saves the company name to the backend user.
        assertEquals(DashboardActivity::class.java.name, TestBackend.nextScreen())
        assertEquals("Sun Bakery", server.user(mobile)!!.get("companyName").asString)

        // Opening the panel again shows the saved name, and option rd1 uploads a second logo
        // without the background or crop screens.
        otp = panel(mobile)
        assertEquals("Sun Bakery", otp.findViewById<EditText>(R.id.edtCompanyName).text.toString())
        otp.findViewById<View>(R.id.llAddLogo).tap()
        pick(otp, photo)
        submitLogoDialog(R.id.rd1)
        TestBackend.waitFor { count(mobile, "logos") == 2 }
    }
}
