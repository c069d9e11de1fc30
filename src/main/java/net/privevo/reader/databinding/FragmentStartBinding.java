/*
 * Declares the start screen's binding type: nine view references taken from
 * R.layout.fragment_start, with no bindable variables, plus static factories that inflate the
 * layout or bind an existing view of it. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads that take one, and those call into
 * ViewDataBinding.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.privevo.reader.R;

public abstract class FragmentStartBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout circlePageIndicator;

  @NonNull
  public final TextView currentEnvLabel;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View gradientBackground;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final ImageView splashScreen;

  @NonNull
  public final ConstraintLayout switchEnvButton;

  /**
   * The views arrive already cast. _localFieldCount tells the base class how many observable
   * fields the subclass tracks.
   */
  protected FragmentStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout circlePageIndicator, TextView currentEnvLabel, View gradientBackground,
      Button loginButton, ImageView logo, ViewPager pager, Button registerButton,
      ImageView splashScreen, ConstraintLayout switchEnvButton) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view reference is assigned once here and is final afterwards.
    this.circlePageIndicator = circlePageIndicator;
    this.currentEnvLabel = currentEnvLabel;
    this.gradientBackground = gradientBackground;
    this.loginButton = loginButton;
    this.logo = logo;
    this.pager = pager;
    this.registerButton = registerButton;
    this.splashScreen = splashScreen;
    this.switchEnvButton = switchEnvButton;
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and unattached, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentStartBinding>inflateInternal(inflater, R.layout.fragment_start, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot are passed through unchanged to the layout inflation.
    return ViewDataBinding.<FragmentStartBinding>inflateInternal(inflater, R.layout.fragment_start, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view already inflated from R.layout.fragment_start, using the default component.
   */
  public static FragmentStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStartBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentStartBinding)bind(bindingComponent, view, R.layout.fragment_start);
  }
}
