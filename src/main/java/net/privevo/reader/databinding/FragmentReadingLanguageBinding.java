/*
 * Abstract binding for the reading-language screen, exposing its RadioGroup and holding a
 * ReadingLanguage and a RequestState for the subclass to bind. Instances come from the inflate and
 * bind factories, which are keyed to R.layout.fragment_reading_language. The setters are abstract,
 * and the getters return the last stored value.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.ReadingLanguage;
import net.privevo.reader.data.model.RequestState;

public abstract class FragmentReadingLanguageBinding extends ViewDataBinding {
  /**
   * Only the RadioGroup is exposed; the subclass holds the layout's progress bar privately.
   */
  public final RadioGroup radioGroup;

  protected ReadingLanguage mReadingLanguage;

  /**
   * In the subclass, the pending flag of this state decides whether the progress bar is visible.
   */
  protected RequestState mRequestState;

  protected FragmentReadingLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioGroup = radioGroup;
  }

  public abstract void setReadingLanguage(ReadingLanguage readingLanguage);

  public ReadingLanguage getReadingLanguage() {
    return mReadingLanguage;
  }

  public abstract void setRequestState(RequestState requestState);

  public RequestState getRequestState() {
    return mRequestState;
  }

  public static FragmentReadingLanguageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReadingLanguageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentReadingLanguageBinding>inflateInternal(inflater, R.layout.fragment_reading_language, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached.
   */
  public static FragmentReadingLanguageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReadingLanguageBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentReadingLanguageBinding>inflateInternal(inflater, R.layout.fragment_reading_language, null, false, component);
  }

  public static FragmentReadingLanguageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReadingLanguageBinding bind(View view, Object component) {
    // Looks up the binding registered for R.layout.fragment_reading_language and narrows it to
    // this type.
    return (FragmentReadingLanguageBinding)bind(component, view, R.layout.fragment_reading_language);
  }
}
