/*
 * Declares the public surface of the speaker bottom-menu row binding: the bound markButton, the
 * speaker and click-listener variables, and static factories that inflate
 * R.layout.list_item_speaker_bottom_menu or bind an existing view. The setters are abstract. The
 * subclass stores each value and schedules the view update, and the getters return whatever was
 * last stored.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.Speaker;

public abstract class ListItemSpeakerBottomMenuBinding extends ViewDataBinding {
  public final Button markButton;

  protected View.OnClickListener mClickListener;

  protected Speaker mSpeaker;

  protected ListItemSpeakerBottomMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
      , Button markButton
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.markButton = markButton;
  }

  /**
   * Implementations store the listener in mClickListener and request a rebind, so the button picks
   * it up on the next binding pass.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Implementations store the speaker in mSpeaker. Its name becomes the button text on the next
   * pass.
   */
  public abstract void setSpeaker(Speaker speaker);

  public Speaker getSpeaker() {
    return mSpeaker;
  }

  public static ListItemSpeakerBottomMenuBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root to a hierarchy
   * itself.
   */
  public static ListItemSpeakerBottomMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSpeakerBottomMenuBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ListItemSpeakerBottomMenuBinding>inflateInternal(inflater, R.layout.list_item_speaker_bottom_menu, null, false, component);
  }

  @Deprecated
  public static ListItemSpeakerBottomMenuBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ListItemSpeakerBottomMenuBinding>inflateInternal(inflater, R.layout.list_item_speaker_bottom_menu, root, attachToRoot, component);
  }

  /**
   * Uses the default binding component held by DataBindingUtil.
   */
  public static ListItemSpeakerBottomMenuBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSpeakerBottomMenuBinding bind(View view, Object component) {
    return (ListItemSpeakerBottomMenuBinding)bind(component, view, R.layout.list_item_speaker_bottom_menu);
  }
}
