/*
 * Binds the re-engagement screen to three variables (a request state, the user's own review and a
 * ReengagementViewModel) and to the view model's recommended-books LiveData. It also pushes values
 * into two included bindings, one for the rating buttons and one for the loading state. Each
 * setter or observed change ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * later takes those bits and recomputes only the views whose inputs are marked. The
 * recommended-book list decides whether the RecyclerView or the empty view is shown, and what the
 * loading state is told about content.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.privevo.reader.BR;
import net.privevo.reader.R;

public class FragmentReengagementBindingImpl extends FragmentReengagementBinding  {

    /**
     * Describes the two included layouts for mapBindings: the view at binding index 1 hosts
     * rating_buttons, whose binding lands at index 6, and the view at index 3 hosts loading_state
     * at index 7; the 14 matches the size of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"rating_buttons"},
            new int[] {6},
            new int[] {R.layout.rating_buttons});
        sIncludes.setIncludes(3, 
            new String[] {"loading_state"},
            new int[] {7},
            new int[] {R.layout.loading_state});
        // Views that have an id but no binding expression are found by id and placed at indices 8
        // to 13 of the bindings array, which the constructor then casts into the parent's fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 8);
        sViewsWithIds.put(R.id.recommendBookButton, 9);
        sViewsWithIds.put(R.id.shareImageView, 10);
        sViewsWithIds.put(R.id.recommendTitleTextView, 11);
        sViewsWithIds.put(R.id.recommendSubTitleTextView, 12);
        sViewsWithIds.put(R.id.discoverMoreBooksButton, 13);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks the root hierarchy once and returns a 14-slot array laid out as sIncludes
     * and sViewsWithIds describe.
     */
    public FragmentReengagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentReengagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observable slots used by onFieldChange: 0 for the rating buttons, 1 for
        // the loading state, 2 for the recommended-books LiveData. The array indices must follow
        // the parent constructor's parameter order, since each is cast to the type expected at
        // that position.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[13]
            , (net.privevo.reader.databinding.LoadingStateBinding) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (net.privevo.reader.databinding.RatingButtonsBinding) bindings[6]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // Bound views carry layout tags that let mapBindings find them; once mapped, those tags
        // are cleared to null.
        this.moreBooksTextView.setTag(null);
        // Links the included binding to this one, so its changes come back through onFieldChange
        // slot 0 (slot 1 for the loading state below).
        setContainedBinding(this.ratingButtons);
        this.recommendBooksEmpty.setTag(null);
        this.recommendedBooksContainer.setTag(null);
        this.recommendedBooksRecyclerView.setTag(null);
        setContainedBinding(this.loadingState);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, then invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x40, a bit every mask in executeBindings contains, so the
     * next pass recomputes all views; the included bindings are fully invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        ratingButtons.invalidateAll();
        loadingState.invalidateAll();
        requestRebind();
    }

    /**
     * Work is pending if this binding has any dirty bit or either included binding has pending
     * work; the bits are read under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ratingButtons.hasPendingBindings()) {
            return true;
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable to its typed setter by BR id and returns false for an id this layout does
     * not declare; a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.requestState == variableId) {
            setRequestState((net.privevo.reader.data.model.RequestState) variable);
        }
        else if (BR.ownReview == variableId) {
            setOwnReview((net.privevo.reader.data.model.Review) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((net.privevo.reader.viewmodel.ReengagementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 feeds both the loading-state push (mask 0x48) and the empty-view visibility (mask
     * 0x6c).
     */
    public void setRequestState(@Nullable net.privevo.reader.data.model.RequestState RequestState) {
        this.mRequestState = RequestState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.requestState);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is tested only by mask 0x50, which passes the review into the rating buttons.
     */
    public void setOwnReview(@Nullable net.privevo.reader.data.model.Review OwnReview) {
        this.mOwnReview = OwnReview;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.ownReview);
        super.requestRebind();
    }
    /**
     * Bit 0x20 lies in masks 0x64 and 0x6c, so a new view model re-reads its recommended-books
     * LiveData and moves the slot 2 observation to it.
     */
    public void setViewModel(@Nullable net.privevo.reader.viewmodel.ReengagementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The included bindings get the same owner, so any LiveData they observe follows the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ratingButtons.setLifecycleOwner(lifecycleOwner);
        loadingState.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns true only when a handler set a dirty bit; an unknown slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRatingButtons((net.privevo.reader.databinding.RatingButtonsBinding) object, fieldId);
            case 1 :
                return onChangeLoadingState((net.privevo.reader.databinding.LoadingStateBinding) object, fieldId);
            case 2 :
                return onChangeViewModelRecommendedBooks((androidx.lifecycle.MutableLiveData<net.privevo.reader.data.model.RecommendedBookList>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change marks bit 0x1; no mask in executeBindings tests it, so the resulting
     * pass just ends by executing the included rating-buttons binding.
     */
    private boolean onChangeRatingButtons(net.privevo.reader.databinding.RatingButtonsBinding RatingButtons, int fieldId) {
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
    /**
     * Bit 0x4 is in masks 0x64 and 0x6c, so a new LiveData value recomputes the list views and the
     * empty view.
     */
    private boolean onChangeViewModelRecommendedBooks(androidx.lifecycle.MutableLiveData<net.privevo.reader.data.model.RecommendedBookList> ViewModelRecommendedBooks, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, so a change that arrives during the pass is
     * kept for the next one. Each read is null-checked; a missing view model, LiveData value or
     * book list leaves the defaults, which count as a non-empty list of zero books.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetTitle = null;
        boolean recommendBooksEmptyRecommendedBooksListGetBooksSizeRecommendedBooksListGetBooksSize0 = false;
        int viewModelRecommendedBooksRecommendedBooksListGetBooksIsEmpty = 0;
        boolean viewModelRecommendedBooksRecommendedBooksListIsEmpty = false;
        net.privevo.reader.data.model.RequestState requestState = mRequestState;
        int viewModelRecommendedBooksRecommendedBooksListGetBooksSize = 0;
        net.privevo.reader.data.model.Review ownReview = mOwnReview;
        net.privevo.reader.viewmodel.ReengagementViewModel viewModel = mViewModel;
        boolean requestStateSuccessful = false;
        int recommendBooksEmptyGoneRecommendedBooksVisibleRecommendedBooksIsEmptyRecommendBooksEmptyGoneRecommendedBooksVisible = 0;
        androidx.lifecycle.LiveData<net.privevo.reader.data.model.RecommendedBookList> viewModelRecommendedBooks = null;
        net.privevo.reader.data.model.RecommendedBookList viewModelRecommendedBooksRecommendedBooksList = null;
        java.util.List<net.privevo.reader.data.model.Book> viewModelRecommendedBooksRecommendedBooksListBooks = null;

        // A change to the view model, its LiveData, the request state or a full invalidate
        // re-reads the recommended books.
        if ((dirtyFlags & 0x6cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.recommendedBooks
                    viewModelRecommendedBooks = viewModel.getRecommendedBooks();
                }
                // Observes the LiveData in slot 2; when there is no view model, null is passed and
                // the earlier observation is dropped.
                updateLiveDataRegistration(2, viewModelRecommendedBooks);


                if (viewModelRecommendedBooks != null) {
                    // read viewModel.recommendedBooks.getValue()
                    viewModelRecommendedBooksRecommendedBooksList = viewModelRecommendedBooks.getValue();
                }


                if (viewModelRecommendedBooksRecommendedBooksList != null) {
                    // read viewModel.recommendedBooks.getValue().getBooks()
                    viewModelRecommendedBooksRecommendedBooksListBooks = viewModelRecommendedBooksRecommendedBooksList.getBooks();
                }


                if (viewModelRecommendedBooksRecommendedBooksListBooks != null) {
                    // read viewModel.recommendedBooks.getValue().getBooks().isEmpty()
                    viewModelRecommendedBooksRecommendedBooksListIsEmpty = viewModelRecommendedBooksRecommendedBooksListBooks.isEmpty();
                }
            // Bits above 0x40 record which branch was taken; only 0x400, set for an empty list, is
            // tested later, to decide whether the request state is read.
            if((dirtyFlags & 0x6cL) != 0) {
                if(viewModelRecommendedBooksRecommendedBooksListIsEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x64L) != 0) {
                if(viewModelRecommendedBooksRecommendedBooksListIsEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // Example: a list of 3 books gives isEmpty false, so the RecyclerView is VISIBLE,
            // hasContent is true (3 > 0) and the title comes from the list; an empty list gives
            // GONE and hasContent false.
            if ((dirtyFlags & 0x64L) != 0) {

                // read viewModelRecommendedBooksRecommendedBooksListIsEmpty ? View.GONE : View.VISIBLE
                viewModelRecommendedBooksRecommendedBooksListGetBooksIsEmpty = ((viewModelRecommendedBooksRecommendedBooksListIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                if (viewModelRecommendedBooksRecommendedBooksListBooks != null) {
                    // read viewModel.recommendedBooks.getValue().getBooks().size()
                    viewModelRecommendedBooksRecommendedBooksListGetBooksSize = viewModelRecommendedBooksRecommendedBooksListBooks.size();
                }


                // read viewModel.recommendedBooks.getValue().getBooks().size() > 0
                recommendBooksEmptyRecommendedBooksListGetBooksSizeRecommendedBooksListGetBooksSize0 = (viewModelRecommendedBooksRecommendedBooksListGetBooksSize) > (0);


                if (viewModelRecommendedBooksRecommendedBooksList != null) {
                    // read viewModel.recommendedBooks.getValue().getTitle()
                    viewModelGetTitle = viewModelRecommendedBooksRecommendedBooksList.getTitle();
                }
            }
        }
        // The success flag is read only for an empty list, because a non-empty list hides the
        // empty view whatever the request state.
        if ((dirtyFlags & 0x400L) != 0) {



                if (requestState != null) {
                    // read requestState.getSuccessful()
                    requestStateSuccessful = requestState.getSuccessful();
                }
        }
        // Example: an empty list with a successful request makes the empty view VISIBLE; a failed
        // or missing request, or any non-empty list, gives GONE.
        if ((dirtyFlags & 0x6cL) != 0) {

                // read viewModelRecommendedBooksRecommendedBooksListIsEmpty ? requestState.successful : false
                requestStateSuccessful = ((viewModelRecommendedBooksRecommendedBooksListIsEmpty) ? (requestStateSuccessful) : (false));

                if ((dirtyFlags & 0x6cL) != 0) {
                        if (requestStateSuccessful) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                }


                // read requestStateSuccessful ? View.VISIBLE : View.GONE
                recommendBooksEmptyGoneRecommendedBooksVisibleRecommendedBooksIsEmptyRecommendBooksEmptyGoneRecommendedBooksVisible = ((requestStateSuccessful) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x64 excludes the request-state bit, so a state change alone leaves the content
        // flag, title and RecyclerView untouched.
        if ((dirtyFlags & 0x64L) != 0) {

            this.loadingState.setHasContent(recommendBooksEmptyRecommendedBooksListGetBooksSizeRecommendedBooksListGetBooksSize0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreBooksTextView, viewModelGetTitle);
            this.recommendedBooksRecyclerView.setVisibility(viewModelRecommendedBooksRecommendedBooksListGetBooksIsEmpty);
        }
        // Only a new request state or a full invalidate pushes the state into the loading-state
        // binding.
        if ((dirtyFlags & 0x48L) != 0) {

            this.loadingState.setRequestState(requestState);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.ratingButtons.setOwnReview(ownReview);
        }
        if ((dirtyFlags & 0x6cL) != 0) {

            this.recommendBooksEmpty.setVisibility(recommendBooksEmptyGoneRecommendedBooksVisibleRecommendedBooksIsEmptyRecommendBooksEmptyGoneRecommendedBooksVisible);
        }
        // The included bindings run their own pending work last, after this pass has given them
        // their new values.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.ratingButtons);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.loadingState);
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
