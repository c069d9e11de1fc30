/*
 * Observer of book emissions that puts the fragment's view model on the binding only once. The
 * caller shares the BooleanRef, which starts true, and the first call clears it, so later
 * emissions do nothing.
 */
package net.privevo.reader.fragment

import kotlin.jvm.internal.Ref
import net.privevo.reader.data.model.Book
import net.privevo.reader.databinding.BottomSheetBookMenuBinding

internal class BottomSheetBookMenuFragmentSubscribeUi1(
    private val initState: Ref.BooleanRef,
    private val binding: BottomSheetBookMenuBinding,
    private val fragment: BottomSheetBookMenuFragment
) : Function1<Book?, Unit> {
    override fun invoke(book: Book?) {
        // Binds the view model only on the first emission
        if (initState.element) {
            binding.vm = fragment.viewModel
            initState.element = false
        }
    }
}
