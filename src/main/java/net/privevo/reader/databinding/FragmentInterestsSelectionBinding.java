/*
 * Declares the interest-selection screen's binding: public references to its views and to the
 * included loading-state child binding, plus four layout variables held in protected fields.
 * Setters are abstract, so a subclass decides how a new value reaches the views, while getters
 * only return the stored value. Static inflate and bind methods create or attach the binding for
 * the fragment_interests_selection layout. The short forms pass the default component from
 * DataBindingUtil to the deprecated forms that take it explicitly.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public abstract class FragmentInterestsSelectionBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once in the constructor from the mapped view array and is final
     * afterwards.
     */
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final android.widget.Button finishButton;
    public final androidx.cardview.widget.CardView header;
    public final android.widget.TextView interestSelectionSubtitleTextView;
    public final android.widget.TextView interestSelectionTitleTextView;
    public final androidx.constraintlayout.widget.ConstraintLayout loadingScreen;
    /**
     * Child binding of the included layout, through which callers reach its views and variables.
     */
    public final net.privevo.reader.databinding.LoadingStateBinding loadingState;
    public final android.widget.ProgressBar progressBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton scrollButton;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.TextView waitingTextDesc;
    public final android.widget.TextView waitingTextTitle;
  /**
   * Both flags are primitives, so they read false until set and cannot hold null.
   */
  protected boolean mAppBarVisibility;
  protected boolean mHasContent;
  /**
   * May be null, either before it is set or when null is passed to its setter.
   */
  protected net.privevo.reader.data.model.RequestState mRequestState;
  protected net.privevo.reader.viewmodel.InterestsSelectionViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks. The view arguments
   * are cast by the subclass from its mapped array and must arrive in this parameter order.
   */
  protected FragmentInterestsSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBarLayout,
      android.widget.Button finishButton, androidx.cardview.widget.CardView header,
      android.widget.TextView interestSelectionSubtitleTextView,
      android.widget.TextView interestSelectionTitleTextView,
      androidx.constraintlayout.widget.ConstraintLayout loadingScreen,
      net.privevo.reader.databinding.LoadingStateBinding loadingState,
      android.widget.ProgressBar progressBar, androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.constraintlayout.widget.ConstraintLayout root,
      com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton scrollButton,
      androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView waitingTextDesc,
      android.widget.TextView waitingTextTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.finishButton = finishButton;
    this.header = header;
    this.interestSelectionSubtitleTextView = interestSelectionSubtitleTextView;
    this.interestSelectionTitleTextView = interestSelectionTitleTextView;
    this.loadingScreen = loadingScreen;
    this.loadingState = loadingState;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.root = root;
    this.scrollButton = scrollButton;
    this.toolbar = toolbar;
    this.waitingTextDesc = waitingTextDesc;
    this.waitingTextTitle = waitingTextTitle;
  }

  /**
   * Abstract, so a subclass decides how a new value reaches the views; the getter below only
   * returns the stored field.
   */
  public abstract void setAppBarVisibility(boolean appBarVisibility);

  /**
   * Returns the last stored value without reading any view.
   */
  public boolean getAppBarVisibility() {
    return mAppBarVisibility;
  }

  public abstract void setHasContent(boolean hasContent);

  public boolean getHasContent() {
    return mHasContent;
  }

  public abstract void setRequestState(net.privevo.reader.data.model.RequestState requestState);

  public net.privevo.reader.data.model.RequestState getRequestState() {
    return mRequestState;
  }

  public abstract void setViewModel(
      net.privevo.reader.viewmodel.InterestsSelectionViewModel viewModel);

  public net.privevo.reader.viewmodel.InterestsSelectionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates a new layout. With attachToRoot false, root only supplies layout parameters.
   */
  public static FragmentInterestsSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  public static FragmentInterestsSelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view that is already inflated, which must come from fragment_interests_selection.
   */
  public static FragmentInterestsSelectionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInterestsSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout by its id and returns its binding cast to this type.
    return ViewDataBinding.<FragmentInterestsSelectionBinding>inflateInternal(inflater, net.privevo.reader.R.layout.fragment_interests_selection, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentInterestsSelectionBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentInterestsSelectionBinding>inflateInternal(inflater, net.privevo.reader.R.layout.fragment_interests_selection, null, false, component);
  }

  @Deprecated
  public static FragmentInterestsSelectionBinding bind(View view,
      Object component) {
    // Returns the binding for this view and layout, cast to this type.
    return (FragmentInterestsSelectionBinding)bind(component, view, net.privevo.reader.R.layout.fragment_interests_selection);
  }
}
