/*
 * Shows a screenshot-blocked live feed screen whose list is bound to an adapter over an empty
 * list, with a back control that closes the activity.
 */
package com.elvatra.studio.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import com.elvatra.studio.databinding.ActivityLiveFeedBinding
import com.elvatra.studio.view.adapter.LiveFeedListAdapter

class LiveFeedActivity : BaseActivity() {
    lateinit var binding: ActivityLiveFeedBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        binding = ActivityLiveFeedBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // No items are loaded in this activity, so the adapter starts with an empty list.
        binding.liveFeed.adapter = LiveFeedListAdapter(this, arrayListOf())
        binding.llBack.setOnClickListener {
            finish()
        }
    }
}
