/*
 * Binds Speaker rows through the shared ListAdapter base, which receives the header layout, the
 * separator layout and the item cap. Clicking a row opens that speaker through the supplied
 * callback if one exists, or else by navigating from the container view to the speaker screen.
 */
package net.privevo.reader.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.navigation.findNavController
import kotlin.reflect.KFunction1
import net.privevo.reader.BR
import net.privevo.reader.R
import net.privevo.reader.data.model.Speaker
import net.privevo.reader.fragment.SpeakerFragmentDirections
import net.privevo.reader.utils.navigateSafe

class SpeakersListAdapter(
    headerResId: Int,
    private val openSpeaker: KFunction1<String, Unit>? = null,
    layoutResId: Int = R.layout.separator_book_info,
    maxItems: Int = Integer.MAX_VALUE
) : ListAdapter<Speaker>(
    layoutRes = headerResId,
    separatorLayoutRes = layoutResId,
    maxItemCount = maxItems
) {


    private fun openSpeaker(id: String) {
        openSpeaker?.let {
            it(id)
        } ?: run {
            container?.findNavController()?.navigateSafe(
                SpeakerFragmentDirections.actionGlobalSpeakerFragment(id)
            )
        }
    }

    override fun bindItem(model: Speaker, viewDataBinding: ViewDataBinding, position: Int) {
        viewDataBinding.setVariable(BR.speaker, model)
        viewDataBinding.setVariable(BR.clickListener, View.OnClickListener { openSpeaker(model.id) })
    }

}
