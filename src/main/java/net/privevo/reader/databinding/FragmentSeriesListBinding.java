/*
 * Declares the binding contract for the series-list layout: final references to the included
 * options-bar and loading-state bindings, the RecyclerView and the SwipeRefreshLayout, plus four
 * variables (a collection list, its count, requestState and viewFormatId). Each variable has an
 * abstract setter for a subclass to implement and a getter that returns the field as last stored.
 * The static inflate and bind helpers supply the default binding component, resolve
 * R.layout.fragment_series_list and cast the result to this type.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;

public abstract class FragmentSeriesListBinding extends ViewDataBinding {
    @NonNull
    public final net.privevo.reader.databinding.ListViewOptionsBarBinding listViewOptions;
    @NonNull
    public final net.privevo.reader.databinding.LoadingStateBinding loadingState;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh;
    /**
     * A raw List with no element type, so code reading elements back through getCollection must
     * cast them itself.
     */
    protected List mCollection;
    /**
     * Stored separately from mCollection, and nothing in this class ties it to the list's size.
     */
    protected Integer mCollectionCount;
    protected RequestState mRequestState;
    protected String mViewFormatId;

    /**
     * A subclass locates these four views in the inflated layout and passes them in. They are
     * final and assigned only here.
     */
    protected FragmentSeriesListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , net.privevo.reader.databinding.ListViewOptionsBarBinding listViewOptions
        , net.privevo.reader.databinding.LoadingStateBinding loadingState
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listViewOptions = listViewOptions;
        this.loadingState = loadingState;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
    }
    /**
     * Accepts null, in which case getCollection returns null.
     */
    public abstract void setCollection(@Nullable List Collection);
    @Nullable
    public List getCollection() {
        return mCollection;
    }

    public abstract void setCollectionCount(@Nullable Integer CollectionCount);
    @Nullable
    public Integer getCollectionCount() {
        return mCollectionCount;
    }

    public abstract void setRequestState(@Nullable RequestState RequestState);
    @Nullable
    public RequestState getRequestState() {
        return mRequestState;
    }

    public abstract void setViewFormatId(@Nullable String ViewFormatId);
    @Nullable
    public String getViewFormatId() {
        return mViewFormatId;
    }

    @NonNull
    public static FragmentSeriesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component to the deprecated overload, which does the
        // inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSeriesListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSeriesListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSeriesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal picks the binding class from the layout id, so the cast holds for
        // R.layout.fragment_series_list.
        return (FragmentSeriesListBinding) inflateInternal(inflater, R.layout.fragment_series_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentSeriesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attach false creates the view detached, and no container supplies its
        // layout params.
        return (FragmentSeriesListBinding)inflateInternal(inflater, R.layout.fragment_series_list, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentSeriesListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view, and the cast holds only when that view came from
        // fragment_series_list.
        return (FragmentSeriesListBinding)bind(bindingComponent, view, R.layout.fragment_series_list);
    }
}
