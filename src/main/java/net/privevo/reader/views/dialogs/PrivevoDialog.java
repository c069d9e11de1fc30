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
 * The older version's pop-ups (login, lists, fast feedback, premium end), on top of the program's
 * net.privevo.reader.view.PrivevoDialog.
 */
public class PrivevoDialog extends net.privevo.reader.view.PrivevoDialog {

    /**
     * Item positions in the list-options menu for lists the user owns; these must match the order
     * of listOptionSource in showListOptions.
     */
    private static final int UserListActions_RENAME_POS = 0;
    private static final int UserListActions_DELETE_POS = 1;

    public PrivevoDialog(final Context context, final int theme) {
        super(context, theme);
    }

    public PrivevoDialog(final Context context) {
        super(context);
    }

    public static void popLoginPls(final Context context, final String screenName) {
        PrivevoDialog.popLoginPlsWithMessage(context, R.string.YouHaveToBeRegistered, screenName);
    }
    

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
        
        // Registration is offered only to anonymous users; signed-in users see only Cancel and
        // Login.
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
        popNotSupportedInOfflineMode(context, null, null);
    }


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
                // Offline mode is switched off before the caller's listener runs, so the listener
                // sees the app online.
                PrivevoActivity.setOfflineMode(context, false);
                if (onGoOnlineListener != null) {
                    onGoOnlineListener.onClick(d, w);
                }
            }

        });
        dialog.show();
    }


    public static void popYouHaveToBePremium(final Context context, final String screenName) {
        // A payment error takes priority over everything else and shows only the error dialog.
        if (UserAccount.getSubscriptionIconType() == UserAccount.SubscriptionIconType.ICON_PRIVEVO_PAUSE_ERROR) {
            displayPremiumError(context);
            return;
        }

        final PrivevoDialog dialog = new PrivevoDialog(context);

        // A user-paused subscription gets the paused dialog instead, so the dialog created above
        // is never shown in that case.
        if(UserAccount.getSubscriptionIconType() == UserAccount.SubscriptionIconType.ICON_PRIVEVO_PAUSE_BY_USER) {
            displayPremiumPaused(context, false);
        } else {
            dialog.setMessage(R.string.testPrivevo);
            dialog.setButtonLeft(R.string.Cancel, null);
            int messageTitle = R.string.Test4Free;

            final String url;

            // Without trial eligibility, the title, message and target page switch to subscribing.
            if (!UserAccount.isTrialAllowed()) {
                messageTitle = R.string.Subscribe;
                url = context.getString(R.string.AndroidLinkInformationBecomeMemberHome, PrivevoActivity.getWebURL(null));
                dialog.setMessage(R.string.becomePrivevo);
            } else {
                url = context.getString(R.string.AndroidLinkInformationBecomeMemberLandingPage, PrivevoActivity.getWebURL(null));
            }

            dialog.setButtonRight(messageTitle, new OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int w) {
                    // The context must be an Activity, because it is cast when the button is
                    // clicked.
                    PrivevoActivity.openURL((Activity)context, url);
                }
            });

            // Logging in is offered only to anonymous users.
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


    public static void popConfirmReturnBook(final Context context, final Book book) {
        // show a dialog and ask if someone is serious about unborrowing the book
        int msgRes = PrivevoApplication.isOfflineMode() ? R.string.ReturnBookWarningOffline : R.string.ReturnBookWarning;

        final PrivevoDialog dialog = new PrivevoDialog(context);
        dialog.setMessage(msgRes);
        dialog.setButtonRight(R.string.ReturnAnyway, new OnClickListener() {

            @Override
            public void onClick(DialogInterface d, int w) {
                // Unborrowing and the history update run off the UI thread.
                AsyncTask.execute(new Runnable() {

                    @Override
                    public void run() {
                        Borrow.unborrow(book);
                        // After the return, the book is added to the private borrow-history list.
                        // indirectRun executes the callback directly on this background thread.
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


    public static void popBorrowLimitExceeded(Context context, Book book) {

        // For any other kind of context, nothing is shown.
        if (context instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();

            ReturningDialogFragment returningDialogFragment = new ReturningDialogFragment();
            returningDialogFragment.setBookWantedToBorrow(book);
            returningDialogFragment.show(fm, "ReturningDialogFragment");

        }

    }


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

                // An empty or missing nickname is ignored and nothing is sent.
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
                // An empty name leaves the current title unchanged.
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
    public static void popDeleteListDialog(final Context context, final BookList parentList, final BookList childList, final ArrayAdapter<NativeBacked> uiArray) {
        String message;
        int buttonRes;

        // For a followed list, the wording is about removing it from the parent, not deleting it.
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
                        // The adapter is optional. When one is given, the entry is also removed
                        // from the on-screen list.
                        if (null != uiArray)
                            uiArray.remove(childList);
                    }
                });
        dialog.setButtonLeft(R.string.Cancel, null);
        dialog.show();
    }

    public static void showListOptions(final Context context, final BookList parentList, final BookList bookList, final ArrayAdapter<NativeBacked> uiArray) {
        final Integer[] listOptionSource = parentList.isFollowedList() ?
                new Integer[] {R.string.RemoveFromList}
                :
                new Integer[] {R.string.AndroidRename, R.string.Remove};

        // Lists without a title fall back to the generic options heading.
        final String listOptionTitle = (bookList.getTitle() != null) ? bookList.getTitle() : context.getString(R.string.ListOptions);

        final PrivevoDialog dialog = new PrivevoDialog(context);
        dialog.setItems(Arrays.asList(listOptionSource),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A followed list offers only RemoveFromList, so any click goes to the
                        // delete dialog.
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

    public static void showListOptions(final Context context, final BookList parentList, final BookList bookList) {
        showListOptions(context, parentList, bookList, null);
    }

    public static void openNewBookOptions(final Context context,
                                          final ExpandableBook expandableBook,
                                          final int position, final BookList pl, final String screenName,
                                          final BooksRecyclerArrayAdapter.FastFeedbackCallbacks listener) {
        final Book book = (Book) expandableBook.getItem();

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

        // The optional seventh entry is appended last, so the positions of the first six never
        // change.
        if (null != pl && pl.isUserList()) {
            items.add(R.string.RemoveFromList);
        }


        sd.setItems(items, new OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cases 0 to 5 follow the order of menuItems above. Case 6 exists only when the
                // RemoveFromList item was appended, so reordering menuItems requires renumbering
                // these cases.
                switch (which) {
                case 0:

                    if (checkIsOffline(context)) return;

                    context.sendBroadcast(new Intent()
                        .setAction("net.privevo.ACTION_SNACKBAR")
                        .putExtra("FF_TYPES", PrivevoSettings.FF_TYPES.MARK.ordinal()));
                    listener.onClickMark(expandableBook, position);
                    break;

                case 1:

                    if (checkIsOffline(context)) return;

                    context.sendBroadcast(new Intent()
                            .setAction("net.privevo.ACTION_SNACKBAR")
                            .putExtra("FF_TYPES", PrivevoSettings.FF_TYPES.READ.ordinal()));
                    listener.onClickRead(expandableBook, position);
                    break;

                case 2:

                    if (checkIsOffline(context)) return;

                    context.sendBroadcast(new Intent()
                            .setAction("net.privevo.ACTION_SNACKBAR")
                            .putExtra("FF_TYPES", PrivevoSettings.FF_TYPES.UNINTERESTED.ordinal()));
                    listener.onClickUninteresting(expandableBook, position);
                    break;


                case 3:
                    if (checkIsOffline(context)) return;
                    // this is the item click listener, handed on as a
                    // DialogInterface.OnClickListener.
                    PersonalListActivity.start(context, book, screenName, this);

                    sendPiggyPositive(pl, book);
                    PrivevoTagManager.fastFeedbackActionClicked(context, "open_lists", book, screenName);
                    break;

                // Opening ratings is allowed offline; there is no offline check here.
                case 4:
                    CommentsActivity.start(context, book, screenName);
                    PrivevoTagManager.fastFeedbackActionClicked(context, "open_ratings", book, screenName);
                    break;

                case 5:  // button is Borrow or Return depending on book status
                    // Returning is allowed offline; popConfirmReturnBook picks the offline warning
                    // text itself. Only borrowing needs a connection.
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
                    // pl is non-null here, because this item is only added when pl is a user list.
                    if (checkIsOffline(context)) return;

                    // A book on the borrowed-books list goes through the return confirmation
                    // instead of a plain removal.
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


    private static boolean checkIsOffline(final Context context) {
        // Shows the offline warning and returns true, so callers abort the action.
        if (PrivevoApplication.isOfflineMode()) {
            PrivevoDialog.popNotSupportedInOfflineMode(context);
            return true;
        }
        return false;
    }

    private static void sendPiggyPositive(final BookList pl, final Book b) {
        // Positive feedback is sent only for books opened from a recommendation list; a null list
        // sends nothing.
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
            // The context must be an Activity here.
            PrivevoActivity.openUri((Activity)context, uri);
        } else {
            PrivevoDialog dialog = new PrivevoDialog(context);
            dialog.setContentTitle(R.string.Warning);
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

    public static void displayPremiumEnd(final Context context, final OnCancelListener cl, final String screenName) {
        // Paused and payment-error states replace the premium-ended dialog with their own; neither
        // calls cl.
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

                // The member-get-member source is saved before GetMemberActivity starts, so that
                // screen can read it.
                SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("KEY_MGM_SOURCE", "popup_premium_end");
                editor.apply();

                GetMemberActivity.start(context, screenName);

                // Both buttons report to cl as a cancel, after navigating to the root screen.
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
}
