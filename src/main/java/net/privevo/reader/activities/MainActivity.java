/*
 * Shows the Discover tab: a fast-scrolling list of book lists fetched through
 * BookList.getDiscoverList, with pull-to-refresh, a loading or empty message and the shared bottom
 * navigation. onCreate builds the list, the adapter and the first load before it registers two
 * broadcast receivers that use the adapter, and onDestroy unregisters both. Each load runs on an
 * AsyncTask thread, and the adapter is filled one book list at a time when the result arrives. A
 * reload broadcast that comes while the screen isn't in front only sets toUpdate, and the next
 * onResume redraws the list.
 */
package net.privevo.reader.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.privevo.core.bridge.BookList;
import net.privevo.core.bridge.NativeBacked;
import net.privevo.core.bridge.UserAccount;
import net.privevo.reader.R;
import net.privevo.reader.discover.DiscoverAdapter;
import net.privevo.reader.utils.GeneralUtils;
import net.privevo.reader.views.FastScrollView;
import net.privevo.reader.views.RecyclerViewFastScroll;
import net.privevo.reader.views.dialogs.PrivevoDialog;

public class MainActivity extends NavigationActivity implements SwipeRefreshLayout.OnRefreshListener {

    private static final String SCREEN_NAME = "Tab: Discover";

    public static final BookList.Order MOST_READ = BookList.Order.MOST_READ;
    public static final BookList.Sort DESCENDING = BookList.Sort.DESCENDING;
    public static final BookList.Order NEW = BookList.Order.NEW;

    /**
     * Adapter position redrawn when the new-books badge broadcast arrives; only row 1 is refreshed
     * and the other rows are left as they are.
     */
    private static final int THIS_WEEK_NEW = 1;

    private FastScrollView mFastScrollView;
    private RecyclerViewFastScroll mRecyclerView;

    private SwipeRefreshLayout swipeLayout;

    /**
     * Kept for the load error callback, which shows its dialog from inside an anonymous listener.
     */
    private Context mContext;

    private String exclusive;
    private BookList top10Series;

    private TextView mEmptyText;
    private ProgressBar mProgressBar;

    private BroadcastReceiver newBooksBadgeReceiver;

    private BroadcastReceiver reloadReceiver;

    private DiscoverAdapter discoverAdapter;

    public MainActivity() {
        super(SCREEN_NAME);
    }

    /**
     * Sets NEW_TASK and CLEAR_TASK, so any activities already in the task are finished and this
     * one starts as the task's new root, with no transition animation. The caller's screen name
     * goes in the previousScreen extra, which showPopUpAfterRegistration reads.
     */
    public static void start(Context context, String previousScreen) {
        Bundle bundle = new Bundle();
        bundle.putString("previousScreen", previousScreen);

        Intent i = new Intent(context, MainActivity.class);
        i.putExtras(bundle);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(i);
    }

    /**
     * Unlike the two-argument version, this one only suppresses the animation, so the new instance
     * goes on top of the current task and earlier screens stay behind it.
     */
    public static void start(Context context, String previousScreen, boolean clearPrevious) {
        Bundle bundle = new Bundle();
        bundle.putString("previousScreen", previousScreen);

        Intent i = new Intent(context, MainActivity.class);
        i.putExtras(bundle);
        i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mContext = this;

        mFastScrollView = (FastScrollView) findViewById(R.id.fast_scroll_view);
        mEmptyText = (TextView) findViewById(R.id.emptyText);
        mRecyclerView = mFastScrollView.getmRecyclerViewFastScroll();
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        mProgressBar = (ProgressBar) findViewById(R.id.progress);

        // initRecyclerView must run before the receivers are registered below, because both
        // receivers use discoverAdapter, which it creates. It also starts the first load.
        initRecyclerView();
        initSwipeRefreshLayout();
        setupNavigationToolbar();

        showPopUpAfterRegistration();
        setupTrialsAllowed();

        if (UserAccount.isUpdateAdvised()) {
            popUpgradeAdvised();
        }

        showTutorial();

        initBottomNavigation();

        initNewBooksBadgeReceiver();

        registerReloadListener();
    }

    private void initNewBooksBadgeReceiver() {
        newBooksBadgeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Redraws only position THIS_WEEK_NEW rather than the whole list.
                discoverAdapter.notifyItemChanged(THIS_WEEK_NEW);
            }
        };
        registerReceiver(newBooksBadgeReceiver, new IntentFilter("NEW_BOOKS_BADGE_CHANGED"));
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that isn't registered;
     * that case is only logged at debug level, so onDestroy can carry on.
     */
    private void unregisterNewBooksBadgeReceiver() {
        try {
            unregisterReceiver(newBooksBadgeReceiver);
        } catch (IllegalArgumentException e) {
            Log.d(MainActivity.class.getSimpleName(), e.getMessage(), e);
        }
    }

    private void animateTabIcons(BottomNavigationView navigation) {
        // Below Ice Cream Sandwich the tabs appear at once, with no animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // The bar's first child is the menu view, which holds one child per tab.
            ViewGroup menuView = (ViewGroup) navigation.getChildAt(0);
            for (int index = 0, count = menuView.getChildCount(); index < count; index++) {
                final ViewGroup tabView = (ViewGroup) menuView.getChildAt(index);
                tabView.setScaleX(0f);
                tabView.setScaleY(0f);
                // Each tab grows from scale 0 to 1 over 450 ms and starts 200 ms after the tab
                // before it: tab 0 at 500 ms, tab 1 at 700 ms, tab 2 at 900 ms.
                tabView.animate().scaleX(1f).scaleY(1f).setStartDelay(500 + index * 200).setInterpolator(new FastOutSlowInInterpolator()).setDuration(450).start();
            }
        }
    }

    /**
     * Puts the view into the loading state and asks BookList for the Discover list off the UI
     * thread. onBookListCompleted fills the adapter; onBookListError shows the no-sync dialog and
     * the empty message instead.
     */
    private void createContent() {
        mEmptyText.setText(R.string.Loading);
        mEmptyText.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {

                BookList.getDiscoverList(new BookList.BookListListener() {
                    @Override
                    public void onBookListCompleted(BookList fullList) {
                        // An empty result hides the list and shows the EmptyList text, and any
                        // other size shows the list and hides the text. In both cases the progress
                        // bar is hidden.
                        if (fullList.size() == 0) {
                            toggleNoDataRecyclerAndText(View.GONE, View.VISIBLE);
                        } else {
                            toggleNoDataRecyclerAndText(View.VISIBLE, View.GONE);
                        }

                        // Only entries that are themselves BookList are added, each at its index
                        // in the full list; for three BookList entries the adapter receives
                        // positions 0, 1 and 2.
                        for (int i = 0; i < fullList.size(); i++) {
                            NativeBacked item = fullList.get(i);
                            if (item instanceof BookList) {
                                BookList bList = (BookList) item;
                                discoverAdapter.add(i, bList);
                            }
                        }
                    }

                    @Override
                    public void onBookListError(Integer nativeErrorCode) {
                        Log.e("ERROR", "This is the error: " + nativeErrorCode);
                        PrivevoDialog.popNoSync(mContext);
                        toggleNoDataRecyclerAndText(View.GONE, View.VISIBLE);
                    }

                    @Override
                    public void indirectRun(Runnable runnable) {
                        // Posts every runnable that BookList routes through here to the main
                        // looper, so that code runs on the UI thread and not on the AsyncTask
                        // thread.
                        new Handler(Looper.getMainLooper()).post(runnable);
                    }
                });
            }
        });
    }

    /**
     * Both outcomes end loading, so the progress bar is always hidden here. When the empty message
     * is shown, its text is changed from Loading to EmptyList first; when it is hidden, the text
     * is left as it was.
     */
    private void toggleNoDataRecyclerAndText(int recyclerVisibility, int noDataVisibility) {
        mRecyclerView.setVisibility(recyclerVisibility);
        mProgressBar.setVisibility(View.GONE);
        if (noDataVisibility == View.VISIBLE) {
            mEmptyText.setText(R.string.EmptyList);
            mEmptyText.setVisibility(noDataVisibility);
        } else {
            mEmptyText.setVisibility(noDataVisibility);
        }
    }

    private void initSwipeRefreshLayout() {
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(R.color.colorAccent);
    }

    private void initBottomNavigation() {
        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation_bottom);
        animateTabIcons(navigation);
        setupBottomNavigation(navigation);
    }

    private void initRecyclerView() {
        mRecyclerView.setVisibility(View.VISIBLE);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(llm);
        // The adapter must exist before createContent runs, because the load callback adds into
        // it.
        discoverAdapter = new DiscoverAdapter(SCREEN_NAME);
        mRecyclerView.setAdapter(discoverAdapter);
        createContent();
    }

    private void setupTrialsAllowed() {
        // Callbacks from the trial check are routed through this activity's indirectRun.
        UserAccount.checkIfTrialIsAllowed(new UserAccount.OnTrialCheckCompletedListener() {
            @Override
            public void onTrialAllowedCheckCompleted(Boolean trialAllowed) {
            }

            @Override
            public void indirectRun(Runnable runnable) {
                MainActivity.this.indirectRun(runnable);
            }
        });
    }

    /**
     * Shows the registration-success dialog only when the launching intent's previousScreen extra
     * is exactly Registration or Category Selection; a missing intent, missing extras or any other
     * value shows nothing.
     */
    private void showPopUpAfterRegistration() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            String previousScreen = intent.getExtras().getString("previousScreen");
            if (previousScreen != null) {
                if (previousScreen.equals("Registration") || previousScreen.equals("Category Selection")) {
                    PrivevoDialog dialog = new PrivevoDialog(this);
                    dialog.setMessage(getString(R.string.RegistrationSuccess))
                            .setSingleButton(R.string.OK, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .show();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An APP_LAUNCHED value of 1 is used up once: it is reset to 0 and selectTab reopens the
        // tab saved under CURRENT_TAB. On every other resume Discover is just marked checked.
        if (GeneralUtils.getInt(getApplicationContext(), "APP_LAUNCHED") == 1) {
            GeneralUtils.setInt(getApplicationContext(), 0, "APP_LAUNCHED");
            selectTab();
        } else {
            selectNavigationItem(NAVIGATION_TAB_DISCOVER);
        }
        // reloadReceiver sets toUpdate while this screen is in the background. The flag is cleared
        // before the redraw, so each reload broadcast gives one redraw.
        if (toUpdate) {
            toUpdate = false;
            discoverAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        // new Handler() binds to the looper of the calling thread, which is the UI thread for this
        // callback, so the adapter is cleaned and the reload starts 500 ms later on that thread.
        // The swipe spinner stops right after createContent is called, and from then on the
        // progress bar shows the load.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                discoverAdapter.clean();
                createContent();
                swipeLayout.setRefreshing(false);
            }
        }, 500);
    }

    private void registerReloadListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("net.privevo.ACTION_LIST_RELOAD");
        reloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only a broadcast received in the background is recorded; while the screen is in
                // front it does nothing.
                if (!isForeground) {
                    toUpdate = true;
                }
            }
        };
        registerReceiver(reloadReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        // reloadReceiver is always registered in onCreate, so it is unregistered directly; the
        // badge receiver goes through the guarded helper.
        unregisterReceiver(reloadReceiver);
        unregisterNewBooksBadgeReceiver();
        super.onDestroy();
    }

}
