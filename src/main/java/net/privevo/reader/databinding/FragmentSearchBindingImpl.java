/*
 * Drives the visibility of a search screen's sections from search results, request state and a
 * view model. Setters and change callbacks do no view work: they store values or OR bits into
 * mDirtyFlags, and the setters request a rebind. executeBindings later takes and clears those bits
 * under the lock, recomputes only the expressions whose inputs changed, and writes visibilities to
 * the views. Bits 0x1–0x400 mark changed inputs, with 0x400 meaning a full invalidation; higher
 * bits are set during the pass so that operands on the right of && and || are read only when their
 * result matters. The included loading-state binding receives requestState and is refreshed at the
 * end of each pass.
 */
package net.privevo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

import net.privevo.reader.BR;
import net.privevo.reader.data.model.Author;
import net.privevo.reader.data.model.Book;
import net.privevo.reader.data.model.Category;

public class FragmentSearchBindingImpl extends FragmentSearchBinding  {

    /**
     * Declares one included layout among 24 binding slots: loading_state at slot 13, included
     * under the root at slot 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"loading_state"},
            new int[] {13},
            new int[] {net.privevo.reader.R.layout.loading_state});
        // Views found by resource id get slots 14–23. They carry no expressions here and are only
        // handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(net.privevo.reader.R.id.titleTopTrendsTextView, 14);
        sViewsWithIds.put(net.privevo.reader.R.id.topTrendsLinearLayout, 15);
        sViewsWithIds.put(net.privevo.reader.R.id.titleAuthorsTextView, 16);
        sViewsWithIds.put(net.privevo.reader.R.id.authorsLinearLayout, 17);
        sViewsWithIds.put(net.privevo.reader.R.id.titleBooksTextView, 18);
        sViewsWithIds.put(net.privevo.reader.R.id.booksLinearLayout, 19);
        sViewsWithIds.put(net.privevo.reader.R.id.titleAudiobooksTextView, 20);
        sViewsWithIds.put(net.privevo.reader.R.id.audiobooksLinearLayout, 21);
        sViewsWithIds.put(net.privevo.reader.R.id.titleCategoriesTextView, 22);
        sViewsWithIds.put(net.privevo.reader.R.id.categoriesLinearLayout, 23);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 24 entries indexed as
        // declared above; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching the ids 0–2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (net.privevo.reader.databinding.LoadingStateBinding) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            );
        // Clears the tags on each view bound by index, from here through topTrendsGroup.
        this.audiobooksGroup.setTag(null);
        this.authorsGroup.setTag(null);
        this.booksGroup.setTag(null);
        this.categoriesGroup.setTag(null);
        this.emptyResultsTextView.setTag(null);
        this.emptySearchTextView.setTag(null);
        // Links the included loading-state binding to this one so it is handled as part of this
        // binding.
        setContainedBinding(this.loadingState);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scrollView.setTag(null);
        this.showAllAudiobooksTextView.setTag(null);
        this.showAllAuthorsButton.setTag(null);
        this.showAllBooksTextView.setTag(null);
        this.showAllCategoriesButton.setTag(null);
        this.topTrendsGroup.setTag(null);
        setRootTag(root);
        // This has to come after every field is assigned, because 0x400 is in every mask tested in
        // executeBindings, so the pass it schedules touches every view and also loadingState.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        loadingState.invalidateAll();
        requestRebind();
    }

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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isSearchEmpty == variableId) {
            setIsSearchEmpty((java.lang.Boolean) variable);
        }
        else if (BR.searchResult == variableId) {
            setSearchResult((net.privevo.reader.data.model.SearchResult) variable);
        }
        else if (BR.isSearchEmptyAudiobooks == variableId) {
            setIsSearchEmptyAudiobooks((java.lang.Boolean) variable);
        }
        else if (BR.searchQuery == variableId) {
            setSearchQuery((java.lang.String) variable);
        }
        else if (BR.requestState == variableId) {
            setRequestState((net.privevo.reader.data.model.RequestState) variable);
        }
        else if (BR.searchResultAudiobooks == variableId) {
            setSearchResultAudiobooks((net.privevo.reader.data.model.SearchResult) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((net.privevo.reader.viewmodel.SearchListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same steps: store the value, OR its own bit under the lock (0x8
     * here, then 0x10, 0x20, 0x40, 0x80, 0x100 and 0x200 below), notify observers of this binding,
     * and schedule a rebind. No view changes until executeBindings runs.
     */
    public void setIsSearchEmpty(@Nullable Boolean IsSearchEmpty) {
        this.mIsSearchEmpty = IsSearchEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isSearchEmpty);
        super.requestRebind();
    }
    public void setSearchResult(@Nullable net.privevo.reader.data.model.SearchResult SearchResult) {
        this.mSearchResult = SearchResult;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.searchResult);
        super.requestRebind();
    }
    public void setIsSearchEmptyAudiobooks(@Nullable Boolean IsSearchEmptyAudiobooks) {
        this.mIsSearchEmptyAudiobooks = IsSearchEmptyAudiobooks;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isSearchEmptyAudiobooks);
        super.requestRebind();
    }
    public void setSearchQuery(@Nullable String SearchQuery) {
        this.mSearchQuery = SearchQuery;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.searchQuery);
        super.requestRebind();
    }
    public void setRequestState(@Nullable net.privevo.reader.data.model.RequestState RequestState) {
        this.mRequestState = RequestState;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.requestState);
        super.requestRebind();
    }
    public void setSearchResultAudiobooks(@Nullable net.privevo.reader.data.model.SearchResult SearchResultAudiobooks) {
        this.mSearchResultAudiobooks = SearchResultAudiobooks;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.searchResultAudiobooks);
        super.requestRebind();
    }
    public void setViewModel(@Nullable net.privevo.reader.viewmodel.SearchListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTopTrendsVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeLoadingState((net.privevo.reader.databinding.LoadingStateBinding) object, fieldId);
            case 2 :
                return onChangeViewModelEmptyResultsMessageVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTopTrendsVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTopTrendsVisibility, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; a notice for a single property
        // returns false and marks nothing. The two handlers below work the same way with bits 0x2
        // and 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(net.privevo.reader.databinding.LoadingStateBinding LoadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyResultsMessageVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelEmptyResultsMessageVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // marks bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so the whole pass works on one consistent set of values.
        java.lang.Boolean isSearchEmpty = mIsSearchEmpty;
        net.privevo.reader.data.model.SearchResult searchResult = mSearchResult;
        java.lang.Boolean isSearchEmptyAudiobooks = mIsSearchEmptyAudiobooks;
        java.lang.String searchQuery = mSearchQuery;
        net.privevo.reader.data.model.RequestState requestState = mRequestState;
        net.privevo.reader.data.model.SearchResult searchResultAudiobooks = mSearchResultAudiobooks;
        net.privevo.reader.viewmodel.SearchListViewModel viewModel = mViewModel;
        // Defaults apply where a block is skipped: false for booleans, and 0, which equals
        // View.VISIBLE, for visibilities. A view whose block is skipped is not written at all.
        boolean hasAuthors = false;
        boolean hasMoreAuthors = false;
        boolean hasCategories = false;
        boolean hasMoreCategories = false;
        boolean hasBooks = false;
        boolean hasMoreBooks = false;
        boolean isLoading = false;
        boolean hasAudiobooks = false;
        boolean hasMoreAudiobooks = false;
        boolean notSearchEmpty = false;
        boolean notSearchEmptyAudiobooks = false;
        boolean hasBooksOrLoading = false;
        boolean hideEmptyResults = false;
        boolean notSuccessful = false;
        int topTrendsGroupVisibility = 0;
        int emptySearchTextViewVisibility = 0;
        int authorsGroupVisibility = 0;
        int booksGroupVisibility = 0;
        int categoriesGroupVisibility = 0;
        int showAllAuthorsVisibility = 0;
        int showAllBooksVisibility = 0;
        int showAllCategoriesVisibility = 0;
        int audiobooksGroupVisibility = 0;
        int showAllAudiobooksVisibility = 0;
        int emptyResultsTextViewVisibility = 0;
        int scrollViewVisibility = 0;

        // the extra flag bits record which branch each condition took, later blocks test them
        if (((dirtyFlags & 0x4d8L) != 0)) {
            // 0x418 (invalidation, isSearchEmpty, searchResult) gates the author and category
            // counts, which feed only the section groups and show-all buttons.
            if ((dirtyFlags & 0x418L) != 0) {
                List<Author> authors = null;
                List<Category> categories = null;
                if (searchResult != null) {
                    // read searchResult.authors
                    authors = searchResult.getAuthors();
                    // read searchResult.categories
                    categories = searchResult.getCategories();
                }
                // A null result or null list counts as 0 items. Example: 5 authors give hasAuthors
                // true and hasMoreAuthors true (5 > 4), while exactly 4 authors keep the section
                // but hide its show-all button.
                int authorsSize = (authors != null) ? authors.size() : 0;
                int categoriesSize = (categories != null) ? categories.size() : 0;
                hasAuthors = authorsSize > 0;
                hasMoreAuthors = authorsSize > 4;
                hasCategories = categoriesSize > 0;
                hasMoreCategories = categoriesSize > 4;
                dirtyFlags |= hasAuthors ? 0x4000000L : 0x2000000L;
                dirtyFlags |= hasMoreAuthors ? 0x1000000L : 0x800000L;
                dirtyFlags |= hasCategories ? 0x400000000000L : 0x200000000000L;
                dirtyFlags |= hasMoreCategories ? 0x1000L : 0x800L;
            }
            List<Book> books = null;
            if (searchResult != null) {
                // read searchResult.books
                books = searchResult.getBooks();
            }
            // The books list is read whenever the outer block runs, because hasBooks feeds both
            // the section visibility (0x418) and the empty-results text (0x4d0).
            int booksSize = (books != null) ? books.size() : 0;
            if ((dirtyFlags & 0x418L) != 0) {
                hasMoreBooks = booksSize > 4;
                dirtyFlags |= hasMoreBooks ? 0x400000000L : 0x200000000L;
            }
            hasBooks = booksSize > 0;
            if ((dirtyFlags & 0x418L) != 0) {
                dirtyFlags |= hasBooks ? 0x40000000L : 0x20000000L;
            }
            // This branch bit later decides whether isLoading must be read for hasBooks ||
            // isLoading.
            if ((dirtyFlags & 0x4d0L) != 0) {
                dirtyFlags |= hasBooks ? 0x100000000000L : 0x80000000000L;
            }
        }
        // Runs on invalidation or a new requestState. A null requestState leaves isLoading false.
        if (((dirtyFlags & 0x480L) != 0)) {
            if (requestState != null) {
                // read requestState.pending
                isLoading = requestState.getPending();
            }
            dirtyFlags |= isLoading ? 0x1000000000L : 0x800000000L;
        }
        // Mask 0x520 covers invalidation, isSearchEmptyAudiobooks and searchResultAudiobooks.
        // Audiobooks are the books list of the separate audiobook result, with the same thresholds
        // of more than 0 and more than 4.
        if (((dirtyFlags & 0x520L) != 0)) {
            List<Book> audiobooks = null;
            if (searchResultAudiobooks != null) {
                // read searchResultAudiobooks.books
                audiobooks = searchResultAudiobooks.getBooks();
            }
            int audiobooksSize = (audiobooks != null) ? audiobooks.size() : 0;
            hasAudiobooks = audiobooksSize > 0;
            hasMoreAudiobooks = audiobooksSize > 4;
            dirtyFlags |= hasAudiobooks ? 0x4000000000000L : 0x2000000000000L;
            dirtyFlags |= hasMoreAudiobooks ? 0x10000000000000L : 0x8000000000000L;
        }
        // 0x605 covers invalidation, a new view model, and either observed LiveData firing.
        if (((dirtyFlags & 0x605L) != 0)) {
            if (((dirtyFlags & 0x601L) != 0)) {
                LiveData<Integer> viewModelTopTrendsVisibility = null;
                if (viewModel != null) {
                    // read viewModel.topTrendsVisibility
                    viewModelTopTrendsVisibility = viewModel.getTopTrendsVisibility();
                }
                // Registers the current LiveData as local field 0 and replaces any earlier
                // instance, so its later changes come back through onFieldChange; a null view
                // model registers null.
                updateLiveDataRegistration(0, viewModelTopTrendsVisibility);
                // A null LiveData or a null value unboxes to 0, which is View.VISIBLE, so the
                // group stays shown until a value arrives.
                topTrendsGroupVisibility = ViewDataBinding.safeUnbox((viewModelTopTrendsVisibility != null) ? viewModelTopTrendsVisibility.getValue() : null);
            }
            if (((dirtyFlags & 0x604L) != 0)) {
                LiveData<Integer> viewModelEmptyResultsMessageVisibility = null;
                if (viewModel != null) {
                    // read viewModel.emptyResultsMessageVisibility
                    viewModelEmptyResultsMessageVisibility = viewModel.getEmptyResultsMessageVisibility();
                }
                // Same as above for local field 2. Its value sets emptySearchTextView, not
                // emptyResultsTextView.
                updateLiveDataRegistration(2, viewModelEmptyResultsMessageVisibility);
                emptySearchTextViewVisibility = ViewDataBinding.safeUnbox((viewModelEmptyResultsMessageVisibility != null) ? viewModelEmptyResultsMessageVisibility.getValue() : null);
            }
        }
        // The mask holds the true-branch bits of hasAuthors, hasMoreAuthors, hasBooks,
        // hasMoreBooks, hasCategories and hasMoreCategories, so !isSearchEmpty is read only if
        // some left operand of the && below is true. A null isSearchEmpty unboxes to false, so it
        // counts as not empty.
        if (((dirtyFlags & 0x400445001000L) != 0)) {
            // read !isSearchEmpty
            notSearchEmpty = !ViewDataBinding.safeUnbox(isSearchEmpty);
        }
        // In the same way, this is read only if hasAudiobooks or hasMoreAudiobooks is true.
        if (((dirtyFlags & 0x14000000000000L) != 0)) {
            // read !isSearchEmptyAudiobooks
            notSearchEmptyAudiobooks = !ViewDataBinding.safeUnbox(isSearchEmptyAudiobooks);
        }
        // Bit 0x80000000000 means hasBooks was false in a 0x4d0 pass, so hasBooks || isLoading
        // needs isLoading even when requestState did not change and the earlier read was skipped.
        if (((dirtyFlags & 0x80000000000L) != 0)) {
            if (requestState != null) {
                // read requestState.pending
                isLoading = requestState.getPending();
            }
            if ((dirtyFlags & 0x480L) != 0) {
                dirtyFlags |= isLoading ? 0x1000000000L : 0x800000000L;
            }
        }
        if (((dirtyFlags & 0x418L) != 0)) {
            // Each section and each show-all control needs both items and a non-empty search. For
            // example, 6 categories with isSearchEmpty true hide both the categories group and its
            // button.
            boolean showAllCategories = hasMoreCategories && notSearchEmpty;
            boolean showAllAuthors = hasMoreAuthors && notSearchEmpty;
            boolean showAuthors = hasAuthors && notSearchEmpty;
            boolean showBooks = hasBooks && notSearchEmpty;
            boolean showAllBooks = hasMoreBooks && notSearchEmpty;
            boolean showCategories = hasCategories && notSearchEmpty;
            dirtyFlags |= showAllCategories ? 0x40000000000L : 0x20000000000L;
            dirtyFlags |= showAllAuthors ? 0x40000L : 0x20000L;
            dirtyFlags |= showAuthors ? 0x4000000000L : 0x2000000000L;
            dirtyFlags |= showBooks ? 0x4000L : 0x2000L;
            dirtyFlags |= showAllBooks ? 0x10000L : 0x8000L;
            dirtyFlags |= showCategories ? 0x1000000000000L : 0x800000000000L;
            showAllCategoriesVisibility = showAllCategories ? View.VISIBLE : View.GONE;
            showAllAuthorsVisibility = showAllAuthors ? View.VISIBLE : View.GONE;
            authorsGroupVisibility = showAuthors ? View.VISIBLE : View.GONE;
            categoriesGroupVisibility = showCategories ? View.VISIBLE : View.GONE;
            booksGroupVisibility = showBooks ? View.VISIBLE : View.GONE;
            showAllBooksVisibility = showAllBooks ? View.VISIBLE : View.GONE;
        }
        if (((dirtyFlags & 0x4d0L) != 0)) {
            hasBooksOrLoading = hasBooks || isLoading;
            dirtyFlags |= hasBooksOrLoading ? 0x10000000L : 0x8000000L;
        }
        if (((dirtyFlags & 0x520L) != 0)) {
            boolean showAudiobooks = hasAudiobooks && notSearchEmptyAudiobooks;
            boolean showAllAudiobooks = hasMoreAudiobooks && notSearchEmptyAudiobooks;
            dirtyFlags |= showAudiobooks ? 0x100000000L : 0x80000000L;
            dirtyFlags |= showAllAudiobooks ? 0x10000000000L : 0x8000000000L;
            audiobooksGroupVisibility = showAudiobooks ? View.VISIBLE : View.GONE;
            showAllAudiobooksVisibility = showAllAudiobooks ? View.VISIBLE : View.GONE;
        }
        // Evaluated only when hasBooksOrLoading was false (bit 0x8000000), as the right operand of
        // the || below.
        boolean noSearchResult = (dirtyFlags & 0x8000000L) != 0 && searchResult == null;
        // Read only when isLoading was false (bit 0x800000000). A null requestState counts as not
        // successful.
        if ((dirtyFlags & 0x800000000L) != 0) {
            // read !requestState.successful
            notSuccessful = !(requestState != null ? requestState.getSuccessful() : false);
        }
        if (((dirtyFlags & 0x4d0L) != 0)) {
            hideEmptyResults = hasBooksOrLoading || noSearchResult;
            dirtyFlags |= hideEmptyResults ? 0x100000L : 0x80000L;
        }
        if (((dirtyFlags & 0x480L) != 0)) {
            // The scroll view hides while loading or after an unsuccessful request, so a null
            // requestState hides it as well.
            boolean hideScrollView = isLoading || notSuccessful;
            dirtyFlags |= hideScrollView ? 0x400000L : 0x200000L;
            scrollViewVisibility = hideScrollView ? View.GONE : View.VISIBLE;
        }
        // Checked only when hideEmptyResults was false (bit 0x80000). A null query counts as
        // length 0.
        boolean hasSearchQuery = (dirtyFlags & 0x80000L) != 0 && (searchQuery != null ? searchQuery.length() : 0) > 0;
        if (((dirtyFlags & 0x4d0L) != 0)) {
            // The empty-results text shows only when there are no books, nothing is pending, the
            // result is non-null, and the query is null or empty. Example: a non-null result with
            // 0 books, requestState not pending and query "" gives VISIBLE, while any query text
            // gives GONE.
            boolean hideEmptyResultsTextView = hideEmptyResults || hasSearchQuery;
            dirtyFlags |= hideEmptyResultsTextView ? 0x40000000000000L : 0x20000000000000L;
            emptyResultsTextViewVisibility = hideEmptyResultsTextView ? View.GONE : View.VISIBLE;
        }
        // Each view is written only if a mask covering its inputs is dirty, so unchanged views are
        // left alone.
        if ((dirtyFlags & 0x520L) != 0) {
            this.audiobooksGroup.setVisibility(audiobooksGroupVisibility);
            this.showAllAudiobooksTextView.setVisibility(showAllAudiobooksVisibility);
        }
        if ((dirtyFlags & 0x418L) != 0) {
            this.authorsGroup.setVisibility(authorsGroupVisibility);
            this.booksGroup.setVisibility(booksGroupVisibility);
            this.categoriesGroup.setVisibility(categoriesGroupVisibility);
            this.showAllAuthorsButton.setVisibility(showAllAuthorsVisibility);
            this.showAllBooksTextView.setVisibility(showAllBooksVisibility);
            this.showAllCategoriesButton.setVisibility(showAllCategoriesVisibility);
        }
        if ((dirtyFlags & 0x4d0L) != 0) {
            this.emptyResultsTextView.setVisibility(emptyResultsTextViewVisibility);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.emptySearchTextView.setVisibility(emptySearchTextViewVisibility);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            // requestState goes to the included binding before executeBindingsOn below runs that
            // binding's pending pass.
            this.loadingState.setRequestState(requestState);
            this.scrollView.setVisibility(scrollViewVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.topTrendsGroup.setVisibility(topTrendsGroupVisibility);
        }
        // Runs the included binding's updates in this same pass, so the loading state matches this
        // layout's visibilities.
        executeBindingsOn(loadingState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
