/*
 * Robolectric tests, run with native graphics, that export motion templates as videos and inspect
 * the files with ffprobe and ffmpeg, which must be on the host's PATH. user logs a number in,
 * optionally pays a pack, and on a bare BaseActivity can upload a logo before loading the profile.
 * pickAndOpen taps an item, answers PickImageActivity with photo, and builds the
 * MotionDetailActivity that the answer starts. export registers a 2000 ms duration for the
 * template's file in Downloads before tapping, since the export reads it. Results are checked in
 * the Movies and cache files and in the backend's "downloads" and "buys".
 */
package com.elvatra.studio

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elvatra.studio.model.home.motion.Response
import com.elvatra.studio.util.Permission
import com.elvatra.studio.view.BaseActivity
import com.elvatra.studio.view.MotionDetailActivity
import com.elvatra.studio.view.MotionSeeAllActivity
import com.elvatra.studio.view.PickImageActivity
import com.elvatra.studio.view.PurchaseActivity
import com.elvatra.studio.view.ReelsActivity
import com.elvatra.studio.view_model.DetailViewModel
import com.elvatra.studio.view_model.HomeViewModel
import com.elvatra.studio.view_model.TrackViewModel
import com.studio.background.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File

/** A motion template becomes a video with the user's overlay, behind the PRO/PLUS plan check. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MotionVideoTest {
    /**
     * The Robolectric application, used for storage folders, strings, permissions and the queue of
     * started activities.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** A logged-in user paid with [pack] (test code only), profile loaded as on start. */
    private fun user(mobile: String, pack: String?, logo: Boolean = false): Activity {
        val userId = TestBackend.login(mobile)
        if (pack != null) TestBackend.pay(userId, pack)
        shadowOf(app).grantPermissions(*Permission.permissions.toTypedArray())
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // steps counts callbacks still due: 2 with a logo and 1 without. The logo upload must
        // bring it to 1 before TrackOpen runs and brings it to 0, so the loaded profile includes
        // the logo.
        var steps = if (logo) 2 else 1
        if (logo) DetailViewModel().AddLogo(host, File(photo())).observeForever { steps-- }
        TestBackend.waitFor { steps == 1 }
        TrackViewModel().TrackOpen(host).observeForever { steps-- }
        TestBackend.waitFor { steps == 0 }
        return host
    }

    /** A photo made for the run: a red disc on white. */
    private fun photo() = File(app.cacheDir, "photo.png").apply {
        // 400 by 400, with a red disc of radius 150 at the centre on white; each call rewrites the
        // same cache path.
        val bmp = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)
        Canvas(bmp).apply { drawColor(Color.WHITE); drawCircle(200f, 200f, 150f, Paint().apply { color = Color.RED }) }
        outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }.path

    /** PickImageActivity, started by [from], answers with the photo. */
    private fun picked(from: Activity) {
        val pick = shadowOf(from).nextStartedActivityForResult.intent
        assertEquals(PickImageActivity::class.java.name, pick.component!!.className)
        // Result code 6723 with is_image_select set and the photo's path, the same answer the
        // picker gives.
        shadowOf(from).receiveResult(pick, 6723, Intent().putExtra("is_image_select", true).putExtra("path", photo()))
    }

    /** Taps [item] once shown, answers PickImageActivity with the photo, opens the editor it starts. */
    private fun pickAndOpen(from: Activity, item: () -> View?): MotionDetailActivity {
        TestBackend.waitFor { item() != null }
        item()!!.tap()
        picked(from)
        // The editor is built from the start that the pick answer queued; the queue is then
        // cleared so later checks see no stale starts.
        val motion = Robolectric.buildActivity(MotionDetailActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        shadowOf(app).clearNextStartedActivities()
        // Opening the editor counts as done once its business frame holds its first overlay.
        TestBackend.waitFor { motion.binding.businessFrame.childCount > 0 }
        return motion
    }

    /** A reel's tab 2, its first item. */
    private fun reel(host: Activity): MotionDetailActivity {
        // ReelsActivity is built with reel_id "1" and type "a"; the second tab is selected before
        // its first nested item is picked.
        val reels = Robolectric.buildActivity(ReelsActivity::class.java,
            Intent(host, ReelsActivity::class.java).putExtra("reel_id", "1").putExtra("type", "a")).setup().get()
        reels.binding.card2.tap()
        return pickAndOpen(reels) {
            reels.binding.rlList.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.list)
                ?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById(R.id.cardMain)
        }
    }

    /** Taps [button], waits for [done]; the duration is what Android's media parser would read. */
    private fun export(motion: MotionDetailActivity, button: View, done: () -> Boolean) {
        // The template's local copy: a file in Downloads named after the last path segment of the
        // template's main URL.
        val template = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            Uri.parse(motion.image.main).lastPathSegment!!)
        // Robolectric's retriever returns only metadata registered for a data source, so the
        // template's duration is set here.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(motion, Uri.parse(template.path)),
            MediaMetadataRetriever.METADATA_KEY_DURATION, "2000")
        button.tap()
        // Waits up to 120 on the backend's waiter, far longer than the default, since the export
        // encodes a whole video.
        TestBackend.waitFor(120, done)
    }

    /**
     * ffprobe prints the width and height of the first video stream as "WxH", e.g. "1080x1350".
     */
    private fun frameSize(video: File) = ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0",
        "-show_entries", "stream=width,height", "-of", "csv=p=0:s=x", video.path).start().inputStream.reader().readText().trim()

    @Test
    fun aPlusUserMakesAMotionVideoWithTheOverlay() {
        val host = user("9000000901", "5", logo = true)
        var motions: ArrayList<Response>? = null
        // Loads the motion types, then the motions of the first type, storing the list once it
        // arrives.
        HomeViewModel().getMotionTypeList(host).observeForever { types ->
            HomeViewModel().getMotionList(host, types[0].id.toString()).observeForever { motions = it }
        }
        TestBackend.waitFor { motions != null }
        val seeAll = Robolectric.buildActivity(MotionSeeAllActivity::class.java,
            Intent(host, MotionSeeAllActivity::class.java).putExtra("reponse", motions!![0])).setup().get()
        // The editor opens with the photo while the logo still downloads.
        val (url, release) = TestBackend.held(File(photo()))
        // held gives a URL for the photo and a release function; the second logo entry points at
        // that URL, which stays unanswered until release is called.
        Utils.logoList[1].image = url
        val motion = pickAndOpen(seeAll) { seeAll.binding.list.findViewHolderForAdapterPosition(0)?.itemView }
        // Before release only the first overlay is in place; the logo becomes the second once
        // released.
        assertEquals(1, motion.binding.businessFrame.childCount)
        release()
        TestBackend.waitFor { motion.binding.businessFrame.childCount == 2 }
        // Adding text and then a picked photo brings the frame to 4 children.
        motion.binding.llAddText.tap()
        motion.binding.llAddPhoto.tap()
        picked(motion)
        assertEquals(4, motion.binding.businessFrame.childCount)
        // Choosing the second creative makes it the editor's template.
        motion.binding.list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.cardMain)!!.tap()
        assertEquals(motions!![0].creatives[1].main, motion.image.main)
        motion.binding.llResize.tap()
        // The square option in the resize dialog makes frameMain as tall as it is wide.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.square).tap()
        TestBackend.waitFor { motion.binding.frameMain.run { height == width } }

        // A download is done when the success toast shows; Movies/app_name must then hold exactly
        // one file.
        export(motion, motion.binding.llDownload) { ShadowToast.getTextOfLatestToast() == app.getString(R.string.download_sucess) }
        val movies = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), app.getString(R.string.app_name))
        val movie = movies.listFiles()!!.single()
        assertEquals("1080x1350", frameSize(movie))
        // The square overlay keeps its shape: the logo's red disc, centred 105 px in on screen, is as wide as it
        // is tall (measured up and left from its centre, away from the photos over its lower right).
        val still = File(app.cacheDir, "still.png")
        ProcessBuilder("ffmpeg", "-v", "error", "-y", "-i", movie.path, "-frames:v", "1", still.path).start().waitFor()
        val frame = BitmapFactory.decodeFile(still.path)
        // Maps 105 on-screen pixels into the 1080 wide frame: with frameMain 540 wide, c is 105 *
        // 1080 / 540 = 210.
        val c = 105 * 1080 / motion.binding.frameMain.width
        // Counts consecutive strongly red pixels from (c, c), stepping by (dx, dy) until a pixel
        // fails the red test.
        fun run(dx: Int, dy: Int) = generateSequence(0) { it + 1 }.takeWhile { frame.getPixel(c + it * dx, c + it * dy).let { p -> Color.red(p) > 180 && Color.green(p) < 80 } }.count()
        // The leftward and upward runs may differ by at most 5 pixels.
        assertEquals(run(-1, 0).toFloat(), run(0, -1).toFloat(), 5f)
        // The backend records exactly one download, id "31".
        assertEquals("[\"31\"]", TestBackend.server.user("9000000901").get("downloads").toString())
    }

    @Test
    fun theVideoNeedsAPlanAndReelsNeedPro() {
        // Without a pack, download shows a message dialog; tapping its image opens
        // PurchaseActivity and adds one to the backend's "buys".
        reel(user("9000000902", null)).binding.llDownload.tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.imgMessage)!!.tap()
        assertEquals(PurchaseActivity::class.java.name, TestBackend.nextScreen())
        assertEquals(1, TestBackend.server.user("9000000902").get("buys").asInt)

        // With pack "5", sharing a reel stops at the message dialog and records no download.
        reel(user("9000000903", "5")).binding.llShare.tap()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.imgMessage))
        assertEquals("[]", TestBackend.server.user("9000000903").get("downloads").toString())

        val motion = reel(user("9000000904", "6"))
        var shared: Intent? = null
        // With pack "6", the export counts as done once any activity start appears; that intent is
        // kept.
        export(motion, motion.binding.llShare) { shadowOf(app).nextStartedActivity?.also { shared = it } != null }
        // The started intent wraps the real share intent under EXTRA_INTENT, as a chooser does.
        val video = shared!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("video/mp4", video.type)
        val stream = video.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The shared stream names a cache file, and its video must be 1080x1920.
        assertEquals("1080x1920", frameSize(File(app.cacheDir, stream.lastPathSegment!!)))
    }
}
