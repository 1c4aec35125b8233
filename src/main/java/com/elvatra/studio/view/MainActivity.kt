/*
 * Hosts navigation fragments, forwards activity results to them and receives payment callbacks.
 * After a successful payment it registers the package held in Utils.offer through PackageViewModel
 * and, once that reports success, saves the purchase flag in preferences.
 */
package com.elvatra.studio.view

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.elvatra.studio.util.SharedPreferenceUtils
import com.elvatra.studio.view_model.PackageViewModel
import com.razorpay.PaymentResultListener
import com.studio.background.util.Utils

class MainActivity : BaseActivity(), PaymentResultListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The non-null assertion throws if no primary navigation fragment is set; each child
        // fragment of that host gets the result.
        val fragments =
            supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
        for (fragment in fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onPaymentSuccess(paymentId: String?) {
        // The IDs are read from the shared Utils.offer when the callback fires, so it must still
        // hold the offer that was paid for.
        PackageViewModel().AddPackage(
            this,
            Utils.offer.userOfferId.toString(),
            Utils.offer.smartMarketId.toString(),
            Utils.offer.packageId.toString()
        ).observe(this) {
            if (it) {
                SharedPreferenceUtils.saveBoolean(this, SharedPreferenceUtils.is_purhcase, true)
            }
        }
    }

    override fun onPaymentError(errorCode: Int, errorDescription: String?) {

    }

}
