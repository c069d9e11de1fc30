/*
 * Handles a request result by showing its state, posting a Remove event for the current book from
 * the "READ" list, dismissing the sheet and clearing filterBooks.
 */
package net.privevo.reader.fragment

import net.privevo.reader.data.model.PagingListEvent
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.databinding.BottomSheetBookMenuBinding

internal class BottomSheetBookMenuFragmentSubscribeUi4(
    private val binding: BottomSheetBookMenuBinding,
    private val fragment: BottomSheetBookMenuFragment
) : Function1<RequestState?, Unit> {
    override fun invoke(state: RequestState?) {
        binding.requestState = state
        // The event is sent whatever the state holds, and the list name is fixed here instead of
        // read from fragment.listType.
        fragment.listEvent?.invoke(PagingListEvent.Remove(fragment.viewModel.bookId, "READ"))
        fragment.dismiss()
        if (fragment.filterBooks) {
            fragment.filterBooks = false
        }
    }
}
