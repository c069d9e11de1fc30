/*
 * Shows the signed-in user's email, nickname, membership status and book language, read from
 * UserAccount, and sends account edits and email confirmation to the Privevo website through
 * openPrivevoWebsiteLoggedIn. onCreate binds the views and then calls updateUI to fill them.
 * onResume calls updateUI again, so data changed elsewhere appears when the user returns.
 * onCredentialsChangeCompleted turns the result code of a credentials change into a success toast
 * or an error dialog.
 */
package net.privevo.reader.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

import net.privevo.core.bridge.UserAccount;
import net.privevo.reader.R;
import net.privevo.reader.views.FontButton;
import net.privevo.reader.views.dialogs.PrivevoDialog;
import net.privevo.reader.views.dialogs.PrivevoProgressDialog;

/**
 * User account settings like password, nickname or language.
 */
public class AccountActivity extends ConfigurationActivity implements UserAccount.OnCredentialsChangeListener {

    private TextView mEmailTextView;
    private TextView mNicknameTextView;
    private TextView mMembershipTextView;
    private TextView mLanguageTextView;
    private Button mConfirmEmail;
    private RelativeLayout mNotConfirmedEmailLayout;
    private PrivevoDialog mCredentialsChangeDialog;

    private PrivevoProgressDialog mDialog;
    private EditText mNicknameEdit;
    private EditText mOldPasswordEdit;
    private EditText mNewPasswordEdit;

    /**
     * Default ctor
     */
    public AccountActivity() {
        // The string is the screen name. It goes to ConfigurationActivity's constructor, which
        // passes it on to NavigationActivity.
        super("User Account");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);

        mEmailTextView = (TextView) findViewById(R.id.emailTextView);
        mNicknameTextView = (TextView) findViewById(R.id.nickTextView);
        mMembershipTextView = (TextView) findViewById(R.id.membershipTextView);
        mLanguageTextView = (TextView) findViewById(R.id.languageTextView);

        // The confirmation state is checked only here, so the banner and its button keep their
        // state for the activity's lifetime; updateUI does not revisit them.
        if (!UserAccount.isEmailConfirmed()) {
            mNotConfirmedEmailLayout = (RelativeLayout) findViewById(R.id.emailNotConfirmedRelativeLayout);
            mConfirmEmail = (FontButton) findViewById(R.id.confirmEmailButton);

            mNotConfirmedEmailLayout.setVisibility(View.VISIBLE);
            mConfirmEmail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPrivevoWebsiteLoggedIn("/account/request_email_confirmation");
                }
            });
        }

        setupBottomNavigation((BottomNavigationView)findViewById(R.id.navigation_bottom));
        setupToolbar(getString(R.string.UserDataTitle), "");

        updateUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateUI();
    }

    /**
     * Updates the list entries according to the current user account data.
     */
    @Override
    protected void updateUI() {
        mEmailTextView.setText(UserAccount.getUsername());
        mNicknameTextView.setText(UserAccount.getNickname());
        mMembershipTextView.setText(UserAccount.getStatus());
        // The stored book language is used as a language code and shown by its name in the device
        // locale, so "de" becomes "German" on an English device.
        mLanguageTextView.setText(new Locale(UserAccount.getBookLanguage()).getDisplayLanguage());
        selectNavigationItem();
    }

    /**
     * Edit button for account details.
     *
     * @param view
     */
    public void editAccountSettings(View view) {
        openPrivevoWebsiteLoggedIn("/account?utm_source=privevo&utm_medium=app&utm_term=my_account&utm_content=link&utm_campaign=Android:Settings");
    }

    @Override
    public void onCredentialsChangeCompleted(Integer responseCode) {
        // The progress dialog is dismissed first, whatever the outcome.
        mDialog.dismiss();
        int errorMessageId;
        // The switch unboxes the Integer, so a null code throws here. Code 0 is success: the
        // screen is refreshed, a toast is shown, the credentials dialog is closed, and the method
        // returns before the error dialog. 401 means the old password was wrong, and any other
        // code gets the generic error text.
        switch (responseCode) {
            case 0:
                updateUI();
                showToast(R.string.CredentialUpdateSuccess, Toast.LENGTH_SHORT);
                mCredentialsChangeDialog.dismiss();
                return;
            case 401:
                // password didn't match
                errorMessageId = R.string.CredentialUpdateErrorWrongPassword;
                // The old-password field is cleared and focused so the user can retype it straight
                // after closing the error.
                mOldPasswordEdit.setText("");
                mOldPasswordEdit.requestFocus();
                break;
            default:
                errorMessageId = R.string.CredentialUpdateError;
                break;
        }
        // The OK button has no listener, so it only closes this dialog and the credentials dialog
        // stays open for another try.
        new PrivevoDialog(this).setContentTitle(R.string.Error).setMessage(errorMessageId)
                .setSingleButton(R.string.OK, null).show();
    }

    /**
     * Starts this activity.
     *
     * @param context The context
     */
    public static void start(Context context, String screen) {
        // The previousScreen extra carries the caller's screen name into the new activity.
        context.startActivity(new Intent(context, AccountActivity.class)
                .putExtra("previousScreen", screen));
    }
}
