/*
 * Declares the typed binding for the book_short_info_block layout: a GridLayout of text rows plus
 * a speakers button showing one book's format, imprint, language, length, page count and
 * publishing year. Callers inflate or bind it through the static helpers, which all resolve to the
 * same layout id, then pass a BookDetailsShortInfoViewModel to setViewModel. The concrete subclass
 * reads that model to fill the views and to show or hide them. The public view fields let callers
 * reach the views directly, for example to attach a click listener to the speakers button.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import net.privevo.reader.R;
import net.privevo.reader.viewmodel.BookDetailsShortInfoViewModel;

public abstract class BookShortInfoBlockBinding extends ViewDataBinding {
  @NonNull
  public final TextView formatTextView;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final TextView imprintTextView;

  @NonNull
  public final TextView languageTextView;

  @NonNull
  public final TextView lengthTextView;

  @NonNull
  public final TextView printedPagesTextView;

  @NonNull
  public final TextView publishedTextView;

  @NonNull
  public final Button speakersButton;

  /**
   * The last model given to setViewModel; while it is null, the subclass binds a non-audiobook
   * with no imprint.
   */
  protected BookDetailsShortInfoViewModel mViewModel;

  protected BookShortInfoBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView formatTextView, GridLayout gridLayout, TextView imprintTextView,
      TextView languageTextView, TextView lengthTextView, TextView printedPagesTextView,
      TextView publishedTextView, Button speakersButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formatTextView = formatTextView;
    this.gridLayout = gridLayout;
    this.imprintTextView = imprintTextView;
    this.languageTextView = languageTextView;
    this.lengthTextView = lengthTextView;
    this.printedPagesTextView = printedPagesTextView;
    this.publishedTextView = publishedTextView;
    // All eight view references are final and set once from the inflated tree.
    this.speakersButton = speakersButton;
  }

  @NonNull
  public static BookShortInfoBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the globally set default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookShortInfoBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public BookDetailsShortInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass marks its model bit dirty and schedules a rebind, so the views change on the next
   * binding pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable BookDetailsShortInfoViewModel viewModel);

  @Deprecated
  @NonNull
  public static BookShortInfoBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload taking an explicit component; the public overloads pass the default
    // component into it.
    return (BookShortInfoBlockBinding)ViewDataBinding.inflateInternal(inflater, R.layout.book_short_info_block, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BookShortInfoBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (BookShortInfoBlockBinding)ViewDataBinding.inflateInternal(inflater, R.layout.book_short_info_block, null, false, component);
  }

  /**
   * Wraps a view already inflated from book_short_info_block instead of inflating a new tree.
   */
  public static BookShortInfoBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookShortInfoBlockBinding bind(@NonNull View view, @Nullable Object component) {
    return (BookShortInfoBlockBinding)bind(component, view, R.layout.book_short_info_block);
  }
}
