/*
 * Typed access to the first audio onboarding fragment's layout: four views, plus an
 * AudioOnboarding1ViewModel that the layout reads. The short overloads supply DataBindingUtil's
 * default component to deprecated overloads, which pass fragment_audio_onboarding_1 to
 * ViewDataBinding's inflate and bind helpers. The view model is written only through the abstract
 * setViewModel, which the subclass implements to mark the binding dirty and schedule a rebind.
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
import net.privevo.reader.viewmodel.AudioOnboarding1ViewModel;

public abstract class FragmentAudioOnboarding1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView headphonesImageView;

  @NonNull
  public final ImageView highlightsRecyclerView;

  @NonNull
  public final TextView highlightsTitle;

  @NonNull
  public final TextView titleTextView;

  @Bindable
  protected AudioOnboarding1ViewModel mViewModel;

  /**
   * The subclass passes the views from fixed slots of its bindings array, in this parameter order.
   */
  protected FragmentAudioOnboarding1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView headphonesImageView, ImageView highlightsRecyclerView,
      TextView highlightsTitle, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headphonesImageView = headphonesImageView;
    this.highlightsRecyclerView = highlightsRecyclerView;
    this.highlightsTitle = highlightsTitle;
    this.titleTextView = titleTextView;
  }

  public static FragmentAudioOnboarding1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAudioOnboarding1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAudioOnboarding1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioOnboarding1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater. With attachToRoot false, root only supplies
    // layout parameters and the view is not added.
    return ViewDataBinding.<FragmentAudioOnboarding1Binding>inflateInternal(inflater, R.layout.fragment_audio_onboarding_1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAudioOnboarding1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAudioOnboarding1Binding>inflateInternal(inflater, R.layout.fragment_audio_onboarding_1, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAudioOnboarding1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds views that were already inflated from this layout instead of creating new ones.
    return (FragmentAudioOnboarding1Binding)bind(component, view, R.layout.fragment_audio_onboarding_1);
  }

  /**
   * Callers must go through this setter and not the field. The subclass setter is what sets the
   * dirty flag and requests a rebind; assigning mViewModel directly would leave the title stale.
   */
  public abstract void setViewModel(@Nullable AudioOnboarding1ViewModel viewModel);

  @Nullable
  public AudioOnboarding1ViewModel getViewModel() {
    return mViewModel;
  }
}
