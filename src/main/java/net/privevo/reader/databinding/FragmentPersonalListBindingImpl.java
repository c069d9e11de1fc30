/*
 * Binds the personal-list fragment layout to five variables (offline mode, personal list, request
 * state, view format id and view model). It pushes their values into the root layout, an
 * empty-message TextView and two included bindings, bookCount and loadingState. Each setter stores
 * its value, sets one bit in mDirtyFlags and requests a rebind, while LiveData changes come
 * through onFieldChange and set their own bits. executeBindings takes and clears the flags under
 * the lock, reads only the values whose bits are set, updates the matching views and then runs the
 * included bindings. invalidateAll sets the 0x400 bit, which every view-update guard in
 * executeBindings includes, so a full pass writes every view.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.privevo.reader.BR;
import net.privevo.reader.R;

public class FragmentPersonalListBindingImpl extends FragmentPersonalListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) contains two included layouts: book_count goes into bindings slot 2
        // and loading_state into slot 3. The size 6 matches the six-slot array that mapBindings
        // fills in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"book_count", "loading_state"},
            new int[] {2, 3},
            new int[] {R.layout.book_count,
                R.layout.loading_state});
        // These views are located by id rather than by binding tag: refresh lands in slot 4 and
        // recyclerView in slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPersonalListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a six-element array, with slots 0 to 5, which
        // the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observable local fields, matching cases 0 to 4 in onFieldChange.
        // The array slots are cast and passed in the order the superclass constructor takes them.
        super(bindingComponent, root, 5
            , (net.privevo.reader.databinding.BookCountBinding) bindings[2]
            , (net.privevo.reader.databinding.LoadingStateBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        // Links each included binding to this one, so that rebind requests from the child are
        // routed through this binding.
        setContainedBinding(this.bookCount);
        setContainedBinding(this.loadingState);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags now that the views are held in fields.
        this.mboundView0.setTag(null);
        this.personalListEmptyTextView.setTag(null);
        // Associates the root view with this binding so that later lookups by view find it.
        setRootTag(root);
        // Forces the first executeBindings pass to write every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR, so the initial all-ones value is
                // replaced by just 0x400. Because 0x400 is part of every update mask, the next
                // pass still writes all views, and the children are invalidated separately.
                mDirtyFlags = 0x400L;
        }
        bookCount.invalidateAll();
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding's own flags are checked first, then each child's; a pending change
            // anywhere returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bookCount.hasPendingBindings()) {
            return true;
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false so callers can tell the variable is not part of this layout.
        // A value of the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.offlineMode == variableId) {
            // setOfflineMode takes a primitive boolean, so a null Boolean here throws
            // NullPointerException when it is unboxed.
            setOfflineMode((java.lang.Boolean) variable);
        }
        else if (BR.personalList == variableId) {
            setPersonalList((net.privevo.reader.data.model.PersonalList) variable);
        }
        else if (BR.requestState == variableId) {
            setRequestState((net.privevo.reader.data.model.RequestState) variable);
        }
        else if (BR.viewFormatId == variableId) {
            setViewFormatId((java.lang.String) variable);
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
    public void setOfflineMode(boolean OfflineMode) {
        // Bit 0x20 is part of the 0x460 mask, so changing offline mode recomputes the book count
        // passed to bookCount.
        this.mOfflineMode = OfflineMode;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.offlineMode);
        super.requestRebind();
    }
    @Override
    public void setPersonalList(net.privevo.reader.data.model.PersonalList PersonalList) {
        this.mPersonalList = PersonalList;
        synchronized(this) {
            // Bit 0x40 is also in the 0x460 mask, so a new list recomputes the count from
            // whichever source offline mode selects.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.personalList);
        super.requestRebind();
    }
    @Override
    public void setRequestState(net.privevo.reader.data.model.RequestState RequestState) {
        this.mRequestState = RequestState;
        synchronized(this) {
            // Bit 0x80 drives the 0x480 guard, which hands the same state to both bookCount and
            // loadingState.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.requestState);
        super.requestRebind();
    }
    @Override
    public void setViewFormatId(@Nullable java.lang.String ViewFormatId) {
        this.mViewFormatId = ViewFormatId;
        synchronized(this) {
            // Bit 0x100 drives the 0x500 guard, which forwards the id to bookCount only.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewFormatId);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable net.privevo.reader.viewmodel.PersonalBookListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 appears in the 0x602, 0x604 and 0x608 masks, so a new view model re-reads
            // and re-registers all three of its LiveData values.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to both included bindings so that their LiveData observation follows
        // the same lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        bookCount.setLifecycleOwner(lifecycleOwner);
        loadingState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1 to 3 are the slots passed to updateLiveDataRegistration in executeBindings. A true
        // result tells the base class a rebind is needed, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBookCount((net.privevo.reader.databinding.BookCountBinding) object, fieldId);
            case 1 :
                return onChangeViewModelHasContent((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPersonalListEmptyMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPersonalListEmptyVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeLoadingState((net.privevo.reader.databinding.LoadingStateBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for "all properties changed"
    private boolean onChangeBookCount(net.privevo.reader.databinding.BookCountBinding BookCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which the 0x602 guards test, so the value is re-read and passed to
     * loadingState.setHasContent.
     */
    private boolean onChangeViewModelHasContent(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which the 0x604 guards test, so the text view's message is refreshed.
     */
    private boolean onChangeViewModelPersonalListEmptyMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelPersonalListEmptyMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which the 0x608 guards test, so the text view's visibility is recomputed.
     */
    private boolean onChangeViewModelPersonalListEmptyVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPersonalListEmptyVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10 on a whole-object change of the included loadingState binding.
     */
    private boolean onChangeLoadingState(net.privevo.reader.databinding.LoadingStateBinding LoadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared inside the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start at 0, null or false. For example, if bit 0x602 is set but viewModel
        // is null, false is what gets passed to setHasContent.
        int offlineModeInt0Int1 = 0;
        boolean offlineMode = mOfflineMode;
        net.privevo.reader.data.model.PersonalList personalList = mPersonalList;
        net.privevo.reader.data.model.RequestState requestState = mRequestState;
        java.lang.String viewFormatId = mViewFormatId;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasContent = null;
        int integerValueBooksCountPersonalListInt0 = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPersonalListEmptyVisible = null;
        net.privevo.reader.viewmodel.PersonalBookListViewModel viewModel = mViewModel;
        java.lang.String viewModelPersonalListEmptyMessageGetValue = null;
        boolean viewModelHasContentGetValueBoolean = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPersonalListEmptyMessage = null;
        java.util.List<net.privevo.reader.data.model.Book> personalListGetBooks = null;
        boolean viewModelPersonalListEmptyVisibleGetValueBoolean = false;
        java.lang.Integer personalListGetBooksCount = null;
        int personalListGetBooksSize = 0;

        // Picks which branch of the count expression to evaluate: 0x1000 for offline mode,
        // otherwise 0x800. These two bits exist only in the local copy and are never stored in
        // mDirtyFlags.
        if ((dirtyFlags & 0x460L) != 0) {
            // offline mode counts the loaded books, otherwise the reported count is used
            if (offlineMode) {
                dirtyFlags |= 0x1000L;
            }
            else {
                dirtyFlags |= 0x800L;
            }
        }
        // The 0x60e mask groups the three LiveData bits together with the view-model and
        // full-invalidate bits.
        if ((dirtyFlags & 0x60eL) != 0) {


            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHasContent()
                        viewModelHasContent = viewModel.getHasContent();
                    }
                    // Registration runs even when the LiveData is null, which detaches whatever
                    // was observed in slot 1. A non-null LiveData reports later changes back as
                    // local field 1.
                    updateLiveDataRegistration(1, viewModelHasContent);


                    if (viewModelHasContent != null) {
                        // read viewModel.getHasContent().getValue()
                        viewModelHasContentGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasContent.getValue());
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPersonalListEmptyMessage()
                        viewModelPersonalListEmptyMessage = viewModel.getPersonalListEmptyMessage();
                    }
                    // Slot 2 tracks the message LiveData; if either the view model or the value is
                    // null, the message stays null.
                    updateLiveDataRegistration(2, viewModelPersonalListEmptyMessage);


                    if (viewModelPersonalListEmptyMessage != null) {
                        // read viewModel.getPersonalListEmptyMessage().getValue()
                        viewModelPersonalListEmptyMessageGetValue = viewModelPersonalListEmptyMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPersonalListEmptyVisible()
                        viewModelPersonalListEmptyVisible = viewModel.getPersonalListEmptyVisible();
                    }
                    // Slot 3 tracks the visibility LiveData; a missing value unboxes to false.
                    updateLiveDataRegistration(3, viewModelPersonalListEmptyVisible);


                    if (viewModelPersonalListEmptyVisible != null) {
                        // read viewModel.getPersonalListEmptyVisible().getValue()
                        viewModelPersonalListEmptyVisibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPersonalListEmptyVisible.getValue());
                    }
            }
        }
        if ((dirtyFlags & 0x1800L) != 0) {

                // Only the branch selected above runs, so offline mode never calls getBooksCount
                // and online mode never touches getBooks.
                if ((dirtyFlags & 0x800L) != 0) {

                        if (personalList != null) {
                            // read personalList.getBooksCount()
                            personalListGetBooksCount = personalList.getBooksCount();
                        }


                        // read personalList.getBooksCount().intValue()
                        integerValueBooksCountPersonalListInt0 = androidx.databinding.ViewDataBinding.safeUnbox(personalListGetBooksCount);
                }
                if ((dirtyFlags & 0x1000L) != 0) {

                        if (personalList != null) {
                            // read personalList.getBooks()
                            personalListGetBooks = personalList.getBooks();
                        }


                        // A null book list leaves the size at 0.
                        if (personalListGetBooks != null) {
                            // read personalList.getBooks().size()
                            personalListGetBooksSize = personalListGetBooks.size();
                        }
                }
        }
        if ((dirtyFlags & 0x460L) != 0) {

                // read offlineMode ? personalListGetBooksSize : integerValueBooksCountPersonalListInt0
                offlineModeInt0Int1 = ((offlineMode) ? (personalListGetBooksSize) : (integerValueBooksCountPersonalListInt0));
        }

        if ((dirtyFlags & 0x460L) != 0) {

            this.bookCount.setBookCount(offlineModeInt0Int1);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Sorting is turned off only on a full invalidation, because no setter sets 0x400.
            this.bookCount.setHasSorting(java.lang.Boolean.FALSE);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            this.bookCount.setRequestState(requestState);
            this.loadingState.setRequestState(requestState);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            this.bookCount.setViewFormatId(viewFormatId);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.loadingState.setHasContent(viewModelHasContentGetValueBoolean);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personalListEmptyTextView, viewModelPersonalListEmptyMessageGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // The visibility is computed here but applied by the app's own setIsVisible adapter.
            net.privevo.reader.adapter.BindingAdaptersKt.setIsVisible(this.personalListEmptyTextView, viewModelPersonalListEmptyVisibleGetValueBoolean);
        }
        // Each included binding applies its pending updates now, after this pass has set its
        // variables.
        executeBindingsOn(bookCount);
        executeBindingsOn(loadingState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookCount
        flag 1 (0x2L): viewModel.hasContent
        flag 2 (0x4L): viewModel.personalListEmptyMessage
        flag 3 (0x8L): viewModel.personalListEmptyVisible
        flag 4 (0x10L): loadingState
        flag 5 (0x20L): offlineMode
        flag 6 (0x40L): personalList
        flag 7 (0x80L): requestState
        flag 8 (0x100L): viewFormatId
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        flag 11 (0x800L): offlineMode ? personalListGetBooksSize : integerValueBooksCountPersonalListInt0 == false
        flag 12 (0x1000L): offlineMode ? personalListGetBooksSize : integerValueBooksCountPersonalListInt0 == true
    flag mapping end*/
}
