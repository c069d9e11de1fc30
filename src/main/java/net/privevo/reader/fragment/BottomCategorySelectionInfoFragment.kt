/*
 * Shows a bottom sheet with a close button that dismisses it and a second button that navigates to
 * the global category selection destination.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.privevo.reader.NavPrivevoDirections
import net.privevo.reader.R
import net.privevo.reader.databinding.BottomSheetCategorySelectionInfoBinding
import net.privevo.reader.utils.navigateSafe

class BottomCategorySelectionInfoFragment : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater is cloned with an AppTheme wrapper, so the sheet's views are styled by the
        // app theme and not only by the dialog's own context.
        val binding: BottomSheetCategorySelectionInfoBinding =
            BottomSheetCategorySelectionInfoBinding.inflate(inflater.cloneInContext(ContextThemeWrapper(activity, R.style.AppTheme)), container, false)
        subscribeUi(binding)
        return binding.root
    }

    public override fun onStart() {
        super.onStart()
        // The fragment's root sits inside the sheet container that carries the
        // BottomSheetBehavior. BottomSheetBehavior.from throws if that parent has no such
        // behavior.
        val view = requireView().parent as View
        val behavior = BottomSheetBehavior.from(view)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The sheet opens fully expanded each time it starts. The peek height of 600 pixels only
        // applies if the sheet is later collapsed.
        behavior.peekHeight = 600
    }

    private fun subscribeUi(binding: BottomSheetCategorySelectionInfoBinding) {
        binding.closeButton.setOnClickListener{ dismiss() }
        binding.selectCategoryButton.setOnClickListener { openCategorySelection() }
    }

    fun openCategorySelection() {
        findNavController().navigateSafe(NavPrivevoDirections.actionGlobalCategorySelection())
    }
}
