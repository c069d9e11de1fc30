/*
 * Launch activity that applies the theme, may lock portrait orientation, refreshes user data, then
 * reads the launching intent. Audiobook and e-book ids arrive as plain extras or widget keys and
 * are stored in PrivevoSettings; a deep link with host login and a non-empty token starts a token
 * login.
 */
package net.privevo.reader.activity

import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.view.widget.ResponsiveWidget

class StartActivity : AppCompatActivity() {
    private val corelibWebservice = InjectorUtils.getCorelibWebservice()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme is in place when views are inflated.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        val portraitOnly = resources.getBoolean(R.bool.portrait_only)
        if (portraitOnly) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        setContentView(R.layout.activity_start)
        corelibWebservice.refreshUserData()
        val intent = intent
        val bundle = intent.extras
        // audiobook opened from the widget or a notification
        if (bundle?.containsKey("bookId") == true || intent.hasExtra(ResponsiveWidget.getBookIdKey().name)) {
            // The plain bookId extra takes precedence over the widget key.
            val bookId = bundle?.getString("bookId") ?: intent.getStringExtra(ResponsiveWidget.getBookIdKey().name)
            PrivevoSettings.setActiveAudiobookId(bookId)
            PrivevoSettings.setABStartedFromWidget(true)
            // Clears the stored reader book id; an eBookId in the same intent is applied
            // afterwards and wins.
            PrivevoSettings.setString(applicationContext, null, "READER_BOOK_ID")
        }
        if (bundle?.containsKey("eBookId") == true || intent.hasExtra(ResponsiveWidget.getEBookIdKey().name)) {
            val eBookId = bundle?.getString("eBookId") ?: intent.getStringExtra(ResponsiveWidget.getEBookIdKey().name)
            PrivevoSettings.setString(applicationContext, eBookId, "READER_BOOK_ID")
        }

        val deepLinkUri = intent.data
        if (deepLinkUri != null && deepLinkUri.host.equals("login", true)) {
            val token = deepLinkUri.getQueryParameter("token")
            if (!token.isNullOrEmpty()) {
                corelibWebservice.tokenLogin(token)
            }
        }
    }
}
