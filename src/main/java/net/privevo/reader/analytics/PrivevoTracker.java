/*
 * Records a completed login by first notifying PrivevoTagManager, then sending an Adjust event
 * that carries UserAccount.getIdCrypted as "u" and Core.getUdid as "d".
 */
package net.privevo.reader.analytics;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import net.privevo.core.bridge.Core;
import net.privevo.core.bridge.UserAccount;

public class PrivevoTracker {

    public static void loginEvent(final Context context) {
        PrivevoTagManager.loginCompleted(context);

        final AdjustEvent adjustEvent = new AdjustEvent("4exgu0");
        adjustEvent.addCallbackParameter("u", "" + UserAccount.getIdCrypted());
        adjustEvent.addCallbackParameter("d", "" + Core.getUdid());
        Adjust.trackEvent(adjustEvent);
    }

}
