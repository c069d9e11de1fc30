/*
 * Typed access to the third audio onboarding fragment's layout: three image views, a title view
 * and an AudioOnboarding3ViewModel. The default-component overloads hand off to deprecated ones,
 * which pass fragment_audio_onboarding_3 to ViewDataBinding's inflate and bind helpers. Those
 * helpers return the concrete subclass that fills the view fields. The view model is read back
 * through getViewModel and written through the abstract setViewModel.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.viewmodel.AudioOnboarding3ViewModel;

public abstract class FragmentAudioOnboarding3Binding extends ViewDataBinding {
  @NonNull
  public final ImageView bookImageView;

  @NonNull
  public final ImageView headphonesImageView;

  @NonNull
  public final ImageView screenshotImageView;

  @NonNull
  public final TextView titleTextView;

  @Bindable
  protected AudioOnboarding3ViewModel mViewModel;

  /**
   * The subclass supplies the views from its bindings array, so the parameter order must match the
   * slots it reads.
   */
  protected FragmentAudioOnboarding3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bookImageView, ImageView headphonesImageView,
      ImageView screenshotImageView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookImageView = bookImageView;
    this.headphonesImageView = headphonesImageView;
    this.screenshotImageView = screenshotImageView;
    this.titleTextView = titleTextView;
  }

  public static FragmentAudioOnboarding3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAudioOnboarding3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAudioOnboarding3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioOnboarding3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout parameters and the view is not attached.
    return ViewDataBinding.<FragmentAudioOnboarding3Binding>inflateInternal(inflater, R.layout.fragment_audio_onboarding_3, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAudioOnboarding3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the caller to attach the returned root.
    return ViewDataBinding.<FragmentAudioOnboarding3Binding>inflateInternal(inflater, R.layout.fragment_audio_onboarding_3, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAudioOnboarding3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps views already inflated from this layout instead of inflating new ones.
    return (FragmentAudioOnboarding3Binding)bind(component, view, R.layout.fragment_audio_onboarding_3);
  }

  /**
   * Callers set the view model here rather than through the field, so the subclass can mark the
   * binding dirty and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable AudioOnboarding3ViewModel viewModel);

  @Nullable
  public AudioOnboarding3ViewModel getViewModel() {
    return mViewModel;
  }
}
