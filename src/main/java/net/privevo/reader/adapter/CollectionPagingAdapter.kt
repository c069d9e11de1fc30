/*
 * Shows a paged list of collections, each bound into a SeriesViewHolder built from a data-binding
 * layout that the caller picks. Diffing treats collections with the same id as the same item.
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
import net.privevo.reader.adapter.viewholder.SeriesViewHolder
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.model.Collection
import net.privevo.reader.viewmodel.BasePagingCollectionViewModel

class CollectionPagingAdapter(
    private val layoutId: Int,
    val lifecycleOwner: LifecycleOwner,
    val viewModel: BasePagingCollectionViewModel,
    val fragmentManager: FragmentManager?,
    val trackingScreenName: TrackingScreenName
) : PagingDataAdapter<Collection, SeriesViewHolder>(COLLECTION_COMPARATOR) {

    override fun onBindViewHolder(holder: SeriesViewHolder, position: Int) {
        val collection = getItem(position)

        // Null placeholders from paging are not bound.
        collection?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeriesViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The generic ViewDataBinding lets any layout id be used here. The holder receives only
        // the binding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layoutId, parent, false)
        return SeriesViewHolder(binding)
    }

    companion object {
        /**
         * Same-id collections count as the same item. Their contents count as unchanged only when
         * the whole objects are equal.
         */
        val COLLECTION_COMPARATOR = object : DiffUtil.ItemCallback<Collection>() {
            override fun areContentsTheSame(oldItem: Collection, newItem: Collection): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: Collection, newItem: Collection): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }
}
