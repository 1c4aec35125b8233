package com.elvatra.studio.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import com.elvatra.studio.view.custom_view.StickerView;

/**
 * A photo or logo placed on an editor's frame. It starts centred on (x, y); setSize fits it to a
 * height (and width), and maxScaleFactor caps how far it can then be enlarged. A canvas image stays
 * fixed and ignores touches.
 */
public class ImageStickerViewNew extends StickerView {

    public interface OperationListener {
        void onDeleteClick(ImageStickerViewNew imageStickerView);

        void onEdit(ImageStickerViewNew imageStickerView);

        void onTop(ImageStickerViewNew imageStickerView);

        void onSelect(@Nullable Boolean isSelect);
    }

    private final float startScale, startRotation;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap bitmap;
    private boolean gif;
    private float maxScaleFactor = 10f;
    private OperationListener operationListener;

    /** mode is kept for the callers' signature; every caller passes 2. */
    public ImageStickerViewNew(Context context, float x, float y, float scale, float rotation,
                               int mode, boolean inEdit, ScrollView scrollView) {
        super(context, x, y, scale, rotation, false, scrollView);
        startScale = scale;
        startRotation = rotation;
        setInEdit(inEdit);
    }

    public boolean isGif() {
        return gif;
    }

    public void setGif(boolean gif) {
        this.gif = gif;
    }

    /** With reset, the sticker goes back to its starting scale and rotation at its centre. */
    public void setBitmap(Bitmap bitmap, boolean reset) {
        this.bitmap = bitmap;
        if (reset) {
            scale = startScale;
            rotation = startRotation;
        }
        invalidate();
    }

    public void setMAX_SCALE(float maxScale) {
        maxScaleFactor = maxScale;
        this.maxScale = scale * maxScale;
    }

    public void isCanvasImage(boolean canvasImage) {
        setLocked(canvasImage);
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    public float getSize() {
        return contentHeight() * scale;
    }

    public void setSize(float height) {
        if (bitmap == null) return;
        setBaseScale(height / bitmap.getHeight());
    }

    /** Fits the bitmap inside height x width, keeping its aspect ratio. */
    public void setSize(float height, float width) {
        if (bitmap == null) return;
        setBaseScale(Math.min(height / bitmap.getHeight(), width / bitmap.getWidth()));
    }

    private void setBaseScale(float base) {
        scale = base;
        minScale = base * 0.1f;
        maxScale = base * maxScaleFactor;
        invalidate();
    }

    @Override
    protected float contentWidth() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    @Override
    protected float contentHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
    }

    @Override
    protected void onDeleteHandle() {
        if (operationListener != null) {
            operationListener.onDeleteClick(this);
        } else if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onContentTouched(boolean wasInEdit) {
        if (operationListener == null) {
            setInEdit(true);
            bringToFront();
        } else if (wasInEdit) {
            operationListener.onTop(this);
        } else {
            operationListener.onEdit(this);
        }
    }

    @Override
    protected void onSelectChange(boolean selected) {
        if (operationListener != null) operationListener.onSelect(selected);
    }
}
