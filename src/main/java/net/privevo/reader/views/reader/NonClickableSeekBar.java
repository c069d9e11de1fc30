/*
 * Limits a SeekBar so that only a touch starting on the thumb can move it. A touch that begins
 * elsewhere is consumed without changing the progress. mMoveMe records whether the current gesture
 * started on the thumb and gates the move, up and cancel events.
 */
package net.privevo.reader.views.reader;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class NonClickableSeekBar extends SeekBar
{
    private boolean mMoveMe;
    private float mThumbWidth;

    public NonClickableSeekBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public NonClickableSeekBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public NonClickableSeekBar(Context context)
    {
        super(context);
    }

    @Override
    public void onFinishInflate()
    {
        super.onFinishInflate();

        Resources res = getResources();
        // The hit zone around the thumb is 48dp wide, so half of it lies on each side of the thumb
        // centre.
        mThumbWidth = 48f * res.getDisplayMetrics().density; // 48dp
    }

    @Override
    public boolean onTouchEvent(MotionEvent e)
    {
        // Starts true so every event is consumed, including those the base SeekBar never sees.
        boolean result = true;
        int action = e.getAction();
        int x = (int)e.getX();
        // Thumb centre in pixels is the progress fraction times the track width, plus the left
        // padding. For example, progress 30 of 100 with width 500 and padding 20 gives 0.3*460+20
        // = 158; at density 2 a down event is accepted for x from 110 to 206.
        int thumb_x = (int)((float)getProgress() / getMax() * (getWidth() - getPaddingLeft() - getPaddingRight())) + getPaddingLeft();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (x >= thumb_x - mThumbWidth / 2.0 && x <= thumb_x + mThumbWidth / 2.0)
                {
                    mMoveMe = true;
                    result = super.onTouchEvent(e);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (mMoveMe)
                {
                    result = super.onTouchEvent(e);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mMoveMe)
                {
                    // Cleared before the up or cancel is forwarded, so the next gesture has to hit
                    // the thumb again.
                    mMoveMe = false;
                    result = super.onTouchEvent(e);
                }
                break;
        }
        return result;
    }
}
