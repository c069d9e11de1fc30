/*
 * Keeps the book-info screen's views in step with a BookInfoViewModel. Each LiveData the code
 * reads, and each of the three included layouts, has its own local field id. A change to one of
 * them sets that id's bit in mDirtyFlags and asks for a rebind. executeBindings then takes a
 * snapshot of the bits, recomputes only the values whose inputs changed, and applies them to the
 * views. Offline mode and the loading and error states decide which sections are shown. Visibility
 * is set to GONE, except that INVISIBLE is used for the show-all-categories button.
 */
package net.privevo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.util.List;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.adapter.BindingAdaptersKt;
import net.privevo.reader.data.model.Book;
import net.privevo.reader.data.model.Category;
import net.privevo.reader.data.model.RequestState;
import net.privevo.reader.data.model.Review;
import net.privevo.reader.viewmodel.BookInfoViewModel;

public class FragmentBookInfoBindingImpl extends FragmentBookInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;


    static {
        // The array has 36 slots, one for each view or included binding that mapBindings can
        // return. Three includes are attached to container slots 0, 2 and 3, and their bindings
        // land in slots 24, 25 and 26.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);

        sIncludes.setIncludes(0, new String[] {"loading_state"},
                new int[] {24}, new int[] {R.layout.loading_state});
        sIncludes.setIncludes(2, new String[] {"book_info_top"},
                new int[] {25}, new int[] {R.layout.book_info_top});
        sIncludes.setIncludes(3, new String[] {"book_short_info_block"},
                new int[] {26}, new int[] {R.layout.book_short_info_block});

        // Views found by id only. They take slots 27 to 35 and get no expression values, which is
        // why the constructor never clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 27);
        sViewsWithIds.put(R.id.separator1, 28);
        sViewsWithIds.put(R.id.moreTextView, 29);
        sViewsWithIds.put(R.id.separator2, 30);
        sViewsWithIds.put(R.id.separator3, 31);
        sViewsWithIds.put(R.id.ratingsTitleTextView, 32);
        sViewsWithIds.put(R.id.barrier, 33);
        sViewsWithIds.put(R.id.writeCommentButton, 34);
        sViewsWithIds.put(R.id.categoriesLinearLayout, 35);
    }
    /**
     * Bits 0x1 to 0x80 match local field ids 0 to 7, 0x200 marks a new view model and 0x400 marks
     * a full invalidation. executeBindings adds higher bits in its own local copy to record which
     * branch each condition took. Starting at -1 sets every bit, so the first pass treats
     * everything as dirty.
     */
    private long mDirtyFlags = -1L;
    /**
     * A Group at slot 7 that has no public field and is driven only by offline mode.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView7;

    /**
     * Resolves the layout's views into the slot array, then hands it to the private constructor.
     */
    public FragmentBookInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 passed up is the number of local field ids, 0 to 7, that onFieldChange and
     * updateLiveDataRegistration use. The argument order must match the superclass constructor
     * parameter by parameter.
     */
    private FragmentBookInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[33]
            , (net.privevo.reader.databinding.BookInfoTopBinding) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (net.privevo.reader.databinding.LoadingStateBinding) bindings[24]
            , (android.widget.Button) bindings[29]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.RatingBar) bindings[11]
            , (android.widget.TextView) bindings[32]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[27]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (net.privevo.reader.databinding.BookShortInfoBlockBinding) bindings[26]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.Button) bindings[34]
            );
        // Clearing the tags left on bound views by the layout keeps them from being mistaken for
        // unbound views later.
        this.aboutBookTextView.setTag(null);
        this.aboutLoadingView.setTag(null);
        this.categoriesCardView.setTag(null);
        this.categoriesTitleTextView.setTag(null);
        this.commentsRecyclerView.setTag(null);
        this.container.setTag(null);
        this.descriptionContainer.setTag(null);
        this.descriptionTitleTextView.setTag(null);
        this.firstToCommentButton.setTag(null);
        this.headerBookInfoRoot.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.Group) bindings[7];
        this.mboundView7.setTag(null);
        this.nestedScrollView.setTag(null);
        this.ownRatingBar.setTag(null);
        this.separator4.setTag(null);
        this.separator5.setTag(null);
        this.separator6.setTag(null);
        this.seriesBooksTextView.setTag(null);
        this.seriesRecyclerView.setTag(null);
        this.showAllCategoriesButton.setTag(null);
        this.showAllCommentsButton.setTag(null);
        this.showAllSeriesButton.setTag(null);
        this.showAllSimilarButton.setTag(null);
        this.similarBooksRecyclerView.setTag(null);
        this.similarBooksTextView.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the views are filled even before a view model is
        // set.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x400 rather than ORing it in. Every mask tested in executeBindings
     * contains 0x400, so the next pass recomputes every value. The included bindings are
     * invalidated as well because they are executed as part of this binding's pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        loadingState.invalidateAll();
        bookInfoTop.invalidateAll();
        shortInfoBlock.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any of the three included bindings
     * still has unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        if (bookInfoTop.hasPendingBindings()) {
            return true;
        }
        if (shortInfoBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than the two handled, so a caller can tell that this layout
     * has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setRequestState((net.privevo.reader.data.model.RequestState) variable);
        }
        else if (25 == variableId) {
            setViewModel((net.privevo.reader.viewmodel.BookInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRequestState(@Nullable net.privevo.reader.data.model.RequestState RequestState) {
        this.mRequestState = RequestState;
    }

    /**
     * Sets bit 0x200, which lies inside every 0x6xx mask. The next pass therefore re-reads every
     * LiveData from the new view model and moves the observers over to it.
     */
    @Override
    public void setViewModel(@Nullable net.privevo.reader.viewmodel.BookInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the included bindings so that the LiveData they observe follows the
     * same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingState.setLifecycleOwner(lifecycleOwner);
        bookInfoTop.setLifecycleOwner(lifecycleOwner);
        shortInfoBlock.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps a local field id to its change handler. Id n sets bit 1 shifted left by n; for example
     * id 5, offline mode, sets 0x20. Unknown ids return false, meaning no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRequestStateBook((androidx.lifecycle.LiveData<net.privevo.reader.data.model.RequestState>) object, fieldId);
            case 1 :
                return onChangeViewModelSimilarBooks((androidx.lifecycle.LiveData<java.util.List<net.privevo.reader.data.model.Book>>) object, fieldId);
            case 2 :
                return onChangeShortInfoBlock((net.privevo.reader.databinding.BookShortInfoBlockBinding) object, fieldId);
            case 3 :
                return onChangeViewModelBook((androidx.lifecycle.LiveData<net.privevo.reader.data.model.Book>) object, fieldId);
            case 4 :
                return onChangeBookInfoTop((net.privevo.reader.databinding.BookInfoTopBinding) object, fieldId);
            case 5 :
                return onChangeViewModelOfflineMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeLoadingState((net.privevo.reader.databinding.LoadingStateBinding) object, fieldId);
            case 7 :
                return onChangeViewModelOwnReview((androidx.lifecycle.LiveData<net.privevo.reader.data.model.Review>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the field dirty. Any other property id is ignored
     * and returns false.
     */
    private boolean onChangeViewModelRequestStateBook(androidx.lifecycle.LiveData<net.privevo.reader.data.model.RequestState> ViewModelRequestStateBook, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSimilarBooks(androidx.lifecycle.LiveData<java.util.List<net.privevo.reader.data.model.Book>> ViewModelSimilarBooks, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShortInfoBlock(net.privevo.reader.databinding.BookShortInfoBlockBinding ShortInfoBlock, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBook(androidx.lifecycle.LiveData<net.privevo.reader.data.model.Book> ViewModelBook, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBookInfoTop(net.privevo.reader.databinding.BookInfoTopBinding BookInfoTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfflineMode(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelOfflineMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(net.privevo.reader.databinding.LoadingStateBinding LoadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOwnReview(androidx.lifecycle.LiveData<net.privevo.reader.data.model.Review> ViewModelOwnReview, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two stages. First it reads inputs and records which branch each condition took as
     * extra bits in the local dirtyFlags. Later blocks test those bits, so a value is read only
     * when some view needs it. Then every view setter runs under the mask of the inputs it depends
     * on.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookInfoViewModel viewModel = mViewModel;
        List<Review> viewModelBookComments = null;
        int nestedScrollViewVisibility = 0;
        boolean viewModelIsDescriptionLoaded = false;
        String viewModelAboutBookAndAuthorHtml = null;
        boolean viewModelIsInLoadingState = false;
        boolean notInLoadingState = false;
        RequestState viewModelRequestStateBookValue = null;
        LiveData viewModelBook = null;
        Book viewModelBookValue = null;
        String descriptionTitle = null;
        boolean viewModelOfflineModeValue = false;
        int ownRating = 0;
        int offlineModeVisibility = 0;

        // 0x6ab is the union of the view model, invalidation and the five LiveData bits. If only
        // an included binding changed (0x4, 0x10 or 0x40), all the reading is skipped and only the
        // included bindings run at the end.
        if ((dirtyFlags & 0x6abL) != 0) {
            // With a null view model these keep their defaults: not loading, description not
            // loaded and null HTML.
            long viewModelDirtyFlags = dirtyFlags & 0x600L;
            if (viewModelDirtyFlags != 0) {
                if (viewModel != null) {
                    viewModelIsDescriptionLoaded = viewModel.isDescriptionLoaded();
                    viewModelAboutBookAndAuthorHtml = viewModel.aboutBookAndAuthorHtml();
                    viewModelIsInLoadingState = viewModel.isInLoadingState();
                }
                if (viewModelDirtyFlags != 0) {
                    // 0x200000 (not loading) later allows isInErrorState to be read. 0x400000
                    // marks the loading branch, where that read is skipped.
                    if (viewModelIsInLoadingState) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                notInLoadingState = !viewModelIsInLoadingState;
                if ((dirtyFlags & 0x600L) != 0) {
                    if (notInLoadingState) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }
            }
            // Re-registering slot 0 moves the observer to the current view model's LiveData, or
            // drops it when the result is null, so later changes come back as bit 0x1.
            if ((dirtyFlags & 0x601L) != 0) {
                LiveData viewModelRequestStateBook = null;
                if (viewModel != null) {
                    viewModelRequestStateBook = viewModel.getRequestStateBook();
                }
                updateLiveDataRegistration(0, viewModelRequestStateBook);
                if (viewModelRequestStateBook != null) {
                    viewModelRequestStateBookValue = (RequestState) viewModelRequestStateBook.getValue();
                }
            }
            // The book is needed for the description title whenever the view model or the book
            // itself changes.
            if ((dirtyFlags & 0x608L) != 0) {
                if (viewModel != null) {
                    viewModelBook = viewModel.getBook();
                }
                updateLiveDataRegistration(3, viewModelBook);
                if (viewModelBook != null) {
                    viewModelBookValue = (Book) viewModelBook.getValue();
                }
                String viewModelBookTitle = viewModelBookValue != null ? viewModelBookValue.getTitle() : null;
                // The title is formatted into a string resource. When there is no book, null is
                // passed as the argument.
                descriptionTitle = descriptionTitleTextView.getResources().getString(R.string.book_description, viewModelBookTitle);
            }
            // Offline mode is read whenever offline mode, the book or the similar-books list
            // changes, because it decides whether those sections are shown at all.
            if ((dirtyFlags & 0x62aL) != 0) {
                LiveData viewModelOfflineMode = null;
                if (viewModel != null) {
                    viewModelOfflineMode = viewModel.getOfflineMode();
                }
                updateLiveDataRegistration(5, viewModelOfflineMode);
                // safeUnbox turns a null Boolean into false, so a missing or unset value counts as
                // online.
                viewModelOfflineModeValue = ViewDataBinding.safeUnbox(viewModelOfflineMode != null ? (Boolean) viewModelOfflineMode.getValue() : null);
                // 0x2000000000 (online) later allows displayShowAllCategoriesButton to be read.
                // Offline mode hides that button regardless of its value.
                if ((dirtyFlags & 0x620L) != 0) {
                    if (viewModelOfflineModeValue) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                // The five online bits enable the reads of the book's series flag, comments and
                // categories further down. When offline, none of them is set, and those sections
                // are forced hidden later.
                if ((dirtyFlags & 0x628L) != 0) {
                    if (viewModelOfflineModeValue) {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                // 0x800000000 (online) allows the similar-books list to be read. Offline, the list
                // is never read.
                if ((dirtyFlags & 0x622L) != 0) {
                    if (viewModelOfflineModeValue) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                // When online this stays 0, which is View.VISIBLE, so the Group and the
                // show-all-comments button are shown.
                if ((dirtyFlags & 0x620L) != 0 && viewModelOfflineModeValue) {
                    offlineModeVisibility = View.GONE;
                }
            }
            // Tracks the user's own review so the rating bar follows it.
            if ((dirtyFlags & 0x680L) != 0) {
                LiveData viewModelOwnReview = null;
                if (viewModel != null) {
                    viewModelOwnReview = viewModel.getOwnReview();
                }
                updateLiveDataRegistration(7, viewModelOwnReview);
                Review viewModelOwnReviewValue = null;
                if (viewModelOwnReview != null) {
                    viewModelOwnReviewValue = (Review) viewModelOwnReview.getValue();
                }
                // With no review, or a review without a rating, safeUnbox yields 0.
                ownRating = ViewDataBinding.safeUnbox(viewModelOwnReviewValue != null ? viewModelOwnReviewValue.getRating() : null);
            }
        }
        boolean viewModelSimilarBooksIsEmpty = false;
        // Reached only when online. A null list leaves isEmpty false, so the similar-books section
        // stays visible.
        if ((dirtyFlags & 0x800000000L) != 0) {
            LiveData viewModelSimilarBooks = null;
            if (viewModel != null) {
                viewModelSimilarBooks = viewModel.getSimilarBooks();
            }
            updateLiveDataRegistration(1, viewModelSimilarBooks);
            List viewModelSimilarBooksValue = null;
            if (viewModelSimilarBooks != null) {
                viewModelSimilarBooksValue = (List) viewModelSimilarBooks.getValue();
            }
            if (viewModelSimilarBooksValue != null) {
                viewModelSimilarBooksIsEmpty = viewModelSimilarBooksValue.isEmpty();
            }
        }
        boolean notPartOfSeries = false;
        int separator5Visibility = 0;
        boolean viewModelBookCategoriesIsEmpty = false;
        boolean viewModelBookCommentsIsEmpty = false;
        int firstToCommentButtonVisibility = 0;
        // 0x8288800000 is the union of the five online bits set when the book or offline state
        // changed. The book is read again here because the earlier read runs under a different
        // mask. Registering slot 3 again keeps the same observer.
        if ((dirtyFlags & 0x8288800000L) != 0) {
            if (viewModel != null) {
                viewModelBook = viewModel.getBook();
            }
            updateLiveDataRegistration(3, viewModelBook);
            if (viewModelBook != null) {
                viewModelBookValue = (Book) viewModelBook.getValue();
            }
            // When the category list is null, isEmpty stays false and the categories views stay
            // visible.
            if ((dirtyFlags & 0x80000000L) != 0) {
                List<Category> viewModelBookCategories = null;
                if (viewModelBookValue != null) {
                    viewModelBookCategories = viewModelBookValue.getCategories();
                }
                if (viewModelBookCategories != null) {
                    viewModelBookCategoriesIsEmpty = viewModelBookCategories.isEmpty();
                }
            }
            // 0x208000000 covers both online bits that need the comments.
            if ((dirtyFlags & 0x208000000L) != 0) {
                if (viewModelBookValue != null) {
                    viewModelBookComments = viewModelBookValue.getComments();
                }
                if (viewModelBookComments != null) {
                    viewModelBookCommentsIsEmpty = viewModelBookComments.isEmpty();
                }
                if ((dirtyFlags & 0x200000000L) != 0) {
                    if (viewModelBookCommentsIsEmpty) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                // The first-to-comment button is shown only for an empty comment list. Example:
                // comments [] makes isEmpty true, so the value stays 0 (VISIBLE). A null list
                // leaves isEmpty false, so the button is GONE.
                if ((dirtyFlags & 0x200000000L) != 0 && !viewModelBookCommentsIsEmpty) {
                    firstToCommentButtonVisibility = View.GONE;
                }
            }
            // The series flag drives both the series views, through notPartOfSeries, and
            // separator5.
            if ((dirtyFlags & 0x8000800000L) != 0) {
                boolean viewModelBookIsPartOfSeries = false;
                if (viewModelBookValue != null) {
                    viewModelBookIsPartOfSeries = viewModelBookValue.isPartOfSeries();
                }
                if ((dirtyFlags & 0x800000L) != 0) {
                    if (viewModelBookIsPartOfSeries) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x8000000000L) != 0) {
                    notPartOfSeries = !viewModelBookIsPartOfSeries;
                }
                if ((dirtyFlags & 0x800000L) != 0) {
                    // When there is no book value, isPartOfSeries stays false, so separator5 is
                    // GONE.
                    separator5Visibility = viewModelBookIsPartOfSeries ? View.VISIBLE : View.GONE;
                }
            }
        }
        // later also true while loading, so it hides the scroll view in either state
        boolean viewModelIsInErrorState = false;
        boolean hasContent = false;
        // The error state is read only on the not-loading branches. hasContent is true only when
        // the view model changed, loading is false and there is no error.
        if ((dirtyFlags & 0x40000200000L) != 0) {
            if (viewModel != null) {
                viewModelIsInErrorState = viewModel.isInErrorState();
            }
            if ((dirtyFlags & 0x40000000000L) != 0) {
                hasContent = !viewModelIsInErrorState;
            }
        }
        // Set only when online. When the view model says not to display the button, it becomes
        // INVISIBLE, which keeps its space in the layout, rather than GONE.
        long showAllCategoriesDirtyFlags = dirtyFlags & 0x2000000000L;
        int showAllCategoriesVisibility = 0;
        if (showAllCategoriesDirtyFlags != 0) {
            boolean viewModelDisplayShowAllCategoriesButton = false;
            if (viewModel != null) {
                viewModelDisplayShowAllCategoriesButton = viewModel.displayShowAllCategoriesButton();
            }
            if (showAllCategoriesDirtyFlags != 0) {
                if (viewModelDisplayShowAllCategoriesButton) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if (!viewModelDisplayShowAllCategoriesButton) {
                showAllCategoriesVisibility = View.INVISIBLE;
            }
        }
        // Example: loading true makes the error flag true and hasContent false, so the scroll view
        // is GONE. Loading false with no error gives hasContent true and a VISIBLE scroll view.
        long loadingDirtyFlags = dirtyFlags & 0x600L;
        if (loadingDirtyFlags != 0) {
            if (viewModelIsInLoadingState) {
                viewModelIsInErrorState = true;
            }
            if (!notInLoadingState) {
                hasContent = false;
            }
            if (loadingDirtyFlags != 0) {
                if (viewModelIsInErrorState) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            nestedScrollViewVisibility = viewModelIsInErrorState ? View.GONE : View.VISIBLE;
        }
        else {
            // hasContent is applied only under the 0x600 mask, so this value is never written to a
            // view.
            hasContent = false;
        }
        long offlineBookDirtyFlags = dirtyFlags & 0x628L;
        int categoriesVisibility = 0;
        int commentsRecyclerViewVisibility = 0;
        int seriesVisibility = 0;
        // Runs when the view model, invalidation, offline mode or the book changed, and turns the
        // flags computed above into visibilities for the comments, categories and series sections.
        if (offlineBookDirtyFlags != 0) {
            // Offline overrides the book's data. Every book-dependent section and the
            // first-to-comment button are hidden, even though the book's lists were never read.
            if (viewModelOfflineModeValue) {
                separator5Visibility = View.GONE;
                viewModelBookCommentsIsEmpty = true;
                viewModelBookCategoriesIsEmpty = true;
                firstToCommentButtonVisibility = View.GONE;
                notPartOfSeries = true;
            }
            if (offlineBookDirtyFlags != 0) {
                if (viewModelBookCommentsIsEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x628L) != 0) {
                if (viewModelBookCategoriesIsEmpty) {
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                }
            }
            if ((dirtyFlags & 0x628L) != 0) {
                if (notPartOfSeries) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            // An empty comment list hides the list itself. The first-to-comment button, computed
            // earlier, takes its place.
            commentsRecyclerViewVisibility = viewModelBookCommentsIsEmpty ? View.GONE : View.VISIBLE;
            categoriesVisibility = viewModelBookCategoriesIsEmpty ? View.GONE : View.VISIBLE;
            seriesVisibility = notPartOfSeries ? View.GONE : View.VISIBLE;
        }
        else {
            // Outside the 0x628 mask these values are not applied, so resetting them to 0 has no
            // effect on the views.
            firstToCommentButtonVisibility = 0;
            separator5Visibility = 0;
        }
        // The similar-books section depends on offline mode and the list, and is updated when
        // either changes or the view model is replaced.
        long similarBooksDirtyFlags = dirtyFlags & 0x622L;
        int similarBooksVisibility = 0;
        if (similarBooksDirtyFlags != 0) {
            // Offline, the list was never read, so it is treated as empty. That makes the heading,
            // list, separator and show-all button all GONE.
            if (viewModelOfflineModeValue) {
                viewModelSimilarBooksIsEmpty = true;
            }
            if (similarBooksDirtyFlags != 0) {
                if (viewModelSimilarBooksIsEmpty) {
                        dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000L;
                }
            }
            similarBooksVisibility = viewModelSimilarBooksIsEmpty ? View.GONE : View.VISIBLE;
        }
        // Offline mode alone decides the Group and the show-all-comments button. For the
        // show-all-categories button it overrides the view model's choice.
        long offlineDirtyFlags = dirtyFlags & 0x620L;
        int showAllCategoriesButtonVisibility = 0;
        if (offlineDirtyFlags != 0) {
            // Offline gives GONE. Online it uses the value computed earlier: VISIBLE (0), or
            // INVISIBLE when the view model says not to display the button.
            showAllCategoriesButtonVisibility = viewModelOfflineModeValue ? View.GONE : showAllCategoriesVisibility;
        }
        // The included top and short-info bindings receive the same view model and are executed at
        // the end of this pass.
        if ((dirtyFlags & 0x600L) != 0) {
            BindingAdaptersKt.bindHtmlFromString(this.aboutBookTextView, viewModelAboutBookAndAuthorHtml);
            this.aboutLoadingView.setEnabled(viewModelIsDescriptionLoaded);
            this.bookInfoTop.setBookInfoViewModel(viewModel);
            this.loadingState.setHasContent(hasContent);
            this.nestedScrollView.setVisibility(nestedScrollViewVisibility);
            this.shortInfoBlock.setBookInfoViewModel(viewModel);
        }
        // The categories card, title and separator4 share one visibility, as do the series
        // heading, list and show-all button.
        if ((dirtyFlags & 0x628L) != 0) {
            this.categoriesCardView.setVisibility(categoriesVisibility);
            this.categoriesTitleTextView.setVisibility(categoriesVisibility);
            this.commentsRecyclerView.setVisibility(commentsRecyclerViewVisibility);
            this.firstToCommentButton.setVisibility(firstToCommentButtonVisibility);
            this.separator4.setVisibility(categoriesVisibility);
            this.separator5.setVisibility(separator5Visibility);
            this.seriesBooksTextView.setVisibility(seriesVisibility);
            this.seriesRecyclerView.setVisibility(seriesVisibility);
            this.showAllSeriesButton.setVisibility(seriesVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionTitleTextView, descriptionTitle);
        }
        // The loading-state include shows the state of the view model's book request, not the
        // mRequestState field.
        if ((dirtyFlags & 0x601L) != 0) {
            this.loadingState.setRequestState(viewModelRequestStateBookValue);
        }
        // Applied only when offline mode, the view model or invalidation changed.
        if (offlineDirtyFlags != 0) {
            this.mboundView7.setVisibility(offlineModeVisibility);
            this.showAllCategoriesButton.setVisibility(showAllCategoriesButtonVisibility);
            this.showAllCommentsButton.setVisibility(offlineModeVisibility);
        }
        // Fills the rating bar with ownRating, which is 0 when there is no review.
        if ((dirtyFlags & 0x680L) != 0) {
            RatingBarBindingAdapter.setRating(this.ownRatingBar, ownRating);
        }
        if ((dirtyFlags & 0x622L) != 0) {
            this.separator6.setVisibility(similarBooksVisibility);
            this.showAllSimilarButton.setVisibility(similarBooksVisibility);
            this.similarBooksRecyclerView.setVisibility(similarBooksVisibility);
            this.similarBooksTextView.setVisibility(similarBooksVisibility);
        }
        // The included bindings run last, after their variables were set above, so they render in
        // the same pass as this layout.
        executeBindingsOn(loadingState);
        executeBindingsOn(bookInfoTop);
        executeBindingsOn(shortInfoBlock);
    }


}
