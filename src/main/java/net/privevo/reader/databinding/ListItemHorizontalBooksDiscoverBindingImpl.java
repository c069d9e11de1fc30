/*
 * Concrete binding for a discover row that holds a horizontal book list. The views are a title
 * button, an empty-state text, an included book-list binding and a show-all text that is found
 * only by id. Five setters each set one dirty bit and request a rebind. executeBindings passes
 * hasContent and requestState on to the child, and works out from them whether the empty text is
 * shown. It then sets the empty text from the category id, sets the title button, and finally runs
 * the child's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also act
 * on the child.
 */
package net.privevo.reader.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.adapter.BindingAdaptersKt;
import net.privevo.reader.data.model.RequestState;

public class ListItemHorizontalBooksDiscoverBindingImpl extends ListItemHorizontalBooksDiscoverBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes book_list_horizontal, whose binding goes into slot 3. The
        // capacity of 5 matches the mapBindings count.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"book_list_horizontal"},
            new int[] {3},
            new int[] {R.layout.book_list_horizontal});
        sViewsWithIds = new SparseIntArray();
        // The show-all text goes into slot 4 and has no bound expression. The title button is in
        // slot 1 and the empty text in slot 2.
        sViewsWithIds.put(R.id.showAllTextView, 4);
    }

    private final ConstraintLayout rootLayout;
    private final TextView emptyTextView;

    public ListItemHorizontalBooksDiscoverBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemHorizontalBooksDiscoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is the included book list, watched as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (BookListHorizontalBinding) bindings[3]
            , (TextView) bindings[4]
            , (Button) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyTextView = (TextView) bindings[2];
        this.emptyTextView.setTag(null);
        this.titleButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit. Every mask in executeBindings includes it.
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
        if (books.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The ids are 18 for has-content, 36 for request state, 54 for the click listener, 38 for
        // the title and 71 for the category id. The has-content value is unboxed, so it must be a
        // non-null Boolean.
        if (18 == variableId) {
            setHasContent((Boolean) variable);
        }
        else if (36 == variableId) {
            setRequestState((RequestState) variable);
        }
        else if (54 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (38 == variableId) {
            setTitle((String) variable);
        }
        else if (71 == variableId) {
            setCategoryId((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHasContent(boolean hasContent) {
        this.mHasContent = hasContent;
        synchronized(this) {
            // Bit 0x2 affects both the child's has-content and the empty-text visibility (masks
            // 0x42 and 0x46).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setRequestState(RequestState requestState) {
        this.mRequestState = requestState;
        synchronized(this) {
            // Bit 0x4 affects both the child's request state and the empty-text visibility (masks
            // 0x44 and 0x46).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public void setCategoryId(String categoryId) {
        this.mCategoryId = categoryId;
        synchronized(this) {
            // Bit 0x20 only triggers the 0x60 group, which sets the empty-text message.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included book list.
        books.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBooks((BookListHorizontalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBooks(BookListHorizontalBinding Books, int fieldId) {
        // Only a whole-object change of the child marks 0x1. No view group here checks that bit,
        // so it only causes a rebind pass.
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
            dirtyFlags = mDirtyFlags;
            // The bits from 0x80 upward are set only in the local dirtyFlags during this call.
            // They record which operands of the visibility expression need to be read.
            mDirtyFlags = 0;
        }
        boolean hasContent = mHasContent;
        RequestState requestState = mRequestState;
        View.OnClickListener clickListener = mClickListener;
        java.lang.String title = mTitle;
        java.lang.String categoryId = mCategoryId;
        boolean requestStateSuccessful = false;
        boolean notRequestStateSuccessful = false;
        boolean hasContentOrNotSuccessful = false;
        boolean requestStatePending = false;
        boolean hideEmptyText = false;
        int emptyTextViewVisibleGone = 0;

        if ((dirtyFlags & 0x46L) != 0) {



                // When hasContent is true, the outcome is already known, so 0x80 stays clear and
                // requestState.successful is never read.
                if(hasContent) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
        }
        // Runs only when hasContent is false. A null request state counts as not successful.
        if ((dirtyFlags & 0x80L) != 0) {

                if (requestState != null) {
                    // read requestState.successful
                    requestStateSuccessful = requestState.getSuccessful();
                }
                // read !requestState.successful
                notRequestStateSuccessful = !requestStateSuccessful;
        }
        if ((dirtyFlags & 0x46L) != 0) {

                // read hasContent ? true : !requestState.successful
                hasContentOrNotSuccessful = ((hasContent) ? (true) : (notRequestStateSuccessful));
            // When hasContent or the failed state already decides the result, 0x200 stays clear
            // and pending is never read.
            if((dirtyFlags & 0x46L) != 0) {
                if(hasContentOrNotSuccessful) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // Runs only when there is no content and the request succeeded. A null request state
        // leaves pending false.
        if ((dirtyFlags & 0x200L) != 0) {

                if (requestState != null) {
                    // read requestState.pending
                    requestStatePending = requestState.getPending();
                }
        }
        if ((dirtyFlags & 0x46L) != 0) {

                // empty text is only shown for a successful, finished request without content
                hideEmptyText = ((hasContentOrNotSuccessful) ? (true) : (requestStatePending));
            if((dirtyFlags & 0x46L) != 0) {
                if (hideEmptyText) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                emptyTextViewVisibleGone = ((hideEmptyText) ? (View.GONE) : (View.VISIBLE));
        }
        // Runs when hasContent changed or on a full refresh.
        if ((dirtyFlags & 0x42L) != 0) {

            this.books.setHasContent(hasContent);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.books.setRequestState(requestState);
        }
        // Visibility depends on both hasContent and requestState, so a change to either one (0x2
        // or 0x4) re-applies it.
        if ((dirtyFlags & 0x46L) != 0) {

            this.emptyTextView.setVisibility(emptyTextViewVisibleGone);
        }
        // Runs when the category id changed or on a full refresh. The adapter picks the
        // empty-state message from the id.
        if ((dirtyFlags & 0x60L) != 0) {

            BindingAdaptersKt.categoryEmptyText(this.emptyTextView, categoryId);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.titleButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleButton, title);
        }
        // Runs the child's pending bindings after its inputs were set above, so the book list
        // updates in the same pass.
        executeBindingsOn(books);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): books
        flag 1 (0x2L): hasContent
        flag 2 (0x4L): requestState
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): title
        flag 5 (0x20L): categoryId
        flag 6 (0x40L): null
        flag 7 (0x80L): hasContent ? true : !requestState.successful
        flag 8 (0x100L): hasContent ? true : !requestState.successful
        flag 9 (0x200L): (hasContent ? true : !requestState.successful) ? true : requestState.pending
        flag 10 (0x400L): (hasContent ? true : !requestState.successful) ? true : requestState.pending
        flag 11 (0x800L): hideEmptyText ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): hideEmptyText ? View.GONE : View.VISIBLE
    flag mapping end*/
}
