/*
 * Removes the background from the image file named by the "f" extra, trims the result, saves it as
 * a PNG, charges one credit and hands the file path back to the caller. The screen only opens when
 * the purchase flag is set and the stored credit is above zero; otherwise a dialog offers either a
 * purchase or closing. The work runs in Presenter: execute launches on Main, doInBackground runs
 * Utils.RemoveBg on IO and stores the bitmap in removedBgBitmap, and onPostExecute reads it
 * afterwards. That order is required, because onPostExecute depends on the field being set.
 */
package com.elvatra.studio.view

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.elvatra.studio.R
import com.elvatra.studio.databinding.ActivityRemoveBgBinding
import com.elvatra.studio.util.SharedPreferenceUtils
import com.elvatra.studio.view_model.TrackViewModel
import com.studio.background.util.Utils
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RemoveBgActivity : BaseActivity() {
    lateinit var binding: ActivityRemoveBgBinding
    var path: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps this window out of screenshots and off non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // The credit is read as text, and the isNotEmpty check short-circuits before toInt. For
        // example, "3" opens the screen, while "0" or "" shows the no-credit dialog; text that is
        // not a number makes toInt throw.
        if (SharedPreferenceUtils.getBoolean(this@RemoveBgActivity, SharedPreferenceUtils.is_purhcase) && SharedPreferenceUtils.businessDetail.credit.toString()
                .isNotEmpty() && SharedPreferenceUtils.businessDetail.credit.toString()
                .toInt() > 0
        ) {
            binding = ActivityRemoveBgBinding.inflate(LayoutInflater.from(this@RemoveBgActivity))
            setContentView(binding.root)
            // path must be set before Presenter starts, since doInBackground reads it; a missing
            // "f" extra throws at the !!.
            path = intent.getStringExtra("f")!!
            Glide.with(this@RemoveBgActivity).load(File(intent.getStringExtra("f")!!))
                .placeholder(R.drawable.ic_place_holder)
                .into(binding.imgRemoveBg)
            Glide.with(this@RemoveBgActivity).asGif().placeholder(R.drawable.ic_place_holder)
                .load(R.raw.remove_bg).into(binding.imgGif)
            Presenter(this@RemoveBgActivity).execute()
        } else {
            val dialog: Dialog = Utils.getDialog(this@RemoveBgActivity)
            dialog.setContentView(R.layout.credit_message_dialog)
            dialog.findViewById<ImageView>(R.id.imgMessage).setImageDrawable(
                resources.getDrawable(
                    R.drawable.ic_no_credit,
                    null
                )
            )
            dialog.findViewById<ImageView>(R.id.imgMessage).setOnClickListener {
                // The purchase is tracked first, and navigation happens only once the returned
                // LiveData emits. Each tap creates a new TrackViewModel and a new observer.
                TrackViewModel().TrackPurhcase(this@RemoveBgActivity).observe(this@RemoveBgActivity) {
                    dialog.dismiss()
                    startActivity(
                        Intent(
                            this@RemoveBgActivity,
                            PurchaseActivity::class.java
                        ).putExtra("fromRemoveWaterMark", false)
                    )
                    finish()
                }
            }

            dialog.findViewById<ImageView>(R.id.imgBlur)
                .setOnClickListener { view ->
                    dialog.dismiss()
                    finish()
                }
            dialog.show()
        }
    }

    inner class Presenter(private val activity: RemoveBgActivity) : CoroutineScope {
        override val coroutineContext: CoroutineContext
            get() = Dispatchers.Main


        /**
         * This runs on Main. doInBackground suspends while on IO, so onPostExecute starts only
         * after removedBgBitmap has been assigned.
         */
        fun execute() = launch {
            onPreExecute()
            val result = doInBackground() // runs in background thread without blocking the Main Thread
            onPostExecute(result)

        }

        /**
         * Reading this before doInBackground assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var removedBgBitmap: Bitmap

        private suspend fun doInBackground(): String = withContext(Dispatchers.IO) { // to run code in Background Thread
            // do async work

            removedBgBitmap = Utils.RemoveBg(File(path))!!
            // onPostExecute receives this string but does not use it.
            return@withContext "SomeResult"
        }

        fun onPreExecute() {


        }

        // runs in main thread

        fun onPostExecute(result: String) {
            // The bitmap returned here is the one both saved and measured for isSquare, not
            // removedBgBitmap itself.
            val bitmap: Bitmap =
                Utils.CropBitmapTransparency(removedBgBitmap)!!

            val file: File =
                Utils.getNewRemoveBgFile(this@RemoveBgActivity)
            val out = FileOutputStream(file.absolutePath)
            // PNG keeps the transparent background; for this lossless format the quality argument
            // is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 95, out)
            out.close()
            val list: java.util.ArrayList<File> =
                Utils.getSavedRemoveBgFiles(activity)
            // At most one file is deleted per run, namely whichever Utils.getSavedRemoveBgFiles
            // lists first, once more than six exist.
            if (list.size > 6) {
                list[0].delete()
            }

            // The result is set only after the credit-cut LiveData emits, so the caller never gets
            // a file without the charge going through.
            TrackViewModel().CutCredit(activity).observe(this@RemoveBgActivity) {
                val intent = Intent()
                intent.putExtra("file", file.absolutePath)
                // The ratio is width over height. For example, 800x1000 gives 0.8, which is true;
                // 700x1000 gives 0.7, which is false; any landscape image is also true.
                intent.putExtra("isSquare", bitmap.width.toFloat() / bitmap.height >= 0.8)
                // The caller receives result code 209 with "file" and "isSquare" extras.
                setResult(209, intent)
                finish()
            }

        }

    }
}
