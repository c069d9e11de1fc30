/*
 * Keeps a list of rectangles and paints each one as a rounded rectangle with a single shared
 * Paint, giving a translucent highlight over text. addRect and clear change the list and then
 * invalidate, so onDraw repaints the current set, and containsPoint hit-tests against the same
 * list.
 */
package net.privevo.reader.views.reader;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import java.util.Vector;

public class TextHighlightView extends View {

    /**
     * Highlight areas in view coordinates, kept in the order they were added; the Vector starts
     * with room for ten.
     */
    private Vector<RectF> rectangles;
    private Paint mPaint;

    public TextHighlightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextHighlightView(Context context) {
        super(context);
        init();
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void addRect(RectF rect) {
        // The rectangle is stored by reference, not copied.
        rectangles.add(rect);
        invalidate();
    }

    public boolean containsPoint(float x, float y) {
        for (RectF rect : rectangles) {
            if (rect.contains(x, y)) {
                return true;
            }
        }
        return false;
    }

    public void clear() {
        rectangles.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (RectF rect : rectangles) {
            canvas.drawRoundRect(rect, 5.0f, 5.0f, mPaint);
        }
    }

    private void init() {
        rectangles = new Vector<RectF>(10);
        turnOffHardwareAcceleration(this);
        mPaint = new Paint();
        mPaint.setColor(Color.argb(80, 0, 0, 0));
        mPaint.setAntiAlias(true);
        // With SRC, each rectangle writes the paint's color and alpha directly instead of
        // blending, so overlapping rectangles keep the same alpha rather than stacking.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    }

    @TargetApi(11)
    private void turnOffHardwareAcceleration(View view) {
        // setLayerType exists only from API 11, hence the version check; on older versions nothing
        // is changed.
        if (Build.VERSION.SDK_INT > 10) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }
}
