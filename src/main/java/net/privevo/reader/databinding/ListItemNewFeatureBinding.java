/*
 * Declares the binding for a single feature list item. It exposes the description label, the title
 * label and the feature icon as public fields, and holds the Feature that the layout displays. The
 * static inflate and bind overloads all reach ViewDataBinding with R.layout.list_item_new_feature.
 * The two without a component argument pass DataBindingUtil's default component, and setFeature is
 * left to the concrete subclass.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.Feature;

public abstract class ListItemNewFeatureBinding extends ViewDataBinding {
    public final TextView description;
    public final ImageView featureIcon;
    public final TextView title;
    /**
     * Last Feature handed to setFeature; null until one is set, and returned unchanged by
     * getFeature.
     */
    protected Feature mFeature;

    protected ListItemNewFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView description, ImageView featureIcon, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.featureIcon = featureIcon;
        this.title = title;
    }

    public static ListItemNewFeatureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemNewFeatureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ListItemNewFeatureBinding>inflateInternal(inflater, R.layout.list_item_new_feature, root, attachToRoot, component);
    }

    public static ListItemNewFeatureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the caller must attach the returned root and give it layout
     * parameters.
     */
    @Deprecated
    public static ListItemNewFeatureBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ListItemNewFeatureBinding>inflateInternal(inflater, R.layout.list_item_new_feature, null, false, component);
    }

    public static ListItemNewFeatureBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout rather than creating a new one; the cast
     * relies on that layout.
     */
    @Deprecated
    public static ListItemNewFeatureBinding bind(View view, Object component) {
        return (ListItemNewFeatureBinding) ViewDataBinding.bind(component, view, R.layout.list_item_new_feature);
    }

    public abstract void setFeature(Feature feature);

    public Feature getFeature() {
        return mFeature;
    }
}
