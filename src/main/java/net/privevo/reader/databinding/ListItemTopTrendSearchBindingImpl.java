/*
 * Binds a Book title and a click listener onto a single button inside a ConstraintLayout row. Bit
 * 0x1 marks the listener, 0x2 the book and 0x4 a full invalidation. executeBindings clears the
 * bits under the lock, sets the listener when mask 0x5 matches and sets the title text when mask
 * 0x6 matches.
 */
package net.privevo.reader.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import net.privevo.reader.BR;

public class ListItemTopTrendSearchBindingImpl extends ListItemTopTrendSearchBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no extra id map, the two-slot array holds only the tagged views: slot 0 is the root and
     * slot 1 is the button.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemTopTrendSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemTopTrendSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        this.bookTitleTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both 0x5 and 0x6, so the listener and the title are both
                // reapplied.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Any other id returns false and stores nothing.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.book == variableId) {
            setBook((net.privevo.reader.data.model.Book) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBook(net.privevo.reader.data.model.Book Book) {
        this.mBook = Book;
        synchronized(this) {
            // Bit 0x2 triggers only the title read and the setText step.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.book);
        super.requestRebind();
    }
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 triggers only the setOnClickListener step.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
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
        java.lang.String bookTitle = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        net.privevo.reader.data.model.Book book = mBook;

        // Example: after setClickListener alone the flags are 0x1; 0x1 & 0x6 is 0, so the title is
        // neither read nor rewritten, while 0x1 & 0x5 reapplies the listener.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null book leaves bookTitle null, so the button text is set from null.
                if (book != null) {
                    // read book.title
                    bookTitle = book.getTitle();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            this.bookTitleTextView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.bookTitleTextView, bookTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
