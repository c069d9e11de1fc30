/*
 * Declares the views and bindable variables of the followed-series row, plus static ways to obtain
 * a binding: inflating the list_item_followed_series layout or binding to an already inflated
 * view. The setters are abstract, so the concrete subclass owns change tracking. The getters here
 * just return the protected fields that the subclass writes.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.FollowedSeries;

public abstract class ListItemFollowedSeriesBinding extends ViewDataBinding {
    @NonNull
    public final TextView badgeTextView;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final ImageView iconImageView;
    @NonNull
    public final TextView itemsCount;
    @NonNull
    public final TextView titleTextView;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected FollowedSeries mList;

    /**
     * Receives views that the subclass has already taken from its bindings array and keeps them in
     * final fields. _localFieldCount is passed to ViewDataBinding unchanged.
     */
    protected ListItemFollowedSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView badgeTextView, Barrier barrier, ImageView iconImageView, TextView itemsCount,
        TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeTextView = badgeTextView;
        this.barrier = barrier;
        this.iconImageView = iconImageView;
        this.itemsCount = itemsCount;
        this.titleTextView = titleTextView;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setList(@Nullable FollowedSeries list);

    @Nullable
    public FollowedSeries getList() {
        return mList;
    }

    @NonNull
    public static ListItemFollowedSeriesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component from DataBindingUtil, then defers to the four-argument
        // form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemFollowedSeriesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, through the component-taking overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemFollowedSeriesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the caller must add the returned root to
        // a view group itself.
        return ViewDataBinding.<ListItemFollowedSeriesBinding>inflateInternal(inflater, R.layout.list_item_followed_series, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ListItemFollowedSeriesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the overload above, and both name
        // list_item_followed_series as the layout.
        return ViewDataBinding.<ListItemFollowedSeriesBinding>inflateInternal(inflater, R.layout.list_item_followed_series, root, attachToRoot, component);
    }

    public static ListItemFollowedSeriesBinding bind(@NonNull View view) {
        // Uses the default component and defers to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemFollowedSeriesBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks the library for the binding of an existing view by this layout's id and casts the
        // result to this type.
        return (ListItemFollowedSeriesBinding)bind(component, view, R.layout.list_item_followed_series);
    }
}
