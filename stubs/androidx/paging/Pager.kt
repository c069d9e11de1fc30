// Stand-in for androidx.paging.Pager, PagingData, cachedIn and filter (Paging 3, not served here).
// Each PagingSource the factory makes is one generation: it loads the first page at once, more pages
// when the adapter shows items near a loaded end, and is replaced when it is invalidated (refresh()).
package androidx.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class Pager<Key : Any, Value : Any>(
    private val config: PagingConfig,
    private val initialKey: Key? = null,
    private val pagingSourceFactory: () -> PagingSource<Key, Value>,
) {
    val flow: Flow<PagingData<Value>> = channelFlow {
        val invalidations = Channel<Unit>(Channel.CONFLATED)
        var key = initialKey
        while (true) {
            val source = pagingSourceFactory()
            source.registerInvalidatedCallback { invalidations.trySend(Unit) }
            val generation = PageGeneration(config, key, source, this)
            @Suppress("UNCHECKED_CAST")
            send(PagingData(generation) { it as List<Value> })
            if (source.invalid) invalidations.trySend(Unit)
            invalidations.receive()
            key = source.getRefreshKey(generation.pagingState())
            generation.close()
        }
    }
}

/** One generation's loaded items and load states. */
internal class GenerationState(val items: List<Any>, val loadStates: LoadStates, val refreshed: Boolean)

internal class PageGeneration<Key : Any, Value : Any>(
    val config: PagingConfig,
    private val initialKey: Key?,
    private val source: PagingSource<Key, Value>,
    parentScope: CoroutineScope,
) {
    private val scope = CoroutineScope(parentScope.coroutineContext + Job(parentScope.coroutineContext[Job]))
    private val pages = ArrayList<PagingSource.LoadResult.Page<Key, Value>>()
    private var loadStates = LoadStates(LoadState.Loading, LoadState.NotLoading(false), LoadState.NotLoading(false))
    private var refreshed = false
    private var prependJob: Job? = null
    private var appendJob: Job? = null

    /** The last position the adapter showed, for the refresh key of the next generation. */
    var anchorPosition: Int? = null

    private val mutableState = MutableStateFlow(GenerationState(emptyList(), loadStates, false))
    val state: StateFlow<GenerationState> = mutableState

    init {
        scope.launch { loadRefresh() }
    }

    private suspend fun loadRefresh() {
        publish(loadStates.copy(refresh = LoadState.Loading))
        when (val result = source.load(PagingSource.LoadParams.Refresh(initialKey, config.initialLoadSize, false))) {
            is PagingSource.LoadResult.Page -> {
                pages.clear()
                pages.add(result)
                refreshed = true
                publish(LoadStates(LoadState.NotLoading(false), LoadState.NotLoading(result.prevKey == null),
                    LoadState.NotLoading(result.nextKey == null)))
            }
            is PagingSource.LoadResult.Error -> publish(loadStates.copy(refresh = LoadState.Error(result.throwable)))
        }
    }

    /** Loads the page after the last one, unless one is loading, failed or the end is reached. */
    fun loadAppend() {
        val nextKey = pages.lastOrNull()?.nextKey ?: return
        if (loadStates.append != LoadState.NotLoading(false) || appendJob?.isActive == true) return
        appendJob = scope.launch {
            publish(loadStates.copy(append = LoadState.Loading))
            when (val result = source.load(PagingSource.LoadParams.Append(nextKey, config.pageSize, false))) {
                is PagingSource.LoadResult.Page -> {
                    pages.add(result)
                    publish(loadStates.copy(append = LoadState.NotLoading(result.nextKey == null)))
                }
                is PagingSource.LoadResult.Error -> publish(loadStates.copy(append = LoadState.Error(result.throwable)))
            }
        }
    }

    /** Loads the page before the first one, as loadAppend does after the last. */
    fun loadPrepend() {
        val prevKey = pages.firstOrNull()?.prevKey ?: return
        if (loadStates.prepend != LoadState.NotLoading(false) || prependJob?.isActive == true) return
        prependJob = scope.launch {
            publish(loadStates.copy(prepend = LoadState.Loading))
            when (val result = source.load(PagingSource.LoadParams.Prepend(prevKey, config.pageSize, false))) {
                is PagingSource.LoadResult.Page -> {
                    pages.add(0, result)
                    anchorPosition = anchorPosition?.plus(result.data.size)
                    publish(loadStates.copy(prepend = LoadState.NotLoading(result.prevKey == null)))
                }
                is PagingSource.LoadResult.Error -> publish(loadStates.copy(prepend = LoadState.Error(result.throwable)))
            }
        }
    }

    /** Runs again each load that failed. */
    fun retry() {
        if (loadStates.refresh is LoadState.Error) {
            scope.launch { loadRefresh() }
            return
        }
        if (loadStates.prepend is LoadState.Error) {
            loadStates = loadStates.copy(prepend = LoadState.NotLoading(false))
            loadPrepend()
        }
        if (loadStates.append is LoadState.Error) {
            loadStates = loadStates.copy(append = LoadState.NotLoading(false))
            loadAppend()
        }
    }

    /** Asks the Pager for a new generation from a fresh source. */
    fun refresh() = source.invalidate()

    fun pagingState() = PagingState(pages.toList(), anchorPosition, config)

    fun close() = scope.cancel()

    private fun publish(states: LoadStates) {
        loadStates = states
        mutableState.value = GenerationState(pages.flatMap { it.data }, states, refreshed)
    }
}

/** A snapshot stream of a paged list, with the transformations (filter) applied on the way. */
class PagingData<T : Any> internal constructor(
    internal val generation: PageGeneration<*, *>?,
    internal val transform: suspend (List<Any>) -> List<T>,
) {
    companion object {
        /** A list with no items whose loads are all done. */
        fun <T : Any> empty(): PagingData<T> = PagingData(null) { emptyList() }
    }
}

/** Keeps only the items for which predicate holds. */
fun <T : Any> PagingData<T>.filter(predicate: suspend (T) -> Boolean): PagingData<T> =
    PagingData(generation) { items -> transform(items).filter { predicate(it) } }

/** Shares the upstream in scope, so that a new collector gets the current PagingData and its loaded pages. */
fun <T : Any> Flow<PagingData<T>>.cachedIn(scope: CoroutineScope): Flow<PagingData<T>> =
    shareIn(scope, SharingStarted.Lazily, replay = 1)
