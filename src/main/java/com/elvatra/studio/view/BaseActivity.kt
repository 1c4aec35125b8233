/*
 * Gives every screen a shared base. Each onCreate and onResume records the current activity in a
 * static field, and the first onCreate starts Fresco with a Java-only image pipeline. Text
 * stickers come from getTextSticker. stickerEditorDialog builds a bottom sheet whose panels all
 * act on one sticker: a list that swaps between a font adapter and a colour adapter, case buttons
 * and alignment buttons. ColorFilterGenerator builds a hue-rotation colour matrix.
 */
package com.elvatra.studio.view

import android.app.Activity
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.ColorMatrixColorFilter
import android.graphics.Typeface
import android.os.Bundle
import android.text.Layout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvatra.studio.R
import com.elvatra.studio.databinding.ColorListItemBinding
import com.elvatra.studio.databinding.DialogEditTextBinding
import com.elvatra.studio.databinding.LlTextBinding
import com.elvatra.studio.view.custom_view.TextStickerViewNew1
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImageTranscoderType
import com.facebook.imagepipeline.core.MemoryChunkType
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.math.cos
import kotlin.math.sin

/**
 * Superclass of every screen: keeps the screen in front in `activity`, starts Fresco once (with
 * its native code off, so its Java decoders are used), and makes and edits the text stickers of
 * the editors.
 */
open class BaseActivity : AppCompatActivity() {

    companion object {
        /**
         * Set in both onCreate and onResume, so it holds whichever subclass screen was most
         * recently created or brought back to the front. It is unset until the first onCreate
         * runs.
         */
        lateinit var activity: Activity
        var screen = 0
        var isRestore = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        // Every screen passes through here, so this check keeps initialisation to the first screen
        // created in the process. The config uses buffer memory chunks and the Java transcoder.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(
                applicationContext,
                ImagePipelineConfig.newBuilder(applicationContext)
                    .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                    .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                    .experiment().setNativeCodeDisabled(true).build(),
                null,
                false
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Reassigned on resume so that returning to an earlier screen makes it the current one
        // again, rather than the screen that was just closed.
        activity = this
    }

    /**
     * A new sticker centred on the frame, in the asset font `fonts/<font>`, showing a text to
     * replace through its edit handle.
     */
    fun getTextSticker(
        activity: Activity, scrollView: ScrollView, frameWidth: Int, frameHeight: Int, font: String
    ): TextStickerViewNew1 {
        val sticker = TextStickerViewNew1(activity, scrollView, frameWidth, frameHeight)
        // A new Typeface is loaded from assets for each sticker; the file must exist under fonts/
        // or createFromAsset throws.
        sticker.typeface = Typeface.createFromAsset(activity.assets, "fonts/$font")
        sticker.text = activity.getString(R.string.enter_text)
        return sticker
    }

    /**
     * The text editor of a sticker. Font, colour and alignment apply to the sticker at once; the
     * text (with the case buttons applied to the field) applies on submit.
     */
    fun stickerEditorDialog(activity: Activity, sticker: TextStickerViewNew1) {
        val dialog = BottomSheetDialog(activity)
        val binding = DialogEditTextBinding.inflate(LayoutInflater.from(activity))
        dialog.setContentView(binding.root)
        // The field starts with the sticker's current text; edits to it reach the sticker only
        // through submit.
        binding.edt.setText(sticker.text)
        binding.list.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // Font files are listed from the fonts asset folder and sorted by file name. Both adapters
        // act on the same sticker and are built once, so switching tabs does not rebuild them.
        val fontAdapter = FontListAdapter(activity, activity.assets.list("fonts")!!.sorted(), sticker)
        val colorAdapter = ColorListAdapter(activity.resources.getIntArray(R.array.colors), sticker)
        binding.list.adapter = fontAdapter

        // Shows exactly one of the three panels and hides the other two. Font and colour share the
        // list view and differ only by the adapter set on it.
        fun show(panel: View) {
            for (view in arrayOf(binding.list, binding.llSetCaps, binding.llSetAlign)) {
                view.visibility = if (view == panel) View.VISIBLE else View.GONE
            }
        }
        show(binding.list)
        binding.llFont.setOnClickListener {
            binding.list.adapter = fontAdapter
            show(binding.list)
        }
        binding.llColor.setOnClickListener {
            binding.list.adapter = colorAdapter
            show(binding.list)
        }
        binding.llCaps.setOnClickListener { show(binding.llSetCaps) }
        binding.llAlign.setOnClickListener { show(binding.llSetAlign) }
        // The black and white radio buttons set the colour at once, like the colour list;
        // dismissing the dialog does not undo it.
        binding.rdBlack.setOnClickListener { sticker.textColor = Color.BLACK }
        binding.rdWhite.setOnClickListener { sticker.textColor = Color.WHITE }

        binding.llAllCaps.setOnClickListener { binding.edt.setText(binding.edt.text.toString().uppercase()) }
        binding.llSmall.setOnClickListener { binding.edt.setText(binding.edt.text.toString().lowercase()) }
        // Lower-cases everything, then capitalises the first character of each space-separated
        // word: "hello WORLD" becomes "Hello World". Double spaces give empty pieces, which are
        // joined back unchanged.
        binding.llFirstCap.setOnClickListener {
            binding.edt.setText(binding.edt.text.toString().lowercase().split(" ")
                .joinToString(" ") { it.replaceFirstChar(Char::uppercase) })
        }
        // ALIGN_NORMAL and ALIGN_OPPOSITE are the start and end of the text direction, which are
        // left and right for left-to-right text.
        binding.imgLeft.setOnClickListener { sticker.align = Layout.Alignment.ALIGN_NORMAL }
        binding.imgCenter.setOnClickListener { sticker.align = Layout.Alignment.ALIGN_CENTER }
        binding.imgRight.setOnClickListener { sticker.align = Layout.Alignment.ALIGN_OPPOSITE }

        binding.cardSubmit.setOnClickListener {
            // Blank or whitespace-only text is refused with an error on the field, and the dialog
            // stays open. Only non-blank text replaces the sticker's text and closes the dialog.
            if (binding.edt.text.toString().isBlank()) {
                binding.edt.error = activity.getString(R.string.enter_text)
            } else {
                sticker.text = binding.edt.text.toString()
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    private class FontListAdapter(
        private val activity: Activity, private val fonts: List<String>, private val sticker: TextStickerViewNew1
    ) : RecyclerView.Adapter<FontListAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LlTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The typeface is loaded on every bind. It both previews the font in the row and is
            // applied to the sticker when the row is tapped.
            val typeface = Typeface.createFromAsset(activity.assets, "fonts/" + fonts[position])
            // The label drops the extension, so "script.ttf" shows as "script"; a name with no dot
            // shows whole.
            holder.binding.txt.text = fonts[position].substringBeforeLast(".")
            holder.binding.txt.typeface = typeface
            holder.binding.txt.setOnClickListener { sticker.typeface = typeface }
        }

        override fun getItemCount() = fonts.size

        class ViewHolder(var binding: LlTextBinding) : RecyclerView.ViewHolder(binding.root)
    }

    private class ColorListAdapter(private val colors: IntArray, private val sticker: TextStickerViewNew1) :
        RecyclerView.Adapter<ColorListAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(ColorListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.llbg.setBackgroundColor(colors[position])
            // The click applies the colour bound at this position straight to the sticker.
            holder.binding.root.setOnClickListener { sticker.textColor = colors[position] }
        }

        override fun getItemCount() = colors.size

        class ViewHolder(var binding: ColorListItemBinding) : RecyclerView.ViewHolder(binding.root)
    }

    /** Hue rotation by `value` degrees (-180..180) about the grey axis, keeping luminance. */
    class ColorFilterGenerator {
        fun adjustHue(value: Float): ColorFilter {
            // The value is clamped to ±180 and turned into radians: 90 gives π/2, so c = 0 and s =
            // 1. A value of 0 gives c = 1 and s = 0, and the matrix reduces to the identity (first
            // row r + (1 - r) = 1, g - g = 0, b - b = 0).
            val angle = value.coerceIn(-180f, 180f) / 180f * Math.PI.toFloat()
            val c = cos(angle)
            val s = sin(angle)
            // Luminance weights for red, green and blue. They sum to 1, and the c and s terms of
            // each row cancel, so grey (equal channels) maps to itself at any angle.
            val r = 0.213f
            val g = 0.715f
            val b = 0.072f
            // Each row of the 4x5 matrix gives one output channel (R, G, B, A) from the input
            // channels plus an offset. Alpha passes through unchanged, and all offsets are 0.
            return ColorMatrixColorFilter(
                floatArrayOf(
                    r + c * (1 - r) - s * r, g - c * g - s * g, b - c * b + s * (1 - b), 0f, 0f,
                    r - c * r + s * 0.143f, g + c * (1 - g) + s * 0.140f, b - c * b - s * 0.283f, 0f, 0f,
                    r - c * r - s * (1 - r), g - c * g + s * g, b + c * (1 - b) + s * b, 0f, 0f,
                    0f, 0f, 0f, 1f, 0f
                )
            )
        }
    }
}
