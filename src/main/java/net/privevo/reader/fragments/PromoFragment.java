/*
 * Shows one book list as a horizontal shelf of covers inside a promo card, with the layout and
 * buttons chosen by promo type and by whether the user is anonymous or subscribed. onCreate reads
 * the descriptor, promo type and screen name written by newInstance and picks the list order, and
 * onCreateView inflates and wires the views. onResume either shows books handed in through
 * setBooks or calls fill, which loads the list on a background thread and reports back through
 * onBookListCompleted. That callback compares the new list with the previous one, moves listeners
 * over, and refreshes the adapter, empty-shelf text, count and icon only when the content changed.
 * A periodic image provider and the first book's cover supply a blurred background, and two
 * broadcast receivers drive the new-books badge and a deferred adapter refresh.
 */
package net.privevo.reader.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.BookList;
import net.privevo.core.bridge.Image;
import net.privevo.core.bridge.NativeBacked;
import net.privevo.core.bridge.Notification;
import net.privevo.core.bridge.UserAccount;
import net.privevo.reader.R;
import net.privevo.reader.PrivevoApplication;
import net.privevo.reader.activities.BooksActivity;
import net.privevo.reader.activities.LoginActivity;
import net.privevo.reader.activities.RegisterActivity;
import net.privevo.reader.activities.PrivevoActivity;
import net.privevo.reader.adapters.PromoArrayAdapter;
import net.privevo.reader.discover.FastFeedbackHelper;
import net.privevo.reader.gcm.NewBooksNotification;
import net.privevo.reader.utils.FastBlur;
import net.privevo.reader.utils.GeneralUtils;
import net.privevo.reader.views.PeriodicImageProvider;
import net.privevo.reader.views.dialogs.PrivevoDialog;

/**
 * Serves as listener for list loads, cover images, list-change events and host scrolling; decoded
 * cover images are posted through indirectRun before they touch the background switcher.
 */
public class PromoFragment extends PrivevoBaseFragment implements BookList.BookListListener, Image.ImageListener, Notification.EventListener, BookListFragment.OnScrollListener {
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private final static String DESCRIPTOR = "desc";
    private final static String PROMO_TYPE = "promo_type";
    private final static String SCREEN_NAME = "screen_name";
    /**
     * Interval handed to PeriodicImageProvider between background image changes.
     */
    private static final int BACKGROUND_SWITCH_INTERVAL = 10000;
    /**
     * Anonymous promos request at most this many books in fill; every other type asks for up to
     * 1000.
     */
    private static final int BOOK_COUNT_LIMIT = 5;
    // promo type
    public enum PromoType {ANONYMOUS, REGISTERED_NON_PAYING, REGISTERED_PAYING, SUBPAGE, SWIPING_BOOKS_LIST,MY_BOOKS_NON_PAYING}

    /**
     * Set only when the inflated layout has a backgroundImageSwitcher; it stays null for
     * SWIPING_BOOKS_LIST, so onScroll checks it first.
     */
    private ImageSwitcher mBackgroundImageSwitcher;
    /**
     * Last list passed to onBookListCompleted, kept to compare with the next load and to detach
     * its listeners before it is replaced.
     */
    private BookList mBookList;
    private String mDescriptor;
    private PromoType mPromoType;
    private TextView mTitleTextView;
    private TextView mChildrenCountTextView;
    private ProgressBar mSpinnerProgressBar;
    private RecyclerView mPromoRecyclerView;
    private PromoArrayAdapter mPromoArrayAdapter;
    private LinearLayoutManager mLayoutManager;
    private ImageView mArrowImageView;
    /**
     * Created only when the background switcher exists and is not clickable, so every use checks
     * for null.
     */
    private PeriodicImageProvider mPeriodicImageProvider;
    private BroadcastReceiver newBooksBadgeReceiver;
    private TextView mBadgeTextView;
    private ImageView mListIcon;
    private TextView mEmptyShelfTextView;
    private View mPromoHeader;
    FastFeedbackHelper mFastFeedbackHelper;
    private String mScreenName;
    /**
     * Books supplied up front through setBooks; when non-null, onResume shows them and never calls
     * fill.
     */
    private List<Book> books;
    /**
     * For SWIPING_BOOKS_LIST the adapter receives this value when it is built in onCreateView, so
     * it has to be set before the view is created.
     */
    PromoArrayAdapter.ReturnBookCallback mReturnBookCallback;
    /**
     * Chosen in onCreate from the kind of descriptor and passed to every BookList.get call in
     * fill.
     */
    private BookList.Order mOrder;
    private BookList.Sort mSort;
    /**
     * Lives from onCreate to onDestroy, unlike the badge receiver, which only lives from onResume
     * to onPause.
     */
    private BroadcastReceiver reloadReceiver;

    public void setBooks(List<Book> books) {
        this.books = books;
    }

    public void setReturnBookCallback(PromoArrayAdapter.ReturnBookCallback pReturnBookCallback) {
        mReturnBookCallback = pReturnBookCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The promo type must be in the arguments, because onCreateView switches on it and a null
        // enum in a switch throws.
        Bundle bundle = getArguments();
        mPromoType = (PromoType) bundle.get(PROMO_TYPE);
        mDescriptor = bundle.getString(DESCRIPTOR);
        mScreenName = bundle.getString(SCREEN_NAME);
        // User lists keep their personal order, new-books lists show unread books first, and any
        // other list is sorted by most read, descending.
        if (BookList.isUserList(mDescriptor)) {
            mOrder = BookList.Order.PERSONAL;
            mSort = BookList.Sort.PERSONAL;
        } else if (BookList.isNewBooksDescriptor(mDescriptor)) {
            mOrder = BookList.Order.UNREAD;
            mSort = BookList.Sort.DESCENDING;
        } else {
            mOrder = BookList.Order.MOST_READ;
            mSort = BookList.Sort.DESCENDING;
        }
        // Registered on the context here and unregistered in onDestroy, so the two calls stay
        // paired.
        registerReloadListener();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflate layout
        final View ret;
        // Built before the layout switch because both adapter constructors take it, and it gets
        // the adapter back through setAdapter.
        mFastFeedbackHelper = new FastFeedbackHelper(getContext(), mScreenName, mDescriptor);
        switch (mPromoType) {
            case ANONYMOUS:
            case REGISTERED_PAYING:
            case REGISTERED_NON_PAYING:
            case MY_BOOKS_NON_PAYING:
            case SUBPAGE:
            // The listed cases and default share one path; the inner switch only swaps the layout
            // resource, and ANONYMOUS and default keep the upselling layout.
            default:
                int layoutResID = R.layout.fragment_home_upselling_promo;
                switch(mPromoType) {
                    case REGISTERED_PAYING: layoutResID=R.layout.fragment_home_paying_promo; break;
                    case MY_BOOKS_NON_PAYING:
                    case REGISTERED_NON_PAYING: layoutResID=R.layout.fragment_mybooks_upselling_promo; break;
                    case SUBPAGE: layoutResID=R.layout.fragment_promo; break;
                }

                ret = inflater.inflate(layoutResID, container, false);
                mBackgroundImageSwitcher = (ImageSwitcher) ret.findViewById(R.id.backgroundImageSwitcher);
                // Two blur_image children give the ImageSwitcher its two views to alternate
                // between; a clickable switcher is left as it is and gets no image provider.
                if ( mBackgroundImageSwitcher != null && !mBackgroundImageSwitcher.isClickable()) {
                    mBackgroundImageSwitcher.addView(inflater.inflate(R.layout.blur_image, null));
                    mBackgroundImageSwitcher.addView(inflater.inflate(R.layout.blur_image, null));
                    // start switching images at certain intervals
                    mPeriodicImageProvider = new PeriodicImageProvider(BookList.getRootListDescriptor(), this, BACKGROUND_SWITCH_INTERVAL);
                }
                mTitleTextView = (TextView) ret.findViewById(R.id.titleTextView);
                mChildrenCountTextView = (TextView) ret.findViewById(R.id.childrenCountTextView);
                mBadgeTextView = (TextView) ret.findViewById(R.id.badge);
                mSpinnerProgressBar = (ProgressBar) ret.findViewById(R.id.promoSpinner);
                mPromoRecyclerView = (RecyclerView) ret.findViewById(R.id.promoRecyclerView);
                mArrowImageView = (ImageView) ret.findViewById(R.id.promoArrow);
                mEmptyShelfTextView = (TextView) ret.findViewById(R.id.emptyShelfTextView);
                mListIcon = (ImageView) ret.findViewById(R.id.listIcon);
                mPromoHeader = ret.findViewById(R.id.promoHeader);

                // The borrowed-books list gets the add-to-library button, and any other SUBPAGE
                // gets the delete-recently-opened button; a borrowed-books SUBPAGE gets only the
                // first.
                Boolean withAddToLibButton = false;
                Boolean withDeleteRecentlyOpenedBooksButton = false;
                if (mDescriptor.equalsIgnoreCase(BookList.getPrivateListDescriptor("$BORROWED_BOOKS$"))) {
                    withAddToLibButton = true;
                } else if (mPromoType == PromoType.SUBPAGE) {
                    withDeleteRecentlyOpenedBooksButton = true;
                }

                mPromoArrayAdapter = new PromoArrayAdapter(withAddToLibButton, withDeleteRecentlyOpenedBooksButton, mScreenName, mDescriptor, mFastFeedbackHelper);
                mPromoRecyclerView.setAdapter(mPromoArrayAdapter);
                mFastFeedbackHelper.setAdapter(mPromoArrayAdapter);
                mLayoutManager = new LinearLayoutManager(ret.getContext());
                mLayoutManager.b(LinearLayoutManager.HORIZONTAL);
                mPromoRecyclerView.setLayoutManager(mLayoutManager);
                // With nested scrolling off, the shelf's horizontal scrolls are not dispatched to
                // nested-scrolling parents.
                mPromoRecyclerView.setNestedScrollingEnabled(false);
                // don't show arrows in this layout
                if (mPromoType != PromoType.SUBPAGE) {
                    // INVISIBLE keeps the space of these views in the layout, unlike the GONE used
                    // further down for the non-paying types.
                    mArrowImageView.setVisibility(View.INVISIBLE);
                    mChildrenCountTextView.setVisibility(View.INVISIBLE);
                }
                break;

            // The swiping layout wires only the recycler and the spinner and returns early, so the
            // title, header, badge, icon and background fields stay null for this type.
            case SWIPING_BOOKS_LIST:
                ret = inflater.inflate(R.layout.fragment_promo_returning, container, false);
                mPromoRecyclerView = (RecyclerView) ret.findViewById(R.id.promoRecyclerView);
                mSpinnerProgressBar = (ProgressBar) ret.findViewById(R.id.promoSpinner);
                mPromoArrayAdapter = new PromoArrayAdapter(mScreenName, mReturnBookCallback, mDescriptor, mFastFeedbackHelper);
                mFastFeedbackHelper.setAdapter(mPromoArrayAdapter);
                mPromoRecyclerView.setAdapter(mPromoArrayAdapter);
                mLayoutManager = new LinearLayoutManager(ret.getContext());
                mLayoutManager.b(LinearLayoutManager.HORIZONTAL);
                mPromoRecyclerView.setLayoutManager(mLayoutManager);
                mPromoRecyclerView.setNestedScrollingEnabled(false);
                return ret;
        }

        // Upselling types hide the regular header and show the anonymous headline and subheadline
        // instead.
        if (mPromoType == PromoType.ANONYMOUS || mPromoType == PromoType.REGISTERED_NON_PAYING || mPromoType == PromoType.MY_BOOKS_NON_PAYING) {
            final TextView textHead = (TextView) ret.findViewById(R.id.promoTextHeadAnonymous);
            final TextView textSubHead = (TextView) ret.findViewById(R.id.promoSubTextHeadAnonymous);
            final Button loginButton = (Button) ret.findViewById(R.id.promoLoginButton);
            // anonymous promo is constructed differently
            mPromoHeader.setVisibility(View.GONE);
            textHead.setVisibility(View.VISIBLE);
            textSubHead.setVisibility(View.VISIBLE);

            // For an anonymous promo or an anonymous user, Register opens RegisterActivity with a
            // snapshot of the current content view as its background bitmap.
            if (mPromoType == PromoType.ANONYMOUS || UserAccount.isAnonymous()) {
                final Button registerButton = (Button) ret.findViewById(R.id.promoRegisterButton);
                registerButton.setText(R.string.Register);
                registerButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FragmentActivity activity = getActivity();
                        View view = activity.getWindow().getDecorView().findViewById(android.R.id.content);
                        // Enabling the drawing cache first lets getDrawingCache return a bitmap of
                        // the content view.
                        view.setDrawingCacheEnabled(true);
                        Bitmap bitmap = view.getDrawingCache();
                        Intent intent = RegisterActivity.backgroundIntent(getActivity(), bitmap, mScreenName);
                        getActivity().startActivity(intent);
                    }
                });
            } else {
                final Button registerButton = (Button) ret.findViewById(R.id.promoRegisterButton);
                // For a signed-in non-paying user, the label and target URL are set only when the
                // asynchronous trial check answers; until then the button has no click listener.
                UserAccount.checkIfTrialIsAllowed(new UserAccount.OnTrialCheckCompletedListener() {
                    @Override
                    public void onTrialAllowedCheckCompleted(Boolean isTrialAllowed) {
                        String registerUrl;
                        // With a trial allowed, the button reads Test4Free and opens the member
                        // landing page; otherwise it reads Subscribe and opens the member home
                        // page. Both URLs are built from the web URL.
                        if (isTrialAllowed) {
                            registerButton.setText(R.string.Test4Free);
                            registerUrl = getString(R.string.AndroidLinkBecomeMemberLandingPage, PrivevoActivity.getWebURL());;
                        } else {
                            registerButton.setText(R.string.Subscribe);
                            registerUrl = getString(R.string.AndroidLinkBecomeMemberHome, PrivevoActivity.getWebURL());
                        }
                        // Copied to a final local so the inner click listener can capture it.
                        final String finalUrl = registerUrl;
                        registerButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PrivevoActivity.openURL(getActivity(), finalUrl);
                            }
                        });
                    }

                    @Override
                    public void indirectRun(Runnable runnable) {
                        // Hands the thread hop to the fragment's indirectRun, which posts the
                        // runnable only while an activity is attached.
                        PromoFragment.this.indirectRun(runnable);
                    }
                });
                // Users whose subscription is paused, either by themselves or by an error, get no
                // register button at all.
                if ((UserAccount.getSubscriptionIconType() == UserAccount.SubscriptionIconType.ICON_PRIVEVO_PAUSE_BY_USER || UserAccount.getSubscriptionIconType() == UserAccount.SubscriptionIconType.ICON_PRIVEVO_PAUSE_ERROR)) {
                    registerButton.setVisibility(View.GONE);
                }
                // Non-paying registered types drop the arrow, count and list icon, and the header
                // becomes the way into BooksActivity.
                if(mPromoType == PromoType.MY_BOOKS_NON_PAYING||mPromoType == PromoType.REGISTERED_NON_PAYING) {
                    mArrowImageView.setVisibility(View.GONE);
                    mChildrenCountTextView.setVisibility(View.GONE);
                    mListIcon.setVisibility(View.GONE);

                    mPromoHeader.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Borrowed-books lists need premium; a non-premium user gets the
                            // dialog instead, and the badge is left in place.
                            if (mDescriptor.startsWith("$BORROWED_BOOKS$") && !UserAccount.isPremium()) {
                                PrivevoDialog.popYouHaveToBePremium(PrivevoApplication.getActivityForView(v), mScreenName);
                                return;
                            }
                            BooksActivity.start(PrivevoApplication.getActivityForView(v), mDescriptor, mScreenName);
                            // Opening the list sets its new-books badge count to zero.
                            removeBadge();
                        }
                    });
                }
            }
            // Login stays visible only for an anonymous promo or an anonymous user, though its
            // click listener is attached in every case.
            if (mPromoType != PromoType.ANONYMOUS && !UserAccount.isAnonymous()) {
                loginButton.setVisibility(View.GONE);
            }
            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentActivity activity = getActivity();
                    View view = activity.getWindow().getDecorView().findViewById(android.R.id.content);
                    view.setDrawingCacheEnabled(true);
                    Bitmap bitmap = view.getDrawingCache();
                    Intent intent = LoginActivity.backgroundIntent(getActivity(), bitmap, mScreenName);
                    getActivity().startActivity(intent);
                }
            });
        } else {
            // Paying and SUBPAGE types keep the header visible and clickable, with the same
            // premium guard, and show the list icon.
            mPromoHeader.setVisibility(View.VISIBLE);
            mPromoHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDescriptor.startsWith("$BORROWED_BOOKS$") && !UserAccount.isPremium()) {
                        PrivevoDialog.popYouHaveToBePremium(PrivevoApplication.getActivityForView(v), mScreenName);
                        return;
                    }
                    BooksActivity.start(PrivevoApplication.getActivityForView(v), mDescriptor, mScreenName);
                    removeBadge();
                }
            });
            handleListIcon();
        }
        // The title falls back from BookList.getTitle to a localized string keyed by the
        // descriptor; with a null descriptor it stays empty.
        String list_name = "";
        if (mDescriptor != null) {
            list_name = BookList.getTitle(mDescriptor);
            if(list_name==null){
                list_name = PrivevoActivity.getLocalString(getResources(), mDescriptor);
            }
        }
        mTitleTextView.setText(list_name);
        // Hides the count for every promo type that reaches this line, SUBPAGE included.
        mChildrenCountTextView.setVisibility(View.INVISIBLE);

        return ret;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops background cycling while paused; the badge receiver registered in onResume is
        // unregistered here.
        if (mPeriodicImageProvider != null)
            mPeriodicImageProvider.stop();
        getActivity().unregisterReceiver(newBooksBadgeReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Background cycling resumes only for types other than SUBPAGE and SWIPING_BOOKS_LIST, and
        // only when a list has already loaded empty; a non-empty list shows its first cover
        // instead.
        if (mPeriodicImageProvider != null && mPromoType != PromoType.SUBPAGE &&  mPromoType != PromoType.SWIPING_BOOKS_LIST && mBookList != null && mBookList.size() == 0)
            mPeriodicImageProvider.start();
        // Preset books skip loading entirely; otherwise fill queries the list again on every
        // resume.
        if (books != null) {
            mSpinnerProgressBar.setVisibility(View.INVISIBLE);
            mPromoArrayAdapter.setData(books);
            mPromoArrayAdapter.notifyDataSetChanged();
        } else {
            fill();
        }
        // A new receiver is created on each resume, matching the unregister in onPause.
        initNewBookBadgeReceiver();
        showBadgeIfAvailable();
        // toUpdate is raised by the reload receiver while the fragment is not in the foreground,
        // and the adapter refresh is deferred to here.
        if (toUpdate) {
            toUpdate = false;
            mPromoArrayAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void indirectRun(final Runnable runnable) {
        // When the fragment is detached, getActivity returns null and the runnable is dropped
        // without running.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    @Override
    public void onBookListCompleted(BookList bookList) {
        // Any completed load ends the rotating background; it restarts below only for an empty
        // list.
        if (mPeriodicImageProvider != null)
            mPeriodicImageProvider.stop();

        // The first delivery always counts as changed.
        boolean listChanged = mBookList == null ? true : false;

        // Lists differ when their sizes differ or when any Book at the same index is unequal;
        // non-Book entries in the old list are skipped. For example, old [A,B] and new [A,C] have
        // the same size but differ at index 1, so the list counts as changed.
        if (mBookList != null) {
            if (bookList.size() != mBookList.size())
                listChanged = true;
            else
                listChanged = false;

            if ( !listChanged) {
                for (int i = 0 ; i< mBookList.size(); ++i) {
                    NativeBacked nb = mBookList.get(i);
                    if ( !(nb instanceof Book))
                        continue;
                    Book b = (Book) nb;
                    if ( !listChanged)
                        if (!b.equals(bookList.get(i)))
                            listChanged = true;
                }
            }
            // Every book in the old list loses its change and download listeners, and the list
            // loses all of its listeners, whether or not the content changed, so replaced objects
            // stop calling back.
            for (int i = 0 ; i< mBookList.size(); ++i) {
                NativeBacked nb = mBookList.get(i);
                if (nb instanceof Book) {
                    Book b = (Book) nb;
                    b.removeChangedListener();
                    b.removeDownloadListener();
                }
            }
            mBookList.removeAllListeners();
        }
        mBookList = bookList;
        // Only user lists are watched; their change events reach onEvent and trigger a fresh
        // fetch.
        startListeningForListChanges(mBookList);

        // Unchanged content skips all view work, so refetching on each resume does not redraw an
        // identical shelf.
        if (listChanged) {
            if (mEmptyShelfTextView != null) {
                // The empty-shelf text is shown only for empty user lists; for non-paying
                // registered users it switches to the no-member message and hides the header.
                if (bookList.size() == 0 && (mBookList != null) && mBookList.isUserList()) {
                    mEmptyShelfTextView.setVisibility(View.VISIBLE);
                    if (mPromoType == PromoType.REGISTERED_NON_PAYING || (mPromoType == PromoType.MY_BOOKS_NON_PAYING && !UserAccount.isAnonymous())) {
                        mEmptyShelfTextView.setText(R.string.EmptyShelfTextNoMemberPhone);
                        if (mPromoHeader != null) {
                            mPromoHeader.setVisibility(View.GONE);
                        }
                    }
                } else {
                    mEmptyShelfTextView.setVisibility(View.GONE);
                    if (mPromoHeader != null) {
                        mPromoHeader.setVisibility(View.VISIBLE);
                    }
                }
            }
            if (mChildrenCountTextView != null)
                mChildrenCountTextView.setText(String.format("%,d", bookList.getNumberOfDistinctBooksBelow()));
            // Only Book entries reach the adapter; other NativeBacked items are dropped.
            ArrayList<Book> bookArrayList = new ArrayList<Book>();
            for (int i = 0; i < bookList.size(); i++) {
                final NativeBacked nb = bookList.get(i);
                if (nb instanceof Book) {
                    Book book = (Book) nb;
                    bookArrayList.add(book);
                }
            }
            // An empty list restarts the rotating backgrounds; otherwise the first entry's cover,
            // if it is a Book, is loaded with this fragment as the ImageListener and ends up in
            // onImageCompleted.
            if (mPeriodicImageProvider != null && mPromoType != PromoType.SUBPAGE) {
                if (bookList.size() == 0) {
                    mPeriodicImageProvider.start();
                } else {
                    Book book = null;
                    final NativeBacked nb = bookList.get(0);
                    if (nb instanceof Book) {
                        book = (Book) nb;
                    }
                    if (book != null) {
                        GeneralUtils.lazyLoadImage(book.getImageID(), book.getIdentifier(), 32, this);
                    }
                }
            }
            mPromoArrayAdapter.setData(bookArrayList);
            mPromoArrayAdapter.notifyDataSetChanged();
            mSpinnerProgressBar.setVisibility(View.INVISIBLE);
            // Both calls come after setData because centering reads the adapter's item count and
            // the icon reads the new mBookList.
            centerShelfIfNeeded();
            handleListIcon();
        }
    }

    private void initNewBookBadgeReceiver() {
        // Re-reads the badge whenever a NEW_BOOKS_BADGE_CHANGED broadcast arrives while the
        // fragment is resumed.
        newBooksBadgeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                showBadgeIfAvailable();
            }
        };
        getActivity().registerReceiver(newBooksBadgeReceiver, new IntentFilter("NEW_BOOKS_BADGE_CHANGED"));
    }

    private void showBadgeIfAvailable() {
        if (mBadgeTextView == null) {
            return;
        }
        // A zero count hides the badge. A non-zero count is shown only on the Library tab screen;
        // on any other screen the visibility is left as it was.
        int badge = NewBooksNotification.getBadge(getContext(), mDescriptor);
        if (badge == 0) {
            mBadgeTextView.setVisibility(View.INVISIBLE);
        } else if (TextUtils.equals("Tab: Library", mScreenName)) {
            mBadgeTextView.setVisibility(View.VISIBLE);
            mBadgeTextView.setText(String.valueOf(badge));
        }
    }

    private void removeBadge() {
        NewBooksNotification.setBadge(getContext(), mDescriptor, 0);
    }

    private void handleListIcon() {
        // Only paying and SUBPAGE types get a list icon. The drawable name comes from the list's
        // image name, or else from the descriptor's part before the first @ with every $ removed;
        // for example $FOO$@x gives icon_list_foo_states.
        if (mPromoType != PromoType.ANONYMOUS && mPromoType != PromoType.REGISTERED_NON_PAYING && mPromoType != PromoType.MY_BOOKS_NON_PAYING && mPromoType != PromoType.SWIPING_BOOKS_LIST) {
            String name = null;
            if (mBookList != null) {
                name = mBookList.getImageName();
            }
            if (name != null) {
                name = "icon_list_" + name.toLowerCase() + "_states";
            } else {
                StringTokenizer tokenizer = new StringTokenizer(mDescriptor, "@");
                name = "icon_list_" + tokenizer.nextToken().replace("$", "").toLowerCase(Locale.ENGLISH) + "_states";
            }
            // getIdentifier returns 0 when no drawable has that name, and the icon is then hidden.
            int imageResId = getResources().getIdentifier(name, "drawable", getActivity().getPackageName());
            if (imageResId != 0) {
                mListIcon.setImageResource(imageResId);
                mListIcon.setVisibility(View.VISIBLE);
            } else {
                mListIcon.setVisibility(View.GONE);
            }
        }
    }

    private void centerShelfIfNeeded() {
        // For the swiping list with one to three books, the recycler's width is set after the next
        // layout pass to three item slots: the first child's width plus twice its right margin,
        // times three. For example, width 100 and margin 8 give (100 + 16) * 3 = 348.
        if(mPromoType==PromoType.SWIPING_BOOKS_LIST){
            if(mPromoArrayAdapter.getItemCount()>0 && mPromoArrayAdapter.getItemCount()<=3) {
                ViewTreeObserver vto = mPromoRecyclerView.getViewTreeObserver();
                if (vto != null) {
                    vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @SuppressWarnings("deprecation")
                        @Override
                        public void onGlobalLayout() {
                            View view = mPromoRecyclerView.getChildAt(0);
                            ViewGroup.LayoutParams params = mPromoRecyclerView.getLayoutParams();
                            params.width = (view.getWidth() + ((RecyclerView.i) view.getLayoutParams()).rightMargin * 2) * 3;

                            mPromoRecyclerView.setLayoutParams(params);

                            ViewTreeObserver vto = mPromoRecyclerView.getViewTreeObserver();
                            if (vto != null) {
                                // The listener removes itself after the first pass so the width is
                                // set only once; API 16 and later use the renamed removal method.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    vto.removeOnGlobalLayoutListener(this);
                                } else {
                                    vto.removeGlobalOnLayoutListener(this);
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onBookListError(Integer pErr) { }

    @Override
    public void onImageCompleted(final byte[] image, String id) {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // blurring full size image takes time
        // and blurring down-sized image also takes time, but much less and is normally downscaled further anyway
        // so downscale first 1:5 and then blur downscaled 1:8.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // inScaled false decodes at the raw pixel size with no density scaling, and RGB_565 uses
        // two bytes per pixel instead of the four used by ARGB_8888.
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmapIn = BitmapFactory.decodeByteArray(image, 0, image.length, options);
        if (bitmapIn != null) {
            final int DOWN_SIZE_SCALE = 5;
            final float DOWN_SIZE_BLUR = 8;
            final Bitmap blurredBitmap = FastBlur.getDownScaledBlurred(activity, bitmapIn, DOWN_SIZE_SCALE, DOWN_SIZE_BLUR);
            // The source bitmap is recycled here because only the blurred copy is used afterwards.
            bitmapIn.recycle();
            if (blurredBitmap != null) {
                // Decoding and blurring run on the calling thread; only setting the drawable is
                // posted to the UI thread.
                indirectRun(new Runnable() {
                    @Override
                    public void run() {
                        mBackgroundImageSwitcher.setImageDrawable(new BitmapDrawable(blurredBitmap));
                    }
                });
            }
        }
    }

    @Override
    public void onImageError() { }

    private void fill() {
        // Anonymous promos fetch 5 books from offset 0 and all other types up to 1000.
        final int bookCount = mPromoType == PromoType.ANONYMOUS ? BOOK_COUNT_LIMIT : 1000;
        // AsyncTask.execute runs the query on AsyncTask's serial executor, and the result comes
        // back through onBookListCompleted or onBookListError.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                BookList.get(mDescriptor, 0, bookCount, mOrder, mSort, PromoFragment.this);
            }
        });
    }

    private void startListeningForListChanges(BookList bookList) {
        // Only user lists get this fragment as their change listener, and their events arrive in
        // onEvent.
        if (bookList.isUserList()) {
            bookList.addOnChangedListener(this);
        }
    }

    @Override
    public void onEvent(String event) {
        // The reloaded list goes through the comparison in onBookListCompleted, so unchanged
        // content causes no redraw.
        fill();
    }

    @Override
    public void onScroll(int dx, int dy) {
        // Moves the background by half of each scroll delta so it trails the content; for example,
        // dy 40 shifts it down by 20.
        if (mBackgroundImageSwitcher != null) {
            float y = ViewCompat.getY(mBackgroundImageSwitcher);
            y += (float) dy / 2f;
            ViewCompat.setY(mBackgroundImageSwitcher, y);
        }
    }

    public static PromoFragment newInstance(String descriptor, PromoType promoType, String screenName) {
        // onCreate expects all three arguments, and the promo type must be non-null because
        // onCreateView switches on it.
        PromoFragment fragment = new PromoFragment();

        Bundle bundle = new Bundle();
        bundle.putString(DESCRIPTOR, descriptor);
        bundle.putSerializable(PROMO_TYPE, promoType);
        bundle.putString(SCREEN_NAME, screenName);

        fragment.setArguments(bundle);

        return fragment;
    }

    private void registerReloadListener() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("net.privevo.ACTION_LIST_RELOAD");
        reloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Reload broadcasts only set toUpdate while the fragment is not in the foreground;
                // in the foreground they do nothing.
                if (!isForeground)
                    toUpdate = true;
            }
        };
        getContext().registerReceiver(reloadReceiver, filter);
    }

    @Override
    public void onStop() {
        // Detaches from the current list so it stops calling back while stopped; a later fill
        // brings in a fresh list.
        if (null != mBookList) {
            mBookList.removeAllListeners();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in registerReloadListener, which onCreate calls.
        getContext().unregisterReceiver(reloadReceiver);
        super.onDestroy();
    }
}
