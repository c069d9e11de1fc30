/*
 * Receives a broadcast, hands a text dump of its extras to Core.piggyReferrer, and then
 * re-delivers the same intent to the other matching receivers of this app's package. For that
 * re-delivery it instantiates each receiver class directly and calls its onReceive. bundle2string
 * builds the text dump.
 */
package net.privevo.reader.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.util.Log;

import net.privevo.core.bridge.Core;

/**
 * Forward referrer data from google play to the other receivers of this package
 */
public class ReferrerReceiverForwarder extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Core.piggyReferrer(bundle2string(intent.getExtras()));

        // forward what we receive to all registered BroadcastReceivers

        // remove component from intent
        intent.setComponent(null);

        // With the component cleared, the package manager matches receivers by the intent's own
        // action and data, so the query lists every receiver declared for it, this one included.
        for (ResolveInfo resolveInfo : context.getPackageManager().queryBroadcastReceivers(intent, 0)) {

            ActivityInfo activityInfo = resolveInfo.activityInfo;
            if (!activityInfo.enabled || !activityInfo.exported)
                continue;

            if (!activityInfo.packageName.equals(context.getPackageName()))
                continue;
            // has our package name
            String className = activityInfo.name;

            // Skipping this class keeps it from calling itself again and looping.
            if (!activityInfo.name.equals(getClass().getName())) {
                try {
                    // The receiver class needs a public no-argument constructor. Any failure,
                    // including a throw inside its onReceive, is logged and the loop goes on to
                    // the next receiver.
                    final BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(className).newInstance();
                    intent.setClassName(context, className);
                    receiver.onReceive(context, intent);
                } catch (Throwable e) {
                    Log.e("Install referrer", "Error with receiver " + className, e);
                    e.printStackTrace();
                }
            }
        }
    }

    public static String bundle2string(final Bundle bundle) {

        // A null bundle gives null, an empty one gives "{ }". Example: one extra with key referrer
        // and value abc gives "{ referrer : abc; }".
        if (bundle == null) return null;

        String string = "{";
        for (String key : bundle.keySet()) {
            string += " " + key + " : " + bundle.get(key) + ";";
        }
        string += " }";

        return string;
    }
}
