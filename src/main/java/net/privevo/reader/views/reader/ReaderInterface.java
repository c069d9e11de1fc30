/*
 * Defines the contract a page view offers the reader screen: touch and swipe handling, page
 * flipping and jumps, layout settings, bookmarks, and page queries keyed by BookPosition or by
 * page ID. Two callback interfaces report jumps and completed pages back to the host. In the
 * single-page implementation, most queries return 0, false or null until its renderer exists.
 */
package net.privevo.reader.views.reader;

import android.view.MotionEvent;

import net.privevo.core.bridge.BookPosition;
import net.privevo.core.bridge.BookRenderer;
import net.privevo.core.bridge.LinkInfo;

public interface ReaderInterface {

    /**
     * Called after a jump to a pending position has been carried out on the UI thread.
     */
    interface PageCompletedListener {
        void onPageCompleted();
    }

    /**
     * Selects which margin getMarginsLeft or getMarginsRight returns.
     */
    enum Side {
        TOP, BOTTOM, LEFT, RIGHT
    }

    /**
     * Receives the page ID after an explicit jump; ordinary page flips do not call it.
     */
    interface JumpListener {
        void onJump(long pageId);
    }

    void customTouchesBegan(MotionEvent event);
    void customTouchesMoved(MotionEvent event);
    /**
     * Returns true when the tap was used for navigation, and false to let the caller handle it.
     */
    boolean customTouchesEnded(MotionEvent event);

    /**
     * The return value reports whether the renderer accepted the new layout.
     */
    boolean setFontSize(int fontSizeFactor);
    boolean setDoubleSidedLandscape(boolean flag);

    void setGoBackPosition(BookPosition pos);

    void gotoPosition(BookPosition pos, BookPosition previousPos);
    void setRendererErrorListener(BookRenderer.BookRendererListener rendererListener);
    boolean onSwipeRight();
    boolean onSwipeLeft();
    void flipForward();
    void flipBackward();
    LinkInfo linkAt(float x, float y);
    void setBookmarkForFrontPage();
    void removeBookmarkFromFontPage();
    int getMarginsLeft(Side side);
    int getMarginsRight(Side side);
    long getCurrentPageId();
    BookPosition getCurrentPagePosition();
    BookPosition getJumpPosition();
    long getOppositePageId(long pageId);
    int getChapterNumberAtPercentage(float percentage);
    int getPageNumberAtPercentage(float percentage);
    BookRenderer getRenderer();
    boolean isDoubleSided();
    int getPageWidth();
    void setJumpListener(JumpListener listener);
    void setPageCompletedListener(PageCompletedListener listener);
    int getBackgroundColorRaw(long pageId);
    int getBackgroundColor(long pageId);
    void setHyphenation(boolean enabled);
    boolean isPageSynthesized(long pageId);
    void pause();
    void resume();
    void destroy();
    long getPageIdAtPosition(BookPosition pos);
    int getPageNumberAtPosition(BookPosition pos);
    int getPageNumber(long pageId);
    int getNumberOfPages();
    int getPageInChapter(long pageId);
    int getPagesLeftInChapter(long pageId);
    boolean isRenderingDone();
    boolean isPageBookmarked(long pageId);
    boolean isLeftPage(long pageId);
    /**
     * These match the View methods, so an implementing View satisfies them without overriding.
     */
    int getWidth();
    int getHeight();
    BookPosition getPositionAtPercentage(float percentage);
    /**
     * rgbColor is a plain 0xRRGGBB value used to tint pages by multiplication.
     */
    void setReaderMode(int rgbColor, boolean nightmode);
    void reloadPage(long pageId);
    void reloadAllPages();
}
