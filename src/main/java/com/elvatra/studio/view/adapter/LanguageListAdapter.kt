/*
 * Lists Language names as tappable text rows. A tap passes the row position to ItemClick and then
 * calls notifyDataSetChanged, so every row is rebound after the owner has handled the choice.
 */
package com.elvatra.studio.view.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvatra.studio.databinding.AdapterLanguageListItemBinding
import com.elvatra.studio.model.detail.Language

class LanguageListAdapter(private val activity: Activity, private val mList: ArrayList<Language>, private val itemClick: ItemClick) :
    RecyclerView.Adapter<LanguageListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val from = LayoutInflater.from(parent.context)
        val inflate = AdapterLanguageListItemBinding.inflate(from)

        return ViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    interface ItemClick {
        fun itemClick(position: Int)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.txt.text = mList[holder.absoluteAdapterPosition].name


        holder.binding.txt.setOnClickListener {
            itemClick.itemClick(holder.absoluteAdapterPosition)
            // The callback runs first, so any change it makes to mList is shown by this full
            // rebind.
            notifyDataSetChanged()
        }
    }

    class ViewHolder(bind: AdapterLanguageListItemBinding) : RecyclerView.ViewHolder(bind.root) {
        var binding: AdapterLanguageListItemBinding

        init {
            this.binding = bind
        }
    }
}
