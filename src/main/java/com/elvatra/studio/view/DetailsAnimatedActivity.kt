/*
 * Shows one animated template as a Lottie animation, lets the user put in their own photos, texts,
 * colors and logo, and exports the result as a video, with music when the template has it. On
 * start it reads the intent extras and fetches the template list, then picks one entry and loads
 * its creative JSON. Once the composition loads, a chain of setBitmap coroutines fills the image
 * placeholders one by one, then starts playback, music and fonts. Dialogs and picker results share
 * state (changeImagePos, selectedImages, changeableImageList, logo, isFromDialog), and
 * onActivityResult reads it to decide whether a result is a logo or a replacement photo. Export
 * renders the view with Renderer; with music, saveAudio downloads the track and addAudioToVideos
 * muxes it in with FFmpeg before the file is shared or saved.
 */
package com.elvatra.studio.view

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.TextDelegate
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.FFmpeg
import com.bumptech.glide.Glide
import com.elvatra.studio.R
import com.elvatra.studio.databinding.ActivityAnimatedDetailBinding
import com.elvatra.studio.model.detail.json_data.ImageDatum
import com.elvatra.studio.model.detail.json_data.Response
import com.elvatra.studio.model.detail.json_data.TextData
import com.elvatra.studio.multiTouch.MultiTouchListener
import com.elvatra.studio.util.Permission
import com.elvatra.studio.util.RenderEngine
import com.elvatra.studio.util.Renderer
import com.elvatra.studio.util.SharedPreferenceUtils
import com.elvatra.studio.view.adapter.AddedImageListAdapter
import com.elvatra.studio.view.adapter.AddedTextListAdapter
import com.elvatra.studio.view.adapter.DetailFrameListAdapter
import com.elvatra.studio.view_model.DetailViewModel
import com.elvatra.studio.view_model.TrackViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.studio.background.model.home.Image
import com.studio.background.util.Utils
import com.tfb.fbtoast.FBToast
import com.theartofdev.edmodo.cropper.CropImage

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.util.Random

import jp.wasabeef.blurry.Blurry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext

class DetailsAnimatedActivity : BaseActivity() {

    lateinit var binding: ActivityAnimatedDetailBinding

    /**
     * Set in changeView once a creative response with image data arrives; its textData,
     * stringData, imageData and jsonData drive the text, color, image and animation steps.
     */
    lateinit var creativeJsonResponse: Response

    /**
     * Receives the loaded composition in changeView; the animation shown on screen is
     * binding.lottieAnimation.
     */
    lateinit var lottieDrawable: LottieDrawable

    /**
     * Placeholder entry whose imageName equals the template's logoName; the setBitmap chain finds
     * it, and setLogoInLottie needs it for the target height and width.
     */
    lateinit var logoData: ImageDatum

    /**
     * Preview image inside addLogoDialog; a later pick with isFromDialog set is loaded into it.
     */
    lateinit var img:ImageView

    /**
     * Created in exportVideo and dismissed at each end of the export: render failure, no music,
     * mux finished, or audio file empty.
     */
    lateinit var downloadProgress: Dialog

    /**
     * Logo list adapter, created in addLogoFrameDialog; uploads and deletes refresh it.
     */
    lateinit var adapter: DetailFrameListAdapter

    lateinit var textListAdapter: AddedTextListAdapter

    private var poster_id = ""

    private var category = ""

    private var video_type = ""

    /**
     * Percent label inside downloadProgress; it must be bound before renderer.init because
     * progress callbacks write to it.
     */
    lateinit var txtProgress: TextView

    /**
     * Template entry chosen in getData; its id, logoName, musicFile, height and width feed the
     * loading, cropping and export steps.
     */
    lateinit var image: Image

    var categoryId = ""

    /**
     * Set when the pick starts from addLogoDialog's preview, so the result reloads that preview
     * instead of opening a new addLogoDialog; cleared once used.
     */
    var isFromDialog = false

    /**
     * Chosen by the share or download button and read at the end of export: true shares the file,
     * false scans it into the media store and shows a toast.
     */
    var isShare = false

    /**
     * Path of the logo picked last; addLogoDialog reads it, so it must be assigned before that
     * dialog opens.
     */
    lateinit var logo:String

    /**
     * When true, the next crop result is placed in the animation as the logo.
     */
    var setLogo = false

    /**
     * Pixel width and height of cardMain after its first layout pass; exportVideo passes both to
     * the renderer.
     */
    var frameWidth = 0

    var frameH = 0

    /**
     * Logo file path from the launching intent; used in the setBitmap chain only if it points to
     * an existing file.
     */
    var logoPath = ""

    /**
     * FFmpeg argument list, rebuilt in addAudioToVideos.onPreExecute before each run.
     */
    var cmdList: java.util.ArrayList<String> = ArrayList()

    var imageList: java.util.ArrayList<Image> = ArrayList()

    /**
     * User photos from the intent, in order; the nth non-logo placeholder gets the nth path, and a
     * replaced photo overwrites its slot.
     */
    var selectedImages: java.util.ArrayList<String> = ArrayList()

    var selectedImagePosList: java.util.ArrayList<Int> = ArrayList()

    var imageFilterList: java.util.ArrayList<Image> = ArrayList()

    /**
     * Index into selectedImages and changeableImageList of the photo being replaced, or -1 when
     * the next pick or crop result is meant as a logo.
     */
    var changeImagePos = -1

    var textList: java.util.ArrayList<TextData> = ArrayList()

    /**
     * Non-logo placeholders in the order the setBitmap chain met them; index n pairs with
     * selectedImages[n].
     */
    val changeableImageList: java.util.ArrayList<ImageDatum> = ArrayList()

    /**
     * Replaced by playAudio when the template has music; the lifecycle methods pause, restart,
     * stop and release whichever instance is current.
     */
    var player: MediaPlayer = MediaPlayer()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE keeps this window out of screenshots and off non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        binding = ActivityAnimatedDetailBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        lottieDrawable = LottieDrawable()

        // A missing extra turns into the text "null" through toString, not into an empty string.
        categoryId = intent.getStringExtra("categoryId").toString()

        logoPath = intent.getStringExtra("logo").toString()

        poster_id = intent.getStringExtra("poster_id").toString()

        video_type = intent.getStringExtra("video_type").toString()

        category = intent.getStringExtra("type").toString()

        // The !! throws if the launching intent carries no images list.
        selectedImages = intent.getStringArrayListExtra("images")!!

        // cardMain's width is only known after layout, so its height is set in a one-shot global
        // layout listener that unregisters itself first.
        binding.cardMain.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.cardMain.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Forces a 1080:1920 portrait ratio with integer math, e.g. width 720 gives
                // 720*1920/1080 = 1280, and width 1000 gives 1777.
                frameH = binding.cardMain.width * 1920 / 1080
                frameWidth = binding.cardMain.width
                binding.cardMain.layoutParams.height = frameH
                binding.cardMain.requestLayout()
            }
        })

        // getData starts the asynchronous template load; manageClick wires the buttons.
        getData()

        manageClick()

    }

    /**
     * Toggles the slide-up photo list. Both visibilities are computed from llImages.isShown before
     * the change, so the rlFull backdrop is visible exactly when the list is, and tapping the
     * backdrop calls this method again to close both. A tapped photo, once
     * Permission.checkPermission passes, closes the list through the same toggle, records its
     * index and opens adjustChangeImage.
     */
    private fun openImageList() {
        binding.rlFull.visibility = if (binding.llImages.isShown) View.GONE else View.VISIBLE
        val transition = Slide(Gravity.BOTTOM)
        transition.duration = 500
        transition.addTarget(R.id.llImages)
        // beginDelayedTransition must run before the visibility change so that the Slide animates
        // it.
        TransitionManager.beginDelayedTransition(binding.llMain, transition)
        binding.llImages.visibility = if (!binding.llImages.isShown) View.VISIBLE else View.GONE
        binding.llImages.requestLayout()
        binding.llMain.requestLayout()
        binding.imageList.adapter =
            AddedImageListAdapter(this, selectedImages, object : AddedImageListAdapter.ItemClick {
                override fun itemClick(pos: Int) {
                    if (Permission.checkPermission(this@DetailsAnimatedActivity)) {
                        openImageList()
                        changeImagePos = pos
                        adjustChangeImage()
                    }
                }
            })
        binding.rlFull.setOnClickListener {
            openImageList()
        }
    }

    /**
     * Bottom-sheet version of the photo list. When permission is granted, a tapped photo dismisses
     * the sheet, stores its index in changeImagePos and offers adjust or replace in
     * adjustChangeImage.
     */
    private fun openImageListDialog() {
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(R.layout.image_list_dialog)
        val list = dialog.findViewById<RecyclerView>(R.id.imageList)!!
        list.adapter =
            AddedImageListAdapter(this, selectedImages, object : AddedImageListAdapter.ItemClick {
                override fun itemClick(pos: Int) {
                    if (Permission.checkPermission(this@DetailsAnimatedActivity)) {
                        dialog.dismiss()
                        changeImagePos = pos
                        adjustChangeImage()
                    }
                }
            })
        dialog.show()
    }

    /**
     * Copies creativeJsonResponse.textData into textList in the same order, so index i of both
     * lists names the same layer. The edit dialog changes textList entries, and only this sheet's
     * txtEdit button pushes them into the animation.
     */
    private fun openTextListDialog() {
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(R.layout.text_list_dialog)
        val txtEdit = dialog.findViewById<TextView>(R.id.txtEdit)!!
        val textList = dialog.findViewById<RecyclerView>(R.id.textList)!!
        // Clearing first keeps entries from an earlier opening of the sheet from doubling up.
        this.textList.clear()
        this.textList.addAll(creativeJsonResponse.textData!!)
        textListAdapter =
            AddedTextListAdapter(this, this.textList, object : AddedTextListAdapter.ItemClick {
                override fun itemClick(pos: Int) {
                    openEditTextDialog(pos)
                }
            })
        textList.adapter = textListAdapter

        txtEdit.setOnClickListener {
            // A new TextDelegate replaces the previous one, so every key is set again on each
            // apply; keys come from textData and texts from textList, matched by index.
            val textDelegate = TextDelegate(binding.lottieAnimation)
            val size = this.textList.size
            for (i in 0 until size) {
                textDelegate.setText(creativeJsonResponse.textData!![i].creativeKey,this.textList[i].creativeText)
            }
            binding.lottieAnimation.setTextDelegate(textDelegate)
            binding.lottieAnimation.requestLayout()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Edits one entry of textList in place and refreshes its row; the animation text stays as it
     * was until txtEdit is pressed in the list sheet.
     */
    private fun openEditTextDialog(pos: Int) {
        val dialog = Utils.getDialog(this)
        dialog.setContentView(R.layout.edit_text_dialog)
        val edtName = dialog.findViewById<TextInputEditText>(R.id.edtName)
        edtName.setText(textList[pos].creativeText)
        val txtSubmit = dialog.findViewById<TextView>(R.id.txtSubmit)

        txtSubmit.setOnClickListener {
            val name = edtName.text.toString()
            textList[pos].creativeText=name
            textListAdapter.notifyItemChanged(pos)
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Pauses the music when the activity leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        if (player.isPlaying) {
            player.pause()
        }
    }

    /**
     * Resumes the current player when the activity returns from being stopped.
     */
    override fun onRestart() {
        super.onRestart()
        player.start()
    }

    /**
     * Stops and releases the current player; no call on that instance is valid after release.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (player.isPlaying) {
            player.stop()
        }
        player.release()
    }

    /**
     * Builds a new player for the music URI, prepares it synchronously on the calling thread,
     * loops it and starts it. Any failure is printed, and the activity goes on without music.
     */
    private fun playAudio(filePath: String) {
        try {
            player = MediaPlayer()
            player.setDataSource(this, Uri.parse(filePath))
            player.prepare()
            player.isLooping = true
            player.start()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun manageClick() {
        binding.llBack.setOnClickListener { finish() }
        binding.llAddText.setOnClickListener {
            if (creativeJsonResponse != null) {
                openTextListDialog()
            }
        }
        binding.llAddPhoto.setOnClickListener { openImageListDialog() }
        binding.llShare.setOnClickListener {
            isShare = true
            download()
        }
        binding.llDownload.setOnClickListener {
            isShare = false
            download()
        }
        // With logos already cached in Utils.logoList the sheet opens at once; otherwise a
        // progress indicator shows until TrackViewModel().TrackOpen emits, and then the sheet
        // opens.
        binding.llAddLogo.setOnClickListener {
            if (Utils.logoList!=null && Utils.logoList.size>0){
                addLogoFrameDialog(this@DetailsAnimatedActivity)
            }else {
                Utils.showProgress(this@DetailsAnimatedActivity)
                TrackViewModel().TrackOpen(this@DetailsAnimatedActivity).observe(this) {
                    Utils.hideProgress()
                    addLogoFrameDialog(this@DetailsAnimatedActivity)
                }
            }
        }
        // Picks one random color from R.array.colors and applies that single value to the COLOR
        // property of every key listed in stringData.
        binding.llChangeColor.setOnClickListener {
            val mColor: IntArray = resources.getIntArray(R.array.colors)
            val intRandomColor: Int = mColor[Random().nextInt(mColor.size)]
            if (creativeJsonResponse.stringData!=null && creativeJsonResponse.stringData!!.size>0){
                val keyValueCallback: LottieValueCallback<Int> = LottieValueCallback<Int>()
                keyValueCallback.setValue(intRandomColor)
                var size = creativeJsonResponse.stringData!!.size
                for (i in 0 until size) {
                    // A key containing a dot is cut to the part before the first dot, e.g. "a.b"
                    // becomes "a"; other keys are used as they are.
                    binding.lottieAnimation.addValueCallback(
                        KeyPath(
                            if (creativeJsonResponse.stringData!![i].creativeString!!.contains(".")) creativeJsonResponse.stringData!![i].creativeString!!.split(".")[0] else creativeJsonResponse.stringData!![i].creativeString
                        ), LottieProperty.COLOR, keyValueCallback
                    )
                }
            }
        }
    }

    /**
     * Only a business whose creditType reads PRO can export. Others get a dialog whose image,
     * after TrackViewModel().TrackPurhcase emits, opens PurchaseActivity with fromRemoveWaterMark
     * false; tapping imgBlur just closes it.
     */
    private fun download() {
        if (SharedPreferenceUtils.getBusinessDetail().creditType.toString()=="PRO") {
            exportVideo()
        } else {
            val dialog = Utils.getDialog(this@DetailsAnimatedActivity)
            dialog.setContentView(R.layout.credit_message_dialog)
            dialog.findViewById<ImageView>(R.id.imgMessage)
                .setImageDrawable(resources.getDrawable(R.drawable.ic_no_pro_plan, null))
            dialog.findViewById<ImageView>(R.id.imgMessage).setOnClickListener {
                TrackViewModel().TrackPurhcase(this).observe(this) {
                    dialog.dismiss()
                    startActivity(Intent(this, PurchaseActivity::class.java).putExtra("fromRemoveWaterMark",false))
                }
            }
            dialog.findViewById<ImageView>(R.id.imgBlur).setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
    }

    /**
     * Non-cancelable prompt shown over a blurred capture of llMain; the user leaves it only
     * through purchase, which opens PurchaseActivity, or through cancel.
     */
    private fun openPurchaseDialog() {
        val dialog = Utils.getDialog(this)
        dialog.setContentView(R.layout.dialog_make_purchase)
        dialog.setCancelable(false)
        val bitmap = Blurry.with(this).radius(25).capture(binding.llMain)
        val imgBlur = dialog.findViewById<ImageView>(R.id.imgBlur)
        bitmap.into(imgBlur)
        val txtPurchase = dialog.findViewById<TextView>(R.id.txtPurchase)
        txtPurchase.setOnClickListener {
            dialog.dismiss()
            startActivity(Intent(this, PurchaseActivity::class.java))
        }
        val txtCancel = dialog.findViewById<TextView>(R.id.txtCancel)
        txtCancel.setOnClickListener {
            dialog.dismiss()
        }


        dialog.show()

    }


    /**
     * Renders frames up to maxFrame of the on-screen animation into a video file sized frameH by
     * frameWidth. The progress dialog and txtProgress are set up before renderer.init because the
     * callbacks use both. With music, the rendered file is an intermediate passed to saveAudio;
     * without music it is the final file.
     */
    private fun exportVideo() {

        // The float max frame is truncated toward zero, e.g. 149.9 becomes 149.
        var endFrame = binding.lottieAnimation.getMaxFrame().toInt()

        val renderer = Renderer(binding.lottieAnimation, endFrame,binding.container)
        renderer.setInterfaceRenderEngine(object : RenderEngine.InterfaceRenderEngine {
            override fun onProgressChange(renderProgress: Float) {
                txtProgress.text =
                    renderProgress.toString() + "%"
            }

            override fun onRendered(file: File) {
                // Uses the same music test as the getVideoFile call below, so a rendered file is
                // handed on for muxing exactly when audio will be added.
                if (image.musicFile != null && image.musicFile!!.length>0){
                    saveAudio(file.absolutePath).execute()
                }else {
                    downloadProgress.dismiss()
                    if (isShare) {
                        Utils.shareVideo(file, this@DetailsAnimatedActivity)
                    }else {
                        Utils.scanDownloadedFile(this@DetailsAnimatedActivity, file)
                        FBToast.successToast(this@DetailsAnimatedActivity, "Download Success", FBToast.LENGTH_SHORT)
                    }
                }
            }

            // A failed render only closes the dialog; no message is shown.
            override fun onRenderFailed(message: String?) {
                downloadProgress.dismiss()
            }
        })

        // The second argument is true exactly when the template has a non-empty musicFile.
        val videoFile = Utils.getVideoFile(this,image.musicFile != null && image.musicFile!!.length>0)
        downloadProgress = Utils.getDialog(this)
        downloadProgress.setContentView(R.layout.download_progress)
        downloadProgress.setCancelable(false)
        txtProgress = downloadProgress.findViewById<TextView>(R.id.txtProgress)
        downloadProgress.show()
        renderer.init(videoFile, frameH, frameWidth)
    }

    /**
     * Requests the template list only when a network is available. Both lists are refilled from
     * the response, and the chosen entry goes to changeView.
     */
    private fun getData() {
        if (Utils.isNetworkAvailable(this)) {
            DetailViewModel().getAnimatedImageListById(this, category, video_type,categoryId)
                .observe(this) {
                    imageList.clear()
                    imageFilterList.clear()
                    try {
                        if (it != null && it.response != null && it.response.size > 0) {
                            imageFilterList.addAll(it.response)
                            imageList.addAll(it.response)
                            // With a poster_id, the entry with that id is used; if none matches,
                            // first throws and the catch ends the load. Otherwise the first entry
                            // is used.
                            image = if (poster_id.length > 0) {
                                imageFilterList.first { it.id==poster_id }
                            } else {
                                imageFilterList.get(0)
                            }

                            changeView(image)
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
        }
    }

    /**
     * Loads the creative JSON for the chosen entry and uses it only if it has imageData. The
     * response decides which edit buttons show, and the running animation is replaced from
     * jsonFile with assets read from the images folder. After the composition loads, the setBitmap
     * chain starts at index 0 under a progress indicator, which the chain's last step hides.
     */
    private fun changeView(image: Image) {
        DetailViewModel().getCreativeJsonData(this, image.id.toString(), video_type)
            .observe(this) {
                try {
                    if (it!=null && it.response!=null && it.response.imageData!=null) {
                        creativeJsonResponse=it.response
                        binding.llAddText.visibility=if (creativeJsonResponse.textData!=null && creativeJsonResponse.textData!!.size>0) View.VISIBLE else View.GONE
                        binding.llChangeColor.visibility=if (creativeJsonResponse.stringData!=null && creativeJsonResponse.stringData!!.size>0) View.VISIBLE else View.GONE
                        binding.lottieAnimation.cancelAnimation()
                        binding.lottieAnimation.imageAssetsFolder = "images"
                        binding.lottieAnimation.setAnimationFromUrl(creativeJsonResponse.jsonData!!.jsonFile)
                        binding.lottieAnimation.addLottieOnCompositionLoadedListener {
                            lottieDrawable.setComposition(it)
                            // With an empty imageData list the chain never runs, so playback and
                            // music are not started here.
                            if (creativeJsonResponse.imageData!!.size>0) {
                                Utils.showProgress(this)
                                startIndex=0
                                setBitmap(creativeJsonResponse.imageData!!, startIndex).execute()

                            }
                        }

                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
    }

    /**
     * Start index of the setBitmap chain, reset to 0 on each load.
     */
    var startIndex=0

    /**
     * One step of a sequential chain over list. Each instance handles list[i] on the main
     * dispatcher and, when done, launches a new instance for i+1, so placeholders are filled
     * strictly in list order, one at a time. The last step starts music, playback and per-text
     * fonts.
     */
    inner class setBitmap(val list: List<ImageDatum>, val i: Int):
        CoroutineScope {
        override val coroutineContext: CoroutineContext
            get() = Dispatchers.Main

        fun execute() = launch {
            onPreExecute()
            val result = doInBackground()
            onPostExecute(result)
        }
        /**
         * Loads list[i]'s image into bitmap on the IO dispatcher; failures are printed, and the
         * step still goes on to onPostExecute.
         */
        private suspend fun doInBackground(): String = withContext(Dispatchers.IO) { // runs in background thread without blocking the Main Thread
            var result = ""
            try {
                bitmap = Utils.modifyOrientation(list[i].imagePath!!)!!
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return@withContext result
        }

        private fun onPreExecute() {
        }

        private fun onPostExecute(result: String) {
         // The logo placeholder is matched by name against image.logoName. Every other entry is
         // appended to changeableImageList, and the new size minus one picks the user photo. E.g.
         // with entries logo, x_1, x_2 and photos a and b, x_1 gets a and x_2 gets b; a
         // placeholder with no matching photo is left untouched.
         if (list[i].imageName == image.logoName) {
             logoData = list[i]
             if (File(logoPath).isFile) setLogoInLottie(BitmapFactory.decodeFile(logoPath))
         } else {
             changeableImageList.add(list[i])
             // The number after the first underscore in imageName picks the Lottie asset, e.g. x_2
             // targets image_2; a name without a numeric part there throws.
             selectedImages.getOrNull(changeableImageList.size - 1)?.let { setImage(it, list[i].imageName!!.split("_")[1].toInt()) }
         }
         if (list.size>i+1){
             setBitmap(list,i+1).execute()
            }else {
                if (image.musicFile != null && image.musicFile!!.length>0) {
                    playAudio(image.musicFile!!)

                }
                binding.lottieAnimation.playAnimation()

                Utils.hideProgress()

                // Each text layer gets a typeface from assets/fonts, named by Utils.getFontName
                // for its creativeFont and bound to its creativeKey.
                val size = creativeJsonResponse.textData?.size ?: 0
                for (i in 0 until size) {
                    val typefaceCallback: LottieValueCallback<Typeface> = LottieValueCallback<Typeface>()
                    val typeface = Typeface.createFromAsset(
                        assets,
                        "fonts/" + Utils.getFontName(
                            this@DetailsAnimatedActivity,
                            creativeJsonResponse.textData!![i].creativeFont!!
                        )
                    )
                    typefaceCallback.setValue(
                        typeface
                    )
                    binding.lottieAnimation.addValueCallback(
                        KeyPath(
                            creativeJsonResponse.textData!![i].creativeKey
                        ),
                        LottieProperty.TYPEFACE,
                        typefaceCallback
                    );

                }
            }

        }
        /**
         * Filled by doInBackground.
         */
        lateinit var bitmap:Bitmap
    }

    /**
     * Shrinks the logo through Utils.AdjustBitmapSize with 400 and 400, center-crops it to
     * logoData's height and width, and writes it over the image_0 asset; logoData must already be
     * set by the setBitmap chain.
     */
    fun setLogoInLottie(btmp:Bitmap) {
        var bitmap= Utils.AdjustBitmapSize(btmp,400,400)
        bitmap = scaleCenterCrop(bitmap!!, logoData.height!!.toInt(), logoData.width!!.toInt())
        binding.lottieAnimation.updateBitmap("image_0", bitmap!!)
        binding.lottieAnimation.requestLayout()
    }

    /**
     * Loads a photo from path with its orientation corrected, shrinks it through AdjustBitmapSize
     * with 1500 and 1000, center-crops it and writes it into asset image_i. The crop size comes
     * from the template entry's height and width, not from the placeholder.
     */
    fun setImage(path: String,i:Int) {
        var bitmap = Utils.modifyOrientation(path)
        bitmap = Utils.AdjustBitmapSize(bitmap!!,1500,1000)
        bitmap = scaleCenterCrop(bitmap!!, image.height!!.toInt(), image.width!!.toInt())
        binding.lottieAnimation.updateBitmap("image_$i", bitmap!!)
    }

    /**
     * Same steps as setImage, but for a bitmap already in memory, such as the capture from the
     * crop dialog.
     */
    fun setImageBitmap(btmp: Bitmap,i: Int){
        val bitmap = Utils.AdjustBitmapSize(btmp,1500,1000)
        val b = scaleCenterCrop(bitmap!!, image.height!!.toInt(), image.width!!.toInt())
        binding.lottieAnimation.updateBitmap("image_$i", b!!)
    }


    /**
     * Fits bitmap to width w for landscape, or to height h otherwise, keeping the aspect ratio,
     * and offsets it to center on the other axis. E.g. 2000x1000 with w 500 and h 400 gives
     * newWidth 500, newHeight 250 and top (400-250)/2 = 75. The final createBitmap reads a w by h
     * region of the source, so w and h must not exceed the source size or it throws.
     */
    private fun scaleImage(bitmap: Bitmap, h:Int, w:Int): Bitmap {
        val width: Int = bitmap.width
        val height: Int = bitmap.height
        var left = 0
        val top: Int
        val newWidth: Int
        val newHeight: Int

        if (width > height) {
            newHeight = bitmap.height * w / bitmap.width
            top = (Math.max(newHeight, h) - Math.min(newHeight, h)) / 2
            newWidth = w
        } else {
            newWidth = bitmap.width * h / bitmap.height
            left = (Math.max(newWidth, w) - Math.min(newWidth, w)) / 2
            top = 0
            newHeight = h
        }
        val dstBitmap  = Bitmap.createBitmap(
            newWidth,
            newHeight,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(dstBitmap)
        canvas.drawBitmap(
            bitmap,
            null,
            RectF(left.toFloat(), top.toFloat(), newWidth.toFloat(), newHeight.toFloat()),
            Paint()
        )
        val matrix = Matrix()
        matrix.setRectToRect(
            RectF(0F, 0F, bitmap.width.toFloat(), bitmap.height.toFloat()),
            RectF(left.toFloat(), top.toFloat(), newWidth.toFloat(), newHeight.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        return Bitmap.createBitmap(bitmap,0, 0, w, h, matrix , true)

    }

    /**
     * Rounds dp times screen density, e.g. 16 dp at density 2.75 gives 44 px.
     */
    private fun dpToPx(dp: Int): Int {
        return Math.round(dp * applicationContext.getResources().getDisplayMetrics().density)
    }

    fun scale(
        src: Bitmap,
        reqHeightInPixels: Int,
        reqWidthInPixels: Int
    ): Bitmap? {
        val matrix = Matrix()
        val rectSrc = RectF(0f, 0f, src.width.toFloat(), src.height.toFloat())

        val srcWidth = src.width.toFloat()
        val srcHeight = src.height.toFloat()
        val wFactor = reqWidthInPixels / srcWidth
        val hFactor = reqHeightInPixels / srcHeight
        // Scale so that the requested size is covered
        val sFactor = Math.max(wFactor, hFactor)
        // E.g. a 200x100 source asked for 400x400 gives wFactor 2 and hFactor 4; the larger, 4,
        // makes the scaled size 800x400, which covers the request.
        val scaledWidth = srcWidth * sFactor
        val scaledHeight = srcHeight * sFactor
        val bitmap = Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap!!)
        val paint = Paint()

        val rect = RectF(
            (srcWidth - scaledWidth),
            (srcHeight - scaledHeight),
            scaledWidth, scaledHeight
        )
        canvas.drawBitmap(
            src, null,
            rect, paint
        )
        matrix.setRectToRect(rectSrc, rect, Matrix.ScaleToFit.CENTER)
        return Bitmap.createBitmap(src, 0, 0, src.width, src.height, matrix, true)
    }

    /**
     * Scales the whole bitmap to fit inside the requested box, keeping its aspect ratio; CENTER
     * uses the smaller factor, so 1000x500 into 400x400 uses 0.4 and gives about 400x200.
     */
    fun scaleFitCenter(targetBmp:Bitmap, reqHeightInPixels:Int, reqWidthInPixels:Int):Bitmap? {
        val matrix = Matrix()
        val rectSrc = RectF(0f, 0f, targetBmp.getWidth().toFloat(), targetBmp.getHeight().toFloat())
        val rectDst = RectF(0f, 0f, reqWidthInPixels.toFloat(), reqHeightInPixels.toFloat())
        matrix.setRectToRect(rectSrc, rectDst, Matrix.ScaleToFit.CENTER)
        return Bitmap.createBitmap(targetBmp, 0, 0, targetBmp.getWidth(), targetBmp.getHeight(), matrix, true)
    }

    fun scaleCenterCrop(source: Bitmap, newHeight: Int, newWidth: Int): Bitmap? {
        val sourceWidth = source.width
        val sourceHeight = source.height

        // Compute the scaling factors to fit the new height and width, respectively.
        // To cover the final image, the final scaling will be the bigger
        // of these two.
        val xScale = newWidth.toFloat() / sourceWidth
        val yScale = newHeight.toFloat() / sourceHeight
        val scale = Math.max(xScale, yScale)

        // Now get the size of the source bitmap when scaled
        val scaledWidth = scale * sourceWidth
        val scaledHeight = scale * sourceHeight

        // Let's find out the upper left coordinates if the scaled bitmap
        // should be centered in the new size give by the parameters
        val left = (newWidth - scaledWidth) / 2
        // E.g. 1000x500 into 400x400: xScale 0.4, yScale 0.8, scale 0.8, scaled size 800x400, left
        // -200, top 0, so the middle 400 columns are kept.
        val top = (newHeight - scaledHeight) / 2

        // The target rectangle for the new, scaled version of the source bitmap will now
        // be
        val targetRect = RectF(left, top, left + scaledWidth, top + scaledHeight)

        // Finally, we create a new bitmap of the specified size and draw our new,
        // scaled bitmap onto it.
        val dest = Bitmap.createBitmap(newWidth, newHeight, source.config)
        val canvas = Canvas(dest!!)
        canvas.drawBitmap(source, null, targetRect, null)
        return dest
    }

    /**
     * Horizontal sheet over Utils.logoList. Position 0 starts a gallery pick with changeImagePos
     * -1, so the result is treated as a logo. Any other position either deletes that saved logo
     * when online or closes the sheet, loads the logo from its URL and opens it in the crop dialog
     * as a logo.
     */
    private fun addLogoFrameDialog(activity: Activity) {
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(R.layout.add_logo_frame_dialog)
        val list = dialog.findViewById<RecyclerView>(R.id.list)!!
        val txtAddText = dialog.findViewById<TextView>(R.id.txtAddText)!!
        txtAddText.text=resources.getString(R.string.add_brand_logo)
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        list.layoutManager = layoutManager
        adapter = DetailFrameListAdapter(
            this,
            Utils.logoList,
            true,
            false,
            object : DetailFrameListAdapter.ItemClick {
                override fun itemClick(position: Int, isDelete: Boolean) {
                    if (position==0){
                        if (Permission.checkPermission(this@DetailsAnimatedActivity)) {
                            changeImagePos = -1
                            val intent = Intent(Intent.ACTION_PICK)
                            intent.type = "image/*"
                            val mimetypes = arrayOf("image/jpeg", "image/png")
                            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)
                            // Request code 160 is also used for photo replacement in
                            // onActivityResult; changeImagePos tells the two apart.
                            startActivityForResult(intent, 160)
                        }
                    }else{
                        if (isDelete){
                            if (Utils.isNetworkAvailable(activity)){
                                deleteLogoFrame(position)
                            }
                        }else {
                            lifecycleScope.launch {
                                try {
                                    dialog.dismiss()
                                    // Any other position is a saved logo. It is fetched from its
                                    // URL off the main thread, reduced to 500, and opened in the
                                    // crop dialog as a logo.
                                    val imageURL = Utils.logoList[position].image.toString()
                                    val image = Utils.fetchBitmap(imageURL)
                                    openCropDialog(Utils.adjustBitmapSize(image!!,500),true)

                                } catch (e: IOException) {
                                    // Only IOException is caught here.
                                    println(e)
                                }
                            }
                        }
                    }
                }
            })
        list.adapter = adapter
        dialog.show()
    }

    /**
     * Shows a bitmap that the user moves and scales with MultiTouchListener inside llCrop; on
     * submit, llCrop is captured as a new bitmap. Logos go to setLogoInLottie. Otherwise the
     * capture replaces the placeholder at changeImagePos, whose asset index comes from its
     * imageName as in the setBitmap chain.
     */
    private fun openCropDialog(btmp: Bitmap, isLogo: Boolean) {
        val dialog = Utils.getDialog(this)
        dialog.setContentView(R.layout.crop_logo_dialog)
        val img = dialog.findViewById<ImageView>(R.id.imgLogo)
        val llCrop = dialog.findViewById<LinearLayout>(R.id.llCrop)
        img.setImageBitmap(btmp)
        llCrop.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                llCrop.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (isLogo) {
                    // Logos are cropped to a square area
                    llCrop.layoutParams.height = llCrop.width
                    llCrop.requestLayout()
                }
            }
        })

        img.setOnTouchListener(MultiTouchListener(this, binding.scrollView))
        val txtSubmit = dialog.findViewById<TextView>(R.id.txtSubmit)
        txtSubmit.setOnClickListener {
            val bitmap = Utils.loadBitmapFromView(llCrop)!!
            if (isLogo) {
                setLogoInLottie(bitmap)
            }else {
                // Skips the update when changeImagePos is past the end of changeableImageList,
                // e.g. for a photo that had no matching placeholder.
                if (changeableImageList.size>changeImagePos){
                    setImageBitmap(bitmap,changeableImageList[changeImagePos].imageName!!.split("_")[1].toInt())
                }
            }
            dialog.dismiss()
        }

        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * Removes the logo from the cached list only after the server call reports true, then
     * refreshes the whole adapter; a null result throws at it!!.
     */
    private fun deleteLogoFrame(pos : Int){
        DetailViewModel().DeleteLogo(this,Utils.logoList[pos].id.toString()).observe(this){
            if (it!!){
                Utils.logoList.removeAt(pos)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Appends the logo returned by AddLogo to the cache; a null result leaves the list unchanged.
     */
    private fun uploadLogo(f: File){
        DetailViewModel().AddLogo(this,f).observe(this){
            if (it!=null){
                Utils.logoList.add(it)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Offers three choices for the photo at changeImagePos. Adjust reopens it in the crop dialog.
     * Change picks a new image through request 160, and changeImagePos stays set so the result
     * replaces that photo. Cancel just closes the sheet.
     */
    private fun adjustChangeImage()
    {
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(R.layout.adjust_change_image_dialog)
        val txtAdjust = dialog.findViewById<TextView>(R.id.txtAdjust)!!
        txtAdjust.setOnClickListener {
            dialog.dismiss()
            cropImage(selectedImages[changeImagePos])
        }

        val txtCancel = dialog.findViewById<TextView>(R.id.txtCancel)!!
        txtCancel.setOnClickListener {
            dialog.dismiss()
        }

        val txtChangeImage = dialog.findViewById<TextView>(R.id.txtChangeImage)!!
        txtChangeImage.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(Intent.ACTION_PICK)
            intent.setType("image/*")
            val mimetypes = arrayOf("image/jpeg", "image/png")
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)
            startActivityForResult(intent, 160)
        }
        dialog.show()

    }

    /**
     * Routes results by code. Result code 209 carries a processed file from RemoveBgActivity to
     * the cropper; the cropper's result becomes a logo or a replaced photo; request 160 is a
     * gallery pick. In both the crop and pick branches, changeImagePos -1 means the result is a
     * logo.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This branch tests the result code, not the request code, so it takes precedence over the
        // others whenever 209 comes back.
        if (resultCode == 209) {
            if (data!=null){
                if (data.getStringExtra("file") != null) {
                    val path = data.getStringExtra("file")
                    startCrop(path!!)
                }
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == RESULT_OK) {
                var resultUri = result.uri
                // setLogo takes precedence over changeImagePos and is cleared after one use.
                if (setLogo) {
                    var myBitmap =  BitmapFactory.decodeFile(resultUri.path.toString(), BitmapFactory.Options())
                    setLogoInLottie(myBitmap)
                    setLogo=false
                }else {
                    // -1 means the cropped image is a logo; it is uploaded when online rather than
                    // placed in the animation.
                    if (changeImagePos == -1 ) {
                        logo = resultUri.path.toString()
                        if (Utils.isNetworkAvailable(this)){
                            uploadLogo(File(logo))
                        }
                    }else {
                        setImage(resultUri.path.toString(),changeableImageList[changeImagePos].imageName!!.split("_")[1].toInt())
                        // Reset so that later picks default to the logo path.
                        changeImagePos=-1
                    }
                }

            }else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                var error = result.error
                Utils.showToast(this, resources.getString(R.string.try_again))
            }

        }else if (requestCode == 160) {
            if (data!=null) {
                val selectedImage = data.data
                try {
                    // Reads the picked item's DATA column and lets Utils.pickedPath turn the
                    // cursor into a file path.
                    val filePath = arrayOf(MediaStore.Images.Media.DATA)
                    val c = contentResolver.query(selectedImage!!, filePath, null, null, null)
                    c!!.moveToFirst()
                    val columnIndex = c.getColumnIndex(filePath[0])
                    val mFilePath = Utils.pickedPath(this, selectedImage, c, columnIndex)
                    val btp = Utils.modifyOrientation(mFilePath)
                    // Corrected for orientation and shrunk with Utils.adjustBitmapSize(…, 1000);
                    // when decoding fails the branch ends with no message.
                    val bitmap = if (btp!=null)Utils.adjustBitmapSize(btp,1000) else null
                    if (bitmap!=null){
                        val f=Utils.getNewFile(this,true)
                        // PNG is lossless, so the quality value 100 has no effect; use closes the
                        // stream even if compress throws.
                        FileOutputStream(f.absolutePath).use { bitmap.compress(Bitmap.CompressFormat.PNG,100,it) }
                        if (changeImagePos!=-1) {
                            openCropDialog(Utils.adjustBitmapSize(bitmap,1000),false)
                            // The photo slot now points at the saved PNG, so a later adjust
                            // reopens the new photo.
                            selectedImages.set(changeImagePos,f.absolutePath)
                        }else {
                            // The logo keeps the originally picked path, while the dialog preview
                            // loads the saved PNG copy.
                            logo = mFilePath
                            if (isFromDialog) {
                                isFromDialog=false
                                Glide.with(this).load(File(f.absolutePath)).into(img)
                            }else{
                                addLogoDialog()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Logo intake dialog shown over a blurred screen capture. The preview shows the current logo,
     * and tapping it picks another image with isFromDialog set. Submit needs a logo path: rd1, the
     * default, uploads it as is; rd2 sends it to RemoveBgActivity under code 209, whose result
     * comes back to the cropper; rd3 crops it directly.
     */
    private fun addLogoDialog(){
        val dialog = Utils.getDialog(this@DetailsAnimatedActivity)
        dialog.setContentView(R.layout.add_logo_dialog)
        val imgBg = dialog.findViewById<ImageView>(R.id.imgBg)
        val rd1 = dialog.findViewById<RadioButton>(R.id.rd1)
        val rd2 = dialog.findViewById<RadioButton>(R.id.rd2)
        val rd3 = dialog.findViewById<RadioButton>(R.id.rd3)
        rd1.isChecked=true
        dialog.setCancelable(true)

        img = dialog.findViewById<ImageView>(R.id.img)
        if (logo.length>0)Glide.with(this).load(File(logo)).into(img)
        Blurry.with(this).radius(25).capture(binding.llMain).into(imgBg)

        img.setOnClickListener {
            if (Permission.checkPermission(this@DetailsAnimatedActivity)) {
                isFromDialog=true
                changeImagePos = -1
                val intent = Intent(Intent.ACTION_PICK)
                intent.setType("image/*")
                val mimetypes = arrayOf("image/jpeg", "image/png")
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)
                startActivityForResult(intent, 160)
            }
        }

        val txtSubmit = dialog.findViewById<TextView>(R.id.txtSubmit)
        txtSubmit.setOnClickListener {
            if (logo.length>0) {
                if (rd1.isChecked) {
                    if (Utils.isNetworkAvailable(this)) {
                        dialog.dismiss()
                        if (Utils.isNetworkAvailable(this)){
                            DetailViewModel().AddLogo(this,File(logo)).observe(this){
                                if (it!=null){
                                    Utils.logoList.add(it)
                                    adapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                } else if (rd2.isChecked) {
                    if (Utils.isNetworkAvailable(this)) {
                        dialog.dismiss()
                        startActivityForResult(
                            Intent(
                                this,
                                RemoveBgActivity::class.java
                            ).putExtra("f", logo), 209
                        )
                    }
                } else if (rd3.isChecked) {
                    dialog.dismiss()
                    startCrop(logo)
                }
            }else {
                Toast.makeText(
                    this,
                    "Select Logo",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        dialog.show()
    }

    /**
     * Opens a stored photo in the crop dialog as a non-logo, after the orientation fix and
     * shrinking with 1000; an unreadable file throws at the !!.
     */
    private fun cropImage(path: String) {
        val btp = Utils.modifyOrientation(path)
        val bitmap = if (btp!=null)Utils.adjustBitmapSize(btp,1000) else null
        openCropDialog(bitmap!!,false)
    }

    /**
     * Hands the file to the CropImage activity through a FileProvider URI, whose authority must
     * match a provider declared for the app, and asks for PNG output; the result returns under
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private fun startCrop(path: String) {
        CropImage.activity(FileProvider.getUriForFile(this,"com.creativestudio.magicstudio.provider",File(path)))
            .setOutputCompressFormat(Bitmap.CompressFormat.PNG)
            .start(this)
    }

    /**
     * Muxes the downloaded audio into the rendered video with FFmpeg on the IO dispatcher, then
     * deletes both inputs and finishes the export. The parameter absolutePath is the audio file
     * and videoPath is the rendered video.
     */
    inner class addAudioToVideos(val absolutePath:String,val videoPath:String):
        CoroutineScope {
        override val coroutineContext: CoroutineContext
            get() = Dispatchers.Main

        fun execute() = launch {
            onPreExecute()
            val result = doInBackground()
            onPostExecute(result)
        }
        private suspend fun doInBackground(): Int = withContext(Dispatchers.IO) { // runs in background thread without blocking the Main Thread
            return@withContext FFmpeg.execute(cmdList.toTypedArray())
        }

        private fun onPreExecute() {
            video = Utils.getVideoFile(this@DetailsAnimatedActivity, false)
            cmdList.clear()
            // -y overwrites an existing output, and -c:v copy keeps the video stream as it is.
            // -map 1:a:0 takes the first audio stream of the second input and -map 0:v:0 the first
            // video stream of the first input, so the output holds exactly those two streams.
            cmdList.add("-y")
            cmdList.add("-i")
            cmdList.add(videoPath)
            cmdList.add("-i")
            cmdList.add(absolutePath)
            cmdList.add("-c:v")
            cmdList.add("copy")
            cmdList.add("-map")
            cmdList.add("1:a:0")
            cmdList.add("-map")
            cmdList.add("0:v:0")
            cmdList.add(video.getAbsolutePath())
        }

        private fun onPostExecute(result: Int) {
            // Both inputs are deleted before the result is checked, so a failed mux leaves neither
            // of them behind.
            File(videoPath).delete()
            File(absolutePath).delete()
            // Success shares or saves the file as the button chose; cancel and any other code just
            // close the progress dialog.
            when (result) {
                Config.RETURN_CODE_SUCCESS ->{
                    downloadProgress.dismiss()
                    if (isShare) {
                        Utils.shareVideo(video, this@DetailsAnimatedActivity)
                    }else {
                        Utils.scanDownloadedFile(this@DetailsAnimatedActivity, video)
                        FBToast.successToast(this@DetailsAnimatedActivity, "Download Success", FBToast.LENGTH_SHORT)
                    }
                }
                Config.RETURN_CODE_CANCEL ->{
                    downloadProgress.dismiss()
                }
                else -> {
                    downloadProgress.dismiss()
                }
            }
        }
        lateinit var video:File
        lateinit var file:File
    }

    /**
     * Downloads the template's music on the IO dispatcher and starts addAudioToVideos only when
     * the file at audioPath exists and is not empty; otherwise the export ends by closing the
     * progress dialog.
     */
    inner class saveAudio(val videoPath:String):
        CoroutineScope {
        override val coroutineContext: CoroutineContext
            get() = Dispatchers.Main

        fun execute() = launch {
            onPreExecute()
            doInBackground()
            onPostExecute()
        }
        private suspend fun doInBackground() {
            withContext(Dispatchers.IO) { // runs in background thread without blocking the Main Thread
                try {
                    // Download errors are printed; the size check in onPostExecute then decides
                    // the outcome.
                    Utils.downloadAudiotoLocal(image.musicFile!!,this@DetailsAnimatedActivity)
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }

        private fun onPreExecute() {
           audioPath = Utils.getAudioFile(this@DetailsAnimatedActivity,"3").absolutePath
        }

        private fun onPostExecute() {
            if (audioPath.length>0 && File(audioPath).length()>0) {
                addAudioToVideos(audioPath,videoPath).execute()
            }else {
                downloadProgress.dismiss()
            }
        }
        var audioPath=""
        var count=0
    }
}
