/*
 * Declares the binding for the horizontal loading-state list item. It exposes three public view
 * fields (a retry button, an error label and a progress bar) and holds the RequestState that the
 * layout reads. Callers get an instance from one of the static inflate or bind methods, all of
 * which resolve to ViewDataBinding with R.layout.list_item_loading_state_horizontal. They then
 * pass in a state through setRequestState, whose body lives in the concrete subclass.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;

public abstract class ListItemLoadingStateHorizontalBinding extends ViewDataBinding {
    public final Button errorRetryButton;
    public final TextView errorTextView;
    public final ProgressBar progressBar;
    /**
     * Holds the last value passed to setRequestState; it stays null until a state is set, and
     * getRequestState returns it unchanged.
     */
    protected RequestState mRequestState;

    protected ListItemLoadingStateHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button errorRetryButton, TextView errorTextView, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorRetryButton = errorRetryButton;
        this.errorTextView = errorTextView;
        this.progressBar = progressBar;
    }

    /**
     * Uses the default binding component; with attachToRoot false the parent only supplies layout
     * parameters, and the caller adds the returned view itself.
     */
    public static ListItemLoadingStateHorizontalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemLoadingStateHorizontalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ListItemLoadingStateHorizontalBinding>inflateInternal(inflater, R.layout.list_item_loading_state_horizontal, root, attachToRoot, component);
    }

    public static ListItemLoadingStateHorizontalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attach, so the returned root has no parent layout parameters
     * until the caller adds it somewhere.
     */
    @Deprecated
    public static ListItemLoadingStateHorizontalBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ListItemLoadingStateHorizontalBinding>inflateInternal(inflater, R.layout.list_item_loading_state_horizontal, null, false, component);
    }

    public static ListItemLoadingStateHorizontalBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated instead of creating a new one; the cast succeeds only when
     * that view comes from this same layout.
     */
    @Deprecated
    public static ListItemLoadingStateHorizontalBinding bind(View view, Object component) {
        return (ListItemLoadingStateHorizontalBinding) ViewDataBinding.bind(component, view, R.layout.list_item_loading_state_horizontal);
    }

    public abstract void setRequestState(RequestState requestState);

    public RequestState getRequestState() {
        return mRequestState;
    }
}
