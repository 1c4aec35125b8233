/*
 * Lays out DeepLink categories as round cards with a name, and loads each banner with Glide behind
 * a placeholder. The adapter keeps one shared card width w, which starts at -1. On the first bind
 * it waits for layout to read the card's width. After that, each card's height is set to that
 * width and its corner radius to half of it, which makes the card a circle. Taps send the position
 * to ItemClick, and then every row is rebound.
 */
package com.elvatra.studio.view.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elvatra.studio.R
import com.elvatra.studio.databinding.AdapterCategoryListItemBinding
import com.elvatra.studio.model.home.DeepLink

class CategoryListAdapter(
    private val activity: Activity,
    private val list: ArrayList<DeepLink>,
    private val itemClick: ItemClick
) : RecyclerView.Adapter<CategoryListAdapter.ViewHolder>() {

    class ViewHolder(bind: AdapterCategoryListItemBinding) : RecyclerView.ViewHolder(bind.root) {
        var binding = bind
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterCategoryListItemBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return ViewHolder(
            binding
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Measure the card width once, then reuse it to keep every card square and round
        if (w == -1) {
            // The listener removes itself on its first call. Until one fires, w stays -1, so every
            // row bound before the first layout registers its own listener.
            holder.binding.card.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    holder.binding.card.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    w = holder.binding.card.getWidth()
                    holder.binding.card.getLayoutParams().height = w
                    // Integer division halves the width, e.g. a width of 101 gives a radius of
                    // 50f, and 100 gives 50f.
                    holder.binding.card.setRadius((w / 2).toFloat())
                    holder.binding.card.requestLayout()
                }
            })
        } else {
            holder.binding.card.getLayoutParams().height = w
            holder.binding.card.setRadius((w / 2).toFloat())
            holder.binding.card.requestLayout()
        }

        holder.binding.root.setOnClickListener {
            itemClick.itemClick(holder.absoluteAdapterPosition)
            // The callback runs first, so the full rebind reflects any state the caller changed
            // for the click.
            notifyDataSetChanged()
        }

        // Glide.with(activity) ties the request to the activity's lifecycle, and into() replaces
        // any earlier load on this recycled view.
        Glide.with(activity)
            .load(list[holder.absoluteAdapterPosition].banner)
            .placeholder(R.drawable.ic_place_holder)
            .into(holder.binding.img)
        holder.binding.txt.text = list[holder.absoluteAdapterPosition].name
    }

    override fun getItemCount(): Int {
        return list.size
    }

    interface ItemClick {
        fun itemClick(pos: Int)
    }

    /**
     * Card width in pixels shared by all rows, with -1 meaning not yet measured. It lives on the
     * adapter, so it survives recycling.
     */
    var w: Int = -1
}
