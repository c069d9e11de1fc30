/*
 * Gets a push token on the IntentService worker thread and passes it to
 * UserAccount.setNotificationToken with the type "GCM". A token cached in "prefs" is reused only
 * while the stored app versionCode matches the installed one. Otherwise the value obtained through
 * InstanceID is cached with the current version. Any failure caches an empty token, so the next
 * run tries again.
 */
package net.privevo.reader.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.iid.InstanceID;

import net.privevo.core.bridge.UserAccount;

public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";
    private SharedPreferences mPrefs;
    private static final String GCM_SENDER_ID = "YOUR_GCM_SENDER_ID";

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // Set first, because every helper below reads mPrefs.
        mPrefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);

        try {
            String regId = getRegistrationId();
            if (regId.isEmpty()) {
                InstanceID id = InstanceID.c(this);
                regId = id.b(GCM_SENDER_ID, "GCM", null);
                storeRegistrationId(regId);
            }
            UserAccount.setNotificationToken(regId, "GCM");
        } catch (Exception e) {
            storeRegistrationId("");
        }
    }

    /**
     * Returns "" when nothing is cached or the stored versionCode differs; a missing stored
     * version reads as Integer.MIN_VALUE and so does not match, and after an app update the cached
     * token is discarded.
     */
    private String getRegistrationId() {
        String registrationId = mPrefs.getString("gcmRegistrationId", "");
        if (registrationId.isEmpty()) {
            return "";
        }
        // app's version changed
        if (mPrefs.getInt("gcmAppVersion", Integer.MIN_VALUE) != getAppVersion(getApplicationContext())) {
            return "";
        }
        return registrationId;
    }

    private void storeRegistrationId(String registrationId) {
        // The version is saved with the token so getRegistrationId can detect an app update.
        mPrefs.edit()
                .putString("gcmRegistrationId", registrationId)
                .putInt("gcmAppVersion", getAppVersion(this))
                .apply();
    }

    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }
}
