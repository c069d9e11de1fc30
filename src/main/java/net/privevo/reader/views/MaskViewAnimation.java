/*
 * Animates the hole of a HoleyMaskView from its current position to a target point by linear
 * interpolation. The start point is captured when the animation is created, and each frame sets an
 * interpolated position on the mask, which redraws itself.
 */
package net.privevo.reader.views;

import android.graphics.Point;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class MaskViewAnimation extends Animation
{
    private HoleyMaskView maskView;
    private Point oldPosition;
    private Point newPosition;

    public MaskViewAnimation(HoleyMaskView maskView, Point newPosition)
    {
        oldPosition = maskView.getCirclePosition();
        this.newPosition = newPosition;
        this.maskView = maskView;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        // With old x 100, new x 300 and interpolatedTime 0.5, newX = 100 + (int)(200 * 0.5) = 200;
        // the cast truncates toward zero.
        int newX = oldPosition.x + (int)((newPosition.x - oldPosition.x) * interpolatedTime);
        int newY = oldPosition.y + (int)((newPosition.y - oldPosition.y) * interpolatedTime);

        maskView.setCirclePosition(new Point(newX, newY));
        maskView.requestLayout();
    }
}
