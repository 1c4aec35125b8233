/*
 * Lists ThemeResponse groups. Each row shows the group name split across two text views, a nested
 * ThemeSubListAdapter of the group's frames, and a See All link. Frame taps come up from the
 * nested list with mainPos -1 and are passed to the caller's ItemClick with the row index in its
 * place. See All opens SeeAllThemeActivity with the row's whole ThemeResponse as the "data" extra.
 * setImage stores a path in image and rebinds all rows.
 */
package com.elvatra.studio.view.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.elvatra.studio.R
import com.elvatra.studio.databinding.AdapterHomeListItemBinding
import com.elvatra.studio.model.home.theme.ThemeResponse
import com.elvatra.studio.view.theme.SeeAllThemeActivity
import java.util.Calendar
import java.util.Date

class ThemeListAdapter(
    private var activity: Activity,
    private val mList: List<ThemeResponse>,
    private val itemClick: ThemeSubListAdapter.ItemClick,

    ) :
    RecyclerView.Adapter<ThemeListAdapter.ViewHolder>() {

    var image = ""

    lateinit var c: Calendar

    // create a new view holder to hold the views
    class ViewHolder(bind: AdapterHomeListItemBinding) : RecyclerView.ViewHolder(bind.root) {
        var binding = bind
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // Each holder creation resets c to the current time plus one calendar day. For example, a
        // holder made on the last day of a month holds the first day of the next month.
        c = Calendar.getInstance()
        c.time = Date()
        c.add(Calendar.DATE, 1)

        val binding = AdapterHomeListItemBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // name must be non-null. It is split at the last space: "Summer Holiday Theme" gives
        // txtName "Summer Holiday" and txtTheme " Theme", with the space kept. A name without a
        // space clears txtTheme.
        val name = mList[holder.absoluteAdapterPosition].name!!
        if (name.contains(" ")) {
            holder.binding.txtName.text = name.substring(0, name.lastIndexOf(" "))
            holder.binding.txtTheme.text = name.substring(name.lastIndexOf(" "), name.length)
        } else {
            holder.binding.txtName.text = name
            holder.binding.txtTheme.text = ""
        }

        holder.binding.root.animation =
            AnimationUtils.loadAnimation(holder.itemView.context, R.anim.list_load_anim)
        // frames must be non-null. Inside the callback, the row index is read when the tap
        // happens, not at bind time, so it follows the row if items shift.
        holder.binding.list.adapter = ThemeSubListAdapter(
            activity,
            mList[holder.absoluteAdapterPosition].frames!!, object : ThemeSubListAdapter.ItemClick {
                override fun itemClick(mainPos: Int, subPos: Int) {
                    itemClick.itemClick(holder.absoluteAdapterPosition, subPos)
                }

            })

        // ThemeResponse must be Serializable or Parcelable for this putExtra call to compile. The
        // group is read from mList at click time.
        holder.binding.txtSeeAll.setOnClickListener {
            activity.startActivity(
                Intent(activity, SeeAllThemeActivity::class.java).putExtra(
                    "data",
                    mList[holder.absoluteAdapterPosition]
                )
            )
        }

    }

    override fun getItemCount() = mList.size

    /**
     * Stores the path and calls notifyDataSetChanged, so every row is bound again.
     */
    fun setImage(selectedImagePath: String, isSquare: Boolean) {
        image = selectedImagePath
        notifyDataSetChanged()
    }

}
