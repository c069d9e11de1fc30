// Stand-in for Firebase Cloud Messaging's receiving service (com.google.firebase:firebase-messaging). The served AAR
// is not used: it needs a Firebase project (FirebaseApp with its options from google-services) and registers with
// and reaches Google's servers, and its dependency tree does not resolve here. As the real service does, a
// com.google.firebase.MESSAGING_EVENT start command hands the intent's extras to onMessageReceived as a
// RemoteMessage; here on the thread that delivers the command (the real one uses a worker thread).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction()) && intent.getExtras() != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
