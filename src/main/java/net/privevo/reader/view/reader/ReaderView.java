/*
 * Shows a book as pages with a page-flip animation on an OpenGL surface. BookRenderer lays out
 * pages and reports ranges of finished page IDs, and State holds the flip animation, the page
 * textures and the touch gestures. Surface size changes on the GL thread rebuild State, and may
 * rebuild the renderer too. Renderer callbacks are posted to the UI thread, where they widen
 * State's page range and carry out a jump that was waiting. A read/write lock guards replacing
 * mState: most users take the read lock and skip work when it is null. Page textures drawn on a
 * worker thread are uploaded on the GL thread while the worker waits on mNotif.
 */
package net.privevo.reader.view.reader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

import java.nio.ByteBuffer;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.BookPosition;
import net.privevo.core.bridge.BookRenderer;
import net.privevo.core.bridge.BookmarkPool;
import net.privevo.core.bridge.LinkInfo;
import net.privevo.core.bridge.RenderOptions;
import net.privevo.core.bridge.flip.State;
import net.privevo.core.bridge.flip.Texture;
import net.privevo.core.bridge.flip.Touch;
import net.privevo.reader.InjectorUtils;
import net.privevo.reader.R;
import net.privevo.reader.data.Repository;

/**
 * Acts as its own GL renderer and as the step and flip listener for each State it builds, so
 * animation frames and flip ends come back here.
 */
public class ReaderView extends GLSurfaceView implements GLSurfaceView.Renderer, State.StepListener, State.FlipListener, ReaderInterface {

    /**
     * Monitor for handing a texture upload to the GL thread and waiting for it; it is also
     * notified when mState is dropped, so a worker waiting for an upload wakes up.
     */
    private final Object mNotif = new Object();
    private final Book mBook;
    private final LoadEventListener mLoadListener;
    private final FlipEventListener mFlipListener;
    private final boolean mIsTablet;
    private final int marginLeftTop;
    private final int marginLeftBottom;
    private final int marginLeftLeft;
    private final int marginLeftRight;
    private final int marginRightTop;
    private final int marginRightBottom;
    private final int marginRightLeft;
    private final int marginRightRight;
    private final Repository repository = InjectorUtils.INSTANCE.getCatalogRepository();
    /**
     * Write lock is held while mState or mRenderer is replaced or torn down; the read lock is held
     * by code that uses mState and must not see it swapped midway.
     */
    private final ReentrantReadWriteLock mLock;
    private AccessibilityFocusListener accessibilityFocusListener = null;
    /**
     * X coordinates where a touch began and ended; customTouchesEnded compares them to tell a
     * swipe from a tap.
     */
    float initialX = 0, finalX = 0;
    /**
     * RGB_565 bitmap that State draws pages into; it is recycled when prepareRGB replaces it and,
     * on the GL thread, in destroy.
     */
    private Bitmap mBitmapRGB;
    private State mState;
    private BookRenderer mRenderer;
    private BookRenderer.BookRendererListener mRendererListener;
    private JumpListener mJumpListener;
    /**
     * Page ID whose jump notification was held back because pages were still loading; the
     * post-load listener delivers it when mCallJumpListener is set.
     */
    private long mJumpListenerPageId;
    /**
     * Position still waiting to be shown, or null when no jump is pending; OnBookRendererRunnable
     * clears it once its page falls in a rendered range.
     */
    private BookPosition mJumpPosition;
    /**
     * Position of the page on screen; gotoPosition sets it to null so gotoPage works it out again
     * and saves it as the reading position.
     */
    private BookPosition mCurrentPagePosition;
    private boolean mCallJumpListener;
    private PageCompletedListener mPageCompletedListener;
    private int mFontFactor;
    private boolean mIsDoubleSidedLandscape;
    private int mRgbColor;
    private boolean mNightmode;
    private boolean mHyphenation;
    /**
     * Size the current renderer was built for; destroy sets both to zero, and isDoubleSided reads
     * them.
     */
    private int mWidth;
    private int mHeight;
    /**
     * Last size seen by onSurfaceChanged; onSurfaceCreated zeroes them so a new surface always
     * triggers a rebuild.
     */
    private int mSurfaceChangedWidth;
    private int mSurfaceChangedHeight;
    /**
     * Bumped each time mState is dropped; a texture upload queued for an older State sees the
     * change and is skipped.
     */
    private int mSerial = 0;
    /**
     * Static, so all ReaderView instances share it; resizeGLThread compares its width to decide
     * whether the renderer can be kept.
     */
    private static RenderOptions mRenderOptions;

    /**
     * The starting position becomes both the pending jump and the current position. Margins are
     * read from dimension resources and truncated to int, and the surface asks for 8 bits per RGBA
     * channel with no depth or stencil buffer.
     */
    public ReaderView(Context context, Book book, int fontSize, BookPosition bookPosition, LoadEventListener listener, FlipEventListener flipListener, boolean isTablet, boolean hyphenation, int rgbColor, boolean nightmode, boolean isDoubleSidedLandscape) {
        super(context);
        mBook = book;
        mFontFactor = fontSize;
        mLoadListener = listener;
        mFlipListener = flipListener;
        mNightmode = nightmode;
        mLock = new ReentrantReadWriteLock();
        mHyphenation = hyphenation;
        mIsDoubleSidedLandscape = isDoubleSidedLandscape;

        mJumpPosition = bookPosition;
        mCallJumpListener = false;
        mCurrentPagePosition = bookPosition;

        mRgbColor = rgbColor;

        mIsTablet = isTablet;
        Resources resources = getResources();
        marginLeftTop = (int) resources.getDimension(R.dimen.legacy_page_left_margin_top);
        marginLeftBottom = (int) resources.getDimension(R.dimen.legacy_page_left_margin_bottom);
        marginLeftLeft = (int) resources.getDimension(R.dimen.legacy_page_left_margin_left);
        marginLeftRight = (int) resources.getDimension(R.dimen.legacy_page_left_margin_right);
        marginRightTop = (int) resources.getDimension(R.dimen.legacy_page_right_margin_top);
        marginRightBottom = (int) resources.getDimension(R.dimen.legacy_page_right_margin_bottom);
        marginRightLeft = (int) resources.getDimension(R.dimen.legacy_page_right_margin_left);
        marginRightRight = (int) resources.getDimension(R.dimen.legacy_page_right_margin_right);

        // GLSurfaceView requires this before setRenderer.
        setEGLConfigChooser(8, 8, 8, 8, 0, 0);
        getHolder().setFormat(PixelFormat.RGBA_8888);
        setRenderer((Renderer) this);
        // Frames are drawn only on request; onAnimateStep switches to continuous rendering while a
        // flip is running.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    /**
     * Paints soft shadows into the border around the page on the alpha mask. Each edge gets a
     * strip that starts at alpha 0x20 at the page edge and fades outward over border_width, and
     * each strip gets one corner filled by a radial fade. SRC mode replaces the mask pixels
     * instead of blending with them. Border_width is used for the vertical sides too;
     * setupStateWithOrientation always gives border width and height the same value.
     */
    private void drawDropShadows(Canvas canvas) {
        int border_width = mState.border_width();
        Paint paint = new Paint();
        Shader gradient;
        Shader inverted_gradient;

        gradient = new LinearGradient(0.0f, 0.0f, (float) border_width, 0.0f, 0x20000000, 0x00000000, Shader.TileMode.CLAMP);
        inverted_gradient = new RadialGradient(0.0f, 0.0f, (float) border_width, 0x20000000, 0x00000000, Shader.TileMode.CLAMP);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        paint.setDither(true);
        paint.setAntiAlias(true);

        canvas.save();

        // Origin at the top of the right border strip; this draws the right edge and its top
        // corner.
        canvas.translate((float) (mState.page_width() + border_width), (float) border_width);
        paint.setShader(gradient);
        canvas.drawRect(0.0f, 0.0f, (float) border_width, (float) mState.page_height(), paint);
        paint.setShader(inverted_gradient);
        canvas.drawRect(0.0f, (float) -border_width, (float) border_width, 0.0f, paint);
        // Turning the canvas 180 degrees and moving across the page draws the left edge and its
        // bottom corner with the same rectangles.
        canvas.scale(-1.0f, -1.0f);
        canvas.translate((float) (mState.page_width()), (float) -mState.page_height());
        paint.setShader(gradient);
        canvas.drawRect(0.0f, 0.0f, (float) border_width, (float) mState.page_height(), paint);
        paint.setShader(inverted_gradient);
        canvas.drawRect(0.0f, (float) -border_width, (float) border_width, 0.0f, paint);

        canvas.restore();

        canvas.save();
        // Rotating by -90 degrees about the border corner reuses the same steps for the top and
        // bottom edges, with width and height swapped.
        canvas.rotate(-90.0f, (float) border_width, (float) border_width);
        canvas.translate((float) border_width, (float) border_width);
        paint.setShader(gradient);
        canvas.drawRect(0.0f, 0.0f, (float) border_width, (float) mState.page_width(), paint);
        paint.setShader(inverted_gradient);
        canvas.drawRect(0.0f, (float) -border_width, (float) border_width, 0.0f, paint);
        canvas.scale(-1.0f, -1.0f);
        canvas.translate((float) (mState.page_height()), (float) -mState.page_width());
        paint.setShader(gradient);
        canvas.drawRect(0.0f, 0.0f, (float) border_width, (float) mState.page_width(), paint);
        paint.setShader(inverted_gradient);
        canvas.drawRect(0.0f, (float) -border_width, (float) border_width, 0.0f, paint);
        canvas.restore();
    }

    /**
     * Continuous render mode doubles as the "animation running" flag.
     */
    private boolean getAnimating() {
        return getRenderMode() == RENDERMODE_CONTINUOUSLY;
    }

    /**
     * Callers hold the read lock and have checked that mState is not null. If the current position
     * was cleared, a right-hand page in double-sided mode is turned into its left partner, then
     * its position is recorded and saved. If subscribe_missing returns zero, the jump listener is
     * told at once. If it returns a positive value, the page ID is stored and the post-load
     * listener reports it later. A negative value notifies no one.
     */
    private void gotoPage(long pageId) {
        if (mRenderer == null)
            return;

        if (mCurrentPagePosition == null) {
            if (isDoubleSided() && !mRenderer.isLeftPage(pageId))
                pageId = mRenderer.getOppositePageID(pageId);

            mCurrentPagePosition = mRenderer.getPosition(pageId);
            setLastReadingPosition(pageId);
        }

        mState.jump(pageId);
        mJumpPosition = null;

        final int subscribe_missing = mState.subscribe_missing();
        if (subscribe_missing == 0 && mJumpListener != null) {
            mJumpListener.onJump(pageId);
        } else if (subscribe_missing > 0) {
            mJumpListenerPageId = pageId;
            mCallJumpListener = true;
        }
    }

    /**
     * Returns true whenever a State exists, even if the jump is only queued. A page outside
     * State's known range is kept in mJumpPosition and its chapter is prioritized, so
     * OnBookRendererRunnable jumps once that range is reported.
     */
    private boolean gotoPositionInternal(BookPosition position) {
        boolean result = false;

        mLock.readLock().lock();
        try {
            if (mState != null) {
                result = true;
                long pageId = mRenderer.getPageID(position);
                if (BookRenderer.isPageIDValid(pageId) && pageId >= mState.first_page_id() && pageId <= mState.last_page_id()) {
                    gotoPage(pageId);
                    requestRender();
                } else {
                    mJumpPosition = position;
                    mRenderer.prioritize(position.getChapter());
                }
            }
        } finally {
            mLock.readLock().unlock();
        }

        return result;
    }

    /**
     * Builds the 8-bit mask for the page plus its borders, for example 532x732 for a 500x700 page
     * with 16-pixel borders. The border is transparent and the page opaque. It is loaded as
     * texture_alpha0 before the shadows are drawn and as texture_alpha1 after, so State gets a
     * mask with shadows and one without.
     */
    private void prepareAlpha() {
        final int width = mState.page_width() + (mState.border_width() * 2);
        final int height = mState.page_height() + (mState.border_height() * 2);

        net.privevo.core.bridge.flip.Bitmap bitmap0 = new net.privevo.core.bridge.flip.Bitmap(width, height, 8);
        Bitmap androidBitmap = Bitmap.createBitmap(bitmap0.getWidth(), bitmap0.getHeight(), Bitmap.Config.ALPHA_8);
        Canvas canvas0 = new Canvas(androidBitmap);
        bitmap0.setData(androidBitmap);
        bitmap0.setContext(canvas0);

        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        paint.setAlpha(0);
        canvas0.drawRect(0, 0, width, height, paint);
        paint.setAlpha(255);
        canvas0.drawRect(mState.border_width(), mState.border_height(), width - mState.border_width(), height - mState.border_height(), paint);

        Texture.load(mState.texture_alpha0(), bitmap0);
        drawDropShadows(canvas0);
        Texture.load(mState.texture_alpha1(), bitmap0);

        androidBitmap.recycle();
    }

    /**
     * Creates the 16-bit bitmap State draws into and hands it over. It is erased to black so the
     * borders stay black. The canvas is shifted by the border, so drawing at (0,0), including
     * onPreLoad's drawing, lands at the page's top-left.
     */
    private void prepareRGB() {
        final int width = mState.page_width() + mState.border_width() * 2;
        final int height = mState.page_height() + mState.border_height() * 2;

        net.privevo.core.bridge.flip.Bitmap bitmap = new net.privevo.core.bridge.flip.Bitmap(width, height, 16);
        if (mBitmapRGB != null)
            mBitmapRGB.recycle();

        mBitmapRGB = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
        mBitmapRGB.eraseColor(Color.BLACK);

        Canvas canvas = new Canvas(mBitmapRGB);
        canvas.translate(mState.border_width(), mState.border_height());

        bitmap.setData(mBitmapRGB);
        bitmap.setContext(canvas);

        mState.setBitmap(bitmap);
    }

    /**
     * Drops the current state and rebuilds it for the given size
     */
    private void reloadStateGLThread(int width, int height) {
        mLock.writeLock().lock();

        final State oldstate;
        oldstate = mState;
        synchronized (mNotif) {
            mState = null;
            ++mSerial;
            mNotif.notify();
        }

        // Taking the read lock before giving up the write lock downgrades it. Writers stay out
        // while the old State is stopped, but a preload listener still running can take its read
        // lock and finish instead of blocking.
        mLock.readLock().lock();
        mLock.writeLock().unlock();

        if (oldstate != null) {
            oldstate.stop();
            oldstate.uninit();
        }
        mLock.readLock().unlock();

        resizeGLThread(width, height);
    }

    /**
     * called by {@link #reloadStateGLThread(int, int)}
     */
    private void resizeGLThread(int width, int height) {
        mLock.writeLock().lock();

        if (mJumpPosition == null)
            mJumpPosition = mCurrentPagePosition;

        if (mJumpPosition == null)
            mJumpPosition = BookmarkPool.lastReadingPosition(mBook);

        if (mJumpPosition == null)
            try {
                mJumpPosition = new BookPosition(mBook.getStartChapter(), 0);
            } catch (IllegalArgumentException ignored) {
            }

        try {
            int optionsWidth = width;

            // isDoubleSided and this halving both read mWidth and mHeight, which still hold the
            // previous size here. For example, a previous 1920-pixel width gives 960.
            if (isDoubleSided())
                optionsWidth = mWidth / 2;

            // Same size and same options width: the renderer is kept, and only a new State is
            // built. forceCallback makes the renderer report its page range again, so the new
            // State learns which pages exist.
            if (mRenderer != null && (width == mWidth) && (height == mHeight) && (mRenderOptions.getWidth() == optionsWidth)) {
                setupStateWithOrientation(State.Orientation.PORTRAIT_STANDARD, width, height, mRgbColor);
                orientationChangeEnded();
                mState.prepare_initial();
                mRenderer.prioritize(mJumpPosition.getChapter());
                mRenderer.forceCallback();
            } else {
                // The old renderer is detached and paused before it is replaced, so its callbacks
                // no longer reach this view.
                if (mRenderer != null) {
                    mRenderer.setListener(null);
                    mRenderer.pause();
                }

                mWidth = width;
                mHeight = height;
                mRenderer = new BookRenderer(mBook);

                setupStateWithOrientation(State.Orientation.PORTRAIT_STANDARD, width, height, mRgbColor);
                orientationChangeEnded();

                DisplayMetrics metrics = getResources().getDisplayMetrics();

                // Page size comes from the new State, and ydpi is truncated to int.
                mRenderOptions = new RenderOptions(mState.page_width(), mState.page_height(), (int) metrics.ydpi, mFontFactor, isDoubleSided(), mHyphenation);
                mRenderOptions.setMarginsLeft(marginLeftTop, marginLeftBottom, marginLeftLeft, marginLeftRight);
                mRenderOptions.setMarginsRight(marginRightTop, marginRightBottom, marginRightLeft, marginRightRight);
                mRenderOptions.setNightmode(mNightmode);
                // Only phones get these layout flags: landscape uses low-height mode, and portrait
                // (including a square surface) uses narrow mode.
                if (!mIsTablet) {
                    if (width > height) { // landscape
                        mRenderOptions.setLowHeightMode(true);
                    } else { // portrait
                        mRenderOptions.setNarrowMode(true);
                    }
                }

                mRenderer.setOptions(mRenderOptions, mJumpPosition);

                // Callbacks may arrive off the UI thread; both are re-posted with View.post. The
                // "last" flag is not used.
                mRenderer.setListener(new BookRenderer.BookRendererListener() {
                    @Override
                    public void onBookRendererPage(long firstPageID, long lastPageID, boolean last) {
                        final OnBookRendererRunnable onBookRendererPage = new OnBookRendererRunnable(firstPageID, lastPageID);
                        post(onBookRendererPage);
                    }

                    @Override
                    public void onBookRendererError() {
                        post(new Runnable() {

                            @Override
                            public void run() {
                                if (mRendererListener != null)
                                    mRendererListener.onBookRendererError();
                            }
                        });
                    }
                });

                // onSetupComplete is called only when a new renderer is built, not on the reuse
                // path.
                mRenderer.download(mJumpPosition);
                mLoadListener.onSetupComplete();
                mState.prepare_initial();
            }

        } finally {
            mLock.writeLock().unlock();
        }
    }

    private void setAnimating(boolean x) {
        setRenderMode(x ? RENDERMODE_CONTINUOUSLY : RENDERMODE_WHEN_DIRTY);
    }

    /**
     * Saves mCurrentPagePosition, not pageID, to the repository together with the book percentage,
     * so the caller must have set it first. The renderer gets the page ID, and a positive result
     * marks the book as changed.
     */
    private void setLastReadingPosition(long pageID) {

        float percentage = mBook.getPercentageAt(mCurrentPagePosition, false);
        repository.setLastReadingPosition(mBook.getIdentifier(), mCurrentPagePosition.getChapter(), mCurrentPagePosition.getPosition(), percentage);

        if (mRenderer.setLastReadingPosition(pageID) > 0)
            mBook.changed();
    }

    private void setupStateWithOrientation(State.Orientation orientation, int width, int height, int rgbColor) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Borders of 16 pixels exist only in double-sided mode; a single page fills the surface.
        int border_width = !isDoubleSided() ? 0 : 16;
        int border_height = !isDoubleSided() ? 0 : 16;

        mState = new State(width, height, border_width, border_height, orientation.getValue(), isDoubleSided(), rgbColor, 7, mRenderer);

        mState.set_dpi(metrics.xdpi, metrics.ydpi);
    }

    /**
     * Must follow setupStateWithOrientation. It runs on the GL thread because prepareAlpha uploads
     * textures. It wires up the listeners, creates the drawing bitmaps, then starts State and asks
     * it to load every page.
     */
    private void orientationChangeEnded() {
        // First the load listener draws the page into State's bitmap under the read lock. Then the
        // upload is queued to the GL thread and this worker waits on mNotif until it is done.
        mState.setPreLoadListener(() -> {
            mLock.readLock().lock();
            try {
                if (mState != null) {
                    // we're outside the GL thread here
                    net.privevo.core.bridge.flip.Bitmap bitmap = mState.getBitmap();
                    mLoadListener.onPreLoad(bitmap.page_id(), mState.page_width(), mState.page_height(), (Canvas) bitmap.getContext());
                }
            } finally {
                mLock.readLock().unlock();
            }

            // The serial is captured here so that the upload can tell whether State was replaced
            // in the meantime.
            final int serial = mSerial;

            // Always notifies at the end, even when it skips a stale State, so the waiting worker
            // is released.
            Runnable runme = () -> {
                synchronized (mNotif) {
                    mLock.readLock().lock();
                    try {
                        // don't call this on old States
                        if (mState != null && serial == mSerial) {
                            ByteBuffer bytebuffer = mState.getTexture();
                            net.privevo.core.bridge.flip.Bitmap bitmap = mState.getBitmap();
                            if (bytebuffer != null && bitmap != null) {
                                Texture.load(bytebuffer, bitmap);
                            }
                        }
                    } finally {
                        mLock.readLock().unlock();
                    }
                    mNotif.notify();
                }
            };

            // Queueing and waiting happen inside the same monitor, and the upload needs that
            // monitor to notify. So the notify cannot come before the wait begins. If mState is
            // already null, no upload is queued and the worker does not wait.
            synchronized (mNotif) {
                if (mState != null) {
                    // run this in GL thread
                    queueEvent(runme);
                    requestRender();

                    try {
                        mNotif.wait();
                    } catch (InterruptedException ignored) {
                    }
                }
            }

            requestRender();
        });

        // After pages load, a jump notification that gotoPage held back is posted to the UI thread
        // once, and the flag is cleared.
        mState.setPostLoadListener(new State.PostLoadListener() {
            @Override
            public void onWorkerPostLoad() {
                mLoadListener.onPostLoad();

                if (mCallJumpListener) {
                    mCallJumpListener = false;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (mJumpListener != null) {
                                mJumpListener.onJump(mJumpListenerPageId);
                            }
                        }
                    });
                }
            }
        });

        mState.setStepListener(this);
        mState.setFlipListener(this);

        prepareRGB();
        // The alpha mask and shadows are only needed when there is a border, which means
        // double-sided mode.
        if (mState.border_width() > 0 || mState.border_height() > 0)
            prepareAlpha();

        mState.start();
        mState.subscribe_all();
    }

    @Override
    public synchronized void customTouchesBegan(MotionEvent event) {
        mLock.readLock().lock();
        try {
            if (mState != null) {
                initialX = event.getX();
                Touch.gestureBegin(mState, (int) event.getX(), (int) event.getY());
                requestRender();
            }
        } finally {
            mLock.readLock().unlock();
        }
    }

    @Override
    public synchronized boolean customTouchesEnded(MotionEvent event) {
        // Stays true unless the touch was a plain tap in the middle third, so the caller can
        // handle that tap itself.
        boolean result = true;

        mLock.readLock().lock();
        try {
            if (mState != null) {
                finalX = event.getX();
                boolean isSwipeLeft = false, isSwipeRight = false;
                // Moving more than 10 pixels counts as a swipe. A move to the right, for example
                // from 100 to 300, sets isSwipeLeft.
                if (Math.abs(initialX - finalX) > 10) {
                    if (initialX < finalX) {
                        isSwipeLeft = true;
                    } else if (initialX > finalX) {
                        isSwipeRight = true;
                    }
                }

                // Tap zones are quarters of the view width. With 1000 pixels, x above 750 flips
                // forward and x below 250 flips backward, unless the swipe ran the opposite way.
                final int page_width = mState.view_width();
                final int event_x = (int) event.getX();
                final int event_y = (int) event.getY();

                if (!Touch.gestureWasDetected()) {
                    if (event_x > page_width - 0.25 * page_width && !isSwipeLeft) {
                        // touch is on right side of the screen
                        Touch.beginForward(mState, event_x, event_y);
                        // Beginning, stepping and ending at the same point turns a tap into a
                        // complete flip.
                        mState.update();
                        Touch.end(mState, event_x, event_y);
                    } else if (event_x < 0.25 * page_width && !isSwipeRight) {
                        // touch is on left side of the screen
                        Touch.beginBackward(mState, event_x, event_y);
                        mState.update();
                        Touch.end(mState, event_x, event_y);
                    } else if (!isSwipeLeft && !isSwipeRight) {
                        result = false;
                    }
                } else {
                    Touch.gestureEnd(mState, event_x, event_y);
                }

                requestRender();
            }
        } finally {
            mLock.readLock().unlock();
        }

        return result;
    }

    @Override
    public synchronized void customTouchesMoved(MotionEvent event) {
        mLock.readLock().lock();
        try {
            if (mState != null) {
                Touch.gestureMove(mState, (int) event.getX(), (int) event.getY());
                requestRender();
            }
        } finally {
            mLock.readLock().unlock();
        }
    }

    @Override
    public void destroy() {
        mLock.readLock().lock();
        if (mState == null) {
            mLock.readLock().unlock();
            return;
        }
        mState.stop();
        mLock.readLock().unlock();

        mLock.writeLock().lock();
        if (mRenderer != null) {
            mRenderer.setListener(null);
            mRenderer = null;
            mWidth = 0;
            mHeight = 0;
        }
        mLock.writeLock().unlock();

        final Bitmap bitmapToRecycle = mBitmapRGB;

        mBitmapRGB = null;

        queueEvent(new Runnable() {
            @Override
            public void run() {
                mLock.writeLock().lock();
                try {
                    if (mState != null) {
                        mState.uninit();
                        mState = null;
                        bitmapToRecycle.recycle();
                    }
                } finally {
                    mLock.writeLock().unlock();
                }
            }
        });

        requestRender();
    }

    @Override
    public synchronized void flipBackward() {
        mLock.readLock().lock();
        try {
            if (mState != null) {
                // (-1, -1) starts a flip with no touch point; update sets it moving.
                Touch.beginBackward(mState, -1, -1);
                mState.update();
                requestRender();
            }
        } finally {
            mLock.readLock().unlock();
        }
    }

    @Override
    public synchronized void flipForward() {
        mLock.readLock().lock();
        try {
            if (mState != null) {
                Touch.beginForward(mState, -1, -1);
                mState.update();
                requestRender();
            }
        } finally {
            mLock.readLock().unlock();
        }
    }

    @Override
    public int getBackgroundColor(long pageID) {
        if (mRenderer == null)
            return 0;

        int origRgbColor = mRenderer.getBackgroundColor(pageID);

        int r = (origRgbColor >> 16) & 0xFF;
        int g = (origRgbColor >> 8) & 0xFF;
        int b = origRgbColor & 0xFF;

        r = (int) (r * Color.red(mRgbColor) * 0.9838056599f / 255.0f);
        g = (int) (g * Color.green(mRgbColor) * 0.9838056599f / 255.0f);
        b = (int) (b * Color.blue(mRgbColor) * 0.9838056599f / 255.0f);

        return Color.rgb(r, g, b);
    }

    @Override
    public int getBackgroundColorRaw(long pageID) {
        if (mRenderer == null)
            return 0;

        int origRgbColor = mRenderer.getBackgroundColor(pageID);

        int r = (origRgbColor >> 16) & 0xFF;
        int g = (origRgbColor >> 8) & 0xFF;
        int b = origRgbColor & 0xFF;

        return Color.rgb(r, g, b);
    }

    @Override
    public int getChapterNumberAtPercentage(float percentage) {
        mLock.readLock().lock();
        try {
            if (mRenderer != null) {
                BookPosition pos = mRenderer.getPosition(percentage);
                return pos.getChapter();
            } else
                return 0;
        } finally {
            mLock.readLock().unlock();
        }
    }

    @Override
    public long getCurrentPageId() {
        mLock.readLock().lock();
        try {
            if (mState != null)
                return mState.current_front_page_id();
            else
                return -1;
        } finally {
            mLock.readLock().unlock();
        }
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
        }
        return marginLeftLeft;
    }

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
        }
        return marginRightLeft;
    }

    @Override
    public int getNumberOfPages() {
        if (mRenderer == null)
            return 0;
        else
            return mRenderer.getTotalNumberOfPages();
    }

    @Override
    public long getOppositePageId(long pageID) {
        if (mRenderer == null)
            return 0;

        return mRenderer.getOppositePageID(pageID);
    }

    /**
     * Maps a percentage to a position and then to a page ID; returns 0 without a renderer.
     */
    public long getPageIdAtPercentage(float percentage) {
        if (mRenderer == null)
            return 0;

        BookPosition position = mRenderer.getPosition(percentage);
        return mRenderer.getPageID(position);
    }

    @Override
    public long getPageIdAtPosition(BookPosition position) {
        if (mRenderer == null)
            return 0;

        return mRenderer.getPageID(position);
    }

    @Override
    public int getPageInChapter(long page_id) {
        if (mRenderer == null)
            return 0;
        else
            return mRenderer.getPageInChapter(page_id);
    }

    @Override
    public int getPageNumber(long page_id) {
        if (mRenderer == null)
            return 0;
        else
            return mRenderer.getPageNumber(page_id);
    }

    @Override
    public int getPageNumberAtPercentage(float percentage) {
        int res = 1;
        mLock.readLock().lock();
        try {
            if (mRenderer != null) {
                BookPosition pos = mRenderer.getPosition(percentage);
                res = mRenderer.getPageNumberAtPosition(pos);
            }
        } finally {
            mLock.readLock().unlock();
        }

        return res;
    }

    @Override
    public int getPageNumberAtPosition(BookPosition position) {
        if (mRenderer == null)
            return 0;
        else
            return mRenderer.getPageNumberAtPosition(position);
    }

    @Override
    public String getPageText() {
        if (mRenderer == null)
            return null;

        long pageId = getCurrentPageId();

        mRenderer.selectionSet(pageId, BookRenderer.SelectionOp.SELECTION_SET_PAGE, 0, 0);

        return mRenderer.selectionText(pageId);
    }

    @Override
    public int getPageWidth() {
        mLock.readLock().lock();
        try {
            if (mState != null)
                return mState.page_width();
            else
                return 0;
        } finally {
            mLock.readLock().unlock();
        }
    }

    @Override
    public int getPagesLeftInChapter(long pageId) {
        if (mRenderer == null)
            return 0;

        return mRenderer.getPagesLeftInChapter(pageId);
    }

    @Override
    public BookPosition getPositionAtPercentage(float percentage) {
        BookPosition pos = null;

        if (mRenderer != null)
            pos = mRenderer.getPosition(percentage);

        return pos;
    }

    @Override
    public BookRenderer getRenderer() {
        return mRenderer;
    }

    @Override
    public void gotoPosition(BookPosition toPagePosition, BookPosition backToPosition) {
        // Clearing this makes gotoPage recompute and save the reading position for the target
        // page. The back position is set only when a State existed.
        mCurrentPagePosition = null;

        if (gotoPositionInternal(toPagePosition))
            mState.set_back_book_position(backToPosition);
    }

    @Override
    public void indirectRun(Runnable runme) {
        post(runme);
    }

    @Override
    public boolean isDoubleSided() {
        return (mIsDoubleSidedLandscape && (mWidth > mHeight));
    }

    @Override
    public boolean isLeftPage(long pageID) {
        if (mRenderer == null)
            return false;

        return mRenderer.isLeftPage(pageID);
    }

    @Override
    public boolean isPageBookmarked(long pageId) {
        if (mRenderer == null)
            return false;

        return mRenderer.isPageBookmarked(pageId);
    }

    @Override
    public boolean isPageSynthesized(long pageId) {
        mLock.readLock().lock();
        try {
            return mRenderer != null && mRenderer.isPageSynthesized(pageId);
        } finally {
            mLock.readLock().unlock();
        }
    }

    @Override
    public boolean isRenderingDone() {
        if (mRenderer == null)
            return false;

        return mRenderer.isRenderingDone();
    }

    @Override
    public LinkInfo linkAt(float x, float y) {
        mLock.readLock().lock();
        try {
            if (mState != null) {
                long pageId = mState.current_front_page_id();
                if (mRenderer != null)
                    return mRenderer.getLink(pageId, (int) x, (int) y);
            }
        } finally {
            mLock.readLock().unlock();
        }
        return null;
    }

    @Override
    public void onAnimateStep() {
        if (mState.is_active()) {
            if (!getAnimating()) {
                setAnimating(true);
                mState.frame_counter_start();
            }
        } else if (getAnimating()) {
            mState.frame_counter_stop();
            setAnimating(false);
        }
    }

    @Override
    public synchronized void onDrawFrame(GL10 gl) {
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        mLock.readLock().lock();
        try {
            if (mState != null) {
                mState.update();
                mState.draw(mNightmode);
            }
        } finally {
            mLock.readLock().unlock();
        }
    }

    @Override
    public void onPageFlippingEnded() {
        mLock.readLock().lock();
        try {
            if (mState != null) {
                long pageID = mState.current_front_page_id();
                mCurrentPagePosition = mRenderer.getPosition(pageID);
                setLastReadingPosition(pageID);

                mFlipListener.onPageFlippingEnded(pageID);
            }
        } finally {
            mLock.readLock().unlock();
        }
    }

    @Override
    public void onPageFlippingStarted() {
        mFlipListener.onPageFlippingStarted();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mRenderer != null) {
            mRenderer.pause();
            mRenderer.cancelReading();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mRenderer != null) {
            mRenderer.resume();
            // Only a page ID of zero skips readingStarted.
            final long pageId = getCurrentPageId();
            if (pageId != 0)
                mRenderer.readingStarted(pageId);
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        if (width != mSurfaceChangedWidth || height != mSurfaceChangedHeight) {
            mSurfaceChangedWidth = width;
            mSurfaceChangedHeight = height;
            reloadStateGLThread(width, height);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Zeroing the last size makes the first onSurfaceChanged after a new surface rebuild State
        // and its textures, even at the same size.
        mSurfaceChangedWidth = 0;
        mSurfaceChangedHeight = 0;
    }

    @Override
    public void pause() {
        onPause();
    }

    @Override
    public void reloadAllPages() {
        mLock.readLock().lock();
        try {
            if (mState != null) {
                // Re-subscribing every page makes State fetch and redraw all of them.
                mState.subscribe_all();
                requestRender();
            }
        } finally {
            mLock.readLock().unlock();
        }
    }

    @Override
    public void reloadPage(long pageId) {
        mLock.readLock().lock();
        try {
            if (mState != null) {
                mState.subscribe(pageId);

                // A spread shows both pages, so the opposite page is reloaded as well.
                if (isDoubleSided()) {
                    long pageId1 = getOppositePageId(pageId);
                    mState.subscribe(pageId1);
                }

                requestRender();
            }
        } finally {
            mLock.readLock().unlock();
        }
    }

    /**
     * Queues a rebuild at the current view size. resizeGLThread compares that size and the options
     * width with mWidth and mHeight to decide whether the renderer can be kept.
     */
    public void reloadState() {
        if (mState == null)
            return;

        queueEvent(() -> {
            reloadStateGLThread(mState.view_width(), mState.view_height());
        });

        requestRender();
    }

    public void removeBookmark(long pageId) {
        if (mRenderer == null)
            return;

        mRenderer.removeBookmark(pageId);
    }

    @Override
    public void removeBookmarkFromFontPage() {
        mLock.readLock().lock();
        try {
            if (mState != null) {
                removeBookmark(mState.current_front_page_id());
            }
        } finally {
            mLock.readLock().unlock();
        }
    }

    @Override
    public void resume() {
        onResume();
    }

    @Override
    public boolean onSwipeRight() {
        return false;
    }

    @Override
    public boolean onSwipeLeft() {
        return false;
    }

    @Override
    public void sendAccessibilityEvent(int eventType) {
        super.sendAccessibilityEvent(eventType);

        if (accessibilityFocusListener == null)
            return;

        if (eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
            accessibilityFocusListener.onFocused();

        } else if (eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED) {
            accessibilityFocusListener.onFocusedCleared();
        }

    }

    @Override
    public void setAccessibilityFocusListener(AccessibilityFocusListener listener) {
        accessibilityFocusListener = listener;
    }

    public void setBookmark(long pageId) {
        if (mRenderer == null)
            return;

        mRenderer.setBookmark(pageId);
    }

    @Override
    public void setBookmarkForFrontPage() {
        mLock.readLock().lock();
        try {
            if (mState != null)
                setBookmark(mState.current_front_page_id());
        } finally {
            mLock.readLock().unlock();
        }
    }

    @Override
    public boolean setDoubleSidedLandscape(boolean enabled) {
        mIsDoubleSidedLandscape = enabled;

        if (mWidth > mHeight) {
            mRenderOptions.setDoubleSided(enabled);

            reloadState();

            if (mRenderer == null)
                return true;

            (new Handler()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    mJumpPosition = mCurrentPagePosition;
                    mRenderer.setOptions(mRenderOptions, mCurrentPagePosition);
                }
            }, 100);

            return true;
        }

        return false;
    }

    @Override
    public boolean setFontSize(int factor) {
        if (mRenderer == null)
            return false;

        mFontFactor = factor;

        mRenderOptions.setFontFactor(factor);
        mJumpPosition = mCurrentPagePosition;

        return mRenderer.setOptions(mRenderOptions, mJumpPosition) == 0;
    }

    @Override
    public void setGoBackPosition(BookPosition bookPosition) {
        mLock.readLock().lock();
        try {
            if (mState != null)
                mState.set_back_book_position(bookPosition);
        } finally {
            mLock.readLock().unlock();
        }
    }

    @Override
    public void setHyphenation(boolean enabled) {
        if (mRenderer == null)
            return;

        mHyphenation = enabled;

        mRenderOptions.setHyphenation(enabled);
        mJumpPosition = mCurrentPagePosition;
        mRenderer.setOptions(mRenderOptions, mJumpPosition);
    }

    @Override
    public void setJumpListener(JumpListener listener) {
        mJumpListener = listener;
    }

    @Override
    public void setPageCompletedListener(PageCompletedListener listener) {
        mPageCompletedListener = listener;
    }

    @Override
    public void setReaderMode(int rgbColor, boolean nightMode) {
        mRgbColor = rgbColor;
        mNightmode = nightMode;

        if (mRenderOptions != null)
            mRenderOptions.setNightmode(nightMode);

        reloadState();

        if (mRenderer == null)
            return;

        mJumpPosition = mCurrentPagePosition;
        mRenderer.setOptions(mRenderOptions, mJumpPosition);
    }

    @Override
    public void setRendererErrorListener(BookRenderer.BookRendererListener listener) {
        mRendererListener = listener;
    }

    /**
     * onPreLoad runs on State's worker thread with the page canvas already shifted past the
     * border. onSetupComplete runs only after a new renderer is built.
     */
    public interface LoadEventListener {
        public void onSetupComplete();

        public void onPreLoad(long pageId, int stateWidth, int stateHeight, Canvas canvas);

        public void onPostLoad();
    }

    public interface FlipEventListener {
        public void onPageFlippingStarted();

        public void onPageFlippingEnded(long pageID);
    }

    /**
     * Runs on the UI thread for each page range the renderer reports. It widens State's page
     * range, then either carries out a pending jump now in range or loads pages: all of them when
     * the overlay needs redrawing, otherwise only the missing ones. While a jump is pending but
     * still out of range, no pages are subscribed.
     */
    private class OnBookRendererRunnable implements Runnable {
        private long start;
        private long end;

        public OnBookRendererRunnable(long start, long end) {
            this.start = start;
            this.end = end;
        }

        @Override
        public void run() {
            mLock.readLock().lock();
            try {
                if (mState != null && mRenderer != null) {
                    int rendererPages = mRenderer.getTotalNumberOfPages();

                    mState.set_page_range(start, end, rendererPages);

                    if (mJumpPosition != null) {
                        long pageId = mRenderer.getPageID(mJumpPosition);
                        if (BookRenderer.isPageIDValid(pageId) && pageId >= start && pageId <= end) {
                            mJumpPosition = null;
                            gotoPage(pageId);
                        }
                    } else if (mState.overlay_needs_to_be_redrawn(true)) {
                        mState.subscribe_all();
                    } else {
                        mState.subscribe_missing();
                    }
                }

                requestRender();
            } finally {
                mLock.readLock().unlock();
            }

            // Called outside the lock and even when there is no State or renderer.
            if (mPageCompletedListener != null)
                mPageCompletedListener.onPageCompleted();
        }
    }
}
