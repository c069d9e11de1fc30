/*
 * Declares a typed binding for the book_list_horizontal layout: a horizontal book RecyclerView and
 * an included loading-state binding, plus three bindable variables whose setters are left to a
 * subclass. The static inflate and bind helpers go through ViewDataBinding, which builds the
 * concrete binding for this layout id.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;

public abstract class BookListHorizontalBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView booksRecyclerView;
    /**
     * Binding of the included loading-state layout; the subclass forwards the request state and
     * the content flag to it.
     */
    @NonNull
    public final LoadingStateBinding loadingState;
    /**
     * Written by the subclass setters and read back by the getters and the subclass's
     * executeBindings.
     */
    @Bindable
    protected RequestState mRequestState;
    @Bindable
    protected Integer mMediaType;
    @Bindable
    protected boolean mHasContent;

    protected BookListHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView booksRecyclerView, LoadingStateBinding loadingState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.booksRecyclerView = booksRecyclerView;
        this.loadingState = loadingState;
    }

    public abstract void setRequestState(@Nullable RequestState requestState);

    public abstract void setMediaType(@Nullable Integer mediaType);

    public abstract void setHasContent(boolean hasContent);

    @Nullable
    public RequestState getRequestState() {
        return mRequestState;
    }

    @Nullable
    public Integer getMediaType() {
        return mMediaType;
    }

    public boolean getHasContent() {
        return mHasContent;
    }

    @NonNull
    public static BookListHorizontalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BookListHorizontalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // ViewDataBinding picks the concrete binding class for this layout id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.book_list_horizontal, root, attachToRoot, component);
    }

    @NonNull
    public static BookListHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BookListHorizontalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and unattached, so the caller must add the root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.book_list_horizontal, null, false, component);
    }

    public static BookListHorizontalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookListHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of a book_list_horizontal layout.
        return (BookListHorizontalBinding)ViewDataBinding.bind(component, view, R.layout.book_list_horizontal);
    }
}
