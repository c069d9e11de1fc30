/*
 * Declares the binding type for the book-details series layout. It holds the views the layout
 * exposes, the binding of an included books placeholder, and two bindable inputs: a RequestState
 * and a nullable Boolean hasContent. The setters are left abstract for a subclass that updates the
 * views. The static inflate and bind methods create or attach an instance for
 * item_book_details_series, and the overloads without a component fall back to DataBindingUtil's
 * default component.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBookDetailsSeriesBinding extends ViewDataBinding {

/**
 * This is the binding of the included placeholder layout, not a plain view; its own inputs are set
 * through it.
 */
@NonNull
public final net.privevo.reader.databinding.PlaceholderListBooksHorizontalBinding listPlaceholder;
@NonNull
public final android.view.View separator;
@NonNull
public final android.widget.TextView seriesBooksTextView;
@NonNull
public final androidx.recyclerview.widget.RecyclerView seriesRecyclerView;
@NonNull
public final android.widget.Button showAllSeriesButton;
@NonNull
public final android.widget.TextView showAllSeriesTextView;
    /**
     * Bindable backing fields returned by the getters. Both start null, and hasContent may stay
     * null after being set.
     */
    @Bindable
    protected net.privevo.reader.data.model.RequestState mRequestState;
    @Bindable
    protected java.lang.Boolean mHasContent;

    /**
     * _localFieldCount is the number of observed fields the subclass registers. The view arguments
     * must already be resolved from the inflated layout.
     */
    protected ItemBookDetailsSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , net.privevo.reader.databinding.PlaceholderListBooksHorizontalBinding listPlaceholder
        , android.view.View separator
        , android.widget.TextView seriesBooksTextView
        , androidx.recyclerview.widget.RecyclerView seriesRecyclerView
        , android.widget.Button showAllSeriesButton
        , android.widget.TextView showAllSeriesTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listPlaceholder = listPlaceholder;
        this.separator = separator;
        this.seriesBooksTextView = seriesBooksTextView;
        this.seriesRecyclerView = seriesRecyclerView;
        this.showAllSeriesButton = showAllSeriesButton;
        this.showAllSeriesTextView = showAllSeriesTextView;
    }
    public abstract void setRequestState(@Nullable net.privevo.reader.data.model.RequestState requestState);
    public abstract void setHasContent(@Nullable java.lang.Boolean hasContent);
    @Nullable
    public net.privevo.reader.data.model.RequestState getRequestState() {
        return mRequestState;
    }
    @Nullable
    public java.lang.Boolean getHasContent() {
        return mHasContent;
    }
    @NonNull
    public static ItemBookDetailsSeriesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBookDetailsSeriesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBookDetailsSeriesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding. With attachToRoot false, root supplies only
        // layout parameters.
        return androidx.databinding.ViewDataBinding.<ItemBookDetailsSeriesBinding>inflateInternal(inflater, net.privevo.reader.R.layout.item_book_details_series, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemBookDetailsSeriesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemBookDetailsSeriesBinding>inflateInternal(inflater, net.privevo.reader.R.layout.item_book_details_series, null, false, component);
    }
    public static ItemBookDetailsSeriesBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBookDetailsSeriesBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on the view being the root of an item_book_details_series layout.
        return (ItemBookDetailsSeriesBinding)bind(component, view, net.privevo.reader.R.layout.item_book_details_series);
    }
}
