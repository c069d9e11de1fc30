/*
 * Binds the book-details reviews section to a ReviewsViewModel, a RequestState and a hasContent
 * flag, and passes the last two on to an included reviews placeholder layout. Each setter stores
 * its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later snapshots
 * and clears those bits, then updates only the views whose inputs changed. The view model's
 * ownReview LiveData is observed as local field 0 and the included placeholder as field 1, so
 * changes to either come back through onFieldChange as bits in the same word. invalidateAll, also
 * called at the end of the constructor, marks everything dirty so the first pass sets every view.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.privevo.reader.BR;
import net.privevo.reader.R;

/**
 * Bits of mDirtyFlags: 0x1 means the ownReview LiveData changed, 0x2 the placeholder binding, 0x4
 * vm, 0x8 hasContent, 0x10 requestState and 0x20 everything. Bits 0x40 to 0x2000 are set only on
 * the local copy inside executeBindings, to record which side of each condition was taken.
 */
public class ItemBookDetailsReviewsBindingImpl extends ItemBookDetailsReviewsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine view slots. Slot 0, the root, includes the reviews placeholder layout, whose
        // binding lands in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"placeholder_list_reviews_horizontal"},
            new int[] {5},
            new int[] {net.privevo.reader.R.layout.placeholder_list_reviews_horizontal});
        // Views that have ids but no bound expressions take the slots after the bound ones:
        // separator 6, ratings title 7, barrier 8. The private constructor reads them from exactly
        // these positions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator, 6);
        sViewsWithIds.put(R.id.ratingsTitleTextView, 7);
        sViewsWithIds.put(R.id.barrier, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree once and fills a nine-slot array using the include and
     * id tables above; the private constructor then unpacks that array.
     */
    public ItemBookDetailsReviewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemBookDetailsReviewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, the ownReview LiveData and the placeholder
        // binding. The array slots must follow the order of the parent constructor's parameters.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (net.privevo.reader.databinding.PlaceholderListReviewsHorizontalBinding) bindings[5]
            , (android.widget.RatingBar) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[4]
            );
        // Clearing the tags removes the markers mapBindings used to locate these bound views.
        this.commentsRecyclerView.setTag(null);
        // Registers the included placeholder binding as contained by this one.
        setContainedBinding(this.listPlaceholder);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ownRatingBar.setTag(null);
        this.showAllCommentsButton.setTag(null);
        this.writeCommentButton.setTag(null);
        setRootTag(root);
        // Marks all inputs dirty and schedules the first bind, so the views do not keep their
        // layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Plain assignment is enough because 0x20 is part of every input mask that executeBindings
        // tests, so all inputs are re-read. The placeholder keeps its own flags, so it is
        // invalidated separately.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        listPlaceholder.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit, or if the included placeholder still
     * has pending bindings of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (listPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id. For ids this layout does not declare it changes nothing and
        // returns false.
        boolean variableSet = true;
        if (BR.requestState == variableId) {
            setRequestState((net.privevo.reader.data.model.RequestState) variable);
        }
        else if (BR.vm == variableId) {
            setVm((net.privevo.reader.viewmodel.ReviewsViewModel) variable);
        }
        else if (BR.hasContent == variableId) {
            setHasContent((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRequestState(@Nullable net.privevo.reader.data.model.RequestState RequestState) {
        // The value is stored before the bit is set under the lock, and executeBindings reads
        // values only after taking the bits, so any pass that sees 0x10 also reads the new value.
        this.mRequestState = RequestState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.requestState);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable net.privevo.reader.viewmodel.ReviewsViewModel Vm) {
        // Bit 0x4 feeds only mask 0x25, which drives the rating bar.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setHasContent(boolean hasContent) {
        // Bit 0x8 feeds masks 0x38 and 0x28: the visibility flags of the list and placeholder, and
        // the placeholder's own hasContent.
        this.mHasContent = hasContent;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.hasContent);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included placeholder gets the same lifecycle owner, so anything it observes follows
        // the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        listPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmOwnReview((androidx.lifecycle.LiveData<net.privevo.reader.data.model.Review>) object, fieldId);
            case 1 :
                return onChangeListPlaceholder((net.privevo.reader.databinding.PlaceholderListReviewsHorizontalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmOwnReview(androidx.lifecycle.LiveData<net.privevo.reader.data.model.Review> VmOwnReview, int fieldId) {
        // Only BR._all marks the rating inputs dirty. Any other field id returns false, and no
        // rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListPlaceholder(net.privevo.reader.databinding.PlaceholderListReviewsHorizontalBinding ListPlaceholder, int fieldId) {
        // Bit 0x2 is tested by none of the masks in executeBindings. The rebind it requests still
        // reaches executeBindingsOn for the placeholder at the end of the pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of having them lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.privevo.reader.viewmodel.ReviewsViewModel vm = mVm;
        boolean hasContent = mHasContent;
        net.privevo.reader.data.model.RequestState requestState = mRequestState;
        // Each local keeps its default 0, false or null unless its input bits are dirty, and it is
        // pushed to views only under that same mask.
        int vmOwnReviewRating = 0;
        java.lang.Integer vmOwnReviewGetValueRating = null;
        boolean requestStateSuccessful = false;
        androidx.lifecycle.LiveData<net.privevo.reader.data.model.Review> vmOwnReview = null;
        int requestStatePendingViewINVISIBLEViewVISIBLE = 0;
        net.privevo.reader.data.model.Review vmOwnReviewRatingAndroidxLifecycleLiveDataNetPrivevoReaderDataModelReviewGetValue = null;
        boolean requestStateSuccessfulNot = false;
        boolean requestStatePending = false;
        boolean requestStateSuccessfulHasContent = false;
        boolean hasContentNot = false;
        boolean hasContentRequestStatePending = false;

        // Mask 0x25 covers an ownReview change, a new vm, or invalidateAll.
        if ((dirtyFlags & 0x25L) != 0) {



                if (vm != null) {
                    // read vm.ownReview
                    vmOwnReview = vm.getOwnReview();
                }
                // Registering field 0 on every pass moves observation to the current vm's LiveData
                // and unregisters any earlier one. A null vm registers nothing.
                updateLiveDataRegistration(0, vmOwnReview);


                if (vmOwnReview != null) {
                    // read vm.ownReview.getValue()
                    vmOwnReviewRatingAndroidxLifecycleLiveDataNetPrivevoReaderDataModelReviewGetValue = vmOwnReview.getValue();
                }


                // A null vm, a null LiveData value and a null rating all become 0 through
                // safeUnbox, so the rating bar then gets 0.
                if (vmOwnReviewRatingAndroidxLifecycleLiveDataNetPrivevoReaderDataModelReviewGetValue != null) {
                    // read vm.ownReview.getValue().rating
                    vmOwnReviewGetValueRating = vmOwnReviewRatingAndroidxLifecycleLiveDataNetPrivevoReaderDataModelReviewGetValue.getRating();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.ownReview.getValue().rating)
                vmOwnReviewRating = androidx.databinding.ViewDataBinding.safeUnbox(vmOwnReviewGetValueRating);
        }
        // Mask 0x38 covers hasContent, requestState or invalidateAll. A null requestState leaves
        // successful false.
        if ((dirtyFlags & 0x38L) != 0) {



                if (requestState != null) {
                    // read requestState.successful
                    requestStateSuccessful = requestState.getSuccessful();
                }


                // The branch bits record which side each condition took: 0x800/0x400 for
                // successful, 0x80/0x40 for not successful, and later 0x200/0x100 and
                // 0x2000/0x1000 for pending.
                if ((dirtyFlags & 0x38L) != 0) {
                    if(requestStateSuccessful) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read !requestState.successful
                requestStateSuccessfulNot = !requestStateSuccessful;


                if ((dirtyFlags & 0x38L) != 0) {
                    if(requestStateSuccessfulNot) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }
        // pending is read only when the request was successful (bit 0x40). Otherwise it is forced
        // to true below without being read.
        if ((dirtyFlags & 0x40L) != 0) {



                if (requestState != null) {
                    // read requestState.pending
                    requestStatePending = requestState.getPending();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {



                // From here on, requestStatePending means "not successful or pending". For
                // example, successful=false and pending=false give true, so the show-all button
                // gets View.INVISIBLE. requestStateSuccessfulHasContent is true only when the
                // request succeeded and there is content.
                if(requestStateSuccessfulNot) {
                        requestStatePending = true;
                }


                // read requestState.successful ? hasContent : false
                requestStateSuccessfulHasContent = requestStateSuccessful ? hasContent : false;


                if ((dirtyFlags & 0x38L) != 0) {
                    if(requestStatePending) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x30L) != 0) {
                    if(requestStatePending) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                // The visibility constant is computed only under 0x30, the same mask as the block
                // that applies it.
                if ((dirtyFlags & 0x30L) != 0) {
                    // read requestState.pending ? View.INVISIBLE : View.VISIBLE
                    requestStatePendingViewINVISIBLEViewVISIBLE = ((requestStatePending) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {



                // read !hasContent
                hasContentNot = !hasContent;
        }
        if ((dirtyFlags & 0x38L) != 0) {



                // True when the request is not successful, is pending, or has no content. Example:
                // successful=true, pending=false and hasContent=false take the 0x100 side, so
                // hasContentNot is true and true is passed for the list.
                if(requestStatePending) {
                        hasContentRequestStatePending = true;
                }
                else {
                        hasContentRequestStatePending = hasContentNot;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // The placeholder root is flagged only when the request succeeded with content. The
            // list is flagged whenever it lacks a successful, non-pending result with content, so
            // when the request is pending with content, both get true.
            net.privevo.reader.adapter.BindingAdaptersKt.setIsInvisible(this.commentsRecyclerView, hasContentRequestStatePending);
            net.privevo.reader.adapter.BindingAdaptersKt.setIsInvisible(this.listPlaceholder.getRoot(), requestStateSuccessfulHasContent);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The rating is pushed only under 0x25, so a requestState change alone leaves the
            // rating bar's value untouched.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ownRatingBar, vmOwnReviewRating);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The placeholder receives the same hasContent and requestState values, each only when
            // its own bit or 0x20 is dirty.
            this.listPlaceholder.setHasContent(hasContent);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.listPlaceholder.setRequestState(requestState);
            // The rating bar and the write button are flagged whenever the request is not
            // successful. The show-all button becomes INVISIBLE, keeping its space, whenever the
            // request is not successful or is pending.
            net.privevo.reader.adapter.BindingAdaptersKt.setIsInvisible(this.ownRatingBar, requestStateSuccessfulNot);
            this.showAllCommentsButton.setVisibility(requestStatePendingViewINVISIBLEViewVISIBLE);
            net.privevo.reader.adapter.BindingAdaptersKt.setIsInvisible(this.writeCommentButton, requestStateSuccessfulNot);
        }
        // Runs the placeholder's pending bindings now, after its inputs were set above, so both
        // layouts update in the same pass.
        executeBindingsOn(listPlaceholder);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
