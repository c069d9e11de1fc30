// Stand-in for androidx.paging.PagingDataAdapter and LoadStateAdapter (Paging 3, not served here):
// a RecyclerView adapter that shows the items of the PagingData submitted to it, asks for the next
// page when an item near a loaded end is bound, and reports the load states.
package androidx.paging

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    private val diffCallback: DiffUtil.ItemCallback<T>,
) : RecyclerView.Adapter<VH>() {
    private var items: List<T> = emptyList()
    private var generation: PageGeneration<*, *>? = null
    private var collecting: Job? = null
    private val loadStates = MutableStateFlow<CombinedLoadStates?>(null)
    private val loadStateListeners = CopyOnWriteArrayList<(CombinedLoadStates) -> Unit>()
    private val hints = Handler(Looper.getMainLooper())

    /** The load states, from the first submitData on. */
    val loadStateFlow: Flow<CombinedLoadStates> = loadStates.filterNotNull()

    /** Shows pagingData until other data is submitted; returns then (at once for static data). */
    suspend fun submitData(pagingData: PagingData<T>) {
        collecting?.cancel()
        coroutineScope {
            val job = launch { collectFrom(pagingData) }
            collecting = job
            job.join()
        }
    }

    fun submitData(lifecycle: Lifecycle, pagingData: PagingData<T>) {
        lifecycle.coroutineScope.launch { submitData(pagingData) }
    }

    private suspend fun collectFrom(pagingData: PagingData<T>) {
        val next = pagingData.generation
        generation = next
        if (next == null) {
            present(pagingData.transform(emptyList()), LoadStates(LoadState.NotLoading(false),
                LoadState.NotLoading(true), LoadState.NotLoading(true)))
            return
        }
        next.state.collect { state ->
            // the items shown before stay until the generation's first page is in
            present(if (state.refreshed) pagingData.transform(state.items) else items, state.loadStates)
            next.anchorPosition?.let { loadNear(next, it) }
        }
    }

    private fun present(newItems: List<T>, states: LoadStates) {
        val oldItems = items
        if (oldItems !== newItems) {
            val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = oldItems.size
                override fun getNewListSize() = newItems.size
                override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                    diffCallback.areItemsTheSame(oldItems[oldPosition], newItems[newPosition])
                override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                    diffCallback.areContentsTheSame(oldItems[oldPosition], newItems[newPosition])
                override fun getChangePayload(oldPosition: Int, newPosition: Int) =
                    diffCallback.getChangePayload(oldItems[oldPosition], newItems[newPosition])
            })
            items = newItems
            diff.dispatchUpdatesTo(this)
        }
        val combined = CombinedLoadStates(states.refresh, states.prepend, states.append, states)
        if (loadStates.value != combined) {
            loadStates.value = combined
            loadStateListeners.forEach { it(combined) }
        }
    }

    private fun loadNear(shown: PageGeneration<*, *>, position: Int) {
        if (position >= items.size - shown.config.prefetchDistance) shown.loadAppend()
        if (position < shown.config.prefetchDistance) shown.loadPrepend()
    }

    /** The item at position; showing it may start the load of the next or previous page. */
    protected fun getItem(position: Int): T? {
        generation?.let {
            it.anchorPosition = position
            // not while the RecyclerView binds: the load's updates would reach it during its layout
            hints.post { loadNear(it, position) }
        }
        return items[position]
    }

    override fun getItemCount() = items.size

    /** Runs again the loads that failed. */
    fun retry() {
        generation?.retry()
    }

    /** Reloads the list from a new PagingSource, starting near the shown position. */
    fun refresh() {
        generation?.refresh()
    }

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        loadStateListeners.add(listener)
        loadStates.value?.let(listener)
    }

    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        loadStateListeners.remove(listener)
    }

    /** This adapter between header (showing the prepend state) and footer (showing the append state). */
    fun withLoadStateHeaderAndFooter(header: LoadStateAdapter<*>, footer: LoadStateAdapter<*>): ConcatAdapter {
        addLoadStateListener { states ->
            header.loadState = states.prepend
            footer.loadState = states.append
        }
        return ConcatAdapter(header, this, footer)
    }
}

/** Shows one item for a load state (by default while loading or after an error), none otherwise. */
abstract class LoadStateAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    var loadState: LoadState = LoadState.NotLoading(endOfPaginationReached = false)
        set(loadState) {
            if (field != loadState) {
                val oldItem = displayLoadStateAsItem(field)
                val newItem = displayLoadStateAsItem(loadState)
                field = loadState
                when {
                    oldItem && !newItem -> notifyItemRemoved(0)
                    newItem && !oldItem -> notifyItemInserted(0)
                    oldItem && newItem -> notifyItemChanged(0)
                }
            }
        }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = onCreateViewHolder(parent, loadState)

    final override fun onBindViewHolder(holder: VH, position: Int) = onBindViewHolder(holder, loadState)

    final override fun getItemCount(): Int = if (displayLoadStateAsItem(loadState)) 1 else 0

    abstract fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): VH

    abstract fun onBindViewHolder(holder: VH, loadState: LoadState)

    open fun displayLoadStateAsItem(loadState: LoadState): Boolean =
        loadState is LoadState.Loading || loadState is LoadState.Error
}
