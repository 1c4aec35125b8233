/*
 * After the card is laid out, sets its height to keep the first image's thumbnail aspect ratio and
 * stores that height in adapter.h.
 */
package com.elvatra.studio.view

import android.view.ViewTreeObserver

/*
 * Layout listener of MotionDetailActivity.ImageListAdapter: sizes a card from the first thumb.
 */
class MotionDetailActivityImageListAdapterOnBindViewHolder(
    private val holder: MotionDetailActivity.ImageListAdapter.ViewHolder,
    private val adapter: MotionDetailActivity.ImageListAdapter,
    private val activity: MotionDetailActivity,
) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // This listener is removed first so that the layout requested below does not run it
            // again.
            holder.binding.cardMain.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // This uses integer math: a thumb 400 wide and 300 high on a 1000px-wide card gives
            // 300*1000/400 = 750.
            adapter.h = (activity.imageList[0].thumbHeight!!.toInt() * holder.binding.cardMain.width) / activity.imageList[0].thumbWidth!!.toInt()
            holder.binding.cardMain.layoutParams.height = adapter.h
            holder.binding.cardMain.requestLayout()
        }
    }
