/*
 * Shows a book cover full screen. It reads the cover URL and title from its navigation arguments,
 * binds the URL into the layout, and shows the title in a toolbar whose up arrow acts as back.
 */
package net.privevo.reader.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.navArgs
import net.privevo.reader.R
import net.privevo.reader.databinding.ActivityShowLargeBookCoverBinding

class ShowLargeBookCoverActivity : AppCompatActivity() {
    var binding: ActivityShowLargeBookCoverBinding? = null
    private val args: ShowLargeBookCoverActivityArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lock applies only where the portrait_only resource is true, so other configurations
        // keep their default orientation.
        if (resources.getBoolean(R.bool.portrait_only)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_show_large_book_cover)
        val coverUrl = args.coverUrl
        title = args.title
        binding?.lifecycleOwner = this
        binding?.coverUrl = coverUrl
        // The toolbar must be installed first; otherwise supportActionBar is null and no up arrow
        // appears.
        setSupportActionBar(binding?.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
