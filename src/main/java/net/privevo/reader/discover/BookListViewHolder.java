/*
 * Fills one discover row: a header with a title, a badge or a "More" label with an arrow, and a
 * nested list driven by BookListAdapter. setContent resets the styling and starts a fetch chosen
 * by the list's display type, with this holder as the listener. It then creates a new adapter for
 * that type. onBookListCompleted drops results whose ID no longer matches the bound descriptor and
 * inserts the items into the adapter ahead of its null slots. Recommendation rows load an image,
 * blur it in onImageCompleted and apply it as the background through indirectRun, which posts to
 * the main looper. A promo with a register button can be inserted above the header.
 */
package net.privevo.reader.discover;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ac;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.BookList;
import net.privevo.core.bridge.Image;
import net.privevo.core.bridge.NativeBacked;
import net.privevo.core.bridge.UserAccount;
import net.privevo.reader.R;
import net.privevo.reader.PrivevoApplication;
import net.privevo.reader.activities.BooksActivity;
import net.privevo.reader.activities.PrivevoActivity;
import net.privevo.reader.gcm.NewBooksNotification;
import net.privevo.reader.utils.FastBlur;
import net.privevo.reader.utils.GeneralUtils;

public class BookListViewHolder extends RecyclerView.w implements BookList.BookListListener, Image.ImageListener {
    /**
     * Item count requested by each BookList.get and getRecursive call made here.
     */
    private static int LIMIT = 20;
    private Context context;
    private String screenName;

    private RelativeLayout rootView;
    private RelativeLayout headerRelativeLayout;
    private ImageView listIcon;
    private TextView titleTextView;
    private TextView childrenCountTextView;
    private ImageView arrowImageView;
    private RecyclerView fancyListRecyclerView;
    private TextView errorTextView;
    private TextView badgeTextView;

    private LinearLayoutManager layoutManager;
    private BookListAdapter fancyListAdapter;
    /**
     * Display type of the bound list; it is compared case-insensitively with "recommendations",
     * "selections" and "series" to choose the styling, the fetch path and the adapter mode.
     */
    private String displayType;
    /**
     * True only while a recommendation row is bound; it gates the background image loads and is
     * checked again when a decoded image arrives.
     */
    private boolean blurBackground = false;
    private String title;
    /**
     * ID of the currently bound list; it is compared with each result's ID to discard late results
     * and is read by the header tap listener when the tap happens.
     */
    private String descriptor;

    /**
     * Inflated on the first showPromo call, then only shown or hidden.
     */
    private View discoverPromo;
    private Button registerButton;

    public BookListViewHolder(View itemView, final String screenName) {
        super(itemView);
        this.context = itemView.getContext();
        this.screenName = screenName;
        initViews(itemView);
        initRecyclerView();
    }

    private void initViews(View itemView) {
        rootView = (RelativeLayout) itemView.findViewById(R.id.rootViewRelativeLayout);
        headerRelativeLayout = (RelativeLayout) rootView.findViewById(R.id.headerRelativeLayout);
        listIcon = (ImageView) rootView.findViewById(R.id.listIcon);
        titleTextView = (TextView) rootView.findViewById(R.id.titleTextView);
        childrenCountTextView = (TextView) rootView.findViewById(R.id.childrenCountTextView);
        arrowImageView = (ImageView) rootView.findViewById(R.id.arrow);
        fancyListRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        errorTextView = (TextView) rootView.findViewById(R.id.errorTextView);
        badgeTextView = (TextView) rootView.findViewById(R.id.badge);
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(rootView.getContext());
        layoutManager.b(0); // horizontal orientation
        fancyListRecyclerView.setLayoutManager(layoutManager);
        fancyListRecyclerView.setHasFixedSize(true);
        // With nested scrolling off, this inner list does not pass its scrolling on to an
        // enclosing scrolling parent.
        fancyListRecyclerView.setNestedScrollingEnabled(false);
    }

    public void setContent(final BookList bookList) {
        // default color setup
        rootView.setBackgroundResource(0);
        blurBackground = false;
        titleTextView.setTextColor(ActivityCompat.getColor(context, R.color.black));
        childrenCountTextView.setTextColor(ActivityCompat.getColor(context, R.color.black));
        arrowImageView.setImageResource(R.drawable.book_info_arrow_ic);

        descriptor = bookList.getID();
        title = bookList.getTitle();
        childrenCountTextView.setText(R.string.More);
        titleTextView.setText(title);
        errorTextView.setVisibility(View.GONE);
        displayType = bookList.getDisplayType();
        // The recommendation icon needs both the recommendations display type and a premium or
        // paused premium account; in every other case it is hidden.
        if ("recommendations".equalsIgnoreCase(displayType) && (UserAccount.isPremium() || UserAccount.isPremiumPaused())) {
            listIcon.setImageResource(R.drawable.icon_list_recommendation_states);
            listIcon.setVisibility(View.VISIBLE);
        } else {
            listIcon.setVisibility(View.GONE);
        }

        headerRelativeLayout.setVisibility(View.VISIBLE);
        headerRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These values are read when the tap happens. Recommendation rows open the shared
                // recommendations descriptor instead of their own ID. The badge stored for the
                // opened ID is then set to zero.
                boolean isHome = descriptor.contains(BookList.getHomeListDescriptor());
                String bookListID = descriptor;
                if ("recommendations".equalsIgnoreCase(displayType)) {
                    bookListID = BookList.getRecommendationsListDescriptor();
                }
                BooksActivity.start(PrivevoApplication.getActivityForView(view), bookListID, title, screenName, isHome);
                NewBooksNotification.setBadge(context, bookListID, 0); //remove possible badge
            }
        });

        // Recommendation rows get the flat highlight color and white text until a blurred image
        // replaces the background.
        if ("recommendations".equalsIgnoreCase(displayType)) {
            blurBackground = true;
            rootView.setBackgroundDrawable(new ColorDrawable(ActivityCompat.getColor(context, R.color.blueWithAShameOfGray)));
            titleTextView.setTextColor(ActivityCompat.getColor(context, R.color.white));
            childrenCountTextView.setTextColor(ActivityCompat.getColor(context, R.color.white));
            arrowImageView.setImageResource(R.drawable.book_info_arrow_highlight_ic);
            errorTextView.setTextColor(ActivityCompat.getColor(context, R.color.white));
            getRecommendations();
        } else {
            getBooks(descriptor);
        }

        // Each binding builds a new adapter, so the six null slots come back and no items from the
        // previous list remain. These branches run after getBooks has made the header clickable
        // and shown the arrow, so the series branch overrides that by hiding the arrow and the
        // "More" label and making the header unclickable.
        FastFeedbackHelper fastFeedbackHelper = new FastFeedbackHelper(context, screenName, descriptor);
        if ("selections".equalsIgnoreCase(displayType)) {
            fancyListAdapter = new BookListAdapter(false, false, true, screenName, fastFeedbackHelper);
            rootView.setPadding(0, 0, 0, 0);
        } else if ("series".equalsIgnoreCase(displayType)) {
            fancyListAdapter = new BookListAdapter(true, true, false, screenName, fastFeedbackHelper);
            arrowImageView.setVisibility(View.INVISIBLE);
            childrenCountTextView.setVisibility(View.INVISIBLE);
            headerRelativeLayout.setClickable(false);
        } else {
            fancyListAdapter = new BookListAdapter(!blurBackground, false, false, screenName, fastFeedbackHelper);
        }

        // The helper is given the adapter it works with before the adapter is attached to the
        // list.
        fastFeedbackHelper.setAdapter(fancyListAdapter);
        fancyListRecyclerView.setAdapter(fancyListAdapter);
        fancyListRecyclerView.setItemAnimator(new ac());

        initNewBooksBadgeReceiver();
    }
    
    private void initNewBooksBadgeReceiver() {
        // A stored count of zero hides the badge. Any other count, for example 3, is shown as "3"
        // in place of the arrow and the "More" label.
        int newCount = NewBooksNotification.getBadge(context, descriptor);
        if (badgeTextView != null) {
            if (newCount == 0) {
                showBadge(false);
            } else {
                badgeTextView.setText(String.valueOf(newCount));
                showBadge(true);
            }
        }
    }

    private void showBadge(boolean show) {
        if (show) {
            badgeTextView.setVisibility(View.VISIBLE);
            arrowImageView.setVisibility(View.GONE);
            childrenCountTextView.setVisibility(View.GONE);
        } else {
            badgeTextView.setVisibility(View.GONE);
            if (!"series".equalsIgnoreCase(displayType)) { //dont show arrows for series
                arrowImageView.setVisibility(View.VISIBLE);
                childrenCountTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void showPromo() {
        if (null == discoverPromo) {
            // The promo becomes the root's first child, and the header gets new WRAP_CONTENT
            // params with a BELOW rule so it sits under the promo; these params replace the
            // header's inflated ones.
            discoverPromo = ((LayoutInflater) rootView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.discover_promo, rootView, false);

            rootView.addView(discoverPromo, 0);

            //Init the view to move the header view below the promo
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.BELOW, R.id.discoverPromo);
            headerRelativeLayout.setLayoutParams(params);

            registerButton = (Button) discoverPromo.findViewById(R.id.promoRegisterButton);
        } else {
            discoverPromo.setVisibility(View.VISIBLE);
        }

        // The trial check runs on every showPromo call. If a trial is allowed, the button shows
        // the free-test label and links to the landing page; otherwise it shows the subscribe
        // label and links to the home page. The listener's indirectRun forwards to this holder,
        // which posts to the main looper.
        UserAccount.checkIfTrialIsAllowed(new UserAccount.OnTrialCheckCompletedListener() {
            @Override
            public void onTrialAllowedCheckCompleted(Boolean isTrialAllowed) {
                String uri;
                if (isTrialAllowed) {
                    registerButton.setText(R.string.Test4Free);
                    uri = rootView.getContext().getString(R.string.AndroidLinkBecomeMemberLandingPage, PrivevoActivity.getWebURL());
                } else {
                    registerButton.setText(R.string.Subscribe);
                    uri = rootView.getContext().getString(R.string.AndroidLinkBecomeMemberHome, PrivevoActivity.getWebURL());
                }

                final String finalUri = uri;
                registerButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cast needs the root view's context to be an Activity.
                        PrivevoActivity.openURL((Activity) rootView.getContext(), finalUri);
                    }
                });
            }

            @Override
            public void indirectRun(Runnable r) {
                BookListViewHolder.this.indirectRun(r);
            }
        });
    }

    public void hidePromo() {
        if (null != discoverPromo) discoverPromo.setVisibility(View.GONE);
    }

    /**
     * Before showPromo has inflated the promo there is no button, and both methods do nothing.
     */
    public void showPromoRegisterButton() {
        if (null != registerButton) registerButton.setVisibility(View.VISIBLE);
    }

    public void hidePromoRegisterButton() {
        if (null != registerButton) registerButton.setVisibility(View.GONE);
    }

    /**
     * Replaces the title set in setContent with the recommendations title and hides "More". The
     * fetch is run through AsyncTask's default executor with this holder as the listener.
     */
    private void getRecommendations() {
        titleTextView.setText(R.string.RecommendationsForYou);
        childrenCountTextView.setVisibility(View.INVISIBLE);

        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                BookList.getUserRecommendation(BookListViewHolder.this);
            }
        });
    }

    private void getBooks(final String finalDesc) {
        // Home lists wrap their title in the LastWeekMostRead format. The formatted value is kept
        // in title, so the header tap passes it to BooksActivity.
        if (finalDesc.contains(BookList.getHomeListDescriptor())) {
            title = String.format(context.getString(R.string.LastWeekMostRead), title);
        }
        titleTextView.setText(title);
        arrowImageView.setVisibility(View.VISIBLE);
        childrenCountTextView.setVisibility(View.VISIBLE);
        headerRelativeLayout.setClickable(true);

        // Lists of lists that are not a selection overview are fetched through getRecursive,
        // called directly. Every other descriptor is fetched on the AsyncTask executor, with the
        // order set by its kind: home lists use undefined order and sort, new-books lists use
        // unread descending, and the rest use most-read descending.
        if (BookList.containsLists(finalDesc) && !BookList.isBookSelectionOverview(finalDesc)) {
            BookList.getRecursive(finalDesc, 0, LIMIT, BookList.Order.MOST_READ, BookList.Sort.DESCENDING, BookListViewHolder.this);
        } else {
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    if (finalDesc.contains(BookList.getHomeListDescriptor())) {
                        BookList.get(finalDesc, 0, LIMIT, BookList.Order.UNDEFINED, BookList.Sort.UNDEFINED, BookListViewHolder.this);
                    } else if (BookList.isNewBooksDescriptor(finalDesc)) {
                        BookList.get(finalDesc, 0, LIMIT, BookList.Order.UNREAD, BookList.Sort.DESCENDING, BookListViewHolder.this);
                    } else {
                        BookList.get(finalDesc, 0, LIMIT, BookList.Order.MOST_READ, BookList.Sort.DESCENDING, BookListViewHolder.this);
                    }
                }
            });
        }
    }

    @Override
    public void onBookListCompleted(BookList list) {
        // The holder may have been rebound to another list while this one was loading.
        if (!descriptor.equals(list.getID())) return;
        fillContent(list);
    }

    private void fillContent(BookList list) {
        errorTextView.setVisibility(View.GONE);

        // Set first, so book taps can open book info with this list's ID.
        fancyListAdapter.setmBookList(list);

        if (list.isBookSelection()) {
            String identifier = list.getSelectionsIdentifier();
            // For recommendation rows a selection's own image is requested; the result comes back
            // to onImageCompleted.
            if (blurBackground && identifier != null) {
                GeneralUtils.lazyLoadImage(1, identifier, 1, this);
            }
        }

        // Each item is inserted at its own index, ahead of the null slots. Nested lists whose ID
        // contains ALL_BOOKS are skipped, and an index past the adapter's end is clamped to an
        // append.
        for (int i = 0; i < list.size(); i++) {
            NativeBacked data = list.get(i);
            if (data instanceof Book) {
                fancyListAdapter.add(i, data);
            } else if (data instanceof BookList) {
                BookList internalList = (BookList) list.get(i);

                if (internalList != null && (internalList.getID().contains("ALL_BOOKS") == false))
                    fancyListAdapter.add(i, data);
            }
        }

        // if server returned less books than what we have as placeholder; or recommendations
        if (list.size() < fancyListAdapter.getItemCount() || descriptor.equals("$RECOMMENDATION$")) {
            fancyListAdapter.clean();
        }

        if (list.size() != 0) {
            Book backgroundBook = (list.get(0) instanceof Book) ? (Book) list.get(0) : null;
            // Only a first entry that is a Book is used, and only while the root is not clickable.
            // The cover's average color is shown at once and stays until a blurred image replaces
            // it.
            if (blurBackground && null != backgroundBook && !rootView.isClickable()) {
                final Book bgBook = backgroundBook;
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        GeneralUtils.lazyLoadImage(bgBook.getImageID(),bgBook.getIdentifier(),32,BookListViewHolder.this);
                    }
                });
                rootView.setBackgroundDrawable(new ColorDrawable(backgroundBook.getCoverAverageColor()));
            }
        }
    }

    @Override
    public void onBookListError(Integer integer) {
        // Items already added stay; only the null slots are removed before the error text is
        // shown.
        fancyListAdapter.clean();
        errorTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void indirectRun(Runnable r) {
        // Posting to the main looper lets results and image callbacks update views from whatever
        // thread they run on.
        new Handler(Looper.getMainLooper()).post(r);
    }

    @Override
    public void onImageCompleted(final byte[] data, String s) {
        // Decoding without density scaling and with RGB_565 (two bytes per pixel) keeps the bitmap
        // small before blurring. Undecodable bytes give a null bitmap and are ignored, and the
        // source bitmap is recycled once the blurred copy exists.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);

        if (bitmap != null) {
            final Bitmap blurredBitmap = FastBlur.getDownScaledBlurred(context, bitmap, 10.0F, 10.0F);
            bitmap.recycle();
            if (blurredBitmap != null) {
                indirectRun(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again on the main thread, so an image that arrives after the
                        // holder is rebound to a row that is not a recommendation row is dropped.
                        if (blurBackground && !rootView.isClickable()) {
                            rootView.setBackgroundDrawable(new BitmapDrawable(context.getResources(), FastBlur.darkenBitMap(blurredBitmap)));
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onImageError() {
        indirectRun(new Runnable() {
            @Override
            public void run() {
                // Under the same condition as a successful image, a failed load falls back to the
                // flat recommendation color.
                if (blurBackground && !rootView.isClickable()) {
                    rootView.setBackgroundDrawable(new ColorDrawable(ActivityCompat.getColor(context,R.color.blueWithAShameOfGray)));
                }
            }
        });
    }

}
