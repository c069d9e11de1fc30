package net.privevo.reader.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;

import net.privevo.reader.R;
import net.privevo.reader.views.dialogs.PrivevoDialog;

/**
 * This class is used in the account settings which are not accessible when offline (e.g. select language).
 */
public abstract class ConfigurationActivity extends NavigationActivity {

    /**
     * Default ctor.
     *
     * @param tagManagerScreenName The screen name
     */
    public ConfigurationActivity(String tagManagerScreenName) {
        super(tagManagerScreenName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The menu resource is assigned before the super call, so base setup already sees the
        // settings menu.
        mMenuResource = R.menu.settings;
        super.onCreate(savedInstanceState);
    }

    /**
     * Nothing is inflated, so no options menu appears.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // disabled in settings
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The hardware menu key is consumed so it cannot open a menu either.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public Intent getSupportParentActivityIntent() {
        // Up always leads back to SettingsActivity, reusing an existing instance.
        return new Intent(this, SettingsActivity.class).putExtra("previousScreen", mTagManagerScreenName).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * Edit button for language.
     *
     * @param view
     */
    public void editLanguage(View view) {
        // Changing the language needs a connection.
        if (isOfflineMode()) {
            PrivevoDialog.popNotSupportedInOfflineMode(this);
        } else {
            LanguageSelectActivity.start(this, mTagManagerScreenName);
        }
    }
}
