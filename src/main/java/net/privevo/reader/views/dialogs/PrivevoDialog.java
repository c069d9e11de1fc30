/*
 * Builds and shows the app's custom dialogs from one inflated layout with an optional title, a
 * message, a content area (a custom view or a clickable list) and up to three buttons. Chained
 * setters configure each part, make its section visible and return the same dialog. Button and
 * list clicks call the caller's listener first and then dismiss the dialog while mDismissWhenDone
 * is set. Static helpers combine these setters into ready-made prompts: errors, login and
 * membership offers, offline-mode warnings, list and book option menus, link confirmation and
 * network-error help. Their clicks go on to activities, the user account, book lists and
 * analytics. Two helpers move work off the main thread: returning a book after confirmation, and
 * probing for a captive connection before the network-error dialog gets its buttons and is shown.
 */
package net.privevo.reader.views.dialogs;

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
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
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
import net.privevo.reader.PrivevoConfig;
import net.privevo.reader.activities.CommentsActivity;
import net.privevo.reader.activities.GetMemberActivity;
import net.privevo.reader.activities.LoginActivity;
import net.privevo.reader.activities.PersonalListActivity;
import net.privevo.reader.activities.RegisterActivity;
import net.privevo.reader.activities.PrivevoActivity;
import net.privevo.reader.adapters.BooksRecyclerArrayAdapter;
import net.privevo.reader.analytics.PrivevoTagManager;
import net.privevo.reader.fastfeedback.ExpandableBook;
import net.privevo.reader.fragments.ReturningDialogFragment;
import net.privevo.reader.utils.PrivevoSettings;

/**
 * A dialog with a fixed inflated layout that is configured through the chained setters and then
 * displayed with show(). Most static pop and display methods build a fresh instance on each call.
 * A few use a toast, a platform AlertDialog or a dialog fragment instead.
 */
public class PrivevoDialog extends Dialog {

    /**
     * Item positions in the two-entry menu that showListOptions shows for lists that are not
     * followed. They must equal the indexes of AndroidRename and Remove in that menu's array,
     * because the click handler compares them with the clicked position.
     */
    private static final int UserListActions_RENAME_POS = 0;
    private static final int UserListActions_DELETE_POS = 1;

    /**
     * When true, a click on any button or list item closes the dialog right after the caller's
     * listener has run. Only the theme constructor sets it to true; setDismissWhenDone can turn it
     * off so a listener can keep the dialog open.
     */
    private boolean mDismissWhenDone;

    /**
     * Passes straight through to Dialog. Unlike the other constructors it inflates no layout and
     * does not set mDismissWhenDone, which therefore stays false.
     */
    protected PrivevoDialog(final Context context, final boolean cancelable, final OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public PrivevoDialog(final Context context, final int theme) {
        super(context, theme);

        // Default behaviour: any click closes the dialog.
        mDismissWhenDone = true;

        // Android requires window features to be requested before content is set, or it throws.
        // Dropping the window title leaves the layout's own title section as the only title.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Inflated without a parent. Each section below is made visible by the setter that fills
        // it.
        final LayoutInflater li = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        getWindow().setContentView(li.inflate(R.layout.dialog, null));
    }


    /**
     * Convenience constructor with the app's dialog style. A tap outside the dialog cancels it.
     */
    public PrivevoDialog(final Context context) {
        this(context, R.style.AlertDialogCustom);
        setCanceledOnTouchOutside(true);
    }


    /**
     * Keeps outside-touch cancelling in step with back-key cancelling, so setCancelable(false)
     * also stops a tap outside from closing the dialog.
     */
    @Override
    public void setCancelable(final boolean cancelable) {
        super.setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    /**
     * Adds a view to the content area of the dialog.
     * @note the message view is set to GONE
     * @param view the view to add
     * @return always returns the Dialog
     */
    public PrivevoDialog addView(final View view) {
        // Custom content replaces the message text. The message view is hidden even if setMessage
        // ran earlier, and a later setMessage does not show it again.
        findViewById(R.id.messageTextView).setVisibility(View.GONE);
        final RelativeLayout rl = (RelativeLayout)findViewById(R.id.contentRelativeLayout);
        rl.setVisibility(View.VISIBLE);
        // Views are appended, so repeated calls, or a mix with setItems, stack several children in
        // the same RelativeLayout.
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
        // The flag is read only when a click happens, so it can be changed before or after the
        // buttons are set up.
        mDismissWhenDone = dismiss;
        return this;
    }


    /**
     * Sets the title of the dialog
     * @param resId Resource string of the Title
     * @return Always returns the same Dialog
     */
    public PrivevoDialog setContentTitle(final int resId) {
        // Resolves the resource through the dialog's context and delegates to the String overload,
        // which also reveals the title area.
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
        // The title area appears only once a title has been set.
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
        // Leaves the message view's visibility alone, so the text stays hidden if addView or
        // setItems ran before.
        return this;
    }


    /**
     * Sets the Left Button of the dialog
     * @param resID Resource string of the Button Title
     * @param listener Button's onClickListener
     * @return Always returns the same Dialog
     */
    public PrivevoDialog setButtonLeft(final int resID, final OnClickListener listener) {
        // Like the other resource-ID overloads, it resolves the string through the dialog's
        // context and delegates to the String variant.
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
        // Each side button shows both the shared buttons row and its own slot. The index passed on
        // to the listener is 0 for left, 1 for center and 2 for right.
        findViewById(R.id.buttonsRelativeLayout).setVisibility(View.VISIBLE);
        findViewById(R.id.buttonLeftLayout).setVisibility(View.VISIBLE);
        final Button btn = (Button)findViewById(R.id.buttonLeft);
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
        // Reuses the right-hand slot, so calling this after setButtonRight replaces that button's
        // text and listener. The listener here receives which = 0, not 2.
        findViewById(R.id.buttonsRelativeLayout).setVisibility(View.VISIBLE);
        findViewById(R.id.buttonRightLayout).setVisibility(View.VISIBLE);
        final Button btn = (Button)findViewById(R.id.buttonRight);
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
        // A new click listener replaces the old one on each call, so only the latest setter for a
        // slot takes effect.
        btn.setText(text);
        btn.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(final android.view.View v) {
                // A null listener is allowed: the click then only closes the dialog, provided
                // mDismissWhenDone is set.
                if(listener != null)
                    listener.onClick(PrivevoDialog.this, which);
                // The caller's listener runs first, so it can still read the dialog's views, or
                // call setDismissWhenDone(false) before this check sees the flag.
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
        // Strings are resolved in the collection's iteration order, so list position i maps to the
        // i-th resource ID. For example, [AndroidRename, Remove] gives positions 0 and 1.
        final Context c = getContext();
        final String[] items = new String[resIds.size()];
        int i=0;
        // Each Integer is unboxed for getString, so a null element throws.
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
        // Like addView, a list hides the message view and goes into the shared content container.
        findViewById(R.id.messageTextView).setVisibility(View.GONE);
        final RelativeLayout rl = (RelativeLayout)findViewById(R.id.contentRelativeLayout);
        rl.setVisibility(View.VISIBLE);

        // A new ListView is created on every call, so calling setItems twice shows two lists one
        // after the other.
        final ListView lv = new ListView(getContext());

        lv.setBackgroundColor(Color.TRANSPARENT);
        lv.setCacheColorHint(Color.TRANSPARENT);
        // The divider is a one-pixel line in the tuesdayGray color. The transparent background and
        // cache hint let the dialog background show through while scrolling.
        lv.setDivider(new ColorDrawable(getContext().getResources().getColor(R.color.tuesdayGray)));
        lv.setDividerHeight(1);

        disableOverscroll(lv);

        // The listener is called without a null check, so callers must always pass one. The
        // position is the adapter index, which equals the index into items.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                listener.onClick(PrivevoDialog.this, position);
                if(mDismissWhenDone)
                    PrivevoDialog.this.dismiss();
            }
        });


        // Each row uses the dialog_list_row layout, with the text placed in its
        // dialogListRowTextView.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.dialog_list_row, R.id.dialogListRowTextView);
        for(final String item : items)
            adapter.add(item);

        lv.setAdapter(adapter);

        rl.addView(lv);

        return this;
    }


    /**
     * Marked as needing API level 9, where setOverScrollMode first appears. The call stops the
     * overscroll effect at the ends of the list.
     */
    @TargetApi(9)
    private void disableOverscroll(final ListView lv) {
        lv.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * Error dialog whose single OK button only closes it.
     */
    public static void popBookWithdrawnError(final Context context) {
        final PrivevoDialog dialog = new PrivevoDialog(context);
        dialog.setContentTitle(R.string.Error);
        dialog.setMessage(context.getString(R.string.BookWithdrawnError));
        dialog.setSingleButton(R.string.OK, null);
        dialog.show();
    }
    
    /**
     * Chooses the wording from the remaining time and shows it as a long toast, not as a dialog.
     */
    public static void popBookWillBeWithdrawn(final Context context, final int seconds) {
        String msg;
        // Seconds become fractional days; for example, 200000 s gives about 2.31 days.
        float days = (float) seconds/86400;

        // Two days or more: the day count is truncated, so 2.31 days reads as 2.
        if (days >= 2) {
            msg = context.getString(R.string.BookWillBeWithdrawn, (int)days);
        }
        else if (days > 1) {
            msg = context.getString(R.string.BookWillBeWithdrawnTomorrow);
        }
        else {
            // Hours are truncated too: 86400 s gives 24 and 7200 s gives 2. Anything up to one
            // hour, such as 3000 s (about 0.83 h), uses the minutes text. Zero or negative seconds
            // also end up here.
            float hours = days * 24;
            if (hours > 1) {
                msg = context.getString(R.string.BookWillBeWithdrawnToday, (int)hours);
            }
            else {
                msg = context.getString(R.string.BookWillBeWithdrawnInMinutes);
            }
        }
        
        PrivevoActivity.showToast(context, msg, Toast.LENGTH_LONG);
    }
    
    public static void popCitationDisabled(final Context context) {
        final PrivevoDialog dialog = new PrivevoDialog(context);
        dialog.setContentTitle(R.string.Error);
        dialog.setMessage(context.getString(R.string.CitationDisabled));
        dialog.setSingleButton(R.string.OK, null);
        dialog.show();
    }
    
    /**
     * The limit is substituted into the CitationLimitReached format string.
     */
    public static void popCitationLimitReached(final Context context, final int limit) {
        String msg = context.getString(R.string.CitationLimitReached, limit);
        final PrivevoDialog dialog = new PrivevoDialog(context);
        dialog.setContentTitle(R.string.Error);
        dialog.setMessage(msg);
        dialog.setSingleButton(R.string.OK, null);
        dialog.show();
    }

    /**
     * Uses the generic "have to be registered" message.
     */
    public static void popLoginPls(final Context context, final String screenName) {
        PrivevoDialog.popLoginPlsWithMessage(context, R.string.YouHaveToBeRegistered, screenName);
    }
    

    /**
     * Offers Cancel, Login and, for anonymous accounts only, Register. screenName is forwarded to
     * the login screen.
     */
    public static void popLoginPlsWithMessage(final Context context, final int message, final String screenName) {
        final PrivevoDialog dialog = new PrivevoDialog(context);
        dialog.setMessage(message);
        
        dialog.setButtonLeft(R.string.Cancel, null);

        dialog.setButtonCenter(R.string.Login, new OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int w) {
                LoginActivity.start(context, screenName);
            }
        });
        
        // Accounts that are not anonymous see only Cancel and Login.
        if (UserAccount.isAnonymous()) {
            dialog.setButtonRight(R.string.RegisterNow, new OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int w) {
                    RegisterActivity.start(context);
                }
            });
        }
        dialog.show();
    }


    public static void popNotSupportedInOfflineMode(final Context context) {
        // Variant without callbacks: Cancel only closes the dialog, and GoOnline only leaves
        // offline mode.
        popNotSupportedInOfflineMode(context, null, null);
    }


    /**
     * Both buttons close the dialog through the default dismiss. The optional listeners receive
     * the dialog and the button index.
     */
    public static void popNotSupportedInOfflineMode(final Context context, final DialogInterface.OnClickListener onGoOnlineListener, final DialogInterface.OnClickListener onStayOfflineListener) {
        final PrivevoDialog dialog = new PrivevoDialog(context);
        dialog.setContentTitle(R.string.Warning);
        dialog.setMessage(R.string.ActionNotSupportedInOfflineMode);
        dialog.setButtonLeft(R.string.Cancel, new OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int w) {
                if (onStayOfflineListener != null) {
                    onStayOfflineListener.onClick(d, w);
                }
            }
        });
        dialog.setButtonRight(R.string.GoOnline, new OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int w) {
                // Offline mode is switched off before the caller's listener runs, so that listener
                // already sees the app online.
                PrivevoActivity.setOfflineMode(context, false);
                if (onGoOnlineListener != null) {
                    onGoOnlineListener.onClick(d, w);
                }
            }

        });
        dialog.show();
    }


    /**
     * Picks one of three prompts from the subscription icon type: the payment-error dialog, the
     * paused-membership dialog, or an offer to try or subscribe.
     */
    public static void popYouHaveToBePremium(final Context context, final String screenName) {
        if (UserAccount.getSubscriptionIconType() == UserAccount.SubscriptionIconType.ICON_PRIVEVO_PAUSE_ERROR) {
            displayPremiumError(context);
            return;
        }

        final PrivevoDialog dialog = new PrivevoDialog(context);

        if(UserAccount.getSubscriptionIconType() == UserAccount.SubscriptionIconType.ICON_PRIVEVO_PAUSE_BY_USER) {
            // fromRoot = false selects the paused variant that has the account-page button.
            displayPremiumPaused(context, false);
        } else {
            dialog.setMessage(R.string.testPrivevo);
            dialog.setButtonLeft(R.string.Cancel, null);
            // The title defaults to the free-trial offer. Accounts without trial eligibility get
            // the subscribe title, message and membership home link instead.
            int messageTitle = R.string.Test4Free;

            final String url;

            if (!UserAccount.isTrialAllowed()) {
                messageTitle = R.string.Subscribe;
                // The link is a string resource formatted with the web base URL.
                url = context.getString(R.string.AndroidLinkInformationBecomeMemberHome, PrivevoActivity.getWebURL(null));
                dialog.setMessage(R.string.becomePrivevo);
            } else {
                url = context.getString(R.string.AndroidLinkInformationBecomeMemberLandingPage, PrivevoActivity.getWebURL(null));
            }

            dialog.setButtonRight(messageTitle, new OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int w) {
                    // context is cast to Activity, so this prompt needs an Activity context.
                    PrivevoActivity.openURL((Activity)context, url);
                }
            });

            // Only anonymous users get the extra Login button in the center slot.
            if (UserAccount.isAnonymous()) {
                dialog.setButtonCenter(R.string.Login, new OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int w) {
                        LoginActivity.start(context, screenName);
                    }
                });
            }
            dialog.show();
        }
    }


    /**
     * Confirmation before returning a borrowed book, with a different warning in offline mode.
     * Nothing happens unless ReturnAnyway is pressed.
     */
    public static void popConfirmReturnBook(final Context context, final Book book) {
        // show a dialog and ask if someone is serious about unborrowing the book
        int msgRes = PrivevoApplication.isOfflineMode() ? R.string.ReturnBookWarningOffline : R.string.ReturnBookWarning;

        final PrivevoDialog dialog = new PrivevoDialog(context);
        dialog.setMessage(msgRes);
        dialog.setButtonRight(R.string.ReturnAnyway, new OnClickListener() {

            @Override
            public void onClick(DialogInterface d, int w) {
                // The return runs on AsyncTask's background executor after the button click,
                // keeping network or storage work off the main thread.
                AsyncTask.execute(new Runnable() {

                    @Override
                    public void run() {
                        // The book is unborrowed first, then appended to the private borrow
                        // history list once that list has loaded. A load error is ignored, and the
                        // book is then not added.
                        Borrow.unborrow(book);
                        // indirectRun executes the callback at once on the calling background
                        // thread instead of handing it elsewhere.
                        BookList.get(BookList.getPrivateListDescriptor("$BORROW_HISTORY$"), 0, 0, BookList.Order.PERSONAL, BookList.Sort.PERSONAL,
                                new BookList.BookListListener() {

                            @Override
                            public void onBookListCompleted(final BookList bookList) {
                                bookList.add(book);
                            }

                            @Override
                            public void onBookListError(final Integer error) {}

                            @Override
                            public void indirectRun(Runnable r)
                            {
                                r.run();
                            }

                        });
                    }
                });
            }
        });
        dialog.setButtonLeft(R.string.Cancel, null);
        dialog.show();
    }


    /**
     * Shows ReturningDialogFragment for the book the user wants to borrow. With a context that is
     * not a FragmentActivity, nothing is shown.
     */
    public static void popBorrowLimitExceeded(Context context, Book book) {

        if (context instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();

            ReturningDialogFragment returningDialogFragment = new ReturningDialogFragment();
            returningDialogFragment.setBookWantedToBorrow(book);
            // The tag lets the fragment manager find this fragment again.
            returningDialogFragment.show(fm, "ReturningDialogFragment");

        }

    }


    /**
     * Asks for a nickname in a platform AlertDialog and sends a non-empty value to the account as
     * new credentials, leaving the other three credential arguments null.
     */
    public static void setNickNameDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(R.string.NickNamePublish);

        View dialogLayout = View.inflate(context, R.layout.new_nickname_dialog, null);

        final AppCompatEditText userInput = (AppCompatEditText) dialogLayout.findViewById(R.id.nickEditText);

        builder.setView(dialogLayout);

        builder.setPositiveButton(R.string.Next, new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialog, int which)
            {

                // Null text is treated as empty. Empty input sends nothing, and the AlertDialog
                // closes as usual for its positive button.
                final String newNick = userInput.getText() != null ? userInput.getText().toString() : "";

                if (newNick.length() > 0)
                {
                    // Update on server
                    UserAccount.changeCredentials(newNick, null, null, null, new UserAccount.OnCredentialsChangeListener()
                    {

                        @Override
                        public void onCredentialsChangeCompleted(final Integer result)
                        {
                        }

                        @Override
                        public void indirectRun(Runnable r)
                        {
                        }

                    });
                }
            }

        });

        builder.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener()
        {

            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }

        });

        builder.create().show();
    }

    /**
     * The edit box is prefilled with the current title. An empty name is ignored and the list
     * keeps its title.
     */
    public static void popRenameListDialog(final Context context, final BookList bl) {

        final AlertDialog.Builder alert = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);

        alert.setTitle(R.string.ListRename);

        View dialogLayout = View.inflate(context, R.layout.new_list_dialog, null);

        final AppCompatEditText input = (AppCompatEditText) dialogLayout.findViewById(R.id.listName);
        input.setText(bl.getTitle());
        alert.setView(dialogLayout);

        alert.setPositiveButton(R.string.Next, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int whichButton)
            {
                String listName = input.getText().toString();
                if (listName.length() != 0)
                {
                    bl.rename(listName);
                }
            }
        });

        alert.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int whichButton)
            {
                dialog.dismiss();
            }
        });

        alert.create().show();
    }
    /**
     * The wording depends on the parent: a followed parent gets remove-from-list text, otherwise
     * the child list is deleted. Confirming removes the child from the parent and, if given, from
     * the on-screen adapter, so the list view updates without reloading.
     */
    public static void popDeleteListDialog(final Context context, final BookList parentList, final BookList childList, final ArrayAdapter<NativeBacked> uiArray) {
        String message;
        int buttonRes;

        if (parentList.isFollowedList()) {
            message = context.getString(R.string.RemoveBookWarning, childList.getTitle());
            buttonRes = R.string.RemoveFromList;
        } else {
            message = context.getString(R.string.AndroidRemoveListWarning, childList.getTitle());
            buttonRes = R.string.AndroidDelete;
        }

        final PrivevoDialog dialog = new PrivevoDialog(context);
        dialog.setMessage(message);
        dialog.setButtonRight(buttonRes,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        parentList.removeChild(childList);
                        // uiArray may be null, as it is when the three-argument showListOptions is
                        // used.
                        if (null != uiArray)
                            uiArray.remove(childList);
                    }
                });
        dialog.setButtonLeft(R.string.Cancel, null);
        dialog.show();
    }

    /**
     * Followed lists offer a single remove entry; user lists offer rename and remove. The menu
     * title falls back to a generic label when the list has no title.
     */
    public static void showListOptions(final Context context, final BookList parentList, final BookList bookList, final ArrayAdapter<NativeBacked> uiArray) {
        final Integer[] listOptionSource = parentList.isFollowedList() ?
                new Integer[] {R.string.RemoveFromList}
                :
                new Integer[] {R.string.AndroidRename, R.string.Remove};

        final String listOptionTitle = (bookList.getTitle() != null) ? bookList.getTitle() : context.getString(R.string.ListOptions);

        final PrivevoDialog dialog = new PrivevoDialog(context);
        dialog.setItems(Arrays.asList(listOptionSource),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // For followed lists the only entry, position 0, leads to deletion.
                        if (parentList.isFollowedList()) {
                            popDeleteListDialog(context, parentList, bookList, uiArray);
                        } else {
                            // Note: the order MUST match the UserListActions_..._POS values
                            if (UserListActions_RENAME_POS == which)
                                popRenameListDialog(context, bookList);
                            else if (UserListActions_DELETE_POS == which)
                                popDeleteListDialog(context, parentList, bookList, uiArray);
                        }
                    }
                });
        dialog.setButtonLeft(R.string.Cancel, null);
        dialog.setContentTitle(listOptionTitle);
        dialog.show();
    }

    /**
     * Variant without an adapter, so a deletion does not touch any on-screen list.
     */
    public static void showListOptions(final Context context, final BookList parentList, final BookList bookList) {
        showListOptions(context, parentList, bookList, null);
    }

    /**
     * Quick-action menu for one book. Entries 0 to 5 are fixed (mark, read, uninteresting, add to
     * list, rate, borrow or return), with labels that reflect the book's current state. Entry 6,
     * remove from list, exists only for user lists. The switch cases depend on this order.
     */
    public static void openNewBookOptions(final Context context,
                                          final ExpandableBook expandableBook,
                                          final int position, final BookList pl, final String screenName,
                                          final BooksRecyclerArrayAdapter.FastFeedbackCallbacks listener) {
        // The expandable item must wrap a Book, or the cast throws.
        final Book book = (Book) expandableBook.getItem();

        // Each label shows the opposite of the current state; for example, a book already on the
        // marked list shows the unmark text.
        int rentTitle = Borrow.isBorrowed(book) ? R.string.BorrowButtonTitleActive : R.string.BorrowButtonTitle;
        Integer toTheListTitle = book.isOnMarkedBooksList() ? R.string.FastFeedbackUnMark : R.string.FastFeedbackMark;
        Integer readTitle = book.isMarkedAsRead() ? R.string.FastFeedbackMarkAsUnRead : R.string.FastFeedbackMarkAsRead;
        Integer unInterestingTitle = book.isMarkedAsUninteresting() ? R.string.FastFeedbackInteresting : R.string.FastFeedbackUninteresting;

        PrivevoDialog sd = new PrivevoDialog(context).setContentTitle(book.getTitle());

        Integer[] menuItems = new Integer[]{
                toTheListTitle,
                readTitle,
                unInterestingTitle,
                R.string.FastFeedbackToMyList,
                R.string.Rate,
                rentTitle,
        };

        List<Integer> items = new ArrayList<>();
        items.addAll(Arrays.asList(menuItems));

        // pl is null-checked here, so case 6 below can only be reached with a non-null user list.
        if (null != pl && pl.isUserList()) {
            items.add(R.string.RemoveFromList);
        }


        sd.setItems(items, new OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                case 0:

                    // Most actions need a connection: in offline mode an explanation dialog
                    // appears and the action is skipped. Rating (case 4) and the return branch of
                    // case 5 skip this check.
                    if (checkIsOffline(context)) return;

                    // A local broadcast with the snackbar action carries the FF_TYPES ordinal of
                    // the feedback kind. The callback then updates the item at position.
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent()
                        .setAction("net.privevo.ACTION_SNACKBAR")
                        .putExtra("FF_TYPES", PrivevoSettings.FF_TYPES.MARK.ordinal()));
                    listener.onClickMark(expandableBook, position);
                    break;

                case 1:

                    if (checkIsOffline(context)) return;

                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent()
                            .setAction("net.privevo.ACTION_SNACKBAR")
                            .putExtra("FF_TYPES", PrivevoSettings.FF_TYPES.READ.ordinal()));
                    listener.onClickRead(expandableBook, position);
                    break;

                case 2:

                    if (checkIsOffline(context)) return;

                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent()
                            .setAction("net.privevo.ACTION_SNACKBAR")
                            .putExtra("FF_TYPES", PrivevoSettings.FF_TYPES.UNINTERESTED.ordinal()));
                    listener.onClickUninteresting(expandableBook, position);
                    break;


                case 3:
                    if (checkIsOffline(context)) return;
                    // this is the menu's own OnClickListener instance, passed on to the list
                    // screen.
                    PersonalListActivity.start(context, book, screenName, this);

                    // For a book opened from a recommendation list, adding it to a list is
                    // reported as a positive action on that recommendation.
                    sendPiggyPositive(pl, book);
                    PrivevoTagManager.fastFeedbackActionClicked(context, "open_lists", book, screenName);
                    break;

                case 4:
                    CommentsActivity.start(context, book, screenName);
                    PrivevoTagManager.fastFeedbackActionClicked(context, "open_ratings", book, screenName);
                    break;

                case 5:  // button is Borrow or Return depending on book status
                    // The label was chosen when the menu was built, but the borrow state is read
                    // again here so the action matches the state at click time.
                    if (Borrow.isBorrowed(book)) {
                        popConfirmReturnBook(context, book);
                        PrivevoTagManager.fastFeedbackActionClicked(context, "return", book, screenName);
                    } else {
                        if (checkIsOffline(context)) return;

                        PrivevoActivity.borrow(context, book, screenName);
                        sendPiggyPositive(pl, book);
                        PrivevoTagManager.fastFeedbackActionClicked(context, "borrow", book, screenName);
                    }
                    break;

                case 6:
                    if (checkIsOffline(context)) return;

                    // Removing from the borrowed-books list means returning the book, which goes
                    // through the confirmation dialog. Other user lists drop the book directly.
                    // The removal analytics event is sent in both cases.
                    if (pl.getID().startsWith("$BORROWED_BOOKS$")) {
                        popConfirmReturnBook(context, book);
                        PrivevoTagManager.fastFeedbackActionClicked(context, "return", book, screenName);
                    } else {
                        pl.remove(book);
                    }

                    PrivevoTagManager.fastFeedbackActionClicked(context, "remove_from_private_list", book, screenName);

                    break;

                default:
                    listener.notify(position);
                }
            }

        });

        // Back key or an outside tap ends the menu without a choice and is recorded as a cancel
        // event. Item clicks dismiss rather than cancel, so they do not trigger this.
        sd.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                PrivevoTagManager.fastFeedbackActionClicked(context, "cancel", book, screenName);
            }
        });

        sd.show();
    }

    private static boolean checkSpecialOfflineActions(final Book b) {
        return b.getDownloadProgress() < 1.0f;
    }


    /**
     * Returns true, after showing the offline explanation, when the app is in offline mode;
     * callers then return without acting.
     */
    private static boolean checkIsOffline(final Context context) {
        if (PrivevoApplication.isOfflineMode()) {
            PrivevoDialog.popNotSupportedInOfflineMode(context);
            return true;
        }
        return false;
    }

    /**
     * Sends the signal only for lists whose ID is a recommendation list descriptor. pl may be
     * null.
     */
    private static void sendPiggyPositive(final BookList pl, final Book b) {
        if (null != pl && BookList.isRecommendationListDescriptor(pl.getID())) {
            Core.piggyPositiveActionOnRecommendedBook(b.getIdentifier(), pl.getID());
        }
    }

    public static void popOpenUri(final Context context, final Uri uri) {
        // Links to the configured website domain or using the privevo scheme open without asking.
        // Every other URI is first shown to the user for confirmation. A null host or scheme never
        // matches.
        if (((uri.getHost()!=null && uri.getHost().equalsIgnoreCase(PrivevoConfig.getWebsiteDomain()))
                || (uri.getScheme()!=null && uri.getScheme().equalsIgnoreCase("privevo")))) {
            // Both paths cast context to Activity, so callers must pass one.
            PrivevoActivity.openUri((Activity)context, uri);
        } else {
            PrivevoDialog dialog = new PrivevoDialog(context);
            dialog.setContentTitle(R.string.Warning);
            // The full URI is shown under the question so the user sees where the link leads.
            dialog.setMessage(context.getString(R.string.WantToOpenURL) + "\n" + uri.toString());
            dialog.setButtonLeft(R.string.Cancel, null);
            dialog.setButtonRight(R.string.OK, new OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int w) {
                    PrivevoActivity.openUri((Activity)context, uri);
                }
            } );
            dialog.show();
        }
    }

    /**
     * The paused and payment-error states take precedence and show their own dialogs. Otherwise
     * both buttons return to the root screen and then call cl as a completion callback. cl is not
     * registered on the dialog, so back or an outside tap does not reach it.
     */
    public static void displayPremiumEnd(final Context context, final OnCancelListener cl, final String screenName) {
        if (UserAccount.getSubscriptionIconType()==UserAccount.SubscriptionIconType.ICON_PRIVEVO_PAUSE_BY_USER) {
            displayPremiumPaused(context, true);
            return;
        }

        if (UserAccount.getSubscriptionIconType()==UserAccount.SubscriptionIconType.ICON_PRIVEVO_PAUSE_ERROR) {
            displayPremiumError(context);
            return;
        }

        final PrivevoDialog dialog = new PrivevoDialog(context)
        .setMessage(context.getString(R.string.OnPremiumEnded, PrivevoConfig.getWebsiteDomain()))
        .setButtonLeft(R.string.MGMButtonTitle3, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int w) {
                PrivevoActivity.goRoot(context);

                // Records this popup as the source before GetMemberActivity starts, stored under
                // KEY_MGM_SOURCE in the "prefs" file. apply() writes asynchronously.
                SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("KEY_MGM_SOURCE", "popup_premium_end");
                editor.apply();

                GetMemberActivity.start(context, screenName);

                if (cl!=null) cl.onCancel(d);
            }
        })
        .setButtonRight(R.string.OK, new OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int w) {
                PrivevoActivity.goRoot(context);
                if (cl!=null) cl.onCancel(d);
            }
        } );


        dialog.show();
    }

    /**
     * With fromRoot set, shows a plain notice with OK. Otherwise the prompt adds a button that
     * opens the account page on the website.
     */
    public static void displayPremiumPaused(final Context context, final boolean fromRoot) {
        final PrivevoDialog dialog = new PrivevoDialog(context);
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
                                    // errorCode 0 means a token was obtained: the browser opens
                                    // the app-login path with the token as t, the username as
                                    // email and the membership section of the account page as
                                    // next. Any other code opens the account page without that
                                    // login step.
                                    if (errorCode==0) {
                                        url = PrivevoActivity.getWebURL("login/fromapp");
                                        Uri uri = Uri.parse(url).buildUpon()
                                                .appendQueryParameter("t", token)
                                                .appendQueryParameter("email", UserAccount.getUsername())
                                                .appendQueryParameter("next", "/account?utm_source=privevo&utm_medium=app&utm_term=premium_paused_error&utm_content=link&utm_campaign=Android:Popup#membership-info")
                                                .build();
                                        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                                    } else {
                                        url = "/account?utm_source=privevo&utm_medium=app&utm_term=premium_paused_error&utm_content=link&utm_campaign=Android:Popup#membership-info";
                                        Uri uri = Uri.parse(PrivevoActivity.getWebURL(url));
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
            .setButtonRight(R.string.OK, new OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int w) {
                }
            } );
        }
        dialog.show();
    }

    public static void displayPremiumError(final Context context) {
            // Same flow as the paused prompt, but the links point at the payment section of the
            // account page, and the right button is Cancel, which only closes the dialog.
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
                                    if (errorCode==0) {
                                        url = PrivevoActivity.getWebURL("login/fromapp");
                                        Uri uri = Uri.parse(url).buildUpon()
                                                .appendQueryParameter("t", token)
                                                .appendQueryParameter("email", UserAccount.getUsername())
                                                .appendQueryParameter("next", "/account?utm_source=privevo&utm_medium=app&utm_term=premium_ended_error&utm_content=link&utm_campaign=Android:Popup#payment-info")
                                                .build();
                                        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                                    } else {
                                        url = "/account?utm_source=privevo&utm_medium=app&utm_term=premium_ended_error&utm_content=link&utm_campaign=Android:Popup#payment-info";
                                        Uri uri = Uri.parse(PrivevoActivity.getWebURL(url));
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
    public static boolean popupIfExpired(final Context context, final OnCancelListener cl, final boolean showGraceRepeat, final String screenName) {
        // Checked only once the offline period has run out, meaning zero or fewer remaining
        // seconds. With time left, nothing is shown and false is returned.
        if (UserAccount.getOfflineExpireRemainingSec() <= 0) {
            // An ended premium membership takes precedence over the offline-time note.
            if (UserAccount.isPremiumMembershipEnded()) {
                displayPremiumEnd(context, cl, screenName);
                return true;
            }

            // Anonymous users are never prompted about offline time. checkOfflineTime returns
            // false when no grace time remains, and that is reported here as expired.
            if (!UserAccount.isAnonymous()) {
                if (!checkOfflineTime(context, cl, showGraceRepeat)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Formats a duration in seconds using the largest unit whose rounded-up count exceeds one.
     */
    private static String timeIntervalString(final Resources res, double interval) {
        int value, displayValue;
        String display;

        final int sec = 1;
        final int min = 60 * sec;
        final int hour = 60 * min;
        final int day = 24 * hour;

        // (interval + unit - 1) / unit, truncated by the int cast, rounds whole-second inputs up.
        // For example, 90000 s gives (90000 + 86399) / 86400 = 2.04, so 2 days.
        value = (int)((interval + day - 1) / day);
        if (value > 1) {
            display = res.getString(R.string.Days2);
            displayValue = value;
        } else {
            // Reached when the value rounds up to at most one day. 3600 s gives (3600 + 3599) /
            // 3600 = 1.9997, cast to 1, so hours are skipped and minutes are tried.
            value = (int)((interval + hour - 1) / hour);
            if (value > 1) {
                display = res.getString(R.string.Hours);
                displayValue = value;
            } else {
                // 3600 s gives (3600 + 59) / 60 = 60.98, cast to 60 minutes. 30 s gives 1.48, cast
                // to 1, which falls through to the singular minute text.
                value = (int)((interval + min - 1) / min);
                if (value > 1) {
                    display = res.getString(R.string.Minutes);
                    displayValue = value;
                } else {
                    display = res.getString(R.string.Minute);
                    // Anything of one minute or less, including zero, reads as one minute.
                    displayValue = 1;
                }
            }
        }

        return String.format("%d %s", displayValue, display);
    }

    /**
     * Shows the offline-period-expired note and returns whether grace time remains. When grace is
     * left, the message also states how much. If showGraceRepeat is false, a grace period returns
     * true at once without showing anything.
     */
    private static boolean checkOfflineTime(final Context context, final OnCancelListener cl, final boolean showGraceRepeat) {
        // Shared by the close-style buttons: it forwards to cl so the caller learns the note was
        // closed.
        OnClickListener cancelListener = new OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int w) {
                if (cl!=null) cl.onCancel(d);
            }

        };

        // Remaining grace period in seconds; zero or less means none.
        long expired = UserAccount.getOfflineGraceSec();

        final PrivevoDialog dialog = new PrivevoDialog(context);
        Resources res = context.getResources();
        dialog.setTitle(res.getString(R.string.Note));
        // Stays empty without grace, so the message is the expiry text followed by two newlines.
        String graceText = "";

        if (expired > 0) {
            if (!showGraceRepeat) return true;
            graceText = res.getString(R.string.OfflineGracePeriod,
                    timeIntervalString(res, expired));
        }
        // In offline mode the main button switches back online before notifying cl, and during
        // grace a second button lets the user close without going online. Online, there is a
        // single OK.
        if (PrivevoApplication.isOfflineMode()) {
            dialog.setMessage(String.format("%s\n\n%s", res.getString(R.string.OfflinePeriodExpired), graceText));
            dialog.setButtonRight(res.getString(R.string.OkGoOnline), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int w1) {
                        PrivevoActivity.setOfflineMode(context, false);
                        if (cl!=null) cl.onCancel(d);
                    }
            } );
            if (expired > 0) {
                dialog.setButtonLeft(res.getString(R.string.CancelGoOnline), cancelListener);
            }
        } else {
            dialog.setMessage(String.format("%s\n\n%s", res.getString(R.string.OfflinePeriodExpired), graceText));
            dialog.setSingleButton(R.string.OK, cancelListener);
        }
        // Back key and outside taps reach cl as well.
        dialog.setOnCancelListener(cl);
        dialog.show();

        // true tells popupIfExpired the state is not yet treated as expired.
        return expired > 0;
    }

    /**
     * Builds a location such as "Chapter 3, Page 12" from resource words; a page of 0 or less is
     * left out, giving "Chapter 3". The listener gets the OK click with which = 2, the right-hand
     * slot.
     */
    public static void popConfirmBookmarkDeletion(final Context context, final int chapter, final int page, final OnClickListener listener) {
        String strLocation = context.getString(R.string.Chapter) + " " + chapter;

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


    /**
     * Network-error dialog whose left button offers the likeliest fix: airplane-mode settings,
     * Wi-Fi settings or, after an asynchronous check, a captive-login page or data settings.
     */
    public static void popSmartNetworkError(final Context context,
                                            final Integer errorCode,
                                            final int messageResId,
                                            final OnCancelListener cancelListener,
                                            final int buttonResId,
                                            final OnClickListener buttonClickListener) {

        // An errorCode of 503 gives the Error text followed by " (503)"; null leaves the plain
        // Error text.
        String errTitle = context.getString(R.string.Error);
        if (null != errorCode)
            errTitle += " (" + errorCode + ")";

        final PrivevoDialog dialog = new PrivevoDialog(context);
        dialog.setContentTitle(errTitle);
        dialog.setMessage(messageResId);
        // With a cancel listener, outside taps no longer cancel, so only back and the buttons end
        // the dialog. Without one, an outside tap closes it.
        dialog.setCanceledOnTouchOutside(null == cancelListener);
        dialog.setOnCancelListener(cancelListener);

        // add context-dependent buttons
        if(PrivevoApplication.isAirplaneMode(context)) {
            dialog.setButtonLeft(R.string.AirplanemodeSettings, new OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    try {
                        // Any failure to start the settings screen, such as no activity handling
                        // the intent, is swallowed, and the dialog just closes.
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


    /**
     * Connection-error note with a single OK that only closes it.
     */
    public static void popNoSync(final Context context) {
        final String title = context.getString(R.string.Note);
        final String message = context.getString(R.string.ConnectionError);

        final PrivevoDialog dialog = new PrivevoDialog(context);
        dialog.setContentTitle(title);
        dialog.setMessage(message);
        dialog.setSingleButton(R.string.OK, null);
        dialog.show();
    }


    /**
     * Runs the captive-connection probe in an AsyncTask. onPostExecute then runs on the main
     * thread, adds buttons to the prepared dialog and shows it.
     */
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
                // If the context is not an Activity or is finishing, the dialog is never shown.
                // Showing a window on a finishing activity can fail with a bad window token.
                if(!(context instanceof Activity) || ((Activity) context).isFinishing())
                    return;

                // Captive network: the left button opens the site's web URL in a browser.
                if(isWalled) {
                    errorDialog.setButtonLeft(R.string.LoginWifi, new OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            Uri uri = Uri.parse(PrivevoActivity.getWebURL());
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
                                context.startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
                            } catch(Throwable t) { };
                        }
                    });
                    errorDialog.setButtonRight(buttonResId, buttonClickListener);
                } else {
                    // No fix to offer: only the caller's button is shown, in the right-hand slot.
                    errorDialog.setSingleButton(buttonResId, buttonClickListener);
                }

                errorDialog.show();
            }
        }.execute();
    }

}
