/*
 * Declares the binding for a reading-language row, which exposes no view fields and holds two
 * variables: a checked-change listener and the ReadingLanguage to show. The static inflate and
 * bind overloads all resolve to ViewDataBinding with R.layout.list_item_reading_language, and the
 * component-free ones pass DataBindingUtil's default component. The setters are abstract, and the
 * getters return the stored values.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.ReadingLanguage;

public abstract class ListItemReadingLanguageBinding extends ViewDataBinding {
    /**
     * Both fields stay null until a concrete subclass runs their setters; the getters return them
     * as stored.
     */
    protected CompoundButton.OnCheckedChangeListener mOnCheckChanged;
    protected ReadingLanguage mReadingLanguage;

    /**
     * Passes only the base arguments on to ViewDataBinding; no views are stored at this level.
     */
    protected ListItemReadingLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ListItemReadingLanguageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemReadingLanguageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ListItemReadingLanguageBinding>inflateInternal(inflater, R.layout.list_item_reading_language, root, attachToRoot, component);
    }

    public static ListItemReadingLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the returned root is unattached and has no parent layout
     * parameters.
     */
    @Deprecated
    public static ListItemReadingLanguageBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ListItemReadingLanguageBinding>inflateInternal(inflater, R.layout.list_item_reading_language, null, false, component);
    }

    public static ListItemReadingLanguageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Reuses a view already inflated from this layout; the cast assumes that layout.
     */
    @Deprecated
    public static ListItemReadingLanguageBinding bind(View view, Object component) {
        return (ListItemReadingLanguageBinding) ViewDataBinding.bind(component, view, R.layout.list_item_reading_language);
    }

    public abstract void setOnCheckChanged(CompoundButton.OnCheckedChangeListener onCheckChanged);

    public abstract void setReadingLanguage(ReadingLanguage readingLanguage);

    public CompoundButton.OnCheckedChangeListener getOnCheckChanged() {
        return mOnCheckChanged;
    }

    public ReadingLanguage getReadingLanguage() {
        return mReadingLanguage;
    }
}
