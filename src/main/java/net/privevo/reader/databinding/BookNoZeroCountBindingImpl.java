/*
 * Implements the count header binding by tracking changed inputs in a bit mask and updating only
 * the affected views in executeBindings. Each setter stores its value, sets its dirty bit under
 * the object lock and schedules a rebind. executeBindings copies and clears the mask, derives
 * further bits for the null, zero and hide decisions, then writes the count text, the visibility
 * of the whole root layout and the format icon. The book count and the sorting flag together
 * decide whether the layout shows, while the view format id drives only the icon.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.adapter.BindingAdaptersKt;
import net.privevo.reader.data.model.RequestState;

public class BookNoZeroCountBindingImpl extends BookNoZeroCountBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the two buttons, which have ids but no bound expressions, in slots 3 and 4 of the
        // five-slot array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.countButton, 3);
        sViewsWithIds.put(R.id.viewFormatButton, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BookNoZeroCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BookNoZeroCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are passed, which is why onFieldChange has nothing to track and
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        this.bookCountTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewFormatImageView.setTag(null);
        setRootTag(root);
        // Sets only the 0x10 bit, which every mask in executeBindings includes, so the first pass
        // binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for ids this layout does not declare; a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.bookCount == variableId) {
            setBookCount((Integer) variable);
        }
        else if (BR.hasSorting == variableId) {
            setHasSorting((Boolean) variable);
        }
        else if (BR.requestState == variableId) {
            setRequestState((net.privevo.reader.data.model.RequestState) variable);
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
    public void setBookCount(@Nullable Integer BookCount) {
        this.mBookCount = BookCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bookCount);
        super.requestRebind();
    }
    @Override
    public void setHasSorting(@Nullable Boolean HasSorting) {
        this.mHasSorting = HasSorting;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasSorting);
        super.requestRebind();
    }
    @Override
    public void setRequestState(@Nullable RequestState RequestState) {
        // Stores the state only; executeBindings never reads it, so no dirty bit is set and no
        // rebind is requested.
        this.mRequestState = RequestState;
    }
    @Override
    public void setViewFormatId(@Nullable String ViewFormatId) {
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
        // Copying and clearing the mask under the lock means a setter that runs during the pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer bookCount = mBookCount;
        java.lang.Boolean hasSorting = mHasSorting;
        java.lang.String viewFormatId = mViewFormatId;
        boolean bookCountNull = false;
        boolean bookCountNullOrZero = false;
        boolean hasSortingValue = false;
        boolean hideCount = false;
        int countVisibility = View.VISIBLE;
        java.lang.String bookCountText = null;

        // 0x13 covers the count, the sorting flag and a full invalidation, which are the inputs of
        // the visibility decision; 0x11 narrows this to the inputs that change the text.
        if ((dirtyFlags & 0x13L) != 0) {
            bookCountNull = bookCount == null;
            if (bookCountNull) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (bookCountNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }

        if ((dirtyFlags & 0x80L) != 0) {
            // Reached only for a non-null count, so intValue cannot fail; for a count of 5, the
            // plural form for 5 is chosen and 5 is formatted into it.
            bookCountText = bookCountTextView.getResources().getQuantityString(R.plurals.title_count, bookCount.intValue(), bookCount);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // A count of 0 makes this true, which later hides the layout.
            bookCountNullOrZero = ViewDataBinding.safeUnbox(bookCount) == 0;
        }
        if ((dirtyFlags & 0x13L) != 0) {
            if (bookCountNull) {
                bookCountNullOrZero = true;
            }
            if (bookCountNullOrZero) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
        } else {
            bookCountNullOrZero = false;
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // A null count writes an empty string, so the previous text does not linger.
            if (bookCountNull) {
                bookCountText = "";
            }
        } else {
            bookCountText = null;
        }

        if ((dirtyFlags & 0x200L) != 0) {
            // Read only when the count is non-null and non-zero, because an empty count already
            // hides the layout whatever the sorting flag is.
            hasSortingValue = ViewDataBinding.safeUnbox(hasSorting);
        }

        // Count 0 or null gives GONE; count 5 with sorting false stays VISIBLE; count 5 with
        // sorting true gives GONE, which also frees the layout's space.
        if ((dirtyFlags & 0x13L) != 0) {
            // the count is hidden when there is no count or when sorting is shown
            hideCount = bookCountNullOrZero || hasSortingValue;
            if (hideCount) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
            if (hideCount) {
                countVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.bookCountTextView, bookCountText);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // The visibility goes on the root ConstraintLayout, so the buttons and the icon hide
            // together with the count.
            this.mboundView0.setVisibility(countVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Runs only on a view format change or a full invalidation; a count change alone
            // leaves the icon untouched.
            BindingAdaptersKt.viewFormatIcon(this.viewFormatImageView, viewFormatId);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
