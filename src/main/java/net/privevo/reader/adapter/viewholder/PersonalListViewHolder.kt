/*
 * Shows one personal list as a row. A tap opens that list's book list using its id and type. A
 * long press opens an options sheet, but only for lists whose type is "CUSTOM".
 */
package net.privevo.reader.adapter.viewholder

import android.view.View
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import net.privevo.reader.NavPrivevoDirections
import net.privevo.reader.data.model.PersonalList
import net.privevo.reader.databinding.ListItemPersonalListBinding
import net.privevo.reader.fragment.MyPrivevoFragmentDirections
import net.privevo.reader.utils.navigateSafe

class PersonalListViewHolder(
    private val binding: ListItemPersonalListBinding
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener, View.OnLongClickListener {

    /**
     * Set in bind and passed as the title to the options sheet.
     */
    var listTitle = ""

    init {
        binding.clickListener = this
        binding.longClickListener = this
    }

    fun bind(item: PersonalList) {
        listTitle = item.title.toString()
        binding.personalList = item
    }

    override fun onClick(v: View) {
        val listId = binding.personalList?.id ?: return
        // Both an id and a type are needed; if either is null the tap is ignored.
        val listType = binding.personalList?.listType ?: return

        MyPrivevoFragmentDirections.myPrivevoFragmentToBookListFragment(listId, listType).let {
            Navigation.findNavController(v).navigateSafe(it)
        }
    }

    override fun onLongClick(v: View?): Boolean {
        val listId = binding.personalList?.id
        // Kotlin's nullable equals returns false for a null type, so such a list opens no sheet.
        if (binding.personalList?.listType.equals("CUSTOM")) {
            NavPrivevoDirections.actionGlobalBottomSheetCustomListOptions(
                listId.toString(),
                listTitle
            ).let {
                Navigation.findNavController(itemView).navigateSafe(it)
            }
        }

        // Returns true even when no sheet opens, so the long press is always consumed and no click
        // follows it.
        return true
    }
}
