/*
 * Renders DeepLink promo rows with two text lines and a banner, choosing the image loader for each
 * item from the banner URL. Each row holds two image views: a Fresco drawee for .webp and a plain
 * ImageView for Glide. Binding shows one and hides the other, so a recycled row never leaves the
 * other loader's view showing. Taps send the current adapter position to ItemClick.click.
 */
package com.elvatra.studio.view.adapter

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.facebook.drawee.backends.pipeline.Fresco
import com.elvatra.studio.R
import com.elvatra.studio.databinding.AdapterDeeplinkListItemBinding
import com.elvatra.studio.model.home.DeepLink

class DeepLinkListAdaptor(
    private val activity: Activity, private val list: ArrayList<DeepLink>, private val itemClick: ItemClick
) : RecyclerView.Adapter<DeepLinkListAdaptor.ViewHolder>() {
    class ViewHolder(bind: AdapterDeeplinkListItemBinding) : RecyclerView.ViewHolder(bind.root) {
        var binding = bind
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterDeeplinkListItemBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return ViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Animated webp banners go through Fresco, everything else through Glide
        if (list[position].banner!!.endsWith(".webp")) {
            holder.binding.deepWebp.visibility = View.VISIBLE
            holder.binding.deepimg.visibility = View.GONE
            val controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(list[position].banner)).setAutoPlayAnimations(true).build()
            holder.binding.deepWebp.controller = controller
        } else {
            holder.binding.deepWebp.visibility = View.GONE
            holder.binding.deepimg.visibility = View.VISIBLE
            Glide.with(activity)
                .load(list[position].banner).into(holder.binding.deepimg)
        }
        // Both lines are set on every bind, so a recycled row never keeps the previous item's
        // text.
        holder.binding.txt1.text = list[position].firstLine
        holder.binding.txt2.text = list[position].secondLine
        holder.binding.root.setOnClickListener {
            itemClick.click(holder.absoluteAdapterPosition)
        }

        // The animation resource is reassigned on each bind, recycled rows included.
        holder.binding.root.animation =
            AnimationUtils.loadAnimation(holder.itemView.context, R.anim.list_load_anim)
    }

    override fun getItemCount() = list.size

    interface ItemClick {
        fun click(position: Int)
    }
}
