/*
 * Receives push messages and routes them. A payload under "d" that parses as JSON with a "style"
 * key starts a core sync, and when onCompleted is called, that payload becomes a hub notification
 * through NotificationMaker. Any other message goes straight to NewBooksNotification, including
 * one without "d" or with unparseable JSON.
 */
package net.privevo.reader.gcm;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.aa;

import com.google.android.gms.gcm.GcmListenerService;

import net.privevo.core.bridge.Core;

import org.json.JSONException;
import org.json.JSONObject;

public class MyGcmListenerService extends GcmListenerService implements Core.CompletionListener {

    private static final String TAG = MyGcmListenerService.class.getSimpleName();
    private static final boolean D = false;

    /**
     * Written by onMessageReceived and read by onCompleted; a second message arriving before
     * completion replaces it.
     */
    private String payload;

    @Override
    public void onMessageReceived(String from, Bundle data) {

        if (data == null) return;

        payload = data.getString("d");
        if (payload != null) {
            final JSONObject payloadJSONObject = getJsonPayload(payload);
            if (payloadJSONObject != null && payloadJSONObject.has("style")) {
                Core.syncPushPull(this);
            } else {
                NewBooksNotification.notify(getBaseContext(), data);
            }
        } else {
            NewBooksNotification.notify(getBaseContext(), data);
        }
    }

    private void unregisterDismissedReceiver() {
        // Sends the delete action with wasDismissed false, so a receiver left by an earlier
        // NotificationMaker unregisters without reporting a dismissal.
        Intent notificationDeletedIntent = new Intent(NotificationMaker.NOTIFICATION_DELETED_ACTION);
        notificationDeletedIntent.putExtra("wasDismissed", false);
        sendBroadcast(notificationDeletedIntent);
    }

    @aa
    private JSONObject getJsonPayload(final String payload) {
        // Stays null when the text is not valid JSON; the error is only printed.
        JSONObject jsonPayload = null;
        try {
            jsonPayload = new JSONObject(payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonPayload;
    }

    // Method gets called when Core sync has finished
    @Override
    public void onCompleted(Boolean ok) {
        unregisterDismissedReceiver();
        NotificationMaker.notify(getBaseContext(), payload, getJsonPayload(payload));
    }

    @Override
    public void indirectRun(Runnable r) {
        r.run();
    }
}
