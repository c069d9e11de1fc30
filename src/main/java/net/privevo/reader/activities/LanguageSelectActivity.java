/*
 * Lets the user pick the book language from the list produced by TreeLangIterator and saves the
 * choice through UserAccount.changeCredentials. The adapter's selection marks the current
 * language. A tap moves the selection and shows a progress dialog. The result arrives in
 * onCredentialsChangeCompleted, which closes the dialog and then either returns to root or shows
 * an error and rebuilds the list from the stored language.
 */
package net.privevo.reader.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import net.privevo.core.bridge.TreeLangIterator;
import net.privevo.core.bridge.UserAccount;
import net.privevo.reader.R;
import net.privevo.reader.adapters.LanguageSelectArrayAdapter;
import net.privevo.reader.views.dialogs.PrivevoDialog;
import net.privevo.reader.views.dialogs.PrivevoProgressDialog;

public class LanguageSelectActivity extends ConfigurationActivity implements UserAccount.OnCredentialsChangeListener {
    LanguageSelectArrayAdapter mAdapter;
    ListView mLanguageListView;
    /**
     * Created in saveLanguage and dismissed in onCredentialsChangeCompleted, so the callback
     * depends on saveLanguage having run first.
     */
    private PrivevoProgressDialog mDialog;

    public LanguageSelectActivity() {
        super("Select Book Language");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_select);

        setupToolbar(getString(R.string.ReadingLanguage), "");

        mLanguageListView = (ListView) findViewById(R.id.languageList);
        mAdapter = new LanguageSelectArrayAdapter(this);
        mLanguageListView.setAdapter(mAdapter);

        fillAdapter();

        mLanguageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list's adapter is the same object as mAdapter. The selection is redrawn
                // before the save starts.
                LanguageSelectArrayAdapter adapter = (LanguageSelectArrayAdapter) mLanguageListView.getAdapter();
                adapter.setSelection(position);
                adapter.notifyDataSetChanged();

                saveLanguage(mAdapter.getItem(position));
            }
        });

        setupBottomNavigation((BottomNavigationView) findViewById(R.id.navigation_bottom));
    }

    @Override
    protected void onResume() {
        super.onResume();
        selectNavigationItem();
    }

    private void fillAdapter() {
        // Clears the list, then adds each language until nextLang returns null, selecting the one
        // that matches the account's book language ignoring case. For example, languages "de",
        // "en", "fr" with a stored "EN" select index 1. If nothing matches, setSelection is not
        // called.
        mAdapter.clear();
        TreeLangIterator langIterator = new TreeLangIterator();
        String language = langIterator.nextLang();
        int index = 0;
        while (language != null) {
            mAdapter.add(language);
            if (language.equalsIgnoreCase(UserAccount.getBookLanguage()))
                mAdapter.setSelection(index);
            language = langIterator.nextLang();
            index++;
        }
    }

    private void saveLanguage(String language) {
        mDialog = PrivevoProgressDialog.show(this, "", getString(R.string.UpdatingCredentials));
        // Only the language argument is non-null, and this activity receives the result.
        UserAccount.changeCredentials(null, null, null, language, this);
    }

    @Override
    public void onCredentialsChangeCompleted(Integer errCode) {
        // Closes the progress dialog before either outcome is handled.
        mDialog.dismiss();
        switch (errCode) {
            case 0:
                // A result code of 0 confirms with a toast and calls goRoot.
                showToast(R.string.CredentialUpdateSuccess, Toast.LENGTH_SHORT);
                goRoot();
                break;
            default:
                new PrivevoDialog(this).setContentTitle(R.string.Error).setMessage(R.string.CredentialUpdateError).setSingleButton(R.string.OK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Rebuilding the list moves the selection back to the language UserAccount
                        // still holds, undoing the tap that failed.
                        fillAdapter();
                    }
                }).show();
                break;
        }
    }

    public static void start(Context context, String previousScreen) {
        Intent starter = new Intent(context, LanguageSelectActivity.class);
        starter.putExtra("previousScreen", previousScreen);
        context.startActivity(starter);
    }
}
