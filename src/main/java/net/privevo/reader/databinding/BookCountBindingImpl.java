/*
 * Puts a plural book count text, a root visibility and a view-format icon onto the book count
 * layout from four variables. Setters store the value, OR a dirty bit and ask for a rebind.
 * executeBindings snapshots and clears the bits, then evaluates a short-circuit chain, using local
 * bits from 0x20 up so that hasSorting, getPending() and getSuccessful() are read only while the
 * result is still open. The root is shown only when bookCount is non-null, hasSorting is not true,
 * and requestState is non-null, not pending and successful.
 */
package net.privevo.reader.databinding;

import android.view.View;

import net.privevo.reader.BR;
import net.privevo.reader.data.model.RequestState;

/**
 * Dirty bits: 0x1 bookCount, 0x2 hasSorting, 0x4 requestState, 0x8 viewFormatId, 0x10 full
 * invalidation.
 */
public class BookCountBindingImpl extends BookCountBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The two buttons have ids but no expressions, so they are
        // found by id into slots 3 and 4.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.privevo.reader.R.id.countButton, 3);
        sViewsWithIds.put(net.privevo.reader.R.id.viewFormatButton, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BookCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BookCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        this.bookCountTextView.setTag(null);
        // The root ConstraintLayout has no field in the base class, so it is kept here for its
        // visibility binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewFormatImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every stored-flag mask below (0x17, 0x11 and 0x18), so every output
                // is recomputed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // A wrong type throws ClassCastException. All four setters take reference types, so null
        // is accepted and stored.
        boolean variableSet = true;
        if (BR.bookCount == variableId) {
            setBookCount((Integer) variable);
        }
        else if (BR.hasSorting == variableId) {
            setHasSorting((Boolean) variable);
        }
        else if (BR.requestState == variableId) {
            setRequestState((RequestState) variable);
        }
        else if (BR.viewFormatId == variableId) {
            setViewFormatId((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookCount(Integer BookCount) {
        this.mBookCount = BookCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bookCount);
        super.requestRebind();
    }
    @Override
    public void setHasSorting(Boolean HasSorting) {
        this.mHasSorting = HasSorting;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasSorting);
        super.requestRebind();
    }
    @Override
    public void setRequestState(RequestState RequestState) {
        this.mRequestState = RequestState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.requestState);
        super.requestRebind();
    }
    @Override
    public void setViewFormatId(String ViewFormatId) {
        this.mViewFormatId = ViewFormatId;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewFormatId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer bookCount = mBookCount;
        java.lang.Boolean hasSorting = mHasSorting;
        net.privevo.reader.data.model.RequestState requestState = mRequestState;
        java.lang.String viewFormatId = mViewFormatId;
        java.lang.String bookCountTextViewResourcesGetQuantityStringIntBookCountIntegerSizeBookCount = null;
        int requestStateSuccessfulVisibility = 0;
        boolean hasSortingBooleanInputView = false;
        boolean requestStateSuccessful = false;
        boolean requestFailed = false;
        boolean requestPending = false;
        boolean hideBookCount = true;
        boolean inputView = false;

        // inputView is true when bookCount is null. That one test sets two pairs of branch bits:
        // 0x400/0x200 for the text and 0x4000/0x2000 for the visibility chain.
        if ((dirtyFlags & 0x17L) != 0) {

                    // read bookCount == null
                    inputView = (bookCount) == (null);
            if((dirtyFlags & 0x11L) != 0) {
                if(inputView) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x17L) != 0) {
                if(inputView) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }

        // hasSorting is read only when bookCount is non-null, and a null hasSorting unboxes to
        // false.
        if ((dirtyFlags & 0x2000L) != 0) {

                    // read hasSorting.booleanValue()
                    hasSortingBooleanInputView = androidx.databinding.ViewDataBinding.safeUnbox(hasSorting);
        }
        // 0x200 means bookCount is non-null, so intValue() cannot throw. The title_count plural is
        // chosen by that quantity and formatted with the same value.
        if ((dirtyFlags & 0x200L) != 0) {

                    // read bookCountTextView.getResources().getQuantityString(R.plurals.title_count, bookCount.intValue(), bookCount)
                    bookCountTextViewResourcesGetQuantityStringIntBookCountIntegerSizeBookCount = bookCountTextView.getResources().getQuantityString(net.privevo.reader.R.plurals.title_count, bookCount.intValue(), bookCount);
        }
        // A null bookCount gives an empty string instead of a formatted count.
        if ((dirtyFlags & 0x11L) != 0) {

                    // read inputView ? "" : bookCountTextViewResourcesGetQuantityStringIntBookCountIntegerSizeBookCount
                    bookCountTextViewResourcesGetQuantityStringIntBookCountIntegerSizeBookCount = ((inputView) ? ("") : (bookCountTextViewResourcesGetQuantityStringIntBookCountIntegerSizeBookCount));
        }
        // After this step, hasSortingBooleanInputView holds bookCount == null || hasSorting.
        if ((dirtyFlags & 0x17L) != 0) {

                    // read bookCount == null || hasSorting.booleanValue()
                    if (inputView) {
                        hasSortingBooleanInputView = true;
                    }
            if((dirtyFlags & 0x17L) != 0) {
                if(hasSortingBooleanInputView) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // Pending is read only while the chain is still false. A null requestState leaves it
        // false.
        if ((dirtyFlags & 0x20L) != 0) {

                if (requestState != null) {
                    // read requestState.getPending()
                    requestPending = requestState.getPending();
                }
        }

        // requestPending now holds bookCount == null || hasSorting || pending, not just the
        // pending flag.
        if ((dirtyFlags & 0x17L) != 0) {

                    if (hasSortingBooleanInputView) {
                        requestPending = true;
                    }
            if((dirtyFlags & 0x17L) != 0) {
                if(requestPending) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        // This is reached only when everything so far was false. A null requestState counts as not
        // successful, so requestFailed becomes true.
        if ((dirtyFlags & 0x80L) != 0) {

                if (requestState != null) {
                    // read requestState.getSuccessful()
                    requestStateSuccessful = requestState.getSuccessful();
                }

                    // read !requestState.getSuccessful()
                    requestFailed = !requestStateSuccessful;
        }

        // hideBookCount starts true, so a true chain keeps it; otherwise it takes requestFailed.
        // For example, bookCount 3, hasSorting false, pending false and successful true gives
        // false, so the root is VISIBLE. The same values with successful false give GONE.
        if ((dirtyFlags & 0x17L) != 0) {

                    if (!requestPending) {
                        hideBookCount = requestFailed;
                    }
            if((dirtyFlags & 0x17L) != 0) {
                if(hideBookCount) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                    // read hideBookCount ? View.GONE : View.VISIBLE
                    requestStateSuccessfulVisibility = ((hideBookCount) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The text changes only with bookCount or a full refresh, and it is the empty string when
        // bookCount is null.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookCountTextView, bookCountTextViewResourcesGetQuantityStringIntBookCountIntegerSizeBookCount);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            this.mboundView0.setVisibility(requestStateSuccessfulVisibility);
        }
        // The icon depends only on viewFormatId, and the adapter receives the raw id, which is
        // null until it is set.
        if ((dirtyFlags & 0x18L) != 0) {

            net.privevo.reader.adapter.BindingAdaptersKt.viewFormatIcon(this.viewFormatImageView, viewFormatId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
