/*
 * Each Book's mNativeRef is a 1-based index into LibPrivevo.bookRefs, which fetchBook sets when it
 * wraps a book and which data() resolves for every instance method. getAsync returns a book
 * already held or, while canSend() is true, fetches it from the catalogue; otherwise it reports
 * NOT_FOUND when the server can be reached and NETWORK_ERROR when it cannot. Each listener handle
 * comes from LibPrivevo.addListener and is kept both there and in the book's own map, and removal
 * drops it from both. Every callback goes through LibPrivevo.deliver, so an IndirectRunned
 * listener gets indirectRun and any other listener gets a post to the main looper.
 */
package net.privevo.core.standin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.BookPosition;
import net.privevo.core.bridge.Borrow;
import net.privevo.core.bridge.TocEntry;
import net.privevo.core.standin.LibPrivevo.BookData;

/**
 * Stand-in for libprivevo's Book natives (Robolectric shadow): books of the stand-in catalogue
 * fetched into LibPrivevo, their borrowing and offline download, and a table of contents with one
 * entry per chapter. A download completes at once while the server can be reached.
 */
@Implements(value = Book.class, isInAndroidSdk = false)
public class ShadowBook {

    @RealObject
    private Book realBook;

    static BookData data(Book book) {
        return LibPrivevo.bookAt(ReflectionHelpers.<Long>getField(book, "mNativeRef"));
    }

    private BookData data() {
        return data(realBook);
    }

    @Implementation
    protected static void setDevice(boolean deviceMobile) {
        synchronized (LibPrivevo.class) {
            LibPrivevo.settings.put("deviceMobile", String.valueOf(deviceMobile));
        }
    }

    @Implementation
    protected static void addOfflineImage(int width, int height) {
        synchronized (LibPrivevo.class) {
            LibPrivevo.settings.put("offlineImage", width + "x" + height);
        }
    }

    /** A book already on this device, else null. */
    @Implementation
    protected static Book get(String identifier) {
        BookData data = LibPrivevo.book(identifier);
        return data == null ? null : data.wrapper;
    }

    @Implementation
    protected static void getAsync(String identifier, Book.BookRetrievedListener listener) {
        BookData data = LibPrivevo.book(identifier);
        if (data == null && identifier != null && LibPrivevo.canSend()) {
            data = LibPrivevo.fetchBook(identifier);
        }
        if (data != null) {
            Book book = data.wrapper;
            LibPrivevo.deliver(listener, () -> listener.onBookCompleted(book));
        } else {
            int reason = LibPrivevo.canSend() ? LibPrivevo.NOT_FOUND : LibPrivevo.NETWORK_ERROR;
            LibPrivevo.deliver(listener, () -> listener.onBookError(reason));
        }
    }

    @Implementation
    protected String getIdentifier() {
        return data().id;
    }

    @Implementation
    protected String getTitle() {
        return data().title;
    }

    @Implementation
    protected String getAuthorString() {
        return data().authors;
    }

    @Implementation
    protected String getPublisher() {
        return data().publisher;
    }

    @Implementation
    protected int getYear() {
        return data().year;
    }

    @Implementation
    protected String getLanguage(int languageIndex) {
        return languageIndex == 0 ? data().language : null;
    }

    @Implementation
    protected String getPublicUrl() {
        return data().publicUrl;
    }

    @Implementation
    protected boolean isProfessional() {
        return data().professional;
    }

    @Implementation
    protected boolean isCitationDisabled() {
        return false;
    }

    /** The core keeps no cover images (Image.get fails); callers show the cover colour instead. */
    @Implementation
    protected int getImageID() {
        return 0;
    }

    @Implementation
    protected int getImageWidth(int width, int height) {
        return width;
    }

    @Implementation
    protected int getImageHeight(int width, int height) {
        return height;
    }

    @Implementation
    protected int getCoverAverageColor() {
        return data().coverColor;
    }

    @Implementation
    protected int getStartChapter() {
        return 0;
    }

    @Implementation
    protected int getNumberOfTocEntries() {
        return data().chapterWords.length;
    }

    @Implementation
    protected TocEntry getTocEntryAtIndex(int tocIndex) {
        return new TocEntry("Chapter " + (tocIndex + 1), new BookPosition(tocIndex, 0), 0);
    }

    /** Share of the book's words before the position (0..1). */
    @Implementation
    protected float getPercentageAt(BookPosition position, boolean progress) {
        int[] words = data().chapterWords;
        long before = 0, total = 0;
        for (int c = 0; c < words.length; c++) {
            total += words[c];
            if (c < position.getChapter()) {
                before += words[c];
            } else if (c == position.getChapter()) {
                before += Math.min(position.getPosition(), words[c]);
            }
        }
        return total == 0 ? 0f : (float) before / total;
    }

    /** Ends the book after its first chapter with a page showing the given text. */
    @Implementation
    protected void restrict(String text) {
        synchronized (LibPrivevo.class) {
            data().restriction = text;
        }
    }

    @Implementation
    protected void unRestrict() {
        synchronized (LibPrivevo.class) {
            data().restriction = null;
        }
    }

    /** Puts the book on the shelf and downloads it for offline reading. */
    @Implementation
    protected void borrow() {
        Borrow.borrow(realBook);
        BookData data = data();
        if (data.downloadProgress < 1f && LibPrivevo.canSend()) {
            synchronized (LibPrivevo.class) {
                data.downloadProgress = 1f;
            }
            for (Book.BookDownloadListener listener : List.copyOf(data.downloadListeners.values())) {
                LibPrivevo.deliver(listener, () -> listener.onDownloadProgress(1f));
            }
            changed();
        }
    }

    @Implementation
    protected float getDownloadProgress() {
        return data().downloadProgress;
    }

    @Implementation
    protected void changed() {
        for (Book.BookChangedListener listener : List.copyOf(data().changedListeners.values())) {
            LibPrivevo.deliver(listener, listener::onBookChanged);
        }
    }

    @Implementation
    protected long setChangedListenerNative(Book.BookChangedListener listener) {
        long handle = LibPrivevo.addListener(Book.BookChangedListener.class, listener);
        data().changedListeners.put(handle, listener);
        return handle;
    }

    @Implementation
    protected void removeChangedListenerNative(long nativeRef) {
        LibPrivevo.removeListener(nativeRef);
        data().changedListeners.remove(nativeRef);
    }

    @Implementation
    protected long setDownloadListenerNative(Book.BookDownloadListener listener) {
        long handle = LibPrivevo.addListener(Book.BookDownloadListener.class, listener);
        data().downloadListeners.put(handle, listener);
        return handle;
    }

    @Implementation
    protected void removeDownloadListenerNative(long ref) {
        LibPrivevo.removeListener(ref);
        data().downloadListeners.remove(ref);
    }

    /** Removes the bookmark at this index of the book's bookmark list. */
    @Implementation
    protected void removeBookmark(int index) {
        ShadowBookmarkPool.removeBookmarkAt(data(), index);
    }
}
