/*
 * Implements the login binding by mapping 16 view slots from the inflated hierarchy, taking a
 * LoginViewModel through setViewModel and observing the model's in-progress LiveData. From these
 * it writes error texts, visibilities, enabled states and a color into the views. Dirty bits 0x1
 * (in-progress changed), 0x2 (view model set) and 0x4 (invalidate all) decide which groups
 * executeBindings recomputes. The progress-driven states rerun on any of these bits, the
 * message-driven ones only on 0x2 or 0x4, and the underlined button texts only on 0x4.
 */
package net.privevo.reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import net.privevo.reader.BR;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included; the three id entries are views without expressions, found by id
        // into slots 13 to 15.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.privevo.reader.R.id.backImageButton, 13);
        sViewsWithIds.put(net.privevo.reader.R.id.emailSuggestionsLinearLayout, 14);
        sViewsWithIds.put(net.privevo.reader.R.id.newPrivevoTextView, 15);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final androidx.core.widget.ContentLoadingProgressBar mboundView9;

    /**
     * Maps the hierarchy into 16 slots whose indices must match the casts below.
     */
    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, for the in-progress LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.emailEditText.setTag(null);
        this.emailSuggestionList.setTag(null);
        this.emailTextInputLayout.setTag(null);
        this.forgotPasswordButton.setTag(null);
        this.loginButton.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (androidx.core.widget.ContentLoadingProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.passwordEditText.setTag(null);
        this.passwordTextInputLayout.setTag(null);
        this.pleaseLoginTextView.setTag(null);
        this.registerButton.setTag(null);
        this.registerTextView.setTag(null);
        setRootTag(root);
        // invalidateAll runs after every field is assigned so the first pass can reach all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((net.privevo.reader.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable net.privevo.reader.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInProgress(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelInProgress, int fieldId) {
        // An in-progress change sets only 0x1, so the next pass redoes the progress states but
        // skips re-reading the messages behind mask 0x6.
        if (fieldId == net.privevo.reader.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the setters' lock so a change made during this pass lands in
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.privevo.reader.viewmodel.LoginViewModel viewModel = mViewModel;
        java.lang.String viewModelErrorMessage = null;
        java.lang.String passwordErrorMessage = null;
        java.lang.String emailErrorMessage = null;
        java.util.List<java.lang.String> viewModelEmailSuggestions = null;
        boolean errorMessageIsEmpty = false;
        boolean passwordErrorEnabled = false;
        boolean emailErrorEnabled = false;
        int emailSuggestionsVisibility = 0;
        int pleaseLoginTextColor = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelInProgress = null;
        boolean inProgress = false;
        boolean inputEnabled = false;
        int progressBarVisibility = 0;
        int loginButtonVisibility = 0;
        java.lang.String pleaseLoginText = null;

        // Mask 0x7: any of the three change bits.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPasswordErrorMessage()
                    passwordErrorMessage = viewModel.getPasswordErrorMessage();
                    // read viewModel.getEmailErrorMessage()
                    emailErrorMessage = viewModel.getEmailErrorMessage();
                    // read viewModel.getEmailSuggestions()
                    viewModelEmailSuggestions = viewModel.getEmailSuggestions();
                    // read viewModel.getErrorMessage()
                    viewModelErrorMessage = viewModel.getErrorMessage();
                }

                // A null message counts as not empty; example: a null password message gives
                // passwordErrorMessageIsEmpty false and passwordErrorEnabled true, while "" gives
                // false.
                boolean passwordErrorMessageIsEmpty = (passwordErrorMessage) != null ? passwordErrorMessage.isEmpty() : false;
                boolean emailErrorMessageIsEmpty = (emailErrorMessage) != null ? emailErrorMessage.isEmpty() : false;
                // Null suggestions likewise count as not empty, giving VISIBLE.
                boolean emailSuggestionsIsEmpty = (viewModelEmailSuggestions) != null ? viewModelEmailSuggestions.isEmpty() : false;
                if(emailSuggestionsIsEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                errorMessageIsEmpty = (viewModelErrorMessage) != null ? viewModelErrorMessage.isEmpty() : false;
                if(errorMessageIsEmpty) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                passwordErrorEnabled = !passwordErrorMessageIsEmpty;
                emailErrorEnabled = !emailErrorMessageIsEmpty;
                emailSuggestionsVisibility = ((emailSuggestionsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // The headline color is used for an empty error message and the error red
                // otherwise, resolved against the text view's context.
                pleaseLoginTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(pleaseLoginTextView,
                        (errorMessageIsEmpty) ? (net.privevo.reader.R.color.textDarkBluePrimary) : (net.privevo.reader.R.color.legacy_error_red));
            }

                // Read on each run of the 0x7 block, since a change to in-progress alone reaches
                // here.
                if (viewModel != null) {
                    // read viewModel.isInProgress()
                    viewModelInProgress = viewModel.isInProgress();
                }
            // Registers the current LiveData as local field 0, so its changes come back through
            // onChangeViewModelInProgress.
            updateLiveDataRegistration(0, viewModelInProgress);

                // read safeUnbox(viewModel.inProgress.getValue())
                inProgress = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInProgress != null ? viewModelInProgress.getValue() : null);

            // Example: true gives the progress bar VISIBLE, the login button INVISIBLE so it keeps
            // its space, and inputs disabled; a null LiveData or value unboxes to false, the idle
            // state.
            if(inProgress) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
            }
            progressBarVisibility = ((inProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            loginButtonVisibility = ((inProgress) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            // read !safeUnbox(viewModel.inProgress.getValue())
            inputEnabled = androidx.databinding.ViewDataBinding.safeUnbox(!inProgress);
        }
        // A null error message is not empty, so the text becomes null rather than the headline.
        if ((dirtyFlags & 0x6L) != 0) {
            // an empty error message shows the headline instead
            pleaseLoginText = (errorMessageIsEmpty) ? (pleaseLoginTextView.getResources().getString(net.privevo.reader.R.string.loginHeadline)) : (viewModelErrorMessage);
        }
        // The two fields, the forgot-password and register buttons are enabled only while idle;
        // the login button and the progress bar in slot 9 show in turn.
        if ((dirtyFlags & 0x7L) != 0) {
                this.emailEditText.setEnabled(inputEnabled);
                this.forgotPasswordButton.setEnabled(inputEnabled);
                this.loginButton.setVisibility(loginButtonVisibility);
            this.mboundView9.setVisibility(progressBarVisibility);
                this.passwordEditText.setEnabled(inputEnabled);
                this.registerButton.setEnabled(inputEnabled);
        }
        // The suggestion list and the text view in slot 6 share one visibility.
        if ((dirtyFlags & 0x6L) != 0) {
                this.emailSuggestionList.setVisibility(emailSuggestionsVisibility);
                this.emailTextInputLayout.setErrorEnabled(emailErrorEnabled);
            net.privevo.reader.adapter.BindingAdaptersKt.setErrorMessage(this.emailTextInputLayout, emailErrorMessage);
            this.mboundView6.setVisibility(emailSuggestionsVisibility);
                this.passwordTextInputLayout.setErrorEnabled(passwordErrorEnabled);
            net.privevo.reader.adapter.BindingAdaptersKt.setErrorMessage(this.passwordTextInputLayout, passwordErrorMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pleaseLoginTextView, pleaseLoginText);
                this.pleaseLoginTextView.setTextColor(pleaseLoginTextColor);
        }
        // The underlined texts come from string resources, not from any variable, so they are set
        // only on the first pass and after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
                net.privevo.reader.adapter.BindingAdaptersKt.bindUnderlineTextFromString(this.forgotPasswordButton, this.forgotPasswordButton.getResources().getString(net.privevo.reader.R.string.ForgotPasswordButtonText));
                net.privevo.reader.adapter.BindingAdaptersKt.bindUnderlineTextFromString(this.registerTextView, this.registerTextView.getResources().getString(net.privevo.reader.R.string.RegisterNow));
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
