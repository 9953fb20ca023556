/*
 * Stand-in for MikeOrtiz's TouchImageView (com.ortiz.touchview), which no registry serves.
 * Written from the app's calls (ImagePagerAdapter, ImageLoadCallback, ExtendedViewPager), not
 * from the library.
 *
 * What it does: shows its drawable fitted and centred; a double tap zooms to 2x about the tap
 * point and a second double tap zooms back out; a pinch zooms between 1x and 4x; a drag pans the
 * zoomed image, kept within its edges; a single tap performs a click (the viewer toggles its
 * bars). canScrollHorizontally(direction) is true only while zoomed and not yet at that edge, so
 * a ViewPager pages only when the image is not zoomed or is panned to its edge.
 */
package com.ortiz.touchview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class TouchImageView extends AppCompatImageView {

    private static final float DOUBLE_TAP_ZOOM = 2f;
    private static final float MAX_ZOOM = 4f;

    // Not final: the super constructor may call setImageDrawable before fields are assigned.
    private Matrix zoomMatrix;          // user zoom and pan, applied after the fit-to-view matrix
    private float zoom = 1f;
    private GestureDetector gestures;
    private ScaleGestureDetector scaleGestures;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        zoomMatrix = new Matrix();
        setScaleType(ScaleType.MATRIX);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (zoom > 1f) {
                    resetZoom();
                } else {
                    zoomBy(DOUBLE_TAP_ZOOM, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (zoom <= 1f) return false;
                zoomMatrix.postTranslate(-dx, -dy);
                applyMatrix();
                return true;
            }
        });
        scaleGestures = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetZoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetZoom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleGestures.onTouchEvent(event);
        if (!scaleGestures.isInProgress()) gestures.onTouchEvent(event);
        return true;
    }

    /** True only while zoomed and the image still extends past that side (direction < 0: left, > 0: right). */
    @Override
    public boolean canScrollHorizontally(int direction) {
        if (zoom <= 1f || direction == 0) return false;
        RectF shown = shownImageRect();
        return direction < 0 ? shown.left < -0.5f : shown.right > getWidth() + 0.5f;
    }

    private void resetZoom() {
        if (zoomMatrix == null) return;
        zoomMatrix.reset();
        zoom = 1f;
        applyMatrix();
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        if (imageBounds() == null) return;
        float target = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
        zoomMatrix.postScale(target / zoom, target / zoom, focusX, focusY);
        zoom = target;
        applyMatrix();
    }

    /** The drawable's own size, or null when it has none. */
    private RectF imageBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) return null;
        return new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    /** The drawable fitted and centred in the view, then zoomed and panned. */
    private Matrix currentMatrix() {
        Matrix matrix = new Matrix();
        RectF image = imageBounds();
        if (image != null && getWidth() > 0 && getHeight() > 0) {
            matrix.setRectToRect(image, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        matrix.postConcat(zoomMatrix);
        return matrix;
    }

    /** Where the image is shown, in view coordinates. */
    private RectF shownImageRect() {
        RectF rect = imageBounds();
        if (rect == null) rect = new RectF(0, 0, getWidth(), getHeight());
        currentMatrix().mapRect(rect);
        return rect;
    }

    /** Keeps the zoomed image covering the view (or centred where smaller), then shows it. */
    private void applyMatrix() {
        if (zoomMatrix == null) return;
        RectF shown = shownImageRect();
        zoomMatrix.postTranslate(correction(shown.left, shown.right, getWidth()),
                correction(shown.top, shown.bottom, getHeight()));
        setImageMatrix(currentMatrix());
    }

    private static float correction(float start, float end, int size) {
        if (end - start <= size) return (size - (end - start)) / 2 - start;  // centre
        if (start > 0) return -start;
        if (end < size) return size - end;
        return 0;
    }
}
