/*
 * Robolectric tests that open DetailsAnimatedActivity against TestBackend with generated photos
 * and check what reaches the Lottie animation. The photo helper writes PNGs whose centre pixel has
 * a known colour, so a slot's content can be checked from its centre. The open helper logs in, may
 * pay, launches the screen with the extras the reels screen sends, and waits for the profile and
 * the first frames. The three tests cover photos, text, colour and a video export with sound; a
 * saved logo chosen from the sheet; and a free user's download leading to the purchase screen.
 */
package com.elvatra.studio

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.elvatra.studio.model.detail.LogoFrame
import com.elvatra.studio.view.DetailsAnimatedActivity
import com.elvatra.studio.view.PurchaseActivity
import com.elvatra.studio.view_model.TrackViewModel
import com.google.android.material.textfield.TextInputEditText
import com.studio.background.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AnimatedVideoTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * A 600 x 900 white canvas with a circle of radius 250 at (300, 450). The circle spans x 50 to
     * 550 and y 200 to 700, so the centre keeps the colour after any scaling that keeps it
     * centred.
     */
    private fun photo(name: String, color: Int): String {
        val bitmap = Bitmap.createBitmap(600, 900, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply { drawColor(Color.WHITE); drawCircle(300f, 450f, 250f, Paint().also { it.color = color }) }
        // Returns the path of the PNG in the cache dir, where the screen reads it like a picked
        // photo.
        return File(context.cacheDir, name).apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }.path
    }

    /** A logged-in user (paid when [pro]) opens [posterId] of reel 1's tab 1 with [photos], as ReelsActivity sends them. */
    private fun open(mobile: String, pro: Boolean, posterId: String, photos: ArrayList<String>, logo: String = ""): DetailsAnimatedActivity {
        val userId = TestBackend.login(mobile)
        if (pro) TestBackend.pay(userId, "6")
        val intent = Intent(context, DetailsAnimatedActivity::class.java).putExtra("categoryId", "41")
            .putExtra("isVideo", "0").putExtra("logo", logo).putExtra("video_type", "a").putExtra("type", "1")
            .putExtra("images", photos).putExtra("poster_id", posterId)
        val activity = Robolectric.buildActivity(DetailsAnimatedActivity::class.java, intent).setup().get()
        var opened = false
        // Waits for this TrackOpen to emit, whatever its answer, so the shared logo and photo
        // lists and the prefs hold this user's profile.
        TrackViewModel().TrackOpen(activity).observe(activity) { opened = true }
        // A frame past 0 shows that the animation has loaded and is playing.
        TestBackend.waitFor { opened && activity.binding.lottieAnimation.frame > 0 }
        return activity
    }

    @Test
    fun photosTextAndMusicGoIntoTheAnimationAndDownloadGivesAVideoWithSound() {
        TestBackend.start()
        val music = TestBackend.server.let { "http://127.0.0.1:${it.port()}/files/media/music.mp3" }
        // ShadowMediaPlayer needs media info for a data source before it can prepare it. This one
        // is 2000 ms long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(music), ShadowMediaPlayer.MediaInfo(2000, 0))
        val photos = arrayListOf(photo("red.png", Color.RED), photo("green.png", Color.GREEN))
        val a = open("9100000011", true, "501", photos, photo("logo.png", Color.BLUE))
        val lottie = a.binding.lottieAnimation.drawable as LottieDrawable
        // image_0 takes the logo; image_1 and image_2 take the photos in order.
        for ((slot, color) in listOf("image_0" to Color.BLUE, "image_1" to Color.RED, "image_2" to Color.GREEN)) {
            val b = lottie.getImageAsset(slot)!!
            assertEquals(slot, color, b.getPixel(b.width / 2, b.height / 2))
        }
        assertEquals(true, a.player.isPlaying)

        a.binding.llAddText.tap()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.textList)
        TestBackend.waitFor { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.card).tap()
        val edit = ShadowDialog.getLatestDialog()
        edit.findViewById<TextInputEditText>(R.id.edtName).setText("Diwali Sale")
        edit.findViewById<View>(R.id.txtSubmit).tap()
        list.rootView.findViewById<TextView>(R.id.txtEdit).tap()
        // The text delegate swaps the "YOUR BRAND" text layer for the typed text.
        assertEquals("Diwali Sale", lottie.textDelegate!!.getTextInternal("YOUR BRAND", "YOUR BRAND"))

        // The background layer's colour as drawn, from its top-right corner (the colours are picked at random).
        fun background() = Bitmap.createBitmap(lottie.bounds.width(), lottie.bounds.height(), Bitmap.Config.ARGB_8888)
            .also { lottie.draw(Canvas(it)) }.let { it.getPixel(it.width * 96 / 100, it.height / 50) }
        assertEquals(0xFF3F51B5.toInt(), background())
        val colors = context.resources.getIntArray(R.array.colors).toList()
        // Tapping can pick the same colour again, so the test taps up to ten times until the
        // colour changes.
        repeat(10) { if (background() == 0xFF3F51B5.toInt()) a.binding.llChangeColor.tap() }
        assertEquals(true, background().let { it != 0xFF3F51B5.toInt() && it in colors })

        a.binding.llDownload.tap()
        // The export is done once the media scanner has been given its path.
        TestBackend.waitFor(120) { ShadowMediaScannerConnection.getSavedPaths().isNotEmpty() }
        val video = ShadowMediaScannerConnection.getSavedPaths().last()
        // Needs ffprobe on the PATH. It prints one line per stream, and sorting puts "audio" first
        // whatever the stream order.
        val probe = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type,width,height", "-of", "csv=p=0", video)
            .start().inputStream.bufferedReader().readLines().sorted()
        // Each dimension is rounded down to an even number, for example a frameWidth of 1081
        // becomes 1080.
        assertEquals(listOf("audio", "video,${a.frameWidth / 2 * 2},${a.frameH / 2 * 2}"), probe)
    }

    @Test
    fun aSavedLogoFromTheSheetFillsTheLogoSlotOfACreativeWithoutTexts() {
        // A crash in the editor's coroutines goes to the main thread's handler (on a device it ends the app).
        val crashes = ArrayList<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        val a = open("9100000013", false, "502", arrayListOf(photo("amber.png", Color.YELLOW)))
        // Restores the handler before asserting, so a failed assert does not leave crashes
        // captured for later tests.
        Thread.currentThread().uncaughtExceptionHandler = handler
        assertEquals(listOf<Throwable>(), crashes)
        // Creative 502 has no text layers, so the add-text button is hidden.
        assertEquals(View.GONE, a.binding.llAddText.visibility)
        // The logo URL's response waits until release() is called, which shows what the screen
        // does while the download is pending.
        val (url, release) = TestBackend.held(File(photo("logo.png", Color.MAGENTA)))
        // Same shape as setList builds: the "add" entry at index 0, so the saved logo sits at
        // adapter position 1.
        Utils.logoList = arrayListOf(LogoFrame().apply { image = "add" }, LogoFrame().apply { id = "1"; image = url })
        a.binding.llAddLogo.tap()
        val sheet = ShadowDialog.getLatestDialog()
        val list = sheet.findViewById<RecyclerView>(R.id.list)
        TestBackend.waitFor { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.imgBg).tap()
        // The screen is not held up while the logo downloads; its crop dialog opens once it arrives.
        assertEquals(sheet, ShadowDialog.getLatestDialog())
        release()
        TestBackend.waitFor { ShadowDialog.getLatestDialog() != sheet }
        val crop = ShadowDialog.getLatestDialog()
        // The crop view must be laid out before Submit has a region to crop.
        TestBackend.waitFor { crop.findViewById<View>(R.id.llCrop).height > 0 }
        crop.findViewById<View>(R.id.txtSubmit).tap()
        val logo = (a.binding.lottieAnimation.drawable as LottieDrawable).getImageAsset("image_0")!!
        assertEquals(Color.MAGENTA, logo.getPixel(logo.width / 2, logo.height / 2))
    }

    @Test
    fun withoutAProPlanDownloadOffersThePlanAndTracksTheBuy() {
        val a = open("9100000012", false, "502", arrayListOf(photo("amber.png", Color.YELLOW)))
        a.binding.llDownload.tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.imgMessage).tap()
        assertEquals(PurchaseActivity::class.java.name, TestBackend.nextScreen())
        // A buy is counted on the server when the purchase screen is reached.
        assertEquals(1, TestBackend.server.user("9100000012")!!.get("buys").asInt)
    }
}
