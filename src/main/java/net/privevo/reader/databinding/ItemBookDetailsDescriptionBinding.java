/*
 * Declares the view fields and the bindable view model for the book description row, and gives
 * static factories that inflate or bind R.layout.item_book_details_description. The short inflate
 * and bind overloads pass DataBindingUtil's default component to the deprecated overloads. Those
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result to this type.
 * setVm is abstract, so a subclass decides how the views respond to a new model.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import net.privevo.reader.R;
import net.privevo.reader.view.NonScrollingTextView;
import net.privevo.reader.viewmodel.BookDetailsDescriptionViewModel;

public abstract class ItemBookDetailsDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final NonScrollingTextView aboutBookTextView;

  @NonNull
  public final TextView descriptionTitleTextView;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final Button moreTextView;

  @NonNull
  public final View separator;

  /**
   * Holds the model last passed to setVm; getVm returns it and the subclass reads it when binding.
   */
  @Bindable
  protected BookDetailsDescriptionViewModel mVm;

  /**
   * The subclass passes the views it mapped from the layout, and _localFieldCount tells the base
   * class how many observable values it may track.
   */
  protected ItemBookDetailsDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NonScrollingTextView aboutBookTextView, TextView descriptionTitleTextView,
      ConstraintLayout loadingContainer, Button moreTextView, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutBookTextView = aboutBookTextView;
    this.descriptionTitleTextView = descriptionTitleTextView;
    this.loadingContainer = loadingContainer;
    this.moreTextView = moreTextView;
    this.separator = separator;
  }

  public abstract void setVm(@Nullable BookDetailsDescriptionViewModel vm);

  @Nullable
  public BookDetailsDescriptionViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ItemBookDetailsDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBookDetailsDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters declared on the layout's root element are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBookDetailsDescriptionBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated item_book_details_description layout,
    // since the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookDetailsDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemBookDetailsDescriptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_book_details_description, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBookDetailsDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemBookDetailsDescriptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_book_details_description, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemBookDetailsDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemBookDetailsDescriptionBinding)ViewDataBinding.bind(component, view, R.layout.item_book_details_description);
  }
}
