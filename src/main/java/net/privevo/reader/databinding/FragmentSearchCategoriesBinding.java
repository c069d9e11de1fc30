/*
 * Declares the binding contract for the search-categories layout: final references to the included
 * loading-state binding and the RecyclerView, plus the hasContent and requestState variables,
 * whose setters a subclass implements. The static inflate and bind helpers pass the default
 * binding component to the deprecated overloads. Those overloads inflate or bind
 * R.layout.fragment_search_categories and cast the result to this type.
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

public abstract class FragmentSearchCategoriesBinding extends ViewDataBinding {
    @NonNull
    public final net.privevo.reader.databinding.LoadingStateBinding loadingState;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Written only by the subclass setters, so it stays false until setHasContent is called.
     */
    protected boolean mHasContent;
    protected RequestState mRequestState;

    protected FragmentSearchCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , net.privevo.reader.databinding.LoadingStateBinding loadingState
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingState = loadingState;
        this.recyclerView = recyclerView;
    }
    public abstract void setHasContent(boolean HasContent);
    /**
     * Returns the last stored value and reads nothing from the views.
     */
    public boolean getHasContent() {
        return mHasContent;
    }

    /**
     * The subclass stores the value, marks it dirty and schedules a rebind, so views change on the
     * next binding pass, not inside this call.
     */
    public abstract void setRequestState(@Nullable RequestState RequestState);
    @Nullable
    public RequestState getRequestState() {
        return mRequestState;
    }

    @NonNull
    public static FragmentSearchCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchCategoriesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSearchCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal picks the binding class from the layout id, so the cast holds for
        // R.layout.fragment_search_categories.
        return (FragmentSearchCategoriesBinding) inflateInternal(inflater, R.layout.fragment_search_categories, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentSearchCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attach false creates the view detached, and no container supplies its
        // layout params.
        return (FragmentSearchCategoriesBinding)inflateInternal(inflater, R.layout.fragment_search_categories, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentSearchCategoriesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return (FragmentSearchCategoriesBinding)bind(bindingComponent, view, R.layout.fragment_search_categories);
    }
}
