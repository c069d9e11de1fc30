/*
 * Declares the binding for the list_item_top_trend_search layout: it exposes the title button and
 * holds a Book and a click listener for the row. A subclass supplies the setters that store these
 * values and schedule a rebind. The static inflate and bind methods resolve the layout id and use
 * DataBindingUtil's default component when none is given.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.Book;

public abstract class ListItemTopTrendSearchBinding extends ViewDataBinding {
  public final Button bookTitleTextView;

  /**
   * Read back by getBook; only the subclass setter assigns it.
   */
  protected Book mBook;

  protected View.OnClickListener mClickListener;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected ListItemTopTrendSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bookTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookTitleTextView = bookTitleTextView;
  }

  public abstract void setBook(Book book);

  public Book getBook() {
    return mBook;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public static ListItemTopTrendSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemTopTrendSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTopTrendSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<ListItemTopTrendSearchBinding>inflateInternal(inflater, R.layout.list_item_top_trend_search, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static ListItemTopTrendSearchBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller adds the root to a container
    // itself.
    return ViewDataBinding.<ListItemTopTrendSearchBinding>inflateInternal(inflater, R.layout.list_item_top_trend_search, null, false, bindingComponent);
  }

  public static ListItemTopTrendSearchBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTopTrendSearchBinding bind(View view,
      Object bindingComponent) {
    // The view passed in is expected to be the root of list_item_top_trend_search, since the
    // lookup uses that layout id.
    return (ListItemTopTrendSearchBinding)bind(bindingComponent, view, R.layout.list_item_top_trend_search);
  }
}
