/*
 * Lists the frames of a ThemeResponse passed in the "data" extra and turns a tapped frame plus a
 * chosen picture into a ThemeEditorActivity launch. A tap stores the frame position in themePos
 * and, once Permission.checkPermission passes, opens one of two picker routes chosen by the
 * frame's isMask value. Each route finishes in its own result callback, which reads themePos and
 * themeResponse to start the editor with the image path, the position and the full frame list.
 */
package com.elvatra.studio.view.theme

import android.annotation.SuppressLint
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.elvatra.studio.R
import com.elvatra.studio.databinding.ActviitySeeAllBinding
import com.elvatra.studio.model.home.theme.Theme
import com.elvatra.studio.model.home.theme.ThemeResponse
import com.elvatra.studio.util.Permission
import com.elvatra.studio.view.BaseActivity
import com.elvatra.studio.view.PickImageActivity
import com.elvatra.studio.view.adapter.SeeAllListAdapter
import com.studio.background.util.Utils
import java.io.File
import java.io.FileOutputStream

/**
 * themeResponse and themePos are shared between the item click handler and both result callbacks,
 * so they live as fields.
 */
class SeeAllThemeActivity : BaseActivity() {
    lateinit var binding: ActviitySeeAllBinding
    lateinit var themeResponse: ThemeResponse
    var themePos = 0

    @SuppressLint("SetTextI18n", "WrongConstant", "NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActviitySeeAllBinding.inflate(LayoutInflater.from(applicationContext))
        setContentView(binding.root)

        // The caller must put a ThemeResponse under "data", since a missing extra makes this cast
        // throw and onCreate fails.
        themeResponse = intent.getSerializableExtra("data") as ThemeResponse
        binding.list.adapter =
            SeeAllListAdapter(this, themeResponse.frames!!,
                object : SeeAllListAdapter.ItemClick {
                    override fun itemClick(pos: Int) {
                        // The result callbacks get no position of their own, so the tapped index
                        // is kept here for them to forward as "pos".
                        themePos=pos
                        // Unmasked frames go through PickImageActivity, masked ones through the system picker
                        if(themeResponse.frames!![pos].isMask=="0"){
                            if (Permission.checkPermission(this@SeeAllThemeActivity)) {
                                themeEditor.launch(Intent(this@SeeAllThemeActivity,PickImageActivity::class.java))
                            }
                        }else{
                            if (Permission.checkPermission(this@SeeAllThemeActivity)) {
                                val intent = Intent(Intent.ACTION_PICK)
                                intent.type = "image/*"
                                intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png"))
                                pickImage.launch(intent)
                            }
                        }
                    }
                })
        // An empty frame list shows the no-data text over the empty list.
        binding.txtNoDataFound.visibility = if (themeResponse.frames!!.size > 0) View.GONE else View.VISIBLE
        binding.llBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    val pickImage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A cancelled picker returns no data intent, so the callback stops without any
            // message.
            val data: Intent = it.data ?: return@registerForActivityResult
            val selectedImage = data.data

            // Any failure from here on, such as a null URI, a null cursor or a null bitmap hit by
            // a !! call, falls into the catch and shows the try-again toast.
            try {
                val filePathColumn = arrayOf(MediaStore.MediaColumns.DATA)
                val cursor: Cursor? =
                    contentResolver.query(selectedImage!!, filePathColumn, null, null, null)
                // The cursor must sit on its first row before Utils.pickedPath reads it by column
                // index.
                cursor!!.moveToFirst()
                val columnIndex: Int = cursor.getColumnIndex(filePathColumn[0])
                val picturePath = Utils.pickedPath(this, selectedImage, cursor, columnIndex)
                val bitmap = Utils.modifyOrientation(picturePath)
                val scaledBitmap: Bitmap? = Utils.AdjustBitmapSize(bitmap!!, 1000)
                if (scaledBitmap != null) {
                    val file: File = Utils.getNewFile(this, true)
                    // use closes the stream even when compress throws, and the exception then
                    // reaches the catch below.
                    FileOutputStream(file.absolutePath).use { scaledBitmap.compress(Bitmap.CompressFormat.PNG, 95, it) }
                    // Without a network connection the PNG is still written, but no editor is
                    // opened and no message is shown.
                    if (Utils.isNetworkAvailable(this)) {
                        // The editor gets the path of the PNG written above, like the other
                        // senders of the "image" extra.
                        val intent = Intent(this, ThemeEditorActivity::class.java)
                            .putExtra("image",file.absolutePath)
                            .putExtra("pos", themePos).putExtra("themeList",themeResponse.frames as ArrayList<Theme>)
                        startActivity(intent)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Utils.showToast(this, getString(R.string.try_again))
            }
        }
    val themeEditor =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only result code 6723 with "is_image_select" set to true opens the editor, and every
            // other result is ignored.
            if(it.resultCode==6723){
                if(it.data!!.getBooleanExtra("is_image_select",false)){
                    val intent=Intent(this, ThemeEditorActivity::class.java)
                        .putExtra("image",it.data!!.getStringExtra("path").toString())
                        .putExtra("themeList",themeResponse.frames as ArrayList<Theme>)
                        .putExtra("pos",themePos)
                    startActivity(intent)
                }
            }
        }
}
