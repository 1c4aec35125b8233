/*
 * Handles events on one text sticker in activity.binding.businessFrame. Delete removes the sticker
 * from the frame, edit opens the activity's sticker editor dialog, and select raises the sticker
 * above its siblings and redraws it. Other events are ignored.
 */
package com.elvatra.studio.view

import com.elvatra.studio.view.custom_view.TextStickerViewNew1

/*
 * Listener of a text sticker added by MotionDetailActivity.manageClick.
 */
class MotionDetailActivityTextStickerListener(
    private val activity: MotionDetailActivity,
    private val textSticker: TextStickerViewNew1,
) : TextStickerViewNew1.OperationListener {
        override fun onDelete(textStickerView: TextStickerViewNew1?) {
            // Removes the captured textSticker, not the callback argument.
            activity.binding.businessFrame.removeView(textSticker)
        }

        override fun onDoubleTap(textStickerView: TextStickerViewNew1?) {}

        override fun onEdit(textStickerView: TextStickerViewNew1?) {
            // A null argument throws here.
            activity.stickerEditorDialog(activity, textStickerView!!)
        }

        override fun onMoveRightToLeft(x: Float, y: Float) {}

        override fun onSelect(textStickerView: TextStickerViewNew1?) {
            textStickerView?.bringToFront()
            textStickerView?.invalidate()
        }

        override fun onSingleTap(textStickerView: TextStickerViewNew1?) {}

        override fun onTouch(textStickerView: TextStickerViewNew1?) {}
    }
