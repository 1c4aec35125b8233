/*
 * Shows a list of EcommeceBean images in a RecyclerView, with one AdapterEcommerceListItemBinding
 * row per bean. onCreateViewHolder inflates a row, onBindViewHolder loads the bean's image with
 * Glide behind a placeholder and wires the image tap, and getItemCount reports the list size. Taps
 * go back to the owner through ItemClick with the row position, and the adapter keeps no selection
 * state of its own.
 */
package com.elvatra.studio.view.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elvatra.studio.R
import com.elvatra.studio.databinding.AdapterEcommerceListItemBinding
import com.elvatra.studio.model.home.EcommeceBean

class EcommerceListAdapter(
    private val activity: Activity,
    private val list: ArrayList<EcommeceBean>,
    private val itemClick: ItemClick
) :
    RecyclerView.Adapter<EcommerceListAdapter.ViewHolder>() {


    interface ItemClick {
        fun itemClick(position: Int)
    }

    class ViewHolder(bind: AdapterEcommerceListItemBinding) : RecyclerView.ViewHolder(bind.root) {
        var binding: AdapterEcommerceListItemBinding

        init {
            this.binding = bind
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EcommerceListAdapter.ViewHolder {
        val from = LayoutInflater.from(parent.context)
        val inflate = AdapterEcommerceListItemBinding.inflate(from)

        return ViewHolder(inflate)
    }


    override fun onBindViewHolder(holder: EcommerceListAdapter.ViewHolder, position: Int) {
        // The position is read when the tap happens, not captured at bind time, so it matches the
        // row's current place if items moved after binding.
        holder.binding.img.setOnClickListener {
            itemClick.itemClick(holder.absoluteAdapterPosition)
        }

        Glide.with(activity).load("${list[holder.absoluteAdapterPosition].image}").placeholder(
            R.drawable.ic_place_holder
        )
            .into(holder.binding.img)
    }



    override fun getItemCount(): Int {
        return list.size
    }

}
