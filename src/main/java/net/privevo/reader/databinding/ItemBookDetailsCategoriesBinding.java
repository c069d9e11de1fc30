/*
 * Declares the binding for the item_book_details_categories layout: public handles to six views,
 * including a loading container and a show-all button, plus one bound variable of type
 * BookDetailsCategoriesViewModel held in mVm. A subclass supplies setVm. The inflate and bind
 * helpers that take no component pass DataBindingUtil's default component to the overloads that
 * take one, and those cast what the library's inflateInternal or bind returns for this layout.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.viewmodel.BookDetailsCategoriesViewModel;

public abstract class ItemBookDetailsCategoriesBinding extends ViewDataBinding {
    @NonNull
    public final CardView categoriesCardView;
    @NonNull
    public final LinearLayout categoriesLinearLayout;
    @NonNull
    public final TextView categoriesTitleTextView;
    @NonNull
    public final ConstraintLayout loadingContainer;
    /**
     * Typed as a plain View, so the layout can use any view class in this slot.
     */
    @NonNull
    public final View separator;
    @NonNull
    public final Button showAllCategoriesButton;
    /**
     * Null until setVm is called; getVm only returns the last stored value.
     */
    protected BookDetailsCategoriesViewModel mVm;

    protected ItemBookDetailsCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView categoriesCardView, LinearLayout categoriesLinearLayout, TextView categoriesTitleTextView
        , ConstraintLayout loadingContainer, View separator, Button showAllCategoriesButton) {
        // The subclass supplies each view already found, so every field is assigned once here and
        // stays final.
        super(_bindingComponent, _root, _localFieldCount);
        this.categoriesCardView = categoriesCardView;
        this.categoriesLinearLayout = categoriesLinearLayout;
        this.categoriesTitleTextView = categoriesTitleTextView;
        this.loadingContainer = loadingContainer;
        this.separator = separator;
        this.showAllCategoriesButton = showAllCategoriesButton;
    }

    public BookDetailsCategoriesViewModel getVm() {
        return mVm;
    }

    /**
     * The implementing subclass decides how the new value reaches the views.
     */
    public abstract void setVm(@Nullable BookDetailsCategoriesViewModel Vm);

    @NonNull
    public static ItemBookDetailsCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBookDetailsCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemBookDetailsCategoriesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBookDetailsCategoriesBinding inflate(@NonNull LayoutInflater inflater, Object dataBindingComponent) {
        return (ItemBookDetailsCategoriesBinding)ViewDataBinding.inflateInternal(inflater, net.privevo.reader.R.layout.item_book_details_categories,
                null, false, dataBindingComponent);
    }

    @NonNull
    @Deprecated
    public static ItemBookDetailsCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object dataBindingComponent) {
        return (ItemBookDetailsCategoriesBinding)ViewDataBinding.inflateInternal(inflater, net.privevo.reader.R.layout.item_book_details_categories,
                root, attachToRoot, dataBindingComponent);
    }

    @Deprecated
    public static ItemBookDetailsCategoriesBinding bind(@NonNull View view, Object dataBindingComponent) {
        // The layout id tells the library which binding class to build for the given view.
        return (ItemBookDetailsCategoriesBinding)bind(dataBindingComponent, view, net.privevo.reader.R.layout.item_book_details_categories);
    }
}
