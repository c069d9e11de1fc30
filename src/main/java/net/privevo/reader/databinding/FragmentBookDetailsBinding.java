/*
 * Holds the views of the book details layout: a root container, a pull-to-refresh list, and an
 * error panel with a message and a retry button, plus one view model variable. The factories
 * inflate or bind the fragment_book_details layout and return the concrete subclass, whose
 * constructor fills the view fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.privevo.reader.R;
import net.privevo.reader.viewmodel.BookDetailsViewModel;

public abstract class FragmentBookDetailsBinding extends ViewDataBinding {
  /**
   * Root of the layout; the subclass passes binding slot 0 here.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Panel holding the error text and retry button; these fields are public, so the caller can
   * show, hide or wire them up.
   */
  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final Button errorRetryButton;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Last view model handed to setViewModel; null until then.
   */
  protected BookDetailsViewModel mViewModel;

  protected FragmentBookDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ConstraintLayout errorContainer, Button errorRetryButton,
      TextView errorTextView, RecyclerView recyclerView, SwipeRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.errorContainer = errorContainer;
    this.errorRetryButton = errorRetryButton;
    this.errorTextView = errorTextView;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  /**
   * The subclass decides what setting the model does; the getter only returns the stored field.
   */
  public abstract void setViewModel(@Nullable BookDetailsViewModel viewModel);

  @Nullable
  public BookDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default binding component; attachToRoot decides whether the view is added to
   * root.
   */
  @NonNull
  public static FragmentBookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBookDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBookDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component, and the public variants above delegate to
   * them.
   */
  @Deprecated
  @NonNull
  public static FragmentBookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookDetailsBinding>inflateInternal(inflater, R.layout.fragment_book_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBookDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the returned root
    // view.
    return ViewDataBinding.<FragmentBookDetailsBinding>inflateInternal(inflater, R.layout.fragment_book_details, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBookDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree inflated from fragment_book_details and casts the result to this
    // type.
    return (FragmentBookDetailsBinding)bind(component, view, R.layout.fragment_book_details);
  }
}
