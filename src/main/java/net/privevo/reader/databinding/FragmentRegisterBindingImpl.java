/*
 * Binds the registration form to a RegisterViewModel and to that model's in-progress LiveData. The
 * setter and the LiveData observer OR bits into mDirtyFlags, and executeBindings takes those bits.
 * A view-model change (0x2) re-reads the error messages, email suggestions, web link and headline.
 * Any change (0x7) re-reads the progress flag. While work is in progress, the inputs are disabled,
 * the register button is hidden and a progress bar is shown.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.privevo.reader.BR;
import net.privevo.reader.R;

public class FragmentRegisterBindingImpl extends FragmentRegisterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; the two id-only views, which have no binding expression, go to
        // indices 13 and 14 of the 15-slot bindings array.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backImageButton, 13);
        sViewsWithIds.put(R.id.emailSuggestionsLinearLayout, 14);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.core.widget.ContentLoadingProgressBar mboundView11;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * mapBindings fills a 15-entry array, indices 0 to 14, which the private constructor casts
     * into the view fields.
     */
    public FragmentRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot (0) holds the in-progress LiveData. The indices must follow the
        // parent constructor's parameter order; for example, 13 is the back button and 14 the
        // suggestions container.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[10]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            );
        this.agbTextView.setTag(null);
        this.emailEditText.setTag(null);
        this.emailSuggestionList.setTag(null);
        this.emailTextInputLayout.setTag(null);
        // The root scroll view, the progress bar at index 11 and the text view at index 4 are used
        // by expressions but have no public field, so they are held privately here.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (androidx.core.widget.ContentLoadingProgressBar) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.messageTextView.setTag(null);
        this.passwordEditText.setTag(null);
        this.passwordTextInputLayout.setTag(null);
        this.privacyPolicyTextView.setTag(null);
        this.registerButton.setTag(null);
        this.subscribeCheckBox.setTag(null);
        // Stores the binding on the root, then invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x4, a bit in both masks 0x6 and 0x7, so the next pass recomputes every bound
     * view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Only this binding's own bits count, as no layouts are included.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the viewModel id is accepted; any other id returns false and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((net.privevo.reader.viewmodel.RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 runs both blocks of executeBindings, which also moves the in-progress observation to
     * the new model's LiveData.
     */
    public void setViewModel(@Nullable net.privevo.reader.viewmodel.RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only observed field; any other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A BR._all change marks 0x1, which is only in mask 0x7, so just the progress-dependent views
     * are recomputed and the error and suggestion views stay as they are.
     */
    private boolean onChangeViewModelInProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the dirty bits under the lock before reading, so a change during the pass is handled
     * by the next one. Strings are null-checked before isEmpty; a null string leaves its flag
     * false and is treated as non-empty.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelInProgressSafeUnboxViewModelInProgressGetValue = false;
        int passwordTextInputLayoutAndroidErrorViewModelGetPasswordErrorMessageViewModelGetPasswordErrorMessageIsEmptyPasswordTextInputLayoutAndroidErrorViewModelGetPasswordErrorMessageViewModelGetPasswordErrorMessageIsEmptyAndroidColorTextDarkBluePrimaryMessageTextViewAndroidColorLegacyErrorRed = 0;
        boolean viewModelEmailErrorMessageIsEmpty = false;
        java.lang.String registerErrorMessageOrMessageTextViewAndroidStringRegisterHeadline = null;
        java.util.List<java.lang.String> viewModelEmailSuggestions = null;
        net.privevo.reader.viewmodel.RegisterViewModel viewModel = mViewModel;
        java.lang.String agbTextViewAndroidStringAndroidTOSInfoViewModelGetWebUrlViewModelGetWebUrl = null;
        int viewModelEmailSuggestionsIsEmpty8 = 0;
        int viewModelErrorMessageIsEmpty = 0;
        java.lang.String viewModelGetPasswordErrorMessage = null;
        java.lang.String viewModelGetEmailErrorMessage = null;
        java.lang.String viewModelWebUrl = null;
        boolean safeUnboxViewModelInProgressGetValue = false;
        java.lang.String viewModelErrorMessage = null;
        boolean viewModelEmailSuggestionsIsEmpty = false;
        int viewModelInProgressSafeUnboxViewModelInProgressGetValueAndroidVisibilityGoneVISIBLE = 0;
        int viewModelInProgressSafeUnboxViewModelInProgressGetValueIsSubscribeCheckBoxEnabledRegisterButtonAndroidVisibilityGoneVISIBLE = 0;
        boolean viewModelGetPasswordErrorMessageIsEmpty = false;
        boolean viewModelInProgressSafeUnboxViewModelInProgressGetValueIsSubscribeCheckBoxEnabled = false;
        boolean passwordTextInputLayoutErrorEnabled = false;
        boolean emailTextInputLayoutErrorEnabled = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelInProgress = null;
        java.lang.Boolean viewModelInProgressGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // These getters are not observed, so their new values reach the views only after
            // setViewModel or invalidateAll.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordErrorMessage
                        viewModelGetPasswordErrorMessage = viewModel.getPasswordErrorMessage();
                        // read viewModel.emailErrorMessage
                        viewModelGetEmailErrorMessage = viewModel.getEmailErrorMessage();
                        // read viewModel.webUrl
                        viewModelWebUrl = viewModel.getWebUrl();
                        // read viewModel.emailSuggestions
                        viewModelEmailSuggestions = viewModel.getEmailSuggestions();
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }


                    if (viewModelGetPasswordErrorMessage != null) {
                        // read viewModel.passwordErrorMessage.isEmpty()
                        viewModelGetPasswordErrorMessageIsEmpty = viewModelGetPasswordErrorMessage.isEmpty();
                    }


                    if (viewModelGetEmailErrorMessage != null) {
                        // read viewModel.emailErrorMessage.isEmpty()
                        viewModelEmailErrorMessageIsEmpty = viewModelGetEmailErrorMessage.isEmpty();
                    }

                    // read @string/AndroidTOSInfo
                    agbTextView.getResources().getString(R.string.AndroidTOSInfo, viewModelWebUrl, viewModelWebUrl);
                    // The terms text is R.string.AndroidTOSInfo formatted with the web URL as both
                    // arguments; it is later rendered through bindHtmlFromString.
                    agbTextViewAndroidStringAndroidTOSInfoViewModelGetWebUrlViewModelGetWebUrl = agbTextView.getResources().getString(R.string.AndroidTOSInfo, viewModelWebUrl, viewModelWebUrl);

                    if (viewModelEmailSuggestions != null) {
                        // read viewModel.emailSuggestions.isEmpty()
                        viewModelEmailSuggestionsIsEmpty = viewModelEmailSuggestions.isEmpty();
                    }
                // Branch bits such as 0x800, 0x1000 and 0x8 to 0x400 record which side of a
                // condition was taken; no later mask tests them.
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelEmailSuggestionsIsEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // Emptiness is kept as 1 or 0; a null message leaves 0, which selects the
                    // error branch below with a null text.
                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.isEmpty()
                        viewModelErrorMessageIsEmpty = viewModelErrorMessage.isEmpty() ? 1 : 0;
                    }
                // Example: an empty message gives 1, so the headline string in textDarkBluePrimary
                // is shown; a non-empty message is shown as itself in legacy_error_red.
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelErrorMessageIsEmpty != 0) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read !viewModelGetPasswordErrorMessageIsEmpty
                    passwordTextInputLayoutErrorEnabled = !viewModelGetPasswordErrorMessageIsEmpty;


                    // read !viewModelEmailErrorMessageIsEmpty
                    emailTextInputLayoutErrorEnabled = !viewModelEmailErrorMessageIsEmpty;


                    // read viewModelEmailSuggestions.isEmpty() ? View.GONE : View.VISIBLE
                    viewModelEmailSuggestionsIsEmpty8 = ((viewModelEmailSuggestionsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                    // read viewModelErrorMessage.isEmpty() ? @color/textDarkBluePrimary : @color/legacy_error_red
                    passwordTextInputLayoutAndroidErrorViewModelGetPasswordErrorMessageViewModelGetPasswordErrorMessageIsEmptyPasswordTextInputLayoutAndroidErrorViewModelGetPasswordErrorMessageViewModelGetPasswordErrorMessageIsEmptyAndroidColorTextDarkBluePrimaryMessageTextViewAndroidColorLegacyErrorRed = ((viewModelErrorMessageIsEmpty != 0) ? (getColorFromResource(messageTextView, R.color.textDarkBluePrimary)) : (getColorFromResource(messageTextView, R.color.legacy_error_red)));
            }

                // read viewModel.inProgress
                if (viewModel != null)
                {
                    // Read on every pass, since this block sits under mask 0x7, which covers all
                    // three bits.
                    viewModelInProgress = viewModel.isInProgress();
                }

                // Observes the LiveData in slot 0; with no view model the argument is null and the
                // earlier observation is dropped.
                updateLiveDataRegistration(0, viewModelInProgress);

                // read viewModel.inProgress.getValue()
                if (viewModelInProgress != null)
                {
                    // safeUnbox then turns a null value into false, so an unset progress flag
                    // counts as idle.
                    viewModelInProgressGetValue = viewModelInProgress.getValue();
                }
                // read SafeUnbox.unbox(viewModel.inProgress.getValue())
                safeUnboxViewModelInProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInProgressGetValue);
            // Example: inProgress true gives the progress bar VISIBLE, the register button
            // INVISIBLE and all inputs disabled; false or null gives GONE, VISIBLE and enabled.
            if((dirtyFlags & 0x7L) != 0) {

                if(safeUnboxViewModelInProgressGetValue)
                {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else
                {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read !SafeUnbox.unbox(viewModel.inProgress.getValue())
                viewModelInProgressSafeUnboxViewModelInProgressGetValue = !safeUnboxViewModelInProgressGetValue;


                // read SafeUnbox.unbox(viewModel.inProgress.getValue()) ? View.VISIBLE : View.GONE
                viewModelInProgressSafeUnboxViewModelInProgressGetValueAndroidVisibilityGoneVISIBLE = ((safeUnboxViewModelInProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read SafeUnbox.unbox(viewModel.inProgress.getValue()) ? View.INVISIBLE : View.VISIBLE
                viewModelInProgressSafeUnboxViewModelInProgressGetValueIsSubscribeCheckBoxEnabledRegisterButtonAndroidVisibilityGoneVISIBLE = (safeUnboxViewModelInProgressGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);


                // read SafeUnbox.unbox(!SafeUnbox.unbox(viewModel.inProgress.getValue()))
                viewModelInProgressSafeUnboxViewModelInProgressGetValueIsSubscribeCheckBoxEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInProgressSafeUnboxViewModelInProgressGetValue);
        }
        // The headline is loaded from resources only when the error message is empty; otherwise
        // the model's message is shown.
        if ((dirtyFlags & 0x6L) != 0) {

                // read viewModelErrorMessage.isEmpty() ? @string/registerHeadline : viewModel.errorMessage
                registerErrorMessageOrMessageTextViewAndroidStringRegisterHeadline = ((viewModelErrorMessageIsEmpty != 0) ? (messageTextView.getResources().getString(R.string.registerHeadline)) : (viewModelErrorMessage));
        }
        // These views depend only on the view-model getters, so a progress change alone leaves
        // them as they are.
        if ((dirtyFlags & 0x6L) != 0) {

                net.privevo.reader.adapter.BindingAdaptersKt.bindHtmlFromString(this.agbTextView, agbTextViewAndroidStringAndroidTOSInfoViewModelGetWebUrlViewModelGetWebUrl);
                this.emailSuggestionList.setVisibility(viewModelEmailSuggestionsIsEmpty8);
                this.emailTextInputLayout.setErrorEnabled(emailTextInputLayoutErrorEnabled);
                // Error display is switched on for a non-empty message, and the message itself
                // goes to the project's setErrorMessage adapter.
                net.privevo.reader.adapter.BindingAdaptersKt.setErrorMessage(this.emailTextInputLayout, viewModelGetEmailErrorMessage);
                // The text view at index 4 shares the suggestions list's visibility, so both are
                // GONE when the list is empty.
                this.mboundView4.setVisibility(viewModelEmailSuggestionsIsEmpty8);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTextView, registerErrorMessageOrMessageTextViewAndroidStringRegisterHeadline);
                this.messageTextView.setTextColor(passwordTextInputLayoutAndroidErrorViewModelGetPasswordErrorMessageViewModelGetPasswordErrorMessageIsEmptyPasswordTextInputLayoutAndroidErrorViewModelGetPasswordErrorMessageViewModelGetPasswordErrorMessageIsEmptyAndroidColorTextDarkBluePrimaryMessageTextViewAndroidColorLegacyErrorRed);
                this.passwordTextInputLayout.setErrorEnabled(passwordTextInputLayoutErrorEnabled);
                net.privevo.reader.adapter.BindingAdaptersKt.setErrorMessage(this.passwordTextInputLayout, viewModelGetPasswordErrorMessage);
        }
        // Progress-dependent views are updated whenever any dirty bit was set.
        if ((dirtyFlags & 0x7L) != 0) {

            this.emailEditText.setEnabled(viewModelInProgressSafeUnboxViewModelInProgressGetValueIsSubscribeCheckBoxEnabled);
            this.mboundView11.setVisibility(viewModelInProgressSafeUnboxViewModelInProgressGetValueAndroidVisibilityGoneVISIBLE);
            this.passwordEditText.setEnabled(viewModelInProgressSafeUnboxViewModelInProgressGetValueIsSubscribeCheckBoxEnabled);
            this.privacyPolicyTextView.setEnabled(viewModelInProgressSafeUnboxViewModelInProgressGetValueIsSubscribeCheckBoxEnabled);
            // INVISIBLE keeps the button's space in the layout while the progress bar is VISIBLE.
            this.registerButton.setVisibility(viewModelInProgressSafeUnboxViewModelInProgressGetValueIsSubscribeCheckBoxEnabledRegisterButtonAndroidVisibilityGoneVISIBLE);
            this.subscribeCheckBox.setEnabled(viewModelInProgressSafeUnboxViewModelInProgressGetValueIsSubscribeCheckBoxEnabled);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
