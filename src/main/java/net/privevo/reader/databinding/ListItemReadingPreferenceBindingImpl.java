/*
 * Shows a recommender category as a toggle button whose label is the category name and whose
 * checked state follows its selected flag. setSuggestion stores the value, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes both bits through
 * mask 0x3 and writes the button.
 */
package net.privevo.reader.databinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import net.privevo.reader.BR;


public class ListItemReadingPreferenceBindingImpl extends ListItemReadingPreferenceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ListItemReadingPreferenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One bound view: bindings[0] is the toggle button, which is also the layout root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemReadingPreferenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ToggleButton) bindings[0]
            );
        this.toggleButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because 0x2 falls inside mask 0x3, a full refresh rewrites the same properties
                // as a new suggestion does.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.suggestion == variableId) {
            setSuggestion((net.privevo.reader.data.model.RecommenderCategory) variable);
        }
        else {
            variableSet = false;
        }
            // Only the suggestion id is accepted; any other id leaves state untouched and returns
            // false.
            return variableSet;
    }

    @Override
    public void setSuggestion(@Nullable net.privevo.reader.data.model.RecommenderCategory Suggestion) {
        this.mSuggestion = Suggestion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.suggestion);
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
            // Taking and clearing the bits under the lock lets a setter called mid-pass mark new
            // work rather than having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.privevo.reader.data.model.RecommenderCategory suggestion = mSuggestion;
        java.lang.String suggestionNameJavaLangString = null;
        boolean suggestionSelected = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null suggestion leaves the button unchecked and with a null label.
                if (suggestion != null) {
                    // read Suggestion.name
                    suggestionNameJavaLangString = suggestion.getName();
                    // read Suggestion.selected
                    suggestionSelected = suggestion.getSelected();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.toggleButton, suggestionSelected);
            TextViewBindingAdapter.setText(this.toggleButton, suggestionNameJavaLangString);
            // The off and on labels both get the same name, so the button reads the category name
            // whether it is checked or not.
            this.toggleButton.setTextOff(suggestionNameJavaLangString);
            this.toggleButton.setTextOn(suggestionNameJavaLangString);
        }
    }
    /**
     * Every bit is set at first; the constructor's invalidateAll replaces this value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): suggestion
        flag 1 (0x2L): null
    flag mapping end*/
}
