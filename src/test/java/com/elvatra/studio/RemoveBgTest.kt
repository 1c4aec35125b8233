/*
 * Tests background removal in four areas: the Utils cut and crop on a drawn photo, the credit
 * rules around RemoveBgActivity, the store of saved cut-outs, and the logo screens that reuse
 * them. draw() always paints a red block on white. A cut that keeps only the block therefore crops
 * to exactly 80x60. Screens are started with every app permission granted. runStarted plays a
 * screen launched for a result to its end and returns its result to the caller, as the framework
 * would.
 */
package com.elvatra.studio

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.provider.MediaStore.Images.Media
import android.view.MotionEvent
import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.elvatra.studio.databinding.AdapterDetailFrameListItemBinding
import com.elvatra.studio.util.Permission
import com.elvatra.studio.util.SharedPreferenceUtils
import com.elvatra.studio.view.*
import com.elvatra.studio.view_model.TrackViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.studio.background.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaScannerConnection
import java.io.File
import java.io.OutputStream

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemoveBgTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A photo made for the run: a red 80x60 block on a white 200x160 background. */
    private fun draw(out: OutputStream) = out.use {
        // use closes the stream after the write, a MediaStore output stream included.
        val bmp = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888)
        // The block spans x 60 to 140 and y 50 to 110, so it is 80 wide and 60 high.
        Canvas(bmp).apply { drawColor(Color.WHITE); drawRect(60f, 50f, 140f, 110f, Paint().apply { color = Color.RED }) }
        bmp.compress(Bitmap.CompressFormat.PNG, 100, it)
    }

    private fun photo() = File(app.cacheDir, "photo.png").apply { draw(outputStream()) }

    /**
     * Inserts a MediaStore row, writes the photo through its output stream and returns an intent
     * whose data is the row's URI, like a gallery reply.
     */
    private fun gallery() = Intent().setData(app.contentResolver.run {
        insert(Media.EXTERNAL_CONTENT_URI, ContentValues().apply { put(Media.DISPLAY_NAME, "p.png") })!!.also { draw(openOutputStream(it)!!) }
    })

    private fun <T : Activity> start(c: Class<T>, i: Intent = Intent()): T {
        shadowOf(app).grantPermissions(*Permission.permissions.toTypedArray())
        return Robolectric.buildActivity(c, i).setup().get()
    }

    /** Runs the screen [a] started for a result to its end and hands the result back. */
    private fun runStarted(a: Activity) {
        val i = shadowOf(a).nextStartedActivityForResult.intent
        // The class comes from the intent's component name, so any screen started for a result can
        // be run this way.
        val b = start(Class.forName(i.component!!.className).asSubclass(Activity::class.java), i)
        // The screen must finish on its own before its result code and intent can be read from the
        // shadow.
        TestBackend.waitFor { b.isFinishing }
        shadowOf(a).receiveResult(i, shadowOf(b).resultCode, shadowOf(b).resultIntent)
    }

    private fun holder(list: RecyclerView, i: Int): RecyclerView.ViewHolder {
        TestBackend.waitFor { list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!
    }

    private fun tapSaved(pick: PickImageActivity) =
        (holder(pick.binding.list, 0) as PickImageActivity.ImageListAdapter.ViewHolder).binding.imgBg.tap()

    private fun user(mobile: String) = TestBackend.server.user(mobile)!!

    @Test
    fun removeBgClearsThePlainBackgroundAndTheCropKeepsTheSubject() {
        val cut = Utils.RemoveBg(photo())!!
        // (5, 5) is white background and becomes fully transparent, while (100, 80) lies inside
        // the block and stays red.
        assertEquals(0, Color.alpha(cut.getPixel(5, 5)))
        assertEquals(Color.RED, cut.getPixel(100, 80))
        val crop = Utils.CropBitmapTransparency(cut)!!
        // Cropping away the transparent border leaves only the block: 80x60, red from its corner.
        assertEquals(80 to 60, crop.width to crop.height)
        assertEquals(Color.RED, crop.getPixel(0, 0))
    }

    @Test
    fun unpaidOrZeroCreditCutsNothing() {
        val mobile = "9000000081"
        val userId = TestBackend.login(mobile)
        start(PickImageActivity::class.java).findViewById<View>(R.id.txtSelectImage).tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.imgMessage).tap()
        assertEquals(PurchaseActivity::class.java.name, TestBackend.nextScreen())
        // After the user reaches the purchase screen, the backend's buys counter for this user
        // reads 1.
        assertEquals(1, user(mobile).get("buys").asInt)

        TestBackend.pay(userId)
        // The user has paid, but the local credit is "0".
        SharedPreferenceUtils.businessDetail.credit = "0"
        val remove = start(RemoveBgActivity::class.java, Intent().putExtra("f", photo().path))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.imgBlur).tap()
        // Without credit the screen finishes, no cut-out is saved and the backend keeps its 100.
        assertTrue(remove.isFinishing && Utils.getSavedRemoveBgFiles(remove).isEmpty())
        assertEquals(100, user(mobile).get("credit").asInt)
    }

    @Test
    fun aPaidUserCutsAPhotoForOneCreditKeepsSixAndReusesThemFree() {
        val mobile = "9000000082"
        TestBackend.pay(TestBackend.login(mobile))
        val pick = start(PickImageActivity::class.java)
        var open = false
        TrackViewModel().TrackOpen(pick).observe(pick) { open = it }
        // Waits for the open to be tracked before anything else runs.
        TestBackend.waitFor { open }
        // Six saved cut-outs exist beforehand, and the first one made is the oldest.
        val oldest = List(6) { Utils.getNewRemoveBgFile(pick).apply { writeBytes(photo().readBytes()) } }[0]

        pick.findViewById<View>(R.id.txtSelectImage).tap()
        // The picker's gallery request is answered with a MediaStore photo, and runStarted then
        // runs the screen that cuts it.
        shadowOf(pick).receiveResult(shadowOf(pick).nextStartedActivityForResult.intent, Activity.RESULT_OK, gallery())
        runStarted(pick)
        // One credit is spent, so 100 becomes 99.
        assertEquals(99, user(mobile).get("credit").asInt)
        assertEquals(6723, shadowOf(pick).resultCode)
        val path = shadowOf(pick).resultIntent.getStringExtra("path")!!
        val cut = BitmapFactory.decodeFile(path)
        assertEquals(80 to 60, cut.width to cut.height)
        assertEquals(Color.RED, cut.getPixel(40, 30))
        val saved = Utils.getSavedRemoveBgFiles(pick)
        // There are still six saved files: the new cut-out comes last and the oldest file has been
        // deleted.
        assertEquals(6, saved.size)
        assertEquals(path, saved.last().path)
        assertFalse(oldest.exists())

        val again = start(PickImageActivity::class.java)
        // Picking a saved cut-out returns its path and spends no credit.
        tapSaved(again)
        assertEquals(path, shadowOf(again).resultIntent.getStringExtra("path"))
        assertEquals(99, user(mobile).get("credit").asInt)
    }

    @Test
    fun theLogoCardMakesATransparentPngThatIsSavedUploadedAndShared() {
        val mobile = "9000000083"
        TestBackend.login(mobile)
        val dashboard = start(DashboardActivity::class.java)
        val cutOut = Utils.getNewRemoveBgFile(dashboard).apply { writeBytes(photo().readBytes()) }
        dashboard.findViewById<View>(R.id.rlLogo).tap()
        val pickIntent = shadowOf(dashboard).nextStartedActivityForResult.intent
        val pick = start(PickImageActivity::class.java, pickIntent)
        tapSaved(pick)
        shadowOf(dashboard).receiveResult(pickIntent, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)
        val maker = start(PngMakerActivity::class.java, shadowOf(dashboard).nextStartedActivity)

        // A drag from x 10 to x 60 moves the image by 50 along x.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 60f)) {
            maker.binding.img.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0))
        }
        assertEquals(50f, maker.binding.img.translationX)

        maker.findViewById<View>(R.id.llDownload).tap()
        // The download counts as done once the media scanner has been asked to scan a path.
        TestBackend.waitFor { ShadowMediaScannerConnection.getSavedPaths().isNotEmpty() }
        assertEquals("1", user(mobile).getAsJsonArray("uploads").single().asJsonObject.get("creativeId").asString)
        // The saved file is byte for byte the picked cut-out.
        assertTrue(File(ShadowMediaScannerConnection.getSavedPaths().single()).readBytes().contentEquals(cutOut.readBytes()))

        maker.findViewById<View>(R.id.llShare).tap()
        val share = shadowOf(maker).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared URI names the same file as the cut-out.
        assertTrue(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString().endsWith(cutOut.name))
    }

    @Test
    fun theLogoSheetUploadsAsIsCroppedOrCutOutAndDeletes() {
        val mobile = "9000000161"
        TestBackend.pay(TestBackend.login(mobile))
        Utils.logoList.clear()
        // Empty path and poster_id; only the logo sheet is used here.
        val detail = start(DetailActivity::class.java, Intent().putExtra("categoryId", "12").putExtra("type", "1")
            .putExtra("isVideo", "0").putExtra("path", "").putExtra("poster_id", ""))
        // Widths of the files the backend stores as this user's logos, in upload order.
        val widths = { user(mobile).getAsJsonArray("logos").map { BitmapFactory.decodeFile(it.asJsonObject.get("file").asString).width } }
        detail.findViewById<View>(R.id.llAddLogo).tap()
        TestBackend.waitFor { ShadowDialog.getLatestDialog() is BottomSheetDialog }
        val sheet = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.list)
        val item = { i: Int -> AdapterDetailFrameListItemBinding.bind(holder(sheet, i).itemView) }
        // rd1 uploads the 200-wide photo directly; rd3 and rd2 first run another screen, giving
        // uploads 200 and 80 wide, the latter being the cropped block. logoList stays one entry
        // longer than the uploads.
        for ((option, uploaded) in listOf(R.id.rd1 to listOf(200), R.id.rd3 to listOf(200, 200), R.id.rd2 to listOf(200, 200, 80))) {
            item(0).imgBg.tap()
            shadowOf(detail).receiveResult(shadowOf(detail).nextStartedActivityForResult.intent, Activity.RESULT_OK, gallery())
            ShadowDialog.getLatestDialog().findViewById<RadioButton>(option).isChecked = true
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtSubmit).tap()
            if (option != R.id.rd1) runStarted(detail)
            TestBackend.waitFor { widths() == uploaded && Utils.logoList.size == uploaded.size + 1 }
        }
        // Closing item 1 deletes the first upload, leaving widths 200 and 80 and three list
        // entries.
        item(1).imgClose.tap()
        TestBackend.waitFor { widths() == listOf(200, 80) && Utils.logoList.size == 3 }
    }
}
