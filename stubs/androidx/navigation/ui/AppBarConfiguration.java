// Stand-in for androidx.navigation.ui.AppBarConfiguration (navigation-ui is not served at any version
// tried): only the listener interface that the program implements (activity/NavigateUpListener.kt).
package androidx.navigation.ui;

public final class AppBarConfiguration {
    private AppBarConfiguration() {
    }

    /** Called to navigate up when the app bar has no NavController destination to go up to. */
    public interface OnNavigateUpListener {
        boolean onNavigateUp();
    }
}
