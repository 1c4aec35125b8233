/*
 * Verifies a one-time code sent to the phone number passed in the launching intent, then collects
 * business details, a logo and a photo. Six one-character boxes are read in order by getOtp, and
 * text in the last box starts verification. Success cancels the resend countdown, runs TrackOpen
 * and fills the detail form, passing TrackOpen's boolean on. Every gallery pick returns as request
 * 160, and onActivityResult routes it by the shared flags isLogo and isFromDialog and the paths
 * logo and photo. Those flags must be set before each picker or crop is started, because the
 * result handler only reads them back.
 */
package com.elvatra.studio.view

import android.app.Dialog
import android.content.Intent
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.elvatra.studio.R
import com.elvatra.studio.databinding.FragmentVerifyOtpBinding
import com.elvatra.studio.util.Permission
import com.elvatra.studio.util.SharedPreferenceUtils
import com.elvatra.studio.view_model.DetailViewModel
import com.elvatra.studio.view_model.OtpViewModel
import com.elvatra.studio.view_model.TrackViewModel
import com.studio.background.util.Utils
import com.theartofdev.edmodo.cropper.CropImage
import java.io.File
import jp.wasabeef.blurry.Blurry

class VeriftyOtpActivity : BaseActivity() {
    lateinit var binding: FragmentVerifyOtpBinding
    /**
     * Phone number being verified, read from the "no" extra; the !! at startup throws if the
     * launching intent omits it.
     */
    var no = ""
    lateinit var timer: CountDownTimer
    /**
     * List order is digit order: getOtp concatenates in this order and the watchers move focus to
     * the neighbouring index.
     */
    var editTextArray: ArrayList<EditText> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentVerifyOtpBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.getRoot())
        no = intent.getStringExtra("no")!!
        binding.txtNumber.text = no

        editTextArray.add(binding.edt1)
        editTextArray.add(binding.edt2)
        editTextArray.add(binding.edt3)
        editTextArray.add(binding.edt4)
        editTextArray.add(binding.edt5)
        editTextArray.add(binding.edt6)

        // Make every OTP box as tall as it is wide
        binding.edt1.getViewTreeObserver()
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first because each requestLayout below triggers another global
                    // layout pass, which would run this again.
                    binding.edt1.getViewTreeObserver().removeOnGlobalLayoutListener(this)

                    binding.edt1.getLayoutParams().height = binding.edt1.getWidth()
                    binding.edt1.requestLayout()

                    // Every box takes edt1's measured width, so all six come out square only if
                    // the layout gives them equal widths.
                    binding.edt2.getLayoutParams().height = binding.edt1.getWidth()
                    binding.edt2.requestLayout()

                    binding.edt3.getLayoutParams().height = binding.edt1.getWidth()
                    binding.edt3.requestLayout()

                    binding.edt4.getLayoutParams().height = binding.edt1.getWidth()
                    binding.edt4.requestLayout()

                    binding.edt5.getLayoutParams().height = binding.edt1.getWidth()
                    binding.edt5.requestLayout()

                    binding.edt6.getLayoutParams().height = binding.edt1.getWidth()
                    binding.edt6.requestLayout()

                }
            })
        setListeners()
        // Counts 30 seconds in 1-second ticks and shows whole seconds with no zero padding, e.g.
        // 9000 ms left shows "00:9".
        timer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.txtTimer.setText("00:" + millisUntilFinished / 1000)
            }

            // The resend click listener is attached only here, so tapping resend before the
            // countdown ends does nothing from this code.
            override fun onFinish() {
                binding.txtTimer.visibility = View.GONE
                binding.txtResendOtp.setTextColor(Color.BLACK)
                val activity = this@VeriftyOtpActivity
                binding.txtResendOtp.setOnClickListener {
                    if (Utils.isNetworkAvailable(activity)) {
                        // The observer body is empty; observing is what subscribes to the send
                        // request, and its result is not used.
                        OtpViewModel().SendOtp(activity, activity.no).observe(activity) {}
                    }
                }
            }
        }
        timer.start()


        // Back returns to LoginActivity and finishes this screen, so it is not left on the back
        // stack.
        binding.llBack.setOnClickListener {
            startActivity(Intent(this@VeriftyOtpActivity, LoginActivity::class.java))
            finish()
        }

    }

    /**
     * Wires focus movement and auto-verification on the OTP boxes, plus the two image pickers on
     * the form.
     */
    private fun setListeners() {
        // Each watcher captures its own index, which decides whether it verifies, moves focus
        // forward or moves it back.
        for (index in 0..editTextArray.size - 1) {
            editTextArray.get(index).addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                    // Any text in the last box triggers verification with all boxes joined, so an
                    // empty earlier box yields a shorter code, e.g. "1","2","","4","5","6" sends
                    // "12456".
                    if (s.toString().length > 0 && index == editTextArray.size - 1) {
                        Utils.showProgress(this@VeriftyOtpActivity)
                        OtpViewModel().VerifyOtp(this@VeriftyOtpActivity, no, getOtp())
                            .observe(
                                this@VeriftyOtpActivity
                            ) {
                                // The observed value is a success flag; on failure only the
                                // progress indicator is hidden, and the boxes keep their text.
                                if (it) {
                                    timer.cancel()
                                    // TrackOpen's boolean becomes isAlreadyRegister, which later
                                    // chooses between the dashboard and login after the form.
                                    TrackViewModel().TrackOpen(this@VeriftyOtpActivity)
                                        .observe(this@VeriftyOtpActivity) {
                                            Utils.hideProgress()
                                            binding.llDialog.visibility = View.VISIBLE
                                            addBusinessDetailDialog(it)
                                        }
                                } else {
                                    Utils.hideProgress()
                                }

                            }
                    } else if (s.toString().length > 0 && index != editTextArray.size - 1) {
                        editTextArray.get(index).clearFocus()
                        editTextArray.get(index + 1).requestFocus()
                    } else if (index != 0 && s.length == 0) {
                        editTextArray.get(index).clearFocus()
                        editTextArray.get(index - 1).requestFocus()
                    }
                }

                override fun afterTextChanged(s: Editable) {

                }
            })
        }


        // Logo and photo pickers share request code 160, so isLogo is the only thing telling the
        // result handler which one was picked.
        binding.llAddLogo.setOnClickListener {
            if (Permission.checkPermission(this@VeriftyOtpActivity)) {
                isLogo = true
                val intent = Intent(Intent.ACTION_PICK)
                intent.type = "image/*"
                val mimeTypes = arrayOf("image/jpeg", "image/png")
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                startActivityForResult(intent, 160)


            }
        }
        binding.llYourPhoto.setOnClickListener {
            if (Permission.checkPermission(this@VeriftyOtpActivity)) {
                isLogo = false
                val intent = Intent(Intent.ACTION_PICK)
                intent.type = "image/*"
                val mimeTypes = arrayOf("image/jpeg", "image/png")
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                startActivityForResult(intent, 160)


            }
        }
    }

    /**
     * Chooses whether the next picked, cropped or background-removed image is treated as the logo
     * or the photo.
     */
    var isLogo = false
    /**
     * Builds the code by joining the box texts in list order; empty boxes add nothing.
     */
    fun getOtp(): String {
        var otp = ""
        for (item in editTextArray) {
            otp += item.text
        }
        return otp
    }

    /**
     * Prefills the form from the stored business detail, using the verified number when the stored
     * mobile number is empty, then wires skip and submit.
     */
    fun addBusinessDetailDialog(isAlreadyRegister: Boolean) {
        binding.edtCompanyName.setText(SharedPreferenceUtils.getBusinessDetail().companyName)
        binding.edtName.setText(SharedPreferenceUtils.getBusinessDetail().name)

        if (SharedPreferenceUtils.getBusinessDetail().mobileNo.toString().length > 0) {
            binding.edtNumber.setText(SharedPreferenceUtils.getBusinessDetail().mobileNo)
        } else {
            binding.edtNumber.setText(no)
        }
        binding.edtEmail.setText(SharedPreferenceUtils.getBusinessDetail().email)
        binding.edtAddress.setText(SharedPreferenceUtils.getBusinessDetail().address)
        binding.edtWebsite.setText(SharedPreferenceUtils.getBusinessDetail().website)
        // Skip goes to the dashboard for an already registered user and to login otherwise;
        // finishAffinity then closes this task's activities below it.
        binding.txtSkip.setOnClickListener {
            if (isAlreadyRegister) {
                startActivity(
                    Intent(
                        this@VeriftyOtpActivity,
                        DashboardActivity::class.java
                    ).addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                )
            } else {
                startActivity(
                    Intent(
                        this@VeriftyOtpActivity,
                        LoginActivity::class.java
                    ).addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                )
            }
            finishAffinity()
        }

        // Submit sends the form fields with an empty string as the second argument; without
        // network nothing happens.
        binding.txtSubmit.setOnClickListener {
            if (Utils.isNetworkAvailable(this)) {
                DetailViewModel().AddBusinessDetail(
                    this,
                    binding.edtAddress.text.toString(),
                    "",
                    binding.edtNumber.text.toString(),
                    binding.edtEmail.text.toString(),
                    binding.edtWebsite.text.toString(),
                    binding.edtCompanyName.text.toString(),
                    binding.edtName.text.toString()
                ).observe(this@VeriftyOtpActivity) {
                    // A null response leaves the user on this screen with no message; any non-null
                    // one navigates exactly as skip does.
                    if (it != null) {
                        if (isAlreadyRegister) {
                            startActivity(
                                Intent(
                                    this@VeriftyOtpActivity,
                                    DashboardActivity::class.java
                                ).addFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                                )
                            )
                        } else {
                            startActivity(
                                Intent(
                                    this@VeriftyOtpActivity,
                                    LoginActivity::class.java
                                ).addFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                                )
                            )
                        }
                        finishAffinity()
                    }
                }
            }
        }
    }

    /**
     * Preview image inside the logo dialog; it is assigned in addLogoDialog and read only when
     * isFromDialog is set, which happens after assignment.
     */
    lateinit var img: ImageView

    /**
     * Filesystem paths of the picked, or later cropped, logo and photo images; empty means none
     * picked yet.
     */
    var logo = ""
    var photo = ""
    /**
     * Set when a pick is started from inside the logo dialog, so its result refreshes the open
     * dialog's preview instead of opening a new dialog.
     */
    var isFromDialog = false
    /**
     * Shows the logo options, preselecting rd1: rd1 uploads the file as it is, rd2 sends it
     * through RemoveBgActivity, rd3 crops it first.
     */
    private fun addLogoDialog() {
        val dialog: Dialog = Utils.getDialog(this@VeriftyOtpActivity)
        dialog.setContentView(R.layout.add_logo_dialog)
        dialog.setCancelable(true)
        // A pick that this dialog started and that was cancelled must not reach a later one.
        dialog.setOnDismissListener { isFromDialog = false }
        img = dialog.findViewById(R.id.img)
        val imgBg = dialog.findViewById<ImageView>(R.id.imgBg)
        val rd1: RadioButton = dialog.findViewById(R.id.rd1)
        val rd2: RadioButton = dialog.findViewById(R.id.rd2)
        val rd3: RadioButton = dialog.findViewById(R.id.rd3)
        rd1.isChecked = true

        if (logo.length > 0) {
            Glide.with(this@VeriftyOtpActivity).load(File(logo)).into(img)

        }
        // The dialog background is a blurred snapshot of the main layout at the moment the dialog
        // opens.
        Blurry.with(this@VeriftyOtpActivity).radius(25).capture(binding.llMain)
            .into(imgBg)
        // Tapping the preview re-picks a logo while keeping this dialog open.
        img.setOnClickListener {

            if (Permission.checkPermission(this@VeriftyOtpActivity)) {
                isFromDialog = true
                val intent = Intent(Intent.ACTION_PICK)
                intent.type = "image/*"
                val mimeTypes = arrayOf("image/jpeg", "image/png")
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                startActivityForResult(intent, 160)


            }
        }
        val btnSubmit = dialog.findViewById<TextView>(R.id.txtSubmit)
        btnSubmit.setOnClickListener {

            // Submit acts only for a logo; with isLogo false the button does nothing.
            if (isLogo) {
                if (logo.length > 0) {

                    if (rd1.isChecked) {
                        // Without network the dialog stays open and nothing is uploaded.
                        if (Utils.isNetworkAvailable(this@VeriftyOtpActivity)) {
                            dialog.dismiss()
                            uploadLogo(File(logo))
                        }
                    } else if (rd2.isChecked) {
                        if (Utils.isNetworkAvailable(this@VeriftyOtpActivity)) {
                            // The path goes out in extra "f"; the processed file comes back in
                            // extra "file" and is handled by the 209 branch of onActivityResult.
                            startActivityForResult(
                                Intent(
                                    this@VeriftyOtpActivity,
                                    RemoveBgActivity::class.java
                                ).putExtra("f", logo),
                                209
                            )
                            dialog.dismiss()
                        }
                    } else if (rd3.isChecked) {
                        dialog.dismiss()
                        startCrop()
                    }
                } else {
                    Toast.makeText(this@VeriftyOtpActivity, "Select Logo", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
        dialog.show()
    }

    /**
     * On a non-null response, appends it to the shared logo list and swaps the add button for the
     * uploaded image loaded from the response's image field.
     */
    private fun uploadLogo(file: File) {
        DetailViewModel().AddLogo(
            this@VeriftyOtpActivity,
            file
        ).observe(
            this@VeriftyOtpActivity
        ) {
            if (it != null) {
                Utils.logoList.add(it)
                binding.llAddLogo.visibility = View.GONE
                binding.imgLogo.visibility = View.VISIBLE
                Glide.with(this).load(it.image).into(binding.imgLogo)

            }
        }
    }

    /**
     * Same flow as uploadLogo, for the user photo list and photo views.
     */
    private fun uploadPhoto(file: File) {
        DetailViewModel().AddPhoto(
            this@VeriftyOtpActivity,
            file
        ).observe(
            this@VeriftyOtpActivity
        ) {
            if (it != null) {
                Utils.userPhotoList.add(it)
                binding.llYourPhoto.visibility = View.GONE
                binding.imgPhoto.visibility = View.VISIBLE
                Glide.with(this).load(it.image).into(binding.imgPhoto)

            }
        }
    }

    /**
     * Wraps the current logo or photo file, chosen by isLogo, in a content URI through the
     * FileProvider authority, which must match the provider the app declares.
     */
    private fun startCrop() {
        var uri = FileProvider.getUriForFile(
            this@VeriftyOtpActivity,
            "com.creativestudio.magicstudio.provider",
            if (isLogo) File(logo) else File(photo)
        )
        // The cropper reports back with CROP_IMAGE_ACTIVITY_REQUEST_CODE, which onActivityResult
        // handles below.
        CropImage.activity(uri).start(this)
    }

    /**
     * Routes returned images to uploads, the logo dialog or background removal, based on the codes
     * and on isLogo and isFromDialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 209: image returned from RemoveBgActivity
        if (resultCode == 209) {
            // A 209 result without a "file" extra is ignored.
            if (data != null && data.getStringExtra("file") != null) {
                if (isLogo) {

                    uploadLogo(File(data.getStringExtra("file")!!))
                } else {

                    uploadPhoto(File(data.getStringExtra("file")!!))
                }

            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            when (resultCode) {
                RESULT_OK -> {
                    // The cropped file's path replaces the stored logo or photo path, so later
                    // steps use the cropped image.
                    val croppedUri = result.getUri()

                    if (isLogo) {
                        logo = croppedUri.path.toString()
                        if (Utils.isNetworkAvailable(this)) {
                            uploadLogo(File(logo))
                        }
                    } else {
                        photo = croppedUri.path.toString()
                        if (Utils.isNetworkAvailable(this)) {
                            uploadPhoto(File(photo))
                        }
                    }
                }
                // On a crop error only a retry toast is shown; the stored path keeps the uncropped
                // image.
                CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {

                    result.getError()
                    Utils.showToast(this, resources.getString(R.string.try_again))
                }
            }
        } else if ((requestCode == 160) && (data != null)) {
            // 160: image picked from the gallery
            val uri: Uri? = data.data
            try {
                // The MediaStore DATA column gives a filesystem path, which the File-based upload
                // and preview code need; a picture with none is copied to a file. Any failure
                // here, including a null uri or cursor, is caught below and told, and nothing
                // changes.
                val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
                val cursor: Cursor? = contentResolver.query(
                    uri!!,
                    filePathColumn, null, null, null
                )
                // Only the first row is read; a pick yields a single image.
                cursor!!.moveToFirst()

                val columnIndex: Int = cursor.getColumnIndex(filePathColumn[0])
                val picturePath: String = Utils.pickedPath(this, uri, cursor, columnIndex)
                // A logo either refreshes the preview of the dialog that started the pick or opens
                // a new dialog, where the user chooses how to process it.
                if (isLogo) {
                    logo = picturePath
                    if (isFromDialog) {
                        isFromDialog = false
                        Glide.with(this@VeriftyOtpActivity).load(File(logo)).into(img)

                    } else {
                        addLogoDialog()
                    }

                } else {
                    // A photo skips the dialog and goes straight to background removal, whose
                    // result is uploaded through the 209 branch.
                    photo = picturePath

                    // Without network the photo path is kept but nothing more happens.
                    if (Utils.isNetworkAvailable(this)) {
                        startActivityForResult(
                            Intent(
                                this@VeriftyOtpActivity,
                                RemoveBgActivity::class.java
                            ).putExtra("f", photo),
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

    override fun onDestroy() {
        // Stops the countdown so no tick or finish callback touches the views after the activity
        // is destroyed.
        timer.cancel()
        super.onDestroy()
    }
}
