/*
 * Turns the sort row's four inputs into its views: a plural count label, a formatted sorting
 * label, a view-format icon and the visibility of the whole row. Each setter sets one bit (0x1
 * count, 0x2 hasSorting, 0x4 sorting, 0x8 format id), and invalidateAll sets 0x10. executeBindings
 * takes and clears the bits under the lock and recomputes only the outputs whose inputs are dirty;
 * 0x10 appears in every mask. Bits 0x20 to 0x1000 go only into the local copy, where they mark
 * which branch of a condition needs evaluating.
 */
package net.privevo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.adapter.BindingAdaptersKt;
import net.privevo.reader.transform.StringFormatter;

public class SortBindingImpl extends SortBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no binding expression go to slots 4 to 6 of the bindings array.
        sViewsWithIds.put(R.id.sortButton, 4);
        sViewsWithIds.put(R.id.sortImageView, 5);
        sViewsWithIds.put(R.id.viewFormatButton, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots: the root at 0, three expression-bound views at 1 to 3 and the
        // id-only views at 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 2 count label, 4 sort button, 5 sort icon, 1 sort label, 6 format button
        // and 3 format icon. These indexes must stay in step with sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[3]
            );
        this.bookCountTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sortTextView.setTag(null);
        this.viewFormatImageView.setTag(null);
        setRootTag(root);
        // The first pass sets every view even if no setter is called: the count label is empty,
        // the row is hidden and the sorting label is built from a null key.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit and appears in every mask in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id is routed to its typed setter, and a value of the wrong type fails at the
        // cast.
        if (BR.bookCount == variableId) {
            setBookCount((java.lang.Integer) variable);
        }
        else if (BR.hasSorting == variableId) {
            setHasSorting((java.lang.Boolean) variable);
        }
        else if (BR.sorting == variableId) {
            setSorting((java.lang.String) variable);
        }
        else if (BR.viewFormatId == variableId) {
            setViewFormatId((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookCount(@Nullable java.lang.Integer BookCount) {
        this.mBookCount = BookCount;
        synchronized(this) {
            // The bit is set under the lock used by executeBindings, so a count set mid-pass is
            // applied on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bookCount);
        super.requestRebind();
    }
    @Override
    public void setHasSorting(@Nullable java.lang.Boolean HasSorting) {
        this.mHasSorting = HasSorting;
        synchronized(this) {
            // hasSorting only affects visibility, which is why 0x2 appears in mask 0x13 but not in
            // the label mask 0x11.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasSorting);
        super.requestRebind();
    }
    @Override
    public void setSorting(@Nullable java.lang.String Sorting) {
        this.mSorting = Sorting;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.sorting);
        super.requestRebind();
    }
    @Override
    public void setViewFormatId(@Nullable java.lang.String ViewFormatId) {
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
        java.lang.String sorting = mSorting;
        java.lang.String viewFormatId = mViewFormatId;
        boolean bookCountIsNull = false;
        java.lang.String sortingText = null;
        java.lang.String bookCountText = null;
        java.lang.String bookCountLabel = null;
        boolean bookCountNullOrNoSorting = false;
        boolean bookCountBelowOne = false;
        boolean rootHidden = false;
        int rootVisibility = 0;

        // Mask 0x13 covers count, hasSorting and invalidate-all, which are the inputs of the
        // visibility decision.
        if ((dirtyFlags & 0x13L) != 0) {
                // read bookCount == null
                bookCountIsNull = (bookCount) == (null);
            if((dirtyFlags & 0x13L) != 0) {
                if(bookCountIsNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Mask 0x11 narrows to the count label's inputs. Bit 0x200 requests the formatted text
            // and 0x400 the empty string.
            if((dirtyFlags & 0x11L) != 0) {
                if(bookCountIsNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // read StringFormatter.sortingString(sorting, getRoot().getContext())
                sortingText = StringFormatter.sortingString(sorting, getRoot().getContext());
        }
        // Bit 0x200 is set only for a non-null bookCount, so intValue cannot throw here. The count
        // picks the plural form and fills the format argument; for example, 3 gives "(" plus the
        // plural text for 3 plus ")".
        if ((dirtyFlags & 0x200L) != 0) {
                // read "(" + bookCountTextView.getResources().getQuantityString(R.plurals.number_of_titles, bookCount, bookCount) + ")"
                bookCountText = "(" + bookCountTextView.getResources().getQuantityString(R.plurals.number_of_titles, bookCount.intValue(), bookCount);
                bookCountText = (bookCountText) + (")");
        }
        // This runs only for a non-null count (bit 0x80). safeUnbox makes a null hasSorting false,
        // so the negation is true and the row hides.
        if ((dirtyFlags & 0x80L) != 0) {
                // read !androidx.databinding.ViewDataBinding.safeUnbox(hasSorting)
                bookCountNullOrNoSorting = !androidx.databinding.ViewDataBinding.safeUnbox(hasSorting);
        }
        if ((dirtyFlags & 0x13L) != 0) {
                // read (bookCount == null) ? (true) : (!androidx.databinding.ViewDataBinding.safeUnbox(hasSorting))
                bookCountNullOrNoSorting = (bookCountIsNull) ? (true) : (bookCountNullOrNoSorting);
            if((dirtyFlags & 0x13L) != 0) {
                if(bookCountNullOrNoSorting) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
                // read (bookCount == null) ? ("") : ("(" + ... + ")")
                bookCountLabel = (bookCountIsNull) ? ("") : (bookCountText);
        }
        // Bit 0x20 means the count is present and sorting is on. In that case only a count below
        // 1, such as 0, still hides the row.
        if ((dirtyFlags & 0x20L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(bookCount) < 1
                bookCountBelowOne = androidx.databinding.ViewDataBinding.safeUnbox(bookCount) < 1;
        }
        if ((dirtyFlags & 0x13L) != 0) {
                // hidden when there is no count, no sorting or no book
                rootHidden = (bookCountNullOrNoSorting) ? (true) : (bookCountBelowOne);
            if((dirtyFlags & 0x13L) != 0) {
                if(rootHidden) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                if (rootHidden) {
                    rootVisibility = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Only the count or invalidate-all rewrites the label; a change to hasSorting alone
            // leaves it as it is.
            TextViewBindingAdapter.setText(this.bookCountTextView, bookCountLabel);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Visibility is set on the root layout, so hiding removes the whole row from layout.
            this.mboundView0.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.sortTextView, sortingText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The adapter chooses the icon for the id, and it runs when the id or everything is
            // dirty.
            BindingAdaptersKt.viewFormatIcon(this.viewFormatImageView, viewFormatId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookCount
        flag 1 (0x2L): hasSorting
        flag 2 (0x4L): sorting
        flag 3 (0x8L): viewFormatId
        flag 4 (0x10L): null
        flag 5 (0x20L): ((bookCount == null) ? (true) : (!androidx.databinding.ViewDataBinding.safeUnbox(hasSorting))) ? (true) : (androidx.databinding.ViewDataBinding.safeUnbox(bookCount) < 1)
        flag 6 (0x40L): ((bookCount == null) ? (true) : (!androidx.databinding.ViewDataBinding.safeUnbox(hasSorting))) ? (true) : (androidx.databinding.ViewDataBinding.safeUnbox(bookCount) < 1)
        flag 7 (0x80L): (bookCount == null) ? (true) : (!androidx.databinding.ViewDataBinding.safeUnbox(hasSorting))
        flag 8 (0x100L): (bookCount == null) ? (true) : (!androidx.databinding.ViewDataBinding.safeUnbox(hasSorting))
        flag 9 (0x200L): (bookCount == null) ? ("") : ("(" + bookCountTextView.getResources().getQuantityString(R.plurals.number_of_titles, bookCount, bookCount) + ")")
        flag 10 (0x400L): (bookCount == null) ? ("") : ("(" + bookCountTextView.getResources().getQuantityString(R.plurals.number_of_titles, bookCount, bookCount) + ")")
        flag 11 (0x800L): (hidden) ? (View.GONE) : (View.VISIBLE)
        flag 12 (0x1000L): (hidden) ? (View.GONE) : (View.VISIBLE)
    flag mapping end*/
}
