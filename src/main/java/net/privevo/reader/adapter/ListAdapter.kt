/*
 * Inflates every item of a list straight into a container ViewGroup, without recycling, with an
 * optional separator view between rows. Assigning container, or a list that differs from the
 * current one, rebuilds all child views through bindData. For each item, bindData inflates
 * layoutRes and passes the binding to the subclass's bindItem. Nothing is drawn until container is
 * set.
 */
package net.privevo.reader.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import net.privevo.reader.R

abstract class ListAdapter<T>(
    private val layoutRes: Int,
    private val separatorLayoutRes: Int,
    val maxItemCount: Int = Int.MAX_VALUE
) {

    var container: ViewGroup? = null
        set(value) {
            field = value
            bindData()
        }

    var list: List<T> = emptyList()
        set(value) {
            // Lists equal by == skip the rebuild, so assigning the same contents again costs
            // nothing.
            if (field == value)
                return

            field = value
            bindData()
        }

    private fun getSeparatorView(): View? {
        // A separatorLayoutRes of 0 turns separators off; any other value inflates the fixed
        // book-info separator.
        return if (separatorLayoutRes == 0) null
        else {
            LayoutInflater.from(container?.context)
                .inflate(R.layout.separator_book_info, container, false)
        }
    }

    private fun getViewBinding(): ViewDataBinding =
        DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(container?.context),
            layoutRes,
            container,
            false
        )

    fun bindData() {
        val container = container ?: return

        // The old rows are cleared first, so each call rebuilds the whole list rather than
        // appending to it.
        container.removeAllViews()

        // Shows at most maxItemCount rows; with the default of Int.MAX_VALUE, the whole list is
        // shown.
        list.take(maxItemCount).forEachIndexed { index, book ->
            val binding = getViewBinding()
            bindItem(book, binding, index)

            container.addView(binding.root)
            // No separator follows the list's last item.
            if (index < list.size - 1) {
                getSeparatorView()?.let { separator ->
                    container.addView(separator)
                }
            }
        }
    }

    abstract fun bindItem(item: T, binding: ViewDataBinding, position: Int)
}
