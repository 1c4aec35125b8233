/*
 * Shows a list of poster categories for one id, lets the user pick a poster and opens a detail
 * screen with the chosen photo, and hosts a side menu, an offer popup and a Razorpay checkout.
 * onCreate reads the photo path and square flag from the launching intent, builds the list adapter
 * over filterFestivalList, and then loads data through getData. Selecting a photo follows the
 * gallery result and then RemoveBgActivity, each returning through onActivityResult, before
 * startCrop opens the detail screen. catId, typeId and posterId are stored on each item click so
 * that startCrop can use them after the photo round trip. A successful payment records the
 * purchase in shared preferences, and onResume reads that flag.
 */
package com.elvatra.studio.view

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.transition.Slide
import android.transition.Transition
import android.transition.TransitionManager
import android.util.TypedValue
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
import com.bumptech.glide.Glide
import com.facebook.drawee.backends.pipeline.Fresco
import com.elvatra.studio.R
import com.elvatra.studio.databinding.FragmentHomeBinding
import com.elvatra.studio.util.Permission
import com.elvatra.studio.util.SharedPreferenceUtils
import com.elvatra.studio.view.adapter.HomeListAdapter
import com.elvatra.studio.view.adapter.HomeSubListAdapter
import com.elvatra.studio.view_model.HomeViewModel
import com.elvatra.studio.view_model.PackageViewModel
import com.elvatra.studio.view_model.TrackViewModel
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import com.studio.background.model.home.CategoryBean
import com.studio.background.util.Utils
import jp.wasabeef.blurry.Blurry
import org.json.JSONObject
import java.io.FileOutputStream
import kotlin.math.roundToInt

class HomeActivity : BaseActivity(), PaymentResultListener {
    /**
     * An empty path means no photo has been chosen yet, so an item click starts the gallery pick
     * instead of opening the detail screen.
     */
    var selectedImagePath = ""
    /**
     * Set only by the add-photo card; the next startCrop reads it to update the image without
     * opening the detail screen, then resets it.
     */
    private var isAddPhoto = false
    var isSquare = false
    private val festivalList = ArrayList<CategoryBean>()
    /**
     * Backs the adapter and is indexed by item-click positions, so it must hold the same items the
     * adapter shows.
     */
    private val filterFestivalList = ArrayList<CategoryBean>()
    private var type = "1"
    private var video = ""
    private var catId = ""
    private var typeId = "1"
    private var posterId = ""
    /**
     * Must be inflated before any other member touches the views; onResume checks that it is
     * initialized.
     */
    lateinit var binding: FragmentHomeBinding
    private lateinit var adapter: HomeListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views are inflated from FragmentHomeBinding and set as the content view before any click
        // wiring runs.
        binding = FragmentHomeBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // The "path" extra is required: the !! throws if the launching intent does not carry it.
        selectedImagePath = intent.getStringExtra("path")!!
        isSquare = intent.getBooleanExtra("isSquare", false)
        // The adapter receives the list by reference, so the clear and addAll calls in getData,
        // followed by notifyDataSetChanged, are what refresh it.
        adapter = HomeListAdapter(
            this,
            filterFestivalList,
            type,
            object : HomeSubListAdapter.ItemClick {
                // mPos selects the category and sPos the creative inside it; both come from
                // filterFestivalList as it stands at the time of the click.
                override fun itemClick(mPos: Int, sPos: Int) {
                    catId = filterFestivalList[mPos].categoryId.toString()
                    posterId = filterFestivalList[mPos].creatives!![sPos].id.toString()
                    // The ids are saved in fields because the gallery branch leaves this method,
                    // and startCrop needs them once the edited photo comes back.
                    typeId = type
                    if (selectedImagePath.isNotEmpty()) {
                        startActivity(
                            Intent(activity, DetailActivity::class.java)
                                .putExtra("categoryId", catId)
                                .putExtra("isVideo", "0")
                                .putExtra("type", typeId)
                                .putExtra("path", selectedImagePath)
                                .putExtra("poster_id", posterId)
                        )
                    } else {
                        if (Permission.checkPermission(this@HomeActivity)) {
                            val intent = Intent(Intent.ACTION_PICK)
                            intent.type = "image/*"
                            val mimeTypes = arrayOf("image/jpeg", "image/png")
                            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                            // Request code 160 is matched in onActivityResult, which loads the
                            // picked image and passes it on to RemoveBgActivity.
                            startActivityForResult(intent, 160)
                        }
                    }
                }
            },
            selectedImagePath,
            isSquare
        )
        binding.rlList.adapter = adapter
        adapter.setImage(selectedImagePath, isSquare)
        // Runs after the adapter is created, because the data callback in getData calls
        // adapter.notifyDataSetChanged.
        changeFormat(1)
        manageClick()
        checkOffer()
    }
    /**
     * Holds -1 until the first layout pass computes it; after that the stored values are reused
     * without waiting for layout again.
     */
    var bannerHeight = -1
    var festivalReelWidth = -1
    /**
     * Sizes the festive-reel banner from the width of llTop, then loads the first reel's banner
     * and up to three animated previews.
     */
    private fun setOfferBanner() {
        if (bannerHeight != -1) {
            binding.rlBanner.layoutParams.height = bannerHeight
            binding.rlBanner.requestLayout()
            binding.img3.layoutParams.width = festivalReelWidth
            binding.img3.requestLayout()
            binding.img2.layoutParams.width = festivalReelWidth
            binding.img2.requestLayout()
            binding.img1.layoutParams.width = festivalReelWidth
            binding.img1.requestLayout()
        } else {
            // On the first call the width is not measured yet, so sizing waits for a global layout
            // pass and the listener removes itself so it runs once.
            binding.llTop.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.llTop.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Example: a measured width of 1080 px at density 3 gives (1080 - 120) * 965 /
                    // 2645 = 350.2, which rounds to 350 px.
                    bannerHeight = ((binding.llTop.measuredWidth - TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        40F,
                        activity.resources.displayMetrics
                    )) * 965 / 2645).roundToInt()
                    // Continuing the example: (350 - 60) * 180 / 320 = 163.1, which rounds to 163
                    // px, applied as the width of each of the three preview views.
                    festivalReelWidth = ((bannerHeight - TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        20F,
                        activity.resources.displayMetrics
                    )) * 180 / 320).roundToInt()
                    binding.rlBanner.layoutParams.height = bannerHeight
                    binding.rlBanner.requestLayout()
                    binding.img3.layoutParams.width = festivalReelWidth
                    binding.img3.requestLayout()
                    binding.img2.layoutParams.width = festivalReelWidth
                    binding.img2.requestLayout()
                    binding.img1.layoutParams.width = festivalReelWidth
                    binding.img1.requestLayout()
                }
            })
        }
        HomeViewModel().GetHomeData(this, false).observe(
            this
        ) { homeBean ->
            if (homeBean != null) {
                // Only the first reel is used; the banner shows when that reel exists and has a
                // non-empty banner URL, and is hidden otherwise.
                if (homeBean.festiveReel != null && homeBean.festiveReel!!.size > 0
                    && homeBean.festiveReel!![0].banner!!.isNotEmpty()
                ) {
                    binding.rlBanner.visibility = View.VISIBLE
                    Glide.with(activity).load(homeBean.festiveReel!![0].banner)
                        .into(binding.imgBanner)
                    // The previews are filled in order from webp entries 0, 1 and 2; a view whose
                    // entry is missing or empty keeps its current controller.
                    if (homeBean.festiveReel!![0].webp!!.size > 0
                        && homeBean.festiveReel!![0].webp!![0].image!!
                            .isNotEmpty()
                    ) {
                        binding.img1.controller = Fresco.newDraweeControllerBuilder()
                            .setUri(Uri.parse(homeBean.festiveReel!![0].webp!![0].image))
                            .setAutoPlayAnimations(true)
                            .build()
                    }
                    if (homeBean.festiveReel!![0].webp!!.size > 1
                        && homeBean.festiveReel!![0].webp!![1].image!!
                            .isNotEmpty()
                    ) {
                        binding.img2.controller = Fresco.newDraweeControllerBuilder()
                            .setUri(Uri.parse(homeBean.festiveReel!![0].webp!![1].image))
                            .setAutoPlayAnimations(true)
                            .build()
                    }
                    if (homeBean.festiveReel!![0].webp!!.size > 2
                        && homeBean.festiveReel!![0].webp!![2].image!!
                            .isNotEmpty()
                    ) {
                        binding.img3.controller = Fresco.newDraweeControllerBuilder()
                            .setUri(Uri.parse(homeBean.festiveReel!![0].webp!![2].image))
                            .setAutoPlayAnimations(true)
                            .build()
                    }
                    // Tapping the banner opens ReelsActivity for this reel's id, with type "a".
                    binding.rlBanner.setOnClickListener {
                        val intent = Intent(activity, ReelsActivity::class.java)
                        activity.startActivity(
                            intent.putExtra("reel_id", homeBean.festiveReel!![0].reelId)
                                .putExtra("type", "a")
                        )
                    }
                } else {
                    binding.rlBanner.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Opens the detail screen straight away when the launching intent carries "category_id",
     * passing the other extras as strings.
     */
    private fun handleNotificationData() {
        if (intent.extras != null) {
            if (intent.hasExtra("category_id")) {
                openDetail(
                    intent.getStringExtra("category_id").toString(),
                    intent.getStringExtra("isVideo").toString(),
                    intent.getStringExtra("type_id").toString(),
                    intent.getStringExtra("poster_id").toString()
                )
            }
        }
    }

    /**
     * Uses selectedImagePath as it is at the time of the call, so a photo picked earlier goes
     * along with the detail request.
     */
    private fun openDetail(cat: String, isVideo: String, type: String, poster: String) {
        startActivity(
            Intent(activity, DetailActivity::class.java)
                .putExtra("categoryId", cat)
                .putExtra("isVideo", isVideo)
                .putExtra("type", type)
                .putExtra("path", selectedImagePath)
                .putExtra("poster_id", poster)
        )
    }

    override fun onResume() {
        super.onResume()
        // Guards the lateinit binding, since reading it before onCreate assigns it would throw.
        if (::binding.isInitialized) {
            // The go-pro button and the pro label are mutually exclusive, and both follow the
            // purchase flag written by onPaymentSuccess.
            binding.txtGoPro.visibility =
                if (SharedPreferenceUtils.getBoolean(this, SharedPreferenceUtils.is_purhcase)) View.GONE else View.VISIBLE
            binding.txtPro.visibility =
                if (SharedPreferenceUtils.getBoolean(this, SharedPreferenceUtils.is_purhcase)) View.VISIBLE else View.GONE
        }
    }

    private fun checkOffer() {
        // The offer popup is scheduled only when the shared offer has a non-empty banner, and it
        // appears 2000 ms later on the main thread.
        if (Utils.offer.banner != null && Utils.offer.banner?.isNotEmpty() == true) {
            Handler(Looper.getMainLooper()).postDelayed({
                offerDialog()
            }, 2000)

        }
    }

    /**
     * Builds the offer dialog over a blurred copy of the screen; tapping the offer image or redeem
     * dismisses it and starts payment.
     */
    private fun offerDialog() {
        val dialog = Utils.getDialog(this)
        dialog.setContentView(R.layout.offer_dialog)
        val imgBg: ImageView = dialog.findViewById(R.id.imgBg)
        val imgOffer: ImageView = dialog.findViewById(R.id.imgOffer)
        val cardMain: CardView = dialog.findViewById(R.id.cardMain)
        dialog.setCancelable(true)
        cardMain.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                cardMain.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        // Captures rlMain with blur radius 25 into the dialog background, so the screen behind the
        // dialog appears blurred.
        Blurry.with(this).radius(25).capture(binding.rlMain).into(imgBg)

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
     * Builds the Razorpay checkout options and opens the checkout; the result comes back through
     * onPaymentSuccess or onPaymentError.
     */
    private fun startPayment() {
        val activity: Activity = this
        try {
            val options = JSONObject()
            options.put("name", resources.getString(R.string.app_name))
            options.put("currency", "INR")
            options.put(
                "image",
                "https://cdn.example/userlogo/app-logo.png"
            )
            options.put(
                "description", resources.getString(R.string.app_name) + " Subscription"
            )

            // amount is passed in paise
            val payment = "" + Utils.offer.price + "00"
            options.put("amount", payment)
            val co = Checkout()
            co.open(activity, options)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the categories for id only when the network is available; without a network the list
     * is left as it is.
     */
    private fun getData( id: String) {
        if (Utils.isNetworkAvailable(this)) {
            // Every emission replaces both lists completely, so the data from an earlier emission
            // does not remain.
            HomeViewModel().getImageList(this, id).observe(this) { categoryResponse ->
                filterFestivalList.clear()
                festivalList.clear()
                // A null or empty response shows the no-data text and hides the add-photo card;
                // any other response does the reverse.
                if (categoryResponse != null && categoryResponse.response.size > 0) {
                    festivalList.addAll(categoryResponse.response)
                    filterFestivalList.addAll(categoryResponse.response)
                    binding.txtNoDataFound.visibility = View.GONE
                    binding.cardAddProduct.visibility = View.VISIBLE
                } else {
                    binding.txtNoDataFound.visibility = View.VISIBLE
                    binding.cardAddProduct.visibility = View.GONE
                }
                adapter.notifyDataSetChanged()
                binding.rlList.requestLayout()
                // Runs on every emission, so a category_id from a notification opens the detail
                // screen each time data arrives.
                handleNotificationData()
            }
        }
    }


    /**
     * Wires the static buttons; the menu items are wired inside openCloseMenu instead.
     */
    fun manageClick() {
        binding.llBack.setOnClickListener { finish() }
        binding.cardHelp.setOnClickListener {
            Utils.openWhatsapp(
                this,
                SharedPreferenceUtils.getString(this, SharedPreferenceUtils.employee_no), ""
            )
        }
        binding.cardAddProduct.setOnClickListener {
            if (Permission.checkPermission(this)) {
                isAddPhoto = true
                // Uses the pickImage launcher, so this result arrives in its callback and not in
                // onActivityResult.
                pickImage.launch(Intent(this, PickImageActivity::class.java))
            }
        }
        binding.imgFevorite.setOnClickListener {
            startActivity(Intent(this, FavouriteActivity::class.java))
        }
        binding.txtGoPro.setOnClickListener {
            if (Utils.isNetworkAvailable(this)) {
                // Opens PurchaseActivity every time the tracking LiveData emits, whatever value it
                // carries.
                TrackViewModel().TrackPurhcase(this)
                    .observe(this) {
                        startActivity(Intent(this, PurchaseActivity::class.java))
                    }
            }
        }

        binding.txtSupport.setOnClickListener {
            openCloseMenu()
        }

    }

    /**
     * Stores i as text in video, then loads data for the required "id" extra; the !! throws if
     * that extra is absent.
     */
    private fun changeFormat(i: Int) {
        video = i.toString()
        val id = intent.getStringExtra("id")!!
        getData(id)
    }


    /**
     * Toggles the bottom menu with a 300 ms slide from the bottom, and on each call sets the menu
     * item listeners again.
     */
    private fun openCloseMenu() {
        val view: View = binding.llMenu
        val parent = binding.rlMain
        val transition: Transition = Slide(Gravity.BOTTOM)
        transition.duration = 300
        transition.addTarget(R.id.llMenu)
        TransitionManager.beginDelayedTransition(parent, transition)
        // isShown is true only when the view and all its ancestors are visible, so a visible menu
        // is hidden and a hidden one is shown.
        view.visibility = if (view.isShown) View.GONE else View.VISIBLE
        binding.llMenu.setOnClickListener { openCloseMenu() }
        binding.imgClose.setOnClickListener { openCloseMenu() }
        binding.rlChat.setOnClickListener {
            Utils.openWhatsapp(
                this,
                SharedPreferenceUtils.getString(this, SharedPreferenceUtils.employee_no), ""
            )
        }
        binding.rlPrivacy.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://www.studio.example/privacy-policy.php")
                )
            )
        }
        binding.rlTerms.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://www.studio.example/term.php")
                )
            )
        }
        binding.rlRateApp.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)
                )
            )
        }
        // Confirming logout clears the stored preferences, opens the login screen and finishes
        // every activity in this task below it.
        binding.rlLogout.setOnClickListener {
            val builder = AlertDialog.Builder(activity)
            builder.setTitle("Logout")
            builder.setMessage("Are you sure want to logout?")
            builder.setPositiveButton(
                "Yes"
            ) { _, _ ->
                SharedPreferenceUtils.clearData(this)
                startActivity(Intent(this, LoginActivity::class.java))
                finishAffinity()
            }
            builder.setNegativeButton("No") { dialog, _ -> dialog.dismiss() }
            val alertDialog = builder.create()
            alertDialog.show()
        }
        // Composes a support email with the app name in the subject.
        binding.rlSupport.setOnClickListener {
            val emailIntent = Intent(Intent.ACTION_SENDTO)
            val uriText = "mailto:"
            emailIntent.type = "message/rfc822"
            emailIntent.putExtra(
                Intent.EXTRA_EMAIL,
                arrayOf("support@studio.example")
            )
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name) + " Support")
            emailIntent.putExtra(Intent.EXTRA_TEXT, "")
            // Setting data after the type clears that type, so the intent resolves on the mailto:
            // scheme alone.
            emailIntent.data = Uri.parse(uriText)
            startActivity(emailIntent)
        }
        binding.txtVersion.text = resources.getString(R.string.app_name) + " 1.13"
    }


    /**
     * Registered as a field initializer, so it exists before the activity is started, as the
     * result API requires.
     */
    val pickImage = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == 6723) {
            if (result.data!!.getBooleanExtra("is_image_select", false)) {
                selectedImagePath = result.data!!.getStringExtra("path").toString()
                adapter.setImage(selectedImagePath, false)
            }
        }
    }
    /**
     * Handles two steps: request 160 returns the gallery pick, and result code 209 returns the
     * processed file from RemoveBgActivity.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This branch checks only the result code, so any result with code 209 and a "file" extra
        // reaches startCrop.
        if (resultCode == 209) {
            if (data != null && data.getStringExtra("file") != null) {
                isSquare = data.getBooleanExtra("isSquare", false)
                val file = data.getStringExtra("file").toString()
                startCrop(file)
            }
        } else {
            if (requestCode == 160 && data != null) {
                val selectedImage: Uri? = data.data
                try {
                    val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
                    // The query and the selected Uri are both forced non-null; a null at either
                    // point throws and ends in the catch below.
                    val cursor: Cursor = contentResolver.query(
                        selectedImage!!,
                        filePathColumn, null, null, null
                    )!!
                    cursor.moveToFirst()
                    val columnIndex: Int = cursor.getColumnIndex(filePathColumn[0])
                    val picturePath: String = Utils.pickedPath(this, selectedImage, cursor, columnIndex)
                    // The picked image is loaded at a size capped by 2000, saved as a PNG into a
                    // new file, and that file path is passed to RemoveBgActivity.
                    val bitmap = Utils.AdjustBitmapSize(picturePath, 2000)
                    if (bitmap != null) {
                        val newFile = Utils.getNewFile(activity, true)
                        FileOutputStream(newFile.absolutePath).use { bitmap.compress(Bitmap.CompressFormat.PNG, 95, it) }
                        startActivityForResult(
                            Intent(
                                this,
                                RemoveBgActivity::class.java
                            ).putExtra("f", newFile.absolutePath), 209
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any failure while loading or saving shows the try-again toast, and no
                    // further screen opens.
                    Utils.showToast(this, resources.getString(R.string.try_again))
                }
            }
        }
    }

    /**
     * Makes the processed file the current photo; the detail screen opens unless this round trip
     * began from the add-photo card.
     */
    private fun startCrop(file: String) {
        selectedImagePath = file
        adapter.setImage(selectedImagePath, isSquare)
        // Uses catId, typeId and posterId saved by the last item click; if no item was clicked,
        // they keep their initial values.
        if (isAddPhoto) isAddPhoto = false else startActivity(
            Intent(activity, DetailActivity::class.java)
                .putExtra("categoryId", catId)
                .putExtra("isVideo", "0")
                .putExtra("type", typeId)
                .putExtra("path", selectedImagePath)
                .putExtra("poster_id", posterId)
        )
    }

    /**
     * Records the purchased package using the offer's ids, and saves the purchase flag only when
     * the server call reports success.
     */
    override fun onPaymentSuccess(razorpayPaymentID: String?) {
        PackageViewModel().AddPackage(
            this,
            Utils.offer.userOfferId.toString(),
            Utils.offer.smartMarketId.toString(),
            Utils.offer.packageId.toString()
        ).observe(this) { b ->
            if (b) {
                SharedPreferenceUtils.saveBoolean(this, SharedPreferenceUtils.is_purhcase, true)
            }
        }
    }

    override fun onPaymentError(code: Int, response: String?) {
    }
}
