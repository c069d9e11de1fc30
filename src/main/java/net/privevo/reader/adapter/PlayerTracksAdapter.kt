/*
 * Supplies view pager pages for a player screen. Each page is a table-of-contents fragment built
 * on demand, with the book id stored in its arguments under "bookId". The page count follows the
 * factory array, and titles are looked up by position in a separate array.
 */
package net.privevo.reader.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import net.privevo.reader.R
import net.privevo.reader.fragment.PlayerTableOfContentsFragment

class PlayerTracksAdapter(
    fragment: Fragment,
    bookId: String
) : FragmentStateAdapter(fragment) {

    private val tabFragmentsArray: Array<() -> PlayerTableOfContentsFragment> = arrayOf(
        {
            PlayerTableOfContentsFragment().apply {
                arguments = Bundle().apply { putString("bookId", bookId) }
            }
        }
    )
    private val titles = arrayOf(R.string.Chapter, R.string.Bookmarks)

    /**
     * Each call runs the factory and returns a new fragment instance.
     */
    override fun createFragment(position: Int): Fragment = tabFragmentsArray.get(position).invoke()

    override fun getItemCount(): Int = tabFragmentsArray.size

    fun getTabTitle(position: Int): Int = titles.get(position)
}
