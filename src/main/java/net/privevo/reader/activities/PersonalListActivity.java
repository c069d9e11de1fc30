/*
 * Lets a signed-in user put the current book into personal lists and create new ones. onCreate
 * reads the book from the cache by the stable ID extra, builds the list view with a hidden footer,
 * and asks for the "My Books" list of lists with the activity as listener. Its completion calls
 * retrieveChildLists, which fetches each child list in the background and, once every slot of its
 * array is filled, calls setLists to build the adapter, show the footer and hide the loading view.
 * Change events on the lists either just redraw the rows or restart this whole fetch. The static
 * click listener set by start is shared by every instance and handed to each adapter.
 */
package net.privevo.reader.activities;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.BookList;
import net.privevo.core.bridge.BookPool;
import net.privevo.core.bridge.NativeBacked;
import net.privevo.core.bridge.Notification;
import net.privevo.core.bridge.UserAccount;
import net.privevo.reader.R;
import net.privevo.reader.PrivevoApplication;
import net.privevo.reader.adapters.PersonalListsAdapter;
import net.privevo.reader.analytics.PrivevoTagManager;
import net.privevo.reader.views.dialogs.PrivevoDialog;

/**
 * Acts as listener only for the "My Books" request; each child list fetch uses its own anonymous
 * listener.
 */
public class PersonalListActivity extends NavigationActivity implements BookList.BookListListener {

    //region Constants, Members
    static final String BUNDLE_KEY_STABLE_ID = "stableID";

    private ListView mPersonalListsListView;
    private PersonalListsAdapter mAdapter;
    /**
     * The footer holds the "new list" row and stays hidden until setLists, so a list cannot be
     * created before mListOfLists exists.
     */
    private View mFooter, mLoadingView;

    /**
     * Only redraws the rows; attached to ordinary child lists, whose changes affect just their
     * checkbox state.
     */
    private Notification.EventListener mCheckboxRefresher;
    /**
     * Restarts the whole "My Books" load; attached to the list of lists and to the borrowed books,
     * borrow history and last read lists.
     */
    private Notification.EventListener mListsRefresher;

    /**
     * The list of lists and its fetched children are replaced together by setLists and kept so
     * their listeners can be removed later.
     */
    private BookList mListOfLists;
    private BookList[] mLists;
    private Book mBook;

    /**
     * Static, so all instances share it; start sets it before launching, and setLists passes it to
     * each adapter it builds.
     */
    static private DialogInterface.OnClickListener sOnClickListener;
    //endregion

    public PersonalListActivity() {
        super("Add To List");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.settings, menu);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_view);

        // Look up the book passed in the intent
        String stableID = getIntent().getExtras().getString(BUNDLE_KEY_STABLE_ID);
        // Taken from the cache, not fetched; later code uses mBook directly, so the book must
        // already be cached under this ID.
        mBook = BookPool.getCached(stableID);

        mPersonalListsListView = (ListView) findViewById(R.id.listView);
        mPersonalListsListView.setDivider( new ColorDrawable(getResources().getColor(R.color.tuesdayGray)));
        mPersonalListsListView.setDividerHeight(1);
        mPersonalListsListView.setBackgroundColor(getResources().getColor(R.color.tableCellColor));
        // The footer must be added before any adapter is set; it stays hidden until setLists.
        addFooter();

        // Update checkbox when parent list updated
        mCheckboxRefresher = new Notification.EventListener() {
            @Override public void onEvent(String event_name) {
                mAdapter.notifyDataSetChanged();
            }
            @Override public void indirectRun(Runnable r) {
                PersonalListActivity.this.indirectRun(r);
            }
        };
        // Reload the personal lists when they change
        mListsRefresher = new Notification.EventListener() {
            @Override public void onEvent(String event_name) {
                // Runs the fetch in the background; completion goes through onBookListCompleted,
                // so the child lists are fetched again and setLists swaps in a new adapter.
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        BookList.get(BookList.getPrivateListDescriptor("$MY_BOOKS$"), 0, 1000, BookList.Order.MOST_READ, BookList.Sort.PERSONAL, PersonalListActivity.this);
                    }
                });

            }
            @Override public void indirectRun(Runnable r) {
                PersonalListActivity.this.indirectRun(r);
            }
        };

        disableOverscroll();

        String bookTitle = mBook.getTitle();
        mLoadingView = getLayoutInflater().inflate(R.layout.loading_screen_general, null, false);

        // Put the header
        View header = getLayoutInflater().inflate(R.layout.personal_list_header, null, false);
        TextView headerText = (TextView) header.findViewById(R.id.personalListHeader);
        headerText.setText(getString(R.string.AndroidAddToListString, bookTitle));
        mPersonalListsListView.addHeaderView(header);

        // Get "My Books"
        BookList.get(BookList.getPrivateListDescriptor("$MY_BOOKS$"), 0, 1000, BookList.Order.MOST_READ, BookList.Sort.PERSONAL, this);

        RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The loading view is overlaid centred on the content until setLists hides it.
        addContentView(mLoadingView, relLayoutParams);


        setupToolbar(mBook.getTitle(), mBook.getAuthorString());
        setupBottomNavigation((BottomNavigationView) findViewById(R.id.navigation_bottom));
    }

    @Override
    protected void onResume() {
        super.onResume();
        selectNavigationItem();
    }

    @Override
    protected void onDestroy() {
        // Detaching stops change events on the lists from calling back into this destroyed
        // activity.
        if (null != mLists) {
            for (BookList b : mLists) {
                b.removeAllListeners();
            }
        }
        if (null != mListOfLists) {
            mListOfLists.removeAllListeners();
        }
        super.onDestroy();
    }

    /**
     * setOverScrollMode exists from API level 9 on, hence the annotation.
     */
    @TargetApi(9)
    private void disableOverscroll() {
        mPersonalListsListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public void onBookListCompleted(BookList list) {
        retrieveChildLists(list);
    }

    @Override
    public void onBookListError(Integer error) {
        showToast(R.string.ListError, Toast.LENGTH_SHORT);
        // Failing to load the list of lists closes the screen after the toast.
        finish();
    }

    private void addNewList(String newList) {
        // Only an empty name is rejected; the dialog's length filter already caps it at 200
        // characters.
        if (0 == newList.length())
            return;

        // Reached only from the footer dialog, and the footer becomes visible only after setLists
        // assigned mListOfLists.
        BookList newListObj = mListOfLists.addNewList(newList);
        PrivevoTagManager.addedToList(this, mBook);
        newListObj.add(mBook);
        // The new list is appended to the current adapter directly instead of waiting for a
        // reload.
        mAdapter.add(newListObj);
    }

    private void retrieveChildLists(final BookList listOfLists) {
        // Get children of the list and retrieve them

        final int qty = listOfLists.size();
        // One slot per entry; setLists runs only once no slot is null. With three entries of which
        // one is followed authors, that slot is filled at once and the other two when their
        // fetches complete; whichever fetch finishes last sees no null and calls setLists.
        final BookList lists[] = new BookList[qty];
        boolean fetching = false;
        for (int i = 0; i < qty; i++) {
            NativeBacked entry = listOfLists.get(i);
            if (entry instanceof BookList) {
                final BookList personalList = (BookList) entry;
                if (!BookList.getPrivateListDescriptor("$FOLLOWED_AUTHORS$").equalsIgnoreCase(personalList.getID()) && !BookList.getPrivateListDescriptor("$FOLLOWED_COLLECTIONS$").equalsIgnoreCase(personalList.getID())) {
                    // Copies i into a final local so the callback writes into this entry's slot.
                    final int position = i;
                    fetching = true;
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            BookList.get(personalList.getID(), 0, 0, BookList.Order.PERSONAL, BookList.Sort.PERSONAL, new BookList.BookListListener() {
                                @Override
                                public void onBookListCompleted(BookList bookList) {
                                    String ID = bookList.getID();
                                    // Whether setLists shows these three lists depends on whether
                                    // they contain the book, so their changes trigger a full
                                    // reload; other lists only need the checkboxes redrawn.
                                    if (BookList.getPrivateListDescriptor("$BORROWED_BOOKS$").equalsIgnoreCase(ID) || BookList.getPrivateListDescriptor("$BORROW_HISTORY$").equalsIgnoreCase(ID) || BookList.getPrivateListDescriptor("$LAST_READ$").equalsIgnoreCase(ID)) {
                                        bookList.addOnChangedListener(mListsRefresher);
                                    } else {
                                        bookList.addOnChangedListener(mCheckboxRefresher);
                                    }

                                    // Store the retrieved list
                                    lists[position] = bookList;

                                    // Every callback scans the whole array, so only the one that
                                    // fills the last empty slot calls setLists.
                                    boolean result = true;
                                    for (BookList b : lists) {
                                        if (null == b) {
                                            result = false;
                                        }
                                    }
                                    if (result)
                                        setLists(listOfLists, lists);
                                }

                                @Override
                                public void onBookListError(Integer error) {
                                    showToast(R.string.ListError, Toast.LENGTH_SHORT);
                                    // A failure on any child list closes the screen, even if
                                    // others already loaded.
                                    finish();
                                }

                                @Override
                                public void indirectRun(Runnable r) {
                                    PersonalListActivity.this.indirectRun(r);
                                }
                            });
                        }
                    });
                }
                else
                    lists[i] = personalList;
            }
        }
        // With no fetch started, no callback will call setLists, so it is called here.
        if (!fetching) {
            boolean result = true;
            for (BookList b : lists) {
                if (null == b) {
                    result = false;
                }
            }
            if (result)
                setLists(listOfLists, lists);
        }
    }

    private void addFooter() {
        mFooter = getLayoutInflater().inflate(R.layout.personal_list_footer, null, false);
        View newList = mFooter.findViewById(R.id.newListRelativeLayout);
        newList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Popup with the ability to type text

                final View contentsView = getLayoutInflater().inflate(R.layout.personal_list_edit, null, false);
                final EditText newListEdit = (EditText) contentsView.findViewById(R.id.newListEditText);
                // Caps the new list name at 200 characters.
                newListEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
                newListEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            // The keyboard request is posted to the view's queue so it runs after
                            // the focus change has finished rather than inside the callback.
                            newListEdit.post(new Runnable() {
                                @Override
                                public void run() {
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.showSoftInput(newListEdit, InputMethodManager.SHOW_IMPLICIT);
                                }
                            });
                        }
                    }
                });

                // Requesting focus fires the listener above, which opens the keyboard for the new
                // dialog.
                newListEdit.requestFocus();

                final PrivevoDialog dialog = new PrivevoDialog(PrivevoApplication.getActivityForView(view));
                // OK adds whatever text was typed as a new list; Cancel has no listener and just
                // closes the dialog.
                dialog.setContentTitle(R.string.AddNewList)
                        .addView(contentsView)
                        .setButtonRight(R.string.OK, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int which) {
                                String s = newListEdit.getText().toString();
                                addNewList(s);
                            }
                        })
                        .setButtonLeft(R.string.Cancel, null)
                        .show();

                // Add a listener when the return is pressed
                newListEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        boolean handled = false;
                        // Done on the keyboard does what OK does and also dismisses the dialog;
                        // other actions return false so default handling continues.
                        if (EditorInfo.IME_ACTION_DONE == actionId) {

                            String textEntered = newListEdit.getText().toString();
                            addNewList(textEntered);
                            dialog.dismiss();
                            handled = true;
                        }
                        return handled;
                    }
                });
            }
        });
        mFooter.setVisibility(View.GONE);
        mPersonalListsListView.addFooterView(mFooter);
    }

    private void setLists(BookList list, BookList[] lists) {

        // Detach listeners from the old lists
        if (null != mLists) {
            for (BookList b : mLists) {
                b.removeAllListeners();
            }
        }

        // Detach listeners from the old list of lists
        if (null != mListOfLists) {
            mListOfLists.removeAllListeners();
        }

        // Built from the list of lists, the book and the shared static click listener.
        PersonalListsAdapter adapter = new PersonalListsAdapter(this, list, mBook, sOnClickListener);
        for (BookList bookList : lists) {
            // Only lists that allow creation appear at all.
            if (bookList.isCreateAllowed()) {
                // A list that already contains the book is always shown, so the book can be taken
                // out of it; otherwise borrowed books (for non-premium users), borrow history,
                // last read, followed authors, followed collections and followed user lists are
                // left out.
                if (bookList.contains(mBook)) {
                    adapter.add(bookList);
                } else {
                    if((BookList.getPrivateListDescriptor("$BORROWED_BOOKS$").equalsIgnoreCase(bookList.getID()) && !UserAccount.isPremium()) || BookList.getPrivateListDescriptor("$BORROW_HISTORY$").equalsIgnoreCase(bookList.getID()) || BookList.getPrivateListDescriptor("$LAST_READ$").equalsIgnoreCase(bookList.getID()) || BookList.getPrivateListDescriptor("$FOLLOWED_AUTHORS$").equalsIgnoreCase(bookList.getID()) || BookList.getPrivateListDescriptor("$FOLLOWED_COLLECTIONS$").equalsIgnoreCase(bookList.getID()) || BookList.getPrivateListDescriptor("$FOLLOWED_USER_LISTS$").equalsIgnoreCase(bookList.getID()))
                        ;
                    else
                        adapter.add(bookList);
                }
            }
        }
        // Adding or removing a list changes the list of lists, which triggers a full reload.
        list.addOnChangedListener(mListsRefresher);
        mListOfLists = list;
        mLists = lists;
        mAdapter = adapter;

        mPersonalListsListView.setAdapter(adapter);
        // Showing the footer only now guarantees addNewList finds mListOfLists set.
        mFooter.setVisibility(View.VISIBLE);

        mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public Intent getSupportParentActivityIntent() {
        // Up navigation returns to the book's info screen; CLEAR_TOP with SINGLE_TOP brings back
        // an existing instance of it instead of stacking a new one.
        return new Intent(this, BookInfoActivity.class)
                .putExtra("stableID", mBook.getIdentifier())
                .putExtra("previousScreen", mTagManagerScreenName)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    /**
     * Anonymous users get a login prompt instead of this screen. The listener is stored before
     * that check, so every call replaces it either way.
     */
    static public void start(Context context, Book book, String navPath, DialogInterface.OnClickListener onClickListener) {
        sOnClickListener = onClickListener;
        if (UserAccount.isAnonymous()) {
            PrivevoDialog.popLoginPlsWithMessage(context, R.string.createYourLib, navPath);
        } else {
            context.startActivity(new Intent(context, PersonalListActivity.class)
                    .putExtra(PersonalListActivity.BUNDLE_KEY_STABLE_ID, book.getIdentifier())
                    .putExtra("previousScreen", navPath)
            );
        }
    }
}
