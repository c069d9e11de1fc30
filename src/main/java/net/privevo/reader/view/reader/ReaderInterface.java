package net.privevo.reader.view.reader;

import android.view.MotionEvent;

import net.privevo.core.bridge.BookPosition;
import net.privevo.core.bridge.BookRenderer;
import net.privevo.core.bridge.LinkInfo;

/**
 * ReaderInterface displays the content of the passed book
 */
public interface ReaderInterface {

    /**
     * Page edge passed to getMarginsRight and getMarginsLeft.
     */
    enum Side
    {
        TOP,
        BOTTOM,
        LEFT,
        RIGHT
    }

    /** called if the jumpTo function is complete */
    interface JumpListener {
        void onJump(long pageIdentifier);
    }

    /** called when a page has been completed */
    interface PageCompletedListener {
        void onPageCompleted();
    }

    /**
     * Gets each ACTION_UP from NonClickableSeekBar, even for releases on the bare track that did
     * not move the thumb.
     */
    interface SeekBarTouchListener {
        void onSeekBarEvent(MotionEvent event);
    }

    /** Used for Accessibility */
    interface AccessibilityFocusListener {
        void onFocused();
        void onFocusedCleared();
    }

    /**
     * resume the rendering engine - called after onResume
     */
    void resume();

    /**
     * pause the rendering engine - called before onPause
     */
    void pause();

    void flipForward();

    void flipBackward();

    /**
     * 0-1 linearly represents all pages
     * @return
     */
    BookPosition getCurrentPagePosition();

    /**
     * the number of pages left in the chapter of the given page
     * @return
     */
    int getPagesLeftInChapter(long pageId);

    /**
     * the number of chapters for the connected book
     * this function is only an approximation and should only be used if a chapter number is needed, i.e. for progress bar
     * @param state
     * @return
     */
    int getChapterNumberAtPercentage(float state);

    /** the page id of the current page */
    long getCurrentPageId();

    /**
     * get the position for the title page
     *
     * @return
     */
    BookPosition getJumpPosition();

    /**
     * returns the number of pages in the entire book
     *
     * @return
     */
    int getNumberOfPages();

    /**
     * get the page id of the opposite page (the other side in double sided mode)
     *
     * @param pageId the page id
     * @return the page id of the opposite page
     */
    long getOppositePageId(long pageId);

    /**
     * the page id of the given position
     *
     * @param position
     * @return the pageId of the given position
     */
    long getPageIdAtPosition(BookPosition position);

    /**
     * Page ids are long keys, distinct from page numbers. getPageNumber maps an id to its number
     * in the whole book.
     */
    int getPageInChapter(long pageId);

    /**
     * page number in the entire book which is associated with the given pageId
     *
     * @param pageId
     * @return
     */
    int getPageNumber(long pageId);

    /**
     * page number in the entire book at the given percentage
     *
     * @param state
     * @return
     */
    int getPageNumberAtPercentage(float state);

    /**
     * page number in the entire book at the given position
     *
     * @param position
     * @return
     */
    int getPageNumberAtPosition(BookPosition position);

    String getPageText();

    /**
     * Returns the position of the page at the given percentage.
     *
     * @param state
     * @return
     */
    BookPosition getPositionAtPercentage(float state);

    /**
     * return the width of a page
     *
     * @return
     */
    int getPageWidth();

    void destroy();

    void reloadAllPages();

    void reloadPage(long pageId);

    /**
     * checks if the renderer can handle the next page skooble
     *
     * @return
     */
    boolean isRenderingDone();

    /**
     * if current rendering mode is set to DOUBLE_SIDED
     *
     * @return
     */
    boolean isLeftPage(long pageId);

    /**
     * checks the renderer if the page is synthesized (for example through a flip)
     *
     * @param pageId
     * @return
     */
    boolean isPageSynthesized(long pageId);

    /**
     * checks the renderer if bookmark is set on the page
     *
     * @param pageId
     * @return
     */
    boolean isPageBookmarked(long pageId);

    int getBackgroundColorRaw(long pageId);

    int getBackgroundColor(long pageId);

    /**
     * Touch handling is split into began, moved and ended. Only the end reports a boolean result
     * for the gesture.
     */
    void customTouchesBegan(MotionEvent event);

    void customTouchesMoved(MotionEvent event);

    boolean customTouchesEnded(MotionEvent event);

    /**
     * Sets an accessibility listener for focus/show events.
     *
     * @param listener
     */
    void setAccessibilityFocusListener(AccessibilityFocusListener listener);

    /**
     * Sets if pages should be set hyphenated on display by the renderer.
     *
     * @param hyphenation
     */
    void setHyphenation(boolean hyphenation);

    /**
     * Defined a BookPage from which rendering should start if renderer restart
     * is required by various listeners on various triggers
     *
     * @param position
     */
    void setGoBackPosition(BookPosition position);

    /**
     * Subscribe JumpListener
     *
     * @param jumpListener
     */
    void setJumpListener(JumpListener jumpListener);

    /**
     * Subscribe PageCompletedListener
     *
     * @param pageCompletedListener
     */
    void setPageCompletedListener(PageCompletedListener pageCompletedListener);

    /**
     * Subscribe RendererErrorListener
     *
     * @param rendererErrorListener
     */
    void setRendererErrorListener(BookRenderer.BookRendererListener rendererErrorListener);

    /**
     * Sets reader mode
     *
     * @param mode is if set, reader mode is active for specified mode
     * @param active if false, reader mode is inactive
     */
    void setReaderMode(int mode, final boolean active);

    boolean isDoubleSided();

    /**
     * sets the given font size for engine
     *
     * @param fontSize
     * @return
     */
    public boolean setFontSize(final int fontSize);

    /**
     * render the current position or the nearest position before
     *
     */
    void gotoPosition(BookPosition currentPosition, BookPosition oppositePositionFlag);
    BookRenderer getRenderer();

    boolean setDoubleSidedLandscape(boolean onLandscape);

    int getMarginsRight(Side side);
    int getMarginsLeft(Side side);


    /**
     * These have the same signatures as View.getWidth and View.getHeight, so an implementing View
     * already provides them.
     */
    public int getWidth();
    public int getHeight();

    boolean onSwipeRight();

    boolean onSwipeLeft();

    LinkInfo linkAt(float x, float y);

    /**
     * bookmarking
     */
    void setBookmarkForFrontPage();

    /**
     * Counterpart of setBookmarkForFrontPage.
     */
    void removeBookmarkFromFontPage();
}
