/*
 * Draws a nearly opaque coloured overlay over the image with a transparent circle cut out of it,
 * placed at a movable point. The whole canvas is filled with the mask colour, then a circle is
 * drawn in CLEAR mode to erase those pixels. Setting a new position redraws the view.
 */
package net.privevo.reader.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import net.privevo.reader.R;

public class HoleyMaskView extends ImageView {
    private Point circlePosition;
    private int radius;

    public HoleyMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCirclePosition(new Point(0,0));
        // Defaults to a 30 px hole at (0,0).
        radius = 30;

        if(Build.VERSION.SDK_INT >= 11) {
            // A software layer draws the view into its own offscreen bitmap, so the CLEAR circle
            // erases only this view's pixels.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    public void setRadius(int radius) {
        // Does not invalidate, so a new radius appears only on the next redraw.
        this.radius = radius;
    }

    public void setCirclePosition(Point position) {
        circlePosition = position;
        // postInvalidate lets this be called from a thread other than the UI thread.
        this.postInvalidate();
    }

    public Point getCirclePosition(){
        return circlePosition;
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw a semi transparent mask

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(R.color.touchMeBlue));
        // Alpha 242 of 255 leaves the mask about 95% opaque.
        paint.setAlpha(242);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPaint(paint);

        // Now set the paint to Xfermode.CLEAR and draw the circle to punch a hole in the mask

        if(circlePosition != null)
        {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawCircle(circlePosition.x, circlePosition.y, radius, paint);
        }
    }
}
