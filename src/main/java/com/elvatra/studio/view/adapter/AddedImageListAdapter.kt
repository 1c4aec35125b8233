/*
 * Binds a list of image file paths to a RecyclerView. Each row's binding is created in
 * onCreateViewHolder. onBindViewHolder then has Glide load the file at the holder's current
 * position into the row's image, showing a placeholder until it is ready. The same image view
 * carries the click listener that reports back through ItemClick.
 */
package com.elvatra.studio.view.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elvatra.studio.R
import com.elvatra.studio.databinding.AdapterAddedImageListItemBinding
import java.io.File

/**
 * Shows each picked photo from its file path; a tap on a photo passes its position to itemClick.
 */
class AddedImageListAdapter(
    private val activity: Activity, private val list: ArrayList<String>, private val itemClick: ItemClick
) : RecyclerView.Adapter<AddedImageListAdapter.ViewHolder>() {
    class ViewHolder(bind: AdapterAddedImageListItemBinding) : RecyclerView.ViewHolder(bind.root) {
        var binding = bind
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated with no parent, so the layout attributes on the item's root view are not
        // resolved against the RecyclerView.
        val binding = AdapterAddedImageListItemBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(activity).load(File(list[holder.absoluteAdapterPosition]))
            .placeholder(R.drawable.ic_place_holder)
            .into(holder.binding.img)
        holder.binding.img.setOnClickListener {
            // The position is read when the tap happens rather than at bind time, so it follows
            // items inserted or removed since binding.
            itemClick.itemClick(holder.absoluteAdapterPosition)
        }
    }

    override fun getItemCount() = list.size

    interface ItemClick {
        fun itemClick(pos: Int)
    }
}
