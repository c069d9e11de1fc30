/*
 * Declares the typed binding for the similar-titles layout. It holds final references to the
 * header text, the show-all button and text, the list, the separator and an included placeholder
 * binding, plus two bindable inputs: hasContent and a SimilarViewModel. The setters are abstract,
 * so a subclass decides how a change schedules a rebind, while the getters only return the stored
 * fields. Every static inflate and bind overload funnels into ViewDataBinding with
 * R.layout.item_book_details_similar_titles, and the default binding component is used when none
 * is given.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.privevo.reader.R;
import net.privevo.reader.viewmodel.SimilarViewModel;

public abstract class ItemBookDetailsSimilarTitlesBinding extends ViewDataBinding {
  @NonNull
  public final PlaceholderListBooksHorizontalBinding listPlaceholder;

  @NonNull
  public final View separator;

  @NonNull
  public final Button showAllSimilarButton;

  @NonNull
  public final TextView showAllSimilarTextView;

  @NonNull
  public final RecyclerView similarBooksRecyclerView;

  @NonNull
  public final TextView similarBooksTextView;

  /**
   * Defaults to false until setHasContent stores a value.
   */
  @Bindable
  protected boolean mHasContent;

  /**
   * Null until setVm is called; a null view model leaves every state read false in the subclass.
   */
  @Bindable
  protected SimilarViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observed fields to track; the view arguments
   * arrive already resolved by the subclass.
   */
  protected ItemBookDetailsSimilarTitlesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlaceholderListBooksHorizontalBinding listPlaceholder,
      View separator, Button showAllSimilarButton, TextView showAllSimilarTextView,
      RecyclerView similarBooksRecyclerView, TextView similarBooksTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listPlaceholder = listPlaceholder;
    this.separator = separator;
    this.showAllSimilarButton = showAllSimilarButton;
    this.showAllSimilarTextView = showAllSimilarTextView;
    this.similarBooksRecyclerView = similarBooksRecyclerView;
    this.similarBooksTextView = similarBooksTextView;
  }

  public abstract void setHasContent(boolean hasContent);

  public boolean getHasContent() {
    return this.mHasContent;
  }

  public abstract void setVm(SimilarViewModel vm);

  public SimilarViewModel getVm() {
    return this.mVm;
  }

  @NonNull
  public static ItemBookDetailsSimilarTitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so that all overloads share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBookDetailsSimilarTitlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookDetailsSimilarTitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is not attached to any
    // container and gets no layout params from one.
    return ViewDataBinding.<ItemBookDetailsSimilarTitlesBinding>inflateInternal(inflater, R.layout.item_book_details_similar_titles, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemBookDetailsSimilarTitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBookDetailsSimilarTitlesBinding>inflateInternal(inflater, R.layout.item_book_details_similar_titles, root, attachToRoot, component);
  }

  public static ItemBookDetailsSimilarTitlesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookDetailsSimilarTitlesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view that was inflated from this layout id.
    return (ItemBookDetailsSimilarTitlesBinding)bind(component, view, R.layout.item_book_details_similar_titles);
  }
}
