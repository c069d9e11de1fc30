/*
 * Declares the typed views and the sorting variable for the bottom_sheet_sort layout, plus static
 * factories that inflate or bind that layout. A concrete subclass supplies setSorting and the view
 * updates. The non-deprecated overloads forward to the deprecated ones, using DataBindingUtil's
 * default component.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;

public abstract class BottomSheetSortBinding extends ViewDataBinding {
    @NonNull
    public final RadioButton bestRatedCheckBox;
    @NonNull
    public final RadioButton forMeCheckBox;
    @NonNull
    public final RadioButton mostReadCheckBox;
    @NonNull
    public final RadioButton newCheckBox;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final TextView titleTextView;

    /**
     * Written by the subclass's setSorting; it stays null until that is called.
     */
    protected String mSorting;

    /**
     * Receives views already found and cast by the subclass, in this parameter order.
     * _localFieldCount is handed to ViewDataBinding unchanged.
     */
    protected BottomSheetSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RadioButton bestRatedCheckBox, RadioButton forMeCheckBox, RadioButton mostReadCheckBox, RadioButton newCheckBox, RadioGroup radioGroup,
            TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bestRatedCheckBox = bestRatedCheckBox;
        this.forMeCheckBox = forMeCheckBox;
        this.mostReadCheckBox = mostReadCheckBox;
        this.newCheckBox = newCheckBox;
        this.radioGroup = radioGroup;
        this.titleTextView = titleTextView;
    }

    /**
     * The implementation stores the value, marks it dirty and schedules a rebind instead of
     * updating the radio group at once.
     */
    public abstract void setSorting(@Nullable String sorting);

    public String getSorting() {
        return mSorting;
    }

    @NonNull
    public static BottomSheetSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is cast to this type, so the layout must map to a subclass of this binding.
        return (BottomSheetSortBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_sort, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BottomSheetSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (BottomSheetSortBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_sort, null, false, bindingComponent);
    }

    public static BottomSheetSortBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetSortBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from bottom_sheet_sort instead of inflating a new one.
        return (BottomSheetSortBinding) bind(bindingComponent, view, R.layout.bottom_sheet_sort);
    }
}
