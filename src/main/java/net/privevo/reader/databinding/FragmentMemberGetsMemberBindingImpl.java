/*
 * Implements the member-gets-member binding by keeping a bit mask of pending changes and applying
 * it to the views in executeBindings. setViewModel and invalidateAll set bits and request a
 * rebind. executeBindings then copies and clears the mask under the object lock. When the model
 * bit or the full-rebind bit is set, it reads mgmCode() from the model and puts the result on
 * copyCodeButton. The title text comes from the MGMDescription string resource and is passed
 * through bindHtmlFromString; it is applied only on a full rebind, because it depends on no
 * variable.
 */
package net.privevo.reader.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.databinding.ViewDataBinding;


import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.adapter.BindingAdaptersKt;

public class FragmentMemberGetsMemberBindingImpl extends FragmentMemberGetsMemberBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that carry no bound expression to their slots in the bindings array. Slots 0 to 2
     * hold the root scroll view, the title and the copy button, as the cast order in the private
     * constructor shows.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider0, 3);
        sViewsWithIds.put(R.id.copyTextView, 4);
        sViewsWithIds.put(R.id.divider2, 5);
        sViewsWithIds.put(R.id.shareButton, 6);
        sViewsWithIds.put(R.id.divider3, 7);
    }

    public FragmentMemberGetsMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 is the size of the bindings array, one slot for each mapped view, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMemberGetsMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable values are watched, which is also why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.copyCodeButton.setTag(null);
        this.settingsScrollView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty so the first pass sets both the code and the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending model bit is replaced by the full-rebind
                // bit. The model is still reread, because 0x2 & 0x3 is nonzero.
                mDirtyFlags = 0x2L;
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
        // Returns false for any other variable id, so the caller can tell that the variable does
        // not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((net.privevo.reader.viewmodel.MemberGetsMemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(net.privevo.reader.viewmodel.MemberGetsMemberViewModel ViewModel) {
        // Setting the same model again still marks the model bit and requests another rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            // Reading and zeroing the mask together means a change made during this pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMgmCode = null;
        net.privevo.reader.viewmodel.MemberGetsMemberViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the code stays null, and null is what gets passed to the
                // button.
                if (viewModel != null) {
                    // read viewModel.mgmCode()
                    viewModelMgmCode = viewModel.mgmCode();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.copyCodeButton, viewModelMgmCode);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: after setViewModel alone the mask is 0x1, so 0x1 & 0x2 is 0 and the title
            // is not reapplied. Only the first pass or invalidateAll reach this line.
            BindingAdaptersKt.bindHtmlFromString(this.titleTextView, this.titleTextView.getResources().getString(R.string.MGMDescription));
        }
    }
    // dirty flag: 0x1L viewModel, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
