/*
 * Java handle for a native list of reviews. The two static fetch methods return nothing; their
 * outcome arrives through the listener, as either the completed list or an error callback. Entries
 * are then read, added and removed through native calls.
 */
package net.privevo.core.bridge;

public class ReviewList extends NativeBacked {

    public interface ReviewListListener extends IndirectRunned {
        public void onReviewListCompleted(ReviewList list);

        public void onReviewListError();
    }

    public ReviewList(long objPtr, long objRef) {
        super(objPtr, objRef);
    }

    static public native void getReviewList(Book book,
                                            ReviewListListener reviewListListener);

        /**
         * Takes the same arguments as getReviewList and reports through the same listener
         * interface.
         */
        static public native void getReviewListFromCache(Book book,
                                                         ReviewListListener reviewListListener);

        public native int size();

        public native Review get(int position);

        public native void add(Review review);

        public native void remove(Review review);

        public native Review getReviewBy(int position);
    }
