package net.privevo.core.standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.BookPosition;
import net.privevo.core.bridge.BookmarkPool;
import net.privevo.core.standin.LibPrivevo.BookData;

/**
 * Stand-in for libprivevo's BookmarkPool natives (Robolectric shadow): the session account's
 * bookmarks (sorted positions) and last reading position of each book, kept in LibPrivevo. Each
 * change of a book's bookmarks raises the Notification event named by bookmarksDescriptor.
 */
@Implements(value = BookmarkPool.class, isInAndroidSdk = false)
public class ShadowBookmarkPool {

    static List<Long> bookmarks(BookData book) {
        return LibPrivevo.session().bookmarks.computeIfAbsent(book.id, id -> new ArrayList<>());
    }

    static void addBookmark(BookData book, long positionRef) {
        synchronized (LibPrivevo.class) {
            List<Long> marks = bookmarks(book);
            if (marks.contains(positionRef)) {
                return;
            }
            marks.add(positionRef);
            marks.sort(null);
        }
        LibPrivevo.notifyEvent(descriptor(book.id));
    }

    /** Removes the bookmarks from first to last (position references, both included). */
    static void removeBookmarks(BookData book, long first, long last) {
        boolean removed;
        synchronized (LibPrivevo.class) {
            removed = bookmarks(book).removeIf(ref -> ref >= first && ref <= last);
        }
        if (removed) {
            LibPrivevo.notifyEvent(descriptor(book.id));
        }
    }

    static void removeBookmarkAt(BookData book, int index) {
        synchronized (LibPrivevo.class) {
            List<Long> marks = bookmarks(book);
            if (index < 0 || index >= marks.size()) {
                return;
            }
            marks.remove(index);
        }
        LibPrivevo.notifyEvent(descriptor(book.id));
    }

    /** Stores the last reading position; true when it changed. */
    static boolean setLastReadingPosition(BookData book, long positionRef) {
        synchronized (LibPrivevo.class) {
            Long previous = LibPrivevo.session().lastReadingPositions.put(book.id, positionRef);
            return previous == null || previous != positionRef;
        }
    }

    private static String descriptor(String bookId) {
        return "$BOOKMARKS_" + bookId + "$";
    }

    private static BookPosition position(long ref) {
        return new BookPosition(ShadowBookPosition.chapter(ref), ShadowBookPosition.fragment(ref));
    }

    /** Bookmarks come with the account on this stand-in; nothing to fetch. */
    @Implementation
    protected static void requestBookmarks(Book book) {
    }

    /** Pulls the reading positions from the server, then tells the listeners. */
    @Implementation
    protected static void refresh() {
        if (!LibPrivevo.canSend()) {
            return;
        }
        LibPrivevo.contact();
        for (BookmarkPool.LastReadingPositionListener listener : LibPrivevo.listenersOf(BookmarkPool.LastReadingPositionListener.class)) {
            LibPrivevo.deliver(listener, listener::onLastReadingPositionCompleted);
        }
    }

    @Implementation
    protected static int numberOfBookmarks(Book book) {
        synchronized (LibPrivevo.class) {
            return bookmarks(ShadowBook.data(book)).size();
        }
    }

    @Implementation
    protected static BookPosition getBookmarkAtIndex(Book book, int index) {
        long ref;
        synchronized (LibPrivevo.class) {
            List<Long> marks = bookmarks(ShadowBook.data(book));
            if (index < 0 || index >= marks.size()) {
                return null;
            }
            ref = marks.get(index);
        }
        return position(ref);
    }

    @Implementation
    protected static BookPosition lastReadingPosition(Book book) {
        Long ref;
        synchronized (LibPrivevo.class) {
            ref = LibPrivevo.session().lastReadingPositions.get(book.getIdentifier());
        }
        return ref == null ? null : position(ref);
    }

    @Implementation
    protected static long addLastReadingPositionListener(BookmarkPool.LastReadingPositionListener listener) {
        return LibPrivevo.addListener(BookmarkPool.LastReadingPositionListener.class, listener);
    }

    @Implementation
    protected static void removeLastReadingPositionListener(long listenerID) {
        LibPrivevo.removeListener(listenerID);
    }

    @Implementation
    protected static String bookmarksDescriptor(Book book) {
        return descriptor(book.getIdentifier());
    }
}
