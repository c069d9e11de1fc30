/*
 * Displays collections through RecyclerView's ListAdapter, which diffs each submitted list with
 * SeriesDiffCallback and notifies only the changed rows. Rows use the layout id given to the
 * constructor, inflated through data binding, so one adapter serves several row styles with the
 * same SeriesViewHolder.
 */
package net.privevo.reader.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import net.privevo.reader.adapter.viewholder.SeriesViewHolder
import net.privevo.reader.data.model.Collection

class SeriesAdapter(@LayoutRes private val layoutId: Int) :
    ListAdapter<Collection, SeriesViewHolder>(SeriesDiffCallback()) {

    override fun onBindViewHolder(holder: SeriesViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeriesViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            layoutId,
            parent,
            false
        )
        return SeriesViewHolder(binding)
    }
}
