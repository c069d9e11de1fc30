/*
 * Declares the binding type for the book-details short-info layout. It exposes a loading
 * container, a separator and the binding of an included short-info block, plus one bindable
 * BookDetailsShortInfoViewModel input whose setter is left abstract for a subclass. Static inflate
 * and bind methods create or attach an instance for item_book_details_short_info, and the
 * overloads without a component use DataBindingUtil's default component.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.viewmodel.BookDetailsShortInfoViewModel;

public abstract class ItemBookDetailsShortInfoBinding extends ViewDataBinding {

@NonNull
public final androidx.constraintlayout.widget.ConstraintLayout loadingContainer;
@NonNull
public final android.view.View separator;
/**
 * This is the binding of the included block rather than a view; the block's root and inputs are
 * reached through it.
 */
@NonNull
public final net.privevo.reader.databinding.BookShortInfoBlockBinding shortInfoBlock;
    /**
     * Backing field for the bindable view model returned by getVm. It is null until assigned.
     */
    @Bindable
    protected BookDetailsShortInfoViewModel mVm;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observed fields the subclass
     * uses.
     */
    protected ItemBookDetailsShortInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout loadingContainer
        , android.view.View separator
        , net.privevo.reader.databinding.BookShortInfoBlockBinding shortInfoBlock
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingContainer = loadingContainer;
        this.separator = separator;
        this.shortInfoBlock = shortInfoBlock;
    }
    public abstract void setVm(@Nullable BookDetailsShortInfoViewModel vm);
    @Nullable
    public BookDetailsShortInfoViewModel getVm() {
        return mVm;
    }
    /**
     * Delegates to the four-argument overload with the default component. attachToRoot decides
     * whether the inflated layout is added to root.
     */
    @NonNull
    public static ItemBookDetailsShortInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBookDetailsShortInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBookDetailsShortInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemBookDetailsShortInfoBinding>inflateInternal(inflater, net.privevo.reader.R.layout.item_book_details_short_info, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemBookDetailsShortInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ItemBookDetailsShortInfoBinding>inflateInternal(inflater, net.privevo.reader.R.layout.item_book_details_short_info, null, false, component);
    }
    /**
     * Binds a view of this layout that is already inflated, using the default component.
     */
    public static ItemBookDetailsShortInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBookDetailsShortInfoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast relies on the view's binding having been created for
        // item_book_details_short_info.
        return (ItemBookDetailsShortInfoBinding)bind(component, view, net.privevo.reader.R.layout.item_book_details_short_info);
    }
}
