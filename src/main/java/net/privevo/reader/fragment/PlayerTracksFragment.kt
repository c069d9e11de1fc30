/*
 * Shows a bottom sheet with tabs over a pager of track pages for one book, whose id comes from the
 * navigation arguments. onCreateDialog adds a show listener, so the sheet's behavior is set only
 * once the dialog is displayed. The sheet then opens fully expanded, leaving a gap at the top as
 * tall as the action bar. onCreateView inflates the layout and builds the adapter from the book
 * id. It then links the tabs to the pager so that each tab takes its title from the adapter.
 */
package net.privevo.reader.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import net.privevo.reader.R
import net.privevo.reader.adapter.PlayerTracksAdapter
import net.privevo.reader.databinding.FragmentPlayerTracksBinding

class PlayerTracksFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentPlayerTracksBinding
    private val args: PlayerTracksFragmentArgs by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is BottomSheetDialog) {
            // The behavior is configured in the show listener because the sheet view exists by
            // then; a dialog that is not a BottomSheetDialog is returned unconfigured.
            dialog.setOnShowListener {
                configureBehaviour(dialog.behavior)
            }
        }
        return dialog
    }

    // Sheet setup; the pixel value passed to setExpandedOffset is the theme's action bar size
    private fun configureBehaviour(behavior: BottomSheetBehavior<FrameLayout>) {
        // Turning off fit-to-contents lets the expanded offset take effect, and skipping the
        // collapsed state means a drag down from expanded goes straight to hidden.
        behavior.isFitToContents = false
        behavior.skipCollapsed = true
        // If the attribute is missing, getDimension falls back to 0 and the sheet reaches the top;
        // toInt truncates, so 56.7 px becomes 56.
        behavior.setExpandedOffset(
            requireContext().theme
                .obtainStyledAttributes(intArrayOf(R.attr.actionBarSize))
                .getDimension(
                    0,
                    0f
                ).toInt()
        )
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPlayerTracksBinding.inflate(inflater, container, false)
        val adapter = PlayerTracksAdapter(this, args.bookId)
        binding.viewPager.adapter = adapter
        TabLayoutMediator(
            binding.tabs, binding.viewPager
        ) { tab, position -> tab.setText(adapter.getTabTitle(position)) }.attach()
        return binding.root
    }
}
