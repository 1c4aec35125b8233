/*
 * Renders one row per CategoryBean, showing its name and a nested ReelSubListAdapter over that
 * category's creatives. A tap on a creative passes through a wrapper that replaces the inner -1
 * outer index with this row's position, then reaches the ReelSubListAdapter.ItemClick given to the
 * constructor. isSquare is forwarded unchanged to every nested adapter.
 */
package com.elvatra.studio.view.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvatra.studio.databinding.AdapterReelListItemBinding
import com.studio.background.model.home.CategoryBean
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ReelListAdapter(
    private var activity: Activity,
    private val mList: List<CategoryBean>,
    private val itemClick: ReelSubListAdapter.ItemClick,
    private val imagePath: String,
    private var isSquare: Boolean
) : RecyclerView.Adapter<ReelListAdapter.ViewHolder>() {
    lateinit var c: Calendar

    var image = ""
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        c = Calendar.getInstance();
        c.time = Date();
        c.add(Calendar.DATE, 1);
        return ViewHolder(AdapterReelListItemBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Only the first character is title-cased, using Locale.ROOT, so "festival" shows as
        // "Festival". A null name leaves the text null, which a TextView displays as empty.
        holder.binding.txtName.text = mList[holder.absoluteAdapterPosition].name?.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(
                Locale.ROOT
            ) else it.toString()
        }
        // A new sub-adapter is built on every bind, so a recycled row always shows the creatives
        // of the category it now holds.
        holder.binding.list.adapter = ReelSubListAdapter(
            activity, mList[holder.absoluteAdapterPosition],
            object : ReelSubListAdapter.ItemClick {
                override fun itemClick(mainPos: Int, subPos: Int) {
                    // The position is read at click time, so the outer index follows the row after
                    // moves.
                    itemClick.itemClick(holder.absoluteAdapterPosition, subPos)
                }
            }, image, isSquare
        )

    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class ViewHolder(var binding: AdapterReelListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
