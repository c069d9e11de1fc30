package net.privevo.reader.fragments;

import android.content.Context;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.BookList;
import net.privevo.reader.adapters.BooksRecyclerArrayAdapter;
import net.privevo.reader.analytics.PrivevoTagManager;
import net.privevo.reader.fastfeedback.ExpandableBook;
import net.privevo.reader.views.dialogs.PrivevoDialog;

/**
 * Opens the book options dialog for fast-feedback clicks and logs the click. The boolean sent to
 * PrivevoTagManager is false for the button and true for a tap on the collapsed item.
 */
public class FastFeedbackMenuHelper implements BooksRecyclerArrayAdapter.FastFeedbackMenuCallbacks {

    /**
     * Private so the helper is always built with callbacks for the dialog.
     */
    private FastFeedbackMenuHelper() {
    }

    public FastFeedbackMenuHelper(BooksRecyclerArrayAdapter.FastFeedbackCallbacks fastFeedbackCallbacks) {
        mFastFeedbackCallbacks = fastFeedbackCallbacks;
    }

    private BooksRecyclerArrayAdapter.FastFeedbackCallbacks mFastFeedbackCallbacks;

    @Override
    public void onClicked(Context context, ExpandableBook wrapper, int position, BookList parent, String mode) {
        PrivevoDialog.openNewBookOptions(context, wrapper, position, parent, mode, mFastFeedbackCallbacks);
        // Assumes the wrapped item is a Book. Any other type throws ClassCastException.
        PrivevoTagManager.fastFeedbackButtonClickedOnCollapsedCell(context, false, (Book) wrapper.getItem(), mode);
    }

    @Override
    public void onClickCollapsedItem(Context context, ExpandableBook wrapper, int position, BookList parent, String mode) {
        PrivevoDialog.openNewBookOptions(context, wrapper, position, parent, mode, mFastFeedbackCallbacks);
        PrivevoTagManager.fastFeedbackButtonClickedOnCollapsedCell(context, true, (Book) wrapper.getItem(), mode);
    }
}
