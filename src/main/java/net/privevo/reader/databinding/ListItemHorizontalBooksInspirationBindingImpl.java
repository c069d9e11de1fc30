/*
 * Concrete binding for the books inspiration row, covering four bound slots: the root
 * ConstraintLayout, the empty-text TextView, and the included title and book-list bindings. Each
 * setter stores its value, sets one bit in mDirtyFlags, notifies observers and requests a rebind.
 * executeBindings then takes a snapshot of the bits and clears them, works out whether the empty
 * text is shown, and pushes only the changed values into the views and the two child bindings. It
 * runs those child bindings last. A change reported by the books child sets bit 0x1.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import net.privevo.reader.BR;

public class ListItemHorizontalBooksInspirationBindingImpl extends ListItemHorizontalBooksInspirationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots; setIncludes(0, ...) places both included layouts inside slot 0 (the root)
        // and assigns them to slots 2 and 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"title_horizontal_list", "book_list_horizontal"},
            new int[] {2, 3},
            new int[] {net.privevo.reader.R.layout.title_horizontal_list,
                net.privevo.reader.R.layout.book_list_horizontal});
        // No extra id lookups are needed, so mapBindings fills only the tagged and included slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final net.privevo.reader.databinding.TitleHorizontalListBinding titleHorizontalList;
    @NonNull
    private final android.widget.TextView emptyText;

    public ListItemHorizontalBooksInspirationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 4: [0] root, [1] emptyText,
        // [2] title binding, [3] books binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemHorizontalBooksInspirationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is books, which onFieldChange handles as id 0.
        super(bindingComponent, root, 1
            , (net.privevo.reader.databinding.BookListHorizontalBinding) bindings[3]
            );
        // Registers the child with this binding, so the parent can drive its pending bindings and
        // lifecycle.
        setContainedBinding(this.books);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag that was used while mapping makes the view an ordinary view again.
        this.rootLayout.setTag(null);
        this.titleHorizontalList = (net.privevo.reader.databinding.TitleHorizontalListBinding) bindings[2];
        setContainedBinding(this.titleHorizontalList);
        this.emptyText = (android.widget.TextView) bindings[1];
        this.emptyText.setTag(null);
        setRootTag(root);
        // Without this call the first frame would show no bound values, because no dirty bit would
        // be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies above every variable bit, and every mask in executeBindings includes
                // it (0x4c, 0x50, 0x60, 0x48, 0x44, 0x42), so this single bit forces every step.
                mDirtyFlags = 0x40L;
        }
        titleHorizontalList.invalidateAll();
        books.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleHorizontalList.hasPendingBindings()) {
            return true;
        }
        if (books.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.categoryIdentifier == variableId) {
            setCategoryIdentifier((String) variable);
        }
        else if (BR.hasContent == variableId) {
            setHasContent((boolean) variable);
        }
        else if (BR.requestState == variableId) {
            setRequestState((net.privevo.reader.data.model.RequestState) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategoryIdentifier(@Nullable String CategoryIdentifier) {
        this.mCategoryIdentifier = CategoryIdentifier;
        synchronized(this) {
            // Bit 0x2 appears only in mask 0x42, so a new identifier reruns only
            // categoryEmptyText.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.categoryIdentifier);
        super.requestRebind();
    }
    @Override
    public void setHasContent(boolean HasContent) {
        this.mHasContent = HasContent;
        synchronized(this) {
            // Bit 0x4 feeds mask 0x4c, for empty-text visibility, and mask 0x44, for
            // books.setHasContent.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hasContent);
        super.requestRebind();
    }
    @Override
    public void setRequestState(@Nullable net.privevo.reader.data.model.RequestState RequestState) {
        this.mRequestState = RequestState;
        synchronized(this) {
            // Bit 0x8 feeds mask 0x4c, for visibility, and mask 0x48, for books.setRequestState.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.requestState);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x10 appears only in mask 0x50, the title's click listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x20 appears only in mask 0x60, the title text.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both children get the same owner, so any lifecycle-aware data they observe follows this
        // row's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleHorizontalList.setLifecycleOwner(lifecycleOwner);
        books.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, books, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBooks((net.privevo.reader.databinding.BookListHorizontalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBooks(net.privevo.reader.databinding.BookListHorizontalBinding Books, int fieldId) {
        // Only a whole-object change (BR._all) counts. Bit 0x1 is in none of executeBindings'
        // masks, so such a change updates no view here; only the child bindings run at the end.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so a setter called during binding sets
            // a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals, so one pass works from a single consistent set of values.
        java.lang.String categoryIdentifier = mCategoryIdentifier;
        boolean hasContent = mHasContent;
        net.privevo.reader.data.model.RequestState requestState = mRequestState;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String title = mTitle;
        boolean requestStateNotSuccessful = false;
        boolean hasContentOrNotSuccessful = false;
        boolean requestStatePending = false;
        boolean hideEmptyText = false;
        int emptyTextVisibility = 0;

        // Bits 0x80 and 0x100 are local markers: 0x80 records hasContent == false, which is the
        // only case where the success flag must be read.
        if ((dirtyFlags & 0x4cL) != 0) {
            if(hasContent) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }

        if ((dirtyFlags & 0x80L) != 0) {

                // read !requestState.getSuccessful()
                requestStateNotSuccessful = !((requestState != null) ? (requestState.getSuccessful()) : (false));
        }
        if ((dirtyFlags & 0x4cL) != 0) {

                // read hasContent ? true : !requestState.getSuccessful()
                hasContentOrNotSuccessful = ((hasContent) ? (true) : (requestStateNotSuccessful));
            if(hasContentOrNotSuccessful) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        // Bit 0x200 is set only when there is no content and the request succeeded; only then does
        // the pending flag decide, with a null state left as false.
        if ((dirtyFlags & 0x200L) != 0) {

            if (requestState != null) {
                // read requestState.getPending()
                requestStatePending = requestState.getPending();
            }
        }
        if ((dirtyFlags & 0x4cL) != 0) {

                // read hasContentOrNotSuccessful ? true : requestState.getPending()
                hideEmptyText = ((hasContentOrNotSuccessful) ? (true) : (requestStatePending));
            if(hideEmptyText) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }

                // read hideEmptyText ? View.GONE : View.VISIBLE
                emptyTextVisibility = ((hideEmptyText) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Each view update is guarded by a mask of its own inputs plus 0x40, so unchanged inputs
        // leave the view untouched.
        if ((dirtyFlags & 0x50L) != 0) {

            this.titleHorizontalList.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.titleHorizontalList.setTitle(title);
        }
        if ((dirtyFlags & 0x48L) != 0) {

                this.books.setRequestState(requestState);
        }
        if ((dirtyFlags & 0x44L) != 0) {

                this.books.setHasContent(hasContent);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            this.emptyText.setVisibility(emptyTextVisibility);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // Hands emptyText and the raw identifier, which may be null, to the categoryEmptyText
            // adapter in BindingAdaptersKt.
            net.privevo.reader.adapter.BindingAdaptersKt.categoryEmptyText(this.emptyText, categoryIdentifier);
        }
        // The children run after their variables were set above, so they bind the new values in
        // this same pass.
        executeBindingsOn(titleHorizontalList);
        executeBindingsOn(books);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): books
        flag 1 (0x2L): categoryIdentifier
        flag 2 (0x4L): hasContent
        flag 3 (0x8L): requestState
        flag 4 (0x10L): clickListener
        flag 5 (0x20L): title
    flag mapping end*/
}
