/*
 * Declares the binding for the list_name layout, which has a title text, a name input and ok and
 * cancel buttons. The binding holds a title string, a request state and two click listeners for a
 * subclass to apply to those views. The static inflate and bind methods resolve the layout and use
 * the default component when none is given.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;

public abstract class ListNameBinding extends ViewDataBinding {
  public final Button cancelButton;

  public final TextView listNameTitleTextView;

  public final EditText nameEditText;

  public final Button okButton;

  /**
   * Listener intended for cancelButton; only the subclass setter assigns it, and its getter
   * returns it.
   */
  protected View.OnClickListener mCancelClickListener;

  /**
   * Listener intended for okButton; only the subclass setter assigns it.
   */
  protected View.OnClickListener mOkClickListener;

  /**
   * The RequestState value the subclass applies to the views; getRequestState returns the last
   * value set.
   */
  protected RequestState mRequestState;

  /**
   * The title text the subclass applies, presumably to listNameTitleTextView.
   */
  protected String mTitle;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the four views are
   * stored as given.
   */
  protected ListNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, TextView listNameTitleTextView, EditText nameEditText, Button okButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.listNameTitleTextView = listNameTitleTextView;
    this.nameEditText = nameEditText;
    this.okButton = okButton;
  }

  public abstract void setCancelClickListener(View.OnClickListener cancelClickListener);

  public View.OnClickListener getCancelClickListener() {
    return mCancelClickListener;
  }

  public abstract void setOkClickListener(View.OnClickListener okClickListener);

  public View.OnClickListener getOkClickListener() {
    return mOkClickListener;
  }

  public abstract void setRequestState(RequestState requestState);

  public RequestState getRequestState() {
    return mRequestState;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
    return mTitle;
  }

  public static ListNameBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ListNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListNameBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<ListNameBinding>inflateInternal(inflater, R.layout.list_name, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static ListNameBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller places the root.
    return ViewDataBinding.<ListNameBinding>inflateInternal(inflater, R.layout.list_name, null, false, bindingComponent);
  }

  public static ListNameBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListNameBinding bind(View view, Object bindingComponent) {
    // Expects the root view of list_name, because the lookup uses that layout id.
    return (ListNameBinding)bind(bindingComponent, view, R.layout.list_name);
  }
}
