/*
 * Sets KEY_HIDE_TUTORIAL_00 to true and removes KEY_EA_SOURCE in the shared preferences file,
 * writing both in one commit off the calling thread.
 */
package net.privevo.reader.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

public class LoginUtils {

    public static void disableBottomNavigationTutorial(final Context context) {
        // Returns before the write happens, and the context stays referenced until the task runs.
        AsyncTask.execute(new Runnable() {

                              @Override
                              public void run() {
                                  SharedPreferences offlineModePrefs = context.getSharedPreferences(PrivevoSettings.FILE, Context.MODE_PRIVATE);
                                  offlineModePrefs
                                          .edit()
                                          .putBoolean(PrivevoSettings.KEY_HIDE_TUTORIAL_00, true)
                                          .remove(PrivevoSettings.KEY_EA_SOURCE)
                                          .commit();
                              }
                          }
        );
    }
}
