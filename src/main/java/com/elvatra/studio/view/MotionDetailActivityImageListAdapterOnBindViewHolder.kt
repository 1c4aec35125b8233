package com.elvatra.studio.view

import android.view.ViewTreeObserver

import com.studio.background.model.home.Image

/*
 * Extracted anonymous object body of MotionDetailActivity.ImageListAdapter.
 */
class MotionDetailActivityImageListAdapterOnBindViewHolder(
    private val holder: MotionDetailActivity.ImageListAdapter.ViewHolder,
    private val adapter: MotionDetailActivity.ImageListAdapter,
    private val activity: MotionDetailActivity,
) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // This runs first so the height change below does not fire this listener again.
            holder.binding.cardMain.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // The height keeps the first image's aspect ratio at the card's width. For example, a
            // 400x300 thumb at width 200 gives 150. Integer division truncates.
            adapter.h = ((activity.imageList[0] as Image).thumbHeight!!.toInt() * holder.binding.cardMain.width) / (activity.imageList[0] as Image).thumbWidth!!.toInt()
            holder.binding.cardMain.layoutParams.height = adapter.h
            holder.binding.cardMain.requestLayout()
        }
    }
