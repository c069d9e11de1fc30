/*
 * Handles a request result by showing its state on the binding. On success it posts a Remove event
 * for the current book and list type. It then either reloads the books or dismisses the sheet.
 */
package net.privevo.reader.fragment

import net.privevo.reader.data.model.PagingListEvent
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.databinding.BottomSheetBookMenuBinding

internal class BottomSheetBookMenuFragmentSubscribeUi2(
    private val binding: BottomSheetBookMenuBinding,
    private val fragment: BottomSheetBookMenuFragment
) : Function1<RequestState?, Unit> {
    override fun invoke(state: RequestState?) {
        binding.requestState = state
        // A null state throws NullPointerException here, after the binding has been updated.
        if (state!!.successful) {
            fragment.listEvent?.invoke(PagingListEvent.Remove(fragment.viewModel.bookId, fragment.listType))
        }
        if (fragment.viewModel.fromMyList) {
            fragment.viewModel.reloadBooks(fragment.filterBooks)
        } else {
            fragment.dismiss()
        }
        // Cleared only after reloadBooks has read it, so a filtered reload happens once per
        // setting.
        if (fragment.filterBooks) {
            fragment.filterBooks = false
        }
    }
}
