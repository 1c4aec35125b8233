/*
 * Shows LogoFrame images in a list where an entry whose image is "add" is drawn as a labelled add
 * cell instead of a picture. The isPhoto and isLogo flags only choose that cell's label. Every
 * cell reports taps through ItemClick with a flag: false for a tap on the image area and true for
 * a tap on the close icon. The close icon is shown only on real images.
 */
package com.elvatra.studio.view.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elvatra.studio.R
import com.elvatra.studio.databinding.AdapterDetailFrameListItemBinding
import com.elvatra.studio.model.detail.LogoFrame

class DetailFrameListAdapter(
    private val activity: Activity,
    private val mList: ArrayList<LogoFrame>,
    private val isLogo: Boolean,
    private val isPhoto: Boolean,
    private val itemClick: ItemClick
) : RecyclerView.Adapter<DetailFrameListAdapter.ViewHolder>() {
    class ViewHolder(bind: AdapterDetailFrameListItemBinding) : RecyclerView.ViewHolder(bind.root) {
        var binding = bind
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterDetailFrameListItemBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return ViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // An item whose image is "add" is the placeholder cell for adding a new entry
        if (mList[holder.absoluteAdapterPosition].image == "add") {
            // isPhoto is checked first and wins when both flags are true. With isPhoto false and
            // isLogo true the label is "Brand\nLogo". With both false it is "Custom\nFrame".
            holder.binding.txtAdd.text = if (isPhoto) "Add\nPhoto" else if (isLogo) "Brand\nLogo" else "Custom\nFrame"
            // Clearing cancels any pending load and empties a recycled view, so the add cell never
            // shows an image from an earlier item.
            Glide.with(activity).clear(holder.binding.imgBg)
        } else {
            Glide.with(activity)
                .load(mList[holder.absoluteAdapterPosition].image)
                .placeholder(R.drawable.ic_place_holder)
                .into(holder.binding.imgBg)
        }
        // This also fires for the add cell with isDelete false, so the caller tells adding from
        // selecting by the item at that position.
        holder.binding.imgBg.setOnClickListener {
            itemClick.itemClick(
                holder.absoluteAdapterPosition, false
            )
        }
        holder.binding.imgClose.setOnClickListener {
            itemClick.itemClick(
                holder.absoluteAdapterPosition, true
            )
        }
        // Both visibilities are set on every bind, so a recycled cell switches correctly between
        // add and image modes.
        holder.binding.imgClose.isVisible =
            mList[holder.absoluteAdapterPosition].image != "add"
        holder.binding.llAdd.isVisible = mList[holder.absoluteAdapterPosition].image == "add"

        holder.binding.root.animation =
            AnimationUtils.loadAnimation(holder.itemView.context, R.anim.list_load_anim)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    interface ItemClick {
        fun itemClick(position: Int, isDelete: Boolean)
    }
}
