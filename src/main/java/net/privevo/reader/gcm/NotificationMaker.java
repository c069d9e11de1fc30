/*
 * Builds and posts a styled notification from a HubNotification on an AsyncTask worker thread. The
 * static notify methods turn a push payload into a HubNotification, adjust its list descriptor and
 * badge, and may fetch up to three marked books for covers. They then report receipt to
 * PrivevoTagManager and start a task. doInBackground picks a builder by style, and each builder
 * returns null when required fields are missing. Notifications made through getNotificationBuilder
 * carry a delete intent, and a per-task receiver reports one dismissal and then unregisters;
 * custom styles also save badges under the keys NewBooksNotification uses.
 */
package net.privevo.reader.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.google.b.f;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import net.privevo.core.bridge.Book;
import net.privevo.core.bridge.BookList;
import net.privevo.reader.R;
import net.privevo.reader.activities.BookInfoActivity;
import net.privevo.reader.activities.BooksActivity;
import net.privevo.reader.analytics.PrivevoTagManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationMaker extends AsyncTask<Void, Void, Void> {

    /**
     * Every hub notification shares this id, so a new one replaces the one showing; it differs
     * from NewBooksNotification's id, so both kinds can be shown at once.
     */
    public static final int NOTIFICATION_ID = 1983;
    /**
     * These match the style values listed on HubNotification.
     */
    public static final int DEFAULT = 0;
    public static final int BIGTEXT = 1;
    public static final int BIGPICTURE = 2;
    public static final int CUSTOM1 = 3;
    public static final int CUSTOM2 = 4;
    public static final int INBOX = 5;
    /**
     * Action of the delete broadcast; MyGcmListenerService sends it too, with wasDismissed false.
     */
    public static final String NOTIFICATION_DELETED_ACTION = "NOTIFICATION_DELETED";

    public static final String BUNDLE_KEY_NOTIFICATION = "notificationId";

    /**
     * Formatted with one stable id to give that book's cover image address.
     */
    private static final String COVER_URL = "https://covers.example/%s-image-250x372";

    /**
     * Created only by the two-argument constructor, which is also the only one that sets
     * hubNotification; doInBackground dereferences hubNotification, so only such instances can be
     * executed.
     */
    private BroadcastReceiver dismissedReceiver;
    private HubNotification hubNotification;
    private Context context;

    public NotificationMaker(Context context) {
        this.context = context;
    }

    public NotificationMaker(Context context, HubNotification hubNotification) {
        this(context);
        this.hubNotification = hubNotification;
        dismissedReceiver = getBroadcastReceiver();
    }

    @Override
    protected Void doInBackground(Void... params) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notification = null;
        // An unknown style leaves notification null, and nothing is posted.
        switch (hubNotification.style) {
            case DEFAULT:
                notification = createDefaultNotification(context);
                break;
            case BIGTEXT:
                notification = createBigTextNotification(context);
                break;
            case BIGPICTURE:
                notification = createBigPictureNotification(context);
                break;
            case CUSTOM1:
            case CUSTOM2:
                notification = createCustomNotification(context);
                break;
            case INBOX:
                notification = createInboxNotification(context);
                break;
            default:
                break;
        }

        if (notification != null) {
            notification.defaults |= Notification.DEFAULT_LIGHTS;
            notification.defaults |= Notification.DEFAULT_SOUND;
            // With this flag, reposting under the same id while the notification still shows does
            // not alert again.
            notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;

            nm.notify(NOTIFICATION_ID, notification);
        }

        return null;
    }

    /**
     * Common base for every style except inbox: max priority, hub title and subtitle, the given
     * tap action, the shared delete intent, and auto-cancel on tap.
     */
    private NotificationCompat.Builder getNotificationBuilder(Context context, PendingIntent pi) {

        // Request code 0 and no flags, so all hub notifications share one delete PendingIntent for
        // this action.
        PendingIntent deletePendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(NOTIFICATION_DELETED_ACTION), 0);

        // Reached once per built notification, so each task registers its receiver here, on the
        // worker thread.
        registerDismissedReceiver(context);

        return new NotificationCompat.Builder(context)
                .setPriority(Notification.PRIORITY_MAX)
                .setSmallIcon(R.drawable.icon_notification)
                .setLargeIcon(((BitmapDrawable)ContextCompat.getDrawable(context, R.drawable.ic_launcher)).getBitmap())
                .setContentIntent(pi)
                .setContentTitle(hubNotification.title)
                .setContentText(hubNotification.subtitle)
                .setTicker("Privevo - " + hubNotification.title)
                .setDeleteIntent(deletePendingIntent)
                .setAutoCancel(true);
    }

    private void registerDismissedReceiver(Context context) {
        // short delay before the receiver is registered
        try {
            // Blocks the worker thread for a second, which makes a NOTIFICATION_DELETED broadcast
            // sent just before, such as the one from MyGcmListenerService.onCompleted, unlikely to
            // reach this new receiver.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        context.registerReceiver(dismissedReceiver, new IntentFilter(NOTIFICATION_DELETED_ACTION));
    }

    private BroadcastReceiver getBroadcastReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // Unregisters on the first broadcast, so each receiver handles at most one
                // deletion signal.
                context.unregisterReceiver(this);

                // The system delete intent carries no such extra and so counts as a dismissal; the
                // wasDismissed false broadcast only unregisters the receiver.
                boolean wasDismissed = true;
                if (intent != null)
                    wasDismissed = intent.getBooleanExtra("wasDismissed", true);

                if (hubNotification.id != null && wasDismissed) {
                    PrivevoTagManager.notificationDismissed(context, hubNotification.id);
                }
            }
        };
    }

    private boolean isTitleOrSubtitleEmpty() {
        // Title must be non-empty but subtitle only non-null, so an empty subtitle still passes.
        return (isEmpty(hubNotification.title) || hubNotification.subtitle == null);
    }

    private static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * Creates a simple Notification.
     * Is only shown if title, subtitle and link are set
     * @param pContext valid application context
     * @return built Notification or null
     */
    private Notification createDefaultNotification(final Context pContext) {
        // Each builder returns null before getNotificationBuilder runs, so no receiver is
        // registered for a notification that is not shown.
        if (isTitleOrSubtitleEmpty() || isEmpty(hubNotification.link)) {
            return null;
        }

        final PendingIntent pendingIntent = getDeepLinkIntent(pContext);
        final NotificationCompat.Builder builder = getNotificationBuilder(pContext, pendingIntent);

        return builder.build();
    }

    /**
     * Creates a Notification with a big text body.
     * Is only shown if title, subtitle, text and link are set
     * @param pContext valid application context
     * @return built Notification or null
     */
    private Notification createBigTextNotification(final Context pContext) {

        final String text = hubNotification.text;
        if (isTitleOrSubtitleEmpty() || isEmpty(text) || isEmpty(hubNotification.link)) {
            return null;
        }

        // The expanded view shows the title, the subtitle as summary and the full text; the
        // collapsed view keeps the builder's title and subtitle.
        final NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        bigStyle.setBigContentTitle(hubNotification.title); // title
        bigStyle.setSummaryText(hubNotification.subtitle); // subtitle
        bigStyle.bigText(text);

        final PendingIntent pendingIntent = getDeepLinkIntent(pContext);
        final NotificationCompat.Builder builder = getNotificationBuilder(pContext, pendingIntent);
        builder.setStyle(bigStyle);

        return builder.build();
    }

    /**
     * Creates a Notification with a big picture.
     * Is only shown if title, subtitle, link and image url are set
     * @param pContext valid application context
     * @return built Notification or null
     */
    private Notification createBigPictureNotification(final Context pContext) {

        final String imageUrl = hubNotification.imageUrl;
        if (isTitleOrSubtitleEmpty() || isEmpty(imageUrl) || isEmpty(hubNotification.link)) {
            return null;
        }

        final NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(hubNotification.title);
        bigPictureStyle.setSummaryText(hubNotification.subtitle);
        try {
            // Downloads synchronously on the worker thread; an IOException drops the whole
            // notification instead of posting it without a picture.
            final URL url = new URL(imageUrl);
            Object object = url.getContent();
            bigPictureStyle.bigPicture(BitmapFactory.decodeStream((InputStream) object));
        } catch (final IOException e) {
            e.printStackTrace();
            return null;
        }

        final PendingIntent pendingIntent = getDeepLinkIntent(pContext);
        final NotificationCompat.Builder builder = getNotificationBuilder(pContext, pendingIntent);
        builder.setStyle(bigPictureStyle);

        return builder.build();
    }

    /**
     * Creates a custom notification.
     * Is only shown if title, subtitle, list descriptor and stable ids are not null or empty
     * @param pContext valid application context
     * @return built Notification or null
     */
    private Notification createCustomNotification(final Context pContext) {

        final String listDescriptor = hubNotification.listDescriptor;
        final List<String> stableIds = hubNotification.stableIds;
        if (isTitleOrSubtitleEmpty() || isEmpty(listDescriptor) || stableIds == null || stableIds.isEmpty()) {
            return null;
        }

        // Runs before building, so the badge for listDescriptor is saved even when the custom view
        // is not applied.
        saveListDescriptorBadge(pContext); // save listDescriptor and badge number

        final PendingIntent pendingIntent = getPendingIntent(pContext, listDescriptor);
        final NotificationCompat.Builder builder = getNotificationBuilder(pContext, pendingIntent);
        final Notification notification = builder.build();
        // Below API 16 this adds nothing, leaving the standard title and subtitle view.
        setNotificationContentView(pContext, notification);

        return notification;
    }

    private void setNotificationContentView(final Context pContext, final Notification pNotification) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            int layoutResId = R.layout.custom_notification;
            // CUSTOM2 switches to the enhanced layout; CUSTOM1 keeps the plain one.
            switch (hubNotification.style) {
                case CUSTOM2:
                    layoutResId = R.layout.custom_notification_enhanced;
                default:
                    break;
            }
            // BigContentView
            final RemoteViews remoteViews = new RemoteViews(pContext.getPackageName(), layoutResId);
            remoteViews.setTextViewText(R.id.title, hubNotification.title);
            remoteViews.setTextViewText(R.id.subtitle, hubNotification.subtitle);
            setBooksTopThree(pContext, remoteViews);
            pNotification.bigContentView = remoteViews;
        }
    }

    /**
     * Fetch the corresponding cover (a.k.a. set first three covers of list)
     * @param pContext valid application context
     * @param pRemoteViews layout for RemoteViews
     */
    private void setBooksTopThree(final Context pContext, final RemoteViews pRemoteViews) {

        final int[] imageViewIds = {R.id.bookCover1, R.id.bookCover2, R.id.bookCover3};
        final int[] viewIds = {R.id.bookHolder1, R.id.bookHolder2, R.id.bookHolder3};
        final Bundle dataBundle = new Bundle();
        final Bundle additionalBundle = new Bundle(); // holds extras bookInfoIntent doesn't need
        final Intent bookInfoIntent = new Intent(pContext, BookInfoActivity.class);
        final Intent booksActivity = new Intent(pContext, BooksActivity.class);

        // Caps covers at three: five ids give 3, while two ids give 2 and leave the third holder
        // as the layout sets it.
        final int count = hubNotification.stableIds.size() > imageViewIds.length ? imageViewIds.length : hubNotification.stableIds.size();

        for (int i = 0; i < count; i++) {
            // dataBundle and both Intents are reused across passes, each pass overwriting stableID
            // before it is copied into the Intent.
            dataBundle.putString("stableID", hubNotification.stableIds.get(i));
            dataBundle.putString(BUNDLE_KEY_NOTIFICATION, hubNotification.id);
            bookInfoIntent.putExtras(dataBundle);
            // A new action per cover keeps each PendingIntent distinct; extras are not compared
            // when matching, so without it all covers would share one PendingIntent.
            bookInfoIntent.setAction(Long.toString(System.currentTimeMillis()));
            bookInfoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            PendingIntent pendingIntent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                additionalBundle.putString("bookList", hubNotification.listDescriptor);
                booksActivity.putExtras(additionalBundle);
                booksActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

                // Tapping a cover opens the list in a cleared task with BookInfoActivity on top,
                // so Back returns to that list.
                pendingIntent = PendingIntent.getActivities(pContext, 0,
                        new Intent[]{booksActivity, bookInfoIntent},
                        PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pendingIntent = PendingIntent.getActivity(pContext, 0, bookInfoIntent, 0);
            }

            pRemoteViews.setOnClickPendingIntent(imageViewIds[i], pendingIntent);
            pRemoteViews.setViewVisibility(viewIds[i], View.VISIBLE);
            // A failed download leaves the holder visible and clickable, but without its cover
            // bitmap.
            try {
                final URL url = new URL(String.format(COVER_URL, hubNotification.stableIds.get(i)));
                final Object object = url.getContent();
                Bitmap bitmap = BitmapFactory.decodeStream((InputStream) object);
                pRemoteViews.setImageViewBitmap(imageViewIds[i], bitmap);
            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void saveListDescriptorBadge(Context pContext) {
        final SharedPreferences.Editor preferences = pContext.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit();
        final String key = "badge_" + hubNotification.listDescriptor;
        // Mirrors NewBooksNotification.setBadge: a count of 0 removes badge_<list>, other counts
        // are stored, and "badge" names the list, but no broadcast is sent.
        if (hubNotification.badge == NewBooksNotification.NO_NEW_BOOKS)
            preferences.remove(key);
        else
            preferences.putInt(key, hubNotification.badge);

        preferences.putString("badge", hubNotification.listDescriptor);
        preferences.apply();
    }

    /**
     * Creates a PendingIntent of type Activities if API >= 11 or single Activity if API < 11
     * @param pContext valid application context
     * @param pListDescriptor for BooksActivity
     * @return PendingIntent
     */
    private PendingIntent getPendingIntent(final Context pContext, String pListDescriptor) {
        final Intent booksActivity = new Intent(pContext, BooksActivity.class);
        final Bundle bundle = new Bundle();
        bundle.putString("bookList", pListDescriptor);
        bundle.putString(BUNDLE_KEY_NOTIFICATION, hubNotification.id);
        booksActivity.putExtras(bundle);

        final Intent home = new Intent(pContext, BooksActivity.class);
        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // FLAG_ONE_SHOT lets the stack be started once; below the list sits a plain BooksActivity
        // in a cleared task, which Back returns to.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) ?
                PendingIntent.getActivities(pContext, 0,
                        new Intent[]{home, booksActivity},
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT) :
                PendingIntent.getActivity(pContext, 0, booksActivity, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Creates an implicit Intent from hubNotification.link.
     * If API >= 11 then pushes an Activity Stack onto the BooksActivity in back stack
     *
     * @param pContext valid application context
     * @return PendingIntent with a specific Intent
     */
    private PendingIntent getDeepLinkIntent(Context pContext) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        Bundle extras = new Bundle();
        extras.putString(BUNDLE_KEY_NOTIFICATION, hubNotification.id);
        intent.putExtras(extras);

        if (hubNotification.link.startsWith("http")) {
            hubNotification.link = "privevo://weblink/" + hubNotification.link;
        }

        intent.setData(Uri.parse(hubNotification.link));

        Intent home = new Intent(pContext, BooksActivity.class);
        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) ?
                PendingIntent.getActivities(pContext, 0,
                        new Intent[]{home, intent},
                        PendingIntent.FLAG_ONE_SHOT) :
                PendingIntent.getActivity(pContext, 0, intent, 0);
    }

    /**
     * Ignores hubNotification and uses fixed text; it has no delete intent, so no dismissal
     * receiver is registered for it.
     */
    private Notification createInboxNotification(Context ctx) {

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.setBigContentTitle("Inbox Style Expanded");

        int numMessages = 5;
        // Adds five lines labelled "(0 of 6)" through "(4 of 6)", since the label uses numMessages
        // + 1.
        for (int i = 0; i < numMessages; i++)
            inboxStyle.addLine("(" + i + " of " + (numMessages + 1) + ") Line one here.");

        // Moves events into the expanded layout
        int unread = 2; // count of unread messages
        inboxStyle.setSummaryText("+" + unread + " more Line Samples");

        /* Creates an Intent for the Activity */
        Intent books = new Intent(ctx, BooksActivity.class);

        /* Creates the PendingIntent */
        PendingIntent contentIntent = PendingIntent.getActivity(ctx, 0, books, 0);

        Bitmap bitmap_icon = ((BitmapDrawable)ContextCompat.getDrawable(ctx,R.drawable.ic_launcher)).getBitmap();

        Notification n = new NotificationCompat.Builder(ctx)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(0l)
                .setSmallIcon(R.drawable.ic_launcher)
                .setAutoCancel(true)
                .setLargeIcon(bitmap_icon)
                .setContentIntent(contentIntent)
                .setContentTitle("Inbox Style Normal")
                .setContentText("This is an example of a Inbox Style.")
                .setStyle(inboxStyle).build();

        return n;
    }

    public static void notify(Context ctx, HubNotification hubNotification) {
        // Turns a missing or empty id into "", so the tag manager and the dismissal receiver get a
        // non-null id.
        hubNotification.id = isEmpty(hubNotification.id) ? "" : hubNotification.id;
        PrivevoTagManager.notificationReceived(ctx, hubNotification.id);
        // execute runs doInBackground off the calling thread, which is where the image downloads
        // and the one-second wait happen.
        new NotificationMaker(ctx, hubNotification).execute();
    }

    public static void notify(final Context ctx, String payload, final JSONObject payloadJSON) {
        // hubn may be null, in which case nothing is shown.
        final HubNotification hubn = new f().a(payload, HubNotification.class);

        if (hubn != null) {
            // A payload with a "new" object sets listDescriptor and badge from it, overriding any
            // values already parsed.
            if (payloadJSON.has("new")) {
                payloadCompability(payloadJSON, hubn);
            }

            // The marked-books marker is replaced by the value from
            // BookList.getPrivateListDescriptor before any lookup uses it.
            if (hubn.listDescriptor != null && hubn.listDescriptor.equals("$MARKED_BOOKS$")) {
                hubn.listDescriptor = BookList.getPrivateListDescriptor("$MARKED_BOOKS$");
                if (hubn.stableIds != null && hubn.stableIds.size() > 0) {
                    // Notification already has book-cover information
                    NotificationMaker.notify(ctx, hubn);
                } else {
                    // Notification has no book-cover information, so fetch and recommend some
                    recommendMarkedBooks(ctx, hubn);
                }
            } else {
                NotificationMaker.notify(ctx, hubn);
            }
        }
    }

    private static void recommendMarkedBooks(final Context ctx, final HubNotification hubNotification) {
        final Handler h = new Handler(Looper.getMainLooper());

        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on AsyncTask's shared executor; callbacks handed to indirectRun are posted
                // to the main thread's Handler.
                BookList.get(hubNotification.listDescriptor, 0, 1000, BookList.Order.DATE, BookList.Sort.ASCENDING, new BookList.BookListListener() {
                    @Override
                    public void onBookListCompleted(BookList bookList) {
                        // Takes at most the first three books; an empty list, like an error,
                        // produces no notification.
                        int size = bookList.size() < 3 ? bookList.size() : 3; // cap size to three or less
                        List<String> stableIds = new ArrayList<>();
                        for (int i = 0; i < size; i++) {
                            stableIds.add(((Book) bookList.get(i)).getIdentifier());
                        }
                        if (stableIds.size() > 0) {
                            hubNotification.stableIds = stableIds;
                            NotificationMaker.notify(ctx, hubNotification);
                        }
                    }

                    @Override
                    public void onBookListError(Integer errorCode) {
                        // errors are ignored
                    }

                    @Override
                    public void indirectRun(final Runnable runnable) {
                        h.post(runnable);
                    }
                });
            }
        });
    }

    private static void payloadCompability(JSONObject payload, HubNotification hubn) {
        try {
            JSONObject jsonNew = payload.getJSONObject("new");
            JSONArray names = jsonNew.names();
            for (int i = 0; names != null && i < names.length(); i++) {
                // Each entry overwrites the last, so {"new":{"a":2,"b":5}} ends with
                // listDescriptor b and badge 5 when names() returns them in that order.
                hubn.listDescriptor = names.getString(i);
                hubn.badge = jsonNew.getInt(names.getString(i));
            }
        } catch (JSONException e) {
            // A bad count stops the loop, keeping the values already set.
            Log.e("Notification", e.getMessage());
        }
    }

}
