/*
 * Shows a book's pages on an OpenGL surface with a page-flip animation, using a bridge State for
 * animation and textures and a BookRenderer for layout. When the surface size changes,
 * reloadStateGLThread tears down the old State and resizeGLThread builds a new one, either keeping
 * the renderer or creating a new renderer with fresh RenderOptions. Renderer page callbacks are
 * posted to the UI thread as OnBookRendererRunnable, which sets the available page range and then
 * completes a pending jump or subscribes pages. State worker threads draw page content through
 * LoadEventListener onto a shared bitmap and hand the texture upload to the GL thread, waiting on
 * mNotif until it is done. mState and mRenderer are replaced only under the write lock of mLock;
 * everything else reads them under the read lock and checks for null.
 */
package net.privevo.reader.views.reader;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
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
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.nio.ByteBuffer;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.BookPosition;
import net.privevo.core.bridge.BookRenderer;
import net.privevo.core.bridge.BookRenderer.BookRendererListener;
import net.privevo.core.bridge.BookmarkPool;
import net.privevo.core.bridge.LinkInfo;
import net.privevo.core.bridge.RenderOptions;
import net.privevo.core.bridge.flip.State;
import net.privevo.core.bridge.flip.State.FlipListener;
import net.privevo.core.bridge.flip.State.Orientation;
import net.privevo.core.bridge.flip.State.PostLoadListener;
import net.privevo.core.bridge.flip.State.PreLoadListener;
import net.privevo.core.bridge.flip.State.StepListener;
import net.privevo.core.bridge.flip.Texture;
import net.privevo.core.bridge.flip.Touch;
import net.privevo.reader.R;

/**
 * Acts as its own GL renderer and as the State's flip and step listener. The GL objects are not
 * built in the constructor; they come from the first onSurfaceChanged.
 */
@SuppressLint("ViewConstructor")
public class ReaderView extends GLSurfaceView implements
        GLSurfaceView.Renderer, FlipListener, StepListener, ReaderInterface {

    /**
     * onSetupComplete fires on the GL thread after a new renderer is installed. onPreLoad runs on
     * a State worker and draws a page's content onto the given canvas before its texture is
     * uploaded. onPostLoad follows a finished load.
     */
    public interface LoadEventListener {
        public void onSetupComplete();

        public void onPreLoad(long page_id, int width, int height, Canvas c);

        public void onPostLoad();
    }

    /**
     * Receives the State's flip callbacks through this view; the end callback carries the new
     * front page id after its position has been recorded.
     */
    public interface FlipEventListener {
        public void onPageFlippingStarted();

        public void onPageFlippingEnded(long frontPageId);
    }

    /**
     * Only error callbacks reach this listener, posted to the UI thread by BookRoboletteListener.
     */
    private BookRenderer.BookRendererListener mRendererListener;


    /**
     * Page margins read once from dimension resources and truncated to whole pixels; they go into
     * RenderOptions for the left and right page and are exposed by getMarginsLeft and
     * getMarginsRight.
     */
    private final int marginLeftTop;
    private final int marginLeftBottom;
    private final int marginLeftLeft;
    private final int marginLeftRight;

    private final int marginRightTop;
    private final int marginRightBottom;
    private final int marginRightLeft;
    private final int marginRightRight;


    /**
     * User preference only; a two-page spread is used only when this is set and the laid-out width
     * exceeds the height (see isDoubleSided).
     */
    private boolean mIsDoubleSidedLandscape = false;
    /**
     * X coordinates of touch-down and touch-up, compared in customTouchesEnded to tell a swipe
     * from a tap.
     */
    float initialX = 0, finalX = 0;
    private boolean mIsTablet;

    // in order to keep page jump notifications in the correct order we set a serial number to them
    private int mSerial = 0;
    /**
     * Monitor for the hand-off between a State preload worker and the GL thread.
     * reloadStateGLThread also bumps mSerial under it and notifies, which releases a worker that
     * is still waiting.
     */
    private final Object mNotif = new Object();

    // Book & State used for rendering the pages with JPaging
    private BookRenderer mRenderer;
    /**
     * Set to null between teardown and rebuild, so every user checks it under the read lock first.
     */
    private State mState;

    // Book jp_book
    private Book mBook;

    // Book position required for transitions between
    // dual-side, single-side & font sizes
    private BookPosition mJumpPosition;
    /**
     * Updated when a flip ends or on the first gotoPage after a jump; used as the jump target
     * whenever options change, so relayout returns to the same content.
     */
    private BookPosition mCurrentPagePosition;
    // A JumpListener is called at the next update where a page is set
    private JumpListener mJumpListener;
    /**
     * Page to report to mJumpListener once the pages missing at jump time have loaded; only read
     * while mCallJumpListener is true.
     */
    private long mJumpListenerPageId;
    // Variable determining if the Jump Listener should be called
    // After the current position is set in onUpdate()
    private boolean mCallJumpListener;

    /**
     * Static, so one instance is shared by every ReaderView; it is replaced whenever
     * resizeGLThread creates a new renderer.
     */
    private static RenderOptions mRenderOptions;
    /**
     * Font scale passed to RenderOptions; changed by setFontSize.
     */
    private int mFontFactor;

    /**
     * Not checked for null before use; it is called from both the GL thread and State workers.
     */
    private LoadEventListener mLoadListener;

    /**
     * Not checked for null; onPageFlippingStarted and onPageFlippingEnded call it directly.
     */
    private FlipEventListener mFlipListener;
    private PageCompletedListener mPageCompletedListener;

    /**
     * Colour passed to State as its grey level and used in getBackgroundColor to tint each channel
     * of a page's background.
     */
    private int mRgbColor;
    private boolean mNightmode;
    private boolean mHyphenation;

    /**
     * Last size seen by onSurfaceChanged; onSurfaceCreated zeroes it so the next size change
     * always rebuilds.
     */
    private int mSurfaceChangedWidth;
    private int mSurfaceChangedHeight;

    /**
     * Size the current renderer was laid out for. destroy resets it to zero, so the next resize
     * creates a new renderer instead of reusing one.
     */
    private int mWidth;
    private int mHeight;

    // Alpha and RGB bitmaps
    private Bitmap mBitmapRGB;
    /**
     * Read lock for any use of mState or mRenderer, write lock to replace them;
     * reloadStateGLThread downgrades from write to read.
     */
    private ReentrantReadWriteLock mLock;

    /**
     * Stores the settings and uses the given position as both the pending jump and the current
     * position. It then reads the margins and sets up GL with 8-bit RGBA, no depth or stencil
     * buffer, and this view as the renderer.
     */
    public ReaderView(Context context, Book jp_book, int font_factor, BookPosition position, LoadEventListener listener, FlipEventListener flipEventListener,
                      boolean tablet, boolean hyphenation, int color, boolean inverted_colors, boolean isDoubleSidedLandscape) {
        super(context);
        mBook = jp_book;
        mFontFactor = font_factor;
        mLoadListener = listener;
        mFlipListener = flipEventListener;

        mNightmode = inverted_colors;
        mLock = new ReentrantReadWriteLock();
        mHyphenation = hyphenation;
        mIsDoubleSidedLandscape = isDoubleSidedLandscape;

        // Set initial jp_book position for rendering
        mJumpPosition = position;
        // No jump notification is pending until gotoPage finds pages missing.
        mCallJumpListener = false;
        mCurrentPagePosition = position;
        mRgbColor = color;
        mIsTablet = tablet;

        Resources resources = getResources();
        marginLeftTop = (int) resources.getDimension(R.dimen.page_left_margin_top);
        marginLeftBottom = (int) resources.getDimension(R.dimen.page_left_margin_bottom);
        marginLeftLeft = (int) resources.getDimension(R.dimen.page_left_margin_left);
        marginLeftRight = (int) resources.getDimension(R.dimen.page_left_margin_right);

        marginRightTop = (int) resources.getDimension(R.dimen.page_right_margin_top);
        marginRightBottom = (int) resources.getDimension(R.dimen.page_right_margin_bottom);
        marginRightLeft = (int) resources.getDimension(R.dimen.page_right_margin_left);
        marginRightRight = (int) resources.getDimension(R.dimen.page_right_margin_right);


        // Configure our GLListview
        setEGLConfigChooser(8, 8, 8, 8, 0, 0);
        // Surface format matches the 8-bit RGBA config chosen on the line above.
        getHolder().setFormat(PixelFormat.RGBA_8888);
        setRenderer(this);
        // Frames are drawn only on requestRender; setAnimating switches to continuous rendering
        // while a flip animates.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    /**
     * Maps the reader interface's pause and resume onto the GL view lifecycle, including the
     * renderer handling in onPause and onResume below.
     */
    @Override
    public void pause() {
        onPause();
    }

    @Override
    public void resume() {
        onResume();
    }

    /**
     * Runs on the UI thread after the renderer reports that pages start..end are laid out. It sets
     * the State's page range, then completes a pending jump if its page now falls inside that
     * range. With no pending jump it subscribes every page when the overlay needs redrawing, or
     * only missing ones otherwise. PageCompletedListener is called after the lock is released.
     */
    private class OnBookRendererRunnable implements Runnable {
        private long start = 0;
        private long end = 0;

        public OnBookRendererRunnable(long start, long end) {
            this.start = start;
            this.end = end;
        }

        @Override
        public void run() {
            mLock.readLock().lock();
            try {
                if (mState != null && mRenderer != null) {

                    int num_pages = mRenderer.getTotalNumberOfPages();

                    // Set page range (used to subscribe only available pages)
                    mState.set_page_range(start, end, num_pages);

                    if (mJumpPosition != null) {

                        // After orientation change
                        long pid = mRenderer.getPageID(mJumpPosition);
                        // A jump completes only once its page is valid and in range. Example: a
                        // target of page 120 with range 0..80 stays pending in mJumpPosition until
                        // a later callback covers it.
                        if (BookRenderer.isPageIDValid(pid) && pid >= start && pid <= end) {
                            mJumpPosition = null;
                            gotoPage(pid);
                        }
                    } else if (mState.overlay_needs_to_be_redrawn(true)) {
                        mState.subscribe_all();
                    } else {
                        mState.subscribe_missing();
                    }
                }
                // A frame is requested even when State or renderer is absent; onDrawFrame then
                // only clears.
                requestRender();
            } finally {
                mLock.readLock().unlock();
            }

            // Called after every renderer page callback, even one that found no State.
            if (mPageCompletedListener != null)
                mPageCompletedListener.onPageCompleted();
        }
    }

    /**
     * Stops the State workers under the read lock, then detaches and drops the renderer under the
     * write lock and zeroes the laid-out size. Uninit of the State and recycling of the bitmap are
     * queued to the GL thread, where the State draws. With no State nothing is done, so the
     * renderer is kept.
     */
    @Override
    public void destroy() {
        mLock.readLock().lock();
        if (mState == null) {
            mLock.readLock().unlock();
            return;
        }

        // Workers are stopped before the renderer is detached and dropped.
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

        // The bitmap is captured now, so the queued task recycles this one even though the field
        // is cleared at once.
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

        // Requests a frame after queueing the teardown; with mState null, onDrawFrame only clears
        // the screen.
        requestRender();
    }

    /**
     * Pauses the GL thread first, then pauses the renderer and cancels its reading session.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mRenderer != null) {
            mRenderer.pause();
            mRenderer.cancelReading();
        }
    }

    /**
     * Resumes the renderer and restarts reading at the current front page, skipping a page id of
     * 0.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mRenderer != null) {
            mRenderer.resume();
            long pid = getCurrentPageId();
            if (pid != 0)
                mRenderer.readingStarted(pid);
        }
    }

    /**
     * Stores colour and night mode, updates the shared options, and rebuilds the State on the GL
     * thread so the new grey level applies. Options are then reapplied with the current position
     * as the jump target, so the later page callback jumps back to it.
     */
    @Override
    public void setReaderMode(int rgb_color, boolean nightmode) {
        mRgbColor = rgb_color;
        mNightmode = nightmode;
        if (mRenderOptions != null)
            mRenderOptions.setNightmode(mNightmode);
        reloadState();
        if (mRenderer != null) {
            mJumpPosition = mCurrentPagePosition;
            mRenderer.setOptions(mRenderOptions, mCurrentPagePosition);
        }
    }

    /**
     * Always stores the preference but applies it only in landscape (laid-out width greater than
     * height). It updates the options, rebuilds the State and, 100 ms later on this thread's
     * Handler, reapplies the options with the current position as jump target. Returns whether it
     * was applied; in portrait the flag takes effect through isDoubleSided at the next resize.
     */
    @Override
    public boolean setDoubleSidedLandscape(boolean enabled) {
        mIsDoubleSidedLandscape = enabled;
        if (mWidth > mHeight) {
            mRenderOptions.setDoubleSided(mIsDoubleSidedLandscape);
            reloadState();
            if (mRenderer != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mJumpPosition = mCurrentPagePosition;
                        mRenderer.setOptions(mRenderOptions, mCurrentPagePosition);
                    }
                }, 100);


            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds the State's drawing target: a 16-bit RGB_565 bitmap the size of the page plus the
     * border on each side. Example: page width 600 with border_width 16 gives 632. Its canvas is
     * shifted by the border so drawing at (0,0) lands at the page's top-left; the preload listener
     * draws pages through this canvas.
     */
    private void prepareRGB() {
        // Get the entire bitmap size from jPaging
        int border = mState.border_width();
        int borderHeight = mState.border_height();

        int w = mState.page_width() + border * 2;
        int h = mState.page_height() + borderHeight * 2;

        // Get an jPaging Bitmap from Android Canvas
        net.privevo.core.bridge.flip.Bitmap bitmap = new net.privevo.core.bridge.flip.Bitmap(w, h, 16);
        // The previous bitmap is recycled, because each State rebuild calls this again.
        if (mBitmapRGB != null)
            mBitmapRGB.recycle();


        mBitmapRGB = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);


        // The border area stays black; page content is drawn only inside the translated region.
        mBitmapRGB.eraseColor(Color.BLACK);

        Canvas canvas = new Canvas(mBitmapRGB);

        canvas.translate(border, borderHeight);
        bitmap.setData(mBitmapRGB);
        bitmap.setContext(canvas);
        mState.setBitmap(bitmap);
    }

    /**
     * Runs only when the State has a border. It builds an 8-bit alpha mask that is transparent
     * over the border and opaque over the page, and uploads it as texture_alpha0. It then draws
     * drop shadows into the border and uploads the result as texture_alpha1. The temporary bitmap
     * is recycled once both uploads are done.
     */
    private void prepareAlpha() {

        int border = mState.border_width();
        int borderHeight = mState.border_height();
        int w = mState.page_width() + border * 2;
        int h = mState.page_height() + borderHeight * 2;
        net.privevo.core.bridge.flip.Bitmap bitmap = new net.privevo.core.bridge.flip.Bitmap(
                w, h, 8);
        Bitmap bitmap_alpha = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(bitmap_alpha);

        bitmap.setData(bitmap_alpha);
        bitmap.setContext(canvas);

        Paint paint = new Paint();
        // SRC mode replaces pixels rather than blending, so the alpha-0 rectangle clears the whole
        // mask before the opaque page area is drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        paint.setAlpha(0);
        canvas.drawRect(0, 0, w, h, paint);
        paint.setAlpha(255);
        canvas.drawRect(border, borderHeight, w - border, h - borderHeight, paint);

        Texture.load(mState.texture_alpha0(), bitmap);

        drawDropShadows(canvas);

        Texture.load(mState.texture_alpha1(), bitmap);

        bitmap_alpha.recycle();
    }


    /**
     * Method to create drop shadow on all sides of a canvas.
     *
     * @param c can be a canvas which is a wrapper for the native skia canvas and allows drawing
     */
    private void drawDropShadows(Canvas c) {
        // The border width is the shadow depth on all four sides. The linear gradient fades the
        // edge strips and the radial one, centred on a page corner, fades the corners, both from
        // low-alpha black to transparent.
        int b = mState.border_width();
        Paint paint = new Paint();
        LinearGradient gradient = new LinearGradient(0, 0, b, 0, 0x20000000, 0x00000000, Shader.TileMode.CLAMP);
        RadialGradient edge = new RadialGradient(0, 0, b, 0x20000000, 0x00000000, Shader.TileMode.CLAMP);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        paint.setDither(true);
        paint.setAntiAlias(true);

        c.save();
        // Origin moves to the page's top-right corner at (page_width + b, b); the strip covers the
        // right edge and the rectangle above it the top-right corner.
        c.translate(mState.page_width() + b, b);
        paint.setShader(gradient);
        c.drawRect(0, 0, b, mState.page_height(), paint);
        paint.setShader(edge);
        c.drawRect(0, -b, b, 0, paint);

        // Point reflection followed by this translate puts the origin at (b, b + page_height), the
        // page's bottom-left. The same two rectangles then become the left edge, fading leftward,
        // and the bottom-left corner.
        c.scale(-1, -1);
        c.translate(mState.page_width(), -mState.page_height());

        paint.setShader(gradient);
        c.drawRect(0, 0, b, mState.page_height(), paint);
        paint.setShader(edge);
        c.drawRect(0, -b, b, 0, paint);
        c.restore();

        c.save();
        // After rotating -90 around (b, b) and translating, local (x, y) maps to screen (y + b, b
        // - x). The strip lies above the top edge and the corner rectangle at the top-left.
        c.rotate(-90, b, b);
        c.translate(b, b);

        paint.setShader(gradient);
        c.drawRect(0, 0, b, mState.page_width(), paint);
        paint.setShader(edge);
        c.drawRect(0, -b, b, 0, paint);

        // Mirrors the rotated frame so the origin sits at the page's bottom-right (page_width + b,
        // b + page_height), drawing the bottom edge and the bottom-right corner.
        c.scale(-1, -1);
        c.translate(mState.page_height(), -mState.page_width());

        paint.setShader(gradient);
        c.drawRect(0, 0, b, mState.page_width(), paint);
        paint.setShader(edge);
        c.drawRect(0, -b, b, 0, paint);
        c.restore();
    }

    /**
     * Creates a new State for the given view size. The gap between views is 16 in double-sided
     * mode and 0 otherwise; grey_level is the reader colour and the renderer is attached. It then
     * passes the screen dpi. Both callers hold the write lock and pass PORTRAIT_STANDARD.
     */
    private void setupStateWithOrientation(Orientation ori, int width, int height, int grey_level) {

        final int SPACE_BETWEEN_VIEWS = 16;
        final int border = isDoubleSided() ? SPACE_BETWEEN_VIEWS : 0;


        DisplayMetrics metrics = getResources().getDisplayMetrics();

        // 7: prefetch flags
        mState = new State(width, height, border, border, ori.getValue(),
                isDoubleSided(), grey_level, 7, mRenderer);

        mState.set_dpi(metrics.xdpi, metrics.ydpi);

    }

    /**
     * Reloads the page with a given page id, if the state is available.
     *
     * @param page_id
     */
    public void reloadPage(long page_id) {
        // In double-sided mode the facing page is subscribed too, so both halves of the spread are
        // redrawn.
        final long pid = page_id;
        mLock.readLock().lock();
        try {
            if (mState != null) {
                mState.subscribe(pid);
                if (isDoubleSided()) mState.subscribe(getOppositePageId(pid));
                requestRender();
            }
        } finally {
            mLock.readLock().unlock();
        }
    }

    /**
     * Reloads all pages if the state is available
     */
    public void reloadAllPages() {
        // Resubscribes every page of the current State so all of them are redrawn.
        mLock.readLock().lock();
        try {
            if (mState != null) {
                this.mState.subscribe_all();
                requestRender();
            }
        } finally {
            mLock.readLock().unlock();
        }
    }

    private void setLastReadingPosition(long pageId) {
        // The book is marked changed only when the renderer returns a positive result.
        if (mRenderer.setLastReadingPosition(pageId) > 0) {
            mBook.changed();
        }
    }

    /**
     * Wires up a freshly created State: a preload hook that draws and uploads each page, a
     * postload hook for deferred jump notices, and this view as step and flip listener. Bitmap and
     * alpha textures are prepared before start() launches the workers that draw into them, then
     * every page is subscribed.
     */
    private void orientationChangeEnded() {
        mState.setPreLoadListener(new PreLoadListener() {

            // Runs on a State worker. It draws the page through onPreLoad under the read lock,
            // then has the GL thread upload the texture and blocks until that is done. The serial
            // taken here lets the GL task skip the upload if reloadStateGLThread replaced the
            // State meanwhile. Example: serial 3 captured, reload makes it 4, so the task skips
            // the upload but still notifies.
            @Override
            public void onWorkerPreLoad() {
                // Call the preLoad Callback and write content on the canvas
                mLock.readLock().lock();
                try {
                    if (mState != null) {
                        mLoadListener.onPreLoad(mState.getBitmap().page_id(),
                                mState.page_width(),
                                mState.page_height(),
                                (Canvas) mState.getBitmap().getContext()
                        );
                    }
                } finally {
                    mLock.readLock().unlock();
                }

                final int serial = mSerial;
                final Runnable secureTextureUpdate = new Runnable() {
                    @Override
                    public void run() {

                        synchronized (mNotif) {

                            mLock.readLock().lock();
                            try {
                                if (mState != null && serial == mSerial) {

                                    // Update the GL texture on the GLTread level
                                    ByteBuffer texture = mState.getTexture();
                                    net.privevo.core.bridge.flip.Bitmap bitmap = mState.getBitmap();
                                    if (texture != null && bitmap != null)
                                        Texture.load(texture, bitmap);
                                }
                            } finally {
                                mLock.readLock().unlock();
                            }

                            // release the lock not before the bitmap and texture are redrawn
                            mNotif.notify();
                        }
                    }
                };

                // Queueing and waiting inside the same monitor means the GL task, which needs the
                // monitor to notify, cannot notify before wait() has released it.
                synchronized (mNotif) {
                    if (mState != null) {
                        queueEvent(secureTextureUpdate);
                        requestRender();
                        try {
                            // Important! Wait till bitmap and texture are redrawn
                            mNotif.wait();
                        } catch (InterruptedException ignore) {
                        }

                    }
                }
                // Requests another frame so the newly uploaded texture gets drawn.
                requestRender();
            }
        });

        // After each load it notifies the load listener. If gotoPage deferred a jump notice
        // because pages were missing, it clears the flag and posts the notice and an accessibility
        // refresh to the UI thread.
        mState.setPostLoadListener(new PostLoadListener() {
            @Override
            public void onWorkerPostLoad() {
                mLoadListener.onPostLoad();

                if (mCallJumpListener) {
                    mCallJumpListener = false;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (mJumpListener != null)
                                mJumpListener.onJump(mJumpListenerPageId);
                            accessibilityContentChanged();
                        }
                    });
                }
            }
        });

        // This view receives the animation steps (onAnimateStep) and flip start and end callbacks.
        mState.setStepListener(this);
        mState.setFlipListener(this);

        prepareRGB();
        // With a zero border, as in single-sided mode, no alpha mask or shadow textures are made.
        if (mState.border_width() > 0 || mState.border_height() > 0) {
            prepareAlpha();
        }

        // Trigger async threads
        mState.start();

        // When the mState was reloaded, subscribe_all all pages
        mState.subscribe_all();

    }

    /**
     * A new GL context needs the State rebuilt, so the stored size is cleared to force that on the
     * next onSurfaceChanged.
     */
    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
        // Force a reload at the next onSurfaceChanged()
        mSurfaceChangedWidth = 0;
        mSurfaceChangedHeight = 0;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // Repeated calls with an unchanged size are ignored.
        if (width != mSurfaceChangedWidth || height != mSurfaceChangedHeight) {
            mSurfaceChangedWidth = width;
            mSurfaceChangedHeight = height;
            reloadStateGLThread(width, height);
        }
    }

    /*
    Reloads current state with the same old parameters, invalidates the state & resizes
     */
    public void reloadState() {
        // Rebuilds on the GL thread at the current State's view size; does nothing when there is
        // no State.
        if (mState != null) {
            // Reload on the GL thread
            queueEvent(new Runnable() {
                @Override
                public void run() {
                    reloadStateGLThread(mState.view_width(), mState.view_height());
                }
            });
            requestRender();
        }
    }

    /**
     * Takes the write lock to detach the State, then bumps mSerial and notifies so a worker
     * waiting in onWorkerPreLoad is released and its stale upload skipped. It downgrades to the
     * read lock before stopping and uninitialising the old State, so other threads can take the
     * read lock meanwhile and see null. It then rebuilds through resizeGLThread.
     */
    private void reloadStateGLThread(int w, int h) {
        mLock.writeLock().lock();
        final State state = mState;
        synchronized (mNotif) {
            mState = null;
            mSerial++;
            mNotif.notify();
        }
        mLock.readLock().lock();
        mLock.writeLock().unlock();
        if (state != null) {
            state.stop();
            state.uninit();
        }
        mLock.readLock().unlock();
        resizeGLThread(w, h);
    }

    /**
     * Chooses the jump target from, in order, the pending jump, the current position, the book's
     * last reading position, and the start chapter at offset 0; a rejected start chapter leaves it
     * null. If the renderer was laid out for this size and page width, only a new State is built
     * and the jump chapter prioritised. Otherwise the old renderer is detached and a new renderer,
     * State and RenderOptions are created, with a download started at the jump target.
     */
    private void resizeGLThread(int w, int h) {

        mLock.writeLock().lock();

        if (mJumpPosition == null)
            mJumpPosition = mCurrentPagePosition;

        // Try to get last reading position if still not set
        if (mJumpPosition == null)
            mJumpPosition = BookmarkPool.lastReadingPosition(mBook);
        // Fall back to the start chapter
        if (mJumpPosition == null) {
            try {
                mJumpPosition = new BookPosition(mBook.getStartChapter(), 0);
            } catch (IllegalArgumentException ignore) {
            }
        }

        try {
            // Expected page width of the current options. Example: laid-out width 1600 in
            // double-sided mode gives 800; a mismatch, such as after toggling double-sided, forces
            // a new renderer.
            int w2 = isDoubleSided() ? mWidth / 2 : mWidth;

            if (mRenderer != null && w == mWidth && h == mHeight && mRenderOptions.getWidth() == w2) {
                setupStateWithOrientation(Orientation.PORTRAIT_STANDARD, w, h, mRgbColor);
                orientationChangeEnded();
                mState.prepare_initial(); // used for synthesized pages

                // Make sure to prioritize the current chapter after a orientation change
                mRenderer.prioritize(mJumpPosition.getChapter());
                mRenderer.forceCallback();

            } else {
                if (mRenderer != null) {
                    // Detach the old renderer
                    mRenderer.setListener(null);
                    mRenderer.pause();
                }

                mWidth = w;
                mHeight = h;

                // Create new Renderer
                mRenderer = new BookRenderer(mBook);

                // Create initial State (1. PORTRAIT_STANDARD Mode)
                setupStateWithOrientation(Orientation.PORTRAIT_STANDARD, w, h, mRgbColor);

                orientationChangeEnded();

                DisplayMetrics metrics = getResources().getDisplayMetrics();

                // Set rendering options
                mRenderOptions = new RenderOptions(mState.page_width(), mState.page_height(), (int) metrics.ydpi, mFontFactor, isDoubleSided(), mHyphenation);

                // Margins are set separately for the left and right page of a spread.
                mRenderOptions.setMarginsLeft(marginLeftTop, marginLeftBottom, marginLeftLeft, marginLeftRight);
                mRenderOptions.setMarginsRight(marginRightTop, marginRightBottom, marginRightLeft, marginRightRight);

                mRenderOptions.setNightmode(mNightmode);

                // Phones only: landscape switches on low-height mode, portrait narrow mode;
                // tablets use neither.
                if (!mIsTablet) {
                    if (w > h)
                        mRenderOptions.setLowHeightMode(true);
                    else
                        mRenderOptions.setNarrowMode(true);
                }

                // The renderer lays out from the jump target; its later page callbacks complete
                // the jump in OnBookRendererRunnable.
                mRenderer.setOptions(mRenderOptions, mJumpPosition);

                // Install page and error listener
                mRenderer.setListener(new BookRoboletteListener());


                // Download the chapter at the jump position
                mRenderer.download(mJumpPosition);

                // Called on the GL thread while the write lock is held.
                mLoadListener.onSetupComplete();

                // Prepare Jpaging internal
                mState.prepare_initial();

            }
        } finally {
            mLock.writeLock().unlock();
        }
    }

    /**
     * Synchronized on the view like the touch and flip methods, so a frame's State update never
     * interleaves with a touch-driven update. Night mode is passed to every draw.
     */
    @Override
    public synchronized void onDrawFrame(GL10 gl) {
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        mLock.readLock().lock();
        try {
            if (mState != null) {
                // Advance animation and draw next page using GL-Textures
                mState.update();
                mState.draw(mNightmode);
            }
        } finally {
            mLock.readLock().unlock();
        }
    }

    // --------------------------
    // Touch events & Triggers

    public boolean onSwipeRight() {
        return false;
    }

    /**
     * Both swipe hooks report unhandled by returning false.
     */
    public boolean onSwipeLeft() {
        return false;
    }

    // Forward & Back Side Touches

    public synchronized void flipForward() {
        // Starts a forward flip with -1,-1 in place of the touch coordinates that the side taps in
        // customTouchesEnded pass. update() runs once so the animation is under way before the
        // frame.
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

    public synchronized void flipBackward() {
        // Same as flipForward but starts a backward flip.
        mLock.readLock().lock();
        try {
            if (mState != null) {
                Touch.beginBackward(mState, -1, -1);
                mState.update();
                requestRender();
            }
        } finally {
            mLock.readLock().unlock();
        }
    }

    public synchronized void customTouchesBegan(final MotionEvent event) {
        // Records the touch-down x for swipe detection and hands the point to Touch as the start
        // of a drag.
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

    public synchronized void customTouchesMoved(final MotionEvent event) {
        mLock.readLock().lock();
        try {
            if (mState != null) {
                // Feeds each move to the drag gesture and requests a frame.
                Touch.gestureMove(mState, (int) event.getX(), (int) event.getY());
                requestRender();
            }
        } finally {
            mLock.readLock().unlock();
        }
    }

    /**
     * Returns whether the touch was consumed; true also when there is no State. Example with a
     * 1000-wide view: a tap at x 800 flips forward unless it swiped right, and a tap at 200 flips
     * backward unless it swiped left. A central tap without a swipe returns false, and any other
     * swipe is consumed without flipping. If Touch saw a drag, the gesture is ended instead.
     */
    public synchronized boolean customTouchesEnded(final MotionEvent event) {

        // Swipe detection
        boolean swipeLeft = false;
        boolean swipeRight = false;
        boolean gestureDetected = true;


        mLock.readLock().lock();
        try {
            if (mState != null) {


                // Swipe detection
                finalX = event.getX();

                // Moves of 10 pixels or fewer are taps; example: from 300 to 305 is not a swipe.
                if (Math.abs(initialX - finalX) > 10) {

                    if (initialX < finalX) {
                        swipeRight = true;
                    } else if (initialX > finalX) {
                        swipeLeft = true;
                    }
                }


                // Clicks
                int w = mState.view_width();
                int x = (int) event.getX();
                int y = (int) event.getY();
                gestureDetected = false;
                if (!Touch.gestureWasDetected()) {
                    if (x > w - w * 0.25 && !swipeRight) {
                        Touch.beginForward(mState, x, y);
                        mState.update();
                        Touch.end(mState, x, y);
                        gestureDetected = true;
                    } else if (x < w * 0.25 && !swipeLeft) {
                        Touch.beginBackward(mState, x, y);
                        mState.update();
                        Touch.end(mState, x, y);
                        gestureDetected = true;
                    } else if (swipeRight || swipeLeft) {
                        gestureDetected = true;
                    }
                } else {
                    Touch.gestureEnd(mState, x, y);
                    gestureDetected = true;
                }

                requestRender();
            }
        } finally {
            mLock.readLock().unlock();
        }

        return gestureDetected;
    }

    // ---------------------
    // A hacky way to enable animation at a smooth frame rate
    // rather than on requestRender!

    private boolean getAnimating() {
        // Continuous render mode is what marks an animation as running.
        return getRenderMode() == RENDERMODE_CONTINUOUSLY;
    }

    private void setAnimating(boolean animating) {
        setRenderMode(animating ? RENDERMODE_CONTINUOUSLY
                : RENDERMODE_WHEN_DIRTY);
    }

    // A new onAnimate trigger
    public void onAnimateStep() {
        // Called on each State step. While the State is active it switches to continuous rendering
        // and starts the frame counter once; when inactive it stops the counter and returns to
        // on-demand rendering. Only the transitions act, detected through the render mode.
        if (mState.is_active()) {
            if (!getAnimating()) {
                setAnimating(true);
                mState.frame_counter_start();
            }
        } else {
            if (getAnimating()) {
                mState.frame_counter_stop();
                setAnimating(false);
            }
        }
    }

    /**
     * Sets the new font size for the book
     */

    @Override
    public boolean setFontSize(int font_factor) {
        // Succeeds only with a renderer and a setOptions result of 0; the current position becomes
        // the jump target so relayout returns to it.
        boolean ok = false;

        if (mRenderer != null) {
            mFontFactor = font_factor;

            mRenderOptions.setFontFactor(mFontFactor);
            mJumpPosition = mCurrentPagePosition;

            if (mRenderer.setOptions(mRenderOptions, mCurrentPagePosition) == 0) {
                ok = true;
            }
        }

        return ok;
    }

    private void gotoPage(long pageId) {
        // Callers have checked mState under the read lock; this checks only the renderer.
        if (mRenderer == null)
            return;

        // Store the current page position if none is set
        if (mCurrentPagePosition == null) {
            // When the current position was cleared (see gotoPosition), the target is recorded as
            // the new current and last reading position. In double-sided mode a right page is
            // first replaced by its facing page.
            if (isDoubleSided() && !mRenderer.isLeftPage(pageId))
                pageId = mRenderer.getOppositePageID(pageId);
            mCurrentPagePosition = mRenderer.getPosition(pageId);
            setLastReadingPosition(pageId);
        }

        // Move the page & check loading state
        mState.jump(pageId);
        mJumpPosition = null;

        // If every page is present the jump listener fires now; otherwise the notice waits for
        // onWorkerPostLoad. Example: 2 missing pages means a deferred notice for this page id.
        int missing_count = mState.subscribe_missing();

        if (missing_count == 0 && mJumpListener != null) {
            mJumpListener.onJump(pageId);
        } else if (missing_count > 0) {
            mJumpListenerPageId = pageId;
            mCallJumpListener = true;
        }

    }

    /**
     * Changes the displayed page to the given position.
     *
     * @param jp_position being a BookPosition object
     * @return true if the state was available
     */
    private boolean gotoPositionInternal(BookPosition jp_position) {
        // Jumps directly when the target page lies within the State's loaded page ids. Otherwise
        // it stores the position as the pending jump and prioritises its chapter, and
        // OnBookRendererRunnable completes the jump later. Returns true whenever a State existed,
        // even when the jump is deferred.
        boolean ok = false;

        // Move the page
        mLock.readLock().lock();
        try {
            if (mState != null) {
                long pid = mRenderer.getPageID(jp_position);

                // If the page is already available, go to it directly.
                // Otherwise prioritize its chapter
                boolean goto_page = BookRenderer.isPageIDValid(pid)
                        && pid >= mState.first_page_id()
                        && pid <= mState.last_page_id();

                // Go to a page directly
                if (goto_page) {
                    gotoPage(pid);
                    requestRender();
                } else {
                    // Prioritize and and wait for onBookRendererPage()
                    mJumpPosition = jp_position;
                    mRenderer.prioritize(mJumpPosition.getChapter());
                }
                ok = true;

            }
        } finally {
            mLock.readLock().unlock();
        }
        return ok;
    }

    /**
     * Sets a target page to go back to
     *
     * @param jp_return_position being a BookPosition object
     */
    public void setGoBackPosition(BookPosition jp_return_position) {
        // The back position is kept by the State; with no State it is dropped.
        mLock.readLock().lock();
        try {
            if (mState != null)
                mState.set_back_book_position(jp_return_position);
        } finally {
            mLock.readLock().unlock();
        }
    }

    /**
     * Wrapper for a call of gotoPositionInternal(jp_position) and setGoBackPosition(jp_return_position)
     *
     * @param jp_position, jp_return_position being BookPosition objects
     */
    public void gotoPosition(BookPosition jp_position, BookPosition jp_return_position) {
        // Clearing this makes gotoPage record the new target as the current and last reading
        // position.
        mCurrentPagePosition = null;
        gotoPositionInternal(jp_position);
        setGoBackPosition(jp_return_position);
    }


    @Override
    public int getPageNumberAtPercentage(float percentage) {
        // Defaults to 1 with no renderer, unlike the other lookups, which default to 0.
        int page_number = 1;
        mLock.readLock().lock();
        try {
            if (mRenderer != null) {
                BookPosition jp_position = mRenderer.getPosition(percentage);
                page_number = mRenderer.getPageNumberAtPosition(jp_position);
            }
        } finally {
            mLock.readLock().unlock();
        }
        return page_number;
    }

    @Override
    public void setRendererErrorListener(BookRendererListener listener) {
        mRendererListener = listener;
    }

    // --------------------------
    // Accessors and mutators

    /**
     * Gets the pageId at a given Percentage in a Jpaging jp_book object
     *
     * @param percentage being a float 0...1
     * @return the pageId as long
     */
    public long getPageIdAtPercentage(float percentage) {
        // Reads the renderer without the lock; returns 0 when there is none.
        long pid = 0;

        if (mRenderer == null)
            return pid;

        BookPosition jp_position = mRenderer.getPosition(percentage);
        pid = mRenderer.getPageID(jp_position);
        return pid;
    }

    /**
     * Gets the chapter number at a given Percentage in a Jpaging jp_book object
     *
     * @param percentage being a float 0...1
     * @return the chapter number, 0 if no renderer is available
     */
    @Override
    public int getChapterNumberAtPercentage(float percentage) {
        // Maps the percentage to a position and returns that position's chapter.
        int chapter_number = 0;

        mLock.readLock().lock();
        try {
            if (mRenderer != null) {
                BookPosition jp_position = mRenderer.getPosition(percentage);
                chapter_number = jp_position.getChapter();
            }
        } finally {
            mLock.readLock().unlock();
        }
        return chapter_number;
    }

    @Override
    public long getPageIdAtPosition(BookPosition jp_position) {
        // This and the accessors below call the renderer without the lock and return 0, false or
        // null when it is absent.
        long pageId = 0;
        if (mRenderer != null) {
            pageId = mRenderer.getPageID(jp_position);
        }
        return pageId;
    }

    @Override
    public int getPageNumberAtPosition(BookPosition jp_position) {
        int number = 0;
        if (mRenderer != null) {
            number = mRenderer.getPageNumberAtPosition(jp_position);
        }
        return number;
    }

    @Override
    public int getPageNumber(long page_id) {
        int number = 0;
        if (null != mRenderer) {
            number = mRenderer.getPageNumber(page_id);
        }
        return number;
    }

    @Override
    public int getNumberOfPages() {
        int pages = 0;
        if (mRenderer != null) {
            pages = mRenderer.getTotalNumberOfPages();
        }
        return pages;
    }

    @Override
    public int getPageInChapter(long page_id) {
        int pages = 0;
        if (mRenderer != null) {
            pages = mRenderer.getPageInChapter(page_id);
        }
        return pages;
    }

    @Override
    public int getPagesLeftInChapter(long page_id) {
        int pages = 0;
        if (mRenderer != null) {
            pages = mRenderer.getPagesLeftInChapter(page_id);
        }
        return pages;
    }

    @Override
    public boolean isRenderingDone() {
        boolean status = false;
        if (mRenderer != null) {
            status = mRenderer.isRenderingDone();
        }
        return status;
    }

    @Override
    public boolean isPageBookmarked(long pageId) {
        boolean isBookmarked = false;
        if (mRenderer != null) {
            isBookmarked = mRenderer.isPageBookmarked(pageId);
        }
        return isBookmarked;
    }

    @Override
    public boolean isLeftPage(long pageId) {
        boolean isLeft = false;
        if (mRenderer != null) {
            isLeft = mRenderer.isLeftPage(pageId);
        }
        return isLeft;
    }

    @Override
    public BookPosition getPositionAtPercentage(float percentage) {
        BookPosition jp_position = null;
        if (mRenderer != null) {
            jp_position = mRenderer.getPosition(percentage);
        }
        return jp_position;
    }

    @Override
    public BookRenderer getRenderer() {
        // May be null before the first resize or after destroy.
        return mRenderer;
    }

    // --------------------

    public int getMarginsLeft(Side side) {
        // Any Side value not listed falls back to the left margin of the left page.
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

    public int getMarginsRight(Side side) {
        // Any Side value not listed falls back to the left margin of the right page.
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
     * Hit-tests a link on the current front page, with the coordinates truncated to whole pixels;
     * null without State or renderer.
     */
    public LinkInfo linkAt(float x, float y) {
        LinkInfo link = null;
        mLock.readLock().lock();
        try {
            if (mState != null) {
                long page_id = mState.current_front_page_id();
                if (mRenderer != null) {
                    link = mRenderer.getLink(page_id, (int) x, (int) y);
                }
            }
        } finally {
            mLock.readLock().unlock();
        }
        return link;
    }

    @Override
    public void onPageFlippingStarted() {
        mFlipListener.onPageFlippingStarted();
    }

    @Override
    public void onPageFlippingEnded() {
        // Records the new front page's position, stores it as the last reading position, reports
        // its id, and refreshes accessibility after the lock is released.
        mLock.readLock().lock();
        try {
            if (mState != null) {
                long page_id = mState.current_front_page_id();
                mCurrentPagePosition = mRenderer.getPosition(page_id);
                setLastReadingPosition(page_id);
                mFlipListener.onPageFlippingEnded(page_id);
            }
        } finally {
            mLock.readLock().unlock();
        }
        accessibilityContentChanged();
    }

    @Override
    public void indirectRun(Runnable runnable) {
        // Runs the task on the UI thread through View.post.
        post(runnable);
    }

    public void setBookmark(long pageId) {
        if (mRenderer != null)
            mRenderer.setBookmark(pageId);
    }

    public void removeBookmark(long pageId) {
        if (mRenderer != null)
            mRenderer.removeBookmark(pageId);
    }

    @Override
    public void setBookmarkForFrontPage() {
        mLock.readLock().lock();
        try {
            // Bookmarks the front page; does nothing without a State.
            if (mState != null)
                setBookmark(mState.current_front_page_id());
        } finally {
            mLock.readLock().unlock();
        }
    }

    @Override
    public void removeBookmarkFromFontPage() {
        mLock.readLock().lock();
        try {
            // Removes the bookmark from the front page; does nothing without a State.
            if (mState != null)
                removeBookmark(mState.current_front_page_id());
        } finally {
            mLock.readLock().unlock();
        }
    }

    @Override
    public long getCurrentPageId() {
        // Returns -1 when there is no State.
        long id = -1;
        mLock.readLock().lock();
        try {
            if (mState != null)
                id = mState.current_front_page_id();
        } finally {
            mLock.readLock().unlock();
        }
        return id;
    }

    /**
     * Obtains the current jp_book position by the mState's current front page_id
     */
    @Override
    public BookPosition getCurrentPagePosition() {
        // Returns the cached position rather than asking the State; null after gotoPosition until
        // the target page is reached.
        return mCurrentPagePosition;
    }

    @Override
    public BookPosition getJumpPosition() {
        return mJumpPosition;
    }

    @Override
    public long getOppositePageId(long pageId) {
        // 0 when there is no renderer.
        return mRenderer == null ? 0 : mRenderer.getOppositePageID(pageId);
    }

    @Override
    public boolean isDoubleSided() {
        // Uses the laid-out size, not the live view size; after destroy both are 0, so this is
        // false.
        return mIsDoubleSidedLandscape && mWidth > mHeight;
    }

    @Override
    public int getPageWidth() {
        // 0 when there is no State.
        int width = 0;
        mLock.readLock().lock();
        try {
            if (mState != null) {
                width = mState.page_width();
            }
        } finally {
            mLock.readLock().unlock();
        }
        return width;
    }

    @Override
    public void setJumpListener(JumpListener listener) {
        mJumpListener = listener;
    }

    @Override
    public void setPageCompletedListener(PageCompletedListener pageCompletedListener) {
        mPageCompletedListener = pageCompletedListener;
    }

    @Override
    public int getBackgroundColorRaw(long pageId) {
        int color = 0;
        if (mRenderer == null)
            return color;
        // The renderer's packed colour is rebuilt with Color.rgb, forcing full alpha. Example:
        // 0x00FFEEDD becomes 0xFFFFEEDD.
        color = mRenderer.getBackgroundColor(pageId);
        return Color.rgb((color >> 16) & 0xFF, (color >> 8) & 0xFF, color & 0xFF);
    }

    @Override
    public int getBackgroundColor(long pageId) {
        int color = 0;
        if (mRenderer == null)
            return color;
        color = mRenderer.getBackgroundColor(pageId);
        // Each channel is scaled by the reader colour's channel divided by 255 and by the constant
        // factor, then truncated. Example: page red 255 with tint red 255 gives 250.87, so 250.
        return Color.rgb(
                (int) (((color >> 16) & 0xFF) * Color.red(mRgbColor) * 0.98380566f / 255.0f),
                (int) (((color >> 8) & 0xFF) * Color.green(mRgbColor) * 0.98380566f / 255.0f),
                (int) ((color & 0xFF) * Color.blue(mRgbColor) * 0.98380566f / 255.0f)
        );
    }

    @Override
    public void setHyphenation(boolean isOn) {
        // With no renderer the call is ignored and the hyphenation flag stays unchanged.
        if (null == mRenderer)
            return;
        mHyphenation = isOn;
        mRenderOptions.setHyphenation(mHyphenation);
        mJumpPosition = mCurrentPagePosition;
        mRenderer.setOptions(mRenderOptions, mCurrentPagePosition);
    }

    /**
     * Obtains if the page is synthesized
     */
    @Override
    public boolean isPageSynthesized(long pageId) {
        boolean isSynthesized = false;
        mLock.readLock().lock();
        try {
            // Asks the renderer under the read lock; false when there is none.
            if (mRenderer != null)
                isSynthesized = mRenderer.isPageSynthesized(pageId);
        } finally {
            mLock.readLock().unlock();
        }
        return isSynthesized;
    }

    /**
     * Selects the whole current page in the renderer and returns the selected text, which leaves
     * that selection in place.
     */
    private String getPageText() {

        if (mRenderer == null) {
            return null;
        }

        long pid = getCurrentPageId();

        mRenderer.selectionSet(pid, BookRenderer.SelectionOp.SELECTION_SET_PAGE, 0, 0);
        String text = mRenderer.selectionText(pid);

        return text;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        // Exposes the current page's text as the node text.
        super.onInitializeAccessibilityNodeInfo(info);

        info.setText(getPageText());
    }


    @SuppressLint("NewApi")
    public void accessibilityContentChanged() {
        // On API 14 and later it sends focus cleared and then focused events, so the node, whose
        // text is the current page, is reported again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);

        }
    }

    /**
     * Routes renderer callbacks to the UI thread with post. The uniform flag is ignored; each
     * page-range callback becomes an OnBookRendererRunnable.
     */
    private class BookRoboletteListener implements BookRendererListener {
        public void onBookRendererPage(final long start, final long end, boolean uniform) {
            OnBookRendererRunnable b = new OnBookRendererRunnable(start, end);
            post(b);
        }

        @Override
        public void onBookRendererError() {
            // The error listener is read on the UI thread when the posted task runs, so it may
            // have been replaced or cleared by then.
            post(new Runnable() {
                @Override
                public void run() {
                    if (mRendererListener != null)
                        mRendererListener.onBookRendererError();
                }
            });
        }
    }

}
