/*
 * Displays Favourite thumbnails in a RecyclerView, loading each row's thumb into the livefeed
 * image with Glide. Rows have no click handling. The adapter reads favlist directly on every call,
 * so later changes to that list appear only after the owner calls a notify method.
 */
package com.elvatra.studio.view.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elvatra.studio.R
import com.elvatra.studio.databinding.AdapterFavouriteListItemBinding
import com.elvatra.studio.model.detail.Favourite

class FavouriteListAdapter(private val activity: Activity, private val favlist: ArrayList<Favourite>?) :
    RecyclerView.Adapter<FavouriteListAdapter.ViewHolder>() {


    class ViewHolder(bind: AdapterFavouriteListItemBinding) : RecyclerView.ViewHolder(bind.root) {
        var binding: AdapterFavouriteListItemBinding

        init {
            this.binding = bind
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteListAdapter.ViewHolder {
        val from = LayoutInflater.from(parent.context)
        val inflate = AdapterFavouriteListItemBinding.inflate(from)

        return FavouriteListAdapter.ViewHolder(inflate)
    }


    override fun onBindViewHolder(holder: FavouriteListAdapter.ViewHolder, position: Int) {
        Glide.with(activity).load(favlist!![position].thumb).into(holder.binding.livefeed)

        val load_animation = AnimationUtils.loadAnimation(holder.itemView.context, R.anim.list_load_anim)
    }

    /**
     * favlist is asserted non-null here and in onBindViewHolder, so a null list throws as soon as
     * the RecyclerView asks for the count.
     */
    override fun getItemCount(): Int {
        return favlist!!.size
    }

}
