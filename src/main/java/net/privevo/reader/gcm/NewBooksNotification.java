/*
 * Shows the new-books notification from a push Bundle and keeps per-category badge counts in the
 * "prefs" SharedPreferences. notify first records counts from the "d" JSON. It then takes the text
 * either from the badge number or from language-specific keys and passes it to
 * triggerNotification. setBadge stores "badge_<category>" counts and the last category name under
 * "badge", which triggerNotification reads to choose the list a tap opens; NotificationMaker
 * writes the same keys.
 */
package net.privevo.reader.gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import java.util.Locale;

import net.privevo.reader.R;
import net.privevo.reader.activities.BooksActivity;
import net.privevo.reader.analytics.CrashReporter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewBooksNotification {

    /**
     * A fixed id, so each new-books notification replaces the previous one and stays apart from
     * NotificationMaker's id.
     */
    private static final int NEW_BOOKS_NOTIFICATION_ID = 11;
    public static final String NEW_BOOK_BADGE_CHANGED = "NEW_BOOKS_BADGE_CHANGED";

    public static final int NO_NEW_BOOKS = 0;

    @SuppressWarnings("unused")
    public static void notify(final Context context, final Bundle data) {

        String msg = null;
        String title = null;

        final String badge = data.getString("badge");
        final String category = data.getString("d");
        // Badge counts are stored even when no notification ends up being shown.
        if (category != null)
            extractCategoryBadge(context, category);

        if (badge == null) {
            // notification title and text
            Locale current = Locale.getDefault();
            String lang = current.getLanguage();
            // Keys carry the device language code, e.g. "title_de" and "message_de" for German; a
            // missing key gives null.
            title = data.getString("title_" + lang);
            msg = data.getString("message_" + lang);
        } else {
            try {
                int b = Integer.valueOf(badge);
                // A positive count such as "4" selects the formatted new-books message; zero or a
                // negative count cancels every notification of the app and stops.
                if (b > 0) {
                    // notification text
                    msg = context.getString(R.string.AndroidNotificationMessageNewBooks, badge);
                } else {
                    // no new books in any category
                    // cancel all current notifications
                    NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    nm.cancelAll();
                    return;
                }
            } catch (NumberFormatException e) {
                // An unparseable badge leaves msg null, so the sanity check below returns without
                // notifying.
                CrashReporter.logHandledException(e);
                Log.e("GCMIntentService", "'badge' key sent with a value that is not parseable to int!");
            }
        }

        if (msg == null || msg.length() == 0) // sanity check
            return;

        // notification default title
        if (title == null || title.length() == 0)
            title = context.getString(R.string.AndroidNotificationTitle);

        triggerNotification(context, title, msg);
    }

    @SuppressWarnings("unused")
    public static void notify(final Context context, final Intent intent) {
        notify(context, intent.getExtras());
    }

    private static void extractCategoryBadge(Context context, String category) {
        try {
            // Expects {"new": {"<category>": <count>, ...}}; e.g. {"new":{"fiction":3,"poetry":0}}
            // stores badge_fiction as 3 and removes badge_poetry.
            JSONObject jsonCategory = new JSONObject(category);
            JSONObject jsonNew = jsonCategory.getJSONObject("new");
            JSONArray names = jsonNew.names();
            // names() is null for an empty object, which skips the loop; a bad count throws out of
            // the loop, keeping the categories already saved.
            for (int i = 0; names != null && i < names.length(); i++) {
                String categoryName = names.getString(i);
                int count = jsonNew.getInt(categoryName);
                setBadge(context, categoryName, count);
            }
        } catch (JSONException e) {
            Log.e("Notification", e.getMessage());
        }
    }

    public static void setBadge(Context context, String category, int count) {

        SharedPreferences.Editor editor = context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit();

        // save/remove individual category badge count
        String key = "badge_" + category;
        // Zero removes the key so getBadge falls back to its default of 0; any other value,
        // negative included, is stored as is.
        if (count == 0) {
            editor.remove(key);
        } else {
            editor.putInt("badge_" + category, count);
        }

        // save category name
        editor.putString("badge", category);
        // The "badge" name is overwritten on every call, so after extractCategoryBadge it holds
        // the last category processed.
        editor.apply();

        // send badge changed message
        Intent intent = new Intent()
                .setAction(NEW_BOOK_BADGE_CHANGED);
        // Sent on every call, so once per category when driven by extractCategoryBadge.
        context.sendBroadcast(intent);
    }

    public static int getBadge(Context context, String category) {

        SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        return prefs.getInt("badge_" + category, 0);
    }

    public static void triggerNotification(Context context, String title, String msg) {
        Bitmap icon = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.ic_launcher)).getBitmap();
        NotificationCompat.Builder notBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.icon_notification)
                .setLargeIcon(icon)
                .setContentTitle(title)
                .setContentText(msg)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setTicker("Privevo - " + msg)
                .setAutoCancel(true);

        Intent intent = new Intent(context, BooksActivity.class);
        String category = context
                .getSharedPreferences("prefs", Context.MODE_PRIVATE)
                .getString("badge", null);
        // With no saved category the activity starts without a bookList extra.
        if (category != null) {
            Bundle extras = new Bundle();
            extras.putString("bookList", category);
            intent.putExtras(extras);
        }

        // The stack builder object will contain an artificial back stack for the started Activity.
        // This ensures that navigating backward from the Activity leads out of your application to the Home screen.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(BooksActivity.class); // Adds the back stack for the Intent (but not the Intent itself)
        stackBuilder.addNextIntent(intent); // Adds the Intent that starts the Activity to the top of the stack

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so a tap carries the most recently saved category.
        PendingIntent contentIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        notBuilder.setContentIntent(contentIntent);

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(NEW_BOOKS_NOTIFICATION_ID, notBuilder.build());
    }
}
