/*
 * Declares the view fields of the fragment_upsell layout and the static entry points that produce
 * a binding for it, either by inflating the layout or by wrapping a view that already exists. The
 * deprecated overloads do the work through ViewDataBinding with R.layout.fragment_upsell. The
 * subclass constructor receives the resolved views and stores them in the final fields.
 */
package net.privevo.reader.databinding;

import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;

public abstract class FragmentUpsellBinding extends ViewDataBinding {
  public final ScrollView promoContainer;

  public final TextView promoTextView;

  public final TextView promoTextView2;

  public final TextView promoTextView3;

  public final View separator;

  public final ImageButton skipUpsellingButton;

  public final TextView titleTextView;

  public final Button upsellButton;

  /**
   * Stores each view exactly as passed, with no null checks. _localFieldCount tells
   * ViewDataBinding how many observed fields the subclass tracks.
   */
  protected FragmentUpsellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView promoContainer, TextView promoTextView, TextView promoTextView2,
      TextView promoTextView3, View separator, ImageButton skipUpsellingButton,
      TextView titleTextView, Button upsellButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promoContainer = promoContainer;
    this.promoTextView = promoTextView;
    this.promoTextView2 = promoTextView2;
    this.promoTextView3 = promoTextView3;
    this.separator = separator;
    this.skipUpsellingButton = skipUpsellingButton;
    this.titleTextView = titleTextView;
    this.upsellButton = upsellButton;
  }

  /**
   * The overloads without a component delegate to the deprecated ones and pass DataBindingUtil.getDefaultComponent() as the
   * component.
   */
  public static FragmentUpsellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpsellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view. With
    // true, the view is added to root.
    return ViewDataBinding.<FragmentUpsellBinding>inflateInternal(inflater, R.layout.fragment_upsell, root, attachToRoot, component);
  }

  public static FragmentUpsellBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpsellBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the returned view is detached from any
    // hierarchy.
    return ViewDataBinding.<FragmentUpsellBinding>inflateInternal(inflater, R.layout.fragment_upsell, null, false, component);
  }

  public static FragmentUpsellBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpsellBinding bind(View view, Object component) {
    // The layout id selects which binding class wraps the view, and the cast narrows the general
    // result to this type.
    return (FragmentUpsellBinding)bind(component, view, R.layout.fragment_upsell);
  }
}
