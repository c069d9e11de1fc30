/*
 * Declares the binding type for a followed-authors row. It exposes the badge text, a constraint
 * Barrier, the icon, the item-count text and the title as public final views, and stores a click
 * listener and a FollowedAuthors value that subclass setters write. Every static inflate and bind
 * overload targets R.layout.list_item_followed_authors, using DataBindingUtil's default component
 * when none is given. The getters return the stored fields, null until a setter has run.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.FollowedAuthors;

public abstract class ListItemFollowedAuthorsBinding extends ViewDataBinding {
  @NonNull
  public final TextView badgeTextView;

  /**
   * A ConstraintLayout helper that positions views relative to the views it references; it is
   * exposed like the other views.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView itemsCount;

  @NonNull
  public final TextView titleTextView;

  /**
   * Written only through the abstract setClickListener; the getter returns whatever was last set.
   */
  protected View.OnClickListener mClickListener;

  /**
   * Holds a FollowedAuthors value, despite the field name mList.
   */
  protected FollowedAuthors mList;

  /**
   * Views arrive in this fixed parameter order, which a subclass must match when it passes its
   * bindings slots.
   */
  protected ListItemFollowedAuthorsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView badgeTextView, Barrier barrier, ImageView iconImageView,
      TextView itemsCount, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeTextView = badgeTextView;
    this.barrier = barrier;
    this.iconImageView = iconImageView;
    this.itemsCount = itemsCount;
    this.titleTextView = titleTextView;
  }

  /**
   * Subclasses must store the value in mClickListener and schedule a rebind.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setList(@Nullable FollowedAuthors list);

  @Nullable
  public FollowedAuthors getList() {
    return mList;
  }

  @NonNull
  public static ListItemFollowedAuthorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemFollowedAuthorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemFollowedAuthorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemFollowedAuthorsBinding>inflateInternal(inflater, R.layout.list_item_followed_authors, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListItemFollowedAuthorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view.
    return ViewDataBinding.<ListItemFollowedAuthorsBinding>inflateInternal(inflater, R.layout.list_item_followed_authors, null, false, component);
  }

  @NonNull
  public static ListItemFollowedAuthorsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemFollowedAuthorsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for the root view of a list_item_followed_authors layout.
    return (ListItemFollowedAuthorsBinding)bind(component, view, R.layout.list_item_followed_authors);
  }
}
