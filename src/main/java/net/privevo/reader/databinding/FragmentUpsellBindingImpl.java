/*
 * Binds the fragment_upsell layout, which declares no variables. Its one binding expression sets
 * promoTextView from the AndroidUpselling string resource, rendered through bindHtmlFromString.
 * Construction maps nine slots, clears the tags on the root and on promoTextView, and calls
 * invalidateAll. That sets the only dirty bit, so the next executeBindings applies the text.
 */
package net.privevo.reader.databinding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;

public class FragmentUpsellBindingImpl extends FragmentUpsellBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no expressions take slots 2 to 8. promoTextView is absent from
        // this list and sits in slot 1, because it is tagged for its expression.
        sViewsWithIds.put(R.id.promoContainer, 2);
        sViewsWithIds.put(R.id.skipUpsellingButton, 3);
        sViewsWithIds.put(R.id.titleTextView, 4);
        sViewsWithIds.put(R.id.separator, 5);
        sViewsWithIds.put(R.id.promoTextView2, 6);
        sViewsWithIds.put(R.id.upsellButton, 7);
        sViewsWithIds.put(R.id.promoTextView3, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentUpsellBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 9 is the root plus the eight views, matching the highest slot index of 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentUpsellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are in the superclass's parameter order, not slot order. For example,
        // promoTextView comes from bindings[1] although it is the second argument.
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[5]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only views carrying an expression were tagged, so only the root and promoTextView need
        // their marker tags cleared.
        this.promoTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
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
            // No variables are declared, so nothing is stored for any id.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no id can match and the method always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and zeroes them under the lock, like the other bindings, so a later
            // invalidateAll sets the bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bit is set only by invalidateAll, either from the constructor or from an explicit
        // call. The string is therefore read from resources and rendered once per invalidation,
        // not on every pass.
        if ((dirtyFlags & 0x1L) != 0) {

            net.privevo.reader.adapter.BindingAdaptersKt.bindHtmlFromString(this.promoTextView, promoTextView.getResources().getString(R.string.AndroidUpselling));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
