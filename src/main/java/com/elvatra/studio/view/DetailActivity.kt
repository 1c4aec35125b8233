/*
 * Shows the creatives of one poster type, grouped by category and filtered by language, with the
 * chosen creative previewed as a still image or a looping video. The user can layer photos, logos
 * and text stickers over the preview, then render it to a PNG to save or share. Data moves from
 * getData into catList, then through setImageList and filterList into imageFilterList, which
 * detailListAdapter shows; tapping an item calls changeView. Logos pass from the logo sheet
 * through gallery, background-removal and crop results in onActivityResult to uploadLogo, which
 * grows the shared Utils.logoList. frameWidth and frameH stay 0 until the first layout pass, so
 * sticker placement must come after it.
 */
package com.elvatra.studio.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.provider.MediaStore
import android.transition.Slide
import android.transition.Transition
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.elvatra.studio.R
import com.elvatra.studio.databinding.AdapterCatListItemBinding
import com.elvatra.studio.databinding.FragmentDetailBinding
import com.elvatra.studio.util.Permission
import com.elvatra.studio.view.adapter.DetailFrameListAdapter
import com.elvatra.studio.view.adapter.DetailListAdapter
import com.elvatra.studio.view.adapter.LanguageListAdapter
import com.elvatra.studio.view.custom_view.TextStickerViewNew1
import com.elvatra.studio.view_model.DetailViewModel
import com.elvatra.studio.view_model.HomeViewModel
import com.elvatra.studio.view_model.TrackViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.studio.background.model.home.CategoryBean
import com.studio.background.model.home.Image
import com.studio.background.util.Utils
import com.theartofdev.edmodo.cropper.CropImage

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

import jp.wasabeef.blurry.Blurry

import kotlinx.coroutines.launch

class DetailActivity : BaseActivity() {

    lateinit var binding: FragmentDetailBinding
    lateinit var detailListAdapter: DetailListAdapter
    /**
     * Set only when the logo dialog's preview image starts a gallery pick, so that request 160's
     * result refreshes that preview instead of opening addLogoDialog again.
     */
    var isFromDialog: Boolean = false
    /**
     * Set when the logo sheet opens; it sends background-removal (result 209) and crop results to
     * uploadLogo instead of placing the file as a photo.
     */
    var isLogo: Boolean = false
    /**
     * Decides whether a rendered file is shared or saved and scanned; DownloadImage also passes it
     * on to Utils.getNewFile.
     */
    var isShare: Boolean = false
    /**
     * Index in catList of the highlighted category; CatListAdapter compares each row against it.
     */
    var selectedPos: Int = 0
    private var poster_id = ""
    private var typeId = ""
    var categoryId = ""
    /**
     * Starts from the intent's "isVideo" extra, then changeView resets it from the shown
     * creative's file extension; download uses it to choose which view to render.
     */
    var isVideo = false
    lateinit var adapter: DetailFrameListAdapter
    /**
     * Stay 0 until the first layout of cardMain, then hold its width and a 4:5 height.
     */
    var frameH = 0
    var frameWidth = 0
    /**
     * Set once a creative is shown; DownloadImage checks isInitialized and sends an empty id
     * before then.
     */
    lateinit var image: Image
    /**
     * changeSize only treats 1 differently, so 2 and 3 give the same portrait height.
     */
    var selectedSize = 2//1=square,2=vertical,3=story
    private val catList: ArrayList<CategoryBean> = ArrayList<CategoryBean>()

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window's content out of screenshots and out of non-secure
        // displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        binding = FragmentDetailBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // A missing extra becomes the text "null" through toString, not an empty string.
        categoryId = intent.getStringExtra("categoryId").toString()
        poster_id = intent.getStringExtra("poster_id").toString()
        typeId = intent.getStringExtra("type").toString()
        isVideo = intent.getStringExtra("isVideo").toString() == "1"
        binding.cardMain.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the resize and image placement below run once; the
                // requestLayout here would otherwise fire the listener again.
                binding.cardMain.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Keeps a 1080:1350 ratio, e.g. a width of 1080 gives 1350 and a width of 720
                // gives 900.
                frameH = binding.cardMain.width * 1350 / 1080
                frameWidth = binding.cardMain.width
                binding.cardMain.layoutParams.height = frameH
                binding.cardMain.requestLayout()
                // Placed inside the layout callback because addImage centres and sizes the sticker
                // from frameWidth and frameH, which are still 0 before this point.
                if (intent.getStringExtra("path").toString().isNotEmpty())
                    addImage(intent.getStringExtra("path").toString())
            }
        })
        // Click handlers are wired before the category data arrives, because getData only fills
        // the lists later in its observer.
        manageClick()
        getData()
        // Position 0 of the logo sheet opens the gallery rather than holding a logo, so index 1 is
        // the first saved logo and is placed at once.
        if (Utils.logoList.size > 1)
            addLogo(1)
    }

    /**
     * Decodes the file at full size as ARGB_8888 and centres it in the frame, 100 px smaller than
     * the frame on each axis; e.g. a 1080x1350 frame gives centre (540, 675), height 1250 and
     * width 980. An undecodable file is skipped, and exceptions are only printed.
     */
    private fun addImage(file: String) {
        try {
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            // use closes the stream whether or not decoding succeeds.
            val bitmap = FileInputStream(File(file)).use {
                BitmapFactory.decodeStream(it, null, options)
            }
            if (bitmap != null) {
                setPhotoInFrame(
                    bitmap,
                    (frameWidth / 2).toFloat(),
                    (frameH / 2).toFloat(),
                    (frameH - 100).toFloat(),
                    (frameWidth - 100).toFloat(), false
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    var logo = ""
    /**
     * Handles results from PickImageActivity; the photo is added only when it returns 6723 with
     * is_image_select set and a non-empty path.
     */
    val pickImage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 6723) {
                if (result.data!!.getBooleanExtra("is_image_select", false)) {
                    var file =
                        result.data!!.getStringExtra("path").toString()
                    if (file.isNotEmpty()) {
                        addImage(file)
                    }
                }
            }
        }

    /**
     * Renders a view to a PNG on AsyncTask's background thread, then, on the main thread, uploads
     * the file before sharing it or saving it to the gallery.
     */
    inner class DownloadImage(
        private val activity: Activity,
        private val isVideo: Boolean,
        private val isShare: Boolean,
        private val view: View
    ) :
        AsyncTask<Void?, Void?, File?>() {
        public override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg param: Void?): File? {
            return saveImage()
        }

        private fun saveImage(): File? {
            try {
                // !! throws when no bitmap can be made from the view; the catch below turns that
                // into a null result.
                var bitmap = Utils.loadBitmapFromView(view)!!
                val file: File? = Utils.getNewFile(activity, isVideo || isShare)
                if (file != null) {
                    val fOut = FileOutputStream(file.absolutePath)
                    // PNG is lossless, so the quality value 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
                    fOut.close()
                }
                // Returns null when getNewFile gave no file; onPostExecute then only hides the
                // progress.
                return file
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        public override fun onPostExecute(f: File?) {
            super.onPostExecute(f)
            if (f != null) {
                // The share or save step waits for the upload's LiveData to emit, and runs
                // whatever value it carries.
                var uploadResult = DetailViewModel().UploadUserData(
                    this@DetailActivity,
                    f,
                    isVideo,
                    if (this@DetailActivity::image.isInitialized) image.id.toString() else "", false
                )
                uploadResult.observe(this@DetailActivity) { b ->
                    Utils.hideProgress()
                    if (isShare) {
                        // Skips sharing if the activity is already closing when the upload
                        // answers.
                        if (!this@DetailActivity.isFinishing())
                            Utils.shareVideo(f, this@DetailActivity)
                    } else {
                        // Scanning the saved file makes it visible to gallery apps before the
                        // success toast.
                        Utils.scanDownloadedFile(activity, f)
                        Utils.showToast(
                            activity, resources.getString(R.string.download_sucess)
                        )
                    }
                }
            } else {
                Utils.hideProgress()
            }
        }
    }

    val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 222) {
                val data: Intent = result.data!!
                data.getBooleanExtra("isRefresh", false)
            }
        }


    override fun onResume() {
        super.onResume()
        screen = 2
    }

    /**
     * "000" means every language; otherwise only creatives whose languageId equals
     * selectedLanguage are kept. The list is refilled in place because detailListAdapter holds
     * this same list object, so a new list would not reach the adapter. setImageList must have run
     * first so that detailListAdapter exists.
     */
    private fun filterList() {
        imageFilterList.clear()
        if (selectedLanguage == "000") {
            imageFilterList.addAll(imageList)
        } else {
            imageList.forEach {
                if (it.languageId.equals(selectedLanguage)) {
                    imageFilterList.add(it)
                }
            }
        }
        detailListAdapter.notifyDataSetChanged()
    }

    /**
     * The current category's full, unfiltered creatives; setImageList replaces this list on each
     * category change.
     */
    var imageList: ArrayList<Image> = ArrayList()
    var imageFilterList: ArrayList<Image> = ArrayList()
    /**
     * Does nothing while offline. Each emission rebuilds catList and the category adapter, then
     * opens either the theme category named by the intent or the first category.
     */
    private fun getData() {
        if (Utils.isNetworkAvailable(this@DetailActivity)) {
            HomeViewModel().getImageList(this@DetailActivity, typeId).observe(this)
            {
                catList.clear()
                if (it != null) {
                    if (it.response.size > 0)
                        catList.addAll(it.response)
                }
                val catListAdapter = CatListAdapter()
                binding.listCat.adapter = catListAdapter

                if (catList.size > 0) {
                    binding.listCat.visibility = View.VISIBLE
                    if (intent.getBooleanExtra("is_theme", false) && categoryId.isNotEmpty()) {
                        // !! requires categoryId to match a loaded category whenever is_theme is
                        // set; the match's index becomes selectedPos and is scrolled into view.
                        selectedPos = catList.indexOf(catList.firstOrNull { it.categoryId == categoryId }!!)
                        catListAdapter.notifyDataSetChanged()
                        binding.listCat.scrollToPosition(selectedPos)
                        setImageList(selectedPos)
                    } else {
                        setImageList(0)
                    }
                }
            }
        }
    }

    /**
     * A main URL ending in ".mp4" counts as video, so main must be non-null. A video shows the
     * spinner until prepared, then loops; an image loads through Glide. Both cases scroll back to
     * the top.
     */
    private fun changeView(image: Image) {
        isVideo = image.main!!.endsWith(".mp4")
        if (isVideo) {
            binding.video.visibility = View.VISIBLE
            binding.img.visibility = View.GONE
            binding.video.setVideoURI(Uri.parse(image.main))
            binding.progressCircular.visibility = View.VISIBLE
            binding.video.setOnPreparedListener {
                binding.progressCircular.visibility = View.GONE
                it.isLooping = true
                it.start()
            }
        } else {
            binding.video.visibility = View.GONE
            binding.img.visibility = View.VISIBLE
            Glide.with(this).load(image.main).into(binding.img)
        }
        binding.scrollView.smoothScrollTo(0, 0)
        binding.list.visibility = View.VISIBLE
    }

    /**
     * Builds a new adapter over imageFilterList for each category, then filterList applies the
     * current language to the new creatives.
     */
    private fun setImageList(catPos: Int) {
        imageList = ArrayList(catList[catPos].creatives)
        detailListAdapter = DetailListAdapter(this, imageFilterList, object : DetailListAdapter.ItemClickListener {
            override fun itemClick(pos: Int) {
                binding.list.smoothScrollToPosition(pos)
                image = imageFilterList[pos]
                changeView(image)
            }
        })
        binding.list.adapter = detailListAdapter
        filterList()
        // The preview starts on the category's first creative from the unfiltered list, even if
        // the language filter leaves it out of the shown list.
        if (catList[catPos].creatives.size > 0) {
            image = catList[catPos].creatives[0]
            changeView(catList[catPos].creatives[0])
        }
    }

    /**
     * Category chips: the selected one is white with elevation 5, the others are #F4F4F4 and flat.
     * Tapping an unselected chip loads its creatives and redraws every chip so the highlight
     * moves.
     */
    inner class CatListAdapter :
        RecyclerView.Adapter<CatListAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding =
                AdapterCatListItemBinding.inflate(LayoutInflater.from(parent.context))
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(
            holder: ViewHolder, position: Int
        ) {
            holder.binding.card.cardElevation = if (selectedPos == holder.absoluteAdapterPosition)
                5f
            else
                0f
            holder.binding.card.setCardBackgroundColor(if (selectedPos == holder.absoluteAdapterPosition) ColorStateList.valueOf(
                resources.getColor(R.color.white)
            ) else ColorStateList.valueOf(Color.parseColor("#F4F4F4"))
            )
            holder.binding.txt.text = catList[holder.absoluteAdapterPosition].name
            holder.binding.txt.setOnClickListener {
                if (selectedPos != holder.absoluteAdapterPosition) {
                    selectedPos = holder.absoluteAdapterPosition
                    setImageList(holder.absoluteAdapterPosition)
                    binding.listCat.smoothScrollToPosition(selectedPos)
                    notifyDataSetChanged()
                }
            }
        }

        override fun getItemCount(): Int {
            return catList.size
        }

        inner class ViewHolder(var binding: AdapterCatListItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    fun manageClick() {
        binding.llResize.setOnClickListener { resizeDialog() }
        binding.llLanguage.setOnClickListener { languageDialog() }
        binding.llBack.setOnClickListener { finish() }
        binding.llAddLogo.setOnClickListener {
            // With no logos held yet, the sheet opens only after TrackOpen's result arrives, with
            // progress shown in the meantime.
            if (Utils.logoList.size <= 0) {
                Utils.showProgress(this@DetailActivity)
                TrackViewModel().TrackOpen(this).observe(this) {
                    Utils.hideProgress()
                    isLogo = true
                    addLogoFrameDialog(this@DetailActivity)
                }
            } else {
                isLogo = true
                addLogoFrameDialog(this@DetailActivity)
            }
        }
        binding.llAddPhoto.setOnClickListener {
            // Without permission nothing is launched from this tap.
            if (Permission.checkPermission(this@DetailActivity)) {
                pickImage.launch(Intent(this, PickImageActivity::class.java))
            }
        }
        binding.llMenuColor.setOnClickListener { openCloseColor() }
        binding.llAddText.setOnClickListener {
            // A new text sticker sized to the frame is created on each tap and added on top of
            // businessFrame.
            val textSticker = getTextSticker(
                this,
                binding.scrollView, frameWidth, frameH, "sortsmillgoudy_regular.ttf"
            )
            textSticker.setOperationListener(object : TextStickerViewNew1.OperationListener {
                override fun onDelete(textStickerView: TextStickerViewNew1?) {
                    // Removes the sticker captured here rather than the listener's argument.
                    binding.businessFrame.removeView(textSticker)
                }

                override fun onEdit(textStickerView: TextStickerViewNew1?) {
                    // !! requires the sticker view to be passed with the edit callback.
                    stickerEditorDialog(this@DetailActivity, textStickerView!!)
                }

                override fun onSelect(textStickerView: TextStickerViewNew1?) {
                    if (textStickerView != null) {
                        textStickerView.bringToFront()
                        textStickerView.invalidate()
                    }
                }

                override fun onTouch(textStickerView: TextStickerViewNew1?) {

                }

                override fun onSingleTap(textStickerView: TextStickerViewNew1?) {

                }

                override fun onDoubleTap(textStickerView: TextStickerViewNew1?) {

                }

                override fun onMoveRightToLeft(x: Float, y: Float) {

                }
            })
            binding.businessFrame.addView(textSticker)
            binding.businessFrame.requestLayout()
        }
        binding.llDownload.setOnClickListener {
            // Edit state is cleared on every sticker before the permission check and the render.
            hideButtons()
            if (Permission.checkPermission(this@DetailActivity)) {
                isShare = false
                download()
            }
        }
        binding.llShare.setOnClickListener {
            hideButtons()
            if (Permission.checkPermission(this@DetailActivity)) {
                isShare = true
                download()
            }
        }
    }

    /**
     * frame is searched for image stickers only, businessFrame for image and text stickers. The
     * inclusive ranges reach one index past the last child, where getChildAt gives null and
     * neither type check matches.
     */
    private fun hideButtons() {
        val count = binding.frame.childCount

        for (i in 0..count) {
            if (binding.frame.getChildAt(i) is ImageStickerViewNew)
                (binding.frame.getChildAt(i) as ImageStickerViewNew).isInEdit = false

        }
        val count1 = binding.businessFrame.childCount
        for (i in 0..count1) {
            if (binding.businessFrame.getChildAt(i) is ImageStickerViewNew)
                (binding.businessFrame.getChildAt(i) as ImageStickerViewNew).isInEdit = false
            else if (binding.businessFrame.getChildAt(i) is TextStickerViewNew1)
                (binding.businessFrame.getChildAt(i) as TextStickerViewNew1).isInEdit = false
        }

    }

    /**
     * Position 0 starts a JPEG/PNG gallery pick under request 160; with isFromDialog false, its
     * result opens addLogoDialog. Other positions delete the logo when isDelete is set and the
     * device is online, or place it and close the sheet.
     */
    private fun addLogoFrameDialog(activity: Activity) {
        val bs = BottomSheetDialog(this@DetailActivity)
        bs.setContentView(R.layout.add_logo_frame_dialog)
        val list = bs.findViewById<RecyclerView>(R.id.list)!!
        val txtAddText = bs.findViewById<TextView>(R.id.txtAddText)!!
        txtAddText.text = resources.getString(R.string.add_brand_logo)
        adapter = DetailFrameListAdapter(this@DetailActivity,
            Utils.logoList, isLogo, false,
            object : DetailFrameListAdapter.ItemClick {
                override fun itemClick(position: Int, isDelete: Boolean) {
                    if (position == 0) {
                        if (Permission.checkPermission(this@DetailActivity)) {
                            val intent = Intent(Intent.ACTION_PICK)
                            intent.type = "image/*"
                            val mimeTypes = arrayOf("image/jpeg", "image/png")
                            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                            startActivityForResult(intent, 160)
                        }
                    } else {
                        if (isDelete) {
                            if (Utils.isNetworkAvailable(activity))
                                deleteLogoFrame(position)
                        } else {
                            try {
                                addLogo(position)
                                bs.dismiss()
                            } catch (e: IOException) {
                                println(e)
                            }
                        }
                    }
                }
            })
        list.adapter = adapter
        bs.show()
    }

    /**
     * Paints the chosen size option teal and the other two black, and always stores it in
     * selectedSize. isRefresh is false only for the first paint of the sheet; when true, the sheet
     * closes and the card is resized.
     */
    fun ColorChange(i: Int, bs: BottomSheetDialog, isRefresh: Boolean) {
        selectedSize = i
        bs.findViewById<ImageView>(R.id.imgSquare)?.setColorFilter(
            if (i == 1) resources.getColor(R.color.teal_200) else resources.getColor(
                R.color.black
            )
        )
        bs.findViewById<TextView>(R.id.txtSquare)?.setTextColor(
            if (i == 1) resources.getColor(R.color.teal_200) else resources.getColor(
                R.color.black
            )
        )

        bs.findViewById<ImageView>(R.id.imgVertical)?.setColorFilter(
            if (i == 2) resources.getColor(R.color.teal_200) else resources.getColor(
                R.color.black
            )
        )
        bs.findViewById<TextView>(R.id.txtVertical)?.setTextColor(
            if (i == 2) resources.getColor(R.color.teal_200) else resources.getColor(
                R.color.black
            )
        )

        bs.findViewById<ImageView>(R.id.imgStory)?.setColorFilter(
            if (i == 3) resources.getColor(R.color.teal_200) else resources.getColor(
                R.color.black
            )
        )
        bs.findViewById<TextView>(R.id.txtStory)?.setTextColor(
            if (i == 3) resources.getColor(R.color.teal_200) else resources.getColor(
                R.color.black
            )
        )
        if (isRefresh) {
            bs.dismiss()
            changeSize(i)
        }
    }

    /**
     * Square makes the height equal the width; any other value uses 1350/1080 with integer
     * division, e.g. width 1000 gives 1250 and width 1001 gives 1251.
     */
    private fun changeSize(i: Int) {
        binding.cardMain.layoutParams.height = when (i) {
            1 -> frameWidth
            else ->
                frameWidth * 1350 / 1080

        }
        binding.cardMain.requestLayout()
    }

    private fun resizeDialog() {
        val bs = BottomSheetDialog(this@DetailActivity)
        bs.setContentView(R.layout.ll_resize_frame)
        ColorChange(selectedSize, bs, false)
        bs.findViewById<LinearLayout>(R.id.square)?.setOnClickListener { ColorChange(1, bs, true) }
        bs.findViewById<LinearLayout>(R.id.vertical)?.setOnClickListener {
            ColorChange(
                2, bs, true
            )
        }
        bs.findViewById<LinearLayout>(R.id.story)?.setOnClickListener { ColorChange(3, bs, true) }
        bs.show()
    }

    /**
     * Runs in lifecycleScope, so the fetch stops if the activity is destroyed; exceptions,
     * including a bad index, are caught inside the coroutine. The logo is scaled to a height of
     * 150 px. For a 600x300 image the width becomes 300 and the position is (310 - 150 + 20, 160 -
     * 75 + 20) = (180, 105), which is half the scaled size plus 30 on each axis.
     */
    private fun addLogo(po: Int) = lifecycleScope.launch {
        try {
            // The logo downloads off the main thread and is placed once it arrives.
            val im = Utils.fetchBitmap(Utils.logoList.get(po).image.toString())
            if (im != null) {
                val logoHeight = 150f
                val logoWidth =
                    im.width * logoHeight / im.height
                setLogoInFrame(
                    im,
                    ((im.width / 2) + 10).toFloat() - (im.width - logoWidth) / 2 + 20f,
                    (((im.height / 2) + 10) - (im.height - logoHeight) / 2 + 20f),
                    logoHeight, false
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * An out-of-range index is ignored. The entry is removed locally only when the server reports
     * the deletion, and the whole sheet list is then redrawn.
     */
    private fun deleteLogoFrame(po: Int) {
        if (Utils.logoList.size > po)
            DetailViewModel().DeleteLogo(
                this@DetailActivity, Utils.logoList.get(po).id.toString()
            ).observe(this@DetailActivity) { isDeleted ->
                if (isDeleted) {
                    Utils.logoList.removeAt(po)
                    adapter.notifyDataSetChanged()
                }
            }
    }

    /**
     * Shows the download progress, waits for TrackDownload's result, then renders frameMain for
     * videos and cardMain for images. DownloadImage hides the progress when it finishes.
     */
    private fun download() {
        Utils.showProgressDownload(this@DetailActivity, resources.getString(
            R.string.downloading
        ))
        TrackViewModel().TrackDownload(this@DetailActivity, categoryId).observe(this@DetailActivity) {
            DownloadImage(
                this@DetailActivity,
                isVideo,
                isShare,
                if (isVideo)
                    binding.frameMain
                else binding.cardMain
            ).execute()
        }

    }

    /**
     * resultCode 209 is checked before any request code. It returns a "file" path that is uploaded
     * as a logo when isLogo is set and otherwise added as a photo. Crop results upload the cropped
     * file only for logos, and request 160 is a gallery pick of a logo image.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 209) {
            // !! requires a data intent with every 209 result; in the photo branch, filePath must
            // also be non-null.
            val filePath = data!!.getStringExtra("file")
            if (isLogo) {
                isLogo = false
                if (Utils.isNetworkAvailable(this@DetailActivity))
                    uploadLogo(File(filePath.toString()))
            } else {
                if (filePath!!.isNotEmpty()) {
                    addImage(filePath)
                }
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == RESULT_OK) {
                val resultUri = result.uri
                if (isLogo) {
                    logo = resultUri.path.toString()
                    if (Utils.isNetworkAvailable(this))
                        uploadLogo(File(logo))
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                var error = result.error
                Utils.showToast(this, resources.getString(R.string.try_again))
            }
        } else if (requestCode == 160) {
            if (data != null) {
                val contentURI = data.data
                try {
                    val projection = arrayOf(MediaStore.MediaColumns.DATA)
                    // The MediaStore DATA column is read from the first row, and Utils.pickedPath
                    // turns the URI and cursor into a file path.
                    val cursor = contentResolver.query(contentURI!!, projection, null, null, null)
                    cursor!!.moveToFirst()
                    val columnIndex = cursor.getColumnIndex(projection[0])
                    val filePath = Utils.pickedPath(this, contentURI, cursor, columnIndex)
                    // The picked image is passed through modifyOrientation, and then through
                    // AdjustBitmapSize with 1000, before being saved as a new PNG whose path
                    // becomes logo.
                    val bitmap = Utils.modifyOrientation(filePath)!!
                    val resized = Utils.AdjustBitmapSize(bitmap, 1000)
                    if (resized != null) {
                        val finalFile = Utils.getNewFile(activity, true)
                        val mFileOutputStream = FileOutputStream(finalFile.absolutePath)
                        resized.compress(Bitmap.CompressFormat.PNG, 95, mFileOutputStream)
                        mFileOutputStream.close()
                        logo = finalFile.absolutePath
                        // A pick started from the logo dialog only refreshes its preview; a pick
                        // started from the logo sheet opens the dialog.
                        if (isFromDialog) {
                            isFromDialog = false
                            Glide.with(this).load(finalFile).into(img)
                        } else {
                            addLogoDialog()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * A non-null result is appended to the shared Utils.logoList and the sheet's adapter is
     * redrawn, so adapter must already exist from addLogoFrameDialog.
     */
    private fun uploadLogo(logoFile: File) {
        DetailViewModel().AddLogo(
            this@DetailActivity, logoFile
        ).observe(this@DetailActivity) { o ->
            if (o != null) {
                Utils.logoList.add(o)
                adapter.notifyDataSetChanged()
            }

        }
    }

    /**
     * The sticker last added, selected or edited; the delete callbacks remove this one, not their
     * argument.
     */
    lateinit var currentImageSticker: ImageStickerViewNew
    /**
     * Adds an image sticker at (x, y) with a maximum scale of 3. isLocked makes it a canvas image.
     * If decoding or drawing runs out of memory, the error is printed and no sticker is added.
     */
    fun setPhotoInFrame(
        bitmap: Bitmap, x: Float, y: Float, height: Float, width: Float, isLocked: Boolean
    ) {
        try {
            val imageSticker = ImageStickerViewNew(
                this@DetailActivity, x, y, 1f, 0.0f, 2, true, binding.scrollView
            )
            imageSticker.isGif = false
            imageSticker.setBitmap(bitmap, true)
            imageSticker.setMAX_SCALE(3.0f)
            if (isLocked) imageSticker.isCanvasImage(true)
            imageSticker.setOperationListener(object : ImageStickerViewNew.OperationListener {
                override fun onTop(imageStickerView: ImageStickerViewNew?) {

                }

                override fun onSelect(b: Boolean?) {
                    // While a sticker reports selection, the scroll view is told not to intercept
                    // touches, so dragging moves the sticker instead of scrolling; !! requires a
                    // non-null flag.
                    binding.scrollView.requestDisallowInterceptTouchEvent(b!!)
                    if (b)
                        currentImageSticker = imageSticker
                }

                override fun onDeleteClick(imageStickerView: ImageStickerViewNew?) {
                    binding.businessFrame.removeView(currentImageSticker)
                }

                override fun onEdit(imageStickerView: ImageStickerViewNew) {
                    binding.scrollView.requestDisallowInterceptTouchEvent(true)
                    // Only one sticker stays in edit mode: the previous one is cleared before the
                    // new one is marked and raised.
                    if (this@DetailActivity::currentImageSticker.isInitialized) currentImageSticker.setInEdit(false)
                    imageStickerView.setInEdit(true)
                    currentImageSticker = imageSticker
                    currentImageSticker.bringToFront()
                    currentImageSticker.invalidate()
                }
            })
            // New stickers start outside edit mode, sized by height and width, and become the
            // current sticker.
            imageSticker.setInEdit(false)
            imageSticker.setSize(
                height, width
            )
            currentImageSticker = imageSticker
            binding.businessFrame.addView(imageSticker)
            binding.businessFrame.requestLayout()
        } catch (error: OutOfMemoryError) {
            error.printStackTrace()
        }
    }

    /**
     * Same as setPhotoInFrame, but sized by height alone and with no maximum scale set.
     */
    fun setLogoInFrame(
        bitmap: Bitmap, x: Float, y: Float, height: Float, isLocked: Boolean
    ) {
        try {
            val imageSticker = ImageStickerViewNew(
                this@DetailActivity, x, y, 1F, 0f, 2, true, binding.scrollView
            )

            imageSticker.isGif = false
            imageSticker.setBitmap(bitmap, true)
            if (isLocked) imageSticker.isCanvasImage(true)
            imageSticker.setOperationListener(object : ImageStickerViewNew.OperationListener {
                override fun onTop(imageStickerView: ImageStickerViewNew?) {

                }

                override fun onSelect(b: Boolean?) {
                    binding.scrollView.requestDisallowInterceptTouchEvent(b!!)
                    if (b)
                        currentImageSticker = imageSticker
                }

                override fun onDeleteClick(imageStickerView: ImageStickerViewNew?) {
                    binding.businessFrame.removeView(currentImageSticker)
                }

                override fun onEdit(imageStickerView: ImageStickerViewNew) {
                    binding.scrollView.requestDisallowInterceptTouchEvent(true)
                    if (this@DetailActivity::currentImageSticker.isInitialized) currentImageSticker.setInEdit(false)
                    imageStickerView.setInEdit(true)
                    currentImageSticker = imageSticker
                    currentImageSticker.bringToFront()
                    currentImageSticker.invalidate()
                }
            })
            imageSticker.setInEdit(false)
            imageSticker.setSize(
                height
            )
            currentImageSticker = imageSticker
            binding.businessFrame.addView(imageSticker)
            binding.businessFrame.requestLayout()
        } catch (error: OutOfMemoryError) {
            error.printStackTrace()
        }
    }

    /**
     * "000" means all languages, so no filtering is done until one is picked.
     */
    var selectedLanguage = "000"
    /**
     * Languages are fetched each time the dialog opens; picking one stores its id, refilters the
     * creatives and closes the sheet.
     */
    private fun languageDialog() {
        DetailViewModel().GetLanguage(this).observe(this) { languages ->
            val bs = BottomSheetDialog(this@DetailActivity)
            bs.setContentView(R.layout.select_langugae_dialog)
            bs.findViewById<RecyclerView>(R.id.list)!!.adapter = LanguageListAdapter(this, languages, object : LanguageListAdapter.ItemClick {
                override fun itemClick(position: Int) {
                    selectedLanguage = languages[position].id.toString()
                    filterList()
                    bs.dismiss()
                }
            })
            bs.show()
        }
    }

    /**
     * The dialog offers three ways to use the chosen logo: rd1 uploads it as it is, rd2 sends a
     * resized copy to RemoveBgActivity, and rd3 crops it. The blurred capture of llMain serves as
     * the backdrop. Submit refuses to proceed until logo holds a path.
     */
    private fun addLogoDialog() {
        val dialog = Utils.getDialog(this@DetailActivity)
        dialog.setContentView(R.layout.add_logo_dialog)
        val imgBg = dialog.findViewById<ImageView>(R.id.imgBg)
        val txtSubmit = dialog.findViewById<TextView>(R.id.txtSubmit)!!
        val rd1 = dialog.findViewById<RadioButton>(R.id.rd1)!!
        val rd2 = dialog.findViewById<RadioButton>(R.id.rd2)!!
        val rd3 = dialog.findViewById<RadioButton>(R.id.rd3)!!
        rd1.isChecked = true
        dialog.setCancelable(true)
        // Kept in a field so that a later request 160 result with isFromDialog set can show the
        // new pick here.
        this.img = dialog.findViewById<ImageView>(R.id.img)
        if (logo.isNotEmpty())
            Glide.with(this).load(File(logo)).into(this.img)

        Blurry.with(this).radius(25).capture(binding.llMain).into(imgBg)
        this.img.setOnClickListener {

            if (Permission.checkPermission(this@DetailActivity)) {
                isFromDialog = true
                val intent = Intent(Intent.ACTION_PICK)
                intent.type = "image/*"
                val mimeTypes = arrayOf("image/jpeg", "image/png")
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                startActivityForResult(intent, 160)
            }
        }
        txtSubmit.setOnClickListener {
            if (logo.isEmpty()) {
                Toast.makeText(this, "Select Logo", Toast.LENGTH_SHORT).show()
            } else if (rd1.isChecked) {
                if (Utils.isNetworkAvailable(this)) {
                    dialog.dismiss()
                    if (Utils.isNetworkAvailable(this@DetailActivity))
                        DetailViewModel().AddLogo(
                            this@DetailActivity, File(logo)
                        ).observe(this@DetailActivity) { o ->
                            if (o != null) {
                                Utils.logoList.add(o)
                                adapter.notifyDataSetChanged()
                            }
                        }

                }
            } else if (rd2.isChecked) {
                if (Utils.isNetworkAvailable(this)) {
                    dialog.dismiss()
                    // The resized copy is saved as a new PNG before RemoveBgActivity gets its
                    // path; that activity's 209 result, with isLogo still set, leads to
                    // uploadLogo.
                    var bitmap = Utils.AdjustBitmapSize(logo, 1000)
                    if (bitmap != null) {
                        val finalFile = Utils.getNewFile(activity, true)
                        val mFileOutputStream = FileOutputStream(finalFile.absolutePath)
                        bitmap.compress(Bitmap.CompressFormat.PNG, 95, mFileOutputStream)
                        mFileOutputStream.close()
                        startActivityForResult(
                            Intent(this, RemoveBgActivity::class.java).putExtra(
                                "f", finalFile.absolutePath
                            ), 209
                        )
                    }
                }
            } else if (rd3.isChecked) {
                dialog.dismiss()
                startCrop(logo)
            }
        }
        dialog.show()
    }

    /**
     * Resizes the image, saves it to a new PNG, then starts the cropper on a FileProvider content
     * URI with PNG output. Its result comes back to onActivityResult under
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE. Nothing starts if AdjustBitmapSize returns null.
     */
    private fun startCrop(currentImagePath: String) {
        var bitmap = Utils.AdjustBitmapSize(currentImagePath, 1000)
        if (bitmap != null) {
            val finalFile = Utils.getNewFile(this, true)
            val mFileOutputStream = FileOutputStream(finalFile.absolutePath)
            bitmap.compress(Bitmap.CompressFormat.PNG, 95, mFileOutputStream)
            mFileOutputStream.close()

            CropImage.activity(
                FileProvider.getUriForFile(
                    this, "com.creativestudio.magicstudio.provider", finalFile
                )
            ).setOutputCompressFormat(Bitmap.CompressFormat.PNG).start(this)
        }
    }

    /**
     * Set only by addLogoDialog.
     */
    lateinit var img: ImageView
    /**
     * Toggles the colour panel with a 500 ms slide from the bottom, limited to llColor. The rlFull
     * overlay shows while the panel is open, and tapping it or the close icon toggles the panel
     * back. Both visibility lines read isShown before the panel changes.
     */
    private fun openCloseColor() {
        val conSlide = binding.llColor
        val conRoot = binding.llMain
        binding.rlFull.visibility = if (conSlide.isShown) View.GONE else View.VISIBLE
        val slide: Transition = Slide(Gravity.BOTTOM)
        slide.duration = 500
        slide.addTarget(R.id.llColor)
        TransitionManager.beginDelayedTransition(conRoot, slide)
        conSlide.visibility = if (conSlide.isShown) View.GONE else View.VISIBLE
        binding.rlFull.setOnClickListener { openCloseColor() }
        binding.imgClose.setOnClickListener { openCloseColor() }
        // An empty click listener makes the panel clickable, so taps on it are consumed and don't
        // reach rlFull beneath.
        binding.llColor.setOnClickListener {}
    }

}
