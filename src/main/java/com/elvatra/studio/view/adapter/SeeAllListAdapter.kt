/*
 * Shows a flat list of Theme thumbnails, one image per row, loaded with Glide from each item's
 * thumb with a placeholder until the load finishes. Tapping an image passes only that row's index
 * to the caller's ItemClick, which must look the Theme up in the same list it handed to this
 * adapter.
 */
package com.elvatra.studio.view.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elvatra.studio.R
import com.elvatra.studio.databinding.AdapterSeeAllListItemBinding
import com.elvatra.studio.model.home.theme.Theme

class SeeAllListAdapter(
    private val activity: Activity,
    private val mList: List<Theme>,
    private val itemClick: ItemClick
) :
    RecyclerView.Adapter<SeeAllListAdapter.ViewHolder>() {

    // create a new view holder to hold the views
    class ViewHolder(bind: AdapterSeeAllListItemBinding) : RecyclerView.ViewHolder(bind.root) {
        var binding = bind
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterSeeAllListItemBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        Glide.with(activity).load(mList[position].thumb)
            .placeholder(R.drawable.ic_place_holder)
            .into(holder.binding.imgBg)

        // The listener captures the position of this bind. A row bound again at another index gets
        // a new listener with the new position.
        holder.binding.imgBg.setOnClickListener {
            itemClick.itemClick(position)
        }

        holder.binding.root.animation =
            AnimationUtils.loadAnimation(holder.itemView.context, R.anim.list_load_anim)
    }

    override fun getItemCount() = mList.size

    /**
     * Takes a single index into mList. This differs from ThemeSubListAdapter.ItemClick, which
     * takes two.
     */
    interface ItemClick {
        fun itemClick(position: Int)
    }
}
