/*
 * Shows a book's tracks as a diffed list in which each row is backed by its own track view model.
 * submitBook hands the tracks to ListAdapter's diffing and keeps the book so that each bind can
 * pass its id. Rows are inflated with the adapter's lifecycle owner so binding expressions observe
 * LiveData, and their view models come from the supplied ViewModelStoreOwner.
 */
package net.privevo.reader.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import net.privevo.reader.ViewModelsProviderUtils
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.Track
import net.privevo.reader.databinding.ListItemTrackBinding

class PlayerTableOfContentsAdapter(
    private val vmStoreOwner: ViewModelStoreOwner,
    private val lifecycleOwner: LifecycleOwner
) :
    ListAdapter<Track, PlayerTableOfContentsAdapter.TrackViewHolder>(
        TrackDiffCallback()
    ) {
    private var book: Book? = null

    /**
     * The rows come from book.tracks, and the book itself is kept only so that each bind can read
     * its id.
     */
    fun submitBook(book: Book) {
        submitList(book.tracks)
        this.book = book
    }

    override fun onBindViewHolder(holder: TrackViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(
            item = item,
            index = position,
            bookId = book?.id ?: ""
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ListItemTrackBinding.inflate(layoutInflater, parent, false)
        binding.lifecycleOwner = lifecycleOwner
        return TrackViewHolder(binding, vmStoreOwner)
    }

    class TrackViewHolder(private val binding: ListItemTrackBinding, private val owner: ViewModelStoreOwner) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Track, index: Int, bookId: String) {
            // A view model is fetched on every bind using the track, its adapter position and the
            // book id, so a recycled holder switches to the new track's model.
            val viewModel = ViewModelsProviderUtils.getTrackViewModel(owner, item, index, bookId)
            binding.viewModel = viewModel
        }
    }
}
