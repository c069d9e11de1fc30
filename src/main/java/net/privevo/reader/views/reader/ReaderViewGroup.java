/*
 * Hosts the book reading screen as one frame stacking a page view, a tools layer with buttons,
 * slider, options and contents popovers, a link highlight layer, an optional fading cover and a
 * pinch zoom view. Touches pass through onTouchEvent, which tries in turn the zoom view, pinch
 * detection, active text selection, swipes, and finally link taps or the page view's own handling.
 * Besides being views, the tool icons, header and footer text are also painted into every rendered
 * page by onPreLoad, so changes to tools, colors or bookmarks are followed by page reloads. Font
 * size, page color, hyphenation, brightness and header modes are read from preferences at
 * construction and saved as the user changes them. A stack of earlier positions lets link jumps,
 * list jumps and slider jumps be undone through goBack.
 */
package net.privevo.reader.views.reader;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.EmptyStackException;
import java.util.Stack;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.BookPosition;
import net.privevo.core.bridge.BookRenderer;
import net.privevo.core.bridge.BookmarkPool;
import net.privevo.core.bridge.LinkInfo;
import net.privevo.core.bridge.Notification;
import net.privevo.core.bridge.Rectangle;
import net.privevo.core.bridge.TocEntry;
import net.privevo.core.bridge.UserAccount;
import net.privevo.reader.R;
import net.privevo.reader.PrivevoApplication;
import net.privevo.reader.activities.ReaderActivity;
import net.privevo.reader.activities.PrivevoActivity;
import net.privevo.reader.adapters.ReaderArrayAdapter;
import net.privevo.reader.analytics.PrivevoTagManager;
import net.privevo.reader.utils.PrivevoSettings;
import net.privevo.reader.utils.PrivevoSettings.HeaderMode;
import net.privevo.reader.utils.TypefaceCache;
import net.privevo.reader.views.RemoteImageView;
import net.privevo.reader.views.SwipeDismissListViewTouchListener;
import net.privevo.reader.views.dialogs.PrivevoDialog;
import net.privevo.reader.views.reader.pagezoom.PageRegionDecoder;
import net.privevo.reader.views.reader.pagezoom.TileBitmapDrawable;
import net.privevo.reader.views.reader.pagezoom.TouchImageView;

/**
 * Serves as the listener for the renderer, bookmark notifications, jumps, page flips, page loads
 * and the zoom view, so most of its behavior is driven by callbacks from those components rather
 * than by direct calls from the activity.
 */
public class ReaderViewGroup extends FrameLayout implements BookRenderer.BookRendererListener, Notification.EventListener, ReaderInterface.JumpListener, ReaderView.FlipEventListener, ReaderView.LoadEventListener, TouchImageView.TouchImageViewListener {

    private static final String TAG = ReaderViewGroup.class.getSimpleName();

    /**
     * Brightness uses a 100 to 1000 scale: the seek bar runs from 0 to 900, and progress plus
     * MIN_BRIGHTNESS divided by MAX_BRIGHTNESS gives a fraction from 0.1 to 1.0. The overlay
     * therefore never reaches full black.
     */
    private static final int MAX_BRIGHTNESS = 1000;
    private static final int MIN_BRIGHTNESS = 100;

    private ReaderActivity mPrivevoActivity;

    public static abstract class OnURIClickedListener {
        public abstract void uriClicked(Uri uri);
    }

    public interface OnToggleToolsListener {
        void onToggleTools(boolean isReaderToolsVisible);
    }

    private Book mBook;
    private String mBookTitle;
    private String mAuthors;

    private ReaderInterface mReaderView;
    private Notification mBookmarksNotification;

    /**
     * Position of the page that currently shows the tools; null means the tools are hidden, which
     * toggleTools, onJump and onPageFlippingEnded rely on.
     */
    private BookPosition mToolsPosition;
    private RelativeLayout mToolsLayout;
    private OnURIClickedListener mUriClickedListener;

    private ImageView mBookmarkButtonImg;
    private ImageView mSettingsButtonImg;
    private ImageView mHomeButtonImg;
    private ImageView mContentsButtonImg;

    private TextView mLeftButtonText;
    private TextView mRightButtonText;

    private SeekBar mSlider;
    /**
     * Twin of the visible slider, kept at the same progress, whose drawing cache onPreLoad
     * snapshots to paint the slider into the page image.
     */
    private SeekBar mSliderInvisible;
    private View mSliderOverlay;
    private TextView mReaderSliderOverlayChapter;
    private TextView mSliderOverlayPage;
    private View mReaderWaitingScreen;
    private View mTOCLayout;
    private ListView mTOCListView;
    private ReaderArrayAdapter mTocArrayAdapter;
    private RelativeLayout mCoverViewRelativeLayout;
 
    private View mBrightnessLayout;
    
    private ImageView mIconBrightnessSmall;
    private ImageView mIconBrightnessLarge;
    private SeekBar mBrightnessSeekBar;
    private CheckBox mAppBrightnessCheckBox;
    private ImageView mBrightnessOverlay;
    /**
     * Remembers which tab of the contents popover was opened last, so the contents button reopens
     * the table of contents or the bookmarks to match.
     */
    private boolean mIsTocSelected = true;

    private Bitmap mHomeButtonBitmap;

    private Bitmap mContentsButtonBitmap;

    private Bitmap mBookmarkSetBitmap;

    private Bitmap mBookmarkBitmap;
    private TextView mBookmarksTextView;
    private ListView mBookMarksListView;
    private ReaderArrayAdapter mBookmarksArrayAdapter;

    private TextView mTocTextView;
    private TextView mEmptyBookmarkEmptyTocTextView;

    private Bitmap mSettingsButtonBitmap;
    private View mReaderViewOptions;

    private CheckBox mHyphenationCheckBox;
    private CheckBox mSinglePageCheckBox;

    private TextView mFontLargerButton;
    private TextView mFontSmallerButton;

    private SharedPreferences mSharedPrefs;
    private SharedPreferences.Editor mPrefsEditor;
    /**
     * Font sizes are in scaled pixels: the stored factor and the size constants are multiplied by
     * scaledDensity in the constructor, and the factor is kept inside mFontSizeMin to
     * mFontSizeMax.
     */
    private float mFontSizeFactor;
    private float mFontSizeStep;
    private float mFontSizeMin;
    private float mFontSizeMax;

    private static final int FONT_SIZE_MIN = 80;
    private static final int FONT_SIZE_MAX = 500;
    private static final int FONT_SIZE_STEP = 20;

    // Default
    private static final int DEFAULT_FONT_FACTOR = 140;

    /**
     * Resolved from the theme in every constructor call; being static, all instances share
     * whatever was resolved last. COLOR_BRIGHT is the text tint for dark pages and COLOR_DARK the
     * tint for light ones.
     */
    private static int COLOR_BRIGHT;
    private static int COLOR_DARK;

    /**
     * Page color mode: 0 white, 1 sepia, 2 night, matching the three color labels wired in setup
     * and the checks against 2 throughout.
     */
    private int mReaderMode;

    /**
     * URL of the link under the finger from the last down event. While non-null, a release follows
     * the link; moving outside its highlight clears it.
     */
    private String mLinkUrl;
    private TextHighlightView mTextHighlightView;

    private PrivevoDialog mSyncDialog;

    private TextSelectionViewGroup mTextSelectionViewGroup;

    /**
     * Drives the minute clock in the header; scheduleClockTimer posts and removes the task, and
     * onDestroy removes it for good.
     */
    private Handler mClockHandler = new Handler();

    /**
     * Paint for the header and footer text drawn into pages; setNightmode sets its color to the
     * current tint.
     */
    private final Paint mHeaderPaint = new Paint();

    /**
     * Option controls that startWaiting disables and stopWaiting enables again while the page view
     * re-renders.
     */
    private ArrayList<View> mOptionButtons = new ArrayList<View>();

    /**
     * Page background colors handed to the renderer by getPageColor: sepia for mode 1, off-white
     * for the others unless the e-ink theme asks for pure white.
     */
    private static final int RGB_COLOR_SEPIA = 0xFFFBF0D9;
    private static final int RGB_COLOR_WHITE = 0xFFF7F5EE;

    /**
     * Reloads every page once a minute so a clock header shows the current time. It reposts
     * itself, so only removeCallbacks stops it.
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            mReaderView.reloadAllPages();
            mClockHandler.postDelayed(this, 60 * 1000);
        }
    };

    /**
     * Used as the tile decoder's scale, as the zoom view's maximum zoom, and to map page
     * coordinates into zoomed bitmap space in onActionDown.
     */
    private static final int MAX_ZOOM_SCALE = 4;

    /**
     * isZooming is true while the zoom view is shown; scaleBegin holds back zooming until the
     * scale detector reports a pinch starting. removeZooming resets both.
     */
    private boolean isZooming = false;
    private boolean scaleBegin = false;

    private OnToggleToolsListener mOnToggleToolsListener;
    private TouchImageView mTouchImageView;

    private TileBitmapDrawable mPageTileBitmapDrawable;
    private ImageView mCloseZooming;

    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleGestureDetector;

    /**
     * Turns a pinch-out on the page into the zoom view. Once zooming, onTouchEvent hands every
     * touch to the zoom view, so later pinches are handled there.
     */
    public class OnScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            scaleBegin = true;
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {

        }
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            double scaleFactor = detector.getScaleFactor();
            // Zoom opens once per gesture: it needs a begun pinch, no zoom already open and a step
            // growth above 2.5 percent, e.g. a factor of 1.03 opens it while 1.02 or any pinch-in
            // does not.
            if (scaleBegin && !isZooming && scaleFactor > 1.025f) {
                isZooming = true;
                mTouchImageView.setVisibility(View.VISIBLE);
                mCloseZooming.setVisibility(View.VISIBLE);
                
                // The decoder renders the current page at up to MAX_ZOOM_SCALE times the view
                // width; the first bitmap covers the whole visible page and becomes the drawable's
                // starting image.
                PageRegionDecoder pageRegionDecoder = new PageRegionDecoder(mReaderView.getRenderer(), mReaderView.getWidth(), MAX_ZOOM_SCALE, mReaderView.getCurrentPageId(), getPageColor(mReaderMode));
                Bitmap initialBitmap = pageRegionDecoder.decodeFakeRegion(new Rect(0, 0, mReaderView.getWidth(), mReaderView.getHeight()), mReaderView.isDoubleSided());
                mPageTileBitmapDrawable = new TileBitmapDrawable(mTouchImageView, pageRegionDecoder, initialBitmap, mReaderView.getWidth(), mReaderView.getHeight(), mReaderView.isDoubleSided());

                mTouchImageView.setImageDrawable(mPageTileBitmapDrawable);
                // Keeps the dimming overlay drawn above the zoom view when custom brightness is
                // on.
                if (mBrightnessOverlay.getVisibility() == View.VISIBLE) {
                    mBrightnessOverlay.bringToFront();
                }
                PrivevoTagManager.zoomOpened(ReaderViewGroup.this.getContext());

            }

            return true;
        }
    }

    private long mInitialLoadingStarted = System.nanoTime();

    /**
     * Order matters here: theme tints, preferences, font limits and reader mode must be set before
     * setup builds the page view and applies night styling, and the text selector and slider twin
     * can only be found after setup has attached the tools layout.
     */
    public ReaderViewGroup(PrivevoActivity activity, Book book, BookPosition readingPosition, boolean animateCover) {
        super(activity);
        mPrivevoActivity = (ReaderActivity)activity;
        mBook = book;
        mBookTitle = mBook.getTitle();
        mAuthors = mBook.getAuthorString();

        mNavigationStack = new Stack<BookPosition>();

        // A missing author string becomes empty so header measuring and drawing never receive
        // null.
        if (mAuthors == null) mAuthors = "";

        // The cover is shown only when no explicit start position is given. It is added before the
        // other layers, and setup then inserts those beneath it at index 0, so the cover ends on
        // top.
        if (readingPosition == null) {
            if (animateCover) showCover();
        }

        //Get text color from theme
        TypedValue v = new TypedValue();
        Resources.Theme t = activity.getTheme();
        // resolveAttribute fills v.data with the resolved color; the same TypedValue is reused for
        // both attributes.
        t.resolveAttribute(R.attr.readerLightTint, v, true);
        COLOR_BRIGHT = v.data;
        t.resolveAttribute(R.attr.readerDarkTint, v, true);
        COLOR_DARK = v.data;

        // All reader settings live in the private preferences file named prefs; one editor is kept
        // and each change is saved with apply.
        mSharedPrefs = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        mPrefsEditor = mSharedPrefs.edit();

        DisplayMetrics metrics = getResources().getDisplayMetrics();

        Typeface typeface = TypefaceCache.getTypeface(activity, activity.getString(R.string.regular));
        if (typeface != null) {
            mHeaderPaint.setTypeface(typeface);
        }
        // Header text is 12 dp, e.g. 24 px at density 2; onPreLoad derives the header baseline
        // from this size.
        mHeaderPaint.setTextSize(12 * metrics.density);
        mHeaderPaint.setAntiAlias(true);

        // Example at scaledDensity 2: default 280, step 40, min 160, max 1000. A stored value
        // outside that range is clamped before the page view is created with it.
        mFontSizeFactor = mSharedPrefs.getFloat("fontSizeFactor", DEFAULT_FONT_FACTOR * metrics.scaledDensity);
        mFontSizeStep = FONT_SIZE_STEP * metrics.scaledDensity;
        mFontSizeMin = FONT_SIZE_MIN * metrics.scaledDensity;
        mFontSizeMax = FONT_SIZE_MAX * metrics.scaledDensity;
        if (mFontSizeFactor < mFontSizeMin) mFontSizeFactor = mFontSizeMin;
        if (mFontSizeFactor > mFontSizeMax) mFontSizeFactor = mFontSizeMax;

        // Falls back to white, mode 0, when no mode has been saved.
        mReaderMode = mSharedPrefs.getInt("readerMode", 0);

        // setup creates mReaderView and the tools layer; every following step of the constructor
        // depends on both.
        setup(readingPosition);

        ((View)mReaderView).setFocusable(true);
        // Inserted at index 0 so the page view draws beneath the tools, highlight and cover layers
        // added earlier; the zoom view added next ends up on top.
        addView((View)mReaderView, 0);

        // Found inside the tools layout that setup attached; it stays disabled until a long press
        // starts a selection.
        mTextSelectionViewGroup = (TextSelectionViewGroup)findViewById(R.id.textSelector);
        mTextSelectionViewGroup.setEnabled(false);

        mReaderView.setJumpListener(this);

        // Tools start visible. Because mToolsPosition is then non-null, onJump later moves them to
        // the page actually shown.
        enableTools(new BookPosition(0,0));

        // Listens for changes to this book's bookmarks; each event reloads all pages through
        // onEvent.
        mBookmarksNotification = new Notification(BookmarkPool.bookmarksDescriptor(mBook), this).start();

        // Swipe and long-press detection; onTouchEvent feeds it only after zoom, pinch and text
        // selection have passed on the event.
        mGestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            private static final int SWIPE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public void onLongPress(MotionEvent e) {
                ReaderViewGroup.this.onLongPress(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                try {
                    float diffY = e2.getY() - e1.getY();
                    float diffX = e2.getX() - e1.getX();
                    // A fling counts only when horizontal travel dominates and exceeds 100 px at
                    // more than 100 px/s, e.g. dx 150, dy 40, vx 800 is a swipe while dx 90 is
                    // not. Any exception during the check yields false.
                    if (Math.abs(diffX) > Math.abs(diffY)) {
                        if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                            // A positive diffX means the finger moved to the right.
                            if (diffX > 0) {
                                return mReaderView.onSwipeRight();
                            } else {
                                return mReaderView.onSwipeLeft();
                            }
                        }
                    }
                } catch (Exception exception) {
                }
                return result;
            }
        });

        // Pinches go to OnScaleGestureListener, which opens the zoom view.
        mScaleGestureDetector = new ScaleGestureDetector(activity, new OnScaleGestureListener());

        // Created last so the zoom view and its close button sit above every other layer.
        initZoomingView();
    }

    /**
     * Adds the zoom view and its close button hidden; onScale shows both and removeZooming hides
     * them again.
     */
    private void initZoomingView() {
        mTouchImageView = (TouchImageView)inflate(getContext(), R.layout.touch_image_view_zoom, null);
        mTouchImageView.setVisibility(View.GONE);
        mTouchImageView.setMaxZoom(MAX_ZOOM_SCALE);
        mTouchImageView.setTouchImageViewListener(this);
        addView(mTouchImageView);
        
        mCloseZooming = new ImageView(this.getContext());
        mCloseZooming.setVisibility(View.GONE);
        mCloseZooming.setImageResource(R.drawable.page_zoom_close_ic);
        FrameLayout.LayoutParams layoutParamsClose = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fixed 20 px inset from the top left corner, not scaled by density.
        int marginTopLeft = 20;
        layoutParamsClose.setMargins(marginTopLeft, marginTopLeft, 0,0);
        mCloseZooming.setLayoutParams(layoutParamsClose);
        mCloseZooming.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                removeZooming();
            }
        });
        addView(mCloseZooming);
    }

    /**
     * Brings the font buttons' enabled state and color in line with the current size once children
     * are inflated.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        adjustFontSizeButtons();
    }

    public void setOnToggleToolsListener(OnToggleToolsListener listener) {
        mOnToggleToolsListener = listener;
    }

    /**
     * Shows the tools on the current page when hidden and hides them otherwise; does nothing while
     * the tools layout is missing.
     */
    public void toggleTools() {
        if (mToolsLayout != null) {
            if (null == mToolsPosition) {
                enableTools(mReaderView.getCurrentPagePosition());
            } else {
                disableTools();
            }
        }
    }

    /**
     * Shows the tool views, records their page, syncs both sliders and the slider background, then
     * reloads that page so onPreLoad repaints it with the tool icons.
     */
    private void enableTools(BookPosition pos) {
        setToolsVisibility(View.VISIBLE);
        updateToolsPosition(pos);
        updateToolsBackgroundColor();

        mReaderView.reloadPage(mReaderView.getPageIdAtPosition(pos));
    }

    /**
     * The page ID is read before mToolsPosition is cleared, since afterwards the tools page can no
     * longer be found; the reload repaints it without tools. A page ID of -1 is not reloaded.
     */
    private void disableTools() {
        long pageId = mReaderView.getPageIdAtPosition(mToolsPosition);
        mToolsPosition = null;
        setToolsVisibility(View.INVISIBLE);

        if(pageId != -1) {
            mReaderView.reloadPage(pageId);
        }
    }

    /**
     * Synthesized pages never start a selection. If the book forbids citations a dialog says so;
     * otherwise the text selector starts at the press point and takes over touches, in the color
     * for dark or light pages.
     */
    private void onLongPress(MotionEvent event) {
        if(!mReaderView.isPageSynthesized(mReaderView.getCurrentPageId())) {
            if (mBook.isCitationDisabled()) {
                PrivevoDialog.popCitationDisabled(getContext());
            } else {
                // pass the event to the text selector to let it do the handling...
                mTextSelectionViewGroup.init(mReaderView.getRenderer(), mBook, mReaderView.getCurrentPageId(), event.getX(), event.getY());
                if (isDarkPage(mReaderView.getCurrentPageId())) {
                    mTextSelectionViewGroup.setColor(getResources().getColor(R.color.readerViewSelectionColorNight));
                } else {
                    mTextSelectionViewGroup.setColor(getResources().getColor(R.color.readerViewSelectionColor));
                }
            }
        }
    }

    /**
     * Every touch, including those handled by child views, keeps the screen awake; returning false
     * never takes events away from children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        mPrivevoActivity.preventScreenSleep();
        return false;
    }

    public void flipForward() {
        mReaderView.flipForward();
    }

    public void flipBackward() {
        mReaderView.flipBackward();
    }

    /**
     * Handling order: zoom view, pinch detector, active text selection, swipe detector, then link
     * taps and the page view's own touch handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // While zooming, the zoom view consumes all touches
        if (mTouchImageView != null && mTouchImageView.isReady() && isZooming) {
            mTouchImageView.onTouchEvent(e);
            return true;
        }

        // pass the event to the ScaleGestureDetector
        try {
            mScaleGestureDetector.onTouchEvent(e);
        } catch (IllegalArgumentException illegalArgumentException) {
            //  do nothing...
        }

        // An active selection consumes every event, so swipes and tool toggling pause until the
        // selection is disabled.
        if (mTextSelectionViewGroup.isEnabled()) {
            return mTextSelectionViewGroup.onTouchEvent(e);
        }

        // React to swipe
        if (mGestureDetector.onTouchEvent(e)) {
            return true;
        }

        // Get the coordinates of the Touch-Event
        int x = (int)e.getX();
        int y = (int)e.getY();

        switch (e.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // A touch on a link highlights its rectangles instead of starting page interaction;
            // anywhere else the page view starts its own touch handling.
            LinkInfo linkInfo = mReaderView.linkAt(x, y);
            if (linkInfo != null) {
                mLinkUrl = linkInfo.url;

                for(int i=0; i<linkInfo.rectangles.size(); i++) {
                    Rectangle rect = linkInfo.rectangles.get(i);
                    int padding = 2;
                    // Each link rectangle is widened: left and top move out by 2 px, right and
                    // bottom by 4 px, e.g. x 100 and width 50 give 98 to 154.
                    mTextHighlightView.addRect(new RectF(rect.x+(float)-padding, rect.y+(float)-padding, rect.x+rect.width-(float)-2*padding, rect.y+rect.height-(float)-2*padding));
                }

                if (isDarkPage(mReaderView.getCurrentPageId())) {
                    mTextHighlightView.setColor(getResources().getColor(R.color.readerViewLinkHighlightColorNight));
                } else {
                    mTextHighlightView.setColor(getResources().getColor(R.color.readerViewLinkHighlightColor));
                }
            } else {
                mReaderView.customTouchesBegan(e);
            }

                // The down event is always consumed so the move and up events of the gesture
                // arrive here too.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Any finger movement closes the options and contents popovers.
                hideAllPopovers();

                // A pending link survives moves inside its highlight; leaving it cancels the link
                // so the release will not follow it.
                if (mLinkUrl != null) {
                    if (mTextHighlightView.containsPoint(x, y)) {
                        return true;
                    } else {
                        mTextHighlightView.clear();
                        mLinkUrl = null;

                    }
                } else {
                    mReaderView.customTouchesMoved(e);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // When a popover was open, lifting the finger only closes it and drops any
                // pending link.
                if (hideAllPopovers()) {
                    mTextHighlightView.clear();
                    mLinkUrl = null;
                    return true;
                }

                // BookPosition built from the URL accepts targets inside the book; an
                // IllegalArgumentException marks an outside URI, which goes to the listener when
                // one is set. Inside jumps push the current page for goBack.
                if (mLinkUrl != null) {
                    try {
                        gotoPosition(new BookPosition(mLinkUrl), true);
                    } catch (IllegalArgumentException illegalArgumentException) {
                        if (mUriClickedListener != null) {
                            mUriClickedListener.uriClicked(Uri.parse(mLinkUrl));
                        }
                    }

                    mTextHighlightView.clear();
                    mLinkUrl = null;
                } else {
                    // When the page view does not claim the release as its own gesture, the tap
                    // toggles the tools.
                    if (!mReaderView.customTouchesEnded(e)) toggleTools();
                }

                return true;
            }

            // Other actions, such as cancel, fall through to the default handling.
            return super.onTouchEvent(e);
        }

        public void onPause() {
            mReaderView.pause();
        }

        public void onResume() {
            mReaderView.resume();
        }

        /**
         * Stops the minute clock first so no reload runs against the destroyed page view.
         */
        public void onDestroy() {
            mClockHandler.removeCallbacks(mUpdateTimeTask);

            mReaderView.destroy();
        }

        /**
         * Called after a sync: refreshes the bookmarks, then offers to jump to the synced last
         * reading position when it differs from the page being read. No question is asked when the
         * current page is synthesized or the synced page is already on screen.
         */
        public void onSyncCompleted() {
            // Reload bookmarks...
            BookmarkPool.requestBookmarks(mBook);

            // Check ReaderView for bookmark position
            final BookPosition bookmarkPos = BookmarkPool.lastReadingPosition(mBook);
            BookPosition currentPage = getCurrentPagePosition();
            if (bookmarkPos != null) {
                // If there is no current page yet, the page view's jump position is compared
                // instead.
                if (currentPage == null) currentPage = mReaderView.getJumpPosition();

                final int compare = bookmarkPos.compare(currentPage);
                if (compare != 0) {
                    long bookmarkPageId = mReaderView.getPageIdAtPosition(bookmarkPos);
                    int bookmarkPageNumber = mReaderView.getPageNumberAtPosition(bookmarkPos);
                    long currentPageId = mReaderView.getPageIdAtPosition(currentPage);
                    int currentPageNumber = mReaderView.getPageNumberAtPosition(currentPage);

                    // Do not prompt when the current page is synthesized
                    // or the synced page is already visible
                    if (mReaderView.isPageSynthesized(currentPageId) || isPageIdVisible(bookmarkPageId)) {
                        return;
                    }

                    String message;
                    // Page numbers appear 1-based only when both pages have valid IDs and
                    // different numbers, e.g. numbers 11 and 40 read as 12 and 41; otherwise the
                    // message only says forward or back, from the sign of compare.
                    if (BookRenderer.isPageIDValid(bookmarkPageId) && BookRenderer.isPageIDValid(currentPageId) && bookmarkPageNumber != currentPageNumber) {
                        message = getContext().getString(R.string.SyncNotificationMessage, currentPageNumber + 1, bookmarkPageNumber + 1);
                    } else {
                        message = compare > 0 ? getContext().getString(R.string.SyncNotificationMessageJumpForward) : getContext().getString(R.string.SyncNotificationMessageJumpBack);
                    }

                    // One dialog is reused; an open one is dismissed before its message changes.
                    if (mSyncDialog == null) {
                        mSyncDialog = new PrivevoDialog(getContext());
                    } else {
                        mSyncDialog.dismiss();
                    }
                    mSyncDialog.setMessage(message);
                    mSyncDialog.setButtonLeft(R.string.No, null);
                    // Yes shows the waiting screen and jumps, pushing the current page so goBack
                    // can return to it.
                    mSyncDialog.setButtonRight(R.string.Yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            startWaiting();
                            gotoPosition(bookmarkPos, true);
                        }
                    });
                    mSyncDialog.show();
                }
            }
        }

        /**
         * Adds the dimming overlay built in setup as the topmost child at the time of the call;
         * brightness changes afterward only alter its alpha and visibility.
         */
        public void addBrightnessOverlay() {
            addView(mBrightnessOverlay);
        }

        /**
         * Two page IDs match when both are valid and equal, or, in a two-page spread, when the
         * first page's opposite page is the second, so either half of a spread counts as the same
         * page.
         */
        private boolean isPageIdEquivalent(long pageId, long thePageId) {
            return  BookRenderer.isPageIDValid(pageId) && BookRenderer.isPageIDValid(thePageId) && (pageId == thePageId || ( mReaderView.isDoubleSided() && mReaderView.getOppositePageId(pageId) == thePageId));
        }

        /**
         * True when the given page is on screen, as the current page or the other half of its
         * spread.
         */
        private boolean isPageIdVisible(long pageId) {
            return isPageIdEquivalent(mReaderView.getPageIdAtPosition(getCurrentPagePosition()), pageId);
        }

        /**
         * Scales only the alpha channel and keeps the RGB values, e.g. alpha 255 with factor 0.3
         * gives 77 (76.5 rounded).
         */
        public int adjustAlpha(int color, float factor) {
            int alpha = Math.round(Color.alpha(color) * factor);
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            return Color.argb(alpha, red, green, blue);
        }

        /**
         * A button is enabled while one more step stays within limits, e.g. with min 160 and step
         * 40 the smaller button is enabled from 200 up. Disabled buttons take the page tint at 30
         * percent alpha.
         */
        private void adjustFontSizeButtons() {
            // first set enabled state
            mFontSmallerButton.setEnabled(mFontSizeFactor >= mFontSizeMin + mFontSizeStep);
            mFontLargerButton.setEnabled(mFontSizeFactor <= mFontSizeMax - mFontSizeStep);

            // now adjust color
            int textColorEnabled = getTintColorForPage(mReaderView.getCurrentPageId());
            int textColorDisabled = adjustAlpha(textColorEnabled, .3f);

            mFontSmallerButton.setTextColor(mFontSizeFactor >= mFontSizeMin + mFontSizeStep ? textColorEnabled : textColorDisabled);
            mFontLargerButton.setTextColor(mFontSizeFactor <= mFontSizeMax - mFontSizeStep ? textColorEnabled : textColorDisabled);
        }

        /**
         * Out-of-range factors are ignored and return false. A valid one is saved, reflected in
         * the buttons, reported to analytics and passed to the page view as an int; the result
         * tells whether the page view reloaded the book, which callers use to decide on the
         * waiting screen.
         */
        private boolean setFontSize(float factor) {
            boolean bookReloaded = false;

            if (factor <= mFontSizeMax && factor >= mFontSizeMin) {
                mFontSizeFactor = factor;
                mPrefsEditor.putFloat("fontSizeFactor", mFontSizeFactor);
                mPrefsEditor.apply();

                adjustFontSizeButtons();
                PrivevoTagManager.fontSizeSet(getContext(), mFontSizeFactor);

                bookReloaded = mReaderView.setFontSize((int)mFontSizeFactor);
            }

            return bookReloaded;
        }

        /**
         * One step up or down; at either end the new value falls outside the range and nothing
         * changes.
         */
        public boolean increaseFontSize() {
            return setFontSize(mFontSizeFactor + mFontSizeStep);
        }

        public boolean decreaseFontSize() {
            return setFontSize(mFontSizeFactor - mFontSizeStep);
        }

        public BookPosition getCurrentPagePosition() {
            return mReaderView.getCurrentPagePosition();
        }

        /**
         * Maps a 0 to 1 fraction of the book to a position and jumps there, pushing the current
         * page for goBack.
         */
        public void gotoPercentage(float percent) {
            BookPosition pos = mReaderView.getPositionAtPercentage(percent);
            gotoPosition(pos, true);
        }

        /**
         * Back handling peels one layer per call: zoom, contents popover, options popover, then
         * the navigation stack. Returns false only when all are closed and the stack is empty,
         * leaving back to the caller.
         */
        public boolean goBack() {
            if (isZooming && mTouchImageView != null) {
                removeZooming();
                return true;
            }
            if (mTOCLayout.getVisibility() == View.VISIBLE) {
                mTOCLayout.setVisibility(View.INVISIBLE);
                return true;
            }
            if (popoversShown()) {
                hideAllPopovers();
                return true;
            } else {
                // Any selection is dropped before leaving the page.
                mTextSelectionViewGroup.disable();
                try { 
                    navigationStackPop();
                } catch (EmptyStackException emptyStackException) {
                    return false;
                }
                return true;
            }
        }

        /**
         * Tints only the progress layer of the seek bar's layer drawable; SRC_IN keeps the layer's
         * shape and replaces its color. The progress drawable must be a LayerDrawable holding that
         * layer ID.
         */
        private static void setSeekbarProgressColor(SeekBar seekbar, int color) {
            LayerDrawable layerDrawable = (LayerDrawable)seekbar.getProgressDrawable();
            layerDrawable.findDrawableByLayerId(android.R.id.progress).setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }

        /**
         * Tints the track background layer the same way.
         */
        private static void setSeekbarBackgroundColor(SeekBar seekbar, int color) {
            LayerDrawable layerDrawable = (LayerDrawable)seekbar.getProgressDrawable();
            layerDrawable.findDrawableByLayerId(android.R.id.background).setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }

        /**
         * The thumb gets bounds from its intrinsic size and the enabled state before it is
         * installed.
         */
        private static void setSeekbarThumb(SeekBar seekbar, StateListDrawable drawable) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.setState(ENABLED_STATE_SET);
            seekbar.setThumb(drawable);

            // Let's try to reset the thumb image by -1/+1 progress...
            seekbar.setProgress(seekbar.getProgress() - 1);
            seekbar.setProgress(seekbar.getProgress() + 1);
        }

        /**
         * Does nothing for the mode already set. Otherwise shows the waiting screen, saves the
         * mode and posts the re-render, so it runs after this click handler returns. Full
         * restyling happens only when night mode is entered or left; between white and sepia only
         * the popup color changes.
         */
        private void setReaderMode(int readerMode) {
            if (mReaderMode != readerMode) {
                startWaiting();

                mPrefsEditor.putInt("readerMode", readerMode);
                mPrefsEditor.apply();

                // Mode 2 is night mode; the old value must be read before mReaderMode is
                // overwritten.
                boolean isNightModeBefore = mReaderMode == 2;
                boolean isNightModeAfter = readerMode == 2;
                mReaderMode = readerMode;

                // Copied into finals for the posted runnable; in night mode getPageColor still
                // yields white, and the flag carries the night setting.
                final int color = getPageColor(mReaderMode);
                final boolean nightMode = isNightModeAfter;

                indirectRun(new Runnable() {
                    public void run() {
                        mReaderView.setReaderMode(color, nightMode);
                    }
                });

                if (isNightModeBefore != isNightModeAfter) {
                    setNightmode(isNightModeAfter, true);
                } else {
                    setPopupColor(isNightModeAfter ? getResources().getColor(R.color.black) : color);
                }

                PrivevoTagManager.pageColorSet(getContext(), mReaderMode);
            }
        }

        /**
         * Both popover backgrounds must be GradientDrawables; setNightmode installs the popover
         * drawables before calling this.
         */
        private void setPopupColor(int color) {
            ((GradientDrawable)mReaderViewOptions.getBackground()).setColor(color);
            ((GradientDrawable)mTOCLayout.getBackground()).setColor(color);
        }

        /**
         * Restyles every view the renderer does not draw: window and waiting screen backgrounds,
         * popover drawables, text and seek bar tints, check box and icon images, and the bitmaps
         * onPreLoad paints into pages. resetTools also refreshes the slider background from the
         * current page.
         */
        private void setNightmode(boolean nightMode, boolean resetTools) {
            Resources resources = getResources();

            // Bright tint on black in night mode, dark tint on the page color otherwise.
            int tint = nightMode ? COLOR_BRIGHT : COLOR_DARK;
            int backgroundColor = nightMode ? resources.getColor(R.color.black) : getPageColor(mReaderMode);

            mPrivevoActivity.getWindow().getDecorView().findViewById(android.R.id.content).setBackgroundColor(backgroundColor);

            // Set background colors of view that are not rendered by our renderer...
            mReaderWaitingScreen.setBackgroundColor(backgroundColor);
            mReaderViewOptions.setBackgroundDrawable(nightMode ? resources.getDrawable(R.drawable.nm_reader_popover) : resources.getDrawable(R.drawable.reader_popover));
            mTOCLayout.setBackgroundDrawable(nightMode ? resources.getDrawable(R.drawable.nm_reader_popover) : resources.getDrawable(R.drawable.reader_popover));
            mSliderOverlay.setBackgroundDrawable(nightMode ? resources.getDrawable(R.drawable.nm_reader_slider_popover) : resources.getDrawable(R.drawable.reader_slider_popover));

            setPopupColor(backgroundColor);

            // Tint the texts
            mFontLargerButton.setTextColor(tint);
            mFontSmallerButton.setTextColor(tint);
            mEmptyBookmarkEmptyTocTextView.setTextColor(tint);
            mAppBrightnessCheckBox.setTextColor(tint);
            mHyphenationCheckBox.setTextColor(tint);
            mSinglePageCheckBox.setTextColor(tint);
            mHeaderPaint.setColor(tint);

            setSeekbarProgressColor(mSlider, tint);
            setSeekbarBackgroundColor(mSlider, tint);
            setSeekbarProgressColor(mSliderInvisible, tint);
            setSeekbarBackgroundColor(mSliderInvisible, tint);

            StateListDrawable drawable = (StateListDrawable)(nightMode ? resources.getDrawable(R.drawable.nm_reader_slider_thumb) : resources.getDrawable(R.drawable.reader_slider_thumb));
            setSeekbarThumb(mSlider, drawable);

            // The second seek bar gets its own instance from the constant state, so the two thumbs
            // do not share one drawable's bounds and state.
            drawable = (StateListDrawable)(drawable.getConstantState().newDrawable());
            setSeekbarThumb(mSliderInvisible, drawable);

	        setSeekbarProgressColor(mBrightnessSeekBar, tint);
            setSeekbarBackgroundColor(mBrightnessSeekBar, tint);
            setSeekbarThumb(mBrightnessSeekBar, (StateListDrawable)(nightMode ? resources.getDrawable(R.drawable.nm_reader_brightness_thumb) : resources.getDrawable(R.drawable.reader_brightness_thumb)));

            // Replace the button pictures
            mAppBrightnessCheckBox.setButtonDrawable(nightMode ? R.drawable.nm_reader_check : R.drawable.reader_check);
            mHyphenationCheckBox.setButtonDrawable(nightMode ? R.drawable.nm_reader_check : R.drawable.reader_check);
            mSinglePageCheckBox.setButtonDrawable(nightMode ? R.drawable.nm_reader_check : R.drawable.reader_check);

            mIconBrightnessLarge.setImageResource(nightMode ? R.drawable.ic_nm_reader_icon_brightness_large : R.drawable.ic_reader_icon_brightness_large);
            mIconBrightnessSmall.setImageResource(nightMode ? R.drawable.ic_nm_reader_icon_brightness_small : R.drawable.ic_reader_icon_brightness_small);

            // Replace tool images
            mHomeButtonImg.setImageResource(nightMode ? R.drawable.nm_reader_button_home : R.drawable.ic_reader_icon_home);
            mSettingsButtonImg.setImageResource(nightMode ? R.drawable.nm_reader_button_overflow : R.drawable.ic_reader_icon_settings);
            mContentsButtonImg.setImageResource(nightMode ? R.drawable.nm_reader_button_contents : R.drawable.ic_reader_icon_contents);

            // get the bitmap for drawing in the pager...
            mHomeButtonBitmap = BitmapFactory.decodeResource(resources, nightMode ? R.drawable.ic_nm_reader_icon_home: R.drawable.ic_reader_icon_home);
            mBookmarkBitmap = BitmapFactory.decodeResource(resources, nightMode ? R.drawable.ic_nm_reader_icon_bookmark : R.drawable.ic_reader_icon_bookmark);
            mBookmarkSetBitmap = BitmapFactory.decodeResource(resources, nightMode ? R.drawable.ic_nm_reader_icon_bookmark_set : R.drawable.ic_reader_icon_bookmark_set);
            mSettingsButtonBitmap = BitmapFactory.decodeResource(resources, nightMode ? R.drawable.ic_nm_reader_icon_settings : R.drawable.ic_reader_icon_settings);
            mContentsButtonBitmap = BitmapFactory.decodeResource(resources, nightMode ? R.drawable.ic_nm_reader_icon_contents : R.drawable.ic_reader_icon_contents);

            if (resetTools) {
                updateToolsBackgroundColor();
            }
        }


        /**
         * Changing hyphenation reflows the book, so the waiting screen goes up first; the setting
         * is then saved and reported.
         */
        public void hyphenationCheckChanged(boolean isChecked) {
            startWaiting();
            mReaderView.setHyphenation(isChecked);
            mPrefsEditor.putBoolean("hyphenation", isChecked).apply();
            PrivevoTagManager.hyphenationSet(this.getContext(), isChecked);
        }

        /**
         * The two-page landscape layout is used only on tablets with single page unchecked. The
         * key written here must match the one setup reads. The waiting screen appears only if the
         * page view reports a layout change.
         */
        public void singlePageCheckChanged(boolean isChecked) {
            mPrefsEditor.putBoolean("sinlgePage", isChecked);
            mPrefsEditor.apply();

            if (mReaderView.setDoubleSidedLandscape(mPrivevoActivity.isTablet() && (!isChecked))) {
                startWaiting();
            }
        }

        /**
         * Sets the black overlay's alpha from a 0 to 1 brightness, e.g. 0.5 gives 255 - 127 = 128
         * and 1.0 gives 0, no dimming.
         */
        public void setBrightness(float brightnessPercentage) {
            mBrightnessOverlay.setAlpha(255 - (int)(255.0f * brightnessPercentage));
        }

        /**
         * Shows or hides the tool icons and slider together. Hiding also closes the slider overlay
         * and contents popover. The header text buttons always take the opposite state, so they
         * are tappable only while tools are hidden, and the bookmark icon stays visible on a
         * bookmarked page. The toggle listener hears the new state.
         */
        private void setToolsVisibility(int viewVisibility) {
            mSettingsButtonImg.setVisibility(viewVisibility);
            mHomeButtonImg.setVisibility(viewVisibility);
            mContentsButtonImg.setVisibility(viewVisibility);

            mSlider.setVisibility(viewVisibility);

            if (viewVisibility == View.INVISIBLE) {
                mSliderOverlay.setVisibility(viewVisibility);
                mTOCLayout.setVisibility(viewVisibility);
            }

            int viewTextVisibility = viewVisibility == View.INVISIBLE ? View.VISIBLE : View.INVISIBLE;
            mLeftButtonText.setVisibility(viewTextVisibility);
            mRightButtonText.setVisibility(viewTextVisibility);

            if (!mReaderView.isPageBookmarked(mReaderView.getCurrentPageId())) {
                mBookmarkButtonImg.setVisibility(viewVisibility);
            } else {
                mBookmarkButtonImg.setVisibility(View.VISIBLE);
            }
            if (mOnToggleToolsListener != null) {
                mOnToggleToolsListener.onToggleTools(viewVisibility == View.VISIBLE);
            }
        }

        /**
         * Saved brightness fraction, 0.5 when nothing is stored.
         */
        private float getBrightness() {
            return mSharedPrefs.getFloat("readerBrightness", 0.5f);
        }

        /**
         * Default brightness hides the overlay; custom brightness applies the slider's current
         * value and shows it. The choice is saved either way.
         */
        private void setDefaultBrightness(boolean isDefault) {
            toggleBrightnessSlider(!isDefault);

            if (isDefault) {
                mBrightnessOverlay.setVisibility(View.GONE);
            } else {
                setBrightness((mBrightnessSeekBar.getProgress() + MIN_BRIGHTNESS) / (float)MAX_BRIGHTNESS);
                mBrightnessOverlay.setVisibility(View.VISIBLE);
            }

            mPrefsEditor.putBoolean("readerBrightnessDefault", isDefault);
            mPrefsEditor.apply();
        }

        /**
         * A null position leaves the tools where they were. Otherwise the page is reloaded and
         * both sliders are set to the book fraction there times the slider max, e.g. 0.375 of max
         * 1000 gives 375.
         */
        private void updateToolsPosition(BookPosition toolsPosition) {
            if (toolsPosition != null) {
                mToolsPosition = toolsPosition;
                mReaderView.reloadPage(mReaderView.getPageIdAtPosition(mToolsPosition));

                int sliderProgressInvisible = (int) (mBook.getPercentageAt(mToolsPosition, false)*mSlider.getMax());
                mSlider.setProgress(sliderProgressInvisible);
                mSliderInvisible.setProgress(sliderProgressInvisible);
            }
        }

        /**
         * Earlier positions: gotoPosition pushes, navigationStackPop pops, and a flip away from
         * the jumped-to page clears the stack. Its top is the target of the back label drawn in
         * the footer.
         */
        private Stack<BookPosition> mNavigationStack;

        /**
         * With storeBackPosition the current page is pushed first, so the page view receives the
         * new top as its back position. The selection is cleared and tools are shown at the
         * target.
         */
        private void gotoPosition(BookPosition position, boolean storeBackPosition) {
            // Remember the current position so the user can navigate back to it
            if (storeBackPosition) {
                BookPosition backPosition = mReaderView.getCurrentPagePosition();
                if (backPosition != null) {
                    mNavigationStack.push(backPosition);
                }
            }

            mTextSelectionViewGroup.disable();
            mReaderView.gotoPosition(position, getBackBookPosition());
            enableTools(position);
        }

        public void setOnURIClickedListener(OnURIClickedListener uriClickedListener) {
            mUriClickedListener = uriClickedListener;
        }

        /**
         * Removes one character at a time until the text plus an ellipsis fits in maxSize,
         * trimming from the end. Text that already fits, or a maxSize of zero or less, comes back
         * unchanged.
         */
        public String fitString(String fullString, Paint paint, float maxSize) {
            String workString = fullString;

            if (paint.measureText(workString) > maxSize && maxSize > 0) {
                maxSize -= paint.measureText("...");
                while (paint.measureText(workString) > maxSize) {
                    workString = workString.substring(0, workString.length() - 1);
                }
                workString += "...";
            }

            return workString;
        }

        /**
         * Closes both popovers and reports whether the options popover had been open; the contents
         * popover does not count toward the result.
         */
        public boolean hideAllPopovers() {
            final boolean result = mReaderViewOptions.getVisibility() == View.VISIBLE;
            mReaderViewOptions.setVisibility(View.INVISIBLE);
            mTOCLayout.setVisibility(View.INVISIBLE);
            return result;
        }

        /**
         * Looks up the options popover again by ID inside the tools layout.
         */
        public boolean popoversShown() {
            return mToolsLayout.findViewById(R.id.readerViewOptions).getVisibility() == View.VISIBLE;
        }

        /**
         * Called with each page's canvas before the page is shown. Tool bitmaps go only onto the
         * page holding the tools, the filled bookmark onto any bookmarked page, and then header
         * and footer text are drawn.
         */
        public void onPreLoad(long pageId, int pageWidth, int pageHeight, Canvas canvas) {
            long pageIdAtPosition = mReaderView.getPageIdAtPosition(mToolsPosition);

            final boolean isDoubleSided = mReaderView.isDoubleSided();
            final boolean isToolsPage = isPageIdEquivalent(pageIdAtPosition, pageId);

            canvas.save();
            // On the right half of a spread the canvas is shifted left by one page width, so
            // screen coordinates of the icons land inside this page.
            if(isDoubleSided && !mReaderView.isLeftPage(pageId)) {
                canvas.translate(-pageWidth, 0);
            }

            if (mReaderView.isPageBookmarked(pageId)) {
                canvas.drawBitmap(mBookmarkSetBitmap, mBookmarkButtonImg.getLeft(), mBookmarkButtonImg.getTop(), null);
            } else {
                if(isToolsPage) {
                    canvas.drawBitmap(mBookmarkBitmap, mBookmarkButtonImg.getLeft(), mBookmarkButtonImg.getTop(), null);
                }
            }

            if (isToolsPage) {
                canvas.drawBitmap(mHomeButtonBitmap, mHomeButtonImg.getLeft(),  mHomeButtonImg.getTop(), null);
                canvas.drawBitmap(mSettingsButtonBitmap, mSettingsButtonImg.getLeft(), mSettingsButtonImg.getTop(), null);
                canvas.drawBitmap(mContentsButtonBitmap, mContentsButtonImg.getLeft(), mContentsButtonImg.getTop(), null);

                // Take the SeekBar's snapshot
                mSliderInvisible.setDrawingCacheEnabled(true);
                try {
                  // Draw the SeekBar to canvas
                  Bitmap slider = Bitmap.createBitmap(mSliderInvisible.getDrawingCache());
                  mSliderInvisible.setDrawingCacheEnabled(false);

                  if (slider != null) {
                        canvas.drawBitmap(slider, mSlider.getLeft(), mSlider.getTop(), null);
                        slider.recycle();
                  }
              } catch (Exception e) {
              }
            }

            // Back to untranslated coordinates, so the header and footer use page-local positions.
            canvas.restore();

            // The index is 1-based with the total when known, e.g. page number 4 of 120 reads as
            // page 5 / 120; negative values are left out.
            String pageIndex = "";
            if(BookRenderer.isPageIDValid(pageId)) {
                int pageNumber = mReaderView.getPageNumber(pageId);
                int numPages = mReaderView.getNumberOfPages();

                if (pageNumber >= 0)
                    pageIndex = getContext().getString(R.string.Page) + " " + (pageNumber + 1);
                if (numPages >= 0)
                    pageIndex += " / " + numPages;
            }

            int chapterNumber = mReaderView.getPageInChapter(pageId);
            int chapterPageLeft = mReaderView.getPagesLeftInChapter(pageId);

            // Footer choice: no pages left with the getPageInChapter value above 1 gives the third
            // string, more than one page left gives a count, exactly one gives the second string,
            // and anything else leaves it empty.
            String footerString = "";
            if (chapterPageLeft == 0 && chapterNumber > 1) {
                footerString = getContext().getString(R.string.PagesLeftString3);
            } else if (chapterPageLeft >= 1) {
                if (chapterPageLeft > 1) {
                    footerString = getContext().getString(R.string.PagesLeftString1, chapterPageLeft);
                } else {
                    footerString = getContext().getString(R.string.PagesLeftString2);
                }
            }

            float footerWidth = mHeaderPaint.measureText(footerString);
            // The footer baseline sits 8 dp above the page bottom and the header baseline 5 dp
            // plus the text size from the top, e.g. at density 2 a 2000 px page gives 1984 and 34.
            int footerYPos = (int)(pageHeight - 8 * getResources().getDisplayMetrics().density);
            int headerYPos = (int)(5 * getResources().getDisplayMetrics().density + mHeaderPaint.getTextSize());

            // Left halves of a spread show the left header centered and the index or back label at
            // the left margin; right halves and single pages show the right header. Headers are
            // left off the tools page.
            if(isDoubleSided && mReaderView.isLeftPage(pageId)) {
                if (!isToolsPage)
                    canvas.drawText(getHeaderTextLeft(pageId),
                            (pageWidth-mHeaderPaint.measureText(getHeaderTextLeft(pageId)))/2,
                            headerYPos, mHeaderPaint);

                drawStringForLeftPage(pageIndex, canvas, pageId, mReaderView.getMarginsLeft(ReaderInterface.Side.LEFT), footerYPos, mHeaderPaint);
            } else {
                if (!isToolsPage)
                    canvas.drawText(getHeaderTextRight(pageId),
                            (pageWidth-mHeaderPaint.measureText(getHeaderTextRight(pageId)))/2,
                            headerYPos, mHeaderPaint);

                if (isDoubleSided) {
                    canvas.drawText(footerString, (pageWidth-mReaderView.getMarginsRight(ReaderInterface.Side.RIGHT)-footerWidth), footerYPos, mHeaderPaint);
                } else {
                    // Single pages put the index on the left and draw the pages-left text on the
                    // right only if both, plus 20 px and the side margins, fit in the page width.
                    float nextPosX = drawStringForLeftPage(pageIndex, canvas, pageId, mReaderView.getMarginsRight(ReaderInterface.Side.LEFT), footerYPos, mHeaderPaint);
                    nextPosX += footerWidth + 20;
                    nextPosX += mReaderView.getMarginsRight(ReaderInterface.Side.LEFT) + mReaderView.getMarginsRight(ReaderInterface.Side.RIGHT);
                    if(nextPosX <= mReaderView.getPageWidth())
                         canvas.drawText(footerString, (pageWidth-mReaderView.getMarginsRight(ReaderInterface.Side.RIGHT)-footerWidth), footerYPos, mHeaderPaint);
                }
            }
        }

        public void onPostLoad() {
        }

        /**
         * Once the renderer is set up, the header targets are sized, the clock timer started and
         * the slider background tinted, all on the UI thread.
         */
        @Override
        public void onSetupComplete() {
            ((ReaderActivity)getContext()).runOnUiThread(new Runnable() {
                public void run() {
                    sizeHeaderButtons();
                    scheduleClockTimer();
                    updateToolsBackgroundColor();


                }
            });
        }

        @Override
        public void onBookRendererPage(long curPageId, long backPageId, boolean numPagesFinal) {
        }

        /**
         * Any rendering error ends the reader after a short toast.
         */
        @Override
        public void onBookRendererError() {
            PrivevoActivity.showToast(getContext(), R.string.BookError, Toast.LENGTH_SHORT);
            mPrivevoActivity.finish();
        }

        /**
         * Draws text at posX on the footer line and returns the width used. On the current page,
         * while a back position exists, the text becomes the back label and a back arrow is drawn
         * before it, desaturated when the tint is the bright one; the arrow width plus 5 dp is
         * added to the result.
         */
        private float drawStringForLeftPage(String string, Canvas canvas, long pageId, int posX, int footerYPos, Paint paint) {
            float paddingX = 0.0f;

            if (!isNavigationStackEmpty() && mReaderView.getCurrentPageId() == pageId) {
                string = getBackButtonText();

                Paint paintToUse = paint;
                if (getTintColorForPage(pageId) == COLOR_BRIGHT) {
                    ColorMatrix matrix = new ColorMatrix();
                    matrix.setSaturation(0);
                    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);

                    paintToUse = new Paint();
                    paintToUse.setColorFilter(filter);
                }

                Bitmap backButtonBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_back_button_arrow);
                // The arrow's top sits 17 dp above the text baseline.
                canvas.drawBitmap(backButtonBitmap, posX, footerYPos-17*getResources().getDisplayMetrics().density, paintToUse);
                paddingX += (int)(backButtonBitmap.getWidth() + 5*getResources().getDisplayMetrics().density);
                posX += paddingX;
            }

            canvas.drawText(string, posX, footerYPos, paint);
            return paddingX + paint.measureText(string);
        }

        /**
         * Names both pages 1-based when both numbers are known, e.g. current 9 and back 2 become
         * 10 and 3; otherwise a plain back label.
         */
        private String getBackButtonText() {
            int backPageNumber = mReaderView.getPageNumberAtPosition(getBackBookPosition());
            int currentPageNumber = mReaderView.getPageNumber(mReaderView.getCurrentPageId());

            String backButtonText = "";
            if (backPageNumber >= 0 && currentPageNumber >= 0) {
                backButtonText = getResources().getString(R.string.AndroidBackFromToPage, (currentPageNumber + 1), (backPageNumber + 1));

            } else {
                backButtonText = getResources().getString(R.string.AndroidBack);
            }
            return backButtonText;
        }

        /**
         * A page counts as dark when the average of its background's red, green and blue is below
         * 128, e.g. (40, 40, 40) averages 40 and is dark while (240, 235, 220) averages 231 and is
         * light.
         */
        private boolean isDarkPage(long pageId) {
            int bgColor = mReaderView.getBackgroundColorRaw(pageId);
            int rc = (bgColor >> 16) & 0xff;
            int gc = (bgColor >> 8) & 0xff;
            int bc = (bgColor >> 0) & 0xff;

            int luminance = (rc+gc+bc)/3;
            return luminance < 128;
        }

        /**
         * Bright text for dark pages, dark text for light pages.
         */
        private int getTintColorForPage(long pageId) {
            return isDarkPage(pageId) ? COLOR_BRIGHT : COLOR_DARK;
        }

        /**
         * Header modes are stored as ints under one key per side; the left side defaults to the
         * author and the right side to the title.
         */
        private HeaderMode getHeaderModeLeft() {
            int headerModeInt = PrivevoSettings.getIntForReaderHeaderMode(HeaderMode.AUTHOR);
            headerModeInt = mSharedPrefs.getInt("readerHeaderLeft", headerModeInt);
            return PrivevoSettings.getReaderHeaderMode(headerModeInt);
        }

        private HeaderMode getHeaderModeRight() {
            int headerModeInt = PrivevoSettings.getIntForReaderHeaderMode(HeaderMode.TITLE);
            headerModeInt = mSharedPrefs.getInt("readerHeaderRight", headerModeInt);
            return PrivevoSettings.getReaderHeaderMode(headerModeInt);
        }

        private String getHeaderTextLeft(long pageId) {
            return getHeaderText(getHeaderModeLeft(), getAvailableHeaderSpaceLeft(pageId));
        }

        /**
         * Page width minus the left margins of both sides.
         */
        private int getAvailableHeaderSpaceLeft(long pageId) {
            return mReaderView.getPageWidth()-mReaderView.getMarginsLeft(ReaderInterface.Side.LEFT)-mReaderView.getMarginsLeft(ReaderInterface.Side.RIGHT);
        }

        private String getHeaderTextRight(long pageId) {
            return getHeaderText(getHeaderModeRight(), getAvailableHeaderSpaceRight(pageId));
        }

        /**
         * Without a bookmark the right header may use the page width minus both right margins.
         * With one, it keeps clear of the bookmark icon on both sides, e.g. a single page 1080
         * wide with the icon at x 980 leaves 1080 - 2 * 100 = 880.
         */
        private int getAvailableHeaderSpaceRight(long pageId) {
            final boolean isDoubleSided = mReaderView.isDoubleSided();
            final int screenWidth = mReaderView.getPageWidth();

            int availableSpace;
            if(mReaderView.isPageBookmarked(pageId)) {
                if(isDoubleSided) {
                    availableSpace = screenWidth - (int)((screenWidth*2-mBookmarkButtonImg.getLeft())*2.0f);
                } else {
                    availableSpace = screenWidth - (int)((screenWidth-mBookmarkButtonImg.getLeft())*2.0f);
                }
            } else {
                availableSpace = screenWidth-(mReaderView.getMarginsRight(ReaderInterface.Side.LEFT)+mReaderView.getMarginsRight(ReaderInterface.Side.RIGHT));
            }
            return availableSpace;
        }

        /**
         * Picks the title, a 24-hour HH:mm clock, or otherwise the authors, then trims with an
         * ellipsis when wider than the space.
         */
        private String getHeaderText(HeaderMode headerMode, int availableSpace) {
            String headerString;
            switch (headerMode) {
            case TITLE:
                headerString = mBookTitle;
                break;

            case CLOCK:
                Date date = new Date();
                // The time is taken when the page renders, which is why the minute task reloads
                // pages.
                SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm");
                headerString = outputFormat.format(date);

                break;

            default:
                headerString = mAuthors;
                break;
            }

            if (mHeaderPaint.measureText(headerString) > availableSpace) {
                headerString = fitString(headerString, mHeaderPaint, availableSpace);
            }

            return headerString;
        }

        /**
         * Sizes the header tap targets to the header text areas, at least 48 px wide, and centers
         * them by splitting the rest of the page width into equal margins, e.g. page 1080 and
         * width 880 give margins of 100. Single pages have no left header, so its target is
         * hidden.
         */
        private void sizeHeaderButtons() {
            RelativeLayout.LayoutParams rightLayoutParams = (RelativeLayout.LayoutParams)mRightButtonText.getLayoutParams();
            rightLayoutParams.width = Math.max(getAvailableHeaderSpaceRight(mReaderView.getCurrentPageId()), 48);
            rightLayoutParams.rightMargin = (int)((mReaderView.getPageWidth()-rightLayoutParams.width)/2.0f);
            mRightButtonText.setLayoutParams(rightLayoutParams);

            RelativeLayout.LayoutParams leftLayoutParams = (RelativeLayout.LayoutParams)mLeftButtonText.getLayoutParams();
            leftLayoutParams.width = Math.max(getAvailableHeaderSpaceLeft(mReaderView.getCurrentPageId()), 48);
            leftLayoutParams.leftMargin = (int)((mReaderView.getPageWidth()-leftLayoutParams.width)/2.0f);
            mLeftButtonText.setLayoutParams(leftLayoutParams);

            if(!mReaderView.isDoubleSided())
                mLeftButtonText.setVisibility(View.INVISIBLE);
        }

        /**
         * Runs the minute timer only while a header shows the clock. The first run is aligned to
         * the next minute boundary, e.g. 45.25 s past the minute gives a delay of 14750 ms, and
         * the task then repeats every 60 s. Removing callbacks first keeps it from being queued
         * twice.
         */
        private void scheduleClockTimer() {
            if (getHeaderModeLeft() == HeaderMode.CLOCK || getHeaderModeRight() == HeaderMode.CLOCK) {
                mClockHandler.removeCallbacks(mUpdateTimeTask);
                long delay = 60 * 1000 - (new Date().getTime() % (60 * 1000));
                mClockHandler.postDelayed(mUpdateTimeTask, delay);
            } else {
                mClockHandler.removeCallbacks(mUpdateTimeTask);
            }
        }

        /**
         * Overlays a full-screen cover sized to the display, held for 2 s and faded out over 0.5
         * s. The e-ink theme skips the animation and removes the cover after the same 2.5 s.
         * Removal also moves the book to the front of the shelf.
         */
        private void showCover() {
            mCoverViewRelativeLayout = (RelativeLayout)inflate(getContext(), R.layout.full_screen_cover, null);
            RemoteImageView remoteImageView = (RemoteImageView)mCoverViewRelativeLayout.findViewById(R.id.coverRemoteImageView);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
            remoteImageView.setLayoutParams(params);
            remoteImageView.setBook(mBook);

            addView(mCoverViewRelativeLayout);

            Animation.AnimationListener listener = new Animation.AnimationListener() {

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Removal is posted rather than done inside the animation callback.
                    ReaderViewGroup.this.post(postCoverDisappearRunnable);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                }
            };

            AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
            fadeOutAnimation.setDuration(500);
            fadeOutAnimation.setFillAfter(true);
            fadeOutAnimation.setStartOffset(2000);
            fadeOutAnimation.setAnimationListener(listener);

            if (mPrivevoActivity.isEInkTheme()) {
                postDelayed(postCoverDisappearRunnable, fadeOutAnimation.getStartOffset() + fadeOutAnimation.getDuration());
            } else {
                mCoverViewRelativeLayout.clearAnimation();
                mCoverViewRelativeLayout.startAnimation(fadeOutAnimation);
            }
        }

        /**
         * Runs once the cover is gone; clearing the field releases the layout.
         */
        private Runnable postCoverDisappearRunnable = new Runnable() {

            @Override
            public void run() {
                mPrivevoActivity.moveToFrontOnShelf(mBook);
                removeView(mCoverViewRelativeLayout);
                mCoverViewRelativeLayout = null;
            }
        };

        /**
         * Anonymous users get a login prompt instead. Otherwise the bookmarks tab opens, with its
         * list built on first use and refreshed afterward, in the current page's tint.
         */
        private void openBookmarks() {
            if (UserAccount.isAnonymous()) {
                PrivevoDialog.popLoginPlsWithMessage(getContext(), R.string.setBookmarks, "Reader");
                return;
            }

            hideAllPopovers();
            mIsTocSelected = false;

            if (mBookmarksArrayAdapter == null) {
                ArrayList<BookPosition> listEntries = new ArrayList<BookPosition>();
                listEntries.addAll(Arrays.asList(getBookmarks()));
                mBookmarksArrayAdapter = new ReaderArrayAdapter(getContext(), listEntries, mReaderView);
                mBookmarksArrayAdapter.setTextColor(getTintColorForPage(mReaderView.getCurrentPageId()));
                // Swipe to delete is set up only on API 12 and higher; the long-press dialog
                // removes bookmarks on every version.
                if (Build.VERSION.SDK_INT >= 12) {
                    SwipeDismissListViewTouchListener onTouchListener = new SwipeDismissListViewTouchListener(mBookMarksListView, new SwipeDismissListViewTouchListener.DismissCallbacks() {

                        @Override
                        public boolean canDismiss(int position) {
                            return true;
                        }

                        @Override
                        public void onDismiss(ListView listView, int[] reverseSortedPositions) {
                            // Positions arrive in descending order, so each removal leaves the
                            // indexes still to be removed unchanged.
                            for (int position: reverseSortedPositions) {
                                removeBookmark(position);
                            }
                        }
                    });
                    mBookMarksListView.setOnTouchListener(onTouchListener);
                    mBookMarksListView.setOnScrollListener(onTouchListener.makeScrollListener());
                }
                mBookMarksListView.setAdapter(mBookmarksArrayAdapter);
            } else {
                ArrayList<BookPosition> listEntries = new ArrayList<BookPosition>();
                listEntries.addAll(Arrays.asList(getBookmarks()));

                mBookmarksArrayAdapter.setTextColor(getTintColorForPage(mReaderView.getCurrentPageId()));
                mBookmarksArrayAdapter.setBookmarks(listEntries);
            }

            showBookmarksEmpty(getBookmarks().length == 0);

            mTOCLayout.setVisibility(View.VISIBLE);
            mBookMarksListView.setVisibility(View.VISIBLE);
            mBookmarksTextView.setSelected(true);
            mTocTextView.setSelected(false);
            mTOCListView.setVisibility(View.INVISIBLE);
            mReaderView.reloadAllPages();

            PrivevoTagManager.screenOpened(getContext(), "Bookmarks", "Reader");
        }

        private void showBookmarksEmpty(boolean empty) {
            if (empty) {
                mEmptyBookmarkEmptyTocTextView.setVisibility(View.VISIBLE);
                mEmptyBookmarkEmptyTocTextView.setText(R.string.NoBookmark);
            } else {
                mEmptyBookmarkEmptyTocTextView.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Removes by list index from the book and the adapter, so the index must refer to the same
         * entry in both. If it was the current page's bookmark, the page marker and button icon
         * are cleared too, and an emptied list shows the empty label.
         */
        private void removeBookmark(int position) {
            mBook.removeBookmark(position);
            BookPosition bookmark = mBookmarksArrayAdapter.getItem(position);

            if (bookmark.equals(mReaderView.getCurrentPagePosition())) {
                mReaderView.removeBookmarkFromFontPage();
                setBookmark(false);
            }
            mBookmarksArrayAdapter.remove(bookmark);
            mBookmarksArrayAdapter.notifyDataSetChanged();
            if (mBookmarksArrayAdapter.getCount() == 0) {
                showBookmarksEmpty(true);
            }
        }

        /**
         * Opens the contents tab: the list is built on first use and refreshed afterward, tab
         * labels and entries take the current page's tint, and an empty table shows a label.
         */
        private void openTOC() {
            hideAllPopovers();
            mIsTocSelected = true;

            if (mTocArrayAdapter == null) {
                ArrayList<BookPosition> listEntries = new ArrayList<BookPosition>();
                listEntries.addAll(Arrays.asList(getTocEntries()));
                mTocArrayAdapter = new ReaderArrayAdapter(getContext(), listEntries, mReaderView);
                mTOCListView.setAdapter(mTocArrayAdapter);
            } else {
                ArrayList<BookPosition> listEntries = new ArrayList<BookPosition>();
                listEntries.addAll(Arrays.asList(getTocEntries()));
                mTocArrayAdapter.setBookmarks(listEntries);
            }

            int textColor = getTintColorForPage(mReaderView.getCurrentPageId());

            mTocTextView.setTextColor(textColor);
            mBookmarksTextView.setTextColor(textColor);

            mTocArrayAdapter.setTextColor(textColor);

            if (getTocEntries().length > 0) {
                mEmptyBookmarkEmptyTocTextView.setVisibility(View.INVISIBLE);

            } else {
                mEmptyBookmarkEmptyTocTextView.setVisibility(View.VISIBLE);
                mEmptyBookmarkEmptyTocTextView.setText(R.string.NoToc);
            }

            mTOCLayout.setVisibility(View.VISIBLE);
            mTOCListView.setVisibility(View.VISIBLE);
            mTocTextView.setSelected(true);
            mBookmarksTextView.setSelected(false);
            mBookMarksListView.setVisibility(View.INVISIBLE);
            mReaderView.reloadAllPages();

            PrivevoTagManager.screenOpened(getContext(), "Table of Contents", "Reader");
        }

        /**
         * Mode 1 is sepia; every other mode, night included, uses white, pure white under the
         * e-ink theme.
         */
        private int getPageColor(int readerMode) {
            return 1 == readerMode ? RGB_COLOR_SEPIA : (mPrivevoActivity.isEInkTheme() ? Color.WHITE : RGB_COLOR_WHITE);
        }

        /**
         * Builds the page view and tools layer and wires every control. Hyphenation defaults on
         * and single page off. Children are inserted at index 0, so each later insert draws
         * beneath the earlier ones.
         */
        private void setup(BookPosition initialPagePosition) {
            boolean useHyphenation = mSharedPrefs.getBoolean("hyphenation", true);
            boolean singlePageMode = mSharedPrefs.getBoolean("sinlgePage", false);
            boolean isDoubleSided = mPrivevoActivity.isTablet() && !singlePageMode;
            Context context = getContext();

            mTextHighlightView = new TextHighlightView(context);
            addView(mTextHighlightView, 0);

            // The start position falls back from the argument to the last saved reading position,
            // then to page 0 of the start chapter; if that throws it stays null.
            if (null == initialPagePosition) {
                initialPagePosition = BookmarkPool.lastReadingPosition(mBook);
            }
            if (null == initialPagePosition) {
                try {
                    initialPagePosition = new BookPosition(mBook.getStartChapter(), 0);
                } catch (IllegalArgumentException e) {
                    // initialPagePosition stays null
                }
            }

            // E-ink uses FlatReaderView, which takes no two-page flag; other themes use ReaderView
            // with a spread on tablets unless single page is set.
            if (mPrivevoActivity.isEInkTheme()) {
                mReaderView = new FlatReaderView(context, mBook, (int) mFontSizeFactor, initialPagePosition, this, this,
                        mPrivevoActivity.isTablet(), useHyphenation, getPageColor(mReaderMode), mReaderMode == 2);
            } else {
                mReaderView = new ReaderView(context, mBook, (int) mFontSizeFactor, initialPagePosition, this, this,
                        mPrivevoActivity.isTablet(), useHyphenation, getPageColor(mReaderMode), mReaderMode == 2, isDoubleSided);
            }
            mReaderView.setRendererErrorListener(this);

            // Inserted beneath the highlight layer; the constructor later inserts the page view
            // beneath both.
            mToolsLayout = (RelativeLayout)inflate(context, R.layout.reader_tools, null);
            addView(mToolsLayout, 0);

            mBookmarkButtonImg = (ImageView)mToolsLayout.findViewById(R.id.bookmarkButtonImg);
            mSettingsButtonImg = (ImageView)mToolsLayout.findViewById(R.id.settingsButtonImg);
            mContentsButtonImg = (ImageView)mToolsLayout.findViewById(R.id.contentsButtonImg);
            mHomeButtonImg = (ImageView)mToolsLayout.findViewById(R.id.readerHomeButtonImg);

            mLeftButtonText = (TextView)mToolsLayout.findViewById(R.id.leftButtonText);
            mRightButtonText = (TextView)mToolsLayout.findViewById(R.id.rightButtonText);

            mSlider = (SeekBar)mToolsLayout.findViewById(R.id.readerSliderSeekBar);

            mSliderOverlay = mToolsLayout.findViewById(R.id.readerSliderOverlay);
            mReaderSliderOverlayChapter = (TextView)mSliderOverlay.findViewById(R.id.readerSliderOverlayChapter);
            mSliderOverlayPage = (TextView)mSliderOverlay.findViewById(R.id.readerSliderOverlayPage);

            mReaderWaitingScreen = mToolsLayout.findViewById(R.id.readerWaitingScreen);

            mBrightnessLayout = mToolsLayout.findViewById(R.id.brightnessLayout);

            // ReaderViewOptions
            mReaderViewOptions = mToolsLayout.findViewById(R.id.readerViewOptions);
            mFontLargerButton = (TextView)mReaderViewOptions.findViewById(R.id.fontButtonLarger);
            mFontSmallerButton = (TextView)mReaderViewOptions.findViewById(R.id.fontButtonSmaller);

            mHyphenationCheckBox = (CheckBox)mReaderViewOptions.findViewById(R.id.hyphenationCheck);
            mSinglePageCheckBox = (CheckBox)mReaderViewOptions.findViewById(R.id.singlePageCheck);
            mAppBrightnessCheckBox = (CheckBox)mReaderViewOptions.findViewById(R.id.autoBrightnessCheck);

            mIconBrightnessSmall  = (ImageView)mReaderViewOptions.findViewById(R.id.readerIconBrightnessSmall);
            mIconBrightnessLarge  = (ImageView)mReaderViewOptions.findViewById(R.id.readerIconBrightnessLarge);
            mBrightnessSeekBar = (SeekBar)mReaderViewOptions.findViewById(R.id.brightnessSlider);
            TextView whiteTextView = (TextView)mReaderViewOptions.findViewById(R.id.whiteTextView);
            TextView sepiaTextView = (TextView)mReaderViewOptions.findViewById(R.id.sepiaTextView);
            // The e-ink theme has no sepia option.
            if (mPrivevoActivity.isEInkTheme()) {
                sepiaTextView.setVisibility(View.GONE);
            }
            TextView blackTextView = (TextView)mReaderViewOptions.findViewById(R.id.blackTextView);

            // TOC Layout
            mTOCLayout = mToolsLayout.findViewById(R.id.TOCLayout);
            mBookmarksTextView = (TextView)mTOCLayout.findViewById(R.id.bookmarksTextView);
            mTocTextView = (TextView)mTOCLayout.findViewById(R.id.tocTextView);
            mTOCListView = (ListView)mTOCLayout.findViewById(R.id.TOCList);
            mBookMarksListView = (ListView)mTOCLayout.findViewById(R.id.bookmarksList);
            mEmptyBookmarkEmptyTocTextView = (TextView)mTOCLayout.findViewById(R.id.emptyBookmarkEmptyTocTextView);

            // Tapping the left header advances its mode, redraws pages and resizes the targets;
            // the clock timer is rescheduled because the clock may have been switched on or off.
            mLeftButtonText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View paramView) {
                    HeaderMode mode = getHeaderModeLeft();
                    int headerModeInt = PrivevoSettings.getIntForReaderHeaderMode(mode);
                    // Cycles the stored header mode by value: 1 becomes 3, 2 becomes 1 and 3
                    // becomes 2. Only values 1 to 3 ever come out, so the mapping in
                    // PrivevoSettings must keep its three modes on exactly those integers.
                    headerModeInt = (headerModeInt + 1) % 3 + 1;

                    mPrefsEditor.putInt("readerHeaderLeft", headerModeInt);
                    mPrefsEditor.apply();
                    mReaderView.reloadAllPages();

                    sizeHeaderButtons();
                    scheduleClockTimer();
                }
            });

            // On press the target shows the current header text; returning false lets the click
            // listener still run.
            mLeftButtonText.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        sizeHeaderButtons();
                        mLeftButtonText.setText(getHeaderTextLeft(mReaderView.getCurrentPageId()));
                        break;
                    }

                    return false;
                }
            });

            mRightButtonText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View paramView) {
                    HeaderMode mode = getHeaderModeRight();
                    int headerModeInt = PrivevoSettings.getIntForReaderHeaderMode(mode);
                    // Same three-value cycle as the left header.
                    headerModeInt = (headerModeInt + 1) % 3 + 1;

                    mPrefsEditor.putInt("readerHeaderRight", headerModeInt);
                    mPrefsEditor.apply();
                    mReaderView.reloadAllPages();

                    sizeHeaderButtons();
                    scheduleClockTimer();
                }
            });

            mRightButtonText.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        sizeHeaderButtons();
                        mRightButtonText.setText(getHeaderTextRight(mReaderView.getCurrentPageId()));
                    	break;
                    }

                    return false;
                }
            });

            // ==================================
            // Click action for bookmark
            mBookmarkButtonImg.setOnClickListener(new View.OnClickListener() {
                // A login is required. On a bookmarked page the bookmark is removed and the icon
                // hidden again if tools are hidden; otherwise a bookmark is added and, only if the
                // page then reports it, the icon and pages are updated.
                public void onClick(View v) {
                    hideAllPopovers();

                    Activity activity = PrivevoApplication.getActivityForView(v);
                    if (UserAccount.isAnonymous()) {
                        PrivevoDialog.popLoginPlsWithMessage(activity, R.string.setBookmarks, "Reader");
                    } else {
                        long pageId = mReaderView.getCurrentPageId();
                        if (mReaderView.isPageBookmarked(pageId)) {
                            mReaderView.removeBookmarkFromFontPage();
                            if (mToolsPosition == null) {
                                // tools are hidden, so hide the bookmark button as well
                                mBookmarkButtonImg.setVisibility(View.INVISIBLE);
                            }

                            setBookmark(false);
                        } else {
                            mReaderView.setBookmarkForFrontPage();
                            if (mReaderView.isPageBookmarked(pageId)) {
                                setBookmark(true);
                                mReaderView.reloadAllPages();
                            }
                        }
                    }
                }
            });

            // ==================================
            // Click action for Home
            mHomeButtonImg.setOnClickListener(new View.OnClickListener() {
                // Home first closes an open contents popover; only a second press leaves for the
                // parent screen.
                public void onClick(View v) {
                    if (mTOCLayout.getVisibility() == View.VISIBLE) {
                        mTOCLayout.setVisibility(View.INVISIBLE);
                    } else {
                        goBackToInfo();
                    }
                }
            });

            // A tap on the contents layout outside its own controls closes it.
            mTOCLayout.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    mTOCLayout.setVisibility(View.INVISIBLE);
                }
            });

            // Click action for settings
            mSettingsButtonImg.setOnClickListener(new View.OnClickListener() {
                // Toggles the options popover, closing any other popover before showing it.
                public void onClick(View v) {
                    if (mReaderViewOptions.getVisibility() == View.VISIBLE) {
                        mReaderViewOptions.setVisibility(View.INVISIBLE);
                    } else {
                        hideAllPopovers();
                        mReaderViewOptions.setVisibility(View.VISIBLE);
                    }
                }
            });

            // ==================================
            // Click action for contents
            mContentsButtonImg.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (mTOCLayout.getVisibility() == View.VISIBLE) {
                        mTOCLayout.setVisibility(View.INVISIBLE);
                    } else {
                        // Reopens whichever tab was used last.
                        if (mIsTocSelected) {
                        openTOC();
                    } else {
                        openBookmarks();
                    }
                }
            }
        });

            // ====================
            // TOC and bookmarks
            // ====================
            mBookMarksListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // Picking a bookmark closes the popover, shows the waiting screen and jumps with a
                // back position.
                public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                    BookPosition bookPosition = (BookPosition)adapter.getItemAtPosition(position);
                    mTOCLayout.setVisibility(View.INVISIBLE);
                    startWaiting();
                    gotoPosition(bookPosition, true);
                }
            });

            // Long press asks before deleting and shows the bookmark's chapter and page 1-based.
            mBookMarksListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

                @Override
                public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long id) {
                    BookPosition bookPosition = mBookmarksArrayAdapter.getItem(position);
                    PrivevoDialog.popConfirmBookmarkDeletion(view.getContext(), bookPosition.getChapter() + 1, mReaderView.getPageNumberAtPosition(bookPosition) + 1, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            removeBookmark(position);
                        }
                    });
                    return true;
                }
            });

            mBookmarksTextView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    openBookmarks();
                }
            });

            mTocTextView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    openTOC();
                }
            });

            // TOC entries serve directly as positions for the jump.
            mTOCListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                    TocEntry tocEntry = (TocEntry)adapter.getItemAtPosition(position);
                    mTOCLayout.setVisibility(View.INVISIBLE);
                    startWaiting();
                    gotoPosition(tocEntry, true);
                }
            });

            // ====================
            // Options
            // ====================
            RelativeLayout singlePageLayout = (RelativeLayout)mReaderViewOptions.findViewById(R.id.singlePageLayout);
            // The single-page option is offered only on tablets outside the e-ink theme.
            if (mPrivevoActivity.isTablet() && !mPrivevoActivity.isEInkTheme()) {
                singlePageLayout.setVisibility(View.VISIBLE);
            } else {
                singlePageLayout.setVisibility(View.GONE);
            }

            // The saved state is set before the listener is attached, so restoring it does not
            // trigger a layout change.
            mSinglePageCheckBox.setChecked(singlePageMode);
            mSinglePageCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    singlePageCheckChanged(isChecked);
                }
            });

            // The whole row toggles the box, and the touch listener below mirrors the row's
            // pressed state onto it; returning false keeps the row's click working.
            singlePageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSinglePageCheckBox.setChecked(!mSinglePageCheckBox.isChecked());
                }
            });

            singlePageLayout.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        mSinglePageCheckBox.setPressed(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mSinglePageCheckBox.setPressed(v.isPressed());
                        break;

                    default:
                        mSinglePageCheckBox.setPressed(false);
                        break;
                    }
                    return false;
                }
            });

            mFontSmallerButton.setOnClickListener(new TextView.OnClickListener() {
                public void onClick(View v) {
                    // The waiting screen shows only when the size change made the page view
                    // reload.
                    if (decreaseFontSize()) {
                        startWaiting();
                    }
                }
            });

            mFontLargerButton.setOnClickListener(new TextView.OnClickListener() {
                public void onClick(View v) {
                    if (increaseFontSize()) {
                        startWaiting();
                    }
                }
            });

            // Color
            whiteTextView.setOnClickListener(new TextView.OnClickListener() {
                // The three color labels map to modes 0, 1 and 2.
                public void onClick(View v) {
                    setReaderMode(0);
                }
            });

            sepiaTextView.setOnClickListener(new TextView.OnClickListener() {
                public void onClick(View v) {
                    setReaderMode(1);
                }
            });

            blackTextView.setOnClickListener(new TextView.OnClickListener() {
                public void onClick(View v) {
                    setReaderMode(2);
                }
            });

            // BRIGHTNESS
            mBrightnessSeekBar.setMax(MAX_BRIGHTNESS - MIN_BRIGHTNESS);
            // Example: a saved brightness of 0.5 gives progress 400 of max 900, and reading back
            // gives (400 + 100) / 1000 = 0.5.
            mBrightnessSeekBar.setProgress(((int)(getBrightness() * MAX_BRIGHTNESS)) - MIN_BRIGHTNESS);

            // Full-screen black overlay whose alpha sets the dimming; it joins the view tree only
            // through addBrightnessOverlay.
            mBrightnessOverlay = new ImageView(getContext());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
            mBrightnessOverlay.setLayoutParams(layoutParams);
            mBrightnessOverlay.setImageDrawable(new ColorDrawable(getResources().getColor(R.color.black)));

            // The box stands for custom brightness, so it is checked when default brightness is
            // off.
            boolean defaultBrightness = mSharedPrefs.getBoolean("readerBrightnessDefault", true);
            toggleBrightnessSlider(!defaultBrightness);
            mAppBrightnessCheckBox.setChecked(!defaultBrightness);
            mAppBrightnessCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    setDefaultBrightness(!isChecked);
                }
            });

            if (!defaultBrightness) {
                mBrightnessLayout.setVisibility(View.VISIBLE);
                mBrightnessOverlay.setVisibility(View.VISIBLE);
                setBrightness(getBrightness());
            } else {
                mBrightnessLayout.setVisibility(View.GONE);
                mBrightnessOverlay.setVisibility(View.GONE);
            }

            View autoBrightnessLayout = mReaderViewOptions.findViewById(R.id.autoBrightnessLayout);
            // The brightness row is hidden under the e-ink theme.
            if (mPrivevoActivity.isEInkTheme()) {
                autoBrightnessLayout.setVisibility(View.GONE);
            }
            autoBrightnessLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAppBrightnessCheckBox.setChecked(!mAppBrightnessCheckBox.isChecked());
                    // The description is rebuilt on each toggle so screen readers announce the new
                    // checked state.
                    view.setContentDescription(getResources().getString(R.string.ACC_ReaderBrightnessSetting, mAppBrightnessCheckBox.isChecked() ? getResources().getString(R.string.ACC_Checked) : getResources().getString(R.string.ACC_NotChecked)));
                }
            });
            autoBrightnessLayout.setContentDescription(getResources().getString(R.string.ACC_ReaderBrightnessSetting, mAppBrightnessCheckBox.isChecked() ? getResources().getString(R.string.ACC_Checked) : getResources().getString(R.string.ACC_NotChecked)));
            autoBrightnessLayout.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN:
                            mAppBrightnessCheckBox.setPressed(true);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            mAppBrightnessCheckBox.setPressed(v.isPressed());
                            break;

                        default:
                            mAppBrightnessCheckBox.setPressed(false);
                            break;
                    }
                    return false;
                }
            });
            mBrightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
		        @Override
		        public void onStopTrackingTouch(SeekBar seekBar) {
		            // Live changes only move the overlay; the value is saved once the drag ends.
		            mPrefsEditor.putFloat("readerBrightness", (seekBar.getProgress() + MIN_BRIGHTNESS)/(float)MAX_BRIGHTNESS);
		            mPrefsEditor.apply();
		        }

		        @Override
		        public void onStartTrackingTouch(SeekBar seekBar) {}

		        @Override
		        public void onProgressChanged(SeekBar seekBar, int progress,
				        boolean fromUser) {
		            setBrightness((progress + MIN_BRIGHTNESS)/(float)MAX_BRIGHTNESS);
		        }
	        });

            // As with single page, the state is restored before the listener is attached.
            mHyphenationCheckBox.setChecked(useHyphenation);
            mHyphenationCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    hyphenationCheckChanged(isChecked);
                }
            });

            View hyphenationLayout = mReaderViewOptions.findViewById(R.id.hyphenationLayout);
            hyphenationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mHyphenationCheckBox.setChecked(!mHyphenationCheckBox.isChecked());
                    view.setContentDescription(getResources().getString(R.string.ACC_ReaderHyphenationSetting, mHyphenationCheckBox.isChecked() ? getResources().getString(R.string.ACC_Checked) : getResources().getString(R.string.ACC_NotChecked)));
                }
            });
            hyphenationLayout.setContentDescription(getResources().getString(R.string.ACC_ReaderHyphenationSetting, mHyphenationCheckBox.isChecked() ? getResources().getString(R.string.ACC_Checked) : getResources().getString(R.string.ACC_NotChecked)));

            hyphenationLayout.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN:
                            mHyphenationCheckBox.setPressed(true);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            mHyphenationCheckBox.setPressed(v.isPressed());
                            break;

                        default:
                            mHyphenationCheckBox.setPressed(false);
                            break;
                    }
                    return false;
                }
            });

            // =========================
            // slider
            // =========================

            mSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                // While dragging, the overlay shows the 1-based page and chapter at the thumb's
                // fraction, e.g. progress 250 of 1000 is 0.25; a negative page number shows an
                // ellipsis.
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    float percentage = (float)progress/(float)seekBar.getMax();
                    int pageNumber = mReaderView.getPageNumberAtPercentage(percentage);

                    if (pageNumber < 0) {
                        mSliderOverlayPage.setText("...");
                    } else {
                        mSliderOverlayPage.setText(getContext().getString(R.string.Page) + " " + (pageNumber + 1));
                    }
                    int chapterNumber = mReaderView.getChapterNumberAtPercentage(percentage) + 1;
                    mReaderSliderOverlayChapter.setText(getContext().getString(R.string.Chapter) + " " + chapterNumber);
                }
                public void onStartTrackingTouch(SeekBar seekBar) {
                    mSliderOverlay.setVisibility(View.VISIBLE);
                    hideAllPopovers();
                }
                // Releasing jumps to the chosen fraction behind the waiting screen and with a back
                // position.
                public void onStopTrackingTouch(SeekBar seekBar) {
                    mSliderOverlay.setVisibility(View.INVISIBLE);
                    float percentage = (float)seekBar.getProgress()/(float)seekBar.getMax();
                    startWaiting();
                    gotoPercentage(percentage);
                }
            });

            // Looked up from this group, which by now contains the tools layout.
            mSliderInvisible = (SeekBar)findViewById(R.id.sliderSeekBarInvisible);

            // ==========================================
            // List holding all the buttons in the options
            // ==========================================
            mOptionButtons.add(mSlider);
            mOptionButtons.add(blackTextView);
            if (!mPrivevoActivity.isEInkTheme()) {
                mOptionButtons.add(sepiaTextView);
            }
            mOptionButtons.add(whiteTextView);
            mOptionButtons.add(mAppBrightnessCheckBox);
            mOptionButtons.add(autoBrightnessLayout);
            mOptionButtons.add(mHyphenationCheckBox);

            // Applies night or day styling once every view is bound; the slider background is left
            // for onSetupComplete.
            setNightmode(mReaderMode == 2, false);
        }

        /**
         * Starts the activity's parent screen and finishes the reader.
         */
        private void goBackToInfo() {
            hideAllPopovers();

            Intent upIntent = mPrivevoActivity.getSupportParentActivityIntent();
            mPrivevoActivity.startActivity(upIntent);
            mPrivevoActivity.finish();
        }

    /**
     * Disabling dims both brightness icons to alpha 100 and removes the slider row from layout.
     */
    private void toggleBrightnessSlider(boolean isEnabled) {
        mBrightnessSeekBar.setEnabled(isEnabled);
        if (isEnabled) {
            mIconBrightnessSmall.setAlpha(255);
            mIconBrightnessLarge.setAlpha(255);
            mBrightnessLayout.setVisibility(View.VISIBLE);
        } else {
            mIconBrightnessSmall.setAlpha(100);
            mIconBrightnessLarge.setAlpha(100);
            mBrightnessLayout.setVisibility(View.GONE);
        }
    }

        /**
         * Page under the current position when a flip began; onPageFlippingEnded compares it with
         * the resulting page.
         */
        private long mPageFlipStartPageId;

        /**
         * The whole tools layer is hidden for the duration of a flip.
         */
        public void onPageFlippingStarted() {
            mPageFlipStartPageId = mReaderView.getPageIdAtPosition(mReaderView.getCurrentPagePosition());
            mToolsLayout.setVisibility(View.INVISIBLE);
        }

        /**
         * Only for a valid current page: tints the slider background layer with that page's
         * background color, SRC replacing the layer color entirely. Padding is set again because
         * installing a background drawable takes the drawable's padding.
         */
        private void updateToolsBackgroundColor() {
            if(BookRenderer.isPageIDValid(mReaderView.getCurrentPageId())) {
                int backgroundColor = mReaderView.getBackgroundColor(mReaderView.getCurrentPageId());
                LayerDrawable layerDrawable  = (LayerDrawable)getResources().getDrawable(R.drawable.reader_view_slider_background);
                layerDrawable.findDrawableByLayerId(R.id.sliderBackgroundColor).setColorFilter(backgroundColor, PorterDuff.Mode.SRC);

                mSlider.setBackgroundDrawable(layerDrawable);
                int horizontalPadding = (int)getResources().getDimension(R.dimen.reader_slider_padding_left_right);
                mSlider.setPadding(horizontalPadding, 0, horizontalPadding, 0);
            }
        }

        /**
         * Sets the button icon for night or day and the spoken description for the action a tap
         * will take.
         */
        private void setBookmark(boolean isBookmarked) {
            Context ctx = getContext();
            if (isBookmarked) {
                if (mReaderMode == 2) {
                    mBookmarkButtonImg.setImageResource(R.drawable.nm_reader_button_bookmark_set);
                } else {
                    mBookmarkButtonImg.setImageResource(R.drawable.ic_reader_icon_bookmark_set);
                }
                mBookmarkButtonImg.setContentDescription(ctx.getString(R.string.ACC_ReaderRemoveBookmark));
            } else {
                if (mReaderMode == 2) {
                    mBookmarkButtonImg.setImageResource(R.drawable.nm_reader_button_bookmark);
                } else {
                    mBookmarkButtonImg.setImageResource(R.drawable.ic_reader_icon_bookmark);
                }
                mBookmarkButtonImg.setContentDescription(ctx.getString(R.string.ACC_ReaderSetBookmark));
            }
        }

        /**
         * After a flip: checks expiry, where a cancel finishes the reader, shows the tools layer
         * again and keeps tools only if the new page is the tools page or its spread partner;
         * otherwise the old tools page is reloaded without them. A flip to another page also
         * empties the navigation stack and redraws the start page without its back label.
         */
        public void onPageFlippingEnded(long pageId) {
            PrivevoDialog.popupIfExpired(getContext(), new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    mPrivevoActivity.finish();
                }
            }, false, "");

            long toolsPageId = mReaderView.getPageIdAtPosition(mToolsPosition);
            mToolsLayout.setVisibility(View.VISIBLE);
            if (!isPageIdEquivalent(pageId, toolsPageId)) {
                if (mToolsPosition != null) {
                    mToolsPosition = null;
                    mReaderView.reloadPage(toolsPageId);
                }
                setToolsVisibility(View.INVISIBLE);
            } else {
                setToolsVisibility(View.VISIBLE);
            }

            setBookmark(mReaderView.isPageBookmarked(pageId));

            sizeHeaderButtons();

            if (!isNavigationStackEmpty() && mPageFlipStartPageId != pageId) {
                clearNavigationStack();
                mReaderView.reloadPage(mPageFlipStartPageId);
            }
        }

        /**
         * Shows the waiting screen and disables all option controls while the page view works; a
         * NullPointerException is printed and not rethrown.
         */
        public void startWaiting() {
            mTextSelectionViewGroup.disable();
            try {
                mReaderWaitingScreen.setVisibility(View.VISIBLE);
                mFontSmallerButton.setEnabled(false);
                mFontLargerButton.setEnabled(false);
                for (View button: mOptionButtons) {
                    button.setEnabled(false);
                }
            } catch (NullPointerException npe) {
                npe.printStackTrace();
            }
        }

        /**
         * Enables the controls at once but lets the waiting screen fade over 0.5 s before hiding
         * it; the e-ink theme hides it after the same delay without animating. A screen already
         * invisible is left alone.
         */
        public void stopWaiting() {
            try {
                adjustFontSizeButtons();

                for (View button: mOptionButtons) {
                    button.setEnabled(true);
                }

                if (mReaderWaitingScreen.getVisibility() != View.INVISIBLE) {
                        Runnable postStopWaiting = new Runnable() {
                            @Override
                            public void run() {
                                mReaderWaitingScreen.setVisibility(View.INVISIBLE);
                            }
                        };

                    Animation.AnimationListener listener = new Animation.AnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            ReaderViewGroup.this.post(postStopWaiting);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationStart(Animation animation) {
                        }
                    };

                    AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
                    fadeOutAnimation.setDuration(500);
                    fadeOutAnimation.setAnimationListener(listener);
                    if (mPrivevoActivity.isEInkTheme()) {
                        postDelayed(postStopWaiting, fadeOutAnimation.getStartOffset() + fadeOutAnimation.getDuration());
                    } else {
                        mReaderWaitingScreen.clearAnimation();
                        mReaderWaitingScreen.startAnimation(fadeOutAnimation);
                    }
                }
            } catch (NullPointerException npe) {
                npe.printStackTrace();
            }
        }


        /**
         * After any jump the waiting screen ends, tools follow to the new page if they were
         * showing, and the bookmark icon and header targets are refreshed.
         */
        @Override
        public void onJump(long pageId) {
            mTextSelectionViewGroup.disable();
            stopWaiting();
            if(null != mToolsPosition) {
                BookPosition position = mReaderView.getCurrentPagePosition();
                if (position != null) enableTools(position);
            }

            setBookmark(mReaderView.isPageBookmarked(pageId));
            sizeHeaderButtons();
        }

        /**
         * Copies the pool's bookmarks in index order; a book without bookmarks gives an empty
         * array.
         */
        public BookPosition[] getBookmarks() {
            BookPosition[] positions = new BookPosition[BookmarkPool.numberOfBookmarks(mBook)];
            for (int i = 0; i < positions.length; i++) {
                positions[i] = BookmarkPool.getBookmarkAtIndex(mBook, i);
            }
            return positions;
        }

        public TocEntry[] getTocEntries() {
            TocEntry[] positions = new TocEntry[mBook.getNumberOfTocEntries()];
            for (int i = 0; i < positions.length; i++) {
                positions[i] = mBook.getTocEntryAtIndex(i);
            }
            return positions;
        }

        /**
         * Throws EmptyStackException when empty, which goBack uses as its signal; the popped
         * position is not pushed again.
         */
        public void navigationStackPop() {
            gotoPosition(mNavigationStack.pop(), false);
        }

        public boolean isNavigationStackEmpty() {
            return mNavigationStack.isEmpty();
        }

        /**
         * Peeks at the top without removing it, or null when empty.
         */
        public BookPosition getBackBookPosition() {
            return mNavigationStack.empty() ? null : mNavigationStack.get(mNavigationStack.size() - 1);
        }

        /**
         * Also resets the page view's own back position.
         */
        public void clearNavigationStack() {
            mNavigationStack.removeAllElements();
            mReaderView.setGoBackPosition(null);
        }

        /**
         * Defers the runnable to this view's message queue, so it runs after the current call
         * returns.
         */
        public void indirectRun(Runnable func) {
            post(func);
        }

        /**
         * Bookmark changes from the notification redraw all pages.
         */
        @Override
        public void onEvent(String eventTag) {
            mReaderView.reloadAllPages();
        }

        /**
         * Called by the zoom view when zooming out; closes it and any link highlight.
         */
        @Override
        public void onZoomingOut() {
            if (isZooming) {
                removeZooming();
                mTextHighlightView.clear();
            }
        }

        @Override
        public void onScroll() {
            mTextHighlightView.clear();
        }

        /**
         * A tap on the zoom view closes it, then follows a pending link the same way a tap release
         * on the page does.
         */
        @Override
        public void onSingleTap() {
            removeZooming();
            if (mLinkUrl != null) {
                try {
                    gotoPosition(new BookPosition(mLinkUrl), true);
                } catch (IllegalArgumentException illegalArgumentException) {
                    if (mUriClickedListener != null) {
                        mUriClickedListener.uriClicked(Uri.parse(mLinkUrl));
                    }
                }

                mTextHighlightView.clear();
                mLinkUrl = null;
            }
        }

        /**
         * Hit tests a link at the given point and maps each rectangle into zoom view coordinates:
         * the origin is scaled by MAX_ZOOM_SCALE into bitmap space and transformed, the size
         * scales with the current zoom, and each side is widened by 4 px times zoom, e.g. 8 px at
         * zoom 2.
         */
        @Override
        public void onActionDown(int pointerId, int pointerCount, float x, float y) {
            mTextHighlightView.clear();
            LinkInfo linkInfo = mReaderView.linkAt(x, y);
            if (linkInfo != null) {
                mLinkUrl = linkInfo.url;
                for(int i=0; i<linkInfo.rectangles.size(); i++) {
                    Rectangle rect = linkInfo.rectangles.get(i);
                    float scale = mTouchImageView.getCurrentZoom();
                    int padding = -4;
                    PointF pointBitmap = mTouchImageView.transformCoordBitmapToTouch(rect.x * MAX_ZOOM_SCALE, rect.y * MAX_ZOOM_SCALE);
                    mTextHighlightView.addRect(new RectF(pointBitmap.x + scale * padding, pointBitmap.y + scale * padding, pointBitmap.x + scale * rect.width - scale * padding, pointBitmap.y + scale * rect.height - scale * padding));
                }

                if (isDarkPage(mReaderView.getCurrentPageId())) {
                    mTextHighlightView.setColor(getResources().getColor(R.color.readerViewLinkHighlightColorNight));
                } else {
                    mTextHighlightView.setColor(getResources().getColor(R.color.readerViewLinkHighlightColor));
                }
                mTextHighlightView.bringToFront();
            }
        }

        /**
         * Acts only while zooming: frees the tiles, resets and empties the zoom view, hides it and
         * its close button, and reports the close.
         */
        private void removeZooming() {
            if (isZooming && mTouchImageView != null) {
                isZooming = false;
                scaleBegin = false;
                recycleTileBitmapDrawable();
                recycleTouchImageView();
                mTouchImageView.setVisibility(View.GONE);
                mCloseZooming.setVisibility(View.GONE);
                PrivevoTagManager.zoomClosed(getContext());
            }
        }

        private void recycleTouchImageView() {
            mTouchImageView.resetZoom();
            mTouchImageView.setImageDrawable(null);
        }

        /**
         * Clears the shared tile cache first, then recycles the current drawable's screen nail
         * when a drawable exists.
         */
        private void recycleTileBitmapDrawable() {
            TileBitmapDrawable.clearCache();
            if (mPageTileBitmapDrawable != null) {
                mPageTileBitmapDrawable.recycleScreenNail();
            }
        }
    }
