/*
 * Builds a 1080:1350 editing frame over a background and puts the photo from the "image" extra on
 * it as a movable sticker. The user can then add logos, stickers, text and business details. The
 * background is one of three things: a template creative from category list "2" (an image or a
 * looping .mp4), the e-commerce item's image, or a plain colour. Logos go through a chain of pick,
 * optional background removal or crop, and upload, driven by onActivityResult. Download and share
 * capture the frame to a PNG and upload it through DetailViewModel, then save or share it.
 */
package com.elvatra.studio.view

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.StrictMode
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elvatra.studio.R
import com.elvatra.studio.databinding.ActivityRemoveBgEditorBinding
import com.elvatra.studio.databinding.AdapterCatListItemBinding
import com.elvatra.studio.databinding.AdapterDetailListItemBinding
import com.elvatra.studio.databinding.AdapterStickerListItemBinding
import com.elvatra.studio.databinding.ColorListItemBinding
import com.elvatra.studio.model.detail.StickerBean
import com.elvatra.studio.model.home.EcommeceBean
import com.elvatra.studio.util.Permission
import com.elvatra.studio.util.SharedPreferenceUtils
import com.elvatra.studio.view.adapter.DetailFrameListAdapter
import com.elvatra.studio.view.custom_view.TextStickerViewNew1
import com.elvatra.studio.view_model.DetailViewModel
import com.elvatra.studio.view_model.FavouriteViewModel
import com.elvatra.studio.view_model.HomeViewModel
import com.elvatra.studio.view_model.TrackViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.studio.background.model.home.CategoryBean
import com.studio.background.model.home.Image
import com.studio.background.util.Utils
import com.theartofdev.edmodo.cropper.CropImage
import jp.wasabeef.blurry.Blurry
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.URL
import java.util.Random

/**
 * Puts the picked photo (its background removed) on a product template of business type "2", or,
 * from SelectEcommerceActivity, on the chosen e-commerce item as background. Logo, photo, text,
 * stickers, favourite, download and share work as in DetailActivity.
 */
class RemoveBgEditorActivity : BaseActivity() {

    lateinit var binding: ActivityRemoveBgEditorBinding
    lateinit var adapter: DetailFrameListAdapter
    lateinit var image: Image
    /**
     * The preview ImageView of the add-logo dialog. It is set only once that dialog has been
     * shown, and is used when a logo picked from it comes back.
     */
    lateinit var img: ImageView
    /**
     * The most recently created or selected image sticker; the delete and edit callbacks act on
     * it.
     */
    lateinit var currentImageSticker: ImageStickerViewNew
    private val catList: ArrayList<CategoryBean> = ArrayList()
    private val favIds: ArrayList<String> = ArrayList()
    /**
     * Index in catList of the highlighted category.
     */
    var selectedPos = 0
    /**
     * Frame height and width in pixels; both are 0 until the first layout pass sets them.
     */
    var frameH = 0
    var frameWidth = 0
    /**
     * True while the background is a video. It decides which view download captures and is passed
     * to the upload.
     */
    var isVideo = false
    var isShare = false
    /**
     * Set when the logo picker is opened from the dialog's image, so the picked file only
     * refreshes that preview instead of opening a new dialog.
     */
    var isFromDialog = false
    /**
     * Path of the last picked or cropped logo file; empty means none.
     */
    var logo = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRemoveBgEditorBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        val isEcommerce = intent.getBooleanExtra("is_ecommerce", false)
        binding.cardMain.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed first so it runs once. Setting the height below triggers
                // another layout pass, which would otherwise run it again and add the photo twice.
                binding.cardMain.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Height follows a 1080:1350 ratio of the measured width: a width of 1080 gives
                // 1350, and 720 gives 900.
                frameH = binding.cardMain.width * 1350 / 1080
                frameWidth = binding.cardMain.width
                binding.cardMain.layoutParams.height = frameH
                binding.cardMain.requestLayout()
                // The photo is added only now because its centre and fit use frameWidth and
                // frameH, which are 0 before this.
                addImage(intent.getStringExtra("image").toString())
            }
        })
        if (isEcommerce) {
            // The item is the fixed background, so there is no template to choose or favour.
            val ecommerce = intent.getSerializableExtra("ecommerce") as EcommeceBean
            binding.llList.visibility = View.GONE
            binding.imgfav.visibility = View.GONE
            Glide.with(this).load(ecommerce.image).placeholder(R.drawable.ic_place_holder).into(binding.img)
        } else {
            getData()
        }
        manageClick()
        // The logo dialog treats position 0 of logoList as the pick-a-new-logo entry, so index 1
        // is the first logo that can be placed. When present, it is added automatically.
        if (Utils.logoList.size > 1)
            addSticker(Utils.logoList[1].image.toString())
    }

    private fun addImage(file: String) {
        try {
            // Decoded at full size with ARGB_8888, which keeps the alpha channel of a cut-out PNG.
            // A file that fails to decode gives null and adds nothing, and any exception is only
            // logged.
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            val bitmap = FileInputStream(file).use { BitmapFactory.decodeStream(it, null, options) }
            if (bitmap != null) {
                // The photo is centred and fitted, with its aspect kept, inside a box 100 px
                // smaller than the frame each way: a 1080 x 1350 frame gives a box 980 wide and
                // 1250 high.
                setPhotoInFrame(
                    bitmap, (frameWidth / 2).toFloat(), (frameH / 2).toFloat(),
                    (frameH - 100).toFloat(), (frameWidth - 100).toFloat()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    val pickImage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 6723 && result.data!!.getBooleanExtra("is_image_select", false)) {
                val file = result.data!!.getStringExtra("path").toString()
                if (file.isNotEmpty()) addImage(file)
            }
        }

    private fun getData() {
        // Without a network nothing loads: the category list stays hidden and no template is
        // chosen.
        if (Utils.isNetworkAvailable(this)) {
            FavouriteViewModel().getFavList(this, SharedPreferenceUtils.getString(this, SharedPreferenceUtils.user_id))
                .observe(this) {
                    favIds.clear()
                    it?.forEach { f -> favIds.add(f.creativeId.toString()) }
                    // The icon reads image, so it is refreshed here only once a template has been
                    // chosen; changeView refreshes it otherwise.
                    if (this::image.isInitialized) setFavIcon()
                }
            HomeViewModel().getImageList(this, "2").observe(this) {
                catList.clear()
                // Each emission replaces the categories and the adapter, then shows the first
                // category and its first creative. An empty response leaves the list hidden.
                if (it != null && it.response.size > 0) catList.addAll(it.response)
                binding.listCat.adapter = CatListAdapter()
                if (catList.size > 0) {
                    binding.listCat.visibility = View.VISIBLE
                    setImageList(0)
                }
            }
        }
    }

    private fun setFavIcon() {
        binding.imgfav.setImageResource(
            if (favIds.contains(image.id.toString())) R.drawable.ic_detail_fav else R.drawable.ic_detail_unfav
        )
    }

    private fun changeView(image: Image) {
        this.image = image
        setFavIcon()
        // Main URLs ending in .mp4 are played in the VideoView; anything else is loaded as an
        // image. main must be non-null.
        isVideo = image.main!!.endsWith(".mp4")
        if (isVideo) {
            binding.video.visibility = View.VISIBLE
            binding.img.visibility = View.GONE
            binding.video.setVideoURI(Uri.parse(image.main))
            binding.progressCircular.visibility = View.VISIBLE
            // The spinner stays up until the video is prepared; the video then loops.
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
        // Scrolls back to the top and shows the creative strip.
        binding.scrollView.smoothScrollTo(0, 0)
        binding.list.visibility = View.VISIBLE
    }

    private fun setImageList(catPos: Int) {
        binding.list.adapter = ImageListAdapter(catPos)
        // A category with no creatives leaves the previous background in place.
        if (catList[catPos].creatives.size > 0) changeView(catList[catPos].creatives[0])
    }

    inner class CatListAdapter : RecyclerView.Adapter<CatListAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(AdapterCatListItemBinding.inflate(LayoutInflater.from(parent.context)))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The selected category card is raised and white; the rest are flat and light grey.
            val selected = selectedPos == holder.absoluteAdapterPosition
            holder.binding.card.cardElevation = if (selected) 5f else 0f
            holder.binding.card.setCardBackgroundColor(
                if (selected) ColorStateList.valueOf(resources.getColor(R.color.white))
                else ColorStateList.valueOf(Color.parseColor("#F4F4F4"))
            )
            holder.binding.txt.text = catList[holder.absoluteAdapterPosition].name
            holder.binding.txt.setOnClickListener {
                // Tapping the already-selected category does nothing. Otherwise the creative strip
                // is rebuilt for the new category, and every row is rebound so the highlight
                // moves.
                if (selectedPos != holder.absoluteAdapterPosition) {
                    selectedPos = holder.absoluteAdapterPosition
                    setImageList(selectedPos)
                    binding.listCat.smoothScrollToPosition(selectedPos)
                    notifyDataSetChanged()
                }
            }
        }

        override fun getItemCount() = catList.size

        inner class ViewHolder(var binding: AdapterCatListItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    inner class ImageListAdapter(private val catPos: Int) :
        RecyclerView.Adapter<ImageListAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(AdapterDetailListItemBinding.inflate(LayoutInflater.from(parent.context)))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // catPos is fixed when the adapter is made; setImageList builds a new adapter for each
            // category.
            val creative = catList[catPos].creatives[holder.absoluteAdapterPosition]
            holder.binding.imgBg.visibility = View.VISIBLE
            Glide.with(this@RemoveBgEditorActivity).load(creative.thumb)
                .placeholder(R.drawable.ic_place_holder).into(holder.binding.imgBg)
            holder.binding.cardMain.setOnClickListener {
                binding.list.smoothScrollToPosition(holder.absoluteAdapterPosition)
                changeView(catList[catPos].creatives[holder.absoluteAdapterPosition])
            }
        }

        override fun getItemCount() = catList[catPos].creatives.size

        inner class ViewHolder(var binding: AdapterDetailListItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    inner class StickerListAdapter(private val list: ArrayList<StickerBean>, private val bs: BottomSheetDialog) :
        RecyclerView.Adapter<StickerListAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(AdapterStickerListItemBinding.inflate(LayoutInflater.from(parent.context)))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            Glide.with(this@RemoveBgEditorActivity).load(list[holder.absoluteAdapterPosition].image)
                .placeholder(R.drawable.ic_place_holder).into(holder.binding.img)
            holder.binding.img.setOnClickListener {
                // The sheet closes before the sticker image is downloaded and placed.
                bs.dismiss()
                addSticker(list[holder.absoluteAdapterPosition].image.toString())
            }
        }

        override fun getItemCount() = list.size

        inner class ViewHolder(var binding: AdapterStickerListItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    fun manageClick() {
        binding.llBack.setOnClickListener { finish() }
        binding.llAddLogo.setOnClickListener {
            // With no logos yet, a progress spinner shows and the dialog waits for TrackOpen's
            // result; otherwise the dialog opens at once.
            if (Utils.logoList.size <= 0) {
                Utils.showProgress(this)
                TrackViewModel().TrackOpen(this).observe(this) {
                    Utils.hideProgress()
                    addLogoFrameDialog()
                }
            } else {
                addLogoFrameDialog()
            }
        }
        binding.llAddPhoto.setOnClickListener {
            if (Permission.checkPermission(this)) {
                // The picker opens only when Permission.checkPermission returns true; its result
                // arrives in pickImage.
                pickImage.launch(Intent(this, PickImageActivity::class.java))
            }
        }
        binding.llAddText.setOnClickListener { addText(null) }
        binding.llAddBusinessDetail.setOnClickListener {
            val detail = SharedPreferenceUtils.getBusinessDetail()
            // Null or empty business fields are dropped, and the rest are stacked one per line. A
            // name and phone alone give two lines; if every field is empty, no sticker is added.
            val lines = listOf(detail.companyName, detail.mobileNo, detail.email, detail.website, detail.address)
                .filterNot { it.isNullOrEmpty() }
            if (lines.isNotEmpty()) addText(lines.joinToString("\n"))
        }
        val colors = resources.getIntArray(R.array.colors)
        for (color in colors) {
            // One swatch is made per entry of the colours array and attached straight into
            // llColorList.
            val item = ColorListItemBinding.inflate(layoutInflater, binding.llColorList, true)
            item.llbg.setBackgroundColor(color)
            item.root.setOnClickListener { setBackgroundColor(color) }
        }
        // Picks a random entry from the same colour array.
        binding.imgPicker.setOnClickListener { setBackgroundColor(colors[Random().nextInt(colors.size)]) }
        binding.img.setOnClickListener { openCloseColor() }
        binding.rlFull.setOnClickListener { openCloseColor() }
        binding.imgClose.setOnClickListener { openCloseColor() }
        // An empty listener makes the panel itself clickable, so taps on it are consumed there and
        // do not reach the views behind it that close it.
        binding.llColor.setOnClickListener {}
        binding.llSticker.setOnClickListener {
            if (Utils.isNetworkAvailable(this)) {
                // Loads sticker list "2". Each tap registers a new observer and opens a fresh
                // sheet of stickers.
                DetailViewModel().getStickersList(this, "2").observe(this) {
                    val stickers = ArrayList(it.type_image_list)
                    val bs = BottomSheetDialog(this)
                    bs.setContentView(R.layout.sticker_dialog)
                    val list = bs.findViewById<RecyclerView>(R.id.list)!!
                    list.adapter = StickerListAdapter(stickers, bs)
                    bs.show()
                }
            }
        }
        binding.imgfav.setOnClickListener {
            if (this::image.isInitialized && Utils.isNetworkAvailable(this)) {
                val id = image.id.toString()
                val userId = SharedPreferenceUtils.getString(this, SharedPreferenceUtils.user_id)
                // Whether to add or remove is decided from favIds at tap time. The local set and
                // the icon change only when the server reports done.
                val isFav = favIds.contains(id)
                (if (isFav) FavouriteViewModel().getAddUnFav(this, userId, id)
                else FavouriteViewModel().getAddFav(this, userId, id)).observe(this) { done ->
                    if (done) {
                        if (isFav) favIds.remove(id) else favIds.add(id)
                        setFavIcon()
                    }
                }
            }
        }
        binding.llDownload.setOnClickListener {
            // Edit handles are hidden before capture so they do not appear in the saved image.
            // This happens even when checkPermission returns false.
            hideButtons()
            if (Permission.checkPermission(this)) {
                isShare = false
                download()
            }
        }
        binding.llShare.setOnClickListener {
            hideButtons()
            if (Permission.checkPermission(this)) {
                // isShare decides whether the finished file is shared, or scanned and announced
                // with a toast.
                isShare = true
                download()
            }
        }
    }

    private fun addText(text: String?) {
        // Sized against the frame as measured on first layout, in the default font.
        val textSticker = getTextSticker(this, binding.scrollView, frameWidth, frameH, "sortsmillgoudy_regular.ttf")
        // A null text keeps the placeholder text set by getTextSticker.
        if (text != null) textSticker.text = text
        textSticker.setOperationListener(object : TextStickerViewNew1.OperationListener {
            override fun onDelete(textStickerView: TextStickerViewNew1?) {
                // Removes the sticker captured here, not the callback argument.
                binding.businessFrame.removeView(textSticker)
            }

            override fun onEdit(textStickerView: TextStickerViewNew1?) {
                // Requires a non-null view from the callback.
                stickerEditorDialog(this@RemoveBgEditorActivity, textStickerView!!)
            }

            override fun onSelect(textStickerView: TextStickerViewNew1?) {
                textStickerView?.bringToFront()
                textStickerView?.invalidate()
            }

            override fun onTouch(textStickerView: TextStickerViewNew1?) {}

            override fun onSingleTap(textStickerView: TextStickerViewNew1?) {}

            override fun onDoubleTap(textStickerView: TextStickerViewNew1?) {}

            override fun onMoveRightToLeft(x: Float, y: Float) {}
        })
        binding.businessFrame.addView(textSticker)
        binding.businessFrame.requestLayout()
    }

    /** The panel of colours that replace the background, with the dimmed overlay behind it. */
    private fun openCloseColor() {
        // Both views follow llColor's visibility: visible becomes gone, and anything else becomes
        // visible.
        binding.rlFull.visibility = if (binding.llColor.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        binding.llColor.visibility = binding.rlFull.visibility
    }

    private fun setBackgroundColor(color: Int) {
        // Clearing isVideo makes download capture cardMain. Clearing Glide stops a pending
        // template load from replacing the colour.
        isVideo = false
        binding.video.visibility = View.GONE
        binding.img.visibility = View.VISIBLE
        Glide.with(this).clear(binding.img)
        binding.img.setImageDrawable(ColorDrawable(color))
    }

    private fun hideButtons() {
        // Every text and image sticker on the frame leaves edit mode; other children are skipped.
        for (i in 0 until binding.businessFrame.childCount) {
            val v = binding.businessFrame.getChildAt(i)
            if (v is ImageStickerViewNew) v.setInEdit(false)
            else if (v is TextStickerViewNew1) v.isInEdit = false
        }
    }

    /**
     * Empty when no template has been chosen, as on the e-commerce path.
     */
    private fun creativeId() = if (this::image.isInitialized) image.id.toString() else ""

    private fun download() {
        // The progress dialog stays until DownloadImage.onPostExecute hides it.
        Utils.showProgressDownload(this, resources.getString(R.string.downloading))
        TrackViewModel().TrackDownload(this, creativeId()).observe(this) {
            // Runs once TrackDownload reports back. A video background is captured through
            // frameMain, and an image or colour through cardMain.
            DownloadImage(this, isVideo, isShare, if (isVideo) binding.frameMain else binding.cardMain).execute()
        }
    }

    inner class DownloadImage(
        private val activity: Activity,
        private val isVideo: Boolean,
        private val isShare: Boolean,
        private val view: View
    ) : AsyncTask<Void?, Void?, File?>() {
        override fun doInBackground(vararg param: Void?): File? {
            try {
                // Draws the view into a bitmap and writes it as a full-quality PNG. Any failure,
                // including a null bitmap, is logged and yields null.
                val bitmap = Utils.loadBitmapFromView(view)!!
                val file: File? = Utils.getNewFile(activity, isVideo || isShare)
                if (file != null) {
                    val fOut = FileOutputStream(file.absolutePath)
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
                    fOut.close()
                }
                return file
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        override fun onPostExecute(f: File?) {
            super.onPostExecute(f)
            // A null file only hides the progress; no message is shown.
            if (f == null) {
                Utils.hideProgress()
                return
            }
            // The file is uploaded first, and the share or save step runs when the upload reports
            // back. Sharing is skipped if the screen is finishing.
            DetailViewModel().UploadUserData(this@RemoveBgEditorActivity, f, isVideo, creativeId(), false)
                .observe(this@RemoveBgEditorActivity) {
                    Utils.hideProgress()
                    if (isShare) {
                        if (!isFinishing) Utils.shareVideo(f, this@RemoveBgEditorActivity)
                    } else {
                        Utils.scanDownloadedFile(activity, f)
                        Utils.showToast(activity, resources.getString(R.string.download_sucess))
                    }
                }
        }
    }

    private fun addLogoFrameDialog() {
        val bs = BottomSheetDialog(this)
        bs.setContentView(R.layout.add_logo_frame_dialog)
        val list = bs.findViewById<RecyclerView>(R.id.list)!!
        bs.findViewById<TextView>(R.id.txtAddText)!!.text = resources.getString(R.string.add_brand_logo)
        // The adapter is kept in a field so deleteLogo and uploadLogo can refresh it later.
        adapter = DetailFrameListAdapter(this, Utils.logoList, true, false,
            object : DetailFrameListAdapter.ItemClick {
                override fun itemClick(position: Int, isDelete: Boolean) {
                    // Position 0 opens the picker, and a delete tap removes that logo through the
                    // server. Any other tap places the logo and closes the sheet.
                    if (position == 0) {
                        pickLogo()
                    } else if (isDelete) {
                        if (Utils.isNetworkAvailable(this@RemoveBgEditorActivity)) deleteLogo(position)
                    } else {
                        addSticker(Utils.logoList[position].image.toString())
                        bs.dismiss()
                    }
                }
            })
        list.adapter = adapter
        bs.show()
    }

    private fun pickLogo() {
        if (Permission.checkPermission(this)) {
            // The result comes back to onActivityResult with request code 160; the picker is
            // limited to JPEG and PNG.
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png"))
            startActivityForResult(intent, 160)
        }
    }

    private fun deleteLogo(po: Int) {
        // The index is checked against the list first, and the local entry is removed only when
        // the server confirms the delete.
        if (Utils.logoList.size > po)
            DetailViewModel().DeleteLogo(this, Utils.logoList[po].id.toString()).observe(this) {
                if (it) {
                    Utils.logoList.removeAt(po)
                    adapter.notifyDataSetChanged()
                }
            }
    }

    private fun uploadLogo(logoFile: File) {
        DetailViewModel().AddLogo(this, logoFile).observe(this) { o ->
            if (o != null) {
                // A new logo is appended; the dialog's adapter is refreshed only if the dialog has
                // been opened before.
                Utils.logoList.add(o)
                if (this::adapter.isInitialized) adapter.notifyDataSetChanged()
            }
        }
    }

    /** Places a logo or sticker from its URL, 150 px high, near the frame's top-left corner. */
    private fun addSticker(url: String) {
        try {
            StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
            val im = BitmapFactory.decodeStream(URL(url).openConnection().getInputStream())
            if (im != null) {
                val logoHeight = 150f
                // Width keeps the aspect ratio at 150 px high: a 300 x 200 image gives 225 px. The
                // centre (142.5, 105) then puts its top-left corner 30 px in from each edge.
                val logoWidth = im.width * logoHeight / im.height
                setLogoInFrame(im, logoWidth / 2 + 30f, logoHeight / 2 + 30f, logoHeight)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This branch checks the result code alone, whatever the request code was. Its data must
        // carry the "file" path extra, which is uploaded.
        if (resultCode == 209) {
            val filePath = data!!.getStringExtra("file").toString()
            if (Utils.isNetworkAvailable(this)) uploadLogo(File(filePath))
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                logo = CropImage.getActivityResult(data).uri.path.toString()
                if (Utils.isNetworkAvailable(this)) uploadLogo(File(logo))
            }
        } else if (requestCode == 160 && data != null) {
            try {
                // The picked content URI is resolved to a file path through its DATA column. The
                // image is then rotated upright, passed through AdjustBitmapSize with 1000, and
                // saved as a PNG copy that becomes logo.
                val projection = arrayOf(MediaStore.MediaColumns.DATA)
                val cursor = contentResolver.query(data.data!!, projection, null, null, null)!!
                cursor.moveToFirst()
                val filePath = Utils.pickedPath(this, data.data!!, cursor, cursor.getColumnIndex(projection[0]))
                val resized = Utils.AdjustBitmapSize(Utils.modifyOrientation(filePath)!!, 1000)
                if (resized != null) {
                    val finalFile = Utils.getNewFile(this, true)
                    val out = FileOutputStream(finalFile!!.absolutePath)
                    resized.compress(Bitmap.CompressFormat.PNG, 95, out)
                    out.close()
                    logo = finalFile.absolutePath
                    // When the logo was picked from the open dialog's image, only that preview
                    // updates; otherwise the dialog is opened for the new file.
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

    /** rd1 uploads the logo as it is, rd2 removes its background first, rd3 crops it. */
    private fun addLogoDialog() {
        val dialog = Utils.getDialog(this)
        dialog.setContentView(R.layout.add_logo_dialog)
        val rd1 = dialog.findViewById<RadioButton>(R.id.rd1)!!
        val rd2 = dialog.findViewById<RadioButton>(R.id.rd2)!!
        rd1.isChecked = true
        dialog.setCancelable(true)
        img = dialog.findViewById<ImageView>(R.id.img)!!
        // A logo picked earlier is previewed, and tapping the preview picks another through
        // pickLogo.
        if (logo.isNotEmpty()) Glide.with(this).load(File(logo)).into(img)
        // The dialog's backdrop is a blurred capture of the editor, at radius 25.
        Blurry.with(this).radius(25).capture(binding.llMain).into(dialog.findViewById(R.id.imgBg))
        img.setOnClickListener {
            isFromDialog = true
            pickLogo()
        }
        dialog.findViewById<TextView>(R.id.txtSubmit)!!.setOnClickListener {
            // Submit needs a logo. rd1 uploads the file as it is; the other choices first save a
            // resized PNG copy.
            if (logo.isEmpty()) {
                Toast.makeText(this, "Select Logo", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            dialog.dismiss()
            if (rd1.isChecked) {
                if (Utils.isNetworkAvailable(this)) uploadLogo(File(logo))
                return@setOnClickListener
            }
            val bitmap = Utils.AdjustBitmapSize(logo, 1000) ?: return@setOnClickListener
            val file = Utils.getNewFile(this, true)!!
            val out = FileOutputStream(file.absolutePath)
            bitmap.compress(Bitmap.CompressFormat.PNG, 95, out)
            out.close()
            if (rd2.isChecked) {
                if (Utils.isNetworkAvailable(this))
                    // The background-removal result comes back with result code 209 and is
                    // uploaded in onActivityResult.
                    startActivityForResult(Intent(this, RemoveBgActivity::class.java).putExtra("f", file.absolutePath), 209)
            } else {
                // The copy is passed to the cropper through a FileProvider URI, and the crop
                // result returns under CropImage's request code.
                CropImage.activity(FileProvider.getUriForFile(this, "com.creativestudio.magicstudio.provider", file))
                    .setOutputCompressFormat(Bitmap.CompressFormat.PNG).start(this)
            }
        }
        dialog.show()
    }

    fun setPhotoInFrame(bitmap: Bitmap, x: Float, y: Float, height: Float, width: Float) {
        val sticker = newSticker(bitmap, x, y)
        // The cap is set before setSize, so the 3x factor applies to the fitted scale that setSize
        // computes; the minimum is one tenth of that fitted scale.
        sticker.setMAX_SCALE(3.0f)
        sticker.setSize(height, width)
        binding.businessFrame.addView(sticker)
    }

    fun setLogoInFrame(bitmap: Bitmap, x: Float, y: Float, height: Float) {
        val sticker = newSticker(bitmap, x, y)
        // Logos keep the sticker's default enlargement factor of 10.
        sticker.setSize(height)
        binding.businessFrame.addView(sticker)
    }

    private fun newSticker(bitmap: Bitmap, x: Float, y: Float): ImageStickerViewNew {
        // The sticker starts at scale 1 with no rotation, centred on (x, y); setBitmap with reset
        // returns it to these values.
        val imageSticker = ImageStickerViewNew(this, x, y, 1f, 0f, 2, true, binding.scrollView)
        imageSticker.setGif(false)
        imageSticker.setBitmap(bitmap, true)
        imageSticker.setOperationListener(object : ImageStickerViewNew.OperationListener {
            override fun onTop(imageStickerView: ImageStickerViewNew) {}

            override fun onSelect(b: Boolean?) {
                // While a sticker is selected, the scroll view may not intercept touches, so
                // dragging the sticker does not scroll the page. The flag must be non-null.
                binding.scrollView.requestDisallowInterceptTouchEvent(b!!)
                if (b) currentImageSticker = imageSticker
            }

            override fun onDeleteClick(imageStickerView: ImageStickerViewNew) {
                binding.businessFrame.removeView(currentImageSticker)
            }

            override fun onEdit(imageStickerView: ImageStickerViewNew) {
                binding.scrollView.requestDisallowInterceptTouchEvent(true)
                // The previously edited sticker leaves edit mode; this one then enters edit mode
                // and is brought to the front.
                if (this@RemoveBgEditorActivity::currentImageSticker.isInitialized) currentImageSticker.setInEdit(false)
                imageStickerView.setInEdit(true)
                currentImageSticker = imageSticker
                currentImageSticker.bringToFront()
                currentImageSticker.invalidate()
            }
        })
        // New stickers start out of edit mode but become current, so delete and edit act on the
        // newest one until another is selected.
        imageSticker.setInEdit(false)
        currentImageSticker = imageSticker
        return imageSticker
    }
}
