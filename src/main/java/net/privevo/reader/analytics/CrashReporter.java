/*
 * Wraps the Crashlytics SDK in static calls that the rest of the app uses for crash reporting.
 * init starts the SDK for the application. loginCompleted attaches the signed-in user and some
 * device details to later reports. leaveBreadcrumb adds log lines and logHandledException records
 * non-fatal exceptions. The Crashlytics static methods called here rely on the SDK having been
 * started, so init has to run before them.
 */
package net.privevo.reader.analytics;

import android.app.Activity;
import android.app.Application;
import android.provider.Settings;

import b.a.a.a.d;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.crashlytics.android.ndk.CrashlyticsNdk;

import net.privevo.core.bridge.Core;
import net.privevo.core.bridge.UserAccount;

/**
 * basic class to report crashes and handled exceptions of the app
 */
public class CrashReporter {

    //initialize Crashlytics
    public static void init( final Application app ){

        final Crashlytics crashlyticsCore = new Crashlytics.Builder().core(
                new CrashlyticsCore.Builder()
                        .disabled(false)
                        .build())
                .build();

        d.a(app, new Crashlytics(), new CrashlyticsNdk());
    }

    //set basic data about the current logged in user
    public static void loginCompleted(final Activity activity) {
        // Concatenating with an empty string turns whatever UserAccount.getId returns into its
        // text form for the identifier.
        Crashlytics.setUserIdentifier("" + UserAccount.getId());
        Crashlytics.setUserEmail(UserAccount.getUsername());
        Crashlytics.setUserName(UserAccount.getNickname());

        Crashlytics.setString("mux",   Core.getMux());
        Crashlytics.setString("model", Core.getModel());
        Crashlytics.setString("os",    Core.getOS());
        // The hint is "id:" followed by the device's ANDROID_ID, read through the activity's
        // content resolver, which is why this method takes an Activity.
        Crashlytics.setString("hint",  "id:" + Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    // leave breadcrumbs to enhance our data
    public static void leaveBreadcrumb(String msg) {
        Crashlytics.log(msg);
    }

    //log handled exceptions
    public static void logHandledException( final Exception exception ) {
        Crashlytics.logException(exception);
    }

}
