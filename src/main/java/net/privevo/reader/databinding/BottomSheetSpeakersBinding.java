/*
 * Declares the typed views and the view-model variable for the bottom_sheet_speakers layout, plus
 * static factories that inflate or bind it. A concrete subclass implements setVm and the view
 * updates. The simpler overloads forward to the deprecated ones, using DataBindingUtil's default
 * component.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.viewmodel.BottomSheetSpeakersMenuViewModel;

public abstract class BottomSheetSpeakersBinding extends ViewDataBinding {
    @NonNull
    public final View separator;
    /**
     * Exposed so callers can fill this container themselves; the binding sets nothing in it.
     */
    @NonNull
    public final LinearLayout speakersLinearLayout;
    @NonNull
    public final TextView titleTextView;

    /**
     * Set by the subclass's setVm and read back by getVm; it is null until assigned.
     */
    protected BottomSheetSpeakersMenuViewModel mVm;

    /**
     * Receives views already cast by the subclass, in this parameter order.
     */
    protected BottomSheetSpeakersBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View separator, LinearLayout speakersLinearLayout, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.separator = separator;
        this.speakersLinearLayout = speakersLinearLayout;
        this.titleTextView = titleTextView;
    }

    /**
     * Implementations store the model and schedule a rebind rather than updating views
     * immediately.
     */
    public abstract void setVm(@Nullable BottomSheetSpeakersMenuViewModel vm);

    public BottomSheetSpeakersMenuViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static BottomSheetSpeakersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes attachToRoot on to the inflater, which decides whether the new view is added to
        // root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetSpeakersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (BottomSheetSpeakersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_speakers, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BottomSheetSpeakersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetSpeakersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, leaving the caller to attach the root view.
        return (BottomSheetSpeakersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_speakers, null, false, bindingComponent);
    }

    public static BottomSheetSpeakersBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetSpeakersBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from bottom_sheet_speakers rather than creating a new one.
        return (BottomSheetSpeakersBinding) bind(bindingComponent, view, R.layout.bottom_sheet_speakers);
    }
}
