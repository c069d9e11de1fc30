/*
 * Shows the discover screen as a pull-to-refresh RecyclerView backed by a DiscoverAdapter.
 * BookList.getDiscoverList is called on a background thread when the view is created and again
 * after each refresh. The fragment is its own BookList listener: onBookListCompleted adds each
 * BookList child of the result at its index, and indirectRun posts runnables to the main looper. A
 * broadcast receiver, registered in onCreate and removed in onDestroy, listens for the list-reload
 * action that FastFeedbackHelper sends. If it arrives while the fragment is not in the foreground,
 * the inherited toUpdate flag makes onResume rebind every row.
 */
package net.privevo.reader.discover;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.privevo.core.bridge.BookList;
import net.privevo.core.bridge.NativeBacked;
import net.privevo.reader.R;
import net.privevo.reader.fragments.PrivevoBaseFragment;
import net.privevo.reader.views.FastScrollView;
import net.privevo.reader.views.RecyclerViewFastScroll;

public class DiscoverFragment extends PrivevoBaseFragment implements SwipeRefreshLayout.OnRefreshListener, BookList.BookListListener {
    /**
     * Argument key under which newInstance stores the screen name and onCreate reads it back.
     */
    private static final String SCREEN_NAME = "screen_name";
    public static final BookList.Order MOST_READ = BookList.Order.MOST_READ;
    public static final BookList.Sort DESCENDING = BookList.Sort.DESCENDING;
    public static final BookList.Order NEW = BookList.Order.NEW;
    private DiscoverAdapter mAdapter;
    private String screenName;
    private SwipeRefreshLayout swipeLayout;
    private BroadcastReceiver reloadReceiver;

    private BookList top10Series;
    private String exclusive;

    /**
     * Passing the screen name through fragment arguments lets onCreate read it again when the
     * system recreates the fragment.
     */
    public static DiscoverFragment newInstance(String screenName) {
        DiscoverFragment fragment = new DiscoverFragment();
        Bundle args = new Bundle();
        args.putString(SCREEN_NAME, screenName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Rebinds all rows when the page becomes hidden. mAdapter is null until onCreateView has
        // run, so the check skips calls made before that.
        if (!isVisibleToUser && mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before onCreateView, which passes it to the adapter.
        screenName = getArguments().getString(SCREEN_NAME);
        registerReloadListener();
    }

    // ==================================================================================
    //
    // Fragment implementation
    //
    // ==================================================================================

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discover, container, false);

        final FastScrollView fastScrollView = (FastScrollView) view.findViewById(R.id.recyclerView);
        RecyclerViewFastScroll recyclerViewFastScroll = fastScrollView.getmRecyclerViewFastScroll();
        recyclerViewFastScroll.setVisibility(View.VISIBLE);
        recyclerViewFastScroll.setLayoutManager (new LinearLayoutManager (getActivity ()));
        mAdapter = new DiscoverAdapter (screenName);
        recyclerViewFastScroll.setAdapter (mAdapter);

        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.colorAccent);
        // Starts the first load once the adapter is attached, so results have somewhere to go.
        createContent();
        return view;
    }

    private void createContent() {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                BookList.getDiscoverList(DiscoverFragment.this);
            }
        });
    }

    @Override
    public void onBookListCompleted(BookList list) {
        // Inserts each BookList at its index in the result and skips other entries. Skipping
        // shifts later indices past the adapter size, and add clamps them to the end. For example,
        // a result of [list, book, list] inserts at 0 and then at 2, which is clamped to 1.
        for (int i = 0; i < list.size(); ++i) {
            NativeBacked content = list.get (i);
            if (content instanceof BookList) {
                BookList books = (BookList) content;
                mAdapter.add(i, books);
            }
        }
    }

    @Override
    public void onBookListError(Integer reason) {

    }

    @Override
    public void indirectRun(final Runnable r) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                r.run();
            }
        });
    }

    @Override
    public void onRefresh() {
        // The Handler is bound to the thread that calls onRefresh. After 500 ms it empties the
        // adapter, requests the list again and stops the spinner, which stops before the new rows
        // arrive.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.clean();
                createContent();
                swipeLayout.setRefreshing(false);
            }
        }, 500L);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Consumes the flag set by the reload receiver and rebinds all rows once.
        if(toUpdate) {
            toUpdate = false;
            mAdapter.notifyDataSetChanged();
        }
    }

    private void registerReloadListener() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("net.privevo.ACTION_LIST_RELOAD");
        reloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only a fragment outside the foreground defers a refresh. In the foreground the
                // broadcast is ignored, because the sending helper has already notified its own
                // adapter row.
                if(!isForeground)
                    toUpdate = true;
            }
        };
        // Registered with the fragment's context. It must stay paired with the unregister call in
        // onDestroy, or the receiver outlives the fragment.
        getContext().registerReceiver(reloadReceiver, filter );
    }

    @Override
    public void onDestroy() {
        getContext().unregisterReceiver(reloadReceiver);
        super.onDestroy();
    }
}
