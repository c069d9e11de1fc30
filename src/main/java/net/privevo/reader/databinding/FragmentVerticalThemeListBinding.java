/*
 * Declares the binding for the fragment_vertical_theme_list layout: public handles to an included
 * loadingState binding, a RecyclerView and a SwipeRefreshLayout, plus two bound variables,
 * hasContent and requestState, whose setters a subclass supplies. The inflate and bind helpers
 * that take no component pass DataBindingUtil's default component to the overloads that take one,
 * and those cast what the library's inflateInternal or bind returns for this layout.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.data.model.RequestState;

public abstract class FragmentVerticalThemeListBinding extends ViewDataBinding {
    @NonNull
    public final net.privevo.reader.databinding.LoadingStateBinding loadingState;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh;
    /**
     * Read back by the getters and written only through the subclass setters, which also mark them
     * dirty.
     */
    protected boolean mHasContent;
    protected RequestState mRequestState;

    protected FragmentVerticalThemeListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , net.privevo.reader.databinding.LoadingStateBinding loadingState, androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingState = loadingState;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
    }

    public boolean getHasContent() {
        return mHasContent;
    }

    /**
     * The implementation stores the value and requests a rebind rather than updating views
     * directly.
     */
    public abstract void setHasContent(boolean HasContent);

    public RequestState getRequestState() {
        return mRequestState;
    }

    public abstract void setRequestState(@Nullable RequestState RequestState);

    @NonNull
    public static FragmentVerticalThemeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVerticalThemeListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, the same as passing a null root and
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentVerticalThemeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVerticalThemeListBinding inflate(@NonNull LayoutInflater inflater, Object dataBindingComponent) {
        return (FragmentVerticalThemeListBinding)ViewDataBinding.inflateInternal(inflater, net.privevo.reader.R.layout.fragment_vertical_theme_list,
                null, false, dataBindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentVerticalThemeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object dataBindingComponent) {
        return (FragmentVerticalThemeListBinding)ViewDataBinding.inflateInternal(inflater, net.privevo.reader.R.layout.fragment_vertical_theme_list,
                root, attachToRoot, dataBindingComponent);
    }

    @Deprecated
    public static FragmentVerticalThemeListBinding bind(@NonNull View view, Object dataBindingComponent) {
        // The layout id tells the library which binding class to build for the given view.
        return (FragmentVerticalThemeListBinding)bind(dataBindingComponent, view, net.privevo.reader.R.layout.fragment_vertical_theme_list);
    }
}
