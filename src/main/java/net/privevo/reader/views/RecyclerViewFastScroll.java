/*
 * Passes scroll behaviour through to RecyclerView and reports the end of a fling to a registered
 * callback. When the scroll state becomes idle while isFling is set, the flag is cleared and
 * flingEnd is called once before the normal state handling runs.
 */
package net.privevo.reader.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import net.privevo.reader.interfaces.IFastScrollCallBacks;

public class RecyclerViewFastScroll extends RecyclerView {

    /**
     * Cleared when the scroll goes idle, so each flag set yields only one flingEnd call.
     */
    boolean isFling;
    IFastScrollCallBacks iFastScrollCallBacks;
    Context mContext;
    public static final int THRESHOLD = 7000;

    public RecyclerViewFastScroll(Context context) {
        super(context);
        mContext = context;
    }

    public RecyclerViewFastScroll(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public RecyclerViewFastScroll(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling(velocityX, velocityY);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Without a registered callback the flag is left set and no end is reported.
        if (iFastScrollCallBacks != null && state == RecyclerView.SCROLL_STATE_IDLE) {
            if (isFling) {
                isFling = false;
                iFastScrollCallBacks.flingEnd();
            }
        }
        // Called after the callback, so flingEnd runs before any idle handling in RecyclerView.
        super.onScrollStateChanged(state);
    }

    public IFastScrollCallBacks getiFastScrollCallBacks() {
        return iFastScrollCallBacks;
    }

    public void setiFastScrollCallBacks(IFastScrollCallBacks iFastScrollCallBacks) {
        this.iFastScrollCallBacks = iFastScrollCallBacks;
    }

}
