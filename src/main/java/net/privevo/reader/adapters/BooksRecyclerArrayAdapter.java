/*
 * Feeds a RecyclerView with a mixed list of books, book lists and search headers, plus an optional
 * promo header, and uses each row's layout resource id as its view type. Callers fill it through
 * add, addAll and addSimilarBooksHeader, which wrap each item in an ExpandableBook recording
 * whether the row starts collapsed; a null entry marks a similar-books heading. Adapter positions
 * are the data index plus an optional header row at the top, followed after the data by an
 * optional add-new-list row and a loading row that is always counted. getItemViewType picks the
 * layout, onCreateViewHolder inflates it into the matching holder, and onBindViewHolder casts that
 * holder and fills it, so all three must agree on the same position arithmetic. The header and
 * parent lists must be set before the header row is first created, because its holder builds its
 * fragment in its constructor.
 */
package net.privevo.reader.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.ColorInt;
import android.support.annotation.DimenRes;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.privevo.core.bridge.Author;
import net.privevo.core.bridge.AuthorList;
import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.BookList;
import net.privevo.core.bridge.BookPool;
import net.privevo.core.bridge.Core;
import net.privevo.core.bridge.NativeBacked;
import net.privevo.core.bridge.StringList;
import net.privevo.core.bridge.UserAccount;
import net.privevo.reader.R;
import net.privevo.reader.PrivevoApplication;
import net.privevo.reader.activities.BookInfoActivity;
import net.privevo.reader.activities.BooksActivity;
import net.privevo.reader.activities.PrivevoActivity;
import net.privevo.reader.analytics.PrivevoTagManager;
import net.privevo.reader.fastfeedback.ExpandableBook;
import net.privevo.reader.fragments.BookListFragment;
import net.privevo.reader.fragments.PromoFragment;
import net.privevo.reader.fragments.SelectionHeaderFragment;
import net.privevo.reader.gcm.NewBooksNotification;
import net.privevo.reader.utils.GeneralUtils;
import net.privevo.reader.utils.PrivevoSettings;
import net.privevo.reader.views.BookRowView;
import net.privevo.reader.views.BookView;
import net.privevo.reader.views.FontTextView;
import net.privevo.reader.views.ListRowContext;
import net.privevo.reader.views.RemoteImageView;
import net.privevo.reader.views.WrapLayout;
import net.privevo.reader.views.dialogs.PrivevoDialog;

/**
 * Also acts as a scroll listener, so the hosting fragment can pass scroll offsets on to whichever
 * promo fragment the header created.
 */
public class BooksRecyclerArrayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements BookListFragment.OnScrollListener {
    /**
     * Screen name for which the header row is left out of position arithmetic, even when a header
     * list is set.
     */
    public static final String CATEGORY_LIST = "Category List";
    private boolean mIsHomeScreen = false;
    private Context context;
    private boolean isInTabletMode = false;
    private boolean mUseFastFeedbackFeature = false;
    private FastFeedbackMenuCallbacks mFastFeedbackMenuCallbacks;
    /**
     * When true, an add-new-list row follows the data and the loading row moves down by one
     * position.
     */
    private boolean mAddNewListEnabled = false;
    /**
     * One entry per data row in display order; a null entry stands for a similar-books heading
     * rather than an item.
     */
    private List<ExpandableBook> mData;
    /**
     * Decides whether the trailing loading row is shown at full height or shrunk to nothing; it
     * starts true.
     */
    private boolean mSpinnerEnabled;
    /**
     * Passed to rows for activity starts and analytics, and compared with CATEGORY_LIST; equals is
     * called on it whenever a header list is set, so it must be non-null in that case.
     */
    private String mScreenName;
    /**
     * Descriptor of the list being shown; it is compared with the read-books descriptor, so it
     * must be non-null once books are bound or collapse runs.
     */
    private String mListDescriptor;
    /**
     * Set from the screen name in the constructor; when true, expanded book rows are bound with
     * the PERSONAL_READ view type instead of GENERAL.
     */
    private boolean mIgnoreFade = false;
    /**
     * Created once and then reused, so the header fragment is added to the fragment manager only
     * the first time a header row is inflated.
     */
    private HeaderViewHolder mHeaderViewHolder;
    private BookList mHeaderList;
    private BookList mParentList;
    /**
     * Assigned only when the header builds a promo fragment; otherwise it stays null and onScroll
     * does nothing.
     */
    private BookListFragment.OnScrollListener mBackgroundParallaxer;
    /**
     * Used only by HeaderViewHolder to add the header fragment.
     */
    private FragmentManager mFragmentManager;
    private String mSearchQuery;
    /**
     * Static, so it is shared by every instance of this adapter: once any adapter inflates a
     * search header it reads true for all of them, and no shown code sets it back to false.
     * Expanded rows read it to shift the position they report for search clicks.
     */
    private static boolean searchHeaderAdded = false;

    /**
     * Opacity applied to the title and subtitle of collapsed book rows.
     */
    private static final float ALPHA_50 = 0.5f;
    private static final float NO_ALPHA = 1.0f;

    /**
     * Sets only the fields that need no Context. The other constructors call it first and then add
     * the Context, the home-screen flag and the tablet flag that inflation and binding read.
     */
    public BooksRecyclerArrayAdapter(FragmentManager fragmentManager, String origin, String listDescriptor) {
        mFragmentManager = fragmentManager;
        mData = new ArrayList<>();
        mSpinnerEnabled = true;
        mScreenName = origin;
        mListDescriptor = listDescriptor;
        // A null screen name is allowed here and leaves fading on.
        if (mScreenName != null && mScreenName.contains("Personal Book List: Read Books")) {
            mIgnoreFade = true;
        }
    }

    public BooksRecyclerArrayAdapter(Context context, FragmentManager fragmentManager, String origin, String listDescriptor,
                                     boolean isHomeScreen) {
        this(fragmentManager, origin, listDescriptor);
        mIsHomeScreen = isHomeScreen;
        this.context = context;
        // Read once at construction; getItemViewType uses it to keep tablets on book_item even for
        // collapsed entries.
        isInTabletMode = context.getResources().getBoolean(R.bool.Is_In_Tabled_mode);
    }

    public BooksRecyclerArrayAdapter(Context context, FragmentManager fragmentManager, String origin, String listDescriptor,
                                     boolean isHomeScreen, FastFeedbackMenuCallbacks fastFeedbackMenuCallbacks) {
        this(fragmentManager, origin, listDescriptor);
        mIsHomeScreen = isHomeScreen;
        this.context = context;
        isInTabletMode = context.getResources().getBoolean(R.bool.Is_In_Tabled_mode);
        // Only this constructor stores the fast-feedback callbacks, which are handed to expanded
        // and collapsed book rows at bind time.
        mFastFeedbackMenuCallbacks = fastFeedbackMenuCallbacks;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is itself a layout resource id, so it is inflated directly;
        // getItemViewType decides which layout each position gets.
        View row = LayoutInflater.from(context).inflate(viewType, parent, false);
        RecyclerView.ViewHolder holder;

        switch (viewType) {
            // The full row and the grid item both bind through the same expanded holder and differ
            // only in layout.
            case R.layout.book_row:
            case R.layout.book_item:
                holder = new BookViewHolderExpanded(row, mScreenName, mListDescriptor);
                break;
            case R.layout.book_row_collapsed:
                holder = new BookViewHolderCollapsed(row, mListDescriptor);
                break;
            case R.layout.book_selection_cell:
                holder = new SelectionsViewHolder(row, mScreenName);
                break;
            // Reusing the cached holder means a second request for this type gets the same view
            // again, which keeps the header fragment from being added twice.
            case R.layout.header_book_list:
                if (mHeaderViewHolder == null) {
                    mHeaderViewHolder = new HeaderViewHolder(row);
                }
                holder = mHeaderViewHolder;
                break;
            case R.layout.header_search_list:
                // Recorded so expanded rows can correct the position they report for search
                // clicks.
                searchHeaderAdded = true;
                holder = new SearchViewHolder(row);
                break;
            case R.layout.list_row:
                holder = new ListViewHolder(row, mScreenName);
                break;
            case R.layout.personal_list_footer:
                holder = new AddNewListViewHolder(row);
                break;
            // Covers the loading row: a bare holder whose visibility and size are set by
            // onBindViewHolder.
            default:
                holder = new RecyclerView.ViewHolder(row) {
                };
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // These rows build their content in their constructors and have nothing per position to
        // bind.
        if (holder instanceof HeaderViewHolder || holder instanceof AddNewListViewHolder) {
            return;
        }

        // The raw position is kept because getItemViewType expects adapter positions, while the
        // rest of this method works with data indexes.
        int adapterPosition = position;
        // Same header rule as headerOffset. For example, with a header list on a non-category
        // screen, adapter position 3 binds mData.get(2).
        if (mHeaderList != null && !mScreenName.equals(CATEGORY_LIST)) {
            --position;
        }

        // Past the data only the loading row remains here, because the add-new-list row already
        // returned above. With the spinner off, the row is hidden and given zero size so it takes
        // no space; with it on, it is one grid cell tall.
        if (position >= mData.size()) { // Footer view
            if (!mSpinnerEnabled) {
                holder.itemView.setVisibility(View.GONE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
                holder.itemView.setLayoutParams(params);
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
                int height = holder.itemView.getResources().getDimensionPixelSize(R.dimen.book_cell_grid_height);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                holder.itemView.setLayoutParams(params);
            }

            return;
        }

        // The entry is null for a similar-books heading, which leaves item null and falls through
        // to the search-title branch.
        ExpandableBook expandableBook = mData.get(position);
        NativeBacked item = null;
        if (expandableBook != null) {
            item = expandableBook.getItem();
        }


        // The holder was created from the same view type, so the cast matches the layout that
        // getItemViewType chose.
        if (item instanceof Book) {
            switch (getItemViewType(adapterPosition)) {
                case R.layout.book_row_collapsed:
                    ((BookViewHolderCollapsed)holder).bindData(expandableBook, position, mFastFeedbackMenuCallbacks);
                    break;
                default: // R.layout.book_row and book_item
                    ((BookViewHolderExpanded) holder).setBook(expandableBook, mParentList, mSearchQuery, position);
                    break;
            }

        } else if (item instanceof BookList) {
            BookList bookList = (BookList) item;
            String listDescriptor = bookList.getID();
            // User lists, and every list on the home screen, are rebuilt from their descriptor
            // with PERSONAL order and sort. The followed-authors and followed-collections lists
            // are rebuilt with FOLLOWED order and DESCENDING sort instead, before the row binds
            // them.
            if (BookList.isUserList(listDescriptor) || mIsHomeScreen) {
                bookList = new BookList(listDescriptor, BookList.Order.PERSONAL, BookList.Sort.PERSONAL);
                if (listDescriptor.equals(BookList.getPrivateListDescriptor("$FOLLOWED_AUTHORS$")) ||
                        listDescriptor.equals(BookList.getPrivateListDescriptor("$FOLLOWED_COLLECTIONS$"))) {
                    bookList = new BookList(listDescriptor, BookList.Order.FOLLOWED, BookList.Sort.DESCENDING);
                }
            }
            ((CategoryViewHolder) holder).setBookList(bookList, mParentList);

        } else if (item instanceof AuthorList) {
            ((SearchViewHolder) holder).setAuthorList((AuthorList)item);

        } else if (item instanceof StringList) {
            ((SearchViewHolder) holder).setCategoryList((StringList)item);

        } else if (mSearchQuery != null && item == null) {
            ((SearchViewHolder) holder).setSimilarBooksTitle(position);

        }

    }

    @Override
    public int getItemViewType(int position) {
        // Stays 0 when an entry matches none of the branches below.
        int layout = 0;

        // Position 0 is the header row whenever a header list is set outside the category-list
        // screen; later positions are shifted down by one to index mData.
        if (mHeaderList != null && !mScreenName.equals(CATEGORY_LIST)) {
            if (position == 0) {
                return R.layout.header_book_list;
            }

            --position;
        }

        // The add-new-list row sits directly after the data and takes priority over the loading
        // row; any later position is the loading row. Example with three items and no header:
        // position 3 is the add-new-list row when enabled, and 4 is the loading row.
        if (mAddNewListEnabled && position == mData.size()) {
            layout = R.layout.personal_list_footer;
        } else if (position >= mData.size()) {
            layout = R.layout.book_list_loading;
        } else {
            ExpandableBook eb = mData.get(position);
            NativeBacked item = null;
            if (eb != null) {
                item = eb.getItem();
            }
            // During a search, author lists, category lists and null markers all use the search
            // header layout; outside a search, a null entry matches no branch.
            if (mSearchQuery != null && (item instanceof AuthorList || item instanceof StringList || item == null)) {
                layout = R.layout.header_search_list;
            } else if (item instanceof Book) {

                // On phones, collapsed books use the collapsed layout, except on the read-books
                // list, where a book not marked uninteresting still gets the full row. Tablets
                // always get book_item for books.
                if (this.mData.get(position).isCollapsed() && !isInTabletMode) {
                    layout = mListDescriptor.equals(BookList.getPrivateListDescriptor("$READ_BOOKS$")) && !((Book) item).isMarkedAsUninteresting() ?
                            R.layout.book_row : R.layout.book_row_collapsed;
                } else {
                    layout = R.layout.book_item;
                }

            } else if (item instanceof BookList) {
                // Book selections get the image cell; other lists get the plain list row.
                layout = ((BookList) item).isBookSelection() ? R.layout.book_selection_cell : R.layout.list_row;
            }
        }
        return layout;
    }

    @Override
    public int getItemCount() {
        // The header is counted whenever a header list is set, and one more is always added for
        // the loading row. Example: five items with a header and an add-new-list row gives 5 + 1 +
        // 1 + 1 = 8.
        int count = mData.size();
        if (mHeaderList != null) {
            ++count;
        }
        if (mAddNewListEnabled) {
            ++count;
        }


        return count + 1;
    }

    /**
     * Returns the wrapped items in data order, with null for each similar-books marker; the
     * header, add-new-list and loading rows are not included.
     */
    public List<NativeBacked> getItems(){
        List<NativeBacked> List = new ArrayList<>();
        for(ExpandableBook e : mData){
            List.add(e != null ? e.getItem() : null);
        }
        return List;
    }

    /**
     * Read or uninteresting books start collapsed, and every other item starts expanded. A full
     * refresh is signalled because many rows may be added at once.
     */
    public void addAll(List<NativeBacked> items) {
        for (NativeBacked item : items) {
            if (item instanceof Book) {
                Book book = (Book) item;
                mData.add(new ExpandableBook(item, book.isMarkedAsRead() || book.isMarkedAsUninteresting()));
            } else {
                mData.add(new ExpandableBook(item, false));
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Uses the same starting collapse rule as addAll but signals only the single inserted row.
     */
    public void add(NativeBacked item) {
        if (item instanceof Book) {
            Book book = (Book) item;
            mData.add(new ExpandableBook(item, book.isMarkedAsRead() || book.isMarkedAsUninteresting()));
        } else {
            mData.add(new ExpandableBook(item, false));
        }
        // The new row's adapter position is its data index, shifted past a header row.
        this.notifyItemInserted(mData.size() - 1 + headerOffset());
    }

    /**
     * The marker is bound as a search header: titled for similar books when it is the first data
     * entry, and as an in-between section otherwise.
     */
    public void addSimilarBooksHeader() {
        mData.add(null); // null is a flag for the header of similar items
        this.notifyItemInserted(mData.size() - 1 + headerOffset());
    }

    /**
     * Mirrors the header test in getItemViewType and onBindViewHolder, returning 1 only when the
     * header row is actually shown.
     */
    private int headerOffset() {
        return mHeaderList != null && !mScreenName.equals(CATEGORY_LIST) ? 1 : 0;
    }

    /**
     * The header, add-new-list and loading rows remain, because they are counted independently of
     * the data.
     */
    public void clear() {
        mData.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Rebinds every row, header and loading row included, without changing the count. It is the
     * way to show changes made by expandAll or collapse, which do not notify.
     */
    public void refreshList() {
        notifyItemRangeChanged(0, getItemCount());
    }

    /**
     * A non-null query turns on the search layouts for author lists, category lists and null
     * markers, and makes book taps report a search click; set it before items are bound.
     */
    public void setSearchQuery(String pQuery) {
        mSearchQuery = pQuery;
    }

    public void setParentList(BookList parentList) {
        mParentList = parentList;
    }

    /**
     * Must be called, together with setParentList, before the header row is first inflated,
     * because HeaderViewHolder reads both in its constructor; setting it later does not rebuild
     * the cached header.
     */
    public void setHeaderList(BookList headerList) {
        mHeaderList = headerList;
    }

    /**
     * Example: four items, a shown header and no add-new-list row notifies position 5, which
     * getItemViewType maps to the loading row.
     */
    public void setSpinnerEnabled(boolean pSpinnerEnabled) {
        mSpinnerEnabled = pSpinnerEnabled;
        // The loading row follows the data, shifted past a header row and the add-new-list row.
        notifyItemChanged(mData.size() + headerOffset() + (mAddNewListEnabled ? 1 : 0));
    }

    /**
     * Passes scroll offsets to the promo fragment the header created, if there is one.
     */
    @Override
    public void onScroll(int scrollY, int heightOfHeader) {
        if (mBackgroundParallaxer != null) {
            mBackgroundParallaxer.onScroll(scrollY, heightOfHeader);
        }
    }

    /**
     * No notification is sent here, so the footer row appears or disappears on the next refresh.
     */
    public void setAddNewListEnabled(boolean pAddNewListEnabled) {
        mAddNewListEnabled = pAddNewListEnabled;
    }

    /**
     * Marks every non-null entry expanded without notifying, so rows change only after refreshList
     * or another notification.
     */
    public void expandAll(){
        for (ExpandableBook expandableBook : mData) {
            if (expandableBook != null) {
                expandableBook.setCollapsed(false);
            }
        }
    }

    /**
     * Recomputes collapse flags for book entries only. Because && binds tighter than ||, a book
     * collapses when it is read and the list is not the read-books list, or when it is
     * uninteresting on any list. Unlike add and addAll, this leaves a read book on the read-books
     * list expanded, and it sends no notification.
     */
    public void collapse() {
        for (ExpandableBook expandableBook : mData) {
            if (expandableBook != null && expandableBook.getItem() instanceof Book) {
                Book book = (Book) expandableBook.getItem();
                if (book.isMarkedAsRead() && !mListDescriptor.equals(BookList.getPrivateListDescriptor("$READ_BOOKS$")) ||
                        book.isMarkedAsUninteresting()) {
                    expandableBook.setCollapsed(true);
                } else {
                    expandableBook.setCollapsed(false);
                }
            }
        }
    }

    public interface FastFeedbackCallbacks {
        void onClickUninteresting(ExpandableBook expandableBook, int index);

        void onClickMark(ExpandableBook expandableBook, int index);

        void onClickRead(ExpandableBook expandableBook, int index);

        void notify(int index);

    }

    /**
     * Fast-feedback actions handed to expanded rows through BookRowView and to collapsed rows.
     * Collapsed rows call onClickCollapsedItem with their current adapter position, the parent
     * list and the screen name.
     */
    public interface FastFeedbackMenuCallbacks {
        void onClickCollapsedItem(Context context, ExpandableBook expandableBook, int index, BookList parentList, String screenName);
        void onClicked(Context context, ExpandableBook expandableBook, int index, BookList parentList, String screenName);
    }

    /**
     * Lets onBindViewHolder bind selection cells and list rows through one cast, whichever layout
     * the BookList got.
     */
    public interface CategoryViewHolder {
        void setBookList(BookList bookList, BookList parentList);
    }

    /**
     * Shows an author tag block, a category tag block or a similar-books title in search results.
     * One holder type covers all three, so each setter resets the parts the others turn on.
     */
    public class SearchViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mHeaderLayout;
        private WrapLayout mItemsWrapLayout;
        private FontTextView mItemsTextView;
        private FontTextView mBooksTextView;

        public SearchViewHolder(View row) {
            super(row);
            mHeaderLayout = (RelativeLayout) row.findViewById(R.id.headerItemsLayout);
            mItemsWrapLayout = (WrapLayout) row.findViewById(R.id.itemsWrapLayout);
            mItemsTextView = (FontTextView) row.findViewById(R.id.items);
            // Optional parts start hidden, and each setter reveals only what it needs.
            mHeaderLayout.setVisibility(View.GONE);
            mBooksTextView = (FontTextView) row.findViewById(R.id.books);
            mBooksTextView.setVisibility(View.GONE);

            // This layout may have no fast-feedback view, hence the null check.
            View fastFeedbackView = row.findViewById(R.id.fast_feedback);
            if (fastFeedbackView != null) {
                fastFeedbackView.setVisibility(View.GONE);
            }
        }

        /**
         * Each author becomes a clickable tag that opens that author's book list. Names and
         * descriptors are collected in parallel so the overflow dialog can map a chosen index back
         * to a descriptor.
         */
        public void setAuthorList(final AuthorList authorList) {
            mItemsWrapLayout.removeAllViews();
            mItemsTextView.setVisibility(View.VISIBLE);
            mBooksTextView.setVisibility(View.GONE);
            mItemsTextView.setText(context.getResources().getString(R.string.$AUTHORS$) + ":");
            mBooksTextView.setVisibility(View.GONE);
            // An empty list hides the whole header and skips adding tags and the overflow view.
            if (authorList.authorListLength() > 0) {
                mHeaderLayout.setVisibility(View.VISIBLE);
            } else {
                mHeaderLayout.setVisibility(View.GONE);
                return;
            }
            final ArrayList<String> descriptors = new ArrayList<>();
            final ArrayList<String> names = new ArrayList<>();

            for (int i = 0; i < authorList.authorListLength(); i++) {
                Author author = authorList.authorListGetAt(i);
                final String authorName = author.getAuthorName();
                final String descriptor = author.getAuthorListDescriptor();
                names.add(authorName);
                descriptors.add(descriptor);
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BooksActivity.start(PrivevoApplication.getActivityForView(v), descriptor, authorName, mScreenName);
                    }
                };
                // Inflated without a parent, so the tag takes its layout params from the wrap
                // layout when it is added.
                TextView authorTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_author, null);
                authorTextView.setText(authorName);
                authorTextView.setOnClickListener(onClickListener);
                mItemsWrapLayout.addView(authorTextView);
            }
            setMoreItems(R.string.AndroidSelectAuthor, descriptors, names);
        }

        /**
         * Same pattern as setAuthorList, with each title looked up from its category descriptor.
         */
        public void setCategoryList(final StringList categoryList) {
            mItemsWrapLayout.removeAllViews();
            mItemsTextView.setVisibility(View.VISIBLE);
            mBooksTextView.setVisibility(View.GONE);
            mItemsTextView.setText(context.getResources().getString(R.string.Categories) + ":");
            if (categoryList.getLength() > 0) {
                mHeaderLayout.setVisibility(View.VISIBLE);
            } else {
                mHeaderLayout.setVisibility(View.GONE);
                return;
            }
            final ArrayList<String> descriptors = new ArrayList<>();
            final ArrayList<String> titles = new ArrayList<>();

            for (int i = 0; i < categoryList.getLength(); i++) {
                final String descriptor = categoryList.getAt(i);
                final String category = BookList.getTitle(categoryList.getAt(i));
                titles.add(category);
                descriptors.add(descriptor);
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BooksActivity.start(PrivevoApplication.getActivityForView(v), descriptor, category, mScreenName);
                    }
                };

                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_author, null);
                textView.setText(category);
                textView.setOnClickListener(onClickListener);
                mItemsWrapLayout.addView(textView);
            }
            setMoreItems(R.string.Categories, descriptors, titles);
        }

        /**
         * Gives the wrap layout an overflow view. Tapping it opens a dialog listing every
         * collected name, and the picked index selects the descriptor at the same index; for
         * example, picking the third name opens descriptors.get(2) titled namesArray[2].
         */
        private void setMoreItems(@StringRes final int titleId, final ArrayList<String> descriptors, final ArrayList<String> names) {
            TextView moreItemsTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_author, null);
            moreItemsTextView.setText("  ···  ");
            mItemsWrapLayout.setMoreItemsView(moreItemsTextView);
            final String[] namesArray = names.toArray(new String[names.size()]);
            moreItemsTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new PrivevoDialog(PrivevoApplication.getActivityForView(v))
                            .setContentTitle(titleId)
                            .setItems(namesArray, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    BooksActivity.start(context, descriptors.get(which), namesArray[which], mScreenName);
                                }
                            })
                            .show();
                }
            });

        }

        /**
         * position is the data index: a marker at index 0 gets the similar-books heading, and any
         * later marker gets the in-between heading.
         */
        public void setSimilarBooksTitle(int position) {
            mItemsWrapLayout.removeAllViews();
            mHeaderLayout.setVisibility(View.GONE);
            mBooksTextView.setVisibility(View.VISIBLE);
            @StringRes int titleId = position == 0 ? R.string.SearchHeaderSimilarBooks : R.string.SearchSectionHeaderInBetween;
            mBooksTextView.setText(context.getResources().getString(titleId));
        }
    }

    /**
     * Builds the header's content once, in its constructor, by adding a fragment into
     * promoHolderFrameLayout. mHeaderList must already be set, and so must mParentList when the
     * header list is not a selection.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View pRow) {
            super(pRow);
            Fragment fragment = null;
            View promoHolderFrameLayout = pRow.findViewById(R.id.promoHolderFrameLayout);

            // Book selections get a read-only selection header showing the list description.
            if (mHeaderList.isBookSelection()) {
                fragment = SelectionHeaderFragment.newInstance(mHeaderList.getDescription(), false);
            } else {
                int height = 0;
                // Stays SUBPAGE with height 0 when the parent is neither the root list nor the
                // my-books list.
                PromoFragment.PromoType promoType = PromoFragment.PromoType.SUBPAGE ;
                String bookListId = mParentList.getID();
                boolean isRootList = bookListId.equalsIgnoreCase(BookList.getRootListDescriptor());

                // A user list that may be modified gets an editable selection header bound to that
                // list instead of a promo.
                if(mHeaderList.isUserList() && mHeaderList.isModificationAllowed()) {
                    fragment = SelectionHeaderFragment.newInstance(mHeaderList.getUserListDescription(), true);
                    ((SelectionHeaderFragment)fragment).setBookList(mHeaderList);
                } else {
                    // On the root list the promo depends on account state: anonymous, premium or
                    // paused premium, or registered without paying, each with its own height.
                    if (isRootList) {
                        if (UserAccount.isAnonymous()) {
                            height = getDimensionPixelSize(R.dimen.promo_upselling_height);
                            promoType = PromoFragment.PromoType.ANONYMOUS;
                        } else if (UserAccount.isPremium()  || UserAccount.isPremiumPaused()) {
                            height = getDimensionPixelSize(R.dimen.promo_paying_height);
                            promoType = PromoFragment.PromoType.REGISTERED_PAYING;
                        } else {
                            height = getDimensionPixelSize(R.dimen.mybooks_upselling_height);
                            promoType = PromoFragment.PromoType.REGISTERED_NON_PAYING;
                        }
                    } else if (mParentList.getID().equalsIgnoreCase(BookList.getPrivateListDescriptor("$MY_BOOKS$"))) {
                        if (UserAccount.isPremium() || UserAccount.isPremiumPaused()) {
                            promoType = PromoFragment.PromoType.REGISTERED_PAYING;
                            height = getDimensionPixelSize(R.dimen.promo_paying_height);
                        } else {
                            promoType = PromoFragment.PromoType.MY_BOOKS_NON_PAYING;
                            height = getDimensionPixelSize(R.dimen.mybooks_upselling_height);
                        }
                    }

                    // A height of 0 keeps the frame's size from the layout.
                    if (height != 0) {
                        promoHolderFrameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
                    }
                    PromoFragment promoFragment = PromoFragment.newInstance(mHeaderList.getID(), promoType, mScreenName);
                    // Registered so that onScroll forwards scroll offsets to this promo.
                    mBackgroundParallaxer = promoFragment;
                    fragment = promoFragment;
                }
            }

            if (fragment != null) {
                // Tagged with the header list ID. Committing with state loss allowed lets the add
                // go through even after the host has saved its state.
                mFragmentManager.beginTransaction().add(R.id.promoHolderFrameLayout, fragment, mHeaderList.getID())
                        .setTransition(FragmentTransaction.TRANSIT_NONE).commitAllowingStateLoss();
            }
        }

        private int getDimensionPixelSize(@DimenRes int resId) {
            return context.getResources().getDimensionPixelSize(resId);
        }
    }

    /**
     * Full book row or grid item. It binds a BookRowView and keeps it updated through listeners on
     * the bound book.
     */
    private class BookViewHolderExpanded extends RecyclerView.ViewHolder {
        private View rootView;
        private ExpandableBook expandableBook;
        /**
         * Shadows the adapter's flag, but is read from the row's own context.
         */
        private boolean isInTabletMode;
        private boolean isInLandscapeMode;

        private String mScreenName;
        private String mFromListDescriptor;

        BookViewHolderExpanded(View row, String screenName, String fromListDescriptor) {
            super(row);
            rootView = row;
            mScreenName = screenName;
            mFromListDescriptor = fromListDescriptor;
            isInTabletMode = rootView.getContext().getResources().getBoolean(R.bool.Is_In_Tabled_mode);
            isInLandscapeMode = rootView.getContext().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
        }

        /**
         * position is the data index, not the adapter position.
         */
        public void setBook(ExpandableBook expandableBook, final BookList parentList,
                            final String searchQuery, final int position) {
            this.expandableBook = expandableBook;
            final Book book = (Book) this.expandableBook.getItem();
            BookRowView view = (BookRowView) rootView.findViewById(R.id.bookRowRelativeLayout);

            // A recycled row still holds listeners on its previous book. Removing them first stops
            // that book's updates from redrawing a row that now shows another book.
            Book boundBook = view.getBook();
            if (boundBook != null) {
                boundBook.removeDownloadListener();
                boundBook.removeChangedListener();
            }
            BookView.TYPE bookViewType = BookView.TYPE.GENERAL;
            // Rows on a screen flagged in the constructor use the PERSONAL_READ type instead of
            // GENERAL.
            if (mIgnoreFade) {
                bookViewType = BookView.TYPE.PERSONAL_READ;
            }
            view.setBook(expandableBook, position, bookViewType, mFastFeedbackMenuCallbacks);
            // The view's updater is registered for both change and download events, so the row
            // redraws when either happens.
            BookView.Updater changedListener = view.getSelfUpdater();
            book.setChangedListener(changedListener);
            book.setDownloadListener(changedListener);
            view.setParentList(parentList);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Search clicks are reported with the position shifted down by two once a
                    // search header has been added anywhere. Example: data index 5 is reported as
                    // 3.
                    if (searchQuery != null) {
                        int reportPosition = position;
                        if (searchHeaderAdded) {
                            reportPosition -= 2;
                        }
                        Core.piggySearchClicked(searchQuery, book.getIdentifier(), reportPosition);
                    }

                    BookInfoActivity.start(PrivevoApplication.getActivityForView(view), book, mScreenName, mFromListDescriptor);
                    // Uses the data index captured at bind time, and logs only when that entry is
                    // collapsed.
                    if(mData.get(position).isCollapsed()) {
                        PrivevoTagManager.bookInfoOpenedFromCollapsedBook(BooksRecyclerArrayAdapter.this.context, book, mScreenName);
                    }
                }
            });

        }


        private void handleDisabledState(Book book) {
            RemoteImageView bookImageView = (RemoteImageView) rootView.findViewById(R.id.bookImageView);
            if (bookImageView != null) {
                if (BookList.isUserList(mListDescriptor) || !isInTabletMode) {
                    GeneralUtils.setUnFaded(bookImageView);
                } else {
                    GeneralUtils.handleBookFade(book, bookImageView);
                    ((ImageButton)rootView.findViewById(R.id.fastFeedback)).bringToFront();
                }
            }
        }

        @ColorInt
        private int getColor(boolean enabled) {
            return enabled ? ContextCompat.getColor(itemView.getContext(), R.color.colorAccent)
                : ContextCompat.getColor(itemView.getContext(), R.color.gray);
        }
    }

    /**
     * Compact row for collapsed books, with faded title and author. Taps open book info, and
     * fast-feedback actions go to the menu callbacks.
     */
    private class BookViewHolderCollapsed extends RecyclerView.ViewHolder {
        private ImageView fastFeedback;
        private TextView bookTitleTextView;
        private TextView bookAuthorsTextView;
        private LinearLayout bookRowView;
        private String mFromListDescriptor;
        private ExpandableBook expandableBook;

        BookViewHolderCollapsed(View row, String fromListDescriptor) {
            super(row);
            mFromListDescriptor = fromListDescriptor;
            fastFeedback = (ImageView) row.findViewById(R.id.fastFeedback);
            bookTitleTextView = (TextView) row.findViewById(R.id.bookTitleTextView);
            bookAuthorsTextView = (TextView) row.findViewById(R.id.bookSubtitleTextView);
            bookRowView = (LinearLayout) row.findViewById(R.id.bookRowLayout);

            // Set once in the constructor, since every collapsed row uses the same opacity.
            ViewCompat.setAlpha(row.findViewById(R.id.bookTitleTextView), ALPHA_50);
            ViewCompat.setAlpha(row.findViewById(R.id.bookSubtitleTextView), ALPHA_50);
        }

        /**
         * The callbacks come from the adapter and are used only inside the listeners below.
         */
        void bindData(final ExpandableBook expandableBook, final int position, final FastFeedbackMenuCallbacks fastFeedbackMenuCallbacks) {
            this.expandableBook = expandableBook;
            final Book book = (Book) this.expandableBook.getItem();
            bookTitleTextView.setText(((Book) expandableBook.getItem()).getTitle());
            bookAuthorsTextView.setText(((Book) expandableBook.getItem()).getAuthorString());
            fastFeedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the holder's current adapter position, which counts the header row,
                    // unlike the bind-time data index used by the tap handler below.
                    fastFeedbackMenuCallbacks.onClickCollapsedItem(view.getContext() ,expandableBook, getAdapterPosition(), mParentList, mScreenName);
                }
            });
            // A long press on the row does the same as tapping the fast-feedback icon; returning
            // true consumes it, so no click follows.
            bookRowView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    fastFeedbackMenuCallbacks.onClickCollapsedItem(view.getContext() ,expandableBook, getAdapterPosition(), mParentList, mScreenName);
                    return true;
                }
            });
            bookRowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BookInfoActivity.start(view.getContext(), book, mScreenName, mFromListDescriptor);
                    if(mData.get(position).isCollapsed()) {
                        PrivevoTagManager.bookInfoOpenedFromCollapsedBook(BooksRecyclerArrayAdapter.this.context, book, mScreenName);
                    }
                }
            });
        }
    }

    /**
     * Image cell for a book selection; only the title text opens the selection's book list.
     */
    public class SelectionsViewHolder extends RecyclerView.ViewHolder implements CategoryViewHolder {
        private final RemoteImageView mImageView;
        private final TextView mTitleTextView;
        private String mScreenName;

        public SelectionsViewHolder(View view, String screenName) {
            super(view);
            mImageView = (RemoteImageView) view.findViewById(R.id.selectionRemoteImageView);
            mTitleTextView = (TextView) view.findViewById(R.id.selectionTitleTextView);
            mScreenName = screenName;
        }

        @Override
        public void setBookList(final BookList bookList, final BookList parentList) {
            mImageView.setSource(bookList.getSelectionsIdentifier(), bookList.getBackgroundColor());
            mTitleTextView.setText(bookList.getTitle());

            mTitleTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BooksActivity.start(PrivevoApplication.getActivityForView(v), bookList.getID(), mScreenName);
                }
            });
        }
    }

    /**
     * Plain list row. It shows the title, an optional language tag and icon, a badge or count, and
     * for followed user lists a cover book, and it enables or disables itself for offline use.
     */
    public class ListViewHolder extends RecyclerView.ViewHolder implements CategoryViewHolder {
        private ListRowContext mListRowContext;
        private View mView;
        private String mScreenName;

        public ListViewHolder(View row, String screenName) {
            super(row);
            mView = row;
            mListRowContext = new ListRowContext(row);
            mScreenName = screenName;
        }

        public void setBookList(final BookList bookList, final BookList parentList) {
            final Context context = mView.getContext();

            String bookListId = bookList.getID();

            // Badge count stored for this list ID; it is replaced below for user lists under a
            // followed parent.
            int numberOfNewBooks = NewBooksNotification.getBadge(context, bookListId);

            String title = bookList.getTitle();
            // Falls back to a localized string keyed by the list ID when the list has no title.
            if (title == null) {
                title = PrivevoActivity.getLocalString(context, bookListId);
            }

            String localBookLanguage = bookList.getLanguage();

            // The language tag shows only when the list's language differs from the account's book
            // language.
            if ((localBookLanguage == null) || (UserAccount.getBookLanguage().equals(localBookLanguage))) {
                mListRowContext.mLanguageTextView.setVisibility(View.GONE);
            } else {
                mListRowContext.mLanguageTextView.setText(localBookLanguage.toUpperCase());
                mListRowContext.mLanguageTextView.setVisibility(View.VISIBLE);
            }


            String imageName = bookList.getImageName();
            int resourceId = 0;
            if (null != imageName)  {
                // Builds a drawable name from the image name. getIdentifier returns 0 when no such
                // drawable exists, which hides the icon.
                String iconIdString ="icon_list_" + imageName.toLowerCase() + "_states";
                resourceId = context.getResources().getIdentifier(iconIdString, "drawable", context.getPackageName());
            }

            if (0 != resourceId) {
                mListRowContext.mListIcon.setImageResource(resourceId);
                mListRowContext.mListIcon.setVisibility(View.VISIBLE);
            } else {
                mListRowContext.mListIcon.setVisibility(View.GONE);
            }

            // In offline mode, every list except the borrowed-books and my-books lists is disabled
            // here and gets no new listeners.
            if (PrivevoApplication.isOfflineMode()
                    && !"$BORROWED_BOOKS$".equalsIgnoreCase(bookListId)
                    && !BookList.getPrivateListDescriptor("$MY_BOOKS$").equalsIgnoreCase(bookListId) ) {

                mView.setClickable(false);
                mView.setEnabled(false);
                mListRowContext.disableRow();
            } else {
                mView.setClickable(true);
                mView.setEnabled(true);

                mListRowContext.enableRow();
                mListRowContext.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Anonymous users get a login prompt for user lists instead of opening
                        // them.
                        if (bookList.isUserList() && UserAccount.isAnonymous()) {
                            PrivevoDialog.popLoginPls(PrivevoApplication.getActivityForView(v), mScreenName);
                        } else {

                            BookList followedList = bookList.getFollowedList();

                            if (followedList != null) {
                                // With new books, the followed list opens in NEW order and this
                                // list's count is taken off the parent's badge, floored at 0.
                                // Example: a parent badge of 7 and this list's 3 gives 4; a parent
                                // badge of 2 and 3 would give -1 and is stored as 0. The list's
                                // own count is then reset.
                                if (bookList.getNumberOfNewBooks() > 0) {
                                    BooksActivity.start(PrivevoApplication.getActivityForView(v), bookList.getFollowedList(), mScreenName, PrivevoSettings.getIntForOrder(BookList.Order.NEW));
                                    mListRowContext.mBadgeTextView.setVisibility(View.GONE);
                                    int totalNewBooks = NewBooksNotification.getBadge(context, parentList.getID()) - bookList.getNumberOfNewBooks();
                                    if (totalNewBooks > 0) {
                                        NewBooksNotification.setBadge(context, parentList.getID(), totalNewBooks);
                                    } else {
                                        NewBooksNotification.setBadge(context, parentList.getID(), 0);
                                    }
                                    bookList.resetNumberOfNewBooks();

                                } else {
                                    BooksActivity.start(PrivevoApplication.getActivityForView(v), bookList.getFollowedList(), mScreenName);
                                }
                            } else {
                                BooksActivity.start(PrivevoApplication.getActivityForView(v), bookListId, mScreenName);
                            }
                        }
                    }
                });
                // The options menu is offered only when the list allows both modification and
                // deletion. Otherwise the listener is cleared so a recycled row does not keep one
                // from an earlier list.
                if (bookList.isModificationAllowed() && bookList.isDeleteAllowed()) {
                    mListRowContext.mRelativeLayout.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            PrivevoDialog.showListOptions(PrivevoApplication.getActivityForView(view), parentList, bookList);
                            return true;
                        }
                    });
                } else {
                    mListRowContext.mRelativeLayout.setOnLongClickListener(null);
                }
                mListRowContext.setTitleUpdater(bookList);
            }

            mListRowContext.mListTextView.setText(title);

            // Private, followed-authors and followed-collections lists show no count.
            if (BookList.containsPrivateLists(bookListId)
                    || bookListId.equals(BookList.getPrivateListDescriptor("$FOLLOWED_AUTHORS$"))
                    || bookListId.equals(BookList.getPrivateListDescriptor("$FOLLOWED_COLLECTIONS$"))) {
                mListRowContext.mChildrenCountTextView.setText("");
            } else if (bookList.isUserList()) {
                int newBooks = bookList.getNumberOfDistinctBooksBelow();

                // %,d adds the locale's grouping separator; for example, 12345 becomes 12,345 in
                // an English locale.
                mListRowContext.mChildrenCountTextView.setText(String.format("%,d", newBooks));
                // Under a parent whose ID contains FOLLOWED, the row swaps its icon for a bold
                // title and a cover book, and its badge comes from the list's own new-book count.
                if (parentList.getID().contains("FOLLOWED")) {
                    numberOfNewBooks = bookList.getNumberOfNewBooks();
                    final BookView bookView = (BookView) mView.findViewById(R.id.coverBookView);
                    final RemoteImageView coverBook = (RemoteImageView) bookView.findViewById(R.id.bookImageView);
                    mListRowContext.mListIcon.setVisibility(View.GONE);
                    bookView.setVisibility(View.VISIBLE);
                    mListRowContext.mListTextView.setTypeface(null, Typeface.BOLD);
                    if (bookList.getCoverBook() != null) {

                        // Uses the pooled book when it is cached. Otherwise the book is fetched
                        // asynchronously and the callbacks are posted to the main looper, so the
                        // cover is set on the UI thread; a failed fetch leaves the cover as it is.
                        Book book = BookPool.getCached(bookList.getCoverBook());
                        if (book == null) {
                            Book.getAsync(bookList.getCoverBook(), new Book.BookRetrievedListener(){
                                @Override
                                public void onBookCompleted(Book book) {
                                    coverBook.setBook(book);
                                    coverBook.addSeries();
                                }

                                @Override
                                public void indirectRun(Runnable run) {
                                    new Handler(Looper.getMainLooper()).post(run);
                                }

                                @Override
                                public void onBookError(Integer error) {
                                }
                            });
                        } else {
                            coverBook.setBook(book);
                            coverBook.addSeries();
                        }
                    }
                }
            }

            // A zero count hides the badge; any other count is shown in the badge.
            if (numberOfNewBooks == 0) {
                mListRowContext.mChildrenCountTextView.setVisibility(View.VISIBLE);
                mListRowContext.mBadgeTextView.setVisibility(View.GONE);
            } else {
                mListRowContext.mChildrenCountTextView.setVisibility(View.GONE);
                mListRowContext.mBadgeTextView.setText(Integer.toString(numberOfNewBooks));
                mListRowContext.mBadgeTextView.setVisibility(View.VISIBLE);
            }
            mListRowContext.mChildrenCountTextView.setVisibility(View.GONE);
        }


    }

    /**
     * Footer row that creates a personal list under mParentList; anonymous users get a login
     * prompt instead.
     */
    public class AddNewListViewHolder extends RecyclerView.ViewHolder {
        public AddNewListViewHolder(View pRow) {
            super(pRow);
            View addListLayout = pRow.findViewById(R.id.newListRelativeLayout);
            addListLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (UserAccount.isAnonymous()) {
                        PrivevoDialog.popLoginPls(v.getContext(), mScreenName);
                    } else {
                        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // Inflated without a parent, because it is added into the dialog.
                        View newListView = inflater.inflate(R.layout.personal_list_edit, null, false);
                        final EditText newListEditText = (EditText) newListView.findViewById(R.id.newListEditText);
                        final PrivevoDialog dialog = new PrivevoDialog(v.getContext());
                        dialog.setContentTitle(R.string.AddNewList)
                                .addView(newListView)
                                .setButtonRight(R.string.OK, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        addNewList(newListEditText.getText().toString());
                                    }
                                })
                                .setButtonLeft(R.string.Cancel, null)
                                .show();

                        // The keyboard's Done action does what OK does and also dismisses the
                        // dialog, since it bypasses the dialog's buttons; other actions are left
                        // unhandled.
                        newListEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                            @Override
                            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                boolean handled = false;
                                if (EditorInfo.IME_ACTION_DONE == actionId) {
                                    addNewList(newListEditText.getText().toString());
                                    dialog.dismiss();
                                    handled = true;
                                }
                                return handled;
                            }
                        });
                    }
                }
            });
        }

        /**
         * An empty name creates nothing and returns null; otherwise the list is added under
         * mParentList, which must be set.
         */
        private BookList addNewList(String listName) {
            if (listName.length() == 0) {
                return null;
            } else {
                BookList newList = mParentList.addNewList(listName);
                // Add a child list with the same name and remove it again right away
                newList.removeChild(newList.addNewList(listName));
                return newList;
            }
        }
    }


}
