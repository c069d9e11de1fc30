/*
 * Handles a request result by showing its state and posting a Remove event for the current book
 * only when the list type is "MARKED". It then dismisses the sheet and clears filterBooks.
 */
package net.privevo.reader.fragment

import net.privevo.reader.data.model.PagingListEvent
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.databinding.BottomSheetBookMenuBinding

internal class BottomSheetBookMenuFragmentSubscribeUi3(
    private val binding: BottomSheetBookMenuBinding,
    private val fragment: BottomSheetBookMenuFragment
) : Function1<RequestState?, Unit> {
    override fun invoke(state: RequestState?) {
        binding.requestState = state
        if (fragment.listType == "MARKED") {
            fragment.listEvent?.invoke(PagingListEvent.Remove(fragment.viewModel.bookId, fragment.listType))
        }
        // Every other list type, and every state whether successful or not, still reaches dismiss.
        fragment.dismiss()
        if (fragment.filterBooks) {
            fragment.filterBooks = false
        }
    }
}
