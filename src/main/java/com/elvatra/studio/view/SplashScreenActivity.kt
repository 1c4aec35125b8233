/*
 * Runs once at app start to set up payment checkout, Firebase messaging and the Facebook SDK, and
 * to reset shared state before routing the user. The Utils logo, photo and frame lists and
 * SharedPreferenceUtils.businessDetail are replaced here, so screens opened later start from this
 * state. With a network, getData picks Login or Dashboard. Without one, a no-internet panel
 * appears after 2 seconds, and the refresh card retries getData while showing a progress indicator
 * that getData later hides.
 */
package com.elvatra.studio.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import com.facebook.FacebookSdk
import com.elvatra.studio.R
import com.elvatra.studio.databinding.FragmentSplashBinding
import com.elvatra.studio.model.detail.BusinessDetail
import com.elvatra.studio.model.detail.LogoFrame
import com.elvatra.studio.util.SharedPreferenceUtils
import com.elvatra.studio.view_model.TrackViewModel
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.razorpay.Checkout
import com.studio.background.util.Utils

class SplashScreenActivity : BaseActivity() {
    lateinit var binding: FragmentSplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentSplashBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // The checkout key comes from the razor_pay_key string resource and is set before preload.
        Checkout().setKeyID(resources.getString(R.string.razor_pay_key))
        Checkout.preload(this)

        FirebaseApp.initializeApp(this)
        FirebaseMessaging.getInstance().isAutoInitEnabled = true

        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()
        FacebookSdk.setAutoLogAppEventsEnabled(true)

        // Logo, photo and frame lists are recreated so each starts with exactly one "add" entry in
        // first place.
        Utils.logoList = ArrayList<LogoFrame>()
        Utils.userPhotoList = ArrayList<LogoFrame>()
        Utils.frameList = ArrayList<LogoFrame>()

        // One LogoFrame instance is added to all three lists. A change made to it through one list
        // therefore shows in the other two.
        val bean = LogoFrame()
        bean.image = "add"

        Utils.logoList.add(bean)
        Utils.userPhotoList.add(bean)
        Utils.frameList.add(bean)

        // Any business detail held from before is dropped on each splash launch.
        SharedPreferenceUtils.businessDetail = BusinessDetail()


        // Without a network nothing navigates on its own; only the refresh card below can call
        // getData.
        if (Utils.checkNetwork(this)) {
            getData(false)
        }else {
            // The panel shows only after 2 seconds, so a short splash is seen first.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.rlNoInternet.visibility = View.VISIBLE
            }, 2000)
        }

        binding.cardRefresh.setOnClickListener {
            // The retry checks the network again. While it is still down, the tap does nothing and
            // the panel stays visible.
            if (Utils.isNetworkAvailable(this)) {
                Utils.showProgress(this)
                // Passing true makes getData hide the progress indicator shown on the line above.
                getData(true)
            }
        }


    }

    private fun getData(isShow: Boolean) {
        // With no stored user id this goes straight to Login after 3 seconds. Otherwise it waits
        // for TrackOpen, then after 2 seconds opens Dashboard when it returns true and Login when
        // it returns false. A splash that the user left meanwhile opens neither.
        if (SharedPreferenceUtils.getString(this, SharedPreferenceUtils.user_id).isNotEmpty()) {
            TrackViewModel().TrackOpen(this).observe(this) { isLoggedIn ->
                Handler(Looper.getMainLooper()).postDelayed({
                    // The progress indicator is hidden before the isFinishing check, so it is
                    // cleared even when navigation is skipped.
                    if (isShow) {
                        Utils.hideProgress()
                    }
                    if (isFinishing) return@postDelayed
                    startActivity(
                        Intent(
                            this, if (isLoggedIn) {
                                DashboardActivity::class.java
                            } else {
                                LoginActivity::class.java
                            }
                        )
                    )
                    finish()
                }, 2000)
            }
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                if (isShow) {
                    Utils.hideProgress()
                }
                if (isFinishing) return@postDelayed
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }, 3000)
        }
    }


    override fun onResume() {
        super.onResume()
        // The inherited screen field is set to 1 on every resume, not only when the activity is
        // created.
        screen = 1

    }
}
