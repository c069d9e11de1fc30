/*
 * Shows a mixed list of Book and BookList items, using a different row layout for each kind.
 * getView picks the row by item type. Book rows are BookRowView instances tied to the book's
 * change and download listeners, and list rows are list_row layouts carrying a ListRowContext as
 * their tag. In offline mode, list rows are disabled except the borrowed-books list and the
 * private my-books list, and isEnabled applies the same rule to selection. Setting a similar book
 * switches newly inflated book rows to the similar-book layout and makes taps report the click to
 * Core.
 */
package net.privevo.reader.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.BookList;
import net.privevo.core.bridge.Core;
import net.privevo.core.bridge.NativeBacked;
import net.privevo.core.bridge.UserAccount;
import net.privevo.reader.R;
import net.privevo.reader.PrivevoApplication;
import net.privevo.reader.activities.BookInfoActivity;
import net.privevo.reader.activities.BooksActivity;
import net.privevo.reader.activities.PrivevoActivity;
import net.privevo.reader.gcm.NewBooksNotification;
import net.privevo.reader.views.BookRowView;
import net.privevo.reader.views.BookView;
import net.privevo.reader.views.ListRowContext;
import net.privevo.reader.views.dialogs.PrivevoDialog;

/**
 * ArrayAdapter for rows of books and book lists
 */
public class BooksArrayAdapter extends ArrayAdapter<NativeBacked> 
{
    private LayoutInflater mInflater;
    /**
     * Name of the source list, passed to BookInfoActivity; the parent-list constructor sets it to
     * empty.
     */
    private String mFromList;
    private String mScreenName;
    /**
     * Used for long-press list options and given to each book row. The name-based constructor
     * leaves it null.
     */
    private BookList mParentList;

    /**
     * When non-null, the rows are recommendations related to this book.
     */
    private Book mSimilarBook;
    
    public BooksArrayAdapter(final Context context, final BookList parentList, final String screenName)
    {
        super(context, 0);
        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mParentList = parentList;
        mScreenName = screenName;
        mFromList = "";
    }

    public BooksArrayAdapter(final Context context, final String fromNameList, final String screenName)
    {
        super(context, 0);
        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mFromList = fromNameList;
        mScreenName = screenName;
    }
    
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) 
    {
        // An item that is neither a Book nor a BookList yields a null row.
        View row = null;

        final NativeBacked item = getItem(position);
        
        if (item instanceof Book)
        {
            row = getBookRow((Book)item, convertView, parent, position);
        }
        else if (item instanceof BookList)
        {
            BookList list = (BookList)item;
            String id = list.getID();
            // A user list is rebuilt as a new BookList with personal order and sort, and the row
            // reads its title and counts from that new instance.
            if (BookList.isUserList(id))
            {
                list = new BookList(id, BookList.Order.PERSONAL, BookList.Sort.PERSONAL);
            }
            
            row = getBookListRow(list, convertView, parent);
        }
        
        return row;
    }

    @Override
    public boolean isEnabled(int position){

        NativeBacked item = getItem(position);
        if(item instanceof BookList)
        {
            BookList list = (BookList)item;
            // A list is selectable when online. Offline, only the borrowed-books list and the
            // private my-books list are selectable. Books are always enabled.
            return !PrivevoApplication.isOfflineMode() || "$BORROWED_BOOKS$".equalsIgnoreCase(list.getID()) || BookList.getPrivateListDescriptor("$MY_BOOKS$").equalsIgnoreCase(list.getID());
        }
        return true;
    }

    @Override
    public boolean areAllItemsEnabled(){
        return true;
    }

    private View getBookListRow(final BookList list,
                                View convertView,
                                final ViewGroup parent)
    {
        final String listID = list.getID();

        String listName = list.getTitle();
        // A list with no title falls back to a localized string keyed by the list ID.
        if (listName == null)
        {
            listName = PrivevoActivity.getLocalString(getContext(), listID);
        }
        ListRowContext row = null;

        // A view is reused only if it was built as a list row. A recycled book row has no
        // ListRowContext tag, so a fresh list row is inflated instead.
        if (convertView != null && convertView.getTag() instanceof ListRowContext)
        {
            row = (ListRowContext)convertView.getTag();
        }
        else
        {
            convertView = mInflater.inflate(R.layout.list_row, parent, false);
            row = new ListRowContext(convertView);
            convertView.setTag(row);
        }
        
        final int badgeValue = NewBooksNotification.getBadge(getContext(), listID);
        // A count of 0 hides the badge; any other count is shown as its decimal text.
        if ( badgeValue == 0 )
        {
            row.mBadgeTextView.setVisibility(View.GONE);
        }
        else
        {
            row.mBadgeTextView.setText(Integer.toString(badgeValue));
            row.mBadgeTextView.setVisibility(View.VISIBLE);
        }

        String listLanguage = list.getLanguage();
        // The language code shows in upper case only when it differs from the account's book
        // language. For example, a "de" list with an "en" setting shows "DE".
        if (listLanguage != null && !UserAccount.getBookLanguage().equals(listLanguage))
        {
            row.mLanguageTextView.setText(listLanguage.toUpperCase());
            row.mLanguageTextView.setVisibility(View.VISIBLE);
        }
        else
        {
            row.mLanguageTextView.setVisibility(View.GONE);
        }


        
        int listIconResID = 0;
        String listImageName = list.getImageName();
        if (listImageName != null)
        {
            // The icon is found by name at run time: image name "Sci" becomes
            // "icon_list_sci_states". getIdentifier returns 0 when no such drawable exists, and
            // that hides the icon.
            String iconName = "icon_list_" + listImageName.toLowerCase() + "_states";
            listIconResID = getContext().getResources().getIdentifier(iconName, "drawable", getContext().getPackageName());
        }

        if (listIconResID != 0)
        {
            row.mListIcon.setImageResource(listIconResID);
            row.mListIcon.setVisibility(View.VISIBLE);
        }
        else
        {
            row.mListIcon.setVisibility(View.GONE);
        }
        
        final View finalConvertView = convertView;
        // Same offline rule as isEnabled; disabled rows get no click or long-click listeners set
        // here.
        if (PrivevoApplication.isOfflineMode() && !"$BORROWED_BOOKS$".equalsIgnoreCase(listID)
                                 && !BookList.getPrivateListDescriptor("$MY_BOOKS$").equalsIgnoreCase(listID)) 
        {
            convertView.setClickable(false);
            convertView.setEnabled(false);
            row.disableRow();
        }
        else 
        {
            convertView.setClickable(true);
            convertView.setEnabled(true);
            row.enableRow();

            row.mRelativeLayout.setOnClickListener(new View.OnClickListener() 
            {
                @Override
                public void onClick(final View view) 
                {
                    BooksActivity.start(PrivevoApplication.getActivityForView(view), 
                                        listID,
                                        mScreenName);
                }
            });
            
            // Long press opens list options only when the list allows both modification and
            // deletion. Otherwise the listener is cleared, so a recycled row cannot keep one from
            // its previous list.
            if (list.isModificationAllowed() && list.isDeleteAllowed())
            {
                row.mRelativeLayout.setOnLongClickListener(new View.OnLongClickListener()
                {
                    @Override
                    public boolean onLongClick(View view)
                    {
                        PrivevoDialog.showListOptions(PrivevoApplication.getActivityForView(view), mParentList, list, BooksArrayAdapter.this);
                        return true;
                    }
                });
            }
            else
            {
                row.mRelativeLayout.setOnLongClickListener(null);
            }
            
            row.setTitleUpdater(list);
        }
        
        row.mListTextView.setText(listName);

        // Lists that contain private lists show an empty count. User lists show their distinct
        // book count with grouping separators, e.g. 1234 becomes "1,234" in an English locale.
        if (BookList.containsPrivateLists(listID))
        {
            row.mChildrenCountTextView.setText("");
        }
        else if (list.isUserList())
        {
            row.mChildrenCountTextView.setText(String.format("%,d", list.getNumberOfDistinctBooksBelow()));
        }
        
        return finalConvertView;
    }
    
    private View getBookRow(final Book book,
                            final View convertView,
                            final ViewGroup parent,
                            final int position)
    {
        BookRowView bookRow = null;
        
        // Before a book row is reused, its old book loses both listeners, so that book stops
        // updating a view now bound to another book.
        if (convertView != null && convertView instanceof BookRowView)
        {
            bookRow = (BookRowView)convertView;
            Book oldBook = bookRow.getBook();
            oldBook.removeDownloadListener();
            oldBook.removeChangedListener();
        }
        else 
        {
            // The layout depends on mSimilarBook at inflation time; a recycled row keeps the
            // layout it was built with.
            if (mSimilarBook != null)
            {
                bookRow = (BookRowView)mInflater.inflate(R.layout.similar_book_row, parent, false);
            }
            else
            {
                bookRow = (BookRowView)mInflater.inflate(R.layout.book_item, parent, false);
            }
            assert bookRow != null;
        }
        
        bookRow.setBook(book);
        bookRow.setScreenName(mScreenName);
        // The row's own updater receives both change and download events for the newly bound book.
        BookView.Updater in = bookRow.getSelfUpdater();
        book.setChangedListener(in);
        book.setDownloadListener(in);

        bookRow.setParentList(mParentList);
        
        final View finalConvertView = bookRow;
        bookRow.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                BookInfoActivity.start(PrivevoApplication.getActivityForView(view), book, mScreenName, mFromList);

                // If the similar book is set, report the click on the recommended book
                if (mSimilarBook != null)
                {
                    // Sends the source book's ID, the tapped book's ID and the row position.
                    Core.piggySimilarClicked(mSimilarBook.getIdentifier(), book.getIdentifier(), position);
                }

            }
        });
        
        return finalConvertView;
    }

    /**
     * mSimilarBook affects rows inflated afterwards. The click handler reads it at tap time, so it
     * also affects taps on all rows.
     */
    public void setSimilarBook(Book book)
    {
        mSimilarBook = book;
    }
}
