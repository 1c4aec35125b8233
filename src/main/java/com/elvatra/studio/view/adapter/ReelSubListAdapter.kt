/*
 * Shows the creatives of one CategoryBean as tiles, loading each thumbnail through a Fresco
 * controller that autoplays animations. A tap reports -1 as the outer index together with the
 * tile's position, and ReelListAdapter's wrapper swaps in the row index.
 */
package com.elvatra.studio.view.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.elvatra.studio.databinding.AdapterReelSubListItemBinding
import com.studio.background.model.home.CategoryBean

class ReelSubListAdapter(
    private val activity: Activity, private val categoryBean: CategoryBean,
    private val itemClick: ItemClick, private val image: String, private val isSquare: Boolean
) : RecyclerView.Adapter<ReelSubListAdapter.ViewHolder>() {
    var w = -1
    var h = -1


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(AdapterReelSubListItemBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // creatives and each thumb must be non-null, or this throws. An empty thumb clears the
        // controller.
        if (categoryBean.creatives.get(holder.absoluteAdapterPosition).thumb!!.length > 0) {
            val controller = Fresco.newDraweeControllerBuilder()
                .setUri(categoryBean.creatives.get(holder.adapterPosition).thumb)
                .setAutoPlayAnimations(true).build();
            // A fresh controller on every bind replaces whatever image the recycled view still
            // held.
            holder.binding.myImageView.setController(controller);
        } else {
            holder.binding.myImageView.setController(null)
        }

        holder.binding.cardMain.setOnClickListener {
            // The position is read at click time, so it stays correct if the tile moved after
            // binding.
            itemClick.itemClick(-1, holder.absoluteAdapterPosition)
        }
    }

    override fun getItemCount(): Int {
        return categoryBean.creatives.size
    }

    class ViewHolder(var binding: AdapterReelSubListItemBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * This adapter always sends -1 as mainPos; subPos indexes categoryBean.creatives.
     */
    interface ItemClick {
        fun itemClick(mainPos: Int, subPos: Int)
    }
}
