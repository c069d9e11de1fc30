/*
 * Signs a user in by one of three routes: email and password typed into the form, a Facebook
 * access token that the server exchanges for an account token, or an account token passed in the
 * launch intent, in which case no layout is built. Every route shows the shared progress dialog,
 * calls stopListeningLogin where a UserAccount login is started, and runs the UserAccount call on
 * a background thread through AsyncTask.execute. The outcome returns through onLoginCompleted,
 * which shows a success toast or an error dialog and then dismisses the progress dialog. The
 * static start and backgroundIntent methods build the launch intents, and the latter can carry a
 * blurred, darkened background bitmap for the splash image.
 */
package net.privevo.reader.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import java.util.ArrayList;
import java.util.Arrays;

import net.privevo.core.bridge.UserAccount;
import net.privevo.reader.R;
import net.privevo.reader.analytics.PrivevoTagManager;
import net.privevo.reader.utils.EmailSuggestions;
import net.privevo.reader.utils.FastBlur;
import net.privevo.reader.utils.GeneralUtils;
import net.privevo.reader.utils.LoginUtils;
import net.privevo.reader.utils.TypefaceCache;
import net.privevo.reader.views.dialogs.PrivevoDialog;
import net.privevo.reader.views.dialogs.PrivevoProgressDialog;

/**
 * Login with username and password, Facebook or a login token
 */
public class LoginActivity extends PrivevoActivity implements UserAccount.LoginListener {

    /**
     * Extra keys written by start(Context, String, String, String); onCreate only reads the token
     * key, and a non-null token there skips the form.
     */
    private static final String BUNDLE_KEY_EMAIL = "email";
    private static final String BUNDLE_KEY_TOKEN = "token";

    /**
     * Created in initFacebookLogin and fed by onActivityResult, so the Facebook SDK can route its
     * login result to the callback registered on the login button.
     */
    private CallbackManager callbackManager;
    private EditText mLoginUsernameEditText;
    private EditText mLoginPasswordEditText;
    private TextView mForgotPassword;
    private TextView mRegister;
    private ImageButton mbackButton;
    private Button mLoginButton;
    private Button mWebdeLogin;
    private Button mGMXLogin;
    /**
     * Non-null only when the activity was launched with a token extra; onLoginCompleted uses it to
     * leave out the success toast for such logins.
     */
    private String mUserToken = null;
    /**
     * Shared by all login routes; null means no dialog is showing, so each route creates one only
     * when it is null, and every path that ends a login resets it to null so the next attempt can
     * show a new one.
     */
    private PrivevoProgressDialog mProgressDialog;
    private TextView mAGBTextView;

    public LoginActivity() {
        super("Login");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The translucent bar flags exist from API 19 on, so older devices keep opaque bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // for translucent navigation and status bars
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // A token in the extras means an already authenticated user: the form is never inflated
        // and the login starts straight away.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            mUserToken = b.getString(BUNDLE_KEY_TOKEN);
        }

        if (mUserToken != null) {
            performTokenLogin(mUserToken);
        } else {
            setContentView(R.layout.activity_login);
            initViews();
            initFacebookLogin();
        }
    }

    private void initFacebookLogin() {
        // Must exist before registerCallback below; without it the SDK has nowhere to deliver
        // onSuccess, onCancel or onError.
        callbackManager = CallbackManager.Factory.create();
        // Clears any existing Facebook session so each use of the button starts a new login
        // instead of reusing an earlier one.
        LoginManager.getInstance().logOut();

        LoginButton loginButton = (LoginButton) findViewById(R.id.login_button);
        loginButton.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.fb_margin_override_textpadding));

        final Drawable facebookDrawable = getResources().getDrawable(R.drawable.com_facebook_button_icon);
        // The icon is drawn larger than its intrinsic size; for example a 24 by 24 pixel icon gets
        // bounds of 38 by 38, since 24 times 1.6 is 38.4 and the int cast drops the fraction.
        float multiplier = 1.6f;
        facebookDrawable.setBounds(0, 0, (int)(facebookDrawable.getIntrinsicWidth() * multiplier), (int)(facebookDrawable.getIntrinsicHeight() * multiplier));
        loginButton.setCompoundDrawables(facebookDrawable, null, null, null);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only shows the progress dialog when none is up, so repeated taps do not stack
                // dialogs; the SDK callback below handles the actual login result.
                if (mProgressDialog == null) {
                    mProgressDialog = PrivevoProgressDialog.show(LoginActivity.this, "", getString(R.string.LoggingYouIn));
                    LoginUtils.disableBottomNavigationTutorial(getApplicationContext());
                }
            }
        });

        loginButton.setReadPermissions(Arrays.asList("public_profile, email"));
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {
                // The Facebook access token is sent to the server, which answers with its own
                // account token that is then used for a normal token login.
                final String token = loginResult.getAccessToken().getToken();
                if (token != null && !token.isEmpty()) {
                    // externalLogin is started off the main thread; its result comes back through
                    // onTokenAvailable, and indirectRun hands runnables to the activity's own
                    // indirectRun.
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            // external login, the token is fetched from Facebook (loginResult.getAccessToken().getToken())
                            UserAccount.externalLogin("facebook", token, false, new UserAccount.OnTokenAvailableListener() {
                                @Override
                                public void onTokenAvailable(Integer errorCode, String token, Boolean isNewAccount) {
                                    // Error code 0 is success, 412 gets the
                                    // FacebookRegistrationErrorNoEmailAddress message, and every
                                    // other code gets the general error; both failure branches
                                    // also close the progress dialog and the Facebook session.
                                    switch (errorCode) {
                                        case 0:
                                            // mUserToken stays null on this route, so
                                            // onLoginCompleted still shows the success toast for a
                                            // Facebook login.
                                            performTokenLogin(token);
                                            // For a newly created account an Adjust event is
                                            // tracked and both the registration and the login
                                            // completion are reported to the tag manager.
                                            if (isNewAccount) {
                                                Adjust.trackEvent(new AdjustEvent("eezw76"));
                                                PrivevoTagManager.registrationCompleted(LoginActivity.this);
                                                PrivevoTagManager.loginCompleted(LoginActivity.this);
                                            }
                                            break;
                                        case 412:
                                            hideLoadingIfError();
                                            showErrorMessage(R.string.FacebookRegistrationErrorNoEmailAddress);
                                            break;
                                        default:
                                            hideLoadingIfError();
                                            showErrorMessage(R.string.LoginErrorGeneral);
                                            break;
                                    }
                                }

                                @Override
                                public void indirectRun(Runnable r) {
                                    LoginActivity.this.indirectRun(r);
                                }
                            });
                        }
                    });
                } else {
                    // Reached when Facebook reports success but the token is null or empty.
                    showErrorMessage(R.string.LoginErrorGeneral);
                }
            }

            @Override
            public void onCancel() {
                // A cancelled Facebook login is not an error, so only the loading dialog and the
                // session are cleared, with no message.
                hideLoadingIfError();
            }

            @Override
            public void onError(FacebookException e) {
                showErrorMessage(R.string.LoginErrorGeneral);
                hideLoadingIfError();
            }
        });
    }

    private void initViews() {
        final Typeface regular = TypefaceCache.getTypeface(this, getString(R.string.regular));
        final Typeface medium = TypefaceCache.getTypeface(this, getString(R.string.medium));

        mAGBTextView = (TextView) findViewById(R.id.agbTextView);
        final View externalLoginButton = findViewById(R.id.externalLoginButtons);

        // German book language shows the external provider login buttons and the matching terms
        // text; any other language hides them and uses the Facebook-only text. The web URL fills
        // both placeholders of either string.
        if (UserAccount.getBookLanguage().equalsIgnoreCase("de")) {
            mAGBTextView.setText(Html.fromHtml(
                    getString(R.string.acceptAGBExternal_android, PrivevoActivity.getWebURL(), PrivevoActivity.getWebURL())));
            externalLoginButton.setVisibility(View.VISIBLE);
        } else {
            mAGBTextView.setText(Html.fromHtml(
                    getString(R.string.acceptAGBExternalFacebookOnly_android, PrivevoActivity.getWebURL(), PrivevoActivity.getWebURL())));
            externalLoginButton.setVisibility(View.GONE);
        }
        // LinkMovementMethod makes the links from the HTML text respond to taps.
        mAGBTextView.setMovementMethod(LinkMovementMethod.getInstance());
        GeneralUtils.boldLinks(mAGBTextView);

        mLoginUsernameEditText = (EditText) findViewById(R.id.emailEditText);
        mLoginUsernameEditText.setTypeface(regular);

        mLoginUsernameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Suggestions are rebuilt each time the email field loses focus: the old rows are
                // removed first so entries never pile up, and the panel is hidden again when the
                // list is null or empty.
                if (!hasFocus) {
                    ArrayList<String> emailSuggestionsList = EmailSuggestions
                            .emailSuggestions(mLoginUsernameEditText.getText().toString(), LoginActivity.this);
                    LinearLayout ll = (LinearLayout) findViewById(R.id.emailSuggestionList);
                    ll.removeAllViews();
                    final LinearLayout emailSuggestions = (LinearLayout) findViewById(R.id.emailSuggestions);
                    emailSuggestions.setVisibility(View.VISIBLE);
                    if (emailSuggestionsList == null || emailSuggestionsList.size() == 0) {
                        emailSuggestions.setVisibility(View.GONE);
                    } else {
                        for (final String suggestion : emailSuggestionsList) {
                            View emailSuggestionView = LayoutInflater.from(LoginActivity.this).inflate(R.layout.email_suggestion_item, null);
                            TextView suggestionTextView = (TextView) emailSuggestionView.findViewById(R.id.emailSuggestionItem);
                            suggestionTextView.setText(suggestion);
                            suggestionTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Picking a suggestion replaces the whole field text and
                                    // closes the panel.
                                    mLoginUsernameEditText.setText(suggestion);
                                    emailSuggestions.setVisibility(View.GONE);
                                }
                            });
                            ll.addView(emailSuggestionView);
                        }
                    }
                }
            }
        });

        final Window mRootWindow = getWindow();
        final View mRootView = mRootWindow.getDecorView().findViewById(android.R.id.content);

        // Runs after every layout pass, including when the soft keyboard opens or closes, to move
        // the splash image up by half again as much as the part of the root view the visible frame
        // leaves out.
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();

                mRootWindow.getDecorView().getWindowVisibleDisplayFrame(r);

                ImageView splashScreen = (ImageView) findViewById(R.id.splashScreen);

                // For example, a root view 1800 pixels tall with a visible frame bottom of 1000
                // gives heightDiff 800, delta 1200, and a top margin of minus 1200.
                int heightDiff = mRootView.getHeight() - (r.bottom);

                int delta = Double.valueOf(heightDiff * 1.5).intValue();

                // The splash image may be absent from the layout, so its margin is changed only
                // when it was found.
                if (splashScreen != null) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) splashScreen.getLayoutParams();
                    params.setMargins(0, -delta, 0, 0);

                    splashScreen.setLayoutParams(params);

                }
            }
        });

        mLoginPasswordEditText = (EditText) findViewById(R.id.passwordEditText);
        mLoginPasswordEditText.setTypeface(regular);

        SharedPreferences pref = getSharedPreferences("prefs", Context.MODE_PRIVATE);

        // The email saved by writePrefs on an earlier attempt fills the field, and focus moves to
        // the password so the user only has to type that.
        String prefillEmail = pref.getString("KEY_PREFILL_EMAIL", null);
        if (prefillEmail != null) {
            mLoginUsernameEditText.setText(prefillEmail);
            mLoginPasswordEditText.requestFocus();
        }

        mLoginPasswordEditText.setImeActionLabel(getString(R.string.Login), EditorInfo.IME_ACTION_DONE);
        mLoginPasswordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Done key submits like the login button; returning false lets the editor
                // still run its default handling of the action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    performLogin();
                }
                return false;
            }
        });

        mForgotPassword = (TextView) findViewById(R.id.forgotPasswordTextView);
        mForgotPassword.setPaintFlags(mForgotPassword.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mRegister = (TextView) findViewById(R.id.registerLink);
        mRegister.setPaintFlags(mForgotPassword.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        mbackButton = (ImageButton) findViewById(R.id.backarrow);
        mbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mLoginButton = (Button) findViewById(R.id.loginButton);
        mWebdeLogin = (Button) findViewById(R.id.webdeLogin);
        mWebdeLogin.setTypeface(medium);
        mGMXLogin = (Button) findViewById(R.id.gmxLogin);
        mGMXLogin.setTypeface(medium);

        // Both provider buttons open a login page on the web site in an external viewer; the
        // result does not come back through this activity.
        mWebdeLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = getWebURL("app/android/login/openid?provider=web.de");
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
                LoginUtils.disableBottomNavigationTutorial(getApplicationContext());
            }
        });

        mGMXLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = getWebURL("app/android/login/openid?provider=gmx.net");
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
                LoginUtils.disableBottomNavigationTutorial(getApplicationContext());
            }
        });

        mLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performLogin();
            }
        });

        // Uses the bitmap from the Background extra when backgroundIntent supplied one, else keeps
        // the image from the layout, which is read as a BitmapDrawable.
        ImageView splashScreen = (ImageView) findViewById(R.id.splashScreen);
        if(splashScreen != null){

            Bitmap result = ((BitmapDrawable) splashScreen.getDrawable()).getBitmap();

            Intent i = getIntent();
            if(i!= null && i.getParcelableExtra("Background") != null) {
                result = i.getParcelableExtra("Background");
            }
            splashScreen.setImageBitmap(result);

        }
    }

    /**
     * Shows a modal error dialog with the given message and a single OK button that only closes
     * it.
     */
    private void showErrorMessage(int stringId) {
        PrivevoDialog dialog = new PrivevoDialog(this)
                .setContentTitle(R.string.Error);

        dialog.setMessage(getString(stringId));
        dialog.setButtonCenter(R.string.OK, null);
        dialog.show();
    }

    /**
     * Ends a failed or cancelled Facebook attempt: the session is closed and the progress dialog
     * dismissed, and nulling the field lets the next tap show a new one.
     */
    private void hideLoadingIfError() {
        LoginManager.getInstance().logOut();
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Facebook SDK; without this the login button's callbacks never
        // run.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Both views are matched by id, so a view with neither id does nothing. Forgot password opens
     * a web page; register starts RegisterActivity with no bitmap and this screen's tag manager
     * name.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.forgotPasswordTextView) {
            String url = getWebURL("forgot-password");
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(i);

        }

        if (view.getId() == R.id.registerLink) {
            getWindow().getDecorView().findViewById(android.R.id.content).setDrawingCacheEnabled(true);
            Intent i = RegisterActivity.backgroundIntent(this, null, mTagManagerScreenName);
            startActivity(i);
        }
    }

    private void performLogin() {
        final String userString = mLoginUsernameEditText.getText().toString();
        final String passwordString = mLoginPasswordEditText.getText().toString();
        // Either field empty stops here with a dialog and nothing is saved or sent; no other check
        // is made on the input.
        if (userString.length() == 0 || passwordString.length() == 0) {
            // show an error message
            new PrivevoDialog(LoginActivity.this)
                    .setMessage(R.string.FillOutAllFields)
                    .setSingleButton(R.string.OK, null)
                    .show();
            return;
        }
        // The email is saved before the result is known, so the next visit pre-fills it even after
        // a failed login.
        writePrefs(userString);
        if (mProgressDialog == null) {
            mProgressDialog = PrivevoProgressDialog.show(LoginActivity.this, "", getString(R.string.LoggingYouIn));
        }
        stopListeningLogin();

        // UserAccount.login runs in the background with this activity as its listener, so the
        // result arrives in onLoginCompleted.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                UserAccount.login(userString, passwordString, LoginActivity.this);
            }
        });

        LoginUtils.disableBottomNavigationTutorial(getApplicationContext());
    }

    private void writePrefs(String email) {
        SharedPreferences pref = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Null or empty emails are skipped, leaving any earlier saved email in place; apply writes
        // asynchronously without blocking the caller.
        if (email != null && email.length() > 0) {
            editor.putString("KEY_PREFILL_EMAIL", email);
        }
        editor.apply();
    }

    /**
     * Shared by the launch token route and the Facebook route; it reuses a progress dialog that is
     * already showing and reports back through onLoginCompleted.
     */
    private void performTokenLogin(final String token) {
        if (mProgressDialog == null) {
            mProgressDialog = PrivevoProgressDialog.show(LoginActivity.this, "", getString(R.string.LoggingYouIn));
        }
        stopListeningLogin();

        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                UserAccount.tokenLogin(token, LoginActivity.this);
            }
        });
    }

    /**
     * Starts a plain form login with no email, no token and only the previous screen name.
     */
    public static void start(Context context, String from) {
        LoginActivity.start(context, null, null, from);
    }

    /**
     * Only non-null values are put in the extras, so onCreate finds no token and shows the form
     * unless a token is passed.
     */
    static void start(Context context, String username, String token, String from) {
        Intent startIntent = new Intent(context, LoginActivity.class);

        Bundle extra = new Bundle();
        if (username != null) {
            extra.putString(BUNDLE_KEY_EMAIL, username);
        }
        if (token != null) {
            extra.putString(BUNDLE_KEY_TOKEN, token);
        }
        if (from != null) {
            extra.putString("previousScreen", from);
        }
        startIntent.putExtras(extra);
        context.startActivity(startIntent);
    }

    @Override
    public void onLoginCompleted(UserAccount.LoginError errorType, Integer errorCode) {
        // Every failure case closes the Facebook session so the button starts fresh; the progress
        // dialog is dismissed after the switch whatever the error type.
        switch (errorType) {
            case NONE:
                if (mUserToken == null) {
                    // not a token login
                    showToast(this, R.string.LoginSuccess, Toast.LENGTH_LONG);
                }
                break;

            case WRONG_USERNAME_PASSWORD:
                LoginManager.getInstance().logOut();

                // The title follows the message: the generic failure text gets the plain error
                // title, a provider-specific text gets the provider failure title.
                String loginFailure = loginFailureMessage();

                String title = loginFailure.equals(getString(R.string.LoginFailure)) ? getString(R.string.Error)
                        : getString(R.string.LoginOneAndOneFailureTitle);

                new PrivevoDialog(LoginActivity.this)
                        .setContentTitle(title)
                        .setMessage(loginFailure)
                        .setSingleButton(R.string.OK, null).show();
                break;

            case NETWORK:
                LoginManager.getInstance().logOut();
                // The error code is passed to popSmartNetworkError, which picks the dialog shown
                // for it.
                PrivevoDialog.popSmartNetworkError(this, errorCode, R.string.ConnectionError, null, R.string.OK, null);
                break;

            case TOO_MANY_DEVICES:
                LoginManager.getInstance().logOut();
                new PrivevoDialog(this)
                        .setContentTitle(R.string.Error)
                        .setMessage(R.string.LoginTooManyDevices)
                        .setButtonLeft(R.string.VisitWebsite, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The left button opens the account devices page on the web site;
                                // the right button only closes the dialog.
                                final String url = getWebURL(
                                        "account/devices?utm_source=privevo&utm_medium=app&utm_term=too_many_devices&utm_content=link&utm_campaign=Android:PopUp"
                                );
                                final Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(i);
                            }
                        })
                        .setButtonRight(R.string.OK, null).show();
                break;
            case ACCOUNT_LOCKED:
                LoginManager.getInstance().logOut();
                new PrivevoDialog(this)
                        .setContentTitle(R.string.Error)
                        .setMessage(getString(R.string.LoginAccountLocked, UserAccount.getDomain()))
                        .setSingleButton(R.string.OK, null).show();
                break;
        }
        // hide progress dialog
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }

    }

    /**
     * Picks the wrong-password text from the typed email: an invalid address returns the generic
     * failure at once, and a valid one is split at the at sign and its domain looked up.
     */
    private String loginFailureMessage() {
        String message;
        String email = mLoginUsernameEditText.getText().toString();
        if (!RegisterActivity.isValidEmailAddress(email)) {
            return getString(R.string.LoginFailure);
        }

        String[] confirmEmail = email.split("\\@");

        // The domain is lowercased first, so a domain typed in upper case still matches one of the
        // listed cases; each GMX domain gets one text, web.de another, and any other domain the
        // generic failure.
        switch (confirmEmail[1].toLowerCase()) {
            case "gmx.net":
            case "gmx.de":
            case "gmx.at":
            case "gmx.ch":
                message = getString(R.string.LoginOneAndOneFailure, "GMX", "GMX", "GMX");
                break;
            case "web.de":
                message = getString(R.string.LoginOneAndOneFailure, "web.de", "web.de", "web.de");
                break;
            default:
                message = getString(R.string.LoginFailure);
                break;
        }
        return message;
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every window focus change and reapplies the text padding of both provider
        // buttons from their border icons.
        super.onWindowFocusChanged(hasFocus);

        GeneralUtils.applyPaddingForTextInButton(getResources(), mWebdeLogin, R.drawable.web_border_ic);
        GeneralUtils.applyPaddingForTextInButton(getResources(), mGMXLogin, R.drawable.gmx_border_ic);
    }


    /**
     * Builds a launch intent that can carry a background for the splash image, which initViews
     * reads back from the Background extra.
     */
    public static Intent backgroundIntent(Context context, Bitmap login, String prev) {
        Intent intent = new Intent(context, LoginActivity.class);

        // blur, scale down and darken the bitmap; only pass it on if it is small enough
        if (login != null) {
            // The bitmap is scaled down and blurred before its size is checked, so only the
            // reduced copy is measured and passed on.
            Bitmap result = FastBlur.getDownScaledBlurred(context, login, 16f, 8);

            // The bitmap goes into the intent only when its pixel data is below 125000 bytes; for
            // example a 200 by 150 bitmap with 4 bytes per pixel has 800 row bytes, giving 120000
            // and passing, otherwise the layout's own image is kept.
            if ((result.getRowBytes() * result.getHeight()) < 125000) {
                intent.putExtra("Background", FastBlur.darkenBitMap(result));
            }
        }

        // The previous screen name uses the same previousScreen key that start writes.
        if (prev != null) {
            intent.putExtra("previousScreen", prev);
        }
        return intent;

    }
}
