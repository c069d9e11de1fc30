package net.privevo.reader.view.reader.pagezoom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The zoomed page shown by TouchImageView. Its size is the page's at the decoder's maximum scale. It draws the
 * screen nail (the page rendered at scale 1) stretched over the whole page, and over it the tiles of the visible
 * part, rendered by the PageRegionDecoder at the resolution that the view's current zoom needs. Tiles are rendered
 * on a background thread and kept in a cache shared by all pages until clearCache().
 */
public class TileBitmapDrawable extends Drawable {
    private static final int TILE_SIZE = 256;
    private static final Map<String, Bitmap> sTileCache = new HashMap<>();
    private static final ExecutorService sDecoderThread = Executors.newSingleThreadExecutor();

    private final ImageView mParentView;
    private final PageRegionDecoder mDecoder;
    private Bitmap mScreenNail;
    private final int mWidth;
    private final int mHeight;
    private final int mMaxScale;
    private final boolean mDoubleSided;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Set<String> mPendingTiles = new HashSet<>();

    public TileBitmapDrawable(ImageView parentView, PageRegionDecoder decoder, Bitmap screenNail, int width, int height, boolean doubleSided) {
        mParentView = parentView;
        mDecoder = decoder;
        mScreenNail = screenNail;
        mMaxScale = Math.max(1, decoder.getMaxScale());
        mWidth = width * mMaxScale;
        mHeight = height * mMaxScale;
        mDoubleSided = doubleSided;
    }

    public static void clearCache() {
        synchronized (sTileCache) {
            sTileCache.clear();
        }
    }

    public void recycleScreenNail() {
        if (mScreenNail != null) {
            mScreenNail.recycle();
            mScreenNail = null;
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return mWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return mHeight;
    }

    @Override
    public void draw(Canvas canvas) {
        final Rect bounds = getBounds();
        if (mScreenNail != null && !mScreenNail.isRecycled()) {
            canvas.drawBitmap(mScreenNail, null, bounds, mPaint);
        }
        final Matrix matrix = mParentView.getImageMatrix();
        final float[] values = new float[9];
        matrix.getValues(values);
        final float scale = values[Matrix.MSCALE_X];
        // Tiles are rendered 1 / sampleSize of the full resolution: the smallest power of two whose
        // rendering still has at least one pixel for each pixel of the screen.
        int sampleSize = 1;
        while (sampleSize * 2 <= mMaxScale && sampleSize * 2 * scale <= 1f) {
            sampleSize *= 2;
        }
        // At the full sample size the screen nail already has that resolution.
        if (scale <= 0 || sampleSize >= mMaxScale) {
            return;
        }
        final Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return;
        }
        final RectF visible = new RectF(0, 0, mParentView.getWidth(), mParentView.getHeight());
        inverse.mapRect(visible);
        final int tileSize = TILE_SIZE * sampleSize;
        final int firstLeft = Math.max(0, (int) (visible.left / tileSize)) * tileSize;
        final int firstTop = Math.max(0, (int) (visible.top / tileSize)) * tileSize;
        for (int top = firstTop; top < Math.min(visible.bottom, mHeight); top += tileSize) {
            for (int left = firstLeft; left < Math.min(visible.right, mWidth); left += tileSize) {
                final Rect tileRect = new Rect(left, top, Math.min(left + tileSize, mWidth), Math.min(top + tileSize, mHeight));
                final String key = sampleSize + ":" + left + ":" + top;
                final Bitmap tile;
                synchronized (sTileCache) {
                    tile = sTileCache.get(key);
                }
                if (tile != null) {
                    canvas.drawBitmap(tile, null, tileRect, mPaint);
                } else {
                    requestTile(key, tileRect, sampleSize);
                }
            }
        }
    }

    private void requestTile(final String key, final Rect tileRect, final int sampleSize) {
        if (!mPendingTiles.add(key)) {
            return;
        }
        sDecoderThread.execute(() -> {
            final Bitmap tile = mDecoder.decodeRegion(tileRect, sampleSize, mDoubleSided);
            mParentView.post(() -> {
                mPendingTiles.remove(key);
                if (mScreenNail != null) {
                    synchronized (sTileCache) {
                        sTileCache.put(key, tile);
                    }
                    invalidateSelf();
                }
            });
        });
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
