/*
 * Lists reel creatives fetched through HomeViewModel in two tabs, and sends a tapped creative down
 * one of two flows. The first tab asks with the intent's type value and opens a multi-image
 * picker, and the picked paths go to DetailsAnimatedActivity. The second tab asks with "c" and,
 * once Permission.checkPermission passes, opens PickImageActivity and forwards the returned path
 * to MotionDetailActivity. onActivityResult also handles crop results: it steps cropPos through
 * selectedImages and may then crop a downloaded logo before opening DetailsAnimatedActivity. A
 * creative must be tapped before any result arrives, because the tap sets the catId, posterId, pos
 * and imageList values that the result handlers send on.
 */
package com.elvatra.studio.view

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.esafirm.imagepicker.features.ImagePicker
import com.elvatra.studio.R
import com.elvatra.studio.databinding.ActivityReelsBinding
import com.elvatra.studio.util.Permission
import com.elvatra.studio.view.adapter.ReelListAdapter
import com.elvatra.studio.view.adapter.ReelSubListAdapter
import com.elvatra.studio.view_model.HomeViewModel
import com.studio.background.model.home.CategoryBean
import com.studio.background.model.home.Image
import com.studio.background.util.Utils
import com.theartofdev.edmodo.cropper.CropImage
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

class ReelsActivity : BaseActivity() {

    /**
     * Index of the tapped creative within its category. It is set only on the second-tab path and
     * is sent as the "pos" extra.
     */
    var pos: Int = 0
    lateinit var binding: ActivityReelsBinding
    var reel_id = ""
    var catId = ""
    var posterId = ""
    var video_type = ""
    /**
     * Selected tab, 1 or 2. It decides the request type in getData and which click flow runs.
     */
    var catType = 1
    /**
     * Stays empty until a logo crop succeeds, and is passed as the "logo" extra on every
     * DetailsAnimatedActivity launch.
     */
    var logo = ""
    /**
     * Backs the adapter and is indexed by the mPos value from a click. Each response clears and
     * refills this same list object.
     */
    val festivalList = ArrayList<CategoryBean>()
    lateinit var adapter: ReelListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE keeps this window's content out of screenshots and the recent-apps preview.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        binding = ActivityReelsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // toString on a missing extra gives the text "null", not a Kotlin null.
        reel_id = intent.getStringExtra("reel_id").toString()
        video_type = intent.getStringExtra("type").toString()
        manageClick()
        // Starts on tab 1, and this call also triggers the first fetch.
        changeType(1)
    }

    /**
     * catType is assigned first because getData reads it. The chosen card gets elevation 5 and a
     * white background, the other gets 0 and grey. Every call fetches again, even when the card
     * already selected is tapped.
     */
    private fun changeType(i: Int) {
        catType = i
        binding.card1.cardElevation = if (catType == 1) 5f else 0f
        binding.card1.setCardBackgroundColor(
            ColorStateList.valueOf(
                if (catType == 1) resources.getColor(R.color.white) else resources.getColor(R.color.grey)
            )
        )
        binding.card1.requestLayout()
        binding.card2.cardElevation = if (catType == 2) 5f else 0f
        binding.card2.setCardBackgroundColor(
            ColorStateList.valueOf(
                if (catType == 2) resources.getColor(R.color.white) else resources.getColor(R.color.grey)
            )
        )
        binding.card2.requestLayout()
        getData()
    }

    private fun getData() {

        // With no network nothing is fetched, and the list and the no-data label keep their
        // previous state.
        if (Utils.isNetworkAvailable(this)) {

            // Each call creates a new HomeViewModel and adds a new observer tied to this
            // activity's lifecycle. Tab 2 always sends "c".
            HomeViewModel().GetReelCreative(
                this,
                "",
                if(catType==1) video_type else "c"
            )
                .observe(this) {
                    // The list is cleared before the null and size check, so a null or empty
                    // response keeps no items from the previous tab.
                    festivalList.clear()
                    if (it != null && it.response.size>0) {

                        festivalList.addAll(it.response)
                        // A new adapter is built for each non-empty response. Its callback gives
                        // mPos, the category index, and sPos, the creative index within that
                        // category.
                        adapter = ReelListAdapter(this, festivalList, object :
                            ReelSubListAdapter.ItemClick {
                            override fun itemClick(mPos: Int, sPos: Int) {
                                // catId and posterId are held here so the later result handlers
                                // can put them in their extras.
                                catId = festivalList[mPos].categoryId.toString()
                                posterId = festivalList[mPos].creatives[sPos].id.toString()
                                imageList = festivalList[mPos].creatives as ArrayList<Image>
                                if (catType == 2) {
                                    // PickImageActivity opens only when checkPermission returns
                                    // true. Otherwise the tap does nothing further.
                                    if (Permission.checkPermission(this@ReelsActivity)) {
                                        pos = sPos
                                        deepLink.launch(
                                            Intent(
                                                this@ReelsActivity,
                                                PickImageActivity::class.java
                                            )
                                        )
                                    }
                                }else {
                                    // limit and minimum both use noOfImage, so the user must pick
                                    // exactly that many. For example, "3" requires exactly three
                                    // images. The result arrives in onActivityResult.
                                    ImagePicker.create(this@ReelsActivity).folderMode(true)
                                        .showCamera(
                                            false
                                        ).multi() // multi mode
                                        .limit(festivalList[mPos].creatives[sPos].noOfImage!!.toInt())
                                        .minimum(festivalList[mPos].creatives[sPos].noOfImage!!.toInt())
                                        .start()
                                }

                            }
                        }, "", false)
                        binding.rlList.adapter = adapter

                        // The no-data label shows only when the response is null or has no items.
                        binding.txtNoDataFound.visibility = View.GONE
                    }else{
                        binding.txtNoDataFound.visibility = View.VISIBLE
                    }

                }
        }

    }

    private fun manageClick() {

        binding.llBack.setOnClickListener { view -> finish() }
        binding.card1.setOnClickListener { view -> changeType(1) }
        binding.card2.setOnClickListener { view -> changeType(2) }
    }

    // Result code 6723 carries the picked image path for the reel detail screen
    val deepLink: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == 6723) {
                // The intent that comes back with this code must carry data, because of the !!
                // here.
                val path = result.data!!.getStringExtra("path")
                startActivity(
                    Intent(activity, MotionDetailActivity::class.java)
                        .putExtra("categoryId", catId).putExtra("isVideo", "0").putExtra("pos", pos)
                        .putExtra("path", path).putExtra("is_theme", true)
                        .putExtra("imageList", imageList).putExtra("isReel", true)
                )
            }
        }

    /**
     * Paths from the latest pick. Each successful crop overwrites the entry at cropPos in place.
     */
    val selectedImages = ArrayList<String>()

    /**
     * Index of the image being cropped. Each successful image crop advances it by one.
     */
    var cropPos = 0

    /**
     * True while the logo crop is pending, so the next crop result is stored in logo instead of
     * selectedImages.
     */
    var cropLogo = false

    var imageList = ArrayList<Image>()
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {

            try {
                val selectedList: List<com.esafirm.imagepicker.model.Image> =
                    ImagePicker.getImages(data)
                // Cleared so only the current pick's paths are sent on.
                selectedImages.clear()
                for (image in selectedList) {
                    selectedImages.add(image.path)

                }

                // This path opens the details screen straight away with the uncropped picks. logo
                // is still empty unless an earlier crop set it.
                startActivity(
                    Intent(this, DetailsAnimatedActivity::class.java).putExtra(
                        "categoryId",
                        catId
                    ).putExtra("isVideo", "0").putExtra("logo", logo).putExtra("video_type", video_type).putExtra("type", reel_id)
                        .putExtra("images", selectedImages).putExtra("poster_id", posterId)
                )



            } catch (e: Exception) {
                // If reading the picked images fails, the exception is printed and nothing is
                // opened.
                e.printStackTrace()
            }

        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val resultUri = result.uri
                    // Example with three images: cropPos 0 overwrites entry 0; 3 > 1, so cropPos
                    // becomes 1 and cropping starts again; the same happens at 2; then 3 > 3 is
                    // false, so the logo step follows.
                    if (!cropLogo) {
                        selectedImages[cropPos] = resultUri.path.toString()
                    } else {
                        logo = resultUri.path.toString()
                    }
                    if (cropLogo) {

                        // Reset so that later crop results are treated as images again.
                        cropLogo = false

                        startActivity(
                            Intent(this, DetailsAnimatedActivity::class.java).putExtra(
                                "categoryId",
                                catId
                            ).putExtra("logo", logo).putExtra("isVideo", "0").putExtra("video_type", video_type).putExtra("type", reel_id)
                                .putExtra("images", selectedImages).putExtra("poster_id", posterId)
                        )

                    } else {
                        if (selectedImages.size > cropPos + 1) {
                            cropPos++
                            startCrop()
                        } else {
                            // The logo is cropped only with more than one entry, because cropLogo
                            // reads index 1.
                            if (Utils.logoList != null && Utils.logoList.size > 1) {
                                cropLogo = true
                                cropLogo()
                            } else {
                                startActivity(
                                    Intent(this, DetailsAnimatedActivity::class.java).putExtra(
                                        "categoryId",
                                        catId
                                    ).putExtra("isVideo", "0").putExtra("logo", logo).putExtra("video_type", video_type).putExtra("type", reel_id)
                                        .putExtra("images", selectedImages).putExtra("poster_id", posterId)
                                )
                            }
                        }
                    }
                }
                // On a crop error, and on any other result code such as a cancel, no screen is
                // opened.
                CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                    val error = result.error
                }
            }
        }


    }

    /**
     * Crops selectedImages[cropPos] through a FileProvider URI. Both 1000:1500 and the 250x375
     * minimum are 2:3. The result returns to onActivityResult under
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private fun startCrop() {
        CropImage.activity(
            FileProvider.getUriForFile(
                this,
                "com.creativestudio.magicstudio.provider",
                File(selectedImages[cropPos])
            )
        )
            .setAspectRatio(1000, 1500).setMinCropResultSize(250, 375)
            .setOutputCompressFormat(Bitmap.CompressFormat.PNG).start(this)
    }
    /**
     * Downloads logoList[1], saves it as PNG to a new file, then starts a square crop with at
     * least 200x200 output.
     */
    private fun cropLogo() {
        try {
            // permitAll replaces the current thread's policy, so the network read and file write
            // below are allowed on the calling thread.
            val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
            StrictMode.setThreadPolicy(policy)
            val src: String = Utils.logoList[1].image.toString()
            val url: URL = URL(src)
            val myBitmap = BitmapFactory.decodeStream(url.openConnection().getInputStream())
            val file: File = Utils.getNewFile(activity, true)
            val fileOutputStream: FileOutputStream = FileOutputStream(file.absolutePath)
            // PNG is lossless, so the quality value 100 does not change the output.
            myBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            fileOutputStream.close()
            CropImage.activity(
                FileProvider.getUriForFile(
                    this,
                    "com.creativestudio.magicstudio.provider",
                    file
                )
            ).setAspectRatio(1000, 1000).setMinCropResultSize(200, 200)
                .setOutputCompressFormat(Bitmap.CompressFormat.PNG).start(this)
        } catch (e: IOException) {
            // On an IOException from the URL, the download or the file write, logo keeps its
            // current value and the details screen opens with the images cropped so far.
            System.out.println(e)
            startActivity(
                Intent(this, DetailsAnimatedActivity::class.java).putExtra(
                    "categoryId",
                    catId
                ).putExtra("logo", logo).putExtra("isVideo", "0").putExtra("video_type", video_type).putExtra("type", reel_id)
                    .putExtra("images", selectedImages).putExtra("poster_id", posterId)
            )
        }
    }

}
