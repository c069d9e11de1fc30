/*
 * Pages Author items into a RecyclerView, inflating each row through data binding from the layout
 * id the caller supplies, while DiffUtil compares authors to decide which rows changed.
 */
package net.privevo.reader.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import net.privevo.reader.adapter.viewholder.AuthorViewHolder
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.model.Author
import net.privevo.reader.viewmodel.BasePagingAuthorsViewModel

class AuthorsPagingAdapter(
    private val layoutId: Int, val lifecycleOwner: LifecycleOwner,
    val viewModel: BasePagingAuthorsViewModel, val fragmentManager: FragmentManager?,
    val trackingScreenName: TrackingScreenName
) :
    PagingDataAdapter<Author, AuthorViewHolder>(AUTHOR_COMPARATOR) {

    companion object {
        /**
         * Two authors are the same row when their ids match; the row is redrawn only when equals
         * reports a difference, so an author whose id stays the same but whose fields change is
         * updated in place.
         */
        val AUTHOR_COMPARATOR = object : DiffUtil.ItemCallback<Author>() {
            override fun areItemsTheSame(oldItem: Author, newItem: Author): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Author, newItem: Author): Boolean =
                oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: AuthorViewHolder, position: Int) {
        val author = getItem(position)
        // getItem returns null for a placeholder that is not loaded yet, and then the holder is
        // left as it was; loaded authors are bound with false.
        author?.let { holder.bind(it, false) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthorViewHolder {
        val view: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), layoutId, parent, false
        )
        return AuthorViewHolder(view)
    }
}
