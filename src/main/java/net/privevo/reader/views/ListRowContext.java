/*
 * Holds the views of one list row and can keep the row title in step with a book list.
 * setTitleUpdater subscribes to change events of a list that allows both modification and
 * deletion, and each event rewrites the title from the list on the UI thread. Only one list is
 * followed at a time, and enableRow and disableRow toggle three of the row views together.
 */
package net.privevo.reader.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.privevo.core.bridge.BookList;
import net.privevo.core.bridge.Notification;
import net.privevo.reader.R;

public class ListRowContext {
    public RelativeLayout mRelativeLayout;
    public ImageView mListIcon;
    public TextView mListTextView;
    public TextView mBadgeTextView;
    public TextView mChildrenCountTextView;
    public TextView mLanguageTextView;
    /**
     * The list whose changes currently update the title, or null when none is followed.
     */
    BookList mList;

    public ListRowContext(View view) {
        mRelativeLayout = view.findViewById(R.id.listRowRelativeLayout);
        mListTextView = view.findViewById(R.id.listTextView);
        mChildrenCountTextView = view.findViewById(R.id.childrenCountTextView);
        mBadgeTextView = view.findViewById(R.id.badgeTextView);
        mListIcon = view.findViewById(R.id.listIcon);
        mLanguageTextView = view.findViewById(R.id.languageCodeTextView);
    }

    public void setTitleUpdater(BookList list) {
        if (mList != null) {
            // Removes every listener on the old list, not just the one added here, before the row
            // follows a new list.
            mList.removeAllListeners();
            mList = null;
        }
        // Lists that do not allow both modification and deletion get no listener, so their title
        // is left as shown.
        if (list.isModificationAllowed() && list.isDeleteAllowed()) {
            mList = list;
            mList.addOnChangedListener(new Notification.EventListener() {
                @Override
                public void onEvent(String name) {
                    String title = mList.getTitle();
                    // A null title leaves the text as it was.
                    if (title != null)
                        mListTextView.setText(title);
                }

                @Override
                public void indirectRun(Runnable runnable) {
                    // View.post runs the event handling on the UI thread, where the TextView may
                    // be changed.
                    mListTextView.post(runnable);
                }
            });
        }
    }

    public void disableRow()
    {
        // The badge and language views are left as they are.
        mListIcon.setEnabled(false);
        mListTextView.setEnabled(false);
        mChildrenCountTextView.setEnabled(false);
    }

    public void enableRow()
    {
        mListIcon.setEnabled(true);
        mListTextView.setEnabled(true);
        mChildrenCountTextView.setEnabled(true);
    }
}
