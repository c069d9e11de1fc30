/*
 * Shows the player settings screen and reports its opening to two tracking services. onCreate may
 * lock portrait and binds the layout, then subscribeUi fetches the view model and wires three
 * buttons. The fast-forward and rewind buttons open a skip-time bottom sheet. When that sheet is
 * dismissed, the view model is assigned to the binding again and the media clients are asked to
 * update. The rewind-on-pause button toggles its setting directly on the view model.
 */
package net.privevo.reader.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.analytics.Action
import net.privevo.reader.analytics.Event
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService
import net.privevo.reader.analytics.PrivevoMetricsTrackingService
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.databinding.ActivityPlayerSettingsBinding
import net.privevo.reader.fragment.BottomSheetPlayerSkipTimeSelectFragment
import net.privevo.reader.media.PlaybackController
import net.privevo.reader.viewmodel.PlayerSettingsViewModel

class PlayerSettingsActivity : AppCompatActivity() {

  private lateinit var binding: ActivityPlayerSettingsBinding
  private lateinit var viewModel: PlayerSettingsViewModel
  /**
   * Nothing in this class changes it, so onCreate passes its initial value to trackScreen.
   */
  private var previousScreen: String = ""

  /**
   * Assigning vm again makes the binding re-read the view model, so values changed in the sheet
   * appear on screen. Calling updateMediaClients then pushes them out to the media clients.
   */
  private fun onSkipTimeBottomDialogDismiss() {
    binding.vm = viewModel
    PlaybackController.updateMediaClients()
  }

  /**
   * Always returns true; the click listeners ignore the result.
   */
  private fun openSkipTimeSelection(fastForward: Int): Boolean {
    val bottomSheetFragment: BottomSheetPlayerSkipTimeSelectFragment =
      BottomSheetPlayerSkipTimeSelectFragment.newInstance(fastForward) {
        run {
          onSkipTimeBottomDialogDismiss()
        }
      }

    bottomSheetFragment.show(supportFragmentManager, bottomSheetFragment.tag)

    return true
  }

  private fun subscribeUi() {
    viewModel = InjectorUtils.getPlayerSettingsViewModel()
    binding.vm = viewModel

    // 1 selects the fast-forward time, 0 the rewind time
    binding.fastForwardButton.setOnClickListener(fun(_: View) {
      openSkipTimeSelection(1)
    })
    binding.rewindButton.setOnClickListener(fun(_: View) {
      openSkipTimeSelection(0)
    })
    binding.rewindOnPauseButton.setOnClickListener(fun(_: View) {
      viewModel.toggleRewindOnPauseEnabled()
    })
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    if (resources.getBoolean(R.bool.portrait_only)) {
      requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
    binding = DataBindingUtil.setContentView(this, R.layout.activity_player_settings)
    // subscribeUi writes binding.vm and the button listeners, so it must run after setContentView
    // has created the binding.
    subscribeUi()
    setSupportActionBar(binding.toolbar)
    // This shows the up arrow, which onOptionsItemSelected handles as android.R.id.home.
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    GoogleAnalyticsTrackingService().trackScreen(Event.EVENT_SCREEN_OPENED, TrackingScreenName.PLAYER_SETTINGS.tag, previousScreen)
    PrivevoMetricsTrackingService.getInstance().trackActionScreen(Action.OPEN_SCREEN, "AudioPlayerSettings")
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        // Up behaves exactly like the back button instead of navigating to a parent activity.
        onBackPressed()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  override fun onResume() {
    super.onResume()

    // The title is set again on every resume, not only once in onCreate.
    title = getString(R.string.PlayerSettings)
  }
}
