/*
 * Lists packages by name and price, and forwards the index of a tapped row to the ItemClick passed
 * in.
 */
package com.elvatra.studio.view.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvatra.studio.databinding.AdapterPackageListItemBinding
import com.elvatra.studio.model.home.Package
import java.util.ArrayList

class PackageListAdapter(
    private val activity: Activity,
    private val mList: ArrayList<Package>,
    private val param: ItemClick
) : RecyclerView.Adapter<PackageListAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(AdapterPackageListItemBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.txtName.setText(mList.get(position).name)
        // The price has "/-" appended, so "499" shows as "499/-".
        holder.binding.txtPrice.setText(mList.get(position).price + "/-")

        holder.binding.root.setOnClickListener {
            // The callback runs before the full rebind, so anything it changes in mList or in
            // shared state is redrawn on every row.
            param.itemClick(position)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class ViewHolder(var binding: AdapterPackageListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface ItemClick {
        fun itemClick(position: Int)
    }
}
