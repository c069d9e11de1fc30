/*
 * A ViewPager whose page swiping can be switched off at runtime through setSwipingEnabled, while
 * its pages still receive touches.
 */
package net.privevo.reader.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * use it in order to disable container swiping
 *
 */

public class PrivevoViewPager extends ViewPager {

    /**
     * Starts true, so the pager behaves as a normal ViewPager until setSwipingEnabled(false) is
     * called.
     */
    private boolean swipingEnabled = true;

    public PrivevoViewPager(Context context) {
        super(context);
    }

    public PrivevoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When disabled, it reports every touch as consumed without passing it to ViewPager, so no
        // drag changes the page.
        return !swipingEnabled || super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When disabled, it never intercepts, so child views get the whole gesture.
        return swipingEnabled && super.onInterceptTouchEvent(event);
    }

    public void setSwipingEnabled(boolean swipingEnabled) {
        this.swipingEnabled = swipingEnabled;
    }
}
