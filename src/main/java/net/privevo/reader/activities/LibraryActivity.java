/*
 * Library tab screen: places a BookListFragment in R.id.rootView, sets up the navigation toolbar
 * and bottom bar, and marks navigation item 1 on every resume.
 */
package net.privevo.reader.activities;

import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;

import net.privevo.reader.R;
import net.privevo.reader.fragments.BookListFragment;

public class LibraryActivity extends NavigationActivity {

    public LibraryActivity() {
        super("Tab: Library");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_library);
        // Uses replace rather than add, so the root container holds only this fragment. Its tag is
        // the same label as the screen name.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rootView, BookListFragment.newInstance("Tab: Library"), "Tab: Library")
                .commit();

        setupNavigationToolbar();

        setupBottomNavigation((BottomNavigationView) findViewById(R.id.navigation_bottom));
    }

    @Override
    protected void onResume() {
        super.onResume();
        selectNavigationItem(1);
    }
}
