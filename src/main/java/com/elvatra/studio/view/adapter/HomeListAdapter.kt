/*
 * Builds a list of categories in which each row shows the category name and hosts its own
 * HomeSubListAdapter for that category's creatives. Taps from the inner list come back with the
 * outer row position filled in. setImage stores a photo path and shape, then rebinds every row,
 * which builds fresh inner adapters that carry the new values.
 */
package com.elvatra.studio.view.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.elvatra.studio.R
import com.elvatra.studio.databinding.AdapterHomeListItemBinding
import com.studio.background.model.home.CategoryBean
import java.util.Calendar
import java.util.Date

class HomeListAdapter(
    private var activity: Activity,
    private val mList: List<CategoryBean>,
    private val type: String,
    private val itemClick: HomeSubListAdapter.ItemClick,
    private val imagePath: String,
    private var isSquare: Boolean
) :
    RecyclerView.Adapter<HomeListAdapter.ViewHolder>() {

    lateinit var c: Calendar
    var image: String = ""

    class ViewHolder(bind: AdapterHomeListItemBinding) : RecyclerView.ViewHolder(bind.root) {
        var binding: AdapterHomeListItemBinding

        init {
            this.binding = bind
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        c = Calendar.getInstance()
        c.setTime(Date())
        c.add(Calendar.DATE, 1)

        val from = LayoutInflater.from(parent.context)
        val inflate = AdapterHomeListItemBinding.inflate(from)

        return ViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return mList.size
    }


    /**
     * Example: setImage(path, true) sets image and isSquare. notifyDataSetChanged then makes
     * onBindViewHolder run again, so each new inner adapter draws path in its square photo view.
     */
    public fun setImage(selectedImagePath: String, square: Boolean) {
        image = selectedImagePath
        isSquare = square
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.binding.txtName.text = mList[holder.absoluteAdapterPosition].name

        holder.binding.root.setAnimation(AnimationUtils.loadAnimation(holder.itemView.context, R.anim.list_load_anim))



        holder.binding.list.adapter = HomeSubListAdapter(
            activity,
            mList[holder.absoluteAdapterPosition],
            type,
            object : HomeSubListAdapter.ItemClick {
                // The inner adapter passes -1 for mainPos, and this row's position replaces it
                // here. A tap on creative 3 in row 2 therefore reaches the owner as itemClick(2,
                // 3).
                override fun itemClick(mainPos: Int, subPos: Int) {
                    itemClick.itemClick(holder.absoluteAdapterPosition, subPos)
                }
            },
            image,
            isSquare
        )
    }
}
