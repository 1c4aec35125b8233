/*
 * Supplies a RecyclerView with rows inflated from the live feed item layout. The row count is a
 * constant 20 and is not taken from the list passed to the constructor. Binding writes nothing
 * into the row views, so each row shows only what the layout itself holds.
 */
package com.elvatra.studio.view.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.elvatra.studio.R
import com.elvatra.studio.databinding.AdapterLiveFeedListItemBinding
import com.elvatra.studio.model.home.DeepLink
import java.util.ArrayList

class LiveFeedListAdapter(
    private val activity: Activity,
    private val livefeedlist: ArrayList<DeepLink>,
) : RecyclerView.Adapter<LiveFeedListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(AdapterLiveFeedListItemBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        AnimationUtils.loadAnimation(holder.itemView.context, R.anim.list_load_anim)
    }

    override fun getItemCount(): Int {
        return 20
    }

    class ViewHolder(var binding: AdapterLiveFeedListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
