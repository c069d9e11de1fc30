/*
 * Shows the player by hosting a navigation graph. onCreate may lock the screen to portrait,
 * inflates the data-bound layout and finds the NavHostFragment inside it. It then starts the
 * nav_player graph, passing the activity's own arguments to the graph's start destination.
 */
package net.privevo.reader.activity

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import net.privevo.reader.R
import net.privevo.reader.databinding.ActivityPlayerBinding

class PlayerActivity : AppCompatActivity() {

    lateinit var binding: ActivityPlayerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (resources.getBoolean(R.bool.portrait_only)) {
            // The portrait request is skipped on API levels 26 and 27 only; on every other level
            // the portrait_only resource alone decides.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_player)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.player_nav_fragment) as NavHostFragment
        val navController = navHostFragment.navController

        // navArgs reads PlayerActivityArgs from the intent extras, and fromBundle throws if bookId
        // is missing or null, so this activity must be started with a bookId.
        navController.setGraph(R.navigation.nav_player, navArgs<PlayerActivityArgs>().value.toBundle())
    }
}
