/*
 * Shows a list of ecommerce entries loaded through HomeViewModel and lets the user pick one to
 * edit with an image. Tapping an entry, once the permission check passes, stores its index in pos
 * and opens PickImageActivity through launchEditor. When the picker returns result code 6723 with
 * an image selected, the result callback opens RemoveBgEditorActivity with the image path and the
 * entry found at list[pos].
 */
package com.elvatra.studio.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.elvatra.studio.databinding.ActivitySelectEcommerceBinding
import com.elvatra.studio.model.home.EcommeceBean
import com.elvatra.studio.util.Permission
import com.elvatra.studio.view.adapter.EcommerceListAdapter
import com.elvatra.studio.view_model.HomeViewModel

class SelectEcommerceActivity : BaseActivity() {

    lateinit var binding: ActivitySelectEcommerceBinding
    /**
     * Replaced on every emission from the view model, and read by index in the launchEditor
     * callback.
     */
    var list: ArrayList<EcommeceBean> = ArrayList()
    /**
     * Index of the last tapped entry, which stays 0 until a tap. It is written in the click
     * handler and read later in the result callback, so it must survive between the two.
     */
    var pos = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectEcommerceBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // Each emission replaces list and builds a new adapter, so a later emission changes which
        // entry pos refers to.
        HomeViewModel().getEcommerceList(this).observe(this) {
            list = it
            binding.list.adapter = EcommerceListAdapter(this, list, object : EcommerceListAdapter.ItemClick {
                override fun itemClick(i: Int) {
                    if (Permission.checkPermission(this@SelectEcommerceActivity)) {
                        // The index is stored before the picker launches, so the result callback
                        // reads the entry that was tapped.
                        pos = i
                        launchEditor.launch(Intent(this@SelectEcommerceActivity, PickImageActivity::class.java))
                    }

                }

            })
        }

        manageClick()
    }

    /**
     * Registered as a property initializer, which runs before the activity is started, as the
     * result API requires.
     */
    val launchEditor = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == 6723) {
            // Both the result code and the is_image_select flag must match before the editor
            // opens; any other result is ignored.
            if (result.data!!.getBooleanExtra("is_image_select", false)) {
                startActivity(Intent(this, RemoveBgEditorActivity::class.java).putExtra("image", result.data!!.getStringExtra("path").toString()).putExtra("is_ecommerce",true).putExtra("ecommerce",list[pos]))
            }
        }
    }

    private fun manageClick() {
        binding.llBack.setOnClickListener {
            finish()
        }
    }

}
