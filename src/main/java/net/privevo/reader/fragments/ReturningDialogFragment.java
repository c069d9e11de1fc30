/*
 * Lets the user return one borrowed book to free a shelf place for another. The headline states
 * the shelf limit, and a child PromoFragment lists borrowed books and reports choices through
 * bookSelected and bookUnSelected, which enable or disable the return button. Pressing that button
 * unborrows the chosen book and adds it to the borrow history list. If that leaves room on the
 * shelf, it then borrows the book set through setBookWantedToBorrow, logs the borrow, shows a
 * toast, dismisses the dialog and may restart the reader. The activity stored in onAttach must be
 * a PrivevoActivity.
 */
package net.privevo.reader.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.BookList;
import net.privevo.core.bridge.Borrow;
import net.privevo.core.bridge.UserAccount;
import net.privevo.reader.R;
import net.privevo.reader.activities.ReaderActivity;
import net.privevo.reader.activities.PrivevoActivity;
import net.privevo.reader.adapters.PromoArrayAdapter;
import net.privevo.reader.analytics.PrivevoTagManager;
import net.privevo.reader.utils.UnitConvert;

public class ReturningDialogFragment extends DialogFragment implements PromoArrayAdapter.ReturnBookCallback {
    private static final int SNACK_BAR_ADJUSTMENT = 56;
    private Button mCloseButton;
    private Button mReturnButton;
    private FragmentActivity mActivity;
    private Book mReturnedBook;
    private TextView mDialogHeadline;
    private Book mBookWantedToBorrow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle args) {
        // The title bar is removed before the dialog's content is installed, since requestFeature
        // must come first.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.returning_dialog, container, false);
        initDialogHeadLine(view);
        initCloseButton(view);
        initReturnButton(view);
        initPromoFragment(view);
        return view;
    }

    private void initPromoFragment(View view) {
        FrameLayout promoHolder = (FrameLayout) view.findViewById(R.id.promoHolderFrameLayout);
        // Requires the host activity to be a PrivevoActivity, for the screen name used in tracking.
        PromoFragment promoFragment = PromoFragment.newInstance(BookList.getPrivateListDescriptor("$BORROWED_BOOKS$"), PromoFragment.PromoType.SWIPING_BOOKS_LIST, ((PrivevoActivity) mActivity).mTagManagerScreenName);
        promoFragment.setReturnBookCallback(this);
        // Added through the child fragment manager, so the promo list lives and dies with this
        // dialog.
        getChildFragmentManager().beginTransaction().add(promoHolder.getId(), promoFragment).setTransition(FragmentTransaction.TRANSIT_NONE).commit();
    }

    private void initDialogHeadLine(View view) {
        mDialogHeadline = (TextView) view.findViewById(R.id.limitBorrowedTextView);
        // The same shelf size sets the headline and the borrow check on the return button.
        int shelfLimit = UserAccount.getShelfSize();
        mDialogHeadline.setText(getContext().getString(R.string.BorrowLimit, shelfLimit));
    }

    private void initReturnButton(View view) {
        mReturnButton = (Button) view.findViewById(R.id.borrowButton);
        mReturnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no chosen book the return step is skipped, but the borrow step below still
                // runs.
                if (mReturnedBook != null) {
                    Borrow.unborrow(mReturnedBook);
                    // Fetches the borrow history list with offset 0 and size 0; callbacks run on
                    // the delivering thread, errors are ignored, and the completed list gets the
                    // returned book added.
                    BookList.get(BookList.getPrivateListDescriptor("$BORROW_HISTORY$"), 0, 0, BookList.Order.PERSONAL, BookList.Sort.PERSONAL, new BookList.BookListListener() {

                        @Override
                        public void indirectRun(Runnable runnable) {
                            runnable.run();
                        }

                        @Override
                        public void onBookListError(Integer integer) {

                        }

                        @Override
                        public void onBookListCompleted(BookList bookList) {
                            bookList.add(mReturnedBook);
                        }
                    });
                }
                // Borrows only if the shelf has room after the return; e.g. with a limit of 5 and
                // 5 books, returning one gives 4 < 5, while without a return the dialog stays
                // open.
                if (Borrow.size() < UserAccount.getShelfSize() && mBookWantedToBorrow != null) {
                    Borrow.borrow(mBookWantedToBorrow);
                    PrivevoTagManager.borrowed(mActivity, mBookWantedToBorrow);
                    PrivevoActivity.showToast(getContext(), R.string.BookBorrowed, Toast.LENGTH_LONG);
                    dismiss();
                    // Called after dismiss(), using the activity kept from onAttach.
                    checkReturnedFromReader();
                }
            }
        });
    }

    private void checkReturnedFromReader() {
        String screenName = ((PrivevoActivity) mActivity).mTagManagerScreenName;
        // Restarts only when the tracked screen name is "Reader" and the activity really is a
        // ReaderActivity.
        if (screenName.equals("Reader")) {
            if (mActivity instanceof ReaderActivity) {
                ((ReaderActivity) mActivity).restartReaderActivity();
            }
        }
    }

    private void adjustSnackBarMargin(Snackbar snackbar) {
        ViewGroup.MarginLayoutParams snackBarLayoutParams = (ViewGroup.MarginLayoutParams) snackbar.c().getLayoutParams();
        int newBottomMarginDP = (snackBarLayoutParams.bottomMargin + (int) UnitConvert.convertDpToPixel(SNACK_BAR_ADJUSTMENT, getContext()));
        snackBarLayoutParams.setMargins(snackBarLayoutParams.leftMargin, snackBarLayoutParams.topMargin, snackBarLayoutParams.rightMargin, newBottomMarginDP);
        snackbar.c().setLayoutParams(snackBarLayoutParams);
    }

    private void initCloseButton(View view) {
        mCloseButton = (Button) view.findViewById(R.id.closeButton);
        mCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        // Kept for the PrivevoActivity casts and the colour lookups made later.
        mActivity = (FragmentActivity) activity;
        super.onAttach(activity);
    }

    @Override
    public void bookSelected(Book book) {
        mReturnedBook = book;
        // Selecting a book enables the return button and turns its text green.
        mReturnButton.setEnabled(true);
        mReturnButton.setTextColor(ActivityCompat.getColor(mActivity, R.color.touchMeGreen));
    }

    @Override
    public void bookUnSelected() {
        mReturnedBook = null;
        // Clearing the choice disables the button and turns its text grey again.
        mReturnButton.setEnabled(false);
        mReturnButton.setTextColor(ActivityCompat.getColor(mActivity, R.color.touchMeGray));
    }

    /**
     * When this is null, the return button only returns the chosen book and never borrows.
     */
    public void setBookWantedToBorrow(Book book) {
        mBookWantedToBorrow = book;
    }
}
