package net.privevo.core.bridge;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

import net.privevo.core.bridge.flip.Bitmap;

/**
 * Renderer for one book. Its native state is created by init in the constructor and released by
 * uninit during finalization.
 */
public class BookRenderer extends NativeBacked {
	
	public enum SelectionOp {
		SELECTION_INIT,
		SELECTION_SET_LEFT,
		SELECTION_SET_RIGHT,
		SELECTION_SET_PAGE,
		SELECTION_SET_ALL
	}
	
	public interface BookRendererListener {
		/**
		 * current and opposite are page IDs. isLeft tells which side current is on.
		 */
		public void onBookRendererPage(long current, long opposite, boolean isLeft);
		
		public void onBookRendererError();
	};
	
	BookRendererListener mBookRendererListener;
	
	public BookRenderer(Book book) {
		init(book);
	}
	
	@Override
	protected void finalize() throws Throwable {
		// Native state is released before the superclass finalizer runs.
		uninit();
		super.finalize();
	}
	
	public synchronized void setListener(BookRendererListener l) {
		mBookRendererListener = l;
	}
	
	// Render the page to bitmap and return true when network operation is not
	// required. At that point bitmap is free to reuse in caller context.
	//
	// Do not count on that callback will be called. It will not be called for
	// example when previously called renderPage returned true.
	public native boolean renderPage(long pageID, boolean isLeft, boolean intoDoublePage, Bitmap bitmap);
	// renders the region with zero width and height passed on
	public boolean renderPageRegion(long pageID, boolean isLeft, boolean intoDoublePage, int targetX, int targetY, int x, int y, int zoomLevel, Bitmap bitmap) {
		return renderPageRegion(pageID, isLeft, intoDoublePage, targetX, targetY, x, y, 0, 0, zoomLevel, bitmap);
	}
	public native boolean renderPageRegion(long pageID, boolean isLeft, boolean intoDoublePage, int targetX, int targetY, int x, int y, int w, int h, int zoomLevel, Bitmap bitmap);

	// Stop the rendering
	public native void cancelReading();
	
	// Download the book chapters, starting from the chapter specified by the BookPosition.
	public native void download(BookPosition position);

	// Lay out the given chapter before the others.
	public native void prioritize(int chapter);
	
	// Pause the current download process.
	public native void pause();
	
	// Resume the download process.
	public native void resume();
	
	/**
	 * Force callback of the current page (takes no effect if no page is rendered right now)
	 */
	public native void forceCallback();
	
	public native boolean isLeftPage(long pageID);
	
	/**
	 * Request to render the given position and return the page ID if available
	 */
	public native int setOptions(RenderOptions options, BookPosition rawBookPosition);
	public native long getPageID(BookPosition rawBookPosition);

	/**
	 * Check if current page ID is valid
	 */
	public static native boolean isPageIDValid(long pageID);
	
	public native float getWordBasedPercentage(long pageID);
	
	public native float getPercentage(BookPosition rawBookPosition);

	public native int getTotalNumberOfPages();

	public native BookPosition getPosition(BookPosition rawBookPosition, int pageIndex);

	public native BookPosition getPosition(long pageID);

	public native BookPosition getPosition(float percentage);

	public native int getNumberOfPages(long firstPageID, long secondPageID);

	// if the pageID is an isRightPage (ie., getPageNumber is even), then return the previous page
	// else, return the next page
	public native long getOppositePageID(long pageID);

	public native LinkInfo getLink(long pageID, int x, int y);



	public native void readingStarted(long pageID);

	public native int setLastReadingPosition(long pageID);

	/**
	 * Check if the current pageIDs rendering is done 
	 */
	public native boolean isRenderingDone();

	/**
	 * Mark the given pageID as the Bookmark 
	 */
	public native void setBookmark(long pageID);

	/**
	 * Removes the Bookmarked with the given pageID
	 */
	public native void removeBookmark(long pageID);

	public native boolean isPageSynthesized(long pageID);

	public native boolean isPageBookmarked(long pageID);
	
	public native int getPageInChapter(long pageID);

	public native int getPagesLeftInChapter(long pageID);

	public native int getPageNumber(long pageID);

	public native int getPageNumberAtPosition(BookPosition position);

	public native void selectionSet(long pageId, SelectionOp op, int x, int y);
	private native byte[] selectionBytes(long pageId);
	public String selectionText(final long pageId) {
		// null means there is no selection, and null is returned.
		byte[] data = selectionBytes(pageId);
		if (data != null) {
			// A decoder set to IGNORE drops bad bytes instead of inserting U+FFFD. For example,
			// "ab" followed by a cut-off multibyte sequence decodes to "ab".
			CharsetDecoder decoder = StandardCharsets.UTF_8.newDecoder();
			decoder.onMalformedInput(CodingErrorAction.IGNORE);
			decoder.onUnmappableCharacter(CodingErrorAction.IGNORE);
			try {
				return decoder.decode(ByteBuffer.wrap(data)).toString();
			} catch (CharacterCodingException e) {}
		}
		// Reached when there are no bytes or decoding throws.
		return null;
	}
	public native Region selectionRegion(long pageId);
	
	public native int getBackgroundColor(long pageID);

	private native void init(Book book);
	private native void uninit();
}
