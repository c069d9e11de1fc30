/*
 * Holds references to the views of the search screen layout and the values bound into it: two
 * search results, two emptiness flags, a request state, a query string and a view model.
 * Subclasses supply the setters, while the getters here only read back the protected fields.
 * Callers get an instance through inflate, which creates the layout from R.layout.fragment_search,
 * or bind, which wraps a view that already exists. Each factory ends up in a ViewDataBinding
 * helper, given either an explicit binding component or DataBindingUtil's default one.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;
import net.privevo.reader.data.model.SearchResult;
import net.privevo.reader.viewmodel.SearchListViewModel;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  /**
   * None of these fields is initialized here, so each getter returns null until a subclass has
   * stored a value through the matching setter.
   */
  protected SearchResult mSearchResultAudiobooks;

  protected SearchResult mSearchResult;

  /**
   * The flags are boxed Booleans, so callers reading them must handle null as well as true and
   * false.
   */
  protected Boolean mIsSearchEmptyAudiobooks;

  protected RequestState mRequestState;

  protected String mSearchQuery;

  protected SearchListViewModel mViewModel;

  protected Boolean mIsSearchEmpty;

  /**
   * The view references are final and public, set once in the constructor, so callers may read
   * them directly but cannot replace them.
   */
  public final Group audiobooksGroup;

  public final LinearLayout audiobooksLinearLayout;

  public final Group authorsGroup;

  public final LinearLayout authorsLinearLayout;

  public final Group booksGroup;

  public final LinearLayout booksLinearLayout;

  public final Group categoriesGroup;

  public final LinearLayout categoriesLinearLayout;

  public final TextView emptyResultsTextView;

  public final TextView emptySearchTextView;

  /**
   * This is a nested binding object rather than a View, so the views inside it are reached through
   * its own fields.
   */
  public final LoadingStateBinding loadingState;

  public final NestedScrollView scrollView;

  public final Button showAllAudiobooksTextView;

  public final Button showAllAuthorsButton;

  public final Button showAllBooksTextView;

  public final Button showAllCategoriesButton;

  public final TextView titleAudiobooksTextView;

  public final TextView titleAuthorsTextView;

  public final TextView titleBooksTextView;

  public final TextView titleCategoriesTextView;

  public final TextView titleTopTrendsTextView;

  public final Group topTrendsGroup;

  public final LinearLayout topTrendsLinearLayout;

  /**
   * Several parameters share a type (Group, LinearLayout, TextView, Button), so passing two of
   * them in swapped order would still compile but wire the wrong views to the wrong fields.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group audiobooksGroup, LinearLayout audiobooksLinearLayout, Group authorsGroup,
      LinearLayout authorsLinearLayout, Group booksGroup, LinearLayout booksLinearLayout,
      Group categoriesGroup, LinearLayout categoriesLinearLayout, TextView emptyResultsTextView,
      TextView emptySearchTextView, LoadingStateBinding loadingState, NestedScrollView scrollView,
      Button showAllAudiobooksTextView, Button showAllAuthorsButton, Button showAllBooksTextView,
      Button showAllCategoriesButton, TextView titleAudiobooksTextView,
      TextView titleAuthorsTextView, TextView titleBooksTextView, TextView titleCategoriesTextView,
      TextView titleTopTrendsTextView, Group topTrendsGroup, LinearLayout topTrendsLinearLayout) {
    // The binding component, root view and local field count go to ViewDataBinding before any view
    // reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.audiobooksGroup = audiobooksGroup;
    this.audiobooksLinearLayout = audiobooksLinearLayout;
    this.authorsGroup = authorsGroup;
    this.authorsLinearLayout = authorsLinearLayout;
    this.booksGroup = booksGroup;
    this.booksLinearLayout = booksLinearLayout;
    this.categoriesGroup = categoriesGroup;
    this.categoriesLinearLayout = categoriesLinearLayout;
    this.emptyResultsTextView = emptyResultsTextView;
    this.emptySearchTextView = emptySearchTextView;
    this.loadingState = loadingState;
    this.scrollView = scrollView;
    this.showAllAudiobooksTextView = showAllAudiobooksTextView;
    this.showAllAuthorsButton = showAllAuthorsButton;
    this.showAllBooksTextView = showAllBooksTextView;
    this.showAllCategoriesButton = showAllCategoriesButton;
    this.titleAudiobooksTextView = titleAudiobooksTextView;
    this.titleAuthorsTextView = titleAuthorsTextView;
    this.titleBooksTextView = titleBooksTextView;
    this.titleCategoriesTextView = titleCategoriesTextView;
    this.titleTopTrendsTextView = titleTopTrendsTextView;
    this.topTrendsGroup = topTrendsGroup;
    this.topTrendsLinearLayout = topTrendsLinearLayout;
  }

  /**
   * Each variable follows the same pattern: an abstract setter that a subclass implements and a
   * concrete getter that returns the protected field.
   */
  public abstract void setSearchResultAudiobooks(SearchResult searchResultAudiobooks);

  public SearchResult getSearchResultAudiobooks() {
    return mSearchResultAudiobooks;
  }

  public abstract void setSearchResult(SearchResult searchResult);

  public SearchResult getSearchResult() {
    return mSearchResult;
  }

  public abstract void setIsSearchEmptyAudiobooks(Boolean isSearchEmptyAudiobooks);

  public Boolean getIsSearchEmptyAudiobooks() {
    return mIsSearchEmptyAudiobooks;
  }

  public abstract void setRequestState(RequestState requestState);

  public RequestState getRequestState() {
    return mRequestState;
  }

  public abstract void setSearchQuery(String searchQuery);

  public String getSearchQuery() {
    return mSearchQuery;
  }

  public abstract void setViewModel(SearchListViewModel viewModel);

  public SearchListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setIsSearchEmpty(Boolean isSearchEmpty);

  public Boolean getIsSearchEmpty() {
    return mIsSearchEmpty;
  }

  /**
   * Uses DataBindingUtil's default component, so callers without a custom component can skip the
   * deprecated overload.
   */
  public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the search layout into root; attachToRoot decides whether the new view is also
    // added to root, as with LayoutInflater.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  /**
   * For callers with no parent view: the overload it calls passes a null root and false, so the
   * result is never attached anywhere.
   */
  public static FragmentSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(View view, Object component) {
    // ViewDataBinding.bind matches the view against the search layout id, and the result is cast
    // to this type.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
