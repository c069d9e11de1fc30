package net.privevo.reader.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.Settings;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.BookList;
import net.privevo.core.bridge.Borrow;
import net.privevo.core.bridge.Core;
import net.privevo.core.bridge.NativeBacked;
import net.privevo.core.bridge.UserAccount;
import net.privevo.reader.R;
import net.privevo.reader.PrivevoApplication;
import net.privevo.reader.InjectorUtils;
import net.privevo.reader.data.network.BackendConfig;

public class PrivevoDialog extends Dialog {

    private boolean mDismissWhenDone;

    /**
     * Unlike the other constructors, this one inflates no layout and does not request
     * FEATURE_NO_TITLE, and mDismissWhenDone keeps its default of false.
     */
    protected PrivevoDialog(final Context context, final boolean cancelable, final OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public PrivevoDialog(final Context context, final int theme) {
        super(context, theme);

        // By default, every button or item click closes the dialog.
        mDismissWhenDone = true;

        // FEATURE_NO_TITLE must be requested before setContentView, otherwise the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        final LayoutInflater li = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The shared layout is installed here so that every setter can find its views by id right
        // after construction.
        getWindow().setContentView(li.inflate(R.layout.dialog, null));
    }


    public PrivevoDialog(final Context context) {
        this(context, R.style.AlertDialogCustom);
        // Plain dialogs built with this constructor close on an outside touch until
        // setCancelable(false) is called.
        setCanceledOnTouchOutside(true);
    }


    @Override
    public void setCancelable(final boolean cancelable) {
        super.setCancelable(cancelable);
        // Touch-outside cancelling follows the back-key setting, so making the dialog
        // non-cancelable blocks both.
        setCanceledOnTouchOutside(cancelable);
    }

    /**
     * Adds a view to the content area of the dialog.
     * @note the message view is set to GONE
     * @param view the view to add
     * @return always returns the Dialog
     */
    public PrivevoDialog addView(final View view) {
        // Custom content replaces the message text in the same area.
        findViewById(R.id.messageTextView).setVisibility(View.GONE);
        final RelativeLayout rl = (RelativeLayout)findViewById(R.id.contentRelativeLayout);
        rl.setVisibility(View.VISIBLE);
        rl.addView(view);
        return this;
    }


    /**
     * Sets it to 'true' if the dialog should be dismissed when any button is clicked
     * or set it to 'false' if you want to manually dismiss the dialog
     * (For example when making/receiving download requests or etc..)
     * @param dismiss Sets it to 'true' or 'false' and it is 'true' by default
     * @return Always returns the same Dialog
     */
    public PrivevoDialog setDismissWhenDone(final boolean dismiss) {
        mDismissWhenDone = dismiss;
        return this;
    }


    /**
     * Sets the title of the dialog
     * @param resId Resource string of the Title
     * @return Always returns the same Dialog
     */
    public PrivevoDialog setContentTitle(final int resId) {
        setContentTitle(getContext().getString(resId));
        return this;
    }


    /**
     * Sets the title of the dialog
     * @param text Plain string of the Title
     * @return Always returns the same Dialog
     */
    public PrivevoDialog setContentTitle(final String text) {
        ((TextView)findViewById(R.id.titleTextView)).setText(text);
        findViewById(R.id.titleRelativeLayout).setVisibility(View.VISIBLE);
        return this;
    }


    /**
     * Sets the message of the dialog
     * @param resId Resource string of the Message
     * @return Always returns the same Dialog
     */
    public PrivevoDialog setMessage(final int resId) {
        setMessage(getContext().getString(resId));
        return this;
    }


    /**
     * Sets the message of the dialog
     * @param text Plain string of the Message
     * @return Always returns the same Dialog
     */
    public PrivevoDialog setMessage(final String text) {
        ((TextView)findViewById(R.id.messageTextView)).setText(text);
        return this;
    }


    /**
     * Sets the Left Button of the dialog
     * @param resID Resource string of the Button Title
     * @param listener Button's onClickListener
     * @return Always returns the same Dialog
     */
    public PrivevoDialog setButtonLeft(final int resID, final OnClickListener listener) {
        setButtonLeft(getContext().getString(resID), listener);
        return this;
    }


    /**
     * Sets the Center Button of the dialog
     * @param resId Resource string of the Button Title
     * @param listener Button's onClickListener
     * @return Always returns the same Dialog
     */
    public PrivevoDialog setButtonCenter(final int resId, final OnClickListener listener) {
        setButtonCenter(getContext().getString(resId), listener);
        return this;
    }


    /**
     * Sets the Right Button of the dialog
     * @param resId Resource string of the Button Title
     * @param listener Button's onClickListener
     * @return Always returns the same Dialog
     */
    public PrivevoDialog setButtonRight(final int resId, final OnClickListener listener) {
        setButtonRight(getContext().getString(resId), listener);
        return this;
    }


    /**
     * Shows a single button (the right one), f.e. Okay, Cancel etc...
     * @param resId Resource string of the Button Title
     * @param listener Button's onClickListener
     * @return Always returns the same Dialog
     */
    public PrivevoDialog setSingleButton(final int resId, final OnClickListener listener) {
        setSingleButton(getContext().getString(resId), listener);
        return this;
    }


    /**
     * Sets the Left Button of the dialog
     * @param text Plain string of the Button Title
     * @param listener Button's onClickListener
     * @return Always returns the same Dialog
     */
    public PrivevoDialog setButtonLeft(final String text, final OnClickListener listener) {
        findViewById(R.id.buttonsRelativeLayout).setVisibility(View.VISIBLE);
        findViewById(R.id.buttonLeftLayout).setVisibility(View.VISIBLE);
        final Button btn = (Button)findViewById(R.id.buttonLeft);
        // The which passed to listeners is 0 for left, 1 for center and 2 for right.
        return setupButton(btn, text, 0, listener);
    }


    /**
     * Sets the Center Button of the dialog
     * @param text Plain string of the Button Title
     * @param listener Button's onClickListener
     * @return Always returns the same Dialog
     */
    public PrivevoDialog setButtonCenter(final String text, final OnClickListener listener) {
        findViewById(R.id.buttonsRelativeLayout).setVisibility(View.VISIBLE);
        findViewById(R.id.buttonCenterLayout).setVisibility(View.VISIBLE);
        final Button btn = (Button)findViewById(R.id.buttonCenter);
        return setupButton(btn, text, 1, listener);
    }


    /**
     * Sets the Right Button of the dialog
     * @param text Plain string of the Button Title
     * @param listener Button's onClickListener
     * @return Always returns the same Dialog
     */
    public PrivevoDialog setButtonRight(final String text, final OnClickListener listener) {
        findViewById(R.id.buttonsRelativeLayout).setVisibility(View.VISIBLE);
        findViewById(R.id.buttonRightLayout).setVisibility(View.VISIBLE);
        final Button btn = (Button)findViewById(R.id.buttonRight);
        return setupButton(btn, text, 2, listener);
    }


    /**
     * Shows a single button (the right one), f.e. Okay, Cancel etc...
     * @param text Plain string of the Button Title
     * @param listener Button's onClickListener
     * @return Always returns the same Dialog
     */
    public PrivevoDialog setSingleButton(final String text, final OnClickListener listener) {
        findViewById(R.id.buttonsRelativeLayout).setVisibility(View.VISIBLE);
        findViewById(R.id.buttonRightLayout).setVisibility(View.VISIBLE);
        final Button btn = (Button)findViewById(R.id.buttonRight);
        // This uses the right-hand button but reports which = 0, the same id as the left button.
        // Listeners shared between layouts cannot tell these two apart.
        return setupButton(btn, text, 0, listener);
    }


    /**
     * @note DO NOT use this method directly. It is a helper method for all others to generate the
     * buttons properly
     * @param btn a direct pointer to the Button from the Dialog Resource file
     * @param text Plain string of the Button Title
     * @param which Just the identifier of the button Right, Left, Center
     * @param listener Button's onClickListener
     * @return Always returns the same Dialog
     */
    private PrivevoDialog setupButton(final Button btn, final String text, final int which, final OnClickListener listener) {
        // Buttons can be set again on an existing dialog. A later call replaces the text and the
        // click listener of the same button.
        btn.setText(text);
        btn.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(final android.view.View v) {
                // The caller's listener runs before the dismiss, so it can still read the dialog's
                // views or call setDismissWhenDone before the dialog closes.
                if(listener != null)
                    listener.onClick(PrivevoDialog.this, which);
                if(mDismissWhenDone)
                    PrivevoDialog.this.dismiss();
            }
        });
        return this;
    }


    /**
     * Shows a list of items given as string resource IDs
     * @param resIds Integer list of the (string) IDs of the items
     * @param listener called with the position of the clicked item
     * @return Always returns the same Dialog
     */
    public PrivevoDialog setItems(final Collection<Integer> resIds, final OnClickListener listener) {
        final Context c = getContext();
        final String[] items = new String[resIds.size()];
        int i=0;
        // Items keep the collection's iteration order, and that order defines the position passed
        // to the listener.
        for(final int item : resIds)
            items[i++] = c.getString(item).toString();

        return setItems(items, listener);
    }


    /**
     * Shows a list of items given as strings
     * @param items the item texts
     * @param listener called with the position of the clicked item
     * @return Always returns the same Dialog
     */
    public PrivevoDialog setItems(final String[] items, final OnClickListener listener) {
        // A list takes the place of the message, the same way addView does.
        findViewById(R.id.messageTextView).setVisibility(View.GONE);
        final RelativeLayout rl = (RelativeLayout)findViewById(R.id.contentRelativeLayout);
        rl.setVisibility(View.VISIBLE);

        final ListView lv = new ListView(getContext());

        lv.setBackgroundColor(Color.TRANSPARENT);
        lv.setCacheColorHint(Color.TRANSPARENT);
        lv.setDivider(new ColorDrawable(getContext().getResources().getColor(R.color.tuesdayGray)));
        lv.setDividerHeight(1);

        // Over-scroll effects are turned off for the list.
        disableOverscroll(lv);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // The listener is called without a null check, so callers must always pass one.
                // position is the index in the items array.
                listener.onClick(PrivevoDialog.this, position);
                if(mDismissWhenDone)
                    PrivevoDialog.this.dismiss();
            }
        });


        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.dialog_list_row, R.id.dialogListRowTextView);
        for(final String item : items)
            adapter.add(item);

        lv.setAdapter(adapter);

        rl.addView(lv);

        return this;
    }


    /**
     * setOverScrollMode exists only from API 9, so the call is kept in its own annotated method.
     */
    @TargetApi(9)
    private void disableOverscroll(final ListView lv) {
        lv.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public static void popBookWithdrawnError(final Context context) {
        final PrivevoDialog dialog = new PrivevoDialog(context);
        dialog.setContentTitle(R.string.Error);
        dialog.setMessage(context.getString(R.string.BookWithdrawnError));
        dialog.setSingleButton(R.string.OK, null);
        dialog.show();
    }
    
    public static void popBookWillBeWithdrawn(final Context context, final long seconds) {
        String msg;
        // Fractional days decide the wording. 200000 s is 2.31 days, shown as 2 days. 100000 s is
        // 1.16 days, shown as tomorrow. Exactly 86400 s is 1.0 day, which is not > 1, so it falls
        // to hours and shows 24. 3600 s is exactly 1 hour, which is not > 1, so it shows the
        // minutes text.
        float days = (float) seconds/86400;

        if (days >= 2) {
            msg = context.getString(R.string.BookWillBeWithdrawn, (int)days);
        }
        else if (days > 1) {
            msg = context.getString(R.string.BookWillBeWithdrawnTomorrow);
        }
        else {
            float hours = days * 24;
            if (hours > 1) {
                msg = context.getString(R.string.BookWillBeWithdrawnToday, (int)hours);
            }
            else {
                msg = context.getString(R.string.BookWillBeWithdrawnInMinutes);
            }
        }
        
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
    
    public static void popCitationDisabled(final Context context) {
        final PrivevoDialog dialog = new PrivevoDialog(context);
        dialog.setContentTitle(R.string.Error);
        dialog.setMessage(context.getString(R.string.CitationDisabled));
        dialog.setSingleButton(R.string.OK, null);
        dialog.show();
    }
    
    public static void popCitationLimitReached(final Context context, final int limit) {
        String msg = context.getString(R.string.CitationLimitReached, limit);
        final PrivevoDialog dialog = new PrivevoDialog(context);
        dialog.setContentTitle(R.string.Error);
        dialog.setMessage(msg);
        dialog.setSingleButton(R.string.OK, null);
        dialog.show();
    }

    public static void displayPremiumPaused(final Context context) {
        displayPremiumPaused(context, false);
    }

    public static void displayPremiumPaused(final Context context, final boolean fromRoot) {
        final PrivevoDialog dialog = new PrivevoDialog(context);
        // From the root screen only an OK button is shown; elsewhere a link to the account page is
        // added.
        if (fromRoot) {
            dialog.setMessage(context.getString(R.string.OnPremiumPaused))
            .setSingleButton(R.string.OK, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int w) {
                }
            } );
        } else {
            dialog.setMessage(context.getString(R.string.YouHaveToBePremiumPaused))
            .setButtonLeft(R.string.ToUserAccountTitle, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int w) {
                            // open the account page on the website, logged in by token if possible
                            UserAccount.getWebsiteToken(new UserAccount.OnTokenAvailableListener() {
                                @Override
                                public void onTokenAvailable(Integer errorCode, String token, Boolean isToken) {
                                    String url;
                                    // Error code 0 means a token exists, so the page opens through
                                    // the app login with the token and e-mail and then moves on to
                                    // the account section. Any other code opens the account page
                                    // directly, which requires a website login.
                                    if (errorCode==0) {
                                        url = BackendConfig.getWebURL("login/fromapp");
                                        Uri uri = Uri.parse(url).buildUpon()
                                                .appendQueryParameter("t", token)
                                                .appendQueryParameter("email", UserAccount.getUsername())
                                                .appendQueryParameter("next", "/account?utm_source=privevo&utm_medium=app&utm_term=premium_paused_error&utm_content=link&utm_campaign=Android:Popup#membership-info")
                                                .build();
                                        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                                    } else {
                                        url = "/account?utm_source=privevo&utm_medium=app&utm_term=premium_paused_error&utm_content=link&utm_campaign=Android:Popup#membership-info";
                                        Uri uri = Uri.parse(BackendConfig.getWebURL(url));
                                        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                                    }
                                }

                                @Override
                                public void indirectRun(final Runnable runnable) {
                                    // The token callback runs inline on whatever thread delivers
                                    // it.
                                    runnable.run();
                                }
                            });
                        }
                    } )
            .setButtonRight(R.string.OK, new OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int w) {
                }
            } );
        }
        dialog.show();
    }

    public static void displayPremiumError(final Context context) {
            final PrivevoDialog dialog = new PrivevoDialog(context)
            .setMessage(context.getString(R.string.OnPremiumError))
            .setButtonLeft(R.string.ToUserAccountTitle, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int w) {
                            // open the account page on the website, logged in by token if possible
                            UserAccount.getWebsiteToken(new UserAccount.OnTokenAvailableListener() {
                                @Override
                                public void onTokenAvailable(Integer errorCode, String token, Boolean isToken) {
                                    String url;
                                    // Same token handling as the paused dialog, but it leads to
                                    // the payment section.
                                    if (errorCode==0) {
                                        url = BackendConfig.getWebURL("login/fromapp");
                                        Uri uri = Uri.parse(url).buildUpon()
                                                .appendQueryParameter("t", token)
                                                .appendQueryParameter("email", UserAccount.getUsername())
                                                .appendQueryParameter("next", "/account?utm_source=privevo&utm_medium=app&utm_term=premium_ended_error&utm_content=link&utm_campaign=Android:Popup#payment-info")
                                                .build();
                                        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                                    } else {
                                        url = "/account?utm_source=privevo&utm_medium=app&utm_term=premium_ended_error&utm_content=link&utm_campaign=Android:Popup#payment-info";
                                        Uri uri = Uri.parse(BackendConfig.getWebURL(url));
                                        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                                    }
                                }

                                @Override
                                public void indirectRun(final Runnable runnable) {
                                    runnable.run();
                                }

                            });
                        }
                    } )
            .setButtonRight(R.string.Cancel, new OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int w) {
                }
            } );


        dialog.show();
    }

    /**
     * Pops up a message if the offline period has expired or the premium membership has ended.
     *
     * @return <code>true</code> if the membership has ended or the offline period has expired
     * without remaining grace time, else <code>false</code>.
     */
    public static boolean popupIfExpired(final Context context, final OnCancelListener cl, final boolean showGraceRepeat) {
        return popupIfExpired(context, cl, showGraceRepeat, null);
    }

    public static boolean popupIfExpired(final Context context, final OnCancelListener cl, final boolean showGraceRepeat, final String screenName) {
        // A check is made only once the offline period is used up. While remaining seconds are
        // above 0, this always returns false.
        if (UserAccount.getOfflineExpireRemainingSec() <= 0) {
            if (UserAccount.isPremiumMembershipEnded()) {
                PrivevoDialogMaterial.INSTANCE.displayPremiumEnd(context, cl);
                return true;
            }

            // Anonymous users get no offline-time dialog and fall through to false.
            if (!UserAccount.isAnonymous()) {
                if (!checkOfflineTime(context, cl, showGraceRepeat)) {
                    return true;
                }
            }
        }

        return false;
    }

    private static String timeIntervalString(final Resources res, double interval) {
        int value, displayValue;
        String display;

        final int sec = 1;
        final int min = 60 * sec;
        final int hour = 60 * min;
        final int day = 24 * hour;

        // Rounds up to whole days, then falls back to hours and then minutes whenever the rounded
        // value is 1 or less. For example, 90000 s gives (90000 + 86399) / 86400 = 2.04, so "2"
        // days. 86400 s gives 1 day, so it falls through to hours: (86400 + 3599) / 3600 = 24.99,
        // so "24" hours. Because interval is a double, the cast truncates after the division.
        value = (int)((interval + day - 1) / day);
        if (value > 1) {
            display = res.getString(R.string.Days2);
            displayValue = value;
        } else {
            value = (int)((interval + hour - 1) / hour);
            if (value > 1) {
                display = res.getString(R.string.Hours);
                displayValue = value;
            } else {
                value = (int)((interval + min - 1) / min);
                if (value > 1) {
                    display = res.getString(R.string.Minutes);
                    displayValue = value;
                } else {
                    display = res.getString(R.string.Minute);
                    displayValue = 1;
                }
            }
        }

        return String.format("%d %s", displayValue, display);
    }

    private static boolean checkOfflineTime(final Context context, final OnCancelListener cl, final boolean showGraceRepeat) {
        OnClickListener cancelListener = new OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int w) {
                if (cl!=null) cl.onCancel(d);
            }

        };

        long expired = UserAccount.getOfflineGraceSec();

        final PrivevoDialog dialog = new PrivevoDialog(context);
        Resources res = context.getResources();
        dialog.setTitle(res.getString(R.string.Note));
        // This stays empty when no grace time remains, so only the expiry text carries content.
        String graceText = "";

        if (expired > 0) {
            // When grace time remains and no repeat is wanted, this returns true without showing
            // anything, so popupIfExpired reports "not expired" silently.
            if (!showGraceRepeat) return true;
            graceText = res.getString(R.string.OfflineGracePeriod,
                    timeIntervalString(res, expired));
        }
        if (Boolean.TRUE.equals(InjectorUtils.INSTANCE.getCorelibWebservice().isOfflineMode().getValue())) {
            dialog.setMessage(String.format("%s\n\n%s", res.getString(R.string.OfflinePeriodExpired), graceText));
            dialog.setButtonRight(res.getString(R.string.OkGoOnline), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int w1) {
                        InjectorUtils.INSTANCE.getCorelibWebservice().setOfflineMode(false);
                        if (cl!=null) cl.onCancel(d);
                    }
            } );
            // Staying offline is offered only while grace time is left. Otherwise the only way out
            // of this dialog is to go online.
            if (expired > 0) {
                dialog.setButtonLeft(res.getString(R.string.CancelGoOnline), cancelListener);
            }
        } else {
            dialog.setMessage(String.format("%s\n\n%s", res.getString(R.string.OfflinePeriodExpired), graceText));
            dialog.setSingleButton(R.string.OK, cancelListener);
        }
        // Back-key or outside-touch cancels report to the same listener as the buttons, so the
        // caller sees one kind of callback in every case.
        dialog.setOnCancelListener(cl);
        dialog.show();

        // True means the user still has grace time. popupIfExpired treats false as expired and
        // returns true to its caller.
        return expired > 0;
    }

    public static void popConfirmBookmarkDeletion(final Context context, final int chapter, final int page, final OnClickListener listener) {
        String strLocation = context.getString(R.string.Chapter) + " " + chapter;

        // Page 0 or less is left out. Chapter 3, page 12 gives "Chapter 3, Page 12", while chapter
        // 3, page 0 gives "Chapter 3".
        if (page > 0) {
            strLocation += ", " + context.getString(R.string.Page) + " " + page;
        }

        final PrivevoDialog dialog = new PrivevoDialog(context);
        dialog.setContentTitle(R.string.DeleteBookmark);
        dialog.setMessage(strLocation);
        dialog.setButtonLeft(R.string.Cancel, null);
        dialog.setButtonRight(R.string.OK, listener);
        dialog.show();
    }


    public static void popSmartNetworkError(final Context context,
                                            final Integer errorCode,
                                            final int messageResId,
                                            final OnCancelListener cancelListener,
                                            final int buttonResId,
                                            final OnClickListener buttonClickListener) {

        String errTitle = context.getString(R.string.Error);
        // A null code leaves the title as just the error text. A code of 404 gives "Error (404)".
        if (null != errorCode)
            errTitle += " (" + errorCode + ")";

        final PrivevoDialog dialog = new PrivevoDialog(context);
        dialog.setContentTitle(errTitle);
        dialog.setMessage(messageResId);
        // Touching outside closes the dialog only when nobody listens for cancel. With a cancel
        // listener, the user has to use a button or the back key.
        dialog.setCanceledOnTouchOutside(null == cancelListener);
        dialog.setOnCancelListener(cancelListener);

        // add context-dependent buttons
        if(PrivevoApplication.isAirplaneMode(context)) {
            dialog.setButtonLeft(R.string.AirplanemodeSettings, new OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    // The settings screen may not exist on every device, so a failed start is
                    // swallowed and the dialog simply closes.
                    try {
                        context.startActivity(new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS));
                    } catch(Throwable t) { };
                }
            });
            dialog.setButtonRight(buttonResId, buttonClickListener);
        } else if(PrivevoApplication.isWifiFixableByUserAction()) {
            dialog.setButtonLeft(R.string.WifiSettings, new OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    try {
                        context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    } catch(Throwable t) { };
                }
            });
            dialog.setButtonRight(buttonResId, buttonClickListener);
        } else {
            // this takes some time, don't block rendering...
            continueWalledGardenCheck(context, dialog, buttonResId, buttonClickListener);
            return;
        }

        dialog.show();
    }


    public static void popNoSync(final Context context) {
        final String title = context.getString(R.string.Note);
        final String message = context.getString(R.string.ConnectionError);

        final PrivevoDialog dialog = new PrivevoDialog(context);
        dialog.setContentTitle(title);
        dialog.setMessage(message);
        dialog.setSingleButton(R.string.OK, null);
        dialog.show();
    }


    private static void continueWalledGardenCheck(final Context context,
                                                  final PrivevoDialog errorDialog,
                                                  final int buttonResId,
                                                  final OnClickListener buttonClickListener) {
        // asynchronously check the environment now

        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) { return PrivevoApplication.isWalledGardenConnection(); }

            @Override
            protected void onPostExecute(Boolean isWalled) {
                // onPostExecute runs on the UI thread after the check. The dialog is shown only
                // for an Activity that is not finishing, because attaching a window to a finishing
                // Activity can fail. For any other context the dialog is never shown.
                if(!(context instanceof Activity) || ((Activity) context).isFinishing())
                    return;

                // A captive network gets a login button that opens the web URL, so the user can
                // pass the network's sign-in page.
                if(isWalled) {
                    errorDialog.setButtonLeft(R.string.LoginWifi, new OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            Uri uri = Uri.parse(BackendConfig.getWebURL(null));
                            try {
                                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            } catch(Throwable t) { };
                        }
                    });
                    errorDialog.setButtonRight(buttonResId, buttonClickListener);
                } else if(PrivevoApplication.isDataNetworkFixableByUserAction()) {
                    errorDialog.setButtonLeft(R.string.DataNetworkSettings, new OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            try {
                                // Mobile data is controlled from the data roaming settings screen.
                                context.startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
                            } catch(Throwable t) { };
                        }
                    });
                    errorDialog.setButtonRight(buttonResId, buttonClickListener);
                } else {
                    // When the user cannot fix the connection, only the caller's button is shown.
                    errorDialog.setSingleButton(buttonResId, buttonClickListener);
                }

                errorDialog.show();
            }
        }.execute();
    }

}
