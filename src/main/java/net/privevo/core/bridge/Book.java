/*
 * Book data and actions live behind native calls, while Java builds author and collection lists by
 * index, formats author names, and bases equality on the identifier. Change and download listeners
 * are registered natively, and each registration returns a handle kept in a field. A zero handle
 * means no listener of that kind is set. The set, remove and finalize methods keep at most one
 * registration per kind.
 */
package net.privevo.core.bridge;

import java.util.ArrayList;
import java.util.List;

public class Book extends NativeBacked {


    /**
     * Handles returned by native registration; remove methods skip unregistering while a handle is
     * zero.
     */
    private long mDownloadRef;
    private long mChangeRef;

    /**
     * Keep each registered listener strongly reachable from this book; each is set and cleared
     * together with its handle.
     */
    private BookDownloadListener mDownloadListener;
    private BookChangedListener mChangedListener;

    public interface BookChangedListener extends IndirectRunned {
        void onBookChanged();
    }

    public interface BookDownloadListener extends IndirectRunned {
        void onDownloadProgress(float progress);
    }


    /**
     * Callback type passed to getAsync, with one method for a retrieved book and one taking an
     * Integer failure reason.
     */
    public interface BookRetrievedListener extends IndirectRunned {
        void onBookCompleted(Book book);

        void onBookError(Integer reason);
    }

    /**
     * Printing a book shows its native title rather than an object address.
     */
    @Override
    public String toString() {
        return this.getTitle();
    }

    /**
     * Equality rests only on getIdentifier, so two wrappers for the same identifier compare equal.
     */
    @Override
    public boolean equals(Object object) {

        // Books with the same identifier are equal
        if (object == null) {
            return false;
        }

        if (object == this) {
            return true;
        }

        if (!(object instanceof Book)) {
            return false;
        }

        Book other = (Book) object;
        return other.getIdentifier().equals(this.getIdentifier());
    }

    /**
     * Hashes the identifier to match equals; a null identifier hashes to zero.
     */
    @Override
    public int hashCode() {
        String identifier = getIdentifier();
        return identifier != null ? identifier.hashCode() : 0;
    }

    /**
     * Releases any open listener registration before collection; each remove does nothing when its
     * handle is already zero.
     */
    @Override
    protected void finalize() throws Throwable {
        removeChangedListener();
        removeDownloadListener();
        super.finalize();
    }

    public static native void addOfflineImage(int imageId, int l);
    private native Collection getCollection(int i);
    public native int getCollectionCount();

    /**
     * Each call makes a new list, re-reading the native count on every pass; a zero count yields
     * an empty list.
     */
    public List<Collection> getCollections() {
        List<Collection> collections = new ArrayList<Collection>();
        for (int i = 0; i < getCollectionCount(); i++) {
            collections.add(getCollection(i));
        }
        return collections;
    }

    private native Author getAuthor(int i);
    public native int getAuthorsCount();

    /**
     * Same indexed walk as getCollections, over authors.
     */
    public List<Author> getAuthors()
    {
        List<Author> authors = new ArrayList<Author>();
        for(int i =0; i< getAuthorsCount();i++)
            authors.add(getAuthor(i));
        return authors;
    }

    public native void addToMarkedBooksList();

    public native void borrow();

    public native void changed();

    /**
     * Returns nothing, unlike get; the outcome reaches the caller only through the listener.
     */
    public static native void getAsync(String identifier,
                                       BookRetrievedListener listener);

    public native float getAverageRating();

    public native String getBioText();

    public native float getCoverAspectRatio();

    public native int getCoverAverageColor();


    public native String getAuthorString();

    private native String getAuthorFirstName(int i);
    private native String getAuthorLastName(int i);

    /**
     * Joins the two names with a space; if one is null the other is returned alone, and both null
     * gives null.
     */
    public String getAuthorName(int i) {
        String first = getAuthorFirstName(i), last = getAuthorLastName(i);

        if (first != null)
            first = last != null ? first + " " + last : first;
        else
            first = last;

        return first;
    }

    /**
     * Nulls become empty strings, so two null names give $AUTHOR__$.
     */
    public String getAuthorListDescriptor(int index) {
        String first = getAuthorFirstName(index);
        if (first == null)
            first = "";

        String last = getAuthorLastName(index);
        if (last == null)
            last = "";

        return "$AUTHOR_" + first + "_" + last + "$";

    }

    public native String getGenre();

    public native String getIdentifier();

    public native int getImageHeight(int width, int height);

    public native int getImageID();

    public native int getImageWidth(int width, int height);

    public native String getInfoText();

    public static native Book get(String identifier);

    public native String getLanguage(int languageIndex);

    public native int getNumberOfLanguages();

    public native int getNumberOfTocEntries();

    public native float getPercentageAt(BookPosition position, boolean progress);

    public native String getPublicUrl();

    public native String getPublisher();

    public native int getRatingsCount();

    public native int getStartChapter();

    public native String getSubtitle();

    public native String getTitle();

    public native TocEntry getTocEntryAtIndex(int tocIndex);

    public native int getTotalWordCount();

    public native int getWithdrawCountdown();

    public native int getYear();

    public native boolean isASimilarBook();

    public native boolean isCitationDisabled();

    public native boolean isMarkedAsRead();

    public native boolean isMarkedAsUninteresting();

    public native boolean isOnMarkedBooksList();

    public native boolean isProfessional();

    public native boolean isWithdrawn();

    public native void markAsRead();

    public native void markAsUninteresting();

    public native void removeBookmark(int pageNumber);

    public native long setChangedListenerNative(BookChangedListener listener);

    /**
     * Returns at once when no handle is held, so repeated calls, including the one from finalize,
     * do nothing extra.
     */
    public void removeChangedListener() {
        if (mChangeRef == 0) {
            return;
        }
        mChangedListener = null;
        removeChangedListenerNative(mChangeRef);
        mChangeRef = 0;
    }

    public native void removeChangedListenerNative(long nativeRef);

    private native long setDownloadListenerNative(BookDownloadListener listener);

    /**
     * Same handle check as removeChangedListener; the handle reaches native code before the field
     * is reset to zero.
     */
    public void removeDownloadListener() {
        if (mDownloadRef == 0) {
            return;
        }
        removeDownloadListenerNative(mDownloadRef);
        mDownloadListener = null;
        mDownloadRef = 0;
    }

    public native void removeDownloadListenerNative(long ref);

    public native void removeFromMarkedBooksList();

    public native void restrict(String accessKey);

    /**
     * Drops any earlier registration first, so only one change listener is registered, then stores
     * the listener and its new handle.
     */
    public void setChangedListener(BookChangedListener listener) {
        removeChangedListener();
        mChangedListener = listener;
        mChangeRef = setChangedListenerNative(listener);
    }

    /**
     * Mirrors setChangedListener for download progress.
     */
    public void setDownloadListener(BookDownloadListener listener) {
        removeDownloadListener();
        mDownloadListener = listener;
        mDownloadRef = setDownloadListenerNative(listener);
    }

    public static native void setDevice(boolean deviceMobile);

    public native void unBorrow();

    public native void unRestrict();

    public native void unmarkAsRead();

    public native void unmarkAsUninteresting();

    public native float getDownloadProgress();

    public native String getEditorialText();

    public Book(long nativeRef, long nativeOwner) {
        super(nativeRef, nativeOwner);
    }
}
