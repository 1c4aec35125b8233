/*
 * Shows a short preview of trending ThemeResponse groups: at most two rows, each with the group
 * name and up to three frame images loaded with Glide. Tapping any row opens
 * SeeAllTrendingActivity. The whole list is passed as the "list" extra, not just the tapped group.
 * Clicks are handled inside the adapter, so the constructor takes no callback.
 */
package com.elvatra.studio.view.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elvatra.studio.R
import com.elvatra.studio.databinding.AdapterTrendingListItemBinding
import com.elvatra.studio.model.home.theme.ThemeResponse
import com.elvatra.studio.view.SeeAllTrendingActivity
import java.util.ArrayList

class TrendingListAdapter(
    val activity: Activity,
    val list: ArrayList<ThemeResponse>,
) : RecyclerView.Adapter<TrendingListAdapter.ViewHolder>() {

    class ViewHolder(bind: AdapterTrendingListItemBinding) : RecyclerView.ViewHolder(bind.root) {
        var binding = bind
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = AdapterTrendingListItemBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // frames must be non-null. Each of the three image slots loads only if the group has a
        // frame at that index. For example, a group with two frames fills trendingImg1 and
        // trendingImg2 and leaves trendingImg3 untouched.
        if (list[position].frames!!.size > 0)
            Glide.with(activity).load(list[position].frames?.get(0)?.image)
                .placeholder(R.drawable.ic_place_holder)
                .into(holder.binding.trendingImg1)

        if (list[position].frames!!.size > 1)
            Glide.with(activity).load(list[position].frames?.get(1)?.image)
                .placeholder(R.drawable.ic_place_holder)
                .into(holder.binding.trendingImg2)

        if (list[position].frames!!.size > 2)
            Glide.with(activity).load(list[position].frames?.get(2)?.image)
                .placeholder(R.drawable.ic_place_holder)
                .into(holder.binding.trendingImg3)

        holder.binding.txtTitle.text = list[position].name

        holder.binding.root.setOnClickListener {
            activity.startActivity(
                Intent(activity,SeeAllTrendingActivity::class.java)
                    .putExtra("list",list)
            )
        }
    }

    /**
     * Caps the row count at two. A list of five shows rows 0 and 1, a list of one shows one row,
     * and an empty list shows none.
     */
    override fun getItemCount() = if (list.size <= 2) list.size else 2

    interface ItemClick {

        fun itemClick(mainPos: Int, subPos: Int)

    }
}
