/*
 * Takes a phone number and runs one of two flows, chosen by the isRestore flag. In the normal flow
 * it verifies the number directly, records an open event through TrackViewModel and, if that
 * succeeds, opens the dashboard and clears the task. In restore mode it sends an OTP and passes
 * the number to the OTP verification screen. A restore link switches the screen into restore mode,
 * and two more links open the privacy policy and the terms in a browser.
 */
package com.elvatra.studio.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import com.elvatra.studio.databinding.FragmentLoginBinding
import com.elvatra.studio.view_model.OtpViewModel
import com.elvatra.studio.view_model.TrackViewModel
import com.studio.background.util.Utils

class LoginActivity : BaseActivity() {
    lateinit var binding: FragmentLoginBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentLoginBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)


        // The labels reflect whatever isRestore holds when the screen is created.
        binding.txtSubmit.text = if (isRestore) "Send Otp" else "Submit"
        binding.txtTitle.text =
            if (isRestore) "Restore purchase" else "login / register to get started"
        binding.txtSubmit.setOnClickListener {
            // Empty input shows the field's hint as its error, and with no network a tap does
            // nothing.
            if (binding.edtPhoneNumber.text.length > 0) {
                if (Utils.isNetworkAvailable(this)) {
                    if (!isRestore) {
                        Utils.showProgress(this)
                        // The progress indicator stays up until verification fails or tracking
                        // replies; a failed verification hides it and returns before any tracking
                        // runs.
                        OtpViewModel().DirectVerify(this, binding.edtPhoneNumber.text.toString())
                            .observe(this) { verified ->
                                if (!verified) { Utils.hideProgress(); return@observe }
                                TrackViewModel().TrackOpen(this).observe(this) {
                                    Utils.hideProgress()
                                    // Restore mode is reset once tracking replies, whether it
                                    // succeeded or not.
                                    isRestore = false
                                    if (it) {
                                        startActivity(
                                            Intent(
                                                this,
                                                DashboardActivity::class.java
                                            )
                                        )
                                        // finishAffinity closes this activity and every one below
                                        // it in the task, so Back does not return to login.
                                        finishAffinity()
                                    }

                                }
                            }
                    } else {
                        // Restore mode shows no progress indicator; on success the typed number
                        // travels as the "no" extra.
                        OtpViewModel().SendOtp(this, binding.edtPhoneNumber.text.toString())
                            .observe(this) {
                                if (it) {
                                    startActivity(
                                        Intent(
                                            this,
                                            VeriftyOtpActivity::class.java
                                        )
                                            .putExtra("no", binding.edtPhoneNumber.text.toString())
                                    )
                                    finishAffinity()
                                }
                            }
                    }
                }
            } else {
                binding.edtPhoneNumber.error = binding.edtPhoneNumber.hint
            }
        }

        binding.txtPrivacyPolicy.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://www.festive-maker.example/privacy-policy.php")
                )
            )

        }

        binding.txtTermsofService.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://www.festive-maker.example/term.php")
                )
            )

        }

        binding.txtRestore.setOnClickListener {
            isRestore = true
            // Only the mode and the labels change here; the OTP is sent on the next submit tap.
            binding.txtSubmit.text = if (isRestore) "Send Otp" else "Submit"
            binding.txtTitle.text =
                if (isRestore) "Restore purchase" else "login / register to get started"
        }
    }
}
