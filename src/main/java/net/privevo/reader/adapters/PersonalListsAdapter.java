/*
 * Builds one row per BookList, with an icon, a title and a checkbox that is checked when mBook is
 * in that list. Tapping a row toggles its checkbox. The checkbox listener then either borrows or
 * returns the book (the borrowed-books list), or adds or removes the book from the in-memory list
 * and passes read and marked changes to persistBookChange. sOnClickListener is static, so the
 * listener from the most recently constructed adapter is the one every instance reports through.
 */
package net.privevo.reader.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;
import java.util.StringTokenizer;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.BookList;
import net.privevo.core.bridge.NativeBacked;
import net.privevo.reader.R;
import net.privevo.reader.PrivevoApplication;
import net.privevo.reader.activities.PersonalListActivity;
import net.privevo.reader.analytics.PrivevoTagManager;
import net.privevo.reader.views.dialogs.PrivevoDialog;

/**
 * Rows for the lists in mMyPrivevo; each row's checkbox shows whether mBook is in that list, and
 * toggling it adds or removes the book.
 */
public class PersonalListsAdapter extends ArrayAdapter<NativeBacked>
{
    private final PersonalListActivity mPrivevoActivity;
    private LayoutInflater mInflater;
    /**
     * Codes passed as the "which" argument to sOnClickListener so the receiver can tell a
     * read-list change from a marked-list change.
     */
    private static final int MARKED = 0;
    private static final int READ = 1;
    private final Book mBook;
    /**
     * Static and overwritten by each constructor call. When non-null, it replaces the background
     * book update in persistBookChange.
     */
    private static DialogInterface.OnClickListener sOnClickListener;
    private BookList mMyPrivevo;


    public PersonalListsAdapter(PersonalListActivity privevoActivity, BookList myPrivevo, Book book, DialogInterface.OnClickListener onClickListener)
    {
        super(privevoActivity, 0);
        sOnClickListener = onClickListener;
        mMyPrivevo = myPrivevo;

        mPrivevoActivity = privevoActivity;
        mBook = book;

        mInflater = (LayoutInflater)privevoActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {


        final BookList list = (BookList)getItem(position);
        // convertView is ignored and a fresh row is inflated each time, so listeners attached to
        // an earlier row never carry over.
        View row = mInflater.inflate(R.layout.personal_list_row, parent, false);

        RelativeLayout rl = (RelativeLayout)row.findViewById(R.id.personalListRealtiveLayout);

        final CheckBox personalListCheckBox = (CheckBox)row.findViewById(R.id.personalListCheckBox);
        TextView listTextView = (TextView)row.findViewById(R.id.personalListTextView);
        ImageView listIcon = (ImageView)row.findViewById(R.id.personalListIcon);

        // The icon name comes from the list ID: the text before the first '@', with every '$'
        // removed and lowercased. For example, "$READ_BOOKS$@x" gives
        // "icon_list_read_books_states". Locale.ENGLISH keeps the lowercasing independent of the
        // device language.
        String resIdentifier = "icon_list_" + (new StringTokenizer(list.getID(), "@")).nextToken().replace("$","").toLowerCase(Locale.ENGLISH) + "_states";

        // getIdentifier returns 0 when no such drawable exists. Lists without a matching drawable
        // fall back to the user-list icon only if they are user lists; otherwise the layout's own
        // icon stays.
        int resId = mPrivevoActivity.getResources().getIdentifier(resIdentifier, "drawable", mPrivevoActivity.getPackageName());
        if (resId != 0) {
            listIcon.setImageResource(resId);
        } else if (BookList.isUserList(list.getID())) {
            listIcon.setImageResource(R.drawable.icon_list_user_generated_states);
        }

        String buttonText = list.getTitle();
        // Lists without a title show a localized string looked up by their ID.
        if (buttonText == null) {
            buttonText = mPrivevoActivity.getLocalString(list.getID());
        }



        // A tap anywhere on the row goes through the checkbox's change listener below, so it
        // behaves exactly like tapping the checkbox.
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                personalListCheckBox.toggle();
            }
        });



        if (list.isModificationAllowed() && list.isDeleteAllowed()) {
            rl.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    PrivevoDialog.showListOptions(PrivevoApplication.getActivityForView(v), mMyPrivevo, list, PersonalListsAdapter.this);
                    return true;
                }
            });
        }

        listTextView.setText(buttonText);
        // Set before any change listener is attached to this new checkbox, so showing the initial
        // state does not add or remove anything.
        personalListCheckBox.setChecked(list.contains(mBook));

        if (list.getID().equals(BookList.getPrivateListDescriptor("$BORROWED_BOOKS$"))) {
            personalListCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The box is set to whatever borrow returns, with the listener detached so
                    // this programmatic change does not re-enter it. A failed borrow unchecks the
                    // box again.
                    if (isChecked) {
                        boolean borrowed = mPrivevoActivity.borrow(mBook);
                        buttonView.setOnCheckedChangeListener(null);
                        buttonView.setChecked(borrowed);
                        buttonView.setOnCheckedChangeListener(this);
                    } else {
                        // The box is put back to checked before returnBook is called, so this row
                        // does not itself show the book leaving the list.
                        buttonView.setOnCheckedChangeListener(null);
                        buttonView.setChecked(true);
                        buttonView.setOnCheckedChangeListener(this);
                        mPrivevoActivity.returnBook(mBook);
                    }
                }
            });
        } else {
            personalListCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                {
                    if (isChecked) {
                        // Analytics are recorded only for additions. In both branches the change
                        // is persisted before the in-memory list is updated.
                        PrivevoTagManager.addedToList(getContext(), mBook);

                        persistBookChange(list.getID(), mBook, true);
                        list.add(mBook);
                    } else {
                        persistBookChange(list.getID(), mBook, false);
                        list.remove(mBook);
                    }
                }
            });
        }

        return row;
    }

    /**
     * Persists a change to the read or marked list: through the OnClickListener if one is set,
     * otherwise asynchronously on the book itself.
     */
    private void persistBookChange(final String listID, final Book book, final boolean isChecked) {
        // Only the private read and marked lists are persisted here; any other list changes only
        // through list.add or list.remove in getView. The listener is given a null dialog and is
        // not told whether the box was checked or unchecked.
        if(listID.equals(BookList.getPrivateListDescriptor("$READ_BOOKS$"))) {
            if (sOnClickListener != null) {
                sOnClickListener.onClick(null, READ);
            } else {
                // AsyncTask.execute runs the native update off the UI thread.
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (isChecked) {
                            book.markAsRead();
                        } else {
                            book.unmarkAsRead();
                        }
                    }
                });
            }
        }

        if(listID.equals(BookList.getPrivateListDescriptor("$MARKED_BOOKS$"))) {
            if (sOnClickListener != null) {
                sOnClickListener.onClick(null, MARKED);
            } else {
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (isChecked) {
                            book.addToMarkedBooksList();
                        } else {
                            book.removeFromMarkedBooksList();
                        }
                    }
                });
            }
        }

    }


}
