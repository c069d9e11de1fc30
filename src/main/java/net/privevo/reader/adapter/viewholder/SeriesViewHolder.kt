/*
 * Binds one full-width series row and handles taps on it. The holder registers itself as the
 * layout's click listener at construction. bind stores the collection, pushes its fields into
 * binding variables, flushes them, then updates the new-books badge and the authors button. A tap
 * clears the new-book count, hides the badge and navigates to the series screen by id, but only
 * when both the collection and its id are non-null.
 */
package net.privevo.reader.adapter.viewholder

import android.view.View
import android.widget.Button
import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import net.privevo.reader.BR
import net.privevo.reader.NavPrivevoDirections
import net.privevo.reader.R
import net.privevo.reader.data.model.Collection
import net.privevo.reader.databinding.ListItemSeriesFullWidthBinding
import net.privevo.reader.extension.setClickableAuthors
import net.privevo.reader.utils.GeneralUtils
import net.privevo.reader.utils.navigateSafe

class SeriesViewHolder(binding: ViewDataBinding) : BaseBookViewHolder(binding), View.OnClickListener {

    var collection: Collection? = null

    init {
        binding.setVariable(BR.clickListener, this)
    }

    override fun onClick(view: View) {
        // The count is reset locally before setBadgeVisibility reads it, so the badge disappears
        // at once.
        collection?.newBookCount = 0
        setBadgeVisibility()
        collection?.id?.let {
            val directions = NavPrivevoDirections.actionGlobalSeriesFragment(it)
            Navigation.findNavController(view).navigateSafe(directions)
        }
    }

    /**
     * A null or non-positive count hides the badge, so 0 or null gives GONE and 3 gives VISIBLE.
     * Layouts of other binding types are left untouched.
     */
    private fun setBadgeVisibility() {
        (binding as? ListItemSeriesFullWidthBinding)?.badgeTextView?.visibility = if ((collection?.newBookCount ?: 0) <= 0) View.GONE else View.VISIBLE
    }

    fun bind(item: Collection) {
        collection = item
        binding.setVariable(BR.collection, item)
        binding.setVariable(BR.coverImage, item.coverImage)
        binding.setVariable(BR.rating, item.rating)
        val columnCount = GeneralUtils.getGridLayoutColumnCount(binding.root.context)
        // The column count from GeneralUtils is exposed to the layout as its grid span count.
        binding.setVariable(BR.gridSpanCount, columnCount)
        seriesId = item.id
        // This applies the variables immediately, so the views show this item before the badge and
        // authors button are adjusted below.
        binding.executePendingBindings()
        setBadgeVisibility()

        // The authors button is optional: layouts without it, or collections without authors, skip
        // this step.
        binding.root.findViewById<Button?>(R.id.authorsButton)?.let { authorsButton ->
            collection?.authors?.let { authorsButton.setClickableAuthors(it, ::openAuthor, ::openAuthorsMenu) }
        }
    }
}
