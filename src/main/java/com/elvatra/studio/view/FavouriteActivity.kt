/*
 * Shows the current user's favourites in a screen that blocks screenshots. onCreate first binds an
 * empty adapter. getFavList then asks FavouriteViewModel for the list using the stored user id and
 * puts in a new adapter each time the returned LiveData emits.
 */
package com.elvatra.studio.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import com.elvatra.studio.databinding.ActivityFavouriteBinding
import com.elvatra.studio.util.SharedPreferenceUtils
import com.elvatra.studio.view.adapter.FavouriteListAdapter
import com.elvatra.studio.view_model.FavouriteViewModel

class FavouriteActivity : BaseActivity() {
    lateinit var binding: ActivityFavouriteBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and hides the content in the recent-apps preview.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        binding = ActivityFavouriteBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.llBack.setOnClickListener {
            finish()
        }

        // The empty adapter keeps the list blank until the first emission replaces it.
        binding.favlist.adapter = FavouriteListAdapter(this, arrayListOf())
        getFavList()
    }

    fun getFavList()
    {
        FavouriteViewModel().getFavList(this,SharedPreferenceUtils.getString(this,SharedPreferenceUtils.user_id)).observe(this){
            binding.favlist.adapter = FavouriteListAdapter(this@FavouriteActivity, it)
        }
    }
}
