/*
 * Shows the covers of the books in mData, in one of two modes. In normal mode, tapping a cover
 * opens the reader or the book info screen, and a long press opens book options. When a
 * ReturnBookCallback is supplied, the adapter is in return mode: it uses the returning_book
 * layout, and a tap selects or deselects one book, tracked in mBookToBeReturned. A selection
 * change refreshes the previously selected item so that its rebind clears the overlay. Nothing is
 * shown until setData supplies a list, and setData does not itself notify the RecyclerView.
 */
package net.privevo.reader.adapters;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.BookList;
import net.privevo.core.bridge.UserAccount;
import net.privevo.reader.R;
import net.privevo.reader.PrivevoApplication;
import net.privevo.reader.activities.BookInfoActivity;
import net.privevo.reader.activities.ReaderActivity;
import net.privevo.reader.fastfeedback.ExpandableBook;
import net.privevo.reader.utils.GeneralUtils;
import net.privevo.reader.views.BookView;
import net.privevo.reader.views.RemoteImageView;
import net.privevo.reader.views.dialogs.PrivevoDialog;

public class PromoArrayAdapter extends RecyclerView.Adapter<PromoArrayAdapter.PromoViewHolder> {

    private final boolean mWhiteBackground;
    private final boolean mOpenReaderOnClick;
    private BookList mBookList;

    private String mScreenName;

    // active return book
    private Book mBookToBeReturned;
    /**
     * Told when the user selects a book to return, or deselects the current one, in return mode.
     */
    public interface ReturnBookCallback{
        void bookSelected(Book book);
        void bookUnSelected();
    }
    private ReturnBookCallback mReturnBookCallback;
    private BooksRecyclerArrayAdapter.FastFeedbackCallbacks mFastFeedbackCallbacks;

    private String mDescriptor;
    private List<Book> mData;

    public PromoArrayAdapter(boolean openReaderOnClick, boolean whiteBackground, String screenName, String descriptor, BooksRecyclerArrayAdapter.FastFeedbackCallbacks fastFeedbackCallbacks) {
        mWhiteBackground = whiteBackground;
        mOpenReaderOnClick = openReaderOnClick;
        mScreenName = screenName;
        mDescriptor = descriptor;
        mFastFeedbackCallbacks = fastFeedbackCallbacks;
    }

    /**
     * Return mode: taps never open the reader, and the non-null callback selects the
     * returning_book layout in onCreateViewHolder.
     */
    public PromoArrayAdapter(String screenName, ReturnBookCallback returnBookCallback, String descriptor, BooksRecyclerArrayAdapter.FastFeedbackCallbacks fastFeedbackCallbacks) {
        this(false, true, screenName, descriptor, fastFeedbackCallbacks);
        mReturnBookCallback = returnBookCallback;
    }

    @Override
    public PromoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BookView bookView;
        // Return mode uses its own layout whatever mWhiteBackground says.
        if(mReturnBookCallback != null){
            bookView = (BookView) LayoutInflater.from(parent.getContext()).inflate(R.layout.returning_book, parent, false);
        } else {
            bookView = (BookView) LayoutInflater.from(parent.getContext()).inflate(mWhiteBackground ? R.layout.recommended_book_on_white : R.layout.recommended_book, parent, false);

        }
        return new PromoViewHolder(bookView);
    }

    @Override
    public void onBindViewHolder(PromoViewHolder holder, int position) {
        // Null entries are skipped, so the holder is not rebound for that position.
        Book book = mData.get(position);
        if(book != null)
            holder.setBook(book, mBookList, position);
    }

    @Override
    public int getItemCount() {
        // Zero items until setData is called with a non-null list.
        return mData == null ? 0 : mData.size();
    }

    public void setData(List<Book> data){
        mData = data;
    }

    public class PromoViewHolder extends RecyclerView.ViewHolder {

        private BookView mBookView;
        private RemoteImageView mCover;
        private LinearLayout mCheckedOverlay;
        private ImageView mCheckedIcon;

        public PromoViewHolder(BookView bookView) {
            super(bookView);
            mBookView = bookView;
            mCover = (RemoteImageView) mBookView.findViewById(R.id.bookImageView);
            mCheckedOverlay = (LinearLayout) mBookView.findViewById(R.id.checkedOverlay);
            mCheckedIcon = (ImageView) mBookView.findViewById(R.id.checkedImageView);
        }

        public void setBook(final Book book, final BookList bookList, final int position) {
            mBookList = bookList;
            mBookView.setBook(book, BookView.TYPE.GENERAL);

            mCover.setBook(book);
            // The book's change and download listeners are pointed at this view's updater, so the
            // cover reflects later changes to the book.
            BookView.Updater bookViewUpdater = mBookView.getSelfUpdater();
            book.setChangedListener(bookViewUpdater);
            book.setDownloadListener(bookViewUpdater);

            // mark selected book
            if(mReturnBookCallback != null && mBookToBeReturned != null){
                // check if this is the selected one
                if(mBookToBeReturned.equals(book)){
                    // The overlay is set both ways because holders are recycled, and a holder that
                    // earlier showed the selected book would otherwise keep its checkmark. When
                    // nothing is selected, the overlay is left as it is.
                    selectBookView(true);
                } else {
                    selectBookView(false);
                }
            }

            mCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOpenReaderOnClick) {
                        // In reader mode, a book from a list whose descriptor starts with the
                        // borrowed-books marker opens the reader only for premium users; other
                        // users get the premium dialog.
                        if (mDescriptor != null && mDescriptor.startsWith("$BORROWED_BOOKS$") && !UserAccount.isPremium()) {
                            PrivevoDialog.popYouHaveToBePremium(PrivevoApplication.getActivityForView(v), mScreenName);
                        } else
                            ReaderActivity.start(PrivevoApplication.getActivityForView(v), book, mScreenName);
                    } else {
                        if(mReturnBookCallback != null){
                            switchBookSelected(book);
                        } else {
                            BookInfoActivity.start(PrivevoApplication.getActivityForView(v), book, mScreenName, "");
                        }
                    }
                }
            });

            // Book options are offered only outside return mode.
            if(mReturnBookCallback == null) {
                mCover.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(final View v) {
                        PrivevoDialog.openNewBookOptions(PrivevoApplication.getActivityForView(v), new ExpandableBook(book), position, bookList, mScreenName, mFastFeedbackCallbacks);
                        return true;
                    }
                });
            }

            GeneralUtils.handleBookFade(book, mCover);
        }

        private void switchBookSelected(Book book) {
            // Tapping the already selected book deselects it and reports bookUnSelected.
            if (mBookToBeReturned != null && mBookToBeReturned.equals(book)) {
                selectBookView(false);
                mBookToBeReturned = null;
                mReturnBookCallback.bookUnSelected();
            } else {
                // unselect previous selected
                notifyItemChanged(mData.indexOf(mBookToBeReturned));
                // notifyItemChanged only schedules a rebind. By the time the old position is
                // rebound, mBookToBeReturned already holds the new book, so setBook hides the old
                // overlay.
                selectBookView(true);
                mBookToBeReturned = book;
                mReturnBookCallback.bookSelected(book);
            }
        }

        private void selectBookView(boolean selected) {
            if(selected){
                // A 70% opaque overlay over the selected cover, with the check icon on top.
                ViewCompat.setAlpha(mCheckedOverlay,0.7f);
                mCheckedOverlay.setVisibility(View.VISIBLE);
                mCheckedIcon.setVisibility(View.VISIBLE);
            } else {
                mCheckedOverlay.setVisibility(View.GONE);
                mCheckedIcon.setVisibility(View.GONE);
            }
        }
    }

}
