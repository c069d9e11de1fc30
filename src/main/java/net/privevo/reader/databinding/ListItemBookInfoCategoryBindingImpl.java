/*
 * Binds a Category to the single button that makes up this list item, so the button shows the
 * category title and runs the click listener. The two setters OR bits into mDirtyFlags (click 0x1,
 * category 0x2) and request a rebind. executeBindings takes those bits and rewrites only the
 * affected button properties. Nothing is observed, so a change inside a Category reaches the
 * button only when setCategory is called again.
 */
package net.privevo.reader.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import net.privevo.reader.BR;


public class ListItemBookInfoCategoryBindingImpl extends ListItemBookInfoCategoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts and no id-only views; the button is the only view and sits
        // in slot 0.
        sViewsWithIds = null;
    }

    private final Button mboundView0;
    // Bit mask of pending binding updates; starts fully set so the first pass binds everything.
    private long mDirtyFlags = -1L;

    @SuppressWarnings("unchecked")
    public ListItemBookInfoCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ListItemBookInfoCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.Button) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the invalidate bit, and both masks in executeBindings (0x6 and 0x5) contain
            // it, so this bit alone rebinds both text and listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown variable ids return false; a value of the wrong type fails with
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.category == variableId) {
            setCategory((net.privevo.reader.data.model.Category) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setCategory(net.privevo.reader.data.model.Category Category) {
        this.mCategory = Category;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.category);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a setter called during the pass sets
        // new bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String categoryTitle = null;
        net.privevo.reader.data.model.Category category = mCategory;

        if ((dirtyFlags & 0x6L) != 0) {


                // A null category leaves the title null, and that null is passed to
                // TextViewBindingAdapter.setText.
                if (category != null) {
                    // read category.title
                    categoryTitle = category.getTitle();
                }
        }
        // 0x5 is the click bit plus the invalidate bit; a null listener is passed to the button as
        // well.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView0, categoryTitle);
        }
    }
}
