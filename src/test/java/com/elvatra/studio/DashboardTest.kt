/*
 * Robolectric tests that drive a logged-in user's dashboard and the screens it leads to, against
 * TestBackend. They tap views and check which screen each tap starts and with which extras. Most
 * tests first call splash, which logs a number in, grants permissions and runs the launcher
 * intent. They then build a fresh DashboardActivity. Started screens come off the application
 * shadow's queue: started waits for one and pops it, next also checks its class, and opens pairs a
 * tap with that check. Tests share the "sharedPreference" store and the backend's user records,
 * which they read back to check the showcase flag, purchases and logout.
 */
package com.elvatra.studio

import android.app.Activity
import android.content.*
import android.graphics.*
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.view.children
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.elvatra.studio.model.home.DeepLink
import com.elvatra.studio.model.home.motion.Response
import com.elvatra.studio.util.Permission
import com.elvatra.studio.view.*
import com.elvatra.studio.view.adapter.MotionListAdapter
import com.elvatra.studio.view.theme.SeeAllThemeActivity
import com.elvatra.studio.view.theme.ThemeEditorActivity
import com.getkeepsafe.taptargetview.TapTargetView
import com.razorpay.CheckoutActivity
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    /**
     * The Robolectric application: helpers start activities from it, and its shadow records every
     * activity start that the tests pop.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read looks the store up again by name; the tests read "showCase",
     * "is_purchase" and "user_id" from it.
     */
    private val prefs get() = app.getSharedPreferences("sharedPreference", Context.MODE_PRIVATE)

    /** A logged-in user through the launcher intent to the dashboard the splash opens. */
    private fun splash(mobile: String) {
        TestBackend.login(mobile)
        // Every permission in Permission.permissions is granted before the splash is built, so it
        // runs with all of them held.
        shadowOf(app).grantPermissions(*Permission.permissions.toTypedArray())
        // Uses the package's launcher intent, the same one a launcher would send; setup drives the
        // activity through create, start and resume.
        Robolectric.buildActivity(SplashScreenActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // TestBackend.nextScreen names the screen the splash moved on to; anything other than the
        // dashboard fails the test.
        assertEquals(DashboardActivity::class.java.name, TestBackend.nextScreen())
    }

    /**
     * Builds a new dashboard on each call, so a second call shows state that changed since the
     * first, such as the showcase flag.
     */
    private fun dashboard(): DashboardActivity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()

    /**
     * Returns the same activity once the trending list has bound its first row; item does the
     * waiting and its view is thrown away.
     */
    private fun DashboardActivity.filled() = also { binding.trendingList.item(0) }

    private fun started(): Intent {
        // Each call consumes exactly one queued start, so consecutive calls see consecutive
        // screens in the order they were started.
        TestBackend.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    /**
     * Pops the next start, asserts its component class, and returns the intent so the caller can
     * read extras, e.g. next(DetailActivity::class) and then "poster_id".
     */
    private fun next(screen: KClass<*>) = started().also { assertEquals(screen.java.name, it.component?.className) }

    /**
     * The tap's own return value is dropped by let; only the intent it leads to is returned.
     */
    private fun opens(view: View, screen: KClass<*>): Intent = view.tap().let { next(screen) }

    private fun RecyclerView.item(pos: Int, id: Int = 0): View {
        // Rows bind after the adapter fills, which can be later than setup, so the holder at pos
        // is waited for first.
        TestBackend.waitFor { findViewHolderForAdapterPosition(pos) != null }
        // With the default id 0 the whole row comes back; any other id returns that child of the
        // row.
        return findViewHolderForAdapterPosition(pos)!!.itemView.let { if (id == 0) it else it.findViewById(id) }
    }

    /**
     * The row's nested RecyclerView with id list; the cast fails if the row has no such child.
     */
    private fun RecyclerView.inner(pos: Int) = item(pos, R.id.list) as RecyclerView

    /** The number of items the list of the screen [intent] starts shows. */
    @Suppress("UNCHECKED_CAST")
    private fun shown(intent: Intent): Int {
        // The screen is loaded by class name from the intent's component and started with that
        // same intent, so its extras reach it; a missing R.id.list list throws at the !!.
        val list = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get().findViewById<RecyclerView>(R.id.list)!!
        // The adapter may be attached after setup returns, so the count is read only once one
        // exists.
        TestBackend.waitFor { list.adapter != null }
        return list.adapter!!.itemCount
    }

    /**
     * Showcase overlays are TapTargetViews added straight to the window's decor view; an empty
     * list means none is on screen.
     */
    private fun DashboardActivity.showcase() = (window.decorView as ViewGroup).children.filterIsInstance<TapTargetView>().toList()

    @Test
    fun dashboardOpensEachScreenWithItsData() {
        splash("9876500005")
        val d = dashboard().filled()
        val b = d.binding
        // single() fails unless exactly one showcase overlay is up on the first open.
        val showcase = d.showcase().single()
        // Window positions of the trending title and of the overlay; subtracting the second from
        // the first gives the title's place inside the overlay.
        val (at, off) = listOf(b.txtTrendingNow, showcase).map { v -> IntArray(2).also(v::getLocationOnScreen) }
        // A press at the title's centre in overlay coordinates: a title at (40, 600) that is 200
        // by 50, under an overlay at (0, 0), is pressed at (140, 625).
        showcase.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
            at[0] - off[0] + b.txtTrendingNow.width / 2f, at[1] - off[1] + b.txtTrendingNow.height / 2f, 0))
        // The highlighted title must end inside the window's height.
        assertTrue(at[1] + b.txtTrendingNow.height <= d.window.decorView.height)
        // Dismissing the overlay stores "showCase" as true, and a dashboard built afterwards shows
        // no overlay.
        showcase.tap()
        assertTrue(prefs.getBoolean("showCase", false))
        assertEquals(0, dashboard().showcase().size)
        // Before any purchase the label reads the go_pro string; after the purchase in
        // offerOpensCheckoutAndItsPaymentBuysIt it shows the credit count.
        assertEquals(app.getString(R.string.go_pro), b.txtGoPro.text.toString())

        assertEquals(2, shown(opens(b.photoGraphySetSeeAll, PhotographySetSeeAllActivity::class)))
        // A deep link row goes through PickImageActivity; its answer, with result code 6723 and a
        // path, leads the dashboard to start DetailActivity with poster_id "201".
        shadowOf(d).receiveResult(opens(b.deepLinkList.item(0), PickImageActivity::class), 6723, Intent().putExtra("path", "/p.png"))
        assertEquals("201", next(DetailActivity::class).getStringExtra("poster_id"))

        // The category count reads 8, then 9 after one see-all tap, then 8 again after a second
        // tap.
        assertEquals(listOf(8, 9, 8), (0..2).map { if (it > 0) b.txtSeeAll.tap(); b.rlCategoryList.adapter!!.itemCount })
        // Row 0 has no expected override, so its video comes from its DeepLink's own video field;
        // row 1 must play the bundled raw video1.
        for ((pos, video) in listOf(0 to null, 1 to "android.resource://${app.packageName}/${R.raw.video1}")) {
            val intent = opens(b.rlCategoryList.item(pos), StartActivity::class)
            val start = Robolectric.buildActivity(StartActivity::class.java, intent).setup().get()
            // The shadow VideoView reports the URI that StartActivity set on it.
            assertEquals(video ?: (intent.getSerializableExtra("cat") as DeepLink).video, shadowOf(start.binding.video).videoURIString)
        }

        val themes = b.listTheme.inner(0) // frames with is_mask "1", then "0"
        // The first frame's card starts a gallery pick and the second goes to PickImageActivity,
        // in the mask order noted above.
        assertEquals(Intent.ACTION_PICK, themes.item(0, R.id.cardMain).tap().let { started() }.action)
        opens(themes.item(1, R.id.cardMain), PickImageActivity::class)
        assertEquals(2, shown(opens(b.listTheme.item(0, R.id.txtSeeAll), SeeAllThemeActivity::class)))
        // An unpaid user sees 2 frames in the first trending row; after the offer is bought the
        // same row holds 3.
        assertEquals(2, d.trendingList[0].frames!!.size)
        assertEquals(2, shown(opens(b.llTrending, SeeAllTrendingActivity::class)))
        // Each motion row is as wide as its list.
        assertEquals(b.listMotion.width, b.listMotion.item(0).width)
        // A motion item takes the same PickImageActivity answer as a deep link, but ends at
        // MotionDetailActivity.
        shadowOf(d).receiveResult(opens(b.listMotion.inner(0).item(0), PickImageActivity::class), 6723, Intent().putExtra("path", "/p.png"))
        next(MotionDetailActivity::class)
        assertEquals(2, shown(opens(b.listMotion.item(0, R.id.txtSeeAll), MotionSeeAllActivity::class)))
        assertEquals(2, shown(opens(b.rlWhiteBg, SelectEcommerceActivity::class)))

        b.txtSupport.tap()
        // Tapping support reveals the menu; each menu row then starts one intent, checked by the
        // host of its data URI.
        assertEquals(View.VISIBLE, b.llMenu.visibility)
        // Privacy and terms share a host, and the support row's data URI has no host at all.
        assertEquals(listOf("api.whatsapp.com", "www.appmaker.example", "www.appmaker.example", "play.google.com", null),
            listOf(b.rlChat, b.rlPrivacy, b.rlTerms, b.rlRateApp, b.rlSupport).map { it.tap(); started().data!!.host })
        opens(b.rlRestore, LoginActivity::class)
        // isRestore is static on BaseActivity, so it is set back to false here to keep it from
        // carrying into the logout step and into later tests.
        assertTrue(BaseActivity.isRestore)
        BaseActivity.isRestore = false
        // Logout asks first; only the dialog's positive button leads to LoginActivity and clears
        // "user_id".
        b.rlLogout.tap()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
        next(LoginActivity::class)
        assertEquals(null, prefs.getString("user_id", null))
    }

    @Test
    fun aPhotoPickedFromAProviderWithoutAPathOpensTheThemeEditorAndABackOutNothing() {
        splash("9876500019")
        val d = dashboard()
        // A real 50 by 50 PNG in the cache, so the content URI below points at an existing file.
        val file = File(app.cacheDir, "cloud.png").apply { outputStream().use { Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // A FileProvider content URI carries no file path; getUriForFile only accepts an authority
        // that the app's manifest declares.
        val picked = Intent().setData(FileProvider.getUriForFile(app, "com.creativestudio.magicstudio.provider", file))
        // The first theme frame's card starts the gallery pick, which is answered with RESULT_OK
        // and that URI.
        shadowOf(d).receiveResult(d.binding.listTheme.inner(0).item(0, R.id.cardMain).tap().let { started() }, Activity.RESULT_OK, picked)
        // The editor's "image" extra must name a file that exists on disk even though the pick
        // gave no path.
        assertTrue(File(next(ThemeEditorActivity::class).getStringExtra("image")!!).exists())

        val all = Robolectric.buildActivity(SeeAllTrendingActivity::class.java, opens(d.binding.llTrending, SeeAllTrendingActivity::class)).setup().get()
        // From see-all trending, the second frame of the first row is used; its card starts the
        // pick.
        val frame = all.binding.list.inner(0).item(1, R.id.cardMain)
        // A cancelled pick with no data must not start any screen.
        shadowOf(all).receiveResult(frame.tap().let { started() }.also { assertEquals(Intent.ACTION_PICK, it.action) }, Activity.RESULT_CANCELED, null)
        assertNull(shadowOf(app).nextStartedActivity)
        // Picking again after the cancel still reaches the editor.
        shadowOf(all).receiveResult(frame.tap().let { started() }, Activity.RESULT_OK, picked)
        next(ThemeEditorActivity::class)
    }

    @Test
    fun aOneWordMotionGroupIsAllName() {
        splash("9876500007")
        val list = dashboard().binding.listMotion
        // The replacement adapter is set only after the dashboard has set its own, so it is the
        // last one set.
        TestBackend.waitFor { list.adapter != null }
        // A single group whose name is one word, with a click handler that does nothing.
        list.adapter = MotionListAdapter(list.context as Activity, arrayListOf(Response().apply { name = "Diwali" }),
            object : MotionListAdapter.ItemClick { override fun click(mainPos: Int, subPos: Int) {} })
        // The whole name lands in txtName, and txtTheme stays empty.
        assertEquals(listOf("Diwali", ""), listOf(R.id.txtName, R.id.txtTheme).map { (list.item(0, it) as TextView).text.toString() })
    }

    @Test
    fun anEmptyDeepLinkListHidesItsSection() {
        splash("9876500006")
        // While the block runs the backend answers with an empty response array; both the
        // photography section and the deep link list must end up GONE.
        TestBackend.answering("{\"success\":\"1\",\"response\":[]}") {
            val b = dashboard().filled().binding
            TestBackend.waitFor { b.llPhotoGraphy.visibility == View.GONE && b.deepLinkList.visibility == View.GONE }
        }
    }

    @Test
    fun offerOpensCheckoutAndItsPaymentBuysIt() {
        splash("9876500017")
        val d = dashboard()
        // Finds Redeem Now on the latest dialog, but only while that dialog is showing; otherwise
        // null.
        val redeem = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.txtRedeemNow) }
        TestBackend.waitFor { redeem() != null }
        redeem()!!.tap()
        // The checkout screen's OPTIONS extra is a JSON string whose "amount" must be "14900".
        assertEquals("14900", JSONObject(next(CheckoutActivity::class).getStringExtra("OPTIONS")!!).getString("amount"))

        // Calls the payment callback directly, in place of the checkout returning.
        d.onPaymentSuccess("pay_test")
        TestBackend.waitFor { prefs.getBoolean("is_purchase", false) }
        // The backend's first purchase for the user must carry the offer, market and package ids
        // checked below.
        val bought = TestBackend.server.user("9876500017")!!.getAsJsonArray("purchases")[0].asJsonObject
        assertEquals(listOf("71", "81", "6"), listOf("user_offer_id", "smart_market_id", "package_id").map { bought.get(it).asString })
        // A dashboard built after the purchase shows "100 Credits" and 3 trending frames instead
        // of 2.
        val paid = dashboard().filled()
        assertEquals("100 Credits", paid.binding.txtGoPro.text.toString())
        assertEquals(3, paid.trendingList[0].frames!!.size)
    }

    @Test
    fun reelsHandOnThePickedPhotos() {
        splash("9876500010")
        val reels = Robolectric.buildActivity(ReelsActivity::class.java, opens(dashboard().binding.card3, ReelsActivity::class)).setup().get()
        assertEquals(reels.binding.rlList.width, reels.binding.rlList.item(0).width)
        val picker = reels.binding.rlList.inner(0).item(0, R.id.cardMain).tap().let { started() }
        val photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        Canvas(photo).apply { drawColor(Color.WHITE); drawCircle(100f, 100f, 60f, Paint().apply { color = Color.RED }) }
        // Two PNG files of the same red-on-white drawing, as file URIs.
        val uris = (1..2).map { Uri.fromFile(File(app.cacheDir, "$it.png").apply { outputStream().use { o -> photo.compress(Bitmap.CompressFormat.PNG, 100, o) } }) }
        // A multi-select answer: ClipData holding both URIs, which must reach
        // DetailsAnimatedActivity as two "images".
        shadowOf(reels).receiveResult(picker, Activity.RESULT_OK, Intent().apply { clipData = ClipData.newRawUri("", uris[0]).apply { addItem(ClipData.Item(uris[1])) } })
        assertEquals(2, next(DetailsAnimatedActivity::class).getStringArrayListExtra("images")!!.size)

        reels.binding.card2.tap()
        // Tab two has loaded once the first festival entry's category is "51".
        TestBackend.waitFor { reels.festivalList.firstOrNull()?.categoryId == "51" }
        // On that tab the item goes through PickImageActivity and opens MotionDetailActivity with
        // isReel set to true.
        shadowOf(reels).receiveResult(opens(reels.binding.rlList.inner(0).item(0, R.id.cardMain), PickImageActivity::class), 6723, Intent().putExtra("path", "/p.png"))
        assertTrue(next(MotionDetailActivity::class).getBooleanExtra("isReel", false))
    }

    @Test
    fun homeLiveFeedAndMainsPayment() {
        splash("9876500018")
        // HomeActivity, started with a picked poster's extras, goes straight on to DetailActivity
        // and renames them: category_id to categoryId, type_id to type.
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent().putExtra("path", "/p.png").putExtra("id", "1")
            .putExtra("category_id", "11").putExtra("isVideo", "0").putExtra("type_id", "1").putExtra("poster_id", "1001")).setup().get()
        val detail = next(DetailActivity::class)
        assertEquals(listOf("11", "1", "1001", "/p.png"), listOf("categoryId", "type", "poster_id", "path").map { detail.getStringExtra(it) })
        assertEquals(2, home.binding.rlList.adapter!!.itemCount)

        val feed = Robolectric.buildActivity(LiveFeedActivity::class.java).setup().get()
        // The live feed lists 20 items, and its back button finishes the screen.
        assertEquals(20, feed.binding.liveFeed.adapter!!.itemCount)
        feed.binding.llBack.tap()
        assertTrue(feed.isFinishing)

        // MainActivity's payment callback also records a purchase, with user_offer_id "71".
        Robolectric.buildActivity(MainActivity::class.java).setup().get().onPaymentSuccess("pay_test")
        TestBackend.waitFor { prefs.getBoolean("is_purchase", false) }
        assertEquals("71", TestBackend.server.user("9876500018")!!.getAsJsonArray("purchases")[0].asJsonObject.get("user_offer_id").asString)
    }
}
