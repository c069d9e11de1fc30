/*
 * Decodes zoomable page tiles into Android bitmaps by asking the book renderer to draw page
 * regions into a black RGB_565 bitmap. That bitmap is wrapped in the core library's Bitmap, with
 * its canvas as the context. Each decode call builds a fresh bitmap and renders one or two pages
 * into it. It then multiplies the whole bitmap by the background color unless that color is opaque
 * white. decodeFakeRegion draws at scale 1 with pages side by side, while decodeRegion maps a
 * scaled tile to renderer coordinates and picks a page by the tile's position.
 */
package net.privevo.reader.view.reader.pagezoom;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import net.privevo.core.bridge.BookRenderer;
import net.privevo.core.bridge.flip.Bitmap;

public class PageRegionDecoder {
    private BookRenderer mBookRenderer;
    private long mPageId;
    private int mMaxScale;
    /**
     * Multiplied by the render scale and halved, this gives the x boundary between the page and
     * its opposite page.
     */
    private int mTotalWidth = 0;

    private int mBackgroundRgbColor;
    private final Paint mBackgroundColorPaint;

    public PageRegionDecoder(BookRenderer bookRenderer, int totalWidth, int maxScale, long pageId, int backgroundRgbColor) {
        this.mBookRenderer = bookRenderer;
        this.mPageId = pageId;
        this.mMaxScale = maxScale;
        this.mTotalWidth = totalWidth;
        this.mBackgroundRgbColor = backgroundRgbColor;

        mBackgroundColorPaint = new Paint();
        // OR-ing in 0xFF000000 keeps the color fully opaque for the multiply pass.
        mBackgroundColorPaint.setColor(backgroundRgbColor | 0xFF000000);
        // Multiply scales each channel by the color, so white areas take the background color and
        // black stays black.
        mBackgroundColorPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
    }

    public int getMaxScale() {
        return mMaxScale;
    }

    private Bitmap createCorelibBitmap(int w, int h) {
        Bitmap corelibBitmap = new Bitmap(w, h, 16);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.RGB_565);
        // Pixels the renderer leaves untouched stay black, and stay black after the multiply pass.
        bitmap.eraseColor(Color.BLACK);
        Canvas canvas = new Canvas(bitmap);
        corelibBitmap.setData(bitmap);
        corelibBitmap.setContext(canvas);
        return corelibBitmap;
    }

    /** Renders the page (and optionally its opposite page) into a bitmap of the given size at scale 1 */
    public android.graphics.Bitmap decodeFakeRegion(Rect bmpRect, boolean drawOpposite) {
        Bitmap corelibBitmap = createCorelibBitmap(bmpRect.width(), bmpRect.height());
        int x = 0;
        // The page goes into the left half of the bitmap at scale 1.
        mBookRenderer.renderPageRegion(mPageId, true, true, x, 0, bmpRect.width() / 2, bmpRect.height(), 0, 0, 1, corelibBitmap);
        if (drawOpposite) {
            // The opposite page fills the right half, placed at destination x equal to half the
            // bitmap width.
            mBookRenderer.renderPageRegion(mBookRenderer.getOppositePageID(mPageId), true, true, x, 0, bmpRect.width() / 2, bmpRect.height(), bmpRect.width() / 2, 0, 1, corelibBitmap);
        }
        // Multiplying by opaque white changes nothing, so the pass is skipped.
        if (mBackgroundRgbColor != 0xFFFFFFFF) {
            ((Canvas) corelibBitmap.getContext()).drawPaint(mBackgroundColorPaint);
        }
        return (android.graphics.Bitmap) corelibBitmap.getData();
    }

    /** Decodes a given region of the image at the specified scale */
    public android.graphics.Bitmap decodeRegion(Rect bmpRect, int decodeScale, boolean drawOpposite) {
        boolean isDoubleSideView = drawOpposite;
        // For example, mMaxScale 4 and decodeScale 2 give originalScale 2; with mTotalWidth 1000
        // the midpoint is 1000, and a tile left of 2400 gives x 1200 and oppositeX 200.
        int originalScale = mMaxScale / decodeScale;
        int width = bmpRect.width() / decodeScale;
        int height = bmpRect.height() / decodeScale;
        int x = bmpRect.left / decodeScale;
        int y = bmpRect.top / decodeScale;
        int oppositeX = x - ((mTotalWidth * originalScale) / 2);
        // A top-row tile starting at either page's left edge has its source origin moved to 1.
        if ((bmpRect.top == 0) &&
                (bmpRect.left == 0 || oppositeX == 0)) {
            oppositeX = 1;
            x = Math.max(x, 1);
            y = 1;
        }
        Bitmap corelibBitmap = createCorelibBitmap(width, height);
        if (isDoubleSideView) {
            // A tile whose right edge passes the midpoint is drawn entirely from the opposite
            // page, using oppositeX.
            if ((x + width) > ((mTotalWidth * originalScale) / 2)) {
                mBookRenderer.renderPageRegion(mBookRenderer.getOppositePageID(mPageId), true, true, oppositeX, y, width, height, originalScale, corelibBitmap);
            } else {
                mBookRenderer.renderPageRegion(mPageId, true, true, x, y, width, height, originalScale, corelibBitmap);
            }
        } else {
            mBookRenderer.renderPageRegion(mPageId, true, true, x, y, width, height, originalScale, corelibBitmap);
        }
        if (mBackgroundRgbColor != 0xFFFFFFFF) {
            ((Canvas) corelibBitmap.getContext()).drawPaint(mBackgroundColorPaint);
        }
        return (android.graphics.Bitmap) corelibBitmap.getData();
    }
}
