/*
 * Shows a list description in a header that can fold to a fixed number of lines and unfold again,
 * with extra edit controls when the list belongs to the user. newInstance packs the description
 * and the user-list flag into the arguments, and onCreateView reads them back before it inflates
 * and wires the views. After the first layout pass, a one-shot global layout listener counts the
 * rendered lines. It folds the text and shows the "more" control only when the text is longer than
 * the folded limit. Tapping that control runs toggleDescription, which animates maxLines on API 16
 * and up and switches at once on older platforms. The layout listener, both toggle paths and
 * exitEditMode all read and flip mIsDescriptionFolded, so that flag must match what the TextView
 * currently shows.
 */
package net.privevo.reader.fragments;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import net.privevo.core.bridge.BookList;
import net.privevo.reader.R;

public class SelectionHeaderFragment extends Fragment {

    private static final String BUNDLE_KEY_DESCRIPTION = "description";
    private static final String BUNDLE_KEY_IS_USER_LIST = "is_user_list";

    private TextView mMoreTextView;
    private TextView mDescriptionTextView;

    private String description;

    private boolean mIsDescriptionFolded = true;

    private boolean isUserList = false;

    private TextInputLayout mDescriptionTextInputLayout;
    private EditText mDescriptionEditText;
    private TextView mEditDesc;

    private TextView mCancelDesc;

    private boolean editMode = false;

    public void setBookList(BookList bookList) {
        mBookList = bookList;
    }

    private BookList mBookList;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // parseBundle must run first because initViews puts description into the TextView.
        // initUserViews must come after initViews because it changes the visibility of
        // mDescriptionTextView and mMoreTextView, which initViews assigns.
        parseBundle();
        View rootView = inflater.inflate(R.layout.header_selection, container, false);
        initViews(rootView);
        if (isUserList)
            initUserViews(rootView);

        return rootView;
    }

    @NonNull
    private void parseBundle() {
        // This expects the arguments that newInstance sets. A fragment built without them gets
        // null here, and the next line throws.
        final Bundle bundle = getArguments();
        description = bundle.getString(BUNDLE_KEY_DESCRIPTION);
        if (description == null) {
            description = "";
        }

        // A missing flag counts as false, so only the read-only views get wired.
        isUserList = bundle.getBoolean(BUNDLE_KEY_IS_USER_LIST, false);
    }

    private void initViews(View rootView) {
        mMoreTextView = (TextView) rootView.findViewById(R.id.moreTextView);
        mMoreTextView.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View view) {
                                                 toggleDescription();
                                             }
                                         }
        );
        mDescriptionTextView = (TextView) rootView.findViewById(R.id.descriptionTextView);
        mDescriptionTextView.setText(description);
        // The line count is only known after layout, so folding is left to the observer instead of
        // being done here.
        addTreeObserver();
    }

    private void initUserViews(final View view) {
        mCancelDesc = (TextView) view.findViewById(R.id.cancelDescriptionText);
        mDescriptionTextInputLayout = (TextInputLayout) view.findViewById(R.id.descriptionTextInputLayout);
        // The character counter stays off until the edit field gains focus, and cancel turns it
        // off again.
        mDescriptionTextInputLayout.setCounterEnabled(false);
        mDescriptionEditText = (EditText) view.findViewById(R.id.descriptionEditText);
        initEditSaveView(view);

        // An empty description hides the text, the "more" control and the input layout. A
        // non-empty one shows the read-only text and leaves the "more" control to the layout
        // observer.
        if (description.isEmpty()) {
            mDescriptionTextView.setVisibility(View.GONE);
            mMoreTextView.setVisibility(View.GONE);
            mDescriptionTextInputLayout.setVisibility(View.GONE);
        } else {
            mDescriptionTextView.setVisibility(View.VISIBLE);
            mDescriptionTextInputLayout.setVisibility(View.GONE);
        }

        mDescriptionEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus is handled: the edit label turns into Save and the counter
                // appears. Losing focus changes nothing here.
                if (hasFocus) {
                    mEditDesc.setVisibility(View.VISIBLE);
                    mCancelDesc.setVisibility(View.VISIBLE);
                    mEditDesc.setText(R.string.Save);
                    mDescriptionTextInputLayout.setCounterEnabled(true);
                }
            }
        });

        mCancelDesc.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editMode = !editMode;
                        exitEditMode(v);

                        // After cancel, an empty description clears whatever was typed, drops
                        // focus and leaves the input layout visible. This differs from the initial
                        // state, where the layout is hidden.
                        if (description.isEmpty()) {
                            mDescriptionEditText.setText("");
                            mDescriptionTextInputLayout.setCounterEnabled(false);
                            mDescriptionTextInputLayout.clearFocus();
                            mDescriptionTextView.setVisibility(View.GONE);
                            mMoreTextView.setVisibility(View.GONE);
                            mDescriptionTextInputLayout.setVisibility(View.VISIBLE);
                        } else {
                            mDescriptionTextView.setVisibility(View.VISIBLE);
                            mDescriptionTextInputLayout.setVisibility(View.GONE);
                        }
                    }
                }
        );
    }

    private void exitEditMode(final View v) {
        // Forcing the flag to true makes the toggle below take its unfold branch, so leaving edit
        // mode always ends with the description expanded and the label set to shrink.
        mIsDescriptionFolded = true;
        toggleDescription();
        mEditDesc.setText(R.string.Edit);
        mCancelDesc.setVisibility(View.GONE);
        // The keyboard is hidden through the window token of the tapped view.
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    private void initEditSaveView(final View view) {
    }

    private void addTreeObserver() {
        final ViewTreeObserver treeObserver = mDescriptionTextView.getViewTreeObserver();
        if (treeObserver != null) {
            treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself only inside this folded branch. If the text is
                    // unfolded during a layout pass, the listener stays registered and checks
                    // again on a later pass.
                    if (mIsDescriptionFolded) {
                        // For example, if the folded count were 3 and the text renders 5 lines,
                        // maxLines drops to 3 and "more" appears. With 2 lines, nothing is cut and
                        // "more" stays hidden.
                        if (mDescriptionTextView.getLineCount() > getResources().getInteger(R.integer.selection_description_lines_folded)) {
                            // If the description TextView contains more lines than the folded state allows,
                            // reduce the number of lines to match the folded state and show the
                            // mMoreTextView TextView.
                            mDescriptionTextView.setMaxLines(getResources().getInteger(R.integer.selection_description_lines_folded));
                            mMoreTextView.setVisibility(View.VISIBLE);
                        } else {
                            // Otherwise the reduce is pointless so leave the description TextView expanded and
                            // make sure the mMoreTextView TextView is hidden.
                            mMoreTextView.setVisibility(View.GONE);
                        }
                        final ViewTreeObserver observer = mDescriptionTextView.getViewTreeObserver();
                        if (observer != null) {
                            // removeOnGlobalLayoutListener exists only from API 16, so older
                            // platforms use the deprecated name.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                observer.removeOnGlobalLayoutListener(this);
                            } else {
                                //noinspection deprecation
                                observer.removeGlobalOnLayoutListener(this);
                            }
                        }
                    }
                }
            });
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void toggleDescriptionApi16() {
        if (mIsDescriptionFolded) {
            // With a single target value, the animator starts from the TextView's current
            // maxLines, read through a getter that needs API 16. It grows the limit to 25 lines.
            final ObjectAnimator objectAnimator = ObjectAnimator.ofInt(mDescriptionTextView, "maxLines", 25);
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // no-op
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Lifting the cap after the animation lets text longer than 25 lines show in
                    // full.
                    mDescriptionTextView.setMaxLines(Integer.MAX_VALUE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // no-op
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    // no-op
                }
            });
            // The unfold path flips the flag before animating, but the fold path flips it only
            // when its animation ends. A tap during folding therefore sees "unfolded" and runs the
            // fold branch again.
            mIsDescriptionFolded = !mIsDescriptionFolded;
            objectAnimator.start();
            mMoreTextView.setText(R.string.ShrinkDescription);
        } else {
            // After unfolding, maxLines is Integer.MAX_VALUE. Resetting it to 25 first makes the
            // animator start from 25, so the shrink happens over a visible range.
            mDescriptionTextView.setMaxLines(25);
            final ObjectAnimator objectAnimator = ObjectAnimator.ofInt(mDescriptionTextView, "maxLines", getResources().getInteger(R.integer.selection_description_lines_folded));
            objectAnimator.start();
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // no-op
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mIsDescriptionFolded = !mIsDescriptionFolded;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // no-op
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    // no-op
                }
            });
            mMoreTextView.setText(R.string.ExtendDescription);
        }
    }

    private void toggleDescription() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            toggleDescriptionApi16();
        } else {
            // older platforms: switch between folded and unfolded without animation
            if (mIsDescriptionFolded) {
                // Turning off ellipsizing removes the trailing ellipsis while expanded, and
                // folding puts end truncation back. The animated path never changes ellipsize.
                mDescriptionTextView.setEllipsize(null);
                mDescriptionTextView.setMaxLines(Integer.MAX_VALUE);
                mMoreTextView.setText(R.string.ShrinkDescription);
            } else {
                mDescriptionTextView.setEllipsize(TextUtils.TruncateAt.END);
                mDescriptionTextView.setMaxLines(getResources().getInteger(R.integer.selection_description_lines_folded));
                mMoreTextView.setText(R.string.ExtendDescription);
            }
            mIsDescriptionFolded = !mIsDescriptionFolded;
        }
    }

    /**
     * A null description is stored as an empty string, which makes initUserViews hide the
     * description views.
     */
    public static SelectionHeaderFragment newInstance(String description, boolean isUserList) {
        final SelectionHeaderFragment f = new SelectionHeaderFragment();
        final Bundle bundle = new Bundle();
        if (description == null) {
            description = "";
        }
        // normalize CRLF line breaks to plain newlines
        final String newDescription = description.replaceAll("\\r\\n", "\n");
        bundle.putString(BUNDLE_KEY_DESCRIPTION, newDescription);
        bundle.putBoolean(BUNDLE_KEY_IS_USER_LIST, isUserList);
        f.setArguments(bundle);
        return f;
    }
}
