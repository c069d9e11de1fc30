/*
 * Binds one horizontal personal-list row: the list's title and type-based icon, a book count, a
 * click listener on the title button, and an empty-list message whose text and visibility come
 * from two LiveData values on the view model. It also passes hasContent and requestState to an
 * included book-list binding. Each setter stores its value, sets one dirty bit and asks for a
 * rebind. executeBindings then takes and clears all bits under the lock, updates only the views
 * whose inputs changed, and finally runs the included binding's own pending work. Observed slot 0
 * is the included binding, and slots 1 and 2 are the two LiveData values.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import net.privevo.reader.BR;

public class ListItemHorizontalPersonalListBindingImpl extends ListItemHorizontalPersonalListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots, 0 to 6. The root (slot 0) includes book_list_horizontal, whose
        // binding is placed in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"book_list_horizontal"},
            new int[] {6},
            new int[] {net.privevo.reader.R.layout.book_list_horizontal});
        // No view is looked up by id, so every bound view is found through the tags in the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ListItemHorizontalPersonalListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-element array in slot order. The private constructor casts
        // each index to its view type, so the indices must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemHorizontalPersonalListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: the included books binding, the
        // empty-message LiveData and the empty-visible LiveData, in the order onFieldChange
        // switches on.
        super(bindingComponent, root, 3
            , (net.privevo.reader.databinding.BookListHorizontalBinding) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        // Ties the included binding to this one, so its changes reach onFieldChange as field 0.
        setContainedBinding(this.books);
        // Clears the mapping tags now that each view is held in a field.
        this.categoryImageView.setTag(null);
        this.categoryNameTextView.setTag(null);
        this.itemsCount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.titleButton.setTag(null);
        // Stores this binding on the root, so a later bind or lookup on that view returns it.
        setRootTag(root);
        // Schedules the first full bind. Without it the row would show nothing until some setter
        // ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 means "everything". Every mask tested in executeBindings includes it,
                // so this one bit rebinds every view. The value is assigned rather than ORed,
                // because a full pass covers all other bits.
                mDirtyFlags = 0x200L;
        }
        // The included binding keeps its own dirty flags, so it must be invalidated separately.
        books.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit, or if the included binding still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (books.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not taken.
        boolean variableSet = true;
        if (BR.personalList == variableId) {
            setPersonalList((net.privevo.reader.data.model.PersonalList) variable);
        }
        else if (BR.hasContent == variableId) {
            // The cast unboxes, so a null value here throws NullPointerException instead of
            // setting false.
            setHasContent((boolean) variable);
        }
        else if (BR.requestState == variableId) {
            setRequestState((net.privevo.reader.data.model.RequestState) variable);
        }
        else if (BR.booksCount == variableId) {
            setBooksCount((java.lang.String) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((net.privevo.reader.viewmodel.PersonalBookListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPersonalList(@Nullable net.privevo.reader.data.model.PersonalList PersonalList) {
        // Every setter follows the same order: store the field, OR in its bit under the lock,
        // notify property observers, then request a rebind. Several calls before the next frame
        // fold into one executeBindings pass.
        this.mPersonalList = PersonalList;
        synchronized(this) {
            // Bit 0x8 drives the icon and the title text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.personalList);
        super.requestRebind();
    }
    @Override
    public void setHasContent(boolean hasContent) {
        this.mHasContent = hasContent;
        synchronized(this) {
            // Bit 0x10 only drives the hasContent value passed to the included binding.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.hasContent);
        super.requestRebind();
    }
    @Override
    public void setRequestState(@Nullable net.privevo.reader.data.model.RequestState requestState) {
        this.mRequestState = requestState;
        synchronized(this) {
            // Bit 0x20 only drives the requestState passed to the included binding.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.requestState);
        super.requestRebind();
    }
    @Override
    public void setBooksCount(@Nullable java.lang.String booksCount) {
        this.mBooksCount = booksCount;
        synchronized(this) {
            // Bit 0x40 only drives the items-count text.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.booksCount);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Bit 0x80 only drives the title button's listener.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable net.privevo.reader.viewmodel.PersonalBookListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x100 is in both LiveData masks (0x302, 0x304). A new view model makes both
            // LiveData values be read again and re-registered.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding gets the same lifecycle owner, so any LiveData it observes follows
        // this row's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        books.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the count of 3 given to the constructor. Any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeBooks((net.privevo.reader.databinding.BookListHorizontalBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPersonalListEmptyMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPersonalListEmptyVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBooks(net.privevo.reader.databinding.BookListHorizontalBinding Books, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1. For example, a single-property
        // change with another fieldId returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPersonalListEmptyMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelPersonalListEmptyMessage, int fieldId) {
        // A new value in the empty-message LiveData sets bit 0x2, which the 0x302 mask picks up to
        // reset the text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPersonalListEmptyVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPersonalListEmptyVisible, int fieldId) {
        // A new value in the empty-visible LiveData sets bit 0x4, which the 0x304 mask picks up to
        // reset visibility.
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
        // Snapshot and clear under the lock. A setter that runs during this pass sets its bit
        // again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String personalListListType = null;
        boolean hasContent = mHasContent;
        net.privevo.reader.viewmodel.PersonalBookListViewModel viewModel = mViewModel;
        java.lang.String booksCount = mBooksCount;
        net.privevo.reader.data.model.PersonalList personalList = mPersonalList;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPersonalListEmptyVisible = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPersonalListEmptyMessage = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPersonalListEmptyVisibleGetValue = false;
        java.lang.String personalListTitle = null;
        java.lang.Boolean viewModelPersonalListEmptyVisibleGetValue = null;
        net.privevo.reader.data.model.RequestState requestState = mRequestState;
        java.lang.String viewModelPersonalListEmptyMessageGetValue = null;
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0x306 covers the empty message (0x2), empty visible (0x4), the view model (0x100) and
        // the full-rebind bit (0x200).
        if ((dirtyFlags & 0x306L) != 0) {

            if ((dirtyFlags & 0x302L) != 0) {

                if (viewModel != null) {
                    // read viewModel.personalListEmptyMessage
                    viewModelPersonalListEmptyMessage = viewModel.getPersonalListEmptyMessage();
                }
                // Points observed slot 1 at whichever LiveData was just read. Swapping view models
                // therefore moves observation to the new model's LiveData.
                updateLiveDataRegistration(1, viewModelPersonalListEmptyMessage);


                if (viewModelPersonalListEmptyMessage != null) {
                    // read viewModel.personalListEmptyMessage.getValue()
                    viewModelPersonalListEmptyMessageGetValue = viewModelPersonalListEmptyMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                if (viewModel != null) {
                    // read viewModel.personalListEmptyVisible
                    viewModelPersonalListEmptyVisible = viewModel.getPersonalListEmptyVisible();
                }
                // Same as slot 1, but for the visibility LiveData in slot 2.
                updateLiveDataRegistration(2, viewModelPersonalListEmptyVisible);


                if(viewModelPersonalListEmptyVisible != null) {
                    // read viewModel.personalListEmptyVisible.getValue()
                    viewModelPersonalListEmptyVisibleGetValue = viewModelPersonalListEmptyVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.personalListEmptyVisible != null ? viewModel.personalListEmptyVisible.getValue() : null)
                androidxDatabindingViewDataBindingSafeUnboxViewModelPersonalListEmptyVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPersonalListEmptyVisibleGetValue);
            }
        }
        if ((dirtyFlags & 0x208L) != 0) {



                // A null list leaves the title and type null. The icon adapter and the text then
                // receive null.
                if (personalList != null) {
                    // read personalList.title
                    personalListTitle = personalList.getTitle();
                    // read personalList.listType
                    personalListListType = personalList.getListType();
                }
        }
        if ((dirtyFlags & 0x210L) != 0) {

            // Both values are passed on only. The included binding's own executeBindings applies
            // them.
            this.books.setHasContent(hasContent);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            this.books.setRequestState(requestState);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            // The project adapter picks the icon from the list-type string.
            net.privevo.reader.adapter.BindingAdaptersKt.personalListIcon(this.categoryImageView, personalListListType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryNameTextView, personalListTitle);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemsCount, booksCount);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // mboundView5 is the empty-list message text. Its text and visibility update on
            // separate bits, so each can change alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPersonalListEmptyMessageGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            net.privevo.reader.adapter.BindingAdaptersKt.setIsVisible(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxViewModelPersonalListEmptyVisibleGetValue);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            // The listener sits on the title button, not on the row root.
            this.titleButton.setOnClickListener(clickListener);
        }
        // Runs the included binding's pending work now, so the values passed to it show in the
        // same pass.
        executeBindingsOn(books);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): books
        flag 1 (0x2L): viewModel.personalListEmptyMessage
        flag 2 (0x4L): viewModel.personalListEmptyVisible
        flag 3 (0x8L): personalList
        flag 4 (0x10L): hasContent
        flag 5 (0x20L): requestState
        flag 6 (0x40L): booksCount
        flag 7 (0x80L): clickListener
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
