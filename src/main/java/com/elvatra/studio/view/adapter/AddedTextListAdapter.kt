/*
 * Shows each TextData's creativeText as a row in a RecyclerView and reports taps back through
 * ItemClick. onCreateViewHolder inflates a row binding, onBindViewHolder fills it from the list
 * and wires the card's click, and getItemCount reads the same list reference, so any change to
 * that list must be followed by a notify call on the adapter.
 */
package com.elvatra.studio.view.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.elvatra.studio.R
import com.elvatra.studio.databinding.AdapterTextListItemBinding
import com.elvatra.studio.model.detail.json_data.TextData

class AddedTextListAdapter(
    private val activity: Activity, private val list: List<TextData>, private val itemClick: ItemClick
) : RecyclerView.Adapter<AddedTextListAdapter.ViewHolder>() {
    class ViewHolder(bind: AdapterTextListItemBinding) : RecyclerView.ViewHolder(bind.root) {
        var binding = bind
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterTextListItemBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return ViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The text is read at absoluteAdapterPosition rather than the bound position; the two
        // match whenever no adapter updates are pending.
        holder.binding.txt.text = list[holder.absoluteAdapterPosition].creativeText
        holder.binding.card.setOnClickListener {
            // The position is looked up when the tap happens, so it follows later moves; it is
            // NO_POSITION (-1) if the row was removed before the tap.
            itemClick.itemClick(holder.absoluteAdapterPosition)
        }
        // The animation is assigned again on every bind, including when a recycled row is rebound.
        holder.binding.root.animation =
            AnimationUtils.loadAnimation(holder.itemView.context, R.anim.list_load_anim)
    }

    override fun getItemCount() = list.size

    interface ItemClick {
        fun itemClick(position: Int)
    }
}
