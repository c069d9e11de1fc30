/*
 * Adapter for one row's list of books or book lists. It starts with six null slots so the row
 * shows empty cells before data arrives. Callers insert real items by index in front of those
 * slots and then call clean() to drop the slots. Each position is given a layout: a selection card
 * for BookList entries or when the adapter is in selection mode, a book card otherwise, and an
 * optional blank leading row when addPadding is set. Book cards route cover taps to a series'
 * collection or to book info, which needs the list set through setmBookList.
 */
package net.privevo.reader.discover;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.BookList;
import net.privevo.core.bridge.Collection;
import net.privevo.core.bridge.NativeBacked;
import net.privevo.reader.R;
import net.privevo.reader.PrivevoApplication;
import net.privevo.reader.activities.BookInfoActivity;
import net.privevo.reader.activities.BooksActivity;
import net.privevo.reader.adapters.BooksRecyclerArrayAdapter;
import net.privevo.reader.analytics.CrashReporter;
import net.privevo.reader.fastfeedback.ExpandableBook;
import net.privevo.reader.views.BookView;
import net.privevo.reader.views.RemoteImageView;
import net.privevo.reader.views.dialogs.PrivevoDialog;

public class BookListAdapter extends RecyclerView.a_2<RecyclerView.w> {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder; any code
     * other than ITEM or SELECTION gets the padding layout.
     */
    private static final int VIEW_TYPE_PADDING = 1;
    private static final int VIEW_TYPE_ITEM = 2;
    private static final int VIEW_TYPE_SELECTION = 3;
    /**
     * When true, item cards inflate fancy_book; when false, fancy_book_white.
     */
    private final boolean mWhiteBackground;

    /**
     * Backing list of items; it may hold null slots until clean() removes them.
     */
    private List<NativeBacked> mData;
    /**
     * When set, adapter position 0 is a blank row, each data index is the adapter position minus
     * one, and getItemCount adds one.
     */
    private boolean addPadding;
    private boolean isASerie;
    private boolean isASelection;
    BooksRecyclerArrayAdapter.FastFeedbackCallbacks mFastFeedbackCallbacks;
    /**
     * Source list of the shown books, read for its ID when opening book info and passed to the
     * options dialog; null until setmBookList is called.
     */
    private BookList mBookList;
    private String mScreenName;

    public BookListAdapter(boolean whiteBackground, boolean isASerie, boolean isASelection, String screenName, BooksRecyclerArrayAdapter.FastFeedbackCallbacks fastFeedbackCallbacks) {
        this.mWhiteBackground = whiteBackground;
        this.mScreenName = screenName;
        this.mFastFeedbackCallbacks = fastFeedbackCallbacks;
        addPadding = false;
        this.isASerie = isASerie;
        this.isASelection = isASelection;
        // add placeholders
        mData = new ArrayList<>();
        // Six null slots give the row empty cells at once; onBindViewHolder leaves them unbound
        // because null is never an instance of Book or BookList.
        for (int i = 0; i < 6; i++) {
            mData.add(null);
        }
    }

    /**
     * Replaces the list without notifying the view, so the caller must trigger a refresh; a null
     * list makes getItemCount return 0.
     */
    public void setData(List<NativeBacked> list) {
        mData = list;
    }

    public void add(NativeBacked item) {
        mData.add(item);
        this.notifyItemInserted(mData.size() - 1);
    }

    /**
     * Removes every null slot in one pass and refreshes everything, since the positions of the
     * remaining items may shift. For example, four books inserted at 0..3 ahead of six slots give
     * ten entries; after clean, four remain.
     */
    public void clean() {
        mData.removeAll(Collections.singleton(null));
        this.notifyDataSetChanged();
    }

    /**
     * A position past the end is clamped to an append, so inserting at 10 into a 7-entry list
     * lands at 7. Inserting at the front pushes the null slots to the right, keeping them behind
     * the real items.
     */
    public void add(int position, NativeBacked item) {
        if(position > mData.size())
            position = mData.size();

        mData.add(position, item);
        this.notifyItemInserted(position);
    }

    @Override
    public int getItemViewType(int position) {
        int returnType;
        // In this branch the position is shifted past the padding row before it indexes mData.
        // Null slots count as items unless the adapter is in selection mode, which turns every
        // entry, null ones included, into a selection card.
        if (addPadding && position == 0) {
            returnType = VIEW_TYPE_PADDING;
        } else {
            if (addPadding) {
                position--;
            }
            if (mData.get(position) instanceof BookList || isASelection)
                returnType = VIEW_TYPE_SELECTION;
            else returnType = VIEW_TYPE_ITEM;
        }

        return returnType;
    }

    @Override
    public RecyclerView.w onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.w viewHolder = null;
        if (viewType == VIEW_TYPE_ITEM) {
            // The layout root must be a BookView, or this cast fails.
            BookView bookView = (BookView) LayoutInflater.from(parent.getContext()).
                    inflate(mWhiteBackground ? R.layout.fancy_book : R.layout.fancy_book_white, parent, false);
            viewHolder = new FancyViewHolder(bookView);
        } else if (viewType == VIEW_TYPE_SELECTION) {
            View selectionView = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.fancy_selection, parent, false);
            viewHolder = new FancySelectionViewHolder(selectionView);
        } else {
            View paddingView = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.fancy_item_padding, parent, false);
            viewHolder = new PaddingViewHolder(paddingView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.w holder, int position) {
        // The view type is computed again to choose the binding; for book cards the position is
        // shifted past the padding row before mData is read.
        if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            if (addPadding) {
                position--;
            }
            NativeBacked bookData = mData.get(position);

            // The instanceof test is false for a null slot, so that cell keeps an unbound book
            // view.
            if (bookData instanceof Book) {
                Book book = (Book) bookData;
                if (book != null) {
                    ((FancyViewHolder) holder).setBook(book);
                }
            }
        } else if (getItemViewType(position) == VIEW_TYPE_SELECTION) {
            // Null slots and Book entries shown in selection mode fail this test and are left
            // unbound.
            if (mData.get(position) instanceof BookList) {
                BookList bookList = (BookList) mData.get(position);
                if (bookList != null) {
                    ((FancySelectionViewHolder) holder).setBookList(bookList);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Null slots are counted as items too.
        int total = 0;
        if (mData != null) {
            total = mData.size();
            if (addPadding) {
                total++;
            }
        }
        return total;
    }

    /**
     * Binds a Book to a BookView and its cover, and sends cover taps to different screens
     * depending on the adapter's series mode.
     */
    public class FancyViewHolder extends RecyclerView.w {
        private BookView mBookView;
        private RemoteImageView mCover;

        public FancyViewHolder(BookView bookView) {
            super(bookView);
            mBookView = bookView;
            mCover = (RemoteImageView) mBookView.findViewById(R.id.bookImageView);
        }

        /**
         * In series mode the view uses the SERIES type and the cover gets the series marker. The
         * view's updater is set as both the change listener and the download listener of the book.
         */
        public void setBook(final Book book) {
            if (isASerie) {
                mBookView.setBook(book, BookView.TYPE.SERIES);
            } else {
                mBookView.setBook(book, BookView.TYPE.GENERAL);
            }
            mCover.setBook(book);
            if (isASerie) {
                mCover.addSeries();
            }

            BookView.Updater updater = mBookView.getSelfUpdater();
            book.setChangedListener(updater);
            book.setDownloadListener(updater);

            mCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In series mode a tap opens the book's first collection in BooksActivity; a
                    // book with no collections falls back to book info.
                    if (isASerie) {
                        List<Collection> collections = book.getCollections();
                        Collection collection = 0 < collections.size() ? collections.get(0) : null;
                        if (collection != null) {
                            BooksActivity.start(PrivevoApplication.getActivityForView(v), collection.getDescriptor(), collection.getTitle(), mScreenName, false);
                        } else {
                            gotoBookInfo(v, book);
                        }
                    } else {
                        gotoBookInfo(v, book);
                    }
                }
            });
            mCover.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The options dialog opens only outside series mode; true is returned in both
                    // cases, so the long press is consumed. The index passed is the book's first
                    // position in mData.
                    if (!isASerie) {
                        PrivevoDialog.openNewBookOptions(PrivevoApplication.getActivityForView(v), new ExpandableBook(book), mData.indexOf(book), mBookList, mScreenName, mFastFeedbackCallbacks);
                    }
                    return true;
                }
            });
        }

        /**
         * With no book list set there is no list ID to pass, so book info is not opened; a handled
         * exception naming the screen is reported instead.
         */
        private void gotoBookInfo(View view, Book book) {
            if (null != mBookList) {
                BookInfoActivity.start(PrivevoApplication.getActivityForView(view), book, mScreenName, mBookList.getID());
            } else {
                CrashReporter.logHandledException(new Exception(mScreenName + " screen has BookListAdapter with empty mBookList"));
            }
        }
    }

    /**
     * Shows a selection's image and title; setBookList does nothing for a null list or one that is
     * not a book selection.
     */
    public class FancySelectionViewHolder extends RecyclerView.w {
        private final RemoteImageView mImageView;
        private final TextView mTitleTextView;

        public FancySelectionViewHolder(View itemView) {
            super(itemView);
            mImageView = (RemoteImageView) itemView.findViewById(R.id.selectionRemoteImageView);
            mTitleTextView = (TextView) itemView.findViewById(R.id.selectionTitleTextView);
        }

        public void setBookList(final BookList list) {
            if (null != list && list.isBookSelection()) {

                mImageView.setSource(list.getSelectionsIdentifier(), list.getBackgroundColor());
                mTitleTextView.setText(list.getTitle());
                // Only the title is made tappable; a tap opens the selection's list in
                // BooksActivity.
                mTitleTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BooksActivity.start(PrivevoApplication.getActivityForView(v), list.getID(), mScreenName);
                    }
                });

            }
        }
    }

    /**
     * Holder for the blank leading row; it binds no data.
     */
    public class PaddingViewHolder extends RecyclerView.w {

        public PaddingViewHolder(View itemView) {
            super(itemView);
        }
    }

    public BookList getmBookList() {
        return mBookList;
    }

    /**
     * Must be set before a book cover is tapped, otherwise gotoBookInfo only reports an exception.
     */
    public void setmBookList(BookList mBookList) {
        this.mBookList = mBookList;
    }
}
