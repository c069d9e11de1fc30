/*
 * Runs the sign-up screen, which offers two routes to an account. In the email route, the register
 * button checks the fields locally, calls UserAccount.register on a background thread, and gets
 * the result in onRegistrationCompleted. In the Facebook route, the login button's callback
 * exchanges the Facebook token through UserAccount.externalLogin, then performTokenLogin calls
 * UserAccount.tokenLogin, whose result comes back in onLoginCompleted. Both routes share
 * mProgressDialog: it is shown when a request starts and dismissed and set to null by the result
 * handlers. The entered email and the newsletter choice are saved to the "prefs" file and read
 * back as a prefill on the next launch.
 */
package net.privevo.reader.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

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
import java.util.Locale;
import java.util.regex.Pattern;

import net.privevo.core.bridge.UserAccount;
import net.privevo.reader.R;
import net.privevo.reader.PrivevoApplication;
import net.privevo.reader.PrivevoConfig;
import net.privevo.reader.analytics.PrivevoTagManager;
import net.privevo.reader.askforpreferences.CategorySelectionActivity;
import net.privevo.reader.utils.EmailSuggestions;
import net.privevo.reader.utils.FastBlur;
import net.privevo.reader.utils.GeneralUtils;
import net.privevo.reader.utils.LoginUtils;
import net.privevo.reader.utils.TypefaceCache;
import net.privevo.reader.views.CheckBoxNoPersistentText;
import net.privevo.reader.views.dialogs.PrivevoDialog;
import net.privevo.reader.views.dialogs.PrivevoProgressDialog;

/**
 * Registration activity; it acts as the UserAccount registration and login listener, so the
 * account calls made with this activity report back into onRegistrationCompleted and
 * onLoginCompleted.
 */
public class RegisterActivity extends PrivevoActivity implements UserAccount.OnRegistrationListener {

    private Button mRegisterButton;
    private EditText mEmailEditText;
    private EditText mPasswordEditText;
    private CheckBoxNoPersistentText mSubscribeCheckBox;
    private TextView mAGBTextView;
    private ImageButton mbackButton;
    /**
     * Non-null while a request is in progress and null once a result handler has dismissed it; the
     * Facebook paths only create a new dialog when this is null, so they never stack two dialogs.
     */
    private PrivevoProgressDialog mProgressDialog;
    /**
     * Created in initFacebookLogin and fed by onActivityResult, which relies on it already
     * existing.
     */
    private CallbackManager callbackManager;

    /**
     * Compared case-insensitively against both the account's book language and the device locale
     * in shouldShowRecommendations.
     */
    private static final String GERMAN_LANGUAGE = "de";

    /**
     * Intent extra set to true only by start(Context, String), next to the previous screen name.
     */
    private static final String BUNDLE_KEY_USER_REQUESTED = "userRequested";


    /**
     * Constructs new register view.
     */
    public RegisterActivity() {
        super("Registration");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Making status and navigation bars translucent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        // The layout must be set before initViews and initFacebookLogin, because both look up
        // their widgets with findViewById.
        setContentView(R.layout.activity_register);

        initViews();

        // Runs after initViews, so callbackManager exists before any login result can reach
        // onActivityResult.
        initFacebookLogin();
    }

    private void initViews() {
        // Gives the root layout and every non-EditText view under it a touch listener that hides
        // the keyboard, so tapping outside a text field closes it.
        setupHideKeyboardListeners(findViewById(R.id.registerLayout));
        mRegisterButton = (Button) findViewById(R.id.registerButton);
        Typeface regularFont = TypefaceCache.getTypeface(this, getString(R.string.regular));


        mEmailEditText = (EditText) findViewById(R.id.emailEditText);
        mEmailEditText.setTypeface(regularFont);
        mPasswordEditText = (EditText) findViewById(R.id.passwordEditText);
        mPasswordEditText.setTypeface(regularFont);
        mSubscribeCheckBox = (CheckBoxNoPersistentText) findViewById(R.id.subscribeCheckBox);
        mAGBTextView = (TextView) findViewById(R.id.agbTextView);
        // The terms text is an HTML string resource that takes the web URL twice;
        // LinkMovementMethod makes its links tappable, and boldLinks then styles them.
        mAGBTextView.setText(Html.fromHtml(getString(R.string.AndroidTOSInfo, getWebURL(), getWebURL())));
        mAGBTextView.setMovementMethod(LinkMovementMethod.getInstance());
        GeneralUtils.boldLinks(mAGBTextView);

        // Mode 0 is the private mode; KEY_PREFILL_EMAIL is written by writePrefs, so an email
        // typed in an earlier session appears here again.
        SharedPreferences sharedPreferences = getSharedPreferences("prefs", 0);
        String prefillEmail = sharedPreferences.getString("KEY_PREFILL_EMAIL", null);

        if (prefillEmail != null)
            mEmailEditText.setText(prefillEmail);

        mEmailEditText.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Posting delays the showSoftInput request until the focus change has been
                    // handled, which lets the implicit keyboard request apply to the now-focused
                    // field.
                    mEmailEditText.post(new Runnable() {
                        @Override
                        public void run() {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(mEmailEditText, InputMethodManager.SHOW_IMPLICIT);
                        }
                    });
                } else {
                    // When the email field loses focus, the suggestions are rebuilt from scratch:
                    // the list is emptied first so repeated focus changes don't add duplicate
                    // rows, and the container is shown and then hidden again if there is nothing
                    // to offer.
                    final ArrayList<String> suggestions = EmailSuggestions.emailSuggestions(mEmailEditText.getText().toString(),RegisterActivity.this);
                    final LinearLayout viewGroup = (LinearLayout) findViewById(R.id.emailSuggestionList);
                    viewGroup.removeAllViews();
                    final LinearLayout emailSuggestions = (LinearLayout) findViewById(R.id.emailSuggestions);
                    emailSuggestions.setVisibility(View.VISIBLE);

                    if (suggestions == null || suggestions.size() == 0) {
                        emailSuggestions.setVisibility(View.GONE);
                    } else {
                        for (final String suggestion : suggestions) {
                            // Each row is inflated without a parent and added by hand; tapping it
                            // puts that suggestion in the email field and hides the whole
                            // suggestion box.
                            final View sugview = (LayoutInflater.from(RegisterActivity.this)).inflate(R.layout.email_suggestion_item, null);
                            TextView sugtext = (TextView) sugview.findViewById(R.id.emailSuggestionItem);
                            sugtext.setText(suggestion);
                            sugtext.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mEmailEditText.setText(suggestion);
                                    emailSuggestions.setVisibility(View.GONE);
                                }
                            });
                            viewGroup.addView(sugview);
                        }
                    }
                }
            }
        });

        mPasswordEditText.setOnEditorActionListener(new OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Pressing Done on the password keyboard runs the same checks and request as
                // tapping the register button; returning false leaves the normal editor-action
                // handling in place.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mRegisterButton.performClick();
                }
                return false;
            }
        });

        mRegisterButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final String email = mEmailEditText.getText().toString().replace(" ", "");
                final String password = mPasswordEditText.getText().toString();
                final String encrypted_password = "";

                // The checks run in a fixed order and the first failure shows its dialog: an empty
                // field, then the email format, then a password shorter than 6 characters (5
                // characters is rejected, 6 passes).
                if (email.length() != 0 && password.length() != 0) {
                    if (!isValidEmailAddress(email)) {
                        new PrivevoDialog(PrivevoApplication.getActivityForView(v)).setContentTitle(R.string.Error)
                                .setMessage(R.string.InvalidEmail)
                                .setButtonCenter(R.string.OK, null)
                                .show();
                    } else if (password.length() < 6) {
                        new PrivevoDialog(PrivevoApplication.getActivityForView(v)).setContentTitle(R.string.Error)
                                .setMessage(R.string.InvalidPassword)
                                .setButtonCenter(R.string.OK, null)
                                .show();
                    } else {
                        // Saves the prefill data before the request, then shows the progress
                        // dialog on the UI thread and runs register on AsyncTask's default
                        // executor; the outcome arrives in onRegistrationCompleted because this
                        // activity is passed as the listener.
                        writePrefs();
                        mProgressDialog = PrivevoProgressDialog.show(RegisterActivity.this, "", getString(R.string.Registering));
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                UserAccount.register(email, "", password, mSubscribeCheckBox.isChecked(), encrypted_password, RegisterActivity.this);
                            }
                        });
                    }
                } else {
                    new PrivevoDialog(PrivevoApplication.getActivityForView(v)).setContentTitle(R.string.Error)
                            .setMessage(R.string.FillOutAllFields)
                            .setButtonCenter(R.string.OK, null)
                            .show();
                }
            }
        });

        mbackButton = (ImageButton) findViewById(R.id.backarrow);
        mbackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        final Window mRootWindow = getWindow();
        final View mRootView = mRootWindow.getDecorView().findViewById(android.R.id.content);
        // Runs on every layout pass to follow the keyboard: the part of the root view below the
        // visible frame is taken as the keyboard height, and the background image is moved up by
        // 1.5 times that amount.
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect resizeBounds = new Rect();
                mRootWindow.getDecorView().getWindowVisibleDisplayFrame(resizeBounds);
                ImageView splashscreen;
                splashscreen = (ImageView) findViewById(R.id.splashScreen);

                int mHeight = mRootView.getHeight();
                // Example: a root height of 1900 with a visible frame ending at 1100 gives 800, so
                // the image's top margin becomes -1200; with the keyboard closed the difference is
                // 0 and the margin returns to 0.
                int previewHeight = mHeight - resizeBounds.bottom;
                if (splashscreen != null) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) splashscreen.getLayoutParams();
                    Double scaleCoef = 1.5;

                    /* Shift the background up by the scaled part hidden by the keyboard */
                    Integer mlpTopMargin = Double.valueOf(previewHeight * scaleCoef).intValue();
                    layoutParams.setMargins(0, -mlpTopMargin, 0, 0);
                    splashscreen.setLayoutParams(layoutParams);
                }
            }
        });

        // Use the passed background bitmap, if any, for the splash screen
        ImageView splashscreen;
        splashscreen = (ImageView) findViewById(R.id.splashScreen);
        if (splashscreen != null) {
            // Expects the layout's background drawable to be a BitmapDrawable; a "Background"
            // bitmap passed in the intent, as built by backgroundIntent, replaces it.
            Bitmap blured = ((BitmapDrawable) splashscreen.getDrawable()).getBitmap();
            Intent intent = getIntent();
            if (intent != null && intent.getParcelableExtra("Background") != null) {
                blured = intent.getParcelableExtra("Background");
            }
            splashscreen.setImageBitmap(blured);
        }
    }

    private void initFacebookLogin() {
        callbackManager = CallbackManager.Factory.create();
        // Logs out of Facebook first, so the button always starts a new login rather than reusing
        // an earlier session.
        LoginManager.getInstance().logOut();

        LoginButton loginButton = (LoginButton) findViewById(R.id.login_button);
        loginButton.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.fb_margin_override_textpadding));
        Drawable fbButtonIcon = getResources().getDrawable(R.drawable.com_facebook_button_icon);
        // Enlarges the Facebook icon by 1.6 with truncation, for example from 20x20 to 32x32
        // pixels.
        fbButtonIcon.setBounds(0, 0, (int) (fbButtonIcon.getIntrinsicWidth() * 1.6f), (int) (fbButtonIcon.getIntrinsicHeight() * 1.6f));
        loginButton.setCompoundDrawables(fbButtonIcon, null, null, null);


        loginButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only adds a progress dialog when none is showing; the Facebook login itself is
                // started by the LoginButton.
                if (mProgressDialog == null) {
                    mProgressDialog = PrivevoProgressDialog.show(RegisterActivity.this, "", getString(R.string.Registering));
                }
            }
        });

        loginButton.setReadPermissions(Arrays.asList(
                "public_profile, email"));
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {
                // A non-empty Facebook token is sent to externalLogin on a background thread,
                // along with the newsletter choice; a null or empty token shows the generic error
                // and never reaches the server.
                final String token = loginResult.getAccessToken().getToken();
                if (token != null && !token.isEmpty()) {
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            UserAccount.externalLogin("facebook", token, mSubscribeCheckBox.isChecked(),
                                    new UserAccount.OnTokenAvailableListener() {
                                        @Override
                                        public void onTokenAvailable(Integer error, String token, Boolean newRegistration) {
                                            // Code 0 means the server issued its own token (this
                                            // token parameter hides the Facebook one), which
                                            // performTokenLogin uses; registration and login
                                            // tracking are only recorded when the account was
                                            // newly created, and 412 gets the specific no-email
                                            // message.
                                            switch (error) {
                                                case 0:
                                                    performTokenLogin(token);
                                                    if (newRegistration) {
                                                        AdjustEvent adjustEvent = new AdjustEvent("eezw76");
                                                        Adjust.trackEvent(adjustEvent);
                                                        PrivevoTagManager.registrationCompleted(RegisterActivity.this);
                                                        PrivevoTagManager.loginCompleted(RegisterActivity.this);
                                                    }
                                                    break;
                                                case 412:
                                                    hideLoadingIfError();
                                                    showErrorMessage(R.string.FacebookRegistrationErrorNoEmailAddress);
                                                    break;
                                                default:
                                                    hideLoadingIfError();
                                                    showErrorMessage(R.string.RegistrationError);
                                                    break;
                                            }
                                        }

                                        @Override
                                        public void indirectRun(Runnable runnable) {
                                            // Passes the runnable to this activity's own
                                            // indirectRun, which decides how the callback code is
                                            // executed.
                                            RegisterActivity.this.indirectRun(runnable);
                                        }
                                    });

                        }
                    });
                } else {
                    showErrorMessage(R.string.RegistrationError);
                }
            }

            @Override
            public void onCancel() {
                // Cancelling the Facebook dialog logs out and removes the progress dialog without
                // showing an error.
                hideLoadingIfError();
            }

            @Override
            public void onError(FacebookException exception) {
                showErrorMessage(R.string.RegistrationError);
                hideLoadingIfError();
            }
        });

    }

    /**
     * Shows an error dialog whose message is the string resource p, with a single OK button that
     * has no listener.
     */
    private void showErrorMessage(int p) {
        PrivevoDialog dialog = new PrivevoDialog(this).setContentTitle(R.string.Error);
        dialog.setMessage(getString(p));
        dialog.setButtonCenter(R.string.OK, null);
        dialog.show();
    }

    /**
     * Logs out of Facebook so the next tap begins a new login, and sets the dialog field to null
     * so later requests can show a new one.
     */
    private void hideLoadingIfError() {

        LoginManager.getInstance().logOut();
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    private void performTokenLogin(final String token) {
        if (mProgressDialog == null)
            mProgressDialog = PrivevoProgressDialog.show(RegisterActivity.this, "", getString(R.string.Registering));
        // Calls the base class's stopListeningLogin before the token request starts; tokenLogin
        // runs in the background and reports back to onLoginCompleted.
        stopListeningLogin();
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                UserAccount.tokenLogin(token, RegisterActivity.this);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Facebook login results come back through onActivityResult and must be handed to
        // callbackManager, or the callback registered in initFacebookLogin never fires.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    private void writePrefs() {
        SharedPreferences.Editor editor = getSharedPreferences("prefs", 0).edit();
        // The email is only stored when the field is non-empty, so a blank field never wipes an
        // earlier prefill; the newsletter flag is always written, and apply saves in the
        // background.
        if (mEmailEditText.getText() != null && mEmailEditText.length() > 0) {
            editor.putString("KEY_PREFILL_EMAIL", mEmailEditText.getText().toString());
        }
        editor.putBoolean("KEY_PREFILL_NEWSLETTER", mSubscribeCheckBox.isChecked());
        editor.apply();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen resumes, a non-anonymous account is sent straight to MainActivity
        // and this screen is closed, so a signed-in user does not stay here.
        if (!UserAccount.isAnonymous()) {
            MainActivity.start(this, mTagManagerScreenName);
            finish();
        }
    }

    @Override
    protected void onPause() {
        // Saving on every pause keeps whatever the user typed, even when they leave without
        // registering.
        writePrefs();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling a dialog that is still visible keeps its window from outliving the destroyed
        // activity.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
    }

    static boolean isValidEmailAddress(String aEmailAddress) {
        final String emailRegex = "[^\\s]+@[^\\s]+\\.[A-Za-z]{2}[A-Za-z]*";
        final Pattern emailPattern = Pattern.compile(emailRegex);
        return emailPattern.matcher(aEmailAddress).matches();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    static void start(Context context, String previousScreen) {
        // Premium users skip sign-up and go straight to MainActivity; everyone else opens this
        // screen with the previous screen name and the user-requested flag.
        if (UserAccount.isPremium()) {
            MainActivity.start(context, previousScreen);
        } else {
            context.startActivity(new Intent(context, RegisterActivity.class)
                    .putExtra("previousScreen", previousScreen)
                    .putExtra(BUNDLE_KEY_USER_REQUESTED, true));
        }
    }

    /**
     * Sets up a UI element (or hierarchy) to hide the keyboard when touched.
     *
     * @param view UI element to set up.
     */
    public void setupHideKeyboardListeners(View view) {
        // Set up touch listener for non-text box views to hide keyboard.
        if(!(view instanceof EditText)) {
            // Returning false leaves the touch unhandled, so the view still gets its normal clicks
            // after the keyboard is hidden.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    RegisterActivity.hideSoftKeyboard(RegisterActivity.this);
                    return false;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            // Walks the view tree depth-first, so every nested view is covered; EditText views get
            // no listener, so tapping a field does not hide the keyboard.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupHideKeyboardListeners(innerView);
            }
        }
    }

    /**
     * Hides keyboard
     *
     * @param activity activity to hide keyboard
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View currentFocus = activity.getCurrentFocus();
        // With nothing focused there is no window token to pass, so nothing is done.
        if (currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    @Override
    public void onRegistrationCompleted(Integer error) {
        // The progress dialog is removed before any branch, so it goes away on success and on
        // failure alike.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }

        // On success, the bottom-navigation tutorial is turned off and the registration and login
        // events are tracked; the user then goes to category selection if both the book language
        // and the device language are German, otherwise to MainActivity, and this screen closes.
        if (error == 0) {
            LoginUtils.disableBottomNavigationTutorial(getApplicationContext());
            AdjustEvent adjustEvent = new AdjustEvent("eezw76");
            Adjust.trackEvent(adjustEvent);
            PrivevoTagManager.registrationCompleted(this);
            PrivevoTagManager.loginCompleted(this);
            if (shouldShowRecommendations()){
                CategorySelectionActivity.start(RegisterActivity.this);
            } else {
                MainActivity.start(RegisterActivity.this, mTagManagerScreenName);
            }
            finish();
        } else {
            DialogInterface.OnClickListener moreInfoListener = null;
            final PrivevoDialog dialog = new PrivevoDialog(this).setContentTitle(R.string.Error);
            switch (error) {
                case 409:
                    dialog.setMessage(R.string.RegistrationErrorUserExists);
                    // An existing account gets an extra Login button that opens LoginActivity with
                    // this screen's name.
                    dialog.setButtonRight(R.string.Login, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            LoginActivity.start(RegisterActivity.this, mTagManagerScreenName);
                        }
                    });
                    break;
                case 412:
                    dialog.setMessage(R.string.InvalidEmail);
                    moreInfoListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            RegisterActivity.start(RegisterActivity.this, mTagManagerScreenName);
                        }
                    };
                    break;
                case 404:
                    dialog.setMessage(R.string.VoucherNotFound);
                    moreInfoListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    };
                    break;
                case 410:
                    dialog.setMessage(R.string.VoucherExpired);
                    break;
                case 406:
                    dialog.setMessage(getString(R.string.VoucherNoAppSupport, PrivevoConfig.getWebsiteDomain()));
                    break;
                case 415:
                    String email = mEmailEditText.getText().toString();
                    if (email != null && email.contains("@")) {
                        String[] split = mEmailEditText.getText().toString().split("@");
                        if (split.length == 2) {
                            dialog.setMessage(String.format(getString(R.string.EmailProviderNotAccepted), split[1]));
                        }
                    }
                    break;
                case 417:
                    dialog.setMessage(R.string.InvalidNickname);
                    break;
                default:
                    // Unknown codes show the generic text with the code added, for example "...
                    // (500)".
                    dialog.setMessage(getString(R.string.RegistrationError) + " (" + error + ")");
                    break;
            }
            // Every error dialog gets a centered OK button; it runs the listener chosen above, or
            // none.
            dialog.setButtonCenter(R.string.OK, moreInfoListener);
            dialog.show();
        }

    }

    @Override
    public void onLoginCompleted(UserAccount.LoginError error, Integer errorCode) {
        // Only these three errors log out of Facebook and show a dialog; any other value shows
        // nothing, but the progress dialog below is still dismissed.
        switch (error) {
            case NETWORK:
                LoginManager.getInstance().logOut();
                PrivevoDialog.popSmartNetworkError(this, errorCode, R.string.ConnectionError, null, R.string.OK, null);
                break;
            case TOO_MANY_DEVICES:
                LoginManager.getInstance().logOut();
                new PrivevoDialog(this).setContentTitle(R.string.Error)
                        .setMessage(R.string.LoginTooManyDevices)
                        .setButtonLeft(R.string.VisitWebsite, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The devices page path, with its tracking query, is turned into a
                                // full URL by getWebURL and opened in the browser.
                                String url = getWebURL("account/devices?utm_source=privevo&utm_medium=app&utm_term=too_many_devices&utm_content=link&utm_campaign=Android:PopUp");
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(browserIntent);
                            }
                        })
                        .setButtonRight(R.string.OK, null)
                        .show();
                break;
            case ACCOUNT_LOCKED:
                LoginManager.getInstance().logOut();
                new PrivevoDialog(this).setContentTitle(R.string.Error)
                        .setMessage(getString(R.string.LoginAccountLocked, UserAccount.getDomain()))
                        .setSingleButton(R.string.OK, null)
                        .show();
                break;
        }
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * Builds an intent for this screen that can carry a blurred, darkened copy of the screenshot
     * to use as the background, plus the previous screen name when one is given.
     */
    public static Intent backgroundIntent(final Context context, final Bitmap screenShot,
                                          String previousScreen) {
        Intent intent = new Intent(context, RegisterActivity.class);
        if (screenShot != null) {
            Bitmap blurred = FastBlur.getDownScaledBlurred(context, screenShot, 16, 8);
            // The bitmap's size in bytes is row bytes times height; for a 32-bit bitmap, 200x150
            // gives 800 x 150 = 120000 and is passed, while 200x160 gives 128000 and is left out,
            // which keeps the intent extras small.
            int byteCount = blurred.getRowBytes() * blurred.getHeight();
            // Only pass small enough bitmaps as extra
            if (byteCount < 125000) {
                blurred = FastBlur.darkenBitMap(blurred);
                intent.putExtra("Background", blurred);
            }
        }
        if (previousScreen != null)
            intent.putExtra("previousScreen", previousScreen);
        return intent;
    }

    private boolean shouldShowRecommendations() {
        // Both the account's book language and the device language must be German; either one
        // alone returns false.
        return UserAccount.getBookLanguage().equalsIgnoreCase(GERMAN_LANGUAGE)
                && Locale.getDefault().getLanguage().equalsIgnoreCase(GERMAN_LANGUAGE);
    }
}
