/*
 * Plays a looping video for the DeepLink passed in the cat extra. The video is cat.video, or the
 * bundled video1 resource when that string is empty. Tapping the video, once the permission check
 * passes, opens PickImageActivity. A result with code 6723 and an image selected opens
 * DetailActivity with the path and cat.id, then closes this screen. A separate onActivityResult
 * path handles result code 209 carrying a file and opens HomeActivity instead.
 */
package com.elvatra.studio.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.elvatra.studio.R
import com.elvatra.studio.databinding.FragmentStartBinding
import com.elvatra.studio.model.home.DeepLink
import com.elvatra.studio.util.Permission

class StartActivity : BaseActivity() {
    lateinit var binding: FragmentStartBinding
    lateinit var typeId: String
    lateinit var posterId: String
    lateinit var cat: DeepLink

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentStartBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // The cast fails when the extra is absent or holds a different type, so callers must
        // always supply a DeepLink.
        cat = intent.getSerializableExtra("cat") as DeepLink
        posterId = cat.id.toString()
        // posterId and typeId both hold cat.id. As a result, categoryId, type and poster_id all
        // carry the same value to DetailActivity.
        typeId = cat.id.toString()

        // A null video throws here. Only a non-null empty string falls back to the bundled video.
        if (cat.video!!.isNotEmpty()) {
            // img shows the loaded cat.video content until the player is prepared and hides it.
            Glide.with(this).load(cat.video).into(binding.img)
            binding.video.setVideoURI(
                Uri.parse(
                    cat.video
                )
            )
        } else binding.video.setVideoURI(
            Uri.parse(
                "android.resource://$packageName/${R.raw.video1}"
            )
        )
        // Playback starts and loops only after preparation. Hiding img at this point reveals the
        // video underneath.
        binding.video.setOnPreparedListener { mp ->
            mp.start()
            mp.isLooping = true
            binding.img.visibility = View.GONE
        }

        binding.video.setOnClickListener {
            if (Permission.checkPermission(this@StartActivity)) {
                pickForHome.launch(Intent(this@StartActivity, PickImageActivity::class.java))
            }
        }
    }

    private val pickForHome = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == 6723) {
            // Any result other than 6723 with is_image_select set leaves this screen open.
            if (result.data!!.getBooleanExtra("is_image_select", false)) {
                startActivity(
                    Intent(
                        activity,
                        DetailActivity::class.java
                    )
                        .putExtra("categoryId", typeId)
                        .putExtra("isVideo", "0")
                        .putExtra("path", result.data!!.getStringExtra("path").toString())
                        .putExtra("type", typeId)
                        .putExtra("poster_id", posterId)
                )
                // This screen closes after handing off, so going back from DetailActivity does not
                // return here.
                finish()
            }
        }
    }

    /**
     * Gives other code access to the same launcher, so their picks follow the DetailActivity path
     * above.
     */
    fun getPickForHome(): ActivityResultLauncher<Intent> {
        return pickForHome
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The requestCode is ignored. Only resultCode 209 with a non-null file string leads to
        // HomeActivity; anything else is passed to the base class only.
        if (resultCode == 209 && data != null && data.getStringExtra(
                "file"
            ) != null
        ) {
            // CLEAR_TOP removes any activities above an existing HomeActivity in the task before
            // it receives the path, id and isSquare flag.
            startActivity(
                Intent(this, HomeActivity::class.java)
                    .putExtra("path", data.getStringExtra("file"))
                    .putExtra("id", cat.id)
                    .putExtra("isSquare", data.getBooleanExtra("isSquare", false))
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
            finish()
        }
    }
}
