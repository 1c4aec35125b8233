/*
 * Shows thumbnails of Image items in a RecyclerView, each loaded by Glide behind a placeholder,
 * and passes the tapped position to ItemClickListener. Every row is inflated from the same layout
 * into a ViewHolder, and onCreateViewHolder ignores viewType.
 */
package com.elvatra.studio.view.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elvatra.studio.R
import com.elvatra.studio.databinding.AdapterDetailListItemBinding
import com.studio.background.model.home.Image

class DetailListAdapter(
    private val activity: Activity,
    private val mList: List<Image>,
    private val itemClickListener: ItemClickListener
) : RecyclerView.Adapter<DetailListAdapter.ViewHolder>() {
    class ViewHolder(bind: AdapterDetailListItemBinding) : RecyclerView.ViewHolder(bind.root) {
        var binding = bind
    }

    /**
     * Wraps the same item binding as ViewHolder, and onCreateViewHolder and onBindViewHolder work
     * only with ViewHolder.
     */
    class ViewHolderHeader(bind: AdapterDetailListItemBinding) : RecyclerView.ViewHolder(bind.root) {
        var binding = bind
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterDetailListItemBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return ViewHolder(
            binding
        )
    }

    override fun getItemViewType(position: Int): Int {

        // The base RecyclerView.Adapter returns 0 for every position, so all rows share one view
        // type.
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Set visible on every bind, so a recycled row always shows its image view.
        holder.binding.imgBg.visibility = View.VISIBLE
        // The thumb is read at the bound position, and into() replaces any earlier request on this
        // recycled view.
        Glide.with(activity)
            .load(mList[position].thumb)
            .placeholder(R.drawable.ic_place_holder)
            .into(holder.binding.imgBg)
        holder.binding.cardMain.setOnClickListener {
            // The position is read at tap time and is NO_POSITION (-1) if the row was removed
            // before the tap.
            itemClickListener.itemClick(holder.absoluteAdapterPosition)
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    interface ItemClickListener {
        fun itemClick(pos: Int)
    }
}
