/*
 * Shows one book list, named by a descriptor string in the fragment arguments, as a paged recycler
 * view whose rows are books or nested book lists. onCreateView reads the arguments, picks sort,
 * order and page size from the kind of descriptor, builds the recycler view and calls fill. fill
 * calls requestBooks, which loads a page in the background through BookList, unless a request is
 * pending or the list is complete. Results come back through onBookListCompleted or
 * onBookListError. These update mOffset, mPendingReq and mListCompleted, the paging state that
 * fill reads again on every downward scroll. onEvent resets that state and reloads from offset 0.
 */
package net.privevo.reader.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.aa;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ac;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import net.privevo.core.bridge.BookList;
import net.privevo.core.bridge.Core;
import net.privevo.core.bridge.NativeBacked;
import net.privevo.core.bridge.Notification;
import net.privevo.core.bridge.UserAccount;
import net.privevo.reader.R;
import net.privevo.reader.activities.PrivevoActivity;
import net.privevo.reader.adapters.BooksRecyclerArrayAdapter;
import net.privevo.reader.discover.FastFeedbackHelper;
import net.privevo.reader.gcm.NewBooksNotification;
import net.privevo.reader.views.DividerItemDecoration;
import net.privevo.reader.views.FastScrollView;
import net.privevo.reader.views.RecyclerViewFastScroll;
import net.privevo.reader.views.dialogs.PrivevoDialog;

public class BookListFragment extends PrivevoBaseFragment implements BookList.BookListListener, Notification.EventListener
{
    /**
     * Grid column counts. DESCRIPTION_COLUMN_COUNT is the span of an ordinary item in the span
     * lookup of getGridLayoutManager.
     */
    private static final int PORTRAIT_COLUMN_COUNT = 2;
    private static final int LANDSCAPE_COLUMN_COUNT = 3;
    private static final int DESCRIPTION_COLUMN_COUNT = 1;
    /**
     * Bundle keys under which onSaveInstanceState stores, and onViewStateRestored reads back,
     * mListPosition and mItemPosition.
     */
    private static final String ITEM_POSITION_KEY = "itemPosition";
    private static final String LIST_POSITION_KEY = "listPosition";
    /**
     * Index of the first entry of a list. Entry 0, and for German book language entry 1, can
     * become the adapter header instead of a normal row.
     */
    private static final int FIRST_ITEM_POS = 0;
    /**
     * Screen name compared in onBookListCompleted. When it matches, addItemsToAdapter keeps entry
     * 0 as a normal row.
     */
    public static final String CATEGORY_LIST = "Category List";

    /**
     * Argument keys read in onCreateView. newInstance sets only the first three, so ARG_ORDER
     * reads as 0 and ARG_TOP50 as false for those fragments.
     */
    public static final String ARG_DESCRIPTOR = "descriptor";
    public static final String ARG_SCREEN_NAME = "screenName";
    public static final String ARG_HOME_SCREEN = "isHomeScreen";
    public static final String ARG_ORDER = "order";
    public static final String ARG_TOP50 = "top50";

    /**
     * Both callbacks fire only for the first page: onListAvailable when the completed page has
     * offset 0, onListError while mOffset is still 0.
     */
    public interface OnListAvailableListener
    {
        void onListAvailable(BookList list);
        void onListError(int error);
    }
    /**
     * Receives every scroll delta from the recycler view, after fill and the adapter have seen it.
     */
    public interface OnScrollListener
    {
        void onScroll(int dx, int dy);
    }

    private OnListAvailableListener mListAvailableListener;

    private BooksRecyclerArrayAdapter mArrayAdapter;
    private String mDescriptor;
    private String mScreenName;
    private boolean mIsHomeScreen;
    private boolean mListOfLists;
    /**
     * Number of entries asked for per request. Set in onCreateView and passed to BookList.get and
     * getCollection.
     */
    private int mPageSize;
    /**
     * With PAGE_SIZE 12, REQUEST_AREA is 6: fill starts a request once the value it reads, plus 6,
     * reaches mOffset.
     */
    private final int PAGE_SIZE = 12;
    private final int REQUEST_AREA = PAGE_SIZE / 2;
    /**
     * Index of the next entry to request. After each completed page it equals that page's offset
     * plus its size, e.g. 0 + 12 = 12. onCreateView and onEvent reset it to 0.
     */
    private int mOffset = 0;
    private BookList.Order mOrder;
    private BookList.Sort mSort = BookList.Sort.DESCENDING;
    /**
     * True from requestBooks until onBookListCompleted or onBookListError. While true, fill starts
     * no second request.
     */
    private boolean mPendingReq = false;
    /**
     * Set once a page comes back shorter than mPageSize, or once a top-50 list reaches offset 50.
     * After that fill never requests again until onEvent clears it.
     */
    private boolean mListCompleted = false;
    /**
     * Persisted across view recreation. onCreateView uses mListPosition to size the first request
     * so enough entries load to return to it.
     */
    private int mListPosition = 0;
    private int mItemPosition = 0;
    private TextView mListEmptyTextView;
    /**
     * Last completed page. Its listeners are removed before it is replaced, so only the current
     * page reports changes to this fragment.
     */
    private BookList mList;
    private BroadcastReceiver reloadReceiver;
    private OnScrollListener mOnScrollListener;
    private BroadcastReceiver fastFeedbackReceiver;
    /**
     * Caps the page size at 10 and ends paging at offset 50, with sort and order UNDEFINED.
     */
    private boolean mTop50 = false;
    private View mLoadingView;
    private FastScrollView mFastScrollView;
    private RecyclerViewFastScroll mRecyclerView;

    /**
     * Maps the two known tab names to their descriptors. Any other name leaves descriptor and
     * screen name as empty strings. Each result is marked as a home screen.
     */
    public static BookListFragment newInstance(String tabName)
    {
        String descriptor = "", screenName = "";
        if (TextUtils.equals(tabName, "Tab: Library"))
        {
            descriptor = BookList.getRootListDescriptor();
            screenName = "Tab: Library";
        }
        else if (TextUtils.equals(tabName, "Tab: My Privevo"))
        {
            descriptor = BookList.getPrivateListDescriptor("$MY_BOOKS$");
            screenName = "Tab: My Privevo";
        }

        final BookListFragment bookListFragment = new BookListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_DESCRIPTOR, descriptor);
        args.putString(ARG_SCREEN_NAME, screenName);
        // Home screen selects page size 30, or 1000 for $MY_BOOKS$, in onCreateView, and a linear
        // layout when online in initRecyclerView.
        args.putBoolean(ARG_HOME_SCREEN, true);
        bookListFragment.setArguments(args);

        return bookListFragment;
    }

    public BookListFragment()
    {
    }

    @Override
    public void onCreate(@aa Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads the arguments again each time the view is built and resets the paging state, so a
     * rebuilt view always loads from offset 0.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Bundle args = getArguments();
        mDescriptor = args.getString(ARG_DESCRIPTOR);
        mScreenName = args.getString(ARG_SCREEN_NAME);
        mIsHomeScreen = args.getBoolean(ARG_HOME_SCREEN);
        mTop50 = args.getBoolean(ARG_TOP50);
        // The stored int indexes Order.values(). A missing key gives 0, the first constant; a
        // value outside the enum's range throws ArrayIndexOutOfBoundsException.
        mOrder = BookList.Order.values()[args.getInt(ARG_ORDER)];
        mPendingReq = false;
        mListCompleted = false;
        mOffset = 0;
        // Computed before initRecyclerView, which reads mListOfLists, mDescriptor and mScreenName
        // to choose the layout manager and build the adapter.
        mListOfLists = (mDescriptor != null ? (BookList.containsLists(mDescriptor)) : false);

        View view = inflater.inflate(R.layout.fragment_book_list, container, false);
        initRecyclerView(view);

        mListEmptyTextView = (TextView) view.findViewById(android.R.id.empty);
        mLoadingView = view.findViewById(R.id.loadingLinearLayout);

        // Descriptors matching none of these kinds keep the order from the arguments and the
        // current mSort. mTop50 overrides every earlier choice.
        if (mDescriptor != null)
        {
            if (mListOfLists)
            {
                mSort = BookList.Sort.DESCENDING;
                mOrder = BookList.Order.MOST_READ;
            }
            else if (BookList.isUserList(mDescriptor))
            {
                if (mDescriptor.equals(BookList.getPrivateListDescriptor("$FOLLOWED_AUTHORS$")) ||
                        mDescriptor.equals(BookList.getPrivateListDescriptor("$FOLLOWED_COLLECTIONS$")))
                {
                    mSort = BookList.Sort.DESCENDING;
                    mOrder = BookList.Order.FOLLOWED;
                }
                else
                {
                    mSort = BookList.Sort.PERSONAL;
                    mOrder = BookList.Order.PERSONAL;
                }
            }
            else if (BookList.isNewBooksDescriptor(mDescriptor))
            {
                mSort = BookList.Sort.DESCENDING;
                mOrder = BookList.Order.UNREAD;
            }

            if (mTop50)
            {
                mSort = BookList.Sort.UNDEFINED;
                mOrder = BookList.Order.UNDEFINED;
            }
        }

        // Lists of lists, home screens and recommendations load 30 entries at once. Own books load
        // 1000, so they normally arrive in a single page.
        if (mListOfLists || mIsHomeScreen || mDescriptor.startsWith("$RECOMMENDATION$"))
        {
            mPageSize = 30;
            if(mDescriptor != null && mDescriptor.startsWith("$MY_BOOKS$"))
            {
                mPageSize = 1000;
            }
        }
        else
        {
            /*
             * If the user returns to a list, request at least enough books for the list to be filled back
             * up to the previous location.
             */
            mPageSize = Math.max((int) Math.ceil((mListPosition + PAGE_SIZE) / (double) PAGE_SIZE) * PAGE_SIZE, PAGE_SIZE);

        }

        // With pages of 10 and completion at mOffset >= 50, a top-50 list stops after at most five
        // full pages.
        if(mTop50)
        {
            mPageSize = 10;
        }

        // Offline, only own books, the root list and borrowed books load directly. Other lists
        // first show a dialog: the positive button loads anyway through fill, the negative one
        // returns to the root screen.
        if (mDescriptor != null &&
                !mDescriptor.startsWith("$MY_BOOKS$") &&
                !mDescriptor.equalsIgnoreCase(BookList.getRootListDescriptor()) &&
                !mDescriptor.startsWith("$BORROWED_BOOKS$") &&
                Core.isOfflineMode())
        {
            final DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    BookListFragment.this.fill();
                }
            };

            final DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    PrivevoActivity.goRoot(getActivity());
                }
            };

            PrivevoDialog.popNotSupportedInOfflineMode(getActivity(), positiveListener, negativeListener);
        }
        else
        {
            fill();
        }

        return view;
    }

    /**
     * Builds the adapter and chooses the layout manager. The feedback helper gets the adapter
     * after construction because the adapter itself is built with a menu helper wrapping that same
     * feedback helper.
     */
    private void initRecyclerView(View view)
    {
        mFastScrollView = (FastScrollView) view.findViewById(R.id.fast_scroll_view);
        mRecyclerView = mFastScrollView.getmRecyclerViewFastScroll();

        FastFeedbackHelper fastFeedbackHelper = new FastFeedbackHelper(getContext(), mScreenName, mDescriptor);
        mArrayAdapter = new BooksRecyclerArrayAdapter(getActivity(), getChildFragmentManager(), mScreenName, mDescriptor, mIsHomeScreen, new FastFeedbackMenuHelper(fastFeedbackHelper));
        fastFeedbackHelper.setAdapter(mArrayAdapter);

        mRecyclerView.setItemAnimator(new ac());
        mRecyclerView.setAdapter(mArrayAdapter);

        final RecyclerView.h layoutManager;
        // && binds tighter than ||, so this means (list of lists that is not a selection overview)
        // or followed authors or followed collections. It only decides whether rows get dividers.
        final boolean hasSortSection = mListOfLists && !BookList.isBookSelectionOverview(mDescriptor) ||
                mDescriptor.equals(BookList.getPrivateListDescriptor("$FOLLOWED_AUTHORS$")) ||
                mDescriptor.equals(BookList.getPrivateListDescriptor("$FOLLOWED_COLLECTIONS$"));

        // Online home screens, lists of lists, devices whose resources ask for rows, and the two
        // followed lists use a vertical linear layout. Everything else uses the grid from
        // getGridLayoutManager.
        if (
                        (mIsHomeScreen && !Core.isOfflineMode()) ||
                        mListOfLists ||
                        getResources().getBoolean(R.bool.list_of_books_as_rows) ||
                        mDescriptor.equals(BookList.getPrivateListDescriptor("$FOLLOWED_AUTHORS$")) ||
                        mDescriptor.equals(BookList.getPrivateListDescriptor("$FOLLOWED_COLLECTIONS$"))
                )
        {
            layoutManager = new LinearLayoutManager(getContext());
            ((LinearLayoutManager) layoutManager).b(LinearLayoutManager.VERTICAL);

            if(hasSortSection)
            {
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
                mRecyclerView.addItemDecoration(dividerItemDecoration);
            }
        }
        else
        {
            layoutManager = getGridLayoutManager();
        }

        mRecyclerView.addOnScrollListener(new RecyclerView.m()
        {
            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy)
            {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolling (dy > 0) can trigger paging. Scrolling up never starts a
                // request.
                if (dy > 0)
                {
                    fill();
                }

                mArrayAdapter.onScroll(dx, dy);

                if (mOnScrollListener != null)
                {
                    mOnScrollListener.onScroll(dx, dy);
                }
            }
        });

        // Set last, but still before onCreateView calls fill. fill reads this layout manager and
        // casts it, so it must already be in place.
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Own books are refreshed by the adapter on every resume. Every list then rebinds all visible
     * rows.
     */
    @Override
    public void onResume()
    {
        super.onResume();

        if (mDescriptor != null && mDescriptor.startsWith("$MY_BOOKS$"))
        {
            mArrayAdapter.refreshList();
        }
        mArrayAdapter.notifyDataSetChanged();
    }

    /**
     * Landscape expands all adapter entries and portrait collapses them. For a grid, the span
     * count then switches between 2 and 3 columns.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            mArrayAdapter.expandAll();
        }
        else
        {
            mArrayAdapter.collapse();
        }

        RecyclerView.h layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager != null && layoutManager instanceof GridLayoutManager)
        {

            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
            {
                ((GridLayoutManager) layoutManager).a(PORTRAIT_COLUMN_COUNT);
            }
            else
            {
                ((GridLayoutManager) layoutManager).a(LANDSCAPE_COLUMN_COUNT);
            }

            // Reads a position from the grid manager, re-sets the current adapter so the rows are
            // rebound for the new column count, then passes that position back to the layout
            // manager.
            int listPosition = 0;
            if (layoutManager instanceof GridLayoutManager)
            {
                listPosition = ((GridLayoutManager) layoutManager).t();
            }
            else
            {
                listPosition = ((LinearLayoutManager) layoutManager).t();
            }

            mRecyclerView.setAdapter(mRecyclerView.getAdapter());
            layoutManager.e(listPosition);
        }
        else
        {
            // Linear layouts keep one column, so they only need a rebind.
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * The list position is written only when the adapter has entries. Otherwise mListPosition
     * keeps its previous value, and the item offset below is still read at that position.
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        final RecyclerView.h layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager != null)
        {
            if (mArrayAdapter.getItemCount() != 0)
            {
                if (layoutManager instanceof GridLayoutManager)
                {
                    mListPosition = ((GridLayoutManager) layoutManager).t();
                }
                else
                {
                    mListPosition = ((LinearLayoutManager) layoutManager).t();
                }

                outState.putInt(LIST_POSITION_KEY, mListPosition);
            }

            View listPositionItem = layoutManager.c(mListPosition);
            // Pixel top of the row at mListPosition, or 0 when no row is returned for it.
            mItemPosition = (listPositionItem == null) ? 0 : listPositionItem.getTop();
            outState.putInt(ITEM_POSITION_KEY, mItemPosition);
        }
    }

    /**
     * The bundle is null on first creation, and then both positions keep their field values.
     */
    @Override
    public void onViewStateRestored(@aa Bundle savedInstanceState)
    {
        super.onViewStateRestored(savedInstanceState);
        if(savedInstanceState != null)
        {
            mListPosition = savedInstanceState.getInt(LIST_POSITION_KEY);
            mItemPosition = savedInstanceState.getInt(ITEM_POSITION_KEY);
        }
    }

    /**
     * Builds a grid with 2 columns in portrait or 3 in landscape. The span lookup gives loading
     * rows, and entry 0 of a book selection or editable user list, the value of the manager's c().
     * Every other entry spans DESCRIPTION_COLUMN_COUNT. The adapter's view types are compared
     * against layout resource ids here.
     */
    private RecyclerView.h getGridLayoutManager()
    {
        RecyclerView.h layoutManager;
        int columnCount = (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
                ? PORTRAIT_COLUMN_COUNT
                : LANDSCAPE_COLUMN_COUNT;

        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), columnCount);
        gridLayoutManager.a(new GridLayoutManager.c()
        {
            @Override
            public int getSpanSize(int position)
            {
                // mList is null until the first page completes, so until then entry 0 is treated
                // like any other entry unless it is the loading row.
                return mArrayAdapter.getItemViewType(position) == R.layout.book_list_loading ?
                        gridLayoutManager.c() : ((position == FIRST_ITEM_POS && mList != null) &&
                        (mList.isBookSelection() || (mList.isUserList() && mList.isModificationAllowed()))) ?
                        gridLayoutManager.c() : DESCRIPTION_COLUMN_COUNT;
            }
        });

        layoutManager = gridLayoutManager;
        return layoutManager;
    }

    /**
     * Starts a request only when none is pending and the list is not complete. Example: with
     * mOffset 24 after two pages of 12, a read value of 15 gives 15 + 6 = 21 < 24, so no request;
     * a value of 18 gives 24, so a request starts.
     */
    private void fill()
    {
        RecyclerView.h layoutManager = mRecyclerView.getLayoutManager();

        int last;

        if(layoutManager instanceof GridLayoutManager)
        {
            last = ((GridLayoutManager)layoutManager).v();
        }
        else
        {
            last = ((LinearLayoutManager)layoutManager).v();
        }

        if (!mPendingReq && !mListCompleted)
        {
            // AdapterView.INVALID_POSITION is -1. In that case the offset check is skipped and a
            // request always starts, which is how the first page is loaded.
            if (last != AdapterView.INVALID_POSITION)
            {
                last += REQUEST_AREA;
                if (last < mOffset)
                {
                    return;
                }
            }
            requestBooks();
        }
    }

    /**
     * Sets mPendingReq before the background task runs. The task reads mOffset and mPageSize when
     * it runs. Collections are paged without order or sort; recommendations ignore offset and page
     * size entirely.
     */
    private void requestBooks()
    {
        mPendingReq = true;
        if (mDescriptor != null)
        {
            AsyncTask.execute(new Runnable()
            {
                @Override
                public void run()
                {
                    if (mDescriptor.startsWith("$COLLECTION_"))
                    {
                        BookList.getCollection(mDescriptor, mOffset, mPageSize, BookListFragment.this);
                    }
                    else
                    {
                        if (mDescriptor.startsWith("$RECOMMENDATION$"))
                        {
                            BookList.getUserRecommendation(BookListFragment.this);
                        }
                        else
                        {
                            BookList.get(mDescriptor, mOffset, mPageSize, mOrder, mSort, BookListFragment.this);
                        }
                    }
                }
            });
        }
        else
        {
            // With no descriptor, the fragment navigates to the root screen and mPendingReq stays
            // true, so fill requests nothing more.
            PrivevoActivity.goRoot(getActivity());
        }
    }

    /**
     * Handles each completed page in a fixed order: the offset-0 page resets views and clears the
     * adapter, then mOffset advances, entries and header are added, mList is swapped, and the
     * completion state is updated.
     */
    @Override
    public void onBookListCompleted(BookList bookList)
    {
        boolean isCategoryList = (bookList != null && mScreenName != null && mScreenName.equals(CATEGORY_LIST)) ? true : false;

        // Lists with at most 12 distinct books below them never show the loading spinner row.
        if (bookList.getNumberOfDistinctBooksBelow() <= PAGE_SIZE)
        {
            mArrayAdapter.setSpinnerEnabled(false);
        }

        // Only the offset-0 page clears the adapter, so a reload started by onEvent replaces the
        // old rows while later pages append to them.
        if (bookList.offset() == 0)
        {
            setRecyclerViewViews(bookList);
        }

        mOffset = bookList.offset() + bookList.size();

        addItemsToAdapter(bookList, isCategoryList);
        addHeaderToAdapter(bookList);

        if (mList != null)
        {
            mList.removeAllListeners();
        }

        mList = bookList;

        mPendingReq = false;
        // Example: with mPageSize 12, a page of 7 entries marks the list complete, while a page of
        // exactly 12 leaves it open for another request.
        mListCompleted = bookList.size() < mPageSize || (mTop50 && mOffset >= 50);
        // User lists register this fragment as change listener on the new page. mPendingReq was
        // cleared just before, so the fill call below can start the next request at once.
        if (mList.isUserList())
        {
            mList.addOnChangedListener(this);

            if (mList.size() <= mPageSize && bookList.getNumberOfDistinctBooksBelow() > mPageSize)
            {
                fill();
            }
        }

        if (mListAvailableListener != null && mList.offset() == 0)
        {
            mListAvailableListener.onListAvailable(bookList);
        }

        if (mListCompleted)
        {
            mArrayAdapter.setSpinnerEnabled(false);
        }
    }

    /**
     * Hides the loading view, shows the recycler view and clears the adapter. For an empty page, a
     * message is chosen by descriptor. Non-user lists get a text only when the order is UNREAD;
     * otherwise the empty view keeps the text it already holds.
     */
    private void setRecyclerViewViews(BookList bookList)
    {
        mLoadingView.setVisibility(View.GONE);
        mLoadingView.findViewById(R.id.progressBar1).setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);

        if(mArrayAdapter != null)
        {
            mArrayAdapter.clear();
        }

        if (bookList.size() == 0)
        {
            if (mDescriptor != null)
            {
                if (bookList.isUserList())
                {
                    if (mDescriptor.equals(BookList.getPrivateListDescriptor("$FOLLOWED_AUTHORS$")))
                    {
                        mListEmptyTextView.setText(R.string.EmptyListFollowingAuthors);
                    }
                    else if (mDescriptor.equals(BookList.getPrivateListDescriptor("$FOLLOWED_COLLECTIONS$")))
                    {
                        mListEmptyTextView.setText(R.string.EmptyListFollowingSeries);
                    }
                    else if (mDescriptor.equals(BookList.getPrivateListDescriptor("$FOLLOWED_USER_LISTS$")))
                    {
                        mListEmptyTextView.setText(R.string.EmptyListFollowingUserLists);
                    }
                    else if (mDescriptor.equals(BookList.getPrivateListDescriptor("$LAST_READ$")))
                    {
                        mListEmptyTextView.setText(R.string.EmptyListLastRead);
                    }
                    else if (mDescriptor.equals(BookList.getPrivateListDescriptor("$BORROW_HISTORY$")))
                    {
                        mListEmptyTextView.setText(R.string.EmptyListBorrowHistory);
                    }
                    else if (mDescriptor.equals(BookList.getPrivateListDescriptor("$BORROWED_BOOKS$")))
                    {
                        mListEmptyTextView.setText(R.string.EmptyListBorrowed);
                    }
                    else if (mDescriptor.equals(BookList.getPrivateListDescriptor("$READ_BOOKS$")))
                    {
                        mListEmptyTextView.setText(R.string.EmptyListAlreadyRead);
                    }
                    else
                    {
                        String listTitle = bookList.getTitle();
                        if (listTitle == null)
                        {
                            // Lists without a title fall back to a localized string looked up by
                            // descriptor.
                            listTitle = PrivevoActivity.getLocalString(getActivity(), mDescriptor);
                        }
                        mListEmptyTextView.setText(getActivity().getString(R.string.EmptyListUserList, listTitle));
                    }
                }
                else
                {
                    if (mOrder.equals(BookList.Order.UNREAD))
                    {
                        if (mDescriptor.startsWith("$AUTHOR"))
                        {
                            mListEmptyTextView.setText(R.string.EmptyListAuthor);
                        }
                        else
                        {
                            mListEmptyTextView.setText(R.string.EmptyListCategory);
                        }
                    }
                }
            }
            mListEmptyTextView.setVisibility(View.VISIBLE);
        }
        else
        {
            mListEmptyTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Nested lists pass two filters before being added. Plain entries are always added as they
     * are.
     */
    private void addItemsToAdapter(BookList bookList, boolean isCategoryList)
    {
        boolean isMyBooks = (mDescriptor != null && mDescriptor.startsWith("$MY_BOOKS$"));

        for (int i = 0; i < bookList.size(); i++)
        {
            if (bookList.get(i) instanceof BookList)
            {
                // The first clause drops entry 0 unless this is a category list, a selection
                // overview or a followed list. The second drops entry 1 of the root list for
                // German book language unless it is a selection overview. These are the entries
                // addHeaderToAdapter may show as header.
                if ((i != FIRST_ITEM_POS || isCategoryList || bookList.isBookSelectionOverview() ||
                        mDescriptor.equals(BookList.getPrivateListDescriptor("$FOLLOWED_AUTHORS$")) ||
                        mDescriptor.equals(BookList.getPrivateListDescriptor("$FOLLOWED_COLLECTIONS$"))
                )
                        && (i != FIRST_ITEM_POS + 1 || !BookList.getRootListDescriptor().equals(mDescriptor) || bookList
                        .isBookSelectionOverview() || !"de".equalsIgnoreCase(UserAccount.getBookLanguage())))
                {
                    final BookList bl = (BookList) bookList.get(i);
                    final String finalID = bl.getID();
                    // Leaves out the root list, $MY_BOOKS$ lists, selection overviews and lists
                    // whose image name is "series". In own books it also leaves out last-read and
                    // borrow-history lists for users who are neither premium nor premium-paused.
                    if ((!finalID.equals(BookList.getRootListDescriptor())) && !(isMyBooks && (!(UserAccount.isPremium()||UserAccount.isPremiumPaused())) &&
                            (finalID.startsWith("$LAST_READ$") || finalID.startsWith("$BORROW_HISTORY$"))) &&
                            (!finalID.startsWith("$MY_BOOKS$")) && !bl.isBookSelectionOverview()
                            && (bl.getImageName() == null || !bl.getImageName().equals("series")))
                    {
                        final int pos = i;
                        // pos is the index in bookList; setupFollowingLists later passes it to
                        // notifyItemChanged.
                        setupFollowingLists(pos, finalID);

                        mArrayAdapter.add(bl);
                    }
                }
            }
            else
            {
                mArrayAdapter.add(bookList.get(i));
            }
        }
    }

    /**
     * Only for the followed-authors and followed-collections lists: loads up to 1000 of their
     * entries in the background, sums the new-book counts of the nested lists, sets that sum as
     * badge under the list id and rebinds adapter item pos. Errors are ignored.
     */
    private void setupFollowingLists(final int pos, final String finalID)
    {
        if (finalID.equals(BookList.getPrivateListDescriptor("$FOLLOWED_AUTHORS$")) ||
                finalID.equals(BookList.getPrivateListDescriptor("$FOLLOWED_COLLECTIONS$")))
        {
            AsyncTask.execute(new Runnable()
            {
                @Override
                public void run()
                {
                    BookList.get(finalID, 0, 1000, BookList.Order.FOLLOWED, BookList.Sort.DESCENDING, new BookList.BookListListener()
                    {
                        // Runs the result on the UI thread like the fragment's own indirectRun,
                        // and drops it when no activity is attached.
                        @Override
                        public void indirectRun(Runnable r)
                        {
                            Activity a = getActivity();
                            if (a != null)
                            {
                                a.runOnUiThread(r);
                            }
                        }

                        @Override
                        public void onBookListError(Integer errorId)
                        {
                        }

                        @Override
                        public void onBookListCompleted(BookList mainList)
                        {
                            int countNewBooks = 0;
                            for (int i = 0; i < mainList.size(); i++)
                            {
                                if (mainList.get(i) instanceof BookList)
                                {
                                    countNewBooks += ((BookList) mainList.get(i)).getNumberOfNewBooks();
                                }
                            }
                            NewBooksNotification.setBadge(getActivity().getApplicationContext(), mainList.getID(),
                                    countNewBooks);

                            mArrayAdapter.notifyItemChanged(pos); // update the adapter to show the correct book count
                        }
                    });
                }
            });
        }
    }

    /**
     * Runs for every completed page. It always sets the parent list, then picks the header shown
     * above the entries.
     */
    private void addHeaderToAdapter(BookList bookList)
    {
        mArrayAdapter.setParentList(bookList);
        if (mDescriptor != null)
        {
            if (bookList.size() != 0)
            {
                BookList subBookList = null;
                if (!UserAccount.isAnonymous() &&
                        (BookList.getRootListDescriptor().equals(mDescriptor) || mDescriptor.startsWith("$MY_BOOKS$")))
                {
                    // Reads as (not premium and not paused) or not own books. Premium or paused
                    // users on own books get the cached borrowed-books list as header instead.
                    if (!UserAccount.isPremium() && !UserAccount.isPremiumPaused() || !mDescriptor.startsWith("$MY_BOOKS$"))
                    {
                        if (!bookList.isBookSelectionOverview())
                        {
                            if (mDescriptor.startsWith("$MY_BOOKS$"))
                            {
                                subBookList = BookList.getCached(BookList.getPrivateListDescriptor("$LAST_READ$"), BookList.Order.PERSONAL, BookList.Sort.PERSONAL);
                            }
                            else
                            {
                                NativeBacked firstItem = bookList.get(FIRST_ITEM_POS);
                                // For German book language the header comes from entry 1, the same
                                // entry addItemsToAdapter leaves out for the root list.
                                if ("de".equalsIgnoreCase(UserAccount.getBookLanguage()))
                                {
                                    firstItem = bookList.get(FIRST_ITEM_POS + 1);
                                }
                                subBookList = (firstItem instanceof BookList) ? (BookList) firstItem : null;
                            }
                        }
                    }
                    else
                    {
                        subBookList = BookList.getCached(BookList.getPrivateListDescriptor("$BORROWED_BOOKS$"), BookList.Order.PERSONAL, BookList.Sort.PERSONAL);
                    }
                }
                else if (bookList.isBookSelection() || bookList.isUserList() && bookList.isModificationAllowed())
                {
                    subBookList = bookList;
                }
                else
                {
                    if (!bookList.isBookSelectionOverview())
                    {
                        NativeBacked firstItem = bookList.get(FIRST_ITEM_POS);
                        subBookList = (firstItem instanceof BookList) ? (BookList) firstItem : null;
                    }
                }

                if (mDescriptor.startsWith("$MY_BOOKS$"))
                {
                    mArrayAdapter.setAddNewListEnabled(true);
                }

                // Descriptors containing "FOLLOWED" never get a header. Otherwise subBookList is
                // passed as is, including null.
                if (!mDescriptor.contains("FOLLOWED"))
                {
                    mArrayAdapter.setHeaderList(subBookList);
                }
            }
            else
            {
                if (bookList.isUserList() && bookList.isModificationAllowed())
                {
                    // list is editable, so show at least the header
                    mArrayAdapter.setHeaderList(bookList);
                }
            }

            // The root list appends the cached $ROOTBOOKLIST$ entry each time a page completes.
            if (mDescriptor != null && mDescriptor.equals(BookList.getRootListDescriptor()))
            {
                mArrayAdapter.add(BookList.getCached("$ROOTBOOKLIST$", BookList.Order.PERSONAL, BookList.Sort.PERSONAL));
            }
        }
    }

    /**
     * Reports the error only for the first page. It clears mPendingReq but not mListCompleted, so
     * the next downward scroll tries the same offset again.
     */
    @Override
    public void onBookListError(Integer error)
    {
        mLoadingView.setVisibility(View.GONE);

        if (mOffset == 0 && mListAvailableListener != null)
        {
            mListAvailableListener.onListError(error);
        }
        mPendingReq = false;
    }

    /**
     * Reloads from offset 0 whatever the event name. The old rows stay until the new offset-0 page
     * clears the adapter.
     */
    @Override
    public void onEvent(String name)
    {
        mOffset = 0;
        mPendingReq = false;
        mListCompleted = false;
        requestBooks();
    }

    /**
     * Posts BookList results to the UI thread. Once the fragment has no activity, the runnable is
     * dropped.
     */
    @Override
    public void indirectRun(Runnable r)
    {
        Activity a = getActivity();
        if (a != null)
        {
            a.runOnUiThread(r);
        }
    }

    /**
     * Only one listener of each kind is held; a later call replaces the earlier one, and null
     * disables it.
     */
    public void setOnListAvailableListener(OnListAvailableListener listAvailableListener)
    {
        mListAvailableListener = listAvailableListener;
    }

    public void setOnScrollListener(OnScrollListener listener)
    {
        mOnScrollListener = listener;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
}
