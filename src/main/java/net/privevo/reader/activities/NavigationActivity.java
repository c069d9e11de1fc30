/*
 * Base for the tab activities: wires the bottom navigation bar so that choosing a tab logs the
 * switch and brings that tab's activity to the front, and keeps track of which tab is checked.
 * currentTab is static, so all tab activities share it; onPause saves it under CURRENT_TAB and
 * selectTab reads it back. In offline mode Discover and Library are disabled, My Privevo is
 * checked, and choosing a tab calls goRoot instead of starting an activity. setupBottomNavigation
 * must run before selectTab, selectNavigationItem(int) and setNavigationOfflineMode, which use the
 * bar with no null check.
 */
package net.privevo.reader.activities;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;

import net.privevo.reader.R;
import net.privevo.reader.analytics.PrivevoTagManager;
import net.privevo.reader.utils.GeneralUtils;
import net.privevo.reader.utils.TypefaceCache;

public abstract class NavigationActivity extends PrivevoActivity {

    /**
     * These tab indexes must match the menu item positions in the bar, because they are passed to
     * Menu.getItem.
     */
    protected static final int NAVIGATION_TAB_DISCOVER = 0;
    protected static final int NAVIGATION_TAB_LIBRARY = 1;
    protected static final int NAVIGATION_TAB_MY_PRIVEVO = 2;
    /**
     * Tab to re-check on coming back online. It is copied from currentTab when the bar is set up
     * and set to My Privevo while offline.
     */
    private int lastTab;
    private BottomNavigationView bottomNavigationView;
    /**
     * Set while offline by selectNavigationItem(), so that its first online call can go back to
     * the root and reopen My Privevo.
     */
    private boolean wasOffline = false;
    private static int currentTab = NAVIGATION_TAB_DISCOVER;

    public NavigationActivity(String tagManagerScreenName) {
        super(tagManagerScreenName);
    }

    public BottomNavigationView getBottomNavigationView() {
        return bottomNavigationView;
    }

    /**
     * A null bar is ignored, and the bar then stays unset. In offline mode, Discover and Library
     * are disabled and My Privevo is checked.
     */
    protected void setupBottomNavigation(BottomNavigationView navigation) {
        if (navigation != null) {
            bottomNavigationView = navigation;
            bottomNavigationView.setOnNavigationItemSelectedListener(new ButtonNavigationItemSelectedListener());
            boolean isOfflineMode = isOfflineMode();
            if (isOfflineMode) {
                setNavigationOfflineMode(isOfflineMode);
            }
            lastTab = currentTab;
            applyCustomFont();
        }
    }

    /**
     * Reads the saved index and clicks the matching tab. The click goes through
     * ButtonNavigationItemSelectedListener, which starts that activity or brings it to the front.
     * A stored value other than 0, 1 or 2 falls to default and keeps Discover.
     */
    public void selectTab() {
        int checkedTabId = R.id.navigation_discover;
        currentTab = GeneralUtils.getInt(getApplicationContext(), "CURRENT_TAB");
        switch(currentTab) {
            case NAVIGATION_TAB_DISCOVER:
                checkedTabId = R.id.navigation_discover;
                break;

            case NAVIGATION_TAB_LIBRARY:
                checkedTabId = R.id.navigation_library;
                break;

            case NAVIGATION_TAB_MY_PRIVEVO:
                checkedTabId = R.id.navigation_my_privevo;
                break;

            default:
                break;
        }
        bottomNavigationView.findViewById(checkedTabId).performClick();
    }

    private void applyCustomFont() {
        Menu mainMenu = bottomNavigationView.getMenu();
        MenuItem currentItem;
        CharSequence titleSequence;
        SpannableString customFontSequence;

        for (int i = 0; i < mainMenu.size(); i++) {
            currentItem = mainMenu.getItem(i);
            titleSequence = currentItem.getTitle();
            customFontSequence = new SpannableString(titleSequence);
            // Wraps the whole title, from 0 to its length, in a regular-typeface span;
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either end outside the span.
            customFontSequence.setSpan(TypefaceCache.getTypefaceSpan(this, getString(R.string.regular)), 0, titleSequence.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            currentItem.setTitle(customFontSequence);
        }
    }

    protected void setNavigationOfflineMode(boolean isOffline) {
        bottomNavigationView.getMenu().getItem(NAVIGATION_TAB_DISCOVER).setEnabled(!isOffline);
        bottomNavigationView.getMenu().getItem(NAVIGATION_TAB_LIBRARY).setEnabled(!isOffline);
        // My Privevo gets checked even when going online. Callers re-check the wanted tab
        // afterwards.
        bottomNavigationView.getMenu().getItem(NAVIGATION_TAB_MY_PRIVEVO).setChecked(true);
    }

    protected void selectNavigationItem() {
        if (bottomNavigationView != null) {
            boolean isOfflineMode = isOfflineMode();
            if (isOfflineMode) {
                wasOffline = true;
                lastTab = NAVIGATION_TAB_MY_PRIVEVO;
                bottomNavigationView.getMenu().getItem(NAVIGATION_TAB_MY_PRIVEVO).setChecked(true);
            } else {
                // Must come before checking lastTab, since this call checks My Privevo.
                setNavigationOfflineMode(isOfflineMode);
                bottomNavigationView.getMenu().getItem(lastTab).setChecked(true);
                // On the first call after being offline, returns to the root and re-opens My
                // Privevo.
                if (wasOffline) {
                    goRoot();
                    wasOffline = false;
                    bottomNavigationView.findViewById(R.id.navigation_my_privevo).performClick();
                }
            }
        }
    }

    /**
     * Unlike the no-argument version, this also records the index in the shared currentTab, which
     * onPause then saves.
     */
    protected void selectNavigationItem(int index) {
        bottomNavigationView.getMenu().getItem(index).setChecked(true);
        currentTab = index;
    }

    /**
     * Logs the screen change, with the previous screen name, and the tab click, then makes the new
     * name current before it builds the intent. REORDER_TO_FRONT brings an existing instance of
     * the target activity to the top of the task instead of creating another one.
     */
    private Intent switchNavigationItem(String newScreenName, Class clazz) {
        PrivevoTagManager.screenOpened(this, newScreenName, mTagManagerPreviousScreenName);
        PrivevoTagManager.tabClicked(this, newScreenName);
        mTagManagerScreenName = newScreenName;
        Intent intent = new Intent(getBaseContext(), clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        return intent;
    }

    /**
     * Makes the toolbar the action bar and removes its navigation icon; a layout without the
     * toolbar is left unchanged.
     */
    public void setupNavigationToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);

            if (getSupportActionBar() != null) {
                getSupportActionBar().a((CharSequence) null);
                getSupportActionBar().c(R.drawable.icon_logo_ic);
            }
            toolbar.setNavigationIcon(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saved on every pause, so selectTab can restore the last tab on the next launch.
        GeneralUtils.setInt(getApplicationContext(), currentTab, "CURRENT_TAB");
    }

    protected class ButtonNavigationItemSelectedListener implements BottomNavigationView.OnNavigationItemSelectedListener {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            Intent intent;
            switch (item.getItemId()) {
                case R.id.navigation_discover:
                    intent = switchNavigationItem("Tab: Discover", MainActivity.class);
                    break;
                case R.id.navigation_library:
                    intent = switchNavigationItem("Tab: Library", LibraryActivity.class);
                    break;
                // Covers My Privevo and any other item id.
                default:
                    intent = switchNavigationItem("Tab: My Privevo", MyPrivevoActivity.class);
                    break;
            }

            // The analytics calls in switchNavigationItem have already run by this point; offline,
            // the built intent is dropped and goRoot runs instead.
            if (isOfflineMode()) {
                goRoot();
            } else {
                startActivity(intent);
            }
            // Returning true lets the bar show the chosen item as selected.
            return true;
        }

    }
}
