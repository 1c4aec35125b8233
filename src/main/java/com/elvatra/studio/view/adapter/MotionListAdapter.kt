/*
 * Renders one row per motion Response. Each row shows its name split into a name and a theme, a
 * nested list of its creatives and a See all link. A click on a nested creative passes through a
 * wrapper that swaps in the outer row index, so the ItemClick given to the constructor receives
 * both the row and the creative index. See all opens MotionSeeAllActivity with the row index and
 * the whole Response as extras.
 */
package com.elvatra.studio.view.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.elvatra.studio.R
import com.elvatra.studio.databinding.AdapterMotionListItemBinding
import com.elvatra.studio.model.home.motion.Response
import com.elvatra.studio.view.MotionSeeAllActivity
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class MotionListAdapter(
    private var activity: Activity,
    private val mList: ArrayList<Response>,
    private val itemClick: ItemClick
) : RecyclerView.Adapter<MotionListAdapter.ViewHolder>() {
    lateinit var c: Calendar

    var image = ""
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        c = Calendar.getInstance();
        c.time = Date();
        c.add(Calendar.DATE, 1);
        return ViewHolder(AdapterMotionListItemBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The name must be non-null. A name without a space is cut at its end, so all of it
        // becomes the name and the theme is empty.
        val name = mList[holder.absoluteAdapterPosition].name!!
        // Example: "Happy New Year" gives cut 9, so txtName shows "Happy New" and txtTheme shows "
        // Year", keeping the space at the front of the theme.
        val cut = name.lastIndexOf(" ").let { if (it < 0) name.length else it }
        holder.binding.txtName.text =
            name.substring(
                0, cut
            )
        holder.binding.txtTheme.text =
            name.substring(
                cut,
                name.length
            )

        holder.itemView.animation =
            AnimationUtils.loadAnimation(holder.itemView.context, R.anim.list_load_anim)
        // A new sub-adapter is built on every bind, so a recycled row always shows the creatives
        // of the Response it now holds.
        holder.binding.list.adapter =
            MotionSubListAdaptor(activity, mList[holder.absoluteAdapterPosition].creatives,
                object : ItemClick {
                    override fun click(mainPos: Int, subPos: Int) {

                        // The position is read at click time rather than captured at bind, so the
                        // outer index follows the row if it has moved since binding. The -1 that
                        // the sub-adapter sends as mainPos is dropped.
                        itemClick.click(holder.absoluteAdapterPosition, subPos)

                    }

                })

        holder.binding.txtSeeAll.setOnClickListener {
            activity.startActivity(
                Intent(
                    activity,
                    MotionSeeAllActivity::class.java
                ).putExtra("pos", holder.absoluteAdapterPosition)
                    .putExtra("reponse", mList.get(holder.absoluteAdapterPosition))
            )
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class ViewHolder(var binding: AdapterMotionListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * mainPos is the outer row and subPos is the index within that row's creatives.
     */
    interface ItemClick {
        fun click(mainPos: Int, subPos: Int)
    }

}
