/*
 * Shows the motion creatives from a serialized Response, passed in the "reponse" extra, as a list
 * of thumbnail cards whose height comes from the first card measured. Tapping a card stores the
 * category, creative ids and adapter position on the activity. It then opens PickImageActivity
 * through the deepLink launcher, but only when Permission.checkPermission returns true. When the
 * picker returns result code 6723, the returned path goes to MotionDetailActivity with the stored
 * position, the category and the whole creative list. The click handler and the result callback
 * share these activity fields, so the callback reads whatever the last tap wrote.
 */
package com.elvatra.studio.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.facebook.drawee.backends.pipeline.Fresco
import com.elvatra.studio.R
import com.elvatra.studio.databinding.ActviitySeeAllBinding
import com.elvatra.studio.databinding.AdapterSeeAllMotionListItemBinding
import com.elvatra.studio.model.home.motion.Response
import com.elvatra.studio.util.Permission
import com.studio.background.model.home.Image

class MotionSeeAllActivity : BaseActivity() {

    lateinit var binding: ActviitySeeAllBinding
    /**
     * The cast in onCreate throws if the extra is absent, and the adapter reads this for every
     * row, so it must be set before the adapter is attached.
     */
    lateinit var response: Response
    /**
     * Starts as the "pos" extra and is overwritten with the tapped card's adapter position before
     * being forwarded as "pos".
     */
    private var pos = 0
    private var typeId = "1"
    private var posterId = ""
    private var catId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActviitySeeAllBinding.inflate(LayoutInflater.from(applicationContext))
        setContentView(binding.root)
        response = intent.getSerializableExtra("reponse") as Response
        pos = intent.getIntExtra("pos",0)
        binding.list.adapter = MotionSubListAdaptor()
        // The empty-state text is visible only when there are no creatives.
        binding.txtNoDataFound.visibility = if (response.creatives.size > 0) View.GONE else View.VISIBLE
        binding.llBack.setOnClickListener {
            finish()
        }
    }

    inner class MotionSubListAdaptor :
        RecyclerView.Adapter<MotionSubListAdaptor.ViewHolder>() {
        /**
         * Shared card height in pixels; -1 means no card has been measured yet, and once set every
         * later row reuses it.
         */
        var h = -1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = AdapterSeeAllMotionListItemBinding.inflate(LayoutInflater.from(parent.context))
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            // The first rows have no width until layout, so a one-shot listener removes itself and
            // then sets a 1080:1350 shape, e.g. a 540 px card gives 540 * 1350 / 1080 = 675 px;
            // rows bound while h is still -1 each register their own listener.
            if (h == -1) {
                holder.binding.cardMain.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        holder.binding.cardMain.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        h = (holder.binding.cardMain.width * 1350) / 1080
                        holder.binding.cardMain.layoutParams.height = h
                        holder.binding.cardMain.requestLayout()
                    }
                })
            } else {
                // Once h is known, the stored height is applied directly without waiting for
                // layout.
                holder.binding.cardMain.layoutParams.height = h
                holder.binding.cardMain.requestLayout()
            }
            // Thumbs ending in .webp go to the Fresco view with autoplay, and others go to Glide.
            // Both views get their visibility set because recycled holders may keep the other
            // branch's state. The !! throws if a creative has no thumb.
            if (response.creatives[position].thumb!!.endsWith(".webp")) {
                holder.binding.imgWebp.visibility = View.VISIBLE
                holder.binding.img.visibility = View.GONE
                holder.binding.imgWebp.controller = Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse(response.creatives[position].thumb))
                    .setAutoPlayAnimations(true) // Enable animation for WebP
                    .build();
            }
            else{
                holder.binding.imgWebp.visibility = View.GONE
                holder.binding.img.visibility = View.VISIBLE
                Glide.with(activity)
                    .load(response.creatives[position].thumb)
                    .into(holder.binding.img)
            }

            holder.binding.root.setOnClickListener {
                // The deepLink callback reads these fields, and they are written on every tap even
                // when the permission check fails.
                this@MotionSeeAllActivity.catId = response.categoryId.toString()
                this@MotionSeeAllActivity.posterId = response.creatives[position].id.toString()
                this@MotionSeeAllActivity.typeId = (response.creatives as ArrayList<Image>)[holder.absoluteAdapterPosition].id.toString()
                if (Permission.checkPermission(this@MotionSeeAllActivity)) {
                    // pos changes only when permission passes, and it uses the position at tap
                    // time rather than the bound position.
                    pos = holder.absoluteAdapterPosition
                    deepLink.launch(
                        Intent(
                            this@MotionSeeAllActivity,
                            PickImageActivity::class.java
                        )
                    )
                }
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
            return response.creatives.size
        }

        inner class ViewHolder(var binding: AdapterSeeAllMotionListItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    /**
     * Registered as a property initializer so it exists before the activity starts. Only result
     * code 6723 continues, and any other result does nothing.
     */
    val deepLink = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == 6723) {
            // The !! throws if 6723 arrives without a data intent; a missing "path" extra is
            // forwarded as null.
            val path = result.data!!.getStringExtra("path")
            // The full creative list plus pos lets the detail screen know every creative and which
            // one was tapped.
            val i = Intent(this, MotionDetailActivity::class.java)
                .putExtra("categoryId", catId)
                .putExtra("isVideo", "0")
                .putExtra("pos", pos)
                .putExtra("path", path)
                .putExtra("is_theme", true)
                .putExtra("imageList",response.creatives as ArrayList<Image>)

            startActivity(i)
        }
    }
}
