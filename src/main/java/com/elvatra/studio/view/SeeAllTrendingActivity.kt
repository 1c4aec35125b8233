/*
 * Shows the theme sections passed in the "list" extra and sends the chosen frame, together with a
 * picked image, into ThemeEditorActivity. A click records the section and frame indexes, then
 * starts one of two pickers. Frames whose isMask is "0" go through PickImageActivity via
 * themeEditor; all others go through the system gallery via pickImage. Both result callbacks read
 * themeMainPos and themePos later, so those fields must be set before a launch. Both callbacks
 * pass along the image path, the section's frames list and the frame index.
 */
package com.elvatra.studio.view

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.elvatra.studio.R
import com.elvatra.studio.databinding.ActviitySeeAllTrendingBinding
import com.elvatra.studio.model.home.theme.ThemeResponse
import com.elvatra.studio.util.Permission
import com.elvatra.studio.view.adapter.SeeAllTrendingListAdapter
import com.elvatra.studio.view.adapter.ThemeSubListAdapter
import com.elvatra.studio.view.theme.ThemeEditorActivity
import com.studio.background.util.Utils
import java.io.FileOutputStream
import java.io.Serializable

class SeeAllTrendingActivity : BaseActivity() {
    lateinit var binding: ActviitySeeAllTrendingBinding
    var themeList = ArrayList<ThemeResponse>()
    /**
     * Index of the picked frame within the section at themeMainPos; it is sent as the "pos" extra.
     */
    var themePos = 0

    // index of the section whose frame was picked
    private var themeMainPos = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ActviitySeeAllTrendingBinding.inflate(LayoutInflater.from(applicationContext))
        setContentView(binding.root)

        // The cast is unchecked, and a missing "list" extra throws at the !!.
        themeList = (intent.getSerializableExtra("list") as ArrayList<ThemeResponse>?)!!

        binding.list.adapter =
            SeeAllTrendingListAdapter(
                this@SeeAllTrendingActivity,
                themeList,
                object : ThemeSubListAdapter.ItemClick {
                    override fun itemClick(main: Int, sub: Int) {
                        themePos = sub
                        themeMainPos = main
                        // isMask is compared as text, so any value other than "0", including null,
                        // takes the gallery path.
                        if (themeList[main].frames!![sub].isMask == "0") {
                            // When checkPermission returns false, no picker is launched from this
                            // click.
                            if (Permission.checkPermission(this@SeeAllTrendingActivity)) {
                                themeEditor.launch(
                                    Intent(
                                        this@SeeAllTrendingActivity,
                                        PickImageActivity::class.java
                                    )
                                )
                            }
                        } else {
                            if (Permission.checkPermission(this@SeeAllTrendingActivity)) {
                                val photoPickerIntent = Intent(Intent.ACTION_PICK)
                                photoPickerIntent.setType("image/*")
                                // setType allows any image, and EXTRA_MIME_TYPES narrows the
                                // gallery's choice to JPEG and PNG.
                                photoPickerIntent.putExtra(
                                    Intent.EXTRA_MIME_TYPES,
                                    arrayOf("image/jpeg", "image/png")
                                )
                                pickImage.launch(photoPickerIntent)
                            }
                        }

                    }

                })
        binding.llBack.setOnClickListener {
            finish()
        }
    }


    /**
     * Both launchers are registered while the activity is constructed, because the Activity Result
     * API requires registration before the activity is STARTED.
     */
    val themeEditor =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == 6723) {
                if (result.data!!.getBooleanExtra("is_image_select", false)) {
                    startActivity(
                        Intent(this@SeeAllTrendingActivity, ThemeEditorActivity::class.java)
                            .putExtra("image", result.data!!.getStringExtra("path").toString())
                            .putExtra(
                                "themeList",
                                themeList[themeMainPos].frames!! as Serializable
                            ).putExtra("pos", themePos)
                    )
                }

            }
        }

    val pickImage =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->

            val imageUri: Uri? = (result.data ?: return@registerForActivityResult).data
            try {
                // The picked URI is resolved to a file path through the MediaStore DATA column, or
                // copied to a file where it has none. A null URI or null cursor throws and is
                // caught below.
                val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
                val cursor = imageUri?.let {
                    contentResolver.query(
                        it,
                        filePathColumn, null, null, null
                    )
                }!!
                cursor.moveToFirst()
                val columnIndex = cursor.getColumnIndex(filePathColumn[0])
                val filePath = Utils.pickedPath(this@SeeAllTrendingActivity, imageUri!!, cursor, columnIndex)

                // If modifyOrientation returns null, the !! throws and the catch below shows the
                // retry toast. Its bitmap is passed to AdjustBitmapSize with 1000.
                var bitmap = Utils.AdjustBitmapSize(
                    Utils.modifyOrientation(

                        filePath
                    )!!, 1000
                )

                // A null bitmap ends the flow silently, with no file written and no toast.
                if (bitmap != null) {
                    val newFile = Utils.getNewFile(this@SeeAllTrendingActivity, true)
                    // use closes the stream even if compress throws.
                    FileOutputStream(newFile.absolutePath).use { bitmap.compress(Bitmap.CompressFormat.PNG, 95, it) }


                    // Without a network, the PNG is still written but the editor is not opened and
                    // no message is shown.
                    if (Utils.isNetworkAvailable(this@SeeAllTrendingActivity)) {
                        startActivity(
                            Intent(
                                this@SeeAllTrendingActivity,
                                ThemeEditorActivity::class.java
                            )
                                .putExtra("image", newFile.absolutePath)
                                .putExtra(
                                    "themeList",
                                    themeList[themeMainPos].frames!! as Serializable
                                )
                                .putExtra("pos", themePos)
                        )
                    }


                }

            } catch (e: Exception) {
                // Any failure in this block is logged and told, and the picked image is dropped.
                e.printStackTrace()
                // The toast text comes from R.string.try_again, so the user sees the same message
                // whatever step failed.
                Utils.showToast(this@SeeAllTrendingActivity, resources.getString(R.string.try_again))

            }

        }


}
