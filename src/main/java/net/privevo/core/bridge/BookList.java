/*
 * A Java proxy over a native book list, together with static helpers that build and classify list
 * descriptor strings. Some descriptors embed the user's book language, and private ones add "@"
 * and the user account id through getPrivateListDescriptor. Lists arrive in two ways:
 * asynchronously, from the static get-style natives that report to a BookListListener, or
 * synchronously from the cache, through getCached or the cached-meta constructor. Change listeners
 * are Notification registrations keyed by getID(); they stay in mChangeListeners until
 * removeAllListeners stops them. setPreferredCategories chains three steps: it adds categories
 * locally, waits for a sync push, then fetches user recommendations.
 */
package net.privevo.core.bridge;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * A native-backed list whose items are NativeBacked values, either Book items or other kinds, as
 * the instanceof check in getCollapsedBooksCount allows; size and get index straight into the
 * native list.
 */
public class BookList extends NativeBacked implements List<NativeBacked> {

	public static String getRootListDescriptor() {
		// Reads the language from UserAccount on every call, so the result follows the account's
		// current setting: for a language value L it is "$BOOKLIST_" + L + "$".
		return "$BOOKLIST_" + UserAccount.getBookLanguage() + "$";
	}

	public static String getRecommendationsListDescriptor() {
		return "$RECOMMENDATION$";
	}

	public static String getHomeListDescriptor() {
		return "$HOMESCREEN_" + UserAccount.getBookLanguage() + "$";
	}

	public static String getNewBooksDescriptor() {
		// A fixed descriptor that does not depend on the book language, unlike its neighbours;
		// isNewBooksDescriptor compares against it.
		return "$BOOKLIST_DE_01$"; // TODO: no other way?
	}

	public static String getDiscoverListDescriptor() {
		return "$DISCOVER_" + UserAccount.getBookLanguage() + "$";
	}

	/**
	 * A constant, unlike the getters around it, so it does not vary with language or user.
	 */
	public static final String BORROWED_DESCRIPTOR = "$BORROWED_BOOKS$";

	public static String getFollowedAuthorsListDescriptor() {
		// The result is "$FOLLOWED_AUTHORS$@" plus the current user id; isFollowedListDescriptor
		// matches this and its two siblings exactly.
		return getPrivateListDescriptor("$FOLLOWED_AUTHORS$");
	}

	public static String getFollowedSeriesListDescriptor() {
		return getPrivateListDescriptor("$FOLLOWED_COLLECTIONS$");
	}

	public static String getFollowedUsersListDescriptor() {
		return getPrivateListDescriptor("$FOLLOWED_USER_LISTS$");
	}

	/**
	 * Holds the Notification objects created by addOnChangedListener; this list owns them, and
	 * removeAllListeners stops and clears them.
	 */
	private ArrayList<Notification> mChangeListeners;

	/**
	 * Wraps an existing native reference and its destructor. It must still create the listener
	 * list, because the listener methods use it unconditionally.
	 */
	protected BookList(long ref, long dtor) {
		super(ref, dtor);
		mChangeListeners = new ArrayList<Notification>();
	}

	/**
	 * Constructor Builds a Booklist proxy object from cached book lists.
	 */

	public BookList(String listDescriptor, Order order, Sort sort) {
		// Native code binds this proxy to the cached list for the given descriptor, order and
		// sort.
		initFromCachedMeta(listDescriptor, order, sort);
		// Created after native initialisation; addOnChangedListener and removeAllListeners need it
		// to be non-null.
		mChangeListeners = new ArrayList<Notification>();
	}

	private native void initFromCachedMeta(String listDescriptor, Order order,
			Sort sort);

	public native boolean isBookSelection();

	public native boolean isBookSelectionOverview();

	public native String getSelectionsIdentifier();

	public native boolean isCreateAllowed();

	public native boolean isDeleteAllowed();

	public native boolean isModificationAllowed();

	public static native boolean isUserList(String descriptor);

	public static native boolean isBookSelection(String descriptor);

	public static native boolean isBookSelectionOverview(String descriptor);

	public static native String getTitle(String desc);

	public native boolean contains(Book book);

	public native boolean containsLists();

	public static native boolean containsLists(String listId);

	public static native boolean containsPrivateLists(String listId);

	/* Get a cached booklist. */
	public static native BookList getCached(String listDescriptor, Order order, Sort sort);

	/* Get a booklist. */
	public static native void get(String listDescriptor, int offset,
			int numberOfBooks, Order order, Sort sort, BookListListener listener);

	public static native void getCollection(String collectionDescriptor,
			int offset, int count, BookListListener listener);

	public static native void getCollectionNeighbours(String collectionID,
			int count, int range, BookListListener listener);

	public static native void getDiscoverList(BookListListener listener);

	public static native void getRealTime(String listDescriptor,
			BookListListener listener);

	public static native void getRecommendation(Book book,
			BookListListener listener);

	public static native void getRecursive(String listDescriptor, int offset,
			int numberOfBooks, Order order, Sort sort, BookListListener listener);

	public static native void getUserSelectableList(BookListListener listener);

	public static native void search(String trimmedSearchTerm, int offset,
			int numberOfBooks, BookListListener listener);

	public static native void getSimilar(Book book,
			int numberOfBooks, int offset, BookListListener listener);

	public native BookList addNewList(String title);

	public native void follow(BookList list);

	public static native String getParent(String listId);

	public native boolean isFollowing(String listId);

	public native int offset();

	public native int getNumberOfDistinctBooksBelow();

	public native void orderCollectionNeighbours(Book currentBook,
			int indexOfCurrentbook);

	public native void removeChild(BookList list);

	public native void rename(String title);

	public boolean isUserList() {
		// Passes this list's own descriptor to the static native check.
		return isUserList(getID());
	}

	public boolean isFollowedList() {
		// Compares getID() with the three followed-list descriptors of the user who is signed in
		// at call time.
		return isFollowedListDescriptor(getID());
	}

	public native String getFollowedList();

	public native void unfollow(String listID);

	public native String getBackgroundBookId();

	public native int getBackgroundColor();

	public native String getCoverBook();

	public native String getImageName();

	public native String getLanguage();

	public native String getDisplayType();

	public native int getOrder();

	public native StringList getCategories(
			String borrowedBooksDescriptor);

	public native AuthorList getAuthors (
			String borrowedBooksDescriptor);


	public native Book getNextOnCollection(Book book);

	public native String getReferredCategory();

	public native String getSearchTerm();

	public native String getTitle();

	public native String getUserListDescription();

	public native int getNumberOfNewBooks();

	public native String getDescription();

	public native String getID();

	public native int totalSize();

	public native void resetNumberOfNewBooks();

	public native void setUserListDescription(String description);

	public void addOnChangedListener(Notification.EventListener listener) {
		// Creates a Notification keyed by this list's ID and starts it at once. Adding the same
		// listener twice creates two separate registrations.
		mChangeListeners.add(new Notification(getID(), listener).start());
	}

	public void removeAllListeners() {
		// Every registration is stopped before the list is cleared, so no started native
		// subscription is left behind once it drops out of this list.
		for (Notification notification : mChangeListeners)
			notification.stop();

		mChangeListeners.clear();
	}

	// counts books marked as uninteresting or read; stops counting on the first failure
	public static int getCollapsedBooksCount(BookList bookList) {
		int size = 0;
		try {
			// size() is read again on each pass. Any Throwable from the natives ends the loop and
			// keeps the partial count: two matches found before a failure at index 5 return 2.
			for (int i = 0; i < bookList.size(); i++) {
				NativeBacked item = bookList.get(i);
				// Items that are not Book instances are skipped and never counted.
				if (item instanceof Book) {
					Book book = (Book) item;
					if (book.isMarkedAsUninteresting() || book.isMarkedAsRead())
						size++;
				}
			}
		} catch (Throwable ignored) {
		}
		return size;
	}

	public int getCollapsedBooksCount() {
		return getCollapsedBooksCount(this);
	}

	//
	// List interface
	//
	@Override
	public native int size();

	@Override
	public void clear() {

	}

	@Override
	public boolean isEmpty() {
		// A negative native size is also reported as empty.
		return (size() <= 0);
	}

	@Override
	public native NativeBacked get(int location);

	@Override
	public NativeBacked set(int location, NativeBacked object) {
		return null;
	}

	@Override
	public void add(int location, NativeBacked object) {

	}

	@Override
	public native boolean add(NativeBacked book);

	@Override
	public NativeBacked remove(int location) {
		return null;
	}

	@Override
	public native boolean remove(Object book);

	@Override
	public int indexOf(Object object) {
		return 0;
	}

	@Override
	public boolean contains(Object object) {
		return false;
	}

	@Override
	public boolean containsAll(java.util.Collection<?> collection) {
		return false;
	}

	@Override
	public boolean addAll(java.util.Collection<? extends NativeBacked> collection) {
		return false;
	}

	@Override
	public boolean addAll(int location,
			java.util.Collection<? extends NativeBacked> collection) {
		return false;
	}

	@Override
	public boolean removeAll(java.util.Collection<?> collection) {
		return false;
	}

	@Override
	public boolean retainAll(java.util.Collection<?> collection) {
		return false;
	}

	@Override
	public int lastIndexOf(Object object) {
		return 0;
	}

	@Override
	public ListIterator<NativeBacked> listIterator() {
		return null;
	}

	@Override
	public ListIterator<NativeBacked> listIterator(int location) {
		return null;
	}

	@Override
	public Iterator<NativeBacked> iterator() {
		return null;
	}

	@Override
	public List<NativeBacked> subList(int fromIndex, int toIndex) {
		return null;
	}

	@Override
	public Object[] toArray() {
		return null;
	}

	@Override
	public <T> T[] toArray(T[] array) {
		return null;
	}

	private native boolean equals(BookList list);

	@Override
	public boolean equals(Object o) {
		// The null, identity and type checks run first, so the private native equals only ever
		// receives a BookList, and an identical object returns true without a native call.
		if (o == null)
			return false;
		if (o == this)
			return true;
		if (!(o instanceof BookList))
			return false;
		// Because of the cast, overload resolution picks the private native equals(BookList).
		return equals((BookList) o);
	}

	public static String getPrivateListDescriptor(String ident) {
		// For example, ident "$FOLLOWED_AUTHORS$" with user id U gives "$FOLLOWED_AUTHORS$@U". The
		// result depends on the account at call time.
		return ident + "@" + UserAccount.getId();
	}

	public static boolean isNewBooksDescriptor(String descriptor) {
		// Accepts the fixed new-books descriptor either bare or prefixed with "!DISCOVER!". The
		// match is case-sensitive, and a null descriptor returns false.
		return getNewBooksDescriptor().equals(descriptor) || ("!DISCOVER!" + getNewBooksDescriptor()).equals(descriptor);
	}

	public static boolean isRecommendationListDescriptor(String descriptor) {
		// A case-insensitive match against three literal forms; null returns false because
		// equalsIgnoreCase accepts null.
		return "!RECOMMENDATIONS!".equalsIgnoreCase(descriptor) ||
				"$RECOMMENDATION$".equalsIgnoreCase(descriptor) ||
				"!DISCOVER!$RECOMMENDATION$".equalsIgnoreCase(descriptor);
	}

	public static boolean isFollowedListDescriptor(String descriptor) {
		// equals is called on the argument itself, so a null descriptor throws
		// NullPointerException. The three descriptors are rebuilt from the current user id on each
		// call.
		return descriptor.equals(BookList.getFollowedAuthorsListDescriptor())||
				descriptor.equals(BookList.getFollowedSeriesListDescriptor()) ||
				descriptor.equals(BookList.getFollowedUsersListDescriptor());
	}

	@Override
	public String toString() {
		// Returns the native title, so printing a list calls into native code.
		return getTitle();
	}

	public enum Order {
		UNDEFINED, MOST_READ, FOLLOWED, UNREAD, NEW, RATED, DATE;

		/**
		 * An alias rather than a new constant: PERSONAL == DATE, and its name() is "DATE".
		 */
		public final static Order PERSONAL = Order.DATE;
	}

	public enum Sort {
		UNDEFINED, ASCENDING, DESCENDING;

		/**
		 * An alias of DESCENDING, so a switch or name() sees DESCENDING.
		 */
		public final static Sort PERSONAL = Sort.DESCENDING;
	}

	public interface BookListListener extends IndirectRunned {
		void onBookListCompleted(BookList list);

		void onBookListError(Integer reason);
	}

	public interface PreferredCategoriesListener extends IndirectRunned {
		void onSettingCategoriesCompleted(BookList list);

		/**
		 * setPreferredCategories sends -1 here when the sync push fails; otherwise it forwards the
		 * reason given by getUserRecommendation.
		 */
		void onSettingCategoriesError(Integer reason);
	}
	
	public static native void getUserRecommendation(BookListListener listener);
	public native void addPreferredCategory(String category);
	public static native boolean categoryTreeFetched();

	public static native String getNativeTitle(String listDescring);
	
	public void setPreferredCategories(String[] preferredCategories, final PreferredCategoriesListener listener) {
		
		// Categories are added locally one by one before any sync. A null array throws before the
		// push, while an empty array still triggers the push.
		for (String category : preferredCategories)
			addPreferredCategory(category);
		
		// Recommendations are requested only from the push's completion callback, and only if it
		// reports success.
		Core.syncPush(new Core.CompletionListener() {
			
			@Override
			public void onCompleted(Boolean success) {

				if (success)
				{
					BookList.getUserRecommendation(new BookList.BookListListener() {
						
						@Override
						public void onBookListError(Integer reason) {

							listener.onSettingCategoriesError(reason);
						}
						
						@Override
						public void onBookListCompleted(BookList list) {

							listener.onSettingCategoriesCompleted(list);
						}

                        // Hands indirect execution to the caller's listener, so this nested
                        // callback runs wherever the caller's indirectRun puts it.
                        @Override
                        public void indirectRun(Runnable runnable) {
                            listener.indirectRun(runnable);
                        }
					});
				}
				else
					listener.onSettingCategoriesError(-1);
			}

            // Same forwarding for the sync completion, so both levels of callback go through the
            // caller's indirectRun.
            @Override
            public void indirectRun(Runnable runnable) {
                listener.indirectRun(runnable);
            }
        });		
	}
}
