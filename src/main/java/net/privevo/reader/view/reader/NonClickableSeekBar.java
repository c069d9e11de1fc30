/*
 * A seek bar that moves only when the user drags its thumb: a press that lands away from the thumb
 * is consumed, so tapping the track never jumps the progress. The down event decides whether the
 * gesture may move the thumb and stores that in mMoveMe. Later move, up and cancel events reach
 * the standard seek bar handling only while that flag is set. Every up event is also passed to the
 * optional touch listener.
 */
package net.privevo.reader.view.reader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class NonClickableSeekBar extends AppCompatSeekBar {

    private boolean mMoveMe;
    private float mThumbWidth;
    private ReaderInterface.SeekBarTouchListener mSeekBarTouchListener;

    public NonClickableSeekBar(Context context) {
        super(context);
    }

    public NonClickableSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonClickableSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Touch target of 48 density-independent pixels, converted to pixels; it is set only after
        // inflation, so a bar built in code keeps zero and only a press exactly on the thumb
        // centre counts.
        mThumbWidth = 48 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        final int action = event.getAction();
        final int x = (int) event.getX();
        // Thumb centre is the progress fraction of the padded track plus the left padding, e.g.
        // progress 50 of max 100 on a 400px bar with 20px padding per side gives 0.5 * 360 + 20 =
        // 200.
        final int thumbX = (int) ((float) getProgress() / getMax() * (getWidth() - getPaddingLeft() - getPaddingRight())) + getPaddingLeft();

        switch (action) {
            case MotionEvent.ACTION_DOWN:

                // if finger pressed on Thumb only
                if (x >= thumbX - (mThumbWidth / 2.0) && x <= thumbX + (mThumbWidth / 2.0)) {
                    mMoveMe = true;
                    return super.onTouchEvent(event);
                }
                // Returning true without calling super consumes the press, so progress stays
                // unchanged.
                return true;

            case MotionEvent.ACTION_MOVE:

                if (mMoveMe) {
                    return super.onTouchEvent(event);
                }
                return true;

            case MotionEvent.ACTION_UP:

                // The listener sees every release, dragged or not, before the flag is reset.
                if (mSeekBarTouchListener != null)
                    mSeekBarTouchListener.onSeekBarEvent(event);

                if (mMoveMe) {
                    mMoveMe = false;
                    return super.onTouchEvent(event);
                }
                return true;

            case MotionEvent.ACTION_CANCEL:

                if (mMoveMe) {
                    mMoveMe = false;
                    return super.onTouchEvent(event);
                }
                return true;
        }

        // Any other action is consumed as well.
        return true;
    }

    public void setOnSeekBarTouchListener(ReaderInterface.SeekBarTouchListener seekBarTouchListener) {
        this.mSeekBarTouchListener = seekBarTouchListener;
    }
}
