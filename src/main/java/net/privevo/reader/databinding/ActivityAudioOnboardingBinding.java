/*
 * Gives typed access to the four views of the audio onboarding activity layout, either by
 * inflating that layout or by binding to a view tree already inflated from it. The short overloads
 * fetch DataBindingUtil's default component and pass it to the deprecated overloads. Those hand
 * the layout id to ViewDataBinding's internal helpers, which return the concrete subclass; its
 * constructor fills the view fields.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import net.privevo.reader.R;

public abstract class ActivityAudioOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final Button skipButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View topLine;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The view arguments arrive already resolved from the inflated tree. The fields are final, so
   * each reference stays fixed for the life of the binding.
   */
  protected ActivityAudioOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button skipButton, TabLayout tabLayout, View topLine, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.skipButton = skipButton;
    this.tabLayout = tabLayout;
    this.topLine = topLine;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityAudioOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the root view to a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityAudioOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAudioOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAudioOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument holds only because the layout id names this binding's own layout; another
    // id would produce a binding of a different class.
    return ViewDataBinding.<ActivityAudioOnboardingBinding>inflateInternal(inflater, R.layout.activity_audio_onboarding, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAudioOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioOnboardingBinding>inflateInternal(inflater, R.layout.activity_audio_onboarding, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAudioOnboardingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on views that already exist rather than inflating new ones.
    return (ActivityAudioOnboardingBinding)bind(component, view, R.layout.activity_audio_onboarding);
  }
}
