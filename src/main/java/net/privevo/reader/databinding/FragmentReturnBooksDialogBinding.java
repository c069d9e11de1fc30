/*
 * Declares the typed handle for the return-books dialog layout. It exposes the layout's views as
 * final fields and holds five bindable values behind abstract setters: a selection flag, a content
 * flag, a request state, an empty-list text and a click listener. Callers get an instance from
 * inflate or bind and set the values, and the concrete subclass turns those values into view state
 * on its next binding pass. Each getter returns the last value its setter stored.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;

/**
 * Abstract, so the concrete subclass supplies the setters and the binding logic; every view field
 * is final and is assigned once in the constructor.
 */
public abstract class FragmentReturnBooksDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout books;

  @NonNull
  public final RecyclerView booksRecyclerView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView emptyListMessage;

  /**
   * This is a binding for the included loading-state layout rather than a plain view, so that
   * layout's own variables can be set from this binding.
   */
  @NonNull
  public final LoadingStateBinding loadingState;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final Button returnButton;

  /**
   * These backing fields are protected so the subclass's setters can write them and its binding
   * pass can read them. They hold Java defaults (false or null) until a setter runs.
   */
  protected boolean mIsSelected;

  protected boolean mHasContent;

  protected RequestState mRequestState;

  protected String mEmptyListMessage;

  protected View.OnClickListener mClickListener;

  /**
   * Receives views already located in the inflated hierarchy; _localFieldCount tells the base
   * class how many observed fields to track.
   */
  protected FragmentReturnBooksDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout books, RecyclerView booksRecyclerView, Button cancelButton,
      TextView emptyListMessage, LoadingStateBinding loadingState, TextView messageTextView,
      Button returnButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.books = books;
    this.booksRecyclerView = booksRecyclerView;
    this.cancelButton = cancelButton;
    this.emptyListMessage = emptyListMessage;
    this.loadingState = loadingState;
    this.messageTextView = messageTextView;
    this.returnButton = returnButton;
  }

  /**
   * Implementations store the value and schedule a rebind; the getter below returns the stored
   * value even before any binding pass has run.
   */
  public abstract void setIsSelected(boolean isSelected);

  public boolean getIsSelected() {
    return this.mIsSelected;
  }

  public abstract void setHasContent(boolean hasContent);

  public boolean getHasContent() {
    return this.mHasContent;
  }

  public abstract void setRequestState(RequestState requestState);

  public RequestState getRequestState() {
    return this.mRequestState;
  }

  public abstract void setEmptyListMessage(String emptyListMessage);

  public String getEmptyListMessage() {
    return this.mEmptyListMessage;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return this.mClickListener;
  }

  /**
   * Inflates R.layout.fragment_return_books_dialog with DataBindingUtil's default component; when
   * attachToRoot is false, the parent only supplies layout parameters.
   */
  @NonNull
  public static FragmentReturnBooksDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReturnBooksDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates both the view hierarchy and the matching binding for this layout id.
    return ViewDataBinding.<FragmentReturnBooksDialogBinding>inflateInternal(inflater, R.layout.fragment_return_books_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReturnBooksDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReturnBooksDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root gets no parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<FragmentReturnBooksDialogBinding>inflateInternal(inflater, R.layout.fragment_return_books_dialog, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new hierarchy.
   */
  public static FragmentReturnBooksDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReturnBooksDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentReturnBooksDialogBinding)bind(component, view, R.layout.fragment_return_books_dialog);
  }
}
