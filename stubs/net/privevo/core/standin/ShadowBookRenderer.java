package net.privevo.core.standin;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.BookPosition;
import net.privevo.core.bridge.BookRenderer;
import net.privevo.core.bridge.LinkInfo;
import net.privevo.core.bridge.Region;
import net.privevo.core.bridge.RenderOptions;
import net.privevo.core.bridge.flip.Bitmap;
import net.privevo.core.standin.LibPrivevo.BookData;

/**
 * Stand-in for libprivevo's BookRenderer natives (Robolectric shadow). Not a renderer: it lays a
 * book's made-up words out as a grid of plain text on pages of the given size and font factor,
 * each word written as its own position "chapter.word", so a page shows where in the book it is.
 * A restricted book ends after its first chapter with one synthesized page showing the
 * restriction text, whose link (a privevo:// address) getLink finds. Page ids grow with the
 * reading order: (chapter + 1) in the high bits, page in chapter + 1 in the low 20.
 */
@Implements(value = BookRenderer.class, isInAndroidSdk = false)
public class ShadowBookRenderer {

    private static final Pattern LINK = Pattern.compile("privevo://[^\\s\"'<>]+");

    @RealObject
    private BookRenderer realRenderer;

    private BookData book;
    private boolean nightmode;
    private int width;
    private int height;
    private float textSize;
    private int wordsPerLine;
    private int linesPerPage;
    /** Pages of each chapter shown; a restricted book shows chapter 0 and one synthesized page. */
    private int[] chapterPages;
    private long selectionPage;
    private int selectionFirst;
    private int selectionLast;

    private static long pageId(int chapter, int page) {
        return ((long) (chapter + 1) << 20) | (page + 1);
    }

    private static int chapterOf(long pageId) {
        return (int) (pageId >> 20) - 1;
    }

    private static int pageOf(long pageId) {
        return (int) (pageId & 0xfffff) - 1;
    }

    private int wordsPerPage() {
        return wordsPerLine * linesPerPage;
    }

    private boolean isSynthesized(int chapter) {
        return book.restriction != null && chapter == book.chapterWords.length;
    }

    private boolean isValid(long pageId) {
        int chapter = chapterOf(pageId), page = pageOf(pageId);
        return chapterPages != null && pageId > 0 && chapter < chapterPages.length && page >= 0 && page < chapterPages[chapter];
    }

    /** Lays the book out for the current options and the book's current restriction. */
    private void layout() {
        int chapters = book.chapterWords.length;
        chapterPages = new int[book.restriction != null ? chapters + 1 : chapters];
        for (int c = 0; c < chapterPages.length; c++) {
            if (book.restriction != null) {
                chapterPages[c] = c == 0 || c == chapters ? 1 : 0;
            }
            if (c < chapters && (book.restriction == null || c == 0)) {
                chapterPages[c] = (book.chapterWords[c] + wordsPerPage() - 1) / wordsPerPage();
            }
        }
    }

    private List<Long> pages() {
        List<Long> pages = new ArrayList<>();
        for (int c = 0; c < chapterPages.length; c++) {
            for (int p = 0; p < chapterPages[c]; p++) {
                pages.add(pageId(c, p));
            }
        }
        return pages;
    }

    private BookPosition startOf(long pageId) {
        return new BookPosition(chapterOf(pageId), pageOf(pageId) * wordsPerPage());
    }

    /** Tells the renderer's listener that all pages are laid out, as the core does from its thread. */
    private void reportPages() {
        if (chapterPages == null) {
            return;
        }
        List<Long> pages = pages();
        long first = pages.get(0), last = pages.get(pages.size() - 1);
        LibPrivevo.post(() -> {
            BookRenderer.BookRendererListener listener = ReflectionHelpers.getField(realRenderer, "mBookRendererListener");
            if (listener != null) {
                listener.onBookRendererPage(first, last, false);
            }
        });
    }

    private float left() {
        return width * 0.08f;
    }

    private float top() {
        return height * 0.08f + textSize * 2;
    }

    private float columnWidth() {
        return (width - 2 * left()) / wordsPerLine;
    }

    private float lineHeight() {
        return textSize * 1.5f;
    }

    private String word(int chapter, int word) {
        return chapter + "." + word;
    }

    private String restrictionText() {
        return book.restriction.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
    }

    @Implementation
    protected void init(Book book) {
        this.book = ShadowBook.data(book);
    }

    @Implementation
    protected void uninit() {
    }

    @Implementation
    protected int setOptions(RenderOptions options, BookPosition position) {
        ShadowRenderOptions values = Shadow.extract(options);
        width = values.width;
        height = values.height;
        nightmode = values.nightmode;
        textSize = Math.max(6f, values.fontFactor / 10f);
        wordsPerLine = Math.max(1, (int) ((width - 2 * left()) / (textSize * 3.5f)));
        linesPerPage = Math.max(1, (int) ((height * 0.92f - top()) / lineHeight()));
        layout();
        selectionPage = 0;
        reportPages();
        return 0;
    }

    @Implementation
    protected void download(BookPosition position) {
        reportPages();
    }

    @Implementation
    protected void forceCallback() {
        reportPages();
    }

    /** Everything is laid out at once, so no chapter needs to go first. */
    @Implementation
    protected void prioritize(int chapter) {
    }

    @Implementation
    protected void pause() {
    }

    @Implementation
    protected void resume() {
    }

    @Implementation
    protected void cancelReading() {
    }

    @Implementation
    protected boolean isRenderingDone() {
        return true;
    }

    @Implementation
    protected static boolean isPageIDValid(long pageID) {
        return pageID > 0;
    }

    @Implementation
    protected long getPageID(BookPosition position) {
        if (chapterPages == null || position == null) {
            return 0;
        }
        int chapter = position.getChapter();
        if (book.restriction != null && chapter > 0) {
            chapter = book.chapterWords.length;
        }
        if (chapter >= chapterPages.length) {
            return 0;
        }
        int page = isSynthesized(chapter) ? 0 : Math.min(position.getPosition() / wordsPerPage(), chapterPages[chapter] - 1);
        return pageId(chapter, page);
    }

    @Implementation
    protected int getTotalNumberOfPages() {
        return chapterPages == null ? 0 : pages().size();
    }

    @Implementation
    protected int getPageNumber(long pageID) {
        return chapterPages == null ? -1 : pages().indexOf(pageID);
    }

    @Implementation
    protected int getPageNumberAtPosition(BookPosition position) {
        return getPageNumber(getPageID(position));
    }

    @Implementation
    protected int getPageInChapter(long pageID) {
        return isValid(pageID) ? pageOf(pageID) + 1 : 0;
    }

    @Implementation
    protected int getPagesLeftInChapter(long pageID) {
        return isValid(pageID) ? chapterPages[chapterOf(pageID)] - 1 - pageOf(pageID) : 0;
    }

    /** Page 0 is a right-hand page, as in a printed book. */
    @Implementation
    protected boolean isLeftPage(long pageID) {
        return getPageNumber(pageID) % 2 == 1;
    }

    @Implementation
    protected long getOppositePageID(long pageID) {
        int number = getPageNumber(pageID);
        int opposite = number % 2 == 0 ? number - 1 : number + 1;
        List<Long> pages = chapterPages == null ? new ArrayList<>() : pages();
        return number < 0 || opposite < 0 || opposite >= pages.size() ? 0 : pages.get(opposite);
    }

    @Implementation
    protected BookPosition getPosition(BookPosition position, int pageIndex) {
        int number = getPageNumberAtPosition(position);
        if (number < 0 || number + pageIndex < 0 || number + pageIndex >= getTotalNumberOfPages()) {
            return null;
        }
        return startOf(pages().get(number + pageIndex));
    }

    @Implementation
    protected BookPosition getPosition(long pageID) {
        return isValid(pageID) ? startOf(pageID) : null;
    }

    @Implementation
    protected BookPosition getPosition(float percentage) {
        int total = getTotalNumberOfPages();
        if (total == 0) {
            return null;
        }
        int number = Math.max(0, Math.min(total - 1, (int) (percentage * total)));
        return startOf(pages().get(number));
    }

    @Implementation
    protected int getBackgroundColor(long pageID) {
        return nightmode ? 0x000000 : 0xffffff;
    }

    @Implementation
    protected boolean isPageSynthesized(long pageID) {
        return isValid(pageID) && isSynthesized(chapterOf(pageID));
    }

    @Implementation
    protected boolean renderPage(long pageID, boolean isLeft, boolean intoDoublePage, Bitmap bitmap) {
        if (!isValid(pageID)) {
            return false;
        }
        draw(new Canvas((android.graphics.Bitmap) bitmap.getData()), pageID);
        ((ShadowFlipBitmap) Shadow.extract(bitmap)).pageId = pageID;
        return true;
    }

    /**
     * The program (view/reader/pagezoom/PageRegionDecoder) passes the region as (x, y, width,
     * height) of the page drawn at zoomLevel times its size, then where in the bitmap it goes.
     */
    @Implementation
    protected boolean renderPageRegion(long pageID, boolean isLeft, boolean intoDoublePage, int x, int y, int w, int h, int targetX, int targetY, int zoomLevel, Bitmap bitmap) {
        if (!isValid(pageID)) {
            return false;
        }
        Canvas canvas = new Canvas((android.graphics.Bitmap) bitmap.getData());
        canvas.clipRect(targetX, targetY, targetX + w, targetY + h);
        canvas.translate(targetX - x, targetY - y);
        canvas.scale(zoomLevel, zoomLevel);
        draw(canvas, pageID);
        return true;
    }

    private void draw(Canvas canvas, long pageID) {
        canvas.drawColor(0xff000000 | getBackgroundColor(pageID));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(nightmode ? 0xffb0b0b0 : 0xff202020);
        paint.setTextSize(textSize);
        int chapter = chapterOf(pageID), page = pageOf(pageID);
        if (isSynthesized(chapter)) {
            float y = top();
            for (String line : wrap(restrictionText(), paint)) {
                canvas.drawText(line, left(), y, paint);
                y += lineHeight();
            }
            return;
        }
        if (page == 0) {
            canvas.drawText("Chapter " + (chapter + 1), left(), top() - lineHeight(), paint);
        }
        int first = page * wordsPerPage(), end = Math.min(first + wordsPerPage(), book.chapterWords[chapter]);
        for (int w = first; w < end; w++) {
            int i = w - first;
            canvas.drawText(word(chapter, w), left() + (i % wordsPerLine) * columnWidth(), top() + (i / wordsPerLine) * lineHeight(), paint);
        }
    }

    private List<String> wrap(String text, Paint paint) {
        List<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        for (String token : text.split(" ")) {
            if (line.length() > 0 && paint.measureText(line + " " + token) > width - 2 * left()) {
                lines.add(line.toString());
                line.setLength(0);
            }
            line.append(line.length() > 0 ? " " : "").append(token);
        }
        lines.add(line.toString());
        return lines;
    }

    /** The synthesized page's text block is its link, when the restriction text holds one. */
    @Implementation
    protected LinkInfo getLink(long pageID, int x, int y) {
        if (!isPageSynthesized(pageID)) {
            return null;
        }
        Matcher matcher = LINK.matcher(book.restriction);
        if (!matcher.find()) {
            return null;
        }
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        float blockTop = top() - textSize, blockHeight = wrap(restrictionText(), paint).size() * lineHeight();
        if (x < left() || x > width - left() || y < blockTop || y > blockTop + blockHeight) {
            return null;
        }
        LinkInfo link = new LinkInfo(matcher.group());
        link.addRectangle(left(), blockTop, width - 2 * left(), blockHeight);
        return link;
    }

    @Implementation
    protected void readingStarted(long pageID) {
        if (LibPrivevo.canSend()) {
            LibPrivevo.contact();
        }
    }

    @Implementation
    protected int setLastReadingPosition(long pageID) {
        if (!isValid(pageID) || isPageSynthesized(pageID)) {
            return 0;
        }
        return ShadowBookmarkPool.setLastReadingPosition(book, ShadowBookPosition.ref(startOf(pageID))) ? 1 : 0;
    }

    @Implementation
    protected void setBookmark(long pageID) {
        if (isValid(pageID) && !isPageSynthesized(pageID)) {
            ShadowBookmarkPool.addBookmark(book, ShadowBookPosition.ref(startOf(pageID)));
        }
    }

    /** Position references of the first and last word on the page. */
    private long[] range(long pageID) {
        int chapter = chapterOf(pageID), first = pageOf(pageID) * wordsPerPage();
        return new long[]{ShadowBookPosition.ref(chapter, first), ShadowBookPosition.ref(chapter, first + wordsPerPage() - 1)};
    }

    @Implementation
    protected void removeBookmark(long pageID) {
        if (isValid(pageID)) {
            long[] range = range(pageID);
            ShadowBookmarkPool.removeBookmarks(book, range[0], range[1]);
        }
    }

    @Implementation
    protected boolean isPageBookmarked(long pageID) {
        if (!isValid(pageID)) {
            return false;
        }
        long[] range = range(pageID);
        synchronized (LibPrivevo.class) {
            for (long ref : ShadowBookmarkPool.bookmarks(book)) {
                if (ref >= range[0] && ref <= range[1]) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Index on the page of the word at (x, y), clamped to the page's words. */
    private int wordAt(long pageID, int x, int y) {
        int column = Math.max(0, Math.min(wordsPerLine - 1, (int) ((x - left()) / columnWidth())));
        int line = Math.max(0, (int) ((y - top() + textSize) / lineHeight()));
        return Math.min(line * wordsPerLine + column, wordsOn(pageID) - 1);
    }

    private int wordsOn(long pageID) {
        int chapter = chapterOf(pageID), first = pageOf(pageID) * wordsPerPage();
        return isSynthesized(chapter) ? 0 : Math.min(wordsPerPage(), book.chapterWords[chapter] - first);
    }

    @Implementation
    protected void selectionSet(long pageId, BookRenderer.SelectionOp op, int x, int y) {
        if (!isValid(pageId) || wordsOn(pageId) == 0) {
            selectionPage = 0;
            return;
        }
        if (op == BookRenderer.SelectionOp.SELECTION_SET_PAGE || op == BookRenderer.SelectionOp.SELECTION_SET_ALL) {
            selectionFirst = 0;
            selectionLast = wordsOn(pageId) - 1;
        } else if (op == BookRenderer.SelectionOp.SELECTION_INIT || selectionPage != pageId) {
            selectionFirst = selectionLast = wordAt(pageId, x, y);
        } else if (op == BookRenderer.SelectionOp.SELECTION_SET_LEFT) {
            selectionFirst = Math.min(wordAt(pageId, x, y), selectionLast);
        } else {
            selectionLast = Math.max(wordAt(pageId, x, y), selectionFirst);
        }
        selectionPage = pageId;
    }

    @Implementation
    protected byte[] selectionBytes(long pageId) {
        if (selectionPage != pageId || pageId == 0) {
            return null;
        }
        int chapter = chapterOf(pageId), first = pageOf(pageId) * wordsPerPage();
        StringBuilder text = new StringBuilder();
        for (int i = selectionFirst; i <= selectionLast; i++) {
            text.append(i > selectionFirst ? " " : "").append(word(chapter, first + i));
        }
        return text.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** One rectangle per line of the selection. */
    @Implementation
    protected Region selectionRegion(long pageId) {
        if (selectionPage != pageId || pageId == 0) {
            return null;
        }
        Region region = new Region();
        for (int line = selectionFirst / wordsPerLine; line <= selectionLast / wordsPerLine; line++) {
            int from = Math.max(selectionFirst, line * wordsPerLine) % wordsPerLine;
            int to = Math.min(selectionLast, line * wordsPerLine + wordsPerLine - 1) % wordsPerLine;
            region.addRectangle(left() + from * columnWidth(), top() + line * lineHeight() - textSize,
                    (to - from + 1) * columnWidth(), lineHeight());
        }
        return region;
    }
}
