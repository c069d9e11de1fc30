/*
 * Holds typed references to every named view of the fragment_book_info layout, plus two bindable
 * variables: a request state and a book info view model. Static factories either inflate that
 * layout or bind an already inflated view, and each overload without a component argument forwards
 * to the deprecated one, passing DataBindingUtil's default component. The constructor stores each
 * view and links the three nested layout bindings to this one. Setting the two variables is left
 * abstract for a concrete subclass, while the getters only read the protected fields that subclass
 * fills.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;
import net.privevo.reader.viewmodel.BookInfoViewModel;

public abstract class FragmentBookInfoBinding extends ViewDataBinding {
  @NonNull public final TextView aboutBookTextView;

  @NonNull public final View aboutLoadingView;

  @NonNull public final Barrier barrier;

  @NonNull public final BookInfoTopBinding bookInfoTop;

  @NonNull public final CardView categoriesCardView;

  @NonNull public final LinearLayout categoriesLinearLayout;

  @NonNull public final TextView categoriesTitleTextView;

  @NonNull public final RecyclerView commentsRecyclerView;

  @NonNull public final ConstraintLayout container;

  @NonNull public final LinearLayout descriptionContainer;

  @NonNull public final TextView descriptionTitleTextView;

  @NonNull public final Button firstToCommentButton;

  @NonNull public final ConstraintLayout headerBookInfoRoot;

  /**
   * Nullable, protected backing field for the request state variable; it stays null until the
   * subclass's setRequestState writes it.
   */
  @Nullable
  @Bindable
  protected RequestState mRequestState;

  /**
   * Backing field for the view model variable, with the same null-until-set rule as mRequestState.
   */
  @Nullable
  @Bindable
  protected BookInfoViewModel mViewModel;

  @NonNull public final LoadingStateBinding loadingState;

  @NonNull public final Button moreTextView;

  @NonNull public final NestedScrollView nestedScrollView;

  @NonNull public final RatingBar ownRatingBar;

  @NonNull public final TextView ratingsTitleTextView;

  @NonNull public final SwipeRefreshLayout refresh;

  @NonNull public final View separator1;

  @NonNull public final View separator2;

  @NonNull public final View separator3;

  @NonNull public final View separator4;

  @NonNull public final View separator5;

  @NonNull public final View separator6;

  @NonNull public final TextView seriesBooksTextView;

  @NonNull public final RecyclerView seriesRecyclerView;

  @NonNull public final BookShortInfoBlockBinding shortInfoBlock;

  @NonNull public final Button showAllCategoriesButton;

  @NonNull public final Button showAllCommentsButton;

  @NonNull public final Button showAllSeriesButton;

  @NonNull public final Button showAllSimilarButton;

  @NonNull public final RecyclerView similarBooksRecyclerView;

  @NonNull public final TextView similarBooksTextView;

  @NonNull public final Button writeCommentButton;

  /**
   * The first three arguments go unchanged to ViewDataBinding; the rest arrive in the same
   * alphabetical order as the fields they fill, so a swap between two arguments of the same type,
   * such as the six separators, would compile but wire the wrong view.
   */
  protected FragmentBookInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutBookTextView, View aboutLoadingView, Barrier barrier,
      BookInfoTopBinding bookInfoTop, CardView categoriesCardView,
      LinearLayout categoriesLinearLayout, TextView categoriesTitleTextView,
      RecyclerView commentsRecyclerView, ConstraintLayout container,
      LinearLayout descriptionContainer, TextView descriptionTitleTextView,
      Button firstToCommentButton, ConstraintLayout headerBookInfoRoot,
      LoadingStateBinding loadingState, Button moreTextView, NestedScrollView nestedScrollView,
      RatingBar ownRatingBar, TextView ratingsTitleTextView, SwipeRefreshLayout refresh,
      View separator1, View separator2, View separator3, View separator4, View separator5,
      View separator6, TextView seriesBooksTextView, RecyclerView seriesRecyclerView,
      BookShortInfoBlockBinding shortInfoBlock, Button showAllCategoriesButton,
      Button showAllCommentsButton, Button showAllSeriesButton, Button showAllSimilarButton,
      RecyclerView similarBooksRecyclerView, TextView similarBooksTextView,
      Button writeCommentButton) {
    // The superclass must be initialised before setContainedBinding below can be called on this
    // instance.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutBookTextView = aboutBookTextView;
    this.aboutLoadingView = aboutLoadingView;
    this.barrier = barrier;
    this.bookInfoTop = bookInfoTop;
    // Registers the nested header binding as a child, so executing this binding's pending bindings
    // also runs the child's; it must follow the assignment because it is passed the field just
    // set.
    setContainedBinding(this.bookInfoTop);
    this.categoriesCardView = categoriesCardView;
    this.categoriesLinearLayout = categoriesLinearLayout;
    this.categoriesTitleTextView = categoriesTitleTextView;
    this.commentsRecyclerView = commentsRecyclerView;
    this.container = container;
    this.descriptionContainer = descriptionContainer;
    this.descriptionTitleTextView = descriptionTitleTextView;
    this.firstToCommentButton = firstToCommentButton;
    this.headerBookInfoRoot = headerBookInfoRoot;
    this.loadingState = loadingState;
    // Same child registration for the nested loading-state binding.
    setContainedBinding(this.loadingState);
    this.moreTextView = moreTextView;
    this.nestedScrollView = nestedScrollView;
    this.ownRatingBar = ownRatingBar;
    this.ratingsTitleTextView = ratingsTitleTextView;
    this.refresh = refresh;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
    this.separator5 = separator5;
    this.separator6 = separator6;
    this.seriesBooksTextView = seriesBooksTextView;
    this.seriesRecyclerView = seriesRecyclerView;
    this.shortInfoBlock = shortInfoBlock;
    // Same child registration for the nested short-info block, the last of the three nested
    // bindings.
    setContainedBinding(this.shortInfoBlock);
    this.showAllCategoriesButton = showAllCategoriesButton;
    this.showAllCommentsButton = showAllCommentsButton;
    this.showAllSeriesButton = showAllSeriesButton;
    this.showAllSimilarButton = showAllSimilarButton;
    this.similarBooksRecyclerView = similarBooksRecyclerView;
    this.similarBooksTextView = similarBooksTextView;
    this.writeCommentButton = writeCommentButton;
  }

  /**
   * Abstract: the subclass supplies the storage into mRequestState and any change notification,
   * while getRequestState below only reads that field.
   */
  public abstract void setRequestState(@Nullable RequestState requestState);

  @Nullable
  public RequestState getRequestState() {
    // Returns whatever the subclass last stored, or null if no state has been set.
    return mRequestState;
  }

  /**
   * Abstract like setRequestState; getViewModel reads the field this setter is left to fill.
   */
  public abstract void setViewModel(@Nullable BookInfoViewModel viewModel);

  @Nullable
  public BookInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, so inflate(inflater, parent, false)
    // behaves as inflate(inflater, parent, false, defaultComponent).
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with a null parent and attachToRoot
    // false, so the caller must attach the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBookInfoBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_book_info through ViewDataBinding.inflateInternal, typed to this
    // class; root and attachToRoot keep their usual LayoutInflater meaning.
    return ViewDataBinding.<FragmentBookInfoBinding>inflateInternal(inflater, R.layout.fragment_book_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent and no attachment.
    return ViewDataBinding.<FragmentBookInfoBinding>inflateInternal(inflater, R.layout.fragment_book_info, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBookInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind takes the component first and returns a general ViewDataBinding, hence
    // the cast to this class for the fragment_book_info layout id.
    return (FragmentBookInfoBinding)bind(component, view, R.layout.fragment_book_info);
  }
}
