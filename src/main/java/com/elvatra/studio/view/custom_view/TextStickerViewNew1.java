/*
 * Text, typeface and alignment go through buildLayout into a StaticLayout. That layout is rebuilt
 * after each change to these. The layout's size plus padding on each side is the content size
 * StickerView positions, draws and hit-tests. Handle and gesture callbacks are forwarded to the
 * OperationListener when one is set. Deletion falls back to removing the view from its parent when
 * no listener is set.
 */
package com.elvatra.studio.view.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * A text placed on an editor's frame, drawn in one typeface, colour and alignment. It starts at the
 * frame's centre with a text size of a twelfth of the frame's width; touching it puts it in edit
 * mode, where its edit handle asks for the text editor.
 */
public class TextStickerViewNew1 extends StickerView {

    public interface OperationListener {
        void onDelete(TextStickerViewNew1 textStickerView);

        void onEdit(TextStickerViewNew1 textStickerView);

        void onSelect(TextStickerViewNew1 textStickerView);

        void onTouch(TextStickerViewNew1 textStickerView);

        void onSingleTap(TextStickerViewNew1 textStickerView);

        void onDoubleTap(TextStickerViewNew1 textStickerView);

        /**
         * Receives the sticker's centre after each drag step.
         */
        void onMoveRightToLeft(float x, float y);
    }

    private final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final float padding;
    private String text = "";
    private Layout.Alignment align = Layout.Alignment.ALIGN_CENTER;
    private StaticLayout layout;
    private OperationListener operationListener;

    public TextStickerViewNew1(Context context, ScrollView scrollView, int frameWidth, int frameHeight) {
        super(context, frameWidth / 2f, frameHeight / 2f, 1f, 0f, true, scrollView);
        // For example, a frame width of 1080 gives a 90 px text size; widths below 120 count as
        // 120, giving at least 10 px.
        textPaint.setTextSize(Math.max(frameWidth, 120) / 12f);
        textPaint.setColor(Color.BLACK);
        // Fixed at construction, since the text size is not changed elsewhere in this class; 90 px
        // text gives 22.5 px padding.
        padding = textPaint.getTextSize() / 4;
        buildLayout();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        // Null becomes empty text, whose zero content size keeps the sticker undrawn.
        this.text = text == null ? "" : text;
        buildLayout();
    }

    public int getTextColor() {
        return textPaint.getColor();
    }

    public void setTextColor(int color) {
        // Colour does not affect the layout's size, so a redraw is enough.
        textPaint.setColor(color);
        invalidate();
    }

    public Typeface getTypeface() {
        return textPaint.getTypeface();
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        buildLayout();
    }

    public Layout.Alignment getAlign() {
        return align;
    }

    public void setAlign(Layout.Alignment align) {
        this.align = align;
        buildLayout();
    }

    private void buildLayout() {
        float width = 0;
        // The limit of -1 keeps trailing empty lines. The layout width is the widest line, so
        // StaticLayout wraps only at explicit line breaks; the extra pixel covers rounding.
        for (String line : text.split("\n", -1)) {
            width = Math.max(width, StaticLayout.getDesiredWidth(line, textPaint));
        }
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, (int) Math.ceil(width) + 1)
                .setAlignment(align).build();
        invalidate();
    }

    @Override
    protected float contentWidth() {
        // Zero size for empty text makes onDraw skip everything.
        return text.isEmpty() ? 0 : layout.getWidth() + 2 * padding;
    }

    @Override
    protected float contentHeight() {
        return text.isEmpty() ? 0 : layout.getHeight() + 2 * padding;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        // Moves past the padding so the text sits inside the box that corners() computes.
        canvas.translate(padding, padding);
        layout.draw(canvas);
    }

    @Override
    protected void onDeleteHandle() {
        // A listener takes over deletion entirely; otherwise the view removes itself from its
        // parent.
        if (operationListener != null) {
            operationListener.onDelete(this);
        } else if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onEditHandle() {
        if (operationListener != null) operationListener.onEdit(this);
    }

    @Override
    protected void onContentTouched(boolean wasInEdit) {
        // Any touch on the text turns on edit mode, whether or not it was already on.
        setInEdit(true);
        if (operationListener != null) operationListener.onTouch(this);
    }

    @Override
    protected void onSelectChange(boolean selected) {
        // Only selection is reported; deselection at the end of a gesture is not.
        if (selected && operationListener != null) operationListener.onSelect(this);
    }

    @Override
    protected void onSingleTap() {
        if (operationListener != null) operationListener.onSingleTap(this);
    }

    @Override
    protected void onDoubleTap() {
        if (operationListener != null) operationListener.onDoubleTap(this);
    }

    @Override
    protected void onDragged() {
        if (operationListener != null) operationListener.onMoveRightToLeft(centerX, centerY);
    }
}
