/*
 * Shows one group's Theme thumbnails as a nested list inside a row of an outer adapter. Each
 * thumbnail loads with Glide. A tap reports its index through ItemClick with mainPos set to -1,
 * because this adapter does not know which outer row holds it. The outer adapter fills in that
 * row.
 */
package com.elvatra.studio.view.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elvatra.studio.R
import com.elvatra.studio.databinding.ThemeSubListAdapterBinding
import com.elvatra.studio.model.home.theme.Theme

class ThemeSubListAdapter(
    private val activity: Activity,
    private val themes: List<Theme>,
    private val itemClick: ItemClick
) : RecyclerView.Adapter<ThemeSubListAdapter.ViewHolder>() {

    class ViewHolder(bind: ThemeSubListAdapterBinding) : RecyclerView.ViewHolder(bind.root) {
        var binding = bind
    }

    var h = -1
    var w = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ThemeSubListAdapterBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // An empty thumb skips the Glide call and leaves imgBg as it is.
        if (themes[position].thumb.isNotEmpty()) {
            Glide.with(activity).load(themes[position].thumb)
                .placeholder(R.drawable.ic_place_holder)
                .into(holder.binding.imgBg)
        }

        holder.binding.cardMain.setOnClickListener {
            // -1 is a marker that ThemeListAdapter and SeeAllTrendingListAdapter replace with
            // their own row index before calling their caller.
            itemClick.itemClick(-1, position)
        }
        holder.binding.root.animation =
            AnimationUtils.loadAnimation(holder.itemView.context, R.anim.list_load_anim)
    }

    override fun getItemCount(): Int {
        return themes.size
    }

    /**
     * mainPos is the outer row and subPos is the index into themes.
     */
    interface ItemClick {

        fun itemClick(mainPos: Int, subPos: Int)

    }
}
