/*
 * Lists ThemeResponse groups, each row showing the group name above a nested ThemeSubListAdapter
 * of that group's frames. A frame tap arrives from the nested list with mainPos -1. This adapter
 * puts the row index in its place, so the caller's ItemClick receives both the group and the frame
 * index. The See All card is hidden on every row.
 */
package com.elvatra.studio.view.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.elvatra.studio.R
import com.elvatra.studio.databinding.AdapterHomeListItemBinding
import com.elvatra.studio.model.home.theme.ThemeResponse

class SeeAllTrendingListAdapter(
    private var activity: Activity,
    private val mList: List<ThemeResponse>,
    private val itemClick: ThemeSubListAdapter.ItemClick,

    ) :
    RecyclerView.Adapter<SeeAllTrendingListAdapter.ViewHolder>() {

    var image = ""

    // create a new view holder to hold the views
    class ViewHolder(bind: AdapterHomeListItemBinding) : RecyclerView.ViewHolder(bind.root) {
        var binding = bind
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterHomeListItemBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.binding.txtName.text = mList[holder.absoluteAdapterPosition].name
        holder.binding.root.animation =
            AnimationUtils.loadAnimation(holder.itemView.context, R.anim.list_load_anim)
        // frames must be non-null. A new nested adapter is built on each bind, so a recycled row
        // never keeps the frames of the group it showed before.
        holder.binding.list.adapter = ThemeSubListAdapter(
            activity,
            mList[holder.absoluteAdapterPosition].frames!!, object : ThemeSubListAdapter.ItemClick {
                override fun itemClick(mainPos: Int, subPos: Int) {
                    itemClick.itemClick(holder.absoluteAdapterPosition, subPos)
                }

            })

        holder.binding.cardSeeAll.visibility = View.GONE

    }

    override fun getItemCount() = mList.size

    /**
     * Stores the path and calls notifyDataSetChanged, so RecyclerView rebinds every row.
     */
    fun setImage(selectedImagePath: String, isSquare: Boolean) {
        image = selectedImagePath
        notifyDataSetChanged()
    }

}
