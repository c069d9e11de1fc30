/*
 * Declares the typed binding for the list_item_series_list_view layout. It holds nine view
 * references fixed at construction, including a nested binding for the series stack. It also has
 * two bindable variables, click listener and collection, whose setters a subclass implements.
 * Static factories inflate the layout or attach to an existing view. Getters return whatever the
 * subclass last stored in the protected fields, which is null before any setter has run.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.Collection;

public abstract class ListItemSeriesListViewBinding extends ViewDataBinding {

    @NonNull
    public final Button authorsButton;

    @NonNull
    public final TextView badgeTextView;

    @NonNull
    public final TextView bookCountTextView;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView ratingCountTextView;

    @NonNull
    public final TextView seriesButton;

    @NonNull
    public final ImageView seriesImageView;

    @Nullable
    public final ListItemSeriesBinding seriesStack;

    @NonNull
    public final TextView titleTextView;

    /**
     * These fields are protected so the subclass setters can store values here for its binding
     * pass to read.
     */
    protected View.OnClickListener mClickListener;

    protected Collection mCollection;

    /**
     * Receives the series stack as a nested binding object rather than a view, and it may be null.
     */
    protected ListItemSeriesListViewBinding(Object _bindingComponent, View _root, int _localFieldCount, Button authorsButton, TextView badgeTextView, TextView bookCountTextView, RatingBar ratingBar, TextView ratingCountTextView, TextView seriesButton, ImageView seriesImageView, ListItemSeriesBinding seriesStack, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorsButton = authorsButton;
        this.badgeTextView = badgeTextView;
        this.bookCountTextView = bookCountTextView;
        this.ratingBar = ratingBar;
        this.ratingCountTextView = ratingCountTextView;
        this.seriesButton = seriesButton;
        this.seriesImageView = seriesImageView;
        this.seriesStack = seriesStack;
        this.titleTextView = titleTextView;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setCollection(@Nullable Collection collection);

    @Nullable
    public Collection getCollection() {
        return mCollection;
    }

    @NonNull
    public static ListItemSeriesListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemSeriesListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.list_item_series_list_view with root as the parent, attaching the view
        // only when attachToRoot is true.
        return ViewDataBinding.<ListItemSeriesListViewBinding>inflateInternal(inflater, R.layout.list_item_series_list_view, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemSeriesListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemSeriesListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attachment, the inflated view starts detached from any
        // container.
        return ViewDataBinding.<ListItemSeriesListViewBinding>inflateInternal(inflater, R.layout.list_item_series_list_view, null, false, component);
    }

    public static ListItemSeriesListViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemSeriesListViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view already inflated from list_item_series_list_view and casts the result to
        // this type.
        return (ListItemSeriesListViewBinding) bind(component, view, R.layout.list_item_series_list_view);
    }
}
