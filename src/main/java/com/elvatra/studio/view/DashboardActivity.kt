/*
 * Runs the home dashboard. It binds the layout, wires click handlers, may show a timed offer
 * dialog, loads several lists through HomeViewModel observers, and shows a one-time tap-target
 * hint on first run. The list loads are chained: the deep-link list loads on its own, the
 * business-type observer starts the theme load, and the theme observer starts the motion-type and
 * trending loads. Item taps store the selection in shared fields and then launch an
 * activity-result launcher, whose callback reads those fields back to build the next Intent, so
 * every field must be set before its launch. Payments go through Razorpay Checkout and come back
 * through the PaymentResultListener callbacks.
 */
package com.elvatra.studio.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.transition.Slide
import android.transition.Transition
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.elvatra.studio.R
import com.elvatra.studio.databinding.ActivityDashboardBinding
import com.elvatra.studio.model.home.DeepLink
import com.elvatra.studio.model.home.HomeDataResponse
import com.elvatra.studio.model.home.theme.Theme
import com.elvatra.studio.model.home.theme.ThemeResponse
import com.elvatra.studio.util.Permission
import com.elvatra.studio.util.SharedPreferenceUtils
import com.elvatra.studio.view.adapter.CategoryListAdapter
import com.elvatra.studio.view.adapter.DeepLinkListAdaptor
import com.elvatra.studio.view.adapter.MotionListAdapter
import com.elvatra.studio.view.adapter.ThemeListAdapter
import com.elvatra.studio.view.adapter.ThemeSubListAdapter
import com.elvatra.studio.view.adapter.TrendingListAdapter
import com.elvatra.studio.view.theme.ThemeEditorActivity
import com.elvatra.studio.view_model.HomeViewModel
import com.elvatra.studio.view_model.PackageViewModel
import com.elvatra.studio.view_model.TrackViewModel
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import com.studio.background.model.home.Image
import com.studio.background.util.Utils

import java.io.FileOutputStream

import jp.wasabeef.blurry.Blurry

import kotlin.math.roundToInt

import org.json.JSONObject

class DashboardActivity : BaseActivity(), PaymentResultListener {

    /**
     * Assigned in onCreate before anything else runs. onResume checks isInitialized before
     * touching it.
     */
    lateinit var binding: ActivityDashboardBinding

    private lateinit var catListAdapter: CategoryListAdapter
    /**
     * Category of the last deep-link or motion tap. The deepLink callback reads it when it builds
     * the detail Intent.
     */
    var catId = ""
    /**
     * Picks which screen the deepLink callback opens. Motion taps set it to true and deep-link
     * taps set it to false.
     */
    private var isMotion = false
    /**
     * Selected card, 1 to 3. changeType uses it to style the three cards and choose the scroll
     * target.
     */
    var catType: Int = 0
    /**
     * Frames of the tapped theme group. They are passed whole to ThemeEditorActivity together with
     * themePos.
     */
    var themeList = ArrayList<Theme>()
    /**
     * Grows on every trending emission. The llTrending click hands it to SeeAllTrendingActivity.
     */
    var trendingList = ArrayList<ThemeResponse>()
    /**
     * Creatives of the tapped motion group. They are forwarded to MotionDetailActivity.
     */
    var imageList = ArrayList<Image>()
    /**
     * Starts as "1". A deep-link tap sets it from the item, and a motion tap sets it to an empty
     * string.
     */
    var typeId : String = "1"
    var posterId : String = ""
    /**
     * Index of the tapped creative inside imageList. It is sent as "pos" to MotionDetailActivity.
     */
    var pos = 0
    /**
     * Cached only after a card3 fetch returns a non-empty festiveReel. Until then it stays null,
     * so every tap fetches again.
     */
    private var homeDataResponse: HomeDataResponse? = null
    /**
     * Full business-type list as last received. txtSeeAll rebuilds the filtered list from it.
     */
    private val businessCatList = ArrayList<DeepLink>()
    /**
     * The same instance the CategoryListAdapter holds. It is cleared and refilled in place, then
     * notifyDataSetChanged is called, so the adapter never needs replacing.
     */
    private val filterBusinessCatList = ArrayList<DeepLink>()
    /**
     * Toggled by txtSeeAll. When false, the category list is capped at 8 entries.
     */
    private var seeAll: Boolean = false
    /**
     * Index of the tapped frame within themeList. It is passed as "pos" to ThemeEditorActivity.
     */
    var themePos: Int = 0

    /**
     * Replaced whole by the deep-link observer. The see-all screen receives it as an extra.
     */
    var deepLinkList: ArrayList<DeepLink> = ArrayList()

    /**
     * Handles the return from PickImageActivity for both deep-link taps and motion taps. Only
     * result code 6723 leads anywhere; any other result does nothing.
     */
    val deepLink =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == 6723) {
                // The picked image path. It is forwarded unchanged as "path" to whichever detail
                // screen opens.
                val stringExtra = result.data!!.getStringExtra("path")

                // The flag is cleared as it is consumed, so it only governs this one result.
                if (isMotion){
                    isMotion = false
                    startActivity(
                        Intent(activity, MotionDetailActivity::class.java)
                        .putExtra("categoryId", catId)
                        .putExtra("isVideo", "0")
                        .putExtra("pos", pos)
                        .putExtra("path", stringExtra)
                        .putExtra("is_theme", true)
                        .putExtra("imageList", imageList))
                }else{
                    // Deep-link path. typeId and posterId come from the item stored by the last
                    // deep-link tap.
                    startActivity(
                        Intent(activity, DetailActivity::class.java)
                            .putExtra("categoryId", catId)
                            .putExtra("isVideo", "0")
                            .putExtra("type", typeId)
                            .putExtra("path", stringExtra)
                            .putExtra("poster_id", posterId)
                            .putExtra("is_theme", true)
                    )
                }
            }
        }

    /**
     * Receives the system picker result for themes whose isMask is not "0". A result without an
     * Intent returns early, and no result code is checked. The picked Uri is turned into a file
     * path, reoriented, scaled with a width of 1000, written as PNG, and then opened in
     * ThemeEditorActivity.
     */
    val pickImage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val imagePath: String
            val data: Intent = result.data ?: return@registerForActivityResult
            val selectedImage: Uri? = data.data
            val filePathColumn = arrayOf(
                MediaStore.Images.Media.DATA
            )
            try {
                // Queries only the MediaStore DATA column of the picked Uri. The first row is
                // used.
                val cursor = contentResolver.query(selectedImage!!, filePathColumn, null, null, null)
                cursor!!.moveToFirst()
                val columnIndex = cursor.getColumnIndex(filePathColumn[0])
                // Utils.pickedPath gets the Uri, the cursor and the column index, and returns the
                // path that later calls decode.
                imagePath = Utils.pickedPath(this, selectedImage, cursor, columnIndex)
                var bitmap =
                    Utils.modifyOrientation(imagePath)
                // Target width handed to Utils.AdjustBitmapSize.
                val newWidth = 1000
                bitmap = Utils.AdjustBitmapSize(bitmap!!, newWidth)
                if (bitmap != null) {
                    val file = Utils.getNewFile(this, true)
                    // use closes the stream even if compress throws. For a lossless format such as
                    // PNG, the quality value 95 has no effect.
                    FileOutputStream(file.absolutePath).use { bitmap.compress(Bitmap.CompressFormat.PNG, 95, it) }
                    // Without a network, the file is still written but no screen opens.
                    if (Utils.isNetworkAvailable(this)) {
                        startActivity(Intent(this, ThemeEditorActivity::class.java)
                            .putExtra("image", file.absolutePath)
                            .putExtra("themeList", themeList)
                            .putExtra("pos", themePos))
                    }
                }
            } catch (e: Exception) {
                // Any failure in the query, the decode or the write ends here, with a try-again
                // toast.
                e.printStackTrace()
                Utils.showToast(this, resources.getString(R.string.try_again))
            }
        }

    /**
     * Result path for themes whose isMask is "0". A 6723 result with is_image_select true reopens
     * ThemeEditorActivity with the chosen image and the current theme selection.
     */
    val themeEditor =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == 6723) {
                if (result.data!!.getBooleanExtra("is_image_select", false)) {
                    startActivity(
                        Intent(this, ThemeEditorActivity::class.java)
                            .putExtra("image", result.data!!.getStringExtra("path").toString())
                            .putExtra("themeList", themeList)
                            .putExtra("pos", themePos)
                    )
                }
            }
        }

    /**
     * Reached from the imgTop banner. It routes the picked image to RemoveBgEditorActivity under
     * the same 6723 and is_image_select checks.
     */
    val launchEditor =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == 6723) {
                if (result.data!!.getBooleanExtra("is_image_select", false)) {
                    startActivity(
                        Intent(this, RemoveBgEditorActivity::class.java)
                            .putExtra("image", result.data!!.getStringExtra("path").toString())
                    )
                }
            }
        }

    /**
     * Reached from rlLogo. It routes the picked image to PngMakerActivity under the same result
     * checks.
     */
    val pngMaker =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == 6723) {
                if (result.data!!.getBooleanExtra("is_image_select", false)) {
                    startActivity(
                        Intent(this, PngMakerActivity::class.java)
                            .putExtra("image", result.data!!.getStringExtra("path").toString())
                    )
                }
            }
        }

    /**
     * The binding must exist before manageClick, loadDeepLinks and showCase touch views.
     * changeType(1) sets the initial card styling and scrolls to the top.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        manageClick()
        checkOffer()
        loadDeepLinks()
        changeType(1)
        showCase()
    }

    /**
     * Raises the selected card to elevation 5 with a white background and lays the other two flat
     * on grey. For example, changeType(2) raises card2, greys card1 and card3, and scrolls to
     * llTrending, or to listTheme if trending is hidden. Types 1 and 3 scroll to 0.
     */
    fun changeType(type: Int) {
        catType = type

        // Update card1
        binding.card1.cardElevation = if (catType == 1) 5F else 0F
        binding.card1.setCardBackgroundColor(ColorStateList.valueOf(
            if (catType == 1) resources.getColor(R.color.white) else resources.getColor(R.color.grey)
        ))
        binding.card1.requestLayout()

        // Update card2
        binding.card2.cardElevation = if (catType == 2) 5F else 0F
        binding.card2.setCardBackgroundColor(ColorStateList.valueOf(
            if (catType == 2) resources.getColor(R.color.white) else resources.getColor(R.color.grey)
        ))
        binding.card2.requestLayout()

        // Update card3
        binding.card3.cardElevation = if (catType == 3) 5F else 0F
        binding.card3.setCardBackgroundColor(ColorStateList.valueOf(
            if (catType == 3) resources.getColor(R.color.white) else resources.getColor(R.color.grey)
        ))
        binding.card3.requestLayout()

        // Scroll the layout if needed
        binding.scroll.smoothScrollTo(0,
            if(catType == 2) {
                // Check visibility of binding.llTrending
                if (binding.llTrending.isShown) {
                    // View.y is a float position within its parent. It is rounded to whole pixels
                    // for smoothScrollTo.
                    binding.llTrending.y.roundToInt() // Scroll to the position of llTrending
                } else {
                    binding.listTheme.y.roundToInt() // Scroll to the position of listTheme
                }
            } else {
                0
            }
        )
    }


    /**
     * Refreshes the credit label each time the screen returns to the foreground, for example after
     * a purchase flow.
     */
    override fun onResume() {
        super.onResume()
        if (::binding.isInitialized) {
            setCredit()
        }
    }

    /**
     * Shown only while the "showCase" preference is false. The target cannot be cancelled, so the
     * hint stays until the user taps txtTrendingNow. The tap stores the flag and, 300 ms later,
     * switches to card 2, which scrolls to the trending section.
     */
    private fun showCase() {
        if (!SharedPreferenceUtils.getBoolean(this, "showCase")){
            TapTargetView.showFor(this,
                TapTarget.forView(binding.txtTrendingNow, "Explore Trending Themes","")
                    .outerCircleColor(R.color.black)
                    .outerCircleAlpha(1f)
                    .targetCircleColor(R.color.white)
                    .titleTextSize(18)
                    .titleTextColor(R.color.white)
                    .descriptionTextSize(15)
                    .descriptionTextColor(R.color.white)
                    .textColor(R.color.white)
                    .textTypeface(Typeface.createFromAsset(assets, "fonts/montserrat_bold.ttf"))
                    .dimColor(R.color.black)
                    .drawShadow(true)
                    .cancelable(false)
                    .tintTarget(true)
                    .transparentTarget(false)
                    .targetRadius(40),
                object : TapTargetView.Listener() {
                    override fun onTargetClick(view: TapTargetView) {
                        super.onTargetClick(view)
                        SharedPreferenceUtils.saveBoolean(this@DashboardActivity, "showCase", true)
                        Handler(Looper.getMainLooper()).postDelayed({
                            changeType(2)
                        }, 300)
                    }
                })
        }
    }

    /**
     * Shows "<n> Credits" only when the purchase flag is set, credit is non-empty and credit
     * parses above zero. For example, "12" shows "12 Credits", while "0" or an unpurchased state
     * shows the go_pro text.
     */
    private fun setCredit() {
        binding.txtGoPro.text = if (SharedPreferenceUtils.getBoolean(this, SharedPreferenceUtils.is_purhcase)
            && !SharedPreferenceUtils.getBusinessDetail().credit.isNullOrEmpty()){
            if (SharedPreferenceUtils.getBusinessDetail().credit!!.toInt() > 0){
                SharedPreferenceUtils.getBusinessDetail().credit+" Credits"
            }else{
                resources.getString(R.string.go_pro)
            }
        }else{
            resources.getString(R.string.go_pro)
        }
    }

    /**
     * Runs only when the offer banner is non-empty. The dialog appears 2 seconds later, and only
     * if the activity is still alive then.
     */
    private fun checkOffer() {
        if (Utils.offer.banner != null && Utils.offer.banner!!.isNotEmpty()){
            Handler(Looper.getMainLooper()).postDelayed({
                if (!isFinishing && !isDestroyed) offerDialog()
            }, 2000)
        }
    }

    /**
     * Builds the offer popup. The background is a blurred snapshot of rlMain, the banner is loaded
     * with Glide, and cardMain is made square once it has a measured width. Tapping the banner or
     * the redeem text dismisses the dialog and starts payment; the other text only dismisses it.
     */
    private fun offerDialog() {
        val dialog: Dialog = Utils.getDialog(this)
        dialog.setContentView(R.layout.offer_dialog)
        val imgBg = dialog.findViewById<ImageView>(R.id.imgBg)
        val imgOffer = dialog.findViewById<ImageView>(R.id.imgOffer)
        val cardMain = dialog.findViewById<CardView>(R.id.cardMain)
        dialog.setCancelable(true)

        // Призначаємо ViewTreeObserver для отримання правильних розмірів після рендерингу
        cardMain.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                cardMain.viewTreeObserver.removeOnGlobalLayoutListener(this) // Видаляємо слухач після виклику
                val width = cardMain.width
                cardMain.layoutParams.height = width // Встановлюємо висоту, яка дорівнює ширині
                cardMain.requestLayout() // Запитуємо макет для перемальовування
            }
        })

        // Captures rlMain as it looks at this moment, blurred with radius 25, into the dialog
        // background.
        Blurry.with(this)
            .radius(25)
            .capture(binding.rlMain)
            .into(imgBg)
        Glide.with(this).load(Utils.offer.banner).placeholder(R.drawable.ic_place_holder).into(imgOffer)

        imgOffer.setOnClickListener {
            dialog.dismiss()
            startPayment()
        }

        dialog.findViewById<TextView>(R.id.txtRedeemNow).setOnClickListener {
            dialog.dismiss()
            startPayment()
        }

        dialog.findViewById<TextView>(R.id.txtNotInterested).setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }


    /**
     * Opens Razorpay Checkout for the current offer. The amount is given in the smallest currency
     * unit, so "00" is appended to the price text. For example, a price of "499" becomes "49900",
     * which is ₹499.00. Errors are only printed.
     */
    private fun startPayment() {
        try {
            val options = JSONObject()
            options.put("name", resources.getString(R.string.app_name))
            options.put("currency", "INR")
            options.put("image", "https://assets.appmaker.example/images/app-logo.png")
            options.put("description", resources.getString(R.string.app_name)+" Subscription")
            options.put("amount", Utils.offer.price+"00")
            val co = Checkout()
            co.open(this, options)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each HomeViewModel() call creates a new instance whose result is observed for the activity's
     * lifecycle. The deep-link list loads independently. Themes load only inside the type-list
     * observer, and motion and trending data load only inside the theme observer.
     */
    @SuppressLint("NewApi")
    fun loadDeepLinks() {

        HomeViewModel().getDeepLinkList(this).observe(this){
            // An empty list hides both the photography header and the list.
            if (it.size > 0){
                deepLinkList = it
                binding.llPhotoGraphy.visibility = View.VISIBLE
                binding.deepLinkList.visibility = View.VISIBLE
                binding.deepLinkList.adapter = DeepLinkListAdaptor(this, deepLinkList, object :
                    DeepLinkListAdaptor.ItemClick {
                    // Stores the tapped item's category, id and type before launching the picker.
                    // The launch happens only when Permission.checkPermission returns true.
                    override fun click(pos: Int) {
                        isMotion = false
                        catId = deepLinkList[pos].categoryId.toString()
                        posterId = deepLinkList[pos].id.toString()
                        typeId = deepLinkList[pos].typeId.toString()
                        if (Permission.checkPermission(this@DashboardActivity)){
                            deepLink.launch(Intent(this@DashboardActivity, PickImageActivity::class.java))
                        }
                    }
                })
            }else{
                binding.deepLinkList.visibility = View.GONE
                binding.llPhotoGraphy.visibility = View.GONE
            }
        }

        // Built once on filterBusinessCatList. Later updates mutate that list rather than
        // replacing the adapter.
        catListAdapter = CategoryListAdapter(this, filterBusinessCatList, object : CategoryListAdapter.ItemClick{
            override fun itemClick(pos: Int) {
                startActivity(Intent(this@DashboardActivity, StartActivity::class.java).putExtra("cat", filterBusinessCatList[pos]))
            }
        })
        binding.rlCategoryList.adapter = catListAdapter

        // Both lists are cleared first, so a repeated emission does not duplicate entries.
        HomeViewModel().getTypeList(this).observe(this){result ->
            businessCatList.clear()
            filterBusinessCatList.clear()
            businessCatList.addAll(result)

            for (cat in businessCatList){
                // A type with id "2" and a non-empty banner is not listed; its banner fills imgTop
                // instead. The rest are added until the list holds 8. For example, 12 types
                // including id "2" show the banner plus the first 8 of the other 11.
                if (cat.id == "2" && cat.banner!!.isNotEmpty()){
                    Glide.with(this).load(cat.banner).into(binding.imgTop)
                }else{
                    if (filterBusinessCatList.size < 8){
                        filterBusinessCatList.add(cat)
                    }
                }
            }

            catListAdapter.notifyDataSetChanged()

            HomeViewModel().GetThemes(this).observe(this){
                binding.listTheme.adapter = ThemeListAdapter(this, it, object : ThemeSubListAdapter.ItemClick{
                    override fun itemClick(mainPos: Int, subPos: Int) {
                        // The frames of the tapped group become themeList. isMask "0" goes through
                        // PickImageActivity and themeEditor; any other value opens the system
                        // picker, limited to JPEG and PNG, through pickImage.
                        themeList = it[mainPos].frames as ArrayList<Theme>
                        themePos = subPos
                        if (themeList[themePos].isMask.equals("0")){
                            if (Permission.checkPermission(this@DashboardActivity)) {
                                themeEditor.launch(Intent(this@DashboardActivity, PickImageActivity::class.java))
                            }
                        }else{
                            if (Permission.checkPermission(this@DashboardActivity)) {
                                val photoPickerIntent =
                                    Intent(Intent.ACTION_PICK)
                                photoPickerIntent.type = "image/*"
                                val mimeTypes = arrayOf("image/jpeg", "image/png")
                                photoPickerIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                                pickImage.launch(photoPickerIntent)
                            }
                        }
                    }
                })

                // Only the first motion type's list is fetched. With no types, the motion list
                // keeps no adapter, but trending still loads.
                HomeViewModel().getMotionTypeList(this).observe(this){type->
                    if (type.size > 0){
                        HomeViewModel().getMotionList(this, type[0].id.toString()).observe(this){

                            binding.listMotion.adapter = MotionListAdapter(this, it, object : MotionListAdapter.ItemClick{
                                // id indexes the motion group and pos indexes the creative inside
                                // it. typeId is cleared because MotionDetailActivity does not
                                // receive it.
                                override fun click(id: Int, pos: Int) {
                                    isMotion = true
                                    this@DashboardActivity.pos = pos
                                    imageList = it[id].creatives as ArrayList<Image>
                                    catId = it[id].categoryId.toString()
                                    posterId = it[id].creatives[pos].id.toString()
                                    typeId = ""
                                    if (Permission.checkPermission(this@DashboardActivity)){
                                        deepLink.launch(Intent(this@DashboardActivity, PickImageActivity::class.java))
                                    }
                                }
                            })
                        }
                    }

                    // Trending visibility follows whether the list is empty. Each emission is
                    // appended to trendingList for the see-all screen.
                    HomeViewModel().GetTrendingData(this).observe(this){
                        if (it.size>0){
                            binding.llTrending.visibility = View.VISIBLE
                        }
                        else{
                            binding.llTrending.visibility = View.GONE
                        }
                        trendingList.addAll(it)
                        binding.trendingList.adapter = TrendingListAdapter(this, it)
                    }
                }
            }
        }
    }

    /**
     * Registers the dashboard's click handlers. onCreate calls it once, before any list data
     * arrives.
     */
    fun manageClick(){

        binding.card1.setOnClickListener {
            changeType(1)
        }
        binding.card2.setOnClickListener {
            changeType(2)
        }
        // Opens the see-all screen with whatever trendingList holds at tap time.
        binding.llTrending.setOnClickListener {
            startActivity(
                Intent(this@DashboardActivity, SeeAllTrendingActivity::class.java)
                    .putExtra("list", trendingList))
           }
        // The first tap fetches home data. It is cached only when festiveReel is non-empty, and
        // then the first festive reel opens with type "a". Later taps reuse the cache without a
        // fetch.
        binding.card3.setOnClickListener {
            if (homeDataResponse == null) {
                HomeViewModel().GetHomeData(this@DashboardActivity, true).observe(this@DashboardActivity) { response ->
                    if (response.festiveReel != null && response.festiveReel!!.isNotEmpty()) {
                        homeDataResponse = response
                        activity.startActivity(
                            Intent(activity, ReelsActivity::class.java)
                                .putExtra("reel_id", response.festiveReel!![0].reelId)
                                .putExtra("type", "a")
                        )
                    }
                }
            }else{
                if (homeDataResponse!!.festiveReel!=null && homeDataResponse!!.festiveReel!!.isNotEmpty()){
                    activity.startActivity(
                        Intent(activity, ReelsActivity::class.java)
                            .putExtra("reel_id", homeDataResponse!!.festiveReel!![0].reelId)
                            .putExtra("type", "a")
                    )
                }
            }
        }

        binding.photoGraphySetSeeAll.setOnClickListener {
            startActivity(Intent(this@DashboardActivity, PhotographySetSeeAllActivity::class.java)
                .putExtra("deepLinkList", deepLinkList)
            )
        }

        // Toggles between a list capped at 8 and the full list, rebuilding filterBusinessCatList
        // from businessCatList. The id "2" banner item is still left out. For example, 11 eligible
        // types show 8 collapsed and 11 expanded.
        binding.txtSeeAll.setOnClickListener {
            seeAll = !seeAll
            binding.txtSeeAll.text = if (seeAll) "Hide" else "see all"

            filterBusinessCatList.clear()

            for (cat in businessCatList) {
                if (cat.id == "2" && cat.banner!!.isNotEmpty()){
                    Glide.with(this).load(cat.banner).into(binding.imgTop)
                }
                else{
                    // Collapsed mode silently skips every type after the eighth.
                    if (filterBusinessCatList.size >= 8 && !seeAll){
                    } else{
                        filterBusinessCatList.add(cat)
                    }
                }
            }
            catListAdapter.notifyDataSetChanged()
        }

        // Offline taps do nothing. Online, PurchaseActivity opens only once the TrackPurhcase call
        // emits.
        binding.txtGoPro.setOnClickListener {
            if (Utils.isNetworkAvailable(this)){
                TrackViewModel().TrackPurhcase(this).observe(this@DashboardActivity){
                    startActivity(Intent(this@DashboardActivity, PurchaseActivity::class.java))
                }
            }
        }

        binding.txtSupport.setOnClickListener {
            openCloseMenu()
        }

        // Banner tap: it picks an image and routes the result through launchEditor to the
        // background remover.
        binding.imgTop.setOnClickListener {
            if (Permission.checkPermission(this)) {
                launchEditor.launch(Intent(this, PickImageActivity::class.java))
            }
        }

        binding.rlWhiteBg.setOnClickListener {
            startActivity(Intent(this, SelectEcommerceActivity::class.java))
        }

        // Logo tap: it picks an image and routes the result through pngMaker.
        binding.rlLogo.setOnClickListener {
            if (Permission.checkPermission(this)) {
                pngMaker.launch(Intent(this, PickImageActivity::class.java))
            }
        }

    }

    /**
     * Toggles llMenu with a 300 ms slide from the bottom inside rlMain. The menu's handlers are
     * set on every call. setOnClickListener replaces the previous listener, so repeated calls do
     * not stack handlers.
     */
    @SuppressLint("SetTextI18n")
    private fun openCloseMenu() {
        val transition: Transition = Slide(Gravity.BOTTOM)
        transition.duration = 300
        transition.addTarget(R.id.llMenu)
        TransitionManager.beginDelayedTransition(binding.rlMain, transition)
        // isShown is false while the menu is hidden, so this shows a hidden menu and hides a shown
        // one.
        binding.llMenu.isVisible = !binding.llMenu.isShown

        binding.llMenu.setOnClickListener { openCloseMenu() }
        binding.imgClose.setOnClickListener { openCloseMenu() }

        binding.rlChat.setOnClickListener {
            // Opens a chat using the stored employee number as the recipient.
            Utils.openWhatsapp(this, SharedPreferenceUtils.getString(this, SharedPreferenceUtils.employee_no), "")
        }

        binding.rlPrivacy.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://www.appmaker.example/privacy-policy.php")
                )
            )
        }

        binding.rlTerms.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://www.appmaker.example/term.php")
                )
            )
        }

        binding.rlRateApp.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }

        binding.rlRestore.setOnClickListener {
            isRestore = true
            startActivity(Intent(this, LoginActivity::class.java))
        }

        // Asks for confirmation first. "Yes" clears stored data, opens LoginActivity, and closes
        // every activity in the task, so back cannot return here.
        binding.rlLogout.setOnClickListener {
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Logout")
            builder.setMessage("Are you sure want to logout?")
            builder.setPositiveButton("Yes",
                DialogInterface.OnClickListener { dialog, which ->
                    SharedPreferenceUtils.clearData(this@DashboardActivity)
                    startActivity(Intent(this@DashboardActivity, LoginActivity::class.java))
                    finishAffinity()
                })
            builder.setNegativeButton("No",
                DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })

            val alertDialog = builder.create()
            alertDialog.show()
        }

        binding.rlSupport.setOnClickListener {
            // ACTION_SENDTO with a mailto: Uri limits the chooser to email apps. Setting data
            // after type clears the type, so the mailto: scheme decides which apps match.
            val emailIntent = Intent(Intent.ACTION_SENDTO)
            emailIntent.type = "message/rfc822"
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@appmaker.example"))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name)+" Support")
            emailIntent.putExtra(Intent.EXTRA_TEXT, "")
            emailIntent.data = Uri.parse("mailto:")
            startActivity(emailIntent)
        }

        binding.txtVersion.text = resources.getString(R.string.app_name) + " 1.13"
    }

    /**
     * Opens DetailActivity for the current selection with an empty path. filePath does not reach
     * the Intent.
     */
    private fun startCrop(filePath: String) {
        startActivity(
            Intent(this, DetailActivity::class.java)
                .putExtra("categoryId", catId)
                .putExtra("isVideo", "0")
                .putExtra("type", typeId)
                .putExtra("path", "")
                .putExtra("poster_id", posterId)
                .putExtra("is_theme", true)
        )
    }

    /**
     * Registers the bought package using the current offer's ids. The purchase flag is saved only
     * when the server answer is true.
     */
    override fun onPaymentSuccess(paymentId: String?) {
        PackageViewModel().AddPackage(this, Utils.offer.userOfferId.toString(), Utils.offer.smartMarketId.toString(), Utils.offer.packageId.toString()).observe(this){
            if (it == true){
                SharedPreferenceUtils.saveBoolean(this, SharedPreferenceUtils.is_purhcase, true)
            }
        }
    }

    /**
     * A failed payment changes no stored state.
     */
    override fun onPaymentError(errorCode: Int, errorDescription: String?) {

    }

    /**
     * Handles request code 160 through the older result API. It follows the same pipeline as
     * pickImage: read the DATA column, reorient, scale to width 1000, save as PNG, then open
     * ThemeEditorActivity when online.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (data != null && requestCode == 160) {
            val selectedImage: Uri? = data.data
            val filePathColumn = arrayOf(
                MediaStore.Images.Media.DATA
            )
            try {
                val cursor = contentResolver.query(selectedImage!!, filePathColumn, null, null, null)
                cursor!!.moveToFirst()
                val columnIndex = cursor.getColumnIndex(filePathColumn[0])
                // Reads the path straight from the DATA column and closes the cursor before
                // decoding.
                val imagePath = cursor.getString(columnIndex)
                cursor.close()
                var bitmap = Utils.modifyOrientation(imagePath)
                val newWidth = 1000
                bitmap = Utils.AdjustBitmapSize(bitmap!!, newWidth)
                if (bitmap != null) {
                    val file = Utils.getNewFile(this, true)
                    val fos = FileOutputStream(file.absolutePath)
                    bitmap.compress(Bitmap.CompressFormat.PNG, 95, fos)
                    fos.close()
                    if (Utils.isNetworkAvailable(this)) {
                        startActivity(
                            Intent(this, ThemeEditorActivity::class.java)
                                .putExtra("image", file.absolutePath)
                                .putExtra("themeList", themeList)
                                .putExtra("pos", themePos)
                        )
                    }
                }
            } catch (e: Exception) {
                // Failures are only printed here, with no toast, unlike pickImage.
                e.printStackTrace()
            }
        }
    }
}
