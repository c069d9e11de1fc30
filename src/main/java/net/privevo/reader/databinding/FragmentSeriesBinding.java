/*
 * Declares the binding contract for the series layout: final references to the included book-count
 * and loading-state bindings, the RecyclerView and the SwipeRefreshLayout, plus requestState,
 * viewFormatId and a CollectionViewModel variable. Subclass setters store these fields and
 * schedule a rebind, and the getters read back whatever was stored. The static inflate and bind
 * helpers supply the default binding component, resolve R.layout.fragment_series and cast the
 * returned binding to this type.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;
import net.privevo.reader.viewmodel.CollectionViewModel;

public abstract class FragmentSeriesBinding extends ViewDataBinding {
    @NonNull
    public final net.privevo.reader.databinding.BookCountBinding bookCount;
    @NonNull
    public final net.privevo.reader.databinding.LoadingStateBinding loadingState;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh;
    /**
     * Each of these holds the last value given to its setter and is null until then.
     */
    protected RequestState mRequestState;
    protected String mViewFormatId;
    protected CollectionViewModel mViewModel;

    /**
     * The view arguments come from the slot array the subclass builds. Their order here differs
     * from the slot order, so the subclass maps each slot explicitly.
     */
    protected FragmentSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , net.privevo.reader.databinding.BookCountBinding bookCount
        , net.privevo.reader.databinding.LoadingStateBinding loadingState
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookCount = bookCount;
        this.loadingState = loadingState;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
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

    /**
     * In the subclass, a new view model re-reads its bookCount() and passes the result to the
     * included bookCount binding.
     */
    public abstract void setViewModel(@Nullable CollectionViewModel ViewModel);
    @Nullable
    public CollectionViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSeriesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal picks the binding class from the layout id, so the cast holds for
        // R.layout.fragment_series.
        return (FragmentSeriesBinding) inflateInternal(inflater, R.layout.fragment_series, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attach false creates the view detached, and no container supplies its
        // layout params.
        return (FragmentSeriesBinding)inflateInternal(inflater, R.layout.fragment_series, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentSeriesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return (FragmentSeriesBinding)bind(bindingComponent, view, R.layout.fragment_series);
    }
}
