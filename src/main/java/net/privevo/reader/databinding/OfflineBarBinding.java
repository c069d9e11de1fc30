/*
 * Typed access to the offline_bar layout. A card container, a status text view and a SwitchCompat
 * are final fields, and there are two bindable values, a boolean offline mode and a long
 * offlineExpireSeconds. The getters return the last stored value. The setters are abstract, so how
 * the values reach the views is up to the implementing class. inflate and bind create that class
 * from R.layout.offline_bar and use DataBindingUtil.getDefaultComponent() when no component is
 * passed.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;

/**
 * The offline bar that the main screen includes: offlineMode and offlineExpireSeconds fill its status text and switch.
 */
public abstract class OfflineBarBinding extends ViewDataBinding {
  /**
   * Final and non-null after construction; the subclass constructor supplies the view.
   */
  @NonNull
  public final CardView offlineModeContainer;

  @NonNull
  public final TextView offlineStatusTextView;

  /**
   * Held as a SwitchCompat, so holders of the binding can read or set its checked state directly.
   */
  @NonNull
  public final SwitchCompat offlineSwitch;

  /**
   * False until a setter runs; getOfflineMode returns this field unchanged.
   */
  @Bindable
  protected boolean mOfflineMode;

  /**
   * 0 until set; being a long, values beyond the int range are kept whole.
   */
  @Bindable
  protected long mOfflineExpireSeconds;

  /**
   * Views are taken in the order container, status text, switch, and a subclass must pass its
   * mapped views in that order.
   */
  protected OfflineBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView offlineModeContainer,
      TextView offlineStatusTextView,
      SwitchCompat offlineSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offlineModeContainer = offlineModeContainer;
    this.offlineStatusTextView = offlineStatusTextView;
    this.offlineSwitch = offlineSwitch;
  }

  /**
   * An implementation must store the value in mOfflineMode for getOfflineMode to reflect the call.
   */
  public abstract void setOfflineMode(boolean offlineMode);

  public boolean getOfflineMode() {
    return mOfflineMode;
  }

  /**
   * As with setOfflineMode, the value must go into mOfflineExpireSeconds for the getter to return
   * it.
   */
  public abstract void setOfflineExpireSeconds(long offlineExpireSeconds);

  public long getOfflineExpireSeconds() {
    return mOfflineExpireSeconds;
  }

  @NonNull
  public static OfflineBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfflineBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the bar is also added
    // to root.
    return ViewDataBinding.<OfflineBarBinding>inflateInternal(inflater, R.layout.offline_bar, root, attachToRoot, component);
  }

  @NonNull
  public static OfflineBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfflineBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached bar that the caller must add to a container.
    return ViewDataBinding.<OfflineBarBinding>inflateInternal(inflater, R.layout.offline_bar, null, false, component);
  }

  public static OfflineBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfflineBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class for the view, and that class is the one the cast
    // expects.
    return (OfflineBarBinding)bind(component, view, R.layout.offline_bar);
  }
}
