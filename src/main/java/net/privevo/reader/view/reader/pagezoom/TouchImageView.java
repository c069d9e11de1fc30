/*
 * Shows one drawable through a single Matrix that combines a fit-to-view scale, a user zoom factor
 * and a pan, and turns touch into changes of that matrix. Every ready event goes to a
 * ScaleGestureDetector, whose pinch steps go through zoomBy. Outside a pinch, events also go to a
 * GestureDetector for drags and taps. After each change keepImageInView clamps the translation and
 * pushes the matrix to the view. fitImage rebuilds the matrix whenever the drawable or the view
 * size changes, so the pan is lost then; the zoom is kept on a size change but reset with a new
 * drawable.
 */
package net.privevo.reader.view.reader.pagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The reader's zoom view (layout touch_image_view_zoom): shows the zoomed page drawable fitted to the view, then
 * pinch to zoom up to the maximum zoom, drag to pan and tap to leave. Zoom 1 is the fitted size; pinching below it
 * asks the listener to close the zoom.
 */
public class TouchImageView extends AppCompatImageView {

    /**
     * Set through setTouchImageViewListener; with no listener the view still zooms and pans but
     * reports nothing.
     */
    public interface TouchImageViewListener {
        /** x and y in the unzoomed page's coordinates, as the reader's links are given. */
        void onActionDown(int pointerId, int pointerCount, float x, float y);

        /**
         * Called only once GestureDetector has ruled out a double tap, and never for taps made
         * during a pinch, which that detector does not see.
         */
        void onSingleTap();

        /**
         * Called after each pan step, once the image has been clamped back into view.
         */
        void onScroll();

        /**
         * Called at most once per pinch, when it ends, if any step of it tried to go below zoom 1.
         */
        void onZoomingOut();
    }

    private static final float MIN_ZOOM = 1f;

    /**
     * Maps drawable coordinates to view coordinates; every change is made here and then handed to
     * setImageMatrix.
     */
    private final Matrix mMatrix = new Matrix();
    /**
     * Scratch buffer reused by keepImageInView, so each gesture step reads the matrix without
     * allocating.
     */
    private final float[] mMatrixValues = new float[9];
    private float mMaxZoom = 3f;
    /**
     * Zoom relative to the fitted size, so the matrix scale is fitScale() times this; zoomBy keeps
     * it between MIN_ZOOM and mMaxZoom.
     */
    private float mCurrentZoom = MIN_ZOOM;
    /**
     * Set by zoomBy during a pinch and cleared when the pinch ends, so one pinch yields at most
     * one onZoomingOut.
     */
    private boolean mZoomOutRequested = false;
    private TouchImageViewListener mListener;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type makes ImageView draw with the matrix passed to setImageMatrix instead
        // of fitting the drawable itself.
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                if (mZoomOutRequested && mListener != null) {
                    mListener.onZoomingOut();
                }
                // Cleared even with no listener, so a later pinch does not inherit the request.
                mZoomOutRequested = false;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // GestureDetector gives the previous position minus the new one, so the distances
                // are negated to move the image with the finger.
                mMatrix.postTranslate(-distanceX, -distanceY);
                keepImageInView();
                if (mListener != null) {
                    mListener.onScroll();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mListener != null) {
                    mListener.onSingleTap();
                }
                return true;
            }
        });
    }

    public void setMaxZoom(float maxZoom) {
        mMaxZoom = maxZoom;
    }

    public float getCurrentZoom() {
        return mCurrentZoom;
    }

    public void setTouchImageViewListener(TouchImageViewListener listener) {
        mListener = listener;
    }

    /** True once there is a drawable to show and the view has a size to fit it to. */
    public boolean isReady() {
        return getDrawable() != null && getWidth() > 0 && getHeight() > 0;
    }

    public void resetZoom() {
        mCurrentZoom = MIN_ZOOM;
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // If the superclass constructor sets a drawable, this runs before mScaleDetector is
        // assigned; the check skips resetZoom then, and onSizeChanged fits the image later.
        if (mScaleDetector != null) {
            resetZoom();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /** Maps a point of the drawable to the view's coordinates at the current zoom and pan. */
    public PointF transformCoordBitmapToTouch(float bitmapX, float bitmapY) {
        float[] point = {bitmapX, bitmapY};
        mMatrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isReady()) {
            // Returning false while there is nothing to zoom lets the touch go to other views.
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && mListener != null) {
            // The inverse maps the touch back to drawable pixels, and scaling by fitScale
            // expresses that in the fitted page at zoom 1. Example: fit 0.5, zoom 2, no pan, a
            // touch at (400, 200) maps to drawable (400, 200) and is reported as (200, 100).
            Matrix inverse = new Matrix();
            mMatrix.invert(inverse);
            float[] point = {event.getX(), event.getY()};
            inverse.mapPoints(point);
            float fitScale = fitScale();
            mListener.onActionDown(event.getPointerId(0), event.getPointerCount(), point[0] * fitScale, point[1] * fitScale);
        }
        // The scale detector sees every event so it can track pointers; the gesture detector is
        // skipped mid-pinch so a two-finger move is not also read as a pan or tap.
        mScaleDetector.onTouchEvent(event);
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        // Consuming every event while ready keeps the rest of the gesture coming to this view.
        return true;
    }

    private float fitScale() {
        Drawable drawable = getDrawable();
        // A drawable without an intrinsic size gets scale 1, which also avoids dividing by zero.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return 1f;
        }
        // The smaller ratio fits the whole drawable inside the view. Example: a 1080x1920 view and
        // a 2000x3000 drawable give min(0.54, 0.64) = 0.54.
        return Math.min(getWidth() / (float) drawable.getIntrinsicWidth(), getHeight() / (float) drawable.getIntrinsicHeight());
    }

    private void fitImage() {
        // Reset first so any earlier pan and scale are discarded; with no drawable or size the
        // identity matrix is still applied.
        mMatrix.reset();
        Drawable drawable = getDrawable();
        if (drawable != null && getWidth() > 0 && getHeight() > 0) {
            float scale = fitScale() * mCurrentZoom;
            mMatrix.setScale(scale, scale);
            keepImageInView();
        }
        setImageMatrix(mMatrix);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // Example: zoom 2 and factor 2 give 4, clamped to a max of 3, so the applied factor
        // becomes 3 / 2 = 1.5. Zoom 1.2 and factor 0.5 give 0.6, which flags a zoom-out and
        // applies 1 / 1.2.
        float zoom = mCurrentZoom * factor;
        if (zoom < MIN_ZOOM) {
            mZoomOutRequested = true;
            zoom = MIN_ZOOM;
        } else if (zoom > mMaxZoom) {
            zoom = mMaxZoom;
        }
        factor = zoom / mCurrentZoom;
        mCurrentZoom = zoom;
        // Scaling about the pinch focus keeps the point under the fingers in place until clamping
        // shifts it.
        mMatrix.postScale(factor, factor, focusX, focusY);
        keepImageInView();
    }

    /** Centres the image on an axis where it is smaller than the view, else keeps its edges from entering the view. */
    private void keepImageInView() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        mMatrix.getValues(mMatrixValues);
        // The X scale stands for both axes, since every scale set on the matrix is uniform.
        float scale = mMatrixValues[Matrix.MSCALE_X];
        float dx = keepInView(mMatrixValues[Matrix.MTRANS_X], drawable.getIntrinsicWidth() * scale, getWidth());
        float dy = keepInView(mMatrixValues[Matrix.MTRANS_Y], drawable.getIntrinsicHeight() * scale, getHeight());
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }

    private static float keepInView(float translation, float imageSize, float viewSize) {
        // Returns the shift to add to the translation. Example, view 1000: an image 600 wide at 50
        // gets 150, centring it at 200. An image 1500 wide at 100 gets -100, pinning its left
        // edge. At -700 its right edge sits at 800, so it gets 200 to end at -500.
        if (imageSize <= viewSize) {
            return (viewSize - imageSize) / 2f - translation;
        }
        if (translation > 0) {
            return -translation;
        }
        if (translation + imageSize < viewSize) {
            return viewSize - imageSize - translation;
        }
        return 0;
    }
}
