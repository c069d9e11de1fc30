/*
 * Gives typed access to the views of the activity_comment layout: name and comment inputs with
 * their wrapping layouts, a rating bar, delete and retry buttons, error and title texts, and the
 * toolbar. It also holds bindable properties for that screen, such as input errors, text limits,
 * the edited comment and rating, a nickname, an own review and a save request state. Instances
 * come only from the static inflate and bind methods, which pass the layout resource to
 * ViewDataBinding. The constructor stores each view once, the abstract setters leave property
 * updates to a concrete subclass, and the getters read the protected fields.
 */
package net.privevo.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import net.privevo.reader.R;
import net.privevo.reader.data.model.RequestState;
import net.privevo.reader.data.model.Review;

/**
 * Abstract, so each factory returns a concrete subclass produced through ViewDataBinding, and
 * callers work only with this type's fields and accessors.
 */
public abstract class ActivityCommentBinding extends ViewDataBinding {
  /**
   * Each view field is final and marked non-null, and is assigned once in the constructor from the
   * matching argument, so callers read it directly without searching the view tree.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final TextInputLayout commentTextInputLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final Button errorRetryButton;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final TextInputLayout nameTextInputLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RatingBar ownRatingBar;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tapToRateTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected String mCommentTextError;

  @Bindable
  protected Integer mCommentTextLimit;

  @Bindable
  protected String mEditedComment;

  @Bindable
  protected Integer mEditedRating;

  @Bindable
  protected String mNameError;

  @Bindable
  protected String mNickname;

  @Bindable
  protected Integer mNicknameTextLimit;

  @Bindable
  protected Review mOwnReview;

  /**
   * Boolean rather than boolean, so the rating error can be unset (null) as well as true or false.
   */
  @Bindable
  protected Boolean mRatingError;

  @Bindable
  protected RequestState mSaveRequestState;

  /**
   * The binding component, root view and local field count go to the superclass, followed by one
   * argument per view in the same order as the fields.
   */
  protected ActivityCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, EditText commentEditText,
      TextInputLayout commentTextInputLayout, ConstraintLayout container, ImageButton deleteButton,
      Button errorRetryButton, TextView errorTextView, EditText nameEditText,
      TextInputLayout nameTextInputLayout, NestedScrollView nestedScrollView,
      RatingBar ownRatingBar, View separator, TextView tapToRateTextView, TextView titleTextView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.commentEditText = commentEditText;
    this.commentTextInputLayout = commentTextInputLayout;
    this.container = container;
    this.deleteButton = deleteButton;
    this.errorRetryButton = errorRetryButton;
    this.errorTextView = errorTextView;
    this.nameEditText = nameEditText;
    this.nameTextInputLayout = nameTextInputLayout;
    this.nestedScrollView = nestedScrollView;
    this.ownRatingBar = ownRatingBar;
    this.separator = separator;
    this.tapToRateTextView = tapToRateTextView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  /**
   * The setters are abstract, so a concrete subclass supplies their bodies. Each getter only
   * returns its protected field, so it returns null until that subclass stores a value.
   */
  public abstract void setCommentTextError(@Nullable String commentTextError);

  @Nullable
  public String getCommentTextError() {
    return mCommentTextError;
  }

  public abstract void setCommentTextLimit(@Nullable Integer commentTextLimit);

  @Nullable
  public Integer getCommentTextLimit() {
    return mCommentTextLimit;
  }

  public abstract void setEditedComment(@Nullable String editedComment);

  @Nullable
  public String getEditedComment() {
    return mEditedComment;
  }

  public abstract void setEditedRating(@Nullable Integer editedRating);

  @Nullable
  public Integer getEditedRating() {
    return mEditedRating;
  }

  public abstract void setNameError(@Nullable String nameError);

  @Nullable
  public String getNameError() {
    return mNameError;
  }

  public abstract void setNickname(@Nullable String nickname);

  @Nullable
  public String getNickname() {
    return mNickname;
  }

  public abstract void setNicknameTextLimit(@Nullable Integer nicknameTextLimit);

  @Nullable
  public Integer getNicknameTextLimit() {
    return mNicknameTextLimit;
  }

  public abstract void setOwnReview(@Nullable Review ownReview);

  @Nullable
  public Review getOwnReview() {
    return mOwnReview;
  }

  public abstract void setRatingError(@Nullable Boolean ratingError);

  @Nullable
  public Boolean getRatingError() {
    return mRatingError;
  }

  public abstract void setSaveRequestState(@Nullable RequestState saveRequestState);

  @Nullable
  public RequestState getSaveRequestState() {
    return mSaveRequestState;
  }

  /**
   * Supplies DataBindingUtil's default component and delegates to the four-argument overload.
   */
  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_comment through inflateInternal. With attachToRoot true the view is
   * added to root; otherwise root only supplies layout parameters, and a null root gives neither.
   */
  @NonNull
  @Deprecated
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommentBinding>inflateInternal(inflater, R.layout.activity_comment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, because the overload below passes a null root and attachToRoot false,
   * so the caller must attach the returned root view itself.
   */
  @NonNull
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommentBinding>inflateInternal(inflater, R.layout.activity_comment, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated, using the default component.
   */
  public static ActivityCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view against the activity_comment layout id, then casts the
    // returned ViewDataBinding to this type.
    return (ActivityCommentBinding)bind(component, view, R.layout.activity_comment);
  }
}
