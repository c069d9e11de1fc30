/*
 * Concrete binding for the new-list screen: it locates the views, including the nested list_name
 * binding inside the frame, and otherwise forwards binding work to that nested binding.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass through to
 * listName, so the included layout refreshes together with this one. The dirty flags here drive no
 * view updates of their own.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import net.privevo.reader.BR;
import net.privevo.reader.R;

public class ActivityNewListBindingImpl extends ActivityNewListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the five binding slots. setIncludes says the view in slot 1, the FrameLayout,
        // holds an include tagged list_name whose binding goes into slot 2, inflated from
        // R.layout.list_name.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"list_name"},
            new int[] {2},
            new int[] {R.layout.list_name});
        // appBarLayout and toolbar have no binding tag, so they are found by id and placed into
        // slots 3 and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    public ActivityNewListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNewListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (net.privevo.reader.databinding.ListNameBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.container.setTag(null);
        // Makes listName defer its rebinds to this parent, so both are executed in the same pass.
        setContainedBinding(this.listName);
        this.nestedScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-binding bit. The child is invalidated as well, so its views are
                // rebound too.
                mDirtyFlags = 0x2L;
        }
        listName.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts as pending here, because this binding is what executes
        // it.
        if (listName.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListName((net.privevo.reader.databinding.ListNameBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change notification carrying BR._all marks flag 0x1; other field ids are ignored.
     */
    private boolean onChangeListName(net.privevo.reader.databinding.ListNameBinding ListName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        listName.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // No view reads the flags here, so they are just cleared before the nested binding's
        // pending work runs.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(listName);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listName
        flag 1 (0x2L): null
    flag mapping end*/
}
