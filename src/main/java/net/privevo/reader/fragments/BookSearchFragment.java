/*
 * Shows paged book search results in a fast-scroll recycler list, fetching pages from
 * BookList.search and keeping results per query. search(String) resets the paging flags, then
 * either replays the cached list for the term or asks for the first page. Downward scrolls after a
 * touch call fill(), which asks for the next page unless a request is pending, the list is
 * complete, or cached items or mOffset show enough rows below. onBookListCompleted receives each
 * page: a page for another query is only cached, while a first page rebuilds the adapter, books
 * are appended, and the adapter contents and total are stored. mPendingReq, mListCompleted and
 * searchCancelled are shared by these paths, and indirectRun posts callbacks to the UI thread.
 */
package net.privevo.reader.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.aa;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.BookList;
import net.privevo.core.bridge.Core;
import net.privevo.core.bridge.NativeBacked;
import net.privevo.reader.R;
import net.privevo.reader.adapters.BooksRecyclerArrayAdapter;
import net.privevo.reader.analytics.PrivevoTagManager;
import net.privevo.reader.discover.FastFeedbackHelper;
import net.privevo.reader.views.FastScrollView;
import net.privevo.reader.views.RecyclerViewFastScroll;

public class BookSearchFragment extends Fragment implements BookList.BookListListener {
    private final static String TAG = "BookSearchFragment";
    private static final boolean D = false;
    public static final String ARG_DESCRIPTOR = "descriptor";
    private static final String LIST_POSITION_KEY = "listPosition";
    private static final String ITEM_POSITION_KEY = "itemPosition";
    /**
     * Books asked for per request; a returned page shorter than this marks the list as complete.
     */
    private static final int PAGE_SIZE = 12;
    /**
     * fill() skips a request while the index read from the layout manager plus 6 is still below
     * mOffset; e.g. index 3 with offset 12 gives 9 < 12, so no request, while index 6 gives 12,
     * which triggers one.
     */
    private static final int REQUEST_AREA = 6;
    private BooksRecyclerArrayAdapter mArrayAdapter;
    private RecyclerViewFastScroll mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    /**
     * Offset for the next page request, set to the last page's offset plus its size.
     */
    private int mOffset = 0;
    /**
     * Set before a page request from fill() and cleared on completion or error, so fill() sends
     * only one request at a time.
     */
    private boolean mPendingReq = false;
    private boolean mListCompleted = false;
    private String mSearchQuery = "";
    /**
     * Keyed by the trimmed query; each value is a copy of the adapter's item list, including
     * author, category or similar-books rows, so a replay shows the same layout.
     */
    private Map<String, List<NativeBacked>> mSearchCache;
    private int mListPosition = 0;
    private int mItemPosition = 0;
    private boolean isCacheEnabled = true;
    /**
     * Scroll-driven paging starts only after a touch has reached the list.
     */
    private boolean userScrolled = false;
    /**
     * Set by reset() so results arriving afterwards are ignored; the next search clears it.
     */
    private boolean searchCancelled = false;
    /**
     * Limits the search analytics event to once per search.
     */
    private boolean searchEventSent = false;
    /**
     * Total distinct books per query, used to decide whether a replayed cached list still shows
     * the loading spinner.
     */
    private Map<String, Integer> mSearchTotalsCache;
    private View mLoadingView;
    private TextView mListEmptyTextView;
    private boolean keyboardHidden = false;
    private FastFeedbackMenuHelper mFastFeedbackMenuHelper;
    private FastFeedbackHelper mFastFeedbackHelper;
    private FastScrollView mFastScrollView;
    public static final String ARG_SCREEN_NAME = "screenName";
    private String mScreenName;
    private String mDescriptor;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both caches live with the fragment instance rather than the view, so a recreated view
        // still finds earlier results.
        if (mSearchCache == null)
            mSearchCache = new HashMap<>();
        if (mSearchTotalsCache == null)
            mSearchTotalsCache = new HashMap<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paging state and the query are reset on every view creation, so a recreated view starts
        // with no active search.
        initVariables();
        final View view = inflater.inflate(R.layout.fragment_book_search, container, false);
        initViews(inflater, view);
        return view;
    }

    private void initViews(LayoutInflater inflater, View view) {
        mLayoutManager = new LinearLayoutManager(inflater.getContext());
        mLayoutManager.b(LinearLayoutManager.VERTICAL);

        Bundle bundle = getArguments();
        // Arguments must be set, because the descriptor and screen name feed both the feedback
        // helper and the adapter built below.
        mDescriptor = bundle.getString(ARG_DESCRIPTOR);
        mScreenName = bundle.getString(ARG_SCREEN_NAME);

        mFastFeedbackHelper = new FastFeedbackHelper(getContext(), mScreenName, mDescriptor);
        mFastFeedbackMenuHelper = new FastFeedbackMenuHelper(mFastFeedbackHelper);
        mArrayAdapter = new BooksRecyclerArrayAdapter(getContext(), getActivity().getSupportFragmentManager(), mScreenName, mDescriptor, false, mFastFeedbackMenuHelper);
        mFastFeedbackHelper.setAdapter(mArrayAdapter);
        mArrayAdapter.setSearchQuery(mSearchQuery); // call setSearchQuery before setting the adapter to the recyclerView

        initRecyclerView(view);


        mListEmptyTextView = (TextView) view.findViewById(android.R.id.empty);
        mListEmptyTextView.setText(R.string.AndroidEmptySearchResult);
        mLoadingView = view.findViewById(R.id.searchingProgress);
        view.findViewById(R.id.loadingLinearLayout);
        // The list, spinner and empty text all start hidden; search() decides which one to show.
        hideViews();
    }

    private void initVariables() {
        userScrolled = false;
        keyboardHidden = false;
        searchEventSent = false;
        mSearchQuery = "";
        mOffset = 0;
        mPendingReq = false;
        mListCompleted = false;
        searchCancelled = false;
    }

    /**
     * Lets the host report that the keyboard is already hidden, so hideKeyboard() does not call
     * the input method manager again.
     */
    public void setKeyboardHidden(boolean hidden) {
        this.keyboardHidden = hidden;
    }

    private void hideViews() {
        mRecyclerView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        mListEmptyTextView.setVisibility(View.GONE);
    }

    private void initRecyclerView(View view) {
        mFastScrollView = (FastScrollView) view.findViewById(R.id.fast_scroll_view);
        mRecyclerView = mFastScrollView.getmRecyclerViewFastScroll();
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mArrayAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.m() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls after a user touch can load more, so layout changes before
                // any touch do not start paging.
                if (userScrolled && dy > 0) { // scrolled down
                    fill();
                }
            }
        });

        mRecyclerView.addOnItemTouchListener(new RecyclerView.l() {
            @Override
            public boolean onInterceptTouchEvent(final RecyclerView recyclerView, final MotionEvent motionEvent) {
                // Any touch on the list counts as user scrolling, sends the search event and hides
                // the keyboard; returning false lets the list handle the touch itself.
                userScrolled = true;
                recyclerView.requestFocus();
                sendSearchEvent();
                hideKeyboard();
                return false;
            }

            @Override
            public void onTouchEvent(final RecyclerView recyclerView, final MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(final boolean b) {

            }
        });
    }

    public void sendSearchEvent() {
        // Skipped for an empty query; the tag manager and the core both receive the trimmed query,
        // at most once per search.
        if (!mSearchQuery.isEmpty() && !searchEventSent) {
            searchEventSent = true;
            PrivevoTagManager.searched(getActivity(), mSearchQuery.trim());
            net.privevo.core.bridge.Core.piggySearchTriggered(mSearchQuery.trim());
        }
    }

    public void hideKeyboard() {
        // Needs the list view for its window token, so it does nothing before the view exists or
        // after the keyboard was already hidden.
        if (mRecyclerView != null && !keyboardHidden) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mRecyclerView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            keyboardHidden = true;
        }
    }

    private void fill() {
        int i = mLayoutManager.v();
        // Returns while the cached list for this query has items beyond the index read from the
        // layout manager, while a request is pending, once the list is complete, or while more
        // than REQUEST_AREA rows remain before mOffset.
        if (mSearchCache.get(mSearchQuery) != null
                && i < mSearchCache.get(mSearchQuery).size() - 1) {
            return;
        } else if (mPendingReq) {
            return;
        } else if (mListCompleted) {
            return;
        } else if (i != -1 && ((i + REQUEST_AREA) < mOffset)) {
            return;
        }

        mPendingReq = true;
        if (mSearchQuery != null && mSearchCache.get(mSearchQuery) != null) {
            // In the layout with author and category rows, the cache size minus 2 is the number of
            // books; e.g. 14 cached items give offset 12, so the next page starts after the cached
            // books.
            if (mOffset < mSearchCache.get(mSearchQuery).size() - 2) {
                mOffset = mSearchCache.get(mSearchQuery).size() - 2;
            }
            search(mSearchQuery, mOffset);
        }
    }

    public void reset() {
        // The search event for the old query is sent before initVariables clears it.
        sendSearchEvent();
        initVariables();
        // Set after initVariables, which clears it, so the flag holds until the next search.
        searchCancelled = true;
        if (mArrayAdapter != null) {
            mArrayAdapter.clear();
        }
        hideViews();
    }

    public void search(String searchTerm) {
        initVariables();
        // Trimmed so the cache key matches the term recovered from a result, which has its '*'
        // removed before comparison.
        searchTerm = searchTerm.trim();
        mSearchQuery = searchTerm;
        // prepare the screen to search
        mLoadingView.setVisibility(View.VISIBLE);
        mArrayAdapter.setSearchQuery(mSearchQuery.trim());

        if (mSearchCache.get(searchTerm) != null) { // if cached not null, display last search cache
            mLoadingView.setVisibility(View.VISIBLE);
            List<NativeBacked> list = mSearchCache.get(searchTerm);
            // A cached empty result shows the empty text without asking again.
            if (list.size() == 0) {
                mRecyclerView.setVisibility(View.GONE);
                mLoadingView.setVisibility(View.GONE);
                mListEmptyTextView.setVisibility(View.VISIBLE);
            } else {
                mArrayAdapter.clear();
                mArrayAdapter.addAll(list);
                mLayoutManager.e(0);
                // The spinner stays on only when a total is known and the cached list is shorter
                // than it.
                boolean notComplete = (mSearchTotalsCache.get(searchTerm) != null) && (list.size() < mSearchTotalsCache.get(searchTerm).intValue());
                mArrayAdapter.setSpinnerEnabled(notComplete);
                mRecyclerView.setVisibility(View.VISIBLE);
                mListEmptyTextView.setVisibility(View.GONE);
                mLoadingView.setVisibility(View.GONE);
            }
        } else { // if no cached search, search online
            // No cache entry for the term, so the first page is requested from offset 0.
            search(searchTerm, 0);
        }
    }

    private void search(String term, int offset) {
        // A '*' is appended to the term; onBookListCompleted strips it again to recover the cache
        // key, e.g. "tolkien" is sent as "tolkien*".
        BookList.search(term + "*", offset, PAGE_SIZE, this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The layout manager exists only after the view is created; the list position is stored
        // only when the adapter has items, and the item offset is the top of that item's view, or
        // 0 when it has no view.
        if (mLayoutManager != null) {
            if (mArrayAdapter.getItemCount() != 0) {
                mListPosition = mLayoutManager.t();
                outState.putInt(LIST_POSITION_KEY, mListPosition);
            }
            View view = mLayoutManager.c(mListPosition);
            mItemPosition = (view == null) ? 0 : view.getTop();
            outState.putInt(ITEM_POSITION_KEY, mItemPosition);
        }
    }

    @Override
    public void onViewStateRestored(@aa Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // Missing keys read back as 0.
            mListPosition = savedInstanceState.getInt(LIST_POSITION_KEY);
            mItemPosition = savedInstanceState.getInt(ITEM_POSITION_KEY);
        }
    }

    @Override
    public void onBookListCompleted(BookList bookList) {
        // The result term loses its '*', so it can be compared with the trimmed mSearchQuery.
        String searchTerm = bookList.getSearchTerm().replace("*", "");
        if (!searchTerm.equals(mSearchQuery)) {
            // a result for a query other than the current one is only cached
            if (isCacheEnabled) {
                cacheSearch(bookList, searchTerm);
            }
            return;
        }

        // A result for the current query that arrives after reset() is dropped without caching.
        if (searchCancelled) {
            return;
        }

        boolean similarTitlesBasedOnTitlesExist = false;
        // Offset 0 means a first page: the adapter is cleared and either the empty text or the
        // list is shown.
        if (bookList.offset() == 0) {
            mLoadingView.setVisibility(View.GONE);
            mArrayAdapter.clear();
            if (bookList.size() == 0) {
                mListEmptyTextView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                // An empty result sends the search event now.
                sendSearchEvent();
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                mListEmptyTextView.setVisibility(View.GONE);
                // if the first book is a similar book, add the similar books header and set similarTitlesBasedOnTitlesExist to true,
                // otherwise add search authors and categories to our list and keep similarTitlesBasedOnTitlesExist false
                if (bookList.get(0) instanceof Book) {
                    if (((Book) bookList.get(0)).isASimilarBook()) {
                        mArrayAdapter.addSimilarBooksHeader();
                        similarTitlesBasedOnTitlesExist = true;
                    } else {
                        similarTitlesBasedOnTitlesExist = false;
                        mArrayAdapter.add(bookList.getAuthors(searchTerm));
                        mArrayAdapter.add(bookList.getCategories(searchTerm));
                    }
                }
                // reset back to top of the list when search started
                mLayoutManager.e(0);
            }
        }
        // With similar books first, a second similar-books header goes in once before the first
        // non-similar book; e.g. S1, S2, N1 becomes header, S1, S2, header, N1. Every item is cast
        // to Book in that case.
        boolean displayedSimilarTitlesHeader = false;
        for (int i = 0; i < bookList.size(); i++) {
            if (similarTitlesBasedOnTitlesExist && !displayedSimilarTitlesHeader) {
                if (!((Book) bookList.get(i)).isASimilarBook()) {
                    mArrayAdapter.addSimilarBooksHeader();
                    displayedSimilarTitlesHeader = true;
                }
            }
            mArrayAdapter.add(bookList.get(i));
        }

        // The cache entry is a copy of the whole adapter list, so it grows by one page each time a
        // page is appended.
        if (isCacheEnabled && searchTerm != null) {
            mSearchTotalsCache.put(searchTerm, bookList.getNumberOfDistinctBooksBelow());
            mSearchCache.put(searchTerm, new ArrayList(mArrayAdapter.getItems()));
        }

        // this part keeps offset updated for next filling the list
        mOffset = bookList.offset() + bookList.size();
        // Clearing the flag lets the next scroll ask for another page.
        mPendingReq = false;
        // E.g. a page of 12 keeps paging on, while a page of 7 ends it and hides the spinner.
        mListCompleted = bookList.size() < PAGE_SIZE;
        mArrayAdapter.setSpinnerEnabled(!mListCompleted);
        mArrayAdapter.setParentList(bookList);
    }

    /**
     * Caches a result for a query that is no longer current. It uses the same layout as a
     * non-similar first page (authors, categories, then books). A later page is appended to the
     * term's existing entry; otherwise the entry is replaced.
     */
    private void cacheSearch(BookList bookList, String searchTerm) {
        List<NativeBacked> list = new ArrayList<>();
        List<NativeBacked> cached = mSearchCache.get(searchTerm);
        // E.g. a cached entry of 14 items plus a later page of 12 gives 26 items.
        if (bookList.offset() > 0 && cached != null) {
            list.addAll(cached);
        } else {
            list.add(bookList.getAuthors(searchTerm));
            list.add(bookList.getCategories(searchTerm));
        }
        for (int i = 0; i < bookList.size(); i++) {
            list.add(bookList.get(i));
        }
        if (searchTerm != null) {
            mSearchCache.put(searchTerm, list);
        }
    }

    @Override
    public void onBookListError(Integer integer) {
        // The spinner hides and the pending flag clears, with mOffset unchanged, so the next
        // scroll retries the same page.
        mLoadingView.setVisibility(View.GONE);
        mPendingReq = false;
    }

    @Override
    public void indirectRun(Runnable runnable) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

}
