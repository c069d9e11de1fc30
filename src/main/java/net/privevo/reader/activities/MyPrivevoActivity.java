package net.privevo.reader.activities;

import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;

import net.privevo.reader.R;
import net.privevo.reader.fragments.BookListFragment;

/**
 * My Privevo tab. Its content is a BookListFragment placed in rootView.
 */
public class MyPrivevoActivity extends NavigationActivity {

    public MyPrivevoActivity() {
        super("Tab: My Privevo");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_library);

        // replace swaps out whatever fragment rootView already holds, so a second onCreate still
        // leaves only one list.
        getSupportFragmentManager().beginTransaction().replace(R.id.rootView, BookListFragment.newInstance("Tab: My Privevo"), "Tab: My Privevo").commit();

        setupNavigationToolbar();
        BottomNavigationView bottomNavigationView = (BottomNavigationView) findViewById(R.id.navigation_bottom);
        setupBottomNavigation(bottomNavigationView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks My Privevo as checked on every resume, because this activity can be brought back to
        // the front by another tab.
        selectNavigationItem(NAVIGATION_TAB_MY_PRIVEVO);
    }

}
