/*
 * Holds the one list view of the fragment_book_to_lists layout, with static factories that inflate
 * the layout or bind an existing view tree and return the concrete subclass. The layout declares
 * no variables, so the class has no setters or getters.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.privevo.reader.R;

public abstract class FragmentBookToListsBinding extends ViewDataBinding {
  /**
   * Filled by the subclass from binding slot 1.
   */
  @NonNull
  public final RecyclerView privateListsRecyclerView;

  protected FragmentBookToListsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView privateListsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privateListsRecyclerView = privateListsRecyclerView;
  }

  /**
   * Uses the default component; the view goes into root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentBookToListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBookToListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBookToListsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component and do the actual inflating and binding.
   */
  @Deprecated
  @NonNull
  public static FragmentBookToListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookToListsBinding>inflateInternal(inflater, R.layout.fragment_book_to_lists, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBookToListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentBookToListsBinding>inflateInternal(inflater, R.layout.fragment_book_to_lists, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBookToListsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here is fragment_book_to_lists, which ties the bound view tree to this
    // type.
    return (FragmentBookToListsBinding)bind(component, view, R.layout.fragment_book_to_lists);
  }
}
