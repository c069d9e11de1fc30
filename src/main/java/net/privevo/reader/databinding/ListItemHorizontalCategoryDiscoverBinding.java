/*
 * Declares the binding surface for the horizontal category list item. Five bindable values (a
 * content flag, a request state, a click listener, a category and a category id) live in protected
 * fields. Their setters are abstract so the concrete subclass can mark each one dirty and schedule
 * a rebind. Every static inflate and bind method resolves the same
 * list_item_horizontal_category_discover layout, either by inflating it or by attaching to an
 * existing view, and returns it typed as this class. The nested book list binding is exposed as a
 * field and registered as contained, so its updates run inside this binding's pass.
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

import net.privevo.reader.R;
import net.privevo.reader.data.model.Category;
import net.privevo.reader.data.model.RequestState;

public abstract class ListItemHorizontalCategoryDiscoverBinding extends ViewDataBinding {
  @NonNull
  public final BookListHorizontalBinding books;

  @NonNull
  public final TextView showAllTextView;

  @NonNull
  public final Button titleButton;

  /**
   * The getters read these fields straight back, so a value passed to a setter is visible through
   * its getter at once, even though the views only change on the next rebind.
   */
  @Bindable
  protected boolean mHasContent;

  @Bindable
  protected RequestState mRequestState;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected Category mCategory;

  @Bindable
  protected String mCategoryId;

  protected ListItemHorizontalCategoryDiscoverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BookListHorizontalBinding books, TextView showAllTextView,
      Button titleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.books = books;
    // Registers the included book list as a child of this binding, so its rebinds are driven from
    // this binding rather than scheduled on their own.
    setContainedBinding(this.books);
    this.showAllTextView = showAllTextView;
    this.titleButton = titleButton;
  }

  public abstract void setHasContent(boolean hasContent);

  public boolean getHasContent() {
    return mHasContent;
  }

  public abstract void setRequestState(RequestState requestState);

  public RequestState getRequestState() {
    return mRequestState;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setCategory(Category category);

  public Category getCategory() {
    return mCategory;
  }

  public abstract void setCategoryId(String categoryId);

  public String getCategoryId() {
    return mCategoryId;
  }

  @NonNull
  public static ListItemHorizontalCategoryDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemHorizontalCategoryDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root is returned detached and the
    // caller adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemHorizontalCategoryDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemHorizontalCategoryDiscoverBinding>inflateInternal(inflater, R.layout.list_item_horizontal_category_discover, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListItemHorizontalCategoryDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ListItemHorizontalCategoryDiscoverBinding>inflateInternal(inflater, R.layout.list_item_horizontal_category_discover, null, false, component);
  }

  public static ListItemHorizontalCategoryDiscoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemHorizontalCategoryDiscoverBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library result to this type; the view is expected to be a root inflated from this
    // layout.
    return (ListItemHorizontalCategoryDiscoverBinding)bind(component, view, R.layout.list_item_horizontal_category_discover);
  }
}
