/*
 * Takes a URI from the launching intent and sends the user to the matching screen based on the URI
 * host: book details, reader, book lists, member invite, login, registration, an external link or
 * settings. Anonymous users are sent to the start screen for every host except "login", "ea" and
 * "weblink". Book URIs take their ID from the last path segment, or from the raw URI text when
 * there is none. In offline mode only borrowed books can be opened. When the URI is missing or not
 * handled, onCreate falls back to startDefaultActivity.
 */
package net.privevo.reader.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.aa;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.Borrow;
import net.privevo.core.bridge.UserAccount;
import net.privevo.reader.analytics.PrivevoTagManager;
import net.privevo.reader.views.dialogs.PrivevoDialog;

public class URIProxyActivity extends PrivevoActivity {

    static final Pattern sPattern = Pattern.compile(Pattern.quote(":"));
    /**
     * Compiled with LITERAL so the separators are split on as plain characters.
     */
    static final Pattern sPatternAnd = Pattern.compile("&", Pattern.LITERAL);
    static final Pattern sPatternEq = Pattern.compile(Pattern.quote("="));

    public static final int REQUEST_CODE = 0;

    public URIProxyActivity() {
        super("URL");
    }

    /**
     * Returns true when the URI led to a screen (or a dialog) and false otherwise. A false result
     * makes onCreate open the default activity.
     */
    private boolean handle(final Uri uri) {

        List<String> unprotected = Arrays.asList(new String[]{"login", "ea", "weblink"});
        String host = uri.getHost();
        boolean handled = false;

        // This check runs before the null-host check, so an anonymous user with no host also goes
        // to the start screen.
        if (UserAccount.isAnonymous() && !unprotected.contains(host)) {
            startActivity(new Intent(this, StartActivity.class));
            return true;
        }

        if (host == null) {
            return false;
        }

        if ("book".equalsIgnoreCase(host) || "read".equalsIgnoreCase(host)) {
            handled = openBook(uri, host);
        } else if ("author".equalsIgnoreCase(host) || "collection".equalsIgnoreCase(host)) {

            // The last path segment is passed on to the books screen. Without it the URI is not
            // handled.
            String lastSegment = uri.getLastPathSegment();
            if (null == lastSegment) {
                handled = false;
            } else {
                BooksActivity.start(this, lastSegment, "");
                finish();
                handled = true;
            }
        } else if (host.equalsIgnoreCase("mgm")) {
            // Only logged-in users record "url" as the member invite source and get the invite
            // screen, but the URI counts as handled either way.
            if (!UserAccount.isAnonymous()) {
                SharedPreferences prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);
                prefs.edit().putString("KEY_MGM_SOURCE", "url").apply();
                GetMemberActivity.start(this, "");
            }
            finish();
            handled = true;
        } else if (host.startsWith("login")) {
            login(uri);
            handled = true;
        } else if (host.equalsIgnoreCase("ea")) {
            RegisterActivity.start(this, "");
            finish();
            handled = true;
        } else if (host.equalsIgnoreCase("weblink")) {
            // Drops the leading slash of the path and adds the query back. A path "/some/page"
            // with query "x=1" becomes "some/page?x=1".
            String path = uri.getPath().substring(1);
            Uri weblink = Uri.parse(path + ((null != uri.getQuery()) ? ("?" + uri.getQuery()) : ""));
            openUri(this, weblink, 0);
            handled = true;
        } else if (host.equalsIgnoreCase("settings")) {
            SettingsActivity.start(this, "");
            finish();
            handled = true;
        }

        return handled;
    }

    private void login(final Uri uri) {
        String query = uri.getQuery();
        String email = null;
        String token = null;
        if (query != null) {
            // Pairs are split on "&", then each pair on "=". Only pairs with exactly two parts
            // count, so "a=b=c" is skipped. A later email or token pair overwrites an earlier one,
            // and either value stays null when it is absent.
            String[] queryPairs = sPatternAnd.split(query);
            for (String queryPair : queryPairs) {
                String[] values = sPatternEq.split(queryPair);
                if (values.length == 2) {
                    if ("email".equalsIgnoreCase(values[0])) {
                        email = values[1];
                    } else if ("token".equalsIgnoreCase(values[0])) {
                        token = values[1];
                    }
                }
            }
        }
        LoginActivity.start(this, email, token, "");
        finish();
    }

    @aa
    private boolean openBook(final Uri uri, final String host) {

        final String stableID;
        String lastSegment = uri.getLastPathSegment();

        // With no last path segment, the ID is taken from the full URI text. The third
        // ":"-separated piece must be followed by a "?": for "a:b:ID?x", the pieces are "a", "b"
        // and "ID?x", and the ID is "ID". Fewer than three pieces, or no "?", returns false.
        if (null == lastSegment) {
            String[] dataValues = uri.toString().split(":");
            if(dataValues.length > 2) {
                dataValues = dataValues[2].split("\\?");
                if (dataValues.length > 1) {
                    stableID = dataValues[0];
                } else {
                    return false;
                }
            }else{
                return false;
            }

        } else {
            stableID = lastSegment;
        }

        Book apiBook = null;
        if (isOfflineMode()) {
            // For a borrowed ID, the borrowed list is scanned for a case-insensitive match, and
            // the last match wins.
            if (Borrow.isBorrowed(stableID)) {
                for (int index = 0; index < Borrow.size(); index++) {
                    Book tmp = Borrow.getBook(index);
                    if (tmp.getIdentifier().equalsIgnoreCase(stableID)) {
                        apiBook = tmp;
                    }
                }
            } else {
                // The first dialog button runs handle on the same URI again, and the second opens
                // the books screen. Returning true keeps onCreate from also opening the default
                // activity.
                PrivevoDialog.popNotSupportedInOfflineMode(this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handle(uri);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BooksActivity.start(URIProxyActivity.this, "");
                    }
                });
                return true;
            }
        }

        Bundle bundle = new Bundle();
        if (apiBook != null) {
            bundle.putString("stableID", apiBook.getIdentifier());
        } else {
            bundle.putString("stableID", stableID);
        }
        if ("book".equalsIgnoreCase(host)) {
            BookInfoActivity.start(this, stableID, "", "");
            finish();
            return true;
        } else if ("read".equalsIgnoreCase(host)) {
            // The reader also gets the URI's encoded fragment.
            ReaderActivity.start(this, stableID, uri.getEncodedFragment(), "");
            finish();
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Notification tracking runs before routing, so it happens whether or not the URI is
        // handled.
        checkOpenFromNotification();

        final Uri uri = getIntent().getData();
        if (uri == null || !this.handle(uri)) {
            this.startDefaultActivity();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Track a click on a notification that opened this activity
     */
    private void checkOpenFromNotification() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String notificationId = extras.getString("notificationId");
            // Reports the click for the given notification id and broadcasts that the notification
            // was opened rather than dismissed.
            if (notificationId != null) {
                PrivevoTagManager.notificationClicked(this, notificationId);
                // Report the notification as opened, not dismissed
                sendBroadcast(new Intent("NOTIFICATION_DELETED").putExtra("wasDismissed", false));
            }
        }
    }


}
