/*
 * Implements the category list item binding. Each setter stores its value, sets one bit in a dirty
 * mask and requests a rebind; executeBindings later consumes the mask and pushes only the affected
 * values into the title button, the empty-state text and the nested book list. The content flag
 * and the request state together decide the empty text's visibility through a chain of derived
 * flags, while the category id sets that text's content through a binding adapter. Setters and the
 * rebind pass share the dirty mask, so every read or write of it happens under the instance lock.
 * The nested book list receives the content flag and the request state and is executed at the end
 * of each pass.
 */
package net.privevo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import net.privevo.reader.BR;
import net.privevo.reader.R;

public class ListItemHorizontalCategoryDiscoverBindingImpl extends ListItemHorizontalCategoryDiscoverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five view slots: slot 0 is the root layout, which includes book_list_horizontal into
        // slot 3. Slot 4 is the view found by id below, and slots 1 and 2 hold the button and the
        // text.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"book_list_horizontal"},
            new int[] {3}, new int[] {R.layout.book_list_horizontal});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.showAllTextView, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    public ListItemHorizontalCategoryDiscoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemHorizontalCategoryDiscoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the nested book list, which
        // onFieldChange routes to onChangeBooks.
        super(bindingComponent, root, 1
            , (net.privevo.reader.databinding.BookListHorizontalBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleButton.setTag(null);
        setRootTag(root);
        // Starts with every value marked dirty so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes bit 0x40, so this one bit forces a
                // full rebind; the nested binding is invalidated too so it rebinds along with this
                // one.
                mDirtyFlags = 0x40L;
        }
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
        // A pending change in the nested book list also counts as pending here.
        if (books.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged; an unknown id
        // returns false and changes nothing. A null value for id 18 throws when it is unboxed to
        // boolean.
        if (18 == variableId) {
            setHasContent((boolean) variable);
        }
        else if (36 == variableId) {
            setRequestState((net.privevo.reader.data.model.RequestState) variable);
        }
        else if (54 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (68 == variableId) {
            setCategory((net.privevo.reader.data.model.Category) variable);
        }
        else if (71 == variableId) {
            setCategoryId((java.lang.String) variable);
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
            // Each setter sets its own bit (here 0x2) before notifying and requesting a rebind, so
            // the next pass can tell which views to touch.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setRequestState(@Nullable net.privevo.reader.data.model.RequestState RequestState) {
        this.mRequestState = RequestState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setCategory(@Nullable net.privevo.reader.data.model.Category Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setCategoryId(@Nullable java.lang.String CategoryId) {
        this.mCategoryId = CategoryId;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the nested binding observes the same lifecycle.
        books.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBooks((net.privevo.reader.databinding.BookListHorizontalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBooks(net.privevo.reader.databinding.BookListHorizontalBinding Books, int fieldId) {
        // Only a whole-object change of the nested binding sets bit 0x1. No mask in
        // executeBindings tests that bit, but it keeps hasPendingBindings true until the next pass
        // clears the mask.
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
            // Copies and clears the mask under the lock, so a setter called during this pass marks
            // a fresh mask and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasContent = mHasContent;
    net.privevo.reader.data.model.RequestState requestState = mRequestState;
    android.view.View.OnClickListener clickListener = mClickListener;
    net.privevo.reader.data.model.Category category = mCategory;
    java.lang.String categoryId = mCategoryId;
    boolean emptyOrError = false;
    int emptyTextVisibility = 0;
    java.lang.String categoryTitle = null;
    boolean successful = false;
    boolean pending = false;

    // Mask 0x46 covers the content flag, the request state and the full-invalidate bit. Bits from
    // 0x80 up are added only to the local copy, to record which branch each condition took.
    if ((dirtyFlags & 0x46L) != 0) {
        if ((dirtyFlags & 0x46L) != 0) {
            if (hasContent) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
    }
    if ((dirtyFlags & 0x50L) != 0) {
            if (category != null) {
                // read category.title
                categoryTitle = category.getTitle();
            }
    }
        // The request's success is read only when there is no content. A null request state counts
        // as unsuccessful, so emptyOrError becomes true.
        if ((dirtyFlags & 0x80L) != 0) {
                if (requestState != null) {
                    // read requestState.successful
                    successful = requestState.getSuccessful();
                }
            if(!successful) {
                emptyOrError = true;
            }
        }
        if ((dirtyFlags & 0x46L) != 0) {
                if (hasContent) {
                    emptyOrError  = true;
                }
            if ((dirtyFlags & 0x46L) != 0) {
                if (emptyOrError) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // pending is read only when emptyOrError is false, because otherwise the block below
        // forces it to true.
        if ((dirtyFlags & 0x200L) != 0) {
                if (requestState != null) {
                    // read requestState.pending
                    pending = requestState.getPending();
                }
        }
        // Example: hasContent false with a request state that is successful and not pending sets
        // flags 0x80, 0x200 and 0x800, leaving pending false, so the text is VISIBLE. With
        // hasContent true, emptyOrError and then pending become true, so the text is GONE.
        if ((dirtyFlags & 0x46L) != 0) {
                if (emptyOrError) {
                    pending = true;
                }
            if ((dirtyFlags & 0x46L) != 0) {
                if (pending) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        // the empty text is hidden while there is content, the request failed or is still pending
        emptyTextVisibility = pending ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        if ((dirtyFlags & 0x42L) != 0) {
            this.books.setHasContent(hasContent);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.books.setRequestState(requestState);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            this.mboundView2.setVisibility(emptyTextVisibility);
        }
        // Mask 0x60 runs the adapter only when the category id changed or on a full invalidate; a
        // null id is passed through as is.
        if ((dirtyFlags & 0x60L) != 0) {
            net.privevo.reader.adapter.BindingAdaptersKt.categoryEmptyText(this.mboundView2, categoryId);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.titleButton.setOnClickListener(clickListener);
        }
        // A null category leaves categoryTitle null, and that null is still set as the button
        // text.
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleButton, categoryTitle);
        }
        // Runs the nested binding's pending updates, including the values just pushed into it, as
        // part of this pass.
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
        flag 5 (0x20L): categoryId
        flag 6 (0x40L): null
        flag 7 (0x80L): hasContent false
        flag 8 (0x100L): hasContent true
        flag 9 (0x200L): emptyOrError false
        flag 10 (0x400L): emptyOrError true
        flag 11 (0x800L): pending false
        flag 12 (0x1000L): pending true
    flag mapping end*/
}
