/*
 * Opens a bottom sheet dialog fragment to full height with a peek height of zero, and ignores any
 * failure while doing so.
 */
package net.privevo.reader.fragment

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.privevo.reader.R

fun BottomSheetDialogFragment.expandDialogFully() {
    // If the dialog is null, is not a BottomSheetDialog, or lacks the sheet view, the exception is
    // caught and the sheet is left as it was.
    try {
        val d = this.dialog as BottomSheetDialog
        val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behaviour = BottomSheetBehavior.from<View>(bottomSheet)
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        behaviour.peekHeight = 0
    } catch (e: Exception) {

    }
}
