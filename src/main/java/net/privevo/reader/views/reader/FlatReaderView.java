/*
 * Shows a book one page at a time as an ImageView. A BookRenderer lays the book out and draws each
 * page into an offscreen RGB_565 bitmap, which then becomes the view's image. onSizeChanged has to
 * run first, because it builds the renderer and its options for the current size; until then most
 * queries return 0, false or null. Navigation goes through the private gotoPosition. It draws the
 * page if that page is already laid out, and otherwise stores it in mJumpPosition, and the
 * renderer listener jumps there once a page range containing it is ready. Font, hyphenation and
 * reader-mode changes lay the book out again and use the same jump path to return to the shown
 * page.
 */
package net.privevo.reader.views.reader;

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
import android.widget.ImageView;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.BookPosition;
import net.privevo.core.bridge.BookRenderer;
import net.privevo.core.bridge.BookmarkPool;
import net.privevo.core.bridge.LinkInfo;
import net.privevo.core.bridge.RenderOptions;
import net.privevo.core.bridge.flip.Bitmap;
import net.privevo.reader.R;

/**
 * isDoubleSided always returns false here, so there is always one page per view width and the
 * border width is always the portrait value.
 */
public class FlatReaderView extends ImageView implements ReaderInterface {

    private static final int BORDER_WIDTH_PORTRAIT = 16; // Only when ONE-SIDED

    private int mWidth;
    private int mHeight;
    private int mBorderWidth;

    private ReaderInterface.PageCompletedListener mPageCompletedListener;

    /**
     * Static, so one options object is shared by every instance of this view; whichever instance
     * last ran the rebuild branch of onSizeChanged sets it.
     */
    private static RenderOptions mRenderOptions;
    private BookRenderer mRenderer;
    private Bitmap mCorelibBitmap;
    /**
     * Position of the page now on screen. It is null before the first successful render and is
     * cleared whenever the layout is rebuilt.
     */
    private BookPosition mCurrentPagePosition;
    /**
     * Pending target for the next render. gotoPosition clears it after a successful render and
     * sets it when the page is not laid out yet.
     */
    private BookPosition mJumpPosition;
    private Paint mBackgroundColorPaint;
    private Book mBook;
    private BookRenderer.BookRendererListener mRendererListener;
    private ReaderView.LoadEventListener mLoadListener;
    private ReaderView.FlipEventListener mFlipListener;
    private JumpListener mJumpListener;

    private int mFontFactor;
    private boolean mHyphenation;
    private boolean mNightmode;
    private int mBackgroundRgbColor;
    private boolean mIsTabletMode;

    private final int marginLeftTop;
    private final int marginLeftBottom;
    private final int marginLeftLeft;
    private final int marginLeftRight;
    private final int marginRightTop;
    private final int marginRightBottom;
    private final int marginRightLeft;
    private final int marginRightRight;

    /**
     * Counts renders only on the devices matched in refreshIfIcarus, to time the full-window
     * invalidate.
     */
    private int mFlipCount;

    public FlatReaderView(final Context context,
                          final Book book,
                          final int fontFactor,
                          final BookPosition startPosition,
                          final ReaderView.LoadEventListener loadListener,
                          final ReaderView.FlipEventListener flipListener,
                          final boolean isTabletMode,
                          final boolean hyphenation,
                          final int rgbColor,
                          final boolean nightMode) {
        super(context);
        mBook = book;
        mFontFactor = fontFactor;
        mLoadListener = loadListener;
        mFlipListener = flipListener;
        mNightmode = nightMode;
        mHyphenation = hyphenation;
        mIsTabletMode = isTabletMode;
        mJumpPosition = startPosition;
        mFlipCount = 0;
        mBackgroundRgbColor = rgbColor;
        mBackgroundColorPaint = new Paint();
        // Forces the alpha byte to opaque, assuming rgbColor carries only RGB bits; for example
        // 0xF0E0C0 becomes 0xFFF0E0C0.
        mBackgroundColorPaint.setColor((0xFF << 24) + rgbColor);
        // With MULTIPLY, drawing this paint over a page tints it: each channel is scaled by
        // color/255, so white paper takes the tint and black text stays black.
        mBackgroundColorPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        Resources res = getResources();
        assert res != null;
        marginLeftTop = (int) res.getDimension(R.dimen.page_left_margin_top);
        marginLeftBottom = (int) res.getDimension(R.dimen.page_left_margin_bottom);
        marginLeftLeft = (int) res.getDimension(R.dimen.page_left_margin_left);
        marginLeftRight = (int) res.getDimension(R.dimen.page_left_margin_right);
        marginRightTop = (int) res.getDimension(R.dimen.page_right_margin_top);
        marginRightBottom = (int) res.getDimension(R.dimen.page_right_margin_bottom);
        marginRightLeft = (int) res.getDimension(R.dimen.page_right_margin_left);
        marginRightRight = (int) res.getDimension(R.dimen.page_right_margin_right);

        // Runs after the fields are set, though its result depends only on isDoubleSided.
        setBorderWidth();
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // Fallback chain for the start page: the explicit jump target, then the page being shown,
        // then the book's last reading position, then page 0 of the start chapter. This must read
        // mCurrentPagePosition before prepareRGB clears it, or a resize would lose the reader's
        // place.
        if (mJumpPosition == null) {
            mJumpPosition = mCurrentPagePosition;
        }
        if (mJumpPosition == null) {
            mJumpPosition = BookmarkPool.lastReadingPosition(mBook);
        }
        if (mJumpPosition == null) {
            try {
                mJumpPosition = new BookPosition(mBook.getStartChapter(), 0);
            }
            catch (IllegalArgumentException e) {
                // ignore
            }
        }
        // Compares against the previously stored mWidth; mWidth and mHeight are only updated in
        // the rebuild branch below.
        int pageWidth = isDoubleSided() ? mWidth / 2 : mWidth;
        if (mRenderer != null &&
                mWidth == w && mHeight == h &&
                mRenderOptions.getWidth() == pageWidth)
        {
            // Same size: keep the renderer and only refresh
            mRenderer.prioritize(mJumpPosition.getChapter());
            // Asks the renderer to call the listener again, so the listener can re-check the jump
            // target against the pages that are ready.
            mRenderer.forceCallback();
        }
        else {
            // Either initially or on resize
            if (mRenderer != null) {
                // Detaches the old renderer so its late callbacks cannot drive this view after it
                // is replaced.
                mRenderer.setListener(null);
            }
            mWidth = w;
            mHeight = h;
            // Needs the new mWidth and mHeight, so it has to follow the two assignments above.
            prepareRGB();
            mRenderer = new BookRenderer(mBook);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            mRenderOptions = new RenderOptions(w, h, (int)dm.ydpi, mFontFactor, isDoubleSided(), mHyphenation);
            mRenderOptions.setMarginsLeft(marginLeftTop, marginLeftBottom, marginLeftLeft, marginLeftRight);
            mRenderOptions.setMarginsRight(marginRightTop, marginRightBottom, marginRightLeft, marginRightRight);
            mRenderOptions.setNightmode(mNightmode);
            // On phone layouts, landscape (w > h) gets low-height mode and portrait or square gets
            // narrow mode; tablet mode sets neither.
            if (!mIsTabletMode) {
                if (w > h) {
                    mRenderOptions.setLowHeightMode(true);
                } else {
                    mRenderOptions.setNarrowMode(true);
                }
            }
            mRenderer.setOptions(mRenderOptions, mJumpPosition);
            mRenderer.setListener(new BookRenderer.BookRendererListener() {
                @Override
                public void onBookRendererPage(final long firstPageID, final long lastPageID, final boolean isValid) {
                    if (mJumpPosition != null) {
                        // Only a range containing the jump target triggers a jump. For example,
                        // with target page ID 42 and a range of 40 to 45, it jumps; with a range
                        // of 46 to 50, it waits for a later callback.
                        long page = getPageIdAtPosition(mJumpPosition);
                        if (firstPageID <= page && page <= lastPageID) {
                            // post moves the jump onto the view's UI thread, where setImageBitmap
                            // and the listeners are called. mJumpPosition is checked again there
                            // because it may have been consumed in the meantime.
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mJumpPosition != null) {
                                        // Uses the public overload, so this jump does notify the
                                        // JumpListener.
                                        gotoPosition(mJumpPosition, null);
                                    }
                                    if (mPageCompletedListener != null) {
                                        mPageCompletedListener.onPageCompleted();
                                    }
                                }
                            });
                        }
                    }
                }

                @Override
                public void onBookRendererError() {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (mRendererListener != null) {
                                mRendererListener.onBookRendererError();
                            }
                        }
                    });
                }
            });
            // Starts fetching content around the start position; the page listener above then
            // performs the first render.
            mRenderer.download(mJumpPosition);
            mLoadListener.onSetupComplete();
        }
    }

    private void setBorderWidth() {
        if (isDoubleSided()) {
            mBorderWidth = 0;
        }
        else {
            mBorderWidth = BORDER_WIDTH_PORTRAIT;
        }
    }

    /**
     * Allocates a black RGB_565 bitmap of the full view size and hands it and a Canvas on it to
     * the renderer's bitmap wrapper. Every page render draws into this one buffer.
     */
    private void prepareRGB() {
        int width = mWidth;
        int height = mHeight;

        mCorelibBitmap = new Bitmap(width, height, 16);
        android.graphics.Bitmap temp = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.RGB_565);
        temp.eraseColor(Color.BLACK);
        Canvas canv = new Canvas(temp);
        mCorelibBitmap.setData(temp);
        mCorelibBitmap.setContext(canv);
        // The old layout's position is no longer valid for the new buffer size.
        mCurrentPagePosition = null;
    }

    @Override
    public void setReaderMode(int color, boolean nightMode) {
        // Updates the tint paint immediately, but an already shown page keeps its old tint until
        // it is rendered again.
        mBackgroundRgbColor = color;
        mBackgroundColorPaint.setColor((0xFF << 24) + mBackgroundRgbColor);
        mNightmode = nightMode;
        if (mRenderOptions != null)
            mRenderOptions.setNightmode(mNightmode);
        if (mRenderer != null) {
            // Reload pattern: the shown page, if any, becomes the jump target and the current position is
            // cleared. After the new layout, the renderer listener jumps back to it.
            mJumpPosition = mCurrentPagePosition != null ? mCurrentPagePosition : mJumpPosition; // Reload current page
            mCurrentPagePosition = null;
            mRenderer.setOptions(mRenderOptions, mJumpPosition);
        }
    }

    @Override
    public boolean setDoubleSidedLandscape(boolean doubleSided) { return false; }

    @Override
    public void reloadPage(long pageId) {
        // Only re-renders when the given page is the one on screen; remember is false, so no jump
        // is reported.
        if (mRenderer != null && getCurrentPageId() == pageId) {
            BookPosition pos = mRenderer.getPosition(pageId);
            if (pos != null) {
                gotoPosition(pos, false);
            }
        }
    }

    @Override
    public void reloadAllPages() {
        if (mCurrentPagePosition != null) {
            gotoPosition(mCurrentPagePosition, false);
        }
    }

    @Override
    public void customTouchesBegan(MotionEvent event) { }

    @Override
    public void customTouchesMoved(MotionEvent event) { }

    /**
     * Splits taps by x into thirds-like zones: with a width of 1000, x > 750 flips forward, x <
     * 250 flips backward, and the middle half returns false so the caller can handle it.
     */
    @Override
    public boolean customTouchesEnded(MotionEvent event) {
        float x = event.getX();
        if (x > mWidth * 0.75) {
            flipForward();
            return true;
        }
        if (x < mWidth * 0.25) {
            flipBackward();
            return true;
        }
        return false;
    }

    @Override
    public boolean onSwipeRight() {
        flipBackward();
        return true;
    }

    @Override
    public boolean onSwipeLeft() {
        flipForward();
        return true;
    }

    @Override
    public void flipForward() {
        if (mCurrentPagePosition != null && mRenderer != null) {
            // The renderer steps one page from the current position; null at the end of the book
            // means nothing happens and no flip events fire.
            BookPosition newPosition = mRenderer.getPosition(mCurrentPagePosition, 1);
            if (newPosition != null) {
                mFlipListener.onPageFlippingStarted();
                gotoPosition(newPosition, false);
                // Reports the ID of the page now shown, read after gotoPosition has updated
                // mCurrentPagePosition.
                mFlipListener.onPageFlippingEnded(getCurrentPageId());
            }
        }
    }

    @Override
    public void flipBackward() {
        if (mCurrentPagePosition != null && mRenderer != null) {
            BookPosition newPosition = mRenderer.getPosition(mCurrentPagePosition, -1);
            if (newPosition != null) {
                mFlipListener.onPageFlippingStarted();
                gotoPosition(newPosition, false);
                mFlipListener.onPageFlippingEnded(getCurrentPageId());
            }
        }
    }

    @Override
    public boolean setFontSize(int fontSizeFactor) {
        boolean sizeChanged = false;
        if (mRenderer != null) {
            mFontFactor = fontSizeFactor;
            mRenderOptions.setFontFactor(mFontFactor);
            mJumpPosition = mCurrentPagePosition != null ? mCurrentPagePosition : mJumpPosition; // Reload current page
            mCurrentPagePosition = null;
            // Reports a change only when setOptions returns 0; any other return leaves sizeChanged
            // false.
            switch (mRenderer.setOptions(mRenderOptions, mJumpPosition)) {
                case 0:
                    sizeChanged = true;
            }
        }
        return sizeChanged;
    }

    @Override
    public void setGoBackPosition(BookPosition pos) { }

    @Override
    public void gotoPosition(BookPosition pos, BookPosition previousPos) {
        // previousPos is ignored; remember is true, so a successful render calls the JumpListener,
        // which must be set before this is used.
        gotoPosition(pos, true);
    }

    /**
     * remember says whether to notify the JumpListener; flips and reloads pass false so only
     * explicit jumps are reported.
     */
    private void gotoPosition(BookPosition pos, boolean remember) {
        if (mRenderer != null) {
            long pageId = mRenderer.getPageID(pos);
            if (BookRenderer.isPageIDValid(pageId)) {
                boolean rendered = mRenderer.renderPage(pageId, true, true, mCorelibBitmap);
                if (rendered) {
                    // The tint pass is skipped when the stored color equals Color.WHITE;
                    // multiplying by white would leave every pixel unchanged anyway.
                    if (mBackgroundRgbColor != android.graphics.Color.WHITE) {
                        Canvas canvas = (Canvas)mCorelibBitmap.getContext();
                        canvas.drawPaint(mBackgroundColorPaint);
                    }
                    mCurrentPagePosition = pos;
                    // The load listener can draw over the finished page through the canvas before
                    // the bitmap is set as the image.
                    mLoadListener.onPreLoad(pageId, mWidth, mHeight, (Canvas)mCorelibBitmap.getContext());
                    setImageBitmap((android.graphics.Bitmap)mCorelibBitmap.getData());
                    mLoadListener.onPostLoad();
                    if (remember) {
                        mJumpListener.onJump(pageId);
                    }
                    mJumpPosition = null;
                    // A positive return is taken to mean the stored reading position changed, so
                    // the book is marked changed.
                    long lastReadingID = mRenderer.setLastReadingPosition(pageId);
                    if (lastReadingID > 0) {
                        mBook.changed();
                    }
                    mRenderer.readingStarted(pageId);
                    refreshIfIcarus();
                }
            }
            else {
                // The page is not laid out yet, so it becomes the jump target that the renderer
                // listener will pick up.
                mJumpPosition = pos;
            }
            // Runs whether or not the render happened, so layout of the target chapter is pushed
            // forward in both cases.
            mRenderer.prioritize(pos.getChapter());
        }
    }

    private void refreshIfIcarus() {
        // On Icarus devices, invalidate the whole window every fifth flip
        if (Build.MANUFACTURER.equals("Icarus")) {
            // Pre-increment means the 5th, 10th, 15th render trigger the invalidate.
            if (++mFlipCount % 5 == 0) {
                if (getContext() instanceof Activity) {
                    ((Activity)getContext()).getWindow().getDecorView().invalidate(-1010, -1010, -1010, -1010);
                }
            }
        }
    }

    @Override
    public BookRenderer getRenderer() { return mRenderer; }

    @Override
    public int getChapterNumberAtPercentage(float percentage) {
        // The renderer maps the fraction of the book to a position, and the chapter is read from
        // it.
        return mRenderer == null ? 0 : mRenderer.getPosition(percentage).getChapter();
    }

    @Override
    public int getPageNumberAtPercentage(float percentage) {
        return mRenderer == null ? 0 : mRenderer.getPageNumberAtPosition(mRenderer.getPosition(percentage));
    }

    @Override
    public void setRendererErrorListener(BookRenderer.BookRendererListener rendererListener) {
        mRendererListener = rendererListener;
    }

    @Override
    public int getMarginsLeft(Side side) {
        int result;
        switch (side) {
            case TOP:
                result = marginLeftTop;
                break;
            case BOTTOM:
                result = marginLeftBottom;
                break;
            case LEFT:
                result = marginLeftLeft;
                break;
            case RIGHT:
                result = marginLeftRight;
                break;
            default:
                result = marginLeftLeft;
                break;
        }
        return result;
    }
    @Override
    public int getMarginsRight(Side side) {
        int result;
        switch (side) {
            case TOP:
                result = marginRightTop;
                break;
            case BOTTOM:
                result = marginRightBottom;
                break;
            case LEFT:
                result = marginRightLeft;
                break;
            case RIGHT:
                result = marginRightRight;
                break;
            default:
                result = marginRightLeft;
                break;
        }
        return result;
    }

    @Override
    public LinkInfo linkAt(float x, float y) {
        // Coordinates are truncated to int before the hit test on the page now shown.
        return mRenderer != null ? mRenderer.getLink(mRenderer.getPageID(mCurrentPagePosition), (int)x, (int)y) : null;
    }

    @Override
    public void setBookmarkForFrontPage() {
        if (mRenderer != null && mCurrentPagePosition != null) {
            long pageId = mRenderer.getPageID(mCurrentPagePosition);
            mRenderer.setBookmark(pageId);
        }
    }

    @Override
    public void removeBookmarkFromFontPage() {
        if (mRenderer != null && mCurrentPagePosition != null) {
            long pageId = mRenderer.getPageID(mCurrentPagePosition);
            mRenderer.removeBookmark(pageId);
        }
    }

    @Override
    public long getCurrentPageId() {
        // 0 stands for "no page shown"; resume relies on it.
        return mCurrentPagePosition == null || mRenderer == null ? 0 : mRenderer.getPageID(mCurrentPagePosition);
    }

    @Override
    public BookPosition getCurrentPagePosition() {
        return mCurrentPagePosition;
    }

    @Override
    public BookPosition getJumpPosition()
    {
        return mJumpPosition;
    }

    @Override
    public long getOppositePageId(long pageId) {
        return mRenderer == null ? 0 : mRenderer.getOppositePageID(pageId);
    }

    @Override
    public boolean isDoubleSided() { return false; }

    @Override
    public int getPageWidth() {
        return mWidth;
    }

    @Override
    public void setJumpListener(ReaderInterface.JumpListener listener) {
        mJumpListener = listener;
    }

    @Override
    public void setPageCompletedListener(PageCompletedListener listener) {
        mPageCompletedListener = listener;
    }

    @Override
    public int getBackgroundColorRaw(long pageId) {
        if (mRenderer == null) {
            return 0;
        }
        int color = mRenderer.getBackgroundColor(pageId);
        // Rebuilds the renderer's color from its low 24 bits with full alpha, ignoring the reader
        // tint.
        return Color.rgb(color >> 16 & 0xFF, color >> 8 & 0xFF, color & 0xFF);
    }

    @Override
    public int getBackgroundColor(long pageId) {
        if (mRenderer == null) {
            return 0;
        }
        int color = mRenderer.getBackgroundColor(pageId);
        // Applies the same per-channel multiply as the tint paint. For example, renderer white
        // 0xFFFFFF with tint 0xF0E0C0 gives 255*240/255 = 240, 224 and 192, which is rgb(240, 224,
        // 192).
        return Color.rgb(
                (color >> 16 & 0xFF) * Color.red(mBackgroundRgbColor) / 255,
                (color >> 8 & 0xFF) * Color.green(mBackgroundRgbColor) / 255,
                (color & 0xFF) * Color.blue(mBackgroundRgbColor) / 255
        );
    }

    @Override
    public void setHyphenation(boolean enabled) {
        if (mRenderer != null) {
            mHyphenation = enabled;
            mRenderOptions.setHyphenation(mHyphenation);
            // The same reload pattern as in setReaderMode: keep the shown page as the target and
            // force a fresh layout.
            mJumpPosition = mCurrentPagePosition != null ? mCurrentPagePosition : mJumpPosition; // Reload current page
            mCurrentPagePosition = null;
            mRenderer.setOptions(mRenderOptions, mJumpPosition);
        }
    }

    @Override
    public boolean isPageSynthesized(long pageId) {
        return mRenderer != null && mRenderer.isPageSynthesized(pageId);
    }

    @Override
    public void pause() {
        if (mRenderer != null) {
            // Ends the reading session before pausing; resume restarts it for the page on screen.
            mRenderer.cancelReading();
            mRenderer.pause();
        }
    }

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

    @Override
    public void destroy() {
        if (mRenderer != null) {
            mRenderer.setListener(null);
            mRenderer = null;
            // Zeroing the size, together with a null renderer, makes the next onSizeChanged take
            // the rebuild branch.
            mWidth = 0;
            mHeight = 0;
        }
    }

    @Override
    public long getPageIdAtPosition(BookPosition pos) {
        return mRenderer == null ? 0 : mRenderer.getPageID(pos);
    }

    @Override
    public int getPageNumberAtPosition(BookPosition pos) {
        return mRenderer == null ? 0 : mRenderer.getPageNumberAtPosition(pos);
    }

    @Override
    public int getPageNumber(long pageId) {
        return mRenderer == null ? 0 : mRenderer.getPageNumber(pageId);
    }

    @Override
    public int getNumberOfPages() {
        return mRenderer == null ? 0 : mRenderer.getTotalNumberOfPages();
    }

    @Override
    public int getPageInChapter(long pageId) {
        return mRenderer == null ? 0 : mRenderer.getPageInChapter(pageId);
    }

    @Override
    public int getPagesLeftInChapter(long pageId) {
        return mRenderer == null ? 0 : mRenderer.getPagesLeftInChapter(pageId);
    }

    @Override
    public boolean isRenderingDone() {
        return mRenderer != null && mRenderer.isRenderingDone();
    }

    @Override
    public boolean isPageBookmarked(long pageId) {
        return mRenderer != null && mRenderer.isPageBookmarked(pageId);
    }

    @Override
    public boolean isLeftPage(long pageId) {
        return mRenderer == null ? false : mRenderer.isLeftPage(pageId);
    }

    @Override
    public BookPosition getPositionAtPercentage(float percentage) {
        return mRenderer == null ? null : mRenderer.getPosition(percentage);
    }
}
