/*
 * Lists Frame images in a RecyclerView, showing a placeholder while each image loads. A tap on a
 * row's background image reports the row through ItemClick. Its isDelete flag lets the owner tell
 * a selection from a delete, and this adapter only ever sends false. Each bind also sets the
 * list_load_anim animation on the row root.
 */
package com.elvatra.studio.view.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elvatra.studio.R
import com.elvatra.studio.databinding.AdapterBusiFrameListItemBinding
import com.elvatra.studio.model.detail.business_frame.Frame

class FrameListAdapter(private val activity: Activity, private val mList: ArrayList<Frame>, private val itemClick: ItemClick) :
    RecyclerView.Adapter<FrameListAdapter.ViewHolder>() {


    interface ItemClick {
        fun itemClick(position: Int, isDelete: Boolean)
    }

    class ViewHolder(bind: AdapterBusiFrameListItemBinding) : RecyclerView.ViewHolder(bind.root) {
        var binding: AdapterBusiFrameListItemBinding

        init {
            this.binding = bind
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FrameListAdapter.ViewHolder {
        val from = LayoutInflater.from(parent.context)
        val inflate = AdapterBusiFrameListItemBinding.inflate(from)

        return ViewHolder(inflate)
    }


    override fun onBindViewHolder(holder: FrameListAdapter.ViewHolder, position: Int) {

        Glide.with(activity).load(mList[holder.absoluteAdapterPosition].image).placeholder(R.drawable.ic_place_holder)
            .into(holder.binding.imgBg)
        holder.binding.imgBg.setOnClickListener {
            // absoluteAdapterPosition is read at tap time, so the reported index follows the row
            // if the list shifted after binding.
            itemClick.itemClick(holder.absoluteAdapterPosition, false)
        }


        holder.binding.root.setAnimation(AnimationUtils.loadAnimation(holder.itemView.context, R.anim.list_load_anim))
    }

    override fun getItemCount(): Int {
        return mList.size
    }

}
