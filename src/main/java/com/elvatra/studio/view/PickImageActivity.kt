/*
 * Lets the user pick a background-removed image for the calling screen, either from files saved
 * earlier or by picking a new photo. A saved file is returned straight from the list adapter. A
 * new photo first needs the permission check and a purchase flag with positive credit. It then
 * goes through pickImage, which scales it, writes it as PNG and hands it to RemoveBgActivity, and
 * onActivityResult relays that activity's file path back. Both paths finish with result code 6723
 * and the extras is_image_select and path.
 */
package com.elvatra.studio.view

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elvatra.studio.R
import com.elvatra.studio.databinding.ActivityPickImageBinding
import com.elvatra.studio.databinding.AdapterPickImageListItemBinding
import com.elvatra.studio.util.Permission
import com.elvatra.studio.util.SharedPreferenceUtils
import com.elvatra.studio.view_model.TrackViewModel
import com.studio.background.util.Utils
import java.io.File
import java.io.FileOutputStream
import java.util.Collections

class PickImageActivity : BaseActivity() {
    lateinit var binding: ActivityPickImageBinding
    /**
     * Registered as a field initializer, so it exists before the activity is started, which the
     * result API requires. A result without data, such as a cancelled pick, is ignored.
     */
    val pickImage: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val data: Intent? = it.data
            if (data != null) {
                // Any failure here (null URI, null cursor, unreadable or undecodable file) is
                // caught, logged and told, and the pick is dropped.
                try {
                    val selectedImage = data.data
                    val filePathColumn =
                        arrayOf(MediaStore.Images.Media.DATA)
                    val cursor: Cursor =
                        contentResolver.query(selectedImage!!, filePathColumn, null, null, null)!!
                    cursor.moveToFirst()
                    val columnIndex: Int = cursor.getColumnIndex(filePathColumn[0])
                    val picturePath: String = Utils.pickedPath(this, selectedImage, cursor, columnIndex)
                    var bitmap: Bitmap? = Utils.modifyOrientation(picturePath)
                    // AdjustBitmapSize gets a bitmap forced non-null with !!, so a null from
                    // modifyOrientation throws into the catch below. The following null check
                    // covers only AdjustBitmapSize's own result.
                    bitmap = Utils.AdjustBitmapSize(bitmap!!, 1000)
                    if (bitmap != null) {
                        val finalCacheBitmapFile = Utils.getNewFile(this, true)
                        // use closes the stream even if compress throws. PNG is lossless, so the
                        // 95 quality argument has no effect on the output.
                        FileOutputStream(finalCacheBitmapFile.absolutePath).use { bitmap.compress(Bitmap.CompressFormat.PNG, 95, it) }
                        // Without a network the prepared file is left in place and nothing else
                        // happens.
                        if (Utils.isNetworkAvailable(this)) {
                            startActivityForResult(
                                Intent(this, RemoveBgActivity::class.java).putExtra(
                                    "f",
                                    finalCacheBitmapFile.absolutePath
                                ),
                                209
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Utils.showToast(this, resources.getString(R.string.try_again))
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPickImageBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // The saved list is reversed before display, and the previous-files header is shown only
        // when it has entries.
        val bgList = Utils.getSavedRemoveBgFiles(this)
        Collections.reverse(bgList)
        if (bgList.isNotEmpty()) {
            binding.llFromPrevious.visibility = View.VISIBLE
        } else {
            binding.llFromPrevious.visibility = View.GONE
        }
        binding.list.adapter = ImageListAdapter(this, bgList)
        binding.llBack.setOnClickListener { finish() }
        binding.imgBlur.setOnClickListener { finish() }
        binding.txtSelectImage.setOnClickListener {
            if (Permission.checkPermission(this)) {
                // Picking is allowed only when the purchase flag is set and credit, read as text,
                // is non-empty and parses to a number above zero. Otherwise a no-credit dialog is
                // shown instead.
                if (SharedPreferenceUtils.getBoolean(
                        this,
                        SharedPreferenceUtils.is_purhcase
                    ) &&
                    SharedPreferenceUtils.getBusinessDetail().credit.toString().isNotEmpty() &&
                    SharedPreferenceUtils.getBusinessDetail().credit.toString().toInt() > 0
                ) {
                    val intent = Intent(Intent.ACTION_PICK)
                    intent.type = "image/*"
                    val mimeTypes = arrayOf("image/jpeg", "image/png")
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                    pickImage.launch(intent)
                } else {
                    val dialog = Utils.getDialog(this)
                    dialog.setContentView(R.layout.credit_message_dialog)
                    dialog.findViewById<ImageView>(R.id.imgMessage)
                        .setImageDrawable(resources.getDrawable(R.drawable.ic_no_credit, null))

                    // Tapping the message starts purchase tracking. Each value the returned
                    // LiveData emits while this activity is alive dismisses the dialog and opens
                    // PurchaseActivity.
                    dialog.findViewById<ImageView>(R.id.imgMessage).setOnClickListener {
                        TrackViewModel().TrackPurhcase(this).observe(this, Observer {
                            dialog.dismiss()
                            startActivity(
                                Intent(
                                    this,
                                    PurchaseActivity::class.java
                                ).putExtra("fromRemoveWaterMark", false)
                            )
                        })
                    }
                    // The blurred backdrop closes both the dialog and this activity.
                    dialog.findViewById<ImageView>(R.id.imgBlur).setOnClickListener {
                        dialog.dismiss()
                        finish()
                    }
                    dialog.show()
                }

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 209 with a non-null file extra is relayed; any other outcome leaves
        // this screen open.
        if (resultCode == 209) {
            if (data != null) {
                if (data.getStringExtra("file") != null) {
                    val intent = Intent()
                    intent.putExtra("is_image_select", true)
                    intent.putExtra("path", data.getStringExtra("file"))
                    setResult(6723, intent)
                    finish()
                }
            }
        }
    }

    /**
     * Shows the saved files in mList order. Tapping one returns its absolute path with the same
     * extras and code as onActivityResult, then closes the activity.
     */
    inner class ImageListAdapter(private val activity: Activity, private val mList: List<File>) :
        RecyclerView.Adapter<ImageListAdapter.ViewHolder>() {
        /**
         * Card height shared by all holders, -1 until the first card has been laid out. Later
         * binds reuse it without waiting for layout.
         */
        var frameH = -1

        inner class ViewHolder(bind: AdapterPickImageListItemBinding) :
            RecyclerView.ViewHolder(bind.root) {
            var binding: AdapterPickImageListItemBinding

            init {
                binding = bind
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(AdapterPickImageListItemBinding.inflate(LayoutInflater.from(parent.context)))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (frameH == -1) {
                // The listener removes itself on its first call and sizes the card at 1080:1350 of
                // its width, e.g. 540 px wide gives 540 * 1350 / 1080 = 675 px. Holders bound
                // before that first layout each register their own listener.
                holder.binding.cardMain.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        holder.binding.cardMain.viewTreeObserver.removeOnGlobalLayoutListener(
                            this
                        )
                        frameH =
                            (holder.binding.cardMain.width * 1350) / 1080
                        holder.binding.cardMain.layoutParams.height = frameH
                        holder.binding.cardMain.requestLayout()
                    }
                })
            } else {
                holder.binding.cardMain.layoutParams.height = frameH
                holder.binding.cardMain.requestLayout()
            }
            // absoluteAdapterPosition is read rather than the position argument, so the loaded
            // file and the tapped file follow the holder's current position.
            Glide.with(activity)
                .load(mList[holder.absoluteAdapterPosition])
                .placeholder(R.drawable.ic_place_holder)
                .into(holder.binding.imgBg)
            holder.binding.imgBg.setOnClickListener {
                val intent = Intent()
                intent.putExtra("is_image_select", true)
                intent.putExtra("path", mList[holder.absoluteAdapterPosition].absolutePath)
                setResult(6723, intent)
                finish()
            }
        }

        override fun getItemCount(): Int {
            return mList.size
        }
    }
}
