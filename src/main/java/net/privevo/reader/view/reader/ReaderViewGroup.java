/*
 * Hosts the reading surface and everything drawn over it: a page view (FlatReaderView on e-ink
 * themes, ReaderView otherwise), an inflated tools layer with buttons, slider, options card and
 * contents popover, a waiting screen, a brightness overlay, link highlights, text selection and a
 * pinch-zoom view. Touches go through onTouchEvent, which hands them to the zoom view, the scale
 * detector, text selection, the fling/long-press detector, and finally to link handling, the page
 * view's custom touches or toggleTools. The page view calls back into onPreLoad to paint headers,
 * footers and tool bitmaps into each page. onJump and the flip callbacks keep mToolsPosition, the
 * bookmark icon and the navigation stack in step with the visible page. Reader settings are kept
 * in the "prefs" SharedPreferences, and every long operation is bracketed by startWaiting, with
 * onJump then calling stopWaiting.
 */
package net.privevo.reader.view.reader;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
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
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.CompoundButtonCompat;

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
import net.privevo.reader.PrivevoSettings;
import net.privevo.reader.activity.ReaderActivity;
import net.privevo.reader.adapter.ReaderArrayAdapter;
import net.privevo.reader.analytics.Action;
import net.privevo.reader.analytics.Event;
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService;
import net.privevo.reader.analytics.PrivevoMetricsTrackingService;
import net.privevo.reader.data.model.MetricsMeta;
import net.privevo.reader.view.PrivevoDialog;
import net.privevo.reader.view.SwipeDismissListViewTouchListener;
import net.privevo.reader.view.reader.pagezoom.PageRegionDecoder;
import net.privevo.reader.view.reader.pagezoom.TileBitmapDrawable;
import net.privevo.reader.view.reader.pagezoom.TouchImageView;

/**
 * Implements the listener interfaces of its own children: it passes itself into the page view
 * constructor in setup, registers itself with the slider, the bookmark Notification and the zoom
 * view, and answers their callbacks (onPreLoad, onJump, the flip events, onSeekBarEvent, onEvent,
 * onSingleTap and others).
 */
public class ReaderViewGroup extends FrameLayout implements ReaderView.LoadEventListener,
        ReaderView.FlipEventListener, ReaderInterface.JumpListener, ReaderInterface.SeekBarTouchListener,
        Notification.EventListener, BookRenderer.BookRendererListener, TouchImageView.TouchImageViewListener {
    private static final String TAG = "ReaderViewGroup";

    /**
     * Full-screen cover inside the tools layout. startWaiting makes it visible and stopWaiting
     * fades it out. setNightmode gives it the page background color so the switch to it is not
     * visible as a flash.
     */
    private View mReaderWaitingScreen;

    /**
     * Page background colors for reader modes 0 and 1, returned by getPageColor. Mode 0 on an
     * e-ink theme uses Color.WHITE instead, and mode 2 (night) uses the legacy_black resource in
     * setNightmode.
     */
    private static final int RGB_COLOR_WHITE = 0xfff7f5ee;
    private static final int RGB_COLOR_SEPIA = 0xfffbf0d9;

    // set from the theme in the constructor
    private static int COLOR_BRIGHT;
    /**
     * Because these two fields are static but assigned in every constructor, building a second
     * instance with a different theme changes the tint used by all instances. COLOR_DARK tints
     * light pages and COLOR_BRIGHT tints dark pages; see getTintColorForPage.
     */
    private static int COLOR_DARK;
    /**
     * The brightness seek bar runs from 0 to MAX_BRIGHTNESS - MIN_BRIGHTNESS = 900. A progress p
     * maps to brightness (p + 100) / 1000, so the overlay never goes below 0.1. For example,
     * progress 400 gives 0.5.
     */
    private static final int MAX_BRIGHTNESS = 1000;
    private static final int MIN_BRIGHTNESS = 100;
    /**
     * Upper zoom factor, used both as TouchImageView's maximum zoom and as the scale handed to
     * PageRegionDecoder, so the decoded tiles match the deepest zoom level.
     */
    private static final int MAX_ZOOM_SCALE = 4;

    // Convenience constants for font size
    private static final int FONT_SIZE_STEP = 20;
    /**
     * These values are in scaled-density units; the constructor multiplies each by scaledDensity.
     * With scaledDensity 2 the range is 160 to 1000 in steps of 40, and the default is 280.
     */
    private static final int FONT_SIZE_MIN = 80;
    private static final int FONT_SIZE_MAX = 500;
    private static final int DEFAULT_FONT_FACTOR = 140;

    /**
     * 0 is white, 1 is sepia and 2 is night; only 2 counts as a dark page throughout the class.
     * Persisted under "readerMode" and restored in the constructor before setup runs.
     */
    private int mReaderMode;

    /**
     * Created in setup and also added as a View child at index 0, so it sits beneath the tools
     * layer and the highlights. Almost every method reads page state through it, so nothing may
     * use it before setup has run.
     */
    private ReaderInterface mReaderView;

    private RelativeLayout mToolsLayout;
    private RelativeLayout mCoverViewRelativeLayout;
    private PrivevoDialog mSyncDialog;

    /**
     * Controls that startWaiting disables while a relayout runs and stopWaiting enables again. The
     * font buttons are handled separately because adjustFontSizeButtons decides their enabled
     * state.
     */
    private ArrayList<View> mOptionButtons = new ArrayList<View>();

    // for pop overs
    private TextView mFontSmallerButton;
    private TextView mFontLargerButton;
    private ListView mTOCListView;
    private ListView mBookMarksListView;
    private CheckBox mHyphenationCheckBox;
    private CheckBox mSinglePageCheckBox;
    private CheckBox mAppBrightnessCheckBox;
    private SeekBar mBrightnessSeekBar;
    private SeekBar mFontSeekBar;
    private ImageView mBrightnessOverlay;
    private ImageView mSettingsButtonImg;
    private FrameLayout mHomeButtonImg;
    private ImageView mBookmarkButtonImg;
    private ImageView mContentsButtonImg;
    private ImageView mIconBrightnessSmall;
    private ImageView mIconBrightnessLarge;

    private View mTOCLayout;
    private TextView mReaderSliderOverlayChapter;
    private TextView mSliderOverlayPage;
    private Runnable onRendererError;

    public void setOnRendererError(Runnable r) {
        onRendererError = r;
    }

    /**
     * The visible chapter slider. Its progress is set in updateToolsPosition as the book
     * percentage times the slider maximum, and its touches also reach onSeekBarEvent for the
     * back-button hit test.
     */
    private NonClickableSeekBar mSlider;
    // rendered into the page canvas in onPreLoad
    private SeekBar mSliderInvisible;

    private CardView mReaderViewCardOptions;

    private View mBrightnessLayout;

    private View mReaderViewOptions;
    private View mSliderOverlay;

    /**
     * One editor is reused for every preference write; each put is followed by apply, so writes
     * are asynchronous and no commit result is checked.
     */
    private SharedPreferences mSharedPrefs;
    private SharedPreferences.Editor mPrefsEditor;

    // Everything for font size
    private float mFontSizeFactor;
    /**
     * All four are in pixel-scaled units. mFontProgressSize normally holds the step index (factor
     * - min) / step, but while the font slider is dragged it holds an absolute size; only the
     * index form is ever written to the seek bar.
     */
    private float mFontSizeStep;
    private float mFontSizeMin;
    private float mFontSizeMax;
    private float mFontProgressSize;

    /**
     * Remembers which tab of the contents popover was open last, so the contents button reopens
     * the same tab.
     */
    private boolean mIsTocSelected = true;

    /**
     * Tied to the thread that built this view, so the clock refresh runs there. It must be cleared
     * in onDestroy.
     */
    private Handler mClockHandler = new Handler();

    /**
     * Used for every header and footer string painted in onPreLoad and for measuring them in
     * getHeaderText and fitString. Its color follows day or night mode in setNightmode.
     */
    private final Paint mHeaderPaint = new Paint();

    // can be left null if no additional actions should be taken on flip event
    private ReaderView.FlipEventListener flipEventListener = null;

    private ReaderArrayAdapter mBookmarksArrayAdapter;
    private ReaderArrayAdapter mTocArrayAdapter;
    private Book mBook;
    private ReaderActivity mReaderActivity;
    private TextHighlightView mTextHighlightView;

    private String mLinkUrl;

    private Bitmap mBookmarkBitmap;
    private Bitmap mBookmarkSetBitmap;
    private Bitmap mSettingsButtonBitmap;
    private Bitmap mContentsButtonBitmap;
    /**
     * Non-null exactly while the tools are shown: it holds the position the tools were opened on.
     * onPreLoad draws tool bitmaps only into pages equivalent to it, and disableTools and
     * onPageFlippingEnded clear it.
     */
    private BookPosition mToolsPosition;
    private Notification mBookmarksNotification;
    private GoogleAnalyticsTrackingService trackingService;

    private TextSelectionViewGroup mTextSelectionViewGroup;
    /**
     * Positions saved before jumps made through links, contents entries, bookmarks, the slider or
     * a sync prompt. The top entry is the back target shown by the back arrow, and goBack pops it.
     */
    private Stack<BookPosition> mNavigationStack;
    private GestureDetector mGestureDetector;
    private TextView mLeftButtonText;
    private TextView mRightButtonText;
    private double mScreenDiagonal;
    private String mBookTitle;
    private String mAuthors;
    /**
     * Where drawStringForLeftPage last drew the back arrow, in page coordinates;
     * checkReturnToPageButton hit-tests touches against this rectangle.
     */
    private float mBitmapXPosition = 0;
    private float mBitmapYPosition = 0;

    /**
     * Set by gotoPercentage; while true, a tap on the back arrow triggers the activity's back
     * handling through checkReturnToPageButton.
     */
    private boolean mIsSliderActivated = false;
    private Bitmap mReturnToPageButtonBitmap;
    /**
     * The first position reached after opening, recorded by the first stopWaiting. onSyncCompleted
     * suppresses its prompt when the synced position equals it.
     */
    private BookPosition startBookPosition;
    private TextView mTocTextView;
    private TextView mBookmarksTextView;
    private TextView mEmptyBookmarkEmptyTocTextView;

    /**
     * Page shown when a flip began, captured in onPageFlippingStarted. If the flip ends on a
     * different page, onPageFlippingEnded drops the navigation stack.
     */
    private long mPageFlipStartPageId;
    /**
     * Repaints every page so a CLOCK header shows the new minute, then reschedules itself 60000 ms
     * later. scheduleClockTimer makes the first call line up with the full minute, and onDestroy
     * removes it.
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            mReaderView.reloadAllPages();
            mClockHandler.postDelayed(this, 60000);
        }
    };
    private OnToggleToolsListener mOnToggleToolsListener;
    private TouchImageView mTouchImageView;
    private AppCompatImageView mCloseZooming;
    private ScaleGestureDetector mScaleGestureDetector;
    private TileBitmapDrawable mPageTileBitmapDrawable;
    /**
     * isZooming is true while the TouchImageView is showing a zoomed copy of the page; scaleBegin
     * records that a pinch started, and a zoom opens only after that. removeZooming resets both.
     */
    private boolean isZooming = false;
    private boolean scaleBegin = false;

    /**
     * Receives link targets that the BookPosition constructor rejects with
     * IllegalArgumentException, parsed as a Uri. Without a listener such links do nothing.
     */
    public static abstract class OnURIClickedListener {
        public abstract void uriClicked(Uri uri);
    }

    private OnURIClickedListener mUriClickedListener;

    /**
     * Called from setToolsVisibility with true when the tools become VISIBLE and false otherwise.
     */
    public static interface OnToggleToolsListener {
        public void onToggleTools(boolean active);
    }

    /**
     * adjustFontSizeButtons reads the font buttons and the page view, so it only works once setup
     * has bound them.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        adjustFontSizeButtons();
    }

    /**
     * The order of steps matters. The cover is added first; setup then inserts the highlight view,
     * the tools layer and the page view each at index 0. That leaves the child order, bottom to
     * top, as page view, tools, highlight, cover, with the zoom view and its close button appended
     * above them.
     */
    public ReaderViewGroup(ReaderActivity readerActivity, Book book,
                           BookPosition position, boolean isSampleBook) {
        super(readerActivity);
        final Context context = getContext();
        mReaderActivity = readerActivity;
        mBook = book;
        mBookTitle = mBook.getTitle();
        mAuthors = mBook.getAuthorString();
        mNavigationStack = new Stack<BookPosition>();
        trackingService = new GoogleAnalyticsTrackingService();
        if (mAuthors == null)
            mAuthors = "";

        // The full-screen cover is shown only for a sample book opened without an explicit
        // position.
        if (position == null && isSampleBook) {
            showCover();
        }

        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = mReaderActivity.getTheme();
        theme.resolveAttribute(R.attr.readerLightTint, typedValue, true);
        COLOR_BRIGHT  = typedValue.data;
        theme.resolveAttribute(R.attr.readerDarkTint, typedValue, true);
        COLOR_DARK = typedValue.data;

        // Mode 0 is private mode, so only this app reads the "prefs" file.
        mSharedPrefs = mReaderActivity.getSharedPreferences("prefs", 0);
        mPrefsEditor = mSharedPrefs.edit();

        final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        Typeface font = ResourcesCompat.getFont(context, R.font.fira_sans_regular);
        if (font != null) {
            mHeaderPaint.setTypeface(font);
        }

        mHeaderPaint.setTextSize(12 * displayMetrics.density);
        mHeaderPaint.setAntiAlias(true);

        // A saved factor is used as stored, then clamped. With scaledDensity 2, a stored 1200 is
        // cut to 1000 and a stored 100 is raised to 160.
        mFontSizeFactor = mSharedPrefs.getFloat("fontSizeFactor", DEFAULT_FONT_FACTOR * displayMetrics.scaledDensity);

        // precalculate font size as density ratio
        mFontSizeStep    = FONT_SIZE_STEP * displayMetrics.scaledDensity;
        mFontSizeMin = FONT_SIZE_MIN * displayMetrics.scaledDensity;
        mFontSizeMax = FONT_SIZE_MAX * displayMetrics.scaledDensity;
        if (mFontSizeFactor < mFontSizeMin)
            mFontSizeFactor = mFontSizeMin;
        if (mFontSizeFactor > mFontSizeMax)
            mFontSizeFactor = mFontSizeMax;
        // Converts the factor into a seek-bar step. For example, factor 280, min 160 and step 40
        // give (280 - 160) / 40 = 3.
        mFontProgressSize = (mFontSizeFactor - mFontSizeMin) / mFontSizeStep;

        // setup needs both mFontSizeFactor and mReaderMode already loaded, because it passes them
        // to the page view's constructor.
        mReaderMode = mSharedPrefs.getInt("readerMode", 0);

        // setup assigns mReaderView, so the cast and addView below depend on this call coming
        // first.
        setup(position);
        ((View)mReaderView).setFocusable(true);

        addView((View)mReaderView, 0);

        // Searches all descendants, including the tools layer setup inflated. The selector stays
        // disabled until a long press initialises it.
        mTextSelectionViewGroup = (TextSelectionViewGroup) findViewById(R.id.textSelector);
        mTextSelectionViewGroup.setEnabled(false);
        mReaderView.setJumpListener(this);

        // Tools are shown when the book opens, anchored at chapter 0, offset 0, so the slider and
        // buttons appear at once.
        enableTools(new BookPosition(0, 0));
        // Watches the book's bookmark descriptor; each event arrives in onEvent, which repaints
        // all pages so bookmark ribbons stay current.
        mBookmarksNotification = new Notification(BookmarkPool.bookmarksDescriptor(mBook), this).start();
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            private static final int SWIPE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                try {
                    float diffY = e2.getY() - e1.getY();
                    float diffX = e2.getX() - e1.getX();
                    if (Math.abs(diffX) > Math.abs(diffY)) {
                        if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                            if (diffX > 0) {
                                result = mReaderView.onSwipeRight();
                            } else {
                                result = mReaderView.onSwipeLeft();
                            }
                        }
                    }
                } catch (Exception ignored) {}
                return result;
            }
            @Override
            public void onLongPress(MotionEvent e) {
                // Delegates to the outer private onLongPress, which starts text selection.
                ReaderViewGroup.this.onLongPress(e);
            }
        });
        mScaleGestureDetector = new ScaleGestureDetector(context, new OnScaleGestureListener());
        // Must run after setup so the zoom view and close button are appended above every other
        // child.
        initZoomingView();
    }

    /**
     * A button is enabled only if one more step stays in range. With min 160 and step 40, a factor
     * of 180 fails 180 >= 200, so the smaller button is disabled and drawn in the tint at 30%
     * alpha.
     */
    private void adjustFontSizeButtons() {
        mFontSmallerButton.setEnabled(mFontSizeFactor >= mFontSizeMin + mFontSizeStep);
        mFontLargerButton.setEnabled(mFontSizeFactor <= mFontSizeMax - mFontSizeStep);

        int colorInt = getTintColorForPage(mReaderView.getCurrentPageId());
        int alphaInt = adjustAlpha(colorInt, 0.3f);
        mFontSmallerButton.setTextColor(mFontSizeFactor >= mFontSizeMin + mFontSizeStep ? colorInt : alphaInt);
        mFontLargerButton.setTextColor(mFontSizeFactor <= mFontSizeMax - mFontSizeStep ? colorInt : alphaInt);
    }

    /**
     * When a back target exists and this is the current page, the footer text is replaced by the
     * back label and an arrow is drawn 17 dp above the baseline. The text then shifts right by the
     * arrow width plus 5 dp. The return value is the drawn width including that shift, which
     * onPreLoad uses for its space check.
     */
    private float drawStringForLeftPage(String text, Canvas canvas, long pageID, int x, int y, Paint paint) {
        int discardedText = 0;
        if (!isNavigationStackEmpty() && (mReaderView.getCurrentPageId() == pageID)) {
            text = getBackButtonText();
            int intColor = getTintColorForPage(pageID);
            boolean isNightmode = intColor == COLOR_BRIGHT;
            Paint bitmapPaint = paint;
            // On dark pages the arrow is drawn with saturation 0, so its colors become gray.
            if (isNightmode) {
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0);
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                bitmapPaint = new Paint();
                bitmapPaint.setColorFilter(filter);
            }
            // The arrow's position is kept for checkReturnToPageButton. Because the bitmap is
            // decoded on every call, the hit test always uses the last drawn size.
            mBitmapXPosition = x;
            mBitmapYPosition = y - 17 * getResources().getDisplayMetrics().density;
            mReturnToPageButtonBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_back_button_arrow);
            canvas.drawBitmap(mReturnToPageButtonBitmap, mBitmapXPosition, mBitmapYPosition, bitmapPaint);
            discardedText = (int)(mReturnToPageButtonBitmap.getWidth() + ((5 * getResources().getDisplayMetrics().density)));
            x += discardedText;
        }
        canvas.drawText(text, x, y, paint);
        return paint.measureText(text) + discardedText;
    }

    /**
     * Shows the tool buttons, moves the slider to pos and tints its background, then repaints the
     * page so onPreLoad draws the tool bitmaps into it.
     */
    private void enableTools(BookPosition pos) {
        setToolsVisibility(View.VISIBLE);
        updateToolsPosition(pos);
        updateToolsBackgroundColor();
        mReaderView.reloadPage(mReaderView.getPageIdAtPosition(pos));
    }

    private int getAvailableHeaderSpaceLeft(long pageID) {
        // Page width minus the two left-margin values; pageID is not consulted.
        return mReaderView.getPageWidth() - mReaderView.getMarginsLeft(ReaderInterface.Side.LEFT)
                - mReaderView.getMarginsLeft(ReaderInterface.Side.RIGHT);
    }

    private int getAvailableHeaderSpaceRight(long pageID) {
        // On a bookmarked page, twice the distance from the bookmark button's left edge to the
        // right edge of the spread is reserved. For example, single-sided width 800 with the
        // button at 740 gives 800 - 2 * 60 = 680. Otherwise the two right margins are subtracted.
        boolean isDoubleSided = mReaderView.isDoubleSided();
        int width = mReaderView.getPageWidth();
        return width - (mReaderView.isPageBookmarked(pageID) ? 2 *
                (isDoubleSided ? 2 * width - mBookmarkButtonImg.getLeft() : width - mBookmarkButtonImg.getLeft())
                : mReaderView.getMarginsRight(ReaderInterface.Side.LEFT)
                + mReaderView.getMarginsRight(ReaderInterface.Side.RIGHT));
    }

    private String getBackButtonText() {
        // Page numbers are zero-based and shown plus one; a negative number means it is not known
        // yet, so the plain back label is used.
        int backPageNumber = mReaderView.getPageNumberAtPosition(getBackBookPosition());
        int currentPageNumber = mReaderView.getPageNumber(mReaderView.getCurrentPageId());

        if (backPageNumber >= 0 && currentPageNumber >= 0) {
            return getResources().getString(R.string.AndroidBackFromToPage, currentPageNumber + 1, backPageNumber + 1);
        } else {
            return getResources().getString(R.string.AndroidBack);
        }
    }

    private float getBrightness() {
        return mSharedPrefs.getFloat("readerBrightness", 0.5f);
    }

    private PrivevoSettings.HeaderMode getHeaderModeLeft() {
        // The left header defaults to the author and the right header to the title when nothing is
        // stored.
        return PrivevoSettings.getReaderHeaderMode
                (mSharedPrefs.getInt("readerHeaderLeft",
                        PrivevoSettings.getIntForReaderHeaderMode(PrivevoSettings.HeaderMode.AUTHOR)));
    }

    private PrivevoSettings.HeaderMode getHeaderModeRight() {
        return PrivevoSettings.getReaderHeaderMode
                (mSharedPrefs.getInt("readerHeaderRight",
                        PrivevoSettings.getIntForReaderHeaderMode(PrivevoSettings.HeaderMode.TITLE)));
    }

    /**
     * The CLOCK mode formats the current time as HH:mm. Any text wider than availableWidth is
     * shortened by fitString, using the same paint that onPreLoad draws with.
     */
    private String getHeaderText(PrivevoSettings.HeaderMode mode, int availableWidth) {
        String text;
        switch(mode) {
            case CLOCK:
                Date d = new Date();
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                text = format.format(d);
                break;
            case TITLE:
                text = mBookTitle;
                break;
            case AUTHOR:
            default:
                text = mAuthors;
        }
        float textWidth = mHeaderPaint.measureText(text);
        float availableSpace = availableWidth;
        if (textWidth > availableSpace)
            text = fitString(text, mHeaderPaint, availableSpace);
        return text;
    }

    private String getHeaderTextLeft(long pageID) {
        return getHeaderText(getHeaderModeLeft(), getAvailableHeaderSpaceLeft(pageID));
    }

    private String getHeaderTextRight(long pageID) {
        return getHeaderText(getHeaderModeRight(), getAvailableHeaderSpaceRight(pageID));
    }

    private int getPageColor(int mode) {
        // Mode 1 gives sepia regardless of theme. Every other mode, including 2, returns a light
        // color, because night background is applied separately by the callers.
        if (1 == mode)
            return RGB_COLOR_SEPIA;
        if (mReaderActivity.isEInkTheme())
            return Color.WHITE;
        return RGB_COLOR_WHITE;
    }

    /**
     * Physical diagonal in inches from pixels over dpi per axis. For example, 1080 x 1920 at 420
     * dpi gives sqrt(2.57² + 4.57²), about 5.24, which isTablet treats as a phone.
     */
    private double getScreenDiagonal() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        double x = Math.pow(dm.widthPixels/dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels/dm.ydpi, 2);
        return Math.sqrt(x+y);
    }

    /**
     * Shorter screen side in pixels.
     */
    private int getScreenMinPixels() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return Math.min(dm.heightPixels, dm.widthPixels);
    }

    private int getTintColorForPage(long pageID) {
        // Light text for dark pages and dark text for light pages, so every tool tint follows the
        // page actually shown rather than the stored mode.
        return isDarkPage(pageID) ? COLOR_BRIGHT : COLOR_DARK;
    }

    /**
     * Hides popovers, starts the parent activity, then finishes the reader.
     */
    private void goBackToInfo() {
        hideAllPopovers();
        mReaderActivity.startActivity(mReaderActivity.getSupportParentActivityIntent());
        mReaderActivity.finish();
    }

    /**
     * The current page is pushed before jumping so goBack can return to it. The back position
     * handed to the page view is read after the push, so it is the page just left.
     */
    private void gotoPosition(BookPosition pos, boolean pushToNavigationStack) {
        if (pushToNavigationStack) {
            BookPosition stackPos = mReaderView.getCurrentPagePosition();
            if (stackPos != null) {
                mNavigationStack.push(stackPos);
            }
        }
        mTextSelectionViewGroup.disable();
        mReaderView.gotoPosition(pos, getBackBookPosition());
        enableTools(pos);
    }

    private void initZoomingView() {
        // Starts hidden. The zoom view stays GONE until OnScaleGestureListener fills it with a
        // tiled drawable.
        mTouchImageView = (TouchImageView) inflate(getContext(), R.layout.touch_image_view_zoom, null);
        mTouchImageView.setVisibility(GONE);
        mTouchImageView.setMaxZoom(MAX_ZOOM_SCALE);
        mTouchImageView.setTouchImageViewListener(this);
        addView(mTouchImageView);

        mCloseZooming = new AppCompatImageView(getContext());
        mCloseZooming.setVisibility(GONE);
        mCloseZooming.setImageResource(R.drawable.ic_page_zoom_close);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The close button sits 20 px from the top-left corner.
        layoutParams.setMargins(20, 20, 0, 0);
        mCloseZooming.setLayoutParams(layoutParams);
        mCloseZooming.setOnClickListener((v)-> removeZooming());
        addView(mCloseZooming);
    }

    private boolean isDarkPage(long pageID) {
        // Averages the three color channels of the raw background; below 128 counts as dark. For
        // example, a gray of 32 per channel averages 32 and is dark, while 247/245/238 averages
        // 243 and is light.
        int pageColor = mReaderView.getBackgroundColorRaw(pageID);
        int sum = (pageColor >> 16 & 0x000000FF) + (pageColor >> 8 & 0x000000FF) + (pageColor & 0x000000FF);
        return sum / 3 < 128;
    }

    private boolean isPageIdEquivalent(long lId, long rId) {
        // Both IDs must be valid. They are then equal, or in double-sided mode they are the two
        // halves of one spread, so a tools page and its facing page are treated alike.
        return (BookRenderer.isPageIDValid(lId) && BookRenderer.isPageIDValid(rId))
                && (lId == rId || (mReaderView.isDoubleSided()
                    && (mReaderView.getOppositePageId(lId) == rId)));
    }

    private boolean isPageIdVisible(long pageID) {
        return isPageIdEquivalent(mReaderView.getPageIdAtPosition(getCurrentPagePosition()), pageID);
    }

    /**
     * No selection on synthesized pages. For books with citation disabled a dialog appears
     * instead; otherwise the selector is initialised at the press point with a day or night
     * selection color.
     */
    private void onLongPress(MotionEvent event) {
        if (mReaderView.isPageSynthesized(mReaderView.getCurrentPageId())) {
            return;
        }
        if (mBook.isCitationDisabled()) {
            PrivevoDialog.popCitationDisabled(getContext());
            return;
        }
        mTextSelectionViewGroup.init(mReaderView.getRenderer(), mBook, mReaderView.getCurrentPageId(),
                event.getX(), event.getY());
        if (isDarkPage(mReaderView.getCurrentPageId())) {
            mTextSelectionViewGroup.setColor(getResources().getColor(R.color.legacy_readerViewSelectionColorNight));
        } else {
            mTextSelectionViewGroup.setColor(getResources().getColor(R.color.legacy_readerViewSelectionColor));
        }
    }

    /**
     * Anonymous users get no bookmark list. The adapter and its swipe-to-dismiss listener are
     * built on first open; later opens refill the same adapter with a fresh snapshot from
     * getBookmarks.
     */
    private void openBookmarks() {
        if (UserAccount.isAnonymous())
            return;

        hideAllPopovers();
        mIsTocSelected = false;
        if (mBookmarksArrayAdapter == null) {
            ArrayList array = new ArrayList();
            array.addAll(Arrays.asList(getBookmarks()));
            mBookmarksArrayAdapter = new ReaderArrayAdapter(getContext(), array, mReaderView);
            mBookmarksArrayAdapter.setTextColor(getTintColorForPage(mReaderView.getCurrentPageId()));
            SwipeDismissListViewTouchListener touchListener = new SwipeDismissListViewTouchListener (
                    mBookMarksListView, new SwipeDismissListViewTouchListener.DismissCallbacks() {
                public boolean canDismiss(int position) {
                    return true;
                }

                // Positions arrive in descending order, so removing the highest first keeps the
                // lower indexes valid.
                public void onDismiss(ListView listView, int[] reverseSortedPositions) {
                    for (int position: reverseSortedPositions) {
                        removeBookmark(position);
                    }
                }
            });
            mBookMarksListView.setOnTouchListener(touchListener);
            mBookMarksListView.setOnScrollListener(touchListener.makeScrollListener());
            mBookMarksListView.setAdapter(mBookmarksArrayAdapter);
        } else {
            ArrayList array = new ArrayList();
            array.addAll(Arrays.asList(getBookmarks()));
            mBookmarksArrayAdapter.setTextColor(getTintColorForPage(mReaderView.getCurrentPageId()));
            mBookmarksArrayAdapter.setBookmarks(array);
        }

        // getBookmarks is called again here, so the empty hint reflects the pool at this moment
        // rather than the adapter.
        showBookmarksEmpty(getBookmarks().length == 0);

        mTOCLayout.setVisibility(View.VISIBLE);
        mBookMarksListView.setVisibility(View.VISIBLE);
        mBookmarksTextView.setSelected(true);
        mTocTextView.setSelected(false);

        mTOCListView.setVisibility(View.INVISIBLE);
        // All pages are repainted so the tint and bookmark drawing match the popover just shown.
        mReaderView.reloadAllPages();
    }

    /**
     * Same flow as openBookmarks, but without the anonymous check and without swipe deletion.
     */
    private void openTOC() {
        hideAllPopovers();

        mIsTocSelected = true;
        if (mTocArrayAdapter == null) {
            ArrayList array = new ArrayList();
            array.addAll(Arrays.asList(getTocEntries()));
            mTocArrayAdapter = new ReaderArrayAdapter(getContext(), array, mReaderView);
            mTOCListView.setAdapter(mTocArrayAdapter);
        } else {
            ArrayList array = new ArrayList();
            array.addAll(Arrays.asList(getTocEntries()));
            mTocArrayAdapter.setBookmarks(array);
        }

        mTocTextView.setTextColor(getTintColorForPage(mReaderView.getCurrentPageId()));
        mBookmarksTextView.setTextColor(getTintColorForPage(mReaderView.getCurrentPageId()));
        mTocArrayAdapter.setTextColor(getTintColorForPage(mReaderView.getCurrentPageId()));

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
    }

    /**
     * Clears the shared tile cache as well as this drawable's screen nail, so closing the zoom
     * frees decoded page tiles.
     */
    private void recycleTileBitmapDrawable() {
        TileBitmapDrawable.clearCache();
        if (mPageTileBitmapDrawable != null) {
            mPageTileBitmapDrawable.recycleScreenNail();
        }
    }

    private void recycleTouchImageView() {
        mTouchImageView.resetZoom();
        mTouchImageView.setImageDrawable(null);
    }

    /**
     * The book entry is removed before the adapter lookup by the same index, while the adapter
     * still holds the old list. If the removed bookmark is on the current page, its ribbon and the
     * button icon are cleared too.
     */
    private void removeBookmark(int pos) {
        mBook.removeBookmark(pos);
        BookPosition posToDelete = mBookmarksArrayAdapter.getItem(pos);
        if (posToDelete.equals(mReaderView.getCurrentPagePosition())) {
            mReaderView.removeBookmarkFromFontPage();
            setBookmark(false);
        }
        mBookmarksArrayAdapter.remove(posToDelete);
        mBookmarksArrayAdapter.notifyDataSetChanged();
        if (mBookmarksArrayAdapter.getCount() == 0) {
            showBookmarksEmpty(true);
        }
    }

    /**
     * Runs only while zooming; clearing both flags lets the next pinch open a fresh zoom.
     */
    private void removeZooming() {
        if (isZooming && mTouchImageView != null) {
            isZooming = false;
            scaleBegin = false;
            recycleTileBitmapDrawable();
            recycleTouchImageView();
            mTouchImageView.setVisibility(GONE);
            mCloseZooming.setVisibility(GONE);
            trackingService.track(Event.EVENT_READER_ZOOM_CLOSED);
        }
    }

    /**
     * The first tick is aligned to the minute boundary. For example, if now mod 60000 is 42500,
     * the delay is 17500 ms; mUpdateTimeTask then repeats every 60000 ms. Any pending tick is
     * removed first, so repeated calls never stack timers.
     */
    private void scheduleClockTimer() {
        if (
            getHeaderModeLeft() == PrivevoSettings.HeaderMode.CLOCK ||
            getHeaderModeRight() == PrivevoSettings.HeaderMode.CLOCK) {
            mClockHandler.removeCallbacks(mUpdateTimeTask);
            // schedule to tick every minute at full minute
            mClockHandler.postDelayed(mUpdateTimeTask, 60000 - (new Date().getTime() % 60000));
        } else {
            mClockHandler.removeCallbacks(mUpdateTimeTask);
        }

    }

    /**
     * Swaps the bookmark button icon, using the night variant in mode 2, and its accessibility
     * text.
     */
    private void setBookmark(boolean val) {
        Context context = getContext();
        if (val) {
             if (mReaderMode == 2) {
                mBookmarkButtonImg.setImageResource(R.drawable.nm_reader_button_bookmark_set);
            } else {
                mBookmarkButtonImg.setImageResource(R.drawable.ic_reader_icon_bookmark_set);
            }

            mBookmarkButtonImg.setContentDescription(context.getString(R.string.ACC_ReaderRemoveBookmark));
        } else {
            if (mReaderMode == 2) {
                mBookmarkButtonImg.setImageResource(R.drawable.nm_reader_button_bookmark);
            } else {
                mBookmarkButtonImg.setImageResource(R.drawable.ic_reader_icon_bookmark);
            }

            mBookmarkButtonImg.setContentDescription(context.getString(R.string.ACC_ReaderSetBookmark));
        }
    }

    /**
     * isDefaultState true means the app's own brightness is off: the slider is disabled and hidden
     * and the overlay is removed. false applies the slider's current value at once. The choice is
     * saved under "readerBrightnessDefault".
     */
    private void setDefaultBrightness(boolean isDefaultState)
    {
        toggleBrightnessSlider(!isDefaultState);

        if (isDefaultState)
        {
            mBrightnessOverlay.setVisibility(View.GONE);
        }
        else
        {
            setBrightness((float)(mBrightnessSeekBar.getProgress() + MIN_BRIGHTNESS)/(MAX_BRIGHTNESS));
            mBrightnessOverlay.setVisibility(View.VISIBLE);
        }

        mPrefsEditor.putBoolean("readerBrightnessDefault",  isDefaultState);
        mPrefsEditor.apply();
    }

    /**
     * Out-of-range sizes return false with nothing changed; callers use that false to skip
     * startWaiting. isInterimStep true leaves the seek bar alone because the user just moved it.
     * The result is the page view's own setFontSize answer, which presumably reports whether a
     * relayout started.
     */
    private boolean setFontSize(float fontSize, boolean isInterimStep) {
        if (fontSize > mFontSizeMax || fontSize < mFontSizeMin) {
            return false;
        }

        mFontSizeFactor = fontSize;
        if(!isInterimStep) {
            // Example: factor 320 with min 160 and step 40 places the bar at step 4.
            mFontProgressSize = (mFontSizeFactor - mFontSizeMin) / mFontSizeStep;
            mFontSeekBar.setProgress((int)mFontProgressSize);
        }
        mPrefsEditor.putFloat("fontSizeFactor", mFontSizeFactor);
        mPrefsEditor.apply();
        adjustFontSizeButtons();
        trackingService.trackFontSet(Event.EVENT_FONT_SIZE_SET, mFontSizeFactor + "");
        PrivevoMetricsTrackingService.Companion.getInstance().trackAction(
                Action.FONT_SIZE_SET,
                new MetricsMeta("font_size",
                        mFontSizeFactor + "",
                        null,
                        null)
        );
        return mReaderView.setFontSize((int) mFontSizeFactor);
    }

    /**
     * Recolors every tool that depends on day or night: window and waiting-screen backgrounds,
     * popover drawables, text and seek-bar tints, checkbox tints and icons. It also re-decodes the
     * bitmaps that onPreLoad paints into pages. recolor additionally retints the slider background
     * from the current page.
     */
    private void setNightmode(boolean isNightmode, boolean recolor) {
        Resources res = getResources();

        int textColorInt = isNightmode ? COLOR_BRIGHT : COLOR_DARK;
        int backgroundColorInt = isNightmode ? res.getColor(R.color.legacy_black) : getPageColor(mReaderMode);

        // The checked state is listed first because a ColorStateList takes the first matching
        // entry, and the empty set matches every state.
        int [][] states = new int[][] {
                new int[] {android.R.attr.state_checked}, // checked
                new int[] {}  // normal
        };

        int[] colors = new int[] {
                ContextCompat.getColor(getContext(), R.color.buttonGreen),
                ContextCompat.getColor(getContext(), R.color.legacy_rainyGray)
        };

        mReaderActivity.getWindow().getDecorView().findViewById(android.R.id.content).setBackgroundColor(backgroundColorInt);
        mReaderWaitingScreen.setBackgroundColor(backgroundColorInt);

        // Setting drawables here and then colors in setPopupColor means the TOC popover ends with
        // a plain background color.
        mTOCLayout.setBackgroundDrawable(res.getDrawable(isNightmode ? R.drawable.nm_reader_popover : R.drawable.reader_popover));
        mSliderOverlay.setBackgroundDrawable(res.getDrawable(isNightmode ? R.drawable.nm_reader_slider_popover : R.drawable.reader_slider_popover));

        setPopupColor(backgroundColorInt);

        mFontLargerButton.setTextColor(textColorInt);
        mFontSmallerButton.setTextColor(textColorInt);
        mEmptyBookmarkEmptyTocTextView.setTextColor(textColorInt);
        mAppBrightnessCheckBox.setTextColor(textColorInt);
        mHyphenationCheckBox.setTextColor(textColorInt);
        mSinglePageCheckBox.setTextColor(textColorInt);
        mHeaderPaint.setColor(textColorInt);

        setSeekbarProgressColor(mSlider, textColorInt);
        setSeekbarBackgroundColor(mSlider, textColorInt);
        setSeekbarProgressColor(mSliderInvisible, textColorInt);
        setSeekbarBackgroundColor(mSliderInvisible, textColorInt);

        CompoundButtonCompat.setButtonTintList(mHyphenationCheckBox, new ColorStateList(states, colors));
        CompoundButtonCompat.setButtonTintList(mSinglePageCheckBox, new ColorStateList(states, colors));
        CompoundButtonCompat.setButtonTintList(mAppBrightnessCheckBox, new ColorStateList(states, colors));

        mIconBrightnessLarge.setImageResource( isNightmode ? R.drawable.ic_nm_reader_icon_brightness_large : R.drawable.ic_reader_icon_brightness_large);
        mIconBrightnessSmall.setImageResource( isNightmode ? R.drawable.ic_nm_reader_icon_brightness_small : R.drawable.ic_reader_icon_brightness_small);
        mSettingsButtonImg.setImageResource( isNightmode ? R.drawable.nm_reader_button_overflow : R.drawable.ic_reader_icon_settings);
        mContentsButtonImg.setImageResource( isNightmode ? R.drawable.nm_reader_button_contents : R.drawable.ic_reader_icon_contents);

        mBookmarkBitmap =  BitmapFactory.decodeResource(res, isNightmode ? R.drawable.ic_nm_reader_icon_bookmark : R.drawable.ic_reader_icon_bookmark);
        mBookmarkSetBitmap =  BitmapFactory.decodeResource(res, isNightmode ? R.drawable.ic_nm_reader_icon_bookmark_set  : R.drawable.ic_reader_icon_bookmark_set  );
        mSettingsButtonBitmap =  BitmapFactory.decodeResource(res, isNightmode ? R.drawable.ic_nm_reader_icon_settings  : R.drawable.ic_reader_icon_settings  );
        mContentsButtonBitmap =  BitmapFactory.decodeResource(res, isNightmode ? R.drawable.ic_nm_reader_icon_contents : R.drawable.ic_reader_icon_contents   );

        if (recolor) {
            updateToolsBackgroundColor();
        }
    }

    private void setPopupColor(int backgroundColorInt) {
        mReaderViewCardOptions.setCardBackgroundColor(backgroundColorInt);
        mTOCLayout.setBackgroundColor(backgroundColorInt);
    }

    /**
     * A repeated mode is ignored. Otherwise the mode is saved and the page view is told through
     * indirectRun, so that runs after this handler returns. A full setNightmode is needed only
     * when moving into or out of mode 2; white and sepia differ only in the popup color.
     */
    private void setReaderMode(int mode) {
        if (mReaderMode == mode)
            return;
        startWaiting();

        mPrefsEditor.putInt("readerMode", mode);
        mPrefsEditor.apply();
        // first, record old values to know which properties to update
        boolean oldIsDarkPage = mReaderMode == 2;
        // set new values
        boolean newIsDarkPage = mode == 2;
        mReaderMode = mode;
        indirectRun(() -> mReaderView.setReaderMode(getPageColor(mode), newIsDarkPage));
        if (oldIsDarkPage != newIsDarkPage) {
            // update all properties that depend on night or day mode toggling
            setNightmode(newIsDarkPage, true);
        } else {
            // update only popup color / ReaderPageView color that can be differentiated to popup color
            setPopupColor(newIsDarkPage ? getResources().getColor(R.color.legacy_black) : getPageColor(mode));
        }
        trackingService.trackColorSet(Event.EVENT_PAGE_COLOR_SET, mode + "");
        PrivevoMetricsTrackingService.Companion.getInstance().trackAction(
                Action.PAGE_COLOR_SET,
                new MetricsMeta("color",
                        mode + "",
                        null,
                        null)
        );
    }

    /**
     * Assumes the seek bar's progress drawable is a LayerDrawable with the standard background
     * layer. SRC_IN keeps the layer's shape and replaces its color.
     */
    private static void setSeekbarBackgroundColor(SeekBar sb, int color) {
        ((LayerDrawable)sb.getProgressDrawable())
                .findDrawableByLayerId(android.R.id.background)
                .setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    private static void setSeekbarProgressColor(SeekBar sb, int color) {
        ((LayerDrawable)sb.getProgressDrawable())
                .findDrawableByLayerId(android.R.id.progress)
                .setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * The progress is nudged down and back up so the seek bar redraws with the new thumb.
     */
    private static void setSeekbarThumb(SeekBar sb, StateListDrawable drawable) {
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.setState(ENABLED_STATE_SET);
        sb.setThumb(drawable);
        // make the seekbar redraw
        sb.setProgress(sb.getProgress() - 1);
        sb.setProgress(sb.getProgress() + 1);
    }

    /**
     * Only the first call records a position, so later jumps never move the start marker.
     */
    private void setStartPosition() {
        if (startBookPosition!= null) {
            return;
        }
        startBookPosition = mReaderView.getCurrentPagePosition();
    }

    /**
     * The header text buttons are the inverse of the tools: visible when the tools are hidden, so
     * header taps reach them. On a bookmarked page the bookmark button stays visible either way.
     * The slider overlay and contents popover are hidden only with the tools, never shown with
     * them.
     */
    private void setToolsVisibility(int visibility) {
        mSettingsButtonImg.setVisibility(visibility);
        mHomeButtonImg.setVisibility(visibility);
        mContentsButtonImg.setVisibility(visibility);
        mSlider.setVisibility(visibility);

        if (visibility == INVISIBLE) {
            mSliderOverlay.setVisibility(visibility);
            mTOCLayout.setVisibility(visibility);
        }

        int headerButtonVisibility = visibility == INVISIBLE ? View.VISIBLE : INVISIBLE;
        mLeftButtonText.setVisibility(headerButtonVisibility);
        mRightButtonText.setVisibility(headerButtonVisibility);

        if (!mReaderView.isPageBookmarked(mReaderView.getCurrentPageId())) {
            mBookmarkButtonImg.setVisibility(visibility);
        } else {
            mBookmarkButtonImg.setVisibility(View.VISIBLE);
        }

        if (mOnToggleToolsListener != null) {
            mOnToggleToolsListener.onToggleTools(visibility == View.VISIBLE);
        }
    }

    /**
     * Builds the page view, inflates the tools layer, binds every control and wires its listener,
     * then applies the stored mode. The stored single-page flag is read under the key
     * "sinlgePage", the same key singlePageCheckChanged writes. Double-sided layout applies only
     * on tablets without that flag.
     */
    private void setup(BookPosition pos) {
        boolean hyphenation = mSharedPrefs.getBoolean("hyphenation", true);
        boolean showSinglePage = mSharedPrefs.getBoolean("sinlgePage", false);
        boolean showDoubleSided = isTablet() && !showSinglePage;

        final Context context = getContext();
        mTextHighlightView = new TextHighlightView(context);
        addView(mTextHighlightView, 0);
        // An explicit position wins; otherwise the last reading position from the bookmark pool is
        // used.
        final BookPosition newPos = pos != null ? pos : BookmarkPool.lastReadingPosition(mBook);
        // in case this book was opened for the first time, we show the first page
        BookPosition jumpPosition;
        if (newPos == null) {
            try {
            // With no saved position the book opens at its start chapter; if that throws
            // IllegalArgumentException the jump position stays null.
            BookPosition startPos = new BookPosition(mBook.getStartChapter(), 0);
                jumpPosition = startPos;
            } catch (IllegalArgumentException exception) {
                jumpPosition = newPos;
            }
        } else {
            jumpPosition = newPos;
        }

        // Both page views take the same settings, but only ReaderView takes the double-sided flag.
        if (mReaderActivity.isEInkTheme()) {
            mReaderView = new FlatReaderView(context, mBook, (int) mFontSizeFactor, jumpPosition, this,
                    this, isTablet(), hyphenation, getPageColor(mReaderMode), mReaderMode == 2);
        } else {
            mReaderView = new ReaderView(context, mBook, (int) mFontSizeFactor, jumpPosition, this,
                    this, isTablet(), hyphenation, getPageColor(mReaderMode), mReaderMode == 2, showDoubleSided);
        }
        mReaderView.setRendererErrorListener(this);

        // Added at index 0, below the highlight view, so link highlights paint over the tools.
        mToolsLayout = (RelativeLayout) inflate(getContext(), R.layout.reader_tools, null);
        addView(mToolsLayout,0);

        mBookmarkButtonImg = (ImageView) mToolsLayout.findViewById(R.id.bookmarkButtonImg);
        mSettingsButtonImg = (ImageView) mToolsLayout.findViewById(R.id.settingsButtonImg);
        mContentsButtonImg = (ImageView) mToolsLayout.findViewById(R.id.contentsButtonImg);
        mHomeButtonImg = (FrameLayout) mToolsLayout.findViewById(R.id.readerHomeButtonImg);
        mLeftButtonText = (TextView) mToolsLayout.findViewById(R.id.leftButtonText);
        mRightButtonText = (TextView) mToolsLayout.findViewById(R.id.rightButtonText);
        mSlider = (NonClickableSeekBar) mToolsLayout.findViewById(R.id.readerSliderSeekBar);
        mSliderOverlay = mToolsLayout.findViewById(R.id.readerSliderOverlay);
        mReaderSliderOverlayChapter = (TextView) mSliderOverlay
                .findViewById(R.id.readerSliderOverlayChapter);
        mSliderOverlayPage = (TextView) mSliderOverlay.findViewById(R.id.readerSliderOverlayPage);

        mReaderWaitingScreen = mToolsLayout.findViewById(R.id.readerWaitingScreen);

        mBrightnessLayout = mToolsLayout.findViewById(R.id.brightnessLayout);
        mReaderViewOptions = mToolsLayout.findViewById(R.id.readerViewOptions);
        mReaderViewCardOptions = (CardView) mToolsLayout.findViewById(R.id.readerViewCardOptions);


        // --- ReaderViewOptions ---
        mFontLargerButton = (TextView) mReaderViewOptions.findViewById(R.id.fontButtonLarger);
        mFontSmallerButton = (TextView) mReaderViewOptions.findViewById(R.id.fontButtonSmaller);
        mHyphenationCheckBox = (CheckBox) mReaderViewOptions.findViewById(R.id.hyphenationCheck);
        mSinglePageCheckBox = (CheckBox) mReaderViewOptions.findViewById(R.id.singlePageCheck);
        mAppBrightnessCheckBox = (CheckBox) mReaderViewOptions.findViewById(R.id.autoBrightnessCheck);
        mIconBrightnessSmall = (ImageView) mReaderViewOptions.findViewById(R.id.readerIconBrightnessSmall);
        mIconBrightnessLarge = (ImageView) mReaderViewOptions.findViewById(R.id.readerIconBrightnessLarge);
        mBrightnessSeekBar = (SeekBar) mReaderViewOptions.findViewById(R.id.brightnessSlider);
        mFontSeekBar = (SeekBar) mReaderViewOptions.findViewById(R.id.fontSlider);
        TextView whiteTextView = (TextView) mReaderViewOptions.findViewById(R.id.whiteTextView);
        TextView sepiaTextView = (TextView) mReaderViewOptions.findViewById(R.id.sepiaTextView);
        if (mReaderActivity.isEInkTheme()) {
            sepiaTextView.setVisibility(View.GONE);
        }
        TextView blackTextView = (TextView) mReaderViewOptions.findViewById(R.id.blackTextView);

        // --- Bookmarks & TOC POPUP ---
        mTOCLayout = mToolsLayout.findViewById(R.id.TOCLayout);
        mBookmarksTextView = (TextView)mTOCLayout.findViewById(R.id.bookmarksTextView);
        mTocTextView = (TextView)mTOCLayout.findViewById(R.id.tocTextView);
        mTOCListView = (ListView) mTOCLayout.findViewById(R.id.TOCList);
        mBookMarksListView = (ListView) mTOCLayout.findViewById(R.id.bookmarksList);
        mEmptyBookmarkEmptyTocTextView = (TextView) mTOCLayout.findViewById(R.id.emptyBookmarkEmptyTocTextView) ;

        // left header button
        mLeftButtonText.setOnClickListener(v -> {
            // Cycles through three modes using the stored int plus one, mod 3, plus one. Stored 1
            // gives 3, stored 2 gives 1 and stored 3 gives 2, so ints 1 to 3 cycle 1, 3, 2. Pages
            // are repainted and the clock timer is rescheduled, because the mode may have switched
            // to or from CLOCK.
            PrivevoSettings.HeaderMode mode = getHeaderModeLeft();
            int intMode = PrivevoSettings.getIntForReaderHeaderMode(mode) + 1;
            int switchMode = (intMode % 3) + 1; // cycles through the three header modes
            mPrefsEditor.putInt("readerHeaderLeft", switchMode);
            mPrefsEditor.apply();
            mReaderView.reloadAllPages();
            sizeHeaderButtons();
            scheduleClockTimer();
        });
        // On press the button is resized and its text refreshed before the click fires. Returning
        // false lets the click still be delivered.
        mLeftButtonText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                sizeHeaderButtons();
                mLeftButtonText.setText(getHeaderTextLeft(mReaderView.getCurrentPageId()));
            }
            return false;
        });

        // right header button
        mRightButtonText.setOnClickListener(v -> {
            PrivevoSettings.HeaderMode mode = getHeaderModeRight();
            int intMode = PrivevoSettings.getIntForReaderHeaderMode(mode) + 1;
            int switchMode = (intMode % 3) + 1; // cycles through the three header modes
            mPrefsEditor.putInt("readerHeaderRight", switchMode);
            mPrefsEditor.apply();
            mReaderView.reloadAllPages();
            sizeHeaderButtons();
            scheduleClockTimer();
        });
        mRightButtonText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                sizeHeaderButtons();
                mRightButtonText.setText(getHeaderTextRight(mReaderView.getCurrentPageId()));
            }
            return false;
        });

        // Bookmarking needs a registered user. After setting, the page is checked again so the
        // icon changes only if the bookmark really exists. When the tools are hidden, removing a
        // bookmark also hides the button, because setToolsVisibility kept it shown only for
        // bookmarked pages.
        mBookmarkButtonImg.setOnClickListener(v -> {
            hideAllPopovers();
            // bookmarks are only for registered users
            if (UserAccount.isAnonymous())
                return;

            long pageID = mReaderView.getCurrentPageId();
            if (mReaderView.isPageBookmarked(pageID)) {
                mReaderView.removeBookmarkFromFontPage();
                if (mToolsPosition == null)
                    mBookmarkButtonImg.setVisibility(View.INVISIBLE);
                setBookmark(false);
            } else {
                mReaderView.setBookmarkForFrontPage();
                if (mReaderView.isPageBookmarked(pageID)) {
                    setBookmark(true);
                    mReaderView.reloadAllPages();
                }
            }
        });

        // Closes the contents popover first; only when it is already hidden does the button close
        // the reader.
        mHomeButtonImg.setOnClickListener(v -> {
            if (mTOCLayout.getVisibility() == VISIBLE) {
                mTOCLayout.setVisibility(View.INVISIBLE);
            } else {
                mReaderActivity.closeReaderButtonClicked = true;
                mReaderActivity.closeReader();
            }
        });

        mTOCLayout.setOnClickListener(v -> mTOCLayout.setVisibility(View.INVISIBLE));

        mSlider.setOnSeekBarTouchListener(this);

        // top right settings button
        mSettingsButtonImg.setOnClickListener(v -> {
            if (mReaderViewOptions.getVisibility() == View.VISIBLE) {
                mReaderViewOptions.setVisibility(View.INVISIBLE);
            } else {
                hideAllPopovers();
                mReaderViewOptions.setVisibility(View.VISIBLE);
            }
        });

        mContentsButtonImg.setOnClickListener(v -> {
            if (mTOCLayout.getVisibility() == View.VISIBLE)
                mTOCLayout.setVisibility(View.INVISIBLE);
            else {
                if (mIsTocSelected)
                    openTOC();
                else
                    openBookmarks();
            }
        });

        // Bookmarks and contents entries both jump through gotoPosition with a push, so back
        // returns to the page where the list was opened. A contents entry is used directly as a
        // position.
        mBookMarksListView.setOnItemClickListener((parent, view, position, id) -> {
            BookPosition item = (BookPosition) parent.getItemAtPosition(position);
            mTOCLayout.setVisibility(View.INVISIBLE);

            startWaiting();
            gotoPosition(item, true);
        });

        // Returning true consumes the long click, so the item click jump does not also fire.
        mBookMarksListView.setOnItemLongClickListener((parent, view, position, id) -> {
            BookPosition posToDelete = mBookmarksArrayAdapter.getItem(position);
            PrivevoDialog.popConfirmBookmarkDeletion(view.getContext(),
                      posToDelete.getChapter() + 1, // displayed chapter number is +1 of real chapter index
                      mReaderView.getPageNumberAtPosition(posToDelete) + 1, // displayed page number is +1 of real page number index
                (dialog, which) -> removeBookmark(position));
            return true;
        });

        mBookmarksTextView.setOnClickListener(v -> openBookmarks());

        mTocTextView.setOnClickListener(v -> openTOC());

        mTOCListView.setOnItemClickListener((parent, view, position, id) -> {
            TocEntry item = (TocEntry) parent.getItemAtPosition(position);
            mTOCLayout.setVisibility(View.INVISIBLE);
            startWaiting();
            gotoPosition(item, true);
        });


        RelativeLayout singlePageLayout = (RelativeLayout)mReaderViewOptions.findViewById(R.id.singlePageLayout);
        // The single-page row is offered only on tablets without an e-ink theme.
        if (isTablet() && !mReaderActivity.isEInkTheme()) {
            singlePageLayout.setVisibility(VISIBLE);
        } else {
            singlePageLayout.setVisibility(View.GONE);
        }

        mSinglePageCheckBox.setChecked(showSinglePage);
        mSinglePageCheckBox.setOnCheckedChangeListener((compundButton, checked) -> singlePageCheckChanged(checked));

        singlePageLayout.setOnClickListener((view)-> {
            mSinglePageCheckBox.setChecked(!mSinglePageCheckBox.isChecked());
        });
        // Mirrors the row's press state onto the checkbox, so the whole row gives visual feedback.
        // Returning false keeps the row's click listener working.
        singlePageLayout.setOnTouchListener((view, motionEvent) -> {
            switch(motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    mSinglePageCheckBox.setPressed(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    mSinglePageCheckBox.setPressed(view.isPressed());
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                case MotionEvent.ACTION_UP:
                default:
                    mSinglePageCheckBox.setPressed(false);
                    break;
            }
            return false;
        });


        // --- ReaderViewOptions POPUP ---
        mFontSmallerButton.setOnClickListener((v)-> {
            // The waiting screen appears only if the size change actually started a relayout.
            if (decreaseFontSize())
                startWaiting();
        });

        mFontLargerButton.setOnClickListener((v)-> {
            if (increaseFontSize())
                startWaiting();
        });

        mFontSeekBar.setProgress((int)mFontProgressSize);
        mFontSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onStartTrackingTouch(SeekBar setBar) {}
            public void onStopTrackingTouch(SeekBar setBar) {
                // isInterimStep is true, so the seek bar is not moved again. The size is taken
                // from the bar's current step.
                if (setFontSize(mFontSizeMin + (setBar.getProgress() * mFontSizeStep), true))
                    startWaiting();
            }

            public void onProgressChanged(SeekBar arg0, int progress, boolean fromUser) {
                if(fromUser) {
                    // While the user drags, this field holds an absolute font size, not a step
                    // index. Example with scaledDensity 2 (min 160, step 40): progress 3 gives 160
                    // + 3 * 40 = 280. onStopTrackingTouch computes the same size from the bar's
                    // progress.
                    mFontProgressSize = mFontSizeMin + (progress * mFontSizeStep);
                }
            }
        });

        whiteTextView.setOnClickListener((v) -> setReaderMode(0));
        sepiaTextView.setOnClickListener((v) -> setReaderMode(1));
        blackTextView.setOnClickListener((v) -> setReaderMode(2));

        // Example: a stored brightness of 0.5 sets progress 0.5 * 1000 - 100 = 400 out of 900.
        mBrightnessSeekBar.setMax(MAX_BRIGHTNESS - MIN_BRIGHTNESS);
        mBrightnessSeekBar.setProgress((int)(getBrightness() * MAX_BRIGHTNESS) - MIN_BRIGHTNESS);
        // A full-screen black image whose alpha sets the dimming. It is created here but only
        // attached when addBrightnessOverlay is called.
        mBrightnessOverlay = new ImageView(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mBrightnessOverlay.setLayoutParams(layoutParams);
        mBrightnessOverlay.setImageDrawable(new ColorDrawable(getResources().getColor(R.color.legacy_black)));

        boolean defaultBrightnessState = mSharedPrefs.getBoolean("readerBrightnessDefault",   true);

        toggleBrightnessSlider(!defaultBrightnessState);
        mAppBrightnessCheckBox.setChecked(!defaultBrightnessState);
        mAppBrightnessCheckBox.setOnCheckedChangeListener((compundButton, checked) -> setDefaultBrightness(!checked));

        if (!defaultBrightnessState) {
            mBrightnessLayout.setVisibility(VISIBLE);
            mBrightnessOverlay.setVisibility(VISIBLE);
            setBrightness(getBrightness());
        }
        else {
            mBrightnessLayout.setVisibility(View.GONE);
            mBrightnessOverlay.setVisibility(View.GONE);
        }

        View brightnessSettingsLayout = mReaderViewOptions.findViewById(R.id.autoBrightnessLayout);
        if (mReaderActivity.isEInkTheme()) {
            brightnessSettingsLayout.setVisibility(View.GONE);
        }
        // Flips the checkbox, which runs setDefaultBrightness through its change listener, then
        // updates the row's spoken state.
        brightnessSettingsLayout.setOnClickListener((view)-> {
            mAppBrightnessCheckBox.setChecked(!mAppBrightnessCheckBox.isChecked());
            view.setContentDescription(getResources().getString(R.string.ACC_ReaderBrightnessSetting,
                    mAppBrightnessCheckBox.isChecked() ?
                            getResources().getString(R.string.ACC_Checked) :
                            getResources().getString(R.string.ACC_NotChecked)));
        });
        brightnessSettingsLayout.setContentDescription(getResources()
                .getString(R.string.ACC_ReaderBrightnessSetting, mAppBrightnessCheckBox.isChecked() ?
                        getResources().getString(R.string.ACC_Checked) :
                        getResources().getString(R.string.ACC_NotChecked)));
        brightnessSettingsLayout.setOnTouchListener((view, motionEvent) -> {
            switch(motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    mAppBrightnessCheckBox.setPressed(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    mAppBrightnessCheckBox.setPressed(view.isPressed());
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                case MotionEvent.ACTION_UP:
                default:
                    mAppBrightnessCheckBox.setPressed(false);
                    break;
            }
            return false;
        });

        // The overlay follows every movement, but the preference is written only when the drag
        // ends.
        mBrightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onStartTrackingTouch(SeekBar seekBar) {}
            public void onStopTrackingTouch(SeekBar seekBar) {
                mPrefsEditor.putFloat("readerBrightness", (float) (seekBar.getProgress() + MIN_BRIGHTNESS) / MAX_BRIGHTNESS);
                mPrefsEditor.apply();
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setBrightness((float) (progress + MIN_BRIGHTNESS) / MAX_BRIGHTNESS);
            }
        });

        mHyphenationCheckBox.setChecked(hyphenation);
        mHyphenationCheckBox.setOnCheckedChangeListener((checkedView, checked) -> hyphenationCheckChanged(checked));
        View hyphenationLayout = mReaderViewOptions.findViewById(R.id.hyphenationLayout);
        hyphenationLayout.setOnClickListener((view)-> {
            mHyphenationCheckBox.setChecked(!mHyphenationCheckBox.isChecked());
            view.setContentDescription(getResources().getString(R.string.ACC_ReaderHyphenationSetting,
                    mHyphenationCheckBox.isChecked() ?
                            getResources().getString(R.string.ACC_Checked) :
                            getResources().getString(R.string.ACC_NotChecked)));
        });
        hyphenationLayout.setContentDescription(getResources()
                .getString(R.string.ACC_ReaderHyphenationSetting, mHyphenationCheckBox.isChecked() ?
                        getResources().getString(R.string.ACC_Checked) :
                        getResources().getString(R.string.ACC_NotChecked)));
        hyphenationLayout.setOnTouchListener((view, motionEvent) -> {
            switch(motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    mHyphenationCheckBox.setPressed(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    mHyphenationCheckBox.setPressed(view.isPressed());
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                case MotionEvent.ACTION_UP:
                default:
                    mHyphenationCheckBox.setPressed(false);
                    break;
            }
            return false;
        });

        mSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // The preview overlay opens while dragging and any popover is closed.
            public void onStartTrackingTouch(SeekBar seekBar) {
                mSliderOverlay.setVisibility(View.VISIBLE);
                hideAllPopovers();
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                mSliderOverlay.setVisibility(View.INVISIBLE);
                // The jump happens only on release. For example, progress 250 on a maximum of 1000
                // jumps to 25% of the book.
                float newPercent = (float) seekBar.getProgress() / (float) seekBar.getMax();
                startWaiting();
                gotoPercentage(newPercent);
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float newPercent = (float) progress / (float) seekBar.getMax();
                int pageNumber = mReaderView.getPageNumberAtPercentage(newPercent);
                // A negative page number means it is not yet known, so "..." is shown. Chapter
                // indexes are shown plus one.
                if (pageNumber < 0) {
                    mSliderOverlayPage.setText("...");
                }
                else {
                    mSliderOverlayPage.setText(getContext().getString(R.string.Page) + " " + (pageNumber + 1));
                }

                int index = mReaderView.getChapterNumberAtPercentage(newPercent);
                mReaderSliderOverlayChapter.setText(getContext().getString(R.string.Chapter) + " " + (index + 1));
            }
        });

        mSliderInvisible = (SeekBar)findViewById(R.id.sliderSeekBarInvisible);

        mOptionButtons.add(mSlider);
        mOptionButtons.add(blackTextView);
        // Sepia is hidden on e-ink themes, so it is not in the list that startWaiting and
        // stopWaiting toggle.
        if (!mReaderActivity.isEInkTheme()) {
            mOptionButtons.add(sepiaTextView);
        }
        mOptionButtons.add(whiteTextView);
        mOptionButtons.add(mAppBrightnessCheckBox);
        mOptionButtons.add(brightnessSettingsLayout);
        mOptionButtons.add(mHyphenationCheckBox);

        // recolor is false here: the slider background needs a rendered page, and onSetupComplete
        // retints it later.
        setNightmode(2 == mReaderMode, false);
    }

    private void showBookmarksEmpty(boolean val) {
        if (val) {
            mEmptyBookmarkEmptyTocTextView.setVisibility(View.VISIBLE);
            mEmptyBookmarkEmptyTocTextView.setText(R.string.NoBookmark);
        } else {
            mEmptyBookmarkEmptyTocTextView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The cover stays for 2000 ms and then fades over 500 ms. The book is then moved to the front
     * of the shelf and the cover removed. E-ink themes skip the animation and post the same
     * cleanup after 2500 ms.
     */
    private void showCover() {
        mCoverViewRelativeLayout = (RelativeLayout) inflate(getContext(), R.layout.full_screen_cover, null);
        RemoteImageView coverImageView = (RemoteImageView) mCoverViewRelativeLayout
                .findViewById(R.id.coverRemoteImageView);
        ViewCompat.setTransitionName(coverImageView, mBook.getIdentifier() + "-image");

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels);
        coverImageView.setLayoutParams(params);
        coverImageView.setBook(mBook);
        addView(mCoverViewRelativeLayout);
        Runnable postCoverDisappearRunnable = () -> {
            mReaderActivity.moveToFrontOnShelf(mBook);
            removeView(mCoverViewRelativeLayout);
            mCoverViewRelativeLayout = null;
        };
        AlphaAnimation fadeAway = new AlphaAnimation(1.f, 0.f);
        fadeAway.setDuration(500);
        fadeAway.setFillAfter(true);
        fadeAway.setStartOffset(2000);
        fadeAway.setAnimationListener(new AlphaAnimation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal is posted instead of run inside onAnimationEnd, so the view is not
                // detached during the animation callback.
                post(postCoverDisappearRunnable);
            }
        });
        if (mReaderActivity.isEInkTheme()) {
            postDelayed(postCoverDisappearRunnable,
                    fadeAway.getStartOffset() + fadeAway.getDuration());
        } else {
            mCoverViewRelativeLayout.clearAnimation();
            mCoverViewRelativeLayout.startAnimation(fadeAway);
        }
    }

    /**
     * Each header button takes the header's available width, at least 48 px, and is centered in
     * the page width by its margin. For example, page 800 and width 680 give a margin of 60. In
     * single-sided layout the left button is always hidden.
     */
    private void sizeHeaderButtons() {
        RelativeLayout.LayoutParams rightParams = (RelativeLayout.LayoutParams)mRightButtonText.getLayoutParams();
        rightParams.width = Math.max(getAvailableHeaderSpaceRight(mReaderView.getCurrentPageId()),48);
        rightParams.rightMargin = (int)((mReaderView.getPageWidth() - rightParams.width) / 2f);
        mRightButtonText.setLayoutParams(rightParams);

        RelativeLayout.LayoutParams leftParams = (RelativeLayout.LayoutParams)mLeftButtonText.getLayoutParams();
        leftParams.width = Math.max(getAvailableHeaderSpaceLeft(mReaderView.getCurrentPageId()),48);
        leftParams.leftMargin = (int)((mReaderView.getPageWidth() - leftParams.width) / 2f);
        mLeftButtonText.setLayoutParams(leftParams);

        if (!mReaderView.isDoubleSided()) {
            mLeftButtonText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * When disabled, the brightness icons drop to alpha 100 of 255 and the slider row is removed
     * from the layout.
     */
    private void toggleBrightnessSlider(boolean isEnable)
    {
        mBrightnessSeekBar.setEnabled(isEnable);

        if (isEnable) {
            mIconBrightnessSmall.setAlpha(255);
            mIconBrightnessLarge.setAlpha(255);
            mBrightnessLayout.setVisibility(VISIBLE);
        }
        else {
            mIconBrightnessSmall.setAlpha(100);
            mIconBrightnessLarge.setAlpha(100);
            mBrightnessLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only valid page IDs are used; the slider background takes the current page's color so the
     * slider blends into the page.
     */
    private void updateToolsBackgroundColor() {
        if (BookRenderer.isPageIDValid(mReaderView.getCurrentPageId())) {
            int backgroundColorInt = mReaderView.getBackgroundColor(mReaderView.getCurrentPageId());
            LayerDrawable ld = (LayerDrawable) getResources().getDrawable(
                    R.drawable.reader_view_slider_background);
            ld.findDrawableByLayerId(R.id.sliderBackgroundColor)
                    .setColorFilter(backgroundColorInt, PorterDuff.Mode.SRC);
            mSlider.setBackgroundDrawable(ld);
            int padding = (int) getResources().getDimension(R.dimen.legacy_reader_slider_padding_left_right);
            mSlider.setPadding(padding, 0, padding, 0);
        }
    }

    /**
     * The page is repainted so its tool bitmaps show, and both sliders get the same progress. For
     * example, 40% of a maximum of 1000 gives 400. The invisible slider has to match because
     * onPreLoad draws its snapshot into the page.
     */
    private void updateToolsPosition(BookPosition position) {
        if (position == null)
            return;
        mToolsPosition = position;
        mReaderView.reloadPage(mReaderView.getPageIdAtPosition(position));
        int newProgress = (int) (mBook.getPercentageAt(mToolsPosition, false) * mSlider.getMax());
        mSlider.setProgress(newProgress);
        mSliderInvisible.setProgress(newProgress);
    }

    //---------------------------------------------------------------------------
    //-------------------------- protected / public stuff -----------------------
    //---------------------------------------------------------------------------

    public void addBrightnessOverlay() {
        addView(mBrightnessOverlay);
    }

    /**
     * Returns the color with its alpha channel scaled by the given factor.
     */
    public int adjustAlpha(int color, float alpha) {
        // Only alpha is scaled. An opaque color at factor 0.3 becomes alpha round(76.5) = 77 with
        // the same RGB.
        int alphaInt = Math.round(alpha * Color.alpha(color));
        int red   = Color.red(color);
        int green = Color.green(color);
        int blue  = Color.blue(color);
        return Color.argb(alphaInt, red, green, blue);
    }

    /**
     * Only after a slider jump: a touch strictly inside the last drawn back-arrow rectangle clears
     * the flag and triggers the activity's back handling.
     */
    public void checkReturnToPageButton(MotionEvent event) {
        if (mIsSliderActivated) {
            int touchX = (int) event.getX();
            int touchY = (int) event.getY();
            if (mReturnToPageButtonBitmap != null && (touchX > mBitmapXPosition && touchX < mBitmapXPosition + mReturnToPageButtonBitmap.getWidth())
                    && (touchY > mBitmapYPosition && touchY < mBitmapYPosition + mReturnToPageButtonBitmap.getHeight())) {
                mIsSliderActivated = false;
                mReaderActivity.onBackPressed();
            }
        }
    }

    // to avoid side effects when going back to previous page
    public void clearNavigationStack() {
        mNavigationStack.removeAllElements();
        mReaderView.setGoBackPosition(null);
    }

    public boolean decreaseFontSize() {
        return setFontSize(mFontSizeFactor - mFontSizeStep, false);
    }

    // cuts characters off the end until the text plus "..." fits into targetWidth
    public String fitString(String text, Paint textPaint, float targetWidth) {
        // Nothing happens when the text already fits or the target is not positive. Otherwise
        // characters are removed from the end until the text fits in the target minus the width of
        // "...", and "..." is appended. For example, "Collected Stories" at 10 px per character
        // with a 100 px target leaves 70 px, so "Collect..." is returned.
        if (textPaint.measureText(text) > targetWidth && targetWidth > 0) {
            String tooLongText = "...";
            float availableWidth = targetWidth - textPaint.measureText(tooLongText);
            while (!text.isEmpty() && textPaint.measureText(text) > availableWidth) {
                text = text.substring(0, text.length() - 1);
            }
            text = text + tooLongText;
        }
        return text;
    }

    public void flipBackward() {
        mReaderView.flipBackward();
    }

    public void flipForward() {
        mReaderView.flipForward();
    }

    public BookPosition getBackBookPosition() {
        // Peeks at the top without popping, and returns null instead of throwing on an empty
        // stack.
        return mNavigationStack.isEmpty() ? null : mNavigationStack.get(mNavigationStack.size() - 1);
    }

    /**
     * Takes a fresh snapshot from BookmarkPool on each call, so callers that call it twice may see
     * different counts.
     */
    public BookPosition[] getBookmarks() {
        int numberOfBookmarks = BookmarkPool.numberOfBookmarks(mBook);
        BookPosition[] bookmarks = new BookPosition[numberOfBookmarks];
        for (int i = 0; i < numberOfBookmarks; i++) {
            bookmarks[i] = BookmarkPool.getBookmarkAtIndex(mBook, i);
        }
        return bookmarks;
    }

    public BookPosition getCurrentPagePosition() {
        return mReaderView.getCurrentPagePosition();
    }

    public String getPageText() {
        return mReaderView.getPageText();
    }

    public TocEntry[] getTocEntries() {
        int numberOfEntries = mBook.getNumberOfTocEntries();
        TocEntry[] tocEntries = new TocEntry[numberOfEntries];
        for (int i = 0; i < numberOfEntries; i++) {
            tocEntries[i] = mBook.getTocEntryAtIndex(i);
        }
        return tocEntries;
    }

    /**
     * Back is handled in priority order: close the zoom, then the contents popover, then the
     * options popover, then pop the navigation stack. It returns false only when the stack was
     * empty, so the caller can handle back itself.
     */
    public boolean goBack() {
        boolean ret = true;
        if (isZooming && mTouchImageView != null) {
            removeZooming();
            return true;
        }
        if (mTOCLayout.getVisibility() == View.VISIBLE)
            mTOCLayout.setVisibility(INVISIBLE);
        else if (popoversShown())
            hideAllPopovers();
        else {
            mTextSelectionViewGroup.disable();
            try {
                navigationStackPop();
            } catch (EmptyStackException e) {
                ret = false;
            }
        }
        return ret;
    }

    public void gotoPercentage(final float newPercent) {
        final BookPosition pos = mReaderView.getPositionAtPercentage(newPercent);
        mIsSliderActivated = true;
        gotoPosition(pos, true);
    }

    /**
     * Hides both popovers, but the result reports only the options card. onTouchEvent therefore
     * swallows a tap only when the options were open.
     */
    public boolean hideAllPopovers() {
        boolean visible = mReaderViewOptions.getVisibility() == View.VISIBLE;
        mReaderViewOptions.setVisibility(INVISIBLE);
        mTOCLayout.setVisibility(View.INVISIBLE);
        return visible;
    }

    /**
     * Starts waiting before the page view relayouts, then saves and reports the choice.
     */
    public void hyphenationCheckChanged(boolean checked) {
        startWaiting();
        mReaderView.setHyphenation(checked);
        mPrefsEditor.putBoolean("hyphenation", checked).apply();
        trackingService.trackHyphenation(Event.EVENT_HYPHENATION_SET, checked);
        PrivevoMetricsTrackingService.Companion.getInstance().trackAction(
                Action.HYPHENATION_SET,
                new MetricsMeta("hyphenation",
                        checked + "",
                        null,
                        null)
        );
    }

    public boolean increaseFontSize() {
        return setFontSize(mFontSizeFactor + mFontSizeStep, false);
    }

    @Override
    public void indirectRun(Runnable r) {
        post(r);
    }

    public boolean isNavigationStackEmpty() {
        return mNavigationStack.isEmpty();
    }

    public boolean isReaderViewFocusForAccessibility() {
        try {
            return ((View)mReaderView).isAccessibilityFocused();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The diagonal is computed once and cached; 0 marks it as not yet computed. Screens larger
     * than 6 inches count as tablets.
     */
    public boolean isTablet() {
        if (mScreenDiagonal == 0)
            mScreenDiagonal = getScreenDiagonal();

        return (mScreenDiagonal > 6);
    }

    public void navigationStackPop() {
        // Stack.pop throws EmptyStackException on an empty stack, which goBack catches. The jump
        // pushes nothing, so repeated back steps walk down the stack.
        final BookPosition pos = mNavigationStack.pop();
        gotoPosition(pos, false);
    }

    @Override
    public void onActionDown(int x, int y, float xValue, float yValue) {
        // Link rectangles are mapped into the zoom view's touch space: x and y are multiplied by 4
        // before transformCoordBitmapToTouch, sizes are scaled by the current zoom, and each side
        // is padded by 4 × zoom. The link URL is kept until onSingleTap follows it.
        mTextHighlightView.clear();
        final LinkInfo linkInfo = mReaderView.linkAt(xValue, yValue);
        if (linkInfo != null) {
            mLinkUrl = linkInfo.url;
            for (int i = 0; i < linkInfo.rectangles.size(); i++) {
                final Rectangle rectangle = linkInfo.rectangles.get(i);
                float currentZoom = mTouchImageView.getCurrentZoom();
                float offset = -4.0f * currentZoom;
                PointF pointBitmap = mTouchImageView.transformCoordBitmapToTouch(rectangle.x * 4f, rectangle.y * 4f);
                RectF r = new RectF(pointBitmap.x + offset, pointBitmap.y + offset,
                        pointBitmap.x + rectangle.width * currentZoom - offset, pointBitmap.y + rectangle.height * currentZoom - offset);
                mTextHighlightView.addRect(r);
            }

            if (isDarkPage(mReaderView.getCurrentPageId())) {
                mTextHighlightView.setColor(getResources().getColor(R.color.legacy_readerViewLinkHighlightColorNight));
            } else {
                mTextHighlightView.setColor(getResources().getColor(R.color.legacy_readerViewLinkHighlightColor));
            }
            mTextHighlightView.bringToFront();
        }
    }

    @Override
    public void onBookRendererError() {
        // Forwards to the runnable from setOnRendererError, if one was set.
        if (onRendererError != null) {
            onRendererError.run();
        }
    }

    @Override
    public void onBookRendererPage(long pageID, long otherPageID, boolean flag) {

    }

    @Override
    public void onPostLoad() {

    }

    /**
     * Stops the clock ticks before the page view is destroyed, since a later tick would call
     * reloadAllPages on it.
     */
    public void onDestroy() {
        // Stop updating clock
        mClockHandler.removeCallbacks(mUpdateTimeTask);
        mReaderView.destroy();
    }

    @Override
    public void onEvent(String type) {
        mReaderView.reloadAllPages();
    }

    /**
     * Never intercepts; it only keeps the screen awake on every touch that passes through.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e)
    {
        mReaderActivity.preventScreenSleep();
        return false;
    }

    /**
     * Called when a jump lands. It clears selection and ends the waiting state, refreshes the
     * tools if they were shown, and syncs the bookmark icon and header sizes to the new page.
     */
    @Override
    public void onJump(long pageID) {
        mTextSelectionViewGroup.disable();
        stopWaiting();

        if (mToolsPosition != null) {
            // tools still visible, so update them
            BookPosition currentPagePosition = mReaderView.getCurrentPagePosition();
            if (currentPagePosition != null) {
                enableTools(currentPagePosition);
            }
        }

        setBookmark(mReaderView.isPageBookmarked(pageID));
        sizeHeaderButtons();
    }

    @Override
    public void onPageFlippingEnded(long lastPageID) {
        // Checks expiry after every flip; the dialog's callback finishes the reader.
        PrivevoDialog.popupIfExpired(this.getContext(), (dialog) -> mReaderActivity.finish(), false);

        long toolsPageID = mReaderView.getPageIdAtPosition(mToolsPosition);
        mToolsLayout.setVisibility(View.VISIBLE);
        // The tools survive a flip only if the new page is the tools page or its facing page.
        // Otherwise mToolsPosition is cleared and the old page repainted without tool bitmaps.
        if (!isPageIdEquivalent(lastPageID, toolsPageID)) {
            // flipped so hide tools
            if (mToolsPosition != null) {
                mToolsPosition = null;
                mReaderView.reloadPage(toolsPageID);
            }
            setToolsVisibility(INVISIBLE);
        } else {
            setToolsVisibility(View.VISIBLE);
        }
        setBookmark(mReaderView.isPageBookmarked(lastPageID));
        sizeHeaderButtons();

        // A flip that ends on a page other than its start discards the back history and repaints
        // the start page so its back arrow disappears.
        if (!isNavigationStackEmpty()) {
            if (mPageFlipStartPageId != lastPageID) {
                // We jumped via swipe to a different page, so the navigation stack needs to reset and we
                // need to remove the "Go back"-button
                clearNavigationStack();
                mReaderView.reloadPage(mPageFlipStartPageId);
            }
        }

        if (null != flipEventListener) {
            flipEventListener.onPageFlippingEnded(lastPageID);
        }
    }

    /**
     * The whole tools layer is hidden during a flip so it does not float over the animation;
     * onPageFlippingEnded shows it again.
     */
    @Override
    public void onPageFlippingStarted() {
        mPageFlipStartPageId = mReaderView.getPageIdAtPosition(mReaderView.getCurrentPagePosition());
        mToolsLayout.setVisibility(INVISIBLE);
        if (null != flipEventListener) {
            flipEventListener.onPageFlippingStarted();
        }
    }

    public void onPause() {
        mReaderView.pause();
    }

    /**
     * Paints overlays into a page bitmap before display. Tool icons and the slider snapshot go
     * only into the tools page, and a bookmark ribbon goes into every bookmarked page. Header text
     * is skipped on the tools page, where the header buttons are used instead. Footer page numbers
     * and pages-left text are drawn on every page.
     */
    @Override
    public void onPreLoad(long pageID, int pageWidth, int pageHeight, final Canvas canvas) {
        long currentPageID = mReaderView.getPageIdAtPosition(mToolsPosition);

        boolean isDoubleSided = mReaderView.isDoubleSided();
        boolean isToolsPage = isPageIdEquivalent(currentPageID, pageID);

        // The save/restore pair limits the translation below to the tool bitmaps; the header and
        // footer text are drawn in the page's own coordinates.
        canvas.save();
        // right pages shouldn't draw on the left side, so we shift it
        if (isDoubleSided && !mReaderView.isLeftPage(pageID)) {
            canvas.translate(-pageWidth, 0);
        }

        if (mReaderView.isPageBookmarked(pageID)) {
            canvas.drawBitmap(mBookmarkSetBitmap, mBookmarkButtonImg.getLeft(), mBookmarkButtonImg.getTop(), null);
        }
        else if (isToolsPage){
            canvas.drawBitmap(mBookmarkBitmap, mBookmarkButtonImg.getLeft(), mBookmarkButtonImg.getTop(), null);
        }

        if (isToolsPage) {
            canvas.drawBitmap(mSettingsButtonBitmap, mSettingsButtonImg.getLeft(),
                    mSettingsButtonImg.getTop(), null);
            canvas.drawBitmap(mContentsButtonBitmap, mContentsButtonImg.getLeft(), mContentsButtonImg.getTop(), null);

            // The hidden seek bar is rendered through its drawing cache, copied, and painted where
            // the visible slider sits. The copy is recycled after drawing, and any exception just
            // leaves the slider out of this page.
            mSliderInvisible.setDrawingCacheEnabled(true);
            Bitmap cache =  null;
            try
            {
                cache = Bitmap.createBitmap( mSliderInvisible.getDrawingCache()  );
                mSliderInvisible.setDrawingCacheEnabled(false); // Disabling the cache will clear it
                if( cache != null){
                    canvas.drawBitmap(cache, mSlider.getLeft(), mSlider.getTop(), null);
                    cache.recycle();
                }
            }
            catch (Exception e)
            {
            }
        }

        canvas.restore();

        // Display relative page number
        String toFooterRight = "";
        // Example: zero-based page 41 of 300 gives "Page 42 / 300". A negative number or total
        // leaves that part out.
        if (BookRenderer.isPageIDValid(pageID)) {
            int pageNumber = mReaderView.getPageNumber(pageID);
            int totalNumberOfPages = mReaderView.getNumberOfPages();
            if (pageNumber >= 0) {
                toFooterRight += getContext().getString(R.string.Page) + " " + (pageNumber + 1);
            }
            if (totalNumberOfPages >= 0) {
                toFooterRight += " / " + totalNumberOfPages;
            }
        }
        int pageInChapter = mReaderView.getPageInChapter(pageID);
        int pagesLeft = mReaderView.getPagesLeftInChapter(pageID);

        String centeredFooterText = "";
        // Zero pages left on a page past the first of its chapter uses the third string. Two or
        // more uses the counted string, one uses the singular string, and otherwise nothing is
        // shown.
        if (pagesLeft == 0 && pageInChapter > 1) {
            centeredFooterText += getContext().getString(R.string.PagesLeftString3);
        }
        else if (pagesLeft >= 1){
            if (pagesLeft > 1)
                centeredFooterText += getContext().getString(R.string.PagesLeftString1, pagesLeft);
            else
                centeredFooterText += getContext().getString(R.string.PagesLeftString2);
        }

        float centeredFooterTextSize = mHeaderPaint.measureText(centeredFooterText);
        // Footer baseline 8 dp above the bottom; header baseline 5 dp plus one text height below
        // the top.
        int footerY = (int) (pageHeight - 8f * getResources().getDisplayMetrics().density);
        int headerY = (int) (5f * getResources().getDisplayMetrics().density + mHeaderPaint.getTextSize());


        // Left pages of a spread carry the left header and the page number or back arrow; right
        // pages carry the right header and the pages-left text.
        if (isDoubleSided && mReaderView.isLeftPage(pageID)) {
            if (!isToolsPage) {
                String author = getHeaderTextLeft(pageID);
                canvas.drawText(author, (pageWidth - mHeaderPaint.measureText(author)) / 2f, headerY, mHeaderPaint);
            }
            drawStringForLeftPage(toFooterRight, canvas, pageID, mReaderView.getMarginsLeft(ReaderInterface.Side.LEFT), footerY, mHeaderPaint);
        }
        else {
            //Right pages
            if (!isToolsPage) {
                String title = getHeaderTextRight(pageID);
                canvas.drawText(title, (pageWidth - mHeaderPaint.measureText(title)) / 2f, headerY, mHeaderPaint);
            }

            if (isDoubleSided) {
                canvas.drawText(centeredFooterText, pageWidth - mReaderView.getMarginsRight(ReaderInterface.Side.RIGHT) - centeredFooterTextSize, footerY, mHeaderPaint);
            }
            else {
                float afterLeftFooterTextWidth = drawStringForLeftPage(
                        toFooterRight, canvas, pageID, mReaderView.getMarginsRight(ReaderInterface.Side.LEFT), footerY, mHeaderPaint);

                // check if there is enough space for the center text and only paint if there is enough space
                if ( afterLeftFooterTextWidth + centeredFooterTextSize + 20f
                        + mReaderView.getMarginsRight(ReaderInterface.Side.LEFT)
                        + mReaderView.getMarginsRight(ReaderInterface.Side.RIGHT) <= mReaderView.getPageWidth()) {
                    canvas.drawText(centeredFooterText, pageWidth - mReaderView.getMarginsRight(ReaderInterface.Side.RIGHT) - centeredFooterTextSize, footerY, mHeaderPaint);
                }
            }
        }
    }

    public void onResume() {
        mReaderView.resume();
    }

     @Override
    public void onScroll() {
        mTextHighlightView.clear();
    }

    @Override
    public void onSeekBarEvent(MotionEvent e) {
        checkReturnToPageButton(e);
    }

    /**
     * May be called from the renderer's thread, so the view updates are moved onto the UI thread.
     */
    @Override
    public void onSetupComplete() {
        mReaderActivity.runOnUiThread(() -> {
            sizeHeaderButtons();
            scheduleClockTimer();
            updateToolsBackgroundColor();
        });
    }

    /**
     * A single tap from the zoom view first closes the zoom. It then follows a link captured in
     * onActionDown, either as an in-book position or, if that fails to parse, through the URI
     * listener.
     */
    @Override
    public void onSingleTap() {
        removeZooming();

        if (mLinkUrl != null) {
            try {
                final BookPosition linkPos = new BookPosition(mLinkUrl);
                gotoPosition(linkPos, true);
            }
            catch (IllegalArgumentException exception) {
                if (mUriClickedListener != null) {
                    mUriClickedListener.uriClicked(Uri.parse(mLinkUrl));
                }
            }
            mTextHighlightView.clear();
            mLinkUrl = null;
        }
    }

    /**
     * Refreshes bookmarks, then compares the synced reading position with the current one, falling
     * back to the jump position. No prompt appears when the synced position is the start marker,
     * the positions are equivalent, the current page is synthesized, or the synced page is already
     * on screen.
     */
    public void onSyncCompleted() {
        BookmarkPool.requestBookmarks(mBook);
        final BookPosition syncPosition = BookmarkPool.lastReadingPosition(mBook);
        BookPosition currentPosition = getCurrentPagePosition();
        if (syncPosition == null)
            return;
        // if we don't have a current position, we use the position we jumped to
        if (currentPosition == null) {
            currentPosition = mReaderView.getJumpPosition();
        }
        // we don't need a popup when just having opened the book to the start position
        if (startBookPosition != null && syncPosition.compare(startBookPosition) == 0) {
            return;
        }
        // if the inexact positions are not equivalent
        final int syncDiff = syncPosition.compare(currentPosition);
        if (syncDiff != 0) {
            final long syncPageID = mReaderView.getPageIdAtPosition(syncPosition);
            final int syncPageNumber = mReaderView.getPageNumberAtPosition(syncPosition);
            final long currentPageID = mReaderView.getPageIdAtPosition(currentPosition);
            final int currentPageNumber = mReaderView.getPageNumberAtPosition(currentPosition);
            // if current position is on a synthetic page, we don't need the synchronization
            if (mReaderView.isPageSynthesized(currentPageID)) {
                return;
            }
            // if the synced page isn't visible
            if (!isPageIdVisible(syncPageID)) {
                String message;
                // If either page ID is invalid, or both share a page number, the message only says
                // forward or back. Otherwise it names both pages, numbered from one.
                if (!BookRenderer.isPageIDValid(syncPageID) || !BookRenderer.isPageIDValid(currentPageID)
                        || syncPageNumber == currentPageNumber) {
                    if (syncDiff > 0)
                        message = getContext().getString(R.string.SyncNotificationMessageJumpForward);
                    else
                        message = getContext().getString(R.string.SyncNotificationMessageJumpBack);
                } else
                    message = getContext().getString(R.string.SyncNotificationMessage, currentPageNumber + 1, syncPageNumber + 1);
                // One dialog is reused, dismissed before reconfiguring, so a second sync never
                // stacks prompts. "Yes" jumps with a push, so back returns to where the user was.
                if (mSyncDialog == null)
                    mSyncDialog = new PrivevoDialog(getContext());
                else {
                    mSyncDialog.dismiss();
                }
                mSyncDialog.setMessage(message);
                mSyncDialog.setButtonLeft(R.string.No, null);
                mSyncDialog.setButtonRight(R.string.Yes, (dialogView, which) -> {
                    startWaiting();
                    gotoPosition(syncPosition, true);
                });
                mSyncDialog.show();

            }
        }
    }

    /**
     * Touch priority: an open zoom takes everything; the scale detector always sees the event,
     * ignoring IllegalArgumentException; active text selection takes the rest; a recognised fling
     * ends handling. Only then are links, page touches and tool toggling handled here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mTouchImageView != null && mTouchImageView.isReady() && isZooming) {
            mTouchImageView.onTouchEvent(event);
            return true;
        }

        try {
            mScaleGestureDetector.onTouchEvent(event);
        } catch (IllegalArgumentException e) {}

        if (mTextSelectionViewGroup.isEnabled()) {
            return mTextSelectionViewGroup.onTouchEvent(event);
        }

        if (mGestureDetector.onTouchEvent(event)) {
            return true;
        }

        int x = (int) event.getX();
        int y = (int) event.getY();

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                final LinkInfo linkInfo = mReaderView.linkAt(x, y);
                if (linkInfo != null) {
                    mLinkUrl = linkInfo.url;
                    for (int i = 0; i < linkInfo.rectangles.size(); i++) {
                        final Rectangle rectangle = linkInfo.rectangles.get(i);
                        // The highlight starts 2 px left and above the link and extends 4 px past
                        // its right and bottom edges.
                        RectF r = new RectF(rectangle.x - 2, rectangle.y - 2,
                                rectangle.x + rectangle.width - (-4f), rectangle.y + rectangle.height - (-4f));
                        mTextHighlightView.addRect(r);
                    }
                    if (isDarkPage(mReaderView.getCurrentPageId())) {
                        mTextHighlightView.setColor(getResources().getColor(R.color.legacy_readerViewLinkHighlightColorNight));
                    } else {
                        mTextHighlightView.setColor(getResources().getColor(R.color.legacy_readerViewLinkHighlightColor));
                    }
                }
                else
                    mReaderView.customTouchesBegan(event);
                break;
            case MotionEvent.ACTION_UP:
                // hideAllPopovers takes precedence over every other action; it drops any pending link
                if (hideAllPopovers()) {
                    mTextHighlightView.clear();
                    mLinkUrl = null;
                    return true;
                }
                if (mLinkUrl != null) {
                    try {
                        final BookPosition linkPos = new BookPosition(mLinkUrl);
                        gotoPosition(linkPos, true);
                    }
                    catch (IllegalArgumentException exception) {
                        if (mUriClickedListener != null) {
                            mUriClickedListener.uriClicked(Uri.parse(mLinkUrl));
                        }
                    }
                    mTextHighlightView.clear();
                    mLinkUrl = null;
                }
                else {
                    // A tap the page view does not consume toggles the tools, and is also checked
                    // against the back arrow.
                    if (!mReaderView.customTouchesEnded(event))
                        toggleTools();
                    checkReturnToPageButton(event);
                }
                break;
            // A drag closes popovers. A pending link survives only while the finger stays inside
            // its highlight, so sliding off cancels it before ACTION_UP.
            case MotionEvent.ACTION_MOVE:
                hideAllPopovers();
                if (mLinkUrl != null) {
                    if (mTextHighlightView.containsPoint(x, y)) {
                        break;
                    }
                    else {
                        mTextHighlightView.clear();
                        mLinkUrl = null;
                    }
                } else {
                    mReaderView.customTouchesMoved(event);
                }
                break;
            // Other actions, such as multi-touch pointer events, fall back to FrameLayout's
            // handling.
            default:
                return super.onTouchEvent(event);
        }
        return true;
    }

    /**
     * Called when the user zooms back out; it closes the zoom and any link highlight.
     */
    @Override
    public void onZoomingOut() {
        if (isZooming) {
            removeZooming();
            mTextHighlightView.clear();
        }
    }

    /**
     * Looks up only the options card by ID; the contents popover does not count.
     */
    public boolean popoversShown() {
        return mToolsLayout.findViewById(R.id.readerViewOptions).getVisibility() == View.VISIBLE;
    }

    public void setAccessibilityFocusListener(ReaderInterface.AccessibilityFocusListener accessibilityFocusListener) {
        mReaderView.setAccessibilityFocusListener(accessibilityFocusListener);
    }

    /**
     * Sets the brightness overlay to a certain value
     *
     * @param brightness value between 0 and 1.
     *                   0 is completely dark, 1 is completely bright
     */
    public void setBrightness(float brightness) {
        // Example: brightness 0.5 gives overlay alpha 255 - 127 = 128, about half dimming; 1.0
        // gives 0, a clear overlay.
        int alpha = 255 - (int) (brightness * 255f);
        mBrightnessOverlay.setAlpha(alpha);
    }

    public void setFlipEventListener(ReaderView.FlipEventListener flipEventListener) {
        this.flipEventListener = flipEventListener;
    }

    public void setOnToggleToolsListener(OnToggleToolsListener listener) {
        mOnToggleToolsListener = listener;
    }

    public void setOnURIClickedListener(OnURIClickedListener listener) {
        mUriClickedListener = listener;
    }

    /**
     * Saves the flag, then switches double-sided layout only on tablets. The waiting screen
     * appears only if the page view reports that the layout changed.
     */
    public void singlePageCheckChanged(boolean checked) {
        mPrefsEditor.putBoolean("sinlgePage", checked);
        mPrefsEditor.apply();

        if (mReaderView.setDoubleSidedLandscape(isTablet() && !checked)) {
            startWaiting();
        }
    }

    /**
     * Disables selection and all option controls and shows the waiting screen until the next
     * onJump calls stopWaiting. Any NullPointerException is printed and ignored.
     */
    public void startWaiting() {
        mTextSelectionViewGroup.disable();
        try {
            mReaderWaitingScreen.setVisibility(View.VISIBLE);
            mFontSmallerButton.setEnabled(false);
            mFontLargerButton.setEnabled(false);
            for (View v : mOptionButtons) {
                v.setEnabled(false);
            }
        } catch(NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the start position, then re-enables controls, even if the screen is already hidden.
     * The fade-out runs only when the waiting screen is visible. E-ink themes skip the animation
     * and hide it after 500 ms, because the fade has no start offset.
     */
    public void stopWaiting() {
        try {
            setStartPosition();

            adjustFontSizeButtons();
            for (View v : mOptionButtons) {
                v.setEnabled(true);
            }

            if (mReaderWaitingScreen.getVisibility() == View.INVISIBLE)
                return;

            Runnable postAnimationRunnable = () -> mReaderWaitingScreen.setVisibility(View.INVISIBLE);
            final Animation fadeOut = new AlphaAnimation(1.f, 0.f);
            fadeOut.setDuration(500);
            fadeOut.setAnimationListener(new AlphaAnimation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    post(postAnimationRunnable);
                }
            });
            if (mReaderActivity.isEInkTheme()) {
                postDelayed(postAnimationRunnable,
                        fadeOut.getStartOffset() + fadeOut.getDuration());
            } else {
                mReaderWaitingScreen.clearAnimation();
                mReaderWaitingScreen.startAnimation(fadeOut);
            }
        } catch(NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing before the tools layer exists. Otherwise the tools open at the current page or
     * close, depending on whether mToolsPosition is set.
     */
    public void toggleTools() {
        if (mToolsLayout == null) {
            return;
        }
        if (mToolsPosition == null) {
            enableTools(mReaderView.getCurrentPagePosition());
        } else {
            disableTools();
        }
    }

    /**
     * The page ID is read before the position is cleared so that page can be repainted without
     * tool bitmaps; -1 is treated as no page.
     */
    private void disableTools() {
        long lastPageID = mReaderView.getPageIdAtPosition(mToolsPosition);
        mToolsPosition = null;
        setToolsVisibility(INVISIBLE);
        if (lastPageID != -1) {
            mReaderView.reloadPage(lastPageID);
        }
    }

    /**
     * A ScaleGestureListener taking care of triggering a zoom effect for the page.
     */
    public class OnScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            scaleBegin = true;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            double scaleFactor = detector.getScaleFactor();
            // A zoom opens once per pinch, when the factor passes 1.025. A decoder renders the
            // current page at MAX_ZOOM_SCALE, a full-page screen nail is decoded, and a tiled
            // drawable built from both fills the zoom view. The brightness overlay is brought to
            // front so the zoom view is dimmed too.
            if (scaleBegin && !isZooming && scaleFactor > 1.025f) {
                isZooming = true;

                mTouchImageView.setVisibility(VISIBLE);
                mCloseZooming.setVisibility(VISIBLE);

                PageRegionDecoder pageRegionDecoder = new PageRegionDecoder(mReaderView.getRenderer(),
                        mReaderView.getWidth(), MAX_ZOOM_SCALE, mReaderView.getCurrentPageId(),
                        getPageColor(mReaderMode));
                final Bitmap subSamplingScreenNail = pageRegionDecoder
                        .decodeFakeRegion(new Rect(0, 0, mReaderView.getWidth(), mReaderView.getHeight()),
                                mReaderView.isDoubleSided());
                mPageTileBitmapDrawable = new TileBitmapDrawable(mTouchImageView,
                        pageRegionDecoder, subSamplingScreenNail, mReaderView.getWidth(),
                        mReaderView.getHeight(), mReaderView.isDoubleSided());
                mTouchImageView.setImageDrawable(mPageTileBitmapDrawable);

                if(mBrightnessOverlay.getVisibility() == VISIBLE) {
                    mBrightnessOverlay.bringToFront();
                }

                trackingService.track(Event.EVENT_READER_ZOOM_OPENED);
            }
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // no op
        }
    }

}
