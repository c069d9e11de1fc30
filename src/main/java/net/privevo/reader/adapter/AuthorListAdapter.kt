/*
 * Binds each Author into a list row through data binding and gives the row a click listener that
 * opens that author. A click either calls the supplied openAuthor callback or, when none was
 * given, navigates to the author screen. The author field is shared state: each bind and each
 * click overwrites it, and navigation reads its newBookCount.
 */
package net.privevo.reader.adapter

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.navigation.findNavController
import kotlin.reflect.KFunction1
import net.privevo.reader.BR
import net.privevo.reader.R
import net.privevo.reader.data.model.Author
import net.privevo.reader.fragment.AuthorFragmentDirections
import net.privevo.reader.utils.navigateSafe

/**
 * Without an openAuthor callback, taps fall through to in-app navigation through container.
 */
class AuthorListAdapter(
    viewType: Int,
    private val openAuthor: KFunction1<String, Unit>? = null,
    layoutId: Int = R.layout.separator_book_info,
    maxItems: Int = Int.MAX_VALUE) : ListAdapter<Author>(viewType, layoutId, maxItems) {

    /**
     * After a list is bound, this holds the last model bound, not a selected one, until a click
     * replaces it.
     */
    var author: Author? = null

    private fun openAuthor(id : String) {
        // invoke returns Unit, which is never null, so the run block executes only when no
        // callback was passed.
        openAuthor?.invoke(id) ?: run {
            // The count comes from the author tapped or bound most recently, not looked up by id,
            // and falls back to 0 when none has been set.
            val count = author?.newBookCount ?: 0
            val direction = AuthorFragmentDirections.actionGlobalAuthorFragment(id, count)
            container?.let {
                it.findNavController()?.navigateSafe(direction)
            }
        }
    }

    override fun bindItem(model: Author, viewDataBinding: ViewDataBinding, position: Int) {
        author = model
        viewDataBinding.setVariable(BR.author, model)
        // The listener reassigns author before opening, so navigation reads the clicked row's
        // count rather than the last bound row's.
        viewDataBinding.setVariable(BR.clickListener, View.OnClickListener { author = model; openAuthor(model.id) })
    }
}
