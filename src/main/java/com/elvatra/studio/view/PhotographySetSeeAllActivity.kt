/*
 * Lists the deep-link entries passed as a serialized ArrayList<DeepLink> in the "deepLinkList"
 * extra, with each row showing a banner and two text lines. The nested adapter holds no activity
 * state; it reports taps through ItemClick with the row's adapter position. The activity's
 * callback stores that entry's category and type ids, then opens PickImageActivity through
 * deepLink when Permission.checkPermission returns true. When the picker finishes with result code
 * 6723, the stored ids and the returned path are sent to DetailActivity.
 */
package com.elvatra.studio.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.facebook.drawee.backends.pipeline.Fresco
import com.elvatra.studio.R
import com.elvatra.studio.databinding.ActviitySeeAllBinding
import com.elvatra.studio.databinding.AdapterSeeAllDeeplinkListItemBinding
import com.elvatra.studio.model.home.DeepLink
import com.elvatra.studio.util.Permission

class PhotographySetSeeAllActivity : BaseActivity() {

    lateinit var binding: ActviitySeeAllBinding
    /**
     * Replaced in onCreate, and the adapter gets this same ArrayList reference, so the positions
     * the click callback receives index into it directly.
     */
    var deepLinkList = ArrayList<DeepLink>()
    private var typeId = "1"
    /**
     * Reset to "" on every tap, so the "poster_id" sent from this screen is always empty.
     */
    private var posterId = ""
    private var catId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActviitySeeAllBinding.inflate(LayoutInflater.from(applicationContext))
        setContentView(binding.root)

        // The cast throws if the extra is absent.
        deepLinkList = intent.getSerializableExtra("deepLinkList") as ArrayList<DeepLink>
        binding.list.adapter = DeepLinkListAdaptor(this,deepLinkList,object : DeepLinkListAdaptor.ItemClick{
            override fun click(i: Int) {
                // These fields are read later by the deepLink result handler, and they are written
                // before the permission check, so a denied tap still changes them.
                catId = deepLinkList[i].categoryId.toString()
                posterId = ""
                typeId = deepLinkList[i].typeId.toString()
                if (Permission.checkPermission(this@PhotographySetSeeAllActivity)) {
                    deepLink.launch(
                        Intent(
                            this@PhotographySetSeeAllActivity,
                            PickImageActivity::class.java
                        )
                    )
                }
            }
        })
        // The empty-state text is visible only for an empty list.
        binding.txtNoDataFound.visibility = if (deepLinkList.size > 0) View.GONE else View.VISIBLE
        binding.llBack.setOnClickListener {
            finish()
        }
    }

    /**
     * A nested class without inner, so it reaches the activity only through the constructor
     * argument, which Glide uses as its context.
     */
    class DeepLinkListAdaptor(
        private val activity: Activity,
        private val list: ArrayList<DeepLink>,
        private val itemClick: ItemClick
    ) :
        RecyclerView.Adapter<DeepLinkListAdaptor.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = AdapterSeeAllDeeplinkListItemBinding.inflate(LayoutInflater.from(parent.context))
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // .webp banners go to the Fresco view with autoplay, and others go to Glide. Both
            // visibilities are set because holders are recycled. The !! throws if an entry has no
            // banner.
            if (list[position].banner!!.endsWith(".webp")) {
                holder.binding.deepWebp.visibility = View.VISIBLE
                holder.binding.deepimg.visibility = View.GONE
                holder.binding.deepWebp.controller = Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse(list[position].banner))
                    .setAutoPlayAnimations(true) // Enable animation for WebP
                    .build();
            }
            else{
                holder.binding.deepWebp.visibility = View.GONE
                holder.binding.deepimg.visibility = View.VISIBLE
                Glide.with(activity)
                    .load(list[position].banner)
                    .into(holder.binding.deepimg)
            }
            // The text is set on every bind so a recycled holder never shows the previous entry's
            // lines.
            holder.binding.txt1.text = list[position].firstLine
            holder.binding.txt2.text = list[position].secondLine
            holder.binding.root.setOnClickListener {
                // The position is read at tap time, not captured at bind, so it matches the row's
                // current place.
                itemClick.click(holder.absoluteAdapterPosition)
            }
            // Each bind attaches the list load animation to the row.
            holder.binding.root.setAnimation(
                AnimationUtils.loadAnimation(
                    holder.itemView.context,
                    R.anim.list_load_anim
                )
            )
        }

        override fun getItemCount(): Int {
            return list.size
        }

        class ViewHolder(var binding: AdapterSeeAllDeeplinkListItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        /**
         * A single-method callback through which the activity receives the tapped adapter
         * position.
         */
        interface ItemClick{
            fun click(i : Int)
        }
    }

    val deepLink = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == 6723) {
            // The !! throws if 6723 comes back without a data intent.
            val path = result.data!!.getStringExtra("path")
            // typeId goes out under "type", and isVideo is fixed to "0".
            startActivity(
                Intent(
                    activity,
                    DetailActivity::class.java
                )
                    .putExtra("categoryId", catId)
                    .putExtra("isVideo", "0")
                    .putExtra("type", typeId)
                    .putExtra("path", path)
                    .putExtra("poster_id", posterId)
                .putExtra("is_theme",true)
            )
        }
    }
}
