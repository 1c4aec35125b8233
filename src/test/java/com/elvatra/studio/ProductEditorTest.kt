/*
 * Exercises RemoveBgEditorActivity as it is opened from the dashboard, from the e-commerce list
 * and from a direct intent, under Robolectric against the local TestBackend. The helpers chain
 * screens the way the app does. next() takes whatever activity the application last started.
 * pickCutOut runs PickImageActivity on a cut-out written to filesDir and hands its result back to
 * the caller. sheetOf waits for a newly shown bottom sheet. setUp empties Utils.logoList, so logo
 * flows start from an empty list.
 */
package com.elvatra.studio

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elvatra.studio.model.home.EcommeceBean
import com.elvatra.studio.util.SharedPreferenceUtils
import com.elvatra.studio.view.DashboardActivity
import com.elvatra.studio.view.FavouriteActivity
import com.elvatra.studio.view.PickImageActivity
import com.elvatra.studio.view.RemoveBgEditorActivity
import com.elvatra.studio.view.SelectEcommerceActivity
import com.elvatra.studio.view.custom_view.TextStickerViewNew1
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.studio.background.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProductEditorTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        Utils.logoList.clear()
    }

    /**
     * Polls the application's queue of started activities; each read removes an intent, so a null
     * only means the queue is empty for now.
     */
    private fun next(): Intent {
        var next: Intent? = null
        TestBackend.waitFor { shadowOf(app).nextStartedActivity.also { next = it } != null }
        return next!!
    }

    /** A cut-out saved by an earlier background removal: a subject on a transparent background. */
    private fun cutOut() = File(app.filesDir, "RemoveBg/1.png").apply {
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawCircle(100f, 100f, 60f, Paint().apply { color = Color.RED })
        parentFile!!.mkdirs()
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Waits until the adapter has bound a holder at the position, because items appear only after
     * the data arrives and the list lays out.
     */
    private fun RecyclerView.tap(position: Int, id: Int) {
        TestBackend.waitFor { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).tap()
    }

    /** The user taps the saved cut-out in the PickImageActivity that [caller] has just started. */
    private fun pickCutOut(caller: Activity) {
        val intent = next()
        assertEquals(PickImageActivity::class.java.name, intent.component!!.className)
        val pick = Robolectric.buildActivity(PickImageActivity::class.java, intent).setup().get()
        pick.findViewById<RecyclerView>(R.id.list).tap(0, R.id.imgBg)
        // Copies PickImageActivity's result code and intent back to the caller, as the framework
        // would when the picker finishes.
        shadowOf(caller).receiveResult(intent, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)
    }

    /** The list of the bottom sheet that a tap on [control] opens. */
    private fun sheetOf(control: View): RecyclerView {
        // The identity check skips the dialog that was latest before the tap, so an older sheet is
        // never returned.
        val before = ShadowDialog.getLatestDialog()
        control.tap()
        TestBackend.waitFor { ShadowDialog.getLatestDialog().let { it !== before && it is BottomSheetDialog } }
        return ShadowDialog.getLatestDialog().findViewById(R.id.list)
    }

    /**
     * The editor counts as ready once the business frame holds its first child.
     */
    private fun editor(intent: Intent) = Robolectric.buildActivity(RemoveBgEditorActivity::class.java, intent).setup().get()
        .also { e -> TestBackend.waitFor { e.binding.businessFrame.childCount == 1 } }

    @Test
    fun theBannerPutsThePhotoOnAProductTemplateWithEveryControl() {
        val mobile = "9000000131"
        TestBackend.login(mobile)
        cutOut()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        dashboard.findViewById<View>(R.id.imgTop).tap()
        pickCutOut(dashboard)
        val editor = editor(next())
        val b = editor.binding
        TestBackend.waitFor { b.list.adapter?.itemCount == 2 }
        // Template "1007" is preselected, and tapping the second card switches to "1008".
        assertEquals("1007", editor.image.id)
        b.list.tap(1, R.id.cardMain)
        assertEquals("1008", editor.image.id)

        // Tapping the image shows the colour bar, its first swatch sets a ColorDrawable of
        // color_1, and close hides the bar again.
        b.img.tap()
        assertEquals(View.VISIBLE, b.llColor.visibility)
        b.llColorList.getChildAt(0).tap()
        assertEquals(app.getColor(R.color.color_1), (b.img.drawable as ColorDrawable).color)
        b.imgClose.tap()
        assertEquals(View.GONE, b.llColor.visibility)

        b.llAddText.tap()
        SharedPreferenceUtils.businessDetail.companyName = "Acme Foods"
        b.llAddBusinessDetail.tap()
        // The frame gains one child per element: text makes 2, the business detail 3 (showing the
        // company name set just before), the sticker 4 and the photo 5.
        assertEquals("Acme Foods", (b.businessFrame.getChildAt(2) as TextStickerViewNew1).text)
        sheetOf(b.llSticker).tap(0, R.id.img)
        assertEquals(4, b.businessFrame.childCount)
        b.llAddPhoto.tap()
        pickCutOut(editor)
        TestBackend.waitFor { b.businessFrame.childCount == 5 }
        sheetOf(b.llAddLogo).tap(0, R.id.imgBg)
        // With logoList emptied in setUp, the first entry in the logo sheet leads to the system
        // picker.
        assertEquals(Intent.ACTION_PICK, next().action)

        b.llShare.tap()
        assertEquals(Intent.ACTION_CHOOSER, next().action)
        // Sharing uploads the creative under the id of the template chosen above.
        assertEquals("1008", TestBackend.server.user(mobile)!!.getAsJsonArray("uploads")[0].asJsonObject.get("creativeId").asString)
        b.llDownload.tap()
        TestBackend.waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.download_sucess) }
        b.llBack.tap()
        assertTrue(editor.isFinishing)
    }

    @Test
    fun anEcommerceItemIsTheBackgroundOfThePhoto() {
        TestBackend.login("9000000132")
        cutOut()
        val select = Robolectric.buildActivity(SelectEcommerceActivity::class.java).setup().get()
        select.findViewById<RecyclerView>(R.id.list).tap(1, R.id.img)
        pickCutOut(select)
        val intent = next()
        // The cut-out goes to the editor together with the tapped item, whose image ends in
        // amber.png.
        assertTrue(intent.getBooleanExtra("is_ecommerce", false))
        assertTrue((intent.getSerializableExtra("ecommerce") as EcommeceBean).image!!.endsWith("amber.png"))
        val editor = editor(intent)
        // In this mode the template list and the favourite control are hidden.
        assertEquals(View.GONE, editor.binding.llList.visibility)
        assertEquals(View.GONE, editor.binding.imgfav.visibility)
    }

    @Test
    fun anEcommerceItemOfAnotherShapeEndsInAnEmptyList() {
        TestBackend.login("9000000133")
        // Here the response's image is an object instead of a string; the adapter is still set but
        // holds no items, and the progress dialog closes.
        TestBackend.answering("{\"success\":\"1\",\"response\":[{\"image\":{}}]}") {
            val list = Robolectric.buildActivity(SelectEcommerceActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.list)
            TestBackend.waitFor { list.adapter != null }
            assertEquals(0, list.adapter!!.itemCount)
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
        }
    }

    @Test
    fun theFavouriteControlAddsAndRemovesWhatFavouritesList() {
        TestBackend.login("9000000141")
        val editor = editor(Intent().putExtra("image", cutOut().path))
        TestBackend.waitFor { editor.binding.list.adapter?.itemCount == 2 }
        // Each call builds a fresh FavouriteActivity and counts its items once the progress dialog
        // has closed.
        fun favourites(): Int {
            val fav = Robolectric.buildActivity(FavouriteActivity::class.java).setup().get()
            TestBackend.waitFor { !ShadowDialog.getLatestDialog().isShowing }
            return fav.binding.favlist.adapter!!.itemCount
        }
        editor.binding.imgfav.tap()
        // The drawable's source resource id shows whether the template is marked as a favourite.
        TestBackend.waitFor { shadowOf(editor.binding.imgfav.drawable).createdFromResId == R.drawable.ic_detail_fav }
        assertEquals(1, favourites())
        editor.binding.imgfav.tap()
        TestBackend.waitFor { shadowOf(editor.binding.imgfav.drawable).createdFromResId == R.drawable.ic_detail_unfav }
        assertEquals(0, favourites())
    }
}
