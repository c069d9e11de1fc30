/*
 * Concrete binding for the category inspiration row, with the same four slots as the books
 * variant: root, empty text, included title and included book list. Setters record a dirty bit and
 * request a rebind, except setCategoryId, which only stores its value. executeBindings derives the
 * title and the empty-text identifier from the Category, hides the empty text through the
 * setIsGone adapter, and passes the content flag and request state to the book list. It runs the
 * two child bindings last.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import net.privevo.reader.BR;

public class ListItemHorizontalCategoryInspirationBindingImpl extends ListItemHorizontalCategoryInspirationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots; the two included layouts sit under the root (slot 0) at slots 2 and 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"title_horizontal_list", "book_list_horizontal"},
            new int[] {2, 3},
            new int[] {net.privevo.reader.R.layout.title_horizontal_list,
                net.privevo.reader.R.layout.book_list_horizontal});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final net.privevo.reader.databinding.TitleHorizontalListBinding titleHorizontalList;
    @NonNull
    private final android.widget.TextView emptyText;

    public ListItemHorizontalCategoryInspirationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array is [0] root ConstraintLayout, [1] emptyText, [2] title binding, [3]
        // books binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemHorizontalCategoryInspirationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (net.privevo.reader.databinding.BookListHorizontalBinding) bindings[3]
            );
        // Registers the books child so this binding can drive its pending state and lifecycle.
        setContainedBinding(this.books);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleHorizontalList = (net.privevo.reader.databinding.TitleHorizontalListBinding) bindings[2];
        setContainedBinding(this.titleHorizontalList);
        this.emptyText = (android.widget.TextView) bindings[1];
        this.emptyText.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is included in every mask in executeBindings (0x46, 0x50, 0x48, 0x44,
                // 0x42), so it alone forces a full rebind.
                mDirtyFlags = 0x40L;
        }
        titleHorizontalList.invalidateAll();
        books.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding or either included binding has unapplied changes.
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
        // categoryId is accepted here even though its setter schedules nothing; hasContent must be
        // a non-null Boolean for the unboxing cast.
        boolean variableSet = true;
        if (BR.hasContent == variableId) {
            setHasContent((boolean) variable);
        }
        else if (BR.requestState == variableId) {
            setRequestState((net.privevo.reader.data.model.RequestState) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.category == variableId) {
            setCategory((net.privevo.reader.data.model.Category) variable);
        }
        else if (BR.categoryId == variableId) {
            setCategoryId((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasContent(boolean HasContent) {
        this.mHasContent = HasContent;
        synchronized(this) {
            // Bit 0x2 feeds mask 0x46, for empty-text hiding, and mask 0x42, for
            // books.setHasContent.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasContent);
        super.requestRebind();
    }
    @Override
    public void setRequestState(@Nullable net.privevo.reader.data.model.RequestState RequestState) {
        this.mRequestState = RequestState;
        synchronized(this) {
            // Bit 0x4 feeds mask 0x46 and mask 0x44, for books.setRequestState.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.requestState);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x8 appears only in mask 0x48, the title's click listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setCategory(@Nullable net.privevo.reader.data.model.Category Category) {
        this.mCategory = Category;
        synchronized(this) {
            // Bit 0x10 appears only in mask 0x50, which resets both the title and the empty text
            // from the new Category.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.category);
        super.requestRebind();
    }
    @Override
    public void setCategoryId(@Nullable String CategoryId) {
        // It sets no dirty bit, sends no notification and requests no rebind, and executeBindings
        // never reads mCategoryId, so the value affects no view; getCategoryId returns it.
        this.mCategoryId = CategoryId;
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both children, so their observers share this row's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleHorizontalList.setLifecycleOwner(lifecycleOwner);
        books.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the books child; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBooks((net.privevo.reader.databinding.BookListHorizontalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBooks(net.privevo.reader.databinding.BookListHorizontalBinding Books, int fieldId) {
        // A BR._all change sets bit 0x1, which no mask below includes, so it only leads to the
        // children running.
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
        // The snapshot and clear are atomic with respect to the setters, so a change made mid-pass
        // goes into the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasContent = mHasContent;
        net.privevo.reader.data.model.RequestState requestState = mRequestState;
        android.view.View.OnClickListener clickListener = mClickListener;
        net.privevo.reader.data.model.Category category = mCategory;
        boolean requestStateNotSuccessful = false;
        boolean hasContentOrNotSuccessful = false;
        boolean requestStatePending = false;
        boolean hideEmptyText = false;
        java.lang.String categoryIdentifier = null;
        java.lang.String categoryTitle = null;

        // Bit 0x80 marks hasContent false, the only case in which the success flag is read.
        if ((dirtyFlags & 0x46L) != 0) {
            if(hasContent) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {

                // A null Category leaves both the identifier and the title null, and those nulls
                // are passed to the title and to the adapter.
                if (category != null) {
                    // read category.getCategoryIdentifier()
                    categoryIdentifier = category.getCategoryIdentifier();
                    // read category.getTitle()
                    categoryTitle = category.getTitle();
                }
        }

        if ((dirtyFlags & 0x80L) != 0) {

                // read !requestState.getSuccessful()
                requestStateNotSuccessful = !((requestState != null) ? (requestState.getSuccessful()) : (false));
        }
        if ((dirtyFlags & 0x46L) != 0) {

                // read hasContent ? true : !requestState.getSuccessful()
                hasContentOrNotSuccessful = ((hasContent) ? (true) : (requestStateNotSuccessful));
            if(hasContentOrNotSuccessful) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        // Bit 0x200 is reached only when there is no content and the request succeeded; then the
        // pending flag decides, with null meaning false.
        if ((dirtyFlags & 0x200L) != 0) {

            if (requestState != null) {
                // read requestState.getPending()
                requestStatePending = requestState.getPending();
            }
        }
        if ((dirtyFlags & 0x46L) != 0) {

                // read hasContentOrNotSuccessful ? true : requestState.getPending()
                hideEmptyText = ((hasContentOrNotSuccessful) ? (true) : (requestStatePending));
        }

        if ((dirtyFlags & 0x50L) != 0) {

            // The title and the empty text both follow the Category, so they always change
            // together.
            this.titleHorizontalList.setTitle(categoryTitle);
            net.privevo.reader.adapter.BindingAdaptersKt.categoryEmptyText(this.emptyText, categoryIdentifier);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.titleHorizontalList.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x46L) != 0) {

                // The visibility rule is left to the setIsGone adapter, which receives the
                // computed flag.
                net.privevo.reader.adapter.BindingAdaptersKt.setIsGone(this.emptyText, hideEmptyText);
        }
        if ((dirtyFlags & 0x44L) != 0) {

                this.books.setRequestState(requestState);
        }
        if ((dirtyFlags & 0x42L) != 0) {

                this.books.setHasContent(hasContent);
        }
        // The children run after receiving their new variables above, so they show them in this
        // same pass.
        executeBindingsOn(titleHorizontalList);
        executeBindingsOn(books);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): books
        flag 1 (0x2L): hasContent
        flag 2 (0x4L): requestState
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): category
    flag mapping end*/
}
