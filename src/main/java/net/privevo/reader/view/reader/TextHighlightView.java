/*
 * Draws translucent rounded rectangles over text to mark highlighted regions, and reports whether
 * a point falls inside any of them. Callers add rectangles one at a time or clear them all, and
 * each change triggers a redraw. All rectangles are drawn in insertion order with one shared
 * paint.
 */
package net.privevo.reader.view.reader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Vector;

public class TextHighlightView extends View
{
    private Paint mPaint;
    private Vector<RectF> rectangles;

    public TextHighlightView(final Context context)
    {
        super(context);
        init();
    }

    private void init()
    {
        rectangles = new Vector<>(10);
        // Software layer so the SRC transfer mode below is applied when the rectangles are drawn.
        turnOffHardwareAcceleration(this);
        mPaint = new Paint();
        // Default colour is black at alpha 0x50, about 31% opacity.
        mPaint.setColor(Color.argb(0x50, 0, 0, 0));
        mPaint.setAntiAlias(true);

        // SRC writes the paint colour instead of blending, so overlapping rectangles do not get
        // darker where they meet.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    }

    private void turnOffHardwareAcceleration(View view)
    {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public void addRect(RectF rect)
    {
        rectangles.add(rect);
        invalidate();
    }

    public void clear()
    {
        rectangles.clear();
        invalidate();
    }

    public boolean containsPoint(float x, float y)
    {
        for (RectF rect : rectangles) {
            if (rect.contains(x, y)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(final Canvas canvas)
    {
        super.onDraw(canvas);
        for (RectF rect : rectangles) {
            // Corners have a 5-pixel radius on both axes.
            canvas.drawRoundRect(rect, 5, 5, mPaint);
        }
    }

    public TextHighlightView(final Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    /**
     * Does not invalidate, so the new colour appears only at the next redraw.
     */
    public void setColor(int color)
    {
        mPaint.setColor(color);
    }
}
