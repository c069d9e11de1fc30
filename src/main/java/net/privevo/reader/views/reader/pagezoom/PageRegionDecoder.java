/*
 * Renders rectangular regions of a book page, and in landscape of its opposite page, through the
 * book renderer into Android RGB_565 bitmaps. Each decode call builds a new bridge bitmap that
 * wraps an Android bitmap and its canvas, has the renderer draw into it, optionally multiplies a
 * background colour over it, and returns the wrapped Android bitmap.
 */
package net.privevo.reader.views.reader.pagezoom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import net.privevo.core.bridge.BookRenderer;

public class PageRegionDecoder {
	private BookRenderer mBookRenderer;
	private int mTotalWidth = 0;
	private int mMaxScale;
	private long mPageId;

	private final Paint mBackgroundColorPaint;
	private int mBackgroundRgbColor;

	public PageRegionDecoder(BookRenderer bookRenderer, final int totalWidth, final int maxScale, final long pageID,
			final int bgRgbColor) {
		mBookRenderer = bookRenderer;
		mPageId = pageID;
		mMaxScale = maxScale;
		mTotalWidth = totalWidth;

		mBackgroundRgbColor = bgRgbColor;
		mBackgroundColorPaint = new Paint();
		// Adding 0xFF000000 gives the RGB value full alpha, and MULTIPLY then tints each pixel
		// toward that colour.
		mBackgroundColorPaint.setColor(0xFF000000 + bgRgbColor);
		mBackgroundColorPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));

	}

	private net.privevo.core.bridge.flip.Bitmap createCorelibBitmap(final int bitmapWidth, final int bitmapHeight) {
		net.privevo.core.bridge.flip.Bitmap bitmapCorelib = new net.privevo.core.bridge.flip.Bitmap(bitmapWidth,
				bitmapHeight, 16);
		Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.RGB_565);
		// Starts every bitmap as opaque black before the renderer draws into it.
		bitmap.eraseColor(0xFF000000);

		Canvas offscreen = new Canvas(bitmap);
		// The renderer reaches the pixels and canvas through these two slots, which the decode
		// methods later cast back.
		bitmapCorelib.setData(bitmap);
		bitmapCorelib.setContext(offscreen);
		return bitmapCorelib;
	}

	public Bitmap decodeFakeRegion(final Rect viewRect, boolean isLandscape) {
		net.privevo.core.bridge.flip.Bitmap corelibBitmap;

		corelibBitmap = this.createCorelibBitmap(viewRect.width(), viewRect.height());

		// Draws the page at scale 1 into the left half of the bitmap; in landscape the opposite
		// page fills the right half, starting at x = width / 2.
		this.mBookRenderer.renderPageRegion(mPageId, true, true, 0, 0, viewRect.width() / 2, viewRect.height(), 0, 0,
				1, corelibBitmap);
		if (isLandscape) {
			this.mBookRenderer.renderPageRegion(mBookRenderer.getOppositePageID(mPageId), true, true, 0, 0,
					viewRect.width() / 2, viewRect.height(), viewRect.width() / 2, 0, 1, corelibBitmap);
		}

		// A colour of -1 skips the tint.
		if (mBackgroundRgbColor != -1) {
			Canvas canvas = (Canvas) corelibBitmap.getContext();
			canvas.drawPaint(mBackgroundColorPaint);
		}

		return (Bitmap) corelibBitmap.getData();
	}

	public Bitmap decodeRegion(final Rect viewRect, final int scale, boolean isLandscape) {
		net.privevo.core.bridge.flip.Bitmap corelibBitmap;
		int left, top, viewReconScale, viewReconWidth, viewReconHeight, oppositePageLeft;

		// Example: mMaxScale 4 and scale 2 give viewReconScale 2, and an 800x600 view rect at
		// (400, 0) becomes a 400x300 bitmap with left 200 and top 0.
		viewReconScale = (int) (this.mMaxScale / scale);
		viewReconWidth = viewRect.width() / scale;
		viewReconHeight = viewRect.height() / scale;

		left = viewRect.left / scale;
		top = viewRect.top / scale;

		// With mTotalWidth 500 and viewReconScale 2, the page midpoint is 500, so left 200 maps to
		// -300 on the opposite page.
		oppositePageLeft = left - mTotalWidth * viewReconScale / 2;
		if (viewRect.top == 0 && (viewRect.left == 0 || (viewRect.left / scale - mTotalWidth * viewReconScale / 2 == 0))) {
			oppositePageLeft = 1;
			left = 1;
			top = 1;
		}

		corelibBitmap = this.createCorelibBitmap(viewReconWidth, viewReconHeight);

		if (isLandscape) {
			// Chooses the opposite page when the region's right edge passes the midpoint; in the
			// example above, 200 + 400 = 600 > 500.
			if (viewRect.left / scale + viewReconWidth > mTotalWidth * viewReconScale / 2) {
				this.mBookRenderer.renderPageRegion(this.mBookRenderer.getOppositePageID(mPageId), true, true,
						oppositePageLeft, top, viewReconWidth, viewReconHeight, viewReconScale, corelibBitmap);
			} else {
				this.mBookRenderer.renderPageRegion(mPageId, true, true, left, top, viewReconWidth, viewReconHeight,
						viewReconScale, corelibBitmap);
			}
		} else {
			this.mBookRenderer.renderPageRegion(mPageId, true, true, left, top, viewReconWidth, viewReconHeight,
					viewReconScale, corelibBitmap);
		}

		if (mBackgroundRgbColor != -1) {
			Canvas canvas = (Canvas) corelibBitmap.getContext();
			canvas.drawPaint(mBackgroundColorPaint);
		}

		return (Bitmap) corelibBitmap.getData();
	}

}
