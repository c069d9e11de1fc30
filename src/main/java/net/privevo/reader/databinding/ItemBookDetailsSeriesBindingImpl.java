/*
 * Binds the book-details series section to a RequestState and a nullable hasContent flag, and
 * passes both on to an included books placeholder layout. Setters set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits, derives two visibility flags from
 * the inputs, and pushes only what changed. The placeholder is the only observed local field, and
 * invalidateAll, called at the end of the constructor, forces a full first pass.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.privevo.reader.BR;
import net.privevo.reader.R;

/**
 * Bits of mDirtyFlags: 0x1 means the placeholder binding changed, 0x2 hasContent, 0x4 requestState
 * and 0x8 everything. Bits 0x10 to 0x800 are set only on the local copy in executeBindings, to
 * record which branches were taken.
 */
public class ItemBookDetailsSeriesBindingImpl extends ItemBookDetailsSeriesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots. The root includes the books placeholder at slot 3, and views with ids but
        // no bound expressions follow at slots 4 to 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"placeholder_list_books_horizontal"},
            new int[] {3},
            new int[] {net.privevo.reader.R.layout.placeholder_list_books_horizontal});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.seriesBooksTextView, 5);
        sViewsWithIds.put(R.id.showAllSeriesButton, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBookDetailsSeriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBookDetailsSeriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the placeholder binding. The argument order must match the
        // parent constructor's parameters.
        super(bindingComponent, root, 1
            , (net.privevo.reader.databinding.PlaceholderListBooksHorizontalBinding) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        setContainedBinding(this.listPlaceholder);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seriesRecyclerView.setTag(null);
        this.showAllSeriesTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every input mask (0xe, 0xa, 0xc), so every view is recomputed.
                // The placeholder has its own flags and is invalidated as well.
                mDirtyFlags = 0x8L;
        }
        listPlaceholder.invalidateAll();
        requestRebind();
    }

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
        // An unknown BR id leaves everything unchanged and returns false.
        boolean variableSet = true;
        if (BR.requestState == variableId) {
            setRequestState((net.privevo.reader.data.model.RequestState) variable);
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
        // Bit 0x4 feeds masks 0xe and 0xc: both visibility flags and the placeholder's
        // requestState.
        this.mRequestState = RequestState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.requestState);
        super.requestRebind();
    }
    @Override
    public void setHasContent(@Nullable java.lang.Boolean hasContent) {
        // Bit 0x2 feeds masks 0xe and 0xa. A null value is stored as is and read as false only
        // when bound.
        this.mHasContent = hasContent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasContent);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        listPlaceholder.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only field 0, the placeholder binding, is observed. A BR._all change sets bit 0x1, which no
     * mask in executeBindings tests, but the rebind it requests still runs the placeholder's
     * bindings at the end.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListPlaceholder((net.privevo.reader.databinding.PlaceholderListBooksHorizontalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListPlaceholder(net.privevo.reader.databinding.PlaceholderListBooksHorizontalBinding ListPlaceholder, int fieldId) {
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
            mDirtyFlags = 0;
        }
        java.lang.Boolean hasContent = mHasContent;
        net.privevo.reader.data.model.RequestState requestState = mRequestState;
        boolean requestStateSuccessful = false;
        boolean hasContentSafeUnboxHasContent = false;
        boolean requestStatePending = false;
        boolean requestStateSuccessfulNot = false;
        boolean hasContentSafeUnboxHasContent1 = false;
        boolean hasContentNotRequestStateSuccessfulNot = false;
        boolean requestStateSuccessfulNotRequestStatePending = false;
        boolean seriesRecyclerViewGone = false;
        boolean showAllSeriesTextViewInvisible = false;

        // safeUnbox turns a null hasContent into false, and a null requestState leaves successful
        // false, so missing inputs count as "no content" and "not successful".
        if ((dirtyFlags & 0xeL) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(hasContent)
                hasContentSafeUnboxHasContent = androidx.databinding.ViewDataBinding.safeUnbox(hasContent);
                if (requestState != null) {
                    // read requestState.successful
                    requestStateSuccessful = requestState.getSuccessful();
                }


                // read !androidx.databinding.ViewDataBinding.safeUnbox(hasContent)
                hasContentSafeUnboxHasContent1 = !hasContentSafeUnboxHasContent;


                // 0x800/0x400 record !hasContent and 0x20/0x10 record !successful. pending is read
                // later only on the sides that need it.
                if ((dirtyFlags & 0xeL) != 0) {
                    if(hasContentSafeUnboxHasContent1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read !requestState.successful
                requestStateSuccessfulNot = !requestStateSuccessful;


                if ((dirtyFlags & 0xeL) != 0) {
                    if(requestStateSuccessfulNot) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // pending is read only for a successful request, the one case where the next expression
        // depends on it.
        if ((dirtyFlags & 0x10L) != 0) {



                if (requestState != null) {
                    // read requestState.pending
                    requestStatePending = requestState.getPending();
                }
        }
        // True when there is no content or the request did not succeed. On the false side (0x100),
        // the text view's flag still needs pending.
        if ((dirtyFlags & 0xeL) != 0) {



                if(hasContentSafeUnboxHasContent1) {
                        hasContentNotRequestStateSuccessfulNot = true;
                }
                else {
                        hasContentNotRequestStateSuccessfulNot = requestStateSuccessfulNot;
                }


                if ((dirtyFlags & 0xeL) != 0) {
                    if(hasContentNotRequestStateSuccessfulNot) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }
        // True when the request did not succeed or is still pending.
        if ((dirtyFlags & 0xeL) != 0) {



                if(requestStateSuccessfulNot) {
                        requestStateSuccessfulNotRequestStatePending = true;
                }
                else {
                        requestStateSuccessfulNotRequestStatePending = requestStatePending;
                }


                if ((dirtyFlags & 0xeL) != 0) {
                    if(requestStateSuccessfulNotRequestStatePending) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }
        // The recycler gets true for setIsGone when the request is not successful, is pending, or
        // has no content. Example: hasContent=true, successful=true and pending=false give false;
        // with pending=true the result is true.
        if ((dirtyFlags & 0xeL) != 0) {



                if(requestStateSuccessfulNotRequestStatePending) {
                        seriesRecyclerViewGone = true;
                }
                else {
                        seriesRecyclerViewGone = hasContentSafeUnboxHasContent1;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

                // On the 0x100 side (content present, request successful), pending is read again
                // from the same property.
                if (requestState != null) {
                    // read requestState.pending
                    requestStatePending = requestState.getPending();
                }
        }
        // The text view's flag comes to the same condition as the recycler's (no content, not
        // successful, or pending), but it goes to setIsInvisible instead of setIsGone.
        if ((dirtyFlags & 0xeL) != 0) {



                if(hasContentNotRequestStateSuccessfulNot) {
                        showAllSeriesTextViewInvisible = true;
                }
                else {
                        showAllSeriesTextViewInvisible = requestStatePending;
                }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            net.privevo.reader.adapter.BindingAdaptersKt.setIsGone(this.seriesRecyclerView, seriesRecyclerViewGone);
            net.privevo.reader.adapter.BindingAdaptersKt.setIsInvisible(this.showAllSeriesTextView, showAllSeriesTextViewInvisible);
        }
        // The placeholder gets the unboxed hasContent, so it receives false, never null.
        if ((dirtyFlags & 0xaL) != 0) {

            this.listPlaceholder.setHasContent(hasContentSafeUnboxHasContent);
        }
        // requestState is passed on as is, null included.
        if ((dirtyFlags & 0xcL) != 0) {

            this.listPlaceholder.setRequestState(requestState);
        }
        // Runs the placeholder's pending bindings after its inputs were set in this pass.
        executeBindingsOn(listPlaceholder);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
