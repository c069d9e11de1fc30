/*
 * Holds references to the views of the list_item_book_cover layout (authors button, cover image,
 * title, subtitle and cover container) and a BookDetailsViewModel variable that subclasses bind
 * through setViewModel. The static inflate and bind methods build instances for that layout, using
 * the default binding component unless one is passed.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.viewmodel.BookDetailsViewModel;

public abstract class ListItemBookCoverBinding extends ViewDataBinding {

    @Bindable
    protected BookDetailsViewModel mViewModel;
    @NonNull
    public final Button authorsButton;
    @NonNull
    public final ImageView bookImageView;
    @NonNull
    public final TextView bookSubtitleTextView;
    @NonNull
    public final TextView bookTitleTextView;
    @NonNull
    public final ConstraintLayout coverContainer;

    /**
     * The views are supplied by the subclass, and the local field count is passed through to
     * ViewDataBinding.
     */
    protected ListItemBookCoverBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button authorsButton
        , ImageView bookImageView
        , TextView bookSubtitleTextView
        , TextView bookTitleTextView
        , ConstraintLayout coverContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorsButton = authorsButton;
        this.bookImageView = bookImageView;
        this.bookSubtitleTextView = bookSubtitleTextView;
        this.bookTitleTextView = bookTitleTextView;
        this.coverContainer = coverContainer;
    }

    public abstract void setViewModel(@Nullable BookDetailsViewModel ViewModel);
    @Nullable
    public BookDetailsViewModel getViewModel() {
        return mViewModel;
    }


    @NonNull
    public static ListItemBookCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemBookCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.list_item_book_cover and attaches it to root only when attachToRoot is
        // true.
        return ViewDataBinding.<ListItemBookCoverBinding>inflateInternal(inflater, R.layout.list_item_book_cover, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemBookCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemBookCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the root view
        // itself.
        return ViewDataBinding.<ListItemBookCoverBinding>inflateInternal(inflater, R.layout.list_item_book_cover, null, false, component);
    }

    public static ListItemBookCoverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemBookCoverBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from list_item_book_cover; the cast assumes the returned
        // binding is of this type.
        return (ListItemBookCoverBinding)bind(component, view, R.layout.list_item_book_cover);
    }
}
