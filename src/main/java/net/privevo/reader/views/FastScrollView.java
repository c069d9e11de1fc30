/*
 * Hosts a fast-scroll list together with a jump-to-top button, showing the button when a fling
 * callback arrives and hiding it again with a slide-out animation. The list reports flings through
 * IFastScrollCallBacks, and flingUp, flingDown and flingEnd record the direction in
 * FLING_DIRECTION (-1 up, 1 down, 0 none). That shared field decides whether a fling end schedules
 * a delayed hide and whether a tap on the button acts. A tap scrolls the list to its first
 * position, then runs the same hide runnable at once.
 */
package net.privevo.reader.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.facebook.FacebookSdk;

import net.privevo.reader.R;
import net.privevo.reader.interfaces.IFastScrollCallBacks;

public class FastScrollView extends RelativeLayout implements View.OnClickListener, IFastScrollCallBacks {

    private RecyclerViewFastScroll mRecyclerViewFastScroll;
    private Context mContext;
    private Button mButtonFastScroll;
    /**
     * Holds -1 after an upward fling shown away from the top, 1 after a downward fling, and 0 once
     * a hide has been scheduled or a tap has been handled.
     */
    private int FLING_DIRECTION = 0;
    /**
     * Delay before the button hides after an upward fling ends: 1 * 1000 = 1000 ms.
     */
    public static final int DELAY_MILLIS = 1 * 1000;

    /**
     * Shared by flingEnd, which posts it delayed, and onClick, which cancels that pending post and
     * then posts it at once.
     */
    private Runnable rHideButton;

    public FastScrollView(Context context) {
        super(context);
        mContext = context;
    }

    public FastScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Inflation and wiring happen only in this constructor, so the list, button and hide
        // runnable exist only when the view is built through it.
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.fastscrollview, this, true);
        mRecyclerViewFastScroll = view.findViewById(R.id.recyclerView);
        mRecyclerViewFastScroll.setiFastScrollCallBacks(this);
        mButtonFastScroll = view.findViewById(R.id.button_fast_scroll);
        mButtonFastScroll.setOnClickListener(this);
        rHideButton = new Runnable() {
            @Override
            public void run() {
                // The hide slides out first, and only the end listener sets GONE, so the button
                // stays visible for the whole animation.
                Animation animationSlideOut = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(), R.anim.slide_in_l2r);
                animationSlideOut.setAnimationListener(new Animation.AnimationListener() {

                    @Override public void onAnimationStart(Animation animation) { }
                    @Override public void onAnimationRepeat(Animation animation) { }
                    @Override public void onAnimationEnd(Animation animation) {
                        mButtonFastScroll.setVisibility(GONE);
                    }
                });
                mButtonFastScroll.startAnimation(animationSlideOut);
            }
        };
    }

    public FastScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    public void flingUp() {
        Log.d(FastScrollView.class.getSimpleName(), "fling up");
        // An upward fling that leaves the list at the top shows no button, and FLING_DIRECTION
        // keeps its old value.
        if(!IsRecyclerViewAtTop())
        {
            FLING_DIRECTION = -1;
            mButtonFastScroll.setVisibility(VISIBLE);
            Animation animationSlideIn = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(),R.anim.slide_in_r2l);
            mButtonFastScroll.startAnimation(animationSlideIn);
        }
    }

    @Override
    public void flingDown() {
        // A downward fling always shows the button, but the 1 stored here makes onClick ignore
        // taps and keeps flingEnd from scheduling a hide.
        FLING_DIRECTION = 1;
        mButtonFastScroll.setVisibility(VISIBLE);
        Animation animationSlideIn = AnimationUtils.loadAnimation(FacebookSdk.getApplicationContext(),R.anim.slide_in_r2l);
        mButtonFastScroll.startAnimation(animationSlideIn);
    }

    @Override
    public void flingEnd() {
        Log.d(FastScrollView.class.getSimpleName(), "fling end");
        // Only an upward fling schedules the hide; resetting to 0 means a second fling end without
        // a new fling up posts nothing more.
        if(FLING_DIRECTION == -1)
        {
            Log.d(FastScrollView.class.getSimpleName(), "delay hide");
            FLING_DIRECTION = 0;
            mButtonFastScroll.postDelayed(rHideButton, DELAY_MILLIS);
        }
    }

    private boolean IsRecyclerViewAtTop(){
        // An empty list counts as being at the top, so flingUp shows no button for it.
        if(mRecyclerViewFastScroll.getChildCount() == 0) return true;
        // Checks the first attached child's top edge, so the list counts as at the top only when
        // that child sits flush with the top.
        return mRecyclerViewFastScroll.getChildAt(0).getTop() == 0;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId())
        {
            case R.id.button_fast_scroll:
                // Taps are ignored while FLING_DIRECTION is 1, that is, after a downward fling.
                if(FLING_DIRECTION != 1)
                {
                    // Cancels the delayed hide posted by flingEnd so that it cannot run a second
                    // slide-out after this immediate one.
                    mButtonFastScroll.removeCallbacks(rHideButton);
                    Log.d(FastScrollView.class.getSimpleName(), "instant hide");
                    FLING_DIRECTION = 0;
                    mButtonFastScroll.setBackgroundResource(R.drawable.scroll_up_highlight_ic);
                    mRecyclerViewFastScroll.scrollToPosition(0);
                    // Posted rather than called so the hide animation starts on a later pass of
                    // the message loop, after the scroll request.
                    mButtonFastScroll.post(rHideButton);
                }
                break;
        }
    }


    /**
     * Get&Set
     */

    public RecyclerViewFastScroll getmRecyclerViewFastScroll() {
        return mRecyclerViewFastScroll;
    }

    public void setmRecyclerViewFastScroll(RecyclerViewFastScroll mRecyclerViewFastScroll) {
        this.mRecyclerViewFastScroll = mRecyclerViewFastScroll;
    }
}
