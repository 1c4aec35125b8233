/*
 * Builds an editor that lays out one theme's design from server frame data and lets the user add a
 * photo, logos, text edits and a hue shift, then renders the result to a PNG that is uploaded and
 * then shared or saved. Control flows from onCreate to initUi, which waits for the first layout so
 * cardMain's width is known, then to getFrameData, which fetches the elements, and to
 * setFrameData, which turns each element into a view scaled by frameWidth over element 0's width.
 * The activity's fields hold the shared state: the element list, the parallel text lists, the hue
 * and mask views, the current sticker and the picked logo path. Photo and logo picks come back
 * through pickImage and onActivityResult, and the download inner class turns frameMain into the
 * saved file.
 */
package com.elvatra.studio.view.theme

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.StrictMode
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.elvatra.studio.R
import com.elvatra.studio.databinding.ActivityThemeEditorBinding
import com.elvatra.studio.databinding.AdapterDetailListItemBinding
import com.elvatra.studio.databinding.AdapterTextListItemBinding
import com.elvatra.studio.model.detail.frame_data.FrameDataList
import com.elvatra.studio.model.home.theme.Theme
import com.elvatra.studio.multiTouch.MultiTouchListener
import com.elvatra.studio.util.Permission
import com.elvatra.studio.view.BaseActivity
import com.elvatra.studio.view.ImageStickerViewNew
import com.elvatra.studio.view.PickImageActivity
import com.elvatra.studio.view.RemoveBgActivity
import com.elvatra.studio.view.adapter.DetailFrameListAdapter
import com.elvatra.studio.view.custom_view.TextStickerViewNew1
import com.elvatra.studio.view_model.DetailViewModel
import com.elvatra.studio.view_model.TrackViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.studio.background.util.Utils
import com.theartofdev.edmodo.cropper.CropImage

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

import jp.wasabeef.blurry.Blurry

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThemeEditorActivity : BaseActivity() {
    /**
     * Inflated in onCreate before any other method reads it.
     */
    lateinit var binding: ActivityThemeEditorBinding
    /**
     * Distance between a dragged text view's x and the raw touch x, taken on ACTION_DOWN so the
     * view does not jump on each ACTION_MOVE; all text views share it, so only one drag is tracked
     * at a time.
     */
    var dragOffsetX: Float = 0F
    /**
     * Themes passed in by the intent; the bottom strip shows their thumbnails and pos indexes into
     * this list.
     */
    var themeList: ArrayList<Theme> = ArrayList()
    /**
     * Theme whose frame is shown; it is reassigned to themeList[pos] in onCreate and on each
     * thumbnail click.
     */
    var theme: Theme = Theme()
    var pos: Int = 0
    /**
     * Measured pixel width of cardMain; every element coordinate and size is scaled by frameWidth
     * divided by element 0's width.
     */
    var frameWidth: Int = 0
    lateinit var detailFrameListAdapter: DetailFrameListAdapter
    /**
     * Elements of the current theme's frame, set only by getFrameData's observer; element 0
     * supplies the design's reference width and height.
     */
    lateinit var list: ArrayList<FrameDataList>
    /**
     * Height given to cardMain so that it keeps element 0's aspect ratio at frameWidth.
     */
    var frameHeight: Int = 0
    /**
     * Path of the user's photo, from the "image" extra; the "remove" and "mask" elements decode
     * it.
     */
    lateinit var image: String
    /**
     * Sticker that was last added, edited or selected; the delete callbacks remove this view.
     */
    lateinit var currentImageSticker: ImageStickerViewNew
    /**
     * Image view of element 0 when that element is an image; the hue seek bar recolors only this
     * view.
     */
    lateinit var hue_image: ImageView
    /**
     * View of the mask element; cropImageAndSet writes the masked photo into it.
     */
    lateinit var mask_image: ImageView
    lateinit var textListAdapter: AddedTextListAdapter
    /**
     * Index-aligned with textList: textViewList[i] shows textList[i], and both are filled together
     * in setFrameData.
     */
    var textViewList: ArrayList<TextView> = ArrayList()
    /**
     * Editable strings for the text elements; edits land here first and reach the views only when
     * Edit is tapped in openTextListDialog.
     */
    var textList: ArrayList<String> = ArrayList()
    /**
     * Preview image inside addLogoDialog; onActivityResult reloads it when isFromDialog is set.
     */
    lateinit var img: ImageView
    /**
     * Mask downloaded for the mask element and kept so that a newly picked photo can be masked
     * again in pickImage.
     */
    lateinit var mask_bitmap: Bitmap
    var dragOffsetY: Float = 0F
    /**
     * Path of the picked, resized or cropped logo file; an empty string means no logo has been
     * chosen yet.
     */
    var logo = ""
    /**
     * Set when the gallery was opened from addLogoDialog's preview, so the result only refreshes
     * that preview instead of opening a second dialog.
     */
    var isFromDialog = false
    /**
     * Chooses between sharing and saving in download, and is also passed to Utils.getNewFile when
     * the output file is made.
     */
    var isShare = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityThemeEditorBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // The intent must carry "themeList" as an ArrayList of Theme and a "pos" inside its range;
        // otherwise the cast or the index throws here.
        image = intent.getStringExtra("image").toString()
        pos = intent.getIntExtra("pos", 0)
        themeList = intent.getSerializableExtra("themeList") as ArrayList<Theme>
        theme = themeList[pos]

        // initUi only defers frame loading until layout, so the buttons are wired straight away
        // and work before the frame data arrives.
        initUi()
        manageClick()
    }

    private fun initUi() {
        // The card's width is zero until the first layout pass, so loading waits for this
        // callback; the listener removes itself so later layouts do not reload the frame.
        binding.cardMain.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.cardMain.viewTreeObserver.removeOnGlobalLayoutListener(this)
                frameWidth = binding.cardMain.width
                getFrameData()
            }
        })
        // Thumbnail strip of all themes; a tap on one switches theme and reloads the frame.
        binding.list.adapter = ImageListAdapter()
    }

    /**
     * Shows progress and observes the frame data for the current theme's design, type and content
     * ids. Each emission replaces list, resizes the card and rebuilds all views from element 0.
     * The progress stays visible until setFrameData reaches the last element; an empty list hides
     * it at once.
     */
    private fun getFrameData() {
        Utils.showProgress(this)
        val detailViewModel = DetailViewModel()
        detailViewModel.GetFrameData(theme.designId, theme.typeId, theme.contentId)
            .observe(this, Observer { list ->
                this.list = list
                if (this.list.size > 0) {
                    // Multiplying before dividing keeps integer precision. Example: element 0 is
                    // 1080 by 1350 and frameWidth is 720, giving 1350 * 720 / 1080 = 900 pixels
                    // high.
                    frameHeight = (this.list[0].height!!.toInt() * frameWidth) / this.list[0].width!!.toInt()
                    binding.cardMain.layoutParams.height = frameHeight
                    binding.cardMain.requestLayout()
                    binding.progressBar.visibility = View.GONE
                    // A theme switch calls this again, so the old views and the parallel text
                    // lists must be cleared, or the previous theme's elements and text entries
                    // would remain.
                    binding.frame.removeAllViews()
                    textList.clear()
                    textViewList.clear()
                    setFrameData(0)
                } else {
                    binding.progressBar.visibility = View.GONE
                    Utils.hideProgress()
                }
            })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun manageClick() {
        binding.llBack.setOnClickListener {
            finish()
        }
        binding.llHue.setOnClickListener {
            hueDialog()
        }
        // The text editor opens only when the frame produced at least one text element.
        binding.llAddText.setOnClickListener {
            if (textViewList.size > 0) {
                openTextListDialog()
            }
        }

        // Share and download differ only in isShare; hideButtons runs first so the stickers' edit
        // frames are off when frameMain is drawn into the bitmap.
        binding.llShare.setOnClickListener {
            if (Permission.checkPermission(this)) {
                isShare = true
                hideButtons()
                download().execute()
            }
        }
        binding.llDownload.setOnClickListener {
            if (Permission.checkPermission(this)) {
                isShare = false
                hideButtons()
                download().execute()
            }
        }
        binding.llAddLogo.setOnClickListener {
            // Logos are cached in Utils.logoList; when the cache is empty, TrackOpen is observed
            // first and the dialog opens on its first emission whatever value it carries.
            if (Utils.logoList != null && Utils.logoList.size > 0) {
                addLogoFrameDialog(this)
            } else {
                Utils.showProgress(this)
                val trackViewModel = TrackViewModel()
                trackViewModel.TrackOpen(this).observe(this, Observer {
                    Utils.hideProgress()
                    addLogoFrameDialog(this)
                })
            }
        }
        binding.llAddPhoto.setOnClickListener {
            // Mask themes use the system picker, whose content URI is handled in pickImage's
            // second branch; other themes go through PickImageActivity, and pickImage handles
            // result code 6723 with a "path" extra.
            if (theme.isMask == "1") {
                if (Permission.checkPermission(this)) {
                    val intent = Intent(Intent.ACTION_PICK)
                    intent.type = "image/*"
                    val mimeTypes = arrayOf("image/jpeg", "image/png")
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                    pickImage.launch(intent)
                }
            } else {
                if (Permission.checkPermission(this)) {
                    val intent = Intent(this, PickImageActivity::class.java)
                    pickImage.launch(intent)
                }
            }
        }
    }

    /**
     * Turns off edit mode on every sticker in frame and frameMain. The ranges run up to childCount
     * inclusive; getChildAt returns null for that last index, and neither type check matches null.
     */
    private fun hideButtons() {
        for (i in 0..binding.frame.childCount) {
            if (binding.frame.getChildAt(i) is ImageStickerViewNew) {
                (binding.frame.getChildAt(i) as ImageStickerViewNew).setInEdit(false)
            } else if (binding.frame.getChildAt(i) is TextStickerViewNew1) {
                (binding.frame.getChildAt(i) as TextStickerViewNew1).isInEdit = false
            }
        }
        for (i in 0..binding.frameMain.childCount) {
            if (binding.frameMain.getChildAt(i) is ImageStickerViewNew) {
                (binding.frameMain.getChildAt(i) as ImageStickerViewNew).setInEdit(false)
            } else if (binding.frameMain.getChildAt(i) is TextStickerViewNew1) {
                (binding.frameMain.getChildAt(i) as TextStickerViewNew1).isInEdit = false
            }
        }
    }

    /**
     * Bottom sheet listing Utils.logoList. Position 0 acts as the add entry and opens the gallery
     * with request code 160; other positions either delete that logo, when isDelete is set and the
     * network is up, or place it on the frame and close the sheet. The adapter is kept in a field
     * so that uploads and deletes elsewhere can refresh it.
     */
    private fun addLogoFrameDialog(activity: Activity) {
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(R.layout.add_logo_frame_dialog)
        val list: RecyclerView = dialog.findViewById(R.id.list)!!
        val txtAddText: TextView = dialog.findViewById(R.id.txtAddText)!!
        txtAddText.text = resources.getString(R.string.add_brand_logo)
        detailFrameListAdapter = DetailFrameListAdapter(
            this,
            Utils.logoList,
            true,
            false,
            object : DetailFrameListAdapter.ItemClick {
                override fun itemClick(pos: Int, isDelete: Boolean) {
                    if (pos == 0) {
                        if (Permission.checkPermission(this@ThemeEditorActivity)) {
                            val intent = Intent(Intent.ACTION_PICK)
                            intent.type = "image/*"
                            val mimeTypes = arrayOf("image/jpeg", "image/png")
                            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                            startActivityForResult(intent, 160)
                        }
                    } else {
                        if (isDelete) {
                            if (Utils.isNetworkAvailable(activity)) {
                                deleteLogoFrame(pos)
                            }
                        } else {
                            // addLogo only launches a coroutine and returns, so this catch covers
                            // the launch; failures during the download are caught inside addLogo.
                            try {
                                addLogo(pos)
                                dialog.dismiss()
                            } catch (e: IOException) {
                                println(e)
                            }
                        }
                    }
                }
            })
        list.adapter = detailFrameListAdapter
        dialog.show()
    }

    /**
     * The first branch matches result code 209 whatever the request code was, and uploads the file
     * named by the "file" extra. Request code 160 is the gallery pick used by both logo dialogs,
     * and the crop branch handles CropImage's result.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 209) {
            val path = data!!.getStringExtra("file")
            if (Utils.isNetworkAvailable(this)) {
                uploadLogo(File(path.toString()))
            }
        } else if (requestCode == 160) {
            if (data != null) {
                val contentURI = data.data
                try {
                    val proj = arrayOf(MediaStore.Images.Media.DATA)
                    // Asks for the MediaStore DATA column; Utils.pickedPath resolves the file path
                    // from the URI, the cursor and that column.
                    val cursor = contentResolver.query(contentURI!!, proj, null, null, null)
                    cursor!!.moveToFirst()
                    val columnIndex = cursor.getColumnIndex(proj[0])
                    var picturePath = Utils.pickedPath(this, contentURI, cursor, columnIndex)
                    val bitmap = Utils.modifyOrientation(picturePath)
                    // A null from modifyOrientation throws here and is caught below, which tells
                    // the user, so logo is left unchanged.
                    val finalBitmap: Bitmap = bitmap?.let { Utils.adjustBitmapSize(it, 1000) }!!
                    if (finalBitmap != null) {
                        val newFile = Utils.getNewFile(this, true)
                        var fos = FileOutputStream(newFile.absolutePath)
                        // Writes the logo as a PNG; PNG compression is lossless, so the quality
                        // value of 100 has no effect.
                        finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                        fos.close()
                        logo = newFile.absolutePath

                        // After a pick made from the dialog's preview, only the preview is
                        // refreshed and the flag is reset; a pick made from the sheet opens
                        // addLogoDialog to choose how to use the logo.
                        if (isFromDialog) {
                            isFromDialog = false
                            Glide.with(this).load(newFile).into(img)
                        } else {
                            addLogoDialog()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Utils.showToast(this, getString(R.string.try_again))
                }
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                // The cropped image's file path replaces logo before it is uploaded, so logo
                // always names the last processed file.
                logo = result.uri.path.toString()
                if (Utils.isNetworkAvailable(this)) {
                    uploadLogo(File(logo))
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                val error = result.error
                Utils.showToast(this, getString(R.string.try_again))
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun uploadLogo(file: File) {
        val detailViewModel = DetailViewModel()
        detailViewModel.AddLogo(this, file).observe(this, Observer {
            if (it != null) {
                Utils.logoList.add(it)
                detailFrameListAdapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * Offers three uses of the picked logo through radio buttons: rd1 uploads it as it is, rd2
     * resizes it and opens RemoveBgActivity with request code 209, and rd3 opens the cropper. The
     * first option is checked by default, and submitting without a logo shows a toast.
     */
    private fun addLogoDialog() {
        val dialog = Utils.getDialog(this)
        dialog.setContentView(R.layout.add_logo_dialog)

        val imgBg: ImageView = dialog.findViewById(R.id.imgBg)!!
        val rd1: RadioButton = dialog.findViewById(R.id.rd1)!!
        val rd2: RadioButton = dialog.findViewById(R.id.rd2)!!
        val rd3: RadioButton = dialog.findViewById(R.id.rd3)!!
        rd1.isChecked = true
        dialog.setCancelable(true)
        img = dialog.findViewById(R.id.img)!!
        if (logo.isNotEmpty()) {
            Glide.with(this).load(File(logo)).into(img)
        }
        // The dialog's background is a blurred capture of llMain with radius 25, taken when the
        // dialog is built.
        Blurry.with(this).radius(25).capture(binding.llMain).into(imgBg)
        // Tapping the preview picks a different logo; isFromDialog makes onActivityResult load it
        // into img rather than open another dialog.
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

        val txtSubmit: TextView = dialog.findViewById(R.id.txtSubmit)!!
        txtSubmit.setOnClickListener {
            if (logo.isNotEmpty()) {
                if (rd1.isChecked) {
                    if (Utils.isNetworkAvailable(this)) {
                        dialog.dismiss()
                        if (Utils.isNetworkAvailable(this)) {
                            val detailViewModel = DetailViewModel()
                            detailViewModel.AddLogo(this, File(logo)).observe(this, Observer {
                                if (it != null) {
                                    Utils.logoList.add(it)
                                    detailFrameListAdapter.notifyDataSetChanged()
                                }
                            })
                        }
                    }
                } else if (rd2.isChecked) {
                    if (Utils.isNetworkAvailable(this)) {
                        dialog.dismiss()
                        // Caps the logo at 1000 via AdjustBitmapSize and writes a fresh PNG, so
                        // RemoveBgActivity gets its own copy rather than the original file; a null
                        // resize does nothing.
                        val resized =
                            com.studio.background.util.Utils.AdjustBitmapSize(logo, 1000)
                        if (resized != null) {
                            val newFile: File = Utils.getNewFile(activity, true)
                            var fos = FileOutputStream(newFile.absolutePath)
                            resized.compress(Bitmap.CompressFormat.PNG, 95, fos)
                            fos.close()
                            startActivityForResult(
                                Intent(this, RemoveBgActivity::class.java).putExtra(
                                    "f",
                                    newFile.absolutePath
                                ), 209
                            )
                        }
                    }
                } else if (rd3.isChecked) {
                    dialog.dismiss()
                    startCrop(logo)
                }
            } else {
                Toast.makeText(this, "Select Logo", Toast.LENGTH_SHORT).show()
            }
        }
        dialog.show()
    }

    /**
     * Resizes the image at path, writes it to a new file and starts CropImage on a FileProvider
     * URI with PNG output; the result arrives in onActivityResult's crop branch. A null resize
     * starts nothing.
     */
    private fun startCrop(path: String) {
        val resized = com.studio.background.util.Utils.AdjustBitmapSize(path, 1000)
        if (resized != null) {
            val destinationFile: File = Utils.getNewFile(this, true)
            var fos = FileOutputStream(destinationFile.absolutePath)
            resized.compress(Bitmap.CompressFormat.PNG, 95, fos)
            fos.close()
            CropImage.activity(
                FileProvider.getUriForFile(
                    this, "com.creativestudio.magicstudio.provider",
                    destinationFile
                )
            ).setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                .start(this)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun deleteLogoFrame(pos: Int) {
        if (Utils.logoList.size > pos) {
            val detailViewModel = DetailViewModel()
            detailViewModel.DeleteLogo(this, Utils.logoList[pos].id.toString())
                .observe(this,
                    Observer { t ->
                        if (t) {
                            Utils.logoList.removeAt(pos)
                            detailFrameListAdapter.notifyDataSetChanged()
                        }
                    })
        }
    }

    /**
     * Runs in lifecycleScope, so it is cancelled when the activity is destroyed. Example for a 400
     * by 200 logo: imgWidth = 150 * 400 / 200 = 300, mainWidth = 210, mainHeight = 110, x = 210 -
     * (400 - 300) / 2 + 20 = 180, and y = 110 - (200 - 150) / 2 + 20 = 105; the sticker is then
     * sized to 150.
     */
    private fun addLogo(pos: Int) = lifecycleScope.launch {
        try {
            // The logo is downloaded off the main thread and placed on it
            val resultBitmap = Utils.fetchBitmap(Utils.logoList[pos].image.toString())
            if (resultBitmap != null) {
                val imgHeight = 150f
                val imgWidth =
                    (imgHeight * resultBitmap.width.toFloat()) / resultBitmap.height.toFloat()
                val mainWidth = (resultBitmap.width / 2) + 10
                val mainHeight = (resultBitmap.height / 2) + 10
                val x = (mainWidth.toFloat()) - ((resultBitmap.width.toFloat() - imgWidth) / 2) + 20
                val y = mainHeight - ((resultBitmap.height.toFloat() - imgHeight) / 2) + 20
                setLogoInFrame(resultBitmap, x, y, imgHeight, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun hueDialog() {
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(R.layout.dialog_hue)
        val seekBar: SeekBar = dialog.findViewById(R.id.seekBar)!!
        // Progress 0..180 maps to a hue shift of -180..0, with progress - 180 applied below. For
        // example, progress 90 shifts by -90, and each opening starts at 180, meaning no shift.
        seekBar.max = 180
        seekBar.progress = 180

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                // hue_image is set only when element 0 is an image, so otherwise the seek bar does
                // nothing. Each change builds a new filter from the current progress, so shifts do
                // not stack.
                if (::hue_image.isInitialized) {
                    hue_image.colorFilter =
                        BaseActivity.ColorFilterGenerator().adjustHue((progress - 180).toFloat())
                }
            }

            override fun onStartTrackingTouch(seek: SeekBar) {}
            override fun onStopTrackingTouch(seek: SeekBar) {}
        })
        dialog.show()
    }

    /**
     * Builds the view for element pos and then calls itself for pos + 1, so recursion depth equals
     * the element count and progress is hidden only after the last one. Name matches on "remove"
     * and "mask" are checked before the type is. Example: x 540 in a 1080-wide design with
     * frameWidth 720 becomes 540 * 720 / 1080 = 360.
     */
    private fun setFrameData(pos: Int) {
        val x = ((list[pos].x!!.toFloat() * frameWidth) / list[0].width!!.toInt())
        val y = ((list[pos].y!!.toFloat() * frameWidth) / list[0].width!!.toInt())
        val width = ((list[pos].width!!.toFloat() * frameWidth) / list[0].width!!.toInt()).toInt()
        val height = ((list[pos].height!!.toFloat() * frameWidth) / list[0].width!!.toInt()).toInt()
        // A "remove" element places the user's photo as a movable sticker, with the frame centre
        // passed as x and y and a height of frameHeight - 250. Decoding errors are caught so the
        // remaining elements are still built.
        if (list[pos].name!!.contains("remove")) {
            try {
                val options = BitmapFactory.Options()
                options.inPreferredConfig = Bitmap.Config.ARGB_8888
                val resultBitmap = FileInputStream(image).use { BitmapFactory.decodeStream(it, null, options) }
                if (resultBitmap != null) {
                    val mainWidth = frameWidth / 2
                    val mainHeight = (frameHeight / 2)
                    setPhotoInFrame(resultBitmap, mainWidth.toFloat(), mainHeight.toFloat(), frameHeight - 250f, false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else if (list[pos].name!!.contains("mask")) {
            // A "mask" element needs the photo with its orientation fixed and resized to 1000;
            // checkNotNull throws when that fails, the catch below skips the mask view, and the
            // recursion goes on.
            try {
                val options = BitmapFactory.Options()
                options.inPreferredConfig = Bitmap.Config.ARGB_8888
                val oriBitmap: Bitmap? = com.studio.background.util.Utils.modifyOrientation(image)
                var ori: Bitmap? = null
                if (oriBitmap != null) {
                    ori = com.studio.background.util.Utils.adjustBitmapSize(oriBitmap, 1000)
                }
                checkNotNull(ori)
                // The mask is downloaded synchronously on the calling thread
                val policy: StrictMode.ThreadPolicy = StrictMode.ThreadPolicy.Builder().permitAll().build()
                StrictMode.setThreadPolicy(policy)
                val input =
                    URL(list[pos].src).openConnection()
                        .getInputStream()
                mask_bitmap = input.use { BitmapFactory.decodeStream(it) }
                if (mask_bitmap != null && ori != null)
                    run {
                        mask_image = ImageView(this)
                        mask_image.layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        // The mask view takes the element's scaled rectangle, and its tag holds
                        // the element name; tapping it reopens the cropper, and the cropper also
                        // opens once right away.
                        mask_image.x = x
                        mask_image.y = y
                        mask_image.layoutParams.width = width
                        mask_image.layoutParams.height = height
                        mask_image.requestLayout()
                        mask_image.adjustViewBounds = true
                        mask_image.scaleType = ImageView.ScaleType.FIT_CENTER
                        mask_image.requestLayout()
                        mask_image.tag = list[pos].name.toString()
                        binding.frame.addView(mask_image)
                        binding.frame.requestLayout()
                        mask_image.setOnClickListener {
                            cropImageAndSet(mask_bitmap, ori)
                        }
                        cropImageAndSet(mask_bitmap, ori)
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (list[pos].type.toString() == "text") {
            // Text elements are not wrapped in a try block, so a bad color, size or font here
            // stops the recursion for the remaining elements.
            var txtLay: View = LayoutInflater.from(this).inflate(R.layout.ll_text, null)
            var txt: TextView = txtLay.findViewById(R.id.txt)
            txt.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            txt.x = x
            txt.y = y
            txt.layoutParams.width = width
            txt.layoutParams.height = height
            txt.setIncludeFontPadding(false)
            if (list[pos].color.toString().isNotEmpty()) {
                var color = list[pos].color.toString()
                // Colors may come without a leading "#", for example "FF0000" becomes "#FF0000"
                // before Color.parseColor.
                if (!color.contains("#")) {
                    color = "#$color"
                }
                txt.setTextColor(Color.parseColor(color))
            }
            // The size is given on a 1080-pixel-wide design and scaled to frameWidth, then cut to
            // a whole number. The textSize setter takes sp, so dividing by density turns pixels
            // into that unit. Example: size 60 at frameWidth 720 gives 40 pixels, which at density
            // 2 becomes 20.
            val size = (list[pos].size!!.toFloat() * frameWidth / 1080).toInt().toFloat()
            txt.textSize = size / Resources.getSystem().displayMetrics.density
            var fontName = Utils.getFontName(this, list[pos].fontName.toString())
            val typeface =
                Typeface.createFromAsset(assets, "fonts/$fontName")
            txt.typeface = typeface
            // "left" maps to start, "center" to center, and any other value to end; gravity below
            // checks "left" and "right" and falls back to center, so an unknown value gives end
            // alignment with centred gravity.
            txt.textAlignment =
                if (list[pos].justification.toString() == "left") {
                    View.TEXT_ALIGNMENT_TEXT_START
                } else {
                    if (list[pos].justification == "center") {
                        View.TEXT_ALIGNMENT_CENTER
                    } else {
                        View.TEXT_ALIGNMENT_TEXT_END
                    }
                }
            txt.gravity =
                if (list[pos].justification == "left") {
                    Gravity.LEFT
                } else {
                    if (list[pos].justification == "right") {
                        Gravity.RIGHT
                    } else {
                        Gravity.CENTER
                    }
                }
            if (list[pos].spacing.toString().isNotEmpty()) {
                // Letter spacing is in ems, and the element stores thousandths, so 100 becomes
                // 0.1.
                val spacing = list[pos].spacing.toString().toFloat() / 1000F
                txt.letterSpacing = spacing
            }
            if (list[pos].rotation!!.isNotEmpty()) {
                val rotationFactor = list[pos].rotation!!.toInt()
                // For a positive rotation, width and height are swapped and the view is moved so
                // its centre stays put. Example: a 200 by 50 box at (100, 100) becomes 50 by 200
                // at (175, 25), and both have their centre at (200, 125). Zero and negative
                // rotations are ignored.
                if (rotationFactor > 0) {
                    val halfHeight = (height / 2).toFloat()
                    val halfWidth = (width / 2).toFloat()
                    txt.x = x - halfHeight + halfWidth
                    txt.y = y - halfWidth + halfHeight
                    txt.rotation = rotationFactor.toFloat()
                    txt.layoutParams.height = width
                    txt.layoutParams.width = height
                }
            }
            // Drags the text view by the offset taken on ACTION_DOWN; the scroll view is told not
            // to intercept, so the drag does not scroll the page. Returning true consumes every
            // event.
            txt.setOnTouchListener { view, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        binding.scrollView.requestDisallowInterceptTouchEvent(true)
                        dragOffsetX = view.x - event.rawX
                        dragOffsetY = view.y - event.rawY
                    }
                    MotionEvent.ACTION_MOVE -> {
                        binding.scrollView.requestDisallowInterceptTouchEvent(true)
                        view.y = event.rawY + dragOffsetY
                        view.x = event.rawX + dragOffsetX
                    }
                }
                true
            }
            txt.text = list[pos].text
            // Display is in capitals, while textList keeps the raw text used for editing.
            txt.isAllCaps = true
            txt.isSingleLine = false
            txt.setIncludeFontPadding(false)
            txt.requestLayout()
            // Both lists are appended together, which keeps their indexes aligned for
            // openTextListDialog.
            textViewList.add(txt)
            textList.add(list[pos].text.toString())
            binding.frame.addView(txt)
            binding.frame.requestLayout()
        } else if (list[pos].type == "image") {
            var frameImage = ImageView(this)
            frameImage.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            frameImage.x = x
            frameImage.y = y
            frameImage.layoutParams.width = width
            frameImage.layoutParams.height = height
            frameImage.requestLayout()
            frameImage.adjustViewBounds = true
            frameImage.scaleType = ImageView.ScaleType.FIT_CENTER

            // An element with an empty src keeps an empty view but still takes its place and tag.
            if (list[pos].src.toString().isNotEmpty()) {
                Glide.with(this).load(list[pos].src)
                    .placeholder(R.drawable.ic_place_holder)
                    .into(frameImage)
            }

            frameImage.tag = list[pos].name.toString()
            frameImage.requestLayout()

            // Only element 0 becomes the hue target, which is normally the background.
            if (pos == 0) {
                hue_image = frameImage
            }
            binding.frame.addView(frameImage)
            binding.frame.requestLayout()
        }

        if (list.size > pos + 1) {
            setFrameData(pos + 1)
        } else {
            Utils.hideProgress()
        }
    }

    /**
     * Adds a movable photo sticker at x, y with the given height and a maximum scale of 5. The
     * sticker gets the scroll view so it can stop scrolling while it is touched. An
     * OutOfMemoryError while building it is caught, and the photo is then skipped.
     */
    fun setPhotoInFrame(
        bitmap: Bitmap,
        x: Float,
        y: Float,
        height: Float,
        isLocked: Boolean
    ) {
        try {
            val imageSticker: ImageStickerViewNew = ImageStickerViewNew(
                this,
                x,
                y,
                1.0f,
                0.0f,
                2,
                true,
                binding.scrollView
            )
            imageSticker.setGif(false)
            imageSticker.setBitmap(bitmap, true)
            if (isLocked) {
                imageSticker.isCanvasImage(true)
            }
            imageSticker.setOperationListener(object : ImageStickerViewNew.OperationListener {
                override fun onDeleteClick(imageStickerView: ImageStickerViewNew) {
                    // Removes currentImageSticker, relying on it being the sticker that onEdit or
                    // onSelect last pointed at.
                    binding.frame.removeView(currentImageSticker)
                }

                override fun onSelect(b: Boolean?) {
                    onSelect(b!!)
                }

                override fun onTop(imageStickerView: ImageStickerViewNew) {
                }

                // Only one sticker is in edit mode at a time: the previous one is switched off
                // before this one is switched on and brought to the front.
                override fun onEdit(imageStickerView: ImageStickerViewNew) {
                    binding.scrollView.requestDisallowInterceptTouchEvent(true)
                    if (::currentImageSticker.isInitialized) {
                        currentImageSticker.setInEdit(false)
                    }
                    imageStickerView.setInEdit(true)
                    currentImageSticker = imageSticker
                    currentImageSticker.bringToFront()
                    currentImageSticker.invalidate()
                }

                // Plain helper that the override calls with b!!, so a null b from the sticker
                // throws; true also blocks the scroll view and makes this sticker current.
                fun onSelect(isClick: Boolean) {
                    binding.scrollView.requestDisallowInterceptTouchEvent(isClick)
                    if (isClick) {
                        currentImageSticker = imageSticker
                    }
                }
            })
            imageSticker.setInEdit(false)
            imageSticker.setSize(height)
            imageSticker.setMAX_SCALE(5f)
            currentImageSticker = imageSticker
            binding.frame.addView(imageSticker)
            binding.frame.requestLayout()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }
    }

    /**
     * Same as setPhotoInFrame but for logos; it sets isGif and size as properties and sets no
     * maximum scale, so the sticker's own limit applies.
     */
    fun setLogoInFrame(
        bitmap: Bitmap,
        x: Float,
        y: Float,
        height: Float,
        isLocked: Boolean
    ) {
        try {
            val imageSticker = ImageStickerViewNew(
                this, x,
                y,
                1.0f,
                0.0f,
                2,
                true,
                binding.scrollView
            )
            imageSticker.isGif = false
            imageSticker.setBitmap(bitmap, true)
            if (isLocked) {
                imageSticker.isCanvasImage(true)
            }
            imageSticker.setOperationListener(object : ImageStickerViewNew.OperationListener {
                override fun onDeleteClick(imageStickerView: ImageStickerViewNew) {
                    binding.frame.removeView(currentImageSticker)
                }

                override fun onSelect(b: Boolean?) {
                    onSelect(b!!)
                }

                override fun onTop(imageStickerView: ImageStickerViewNew) {
                }

                override fun onEdit(imageStickerView: ImageStickerViewNew) {
                    binding.scrollView.requestDisallowInterceptTouchEvent(true)
                    if (::currentImageSticker.isInitialized) {
                        currentImageSticker.setInEdit(false)
                    }
                    imageStickerView.setInEdit(true)
                    currentImageSticker = imageSticker
                    currentImageSticker.bringToFront()
                    currentImageSticker.invalidate()
                }

                fun onSelect(isClick: Boolean) {
                    binding.scrollView.requestDisallowInterceptTouchEvent(isClick)
                    if (isClick) {
                        currentImageSticker = imageSticker
                    }
                }
            })
            imageSticker.setInEdit(false)
            imageSticker.size = height
            currentImageSticker = imageSticker
            binding.frame.addView(imageSticker)
            binding.frame.requestLayout()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }
    }

    /**
     * Edits only textList[pos] and refreshes that row; the frame's text view changes only when
     * Edit is tapped in openTextListDialog.
     */
    private fun openEditTextDialog(pos: Int) {
        val dialog = Utils.getDialog(this)
        dialog.setContentView(R.layout.edit_text_dialog)
        val edtName: TextInputEditText = dialog.findViewById(R.id.edtName)!!
        edtName.setText(textList[pos])
        val txtSubmit: TextView = dialog.findViewById(R.id.txtSubmit)!!
        txtSubmit.setOnClickListener {
            val text = edtName.text.toString()
            textList[pos] = text
            textListAdapter.notifyItemChanged(pos)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Shows the photo inside llCrop, where MultiTouchListener lets the user move and scale it. On
     * submit llCrop is drawn to a bitmap, scaled to the mask's size and combined with the mask by
     * Utils.makeMaskImage into mask_image. The later setCancelable(true) is the setting in effect
     * when the dialog shows.
     */
    private fun cropImageAndSet(mask: Bitmap, ori: Bitmap?) {
        val dialog = Utils.getDialog(this)
        dialog.setContentView(R.layout.crop_logo_dialog)

        val imgLogo: ImageView = dialog.findViewById(R.id.imgLogo)!!
        val llCrop: LinearLayout = dialog.findViewById(R.id.llCrop)!!
        imgLogo.setImageBitmap(ori)
        dialog.setCancelable(false)

        // Gives the crop area the mask's aspect ratio once its width is known
        llCrop.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                llCrop.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Example: llCrop 600 wide with a 500 by 750 mask gives 600 * 750 / 500 = 900
                // high.
                llCrop.layoutParams.height = (llCrop.width * mask.height) / mask.width
                llCrop.requestLayout()
            }
        })


        imgLogo.setOnTouchListener(MultiTouchListener(this, binding.scrollView))
        val txtSubmit: TextView = dialog.findViewById(R.id.txtSubmit)!!
        txtSubmit.setOnClickListener {
            val bitmap = Utils.loadBitmapFromView(llCrop)
            // The scale ignores aspect ratio, but llCrop already has the mask's ratio, so the two
            // match up to rounding.
            val scaledMask = Bitmap.createScaledBitmap(bitmap!!, mask.width, mask.height, false)
            val newBitmap =
                Utils.makeMaskImage(mask, scaledMask)
            mask_image.setImageBitmap(newBitmap)
            mask_image.requestLayout()
            binding.frame.requestLayout()
            dialog.dismiss()
        }
        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * Runs on the main dispatcher. The steps run in order: the file is created, the frame is
     * written to it on IO, then it is uploaded and shared or saved. A failed write is reported
     * instead.
     */
    inner class download : CoroutineScope {
        fun execute() = launch {
            onPreExecute()
            if (doInBackground()) onPostExecute() else {
                Utils.hideProgress()
                Utils.showToast(this@ThemeEditorActivity, getString(R.string.try_again))
            }
        }

        /**
         * Set in onPreExecute, which runs before doInBackground reads it.
         */
        lateinit var file: File
        /**
         * Returns true only when the PNG was fully written; any exception, including a null
         * bitmap, gives false.
         */
        suspend fun doInBackground() = withContext(Dispatchers.IO) {
            try {
                val bitmap =
                    Utils.loadBitmapFromView(binding.frameMain)!!
                var fos = FileOutputStream(file.absolutePath)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.close()
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        fun onPreExecute() {
            Utils.showProgress(this@ThemeEditorActivity)
            // isShare is passed on so Utils.getNewFile can choose the file according to the
            // action.
            file = Utils.getNewFile(this@ThemeEditorActivity, isShare)
        }

        fun onPostExecute() {
            // The upload's value is not checked: its first emission hides progress and then either
            // shares the file, unless the activity is finishing, or scans it into the media store
            // and shows a toast.
            val detailViewModel = DetailViewModel()
            detailViewModel.UploadUserData(this@ThemeEditorActivity, file, false, "1", false)
                .observe(this@ThemeEditorActivity, Observer {
                    Utils.hideProgress()
                    if (isShare) {
                        if (!this@ThemeEditorActivity.isFinishing) {
                            Utils.shareVideo(file, this@ThemeEditorActivity)
                        }
                    } else {
                        Utils.scanDownloadedFile(this@ThemeEditorActivity, file)
                        Utils.showToast(
                            this@ThemeEditorActivity,
                            resources.getString(R.string.download_sucess)
                        )
                    }
                })
        }

        /**
         * Dispatchers.Main with no Job means the launched coroutine is not tied to the activity's
         * lifecycle, which is why onPostExecute checks isFinishing before sharing.
         */
        override val coroutineContext: CoroutineContext
            get() = Dispatchers.Main
    }

    /**
     * A new adapter is made on each opening and kept in the field so openEditTextDialog can
     * refresh its row. Edit copies every textList entry into the view with the same index.
     */
    private fun openTextListDialog() {
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(R.layout.text_list_dialog)

        val rvTextList: RecyclerView = dialog.findViewById(R.id.textList)!!
        textListAdapter = AddedTextListAdapter()
        rvTextList.adapter = textListAdapter

        val txtEdit: TextView = dialog.findViewById(R.id.txtEdit)!!
        txtEdit.setOnClickListener {
            for (i in textViewList.indices) {
                textViewList[i].text = textList.get(i)
                textViewList[i].requestLayout()
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Lists textList, and a tap on a row opens the editor for that index; the list's row count
     * follows textList.
     */
    inner class AddedTextListAdapter : RecyclerView.Adapter<AddedTextListAdapter.ViewHolder>() {
        inner class ViewHolder(var binding: AdapterTextListItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                AdapterTextListItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    )
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.txt.text = textList[holder.absoluteAdapterPosition]
            holder.binding.card.setOnClickListener {
                openEditTextDialog(holder.absoluteAdapterPosition)
            }
            holder.binding.root.animation =
                AnimationUtils.loadAnimation(
                    holder.itemView.context,
                    R.anim.list_load_anim
                )
        }

        override fun getItemCount(): Int {
            return textList.size
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is built,
     * as the Activity Result API requires. Result code 6723 with "is_image_select" places the file
     * at "path" as a centred sticker of height frameHeight - 300; any other RESULT_OK with a URI
     * remasks a new photo.
     */
    val pickImage = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == 6723) {
            // result.data!! throws when this result carries no intent.
            if (result.data!!.getBooleanExtra("is_image_select", false)) {
                try {
                    val options = BitmapFactory.Options()
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888
                    val resultBitmap = FileInputStream(result.data!!.getStringExtra("path").toString()).use {
                        BitmapFactory.decodeStream(it, null, options)
                    }
                    if (resultBitmap != null) {
                        val mainWidth = frameWidth / 2
                        val mainHeight = frameHeight / 2
                        setPhotoInFrame(
                            resultBitmap,
                            mainWidth.toFloat(),
                            mainHeight.toFloat(),
                            frameHeight - 300f,
                            false
                        )
                    }

                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } else {
            if (result.resultCode == RESULT_OK && result.data != null && result.data!!.data != null) {
                try {
                    val contentURI = result.data!!.data
                    val proj = arrayOf(MediaStore.Images.Media.DATA)
                    val cursor = this.contentResolver.query(contentURI!!, proj, null, null, null)
                    cursor!!.moveToFirst()
                    val columnIndex = cursor.getColumnIndex(proj[0])
                    val filePath = Utils.pickedPath(this, contentURI, cursor, columnIndex)
                    // The second branch reuses mask_bitmap, so it expects the mask element to have
                    // loaded; the catch below shows a toast on any failure.
                    val ori = com.studio.background.util.Utils.modifyOrientation(filePath)!!

                    val bitmap: Bitmap? =
                        com.studio.background.util.Utils.AdjustBitmapSize(ori, 1000)
                    if (bitmap != null) {
                        val newFile: File = Utils.getNewFile(this, true)
                        var fos = FileOutputStream(newFile.absolutePath)
                        bitmap.compress(Bitmap.CompressFormat.PNG, 95, fos)
                        fos.close()
                        if (com.studio.background.util.Utils.isNetworkAvailable(this)) {
                            // image is updated and the cropper reopens only when the network is
                            // up; otherwise the resized file is written but not used.
                            image = newFile.absolutePath
                            cropImageAndSet(mask_bitmap, bitmap)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Utils.showToast(this, getString(R.string.try_again))
                }
            }

        }
    }

    /**
     * Shows the thumbnails of all themes. Tapping a thumbnail other than the current pos makes it
     * the current theme and reloads the frame through getFrameData.
     */
    inner class ImageListAdapter() : RecyclerView.Adapter<ImageListAdapter.ViewHolder>() {
        inner class ViewHolder(var binding: AdapterDetailListItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                AdapterDetailListItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    )
                )
            )
        }

        override fun getItemViewType(position: Int): Int {
            return super.getItemViewType(position)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.imgBg.visibility = View.VISIBLE
            Glide.with(this@ThemeEditorActivity).load(themeList[holder.absoluteAdapterPosition].thumb)
                .placeholder(R.drawable.ic_place_holder).into(holder.binding.imgBg)
            holder.binding.cardMain.setOnClickListener {
                // position is the one captured when the row was bound, while the thumbnail above
                // uses absoluteAdapterPosition.
                if (pos != position) {
                    pos = position
                    binding.list.smoothScrollToPosition(pos)
                    theme = themeList[pos]
                    getFrameData()
                    if (position > 0) {
                        binding.list.scrollToPosition(position)
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return themeList.size
        }
    }

}
