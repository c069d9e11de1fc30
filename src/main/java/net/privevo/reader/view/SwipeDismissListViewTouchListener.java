/*
 * Handles one touch gesture at a time. ACTION_DOWN records the row under the finger. ACTION_MOVE
 * decides whether the gesture is a horizontal swipe and drags that row. ACTION_UP either animates
 * the row out or back, then reset clears the gesture state. Dismissals are batched: each finished
 * slide-out queues its position and view, and only when the last running animation ends are the
 * views restored and onDismiss called once with every queued position. The paused flag changes
 * only if the listener from makeScrollListener is installed on the same list.
 */
package net.privevo.reader.view;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lets the user remove a row of a ListView by swiping it sideways (the reader's bookmark list). A row that is dragged
 * past half its width, or flung sideways, slides out and is handed to DismissCallbacks.onDismiss; otherwise it slides
 * back. Swiping is paused while the list scrolls (see makeScrollListener).
 */
public class SwipeDismissListViewTouchListener implements View.OnTouchListener {

    public interface DismissCallbacks {
        /**
         * Asked on each ACTION_DOWN; returning false leaves the row alone for that whole gesture.
         */
        boolean canDismiss(int position);

        /** reverseSortedPositions: the dismissed positions, highest first. */
        void onDismiss(ListView listView, int[] reverseSortedPositions);
    }

    private final ListView mListView;
    private final DismissCallbacks mCallbacks;
    private final int mSlop;
    private final int mMinFlingVelocity;
    private final long mAnimationTime;

    private float mDownX;
    private float mDownY;
    private boolean mSwiping;
    private boolean mPaused;
    /**
     * Row position and view under the finger at ACTION_DOWN; a null view makes ACTION_MOVE ignore
     * the rest of the gesture.
     */
    private int mDownPosition = ListView.INVALID_POSITION;
    private View mDownView;
    private VelocityTracker mVelocityTracker;
    /**
     * Number of slide-out animations still running; the batch is delivered only when this drops
     * back to zero.
     */
    private int mDismissAnimationRefCount;
    /**
     * Positions and views of finished slide-outs, waiting until every running animation has ended.
     */
    private final List<Integer> mPendingDismissPositions = new ArrayList<>();
    private final List<View> mPendingDismissViews = new ArrayList<>();

    public SwipeDismissListViewTouchListener(ListView listView, DismissCallbacks callbacks) {
        mListView = listView;
        mCallbacks = callbacks;
        ViewConfiguration configuration = ViewConfiguration.get(listView.getContext());
        mSlop = configuration.getScaledTouchSlop();
        // Compared with velocities from computeCurrentVelocity(1000), so this is in pixels per
        // second.
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 16;
        mAnimationTime = listView.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    public AbsListView.OnScrollListener makeScrollListener() {
        return new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only a finger-driven scroll pauses swiping; a fling or the idle state clears the
                // flag again.
                mPaused = scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        };
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                if (mPaused) {
                    return false;
                }
                mDownPosition = mListView.pointToPosition((int) event.getX(), (int) event.getY());
                if (mDownPosition == ListView.INVALID_POSITION || !mCallbacks.canDismiss(mDownPosition)) {
                    mDownView = null;
                    return false;
                }
                // getChildAt takes an index among the visible children, so subtract the first
                // visible position; position 12 with first visible 10 gives child 2.
                mDownView = mListView.getChildAt(mDownPosition - mListView.getFirstVisiblePosition());
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mVelocityTracker = VelocityTracker.obtain();
                mVelocityTracker.addMovement(event);
                // Returns false so the ListView still sees the down event and can scroll or click
                // if no swipe follows.
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                if (mVelocityTracker == null || mPaused || mDownView == null) {
                    break;
                }
                mVelocityTracker.addMovement(event);
                float deltaX = event.getRawX() - mDownX;
                float deltaY = event.getRawY() - mDownY;
                // A swipe starts once horizontal travel exceeds the slop and vertical travel is
                // under half of it; with slop 16 and deltaX 30, deltaY 14 starts a swipe and
                // deltaY 15 does not.
                if (!mSwiping && Math.abs(deltaX) > mSlop && Math.abs(deltaY) < Math.abs(deltaX) / 2) {
                    mSwiping = true;
                    // Stops parents from taking the gesture, and the synthetic cancel makes the
                    // ListView drop its own press and scroll handling.
                    mListView.requestDisallowInterceptTouchEvent(true);
                    MotionEvent cancelEvent = MotionEvent.obtain(event);
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                    mListView.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }
                if (mSwiping) {
                    mDownView.setTranslationX(deltaX);
                    // Opacity falls linearly and reaches zero at half the list width; with width
                    // 1000, deltaX 250 gives alpha 0.5.
                    mDownView.setAlpha(Math.max(0f, Math.min(1f, 1f - 2f * Math.abs(deltaX) / mListView.getWidth())));
                    // Consuming the move keeps the list from scrolling while the row is dragged.
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (mVelocityTracker == null) {
                    break;
                }
                float deltaX = event.getRawX() - mDownX;
                mVelocityTracker.addMovement(event);
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocityX = mVelocityTracker.getXVelocity();
                // A fling counts only while swiping, when it is fast enough and in the same
                // direction as the drag; a fling back toward the start does not dismiss.
                boolean dismiss = Math.abs(deltaX) > mListView.getWidth() / 2f
                        || (mSwiping && Math.abs(velocityX) >= mMinFlingVelocity && (velocityX < 0) == (deltaX < 0));
                if (mSwiping && dismiss) {
                    // Copied to finals because reset() below clears the fields long before the end
                    // action runs.
                    final View dismissView = mDownView;
                    final int dismissPosition = mDownPosition;
                    mDismissAnimationRefCount++;
                    dismissView.animate().translationX(deltaX < 0 ? -mListView.getWidth() : mListView.getWidth())
                            .alpha(0).setDuration(mAnimationTime)
                            .withEndAction(() -> {
                                mPendingDismissPositions.add(dismissPosition);
                                mPendingDismissViews.add(dismissView);
                                // Other slide-outs are still running, so wait for the last one to
                                // deliver the whole batch.
                                if (--mDismissAnimationRefCount > 0) {
                                    return;
                                }
                                // Highest first, so [3, 7, 5] becomes [7, 5, 3] and removing rows
                                // in that order leaves the lower indexes unchanged.
                                Collections.sort(mPendingDismissPositions, Collections.reverseOrder());
                                int[] positions = new int[mPendingDismissPositions.size()];
                                for (int i = 0; i < positions.length; i++) {
                                    positions[i] = mPendingDismissPositions.get(i);
                                }
                                // ListView reuses row views, so each one is restored before the
                                // list rebinds it to another row.
                                for (View v : mPendingDismissViews) {
                                    v.setTranslationX(0);
                                    v.setAlpha(1f);
                                }
                                mPendingDismissPositions.clear();
                                mPendingDismissViews.clear();
                                mCallbacks.onDismiss(mListView, positions);
                            });
                } else if (mSwiping) {
                    mDownView.animate().translationX(0).alpha(1f).setDuration(mAnimationTime);
                }
                // Runs at once; the started animation keeps its own copies of the view and
                // position.
                reset();
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                if (mDownView != null && mSwiping) {
                    mDownView.animate().translationX(0).alpha(1f).setDuration(mAnimationTime);
                }
                reset();
                break;
            }
            default:
                break;
        }
        return false;
    }

    /**
     * Leaves mPaused and the pending lists alone because they outlive a single gesture.
     */
    private void reset() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
        mDownX = 0;
        mDownY = 0;
        mDownView = null;
        mDownPosition = ListView.INVALID_POSITION;
        mSwiping = false;
    }
}
