/*
 * Declares the binding for the header_upsell layout, exposing two TextViews and no bound
 * variables. The inflate and bind helpers that take no component pass DataBindingUtil's default
 * component to the overloads that take one, which cast what the library's inflateInternal or bind
 * returns for this layout.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderUpsellBinding extends ViewDataBinding {
    @NonNull
    public final TextView joinPrivevoTextView;
    @NonNull
    public final TextView titleTextView;

    /**
     * Subclasses must pass joinPrivevoTextView first and titleTextView second.
     */
    protected HeaderUpsellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView joinPrivevoTextView, TextView titleTextView) {
        // The local field count is passed straight to the library; both subclasses shown pass 0
        // because they observe nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.joinPrivevoTextView = joinPrivevoTextView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static HeaderUpsellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderUpsellBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HeaderUpsellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeaderUpsellBinding inflate(@NonNull LayoutInflater inflater, Object dataBindingComponent) {
        return (HeaderUpsellBinding)ViewDataBinding.inflateInternal(inflater, net.privevo.reader.R.layout.header_upsell,
                null, false, dataBindingComponent);
    }

    @NonNull
    @Deprecated
    public static HeaderUpsellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object dataBindingComponent) {
        return (HeaderUpsellBinding)ViewDataBinding.inflateInternal(inflater, net.privevo.reader.R.layout.header_upsell,
                root, attachToRoot, dataBindingComponent);
    }

    @Deprecated
    public static HeaderUpsellBinding bind(@NonNull View view, Object dataBindingComponent) {
        return (HeaderUpsellBinding)bind(dataBindingComponent, view, net.privevo.reader.R.layout.header_upsell);
    }
}
