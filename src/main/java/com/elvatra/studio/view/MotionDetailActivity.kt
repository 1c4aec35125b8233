/*
 * Plays a motion template video in a card sized to the template's aspect and shows a strip of the
 * other templates. The user can layer photo, logo and text stickers over the video. The card
 * height is fixed once, in a one-shot layout listener, and only then is a photo from the intent
 * placed, because photo placement reads those sizes. Logos and photos live in Utils companion
 * lists, are edited through a bottom sheet and synced through DetailViewModel. Picked images pass
 * through the gallery, background removal or cropping, and onActivityResult tells these apart by
 * request and result codes. Export checks the stored purchase and plan, renders the frame to a PNG
 * in DownloadImage, downloads the template video, and ExportVideo can overlay that PNG on a video
 * with FFmpeg before sharing or saving it.
 */
package com.elvatra.studio.view

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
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

import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.FFmpeg
import com.bumptech.glide.Glide
import com.coolerfall.download.DownloadManager
import com.coolerfall.download.DownloadRequest
import com.coolerfall.download.OkHttpDownloader
import com.coolerfall.download.Priority
import com.facebook.drawee.backends.pipeline.Fresco
import com.elvatra.studio.R
import com.elvatra.studio.databinding.ActivityMotionDetailBinding
import com.elvatra.studio.databinding.AdapterDetailListItemBinding
import com.elvatra.studio.util.Permission
import com.elvatra.studio.util.SharedPreferenceUtils
import com.elvatra.studio.view.adapter.DetailFrameListAdapter
import com.elvatra.studio.view.custom_view.TextStickerViewNew1
import com.elvatra.studio.view_model.DetailViewModel
import com.elvatra.studio.view_model.TrackViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.studio.background.model.home.Image
import com.studio.background.util.Utils
import com.studio.background.util.Utils.Companion.AdjustBitmapSize
import com.studio.background.util.Utils.Companion.getDialog
import com.studio.background.util.Utils.Companion.getNewFile
import com.studio.background.util.Utils.Companion.isNetworkAvailable
import com.studio.background.util.Utils.Companion.logoList
import com.studio.background.util.Utils.Companion.userPhotoList
import com.theartofdev.edmodo.cropper.CropImage

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.TimeUnit

import jp.wasabeef.blurry.Blurry

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.OkHttpClient

/**
 * Needs the "imageList" extra (a serializable list of Image) and optionally "categoryId", "pos",
 * "isReel" and "path". The card is 1080 wide by 1920 high for reels and 1080 by 1350 otherwise,
 * scaled to the card's measured width.
 */
class MotionDetailActivity : BaseActivity(){

    /**
     * Template that is playing now. changeView sets it and downloadVideo reads its main URL, so it
     * stays unset when pos is outside imageList.
     */
    lateinit var image: Image
    /**
     * Adapter of the logo bottom sheet. It is assigned only in addLogoFrameDialog, and the upload
     * and delete callbacks call notifyDataSetChanged on it, so that sheet has to be opened before
     * them.
     */
    lateinit var adapter: DetailFrameListAdapter
    lateinit var binding: ActivityMotionDetailBinding
    /**
     * FFmpeg argument list. ExportVideo.onPreExecute rebuilds it and doInBackground passes it to
     * FFmpeg.execute.
     */
    lateinit var cmdList: ArrayList<String>
    /**
     * isLogo and isPhoto mark which asset the current pick flow is for. The click handlers set
     * them as an exclusive pair, and onActivityResult branches on them.
     */
    var isLogo = false
    var isPhoto = false
    var isReel = false
    /**
     * True while a gallery pick started from the add-logo dialog is pending, so the result only
     * refreshes that dialog's preview and does not open a new dialog.
     */
    var isFromDialog = false
    /**
     * frameH and frameWidth are card pixel sizes. Both stay 0 until the first layout pass of
     * cardMain.
     */
    var frameH = 0
    var frameWidth = 0
    /**
     * Index of the template to show first, taken from the "pos" extra.
     */
    var pos = 0
    var categoryId = ""
    var imageList = ArrayList<Image>()
    /**
     * Result code 6723 from PickImageActivity, with is_image_select true and a non-empty "path"
     * extra, places that file as a photo sticker. Any other result code is ignored.
     */
    val pickImage = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == 6723) {
            if (result.data!!.getBooleanExtra("is_image_select", false)) {
                val imagePath = result.data!!.getStringExtra("path").toString()
                if (imagePath.isNotEmpty()) {
                    addImage(imagePath)
                }
            }
        }
    }
    val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == 222) {
            result.data!!.getBooleanExtra("isRefresh", false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window out of screenshots and screen recordings.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        binding = ActivityMotionDetailBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // The cast assumes the caller always passes this extra as a list of Image.
        imageList  = intent.getSerializableExtra("imageList") as ArrayList<Image>
        // String?.toString() turns a missing extra into the text "null", so categoryId is never
        // null.
        categoryId = intent.getStringExtra("categoryId").toString()
        pos = intent.getIntExtra("pos", 0)
        isReel = intent.getBooleanExtra("isReel", false)

        // Runs once, on the first layout. Only then does cardMain have a real width to scale the
        // frame from.
        binding.cardMain.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.cardMain.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Example: a card 720 px wide gets 1350 × 720 / 1080 = 900 px of height, or 1280
                // px for a reel.
                frameH = (if (isReel) 1920 else 1350) * binding.cardMain.width / 1080
                frameWidth = binding.cardMain.width
                binding.cardMain.layoutParams.height = frameH
                binding.cardMain.requestLayout()
                // Loaded only after frameWidth and frameH are set, because addImage centres and
                // sizes the photo from them.
                if (intent.getStringExtra("path").toString().isNotEmpty()) {
                    addImage(intent.getStringExtra("path").toString())
                }
            }
        })
        manageClick()
        // The thumbnail strip reads imageList and isReel, which are both set just above.
        binding.list.adapter = ImageListAdapter()
        if (imageList.size > pos){
            changeView(imageList[pos])
        }
        // Places the logo at index 1 only when the list has at least two entries. In the logo
        // sheet, a click at position 0 opens the gallery instead of adding a logo.
        if (logoList != null && logoList.size > 1) {
            addLogo(1)
        }
    }

    /**
     * Decodes the file as ARGB_8888 and adds it as a photo sticker at the frame centre, 200 px
     * smaller than the frame on each axis. Example: a 1080 × 1350 frame gives centre (540, 675),
     * height 1150 and width 880. A file that cannot be decoded gives a null bitmap and nothing is
     * added; read errors are caught and logged.
     */
    private fun addImage(path:String){
        try {
            val file = File(path)
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            val bitmap = FileInputStream(file).use { BitmapFactory.decodeStream(it, null, options) }
            if (bitmap!= null){
                setPhotoInFrame(bitmap, (frameWidth/2).toFloat(), (frameH/2).toFloat(), frameH - 200f, frameWidth - 200f, false)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Preview image in the add-logo dialog. addLogoDialog assigns it, and onActivityResult loads
     * into it when isFromDialog is set.
     */
    lateinit var img:ImageView
    /**
     * Hides the still image, streams the template video and shows a spinner until the player is
     * prepared. After that the clip loops. The view scrolls back to the top so the new template is
     * in sight.
     */
    private fun changeView(img: Image) {
        image = img
        binding.video.visibility = View.VISIBLE
        binding.img.visibility = View.GONE
        binding.video.setVideoURI(Uri.parse(image.main))
        binding.progressCircular.visibility = View.VISIBLE
        binding.video.setOnPreparedListener { mp ->
            binding.progressCircular.visibility = View.GONE
            mp.isLooping = true
            mp.start()
        }
        binding.scrollView.smoothScrollTo(0,0)
        binding.list.visibility = View.VISIBLE
    }

    /**
     * Thumbnail strip of imageList. Tapping a card switches the playing template through
     * changeView.
     */
    inner class ImageListAdapter : RecyclerView.Adapter<ImageListAdapter.ViewHolder>() {
        /**
         * Card height shared by all reel thumbnails, or -1 until one card has been measured. Each
         * card bound while h is still -1 measures itself; later cards reuse the cached value.
         */
        var h = -1
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = AdapterDetailListItemBinding.inflate(LayoutInflater.from(parent.context))
            return ViewHolder(binding)
        }

        override fun getItemViewType(position: Int): Int {
            return super.getItemViewType(position)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (isReel) {
                if (h == -1) holder.binding.cardMain.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
                    override fun onGlobalLayout() {
                        holder.binding.cardMain.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // Example: a card 300 px wide becomes 300 × 1920 / 1080 = 533 px high.
                        val cardH = holder.binding.cardMain.width * 1920 / 1080
                        h = cardH
                        holder.binding.cardMain.layoutParams.height = cardH
                        holder.binding.cardMain.requestLayout()
                    }
                }
                ) else {
                    holder.binding.cardMain.layoutParams.height = h
                    holder.binding.cardMain.requestLayout()
                }
            }
            // Thumbs ending in ".webp" also go to the Fresco view with autoplay, so animated WebP
            // files move. thumb must not be null here.
            if (imageList[holder.absoluteAdapterPosition].thumb!!.endsWith(".webp")) {
                holder.binding.myImageView.visibility = View.VISIBLE
                holder.binding.imgBg.visibility = View.GONE
                holder.binding.myImageView.controller = Fresco.newDraweeControllerBuilder().setUri(
                    Uri.parse(imageList[holder.absoluteAdapterPosition].thumb))
                    .setAutoPlayAnimations(true)
                    .build()
            } else {
                holder.binding.myImageView.visibility = View.GONE
            }
            // imgBg ends up visible for every item, whatever the extension, and Glide loads the
            // same thumb into it with a placeholder.
            holder.binding.imgBg.visibility = View.VISIBLE
            Glide.with(this@MotionDetailActivity).load(imageList[holder.absoluteAdapterPosition].thumb).placeholder(R.drawable.ic_place_holder).into(holder.binding.imgBg)

            // The position is read when the click happens, so a recycled holder still opens its
            // current item.
            holder.binding.cardMain.setOnClickListener {
                changeView(imageList[holder.absoluteAdapterPosition])
            }
        }

        override fun getItemCount(): Int {
            return imageList.size
        }

        inner class ViewHolder(bind: AdapterDetailListItemBinding) :
            RecyclerView.ViewHolder(bind.root) {
                var binding: AdapterDetailListItemBinding= bind
        }
    }

    override fun onResume() {
        super.onResume()
        screen = 2
    }

    /**
     * Wires the toolbar: resize, back, logo, photo, colour panel, text, download and share.
     */
    fun manageClick() {
        binding.llResize.setOnClickListener { resizeDialog() }

        binding.llBack.setOnClickListener { finish() }
        // With logos already cached, the logo sheet opens at once. Otherwise a progress dialog
        // stays up until TrackOpen's result emits, and then the sheet opens whatever value
        // arrived.
        binding.llAddLogo.setOnClickListener {
            if (logoList != null && logoList.size > 0) {
                isLogo = true
                isPhoto = false
                addLogoFrameDialog(this)
            } else {
                Utils.showProgress(this)
                TrackViewModel().TrackOpen(this).observe(this) {
                    Utils.hideProgress()
                    isLogo = true
                    isPhoto = false
                    addLogoFrameDialog(this)
                }
            }
        }
        binding.llAddPhoto.setOnClickListener {
            isPhoto = true
            isLogo = false
            // If the permission check fails, nothing is launched from this tap.
            if (Permission.checkPermission(this)) {
                pickImage.launch(Intent(this, PickImageActivity::class.java))
            }
        }
        binding.llMenuColor.setOnClickListener { openCloseColor() }
        // Each tap adds a new text sticker sized to the current frame and set in the named font
        // asset.
        binding.llAddText.setOnClickListener {
            val textSticker = getTextSticker(
                this,
                binding.scrollView,
                frameWidth,
                frameH,
                "sortsmillgoudy_regular.ttf"
            )
            textSticker.setOperationListener(MotionDetailActivityTextStickerListener(this, textSticker))
            binding.businessFrame.addView(textSticker)
            binding.businessFrame.requestLayout()
        }
        binding.llDownload.setOnClickListener {
            // Edit handles are cleared before the permission check, so they are never drawn into
            // the exported frame.
            hideButtons()
            if (Permission.checkPermission(this)) {
                isShare = false
                download()
            }
        }
        binding.llShare.setOnClickListener {
            hideButtons()
            if (Permission.checkPermission(this)) {
                isShare = true
                download()
            }
        }
    }




    /**
     * Turns off edit mode on every image sticker in frameLogo, frame and businessFrame, and on
     * text stickers in businessFrame. The inclusive range reaches index childCount, where
     * getChildAt returns null and the type checks simply fail.
     */
    private fun hideButtons() {
        var c = binding.frameLogo.childCount
        for (i in 0..c) {
            if (binding.frameLogo.getChildAt(i) is ImageStickerViewNew) {
                (binding.frameLogo.getChildAt(i) as ImageStickerViewNew).setInEdit(false)
            }
        }
        c = binding.frame.childCount
        for (i in 0..c) {
            if (binding.frame.getChildAt(i) is ImageStickerViewNew) {
                (binding.frame.getChildAt(i) as ImageStickerViewNew).setInEdit(false)
            }
        }
        c = binding.businessFrame.childCount
        for (i in 0..c) {
            if (binding.businessFrame.getChildAt(i) is ImageStickerViewNew) {
                (binding.businessFrame.getChildAt(i) as ImageStickerViewNew).setInEdit(false)
            } else if (binding.businessFrame.getChildAt(i) is TextStickerViewNew1) {
                (binding.businessFrame.getChildAt(i) as TextStickerViewNew1).isInEdit = false
            }
        }
    }

    /**
     * The title comes from the flags: photo first, then logo, else custom frame. The list is
     * always fed logoList. Position 0 opens the gallery with request 160; a delete tap removes the
     * item through the server when the network is up; any other tap places that logo and closes
     * the sheet.
     */
    private fun addLogoFrameDialog(activity: Activity) {
        val bottomSheetDialog = BottomSheetDialog(this)
         bottomSheetDialog.setContentView(R.layout.add_logo_frame_dialog)
        val list = bottomSheetDialog.findViewById<RecyclerView>(R.id.list)
        val txtAddText = bottomSheetDialog.findViewById<TextView>(R.id.txtAddText)
        txtAddText!!.text = resources.getString(if(isPhoto) R.string.add_brand_photo else if(isLogo) R.string.add_brand_logo else R.string.add_custom_frame)
        adapter = DetailFrameListAdapter(
            this,
            logoList,
            isLogo,
            isPhoto,
            object : DetailFrameListAdapter.ItemClick {
                override fun itemClick(position: Int, isDelete: Boolean) {
                    if (position == 0) {
                        if (Permission.checkPermission(this@MotionDetailActivity)) {
                            val intent = Intent(Intent.ACTION_PICK)
                            intent.type = "image/*"
                            val mimeTypes = arrayOf("image/jpeg", "image/png")
                            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                            startActivityForResult(intent, 160)
                        }
                    } else if (isDelete) {
                        if (isNetworkAvailable(activity)) {
                            deleteLogoFrame(position)
                        }
                    } else {
                        try {
                            addLogo(position)
                            bottomSheetDialog.dismiss()
                        } catch (e: IOException) {
                            println(e)
                        }
                    }
                }
            })
        list!!.adapter = adapter
        bottomSheetDialog.show()
    }

    /**
     * Chosen card shape for the resize sheet: 1 square, 2 vertical, 3 story. The default of 2
     * matches the 1080:1350 frame set in onCreate.
     */
    var selectedSize = 2

    /**
     * Tints the chosen option teal and the others black. With isRefresh false it only repaints,
     * which is how the sheet shows the current choice when it opens. With true it also closes the
     * sheet and resizes the card.
     */
    fun ColorChange(
        pos: Int,
        bottomSheetDialog: BottomSheetDialog,
        isRefresh: Boolean
    ) {
        selectedSize = pos
        bottomSheetDialog.findViewById<ImageView>(R.id.imgSquare)?.setColorFilter(
            resources.getColor(if (pos == 1) R.color.teal_200 else R.color.black)
        )
        bottomSheetDialog.findViewById<TextView>(R.id.txtSquare)?.setTextColor(resources.getColor(if (pos == 1) R.color.teal_200 else R.color.black))

        bottomSheetDialog.findViewById<ImageView>(R.id.imgVertical)?.setColorFilter(
            resources.getColor(if (pos == 2) R.color.teal_200 else R.color.black))
        bottomSheetDialog.findViewById<TextView>(R.id.txtVertical)?.setTextColor(resources.getColor(if (pos == 2) R.color.teal_200 else R.color.black))

        bottomSheetDialog.findViewById<ImageView>(R.id.imgStory)?.setColorFilter(
            resources.getColor(if (pos == 3) R.color.teal_200 else R.color.black))

        bottomSheetDialog.findViewById<TextView>(R.id.txtStory)?.setTextColor(resources.getColor(if (pos == 3) R.color.teal_200 else R.color.black))
        if (isRefresh) {
            bottomSheetDialog.dismiss()
            changeSize(pos)
        }
    }

    /**
     * 1 makes the card square, and every other value gives a 1080:1350 height. Example: width 720
     * gives 720 or 900. frameH keeps its first value.
     */
    private fun changeSize(pos: Int) {
        binding.cardMain.layoutParams.height =
            if (pos==1) frameWidth else frameWidth * 1350 / 1080
        binding.cardMain.requestLayout()
    }


    /**
     * Opens the shape sheet with the stored choice highlighted. Each option tap applies that size
     * right away.
     */
    private fun resizeDialog() {
          val bottomSheetDialog = BottomSheetDialog(this)
             bottomSheetDialog.setContentView(R.layout.ll_resize_frame)
        ColorChange(selectedSize, bottomSheetDialog, false)
        val imgSquare: LinearLayout? = bottomSheetDialog.findViewById(R.id.square)
        imgSquare?.setOnClickListener { ColorChange(1, bottomSheetDialog, true) }
        val vertical: LinearLayout? = bottomSheetDialog.findViewById(R.id.vertical)
        vertical?.setOnClickListener { ColorChange(2, bottomSheetDialog, true) }

        val story: LinearLayout? = bottomSheetDialog.findViewById(R.id.story)
        story?.setOnClickListener { ColorChange(3, bottomSheetDialog, true) }
        bottomSheetDialog.show()
    }


    /**
     * Runs on lifecycleScope, so the work stops when the activity is destroyed. The logo is scaled
     * to 150 px high with w keeping its aspect, and the x, y passed work out to about w/2 + 30 and
     * 75 + 30. Example: a 600 × 300 bitmap gives w = 300, x = 310 − 150 + 20 = 180 and y = 160 −
     * 75 + 20 = 105.
     */
    private fun addLogo(i: Int) = lifecycleScope.launch {
        try {
            // The logo is fetched off the main thread and placed on it once it arrives.
            val bmp: Bitmap? = Utils.fetchBitmap(logoList[i].image.toString())
            if (bmp!= null) {
                val h = 150f
                val w = bmp.width * h / bmp.height
                setLogoInFrame(
                    bmp,
                    (bmp.width / 2 + 10).toFloat() - (bmp.width - w) / 2 + 20,
                    bmp.height / 2 + 10 - (bmp.height - h) / 2 + 20,
                    h,
                    false
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    @Throws(IOException::class)
    private fun addPhoto(i: Int) {
        try {
            val policy: StrictMode.ThreadPolicy = StrictMode.ThreadPolicy.Builder().permitAll().build()
            StrictMode.setThreadPolicy(policy)
            val url: URL = URL( userPhotoList[i].image.toString())
            val bmp: Bitmap =
                BitmapFactory.decodeStream(url.openConnection().getInputStream())
            val h = 150f
            val w = bmp.width * h / bmp.height
            setLogoInFrame(
                bmp,
                (10 - bmp.width / 2).toFloat() - (bmp.width - w) / 2,
                frameH - (bmp.height / 2 - (bmp.height - h) / 2) - 20,
                h,
                false
            )
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
    }

    /**
     * Deletes on the server first. The local list entry is removed and the sheet refreshed only
     * when the call reports true. The size check skips positions already gone from the list.
     */
    private fun deleteLogoFrame(position: Int) {
        if (isPhoto) {
            if (userPhotoList.size > position) {
                DetailViewModel().DeletePhoto(this, userPhotoList[position].id.toString()).observe(this) {
                    if (it) {
                        userPhotoList.removeAt(position)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        } else {
            if (logoList.size > position) {
                DetailViewModel().DeleteLogo(this, logoList[position].id.toString()).observe(this) {
                    if (it) {
                        logoList.removeAt(position)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Export needs the stored purchase flag and a plan, compared without case. Reels accept only
     * PRO; other templates accept PRO or PLUS. Example: a PLUS user on a reel gets the plan
     * dialog. Otherwise the download is tracked and then the frame is rendered.
     */
    private fun download() {
        if (SharedPreferenceUtils.getBoolean(this, SharedPreferenceUtils.is_purhcase) && if (isReel)
                SharedPreferenceUtils.businessDetail.creditType.toString().equals("PRO", false) else
                SharedPreferenceUtils.businessDetail.creditType.toString().equals("PRO", false) || SharedPreferenceUtils.businessDetail.creditType.toString().equals("PLUS", false)) {
            val progressMessage = resources.getString(R.string.loading)
            // This progress dialog stays open across the render and the download.
            // DownloadImage.onPostExecute and downloadVideo close it on their failure paths.
            Utils.showProgressDownload(this@MotionDetailActivity, progressMessage)
            TrackViewModel().TrackDownload(this@MotionDetailActivity, categoryId).observe(this) {
                DownloadImage(isShare, binding.frameMain).execute()
            }

        } else {
            // The plan dialog shows a different image for reels. Tapping that image tracks the
            // purchase intent and then opens PurchaseActivity; tapping the blur closes the dialog.
            val dialog: Dialog = getDialog(this@MotionDetailActivity)
            dialog.setContentView(R.layout.credit_message_dialog)
            if (isReel) dialog.findViewById<ImageView>(R.id.imgMessage).setImageDrawable(resources.getDrawable(R.drawable.ic_no_pro_plan, null))
            else dialog.findViewById<ImageView>(R.id.imgMessage).setImageDrawable(resources.getDrawable(R.drawable.ic_no_pro_plus_plan, null))

            dialog.findViewById<ImageView>(R.id.imgMessage).setOnClickListener {
                TrackViewModel().TrackPurhcase(this@MotionDetailActivity).observe(this@MotionDetailActivity) {
                    dialog.dismiss()
                    startActivity(Intent(this@MotionDetailActivity, PurchaseActivity::class.java).putExtra("fromRemoveWaterMark", false))
                }
            }
            dialog.findViewById<ImageView>(R.id.imgBlur).setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * Chosen by the download or share button just before download(). DownloadImage gets its own
     * copy, while ExportVideo and getVideoFile read this field.
     */
    var isShare = false

    /**
     * Result code 209 is checked before any request code. It comes back from RemoveBgActivity with
     * a "file" extra: a logo is uploaded, anything else is placed as a photo. A successful crop
     * uploads a logo or a photo depending on isLogo, and a crop error only shows a toast. Request
     * 160 is a gallery pick: it is fixed for orientation, resized and saved as PNG. A photo then
     * goes to background removal, while a logo fills the dialog preview or opens the add-logo
     * dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 209) {
            val f = data!!.getStringExtra("file")
            if (isLogo) {
                // isLogo is cleared here, so a later 209 result is treated as a photo unless a
                // logo flow sets the flag again.
                isLogo = false
                if (isNetworkAvailable(this)) {
                    uploadLogo(File(f.toString()))
                }
            } else {
                if (f!!.isNotEmpty()) {
                    addImage(f)
                }
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val resultUri = result.uri

                if (isLogo) {
                    logo = resultUri.path.toString()
                    if (isNetworkAvailable(this)) {
                        uploadLogo(File(logo))
                    }
                } else {
                    photo = resultUri.path.toString()
                    if (isNetworkAvailable(this)) {
                        uploadPhoto(File(photo))
                    }
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                val error = result.error
                Utils.showToast(this, resources.getString(R.string.try_again))
            }
        } else if (requestCode == 160)  {
            if (null != data) {
                val selectedImageUri = data.data
                try {
                    // The file path is read from the MediaStore DATA column of the picked image.
                    val filePath = arrayOf(MediaStore.Images.Media.DATA)
                    val c = contentResolver
                        .query(selectedImageUri!!, filePath, null, null, null)
                    c!!.moveToFirst()
                    val columnIndex = c.getColumnIndex(filePath[0])
                    val picturePath = Utils.pickedPath(this, selectedImageUri, c, columnIndex)
                    val thumbnail = Utils.modifyOrientation(picturePath)
                    val bitmap = AdjustBitmapSize(thumbnail!!, 1000)
                    if (bitmap != null) {
                        val file = getNewFile(activity ,true)
                        val outStream = FileOutputStream(file.absolutePath)
                        // PNG is lossless, so Android ignores the quality argument of 95.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 95, outStream)
                        outStream.close()
                        if (isPhoto) {
                            photo = file.absolutePath
                            if (isNetworkAvailable(this)) {
                                startActivityForResult(
                                    Intent(this, RemoveBgActivity::class.java)
                                        .putExtra(
                                            "f", photo
                                        ), 209
                                )
                            }
                        } else {
                            logo = file.absolutePath
                            // When the pick came from the dialog, only its preview changes, and
                            // the same dialog stays open for the submit choice.
                            if (isFromDialog){
                                isFromDialog = false
                                Glide.with(this).load(file).into(img)
                            } else addLogoDialog()
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Appends the item the server returns and refreshes the sheet. A null result, meaning a failed
     * upload, changes nothing.
     */
    private fun uploadLogo(f: File) {
        DetailViewModel().AddLogo(this, f).observe(this){
            if (it != null) {
                logoList.add(it)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Same as uploadLogo, but for userPhotoList.
     */
    private fun uploadPhoto(f: File) {
        DetailViewModel().AddPhoto(this, f).observe(this){
            if (it!= null){
                userPhotoList.add(it)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Sticker last added, edited or selected. The delete callbacks remove this sticker, and onEdit
     * clears the previous one's edit state through it.
     */
    lateinit var currentImageSticker: ImageStickerViewNew

    /**
     * Builds a photo sticker at x, y that can scale up to 3×, with height and width given in that
     * order. binding.frame is emptied before the sticker goes into businessFrame. Running out of
     * memory while decoding or adding is caught, and then no sticker is added.
     */
    fun setPhotoInFrame(bitmap: Bitmap, x: Float, y: Float, height: Float, width: Float, isLocked: Boolean) {
        try {
            val imageSticker = ImageStickerViewNew(this, x, y, 1f, 0f, 2, true, binding.scrollView)
            imageSticker.setGif(false)
            imageSticker.setBitmap(bitmap, true)
            imageSticker.setMAX_SCALE(3f)
            if (isLocked) imageSticker.isCanvasImage(true)
            imageSticker.setOperationListener(object :
                ImageStickerViewNew.OperationListener {
                override fun onDeleteClick(m: ImageStickerViewNew) {
                    // Removes currentImageSticker. onEdit and onSelect keep that field pointing at
                    // the sticker last touched.
                    binding.businessFrame.removeView(currentImageSticker)
                }

                override fun onEdit(m: ImageStickerViewNew) {
                    // Stops the scroll view from taking the drag while the sticker is being moved.
                    binding.scrollView.requestDisallowInterceptTouchEvent(true)
                    if (this@MotionDetailActivity::currentImageSticker.isInitialized) currentImageSticker.setInEdit(false)
                    m.setInEdit(true)
                    currentImageSticker = imageSticker
                    currentImageSticker.bringToFront()
                    currentImageSticker.invalidate()
                }

                override fun onTop(m: ImageStickerViewNew) {
                }

                // true claims the touch stream and makes this sticker current. false gives
                // scrolling back to the scroll view.
                override fun onSelect(b: Boolean?) {
                    binding.scrollView.requestDisallowInterceptTouchEvent(b!!)
                    if (b) {
                        currentImageSticker = imageSticker
                    }
                }
            })
            // New stickers start without edit handles. They become current so a delete acts on
            // them until another sticker is touched.
            imageSticker.setInEdit(false)
            imageSticker.setSize(height, width)
            currentImageSticker = imageSticker
            // Placing a photo always clears whatever binding.frame held before.
            binding.frame.removeAllViews()
            binding.businessFrame.addView(imageSticker)
            binding.businessFrame.requestLayout()
        } catch (oOM: OutOfMemoryError) {
            oOM.printStackTrace()
        }
    }

    /**
     * Like setPhotoInFrame, but the size is height-only, there is no scale limit, and
     * binding.frame is left alone.
     */
    fun setLogoInFrame(bitmap: Bitmap, x: Float, y: Float, height: Float, isLocked: Boolean) {
        try {
            val imageSticker = ImageStickerViewNew(this, x, y, 1f, 0f, 2, true, binding.scrollView)
            imageSticker.setGif(false)
            imageSticker.setBitmap(bitmap, true)
            if (isLocked) imageSticker.isCanvasImage(true)
            imageSticker.setOperationListener(object :
                ImageStickerViewNew.OperationListener {
                override fun onDeleteClick(m: ImageStickerViewNew) {
                    binding.businessFrame.removeView(currentImageSticker)
                }

                override fun onEdit(m: ImageStickerViewNew) {
                    binding.scrollView.requestDisallowInterceptTouchEvent(true)
                    if (this@MotionDetailActivity::currentImageSticker.isInitialized) currentImageSticker.setInEdit(false)
                    m.setInEdit(true)
                    currentImageSticker = imageSticker
                    currentImageSticker.bringToFront()
                    currentImageSticker.invalidate()
                }

                override fun onTop(m: ImageStickerViewNew) {}

                override fun onSelect(b: Boolean?) {
                    binding.scrollView.requestDisallowInterceptTouchEvent(b!!)
                    if (b) {
                        currentImageSticker = imageSticker
                    }
                }
            })
            imageSticker.setInEdit(false)
            imageSticker.setSize(height)
            currentImageSticker = imageSticker
            binding.businessFrame.addView(imageSticker)
            binding.businessFrame.requestLayout()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }
    }

    /**
     * Renders view on Main and writes it to a PNG file on the IO dispatcher, then continues on
     * Main with the video download. The job belongs to this instance.
     */
    inner class DownloadImage(private val isShare: Boolean, val view: View):CoroutineScope {

        /**
         * Set only when the PNG was written. onPostExecute checks this to choose between
         * continuing and stopping.
         */
        lateinit var outputPath: File
        /**
         * The scope's own Job, so every coroutine of this instance shares one parent.
         */
        private var job: Job = Job()
        override val coroutineContext: CoroutineContext
            get() = Dispatchers.Main + job

        /**
         * Renders and writes on the IO dispatcher, then continues on Main with the result.
         */
        fun execute(): Job {
            return launch {
                withContext(Dispatchers.IO) { doInBackground() }
                onPostExecute()
            }
        }

        suspend fun doInBackground() {
            withContext(Dispatchers.IO) {
                val file = Utils.getNewFile(this@MotionDetailActivity, isShare)
                try {
                    // Render the edited frame into an image that is later laid over the video. The
                    // views are drawn on the main thread, which owns them.
                    val bitmap = withContext(Dispatchers.Main) {
                        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
                    }
                    val outStream = FileOutputStream(file.absolutePath)
                    bitmap.compress(Bitmap.CompressFormat.PNG, 95, outStream)
                    outStream.close()
                    // Set only once the overlay is written, so a failed render exports nothing.
                    outputPath = file
                } catch (error: Exception) {
                    error.printStackTrace()
                }
            }
        }

        /**
         * Goes on to the video download with the rendered overlay, or closes the progress dialog
         * that download() opened when rendering failed.
         */
        fun onPostExecute() {
            if (::outputPath.isInitialized) {
                downloadVideo(outputPath)
            } else {
                Utils.hideProgress()
            }
        }
    }

    /**
     * With no network, it closes the progress dialog and stops. Otherwise each call builds a fresh
     * OkHttp client and a download manager with 3 threads. The request fetches the current
     * template's video: one retry after 2 s, progress every second, high priority. The callback
     * gets the manager, this activity and the overlay file.
     */
    private fun downloadVideo(imageFile: File) {
        if (!Utils.isNetworkAvailable(this)) {
            Utils.hideProgress()
            return
        }

        val okHttpClient: OkHttpClient = OkHttpClient.Builder().build()
        val downloadManager: DownloadManager = DownloadManager.Builder()
            .context(this)
            .downloader(OkHttpDownloader.create(okHttpClient))
            .threadPoolSize(3)
            .build()

        val downloadRequest: DownloadRequest = DownloadRequest.Builder()
            .url(image.main.toString())
            .retryTime(1)
            .retryInterval(2, TimeUnit.SECONDS)
            .progressInterval(1, TimeUnit.SECONDS)
            .priority(Priority.HIGH)
            .downloadCallback(MotionDetailActivityDownloadVideoRequest(downloadManager, this@MotionDetailActivity, imageFile))
            .build()
        downloadManager.add(downloadRequest)
    }

    /**
     * Paths of the most recently picked or cropped logo and photo. An empty logo path blocks
     * submit in addLogoDialog.
     */
    var logo:String = ""
    var photo:String = ""

    /**
     * Shows the picked logo over a blurred capture of llMain and offers three routes, with the
     * first selected. rd1 uploads the logo as it is. rd2 resizes it and sends it to
     * RemoveBgActivity with request 209, whose result uploads it while isLogo is set. rd3 starts
     * the cropper. Tapping the preview picks a different image.
     */
    private fun addLogoDialog() {
        val dialog = getDialog(this)
        dialog.setContentView(R.layout.add_logo_dialog)
        val imgBg: ImageView = dialog.findViewById(R.id.imgBg)
        val rd1: RadioButton = dialog.findViewById(R.id.rd1)
        val rd2: RadioButton = dialog.findViewById(R.id.rd2)
        val rd3: RadioButton = dialog.findViewById(R.id.rd3)
        rd1.isChecked = true

        dialog.setCancelable(true)
        img = dialog.findViewById(R.id.img)
        if (logo.isNotEmpty()){
            Glide.with(this).load(File(logo)).into(img)
        }
        Blurry.with(this).radius(25).capture(binding.llMain).into(imgBg)
        img.setOnClickListener {
            if (Permission.checkPermission(this)) {
                isFromDialog = true
                val intent = Intent(Intent.ACTION_PICK)
                intent.type = "image/*"
                val mimeTypes = arrayOf("image/jpeg", "image/png")
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                startActivityForResult(intent, 160)
            }
        }
        val txtSubmit: TextView  = dialog.findViewById(R.id.txtSubmit)
        txtSubmit.setOnClickListener {
            // Submit does nothing but show a toast until a logo path has been set by a gallery
            // pick.
            if (logo.isEmpty()) {
                Toast.makeText(this, "Select Logo", Toast.LENGTH_SHORT).show()
            } else {
                if (rd1.isChecked) {
                    if (isNetworkAvailable(this)) {
                        dialog.dismiss()
                        if (isNetworkAvailable(this)) {
                            DetailViewModel().AddLogo(this, File(logo)).observe(this){
                                if (it != null) {
                                    logoList.add(it)
                                    adapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                } else if (rd2.isChecked) {
                    if (isNetworkAvailable(this)) {
                        dialog.dismiss()
                        // Background removal gets a fresh PNG copy, so the picked file itself is
                        // left unchanged.
                        val bitmap = AdjustBitmapSize(logo, 1000)
                        if (bitmap != null) {
                            val file = getNewFile(this ,true)
                            val outStream = FileOutputStream(file.absolutePath)
                            bitmap.compress(Bitmap.CompressFormat.PNG, 95, outStream)
                            outStream.close()
                            startActivityForResult(
                                Intent(this, RemoveBgActivity::class.java)
                                    .putExtra(
                                        "f", file.absolutePath
                                    ), 209
                            )
                        }
                    }
                } else if (rd3.isChecked){
                    dialog.dismiss()
                    startCrop(logo)
                }
            }
        }
        dialog.show()
    }

    /**
     * Writes a resized PNG copy, exposes it through FileProvider and starts the cropper with PNG
     * output. The result comes back to onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE. If
     * resizing gives null, nothing starts.
     */
    @Throws(IOException::class)
    private fun startCrop(logo: String) {
        val bitmap = AdjustBitmapSize(logo, 1000)
        if (bitmap != null) {
            val file = getNewFile(this, true)
            val outStream = FileOutputStream(file.absolutePath)
            bitmap.compress(Bitmap.CompressFormat.PNG, 95, outStream)
            outStream.close()
            val cropUri: Uri = FileProvider.getUriForFile(
                this,
                "com.creativestudio.magicstudio.provider", file
            )
            CropImage.activity(cropUri).setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                .start(this)
        }
    }

    /**
     * Toggles the colour panel with a 500 ms slide from the bottom. Both isShown reads happen
     * before llColor's visibility changes, so the backdrop and the panel always flip together. The
     * listeners are set again on each call, which replaces the earlier ones.
     */
    private fun openCloseColor() {
        binding.rlFull.visibility = if (binding.llColor.isShown) View.GONE else View.VISIBLE
        val transition: Transition = Slide(Gravity.BOTTOM)
        transition.duration = 500
        transition.addTarget(R.id.llColor)
        TransitionManager.beginDelayedTransition(binding.llMain, transition)
        binding.llColor.visibility = if (binding.llColor.isShown) View.GONE else View.VISIBLE
        binding.rlFull.setOnClickListener { openCloseColor() }
        binding.imgClose.setOnClickListener { openCloseColor() }
        // Swallow clicks on the panel so they don't reach rlFull and close it
        binding.llColor.setOnClickListener { }
    }

    /**
     * Lays the image over the video with FFmpeg and writes the result to a new video file, then
     * shares or saves it and deletes both inputs.
     */
    inner class ExportVideo(private val videoPath: String, private val imagePath: String) : CoroutineScope {
        var outputPath: File? = null
        /**
         * FFmpeg's return code. onPostExecute compares it with Config.RETURN_CODE_SUCCESS.
         */
        var returnCode = 0

        override val coroutineContext: CoroutineContext
            get() = Dispatchers.Main + Job()

        /**
         * onPreExecute has to build cmdList on Main before doInBackground reads it. onPostExecute
         * runs only after FFmpeg returns.
         */
        fun execute(): Job {
            return launch {
                onPreExecute()
                withContext(Dispatchers.IO) { doInBackground() }
                onPostExecute()
            }
        }

        suspend fun doInBackground()  {
            withContext(Dispatchers.IO){
                // FFmpeg.execute blocks until encoding ends, so it runs on the IO dispatcher.
                returnCode = FFmpeg.execute(cmdList.toTypedArray())
            }
        }

        /**
         * Reads the video's duration to scale progress and fails if the metadata has none. It then
         * registers a statistics callback: a time of 4500 against a duration of 9000 reports 50.
         * Finally it chooses the output file and builds the arguments.
         */
        fun onPreExecute() {
            val mmr = MediaMetadataRetriever()
            mmr.setDataSource(this@MotionDetailActivity, Uri.parse(videoPath))
            val duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
            try{
                mmr.release()
            } catch (e: Exception){
                e.printStackTrace()
            }
            Config.enableStatisticsCallback { statistics ->
                val progress = statistics.time.toFloat() / duration.toFloat() * 100
                try {
                    Utils.setProgress(this@MotionDetailActivity, progress.toInt())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            returnCode = 0
            outputPath = Utils.getVideoFile(this@MotionDetailActivity, isShare)
            cmdList = ArrayList()
            cmdList.add("-i")
            cmdList.add(videoPath)
            cmdList.add("-i")
            cmdList.add(imagePath)
            cmdList.add("-filter_complex")
            // The overlay is scaled to fit the video and keeps its own aspect, so a resized frame
            // is neither stretched nor cut.
            cmdList.add(
                "[1:v]scale=h=" + (if (isReel) 1920 else 1350) + ":w=1080:force_original_aspect_ratio=decrease[overlay_scaled],[0:v][overlay_scaled]overlay=eval=init:x=0:y=0"
            )
            // Caps the output at 900 video frames, with CRF 23, the ultrafast preset and a 20M
            // video bitrate. The output path is the last argument.
            cmdList.add("-frames:v")
            cmdList.add("900")
            cmdList.add("-crf")
            cmdList.add("23")
            cmdList.add("-preset")
            cmdList.add("ultrafast")
            cmdList.add("-vb")
            cmdList.add("20M")
            cmdList.add(outputPath!!.absolutePath)
        }

        /**
         * The progress dialog closes in both outcomes, and the temporary video and overlay files
         * are deleted in both. Only on success is the result shared or scanned into the media
         * library, and sharing is skipped if the activity is finishing.
         */
        fun onPostExecute() {
            if (returnCode == Config.RETURN_CODE_SUCCESS) {
                Utils.hideProgress()
                if (isShare) {
                    if (!isFinishing) Utils.shareVideo(outputPath, this@MotionDetailActivity)
                } else {
                    Utils.scanDownloadedFile(this@MotionDetailActivity, outputPath)
                    Utils.showToast(this@MotionDetailActivity, resources.getString(R.string.download_sucess))
                }
                File(videoPath).delete()
                File(imagePath).delete()
            } else {
                Utils.hideProgress()
                File(videoPath).delete()
                File(imagePath).delete()
            }
        }
    }
}
