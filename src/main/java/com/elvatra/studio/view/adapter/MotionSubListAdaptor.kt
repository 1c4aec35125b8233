/*
 * Binds each Image of one motion row to a tile. WebP thumbnails go to a Fresco view with
 * animations autoplaying, and every other thumbnail is loaded by Glide into a plain image view. A
 * tap reports -1 as the outer index, which the wrapping listener in MotionListAdapter replaces
 * with the row index.
 */
package com.elvatra.studio.view.adapter

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.facebook.drawee.backends.pipeline.Fresco
import com.elvatra.studio.R
import com.elvatra.studio.databinding.AdapterMotionSubListItemBinding
import com.studio.background.model.home.Image

class MotionSubListAdaptor(
    private val activity: Activity,
    private val list: List<Image>,
    private val itemClick: MotionListAdapter.ItemClick
) : RecyclerView.Adapter<MotionSubListAdaptor.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            AdapterMotionSubListItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                )
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The thumb must be non-null. The test is case-sensitive: "a/b.webp" goes to Fresco, while
        // "a/b.WEBP" and "a/b.png" both go to Glide.
        if (list[position].thumb!!.endsWith(".webp")) {
            // Both views get their visibility set in each branch because a recycled holder may
            // still be showing the other one.
            holder.binding.imgWebp.visibility = VISIBLE
            holder.binding.img.visibility = GONE
            val controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(list[position].thumb)).setAutoPlayAnimations(true)
                .build()
            holder.binding.imgWebp.setController(controller)

        } else {
            holder.binding.imgWebp.visibility = GONE
            holder.binding.img.visibility = VISIBLE
            Glide.with(activity).load(list[position].thumb).into(holder.binding.img)
        }

        holder.binding.root.setOnClickListener {
            // Passes the position this holder was bound with.
            itemClick.click(-1, position)
        }

        holder.itemView.animation =
            AnimationUtils.loadAnimation(holder.itemView.context, R.anim.list_load_anim)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(var binding: AdapterMotionSubListItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
