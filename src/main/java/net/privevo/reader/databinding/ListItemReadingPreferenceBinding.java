/*
 * Abstract binding for a list row holding one toggle button tied to a recommender category,
 * exposed as suggestion. It keeps the typed view reference and the current value. The concrete
 * class supplies setSuggestion and the rebind logic. The static inflate and bind methods create or
 * attach an instance for the list_item_reading_preference layout.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.RecommenderCategory;

public abstract class ListItemReadingPreferenceBinding extends ViewDataBinding {
    @NonNull
    public final ToggleButton toggleButton;

    /**
     * Written by the concrete setSuggestion and read back by getSuggestion; it stays null until a
     * value is set.
     */
    protected RecommenderCategory mSuggestion;

    protected ListItemReadingPreferenceBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ToggleButton toggleButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toggleButton = toggleButton;
    }

    public abstract void setSuggestion(@Nullable RecommenderCategory suggestion);

    @Nullable
    public RecommenderCategory getSuggestion() {
        return mSuggestion;
    }

    /**
     * Uses the default binding component. With attachToParent false, the parent only supplies
     * layout parameters for the new root, and the caller adds the root itself.
     */
    @NonNull
    public static ListItemReadingPreferenceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemReadingPreferenceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object bindingComponent) {
        return (ListItemReadingPreferenceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_reading_preference, parent, attachToParent, bindingComponent);
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ListItemReadingPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemReadingPreferenceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (ListItemReadingPreferenceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_reading_preference, null, false, bindingComponent);
    }

    /**
     * Attaches to a view already inflated elsewhere; the cast assumes that view came from
     * list_item_reading_preference.
     */
    public static ListItemReadingPreferenceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemReadingPreferenceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListItemReadingPreferenceBinding)bind(bindingComponent, view, R.layout.list_item_reading_preference);
    }
}
