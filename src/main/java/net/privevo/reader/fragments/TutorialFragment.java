/*
 * Runs a three-page tutorial overlay above a bottom navigation bar, with a mask view whose
 * circular hole highlights one tab per step. The pager cannot be swiped. Each tap on continue
 * raises the static step, slides the hole one tab width to the right over 400 ms and moves the
 * pager to the same page. Reaching the last step closes the overlay. The tab geometry (leftOffset,
 * radius, tabWidth) comes from a layout listener on the navigation bar, and updateMaskView uses it
 * to place the hole after a layout pass. The host activity must be a NavigationActivity.
 */
package net.privevo.reader.fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

import net.privevo.reader.R;
import net.privevo.reader.activities.NavigationActivity;
import net.privevo.reader.analytics.PrivevoTagManager;
import net.privevo.reader.views.FontButton;
import net.privevo.reader.views.HoleyMaskView;
import net.privevo.reader.views.MaskViewAnimation;
import net.privevo.reader.views.PrivevoViewPager;

public class TutorialFragment extends Fragment {

    /**
     * TAB_COUNT divides the navigation row's width into tabs. PAGE_COUNT sizes the page arrays and
     * is the step at which continue closes.
     */
    private final int TAB_COUNT = 3;
    private final int PAGE_COUNT = 3;
    /**
     * Static, so it is shared by all instances and survives fragment recreation; it is reset when
     * the tutorial closes.
     */
    private static int mTutorialStep = 0;

    private String[] mPagerSlogans;
    private int[] mPagerImageIds;
    private PrivevoViewPager mPager;

    private FontButton mContinueButton;
    private View mCloseButton;
    private HoleyMaskView mMaskView;

    private View mRootView;
    private int radius;
    private int tabWidth;
    private int leftOffset;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_tutorial, container, false);
        mContinueButton = (FontButton) mRootView.findViewById(R.id.continueButton);
        mCloseButton = mRootView.findViewById(R.id.closeButton);
        mMaskView = (HoleyMaskView) mRootView.findViewById(R.id.tutorialMaskView);
        initOnClickListener();
        initPager();
        initLayoutChangedListener();
        updateMaskView();
        PrivevoTagManager.screenOpened(getContext(), "Tutorial View", "");
        return mRootView;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateMaskView();
    }

    private void initLayoutChangedListener() {
        // The first child of the bottom navigation view is treated as the row that holds all the
        // tabs, since its width is split by TAB_COUNT.
        final View tab = ((NavigationActivity)getActivity()).getBottomNavigationView().getChildAt(0);
        tab.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final int width = tab.getWidth();
                // For example, a width of 1080 gives tabWidth 360 and radius 180, and leftOffset
                // is the row's left edge plus 180, which is the centre of the first tab. This
                // listener is never removed, so the values are recomputed on every layout.
                final int tabWidth = width / TAB_COUNT;
                leftOffset = tab.getLeft() + (int) (tabWidth / 2);
                radius = (int) (tabWidth / 2);
                // The local tabWidth shadows the field, so the field is assigned through the outer
                // instance.
                TutorialFragment.this.tabWidth = (int) tabWidth;
            }
        });
    }

    private void initOnClickListener() {
        mCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrivevoTagManager.tutorialCloseButtonClicked(getContext());
                close();
            }
        });

        mContinueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The step is raised before the comparison. With three pages, the first two taps
                // move the hole to steps 1 and 2, and the third tap reaches 3 and closes.
                mTutorialStep++;
                if (mTutorialStep == PAGE_COUNT) {
                    close();
                } else {
                    final MaskViewAnimation animation = new MaskViewAnimation(
                            mMaskView,
                            new Point(leftOffset + (mTutorialStep * tabWidth), mMaskView.getCirclePosition().y));
                    animation.setDuration(400);
                    mMaskView.startAnimation(animation);
                    // Swiping is off, so this call is the only way the pager advances.
                    mPager.setCurrentItem(mTutorialStep);
                }
            }
        });
    }

    private void updateMaskView() {
        // This runs from both onCreateView and onConfigurationChanged, and each call adds a
        // one-shot listener that places the hole after the next layout.
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // only react to the first layout pass
                final ViewTreeObserver observer = mRootView.getViewTreeObserver();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    observer.removeOnGlobalLayoutListener(this);
                } else {
                    observer.removeGlobalOnLayoutListener(this);
                }

                // The centre sits on the bottom edge of the mask. leftOffset, tabWidth and radius
                // stay 0 until the tab listener has run at least once.
                mMaskView.setCirclePosition(new Point(
                        leftOffset + (mTutorialStep * tabWidth),
                        mMaskView.getHeight()));
                mMaskView.setRadius(radius);
            }
        });
    }

    private void initPager() {
        initPagerContent();
        mPager = (PrivevoViewPager) mRootView.findViewById(R.id.tutorialPager);
        // disable swiping
        mPager.setSwipingEnabled(false);
        FragmentStatePagerAdapter adapter = new TutorialSlidePagerAdapter(getChildFragmentManager());
        mPager.setAdapter(adapter);

        // Reflection swaps ViewPager's private scroller for one that reuses its static
        // interpolator but always scrolls for 600 ms. Any failure, such as a missing field, leaves
        // the default scroller in place.
        try {
            Class<?> viewpager = ViewPager.class;
            Field scroller = viewpager.getDeclaredField("mScroller");
            Field interpolator = viewpager.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            scroller.setAccessible(true);

            scroller.set(mPager, new CustomScroller(getContext(), (Interpolator) interpolator.get(null), 600));
        } catch (Exception e) {
            // keep the default scroller
        }
    }

    private void initPagerContent() {
        mPagerSlogans = new String[PAGE_COUNT];
        mPagerImageIds = new int[PAGE_COUNT];
        for (int j = 0; j < PAGE_COUNT; j++) {
            // Resource names are built from the page number: page index 0 looks up
            // "tutorial_image_1_ic" and "TutorialText1". Each drawable and string must exist under
            // these names.
            mPagerImageIds[j] = getResources().getIdentifier("tutorial_image_" + (j + 1) + "_ic", "drawable", getActivity().getPackageName());
            String sloganKey = "TutorialText" + (j + 1);
            int id = getResources().getIdentifier(sloganKey, "string", getActivity().getPackageName());
            mPagerSlogans[j] = getResources().getString(id);
        }
    }

    private class TutorialSlidePagerAdapter extends FragmentStatePagerAdapter {
        public TutorialSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 with three slogans formats the title with the arguments 1 and 3.
            final String title = getResources().getString(R.string.StepXOfY, position + 1, mPagerSlogans.length);
            return TutorialSliderPageFragment.newInstance(title, mPagerSlogans[position], mPagerImageIds[position]);
        }

        @Override
        public int getCount() {
            return mPagerSlogans.length;
        }
    }

    /**
     * Whatever duration the caller asks for is ignored, and every scroll uses the fixed duration
     * given at construction.
     */
    private class CustomScroller extends Scroller {
        private int mDuration;

        public CustomScroller(Context context, Interpolator interpolator, int mDuration) {
            super(context, interpolator);
            this.mDuration = mDuration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, mDuration);
        }
    }

    private void close() {
        // The step is static, so it has to be reset here for the next tutorial to start on the
        // first page.
        mTutorialStep = 0;
        getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .remove(TutorialFragment.this)
                .commit();
        // The window leaves fullscreen once the overlay is removed.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
