/*
 * Shows one rendered book page at a time as an image, drawing pages from a BookRenderer into a
 * shared bitmap and turning taps and swipes into page flips. onSizeChanged builds the renderer,
 * render options and bitmap whenever the view size changes. gotoPosition is the single path that
 * renders a page, tints it, hands it to the load listener and records reading progress. When a
 * target page is not rendered yet it is kept in mJumpPosition, and the renderer listener retries
 * the jump once a rendered page range covers it. Option changes (font, hyphenation, mode) park the
 * current position in mJumpPosition and re-run setOptions so the reader comes back to the same
 * place.
 */
package net.privevo.reader.view.reader;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

import androidx.appcompat.widget.AppCompatImageView;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.BookPosition;
import net.privevo.core.bridge.BookRenderer;
import net.privevo.core.bridge.BookmarkPool;
import net.privevo.core.bridge.LinkInfo;
import net.privevo.core.bridge.RenderOptions;
import net.privevo.core.bridge.flip.Bitmap;
import net.privevo.reader.R;

public class FlatReaderView extends AppCompatImageView implements ReaderInterface {

    /**
     * Border used in single-sided layout; setBorderWidth picks it because isDoubleSided always
     * returns false here.
     */
    private static final int BORDER_WIDTH_PORTRAIT = 16;
    /**
     * Static, so the latest options built in onSizeChanged are shared by every instance; setters
     * below change this object and pass it to setOptions again.
     */
    private static RenderOptions mRenderOptions;
    private final int marginLeftTop;
    private final int marginLeftBottom;
    private final int marginLeftLeft;
    private final int marginLeftRight;
    private final int marginRightTop;
    private final int marginRightBottom;
    private final int marginRightLeft;
    private final int marginRightRight;
    private Book mBook;
    private int mFontFactor;
    private BookRenderer mRenderer;
    private int mWidth;
    private int mHeight;
    /**
     * Position of the page now on screen; null means nothing is shown, which makes most page
     * queries return 0 or do nothing.
     */
    private BookPosition mCurrentPagePosition;
    /**
     * Pending target position; gotoPosition clears it after a successful render and sets it when
     * the page is not yet available.
     */
    private BookPosition mJumpPosition;
    private Bitmap mCorelibBitmap;
    private ReaderView.LoadEventListener mLoadListener;
    private boolean mNightmode;
    private int mBorderWidth;
    private boolean mHyphenation;
    private BookRenderer.BookRendererListener mRendererListener;
    private boolean mIsTabletMode;
    private ReaderView.FlipEventListener mFlipListener;
    /**
     * Counts page changes so refreshIfIcarus can act on every fifth one.
     */
    private int mFlipCount;
    /**
     * Tint colour as a 24-bit RGB value; -1 turns off the tint step in gotoPosition.
     */
    private int mBackgroundRgbColor;
    /**
     * Drawn over each rendered page with MULTIPLY, so white areas take the tint colour and black
     * text stays black.
     */
    private Paint mBackgroundColorPaint;
    private PageCompletedListener mPageCompletedListener;
    private AccessibilityFocusListener accessibilityFocusListener = null;
    private JumpListener mJumpListener;

    /**
     * Stores the reading settings and listeners; the renderer is not created here but in
     * onSizeChanged once the view has a real size.
     */
    public FlatReaderView(Context context, Book book, int fontFactor, BookPosition jumpPosition, ReaderView.LoadEventListener loadListener, ReaderView.FlipEventListener flipListener, boolean isTabletMode, boolean hyphenation, int colorBG, boolean nightMode) {
        super(context);
        mBook = book;
        mFontFactor = fontFactor;
        mLoadListener = loadListener;
        mFlipListener = flipListener;
        mNightmode = nightMode;
        mHyphenation = hyphenation;
        mIsTabletMode = isTabletMode;
        mJumpPosition = jumpPosition;
        mFlipCount = 0;
        mBackgroundRgbColor = colorBG;
        mBackgroundColorPaint = new Paint();
        // Adding 0xff000000 sets full alpha on a 24-bit colour, for example 0x00F0E0C0 becomes
        // 0xFFF0E0C0.
        mBackgroundColorPaint.setColor(colorBG + 0xff000000);
        mBackgroundColorPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));

        Resources resources = getResources();

        marginLeftTop = (int) resources.getDimension(R.dimen.legacy_page_left_margin_top);
        marginLeftBottom = (int) resources.getDimension(R.dimen.legacy_page_left_margin_bottom);
        marginLeftLeft = (int) resources.getDimension(R.dimen.legacy_page_left_margin_left);
        marginLeftRight = (int) resources.getDimension(R.dimen.legacy_page_left_margin_right);

        marginRightTop = (int) resources.getDimension(R.dimen.legacy_page_right_margin_top);
        marginRightBottom = (int) resources.getDimension(R.dimen.legacy_page_right_margin_bottom);
        marginRightLeft = (int) resources.getDimension(R.dimen.legacy_page_right_margin_left);
        marginRightRight = (int) resources.getDimension(R.dimen.legacy_page_right_margin_right);

        // Must run after the fields above, since it depends on isDoubleSided.
        setBorderWidth();
    }

    /**
     * Margins for left-hand pages, read from resources in the constructor; an unmatched side falls
     * back to the left margin.
     */
    @Override
    public int getMarginsLeft(Side side) {
        switch (side) {
            case TOP:
                return marginLeftTop;
            case BOTTOM:
                return marginLeftBottom;
            case LEFT:
                return marginLeftLeft;
            case RIGHT:
                return marginLeftRight;
            default:
                return marginLeftLeft;
        }
    }

    /**
     * Same as getMarginsLeft but for right-hand pages, again falling back to the left margin.
     */
    @Override
    public int getMarginsRight(Side side) {
        switch (side) {
            case TOP:
                return marginRightTop;
            case BOTTOM:
                return marginRightBottom;
            case LEFT:
                return marginRightLeft;
            case RIGHT:
                return marginRightRight;
            default:
                return marginRightLeft;
        }
    }

    /**
     * Allocates the page bitmap at the current mWidth by mHeight and wraps it with a Canvas so the
     * renderer and the tint step draw into the same pixels.
     */
    private void prepareRGB() {
        mCorelibBitmap = new Bitmap(mWidth, mHeight, 16);

        android.graphics.Bitmap data = android.graphics.Bitmap.createBitmap(mWidth, mHeight, android.graphics.Bitmap.Config.RGB_565);
        // Fills the new bitmap with opaque black before the first render.
        data.eraseColor(0xff << 24);
        Canvas context = new Canvas(data);
        mCorelibBitmap.setData(data);
        mCorelibBitmap.setContext(context);
        // The old page belongs to the old size, so the current position is dropped and only
        // mJumpPosition drives the next render.
        mCurrentPagePosition = null;
    }

    /**
     * Only on devices whose manufacturer string matches exactly, every fifth page change
     * invalidates the whole window decor view.
     */
    private void refreshIfIcarus() {
        if (Build.MANUFACTURER.equals("Icarus")) {
            mFlipCount++;
            // With mFlipCount counting from 0, the 5th, 10th, 15th call and so on trigger the
            // invalidate.
            if (mFlipCount % 5 == 0) {
                Context lCurrentContext = getContext();
                if (lCurrentContext instanceof Activity)
                    ((Activity) lCurrentContext).getWindow().getDecorView()
                            .invalidate(-1010, -1010, -1010, -1010);
            }
        }
    }

    private void setBorderWidth() {
        if (isDoubleSided()) {
            mBorderWidth = 0;
        } else {
            mBorderWidth = BORDER_WIDTH_PORTRAIT;
        }
    }

    /**
     * Multiplies each channel of the renderer's page colour by the tint, matching the MULTIPLY
     * paint; for example page red 255 and tint red 128 gives 255*128/255 = 128.
     */
    @Override
    public int getBackgroundColor(long page) {
        if (mRenderer == null) {
            return 0;
        }
        int pageColor = mRenderer.getBackgroundColor(page);
        int red = ((pageColor >> 16) & 255) * Color.red(mBackgroundRgbColor) / 255;
        int green = ((pageColor >> 8) & 255) * Color.green(mBackgroundRgbColor) / 255;
        int blue = (pageColor & 255) * Color.blue(mBackgroundRgbColor) / 255;
        return Color.rgb(red, green, blue);
    }

    /**
     * Returns the renderer's page colour without the tint, keeping only its low 24 bits and
     * forcing full alpha.
     */
    @Override
    public int getBackgroundColorRaw(long page) {
        if (mRenderer == null) {
            return 0;
        }
        int pageColor = mRenderer.getBackgroundColor(page);
        int red = ((pageColor >> 16) & 255);
        int green = ((pageColor >> 8) & 255);
        int blue = (pageColor & 255);
        return Color.rgb(red, green, blue);
    }

    @Override
    public int getChapterNumberAtPercentage(float percentage) {
        return mRenderer == null ? 0 : mRenderer.getPosition(percentage).getChapter();
    }

    /**
     * Yields 0 both when no renderer exists and when no page is shown yet.
     */
    @Override
    public long getCurrentPageId() {
        return (mCurrentPagePosition != null && mRenderer != null) ? mRenderer.getPageID(mCurrentPagePosition) : 0;
    }

    @Override
    public BookPosition getCurrentPagePosition() {
        return mCurrentPagePosition;
    }

    @Override
    public BookPosition getJumpPosition() {
        return mJumpPosition;
    }

    @Override
    public int getNumberOfPages() {
        return mRenderer == null ? 0 : mRenderer.getTotalNumberOfPages();
    }

    @Override
    public long getOppositePageId(long pageId) {
        return mRenderer == null ? 0 : mRenderer.getOppositePageID(pageId);
    }

    @Override
    public long getPageIdAtPosition(BookPosition bookPosition) {
        return mRenderer == null ? 0 : mRenderer.getPageID(bookPosition);
    }

    /**
     * Always single-sided, so border width is BORDER_WIDTH_PORTRAIT, the renderer width equals the
     * view width, and setDoubleSidedLandscape refuses the change.
     */
    @Override
    public boolean isDoubleSided() {
        return false;
    }

    @Override
    public boolean isLeftPage(long pageId) {
        return mRenderer == null ? false : mRenderer.isLeftPage(pageId);
    }

    @Override
    public int getPageInChapter(long pageId) {
        return mRenderer == null ? 0 : mRenderer.getPageInChapter(pageId);
    }

    @Override
    public int getPageNumber(long pageId) {
        return mRenderer == null ? 0 : mRenderer.getPageNumber(pageId);
    }

    @Override
    public int getPageNumberAtPercentage(float percentage) {
        if (mRenderer != null) {
            BookPosition position = mRenderer.getPosition(percentage);
            return mRenderer.getPageNumberAtPosition(position);
        } else {
            return 0;
        }
    }

    @Override
    public int getPageNumberAtPosition(BookPosition position) {
        return mRenderer == null ? 0 : mRenderer.getPageNumberAtPosition(position);
    }

    /**
     * Selects the whole current page in the renderer and reads back its text, so it replaces any
     * existing selection on that page.
     */
    @Override
    public String getPageText() {
        if (mRenderer == null) {
            return null;
        }
        long pageId = getCurrentPageId();
        mRenderer.selectionSet(pageId, BookRenderer.SelectionOp.SELECTION_SET_PAGE, 0, 0);
        return mRenderer.selectionText(pageId);
    }

    @Override
    public int getPageWidth() {
        return mWidth;
    }

    @Override
    public int getPagesLeftInChapter(long pageId) {
        return mRenderer == null ? 0 : mRenderer.getPagesLeftInChapter(pageId);
    }

    @Override
    public BookPosition getPositionAtPercentage(float percentage) {
        return mRenderer == null ? null : mRenderer.getPosition(percentage);
    }

    @Override
    public BookRenderer getRenderer() {
        return mRenderer;
    }

    /**
     * The go-back position is ignored; the jump is done with animated set to true, so the jump
     * listener is notified.
     */
    @Override
    public void gotoPosition(BookPosition position, BookPosition goBackPosition) {
        gotoPosition(position, true);
    }

    @Override
    public boolean isPageBookmarked(long pageId) {
        return mRenderer == null ? false : mRenderer.isPageBookmarked(pageId);
    }

    @Override
    public boolean isPageSynthesized(long pageId) {
        return mRenderer == null ? false : mRenderer.isPageSynthesized(pageId);
    }

    @Override
    public boolean isRenderingDone() {
        return mRenderer == null ? false : mRenderer.isRenderingDone();
    }

    /**
     * Coordinates are truncated to int and looked up on the page at the current position.
     */
    @Override
    public LinkInfo linkAt(float x, float y) {
        if (mRenderer == null) {
            return null;
        }
        long pageId = mRenderer.getPageID(mCurrentPagePosition);
        return mRenderer.getLink(pageId, (int) x, (int) y);
    }

    /**
     * Re-renders the current page in place without notifying the jump listener.
     */
    @Override
    public void reloadAllPages() {
        if (mCurrentPagePosition != null) {
            gotoPosition(mCurrentPagePosition, false);
        }
    }

    /**
     * Only re-renders when the given page is the one on screen; other pages need no redraw in this
     * one-page view.
     */
    @Override
    public void reloadPage(long pageId) {
        if (mRenderer != null) {
            if (getCurrentPageId() == pageId) {
                BookPosition position = mRenderer.getPosition(pageId);
                if (position != null) {
                    gotoPosition(position, false);
                }
            }
        }
    }

    @Override
    public void removeBookmarkFromFontPage() {
        if (mRenderer != null && mCurrentPagePosition != null) {
            mRenderer.removeBookmark(mRenderer.getPageID(mCurrentPagePosition));
        }
    }

    @Override
    public void setBookmarkForFrontPage() {
        if (mRenderer != null && mCurrentPagePosition != null) {
            mRenderer.setBookmark(mRenderer.getPageID(mCurrentPagePosition));
        }
    }

    @Override
    public boolean setDoubleSidedLandscape(boolean isDoubleSided) {
        return false;
    }

    @Override
    public void setGoBackPosition(BookPosition position) {
        //do nothing
    }

    @Override
    public void customTouchesBegan(MotionEvent event) {
        //do nothing
    }

    /**
     * Right quarter of the width flips forward, left quarter flips back; for width 1000, x 800
     * flips forward, x 200 flips back, and x 500 returns false so the tap is not consumed.
     */
    @Override
    public boolean customTouchesEnded(MotionEvent ev) {
        double x = ev.getX();
        if (x > mWidth * 0.75) {
            flipForward();
            return true;
        } else if (x < mWidth * 0.25) {
            flipBackward();
            return true;
        }
        return false;
    }

    @Override
    public void customTouchesMoved(MotionEvent event) {
        //do nothing
    }

    /**
     * Detaches the listener so late renderer callbacks do nothing here; zero size plus a null
     * renderer makes the next onSizeChanged rebuild everything.
     */
    @Override
    public void destroy() {
        if (mRenderer != null) {
            mRenderer.setListener(null);
            mRenderer = null;
            mWidth = 0;
            mHeight = 0;
        }
    }

    /**
     * Asks the renderer for the position one page before the current one; at the start of the book
     * a null position leaves everything unchanged and fires no flip events.
     */
    @Override
    public void flipBackward() {
        if (mCurrentPagePosition == null || mRenderer == null) {
            return;
        }

        BookPosition position = mRenderer.getPosition(mCurrentPagePosition, -1);
        if (position != null) {
            mFlipListener.onPageFlippingStarted();
            gotoPosition(position, false);
            mFlipListener.onPageFlippingEnded(getCurrentPageId());
        }
    }

    /**
     * Mirror of flipBackward using an offset of +1; the flip listener sees the new page id after
     * gotoPosition.
     */
    @Override
    public void flipForward() {
        if (mCurrentPagePosition == null || mRenderer == null) {
            return;
        }

        BookPosition position = mRenderer.getPosition(mCurrentPagePosition, 1);
        if (position != null) {
            mFlipListener.onPageFlippingStarted();
            gotoPosition(position, false);
            mFlipListener.onPageFlippingEnded(getCurrentPageId());
        }
    }

    /**
     * Cancels the reading session before pausing the renderer.
     */
    @Override
    public void pause() {
        if (mRenderer != null) {
            mRenderer.cancelReading();
            mRenderer.pause();
        }
    }

    /**
     * Restarts the reading session only when a page is on screen, since getCurrentPageId returns 0
     * otherwise.
     */
    @Override
    public void resume() {
        if (mRenderer != null) {
            mRenderer.resume();

            long pageId = getCurrentPageId();
            if (pageId != 0) {
                mRenderer.readingStarted(pageId);
            }

        }
    }

    /**
     * Returns true only when setOptions returns 0; returns false without storing the factor if no
     * renderer exists yet.
     */
    @Override
    public boolean setFontSize(int fontFactor) {
        if (mRenderer == null) {
            return false;
        }
        mFontFactor = fontFactor;

        mRenderOptions.setFontFactor(fontFactor);
        // Parks the shown position as the jump target and clears the current one, so the listener
        // jumps back to the same text once re-rendered pages arrive; with nothing shown, the
        // earlier jump target is kept.
        BookPosition restorePosition = mCurrentPagePosition;
        mCurrentPagePosition = null;
        mJumpPosition = restorePosition != null ? restorePosition : mJumpPosition;
        int optionsSuccessfullySet = mRenderer.setOptions(mRenderOptions, mJumpPosition);

        return optionsSuccessfullySet == 0;
    }

    /**
     * Same restore pattern as setFontSize, but the setOptions result is ignored.
     */
    @Override
    public void setHyphenation(boolean hyphenation) {
        if (mRenderer == null) {
            return;
        }
        mHyphenation = hyphenation;
        mRenderOptions.setHyphenation(hyphenation);

        BookPosition restorePosition = mCurrentPagePosition;
        mCurrentPagePosition = null;
        mJumpPosition = restorePosition != null ? restorePosition : mJumpPosition;
        mRenderer.setOptions(mRenderOptions, mJumpPosition);
    }

    @Override
    public void setJumpListener(JumpListener jumpListener) {
        this.mJumpListener = jumpListener;
    }

    @Override
    public void setPageCompletedListener(PageCompletedListener pageCompletedListener) {
        this.mPageCompletedListener = pageCompletedListener;
    }

    @Override
    public boolean onSwipeLeft() {
        flipForward();
        return true;
    }

    @Override
    public boolean onSwipeRight() {
        flipBackward();
        return true;
    }

    /**
     * Tint and night mode are stored even without a renderer, so the next onSizeChanged builds
     * options and paint with them.
     */
    @Override
    public void setReaderMode(int colorBG, boolean nightmode) {
        mBackgroundRgbColor = colorBG;
        mBackgroundColorPaint.setColor(colorBG + 0xff000000);
        mNightmode = nightmode;

        // The static options may not exist before the first layout.
        if (mRenderOptions != null) {
            mRenderOptions.setNightmode(nightmode);
        }
        if (mRenderer == null) {
            return;
        }
        // Re-renders with the new options and returns to the page that was shown.
        BookPosition restorePosition = mCurrentPagePosition;
        mCurrentPagePosition = null;
        mJumpPosition = restorePosition != null ? restorePosition : mJumpPosition;
        mRenderer.setOptions(mRenderOptions, mJumpPosition);
    }

    @Override
    public void setRendererErrorListener(BookRenderer.BookRendererListener listener) {
        mRendererListener = listener;
    }

    /**
     * Renders the page for a position into the shared bitmap and, on success, tints it, shows it
     * and records it as last read; if the page id is not valid yet the position becomes the
     * pending jump target.
     */
    private void gotoPosition(BookPosition position, boolean animated) {
        if (mRenderer == null) {
            return;
        }
        long pageId = mRenderer.getPageID(position);

        if (BookRenderer.isPageIDValid(pageId)) {
            if (mRenderer.renderPage(pageId, true, true, mCorelibBitmap)) {
                // The tint is drawn after rendering but before onPreLoad, so listeners drawing on
                // the canvas draw on top of the tinted page.
                if (mBackgroundRgbColor != -1) {
                    Canvas canvas = (Canvas) mCorelibBitmap.getContext();
                    canvas.drawPaint(mBackgroundColorPaint);
                }
                mCurrentPagePosition = position;
                mLoadListener.onPreLoad(pageId, mWidth, mHeight, (Canvas) mCorelibBitmap.getContext());
                // The same bitmap object is passed each time; setImageBitmap makes the view show
                // the newly drawn pixels.
                setImageBitmap((android.graphics.Bitmap) mCorelibBitmap.getData());
                mLoadListener.onPostLoad();

                if (animated) {
                    mJumpListener.onJump(pageId);
                }
                // The jump has landed, so later renderer callbacks stop retrying it.
                mJumpPosition = null;

                // A positive result means the stored reading position changed, so the book is
                // marked changed.
                if (mRenderer.setLastReadingPosition(pageId) > 0) {
                    mBook.changed();
                }

                mRenderer.readingStarted(pageId);
                refreshIfIcarus();
            }
        } else {
            // The renderer listener retries this position once its page has been rendered.
            mJumpPosition = position;
        }
        // Runs even when rendering failed or was deferred, so the target chapter is rendered
        // first.
        mRenderer.prioritize(position.getChapter());
    }

    /**
     * Passes focus and focus-cleared events to the focus listener after the normal handling; other
     * event types and a null listener are ignored.
     */
    @Override
    public void sendAccessibilityEvent(int eventType) {
        super.sendAccessibilityEvent(eventType);
        if (accessibilityFocusListener == null) {
            return;
        }

        if (eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
            accessibilityFocusListener.onFocused();
        } else if (eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED) {
            accessibilityFocusListener.onFocusedCleared();
        }
    }

    @Override
    public void setAccessibilityFocusListener(AccessibilityFocusListener accessibilityFocusListener) {
        this.accessibilityFocusListener = accessibilityFocusListener;
    }

    /**
     * Picks a jump target, then rebuilds renderer, options and bitmap when the size or layout
     * changed; otherwise it only re-prioritizes and asks the renderer to call back again.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Fallback order: existing jump target, then current page, then the book's last reading
        // position, then the start of the start chapter.
        if (mJumpPosition == null) {
            mJumpPosition = mCurrentPagePosition;
        }
        if (mJumpPosition == null) {
            mJumpPosition = BookmarkPool.lastReadingPosition(mBook);
        }
        if (mJumpPosition == null) {
            // If the start position is rejected with IllegalArgumentException, mJumpPosition stays
            // null.
            try {
                mJumpPosition = new BookPosition(mBook.getStartChapter(), 0);
            } catch (IllegalArgumentException e) {
                //do nothing
            }
        }

        int rendererWidth = isDoubleSided() ? mWidth / 2 : mWidth;

        // A null renderer forces the first build; a differing renderer width from the static
        // options also forces a rebuild.
        boolean layoutChanged = mRenderer == null || w != mWidth || h != mHeight || mRenderOptions.getWidth() != rendererWidth;
        if (layoutChanged) {
            if (mRenderer != null) {
                mRenderer.setListener(null);
            }
            mWidth = w;
            mHeight = h;

            // Must run after mWidth and mHeight are updated, since the bitmap is sized from them.
            prepareRGB();
            mRenderer = new BookRenderer(mBook);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            mRenderOptions = new RenderOptions(w, h, (int) metrics.ydpi, mFontFactor, isDoubleSided(), mHyphenation);
            mRenderOptions.setMarginsLeft(marginLeftTop, marginLeftBottom, marginLeftLeft, marginLeftRight);
            mRenderOptions.setMarginsRight(marginRightTop, marginRightBottom, marginRightLeft, marginRightRight);
            mRenderOptions.setNightmode(mNightmode);
            // On non-tablets, landscape uses low-height mode and portrait uses narrow mode;
            // tablets use neither.
            if (!mIsTabletMode) {
                if (w > h) {
                    mRenderOptions.setLowHeightMode(true);
                } else {
                    mRenderOptions.setNarrowMode(true);
                }
            }
            // Options are set with the jump target before the listener is attached and before
            // download starts.
            mRenderer.setOptions(mRenderOptions, mJumpPosition);
            mRenderer.setListener(new BookRenderer.BookRendererListener() {

                @Override
                public void onBookRendererError() {
                    post(() -> {
                        if (mRendererListener != null) {
                            mRendererListener.onBookRendererError();
                        }
                    });
                }

                // Called with each rendered page range; when the pending target falls in
                // startPageId..endPageId, the jump is done on the view's thread via post.
                @Override
                public void onBookRendererPage(long startPageId, long endPageId, boolean inProgress) {
                    if (mJumpPosition == null) {
                        return;
                    }
                    // A missing renderer gives id 0 here, which is inside the range only if the
                    // range starts at 0.
                    long pageId = getPageIdAtPosition(mJumpPosition);

                    if (startPageId <= pageId && pageId <= endPageId) {
                        post(() -> {
                            if (mJumpPosition != null) {
                                // The null second argument selects the public overload, so the
                                // jump is animated and the jump listener is told; the recheck
                                // covers a jump done before this runnable ran.
                                gotoPosition(mJumpPosition, null);
                            }

                            if (mPageCompletedListener != null) {
                                mPageCompletedListener.onPageCompleted();
                            }

                        });
                    }
                }
            });

            // Starts loading content from the jump target; the setup listener is told right after,
            // not when rendering finishes.
            mRenderer.download(mJumpPosition);
            mLoadListener.onSetupComplete();
        } else {
            // Same size, so the existing renderer is kept; forceCallback makes it report rendered
            // pages again so a pending jump can land.
            mRenderer.prioritize(mJumpPosition.getChapter());
            mRenderer.forceCallback();
        }
    }
}
