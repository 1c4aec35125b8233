/*
 * Drives the poster screens end to end under Robolectric with native graphics, against the local
 * TestBackend and logged in as one mobile number. Each test builds real activities and taps their
 * views. It feeds results back to the pickers the screens start, then waits on backend or view
 * state before it asserts. picture() draws the test images, tap() aims at drawn pixels rather than
 * view centres, and download() ties the file saved in the gallery to the upload the backend
 * records. setUp rebuilds Utils.logoList because tests replace its entries.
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
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore.MediaColumns
import android.provider.MediaStore.Images.Media
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.elvatra.studio.model.detail.LogoFrame
import com.elvatra.studio.model.home.DeepLink
import com.elvatra.studio.model.home.theme.Theme
import com.elvatra.studio.model.home.theme.ThemeResponse
import com.elvatra.studio.util.Permission
import com.elvatra.studio.view.BaseActivity
import com.elvatra.studio.view.DetailActivity
import com.elvatra.studio.view.StartActivity
import com.elvatra.studio.view.custom_view.TextStickerViewNew1
import com.elvatra.studio.view.theme.SeeAllThemeActivity
import com.elvatra.studio.view.theme.ThemeEditorActivity
import com.elvatra.studio.view_model.HomeViewModel
import com.studio.background.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PosterTest {
    private val app = RuntimeEnvironment.getApplication()
    private val mobile = "9876500006"
    /**
     * A getter, so the port is read from TestBackend.server each time the URL is built rather than
     * once when the test object is made.
     */
    private val base get() = "http://127.0.0.1:${TestBackend.server.port()}/files/media/"

    @Before
    fun setUp() {
        // uploads() looks up this user's record on the backend, so the login has to come first.
        TestBackend.login(mobile)
        shadowOf(app).grantPermissions(*Permission.permissions.toTypedArray())
        // One entry whose image is the string "add" and one saved logo with id "1" served by the
        // backend; tests replace entry 1's image, so the list is rebuilt before every test.
        Utils.logoList = arrayListOf(LogoFrame().apply { image = "add" }, LogoFrame().apply { id = "1"; image = base + "icon_teal.png" })
    }

    /** A blue disc on [background]: transparent for a cut-out as PickImageActivity returns it. */
    private fun picture(file: File = File(app.cacheDir, "cutout.png"), background: Int = 0): String {
        // Background 0 is fully transparent, so the default gives a cut-out where only the disc is
        // opaque.
        val bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply { drawColor(background); drawCircle(200f, 200f, 150f, Paint().apply { color = Color.BLUE }) }
        // mkdirs lets a caller pass a file whose folder may not exist yet, such as a MediaStore
        // data path.
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The default path is the same on every call, so a repeated picture() overwrites the file
        // and returns an equal string that a test can compare with an extra.
        return file.path
    }

    /** Taps [v] where it draws the pixels that match [drawn], as a finger would. */
    private fun tap(v: View, drawn: (Int) -> Boolean) {
        // Renders the view into a bitmap of its own size; Bitmap.createBitmap rejects a zero width
        // or height, so the view must be laid out first.
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }
        // Index i stands for pixel (i % width, i / width); if nothing matches, the averages below
        // come out as NaN.
        val hits = (0 until v.width * v.height).filter { drawn(bitmap.getPixel(it % v.width, it / v.width)) }
        // The tap point is the centroid of the matching pixels: matches at (10, 20) and (30, 40)
        // give x = 20 and y = 30.
        val (x, y) = hits.map { it % v.width }.average().toFloat() to hits.map { it / v.width }.average().toFloat()
        // ACTION_DOWN is 0 and ACTION_UP is 1, so the event times are 0 and 50 ms: a down and an
        // up at the same point.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) v.dispatchTouchEvent(MotionEvent.obtain(0, 50L * action, action, x, y, 0))
    }

    private fun uploads() = TestBackend.server.user(mobile)!!.getAsJsonArray("uploads")

    /** Downloads from [editor], waits for the upload and returns the PNG saved in the gallery folder. */
    private fun download(editor: Activity): Bitmap {
        // Counting first lets the wait detect exactly one new upload, however many earlier steps
        // uploaded.
        val before = uploads().size()
        editor.findViewById<View>(R.id.llDownload).tap()
        TestBackend.waitFor { uploads().size() == before + 1 }
        val gallery = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), app.getString(R.string.app_name))
        // single() throws unless the folder holds exactly one file, so each test here downloads
        // once.
        return BitmapFactory.decodeFile(gallery.listFiles()!!.single().path)
    }

    @Test
    fun aPosterFromABusinessCategoryIsSavedSharedAndUploaded() {
        val cat = DeepLink().apply { id = "1"; video = base + "video_post.mp4" }
        val start = Robolectric.buildActivity(StartActivity::class.java, Intent().putExtra("cat", cat)).setup().get()
        start.findViewById<View>(R.id.video).tap()
        val pick = shadowOf(start).nextStartedActivityForResult.intent
        // Answers the picker with result code 6723, which PickImageActivity returns, and the path
        // of a transparent cut-out.
        shadowOf(start).receiveResult(pick, 6723, Intent().putExtra("is_image_select", true).putExtra("path", picture()))
        val detail = Robolectric.buildActivity(DetailActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        // The template list must hold two items and the business frame two children before editing
        // starts.
        TestBackend.waitFor { detail.binding.list.adapter?.itemCount == 2 && detail.binding.businessFrame.childCount == 2 }
        detail.binding.llAddText.tap()
        // Adding text makes a third child of the business frame, and the sticker is that child.
        val sticker = detail.binding.businessFrame.getChildAt(2) as TextStickerViewNew1
        TestBackend.waitFor { sticker.width > 0 }
        // The first tap lands on any visible pixel of the sticker; the second aims at the pixels
        // of exactly this green, and it leaves the text dialog as the latest one.
        tap(sticker) { Color.alpha(it) > 0 }
        tap(sticker) { it == Color.rgb(56, 142, 60) }
        ShadowDialog.getLatestDialog().apply { findViewById<EditText>(R.id.edt).setText("Grand Opening"); findViewById<View>(R.id.cardSubmit).tap() }
        assertEquals("Grand Opening", sticker.text)

        detail.binding.llResize.tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.square).tap()
        val card = detail.binding.cardMain
        // The square size has taken effect once the card's height equals its width.
        TestBackend.waitFor { card.height == card.width }
        val png = download(detail)
        // The saved PNG has the card's pixel size, so the download captures the card itself.
        assertEquals(card.width to card.height, png.width to png.height)
        // Template, logo 1 and photo.
        assertEquals(listOf(0xFFC62828, 0xFF00897B, 0xFF0000FF).map { it.toInt() }, listOf(png.getPixel(10, 150), png.getPixel(40, 40), png.getPixel(card.width / 2, card.height * 3 / 4)))
        // The upload records the template in use as creativeId "1001", and the user's downloads
        // log then ends with "1".
        assertEquals("1001", uploads().last().asJsonObject["creativeId"].asString)
        assertEquals("1", TestBackend.server.user(mobile)!!.getAsJsonArray("downloads").last().asString)

        // Sharing makes an upload of its own, so the count before it is kept.
        val uploaded = uploads().size()
        detail.binding.llShare.tap()
        var chooser: Intent? = null
        // Started intents are polled until the chooser appears; any other intents drawn on the way
        // are consumed and dropped.
        TestBackend.waitFor { shadowOf(detail).nextStartedActivity.also { chooser = it }?.action == Intent.ACTION_CHOOSER }
        val share = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The shared stream must be served by the content provider with this authority.
        assertEquals("com.creativestudio.magicstudio.provider", share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.authority)
        assertEquals(uploaded + 1, uploads().size())
    }

    @Test
    fun theEditorOpensWhileTheLogoDownloadsAndATypeWithoutTemplatesStillSaves() {
        // held returns a URL for the red-background logo and a release function; the logo does not
        // reach the editor until release is called.
        val (url, release) = TestBackend.held(File(picture(File(app.cacheDir, "logo.png"), Color.RED)))
        Utils.logoList[1].image = url
        // Gym (type 4) has no categories, so no template is ever chosen.
        val detail = Robolectric.buildActivity(DetailActivity::class.java, Intent().putExtra("categoryId", "4")
            .putExtra("isVideo", "0").putExtra("path", picture()).putExtra("type", "4").putExtra("poster_id", "")).setup().get()
        // One child only: the screen is already built while the logo is still held.
        assertEquals(1, detail.binding.businessFrame.childCount)
        release()
        TestBackend.waitFor { detail.binding.businessFrame.childCount == 2 }
        val png = download(detail)
        // The red at (40, 40) comes from the released logo's background.
        assertEquals(Color.RED, png.getPixel(40, 40))
        // With no template chosen, the upload's creativeId is empty.
        assertEquals("", uploads().last().asJsonObject["creativeId"].asString)
    }

    @Test
    fun aDeepLinkOpensItsCategoryWhoseTemplatesTheLanguageFilterNarrows() {
        // The extras carry category 12, poster_id "201" and is_theme, as a deep link would.
        val deepLink = Intent().putExtra("categoryId", "12").putExtra("isVideo", "0").putExtra("type", "1")
            .putExtra("path", picture()).putExtra("poster_id", "201").putExtra("is_theme", true)
        val detail = Robolectric.buildActivity(DetailActivity::class.java, deepLink).setup().get()
        val list = detail.binding.list
        TestBackend.waitFor { list.childCount == 2 }
        // Once the list is loaded, the selected template is "1003".
        assertEquals("1003", detail.image.id)

        detail.binding.llLanguage.tap()
        var languages: RecyclerView? = null
        // The language sheet counts as ready once its list shows four rows; the third row narrows
        // the templates to a single item.
        TestBackend.waitFor { ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.list).also { languages = it }?.childCount == 4 }
        languages!!.getChildAt(2).findViewById<View>(R.id.txt).tap()
        TestBackend.waitFor { list.childCount == 1 }
        list.getChildAt(0).findViewById<View>(R.id.cardMain).tap()
        // Tapping the remaining template selects "1004".
        assertEquals("1004", detail.image.id)
    }

    @Test
    fun aMaskThemePosterCutsThePhotoIntoTheMaskAndLaysOutItsTexts() {
        var themes: ArrayList<ThemeResponse>? = null
        // The BaseActivity serves only as the context for loading themes; observeForever needs no
        // lifecycle owner.
        HomeViewModel().GetThemes(Robolectric.buildActivity(BaseActivity::class.java).setup().get()).observeForever { themes = it }
        TestBackend.waitFor { themes != null }
        val seeAll = Robolectric.buildActivity(SeeAllThemeActivity::class.java, Intent().putExtra("data", themes!![0])).setup().get()
        val list = seeAll.binding.list
        TestBackend.waitFor { list.childCount == 2 }

        // Item 1 goes through the cut-out picker, and its result starts the next screen with the
        // picked path as "image".
        list.getChildAt(1).findViewById<View>(R.id.imgBg).tap()
        val pick = shadowOf(seeAll).nextStartedActivityForResult.intent
        shadowOf(seeAll).receiveResult(pick, 6723, Intent().putExtra("is_image_select", true).putExtra("path", picture()))
        // picture() rewrites the same file and returns the same path, so it works as the expected
        // value.
        assertEquals(picture(), shadowOf(seeAll).nextStartedActivity.getStringExtra("image"))

        list.getChildAt(0).findViewById<View>(R.id.imgBg).tap()
        val gallery = shadowOf(seeAll).nextStartedActivityForResult.intent
        // The inserted row's DATA column gives a file path, and a disc on a yellow background is
        // written there so the URI resolves to a real image.
        val uri = app.contentResolver.insert(Media.EXTERNAL_CONTENT_URI, ContentValues().apply { put(MediaColumns.DISPLAY_NAME, "photo.png") })!!
        app.contentResolver.query(uri, arrayOf(MediaColumns.DATA), null, null, null)!!.use { it.moveToFirst(); picture(File(it.getString(0)), Color.YELLOW) }
        shadowOf(seeAll).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(uri))
        val editor = Robolectric.buildActivity(ThemeEditorActivity::class.java, shadowOf(seeAll).nextStartedActivity).setup().get()
        // The theme's three texts must be in place, and the crop dialog laid out, before it is
        // submitted.
        TestBackend.waitFor { editor.textViewList.size == 3 }
        val crop = ShadowDialog.getLatestDialog()
        TestBackend.waitFor { crop.findViewById<View>(R.id.llCrop).height > 0 }
        crop.findViewById<View>(R.id.txtSubmit).tap()
        val cut = (editor.mask_image.drawable as BitmapDrawable).bitmap
        // The masked photo is 800x800: transparent at (40, 40) outside the mask and blue at its
        // centre from the disc.
        assertEquals(listOf(800, 800, 0, Color.BLUE), listOf(cut.width, cut.height, cut.getPixel(40, 40), cut.getPixel(400, 400)))

        val (name, tagline, side) = editor.textViewList
        // HORIZONTAL_GRAVITY_MASK drops the vertical bits, so only left, right or centre is
        // compared.
        assertEquals(listOf(Gravity.CENTER_HORIZONTAL, Gravity.LEFT, Gravity.RIGHT), listOf(name, tagline, side).map { it.gravity and Gravity.HORIZONTAL_GRAVITY_MASK })
        assertEquals(Color.parseColor("#FFD600"), tagline.currentTextColor)
        // Turned 90 degrees about the centre of its 60x500 box: laid out 500x60 round the same centre.
        val scale = editor.frameWidth / 1080f
        assertEquals(90f, side.rotation)
        // With frameWidth 540 the scale is 0.5, so the box lays out 250x30 and its centre sits at
        // x 495 ((960 + 30) × 0.5) and y 275 ((300 + 250) × 0.5), within 1 px.
        assertEquals((500 * scale).toInt() to (60 * scale).toInt(), side.layoutParams.width to side.layoutParams.height)
        assertEquals((960 + 30) * scale, side.x + side.layoutParams.width / 2f, 1f)
        assertEquals((300 + 250) * scale, side.y + side.layoutParams.height / 2f, 1f)

        val png = download(editor)
        // The gallery PNG has the size of the editor's main frame.
        assertEquals(editor.binding.frameMain.width to editor.binding.frameMain.height, png.width to png.height)
    }

    @Test
    fun aThemeWithoutFrameDataClosesItsProgressAndTakesALogoFromASlowNetwork() {
        // A Theme with only default fields, so it has no frame data.
        val themes = arrayListOf(Theme())
        val seeAll = Robolectric.buildActivity(SeeAllThemeActivity::class.java, Intent().putExtra("data", ThemeResponse().apply { frames = themes })).setup().get()
        TestBackend.waitFor { seeAll.binding.list.childCount == 1 }
        seeAll.binding.list.getChildAt(0).findViewById<View>(R.id.imgBg).tap()
        // The user backs out of the gallery.
        shadowOf(seeAll).receiveResult(shadowOf(seeAll).nextStartedActivity, Activity.RESULT_CANCELED, null)
        // After the cancel, no further screen is started.
        assertEquals(null, shadowOf(seeAll).nextStartedActivity)

        val editor = Robolectric.buildActivity(ThemeEditorActivity::class.java, Intent().putExtra("image", picture()).putExtra("themeList", themes)).setup().get()
        // The progress bar hides even though the theme has nothing to lay out, and no dialog is
        // left showing.
        TestBackend.waitFor { editor.binding.progressBar.visibility == View.GONE }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // A picked photo that cannot be opened is passed over.
        editor.binding.llAddPhoto.tap()
        val gone = Intent().putExtra("is_image_select", true).putExtra("path", File(app.cacheDir, "gone.png").path)
        shadowOf(editor).receiveResult(shadowOf(editor).nextStartedActivityForResult.intent, 6723, gone)

        // A saved logo on a slow network: the screen is free while the logo is on its way.
        val (url, release) = TestBackend.held(File(picture()))
        Utils.logoList[1].image = url
        editor.binding.llAddLogo.tap()
        val logos = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.list)
        // The logo sheet is ready when both logoList entries show.
        TestBackend.waitFor { logos.childCount == 2 }
        logos.getChildAt(1).findViewById<View>(R.id.imgBg).tap()
        // The frame stays empty while the logo is held, and release lets it in as the frame's only
        // child.
        assertEquals(0, editor.binding.frame.childCount)
        release()
        TestBackend.waitFor { editor.binding.frame.childCount == 1 }
    }
}
