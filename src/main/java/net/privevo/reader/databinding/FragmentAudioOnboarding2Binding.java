/*
 * Typed access to the second audio onboarding fragment's layout: eleven views and an
 * AudioOnboarding2ViewModel. Creation follows the other bindings. The default-component overloads
 * delegate to deprecated ones, which pass fragment_audio_onboarding_2 to ViewDataBinding's inflate
 * and bind helpers, and those helpers return the concrete subclass. In that subclass only
 * titleTextView is written from the view model; the other fields are plain view references for the
 * fragment's own code.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.viewmodel.AudioOnboarding2ViewModel;

public abstract class FragmentAudioOnboarding2Binding extends ViewDataBinding {
  @NonNull
  public final TextView audiobooksTextView;

  @NonNull
  public final TextView booksTextView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView checkImageView;

  @NonNull
  public final ImageView filterImageView;

  @NonNull
  public final CardView libraryFilterCardView;

  @NonNull
  public final TextView libraryTextView;

  @NonNull
  public final TextView mediaFormatTextView;

  @NonNull
  public final TextView mixTextView;

  @NonNull
  public final ImageView statusBarImageView;

  @NonNull
  public final TextView titleTextView;

  @Bindable
  protected AudioOnboarding2ViewModel mViewModel;

  /**
   * Parameters are in alphabetical order by name. The subclass fills them from fixed slots of its
   * bindings array, so reordering them means changing both sides together.
   */
  protected FragmentAudioOnboarding2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView audiobooksTextView, TextView booksTextView, CardView card,
      ImageView checkImageView, ImageView filterImageView, CardView libraryFilterCardView,
      TextView libraryTextView, TextView mediaFormatTextView, TextView mixTextView,
      ImageView statusBarImageView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audiobooksTextView = audiobooksTextView;
    this.booksTextView = booksTextView;
    this.card = card;
    this.checkImageView = checkImageView;
    this.filterImageView = filterImageView;
    this.libraryFilterCardView = libraryFilterCardView;
    this.libraryTextView = libraryTextView;
    this.mediaFormatTextView = mediaFormatTextView;
    this.mixTextView = mixTextView;
    this.statusBarImageView = statusBarImageView;
    this.titleTextView = titleTextView;
  }

  public static FragmentAudioOnboarding2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not choose one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAudioOnboarding2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAudioOnboarding2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAudioOnboarding2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root at once. With false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentAudioOnboarding2Binding>inflateInternal(inflater, R.layout.fragment_audio_onboarding_2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAudioOnboarding2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent at all, so the root view gets no parent-derived layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<FragmentAudioOnboarding2Binding>inflateInternal(inflater, R.layout.fragment_audio_onboarding_2, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAudioOnboarding2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds views already inflated from this layout rather than inflating new ones.
    return (FragmentAudioOnboarding2Binding)bind(component, view, R.layout.fragment_audio_onboarding_2);
  }

  /**
   * The subclass implementation sets a dirty flag and requests a rebind, so the title updates only
   * after that rebind runs.
   */
  public abstract void setViewModel(@Nullable AudioOnboarding2ViewModel viewModel);

  @Nullable
  public AudioOnboarding2ViewModel getViewModel() {
    return mViewModel;
  }
}
