/*
 * Drives a comment-and-rating editing screen from ten nullable variables: the edited comment and
 * rating, the saved own review, the nickname, text limits, error messages and the state of a save
 * request. Each setter, or setVariable by BR id, stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock and
 * recomputes only the values whose inputs changed. It pushes them to the text fields, counters,
 * rating bar, progress bar, error views and delete button. invalidateAll sets a bit that every
 * update mask here tests, which forces a full pass; the constructor calls it so the first pass
 * writes all widgets.
 */
package net.privevo.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import net.privevo.reader.BR;
import net.privevo.reader.R;
import net.privevo.reader.adapter.BindingAdaptersKt;
import net.privevo.reader.data.model.RequestState;
import net.privevo.reader.data.model.Review;

public class ActivityCommentBindingImpl extends ActivityCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no bound expressions get fixed slots 11 to 15 in the bindings array;
        // there are no included layouts, so sIncludes stays null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.nestedScrollView, 13);
        sViewsWithIds.put(R.id.separator, 14);
        sViewsWithIds.put(R.id.titleTextView, 15);
    }
    /**
     * The progress bar in slot 3 is held here because the superclass constructor takes no view for
     * that slot.
     */
    @NonNull
    private final ProgressBar mboundView3;
    /**
     * Bits 0x1 to 0x200 each mark one changed variable, in setter order, and 0x400 means refresh
     * everything. Higher bits are only ever set on the local copy inside executeBindings. Reads
     * and writes hold the lock on this.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 16-slot array, slots 0 to 15, that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the widget type the layout must contain there, so a layout whose views
     * differ fails here with a ClassCastException.
     */
    private ActivityCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (android.widget.EditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (android.widget.RatingBar) bindings[1]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            );
        // The layout tags on bound views are cleared once the views are found. setRootTag then
        // links this binding to the root, and invalidateAll schedules the first full pass.
        this.commentEditText.setTag(null);
        this.commentTextInputLayout.setTag(null);
        this.container.setTag(null);
        this.deleteButton.setTag(null);
        this.errorRetryButton.setTag(null);
        this.errorTextView.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.nameEditText.setTag(null);
        this.nameTextInputLayout.setTag(null);
        this.ownRatingBar.setTag(null);
        this.tapToRateTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so any pending single-variable bits are replaced by
                // the full-refresh bit, which all update masks include.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the full-refresh bit left by the constructor, until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id leaves every field untouched and returns false. A known id with a value of
        // the wrong type throws a ClassCastException from the cast.
        boolean variableSet = true;
        if (BR.editedComment == variableId) {
            setEditedComment((java.lang.String) variable);
        }
        else if (BR.saveRequestState == variableId) {
            setSaveRequestState((RequestState) variable);
        }
        else if (BR.editedRating == variableId) {
            setEditedRating((java.lang.Integer) variable);
        }
        else if (BR.ratingError == variableId) {
            setRatingError((java.lang.Boolean) variable);
        }
        else if (BR.nicknameTextLimit == variableId) {
            setNicknameTextLimit((java.lang.Integer) variable);
        }
        else if (BR.commentTextError == variableId) {
            setCommentTextError((java.lang.String) variable);
        }
        else if (BR.nickname == variableId) {
            setNickname((java.lang.String) variable);
        }
        else if (BR.commentTextLimit == variableId) {
            setCommentTextLimit((java.lang.Integer) variable);
        }
        else if (BR.nameError == variableId) {
            setNameError((java.lang.String) variable);
        }
        else if (BR.ownReview == variableId) {
            setOwnReview((Review) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditedComment(@Nullable java.lang.String EditedComment) {
        // Every setter follows the same order: store the field, set its dirty bit under the lock,
        // notify observers of the BR property, then request a rebind. This one sets bit 0x1, which
        // feeds the comment text and the delete button.
        this.mEditedComment = EditedComment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.editedComment);
        super.requestRebind();
    }
    @Override
    public void setSaveRequestState(@Nullable RequestState SaveRequestState) {
        // Bit 0x2 feeds the comment input, progress bar, error text and retry button, the
        // tap-to-rate enabling, the name input and the delete button.
        this.mSaveRequestState = SaveRequestState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.saveRequestState);
        super.requestRebind();
    }
    @Override
    public void setEditedRating(@Nullable java.lang.Integer EditedRating) {
        // Bit 0x4 feeds the rating bar value.
        this.mEditedRating = EditedRating;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.editedRating);
        super.requestRebind();
    }
    @Override
    public void setRatingError(@Nullable java.lang.Boolean RatingError) {
        // Bit 0x8 feeds the tap-to-rate text and its colour.
        this.mRatingError = RatingError;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.ratingError);
        super.requestRebind();
    }
    @Override
    public void setNicknameTextLimit(@Nullable java.lang.Integer NicknameTextLimit) {
        // Bit 0x10 feeds the name counter and the name field's maximum length.
        this.mNicknameTextLimit = NicknameTextLimit;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.nicknameTextLimit);
        super.requestRebind();
    }
    @Override
    public void setCommentTextError(@Nullable java.lang.String CommentTextError) {
        // Bit 0x20 feeds the comment field's error state.
        this.mCommentTextError = CommentTextError;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.commentTextError);
        super.requestRebind();
    }
    @Override
    public void setNickname(@Nullable java.lang.String nickname) {
        // Bit 0x40 feeds the name text and the name input's visibility.
        this.mNickname = nickname;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.nickname);
        super.requestRebind();
    }
    @Override
    public void setCommentTextLimit(@Nullable java.lang.Integer CommentTextLimit) {
        // Bit 0x80 feeds the comment counter and the comment field's maximum length.
        this.mCommentTextLimit = CommentTextLimit;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.commentTextLimit);
        super.requestRebind();
    }
    @Override
    public void setNameError(@Nullable java.lang.String NameError) {
        // Bit 0x100 feeds the name field's error state.
        this.mNameError = NameError;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.nameError);
        super.requestRebind();
    }
    @Override
    public void setOwnReview(@Nullable Review OwnReview) {
        // Bit 0x200 feeds the comment text, the rating, the name text and the delete button
        // through the saved text, rating and author.
        this.mOwnReview = OwnReview;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.ownReview);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the superclass gets a count of 0, so no field
        // change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets a fresh bit and schedules another pass rather than being lost. Fields are then read
        // without the lock.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String editedComment = mEditedComment;
        RequestState saveRequestState = mSaveRequestState;
        java.lang.Integer editedRating = mEditedRating;
        java.lang.Boolean ratingError = mRatingError;
        java.lang.Integer nicknameTextLimit = mNicknameTextLimit;
        java.lang.String commentTextError = mCommentTextError;
        java.lang.String nickname = mNickname;
        java.lang.Integer commentTextLimit = mCommentTextLimit;
        java.lang.String nameError = mNameError;
        Review ownReview = mOwnReview;
        // Starts hidden so that a pending save keeps the delete button hidden, because the later
        // check only overrides it when nothing is pending.
        boolean hideDeleteButton = true;
        int deleteButtonVisibility = 0;

        boolean editedCommentIsNotNull = false;
        // Mask 0x601 covers the edited comment, the saved review and full refresh. The branch bits
        // record whether to fall back to the saved review text.
        if ((dirtyFlags & 0x601L) != 0) {
            editedCommentIsNotNull = editedComment != null;
            if (editedCommentIsNotNull) {
                dirtyFlags |= 0x4000000L;
            }
            else {
                dirtyFlags |= 0x2000000L;
            }
        }

        boolean saveRequestStateIsNull = false;
        boolean saveRequestStatePending = false;
        int commentInputVisibility = 0;
        int progressVisibility = 0;
        boolean tapToRateEnabled = false;
        // The edited comment is part of this mask because the delete button depends on both the
        // pending state and the comment. The nested 0x402 checks limit the state-only widgets to
        // changes of the request state itself.
        if ((dirtyFlags & 0x603L) != 0) {
            if ((dirtyFlags & 0x402L) != 0) {
                saveRequestStateIsNull = saveRequestState == null;
                dirtyFlags |= saveRequestStateIsNull ? 0x40000L : 0x20000L;
            }
            if (saveRequestState != null) {
                saveRequestStatePending = saveRequestState.getPending();
            }
            if ((dirtyFlags & 0x402L) != 0) {
                if (saveRequestStatePending) {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x603L) != 0) {
                if (saveRequestStatePending) {
                    dirtyFlags |= 0x4000000000L;
                }
                else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
            if ((dirtyFlags & 0x402L) != 0) {
                // For example, a pending save gives INVISIBLE for the comment input, VISIBLE for
                // the progress bar and a disabled tap-to-rate text. A null or finished state gives
                // VISIBLE, GONE and enabled.
                commentInputVisibility = saveRequestStatePending ? View.INVISIBLE : View.VISIBLE;
                progressVisibility = saveRequestStatePending ? View.VISIBLE : View.GONE;
                tapToRateEnabled = !saveRequestStatePending;
            }
        }

        boolean editedRatingIsNotNull = false;
        if ((dirtyFlags & 0x604L) != 0) {
            editedRatingIsNotNull = editedRating != null;
            dirtyFlags |= editedRatingIsNotNull ? 0x1000000000000L : 0x800000000000L;
        }

        boolean ratingErrorValue = false;
        int tapToRateTextColor = 0;
        if ((dirtyFlags & 0x60cL) != 0) {
            // safeUnbox turns a null flag into false, so no rating error is shown until one is set
            // explicitly.
            ratingErrorValue = ViewDataBinding.safeUnbox(ratingError);
            if (ratingErrorValue) {
                dirtyFlags |= 0x4000L;
            }
            else {
                dirtyFlags |= 0x2000L;
            }
            if ((dirtyFlags & 0x408L) != 0) {
                dirtyFlags |= ratingErrorValue ? 0x400000000000L : 0x200000000000L;
            }
            if ((dirtyFlags & 0x408L) != 0) {
                tapToRateTextColor = ratingErrorValue
                        ? ViewDataBinding.getColorFromResource(tapToRateTextView, R.color.tomato)
                        : ViewDataBinding.getColorFromResource(tapToRateTextView, R.color.labelPrimary);
            }
        }

        int nicknameLimit = 0;
        int nicknameMaxLength = 0;
        if ((dirtyFlags & 0x410L) != 0) {
            // With a limit of 30 the counter shows 30 and the field accepts 80 characters. A null
            // limit unboxes to 0, giving a counter of 0 and a maximum of 50.
            nicknameLimit = ViewDataBinding.safeUnbox(nicknameTextLimit);
            // the edit text accepts more than the counter shows, so the counter can flag the overflow
            nicknameMaxLength = ViewDataBinding.safeUnbox(Integer.valueOf(nicknameLimit + 50));
        }

        // Error display is switched off only when the message is an empty string. The value is
        // used only when bit 0x20 or full refresh is set.
        boolean commentErrorEnabled = (dirtyFlags & 0x420L) != 0
                ? !(commentTextError != null ? commentTextError.isEmpty() : false)
                : false;

        boolean nicknameIsNotEmpty = false;
        if ((dirtyFlags & 0x442L) != 0) {
            // The branch bit for an empty nickname later triggers a re-read of the pending state
            // for the name input's visibility.
            nicknameIsNotEmpty = !(nickname != null ? nickname.isEmpty() : false);
            dirtyFlags |= nicknameIsNotEmpty ? 0x40000000000L : 0x20000000000L;
        }

        int commentLimit = 0;
        int commentMaxLength = 0;
        if ((dirtyFlags & 0x480L) != 0) {
            commentLimit = ViewDataBinding.safeUnbox(commentTextLimit);
            // For example, a limit of 1000 gives a counter of 1000 and a field maximum of 1500. A
            // null limit gives 0 and 500.
            commentMaxLength = ViewDataBinding.safeUnbox(Integer.valueOf(commentLimit + 500));
        }

        boolean nameErrorEnabled = false;
        if ((dirtyFlags & 0x500L) != 0) {
            nameErrorEnabled = !(nameError != null ? nameError.isEmpty() : false);
        }

        java.lang.String tapToRateText = null;
        java.lang.String ownReviewAuthor = null;
        boolean hasAuthor = false;
        if ((dirtyFlags & 0x640L) != 0) {
            // With no saved review, the author is null and the name field falls back to the
            // nickname.
            ownReviewAuthor = ownReview != null ? ownReview.getAuthor() : null;
            hasAuthor = ownReviewAuthor != null;
            dirtyFlags |= hasAuthor ? 0x1000L : 0x800L;
        }

        // This re-reads the pending state when the nickname is empty or a request state exists.
        // The name input can then use the real pending value even in a pass where only the
        // nickname changed and the block above was skipped.
        if ((dirtyFlags & 0x20000020000L) != 0) {
            if (saveRequestState != null) {
                saveRequestStatePending = saveRequestState.getPending();
            }
            if ((dirtyFlags & 0x402L) != 0) {
                if (saveRequestStatePending) {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x603L) != 0) {
                if (saveRequestStatePending) {
                    dirtyFlags |= 0x4000000000L;
                }
                else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
        }

        boolean editedRatingIsNull = false;
        // Evaluated only when no rating error is shown (bit 0x2000), since only the tap-to-rate
        // hint needs it.
        if ((dirtyFlags & 0x1000000002000L) != 0 && (dirtyFlags & 0x2000L) != 0) {
            editedRatingIsNull = editedRating == null;
            dirtyFlags |= editedRatingIsNull ? 0x1000000000L : 0x800000000L;
        }

        java.lang.String ownReviewText = null;
        java.lang.Integer ownReviewRating = null;
        // The saved text and rating are fetched only when the edited counterpart is null, recorded
        // by bits 0x2000000 and 0x800000000000.
        if ((dirtyFlags & 0x800002000000L) != 0) {
            if ((dirtyFlags & 0x2000000L) != 0 && ownReview != null) {
                ownReviewText = ownReview.getText();
            }
            if ((dirtyFlags & 0x800000000000L) != 0 && ownReview != null) {
                ownReviewRating = ownReview.getRating();
            }
        }

        java.lang.String nameText = null;
        if ((dirtyFlags & 0x640L) != 0) {
            // For example, a saved review by "Ann" with nickname "Bob" shows "Ann"; with no saved
            // author it shows "Bob".
            nameText = hasAuthor ? ownReviewAuthor : nickname;
        }

        boolean pendingOrNoState = false;
        if ((dirtyFlags & 0x402L) != 0) {
            // When there is no state or a save is pending, the error views are hidden without
            // asking whether the save was successful.
            pendingOrNoState = saveRequestStateIsNull ? true : saveRequestStatePending;
            dirtyFlags |= pendingOrNoState ? 0x100000L : 0x80000L;
        }

        java.lang.String commentText = null;
        if ((dirtyFlags & 0x601L) != 0) {
            // An edited comment wins even if it is empty. With editedComment null and a saved
            // review text of "Great", the field shows "Great".
            commentText = editedCommentIsNotNull ? editedComment : ownReviewText;
        }

        int nameInputVisibility = 0;
        if ((dirtyFlags & 0x442L) != 0) {
            // The name input is GONE when the nickname is non-empty or a save is pending.
            // Otherwise it is VISIBLE.
            boolean hideNameInput = nicknameIsNotEmpty ? true : saveRequestStatePending;
            dirtyFlags |= hideNameInput ? 0x1000000L : 0x800000L;
            nameInputVisibility = hideNameInput ? View.GONE : View.VISIBLE;
        }

        // The edited rating wins over the saved one. If both are null, safeUnbox gives 0 and the
        // bar is cleared.
        int ratingValue = (dirtyFlags & 0x604L) != 0
                ? ViewDataBinding.safeUnbox(editedRatingIsNotNull ? editedRating : ownReviewRating)
                : 0;

        boolean editedCommentIsNull = false;
        // Reached only when no save is pending, the only case where the delete button depends on
        // the comment.
        if ((dirtyFlags & 0x2000000000L) != 0) {
            editedCommentIsNull = editedComment == null;
            if (editedCommentIsNull) {
                dirtyFlags |= 0x10000000000L;
            }
            else {
                dirtyFlags |= 0x8000000000L;
            }
        }

        boolean saveRequestStateSuccessful = false;
        // Read only when a state exists and is not pending, recorded by bit 0x80000.
        if ((dirtyFlags & 0x80000L) != 0 && saveRequestState != null) {
            saveRequestStateSuccessful = saveRequestState.getSuccessful();
        }

        // True only when the edited rating was found null and the saved review has no rating.
        boolean noRating = (dirtyFlags & 0x1000000000L) != 0
                && (ownReview != null ? ownReview.getRating() : ownReviewRating) == null;

        int errorVisibility = 0;
        if ((dirtyFlags & 0x402L) != 0) {
            // For example, a non-null state that is not pending and not successful makes the error
            // text and retry button VISIBLE. Pending, null or successful states make them GONE.
            if (pendingOrNoState) {
                saveRequestStateSuccessful = true;
            }
            dirtyFlags |= saveRequestStateSuccessful ? 0x400000000L : 0x200000000L;
            errorVisibility = saveRequestStateSuccessful ? View.GONE : View.VISIBLE;
        }

        java.lang.String tapToRateHint = null;
        if ((dirtyFlags & 0x2000L) != 0) {
            // A non-null edited rating always counts as rated. So "tap to rate" appears only when
            // both the edited and the saved rating are null, and "tap to change" appears
            // otherwise.
            if (!editedRatingIsNull) {
                noRating = false;
            }
            dirtyFlags |= noRating ? 0x100000000000L : 0x80000000000L;
            tapToRateHint = tapToRateTextView.getResources()
                    .getString(noRating ? R.string.TapToRate : R.string.TapToChangeRating);
        }

        if ((dirtyFlags & 0x60cL) != 0) {
            // The rating warning replaces the hint whenever the rating error flag is true.
            tapToRateText = ratingErrorValue
                    ? tapToRateTextView.getResources().getString(R.string.AndroidYouHaveToRateWarning)
                    : tapToRateHint;
        }

        boolean ownReviewTextIsNull = false;
        // Reached only when the edited comment is null; a null saved text counts as empty.
        if ((dirtyFlags & 0x10000000000L) != 0) {
            if (ownReview != null) {
                ownReviewText = ownReview.getText();
            }
            ownReviewTextIsNull = ownReviewText == null;
            dirtyFlags |= ownReviewTextIsNull ? 0x10000000L : 0x8000000L;
        }

        boolean ownReviewTextIsEmpty = false;
        if ((dirtyFlags & 0x8000000L) != 0 && ownReviewText != null) {
            ownReviewTextIsEmpty = ownReviewText.isEmpty();
        }
        if ((dirtyFlags & 0x10000000000L) != 0) {
            if (ownReviewTextIsNull) {
                ownReviewTextIsEmpty = true;
            }
        }
        else {
            ownReviewTextIsEmpty = false;
        }
        // A non-null edited comment overrides the saved text, so the saved text's emptiness is
        // ignored then.
        if ((dirtyFlags & 0x2000000000L) != 0) {
            if (!editedCommentIsNull) {
                ownReviewTextIsEmpty = false;
            }
            dirtyFlags |= ownReviewTextIsEmpty ? 0x40000000L : 0x20000000L;
        }
        else {
            ownReviewTextIsEmpty = false;
        }

        // the comment counts as empty when neither the edited nor the saved comment has text
        boolean commentIsEmpty = (dirtyFlags & 0x20000000L) != 0 && editedComment != null
                ? editedComment.isEmpty()
                : false;
        // The net rule is that the comment is empty when editedComment is an empty string, or when
        // it is null and the saved text is null or empty.
        if ((dirtyFlags & 0x2000000000L) != 0) {
            if (ownReviewTextIsEmpty) {
                commentIsEmpty = true;
            }
        }
        else {
            commentIsEmpty = false;
        }

        if ((dirtyFlags & 0x603L) != 0) {
            // For example, with no save pending, editedComment null and saved text "" the button
            // is GONE. An edited comment of "x" leaves it at 0, which is View.VISIBLE.
            if (!saveRequestStatePending) {
                hideDeleteButton = commentIsEmpty;
            }
            dirtyFlags |= hideDeleteButton ? 0x100000000L : 0x80000000L;
            if (hideDeleteButton) {
                deleteButtonVisibility = View.GONE;
            }
        }

        // From here each widget is written only when its input mask matched, so unchanged widgets
        // are not touched. Each write uses only values computed above.
        if ((dirtyFlags & 0x480L) != 0) {
            TextViewBindingAdapter.setMaxLength(this.commentEditText, commentMaxLength);
            this.commentTextInputLayout.setCounterMaxLength(commentLimit);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.commentEditText, commentText);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            this.commentTextInputLayout.setVisibility(commentInputVisibility);
            this.errorRetryButton.setVisibility(errorVisibility);
            this.errorTextView.setVisibility(errorVisibility);
            this.mboundView3.setVisibility(progressVisibility);
            this.tapToRateTextView.setEnabled(tapToRateEnabled);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            // The error message is passed to the project's own adapter after the enabled state is
            // set.
            this.commentTextInputLayout.setErrorEnabled(commentErrorEnabled);
            BindingAdaptersKt.setErrorMessage(this.commentTextInputLayout, commentTextError);
        }
        if ((dirtyFlags & 0x603L) != 0) {
            this.deleteButton.setVisibility(deleteButtonVisibility);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            TextViewBindingAdapter.setMaxLength(this.nameEditText, nicknameMaxLength);
            this.nameTextInputLayout.setCounterMaxLength(nicknameLimit);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.nameEditText, nameText);
        }
        if ((dirtyFlags & 0x442L) != 0) {
            this.nameTextInputLayout.setVisibility(nameInputVisibility);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.nameTextInputLayout.setErrorEnabled(nameErrorEnabled);
            BindingAdaptersKt.setErrorMessage(this.nameTextInputLayout, nameError);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // The rating bar takes the unboxed value, so a missing rating is shown as 0.
            RatingBarBindingAdapter.setRating(this.ownRatingBar, ratingValue);
        }
        if ((dirtyFlags & 0x60cL) != 0) {
            TextViewBindingAdapter.setText(this.tapToRateTextView, tapToRateText);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            // The colour is tomato while the rating error flag is true and labelPrimary otherwise,
            // resolved from the text view's resources.
            this.tapToRateTextView.setTextColor(tapToRateTextColor);
        }
    }

}
