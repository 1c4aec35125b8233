/*
 * Lists subscription packages loaded through PackageViewModel and takes payment for the chosen one
 * with Razorpay Checkout. When the packages arrive, each known id fills its tile's price, name and
 * banner, and gives the tile a click handler that stores packageId and opens checkout with that
 * price. Checkout reports back through the PaymentResultListener callbacks. On success the stored
 * package is registered through AddPackage before the screen closes.
 */
package com.elvatra.studio.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.elvatra.studio.R
import com.elvatra.studio.databinding.FragmentPurchaseBinding
import com.elvatra.studio.model.home.Package
import com.elvatra.studio.util.SharedPreferenceUtils
import com.elvatra.studio.view_model.PackageViewModel
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import org.json.JSONObject

class PurchaseActivity : BaseActivity(), PaymentResultListener {

    lateinit var binding: FragmentPurchaseBinding
    /**
     * Set by a tile click before checkout opens and read in onPaymentSuccess, so it always names
     * the tile most recently tapped; it stays empty until one is tapped.
     */
    var packageId = ""
    /**
     * Read from the launching intent and checked in onPaymentSuccess to decide whether a result is
     * returned to the caller.
     */
    var fromRemoveWaterMark = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE keeps this screen out of screenshots and the recent-apps preview.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        binding = FragmentPurchaseBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // With no extras the flag keeps its default of false.
        if (intent.extras != null) {
            fromRemoveWaterMark = intent.extras!!.getBoolean("fromRemoveWaterMark", false)
        }

        getPackges()


        binding.llBack.setOnClickListener {
            finish()
        }

        binding.txtRestore.setOnClickListener {
            // Sets the inherited isRestore flag before opening LoginActivity.
            isRestore = true
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Setting this on every resume means screen holds 3 whenever this activity returns to the
        // foreground.
        screen = 3
    }


    private fun getPackges() {
        PackageViewModel().GetPackages(
            this@PurchaseActivity
        )
            .observe(this@PurchaseActivity) { packages ->
                for (pack in packages as ArrayList<Package>) {
                    if (pack.id.equals("4")) {
                        binding.llBasic.setOnClickListener {
                            // The lambda captures this pack, so each tile charges its own price
                            // and records its own id.
                            packageId = pack.id.toString()
                            startPayment(pack.price.toString())
                        }
                        binding.txtBasicPrice.text = "₹${pack.price}/-"
                        binding.txtBasic.text = pack.name
                        Glide.with(this@PurchaseActivity)
                            .load(pack.banner)
                            .placeholder(R.drawable.ic_place_holder)
                            .into(binding.imgBasic)

                    } else if (pack.id.equals("5")) {
                        binding.txtPlusPrice.text = "₹${pack.price}/-"
                        binding.txtPlus.text = pack.name
                        Glide.with(this@PurchaseActivity)
                            .load(pack.banner)
                            .placeholder(R.drawable.ic_place_holder)
                            .into(binding.imgPlus)

                        binding.llPlus.setOnClickListener {
                            packageId = pack.id.toString()
                            startPayment(pack.price.toString())
                        }
                    } else if (pack.id.equals("6")) {
                        binding.txtProPrice.text = "₹${pack.price}/-"
                        binding.txtPro.text = pack.name
                        Glide.with(this@PurchaseActivity)
                            .load(pack.banner)
                            .placeholder(R.drawable.ic_place_holder)
                            .into(binding.imgPro)

                        binding.llPro.setOnClickListener {
                            packageId = pack.id.toString()
                            startPayment(pack.price.toString())
                        }
                    }
                }
            }
    }



    private fun startPayment(amount: String) {
        val activity: Activity = this
        try {
            val co = Checkout()
            val options = JSONObject()
            options.put("name", resources.getString(R.string.app_name))
            options.put("currency", "INR")
            options.put(
                "image",
                "https://images.example/logo.png"
            )
            options.put(
                "description",
                resources.getString(R.string.app_name) + " Subscription"
            )
            // amount in paisa
            options.put("amount", amount+"00")


            // The outcome arrives later in onPaymentSuccess or onPaymentError on this activity.
            co.open(activity, options)
        } catch (e: Exception) {
            // Any failure while building options or opening checkout is only logged, and the user
            // stays on this screen.
            e.printStackTrace()
        }
    }

    override fun onPaymentSuccess(paymentId: String?) {
        // Registers the package chosen before checkout; the observer runs each time AddPackage
        // emits a Boolean.
        PackageViewModel().AddPackage(this@PurchaseActivity,"","",packageId)
            .observe(this@PurchaseActivity){
                // The purchase flag is saved only when registration reports true, but the screen
                // closes either way.
                if (it){
                    SharedPreferenceUtils.saveBoolean(
                        this,
                        SharedPreferenceUtils.is_purhcase,
                        true
                    )
                }
                if (fromRemoveWaterMark) {
                    val intent = Intent()
                    intent.putExtra("isRefresh", true)
                    // Result code 222 with isRefresh tells the watermark-removal caller to
                    // refresh.
                    setResult(222, intent)
                }
                finish()
            }
    }

    override fun onPaymentError(errorCode: Int, errorDescription: String?) {
    }




}
