/*
 * Binds one list row, a single radio button, to a reading-language item and a check-change
 * listener. Each setter stores its value, sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and writes only the affected
 * values into the button. Bit 0x4 stands for a full refresh and is set by invalidateAll, which the
 * constructor calls so that the first pass binds everything.
 */
package net.privevo.reader.databinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import net.privevo.reader.BR;


public class ListItemReadingLanguageBindingImpl extends ListItemReadingLanguageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RadioButton radioButton;

    public ListItemReadingLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout holds one bound view, so mapBindings fills a single slot, and bindings[0] is
        // the radio button that is also the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListItemReadingLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.radioButton = (android.widget.RadioButton) bindings[0];
        this.radioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Because 0x4 lies in both masks tested in
                // executeBindings (0x5 and 0x6), the next pass rewrites text, checked state and
                // listener alike.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the two variables handled here, so the caller can
        // tell the value was not applied.
        boolean variableSet = true;
        if (BR.readingLanguage == variableId) {
            setReadingLanguage((net.privevo.reader.data.model.ReadingLanguage) variable);
        }
        else if (BR.onCheckChanged == variableId) {
            setOnCheckChanged((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReadingLanguage(@Nullable net.privevo.reader.data.model.ReadingLanguage ReadingLanguage) {
        this.mReadingLanguage = ReadingLanguage;
        synchronized(this) {
            // Bit 0x1 drives both the checked state and the label, since both are read from the
            // same object.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.readingLanguage);
        super.requestRebind();
    }
    @Override
    public void setOnCheckChanged(@Nullable android.widget.CompoundButton.OnCheckedChangeListener OnCheckChanged) {
        this.mOnCheckChanged = OnCheckChanged;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onCheckChanged);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given a field count of zero, so no observable field is tracked and nothing
        // marks this binding dirty through this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock, so a setter called while the
            // views are being written sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String readingLanguageLanguageJavaLangStringReadingLanguageNull = null;
        java.lang.String readingLanguageLanguageJavaLangStringReadingLanguage = null;
        net.privevo.reader.data.model.ReadingLanguage readingLanguage = mReadingLanguage;
        boolean readingLanguageSelected = false;
        android.widget.CompoundButton.OnCheckedChangeListener onCheckChanged = mOnCheckChanged;

        if ((dirtyFlags & 0x5L) != 0) {


                // With a null item the button is unchecked, and StringFormatter.language is still
                // called, with a null language.
                if (readingLanguage != null) {
                    // read readingLanguage.selected
                    readingLanguageSelected = readingLanguage.getSelected();
                    // read readingLanguage.language
                    readingLanguageLanguageJavaLangStringReadingLanguage = readingLanguage.getLanguage();
                }


                // read StringFormatter.language(readingLanguage.language)
                readingLanguageLanguageJavaLangStringReadingLanguageNull = net.privevo.reader.transform.StringFormatter.language(readingLanguageLanguageJavaLangStringReadingLanguage);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.radioButton, readingLanguageSelected);
            TextViewBindingAdapter.setText(this.radioButton, readingLanguageLanguageJavaLangStringReadingLanguageNull);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only the checked-change listener is installed; the null argument means no two-way
            // attribute listener is attached.
            CompoundButtonBindingAdapter.setListeners(this.radioButton, onCheckChanged, null);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): readingLanguage
        flag 1 (0x2L): onCheckChanged
        flag 2 (0x4L): null
    flag mapping end*/
}
