/*
 * Shows the creatives of one CategoryBean as cards. Each card uses its thumb as the background
 * and, when an image path is given, draws the photo from that local file over it. isSquare picks
 * which of two photo views gets the photo and which is hidden. A card tap goes to ItemClick with
 * -1 as mainPos, because this adapter does not know which category row holds it, and
 * HomeListAdapter fills that in.
 */
package com.elvatra.studio.view.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elvatra.studio.R
import com.elvatra.studio.databinding.AdapterSubListItemBinding
import com.studio.background.model.home.CategoryBean
import java.io.File

class HomeSubListAdapter(
    private val activity: Activity,
    private val categoryBean: CategoryBean,
    private val type: String,
    private val itemClick: ItemClick,
    private val image: String,
    private val isSquare: Boolean
) :
    RecyclerView.Adapter<HomeSubListAdapter.ViewHolder>() {


    var h = -1
    var w = -1

    interface ItemClick {
        fun itemClick(mainPos: Int, subPos: Int)
    }

    class ViewHolder(bind: AdapterSubListItemBinding) : RecyclerView.ViewHolder(bind.root) {
        var binding: AdapterSubListItemBinding

        init {
            this.binding = bind
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val from = LayoutInflater.from(parent.context)
        val inflate = AdapterSubListItemBinding.inflate(from)

        return ViewHolder(inflate)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        // thumb is asserted non-null. An empty thumb skips the load entirely.
        if (categoryBean.creatives[holder.absoluteAdapterPosition].thumb!!.isNotEmpty()) {
            Glide.with(activity).load(categoryBean.creatives[holder.absoluteAdapterPosition].thumb)
                .placeholder(R.drawable.ic_place_holder)
                .into(holder.binding.imgBg)
        }

        // With an empty image path, neither photo view is loaded or has its visibility changed, so
        // both stay as the layout or an earlier bind left them.
        if (image.isNotEmpty()) {

            Glide.with(activity).load(File(image)).placeholder(R.drawable.ic_place_holder)
                .into(if (isSquare) holder.binding.imgPhotoSquare else holder.binding.imgPhotovertical)

            // Exactly one photo view is visible. When isSquare is true the square view shows and
            // the vertical one is GONE, and the reverse holds when it is false.
            holder.binding.imgPhotoSquare.visibility = if (isSquare) View.VISIBLE else View.GONE
            holder.binding.imgPhotovertical.visibility = if (isSquare) View.GONE else View.VISIBLE

        }

        holder.binding.cardMain.setOnClickListener {
            itemClick.itemClick(-1, holder.absoluteAdapterPosition)
        }

        holder.binding.root.setAnimation(AnimationUtils.loadAnimation(holder.itemView.context, R.anim.list_load_anim))
    }

    override fun getItemCount(): Int {
        return categoryBean.creatives.size
    }

}
