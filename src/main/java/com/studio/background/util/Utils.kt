package com.studio.background.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.media.ExifInterface
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import com.elvatra.studio.R
import com.elvatra.studio.model.detail.LogoFrame
import com.elvatra.studio.model.home.offer_banner.Offer
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.net.URLEncoder
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Utils {
    companion object {
        var logoList = ArrayList<LogoFrame>()
        var frameList = ArrayList<LogoFrame>()
        var userPhotoList = ArrayList<LogoFrame>()
        var offer = Offer()

        /**
         * One dialog serves both the progress and the download progress; hideProgress closes
         * whichever is showing.
         */
        private var progressDialog: Dialog? = null

        fun getDialog(activity: Activity): Dialog {
            return Dialog(activity, R.style.full_screen_dialog)
        }

        fun showProgress(activity: Activity) {
            showProgressDialog(activity, R.layout.dialog_progress)
        }

        fun showProgressDownload(activity: Activity, message: String) {
            showProgressDialog(activity, R.layout.download_progress)
            progressDialog!!.findViewById<TextView>(R.id.txtProgress).text = message
        }

        /**
         * Called from the FFmpeg statistics callback, which may run off the main thread.
         */
        fun setProgress(activity: Activity, percent: Int) {
            activity.runOnUiThread {
                progressDialog?.findViewById<TextView>(R.id.txtProgress)?.text = "$percent%"
            }
        }

        private fun showProgressDialog(activity: Activity, layout: Int) {
            hideProgress()
            progressDialog = getDialog(activity)
            progressDialog!!.setOwnerActivity(activity)
            progressDialog!!.setContentView(layout)
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
        }

        fun hideProgress() {
            val dialog = progressDialog ?: return
            // A dialog of an activity that is already destroyed has lost its window.
            if (dialog.isShowing && !dialog.ownerActivity!!.isDestroyed) {
                dialog.dismiss()
            }
            progressDialog = null
        }

        fun showToast(activity: Activity, msg: String) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        }

        fun checkNetwork(activity: Activity): Boolean {
            val manager =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return manager.activeNetworkInfo?.isConnected == true
        }

        /**
         * Same check as checkNetwork, but tells the user when there is no connection.
         */
        fun isNetworkAvailable(activity: Activity): Boolean {
            val connected = checkNetwork(activity)
            if (!connected) {
                showToast(activity, activity.resources.getString(R.string.check_network))
            }
            return connected
        }

        fun getDevideId(activity: Activity): String {
            return Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
                ?: ""
        }

        fun openWhatsapp(activity: Activity, number: String, text: String) {
            val url = "https://api.whatsapp.com/send?phone=$number&text=" +
                    URLEncoder.encode(text, "UTF-8")
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }

        fun AdjustBitmapSize(path: String, maxSize: Int): Bitmap? {
            val bitmap = modifyOrientation(path) ?: return null
            return AdjustBitmapSize(bitmap, maxSize)
        }

        fun AdjustBitmapSize(bmp: Bitmap, maxSize: Int): Bitmap? {
            return AdjustBitmapSize(bmp, maxSize, maxSize)
        }

        fun adjustBitmapSize(bmp: Bitmap, maxSize: Int): Bitmap = AdjustBitmapSize(bmp, maxSize)!!

        /**
         * Scales down, keeping the aspect ratio, until the bitmap fits maxHeight x maxWidth; a
         * bitmap that already fits is returned as it is.
         */
        fun AdjustBitmapSize(bmp: Bitmap, maxHeight: Int, maxWidth: Int): Bitmap? {
            val scale = minOf(maxWidth.toFloat() / bmp.width, maxHeight.toFloat() / bmp.height)
            if (scale >= 1f) {
                return bmp
            }
            return Bitmap.createScaledBitmap(
                bmp, (bmp.width * scale).toInt(), (bmp.height * scale).toInt(), true
            )
        }

        /**
         * Decodes the file and turns it upright as its EXIF orientation says.
         */
        fun modifyOrientation(path: String): Bitmap? {
            val bitmap = BitmapFactory.decodeFile(path) ?: return null
            val matrix = Matrix()
            when (ExifInterface(path).getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
            )) {
                ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.postScale(-1f, 1f)
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.postScale(1f, -1f)
                else -> return bitmap
            }
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }

        fun loadBitmapFromView(v: View): Bitmap? {
            if (v.width == 0 || v.height == 0) {
                return null
            }
            val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
            v.draw(Canvas(bitmap))
            return bitmap
        }

        /**
         * Keeps src only where the mask is opaque; both bitmaps have the mask's size.
         */
        fun makeMaskImage(mask: Bitmap, src: Bitmap): Bitmap? {
            val result = Bitmap.createBitmap(mask.width, mask.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            canvas.drawBitmap(src, 0f, 0f, null)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            canvas.drawBitmap(mask, 0f, 0f, paint)
            return result
        }

        /**
         * The background is the most common colour on the photo's border. Starting from the border,
         * every pixel connected to it whose colour is within BG_TOLERANCE of that colour becomes
         * transparent.
         */
        fun RemoveBg(f: File): Bitmap? {
            val src = BitmapFactory.decodeFile(f.absolutePath) ?: return null
            val w = src.width
            val h = src.height
            val pixels = IntArray(w * h)
            src.getPixels(pixels, 0, w, 0, 0, w, h)
            val border = (0 until w).flatMap { listOf(it, (h - 1) * w + it) } +
                    (0 until h).flatMap { listOf(it * w, it * w + w - 1) }
            val bgBucket = border.groupingBy { pixels[it] and 0xF0F0F0F0.toInt() }.eachCount()
                .maxByOrNull { it.value }!!.key
            val bg = pixels[border.first { pixels[it] and 0xF0F0F0F0.toInt() == bgBucket }]
            val visited = BooleanArray(w * h)
            val queue = IntArray(w * h)
            var head = 0
            var tail = 0
            for (i in border) {
                if (!visited[i] && isNearColor(pixels[i], bg)) {
                    visited[i] = true
                    queue[tail++] = i
                }
            }
            while (head < tail) {
                val i = queue[head++]
                pixels[i] = Color.TRANSPARENT
                val x = i % w
                val y = i / w
                for (n in intArrayOf(
                    if (x > 0) i - 1 else -1, if (x < w - 1) i + 1 else -1,
                    if (y > 0) i - w else -1, if (y < h - 1) i + w else -1
                )) {
                    if (n >= 0 && !visited[n] && isNearColor(pixels[n], bg)) {
                        visited[n] = true
                        queue[tail++] = n
                    }
                }
            }
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888)
        }

        private const val BG_TOLERANCE = 40

        private fun isNearColor(c: Int, bg: Int): Boolean {
            return abs(Color.alpha(c) - Color.alpha(bg)) <= BG_TOLERANCE &&
                    abs(Color.red(c) - Color.red(bg)) <= BG_TOLERANCE &&
                    abs(Color.green(c) - Color.green(bg)) <= BG_TOLERANCE &&
                    abs(Color.blue(c) - Color.blue(bg)) <= BG_TOLERANCE
        }

        /**
         * Crops to the bounding box of the non-transparent pixels; a fully transparent bitmap is
         * returned as it is.
         */
        fun CropBitmapTransparency(b: Bitmap): Bitmap? {
            val w = b.width
            val h = b.height
            val pixels = IntArray(w * h)
            b.getPixels(pixels, 0, w, 0, 0, w, h)
            var minX = w
            var minY = h
            var maxX = -1
            var maxY = -1
            for (y in 0 until h) {
                for (x in 0 until w) {
                    if (Color.alpha(pixels[y * w + x]) != 0) {
                        minX = minOf(minX, x)
                        maxX = maxOf(maxX, x)
                        minY = minOf(minY, y)
                        maxY = maxOf(maxY, y)
                    }
                }
            }
            if (maxX < 0) {
                return b
            }
            return Bitmap.createBitmap(b, minX, minY, maxX - minX + 1, maxY - minY + 1)
        }

        /**
         * flag true gives a temporary file in the cache (intermediates and shares); false gives a
         * file in the public Pictures folder, where saves are kept.
         */
        fun getNewFile(activity: Activity, flag: Boolean): File {
            return newFile(
                if (flag) activity.cacheDir else publicDir(activity, Environment.DIRECTORY_PICTURES),
                "png"
            )
        }

        /**
         * Same as getNewFile, for an mp4 in the cache or the public Movies folder.
         */
        fun getVideoFile(activity: Activity, flag: Boolean): File {
            return newFile(
                if (flag) activity.cacheDir else publicDir(activity, Environment.DIRECTORY_MOVIES),
                "mp4"
            )
        }

        fun getAudioFile(activity: Activity, name: String): File {
            return File(activity.cacheDir, "$name.mp3")
        }

        /**
         * Blocking; the music goes to getAudioFile(activity, "3"), where the caller looks for it.
         */
        fun downloadAudiotoLocal(url: String, activity: Activity) {
            URL(url).openStream().use { input ->
                FileOutputStream(getAudioFile(activity, "3")).use { input.copyTo(it) }
            }
        }

        fun getNewRemoveBgFile(activity: Activity): File {
            return newFile(removeBgDir(activity), "png")
        }

        /**
         * Oldest first: the remove-bg screen deletes index 0 when too many are kept, and the
         * picker reverses the list to show the newest first.
         */
        fun getSavedRemoveBgFiles(activity: Activity): java.util.ArrayList<File> {
            return ArrayList(removeBgDir(activity).listFiles()!!.sortedBy { it.name })
        }

        fun copyFile(src: String, dst: String) {
            File(src).copyTo(File(dst), true)
        }

        /**
         * Downloads and decodes the image at [url] off the main thread.
         */
        suspend fun fetchBitmap(url: String): Bitmap? = withContext(Dispatchers.IO) {
            URL(url).openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
        }

        /**
         * The file path of a picked image from its cursor's DATA column [column], and closes the
         * cursor. A provider that gives no path (a cloud or document provider, or a current
         * Android version) has the image copied into a new cache file, whose path is returned.
         */
        fun pickedPath(activity: Activity, uri: Uri, cursor: Cursor, column: Int): String =
            cursor.use { if (column >= 0) it.getString(column) else null }
                ?: getNewFile(activity, true).also { file ->
                    activity.contentResolver.openInputStream(uri)!!
                        .use { input -> FileOutputStream(file).use { input.copyTo(it) } }
                }.path

        fun shareVideo(f: File?, activity: Activity) {
            val uri = FileProvider.getUriForFile(
                activity, "com.creativestudio.magicstudio.provider", f!!
            )
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = if (f.extension == "mp4") "video/mp4" else "image/png"
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.startActivity(
                Intent.createChooser(intent, activity.resources.getString(R.string.share))
            )
        }

        fun scanDownloadedFile(activity: Activity, f: File?) {
            MediaScannerConnection.scanFile(activity, arrayOf(f!!.absolutePath), null, null)
        }

        /**
         * The asset in fonts/ whose name, ignoring case, extension and separators, matches the
         * font name; montserrat_bold.ttf when none does.
         */
        fun getFontName(activity: Activity, font: String): String {
            val key = fontKey(font)
            return activity.assets.list("fonts")!!.firstOrNull { fontKey(it) == key }
                ?: "montserrat_bold.ttf"
        }

        private fun fontKey(name: String): String {
            return name.substringBeforeLast('.').lowercase().filter { it.isLetterOrDigit() }
        }

        private fun publicDir(activity: Activity, type: String): File {
            return File(
                Environment.getExternalStoragePublicDirectory(type),
                activity.resources.getString(R.string.app_name)
            )
        }

        private fun removeBgDir(activity: Activity): File {
            val dir = File(activity.filesDir, "RemoveBg")
            dir.mkdirs()
            return dir
        }

        private fun newFile(dir: File, extension: String): File {
            dir.mkdirs()
            var time = System.currentTimeMillis()
            while (File(dir, "$time.$extension").exists()) {
                time++
            }
            return File(dir, "$time.$extension")
        }
    }
}
