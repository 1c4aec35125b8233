/*
 * Subclasses supply the content's size and drawing and react to handle hits. The base class owns
 * placement through centerX, centerY, scale and rotation. onDraw and corners() apply the same
 * transform: move to the centre, rotate, scale, then offset by half the content size. The hit
 * tests in onTouchEvent use corners() and its inverse. A gesture's mode is chosen once at
 * ACTION_DOWN, and the later events of that gesture only act on that mode. Locking hides the box
 * and handles and rejects every touch.
 */
package com.elvatra.studio.view.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * A sticker drawn on a full-size transparent view: its content sits at a centre point with a scale
 * and a rotation. One finger drags it, two fingers pinch and turn it, and in edit mode a dashed box
 * shows with a delete handle (top left), an optional edit handle (top right) and a scale-and-rotate
 * handle (bottom right). Touches outside the content fall through to the views below.
 */
public abstract class StickerView extends View {
    /**
     * Gesture modes held in mode from ACTION_DOWN until the gesture ends.
     */
    private static final int NONE = 0, DRAG = 1, PINCH = 2, CORNER = 3, DELETE = 4, EDIT = 5;

    /**
     * Centre in view pixels, scale as a factor of the content's own size, rotation in degrees,
     * turning clockwise on screen as Canvas.rotate does.
     */
    protected float centerX, centerY, scale, rotation;
    /**
     * Bounds applied by setScaleClamped to both pinch and corner-handle scaling.
     */
    protected float minScale = 0.05f, maxScale = 20f;
    private boolean inEdit;
    private boolean locked;
    private final boolean hasEditHandle;
    /**
     * May be null; while a sticker is selected it is asked not to intercept touches, so a drag is
     * not taken as a scroll.
     */
    private final ScrollView scrollView;
    private final float handleRadius;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint glyphPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector tapDetector;

    private int mode = NONE;
    /**
     * Gesture-start values captured on down or second-finger down; moves compute scale and
     * rotation relative to them rather than step by step.
     */
    private float downX, downY, startScale, startRotation, startSpan, startAngle;

    protected StickerView(Context context, float x, float y, float scale, float rotation,
                          boolean hasEditHandle, ScrollView scrollView) {
        super(context);
        this.centerX = x;
        this.centerY = y;
        this.scale = scale;
        this.rotation = rotation;
        this.hasEditHandle = hasEditHandle;
        this.scrollView = scrollView;
        float density = context.getResources().getDisplayMetrics().density;
        // For example, density 2 gives a 24 px handle, and onHandle accepts touches within 36 px
        // of its centre.
        handleRadius = 12 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.rgb(25, 118, 210));
        borderPaint.setPathEffect(new DashPathEffect(new float[]{6 * density, 4 * density}, 0));
        glyphPaint.setColor(Color.WHITE);
        glyphPaint.setStrokeWidth(2 * density);
        glyphPaint.setStrokeCap(Paint.Cap.ROUND);
        // This detector sees only gestures that this view accepted at ACTION_DOWN, since it is fed
        // after the switch; a single tap is reported only once a double tap is ruled out.
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onSingleTap();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                StickerView.this.onDoubleTap();
                return true;
            }
        });
    }

    protected abstract float contentWidth();

    protected abstract float contentHeight();

    protected abstract void drawContent(Canvas canvas);

    protected abstract void onDeleteHandle();

    protected void onEditHandle() {
    }

    /** A touch starts on the content; wasInEdit tells whether the sticker was already in edit mode. */
    protected abstract void onContentTouched(boolean wasInEdit);

    protected abstract void onSelectChange(boolean selected);

    protected void onSingleTap() {
    }

    protected void onDoubleTap() {
    }

    protected void onDragged() {
    }

    public boolean isInEdit() {
        return inEdit;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    protected void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = contentWidth(), h = contentHeight();
        // Content with no width or height draws nothing, including no box or handles.
        if (w <= 0 || h <= 0) return;
        // Canvas transforms apply to content points in reverse order: the content's middle is
        // moved to the origin, then scaled, rotated, and finally moved to the centre.
        canvas.save();
        canvas.translate(centerX, centerY);
        canvas.rotate(rotation);
        canvas.scale(scale, scale);
        canvas.translate(-w / 2, -h / 2);
        drawContent(canvas);
        canvas.restore();
        // The box and handles appear only in edit mode and only while unlocked.
        if (!inEdit || locked) return;
        float[] c = corners();
        for (int i = 0; i < 8; i += 2) {
            // j wraps to 0 on the last pass, so the fourth edge closes the box from bottom-left
            // back to top-left.
            int j = (i + 2) % 8;
            canvas.drawLine(c[i], c[i + 1], c[j], c[j + 1], borderPaint);
        }
        // Red delete handle on the top-left corner, with an X glyph whose arms reach handleRadius
        // / 2.5 from the centre.
        drawHandle(canvas, c[0], c[1], Color.rgb(211, 47, 47));
        canvas.drawLine(c[0] - handleRadius / 2.5f, c[1] - handleRadius / 2.5f, c[0] + handleRadius / 2.5f, c[1] + handleRadius / 2.5f, glyphPaint);
        canvas.drawLine(c[0] - handleRadius / 2.5f, c[1] + handleRadius / 2.5f, c[0] + handleRadius / 2.5f, c[1] - handleRadius / 2.5f, glyphPaint);
        if (hasEditHandle) {
            // Green edit handle on the top-right corner, with a single slash glyph.
            drawHandle(canvas, c[2], c[3], Color.rgb(56, 142, 60));
            canvas.drawLine(c[2] - handleRadius / 2.5f, c[3] + handleRadius / 2.5f, c[2] + handleRadius / 2.5f, c[3] - handleRadius / 2.5f, glyphPaint);
        }
        // Blue scale-and-rotate handle on the bottom-right corner, with a white dot.
        drawHandle(canvas, c[4], c[5], Color.rgb(25, 118, 210));
        canvas.drawCircle(c[4], c[5], handleRadius / 2.5f, glyphPaint);
    }

    private void drawHandle(Canvas canvas, float x, float y, int color) {
        handlePaint.setColor(color);
        canvas.drawCircle(x, y, handleRadius, handlePaint);
    }

    /** Top-left, top-right, bottom-right and bottom-left corners on the view, as x,y pairs. */
    private float[] corners() {
        float hw = contentWidth() * scale / 2, hh = contentHeight() * scale / 2;
        double r = Math.toRadians(rotation);
        float cos = (float) Math.cos(r), sin = (float) Math.sin(r);
        float[] local = {-hw, -hh, hw, -hh, hw, hh, -hw, hh};
        float[] out = new float[8];
        for (int i = 0; i < 8; i += 2) {
            // Rotates each local corner and adds the centre. For example, with rotation 90, hw 50
            // and hh 20, the top-left (-50, -20) maps to (centerX + 20, centerY - 50).
            out[i] = centerX + local[i] * cos - local[i + 1] * sin;
            out[i + 1] = centerY + local[i] * sin + local[i + 1] * cos;
        }
        return out;
    }

    private boolean onHandle(float x, float y, float hx, float hy) {
        return Math.hypot(x - hx, y - hy) <= handleRadius * 1.5f;
    }

    private boolean onContent(float x, float y) {
        // Undoes rotation and scale to get the point relative to the content's middle. For
        // example, with scale 2 and rotation 0, a touch 30 px right of centre gives u = 15, which
        // lies within a 40-wide content.
        double r = Math.toRadians(-rotation);
        float dx = x - centerX, dy = y - centerY;
        float u = (float) (dx * Math.cos(r) - dy * Math.sin(r)) / scale;
        float v = (float) (dx * Math.sin(r) + dy * Math.cos(r)) / scale;
        return Math.abs(u) <= contentWidth() / 2 && Math.abs(v) <= contentHeight() / 2;
    }

    private void select(boolean selected) {
        if (scrollView != null) scrollView.requestDisallowInterceptTouchEvent(selected);
        onSelectChange(selected);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch go to the views below.
        if (locked) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                // Handles are tested before the content, so a handle overlapping the content wins;
                // the delete handle is tested first.
                if (inEdit && onHandle(x, y, c[0], c[1])) {
                    mode = DELETE;
                } else if (inEdit && hasEditHandle && onHandle(x, y, c[2], c[3])) {
                    mode = EDIT;
                } else if (inEdit && onHandle(x, y, c[4], c[5])) {
                    mode = CORNER;
                    startScale = scale;
                    startRotation = rotation;
                    // Distance and angle from the centre to the finger; later moves scale and turn
                    // by how these change.
                    startSpan = (float) Math.hypot(x - centerX, y - centerY);
                    startAngle = angle(centerX, centerY, x, y);
                } else if (onContent(x, y)) {
                    mode = DRAG;
                    onContentTouched(inEdit);
                } else {
                    // Rejecting the down means this gesture's later events never reach this view,
                    // including the tap detector.
                    return false;
                }
                downX = x;
                downY = y;
                select(true);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only a second finger during a drag starts a pinch; gestures that began on a
                // handle ignore extra fingers.
                if (event.getPointerCount() == 2 && mode == DRAG) {
                    mode = PINCH;
                    startScale = scale;
                    startRotation = rotation;
                    startSpan = span(event);
                    startAngle = angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    // getX() and getY() read the first pointer; downX and downY advance each step,
                    // so each move adds only the delta since the last event.
                    centerX += x - downX;
                    centerY += y - downY;
                    onDragged();
                    downX = x;
                    downY = y;
                    invalidate();
                } else if (mode == CORNER && startSpan > 0) {
                    // For example, with startSpan 100, a finger now 150 px from the centre and
                    // startScale 1, the scale becomes 1.5; the change in angle adds to the
                    // rotation.
                    setScaleClamped(startScale * (float) Math.hypot(x - centerX, y - centerY) / startSpan);
                    rotation = startRotation + angle(centerX, centerY, x, y) - startAngle;
                    invalidate();
                } else if (mode == PINCH && event.getPointerCount() >= 2 && startSpan > 0) {
                    setScaleClamped(startScale * span(event) / startSpan);
                    rotation = startRotation + angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1)) - startAngle;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == PINCH) {
                    // Lifting either finger of a pinch ends it; the remaining finger does not
                    // resume dragging.
                    mode = NONE;
                }
                break;
            case MotionEvent.ACTION_UP:
                c = corners();
                // Delete and edit fire only if the finger is still on the same handle when lifted,
                // so sliding off cancels them.
                if (mode == DELETE && onHandle(x, y, c[0], c[1])) {
                    onDeleteHandle();
                } else if (mode == EDIT && onHandle(x, y, c[2], c[3])) {
                    onEditHandle();
                }
                mode = NONE;
                select(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                select(false);
                break;
        }
        tapDetector.onTouchEvent(event);
        return true;
    }

    private void setScaleClamped(float s) {
        // For example, 25 is clamped to 20 and 0.01 to 0.05.
        scale = Math.max(minScale, Math.min(maxScale, s));
    }

    private static float span(MotionEvent e) {
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }

    private static float angle(float x0, float y0, float x1, float y1) {
        // Angle in degrees of the line from the first point to the second, from -180 to 180.
        return (float) Math.toDegrees(Math.atan2(y1 - y0, x1 - x0));
    }
}
