/*
 * Shows a bottom sheet of actions for one custom list. Rename opens the title editor and delete
 * removes the list, and both then close the sheet. onCreate reads listId and title from the
 * arguments and builds the view model for that list before onCreateView binds the buttons, so the
 * buttons rely on that order. A caller may set onDismiss to be told when the sheet closes.
 */
package net.privevo.reader.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.reflect.KFunction0
import net.privevo.reader.InjectorUtils
import net.privevo.reader.InjectorUtils.privevoViewModels
import net.privevo.reader.NavPrivevoDirections
import net.privevo.reader.R
import net.privevo.reader.databinding.BottomSheetCustomListOptionsBinding
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.viewmodel.BottomSheetCustomListViewModel
import net.privevo.reader.viewmodel.MyPrivevoViewModel

class BottomSheetCustomListOptionsFragment : BottomSheetDialogFragment() {
    /**
     * Set in onCreate for the argument listId, and only when arguments are present; the delete
     * button uses it.
     */
    lateinit var viewModel: BottomSheetCustomListViewModel
    private val myPrivevoViewModel: MyPrivevoViewModel by privevoViewModels()
    var listId: String = ""
    var title: String = ""
    /**
     * Invoked from onDismiss after the dialog's own handling, each time the sheet closes.
     */
    var onDismiss: KFunction0<Unit>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Both values come from the same bundle; fromBundle throws if either is missing or
            // null.
            listId = BottomSheetCustomListOptionsFragmentArgs.fromBundle(it).listId
            title = BottomSheetCustomListOptionsFragmentArgs.fromBundle(it).title
            viewModel = InjectorUtils.getBottomSheetCustomListViewModel(listId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflater is cloned into an AppTheme context, so the sheet's views are styled by that
        // theme rather than the dialog's.
        val binding = BottomSheetCustomListOptionsBinding.inflate(inflater.cloneInContext(ContextThemeWrapper(activity, R.style.AppTheme)),
                container, false)
        subscribeUi(binding)
        return binding.root
    }

    private fun subscribeUi(binding: BottomSheetCustomListOptionsBinding) {
        binding.title = title
        binding.renameListButton.setOnClickListener {
            // bookId is passed empty because renaming concerns only the list; the title is read
            // back from the binding, which holds the argument title.
            val directions = NavPrivevoDirections.actionGlobalEditListTitleFragment(
                    bookId = "",
                    listId = listId,
                    title = binding.title,
                    previousScreen = "Tab: My Privevo")
            findNavController().navigateSafe(directions)
            dismiss()
        }

        // Removal is requested through the view model, the sheet closes, and My Privevo is then
        // asked to reload so the list disappears from it.
        binding.deleteListButton.setOnClickListener {
            viewModel.removeList(listId)
            dismiss()
            // Reloads My Privevo once the removal has been requested.
            myPrivevoViewModel.reload()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }

}
