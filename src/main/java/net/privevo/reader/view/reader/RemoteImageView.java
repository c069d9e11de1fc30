/*
 * Shows a book cover. setBook paints the cover's average colour as a placeholder, may size the
 * layout to the image's predicted dimensions, and asks Image to load the picture with this view as
 * listener. onImageCompleted decodes the bytes, scales them to fit the box and passes them to
 * setSynchronisedImageAnimation. That method drops results whose identifier no longer matches
 * mImageId and posts the swap to the UI thread. mImageId and mBitmap are shared with the loader
 * callbacks and guarded by the view's monitor. The box size must be set through attributes or
 * setBoxSize before setBook, or no image is requested.
 */
package net.privevo.reader.view.reader;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.Image;
import net.privevo.reader.R;

/**
 * RemoteImageView gets and displays images of authors and books
 */
public class RemoteImageView extends AppCompatImageView implements Image.ImageListener
{
    /**
     * Shared by all instances through setFullScreenSize; lets a view reuse a full-size copy that
     * is already cached.
     */
    public static int sFullScreenWidth, sFullScreenHeight;
    private static BitmapFactory.Options sBitmapFactoryOpt = new BitmapFactory.Options();
    private int averageColor;
    private boolean mAdjustRatio;
    private int mBoxH;
    private int mBoxW;

    private Bitmap mBitmap;

    private String mImageId;

    public interface OnImageReadyListener {
        void onCoverReady(Bitmap coverBitmap);
    }

    public interface OnImageErrorListener {
        void onImageError();
    }

    /**
     * Decode without density scaling into 16-bit RGB_565 pixels, half the memory of ARGB_8888,
     * with no alpha channel.
     */
    static
    {
        sBitmapFactoryOpt.inScaled = false;
        sBitmapFactoryOpt.inPreferredConfig = Bitmap.Config.RGB_565;
    }

    String mTitle;
    private int totalWidth;
    private int totalHeight;
    private OnImageErrorListener mImageErrorListener;

    public RemoteImageView(final Context context)
    {
        super(context);
    }

    private void changeBitmap()
    {
        if (mBitmap == null) {
            return;
        }
        setImageBitmap(mBitmap);
        // WRAP_CONTENT replaces the fixed size setBook estimated, so the view takes the scaled
        // bitmap's size.
        if (mAdjustRatio) {
            final ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setLayoutParams(layoutParams);
            }
        }
    }

    public static void lazyLoadImage(int imageID, String bookIdentifier, int width, int height, int quality,
            final Image.ImageListener imageListener)
    {
        Image.get(imageID, bookIdentifier, width, height, quality, imageListener);
    }

    private void requestImage(String bookIdentifier, int imageId)
    {
        // With a zero box dimension nothing is loaded and the average-colour placeholder stays.
        if (mBoxH == 0 || mBoxW == 0) {
            return;
        }
        final boolean cached = Image.isCached(imageId, bookIdentifier, mBoxW, mBoxH);
        final boolean fullsizeCached = Image.isCached(imageId, bookIdentifier, sFullScreenWidth, sFullScreenHeight);
        // If only the full-screen copy is cached, that copy is loaded rather than waiting for a
        // box-sized one; scaleToBox shrinks it afterwards.
        if (fullsizeCached && !cached)
            lazyLoadImage(imageId, mImageId, sFullScreenWidth, sFullScreenHeight, 32, this);
        else
            lazyLoadImage(imageId, mImageId, mBoxW, mBoxH, 32, this);
    }

    private Bitmap scaleToBox(final Bitmap b)
    {
        int targetWidth, targetHeight;

        final float ratio = (float) b.getWidth() / (float) b.getHeight();

        // Fits inside the box keeping the aspect ratio, rounding by adding 0.5 before truncation.
        // Box 200x300 with a 1000x500 image (ratio 2): 0.667 is not above 2, so the result is
        // 200x100. A 500x1000 image (ratio 0.5) gives 150x300.
        if ((float) mBoxW / mBoxH > ratio) {
            targetWidth = (int) ((float) mBoxH * ratio + 0.5);
            targetHeight = mBoxH;
        } else {
            targetWidth = mBoxW;
            targetHeight = (int) ((float) mBoxW / ratio + 0.5);
        }

        final Bitmap resizedbitmap = Bitmap.createScaledBitmap(b, targetWidth, targetHeight, true);
        return resizedbitmap;
    }

    /**
     * Opacity restored when a touch ends; setWithdrawn changes it.
     */
    private int mImageAlpha = 255;

    public static void setFullScreenSize(int width, int height)
    {
        sFullScreenHeight = height;
        sFullScreenWidth = width;
    }

    /**
     * Highlight on touch
     * @param event
     */
    private void setHighlight(final MotionEvent event)
    {
        // Masking strips the pointer index, so secondary-finger down and up events match their
        // cases.
        final int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
                setImageAlpha(mImageAlpha);
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // Half opacity while pressed. On release the alpha returns to mImageAlpha, so a
                // withdrawn cover goes back to 80, not 255.
                setImageAlpha(128);
                break;
        }
    }

    /**
     * Applies a loaded bitmap if it still belongs to the current image
     * @param imageID
     * @param bitmap
     */
    private void setSynchronisedImageAnimation(final String imageID, final Bitmap bitmap)
    {
        synchronized (this) {
            // A late result for a previously shown book is discarded.
            if (mImageId == null || !imageID.equals(mImageId)) {
                return;
            }
            if (mBitmap != null) {
                mBitmap = null;
            }
            mBitmap = bitmap;
            // The listener runs inside the lock on whichever thread delivered the image, not on
            // the UI thread.
            if(mCoverReadyListener != null) {
                mCoverReadyListener.onCoverReady(bitmap);
            }
        }
        // The view is changed on the UI thread; mBitmap is read again there, so a bitmap cleared
        // by setBook in the meantime is not applied.
        post(() -> {
            if (mBitmap != null) {
                changeBitmap();
            }
        });
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        synchronized (this) {
            // Applies any bitmap already stored when the view is attached.
            changeBitmap();
        }
    }

    @Override
    public void onImageCompleted(final byte[] data, String imageId)
    {
        synchronized (this) {
            // Checking before decoding avoids work for a stale identifier;
            // setSynchronisedImageAnimation checks again because setBook may change it during
            // decoding.
            if (mImageId == null || !imageId.equals(mImageId)) {
                return;
            }
        }

        final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, sBitmapFactoryOpt);
        if (bitmap == null) {
            // Undecodable data is dropped silently, without calling the error listener.
            return;
        }
        setSynchronisedImageAnimation(imageId, scaleToBox(bitmap));
    }

    @Override
    public void onImageError()
    {
        if(mImageErrorListener != null) {
            // The error listener is always invoked on the UI thread.
            post(new Runnable()
            {
                @Override
                public void run()
                {
                    mImageErrorListener.onImageError();
                }
            });
        }
    }

    /**
     * Highlight on touch event
     * @param motionEvent
     * @return
     */
    @Override
    public boolean onTouchEvent(final MotionEvent motionEvent)
    {
        // Non-clickable views get no press highlight.
        if (!isClickable())
            return super.onTouchEvent(motionEvent);

        setHighlight(motionEvent);

        return super.onTouchEvent(motionEvent);
    }

    public synchronized void setBook(Book book)
    {
        // The computed sizes are reset even when the same book is set again.
        this.totalHeight = 0;
        this.totalWidth = 0;
        // The same identifier keeps the current bitmap and skips a new request.
        if (book.getIdentifier().equals(mImageId)) {
            return;
        }
        mTitle = book.getTitle();
        mBitmap = null;
        mImageId = book.getIdentifier();
        setContentDescription(book.getTitle());
        averageColor = book.getCoverAverageColor();
        setImageDrawable(new ColorDrawable(averageColor));
        // Sizes the layout to the image dimensions the book predicts for the box plus padding, so
        // the placeholder already has the final size before the image arrives.
        if (mAdjustRatio && mBoxW != 0 && mBoxH != 0) {
            final int totalImageW = book.getImageWidth(mBoxW, mBoxH);
            final int totalImageH = book.getImageHeight(mBoxW, mBoxH);
            final ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
            if (layoutParams != null) {
                this.totalHeight = totalImageH + getPaddingTop() + getPaddingBottom();
                this.totalWidth = totalImageW + getPaddingLeft() + getPaddingRight();
                layoutParams.width = this.totalWidth;
                layoutParams.height = this.totalHeight;
                this.setLayoutParams(layoutParams);
            }
        }
        requestImage(book.getIdentifier(), book.getImageID());
    }

    public void setBoxSize(int boxW, int boxH)
    {
        mBoxW = boxW;
        mBoxH = boxH;
    }

    private OnImageReadyListener mCoverReadyListener;

    public void setOnImageReadyListener(OnImageReadyListener onImageReadyListener) {
        this.mCoverReadyListener = onImageReadyListener;
    }

    public void setWithdrawn(boolean withdrawn)
    {
        // A withdrawn book is drawn at 80 of 255 opacity.
        mImageAlpha = withdrawn ? 80 : 255;
        setImageAlpha(mImageAlpha);
    }

    /**
     * The used attributes for books
     * @param context
     * @param attrs
     */
    public RemoteImageView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        // Defaults are a zero box, which suppresses loading, and ratio adjustment on; the array is
        // recycled even if reading fails.
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RemoteImageView, 0, 0);
        try {
            mBoxW = a.getDimensionPixelSize(R.styleable.RemoteImageView_boxW, 0);
            mBoxH = a.getDimensionPixelSize(R.styleable.RemoteImageView_boxH, 0);
            mAdjustRatio = a.getBoolean(R.styleable.RemoteImageView_adjustImageRatio, true);
        } finally {
            a.recycle();
        }
    }
}
