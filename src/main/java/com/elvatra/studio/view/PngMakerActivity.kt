/*
 * Shows one image file, movable by touch, with actions to download or share it. onCreate reads the
 * path from the image extra, loads it with Glide and wires the buttons through manageClick.
 * Download copies the file to a new location and uploads the copy, confirming once the upload
 * reports back. Share sends the file at the original path.
 */
package com.elvatra.studio.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.elvatra.studio.R
import com.elvatra.studio.databinding.ActivityPngMakerBinding
import com.elvatra.studio.multiTouch.MultiTouchListener
import com.elvatra.studio.util.Permission
import com.elvatra.studio.view_model.DetailViewModel
import com.studio.background.util.Utils
import java.io.File

class PngMakerActivity : BaseActivity() {
    lateinit var binding: ActivityPngMakerBinding
    lateinit var image: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps this window out of screenshots and non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        binding = ActivityPngMakerBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        image = intent.getStringExtra("image").toString()
        Glide.with(this).load(File(image)).placeholder(R.drawable.ic_place_holder)
            .into(binding.img)
        binding.img.setOnTouchListener(MultiTouchListener(this, null))
        manageClick()
    }

    fun manageClick() {
        binding.llBack.setOnClickListener {
            finish()
        }
        binding.llDownload.setOnClickListener {
            if (Permission.checkPermission(this)) {
                // Runs only after the permission check passes. The copy, not the original, is
                // uploaded and later scanned.
                val finalCacheBitmapFile = Utils.getNewFile(this, false)
                Utils.copyFile(image, finalCacheBitmapFile.absolutePath)
                DetailViewModel().UploadUserData(
                    this,
                    File(finalCacheBitmapFile.absolutePath),
                    isVideo = false,
                    creative_id = "1",
                    isProgress = true
                ).observe(this, Observer
                {
                    // Each value the upload LiveData emits hides progress, shows the success
                    // message and passes the copy to scanDownloadedFile.
                    Utils.hideProgress()
                    Utils.showToast(
                        this,
                        resources.getString(R.string.download_sucess)
                    )
                    Utils.scanDownloadedFile(this, File(finalCacheBitmapFile.absolutePath))
                })
            }
        }
        binding.llShare.setOnClickListener {
            // Sharing is skipped once the activity is finishing.
            if (!isFinishing) {
                Utils.shareVideo(File(image), this)
            }
        }
    }
}
