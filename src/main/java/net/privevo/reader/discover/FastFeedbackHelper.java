/*
 * Handles three fast-feedback toggles for a book: read, uninteresting and the marked list. Each
 * toggle reads the book's current state, runs the matching mark or unmark call on a background
 * thread, logs the action through PrivevoTagManager with the screen name, and ends in
 * notifyAdapter. notifyAdapter refreshes the row in the adapter given to setAdapter and broadcasts
 * the list-reload action. Marking as read and adding to the marked list are also reported to Core
 * when the descriptor is a recommendation list.
 */
package net.privevo.reader.discover;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.BookList;
import net.privevo.core.bridge.Core;
import net.privevo.reader.adapters.BooksRecyclerArrayAdapter;
import net.privevo.reader.analytics.PrivevoTagManager;
import net.privevo.reader.fastfeedback.ExpandableBook;

public class FastFeedbackHelper implements BooksRecyclerArrayAdapter.FastFeedbackCallbacks {

    private String mScreenName;
    /**
     * Descriptor of the list the book was shown in; it decides whether positive actions are
     * reported to Core.
     */
    private String mListDescriptor;
    private Context mContext;
    private RecyclerView.a_2 adapter;

    private FastFeedbackHelper() {}

    public FastFeedbackHelper(Context c, String screenName, String descriptor) {
        this.mContext = c;
        this.mScreenName = screenName;
        this.mListDescriptor = descriptor;
    }

    /**
     * add / remove "read" on the given book
     */
    @Override
    public void onClickRead(ExpandableBook expandableBook, final int position) {
        final Book book = (Book) expandableBook.getItem ();
        // The state is read on the calling thread before the background update starts, so the
        // branch reflects the state at click time.
        if (book.isMarkedAsRead()) {
            AsyncTask.execute (new Runnable () {
                @Override
                public void run () {
                    book.unmarkAsRead ();
                }
            });
            // After unmarking as read, the entry stays collapsed only if the book is still
            // uninteresting. For example, read and uninteresting, then unmark read, leaves
            // collapsed true.
            expandableBook.setCollapsed (book.isMarkedAsUninteresting());

            PrivevoTagManager.fastFeedbackActionClicked(
                    mContext, "unmark_as_read", book, mScreenName);
        } else {
            // Marking collapses the entry at once, without waiting for the background call.
            expandableBook.setCollapsed(true);
            AsyncTask.execute (new Runnable () {
                @Override
                public void run () {
                    book.markAsRead();
                }
            });
            PrivevoTagManager.fastFeedbackActionClicked(mContext, "mark_as_read", book, mScreenName);

            // Only a recommendation-list descriptor makes the positive action go to Core, together
            // with the book identifier.
            if (BookList.isRecommendationListDescriptor(mListDescriptor))
                Core.piggyPositiveActionOnRecommendedBook(
                        book.getIdentifier (), mListDescriptor);
        }

        notifyAdapter(position);
    }

    /**
     * add / remove "uninteresting" on the given book
     */
    @Override
    public void onClickUninteresting(ExpandableBook expandableBook, final int position) {
        final Book book = (Book) expandableBook.getItem ();
        // toggle uninteresting state
        if (book.isMarkedAsUninteresting()) {
            AsyncTask.execute (new Runnable () {
                @Override
                public void run () {
                    book.unmarkAsUninteresting ();
                }
            });
            // The mirror of the read case: the entry stays collapsed only while the book is still
            // marked as read.
            expandableBook.setCollapsed(book.isMarkedAsRead());
            PrivevoTagManager.fastFeedbackActionClicked(
                    mContext, "unmark_as_uninteresting", book, mScreenName);
        } else {
            expandableBook.setCollapsed (true);
            AsyncTask.execute (new Runnable () {
                @Override
                public void run () {
                    book.markAsUninteresting();
                }
            });
            PrivevoTagManager.fastFeedbackActionClicked(
                    mContext, "mark_as_uninteresting", book, mScreenName);
        }

        notifyAdapter(position);
    }

    @Override
    public void onClickMark(ExpandableBook expandableBook, final int position) {
        final Book book = (Book) expandableBook.getItem();
        // Unlike the other two toggles, this one does not change the collapsed state.
        if (book.isOnMarkedBooksList()) {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    book.removeFromMarkedBooksList();
                }
            });
            PrivevoTagManager.fastFeedbackActionClicked(mContext, "remove_from_marked_list", book, mScreenName);

        } else {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    book.addToMarkedBooksList();
                }
            });
            PrivevoTagManager.fastFeedbackActionClicked(mContext, "add_to_marked_list", book, mScreenName);
            // Adding to the marked list counts as a positive action, just like marking as read.
            if(BookList.isRecommendationListDescriptor(mListDescriptor))
                Core.piggyPositiveActionOnRecommendedBook(book.getIdentifier(), mListDescriptor);
        }
        notifyAdapter(position);
    }

    /**
     * Refreshes a row and sends the reload broadcast without changing any book state.
     */
    @Override
    public void notify(int position) {
        notifyAdapter(position);
    }

    /**
     * adapter is null until setAdapter is called; without it only the broadcast is sent. The
     * broadcast goes out on every call, including for rows an adapter has already refreshed.
     */
    private void notifyAdapter(int position) {
        if (adapter != null)
            adapter.notifyItemChanged(position);
        mContext.sendBroadcast(new Intent().setAction("net.privevo.ACTION_LIST_RELOAD"));
    }

    public RecyclerView.a_2 getAdapter(){
        return adapter;
    }

    public void setAdapter(RecyclerView.a_2 _adapter){
        this.adapter = _adapter;
    }
}
