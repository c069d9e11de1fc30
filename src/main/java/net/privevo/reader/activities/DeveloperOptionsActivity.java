/*
 * Provides a screen of test controls: resetting early access for anonymous users, forcing a crash,
 * opening the email-confirmation page, showing the tutorial again, switching the eInkTheme
 * preference and overriding two offline timing values kept by UserAccount. A group of public
 * handlers that take a View build HubNotification objects with fixed sample content and hand each
 * one to NotificationMaker. Preferences go through the "prefs" file. The early-access reset
 * reports back through onEarlyAccessResetCompleted, because the activity passes itself as the
 * listener.
 */
package net.privevo.reader.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.BookList;
import net.privevo.core.bridge.Core;
import net.privevo.core.bridge.UserAccount;
import net.privevo.reader.R;
import net.privevo.reader.gcm.HubNotification;
import net.privevo.reader.gcm.NewBooksNotification;
import net.privevo.reader.gcm.NotificationMaker;
import net.privevo.reader.views.dialogs.PrivevoDialog;

public class DeveloperOptionsActivity extends ConfigurationActivity implements UserAccount.OnEarlyAccessResetListener {

    /**
     * Mirrors the eInkTheme preference; it is read once in onCreate and written back on every
     * toggle.
     */
    ToggleButton mInkyToggleButton;

    public DeveloperOptionsActivity() {
        super("Developer Options");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.developer_options);

        setupToolbar();
        getSupportActionBar().setTitle(getString(R.string.DeveloperOptions));

        findViewById(R.id.earlyAccessResetButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reset runs only for anonymous accounts. A logged-in user gets an error
                // dialog asking them to log out first, and nothing is reset.
                if (UserAccount.isAnonymous()) {
                    // Passing this activity as the listener means the outcome arrives in
                    // onEarlyAccessResetCompleted.
                    UserAccount.resetEarlyAccessDebug(DeveloperOptionsActivity.this);
                } else {
                    new PrivevoDialog(DeveloperOptionsActivity.this).setContentTitle(R.string.Error).setMessage(R.string.LogoutFirst).setButtonCenter(R.string.OK, null).show();
                }
            }
        });

        findViewById(R.id.crashButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Core.triggerCrash();
            }
        });

        findViewById(R.id.emailConfirmation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPrivevoWebsiteLoggedIn("/account/request_email_confirmation");
            }
        });

        findViewById(R.id.showTutorialButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = getSharedPreferences("prefs", MODE_PRIVATE).edit();
                // Writing false clears the flag that hides the tutorial. apply() saves in the
                // background, so the click returns at once.
                editor.putBoolean("hide_tutorial_00", false);
                editor.apply();
            }
        });

        mInkyToggleButton = (ToggleButton) findViewById(R.id.inkyToggleButton);
        // The stored state is set before the listener is attached, so this initial setChecked does
        // not trigger a preference write or goRoot.
        mInkyToggleButton.setChecked(getSharedPreferences("prefs", MODE_PRIVATE).getBoolean("eInkTheme", false));
        mInkyToggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // The new value is saved before goRoot is called.
                getSharedPreferences("prefs", MODE_PRIVATE).edit().putBoolean("eInkTheme", checked).apply();
                goRoot();
            }
        });

        TextView debugOfflineSecsSet = (TextView) findViewById(R.id.debugOfflineSecsSet);
        // Both labels show the values UserAccount holds when the screen is created. The set
        // methods below rewrite them.
        debugOfflineSecsSet.setText("Offline time: " + UserAccount.getDebugOfflineLimit() + " seconds");

        TextView debugGraceSecsSet = (TextView) findViewById(R.id.debugGraceSecsSet);
        debugGraceSecsSet.setText("Offline grace secs: " + UserAccount.getDebugGraceSecs() + " seconds");

        setupBottomNavigation((BottomNavigationView) findViewById(R.id.navigation_bottom));
    }

    /**
     * Reads the seconds field, updates the label and passes the parsed number to UserAccount. For
     * example, "300" gives "Offline time: 300 seconds" and a limit of 300. The label is set before
     * parsing, so empty or non-numeric text still changes the label. Long.valueOf then throws
     * NumberFormatException before the keyboard is hidden.
     */
    public void setOfflineDebugTime(View v) {
        String secs = ((EditText)findViewById(R.id.debugOfflineSecs)).getText().toString();
        ((TextView)findViewById(R.id.debugOfflineSecsSet)).setText("Offline time: " + secs + " seconds");
        UserAccount.setDebugOfflineLimit(Long.valueOf(secs));

        InputMethodManager imm = (InputMethodManager)getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Closes the soft keyboard for the window of the focused view once the value is applied.
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Works like setOfflineDebugTime, but for the grace value and its own field and label.
     */
    public void setOfflineDebugGraceSecs(View v) {
        String secs = ((EditText)findViewById(R.id.debugGraceSecs)).getText().toString();
        ((TextView)findViewById(R.id.debugGraceSecsSet)).setText("Offline grace secs: " + secs + " seconds");
        UserAccount.setDebugGraceSecs(Long.valueOf(secs));

        InputMethodManager imm = (InputMethodManager)getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Both reset methods pass -1L to UserAccount in place of a user-entered number.
     */
    public void resetOfflineDebugTime(View v) {
        UserAccount.setDebugOfflineLimit(-1L);
    }

    public void resetOfflineDebugGraceSecs(View v) {
        UserAccount.setDebugGraceSecs(-1L);
    }

    @Override
    public void onEarlyAccessResetCompleted(Integer errCode) {
        // An error code of 0 means success. Any other code is formatted into the
        // ResetEarlyAccessError message.
        if(errCode == 0) {
            new PrivevoDialog(this).setMessage(R.string.ResetEarlyAccessSuccess).setButtonCenter(R.string.OK,null).show();
        } else {
            new PrivevoDialog(this).setMessage(getString(R.string.ResetEarlyAccessError,errCode)).setButtonCenter(R.string.OK,null).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        selectNavigationItem();
    }

    /**
     * Starts this screen and passes the calling screen's name as the previousScreen extra.
     */
    public static void start(Context context, String previousScreen) {
        Intent starter = new Intent(context, DeveloperOptionsActivity.class);
        starter.putExtra("previousScreen", previousScreen);
        context.startActivity(starter);
    }

    /**
     * Every notification built here shares the same id, title, texts, image, three stable ids and
     * link. Only the style code passed in changes.
     */
    private HubNotification fakeNotification(int style) {
        HubNotification n = new HubNotification();
        n.style = style;
        n.id = "DeveloperOptions";
        n.title = "Lesespaß am langen Wochenende";
        n.subtitle = "Sonderangebot bis zum 8.5.: Testen Sie die eBook-Flatrate mit den besten Büchern für 30 Tage kostenlos.";
        n.text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat.";
        n.imageUrl = "https://images.reader.example/free_reading.jpg";
        n.stableIds = Arrays.asList("1LYoIcpzXplYwugFNB4jXS", "6FVwmcEpyJc3hEhe53rHdw", "1mi9xNRY09TUP8VsjqgnbS");
        n.link = "https://www.reader.example/a/no-risk-reading-push?utm_source=reader&utm_medium=pushnotification&utm_campaign=DE:Signup:Android:NoRiskReading";
        return n;
    }

    public void showNewBooksBadge(View v) {
        // Sets a badge count of 47 on the new-books list descriptor and confirms with a short
        // toast.
        NewBooksNotification.setBadge(this, BookList.getNewBooksDescriptor(), 47);
        Toast.makeText(this, "Badge set", Toast.LENGTH_SHORT).show();
    }

    public void createDefaultStyleNotification(View v) {
        // Each of these four handlers passes a different style code (0, 1, 2 or 5) to
        // fakeNotification and runs a NotificationMaker on the result.
        new NotificationMaker(this, fakeNotification(0)).execute();
    }

    public void createBigTextStyleNotification(View v) {
        new NotificationMaker(this, fakeNotification(1)).execute();
    }

    public void createBigPictureStyleNotification(View v) {
        new NotificationMaker(this, fakeNotification(2)).execute();
    }

    public void createInboxStyleNotification(View v) {
        new NotificationMaker(this, fakeNotification(5)).execute();
    }

    public void createCustom1StyleNotification(View v) {
        // The two custom-style samples (style codes 3 and 4) carry a list descriptor for new books
        // and a badge of 74, with no image or link.
        HubNotification n = new HubNotification();

        n.style = 3;
        n.id = "testingNotification";
        n.title = "Wir haben 74 neue Bücher im Katalog!";
        n.subtitle = "Sehen Sie alle neuen eBooks";
        n.stableIds = Arrays.asList("3SuWdHkq0mGfgiCFEPINA0", "7Fl6yiu5Uu5uftMSll40Xv", "0YW5oWF8YrH2304tOjrkAO", "0YW5oWF8YrH2304tOjrkAO");
        n.listDescriptor = BookList.getNewBooksDescriptor();
        n.badge = 74;
        new NotificationMaker(this, n).execute();
    }

    public void createCustom2StyleNotification(View v) {
        HubNotification n = new HubNotification();

        n.style = 4;
        n.id = "testingNotification";
        n.title = "Wir haben 74 neue Bücher im Katalog!";
        n.subtitle = "Sehen Sie alle neuen eBooks";
        n.stableIds = Arrays.asList("2UY6Lp3UybJXOB3h5q9Ibv", "4fHrbWdYKp8QNCCoVVFb3J", "4R5LRC8BYEa7UmxxRy81qh");
        n.listDescriptor = BookList.getNewBooksDescriptor();
        n.badge = 74;
        new NotificationMaker(this, n).execute();
    }

    public void createAuthorBooksNotification(View v) {
        // Uses style code 4 with an author list descriptor and no badge.
        HubNotification n = new HubNotification();

        n.style = 4;
        n.id = "testingNotification";
        n.title = "Neue Bücher von Ken Follett";
        n.subtitle = "Alle Bücher von Ken Follett ansehen";
        n.stableIds = Arrays.asList("6f1k5kUCozjhgWPjCBFu0k", "1b2RRDOnB8GfZjDbvjGI81", "5J5q2D36tHbaQ16FHE0SDY");
        n.listDescriptor = "$AUTHOR_Ken_Follett$";
        new NotificationMaker(this, n).execute();
    }

    public void createMarkedBooksNotification(View v) {
        final HubNotification n = new HubNotification();

        n.style = 4;
        n.id = "testingNotification";
        n.title = "Sie haben noch Bücher in Ihrer Merkliste!";
        n.subtitle = "Sehen Sie die gesamte Liste";
        // Starts with no stable ids. They are filled from the marked-books list once it loads.
        n.stableIds = Arrays.asList(new String[0]);
        n.listDescriptor = BookList.getPrivateListDescriptor("$MARKED_BOOKS$");

        // BookList.get is called from a background task, not on the main thread.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // Asks for the marked-books list with the arguments 0 and 1000, ordered by date
                // ascending. The listener below receives the result.
                BookList.get(n.listDescriptor, 0, 1000, BookList.Order.DATE, BookList.Sort.ASCENDING, new BookList.BookListListener() {
                    @Override
                    public void onBookListCompleted(BookList bookList) {
                        List<String> stableIds = new ArrayList<>();
                        // Takes at most the first three entries. For example, 5 books give 3 ids
                        // and 2 books give 2 ids.
                        int max = bookList.size() < 3 ? bookList.size() : 3;
                        for (int i=0; i < max; ++i) {
                            stableIds.add(((Book) bookList.get(i)).getIdentifier());
                        }
                        // An empty list produces no notification at all.
                        if (stableIds.size() > 0) {
                            n.stableIds = stableIds;
                            new NotificationMaker(DeveloperOptionsActivity.this, n).execute();
                        }
                    }

                    @Override
                    public void onBookListError(Integer errCode) {
                    }

                    @Override
                    public void indirectRun(Runnable r) {
                        // Any runnable that BookList passes here runs on the main thread.
                        runOnUiThread(r);
                    }
                });
            }
        });
    }
}
