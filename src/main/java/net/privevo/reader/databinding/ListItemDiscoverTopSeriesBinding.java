/*
 * Base binding for the discover top-series row. It holds the four bindable values (click listener,
 * has-content flag, request state, title) and the four views of the layout, including an included
 * loading-state binding. The setters are abstract, so change tracking is left to the concrete
 * subclass, and the getters return the last stored value. Every static inflate and bind overload
 * ends in inflateInternal or bind with R.layout.list_item_discover_top_series. The non-deprecated
 * overloads pass DataBindingUtil.getDefaultComponent() as the component.
 */
package net.privevo.reader.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;

public abstract class ListItemDiscoverTopSeriesBinding extends ViewDataBinding {

    /**
     * Subclass setters write these fields. Reading them through the getters never touches the
     * views.
     */
    protected View.OnClickListener mClickListener;
    protected boolean mHasContent;
    protected RequestState mRequestState;
    protected String mTitle;
    public final LoadingStateBinding loadingState;
    public final RecyclerView recyclerView;
    public final TextView showAllTextView;
    public final Button titleButton;

    protected ListItemDiscoverTopSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LoadingStateBinding loadingState
        , RecyclerView recyclerView
        , TextView showAllTextView
        , Button titleButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingState = loadingState;
        // Registers the included loading-state binding as a child of this binding, so the two stay
        // linked when rebinding.
        setContainedBinding(this.loadingState);
        this.recyclerView = recyclerView;
        this.showAllTextView = showAllTextView;
        this.titleButton = titleButton;
    }

    /**
     * Implementations must store the value and schedule a rebind for the title button.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setHasContent(boolean hasContent);

    public boolean getHasContent() {
        return mHasContent;
    }

    public abstract void setRequestState(RequestState requestState);

    public RequestState getRequestState() {
        return mRequestState;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return mTitle;
    }

    public static ListItemDiscoverTopSeriesBinding inflate(LayoutInflater inflater) {
        // With no parent given, the layout is inflated without being attached to any ViewGroup.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * If attachToRoot is true, the inflated row is added to root; root also supplies the layout
     * parameters.
     */
    public static ListItemDiscoverTopSeriesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads take the binding component explicitly. The others pass the value
     * from DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    public static ListItemDiscoverTopSeriesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ListItemDiscoverTopSeriesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_discover_top_series, root, attachToRoot, component);
    }

    @Deprecated
    public static ListItemDiscoverTopSeriesBinding inflate(LayoutInflater inflater, Object component) {
        return (ListItemDiscoverTopSeriesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_discover_top_series, null, false, component);
    }

    /**
     * Wraps a view that already uses this layout, instead of inflating a new one.
     */
    public static ListItemDiscoverTopSeriesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemDiscoverTopSeriesBinding bind(View view, Object component) {
        return (ListItemDiscoverTopSeriesBinding)bind(component, view, R.layout.list_item_discover_top_series);
    }
}
