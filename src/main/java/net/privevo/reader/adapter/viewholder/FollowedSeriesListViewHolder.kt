/*
 * Shows one followed series as a list row, with a badge for new books, and opens that series when
 * the row is tapped. bind stores the item on the holder and on the binding, so the click handler
 * can read its id later, and refreshes the badge each time.
 */
package net.privevo.reader.adapter.viewholder

import android.view.View
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import net.privevo.reader.data.model.FollowedSeries
import net.privevo.reader.databinding.ListItemFollowedSeriesBinding
import net.privevo.reader.fragment.MyPrivevoFragmentDirections
import net.privevo.reader.utils.navigateSafe

class FollowedSeriesListViewHolder(private val binding: ListItemFollowedSeriesBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    var data: FollowedSeries? = null

    init {
        binding.clickListener = this
    }

    /**
     * A missing item or a null count is treated as zero, so the badge shows only when the count is
     * above zero.
     */
    private fun setBadgeVisibility() {
        binding.badgeTextView?.visibility =
            if ((data?.newBookCount ?: 0) > 0) View.VISIBLE else View.GONE
    }

    fun bind(item: FollowedSeries) {
        data = item
        binding.list = item
        setBadgeVisibility()
    }

    override fun onClick(view: View) {
        setBadgeVisibility()
        // Navigation happens only when the bound item has an id; an unbound holder does nothing on
        // tap.
        data?.id?.let { seriesId ->
            Navigation.findNavController(view).navigateSafe(
                    MyPrivevoFragmentDirections.myPrivevoFragmentToFavoriteSeriesFragment(seriesId)
            )
        }

    }
}
